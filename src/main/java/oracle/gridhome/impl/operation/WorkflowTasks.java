/*
 * Names the steps of two workflows as ordered string arrays, built from the constants of a nested
 * enum whose toString yields each step's definition name. The enum also maps a name back to its
 * constant, matching case-insensitively. When no constant matches, it throws an
 * OperationException, so the arrays and any name parsed later share one vocabulary.
 */
package oracle.gridhome.impl.operation;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageBundleList;

class WorkflowTasks
{
    /**
     * Order matters: home and user info are fetched before the ACFS is created, and the directory
     * is pulled between two ownership changes.
     */
    static final String[] IMPORT_REMOTE_IMAGE = {
            WorkflowDefinitions.GET_HOME_INFO.toString(),
            WorkflowDefinitions.GET_USER_ID.toString(),
            WorkflowDefinitions.CREATE_ACFS.toString(),
            WorkflowDefinitions.CHOWN_DIR.toString(),
            WorkflowDefinitions.PULL_DIR.toString(),
            WorkflowDefinitions.CHOWN_DIR_GIUSER.toString()};

    /**
     * Exports a path, mounts it on a newly created directory and transfers. It then undoes the
     * setup in reverse: unmount, remove the directory, remove the export.
     */
    static final String[] PULLDIR_LOCALNODE_NOUSEREQ = {
            WorkflowDefinitions.EXPORT_PATH.toString(),
            WorkflowDefinitions.START_EXPORTFS.toString(),
            WorkflowDefinitions.CREATE_DIR.toString(),
            WorkflowDefinitions.MOUNT.toString(),
            WorkflowDefinitions.REMOTE_TRANSFER_DIR.toString(),
            WorkflowDefinitions.UNMOUNT.toString(),
            WorkflowDefinitions.REMOVE_DIR.toString(),
            WorkflowDefinitions.REMOVE_EXPORTFS.toString()};


    enum WorkflowDefinitions
    {
        CREATE_ACFS("createACFS"),
        CHOWN_DIR("chownDir"),
        CHOWN_DIR_GIUSER("chownDir2GIUser"),
        CREATE_DIR("createDir"),
        EXPORT_PATH("exportFS"),
        GET_HOME_INFO("getHomeInfo"),
        GET_USER_ID("getUserIDInfo"),
        MOUNT("mount"),
        PULL_DIR("pullDir"),
        REMOTE_TRANSFER_DIR("transferDirOnRemoteNode"),
        REMOVE_DIR("removeDir"),
        REMOVE_EXPORTFS("removeExportFS"),
        START_EXPORTFS("startExportFS"),
        UNMOUNT("unmount");

        private String m_defn;

        private WorkflowDefinitions(String defn)
        {
            m_defn = defn;
        }

        /**
         * Returns the definition name rather than the constant name, so the arrays above hold
         * names such as createACFS, not CREATE_ACFS.
         */
        public String toString()
        {
            return m_defn;
        }

        /**
         * Scans every constant in turn; a null argument matches none and ends in the exception.
         */
        public static WorkflowDefinitions getEnumMember(String defn) throws OperationException
        {
            for (WorkflowDefinitions val : WorkflowDefinitions.values())
                if (val.toString().equalsIgnoreCase(defn))
                    return val;
            // Unsupported workflow definition.
            MessageBundle msgBndl = MessageBundle.getMessageBundle(
                    MessageBundleList.FacilityList.PrGo);
            throw new OperationException(msgBndl.getMessage("1069", true,
                    new Object[] {"Wrkflw-getEnumMmbr-1"} ));
        }
    }


}
