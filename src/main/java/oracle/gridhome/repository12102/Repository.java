/*
 * Wraps one EntityManagerFactory that is built at construction. initRepos opens and closes a
 * manager to force the connection and schema step, and fetchAll runs a JPQL select over a whole
 * entity class. Every provider RuntimeException becomes a checked RepositoryException with the
 * same message.
 */
package oracle.gridhome.repository12102;

import java.util.List;
import java.util.Properties;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/**
 * The 12.1.0.2 repository over JPA, read by the upgrade: one EntityManagerFactory for its
 * persistence unit and one EntityManager per query.
 */
public class Repository {

  private final EntityManagerFactory m_emf;

  Repository(String puName, Properties props)
    throws RepositoryException {
    try {
      m_emf = Persistence.createEntityManagerFactory(puName, props);
    }
    catch (RuntimeException e) {
      throw new RepositoryException(e.getMessage(), e);
    }
  }

  /**
   * Connects to the database and creates the tables of the 12.1.0.2 schema that are missing; the
   * rows stored there stay as they are.
   */
  public void initRepos()
    throws RepositoryException {
    try {
      // The manager is closed at once; only the side effects of opening it are wanted.
      m_emf.createEntityManager().close();
    }
    catch (RuntimeException e) {
      throw new RepositoryException(e.getMessage(), e);
    }
  }

  /**
   * Every stored entity of the given class.
   */
  <T> List<T> fetchAll(Class<T> cls)
    throws RepositoryException {
    EntityManager em = null;
    try {
      em = m_emf.createEntityManager();
      // The JPQL uses the simple class name as the entity name. This works for entities without an
      // explicit name, such as Image.
      return em.createQuery("SELECT e FROM " + cls.getSimpleName() + " e", cls).getResultList();
    }
    catch (RuntimeException e) {
      throw new RepositoryException(e.getMessage(), e);
    }
    finally {
      // em stays null if creating it failed, and then there is nothing to close.
      if (em != null) {
        em.close();
      }
    }
  }
}
