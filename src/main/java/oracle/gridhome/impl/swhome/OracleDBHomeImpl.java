/*
 * Provides the database-home side of the provisioning layer. It clones and relinks homes, creates
 * and deletes databases with dbca, moves databases between homes, copies and merges per-home
 * configuration files, runs the sqlpatch rollback and apply scripts, and answers questions about
 * which databases a home holds or runs. The setters store per-operation options in fields, such as
 * node list, server pools, data file location, template and container settings.
 * createdbcaresponseFile and createDatabase read those fields later, so callers set them first.
 * Most work follows one of two paths. On a cluster it submits named helper commands through
 * SuperUserCmd. When remote user info is set, it runs executables over RemoteFactory on the first
 * node of m_nodelist.
 */
package oracle.gridhome.impl.swhome;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.adminhelper.AdminHelperWarningException;
import oracle.cluster.adminhelper.AdminResult;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.RHPHELPERUtil;
import oracle.cluster.cmdtools.SRVMHELPERUtil;
import oracle.cluster.common.CSSMode;
import oracle.cluster.common.CommonBaseException;
import oracle.cluster.common.CommonFactory;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.ManageableEntityException;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.database.DBRole;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.DatabaseFactory;
import oracle.cluster.database.DatabaseInstance;
import oracle.cluster.database.DatabaseType;
import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.remote.ExecCommandNoUserEq;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.IDInfo;
import oracle.cluster.remote.NodeProgressListener;
import oracle.cluster.remote.RemoteArgs;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.server.Node;
import oracle.cluster.server.Server;
import oracle.cluster.server.ServerCategory;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerFactory;
import oracle.cluster.server.ServerGroup;
import oracle.cluster.server.ServerPool;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHConstants;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.common.ResultSet;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.impl.operation.GHOperationCommonImpl;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.resources.PrGhMsgID;
import oracle.gridhome.swhome.OracleDBHome;
import oracle.gridhome.swhome.PatchHomeException;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.Instance;
import oracle.ops.mgmt.database.ParallelServer;
import oracle.ops.mgmt.database.ParallelServerConfig;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nativesystem.DeterminePlatform;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageKey;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.DBConfigUtil;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Database flavour of the home implementation. Besides its own fields it reads several flags it
 * does not declare: m_isStandAlone, m_isSingleNodeProv, m_isSA11204TC, m_isHomeOnACFS and
 * m_dbType. These come from the superclass and decide whether work goes through the local cluster
 * helper or through remote execution.
 */
public class OracleDBHomeImpl extends OracleHomeImpl implements OracleDBHome{
	protected MessageBundle m_msgBndl;	
	/**
	 * Cardinality text for a newly created server pool. It is written unquoted as CARDINALITY, and
	 * passed as -cardinality, only when m_newpool is set on the policy-managed path.
	 */
	private String m_cardinality = null;
	/**
	 * Comma-separated node names. Standalone and single-node paths take only the first entry as
	 * their target. When this is null, the generated response file treats the database as
	 * policy-managed.
	 */
	private String m_nodelist = null;
	/**
	 * Node list for dbca. When set, it replaces m_nodelist in the NODELIST entry of an
	 * admin-managed response file.
	 */
	private String m_dbcaNodes = null;
	/**
	 * Normalised data file location from setdbpath. An absolute path becomes a data file
	 * destination; any other value is treated as a disk group name.
	 */
	private String m_dbfilepath = null;
	private String m_serverpool = null;
	/**
	 * Name of a server pool to create. createdbcaresponseFile writes it after m_serverpool, so it
	 * wins when both are set, and it also triggers CREATESERVERPOOL and CARDINALITY.
	 */
	private String m_newpool = null;
	protected ProgressListener m_plsnr = null;
	private String m_existpqpool = null;
	private String m_newpqpool = null;
	/**
	 * Cardinality for a new PQ pool, parsed with Integer.parseInt in createDatabase. A non-numeric
	 * value surfaces there as an unchecked NumberFormatException.
	 */
	private String m_pqcardinality = null;
	private String m_dbtemplate = null;
        private boolean m_containerdb = false;
	private String m_pdbprefix = null;
	/**
	 * Number of PDBs. It is written only when greater than zero and m_pdbprefix is also set, and
	 * only for 12.1 and later homes.
	 */
	private int m_numpdb = 0;
    /**
     * Command-line options equivalent to the response file. createdbcaresponseFile builds them
     * while m_dontUseRspFile is true, and createDatabase appends them right after the template
     * name.
     */
    private String m_rsp2cmd = null;
    /**
     * Starts true, which makes createDatabase pass settings as dbca options instead of
     * -responseFile. createdbcaresponseFile sets it to false on the first pre-12.2 version it
     * sees. Nothing in this class sets it back to true, so the choice sticks for the life of the
     * object.
     */
    private boolean m_dontUseRspFile = true;
    /**
     * Remote credentials. Non-null means remote mode: isRemote returns true,
     * createDir(String,String,String[]) delegates to the superclass remote variant, and standalone
     * runs use these credentials.
     */
    private RemoteUserInfo m_uinfo = null;
    /**
     * Container type given at construction. getClusterNodes limits itself to hub nodes only when
     * this is GHS and the cluster runs in big-cluster CSS mode.
     */
    private GHOperationCommonImpl.ContainerType m_containertype = null;
    private String m_siteName = null;
	
	/**
	 * Message-id prefix of the "sqlpatch not supported" error thrown by checkPre12cPatches.
	 * moveWCDatabases searches exception messages for this text to tell that case apart from real
	 * move failures.
	 */
	private static final String PRGH1013 = "PRGH-" + PrGhMsgID.EXEC_SQL_NOTSUPPORTED.getID();
	private static String RHPDBMV = "/srvm/admin/rhpmovedb.pl";
	
	/**
	 * Every constructor loads the same message bundle used for progress and warning text. This one
	 * and the homePath-only one leave m_plsnr null, so code that needs a listener, such as
	 * copyWCConfig's host and port lookup, requires a listener constructor.
	 */
	public OracleDBHomeImpl() {			
		m_msgBndl = MessageBundle.getMessageBundle(PrGhMsgID.facility);
		m_msgBndl.setPackage("oracle.gridhome.resources");		
	}
	
	public OracleDBHomeImpl(ProgressListener plsnr) {
		super(plsnr);
		m_plsnr = plsnr;
		m_msgBndl = MessageBundle.getMessageBundle(PrGhMsgID.facility);
		m_msgBndl.setPackage("oracle.gridhome.resources");		
	}
	public OracleDBHomeImpl(ProgressListener plsnr, String homePath)
			throws SoftwareHomeException {
		super(plsnr, homePath);
		m_plsnr = plsnr;
		m_msgBndl = MessageBundle.getMessageBundle(PrGhMsgID.facility);
		m_msgBndl.setPackage("oracle.gridhome.resources");		
	}
	
	public OracleDBHomeImpl(String homePath) throws SoftwareHomeException {
		super(homePath);
		m_msgBndl = MessageBundle.getMessageBundle(PrGhMsgID.facility);
		m_msgBndl.setPackage("oracle.gridhome.resources");		
	}
	
	/**
	 * Stores the container type alongside the listener; getClusterNodes reads it to choose between
	 * hub nodes and all active nodes.
	 */
	public OracleDBHomeImpl(ProgressListener plsnr, GHOperationCommonImpl.ContainerType conType) {
		super(plsnr);
		m_plsnr = plsnr;
		m_containertype = conType;
		m_msgBndl = MessageBundle.getMessageBundle(PrGhMsgID.facility);
		m_msgBndl.setPackage("oracle.gridhome.resources");		
	}
	public OracleDBHomeImpl(ProgressListener plsnr, GHOperationCommonImpl.ContainerType conType, String homePath)
			throws SoftwareHomeException {
		super(plsnr, homePath);
		m_plsnr = plsnr;
		m_containertype = conType;
		m_msgBndl = MessageBundle.getMessageBundle(PrGhMsgID.facility);
		m_msgBndl.setPackage("oracle.gridhome.resources");		
	}
	
	@Override
	public void setRemoteUserInfo(RemoteUserInfo uinfo)
	{
		Trace.out("setting remote user info ...");
		m_uinfo = uinfo;
	}
	
	@Override
	public boolean isRemote()
	{
		return (m_uinfo != null);
	}
	
	@Override
	public void setNodelist(String nodes)
	{
		super.setNodelist(nodes);
		m_nodelist=nodes;
	}
	
	@Override
	public void setDbcaNodes(String nodes)
	{
		Trace.out("Setting dbca Nodes..");
		m_dbcaNodes=nodes;
	}
	
	@Override
	public void setdbpath(String dbpath) throws SoftwareHomeException
	{
		Trace.out("specified dbpath is " + dbpath);
		
		if(dbpath == null)
			return;
		
		dbpath = dbpath.trim();
		if(dbpath.isEmpty())
			return;
		
		// A leading plus sign is dropped when the text is not an existing local directory. For
		// example, "+DATA" becomes "DATA". Because "DATA" is not absolute, the response file then
		// records it as an ASM disk group name.
		if(!(new File(dbpath)).isDirectory() && dbpath.startsWith("+"))
			dbpath = dbpath.substring(1, dbpath.length());
		
		m_dbfilepath = dbpath;
		Trace.out("saved dbpath is " + m_dbfilepath);
	}
	
	@Override
	public void setsrvpool(String srvpool)
	{
		m_serverpool = srvpool;
	}	
	
	@Override
	public void setCardinality(String cardinality)
	{
		m_cardinality = cardinality;
	}
	
	@Override
	public void setnewpool(String newpool)
	{
		m_newpool = newpool;
	}	
	@Override
	public void setpqpool(String pqpool)
	{
		Trace.out("setting pq pool to " + pqpool);
		m_existpqpool = pqpool;
	}
	@Override
	public void setpqCardinality(String pqcardinality)
	{
		Trace.out("setting pq cardinality to " + pqcardinality);
		m_pqcardinality = pqcardinality;
	}
	
	@Override
	public void setnewpqpool(String newpqpool)
	{
		Trace.out("setting new pqpool to " + newpqpool);
		m_newpqpool = newpqpool;
	}
	
	@Override
	public void settemplatepath(String dbtemplatepath) throws SoftwareHomeException
	{
		Trace.out("setting db template to " + dbtemplatepath);
		m_dbtemplate = dbtemplatepath;
	}	
        @Override
        public void setcontainerdb(boolean containerdb)
        {
            Trace.out("setting container db to " + containerdb);
            m_containerdb = containerdb;
        }	
        @Override
        public void setpdbprefix(String pdbprefix)
        {
                Trace.out("setting pdb prefix to " + pdbprefix);
                m_pdbprefix = pdbprefix;
        }
        @Override
        public void setnumpdb(int numpdb)
        {
               Trace.out("setting number of pdbs to " + numpdb);
               m_numpdb = numpdb;
        }
		
	@Override
	public void setSiteName(String siteName)
	{
		Trace.out("setting m_siteName: " + siteName);
		m_siteName = siteName;
	}

	/**
	 * Copies a database home to the remote nodes through internalCopyHome. It only chooses the
	 * exclude list by version; there is no include list. remNodes must be non-null, because
	 * Arrays.asList and internalCopyHome both use it.
	 */
	public void copyHome(String oracleHome, String sourceHome, String destHome, String execNode, 
						String ownername, String[] remNodes, RemoteUserInfo uinfo, 
						Version wcVer) throws SoftwareHomeException {
		Trace.out("executing scrape for DB home");

		String includeListFile = null;
		String excludeListFile = null;
		
		Trace.out("Version is " + wcVer.toString());
		// Pre-11 homes keep the exclude list under install/, later ones under rdbms/install/. For
		// example, a 12.2 source home uses <sourceHome>/rdbms/install/install.excl.
		if (Version.isPre11i(wcVer))
		{
			excludeListFile = sourceHome + "/install/install.excl";
		} else {
			excludeListFile = sourceHome + "/rdbms/install/install.excl";
		}				

		Trace.out("exclude file is " + excludeListFile);

		List<String> nodeList = Arrays.asList(remNodes);
		
		internalCopyHome(oracleHome, sourceHome, destHome, includeListFile, excludeListFile,
				 execNode, nodeList, ownername, false, remNodes, uinfo, wcVer);
	}
	
	@Override
	public void scrapeHome(String oracleHome, String sourceHome, String destHome, 
			String nodeName, String ownerName, Version ver)  throws SoftwareHomeException {	
		Trace.out("executing scrape for Oracle Database home");

		String includeListFile = null;
		String exclListfile = null;

		Trace.out("Version is " + ver.toString());
		if (Version.isPre11i(ver))
		{
			exclListfile = sourceHome + "/install/install.excl";
		} else {
			exclListfile = sourceHome + "/rdbms/install/install.excl";
		}					
		
		Trace.out("exclude file is " + exclListfile);
		
		internalCopyHome(oracleHome, sourceHome, destHome, includeListFile, 
				exclListfile, nodeName, null, ownerName, true, null, null, null);
	}

	public void provisionHome(String oracleHome, String destHomeName, String destHomeBase)
	throws SoftwareHomeException{
		provisionHome(oracleHome, null, destHomeName,
				destHomeBase, null, null);
	}

	public void provisionHome(String oracleHome, String destHomeName, String destHomeBase, String userName, String dbname)
			throws SoftwareHomeException{
		provisionHome(oracleHome, null, destHomeName,
				destHomeBase, userName, dbname);
	}

	public void provisionHome(String oracleHome, String destHomeName, String destHomeBase, String userName)
	throws SoftwareHomeException{
		provisionHome(oracleHome, null, destHomeName,
				destHomeBase, userName, null);
	}
	
	/**
	 * Finishes a copied home and can then create a database in it. The sequence is: optionally
	 * change owner and group, clone and relink on destHost, then, when dbname is given, write a
	 * response file and run dbca. The template comes from m_dbtemplate or falls back to
	 * General_Purpose.dbc in the home's dbca templates directory. Any SoftwareHomeException is
	 * rewrapped as PROVISION_HOME_FAILED.
	 */
	public void provisionHome(String oracleHome, String destHost, String destHomeName, String destHomeBase, String userName,String dbname)
		throws SoftwareHomeException{
		String includeListFile = null;
		String dbrespfile = null;
		String excludeListFile = oracleHome + "/rdbms/install/install.excl";
		String templateName = null;
		Version ver = null;
		if (dbname !=null) {
			Trace.out("m_dbtemplate is " + m_dbtemplate);
			if (m_dbtemplate != null) {
				templateName = m_dbtemplate;
			} else {
				templateName = oracleHome
						+ File.separator + "assistants" + File.separator + "dbca"
						+ File.separator + "templates" + File.separator + "General_Purpose.dbc";
			}
		}
	
		try {

			Trace.out("Instantiating and relinking the copied files in " + oracleHome );
			// Ownership and group must be changed before relinking, so that the clone runs over
			// files already owned by the target user.
			if(userName != null) {
				changeOwner(oracleHome, userName);
				changeGroup(oracleHome, userName);
				instantiateAndRelinkFiles(oracleHome, destHomeName,
						destHomeBase, destHost, userName, ver);
			} else {
		
				instantiateAndRelinkFiles(oracleHome, destHomeName,
						destHomeBase, destHost);
			}

			if (dbname !=null) {
				dbrespfile = createdbcaresponseFile(dbname,null);
				Trace.out("dbca response file is " + dbrespfile);
				if (userName !=null) {
					createDatabase(oracleHome, dbname, templateName,destHost,dbrespfile, userName,null);
				} else {
					createDatabase(oracleHome, dbname, templateName,destHost,dbrespfile, null,null);
				}
 			}
		} catch (SoftwareHomeException se) {
			throw new SoftwareHomeException(se,
					PrGhMsgID.PROVISION_HOME_FAILED, oracleHome);
		} finally {
			// The local response file is deleted even when cloning or creation fails. This keeps
			// generated files from piling up in /tmp.
			if (dbrespfile != null) {
				File respFile = new File(dbrespfile);
				respFile.delete();
			}
		}
	}

	@Override
	public void removeHome(String oracleHome, String userName, String wcName,
			boolean isAttachHomeSuccess,Version wcver,StorageType stType, String auPath) 
					throws SoftwareHomeException {

		String[] nodes = null;
		
		Trace.out("remote credentials are set %b", new Object[] {Boolean.valueOf(m_uinfo != null)});
		if (m_isSingleNodeProv || m_isStandAlone) {
			nodes = new String[] {m_nodelist.split(",")[0]};
		}
		super.removeHome(oracleHome, userName, wcName,
		 isAttachHomeSuccess, wcver, stType, m_uinfo, nodes, auPath);
	}

	@Override
	public void deleteHome(String oracleHome, String wcName, String userName,
					Version wcver) throws SoftwareHomeException {

		if (m_isSingleNodeProv)  {
		  super.deleteHome(oracleHome, wcName, userName, wcver, true, new String[] { m_nodelist.split(",")[0] }, null);
		} else if (m_isStandAlone) {
		  super.deleteHome(oracleHome, wcName, userName, wcver, true, new String[] { m_nodelist.split(",")[0] }, m_uinfo);	
		} else {
		  super.deleteHome(oracleHome, wcName, userName, wcver);
		}
	}	
	
