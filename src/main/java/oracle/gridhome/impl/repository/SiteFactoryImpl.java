/*
 * Mediates between callers and the Repository for Site entities. It builds unsaved SiteImpl
 * objects, stores and fetches them, and rewraps the repository's existence exceptions with
 * messages that name the site. Update and delete both go through fetchSite first, so a missing
 * site surfaces as NO_SUCH_SITE before the repository is asked to change anything.
 * storeBuiltInSites gathers the local cluster's name, version and CRS user to register the
 * server's own site. All calls use whichever Repository was last passed to the constructor or to
 * update.
 */
package oracle.gridhome.impl.repository;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.resources.PrCgMsgID;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteType;
import oracle.gridhome.resources.PrGrMsgID;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;

/**
 * factory class for Site
 */
public class SiteFactoryImpl
{
  private Repository m_rep;

  public SiteFactoryImpl(Repository rep)
  {
    m_rep = rep;
  }

  /**
   * updates the repository ref
   */
  public void update(Repository rep)
  {
    m_rep = rep;
  }

  /**
   * Builds an unstored Site; a null or blank name is rejected.
   */
  public Site buildSite(String name) throws SiteException
  {
    if (name == null || name.trim().length() == 0)
    {
      throw new SiteException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR, "GHRepos-buildSite-error_1");
    }
    return new SiteImpl(name);
  }

  public void storeSite(Site obj)
    throws SiteException, RepositoryException, EntityAlreadyExistsException
  {
    try
    {
      m_rep.store(obj);
    }
    catch (EntityAlreadyExistsException eaee)
    {
      // For a SiteImpl, toString is the site name, so the message names the duplicate site.
      throw new EntityAlreadyExistsException(eaee, PrGrMsgID.SITE_ALREADY_EXISTS, obj.toString());
    }
  }

  public Site fetchSite(String name)
    throws SiteException, RepositoryException, EntityNotExistsException
  {
    try
    {
      // The fetch is by key, so name must match the stored SITENAME value exactly.
      return (Site) m_rep.fetch(SiteImpl.class, name);
    }
    catch (EntityNotExistsException enee)
    {
      throw new EntityNotExistsException(enee, PrGrMsgID.NO_SUCH_SITE, name);
    }
  }

  /**
   * A site that is not stored throws EntityNotExistsException with NO_SUCH_SITE.
   */
  public Site updateSite(Site obj)
    throws SiteException, RepositoryException, EntityNotExistsException
  {
    // The fetched copy is discarded; the call only proves that the row exists.
    fetchSite(obj.getSiteName());
    return (Site) m_rep.update(obj);
  }

  /**
   * A missing entry is reported by the fetch before anything is deleted.
   */
  public void deleteSite(String name)
    throws SiteException, RepositoryException, EntityNotExistsException
  {
    // The entity deleted is the instance the repository returned, not a copy held by the caller.
    m_rep.delete(fetchSite(name));
  }

  public List<Site> fetchAllSites()
    throws SiteException, RepositoryException
  {
    // "SiteImpl" is the entity name given in SiteImpl's @Entity annotation, so the two must change
    // together. An empty table gives an empty list.
    List<Object> olist = m_rep.fetchAll("SiteImpl");
    List<Site> list = new ArrayList<Site>();
    for (Object obj : olist)
    {
      list.add((Site) obj);
    }
    return list;
  }

  /**
   * Stores the server's own site, named after this cluster, with type GHS and its CRS user, unless
   * it is stored already.
   */
  public void storeBuiltInSites()
    throws SiteException, RepositoryException
  {
    String clusterName;
    try
    {
      clusterName = new ClusterUtil().getClusterName();
    }
    catch (ClusterUtilException ue)
    {
      throw new SiteException(ue, PrGrMsgID.FAIL_GET_CLUSTER_NAME);
    }
    // The cluster name becomes the key, so every call targets the same row.
    Site site = buildSite(clusterName);
    site.setSiteType(SiteType.GHS);
    site.setIsRHPEnabled(true);
    site.setEnabled(true);
    // The version is stored as text; SiteImpl.getClusterVersion parses it back.
    site.setClusterVersion(Cluster.getVersion().toString());
    try
    {
      site.setCRSUser(new Util().getCRSUser());
    }
    catch (UtilException ue)
    {
      throw new SiteException(ue, PrGrMsgID.FAIL_GET_CURRENT_USER);
    }
    try
    {
      storeSite(site);
    }
    catch (EntityAlreadyExistsException eae)
    {
      // A site that is already stored is left as it was: the freshly gathered type, version and
      // user are not written to it. The call returns normally, so repeated calls succeed.
      Trace.out("Site " + clusterName + " already exists.");
    }
  }
}
