/*
 * Implements the repository over JPA with one EntityManagerFactory for its whole life. Each call
 * opens a new EntityManager, and every EntityManager is closed in the call's finally block. Writes
 * run inside their own transaction, which is rolled back on failure. Every call retries when the
 * error message mentions a connection, and any other failure is turned into a RepositoryException
 * by processRuntimeException. initRepos seeds the built-in data through the factories, in
 * dependency order.
 */
package oracle.gridhome.impl.repository;

import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.Persistence;

import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.AuditException;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.HolderException;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.RoleException;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.Store;
import oracle.gridhome.resources.PrGrMsgID;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.trace.Trace;

/**
 * The repository over JPA: one EntityManagerFactory for the persistence unit, and one
 * EntityManager per call, closed when the call ends. Entities are stored and updated by merge, so
 * the entities they refer to (owner, type, roles) must be stored already. A call that fails with a
 * lost connection is retried a few times.
 */
public class RepositoryImpl implements Repository
{
  /**
   * The number of extra attempts after the first one, so each call makes at most 4 attempts.
   */
  private static final int MAX_RETRIES = 3;

  private final EntityManagerFactory m_emf;

  private final String m_url;

  public RepositoryImpl(String puName, Properties props) throws RepositoryException
  {
    // Used only in error messages. When no JDBC URL property is set, the persistence unit name is
    // shown instead.
    m_url = props.getProperty("javax.persistence.jdbc.url", puName);
    try
    {
      // A bad unit name or bad properties fail here as a RuntimeException, which is wrapped under
      // FAILED_CREATE_ENTITYMANAGER.
      m_emf = Persistence.createEntityManagerFactory(puName, props);
      // The first EntityManager connects and creates the tables that are missing.
      m_emf.createEntityManager().close();
    }
    catch (RuntimeException e)
    {
      Trace.out("RuntimeException: " + e.getMessage());
      throw new RepositoryException(e, PrGrMsgID.FAILED_CREATE_ENTITYMANAGER, m_url, e.getMessage());
    }
  }

  @Override
  public void store(Store storeEntity) throws RepositoryException, EntityAlreadyExistsException
  {
    int retries = 0;
    while (true)
    {
      EntityManager em = getEntityManager();
      try
      {
        // The key is read from the entity's own @Id field, for example "grid@cluster1" for an
        // OSUserImpl.
        Object key = m_emf.getPersistenceUnitUtil().getIdentifier(storeEntity);
        // A null key skips the duplicate check and goes straight to the merge.
        if (key != null && em.find(storeEntity.getClass(), key) != null)
        {
          throw new EntityAlreadyExistsException(PrGrMsgID.ENTITY_ALREADY_EXISTS,
            storeEntity.getClass().getSimpleName() + " " + key);
        }
        // These fields are set on the caller's object before the merge copies its state. If the
        // commit fails, the object still shows stored as true.
        storeEntity.setCreationTime(new Date());
        storeEntity.setVersion(Cluster.getVersion());
        storeEntity.setStored(true);
        em.getTransaction().begin();
        // Because merge is used instead of persist, the entity's state is copied into a managed
        // instance. Referenced entities have to exist already for the merge to link them.
        em.merge(storeEntity);
        em.getTransaction().commit();
        return;
      }
      catch (RuntimeException e)
      {
        // Rolls back before any retry, so a retry starts without a half-finished transaction.
        rollback(em.getTransaction());
        // The counter is post-incremented, so it is checked at 0, 1 and 2 and allowed, then
        // refused at 3. After four connection failures the error is thrown.
        if (retryAllowed(e.getMessage(), retries++))
        {
          continue;
        }
        // This call always throws, so the loop cannot continue past a failure that is not retried.
        processRuntimeException(e);
      }
      finally
      {
        // This runs on success, on failure and before every retried attempt, so no EntityManager
        // is ever left open.
        closeEM(em);
      }
    }
  }

  @Override
  public Object fetch(final Class primaryKeyTypeName, final Object primaryKeyValue)
    throws RepositoryException, EntityNotExistsException
  {
    int retries = 0;
    while (true)
    {
      EntityManager em = getEntityManager();
      try
      {
        // A read needs no transaction. find returns null when nothing matches the key, which is
        // turned into NO_SUCH_ENTITY.
        Object obj = em.find(primaryKeyTypeName, primaryKeyValue);
        if (obj == null)
        {
          throw new EntityNotExistsException(PrGrMsgID.NO_SUCH_ENTITY, primaryKeyValue,
            primaryKeyTypeName.getSimpleName());
        }
        // The EntityManager is closed in the finally block, so the returned object is detached
        // from it.
        return obj;
      }
      catch (RuntimeException e)
      {
        if (retryAllowed(e.getMessage(), retries++))
        {
          continue;
        }
        processRuntimeException(e);
      }
      finally
      {
        closeEM(em);
      }
    }
  }

  /**
   * typeToFetch is the entity name, e.g. "ImageImpl".
   */
  @Override
  public List<Object> fetchAll(String typeToFetch) throws RepositoryException
  {
    int retries = 0;
    while (true)
    {
      EntityManager em = getEntityManager();
      try
      {
        // The entity name is pasted into the JPQL query. An unknown name makes createQuery fail
        // with IllegalArgumentException, which ends up as ENTITY_ILLEGAL_ARGUMENT.
        return em.createQuery("SELECT e FROM " + typeToFetch + " e", Object.class).getResultList();
      }
      catch (RuntimeException e)
      {
        if (retryAllowed(e.getMessage(), retries++))
        {
          continue;
        }
        processRuntimeException(e);
      }
      finally
      {
        closeEM(em);
      }
    }
  }

