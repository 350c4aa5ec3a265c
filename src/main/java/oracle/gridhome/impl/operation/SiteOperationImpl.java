/*
 * Manages client clusters from the server side: it adds, exports, deletes, queries, modifies,
 * verifies and discovers client sites held in a repository of sites, images, image series, OS
 * users and working copies. The seven overridden entry points each run preOp, an internal method,
 * and postOp in a finally block; an OperationException is turned into exception output and then
 * rethrown. Adding builds a site record, creates credentials, stores the site and returns an XML
 * client-data blob; when a target node is given, the blob is copied there and used to add and
 * start a client on that node. Verify and discover share verifyDiscoverInternalRHPS, which
 * prepares a response file, a snapshot export and a mount, then calls RHPSValidateDiscover, which
 * reads the mount path, export path and node list from parameters set earlier.
 * populateArgs4NonCVUChecks fills m_args4NonCVUChecks before performNonCVUChecks reads it during
 * verification.
 */
package oracle.gridhome.impl.operation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.KFODUtil;
import oracle.cluster.cmdtools.RHPHELPERUtil;
import oracle.cluster.cmdtools.SRVMHELPERUtil;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.credentials.CredentialsFactory;
import oracle.cluster.gns.GNS;
import oracle.cluster.gns.GNSFactory;
import oracle.cluster.gns.GNSQueryTypes;
import oracle.cluster.gns.GNSVIP;
import oracle.cluster.gns.GNSVIPException;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.GridHomeServerException;
import oracle.cluster.gridhome.client.ClientFactory;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.credentials.Credentials;
import oracle.cluster.gridhome.credentials.CredentialsException;
import oracle.cluster.gridhome.giprov.GIResponseFileHandler;
import oracle.cluster.gridhome.giprov.GIResponseFileHandlerException;
import oracle.cluster.gridhome.giprov122.GIResponseFileHandler112;
import oracle.cluster.gridhome.giprov122.GIResponseFileHandler12102;
import oracle.cluster.gridhome.giprov122.GIResponseFileHandler122;
import oracle.cluster.hanfs.HANFSFactory;
import oracle.cluster.hanfs.HAVIP;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.remote.ExecCommandNoUserEq;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.IDInfo;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.CryptoUtil;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.impl.common.FileAndDirectoryException;
import oracle.gridhome.impl.common.FileAndDirectoryUtil;
import oracle.gridhome.impl.common.Transfer;
import oracle.gridhome.impl.common.TransferException;
import oracle.gridhome.impl.swhome.OracleGIHomeImpl;
import oracle.gridhome.operation.OperationFactory;
import oracle.gridhome.operation.SiteOperation;
import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.ACEType;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageSeries;
import oracle.gridhome.repository.ImageSeriesException;
import oracle.gridhome.repository.ImageSeriesFactory;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.ImageTypeFactory;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.SiteType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.gridhome.resources.PrGhMsgID;
import oracle.gridhome.resources.PrGrMsgID;
import oracle.gridhome.storage.GHStorageFactory;
import oracle.gridhome.storage.MountType;
import oracle.gridhome.swhome.OracleGIHome;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.gridhome.swhome.SoftwareHomeFactory;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.has.VIPNotFoundException;
import oracle.ops.mgmt.nativesystem.DeterminePlatform;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * Container type guards every operation: add, export, delete, verify and discover accept only the
 * server container, modify rejects only the client container and then relies on validateContainer,
 * and query forwards to the server through invokeRHPS when it runs in the client container.
 */
public class SiteOperationImpl extends BaseOperationImpl implements SiteOperation {
	
	/*
	 * Checks not covered by CVU that are performed in GHS
	 */
	private enum NonCVUChecks {
		/**
		 * performNonCVUChecks loops over values() and dispatches through a switch, so a new
		 * constant needs its own case there; otherwise the default branch silently skips it.
		 */
		DG_CHECK
	}
	
	/*
	 * Arguments that need to be passed to GHS for non-CVU checks
	 */
	private enum NonCVUCheckArgs {
		/**
		 * Filled from the response file handler's disk group; when this value is null or blank,
		 * performDiskGrpCheck returns without checking anything.
		 */
		DISKGROUP,
		/**
		 * Filled from the handler's ASM discovery string; when it is null or blank, kfod is asked
		 * to find disk groups without one.
		 */
		DISCOVERY_STR
	}
	
	/*
	 * Arguments to pass onto the functions that perform non-CVU checks
	 */
	private EnumMap<NonCVUCheckArgs, String> m_args4NonCVUChecks = new EnumMap<> (NonCVUCheckArgs.class);
	
	/**
	 * RHPSValidateDiscover looks for this code as a substring of the combined failure text; when
	 * it is found, the failure is wrapped in message 1697 before the final error is raised.
	 */
	private static final String USEREQUIVALENCE_ERROR = "PRVF-4009";
	/**
	 * Starts and ends with a slash, so mount path + INVENTORY_DIR + CVU_DIR needs no extra
	 * separator: with mount path /mnt/img1 the result is /mnt/img1/inventory/Scripts/cvu.
	 */
	private static final String INVENTORY_DIR         = "/inventory/Scripts/";
	private static final String CVU_DIR               = "cvu";
	/**
	 * Used twice: as the directory name directly under the mount path (the link target) and as the
	 * link name inside the cvu directory.
	 */
	private static final String CV_DIR                = "cv";
	/**
	 * Prefix of the default credential file, which is built as tmpdir + separator + CRED + Trace
	 * UID + ".xml"; with tmpdir /tmp and UID 1234 that gives /tmp/cred1234.xml.
	 */
	private static final String CRED                  = "cred";
	
	/**
	 * Package-private, so only classes in this package create it; all four values are passed
	 * unchanged to BaseOperationImpl.
	 */
	SiteOperationImpl(GHOperationCommonImpl ghOpCommImpl,
                      MessageBundle msgBndl,
                      String        params,
                      String        args) throws OperationException {
		super(ghOpCommImpl, msgBndl, params, args);
	}

	@Override
	public String addClient() throws OperationException {
		String retval = null;
		try {
			preOp();
			retval = internalAddClient();
		} catch (OperationException e) {
			Trace.out("OperationException: " + e.getMessage());
			retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
			throw e;
		} finally {
			/* clean up or persist any thread specific data and return output */
			retval = postOp(retval);
		}
		
		return retval;
	}
	
	/**
	 * The target node is optional. When it is given, the method checks that the node belongs to
	 * another cluster whose name matches the client option. It stores that cluster's version as
	 * CLIENTCRED_VERSION before addInternalRHPS reads it. After a successful add, for clients on
	 * 12.2 or later, it writes the blob to the node and adds and starts the client there.
	 */
	String internalAddClient() throws OperationException {
		if (m_containerType != GHOperationCommonImpl.ContainerType.GHS) {
			throw new OperationException(m_msgBndl.getMessage("1006", true)); 
		}
		String retVal = null;
		try {
			// A null node means only the server-side site and credentials are created and the blob
			// is returned; nothing is pushed to a remote cluster.
			String node = getArgValue(GridHomeOption.TARGETNODE.toString());
			String client = getArgValue(GridHomeOption.CLIENT.toString());
			RemoteUserInfo userInfo = null;
			RemoteFactory rFact = null;
			String gihomePath = null;
			Version ver = null;

			if (node != null) {
				try {
					// Check if user specified a node in this node's cluster
					if (isActiveNode(node)) {
						throw new OperationException(m_msgBndl.getMessage("1723", true, new Object[] {node}));
					}
					userInfo = getRemoteUserInfo();
					rFact = RemoteFactory.getInstance();
					Trace.out("Fetching remote cluster info from target node");
					// The remote grid home path is kept so that addRHPC and startRHPC can later
					// run from that home on the node.
					gihomePath = rFact.getCRSHomeOfRemoteCluster (node, userInfo, true);
					Map<String, String> homeInfo = fetchRemoteSRCHomeInfo(gihomePath, userInfo, node, true);
					String remoteClName = homeInfo.get("srcHomeClusterName");
					String verStr       = homeInfo.get("srcHomeVer");
					
					ver = Version.getVersion(verStr);
					
					// The names are compared ignoring case, so client "Clu1" matches a remote
					// cluster named "clu1"; any other name ends the operation with message 1679.
					if (! client.equalsIgnoreCase(remoteClName)) {
						throw new OperationException (m_msgBndl.getMessage("1679", true, new Object[] {node, client}));
					}
					
					// This must happen before addInternalRHPS runs, because addInternalRHPS reads
					// this parameter to pick the site type and version and passes it to
					// exportClientData.
					setParameter(InternalParameter.CLIENTCRED_VERSION.toString(), verStr);
				} catch (ConfigurationException | InvalidArgsException | ExecException e) {
					Trace.out("Failed to retrieve client info: %s: %s",
							new Object[] {e.getClass().getSimpleName(), e.getMessage()});
					throw new OperationException(m_msgBndl.getMessage("1705", true, new Object[] {client}), e);
				}
			}
			
			retVal = addInternalRHPS();
			Trace.out ("retVal = " + retVal);
			
			GridHomeActionResult result = new GridHomeActionResult(retVal);
			String []outputArr = result.getOutput();

			// ver is null when no node was given, but the node check comes first and &&
			// short-circuits, so isPre122 never sees null. For a pre-12.2 remote cluster the blob
			// is not copied and no client is added there; only the site record exists.
			if (result.isSuccess() &&
					node != null && ! Version.isPre122(ver)) {
				try {
					/* Replicate blob file */
					String blobFile = "/tmp/" + new File(client + Trace.getUID() + ".xml").getName();

					// The name is the client plus the Trace UID, and getName drops any directory
					// part: client "c1" with UID 42 gives /tmp/c142.xml. The same path is used on
					// the remote node, and the first output element of the add result is written
					// into it.
					PrintWriter pw = new PrintWriter(blobFile);
					pw.print(outputArr[0]);
					pw.close();
					Trace.out("Completed generating blobFile = " + blobFile);

					int timeout = 120;
					// The copy uses the same user info as the earlier remote lookup and a timeout
					// value of 120.
					rFact.copyFileToNodes(blobFile, new String[] {node}, blobFile, false, userInfo, timeout);

					Trace.out("adding GHC with client blob file " + blobFile);
					OracleGIHome gihome = new OracleGIHomeImpl(m_plsnr);
					// The client is registered on the node from the remote grid home, using the
					// blob copied to the same /tmp path.
					gihome.addRHPC (gihomePath, blobFile, new String[] {node}, userInfo, true, false);

					//start RHPC, if not already running
					try {
						// A start failure whose message contains PRCC-1014 is treated as not
						// fatal: message 1683 is written and the flow continues. Any other start
						// failure aborts the add with an OperationException.
						gihome.startRHPC (gihomePath, new String[] {node}, userInfo);
					} catch (SoftwareHomeException e) {
						Trace.out("Failed to start RHPC: %s", e.getMessage());

						if (e.getMessage().contains("PRCC-1014")) {
							Trace.out("Ignore and continue: PRCC-1014 : rhpclient was already running");
							writeMessage(m_msgBndl.getMessage("1683", false));
						} else {
							throw new OperationException(e);
						}
					}
				} catch (SoftwareHomeException | CompositeOperationException | InvalidArgsException | ExecException | FileNotFoundException e) {
					Trace.out("Failed to copy client data: %s: %s",
							new Object[] {e.getClass().getSimpleName(), e.getMessage()});
					throw new OperationException(m_msgBndl.getMessage("1705", true, new Object[] {client}), e);
				}

				// Message 1680 is written only after the remote add and start succeeded.
				writeMessage(m_msgBndl.getMessage("1680", false));
			}
			
			return retVal;
		} catch (GridHomeActionException e) {
			Trace.out("%s: %s", new Object[] {e.getClass().getSimpleName(), e.getMessage()});
			throw new OperationException(e);
		}
	}

