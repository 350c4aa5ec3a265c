/*
 * Single shared factory for MoveDBState objects that hands every call to a MoveDBStateFactoryImpl
 * bound to the current Repository. getInstance creates the instance on first use, and on each
 * later call rebinds both this wrapper and the impl to the repository passed in. All holders of
 * the instance then work against that repository. Saved states are looked up and deleted by a path
 * and a site.
 */
package oracle.gridhome.repository;

import java.util.List;

import oracle.cluster.common.InvalidArgsException;
import oracle.gridhome.impl.repository.MoveDBStateFactoryImpl;

public class MoveDBStateFactory {

  private static MoveDBStateFactory s_instance = null;
  
  /**
   * Named like a static but is an instance field; it exists once only because the factory itself
   * is a single shared instance.
   */
  private MoveDBStateFactoryImpl s_factoryImpl = null;
  
  private Repository m_rep = null;

  private MoveDBStateFactory(final Repository rep) {
    m_rep = rep;
    s_factoryImpl = new MoveDBStateFactoryImpl(rep);
  }
  
  private void update(final Repository rep) {
    m_rep = rep;
    s_factoryImpl.update(rep);
  }
  
  /**
   * The repository argument is always used: the first call builds the impl with it, and each later
   * call passes it to update.
   */
  public static MoveDBStateFactory getInstance(final Repository rep) {
    if (s_instance == null)
      s_instance = new MoveDBStateFactory(rep);
    else
      s_instance.update(rep);
    
    return s_instance;
  }
  
  /**
   * Full form: takes database names, their batches and the move options, namely smart move, keep
   * placement, stop option, disconnect, no-replay and drain timeout.
   */
  public MoveDBState createMoveDBState(String srcHome, String destHome, String destWC,
    String clusterName, String srcSite, List<String> dbNames, List<List<String>> batches, 
    boolean isSmartmove, boolean isKeepPlacement, String stopOption, boolean isDisconnect,
    boolean isNoreplay, int drainTimeout) 
    throws InvalidArgsException {
    return s_factoryImpl.createMoveDBState(srcHome, destHome, destWC, clusterName, srcSite, 
      dbNames, batches, isSmartmove, isKeepPlacement, stopOption, isDisconnect, isNoreplay, 
      drainTimeout);
  }
  
  /**
   * Shorter form taking only the homes, working copy names and a site, with no databases or
   * batches.
   */
  public MoveDBState createMoveDBState(String srcHome, String srcWC, String destHome, 
      String destWC, String site) 
    throws InvalidArgsException {
    return s_factoryImpl.createMoveDBState(srcHome, srcWC, destHome, destWC, site);
  }

  public void storeMoveDBState(MoveDBState mds) 
    throws InvalidArgsException, RepositoryException, EntityAlreadyExistsException {
    s_factoryImpl.storeMoveDBState(mds);
  }

  public MoveDBState fetchMoveDBState(String path, String site)
    throws InvalidArgsException, RepositoryException, EntityNotExistsException {
    return s_factoryImpl.fetchMoveDBState(path, site);
  }

  public List<MoveDBState> fetchAllMoveDBStates() 
    throws RepositoryException {
    return s_factoryImpl.fetchAllMoveDBStates();
  }

  public void updateMoveDBState(MoveDBState mds) 
    throws InvalidArgsException, RepositoryException {
    s_factoryImpl.updateMoveDBState(mds);
  }

  /**
   * Deletes either by path and site or by a state object; both forms can throw
   * EntityNotExistsException.
   */
  public void deleteMoveDBState(String path, String site)
    throws InvalidArgsException, RepositoryException, EntityNotExistsException {
    s_factoryImpl.deleteMoveDBState(path, site);
  }

  public void deleteMoveDBState(MoveDBState mds)
    throws InvalidArgsException, RepositoryException, EntityNotExistsException {
    s_factoryImpl.deleteMoveDBState(mds);
  }
}
