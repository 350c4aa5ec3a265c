/*
 * Runs the image jobs through the server as the command-line client calls them, using homes built
 * under the temporary folder and storage on disk group GHSDG. Imported images are copied below
 * state/rhpserver/images, and config output is checked for name, owner, state, version, size,
 * type, access and parent. Deletion must remove both the copy and the storage, while deleting a
 * derived image must leave its parent's files untouched.
 */
package oracle.gridhome.impl.operation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import oracle.cluster.asm.ASMFactory;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyFactory;

/**
 * Image jobs on the server as the command-line client calls them: importIntoImage (-path of a home
 * on this node, or on another node with -targetnode), addImage (from a working copy), configImage, promoteImage, modifyImage, image
 * visibility and deleteImage.
 */
public class ImageJobsTest extends ServerOperationTest
{
  /** The server's cluster runs as the user of this test, who owns the homes it makes. */
  static final String ME = System.getProperty("user.name");

  /**
   * CHKPT_NAME=IMG1 matches the images/IMG1 directory the import copy is checked in; tests with a
   * second image swap it for IMG2.
   */
  static final String P = "{USERNAME=" + ME + ", CLUSTERNAME=ghscluster, GHOP_UID=1, CHKPT_NAME=IMG1}";

  private File m_storage;

  @Override
  String moreSettings() throws Exception
  {
    // A storage root holding an empty GHSDG directory, which is empty again once the image is
    // deleted.
    m_storage = m_tmp.newFolder("storage");
    new File(m_storage, "GHSDG").mkdir();
    return "storage.root=" + m_storage.getPath()
         + "\ngh.diskgroup=GHSDG\ncrs.user=" + ME + "\nhanfs.havips=havip1\nremote.nodes=srcnode\n";
  }

  /** A database home made here: bin/oracle, the inventory's version and platform. */
  private File dbHome() throws Exception
  {
    File home = m_tmp.newFolder("dbhome");
    new File(home, "bin").mkdirs();
    Files.write(new File(home, "bin/oracle").toPath(), "x".getBytes());
    // 4 << 20 is 4,194,304 bytes, or 4096 KB, which configImage then shows as 4 Megabytes.
    Files.write(new File(home, "bin/libserver.so").toPath(), new byte[4 << 20]);
    File inv = new File(home, "inventory/ContentsXML");
    inv.mkdirs();
    Files.write(new File(inv, "comps.xml").toPath(),
                "<COMP NAME=\"oracle.server\" VER=\"19.3.0.0.0\"/>\n".getBytes());
    // The inventory names the current platform's id, so the home matches the platform the server
    // runs on.
    Files.write(new File(inv, "oraclehomeproperties.xml").toPath(),
                ("<PROPERTY_LIST><ARU_ID>" + GHValidation.getCurrentPlatID()
                 + "</ARU_ID></PROPERTY_LIST>\n").getBytes());
    return home;
  }

  /** Imports img1 from a database home made here. */
  private File importImage() throws Exception
  {
    File home = dbHome();
    String result = m_ghs.importIntoImage(P, args("image", "img1", "path", home.getPath()));
    assertTrue(result, ok(result));
    return home;
  }

  @Test
  public void imageImportedListedDeleted() throws Exception
  {
    importImage();
    File copy = new File(m_tmp.getRoot(), "state/rhpserver/images/IMG1/swhome");
    assertTrue(new File(copy, "bin/oracle").isFile());
    assertTrue(m_ghs.configImage(P, args()).contains("Image name: img1"));
    String config = m_ghs.configImage(P, args("image", "img1"));
    assertTrue(config, config.contains("Owner: " + ME + "@ghscluster") && config.contains("PUBLISHED")
                       && config.contains("Image Version: 19.3.0.0.0") && config.contains(copy.getPath()));
    String result = m_ghs.deleteImage(P, args("image", "img1"));
    assertTrue(result, ok(result));
    // Deletion drops the image from the listing, removes its copied home and leaves GHSDG with no
    // entries.
    assertFalse(m_ghs.configImage(P, args()).contains("img1"));
    assertFalse(copy.exists());
    assertTrue(new File(m_storage, "GHSDG").list().length == 0);
  }

  /** The image size is kept in KB; configImage shows it in MB. */
  @Test
  public void importedImageSizeShownInMegabytes() throws Exception
  {
    importImage();
    String config = m_ghs.configImage(P, args("image", "img1"));
    assertTrue(config, config.contains("Image size: 4 Megabytes"));
  }

  /** A home whose groups file names no group gives an image without groups, listed without them. */
  @Test
  public void imageWithNoGroupsImportedListed() throws Exception
  {
    File home = importImage();
    // The same home gets an empty config.c, so the second import finds a groups file that names no
    // group.
    new File(home, "rdbms/lib").mkdirs();
    new File(home, "rdbms/lib/config.c").createNewFile();
    String p2 = P.replace("IMG1", "IMG2");
    String result = m_ghs.importIntoImage(p2, args("image", "img2", "path", home.getPath()));
    assertTrue(result, ok(result));
    String config = m_ghs.configImage(p2, args("image", "img2"));
    assertTrue(config, ok(config) && config.contains("Image name: img2") && !config.contains("Groups"));
  }

