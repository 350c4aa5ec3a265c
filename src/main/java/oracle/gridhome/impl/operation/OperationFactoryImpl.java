package oracle.gridhome.impl.operation;

import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.operation.AuditOperation;
import oracle.gridhome.operation.CopyOperation;
import oracle.gridhome.operation.DatabaseOperation;
import oracle.gridhome.operation.GIHomeOperation;
import oracle.gridhome.operation.ImageOperation;
import oracle.gridhome.operation.ImageTypeOperation;
import oracle.gridhome.operation.RoleOperation;
import oracle.gridhome.operation.SeriesOperation;
import oracle.gridhome.operation.SiteOperation;
import oracle.gridhome.operation.UserActionOperation;
import oracle.gridhome.operation.UserOperation;
import oracle.gridhome.operation.WorkingCopyOperation;
import oracle.ops.mgmt.nls.MessageBundle;

/**
 * This is the Factory class which should be used to construct all other derived operation instances.
 * This is a singleton class. An instance of this class should be obtained by using the static getInstance
 * method of this class
 * 
 */
public class OperationFactoryImpl {
    /**
     * Set by the first getInstance call and never replaced, so that call's arguments are kept for
     * the life of the class.
     */
    private static OperationFactoryImpl s_instance;
    private GHOperationCommonImpl m_ghOpCommImpl;
    private MessageBundle m_msgBndl;

    /**
     * Constructor 
     * 
     * @param ghOpCommImpl
     * @throws GHCommonException
     */
    private OperationFactoryImpl(GHOperationCommonImpl ghOpCommImpl, MessageBundle msgBndl) throws GHCommonException {
        // Both references are stored as given and shared by every operation this factory builds.
        this.m_ghOpCommImpl = ghOpCommImpl;
        this.m_msgBndl = msgBndl;
    }

    /**
     * This is the way for you to get this object instance.
     * 
     * @param ghOpCommImpl
     * @return OperationFactoryImpl
     * @throws GHCommonException
     */
    public static synchronized OperationFactoryImpl getInstance(GHOperationCommonImpl ghOpCommImpl,
            MessageBundle msgBndl) throws GHCommonException {
        // Later calls return the existing instance and ignore their own arguments, so a different
        // common impl or message bundle passed afterwards has no effect. The method is
        // synchronized so that concurrent first calls cannot create two instances.
        if (null == s_instance) {
            s_instance = new OperationFactoryImpl(ghOpCommImpl, msgBndl);
        }
        return s_instance;
    }

    /**
     * API used to construct BaseOperationImpl instances
     * 
     * @param clName
     * @param clVersion
     * @return BaseOperationImpl
     * @throws OperationException
     */
    BaseOperationImpl getBaseOperationImpl(String clName, String clVersion) throws OperationException {
        // Package-private, unlike the other builders, so only code in this package can get a base
        // operation.
        BaseOperationImpl oper = new BaseOperationImpl(m_ghOpCommImpl, m_msgBndl, clName, clVersion);
        return oper;
    }

    /**
     * API used to construct {@link ImageOperation} instances
     * 
     * @param clName
     * @param clVersion
     * @return ImageOperation {@link ImageOperation}
     * @throws OperationException
     */
    public ImageOperation getImageOperation(String clName, String clVersion) throws OperationException {
        // Each call builds a new operation and nothing is cached, so two calls with the same
        // cluster name and version give two independent objects.
        ImageOperation oper = new ImageOperationImpl(m_ghOpCommImpl, m_msgBndl, clName, clVersion);
        return oper;
    }

    /**
     * API used to construct {@link WorkingCopyOperation} instances
     * 
     * @param clName
     * @param clVersion
     * @return WorkingCopyOperation {@link WorkingCopyOperation}
     * @throws OperationException
     */
    public WorkingCopyOperation getWorkingCopyOperation(String clName, String clVersion) throws OperationException {
        WorkingCopyOperation oper = new WorkingCopyOperationImpl(m_ghOpCommImpl, m_msgBndl, clName, clVersion);
        return oper;
    }

    /**
     * API used to construct DBPatchUpgradeOperationImpl instances
     * 
     * @param clName
     * @param clVersion
     * @return DBPatchUpgradeOperationImpl
     * @throws OperationException
     */
    public DBPatchUpgradeOperationImpl getDBPatchUpgradeOperationImpl(String clName, String clVersion)
            throws OperationException {
        // Returns the concrete implementation type rather than an interface, so callers get its
        // full set of methods.
        DBPatchUpgradeOperationImpl oper = new DBPatchUpgradeOperationImpl(m_ghOpCommImpl, m_msgBndl, clName,
                clVersion);
        return oper;
    }

