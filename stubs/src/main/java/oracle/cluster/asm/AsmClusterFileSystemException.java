package oracle.cluster.asm;

import oracle.cluster.common.SoftwareModuleException;

/**
 * Stand-in for the cluster software's ACFS exception: a file system or snapshot request failed.
 * Here it carries the message of the failed file operation under the storage root.
 */
public class AsmClusterFileSystemException extends SoftwareModuleException
{
    private static final long serialVersionUID = 1L;

    public AsmClusterFileSystemException(String msg)
    {
        super(msg);
    }
}
