/*
 * Gives the server one shared entry point for audit records. It covers building and storing
 * records, querying them by operation, entity, user, client, date or count, deleting them, and
 * reading or changing the record limit. A caller must first obtain the instance through
 * getInstance with a Repository. After that, each method forwards its arguments to the held
 * implementation and passes results and exceptions back unchanged. Because the instance is shared,
 * a later getInstance with another repository changes the target for every caller that already
 * holds it.
 */
package oracle.gridhome.repository;

import java.util.Date;
import java.util.List;

import oracle.gridhome.impl.repository.AuditFactoryImpl;

/**
 * Audit records: building, storing, querying and purging them, and the record limit.
 * Process-wide single instance; every call is passed to one AuditFactoryImpl, rebound by
 * getInstance to the repository passed last.
 */
public class AuditFactory {

  /**
   * Set on the first getInstance call and never replaced afterwards. Later calls only rebind the
   * existing object.
   */
  private static AuditFactory s_instance = null;

  /**
   * Created once in the constructor and kept for the life of the instance. Every public method
   * below delegates to it, so all record state and queries live there.
   */
  private AuditFactoryImpl s_factoryImpl = null;

  private Repository m_rep = null;

  private AuditFactory(final Repository rep) {
    m_rep = rep;
    s_factoryImpl = new AuditFactoryImpl(rep);
  }

  /**
   * The method is synchronized on the class, so two concurrent first calls cannot build two
   * instances. A later call still returns the same object, now pointed at the given repository.
   */
  public static synchronized AuditFactory getInstance(final Repository rep)
    throws AuditException {
    if (s_instance == null) {
      s_instance = new AuditFactory(rep);
    }
    else {
      s_instance.update(rep);
    }
    return s_instance;
  }

  /**
   * Rebinds the kept repository and the implementation together, so after getInstance returns both
   * refer to the same repository.
   */
  private void update(final Repository rep) {
    m_rep = rep;
    s_factoryImpl.update(rep);
  }

  public Audit buildAudit(String internalID)
    throws AuditException {
    return s_factoryImpl.buildAudit(internalID);
  }

  public List<Audit> fetchAll()
    throws AuditException, RepositoryException {
    return s_factoryImpl.fetchAll();
  }

  public Audit fetch(int recordId)
    throws AuditException, RepositoryException, EntityNotExistsException {
    return s_factoryImpl.fetch(recordId);
  }

  public Audit fetchInternalID(String internalID)
    throws AuditException, RepositoryException, EntityNotExistsException {
    return s_factoryImpl.fetchInternalID(internalID);
  }

  public List<Audit> fetchByOperation(String operation)
    throws AuditException, RepositoryException {
    return s_factoryImpl.fetchByOperation(operation);
  }

  public List<Audit> fetchByEntity(String entity)
    throws AuditException, RepositoryException {
    return s_factoryImpl.fetchByEntity(entity);
  }

  public List<Audit> fetchByOperationEntity(String operation, String entity)
    throws AuditException, RepositoryException {
    return s_factoryImpl.fetchByOperationEntity(operation, entity);
  }

  public List<Audit> fetchByUser(String user, String client)
    throws AuditException, RepositoryException {
    return s_factoryImpl.fetchByUser(user, client);
  }

  public List<Audit> fetchByClient(String client)
    throws AuditException, RepositoryException {
    return s_factoryImpl.fetchByClient(client);
  }

  /**
   * There are two overloads by date. One takes a from..to range. The other takes a single date,
   * and queryBeforeDate picks the side of it that is returned.
   */
  public List<Audit> fetchByDate(Date from, Date to)
    throws AuditException, RepositoryException {
    return s_factoryImpl.fetchByDate(from, to);
  }

  public List<Audit> fetchByDate(Date date, boolean queryBeforeDate)
    throws AuditException, RepositoryException {
    return s_factoryImpl.fetchByDate(date, queryBeforeDate);
  }

  /**
   * numberOfRecords sets how many records come back. queryFirst picks whether they are taken from
   * the first or the last end of the stored records.
   */
  public List<Audit> fetchByNumberOfRecords(int numberOfRecords, boolean queryFirst)
    throws AuditException, RepositoryException {
    return s_factoryImpl.fetchByNumberOfRecords(numberOfRecords, queryFirst);
  }

  public void store(Audit audit)
    throws AuditException, RepositoryException, EntityAlreadyExistsException {
    s_factoryImpl.store(audit);
  }

  /**
   * Three delete overloads share this name: all records, one record id, or everything up to a
   * date. Only the id form declares EntityNotExistsException.
   */
  public void delete()
    throws AuditException, RepositoryException {
    s_factoryImpl.delete();
  }

  public void delete(int recordId)
    throws AuditException, RepositoryException, EntityNotExistsException {
    s_factoryImpl.delete(recordId);
  }

  public void delete(Date toDate)
    throws AuditException, RepositoryException {
    s_factoryImpl.delete(toDate);
  }

  public void update(Audit audit)
    throws AuditException, RepositoryException {
    s_factoryImpl.update(audit);
  }

  /**
   * These three calls cover the record limit: storing it, changing it to a given value, and
   * reading it back as an int.
   */
  public void storeMaxRecord()
    throws AuditException, RepositoryException {
    s_factoryImpl.storeMaxRecord();
  }

  public void updateMaxRecord(int limit)
    throws AuditException, RepositoryException {
    s_factoryImpl.updateMaxRecord(limit);
  }

  public int getMaxRecord()
    throws AuditException, RepositoryException {
    return s_factoryImpl.getMaxRecord();
  }
}
