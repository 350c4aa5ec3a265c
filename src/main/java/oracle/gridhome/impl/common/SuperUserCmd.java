/*
 * Runs a keyword action through an AdminHelper on a list of nodes and returns its per-node
 * AdminResult map. The many submit overloads only fill in defaults, such as the local host as the
 * single node, a null user name, a null listener and false for warningIsExit2 and isDetach, and
 * all of them end in the seven-argument submit, which may take a class-wide lock before calling
 * internalSubmit. internalSubmit picks a helper, either one reserved from HelperMap for the nodes
 * or the factory default, appends listener, tracing and language arguments, folds the list to at
 * most ten entries and executes the action. In detached mode it then waits for the action, and
 * afterwards it either releases the reserved helper or hands it to updateHelper.
 */
package oracle.gridhome.impl.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.cluster.adminhelper.AdminHelper;
import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.adminhelper.AdminHelperFactory;
import oracle.cluster.adminhelper.AdminHelperWarningException;
import oracle.cluster.adminhelper.AdminResult;
import oracle.cluster.common.CommonFactory;
import oracle.cluster.common.ManageableEntityException;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.common.ProgressListenerException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.resources.PrCrMsgID;
import oracle.cluster.server.Node;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Class which internalsubmits key words for execution using AdminHelper (or using detached process).
 *
 */  
public class SuperUserCmd 
{
  /**
   * Resolved once when the instance is built; the overloads that take neither a node list nor a
   * Node use it as their only target node.
   */
  public String m_localhostname = new Util().getLocalHostName();
  
  /**
   * When true, internalSubmit never consults HelperMap and takes the AdminHelperFactory default
   * helper, so releaseResource and updateHelper are both skipped.
   */
  public boolean      m_useDefaultHelper;
  private MessageBundle     m_msgBndl; 
  /**
   * Read by submit to decide whether internalSubmit runs under a class-wide lock.
   */
  private boolean      m_serialize;

  // constants that represent an keyword into the AdminHelper cluster service
  private static final String GH_EXECROOTSCRIPT            = "GH_ExecRootScript"; 
  /**
   * This keyword, GH_EXECROOTSCRIPT above and GH_RHPMOVE below are the only ones for which
   * internalSubmit passes isOutputOff as true to executeAction.
   */
  private static final String GH_EXECPATCHROOTSCRIPT       = "GH_ExecPatchRootScript";
  private static final String GH_RHPMOVE                   = "GH_RHPMOVE"; 

  /**
   * Uses HelperMap resources and no serialization.
   */
  public SuperUserCmd() 
                throws UtilException
  { 
    this(false);
  }
  
  public SuperUserCmd(boolean useDefaultHelper) 
                throws UtilException
  { 
    // if set, we will use the default AdminHelper resource and ignore
    // the AdminHelperMap resources.
    this(useDefaultHelper, false);
  }

  /**
   * The message bundle set up here supplies the texts of the failure and timeout exceptions that
   * internalSubmit raises in detached mode.
   */
  public SuperUserCmd(boolean useDefaultHelper, boolean serializeFlag)
                throws UtilException
  {
    m_useDefaultHelper = useDefaultHelper;

    // get the instance to MessageBundle from PR_CR
    m_msgBndl       =  MessageBundle.getMessageBundle(PrCrMsgID.facility);
    m_msgBndl.setPackage("oracle.cluster.resources");

    // set the boolean to obtain the semaphore in submit
    m_serialize = serializeFlag;
 }


 /**
  * submits arguments into the AdminHelper on the local node.
  * @param keyword type of the operation
  * @param arguments operands to the key word
  * @exception AdminHelperException if the action fails
  * @exception SoftwareModuleException
  * @exception NotExistsException
  */ 
  public Map<String, AdminResult> submit(String keyword, String[] arguments)
  throws AdminHelperException, SoftwareModuleException, 
                                        NotExistsException
  {
    return submit( keyword,arguments, (ProgressListener) null);
  }
  
