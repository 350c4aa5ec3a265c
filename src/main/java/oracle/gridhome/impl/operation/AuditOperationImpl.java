/*
 * Handles audit-record requests: changing the max-record setting, deleting records, querying them,
 * and writing a record. Each public operation runs preOp, then a private dispatcher, then postOp.
 * The dispatcher forwards the request through invokeRHPS when no repository is available, and
 * otherwise calls the matching *InternalRHPS method. Each *InternalRHPS method checks the
 * container type and the OperationAccess permission for the caller's user and cluster before it
 * calls AuditFactory. Query results become message-bundle output lines, and every date argument is
 * parsed with the shared yyyy-MM-dd field.
 */
package oracle.gridhome.impl.operation;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.resources.PrCgMsgID;
import oracle.gridhome.operation.AuditOperation;
import oracle.gridhome.repository.Audit;
import oracle.gridhome.repository.AuditException;
import oracle.gridhome.repository.AuditFactory;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.RepositoryException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

public class AuditOperationImpl extends BaseOperationImpl implements AuditOperation
{
   /**
    * Shared parser for the TO, FROM, BEFORE and SINCE arguments of delete and query. Text that
    * does not start with the year-month-day pattern raises ParseException, which each caller maps
    * to an internal-error OperationException.
    */
   private DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
   AuditOperationImpl(GHOperationCommonImpl ghOpCommImpl, MessageBundle msgBndl, String params, String args) throws OperationException {
      super(ghOpCommImpl, msgBndl, params, args);
   }

/**
 * Modify the max record setting
 */
   public String modify() throws OperationException
   {
      // postOp runs on both paths. On an OperationException it receives the generated exception
      // output and the exception still propagates afterwards. Any other exception reaches postOp
      // with retval still null.
      String retval = null;
      try
      {
         preOp();
         retval = internalModify();
      }
      catch (OperationException e)
      {
         retval = GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage()});
         throw e;
      }
      finally
      {
         retval = postOp(retval);
      }
      return retval;
   }
   
   private String internalModify() throws OperationException
   {
      // Without a reachable repository the request is forwarded with MODIFY_AUDIT; otherwise it is
      // handled locally.
      if (!isRepositoryAvailable()) {
         return invokeRHPS(ServerProxy.ServerMethod.MODIFY_AUDIT);
      }
      return modifyInternalRHPS();
   }
   
   String modifyInternalRHPS() throws OperationException
   {
      validateContainer(GHOperationCommonImpl.ContainerType.GHS, "UOI_deleteInternalRHPS-01");
      
      try
      {
         String userName = getParamValue(InternalParameter.USERNAME.toString());
         String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
         // Permission is decided from the internal USERNAME and CLUSTERNAME parameters plus the
         // full argument map. A denial names the user in the error.
         if (!(new OperationAccess(m_repository).allowOperation(OperationAccess.OperationType.MODIFY_AUDIT, userName, clusterName, getArgumentsMap()))) {
            throw new OperationException(m_msgBndl.getMessage("1523", true, new Object[] { userName }));
         }
         
         AuditFactory auditFactory = AuditFactory.getInstance(m_repository);
         String maxRecord = getArgValue(GridHomeOption.MAXRECORD.toString());
         // A missing or empty MAXRECORD is treated as an internal error; no default is applied.
         if (maxRecord == null || maxRecord.isEmpty()) throw new OperationException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR, "GHRepos-AuditFactory-modify-error_1");
         // For example, "500" becomes 500. Non-numeric text or a value outside int range throws
         // NumberFormatException, mapped below to parse-error_3. No range check for zero or
         // negative values happens here.
         int maxRecordNumber = Integer.parseInt(maxRecord);
         auditFactory.updateMaxRecord(maxRecordNumber);
         return GridHomeActionResult.genSuccessOutput(new String[] {});
      }
      catch (AuditException e)
      {
         throw new OperationException(e);
      }
      catch (RepositoryException e)
      {
         throw new OperationException(e);
      }
      catch (NumberFormatException e)
      {
         throw new OperationException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR, "GHRepos-AuditFactory-parse-error_3");
      }
   }
   
