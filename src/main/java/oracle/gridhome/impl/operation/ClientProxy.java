/*
 * Wraps a JMX connection to an MBean on a client node so that operations can call its methods by
 * name. newInstance opens either a JMXConnector (when Utils.useTomcat() is true) or a direct
 * MBeanServerConnection, resolves the MBean name by query, and picks the constructor that matches.
 * invokeAction calls the MBean and converts JMX failures into OperationException. close releases
 * whichever handle was opened.
 */
package oracle.gridhome.impl.operation;

import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.QueryExp;
import javax.management.ReflectionException;
import javax.management.remote.JMXConnector;
import javax.naming.AuthenticationException;
import javax.naming.CommunicationException;

import oracle.cluster.resources.PrCcMsgID;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.Utils;

public class ClientProxy
{
   /**
    * Appended to every invoked name. For example, MOUNT's "mount" is invoked on the MBean as
    * "mountGHC".
    */
   private static String METHOD_SUFFIX = "GHC";
   private static final String LSEP = System.getProperty("line.separator");


   /**
    * toString returns the base method name, which invokeAction combines with METHOD_SUFFIX.
    */
   public enum ClientMethod
   {
      ADD_WORKINGCOPY("addWorkingCopy"),
      DELETE_WORKINGCOPY("deleteWorkingCopy"),
      VALIDATE_ADDWCARGS("validateWCArgs"),
      MOVEDB_SHAREDCHECK("moveDBSharedCheck"),
      MOVE_DATABASE("moveDatabase"),
      FETCH_DBINFO("fetchDBInfo"),
      FETCH_SRCHOMEINFO("fetchSRCHomeInfo"),
      ADD_DATABASE("addDatabase"),
      COPY_FROM("copyFrom"),
      VALIDATE_GHC_NOT_RUNNING("validateGHCNotRunning"),
      FETCH_ACTIVE_OPERATION_TABLE("fetchActiveOperationTable"),
      FETCH_GIINFO("fetchGIInfo"),
      MOVE_GIHOME("moveGIHome"),
      RUN_COMMAND("runCommand"),
      EXECUTE_USERACTIONS("executeUserActions"),
      CLEANUP_USERACTIONS("cleanup"),
      ADDNODES_DBHOME("addnodesDBHome"),
      ADD_DELETE_NODES_DB("addOrDeleteNodes4DB"),
      ADDNODES_GIHOME("addnodesCluster"),
      DELETENODES_DBHOME("deletenodesDBHome"),
      ADD_WORKINGCOPY_SNP("addWorkingCopySNP"),
      IMPORT_IMAGE("importIntoImage"),
      INSERT_INTO_ACTIVE_OT("insertIntoActiveOT"),      
      REMOVE_FROM_ACTIVE_OT("removeFromActiveOT"),
      FETCH_IDINFO("fetchIDInfo"),
      MOUNT("mount"),
      EXEC_RHPHELPER("executeRHPHelper"),
      GI_PATCH_PROGRESS("giPatchinProgress");

      private String m_method;

      ClientMethod(String method)
      {
         m_method = method;
      }

      @Override
      public String toString()
      {
         return m_method;
      }

   }

   // This proxy object hides the jmx conversation between the server (RHPS)
   // and the client node.

   private MBeanServerConnection m_mbsc;
   /**
    * Set only on the connector path; close uses a non-null value to decide how to release the
    * connection.
    */
   private JMXConnector          m_jmxc;
   private ObjectName            m_mbeanName;


   // Internal constructor
   private ClientProxy(MBeanServerConnection mbsc, ObjectName objName) throws OperationException
   {
      m_mbsc = mbsc;
      m_mbeanName = objName;
   }


   // Internal constructor
   private ClientProxy(JMXConnector jmxc, ObjectName objName) throws OperationException
   {
      // The server connection is derived from the connector here, so later calls use it directly.
      // An IOException is wrapped.
      m_jmxc = jmxc;
      m_mbeanName = objName;
      try
      {
         m_mbsc = jmxc.getMBeanServerConnection();
      }
      catch (IOException e)
      {
         Trace.out("IOException enountered: " + e.getMessage());
         throw new OperationException(e);
      }
   }


