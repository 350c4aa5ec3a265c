package oracle.cluster.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the cluster software's crypto helper. byte2Hex gives the lower-case hex form of
 * bytes. getDecryptedPassword decrypts a password that the command-line client encrypted with
 * the server's encryption key: the text is the hex form of AES/ECB/PKCS5Padding cipher text, the
 * AES key the first 16 bytes of the SHA-256 digest of the key string (UTF-8).
 */
public class CryptoUtil
{
    public CryptoUtil()
    {
    }

    public String byte2Hex(byte[] bytes)
    {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes)
        {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16))
              .append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    public String getDecryptedPassword(String key, String encrypted) throws CryptoUtilException
    {
        if (key == null || encrypted == null || encrypted.length() % 2 != 0)
        {
            throw new CryptoUtilException("No key or no valid encrypted password to decrypt");
        }
        try
        {
            byte[] data = new byte[encrypted.length() / 2];
            for (int i = 0; i < data.length; i++)
            {
                data[i] = (byte) Integer.parseInt(encrypted.substring(2 * i, 2 * i + 2), 16);
            }
            byte[] k = Arrays.copyOf(MessageDigest.getInstance("SHA-256")
                                         .digest(key.getBytes(StandardCharsets.UTF_8)), 16);
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "AES"));
            return new String(c.doFinal(data), StandardCharsets.UTF_8);
        }
        catch (GeneralSecurityException | NumberFormatException e)
        {
            throw new CryptoUtilException("Cannot decrypt the password: " + e.getMessage(), e);
        }
    }
}
