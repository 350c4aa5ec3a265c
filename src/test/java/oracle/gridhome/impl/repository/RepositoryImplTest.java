/*
 * Exercises the repository through its factories: storing, fetching, updating and deleting images;
 * the roles, holders and image types that initRepos stores; audit records; and move-database
 * state. setUp writes a fresh properties file naming an H2 in-memory database unique to the test,
 * points the rhp.settings system property at that file, and only then obtains the repository.
 * tearDown puts the property back. newImage builds an image without storing it, but does store its
 * owner and type first.
 */
package oracle.gridhome.impl.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEFactory;
import oracle.gridhome.repository.ACEType;
import oracle.gridhome.repository.Audit;
import oracle.gridhome.repository.AuditFactory;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.BuiltInRoles;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.GHSPersistence;
import oracle.gridhome.repository.HolderFactory;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageState;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.ImageTypeFactory;
import oracle.gridhome.repository.MoveDBState;
import oracle.gridhome.repository.MoveDBStateFactory;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.Privilege;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryFactory;
import oracle.gridhome.repository.Role;
import oracle.gridhome.repository.RoleFactory;
import oracle.gridhome.resources.PrGrMsgID;

/**
 * The repository through its factories, each test on its own empty in-memory H2 database named in
 * a settings file of its own.
 */
public class RepositoryImplTest
{
  /**
   * Incremented in each setUp and never reset, so the databases are named repotest1, repotest2, …
   * and no two tests in one JVM share one.
   */
  private static int s_db = 0;

  @Rule
  public TemporaryFolder m_tmp = new TemporaryFolder();

  private Repository m_rep;

  private String m_oldSettings;

  @Before
  public void setUp() throws Exception
  {
    File settings = m_tmp.newFile("rhp-" + (++s_db) + ".properties");
    try (FileWriter w = new FileWriter(settings))
    {
      // DB_CLOSE_DELAY=-1 keeps the in-memory database alive past its last connection. Because
      // each test uses a new name, each still starts empty.
      w.write("jdbc.url=jdbc:h2:mem:repotest" + s_db + ";DB_CLOSE_DELAY=-1\n");
      // Backslashes are turned into slashes because a properties file reads a backslash as an
      // escape.
      w.write("state.dir=" + m_tmp.getRoot().getPath().replace('\\', '/') + "\n");
      w.write("cluster.name=ghscluster\n");
      w.write("crs.user=grid\n");
    }
    // setProperty returns the previous value, which is kept so tearDown can restore it.
    m_oldSettings = System.setProperty("rhp.settings", settings.getPath());
    // Must follow setProperty: the persistence properties are read here, after rhp.settings names
    // this test's file.
    m_rep = RepositoryFactory.getInstance(GHSPersistence.getPersistenceName(),
                                          GHSPersistence.getPersistenceProperties()).getRepository();
  }

  @After
  public void tearDown()
  {
    // If no value was set before the test, the property is removed rather than set to null.
    if (m_oldSettings == null)
    {
      System.clearProperty("rhp.settings");
    }
    else
    {
      System.setProperty("rhp.settings", m_oldSettings);
    }
  }

