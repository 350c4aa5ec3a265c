/*
 * Creates, validates and persists MoveDBState records through the Repository held in m_rep, which
 * update can replace. Paths are normalized by trimPath before they are used as keys, so stored and
 * looked-up paths agree. Records are fetched by a composite key of site, KEY_VAL_DELIM and path.
 * Deleting by path and site first fetches the record and then deletes that object, so a missing
 * record fails with EntityNotExistsException before any delete.
 */
package oracle.gridhome.impl.repository;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.resources.PrCgMsgID;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.MoveDBState;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.ops.mgmt.trace.Trace;

public class MoveDBStateFactoryImpl {

	/** Persistence repository object **/
	private Repository m_rep;
	static final String VAL_DELIM = ",";
	/**
	 * Separates site from path in the composite key built by fetchMoveDBState.
	 */
	static final String KEY_VAL_DELIM = ";;;";
	/**
	 * Platform separator, used by trimPath to remove one trailing separator.
	 */
	static final String FILE_SEPARATOR= System.getProperty("file.separator");
	
	/**
	 * Constructor
	 * @param rep - Repository object
	 */
	public MoveDBStateFactoryImpl(Repository rep) {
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
	 * Only destHome is checked and normalized; srcHome and the other arguments go to
	 * MoveDBStateImpl as given.
	 */
	public MoveDBState createMoveDBState(String srcHome, String destHome, String destWC, String clusterName, String srcSite, List<String> dbNames, List<List<String>> batches
			, boolean isSmartmove, boolean isKeepPlacement, String stopOption, boolean isDisconnect, boolean isNoreplay, int drainTimeout)throws InvalidArgsException {
		if (null == destHome || destHome.trim().isEmpty())
		{
			throw new InvalidArgsException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR, new Object[] { "MoveDBStateFactoryImpl-createMDB1-error1" });
		}
		destHome = trimPath(destHome);
		Trace.out("MoveDBStateFactoryImpl-createMDB1 : Creating MoveDBState for home " + srcHome);
		return new MoveDBStateImpl(srcHome,destHome, destWC, clusterName, srcSite, dbNames, batches, isSmartmove, isKeepPlacement, stopOption, isDisconnect, isNoreplay, drainTimeout);
	}
	
	/**
	 *
	 * @param srcHome
	 * @param srcWC
	 * @param destHome
	 * @param destWC
	 * @param site
	 * @return the new MoveDBState object
	 * @throws InvalidArgsException
	 */
	public MoveDBState createMoveDBState(String srcHome, String srcWC, String destHome, String destWC, String site)throws InvalidArgsException {
		// srcHome must be non-null, since trimPath calls trim on it; destHome is passed without
		// normalization here.
		srcHome = trimPath(srcHome);
		Trace.out("MoveDBStateFactoryImpl-createMDB2 : Creating MoveDBState for home %s", srcHome);
		return new MoveDBStateImpl(srcHome, srcWC, destHome, destWC, site);
	}
	
	/**
	 * Persist MoveDBState
	 * @param mds
	 * @throws InvalidArgsException
	 * @throws RepositoryException
	 * @throws EntityAlreadyExistsException
	 */
	public void storeMoveDBState(MoveDBState mds) throws InvalidArgsException,
			RepositoryException, EntityAlreadyExistsException {
		if(null ==mds)
		{
			throw new InvalidArgsException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
	                new Object[] { "MoveDBStateFactoryImpl-storeMDB-error1" });
		}
		// EntityAlreadyExistsException from the repository reaches the caller unchanged, with no
		// wrapping.
		m_rep.store(mds);
	}

	/**
	 * Fetch MoveDBState object with site and path combination
	 * @param path
	 * @param site
	 * @return
	 * @throws InvalidArgsException
	 * @throws RepositoryException
	 * @throws EntityNotExistsException
	 */
	public MoveDBState fetchMoveDBState(String path, String site) throws InvalidArgsException, RepositoryException,
    EntityNotExistsException {
		// Blank or null path and site are rejected before any key is built.
		if (null == path || path.trim().isEmpty())
		{
			throw new InvalidArgsException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR, new Object[] { "MoveDBStateFactoryImpl-fetchMDB-error1" });
		}
		if (null== site || site.trim().isEmpty()) {
			throw new InvalidArgsException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR, new Object[] { "MoveDBStateFactoryImpl-fetchMDB-error2" });
		}
		// For path "/u01/db/ " and site " s1 " the lookup key becomes "s1;;;/u01/db" when the
		// separator is "/".
		path = trimPath (path);
		site = site.trim(); 
		Trace.out("MoveDBStateFactoryImpl-fetchMDB : Fetching MoveDBState for home " + path);
		return (MoveDBState) (m_rep.fetch(MoveDBStateImpl.class, site + KEY_VAL_DELIM + path));
	}

	/**
	 * Fetch all entries of MoveDBState
	 * @return
	 * @throws RepositoryException 
	 */
	public List<MoveDBState> fetchAllMoveDBStates() throws RepositoryException {
		// Fetches by entity class name and casts each result; an empty repository gives an empty
		// list.
		List<Object> olist = m_rep.fetchAll("MoveDBStateImpl");
		List<MoveDBState> mdList = new ArrayList<MoveDBState>();
		for (Object obj : olist) {
			mdList.add((MoveDBState) obj);
		}
		return mdList;
	}
	
	/**
	 * Update MoveDBState entry
	 * @param mds
	 * @return
	 * @throws RepositoryException 
	 * @throws InvalidArgsException 
	 */
	public MoveDBState updateMoveDBState(MoveDBState mds) throws InvalidArgsException, RepositoryException {
		if(null == mds )
		{
			throw new InvalidArgsException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR, new Object[] { "MoveDBStateFactoryImpl-updateMDB-error1" });
		}
		// Only a null argument is rejected; the repository's returned object is cast and handed
		// back.
		return (MoveDBState) m_rep.update(mds);
	}
	
	public void deleteMoveDBState(String path, String site) throws InvalidArgsException, RepositoryException, EntityNotExistsException {
		if (null == path || path.trim().isEmpty())
		{
			throw new InvalidArgsException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR, new Object[] {"MoveDBStateFactoryImpl-deleteMDB1-error1"});
		}
		if (null == site || site.trim().isEmpty())
		{
			throw new InvalidArgsException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR, new Object[] {"MoveDBStateFactoryImpl-deleteMDB1-error2"});
		}
		// Trimming here and again inside fetchMoveDBState gives the same result, because trimPath
		// removes at most one separator and the path no longer ends in the separator after the
		// first pass.
		path = trimPath(path);
		site = site.trim();
		Trace.out("MoveDBStateFactoryImpl-deleteMDB1 : Deleting MoveDBState for home " + path);
		// An EntityNotExistsException from the fetch stops the method before any delete.
		deleteMoveDBState(fetchMoveDBState(path, site));
	}
	
	public void deleteMoveDBState(MoveDBState mds) throws InvalidArgsException, RepositoryException, EntityNotExistsException {
		if (null == mds)
		{
			throw new InvalidArgsException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR, new Object[] {"MoveDBStateFactoryImpl-deleteMDB2-error1"});
		}
		m_rep.delete(mds);		
	}
	
	/**
	 * Removes surrounding whitespace, then at most one trailing separator: with "/" as separator,
	 * " /a/b// " becomes "/a/b/" and "/" becomes the empty string.
	 */
	private String trimPath(String path){
		path= path.trim();
		if (path.endsWith(FILE_SEPARATOR)){
			path = path.substring(0, path.length() -1);
		}
		return path;
	}
}
