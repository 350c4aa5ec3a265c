package oracle.gridhome.repository;

import java.util.List;

import oracle.gridhome.impl.repository.WorkingCopyFactoryImpl;

/**
 * Process-wide factory for working copies; every method forwards to one WorkingCopyFactoryImpl.
 */
public class WorkingCopyFactory {

  /**
   * One shared instance, rebound by getInstance to the repository passed last.
   */
  private static WorkingCopyFactory s_instance;
  private WorkingCopyFactoryImpl    s_factoryImpl;

  private Repository                m_rep;
	
  /**
   * The only constructor is private, so getInstance is the sole way to obtain a factory.
   */
  private WorkingCopyFactory(Repository rep) {
    m_rep = rep;
    s_factoryImpl = new WorkingCopyFactoryImpl(rep);
  }	

  public WorkingCopy buildWorkingCopy(String name) throws WorkingCopyException {
    return s_factoryImpl.buildWorkingCopy(name);
  }

  /**
   * Returns an instance of WorkingCopyFactory
   * 
   * @return WorkingCopyFactory
   */
  public static WorkingCopyFactory getInstance(Repository rep) {
    // The first call creates the factory. Later calls reuse it and rebind it to rep, so references
    // obtained earlier also switch to the new repository.
    if(s_instance == null) {
      s_instance = new WorkingCopyFactory(rep);
    } else {
      s_instance.update(rep);
    }
    return s_instance;
  }

  /**
   * m_rep and the impl must be switched together or they would refer to different repositories.
   */
  private void update(Repository rep) {
    m_rep = rep;
    s_factoryImpl.update(rep);
  }
  
  public void storeWorkingCopy(WorkingCopy wcs) throws WorkingCopyException, RepositoryException, ACEException,
  EntityAlreadyExistsException {
    s_factoryImpl.storeWorkingCopy(wcs);
  }

  public WorkingCopy fetchWorkingCopy(String name) throws WorkingCopyException, RepositoryException, EntityNotExistsException {
    return s_factoryImpl.fetchWorkingCopy(name);
  }

  /**
   * Overload taking the name instead of the object.
   */
  public void deleteWorkingCopy(String workingCopy) throws WorkingCopyException, RepositoryException, ACEException,
  EntityNotExistsException {
    s_factoryImpl.deleteWorkingCopy(workingCopy);
  }

  public void deleteWorkingCopy(WorkingCopy workingCopy) throws WorkingCopyException, RepositoryException, ACEException,
  EntityNotExistsException {
    s_factoryImpl.deleteWorkingCopy(workingCopy);
  }

  public void updateWorkingCopy(WorkingCopy workingCopy) throws WorkingCopyException, ACEException,
  RepositoryException {
    s_factoryImpl.updateWorkingCopy(workingCopy);
  }

  /**
   * Fetches all the WorkingCopies from the repository
   * @return all the Workingcopies
   * @throws WorkingCopyException , RepositoryException
   */
  public List<WorkingCopy> fetchAllWorkingCopies() throws WorkingCopyException, RepositoryException {
    return s_factoryImpl.fetchAllWorkingCopies();
  }

  /**
   * Fetches all the Working Copies from the repository which satisfies the 
   * user permissions 
   * @return all the Workingcopies
   * @throws WorkingCopyException , RepositoryException
   */
  public List<WorkingCopy> fetchAllWorkingCopies(String userName) throws WorkingCopyException, RepositoryException {
    // Unlike the no-argument form, this filters by the given user's permissions.
    return s_factoryImpl.fetchAllWorkingCopies(userName);
  }

  /**
   * Fetches all the WorkingCopies from the repository that belong to the user 
   * @param userName
   * @return List of Working Copies belonging to that user
   * @throws WorkingCopyException , RepositoryException
   */
  public List<WorkingCopy> fetchWorkingCopiesByOwner(String userName) throws WorkingCopyException, OSUserException,
  RepositoryException {
    // This is the only fetch here that also declares OSUserException.
    return s_factoryImpl.fetchWorkingCopiesByOwner(userName);
  }

  /**
   * Fetches all the WorkingCopies from the repository that belong to the client
   * @param clientName
   * @return List of Working Copies belonging to that client
   * @throws WorkingCopyException , RepositoryException
   */
  public List<WorkingCopy> fetchWorkingCopiesByClient(String clientName) throws WorkingCopyException,
  RepositoryException {
    return s_factoryImpl.fetchWorkingCopiesByClient(clientName);
  }
  
  /**
   * Fetches WorkingCopies with given image name and owned by given Client
   */
  public List<WorkingCopy> fetchWorkingCopiesByImageAndClient(String imageName, String clientName)
    throws WorkingCopyException, RepositoryException
  {
    return s_factoryImpl.fetchWorkingCopiesByImageAndClient(imageName, clientName);
  }

  /**
   * Fetches Working copy (swHomePath, siteName) tied to nodeName
   * @param swHomePath
   * @param siteName
   * @param nodeName
   * @return WorkingCopy instance
   * @throws WorkingCopyException, RepositoryException 
   */
  public WorkingCopy fetchWorkingCopyByNode(String swHomePath, String siteName, String nodeName)
    throws WorkingCopyException, RepositoryException {
    // Returns one working copy for the home path, site and node combination.
    return s_factoryImpl.fetchWorkingCopyByNode(swHomePath, siteName, nodeName);
  }

  /**
   * The same lookup without a node, keyed only on home path and site.
   */
  public WorkingCopy fetchWorkingCopyBySoftwareHomePathAndSite(String swHomePath, String siteName)
    throws WorkingCopyException, RepositoryException
  {
    return s_factoryImpl.fetchWorkingCopyBySoftwareHomePathAndSite(swHomePath, siteName);
  }
}