	/**
	 * The access check runs only when the command line is literally "add client", so calls from
	 * other commands skip it. The cluster must have at least one HA VIP and GNS set up as server
	 * or client. The client name must differ from this cluster's name. An existing site is updated
	 * rather than stored, and the result is a success header plus the exported client data inside
	 * OUTPUT tags.
	 */
	String addInternalRHPS() throws OperationException {

		validateContainer(GHOperationCommonImpl.ContainerType.GHS, "COI_addInternalClientRHPS-01");
		String client = null;
		try {
			String       userName    = (String) getParamValue(InternalParameter.USERNAME.toString());
			String       clusterName = (String) getParamValue(InternalParameter.CLUSTERNAME.toString());
			String verb = (String) getParamValue(InternalParameter.RHPCTL_CMDLINE_VERB.toString());
			String noun = (String) getParamValue(InternalParameter.RHPCTL_CMDLINE_NOUN.toString());

			if(verb.equals("add") && noun.equals("client")) {
				OperationAccess access = new OperationAccess(m_repository);

				if (access.allowOperation(OperationAccess.OperationType.ADD_CLIENT,
						userName,
						clusterName,getArgumentsMap()) == false) {			
					throw new OperationException(m_msgBndl.getMessage("1135", true, new Object[] {userName}));
				}
			}


			/*
			 * First fetch the HA VIPs, if none exists throw error
			 */
			HANFSFactory hanfsFact = HANFSFactory.getInstance();
			List<HAVIP> haVips = hanfsFact.getHAVIPs();
			// An empty HA VIP list stops the add with message 1167, before any repository or
			// credential change.
			if (haVips.size() == 0) {
				throw new OperationException(m_msgBndl.getMessage("1167", true));
			}

			
			/*
			 * Second check if GNS is configured, if not throw an exception
			 */

			SiteFactory sfact = SiteFactory.getInstance(m_repository);
			client = (String) getArgValue(GridHomeOption.CLIENT.toString());
			Trace.out("client cluster name = " + client);
			GNSFactory gnsfact = GNSFactory.getInstance();
			GNS gns = gnsfact.getGNS();

			String vipAddr = null;
			String subdomain = null;
			// The check without arguments chooses the server branch. Otherwise the check called
			// with false must pass, or message 1188 ends the add. The VIP address then comes from
			// the listening addresses rather than from the GNS VIP.
			boolean isgnsResExists=gns.isGNSConfigured();
			Trace.out("Going to check existence of GNS....");
			if(!isgnsResExists){
				/*GNS Client Cluster, fetch the GNS listening addresses and subdomain*/
				if(!gns.isGNSConfigured(false)){
					Trace.out("Neither GNS Server not client configured on this cluster");
					throw new OperationException(m_msgBndl.getMessage("1188", true));
				}
				Trace.out("GNS Client Cluster");
				vipAddr = gnsfact.query(GNSQueryTypes.LISTENING_ADDRESSES);
				Trace.out("GNS Client Cluster VIP address  " + vipAddr);
				subdomain = gnsfact.query(GNSQueryTypes.SUBDOMAIN);
				Trace.out("GNS Client: subdomain is : " + subdomain);

			}else{
				Trace.out("GNS Server Cluster");

				// Check if there's a client already configured.
				// if not, set the GNS dependencies
				if(m_ghs.isClientExists() == false){
					m_ghs.setGNSDependencies(true);
				}
				// Get the GNSVIP configured on this cluster
				GNSVIP vip = gnsfact.getVIP();
				vipAddr = vip.getIPAddress();
				Trace.out("GNS Server Cluster VIP address " + vipAddr);
				subdomain = gnsfact.query(GNSQueryTypes.SUBDOMAIN);
				Trace.out ("Subdomain is :" + subdomain);
			}
			boolean siteExists = false;
			try {
				// An equal name, ignoring case, is refused. For any other name, fetchSite throws
				// EntityNotExistsException when the site is missing, and the empty catch below
				// turns that into the new-site path.
				if (client.equalsIgnoreCase(clusterName)) {
					throw new OperationException(MessageBundle.getMessage(PrGrMsgID.CLIENT_NAME_EQ_GHS, true,
																		  new Object [] {client}));
				} else {
					sfact.fetchSite(client);
					Trace.out("Site already exists: " + client);
					siteExists = true;
					
					// Re-adding an existing client needs a target node; otherwise the add fails.
					// With a node, message 1681 is written and the flow continues, so credentials
					// are regenerated, the site is updated and the blob is pushed to the node.
					if (verb.equals("add") && noun.equals("client")) {
                        String node = (String) getArgValue(GridHomeOption.TARGETNODE.toString());
						if (node == null || node.isEmpty()) {
                            // no option "node"
                            throw new OperationException(MessageBundle.getMessage(PrGrMsgID.SITE_ALREADY_EXISTS_EXPORT, true,
                                                                                  new Object [] {client}));
                        }
                        writeMessage(m_msgBndl.getMessage("1681", false, new Object[] {client}));
                    }
				}
			} catch (EntityNotExistsException e) {
				Trace.out("Client doesn't exist. Adding client.");
			}

			/* Build the site object for the client */
			Site site = sfact.buildSite(client);
			site.setHasNFSClient(true);
			site.setEnabled(true);
			site.setIsManaged(true);

			String version = (String)getParamValue(InternalParameter.CLIENTCRED_VERSION.toString());
			// A version earlier than 12.2 marks the site NORHP with RHP disabled; any other
			// version marks it GHC. When no node was given, the version is null, so the site
			// becomes GHC and no cluster version is set.
			if (null != version && Version.isPre122(Version.getVersion(version))) {
				Trace.out("Setting the version for 12102 client and marking its siteType as noRHP");
				site.setClusterVersion(version);
				site.setIsRHPEnabled(false);
				site.setSiteType(SiteType.NORHP);
			} else {
				if (null != version) site.setClusterVersion(version);
				site.setIsRHPEnabled(true);
				site.setSiteType(SiteType.GHC);
			}

			String maproles = getArgValue(GridHomeOption.MAPROLES.toString());
			/* Add Role map if present */
			if(maproles != null) {
				OperationFactory opFact = OperationFactory.getInstance(m_BcOp.getGHOperationCommon(), m_msgBndl);
				RoleOperationImpl roleOp  = (RoleOperationImpl)opFact.getRoleOperation(parametersToString(),
                                                                                      argumentsToString());
				String ret = roleOp.mapRoles(maproles, true, client, getClientID(userName, clusterName));
				GridHomeActionResult ghr = new GridHomeActionResult(ret);
				if (!ghr.isSuccess()) {
					return ret;
				}
			}

			/* Third create client data  */
			createClientData(client);

			// The success header comes first and the client data is appended inside OUTPUT tags;
			// internalAddClient writes the first output element of this result to the blob file.
			StringBuilder retVal = new StringBuilder(GridHomeActionResult.genSuccessOutput(new String[] {}));

			/* Fourth and final step, store or update the client site */
			if(siteExists){
				sfact.updateSite(site);
			}
			else {
				sfact.storeSite(site);

			}

			Trace.out ("START: Setting the clientExists to true...");
			// The client-exists flag is set only after the site has been stored or updated.
			m_ghs.setClientExists(true);
			Trace.out ("END: Setting the clientExists to true...");

			// Now Export Client Data  and return the buffer..
			String clDataXMLStr = exportClientData(client, vipAddr, subdomain, getParamValue(InternalParameter.CREDFILE_TEMP.toString()), version);
			retVal.append("<OUTPUT>" + clDataXMLStr + "</OUTPUT>");

			Trace.out("RET VAL Is..." + retVal.toString());
			// return the client data XML blob
			return retVal.toString();

		} catch (EntityAlreadyExistsException|RepositoryException |SiteException |GNSVIPException|EntityNotExistsException|VIPNotFoundException|NotExistsException|GHCommonException |ConfigurationException e) {
			Trace.out("Exception : " + e.getMessage());
			throw new OperationException(m_msgBndl.getMessage("1705", true, new Object[] {client}), e);
		} catch (SoftwareModuleException e) {
			Trace.out("SoftwareModuleException: " + e.getMessage());
			throw new OperationException(m_msgBndl.getMessage("1705", true, new Object[] {client}), e);
		}
	}

	/**
	 * The client name is lowercased first. The user name is "ghc_" plus that name, so "Clu1"
	 * becomes "ghc_clu1". The client password is a generated key, then ":pw", then a random
	 * password. Both add and modify call this, so modify regenerates the credentials.
	 */
	private void createClientData(String client) throws OperationException {
		try {
			//site name is saved in lower case so that subsequent lookups in the wallet succeed
			client = client.toLowerCase();
			Trace.out("client name in lower case: " + client);
			writeMessage(m_msgBndl.getMessage("1178", false));
			Trace.out("Creating client data...");
			Credentials cred = new Credentials();
			cred.setUserName("ghc_" + client);
			String ghcpassword= new String(CredentialsFactory.generateRandomPassword());
			/* the client's password is stored prefixed with a generated key */
			cred.setghcPassword(generateKey() +":pw"+ghcpassword);
            // The server-side password is the admin password, converted with String.valueOf.
            cred.setghsPassword(String.valueOf(ClientFactory.getInstance().getAdminPasswd()));
			oracle.cluster.gridhome.credentials.CredentialsFactory cfact = oracle.cluster.gridhome.credentials.CredentialsFactory.getInstance();
			// This call takes the lowercased name, matching the lowercase name used later by
			// exportClientData.
			cfact.createClientData(client, cred);
			Trace.out("Client data created for " + client);
			writeMessage(m_msgBndl.getMessage("1183", false, new Object[] {client}));
		} catch (CredentialsException | oracle.cluster.credentials.CredentialsException | NoSuchAlgorithmException e) {
			Trace.out("CredentialsException: " + e.toString());
			throw new OperationException(m_msgBndl.getMessage("1705", true, new Object[] {client}), e);
		}catch (GridHomeActionException e) {
			Trace.out("GridHomeActionException: " + e.toString());
			throw new OperationException(e);
		}catch (GridHomeClientException e) {
			Trace.out("GridHomeClientException: " + e.toString());
			throw new OperationException(e);
		}
	}

	/** 
	 * Generates a random key for the client and returns it as a hex string.
	 * @return the hex encoded key
	 * @throws NoSuchAlgorithmException
	 */

