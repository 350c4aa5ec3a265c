/*
 * Declares add, query, delete, grant and revoke without arguments, each returning a String or
 * throwing OperationException; OperationFactory.getRoleOperation supplies instances.
 */
package oracle.gridhome.operation;

import oracle.gridhome.impl.operation.OperationException;

public interface RoleOperation
{
    public String add() throws OperationException;

    public String query() throws OperationException;

    public String delete() throws OperationException;

    public String grant() throws OperationException;
    
    public String revoke() throws OperationException;
}
