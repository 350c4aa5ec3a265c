/*
 * The constructor reads the shared handles from GHOperationCommonImpl and parses the call's
 * parameter and option strings into maps. Every later step reads and edits those maps, and they
 * are serialised again from their current state whenever a call goes to the server or to a client.
 * Where the repository is present (a server that reached it), checkpoints, audit records and
 * privilege checks run locally; elsewhere the same methods forward the operation to the server.
 * preOp must run before an operation's work and postOp after it. The remaining methods are helpers
 * for validation, storage, exports, mounts, mail and remote commands.
 */
package oracle.gridhome.impl.operation;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.cluster.asm.ASMFactory;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.asm.DiskGroup;
import oracle.cluster.common.ClusterClassification;
import oracle.cluster.common.ClusterMode;
import oracle.cluster.common.ClusterType;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.gridhome.GridHomeFactory;
import oracle.cluster.hanfs.ExportFS;
import oracle.cluster.hanfs.HANFSFactory;
import oracle.cluster.hanfs.HAVIP;
import oracle.cluster.nfs.NFS;
import oracle.cluster.nfs.NFSException;
import oracle.cluster.nfs.NFSFactory;
import oracle.cluster.remote.ExecCommandNoUserEq;
import oracle.cluster.remote.ExecException;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.remote.IDInfo;
import oracle.cluster.remote.RemoteArgs;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.adminhelper.AdminResult;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.CryptoUtil;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.BuiltInRoles;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageTypeFactory;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.gridhome.storage.ACFSSnapShot;
import oracle.gridhome.storage.GHStorageException;
import oracle.gridhome.storage.GHStorageFactory;
import oracle.gridhome.storage.MaxSnapReachedException;
import oracle.gridhome.storage.MountType;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.cluster.gridhome.GridHomeClient;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.GridHomeServer;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.common.ProgressListenerImpl;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.common.ProgressListenerException;
import oracle.gridhome.common.GHCheckPointState;
import oracle.gridhome.common.GHCheckPoints;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.common.GHConstants;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.container.GHMBeanCommon;
import oracle.gridhome.impl.common.GHCheckPointsImpl;
import oracle.gridhome.repository.Audit;
import oracle.gridhome.repository.AuditFactory;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.StorageType;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * Base of every operation. An operation is built from the two strings of the call: the internal
 * parameters and the options, each in the form a java.util.Map's toString gives
 * ({name=value, other=value}); it reads and changes them through getParamValue/setParameter and
 * getArgValue/setArgument and hands them on, in the same form, to the other side
 * (parametersToString/argumentsToString, invokeRHPS, invokeRHPC). The base also holds what every
 * operation of this container shares: the repository (on a server), the message bundle, the
 * container type, the server or client handle, the progress listener of the caller, and the
 * start and end of an operation (preOp/postOp: the active operation table and the audit record).
 */
public class BaseOperationImpl
{
  /**
   * Joins srvctl output lines into a single exception message in runSrvctl.
   */
  protected static final String LSEP = System.getProperty("line.separator");
  protected static final String COLON = GHConstants.COLON;
  protected static final String SEMICOLON = ";";

  /**
   * Every handle below is read from this object once, in the constructor, so they stay fixed for
   * the life of the operation.
   */
  protected GHOperationCommonImpl m_ghOpCommonImpl;
  protected MessageBundle m_msgBndl;
  /**
   * Null on a client, and on a server whose ServerCommon is null. isRepositoryAvailable tests this
   * before any local repository work.
   */
  protected Repository m_repository;
  protected GHOperationCommonImpl.ContainerType m_containerType;
  protected ServerCommon m_serverCommon;
  protected BaseCommonOperation m_BcOp;
  protected CancelOperation m_cancelOp;
  protected GHMBeanCommon m_GHMBeanCommon;
  /**
   * m_ghs serves on a server and m_ghc on a client. The methods below choose between them with
   * isGHS/isGHC or with a null test.
   */
  protected GridHomeServer m_ghs;
  protected GridHomeClient m_ghc;
  /**
   * The progress listener of the caller (PLSNRHOST and PLSNRPORT of the parameters); null when
   * the caller gave none.
   */
  protected ProgressListener m_plsnr;
  /**
   * True when the caller asked for the "-S" (script-friendly) output.
   */
  protected boolean m_isCapSOutput;

  /**
   * Both maps are changed in place by the setters, and parametersToString/argumentsToString
   * serialise their current contents. A change made before invokeRHPS or invokeRHPC is therefore
   * what the other side receives.
   */
  private Map<String, String> m_params;
  private Map<String, String> m_args;

  /**
   * Records whether preOp entered this operation in the active operation table, on a server or on
   * a client. A set flag stops a second insert, and postOp removes the entry only when one of the
   * two flags is set.
   */
  private boolean m_isInRHPSActiveOT = false;
  private boolean m_isInRHPCActiveOT = false;
  /**
   * True by default; preOp(false) clears it so that postOp skips the audit record.
   */
  private boolean m_isAudited = true;
  /**
   * postOp overwrites this with the result's status before writeAuditRecord stores it as the exit
   * value.
   */
  private String m_exitStatus = "SUCCESS";

  BaseOperationImpl(GHOperationCommonImpl ghOpCommImpl, MessageBundle msgBndl, String params,
                    String args) throws OperationException
  {
    // Checked first because every field below is read from this object. The message names this
    // constructor as the failing location.
    if (ghOpCommImpl == null)
    {
      throw new OperationException(msgBndl.getMessage("1069", true,
                                   new Object[]{"BaseOperation-constr-ghOpCommImpl"}));
    }
    m_ghOpCommonImpl = ghOpCommImpl;
    m_msgBndl = msgBndl;
    m_containerType = ghOpCommImpl.getContainerType();
    m_serverCommon = ghOpCommImpl.getServerCommon();
    m_BcOp = ghOpCommImpl.getBaseCommonOperation();
    m_cancelOp = ghOpCommImpl.getCancelOperation();
    m_GHMBeanCommon = ghOpCommImpl.getGHMBeanCommon();
    m_ghs = ghOpCommImpl.getGridHomeServer();
    m_ghc = ghOpCommImpl.getGridHomeClient();
    // The repository is fetched only where a ServerCommon exists, so m_repository stays null on a
    // client.
    m_repository = (m_serverCommon == null) ? null : m_serverCommon.getRepository();

    // Both strings are parsed into maps that the setters below change in place.
    m_params = ServerCommon.processParameters(params);
    m_args = ServerCommon.processParameters(args);
    // -S is detected by the presence of its key alone, whatever value it carries.
    m_isCapSOutput = m_args.containsKey(GridHomeOption.S.toString());

    String plsnrHost = m_params.get(InternalParameter.PLSNRHOST.toString());
    String plsnrPort = m_params.get(InternalParameter.PLSNRPORT.toString());
    // A listener is built only when both parameters are present; for example, PLSNRHOST node1 and
    // PLSNRPORT 5000 give the address "node1:5000".
    if (plsnrHost != null && plsnrPort != null)
    {
      try
      {
        m_plsnr = new ProgressListenerImpl(plsnrHost + ":" + plsnrPort);
      }
      catch (ProgressListenerException e)
      {
        // progress then only goes to the trace
        Trace.out("ProgressListenerException: " + e.getMessage());
      }
    }
  }

  // ---------------------------------------------------------------------------------------------
  // The options and internal parameters of the call
  // ---------------------------------------------------------------------------------------------

  /** The value of the option, or null when it was not given. */
  protected String getArgValue(String name)
  {
    return m_args.get(name);
  }

  /** The value of the internal parameter, or null when it is not set. */
  protected String getParamValue(String name)
  {
    return m_params.get(name);
  }

  protected void setArgument(String name, String value)
  {
    // Replaces any earlier value. The change reaches the other side on the next invokeRHPS or
    // invokeRHPC, because those calls serialise m_args anew.
    m_args.put(name, value);
  }

  protected void setParameter(String name, String value)
  {
    m_params.put(name, value);
  }

  protected void removeArgument(String name)
  {
    m_args.remove(name);
  }

  protected void removeParameter(String name)
  {
    m_params.remove(name);
  }

  /** The options map itself; changes to it change the options of this operation. */
  protected Map<String, String> getArgumentsMap()
  {
    return m_args;
  }

  /** The parameters map itself; changes to it change the parameters of this operation. */
  protected Map<String, String> getParametersMap()
  {
    return m_params;
  }

  /** The internal parameters in the form ServerCommon.processParameters reads back. */
  protected String parametersToString()
  {
    // The text is Map.toString's, for example {CLUSTERNAME=cl1, GHOP_UID=7}, in the map's own
    // iteration order.
    return m_params.toString();
  }

  /** The options in the form ServerCommon.processArgs reads back. */
  protected String argumentsToString()
  {
    return m_args.toString();
  }

  /**
   * The options for a trace line: the value of every password option is replaced by "*****".
   */
  protected String pwdFilterForArgs(String args)
  {
    // The string is parsed into a separate map, so only the returned text is masked and the
    // operation's own maps are not touched.
    Map<String, String> map = ServerCommon.processParameters(args);
    for (Map.Entry<String, String> e : map.entrySet())
    {
      // The key test ignores case, so SUPERUSER_PASSWORD matches. A null value is left null rather
      // than masked.
      if (e.getKey().toLowerCase().contains("password") && e.getValue() != null)
      {
        e.setValue("*****");
      }
    }
    return map.toString();
  }

  // ---------------------------------------------------------------------------------------------
  // Container
  // ---------------------------------------------------------------------------------------------

  protected boolean isGHS()
  {
    return m_containerType == GHOperationCommonImpl.ContainerType.GHS;
  }

  protected boolean isGHC()
  {
    return m_containerType == GHOperationCommonImpl.ContainerType.GHC;
  }

  /** True where this container holds the repository: on a server that reached it. */
  protected boolean isRepositoryAvailable()
  {
    return isGHS() && m_repository != null;
  }

