/*
 * Checks a user or role name and builds a new ACE that holds only that name; the ACE is returned
 * to the caller and is not stored here.
 */
package oracle.gridhome.impl.repository;

import oracle.cluster.resources.PrCgMsgID;
import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.Repository;

/**
 * factory class for ACE. ACEs are not stored on their own; the entities keep them.
 */
public class ACEFactoryImpl
{
  private Repository m_rep;

  public ACEFactoryImpl(Repository rep)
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
   * Builds an ACE for the given user or role name, with no type and no privileges yet.
   */
  public ACE buildACE(String name) throws ACEException
  {
    // trim() makes a name of only spaces, such as "  ", count as blank, so it is rejected just
    // like null or "".
    if (name == null || name.trim().length() == 0)
    {
      throw new ACEException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR, "GHRepos-buildACE-error_1");
    }
    return new ACEImpl(name);
  }
}
