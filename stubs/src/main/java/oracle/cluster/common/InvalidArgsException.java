package oracle.cluster.common;

import oracle.ops.mgmt.nls.MessageKey;

/**
 * Stand-in for the cluster software's InvalidArgsException: a call got arguments it cannot use.
 */
public class InvalidArgsException extends SoftwareModuleException
{
    private static final long serialVersionUID = 1L;

    public InvalidArgsException(String msg)
    {
        super(msg);
    }

    public InvalidArgsException(MessageKey key, Object... args)
    {
        super(oracle.ops.mgmt.nls.MessageBundle.getMessage(key, true, args));
    }
}