  public Map<String, AdminResult> submit(String keyword, String[] arguments,
                                            ProgressListener plsnr)
  throws AdminHelperException, SoftwareModuleException, 
                                        NotExistsException
  {
    Trace.out("Using PipeCMD");
    List<String> nodeList = new ArrayList<String>();
    nodeList.add(m_localhostname);
    // Targets only the local host, with a null user name; warningIsExit2 and isDetach both end up
    // false.
    return submit( null, nodeList, keyword, arguments, plsnr);

  }

  public Map<String, AdminResult> submit(String keyword, String username, String[] arguments)
  throws AdminHelperException, SoftwareModuleException, NotExistsException
  {
    return submit(keyword, username, arguments, (ProgressListener) null);
  }
  
  public Map<String, AdminResult> submit(String keyword, String username, String[] arguments,
                                            ProgressListener plsnr)
  throws AdminHelperException, SoftwareModuleException, NotExistsException
  {
    Trace.out("Using PipeCMD");
    // Keeps warningIsExit2 false; callers that need the exit-2 distinction use the five-argument
    // form below.
    return submit (keyword, username, arguments,  plsnr,false);
   }

 public Map<String, AdminResult> submit(String keyword, String username, String[] arguments,
                                            ProgressListener plsnr, boolean warningIsExit2)
  throws AdminHelperException, SoftwareModuleException, NotExistsException
  {
    Trace.out("Using PipeCMD");
    List<String> nodeList = new ArrayList<String>();
    nodeList.add(m_localhostname);
    // The local host is the single node, the user name is passed through and detached mode stays
    // off.
    return submit( username, nodeList, keyword, arguments,
                   plsnr,warningIsExit2 , false); 

  } 
 
  public Map<String, AdminResult> submit(Node node, String keyword, String[] arguments)
  throws AdminHelperException, SoftwareModuleException, NotExistsException,NodeException
  {
    return submit( node, keyword, arguments, (ProgressListener) null);
  }
  
  public Map<String, AdminResult> submit(Node node, String keyword, String[] arguments,
                                            ProgressListener plsnr)
  throws AdminHelperException, SoftwareModuleException, 
                                        NotExistsException, NodeException
  {
    Trace.out("Using PipeCMD");
    List<String> nodeList = new ArrayList<String>();
    // The node's name becomes the single entry of the node list, and the user name is null.
    nodeList.add(node.getName());
    return submit( null, nodeList, keyword, arguments, plsnr);
  }

  /**
   * Method to propagate the version when the callers don't pass the plsnr object.
   */
  public Map<String, AdminResult> submit(List<String> nodeList, 
                                         String keyword, String[] arguments)
  throws AdminHelperException, SoftwareModuleException, 
                                        NotExistsException
  {
    return submit(nodeList, keyword, arguments,(ProgressListener) null);
  }

  /**
   * Runs the keywords in the detach mode; the isDetach value itself is not consulted.
   */
  public Map<String, AdminResult> submit(List<String> nodeList,
                                         String keyword, String[] arguments,
                                         boolean isDetach)
  throws AdminHelperException, SoftwareModuleException, 
                                        NotExistsException
  {
    Trace.out("Entering detached process submit");
    // A null listener makes internalSubmit start its own progress listener and poll it for EXITED
    // messages from every node before returning.
    return submit( null, nodeList, keyword, arguments, (ProgressListener) null,
                   false,true);


  }


  /**
   * Runs the keywords in the detach mode; the isDetach value itself is not consulted.
   * The **interim progress listener** is passed on as the progress listener to which
   * the async actions will send their output.
   */
  public Map<String, AdminResult> submit(List<String> nodeList,
                                         String keyword, String[] arguments,
                                         boolean isDetach, ProgressListener iplsnr)
  throws AdminHelperException, SoftwareModuleException,
                                        NotExistsException
  {
    Trace.out("Entering detached process submit with iplsnr arg");
    // A non-null iplsnr has its host and port appended as an argument in place of an internal
    // listener, and it is also passed to executeAction.
    return submit( null, nodeList, keyword, arguments, iplsnr,
                   false,true);


  }

