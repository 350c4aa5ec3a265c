/*
 * Declares the reads shared by a stored image type and its read-only view: name, base type, user
 * actions (all or per operation type) and access control entries.
 */
package oracle.gridhome.repository;

import java.util.List;

/**
 * Getter interface for image types: what both a stored image type and its read-only view (the
 * attributes sent between server and client) give.
 */
public interface ImageTypeGetter extends Store {

  public String getImageTypeName();

  public BaseImageType getBaseType()
    throws ImageTypeException;

  public List<UserActionGetter> getUserActionList()
    throws ImageTypeException;

  public List<UserActionGetter> getUserActionList(UserActionOperationType opType)
    throws ImageTypeException;

  public List<ACE> getACEList()
    throws ACEException;
}