  /** A home on another node (of no cluster) is pulled into the image over an NFS mount there. */
  @Test
  public void imageImportedFromPullDirectoryOnNode() throws Exception
  {
    File home = dbHome();
    // srcnode is the remote node set in moreSettings, and the root password goes in as
    // WorkingCopySAJobsTest.encrypted returns it.
    String result = m_ghs.importIntoImage(P, args("image", "img1", "path", home.getPath(),
        "targetnode", "srcnode", "root", "true",
        "superuserpassword", WorkingCopySAJobsTest.encrypted("secret")));
    assertTrue(result, ok(result));
    assertTrue(new File(m_tmp.getRoot(), "state/rhpserver/images/IMG1/swhome/bin/oracle").isFile());
  }

  @Test
  public void importOfPathThatIsNoHomeIsRefused() throws Exception
  {
    // The temporary root has no bin/oracle or inventory, so the import is refused with PRGO-1449.
    String result = m_ghs.importIntoImage(P, args("image", "img1", "path", m_tmp.getRoot().getPath()));
    assertTrue(result, !ok(result) && result.contains("PRGO-1449"));
  }

  @Test
  public void importOfExistingImageIsRefused() throws Exception
  {
    File home = importImage();
    // The second import reuses the name img1 and is refused with PRGO-1059.
    String result = m_ghs.importIntoImage(P, args("image", "img1", "path", home.getPath()));
    assertTrue(result, !ok(result) && result.contains("PRGO-1059"));
  }

  @Test
  public void imagePromotedModifiedMadeVisible() throws Exception
  {
    importImage();
    assertTrue(ok(m_ghs.promoteImage(P, args("image", "img1", "state", "RESTRICTED"))));
    // A type MYDB built on ORACLEDBSOFTWARE must exist before modifyImage can assign it to img1.
    assertTrue(ok(m_ghs.addImageType(P, args("imagetype", "MYDB", "basetype", "ORACLEDBSOFTWARE"))));
    assertTrue(ok(m_ghs.modifyImage(P, args("image", "img1", "imagetype", "MYDB"))));
    assertTrue(ok(m_ghs.addImageVisibility(P, args("image", "img1", "user", "scott"))));
    assertTrue(ok(m_ghs.addImageVisibility(P, args("image", "img1", "role", "GH_IMG_USER"))));
    String config = m_ghs.configImage(P, args("image", "img1"));
    assertTrue(config, config.contains("Image state: RESTRICTED") && config.contains("Image Type: MYDB")
                       && config.contains("USER:scott@ghscluster") && config.contains("ROLE:GH_IMG_USER"));
    assertTrue(ok(m_ghs.delImageVisibility(P, args("image", "img1", "user", "scott"))));
    // Removing scott's access removes him from the config, while the role entry stays.
    assertFalse(m_ghs.configImage(P, args("image", "img1")).contains("scott"));
  }

  /** addImage takes the image from a working copy kept as a snapshot of img1's file system. */
  @Test
  public void imageAddedFromWorkingCopyAndDeleted() throws Exception
  {
    importImage();
    Repository rep = repository();
    Image img = ImageFactory.getInstance(rep).fetchImage("img1");
    // img1's file system is found from its volume under the GHSDG storage directory.
    AsmClusterFileSystem acfs = ASMFactory.getInstance()
        .getAsmClusterFileSystem(new File(m_storage, "GHSDG/" + img.getVolume()).getPath());
    acfs.createSnapshot("wc1", null);
    WorkingCopy wc = WorkingCopyFactory.getInstance(rep).buildWorkingCopy("wc1");
    wc.setImageName("img1");
    wc.setSiteName("ghscluster");
    wc.setStorageType(StorageType.RHP_MANAGED);
    // The working copy is a snapshot of img1's file system, taking img1's owner, access list and
    // groups.
    wc.setHomePath(acfs.getSnapshotPath("wc1") + "/swhome");
    wc.setOwner(img.getOwner());
    wc.setACEList(img.getACEList());
    wc.setGroups(img.getGroups());
    wc.setComplete(true);
    WorkingCopyFactory.getInstance(rep).storeWorkingCopy(wc);

    String p2 = P.replace("IMG1", "IMG2");
    String result = m_ghs.addImage(p2, args("image", "img2", "workingcopy", "wc1"));
    assertTrue(result, ok(result));
    String config = m_ghs.configImage(p2, args("image", "img2"));
    assertTrue(config, config.contains("Parent Image: img1") && config.contains("Image Version: 19.3.0.0.0"));
    // img2's home is snapshot IMG2 of the same file system, named after p2's CHKPT_NAME.
    File home2 = new File(acfs.getSnapshotPath("IMG2"), "swhome");
    assertTrue(new File(home2, "bin/oracle").isFile());
    assertTrue(ok(m_ghs.deleteImage(p2, args("image", "img2"))));
    assertFalse(home2.exists());
    // Deleting img2 removes only its snapshot; img1's home keeps its files.
    assertTrue(new File(img.getHomePath(), "bin/oracle").isFile());
  }
}