  public Map<String, AdminResult> submit(List<String> nodeList, 
                                         String keyword, String[] arguments,
                                         ProgressListener plsnr)
  throws AdminHelperException, SoftwareModuleException, 
                                        NotExistsException
  {
    Trace.out("Using PipeCMD");
    return submit( null, nodeList, keyword, arguments, plsnr);

  }

  
  public Map<String, AdminResult> submit(String username, List<String> nodeList, 
                                         String keyword, String[] arguments)
  throws AdminHelperException, SoftwareModuleException, 
                                        NotExistsException
  {
    return submit(username, nodeList, keyword, arguments, null);
  }
 
  public Map<String, AdminResult> submit(String username, List<String> nodeList, 
                                         String keyword, String[] arguments,
                                         ProgressListener plsnr)
  throws AdminHelperException, SoftwareModuleException, 
                                        NotExistsException
  {
    // Both flags false: no exit-2 handling and no detached wait.
    return submit(username, nodeList, keyword, arguments, plsnr,false, false);
  }
  
  /**
   * Method to distinguish between exit(2) case and normal execution.
   */
  public Map<String, AdminResult> submit(String username, List<String> nodeList, 
                                         String keyword, String[] arguments,
                                         ProgressListener plsnr, boolean warningIsExit2,
                                         boolean isDetach)
  throws AdminHelperException, SoftwareModuleException, 
                                        NotExistsException
  {

     Trace.out("Keyword :" + keyword);

     Map<String, AdminResult> adminResult=null;

    // Guarantee that only one instance of the class is using the
    // resources at a time. Implemented only when flag set.
    if(m_serialize)
    { 
      Trace.out("Synchronizing");
      // The lock is the class object, not this instance, so it also serializes calls made through
      // different SuperUserCmd objects that set the flag; objects without the flag take no lock
      // and can overlap them.
      synchronized(SuperUserCmd.class)
      {
        Trace.out("Calling submit() now");
        adminResult = internalSubmit(username,nodeList,keyword,arguments,plsnr,warningIsExit2,isDetach);
      }
    }
    else
    {
       adminResult = internalSubmit(username,nodeList,keyword,arguments,plsnr,warningIsExit2,isDetach);
    }
 
    return adminResult; 
  }
  
