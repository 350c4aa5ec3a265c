/*
 * Declares the client cluster commands as methods without arguments, so everything a command needs
 * must be in the instance before it is called; results come back as the returned string and
 * failures as OperationException.
 */
package oracle.gridhome.operation;

import oracle.gridhome.impl.operation.OperationException;

/**
 * The client (site) commands of the server. The methods take no arguments; the command and oplog
 * id are supplied when the instance is obtained from OperationFactory.getSiteOperation. Each
 * returns the action result string.
 */
public interface SiteOperation
{
    public String addClient() throws OperationException;

    public String exportClient() throws OperationException;

    public String deleteClient() throws OperationException;

    public String queryClient() throws OperationException;

    public String modifyClient() throws OperationException;

    public String verifyClient() throws OperationException;

    public String discoverClient() throws OperationException;
}
