/*
 * Tests the console's -autogenerate command by running GHAppConsole in the same JVM against a
 * throwaway settings file. The file is named by the rhp.settings system property, so useSettings
 * must be called before run. Each test reads the console's exit code and captured output, then
 * inspects the credential store directly. setUp saves the property and tearDown restores it so
 * later tests see the JVM's previous value. The whole class is skipped when
 * HAS_DEVELOPMENT_ENVIRONMENT is set, because the owner check is not made there.
 */
package oracle.gridhome.ghapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import oracle.cluster.jwccred.users.CRSCredManager;
import oracle.cluster.jwccred.users.CredentialsControl;
import oracle.cluster.jwccred.users.CredentialsCtlImpl;

public class GHAppConsoleTest
{
    @Rule
    public TemporaryFolder m_tmp = new TemporaryFolder();

    private String m_oldSettings;

    @Before
    public void setUp()
    {
        // the owner check is skipped in a development environment
        Assume.assumeTrue(System.getenv("HAS_DEVELOPMENT_ENVIRONMENT") == null);
        // Saved because system properties are JVM-wide and other test classes in the same run read
        // rhp.settings too.
        m_oldSettings = System.getProperty("rhp.settings");
    }

    @After
    public void tearDown()
    {
        // Uses clearProperty because System.setProperty throws NullPointerException when given a
        // null value.
        if (m_oldSettings == null)
        {
            System.clearProperty("rhp.settings");
        }
        else
        {
            System.setProperty("rhp.settings", m_oldSettings);
        }
    }

    /**
     * Writes crs.home and a fresh state.dir into a properties file and points rhp.settings at it.
     * TemporaryFolder refuses to create a file or folder named "state" or "rhp.settings" twice, so
     * each test may call this only once.
     */
    private void useSettings(File crsHome) throws Exception
    {
        Properties p = new Properties();
        p.setProperty("crs.home", crsHome.getPath());
        p.setProperty("state.dir", m_tmp.newFolder("state").getPath());
        File f = m_tmp.newFile("rhp.settings");
        try (OutputStream out = new FileOutputStream(f))
        {
            p.store(out, null);
        }
        System.setProperty("rhp.settings", f.getPath());
    }

    /**
     * Runs one command in-process and returns the console, so tests read m_exitCode and
     * m_commandOutput rather than a process exit status.
     */
    private static GHAppConsole run(String... args)
    {
        GHAppConsole c = new GHAppConsole();
        c.execute(args);
        return c;
    }

    /**
     * Built anew for every check, with an empty argument array, so each assertion reads the store
     * after the console's latest run.
     */
    private static CredentialsControl store() throws Exception
    {
        return new CredentialsCtlImpl(new CRSCredManager("rhp"), new String[0]);
    }

    @Test
    public void autogenerateTwiceKeepsTheFirstPassword() throws Exception
    {
        useSettings(m_tmp.newFolder("crs"));
        // The first run must succeed with empty output and store a 16-character alphanumeric
        // password for jwcadmin.
        GHAppConsole first = run("-autogenerate");
        assertEquals(GHAppConsole.EXIT_CODE_OK, first.m_exitCode);
        assertEquals("", first.m_commandOutput);
        String pw = new String(store().getAuthentication("jwcadmin").getPassword());
        assertTrue(pw, pw.matches("[a-zA-Z0-9]{16}"));

        // A second run must also succeed, and it must leave the stored password exactly as the
        // first run set it.
        GHAppConsole second = run("-autogenerate");
        assertEquals(GHAppConsole.EXIT_CODE_OK, second.m_exitCode);
        assertEquals(pw, new String(store().getAuthentication("jwcadmin").getPassword()));
    }

    @Test
    public void wrongOptionAndExtraArgumentAreRefused() throws Exception
    {
        useSettings(m_tmp.newFolder("crs"));
        // An unknown option must fail with code 1000, and the message must quote the offending
        // option.
        GHAppConsole wrong = run("-generate");
        assertEquals(GHAppConsole.EXIT_CODE_ERROR, wrong.m_exitCode);
        assertTrue(wrong.m_commandOutput, wrong.m_commandOutput.startsWith("1000 "));
        assertTrue(wrong.m_commandOutput, wrong.m_commandOutput.contains("\"-generate\""));

        // A correct option followed by an extra argument must fail with code 1001, and neither bad
        // call may create the jwcadmin credential.
        GHAppConsole extra = run("-autogenerate", "now");
        assertEquals(GHAppConsole.EXIT_CODE_ERROR, extra.m_exitCode);
        assertTrue(extra.m_commandOutput, extra.m_commandOutput.startsWith("1001 "));
        assertFalse(store().existsCredentialFor("jwcadmin"));
    }

    @Test
    public void crsHomeOfAnotherUserIsRefused() throws Exception
    {
        // The filesystem root is normally owned by another user. If the current user owns it, the
        // test is running as root, so a temporary folder is handed to user nobody instead. Either
        // way, crs.home ends up naming a directory the current user does not own.
        Path home = Paths.get("/");
        if (Files.getOwner(home).getName().equals(System.getProperty("user.name")))
        {
            // running as root: a home handed to another user
            home = m_tmp.newFolder("crs").toPath();
            Files.setOwner(home, home.getFileSystem().getUserPrincipalLookupService()
                                     .lookupPrincipalByName("nobody"));
        }
        useSettings(home.toFile());
        // The owner check must refuse the command before any password is written, which the last
        // assertion confirms.
        GHAppConsole c = run("-autogenerate");
        assertEquals(GHAppConsole.EXIT_CODE_ERROR, c.m_exitCode);
        assertTrue(c.m_commandOutput, c.m_commandOutput.contains("not the owner"));
        assertFalse(store().existsCredentialFor("jwcadmin"));
    }
}
