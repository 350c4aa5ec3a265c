/*
 * The private static steps doExport, doImport and doUpgrade of UpgradeDriver are reached by
 * reflection, and their own exceptions are rethrown. Each test can thus check both the result and
 * the code at the start of a failure message. A round trip exports from one database, switches the
 * settings to a fresh, empty one and imports there. The upgrade test fills a database through the
 * repository12102 classes and raw SQL, runs the upgrade and reads every kind of record back
 * through the current factories. The usage test runs the driver's main in a child JVM to capture
 * its output and exit status.
 */
package oracle.gridhome.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Timestamp;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import oracle.cluster.impl.common.ClusterState;
import oracle.cluster.stub.Settings;
import oracle.gridhome.repository.GHSPersistence;
import oracle.gridhome.repository.HolderFactory;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageSeriesFactory;
import oracle.gridhome.repository.ImageState;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.Privilege;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.RepositoryFactory;
import oracle.gridhome.repository.RoleFactory;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.SiteType;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyFactory;

/**
 * The driver's export, import and upgrade on in-memory H2 databases, each named in a settings file
 * of its own, with the management listener and database recorded in the cluster state.
 */
public class UpgradeDriverTest
{
  /**
   * Shared by all tests of the class and only ever incremented, so every useDatabase call, across
   * tests too, gets a new database name and a new settings file name.
   */
  private static int s_db = 0;

  @Rule
  public TemporaryFolder m_tmp = new TemporaryFolder();

  private String m_oldSettings;

  private String m_url;

  @Before
  public void setUp() throws Exception
  {
    m_oldSettings = System.getProperty("rhp.settings");
    // Every test starts on its own empty database before the cluster state is filled.
    useDatabase();
    // These records are set before every test; testUpgradeRefusedWhileServerRuns adds a running
    // rhpserver record on top of them.
    ClusterState.set("listener", "MGMTLSNR", "running", Settings.nodeName());
    ClusterState.set("listener", "MGMTLSNR", "ports", "1525");
    ClusterState.set("database", "-MGMTDB", "pdb", "GIMR_DSCREP_10");
  }

  @After
  public void tearDown()
  {
    if (m_oldSettings == null)
    {
      System.clearProperty("rhp.settings");
    }
    else
    {
      System.setProperty("rhp.settings", m_oldSettings);
    }
  }

  /** Points the settings at a new empty in-memory database, keeping the state directory. */
  private void useDatabase() throws Exception
  {
    // DB_CLOSE_DELAY=-1 is the H2 setting that keeps an in-memory database alive after its last
    // connection closes, so rows survive between the driver's step and the connections the test
    // opens later. With s_db at 1 before the call, the URL becomes
    // jdbc:h2:mem:upgtest2;DB_CLOSE_DELAY=-1.
    m_url = "jdbc:h2:mem:upgtest" + (++s_db) + ";DB_CLOSE_DELAY=-1";
    // The crs and state paths are the same on every call, so switching databases keeps them; only
    // the URL and the settings file name change.
    File crsHome = new File(m_tmp.getRoot(), "crs");
    crsHome.mkdirs();
    // TemporaryFolder.newFile fails when the file exists, which the rising s_db number prevents,
    // e.g. rhp-1.properties, then rhp-2.properties.
    File settings = m_tmp.newFile("rhp-" + s_db + ".properties");
    try (FileWriter w = new FileWriter(settings))
    {
      w.write("jdbc.url=" + m_url + "\n");
      // Backslashes become slashes because a backslash in a .properties file is read as an escape,
      // which would strip Windows separators.
      w.write("state.dir=" + m_tmp.getRoot().getPath().replace('\\', '/') + "/state\n");
      w.write("crs.home=" + crsHome.getPath().replace('\\', '/') + "\n");
      w.write("software.version=12.2.0.1.0\n");
      w.write("gh.role=GHS\n");
    }
    // Set only once the file is fully written and closed.
    System.setProperty("rhp.settings", settings.getPath());
  }

  private static Repository repository() throws Exception
  {
    // Builds a new Repository from the persistence name and properties in force at the moment of
    // the call; the tests call it again after useDatabase rather than keep the old one.
    return RepositoryFactory.getInstance(GHSPersistence.getPersistenceName(),
                                         GHSPersistence.getPersistenceProperties()).getRepository();
  }

