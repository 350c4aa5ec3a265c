/*
 * Extends the read-side image type with setters for name, base type, entries and user actions, and
 * adds checks for built-in and base type.
 */
package oracle.gridhome.repository;

import java.util.List;

/**
 * A stored image type: a name, the base type it derives from, its access control entries and the
 * user actions run for the images of this type.
 */
public interface ImageType extends ImageTypeGetter {

  public void setImageTypeName(String imageType)
    throws ImageTypeException;

  public void setBaseImageType(BaseImageType baseType)
    throws ImageTypeException;

  public BaseImageType getBaseImageType()
    throws ImageTypeException;

  public void setACEList(List<ACE> aceList);

  public void setUserActionList(List<UserAction> uaList)
    throws ImageTypeException;

  /**
   * Redeclared without a throws clause, so these two calls on an ImageType raise no checked
   * ImageTypeException, while the ImageTypeGetter versions may.
   */
  public List<UserActionGetter> getUserActionList();

  public List<UserActionGetter> getUserActionList(UserActionOperationType opType);

  public boolean isBuiltIn();

  public boolean isType(BaseImageType baseType)
    throws ImageTypeException;

  public String toString();
}
