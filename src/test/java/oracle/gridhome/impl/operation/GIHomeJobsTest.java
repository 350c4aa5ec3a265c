/*
 * Moves and upgrades Grid Infrastructure homes through the server, with scripts standing in for
 * the helper programs. A bash helper reads bug lists and writes the cluster state a post-patch
 * would leave, and runInstaller records the CRS flag it is given. Before each test two working
 * copies are stored. Each params call starts a new progress listener, and progress drains what
 * that listener received. Assertions read the recorded node state, the crsflag files and the
 * working copies' software-only flag.
 */
package oracle.gridhome.impl.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.PasswordAuthentication;
import java.nio.file.Files;
import java.util.EnumMap;
import java.util.Locale;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

import oracle.cluster.asm.ASMFactory;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.impl.common.ClusterState;
import oracle.cluster.impl.common.ProgressListenerImpl;
import oracle.cluster.jwccred.users.CRSCredManager;
import oracle.cluster.jwccred.users.CredentialsCtlImpl;
import oracle.cluster.stub.Settings;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageState;
import oracle.gridhome.repository.ImageTypeFactory;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.SiteType;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.ops.mgmt.cluster.Version;

/**
 * Grid Infrastructure homes on the server's one-node cluster: the running GI home (the settings'
 * crs.home) is working copy wc1; wc2 is a GI home of a later patch level (one more bug fix).
 */
public class GIHomeJobsTest extends ServerOperationTest
{
  /**
   * Replaced on every params call, so progress reads only what the latest call's listener
   * received.
   */
  private ProgressListenerImpl m_plsnr;

  /**
   * The helper's programs, which work on the recorded cluster state and the homes: srvmhelper
   * reads a home's bug fixes from its file "bugs", and its detached execpatchaction (rootcrs
   * -postpatch of the node running the server) starts the stack from the new home, then reports
   * its exit to the listener its last word names; runInstaller keeps a home's CRS flag.
   */
  @Override
  String moreSettings() throws Exception
  {
    // The helper's execpatchaction appends crs and crshome lines for the host's short name to this
    // file.
    String state = m_tmp.getRoot() + "/state/cluster-state.properties";
    // For execpatchaction the script takes its last argument's last word as host:port, split at
    // the last colon, and sends "name:EXITED:0" there through bash's /dev/tcp. Any other request
    // prints an empty line.
    return "adminhelper.GH_SRVMHELPER=" + script("srvmhelper", "#!/bin/bash\n"
             + "n=$(hostname -s); case \"$1\" in getBugNumbers) cat \"$2/bugs\" ;;\n"
             + "execpatchaction) printf \"node/$n/crs=ONLINE\\nnode/$n/crshome=$2\\n\" >> " + state
             + "; l=${@: -1}; l=${l##* }; echo \"$n:EXITED:0\" > /dev/tcp/${l%:*}/${l##*:} ;;\n*) echo ;; esac") + "\n"
         + "adminhelper.GH_RUNINSTALLER=" + script("runInstaller", "#!/bin/sh\n"
             + "for a; do case \"$a\" in CRS=*) echo \"$a\" > \"$1/crsflag\" ;; esac; done") + "\n"
         + "oracle.base=" + m_tmp.newFolder("obase").getPath() + "\n"
         + "software.version=19.3.0.0.0\n"
         + "remote.nodes=tgtnode=tgtcluster:" + m_tmp.getRoot() + "/tgtgrid\nhanfs.havips=havip1\n"
         + "gns.vip=127.0.0.1\ngns.subdomain=ghs.example.com\ngh.diskgroup=GHSDG\n"
         + "storage.root=" + m_tmp.newFolder("storage", "GHSDG").getParent() + "\n";
  }

  /**
   * Writes the text with a trailing newline into a new file under the temporary folder, marks it
   * executable and returns its path for the settings.
   */
  private String script(String name, String text) throws Exception
  {
    File f = m_tmp.newFile(name);
    Files.write(f.toPath(), (text + "\n").getBytes());
    f.setExecutable(true);
    return f.getPath();
  }

