/*
 * JPA entity for an image type, mapped to table IMGTYPE and keyed by its name. Base type, ACEs and
 * extra columns are plain strings; user actions go through a many-to-many join table and images
 * through a one-to-many link owned by ImageImpl. ACEs are turned to strings on set and rebuilt as
 * new ACEImpl objects on each get. An image type counts as built-in when its own name converts to
 * a BaseImageType member, and getBaseType and isType use this same name check before looking at
 * the stored base type.
 */
package oracle.gridhome.impl.repository;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.OneToMany;
import javax.persistence.OrderColumn;
import javax.persistence.Table;

import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.UserAction;
import oracle.gridhome.repository.UserActionException;
import oracle.gridhome.repository.UserActionGetter;
import oracle.gridhome.repository.UserActionOperationType;
import oracle.ops.mgmt.trace.Trace;

/**
 * A basic implementation class of ImageType that defines the attributes and behavior of an Image Type
 * 
 */
@Entity
@Table(name = "IMGTYPE")
public class ImageTypeImpl extends StoreImpl implements ImageType {
	
	/**
	 * The name is the primary key, and equals compares names through toString, so identity in
	 * memory matches identity in the table.
	 */
	@Id
    @Column(name = "IMGTYPENAME")
    private String m_imageTypeName;
	
	/**
	 * Holds the string form of a BaseImageType; getBaseImageType converts it back with
	 * getEnumMember and stays null until setBaseImageType is called.
	 */
	@Basic
	@Column(name = "BASETYPE")
	private String m_baseType;
	
	// ACEs are kept as strings, so no object is created for each ACE entry
	@ElementCollection
	@CollectionTable(name = "IMGTYPEACE")
	private List<String> m_aceList = new ArrayList<String>();
	
	/**
	 * mappedBy means ImageImpl's m_imageType field owns the link; EAGER loads all images of the
	 * type together with it.
	 */
	@OneToMany(fetch=FetchType.EAGER, mappedBy= "m_imageType") 
	List<ImageImpl> m_imagesList = new ArrayList<ImageImpl>();
	
	/**
	 * OrderColumn persists the list position, so user actions come back in the order they were
	 * set.
	 */
	@ManyToMany
	@JoinTable(
			name = "IMGTYPE_USERACTION",
			joinColumns = @JoinColumn(name = "IMGTYPENAME"),
			inverseJoinColumns = @JoinColumn(name = "UANAME")
			)
	@OrderColumn
	private List<UserActionImpl> m_userActionList = new ArrayList<UserActionImpl>();
	
	@Basic
	@Column(name = "SPARE1")
	private String m_spare1 = null;
	
	@Basic
	@Column(name = "SPARE2")
	private String m_spare2 = null;
	
	@Basic
	@Column(name = "SPARE3")
	private String m_spare3 = null;
	
	/**
	 * No-argument constructor needed by JPA to build instances when loading rows.
	 */
	public ImageTypeImpl() {
	}

	public ImageTypeImpl(String name) {
		m_imageTypeName = name;
	}
		
	@Override
	public void setImageTypeName(String imageType) throws ImageTypeException {
		m_imageTypeName = imageType;

	}

	@Override
	public String getImageTypeName() {
		return m_imageTypeName;
	}

	@Override
	public void setBaseImageType(BaseImageType baseType) throws ImageTypeException {
			m_baseType = baseType.toString();
	}

	@Override
	public BaseImageType getBaseImageType() throws ImageTypeException {
		return BaseImageType.getEnumMember(m_baseType);
	}

	/**
	 * Get the basic BaseImageType
	 * @return basic BaseImageType of this object
	 */
	@Override
	public BaseImageType getBaseType() throws ImageTypeException {
		// A name that is itself a BaseImageType member returns that member; any other name falls
		// back to the stored base type, and an exception from that second conversion reaches the
		// caller.
		BaseImageType baseType = null;
		try {
			baseType = BaseImageType.getEnumMember(m_imageTypeName);
		} catch (ImageTypeException e) {
			baseType = BaseImageType.getEnumMember(m_baseType);
		}
		return baseType;
	}
	
