package oracle.ops.mgmt.nodeapps;

import java.io.IOException;
import java.net.InetAddress;

import oracle.cluster.stub.Settings;

/**
 * Stand-in for the cluster software's address utility: whether an address answers (a real
 * reachability check with the timeout of setting ping.timeout.ms, default 3000).
 */
public class IPAddressUtil
{
    public static boolean isPingable(InetAddress addr) throws IPAddressException
    {
        try
        {
            return addr.isReachable(Settings.getInt("ping.timeout.ms", 3000));
        }
        catch (IOException e)
        {
            throw new IPAddressException("cannot reach " + addr + ": " + e.getMessage(), e);
        }
    }
}
