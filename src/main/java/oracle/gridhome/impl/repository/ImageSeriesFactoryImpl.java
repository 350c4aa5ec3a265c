/*
 * Builds, stores, fetches, updates and deletes image series through the shared Repository. Each
 * call goes straight to the repository, and not-found or duplicate errors are rethrown with
 * series-specific messages. The two lookup methods load every series and filter them in memory,
 * either by owner name or by creator.
 */
package oracle.gridhome.impl.repository;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.resources.PrCgMsgID;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.ImageSeries;
import oracle.gridhome.repository.ImageSeriesException;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.resources.PrGrMsgID;

/**
 * factory class for ImageSeries
 */
public class ImageSeriesFactoryImpl
{
  private Repository m_rep;

  public ImageSeriesFactoryImpl(Repository rep)
  {
    m_rep = rep;
  }

  /**
   * updates the repository ref
   */
  public void update(Repository rep)
  {
    m_rep = rep;
  }

  /**
   * Builds an unstored ImageSeries; a null or blank name is rejected.
   */
  public ImageSeries buildImageSeries(String name) throws ImageSeriesException
  {
    if (name == null || name.trim().length() == 0)
    {
      throw new ImageSeriesException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR, "GHRepos-buildImageSeries-error_1");
    }
    return new ImageSeriesImpl(name);
  }

  public void storeImageSeries(ImageSeries obj)
    throws ImageSeriesException, RepositoryException, EntityAlreadyExistsException
  {
    try
    {
      m_rep.store(obj);
    }
    catch (EntityAlreadyExistsException eaee)
    {
      // Keeps the repository's exception as the cause but reports the series by name under
      // IMAGESERIES_ALREADY_EXISTS.
      throw new EntityAlreadyExistsException(eaee, PrGrMsgID.IMAGESERIES_ALREADY_EXISTS, obj.toString());
    }
  }

  public ImageSeries fetchImageSeries(String name)
    throws ImageSeriesException, RepositoryException, EntityNotExistsException
  {
    try
    {
      // The series name is the key passed to find.
      return (ImageSeries) m_rep.fetch(ImageSeriesImpl.class, name);
    }
    catch (EntityNotExistsException enee)
    {
      throw new EntityNotExistsException(enee, PrGrMsgID.NO_SUCH_IMAGESERIES, name);
    }
  }

  public ImageSeries updateImageSeries(ImageSeries obj)
    throws ImageSeriesException, RepositoryException
  {
    // Returns the object the repository gives back after the merge, which is not the argument
    // itself. Callers should go on using the returned object.
    return (ImageSeries) m_rep.update(obj);
  }

  /**
   * A missing entry is reported by the fetch before anything is deleted.
   */
  public void deleteImageSeries(String name)
    throws ImageSeriesException, RepositoryException, EntityNotExistsException
  {
    // An unknown name throws EntityNotExistsException with NO_SUCH_IMAGESERIES from the fetch, so
    // delete is only reached for a series that exists.
    m_rep.delete(fetchImageSeries(name));
  }

  public List<ImageSeries> fetchAllImageSeries()
    throws ImageSeriesException, RepositoryException
  {
    // Takes the entity name, not the table name.
    List<Object> olist = m_rep.fetchAll("ImageSeriesImpl");
    List<ImageSeries> list = new ArrayList<ImageSeries>();
    for (Object obj : olist)
    {
      list.add((ImageSeries) obj);
    }
    return list;
  }

  /**
   * The series whose owner is the given user.
   */
  public List<ImageSeries> fetchImageSeriesByOwner(String userName)
    throws ImageSeriesException, RepositoryException, OSUserException
  {
    List<ImageSeries> list = new ArrayList<ImageSeries>();
    for (ImageSeries is : fetchAllImageSeries())
    {
      // Series with no owner are skipped. userName must not be null, since equals is called on it.
      if (is.getOwner() != null && userName.equals(is.getOwner().getUserName()))
      {
        list.add(is);
      }
    }
    return list;
  }

  /**
   * The series the given user created.
   */
  public List<ImageSeries> fetchImageSeriesForUser(String userName)
    throws ImageSeriesException, RepositoryException
  {
    List<ImageSeries> list = new ArrayList<ImageSeries>();
    for (ImageSeries is : fetchAllImageSeries())
    {
      // Compares userName against the creator string stored on each series. Series with a null
      // creator simply do not match.
      if (userName.equals(is.getCreator()))
      {
        list.add(is);
      }
    }
    return list;
  }
}
