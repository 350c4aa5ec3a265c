package oracle.cluster.asm;

import oracle.cluster.common.SoftwareModuleException;

/**
 * Stand-in for the cluster software's ASM exception: a disk group or volume request failed. Here
 * it carries the message of the failed file operation under the storage root.
 */
public class ASMException extends SoftwareModuleException
{
    private static final long serialVersionUID = 1L;

    public ASMException(String msg)
    {
        super(msg);
    }
}