	private String generateKey() throws NoSuchAlgorithmException {
		/*Two random integers are appended to the GHKEY prefix and the first
		 * 16 chars are taken as the key
		 */		
		SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");

		// nextInt(99999999) returns 0 to 99999998, so each appended number has one to eight
		// digits.
		String key = "GHKEY" +secureRandom.nextInt(99999999);
		key = key+secureRandom.nextInt(99999999);
		// Example: "GHKEY" + "12345678" + "87654321" is 21 characters, and the first 16 are
		// "GHKEY12345678876".
		key = key.substring(0, 16);
		// getBytes uses the platform default charset; the key holds only ASCII letters and digits.
		byte[] keyArr = key.getBytes();

		CryptoUtil cu = new CryptoUtil();
		// The hex string returned here becomes the prefix of the client password in
		// createClientData.
		String hexStr = cu.byte2Hex(keyArr);

		return hexStr;

	}

	/**
	 * The client name is lowercased, a null subdomain becomes an empty string, a null version
	 * becomes the current version, and an empty credential file gets a default temporary path. On
	 * AIX the blob comes from SRVMHELPERUtil run from the CRS home; elsewhere it comes from the
	 * credentials factory with a four-entry property map.
	 */
	private String exportClientData(String client, String vipAddr, String subdomain, String credFile, String version) throws OperationException {

		try {
			//client names are exported in lower case to avoid case mismatches
			client = client.toLowerCase();
			Trace.out("exporting client name in lower case: " + client);

			String sysID=  (String)m_GHMBeanCommon.getSystemID();

			if(subdomain == null) {
				subdomain = "";
			}

			Trace.out ("before exporting client data buffer");
			String cldataBuf;
			// The version is null when addInternalRHPS ran without a target node, or when export
			// was called without the VERSION option.
			if (version == null) {
				version = Version.getCurrentVersion().toString();
			}
			
			Trace.out("Credfile Client version :" + version);
			if (credFile == null || credFile.isEmpty()) {
				credFile = System.getProperty("java.io.tmpdir") + File.separator + CRED +
						Integer.toString(Trace.getUID()) + ".xml";
			}
			
			Trace.out("Credfile is : " + credFile);

			// The chosen path is written back, so later reads of CREDFILE_TEMP in the same
			// operation see the same file.
			setParameter(InternalParameter.CREDFILE_TEMP.toString(), credFile);
			// The operating system name must equal "AIX" exactly for the helper tool path to be
			// taken.
			if (DeterminePlatform.getOSName().equals( "AIX" )) {
				//on AIX the client data is exported through srvmhelper
				Trace.out("AIX. Exporting through SRVMHELPERUtil.");
				Util utl = new Util();
				String crsHome = utl.getCRSHome();
				SRVMHELPERUtil shu  = new SRVMHELPERUtil(crsHome);
				cldataBuf = shu.exportClientData(sysID, client, vipAddr, subdomain,credFile, version);
			} else {
				// The server system ID, the lowercased client name, the GNS address and the
				// subdomain are passed as named properties.
				HashMap<String, String> props = new HashMap<>();
				props.put ("GHS_SITE_NAME", sysID);
				props.put ("GHC_SITE_NAME", client);
				props.put ("GNS_DISCOVERY_STRING", vipAddr);
				props.put ("GNS_SUBDOMAIN_STRING", subdomain);
				oracle.cluster.gridhome.credentials.CredentialsFactory cfact = oracle.cluster.gridhome.credentials.CredentialsFactory.getInstance();
				Credentials cred = new Credentials();
				cred.setProperties(props);
				cldataBuf= cfact.exportClientDataBuf(client, cred, credFile, version);
			}
			Trace.out ("After exporting client data buffer");
			Trace.out(cldataBuf);
			return cldataBuf;

		} catch (CmdToolUtilException | CredentialsException|UtilException e) {
			Trace.out("CmdToolUtilException: " + e.toString());
			throw new OperationException(m_msgBndl.getMessage("1705", true, new Object[] {client}), e);
		}  

	}

	@Override
	public String exportClient() throws OperationException {
		String retval = null;
		try {
			preOp();
			retval = internalExportClient();
		} catch (OperationException e) {
			Trace.out("OperationException: " + e.getMessage());
			retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
			throw e;
		} finally {
			/* clean up or persist any thread specific data and return output */
			retval = postOp(retval);
		}
		
		return retval;
	}
	/**
	 * Only the server container may export; the work is done in exportInternalRHPS.
	 */
	private String internalExportClient() throws OperationException {
		if (m_containerType != GHOperationCommonImpl.ContainerType.GHS) {
			throw new OperationException(m_msgBndl.getMessage("1006", true)); 
		}
		return exportInternalRHPS();
	}

	/**
	 * Unlike add, the access check always runs here. The site must already exist, because
	 * fetchSite throws EntityNotExistsException otherwise. GNS is resolved the same way as in add,
	 * but GNS dependencies are not touched. The client version comes from the VERSION argument.
	 */
	String exportInternalRHPS() throws OperationException {
		validateContainer(GHOperationCommonImpl.ContainerType.GHS, "COI_exportInternalClientRHPS-01");
		String client = null;

		try {
			String       userName    = (String) getParamValue(InternalParameter.USERNAME.toString());
			String       clusterName = (String) getParamValue(InternalParameter.CLUSTERNAME.toString());
			OperationAccess access = new OperationAccess(m_repository);
			if (! access.allowOperation(OperationAccess.OperationType.EXPORT_CLIENT,
					                                    userName,
					                                    clusterName,
					                                    getArgumentsMap())) {			
				throw new OperationException(m_msgBndl.getMessage("1160", true, new Object[] {userName}));
			}
			SiteFactory sfact = SiteFactory.getInstance(m_repository);
			client = (String) getArgValue(GridHomeOption.CLIENT.toString());
			Trace.out("client cluster name = " + client);

			/* First check if the client exists, if not return error */
			sfact.fetchSite(client);
			/* Second get the target file to be exported */
			String blobFile = (String) getArgValue(GridHomeOption.CLIENTDATA.toString());
			Trace.out("Filename to export = " + blobFile);
			
			GNSFactory gnsfact = GNSFactory.getInstance();
			GNS gns = gnsfact.getGNS();

			String vipAddr = null;
			String subdomain = null;

			boolean isgnsResExists=gns.isGNSConfigured();
			if(!isgnsResExists){
				/*GNS Client Cluster, fetch the GNS listening addresses and subdomain*/
				if(!gns.isGNSConfigured(false)){
					Trace.out("Neither GNS Server not client configured on this cluster");
					throw new OperationException(m_msgBndl.getMessage("1188", true, new Object[] {userName}));
				}
				Trace.out("GNS Client Cluster");
				vipAddr = gnsfact.query(GNSQueryTypes.LISTENING_ADDRESSES);
				Trace.out("GNS Client Cluster VIP address  " + vipAddr);
				subdomain = gnsfact.query(GNSQueryTypes.SUBDOMAIN);
				Trace.out("GNS Client: subdomain is : " + subdomain);

			}else{
				Trace.out("GNS Server Cluster");

				// Get the GNSVIP configured on this cluster
				GNSVIP vip = gnsfact.getVIP();
				vipAddr = vip.getIPAddress();
				Trace.out("GNS Server Cluster VIP address " + vipAddr);
				subdomain = gnsfact.query(GNSQueryTypes.SUBDOMAIN);
				Trace.out ("Subdomain is :" + subdomain);
			}

			// CREDFILE_TEMP and VERSION may both be null; exportClientData fills in the defaults.
			String clDataXMLStr = exportClientData(client, vipAddr, subdomain, getParamValue(InternalParameter.CREDFILE_TEMP.toString()),getArgValue(GridHomeOption.VERSION.toString()));
			StringBuilder retVal = new StringBuilder(GridHomeActionResult.genSuccessOutput(new String[] {}));
			retVal.append("<OUTPUT>" + clDataXMLStr + "</OUTPUT>");

			return retVal.toString();
		} catch (GNSVIPException | VIPNotFoundException e) {
			Trace.out("GNSVIPException: " + e.getMessage());
			throw new OperationException(m_msgBndl.getMessage("1711", true, new Object[] {client}), e);
		} catch (EntityNotExistsException e) {
			Trace.out("EntityNotExistsException: " + e.getMessage());
			throw new OperationException(e);
		} catch (RepositoryException e) {
			Trace.out("RepositoryException: " + e.getMessage());
			throw new OperationException(e);
		} catch (SiteException e) {
			Trace.out("SiteException: " + e.getMessage());
			throw new OperationException(e);
		} catch (SoftwareModuleException e) {
			Trace.out("SoftwareModuleException: " + e.getMessage());
			throw new OperationException(m_msgBndl.getMessage("1711", true, new Object[] {client}), e);
		} catch (NotExistsException e) {
			Trace.out("NotExistsException: " + e.getMessage());
			throw new OperationException(e);
		}
	}

