package oracle.cluster.stub;

import java.util.Set;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;

import oracle.cluster.gridhome.client.ClientFactory;
import oracle.gridhome.impl.operation.GHSJMXConnector;
import oracle.gridhome.impl.util.MBeanHelper;

/**
 * Stand-in for the command-line client of the provisioning service, reduced to one call:
 * JmxCall &lt;port&gt; &lt;operation&gt; [&lt;options&gt; [&lt;params&gt;]] connects to the container's
 * JMX connector on the loopback address and port as the container admin (jwcadmin) with the
 * password from the credential store, finds the GHOperation MBean of the gridhome domain and
 * invokes the operation with the internal parameters and the options (each in java.util.Map
 * toString form, "{name=value, ...}"); serverVersion takes neither. The parameters default to the
 * caller's OS user and the settings' cluster (USERNAME, CLUSTERNAME), as the command-line client
 * sends them. It prints the reply; exit 0, or 1 when the connection or the login fails.
 */
public final class JmxCall
{
    private JmxCall()
    {
    }

    public static void main(String[] args) throws Exception
    {
        MBeanServerConnection mbsc;
        try
        {
            mbsc = GHSJMXConnector.getConnector(
                "127.0.0.1", Integer.parseInt(args[0]), "jwcadmin",
                new String(ClientFactory.getInstance().getAdminPasswd()), null);
        }
        catch (Exception e)
        {
            System.err.println("cannot connect: " + e);
            System.exit(1);
            return;
        }
        try
        {
            ObjectName pattern = MBeanHelper.createGHOperationMBeanName(
                "*", MBeanHelper.MBeanConstants.GHDOMAIN.value());
            Set<ObjectName> names = mbsc.queryNames(pattern, null);
            ObjectName name = names.iterator().next();
            Object reply;
            if (args.length < 3)
            {
                reply = mbsc.invoke(name, args[1], new Object[0], new String[0]);
            }
            else
            {
                String params = args.length > 3 ? args[3]
                    : "{USERNAME=" + System.getProperty("user.name") + ", CLUSTERNAME="
                      + Settings.get("cluster.name", Settings.nodeName()) + "}";
                reply = mbsc.invoke(name, args[1], new Object[] {params, args[2]},
                                    new String[] {"java.lang.String", "java.lang.String"});
            }
            System.out.println(reply);
        }
        finally
        {
            GHSJMXConnector.close(mbsc);
        }
    }
}
