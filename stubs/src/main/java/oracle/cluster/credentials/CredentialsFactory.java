package oracle.cluster.credentials;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Stand-in for the cluster software's credential helpers: generateRandomPassword makes a new
 * 16-character password of letters and digits from a secure random source.
 */
public class CredentialsFactory
{
    private static final String CHARS =
        "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final int LENGTH = 16;

    private CredentialsFactory()
    {
    }

    public static char[] generateRandomPassword() throws CredentialsException
    {
        SecureRandom sr;
        try
        {
            sr = SecureRandom.getInstance("SHA1PRNG");
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new CredentialsException("No secure random source: " + e.getMessage(), e);
        }
        char[] pw = new char[LENGTH];
        for (int i = 0; i < LENGTH; i++)
        {
            pw[i] = CHARS.charAt(sr.nextInt(CHARS.length()));
        }
        return pw;
    }
}
