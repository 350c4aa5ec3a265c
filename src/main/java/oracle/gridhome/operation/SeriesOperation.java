/*
 * Seven series calls without arguments, each returning a String or throwing OperationException;
 * OperationFactory.getSeriesOperation takes the command and oplog id that these methods do not.
 */
package oracle.gridhome.operation;

import oracle.gridhome.impl.operation.OperationException;

public interface SeriesOperation
{
    public String add() throws OperationException;

    public String insertImage() throws OperationException;

    public String delete() throws OperationException;

    public String deleteImage() throws OperationException;

    public String query() throws OperationException;

    public String subscribe() throws OperationException;

    public String unsubscribe() throws OperationException;
}
