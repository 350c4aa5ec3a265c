/*
 * Checks how SmartMoveOpImpl splits a move of four nodes into batches for a given second argument,
 * here 50. A database on all four nodes moves two nodes at a time, and a named host goes first on
 * its own. A database with one running instance makes the plan impossible. Databases that run on
 * no node are refused when getPlan reads cluster state. The last test points rhp.settings at its
 * own settings file, and tearDown restores the earlier value.
 */
package oracle.gridhome.impl.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import oracle.cluster.database.Database;
import oracle.cluster.impl.common.ClusterState;

public class SmartMoveOpImplTest
{
    @Rule
    public TemporaryFolder m_tmp = new TemporaryFolder();

    /**
     * Captured when JUnit creates the instance for each test method, before the test body can
     * change the property.
     */
    private String m_oldSettings = System.getProperty("rhp.settings");

    private static final List<String> NODES = Arrays.asList("n1", "n2", "n3", "n4");

    private static final Map<String, List<String>> ORCL_ON_FOUR =
        Collections.singletonMap("orcl", NODES);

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

    @Test
    public void fourNodeDatabaseAtSaf50MovesTwoNodesAtATime() throws Exception
    {
        // With orcl on all four nodes and 50, two of its instances may be down together, so n1 to
        // n4 split into [n1, n2] and [n3, n4].
        List<List<String>> plan = new SmartMoveOpImpl(Arrays.asList("orcl"), 50).plan(NODES, ORCL_ON_FOUR);
        assertEquals(Arrays.asList(Arrays.asList("n1", "n2"), Arrays.asList("n3", "n4")), plan);
    }

    @Test
    public void rhpHostIsMovedFirstOnItsOwn() throws Exception
    {
        List<List<String>> plan = new SmartMoveOpImpl(50, "n3").plan(NODES, ORCL_ON_FOUR);
        // n3 takes a batch of its own first; the rest keep their order, so n1 and n2 fill a batch
        // of two and n4 goes last.
        assertEquals(Arrays.asList(Arrays.asList("n3"), Arrays.asList("n1", "n2"), Arrays.asList("n4")),
                     plan);
    }

    @Test
    public void singleInstanceDatabaseMakesTheSafInfeasible() throws Exception
    {
        try
        {
            // sidb's only instance is on n2, so moving n2 takes the whole database down, and the
            // exception text must carry 1458.
            new SmartMoveOpImpl(50, "n1").plan(NODES,
                Collections.singletonMap("sidb", Arrays.asList("n2")));
            fail("plan built for a database with one running instance");
        }
        catch (OperationException e)
        {
            assertTrue(e.getMessage(), e.getMessage().contains("1458"));
        }
    }

    @Test
    public void databasesThatRunNowhereAreRefused() throws Exception
    {
        Properties p = new Properties();
        p.setProperty("state.dir", m_tmp.newFolder("state").getPath());
        File f = m_tmp.newFile("rhp.settings");
        try (OutputStream out = new FileOutputStream(f))
        {
            p.store(out, null);
        }
        System.setProperty("rhp.settings", f.getPath());
        // orcl is recorded with a version but runs on no node, so getPlan must throw with 1459
        // rather than build a plan.
        ClusterState.set(Database.KIND, "orcl", "version", "19.0.0.0.0");
        try
        {
            new SmartMoveOpImpl(Arrays.asList("orcl"), 50).getPlan();
            fail("plan built for databases that do not run");
        }
        catch (OperationException e)
        {
            assertTrue(e.getMessage(), e.getMessage().contains("1459"));
        }
    }
}
