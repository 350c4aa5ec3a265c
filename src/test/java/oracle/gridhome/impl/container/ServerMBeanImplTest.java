/*
 * Before each test, a server is built on its own in-memory H2 database. startServer writes the
 * settings, clears three singletons, builds one GHOperationCommonImpl and registers
 * ServerMBeanImpl under the ServerMBean interface. call invokes an operation with string arguments
 * only. Its reply is parsed with GridHomeActionResult, and some tests also rebuild a typed result
 * from the returned values or read the repository directly. Several tests seed repository data
 * through the same repository object the server uses, then check that the server's reply reflects
 * it.
 */
package oracle.gridhome.impl.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.util.Map;

import javax.management.MBeanServer;
import javax.management.MBeanServerConnection;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;
import javax.management.StandardMBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.gridhome.container.GHMBeanCommon;
import oracle.gridhome.impl.operation.ActiveOperationTable;
import oracle.gridhome.operation.OperationFactory;
import oracle.gridhome.impl.operation.GHOperationCommonImpl;
import oracle.gridhome.impl.operation.ImageTypeInfo;
import oracle.gridhome.impl.operation.MoveDBStateInfo;
import oracle.gridhome.impl.operation.OperationFactoryImpl;
import oracle.gridhome.mbean.ServerMBean;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.GHSPersistence;
import oracle.gridhome.repository.MoveDBStateFactory;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryFactory;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyFactory;

/**
 * The ServerMBean of a server on an in-memory H2 repository, called through JMX the way
 * ServerProxy calls it, each reply read the way its caller reads it.
 */
public class ServerMBeanImplTest
{
    /**
     * Incremented for each test so every database URL is unique. Because DB_CLOSE_DELAY=-1 keeps
     * an in-memory database alive until the JVM exits, a shared name would leak rows between
     * tests.
     */
    private static int s_db = 0;
    private static final String S = "java.lang.String";

    @Rule
    public TemporaryFolder m_tmp = new TemporaryFolder();

    private String m_oldSettings;
    private GHOperationCommonImpl m_ghs;
    private MBeanServerConnection m_mbsc;
    private ObjectName m_name;