  /**
   * Public, so a direct call bypasses the m_serialize lock that submit applies.
   */
  public Map<String, AdminResult> internalSubmit(String username, List<String> nodeList,String keyword,
                                               String[] arguments, ProgressListener plsnr,
                                               boolean warningIsExit2, boolean isDetach)
          throws AdminHelperException, SoftwareModuleException,NotExistsException
  {
    Trace.out("Using PipeCMD plsnr :" + plsnr);
    Trace.out("Using PipeCMD keyword :" + keyword);
    Trace.out("Using PipeCMD nodeList :" + Arrays.toString(nodeList.toArray()));
    Trace.out("Using PipeCMD arguments :" + Arrays.toString(arguments));

    AdminHelper adminHelper = null;
    Map<String, AdminResult> adminResult = null;
    HelperMap helperMap = null;
    String resName = "";
    ProgressListener internalPlsnr=null;
    String exitVal=null;
    String intPlsnrArg=null;
    boolean isDone=false;
    boolean isOutputOff = false;
    // Matched exactly and case-sensitively; any other keyword, GH_SRVMHELPER included, runs with
    // output on.
    if(keyword.equals(GH_EXECROOTSCRIPT) || keyword.equals(GH_EXECPATCHROOTSCRIPT) || keyword.equals(GH_RHPMOVE)) {
      isOutputOff = true;
    }
    // Bounds the detached-process wait loops below; with 500 ms per
    // iteration this is 25 minutes.
    int loopcount=3000;

    try
    {
        
     // get the instance to the AdminHelperMap. This will be null if the user
      // opts to use the default AdminHelper resource.
      if (!m_useDefaultHelper)
      {
        try
        {
          // A HelperMapException from getInstance or getFreeResource is turned into an
          // AdminHelperException below, which the outer catch then handles like any other
          // execution failure before rethrowing it.
          helperMap = HelperMap.getInstance();

          // reserve a free helper resource for these nodes
          if (helperMap != null)  
            adminHelper = helperMap.getFreeResource(nodeList);
        
        } catch ( HelperMapException hme)
        {
          Trace.out("HelperMapException while reserving the helper resource: " + hme.getMessage());
          throw new AdminHelperException(hme);
        }
      }

      // Also reached when HelperMap.getInstance returns null; m_useDefaultHelper then stays false,
      // but the release and update steps still skip because helperMap is null.
      if (m_useDefaultHelper || helperMap == null )
      {
        AdminHelperFactory admhf = AdminHelperFactory.getInstance();
        adminHelper =  admhf.getAdminHelper();
      }

      // The resource name is used only for tracing.
      resName = adminHelper.getAdminHelperResourceName();
      Trace.out("Using PipeCMD AdminHelper : " + resName);

      // execute the action
      if(isDetach)
      { 
        // The listener argument has the form host:port, so host h1 listening on port 6100 gives
        // h1:6100.
        if(plsnr!=null)
          intPlsnrArg=plsnr.getListenerHost()+":"+Integer.toString(plsnr.getListenerPort());
        else
        { try 
          {
            CommonFactory commonFactory = CommonFactory.getInstance();
            internalPlsnr=commonFactory.getProgressListener(true);
            // Started before its host and port are read and passed to the helper, so the detached
            // action can report to it; the finally block stops it.
            internalPlsnr.start();
          }catch (ProgressListenerException pe)
          { Trace.out("ProgressListener Exception"+pe.getMessage());
            throw new AdminHelperException(pe);
          }catch (ManageableEntityException me)
          { Trace.out("ManageableEntity Exception"+me.getMessage());
            throw new AdminHelperException(me);
          }
          intPlsnrArg=internalPlsnr.getListenerHost()+":"+Integer.toString(internalPlsnr.getListenerPort());
        }

        Trace.out("Internal Plsnr details are "+intPlsnrArg); 
        // Pass the language environment on to the helper action
        String strLang = MessageBundle.getStrLang();
        String strNlsLang = MessageBundle.getStrNlsLang();
 
        // Carries this process's trace UID to the helper; only GH_SRVMHELPER receives it.
        String srvmUID = "SRVM_TRACING_ID="+Integer.toString(Trace.getUID());
 
        // Put the plsnr host and port information into the argument list
        List<String> argList = new ArrayList<String>(Arrays.asList(arguments));
        // Appended in a fixed order after the caller's arguments: listener address, then the
        // tracing ID for GH_SRVMHELPER, then LANG and NLS_LANG when set; form10args may fold the
        // trailing ones into the tenth slot.
        argList.add(intPlsnrArg);
        if (keyword.equals("GH_SRVMHELPER"))
        { 
          argList.add(srvmUID);    
          Trace.out(srvmUID);
        }
        if (strLang != null && !strLang.isEmpty()) 
        {
          argList.add("LANG="+strLang);
          Trace.out("LANG="+strLang);
        }
        if (strNlsLang!= null && !strNlsLang.isEmpty()) 
        {
          argList.add("NLS_LANG="+strNlsLang);
          Trace.out("NLS_LANG="+strNlsLang);
        }
        String[] newargs = form10args(argList);
        Trace.out("Invoking adminHelper execute actions");
        // The count passed is that of the folded array, so it never exceeds ten.
        adminResult =
                adminHelper.executeAction(username, nodeList,
                                        12345, keyword,newargs.length,
                                        newargs,plsnr, warningIsExit2, isOutputOff);
        Trace.out("Action executed");
  
        // Get the output only from iplsnr
        if(plsnr==null)
        {
           // finNodes collects the nodes that reported EXITED; it and the lowercased copy of
           // nodeList both use Locale.ENGLISH, so the case mapping does not change with the
           // default locale.
           List<String> finNodes = new ArrayList<String>();
           List<String> lcNodeList = new ArrayList<String>();
           for (String n : nodeList)
             lcNodeList.add(n.toLowerCase(Locale.ENGLISH));
           // Each pass reads at most one message and sleeps 500 ms, so at most 3000 messages are
           // consumed before the timeout; a pass with a null or non-EXITED message still uses up
           // one count.
           while(!isDone && loopcount > 0)
           { 
             Trace.out("Inside iplsnr loop");
             Trace.out("loop count is " +loopcount);

             String msgstr=internalPlsnr.getMsgString();
             Trace.out("Message string recvd is "+msgstr);
             // A null string is skipped. An EXITED message is split on colons, field 0 being the
             // node and field 2 the exit value, so n1:EXITED:3 yields node n1 and value 3.
             if(msgstr!=null)
             { if(msgstr.contains("EXITED"))
               { String[] msgArr=(msgstr.split(String.valueOf(':')));
                 // Node names from messages and from nodeList are compared lowercased, so isDone
                 // becomes true once every entry of nodeList has reported EXITED.
                 String node=msgArr[0].toLowerCase(Locale.ENGLISH);
                 // exitVal keeps the first non-zero value received, so a failure on any node is
                 // compared with "0" after the loop.
                 if (exitVal == null || exitVal.equals("0"))
                   exitVal=msgArr[2];
                 Trace.out("exitVal of post-patch on node %s is %s", new Object[] {node, msgArr[2]});
                 finNodes.add(node);
                 // A repeated report only adds a duplicate entry; containsAll turns true once
                 // every nodeList entry, for example both n1 and N2, has appeared at least once.
                 isDone=finNodes.containsAll(lcNodeList);
               }
             }
            Trace.out("decrementing wait loop for detached process");
            loopcount--;
            try
            {
              // An interrupt is only traced; the loop continues and the pass still counts.
              Thread.sleep(500);
            }
            catch(InterruptedException ie)
            { Trace.out("Got interrupted exception "+ie.getMessage());
            }
           }
           // Checked before the timeout, so a non-zero exit from any node that did report wins
           // even if other nodes never reported; this exception and the timeout below are caught
           // by the AdminHelperException handler further down and rethrown from there.
           if (exitVal != null && !exitVal.equals("0"))
                throw new AdminHelperException(m_msgBndl.getMessage(PrCrMsgID.EXECUTION_FAILED_EXCEPTION
                                                                                                    ,true));
           if(!isDone)
           {
                throw new AdminHelperException(m_msgBndl.getMessage(PrCrMsgID.EXECUTION_TIMEDOUT_EXCEPTION,true));
            }
        }
        else
        { // The caller's listener receives the output; wait until the loop runs out
          while(!isDone && loopcount > 0)
          {
            Trace.out("Inside loop till container stop");
            Trace.out("loop count is " +loopcount);
            Trace.out("decrementing wait loop for detached process");
            loopcount--;
            try
            {
               Thread.sleep(1000);
            }
            catch(InterruptedException ie)
            {
              Trace.out("Got interrupted exception "+ie.getMessage());
            }
          }
         Trace.out("Timed out waiting for container to stop");
         if(!isDone)
         {
            throw new AdminHelperException(m_msgBndl.getMessage(PrCrMsgID.EXECUTION_TIMEDOUT_EXCEPTION,true));
         }
      }
    }
     else
     {
        // Not detached: no listener address is appended, the caller's listener, if any, goes
        // straight to executeAction, and its result is returned as soon as it comes back.
        String strLang = MessageBundle.getStrLang();
        String strNlsLang = MessageBundle.getStrNlsLang();
 
        String srvmUID = "SRVM_TRACING_ID="+Integer.toString(Trace.getUID());
 
        List<String> argList = new ArrayList<String>(Arrays.asList(arguments));
        if (keyword.equals("GH_SRVMHELPER"))
        { 
          argList.add(srvmUID);    
          Trace.out(srvmUID);
        }
        if (strLang != null && !strLang.isEmpty()) 
        {
          argList.add("LANG="+strLang);
          Trace.out("LANG="+strLang);
        }
        if (strNlsLang!= null && !strNlsLang.isEmpty()) 
        {
          argList.add("NLS_LANG="+strNlsLang);
          Trace.out("NLS_LANG="+strNlsLang);
        }
        // With copyDir's eight arguments for GH_SRVMHELPER, adding the tracing ID, LANG and
        // NLS_LANG makes eleven, so slot nine becomes LANG=x NLS_LANG=y joined by a space.
        String[] newargs = form10args(argList);
        Trace.out("Invoking adminHelper execute actions");
        adminResult =
                adminHelper.executeAction(username, nodeList,
                                        12345, keyword,newargs.length,
                                        newargs,plsnr, warningIsExit2, isOutputOff);
        Trace.out("Action executed");
     }
      // cleanup the resources, if it uses AdminHelperMap
      if (!m_useDefaultHelper && helperMap != null)
      {
        Trace.out("Will release the following resource now: " + resName);
        helperMap.releaseResource(adminHelper, nodeList);
      }

    }
    catch (AdminHelperWarningException e)
    {
      Trace.out("AdminHelperWarningException..." + e.getMessage());
      // A warning is not treated as an error: the exception's error map becomes the returned
      // result, and the helper is released as on success.
      adminResult = e.getErrorMap(); 

      // cleanup the resources
      if (!m_useDefaultHelper && helperMap != null)
      {
        Trace.out("Will release the following resource now: " + resName);
        helperMap.releaseResource(adminHelper, nodeList);
      }

     }
       catch (AdminHelperException e)
       {
           Trace.out("AdminHelperException..." + e.getMessage());
           Trace.out("Update map for this helper only: " + resName);

        try
        {
           if (!m_useDefaultHelper && helperMap != null)
           {
                // Instead of being released, the helper goes to updateHelper; a HelperMapException
                // there is only traced, so the original exception is the one rethrown.
                helperMap.updateHelper(adminHelper);
           }
        } catch ( HelperMapException hme)
        {
                Trace.out("HelperMapException while updating the helper map: " + hme.getMessage());
           }
       throw e;
       }
    finally
    {
      // Runs on every outcome, so a listener started for a detached call without a caller listener
      // is stopped; a failure to stop it is traced, not thrown.
      if (internalPlsnr != null)
      {
        try
        {
          internalPlsnr.stopListener();
        }
        catch (Exception se)
        {
          Trace.out("Exception while stopping the progress listener: " + se.getMessage());
        }
      }
    }
    return adminResult;
  }