  /**
   * Deletes the stored entity with the same key; nothing happens when none is stored.
   */
  @Override
  public void delete(Store storeEntity) throws RepositoryException
  {
    int retries = 0;
    while (true)
    {
      EntityManager em = getEntityManager();
      try
      {
        // Only the key of the argument is used. The row to remove is looked up again in this
        // EntityManager.
        Object key = m_emf.getPersistenceUnitUtil().getIdentifier(storeEntity);
        em.getTransaction().begin();
        Object managed = em.find(storeEntity.getClass(), key);
        if (managed != null)
        {
          // remove needs an instance managed by this EntityManager, which is why the found
          // instance is removed and not the caller's object.
          em.remove(managed);
        }
        em.getTransaction().commit();
        return;
      }
      catch (RuntimeException e)
      {
        rollback(em.getTransaction());
        if (retryAllowed(e.getMessage(), retries++))
        {
          continue;
        }
        processRuntimeException(e);
      }
      finally
      {
        closeEM(em);
      }
    }
  }

  @Override
  public Store update(Store storeEntity) throws RepositoryException
  {
    int retries = 0;
    while (true)
    {
      EntityManager em = getEntityManager();
      try
      {
        em.getTransaction().begin();
        // The managed copy is returned, since the argument itself stays detached.
        Store merged = em.merge(storeEntity);
        em.getTransaction().commit();
        return merged;
      }
      catch (RuntimeException e)
      {
        rollback(em.getTransaction());
        if (retryAllowed(e.getMessage(), retries++))
        {
          continue;
        }
        processRuntimeException(e);
      }
      finally
      {
        closeEM(em);
      }
    }
  }

  @Override
  public long countRows(String typeToCount) throws RepositoryException
  {
    int retries = 0;
    while (true)
    {
      EntityManager em = getEntityManager();
      try
      {
        // COUNT always yields exactly one row, so getSingleResult is safe to call. An empty table
        // gives 0.
        return em.createQuery("SELECT COUNT(e) FROM " + typeToCount + " e", Long.class)
          .getSingleResult();
      }
      catch (RuntimeException e)
      {
        if (retryAllowed(e.getMessage(), retries++))
        {
          continue;
        }
        processRuntimeException(e);
      }
      finally
      {
        closeEM(em);
      }
    }
  }

  /**
   * Puts in place what the server expects from its first start: the built-in roles, the built-in
   * users, the holders of each entity kind, the built-in image types, the bootstrap image, the
   * server's own site and the audit record limit. What is stored already is kept.
   */
  @Override
  public void initRepos()
    throws RepositoryException, ImageException, ACEException, OSUserException,
           SiteException, RoleException, HolderException, ImageTypeException,
           AuditException
  {
    // Roles come first because the admin user links to GH_SA and the merge needs that role already
    // stored. Each factory skips anything already present, so running this again changes nothing
    // that exists.
    new RoleFactoryImpl(this).storeBuiltInRoles();
    new OSUserFactoryImpl(this).storeBuiltInUsers();
    new HolderFactoryImpl(this).storeBuiltInHolders();
    new ImageTypeFactoryImpl(this).storeBuiltInImageTypes();
    new ImageFactoryImpl(this).storeBuiltInImages();
    new SiteFactoryImpl(this).storeBuiltInSites();
    new AuditFactoryImpl(this).storeMaxRecord();
  }

  public EntityManager getEntityManager() throws RepositoryException
  {
    try
    {
      // Failures here are not retried. They are thrown at once from every repository call.
      return m_emf.createEntityManager();
    }
    catch (RuntimeException e)
    {
      Trace.out("RuntimeException: " + e.getMessage());
      throw new RepositoryException(e, PrGrMsgID.FAILED_CREATE_ENTITYMANAGER, m_url, e.getMessage());
    }
  }

  public void rollback(EntityTransaction tx)
  {
    try
    {
      // Rolling back a transaction that is not active throws IllegalStateException, for example
      // when begin itself failed.
      if (tx.isActive())
      {
        tx.rollback();
      }
    }
    catch (RuntimeException e)
    {
      // A failed rollback is only traced, so the original error is still the one that gets
      // reported or retried.
      Trace.out("Rollback failed: " + e.getMessage());
    }
  }

  public void closeEM(EntityManager em)
  {
    try
    {
      // The check avoids closing twice. A close failure is only traced, so it never hides the
      // call's own result or error.
      if (em.isOpen())
      {
        em.close();
      }
    }
    catch (RuntimeException e)
    {
      Trace.out("EntityManager close failed: " + e.getMessage());
    }
  }

  /**
   * True while fewer than MAX_RETRIES retries were made and the message tells of a lost or
   * refused connection.
   */
  public boolean retryAllowed(String msg, int retries)
  {
    // The check ignores case, so "Connection refused" and "closed connection" both qualify. A null
    // message never triggers a retry.
    return retries < MAX_RETRIES && msg != null
      && msg.toLowerCase().contains("connection");
  }

  /**
   * Always throws: the failure of a repository call as a RepositoryException.
   */
  public void processRuntimeException(RuntimeException e) throws RepositoryException
  {
    Trace.out("RuntimeException: " + e.getMessage());
    // IllegalStateException and IllegalArgumentException get their own messages. Every other
    // runtime error is reported as FAILED_ACCESS_DB with its text.
    if (e instanceof IllegalStateException)
    {
      throw new RepositoryException(e, PrGrMsgID.ENTITY_ILLEGAL_STATE);
    }
    if (e instanceof IllegalArgumentException)
    {
      throw new RepositoryException(e, PrGrMsgID.ENTITY_ILLEGAL_ARGUMENT);
    }
    throw new RepositoryException(e, PrGrMsgID.FAILED_ACCESS_DB, e.getMessage());
  }
}