  /** Runs a private static step of the driver, throwing what the step throws. */
  private static void run(String step, Class<?>[] types, Object... args) throws Exception
  {
    // getDeclaredMethod needs the exact parameter types, hence the types array, and setAccessible
    // allows the private step to be invoked.
    Method m = UpgradeDriver.class.getDeclaredMethod(step, types);
    m.setAccessible(true);
    try
    {
      // The receiver is null because the step is static; the varargs become its parameters, so a
      // leading null passes a null first String.
      m.invoke(null, args);
    }
    catch (InvocationTargetException e)
    {
      // Reflection wraps what the step throws in InvocationTargetException; throwing the cause
      // lets tests catch RepositoryException directly.
      throw (Exception) e.getCause();
    }
  }

  @Test
  public void testExportImportRoundTrip() throws Exception
  {
    Repository rep = repository();
    rep.initRepos();
    RoleFactory.getInstance(rep).storeRole(RoleFactory.getInstance(rep).buildRole("EXPROLE"));
    // Counted after EXPROLE is stored, so the count also covers any roles initRepos put in.
    long roles = rep.countRows("RoleImpl");
    String dump = new File(m_tmp.getRoot(), "dump/rhp.dmp").getPath();
    // The dump's parent directory is made ahead of the export.
    new File(dump).getParentFile().mkdirs();

    run("doExport", new Class<?>[] { String.class, String.class }, null, dump);
    assertTrue(new File(dump).isFile());

    // Switching to a fresh database before the import means the import, not the old data, must
    // supply the role.
    useDatabase();
    run("doImport", new Class<?>[] { String.class, String.class }, null, dump);
    rep = repository();
    // An equal count shows the import neither lost nor duplicated roles.
    assertEquals(roles, rep.countRows("RoleImpl"));
    assertEquals("EXPROLE", RoleFactory.getInstance(rep).fetchRole("EXPROLE").getRoleName());
  }

  /** A dump file named without a directory is a file of the current directory. */
  @Test
  public void testExportImportPlainName() throws Exception
  {
    Repository rep = repository();
    rep.initRepos();
    RoleFactory.getInstance(rep).storeRole(RoleFactory.getInstance(rep).buildRole("EXPROLE"));
    // The s_db number and nanoTime make the name unlikely to match a leftover in the working
    // directory, which the export would refuse as an existing file.
    String dump = "upgtest" + s_db + "-" + System.nanoTime() + ".dmp";
    // A name without a directory is looked for in user.dir, the JVM's current directory.
    File file = new File(System.getProperty("user.dir"), dump);
    try
    {
      run("doExport", new Class<?>[] { String.class, String.class }, null, dump);
      assertTrue(file.isFile());

      useDatabase();
      run("doImport", new Class<?>[] { String.class, String.class }, null, dump);
      assertEquals("EXPROLE", RoleFactory.getInstance(repository()).fetchRole("EXPROLE")
                                .getRoleName());
    }
    finally
    {
      // Deleted in finally because the working directory, unlike the temporary folder, is not
      // cleaned up by the rule.
      file.delete();
    }
  }

  @Test
  public void testExportRefusesExistingFile() throws Exception
  {
    // newFile creates an empty file, so the dump path already exists when the export runs.
    File dump = m_tmp.newFile("rhp.dmp");
    try
    {
      run("doExport", new Class<?>[] { String.class, String.class }, null, dump.getPath());
      fail("export overwrote " + dump);
    }
    catch (RepositoryException e)
    {
      // The message is also the assertion's message, so a failure shows the actual text.
      assertTrue(e.getMessage(), e.getMessage().startsWith("PRGO-1698"));
    }
  }

