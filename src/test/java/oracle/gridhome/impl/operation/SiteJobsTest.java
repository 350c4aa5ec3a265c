/*
 * Drives a server's client-site jobs through m_ghs. Adding a client writes a credential file that
 * the test decodes; config lists the client, delete removes it, and an unknown client is refused.
 * Verify and discover need a GI image whose home lies on a file system of the server's disk group,
 * which storeGIImage builds. The last test stands up an MBean server and an RMI connector on
 * loopback, so a ServerProxy call reaches gateOperation through the same admin check the container
 * uses. The admin credential stored before each test is what both addClient and that check read
 * back.
 */
package oracle.gridhome.impl.operation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetAddress;
import java.net.PasswordAuthentication;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFileAttributes;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.StandardMBean;
import javax.management.remote.JMXAuthenticator;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXPrincipal;
import javax.management.remote.JMXServiceURL;
import javax.management.remote.rmi.RMIConnectorServer;
import javax.security.auth.Subject;

import org.junit.Before;
import org.junit.Test;

import oracle.cluster.asm.ASMFactory;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.jwccred.users.CRSCredManager;
import oracle.cluster.jwccred.users.CredentialsCtlImpl;
import oracle.cluster.stub.Settings;
import oracle.gridhome.container.GHMBeanCommon;
import oracle.gridhome.impl.container.ServerMBeanImpl;
import oracle.gridhome.impl.util.MBeanHelper;
import oracle.gridhome.mbean.ServerMBean;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageTypeFactory;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.Repository;
import oracle.ops.mgmt.cluster.Version;

/** The client sites of a server: add, list, delete, and a client's call through ServerProxy. */
public class SiteJobsTest extends ServerOperationTest
{
  /**
   * One name for the stored credential, the proxy login and admit. The password adminpw1 must
   * match in storeAdminCredential, the credential-file check and the proxy login.
   */
  private static final String ADMIN = "jwcadmin";

  private static final String ME = System.getProperty("user.name");

  /**
   * Path given as CREDFILE_TEMP; the file does not exist until addClient has the server write it.
   */
  private String m_credFile;

  private File m_storage;

  /** A further node "newnode" that runs no cluster; the server's disk group for the images. */
  @Override
  String moreSettings() throws Exception
  {
    // Called from the base class's startServer while it writes settings, so m_storage is set
    // before any test body runs.
    m_storage = m_tmp.newFolder("storage");
    new File(m_storage, "GHSDG").mkdir();
    // storage.root is m_storage, and its GHSDG folder created just above matches gh.diskgroup;
    // storeGIImage later asks ASMFactory for the disk group by that name.
    return "hanfs.havips=havip1\ngns.vip=127.0.0.1\ngns.subdomain=ghs.example.com\n"
         + "remote.nodes=newnode\nstorage.root=" + m_storage + "\ngh.diskgroup=GHSDG\n";
  }

  /** The container admin credential, as ghappconsole -autogenerate stores it. */
  @Before
  public void storeAdminCredential() throws Exception
  {
    // A superclass @Before runs first, so the server already exists when this credential is
    // stored.
    new CredentialsCtlImpl(new CRSCredManager("rhp"), new String[0]).addCredential(
        new PasswordAuthentication(ADMIN, "adminpw1".toCharArray()));
    m_credFile = new File(m_tmp.getRoot(), "cred.xml").getPath();
  }

  private String addClient(String client) throws Exception
  {
    return m_ghs.addClient("{USERNAME=grid, CLUSTERNAME=ghscluster, RHPCTL_CMDLINE_VERB=add,"
                           + " RHPCTL_CMDLINE_NOUN=client, CREDFILE_TEMP=" + m_credFile + "}",
                           args("client", client));
  }

  @Test
  public void clientAddedListedAndDeleted() throws Exception
  {
    String added = addClient("ghccluster");
    assertTrue(added, ok(added));
    // The file holds one Base64 line. Trimming drops the line end before decoding, and the decoded
    // text must name the site and carry the admin password stored before the test.
    String data = new String(Base64.getDecoder().decode(
        new String(Files.readAllBytes(new File(m_credFile).toPath())).trim()));
    assertTrue(data, data.contains("GHC_SITE_NAME=ghccluster") && data.contains("GHS_PASSWORD=adminpw1"));
    assertTrue(m_ghs.configClient(PARAMS, args()).contains("ghccluster"));
    assertTrue(m_ghs.configClient(PARAMS, args("client", "ghccluster")).contains("Enabled: true"));

    String deleted = m_ghs.deleteClient("{USERNAME=grid, CLUSTERNAME=ghscluster,"
                                        + " RHPCTL_CMDLINE_VERB=delete, RHPCTL_CMDLINE_NOUN=client}",
                                        args("client", "ghccluster"));
    assertTrue(deleted, ok(deleted));
    assertFalse(m_ghs.configClient(PARAMS, args()).contains("ghccluster"));
  }

