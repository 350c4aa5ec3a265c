package oracle.gridhome.repository;

import java.util.List;

import oracle.gridhome.impl.repository.ImageTypeFactoryImpl;
import oracle.ops.mgmt.trace.Trace;

/**
 *
 * This is the factory for managing instances of ImageTypes. It creates and 
 * delegates to an internal ImageTypeFactoryImpl to do the real work.       
 *
 */

public class ImageTypeFactory {

  /**
   * Instance of this factory. 
   */
  private static ImageTypeFactory s_instance = null;

  /**
   * The factory impl. This will do all the real work.
   */
  private ImageTypeFactoryImpl s_factoryImpl = null;

  /**
   * The repository for this factory.
   */
  private Repository           m_rep = null;

  /**
   * Default ctor.
   */
  private ImageTypeFactory() { }

  /**
   *
   * Private constructor.
   *
   * @param  rep  the Repository
   */
  private ImageTypeFactory(final Repository rep) {
    // m_rep is set before the impl is built. The trace lines on either side show whether
    // construction of the impl finished.
    m_rep = rep;
    Trace.out("Instantiating new ImageTypeFactoryImpl...");
    s_factoryImpl = new ImageTypeFactoryImpl(rep);
    Trace.out("New ImageTypeFactoryImpl instantiated.");
  }

  /**
   *
   * Get an instance of this factory.
   *
   * @param  rep  the Repository
   */
  public static ImageTypeFactory getInstance(final Repository rep) 
    throws ImageTypeException {
    // This trace line is written on every call, including calls that only rebind the existing
    // instance.
    Trace.out("Instantiating new ImageTypeFactory - getInstance...");
    // Only the first call constructs the factory. Later calls rebind the shared instance, so every
    // holder of it sees the new repository.
    if (s_instance == null) {
      s_instance = new ImageTypeFactory(rep);
    }
    else {
      s_instance.update(rep);
    }
    return s_instance;
  }

  /**
   *
   * Set the new repository.
   *
   * @param  rep  the Repository
   */
  private void update(final Repository rep) {
    m_rep = rep;
    s_factoryImpl.update(rep);
  }

  /**
   *
   * Build an instance of ImageType.
   *
   * @param  typeName  the type name
   * @return           the new image type
   */
  public ImageType buildImageType(String typeName)
    throws ImageTypeException {
    return s_factoryImpl.buildImageType(typeName);
  }

  /**
   *
   * Store an ImageType.
   *
   * @param  type  the image type
   */
  public void storeImageType(ImageType type)
    throws ImageTypeException, RepositoryException, 
    EntityAlreadyExistsException {
    s_factoryImpl.storeImageType(type);
  }

  /**
   *
   * Fetch an ImageType.
   *
   * @param  imageType  the image type name
   * @return            the image type
   */
  public ImageType fetchImageType(String imageType)
    throws ImageTypeException, RepositoryException, EntityNotExistsException {
    return s_factoryImpl.fetchImageType(imageType);
  }

  /**
   *
   * Update an existing image type.
   *
   * @param  type  the image type
   * @return       the image type
   */
  public ImageType updateImageType(ImageType type)
    throws ImageTypeException, RepositoryException {
    return s_factoryImpl.updateImageType(type);
  }

  /**
   * 
   * Delete an ImageType.
   *
   * @param  imageType  the image type name
   */
  public void deleteImageType(String imageType)
    throws ImageTypeException, RepositoryException, EntityNotExistsException {
    // Deletes by type name. The overload below takes the ImageType itself. Both declare
    // EntityNotExistsException.
    s_factoryImpl.deleteImageType(imageType);
  }

  /**
   *
   * Delete an image type from the repository.
   *
   * @param  imageType  the image type
   */
  public void deleteImageType(ImageType imageType)
    throws ImageTypeException, RepositoryException, EntityNotExistsException {
    s_factoryImpl.deleteImageType(imageType);
  }

  /**
   *
   * Fetch all image types.
   *
   * @return  List of ImageTypes
   */
  public java.util.List<ImageType> fetchAllImageTypes()
    throws ImageTypeException, RepositoryException {
    // Returns every image type. The overloads below narrow the result by base type or by
    // UserAction.
    return s_factoryImpl.fetchAllImageTypes();
  }

  /**
   *
   * Fetch all image types of the specified base type.
   *
   * @param  baseType  the base image type
   * @return           List of ImageTypes
   */
  public java.util.List<ImageType> fetchAllImageTypes(final BaseImageType 
    baseType) 
    throws ImageTypeException, RepositoryException {
    return s_factoryImpl.fetchAllImageTypes(
      baseType);
  }

  /**
   *
   * Fetch all image types of a specified UserAction.
   *
   * @param  userAction  the UserAction
   * @return             List of ImageTypes
   */
  public java.util.List<ImageType> fetchAllImageTypes(final UserAction 
    userAction) 
    throws ImageTypeException, RepositoryException {
    return s_factoryImpl.fetchAllImageTypes(userAction);
  }

  /**
   *
   * Store the built-in image types in the repository.
   *
   */
  public void storeBuiltInImageTypes() 
    throws ImageTypeException, RepositoryException, ACEException, 
           RoleException {
    s_factoryImpl.storeBuiltInImageTypes();
  }

  /**
   *
   * Get the default ordered list of ACE objects for an image type.
   *
   */
  public List<ACE> getDefaultAceList()
    throws ACEException, RoleException, ImageTypeException,
           RepositoryException {
    // The list order is part of its meaning, so callers should keep it as returned.
    return s_factoryImpl.getDefaultAceList();
  }

}
