/*
 * Gives the server one shared entry point for image series. It covers building one by name,
 * storing, fetching, updating, deleting and listing series, and selecting them by owner or for a
 * user. Callers first obtain the instance through getInstance with a Repository. Every later
 * method forwards its arguments to the implementation and hands results and exceptions back
 * unchanged. A series is addressed by its name string throughout.
 */
package oracle.gridhome.repository;

import java.util.List;

import oracle.gridhome.impl.repository.ImageSeriesFactoryImpl;

/**
 * Image series.
 * Process-wide single instance; every call is passed to one ImageSeriesFactoryImpl, rebound by
 * getInstance to the repository passed last.
 */
public class ImageSeriesFactory {

  private static ImageSeriesFactory s_instance = null;

  private ImageSeriesFactoryImpl s_factoryImpl = null;

  private Repository m_rep = null;

  private ImageSeriesFactory(final Repository rep) {
    m_rep = rep;
    s_factoryImpl = new ImageSeriesFactoryImpl(rep);
  }

  /**
   * The method is synchronized on the class, so concurrent first calls still yield one instance.
   * Any later call retargets that same instance for everyone who holds it.
   */
  public static synchronized ImageSeriesFactory getInstance(final Repository rep)
    throws ImageSeriesException {
    if (s_instance == null) {
      s_instance = new ImageSeriesFactory(rep);
    }
    else {
      s_instance.update(rep);
    }
    return s_instance;
  }

  /**
   * Moves both the kept repository and the implementation to the new one together.
   */
  private void update(final Repository rep) {
    m_rep = rep;
    s_factoryImpl.update(rep);
  }

  public ImageSeries buildImageSeries(String name)
    throws ImageSeriesException {
    return s_factoryImpl.buildImageSeries(name);
  }

  public void storeImageSeries(ImageSeries series)
    throws ImageSeriesException, RepositoryException, EntityAlreadyExistsException {
    s_factoryImpl.storeImageSeries(series);
  }

  public ImageSeries fetchImageSeries(String name)
    throws ImageSeriesException, RepositoryException, EntityNotExistsException {
    return s_factoryImpl.fetchImageSeries(name);
  }

  /**
   * Unlike storeImageSeries, this returns a series and declares no EntityAlreadyExistsException.
   */
  public ImageSeries updateImageSeries(ImageSeries series)
    throws ImageSeriesException, RepositoryException {
    return s_factoryImpl.updateImageSeries(series);
  }

  public void deleteImageSeries(String name)
    throws ImageSeriesException, RepositoryException, EntityNotExistsException {
    s_factoryImpl.deleteImageSeries(name);
  }

  public List<ImageSeries> fetchAllImageSeries()
    throws ImageSeriesException, RepositoryException {
    return s_factoryImpl.fetchAllImageSeries();
  }

  /**
   * Both queries take a user name as a String. Only the owner query also declares OSUserException,
   * so callers must handle it there but not for fetchImageSeriesForUser.
   */
  public List<ImageSeries> fetchImageSeriesByOwner(String userName)
    throws ImageSeriesException, RepositoryException, OSUserException {
    return s_factoryImpl.fetchImageSeriesByOwner(userName);
  }

  public List<ImageSeries> fetchImageSeriesForUser(String userName)
    throws ImageSeriesException, RepositoryException {
    return s_factoryImpl.fetchImageSeriesForUser(userName);
  }
}
