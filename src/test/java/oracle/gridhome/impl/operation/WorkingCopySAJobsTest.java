package oracle.gridhome.impl.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.EnumMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;

import oracle.cluster.asm.ASMFactory;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.gridhome.GridHomeFactory;
import oracle.cluster.impl.common.ClusterState;
import oracle.cluster.impl.common.ProgressListenerImpl;
import oracle.cluster.util.CryptoUtil;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageState;
import oracle.gridhome.repository.ImageTypeFactory;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.ops.mgmt.cluster.Version;

/**
 * Working copies on a standalone target (-targetnode): a node of a cluster of release 12.1.0.2,
 * which is this node with its cluster software recorded at that release. The server reaches it
 * with the root password the command-line client encrypted with the server's key, and runs the
 * home's own clone, root and deinstall scripts there.
 */
public class WorkingCopySAJobsTest extends ServerOperationTest
{
  /** What the command-line client (release 12.2) adds for a working copy of img1. */
  private String WCPARAMS;

  private File m_storage;

  @Before
  public void startListener() throws Exception
  {
    ProgressListenerImpl plsnr = new ProgressListenerImpl(false);
    plsnr.start();
    WCPARAMS = PARAMS.replace("}", ", GHOP_UID=9, PLSNRHOST=" + plsnr.getListenerHost()
        + ", PLSNRPORT=" + plsnr.getListenerPort() + ", RHPCTL_CMDLINE_NOUN=workingcopy"
        + ", RHPCTL_CMDLINE_VERB=add, IMAGE_TYPE=ORACLEDBSOFTWARE, BASE_TYPE=ORACLEDBSOFTWARE"
        + ", PLATFORM=226, CHKPT_NAME=wc1, VERSION=12.2.0.1.0}");
  }

  @Override
  String moreSettings() throws Exception
  {
    m_storage = m_tmp.newFolder("storage");
    new File(m_storage, "GHSDG").mkdir();
    return "storage.root=" + m_storage.getPath() + "\ngh.diskgroup=GHSDG\n"
         + "oracle.base=" + m_tmp.newFolder("obase").getPath() + "\n"
         + "software.version=12.1.0.2.0\norainst.loc=" + m_tmp.getRoot() + "/oraInst.loc\n"
         + "hanfs.havips=havip1=127.0.0.1\n";
  }

  private static void write(File f, String text) throws Exception
  {
    f.getParentFile().mkdirs();
    Files.write(f.toPath(), text.getBytes());
    f.setExecutable(true);
  }