  /**
   * Returns the same HelperMap.getInstance result that internalSubmit reserves from, regardless of
   * m_useDefaultHelper.
   */
  public HelperMap getHelperMap()
  throws HelperMapException
  {
    return HelperMap.getInstance();
  }

  /**
   * Folds the list into at most ten entries: the first nine stay as they are, and entries from the
   * tenth onward are joined into slot nine with single spaces, so twelve entries a through l give
   * ten entries ending in j k l; ten or fewer are copied unchanged, and an empty list gives an
   * empty array.
   */
  private String[] form10args( List<String> argList)
  {
     String[] newargs;
     if(argList.size() > 10)
     {  
        newargs = new String[10];
    
        // keep the first 10 args and append the rest to the last one
        for (int i=0 ; i < argList.size(); i++)
        {                    
           if ( i < 10)
           {                           
              newargs[i] = argList.get(i);
              Trace.out("Arg: " + newargs[i]);
           }
           else
           {
              // Relies on newargs[9] having been filled on the pass where i was 9.
              newargs[9] = newargs[9].concat(" ").concat(argList.get(i));
              Trace.out("Arg: " + newargs[9]);
           }
        }             
      }
      else
      {
        newargs = new String[argList.size()];
        for (int i=0 ; i < argList.size(); i++)
        {                    
           newargs[i] = argList.get(i);
           Trace.out("Arg: " + newargs[i]);
        }             
      }

    return newargs;

  }

}
