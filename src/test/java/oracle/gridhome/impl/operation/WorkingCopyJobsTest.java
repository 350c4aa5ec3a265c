/*
 * Exercises adding, listing and deleting working copies, and deleting their nodes, on a server
 * whose privileged helper programs are shell scripts supplied through moreSettings. moreSettings
 * must run before storeImage, because it creates m_storage and the GHSDG directory that storeImage
 * builds on. storeImage lays out img1 on a file system of that disk group and records it in the
 * repository as a complete, published image. The @Before method starts a progress listener and
 * folds its address into WCPARAMS. Each add then sends WCPARAMS together with addArgs.
 */
package oracle.gridhome.impl.operation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.EnumMap;

import org.junit.Before;
import org.junit.Test;

import oracle.cluster.asm.ASMFactory;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.impl.common.ClusterState;
import oracle.cluster.impl.common.ProgressListenerImpl;
import oracle.cluster.stub.Settings;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageState;
import oracle.gridhome.repository.ImageTypeFactory;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.ops.mgmt.cluster.Version;

public class WorkingCopyJobsTest extends ServerOperationTest
{
  /** What the command-line client adds for a working copy of img1: the image's type and platform. */
  private String WCPARAMS;

  /**
   * Set by moreSettings. storeImage places the image under images/IMG1 here.
   */
  private File m_storage;

  /** The call's operation id and the command-line client's progress listener. */
  @Before
  public void startListener() throws Exception
  {
    // The listener is started before its host and port are read into the parameter string.
    ProgressListenerImpl plsnr = new ProgressListenerImpl(false);
    plsnr.start();
    // CHKPT_NAME equals the working copy name, wc1. The add/delete test checks that
    // state/rhpserver/chkbase/wc1 is gone after the delete. PLATFORM is passed through as given.
    WCPARAMS = PARAMS.replace("}", ", GHOP_UID=9, PLSNRHOST=" + plsnr.getListenerHost()
        + ", PLSNRPORT=" + plsnr.getListenerPort() + ", RHPCTL_CMDLINE_NOUN=workingcopy"
        + ", RHPCTL_CMDLINE_VERB=add, IMAGE_TYPE=ORACLEDBSOFTWARE, BASE_TYPE=ORACLEDBSOFTWARE"
        + ", PLATFORM=226, CHKPT_NAME=wc1}");
  }

  /**
   * The privileged helper's programs, working on the home given: clone records its settings in
   * the home and writes root.sh; deinstall writes its response file, then removes the home it
   * names.
   */
  @Override
  String moreSettings() throws Exception
  {
    // $1 is the home. The script records all its arguments in install/clone.log and writes a
    // root.sh that touches install/root.done. The add test expects root.done, so the server must
    // run that root.sh after cloning.
    File clone = script("clone.sh", "mkdir -p $1/install && echo \"$@\" > $1/install/clone.log\n"
        + "echo touch $1/install/root.done > $1/root.sh\n");
    // Appends its arguments to install/installer.log. The install directory must already exist,
    // which the clone creates.
    File installer = script("installer.sh", "echo \"$@\" >> $1/install/installer.log\n");
    // With -checkonly as the third argument, the script takes the quoted ORACLE_HOME_NAME value
    // from clone.log and writes ORACLE_HOME=<home> into deinstall_<name>.rsp in directory $5.
    // Otherwise it removes the home named in the response file given as $4. Deletion therefore
    // depends on clone.log holding ORACLE_HOME_NAME="…".
    File deinstall = script("deinstall.sh", "if [ $3 = -checkonly ]; then\n"
        + "  name=$(sed -n 's/.*ORACLE_HOME_NAME=\"\\([^\"]*\\)\".*/\\1/p' $1/install/clone.log)\n"
        + "  mkdir -p $5 && echo ORACLE_HOME=$1 > $5/deinstall_$name.rsp\n"
        + "else rm -rf $(sed -n 's/^ORACLE_HOME=//p' $4); fi\n");
    // The GHSDG directory is created under the storage root, matching the disk group named by
    // gh.diskgroup below.
    m_storage = m_tmp.newFolder("storage");
    new File(m_storage, "GHSDG").mkdir();
    // Properties text for the server: the three helper programs, the storage root and disk group,
    // an Oracle base, and software version 19.3.0.0.0, the same version storeImage gives the
    // image.
    return "adminhelper.GH_Clone=" + clone.getPath() + "\n"
         + "adminhelper.GH_RUNINSTALLER=" + installer.getPath() + "\n"
         + "adminhelper.GH_DeinstallHome=" + deinstall.getPath() + "\n"
         + "storage.root=" + m_storage.getPath() + "\ngh.diskgroup=GHSDG\n"
         + "oracle.base=" + m_tmp.newFolder("obase").getPath() + "\n"
         + "software.version=19.3.0.0.0\n";
  }

