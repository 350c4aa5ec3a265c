package oracle.gridhome.impl.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import javax.management.MBeanServer;
import javax.management.MBeanServerConnection;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import oracle.gridhome.impl.operation.ActiveOperationTable;
import oracle.gridhome.impl.operation.OperationFactoryImpl;
import oracle.gridhome.impl.util.MBeanHelper;
import oracle.gridhome.operation.OperationFactory;

/**
 * GHController as the container's listener starts it, on a fresh MBean server reached through a
 * JMX connector on the loopback address, the way the command-line client reaches it.
 */
public class GHControllerTest
{
    /**
     * Gives each call a distinct in-memory database name. With DB_CLOSE_DELAY=-1, an H2 in-memory
     * database lives until the JVM exits, so reusing a name would carry data from one test into
     * the next.
     */
    private static int s_db = 0;

    @Rule
    public TemporaryFolder m_tmp = new TemporaryFolder();

    /**
     * Read when JUnit builds the test instance. JUnit builds a new instance for each test method,
     * so this holds the value from before that test.
     */
    private String m_oldSettings = System.getProperty("rhp.settings");

    @After
    public void restoreSettings()
    {
        if (m_oldSettings == null)
            System.clearProperty("rhp.settings");
        else
            System.setProperty("rhp.settings", m_oldSettings);
    }

    private void settings(String role) throws Exception
    {
        File settings = m_tmp.newFile("rhp.properties");
        try (FileWriter w = new FileWriter(settings))
        {
            w.write("gh.role=" + role + "\n");
            w.write("software.version=12.1.0.2.0\n");
            w.write("jdbc.url=jdbc:h2:mem:ctltest" + (++s_db) + ";DB_CLOSE_DELAY=-1\n");
            w.write("state.dir=" + m_tmp.newFolder("state").getPath().replace('\\', '/') + "\n");
            w.write("crs.home=" + m_tmp.newFolder("crs").getPath().replace('\\', '/') + "\n");
            w.write("cluster.name=ghscluster\n");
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
    }

    private static ObjectName gridhome(String type) throws Exception
    {
        // The trailing ",*" turns the name into a pattern, so any MBean of that type in the domain
        // matches whatever other key properties it has.
        return new ObjectName(MBeanHelper.MBeanConstants.GHDOMAIN.value() + ":type=" + type + ",*");
    }

    @Test
    public void serverMBeansAnswerServerVersionOverJmxUntilShutdown() throws Exception
    {
        settings("GHS");
        MBeanServer mbs = MBeanServerFactory.newMBeanServer();
        GHController controller = new GHController(mbs);
        controller.initialize();
        // The connector server gets its actual address only when start runs; the client then
        // connects through getAddress.
        JMXConnectorServer cs = JMXConnectorServerFactory.newJMXConnectorServer(
            new JMXServiceURL("service:jmx:rmi://127.0.0.1"), null, mbs);
        cs.start();
        try (JMXConnector c = JMXConnectorFactory.connect(cs.getAddress()))
        {
            MBeanServerConnection mbsc = c.getMBeanServerConnection();
            assertEquals(1, mbsc.queryNames(gridhome("ServerMBean"), null).size());
            // Assumes at least one GHOperation MBean exists; next throws NoSuchElementException on
            // an empty result.
            ObjectName op = mbsc.queryNames(gridhome("GHOperation"), null).iterator().next();
            // The reply must echo software.version from the settings file.
            assertEquals("12.1.0.2.0", mbsc.invoke(op, "serverVersion", null, null));
            controller.shutdown();
            // Checked over the still-open connection, so shutdown must have unregistered the
            // MBeans from the server itself.
            assertTrue(mbsc.queryNames(new ObjectName("gridhome:*"), null).isEmpty());
        }
        finally
        {
            cs.stop();
        }
    }

    @Test
    public void clientRegistersClientMBean() throws Exception
    {
        settings("GHC");
        MBeanServer mbs = MBeanServerFactory.newMBeanServer();
        // The client role must register exactly one ClientMBean and no ServerMBean.
        new GHController(mbs).initialize();
        assertEquals(1, mbs.queryNames(gridhome("ClientMBean"), null).size());
        assertTrue(mbs.queryNames(gridhome("ServerMBean"), null).isEmpty());
    }
}