    /**
     * API used to construct {@link WorkingCopyOperation} instances
     * 
     * @param clName
     * @param clVersion
     * @return WorkingCopyOperation {@link WorkingCopyOperation}
     * @throws OperationException
     */
    public WorkingCopyOperation getWorkingCopyStandaloneOperation(String clName, String clVersion)
            throws OperationException {
        // Has the same return type as getWorkingCopyOperation but uses the standalone
        // implementation; the caller chooses which one applies.
        WorkingCopyOperation oper = new WorkingCopySAOperationImpl(m_ghOpCommImpl, m_msgBndl, clName, clVersion);
        return oper;
    }

    /**
     * API used to construct {@link DatabaseOperationImpl} instances
     * 
     * @param clName
     * @param clVersion
     * @return DatabaseOperation {@link DatabaseOperation}
     * @throws OperationException
     */
    public DatabaseOperation getDatabaseOperation(String clName, String clVersion) throws OperationException {
        DatabaseOperation oper = new DatabaseOperationImpl(m_ghOpCommImpl, m_msgBndl, clName, clVersion);
        return oper;
    }

    /**
     * API used to construct {@link RoleOperationImpl} instances
     * 
     * @param clName
     * @param clVersion
     * @return RoleOperation {@link RoleOperation}
     * @throws OperationException
     */
    public RoleOperation getRoleOperation(String clName, String clVersion) throws OperationException {
        RoleOperation oper = new RoleOperationImpl(m_ghOpCommImpl, m_msgBndl, clName, clVersion);
        return oper;
    }

    /**
     * API used to construct {@link SeriesOperationImpl} instances
     *
     * @param clName
     * @param clVersion
     * @return SeriesOperation {@link SeriesOperation}
     * @throws OperationException
     */
    public SeriesOperation getSeriesOperation(String clName, String clVersion) throws OperationException {
        SeriesOperation oper = new SeriesOperationImpl(m_ghOpCommImpl, m_msgBndl, clName, clVersion);
        return oper;
    }

    /**
     * API used to construct {@link UserOperationImpl} instances
     * 
     * @param clName
     * @param clVersion
     * @return UserOperation {@link UserOperation}
     * @throws OperationException
     */
    public UserOperation getUserOperation(String clName, String clVersion) throws OperationException {
        UserOperation oper = new UserOperationImpl(m_ghOpCommImpl, m_msgBndl, clName, clVersion);
        return oper;
    }

    /**
     * API used to construct {@link SiteOperationImpl} instances
     * 
     * @param clName
     * @param clVersion
     * @return SiteOperation {@link SiteOperation}
     * @throws OperationException
     */
    public SiteOperation getSiteOperation(String clName, String clVersion) throws OperationException {
        SiteOperation op = new SiteOperationImpl(m_ghOpCommImpl, m_msgBndl, clName, clVersion);
        return op;
    }

    /**
     * API used to construct {@link ImageTypeOperationImpl} instances
     * 
     * @param clName
     * @param clVersion
     * @return ImageTypeOperation {@link ImageTypeOperation}
     * @throws OperationException
     */
    public ImageTypeOperation getImageTypeOperation(String clName, String clVersion) throws OperationException {
        ImageTypeOperation op = new ImageTypeOperationImpl(m_ghOpCommImpl, m_msgBndl, clName, clVersion);
        return op;
    }

    /**
     * API used to construct {@link UserActionOperationImpl} instances
     * 
     * @param clName
     * @param clVersion
     * @return UserActionOperation {@link UserActionOperation}
     * @throws OperationException
     */
    public UserActionOperation getUserActionOperation(String clName, String clVersion) throws OperationException {
        UserActionOperation op = new UserActionOperationImpl(m_ghOpCommImpl, m_msgBndl, clName, clVersion);
        return op;
    }

    /**
     * API used to construct {@link GIHomeOperationImpl} instances
     *
     * @param clName
     * @param clVersion
     * @return GIHomeOperation {@link GIHomeOperation}
     * @throws OperationException
     */
    public GIHomeOperation getGIHomeOperation(String clName, String clVersion) throws OperationException {
        GIHomeOperation op = new GIHomeOperationImpl(m_ghOpCommImpl, m_msgBndl, clName, clVersion);
        return op;
    }

    /**
     * API used to get the {@link AuditOperationImpl} instance
     * 
     * @param clName
     * @param clVersion
     * @return AuditOperation {@link AuditOperation}
     * @throws OperationException
     */
    public AuditOperation getAuditOperation(String clName, String clVersion) throws OperationException {
        AuditOperation auditOp = new AuditOperationImpl(m_ghOpCommImpl, m_msgBndl, clName, clVersion);
        return auditOp;
    }

    /**
     * API used to construct {@link CopyOperation} instances
     *
     * @param clName
     * @param clVersion
     * @return Generic copy operation
     * @throws OperationException
     */
    public CopyOperation getCopyOperation(String clName, String clVersion) throws OperationException {
        return new CopyOperationImpl(m_ghOpCommImpl, m_msgBndl, clName, clVersion);
    }
}
