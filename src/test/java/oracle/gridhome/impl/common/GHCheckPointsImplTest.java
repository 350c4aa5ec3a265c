/*
 * Tests the full life of a checkpoint file kept on a server. setUp configures the server role with
 * a storage path, and each GHCheckPointsImpl keyed by "wc1" reads and writes one file there. The
 * test writes step states and a property, drops the cache, and then uses a second instance to
 * confirm that everything was persisted and where. Finally it deletes the file and checks that a
 * third instance finds no record of the step.
 */
package oracle.gridhome.impl.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import oracle.gridhome.common.GHCheckPointState;
import oracle.gridhome.common.GHCheckPoints;

public class GHCheckPointsImplTest
{
    @Rule
    public TemporaryFolder m_tmp = new TemporaryFolder();

    private String m_oldSettings;
    private File m_server;

    @Before
    public void setUp() throws Exception
    {
        m_oldSettings = System.getProperty("rhp.settings");
        m_server = m_tmp.newFolder("rhpserver");
        Properties p = new Properties();
        p.setProperty("state.dir", m_tmp.newFolder("state").getPath());
        // The server role together with gh.storage.path decides where the file goes: the test
        // expects it under chkbase/wc1 inside that path.
        p.setProperty("gh.role", "GHS");
        p.setProperty("gh.storage.path", m_server.getPath());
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
    public void checkpointsAreWrittenReadBackAndDeleted() throws Exception
    {
        GHCheckPoints ckpt = new GHCheckPointsImpl("wc1");
        // No file name exists until the first write creates the file.
        assertNull(ckpt.getGHCkptfname());
        // Starting a step records it as not yet successful, so reading it gives the string FALSE.
        ckpt.writeGHCheckpoint("GH_WC_COPY", GHCheckPointState.CKPTSTART, true);
        assertEquals("FALSE", ckpt.readGHCheckpoint("GH_WC_COPY"));
        ckpt.writeGHCheckpoint("GH_WC_COPY", GHCheckPointState.CKPTSUC, false);
        ckpt.writeGHCheckpointProperty("GH_WC_COPY", "CLUSTERNODES", "n1,n2");
        // Clearing the cache makes the next instance load from disk, so the assertions that follow
        // check what was persisted rather than what is held in memory.
        ckpt.clearGHCkptCache();

        // the rerun reads the file; starting the step again keeps its success
        GHCheckPoints rerun = new GHCheckPointsImpl("wc1");
        // Writing CKPTSTART with true for a step already at CKPTSUC must not reset it, so the step
        // still reads TRUE.
        rerun.writeGHCheckpoint("GH_WC_COPY", GHCheckPointState.CKPTSTART, true);
        assertEquals("TRUE", rerun.readGHCheckpoint("GH_WC_COPY"));
        assertEquals("n1,n2", rerun.readGHCheckpointProperty("GH_WC_COPY", "CLUSTERNODES"));
        // Compares absolute paths, so a relative storage path would still give the same parent
        // directory.
        assertEquals(new File(new File(m_server, "chkbase"), "wc1").getAbsolutePath(),
                     new File(rerun.getGHCkptfname()).getParent());

        // Deleting the file clears the name. A fresh instance then reports the step as absent with
        // the string FALSE, not with null or an exception.
        rerun.deleteGHCkptFile();
        assertNull(rerun.getGHCkptfname());
        assertEquals("FALSE", new GHCheckPointsImpl("wc1").isGHCheckpointExists("GH_WC_COPY"));
    }
}