	@Override
	public String deleteClient() throws OperationException {
		String retval = null;
		try {
			preOp();
			retval = internalDeleteClient();
		} catch (OperationException e) {
			Trace.out("OperationException: " + e.getMessage());
			retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
			throw e;
		} finally {
			/* clean up or persist any thread specific data and return output */
			retval = postOp(retval);
		}
		
		return retval;
	}
	/**
	 * Only the server container may delete; the work is done in deleteInternalRHPS.
	 */
	String internalDeleteClient() throws OperationException {
		if (m_containerType != GHOperationCommonImpl.ContainerType.GHS) {
			throw new OperationException(m_msgBndl.getMessage("1006", true)); 
		}
		return deleteInternalRHPS();
	}
	/**
	 * Steps run in this order: access check for "delete client", then the site must exist and not
	 * be the server site, no working copy may remain on it, and, without the force flag, a
	 * reachable client must confirm it is not running. Then images and series are rewritten,
	 * client users are deleted, the site is deleted, flags are reset when one site is left, and
	 * the credentials are removed.
	 */
	String deleteInternalRHPS() throws OperationException {
		validateContainer(GHOperationCommonImpl.ContainerType.GHS, "COI_deleteInternalClientRHPS-01");

		OperationException oe = null;
		ClientProxy proxy = null;

		try {
			String usrName    = (String) getParamValue(InternalParameter.USERNAME.toString());
			String clusterName= (String) getParamValue(InternalParameter.CLUSTERNAME.toString());
			String forceFlag= (String) getArgValue(GridHomeOption.FORCE.toString());
			String verb = (String) getParamValue(InternalParameter.RHPCTL_CMDLINE_VERB.toString());
			String noun = (String) getParamValue(InternalParameter.RHPCTL_CMDLINE_NOUN.toString());

			if(verb.equals("delete") && noun.equals("client")) {
				OperationAccess access = new OperationAccess(m_repository);
				if (access.allowOperation(OperationAccess.OperationType.DELETE_CLIENT,
						usrName,
						clusterName,getArgumentsMap()) == false) {			
					throw new OperationException(m_msgBndl.getMessage("1138", true, new Object[] {usrName}));
				}
			}


			/*
			 * First check if the client exists, if not return error
			 */
			SiteFactory sfact = SiteFactory.getInstance(m_repository);
			String client = (String) getArgValue(GridHomeOption.CLIENT.toString());
			Trace.out("client cluster name = " + client);

			/*
			 * The GHS site itself cannot be removed
			 */
			Site site = null;
			try {
				// A missing site is reported with the NO_SUCH_CLIENT_DELETE message rather than
				// the repository exception.
				site = sfact.fetchSite(client);
			} catch (EntityNotExistsException e) {
				Trace.out("EntityNotExistsException: " + e.getMessage());
				throw new OperationException(MessageBundle.getMessage(PrGrMsgID.NO_SUCH_CLIENT_DELETE, true,
																	  new Object [] {client}));
			}

			// The server's own site can never be deleted through this path.
			if (site.getSiteType() == SiteType.GHS) {
				Trace.out("Cannot delete GHS client site");
				throw new OperationException(m_msgBndl.getMessage("1058", true, new Object[] {client}));
			}

			WorkingCopyFactory wcFact = WorkingCopyFactory.getInstance(m_repository);
			List<WorkingCopy> wclist = wcFact.fetchAllWorkingCopies();
			StringBuffer sb = null;
			// Site names are compared ignoring case. Working copies wc1 and wc2 on the site
			// produce "wc1,wc2" in message 1131, and nothing is deleted.
			for (WorkingCopy wc : wclist) {
				if (client.equalsIgnoreCase(wc.getSiteName())) {
					if (null == sb) {
						sb = new StringBuffer(wc.getWorkingCopyName());
					} else {
						sb.append(",");
						sb.append(wc.getWorkingCopyName());
					}
				}
			}

			if (sb != null) {
				throw new OperationException(m_msgBndl.getMessage("1131", true, new Object[] {client, sb.toString()}));
			}
			
			/*If force flag is passed, no need to do anything on client cluster*/
			if((null==forceFlag))
			{
				//Connect to the client cluster if possible and ask it to validate that
				//the GHC is not running; a failed connection is ignored
				Trace.out("Connecting to GHC...");
				try {
					// A failed connection leaves proxy null, so the running check is skipped and
					// deletion goes ahead.
					proxy = m_ghOpCommonImpl.connectGHC(client);
				} catch (OperationException e) {
					Trace.out("Could not connect to client.");
				}
				if (null != proxy) {
					String retValue = proxy.invokeAction(ClientProxy.ClientMethod.VALIDATE_GHC_NOT_RUNNING.toString(),
														 new Object[] {parametersToString(),argumentsToString()},
														 new String[] {"java.lang.String","java.lang.String"});
					GridHomeActionResult result = new GridHomeActionResult(retValue);
					Trace.out("GHC retval is....." + retValue);
					// A non-success answer from the client is returned unchanged, and nothing has
					// been deleted at that point.
					if(!result.isSuccess()) {
						return retValue;
					}
				}
			}

			/*
			 * Second, fetch all the images, iterate the ACE list, remove the ACES of the clients
			 */
			ImageFactory ifact = ImageFactory.getInstance(m_repository);
			List<Image> ilist = ifact.fetchAllImages() ;
			boolean updateImage = false;
			// The flag is reset per image, so each image is written only if it changed. USER ACEs
			// whose client ID has a second part equal to the client, ignoring case, are dropped;
			// all other ACEs are kept. Example: split parts {"u1","clu1"} with client "CLU1" are
			// removed.
			for (Image img : ilist) {
				updateImage = false;
				ArrayList<ACE> newACEList = new ArrayList<ACE> ();
				List<ACE> acelist = img.getACEList();
				for (ACE ace : acelist) {
					if (ace.getACEType() == ACEType.USER) {
						String userName = ace.getName();
						String []userArr = m_serverCommon.splitClientID(userName);
						// The length check skips IDs that split into a single part, so such users
						// stay in the ACE list.
						if (userArr.length > 1 && userArr[1].equalsIgnoreCase(client)) {
							updateImage = true;
						} else {
							newACEList.add(ace);
						}
					} else {
						newACEList.add(ace);
					}
				}
				// The ACE list is replaced only when at least one entry was removed.
				if (updateImage == true) {
					img.setACEList(newACEList);
				}

				// An owner from the client cluster is replaced by the server's current user. A
				// creator from the client cluster becomes "internal-user@GHS". Then the image is
				// updated once if anything changed.
				String userName = img.getOwner().getUserName();
				String []userArr = m_serverCommon.splitClientID(userName);
				if (userArr.length > 1 && userArr[1].equalsIgnoreCase(client)) {
					updateImage = true;
					img.setOwner(getGHSUser());
				}
				userName = (String)img.getCreator();
				userArr = m_serverCommon.splitClientID(userName);
				if (userArr.length > 1 && userArr[1].equalsIgnoreCase(client)) {
					updateImage = true;
					img.setCreator("internal-user@GHS");
				}
				if (updateImage == true) {
					ifact.updateImage(img);
				}
			}
			ImageSeriesFactory isfact = ImageSeriesFactory.getInstance(m_repository);
			List<ImageSeries> iseriesList = isfact.fetchAllImageSeries();
			boolean updateSeries = false;
			// Image series get the same owner and creator reassignment as images; they have no ACE
			// list to filter.
			for (ImageSeries iseries : iseriesList) {
				updateSeries = false;
				String userName = (String)iseries.getOwner().getUserName();
				String []userArr = m_serverCommon.splitClientID(userName);
				if (userArr.length > 1 && userArr[1].equalsIgnoreCase(client)) {
					updateSeries = true;
					iseries.setOwner(getGHSUser());
				}
				userName = (String)iseries.getCreator();
				userArr = m_serverCommon.splitClientID(userName);
				if (userArr.length > 1 && userArr[1].equalsIgnoreCase(client)) {
					updateSeries = true;
					iseries.setCreator("internal-user@GHS");
				}
				if (updateSeries == true) {
					isfact.updateImageSeries(iseries);
				}

			}

			/*
			 * Third, delete all the users that belong to the client cluster
			 */

			OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
			List<OSUser>  userList = ofact.fetchAllUsers();
			List<OSUser> delUserList = new ArrayList<> ();
			// Every repository user whose split ID has a second part matching the client is
			// deleted right away.
			for (OSUser user : userList) {
				String userName  = user.getUserName();
				Trace.out("User Name is..." + userName);
				String []userArr = m_serverCommon.splitClientID(userName);
				if (userArr.length > 1 && userArr[1].equalsIgnoreCase(client)) {
					Trace.out("User Name exist..." + userName);
					ofact.deleteUser(userName);
				}
			}

			Trace.out("client: " + client);

			/* finally delete the site */
			Trace.out("PLSNR: Deleting site from the repository...");
			writeMessage(m_msgBndl.getMessage("1179", false));			
			// The site is deleted only after images, series and users are rewritten, so a failure
			// in those steps leaves the site in place.
			sfact.deleteSite(client);
			Trace.out("PLSNR: Site deleted.");

			/* If only the GHS site is left, mark that no client exists
			 * and remove the GNS dependencies
			 */

			List<Site> siteList = sfact.fetchAllSites();				
			try {
				// A single remaining site is taken to be the server's own site, so the
				// client-exists flag and the GNS dependencies are cleared.
				if (siteList.size() == 1) { //only GHS is left
					Trace.out ("number of registered sites is one (that is GHS)..");
					m_ghs.setClientExists(false);
					m_ghs.setGNSDependencies(false);
				}
			} catch(GridHomeServerException e) {
				Trace.out("GridHomeServerException: " + e.getMessage());
				throw new OperationException(e);
			}

			Trace.out ("Deleting client credentials from the credential wallet");
			oracle.cluster.gridhome.credentials.CredentialsFactory cfact = oracle.cluster.gridhome.credentials.CredentialsFactory.getInstance();
			// Credentials are removed last, after the repository no longer holds the site.
			cfact.deleteClientCredentials(client);

			Trace.out ("Deleted client credentials from the credential wallet");

			return GridHomeActionResult.genSuccessOutput(new String[] {});
		} catch (ACEException|CredentialsException|EntityNotExistsException|GridHomeActionException|ImageException|ImageSeriesException |OperationException|OSUserException|RepositoryException|SiteException|WorkingCopyException e) {
			Trace.out("%s: %s", new Object[] {e.getClass().getSimpleName(), e.getMessage()});
			oe = new OperationException(e);
		} finally {
			// proxy is null when force was given or the connection failed; oe is null on success.
			closeClientProxy(proxy, oe);
		}

		return null;
	}

	/**
	 * Builds the client ID from the current OS user and the local cluster name, then fetches that
	 * user. It never creates the user: a missing user gives message 1132, and a failure to read
	 * the user or cluster gives message 1712.
	 */
	private OSUser getGHSUser() throws OperationException, OSUserException, RepositoryException 
	{

		try {
			Util utl = new Util();
			String userName = utl.getCurrentUser();
			ClusterUtil cu = new ClusterUtil();
			String clusterName = cu.getClusterName();

			OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
			String user = getClientID(userName, clusterName);
			OSUser owner = null;
			try {
				Trace.out("Fetching User: " + user + " from the repository");
				owner = ofact.fetchUser(user);
				Trace.out("User: " + user + " already exists in the repository");
				return owner;
			} catch (EntityNotExistsException e) {
				throw new OperationException(m_msgBndl.getMessage("1132", true), e);
			}
		} catch (UtilException|ClusterUtilException e) {
			throw new OperationException(m_msgBndl.getMessage("1712", true), e);
		}

	}

	@Override
	public String queryClient() throws OperationException {
		String retval = null;
		try {
			preOp();
			retval = internalQueryClient();
		} catch (OperationException e) {
			Trace.out("OperationException: " + e.getMessage());
			retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
			throw e;
		} finally {
			/* clean up or persist any thread specific data and return output */
			retval = postOp(retval);
		}
		
		return retval;
	}
	/**
	 * In the client container the query is sent to the server as CONFIG_CLIENT; otherwise it runs
	 * locally.
	 */
	private String internalQueryClient() throws OperationException {
		if (m_containerType == GHOperationCommonImpl.ContainerType.GHC) {
			return invokeRHPS(ServerProxy.ServerMethod.CONFIG_CLIENT);
		}
		return queryInternalRHPS();
	}

	/**
	 * After the access check, output is in the OEM format when either the S or the INTERNAL option
	 * is present. Without a client name all client sites are listed; with one, only that site is
	 * described.
	 */
	String queryInternalRHPS() throws OperationException {

		validateContainer(GHOperationCommonImpl.ContainerType.GHS, "COI_queryInternalRHPS-01");		

		/*
		 * Access validation
		 */
		String       userName    = (String) getParamValue(InternalParameter.USERNAME.toString());
		String       clusterName = (String) getParamValue(InternalParameter.CLUSTERNAME.toString());
		OperationAccess access = new OperationAccess(m_repository);
		if ( access.allowOperation(OperationAccess.OperationType.CONFIG_CLIENT,
				userName,
				clusterName,
				getArgumentsMap()) == false) {			
			throw new OperationException(m_msgBndl.getMessage("1137", true, new Object[] {userName}));
		}
		String client = (String) getArgValue(GridHomeOption.CLIENT.toString());

		/*
		 * Get the output type: OEM format if -S or internal option is given, else user readable
		 */
		boolean toOEM = getArgValue(GridHomeOption.S.toString()) != null ||
                        getArgValue(GridHomeOption.INTERNAL.toString()) != null;
		Trace.out("output to OEM = %b", new Object[] {toOEM});

		/*
		 * If client is not passed, return all the clients
		 */
		if (client == null)
			return listClients(toOEM);
		else /* return info for only that client */
			return findClient(client, toOEM);
	}

