/*
 * Declares modify, delete and query, none taking arguments; OperationFactory.getAuditOperation
 * supplies instances.
 */
package oracle.gridhome.operation;

import oracle.gridhome.impl.operation.OperationException;

public interface AuditOperation
{
    public String modify() throws OperationException;

    public String delete() throws OperationException;

    public String query() throws OperationException;

}
