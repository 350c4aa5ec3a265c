/*
 * Creates one shared GHOperationCommonImpl and registers the GHOperation MBean. It then registers
 * one role MBean chosen by the container type, each wrapped as a StandardMBean under a name built
 * from the GH version and the gridhome domain. Every name that registers is recorded, so shutdown
 * unregisters exactly those and isGHOK checks the same list. All public methods synchronize on the
 * controller, so start, stop and check never interleave.
 */
package oracle.gridhome.impl.container;

import java.util.ArrayList;
import java.util.List;

import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;

import oracle.gridhome.container.GHException;
import oracle.gridhome.container.GHMBeanCommon;
import oracle.gridhome.impl.operation.GHOperationCommonImpl;
import oracle.gridhome.impl.util.MBeanHelper;
import oracle.gridhome.mbean.ClientMBean;
import oracle.gridhome.mbean.GHOperation;
import oracle.gridhome.mbean.ServerMBean;
import oracle.ops.mgmt.trace.Trace;

/**
 * Starts and stops the operations of a container: builds GHOperationCommonImpl, which decides
 * whether this container is the server (GHS) or a client (GHC), and registers the MBeans in the
 * gridhome domain: GHOperation for the command-line client, and ServerMBean on a server or
 * ClientMBean on a client for the other clusters.
 */
public class GHController
{
    private final MBeanServer m_mbs;
    /**
     * Only names whose registerMBean call returned are added, so shutdown never tries a name that
     * was not registered.
     */
    private final List<ObjectName> m_registered = new ArrayList<ObjectName>();
    private GHOperationCommonImpl m_opCommon;

    public GHController(MBeanServer mbs)
    {
        m_mbs = mbs;
    }

    public synchronized void initialize() throws GHException
    {
        GHMBeanCommon mbeanCommon = new GHMBeanCommon();
        // The one instance handed to every MBean below, so they share its state; it must exist
        // before the switch reads the container type.
        m_opCommon = new GHOperationCommonImpl(mbeanCommon);
        String version = mbeanCommon.getGHVersion();
        String domain = MBeanHelper.MBeanConstants.GHDOMAIN.value();
        // Registered first, so a failed role registration leaves this MBean registered and listed
        // until shutdown; calling initialize twice without shutdown fails here because JMX refuses
        // a name already in use.
        register(new GHOperationImpl(m_opCommon), GHOperation.class,
                 MBeanHelper.createGHOperationMBeanName(version, domain));
        switch (m_opCommon.getContainerType())
        {
            case GHS:
                register(new ServerMBeanImpl(m_opCommon), ServerMBean.class,
                         MBeanHelper.createServerMBeanName(version, domain));
                break;
            case GHC:
                register(new ClientMBeanImpl(m_opCommon), ClientMBean.class,
                         MBeanHelper.createClientMBeanName(version, domain));
                break;
            default:
                break;
        }
        Trace.out("GHController initialized as " + m_opCommon.getContainerType());
    }

    private <T> void register(T impl, Class<T> intf, ObjectName name) throws GHException
    {
        try
        {
            // StandardMBean exposes only the methods of intf; a non-compliant interface or a name
            // clash is a JMException and comes back as GHException.
            m_mbs.registerMBean(new StandardMBean(impl, intf), name);
            m_registered.add(name);
            Trace.out("Registered MBean " + name);
        }
        catch (JMException e)
        {
            throw new GHException(e);
        }
    }

    public synchronized void shutdown()
    {
        // A failed unregister is traced and the loop goes on, so one bad name does not keep the
        // others registered.
        for (ObjectName name : m_registered)
        {
            try
            {
                m_mbs.unregisterMBean(name);
                Trace.out("Unregistered MBean " + name);
            }
            catch (JMException e)
            {
                Trace.out("Could not unregister " + name + ": " + e.getMessage());
            }
        }
        // Clearing both makes isGHOK fail until initialize runs again.
        m_registered.clear();
        m_opCommon = null;
    }

    /** Fails unless the controller is initialized and its MBeans are registered. */
    public synchronized void isGHOK()
    {
        if (m_opCommon == null || m_registered.isEmpty())
        {
            throw new IllegalStateException("GHController is not initialized");
        }
    }
}