    @Before
    public void startServer() throws Exception
    {
        m_oldSettings = System.getProperty("rhp.settings");
        File settings = m_tmp.newFile("rhp.properties");
        try (FileWriter w = new FileWriter(settings))
        {
            w.write("gh.role=GHS\n");
            w.write("jdbc.url=jdbc:h2:mem:smbtest" + (++s_db) + ";DB_CLOSE_DELAY=-1\n");
            w.write("state.dir=" + m_tmp.newFolder("state").getPath().replace('\\', '/') + "\n");
            w.write("crs.home=" + m_tmp.newFolder("crs").getPath().replace('\\', '/') + "\n");
            w.write("cluster.name=ghscluster\n");
            w.write("crs.user=grid\n");
        }
        System.setProperty("rhp.settings", settings.getPath());
        // one container builds one GHOperationCommonImpl; each test is a new container
        for (Class<?> c : new Class<?>[] {OperationFactory.class, OperationFactoryImpl.class,
                                          ActiveOperationTable.class})
        {
            java.lang.reflect.Field f = c.getDeclaredField("s_instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        m_ghs = new GHOperationCommonImpl(new GHMBeanCommon());
        MBeanServer mbs = MBeanServerFactory.newMBeanServer();
        m_name = new ObjectName("gridhome:type=ServerMBean");
        // Wrapping in StandardMBean with ServerMBean.class exposes exactly the interface's
        // operations, matching what a remote proxy can call.
        mbs.registerMBean(new StandardMBean(new ServerMBeanImpl(m_ghs), ServerMBean.class), m_name);
        // The server itself is used as the connection, so calls follow the MBeanServerConnection
        // path without a network connector.
        m_mbsc = mbs;
    }

    @After
    public void restoreSettings()
    {
        if (m_oldSettings == null)
            System.clearProperty("rhp.settings");
        else
            System.setProperty("rhp.settings", m_oldSettings);
    }

    /**
     * Every operation takes only strings, so the signature is the argument count filled with
     * java.lang.String. A call with three arguments sends a signature of three String entries.
     */
    private GridHomeActionResult call(String op, String... args) throws Exception
    {
        String[] sig = new String[args.length];
        java.util.Arrays.fill(sig, S);
        return new GridHomeActionResult((String) m_mbsc.invoke(m_name, op, args, sig));
    }

    @Test
    public void checkpointWrittenThenReadBack() throws Exception
    {
        // Writes state CKPTSUC for step GH_WC_STEP1 of checkpoint wc1. The last argument names the
        // step, and the reply carries the state under ckptState.
        String params = "{CHKPT_NAME=wc1, CHKPT_STATE=CKPTSUC, CHKPT_PROPS=false}";
        assertTrue(call("writeGHCheckpointGHS", params, "{}", "GH_WC_STEP1").isSuccess());
        assertEquals("TRUE", call("readGHCheckpointGHS", params, "{}", "GH_WC_STEP1")
                               .getReturnValues().get("ckptState"));
        // A step that was never written reads as the string FALSE under ckptExists.
        assertEquals("FALSE", call("isGHCheckpointExistsGHS", params, "{}", "GH_WC_STEP2")
                                .getReturnValues().get("ckptExists"));
        // The property form reuses the keys: CHKPT_PROPS carries the property name (dbname) and
        // CHKPT_STATE its value (db1).
        String prop = "{CHKPT_NAME=wc1, CHKPT_PROPS=dbname, CHKPT_STATE=db1}";
        assertTrue(call("writeGHCheckpointPropertyDataGHS", prop, "{}", "GH_WC_STEP1").isSuccess());
        assertEquals("db1", call("readGHCheckpointPropertyDataGHS", prop, "{}", "GH_WC_STEP1")
                              .getReturnValues().get("ckptProp"));
    }

    @Test
    public void imageTypeInfoFetchedFromRepository() throws Exception
    {
        String params = "{USERNAME=grid, CLUSTERNAME=cl1}";
        GridHomeActionResult r = call("fetchImageTypeInfoGHS", params, "{}", "ORACLEDBSOFTWARE");
        // ImageTypeInfo rebuilds the type from the reply's returned values; the known type must
        // map back to its own base type.
        assertEquals(BaseImageType.ORACLEDBSOFTWARE,
                     new ImageTypeInfo("ORACLEDBSOFTWARE", r.getReturnValues()).getBaseType());
        r = call("fetchImageTypeInfoGHS", params, "{}", "NOSUCHTYPE");
        // An unknown type must fail with a message carrying code PRGR-1042.
        assertTrue(!r.isSuccess() && r.getAllOutputs().contains("PRGR-1042"));
    }

    @Test
    public void moveStateDetailsFetchedFromRepository() throws Exception
    {
        // Opens the repository from the same persistence settings the server read, so the stored
        // row lands in this test's in-memory database.
        MoveDBStateFactory fact = MoveDBStateFactory.getInstance(
            RepositoryFactory.getInstance(GHSPersistence.getPersistenceName(),
                                          GHSPersistence.getPersistenceProperties())
                             .getRepository());
        fact.storeMoveDBState(fact.createMoveDBState("/u01/db1", "wc1", "/u01/db2", "wc2", "cl1"));
        // The move state is looked up by the source home passed as the last argument. The returned
        // values then rebuild a MoveDBStateInfo whose source home must equal /u01/db1.
        GridHomeActionResult r = call("getMoveDBStateDetailsGHS",
                                      "{USERNAME=grid, CLUSTERNAME=cl1, SRCHOME_SITE=cl1}",
                                      "{patchedwc=wc2}", "/u01/db1");
        assertTrue(r.getAllOutputs(), r.isSuccess());
        assertEquals("/u01/db1", new MoveDBStateInfo(r.getReturnValues()).getSourceOracleHome());
    }

    @Test
    public void activeOperationEnteredAndClearedForItsCluster() throws Exception
    {
        // Operation 7 is recorded for cluster cl1. The table must store it under key 7 as the verb
        // and noun joined by a space.
        String params = "{CLUSTERNAME=cl1, GHOP_UID=7, RHPCTL_CMDLINE_VERB=add,"
                        + " RHPCTL_CMDLINE_NOUN=workingcopy}";
        assertTrue(call("insertIntoActiveOTGHS", params, "{}").isSuccess());
        Map<String, String> ops =
            ActiveOperationTable.getInstance(m_ghs, null).getOperations("cl1");
        assertEquals("add workingcopy", ops.get("7"));
        // The removal call sends only the parameter string. It must clear operation 7 from cl1's
        // entries.
        assertTrue(call("removeAllFromActiveOTGHS", params).isSuccess());
        assertFalse(ActiveOperationTable.getInstance(m_ghs, null).getOperations("cl1")
                                        .containsKey("7"));
    }

    /** With no target node, the working copy at the home on the caller's cluster is found. */
    @Test
    public void workingCopyNameFetchedByHomeWithoutNode() throws Exception
    {
        Repository repos = m_ghs.getServerCommon().getRepository();
        // The working copy is stored with its home path written without a trailing slash, owned by
        // grid on cluster ghscluster.
        WorkingCopy wc = WorkingCopyFactory.getInstance(repos).buildWorkingCopy("wc1");
        wc.setOwner(OSUserFactory.getInstance(repos).fetchUser("grid@ghscluster"));
        wc.setSiteName("ghscluster");
        wc.setHomePath("/u01/app/wc1");
        wc.setNodeList("node1");
        WorkingCopyFactory.getInstance(repos).storeWorkingCopy(wc);
        // The lookup sends the home with a trailing slash and no node name, so the server must
        // tolerate the slash and match on home and cluster alone.
        GridHomeActionResult r = call("fetchWCNameGHS", "{USERNAME=grid, CLUSTERNAME=ghscluster}",
                                      "{sourcehome=/u01/app/wc1/}", "fetch_by_homePath_nodeName");
        assertEquals("wc1", r.getReturnValues().get("workingcopy"));
    }

    /** A client's registration records its version, which the calls sent to the client check. */
    @Test
    public void registrationRecordsClientVersion() throws Exception
    {
        Repository repos = m_ghs.getServerCommon().getRepository();
        // The site must exist before the update, since the update records the version on an
        // existing site.
        SiteFactory.getInstance(repos).storeSite(SiteFactory.getInstance(repos)
                                                 .buildSite("ghccluster"));
        // Registration sends host, port and version. Reading the site back must return version
        // 12.2.0.1.0 unchanged.
        assertTrue(call("updateGHCinfoGHS", "{CLUSTERNAME=ghccluster, GHC_HOST=localhost,"
                        + " GHC_PORT=8897, VERSION=12.2.0.1.0}").isSuccess());
        assertEquals("12.2.0.1.0", SiteFactory.getInstance(repos).fetchSite("ghccluster")
                                              .getClusterVersion().toString());
    }
}
