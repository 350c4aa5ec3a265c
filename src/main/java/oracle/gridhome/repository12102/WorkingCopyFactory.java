/*
 * Wraps one Repository and returns every stored WorkingCopy through its fetchAll. getInstance
 * builds a new factory on each call, and the factory keeps no state besides that repository.
 */
package oracle.gridhome.repository12102;

import java.util.List;

/**
 * Working copies of the 12.1.0.2 repository, read by the upgrade.
 */
public class WorkingCopyFactory {

  private final Repository m_rep;

  private WorkingCopyFactory(final Repository rep) {
    m_rep = rep;
  }

  public static WorkingCopyFactory getInstance(final Repository rep) {
    return new WorkingCopyFactory(rep);
  }

  public List<WorkingCopy> fetchAllWorkingCopies()
    throws WorkingCopyException, RepositoryException {
    return m_rep.fetchAll(WorkingCopy.class);
  }
}