	@Override
	public String createDatabase(String sourceHome, String gdbName,
			String tempName, String hostname , String responseFile, String username,Version dbver)
			throws SoftwareHomeException {
		String dstRspFile = null;
		String[] envs = null;
		String dbOpt = null;
		String dbcaLaunchNode = null;
		String localHostName = null;
	    String[] env = new String[0];
		RemoteFactory rFact = RemoteFactory.getInstance();

		if (Version.isPre12102(dbver)) {
			if (Version.isPre112(dbver))
		    {
				dbOpt = "";
		    } else {
		        dbOpt = " -oui_internal ";
		    }            
		} else {
			dbOpt = " -exitWithWarningStatus  -oui_internal ";
		}

		if(!Version.isPre122(dbver))
		{	
			Trace.out("setting -useOMF to true ...");
			dbOpt += " -useOMF true ";
		}

		String[] nodeArr = null;

		if (m_nodelist != null){
			nodeArr = m_nodelist.split(",");
		}
		
		String[] cmdArgs;

		try {
			ServerFactory sf = ServerFactory.getInstance();
			localHostName = new Util().getLocalHostName();
			// The loop breaks after its first pass, so only the first entry of m_nodelist becomes
			// the launch node. On a cluster that name is also looked up through the server factory
			// before being taken.
			if (m_nodelist != null) {
				if (nodeArr != null && nodeArr.length > 0) {
					for (String str : nodeArr) {
						if (m_isStandAlone){
							dbcaLaunchNode = str;
						}else{
							Node node = sf.getNode(str,true);
							dbcaLaunchNode = str;
						}
						break;
					}
				}
			}
			else if (m_dbType != null
					&& m_dbType.equals(DatabaseType.SIDB.toString()) && m_serverpool!=null) {
				// With no node list, a single-instance database in a server pool launches on the
				// first server of that pool. An empty pool leaves the launch node null, which the
				// SIDB branch below turns into NO_ACTIVE_NODES.
				ServerPool sp = sf.getServerPool(m_serverpool);
				List<Server> nodeList = sp.servers();
				if (nodeList.size() > 0) {
					dbcaLaunchNode = nodeList.get(0).node().getName();
				}
			}

			if (dbcaLaunchNode !=null) {
				Trace.out("Determined dbca launch node as " + dbcaLaunchNode);
			}

			if (hostname != null) {
				Trace.out("Specified node for db creations is" + hostname);
			}


			// A launch node other than this host reads the response file from /tmp under the same
			// base name. For example, /tmp/GHDatabase42x.rsp stays /tmp/GHDatabase42x.rsp on the
			// remote node. responseFile must be non-null whenever such a remote launch node is
			// chosen.
			if (dbcaLaunchNode != null && !dbcaLaunchNode.equalsIgnoreCase(localHostName)) {	
				dstRspFile = "/tmp/" + responseFile.substring(responseFile.lastIndexOf('/') + 1);
			} else {
				dstRspFile = responseFile;
			}
			Trace.out("creating database %s in home %s of version %s using template %s and response file %s as user %s",
					new Object[] {gdbName, sourceHome, String.valueOf(dbver), tempName, dstRspFile, username});
			
			// Looks up the datafile jar named inside the template and checks for a file of that
			// name next to the template on the launch node, or on this host when there is none.
			// Only if it exists is -datafileJarLocation with the template directory added. Any
			// failure here is traced and ignored, so creation continues without the option.
			if (tempName != null) {
				String fileSeparator = System.getProperty("file.separator");
				try {
					DBConfigUtil dbconfigutil = DBConfigUtil
							.getInstance();
					String dataFileJar = dbconfigutil
							.getDatafileJarLocationFromTemplate(tempName);
					Trace.out("Value  of datafilejarlocation obtained from api is: "
							+ dataFileJar);
					String dataFile = new File(dataFileJar).getName();
					String tmplDir = new File(tempName).getParent();
					String dataFileJarLocation = tmplDir + fileSeparator + dataFile;

					String lookupNode = dbcaLaunchNode;
					if (null == dbcaLaunchNode) {
						lookupNode = localHostName;
					}

					Trace.out("Lookout for dbf file on node " + lookupNode
							+ " at location " + dataFileJarLocation);

					// if file exists on required node, then add the fil to
					// dbca command, else don't

					if (m_isStandAlone){	
						boolean status = rFact.isFileExists(dataFileJarLocation,lookupNode,m_uinfo);
					    if (status) {
							dbOpt += " -datafileJarLocation " + tmplDir;
						}
					} else {
						ClusterCmd clusterCmd = new ClusterCmd();
						if (clusterCmd.fileExists(lookupNode,dataFileJarLocation)) {
							Trace.out("Datafile jar location is..."+ dataFileJarLocation);
							dbOpt += " -datafileJarLocation " + tmplDir;
						}
					}
				} catch (Exception e) {
					Trace.out("Recieved exception while determining dataFileJarLocation: "+ e.getMessage());
				}
			}

			String inputPswdCmd = null;

			// Three shapes of argument list. When m_dontUseRspFile is true, the response-file
			// settings travel as options in m_rsp2cmd. Otherwise -responseFile names the local or
			// /tmp copy. Without a response file only the template and flags are given. Standalone
			// arrays leave out the home because the dbca path is built separately; cluster arrays
			// start with the home for the helper. A given hostname adds -nodelist.
			if (responseFile != null) {
				if (m_dontUseRspFile)
				{
					if (m_isStandAlone){
						Trace.out("Setting command Args for standalone Provisioning");
						cmdArgs = new String[] 
								{"-createDatabase"
				            	,"-silent"
				            	,"-gdbName " + gdbName 
				            	,"-templateName " + tempName + m_rsp2cmd + dbOpt
								};		
					} else if (hostname != null) {
						String nodeList = "-nodelist " + hostname;
						cmdArgs = new String[] 
									{sourceHome
									,"-createDatabase"
									,"-silent"
									,"-gdbName " + gdbName 
									,"-templateName " + tempName + m_rsp2cmd + dbOpt
									,nodeList
								};
					} else {
						cmdArgs = new String[] 
								{sourceHome
								,"-createDatabase"
								,"-silent"
								,"-gdbName " + gdbName
								,"-templateName " + tempName + m_rsp2cmd + dbOpt
								};
					}
				} else {
					if (m_isStandAlone)
					{
						Trace.out("Setting command Args for standalone Provisioning ");
						cmdArgs = new String[] 
								{"-createDatabase"
				            	,"-silent"
				            	,"-gdbName " + gdbName 
				            	,"-templateName " + tempName 
				            	,"-responseFile " + dstRspFile + dbOpt
								};		
					} else if (hostname != null) {
						String nodeList = "-nodelist " + hostname;
						cmdArgs = new String[] 
									{sourceHome
									,"-createDatabase"
									,"-silent"
									,"-gdbName " + gdbName 
									,"-templateName " + tempName 
									,"-responseFile " + dstRspFile + dbOpt
									,nodeList
								};
					}
					else{
						cmdArgs = new String[] 
									{sourceHome
									,"-createDatabase"
									,"-silent"
									,"-gdbName " + gdbName
									,"-templateName " + tempName 
									,"-responseFile " + dstRspFile + dbOpt
								};
						}
				}
			} else {
				if (hostname != null) {
					String nodeList = "-nodelist " + hostname;
					cmdArgs = new String[] 
								{sourceHome
								,"-createDatabase"
								,"-silent"
								,"-gdbName " + gdbName
								,"-templateName " + tempName  + dbOpt
								,nodeList
							};
				} else {
					cmdArgs = new String[] 
										 {sourceHome
										 ,"-createDatabase"
										 ,"-silent"
										 ,"-gdbName " + gdbName
										 ,"-templateName " + tempName  + dbOpt
										 };
				}
			}

			ResultSet rs = null;
			SuperUserCmd su = new SuperUserCmd();

			List<String> al = null;

			// With a node list, a missing launch node is fatal. Only pre-12.2 runs copy the
			// response file to a remote launch node, because from 12.2 dbca gets its settings as
			// command options instead of -responseFile.
			if (m_nodelist != null) {
				if (dbcaLaunchNode == null) {
					throw new SoftwareHomeException(
							PrGhMsgID.NO_ACTIVE_NODES, gdbName, sourceHome, 
							m_nodelist);
				}				
					if (Version.isPre122(dbver) && !dbcaLaunchNode.equalsIgnoreCase(localHostName))
					{
						copyResponseFile(responseFile, dbcaLaunchNode, dstRspFile, username);
					}				
				
				writeProgress(m_msgBndl.getMessage(
						PrGhMsgID.STARTING_DB_CREATION, false, new Object[] {dbcaLaunchNode}));
				if (m_isStandAlone)
				{
					// In standalone mode dbca runs under the remote credentials as username.
					// generateRandom supplies its standard input lines. Exit codes reported
					// through CompositeOperationException go to processCOEforDB, which turns codes
					// 1 to 127 into a progress warning and fails on the rest.
					int timeout = 5000;					
					String dbca_cmd =  createPath(sourceHome, "/bin/dbca");        
                    Trace.out("Total command here is : " + dbca_cmd);
					for (String arg : cmdArgs)
					{ 
						Trace.out("cmdArgs: " + arg );
					}
					try
					{
						RemoteArgs remArgs = new RemoteArgs(m_uinfo);
						remArgs.setAsUser(username);
						String[] stdin = generateRandom();
						remArgs.setStdin(stdin);
						if (m_plsnr != null) {
							NodeProgressListener nplsnr = new oracle.cluster.common.RemoteListener(m_plsnr);
						remArgs.setListener(nplsnr);
				  	}
                        ExecCommandNoUserEq execcmd = rFact.getExecCommandNoUserEq(remArgs);
                        Map<String, CommandResult> resultMap = execcmd.runCmd(dbca_cmd, cmdArgs, env, new String[]{dbcaLaunchNode}, timeout);
					} catch (ExecException | InvalidArgsException | NoSuchAlgorithmException e) 
					{
						throw new SoftwareHomeException(e,PrGhMsgID.CREATE_DB_FAILED, gdbName, sourceHome);
					} catch (CompositeOperationException e) {
						processCOEforDB(e, PrGhMsgID.DBCA_WARNING, PrGhMsgID.CREATE_DB_FAILED, dbcaLaunchNode, gdbName, sourceHome);
					}
				}
				else
				{
					// On a cluster, GH_DBCA runs on the single launch node. A warning result from
					// the helper becomes a progress message instead of a failure.
					al = new ArrayList<String>();
					al.add(dbcaLaunchNode);
					try {
						su.submit(username, al, "GH_DBCA", cmdArgs,
								m_plsnr, true, false);
					} catch (AdminHelperWarningException e) {
						writeProgress(m_msgBndl.getMessage(
								PrGhMsgID.DBCA_WARNING, true, new Object[] {gdbName,
								sourceHome,
								e.getNodeOutputError()}));
					}
				}
			} else {
				writeProgress(m_msgBndl.getMessage(
						PrGhMsgID.STARTING_DB_CREATION, false, new Object[] {localHostName}));
				// With no node list, a single-instance database in a server pool still launches on
				// the pool's first server. Here the response file is copied whenever that node is
				// remote, without the version test used above. Any other database type submits
				// GH_DBCA without naming a node.
				if (m_dbType != null
						&& m_dbType.equals(DatabaseType.SIDB.toString()) && m_serverpool!=null) {
					if (dbcaLaunchNode == null) {
						throw new SoftwareHomeException(
								PrGhMsgID.NO_ACTIVE_NODES, gdbName, sourceHome,
								m_nodelist);
					}
					if (!dbcaLaunchNode.equalsIgnoreCase(localHostName)) {
						copyResponseFile(responseFile, dbcaLaunchNode,
								dstRspFile, username);
					}

					al = new ArrayList<String>();
					al.add(dbcaLaunchNode);

					writeProgress(m_msgBndl.getMessage(
							PrGhMsgID.STARTING_DB_CREATION, false,
							new Object[] {dbcaLaunchNode}));
					try {
						su.submit(username, al, "GH_DBCA", cmdArgs,
								m_plsnr, true, false);
					} catch (AdminHelperWarningException e) {
						writeProgress(m_msgBndl.getMessage(
								PrGhMsgID.DBCA_WARNING, true, new Object[] {gdbName,
								sourceHome,
								e.getNodeOutputError()}));
					}
				} else {
					try {
						su.submit("GH_DBCA", username, cmdArgs, m_plsnr, true);
					} catch (AdminHelperWarningException e) {
						writeProgress(m_msgBndl.getMessage(
								PrGhMsgID.DBCA_WARNING, true, new Object[] {gdbName,
								sourceHome,
								e.getNodeOutputError()}));
					}
				}
			}
			if (!m_isStandAlone && null!=m_existpqpool || null!=m_newpqpool) { 
			        DatabaseFactory df = DatabaseFactory.getInstance();
				    Database db = df.getDatabase(gdbName);
				    List<ServerGroup> pqList = new ArrayList<ServerGroup>(); 
				    sf = ServerFactory.getInstance();
				    // Without a PQ cardinality the existing PQ pool is attached. With one, a new
				    // leaf-category pool is created using that value as its first size argument,
				    // -1 as the second and the factory's default importance, and then attached.
				    // setPQPools receives a one-element list either way.
				    if (m_pqcardinality == null) {
				     	 ServerGroup sg = sf.getServerGroup(m_existpqpool);
			              pqList.add(sg);
				    }
				    else {
					     String m_newpqpool = this.m_newpqpool;
					     int pqCardinalityValue = Integer.parseInt(m_pqcardinality);
					     sf.createServerPool(true,m_newpqpool,pqCardinalityValue,-1,sf.getDefaultImportance(),ServerCategory.ServerCategoryType.LEAF_CATEGORY.toString());
			                     ServerGroup sg = sf.getServerGroup(m_newpqpool);
			                     pqList.add(sg);
				     }
				     db.setPQPools(pqList, true);

			     }
		} catch (UtilException | AdminHelperException | NotExistsException
				| NodeException | ServerException | AlreadyExistsException e) {
			Trace.out("Exception: " + e.getMessage());
			throw new SoftwareHomeException(e, PrGhMsgID.CREATE_DB_FAILED, gdbName,
					sourceHome);
		} catch (SoftwareModuleException e) {
			Trace.out("Software Module Exception: " + e.getMessage());
			throw new SoftwareHomeException(e, PrGhMsgID.CREATE_DB_FAILED, gdbName,
					sourceHome);
		} finally {			
			if (Version.isPre122(dbver) && responseFile != null)
			{
				if (dbcaLaunchNode != null && !dbcaLaunchNode.equalsIgnoreCase(localHostName))
				{				
					if (m_isStandAlone)
					{
						RemoteArgs remArgs = null;
						try
						{
							remArgs = new RemoteArgs(m_uinfo);
							remArgs.setAsUser(username);
							rFact.deleteFileOnRemoteNode(dstRspFile,dbcaLaunchNode,remArgs);
							Trace.out("Deleted the file: " + dstRspFile + " , on the node: " + dbcaLaunchNode);
						} catch (ExecException | InvalidArgsException | CompositeOperationException e)
						{
							Trace.out("ignoring exception %s ", new Object[] {e});
						}
					}
					else
					{
						try {
							String cmd = "removeFiles";
							cmdArgs = new String[] { cmd, dstRspFile, dbcaLaunchNode };
							SuperUserCmd sCmd = new SuperUserCmd();
							sCmd.submit("GH_SRVMHELPER", cmdArgs);
						} catch (NotExistsException | UtilException | SoftwareModuleException e) 
						{
							Trace.out("During cleanup, Ignoring %s: %s",	new Object[] {e.getClass().getSimpleName(), e.getMessage()});
						} 
					}
			  	}
			  	File respFile = new File(responseFile);
			  	respFile.delete();			
			}
		}
		return dbcaLaunchNode;
	}
	
	public void moveDatabase(String srcHome, String destHome,
			                 String gdbName, String username, 
				 	String nonrollingFlag, boolean isShared,
					Version srcVer) throws SoftwareHomeException
	{
		if (Version.isPre112(srcVer))
		 	movePre112Database(srcHome, destHome, gdbName,  username,  nonrollingFlag,  isShared, srcVer);
		else
			moveTBDatabase(srcHome, destHome, gdbName,  username, nonrollingFlag,  isShared, srcVer);
	}
	
