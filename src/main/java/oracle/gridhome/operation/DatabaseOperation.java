/*
 * Six calls without arguments, each returning a String or throwing OperationException; instances
 * come from OperationFactory.getDatabaseOperation, which takes the command and oplog id these
 * methods do not.
 */
package oracle.gridhome.operation;

import oracle.gridhome.impl.operation.OperationException;

public interface DatabaseOperation
{
    public String add() throws OperationException;

    public String delete() throws OperationException;

    public String move() throws OperationException;

    public String upgrade() throws OperationException;
    
    public String addnode() throws OperationException;
    
    public String deletenode() throws OperationException;
}
