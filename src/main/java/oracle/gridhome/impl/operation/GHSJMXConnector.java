/*
 * Builds the RMI JMX service URL for a host and port, then connects with the user and password as
 * JMX credentials and, when one is given, a locale. Callers either take the JMXConnector and close
 * it themselves, or take only its MBeanServerConnection. In the second case the connector is kept
 * in a static map keyed by that connection until close(conn) removes and closes it. Every
 * getConnector call therefore needs a matching close, or its connector stays open and stays in the
 * map.
 */
package oracle.gridhome.impl.operation;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.management.MBeanServerConnection;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import oracle.ops.mgmt.trace.Trace;

/**
 * Opens the JMX connection to the container on the other side (server or client cluster) as the
 * container admin user. ServerProxy and ClientProxy use it: getTCConnector hands back the
 * connector itself, getConnector only its MBean server connection, which close releases again.
 */
public class GHSJMXConnector
{
  /**
   * The connectors opened through getConnector, by the connection they gave, so that close can
   * shut the right one.
   */
  private static final Map<MBeanServerConnection, JMXConnector> s_connectors =
    new ConcurrentHashMap<MBeanServerConnection, JMXConnector>();

  /**
   * Every member is static, so no instance is ever made.
   */
  private GHSJMXConnector()
  {
  }

  /**
   * The JMX service URL of the container's connector on host and port: the RMI connector
   * registered in the RMI registry on that port under "jmxrmi".
   */
  static JMXServiceURL getServiceURL(String host, int port) throws IOException
  {
    String h = host;
    // A bare IPv6 address must be bracketed inside the URL, because its colons would otherwise be
    // read as the port separator: "fe80::1" becomes "[fe80::1]". A host that already starts with
    // "[" is left as it is.
    if (h.indexOf(':') >= 0 && !h.startsWith("["))
    {
      // an IPv6 address
      h = "[" + h + "]";
    }
    return new JMXServiceURL("service:jmx:rmi:///jndi/rmi://" + h + ":" + port + "/jmxrmi");
  }

  /**
   * Connects to the container on host and port as user with password and returns the connector;
   * the caller closes it.
   */
  public static JMXConnector getTCConnector(String host, int port, String user,
                                            String password, Locale locale)
    throws IOException
  {
    JMXServiceURL url = getServiceURL(host, port);
    Trace.out("Connecting to JMX service " + url + " as " + user);
    Map<String, Object> env = new HashMap<String, Object>();
    // The standard JMX credentials entry, a two-element String array of user and password.
    env.put(JMXConnector.CREDENTIALS, new String[]{user, password});
    if (locale != null)
    {
      env.put("jmx.remote.locale", locale);
    }
    // A failed connection or a failed login surfaces as the IOException (or SecurityException)
    // from connect, and nothing is kept.
    return JMXConnectorFactory.connect(url, env);
  }

  /**
   * Connects as getTCConnector does and returns the MBean server connection only; close(conn)
   * closes its connector.
   */
  public static MBeanServerConnection getConnector(String host, int port, String user,
                                                   String password, Locale locale)
    throws IOException
  {
    JMXConnector jmxc = getTCConnector(host, port, user, password, locale);
    MBeanServerConnection mbsc = jmxc.getMBeanServerConnection();
    // The connection object is the key, so close must be handed the same object this method
    // returned.
    s_connectors.put(mbsc, jmxc);
    return mbsc;
  }

  /**
   * Closes the connector that gave this connection. A connection not opened here is left alone.
   */
  public static void close(MBeanServerConnection mbsc)
  {
    // ConcurrentHashMap rejects null keys, so without this return, remove would throw on null.
    if (mbsc == null)
    {
      return;
    }
    // Removing before closing makes a second close of the same connection do nothing.
    JMXConnector jmxc = s_connectors.remove(mbsc);
    if (jmxc != null)
    {
      try
      {
        jmxc.close();
      }
      catch (IOException e)
      {
        // A close failure is only traced, so callers never see it.
        Trace.out("IOException while closing JMX connection: " + e.getMessage());
      }
    }
  }
}