	private void movePre112Database(String srcHome, String destHome,
            												String gdbName, String username, 
            												String nonrollingFlag, boolean isShared,
            												Version srcVer) throws SoftwareHomeException
	{		
		// Moves a pre-11.2 database by driving srvctl through GH_SRVCTL on the local host.
		// Configuration and instance lists come from the ParallelServer API for the normalised
		// pre-11.2 version.
		ParallelServer ps = null;
		ParallelServerConfig pscfg = null;
		Database db = null;
		try
		{
			if (!Version.isPre112(srcVer))
				return;

			Version pre112dbver = getpre112dbVersion(srcVer);
			ps = Cluster.getParallelServer(gdbName, null, pre112dbver);
			pscfg = ps.getConfiguration();
			List<String> localNodeList = new ArrayList<String>();
			String localHostName = new Util().getLocalHostName();
			localNodeList.add(localHostName);
			SuperUserCmd su = new SuperUserCmd();
			// Thread.sleep takes milliseconds, so this is a 10-second pause between stopping the
			// database and changing its home.
			int delay = 10000; // wait for 10 sec.			
			if (nonrollingFlag != null)
			{														
				 // Stop the database, point it to the new home and start it again.
				  Trace.out("Before stopping the database: " + gdbName);
				  String cmd = "stop database";
				  String[] cmdArgsstop = new String[] { srcHome, cmd, "-d", gdbName};
				  su.submit(username,localNodeList, "GH_SRVCTL", cmdArgsstop, m_plsnr);
				  Thread.sleep(delay);
				  Trace.out("Before modifying the database: " + gdbName);
				  cmd = "modify database";
				  String cmdArgs[] = new String[] {srcHome, cmd, "-d", gdbName, "-o", destHome};
				  su.submit(username,localNodeList, "GH_SRVCTL", cmdArgs, m_plsnr);
				  Trace.out("Before starting the database: " + gdbName);
				  cmd = "start database";
				  String[] cmdArgsstart = new String[] { destHome, cmd, "-d", gdbName};
				  su.submit(username,localNodeList, "GH_SRVCTL", cmdArgsstart, m_plsnr);				
			} else { // Its should be a rolling move for the database

				// Stop each instance and start it again from the destination home.
				
				Vector vInstances = pscfg.getInstances();
				// Instances are stopped from the source home and started from the destination home
				// one at a time, in configuration order. Only one instance is down at any moment.
				Iterator iter = vInstances.iterator();
				while (iter.hasNext())
				{
					Instance inst = (Instance) iter.next();
					String instName = inst.getName();
					String cmd = "stop instance";
					String[] cmdArgsstopinst = new String[] { srcHome,cmd, "-d", gdbName,"-i",instName};
					su.submit(username, localNodeList,"GH_SRVCTL",cmdArgsstopinst,m_plsnr);
					cmd = "start instance";
					String[] cmdArgsstartinst = new String[] { destHome, cmd, "-d", gdbName,"-i", instName};
					su.submit(username, localNodeList,"GH_SRVCTL",cmdArgsstartinst,m_plsnr);					
				}
			}
		} catch (DatabaseException | InterruptedException | NotExistsException  | UtilException | ConfigurationException de) {
			Trace.out("Database Exception : " + de.getMessage());
			throw new SoftwareHomeException(de, PrGhMsgID.MOVE_DB_FAILED,
					gdbName, destHome);
		} catch (SoftwareModuleException ue) {
			Trace.out("Software Module Exception :" + ue.getMessage());
			throw new SoftwareHomeException(ue,
					                PrGhMsgID.MOVE_DB_FAILED, gdbName,
					                destHome);
			
		}
		
		
	
	}  
	
	private void moveTBDatabase(String srcHome, String destHome,
			                 String gdbName, String username, 
				 	 String nonrollingFlag, boolean isShared,
					 Version srcVer) throws SoftwareHomeException
	{
		// Moves a database of 11.2 or later with the helper's -move1Database on the local host.
		// Looking the database up first makes an unknown name fail as MOVE_DB_FAILED before
		// anything is submitted.
		Database db = null;
		try
		{
			if(Version.isPre112(srcVer))
                            return;
			DatabaseFactory df = DatabaseFactory.getInstance();
			db = df.getDatabase(gdbName,srcVer);
			String cmd = "-move1Database";
			// Any non-null nonrollingFlag means a non-rolling move. For example, passing "true"
			// here yields the string "false" for the helper's rolling argument.
			String rollingFlag = nonrollingFlag != null ? "false" : "true";
			String cmdArgs[] = new String[] {cmd, gdbName, destHome, rollingFlag};
           		 List<String> localNodeList = new ArrayList<String>();
            		String localHostName = new Util().getLocalHostName();
            		localNodeList.add(localHostName);
			SuperUserCmd su = new SuperUserCmd();
			su.submit(username,localNodeList, "GH_SRVMHELPER", cmdArgs);
		}
		catch (DatabaseException | NotExistsException | UtilException e)
		{
			Trace.out("Database Exception : " + e.getMessage());
			throw new SoftwareHomeException(e,PrGhMsgID.MOVE_DB_FAILED,
					                        gdbName, destHome);
			
		}
		catch (SoftwareModuleException ue)
		{
			 Trace.out("Software Module Exception :" + ue.getMessage());
			 throw new SoftwareHomeException(ue, PrGhMsgID.MOVE_DB_FAILED, gdbName, destHome);
			
		}
		
		
	}  
	
	public void moveWCDatabases( String srcHome, String destHome,String username, 
			String nonrollingFlag, boolean isShared, Version srcVer)  throws SoftwareHomeException
	{
                String dbN = "";
		try {
			if (!Version.isPre112(srcVer))
			{
				String cmd = "-moveDatabases";
				String rollingFlag = nonrollingFlag != null ? "false" : "true";
				String cmdArgs[] = new String[] { cmd,srcHome, destHome, rollingFlag};
				List<String> localNodeList = new ArrayList<String>();
				String localHostName = new Util().getLocalHostName();
				localNodeList.add(localHostName);
				SuperUserCmd su = new SuperUserCmd();
				su.submit(username, localNodeList, "GH_SRVMHELPER",cmdArgs, m_plsnr);				
			}
			else
			{
				DatabaseFactory df = DatabaseFactory.getInstance();
				Map<String, LinkedList> dbInfos = df.getDatabaseInfos();
                                boolean isPre12c = false;
                                StringBuffer dbs = new StringBuffer();
                                // Canonical paths make a home given through a symbolic link or
                                // with extra separators still match the path recorded for each
                                // database.
                                String srcHomeCanonicalPath = new File(srcHome).getCanonicalPath();
				if(dbInfos.size()!= 0 ) {
					
					for (String dbName : dbInfos.keySet()) 
					{
                                                dbN = dbName;
						LinkedList infos = dbInfos.get(dbName);
						if (new File(((String) infos.getFirst())).getCanonicalPath().equals(srcHomeCanonicalPath))
						{
                                                    dbs.append(dbName + ",");
                                                    try{
                                                        moveDatabase(srcHome, destHome,dbName,username, 
							 nonrollingFlag, isShared,srcVer);
                	                            } catch (SoftwareHomeException se) {
                                                    // A "not supported" message from sqlpatch is noted
                                                    // and the loop keeps going. Any other failure is
                                                    // rethrown at once and stops the remaining moves.
                                                    if (se.getMessage().contains(PRGH1013)) {
                                                        isPre12c = true;
						    }
                                                    else {
						        throw se;
						    }
                                                  }
		           		}
	             		}
                                        // dbs lists every database matched to the home, not only
                                        // those that hit the message. The trailing comma is cut,
                                        // so "db1,db2," becomes "db1,db2". checkPre12cPatches then
                                        // throws if the destination lacks patches.
                                        if (isPre12c) {
                                            dbs.deleteCharAt(dbs.length() - 1);
                                            checkPre12cPatches(srcHome, destHome, username, dbs.toString(), srcVer); }
				}
			}
		} catch (IOException | DatabaseException | NotExistsException | UtilException | PatchHomeException e) {
			Trace.out("Exception: " + e.getMessage());
			throw new SoftwareHomeException(e, PrGhMsgID.CREATE_DB_FAILED, dbN,
					destHome);
		} catch (SoftwareModuleException e) {
			Trace.out("Software Module Exception: " + e.getMessage());
			throw new SoftwareHomeException(e, PrGhMsgID.CREATE_DB_FAILED, dbN,
					destHome);
		} 
	}
	
	public void copyWCConfig(String srcHome, String destHome,
			String username, Version dbVer,boolean isSrcShared,boolean isDstShared,String dbName)  throws SoftwareHomeException
	{
		List<String> srcNodeList = null;
		String dstNodeNames = null;
		StringBuilder sb = null;
		String[] nodesArr = null;
		try {
			if(!isDstShared )
			{
				nodesArr = new ClusterUtil().getActiveNodes();
				for( String node : nodesArr )
				{
					if(null == sb)
						sb = new StringBuilder(node);
					else
						sb.append(","+node);
				}
				dstNodeNames = sb.toString();
			}
			else
			{
				dstNodeNames = new Util().getLocalHostName(); 
			}
			
			if(!isSrcShared)
			{
                nodesArr = new ClusterUtil().getActiveNodes();
                srcNodeList = Arrays.asList(nodesArr);
			}
			else
			{
				srcNodeList = new ArrayList<String>();
				String localHostName = new Util().getLocalHostName();
				srcNodeList.add(localHostName);
			}
			Trace.out("source nodes for copyWCConfig: " + srcNodeList.toString());
			Trace.out("destination nodes for copyWCConfig: " + dstNodeNames );
			copyWCConfig(srcHome, destHome,username, dbVer,  srcNodeList,dbName);			
		} catch (UtilException | ClusterUtilException e) {
			throw new SoftwareHomeException(e, PrGhMsgID.GET_LOCAL_NODE_FAILED
					);
		} 
	}
	
	public void copyWCConfig(String srcHome, String dstHome,String userName, Version dbVer,List<String> nodes,String dbName) 
		throws SoftwareHomeException
	{
		SRVMHELPERUtil srvmhlputil = null;
		String localhost = null;
		StringBuilder sb = null;
		String[] nodesArr = null;
		SuperUserCmd sCmd = null;
		String cmd = null;
		String hostAndPort = null;
		String fileSeparator = System.getProperty("file.separator");
		String srcPath =  srcHome + fileSeparator + "dbs";
		String dstPath = dstHome + fileSeparator + "dbs";		
		
		try
		{	
			cmd = "copyDBS";
			// The helper is given this process's listener host and port, so m_plsnr must be
			// non-null here.
			hostAndPort = m_plsnr.getListenerHost() + ":" + Integer.toString(m_plsnr.getListenerPort());
			sCmd = new SuperUserCmd();
			if (dbName != null){
				String dbUniqueName = null;
				// Names longer than eight characters are cut to their first eight. For example,
				// "salesdb01" is passed as "salesdb0".
				if (dbName.length() > 8) {
				  dbUniqueName = dbName.substring(0, 8);				
				} else {
				  dbUniqueName = dbName;
				}
				String[] cmdArgs = new String[] { cmd, srcPath, dstPath, hostAndPort, dbUniqueName};	
			        sCmd.submit(userName, nodes, "GH_SRVMHELPER", cmdArgs);
			} else {
				String[] cmdArgs = new String[] { cmd, srcPath, dstPath, hostAndPort};
				sCmd.submit(userName, nodes, "GH_SRVMHELPER", cmdArgs);		 
			}	
		}
		catch (AdminHelperException | NotExistsException | UtilException e )
		{
			Trace.out(e);
			throw new SoftwareHomeException(e,PrGhMsgID.FILE_TRANSFER_FAILED, srcPath,dstPath);
		}
		catch (SoftwareModuleException e)
		{
			Trace.out(e);
			throw new SoftwareHomeException(e,PrGhMsgID.FILE_TRANSFER_FAILED, srcPath,dstPath);
		}
		
		try
		{
			mergeLstnrFile(srcHome, dstHome, userName, nodes);
			mergeTnsFile(srcHome, dstHome, userName, nodes);
			mergeSqlNetFile(srcHome, dstHome, userName, nodes);
		}
		catch(AdminHelperException e)
		{
			Trace.out(e);
		}
		catch(UtilException e)
		{
			Trace.out(e);
		}
		catch(SoftwareModuleException e)
		{
			Trace.out(e);
		}
		catch(NotExistsException e)
		{
			Trace.out(e);
		}
		
		Trace.out("CopyWCCofig complete.");
	}
	
	public void copyWCConfig(String srcHome, String dstHome,String dbOwner, 
            Version dbVer,List<String> nodes, List<String> dbNames, RemoteUserInfo uInfo ) 
            																throws SoftwareHomeException
	{
		
		try {
			RHPHELPERUtil dbhelper = new RHPHELPERUtil(srcHome, uInfo, dbOwner, true, false, dbVer);

			for (String dbName : dbNames) {
				Trace.out("copying files in dbs directory for db %s ...", dbName);
				dbhelper.copyDBs(srcHome, dstHome, dbName, nodes);
				Trace.out("finished copying files in dbs directory for db %s", dbName);
			}

			Trace.out("merging listener.ora files ...");
			dbhelper.mergeListeners(srcHome, dstHome, nodes);
			Trace.out("merged listener.ora files");

			Trace.out("merging tnsnames.ora files ...");
			dbhelper.mergeTNSNames(srcHome, dstHome, nodes);
			Trace.out("merged tnsnames.ora files");

			Trace.out("merging sqlnet.ora files ...");
			dbhelper.mergeSqlNet(srcHome, dstHome, nodes);
			Trace.out("merged sqlnet.ora files");
		} catch (InvalidArgsException | CmdToolUtilException e) {

			   Trace.out("failed to copy config files due to %s : %s",	new Object[] {e.getClass().getName(), e.getMessage()});
			   throw new SoftwareHomeException(e);
		}
		
	}
	
	private void mergeLstnrFile(String srcHome, String dstHome, 
			String username, List<String> srcNodeList) 
			throws AdminHelperException, NotExistsException, SoftwareModuleException, UtilException
	{
		String cmd = "mergeListenerOra";
		SuperUserCmd sCmd = new SuperUserCmd();
		// merge listener ora files
		String srcLsnrOra = srcHome + GHConstants.LISTENER_FILE_PATH;
		String tgtLsnrOra = dstHome + GHConstants.LISTENER_FILE_PATH;

		Trace.out("merging listener.ora files in src home: %s and dest home: %s ...", new Object[] {srcHome, dstHome});
		
		//get list of src nodes on which src listener.ora files exist
		List<String> nodeList = new ArrayList<String>();
		
		ClusterCmd clusterCmd = new ClusterCmd();
		for (String node : srcNodeList) 
		{
			try {
				Trace.out("checking if %s exists on node %s ...", new Object[] {srcLsnrOra, node});
				if (clusterCmd.fileExists(node, srcLsnrOra)) {
					Trace.out("%s exists on node %s", new Object[] {srcLsnrOra, node});
					nodeList.add(node);
				}
			} catch (ClusterException ce) {
				Trace.out("clusterCmd.fileExists threw ignorable ClusterException : %s", ce.getMessage());
			}
		}

		if (!nodeList.isEmpty()) 
		{
			Trace.out("About to merge listener.ora files : %s and %s on nodes : %s", 
					new Object[] {srcLsnrOra, tgtLsnrOra, nodeList.toString()});
			String[] cmdArgsLsnr = new String[] { cmd, srcLsnrOra,tgtLsnrOra };
			sCmd.submit(username, nodeList, "GH_SRVMHELPER", cmdArgsLsnr);
		}
		
	}
	
	private void mergeTnsFile(String srcHome, String dstHome, 
			String username, List<String> srcNodeList) 
			throws AdminHelperException, NotExistsException, SoftwareModuleException, UtilException
	{
		String cmd = "mergeTnsnames";
		
		SuperUserCmd sCmd = new SuperUserCmd();
		
        // merge tnsnames ora files
        String srcTnsnames = srcHome + GHConstants.TNSNAMES_FILE_PATH;
        String tgtTnsnames = dstHome + GHConstants.TNSNAMES_FILE_PATH;
        
		Trace.out("merging tnsnames.ora files in src home: %s and dest home: %s ...", new Object[] {srcHome, dstHome});
        
		//get list of src nodes on which src tnsnames.ora files exist
		List<String> nodeList = new ArrayList<String>();
		
		ClusterCmd clusterCmd = new ClusterCmd();
		
		for (String node : srcNodeList) {
			try {
				Trace.out("checking if %s exists on node %s ...", new Object[] {srcTnsnames, node});
				if (clusterCmd.fileExists(node, srcTnsnames)) 
				{
					Trace.out("%s exists on node %s", new Object[] {srcTnsnames, node});
					nodeList.add(node);
				}
			} catch (ClusterException ce) {
				Trace.out("clusterCmd.fileExists threw ignorable ClusterException : %s", ce.getMessage());
			}
		}
		
		if (!nodeList.isEmpty()) 
		{
			Trace.out("About to merge tnsnames.ora files : %s and %s on nodes : %s", 
					new Object[] {srcTnsnames, tgtTnsnames, nodeList.toString()});
			String[] cmdArgsLsnr = new String[] { cmd, srcTnsnames,tgtTnsnames };
			sCmd.submit(username, nodeList, "GH_SRVMHELPER", cmdArgsLsnr);
		}
		
	}
	
