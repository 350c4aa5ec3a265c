/*
 * Declares the commands on working copies, with addnodes and deletenodes next to add and delete;
 * one interface is returned by both the cluster and the standalone factory method.
 */
package oracle.gridhome.operation;

import oracle.gridhome.impl.operation.OperationException;

/**
 * The working copy commands. The methods take no arguments; the command and oplog id are supplied
 * when the instance is obtained from OperationFactory.getWorkingCopyOperation or
 * getWorkingCopyStandaloneOperation.
 */
public interface WorkingCopyOperation
{
    public String add() throws OperationException;

    public String delete() throws OperationException;

    public String query() throws OperationException;

    public String export() throws OperationException;

    public String addnodes() throws OperationException;

    public String deletenodes() throws OperationException;
}
