/*
 * Connects to a remote JMX MBean server and forwards named operations to one MBean on it.
 * newInstance picks the transport with Utils.useTomcat(): the Tomcat path keeps a JMXConnector,
 * and the other path keeps only an MBeanServerConnection from GHSJMXConnector. It then resolves
 * the given MBean name against the server and wraps the connection and the resolved ObjectName in
 * a proxy. invokeAction calls an operation on that MBean, and close releases whichever kind of
 * connection the proxy holds. invokeAction needs m_mbsc, which close sets to null, so calls must
 * come before close.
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

import oracle.cluster.resources.PrCcMsgID;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.Utils;

public class ServerProxy 
{
  
  /**
   * Appended to every operation name in invokeAction, so passing "addRole" invokes "addRoleGHS" on
   * the MBean.
   */
  static private String METHOD_SUFFIX = "GHS";
  /**
   * Used by every invokeAction call; set by both constructors and cleared by close.
   */
  private MBeanServerConnection m_mbsc;
  /**
   * Set only on the Tomcat path; close uses its presence to decide whether to close the connector
   * itself or hand the connection to GHSJMXConnector.close.
   */
  private JMXConnector          m_jmxc;
  /**
   * The name resolved by newInstance, targeted by each invoke.
   */
  private ObjectName            m_mbeanName;

  /**
   * Server operations grouped by area; toString yields the bare operation name, without the suffix
   * that invokeAction appends.
   */
  public enum ServerMethod 
  {
    // role methods
    ADD_ROLE("addRole"),
    CONFIG_ROLE("configRole"),
    DELETE_ROLE("deleteRole"),
    GRANT_ROLE("grantRole"),
    REVOKE_ROLE("revokeRole"),

    // image methods
    ADD_IMAGE ("addImage"),
    IMPORT_IMAGE ("importIntoImage"),
    DELETE_IMAGE("deleteImage"),
    CONFIG_IMAGE ("configImage"),
    PROMOTE_IMAGE("promoteImage"),
    MODIFY_IMAGE("modifyImage"), 
    ALLOW_IMAGE ("addImageVisibility"),
    DISALLOW_IMAGE ("delImageVisibility"),
    
    // series methods
    ADD_SERIES("addSeries"),
    INSERTIMAGE_SERIES("insertImageIntoSeries"),
    DELETE_SERIES("deleteSeries"),
    DELETEIMAGE_SERIES("deleteImageFromSeries"),
    CONFIG_SERIES("configSeries"),

    // working copy methods
    ADD_WORKINGCOPY("addWorkingCopy"), 
    DELETE_WORKINGCOPY("deleteWorkingCopy"), 
    CONFIG_WORKINGCOPY("configWorkingCopy"),

    // home info setting methods
    CONFIG_SERVER("configServer"),
    CONFIG_CLIENT("configClient"),

    // home info fetching methods
    FETCH_WC_INFO("fetchWCInfo"),
      FETCH_WC_NAME ("fetchWCName"),
    COPY_TO("copyTo"),
      COPY_FROM("copyFrom"),
    FETCH_CPLSNRINFO("fetchCopyListenerInfo"),

    // store move db state methods
    MOVE_STORE_STATES("storeMoveDBStates"),
    MOVE_END("endBatchMove"),
    MOVE_GET_STATE_DETAILS("getMoveDBStateDetails"),
    MOVE_MODIFY_STATE("modifyMoveDBState"),

    CLEANUP_IMG_EXPORTFS("cleanupImgExportFS"),
    CLEANUP_WC_EXPORTFS("cleanupWCExportFS"),
    SET_WC_COMPLETE("setWcComplete"),
    
    GATE_OPERATION("gateOperation"),

    // checkpoint APIs
    UPDATE_GHC_INFO("updateGHCinfo"), 
    UPDATE_WC_INFO ("updateWCInfo"),
    IS_CKPT_EXISTS ("isGHCheckpointExists"),
    WRITE_CKPT ("writeGHCheckpoint"), 
    WRITE_CKPT_PROP_DATA ("writeGHCheckpointPropertyData"), 
    WRITE_CKPT_PROP ("writeGHCheckpointProperty"), 
    READ_CKPT ("readGHCheckpoint"),
    READ_CKPT_PROP ("readGHCheckpointProperty"),
    READ_CKPT_PROP_DATA ("readGHCheckpointPropertyData"),
    DELETE_CKPT_FILE ("deleteGHCkptFile"),

    // user methods
    CONFIG_USER("configUser"),
    VALIDATE_USER_PRIVS("validateUserPrivs"),
    DELETE_USER("deleteUser"),
    AUTH_START("authStart"),
    
    FETCH_IMG_INFO ("fetchImgInfo"),
    FETCH_IMAGETYPE_INFO ("fetchImageTypeInfo"),

    CANCEL_OPERATION("cancelOperation"), 
    READ_UID("isUIDSet"),
    EXPORT_TMPL_PATH("exporttmplPath"),
    
	REGISTER_USER ("registerUser"),
	MODIFY_USER ("modifyUser"),
	UNREGISTER_USER ("unregisterUser"),
	SUBSCRIBE_SERIES("subscribeSeries"),
	UNSUBSCRIBE_SERIES("unsubscribeSeries"),
	ADD_USERACTION("addUserAction"),
	MODIFY_USERACTION("modifyUserAction"),
	QUERY_USERACTION("queryUserAction"),
	DELETE_USERACTION("deleteUserAction"),
	ADD_IMAGETYPE("addImageType"),
	MODIFY_IMAGETYPE("modifyImageType"),
	QUERY_IMAGETYPE("queryImageType"),
	ALLOW_IMAGETYPE ("allowImageType"),
    DISALLOW_IMAGETYPE("disallowImageType"),
	DELETE_IMAGETYPE("deleteImageType"),
	INSERT_INTO_ACTIVE_OT("insertIntoActiveOT"),
	REMOVE_FROM_ACTIVE_OT("removeFromActiveOT"), 
	REMOVE_ALL_FROM_ACTIVE_OT("removeAllFromActiveOT"), 
	REMOVE_UID("removeUID"),
	
	// audit methods
	QUERY_AUDIT("queryAudit"),
	MODIFY_AUDIT("modifyAudit"),
	DELETE_AUDIT("deleteAudit"),
	WRITE_AUDIT("writeAudit"),

	UPDATE_SA_WC_REP("updateRepository");

	private String m_method;

	ServerMethod(String method) 
	{
	  this.m_method = method;
	}

	public String toString()
	{
		return m_method;
	}
  }

  /**
   * Constructor
   *
   * @param mbsc
   * @param objName
   */
  private ServerProxy(MBeanServerConnection mbsc, ObjectName objName) throws OperationException  
  {
    // Used on the non-Tomcat path: no connector is kept, so close releases the connection through
    // GHSJMXConnector.
    m_mbsc = mbsc;
    m_mbeanName = objName;
  }
  /**
   * Constructor
   * 
   * @param jmxc
   * @param objName
   * @throws OperationException
   */
  private ServerProxy(JMXConnector jmxc, ObjectName objName) throws OperationException
  {
    m_jmxc = jmxc;
    m_mbeanName = objName;

    try 
    {
      // The connection that invokeAction uses is taken from the connector; an IOException is
      // traced and rethrown as an OperationException with the cause kept.
      m_mbsc = jmxc.getMBeanServerConnection();
    } 
    catch (IOException e)
    {
	  Trace.out("IOException enountered: " + e.getMessage());
      throw new OperationException(e);
    }
  }

  public static ServerProxy newInstance(String dnsName, int port,
                                        String userID, String password, String mbeanName )
    throws OperationException
  {
      // Uses the JVM default locale for the connection.
      return newInstance(dnsName, port, userID, password, mbeanName, Locale.getDefault());
  }

  /**
   * Create new proxy object to JMX server through JMX wrapper. This
   * method looks for an mbean matching the given name (mbeanName) and
   * creates a proxy of it.
   *
   * @param dnsName Name of node to connect to
   * @param port Port number of JMX connector on server
   * @param userID User ID to authenticate connection
   * @param password Corresponding password for the user ID
   * @param mbeanName Name of JMX Management Bean.
   * @param locale Locale of the client.
   */
  public static ServerProxy newInstance(String  dnsName,
                                        int     port,
                                        String  userID, 
                                        String  password,
                                        String  mbeanName,
                                        Locale  locale)
   throws OperationException 
  {
    // A null host is rejected before any connection attempt; the port, user and MBean name are
    // traced, but the password is not.
    if (dnsName == null) 
      throw new OperationException(PrCcMsgID.INVALID_PARAM_VALUE, "dnsName");
    Trace.out("dnsName = " + dnsName);
    Trace.out("port = " + port);
    Trace.out("userId = " + userID);
    Trace.out("mbeanName = " + mbeanName);

    // Selects the transport: true keeps a JMXConnector so close can close it directly, false gets
    // a bare connection from GHSJMXConnector.getConnector.
    boolean tomcat = Utils.useTomcat();
    MBeanServerConnection mbsc = null;
    JMXConnector jmxc = null;
    ObjectName on = null;
    // A null query expression makes queryNames filter by the name pattern alone.
    QueryExp qe = null; 

    try 
    {
      if (tomcat)
      {
        jmxc = GHSJMXConnector.getTCConnector(dnsName, port, userID, password, locale);
        mbsc = jmxc.getMBeanServerConnection();
      }
      else
      { 
        mbsc = GHSJMXConnector.getConnector(dnsName, port, userID, password, locale);
      }

	  // mbeanName may be a pattern, and the first name the result set's iterator yields replaces
	  // it. If nothing matches, on keeps the ObjectName built from mbeanName itself, so the proxy
	  // is still created for that name.
	  on = new ObjectName(mbeanName);
	  Trace.out("before query msbc");
      Set onset = mbsc.queryNames(on, qe);
	  Trace.out("after query msbc");
      Iterator iter = onset.iterator(); 
      if(iter.hasNext()) 
      {
		on = (ObjectName) iter.next();
      }
    } 
    catch (Exception e)
    {
      // Every failure in the try block ends here, such as a malformed name or an unreachable host.
      // The caller gets only the text of PrGo message 1068. The original message and stack trace
      // go to the trace log, and the exception is not chained as a cause.
      Trace.out("ServerProxy.newInstance(): " + e.getMessage());

      String errmsg = 
        MessageBundle.getMessageBundle("PrGo").getMessage("1068", true);

      StringBuilder sb = new StringBuilder();
      sb.append(e.getMessage());
      StackTraceElement[] stElem = e.getStackTrace();
      for ( StackTraceElement ste : stElem ) sb.append("\n" + ste.toString());
      Trace.out("GHS not reachable:" + sb.toString());

      throw new OperationException(errmsg);
    }

    if ( on != null ) 
    {
      // The constructor must match the transport so that close later releases the right object.
      if (tomcat)
        return new ServerProxy(jmxc, on); 
      else 
        return new ServerProxy(mbsc, on); 
    } 
    else 
    {
      Trace.out("Not able to return a proxy");
    }

    return null;
  }
  
  void close( ) throws OperationException
  {
    // If closing the connector throws IOException, the exception is raised before either field is
    // cleared, so the proxy still holds both references.
    Trace.out("Closing JMX server connection");
    //
    // close JMXConnection
    //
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
      // Without a connector, the connection is handed back to GHSJMXConnector rather than closed
      // here.
      GHSJMXConnector.close(m_mbsc);
    }
    m_mbsc = null;
  }

  /**
   * Invokes method on the MBean remotely with the given arguments.
   * 
   * @param methodName Name of method to invoke
   * @param objs Objects contains arguments of the method.
   * @param objTypes Object types of arguments 
   * @returns Result value in String
   * @throws OperationException
   */
  public String invokeAction(String methodName, Object[] objs, String[] objTypes) 
      throws OperationException
  {
    try 
    {
      // objs and objTypes must be parallel arrays, with objTypes holding the class name of each
      // parameter in the operation signature. The result is cast to String, so the operation must
      // return a String or null.
      String retVal = (String)m_mbsc.invoke(m_mbeanName, methodName+METHOD_SUFFIX, objs, objTypes);
      return retVal;
    } 
    catch (MBeanException e) 
    {
	  // MBeanException wraps an exception thrown by the operation itself; it becomes the cause of
	  // the OperationException.
	  Trace.out("MBeanException enountered: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (IOException e)
    {
      // A lost or broken connection is reported with the same message 1068 text as a failed
      // newInstance, and the details go only to the trace log.
      Trace.out("IOException enountered: " + e.getMessage());

      String errmsg =
        MessageBundle.getMessageBundle("PrGo").getMessage("1068", true);

      StringBuilder sb = new StringBuilder();
      sb.append(e.getMessage());
      StackTraceElement[] stElem = e.getStackTrace();
      for ( StackTraceElement ste : stElem ) sb.append("\n" + ste.toString());
      Trace.out("INVOKE ACTION: GHS not reachable:" + sb.toString());

	  throw (new OperationException(errmsg));
    }
    catch (InstanceNotFoundException e) 
    {
	  // The resolved MBean is not registered on the server; this is reported like an unreachable
	  // server, without the cause.
	  Trace.out("InstanceNotFoundException enountered: " + e.getMessage());

      String errmsg =
        MessageBundle.getMessageBundle("PrGo").getMessage("1068", true);
	  throw (new OperationException(errmsg));
    } 
    catch (ReflectionException e) 
    {
	  // ReflectionException means the server could not find or call the operation, for example
	  // because of a wrong name or signature; the cause is kept.
	  Trace.out("ReflectionException enountered: " + e.getMessage());
      throw new OperationException(e);
    }
  }
}