  @Before
  public void storeGIHomes() throws Exception
  {
    // wc1's home is the settings' crs.home with bug list "1"; wc2 carries "1,2", so it holds every
    // fix of wc1 plus one.
    storeHome("gi1", "wc1", new File(m_tmp.getRoot(), "crs"), "19.3.0.0.0", "1");
    storeHome("gi2", "wc2", m_tmp.newFolder("gi2home"), "19.3.0.0.0", "1,2");
  }

  private void storeHome(String img, String wc, File home, String ver, String bugs)
    throws Exception
  {
    storeHome(img, wc, home, ver, bugs, BaseImageType.ORACLEGISOFTWARE);
  }

  private void storeHome(String img, String wc, File home, String ver, String bugs,
                         BaseImageType type) throws Exception
  {
    // The bugs file is what the helper's getBugNumbers prints for this home.
    Files.write(new File(home, "bugs").toPath(), bugs.getBytes());
    new File(home, "crs/install").mkdirs();
    Repository rep = repository();
    Image image = ImageFactory.getInstance(rep).buildImage(img);
    image.setOwner(OSUserFactory.getInstance(rep).fetchUser("grid@ghscluster"));
    image.setImageType(ImageTypeFactory.getInstance(rep).fetchImageType(
        type.toString()));
    image.setImageState(ImageState.PUBLISHED);
    image.setdbswVersion(Version.getVersion(ver));
    image.setComplete(true);
    ImageFactory.getInstance(rep).storeImage(image);
    WorkingCopy w = WorkingCopyFactory.getInstance(rep).buildWorkingCopy(wc);
    w.setOwner(OSUserFactory.getInstance(rep).fetchUser("grid@ghscluster"));
    w.setImageName(img);
    w.setSiteName("ghscluster");
    w.setHomePath(home.getPath());
    // The oracle base is the obase folder moreSettings already created, so it is referred to here,
    // not created again.
    w.setOBase(new File(m_tmp.getRoot(), "obase").getPath());
    w.setStorageType(StorageType.LOCAL);
    w.setCmdLineUser("grid");
    EnumMap<OracleGroupsEnum, String> groups = new EnumMap<OracleGroupsEnum, String>(OracleGroupsEnum.class);
    // Each stored working copy declares OSASM as asmadmin, the group the upgrade test compares a
    // home against.
    groups.put(OracleGroupsEnum.OSASM, "asmadmin");
    w.setGroups(groups);
    w.setCmdLineImage(img);
    w.setComplete(true);
    WorkingCopyFactory.getInstance(rep).storeWorkingCopy(w);
  }

  /** The caller's parameters: the command line, the operation id and the progress listener. */
  private String params(String verb) throws Exception
  {
    // A new listener for each call, so earlier calls' messages do not appear in progress.
    m_plsnr = new ProgressListenerImpl(true);
    m_plsnr.start();
    return PARAMS.replace("}", ", RHPCTL_CMDLINE_VERB=" + verb + ", RHPCTL_CMDLINE_NOUN=gihome"
                          + ", GHOP_UID=7, PLSNRHOST=" + m_plsnr.getListenerHost()
                          + ", PLSNRPORT=" + m_plsnr.getListenerPort() + "}");
  }

  /** The progress lines the caller received. */
  private String progress() throws Exception
  {
    // Waits 200 ms for messages still in transit, then reads until getMsgString returns null.
    Thread.sleep(200);
    StringBuilder sb = new StringBuilder();
    for (String m = m_plsnr.getMsgString(); m != null; m = m_plsnr.getMsgString())
      sb.append(m).append('\n');
    return sb.toString();
  }