  @Test
  public void testUpgrade12102() throws Exception
  {
    // Builds the schema of the repository12102 classes in the empty database the current settings
    // name.
    oracle.gridhome.repository12102.RepositoryFactory.getInstance(
      oracle.gridhome.repository12102.GHSPersistence.getPersistenceName(),
      oracle.gridhome.repository12102.GHSPersistence.getPersistenceProperties())
      .getRepository().initRepos();
    // A fixed creation time, compared after the upgrade as epoch milliseconds to show it is
    // carried over unchanged.
    Timestamp created = Timestamp.valueOf("2015-06-01 10:00:00");
    // Plain JDBC on the same URL reaches the same in-memory database, which DB_CLOSE_DELAY keeps
    // alive between connections.
    try (Connection c = DriverManager.getConnection(m_url, "sa", ""))
    {
      // Each row is inserted after the rows it names (role, user, holder, site, image, series,
      // working copy), so any foreign keys of the old schema are met.
      insert(c, "INSERT INTO ROLE (ROLENAME, CREATOR, CREATIONTIME, VERSION) VALUES (?, ?, ?, ?)",
             "OLDROLE", "grid", created, "12.1.0.2.0");
      insert(c, "INSERT INTO ROLE_PRIVILEGES (ROLE_ROLENAME, PRIVILEGES) VALUES (?, ?)",
             "OLDROLE", "READ");
      insert(c, "INSERT INTO OSUSER (USERNAME, BUILTIN, CREATOR, VERSION) VALUES (?, ?, ?, ?)",
             "olduser", false, "grid", "12.1.0.2.0");
      insert(c, "INSERT INTO OSUSER_ROLE (OSUSER_USERNAME, ROLES_ROLENAME) VALUES (?, ?)",
             "olduser", "OLDROLE");
      insert(c, "INSERT INTO HOLDER (HOLDERTYPE, CREATOR, VERSION) VALUES (?, ?, ?)",
             "IMAGE", "grid", "12.1.0.2.0");
      // The ACE text is later compared verbatim with the toString of the upgraded holder's first
      // ACE.
      insert(c, "INSERT INTO HOLDER_ACES (HOLDER_HOLDERTYPE, ACES) VALUES (?, ?)",
             "IMAGE", "USER:olduser:READ,WRITE");
      insert(c, "INSERT INTO SITE (SITENAME, SITETYPE, HOSTNAME, PORT, ENABLED, CREATOR, VERSION)"
             + " VALUES (?, ?, ?, ?, ?, ?, ?)", "oldsite", "GHC", "node1", "8896", true, "grid",
             "12.1.0.2.0");
      insert(c, "INSERT INTO IMAGE (IMAGENAME, IMAGETYPE, IMAGESTATE, OWNER_USERNAME, DBSWVERSION,"
             + " HOMEPATH, IMAGESIZE, COMPLETE, ONACFS, CREATOR, VERSION)"
             + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", "oldimg", "ORACLEDBSOFTWARE",
             "PUBLISHED", "olduser", "12.1.0.2.0", "/u01/db", 5000, true, false, "olduser",
             "12.1.0.2.0");
      insert(c, "INSERT INTO IMAGE_ROLE (IMAGE_IMAGENAME, ROLES_ROLENAME) VALUES (?, ?)",
             "oldimg", "OLDROLE");
      insert(c, "INSERT INTO IMAGE_PATCHES (IMAGE_IMAGENAME, PATCHES) VALUES (?, ?)",
             "oldimg", "20299023");
      insert(c, "INSERT INTO IMAGESERIES (SERIESNAME, OWNER_USERNAME, CREATOR, VERSION)"
             + " VALUES (?, ?, ?, ?)", "oldseries", "olduser", "olduser", "12.1.0.2.0");
      insert(c, "INSERT INTO IMAGESERIES_IMAGE (IMAGESERIES_SERIESNAME, IMAGES_IMAGENAME,"
             + " IMAGES_ORDER) VALUES (?, ?, ?)", "oldseries", "oldimg", 0);
      insert(c, "INSERT INTO WORKINGCOPY (WORKINGCOPYNAME, OWNER_USERNAME, IMAGENAME, SITENAME,"
             + " STORAGETYPE, HOMEPATH, CREATOR, VERSION) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
             "oldwc", "olduser", "oldimg", "oldsite", "LOCAL", "/u01/wc", "olduser",
             "12.1.0.2.0");
    }

    // The source version is given as 12102, the same value the failing tests vary.
    run("doUpgrade", new Class<?>[] { String.class }, "12102");

    // Each assertion reads one kind of old row back through the current factories: the role's time
    // and privilege, the user's role link, the holder's ACE, the site's type, the image's fields,
    // the series' first image and the working copy.
    Repository rep = repository();
    assertEquals(created.getTime(),
                 RoleFactory.getInstance(rep).fetchRole("OLDROLE").getCreationTime().getTime());
    assertTrue(RoleFactory.getInstance(rep).fetchRole("OLDROLE").getPrivileges()
                 .contains(Privilege.READ));
    assertEquals("OLDROLE", OSUserFactory.getInstance(rep).fetchUser("olduser").getRoles().get(0)
                              .getRoleName());
    assertEquals("USER:olduser:READ,WRITE",
                 HolderFactory.getInstance(rep).fetchHolder(HolderType.IMAGE).getACEList().get(0)
                   .toString());
    assertEquals(SiteType.GHC, SiteFactory.getInstance(rep).fetchSite("oldsite").getSiteType());
    Image image = ImageFactory.getInstance(rep).fetchImage("oldimg");
    assertEquals("ORACLEDBSOFTWARE", image.getImageType().getImageTypeName());
    assertEquals(ImageState.PUBLISHED, image.getImageState());
    assertEquals("olduser", image.getOwner().getUserName());
    assertEquals("12.1.0.2.0", image.getdbswVersion().toString());
    assertEquals("20299023", image.getPatchesList().get(0));
    assertEquals("oldimg", ImageSeriesFactory.getInstance(rep).fetchImageSeries("oldseries")
                             .getImages().get(0).getImageName());
    WorkingCopy wc = WorkingCopyFactory.getInstance(rep).fetchWorkingCopy("oldwc");
    assertEquals(StorageType.LOCAL, wc.getStorageType());
    assertEquals("olduser", wc.getOwner().getUserName());
  }

