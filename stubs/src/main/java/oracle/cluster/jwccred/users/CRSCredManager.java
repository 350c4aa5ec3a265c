package oracle.cluster.jwccred.users;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.PasswordAuthentication;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Properties;

import oracle.cluster.jwccred.common.StoreException;
import oracle.cluster.stub.Settings;

/**
 * Stand-in for the cluster software's credential backend of the cluster registry. Here the
 * credentials of one instance (for example "rhp") are the file
 * credentials/&lt;instance&gt;.properties under Settings.stateDir(), readable by its owner only,
 * one "user=password" line each. The container's JMX connector reads the admin credential from
 * it. Passwords never appear in messages.
 */
public class CRSCredManager implements CredentialsManager
{
    private final File m_file;

    public CRSCredManager(String instance) throws StoreException
    {
        if (instance == null || instance.isEmpty() || instance.contains(File.separator))
        {
            throw new StoreException("Invalid credential store instance: " + instance);
        }
        m_file = new File(new File(Settings.stateDir(), "credentials"), instance + ".properties");
    }

    @Override
    public synchronized PasswordAuthentication read(String user) throws StoreException
    {
        String pw = load().getProperty(user);
        return pw == null ? null : new PasswordAuthentication(user, pw.toCharArray());
    }

    @Override
    public synchronized void write(PasswordAuthentication credential) throws StoreException
    {
        Properties p = load();
        p.setProperty(credential.getUserName(), new String(credential.getPassword()));
        File dir = m_file.getParentFile();
        dir.mkdirs();
        File tmp = new File(dir, m_file.getName() + ".tmp");
        try
        {
            tmp.delete();
            Files.createFile(tmp.toPath(), PosixFilePermissions.asFileAttribute(
                PosixFilePermissions.fromString("rw-------")));
            try (OutputStream out = new FileOutputStream(tmp))
            {
                p.store(out, null);
            }
            Files.move(tmp.toPath(), m_file.toPath(), StandardCopyOption.REPLACE_EXISTING,
                       StandardCopyOption.ATOMIC_MOVE);
        }
        catch (IOException e)
        {
            throw new StoreException("Cannot write the credential store " + m_file + ": "
                                     + e.getMessage(), e);
        }
    }

    private Properties load() throws StoreException
    {
        Properties p = new Properties();
        if (m_file.exists())
        {
            try (InputStream in = new FileInputStream(m_file))
            {
                p.load(in);
            }
            catch (IOException e)
            {
                throw new StoreException("Cannot read the credential store " + m_file + ": "
                                         + e.getMessage(), e);
            }
        }
        return p;
    }
}
