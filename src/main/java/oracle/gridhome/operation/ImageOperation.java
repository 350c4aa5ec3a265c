/*
 * Eight image calls without arguments, each returning a String or throwing OperationException;
 * OperationFactory.getImageOperation takes the command and oplog id, since none of these methods
 * accepts them.
 */
package oracle.gridhome.operation;

import oracle.gridhome.impl.operation.OperationException;

public interface ImageOperation
{
    public String add() throws OperationException;

    public String importInto() throws OperationException;

    public String delete() throws OperationException;

    public String query() throws OperationException;

    public String promote() throws OperationException;

    public String modify() throws OperationException;

    public String addVisibility() throws OperationException;

    public String delVisibility() throws OperationException;
}
