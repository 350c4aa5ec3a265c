/*
 * Tests the storage factory against a settings file written into a temporary folder. Each test
 * builds a volume in disk group DATA and puts a file system holding one file on it. The tests then
 * check, in turn, snapshots and snapshots of snapshots, the snapshot limit, and the refusal of an
 * oversized volume. setUp writes the file and points rhp.settings at it before fetching both
 * factories. tearDown puts the previous value back, or clears it, so later tests in the same JVM
 * do not keep reading a deleted temporary file.
 */
package oracle.gridhome.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import oracle.cluster.asm.ASMFactory;
import oracle.cluster.asm.AsmClusterFileSystem;

public class GHStorageFactoryTest
{
    @Rule
    public TemporaryFolder m_tmp = new TemporaryFolder();

    private String m_oldSettings;
    private ASMFactory m_asm;
    private GHStorageFactory m_fact;

    @Before
    public void setUp() throws Exception
    {
        m_oldSettings = System.getProperty("rhp.settings");
        File root = m_tmp.newFolder("storage");
        // The tests ask for disk group DATA, both as "+DATA" and plain, and this directory under
        // storage.root is made to match it.
        new File(root, "DATA").mkdir();
        Properties p = new Properties();
        p.setProperty("state.dir", m_tmp.newFolder("state").getPath());
        p.setProperty("storage.root", root.getPath());
        // With a limit of 2, snapshotBeyondTheLimitIsRefused can take s1 and s2 and expect the
        // third, s3, to be refused.
        p.setProperty("acfs.snapshot.limit", "2");
        File f = m_tmp.newFile("rhp.settings");
        try (OutputStream out = new FileOutputStream(f))
        {
            p.store(out, null);
        }
        System.setProperty("rhp.settings", f.getPath());
        m_asm = ASMFactory.getInstance();
        m_fact = GHStorageFactory.getInstance();
    }

    @After
    public void tearDown()
    {
        // A property that was unset before the test must be cleared, not set to null, which
        // System.setProperty does not accept.
        if (m_oldSettings == null)
        {
            System.clearProperty("rhp.settings");
        }
        else
        {
            System.setProperty("rhp.settings", m_oldSettings);
        }
    }

    /** A volume with a file system on it at mount, holding one file. */
    private AsmClusterFileSystem fileSystem(String volName, String mount) throws Exception
    {
        Volume vol = m_fact.getVolume(m_asm.getDiskGroup("+DATA"), volName);
        // Size 0 keeps the volume well inside the free space, unlike the Integer.MAX_VALUE request
        // of volumeLargerThanTheFreeSpaceIsRefused.
        vol.create(0);
        m_fact.getACFS(m_asm.getVolume(volName, "DATA")).create(mount);
        Files.write(Paths.get(mount, "oui.txt"), "home".getBytes());
        // The returned file system is looked up by the volume's device path, so it is the one just
        // created on that volume.
        return m_asm.getAsmClusterFileSystem(vol.getVolumeDevice());
    }

    @Test
    public void fileSystemIsCreatedSnapshottedMountedAndDeleted() throws Exception
    {
        String mount = new File(m_tmp.getRoot(), "images/img1").getPath();
        AsmClusterFileSystem acfs = fileSystem("ghvol1", mount);
        acfs.start();
        assertTrue(acfs.isRunning());
        assertEquals(new File(mount).getAbsolutePath(), acfs.getMountPoint());

        // create(1) returns the snapshot's directory, which must already hold the file written at
        // the mount point before the snapshot.
        String wcPath = m_fact.getACFSSnapShot(acfs, "wc1").create(1);
        assertEquals("home", new String(Files.readAllBytes(Paths.get(wcPath, "oui.txt"))));
        // a snapshot taken of a snapshot holds that snapshot's files
        Files.write(Paths.get(wcPath, "patch.txt"), "p1".getBytes());
        String imgPath = m_fact.getACFSSnapShot(acfs, "img2", "wc1").create(1);
        assertTrue(new File(imgPath, "patch.txt").isFile());

        // wc1 is deleted after img2 was taken from it, and its directory must still go.
        m_fact.getACFSSnapShot(acfs, "wc1").delete();
        assertFalse(new File(wcPath).exists());
        // The volume is fetched again by the plain group name, and its device path is read before
        // delete so the device file can be checked afterwards.
        Volume vol = m_fact.getVolume(m_asm.getDiskGroup("DATA"), "ghvol1");
        String device = vol.getVolumeDevice();
        vol.delete();
        assertFalse(new File(device).exists());
    }

    @Test
    public void snapshotBeyondTheLimitIsRefused() throws Exception
    {
        AsmClusterFileSystem acfs = fileSystem("ghvol2",
                                               new File(m_tmp.getRoot(), "img").getPath());
        m_fact.getACFSSnapShot(acfs, "s1").create(0);
        m_fact.getACFSSnapShot(acfs, "s2").create(0);
        try
        {
            m_fact.getACFSSnapShot(acfs, "s3").create(0);
            fail("a third snapshot was taken");
        }
        catch (MaxSnapReachedException e)
        {
            // A refused snapshot must leave no directory behind at the path it would have had.
            assertFalse(new File(acfs.getSnapshotPath("s3")).exists());
        }
    }

    @Test(expected = InsufficientSpaceException.class)
    public void volumeLargerThanTheFreeSpaceIsRefused() throws Exception
    {
        // Integer.MAX_VALUE as the size is meant to exceed the free space of the temporary
        // folder's disk.
        m_fact.getVolume(m_asm.getDiskGroup("DATA"), "ghvol3").create(Integer.MAX_VALUE);
    }
}
