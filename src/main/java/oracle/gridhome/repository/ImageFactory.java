package oracle.gridhome.repository;

import oracle.gridhome.impl.repository.ImageFactoryImpl;

/**
 * Process-wide single instance that forwards every call to one ImageFactoryImpl. All callers share
 * the repository most recently passed to getInstance.
 */
public class ImageFactory {

  /**
   * Instance of this factory. 
   */
  private static ImageFactory s_instance = null;

  /**
   * The factory impl. This will do all the real work.
   */
  private ImageFactoryImpl s_factoryImpl = null;

  /**
   * The repository for this factory.
   */
  private Repository       m_rep = null;

  /**
   * Default ctor.
   */
  private ImageFactory() { }

  /**
   *
   * Private constructor.
   *
   * @param  rep  the Repository
   */
  private ImageFactory(final Repository rep) 
    throws ImageException {
    m_rep = rep;
    // The impl gets the same repository as m_rep so both start in step. If this throws
    // ImageException, getInstance passes it on and s_instance stays null, so the next call tries
    // again.
    s_factoryImpl = new ImageFactoryImpl(rep);
  }

  /**
   *
   * Get an instance of this factory.
   *
   * @param  rep  the Repository
   */
  public static ImageFactory getInstance(final Repository rep) 
    throws ImageException {
    // The first call creates the instance. Every later call reuses it and rebinds it to rep, so
    // references handed out earlier also switch to the new repository.
    if (s_instance == null) {
      s_instance = new ImageFactory(rep);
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
    // m_rep and the impl are rebound together so both always point at the same repository.
    m_rep = rep;
    s_factoryImpl.update(rep);
  }

  /**
   *
   * Build an instance of Image.
   *
   * @param  name  the image name
   * @return       the new image
   */
  public Image buildImage(String name)
    throws ImageException {
    // Declares only ImageException, unlike the store and fetch calls, which also declare
    // RepositoryException.
    return s_factoryImpl.buildImage(name);
  }

  /**
   *
   * Store an image.
   *
   * @param  is  the image
   */
  public void storeImage(Image is) 
    throws ImageException, RepositoryException, ACEException,
           EntityAlreadyExistsException {
    s_factoryImpl.storeImage(is);
  }

  /**
   *
   * Fetch an image.
   *
   * @param  imageName  the image name
   * @return            the image, if found
   */
  public Image fetchImage(String imageName) 
    throws ImageException, RepositoryException, EntityNotExistsException {
    return s_factoryImpl.fetchImage(imageName);
  }

  /**
   *
   * Delete an image from the repository.
   *
   * @param  imageName  the image name
   */
  public void deleteImage(String imageName) 
    throws ImageException, RepositoryException, ACEException,
           EntityNotExistsException {
    s_factoryImpl.deleteImage(imageName);
  }

  /**
   *
   * Update an existing image in the repository.
   *
   * @param  image  the image
   */
  public void updateImage(Image image) 
    throws ImageException, ACEException, RepositoryException {
    s_factoryImpl.updateImage(image);
  }

  /**
   *
   * Fetch all images.
   *
   * @return  List of images
   */
  public java.util.List<Image> fetchAllImages() 
    throws ImageException, RepositoryException {
    return s_factoryImpl.fetchAllImages();
  }

  /**
   *
   * Fetch all images from the repository for the given user.
   *
   * @param  userName  the OS user
   * @return           List of images
   */
  public java.util.List<Image> fetchAllImages(String userName) 
    throws ImageException, RepositoryException {
    return s_factoryImpl.fetchAllImages(userName);
  }

  /**
   *
   * Fetch all images owned by a given user.
   *
   * @param  userName  the owner
   * @return           List of images
   */
  public java.util.List<Image> fetchImagesByOwner(String userName)
    throws ImageException, RepositoryException, OSUserException {
    return s_factoryImpl.fetchImagesByOwner(userName);
  }

  /**
   *
   * Fetch all images that reside in a given DiskGroup / Volume combination.
   *
   * @param  dgroupName  the DiskGroup name
   * @param  volumeName  the Volume name
   * @return             List of images
   */
  public java.util.List<Image> fetchImagesByDgAndVolume(
       String dgroupName, String volumeName)
       throws ImageException, RepositoryException {
    return s_factoryImpl.fetchImagesByDgAndVolume(dgroupName, volumeName);
  }

  /**
   *
   * Fetch all images of the given image type name.
   *
   * @param  typeName  the image type
   * @return           List of images
   */
  public java.util.List<Image> fetchImagesByType(final String typeName)
    throws ImageException, RepositoryException {
    return s_factoryImpl.fetchImagesByType(typeName);
  }

  /**
   *
   * Fetch all images of the given base image type name.
   *
   * @param  baseTypeName  the base image type
   * @return               List of images
   */
  public java.util.List<Image> fetchImagesByBaseType(final String baseTypeName)
    throws ImageException, RepositoryException, ImageTypeException {
    return s_factoryImpl.fetchImagesByBaseType(baseTypeName);
  }

  /**
   *
   * Fetch all images of a given version.
   *
   * @param  ver  the image version
   * @return      List of images
   */
  public java.util.List<Image> fetchImagesByVersion(final String ver)
    throws ImageException, RepositoryException {
    return s_factoryImpl.fetchImagesByVersion(ver);
  }

  /**
   *
   * Fetch images of a given version from the given List.
   *
   * @param  ver    the image version
   * @param  iList  List of Images
   * @return        List of images
   */
  public java.util.List<Image> fetchImagesByVersionFromList(final String ver,
    final java.util.List<Image> iList)
    throws ImageException, RepositoryException {
    // Works on the caller's iList, per its contract, rather than on the whole repository.
    return s_factoryImpl.fetchImagesByVersionFromList(ver, iList);
  }

  /**
   *
   * Fetch images of a given platform.
   *
   * @param  plat  the platform
   * @return       List of images
   */
  public java.util.List<Image> fetchImagesByPlatform(final String plat)
    throws ImageException, RepositoryException {
    return s_factoryImpl.fetchImagesByPlatform(plat);
  }

  /**
   *
   * Store the built-in images in the repository.
   *
   */
  public void storeBuiltInImages() 
    throws ImageException, OSUserException, ACEException, RepositoryException {
    s_factoryImpl.storeBuiltInImages();
  }
}