  /**
   * Prefixes the body with a shebang and marks the file executable, so the server can run it
   * directly.
   */
  private File script(String name, String body) throws Exception
  {
    File f = m_tmp.newFile(name);
    Files.write(f.toPath(), ("#!/bin/sh\n" + body).getBytes());
    f.setExecutable(true);
    return f;
  }

  /** Database image img1 laid out as addImage lays it: a file system of the disk group, the home in swhome. */
  private void storeImage() throws Exception
  {
    // A volume of size 1 named volimg1 in GHSDG, with a file system on storage/images/IMG1. The
    // image record below names the same disk group and volume.
    AsmClusterFileSystem acfs = ASMFactory.getInstance().getDiskGroup("GHSDG")
        .createVolume("volimg1", 1).createFileSystem(m_storage.getPath() + "/images/IMG1", true);
    File home = new File(acfs.getMountPoint(), "swhome");
    // bin/oracle is the one file in the home. The add test looks for it in the working copy to
    // show the home was copied.
    new File(home, "bin").mkdirs();
    Files.write(new File(home, "bin/oracle").toPath(), "x".getBytes());
    Repository rep = repository();
    Image image = ImageFactory.getInstance(rep).buildImage("img1");
    // The owner is fetched rather than built, so grid@ghscluster must already be in the
    // repository.
    image.setOwner(OSUserFactory.getInstance(rep).fetchUser("grid@ghscluster"));
    image.setImageType(ImageTypeFactory.getInstance(rep).fetchImageType(
        BaseImageType.ORACLEDBSOFTWARE.toString()));
    image.setImageState(ImageState.PUBLISHED);
    image.setDiskGroup("GHSDG");
    image.setVolume("volimg1");
    image.setHomePath(home.getPath());
    image.setdbswVersion(Version.getVersion("19.3.0.0.0"));
    // The image records only OSDBA. The working copy's groups come from addArgs.
    EnumMap<OracleGroupsEnum, String> groups = new EnumMap<OracleGroupsEnum, String>(OracleGroupsEnum.class);
    groups.put(OracleGroupsEnum.OSDBA, "dba");
    image.setGroups(groups);
    image.setComplete(true);
    ImageFactory.getInstance(rep).storeImage(image);
  }

  private String addArgs(String image) throws Exception
  {
    // The working copy home is wc1home under the temp root, with local storage and all six OS
    // groups given explicitly.
    return args("workingcopy", "wc1", "image", image, "path", m_tmp.getRoot() + "/wc1home",
                "oraclebase", m_tmp.getRoot() + "/wcbase", "storagetype", "LOCAL",
                "groups", "OSDBA=dba,OSOPER=oper,OSBACKUP=dba,OSDG=dba,OSKM=dba,OSRAC=dba");
  }