  /**
   * Stores the owner grid@ghscluster and image type DBTYPE, ignoring "already exists". This lets
   * one test call it twice, as the duplicate-store test does. The image itself is only built.
   */
  private Image newImage(String name) throws Exception
  {
    OSUserFactory ufact = OSUserFactory.getInstance(m_rep);
    OSUser owner = ufact.buildUser("grid@ghscluster");
    try
    {
      ufact.storeUser(owner);
    }
    catch (EntityAlreadyExistsException e)
    {
      // stored by an earlier image of the same test
    }
    ImageTypeFactory tfact = ImageTypeFactory.getInstance(m_rep);
    ImageType type = tfact.buildImageType("DBTYPE");
    type.setBaseImageType(BaseImageType.ORACLEDBSOFTWARE);
    try
    {
      tfact.storeImageType(type);
    }
    catch (EntityAlreadyExistsException e)
    {
      // stored by an earlier image of the same test
    }
    Image image = ImageFactory.getInstance(m_rep).buildImage(name);
    image.setOwner(owner);
    image.setImageType(type);
    image.setImageState(ImageState.TESTABLE);
    image.setPatchesList(Arrays.asList("101", "102"));
    // The ACE names the built-in role GH_IMG_ADMIN and grants READ and WRITE. The fetch below
    // checks that all three values come back.
    ACE ace = ACEFactory.getInstance(m_rep).buildACE(BuiltInRoles.GH_IMG_ADMIN.toString());
    ace.setACEType(ACEType.ROLE);
    ace.setPrivileges(Arrays.asList(Privilege.READ, Privilege.WRITE));
    image.setACEList(Arrays.asList(ace));
    return image;
  }

  @Test
  public void imageStoredFetchedUpdatedDeleted() throws Exception
  {
    ImageFactory ifact = ImageFactory.getInstance(m_rep);
    ifact.storeImage(newImage("img1"));

    Image fetched = ifact.fetchImage("img1");
    assertEquals("grid@ghscluster", fetched.getOwner().getUserName());
    assertEquals(BaseImageType.ORACLEDBSOFTWARE, fetched.getImageType().getBaseType());
    assertEquals(Arrays.asList("101", "102"), fetched.getPatchesList());
    ACE ace = fetched.getACEList().get(0);
    assertEquals(ACEType.ROLE, ace.getACEType());
    assertEquals(BuiltInRoles.GH_IMG_ADMIN.toString(), ace.getName());
    assertEquals(Arrays.asList(Privilege.READ, Privilege.WRITE), ace.getPrivileges());
    // A fetched image reports itself as stored and carries a creation time that the test never
    // set.
    assertTrue(fetched.isStored());
    assertNotNull(fetched.getCreationTime());

    fetched.setImageState(ImageState.PUBLISHED);
    ifact.updateImage(fetched);
    assertEquals(ImageState.PUBLISHED, ifact.fetchImage("img1").getImageState());
    // The update must keep the image under its owner, so one image is found for grid@ghscluster.
    assertEquals(1, ifact.fetchImagesByOwner("grid@ghscluster").size());

    ifact.deleteImage("img1");
    assertTrue(ifact.fetchAllImages().isEmpty());
  }

  @Test
  public void imageStoredTwiceAlreadyExists() throws Exception
  {
    ImageFactory ifact = ImageFactory.getInstance(m_rep);
    ifact.storeImage(newImage("img2"));
    try
    {
      ifact.storeImage(newImage("img2"));
      // Reached only if the second store did not throw.
      fail("second store accepted");
    }
    catch (EntityAlreadyExistsException e)
    {
      // The message begins with "PRGR-" followed by the IMAGE_ALREADY_EXISTS number, and names the
      // image.
      assertTrue(e.getMessage(), e.getMessage().startsWith("PRGR-" + PrGrMsgID.IMAGE_ALREADY_EXISTS.getID()));
      assertTrue(e.getMessage(), e.getMessage().contains("img2"));
    }
  }

  @Test
  public void missingImageNotExists() throws Exception
  {
    try
    {
      ImageFactory.getInstance(m_rep).fetchImage("nosuch");
      fail("missing image fetched");
    }
    catch (EntityNotExistsException e)
    {
      // The message begins with "PRGR-" followed by the NO_SUCH_IMAGE number, and names the
      // missing image.
      assertTrue(e.getMessage(), e.getMessage().startsWith("PRGR-" + PrGrMsgID.NO_SUCH_IMAGE.getID()));
      assertTrue(e.getMessage(), e.getMessage().contains("nosuch"));
    }
  }