  @Test
  public void unknownClientIsNotDeleted() throws Exception
  {
    String result = m_ghs.deleteClient("{USERNAME=grid, CLUSTERNAME=ghscluster,"
                                       + " RHPCTL_CMDLINE_VERB=delete, RHPCTL_CMDLINE_NOUN=client}",
                                       args("client", "nosuchclient"));
    assertTrue(result, !ok(result) && result.contains("PRGR-1053"));
  }

  /**
   * GI image gi122 on a file system of the server's disk group, with its template response file;
   * the server's CRS home has the helper's scripts.
   */
  private void storeGIImage() throws Exception
  {
    new File(m_tmp.getRoot(), "crs/crs/install/rhpdata").mkdirs();
    // Creates a one-unit volume volgi on GHSDG with a file system at images/GI122 under the
    // storage root; the image's volume field below must name the same volume.
    AsmClusterFileSystem acfs = ASMFactory.getInstance().getDiskGroup("GHSDG")
        .createVolume("volgi", 1).createFileSystem(m_storage + "/images/GI122", true);
    File home = new File(acfs.getMountPoint(), "swhome");
    new File(home, "inventory/response").mkdirs();
    // The template names the groups dba and asmadmin; the no-cluster verify test sets OSDBA and
    // OSASM in its own response file to a group that exists locally.
    Files.write(new File(home, "inventory/response/grid_install.rsp").toPath(),
                ("clusterType=FLEX\nOSDBA=dba\nOSASM=asmadmin\n"
                 + "inventoryLocation=/u01/oraInventory\n").getBytes());
    Repository rep = repository();
    Image image = ImageFactory.getInstance(rep).buildImage("gi122");
    image.setOwner(OSUserFactory.getInstance(rep).fetchUser("grid@ghscluster"));
    image.setImageType(ImageTypeFactory.getInstance(rep).fetchImageType(
        BaseImageType.ORACLEGISOFTWARE.toString()));
    // Home path, disk group and volume tie the repository entry to the file system just built;
    // version 12.2.0.1.0 matches IMAGE_VERSION in verifyParams.
    image.setHomePath(home.getPath());
    image.setDiskGroup("GHSDG");
    image.setVolume("volgi");
    image.setdbswVersion(Version.getVersion("12.2.0.1.0"));
    ImageFactory.getInstance(rep).storeImage(image);
  }

  /** What the command-line client sends for verify or discover of a client. */
  private static String verifyParams(String verb)
  {
    // CLIENT_NODE is this machine's node name; the type, base type and version describe gi122 as
    // storeGIImage stores it.
    return "{USERNAME=grid, CLUSTERNAME=ghscluster, RHPCTL_CMDLINE_VERB=" + verb + ","
           + " RHPCTL_CMDLINE_NOUN=client, IMAGE_TYPE=ORACLEGISOFTWARE, BASE_TYPE=ORACLEGISOFTWARE,"
           + " IMAGE_VERSION=12.2.0.1.0, CLIENT_NODE=" + Settings.nodeName() + "}";
  }

  /**
   * Verify with a response file alone: its cluster name and home stand where no option overrides
   * them, so the call gets as far as the node, which runs this server's cluster.
   */
  @Test
  public void verifiedClientKeepsResponseFileValues() throws Exception
  {
    storeGIImage();
    File rsp = m_tmp.newFile("verify.rsp");
    String node = Settings.nodeName();
    // No clustername or oraclehome option is passed, so newclu and /u01/grid come only from this
    // file. The single node entry uses this machine's name for both host and VIP.
    Files.write(rsp.toPath(), ("oracleHome=/u01/grid\noracleBase=/u01/base\nclusterName=newclu\n"
                               + "clusterNodes=" + node + ":" + node + "-vip:HUB\n").getBytes());
    String result = m_ghs.verifyClient(verifyParams("verify"),
        args("image", "gi122", "responsefile", rsp.getPath(), "user", "grid"));
    // The failure must carry PRGO-1562, the refusal raised at the node; a failure at an earlier
    // step would not carry that text.
    assertTrue(result, !ok(result) && result.contains("PRGO-1562"));
  }

  /**
   * Verify on a node that runs no cluster: the image is mounted there and the checks pass on what
   * the node holds (the groups the response file names exist there).
   */
  @Test
  public void clientVerifiedOnNodeOfNoCluster() throws Exception
  {
    storeGIImage();
    // The group that owns the temporary folder surely exists here, so naming it as OSDBA and OSASM
    // lets the group checks pass where dba and asmadmin may not exist.
    String group = Files.readAttributes(m_tmp.getRoot().toPath(), PosixFileAttributes.class)
                        .group().getName();
    File rsp = m_tmp.newFile("verify.rsp");
    Files.write(rsp.toPath(), ("oracleHome=/u01/grid\noracleBase=/u01/base\nclusterName=newclu\n"
                               + "clusterNodes=newnode:newnode-vip:HUB\nOSDBA=" + group
                               + "\nOSASM=" + group + "\n").getBytes());
    String result = m_ghs.verifyClient(verifyParams("verify"),
        args("image", "gi122", "responsefile", rsp.getPath(), "user", ME));
    assertTrue(result, ok(result));
  }

