/*
 * Tests local copying and node-targeted removal of directory trees. setUp writes a settings file
 * naming node1 as this machine's node and builds a small source tree with one file under bin. The
 * tests then copy or remove through FileAndDirectoryUtil using that node in the node list. The
 * rhp.settings property is saved before and restored after each test.
 */
package oracle.gridhome.impl.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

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

import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.util.CompositeOperationException;

public class FileAndDirectoryUtilTest
{
    private static final String NODE = "node1";
    /**
     * Passed as the user for the removal calls; both tests target only the node named in the
     * settings file.
     */
    private static final RemoteUserInfo ROOT = new RemoteUserInfo("secret");

    @Rule
    public TemporaryFolder m_tmp = new TemporaryFolder();

    private String m_oldSettings;
    private File m_src;

    @Before
    public void setUp() throws Exception
    {
        m_oldSettings = System.getProperty("rhp.settings");
        Properties p = new Properties();
        p.setProperty("state.dir", m_tmp.newFolder("state").getPath());
        // Matches the node list given to removeDirTree and removeDir, so those calls treat the
        // target as this machine's own node.
        p.setProperty("node.name", NODE);
        File f = m_tmp.newFile("rhp.settings");
        try (OutputStream out = new FileOutputStream(f))
        {
            p.store(out, null);
        }
        System.setProperty("rhp.settings", f.getPath());
        // The source holds a file one level down, so a copy must recurse, and removeDir meets a
        // directory that is not empty.
        m_src = m_tmp.newFolder("src");
        new File(m_src, "bin").mkdir();
        Files.write(new File(m_src, "bin/oracle").toPath(), "exe".getBytes());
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
    public void treeIsCopiedAndRemoved() throws Exception
    {
        File dest = new File(m_tmp.getRoot(), "dest");
        // The destination does not exist beforehand; the assertion checks that copyLocal creates
        // it with the same layout and file content.
        new FileAndDirectoryUtil(m_src.getPath()).copyLocal(dest.getPath());
        assertEquals("exe", new String(Files.readAllBytes(new File(dest, "bin/oracle").toPath())));

        // removeDirTree must delete recursively, taking away the top directory as well as its
        // contents.
        new FileAndDirectoryUtil(dest.getPath()).removeDirTree(new String[] { NODE }, ROOT);
        assertFalse(dest.exists());
    }

    @Test
    public void removeDirLeavesANonEmptyDirectory() throws Exception
    {
        try
        {
            // removeDir is expected to refuse a directory that still has files. It must throw
            // CompositeOperationException and leave the file in place.
            new FileAndDirectoryUtil(m_src.getPath()).removeDir(new String[] { NODE }, ROOT);
            fail("a directory with files was removed");
        }
        catch (CompositeOperationException e)
        {
            assertTrue(new File(m_src, "bin/oracle").isFile());
        }
    }
}