/**
 * Delete the audit records from repository
 */
   public String delete() throws OperationException
   {
      String retval = null;
      try
      {
         preOp();
         retval = internalDelete();
      }
      catch (OperationException e)
      {
         retval = GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage()});
         throw e;
      }
      finally
      {
         retval = postOp(retval);
      }
      return retval;
   }
   
   private String internalDelete() throws OperationException
   {
      // Same dispatch rule as internalModify, using DELETE_AUDIT for the forwarded call.
      if (!isRepositoryAvailable()) {
         return invokeRHPS(ServerProxy.ServerMethod.DELETE_AUDIT);
      }
      return deleteInternalRHPS();
   }
   
   String deleteInternalRHPS() throws OperationException
   {
      validateContainer(GHOperationCommonImpl.ContainerType.GHS, "UOI_deleteInternalRHPS-01");
      
      try
      {
         String userName = getParamValue(InternalParameter.USERNAME.toString());
         String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
         // Same permission check as modify, but for DELETE_AUDIT and with its own denial message.
         if (!(new OperationAccess(m_repository).allowOperation(OperationAccess.OperationType.DELETE_AUDIT, userName, clusterName, getArgumentsMap()))) {
            throw new OperationException(m_msgBndl.getMessage("1524", true, new Object[] { userName }));
         }
         
         AuditFactory auditFactory = AuditFactory.getInstance(m_repository);
         String to = getArgValue(GridHomeOption.TO.toString());
         // With TO, the parsed date goes to the delete(Date) overload; without it, the no-argument
         // overload is used.
         if (to != null)
         {
            Date toDate = format.parse(to);
            auditFactory.delete(toDate);
         }
         else
         {
            auditFactory.delete();
         }
         return GridHomeActionResult.genSuccessOutput(new String[] {});
      }
      catch (AuditException e)
      {
         throw new OperationException(e);
      }
      catch (RepositoryException e)
      {
         throw new OperationException(e);
      }
      catch (ParseException e)
      {
         // Reached only when TO is present but does not parse with the yyyy-MM-dd pattern.
         throw new OperationException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR, "GHRepos-AuditFactory-parse-error_2");
      }
   }