  /**
   * Refuses to run a step meant for the other kind of container: a server step on a client with
   * message 1006, a client step on a server with the internal error 1069 naming the step.
   */
  protected void validateContainer(GHOperationCommonImpl.ContainerType type, String location)
    throws OperationException
  {
    // Nothing is thrown when the container matches. A mismatch is traced with both container types
    // before the throw.
    if (m_containerType != type)
    {
      Trace.out("Operation step %s needs container %s, this is %s",
                new Object[]{location, type, m_containerType});
      // Only a server step run on a client gets its own message; every other mismatch falls
      // through to 1069 with the location.
      if (type == GHOperationCommonImpl.ContainerType.GHS
          && m_containerType == GHOperationCommonImpl.ContainerType.GHC)
      {
        throw new OperationException(m_msgBndl.getMessage("1006", true));
      }
      throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[]{location}));
    }
  }

  protected String getRHPBootArea() throws OperationException
  {
    return m_ghOpCommonImpl.getRHPBootArea();
  }

  protected String getRHPTempDir() throws OperationException
  {
    return m_ghOpCommonImpl.getRHPTempDir();
  }

  // ---------------------------------------------------------------------------------------------
  // Start and end of an operation
  // ---------------------------------------------------------------------------------------------

  protected void preOp() throws OperationException
  {
    // A top-level operation calls this form, so its postOp writes the audit record.
    preOp(true);
  }

  /**
   * Marks the start of the operation: enters it in the active operation table of this container
   * under its GHOP_UID, and notes whether postOp writes its audit record (an operation run as a
   * step of another one passes false and leaves the record to the outer one).
   */
  protected void preOp(boolean audit) throws OperationException
  {
    // Set even when there is no UID, so auditing does not depend on being in the active operation
    // table.
    m_isAudited = audit;
    String uid = getParamValue(InternalParameter.GHOP_UID.toString());
    // Without a GHOP_UID nothing is entered. Either flag being set, for example through
    // setInRHPSActiveOT, also stops a second insert for this object.
    if (uid != null && !m_isInRHPSActiveOT && !m_isInRHPCActiveOT)
    {
      ActiveOperationTable aot = ActiveOperationTable.getInstance(m_ghOpCommonImpl, m_msgBndl);
      // The entry is keyed by the CLUSTERNAME parameter, which the table upper-cases, and its
      // value is the command name that getOperationName builds.
      aot.insert(getParamValue(InternalParameter.CLUSTERNAME.toString()), uid,
                 getOperationName());
      // The flag that is set records which kind of container made the entry; postOp accepts either
      // one.
      if (isGHS())
      {
        m_isInRHPSActiveOT = true;
      }
      else
      {
        m_isInRHPCActiveOT = true;
      }
    }
    Trace.out("Operation %s started", getOperationName());
  }

  /**
   * Marks the end of the operation: writes the audit record with the result's status (unless
   * preOp was told not to), takes the operation out of the active operation table and returns the
   * result unchanged. A failure here is traced and never replaces the result.
   */
  protected String postOp(String retval)
  {
    // With auditing off, the result is not parsed and m_exitStatus keeps its earlier value.
    if (m_isAudited)
    {
      // A null result counts as EXCEPTION. A result that cannot be parsed also stays EXCEPTION,
      // because the assignment in the try never runs.
      String status = "EXCEPTION";
      if (retval != null)
      {
        try
        {
          status = new GridHomeActionResult(retval).getStatus().toString();
        }
        catch (GridHomeActionException e)
        {
          Trace.out("GridHomeActionException: " + e.getMessage());
        }
      }
      m_exitStatus = status;
      // Audit failures are caught here, so the caller always gets back the operation's own result.
      try
      {
        writeAuditRecord();
      }
      catch (OperationException e)
      {
        Trace.out("Audit record not written: " + e.getMessage());
      }
    }
    String uid = getParamValue(InternalParameter.GHOP_UID.toString());
    // The entry is looked up by the current CLUSTERNAME and GHOP_UID parameters, so both must
    // still hold the values that preOp used.
    if (uid != null && (m_isInRHPSActiveOT || m_isInRHPCActiveOT))
    {
      ActiveOperationTable.getInstance(m_ghOpCommonImpl, m_msgBndl).remove(
        getParamValue(InternalParameter.CLUSTERNAME.toString()), uid);
    }
    Trace.out("Operation %s ended", getOperationName());
    return retval;
  }

  boolean isInRHPSActiveOT()
  {
    return m_isInRHPSActiveOT;
  }

  boolean isInRHPCActiveOT()
  {
    return m_isInRHPCActiveOT;
  }

  /**
   * Setting a flag to true makes preOp skip the insert but still lets postOp remove the entry
   * under this UID. Setting both flags to false makes postOp leave the table alone.
   */
  void setInRHPSActiveOT(boolean isIn)
  {
    m_isInRHPSActiveOT = isIn;
  }

  void setInRHPCActiveOT(boolean isIn)
  {
    m_isInRHPCActiveOT = isIn;
  }

  /**
   * The name of the command: verb and noun of the command line when the caller gave them,
   * otherwise the class of the operation.
   */
  private String getOperationName()
  {
    // For the verb "add" and the noun "workingcopy" the name is "add workingcopy". With only the
    // verb set, the class name is used instead.
    String verb = getParamValue(InternalParameter.RHPCTL_CMDLINE_VERB.toString());
    String noun = getParamValue(InternalParameter.RHPCTL_CMDLINE_NOUN.toString());
    if (verb != null && noun != null)
    {
      return verb + " " + noun;
    }
    return getClass().getSimpleName();
  }

  /**
   * Writes the audit record of this operation to the repository: the command line, the user and
   * cluster, the node, the times and the exit status. Without a repository here the record goes
   * to the server.
   */
  void writeAuditRecord() throws OperationException
  {
    // On a client, or on a server without its repository, the server writes the record from this
    // operation's serialised parameters and options. A result that is not a success becomes an
    // OperationException carrying all of its outputs.
    if (!isRepositoryAvailable())
    {
      String retVal = invokeRHPS(ServerProxy.ServerMethod.WRITE_AUDIT);
      try
      {
        GridHomeActionResult result = new GridHomeActionResult(retVal);
        if (!result.isSuccess())
        {
          throw new OperationException(result.getAllOutputs());
        }
      }
      catch (GridHomeActionException e)
      {
        throw new OperationException(e);
      }
      return;
    }
    try
    {
      AuditFactory afact = AuditFactory.getInstance(m_repository);
      String uid = getParamValue(InternalParameter.GHOP_UID.toString());
      // The record ID is the UID, or a nanoTime value when there is none, joined to the current
      // milliseconds; for example, UID 42 at 1234 ms gives "42_1234". The time suffix keeps two
      // records of the same UID apart.
      String internalID = ((uid != null) ? uid : Long.toString(System.nanoTime())) + "_"
                          + System.currentTimeMillis();
      Audit audit = afact.buildAudit(internalID);
      String verb = getParamValue(InternalParameter.RHPCTL_CMDLINE_VERB.toString());
      String noun = getParamValue(InternalParameter.RHPCTL_CMDLINE_NOUN.toString());
      // Without a verb, the class name stands in as the operation. The entity is the noun and may
      // be null.
      audit.setOperation(verb != null ? verb : getClass().getSimpleName());
      audit.setEntity(noun);
      String cli = getParamValue(InternalParameter.AUDIT_CLI.toString());
      audit.setCli(cli != null ? cli : getOperationName());
      // Password values are masked before the options go into the record. The masked map is copied
      // into a HashMap, so the record does not keep the option order.
      audit.setCliArgs(new HashMap<String, String>(pwdFilterMap(m_args)));
      audit.setUser(getParamValue(InternalParameter.USERNAME.toString()));
      audit.setClient(getParamValue(InternalParameter.CLUSTERNAME.toString()));
      String node = getParamValue(InternalParameter.GHC_HOST.toString());
      // The node is the GHC_HOST parameter when given, otherwise this machine's host name.
      audit.setNodeName(node != null ? node : InetAddress.getLocalHost().getHostName());
      audit.setExitValue(m_exitStatus);
      audit.setDateEnd(new Date());
      afact.store(audit);
      Trace.out("Audit record %s written", internalID);
    }
    catch (Exception e)
    {
      // Any failure, including the host name lookup, is traced and rethrown wrapped; postOp then
      // only traces it.
      Trace.out("%s while writing audit record: %s", e.getClass().getSimpleName(),
                e.getMessage());
      throw new OperationException(e);
    }
  }

  /**
   * Unlike pwdFilterForArgs, this masks a matching key even when its value is null. It builds a
   * new map, so m_args keeps the real values.
   */
  private static Map<String, String> pwdFilterMap(Map<String, String> map)
  {
    Map<String, String> ret = new LinkedHashMap<String, String>();
    for (Map.Entry<String, String> e : map.entrySet())
    {
      ret.put(e.getKey(), e.getKey().toLowerCase().contains("password") ? "*****" : e.getValue());
    }
    return ret;
  }

  /**
   * Writes a progress message to the caller's progress listener and to the trace.
   */
  protected void writeMessage(String msg)
  {
    // The trace always gets the message; the listener gets it only when the constructor managed to
    // build one.
    Trace.out("PLSNR: " + msg);
    if (m_plsnr != null)
    {
      m_plsnr.write(msg);
    }
  }

  /**
   * If the operation with this UID was cancelled (cancelOperation), the exception output that
   * ends it; null otherwise. The cancel mark is taken off once it has been seen.
   */
  protected String checkAndInterrupt(Integer uid) throws OperationException
  {
    // A null UID means the operation cannot be cancelled, so it is never interrupted.
    if (uid == null)
    {
      return null;
    }
    String isSet = m_ghOpCommonImpl.isUIDSet(uid);
    // isUIDSet answers with a string, and only exactly "TRUE" counts as cancelled.
    if ("TRUE".equals(isSet))
    {
      Trace.out("Operation %d was cancelled", uid);
      // The mark is removed before returning, so a second check of the same UID returns null. The
      // caller must stop on the output returned here.
      m_ghOpCommonImpl.removeUID(uid);
      return GridHomeActionResult.genExceptionOutput(new String[]{
        m_msgBndl.getMessage("1069", true, new Object[]{"operation " + uid + " cancelled"})});
    }
    return null;
  }

  // ---------------------------------------------------------------------------------------------
  // The other side
  // ---------------------------------------------------------------------------------------------

  /** Hands this operation (its parameters and options) to the server's method. */
  protected String invokeRHPS(ServerProxy.ServerMethod method) throws OperationException
  {
    // The maps are serialised at the moment of the call, so parameters set just before it, such as
    // the checkpoint ones, travel with it.
    return m_ghOpCommonImpl.invokeRHPS(parametersToString(), argumentsToString(), method);
  }

  /** As invokeRHPS(method), with arg as the method's third argument. */
  protected String invokeRHPS(ServerProxy.ServerMethod method, String arg)
    throws OperationException
  {
    return m_ghOpCommonImpl.invokeRHPS(parametersToString(), argumentsToString(), method, arg);
  }

  /** Hands this operation to the method of the client cluster named client. */
  protected String invokeRHPC(String client, ClientProxy.ClientMethod method)
    throws OperationException
  {
    return m_ghOpCommonImpl.invokeRHPC(parametersToString(), argumentsToString(), client,
                                       method);
  }

  protected void closeClientProxy(ClientProxy proxy, OperationException oe)
    throws OperationException
  {
    m_ghOpCommonImpl.closeClientProxy(proxy, oe);
  }

  protected void closeServerProxy(ServerProxy proxy, OperationException oe)
    throws OperationException
  {
    m_ghOpCommonImpl.closeServerProxy(proxy, oe);
  }

  /** The name of the server cluster, as the client knows it; on a server its own cluster. */
  protected String getRHPSClusterName() throws OperationException
  {
    try
    {
      // On a client the name comes from the client handle; on a server it is the local cluster's
      // name. Any failure is wrapped.
      if (isGHC())
      {
        return m_ghc.getServerClusterName();
      }
      return new oracle.ops.mgmt.has.ClusterUtil().getClusterName();
    }
    catch (Exception e)
    {
      throw new OperationException(e);
    }
  }

  /** The host the server's container runs on. */
  protected String getGHSHostName() throws OperationException
  {
    if (isGHC())
    {
      // On a client, the server's host is the first element of the host and port pair that
      // GHOperationCommonImpl returns for the server cluster.
      String[] hp = m_ghOpCommonImpl.getGHSHostPort(getRHPSClusterName());
      return hp[0];
    }
    return getLocalHostName();
  }

  /** The host this client's container runs on. */
  protected String getGHCHostName() throws OperationException
  {
    return getLocalHostName();
  }

  private String getLocalHostName() throws OperationException
  {
    try
    {
      return new oracle.ops.mgmt.has.Util().getLocalHostName();
    }
    catch (Exception e)
    {
      throw new OperationException(e);
    }
  }

  // ---------------------------------------------------------------------------------------------
  // Names
  // ---------------------------------------------------------------------------------------------

  /** The repository's name of a user of a cluster: "user@cluster". */
  protected static String getClientID(String user, String cluster)
  {
    return ServerCommon.getClientID(user, cluster);
  }

  /** {user, cluster} of "user@cluster"; {user} when it names no cluster. */
  protected static String[] splitClientID(String clientID)
  {
    return ServerCommon.splitClientID(clientID);
  }

  /** The OS user of a client ID ("oracle@cl1" gives "oracle"). */
  protected static String parseUser(String clientID)
  {
    // Takes element 0 of splitClientID, so a bare "oracle" with no cluster also gives "oracle".
    return (clientID == null) ? null : splitClientID(clientID)[0];
  }

  /**
   * The name under which the storage, snapshots and exports of an image (isImage) or a working
   * copy are kept: the image's name in upper case, the working copy's as it is.
   */
  protected static String getInternalName(String name, boolean isImage)
  {
    if (name == null)
    {
      return null;
    }
    // For example, image "dbimg" becomes "DBIMG" while working copy "wc1" stays "wc1". createACFS
    // and deleteRHPBootSnapandExport build mount points and export names from this result.
    return isImage ? name.toUpperCase() : name;
  }

  // ---------------------------------------------------------------------------------------------
  // Lists
  // ---------------------------------------------------------------------------------------------

  /** "a,b,c" of the list; "" for an empty or null list. */
  protected static String list2String(List<String> list)
  {
    if (list == null)
    {
      return "";
    }
    return String.join(",", list);
  }

  /** "a,b,c" of the array; "" for an empty or null array. */
  protected static String arrToStr(String[] arr)
  {
    if (arr == null)
    {
      return "";
    }
    return String.join(",", arr);
  }

  /** The comma-separated items, trimmed, without empty ones. */
  protected static String[] strToArr(String str)
  {
    if (str == null)
    {
      return new String[0];
    }
    // For example, " a, ,b," gives {"a", "b"}.
    List<String> ret = new ArrayList<String>();
    for (String s : str.split(","))
    {
      if (!s.trim().isEmpty())
      {
        ret.add(s.trim());
      }
    }
    return ret.toArray(new String[ret.size()]);
  }

  /**
   * The items of first that second lacks, as "a,b"; "" when there are none.
   */
  protected static String getDelta(List<String> first, List<String> second)
  {
    // Items of second are trimmed before the comparison, so " 12" in one list matches "12" in the
    // other.
    Set<String> other = new HashSet<String>();
    if (second != null)
    {
      for (String s : second)
      {
        other.add(s.trim());
      }
    }
    List<String> delta = new ArrayList<String>();
    if (first != null)
    {
      for (String s : first)
      {
        // Blank items are skipped and each missing item appears once, in first's order; for
        // example, first [1,2,2,3] and second [2] give "1,3".
        if (!s.trim().isEmpty() && !other.contains(s.trim()) && !delta.contains(s.trim()))
        {
          delta.add(s.trim());
        }
      }
    }
    return String.join(",", delta);
  }

  private static Set<String> bugSet(String bugNums)
  {
    // The set drops order and duplicates, so "1,2" and "2,1,1" hold the same bugs.
    return new LinkedHashSet<String>(Arrays.asList(strToArr(bugNums)));
  }

  /** True when both comma-separated bug lists hold the same bugs. */
  protected static boolean areBugNumsSame(String srcBugNums, String dstBugNums)
  {
    return bugSet(srcBugNums).equals(bugSet(dstBugNums));
  }

  /** True when the source home has a bug fix that the destination lacks. */
  protected static boolean hasSrcHomeMoreBugsFixed(String srcBugNums, String dstBugNums)
  {
    // For example, source "1,2,3" and destination "2,3" leave {1}, which gives true. The reverse
    // pair leaves nothing and gives false.
    Set<String> src = bugSet(srcBugNums);
    src.removeAll(bugSet(dstBugNums));
    return !src.isEmpty();
  }

  /** The first node of the list, null for an empty one. */
  protected static String getFirstNodeGI(List<String> nodes)
  {
    return (nodes == null || nodes.isEmpty()) ? null : nodes.get(0);
  }

  /** The nodes of the list after the first. */
  protected static String[] getRemNodesGI(List<String> nodes)
  {
    if (nodes == null || nodes.size() < 2)
    {
      return new String[0];
    }
    // For [n1,n2,n3] this gives {n2,n3}; with fewer than two nodes it gives an empty array.
    return nodes.subList(1, nodes.size()).toArray(new String[nodes.size() - 1]);
  }

  /**
   * The email addresses of the users that registered one.
   */
  protected static String[] getEmailAddresses(List<OSUser> users) throws OperationException
  {
    List<String> ret = new ArrayList<String>();
    if (users != null)
    {
      try
      {
        for (OSUser u : users)
        {
          String addr = u.getEmailAddress();
          // Blank addresses are skipped, and an OSUserException from any user aborts the whole
          // list.
          if (addr != null && !addr.trim().isEmpty())
          {
            ret.add(addr.trim());
          }
        }
      }
      catch (OSUserException e)
      {
        throw new OperationException(e);
      }
    }
    return ret.toArray(new String[ret.size()]);
  }

  /**
   * One record of the -S output: "index:name=value,name=value".
   */
  protected static String format2OEM(Map<String, String> attrs, int index)
  {
    StringBuilder sb = new StringBuilder();
    // The pairs follow the index and COLON and are joined by commas without spaces, in the map's
    // iteration order. A null value is written as empty text.
    sb.append(index).append(COLON);
    boolean first = true;
    for (Map.Entry<String, String> e : attrs.entrySet())
    {
      if (!first)
      {
        sb.append(",");
      }
      sb.append(e.getKey()).append("=").append(e.getValue() == null ? "" : e.getValue());
      first = false;
    }
    return sb.toString();
  }

  /**
   * The text of a helper's output line: the part after the helper's status tag
   * ("SUCCESS:..."/"FAILURE:..."), or the line itself.
   */
  protected static String parseSRVMOutput(String output)
  {
    if (output == null)
    {
      return null;
    }
    String out = output.trim();
    // A tag is stripped only when COLON follows it directly, and the rest is trimmed. A line
    // without such a tag is returned trimmed.
    for (String tag : new String[]{"SUCCESS", "FAILURE", "ERROR"})
    {
      if (out.startsWith(tag + COLON))
      {
        return out.substring(tag.length() + 1).trim();
      }
    }
    return out;
  }

  // ---------------------------------------------------------------------------------------------
  // Paths and nodes
  // ---------------------------------------------------------------------------------------------

  /** True when both name the same directory (after normalization and symbolic links). */
  protected static boolean isSamePath(String path1, String path2) throws OperationException
  {
    if (path1 == null || path2 == null)
    {
      return false;
    }
    // Both paths are made absolute and normalized first, so "/u01/app/../app" and "/u01/app"
    // compare equal even when neither exists.
    Path p1 = Paths.get(path1.trim()).toAbsolutePath().normalize();
    Path p2 = Paths.get(path2.trim()).toAbsolutePath().normalize();
    try
    {
      // The file system comparison, which follows symbolic links, is used only when both paths
      // exist. If either is missing or the check fails, the normalized paths are compared as text.
      if (Files.exists(p1) && Files.exists(p2))
      {
        return Files.isSameFile(p1, p2);
      }
    }
    catch (IOException e)
    {
      Trace.out("IOException: " + e.getMessage());
    }
    return p1.equals(p2);
  }

  /** True when the node is an active node of this cluster. */
  protected boolean isActiveNode(String node) throws OperationException
  {
    if (node == null)
    {
      return false;
    }
    try
    {
      for (String n : new oracle.ops.mgmt.has.ClusterUtil().getActiveNodes())
      {
        // A node matches by its full name or by the part before the first dot, both ignoring case,
        // so "node1" matches "NODE1.dom".
        if (n.equalsIgnoreCase(node.trim())
            || n.split("\\.")[0].equalsIgnoreCase(node.trim().split("\\.")[0]))
        {
          return true;
        }
      }
      return false;
    }
    catch (Exception e)
    {
      throw new OperationException(e);
    }
  }

  /** True when the cluster named clusterName is the target cluster named by target. */
  protected static boolean isTargetCluster(String clusterName, String target)
  {
    return clusterName != null && target != null && clusterName.equalsIgnoreCase(target);
  }

  /**
   * The default home path of a working copy: ORACLE_BASE/product/version/wcName.
   */
  protected static String getDefaultHomePath(String oracleBase, String version, String wcName)
  {
    // For example, base /u01/app/oracle, version ver and name wc1 give
    // /u01/app/oracle/product/ver/wc1 where the separator is /.
    return oracleBase + File.separator + "product" + File.separator + version + File.separator
           + wcName;
  }

  /**
   * The storage type given (by name), or the default: LOCAL when a path is given for a client or
   * the client has no storage of its own, otherwise RHP_MANAGED.
   */
  protected StorageType getStorageType(String stTypeStr, String client, String localPath)
    throws OperationException
  {
    if (stTypeStr != null)
    {
      // The name is matched against each type's toString and its enum name, ignoring case. An
      // unknown name is an internal error naming it; it does not fall back to the default.
      for (StorageType st : StorageType.values())
      {
        if (st.toString().equalsIgnoreCase(stTypeStr) || st.name().equalsIgnoreCase(stTypeStr))
        {
          return st;
        }
      }
      throw new OperationException(m_msgBndl.getMessage("1069", true,
                                   new Object[]{"getStorageType-" + stTypeStr}));
    }
    // Either a local path or a client name gives LOCAL. Only when both are null is the default
    // RHP_MANAGED.
    if (localPath != null || client != null)
    {
      return StorageType.LOCAL;
    }
    return StorageType.RHP_MANAGED;
  }

  /** True when the storage type needs a path (-path): every type but RHP_MANAGED. */
  protected static boolean isPathRequired(boolean isGIProv, String stType)
  {
    // Provisioning a Grid Infrastructure home always needs a path. Otherwise only RHP_MANAGED goes
    // without one, and a null type counts as needing one.
    if (isGIProv)
    {
      return true;
    }
    return stType == null || !stType.equalsIgnoreCase(StorageType.RHP_MANAGED.toString());
  }

  /**
   * The size in GB to give the storage of a copy of a home of homeSizeKB KB: the home's size times
   * the overhead multiplier of its base type, rounded up, at least 1.
   */
  protected static int getImageSizeToBeCreated(int homeSizeKB, BaseImageType baseType)
  {
    int mult = (baseType == BaseImageType.ORACLEDBSOFTWARE)
               ? GHConstants.DBHOME_OVERHEAD_MULTIPLIER
               : GHConstants.HOMESPACE_OVERHEAD_MULTIPLIER;
    // The size in KB is multiplied in double, so a large home cannot overflow int, then divided by
    // 1048576 KB per GB and rounded up. Were the multiplier 2, a 3145728 KB home would give 6 GB,
    // and any small home gives at least 1.
    int size = (int) Math.ceil(homeSizeKB * (double) mult / 1048576.0);
    return (size < 1) ? 1 : size;
  }

  // ---------------------------------------------------------------------------------------------
  // Checkpoints: in the server's checkpoint file named by CHKPT_NAME; a client reaches them
  // through the server.
  // ---------------------------------------------------------------------------------------------

  private GHCheckPoints getCheckPoints() throws OperationException
  {
    // Every local checkpoint call needs CHKPT_NAME to be set; a missing one is an internal error
    // naming checkpoint-name.
    String name = getParamValue(InternalParameter.CHKPT_NAME.toString());
    if (name == null)
    {
      throw new OperationException(m_msgBndl.getMessage("1069", true,
                                   new Object[]{"checkpoint-name"}));
    }
    try
    {
      // A new GHCheckPointsImpl is made on each call, so no checkpoint state is cached between
      // calls.
      return new GHCheckPointsImpl(name);
    }
    catch (GHCommonException e)
    {
      throw new OperationException(e);
    }
  }

  private String ckptResult(String retVal, String key) throws OperationException
  {
    try
    {
      // Used by the remote branches. A result that is not a success becomes an exception with all
      // of its outputs. With key null only success is checked; otherwise the named return value,
      // which may be null, is returned.
      GridHomeActionResult result = new GridHomeActionResult(retVal);
      if (!result.isSuccess())
      {
        throw new OperationException(result.getAllOutputs());
      }
      return (key == null) ? null : result.getReturnValues().get(key);
    }
    catch (GridHomeActionException e)
    {
      throw new OperationException(e);
    }
  }

  protected void writeGHCheckpoint(String ckptName, GHCheckPointState state, boolean createOnly)
    throws OperationException
  {
    if (!isRepositoryAvailable())
    {
      // CHKPT_PROPS carries createOnly here as "true" or "false", unlike the property calls, where
      // it carries a property name. Both parameters are removed after the call so that later calls
      // do not send them again.
      setParameter(InternalParameter.CHKPT_STATE.toString(), state.toString());
      setParameter(InternalParameter.CHKPT_PROPS.toString(), Boolean.toString(createOnly));
      ckptResult(invokeRHPS(ServerProxy.ServerMethod.WRITE_CKPT, ckptName), null);
      removeParameter(InternalParameter.CHKPT_STATE.toString());
      removeParameter(InternalParameter.CHKPT_PROPS.toString());
      return;
    }
    try
    {
      getCheckPoints().writeGHCheckpoint(ckptName, state, createOnly);
    }
    catch (GHCommonException e)
    {
      throw new OperationException(e);
    }
  }

  /** "TRUE" when the checkpoint succeeded, "FALSE" otherwise. */
  protected String readGHCheckpoint(String ckptName) throws OperationException
  {
    if (!isRepositoryAvailable())
    {
      // The server returns the state under the key ckptState.
      return ckptResult(invokeRHPS(ServerProxy.ServerMethod.READ_CKPT, ckptName), "ckptState");
    }
    try
    {
      return getCheckPoints().readGHCheckpoint(ckptName);
    }
    catch (GHCommonException e)
    {
      throw new OperationException(e);
    }
  }

  /** "TRUE" when the checkpoint was written, "FALSE" otherwise. */
  protected String isGHCheckpointExists(String ckptName) throws OperationException
  {
    if (!isRepositoryAvailable())
    {
      return ckptResult(invokeRHPS(ServerProxy.ServerMethod.IS_CKPT_EXISTS, ckptName),
                        "ckptExists");
    }
    try
    {
      return getCheckPoints().isGHCheckpointExists(ckptName);
    }
    catch (GHCommonException e)
    {
      throw new OperationException(e);
    }
  }

  /**
   * Writes the start of the checkpoint (kept if it exists) and returns whether it already
   * succeeded ("TRUE"/"FALSE").
   */
  protected String writeCkptStart(String ckptName) throws OperationException
  {
    // createOnly true keeps an existing checkpoint, so a rerun does not reset it. The caller can
    // then test the returned state for TRUE before redoing the step.
    writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
    return readGHCheckpoint(ckptName);
  }

  protected void writeCkptSuc(String ckptName) throws OperationException
  {
    writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
  }

  protected void writeCkptFail(String ckptName) throws OperationException
  {
    writeGHCheckpoint(ckptName, GHCheckPointState.CKPTFAIL, false);
  }

  /** Writes the state given by the parameter CHKPT_STATE to the checkpoint. */
  protected void writeGHCheckpointProperty(String ckptName) throws OperationException
  {
    String state = getParamValue(InternalParameter.CHKPT_STATE.toString());
    // Falls back to CKPTSTART when CHKPT_STATE is null or names no known state.
    GHCheckPointState st = GHCheckPointState.CKPTSTART;
    for (GHCheckPointState s : GHCheckPointState.values())
    {
      if (s.toString().equals(state))
      {
        st = s;
      }
    }
    writeGHCheckpoint(ckptName, st, false);
  }

  /** Writes the property named by CHKPT_PROPS with the value given by CHKPT_STATE. */
  protected void writeGHCheckpointPropertyData(String ckptName) throws OperationException
  {
    // Here CHKPT_PROPS carries the property name and CHKPT_STATE its value, the same pair that the
    // client branch of writeGHCheckpointProperty sets.
    writeGHCheckpointProperty(ckptName, getParamValue(InternalParameter.CHKPT_PROPS.toString()),
                              getParamValue(InternalParameter.CHKPT_STATE.toString()));
  }

  protected void writeGHCheckpointProperty(String ckptName, String propName, String value)
    throws OperationException
  {
    if (!isRepositoryAvailable())
    {
      // Unlike the branch in writeGHCheckpoint, these two parameters stay set after the call.
      setParameter(InternalParameter.CHKPT_PROPS.toString(), propName);
      setParameter(InternalParameter.CHKPT_STATE.toString(), value);
      ckptResult(invokeRHPS(ServerProxy.ServerMethod.WRITE_CKPT_PROP_DATA, ckptName), null);
      return;
    }
    try
    {
      getCheckPoints().writeGHCheckpointProperty(ckptName, propName, value);
    }
    catch (GHCommonException e)
    {
      throw new OperationException(e);
    }
  }

  /**
   * The value of the checkpoint's property; with isData false "FALSE" stands for a property that
   * was never written, with isData true null does.
   */
  protected String readGHCheckpointProperty(String ckptName, String propName, boolean isData)
    throws OperationException
  {
    String value;
    if (!isRepositoryAvailable())
    {
      setParameter(InternalParameter.CHKPT_PROPS.toString(), propName);
      value = ckptResult(invokeRHPS(ServerProxy.ServerMethod.READ_CKPT_PROP_DATA, ckptName),
                         "ckptProp");
    }
    else
    {
      try
      {
        value = getCheckPoints().readGHCheckpointProperty(ckptName, propName);
      }
      catch (GHCommonException e)
      {
        throw new OperationException(e);
      }
    }
    // Only null is replaced: an unwritten property reads "FALSE" when isData is false and null
    // when it is true. A written value is returned as it is.
    if (value == null && !isData)
    {
      return "FALSE";
    }
    return value;
  }

  /** The value of the property named by CHKPT_PROPS, or null. */
  protected String readGHCheckpointPropertyData(String ckptName) throws OperationException
  {
    return readGHCheckpointProperty(ckptName,
                                    getParamValue(InternalParameter.CHKPT_PROPS.toString()),
                                    true);
  }

  /** Deletes the checkpoint file of the given name. */
  protected void deleteGHCkptFile(String ckptFileName) throws OperationException
  {
    // CHKPT_NAME is set first so that getCheckPoints opens the named file locally. It also stays
    // set for later checkpoint calls of this operation.
    setParameter(InternalParameter.CHKPT_NAME.toString(), ckptFileName);
    if (!isRepositoryAvailable())
    {
      ckptResult(invokeRHPS(ServerProxy.ServerMethod.DELETE_CKPT_FILE, ckptFileName), null);
      return;
    }
    try
    {
      getCheckPoints().deleteGHCkptFile();
    }
    catch (GHCommonException e)
    {
      throw new OperationException(e);
    }
  }

  // ---------------------------------------------------------------------------------------------
  // Mail
  // ---------------------------------------------------------------------------------------------

  protected String sendMail(String params, String args, String subject, String body,
                            String retVal) throws OperationException
  {
    return sendMail(params, args, subject, body, retVal, null, null);
  }

  /**
   * Sends the notification (subject, body) for a successful result: to the addresses the result
   * returns as "email", and, when notify is given, to emailIds. The result is returned as it is;
   * when the mail cannot be sent, it becomes a warning that adds message 1392. Mail goes
   * through the SMTP server named by the system properties mail.smtp.host and mail.smtp.port.
   */
  protected String sendMail(String params, String args, String subject, String body,
                            String retVal, String notify, String[] emailIds)
    throws OperationException
  {
    // A null result, one that cannot be parsed, or one that is not a success is returned without
    // any mail being sent.
    if (retVal == null)
    {
      return null;
    }
    GridHomeActionResult result;
    try
    {
      result = new GridHomeActionResult(retVal);
    }
    catch (GridHomeActionException e)
    {
      return retVal;
    }
    if (!result.isSuccess())
    {
      return retVal;
    }
    // Recipients are deduplicated in first-seen order: the result's email values come first, then
    // emailIds. For emailIds to be used, notify only has to be non-null.
    Set<String> to = new LinkedHashSet<String>();
    String emails = result.getReturnValues().get("email");
    if (emails != null)
    {
      to.addAll(Arrays.asList(strToArr(emails)));
    }
    if (notify != null && emailIds != null)
    {
      for (String id : emailIds)
      {
        if (id != null && !id.trim().isEmpty())
        {
          to.add(id.trim());
        }
      }
    }
    // With no recipients, no mail is sent and the result is returned untouched.
    if (to.isEmpty())
    {
      return retVal;
    }
    try
    {
      // Only a send failure changes the result: its outputs plus message 1392 become a warning, so
      // the operation still reports its own outputs.
      smtpSend(new ArrayList<String>(to), subject, body);
    }
    catch (IOException e)
    {
      Trace.out("IOException while sending mail: " + e.getMessage());
      List<String> outs = new ArrayList<String>(Arrays.asList(result.getOutput()));
      outs.add(m_msgBndl.getMessage("1392", true));
      return GridHomeActionResult.genWarningOutput(outs.toArray(new String[outs.size()]));
    }
    return retVal;
  }

  private void smtpSend(List<String> to, String subject, String body) throws IOException
  {
    // Without mail.smtp.host, sending fails with an IOException, which sendMail turns into the
    // warning.
    String host = System.getProperty("mail.smtp.host");
    if (host == null)
    {
      throw new IOException("no mail server (mail.smtp.host) set");
    }
    // The port defaults to 25. The sender is "rhp@" plus the local host name unless mail.from is
    // set.
    int port = Integer.getInteger("mail.smtp.port", 25);
    String from = System.getProperty("mail.from", "rhp@" + InetAddress.getLocalHost().getHostName());
    // The socket, the reader and the writer close together when the exchange ends or fails.
    try (Socket s = new Socket(host, port);
         BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(),
                                                StandardCharsets.US_ASCII));
         PrintWriter out = new PrintWriter(new OutputStreamWriter(s.getOutputStream(),
                                           StandardCharsets.US_ASCII)))
    {
      // The steps go in SMTP order: greeting, HELO, sender, one RCPT per recipient, DATA, headers
      // and body, the lone dot, QUIT. Each step must get its expected reply code, or the whole
      // send fails.
      smtpReply(in, "220");
      smtpCmd(out, in, "HELO " + InetAddress.getLocalHost().getHostName(), "250");
      smtpCmd(out, in, "MAIL FROM:<" + from + ">", "250");
      for (String rcpt : to)
      {
        smtpCmd(out, in, "RCPT TO:<" + rcpt + ">", "250");
      }
      smtpCmd(out, in, "DATA", "354");
      out.print("From: " + from + "\r\nTo: " + String.join(", ", to) + "\r\nSubject: " + subject
                + "\r\n\r\n");
      for (String line : body.split("\r?\n"))
      {
        // A body line that starts with a dot gets a second dot, so the server does not read it as
        // the end of the data. Every line is sent with a CRLF ending.
        out.print((line.startsWith(".") ? "." : "") + line + "\r\n");
      }
      smtpCmd(out, in, ".", "250");
      smtpCmd(out, in, "QUIT", "221");
    }
  }

  private static void smtpCmd(PrintWriter out, BufferedReader in, String cmd, String expect)
    throws IOException
  {
    out.print(cmd + "\r\n");
    // Flushed before waiting, so the command reaches the server before its reply is read.
    out.flush();
    smtpReply(in, expect);
  }

  private static void smtpReply(BufferedReader in, String expect) throws IOException
  {
    String line;
    // A line whose fourth character is '-' continues the reply, and only the last line is checked.
    // For example, "250-size" followed by "250 ok" passes when 250 is expected.
    do
    {
      line = in.readLine();
      if (line == null)
      {
        throw new IOException("mail server closed the connection");
      }
    }
    while (line.length() > 3 && line.charAt(3) == '-');
    if (!line.startsWith(expect))
    {
      throw new IOException("mail server: " + line);
    }
  }

  // ---------------------------------------------------------------------------------------------
  // Checks shared by move and upgrade of database and Grid Infrastructure homes
  // ---------------------------------------------------------------------------------------------

  private static boolean isGI(GHOperationType.METHOD action)
  {
    // isGI and isUpgrade pick the message IDs: every check below uses the GI variant for
    // MOVE_GIHOME and UPGRADE_GIHOME.
    return action == GHOperationType.METHOD.MOVE_GIHOME
           || action == GHOperationType.METHOD.UPGRADE_GIHOME;
  }

  private static boolean isUpgrade(GHOperationType.METHOD action)
  {
    return action == GHOperationType.METHOD.UPGRADE_DATABASE
           || action == GHOperationType.METHOD.UPGRADE_GIHOME;
  }

  /** The base image types of source and destination must be the same. */
  protected void valImgtype(String srcBaseImgtype, String dstBaseImgtype,
                            GHOperationType.METHOD action) throws OperationException
  {
    // Compared ignoring case; a missing type on either side passes.
    if (srcBaseImgtype != null && dstBaseImgtype != null
        && !srcBaseImgtype.equalsIgnoreCase(dstBaseImgtype))
    {
      throw new OperationException(m_msgBndl.getMessage(isGI(action) ? "1472" : "1453", true,
                                                       new Object[]{dstBaseImgtype}));
    }
  }

  /**
   * A move needs the same version on both sides; an upgrade a destination that is not older.
   */
  protected void valImgver(String srcVer, String dstVer, GHOperationType.METHOD action)
    throws OperationException
  {
    // A missing or empty version on either side skips the check.
    if (srcVer == null || dstVer == null || srcVer.isEmpty() || dstVer.isEmpty())
    {
      return;
    }
    // cmp < 0 means the destination is older. For example, destination 3.1.4 against source 3.2.0
    // ties on 3 and then has 1 < 2, so an upgrade is refused.
    int cmp = compareVersions(dstVer, srcVer);
    if (isUpgrade(action))
    {
      if (cmp < 0)
      {
        throw new OperationException(m_msgBndl.getMessage(isGI(action) ? "1502" : "1349", true,
                                                         new Object[]{dstVer, srcVer}));
      }
    }
    else if (cmp != 0 && !sameRelease(srcVer, dstVer))
    {
      // A move passes when the versions are numerically equal or when sameRelease accepts them;
      // otherwise it is refused.
      throw new OperationException(m_msgBndl.getMessage(isGI(action) ? "1474" : "1149", true));
    }
  }

  private static boolean sameRelease(String v1, String v2)
  {
    String[] a = v1.split("\\.");
    String[] b = v2.split("\\.");
    // At most the first four dotted parts are compared, as text, and parts that only one side has
    // are ignored. So 1.2 and 1.2.5 count as the same release, while 01 and 1 do not.
    int n = Math.min(Math.min(a.length, b.length), 4);
    for (int i = 0; i < n; i++)
    {
      if (!a[i].trim().equals(b[i].trim()))
      {
        return false;
      }
    }
    return true;
  }

  /** Compares dotted versions number by number. */
  private static int compareVersions(String v1, String v2)
  {
    String[] a = v1.split("\\.");
    String[] b = v2.split("\\.");
    for (int i = 0; i < Math.max(a.length, b.length); i++)
    {
      // Missing or non-numeric parts count as 0, so 1.2 equals 1.2.0 and 1.x equals 1.0.
      int x = (i < a.length) ? parseIntOr0(a[i]) : 0;
      int y = (i < b.length) ? parseIntOr0(b[i]) : 0;
      if (x != y)
      {
        return Integer.compare(x, y);
      }
    }
    return 0;
  }

  private static int parseIntOr0(String s)
  {
    try
    {
      return Integer.parseInt(s.trim());
    }
    catch (NumberFormatException e)
    {
      return 0;
    }
  }

  /** Source and destination must be on the same cluster. */
  protected void valWcsite(String srcSite, String dstSite, GHOperationType.METHOD action)
    throws OperationException
  {
    // Compared ignoring case, and a missing site on either side passes. The message differs for
    // GI, upgrade and move.
    if (srcSite != null && dstSite != null && !srcSite.equalsIgnoreCase(dstSite))
    {
      String id = isGI(action) ? "1477" : (isUpgrade(action) ? "1351" : "1226");
      throw new OperationException(m_msgBndl.getMessage(id, true));
    }
  }

  /** Source and destination must have the same owner. */
  protected void valWcuser(String srcUser, String dstUser, String swcName, String dwcName,
                           GHOperationType.METHOD action) throws OperationException
  {
    // Owners must match exactly, including case. With a source working copy name the message takes
    // no arguments; otherwise it names both owners and the destination.
    if (srcUser == null || dstUser == null || srcUser.equals(dstUser))
    {
      return;
    }
    if (swcName != null)
    {
      String id = isGI(action) ? "1475" : (isUpgrade(action) ? "1350" : "1150");
      throw new OperationException(m_msgBndl.getMessage(id, true));
    }
    throw new OperationException(m_msgBndl.getMessage(isGI(action) ? "1476" : "1317", true,
                                                     new Object[]{srcUser, dstUser, dwcName}));
  }

  /**
   * For a database move, the destination must hold every bug fix of the source (1570 names the
   * missing ones); an upgrade has no such condition, and a GI home moved to one with fewer fixes
   * is rolled back (GIHomeOperationImpl then sets -rollback).
   */
  protected void valBugNumsDelta(String srcBugNums, String dstBugNums,
                                 GHOperationType.METHOD action) throws OperationException
  {
    if (isUpgrade(action) || isGI(action) || srcBugNums == null || dstBugNums == null)
    {
      return;
    }
    // For example, source "1,2,3" against destination "2,3" gives the delta "1", which message
    // 1570 names.
    String delta = getDelta(Arrays.asList(strToArr(srcBugNums)),
                            Arrays.asList(strToArr(dstBugNums)));
    if (!delta.isEmpty())
    {
      throw new OperationException(m_msgBndl.getMessage("1570", true, new Object[]{delta}));
    }
  }

  /**
   * The OS groups of source and destination must be the same (1618-1620 for a database home,
   * 1627-1629 for a Grid Infrastructure home).
   */
  protected <K extends Enum<K>> void valWcGroups(EnumMap<K, String> srcGroups,
                                                 EnumMap<K, String> dstGroups,
                                                 GHOperationType.METHOD action)
    throws OperationException
  {
    // EnumMap.equals compares every key and value, so equal maps pass at once; otherwise the
    // differences are gathered.
    if (srcGroups == null || dstGroups == null || srcGroups.equals(dstGroups))
    {
      return;
    }
    boolean gi = isGI(action);
    List<String> onlySrc = new ArrayList<String>();
    List<String> onlyDst = new ArrayList<String>();
    List<String> diffSrc = new ArrayList<String>();
    List<String> diffDst = new ArrayList<String>();
    for (Map.Entry<K, String> e : srcGroups.entrySet())
    {
      if (!dstGroups.containsKey(e.getKey()))
      {
        onlySrc.add(e.getKey() + "=" + e.getValue());
      }
      else if (e.getValue() != null && !e.getValue().equals(dstGroups.get(e.getKey())))
      {
        // A source group with a null value never counts as differing, whatever the destination
        // holds.
        diffSrc.add(e.getKey() + "=" + e.getValue());
        diffDst.add(e.getKey() + "=" + dstGroups.get(e.getKey()));
      }
    }
    for (Map.Entry<K, String> e : dstGroups.entrySet())
    {
      if (!srcGroups.containsKey(e.getKey()))
      {
        onlyDst.add(e.getKey() + "=" + e.getValue());
      }
    }
    // Only the first kind of difference is reported, checked in this order: differing values,
    // groups only in the source, groups only in the destination.
    if (!diffSrc.isEmpty())
    {
      throw new OperationException(m_msgBndl.getMessage(gi ? "1627" : "1618", true,
        new Object[]{list2String(diffSrc), list2String(diffDst)}));
    }
    if (!onlySrc.isEmpty())
    {
      throw new OperationException(m_msgBndl.getMessage(gi ? "1628" : "1619", true,
        new Object[]{list2String(onlySrc)}));
    }
    if (!onlyDst.isEmpty())
    {
      throw new OperationException(m_msgBndl.getMessage(gi ? "1629" : "1620", true,
        new Object[]{list2String(onlyDst)}));
    }
  }

  /**
   * A shared source home needs a shared destination (1287/1306 for a move, 1362 for an
   * upgrade).
   */
  protected void valWcSharedness(StorageType srcStType, boolean isSrcShared,
                                 StorageType dstStType, boolean isDstShared, String srcName,
                                 String dstName, boolean isSrcWC, GHOperationType.METHOD action)
    throws OperationException, ClusterUtilException
  {
    Trace.out("source %s (%s) shared=%s, destination %s (%s) shared=%s",
              new Object[]{srcName, srcStType, isSrcShared, dstName, dstStType, isDstShared});
    // Only shared to unshared is refused; an unshared source may go to either kind. The message
    // depends on whether this is an upgrade and on whether the source is a working copy.
    if (isSrcShared && !isDstShared)
    {
      String id = isUpgrade(action) ? "1362" : (isSrcWC ? "1287" : "1306");
      throw new OperationException(m_msgBndl.getMessage(id, true,
                                                       new Object[]{srcName, dstName}));
    }
  }

  /** Source and patched working copy must agree on base type, cluster, owner and groups. */
  protected void valWCs4PatchUpgrade(WCInfo srcWC, WCInfo dstWC, GHOperationType.METHOD action)
    throws OperationException
  {
    // The checks run in this order, and the first failure stops the rest. User names go through
    // parseUser, so "user@cluster" IDs compare by user alone.
    valImgtype(srcWC.getBaseType(), dstWC.getBaseType(), action);
    valWcsite(srcWC.getSiteName(), dstWC.getSiteName(), action);
    valWcuser(parseUser(srcWC.getUserName()), parseUser(dstWC.getUserName()),
              srcWC.getName(), dstWC.getName(), action);
    valImgver(srcWC.getVersion(), dstWC.getVersion(), action);
    valBugNumsDelta(srcWC.getWCBugNumbers(), dstWC.getWCBugNumbers(), action);
  }

  /** An unmanaged source home and the patched working copy must agree on owner and version. */
  protected void valHomes4PatchUpgrade(HomeInfoOperationImpl srcHome, WCInfo dstWC,
                                       GHOperationType.METHOD action) throws OperationException
  {
    // A home outside the repository has no working copy name, so a different owner gives the
    // message that names both owners.
    valWcuser(srcHome.getOwner(), parseUser(dstWC.getUserName()), null, dstWC.getName(), action);
    // The home's version must be known here, because its toString is taken directly.
    valImgver(srcHome.getVersion().toString(), dstWC.getVersion(), action);
  }

  // ---------------------------------------------------------------------------------------------
  // Homes, users and nodes
  // ---------------------------------------------------------------------------------------------

  /**
   * The credentials for reaching other nodes that the options give: the root password, or the
   * sudo user with its password and sudo path. The password comes encrypted with the server's key.
   */
  protected RemoteUserInfo getRemoteUserInfo() throws OperationException
  {
    String sudoUser = getArgValue(GridHomeOption.SUDOUSER.toString());
    String sudoPath = getArgValue(GridHomeOption.SUDOPATH.toString());
    // The password option holds encrypted text. It is decrypted with the key of the server handle
    // from GridHomeFactory; without the option, the password stays null.
    String encrypted = getArgValue(GridHomeOption.SUPERUSER_PASSWORD.toString());
    String password = null;
    if (encrypted != null)
    {
      try
      {
        String encryptKey = GridHomeFactory.getInstance().getGridHomeServer().getEncryptKey();
        password = new CryptoUtil().getDecryptedPassword(encryptKey, encrypted);
      }
      catch (Exception e)
      {
        Trace.out("%s while decrypting password: %s", e.getClass().getSimpleName(),
                  e.getMessage());
        throw new OperationException(e);
      }
    }
    // No sudo user means root credentials with that password; otherwise the sudo user, the
    // password and the sudo path are used.
    if (sudoUser == null)
    {
      return new RemoteUserInfo(password);
    }
    return new RemoteUserInfo(sudoUser, password, sudoPath);
  }

  /** What the home at path on this cluster is: version, owner, bug fixes, cluster. */
  protected Map<String, String> fetchSRCHomeInfo(String home) throws OperationException
  {
    // The home is read with this operation's current parameters and options and without a node or
    // credentials, so homeInfoMap runs the helper with a null node.
    HomeInfoOperationImpl hinfo = new HomeInfoOperationImpl(home, m_ghOpCommonImpl, m_msgBndl,
                                                            parametersToString(),
                                                            argumentsToString());
    return homeInfoMap(home, hinfo, null, null);
  }

  /**
   * What the home at path on the remote node is, reached with uInfo; isSIHA says the node runs a
   * single-instance (Oracle Restart) stack rather than a cluster.
   */
  protected Map<String, String> fetchRemoteSRCHomeInfo(String home, RemoteUserInfo uInfo,
                                                       String node, boolean isSIHA)
    throws OperationException
  {
    HomeInfoOperationImpl hinfo = getHomeInfo(home, node, uInfo);
    return homeInfoMap(home, hinfo, node, uInfo);
  }

  /**
   * As the four-argument form; isCRSHome says home is the clusterware home of the node,
   * isCluster that the node belongs to a cluster (both only traced).
   */
  protected Map<String, String> fetchRemoteSRCHomeInfo(String home, RemoteUserInfo uInfo,
                                                       String node, boolean isCRSHome,
                                                       boolean isCluster)
    throws OperationException
  {
    Trace.out("home %s on %s: clusterware home %s, cluster %s",
              new Object[]{home, node, isCRSHome, isCluster});
    // A node outside a cluster is passed on with isSIHA true.
    return fetchRemoteSRCHomeInfo(home, uInfo, node, !isCluster);
  }

  private Map<String, String> homeInfoMap(String home, HomeInfoOperationImpl hinfo, String node,
                                          RemoteUserInfo uInfo) throws OperationException
  {
    // Callers read these fixed keys: srcHomeVer (empty for an unknown version), srcHomeUser,
    // srcHomeBugNums as "a,b", srcHomeClusterName, srcHomeShared as TRUE or FALSE, srcHomeGroups,
    // srcHomeClusterNodes, srcHomeHubNodes and, when found, srcHomeOBase.
    Map<String, String> info = new HashMap<String, String>();
    info.put("srcHomeVer", hinfo.getVersion() == null ? "" : hinfo.getVersion().toString());
    info.put("srcHomeUser", hinfo.getOwner());
    info.put("srcHomeBugNums", list2String(hinfo.getBugNumbers()));
    info.put("srcHomeClusterName", hinfo.getSiteName());
    String owner = hinfo.getOwner();
    try
    {
      info.put("srcHomeShared", isSharedPath(home, owner) ? "TRUE" : "FALSE");
    }
    catch (ClusterException | ClusterUtilException | NotExistsException | UtilException
           | SoftwareModuleException e)
    {
      throw new OperationException(e);
    }
    Map<?, String> groups = hinfo.getGroups();
    StringBuilder grp = new StringBuilder();
    if (groups != null)
    {
      for (Map.Entry<?, String> e : groups.entrySet())
      {
        // The groups are joined without separators as key(value), for example "A(x)B(y)".
        grp.append(e.getKey()).append("(").append(e.getValue()).append(")");
      }
    }
    info.put("srcHomeGroups", grp.toString());
    try
    {
      // the nodes of the cluster the home's node belongs to, and the hub nodes among them
      Map<String, String> roles = new oracle.cluster.cmdtools.RHPHELPERUtil(home, uInfo, owner)
                                    .getClusterNodesRoles(node);
      List<String> hubs = new ArrayList<String>();
      for (Map.Entry<String, String> r : roles.entrySet())
      {
        // Hub nodes are those whose role is HUB, ignoring case. Every node in the role map goes
        // into srcHomeClusterNodes.
        if ("HUB".equalsIgnoreCase(r.getValue()))
        {
          hubs.add(r.getKey());
        }
      }
      info.put("srcHomeClusterNodes", String.join(",", roles.keySet()));
      info.put("srcHomeHubNodes", String.join(",", hubs));
    }
    catch (Exception e)
    {
      throw new OperationException(e);
    }
    String obase = readOracleBase(home);
    if (obase != null)
    {
      info.put("srcHomeOBase", obase);
    }
    return info;
  }

  /** The ORACLE_BASE the home's install/orabasetab records, or null. */
  private static String readOracleBase(String home) throws OperationException
  {
    // Read from the local file system. Blank lines and lines starting with # are skipped, and the
    // first line whose first field is the same directory as home gives its second field; for
    // example, "/u01/db:/u01/base:N" gives "/u01/base".
    Path tab = Paths.get(home, "install", "orabasetab");
    try
    {
      if (Files.isReadable(tab))
      {
        for (String line : Files.readAllLines(tab, StandardCharsets.UTF_8))
        {
          if (line.trim().startsWith("#") || line.trim().isEmpty())
          {
            continue;
          }
          String[] f = line.split(":");
          if (f.length > 1 && isSamePath(f[0], home))
          {
            return f[1];
          }
        }
      }
    }
    catch (IOException e)
    {
      // A file that cannot be read only leaves srcHomeOBase out of the map.
      Trace.out("IOException: " + e.getMessage());
    }
    return null;
  }

  /** The home at path on this cluster. */
  protected HomeInfoOperationImpl getHomeInfo(String home) throws OperationException
  {
    return getHomeInfo(home, null, null);
  }

  /** The home at path on node, as seen with uInfo. */
  protected HomeInfoOperationImpl getHomeInfo(String home, String node, RemoteUserInfo uInfo)
    throws OperationException
  {
    // Without credentials the local form is built, and node is ignored.
    if (uInfo == null)
    {
      return new HomeInfoOperationImpl(home, m_ghOpCommonImpl, m_msgBndl, parametersToString(),
                                       argumentsToString());
    }
    return new HomeInfoOperationImpl(home, node, uInfo, m_ghOpCommonImpl, m_msgBndl,
                                     parametersToString(), argumentsToString());
  }

  /** The owner of the home at path on node. */
  protected String getOracleUser(String path, String node)
    throws UtilException, SoftwareModuleException, NotExistsException
  {
    // The path must exist on this machine before the owner is asked for on node.
    if (path == null || !new File(path).exists())
    {
      throw new NotExistsException(m_msgBndl.getMessage("1069", true,
                                   new Object[]{"getOracleUser-" + path}));
    }
    return new oracle.ops.mgmt.has.Util().getOracleUser(path, node);
  }

  /** The user and group IDs of user on node. */
  protected IDInfo getUserIDInfo(String user, String node, RemoteUserInfo uInfo)
    throws OperationException
  {
    try
    {
      RemoteFactory rfact = RemoteFactory.getInstance();
      // With uInfo null, the IDs are asked for without explicit credentials.
      return (uInfo == null) ? rfact.getIDInfo(user, node) : rfact.getIDInfo(user, node, uInfo);
    }
    catch (Exception e)
    {
      throw new OperationException(e);
    }
  }

  /**
   * True when path is on storage shared by all nodes of the cluster: inside the mount point of
   * an ACFS file system, which every node mounts. owner names the user the path is checked as.
   */
  protected boolean isSharedPath(String path, String owner)
    throws AdminHelperException, ClusterException, ClusterUtilException, NotExistsException,
           UtilException, SoftwareModuleException
  {
    if (path == null)
    {
      return false;
    }
    // The path counts as shared when its normalized absolute form starts with a mount point.
    // Path.startsWith compares whole components, so /acfs1x is not inside /acfs1.
    Path p = Paths.get(path).toAbsolutePath().normalize();
    for (AsmClusterFileSystem acfs : ASMFactory.getInstance().getAsmClusterFileSystems())
    {
      String mp = acfs.getMountPoint();
      if (mp != null && p.startsWith(Paths.get(mp).toAbsolutePath().normalize()))
      {
        Trace.out("%s (owner %s) is on ACFS %s", new Object[]{path, owner, mp});
        return true;
      }
    }
    return false;
  }

  /** The version of the clusterware on the remote node. */
  protected Version getRemoteClusterVersion(String node, RemoteUserInfo uInfo)
    throws OperationException
  {
    try
    {
      RemoteFactory rfact = RemoteFactory.getInstance();
      // The clusterware home of the remote node is found first, and the version is then read from
      // that home.
      String crsHome = rfact.getCRSHomeOfRemoteCluster(node, uInfo, true);
      return Version.getVersion(rfact.getClusterwareVersion(crsHome, node, uInfo));
    }
    catch (Exception e)
    {
      throw new OperationException(e);
    }
  }

  /** True when the client cluster has a disk group for RHP storage. */
  protected boolean isACFSConfiguredOnGHC(String client) throws OperationException
  {
    // On a client the answer is whether it has its own disk group, and any failure counts as
    // false. On the server the repository's site record is read, and failures are thrown.
    if (isGHC())
    {
      try
      {
        return m_ghc.diskGroup() != null;
      }
      catch (Exception e)
      {
        return false;
      }
    }
    try
    {
      Site site = SiteFactory.getInstance(m_repository).fetchSite(client);
      return site.getDiskGroupName() != null;
    }
    catch (Exception e)
    {
      throw new OperationException(e);
    }
  }

  /** The base of the user action files on this container. */
  protected String getUserActionBaseLocation() throws OperationException
  {
    try
    {
      String base = isGHS() ? m_ghs.getStoragePath() : m_ghc.getStoragePath();
      return base + File.separator + "useractions";
    }
    catch (Exception e)
    {
      throw new OperationException(e);
    }
  }

  /**
   * True on the server, which keeps the user action files, and on a client whose user action
   * directory holds files.
   */
  protected boolean isUserActionFilesAvailable() throws OperationException
  {
    File dir = new File(getUserActionBaseLocation());
    String[] files = dir.list();
    // On a server this is always true, even for an empty directory. On a client, a missing or
    // empty directory gives false.
    return isGHS() || files != null && files.length > 0;
  }

  /** The working copies made from the image. */
  protected List<WorkingCopy> getWorkingCopyForImage(Image image) throws OperationException
  {
    List<WorkingCopy> ret = new ArrayList<WorkingCopy>();
    try
    {
      for (WorkingCopy wc : WorkingCopyFactory.getInstance(m_repository).fetchAllWorkingCopies())
      {
        // Every working copy in the repository is fetched and matched by exact image name; working
        // copies without an image name are skipped.
        if (wc.getImageName() != null && wc.getImageName().equals(image.getImageName()))
        {
          ret.add(wc);
        }
      }
    }
    catch (Exception e)
    {
      throw new OperationException(e);
    }
    return ret;
  }

  /** "TRUE" when the working copy is the image's only remaining working copy, else "FALSE". */
  protected String isLastSnapOnImage(WorkingCopy wc, Image image) throws OperationException
  {
    try
    {
      for (WorkingCopy other : getWorkingCopyForImage(image))
      {
        // The first working copy of the image with another name gives FALSE. If the list is empty
        // or holds only wc, the result is TRUE.
        if (!other.getWorkingCopyName().equals(wc.getWorkingCopyName()))
        {
          return "FALSE";
        }
      }
      return "TRUE";
    }
    catch (WorkingCopyException e)
    {
      throw new OperationException(e);
    }
  }

  // ---------------------------------------------------------------------------------------------
  // Storage: ACFS file systems, snapshots, exports and NFS mounts
  // ---------------------------------------------------------------------------------------------

  /**
   * The ACFS file system whose mount point holds path (the innermost one); NotExistsException
   * when path is on none.
   */
  protected static AsmClusterFileSystem findACFS(String path)
    throws OperationException, NotExistsException
  {
    AsmClusterFileSystem best = null;
    Path p = Paths.get(path).toAbsolutePath().normalize();
    try
    {
      for (AsmClusterFileSystem acfs : ASMFactory.getInstance().getAsmClusterFileSystems())
      {
        Path mp = Paths.get(acfs.getMountPoint()).toAbsolutePath().normalize();
        // Of all mount points that hold the path, the one with the most name components wins; for
        // example, /acfs/images/A is chosen over /acfs for a path under both.
        if (p.startsWith(mp) && (best == null
            || mp.getNameCount() > Paths.get(best.getMountPoint()).getNameCount()))
        {
          best = acfs;
        }
      }
    }
    catch (SoftwareModuleException e)
    {
      throw new OperationException(e);
    }
    if (best == null)
    {
      throw new NotExistsException("no ACFS file system holds " + path);
    }
    return best;
  }

  /**
   * A new ACFS file system of sizeGB for the image, on a new volume of the server's disk group,
   * mounted at <storage path>/images/<internal image name> and started; the image records disk
   * group and volume.
   */
  protected AsmClusterFileSystem createACFS(Image image, int sizeGB) throws OperationException
  {
    try
    {
      // The first disk group that the server lists is used; with none, message 1067 is thrown.
      List<DiskGroup> dgs = m_ghs.diskGroups();
      if (dgs == null || dgs.isEmpty())
      {
        throw new OperationException(m_msgBndl.getMessage("1067", true));
      }
      DiskGroup dg = dgs.get(0);
      // The volume name is "ghvol" followed by a random whole number from 0 to 999998.
      String volName = "ghvol" + (int) (Math.random() * 999999);
      oracle.gridhome.storage.Volume vol =
        GHStorageFactory.getInstance().getVolume(dg, volName);
      vol.create(sizeGB);
      oracle.cluster.asm.Volume asmVol =
        ASMFactory.getInstance().getVolume(volName, dg.getUserAssignedName());
      // For example, image "dbimg" under storage path /rhp is mounted at /rhp/images/DBIMG.
      String mtPath = m_ghs.getStoragePath() + File.separator + "images" + File.separator
                      + getInternalName(image.getImageName(), true);
      GHStorageFactory.getInstance().getACFS(asmVol).create(mtPath);
      // The image object gets its disk group and volume here but is not stored; storing it is left
      // to the caller.
      image.setDiskGroup(dg.getUserAssignedName());
      image.setVolume(volName);
      AsmClusterFileSystem acfs =
        ASMFactory.getInstance().getAsmClusterFileSystem(asmVol.getVolumeDevice());
      acfs.start();
      return acfs;
    }
    catch (OperationException e)
    {
      // The method's own OperationException, such as 1067, is rethrown as it is rather than
      // wrapped again.
      throw e;
    }
    catch (Exception e)
    {
      throw new OperationException(e);
    }
  }

  /**
   * Creates the snapshot name (of the snapshot parentName, or of the file system) of sizeGB and
   * returns its path.
   */
  protected String createSnapShot(AsmClusterFileSystem acfs, String name, String parentName,
                                  int sizeGB)
    throws OperationException, AlreadyExistsException, MaxSnapReachedException
  {
    try
    {
      // With parentName the new snapshot is taken of that snapshot; without it, of the file system
      // itself.
      ACFSSnapShot snap = (parentName == null)
        ? GHStorageFactory.getInstance().getACFSSnapShot(acfs, name)
        : GHStorageFactory.getInstance().getACFSSnapShot(acfs, name, parentName);
      return snap.create(sizeGB);
    }
    catch (GHCommonException e)
    {
      throw new OperationException(e);
    }
  }

  /** The address of an HAVIP of the server, chosen at random among them. */
  private HAVIP pickHAVIP() throws OperationException
  {
    try
    {
      List<HAVIP> havips = HANFSFactory.getInstance().getHAVIPs();
      if (havips.isEmpty())
      {
        throw new OperationException(m_msgBndl.getMessage("1069", true,
                                     new Object[]{"no HAVIP"}));
      }
      // Any HAVIP may be picked, so successive exports can be reached at different addresses.
      return havips.get(new java.util.Random().nextInt(havips.size()));
    }
    catch (SoftwareModuleException e)
    {
      throw new OperationException(e);
    }
  }

  /** The export options for the clients of subnet. */
  protected static String getExportOptions(String subnet)
  {
    return "rw,no_root_squash";
  }

  /**
   * Exports path (under the export name) to clients and starts the export; returns the address
   * it is reached at.
   */
  protected InetAddress startExportFS(String expName, String path, String clients)
    throws OperationException
  {
    try
    {
      HANFSFactory fact = HANFSFactory.getInstance();
      ExportFS exp;
      try
      {
        // An existing export of that name is reused with its own path and clients. Only when it
        // does not exist is one created, on a randomly picked HAVIP.
        exp = fact.getExportFS(expName);
      }
      catch (NotExistsException e)
      {
        HAVIP havip = pickHAVIP();
        try
        {
          exp = fact.createExportFS(expName, path, havip.getUserAssignedName(), clients,
                                    getExportOptions(clients));
        }
        catch (AlreadyExistsException ae)
        {
          throw new OperationException(ae);
        }
      }
      try
      {
        // Starting an export that is already running is not an error.
        exp.start();
      }
      catch (AlreadyRunningException e)
      {
        Trace.out("ExportFS %s already running", expName);
      }
      // The address comes from the HAVIP that the export actually uses, which for a reused export
      // was not picked here. A HAVIP name that no HAVIP has is an internal error.
      String havipName = exp.getHAVIPName();
      for (HAVIP h : fact.getHAVIPs())
      {
        if (h.getUserAssignedName().equals(havipName))
        {
          return h.address();
        }
      }
      throw new OperationException(m_msgBndl.getMessage("1069", true,
                                   new Object[]{"startExportFS-" + havipName}));
    }
    catch (SoftwareModuleException e)
    {
      throw new OperationException(e);
    }
  }

  /** Starts the existing export of that name. */
  protected void startExportFS(String expName) throws OperationException
  {
    try
    {
      HANFSFactory.getInstance().getExportFS(expName).start();
    }
    catch (AlreadyRunningException e)
    {
      Trace.out("ExportFS %s already running", expName);
    }
    catch (NotExistsException | SoftwareModuleException e)
    {
      throw new OperationException(e);
    }
  }

  /** Exports path to the node under the export name; returns the address it is reached at. */
  protected InetAddress exportFS(String path, String expName, String node)
    throws OperationException
  {
    // The HAVIP is picked before the export is created, so its address can be returned even when
    // the export is already running.
    HAVIP havip = pickHAVIP();
    try
    {
      ExportFS exp = HANFSFactory.getInstance().createExportFS(expName, path,
                       havip.getUserAssignedName(), node, getExportOptions(node));
      exp.start();
      return havip.address();
    }
    catch (AlreadyRunningException e)
    {
      return havip.address();
    }
    catch (Exception e)
    {
      throw new OperationException(e);
    }
  }

  /** Stops and removes the export of that name. */
  protected void removeExportFS(String expName) throws OperationException
  {
    try
    {
      ExportFS exp = HANFSFactory.getInstance().getExportFS(expName);
      try
      {
        // The export is stopped before it is removed. An export that is already stopped goes
        // straight to removal, and a missing export is only traced.
        exp.stop(true);
      }
      catch (AlreadyStoppedException e)
      {
        Trace.out("ExportFS %s already stopped", expName);
      }
      exp.remove();
    }
    catch (NotExistsException e)
    {
      Trace.out("ExportFS %s does not exist", expName);
    }
    catch (SoftwareModuleException e)
    {
      throw new OperationException(e);
    }
  }

  /** As removeExportFS. */
  protected void deleteExport(String expName) throws OperationException
  {
    removeExportFS(expName);
  }

  /**
   * Removes the export of the rhpboot snapshot of the image and the snapshot itself.
   */
  protected void deleteRHPBootSnapandExport(String imgName, String snapName)
    throws OperationException, GHCommonException
  {
    // A null snapshot name means there is nothing to delete.
    if (snapName == null)
    {
      return;
    }
    // The export name is the upper-cased image name, an underscore and the snapshot name; for
    // example, "dbimg" and "snap1" give "DBIMG_snap1". The export is removed first, then the
    // snapshot in the ACFS that holds the rhpboot area.
    removeExportFS(getInternalName(imgName, true) + '_' + snapName);
    try
    {
      AsmClusterFileSystem acfs = findACFS(getRHPBootArea());
      m_serverCommon.deleteSnapShot(acfs, snapName);
    }
    catch (NotExistsException e)
    {
      // An rhpboot area that no ACFS holds becomes a storage exception.
      throw new GHStorageException(e);
    }
  }

  /** Starts the NFS mount of mtPath. */
  protected void startNFS(String mtPath) throws OperationException
  {
    try
    {
      NFSFactory.getInstance().getNFS(mtPath).start();
    }
    catch (AlreadyRunningException e)
    {
      Trace.out("NFS %s already running", mtPath);
    }
    catch (NotExistsException | NFSException e)
    {
      throw new OperationException(e);
    }
  }

  /** Stops and removes the NFS mount of mtPath. */
  protected void removeNFS(String mtPath)
    throws NFSException, AlreadyRunningException, NotExistsException, SoftwareModuleException,
           ClusterException, ClusterUtilException, UtilException
  {
    NFS nfs = NFSFactory.getInstance().getNFS(mtPath);
    try
    {
      // A mount that is already stopped is removed all the same.
      nfs.stop(true);
    }
    catch (AlreadyStoppedException e)
    {
      Trace.out("NFS %s already stopped", mtPath);
    }
    nfs.remove(true);
    Trace.out("NFS resource of %s removed", mtPath);
  }

  /** True when the working copy's home is reached over NFS from the server's storage. */
  protected boolean isNFSCopy()
  {
    String st = getArgValue(GridHomeOption.STORAGETYPE.toString());
    // True only when -storagetype was given and names NFS, ignoring case.
    return st != null && st.equalsIgnoreCase(StorageType.NFS.toString());
  }

  /** Mounts expPath of host at mntPath on the nodes. */
  protected void mount(String host, String expPath, String mntPath, MountType mtype,
                       List<String> nodes, RemoteUserInfo uInfo) throws OperationException
  {
    try
    {
      // The node list is turned into an array, so nodes must not be null.
      GHStorageFactory.getInstance().mountFileSystem(host, expPath, mntPath, mtype,
                                                     nodes.toArray(new String[nodes.size()]),
                                                     uInfo);
    }
    catch (GHCommonException e)
    {
      throw new OperationException(e);
    }
  }

  protected void unmount(String mntPath, List<String> nodes, RemoteUserInfo uInfo)
    throws OperationException
  {
    try
    {
      GHStorageFactory.getInstance().unmountFileSystem(mntPath,
                                                       nodes.toArray(new String[nodes.size()]),
                                                       uInfo);
    }
    catch (GHCommonException e)
    {
      throw new OperationException(e);
    }
  }

  /** Creates dir owned by owner with the permissions perms (e.g. 755) on the nodes. */
  protected void createDir(String dir, String owner, Integer perms, List<String> nodes,
                           RemoteUserInfo uInfo) throws OperationException
  {
    try
    {
      // perms is unboxed, so it must not be null.
      RemoteFactory.getInstance().createDirOnNodes(nodes.toArray(new String[nodes.size()]), dir,
                                                   owner, uInfo, perms.intValue());
    }
    catch (Exception e)
    {
      throw new OperationException(e);
    }
  }

  /** Removes dir on the nodes. */
  protected void removeDir(String dir, String owner, List<String> nodes, RemoteUserInfo uInfo)
    throws OperationException
  {
    try
    {
      // One RemoteArgs serves every node. The first failure stops the loop and is wrapped, leaving
      // the later nodes untouched.
      RemoteArgs rargs = new RemoteArgs(uInfo);
      for (String node : nodes)
      {
        RemoteFactory.getInstance().deleteFileOnRemoteNode(dir, node, rargs);
      }
    }
    catch (Exception e)
    {
      throw new OperationException(e);
    }
  }

  /** Copies the directory srcDir into destDir on node, as user. */
  protected void transferDirOnRemoteNode(String srcDir, String destDir, String node,
                                         String baseDir, String user, RemoteUserInfo uInfo)
    throws OperationException
  {
    try
    {
      RemoteFactory.getInstance().copyFileToNodes(srcDir, new String[]{node}, destDir, true,
                                                  uInfo, user, 0);
    }
    catch (Exception e)
    {
      throw new OperationException(e);
    }
  }

  /**
   * Copies the directory srcDir of node into destDir here (PullDirOperationImpl).
   */
  protected String pullDir(String srcDir, String node, RemoteUserInfo uInfo, String destDir,
                           IDInfo asUser, boolean allNodes)
    throws CompositeOperationException, OperationException
  {
    // A new PullDirOperationImpl receives this operation's current parameters and options as
    // strings.
    PullDirOperationImpl pd = new PullDirOperationImpl(m_ghOpCommonImpl, m_msgBndl,
                                                       parametersToString(),
                                                       argumentsToString());
    return pd.pullDir(srcDir, node, uInfo, destDir, asUser, allNodes);
  }

  /** Gives path to the user (by ID) through the privileged helper. */
  protected void chownDir(String path, String userID) throws OperationException
  {
    try
    {
      // The privileged helper runs chown with the ID and the path, and a non-zero status from any
      // entry becomes an exception.
      Map<String, AdminResult> res = new SuperUserCmd().submit("GH_SRVMHELPER",
                                       new String[]{"chown", userID, path});
      checkHelperResult(res);
    }
    catch (OperationException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new OperationException(e);
    }
  }

  /** Gives path to the Grid Infrastructure user. */
  protected void chownDir2GIUser(String path) throws OperationException
  {
    try
    {
      // The GI user's name is passed where chownDir takes a user ID.
      chownDir(path, new oracle.ops.mgmt.has.Util().getCRSUser());
    }
    catch (UtilException e)
    {
      throw new OperationException(e);
    }
  }

  private void checkHelperResult(Map<String, AdminResult> res) throws OperationException
  {
    // A null result map is taken as success.
    if (res == null)
    {
      return;
    }
    for (Map.Entry<String, AdminResult> e : res.entrySet())
    {
      if (e.getValue().getStatus() != 0)
      {
        List<?> out = e.getValue().getOutput();
        // The message is the first output line with its status tag stripped, or 1069 naming the
        // entry's key when there is no output.
        throw new OperationException((out == null || out.isEmpty())
          ? m_msgBndl.getMessage("1069", true, new Object[]{"helper-" + e.getKey()})
          : parseSRVMOutput(String.valueOf(out.get(0))));
      }
    }
  }

  // ---------------------------------------------------------------------------------------------
  // Databases and clusters
  // ---------------------------------------------------------------------------------------------

  /**
   * Runs srvctl of home with args on node as owner (with uInfo when given) and returns its
   * output lines.
   */
  private List<String> runSrvctl(String home, String[] args, String owner, String node,
                                 RemoteUserInfo uInfo)
    throws OperationException, CompositeOperationException
  {
    // The srvctl of the given home is run, not the one of the clusterware home.
    String srvctl = home + File.separator + "bin" + File.separator + "srvctl";
    try
    {
      ExecCommandNoUserEq exec = RemoteFactory.getInstance().getExecCommandNoUserEq(uInfo, owner);
      Map<String, CommandResult> res = exec.runCmd(srvctl, args, null, new String[]{node});
      // The result for node is preferred; if there is none under that key, the first result in the
      // map is used.
      CommandResult cr = res.get(node);
      if (cr == null && !res.isEmpty())
      {
        cr = res.values().iterator().next();
      }
      if (cr == null)
      {
        throw new OperationException(m_msgBndl.getMessage("1069", true,
                                     new Object[]{"srvctl-" + node}));
      }
      List<String> out = new ArrayList<String>();
      if (cr.getOutputString() != null)
      {
        for (String l : cr.getOutputString())
        {
          out.add(l);
        }
      }
      // A failed run becomes an exception whose text is the output lines joined by the line
      // separator.
      if (!cr.getStatus())
      {
        throw new OperationException(String.join(LSEP, out));
      }
      return out;
    }
    catch (ExecException | InvalidArgsException e)
    {
      throw new OperationException(e);
    }
  }

  /** The lines of "srvctl config database -db dbName" of home. */
  protected List<String> getDatabaseInfo(String home, String dbName, String owner, String node,
                                         RemoteUserInfo uInfo) throws OperationException
  {
    try
    {
      return runSrvctl(home, new String[]{"config", "database", "-db", dbName}, owner, node,
                       uInfo);
    }
    catch (CompositeOperationException e)
    {
      // CompositeOperationException is wrapped, so callers of this method see only
      // OperationException.
      throw new OperationException(e);
    }
  }

  /** The lines of "srvctl status database -db dbName" of home. */
  protected List<String> getDBStatus(String home, String dbName, String owner, String node,
                                     RemoteUserInfo uInfo)
    throws OperationException, CompositeOperationException
  {
    return runSrvctl(home, new String[]{"status", "database", "-db", dbName}, owner, node, uInfo);
  }

  /**
   * The running instances of the database by instance name, with the node each runs on (from
   * "Instance X is running on node Y").
   */
  protected Map<String, String> getOnlineInstances(String home, String dbName, String owner,
                                                   String node, RemoteUserInfo uInfo)
    throws OperationException
  {
    Map<String, String> insts = new LinkedHashMap<String, String>();
    List<String> status;
    try
    {
      status = getDBStatus(home, dbName, owner, node, uInfo);
    }
    catch (CompositeOperationException e)
    {
      throw new OperationException(e);
    }
    for (String line : status)
    {
      // Each status line is matched on its own; for example, "Instance db1_1 is running on node
      // n1" maps db1_1 to n1. Other lines are ignored, and a later line for the same instance
      // replaces its node.
      java.util.regex.Matcher m = java.util.regex.Pattern
        .compile("Instance\\s+(\\S+)\\s+is running on node\\s+(\\S+)").matcher(line);
      if (m.find())
      {
        insts.put(m.group(1), m.group(2));
      }
    }
    return insts;
  }

  /**
   * Makes sure the ACFS file system under homePath runs; null when it does (or the path is not on
   * ACFS), otherwise the exception output.
   */
  protected String checkACFSRunning(String homePath, String dbName, String wcName,
                                    GHOperationType.METHOD action) throws OperationException
  {
    try
    {
      // Every stopped ACFS whose mount point holds homePath is started, nested ones included.
      for (AsmClusterFileSystem acfs : ASMFactory.getInstance().getAsmClusterFileSystems())
      {
        Path mp = Paths.get(acfs.getMountPoint()).toAbsolutePath().normalize();
        if (Paths.get(homePath).toAbsolutePath().normalize().startsWith(mp) && !acfs.isRunning())
        {
          Trace.out("Starting ACFS %s for %s of %s", new Object[]{mp, action, wcName});
          try
          {
            acfs.start();
          }
          catch (AlreadyRunningException e)
          {
            Trace.out("ACFS already running");
          }
        }
      }
      return null;
    }
    catch (Exception e)
    {
      Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
      // Failures are returned as exception output rather than thrown, so the caller decides
      // whether to stop.
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  /** The cluster's type: FLEX (an application cluster is not provisioned here). */
  protected ClusterType getClusterType(String node, Version version, String home)
    throws OperationException
  {
    return ClusterType.FLEX;
  }

  /** FLEX when the cluster has leaf nodes, STANDARD otherwise. */
  protected ClusterMode getClusterMode(String node, Version version, String home)
    throws OperationException
  {
    try
    {
      // Any node that getRIMNodes reports makes the cluster FLEX; none, or a null answer, makes it
      // STANDARD.
      String[] rim = new oracle.ops.mgmt.has.ClusterUtil().getRIMNodes();
      return (rim != null && rim.length > 0) ? ClusterMode.FLEX : ClusterMode.STANDARD;
    }
    catch (Exception e)
    {
      throw new OperationException(e);
    }
  }

  protected ClusterClassification getClusterClassification(String node, Version version,
                                                           String home)
    throws OperationException
  {
    return ClusterClassification.STANDALONE_CLUSTER;
  }

  /**
   * The image type as a client of the given version knows it: clients before 12.2 know only the
   * base types.
   */
  protected String getImageTypeForClient(String imgType, String baseType, String version)
  {
    try
    {
      // A version that cannot be parsed is traced, and the full image type is returned.
      if (version != null && !version.isEmpty() && Version.isPre122(Version.getVersion(version)))
      {
        return baseType;
      }
    }
    catch (Exception e)
    {
      Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
    }
    return imgType;
  }

  protected boolean isRHPSPatchinProgress() throws OperationException
  {
    try
    {
      // m_ghs is null on a client, which then reports false.
      return m_ghs != null && m_ghs.isGIPatchinProgress();
    }
    catch (Exception e)
    {
      throw new OperationException(e);
    }
  }

  protected boolean isRHPCPatchinProgress() throws OperationException
  {
    // The flag is asked for only on a client or when -client names one; otherwise the answer is
    // false without any call.
    return (m_ghc != null || getArgValue(GridHomeOption.CLIENT.toString()) != null)
           && rhpcPatchinProgress(null);
  }

  /**
   * The GI-patch-in-progress flag of the client cluster, set first to inProgress unless that is
   * null: on a client its own; on the server that of the client cluster it acts for (-client),
   * which that client keeps.
   */
  protected boolean rhpcPatchinProgress(Boolean inProgress) throws OperationException
  {
    try
    {
      if (m_ghc != null)
      {
        if (inProgress != null)
        {
          m_ghc.setGIPatchinProgress(inProgress);
        }
        return m_ghc.isGIPatchinProgress();
      }
      String flag = InternalParameter.GI_PATCH_PROGRESS.toString();
      // On the server the flag parameter is cleared before the call, set only when a new value is
      // given, and cleared again afterwards. A read therefore sends no value, and the flag does
      // not linger into later calls.
      removeParameter(flag);
      if (inProgress != null)
      {
        setParameter(flag, inProgress ? "TRUE" : "FALSE");
      }
      String retVal = invokeRHPC(getArgValue(GridHomeOption.CLIENT.toString()),
                                 ClientProxy.ClientMethod.GI_PATCH_PROGRESS);
      removeParameter(flag);
      GridHomeActionResult result = new GridHomeActionResult(retVal);
      if (!result.isSuccess())
      {
        throw new OperationException(result.getAllOutputs());
      }
      // The client returns the flag under the same parameter name, and only exactly "TRUE" counts.
      return "TRUE".equals(result.getReturnValues().get(flag));
    }
    catch (GridHomeClientException | GridHomeActionException e)
    {
      throw new OperationException(e);
    }
  }

  // ---------------------------------------------------------------------------------------------
  // Options
  // ---------------------------------------------------------------------------------------------

  /** The defaults of the options a database creation leaves out: -dbtype RAC. */
  protected void setDefaultValuesArgs(GHOperationType.METHOD action)
  {
    // Applies to database creation and to a working copy add that also names a database. An
    // explicit -dbtype is kept.
    if (action == GHOperationType.METHOD.ADD_DATABASE
        || (action == GHOperationType.METHOD.ADD_WORKINGCOPY
            && getArgValue(GridHomeOption.DBNAME.toString()) != null))
    {
      if (getArgValue(GridHomeOption.DBTYPE.toString()) == null)
      {
        setArgument(GridHomeOption.DBTYPE.toString(), "RAC");
      }
    }
  }

  /**
   * A site before 12.2 takes no credentials options: -root and the password are removed before a
   * call to it.
   */
  protected void unset122Args(Version siteVer)
  {
    // A null version leaves the options unchanged.
    if (siteVer != null && Version.isPre122(siteVer))
    {
      removeArgument(GridHomeOption.ROOT.toString());
      removeArgument(GridHomeOption.SUPERUSER_PASSWORD.toString());
    }
  }

  /**
   * Sets IS_SINGLE_NODE_PROV for a working copy provisioned on one node: RHPS_TO_RHPS or
   * RHPC_TO_RHPC when it is on this cluster, RHPS_TO_RHPC for a client site, RHPC_12102 for a
   * client before 12.2.
   */
  protected void updateSNPParams(WCInfo wcInfo) throws OperationException
  {
    String node = wcInfo.getNode();
    // Without a node this is not single-node provisioning, and the parameter is left as it is.
    if (node == null || node.trim().isEmpty())
    {
      return;
    }
    String cluster = getParamValue(InternalParameter.CLUSTERNAME.toString());
    String site = wcInfo.getSiteName();
    String mode;
    // The working copy counts as on this cluster when it has no site, when its site equals
    // CLUSTERNAME ignoring case, or when node is an active node here; the mode then depends on the
    // container.
    if (site == null || site.equalsIgnoreCase(cluster) || isActiveNode(node))
    {
      mode = isGHS() ? "RHPS_TO_RHPS" : "RHPC_TO_RHPC";
    }
    else if (wcInfo.getSiteVersion() != null && Version.isPre122(wcInfo.getSiteVersion()))
    {
      // A remote site with a known version before 12.2 gets RHPC_12102; a newer site, or one whose
      // version is unknown, gets RHPS_TO_RHPC.
      mode = "RHPC_12102";
    }
    else
    {
      mode = "RHPS_TO_RHPC";
    }
    Trace.out("Setting IS_SINGLE_NODE_PROV: " + mode);
    setParameter(InternalParameter.IS_SINGLE_NODE_PROV.toString(), mode);
  }

  /** Checks the options of a working copy (GHValidation). */
  protected void validateArgsForWC() throws GHValidationException
  {
    // The validator gets the operation's own parameter and option maps rather than copies.
    new GHValidation(m_containerType, getParametersMap(), getArgumentsMap()).validateWCArgs(m_plsnr);
  }

  /** Checks the options of a verify or discover of a client (GHValidation). */
  protected void validateArgsForVerifyDiscover() throws GHValidationException
  {
    new GHValidation(m_containerType, getParametersMap(), getArgumentsMap())
      .validateVerifyDiscoverArgs(m_plsnr);
  }

  /**
   * Sets up SSH user equivalence for user among the nodes, with uInfo to reach them.
   */
  protected void setupPasswordlessSSH(String[] nodes, RemoteUserInfo uInfo, String user)
    throws OperationException
  {
    try
    {
      String crsHome = new oracle.ops.mgmt.has.Util().getCRSHome();
      // The script comes from the local clusterware home and runs on the first node only, with
      // every node listed in -hosts separated by spaces. nodes must hold at least one entry.
      String cmd = crsHome + File.separator + "oui" + File.separator + "prov" + File.separator
                   + "resources" + File.separator + "scripts" + File.separator + "sshUserSetup.sh";
      ExecCommandNoUserEq exec = RemoteFactory.getInstance().getExecCommandNoUserEq(uInfo, user);
      exec.runCmd(cmd, new String[]{"-user", user, "-hosts", String.join(" ", nodes),
                                    "-noPromptPassphrase"}, null, new String[]{nodes[0]});
    }
    catch (Exception e)
    {
      throw new OperationException(e);
    }
  }

  /**
   * Writes the response file of the upgrade of the Grid Infrastructure home dstHomePath (from
   * the image home imgHomePath) for the nodes and the Oracle base; returns its path.
   */
  protected String createupgrspFile(String imgHomePath, String dstHomePath, String nodes,
                                    String oraBase, Version version) throws OperationException
  {
    try
    {
      // The file gets a unique name in the RHP temp directory, and the schema line ends with the
      // version's text.
      File rsp = File.createTempFile("gridupgrade_", ".rsp", new File(getRHPTempDir()));
      List<String> lines = new ArrayList<String>();
      lines.add("oracle.install.responseFileVersion=/oracle/install/rspfmt_crsinstall_response_schema_v"
                + version);
      lines.add("oracle.install.option=UPGRADE");
      lines.add("ORACLE_HOME=" + dstHomePath);
      lines.add("ORACLE_BASE=" + oraBase);
      lines.add("oracle.install.crs.config.clusterNodes=" + nodes);
      lines.add("oracle.install.crs.config.gpnp.configureGNS=false");
      Files.write(rsp.toPath(), lines, StandardCharsets.UTF_8);
      return rsp.getAbsolutePath();
    }
    catch (IOException e)
    {
      throw new OperationException(e);
    }
  }

  // ---------------------------------------------------------------------------------------------
  // Privileges
  // ---------------------------------------------------------------------------------------------

  /**
   * Whether the user of the call may run the operation of type opType on the entity of type
   * holderType that the options name (the working copy, the image type); the success output, or
   * the exception output naming the user. A client asks the server.
   */
  protected String validateUserPrivs(String opType, String holderType) throws OperationException
  {
    // On a client the server decides and its output is returned as it is. A connection or call
    // failure is passed to closeServerProxy together with the proxy.
    if (!isRepositoryAvailable())
    {
      ServerProxy proxy = null;
      OperationException oe = null;
      try
      {
        proxy = m_ghOpCommonImpl.connect();
        return proxy.invokeAction(ServerProxy.ServerMethod.VALIDATE_USER_PRIVS.toString(),
                                  new Object[]{parametersToString(), argumentsToString(), opType,
                                               holderType},
                                  new String[]{"java.lang.String", "java.lang.String",
                                               "java.lang.String", "java.lang.String"});
      }
      catch (GridHomeClientException | OperationException e)
      {
        oe = new OperationException(e);
        return null;
      }
      finally
      {
        closeServerProxy(proxy, oe);
      }
    }
    String userName = getParamValue(InternalParameter.USERNAME.toString());
    String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
    // opType must name an OperationAccess.OperationType, because valueOf throws for any other
    // string.
    OperationAccess.OperationType type = OperationAccess.OperationType.valueOf(opType);
    OperationAccess oa = new OperationAccess(m_repository);
    boolean allowed;
    try
    {
      // With no holder type, the check uses only the user, the cluster and the options.
      if (holderType == null)
      {
        allowed = oa.allowOperation(type, userName, clusterName, getArgumentsMap());
      }
      else
      {
        HolderType ht = HolderType.getEnumMember(holderType);
        List<ACE> aces = null;
        // The ACEs come from the entity the options name: the working copy (or the new one when
        // -workingcopy is absent), the image type or the image. When none is named, the check
        // falls back to the form without ACEs.
        if (ht == HolderType.WORKINGCOPY)
        {
          String wc = getArgValue(GridHomeOption.WORKINGCOPY.toString());
          if (wc == null)
          {
            wc = getArgValue(GridHomeOption.NEWWORKINGCOPY.toString());
          }
          if (wc != null)
          {
            aces = WorkingCopyFactory.getInstance(m_repository).fetchWorkingCopy(wc).getACEList();
          }
        }
        else if (ht == HolderType.IMAGETYPE)
        {
          String it = getArgValue(GridHomeOption.IMAGETYPE.toString());
          if (it != null)
          {
            aces = ImageTypeFactory.getInstance(m_repository).fetchImageType(it).getACEList();
          }
        }
        else if (ht == HolderType.IMAGE)
        {
          String img = getArgValue(GridHomeOption.IMAGE.toString());
          if (img != null)
          {
            aces = ImageFactory.getInstance(m_repository).fetchImage(img).getACEList();
          }
        }
        allowed = (aces == null) ? oa.allowOperation(type, userName, clusterName, getArgumentsMap())
                                 : oa.allowOperation(type, userName, clusterName, getArgumentsMap(),
                                                     ht, aces);
      }
    }
    catch (OperationException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new OperationException(e);
    }
    if (allowed)
    {
      return GridHomeActionResult.genSuccessOutput(new String[0]);
    }
    // The refusal message depends on the operation type, and every one of them takes the user
    // name.
    String msgId;
    switch (type)
    {
      case IMPORT_IMAGE: msgId = "1037"; break;
      case ADD_WC: msgId = "1136"; break;
      case DELETE_WC: msgId = "1139"; break;
      default: msgId = "1211"; break;
    }
    return GridHomeActionResult.genExceptionOutput(new String[]{
             m_msgBndl.getMessage(msgId, true, new Object[]{userName})});
  }

  /**
   * Whether the user of the call may act on the working copies of the site (cluster) siteName:
   * always on its own cluster; on another cluster only with the GH_SA or GH_CA role, and never
   * from a client. With isThrow a refusal is thrown, otherwise returned as exception output.
   */
  protected String validateSitePriv(String siteName, GHOperationType.METHOD action,
                                    boolean isThrow) throws OperationException
  {
    String userName = getParamValue(InternalParameter.USERNAME.toString());
    String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
    // Acting on one's own cluster, or naming no site, is always allowed; the comparison ignores
    // case.
    boolean allowed = siteName == null || siteName.equalsIgnoreCase(clusterName);
    // Roles are consulted only where the repository is, so a client refuses any other site.
    if (!allowed && isRepositoryAvailable())
    {
      OperationAccess oa = new OperationAccess(m_repository);
      allowed = oa.hasRole(getClientID(userName, clusterName), BuiltInRoles.GH_SA)
                || oa.hasRole(getClientID(userName, clusterName), BuiltInRoles.GH_CA);
    }
    if (allowed)
    {
      return GridHomeActionResult.genSuccessOutput(new String[0]);
    }
    String msg = m_msgBndl.getMessage("1646", true, new Object[]{siteName});
    Trace.out("User %s of %s may not run %s on site %s",
              new Object[]{userName, clusterName, action, siteName});
    // The same message is either thrown or returned as exception output.
    if (isThrow)
    {
      throw new OperationException(msg);
    }
    return GridHomeActionResult.genExceptionOutput(new String[]{msg});
  }
}
