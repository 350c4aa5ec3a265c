package oracle.gridhome.impl.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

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

import oracle.cluster.database.Database;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.impl.common.ClusterState;
import oracle.gridhome.container.GHMBeanCommon;
import oracle.gridhome.impl.operation.GHOperationCommonImpl;
import oracle.gridhome.mbean.ClientMBean;

/**
 * The ClientMBean of a client cluster, called through JMX the way ClientProxy calls it.
 */
public class ClientMBeanImplTest
{
    @Rule
    public TemporaryFolder m_tmp = new TemporaryFolder();

    private String m_oldSettings;

    @Before
    public void startClient() throws Exception
    {
        m_oldSettings = System.getProperty("rhp.settings");
        File settings = m_tmp.newFile("rhp.properties");
        try (FileWriter w = new FileWriter(settings))
        {
            w.write("gh.role=GHC\n");
            w.write("state.dir=" + m_tmp.newFolder("state").getPath().replace('\\', '/') + "\n");
            w.write("crs.home=" + m_tmp.newFolder("crs").getPath().replace('\\', '/') + "\n");
            w.write("cluster.name=cl1\n");
            w.write("crs.user=grid\n");
        }
        System.setProperty("rhp.settings", settings.getPath());
    }

    @After
    public void restoreSettings()
    {
        if (m_oldSettings == null)
            System.clearProperty("rhp.settings");
        else
            System.setProperty("rhp.settings", m_oldSettings);
    }

    /** The IDs of a user come back as its name and number. */
    @Test
    public void idInfoGivesNamesAndIDs() throws Exception
    {
        MBeanServer mbs = MBeanServerFactory.newMBeanServer();
        ObjectName name = new ObjectName("gridhome:type=ClientMBean");
        mbs.registerMBean(new StandardMBean(
            new ClientMBeanImpl(new GHOperationCommonImpl(new GHMBeanCommon())), ClientMBean.class),
            name);
        String me = System.getProperty("user.name");
        String reply = (String) mbs.invoke(name, "fetchIDInfoGHC",
            new Object[]{"{USERNAME=" + me + ", CLUSTERNAME=cl1}", "{}"},
            new String[]{"java.lang.String", "java.lang.String"});
        String user = new GridHomeActionResult(reply).getReturnValues().get("userIDInfo");
        assertTrue(reply, user != null && user.matches(java.util.regex.Pattern.quote(me) + "\\(\\d+\\)"));
    }

    /** The server reads a failed delete of the working copy as a non-success reply. */
    @Test
    public void deleteOfWorkingCopyRunsOnClientAndReportsItsFailure() throws Exception
    {
        MBeanServer mbs = MBeanServerFactory.newMBeanServer();
        ObjectName name = new ObjectName("gridhome:type=ClientMBean");
        mbs.registerMBean(new StandardMBean(
            new ClientMBeanImpl(new GHOperationCommonImpl(new GHMBeanCommon())), ClientMBean.class),
            name);
        MBeanServerConnection mbsc = mbs;
        String reply = (String) mbsc.invoke(name, "deleteWorkingCopyGHC",
            new Object[]{"{USERNAME=grid, CLUSTERNAME=ghscluster, IMAGE_TYPE=NOSUCHTYPE,"
                         + " BASE_TYPE=NOSUCHBASE}", "{workingcopy=wc1}"},
            new String[]{"java.lang.String", "java.lang.String"});
        GridHomeActionResult result = new GridHomeActionResult(reply);
        assertTrue(reply, !result.isSuccess() && reply.contains("NOSUCHTYPE"));
    }

    /** A forced delete of a database home is refused while a database of that home runs. */
    @Test
    public void forcedDeleteRefusedWhileDatabaseOfHomeRuns() throws Exception
    {
        MBeanServer mbs = MBeanServerFactory.newMBeanServer();
        ObjectName name = new ObjectName("gridhome:type=ClientMBean");
        mbs.registerMBean(new StandardMBean(
            new ClientMBeanImpl(new GHOperationCommonImpl(new GHMBeanCommon())), ClientMBean.class),
            name);
        File home = m_tmp.newFolder("wc1home");
        ClusterState.set(Database.KIND, "db1", "home", home.getPath());
        ClusterState.set(Database.KIND, "db1", "version", "19.3.0.0.0");
        ClusterState.set(Database.KIND, "db1", "running", ClusterState.localNode());
        String reply = (String) mbs.invoke(name, "deleteWorkingCopyGHC",
            new Object[]{"{USERNAME=grid, CLUSTERNAME=ghscluster, IMAGE_TYPE=ORACLEDBSOFTWARE,"
                         + " BASE_TYPE=ORACLEDBSOFTWARE, STORAGE_TYPE=LOCAL, DBSW_VER=19.3.0.0.0,"
                         + " HOMEPATH=" + home + ", MOUNT_PATH=/mnt/wc1, WC_OWNER=grid}",
                         "{workingcopy=wc1, force=TRUE}"},
            new String[]{"java.lang.String", "java.lang.String"});
        assertTrue(reply, reply.contains("PRGO-1210") && home.isDirectory());
    }

    /** The server sets the client cluster's GI-patch-in-progress flag there and reads it back. */
    @Test
    public void giPatchInProgressIsSetAndReadOnClient() throws Exception
    {
        MBeanServer mbs = MBeanServerFactory.newMBeanServer();
        ObjectName name = new ObjectName("gridhome:type=ClientMBean");
        mbs.registerMBean(new StandardMBean(
            new ClientMBeanImpl(new GHOperationCommonImpl(new GHMBeanCommon())), ClientMBean.class),
            name);
        String[] sig = {"java.lang.String", "java.lang.String"};
        mbs.invoke(name, "giPatchinProgressGHC", new Object[]{
            "{USERNAME=grid, CLUSTERNAME=ghscluster, GI_PATCH_PROGRESS=TRUE}", "{}"}, sig);
        String reply = (String) mbs.invoke(name, "giPatchinProgressGHC", new Object[]{
            "{USERNAME=grid, CLUSTERNAME=ghscluster}", "{}"}, sig);
        assertEquals(reply, "TRUE",
                     new GridHomeActionResult(reply).getReturnValues().get("GI_PATCH_PROGRESS"));
    }
}