  /** Discover on a node that runs no cluster writes the response file into the generate path. */
  @Test
  public void clientDiscoveredOnNodeOfNoCluster() throws Exception
  {
    storeGIImage();
    // gen starts empty, so exactly one entry after the call is the written response file.
    File gen = m_tmp.newFolder("gen");
    String result = m_ghs.discoverClient(verifyParams("discover"),
        args("image", "gi122", "client", "newclu", "clusternodes", "newnode:newnode-vip:HUB",
             "oraclehome", "/u01/grid", "user", ME, "generatepath", gen.getPath()));
    assertTrue(result, ok(result) && gen.list().length == 1);
    String rsp = new String(Files.readAllBytes(new File(gen, gen.list()[0]).toPath()));
    assertTrue(rsp, rsp.contains("clusterName=newclu") && rsp.contains("clusterNodes=newnode"));
  }

  /** A client's gate call through ServerProxy: let through while enabled, refused once disabled. */
  @Test
  public void disabledClientIsRefusedThroughServerProxy() throws Exception
  {
    assertTrue(ok(addClient("ghccluster")));
    MBeanServer mbs = MBeanServerFactory.newMBeanServer();
    String version = new GHMBeanCommon().getGHVersion();
    String domain = MBeanHelper.MBeanConstants.GHDOMAIN.value();
    // The server MBean is wrapped as a StandardMBean of ServerMBean, so remote callers see the
    // operations of that interface.
    mbs.registerMBean(new StandardMBean(new ServerMBeanImpl(m_ghs), ServerMBean.class),
                      MBeanHelper.createServerMBeanName(version, domain));
    InetAddress loopback = InetAddress.getLoopbackAddress();
    int port;
    // Binding to port 0 picks a free loopback port; the socket is closed at once so the registry
    // and connector can listen on that number.
    try (ServerSocket s = new ServerSocket(0, 1, loopback))
    {
      port = s.getLocalPort();
    }
    // Every RMI server socket binds to loopback with a backlog of 50, so the registry and
    // connector accept local connections only.
    RMIServerSocketFactory ssf = p -> new ServerSocket(p, 50, loopback);
    Registry registry = LocateRegistry.createRegistry(port, null, ssf);
    Map<String, Object> env = new HashMap<String, Object>();
    env.put(RMIConnectorServer.RMI_SERVER_SOCKET_FACTORY_ATTRIBUTE, ssf);
    // Each connecting client's credentials arrive as a user-and-password array, which admit
    // checks.
    env.put(JMXConnectorServer.AUTHENTICATOR, (JMXAuthenticator) c -> admit((String[]) c));
    String host = loopback.getHostAddress();
    // The service URL names the registry created above, so the connector binds its stub there
    // under jmxrmi.
    JMXConnectorServer jmx = JMXConnectorServerFactory.newJMXConnectorServer(
        new JMXServiceURL("service:jmx:rmi://" + host + ":" + port + "/jndi/rmi://" + host + ":"
                          + port + "/jmxrmi"), env, mbs);
    jmx.start();
    try
    {
      ServerProxy proxy = ServerProxy.newInstance(host, port, ADMIN, "adminpw1",
          MBeanHelper.createServerMBeanName(version, domain).toString());
      String[] sig = {"java.lang.String", "java.lang.String"};
      // The gate call speaks for user scott of cluster ghccluster with no options, so its outcome
      // follows the state of client ghccluster.
      Object[] call = {"{USERNAME=scott, CLUSTERNAME=ghccluster}", "{}"};
      assertTrue(ok(proxy.invokeAction("gateOperation", call, sig)));
      assertTrue(ok(m_ghs.modifyClient(PARAMS, args("client", "ghccluster", "enabled", "false"))));
      String refused = proxy.invokeAction("gateOperation", call, sig);
      assertTrue(refused, !ok(refused) && refused.contains("PRGO-1073"));
      proxy.close();
    }
    finally
    {
      // Stopping the connector and unexporting the registry free the port even when an assertion
      // failed.
      jmx.stop();
      UnicastRemoteObject.unexportObject(registry, true);
    }
  }

  /** Admits the container admin with the stored password, as the container's connector does. */
  private static Subject admit(String[] userPassword)
  {
    try
    {
      // The credential is read on every login, so logins are checked against what
      // storeAdminCredential stored.
      PasswordAuthentication stored = new CredentialsCtlImpl(new CRSCredManager("rhp"),
                                                             new String[0]).getAuthentication(ADMIN);
      // Only ADMIN with exactly the stored password is admitted; any other name or password falls
      // through to the invalid-credentials exception.
      if (ADMIN.equals(userPassword[0])
          && Arrays.equals(stored.getPassword(), userPassword[1].toCharArray()))
      {
        return new Subject(true, Collections.singleton(new JMXPrincipal(ADMIN)),
                           Collections.emptySet(), Collections.emptySet());
      }
    }
    catch (Exception e)
    {
      // A failed lookup, or a short array or null password, becomes a SecurityException carrying
      // the cause's message, which the JMX connector treats as a refused login.
      throw new SecurityException(e.getMessage());
    }
    throw new SecurityException("invalid credentials");
  }
}
