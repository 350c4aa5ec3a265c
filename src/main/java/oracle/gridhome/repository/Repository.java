/*
 * Declares the persistence operations handed to the factories: store, fetch by key class and key
 * value, fetch all of a named type, update, delete, row count and repository initialisation.
 */
package oracle.gridhome.repository;

public interface Repository {

  public void store(Store storeEntity)
    throws RepositoryException, EntityAlreadyExistsException;
  
  public Object fetch(final Class primaryKeyTypeName, 
    final Object primaryKeyValue)
    throws RepositoryException, EntityNotExistsException;

  public java.util.List<Object> fetchAll(String typeToFetch)
    throws RepositoryException;

  public void delete(Store storeEntity)
    throws RepositoryException;

  /**
   * Unlike store and delete, update hands back a Store object.
   */
  public Store update(Store storeEntity)
    throws RepositoryException;

  public long countRows(String typeToCount)
    throws RepositoryException;

  /**
   * Initialisation can fail with the exception type of each entity kind it lists, from images and
   * users to sites and audit.
   */
  public void initRepos()
    throws RepositoryException, ImageException, ACEException, OSUserException,
           SiteException, RoleException, HolderException, ImageTypeException,
           AuditException;
}
