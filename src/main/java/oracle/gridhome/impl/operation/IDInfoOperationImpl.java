/*
 * Finds the user ID and groups of an operating system user through the RemoteFactory instance. The
 * one-argument form looks on the local node. The two-string form turns a client cluster name into
 * the host the repository holds for its site. The node form queries a named node with given
 * credentials. Any failure comes back as an OperationException wrapping the cause.
 */
package oracle.gridhome.impl.operation;

import oracle.cluster.remote.IDInfo;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * Reads the identity (user ID, primary group, groups) of an operating system user: on this
 * cluster's node, or on the node of the client cluster that the repository records.
 */
public class IDInfoOperationImpl extends BaseOperationImpl
{
  IDInfoOperationImpl(GHOperationCommonImpl ghOpCommImpl, MessageBundle msgBndl, String params,
                      String args) throws OperationException
  {
    super(ghOpCommImpl, msgBndl, params, args);
  }

  /** The identity of user on this node. */
  IDInfo getIDInfo(String user) throws OperationException
  {
    // A null client makes the two-string overload choose the local node.
    return getIDInfo(user, null);
  }

  /** The identity of user on node, reached with uInfo. */
  IDInfo getIDInfo(String user, String node, RemoteUserInfo uInfo) throws OperationException
  {
    try
    {
      // Unlike the other overloads, the caller picks the node and supplies the remote user info
      // used to reach it.
      return RemoteFactory.getInstance().getIDInfo(user, node, uInfo);
    }
    catch (Exception e)
    {
      throw new OperationException(e);
    }
  }

  /**
   * The identity of user on the client cluster client (on this node when client is null or
   * this cluster).
   */
  IDInfo getIDInfo(String user, String client) throws OperationException
  {
    try
    {
      String node = null;
      // The caller's own cluster name, so a client naming this cluster is read locally.
      String cluster = getParamValue(
        oracle.cluster.impl.gridhome.client.InternalParameter.CLUSTERNAME.toString());
      // The comparison ignores case. Without a repository on this side the client's site cannot be
      // looked up, so the lookup is skipped and the local node is used.
      if (client != null && !client.equalsIgnoreCase(cluster) && isRepositoryAvailable())
      {
        Site site = SiteFactory.getInstance(m_repository).fetchSite(client);
        // A site whose host name is null also falls back to the local node below.
        node = site.getHostName();
      }
      if (node == null)
      {
        // Reached when client is null, names this cluster, no repository is available, or the site
        // has no host.
        node = new oracle.ops.mgmt.has.Util().getLocalHostName();
      }
      Trace.out("Reading the identity of %s on %s", new Object[]{user, node});
      return RemoteFactory.getInstance().getIDInfo(user, node);
    }
    catch (Exception e)
    {
      // Every failure, including a missing site for the client, is rethrown as an
      // OperationException.
      throw new OperationException(e);
    }
  }
}