  @Test
  public void workingCopyAddedListedDeleted() throws Exception
  {
    storeImage();
    File home = new File(m_tmp.getRoot(), "wc1home");
    String result = m_ghs.addWorkingCopy(WCPARAMS, addArgs("img1"));
    assertTrue(result, ok(result));
    // bin/oracle comes from the image. root.done shows root.sh ran, and installer.log shows the
    // installer helper ran.
    assertTrue(new File(home, "bin/oracle").isFile() && new File(home, "install/root.done").isFile());
    assertTrue(new File(home, "install/installer.log").isFile());
    assertTrue(WorkingCopyFactory.getInstance(repository()).fetchWorkingCopy("wc1").isComplete());
    assertTrue(m_ghs.configWorkingCopy(WCPARAMS, args()).contains("wc1"));
    String config = m_ghs.configWorkingCopy(WCPARAMS, args("workingcopy", "wc1"));
    assertTrue(config, ok(config) && config.contains("Image name: img1")
                       && config.contains("Software home path: " + home.getPath()));
    result = m_ghs.deleteWorkingCopy(WCPARAMS, args("workingcopy", "wc1"));
    assertTrue(result, ok(result));
    // The delete must remove the home through the deinstall script's second pass.
    assertFalse(home.exists());
    assertFalse(m_ghs.configWorkingCopy(WCPARAMS, args()).contains("wc1"));
    // The checkpoint directory named by CHKPT_NAME must be gone after the delete.
    assertFalse(new File(m_tmp.getRoot(), "state/rhpserver/chkbase/wc1").exists());
  }

  /** A user action of the add gets the working copy's user, the -user option, as RHP_USER. */
  @Test
  public void addUserActionGetsUserOption() throws Exception
  {
    File out = new File(m_tmp.getRoot(), "ua.out");
    // The action script appends every argument it receives to ua.out, which is read back at the
    // end.
    File script = script("ua.sh", "echo \"$@\" >> " + out + "\n");
    String params = PARAMS.replace("}", ", CLIENT_NODE=" + Settings.nodeName() + "}");
    assertTrue(ok(m_ghs.addUserAction(params, args("useraction", "ua1", "actionscript", script.getPath(),
                                                   "optype", "ADD_WORKINGCOPY", "pre", "TRUE"))));
    assertTrue(ok(m_ghs.addImageType(params, args("imagetype", "MYDB", "basetype", "ORACLEDBSOFTWARE",
                                                  "useractions", "ua1"))));
    storeImage();
    Image image = ImageFactory.getInstance(repository()).fetchImage("img1");
    // Moving img1 to the type MYDB attaches ua1, so the add runs ua1 as its pre action for
    // ADD_WORKINGCOPY.
    image.setImageType(ImageTypeFactory.getInstance(repository()).fetchImageType("MYDB"));
    ImageFactory.getInstance(repository()).updateImage(image);
    // IMAGE_TYPE in the parameters is changed to match the image's new type, and user=nobody is
    // appended to the arguments.
    String result = m_ghs.addWorkingCopy(WCPARAMS.replace("IMAGE_TYPE=ORACLEDBSOFTWARE", "IMAGE_TYPE=MYDB"),
                                         addArgs("img1").replace("}", ", user=nobody}"));
    assertTrue(result, ok(result));
    String ua = new String(Files.readAllBytes(out.toPath()));
    assertTrue(ua, ua.contains("RHP_USER=nobody"));
  }

  @Test
  public void addFromMissingImageIsRefused() throws Exception
  {
    String result = m_ghs.addWorkingCopy(WCPARAMS, addArgs("nosuch"));
    // A missing image must be refused with PRGR-1014.
    assertTrue(result, !ok(result) && result.contains("PRGR-1014"));
  }

  /** On the one-node cluster the only node of a working copy is not deleted from it. */
  @Test
  public void onlyNodeIsNotDeleted() throws Exception
  {
    storeImage();
    assertTrue(ok(m_ghs.addWorkingCopy(WCPARAMS, addArgs("img1"))));
    // The verb is switched to deletenodes. The node given is the local node, which is the working
    // copy's only node on this cluster.
    String result = m_ghs.deletenodesWorkingCopy(WCPARAMS.replace("VERB=add", "VERB=deletenodes"),
        args("workingcopy", "wc1", "node", ClusterState.localNode()));
    assertTrue(result, !ok(result) && result.contains("PRGO-1537"));
  }
}