  @Test
  public void initReposStoresBuiltInRoles() throws Exception
  {
    m_rep.initRepos();

    RoleFactory rfact = RoleFactory.getInstance(m_rep);
    // One stored role per BuiltInRoles value.
    assertEquals(BuiltInRoles.values().length, rfact.fetchAllRoles().size());
    Role sa = rfact.fetchRole(BuiltInRoles.GH_SA.toString());
    // GH_SA contains every built-in role but two. With 10 built-in roles, for example, it would
    // hold 8.
    assertEquals(BuiltInRoles.values().length - 2, sa.getRoles().size());
    // the first start also leaves the bootstrap image and its admin owner
    Image boot = ImageFactory.getInstance(m_rep).fetchImage("BOOTSTRAP_IMAGE");
    assertEquals("grid@ghscluster", boot.getOwner().getUserName());

    // a second start keeps what is there
    m_rep.initRepos();
    // The unchanged count shows the second start stored no duplicates.
    assertEquals(BuiltInRoles.values().length, rfact.fetchAllRoles().size());
  }

  @Test
  public void initReposCompletesPartlyFilledRepository() throws Exception
  {
    // an earlier start stored the first holder and the first image type, but none after them
    HolderFactory hfact = HolderFactory.getInstance(m_rep);
    // Pre-stores the SITE holder and the BASESOFTWARE type, so initRepos must tolerate existing
    // entries while adding the missing ones.
    hfact.storeHolder(hfact.buildHolder(HolderType.SITE));
    ImageTypeFactory tfact = ImageTypeFactory.getInstance(m_rep);
    tfact.storeImageType(tfact.buildImageType(BaseImageType.BASESOFTWARE.toString()));

    m_rep.initRepos();

    // Every HolderType and every BaseImageType must exist afterwards, each image type under its
    // base type's name.
    assertEquals(HolderType.values().length, hfact.fetchAllHolders().size());
    for (BaseImageType t : BaseImageType.values())
    {
      assertEquals(t.toString(), tfact.fetchImageType(t.toString()).getImageTypeName());
    }
  }

  @Test
  public void auditRecordFoundByQuery() throws Exception
  {
    AuditFactory afact = AuditFactory.getInstance(m_rep);
    // Stores the limit record. The count at the end shows fetchAll does not return it.
    afact.storeMaxRecord();
    Audit audit = afact.buildAudit("op-1");
    audit.setOperation("add");
    audit.setEntity("image");
    audit.setUser("grid");
    audit.setClient("ghscluster");
    afact.store(audit);

    List<Audit> found = afact.fetchByOperationEntity("add", "image");
    assertEquals(1, found.size());
    assertEquals("grid", found.get(0).getUser());
    // The record is also found by its id, "op-1".
    assertEquals("add", afact.fetchInternalID("op-1").getOperation());
    // the limit record is no audit record
    assertEquals(1, afact.fetchAll().size());
  }

  @Test
  public void moveDBStateStoredAndReadBack() throws Exception
  {
    MoveDBStateFactory mfact = MoveDBStateFactory.getInstance(m_rep);
    // The destination is stored as "/u01/db2/" with a trailing slash but fetched as "/u01/db2".
    // The test expects both forms to name the same state. The one batch holds node1.
    MoveDBState mds = mfact.createMoveDBState("/u01/db1", "/u01/db2/", "wc2", "ghscluster",
      "ghscluster", Arrays.asList("orcl"), Arrays.asList(Arrays.asList("node1")),
      false, false, "IMMEDIATE", false, false, 0);
    mfact.storeMoveDBState(mds);

    MoveDBState read = mfact.fetchMoveDBState("/u01/db2", "ghscluster");
    assertEquals("wc2", read.getDestWorkingCopyName());
    assertEquals(Arrays.asList("orcl"), read.getDBNames());
    // Batches are numbered from 1: getBatch(1) returns the first list given.
    assertEquals(Arrays.asList("node1"), read.getBatch(1));
    assertFalse(read.isMoveComplete());
  }
}
