/*
 * Declares the commands on users; a caller calls one on an instance already bound to its request
 * and gets a string, or an OperationException on failure.
 */
package oracle.gridhome.operation;

import oracle.gridhome.impl.operation.OperationException;

/**
 * The user commands. The methods take no arguments; the command and oplog id are supplied when
 * the instance is obtained from OperationFactory.getUserOperation.
 */
public interface UserOperation
{
    public String delete() throws OperationException;

    public String query() throws OperationException;

    public String register() throws OperationException;

    public String modify() throws OperationException;

    public String unregister() throws OperationException;
}
