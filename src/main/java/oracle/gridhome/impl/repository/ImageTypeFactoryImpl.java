package oracle.gridhome.impl.repository;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.resources.PrCgMsgID;
import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.ACEFactory;
import oracle.gridhome.repository.ACEType;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.BuiltInRoles;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.Privilege;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.RoleException;
import oracle.gridhome.repository.UserAction;
import oracle.gridhome.resources.PrGrMsgID;
import oracle.ops.mgmt.trace.Trace;

/**
 * Factory implementation for the ImageType object.
 * 
 */
public class ImageTypeFactoryImpl {

	/** Persistence repository object **/
	private Repository m_rep;

	
	/**
	 * Constructor
	 * @param rep - Repository object
	 */
	public ImageTypeFactoryImpl(Repository rep) {
		m_rep = rep;
	}
	
	/**
	 * Updates the repository
	 * @param rep
	 */
	public void update(Repository rep)  {
		m_rep = rep;
	}
	
	/**
	 * Creates a new ImageType object
	 * @param name - ImageType name
	 * @return - ImageType object
	 * @throws ImageTypeException - if name is null or empty
	 */
	public ImageType buildImageType(String name) throws ImageTypeException  {
		// A name made only of whitespace is rejected too, but an accepted name is stored exactly
		// as given, without trimming.
		if (null == name || name.trim().length() == 0) {
			throw new ImageTypeException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR, "GHRepos-buildImageType-error_1");
		}
		return new ImageTypeImpl(name);
	}
	
	/**
	 * Persists and ImageType object to the persistent store as defined by the Repository
	 * @param type - The type object
	 * @throws ImageTypeException
	 * @throws RepositoryException
	 * @throws EntityAlreadyExistsException - if the image type is being stored for the first time
	 * and entity with that name already exists
	 */
	public void storeImageType(ImageType type)throws ImageTypeException,RepositoryException, EntityAlreadyExistsException {
		try 
		{
			Trace.out("Persisting image type ..." + type.getImageTypeName());
			m_rep.store(type);
			Trace.out("Image type persisted.");
		}
		catch (EntityAlreadyExistsException eaee) {
			// Only the already-exists case is rewrapped, to carry the image type name. Other
			// repository exceptions pass through unchanged.
			throw new EntityAlreadyExistsException(eaee, PrGrMsgID.IMAGETYPE_ALREADY_EXISTS, type.getImageTypeName());
		}
	}
	
	/**
	 * Fetches the ImageType object from the persistent store for the given type name
	 * @param type - type name
	 * @return - related ImageType object
	 * @throws ImageTypeException
	 * @throws RepositoryException
	 * @throws EntityNotExistsException - if there is no such entry in the persistent store.
	 */
	public ImageType fetchImageType(String type) throws ImageTypeException,RepositoryException, EntityNotExistsException {
		ImageType imageType = null;
		try 
		{
			// The type name is the lookup key. A missing entry is rethrown with the
			// NO_SUCH_IMAGETYPE message and the requested name.
			imageType = (ImageType) m_rep.fetch(ImageTypeImpl.class, type); 
			return imageType;
		}
		catch(EntityNotExistsException enee)
		{
			throw new EntityNotExistsException(enee, PrGrMsgID.NO_SUCH_IMAGETYPE, type);
		}
	}
	
	/**
	 * Updates and ImageType object in the persistent store
	 * @param type - The type object
	 * @return - the updated ImageType object
	 * @throws ImageTypeException
	 * @throws RepositoryException
	 */
	public ImageType updateImageType(ImageType type) throws ImageTypeException,RepositoryException {
		return (ImageType)m_rep.update(type);
	}
	
	/**
	 * Deletes image type for the given name
	 * @param name - The ImageType name
	 * @throws ImageTypeException
	 * @throws RepositoryException
	 * @throws EntityNotExistsException - if persistent store does not have an entry with the given type name
	 */
	public void deleteImageType(String name) throws ImageTypeException,RepositoryException,EntityNotExistsException  {
		// Looking the type up first means an unknown name fails with NO_SUCH_IMAGETYPE before the
		// repository delete is called.
		ImageType imagetype = fetchImageType(name);
		deleteImageType(imagetype);
	}
	
	/**
	 * Deletes image type  
	 * @param imageType - The ImageType object 
	 * @throws ImageTypeException
	 * @throws RepositoryException
	 * @throws EntityNotExistsException
	 */
	public void deleteImageType(ImageType imageType) throws ImageTypeException,RepositoryException,EntityNotExistsException  {
		m_rep.delete(imageType);
	}
	
	/**
	 * Fetches all the ImageType objects from the persistent store
	 * @return - list of ImageType objects
	 * @throws ImageTypeException
	 * @throws RepositoryException
	 */
	public List<ImageType> fetchAllImageTypes() throws ImageTypeException, RepositoryException {
		// The entity name is passed as a literal string, so renaming ImageTypeImpl does not update
		// it here or in the two overloads below.
		List<Object> oList = m_rep.fetchAll("ImageTypeImpl");
		List<ImageType> typeList = new ArrayList<ImageType>();
		ImageType imgTy;
		for (Object obj : oList) {
			imgTy = (ImageType)obj;
			typeList.add(imgTy);
		}
		return typeList;
	}
	
	/**
	 * Fetches all the ImageTYpe objects from the persistent store for the given Base type
	 * @param baseType Base Type to get all subtype Image types
	 * @return list of all image types belonging to the baseType
	 * @throws ImageTypeException
	 * @throws RepositoryException
	 */
	public List<ImageType> fetchAllImageTypes(BaseImageType baseType) throws ImageTypeException, RepositoryException {
		List<Object> oList = m_rep.fetchAll("ImageTypeImpl");
		List<ImageType> typeList = new ArrayList<ImageType>();
		for (Object obj : oList) {
			// BASESOFTWARE is stored with no base type of its own and is in no listing. An
			// ImageTypeException from any other stored entry's base type ends the whole listing; no
			// partial list is returned.
			ImageType type = (ImageType)obj;
			if( !type.getImageTypeName().equals(BaseImageType.BASESOFTWARE.toString())
			    && type.getBaseImageType().equals(baseType))
			{
			typeList.add((ImageType) obj);
			}
		}
		return typeList;
	}
	
	/**
	 * Fetches all the ImageType objects whose user action list contains the given user action
	 * @param userAction - user action to look for
	 * @return list of matching image types
	 * @throws ImageTypeException
	 * @throws RepositoryException
	 */
	public List<ImageType> fetchAllImageTypes(UserAction userAction) throws ImageTypeException, RepositoryException {
		List<Object> oList = m_rep.fetchAll("ImageTypeImpl");
		List<ImageType> typeList = new ArrayList<ImageType>();
		for (Object obj : oList) {
			// This relies on UserActionImpl equality between the given action and each stored one.
			if( ((ImageType)obj).getUserActionList().contains(userAction ))
			{
			typeList.add((ImageType) obj);
			}
		}
		return typeList;
	}
	
	
	/**
	 * Store built in ImageTypes in persistent storage
	 * @throws ImageTypeException
	 * @throws RepositoryException
	 * @throws ACEException
	 * @throws RoleException
	 */
	public void storeBuiltInImageTypes() throws ImageTypeException,RepositoryException, ACEException, RoleException {
		Trace.out("Storing built in image types ...");
		
		// All four stores share one try block, and BASESOFTWARE is stored first. A type that
		// already exists is skipped and the later types are still attempted.
		try 
		{
			//Store BASESOFTWARE imagetype
			ImageType baseSoftware = buildImageType(BaseImageType.BASESOFTWARE.toString());
			// Each type calls getDefaultAceList again, so no two types share ACE objects.
			baseSoftware.setACEList(getDefaultAceList());
			storeBuiltInImageType(baseSoftware);
			
			// store SOFTWARE image type
			ImageType software = buildImageType(BaseImageType.SOFTWARE.toString());
			// SOFTWARE and the two Oracle software types all derive from BASESOFTWARE, which is
			// stored with no base type of its own.
			software.setBaseImageType(BaseImageType.BASESOFTWARE);
			software.setACEList(getDefaultAceList());
			storeBuiltInImageType(software);
			
            // store ORACLE DB SOFTWARE image type
            ImageType oracleDBSoftware = buildImageType(BaseImageType.ORACLEDBSOFTWARE.toString());
            oracleDBSoftware.setBaseImageType(BaseImageType.BASESOFTWARE);
            oracleDBSoftware.setACEList(getDefaultAceList());
            storeBuiltInImageType(oracleDBSoftware);
            
            // store ORACLE GI SOFTWARE image type
            ImageType oracleGISoftware = buildImageType(BaseImageType.ORACLEGISOFTWARE.toString());
            oracleGISoftware.setBaseImageType(BaseImageType.BASESOFTWARE);
            oracleGISoftware.setACEList(getDefaultAceList());
            storeBuiltInImageType(oracleGISoftware);
		}
		catch(EntityAlreadyExistsException eae)
		{
			// An already-existing type counts as success, so repeated startup calls are harmless.
			// Every other exception propagates.
			Trace.out("Built in image types already exists in repository");
		}
		
	}
	
	private void storeBuiltInImageType(ImageType type) throws ImageTypeException, RepositoryException, EntityAlreadyExistsException {
		try {
			storeImageType(type);
		} catch (EntityAlreadyExistsException eae) {
			Trace.out("Built in image type already exists in repository: " + type.getImageTypeName());
		}
	}
	
	
	/**
	 * Creates default ACE list for an image type
	 * @return
	 * @throws ACEException
	 * @throws RoleException
	 * @throws ImageTypeException
	 * @throws RepositoryException
	 */
	public List<ACE> getDefaultAceList()throws ACEException, RoleException, ImageTypeException, RepositoryException
	{
		Trace.out("Creating default ACE list ...");
		// The ACEs are built against the repository currently held, which update() may have
		// replaced.
		ACEFactory acefact = ACEFactory.getInstance(m_rep);
		List<ACE> acelist = new ArrayList<ACE>();
		ACE ace = acefact.buildACE(BuiltInRoles.GH_IMGTYPE_ADMIN.toString());
		ace.setACEType(ACEType.ROLE);
		// default admin has all privileges
		List<Privilege> privs = new ArrayList<Privilege>();
		// Every Privilege constant is copied, so a constant added to the enum later is granted to
		// the admin role automatically.
		for (Privilege p : Privilege.values()) {
			privs.add(p);
		}
		ace.setPrivileges(privs);
		acelist.add(ace);
		
	    ace = acefact.buildACE(BuiltInRoles.GH_IMGTYPE_ALLOW.toString());
	    ace.setACEType(ACEType.ROLE);
		// ALLOW and OPER get the same two privileges, READ and EXECUTE.
		privs = new ArrayList<Privilege>(2);
		privs.add(Privilege.READ);
		privs.add(Privilege.EXECUTE);
		ace.setPrivileges(privs);
		acelist.add(ace);
		
	    ace = acefact.buildACE(BuiltInRoles.GH_IMGTYPE_OPER.toString());
	    ace.setACEType(ACEType.ROLE);
		privs = new ArrayList<Privilege>(2);
		privs.add(Privilege.READ);
		privs.add(Privilege.EXECUTE);
		ace.setPrivileges(privs);
		acelist.add(ace);
		return acelist;
	}

}