  @Test
  public void giHomeMovedToPatchedWorkingCopy() throws Exception
  {
    String result = m_ghs.moveGIHome(params("move"), args("sourcewc", "wc1", "destwc", "wc2",
                                                    "nonrolling", "TRUE"));
    assertTrue(result, ok(result));
    // The post-patch script recorded gi2home as the node's crshome and crs as ONLINE.
    assertEquals(new File(m_tmp.getRoot(), "gi2home").getPath(),
                 ClusterState.get("node", Settings.nodeName(), "crshome"));
    assertEquals("ONLINE", ClusterState.get("node", Settings.nodeName(), "crs"));
    // The new home was registered with CRS=true and the old one with CRS=false; wc1 becomes
    // software-only and wc2 does not.
    assertEquals("CRS=true", crsFlag("gi2home"));
    assertEquals("CRS=false", crsFlag("crs"));
    assertTrue(WorkingCopyFactory.getInstance(repository()).fetchWorkingCopy("wc1").isSWOnly());
    assertFalse(WorkingCopyFactory.getInstance(repository()).fetchWorkingCopy("wc2").isSWOnly());
  }

  /**
   * The node's name holds capitals (settings key node.name), while the detached post-patch
   * reports its exit under the host name: the move still ends when that report arrives.
   */
  @Test(timeout = 120000)
  public void giHomeMovedOnNodeNamedInCapitals() throws Exception
  {
    // The settings are copied with a node.name line added in upper case, and rhp.settings is
    // pointed at the copy.
    File settings = m_tmp.newFile("rhp-capitals.properties");
    Files.write(settings.toPath(), (new String(Files.readAllBytes(
        new File(System.getProperty("rhp.settings")).toPath())) + "node.name="
        + Settings.nodeName().toUpperCase(Locale.ENGLISH) + "\n").getBytes());
    System.setProperty("rhp.settings", settings.getPath());
    String result = m_ghs.moveGIHome(params("move"), args("sourcewc", "wc1", "destwc", "wc2",
                                                    "nonrolling", "TRUE"));
    assertTrue(result, ok(result));
    assertEquals("CRS=true", crsFlag("gi2home"));
  }

  @Test
  public void moveToDatabaseWorkingCopyIsRefused() throws Exception
  {
    // A database image and working copy with the same bug list, so the refusal is about the image
    // type.
    storeHome("db1", "dbwc", m_tmp.newFolder("dbhome"), "19.3.0.0.0", "1,2",
              BaseImageType.ORACLEDBSOFTWARE);
    String result = m_ghs.moveGIHome(params("move"), args("sourcewc", "wc1", "destwc", "dbwc",
                                                    "nonrolling", "TRUE"));
    assertTrue(result, !ok(result) && result.contains("1472"));
    // No node state was written, so nothing of the move ran before the refusal with message 1472.
    assertEquals(null, ClusterState.get("node", Settings.nodeName(), "crs"));
  }

  @Test
  public void smartMoveEvalOnlyShowsBatches() throws Exception
  {
    String result = m_ghs.moveGIHome(params("move"), args("sourcewc", "wc1", "destwc", "wc2",
                                                    "smartmove", "TRUE", "eval", "TRUE",
                                                    "nonrolling", "TRUE"));
    assertTrue(result, ok(result));
    // Evaluation with smartmove only reports the batches, here the single local node, and writes
    // no node state.
    assertTrue(progress().contains("Batches : (" + Settings.nodeName() + ")"));
    assertEquals(null, ClusterState.get("node", Settings.nodeName(), "crs"));
  }

  @Test
  public void batchMoveMovesTheGivenBatch() throws Exception
  {
    // The batches argument names the one local node in parentheses, the same form the evaluation
    // prints.
    String result = m_ghs.moveGIHome(params("move"), args("sourcewc", "wc1", "destwc", "wc2",
                                                    "batches", "(" + Settings.nodeName() + ")",
                                                    "nonrolling", "TRUE"));
    assertTrue(result, ok(result));
    assertEquals(new File(m_tmp.getRoot(), "gi2home").getPath(),
                 ClusterState.get("node", Settings.nodeName(), "crshome"));
  }

