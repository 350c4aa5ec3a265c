/*
 * Each getInstance builds a new factory over the given repository. fetchAllHolders runs a fresh
 * query over every holder row and reports failures as RepositoryException.
 */
package oracle.gridhome.repository12102;

import java.util.List;

/**
 * Holders of the 12.1.0.2 repository, read by the upgrade.
 */
public class HolderFactory {

  private final Repository m_rep;

  private HolderFactory(final Repository rep) {
    m_rep = rep;
  }

  public static HolderFactory getInstance(final Repository rep) {
    return new HolderFactory(rep);
  }

  public List<Holder> fetchAllHolders()
    throws HolderException, RepositoryException {
    return m_rep.fetchAll(Holder.class);
  }
}