	@Override
	public String modifyClient() throws OperationException {
		String retval = null;
		try {
			preOp();
			retval = internalModifyClient();
		} catch (OperationException e) {
			Trace.out("OperationException: " + e.getMessage());
			retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
			throw e;
		} finally {
			/* clean up or persist any thread specific data and return output */
			retval = postOp(retval);
		}
		
		return retval;
	}
	/**
	 * Only the client container is rejected here; modifyInternalRHPS then requires the server
	 * container through validateContainer.
	 */
	private String internalModifyClient() throws OperationException {
		if (m_containerType == GHOperationCommonImpl.ContainerType.GHC) {
			throw new OperationException(m_msgBndl.getMessage("1006", true)); 
		}
		return modifyInternalRHPS();
	}

	/**
	 * The access check runs before the try, so its failure is not wrapped. The site must exist and
	 * must not be the server site. Role mapping, enabled state and password are applied in that
	 * order. The final check fires only when none of the three options was given.
	 */
	String modifyInternalRHPS() throws OperationException {
		validateContainer(GHOperationCommonImpl.ContainerType.GHS, "COI_modifyInternalRHPS-01");		
		String client = (String) getArgValue(GridHomeOption.CLIENT.toString());
		String maproles = (String) getArgValue(GridHomeOption.MAPROLES.toString());		
		Trace.out("client cluster name = " + client);

		/*
		 * Access validation
		 */
		String       userName    = (String) getParamValue(InternalParameter.USERNAME.toString());
		String       clusterName = (String) getParamValue(InternalParameter.CLUSTERNAME.toString());
		OperationAccess access = new OperationAccess(m_repository);
		if ( access.allowOperation(OperationAccess.OperationType.MODIFY_CLIENT,
				userName,
				clusterName,
				getArgumentsMap()) == false) {			
			throw new OperationException(m_msgBndl.getMessage("1140", true, new Object[] {userName}));
		}

		try {

			/* First check if the client exists, if not return error */
			SiteFactory sfact = SiteFactory.getInstance(m_repository);
			Site site = sfact.fetchSite(client);

			if (site.getSiteType() == SiteType.GHS) {
				Trace.out("THE GHS CLUSTER CANNOT BE MODIFIED");
				throw new OperationException(m_msgBndl.getMessage("1058", true, new Object[] {client}));
			}

			/* Add Role map if present */
			if(maproles != null) {
				OperationFactory opFact = OperationFactory.getInstance(m_BcOp.getGHOperationCommon(), m_msgBndl);
				RoleOperationImpl roleOp  = (RoleOperationImpl)opFact.getRoleOperation(parametersToString(),
                                                                                      argumentsToString());
				String ret = roleOp.mapRoles(maproles, true, client, getClientID(userName, clusterName));
				GridHomeActionResult ghr = new GridHomeActionResult(ret);
				// A role-mapping failure returns its output before the enabled state or password
				// are changed.
				if (!ghr.isSuccess()) {
					return ret;
				}
			}

			String enabled = (String) getArgValue(GridHomeOption.ENABLED.toString());
			if (enabled != null) {
				// new Boolean(String) is true only for "true" in any case, so a value such as
				// "yes" disables the site.
				site.setEnabled(new Boolean(enabled));

				sfact.updateSite(site);
			}

			String chpwFlag = (String) getArgValue(GridHomeOption.PASSWORD.toString());
			Trace.out("change password flag = " + chpwFlag);
			if (chpwFlag != null) {
				// Credentials are regenerated through createClientData, which also writes messages
				// 1178 and 1183; the new client data is not exported here.
				createClientData(client);
			}

			if (maproles == null && enabled == null && chpwFlag == null) {
				throw new OperationException(m_msgBndl.getMessage("1202", true));
			}

			return GridHomeActionResult.genSuccessOutput(new String[] {});
		} catch (EntityNotExistsException e) {
			Trace.out("EntityNotExistsException: " + e.getMessage());
			throw new OperationException(e);
		} catch (RepositoryException e) {
			Trace.out("RepositoryException: " + e.getMessage());
			throw new OperationException(e);
		} catch (SiteException e) {
			Trace.out("SiteException: " + e.getMessage());
			throw new OperationException(e);
		} catch (GridHomeActionException e) {
			Trace.out("GridHomeActionException: " + e.getMessage());
			throw new OperationException(e);
		} catch (GHCommonException e) {
			Trace.out("GHCommonException: " + e.getMessage());
			throw new OperationException(e);
		}
	}


	/**
	 * Server sites are skipped. In OEM mode the index counts only client sites, so with sites GHS,
	 * a and b, site a gets index 0 and b gets index 1. In readable mode the success header is
	 * followed by one site-name line per client.
	 */
	private String listClients(boolean toOEM) throws OperationException {
		try {
			SiteFactory sfact = SiteFactory.getInstance(m_repository);
			List<Site> allSites = sfact.fetchAllSites();
			StringBuilder retVal = new StringBuilder(GridHomeActionResult.genSuccessOutput(new String[] {}));
			int index = 0;
			Map<String, String> attrs = null;
			List<String> outputs = new ArrayList<String>();

			for (Site site : allSites) {
				if (site.getSiteType() != SiteType.GHS) {
					if (toOEM) {
						attrs = new LinkedHashMap<String, String> ();
						attrs.put("site", site.getSiteName());
						attrs.put("guid", site.getClusterGUID());
						// A null cluster version is shown as an empty string rather than "null".
						attrs.put("version", site.getClusterVersion() != null ? site.getClusterVersion().toString() : "");
						outputs.add(format2OEM(attrs, index++));
					} else {
						retVal.append(outputSite(site).toString());
					}
				}
			}
			
			if (toOEM) {
				// In OEM mode the readable builder is discarded and a fresh success output is
				// built from the formatted entries.
				return GridHomeActionResult.genSuccessOutput(outputs.toArray(new String[outputs.size()]));
			}

			return retVal.toString();
		} catch (SiteException e) {
			Trace.out("SiteException: " + e.getMessage());
			throw new OperationException(e);
		} catch (RepositoryException e) {
			Trace.out("RepositoryException: " + e.getMessage());
			throw new OperationException(e);
		}
	}

	/**
	 * The site must exist and must not be the server site. OEM output has six attributes in
	 * insertion order, which the LinkedHashMap preserves. Readable output is the site line
	 * followed by seven more fields.
	 */
	private String findClient(String client, boolean toOEM) throws OperationException {
		try {
			SiteFactory sfact = SiteFactory.getInstance(m_repository);
			Site site = sfact.fetchSite(client);
			StringBuilder retVal = new StringBuilder(GridHomeActionResult.genSuccessOutput(new String[] {}));
			if (site.getSiteType() == SiteType.GHS) {
				throw new OperationException(m_msgBndl.getMessage("1058", true, new Object[] {client}));
			}

			if (toOEM) {
				Map<String, String> attrs = new LinkedHashMap<String,String> ();
				attrs.put("site", site.getSiteName());
				attrs.put("guid", site.getClusterGUID());
				attrs.put("version", site.getClusterVersion() != null ? site.getClusterVersion().toString() : "");
				attrs.put("enabled", Boolean.toString(site.isEnabled()));
				attrs.put("host_registered", site.getHostName());
				attrs.put("port_registered", site.getPort());
				return GridHomeActionResult.genSuccessOutput(new String[] {format2OEM(attrs, 0)});
			}
			
			retVal.append(outputSite(site));
			retVal.append(GridHomeActionResult.generateOutput("PrGo", "1096",false, new String[] {site.getClusterVersion() != null ? 
					site.getClusterVersion().toString() : ""}));
			retVal.append(GridHomeActionResult.generateOutput("PrGo", "1093", false, new String[] {Boolean.toString(site.isEnabled())}));
			retVal.append(GridHomeActionResult.generateOutput("PrGo", "1156", false, new String[] {site.getHostName()}));
			retVal.append(GridHomeActionResult.generateOutput("PrGo", "1157", false, new String[] {site.getPort()}));
			retVal.append(GridHomeActionResult.generateOutput("PrGo", "1643", false, 
					new String[] {Boolean.toString(site.isRHPEnabled())}));
			retVal.append(GridHomeActionResult.generateOutput("PrGo", "1644", false, 
					new String[] {Boolean.toString(site.isStandAlone())}));
            retVal.append(GridHomeActionResult.generateOutput("PrGo", "1645", false, 
					new String[] {Boolean.toString(site.isManaged())}));
			return retVal.toString();
		} catch (EntityNotExistsException e) {
			Trace.out("EntityNotExistsException encountered");
			throw new OperationException(e);
		} catch (SiteException e) {
			Trace.out("SiteException encountered");
			throw new OperationException(e);
		} catch (RepositoryException e) {
			Trace.out("RepositoryException encountered");
			throw new OperationException(e);
		}
	}

	/**
	 * Produces one line with message 1013 carrying the site name; listClients and findClient both
	 * use it.
	 */
	private StringBuilder outputSite(Site site) throws SiteException {
		StringBuilder retVal = new StringBuilder(GridHomeActionResult.generateOutput("PrGo", "1013", false,
																					 new String[] {site.getSiteName()}));
		return retVal;
	}

	@Override
	public String verifyClient() throws OperationException {
		String retval = null;
		try {
			preOp();
			retval = internalVerifyClient();
		} catch (OperationException e) {
			Trace.out("OperationException: " + e.getMessage());
			retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
			throw e;
		} finally {
			/* clean up or persist any thread specific data and return output */
			retval = postOp(retval);
		}
		
		return retval;
	}


	/**
	 * Only the server container may verify; discover reaches the same shared method with
	 * IS_DISCOVER set.
	 */
	private String internalVerifyClient() throws OperationException {

		if (m_containerType != GHOperationCommonImpl.ContainerType.GHS)  {
			throw new OperationException(m_msgBndl.getMessage("1006", true)); 
		}
		return verifyDiscoverInternalRHPS();
	}

	/**
	 * The logic is inverted: a successful fetch means the site exists and raises
	 * SITE_ALREADY_EXISTS. EntityNotExistsException is the normal path. The OperationException
	 * raised inside the try is not caught by the catches below.
	 */
	private void checkSiteNotExists(String clientName) throws OperationException{
		try {
			/*Throw an error if the client site is already present*/
			SiteFactory sfact = SiteFactory.getInstance(m_repository);
			sfact.fetchSite(clientName);
			throw new OperationException(MessageBundle.getMessage(PrGrMsgID.SITE_ALREADY_EXISTS, true, new Object[] {clientName}));
		}catch (EntityNotExistsException e) {
			Trace.out("Client " + clientName + " doesn't exist..");
		} catch (SiteException e) {
			Trace.out("SiteException: " + e.getMessage());
			throw new OperationException(e);
		} catch (RepositoryException e) {
			Trace.out("RepositoryException: " + e.getMessage());
			throw new OperationException(e);
		}

	}