  /**
   * Database image img1 as addImage lays it out, with the home's clone (perl runs it with the
   * shell here), which writes root.sh and the inventory's orainstRoot.sh (that records the
   * inventory in oraInst.loc), its addnode script and its deinstall; and
   * the target cluster's CRS home.
   */
  private void storeImage() throws Exception
  {
    File crs = new File(m_tmp.getRoot(), "crs");
    write(new File(crs, "bin/oracle"), "x");
    write(new File(crs, "inventory/ContentsXML/oraclehomeproperties.xml"), "<ARU_ID>226</ARU_ID>");
    AsmClusterFileSystem acfs = ASMFactory.getInstance().getDiskGroup("GHSDG")
        .createVolume("volimg1", 1).createFileSystem(m_storage.getPath() + "/images/IMG1", true);
    File home = new File(acfs.getMountPoint(), "swhome");
    write(new File(home, "bin/oracle"), "x");
    write(new File(home, "perl/bin/perl"), "#!/bin/sh\nexec /bin/sh \"$@\"\n");
    write(new File(home, "clone/bin/clone.pl"), "h=$(cd $(dirname $0)/../.. && pwd)\n"
        + "mkdir -p $h/install && echo \"$@\" > $h/install/clone.log\n"
        + "echo touch $h/install/root.done > $h/root.sh && chmod +x $h/root.sh\n"
        + "for a; do case $a in INVENTORY_LOCATION=*) i=${a#*=}\n"
        + "  echo \"touch $i/orainst.done; echo inventory_loc=$i > $i/../oraInst.loc\" > $i/orainstRoot.sh && chmod +x $i/orainstRoot.sh ;; esac; done\n");
    write(new File(home, "addnode/addnode.sh"), "echo \"$@\" > $(dirname $0)/addnode.log\n");
    write(new File(home, "deinstall/deinstall"), "#!/bin/sh\nh=$(cd $(dirname $0)/.. && pwd)\n"
        + "if [ $2 = -checkonly ]; then\n"
        + "  name=$(sed -n 's/.*ORACLE_HOME_NAME=\\([^ ]*\\).*/\\1/p' $h/install/clone.log)\n"
        + "  echo ORACLE_HOME=$h > $4/deinstall_$name.rsp\n"
        + "else rm -rf $(sed -n 's/^ORACLE_HOME=//p' $3); fi\n");
    Repository rep = repository();
    Image image = ImageFactory.getInstance(rep).buildImage("img1");
    image.setOwner(OSUserFactory.getInstance(rep).fetchUser("grid@ghscluster"));
    image.setImageType(ImageTypeFactory.getInstance(rep).fetchImageType(
        BaseImageType.ORACLEDBSOFTWARE.toString()));
    image.setImageState(ImageState.PUBLISHED);
    image.setDiskGroup("GHSDG");
    image.setVolume("volimg1");
    image.setHomePath(home.getPath());
    image.setdbswVersion(Version.getVersion("19.3.0.0.0"));
    EnumMap<OracleGroupsEnum, String> groups = new EnumMap<OracleGroupsEnum, String>(OracleGroupsEnum.class);
    groups.put(OracleGroupsEnum.OSDBA, "dba");
    image.setGroups(groups);
    image.setComplete(true);
    ImageFactory.getInstance(rep).storeImage(image);
  }