  @Test
  public void testUpgradeFromUnknownVersion() throws Exception
  {
    try
    {
      // 11204 is not a version the driver upgrades from; the failure message must start with
      // PRGR-1036.
      run("doUpgrade", new Class<?>[] { String.class }, "11204");
      fail("upgrade from 11204 passed");
    }
    catch (RepositoryException e)
    {
      assertTrue(e.getMessage(), e.getMessage().startsWith("PRGR-1036"));
    }
  }

  @Test
  public void testUpgradeRefusedWhileServerRuns() throws Exception
  {
    // Records rhpserver as running on this node, on top of setUp's records, so the same upgrade as
    // testUpgrade12102 must now fail with PRGR-1034.
    ClusterState.set("gridhome", "rhpserver", "running", Settings.nodeName());
    try
    {
      run("doUpgrade", new Class<?>[] { String.class }, "12102");
      fail("upgrade ran beside a running server");
    }
    catch (RepositoryException e)
    {
      assertTrue(e.getMessage(), e.getMessage().startsWith("PRGR-1034"));
    }
  }

  /** The driver run with no command prints the export and import usages and exits 1. */
  @Test
  public void testUsageWithoutCommand() throws Exception
  {
    // A child JVM on the same java.home and class path runs main with no arguments, so its exit
    // status can be checked without ending the test run.
    Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                                   System.getProperty("java.class.path"),
                                   UpgradeDriver.class.getName()).redirectErrorStream(true).start();
    // redirectErrorStream merges stderr in, so the usage is read whichever stream it goes to.
    // Reading all output before waitFor keeps the child from blocking on a full pipe.
    String out = new String(p.getInputStream().readAllBytes());
    assertEquals(1, p.waitFor());
    // The output must name export and both file options and hold no PRCG- code, i.e. be usage text
    // rather than an error.
    assertTrue(out, out.contains("export") && out.contains("-expfile") && out.contains("-impfile")
                    && !out.contains("PRCG-"));
  }

  private static void insert(Connection c, String sql, Object... values) throws Exception
  {
    try (PreparedStatement ps = c.prepareStatement(sql))
    {
      for (int i = 0; i < values.length; i++)
      {
        // JDBC parameters are 1-based, hence i + 1; setObject lets the driver map each String,
        // Boolean, Integer or Timestamp to its SQL type.
        ps.setObject(i + 1, values[i]);
      }
      ps.executeUpdate();
    }
  }
}