	/*
	 * RHPS Internal method
	 * Copies the response file into the NFS drive (temp location)
	 * Executes rhphelper -verify/-discover on the client side
	 * Deletes the temp copy of the response file from NFS location
	 */
	String verifyDiscoverInternalRHPS() throws OperationException {
		// Order: build and validate the response file from the image, check the remote node has no
		// cluster home, create a temporary snapshot export, write the response file into it,
		// change ownership, mount it on the first node, run RHPSValidateDiscover, and in discover
		// mode copy the generated file back. Each failure after the snapshot exists calls
		// cleanupVerifyDiscoverSetup, and the mount path is added once the mount exists.
		validateContainer(GHOperationCommonImpl.ContainerType.GHS, "COI_verifyDiscoverInternalClientRHPS-01");		
		String ret = null;
		Trace.out("In verifyDiscoverInternal RHPS");		
		/*Read the response file,client name*/
		String responseFile = (String) getArgValue(GridHomeOption.RESPONSEFILE.toString());
		String nodeList     = (String) getArgValue(GridHomeOption.CLUSTERNODES.toString());

		String client = (String)getArgValue(GridHomeOption.CLIENT.toString());
		String giUser       =(String)getArgValue(GridHomeOption.USER.toString());
		String oracleHome   =(String)getArgValue(GridHomeOption.ORACLEHOME.toString());

		String oracleBase   =(String)getArgValue(GridHomeOption.ORACLEBASE.toString());
		String scanName     =(String)getArgValue(GridHomeOption.SCAN.toString());
		String imgName      =(String)getArgValue(GridHomeOption.IMAGE.toString());

		String discover     =(String)getParamValue(InternalParameter.IS_DISCOVER.toString());

		String clientNode   = (String)getParamValue(InternalParameter.CLIENT_NODE.toString());
		String generatePath = (String)getArgValue(GridHomeOption.GENERATEPATH.toString());


		boolean executeRootScript = false;
		String retVal = null;		
		String supasswd = null;
		GridHomeActionResult result = null;
		String havipName = null;
		String expPath = null;
		String remoteResponseFile = null;
		RemoteUserInfo uinfo = null;
		OracleGIHome giHome = null;
		GIResponseFileHandler rfh = null;

		Trace.out("Discover value is " + discover);

		// Discover mode is any non-null IS_DISCOVER parameter; internalDiscoverClient sets it to
		// "true".
		boolean isDiscover = discover != null ? true : false;
		
		try {
			ImageTypeFactory itfact = ImageTypeFactory.getInstance(m_repository);
			ImageType imgType = itfact.fetchImageType(BaseImageType.ORACLEGISOFTWARE.toString());

			ImageFactory ifact = ImageFactory.getInstance(m_repository);
			Image img = ifact.fetchImage(imgName);

			/*Get the image home path*/
			String imgHomePath = img.getHomePath();
			EnumMap imgGroups = img.getGroups();

			// With image home /u01/img1 the template is
			// /u01/img1/inventory/response/grid_install.rsp.
			String tmplResponseFilePath = imgHomePath +
                                          File.separator + "inventory" + 
                                          File.separator + "response" + 
                                          File.separator + "grid_install.rsp";

			Trace.out("Template response file is at " + tmplResponseFilePath);


			String versionStr = img.getVersionStr();
			Trace.out ("version String is:" + versionStr);
			Version imver = Version.getVersion(versionStr);

			// The handler follows the image version: before 12c uses the 112 handler, before 12.2
			// the 12102 handler, and later the 122 handler. Discover without a response file
			// builds entirely from the template.
			boolean isPre122 = Version.isPre122(imver);
			boolean isPre12c = Version.isPre12c(imver);
			
			Trace.out("Process reponsefile " + responseFile + " and fill defaults if required");
			if(isDiscover && null == responseFile) {
				if (isPre12c) {
					rfh = new GIResponseFileHandler112(tmplResponseFilePath, true);
				} else if (isPre122) {
					rfh = new GIResponseFileHandler12102(tmplResponseFilePath, true);
				} else {
					rfh = new GIResponseFileHandler122 (tmplResponseFilePath, true);
				}
			} else {
				if (isPre12c) {
					rfh = new GIResponseFileHandler112(responseFile, tmplResponseFilePath);
				} else if (isPre122) {
					rfh = new GIResponseFileHandler12102(responseFile, tmplResponseFilePath);
				} else {
					rfh = new GIResponseFileHandler122(responseFile, tmplResponseFilePath);
				}
			}
			
			rfh.overrideNodeList(nodeList);
			rfh.overrideClient(client);
			rfh.overrideScan(scanName);
			rfh.overrideOracleHome(oracleHome);
			// GNS creation is forced on only in verify mode.
			if (!isDiscover) {
				rfh.overrideCreateGNS(true);
			}
			// Only the 12.2 handler takes the root-script setting, and this method always passes
			// false.
			if (rfh instanceof GIResponseFileHandler122) {
				((GIResponseFileHandler122)rfh).overrideExecuteRootScript(executeRootScript);
			}
			// Discover asks whether a file can be generated, while verify asks whether the given
			// file is valid.
			if (isDiscover) {
				rfh.isGeneratableResponseFile();
			} else {
				rfh.isValidResponseFile();
			}

			List<String> nodes = rfh.getNodeList();
			//override the client name argument with the one from the response file handler
			setArgument(GridHomeOption.CLIENT.toString(), rfh.getClient());
			
			String clusterType = null;
			if (rfh instanceof GIResponseFileHandler122) {
				clusterType = ((GIResponseFileHandler122)rfh).getClusterType().toString();
			}
			// CLUSTER_TYPE is set to null for pre-12.2 handlers, because only the 12.2 handler
			// reports a cluster type.
			setParameter(InternalParameter.CLUSTER_TYPE.toString(), clusterType);
			// Runs after the client argument and the cluster-type parameter have been updated from
			// the handler.
			validateArgsForVerifyDiscover();
			// Must run before RHPSValidateDiscover, whose performNonCVUChecks reads the map filled
			// here.
			populateArgs4NonCVUChecks(rfh, imver);

			String nodeListStr = Utils.strListToList(nodes);
			// RHPSValidateDiscover splits this parameter on commas and uses the first entry, so
			// the stored string must keep that form.
			setParameter(InternalParameter.CLUSTERNODES.toString(), nodeListStr);

			uinfo = getRemoteUserInfo();

			// Only the first node of the response file is used for the remote home check, the
			// snapshot, the mount and the cleanup.
			String nodesArray[] = {nodes.get(0)};
			
			/*Check the client site is already present*/
			checkSiteNotExists(rfh.getClient());

			RemoteFactory rfact = RemoteFactory.getInstance();

			//Check if there is a cluster home on the target node
			for(String node:nodesArray)
			{
				Trace.out("Executing remote factory to check if there is cluster home on node " + node);
				try {
					// Inverted check: finding a CRS home is the error (message 1562), and the
					// exceptions caught below are the expected result when the node has no
					// cluster.
					String remoteClusterHome = rfact.getCRSHomeOfRemoteCluster(node, uinfo, true);
					Trace.out("Error : CRS Home present on node " + node +
							  " at " + remoteClusterHome);
					throw new OperationException(m_msgBndl.getMessage("1562", true,
							new Object[] {node, remoteClusterHome }));
				} catch (InvalidArgsException| ExecException e) {
					Trace.out ("Expected exception :" + e.getMessage());
				}
			}

			WorkingCopyOperationImpl wcOp = new WorkingCopyOperationImpl(m_ghOpCommonImpl, m_msgBndl,
					parametersToString(),
					argumentsToString());
			String remoteNode = nodes.get(0);
			// With image img1 and node n1 the requested name is "tmpimg1_n1"; the name actually
			// created is read back from the snapName return value.
			String tmpSnapName = "tmp" + imgName +'_' +  remoteNode;
			retVal = wcOp.createSnapandExport(imgName, tmpSnapName, false,remoteNode);
			try {
				result = new GridHomeActionResult(retVal);
			} catch (GridHomeActionException e) {
				Trace.out("GridHomeActionException: " + e.getMessage());
				// A null mount path makes cleanup skip unmounting and only delete the snapshot and
				// export.
				cleanupVerifyDiscoverSetup(null, nodesArray, giUser, uinfo, imgName, tmpSnapName);
				throw new OperationException(e);
			}
			if (!result.isSuccess()) {
				Trace.out ("retVal = " + retVal);
				cleanupVerifyDiscoverSetup(null, nodesArray, giUser, uinfo, imgName, tmpSnapName);
				return retVal;
			}

			//Get the havip and export path
			Map<String, String> retArgs = result.getReturnValues();
			// The export step returns the HA VIP name, export path and snapshot name under these
			// keys; the mount and cleanup below depend on them.
			havipName = retArgs.get("havipname");
			expPath = retArgs.get("tmplPath");
			tmpSnapName = retArgs.get("snapName");
			Trace.out ("havip value = " + havipName);
			Trace.out ("export path is  = " + expPath);
			Trace.out ("snap name is  = " + tmpSnapName);


			String crsUser = null;
            try {
                crsUser=(new Util()).getCRSUser();
            } catch (UtilException e) {
			Trace.out("Exception: " + e.getMessage());
				if (isDiscover) {
					throw new OperationException(m_msgBndl.getMessage("1708", true), e);
				} else {
					throw new OperationException(m_msgBndl.getMessage("1707", true), e);
				}
            }

			// The temporary directory lives inside the export under crs/install/rhpdata, so the
			// remote node later sees it through the mount.
			String temppath = expPath + File.separator + "/crs/install/rhpdata";

			try {
				SoftwareHomeFactory swfact = SoftwareHomeFactory.getInstance();
				giHome = (OracleGIHome)swfact.getSoftwareHome(imgType.getBaseType(), m_plsnr);

				Trace.out("creating temporary directory :" + temppath);
				Trace.out("User :" + crsUser);
				// The directory is created as the CRS user taken from Util.
				giHome.createDir(crsUser, temppath);
				//in discover mode without a response file a default response file name is generated,
				//otherwise the given response file name is placed under the temporary path
				if (isDiscover) {
					Trace.out ("Into discover mode of operation");
					if(null == responseFile) {//generate it manually..
						// The yyyyMMddHHmmss pattern gives a 14-digit timestamp, so repeated
						// discovers produce distinct file names down to the second.
						DateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
						responseFile = temppath + File.separator + "grid_discover_" + sdf.format(new Date())+".rsp";
					} else 	{
						responseFile = temppath + File.separator + new File(responseFile).getName();
					}
				} else {
					Trace.out ("Into verify mode of operation");
					responseFile = temppath + File.separator + new File(responseFile).getName();
				}


				Trace.out ("responsefile Path is "+responseFile);
				// The file is written after its final location under the export is chosen; the
				// mount path computed later points at the same file name.
				rfh.generateResponseFile(responseFile);

			} catch (SoftwareHomeException e) {
				Trace.out("SoftwareHomeException: " + e.getMessage());
				cleanupVerifyDiscoverSetup(null, nodesArray, giUser, uinfo, imgName, tmpSnapName);
				throw new OperationException(e);
			} catch (SoftwareModuleException e) {
				Trace.out("SoftwareModuleException: " + e.getMessage());
				cleanupVerifyDiscoverSetup(null, nodesArray, giUser, uinfo, imgName, tmpSnapName);
				if (isDiscover) {
					throw new OperationException(m_msgBndl.getMessage("1708", true), e);
				} else {
					throw new OperationException(m_msgBndl.getMessage("1707", true), e);
				}
			}

			Trace.out("Done with the copy and create of snapshot");

			Trace.out("Chown the snapshot to user: " + giUser);
			
			/*Set up user/group id and group name*/
			try {
				// Scripts and jars are copied into the export before ownership of expPath changes
				// to the install user.
				RHPHELPERUtil.copyScriptAndJars(expPath, false, imver);
				// The user and primary group IDs are looked up on the remote node, so ownership
				// matches that node's numeric IDs for the install user.
				IDInfo idInfo = rfact.getIDInfo(giUser, remoteNode, uinfo);

				int uid = idInfo.getUserIDInfo().getID();
				int groupid = idInfo.getPrimaryGroupIDInfo().getID();
				Trace.out("User ID: " + uid + " Group ID: " + groupid);
				Trace.out("Changing owner of the snapshot...");
				writeMessage(MessageBundle.getMessage(PrGhMsgID.CHANGING_OWNER, false, new Object[] { giUser }));
				Transfer t = new Transfer();
				t.changeOwnerAndGroupId(expPath, String.valueOf(uid), String.valueOf(groupid), null, null);

			} catch (ExecException | TransferException |CmdToolUtilException|InvalidArgsException e) {
				Trace.out("Exception: " + e.getMessage());
				cleanupVerifyDiscoverSetup(null, nodesArray, giUser, uinfo, imgName, tmpSnapName);
				if (isDiscover) {
					throw new OperationException(m_msgBndl.getMessage("1708", true), e);
				} else {
					throw new OperationException(m_msgBndl.getMessage("1707", true), e);
				}
			}

			//Get the mount path setup
			String mntPath = "/mnt"+ File.separator + imgName;
			MountType mnttype = MountType.RW;

			String mntResponseFile = mntPath + File.separator + "/crs/install/rhpdata"
					+ File.separator + new File(responseFile).getName();
			Trace.out ("Mounted resposneFile path is :" + mntResponseFile);
			// The response file argument is replaced by its path as seen through the mount on the
			// remote node, which is what RHPSValidateDiscover passes to rhphelper.
			setArgument(GridHomeOption.RESPONSEFILE.toString(), mntResponseFile);

			try {
				Trace.out("Creating mount path: " + mntPath);
				FileAndDirectoryUtil dir = new FileAndDirectoryUtil(mntPath);
				// The mount directory is created as root on the first node only.
				dir.createDir("root", nodesArray, uinfo);

			} catch (FileAndDirectoryException|CompositeOperationException e) {
				Trace.out("FileAndDirectoryException: " + e.getMessage());
				cleanupVerifyDiscoverSetup(null, nodesArray, giUser, uinfo, imgName, tmpSnapName);
				if (isDiscover) {
					throw new OperationException(m_msgBndl.getMessage("1708", true), e);
				} else {
					throw new OperationException(m_msgBndl.getMessage("1707", true), e);
				}
			}

			//Issue mount on the node
			GHStorageFactory storageFact = null;
			Trace.out("Perform mount on the remote node");
			try {
				storageFact = GHStorageFactory.getInstance();
				// The export is mounted read-write from the HA VIP; from here on, cleanup gets the
				// mount path so it also unmounts.
				storageFact.mountFileSystem(havipName, expPath, mntPath, mnttype, nodesArray, uinfo);
			} catch (GHCommonException e) {
				Trace.out("GHCommException: " + e.getMessage());
				cleanupVerifyDiscoverSetup(mntPath, nodesArray, giUser, uinfo, imgName, tmpSnapName);
				throw new OperationException(e);
			}
			// These parameters are how RHPSValidateDiscover learns the mount and export paths.
			setParameter(InternalParameter.MOUNT_PATH.toString(), mntPath);
			setParameter(InternalParameter.EXPORTPATH.toString(), expPath);
			//call internal rhps
			try {
				ret = RHPSValidateDiscover(imgGroups);
			} catch (OperationException e) {
				Trace.out("OperationException: " + e.getMessage());				
				cleanupVerifyDiscoverSetup(mntPath, nodesArray, giUser, uinfo, imgName, tmpSnapName);
				throw new OperationException(e);
			}
			if (isDiscover == true) {
				//copy the discover generated response file to the client node
				try {
					// The local generated file keeps its name and is copied to the generate path
					// on the client node. Message _030 appears only when validation reported
					// success.
					String destFilePath = generatePath + File.separator + new File(responseFile).getName();
					Trace.out ("Copying the generated responsefile to " + destFilePath);
					ClusterCmd clCmd = new ClusterCmd();
					clCmd.copyFileToNode(responseFile, clientNode, destFilePath, false);
					result = new GridHomeActionResult(ret);
					if(result.isSuccess()) {
						writeMessage(m_msgBndl.getMessage("_030", false, new Object[] {destFilePath}));
					}
				} catch (ClusterException e) {
					Trace.out("SoftwareHomeException: " + e.getMessage());
					cleanupVerifyDiscoverSetup(mntPath, nodesArray, giUser, uinfo, imgName, tmpSnapName);
					throw new OperationException(m_msgBndl.getMessage("1708", true), e);
				} catch (GridHomeActionException e) {
					Trace.out("GridHomeActionExceotion: " + e.getMessage());
					cleanupVerifyDiscoverSetup(mntPath, nodesArray, giUser, uinfo, imgName, tmpSnapName);
					throw new OperationException(e);
				}

			}
			//cleanup
			cleanupVerifyDiscoverSetup(mntPath, nodesArray, giUser, uinfo, imgName, tmpSnapName);
			return ret;

		} catch (ConfigurationException|GIResponseFileHandlerException e) {
			Trace.out (e);
			if (isDiscover) {
				throw new OperationException(m_msgBndl.getMessage("1708", true), e);
			} else {
				throw new OperationException(m_msgBndl.getMessage("1707", true), e);
			}

		} catch (ImageException e) {
			Trace.out("Image Exception : " + e.getMessage());
			throw new OperationException(e);
		} catch (ImageTypeException e) {
			Trace.out("ImageType Exception : " + e.getMessage());
			throw new OperationException(e);
		} catch (RepositoryException e) {
			Trace.out("Repository Exception : " + e.getMessage());
			throw new OperationException(e);
		} catch (EntityNotExistsException e) {
			Trace.out("EntityNotExists Exception : " + e.getMessage());
			throw new OperationException(e);
		} catch (GHValidationException e) {
			Trace.out("EntityNotExists Exception : " + e.getMessage());
			throw new OperationException(e);
		}

	}

