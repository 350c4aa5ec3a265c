/*
 * Builds JMX ObjectNames for the container's MBeans from a domain, a fixed type key and a version;
 * the three public factories differ only in the type they pass to createName.
 */
package oracle.gridhome.impl.util;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

import oracle.gridhome.container.GHException;

/**
 * Names of the container's MBeans. Each name is in the given domain (the gridhome domain,
 * MBeanConstants.GHDOMAIN) and names the MBean's type and the version of the software it serves,
 * for example "gridhome:type=ServerMBean,version=12.2.0.1.0", so that a server and a client of
 * one version find each other's MBean.
 */
public class MBeanHelper
{
    public enum MBeanConstants
    {
        GHDOMAIN("gridhome");

        private final String m_value;

        MBeanConstants(String value)
        {
            m_value = value;
        }

        /**
         * Returns the raw domain string; the constant's name GHDOMAIN is not what goes into the
         * ObjectName.
         */
        public String value()
        {
            return m_value;
        }
    }

    /**
     * One type value per factory, so names of different types never collide for the same domain
     * and version.
     */
    private static final String GHOPERATION_TYPE = "GHOperation";
    private static final String SERVER_TYPE = "ServerMBean";
    private static final String CLIENT_TYPE = "ClientMBean";

    /**
     * Only static factories are offered, so no instances are made.
     */
    private MBeanHelper()
    {
    }

    /** The name of the server's MBean (ServerMBean) of that version. */
    public static ObjectName createServerMBeanName(String version, String domain)
        throws GHException
    {
        return createName(domain, SERVER_TYPE, version);
    }

    /** The name of a client's MBean (ClientMBean) of that version. */
    public static ObjectName createClientMBeanName(String version, String domain)
        throws GHException
    {
        return createName(domain, CLIENT_TYPE, version);
    }

    /** The name of the GHOperation MBean, the one the command-line client calls. */
    public static ObjectName createGHOperationMBeanName(String version, String domain)
        throws GHException
    {
        return createName(domain, GHOPERATION_TYPE, version);
    }

    private static ObjectName createName(String domain, String type, String version)
        throws GHException
    {
        try
        {
            // The parts are joined unquoted, so a version containing ',' or '=' can make the
            // string malformed; that error reaches the caller as a GHException wrapping
            // MalformedObjectNameException.
            return new ObjectName(domain + ":type=" + type + ",version=" + version);
        }
        catch (MalformedObjectNameException e)
        {
            throw new GHException(e);
        }
    }
}
