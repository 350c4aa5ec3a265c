/*
 * Tests copying a subtree from an export directory to a local destination through a mount point
 * that does not exist yet. setUp points rhp.settings at a file naming node1 as the local node and
 * restores the old value afterwards. The single test builds an export with a file inside the
 * wanted subtree and another file outside it, then checks that only the subtree reaches the
 * destination.
 */
package oracle.gridhome.impl.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TransferTest
{
    private static final String NODE = "node1";

    @Rule
    public TemporaryFolder m_tmp = new TemporaryFolder();

    private String m_oldSettings;

    @Before
    public void setUp() throws Exception
    {
        m_oldSettings = System.getProperty("rhp.settings");
        Properties p = new Properties();
        p.setProperty("state.dir", m_tmp.newFolder("state").getPath());
        p.setProperty("node.name", NODE);
        File f = m_tmp.newFile("rhp.settings");
        try (OutputStream out = new FileOutputStream(f))
        {
            p.store(out, null);
        }
        System.setProperty("rhp.settings", f.getPath());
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

    @Test
    public void copyOverTheMountReadsTheExport() throws Exception
    {
        File exp = m_tmp.newFolder("export");
        new File(exp, "crs/install/rhpdata").mkdirs();
        Files.write(new File(exp, "crs/install/rhpdata/a.xml").toPath(), "x".getBytes());
        Files.write(new File(exp, "root.sh").toPath(), "r".getBytes());
        // The mount point does not exist beforehand. The source handed to copy is a path under
        // this mount, not under the export itself.
        String mnt = new File(m_tmp.getRoot(), "mnt/wc1").getPath();
        File dest = new File(m_tmp.getRoot(), "gihome/crs/install/rhpdata");

        // Passes the current user as the owner and node1 as both the node list and the local node,
        // so the copy runs only on this machine.
        Transfer.copy(exp.getPath(), mnt, null, System.getProperty("user.name"),
                      mnt + "/crs/install/rhpdata", dest.getPath(), new String[] { NODE }, NODE,
                      null);

        // The file inside crs/install/rhpdata must arrive, while root.sh at the export's top level
        // must not, since only the subtree is copied.
        assertTrue(new File(dest, "a.xml").isFile());
        assertFalse(new File(dest, "root.sh").exists());
    }
}