	@Override
	public void setACEList(List<ACE> aceList) {		
		// Clearing first makes this a full replacement; each ACE is cast to ACEImpl to get its
		// string form.
		m_aceList.clear();
		if (aceList.size() > 0) {
			for (ACE rl : aceList)
				m_aceList.add(((ACEImpl) rl).ACE2String());
		}
	}

	/* (non-Javadoc)
	 * @see oracle.gridhome.repository.ImageType#getACEList()
	 */
	@Override
	public List<ACE> getACEList() throws ACEException {
		// Builds new ACEImpl objects on every call, so edits to the returned list or its ACEs are
		// not stored until passed back to setACEList.
		List<ACE> rlist = new ArrayList<ACE>();
		for (String ri : m_aceList) {
			ACEImpl aci = new ACEImpl();
			aci.string2ACE(ri);
			rlist.add(aci);
		}
		return rlist;
	}
	
	/* (non-Javadoc)
	 * @see oracle.gridhome.repository.ImageType#setUserActionList(java.util.List)
	 */
	@Override
	public void setUserActionList(List<UserAction> uaList) throws ImageTypeException {
		// Replaces the contents; each element is cast to UserActionImpl.
		if(m_userActionList!=null)
		{// Just clearing
			m_userActionList.clear();
		}
		for(UserAction ua : uaList)
		{
		m_userActionList.add((UserActionImpl)ua);
		}
	}

	/* (non-Javadoc)
	 * @see oracle.gridhome.repository.ImageType#getUserActionList()
	 */
	@Override
	public List<UserActionGetter> getUserActionList() {
		// Returns a copy, so adding to or removing from it leaves the persisted list unchanged.
		List<UserActionGetter> uaList = new ArrayList<UserActionGetter>();
		for(UserActionImpl uai : m_userActionList)
		{
			uaList.add(uai);
		}
		return uaList;
	}
	@Override
	public List<UserActionGetter> getUserActionList( UserActionOperationType opType) {
		List<UserActionGetter> uaList = new ArrayList<UserActionGetter>();
		try{
			// A UserActionException from getOpType ends the loop, and the matches collected before
			// it are still returned.
			for(UserActionImpl uai : m_userActionList)
			{
				if(uai.getOpType()==opType)
				{
				uaList.add(uai);
				}
			}
		}
		catch(UserActionException e)
		{
		Trace.out("Operation type was incorrect");
		}
		return uaList;
	}

	@Override
	public boolean isBuiltIn() 
	{
		// Built-in means only that the name converts to a BaseImageType member; the stored base
		// type is not consulted.
		try {
			BaseImageType.getEnumMember(this.m_imageTypeName);
			Trace.out(this.m_imageTypeName + " is built-in");
			return true;
		} catch (ImageTypeException ite) {
			Trace.out(this.m_imageTypeName + " is not built-in");
			return false;
		}
	}
	
	@Override
	public boolean isType(BaseImageType baseType) throws ImageTypeException {
		// True when the name equals the base type's string or the stored base type is that member;
		// for example a type named SOFTWARE matches SOFTWARE even with no base type stored.
		if (!m_imageTypeName.equals(baseType.toString())) {
			if (getBaseImageType() != baseType){
				return false;
			}
		}
		return true;
	}
	
	@Override
	public String toString() {
		return m_imageTypeName;
	}

	// Overrides the default Object.equals method. Additional check on the
	// object type is added
	@Override
	public boolean equals(Object obj) {
		// Two instances with the same name are equal even if their other fields differ.
		boolean result = false;
		if (obj != null && obj instanceof ImageTypeImpl)
			result = obj.toString().equals(this.toString());
		return result;
	}
}