   // Create method invoked by the operations
   public static ClientProxy newInstance(String dnsName, int port, 
         String userID, String password, String mbeanName, Locale locale) throws OperationException
   {
      // Only dnsName is checked before connecting; the other arguments go straight to
      // GHSJMXConnector.
      if (dnsName == null)
      {
         throw new OperationException(PrCcMsgID.INVALID_PARAM_VALUE, "dnsName");
      }

      boolean tomcat = Utils.useTomcat();
      MBeanServerConnection mbsc = null;
      JMXConnector jmxc = null;
      ObjectName on = null;
      // A null QueryExp means queryNames filters only by the ObjectName, which may be a pattern.
      QueryExp qe = null;
      try
      {
         if (tomcat)
         {
            jmxc = GHSJMXConnector.getTCConnector(dnsName, port, userID, password , locale);
            mbsc = jmxc.getMBeanServerConnection();
         }
         else
         {
            mbsc = GHSJMXConnector.getConnector(dnsName, port, userID, password ,  locale);
         }
         on = new ObjectName(mbeanName);
         
         Trace.out("before query msbc");
         Set onset = mbsc.queryNames(on, qe);
         Trace.out("after query msbc");
       
         Iterator iter = onset.iterator();
         // If the name matches, the first name the set's iterator returns replaces the parsed one.
         // With no match, the parsed ObjectName is kept.
         if (iter.hasNext())
         {
           on = (ObjectName) iter.next();
         } 
      }
      catch (Exception e)
      {
         // Any connection or lookup failure starts the message with a fixed text, then walks the
         // cause chain. The first AuthenticationException or CommunicationException found adds one
         // more specific line, and the walk stops there.
         StringBuilder errmsg = new StringBuilder();
         Trace.out("ClientProxy.newInstance(): "+e.getMessage());
         Throwable t = e.getCause();
         errmsg.append(MessageBundle.getMessageBundle("PrGo").getMessage("1313", true));
         while(t != null) 
         {
            if (t instanceof AuthenticationException)
            {
               Trace.out("Authentication failed while connecting to client: " + 
                  dnsName + "with userID: "+userID+" and port: "+port);
               errmsg.append(LSEP);
               errmsg.append(MessageBundle.getMessageBundle("PrGo").getMessage("1283", true));
               break;
            }
            if (t instanceof CommunicationException)
            {
               Trace.out("Communication Exception while connecting to client: " + 
                  dnsName + "with port: "+port);
               errmsg.append(LSEP);
               errmsg.append(MessageBundle.getMessageBundle("PrGo").getMessage("1129", true));
               break;
            }
            t = t.getCause();
         }


         // The stack trace goes only to the trace log; the caller receives just the composed
         // message.
         StringBuilder sb = new StringBuilder();
         sb.append(e.getMessage());
         StackTraceElement[] stElem = e.getStackTrace();
         for(StackTraceElement ste: stElem)
         {
            sb.append("\n"+ste.toString());
         }
         Trace.out("GHC not reachable: "+sb.toString());
         throw new OperationException(errmsg.toString());
      }

      // The constructor is chosen to match how the connection was opened, so close releases the
      // right resource.
      if (on != null)
      {
         if (tomcat)
         {
            return new ClientProxy(jmxc, on);
         }
         else
         {
            return new ClientProxy(mbsc, on);
         }
      }
      return null;
   }

   
   // Create method invoked by the operations
   public static ClientProxy newInstance(String dnsName, int port, 
         String userID, String password, String mbeanName) throws OperationException
   {
      // Uses the JVM default locale for the connection.
      return newInstance( dnsName,  port, userID,  password,  mbeanName, Locale.getDefault());
   }


   // close the connection
   void close() throws OperationException
   {
      Trace.out("Closing JMX server connection");
      // A connector is closed and cleared; a direct connection is handed back to GHSJMXConnector.
      // Both paths clear m_mbsc, so a second call does nothing.
      if (m_jmxc != null)
      {
         try
         {
            m_jmxc.close();
         }
         catch (IOException e)
         {
            Trace.out("IOException enountered: " + e.getMessage());
            throw new OperationException(e);
         }
         m_jmxc = null;
      }
      else if (m_mbsc != null)
      {
         // We are using an std jmx connector not TC
         GHSJMXConnector.close(m_mbsc);
      }
      m_mbsc = null;
   }


   String invokeAction(String methodName, Object[] objs, String[] objTypes)
      throws OperationException
   {
      String retVal;
      try
      {
         // objs and objTypes must line up as the argument values and type signature of the MBean
         // method. The result is cast to String.
         retVal = (String)m_mbsc.invoke(m_mbeanName, methodName+METHOD_SUFFIX,
                                       objs, objTypes);
         return retVal;
      }
      catch (MBeanException e)
      {
         Trace.out("MBeanException enountered: " + e.getMessage());
         throw new OperationException(e);
      }
      catch (IOException e)
      {
         Trace.out("IOException enountered: " + e.getMessage());        
         // IOException and InstanceNotFoundException both reach the caller as the same fixed
         // message, with details only in the trace.
         String errmsg = MessageBundle.getMessageBundle("PrGo").getMessage("1129", true);

         StringBuilder sb = new StringBuilder();
         sb.append(e.getMessage());
         StackTraceElement[] stElem = e.getStackTrace();
         for(StackTraceElement ste: stElem)
         {
            sb.append("\n"+ste.toString());
         }
         Trace.out("INVOKE ACTION: GHC not reachable: "+sb.toString());
         throw new OperationException(errmsg);
      }
      catch (InstanceNotFoundException e)
      {
         Trace.out("InstanceNotFoundException enountered: " + e.getMessage());
         String errmsg = MessageBundle.getMessageBundle("PrGo").getMessage("1129", true);
         throw new OperationException(errmsg);
      }
      catch (ReflectionException e)
      {
         // MBeanException and ReflectionException keep their original cause inside the wrapping
         // OperationException.
         Trace.out("ReflectionException enountered: " + e.getMessage());
         throw new OperationException(e);
      }
   }
}