  @Test
  public void moveToHomeWithFewerFixesRollsBack() throws Exception
  {
    // wc0 has an empty bug list, fewer fixes than wc1's "1", so the move is a rollback.
    storeHome("gi0", "wc0", m_tmp.newFolder("gi0home"), "19.3.0.0.0", "");
    String result = m_ghs.moveGIHome(params("move"), args("sourcewc", "wc1", "destwc", "wc0",
                                                    "rollback", "TRUE", "nonrolling", "TRUE"));
    assertTrue(result, ok(result));
    assertEquals(new File(m_tmp.getRoot(), "gi0home").getPath(),
                 ClusterState.get("node", Settings.nodeName(), "crshome"));
    // The recorded prepatch arguments show the rollback and nonrolling options passed through.
    assertEquals("-prepatch -nonrolling -rollback",
                 ClusterState.get("node", Settings.nodeName(), "prepatch"));
  }

  /**
   * Upgrading the unmanaged GI home of a -targetnode node (release 12.1.0.2, its groups in
   * rdbms/lib/config.c) to a working copy of other groups is refused, naming the home's groups.
   */
  @Test
  public void upgradeToWorkingCopyOfOtherGroupsIsRefused() throws Exception
  {
    File home = m_tmp.newFolder("gi12home");
    // The source home reports release 12.1.0.2.0 and declares its ASM group as asmdba in
    // rdbms/lib/config.c.
    write(home, "bin/oracle", "x", "bin/crsd.bin", "x",
          "inventory/ContentsXML/comps.xml", "<COMP NAME=\"oracle.crs\" VER=\"12.1.0.2.0\">",
          "inventory/ContentsXML/oraclehomeproperties.xml", "<ARU_ID>226</ARU_ID>",
          "rdbms/lib/config.c", "#define SS_ASM_GRP \"asmdba\"");
    storeHome("gi19", "wc19", m_tmp.newFolder("gi19home"), "19.3.0.0.0", "");
    Repository rep = repository();
    // wc19 is given the same owner as the source home directory, registered at ghscluster.
    String user = Files.getOwner(home.toPath()).getName() + "@ghscluster";
    OSUserFactory.getInstance(rep).storeUser(OSUserFactory.getInstance(rep).buildUser(user));
    WorkingCopy wc = WorkingCopyFactory.getInstance(rep).fetchWorkingCopy("wc19");
    wc.setOwner(OSUserFactory.getInstance(rep).fetchUser(user));
    WorkingCopyFactory.getInstance(rep).updateWorkingCopy(wc);
    String result = m_ghs.upgradeGIHome(params("upgrade"), args("sourcehome", home.getPath(),
        "targetnode", Settings.nodeName(), "destwc", "wc19"));
    // The refusal with message PRGO-1627 quotes the home's group as "OSASM=asmdba", unlike wc19's
    // asmadmin.
    assertTrue(result, !ok(result) && result.contains("PRGO-1627")
                       && result.contains("\"OSASM=asmdba\""));
  }

  /** Files of a home: name, content pairs (the scripts executable). */
  private static void write(File home, String... nameText) throws Exception
  {
    // Takes the arguments two at a time, so an odd count throws on the missing content; every file
    // is made executable, scripts or not.
    for (int i = 0; i < nameText.length; i += 2)
    {
      File f = new File(home, nameText[i]);
      f.getParentFile().mkdirs();
      Files.write(f.toPath(), (nameText[i + 1] + "\n").getBytes());
      f.setExecutable(true);
    }
  }

