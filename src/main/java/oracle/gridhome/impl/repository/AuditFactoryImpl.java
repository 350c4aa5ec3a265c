package oracle.gridhome.impl.repository;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.TemporalType;
import javax.persistence.TransactionRequiredException;

import oracle.cluster.resources.PrCgMsgID;
import oracle.gridhome.repository.Audit;
import oracle.gridhome.repository.AuditException;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.resources.PrGrMsgID;
import oracle.ops.mgmt.trace.Trace;

public class AuditFactoryImpl
{
    private Repository m_rep;

    private static String AUDIT_ENTITY = "AuditImpl";

    public static String LIMIT_OPERATION="limit";

    private static String LIMIT_DEFAULT="5000";

    public AuditFactoryImpl(Repository rep)
    {
        m_rep = rep;
    }

    public void update(Repository rep)
    {
        m_rep = rep;
    }

    /**
     * Create a new audit instance
     * 
     * @return Audit
     * @throws AuditException
     */
    public Audit buildAudit(String internalID) throws AuditException
    {
        return new AuditImpl(internalID);
    }

    public List<Audit> fetchAll() throws AuditException, RepositoryException
    {
        
       // Drops the "limit" row so callers see only real audit entries.
       List<Object> oList = m_rep.fetchAll(AUDIT_ENTITY);
       List<Audit> auditList = new ArrayList<Audit>();

       for (Object obj : oList) {
           Audit audit = (Audit)obj;
           if (! audit.getOperation().equals(LIMIT_OPERATION)) {
               auditList.add(audit);
           }
       }
        return auditList;
    }

    public Audit fetch(int recordId)
            throws AuditException, RepositoryException, EntityNotExistsException {
                  Audit audit= (Audit) m_rep.fetch(AuditImpl.class,recordId);
                 // The "limit" row is reported as missing, so it cannot be read or deleted by id
                 // through this class.
                 if (audit.getOperation().equals(LIMIT_OPERATION)) {
		   throw new EntityNotExistsException(PrGrMsgID.NO_SUCH_ENTITY, Integer.valueOf(recordId), "Audit");
                 }
            return audit;
    }

    public Audit fetchInternalID(String internalID)
            throws AuditException, RepositoryException, EntityNotExistsException {
     
        if(internalID==null)
            throw new AuditException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                    "GHRepos-AuditFactory-fetchByInternalID-error_1");
        // Only the internalID filter is set. The "limit" row is still excluded by the operation
        // clause.
        List<Audit> auditRecords = internalFetch(
                null,    //operation
                null,    //entity
                null,    //user
                null,    //nodeName
                null,    //client
                null,    //dateRangeFrom
                null,    //dateRangeTo
                null,    //dateBefore
                null,    //dateSince
                null,    //numberOfRecords
                null,    //firstRecords
                internalID   //internalID 
                );
    