	/**
	 * The two try blocks are independent, so snapshot deletion still runs when unmounting or
	 * directory removal fails. Every error is only traced, and the method never throws.
	 */
	private void cleanupVerifyDiscoverSetup(String mntPath,
			String[] nodesArray, String giUser, RemoteUserInfo uinfo, String imgName, String tmpSnapName) {
		try {
			//Unmount and delete the mount path
			if(null != mntPath) {
				GHStorageFactory storageFact = GHStorageFactory.getInstance();
				storageFact.unmountFileSystem(mntPath, nodesArray, uinfo);	
				Trace.out("Removing mount path: " + mntPath);
				FileAndDirectoryUtil dir = new FileAndDirectoryUtil(mntPath);
				dir.removeDir(nodesArray,uinfo);
			}
		} catch (GHCommonException e) {
			Trace.out("GHCommException: " + e.getMessage());
		} catch (FileAndDirectoryException e) {
			Trace.out("FileAndDirectoryException: " + e.getMessage());
		}catch (CompositeOperationException e) {
			Trace.out("CompositeOperationException: " + e.getMessage());
		}
		try {
			WorkingCopyOperationImpl wcOp = new WorkingCopyOperationImpl(m_ghOpCommonImpl, m_msgBndl,
					parametersToString(),
					argumentsToString());
			wcOp.deleteSnapandExport(imgName, tmpSnapName);
		} catch (OperationException e) {
			Trace.out("OperationException: " + e.getMessage());
		}
	}


	/**
	 * Passes null image groups, so discover mode uses the rhphelper call without groups.
	 */
	public String RHPSValidateDiscover() throws OperationException {
		return RHPSValidateDiscover (null);
	}
	
