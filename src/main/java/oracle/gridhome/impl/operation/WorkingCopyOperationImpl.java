package oracle.gridhome.impl.operation;

import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.gridhome.operation.WorkingCopyOperation;
import oracle.gridhome.repository.TargetType;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

// Sets up the working copy operation's fields from the command-line arguments
// and parameters, and runs the add action.
public class WorkingCopyOperationImpl extends BaseOperationImpl
        implements WorkingCopyOperation {
    

    private static String NODE_ROLE_HUB = "HUB";
    
    private static String NODE_ROLE_LEAF = "LEAF";
    
    String m_imgName  = null;
    String m_wcName   = null;
    String m_wcCkptBase = null;
    String m_dbName   = null;
    String m_user     = null;
    String m_nodeListStr  = null;
    String[] m_nodeList = null;
    String m_ghcName  = null;
    String m_storageType = null;
    String m_isRoot = null;
    String m_sudouser = null;
    String m_sudopath = null;
    String m_target = null;
    String m_groups = null;
    boolean m_isStandalone = false;
    boolean m_isSNPTo12102RHPC = false;
    boolean m_isSNPRHPSToRHPS = false;
    boolean m_isSNPRHPSToRHPC = false;
    boolean m_isSNPRHPCToRHPC = false;
    boolean m_isSingleNodeProv = false;
    
    boolean m_isAttachPerformed = false;

    boolean m_isLocalCopy    = false;
    
    protected UserActionOperationImpl m_uaOp = null;
    protected UserActionOperationImpl m_uaOpForDatabase = null;
    protected ImageTypeInfo m_imageTypeInfo = null;
    protected WCInfo m_wcInfo = null;
    protected ImageInfo m_imgInfo = null;
    
    WorkingCopyOperationImpl(GHOperationCommonImpl ghOpCommImpl, MessageBundle mb,
                             String cmdLine, String args)
        throws OperationException
    {
        super(ghOpCommImpl, mb, cmdLine, args);    
        // This runs after super so that getArgValue and getParamValue are called on a fully
        // constructed base.
        setMemberVariables();
    }

    void setMemberVariables()
    {
        m_imgName    = getArgValue(GridHomeOption.IMAGE.toString());
        m_storageType = getArgValue(GridHomeOption.STORAGETYPE.toString());
        m_ghcName    = getArgValue(GridHomeOption.CLIENT.toString());
        m_dbName     = getArgValue(GridHomeOption.DBNAME.toString());
        m_wcName     = getArgValue(GridHomeOption.WORKINGCOPY.toString());
        m_user       = getArgValue(GridHomeOption.USER.toString());
        m_nodeListStr    = getArgValue(GridHomeOption.NODE.toString());
        m_sudouser        = getArgValue(GridHomeOption.SUDOUSER.toString());
        m_sudopath        = getArgValue(GridHomeOption.SUDOPATH.toString());
        m_isRoot        = getArgValue(GridHomeOption.ROOT.toString());
        m_target    = getArgValue(GridHomeOption.TARGET_CLUSTER_TYPE.toString());

        Trace.out("imgName=%s, storageType=%s, ghcName=%s, dbName=%s",
                  new Object[] {m_imgName, m_storageType, m_ghcName, m_dbName});
        Trace.out("wcName=%s, user=%s, nodelistStr=%s, sudouser=%s, sudopath=%s",
                  new Object[] {m_wcName, m_user, m_nodeListStr, m_sudouser, m_sudopath});
        Trace.out("isRoot=%s, target=%s", new Object[] {m_isRoot, m_target});

        m_groups    = getArgValue(GridHomeOption.GROUPS.toString());
        Trace.out("groups from the command line " + m_groups);
        
        // A missing target, or any value other than the STANDALONE name, leaves this false.
        m_isStandalone = (m_target != null && m_target.equals(TargetType.STANDALONE.toString()));
        Trace.out("is standalone = " + m_isStandalone);

        // single node provisioning status
        String isSingleNodeProvStr = 
            getParamValue(InternalParameter.IS_SINGLE_NODE_PROV.toString());
        Trace.out("Single Node Provisioning status is: " + isSingleNodeProvStr);
        // Any value other than null or exactly "FALSE" counts as single-node provisioning, so this
        // can be true while none of the four specific flags below is set. The comparisons are
        // case-sensitive.
        m_isSingleNodeProv = (isSingleNodeProvStr == null || isSingleNodeProvStr.equals("FALSE")) ?
            false : true;
        m_isSNPRHPSToRHPS = (isSingleNodeProvStr != null && isSingleNodeProvStr.equals("RHPS_TO_RHPS"));
        m_isSNPRHPSToRHPC = (isSingleNodeProvStr != null && isSingleNodeProvStr.equals("RHPS_TO_RHPC"));
        m_isSNPRHPCToRHPC = (isSingleNodeProvStr != null && isSingleNodeProvStr.equals("RHPC_TO_RHPC"));
        m_isSNPTo12102RHPC = (isSingleNodeProvStr != null && isSingleNodeProvStr.equals("RHPC_12102"));
        Trace.out("isSingleNodeProv=%s, isSNPRHPSToRHPS=%s",
                  new Object[] {m_isSingleNodeProv, m_isSNPRHPSToRHPS});
        Trace.out("isSNPRHPSToRHPC=%s, isSNPRHPCToRHPC=%s",
                  new Object[] {m_isSNPRHPSToRHPC, m_isSNPRHPCToRHPC});
        Trace.out("isSNPTo12102RHPC=" + m_isSNPTo12102RHPC);
        
        if (m_nodeListStr != null)
        {
            // Entries are not trimmed, so "n1, n2" yields "n1" and " n2". Trailing empty entries
            // are dropped by split, and an empty string yields one empty entry.
            m_nodeList = m_nodeListStr.split(",");
        }
        else
        {
            m_nodeList = null;
        }
        
        // Only the exact value "FALSE" makes this a local copy. A missing parameter leaves it
        // false.
        m_isLocalCopy = "FALSE".equals(
            getParamValue(InternalParameter.ADD_WC_CLUSTER_COPY.toString()));
    }

    @Override
    public String add() throws OperationException
    {
        String retval = null;
        try {
            String noun = getParamValue(
                              InternalParameter.RHPCTL_CMDLINE_NOUN.toString());
            // The noun parameter must be present. A null value throws NullPointerException here,
            // which the catch below does not handle, though postOp still runs.
            if (noun.equals("workingcopy"))
                preOp();
            else
                preOp(false);
            retval = internalAdd();
        } catch (OperationException oe) {
            Trace.out("OperationException: " + oe.getMessage());
            retval = GridHomeActionResult.genExceptionOutput(
                new String[] {oe.getMessage()});
            // The exception output is only passed to postOp in the finally block. Because the
            // exception is rethrown, postOp's result is discarded and the caller never receives
            // it.
            throw oe;
        } finally {
            retval = postOp(retval);
        }

        return retval;
    }

}
