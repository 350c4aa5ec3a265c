package oracle.cluster.stub;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.PasswordAuthentication;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.RMIServerSocketFactory;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.management.remote.JMXAuthenticator;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXPrincipal;
import javax.management.remote.JMXServiceURL;
import javax.management.remote.rmi.RMIConnectorServer;
import javax.security.auth.Subject;

import org.apache.catalina.Context;
import org.apache.catalina.startup.ContextConfig;
import org.apache.catalina.startup.Tomcat;

import oracle.cluster.jwccred.users.CRSCredManager;
import oracle.cluster.jwccred.users.CredentialsCtlImpl;

/**
 * Stand-in for the cluster's container host, which starts the provisioning container: it starts
 * an embedded Tomcat 9 with the web application (src/main/webapp, whose web.xml declares the
 * GHWebLifeCycleCallBack listener) on the settings' http.port, and the container's JMX connector
 * on the settings' gh.port, on the loopback address only. The connector admits the container
 * admin (jwcadmin) with the password that ghappconsole -autogenerate stored, and on a client the
 * server with the key of the client data it exported (gh.client.data). The program runs
 * until it is stopped (SIGTERM or Ctrl-C), then stops Tomcat, which stops the web application.
 */
public final class Container
{
    static final String ADMIN = "jwcadmin";

    private Container()
    {
    }

    public static void main(String[] args) throws Exception
    {
        String webapp = args.length > 0 ? args[0] : Settings.get("webapp.dir", "src/main/webapp");
        InetAddress loopback = InetAddress.getLoopbackAddress();
        System.setProperty("java.rmi.server.hostname", loopback.getHostAddress());

        JMXConnectorServer jmx = startJmx(Settings.getInt("gh.port", 8896), loopback);

        Tomcat tomcat = new Tomcat();
        File base = new File(Settings.stateDir(), "tomcat");
        tomcat.setBaseDir(base.getAbsolutePath());
        tomcat.setHostname(loopback.getHostAddress());
        tomcat.setPort(Settings.getInt("http.port", 8080));
        tomcat.getConnector().setProperty("address", loopback.getHostAddress());
        Context ctx = tomcat.addContext("", new File(webapp).getAbsolutePath());
        ContextConfig config = new ContextConfig();
        config.setDefaultWebXml(org.apache.catalina.startup.Constants.NoDefaultWebXml);
        ctx.addLifecycleListener(config);
        tomcat.start();
        if (!ctx.getState().isAvailable())
        {
            tomcat.stop();
            jmx.stop();
            throw new IllegalStateException("the web application did not start");
        }
        System.out.println("container started: JMX " + jmx.getAddress());

        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try
            {
                tomcat.stop();
                tomcat.destroy();
                jmx.stop();
            }
            catch (Exception e)
            {
                System.err.println("stop failed: " + e);
            }
        }));
        tomcat.getServer().await();
    }

    /** The JMX connector of the platform MBean server, with its own RMI registry on port. */
    static JMXConnectorServer startJmx(int port, InetAddress address) throws Exception
    {
        RMIServerSocketFactory ssf = p -> new java.net.ServerSocket(p, 50, address);
        LocateRegistry.createRegistry(port, null, ssf);
        Map<String, Object> env = new HashMap<>();
        env.put(RMIConnectorServer.RMI_SERVER_SOCKET_FACTORY_ATTRIBUTE, ssf);
        env.put(JMXConnectorServer.AUTHENTICATOR, (JMXAuthenticator) Container::authenticate);
        String host = address.getHostAddress();
        JMXServiceURL url = new JMXServiceURL("service:jmx:rmi://" + host + ":" + port
                                              + "/jndi/rmi://" + host + ":" + port + "/jmxrmi");
        JMXConnectorServer server = JMXConnectorServerFactory.newJMXConnectorServer(
            url, env, ManagementFactory.getPlatformMBeanServer());
        server.start();
        return server;
    }

    /**
     * On a client, the key the server logs in with: the part of GHC_PASSWORD before the first ':'
     * in the client data that the server exported for this client (settings' gh.client.data).
     */
    static String serverKey()
    {
        String file = Settings.get("gh.client.data");
        if (file == null)
        {
            return null;
        }
        try
        {
            Properties data = new Properties();
            byte[] text = Files.readAllBytes(new File(file).toPath());
            data.load(new ByteArrayInputStream(Base64.getMimeDecoder().decode(
                new String(text, StandardCharsets.UTF_8).trim())));
            String pw = data.getProperty("GHC_PASSWORD");
            return pw == null || pw.isEmpty() ? null : pw.split(":")[0];
        }
        catch (IOException | IllegalArgumentException e)
        {
            return null;
        }
    }

    /**
     * Admits the container admin with the password in the credential store and, on a client, the
     * server with its key; nobody else.
     */
    static Subject authenticate(Object credentials)
    {
        if (!(credentials instanceof String[]) || ((String[]) credentials).length != 2)
        {
            throw new SecurityException("user name and password expected");
        }
        String[] up = (String[]) credentials;
        PasswordAuthentication stored;
        try
        {
            stored = new CredentialsCtlImpl(new CRSCredManager("rhp"), new String[0])
                .getAuthentication(ADMIN);
        }
        catch (Exception e)
        {
            throw new SecurityException("no credential for " + ADMIN + ": " + e.getMessage());
        }
        char[] given = up[1] == null ? new char[0] : up[1].toCharArray();
        if (!ADMIN.equals(up[0]) || !(Arrays.equals(stored.getPassword(), given)
                                      || up[1] != null && up[1].equals(serverKey())))
        {
            throw new SecurityException("invalid credentials");
        }
        return new Subject(true, Collections.singleton(new JMXPrincipal(up[0])),
                           Collections.emptySet(), Collections.emptySet());
    }
}