	/**
	 * Reads mount path, export path, node list, image version and discover mode from parameters.
	 * Discover runs rhphelper discover on the first node. Verify runs rhphelper verify and then
	 * the non-CVU checks. Failures are combined into one error whose message depends on whether
	 * only a warning occurred.
	 */
	public String RHPSValidateDiscover(EnumMap imgGroups) throws OperationException {
		validateContainer(GHOperationCommonImpl.ContainerType.GHS, "COI_verifyInternalClientRHPSValidate-01");		

		Trace.out("In verifyInternalRHPSValidate");
		String ret = null;
		final String NULL_STR = "null";
		String mtPath =	(String) getParamValue(InternalParameter.MOUNT_PATH.toString());
		String expPath = (String) getParamValue(InternalParameter.EXPORTPATH.toString());
		String discover = (String)getParamValue(InternalParameter.IS_DISCOVER.toString());

		String responseFile = (String) getArgValue(GridHomeOption.RESPONSEFILE.toString());
		String giUser =(String)getArgValue(GridHomeOption.USER.toString());
		String fixup =(String)getArgValue(GridHomeOption.FIXUP.toString());
		String client =(String)getArgValue(GridHomeOption.CLIENT.toString());

		String clientNode = (String)getParamValue(InternalParameter.CLIENT_NODE.toString());	

		String imgName = (String)getArgValue(GridHomeOption.IMAGE.toString());	
		String tmpSnapName = "tmp" + imgName;

		String setupSSH =(String)getArgValue(GridHomeOption.SETUPSSH.toString());

		RemoteUserInfo uinfo = getRemoteUserInfo();

		boolean isDiscover = discover != null ? true : false;
		boolean isFixup = fixup != null ? true : false;
		boolean isSetupSSH = setupSSH != null ? true : false;
		boolean isPre122 = false;
		boolean isPre12c = false;

		String nodeListStr =(String)getParamValue(InternalParameter.CLUSTERNODES.toString());
		// Example: "n1,n2,n3" splits into three entries; only n1 is used for the helper runs.
		String nodesListArr[] = nodeListStr.split(",");
		String node[] = {nodesListArr[0]};

		int timeout = 36000; //default timeout

		String versionStr =(String)getParamValue(InternalParameter.IMAGE_VERSION.toString());
		Version imver = null;
		try {
			imver = Version.getVersion(versionStr);
			isPre122 = Version.isPre122(imver);
			isPre12c = Version.isPre12c(imver);
		} catch (ConfigurationException e) {
			Trace.out(e.getClass().getName() + ": " + e.getMessage());
			if (isDiscover) {
				throw new OperationException(m_msgBndl.getMessage("1708", true), e);
			} else {
				throw new OperationException(m_msgBndl.getMessage("1707", true), e);
			}
		}
		// The setup-SSH option is refused for images before 12.2 with message 1694.
		if (isSetupSSH && isPre122) {
			Trace.out("setupSSH not allowed on pre122 GI images");
			throw new OperationException(m_msgBndl.getMessage("1694", true));
		}

		if (isDiscover) {
			writeMessage(m_msgBndl.getMessage("_029", false, new Object[] {nodeListStr}));
		} else {
			try {
				validateArgsForVerifyDiscover();
			} catch (GHValidationException e) {
				Trace.out("GHValidation Exception : " + e.getMessage());
				throw new OperationException(e);
			}
			writeMessage(m_msgBndl.getMessage("_027", false, new Object[] {nodeListStr}));
		}
		boolean isIgnoreWarn = getArgValue(GridHomeOption.IGNOREWARNING.toString()) != null ? true : false;

		if (isDiscover) {
			try {
				RHPHELPERUtil rhphelper = new RHPHELPERUtil(mtPath, uinfo, giUser, false, false, imver);
				Trace.out ("Executing 'rhphelper -discover' on remote node");					
				if (imgGroups != null) {
					rhphelper.discover(mtPath, responseFile, nodesListArr[0], imgGroups);
				} else {
					rhphelper.discover(mtPath, responseFile, nodesListArr[0]);
				}
			} catch (CmdToolUtilException e) {
				Trace.out(e);
				// An exception is ignored only when it is a warning and the ignore-warning option
				// was given; every other case fails.
				if(!e.isWarning() || !isIgnoreWarn) {
					throw new OperationException(e);
				} else {
					Trace.out("Ignoring warning ...");
				}
			} catch (InvalidArgsException e) {
				Trace.out(e);
				throw new OperationException(e);
			}
		} else {
			// The verify failure is held in ctue instead of thrown, so the non-CVU checks still
			// run and both messages can be reported together.
			CmdToolUtilException ctue = null;
			
			try {
				RHPHELPERUtil rhphelper = new RHPHELPERUtil(mtPath, uinfo, giUser, false, false, imver);
				Trace.out ("Executing 'rhphelper -verify' on remote node");					
				if (nodesListArr.length > 10) {
					// Integer division: 25 nodes give 36000 + ((15)/5)*3*60 = 36540, while 12
					// nodes give 36000 + 0 = 36000, since 2/5 is 0.
					timeout = 36000 + ((nodesListArr.length-10)/5)*3*60;
				} 

				// The CVU directory and link are set up before verify for every version; the
				// finally block removes them only for pre-12c images.
				setupCVUDirsPre12c(mtPath, giUser, uinfo, nodesListArr[0]);
				
				rhphelper.verify(mtPath, responseFile, isIgnoreWarn, isFixup , isSetupSSH, nodesListArr[0], timeout);

			} catch (CmdToolUtilException e) {
				Trace.out(e);
				if(!e.isWarning() || !isIgnoreWarn) {
					ctue = e;
				} else {
					Trace.out("Ignoring warning ...");
				}
			} catch (CompositeOperationException|FileAndDirectoryException|ExecException|InvalidArgsException e) {
				Trace.out(e);
				throw new OperationException(e);
			} finally {
				if (isPre12c) {
					String cvuDir = mtPath + INVENTORY_DIR + CVU_DIR;
					String cvSymlink = cvuDir + File.separator + CV_DIR;
					try {
						RemoteFactory rfact = RemoteFactory.getInstance();
						ExecCommandNoUserEq execCmdAsUser = rfact.getExecCommandNoUserEq(uinfo, giUser);
						// The link is removed as the install user, then the directory as the
						// remote user; cleanup failures are only traced.
						execCmdAsUser.runCmd("/bin/rm -f", new String[]{cvSymlink}, new String[]{nodesListArr[0]}, 120);
						FileAndDirectoryUtil dir = new FileAndDirectoryUtil(cvuDir);
						dir.removeDir(new String[]{nodesListArr[0]}, uinfo);
					} catch (InvalidArgsException | ExecException| FileAndDirectoryException | CompositeOperationException e) {
						Trace.out("Ignore exceptions to cleanup the files " + e.getMessage());
					}
				}
			}
			
			Trace.out ("executing non-CVU checks ...");
			OperationException oe = null;
			try {
				performNonCVUChecks(mtPath,Version.getVersion(versionStr),nodesListArr[0], uinfo);
			} catch (OperationException e) {
				Trace.out (e);
				oe = e;
			} catch (ConfigurationException e) {
				// The same version string was already parsed above
				Trace.out (e);
				throw new OperationException(e);
			}
			
			// Only a verify warning with no non-CVU failure gives message 1720; a hard verify
			// error, any non-CVU failure, or both give message 1696. In either case the joined
			// text is the cause.
			if (ctue != null || oe != null) {
				StringBuilder errMsg = new StringBuilder();
				
				if (ctue != null) errMsg.append(ctue.getMessage());
				if (oe != null) {
					if (errMsg.length() > 0) {
						errMsg.append("\\n");
					}
					errMsg.append(oe.getMessage());
				}
					
				OperationException accompanyingError = new OperationException(errMsg.toString());
				
				if (errMsg.toString().contains(USEREQUIVALENCE_ERROR)) {
					accompanyingError = new OperationException(
                            m_msgBndl.getMessage("1697", true), accompanyingError);
				}
				
				if (oe == null && ctue != null && ctue.isWarning()) {
					throw new OperationException(m_msgBndl.getMessage("1720", true), accompanyingError);
				}
				else {
					throw new OperationException(m_msgBndl.getMessage("1696", true), accompanyingError);
				}
			}
			writeMessage(m_msgBndl.getMessage("_028", false));
		}
		ret = GridHomeActionResult.genSuccessOutput(new String[0]);
		return ret;
	}
	
	/**
	 * populate the arguments to each Non-CVU checks.
	 * @param rfh response file handler that has all the arguments
	 * @param version GI version
	 * @throws OperationException
	 */
	private void populateArgs4NonCVUChecks(GIResponseFileHandler rfh, Version version) throws OperationException {
		// The map is rebuilt on each call, so values from an earlier verify do not carry over. A
		// null handler or version gives message 1069 with the tag shown.
		if (rfh != null && version != null) {
			m_args4NonCVUChecks = new EnumMap<> (NonCVUCheckArgs.class);
			m_args4NonCVUChecks.put(NonCVUCheckArgs.DISKGROUP, rfh.getDiskGroup());
			m_args4NonCVUChecks.put(NonCVUCheckArgs.DISCOVERY_STR, rfh.getASMDiscoveryString());
		}
		else {
			throw new OperationException(m_msgBndl.getMessage(
                    "1069", true, new Object[] {"SiteOp-popArgs4NonCVUChks-1"}));
		}
	}
	
	/**
	 * gather the arguments that were populated for each check, perform the check, note down the messages
	 * @param mtPath: mount point
	 * @param version: GI version
	 * @param node: node to execute check on
	 * @param uInfo: remote user info
	 * @throws OperationException
	 */
	private void performNonCVUChecks(String mtPath, Version version, String node, RemoteUserInfo uInfo) throws OperationException{
		if (m_args4NonCVUChecks == null) {
			throw new OperationException(m_msgBndl.getMessage(
                    "1069", true, new Object[] {"SiteOp-perfNonCVUChks-1"}));
		}
		
		StringBuilder errMsg = new StringBuilder();
		// Every check runs even after one fails; their messages are joined and thrown as one
		// OperationException at the end.
		for (NonCVUChecks check : NonCVUChecks.values()) {
			switch (check) {
			case DG_CHECK:
				try {
					performDiskGrpCheck(mtPath, node, uInfo);
				} catch (OperationException e) {
					Trace.out(e);
					errMsg.append(e.getMessage() + "\\n");
				}
				break;
			default:
					// do nothing
				break;
			}
		}
		
		if (errMsg.length() > 0) {
			throw new OperationException(errMsg.toString());
		}
	}
	
	/**
	 * perform disk group check - tries to find if the disk group exists matching the disk group 
	 * string name that was passed
	 * @param mtPath mount point where scripts were copied
	 * @param node node where the check needs to be performed
	 * @param uInfo user info to run the script
	 * @throws OperationException
	 */
	private void performDiskGrpCheck(String mtPath, String node, RemoteUserInfo uInfo) throws OperationException {
		if (m_args4NonCVUChecks == null) {
			throw new OperationException (m_msgBndl.getMessage(
                    "1069", true, new Object[] {"SiteOp-perfDGChk-1"}));
		}
		
		try {
			
			String dgName 	= m_args4NonCVUChecks.get(NonCVUCheckArgs.DISKGROUP);
			String discStr	= m_args4NonCVUChecks.get(NonCVUCheckArgs.DISCOVERY_STR);
			
			// A null or blank disk group name passes without any disk scan.
			if (dgName == null || dgName.trim().isEmpty()) return;
			
			Trace.out("finding disk groups from disk headers ...");
			List<String> diskGrps = new ArrayList<> ();
			// kfod is run from the bin directory of the mounted image on the remote node.
			KFODUtil kfod = new KFODUtil(mtPath + File.separator + "bin", uInfo, true);
			if (discStr == null || discStr.trim().isEmpty()){
				diskGrps = kfod.findDiskGroups(node);
			}
			else {
				diskGrps = kfod.findDiskGroups(discStr, node);
			}
			
			for (String diskGrp : diskGrps) {
				// The check fails when the requested disk group already exists on the disks. Names
				// are compared ignoring case, so "DATA" matches "data" and raises message 1630.
				if (dgName.equalsIgnoreCase(diskGrp)) {
					throw new OperationException(m_msgBndl.getMessage("1630", true, new Object[] {dgName}));
				}
			}
			
		} catch (CmdToolUtilException | InvalidArgsException e) {
			Trace.out (e);
			throw new OperationException(m_msgBndl.getMessage("1707", true), e);
		}
	}
	
	
	@Override
	public String discoverClient() throws OperationException {
		String retval = null;
		try {
			preOp();
			retval = internalDiscoverClient();
		} catch (OperationException e) {
			Trace.out("OperationException: " + e.getMessage());
			retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
			throw e;
		} finally {
			/* clean up or persist any thread specific data and return output */
			retval = postOp(retval);
		}
		
		return retval;
	}

	private String internalDiscoverClient() throws OperationException {
		if (m_containerType != GHOperationCommonImpl.ContainerType.GHS) {
			throw new OperationException(m_msgBndl.getMessage("1006", true)); 
		}
		//reuse verify internal rhps
		setParameter(InternalParameter.IS_DISCOVER.toString(), "true");
		return verifyDiscoverInternalRHPS();
	}

	//creates the CVU directory under the mount path and links the image's cv directory into it
	private void setupCVUDirsPre12c (String mntPath, String username, RemoteUserInfo uinfo, String nodeName) throws InvalidArgsException, ExecException, FileAndDirectoryException, CompositeOperationException {
		RemoteFactory rfact = RemoteFactory.getInstance();
		
		// With mount /mnt/img1: the cvu directory is /mnt/img1/inventory/Scripts/cvu, the link
		// target is /mnt/img1/cv, and the link is /mnt/img1/inventory/Scripts/cvu/cv.
		String cvuDir = mntPath + INVENTORY_DIR + CVU_DIR;
		String cvDirImg = mntPath + File.separator + CV_DIR;
		String cvDirSymLink = cvuDir + File.separator + CV_DIR;
	
		FileAndDirectoryUtil dir = new FileAndDirectoryUtil(cvuDir);
		dir.createDir(username, new String[]{nodeName}, uinfo);
		Trace.out("creating the symlink from GI home/cv to inventory/Scripts/cvu/cv destination");
		
		ExecCommandNoUserEq execCmdAsUser = rfact.getExecCommandNoUserEq(uinfo, username);
		// The -f flag replaces an existing link, so repeated verifies do not fail here; the
		// command runs as the install user with a timeout value of 120.
		execCmdAsUser.runCmd("/bin/ln -fs", new String[]{cvDirImg, cvDirSymLink}, new String[]{nodeName}, 120);
	}
}