  /** The root password as the command-line client sends it: encrypted with the server's key. */
  static String encrypted(String password) throws Exception
  {
    String key = GridHomeFactory.getInstance().getGridHomeServer().getEncryptKey();
    Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
    c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("SHA-256")
        .digest(key.getBytes(StandardCharsets.UTF_8)), 16), "AES"));
    return new CryptoUtil().byte2Hex(c.doFinal(password.getBytes(StandardCharsets.UTF_8)));
  }

  private String addArgs(String password) throws Exception
  {
    return args("workingcopy", "wc1", "image", "img1", "path", m_tmp.getRoot() + "/wc1home",
                "oraclebase", m_tmp.getRoot() + "/wcbase", "user", "nobody",
                "targetnode", ClusterState.localNode(), "root", "true", "superuserpassword", password,
                "groups", "OSDBA=dba,OSOPER=oper,OSBACKUP=dba,OSDG=dba,OSKM=dba,OSRAC=dba");
  }

  @Test
  public void standaloneWorkingCopyAddedExtendedDeleted() throws Exception
  {
    storeImage();
    File home = new File(m_tmp.getRoot(), "wc1home");
    String result = m_ghs.addWorkingCopy(WCPARAMS, addArgs(encrypted("secret")));
    assertTrue(result, ok(result));
    assertTrue(new File(home, "bin/oracle").isFile() && new File(home, "install/root.done").isFile());
    // the copy belongs to the working copy's user
    assertEquals("nobody", Files.getOwner(new File(home, "bin/oracle").toPath()).getName());
    assertTrue(new File(m_tmp.getRoot(), "oraInventory/orainst.done").isFile());
    assertTrue(WorkingCopyFactory.getInstance(repository()).fetchWorkingCopy("wc1").isComplete());
    result = m_ghs.addnodesWorkingCopy(WCPARAMS.replace("VERB=add", "VERB=addnodes"),
        args("workingcopy", "wc1", "node", ClusterState.localNode(), "targetnode", ClusterState.localNode(), "root", "true",
             "superuserpassword", encrypted("secret")));
    assertTrue(result, ok(result) && new String(Files.readAllBytes(new File(home, "addnode/addnode.log")
        .toPath())).contains("CLUSTER_NEW_NODES={" + ClusterState.localNode() + "}"));
    result = m_ghs.deleteWorkingCopy(WCPARAMS.replace("VERB=add", "VERB=delete"),
        args("workingcopy", "wc1", "targetnode", ClusterState.localNode(), "root", "true",
             "superuserpassword", encrypted("secret")));
    assertTrue(result, ok(result));
    assertFalse(home.exists());
    assertFalse(m_ghs.configWorkingCopy(WCPARAMS, args()).contains("wc1"));
  }

  /** dbca (19.3) of an admin-managed database created with the copy is given the command line's nodes. */
  @Test
  public void standaloneDatabaseCreatedOnCommandLineNodes() throws Exception
  {
    storeImage();
    File image = new File(m_storage, "images/IMG1/swhome");
    write(new File(image, "bin/dbca"), "#!/bin/sh\necho \"$@\" > $(dirname $0)/dbca.log\n");
    String result = m_ghs.addWorkingCopy(WCPARAMS, addArgs(encrypted("secret"))
        .replace("}", ", dbname=db1, dbtype=RAC}"));
    assertTrue(result, ok(result));
    String dbca = new String(Files.readAllBytes(new File(m_tmp.getRoot(), "wc1home/bin/dbca.log").toPath()));
    assertTrue(dbca, dbca.contains("-nodelist " + ClusterState.localNode()));
  }

  /**
   * A template given as image:path is read from a snapshot of that image, which goes with its
   * export once the database is created.
   */
  @Test
  public void standaloneDatabaseTemplateTakenFromItsImage() throws Exception
  {
    storeImage();
    write(new File(m_storage, "images/IMG1/swhome/bin/dbca"), "#!/bin/sh\n"
        + "for a; do case $a in *.dbc) cat $a > $(dirname $0)/dbca.log ;; esac; done\n");
    Repository rep = repository();
    AsmClusterFileSystem acfs = ASMFactory.getInstance().getDiskGroup("GHSDG")
        .createVolume("volimg2", 1).createFileSystem(m_storage.getPath() + "/images/IMG2", true);
    write(new File(acfs.getMountPoint(), "swhome/dbs/t.dbc"), "template of img2");
    Image img1 = ImageFactory.getInstance(rep).fetchImage("img1");
    Image image = ImageFactory.getInstance(rep).buildImage("img2");
    image.setOwner(img1.getOwner());
    image.setImageType(img1.getImageType());
    image.setImageState(ImageState.PUBLISHED);
    image.setDiskGroup("GHSDG");
    image.setVolume("volimg2");
    image.setHomePath(acfs.getMountPoint() + "/swhome");
    image.setdbswVersion(img1.getdbswVersion());
    image.setComplete(true);
    ImageFactory.getInstance(rep).storeImage(image);
    String result = m_ghs.addWorkingCopy(WCPARAMS, addArgs(encrypted("secret"))
        .replace("}", ", dbname=db1, dbtemplate=img2:dbs/t.dbc, node=" + ClusterState.localNode() + "}"));
    assertTrue(result, ok(result));
    assertEquals("template of img2", new String(Files.readAllBytes(
        new File(m_tmp.getRoot(), "wc1home/bin/dbca.log").toPath())));
    assertFalse(new File(acfs.getMountPoint(), ".ACFS/snaps/img1_db1").exists());
    assertEquals(0, new File(m_tmp.getRoot(), "state/hanfs/exports").list().length);
  }

  /** A root password not encrypted with the server's key is refused before anything is done. */
  @Test
  public void cleartextPasswordIsRefused() throws Exception
  {
    storeImage();
    String result = m_ghs.addWorkingCopy(WCPARAMS, addArgs("secret"));
    assertTrue(result, !ok(result) && result.contains("decrypt"));
    assertFalse(new File(m_tmp.getRoot(), "wc1home").exists());
  }
}
