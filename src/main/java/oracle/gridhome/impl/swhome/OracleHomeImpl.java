/*
 * Deploys, registers and removes database and grid software homes on cluster nodes, and queries
 * patch and platform details from them. It runs clone.pl and relinks, runs root scripts, attaches,
 * detaches and updates inventory entries, deinstalls, stops listeners, and asks a helper for patch
 * data. Most operations build an argument list and then take one of two routes. With no
 * RemoteUserInfo, a named action goes through SuperUserCmd, with the home path as its first
 * argument. With RemoteUserInfo, the tool itself runs through ExecCommandNoUserEq and gets
 * m_remClusterOrNode. The setters store state that instantiateAndRelinkFiles and getClusterNodes
 * read later, so call them first.
 */
package oracle.gridhome.impl.swhome;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.adminhelper.AdminResult;
import oracle.cluster.cmdtools.CloneCmdToolUtil;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.RHPHELPERUtil;
import oracle.cluster.common.CSSMode;
import oracle.cluster.common.CommonFactory;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.ManageableEntityException;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.DatabaseType;
import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.gridhome.giprov.GIResponseFileHandler;
import oracle.cluster.gridhome.giprov.GIResponseFileHandlerException;
import oracle.cluster.gridhome.giprov122.GIResponseFileHandler112;
import oracle.cluster.gridhome.giprov122.GIResponseFileHandler12102;
import oracle.cluster.gridhome.giprov122.GIResponseFileHandler122;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.nodeapps.Listener;
import oracle.cluster.nodeapps.NodeAppsFactory;
import oracle.cluster.remote.ExecCommandNoUserEq;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.NodeProgressListener;
import oracle.cluster.remote.RemoteArgs;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.server.Node;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerFactory;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.common.FileAndDirectoryException;
import oracle.gridhome.impl.common.FileAndDirectoryUtil;
import oracle.gridhome.impl.common.ResultSet;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.impl.operation.GHOperationCommonImpl;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.resources.PrGhMsgID;
import oracle.gridhome.swhome.OracleGIHome;
import oracle.gridhome.swhome.OracleHome;
import oracle.gridhome.swhome.PatchHomeException;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.gridhome.swhome.SoftwareHomeFactory;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Constants;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nativesystem.DeterminePlatform;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nativesystem.UnixSystem;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class OracleHomeImpl extends SoftwareHomeImpl implements OracleHome {
   /**
    * Message bundle for the PrGhMsgID facility. Every constructor loads it, and every
    * writeProgress call and progress message here formats its text through it.
    */
   private MessageBundle m_msgBndl;

   private String m_cardinality = null;
   private String m_nodelist = null;
   private String m_dbfilepath = null;
   private String m_serverpool = null;
   private String m_newpool = null;
   /**
    * Listener kept by this class and handed to SuperUserCmd submissions and wrapped in a
    * RemoteListener for remote execution. It stays null for the constructors that take no
    * listener, and remote executors are then built without one.
    */
   private ProgressListener m_plsnr = null;
   private String m_existpqpool = null;
   private String m_newpqpool = null;
   private String m_pqcardinality = null;
   private String m_dbtemplate = null;
   /**
    * Database type as a string. instantiateAndRelinkFiles compares it with
    * DatabaseType.SIDB.toString(); a null value counts as not SIDB, so the CLUSTER_NODES argument
    * can be added.
    */
   protected String m_dbType = null;
   /**
    * Set through setStandAlone. When true, and m_isSA11204TC is false and the image is not a GI
    * image, clone.pl gets no CLUSTER_NODES argument.
    */
   protected boolean m_isStandAlone = false;
   /**
    * When true, instantiateAndRelinkFiles never adds CLUSTER_NODES, and removeHome detaches
    * through the node-aware detachHome overload.
    */
   protected boolean m_isSingleNodeProv = false;
   /**
    * Overrides m_isStandAlone in the CLUSTER_NODES decision, so a standalone target with this flag
    * set still gets the node list unless the database type is SIDB.
    */
   protected boolean m_isSA11204TC = false;
   // for CDB
   private boolean m_containerdb = false;
   private String m_pdbprefix = null;
   private int m_numpdb = 0;
   /**
    * Read only by getClusterNodes: with GHS and a CSS mode of cssBCCLUSTERED, only hub nodes are
    * returned instead of all active nodes.
    */
   private GHOperationCommonImpl.ContainerType m_containertype = null;
   /**
    * Image type from the BaseImageType constructors. ORACLEGISOFTWARE forces the CLUSTER_NODES
    * argument, sends the local clone to every cluster node, and enables the rootpre step on AIX.
    */
   private BaseImageType m_ImType = null;

   /**
    * Message code text built from the EXEC_SQL_NOTSUPPORTED id with a "PRGH-" prefix.
    */
   private static final String PRGH1013 = "PRGH-" + PrGhMsgID.EXEC_SQL_NOTSUPPORTED.getID();

   /**
    * Path of runInstaller relative to a home, appended to the home path when attach, detach or
    * node-list updates run remotely.
    */
   static final String RUNINSTALLER_LOC = "/oui/bin/runInstaller";

   /**
    * Value passed as the last argument to remote runCmd calls. It is either null or a name
    * carrying PREFIX_CLUSTER or PREFIX_NODE, as set by setRemClusterOrNode.
    */
   protected String m_remClusterOrNode = null;
   /**
    * Prefixes that setRemClusterOrNode puts before the name to mark whether it names a cluster or
    * a single node; for example cluster "c1" becomes "C$c1".
    */
   static final String PREFIX_CLUSTER = "C$";
   static final String PREFIX_NODE = "N$";

   /**
    * Each row is a raw list of two Version values, a null slot, the ADD_DATABASE method, the value
    * true and a list of numeric strings; rows are read by position.
    */
   public static final List[] NUM_BUG_TABLE = {
         Arrays.asList(Version.get12102Version(), Version.get11202Version(),
               null, GHOperationType.METHOD.ADD_DATABASE, true,
               new ArrayList<String>(Arrays.asList("13460353"))),
         Arrays.asList(Version.get12102Version(), Version.get11203Version(),
               null, GHOperationType.METHOD.ADD_DATABASE, true,
               new ArrayList<String>(Arrays.asList("13460353"))),
         Arrays.asList(Version.get122Version(), Version.get12102Version(),
               null, GHOperationType.METHOD.ADD_DATABASE, true,
               new ArrayList<String>(Arrays.asList("21626377", "21780146")))
         };

   /**
    * Every constructor loads the message bundle and sets its package the same way; this one leaves
    * m_plsnr, the container type and the image type null.
    */
   public OracleHomeImpl() {
      m_msgBndl = MessageBundle.getMessageBundle(PrGhMsgID.facility);
      m_msgBndl.setPackage("oracle.gridhome.resources");
   }

   /**
    * Stores the listener both in the superclass and in m_plsnr; m_plsnr is what the SuperUserCmd
    * and remote executor calls here use.
    */
   public OracleHomeImpl(ProgressListener plsnr) {
      super(plsnr);
      m_plsnr = plsnr; // set the listener in this object for use in other func
      m_msgBndl = MessageBundle.getMessageBundle(PrGhMsgID.facility);
      m_msgBndl.setPackage("oracle.gridhome.resources");
   }

   /**
    * The home path goes to the superclass, which may throw SoftwareHomeException; the listener is
    * kept in m_plsnr as in the other listener constructors.
    */
   public OracleHomeImpl(ProgressListener plsnr, String homePath)
         throws SoftwareHomeException {
      super(plsnr, homePath);
      m_plsnr = plsnr;
      m_msgBndl = MessageBundle.getMessageBundle(PrGhMsgID.facility);
      m_msgBndl.setPackage("oracle.gridhome.resources");
   }

   public OracleHomeImpl(String homePath) throws SoftwareHomeException {
      super(homePath);
      m_msgBndl = MessageBundle.getMessageBundle(PrGhMsgID.facility);
      m_msgBndl.setPackage("oracle.gridhome.resources");
   }

   /**
    * Keeps the container type that getClusterNodes uses to decide between hub nodes and all active
    * nodes.
    */
   public OracleHomeImpl(ProgressListener plsnr, GHOperationCommonImpl.ContainerType conType) {
      super(plsnr);
      m_plsnr = plsnr; // set the listener in this object for use in other func
      m_containertype = conType;
      m_msgBndl = MessageBundle.getMessageBundle(PrGhMsgID.facility);
      m_msgBndl.setPackage("oracle.gridhome.resources");
   }

   public OracleHomeImpl(ProgressListener plsnr, GHOperationCommonImpl.ContainerType conType,
         String homePath) throws SoftwareHomeException {
      super(plsnr, homePath);
      m_plsnr = plsnr;
      m_containertype = conType;
      m_msgBndl = MessageBundle.getMessageBundle(PrGhMsgID.facility);
      m_msgBndl.setPackage("oracle.gridhome.resources");
   }

   /**
    * Keeps the image type in m_ImType, which changes how instantiateAndRelinkFiles builds and
    * sends the clone command.
    */
   public OracleHomeImpl(BaseImageType ht, ProgressListener plsnr) {
      super(ht, plsnr);
      m_plsnr = plsnr; // set the listener in this object for use in other func
      m_ImType = ht;
      m_msgBndl = MessageBundle.getMessageBundle(PrGhMsgID.facility);
      m_msgBndl.setPackage("oracle.gridhome.resources");
   }

   public OracleHomeImpl(BaseImageType ht, ProgressListener plsnr, String homePath)
         throws SoftwareHomeException {
      super(ht, plsnr, homePath);
      m_plsnr = plsnr;
      m_ImType = ht;
      m_msgBndl = MessageBundle.getMessageBundle(PrGhMsgID.facility);
      m_msgBndl.setPackage("oracle.gridhome.resources");
   }

   /**
    * Stores the type string compared later against SIDB; no validation is done, so any string
    * other than the SIDB name counts as a non-SIDB type.
    */
   @Override
   public void setDatabaseType(String dbType) {
      Trace.out("setting db type to " + dbType);
      m_dbType = dbType;
   }

   public void setNodelist(String nodes) {
      m_nodelist = nodes;
   }

   /**
    * Stores the standalone flag read by the CLUSTER_NODES decision in instantiateAndRelinkFiles.
    */
   public void setStandAlone(boolean isStandAlone) {
      Trace.out("setting stand alone to: " + isStandAlone);
      m_isStandAlone = isStandAlone;
   }

   /**
    * Stores the single-node flag; when set, clone.pl gets no node list and removeHome uses the
    * node-list detach overload.
    */
   @Override
   public void setIsSingleNodeProv(boolean isSingleNodeProv) {
      Trace.out("setting isSingleNodeProv:  " + isSingleNodeProv);
      m_isSingleNodeProv = isSingleNodeProv;
   }

   /**
    * Stores the flag that lets a standalone target still get the CLUSTER_NODES argument.
    */
   @Override
   public void set11204TC(boolean is11204TC) {
      Trace.out("Set target SA 11204 Cluster to: " + is11204TC);
      m_isSA11204TC = is11204TC;
   }

   /**
    * A null name leaves the field as it was, so an earlier value stays in use. Otherwise the name
    * gets "C$" or "N$" according to isCluster.
    */
   @Override
   public void setRemClusterOrNode(String name, boolean isCluster) {
      if (name != null) {
         if (isCluster) {
            m_remClusterOrNode = PREFIX_CLUSTER + name;
         } else  {
            m_remClusterOrNode = PREFIX_NODE + name;
         }
      }
   }

   /**
    * Scrapes with no include list and with the exclusion list that ships in the source home's
    * rdbms/install directory, then delegates to the six-argument scrapeHome.
    */
   @Override
   public void scrapeHome(String oracleHome, String sourceHome,
         String destHome, String nodeName) throws SoftwareHomeException {
      Trace.out("executing scrape for oracle home");

      String includeListFile = null;

      // For sourceHome "/u01/db" the exclude list is "/u01/db/rdbms/install/install.excl".
      String excludeListFile = sourceHome + "/rdbms/install/install.excl";
      Trace.out("exclude file is " + excludeListFile);

      scrapeHome(oracleHome, sourceHome, destHome, includeListFile,
            excludeListFile, nodeName);
   }

   /**
    * removes the oracle home using userName as the owning user. Depending on
    * the given arguments the home is either detached or deleted.
    *
    * @param oracleHome
    *           Full path of the oracle home to be deleted
    * @param userName
    *           Owning user that is used for the delete operations
    * @param wcName
    * @param isAttachHomeSuccess
    * @param wcver
    * @param stType
    * @throws SoftwareHomeException
    *
    */
   @Override
   public void removeHome(String oracleHome, String userName, String wcName,
         boolean isAttachHomeSuccess, Version wcver, StorageType stType,
         RemoteUserInfo uinfo, String[] nodes, String auPath)
         throws SoftwareHomeException {
      // remove the home if an attempt to attach the home was successful
      Trace.out("In removeHome: auPath=" + auPath);
      // Nothing is removed unless the attach succeeded, so a failed attach leaves whatever is on
      // disk untouched.
      if (isAttachHomeSuccess) {
         Trace.out("Attach sucess ...Executing remove home operation");
         // A non-null auPath always means detach only; the files stay. Single-node provisioning
         // passes the given nodes with no remote user info, and the other case detaches only on
         // the local node.
         if (auPath != null) {
            Trace.out("Detaching Oracle home" + oracleHome);
            if (m_isSingleNodeProv) {
               detachHome(oracleHome, wcName, userName, false, nodes, false, null);
            }
            else {
               detachHome(oracleHome, wcName, userName, false, false);
            }
         } else {
            // With no auPath, LOCAL storage is deinstalled across the given nodes with a generated
            // parameter file and without -local; other storage types are only detached, so shared
            // files are not deleted.
            if (stType == StorageType.LOCAL) {
               internalDeleteHome(oracleHome, wcName, userName, wcver, true,
                     nodes, uinfo, false);
            } else {
               Trace.out("Detaching Oracle home" + oracleHome);
               detachHome(oracleHome, wcName, userName, false, false);
            }
         }
      }
   }

   /**
    * Runs deinstall with checkonly followed by the one with the paramfile arg
    * on the local node. Deletion should be run as the owner.
    *
    * @param oracleHome
    *           Full path of the oracle home to be deleted
    * @param wcName
    * @param userName
    *           Owning user who is used for the operation
    * @param wcver
    * @throws SoftwareHomeException
    */
   @Override
   public void deleteHome(String oracleHome, String wcName, String userName,
         Version wcver) throws SoftwareHomeException {
      // deleteHome on one node
      internalDeleteHome(oracleHome, wcName, userName, wcver, true, null, null,
            true);
   }

   /**
    * Runs deinstall with checkonly followed by the one with the paramfile arg
    * This method allows the specification of the nodes on which deinstall needs
    * to be executed.
    *
    * @param oracleHome
    * @param wcName
    * @param userName
    * @param wcver
    * @param genParamFile
    * @param nodes
    * @throws SoftwareHomeException
    */
   public void deleteHome(String oracleHome, String wcName, String userName,
         Version wcver, boolean genParamFile, String[] nodes,
         RemoteUserInfo uinfo) throws SoftwareHomeException {
      // Same as the four-argument deleteHome but lets the caller choose nodes, remote credentials
      // and whether the checkonly run generates a parameter file; deleteLocal is always true here.
      internalDeleteHome(oracleHome, wcName, userName, wcver, genParamFile,
            nodes, uinfo, true);
   }

   /**
    * Runs deinstall with checkonly followed by the one with the paramfile arg
    * This method allows the specification of the nodes on which deinstall needs
    * to be executed.
    *
    * @param oracleHome
    *           Home Location
    * @param wcName
    * @param userName
    * @param wcver
    * @param genParamFile
    *           generate Param File
    * @param nodes
    * @param deleteLocal
    *           Perform delete on local node only. deleteLocal is passed
    *           through in all cases
    * @throws SoftwareHomeException
    */
   private void internalDeleteHome(String oracleHome, String wcName,
         String userName, Version wcver, boolean genParamFile, String[] nodes,
         RemoteUserInfo uinfo, boolean deleteLocal)
         throws SoftwareHomeException {
      // Uses one of two routes: pre-11.2 homes are detached and their directory deleted; later
      // homes run the deinstall tool twice, first with -checkonly to write a response file and
      // then with that file.
      Trace.out("Deleting home %s whose wc name is %s and  owner is %s",
            oracleHome, wcName, userName);
      Trace.out("Arg deleteLocal: " + deleteLocal);
      Trace.out("Arg nodes: " + (nodes != null ? Arrays.toString(nodes) : null));
      try {
         // With no nodes given, deinstall targets only the host this code runs on.
         if (nodes == null) {
            nodes = new String[] {
                  new Util().getLocalHostName()
            };
         }
         List<String> nodeList = Arrays.asList(nodes);
         // Pre-11.2 homes are detached from the local node only before the directory is removed,
         // since detachGlobally is false.
         if (Version.isPre112(wcver)) {
            // detach it first
            detachHome(oracleHome, wcName, userName, false, false);
            Trace.out("Successfully detached home. Deleting dir ... ");
            deleteHomeDir(oracleHome, userName);
         } else {
            // The same timeout, empty environment and deinstall paths serve both the trial run and
            // the real run.
            int timeout = 4000;
            String[] env = new String[0];
            String deinstallDir = oracleHome + "/deinstall/";
            String deinstallTool = deinstallDir + "deinstall";
            List<String> cmdArgsList = new ArrayList<String>();
            String[] cmdArgs = null;
            // The trial run writes its response file into the home's deinstall directory through
            // -o. The home path leads the arguments only for the SuperUserCmd route; remotely the
            // tool path is the command itself.
            if (genParamFile) {
               // trial run that generates the deinstall response file
               if (uinfo == null) {
                  cmdArgsList.add(oracleHome);
               }
               cmdArgsList.add("-silent");
               cmdArgsList.add("-checkonly");
               cmdArgsList.add("-o");
               cmdArgsList.add(deinstallDir);
               // -local makes deinstall act only on the node it runs on; removeHome passes false
               // here so the deinstall covers the listed nodes.
               if (deleteLocal) {
                  Trace.out("adding -local option ...");
                  cmdArgsList.add("-local");
               }
               Trace.out("Deinstall args passed for trial run : %s", cmdArgsList);
               cmdArgs = cmdArgsList.toArray(new String[cmdArgsList.size()]);
               RemoteFactory rFact = null;
               // SuperUserCmd gets the progress listener only when a single node is targeted; with
               // several nodes the overload without a listener is used.
               if (uinfo == null) {
                  SuperUserCmd su = new SuperUserCmd(false, true);
                  if (nodeList.size() == 1){
                     su.submit(userName, nodeList, "GH_DeinstallHome", cmdArgs, m_plsnr);
                  }
                  else {
                     su.submit(userName, nodeList, "GH_DeinstallHome", cmdArgs);
                  }

               } else {
                  // With remote credentials the deinstall binary runs directly on the given nodes
                  // as userName, and m_remClusterOrNode identifies the target.
                  rFact = RemoteFactory.getInstance();
                  ExecCommandNoUserEq execcmd = m_plsnr != null ? rFact.getExecCommandNoUserEq(
                        uinfo, userName, new oracle.cluster.common.RemoteListener(
                              m_plsnr)) : rFact.getExecCommandNoUserEq(uinfo,
                        userName);
                  execcmd.runCmd(deinstallTool, cmdArgs, env, nodes, timeout,
                        true, m_remClusterOrNode);
               }
            }

            // restore cmdArgsList to ArrayList of zero size
            cmdArgsList = new ArrayList<String>();

            // The second run starts from an empty list. Without genParamFile it carries only the
            // home and possibly -local, with no -silent and no parameter file.
            if (uinfo == null) {
               cmdArgsList.add(oracleHome);
            }
            if (genParamFile) {
               cmdArgsList.add("-silent");
               cmdArgsList.add("-paramfile");
               // For deinstallDir "/u01/db/deinstall/" and wcName "OraDB1" this names
               // "/u01/db/deinstall/deinstall_OraDB1.rsp", the file the trial run is expected to
               // have written.
               String rspFile = deinstallDir + "deinstall_" + wcName + ".rsp";
               cmdArgsList.add(rspFile);
            }
            if (deleteLocal) {
               Trace.out("Performing delete with local arg");
               cmdArgsList.add("-local");
            }
            Trace.out("args being passed to deinstall : %s", cmdArgsList);
            cmdArgs = cmdArgsList.toArray(new String[cmdArgsList.size()]);
            RemoteFactory rFact = null;

            if (uinfo == null) {
               SuperUserCmd su = new SuperUserCmd(false, true);
               if (nodeList.size() == 1){
                  su.submit(userName, nodeList, "GH_DeinstallHome", cmdArgs, m_plsnr);
               }
               else {
                  su.submit(userName, nodeList, "GH_DeinstallHome", cmdArgs);
               }
            } else {
               rFact = RemoteFactory.getInstance();
               ExecCommandNoUserEq execcmd = m_plsnr != null ? rFact.getExecCommandNoUserEq(
                     uinfo, userName, new oracle.cluster.common.RemoteListener(
                           m_plsnr)) : rFact.getExecCommandNoUserEq(uinfo,
                     userName);
               execcmd.runCmd(deinstallTool, cmdArgs, env, nodes, timeout,
                     true, m_remClusterOrNode);
            }

         }
      } catch (AdminHelperException | CompositeOperationException
            | ExecException | InvalidArgsException | NotExistsException
            | UtilException e) {
         // Every failure from either run, on either route, is rethrown as REMOVE_HOME_FAILED for
         // the home path.
         Trace.out("Attempt to delete the non-shared oracle home failed with exception %s : %s",
               e.getClass().getName(), e.getMessage());
         throw new SoftwareHomeException(e, PrGhMsgID.REMOVE_HOME_FAILED,
               oracleHome);
      } catch (SoftwareModuleException e) {
         Trace.out("Attempt to delete the non-shared oracle home failed with exception %s : %s",
               e.getClass().getName(), e.getMessage());
         throw new SoftwareHomeException(e, PrGhMsgID.REMOVE_HOME_FAILED,
               oracleHome);
      }
   }

   /**
    * Stops listener running from the target home
    *
    * @param oracleHome
    * @param userName
    * @param nodes
    * @throws SoftwareHomeException
    */
   public void stopListener(String oracleHome, String userName, String[] nodes,
         RemoteUserInfo uinfo) throws SoftwareHomeException {
      Trace.out("stopping listeners in Oracle home %s whose owner is %s",
            oracleHome, userName);
      try {
         // Local route: the node names are turned into Node objects only when nodes is non-null;
         // otherwise each listener is stopped everywhere it runs.
         if (uinfo == null) {
            ServerFactory sf = ServerFactory.getInstance();
            List<Node> nodeList = new ArrayList<Node>();
            if (nodes != null) {
               for (String node : nodes) {
                  nodeList.add(sf.getNode(node));
               }
            }
            NodeAppsFactory naf = NodeAppsFactory.getInstance();
            List<Listener> lsnrs = new ArrayList<Listener>();
            try {
               // A home with no registered listeners gives NotExistsException, which is traced;
               // the empty list then makes the method a no-op.
               lsnrs = naf.getListeners(oracleHome);
            } catch (NotExistsException e) {
               Trace.out(e);
            }
            // Each listener is force-stopped on its own. Already-stopped, composite and module
            // failures are traced and the loop goes on, so one bad listener does not block the
            // rest.
            for (Listener lsnr : lsnrs) {
               try {
                  if (nodes != null) {
                     lsnr.stop(nodeList, true);
                  } else {
                     lsnr.stop(true);
                  }
               } catch (AlreadyStoppedException e) {
                  Trace.out(e);
               } catch (CompositeOperationException e) {
                  Trace.out(e);
               } catch (SoftwareModuleException e) {
                  Trace.out(e);
               }
            }
         } else {
            // Remote route: the helper utility stops the listeners as userName. Arrays.asList
            // throws NullPointerException on a null array, so nodes must be non-null here.
            RHPHELPERUtil rhphelper = new RHPHELPERUtil(oracleHome, uinfo,
                  userName);
            rhphelper.stopListener(Arrays.asList(nodes));
         }
      } catch (CmdToolUtilException | ExecException | InvalidArgsException
            | NodeException | ServerException e) {
         Trace.out(e);
         throw new SoftwareHomeException(e, PrGhMsgID.STOP_LSNR_FAILED,
               oracleHome);
      } catch (SoftwareModuleException e) {
         Trace.out(e);
         throw new SoftwareHomeException(e, PrGhMsgID.STOP_LSNR_FAILED,
               oracleHome);
      }
   }

   /**
    *
    * @param srcHome
    * @param destHome
    * @param userName
    * @param dbname
    * @param srcVer
    * @throws PatchHomeException
    */
   public void checkPre12cPatches(String srcHome, String destHome,
         String userName, String dbname, Version srcVer)
         throws PatchHomeException {
      // Asks the helper on the local node for the patches that differ between the two homes. An
      // empty answer returns normally; any patch in the list makes the method throw
      // EXEC_SQL_NOTSUPPORTED.
      String patchList = null;
      try {
         // Get the list of delta difference patches between src and destination
         // home
         SuperUserCmd sCmd = new SuperUserCmd();
         List<String> localNodeList = new ArrayList<String>();
         String localNode = Cluster.getLocalNode();
         Trace.out("Local Node  is...." + localNode);
         localNodeList.add(localNode);
         Map<String, AdminResult> result;
         if (!Version.isPre11204(srcVer)) {
            /*
             * This is for post 11.2.0.4 Oracle home (source home)
             */
            String[] cmdArgs = {
                  "getDeltaPatchesLspatches", destHome, srcHome
            };
            Trace.out("execute %s with user: %s through srvmhelper", "getDeltaPatchesLspatches",
                  userName);
            result = sCmd.submit(userName, localNodeList, "GH_SRVMHELPER", cmdArgs);
         } else {
            /*
             * This is for pre 11.2.0.4 Oracle home (source home)
             */
            String[] cmdArgs = {
                  "getDeltaPatchesLsinventory", destHome, srcHome
            };
            Trace.out("execute %s with user: %s through srvmhelper", "getDeltaPatchesLsinventory",
                  userName);
            result = sCmd.submit(userName, localNodeList, "GH_SRVMHELPER", cmdArgs);
         }
         // Only the first output line from the local node is read, and parseOutput turns it into
         // the patch list string.
         String output = (String) result.get(localNode).getOutput().get(0);
         patchList = parseOutput(output);
      } catch (AdminHelperException | ClusterException | UtilException e) {
         Trace.out("AdminHelperException" + e.getMessage());
         throw new PatchHomeException(e, PrGhMsgID.GET_DELTA_PATCH_FAILED,
               destHome, srcHome);
      } catch (ManageableEntityException e) {
         Trace.out("ManageableEntityException" + e.getMessage());
         throw new PatchHomeException(e, PrGhMsgID.GET_DELTA_PATCH_FAILED,
               destHome, srcHome);
      }
      // A non-empty list triggers the cluster name lookup only so it can go into the error
      // message; a failing lookup throws GET_CLUSTER_NAME_FAILED instead.
      if (!patchList.isEmpty()) {
         String clusterName = null;
         try {
            CommonFactory commonFactory = CommonFactory.getInstance();
            oracle.cluster.common.Cluster cluster = commonFactory.getCluster();
            clusterName = cluster.getName();
         } catch (ManageableEntityException e) {
            Trace.out("ManageableEntityException" + e.getMessage());
            throw new PatchHomeException(e, PrGhMsgID.GET_CLUSTER_NAME_FAILED);
         }
         throw new PatchHomeException(PrGhMsgID.EXEC_SQL_NOTSUPPORTED,
               destHome, clusterName, patchList, dbname);
      }
   }

   /**
    * Instantiates and relinks the files of the home by running clone.pl on
    * the local node.
    *
    * @param oracleHome
    * @param destHomeName
    * @param destHomeBase
    * @param destHost
    * @throws SoftwareHomeException
    */
   public void instantiateAndRelinkFiles(String oracleHome,
         String destHomeName, String destHomeBase, String destHost)
         throws SoftwareHomeException {
      // Runs clone.pl with perl on the local node as the current process, with no environment
      // override and no node list unless destHost is given.
      String[] envs = null;
      String[] args = {
            oracleHome + "/clone/bin/clone.pl", "-silent", "-force",
            "ORACLE_HOME=" + oracleHome,
            "ORACLE_HOME_NAME=" + destHomeName, "ORACLE_BASE=" + destHomeBase
      };
      // For destHost "n1" the argument list gains "CLUSTER_NODES={n1}" and "LOCAL_NODE=n1", so the
      // clone treats that host as its only, local node.
      if (destHost != null) {
         String nodeList = "CLUSTER_NODES={" + destHost + "}";
         args = new String[] {
               oracleHome + "/clone/bin/clone.pl", "-silent", "-force",
               "ORACLE_HOME=" + oracleHome,
               "ORACLE_HOME_NAME=" + destHomeName,
               "ORACLE_BASE=" + destHomeBase, nodeList,
               "LOCAL_NODE=" + destHost
         };
      }
      try {
         // Progress is reported before the tool starts; a CmdToolUtilException becomes
         // INST_RELINK_FILES_FAILED for the home.
         writeProgress(m_msgBndl.getMessage(PrGhMsgID.STARTING_CLONE_OP, false));
         CloneCmdToolUtil m_cmdtool = new CloneCmdToolUtil(Constants.PERL,
               oracleHome);
         Trace.out("Instantiating and relinking files");
         m_cmdtool.executeLocally(args, envs);
      } catch (CmdToolUtilException ctue) {
         throw new SoftwareHomeException(ctue,
               PrGhMsgID.INST_RELINK_FILES_FAILED, oracleHome);
      }
   }

   @Override
   public void instantiateAndRelinkFiles(String oracleHome,
         String destHomeName, String destHomeBase, String destHost,
         String userName, Version imver) throws SoftwareHomeException {
      // Treats the home as shared, with no remote nodes, credentials, inventory location or group
      // data.
      instantiateAndRelinkFiles(oracleHome, destHomeName, destHomeBase,
            destHost, userName, true, imver);
   }

   @Override
   public void instantiateAndRelinkFiles(String oracleHome,
         String destHomeName, String destHomeBase, String destHost,
         String userName, boolean isSharedHome, Version imver, String[] remNodes,
         RemoteUserInfo uinfo, String invLoc, EnumMap<OracleGroupsEnum, String> groups)
         throws SoftwareHomeException {
      // Passes the group map on with no GI response file, so the groups decide the OS group
      // arguments.
      instantiateAndRelinkFiles(oracleHome, destHomeName, destHomeBase, destHost,
            userName, isSharedHome, imver, remNodes, uinfo, invLoc, null, null, groups);
   }

   @Override
   public void instantiateAndRelinkFiles(String oracleHome,
         String destHomeName, String destHomeBase, String destHost,
         String userName, boolean isSharedHome, Version imver,
         String[] remNodes, RemoteUserInfo uinfo, String invLoc,
         String giresponsefile, String tmplResponseFilePath)
         throws SoftwareHomeException {
      // Passes the response file pair with no group map; the response file wins only when both
      // paths are non-null.
      instantiateAndRelinkFiles(oracleHome, destHomeName, destHomeBase, destHost,
            userName, isSharedHome, imver, remNodes, uinfo, invLoc, giresponsefile, tmplResponseFilePath, null);
   }

   @Override
   public void instantiateAndRelinkFiles(String oracleHome,
         String destHomeName, String destHomeBase, String destHost,
         String userName, boolean isSharedHome, Version imver, String[] remNodes,
         RemoteUserInfo uinfo, String invLoc) throws SoftwareHomeException {
      // No response file and no groups, so no OS group arguments are added.
      instantiateAndRelinkFiles(oracleHome, destHomeName, destHomeBase, destHost,
            userName, isSharedHome, imver, remNodes, uinfo, invLoc, null, null, null);
   }

   /**
    * This method does instantiation and relink files.
    *
    * @param oracleHome
    * @param destHomeName
    * @param destHomeBase
    * @param remNodes
    *           is the list of nodes of @param oracleHome Version is the Oracle
    *           version of the oracle home (NOT the database version).
    * @throws SoftwareHomeException
    */
   public void instantiateAndRelinkFiles(String oracleHome,
         String destHomeName, String destHomeBase, String destHost,
         String userName, boolean isSharedHome, Version imver,
         String[] remNodes, RemoteUserInfo uinfo, String invLoc,
         String giresponsefile, String tmplResponseFilePath,
         EnumMap<OracleGroupsEnum, String> groups)
               throws SoftwareHomeException {
      // Builds the clone.pl argument list from the version, groups, node list, sharing and
      // inventory settings. It then either submits GH_Clone through SuperUserCmd or runs perl with
      // clone.pl remotely, creating an inventory directory first when needed.
      String[] nodesArr = null;
      String nodeList = null;
      String relinkOpts = null;
      ArrayList<String> argsLst = new ArrayList<String>();
      String[] args = null;

      // Without remNodes the node list comes from the cluster's active nodes. The CLUSTER_NODES
      // string is quoted only on the remote route, where it travels as part of a shell command.
      if (remNodes == null) {
         try {
            nodesArr = new ClusterUtil().getActiveNodes();
            nodeList = getClusterNodeStr(nodesArr, uinfo != null);
         } catch (ClusterUtilException ue) {
            Trace.out("ClusterUtil Exception" + ue.getMessage());
            throw new SoftwareHomeException(ue,
                  PrGhMsgID.INST_RELINK_FILES_FAILED, oracleHome);
         }
      } else {
         Trace.out("remNodes:");
         for (int i = 0; i < remNodes.length; i++) {
            Trace.out("  " + remNodes[i]);
         }
         nodesArr = remNodes;
         nodeList = getClusterNodeStr(remNodes, uinfo != null);
      }
      // Only the SuperUserCmd route takes the home as a leading argument; pre-11.2 homes get a
      // trailing colon, for example "/u01/db:".
      if (uinfo == null) {
         String ohOpt = null;
         if (Version.isPre112(imver)) {
            ohOpt = oracleHome + ":";
         } else {
            ohOpt = oracleHome;
         }
         argsLst.add(ohOpt);
      }

      // Before 12c only -silent is passed; from 12c on -force is added. Both are kept as one list
      // element with surrounding spaces.
      if (Version.isPre12c(imver)) {
         relinkOpts = " -silent";
         Trace.out("No force option in pre 12c");
      } else {
         Trace.out("Force option is >= 12c");
         relinkOpts = " -silent -force ";
      }

      Trace.out("Relink options: %s" + relinkOpts);
      argsLst.add(relinkOpts);
      argsLst.add("ORACLE_HOME=" + oracleHome);
      // Home name and base are wrapped in double quotes so values with spaces stay one token;
      // ORACLE_HOME itself is not quoted.
      if (destHomeName != null) {
         argsLst.add("ORACLE_HOME_NAME=\"" + destHomeName + "\"");
      }
      argsLst.add("ORACLE_BASE=\"" + destHomeBase + "\"");
      // The response file pair is used only when both paths are given; otherwise a non-empty group
      // map is used; with neither, no group arguments are added.
      if (giresponsefile != null && tmplResponseFilePath != null) {
         GIResponseFileHandler girsphdlr = null;
         try{
            // The handler class follows the image version: before 12c, before 12.2, or 12.2 and
            // later. Construction errors become a SoftwareHomeException with no message id.
            if (Version.isPre12c(imver)){
               girsphdlr = new GIResponseFileHandler112(giresponsefile,tmplResponseFilePath);
            } else if (Version.isPre122(imver)){
               girsphdlr = new GIResponseFileHandler12102(giresponsefile, tmplResponseFilePath);
            } else {
               girsphdlr = new GIResponseFileHandler122(giresponsefile, tmplResponseFilePath );
            }
         } catch (GIResponseFileHandlerException e){
            Trace.out("GIResponseFileHandlerException: " + e.getMessage());
            throw new SoftwareHomeException(e);
         }

         final String _ASM_osdbaGroup = girsphdlr.getDBAGroup();
         final String _ASM_osasmGroup = girsphdlr.getASMGroup();
         final String _ASM_osoperGroup = girsphdlr.getOPERGroup();

         if (_ASM_osdbaGroup != null) {
            Trace.out("OSDBA Group= " + _ASM_osdbaGroup);
            argsLst.add("OSDBA_GROUP=" + _ASM_osdbaGroup);
         }
         if (_ASM_osasmGroup != null) {
            Trace.out("OSASM Group= " + _ASM_osasmGroup);
            argsLst.add("OSASM_GROUP=" + _ASM_osasmGroup);
         }
         // OSOPER_GROUP is always emitted, empty when no value is known, while OSDBA and OSASM are
         // added only when present.
         if (_ASM_osoperGroup != null) {
            Trace.out("OSOPER Group= " + _ASM_osoperGroup);
            argsLst.add("OSOPER_GROUP=" + _ASM_osoperGroup);
         } else {
            Trace.out("OSOPER Group= empty");
            argsLst.add("OSOPER_GROUP=");
         }
     } else if (groups != null && !groups.isEmpty()) {
         if(groups.containsKey(OracleGroupsEnum.OSDBA)){
            argsLst.add("OSDBA_GROUP=" + groups.get(OracleGroupsEnum.OSDBA));
            Trace.out("OSDBA GROUP: " + groups.get(OracleGroupsEnum.OSDBA));
         }

         // As on the response file route, a missing OSOPER entry still yields "OSOPER_GROUP=" with
         // an empty value.
         if(groups.containsKey(OracleGroupsEnum.OSOPER)){
            argsLst.add("OSOPER_GROUP=" + groups.get(OracleGroupsEnum.OSOPER));
            Trace.out("OSOPER GROUP: " + groups.get(OracleGroupsEnum.OSOPER));
         } else{
            argsLst.add("OSOPER_GROUP=");
            Trace.out("OSOPER GROUP: empty");
         }

         if(groups.containsKey(OracleGroupsEnum.OSASM)){
            argsLst.add("OSASM_GROUP=" + groups.get(OracleGroupsEnum.OSASM));
            Trace.out("OSASM GROUP: " + groups.get(OracleGroupsEnum.OSASM));
         }

         if(groups.containsKey(OracleGroupsEnum.OSBACKUP)){
            argsLst.add("OSBACKUPDBA_GROUP=" + groups.get(OracleGroupsEnum.OSBACKUP));
            Trace.out("OSBACKUP GROUP: " + groups.get(OracleGroupsEnum.OSBACKUP));
         }

         if(groups.containsKey(OracleGroupsEnum.OSDG)){
            argsLst.add("OSDGDBA_GROUP=" + groups.get(OracleGroupsEnum.OSDG));
            Trace.out("OSDG GROUP: " + groups.get(OracleGroupsEnum.OSDG));
         }

         if(groups.containsKey(OracleGroupsEnum.OSKM)){
            argsLst.add("OSKMDBA_GROUP=" + groups.get(OracleGroupsEnum.OSKM));
            Trace.out("OSKM GROUP: " + groups.get(OracleGroupsEnum.OSKM));
         }

         if(groups.containsKey(OracleGroupsEnum.OSRAC)){
            argsLst.add("OSRACDBA_GROUP=" + groups.get(OracleGroupsEnum.OSRAC));
            Trace.out("OSRAC GROUP: " + groups.get(OracleGroupsEnum.OSRAC));
         }
     } else {
         Trace.out("Group information not provided");
      }

      Trace.out("m_isStandAlone: %s", m_isStandAlone);
      Trace.out("Version.isPre12c(imver): %b", Version.isPre12c(imver));
      Trace.out("m_dbType: %s", m_dbType);
      if (m_ImType == BaseImageType.ORACLEGISOFTWARE || ((!m_isStandAlone || m_isSA11204TC) && ((m_dbType == null) || (!m_dbType.equals(DatabaseType.SIDB.toString()))))) {
         if (m_isSingleNodeProv == false) {
            Trace.out("Setting node list to %s", nodeList);
            argsLst.add(nodeList);
         }
      }

      // A shared home adds -cfs and -local.
      if (isSharedHome) {
         argsLst.add("-cfs");
         argsLst.add("-local");
      }

      if (DeterminePlatform.getOSName().equals("AIX") && Version.isPre12102(imver)) {
         argsLst.add("oracle.install.skipRootPre=true");
      }
      
      // A caller-given inventory location is always passed. The remote route below derives one
      // only when this is null and oraInst.loc is missing.
      if (invLoc != null) {
         Trace.out("invLoc: %s", invLoc);
         argsLst.add("INVENTORY_LOCATION=" + invLoc);
      }

      args = argsLst.toArray(new String[argsLst.size()]);

      ResultSet rs = null;
      writeProgress(m_msgBndl.getMessage(PrGhMsgID.STARTING_CLONE_OP, false));

      // Local route: the Oracle base directory is created first, on remNodes when given or
      // otherwise on all active cluster nodes.
      if (uinfo == null) {
         if (remNodes != null)
            createDir(userName, destHomeBase, remNodes, null);
         else
            createDir(userName, destHomeBase);
         Trace.out("Before executing clone command...");
         try {
            SuperUserCmd su = new SuperUserCmd(false, true);
            // GI images are cloned on every node in nodesArr at once, with the progress listener.
            if (m_ImType == BaseImageType.ORACLEGISOFTWARE) {
               List<String> clusterNodeList = new ArrayList<String>();
               clusterNodeList = Arrays.asList(nodesArr);
               Trace.out("node list: %s", clusterNodeList.toString());
               su.submit(userName, clusterNodeList, "GH_Clone", args, m_plsnr);
            } else{
               // Other images are cloned on a single node: destHost when given, otherwise the
               // local cluster node.
               List<String> localNodeList = new ArrayList<String>();
               if (destHost == null) {
                  String localNode = Cluster.getLocalNode();
                  Trace.out("Local node: %s", localNode);
                  localNodeList.add(localNode);
               }
               else {
            	  localNodeList.add(destHost);
               }
               su.submit(userName, localNodeList, "GH_Clone", args, m_plsnr);
            }
         } catch (AdminHelperException | ClusterException | NotExistsException | UtilException e) {
            Trace.out("AdminHelperException: %s", e.getMessage());
            throw new SoftwareHomeException(e, PrGhMsgID.INST_RELINK_FILES_FAILED, oracleHome);
         } catch (SoftwareModuleException e) {
            Trace.out("SoftwareModuleException: %s", e.getMessage());
            throw new SoftwareHomeException(e, PrGhMsgID.INST_RELINK_FILES_FAILED, oracleHome);
         }
      } else {
         try {
            // Remote route on AIX for a GI image with a response file: the GI home's rootpre step
            // runs first, on all remNodes before 12.2 and only on the first node from 12.2.
            // remNodes must be non-null here.
            if (DeterminePlatform.getOSName().equals("AIX") && m_ImType == BaseImageType.ORACLEGISOFTWARE && giresponsefile != null) {
               final String[] execNode;
               if (Version.isPre122(imver)) {
                  execNode = remNodes;
               }
               else {
                  execNode = new String[]{remNodes[0]};
               }
               SoftwareHomeFactory swfact = SoftwareHomeFactory.getInstance();
               OracleGIHome gihome = (OracleGIHome) swfact.getSoftwareHome(m_ImType,m_plsnr);
               gihome.executeRootpre(oracleHome, execNode,uinfo);
            }
            // The command is the perl path inside the home followed by the clone.pl path, built as
            // one string for the remote shell.
            String cmd = oracleHome + Constants.FILE_SEPARATOR
                  + Constants.PERL + " " + oracleHome + "/clone/bin/clone.pl";
            String[] env = new String[0];
            int timeout = 4000;
            String[] remLocalNode = null;
            // The clone runs only on destHost when given, otherwise on every remote node; the
            // inventory checks below look only at the first of these.
            if (destHost != null){
               remLocalNode = new String[]{destHost};
             } else {
                remLocalNode = remNodes;
             }
            RemoteFactory rFact = RemoteFactory.getInstance();

            // before we invoke clone.pl, we need to make sure the inventory
            // location is either known or specified

            SystemFactory factory = new SystemFactory();
            // The expected oraInst.loc path comes from the local UnixSystem and is then checked
            // for existence on the remote node.
            UnixSystem system = (UnixSystem) factory.CreateSystem();
            String oraInstLoc = system.getOraInstLoc();
            oracle.cluster.remote.RemoteArgs remArgs = new oracle.cluster.remote.RemoteArgs (uinfo);

            // If oraInst.loc exists there, the clone uses it and the location is only reported;
            // otherwise an inventory location has to be found.
            if (!rFact.isFileExists(oraInstLoc, remLocalNode[0], uinfo)) {

               Trace.out ("-inventory is not specified");

               if ( null == invLoc ) {
                  Trace.out ("Need to specify INVENTORY_LOCATION");

                  // The default inventory is a sibling of the Oracle base, resolved locally. For
                  // base "/u01/app/oracle" it becomes "/u01/app/oraInventory".
                  String invDirPath = new File(createPath(destHomeBase, "..", "oraInventory")).getCanonicalPath();

                  Trace.out ("Check if %s exists and is empty", invDirPath);

                  // check if invLoc exists, and if it does, check if it is empty
                  boolean isDirExist = rFact.isDirExists(invDirPath, remLocalNode[0], remArgs);

                  Trace.out ("Does %s dir exits? %b", invDirPath, isDirExist);

                  // An existing non-empty directory there is refused with NO_INVENTORY_LOC, so the
                  // caller has to name the inventory. A missing one is created on the target nodes
                  // as userName, and an existing empty one is reused.
                  if ( isDirExist && !rFact.isDirEmpty(invDirPath, remLocalNode[0], remArgs) ) {
                     Trace.out ("SoftwareHomeException: User need to provide oraInst.loc location");
                     throw new SoftwareHomeException(PrGhMsgID.NO_INVENTORY_LOC);
                  } else if (!isDirExist){
                    // create inventory directory
                    createDir(userName, invDirPath, remLocalNode, uinfo);
                  }

                  Trace.out ("Setting INVENTORY_LOCATION = %s", invDirPath);
                  // The derived location is appended and args rebuilt, since args was converted
                  // from argsLst before this point.
                  argsLst.add ("INVENTORY_LOCATION=" + invDirPath);

                  args = argsLst.toArray(new String[argsLst.size()]);
               }
            } else {
                writeProgress(m_msgBndl.getMessage(
                 PrGhMsgID.INVENTORY_LOCATION, false, oraInstLoc));
            }

            // The executor runs as userName with the remote credentials and a listener wrapper
            // when one is set; m_remClusterOrNode identifies the target.
            ExecCommandNoUserEq execcmd = m_plsnr != null ? rFact.getExecCommandNoUserEq(
                  uinfo, userName, new oracle.cluster.common.RemoteListener(
                        m_plsnr)) : rFact.getExecCommandNoUserEq(uinfo,
                        userName);
            execcmd.runCmd(cmd, args, env, remLocalNode, timeout, true,
                  m_remClusterOrNode);
         } catch (CompositeOperationException | ExecException
               | InvalidArgsException | IOException e) {
            Trace.out ("%s: %s", e.getClass().getSimpleName(), e.getMessage());
            throw new SoftwareHomeException(e,
                  PrGhMsgID.INST_RELINK_FILES_FAILED, oracleHome);
         } catch (SoftwareModuleException e) {
            Trace.out ("SoftwareModuleException: %s", e.getMessage());
            throw new SoftwareHomeException(e,PrGhMsgID.INST_RELINK_FILES_FAILED, oracleHome);
         }
      }
      Trace.out("After executing clone command...");
      writeProgress(m_msgBndl.getMessage(PrGhMsgID.EXECUTED_CLONE_OP, false));
   }

   @Override
   public void executeRootScript(String oracleHome)
         throws SoftwareHomeException {
      // Runs root.sh on the nodes returned by getNodes through SuperUserCmd, since no remote info
      // is given.
      executeRootScript(oracleHome, null, null, null, null);
   }

   @Override
   public void executeRootScript(String oracleHome, String[] nodeList,
         oracle.cluster.remote.RemoteUserInfo ruinfo, String oracleBase, String invLoc)
         throws SoftwareHomeException {
      Trace.out("Executing root script for home %s on nodes %s", oracleHome,
            nodeList != null ? Arrays.asList(nodeList).toString() : "null");
      try {
         StringBuilder cmd = new StringBuilder(oracleHome);
         cmd.append(File.separator);

         // when remote user info is given, root.sh is run through
         // ExecCommandNoUserEq
         if (ruinfo != null) { // with remote user info
            // Remote route: the executor is built from RemoteArgs alone, with no user name, so the
            // scripts run with the credentials in ruinfo. nodeList must be non-null, since its
            // first entry is checked.
            String[] args = new String[0];
            String[] env = new String[0];
            RemoteFactory rFact = RemoteFactory.getInstance();
            oracle.cluster.remote.RemoteArgs remArgs = new oracle.cluster.remote.RemoteArgs(
                  ruinfo);
            NodeProgressListener nplsnr = new oracle.cluster.common.RemoteListener(
                  m_plsnr);
            remArgs.setListener(nplsnr);
            ExecCommandNoUserEq execcmd = rFact.getExecCommandNoUserEq(remArgs);
            writeProgress(m_msgBndl.getMessage(PrGhMsgID.EXECUTING_ROOTSCRIPT,
                  false, Utils.strArrToString(nodeList, ",")));
            // A missing oraInst.loc on the first node means the inventory is not set up yet, so
            // orainstRoot.sh from the inventory directory must run before root.sh.
            SystemFactory factory = new SystemFactory();
            UnixSystem system = (UnixSystem) factory.CreateSystem();
            // check if oraInstLoc is specified.
            if (!rFact.isFileExists(system.getOraInstLoc(), nodeList[0],
                  ruinfo)) {
               // oraInst.loc is not there; we need to run root/orainstRoot.sh
               // first.
               if (null == invLoc)
                  invLoc = new File(createPath(oracleBase, "..",
                        "oraInventory")).getCanonicalPath();
               Trace.out("Executing %s/orainstRoot.sh using root credentials",
                     invLoc);
               execcmd.runCmd(createPath(invLoc, "orainstRoot.sh"), args, env,
                     nodeList, 6000);
            }
            Trace.out("Executing root.sh using root credentials");
            // root.sh runs on all given nodes after any orainstRoot.sh step; the home path already
            // ends in a separator from the builder.
            execcmd.runCmd(cmd.toString() + "root.sh", args, env, nodeList,
                  6000);

            writeProgress(m_msgBndl.getMessage(
                  PrGhMsgID.EXECUTED_ROOTSCRIPT, false,
                  Utils.strArrToString(nodeList, ",")));
            // Returns early so the local SuperUserCmd route below is skipped.
            return;
         } else { // without remote user info
            cmd.append("root.sh");
            // Without remote info and without nodes, the node set comes from getNodes.
            if (nodeList == null) {
               nodeList = getNodes();
            }

            SuperUserCmd su = new SuperUserCmd();
            Trace.out("executing root script...");
            writeProgress(m_msgBndl.getMessage(PrGhMsgID.EXECUTING_ROOTSCRIPT,
                  false, Utils.strArrToString(nodeList, ",")));
            // The whole root.sh path is the only argument to the GH_ExecRootScript action.
            su.submit(Arrays.asList(nodeList), "GH_ExecRootScript",
                  new String[] { cmd.toString() }, m_plsnr);
            writeProgress(m_msgBndl.getMessage(
                  PrGhMsgID.EXECUTED_ROOTSCRIPT, false,
                  Utils.strArrToString(nodeList, ",")));
            Trace.out("Completed executing root script");
         } //end of not ruinfo null
      } catch (IOException | NotExistsException | AdminHelperException
            | UtilException | CompositeOperationException
            | ExecException | InvalidArgsException e) {
         Trace.out("Exception: " + e.getMessage());
         throw new SoftwareHomeException(e,
               PrGhMsgID.INST_RELINK_FILES_FAILED, oracleHome);
      } catch (SoftwareModuleException ue) {
         Trace.out("Software Modue Exception" + ue.getMessage());
         throw new SoftwareHomeException(ue,
               PrGhMsgID.INST_RELINK_FILES_FAILED, oracleHome);
      }
   }

   /**
    * returns the list of cluster nodes
    *
    * @return Array of strings of nodes in the cluster
    * @throws SoftwareHomeException
    */
   public String[] getClusterNodes() throws SoftwareHomeException {
      // Cluster errors and entity errors from either lookup are all rethrown as
      // GET_CLUSTER_NODES_FAILED.
      String[] nodesArr;
      boolean isBigCluster = false;
      try {
         CSSMode cssmode = CSSMode.cssNULL;
         CommonFactory cf = CommonFactory.getInstance();
         oracle.cluster.common.Cluster clstr = cf.getCluster();
         cssmode = clstr.getCSSMode();
         // Only the cssBCCLUSTERED mode counts as a big cluster, and only together with the GHS
         // container type does it switch the result to hub nodes.
         if (cssmode == CSSMode.cssBCCLUSTERED) {
            isBigCluster = true;
         }
         if (isBigCluster
               && (m_containertype == GHOperationCommonImpl.ContainerType.GHS)) {
            nodesArr = new ClusterUtil().getHUBNodes();
         } else {
            nodesArr = new ClusterUtil().getActiveNodes();
         }
         return nodesArr;
      } catch (ClusterUtilException | ServerException
            | oracle.cluster.common.ClusterException e) {
         Trace.out("Exception: " + e.getMessage());
         throw new SoftwareHomeException(e,
               PrGhMsgID.GET_CLUSTER_NODES_FAILED);
      } catch (ManageableEntityException e) {
         Trace.out("ManageableEntity Exception" + e.getMessage());
         throw new SoftwareHomeException(e,
               PrGhMsgID.GET_CLUSTER_NODES_FAILED);
      }
   }

   /**
    * converts a node array to the CLUSTER_NODES={nodex,nodey,...} format
    *
    * @param nodesArr
    *           - Array of nodes in the cluster
    * @return the nodeList string
    */
   String getClusterNodeStr(String[] nodesArr, boolean addQuotes) {
      // Joins the nodes as one CLUSTER_NODES value by rewriting the list's toString form. Every
      // space is removed, including any inside a name. Example: {"n1","n2"} gives "[n1, n2]", then
      // "CLUSTER_NODES={n1,n2}", or "\"CLUSTER_NODES={n1,n2}\"" with addQuotes.
      List<String> nl = Arrays.asList(nodesArr);
      String nodeList = nl.toString().trim().replace("[", "{").replace("]", "}").replace(" ", "");
      nodeList = "CLUSTER_NODES=" + nodeList;
      if (addQuotes == true) {
         nodeList = "\"" + nodeList + "\"";
      }
      Trace.out("Node List is....." + nodeList);
      return nodeList;
   }

   @Override
   public void attachHome(String oracleHome, String wcName, String userName)
         throws SoftwareHomeException {
      // Attaches as a shared home on the local node only, with no remote info.
      attachHome(oracleHome, wcName, userName, true, null, false, null);
   }

   @Override
   public void attachHome(String oracleHome, String wcName, String userName,
         boolean isShared) throws SoftwareHomeException {
      // Attaches on the local node only, with the caller's sharing flag.
      attachHome(oracleHome, wcName, userName, isShared, null, false, null);
   }

   @Override
   public void attachHome(String oracleHome, String wcName, String userName,
         boolean isShared, String[] nodes, RemoteUserInfo uinfo)
         throws SoftwareHomeException {
      // Attaches on one node: the first given node, or the local host when nodes is null.
      attachHome(oracleHome, wcName, userName, isShared, nodes, false, uinfo);
   }

   /**
    * Attaches the home to the cluster. Enters the home to the central inventory
    * list.
    *
    * @param oracleHome
    *           path of the oracle home
    * @param wcName
    * @param userName
    *           -owner of the oracle home.
    * @param isShared
    *           - if the oracle home is stored on shared storage
    * @param nodes
    *           - the nodes on which the item should be attached
    * @param attachGlobally
    *           -if true, attaches the oracle home to all the nodes. If false,
    *           it attaches it to only the local node
    * @param uinfo
    * @throws SoftwareHomeException
    */
   public void attachHome(String oracleHome, String wcName, String userName,
         boolean isShared, String[] nodes, boolean attachGlobally,
         RemoteUserInfo uinfo) throws SoftwareHomeException {
      // Runs runInstaller -attachHome with the full CLUSTER_NODES list. With attachGlobally it
      // runs on every node with -local; otherwise it runs only on a target node named by
      // LOCAL_NODE. The timeout is used only on the remote route.
      Trace.out("Attaching home %s whose wc name is %s and owner is %s",
            oracleHome, wcName, userName);
      String cmd = oracleHome + RUNINSTALLER_LOC;
      List<String> cmdArgsList = new ArrayList<String>();
      String[] env = new String[0];
      int timeout = 600;

      String tgtNode = null;
      try {
         // With no nodes given, the cluster's active nodes fill CLUSTER_NODES and the local host
         // is the target; otherwise the first given node is the target.
         if (nodes == null) {
            nodes = new ClusterUtil().getActiveNodes();
            tgtNode = new Util().getLocalHostName();
         } else {
            tgtNode = nodes[0];
         }

      } catch (ClusterUtilException | UtilException e) {
         Trace.out(e);
         throw new SoftwareHomeException(e, PrGhMsgID.ATTACH_HOME_FAILED,
               oracleHome, "null");
      }

      String clusterStr = getClusterNodeStr(nodes, uinfo != null);
      Trace.out("CLUSTER_NODES arg : %s",clusterStr);

      String ohOption = "ORACLE_HOME=\"" + oracleHome + "\"";
      String ohName = "ORACLE_HOME_NAME=\"" + wcName + "\"";

      // The home path leads only on the SuperUserCmd route, matching how GH_RUNINSTALLER is given
      // its home.
      if (uinfo == null) {
         cmdArgsList.add(oracleHome);
      }
      cmdArgsList.add("-attachHome");
      cmdArgsList.add("-silent");
      cmdArgsList.add(ohOption);
      cmdArgsList.add(clusterStr);
      cmdArgsList.add(ohName);
      // A global attach runs on every node with -local, so each node records itself. A single-node
      // attach instead names its target through LOCAL_NODE.
      if (attachGlobally) {
         cmdArgsList.add("-local");
      } else {
         // name the target node as the local node
         String localNodeStr = "LOCAL_NODE=\"" + tgtNode + "\"";
         Trace.out("Local Node string is %s ...", localNodeStr);
         cmdArgsList.add(localNodeStr);
      }
      if (isShared) {
         cmdArgsList.add("-cfs");
      }
      // -force is always passed, and -cfs only for shared homes.
      cmdArgsList.add("-force");
      Trace.out("args being passed to runInstaller : %s", cmdArgsList);
      String[] cmdArgs;
      cmdArgs = cmdArgsList.toArray(new String[cmdArgsList.size()]);
      writeProgress(m_msgBndl.getMessage(PrGhMsgID.EXECUTING_ATTACH_HOME,
            false));
      if (uinfo == null) {
         try {
            // The progress listener is passed only when a single node is targeted.
            List<String> nodeList = Arrays.asList(attachGlobally ? nodes
                  : new String[] { tgtNode });
            SuperUserCmd su;
            su = new SuperUserCmd(false, true);
            if(nodeList.size()> 1) {
               su.submit(userName, nodeList, "GH_RUNINSTALLER", cmdArgs);
            } else {
               su.submit(userName, nodeList, "GH_RUNINSTALLER", cmdArgs, m_plsnr);
            }
         } catch (AdminHelperException | UtilException | NotExistsException e) {
            Trace.out(e);
            throw new SoftwareHomeException(e, PrGhMsgID.ATTACH_HOME_FAILED,
                  oracleHome, Utils.strArrToString(nodes, ","));
         } catch (SoftwareModuleException e) {
            Trace.out(e);
            throw new SoftwareHomeException(e, PrGhMsgID.ATTACH_HOME_FAILED,
                  oracleHome, Utils.strArrToString(nodes, ","));
         }
      } else {
         try {
            RemoteFactory rFact = RemoteFactory.getInstance();
            // Remote route: runInstaller runs from the home as userName on all nodes or only on
            // the target node, matching the local route.
            ExecCommandNoUserEq execcmd = m_plsnr != null ? rFact.getExecCommandNoUserEq(
                  uinfo, userName, new oracle.cluster.common.RemoteListener(
                        m_plsnr)) : rFact.getExecCommandNoUserEq(uinfo,
                  userName);
            execcmd.runCmd(cmd, cmdArgs, env, attachGlobally ? nodes
                  : new String[] { tgtNode }, timeout, true, m_remClusterOrNode);
         } catch (CompositeOperationException | ExecException
               | InvalidArgsException e) {
            Trace.out(e);
            throw new SoftwareHomeException(e, PrGhMsgID.ATTACH_HOME_FAILED,
                  oracleHome, Utils.strArrToString(nodes, ","));
         }
      }

      writeProgress(m_msgBndl.getMessage(PrGhMsgID.EXECUTED_ATTACH_HOME,
            false));
   }

   /**
    * detachs the home from the cluster. removes home entry from the central
    * inventory.
    *
    * @param oracleHome
    *           path of the oracle home
    * @param wcName
    * @param userName
    *           - owner of the oracle home.
    * @param isAddWC
    *           - in addition to detaching home to all the nodes, if we need to
    *           remove it into inventory.xml too.
    * @param detachGlobally
    *           -if true, detaches the oracle home from all the nodes. If false,
    *           it detaches it from only the local node
    * @throws SoftwareHomeException
    */
   @Override
   public void detachHome(String oracleHome, String wcName, String userName,
         boolean isAddWC, boolean detachGlobally) throws SoftwareHomeException {
      // No node list and no remote info, so the nodes default to the active cluster nodes and the
      // target is the local host.
      detachHome(oracleHome, wcName, userName, isAddWC, null, detachGlobally,
            null);
   }

   @Override
   public void detachHome(String oracleHome, String wcName, String userName,
         boolean isAddWC, String[] nodes, boolean detachGlobally,
         RemoteUserInfo uinfo) throws SoftwareHomeException {
      // Runs runInstaller -detachHome, choosing between CLUSTER_NODES, -local and -cfs from
      // isAddWC and detachGlobally, on all nodes or only the target node.
      Trace.out(
            "Detaching home %s whose wc name is %s and owner is %s with isAddWC = %b and detachGlobally = %b",
            oracleHome, wcName, userName, isAddWC, detachGlobally);

      List<String> cmdArgsList = new ArrayList<String>();
      String ohOption = "ORACLE_HOME=\"" + oracleHome + "\"";
      // A null wcName omits ORACLE_HOME_NAME, so the home is identified only by its path.
      String ohName = wcName == null ? null : "ORACLE_HOME_NAME=\"" + wcName
            + "\"";

      String tgtNode = null;
      try {
         // Node defaults follow attachHome: active nodes plus the local host as target, or the
         // first given node as target.
         if (nodes == null) {
            nodes = new ClusterUtil().getActiveNodes();
            tgtNode = new Util().getLocalHostName();
         } else {
            tgtNode = nodes[0];
         }
      } catch (ClusterUtilException | UtilException e) {
         Trace.out(e);
         throw new SoftwareHomeException(e, PrGhMsgID.DETACH_HOME_FAILED,
               oracleHome);
      }
      if (uinfo == null) {
         cmdArgsList.add(oracleHome);
      }
      cmdArgsList.add("-silent");
      cmdArgsList.add("-detachHome");
      cmdArgsList.add(ohOption);
      if (ohName != null) {
         cmdArgsList.add(ohName);
      }

      // With isAddWC, a global detach lists every node in CLUSTER_NODES and a local one adds
      // -local; -cfs is passed in both cases.
      if (isAddWC) {
         if (detachGlobally) {
            String clusterStr = getClusterNodeStr(nodes, uinfo != null);
            cmdArgsList.add(clusterStr);
         } else {
            cmdArgsList.add("-local");
         }
         cmdArgsList.add("-cfs"); // remove from central inventory
      } else {
         // this is a subset of detach for the same node as global detach, just
         // pass the local arg
         if (!detachGlobally) {
            // Without isAddWC, only a non-global detach adds -local and a global one passes no
            // node argument.
            cmdArgsList.add("-local");
         }
      }

      Trace.out("args being passed to runInstaller : %s", cmdArgsList);
      String[] cmdArgs;
      cmdArgs = cmdArgsList.toArray(new String[cmdArgsList.size()]);
      writeProgress(m_msgBndl.getMessage(PrGhMsgID.EXECUTING_DETACH_HOME,
            false));

      if (uinfo == null) {
         // Global detaches run on every node and others only on the target; the listener is used
         // only for a single node.
         List<String> nodeList = Arrays.asList(detachGlobally ? nodes
               : new String[] { tgtNode });

         try {
            SuperUserCmd su = new SuperUserCmd(false, true);
            if(nodeList.size()> 1) {
               su.submit(userName, nodeList, "GH_RUNINSTALLER", cmdArgs);
            } else {
               su.submit(userName, nodeList, "GH_RUNINSTALLER", cmdArgs, m_plsnr);
            }
         } catch (AdminHelperException | UtilException | NotExistsException e) {
            Trace.out(e);
            throw new SoftwareHomeException(e, PrGhMsgID.DETACH_HOME_FAILED,
                  oracleHome);
         } catch (SoftwareModuleException e) {
            Trace.out(e);
            throw new SoftwareHomeException(e, PrGhMsgID.DETACH_HOME_FAILED,
                  oracleHome);
         }
      } else {
         String cmd = oracleHome + RUNINSTALLER_LOC;
         String[] env = new String[0];
         // The remote route uses a larger timeout than attachHome.
         int timeout = 5000;
         try {
            RemoteFactory rFact = RemoteFactory.getInstance();
            ExecCommandNoUserEq execcmd = m_plsnr != null ? rFact.getExecCommandNoUserEq(
                  uinfo, userName, new oracle.cluster.common.RemoteListener(
                        m_plsnr)) : rFact.getExecCommandNoUserEq(uinfo,
                  userName);
            execcmd.runCmd(cmd, cmdArgs, env, detachGlobally ? nodes
                  : new String[] { tgtNode }, timeout, true, m_remClusterOrNode);
         } catch (CompositeOperationException | ExecException
               | InvalidArgsException e) {
            Trace.out(e);
            throw new SoftwareHomeException(e, PrGhMsgID.DETACH_HOME_FAILED,
                  oracleHome);
         }
      }
      writeProgress(m_msgBndl.getMessage(PrGhMsgID.EXECUTED_DETACH_HOME,
            false));
   }

   /**
    * Updates the node list for the Oracle home upon addition or deletion of
    * nodes in the cluster
    *
    * @param oracleHome
    *           path of the oracle home
    * @param userName
    *           - owner of the oracle home.
    * @param nodes
    *           - the nodes on which the item should be attached
    * @param updateGlobally
    *           -if true, updates node list on all nodes in the cluster If
    *           false, it updates node list on only the local node
    * @throws SoftwareHomeException
    */
   @Override
   public void updateNodeList(String oracleHome, String userName,
         String[] nodes, boolean updateGlobally, boolean isShared,
         RemoteUserInfo uinfo) throws SoftwareHomeException {
      // Delegates with setCRS null, so CLUSTER_NODES is always passed.
      internalupdateNodeList(oracleHome, userName, nodes, updateGlobally,
            isShared, uinfo, null);
   }

   /**
    * Updates the node list for the Oracle home upon addition or deletion of
    * nodes in the cluster
    *
    * @param oracleHome
    *           path of the oracle home
    * @param userName
    *           - owner of the oracle home.
    * @param nodes
    *           - the nodes on which the item should be attached
    * @param updateGlobally
    *           -if true, updates node list on all nodes in the cluster If
    *           false, it updates node list on only the local node
    * @throws SoftwareHomeException
    */
   public void internalupdateNodeList(String oracleHome, String userName,
         String[] nodes, boolean updateGlobally, boolean isShared,
         RemoteUserInfo uinfo, String setCRS) throws SoftwareHomeException {
      // Runs runInstaller -updateNodeList. nodes must be non-null, because the CLUSTER_NODES
      // string is built from it first and nodes[0] can be the only target.
      Trace.out("Updating node list for home %s whose owner is %s", oracleHome,
            userName);
      List<String> cmdArgsList = new ArrayList<String>();
      String ohOption = "ORACLE_HOME=" + oracleHome;
      String clusterNodesStr = getClusterNodeStr(nodes, uinfo != null);

      if (uinfo == null) {
         cmdArgsList.add(oracleHome);
      }
      cmdArgsList.add("-silent");
      cmdArgsList.add("-updateNodeList");
      cmdArgsList.add(ohOption);
      // A non-null setCRS replaces CLUSTER_NODES with -ignoreSysPrereqs plus a CRS flag; only the
      // exact string "true" gives CRS=true and any other value gives CRS=false.
      if (setCRS != null) {
         cmdArgsList.add("-ignoreSysPrereqs");
         if (setCRS.equals("true")) {
            cmdArgsList.add("CRS=true");
         } else {
            cmdArgsList.add("CRS=false");
         }
      } else {
         cmdArgsList.add(clusterNodesStr); // n1,n2,n3...
      }
      // With updateGlobally, -local is added and the command is sent to every node in nodes;
      // otherwise no -local is added and only nodes[0] runs it.
      if (updateGlobally) {
         cmdArgsList.add("-local");
      }
      if (isShared) {
         cmdArgsList.add("-cfs");
      }
      Trace.out("args being passed to runInstaller : %s", cmdArgsList);
      String[] cmdArgs;
      cmdArgs = cmdArgsList.toArray(new String[cmdArgsList.size()]);

      writeProgress(m_msgBndl.getMessage(PrGhMsgID.UPDATING_INVENTORY, false,
            Utils.strArrToString(nodes, ",")));

      if (uinfo == null) {
         // The progress listener goes to SuperUserCmd only when a single node is targeted.
         List<String> nodeList = Arrays.asList(updateGlobally ? nodes
               : new String[] { nodes[0] });
         try {
            SuperUserCmd su = new SuperUserCmd();
            if(nodeList.size()> 1) {
               su.submit(userName, nodeList, "GH_RUNINSTALLER", cmdArgs);
            } else {
               su.submit(userName, nodeList, "GH_RUNINSTALLER", cmdArgs, m_plsnr);
            }
         } catch (AdminHelperException | UtilException | NotExistsException e) {
            Trace.out(e);
            throw new SoftwareHomeException(e, PrGhMsgID.UPD_NODELIST_FAILED,
                  oracleHome);
         } catch (SoftwareModuleException e) {
            Trace.out(e);
            throw new SoftwareHomeException(e, PrGhMsgID.UPD_NODELIST_FAILED,
                  oracleHome);
         }
      } else {
         String cmd = oracleHome + RUNINSTALLER_LOC;
         String[] env = new String[0];
         int timeout = 5000;
         try {
            RemoteFactory rFact = RemoteFactory.getInstance();
            ExecCommandNoUserEq execcmd = m_plsnr != null ? rFact.getExecCommandNoUserEq(
                  uinfo, userName, new oracle.cluster.common.RemoteListener(
                        m_plsnr)) : rFact.getExecCommandNoUserEq(uinfo,
                  userName);
            // The remote call passes no remote cluster or node name, unlike attach and detach.
            execcmd.runCmd(cmd, cmdArgs, env,
                  updateGlobally ? nodes : new String[] { nodes[0] }, timeout);
         } catch (CompositeOperationException | ExecException
               | InvalidArgsException e) {
            Trace.out(e);
            throw new SoftwareHomeException(e, PrGhMsgID.UPD_NODELIST_FAILED,
                  oracleHome);
         }
      }
      writeProgress(m_msgBndl.getMessage(PrGhMsgID.UPDATED_INVENTORY, false,
            Utils.strArrToString(nodes, ",")));
   }

   /**
    * creates the specified directory on the active cluster nodes
    *
    * @param userName
    *           user for ssh
    * @param directoryPath
    *           - path of the directory.
    * @throws SoftwareHomeException
    */
   @Override
   public void createDir(String userName, String directoryPath)
         throws SoftwareHomeException {
      // Creates the directory as userName on every active cluster node; failures in the node
      // lookup or the creation become CREATE_DIR_FAILED.
      try {
         String[] nodeList = new ClusterUtil().getActiveNodes();
         FileAndDirectoryUtil dir = new FileAndDirectoryUtil(directoryPath);
         dir.createDir(userName, nodeList);
      } catch (FileAndDirectoryException | ClusterUtilException e) {
         throw new SoftwareHomeException(e, PrGhMsgID.CREATE_DIR_FAILED,
               directoryPath);
      }
   }

   /**
    * creates the specified directory
    *
    * @param userName
    *           user for ssh
    * @param directoryPath
    *           - path of the directory
    * @param nodeList
    *           - list of cluster nodes
    * @param uinfo
    * @throws SoftwareHomeException
    */
   @Override
   public void createDir(String userName, String directoryPath,
         String[] nodeList, RemoteUserInfo uinfo) throws SoftwareHomeException {
      // Without remote info the directory is created through the user-based call; with it, through
      // the overload that takes the credentials.
      try {
         FileAndDirectoryUtil dir = new FileAndDirectoryUtil(directoryPath);
         if (null == uinfo) {
            dir.createDir(userName, nodeList);
         }
         else {
            dir.createDir(userName, nodeList, uinfo);
         }
      } catch (FileAndDirectoryException | CompositeOperationException e) {
         throw new SoftwareHomeException(e, PrGhMsgID.CREATE_DIR_FAILED,
               directoryPath);
      }
   }

   /**
    * detaches the home on the local node
    *
    * @param sourceHome
    *           Home Location
    * @param username
    * @throws SoftwareHomeException
    */
   @Override
   public void detachHome(String sourceHome, String username)
         throws SoftwareHomeException {
      // Detaches on the local node with no home name, so the home is matched by its path alone.
      detachHome(sourceHome, null, username, false, false);
   }

   /**
    * copies the response file to the given node.
    *
    * @param respFile
    *           response file which need to get copied
    * @param nodeName
    *           node name where file need to get copied.
    * @throws SoftwareHomeException
    */
   private void copyResponseFile(String respFile, String nodeName)
         throws SoftwareHomeException {
      // Copies the file to the node at the same path through ClusterCmd; a ClusterException
      // becomes COPY_FILE_TO_NODE_FAILED naming the file and node.
      ClusterCmd cmd = new ClusterCmd();
      try {
         cmd.copyFileToNodes(respFile, new String[] { nodeName });
      } catch (ClusterException e) {
         throw new SoftwareHomeException(e,
               PrGhMsgID.COPY_FILE_TO_NODE_FAILED, respFile, nodeName);
      }
   }

   /**
    * Method to view a file contents in the debug mode
    *
    * @param filePath
    *           the full path name of the file
    */
   private void traceFile(String filePath) throws SoftwareHomeException {
      // Reads the whole file into memory, one line at a time, ending each with the platform line
      // separator, then writes it to the trace. Read and close errors become
      // READ_WRITE_FILE_FAILED.
      StringBuffer sb = null;
      BufferedReader br = null;
      try {
         br = new BufferedReader(new FileReader(filePath));
         String line = null;
         sb = new StringBuffer();
         while ((line = br.readLine()) != null) {
            sb.append(line);
            sb.append(System.getProperty("line.separator"));
         }
      } catch (IOException e) {
         throw new SoftwareHomeException(e, PrGhMsgID.READ_WRITE_FILE_FAILED,
               filePath);
      } finally {
         if (br != null) {
            try {
               br.close();
            } catch (IOException e) {
               throw new SoftwareHomeException(e,
                     PrGhMsgID.READ_WRITE_FILE_FAILED, filePath);
            }
         }
      }

      Trace.out(sb.toString());
      return;
   }

   @Override
   public boolean isWarningOnly(AdminHelperException e) {
      // Returns true when the error map is empty or every node reports status 2, and returns false
      // at the first node with any other status. Each node's status and message are traced along
      // the way.
      Map<String, AdminResult> errMap = e.getErrorMap();
      boolean ret = true;
      if (errMap.size() != 0) {
         for (final String node : errMap.keySet()) {
            Trace.out(node + " : " + errMap.get(node).getStatus() + " : "
                  + errMap.get(node).getMsg());
            if (errMap.get(node).getStatus() != 2) {
               return false;
            }
         }
      }
      return ret;
   }

   @Override
   public String getPathPlatform(String home) throws SoftwareHomeException {
      // A separator is appended when missing, so "/u01/db" and "/u01/db/" give the same properties
      // file path.
      if (!home.trim().endsWith(File.separator)) {
         home = home + File.separator;
      }
      try {
         String homeProps = home
               + "inventory/ContentsXML/oraclehomeproperties.xml";
         File homePropsFile = new File(homeProps);

         // External general and parameter entities are switched off and entity references are not
         // expanded, so parsing reads only the properties file itself.
         DocumentBuilderFactory dbFactory = DocumentBuilderFactory
               .newInstance();
         // do not resolve external entities
         dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
         dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         dbFactory.setExpandEntityReferences(false);
         DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
         Document doc = dBuilder.parse(homePropsFile);
         doc.getDocumentElement().normalize();
         // Returns the text of the first ARU_ID element. With no such element item(0) returns null
         // and the call throws NullPointerException, which is not wrapped.
         String aruID = doc.getElementsByTagName("ARU_ID").item(0)
               .getTextContent();
         Trace.out("ARU_ID=" + aruID);
         return aruID;
      } catch (IOException | ParserConfigurationException | SAXException e) {
         Trace.out("Exception: " + e.getMessage());
         throw new SoftwareHomeException(e,
               PrGhMsgID.FAILED_GET_PATH_PLATFORM, home);
      }
   }

   /**
    * executes srvmhelper command to get the platform ID
    *
    * @param home
    *           home path
    * @return the platform ID string
    * @throws SoftwareHomeException
    */
   @Override
   public String getPathPlatform(String nodeName, String home, String pathOwner)
         throws SoftwareHomeException {
      // Asks the helper on the given node, as pathOwner, for the home's platform id. The parsed
      // first output line is either the id or, with a nonzero status, the error text.
      try {
         SuperUserCmd sCmd = new SuperUserCmd();
         String cmd = "getPlatformID";
         String[] cmdArgs = new String[] { cmd, home };
         Trace.out("Command is ..." + cmd);
         Trace.out("command arguments are ..." + Arrays.toString(cmdArgs));
         List<String> nodeList = new ArrayList<String>();
         nodeList.add(nodeName);
         Map<String, AdminResult> result = sCmd.submit(pathOwner, nodeList,
               "GH_SRVMHELPER", cmdArgs);
         // The status is read before the output, but the output is parsed in both cases, so a
         // failure message can go into the wrapped ClusterException.
         int status = result.get(nodeName).getStatus();
         Trace.out("Status of getPathPlatform is " + status);

         String output = (String) result.get(nodeName).getOutput().get(0);
         Trace.out("output = " + output);
         String parsedOutput = parseOutput(output);

         if (status != 0) {
            Trace.out("Failed to retrieve the platform ID: " + parsedOutput);
            throw new SoftwareHomeException(new ClusterException(parsedOutput),
                  PrGhMsgID.FAILED_GET_PATH_PLATFORM, home);
         }

         Trace.out("ARU_ID= " + parsedOutput);
         return parsedOutput;
      } catch (AdminHelperException | NotExistsException
            | UtilException e) {
         Trace.out("Exception" + e.getMessage());
         throw new SoftwareHomeException(e,
               PrGhMsgID.FAILED_GET_PATH_PLATFORM, home);
      } catch (SoftwareModuleException e) {
         Trace.out("Software Module Exception" + e.getMessage());
         throw new SoftwareHomeException(e,
               PrGhMsgID.FAILED_GET_PATH_PLATFORM, home);
      }
   }

   /**
    * returns if the home is DB Home or Not.
    *
    * @param homePath
    *           oraclehome path
    */
   public boolean isValidDBHome(String homePath) {
      // A home counts as a database home only when bin/oracle exists and bin/crsd.bin does not; a
      // home with both files counts as a cluster home.
      String orclpath = homePath + File.separator + "bin" + File.separator
            + "oracle";
      String crsdpath = homePath + File.separator + "bin" + File.separator
            + "crsd.bin";
      Boolean isDBHome = false;
      Trace.out("oracle file path is " + orclpath);
      Trace.out("crsd file path is " + crsdpath);
      File orclfile = new File(orclpath);
      File crsdfile = new File(crsdpath);
      if (orclfile.exists()) {
         isDBHome = true;
         if (crsdfile.exists()) {
            Trace.out("CRS Home is specified for the path");
            isDBHome = false;
         }
      }
      return isDBHome;
   }

   /**
    * returns if the home is GI Home or Not.
    *
    * @param homePath
    *           oraclehome path
    */
   public boolean isValidGIHome(String homePath) {
      // The only test is whether bin/crsd.bin exists under the home.
      String crsdpath = homePath + File.separator + "bin" + File.separator
            + "crsd.bin";
      Boolean isGIHome = false;
      Trace.out("crsd file path is " + crsdpath);
      File crsdfile = new File(crsdpath);
      if (crsdfile.exists()) {
         isGIHome = true;
      }
      return isGIHome;
   }

   @Override
   public String getIdPatches(String homePath, Version dbVersion,
         String homeOwner) throws SoftwareHomeException {
      // Queries the local node without creating an inventory location.
      return getIdPatches(homePath, dbVersion, homeOwner, false);
   }

   /**
    * executes srvmhelper command on the local node to get the patches given
    * their ID's
    *
    * @param homePath
    * @param dbVersion
    * @param homeOwner
    * @param createInvLoc
    * @return the list of patches comma seperated that needs to be applied to
    *         ID's
    * @throws SoftwareHomeException
    */
   @Override
   public String getIdPatches(String homePath, Version dbVersion,
         String homeOwner, boolean createInvLoc) throws SoftwareHomeException {
      // Get the local node as node name
      String localNode = null;
      // Looks up the local node name and forwards to the node-specific overload; failing to find
      // it is reported as GET_PATCH_DETAILS_HOME_FAILED.
      try {
         localNode = Cluster.getLocalNode();
      } catch (ClusterException e) {
         Trace.out("ClusterException: " + e.getMessage());
         throw new SoftwareHomeException(e,
               PrGhMsgID.GET_PATCH_DETAILS_HOME_FAILED, homePath, homeOwner);
      }
      return getIdPatches(localNode, homePath, dbVersion, homeOwner,
            createInvLoc);
   }

   /**
    * executes srvmhelper command to get the patches given their ID's
    *
    * @param nodeName
    *           the node name
    * @param homePath
    * @param dbVersion
    * @param homeOwner
    * @param createInvLoc
    * @return the list of patches comma seperated that needs to be applied to
    *         ID's
    * @throws SoftwareHomeException
    */
   @Override
   public String getIdPatches(String nodeName, String homePath,
         Version dbVersion, String homeOwner, boolean createInvLoc)
         throws SoftwareHomeException {
      String patches = "";

      // A null or empty home or owner, or a null version, skips the helper and returns an empty
      // string.
      if ((homePath == null) || (homePath.isEmpty())
            || (dbVersion == null) || ((homeOwner == null) || (homeOwner.isEmpty()))) {
      }
      else{
         // The flag travels to the helper as the text "true" or "false".
         String invLoc = new Boolean(createInvLoc).toString();
         try {
            SuperUserCmd sCmd = new SuperUserCmd(false, true);
            List<String> nodeList = new ArrayList<String>();
            Trace.out("The Specified Node  is...." + nodeName);
            nodeList.add(nodeName);
            String[] cmdArgs = {"getIdPatches", homePath,
                  dbVersion.toString(), invLoc};
            Trace.out("execute %s with user: %s through srvmhelper", "getIdPatches", homeOwner);
            Map<String, AdminResult> result = sCmd.submit(homeOwner, nodeList, "GH_SRVMHELPER", cmdArgs);
            // Only the first output line of the named node is parsed; a missing result for that
            // node would throw a NullPointerException, which is not wrapped.
            String output = (String) result.get(nodeName).getOutput().get(0);
            patches = parseOutput(output);
         } catch (AdminHelperException | NotExistsException | UtilException e) {
            Trace.out("Exception: " + e.getMessage());
            throw new SoftwareHomeException(e, PrGhMsgID.GET_PATCH_DETAILS_FAILED, nodeName,  homePath, homeOwner);
         } catch (SoftwareModuleException e) {
            Trace.out("SoftwareModuleException: " + e.getMessage());
            throw new SoftwareHomeException(e, PrGhMsgID.GET_PATCH_DETAILS_FAILED, nodeName, homePath, homeOwner);
         }
      }
      Trace.out("ID's patches are: " + patches);
      return patches;
   }

   /**
    * executes srvmhelper command to determine whether a patch is rolling
    *
    * @param patchID
    * @param oracleHome
    * @param homeOwner
    * @return Whether the patch is rolling
    * @throws SoftwareHomeException
    */
   public boolean isRollingPatch(String patchID, String oracleHome, String homeOwner)
         throws SoftwareHomeException {
      // Runs the check on the local node; failing to find the local node name is reported as
      // ROLLING_PATCH_CHECK_FAILED for the patch.
      try {
         String localNode = Cluster.getLocalNode();
         return isRollingPatch(patchID, oracleHome, homeOwner, localNode);

      } catch (ClusterException e) {
         Trace.out("attempt to execute 'srvmhelper isRollingPatch' failed with exception %s : %s",
               e.getClass().getName(), e.getMessage());
         throw new SoftwareHomeException(e,
               PrGhMsgID.ROLLING_PATCH_CHECK_FAILED, patchID);
      }
   }

   /**
    * executes srvmhelper command to determine whether a patch is rolling
    *
    * @param patchID
    * @param oracleHome
    * @param homeOwner
    * @param node
    *           node name
    * @return Whether the patch is rolling
    * @throws SoftwareHomeException
    */
   public boolean isRollingPatch(String patchID, String oracleHome, String homeOwner,
         String node) throws SoftwareHomeException {
      boolean isRollingPatch = false;
      try {
         String[] cmdArgs = {"isRollingPatch", oracleHome, patchID};
         Trace.out("executing srvmhelper as user %s on node %s with args : %s", homeOwner,
               node, Arrays.asList(cmdArgs));

         SuperUserCmd su = new SuperUserCmd();
         Map<String, AdminResult> result = su.submit(homeOwner, Arrays.asList(node),
               "GH_SRVMHELPER", cmdArgs);
         String output = (String) result.get(node).getOutput().get(0);
         Trace.out("output of 'srvmhelper isRollingPatch' : %s", output);

         // Boolean.valueOf yields true only for "true" in any letter case; any other parsed
         // output, even an error text, counts as not rolling.
         isRollingPatch = Boolean.valueOf(parseOutput(output));
      } catch (AdminHelperException | NotExistsException
            | UtilException e) {
         Trace.out("attempt to execute 'srvmhelper isRollingPatch' failed with exception %s : %s",
               e.getClass().getName(), e.getMessage());
         throw new SoftwareHomeException(e,
               PrGhMsgID.ROLLING_PATCH_CHECK_FAILED, patchID);
      } catch (SoftwareModuleException e) {
         Trace.out("attempt to execute 'srvmhelper isRollingPatch' failed with SoftwareModuleException : %s", e.getMessage());
         throw new SoftwareHomeException(e, PrGhMsgID.ROLLING_PATCH_CHECK_FAILED, patchID);
      }
      return isRollingPatch;
   }

   @Override
   public String getBugNumbers(String homePath, Version dbVersion,
         String homeOwner) throws SoftwareHomeException {
      // Queries the local node without creating an inventory location.
      return getBugNumbers(homePath, dbVersion, homeOwner, false);
   }

   /**
    * executes srvmhelper command on the local node to determine the bug list
    *
    * @param homePath
    * @param dbVersion
    * @param homeOwner
    * @param createInvLoc
    *           (true is to create the Oracle InventoryLocation)
    * @return the bug numbers
    * @throws SoftwareHomeException
    */
   @Override
   public String getBugNumbers(String homePath, Version dbVersion,
         String homeOwner, boolean createInvLoc) throws SoftwareHomeException {
      String localNode = null;
      try {
         // A failed local node lookup is reported as GET_LOCAL_NODE_FAILED rather than a bug
         // number error.
         localNode = Cluster.getLocalNode();
      } catch (ClusterException e) {
         Trace.out("ClusterException: " + e.getMessage());
         throw new SoftwareHomeException(e, PrGhMsgID.GET_LOCAL_NODE_FAILED);
      }
      return getBugNumbers(localNode, homePath, dbVersion, homeOwner,
            createInvLoc);
   }

   @Override
   public String getBugNumbers(String nodeName, String homePath,
         Version dbVersion, String homeOwner, boolean createInvLoc)
         throws SoftwareHomeException {
      // Blank or null inputs return an empty string without calling the helper, as in
      // getIdPatches.
      String bugNumbers = "";
      if ((homePath == null) || (homePath.isEmpty())
            || (dbVersion == null)
            || ((homeOwner == null) || (homeOwner.isEmpty()))) {
         // no else. bugNumbers = empty string.
      }
      else{
         String invLoc = new Boolean(createInvLoc).toString();
         try {
            SuperUserCmd sCmd = new SuperUserCmd(false, true);
            List<String> nodeList = new ArrayList<String>();
            Trace.out("The Node of Oralce Home is...." + nodeName);
            nodeList.add(nodeName);
            String[] cmdArgs = {"getBugNumbers", homePath, dbVersion.toString(),
                  invLoc};
            Trace.out("execute %s with user: %s through srvmhelper",
                  "getBugNumbers", homeOwner);
            Map<String, AdminResult> resultMap =
                  sCmd.submit(homeOwner, nodeList, "GH_SRVMHELPER", cmdArgs);
            AdminResult result = resultMap.get(nodeName);
            // Unlike getIdPatches, a missing node result or empty output leaves the result empty
            // instead of throwing.
            if (result != null) {
               List<String> output = result.getOutput();
               if ((output != null) && !output.isEmpty()) {
                  bugNumbers = parseOutput(output.get(0));
               }
            }
         } catch (ExecException | InvalidArgsException | AdminHelperException | NotExistsException | UtilException e) {
            Trace.out("Exception: " + e.getMessage());
            throw new SoftwareHomeException(e,
                  PrGhMsgID.GET_BUG_NUMS_FAILED, homePath);
         } catch (SoftwareModuleException e) {
            Trace.out("SoftwareModuleException: " + e.getMessage());
            throw new SoftwareHomeException(e,
                  PrGhMsgID.GET_BUG_NUMS_FAILED, homePath);
         }
      }
      Trace.out("Bug numbers are: " + bugNumbers);
      return bugNumbers;
   }

   @Override
   public String createPath(String oracleHome, String... dirExec) {
      // Joins the base and segments with the platform separator, adding one only when the base
      // lacks it. An empty base throws StringIndexOutOfBoundsException at charAt.
      StringBuilder cmdBuilder = new StringBuilder(oracleHome);
      if (cmdBuilder.charAt(cmdBuilder.length() - 1) != File.separatorChar) {
         cmdBuilder.append(File.separator);
      }
      for (String s : dirExec) {
         cmdBuilder.append(s);
         cmdBuilder.append(File.separator);
      }
      // Removes the trailing separator appended after the last segment. Example: ("/u01/base",
      // "..", "oraInventory") gives "/u01/base/../oraInventory", and ("/u01/base/") with no
      // segments gives "/u01/base".
      cmdBuilder.deleteCharAt(cmdBuilder.length() - 1);
      return cmdBuilder.toString();
   }
}