  /**
   * Upgrading the GI home (12.1.0.2) of tgtnode, a node of another cluster (tgtcluster), to a
   * working copy there: the image is mounted there for the pre-upgrade check, the new home's own
   * configuration and rootupgrade run there, and the cluster is registered as client tgtcluster.
   * Handing /tmp to the caller for the client data then stops the upgrade, the caller ("grid")
   * being no user of this machine; with one, the client configuration would change the owner of
   * everything under /tmp.
   */
  @Test
  public void upgradeOnNodeOfOtherClusterRegistersClient() throws Exception
  {
    // id exits non-zero when no user grid exists; otherwise the test is skipped, since the client
    // setup would change ownership under /tmp.
    Assume.assumeTrue(new ProcessBuilder("id", "grid").start().waitFor() != 0);
    // The rhpdata directory under the GI home and a stored jwcadmin credential are set up before
    // the upgrade.
    new File(m_tmp.getRoot(), "crs/crs/install/rhpdata").mkdirs();
    new CredentialsCtlImpl(new CRSCredManager("rhp"), new String[0]).addCredential(
        new PasswordAuthentication("jwcadmin", "adminpw1".toCharArray()));
    File src = m_tmp.newFolder("tgtgrid");
    write(src, "bin/oracle", "x", "bin/crsd.bin", "x", "oui/bin/runInstaller", "true",
          "inventory/ContentsXML/comps.xml", "<COMP NAME=\"oracle.crs\" VER=\"12.1.0.2.0\">",
          "inventory/ContentsXML/oraclehomeproperties.xml", "<ARU_ID>226</ARU_ID>",
          "rdbms/lib/config.c", "#define SS_ASM_GRP \"asmadmin\"");
    File dst = m_tmp.newFolder("tgt19home");
    // The new home's config scripts are just true, and rootupgrade.sh touches rootupgrade.done
    // beside itself, the test's proof that it ran.
    write(dst, "crs/config/config.sh", "true", "cfgtoollogs/configToolAllCommands", "true",
          "rootupgrade.sh", "touch $(dirname $0)/rootupgrade.done");
    storeHome("gi19", "wc19", dst, "19.3.0.0.0", "");
    Repository rep = repository();
    Site site = SiteFactory.getInstance(rep).buildSite("tgtcluster");
    // tgtcluster is stored as a NORHP site, and wc19 is moved to it with the source home's owner.
    site.setSiteType(SiteType.NORHP);
    SiteFactory.getInstance(rep).storeSite(site);
    String user = Files.getOwner(src.toPath()).getName() + "@tgtcluster";
    OSUserFactory.getInstance(rep).storeUser(OSUserFactory.getInstance(rep).buildUser(user));
    WorkingCopy wc = WorkingCopyFactory.getInstance(rep).fetchWorkingCopy("wc19");
    wc.setOwner(OSUserFactory.getInstance(rep).fetchUser(user));
    wc.setSiteName("tgtcluster");
    WorkingCopyFactory.getInstance(rep).updateWorkingCopy(wc);
    // A one-unit volume volgi19 on GHSDG gets a file system under images/GI19. Its swhome
    // inventory reports 19.3, and image gi19 is pointed at it for the mount on tgtnode.
    AsmClusterFileSystem acfs = ASMFactory.getInstance().getDiskGroup("GHSDG")
        .createVolume("volgi19", 1).createFileSystem(m_tmp.getRoot() + "/images/GI19", true);
    write(new File(acfs.getMountPoint(), "swhome"), "inventory/ContentsXML/comps.xml",
          "<COMP NAME=\"oracle.crs\" VER=\"19.3.0.0.0\">");
    Image image = ImageFactory.getInstance(rep).fetchImage("gi19");
    image.setDiskGroup("GHSDG");
    image.setVolume("volgi19");
    image.setHomePath(acfs.getMountPoint() + "/swhome");
    ImageFactory.getInstance(rep).updateImage(image);
    String result = m_ghs.upgradeGIHome(params("upgrade"), args("sourcehome", src.getPath(),
        "targetnode", "tgtnode", "destwc", "wc19", "root", "true",
        "superuserpassword", WorkingCopySAJobsTest.encrypted("secret")));
    // The upgrade fails with text naming grid, yet rootupgrade already ran in the new home.
    assertTrue(result, !ok(result) && result.contains("grid")
                       && new File(dst, "rootupgrade.done").isFile());
    // Even after that failure, tgtcluster is registered as a managed client.
    String client = m_ghs.configClient(PARAMS, args("client", "tgtcluster"));
    assertTrue(client, client.contains("Managed: true"));
  }

  private String crsFlag(String home) throws Exception
  {
    // Reads the CRS flag runInstaller left in the home, trimmed of its newline.
    return new String(Files.readAllBytes(new File(m_tmp.getRoot(), home + "/crsflag").toPath())).trim();
  }
}
