package oracle.cluster.impl.gridhome.credentials;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

import oracle.cluster.stub.Settings;

/**
 * Stand-in for the cluster software's user authentication of provisioning requests. The key
 * issued to a user (when the user's session starts) is the file userauth/&lt;user&gt;.key under
 * Settings.stateDir(); completeAuthResponse admits an answer whose key equals it. A user with no
 * issued key, or no key in the answer, is refused.
 */
public class UserAuthImpl
{
    public UserAuthImpl()
    {
    }

    /**
     * Issues a new key to the user (replacing an earlier one) and returns the path of the file
     * that holds it, readable by its owner only; the user answers with the key it reads there.
     */
    public String startAuth(String userName) throws IOException
    {
        if (userName == null || userName.contains("/") || userName.startsWith("."))
        {
            throw new IOException("invalid user name");
        }
        File dir = new File(Settings.stateDir(), "userauth");
        dir.mkdirs();
        File f = new File(dir, userName + ".key");
        byte[] b = new byte[24];
        new java.security.SecureRandom().nextBytes(b);
        Files.write(f.toPath(), java.util.Base64.getEncoder().encode(b));
        f.setReadable(false, false);
        f.setReadable(true, true);
        f.setWritable(false, false);
        f.setWritable(true, true);
        return f.getAbsolutePath();
    }

    public boolean completeAuthResponse(UserAuthElem elem)
    {
        if (elem.m_userName == null || elem.m_authKey == null
            || elem.m_userName.contains("/") || elem.m_userName.startsWith("."))
        {
            return false;
        }
        File f = new File(new File(Settings.stateDir(), "userauth"), elem.m_userName + ".key");
        try
        {
            byte[] issued = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)
                                .trim().getBytes(StandardCharsets.UTF_8);
            return MessageDigest.isEqual(issued, elem.m_authKey.getBytes(StandardCharsets.UTF_8));
        }
        catch (IOException e)
        {
            return false;
        }
    }
}