	private void localCopyAsUser(String username, String rhpDataDir, 
                String giHome ,String nodeName) throws PatchHomeException
	{
		Trace.out("Inside localCopyAsUser: user = %s, rhpDataDir = %s, gihome = %s, nodeName = %s", 
				new Object[] {username,rhpDataDir, giHome, nodeName});
		
		try {
			int uid = 0;
			int groupid = 0;
			List<String> dataFiles = new ArrayList<String>();
			RemoteFactory rfact = RemoteFactory.getInstance();
			IDInfo idInfo = rfact.getIDInfo(username,nodeName);
			String[] cmdArgs = new String[3];
			SuperUserCmd su = new SuperUserCmd();
			ClusterCmd clusterCmd = new ClusterCmd();
			String[] nodes = {nodeName};
			String rhpPerlSrc = new StringBuilder()
				.append(giHome)
				.append("/srvm/admin/")
				.append("rhpmovedb.pl").toString();
			String rhpPerlDst = rhpDataDir+ "rhpmovedb.pl";
			
			//copy perl script to required node
			
			if (!clusterCmd.dirExists(nodeName, rhpDataDir)) {  
				    createDir(username, rhpDataDir, nodes);
					cmdArgs[0] = "-R";
					cmdArgs[1] = "755";
					cmdArgs[2] = rhpDataDir;                
					Trace.out("Local execution of chmod");
					su.submit(Arrays.asList(nodes),
							"GH_Chmode", cmdArgs);
			}
			Trace.out("Copying %s to %s on node %s", new Object[] {rhpPerlSrc,rhpPerlDst,nodeName});
			uid = idInfo.getUserIDInfo().getID();
			groupid = idInfo.getPrimaryGroupIDInfo().getID();
			Trace.out("User ID: "+uid+" Group ID: "+groupid);
			
			dataFiles.add(rhpPerlSrc);
			
			String cmd = "copyAndChown";
			
			cmdArgs = new String[5];
			
			cmdArgs[0] = cmd;
			cmdArgs[1] = String.valueOf(uid);
			cmdArgs[2] = String.valueOf(groupid);
			cmdArgs[3] = Utils.strListToList2(dataFiles);
			cmdArgs[4] = rhpDataDir;
			
			
			su.submit(Arrays.asList(nodes),"GH_SRVMHELPER",cmdArgs);

		} catch (NotExistsException | SoftwareHomeException | AdminHelperException | ClusterException | UtilException e) {
			Trace.out("attempt to copy perl script while executing sqlpatch for database on pre-12.2 cluster failed with exception %s : %s",
					new Object[] {e.getClass().getName(), e.getMessage()});
			throw new PatchHomeException(e);
		} catch (SoftwareModuleException e) {
			Trace.out("attempt to copy perl script while executing sqlpatch for database on pre-12.2 cluster failed with exception %s : %s",
					new Object[] {e.getClass().getName(), e.getMessage()});
			throw new PatchHomeException(e);
		}
	}
	
	private void mergeSqlNetFile(String srcHome, String dstHome, 
			String username, List<String> srcNodeList) 
					throws AdminHelperException, NotExistsException, SoftwareModuleException, UtilException
	{
		String cmd = "mergeSqlNetOra";
		
		SuperUserCmd sCmd = new SuperUserCmd();
		
        // merge sqlnet ora files
        String srcSqlOra = srcHome + GHConstants.SQLNET_FILE_PATH;
        String tgtSqlOra = dstHome + GHConstants.SQLNET_FILE_PATH;
        
        Trace.out("merging sqlnet.ora files in src home: %s and dest home: %s ...", new Object[] {srcHome, dstHome});
        
        //get list of src nodes on which src sqlnet.ora files exist
        List<String> nodeList = new ArrayList<String>();
		
		ClusterCmd clusterCmd = new ClusterCmd();
		
		for (String node : srcNodeList) {
			try {
				Trace.out("checking if %s exists on node %s ...", new Object[] {srcSqlOra, node});
				if (clusterCmd.fileExists(node, srcSqlOra)) {
					Trace.out("%s exists on node %s", new Object[] {srcSqlOra, node});
					nodeList.add(node);
				}
			} catch (ClusterException ce) {
				Trace.out("clusterCmd.fileExists threw ignorable ClusterException : %s", ce.getMessage());
			}
		}
		
		if (!nodeList.isEmpty()) 
		{
			Trace.out("About to merge sqlnet.ora files : %s and %s on nodes : %s", 
					new Object[] {srcSqlOra, tgtSqlOra, nodeList.toString()});
			String[] cmdArgs = new String[] { cmd, srcSqlOra,tgtSqlOra, srcHome, dstHome };
			sCmd.submit(username, srcNodeList, "GH_SRVMHELPER", cmdArgs);
		}
	}
	
	public void rollbackSqlPatch(String srcHome, String destHome,
			String username, String dbname,Version dbVer, RemoteUserInfo uinfo, String sfile, String dfile, String remoteNode, boolean sFlag)  
			throws PatchHomeException
	{
		// Timeout passed to every remote command run here.
		int timeout = 36000;		  
        Trace.out("srcHome = " + srcHome);     
        String rhpdbscript = null;
 				rhpdbscript = RHPDBMV;
        // The script runs with the source home's lib directory as its library path.
        String ldlibpath = "LD_LIBRARY_PATH=" + srcHome + "/lib"; 
        String[] env = {ldlibpath};
        Trace.out("ld library path set to %s", ldlibpath);
		
		if (uinfo != null)
		{
			String nodeName = remoteNode;
			Trace.out("executing sqlpatch for db %s in srcHome %s on node %s as user %s ...", 
					new Object[] {dbname, srcHome, nodeName, username});
			try
			{
				if(!sFlag)
				{
					List<String> info = getDatabaseInfo(srcHome, dbname, username, nodeName, uinfo);
					Trace.out("database info : %s", info.toString());
					// The configuration output must have more than ten lines, and line ten's text
					// after its first colon, trimmed, must name the primary role. For example, a
					// line "Database role: PRIMARY" yields PRIMARY.
					if (info.size() > 10 && DBRole.getEnumMember(info.get(9).split(":")[1].trim()) == DBRole.PRIMARY)
					{
						Map<String, String> insts = getOnlineInstances(srcHome, dbname, username, nodeName, uinfo);
						Trace.out("online instances of database %s are : %s", new Object[] {dbname, insts.toString()});
						if (!insts.isEmpty())
						{
							Trace.out("executing sqlpatch ...");
							// getOnlineInstances returns a HashMap, so the SID taken here is
							// whichever one the iteration yields first, not a particular instance.
							String sid = (new ArrayList<String>(insts.keySet())).get(0);
							Trace.out("SID : %s", sid);
							String instNode = insts.get(sid);
							Trace.out("instance %s is running on %s", new Object[] {sid, instNode});
							String[] nodeList = { instNode };
							RHPHELPERUtil rhphelper = new RHPHELPERUtil(srcHome, uinfo, username, false);
							rhphelper.setupDBMove(instNode, sfile, dfile, true);
							String cmd = srcHome + "/perl/bin/perl";
							String[] cmdArgs = { "-I " + srcHome + "/perl/lib",
												 srcHome +"/crs/install/rhpdata/rhpmovedb.pl",
												 srcHome, destHome, sid, sfile, dfile, "rollback" };
							RemoteFactory rFact = RemoteFactory.getInstance();
							ExecCommandNoUserEq execcmd = rFact.getExecCommandNoUserEq(
											 		uinfo, username,
											 		new oracle.cluster.common.RemoteListener(m_plsnr));
							execcmd.runCmd(cmd, cmdArgs, env, nodeList, timeout);
						}
					}									
				}
				else
				{
					// With sFlag the configuration and role checks are skipped. The script runs on
					// remoteNode with dbname in the slot where a SID goes otherwise.
					RHPHELPERUtil rhphelper = new RHPHELPERUtil(srcHome, uinfo, username, false);
					rhphelper.setupDBMove(nodeName, sfile, dfile, true);
					String[] nodeList = { nodeName };
					String cmd = srcHome + "/perl/bin/perl";
					String[] cmdArgs = { "-I " + srcHome + "/perl/lib",
										 srcHome +"/crs/install/rhpdata/rhpmovedb.pl",
										 srcHome, destHome, dbname, sfile, dfile, "rollback" };
					RemoteFactory rFact = RemoteFactory.getInstance();
					ExecCommandNoUserEq execcmd = rFact.getExecCommandNoUserEq(
									 	uinfo, username,
									 	new oracle.cluster.common.RemoteListener(m_plsnr));
					execcmd.runCmd(cmd, cmdArgs, env, nodeList, timeout);
				}
				return;
			}
			catch (InvalidArgsException | CmdToolUtilException | DatabaseException
					| SoftwareHomeException| CompositeOperationException | ExecException e) {
				Trace.out("attempt to execute sqlpatch for database on pre-12.2 cluster failed with exception %s : %s",
						new Object[] {e.getClass().getName(), e.getMessage()});
				throw new PatchHomeException(e, PrGhMsgID.EXEC_SQL_FAILED, dbname, srcHome, nodeName);
			} 
		}      

		List<String> localNodeList = new ArrayList<String>();
		String nodeName = null;
		boolean copyOnRHPNode = true;
		try {
			DatabaseFactory df = DatabaseFactory.getInstance();
			Database db = df.getDatabase(dbname,dbVer);
			if (db.getDBRole() == DBRole.PRIMARY) {
                 List<DatabaseInstance> instances = db.instances();
				for (DatabaseInstance inst : instances) {
                    String instName = inst.getUserAssignedName();
                    Trace.out("sqlpatch: instance name is " + instName);
                    Node instNode = inst.node();
                    nodeName = instNode.getName();
					Trace.out("sqlpatch: Node name is " + nodeName);
				 // Run on the first node where an instance of the database is running.
					if (inst.isRunning(instNode)) {
                        Trace.out("sqlpatch: executing on " + nodeName);
						localNodeList.add(nodeName);
						String[] nodeList = localNodeList.toArray(new String[0]);
						try {
							String giHome = new Util().getCRSHome();
							Trace.out("GI home is %s", giHome);
							String rhpDataDir = srcHome + "/crs/install/rhpdata/"; 
							String RHPMOVDB_PERL_SCRPT = "rhpmovedb.pl";
							String[] nodes = {nodeName};
							ClusterCmd clusterCmd = new ClusterCmd();
							
							localCopyAsUser(username, rhpDataDir, giHome, nodeName);
							
							String localHostName = new Util().getLocalHostName();
							// The sfile and dfile arguments name files on this host. They are
							// copied to the same paths on the instance node only when that node is
							// not this host.
							copyOnRHPNode =  localHostName.equalsIgnoreCase(nodeName);
							// The instance node is not this node, so copy the files there as well.
							if (!copyOnRHPNode)	{
								clusterCmd.copyFileToNode(sfile, nodeName, sfile, false);  
								clusterCmd.copyFileToNode(dfile, nodeName, dfile, false);
							}
						}catch(ClusterException | UtilException e) {                                                
								Trace.out("%s: %s",	new Object[] {e.getClass().getSimpleName(), e.getMessage()});
								throw new PatchHomeException(e, PrGhMsgID.EXEC_SQL_FAILED,
										dbname, srcHome, nodeName);
							}
						String[] cmdArgs = new String[] { srcHome, destHome, instName, sfile, dfile, "rollback"};
						SuperUserCmd sCmd = new SuperUserCmd();
						sCmd.submit(username, localNodeList, "GH_ROLLSQL", cmdArgs, m_plsnr);
						break;
	                  }
               	}			
			}
		} catch (AdminHelperException | UtilException | NotExistsException | NodeException ce) {
			Trace.out("%s: %s",
					new Object[] {ce.getClass().getSimpleName(), ce.getMessage()});
			throw new PatchHomeException(ce, PrGhMsgID.EXEC_SQL_FAILED,
					dbname, srcHome, nodeName);
		} catch (SoftwareModuleException ce) {
				Trace.out("%s: %s",
						new Object[] {ce.getClass().getSimpleName(), ce.getMessage()});
				throw new PatchHomeException(ce, PrGhMsgID.EXEC_SQL_FAILED,
						dbname, srcHome, nodeName);
		}

	}

    public void applySqlPatch(String dstHome, String sid, String username, String nodeName, 
									RemoteUserInfo uInfo) throws PatchHomeException
	{
		int timeout = 36000;
        String ldlibpath = "LD_LIBRARY_PATH=" + dstHome + "/lib"; 
        String[] env = {ldlibpath};
        Trace.out("ld library path set to %s", ldlibpath);
		try
		{
			if (uInfo != null)
			{
				String[] nodeList = { nodeName };
				RHPHELPERUtil rhphelper = new RHPHELPERUtil(dstHome, uInfo, username, false);
				rhphelper.setupDBMove(nodeName, null, null, false);
				String cmd = dstHome + "/perl/bin/perl";
				String[] cmdArgs = { "-I " + dstHome + "/perl/lib",
									 dstHome +"/crs/install/rhpdata/rhpmovedb.pl",
									 dstHome, dstHome, sid, "null", "null", "apply" };
				RemoteFactory rFact = RemoteFactory.getInstance();
				ExecCommandNoUserEq execcmd = rFact.getExecCommandNoUserEq(
								 	uInfo, username,
								 	new oracle.cluster.common.RemoteListener(m_plsnr));
				execcmd.runCmd(cmd, cmdArgs, env, nodeList, timeout);				
			}
			else
			{
				String giHome = new Util().getCRSHome();
				Trace.out("GI home is %s", giHome);
				String rhpDataDir = dstHome + "/crs/install/rhpdata/"; 
				String RHPMOVDB_PERL_SCRPT = "rhpmovedb.pl";
				List<String> localNodeList = new ArrayList<String>();
				localNodeList.add(nodeName);
				String[] nodes = {nodeName};
				
				localCopyAsUser(username, rhpDataDir, giHome, nodeName);
				
				String[] cmdArgs = new String[] { dstHome, dstHome, sid, "null", "null", "apply" };
				SuperUserCmd sCmd = new SuperUserCmd();
				sCmd.submit(username, localNodeList, "GH_ROLLSQL", cmdArgs, m_plsnr);
			}
		} catch (CmdToolUtilException | DatabaseException | CompositeOperationException | ExecException | UtilException | NotExistsException | AdminHelperException e) {
			Trace.out("attempt to execute sqlpatch for database failed with exception %s : %s",
					new Object[] {e.getClass().getName(), e.getMessage()});
			throw new PatchHomeException(e, PrGhMsgID.EXEC_SQL_FAILED, sid, dstHome, nodeName);
		} catch (SoftwareModuleException ce) {
			Trace.out("%s: %s",	new Object[] {ce.getClass().getSimpleName(), ce.getMessage()});
			throw new PatchHomeException(ce, PrGhMsgID.EXEC_SQL_FAILED,	sid, dstHome, nodeName);
		}
	}

	public void executeSqlPatch(String srcHome, String destHome,
			String username, String dbname,Version dbVer) throws PatchHomeException
	{
		String[] cmdArgs = null;
			List<String> localNodeList = new ArrayList<String>();
			String nodeName = null;

		if (!Version.isPre12c(dbVer)) {
			try {
				DatabaseFactory df = DatabaseFactory.getInstance();
				Database db = df.getDatabase(dbname,dbVer);

				if (db.getDBRole() == DBRole.PRIMARY) {
					List<DatabaseInstance> instances = db.instances();
					for (DatabaseInstance inst : instances) {
						String instName = inst.getUserAssignedName();
						Trace.out("sqlpatch: instance name is " + instName);
						Node instNode = inst.node();
						nodeName = instNode.getName();
						Trace.out("sqlpatch: Node name is " + nodeName);
				 // Run on the first node where an instance of the database is running.
						if (inst.isRunning(instNode)) {
							Trace.out("sqlpatch: executing on " + nodeName);
							applySqlPatch(destHome, instName, username, nodeName, null);
							break;
						}
					}
				}
			} catch (AdminHelperException ce) {
				throw new PatchHomeException(ce, PrGhMsgID.EXEC_SQL_FAILED,
						dbname, destHome, nodeName);
			} catch (SoftwareModuleException ce) {
				throw new PatchHomeException(ce, PrGhMsgID.EXEC_SQL_FAILED,
						dbname, destHome, nodeName);
			} catch (NotExistsException ce) {
				throw new PatchHomeException(ce, PrGhMsgID.EXEC_SQL_FAILED,
						dbname, destHome, nodeName);
			} catch (NodeException ce) {
				throw new PatchHomeException(ce, PrGhMsgID.EXEC_SQL_FAILED,
						dbname, destHome, nodeName);
			}

		} else {
			Trace.out("sqlpatch is not supported for pre12C versions");
			checkPre12cPatches(srcHome, destHome, username, dbname,dbVer);
		}
	}
	
