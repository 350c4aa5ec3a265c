/*
 * Base class for the operation tests. Before each test it writes a settings file into a temporary
 * folder, points the rhp.settings property at it, clears three cached instances and builds a new
 * GHOperationCommonImpl, so every test sees a server on an empty repository. After the test the
 * property gets its earlier value back. Subclasses call m_ghs with option strings built by args
 * and judge each result with ok.
 */
package oracle.gridhome.impl.operation;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.gridhome.container.GHMBeanCommon;
import oracle.gridhome.operation.OperationFactory;
import oracle.gridhome.repository.GHSPersistence;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryFactory;

/**
 * A server (GHS) as the container builds it, on its own empty in-memory H2 repository, called by
 * the Grid Infrastructure user of the server's cluster, the built-in administrator.
 */
abstract class ServerOperationTest
{
  /**
   * Gives each test a distinct in-memory database name. DB_CLOSE_DELAY=-1 keeps an H2 memory
   * database alive after its connections close, so reusing a name would carry over the earlier
   * test's rows.
   */
  private static int s_db = 0;

  static final String PARAMS = "{USERNAME=grid, CLUSTERNAME=ghscluster}";

  @Rule
  public TemporaryFolder m_tmp = new TemporaryFolder();

  private String m_oldSettings;

  GHOperationCommonImpl m_ghs;

  @Before
  public void startServer() throws Exception
  {
    m_oldSettings = System.getProperty("rhp.settings");
    File settings = m_tmp.newFile("rhp.properties");
    try (FileWriter w = new FileWriter(settings))
    {
      w.write("gh.role=GHS\n");
      w.write("jdbc.url=jdbc:h2:mem:optest" + (++s_db) + ";DB_CLOSE_DELAY=-1\n");
      w.write("state.dir=" + m_tmp.newFolder("state").getPath().replace('\\', '/') + "\n");
      w.write("crs.home=" + m_tmp.newFolder("crs").getPath().replace('\\', '/') + "\n");
      w.write("cluster.name=ghscluster\n");
      w.write("crs.user=grid\n");
      // Subclass lines are written last, and moreSettings may itself create folders in m_tmp, as
      // SiteJobsTest does.
      w.write(moreSettings());
    }
    System.setProperty("rhp.settings", settings.getPath());
    // one container builds one GHOperationCommonImpl; each test is a new container
    for (Class<?> c : new Class<?>[] {OperationFactory.class, OperationFactoryImpl.class,
                                       ActiveOperationTable.class})
    {
      // Nulling each class's static s_instance keeps the new server from reusing an instance built
      // under an earlier test's settings.
      Field f = c.getDeclaredField("s_instance");
      f.setAccessible(true);
      f.set(null, null);
    }
    m_ghs = new GHOperationCommonImpl(new GHMBeanCommon());
  }

  @After
  public void restoreSettings()
  {
    if (m_oldSettings == null)
      System.clearProperty("rhp.settings");
    else
      System.setProperty("rhp.settings", m_oldSettings);
  }

  /** Lines a test class adds to the server's settings file. */
  String moreSettings() throws Exception
  {
    return "";
  }

  Repository repository() throws Exception
  {
    return RepositoryFactory.getInstance(GHSPersistence.getPersistenceName(),
                                         GHSPersistence.getPersistenceProperties()).getRepository();
  }

  /** Options in the Map-toString form: args("role", "r1", "user", "scott"). */
  static String args(String... nameValues)
  {
    List<String> entries = new ArrayList<String>();
    // Values are read in pairs, so an odd number of arguments throws
    // ArrayIndexOutOfBoundsException; no arguments give {}.
    for (int i = 0; i < nameValues.length; i += 2)
      entries.add(nameValues[i] + "=" + nameValues[i + 1]);
    return "{" + String.join(", ", entries) + "}";
  }

  static boolean ok(String result) throws Exception
  {
    return new GridHomeActionResult(result).isSuccess();
  }
}
