/*
 * Gives the process one shared entry point for building software home and provisioning-group
 * objects, and passes every request to one delegate. getInstance builds the facade lazily the
 * first time it is called. The constructor fetches the delegate once, and each public method then
 * forwards its arguments and returns the delegate's result. None of the methods check, default or
 * convert their arguments, so any handling of null or bad input comes from the delegate.
 */
package oracle.gridhome.swhome;

import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.common.SoftwareModuleException;
import oracle.gridhome.impl.operation.GHOperationCommonImpl;
import oracle.gridhome.impl.swhome.SoftwareHomeFactoryImpl;
import oracle.gridhome.repository.BaseImageType;
import oracle.ops.mgmt.cluster.Version;

/**
 * Process-wide entry point for software home objects. Every method forwards unchanged to the
 * SoftwareHomeFactoryImpl obtained when the single instance was built.
 */
public class SoftwareHomeFactory
{
    /**
     * Stays null until a getInstance call completes; if the constructor throws
     * SoftwareModuleException, the field is never assigned, so the next call tries again.
     */
    private static SoftwareHomeFactory s_instance;
    private SoftwareHomeFactoryImpl m_factoryImpl;

    private SoftwareHomeFactory() throws SoftwareModuleException
    {
        // Fetched once per facade. Only getInstance builds facades, and it builds just one, so
        // every caller shares this delegate.
        m_factoryImpl = SoftwareHomeFactoryImpl.getInstance();
    }

    /**
     * Synchronized on the class so that two threads making the first call cannot both see null and
     * build two facades with two delegate lookups.
     */
    public static synchronized SoftwareHomeFactory getInstance() throws SoftwareModuleException
    {
        if (null == s_instance)
        {
            s_instance = new SoftwareHomeFactory();
        }
        return s_instance;
    }

    /**
     * The four overloads differ only in how many of the progress listener, home path and container
     * type they pass, always in the order received.
     */
    public SoftwareHome getSoftwareHome(BaseImageType ht) throws SoftwareHomeException
    {
        return m_factoryImpl.getSoftwareHome(ht);
    }

    public SoftwareHome getSoftwareHome(BaseImageType ht, ProgressListener plsnr)
        throws SoftwareHomeException
    {
        return m_factoryImpl.getSoftwareHome(ht, plsnr);
    }

    public SoftwareHome getSoftwareHome(BaseImageType ht, ProgressListener plsnr,
                                        String homePath) throws SoftwareHomeException
    {
        return m_factoryImpl.getSoftwareHome(ht, plsnr, homePath);
    }

    public SoftwareHome getSoftwareHome(BaseImageType ht, ProgressListener plsnr,
                                        GHOperationCommonImpl.ContainerType containerType,
                                        String homePath) throws SoftwareHomeException
    {
        return m_factoryImpl.getSoftwareHome(ht, plsnr, containerType, homePath);
    }

    public OracleHome getOracleHome() throws SoftwareHomeException
    {
        return m_factoryImpl.getOracleHome();
    }

    /**
     * filterInput is passed through unchanged; the three-argument form below leaves the choice to
     * the delegate's own overload rather than picking a value here.
     */
    public OracleProvGroups getOracleProvGroups(BaseImageType baseImageType, Version version,
                                                String groupsStr, boolean filterInput)
        throws SoftwareHomeException, InvalidArgsException
    {
        return m_factoryImpl.getOracleProvGroups(baseImageType, version, groupsStr, filterInput);
    }

    public OracleProvGroups getOracleProvGroups(BaseImageType baseImageType, Version version,
                                                String groupsStr)
        throws SoftwareHomeException, InvalidArgsException
    {
        return m_factoryImpl.getOracleProvGroups(baseImageType, version, groupsStr);
    }
}
