/*
 * Gives callers one shared OperationFactory that returns operation objects for images, working
 * copies, databases, roles, series, users, sites, audits, image types, user actions, GIHome and
 * copies. getInstance builds the factory once, and the constructor takes an OperationFactoryImpl
 * from OperationFactoryImpl.getInstance. Each getter then passes its command and oplogId unchanged
 * to the method of the same name on that impl and returns what it gets back. The getters are
 * instance methods, so getInstance must succeed before any of them can be called.
 */
package oracle.gridhome.operation;

import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.impl.operation.GHOperationCommonImpl;
import oracle.gridhome.impl.operation.OperationException;
import oracle.gridhome.impl.operation.OperationFactoryImpl;
import oracle.ops.mgmt.nls.MessageBundle;

public class OperationFactory
{
    /**
     * Set lazily by getInstance while holding the class lock and never reassigned afterwards, so
     * every call after the first successful one returns this same object.
     */
    private static OperationFactory s_instance;

    /**
     * Despite the s_ prefix, this is an instance field; only the constructor sets it, and every
     * getter reads it.
     */
    private OperationFactoryImpl s_factoryImpl;

    /**
     * Private, so instances come only from getInstance; a GHCommonException from
     * OperationFactoryImpl.getInstance propagates out and leaves s_instance null.
     */
    private OperationFactory(GHOperationCommonImpl ghOpCommImpl, MessageBundle msgBndl) throws GHCommonException
    {
        s_factoryImpl = OperationFactoryImpl.getInstance(ghOpCommImpl, msgBndl);
    }

    /**
     * Synchronized so that two first callers cannot both see null and build two factories. The
     * arguments matter only on the call that creates the instance. For example, if the first call
     * passes bundle A and a later call passes bundle B, the later call returns the factory built
     * with A and ignores B. If construction throws, s_instance stays null and the next call tries
     * again.
     */
    public static synchronized OperationFactory getInstance( GHOperationCommonImpl ghOpCommImpl, MessageBundle msgBndl ) throws GHCommonException
    {
        if (null == s_instance)
          s_instance = new OperationFactory(ghOpCommImpl, msgBndl);

        return s_instance;
    }

    /**
     * This getter and those below pass on any OperationException from the impl without catching or
     * wrapping it.
     */
    public ImageOperation getImageOperation(String command, String oplogId) throws OperationException
    {
        return s_factoryImpl.getImageOperation(command, oplogId);
    }

    public WorkingCopyOperation getWorkingCopyOperation(String command, String oplogId) throws OperationException
    {
        return s_factoryImpl.getWorkingCopyOperation(command, oplogId);
    }

    /**
     * Has the same return type as getWorkingCopyOperation; which object comes back for the
     * standalone case is decided inside OperationFactoryImpl.
     */
    public WorkingCopyOperation getWorkingCopyStandaloneOperation(String command, String oplogId) throws OperationException
    {
        return s_factoryImpl.getWorkingCopyStandaloneOperation(command, oplogId);
    }

    public DatabaseOperation getDatabaseOperation(String command, String oplogId) throws OperationException
    {
        return s_factoryImpl.getDatabaseOperation(command, oplogId);
    }

    public RoleOperation getRoleOperation(String command, String oplogId) throws OperationException
    {
        return s_factoryImpl.getRoleOperation(command, oplogId);
    }

    public SeriesOperation getSeriesOperation(String command, String oplogId) throws OperationException
    {
        return s_factoryImpl.getSeriesOperation(command, oplogId);
    }

    public UserOperation getUserOperation(String command, String oplogId) throws OperationException
    {
        return s_factoryImpl.getUserOperation(command, oplogId);
    }

    public SiteOperation getSiteOperation(String command, String oplogId) throws OperationException
    {
        return s_factoryImpl.getSiteOperation(command, oplogId);
    }

    public AuditOperation getAuditOperation(String command, String oplogId) throws OperationException
    {
        return s_factoryImpl.getAuditOperation(command, oplogId);
    }

    public ImageTypeOperation getImageTypeOperation(String command, String oplogId) throws OperationException
    {
        return s_factoryImpl.getImageTypeOperation(command, oplogId);
    }

    public UserActionOperation getUserActionOperation(String command, String oplogId) throws OperationException
    {
        return s_factoryImpl.getUserActionOperation(command, oplogId);
    }

    public GIHomeOperation getGIHomeOperation(String command, String oplogId) throws OperationException
    {
        return s_factoryImpl.getGIHomeOperation(command, oplogId);
    }

    public CopyOperation getCopyOperation(String command, String oplogId) throws OperationException
    {
        return s_factoryImpl.getCopyOperation(command, oplogId);
    }
}