	@Override
	public void checkPre12cPatches(String srcHome, String destHome, String userName, String dbname, Version srcVer) throws PatchHomeException
	{
		String patchList = null;
		try
		{
			SuperUserCmd sCmd = new SuperUserCmd();
			List<String> localNodeList = new ArrayList<String>();
			String localNode = Cluster.getLocalNode();
			Trace.out("Local Node  is...." +localNode);
			localNodeList.add(localNode);

			Map<String, AdminResult> result=null;
			if (!Version.isPre11204(srcVer)) 
			{
				String cmds[] = { "getDeltaPatchesLspatches",
						destHome, srcHome };
				Trace.out("execute %s with user: %s through srvmhelper", new Object[] {"getDeltaPatchesLspatches", userName});
				result = sCmd.submit(userName, localNodeList,
						"GH_SRVMHELPER", cmds);
			} 
			else
			{
				String cmds[] = { "getDeltaPatchesLsinventory",
						destHome, srcHome };
				Trace.out("execute %s with user: %s through srvmhelper", new Object[] {"getDeltaPatchesLsinventory", userName});
				result = sCmd.submit(userName, localNodeList,
						"GH_SRVMHELPER", cmds);
			}				
			
           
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
		if (!patchList.isEmpty())
		{
		      String clusterName = null;
		      try
		      {
		        CommonFactory commonFactory = CommonFactory.getInstance();
		        oracle.cluster.common.Cluster cluster = commonFactory.getCluster();
		        clusterName = cluster.getName();
		      }
		      catch (ManageableEntityException e)
		      {
		        Trace.out("ManageableEntityException" + e.getMessage());
		        throw new PatchHomeException(e, PrGhMsgID.GET_CLUSTER_NAME_FAILED);
		      }
		      throw new PatchHomeException(PrGhMsgID.EXEC_SQL_NOTSUPPORTED, destHome, clusterName, patchList, dbname);
		    }
	}
	
	@Override
	public void instantiateAndRelinkFiles(String oracleHome, String destHomeName,
			String destHomeBase, String destHost, String userName, Version imver) throws SoftwareHomeException {
		instantiateAndRelinkFiles(oracleHome, destHomeName, destHomeBase, destHost, userName, true, imver, null);
	}

	@Override
	public void instantiateAndRelinkFiles(String oracleHome, String destHomeName,
			String destHomeBase, String destHost, String userName,Version imver, EnumMap<OracleGroupsEnum, String> dbGroups) throws SoftwareHomeException {
		instantiateAndRelinkFiles(oracleHome, destHomeName, destHomeBase, destHost, userName, true, imver, dbGroups);
	}

	@Override
	public void instantiateAndRelinkFiles(String oracleHome, String destHomeName,
			String destHomeBase, String destHost, String userName, boolean isSharedHome, Version imver) throws SoftwareHomeException {
		instantiateAndRelinkFiles(oracleHome, destHomeName, destHomeBase, destHost, userName, isSharedHome, imver, null);
	}

	@Override
	public void instantiateAndRelinkFiles(String oracleHome, String destHomeName,
			String destHomeBase, String destHost, String userName,boolean isSharedHome, Version imver, EnumMap<OracleGroupsEnum, String> dbGroups)
			throws SoftwareHomeException {
		String[] envs = null;
		String[] nodesArr = null;
		ArrayList<Node> nodel = null;
		String nodeList = m_nodelist;		
		boolean isBigCluster = false;

		try
		{
			if (m_isHomeOnACFS){
				Trace.out("For RHP managed storage, clone is run on HUB nodes");
				nodesArr = new ClusterUtil().getHUBNodes();
			}else{
				nodesArr = new ClusterUtil().getActiveNodes();
			}
		} catch (ClusterUtilException ue) {
			Trace.out("Fail to get active node list:" + ue.getMessage() );
			throw new SoftwareHomeException(ue,PrGhMsgID.GET_CLUSTER_NODES_FAILED); 
		}

		nodeList = getClusterNodeStr(nodesArr, false);
		String[] args = null;
		String ohOpt = null;
		String relinkOpts = null;
		
		// Pre-11.2 homes take a colon after ORACLE_HOME
		if (Version.isPre112(imver)) {
			ohOpt = oracleHome + ":";
		} else {
			ohOpt = oracleHome;
		}
		if (Version.isPre12c(imver)) {
			relinkOpts = " -silent";
			Trace.out("No force option in pre 12c");
		} else {
			Trace.out("Force option is >=12c");
			relinkOpts = " -silent -force ";
		}       
		Trace.out("Relink optons is..." + relinkOpts);
		ArrayList<String> argsLst = new ArrayList<String>();
		argsLst.add(ohOpt);
		argsLst.add(relinkOpts);
		argsLst.add("ORACLE_HOME=" + oracleHome);
		argsLst.add("ORACLE_HOME_NAME=\"" + destHomeName + "\"");
		argsLst.add("ORACLE_BASE=\"" + destHomeBase + "\"");
		argsLst.add(nodeList);
		// Group settings are added only when dbGroups is given. In that case OSOPER_GROUP is
		// always present and is written with an empty value when the map has no OSOPER entry; the
		// other groups appear only when mapped.
		if (dbGroups != null) {
			if (dbGroups.containsKey(OracleGroupsEnum.OSDBA)) {
				argsLst.add("OSDBA_GROUP=" + dbGroups.get(OracleGroupsEnum.OSDBA));
				Trace.out("OSDBA GROUP: " + dbGroups.get(OracleGroupsEnum.OSDBA));
            }
			if (dbGroups.containsKey(OracleGroupsEnum.OSOPER)) {
				argsLst.add("OSOPER_GROUP=" + dbGroups.get(OracleGroupsEnum.OSOPER));
				Trace.out("OSOPER GROUP: " + dbGroups.get(OracleGroupsEnum.OSOPER));
			} else {
				argsLst.add("OSOPER_GROUP=");
				Trace.out("OSOPER GROUP: empty");
			}
			
			if (dbGroups.containsKey(OracleGroupsEnum.OSASM)) {
				argsLst.add("OSASM_GROUP=" + dbGroups.get(OracleGroupsEnum.OSASM));
				Trace.out("OSASM GROUP: " + dbGroups.get(OracleGroupsEnum.OSASM));
            }
			if (dbGroups.containsKey(OracleGroupsEnum.OSBACKUP)) {
				argsLst.add("OSBACKUPDBA_GROUP=" + dbGroups.get(OracleGroupsEnum.OSBACKUP));
				Trace.out("OSBACKUP GROUP: " + dbGroups.get(OracleGroupsEnum.OSBACKUP));
            }
			if (dbGroups.containsKey(OracleGroupsEnum.OSDG)) {
				argsLst.add("OSDGDBA_GROUP=" + dbGroups.get(OracleGroupsEnum.OSDG));
				Trace.out("OSDG GROUP: " + dbGroups.get(OracleGroupsEnum.OSDG));
            }
			if (dbGroups.containsKey(OracleGroupsEnum.OSKM)) {
				argsLst.add("OSKMDBA_GROUP=" + dbGroups.get(OracleGroupsEnum.OSKM));
				Trace.out("OSKM GROUP: " + dbGroups.get(OracleGroupsEnum.OSKM));
            }
			if (dbGroups.containsKey(OracleGroupsEnum.OSRAC)) {
				argsLst.add("OSRACDBA_GROUP=" + dbGroups.get(OracleGroupsEnum.OSRAC));
				Trace.out("OSRAC GROUP: " + dbGroups.get(OracleGroupsEnum.OSRAC));
            }
		}
		// Shared homes get -cfs and -local, so the clone runs once on the target node instead of
		// spreading to every node.
		if (isSharedHome) {
			argsLst.add("-cfs");
			argsLst.add("-local"); 		
		}
		if ((DeterminePlatform.getOSName()).equals("AIX") && Version.isPre12102(imver)) {
			argsLst.add("oracle.install.skipRootPre=true");
		}

		args = argsLst.toArray(new String[argsLst.size()]);
		ResultSet rs = null;

		try {

			writeProgress(m_msgBndl.getMessage(PrGhMsgID.STARTING_CLONE_OP, false));

			SuperUserCmd su = new SuperUserCmd(false, true);
			createDir(userName, destHomeBase);

			List<String> localNodeList = new ArrayList<String>();
			List<String> clusterNodeList = Arrays.asList(nodesArr);

			Trace.out("cluster node list: " + clusterNodeList.toString());
			if (destHost == null) {
				String localNode = Cluster.getLocalNode();
				Trace.out("Local Node  is...." + localNode);
				localNodeList.add(localNode);
			} else if (destHost.trim().isEmpty()) {
				// an empty host means all cluster nodes
				localNodeList.addAll(clusterNodeList);
			} else {
				localNodeList.add(destHost);
			}
			Trace.out("Before executing clone command...");
			su.submit(userName, localNodeList, "GH_Clone", args, m_plsnr);
			Trace.out("After executing clone command...");

			writeProgress(m_msgBndl.getMessage(PrGhMsgID.EXECUTED_CLONE_OP, false));

		} catch (UtilException | NotExistsException | ClusterException | AdminHelperException e) {
			Trace.out("Util Exception" + e.getMessage());
			throw new SoftwareHomeException(e,PrGhMsgID.INST_RELINK_FILES_FAILED, oracleHome);
		} catch (SoftwareModuleException ue) {
			Trace.out("Software Modue Exception" + ue.getMessage());
			throw new SoftwareHomeException(ue,PrGhMsgID.INST_RELINK_FILES_FAILED, oracleHome);
		}
	}
	
	@Override
	public String [] getClusterNodes()
	throws SoftwareHomeException
	{		
		boolean isBigCluster = false;

		try
		{
			CSSMode cssmode = CSSMode.cssNULL;

			CommonFactory cf = CommonFactory.getInstance();
			oracle.cluster.common.Cluster clstr = cf.getCluster();
			cssmode = clstr.getCSSMode();

			if  (cssmode == CSSMode.cssBCCLUSTERED)
			{
				isBigCluster = true;
			}

			String[] nodesArr = null;

			// For Big Cluster Case on, Container 'on' Node install,
			// get only HUB node list
			if ((isBigCluster == true) &&
					(m_containertype == GHOperationCommonImpl.ContainerType.GHS)){
				nodesArr = new ClusterUtil().getHUBNodes();
			}else{
				nodesArr = new ClusterUtil().getActiveNodes();
			}

			return nodesArr;
		} catch (ClusterUtilException | ServerException | oracle.cluster.common.ClusterException e) {
			throw new SoftwareHomeException(e,PrGhMsgID.GET_CLUSTER_NODES_FAILED);
		} catch (ManageableEntityException e) {
			Trace.out("ManageableEntity Exception" + e.getMessage());
			throw new SoftwareHomeException(e,PrGhMsgID.GET_CLUSTER_NODES_FAILED);
		}
	}	

	@Override
	public void attachHome(String oracleHome, String wcName, String userName)
			throws SoftwareHomeException {
		attachHome(oracleHome, wcName, userName, true);
	}

	@Override
	public void attachHome(String oracleHome, String wcName,
			String userName, boolean isShared) throws SoftwareHomeException {
		
		// Standalone attachment passes every node in m_nodelist with the remote credentials;
		// cluster attachment leaves node choice to the superclass.
		if (m_isStandAlone)
		{
			super.attachHome(oracleHome, wcName, userName, isShared, m_nodelist.split(","),false, m_uinfo);
		}
		else
		{
			super.attachHome(oracleHome, wcName, userName, isShared);
		}
	}

	public void addNode(String oracleHome, String userName,
			String[] newNodes, boolean isCopy, String targetNode, RemoteUserInfo uinfo, Version imver, boolean isIgnorePrereq)
			throws SoftwareHomeException {
		
		Trace.out("Extending Oracle home %s with owner %s to nodes %s",
				new Object[] {oracleHome, userName, Arrays.asList(newNodes).toString()});

		String[] env = new String[0];
		String[] cmdArgs = null;
		List<String> cmdArgsList = new ArrayList<String>();
		String cmd = null;
		int timeout=5000;

		if (Version.isPre12c(imver))
		{
		    cmd = oracleHome + File.separator + "oui" + File.separator + "bin" + File.separator +
				"addNode.sh";
		    env = new String[]{"IGNORE_PREADDNODE_CHECKS=Y"};
		}
		else	
		{
		    cmd = oracleHome + File.separator + "addnode" + File.separator +
				"addnode.sh";
		}

		if (uinfo == null)
		{
			cmdArgsList.add(cmd);
		}

		cmdArgsList.add("-silent");
		// -noCopy and -ignorePrereq are only added for 12c and later scripts; older scripts get
		// only -silent and the node list.
		if (!Version.isPre12c(imver))
		{
			if (!isCopy)
			{
				cmdArgsList.add("-noCopy");
			}
			
		if (isIgnorePrereq){
			cmdArgsList.add("-ignorePrereq");
				}
		}        
		
		String clusterNewNodes = null;
		
		if(uinfo != null)
		{
			clusterNewNodes = "\"CLUSTER_NEW_NODES={" + Utils.strArrToString(newNodes, ",") + "}\"";
		}
		else
		{
			clusterNewNodes = "CLUSTER_NEW_NODES={" + Utils.strArrToString(newNodes, ",") + "}";
		}
		
        cmdArgsList.add(clusterNewNodes);
			
		Trace.out("args being passed to addnode.sh : %s", new Object[] {cmdArgsList});
		cmdArgs = cmdArgsList.toArray(new String[cmdArgsList.size()]);

		if (uinfo == null) 
		{
			try 
			{
				List<String> localNodeList = new ArrayList<String>();
				localNodeList.add(targetNode);
				SuperUserCmd su = new SuperUserCmd();
				su.submit(userName, localNodeList, "GH_Addnode", cmdArgs,m_plsnr);
			} catch (AdminHelperWarningException e) {
				Trace.out("addnode.sh completed with warnings : %s", e.getMessage());
				writeProgress(m_msgBndl.getMessage(PrGhMsgID.EXTEND_DBHOME_WARN, true, 
						new Object[] { oracleHome, 
								Utils.strArrToString(newNodes, ","),
								e.getNodeOutputError() }));
			} catch (AdminHelperException | UtilException | NotExistsException e) 
			{
				Trace.out("failed to extend RAC home on 12.2 cluster because of %s : %s",
						new Object[] {e.getClass().getName(), e.getMessage()});
			throw new SoftwareHomeException(e,PrGhMsgID.EXTEND_DBHOME_FAILED, 
						oracleHome, Utils.strArrToString(newNodes, ","));
			} catch (SoftwareModuleException e)
			{
				Trace.out("failed to extend RAC home on 12.2 cluster because of SoftwareModuleException : %s",
						e.getMessage());
				throw new SoftwareHomeException(e, PrGhMsgID.EXTEND_DBHOME_FAILED, oracleHome,
						Utils.strArrToString(newNodes, ","));
			}
		}
		else
		{
			try
			{
				RemoteFactory rFact = RemoteFactory.getInstance();
				ExecCommandNoUserEq execcmd = (m_plsnr != null) ? 
						rFact.getExecCommandNoUserEq(uinfo,userName,new oracle.cluster.common.RemoteListener(m_plsnr)) :
							rFact.getExecCommandNoUserEq(uinfo,userName);
				execcmd.runCmd(cmd, cmdArgs, env, new String[]{targetNode}, timeout);
			}
			catch(CompositeOperationException e)
			{
				Trace.out("attempt to execute addnode.sh using jsch failed with CompositeOperationException : %s",
						e.getMessage());
				Map<Object, NativeResult> errorMap = e.getResultMap();
				NativeResult cr = errorMap.get(targetNode);
				int exitStatus = cr.getOSErrCode();
				Trace.out("addnode.sh failed with exit code : %d", new Object[] {Integer.valueOf(exitStatus)});
				// Remote exit codes 1 to 127 count as a warning and print the first output line.
				// Codes of 128 and above, or negative codes, fail with EXTEND_DBHOME_FAILED. Exit
				// code 0 passes silently.
				if(exitStatus > 0 && exitStatus < 128)
				{
					writeProgress(m_msgBndl.getMessage(PrGhMsgID.EXTEND_DBHOME_WARN, true, 
							new Object[] { oracleHome, Utils.strArrToString(newNodes, ","),
									cr.getOutputString()[0] }));
				}
				else if(exitStatus != 0)
				{
					throw new SoftwareHomeException(e,PrGhMsgID.EXTEND_DBHOME_FAILED, 
							oracleHome, Utils.strArrToString(newNodes, ","));
				}
			}
			catch (ExecException | InvalidArgsException e)
			{
				Trace.out("failed to extend RAC home on pre-12.2 cluster because of %s : %s",
						new Object[] {e.getClass().getName(), e.getMessage()});
				throw new SoftwareHomeException(e,PrGhMsgID.EXTEND_DBHOME_FAILED, 
						oracleHome, Utils.strArrToString(newNodes, ","));
		      }
		} 		
	}

	@Override
	public void detachHome(String oracleHome, String wcName,String userName,
			boolean isAddWC, boolean detachGlobally) throws SoftwareHomeException 
	{
		
		// Standalone detachment passes all nodes of m_nodelist and the remote credentials;
		// otherwise the superclass chooses.
		if (m_isStandAlone)
		{
			super.detachHome(oracleHome, wcName, userName, isAddWC, m_nodelist.split(","), detachGlobally, m_uinfo);
		}
		else
		{
			super.detachHome(oracleHome, wcName, userName, isAddWC, detachGlobally);
		}
	}

	@Override
	public void createDir(String userName, String directoryPath) throws SoftwareHomeException
	{
		// Standalone mode creates the directory only on the first node of m_nodelist, through the
		// remote credentials. A cluster creates it on every active node.
		if (m_isStandAlone)
		{
			String[] nodeList = m_nodelist.split(",");
			super.createDir(userName, directoryPath, new String[] {nodeList[0]}, m_uinfo);
			return;
		}

		String[] nodeList;
		try
		{
			nodeList = new ClusterUtil().getActiveNodes();
		} catch (ClusterUtilException e)
		{
			throw new SoftwareHomeException(e, PrGhMsgID.CREATE_DIR_FAILED, directoryPath);
		}
		this.createDir(userName, directoryPath, nodeList);
	}

	@Override
	public void createDir(String userName, String directoryPath,String nodeList[]) throws SoftwareHomeException {
		if (m_uinfo!=null) {
			super.createDir(userName, directoryPath, nodeList, m_uinfo);
			return;
		}
		try {
			List<String> localNodeList = new ArrayList<String>();
			String localHostName = new Util().getLocalHostName();
			localNodeList.add(localHostName);
			StringBuilder sb = null;
			for (String node : nodeList) {
				if (sb == null) {
					sb = new StringBuilder(node);
				} else {
					sb.append("," + node);
				}
			}
			Trace.out("nodeList: " + sb.toString());
			Trace.out("userName: " + userName);
			SuperUserCmd su = new SuperUserCmd();
			String cmd = "makedir";
			String[] cmdArgs = new String[]{cmd, sb.toString(), directoryPath}; 
			su.submit(userName, localNodeList, "GH_SRVMHELPER", cmdArgs);
		} catch (AdminHelperException | UtilException | NotExistsException e) {
			throw new SoftwareHomeException(e, PrGhMsgID.CREATE_DIR_FAILED, directoryPath);
		} catch (SoftwareModuleException e) {
			throw new SoftwareHomeException(e, PrGhMsgID.CREATE_DIR_FAILED, directoryPath);
		}
	}
	
	
	public void deleteDatabase(String oracleHome, String username,Version dbver) throws SoftwareHomeException {
		// Deletes each database registered to the home in turn; the first failure stops the rest.
		List<String> dbList = getDatabaseNames(oracleHome);
		for (String db : dbList) {
			Trace.out("DB Name is....."+db);
			deleteDatabase(oracleHome, db,username, dbver);
		}
	}

	@Override
	public void deleteDatabase(String sourceHome, String gdbName, String username,Version dbVer)
			throws SoftwareHomeException {
		Trace.out("Deleting database " + gdbName);
		String[] envs = null;
		String dbOpt = null;
		DatabaseType dbType = DatabaseType.RAC;
		// Same version ladder as database creation. 12.2 and later also skip the SYSDBA password
		// prompt, giving " -exitWithWarningStatus  -oui_internal -skipSYSDBAPasswordPrompt true ".
		if (Version.isPre12102(dbVer)) {
			if (!Version.isPre112(dbVer)) {
				dbOpt = " -oui_internal ";
	    	} else {
	    		dbOpt = "";
	    	}            
		} else {
			dbOpt = " -exitWithWarningStatus  -oui_internal ";
			if (!Version.isPre122(dbVer)) {
				dbOpt += "-skipSYSDBAPasswordPrompt true ";
			}
		}

		// Standalone databases count as single-instance unless m_isSA11204TC is set, in which case
		// the helper reports the real type. On a cluster the type is read for 11.2 and later.
		// Pre-11.2 stays RAC because its arguments are rebuilt below anyway.
		if (m_isStandAlone) {
			dbType = DatabaseType.SIDB;
			if(m_isSA11204TC)
			{
				try {
					RHPHELPERUtil rhphelper = new RHPHELPERUtil(sourceHome, m_uinfo, username);
					dbType = rhphelper.getDBType(gdbName, m_nodelist.split(",")[0]);
				} catch (CmdToolUtilException | InvalidArgsException e) {
					Trace.out(e);
					throw new SoftwareHomeException(e,
							PrGhMsgID.GET_DB_TYPE_FAILED, gdbName);
				}
			}
		} else if (!Version.isPre112(dbVer)) {
			try {
				dbType = getDatabaseType(gdbName,dbVer);
			} catch (NotExistsException nee) {
				Trace.out("NotExistsException..." + nee.getMessage());
				throw new SoftwareHomeException(nee,PrGhMsgID.DB_NOT_EXISTS, gdbName);
			} catch (SoftwareModuleException sme) {
				Trace.out("SoftwareModuleException..." + sme.getMessage());
				throw new SoftwareHomeException(sme,PrGhMsgID.DELETE_DB_FAILED, gdbName,
						sourceHome);
			}
		}

		String[] cmdArgs;
		
		String instName;

		if (DatabaseType.SIDB == dbType) {
			// A local single-instance database is named by its first instance's name in -sourceDB.
			// Remote runs use the global name instead.
			if (m_uinfo == null) {
                try {
                    DatabaseFactory dbFact = DatabaseFactory.getInstance();
                    Database singleDB = dbFact.getDatabase(gdbName,dbVer);
                    List<DatabaseInstance> instancesList = singleDB.instances();
                    instName = instancesList.get(0).getUserAssignedName();
                    Trace.out("The instance name is: " + instName);
                } catch (NotExistsException nee) {
                    Trace.out("NotExistsException..." + nee.getMessage());
                    throw new SoftwareHomeException(nee,PrGhMsgID.DB_NOT_EXISTS, gdbName);
				} catch (SoftwareModuleException sme) {
					Trace.out("SoftwareModuleException..." + sme.getMessage());
					throw new SoftwareHomeException(sme,PrGhMsgID.DELETE_DB_FAILED, gdbName,
							sourceHome);
                }

				cmdArgs = new String[] 
						{ sourceHome, "-deleteDatabase", "-silent","-sourceDB",	instName + dbOpt };
			}else {
				Trace.out("Standalone SIDB cmdargs setting..");
				cmdArgs = new String[]
						{"-deleteDatabase", "-silent","-sourceDB", gdbName + dbOpt};
			}
		} else {
			if (m_isStandAlone) {
				Trace.out("Standalone cmdargs for type RAC | RACONENODE..");
				cmdArgs = new String[] 
						{"-deleteDatabase", "-silent","-sourceDB", gdbName + dbOpt };
			}else {
			cmdArgs = new String[] 
						{ sourceHome,"-deleteDatabase", "-silent","-sourceDB", gdbName + dbOpt };
			}
		}
		ResultSet rs = null;
		try {
			String nodeName;

			// m_isSA11204TC with a pre-12c database asks the helper which node to use. Other
			// standalone cases take the first node of m_nodelist, and a cluster asks
			// getStopDBNode.
			if (m_isStandAlone) {
               if(m_isSA11204TC && Version.isPre12c(dbVer))
			   {
				   nodeName = getStopDBNode(sourceHome,username, gdbName, dbVer);
			   }else{
 			       nodeName = m_nodelist.split(",")[0];
			   }
			    Trace.out("nodeName for stopping DB: " + nodeName);
			}else{
				nodeName = getStopDBNode(gdbName,dbVer);
			}

			Trace.out("DB Stop node: " + nodeName);

			// Pre-11.2 arguments are rebuilt with -sid set to the instance configured on the
			// chosen node, replacing whatever was built above.
			if (Version.isPre112(dbVer)) {
				Version pre112dbver = getpre112dbVersion(dbVer);
				ParallelServer ps = Cluster.getParallelServer(gdbName, null, pre112dbver);
				ParallelServerConfig pscfg = ps.getConfiguration();
				instName = pscfg.getInstanceName(nodeName);

				cmdArgs = new String[] 
							{ sourceHome, "-deleteDatabase", "-silent","-sourceDB", gdbName + dbOpt, "-sid", instName};
			}

			if (!m_isStandAlone) {
				ArrayList<String> nodeList = new ArrayList<String>();
				nodeList.add(nodeName);
				writeProgress(m_msgBndl.getMessage(
						PrGhMsgID.STARTING_DB_DEL, false));
				SuperUserCmd su = new SuperUserCmd();
				Trace.out("using ghpipe");
				su.submit(username,nodeList,"GH_DBCA",cmdArgs,m_plsnr);
			} else {
				try {
					String dbca_cmd =  createPath(sourceHome, "/bin/dbca");
					Trace.out("Total command here is : " + dbca_cmd);
	
					for (String arg : cmdArgs) {
						Trace.out("cmdArgs: " + arg);
					}
	
					String[] env = new String[0];
					int timeout = 5000;
					RemoteFactory rFact = RemoteFactory.getInstance();
	    			writeProgress(m_msgBndl.getMessage(PrGhMsgID.STARTING_DB_DEL, false));
					RemoteArgs remArgs = new RemoteArgs(m_uinfo);
	        		NodeProgressListener nplsnr = new oracle.cluster.common.RemoteListener(m_plsnr);
	        		remArgs.setListener(nplsnr);
	        		remArgs.setAsUser(username);
	        		ExecCommandNoUserEq execcmd = rFact.getExecCommandNoUserEq(remArgs);
					Map<String, CommandResult> resultMap = execcmd.runCmd(dbca_cmd, cmdArgs, env,new String[] { nodeName }, timeout);
				} catch (ExecException e) {
					Trace.out("ExecException: " + e.getMessage());
					throw new SoftwareHomeException(PrGhMsgID.DELETE_DB_FAILED, gdbName,sourceHome);
				} catch (InvalidArgsException e) {
					Trace.out("InvalidArgsException: " + e.getMessage());
					throw new SoftwareHomeException(PrGhMsgID.DELETE_DB_FAILED, gdbName,sourceHome);
				} catch (CompositeOperationException e) {
					processCOEforDB(e, PrGhMsgID.DBCA_DEL_WARNING, PrGhMsgID.DELETE_DB_FAILED,nodeName, gdbName, sourceHome);
				}
			}
		} catch (UtilException ue) {
			Trace.out("UtilException..." + ue.getMessage());
			throw new SoftwareHomeException(PrGhMsgID.DELETE_DB_FAILED, gdbName,
					sourceHome);
		} catch (AdminHelperWarningException e) {
			writeProgress(m_msgBndl.getMessage(PrGhMsgID.DBCA_DEL_WARNING,
					true, new Object[] {gdbName, sourceHome,
					e.getNodeOutputError()}));
		} catch (AdminHelperException e) {
			Trace.out("Admin Helper Exception: " + e.getMessage());
			throw new SoftwareHomeException(e, PrGhMsgID.DELETE_DB_FAILED, gdbName,
					sourceHome);
		} catch (SoftwareModuleException sme) {
			Trace.out("SoftwareModuleException..." + sme.getMessage());
			throw new SoftwareHomeException(PrGhMsgID.DELETE_DB_FAILED, gdbName,
					sourceHome);
		} catch (NotExistsException nee) {
			Trace.out("NotExistsException..." + nee.getMessage());
			throw new SoftwareHomeException(nee,PrGhMsgID.DB_NOT_EXISTS, gdbName);
		} catch (NodeException ne) {
			Trace.out("NodeException..." + ne.getMessage());
			throw new SoftwareHomeException(PrGhMsgID.DELETE_DB_FAILED, gdbName,
					sourceHome);
		} catch (ConfigurationException ce) {
			Trace.out("ConfigurationException..." + ce.getMessage());
			throw new SoftwareHomeException(PrGhMsgID.DELETE_DB_FAILED, gdbName,
					sourceHome);
		}
	}
	

	@Override
	public String createDatabase(String oracleHome, String dbname, String user,Version dbver) throws SoftwareHomeException{
		String dbrespfile = createdbcaresponseFile(dbname,dbver);
		String templateName=null;
		Trace.out("m_dbtemplate is " + m_dbtemplate);
		if (m_dbtemplate !=null ){
			templateName= m_dbtemplate;
		}else{
			templateName= oracleHome
					+ File.separator + "assistants" + File.separator + "dbca"
					+ File.separator + "templates" + File.separator + "General_Purpose.dbc";
		}
		
		return createDatabase(oracleHome, dbname, templateName, null, dbrespfile, user, dbver);
	}
	
	private String[] generateRandom() throws NoSuchAlgorithmException 
	{
		SecureRandom randomGenerator = SecureRandom.getInstance("SHA1PRNG");
		
		StringBuilder sb = new StringBuilder("GHS@");
		for (int i = 0; i < 12; ++i) 
		{
		  int randomInt = randomGenerator.nextInt(10);
		  sb.append(randomInt);
		}
		
		String[] args = null;
		String randomPswd = sb.toString();

		ArrayList<String> argsLst = new ArrayList<String>();
		argsLst.add(randomPswd);
		argsLst.add(randomPswd);
		if(m_pdbprefix!=null){
			argsLst.add(randomPswd);
		}

		args = argsLst.toArray(new String[argsLst.size()]);
		return args;
	}		
	private String createdbcaresponseFile(String dbName,Version dbVer) throws SoftwareHomeException{
		// Writes a dbca response file under /tmp with [GENERAL] and [CREATEDATABASE] sections
		// taken from the stored settings. It returns the file's absolute path. While
		// m_dontUseRspFile is true, each setting is mirrored into cmd4rsp, and the result is saved
		// in m_rsp2cmd. Write failures, or a database type string that names no enum constant,
		// become READ_WRITE_FILE_FAILED.
		File rspFile = null;
		String rspPath = null;
		// The prefix is "GHDatabase" followed by an integer from 0 to 999998, for example
		// GHDatabase48213. createTempFile then adds its own unique part, so two runs with the same
		// prefix still get different files.
		String rspPrefix = "GHDatabase" + (int) (Math.random() * 999999);
		String srvname = "";
		String numpdb = "";
		String pdbprefix = "";
		String pqpoolname= "";
		StringBuilder cmd4rsp = new StringBuilder();
		String cmd4rspSrvname = "";
		// This check must come before any option is collected. Once a pre-12.2 version clears the
		// flag, none of the m_dontUseRspFile appends below run.
		if (Version.isPre122(dbVer )) {
			m_dontUseRspFile = false;
		}
		
		if (m_serverpool !=null) {
			srvname = "SERVERPOOLNAME = \"" + m_serverpool + "\"";
			if (m_dontUseRspFile) {cmd4rspSrvname = m_serverpool; }
		}

		// Checked after m_serverpool, so a pool to be created replaces an existing pool name in
		// both the file and the command options.
		if (m_newpool !=null) {
			srvname = "SERVERPOOLNAME = \"" + m_newpool + "\"";
			if (m_dontUseRspFile) {cmd4rspSrvname = m_newpool; }
		}
		if (m_existpqpool !=null) {
			pqpoolname = "PQPOOLNAME = \"" + m_existpqpool + "\"";
		}
		
		if (m_newpqpool !=null) {
			pqpoolname = "PQPOOLNAME = \"" + m_newpqpool + "\"";
		}

		try {
			// The file is made readable by everyone, so that the database owner can read a file
			// written by this process.
			rspFile = File.createTempFile(rspPrefix, ".rsp", new File("/tmp/"));
			rspFile.setReadable(true, false);
			
			rspPath = rspFile.getAbsolutePath();

			BufferedWriter writer = new BufferedWriter(new FileWriter(rspPath));
			writer.write("#Database Response File");
			writer.newLine();
			writer.write("[GENERAL]");
			writer.newLine();
			if (Version.isPre12c(dbVer)) {
				writer.write("RESPONSEFILE_VERSION = \"11.2.0\"");
			} else {
				writer.write("RESPONSEFILE_VERSION = \"12.1.0\"");
			}
			writer.newLine();

			writer.write("OPERATION_TYPE = \"createDatabase\"");
			writer.newLine();
			writer.write("[CREATEDATABASE]");
			writer.newLine();

			// An absolute path becomes DATAFILEDESTINATION. Anything else is treated as a disk
			// group. For example, "DATA" writes STORAGETYPE "ASM" and DISKGROUPNAME "DATA" and
			// adds " -storageType ASM -diskGroupName DATA".
			if (m_dbfilepath != null) {
				if ((new File(m_dbfilepath)).isAbsolute()) {
					String dbfilepath = "DATAFILEDESTINATION = \"" + m_dbfilepath + "\"";
					if (m_dontUseRspFile) { cmd4rsp.append(" -datafileDestination "+m_dbfilepath); }
					writer.write(dbfilepath);
					writer.newLine();
				} else {
					String stortype = "STORAGETYPE = \"ASM\"";
					if (m_dontUseRspFile) { cmd4rsp.append(" -storageType ASM"); }
					String dgname = "DISKGROUPNAME = \"" + m_dbfilepath + "\"";
					if (m_dontUseRspFile) { cmd4rsp.append(" -diskGroupName "+m_dbfilepath); }
					writer.write(stortype);
					writer.newLine();
					writer.write(dgname);
					writer.newLine();
				}
			}

			// The type defaults to RAC. All type-specific, container and PDB lines are written
			// only when m_dbType is set.
			DatabaseType dbTypeEnum = DatabaseType.RAC;
				if (m_dbType != null) {
					dbTypeEnum = DatabaseType.getEnumMember(m_dbType);
					if (Version.isPre12102(dbVer)) {
						if (dbTypeEnum == DatabaseType.RACOneNode) {
							writer.write("RACONENODE = \"true\"");
							if (m_dontUseRspFile) {cmd4rsp.append(" -databaseConfigType RACONENODE");}
							writer.newLine();
							writer.write("RACOneNodeServiceName = \"" + dbName + "_svc" + "\"");
							if (m_dontUseRspFile) {cmd4rsp.append(" -RACOneNodeServiceName "+dbName + "_svc");}
							writer.newLine();
						}
					} else {
						if (dbTypeEnum == DatabaseType.RAC) {
							writer.write("DATABASECONFTYPE = \"RAC\"");
							if (m_dontUseRspFile) {cmd4rsp.append(" -databaseConfigType RAC");}
							writer.newLine();
						} else if (dbTypeEnum == DatabaseType.RACOneNode) {
							writer.write("DATABASECONFTYPE = \"RACONENODE\"");
							if (m_dontUseRspFile) {cmd4rsp.append(" -databaseConfigType RACONENODE");}
							writer.newLine();
							writer.write("RACOneNodeServiceName = \"" + dbName + "_svc" + "\"");
							if (m_dontUseRspFile) {cmd4rsp.append(" -RACOneNodeServiceName "+ dbName + "_svc");}
							writer.newLine();

						} else if (DatabaseType.getEnumMember(m_dbType) == DatabaseType.SIDB){
							writer.write("DATABASECONFTYPE = \"SINGLE\"");
							if (m_dontUseRspFile) {cmd4rsp.append(" -databaseConfigType SINGLE");}
							writer.newLine();
						}
					}

					if (!Version.isPre12101(dbVer)) {				
						if (m_containerdb) {
							writer.write("CREATEASCONTAINERDATABASE = \"true\"");
							if (m_dontUseRspFile) {cmd4rsp.append( " -createAsContainerDatabase true");}
							writer.newLine();	
						}
						if (m_numpdb > 0 && m_pdbprefix !=null) {
							numpdb = "NUMBEROFPDBS = \"" + m_numpdb + "\"";
							if (m_dontUseRspFile) {cmd4rsp.append(" -numberOfPDBs "+m_numpdb);}
								writer.write(numpdb);
							writer.newLine();
							pdbprefix = "PDBNAME = \"" + m_pdbprefix + "\"";
							if (m_dontUseRspFile) {cmd4rsp.append(" -pdbName "+m_pdbprefix);}
								writer.write(pdbprefix);
							writer.newLine();
						}

					}
				}

			Trace.out("m_nodelist: " + m_nodelist );
			Trace.out("m_isSA11204TC: " + m_isSA11204TC);
			Trace.out("m_serverpool: " + m_serverpool);
			Trace.out("m_newpool: " + m_newpool);

			// Policy-managed when there is no node list, or in m_isSA11204TC mode with either pool
			// set. It writes the pool name, and a new pool also gets CREATESERVERPOOL and
			// CARDINALITY. Otherwise the database is admin-managed, and every type except
			// single-instance gets a NODELIST.
			if ((m_nodelist == null) || (m_isSA11204TC && ((m_serverpool != null) ||(m_newpool != null))))
			{
				// For policy mananged db
				writer.write("POLICYMANAGED = \"true\"");
				if (m_dontUseRspFile) {cmd4rsp.append(" -policyManaged");}
				writer.newLine();
				if (m_dontUseRspFile) {cmd4rsp.append(" -serverPoolName "+cmd4rspSrvname);}
				writer.write(srvname);
				writer.newLine();
				if (m_newpool != null) {
					writer.write("CREATESERVERPOOL = \"true\"");
					if (m_dontUseRspFile) {cmd4rsp.append(" -createServerPool");}
					writer.newLine();
					writer.write("CARDINALITY = "+m_cardinality);
					if (m_dontUseRspFile) {cmd4rsp.append(" -cardinality "+m_cardinality);}
					writer.newLine();
				} 
			}else{
				// For admin managed db
				if (dbTypeEnum != DatabaseType.SIDB) {
					String nodes = "";

					if (m_dbcaNodes != null) {
						nodes = "NODELIST = \"" + m_dbcaNodes + "\"";
						if (m_dontUseRspFile) {cmd4rsp.append(" -nodelist "+m_dbcaNodes);}
					} else{
						nodes = "NODELIST = \"" + m_nodelist + "\"";
						if (m_dontUseRspFile) {cmd4rsp.append(" -nodelist "+m_nodelist);}
					}
					writer.write(nodes);
					writer.newLine();
				}
			}
			writer.close();
		} catch (IOException | EnumConstNotFoundException ie) {
			throw new SoftwareHomeException(ie,PrGhMsgID.READ_WRITE_FILE_FAILED, rspPath);
		}
		Trace.out("The content of responseFile "+rspPath);
		traceFile(rspPath);
		// m_rsp2cmd is only replaced while the flag is true; after a pre-12.2 call it keeps its
		// earlier value.
		if (m_dontUseRspFile) {
			m_rsp2cmd = cmd4rsp.toString();
			Trace.out("The content of the command line options to substitute the reponse file: " +
					m_rsp2cmd);
		}
		return rspPath;
	}
	
	@Override
	public List<String> getRunningDBListSA(String dbHome, List<String> dbNameList, String userName) 
			throws SoftwareHomeException
	{
		List<String> dbRunningList = new ArrayList<String>();
		try
		{
			RHPHELPERUtil rhphelper = new RHPHELPERUtil(dbHome, m_uinfo, userName);
			for (String db : dbNameList)
			{
				if (rhphelper.isDBRunning(db, m_nodelist.split(",")[0]))
				{
					dbRunningList.add(db);
				}
			}
			return dbRunningList;
		} catch (CmdToolUtilException | InvalidArgsException e) {
			Trace.out(e);
			throw new SoftwareHomeException(e,PrGhMsgID.GET_DB_RUN_DBHOME_FAILED, dbHome);
		}
		
	}
	
	@Override
	public List<String> getRunningDBList(String dbHome, Version dbVer) throws SoftwareHomeException {
		
		List<String> dbList = new ArrayList<String>();
		List<String> dbNameList = getDatabaseNames(dbHome);
		try {
			if (Version.isPre112(dbVer)) {
				Version pre112dbver = getpre112dbVersion(dbVer);
				for (String dbName:dbNameList) {
					ParallelServer ps = Cluster.getParallelServer(dbName, null, pre112dbver);
					if(ps.isRunning()) {
						dbList.add(dbName);
					}
				}
			} else {
				DatabaseFactory dbFact = DatabaseFactory.getInstance();
				for (String dbName : dbNameList) {
					Database db = dbFact.getDatabase(dbName,dbVer);

					if(db.isRunning()) {
						dbList.add(dbName);
					} 				
				}
			}

			return dbList;
		} catch (DatabaseException | NotExistsException | ConfigurationException 
				| oracle.ops.mgmt.database.DatabaseException e) {
			throw new SoftwareHomeException(e,PrGhMsgID.GET_DB_RUN_NODES_DBHOME_FAILED, dbHome);
		} catch (SoftwareModuleException e) {
			throw new SoftwareHomeException(e, PrGhMsgID.GET_DB_RUN_NODES_DBHOME_FAILED, dbHome);
		}
	}
	
	@Override
	public List<String> getDatabaseNames(String dbHome) throws SoftwareHomeException
	{
		return getDatabaseNames(dbHome, null);
	}
	
	@Override
	public List<String> getDatabaseNames(String dbHome, String userName) throws SoftwareHomeException
	{		
		if (m_isStandAlone)
		{
			List<String> dbList = new ArrayList<String>();
			try
			{
				RHPHELPERUtil rhphelper = new RHPHELPERUtil(dbHome, m_uinfo, userName);
				Map<String, String> dbInfo = rhphelper.getDBInfo(m_nodelist.split(",")[0]); 				
				for (String db : dbInfo.keySet())
				{
					Trace.out("Checking home of db %s", db);
					if (dbInfo.get(db).equals(dbHome))
					{
						Trace.out("DB %s belongs to %s", new Object[] {db, dbHome});
						dbList.add(db);
					}
				}
				return dbList;
			} catch (CmdToolUtilException | InvalidArgsException e) {
				Trace.out(e);
				throw new SoftwareHomeException(e,PrGhMsgID.GET_DB_RUN_DBHOME_FAILED, dbHome);
			}
		}
		try
		{			
			DatabaseFactory dbFact = DatabaseFactory.getInstance();
			Map<String, LinkedList> dbInfos = dbFact.getDatabaseInfos();
			List<String> dbNames = new ArrayList<String>();
			for (String dbName : dbInfos.keySet())
			{
				LinkedList infos = dbInfos.get(dbName);
				String oh = (String) infos.get(0);
				if (oh.equals(dbHome))
				{
					dbNames.add(dbName);
				}
			}
			return dbNames;
		}
		catch (DatabaseException e) {
			throw new SoftwareHomeException(e);
		}		
		catch (SoftwareModuleException e) {
			throw new SoftwareHomeException(e);
		}
	}
	
	@Override
	public String getOracleHome(String dbName) throws SoftwareHomeException
	{
		
	  	String oracleHome = "";
	  	try
        {
			DatabaseFactory dbFact = DatabaseFactory.getInstance();
            Database db = dbFact.getDatabase(dbName, null);
            return db.getOracleHome();
         }
        catch (NotExistsException e) {
        	return oracleHome;
		}
		catch (DatabaseException e) {
			throw new SoftwareHomeException(e,PrGhMsgID.GET_ORACLE_HOME_FAILED, dbName);
		}		
		catch (SoftwareModuleException e) {
			throw new SoftwareHomeException(e,PrGhMsgID.GET_ORACLE_HOME_FAILED, dbName);
		}
	}	

	public Map<String, List<String>> getRunningNodes(String dbHome) throws SoftwareHomeException
	{
		return getRunningNodes(dbHome, null, null, null);
	}
	
	public Map<String, List<String>> getRunningNodes(String dbHome, String node, RemoteUserInfo uinfo, String user) 
			throws SoftwareHomeException
	{ 
	    Map<String, List<String>> runNodes = new HashMap<String, List<String>>();
		if (uinfo != null)
		{
			try
			{
				RHPHELPERUtil rhphelper = new RHPHELPERUtil(dbHome, uinfo, user);
				runNodes = rhphelper.getRunningNodes(node);
			} catch (CmdToolUtilException | InvalidArgsException e) {
				Trace.out(e);
				throw new SoftwareHomeException(e,PrGhMsgID.GET_DB_RUN_NODES_DBHOME_FAILED, dbHome);
			}
		}
		else
		{
			try 
			{
				DatabaseFactory dbFact = DatabaseFactory.getInstance();
				List<Database> dbs = dbFact.getDatabases(dbHome);
				for (Database db : dbs)
				{
					List<Node> nodes = db.crsResource().fetchRunningNodes();
					runNodes.put(db.getUserAssignedName(), Arrays.asList(Utils.nodeList2StringArr(nodes)));
				}
			} catch (CRSException | DatabaseException | NodeException e) {
				Trace.out(e);
				throw new SoftwareHomeException(e,PrGhMsgID.GET_DB_RUN_DBHOME_FAILED, dbHome);
			} catch (NotExistsException e) {
			} catch (SoftwareModuleException e) {
				Trace.out(e);
				throw new SoftwareHomeException(e, PrGhMsgID.GET_DB_RUN_DBHOME_FAILED, dbHome);
			}
		}
		return runNodes;
	}

	@Override
	public boolean isDBBelongsToDBHome(String dbHome, String gdbName) throws SoftwareHomeException 
	{
		return isDBBelongsToDBHome(dbHome, gdbName, null);
	}
	
	@Override
	public boolean isDBBelongsToDBHome(String dbHome, String gdbName, String userName) throws SoftwareHomeException 
	{
		boolean isDBExist = false;
		boolean isDBExistonOH = false;

		if (userName != null)
		{
			try
			{
				RHPHELPERUtil rhphelper = new RHPHELPERUtil(dbHome, m_uinfo, userName);
				Map<String, String> dbInfo = rhphelper.getDBInfo(m_nodelist.split(",")[0]);
				if(!dbInfo.containsKey(gdbName))
				{
					Trace.out("%s does not exist", gdbName);
					throw new SoftwareHomeException(PrGhMsgID.DB_NOT_EXISTS, gdbName);
				}
				return dbInfo.get(gdbName).equals(dbHome);
			} catch (CmdToolUtilException | InvalidArgsException e) {
				Trace.out(e);
				throw new SoftwareHomeException(e,PrGhMsgID.CHECK_DB_DBHOME_FAILED, gdbName, dbHome);
			}
		}
		
		try 
		{
			DatabaseFactory dbFact = DatabaseFactory.getInstance();
			Map<String, LinkedList> dbInfos = dbFact.getDatabaseInfos();
			List<String> dbNames = new ArrayList<String>();

			for (String dbName : dbInfos.keySet())
			{
				if (!dbName.equalsIgnoreCase(gdbName))
				{
					continue;
				}
				isDBExist = true;				
				LinkedList infos = dbInfos.get(dbName);
				String oh = (String) infos.get(0);
				if (oh.equalsIgnoreCase(dbHome))
				{
					isDBExistonOH = true;
				}
				break;
			}
			
			if(!isDBExist)
			{
				Trace.out("Database Not Exist...");
				throw new SoftwareHomeException(PrGhMsgID.DB_NOT_EXISTS, gdbName);
			}
	
			return isDBExistonOH;
		} catch (DatabaseException e) {
			throw new SoftwareHomeException(e,PrGhMsgID.CHECK_DB_DBHOME_FAILED, gdbName, dbHome);
		} catch (SoftwareModuleException e) {
			throw new SoftwareHomeException(e,PrGhMsgID.CHECK_DB_DBHOME_FAILED, gdbName, dbHome);
		}

	}

	public void checkPrereqBugs(String dbVersionStr, String user, String sourceHome, String dbName, Version siteVersion,
								Boolean isImagePath, String bugNumbers, String rhpboot)
			throws SoftwareHomeException 
	{
		Version dbVersion = null;
		try 
		{
			dbVersion = Version.getVersion(dbVersionStr);
		} catch (ConfigurationException ce) {
			throw new SoftwareHomeException(ce, PrGhMsgID.CHECK_PREREQ_BUGS_FAILED, dbName);
		}

		Trace.out("Site version is: %s", new Object[] {((siteVersion != null) ? siteVersion.toString() : siteVersion)});

		String[] prereqBugs = null;

		for (List lst : OracleHomeImpl.NUM_BUG_TABLE)
		{
			if ((siteVersion != null) &&
				(siteVersion.toString4().compareTo(((Version)lst.get(0)).toString4()) >= 0) &&
				(dbVersion.equals((Version)lst.get(1))) &&
				(null == lst.get(2)) &&
				(((GHOperationType.METHOD)lst.get(3)).equals(GHOperationType.METHOD.ADD_DATABASE) &&
				(Boolean) lst.get(4)))
			{
				String[] tmpPrereqBugs = new String[((List) lst.get(5)).size()];
				for (int a = 0; a < tmpPrereqBugs.length; a++)
				{
					tmpPrereqBugs[a] = (String) ((List) lst.get(5)).get(a);
				}
				prereqBugs = tmpPrereqBugs;
				break;
			}
		}
		
		if (null == prereqBugs)
    	{
			Trace.out("No prereq bugs");
    		return;
    	}
		
		Trace.out("Bugs required: " + Arrays.toString(prereqBugs));

		// For image paths, the required bugs are compared with the comma list in bugNumbers, which
		// must be non-null. For example, required {A, B} with bugNumbers "B" throws
		// NO_PATCHES_APPLIED naming "A". An empty list throws naming every bug.
		if (isImagePath)
		{
			HashSet<String> fixedBugs = bugNumbers.isEmpty() ? new HashSet<String>() : new HashSet<String>(Arrays.asList(bugNumbers.split(",")));
			StringBuilder bugsNeeded = null;

			for (String rb : prereqBugs)
			{
				if (!fixedBugs.contains(rb))
				{
					if (bugsNeeded == null)
					{
						bugsNeeded = new StringBuilder(rb);
					}
					else
					{
						bugsNeeded.append(",");
						bugsNeeded.append(rb);
					}
				}
			}

			Trace.out("Bugs fixed: " + fixedBugs.toString());
			Trace.out("Bugs needed to be fixed: " + ((bugsNeeded != null) ? bugsNeeded.toString() : ""));

			if (bugsNeeded != null)
			{
				throw new SoftwareHomeException(PrGhMsgID.NO_PATCHES_APPLIED, dbName, sourceHome, bugsNeeded.toString());
			}
			return;
		}

		// Standalone mode checks the source home through the helper from rhpboot on the first
		// listed node. Execution then continues into the local helper check below.
		if (m_isStandAlone)
		{
			try
			{
				RHPHELPERUtil rhphelper = new RHPHELPERUtil(rhpboot, m_uinfo, user, true, true);
				rhphelper.checkPatchedBugs(sourceHome, Utils.strArrToString(prereqBugs, ","), 
						new String[] {m_nodelist.split(",")[0]}, true, dbVersionStr);
			} catch (CmdToolUtilException | InvalidArgsException e) {
				Trace.out("%s: %s", new Object[] {e.getClass().getSimpleName(), e.getMessage()});
				throw new SoftwareHomeException(e,PrGhMsgID.NO_PATCHES_APPLIED, dbName, sourceHome, Utils.strArrToString(prereqBugs, ","));
			}
		}

		try
		{
			List<String> runNodes = new ArrayList<String>();
			String localNode = new Util().getLocalHostName();
			runNodes.add(localNode);
			String[] args = new String[5];
			args[0] = "checkPatchedBugs";
			args[1] = sourceHome;
			args[2] = Utils.strArrToString(prereqBugs, ",");
			args[3] = localNode;
			args[4] = Boolean.TRUE.toString();
			SuperUserCmd sCmd = new SuperUserCmd();
			sCmd.submit(user, runNodes, "GH_SRVMHELPER", args);
		}
		catch (UtilException | SoftwareModuleException | NotExistsException e)
		{
			Trace.out("%s: %s", new Object[] {e.getClass().getSimpleName(), e.getMessage()});
			throw new SoftwareHomeException(e, PrGhMsgID.NO_PATCHES_APPLIED, dbName, sourceHome, Utils.strArrToString(prereqBugs, ","));
		}
	}

	private DatabaseType getDatabaseType(String dbName, Version dbVer) throws SoftwareModuleException, NotExistsException
	{
		Trace.out("Getting database type of %s database", dbName);
		DatabaseFactory dbFact = DatabaseFactory.getInstance();
		Database db = dbFact.getDatabase(dbName,dbVer);
		DatabaseType dbType = null;
		boolean isPre11202 = Version.isPre11202(dbVer);
		if (!isPre11202) {
			dbType = db.databaseType();
		} else {
			dbType = (db.isClusterDatabase()) ?
					DatabaseType.RAC : DatabaseType.SIDB;
		}
		Trace.out("Database type is ..." + dbType);
		return dbType;
	}	
	
    protected String getStopDBNode(String dbName, Version ver) throws SoftwareModuleException,
																		UtilException, 
																		NodeException,
																		NotExistsException,
                                                                        SoftwareHomeException {
        return getStopDBNode(null, null, dbName, ver);
    }

	private String getStopDBNode(String dbHome, String username, String dbName, Version ver) throws SoftwareModuleException,
																								UtilException, 
																								NodeException,
																								NotExistsException,
																								SoftwareHomeException
	{
		if (m_isStandAlone)
		{
			try
			{
				RHPHELPERUtil rhphelper = new RHPHELPERUtil(dbHome, m_uinfo, username);
				return rhphelper.getDBStopNode(dbName, m_nodelist.split(",")[0]);
			} catch (CmdToolUtilException | InvalidArgsException e) {
				Trace.out(e);
				throw new SoftwareHomeException(e,PrGhMsgID.GET_DB_STOP_NODE_FAILED, dbName);
			}
		}

		boolean isDBExist = false;
		Database db = null;
		Trace.out("Global Database Name is ..." + dbName);
		String nodeName = null;

        if (Version.isPre112(ver)) {
            try {
                Version pre112dbver = getpre112dbVersion(ver);
                ParallelServer ps = Cluster.getParallelServer(dbName, null, pre112dbver);
                ParallelServerConfig pscfg = ps.getConfiguration();
                Vector vInstances = pscfg.getInstances();
                Iterator iter = vInstances.iterator();
                if (iter.hasNext()) {
                    Instance inst = (Instance) iter.next();
                    nodeName = inst.getNode();
                }

                return nodeName;
            } catch (ConfigurationException ce) {
                throw new SoftwareHomeException(ce, PrGhMsgID.GET_DB_STOP_NODE_FAILED, dbName);
            }
        }

        DatabaseFactory dbFact = DatabaseFactory.getInstance();
		List<Database> dbList = dbFact.getDatabases();

		for (Database dblocal : dbList)
		{
			String dbname = dblocal.getUserAssignedName();
			Trace.out("Database Name is ..." + dbname);
			if (dbname.equalsIgnoreCase(dbName))
			{
				isDBExist = true;
				db = dblocal;		
			}
		}
		
		if(!isDBExist)
		{
			Trace.out("Database Not Exist...");
			throw new SoftwareHomeException(PrGhMsgID.DB_NOT_EXISTS, dbName);
		}

		if (db.isRunning())
		{
			List<DatabaseInstance> dbInstances = db.instances();
			if (dbInstances.size() > 0)
			{
				Node dbRunningNode = dbInstances.get(0).node();
				nodeName = dbRunningNode.getName();
			}
			else
			{
				nodeName = new Util().getLocalHostName();
			}
		}
		else
		{
			List<Node> dbNodeList = db.nodes();
			if (dbNodeList.size() != 0)
			{
				nodeName = dbNodeList.get(0).getName();
			}
			else
			{
				nodeName = new Util().getLocalHostName();
			}
		}
		return nodeName;
	}

	private void copyResponseFile(String respFile, String nodeName, 
			String dstPath, String asUser) 
					throws SoftwareHomeException 
	{
		if (m_isStandAlone)
		{
			try
			{
				int timeout = 120;
				RemoteFactory rFact = RemoteFactory.getInstance();
				rFact.copyFileToNodes(respFile, new String[] {nodeName}, dstPath, false, m_uinfo, asUser, timeout);
			} catch (CompositeOperationException | InvalidArgsException | ExecException e) {
				Trace.out(e.getMessage());
				throw new SoftwareHomeException(e, PrGhMsgID.COPY_FILE_TO_NODE_FAILED, dstPath, nodeName);
			}
			return;
		}

		try 
		{
			ClusterCmd cmd = new ClusterCmd();
			cmd.copyFileToNodes(respFile, new String[] {nodeName}, dstPath);
		} catch (ClusterException e) {
			Trace.out("%s: %s", new Object[] {e.getClass().getSimpleName(), e.getMessage()});
			throw new SoftwareHomeException(e, PrGhMsgID.COPY_FILE_TO_NODE_FAILED, dstPath, nodeName);
		}
	}	

	private void traceFile(String filePath) throws SoftwareHomeException
	{
		   StringBuffer sb = null;
		   BufferedReader br = null;
		   
		   try {
		           br = new BufferedReader(new FileReader(filePath));
		           String line = null;
		           sb = new StringBuffer();

		           while ((line=br.readLine()) != null) {
		               sb.append(line);
		               sb.append(System.getProperty("line.separator"));
		           }
		   }
		            
		    catch (IOException e) {
		    		throw new SoftwareHomeException(e,PrGhMsgID.READ_WRITE_FILE_FAILED,filePath);
		    }
		     finally {
		        if(br != null) {
		        	try {
		        		br.close();
		        	}
		            catch (IOException e) {
			    		throw new SoftwareHomeException(e,PrGhMsgID.READ_WRITE_FILE_FAILED,filePath);
			    	}
		            
		        }
		    }

		  Trace.out(sb.toString());
	
	}	
	
    @Override
    public String getPathPlatform(String home) throws SoftwareHomeException
	{
		if (!home.trim().endsWith(File.separator))
		{
			home = home + File.separator;
		}

		try {
			String homeProps = home + "inventory/ContentsXML/oraclehomeproperties.xml";
			File homePropsFile = new File(homeProps);
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			// do not resolve external entities or load external DTDs
			dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			dbFactory.setXIncludeAware(false);
			dbFactory.setExpandEntityReferences(false);
	    	DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
	    	Document doc = dBuilder.parse(homePropsFile);

	    	doc.getDocumentElement().normalize();

	    	String aruID = doc.getElementsByTagName("ARU_ID").item(0).getTextContent();
	    	Trace.out("ARU_ID=" + aruID);
	    	return aruID;
	    }
	    catch(IOException e) 
	    {
	    	Trace.out("IOException: " + e.getMessage());
	    	throw new SoftwareHomeException(e, PrGhMsgID.FAILED_GET_PATH_PLATFORM, home);
	    }
	    catch (ParserConfigurationException pe)
	    {
	    	Trace.out("ParserConfigurationException: " + pe.getMessage());
	    	throw new SoftwareHomeException(pe, PrGhMsgID.FAILED_GET_PATH_PLATFORM, home);
	    }
	    catch (SAXException se) 
	    {
	    	Trace.out("SAXException: " + se.getMessage());
	    	throw new SoftwareHomeException(se, PrGhMsgID.FAILED_GET_PATH_PLATFORM, home);
	    }
	}

	@Override
	public String getPathPlatform(String nodeName, String home, String pathOwner)
	throws SoftwareHomeException
	{
		try {

			SuperUserCmd sCmd = new SuperUserCmd();
			String cmd = "getPlatformID";
			
			String[] cmdArgs = new String[] { cmd, home };
			Trace.out("Command is ..." + cmd);
			Trace.out("command arguments are ..." + Arrays.toString(cmdArgs));

			List<String> nodeList = new ArrayList<String>();
			nodeList.add(nodeName);
			Map<String, AdminResult> result = sCmd.submit(pathOwner,nodeList, "GH_SRVMHELPER", cmdArgs);
			
   			int status = (result.get(nodeName)).getStatus();
			Trace.out("Status of getPathPlatform is " + status);

			String output = (String) result.get(nodeName).getOutput().get(0);
			Trace.out("output = " + output);
			String parsedOutput = parseOutput(output);
			if (status != 0)
			{
				Trace.out("Failed to retrieve the platform ID: " + parsedOutput);
				throw new SoftwareHomeException(
						new ClusterException(parsedOutput),
						PrGhMsgID.FAILED_GET_PATH_PLATFORM, home);
			}
			
			Trace.out("ARU_ID= " + parsedOutput);
			return parsedOutput;
		} catch (AdminHelperException | NotExistsException | UtilException e) {
			Trace.out("Exception: " + e.getMessage());
			throw new SoftwareHomeException(e,PrGhMsgID.FAILED_GET_PATH_PLATFORM, home);
		} catch (SoftwareModuleException e) {
			Trace.out("Software Module Exception" + e.getMessage());
			throw new SoftwareHomeException(e,PrGhMsgID.FAILED_GET_PATH_PLATFORM, home);
		}
	}
	
	protected void processCOEforDB(CompositeOperationException e, MessageKey warningKey,
            						MessageKey errorKey, String node, String dbName, String srcHome)
        							throws SoftwareHomeException
    {
    	Map<Object, NativeResult> errorMap = e.getResultMap();
    	NativeResult cr = errorMap.get(node);
    	int exitStatus = cr.getOSErrCode();

    	Trace.out("exit code : %d", new Object[] {Integer.valueOf(exitStatus)});
    	String errormsg = cr.getException().getMessage();
    	
    	if (errormsg == null)
    	{
    		errormsg = "";
    	}
    	
    	if(exitStatus > 0 && exitStatus < 128)
        {
    		writeProgress(m_msgBndl.getMessage(warningKey, true, new Object[] {dbName, srcHome, cr.getOutputString()[0]}));
        }
    	else if (exitStatus != 0)
    	{
    		Trace.out("Exception received on node " + node + ":" + errormsg);
            throw new SoftwareHomeException(e, errorKey, dbName, srcHome); 		
    	}
    }

    /**
     * Maps a pre-11.2 version to the form the ParallelServer API is looked up with; 11.2 and later
     * are returned unchanged. A first field of 11 becomes 11.0.0.0.0. Any other first field keeps
     * its first two fields, so a version starting 10.2 becomes 10.2.0.0.0.
     */
    private Version getpre112dbVersion(Version ver) throws ConfigurationException {
        Version dbver = null;
        String dbverStr = null;
        if (!Version.isPre112(ver)) {
            return ver;
        }
        String verStr = ver.toString4();
        String[] dbverArr = verStr.split("\\.");
        if (dbverArr[0].equals("11")) {
            dbverStr = dbverArr[0] + '.' + "0.0.0.0";
        } else {
            dbverStr = dbverArr[0] + '.' + dbverArr[1] + '.' + "0.0.0";
        }
        Trace.out("Pre 11.2 db version is " + dbverStr);
        dbver = Version.getVersion(dbverStr);
        return dbver;
    }

	private List<String> getDatabaseInfo(String home, String dbName, String owner, String node,
												RemoteUserInfo uInfo) throws SoftwareHomeException
	{
		Trace.out("executing 'srvctl config database' for db %s in home %s on node %s as user %s ...",
				new Object[] {dbName, home, node, owner});

		try
		{			
		    RemoteArgs remArgs = new RemoteArgs(uInfo);
            remArgs.setAsUser(owner);
			RemoteFactory rf = RemoteFactory.getInstance();
            ExecCommandNoUserEq execCmd = rf.getExecCommandNoUserEq(remArgs);
			String cmd = home + "/bin/srvctl";
			Map<String, CommandResult> resultMap =
					execCmd.runCmd(cmd, new String[] {"config", "database", "-d", dbName}, 
								   new String[] {"ORACLE_HOME=" + home}, new String[] {node}, 36000);

			String[] output = resultMap.get(node).getResultString();
			if (output == null || output.length == 0)
			{
				return new ArrayList<String>();
			}
			
			String tagOutput = output[0].trim();
			Trace.out("output of 'srvctl config database' : %s", tagOutput);
			return new ArrayList<String>(Arrays.asList(tagOutput.split("\n")));
		} catch (InvalidArgsException | CompositeOperationException | ExecException e) {
			Trace.out("attempt to execute 'srvctl config database' on pre-12.2 cluster failed with exception %s : %s",
					new Object[] {e.getClass().getName(), e.getMessage()});
			throw new SoftwareHomeException(e,PrGhMsgID.GET_CONFIG_DB_FAILED, dbName);
		}
	}
	
	private List<String> getDBStatus(String home, String dbName, String owner, String node,
			RemoteUserInfo uInfo) throws SoftwareHomeException {
		Trace.out("executing 'srvctl status database' for db %s in home %s on node %s as user %s ...",
				new Object[] {dbName, home, node, owner});

		try {
			List<String> retVal = new ArrayList<String>();
			RemoteArgs remArgs = new RemoteArgs(uInfo);
			remArgs.setAsUser(owner);
			RemoteFactory rf = RemoteFactory.getInstance();
			ExecCommandNoUserEq execCmd = rf.getExecCommandNoUserEq(remArgs);
			String cmd = home + "/bin/srvctl";
			Map<String, CommandResult> resultMap =
				execCmd.runCmd(cmd, new String[] {"status", "database", "-d", dbName, "-S", "1"},
						new String[] {"ORACLE_HOME=" + home}, new String[] {node}, 36000);

			String[] output = resultMap.get(node).getResultString();
			if (output == null || output.length == 0) {
			  	return retVal;
			}

			String tagOutput = output[0].trim();
			Trace.out("output of 'srvctl status database' : %s", tagOutput);
	  
			String[] lines = tagOutput.split("\n");
			if (lines.length > 0) {
				retVal = new ArrayList<String>(Arrays.asList(lines));
			}
			return retVal;
		} catch (InvalidArgsException | CompositeOperationException | ExecException e) {
			Trace.out("attempt to execute 'srvctl status database' on pre-12.2 cluster failed with exception %s : %s",
		    	new Object[] {e.getClass().getName(), e.getMessage()});

			throw new SoftwareHomeException(e,PrGhMsgID.GET_DB_STATUS_FAILED, dbName);
	    }
	}

    private Map<String, String> getOnlineInstances(String home, String dbName, String owner, String node,
								RemoteUserInfo uInfo) throws SoftwareHomeException
	{
		Map<String, String> retVal = new HashMap<String, String>();
		// Keeps only lines with exactly eleven fields whose running field reads true, mapping SID
		// to node. Each field is read as key={value}, and the part after the equals sign has its
		// braces removed, so a field like x={orcl1} gives orcl1.
		for (String inst : getDBStatus(home, dbName, owner, node, uInfo))
		{
			Trace.out("processing line : %s ...", inst);
			// a status line has 11 whitespace-separated fields; field 2 holds the instance,
			// field 3 the node and field 5 whether the instance is running
			String[] instDetails = inst.split("\\s+");
			if (instDetails.length == 11 && (Boolean.valueOf(instDetails[5].split("=")[1].replaceAll("\\{|\\}",""))))
			{
				String sid = instDetails[2].split("=")[1].replaceAll("\\{|\\}","");
				String onlineNode = instDetails[3].split("=")[1].replaceAll("\\{|\\}","");
				Trace.out("instance %s is running on node %s", new Object[] {sid,onlineNode});
				retVal.put(sid, onlineNode);
			}
		}
		return retVal;
	}

	public void modifyOracleHome(String srcHome, String destHome, String dbName, 
			String dbOwner, Version dbVer, String node, RemoteUserInfo uInfo) throws SoftwareHomeException
	{	
		   if (uInfo == null)
		   {
			   try
               {
                   Trace.out("executing 'srvctl modify db' using Helper ...");
                   if(node == null)
                   {
                       node = new Util().getLocalHostName();
                   }
                   List<String> nodeList = new ArrayList<String>(Arrays.asList(new String[]{node}));
                   SuperUserCmd su = new SuperUserCmd();
                   String[] cmdArgs = new String[] {srcHome,"modify database","-d", dbName,"-o",destHome};
                   su.submit(dbOwner, nodeList,"GH_SRVCTL",cmdArgs);
               }
               catch (DatabaseException | NotExistsException | UtilException e) {
                   Trace.out("failed to execute 'srvctl modify db' using Helper due to %s : %s",
                       new Object[] {e.getClass().getName(), e.getMessage()});
                   throw new SoftwareHomeException(e);
               }
               catch (SoftwareModuleException e) {
                   Trace.out("failed to execute 'srvctl modify db' using Helper due to SME : %s",
                       e.getMessage());
                   throw new SoftwareHomeException(e);
               }
		   }
		   else	       
		   {			   
			   try
			   {	 
				   Trace.out("executing 'srvctl modify db' using jsch ...");
				   String cmd = srcHome + "/bin/srvctl";
				   String[] cmdArgs = new String[] {"modify database", "-d", dbName, "-o", destHome};
				   String[] env = new String[] {"ORACLE_HOME=" + srcHome};
				   Trace.out("command being executed : %s %s", new Object[] {cmd, Arrays.asList(cmdArgs).toString()});
				   int timeout = 1600;								
				   RemoteArgs remArgs = new RemoteArgs(uInfo);
				   remArgs.setAsUser(dbOwner);
				   RemoteFactory rFact = RemoteFactory.getInstance();
				   ExecCommandNoUserEq execCmd = rFact.getExecCommandNoUserEq(remArgs);
				   execCmd.runCmd(cmd, cmdArgs, env, new String[]{node}, timeout);
			   } 
			   catch (InvalidArgsException | CompositeOperationException | ExecException e)
			   {
				   Trace.out("failed to execute 'srvctl modify db' using jsch due to %s : %s",
						   new Object[] {e.getClass().getName(), e.getMessage()});
				   throw new SoftwareHomeException(e);
			   }
			   
		   }
	}
}