/**
 * Query audit records from repository
 */
   public String query() throws OperationException
   {
      String retval = null;
      try
      {
         preOp();
         retval = internalQuery();
      }
      catch (OperationException e)
      {
         retval = GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage()});
         throw e;
      }
      finally
      {
         retval = postOp(retval);
      }
      return retval;
   }
   
   private String internalQuery() throws OperationException
   {
      // Same dispatch rule as the other operations, using QUERY_AUDIT.
      if (!isRepositoryAvailable()) {
         return invokeRHPS(ServerProxy.ServerMethod.QUERY_AUDIT);
      }
      return queryInternalRHPS();
   }
   
   String queryInternalRHPS() throws OperationException
   {
      validateContainer(GHOperationCommonImpl.ContainerType.GHS, "UOI_queryInternalRHPS-01");
      
      try
      {
         String userName = getParamValue(InternalParameter.USERNAME.toString());
         String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
         if (!(new OperationAccess(m_repository).allowOperation(OperationAccess.OperationType.QUERY_AUDIT, userName, clusterName, getArgumentsMap()))) {
            throw new OperationException(m_msgBndl.getMessage("1522", true, new Object[] { userName }));
         }
         
         String user = getArgValue(GridHomeOption.USER.toString());
         String entity = getArgValue(GridHomeOption.ENTITY.toString());
         String operation = getArgValue(GridHomeOption.OPERATION.toString());
         String client = getArgValue(GridHomeOption.CLIENT.toString());
         String from = getArgValue(GridHomeOption.FROM.toString());
         String to = getArgValue(GridHomeOption.TO.toString());
         String before = getArgValue(GridHomeOption.BEFORE.toString());
         String since = getArgValue(GridHomeOption.SINCE.toString());
         String first = getArgValue(GridHomeOption.FIRST.toString());
         String last = getArgValue(GridHomeOption.LAST.toString());
         String record = getArgValue(GridHomeOption.RECORD.toString());
         String config = getArgValue(GridHomeOption.CONFIG.toString());
         // Set only when a single record is fetched by its ID, then passed to getAuditInfo.
         boolean isRecordId = false;
         String retVal = null;

         AuditFactory auditFactory = AuditFactory.getInstance(m_repository);
         List<Audit> auditList = new ArrayList<Audit>();
         // CONFIG overrides every filter and returns the max-record setting instead of records.
         if (config != null)
         {
            retVal = getConfigInfo();
         }
         else
         {
            // Filters are exclusive and the first match wins, in this order: operation+entity,
            // operation, entity, client (narrowed by user if given), from+to, before, since,
            // first, last, record. For example, ENTITY together with FROM/TO uses only ENTITY.
            // FROM without TO falls through to the later checks, and USER without CLIENT is
            // ignored.
            if (operation != null && entity != null)
            {
               auditList = auditFactory.fetchByOperationEntity(operation, entity);
            }
            else if (operation != null)
            {
               auditList = auditFactory.fetchByOperation(operation);
            }
            else if (entity != null)
            {
               auditList = auditFactory.fetchByEntity(entity);
            }
            else if (client != null)
            {
               if (user != null)
               {
                  auditList = auditFactory.fetchByUser(user, client);
               }
               else
               {
                  auditList = auditFactory.fetchByClient(client);
               }
            }
            else if (from != null && to != null)
            {
               Date fromDate = format.parse(from);
               Date toDate = format.parse(to);
               auditList = auditFactory.fetchByDate(fromDate, toDate);
            }
            else if (before != null)
            {
               Date beforeDate = format.parse(before);
               // BEFORE passes true and SINCE passes false to the same fetchByDate overload.
               auditList = auditFactory.fetchByDate(beforeDate, true);
            }
            else if (since != null)
            {
               Date sinceDate = format.parse(since);
               auditList = auditFactory.fetchByDate(sinceDate, false);
            }
            else if (first != null)
            {
               int numberOfRecords = Integer.parseInt(first);
               // FIRST passes true and LAST passes false. A non-numeric count is caught below as a
               // NumberFormatException.
               auditList = auditFactory.fetchByNumberOfRecords(numberOfRecords, true);
            }
            else if (last != null)
            {
               int numberOfRecords = Integer.parseInt(last);
               auditList = auditFactory.fetchByNumberOfRecords(numberOfRecords, false);
            }
            else if (record != null)
            {
               isRecordId = true;
               int recordId = Integer.parseInt(record);
               // Wraps the single fetched record in the list so that getAuditInfo formats it like
               // any other result.
               auditList.add(auditFactory.fetch(recordId));
            }
            else
            {
               // With no filter at all, the query behaves like LAST with a count of 10.
               auditList = auditFactory.fetchByNumberOfRecords(10, false);
            }
            retVal = getAuditInfo(auditList, isRecordId);
         }
         return retVal;
      }
      catch (AuditException e)
      {
         throw new OperationException(e);
      }
      catch (RepositoryException e)
      {
         throw new OperationException(e);
      }
      catch (ParseException e)
      {
         // Date and number parse failures share the same parse-error_1 tag, so the error does not
         // say which argument was malformed.
         throw new OperationException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR, "GHRepos-AuditFactory-parse-error_1");
      }
      catch (NumberFormatException e)
      {
         throw new OperationException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR, "GHRepos-AuditFactory-parse-error_1");
      }
      catch (EntityNotExistsException e)
      {
         throw new OperationException(e);
      }
   }
   
   /**
    * Output is the success header followed by one line that carries the current max-record number.
    */
   private String getConfigInfo() throws OperationException, AuditException, RepositoryException
   {
      AuditFactory auditFactory = AuditFactory.getInstance(m_repository);
      
      StringBuilder retVal = new StringBuilder(GridHomeActionResult.genSuccessOutput(new String[] {}));
      int maxRecord = auditFactory.getMaxRecord();
      
      retVal.append(GridHomeActionResult.generateOutput("PrGo", "1521", false, new String[] {Integer.toString(maxRecord)}));
      return retVal.toString();
   }
   
   /**
    * Output always starts with a success header. A null or empty list appends a second success
    * output holding a fixed message. Otherwise eight labelled lines are appended per record, in
    * list order.
    */
   private String getAuditInfo(List<Audit> auditList, boolean isRecordId) throws OperationException
   {
      StringBuilder retVal = new StringBuilder(GridHomeActionResult.genSuccessOutput(new String[] {}));
      
      if (auditList == null || auditList.isEmpty())
      {
         retVal.append(GridHomeActionResult.genSuccessOutput(new String[] {m_msgBndl.getMessage("1512", false)}));
      }
      else
      {
         // This local formatter shadows the field and uses the default-locale pattern. Display
         // dates therefore differ from the yyyy-MM-dd input format.
         DateFormat format = new SimpleDateFormat();
         for (Audit audit: auditList)
         {
            retVal.append(GridHomeActionResult.generateOutput("PrGo", "1513", false, new String[] { Integer.toString(audit.getId())}));
            // A null creation or end time is printed as a single space so that the line is still
            // emitted.
            retVal.append(GridHomeActionResult.generateOutput("PrGo", "1514", false, new String[] { audit.getCreationTime() == null? " ": format.format(audit.getCreationTime())}));
            retVal.append(GridHomeActionResult.generateOutput("PrGo", "1515", false, new String[] { audit.getCli()}));
            retVal.append(GridHomeActionResult.generateOutput("PrGo", "1516", false, new String[] { audit.getDateEnd() == null? " ": format.format(audit.getDateEnd())}));
            retVal.append(GridHomeActionResult.generateOutput("PrGo", "1517", false, new String[] { audit.getExitValue()}));
            retVal.append(GridHomeActionResult.generateOutput("PrGo", "1121", false, new String[] { audit.getUser()}));
            retVal.append(GridHomeActionResult.generateOutput("PrGo", "1518", false, new String[] { audit.getNodeName()}));
            // The trailing newline after the client value separates one record's block from the
            // next.
            retVal.append(GridHomeActionResult.generateOutput("PrGo", "1519", false, new String[] { audit.getClient() +"\n"}));
         }
      }
      return retVal.toString();
   }

   /**
    * Delegates to the inherited writeAuditRecord and reports success. Unlike the other operations
    * it has no preOp/postOp wrapping and no repository dispatch.
    */
   public String writeRecord() throws OperationException
   {
	   Trace.out("Writing Audit record");
	   writeAuditRecord();
	   return GridHomeActionResult.genSuccessOutput(new String[] {});
   }
}
