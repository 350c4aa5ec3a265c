package oracle.cluster.gridhome.credentials;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Base64;
import java.util.Map;
import java.util.Properties;

import oracle.cluster.stub.Settings;

/**
 * Stand-in for the cluster software's provisioning credential wallet. On the server, the
 * credentials of each client are kept in the file credentials/gridhome.properties under
 * Settings.stateDir() (owner-only), as "&lt;client&gt;.user", "&lt;client&gt;.ghcpassword" and
 * "&lt;client&gt;.ghspassword". The client data that exportClientDataBuf gives (and writes to the
 * credential file) is the Base64 form of the site properties, the version and the client's
 * credentials. On a client, getServerSecret reads the server's password from the client data file
 * that the settings' gh.client.data names. Passwords never appear in messages.
 */
public class CredentialsFactory
{
    private static CredentialsFactory s_instance;

    private CredentialsFactory()
    {
    }

    public static synchronized CredentialsFactory getInstance()
    {
        if (s_instance == null)
        {
            s_instance = new CredentialsFactory();
        }
        return s_instance;
    }

    /** Stores the client's credentials, replacing earlier ones of that client. */
    public synchronized void createClientData(String client, Credentials cred)
        throws CredentialsException
    {
        Properties p = load();
        p.setProperty(client + ".user", nonNull(cred.m_userName));
        p.setProperty(client + ".ghcpassword", nonNull(cred.m_ghcPassword));
        p.setProperty(client + ".ghspassword", nonNull(cred.m_ghsPassword));
        write(storeFile(), toBytes(p));
    }

    /**
     * The client data of the client: its stored credentials with the site properties of cred and
     * the version, Base64-encoded; the same text is written to credFile.
     */
    public synchronized String exportClientDataBuf(String client, Credentials cred, String credFile,
                                                   String version) throws CredentialsException
    {
        Properties stored = load();
        if (stored.getProperty(client + ".user") == null)
        {
            throw new CredentialsException("No credentials are stored for client " + client);
        }
        Properties data = new Properties();
        for (Map.Entry<String, String> e : cred.m_properties.entrySet())
        {
            data.setProperty(e.getKey(), nonNull(e.getValue()));
        }
        data.setProperty("VERSION", nonNull(version));
        data.setProperty("GHC_USER", stored.getProperty(client + ".user"));
        data.setProperty("GHC_PASSWORD", stored.getProperty(client + ".ghcpassword"));
        data.setProperty("GHS_PASSWORD", stored.getProperty(client + ".ghspassword"));
        String buf = Base64.getEncoder().encodeToString(toBytes(data));
        write(new File(credFile), buf.getBytes(StandardCharsets.UTF_8));
        return buf;
    }

    /**
     * "user:password" of the stored credentials of the client: its container admin user with the
     * client's password, or with the server's password when ghsPassword is true.
     */
    public synchronized String getClientCredentials(String client, boolean ghsPassword)
        throws CredentialsException
    {
        Properties p = load();
        String user = p.getProperty(client + ".user");
        if (user == null)
        {
            throw new CredentialsException("No credentials are stored for client " + client);
        }
        return user + ":" + p.getProperty(client + (ghsPassword ? ".ghspassword" : ".ghcpassword"));
    }

    public synchronized void deleteClientCredentials(String client) throws CredentialsException
    {
        Properties p = load();
        p.remove(client + ".user");
        p.remove(client + ".ghcpassword");
        p.remove(client + ".ghspassword");
        write(storeFile(), toBytes(p));
    }

    /**
     * The server's password for this client cluster, from the client data file named by the
     * settings' gh.client.data; the data must be that of this cluster.
     */
    public String getServerSecret(String clusterName) throws CredentialsException
    {
        String file = Settings.get("gh.client.data");
        if (file == null)
        {
            throw new CredentialsException("No client data: the settings name no gh.client.data");
        }
        Properties data = new Properties();
        try
        {
            byte[] text = Files.readAllBytes(new File(file).toPath());
            data.load(new ByteArrayInputStream(
                Base64.getMimeDecoder().decode(new String(text, StandardCharsets.UTF_8).trim())));
        }
        catch (IOException | IllegalArgumentException e)
        {
            throw new CredentialsException("Cannot read the client data " + file + ": "
                                           + e.getMessage(), e);
        }
        String site = data.getProperty("GHC_SITE_NAME");
        if (site == null || !site.equalsIgnoreCase(clusterName))
        {
            throw new CredentialsException("The client data " + file + " is not that of cluster "
                                           + clusterName);
        }
        String secret = data.getProperty("GHS_PASSWORD");
        if (secret == null || secret.isEmpty())
        {
            throw new CredentialsException("The client data " + file + " holds no server secret");
        }
        return secret;
    }

    private static String nonNull(String s)
    {
        return s == null ? "" : s;
    }

    private static File storeFile()
    {
        return new File(new File(Settings.stateDir(), "credentials"), "gridhome.properties");
    }

    private static Properties load() throws CredentialsException
    {
        Properties p = new Properties();
        File f = storeFile();
        if (f.exists())
        {
            try (InputStream in = new FileInputStream(f))
            {
                p.load(in);
            }
            catch (IOException e)
            {
                throw new CredentialsException("Cannot read the credential wallet " + f + ": "
                                               + e.getMessage(), e);
            }
        }
        return p;
    }

    private static byte[] toBytes(Properties p) throws CredentialsException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try
        {
            p.store(out, null);
        }
        catch (IOException e)
        {
            throw new CredentialsException(e.getMessage(), e);
        }
        return out.toByteArray();
    }

    /** Writes the file readable by its owner only, replacing it in one step. */
    private static void write(File f, byte[] content) throws CredentialsException
    {
        File dir = f.getAbsoluteFile().getParentFile();
        dir.mkdirs();
        File tmp = new File(dir, f.getName() + ".tmp");
        try
        {
            tmp.delete();
            Files.createFile(tmp.toPath(), PosixFilePermissions.asFileAttribute(
                PosixFilePermissions.fromString("rw-------")));
            try (OutputStream out = new FileOutputStream(tmp))
            {
                out.write(content);
            }
            Files.move(tmp.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        catch (IOException e)
        {
            throw new CredentialsException("Cannot write " + f + ": " + e.getMessage(), e);
        }
    }
}