        if (auditRecords==null || auditRecords.isEmpty())
            throw new EntityNotExistsException(PrGrMsgID.NO_SUCH_ENTITY,
                      internalID, "Audit");
        else
            return auditRecords.get(0);
    }

    public List<Audit> fetchByOperation(String operation) throws AuditException,
            RepositoryException
{
        if (operation == null)
            throw new AuditException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                    "GHRepos-AuditFactory-fetchByOperation-error_1");
        return internalFetch(operation, null, null, null, null, null, null, null, null, null, null, null);
    }

    public List<Audit> fetchByEntity(String entity) throws AuditException,
            RepositoryException
{
        if (entity == null)
            throw new AuditException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                    "GHRepos-AuditFactory-fetchByEntity-error_1");
        return internalFetch(null, entity, null, null, null, null, null, null, null, null, null, null);
    }

    public List<Audit> fetchByOperationEntity(String operation, String entity)
            throws AuditException, RepositoryException
{
        if (entity == null || operation == null)
            throw new AuditException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                    "GHRepos-AuditFactory-fetchByOperationEntity-error_1");
        return internalFetch(operation, entity, null, null, null, null, null, null, null, null, null,null);
    }

    public List<Audit> fetchByUser(String user, String client)
            throws AuditException, RepositoryException
{
        if ((user == null) || (client == null))
            throw new AuditException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                    "GHRepos-AuditFactory-fetchByUser-error_1");
        return internalFetch(null, null, user, null, client, null, null, null, null, null, null,null);
    }

    public List<Audit> fetchByClient(String client) throws AuditException,
            RepositoryException
{
        if (client == null)
            throw new AuditException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                    "GHRepos-AuditFactory-fetchByClient-error_1");
        return internalFetch(null, null, null, null, client, null, null, null, null, null, null,null);
    }

    public List<Audit> fetchByDate(Date from, Date to) throws AuditException,
            RepositoryException
{
        // Both ends are required. Equal dates are allowed, and a reversed range is rejected with
        // both dates in the message.
        if ((from == null) || (to == null))
            throw new AuditException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                    "GHRepos-AuditFactory-fetchByDate-error_1");
        else if (to.before(from))
        {
            DateFormat format = new SimpleDateFormat();
            throw new AuditException(PrGrMsgID.INVALID_DATE_RANGE,
                    format.format(from), format.format(to));
        }

        return internalFetch(null, null, null, null, null, from, to, null, null, null, null, null);
    }

    /**
     * 
     * @param queryBeforeDate:
     *            If true, fetch will look more in the past, if false search more
     *            today.
     * @param date
     */
    public List<Audit> fetchByDate(Date date, boolean queryBeforeDate)
            throws AuditException, RepositoryException
    {
        if (date == null)
            throw new AuditException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                    "GHRepos-AuditFactory-fetchByDate-error_2");

        Date before = null;
        Date since = null;

        // Bounds are exclusive: "before" keeps records strictly earlier than the date, and "since"
        // keeps those strictly later.
        if (queryBeforeDate)
            before = date;
        else
            since = date;
        return internalFetch(null, null, null, null, null, null, null, before, since, null, null, null);
    }

    /**
     * 
     * Fetch last or first 'numberOfRecords'
     * 
     * @param numberOfRecords Number of records
     * @param queryFirst If true, fetch query by first, if false fetch last.
     * 
     */
    public List<Audit> fetchByNumberOfRecords(int numberOfRecords,
            boolean queryFirst) throws AuditException, RepositoryException
    {
        // Zero or negative counts are rejected before a query is built.
        if (numberOfRecords < 1)
            throw new AuditException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                    "GHRepos-AuditFactory-fetchNumber-error_1");
        return internalFetch(null, null, null, null, null, null, null, null, null, numberOfRecords,
                queryFirst, null);
    }

    /**
     * One row with operation "limit" holds the configured maximum count in its client field. When
     * no operation is given, the query binds "limit" to a "!=" clause, so every general fetch
     * leaves that row out. Only an explicit operation of "limit" returns it.
     */
    private List<Audit> internalFetch(String operation, String entity,
            String user, String node, String client, Date from, Date to,
            Date before,Date since, Integer rowNumber, Boolean isFirst, String internalID )
            throws AuditException, RepositoryException
    {
        int retries = 0;
        List<Audit> auditList=new ArrayList<Audit>();
        // Each attempt gets a fresh EntityManager. The finally block closes it even when the loop
        // continues to retry.
        while(true)
        {
            EntityManager em = ((RepositoryImpl) m_rep).getEntityManager();
            try
            {
                StringBuilder select = new StringBuilder("Select e from "
                        + AUDIT_ENTITY + " e ");
                StringBuilder where = new StringBuilder(" WHERE ");
                StringBuilder other = new StringBuilder();
                where.append(" e.m_operation");
                where.append(operation == null ? "!=" : "=");
                where.append(":operation");
                if( internalID != null )
                {
                    where.append(" AND ");
                    where.append(" e.m_internalID=:internalID ");
                }
                if (entity != null)
                {
                    where.append(" AND ");
                    where.append(" e.m_entity=:entity ");
                }
                if (user != null)
                {
                    where.append(" AND ");
                    where.append(" e.m_user=:user ");
                }
                if (node != null)
                {
                    where.append(" AND ");
                    where.append(" e.m_node=:node ");
                }
                if (client != null)
                {
                    where.append(" AND ");
                    where.append(" e.m_client=:client ");
                }

                if (from != null && to != null)
                {
                    where.append(" AND ");
                    where.append(" e.m_creationTime BETWEEN :from AND :to ");
                }
                if (before != null)
                {
                    where.append(" AND ");
                    where.append(" e.m_creationTime<:before ");
                }
                if (since != null)
                {
                    where.append(" AND ");
                    where.append(" e.m_creationTime>:since ");
                }
                
                // Default is ascending id, so a single-row fetch without a direction returns the
                // oldest match.
                other.append(" ORDER BY e.m_id ");
                if( isFirst != null )
                {
                    if( isFirst )
                        other.append("ASC");
                    else
                        other.append("DESC");
                }
                else
                    other.append("ASC");  //default
                
                if (where.length() > 7)
                {
                    select.append(where);
                }
                if (other.length() > 0 )
                    select.append(other);

                Trace.out("Creating query :" + select.toString());
                Query query = em.createQuery(select.toString());
                Trace.out("Done creating query");
                if (operation != null)
                {
                    Trace.out("Setting parameter operation");
                    query.setParameter("operation", operation);
                }
                else
                {
                    Trace.out("Setting parameter operation not equal to limit");
                    query.setParameter("operation", LIMIT_OPERATION);
                }
                if( internalID != null )
                    query.setParameter("internalID", internalID);
                if (entity != null)
                    query.setParameter("entity", entity);
                if (user != null)
                    query.setParameter("user", user);
                if (node != null)
                    query.setParameter("node", node);
                if (client != null)
                    query.setParameter("client", client);
                if (from != null && to != null)
                {
                    // Bound as DATE values, so the comparison uses calendar dates. BETWEEN
                    // includes both ends.
                    query.setParameter("from", from, TemporalType.DATE);
                    query.setParameter("to", to, TemporalType.DATE);
                }
                if (before != null)
                    query.setParameter("before", before, TemporalType.DATE);
                if(since != null)
                    query.setParameter("since", since, TemporalType.DATE);
                // Combined with the ORDER BY direction, this takes the first N by id (ASC) or the
                // last N (DESC).
                if (rowNumber != null)
                    query.setMaxResults(rowNumber);

                // The wrapper makes later inserts of non-Audit objects throw ClassCastException.
                // It does not check the elements already returned.
                auditList = Collections.checkedList(query.getResultList(),
                        Audit.class);

                Trace.out("Query execution completed: " + auditList);
                
                return auditList;
            }
            catch (IllegalStateException e)
            {
               Trace.out("IllegalStateException: " + e.getMessage());
               ((RepositoryImpl) m_rep).rollback(em.getTransaction());
               throw new RepositoryException(PrGrMsgID.ENTITY_ILLEGAL_STATE);
            }
            catch (IllegalArgumentException e)
            {
                Trace.out("IllegalArgumentException: " + e.getMessage());
                ((RepositoryImpl) m_rep).rollback(em.getTransaction());
                throw new RepositoryException(PrGrMsgID.ENTITY_ILLEGAL_ARGUMENT);
            }
            catch (RuntimeException e)
            {
                String msg = e.getMessage();
                Trace.out("RuntimeException: " + msg);
                ((RepositoryImpl) m_rep).rollback(em.getTransaction());
                // The retry counter goes up on every RuntimeException, so retryAllowed sees the
                // attempt number and can bound the loop.
                if (((RepositoryImpl) m_rep).retryAllowed(msg, retries++))
                {
                   continue;
                }
                ((RepositoryImpl) m_rep).processRuntimeException(e);
            }
            finally {
                    ((RepositoryImpl) m_rep).closeEM(em);
            }
        }
   }

    public void store(Audit audit) throws AuditException, RepositoryException,
            EntityAlreadyExistsException
{
 
    // The count includes the "limit" row, but the fetch below never returns it.
    long rows = m_rep.countRows(AUDIT_ENTITY);

    Trace.out("Number of audit records : " + rows);

    int limit = getMaxRecord();

    Trace.out("Maximum number of audit records: " + limit );

    // At or over the limit, the single lowest-id record is removed before the new one is stored.
    // For example, with limit 5000 and 5000 rows, one is deleted and one added, leaving 5000.
    if (rows >= limit )
    {
        List<Audit> auditList = internalFetch(null, null, null, null, null, null, null, null, null, 1, true,null);
        for (Audit auditToDel : auditList)
            m_rep.delete(auditToDel);
        
    }
        m_rep.store(audit);

        Trace.out("Audit stored successfully");
    }

    public void delete() throws AuditException, RepositoryException
    {
        long rowsCount = m_rep.countRows(AUDIT_ENTITY);

        if (rowsCount > 10)
        {
            int rows = (int) (rowsCount * 0.1);
            List<Audit> auditList = internalFetch(null, null, null, null, null, null, null, null, null, rows, true, null);
            for (Audit auditToDel : auditList)
                m_rep.delete(auditToDel);
        }
    }

    public void delete(int recordId) throws AuditException, RepositoryException,
            EntityNotExistsException
    {
        Audit audit = fetch(recordId);
        m_rep.delete(audit);
    }

    /**
     * Delete all the audits earlier than toDate
     * It will delete audits older than toDate.
     */
    public void delete(Date toDate) throws AuditException, RepositoryException 
    {
        int retries = 0;
        while(true)
        {
            EntityManager em = ((RepositoryImpl) m_rep).getEntityManager();
            try
            {
                // The "limit" row is excluded so that a purge by date never removes the configured
                // maximum.
                Query query = em
                        .createQuery(new StringBuilder()
                                .append("DELETE FROM ")
                                .append(AUDIT_ENTITY)
                                .append(" e ")
                                .append(" WHERE e.m_creationTime < :date AND e.m_operation!=:operation")
                                .toString());
                query.setParameter("date", toDate, TemporalType.DATE);
                query.setParameter("operation", LIMIT_OPERATION);
                // A bulk DELETE needs an active transaction. Without it, executeUpdate throws
                // TransactionRequiredException.
                em.getTransaction().begin();
                query.executeUpdate();
                em.flush();
                em.getTransaction().commit();
                break;
            }
            catch (IllegalStateException e)
            {
               Trace.out("IllegalStateException: " + e.getMessage());
               ((RepositoryImpl) m_rep).rollback(em.getTransaction());
               throw new RepositoryException(PrGrMsgID.ENTITY_ILLEGAL_STATE);
            }
            catch (IllegalArgumentException e)
            {
                Trace.out("IllegalArgumentException: " + e.getMessage());
                ((RepositoryImpl) m_rep).rollback(em.getTransaction());
                throw new RepositoryException(PrGrMsgID.ENTITY_ILLEGAL_ARGUMENT);
            }
            catch (TransactionRequiredException e)
            {
                Trace.out("TransactionRequiredException: " + e.getMessage());
                ((RepositoryImpl) m_rep).rollback(em.getTransaction());
                throw new RepositoryException(e,
                        PrGrMsgID.ENTITY_TRANSACTION_REQUIRED, AUDIT_ENTITY);
            }
            catch (RuntimeException e)
            {
                String msg = e.getMessage();
                Trace.out("RuntimeException: " + msg);
                ((RepositoryImpl) m_rep).rollback(em.getTransaction());
                if (((RepositoryImpl) m_rep).retryAllowed(msg, retries++))
                {
                   continue;
                }
                ((RepositoryImpl) m_rep).processRuntimeException(e);
                // Once retries are refused, the method returns after processRuntimeException
                // instead of looping.
                return;
            }
            finally
            {
                ((RepositoryImpl) m_rep).closeEM(em);
            }
        }
    }
    /**
     * update audit record
     * @param audit
     * @throws AuditException
     * @throws RepositoryException
     */
    public void update(Audit audit) throws AuditException, RepositoryException
        {
      m_rep.update(audit);

    }


    /**
     * returns true if max record exists else false.
     * @return
     * @throws AuditException
     * @throws RepositoryException
     */

    private boolean isMaxRecordExists() throws AuditException, RepositoryException
    {
        boolean limitExists=false;

        List<Audit> auditRecords = fetchByOperation(LIMIT_OPERATION);

        if (auditRecords.size() > 0) 
            limitExists=true;

        return limitExists;

    }

    /**
    * Stores the default max record
    * if no such record exists yet.
    * @throws AuditException
    * @throws RepositoryException
    */

    public void storeMaxRecord() throws AuditException, RepositoryException
    {
	 try
	 {
        // Only creates the row when none exists. EntityAlreadyExistsException from a concurrent
        // store is logged and ignored.
        if( !isMaxRecordExists() )
        {
            // A null internal ID is used because the limit row is looked up by operation, not by
            // ID.
            Audit audit = buildAudit(null);
	        audit.setOperation(LIMIT_OPERATION);
            audit.setClient( LIMIT_DEFAULT );
            store(audit);
        }
      }
      catch( EntityAlreadyExistsException e)
      {
          Trace.out("EntityAlreadyExistsException with message: " + e.getMessage());
      }
    }

    /**
     * @param  limit
     * @throws AuditException ,RepositoryException
     */
    public void updateMaxRecord(int limit) throws AuditException, RepositoryException
    {
        // Refuses a limit below the current row count, which includes the "limit" row. For
        // example, 120 rows and a limit of 100 throws AUDIT_LIMIT_FAILED.
        long rows = m_rep.countRows(AUDIT_ENTITY);

        if ( rows > limit)
        {
              throw new AuditException(PrGrMsgID.AUDIT_LIMIT_FAILED);
        }

        List<Audit> auditRecords = fetchByOperation(LIMIT_OPERATION);

        // Changes the existing limit row in place so that only one exists. getMaxRecord falls back
        // to the default unless exactly one is found.
        if(auditRecords.size() > 0 )
        {
            Audit audit = auditRecords.get(0);
            audit.setClient( Integer.toString(limit) );
            update(audit);
        }
        else
        {
            try
            {
                Audit audit = buildAudit(null);
                audit.setOperation(LIMIT_OPERATION);
                audit.setClient( Integer.toString(limit) );
                store(audit);
            }
            catch( EntityAlreadyExistsException e) {}
        }
     }

    /**
     * if no record exists in persistent unit then return default
     * else return value form persistence unit.
     * @return value
     * @throws AuditException
     * @throws RepositoryException
     */
    public int getMaxRecord() throws AuditException, RepositoryException
    {
        int limit = Integer.parseInt( LIMIT_DEFAULT ); //default

        List<Audit> auditRecords = fetchByOperation(LIMIT_OPERATION);

        // With zero or several "limit" rows, the default of 5000 is used. A non-numeric client
        // value makes parseInt throw NumberFormatException.
        if ( auditRecords.size() == 1 )
            limit = Integer.parseInt( auditRecords.get(0).getClient() );

        return limit;
    }
}
