/*
 * Wraps the Repository for WorkingCopy entities and adds lookups over them. Creation, storage,
 * fetch, update and delete pass through to the Repository, with duplicate and missing cases
 * rewrapped into messages that name the working copy. Every query method loads all working copies
 * through fetchAllWorkingCopies and filters them in memory, so each query costs one full read of
 * the table. fetchWorkingCopiesByImageAndClient narrows the by-client list further, and
 * fetchWorkingCopyByNode falls back to the path-and-site lookup when no node is given.
 */
package oracle.gridhome.impl.repository;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.resources.PrCgMsgID;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.resources.PrGrMsgID;

/**
 * factory class for WorkingCopy
 */
public class WorkingCopyFactoryImpl
{
  /**
   * The separator between entries of WorkingCopy.getNodeList.
   */
  private static final String NODE_SEP = ",";

  private Repository m_rep;

  public WorkingCopyFactoryImpl(Repository rep)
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

  public WorkingCopy buildWorkingCopy(String name) throws WorkingCopyException
  {
    if (name == null || name.trim().length() == 0)
    {
      // Only null or blank names are rejected here.
      throw new WorkingCopyException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR, "GHRepos-buildWorkingCopy-error_1");
    }
    return new WorkingCopyImpl(name);
  }

  public void storeWorkingCopy(WorkingCopy wc)
    throws WorkingCopyException, RepositoryException, ACEException, EntityAlreadyExistsException
  {
    try
    {
      m_rep.store(wc);
    }
    catch (EntityAlreadyExistsException eaee)
    {
      // Rethrown with the working copy's own name in the message and the original as its cause.
      throw new EntityAlreadyExistsException(eaee, PrGrMsgID.WORKINGCOPY_ALREADY_EXISTS, wc.getWorkingCopyName());
    }
  }

  public WorkingCopy fetchWorkingCopy(String name)
    throws WorkingCopyException, RepositoryException, EntityNotExistsException
  {
    try
    {
      return (WorkingCopy) m_rep.fetch(WorkingCopyImpl.class, name);
    }
    catch (EntityNotExistsException enee)
    {
      throw new EntityNotExistsException(enee, PrGrMsgID.NO_SUCH_WORKINGCOPY, name);
    }
  }

  /**
   * A missing working copy is reported by the fetch before anything is deleted.
   */
  public void deleteWorkingCopy(String name)
    throws WorkingCopyException, RepositoryException, ACEException, EntityNotExistsException
  {
    // The fetch maps a missing name to NO_SUCH_WORKINGCOPY; only then is the fetched instance
    // deleted.
    deleteWorkingCopy(fetchWorkingCopy(name));
  }

  public void deleteWorkingCopy(WorkingCopy wc)
    throws WorkingCopyException, RepositoryException, ACEException, EntityNotExistsException
  {
    m_rep.delete(wc);
  }

  public WorkingCopy updateWorkingCopy(WorkingCopy wc)
    throws WorkingCopyException, ACEException, RepositoryException
  {
    // No existence check precedes the update.
    return (WorkingCopy) m_rep.update(wc);
  }

  public List<WorkingCopy> fetchAllWorkingCopies()
    throws WorkingCopyException, RepositoryException
  {
    // This string must match the entity name in WorkingCopyImpl's @Entity annotation. An empty
    // table gives an empty list.
    List<Object> olist = m_rep.fetchAll("WorkingCopyImpl");
    List<WorkingCopy> wcList = new ArrayList<WorkingCopy>();
    for (Object obj : olist)
    {
      wcList.add((WorkingCopy) obj);
    }
    return wcList;
  }

  /**
   * The working copies the given user created.
   */
  public List<WorkingCopy> fetchAllWorkingCopies(String userName)
    throws WorkingCopyException, RepositoryException
  {
    List<WorkingCopy> wcList = new ArrayList<WorkingCopy>();
    for (WorkingCopy wc : fetchAllWorkingCopies())
    {
      // userName is the receiver of equals, so it must not be null. Copies with no recorded
      // creator never match.
      if (userName.equals(wc.getCreator()))
      {
        wcList.add(wc);
      }
    }
    return wcList;
  }

  /**
   * The working copies whose owner is the given user.
   */
  public List<WorkingCopy> fetchWorkingCopiesByOwner(String userName)
    throws WorkingCopyException, OSUserException, RepositoryException
  {
    List<WorkingCopy> wcList = new ArrayList<WorkingCopy>();
    for (WorkingCopy wc : fetchAllWorkingCopies())
    {
      // Copies without an owner are skipped. The name comparison is exact and case-sensitive.
      if (wc.getOwner() != null && userName.equals(wc.getOwner().getUserName()))
      {
        wcList.add(wc);
      }
    }
    return wcList;
  }

  /**
   * The working copies on the given client's site.
   */
  public List<WorkingCopy> fetchWorkingCopiesByClient(String clientName)
    throws WorkingCopyException, RepositoryException
  {
    List<WorkingCopy> wcList = new ArrayList<WorkingCopy>();
    for (WorkingCopy wc : fetchAllWorkingCopies())
    {
      // An exact, case-sensitive match against the stored site name.
      if (clientName.equals(wc.getSiteName()))
      {
        wcList.add(wc);
      }
    }
    return wcList;
  }

  /**
   * The working copies of the given image on the given client's site.
   */
  public List<WorkingCopy> fetchWorkingCopiesByImageAndClient(String imageName, String clientName)
    throws WorkingCopyException, RepositoryException
  {
    List<WorkingCopy> wcList = new ArrayList<WorkingCopy>();
    for (WorkingCopy wc : fetchWorkingCopiesByClient(clientName))
    {
      // The same exact match for the image name, applied only to copies already on the client's
      // site.
      if (imageName.equals(wc.getImageName()))
      {
        wcList.add(wc);
      }
    }
    return wcList;
  }

  /**
   * The working copy at the given home path on the given site whose node list, comma-separated,
   * names the node (with no node, any working copy there); null when there is none.
   */
  public WorkingCopy fetchWorkingCopyByNode(String swHomePath, String siteName, String nodeName)
    throws WorkingCopyException, RepositoryException
  {
    if (nodeName == null)
    {
      // With no node, any copy at this path and site qualifies, whatever its node list holds.
      return fetchWorkingCopyBySoftwareHomePathAndSite(swHomePath, siteName);
    }
    for (WorkingCopy wc : fetchAllWorkingCopies())
    {
      if (swHomePath.equals(wc.getHomePath()) && siteName.equals(wc.getSiteName())
          && wc.getNodeList() != null)
      {
        // Entries are trimmed and compared ignoring case. For a node list "node1, Node2" and
        // nodeName "NODE2", the split gives "node1" and " Node2", and the second matches after
        // trimming. The home path and site must still match exactly, and copies with no node list
        // are skipped.
        for (String node : wc.getNodeList().split(NODE_SEP))
        {
          if (node.trim().equalsIgnoreCase(nodeName))
          {
            // The first match in repository order is returned; later copies on the same node are
            // not looked at.
            return wc;
          }
        }
      }
    }
    return null;
  }

  /**
   * The working copy at the given home path on the given site; null when there is none.
   */
  public WorkingCopy fetchWorkingCopyBySoftwareHomePathAndSite(String swHomePath, String siteName)
    throws WorkingCopyException, RepositoryException
  {
    for (WorkingCopy wc : fetchAllWorkingCopies())
    {
      if (swHomePath.equals(wc.getHomePath()) && siteName.equals(wc.getSiteName()))
      {
        // Only the first matching copy is returned, even if several share the path and site.
        return wc;
      }
    }
    return null;
  }
}
