/*
 * Six calls without arguments, add through disallow, each returning a String or throwing
 * OperationException; instances come from OperationFactory.getImageTypeOperation.
 */
package oracle.gridhome.operation;

import oracle.gridhome.impl.operation.OperationException;

public interface ImageTypeOperation
{
    public String add() throws OperationException;

    public String delete() throws OperationException;

    public String query() throws OperationException;

    public String modify() throws OperationException;

    public String allow() throws OperationException;

    public String disallow() throws OperationException;
}
