/*
 * move and upgrade take no arguments; OperationFactory.getGIHomeOperation supplies instances.
 */
package oracle.gridhome.operation;

import oracle.gridhome.impl.operation.OperationException;

public interface GIHomeOperation
{

    public String move() throws OperationException;

    public String upgrade() throws OperationException;

}
