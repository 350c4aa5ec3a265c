/*
 * Declares the commands that manage user action definitions, plus two entry points that run the
 * defined actions around an operation. The command methods work from state fixed when the instance
 * is obtained, like the other operation interfaces. execute instead takes what it needs as
 * parameters: either a working copy or an image type.
 */
package oracle.gridhome.operation;

import oracle.gridhome.impl.operation.ImageTypeInfo;
import oracle.gridhome.impl.operation.OperationException;
import oracle.gridhome.impl.operation.WCInfo;
import oracle.gridhome.repository.UserActionOperationType;

/**
 * The user action commands, and the running of the user actions that belong to an operation. The
 * command methods take no arguments; the command and oplog id are supplied when the instance is
 * obtained from OperationFactory.getUserActionOperation.
 */
public interface UserActionOperation
{
    /**
     * Returns the action result string, like the other command methods.
     */
    public String add() throws OperationException;

    public String modify() throws OperationException;

    public String query() throws OperationException;

    public String delete() throws OperationException;

    /**
     * Runs the user actions of the working copy's image type for the operation type, the pre
     * actions when isPre is true, else the post actions.
     */
    public void execute(WCInfo wcInfo, UserActionOperationType opType, boolean isPre)
        throws OperationException;

    /**
     * Runs the user actions of the image type for the operation type, the pre actions when isPre
     * is true, else the post actions.
     */
    public void execute(ImageTypeInfo imageType, UserActionOperationType opType, boolean isPre)
        throws OperationException;
}
