/*
 * copyTo and copyFrom take identical command, oplogId and title arguments;
 * OperationFactory.getCopyOperation supplies instances.
 */
package oracle.gridhome.operation;

import oracle.gridhome.impl.operation.OperationException;

public interface CopyOperation
{
    public String copyTo( String command, String oplogId, String title ) throws OperationException;

    public String copyFrom( String command, String oplogId, String title ) throws OperationException;
}
