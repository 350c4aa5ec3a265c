/*
 * Persists a named, ordered series of images in the IMGSRS table, along with its owner and the OS
 * users subscribed to it. It owns both many-to-many links: images through IMGSRS_IMAGES, whose
 * order column keeps list positions, and users through IMGSRS_USERS. Images and users are matched
 * by name when inserting before or removing an entry, and the first match found is used. Getters
 * return new lists, while setters replace the stored contents and cast each element to its Impl
 * class.
 */
package oracle.gridhome.impl.repository;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OrderColumn;
import javax.persistence.Table;

import oracle.cluster.resources.PrCgMsgID;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageSeries;
import oracle.gridhome.repository.ImageSeriesException;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.resources.PrGrMsgID;

@Entity(name = "ImageSeriesImpl")
@Table(name = "IMGSRS")
public class ImageSeriesImpl extends StoreImpl implements ImageSeries
{
  /**
   * The series name is the entity id and is also what toString returns.
   */
  @Id
  @Column(name = "IMGSRSNAME")
  private String                 m_seriesName;

  @ManyToMany
  @JoinTable(name = "IMGSRS_USERS", joinColumns = { @JoinColumn(name = "IMGSRSNAME") }, inverseJoinColumns = { @JoinColumn(name = "USERNAME") })
  private List<OSUserImpl>       m_subscribedUsers = new ArrayList<OSUserImpl>();

  @ManyToOne
  @JoinColumn(name = "OWNER")
  private OSUserImpl             m_owner;

  /**
   * OrderColumn persists each image's list position, so insertion order and getLastImage survive
   * reloading.
   */
  @ManyToMany
  @JoinTable(name = "IMGSRS_IMAGES", joinColumns = { @JoinColumn(name = "IMGSRSNAME") }, inverseJoinColumns = { @JoinColumn(name = "IMAGENAME") })
  @OrderColumn
  private List<ImageImpl>        m_imagesList      = new ArrayList<ImageImpl>();

  @Basic
  @Column(name = "SPARE1")
  private String                 m_spare1          = null;

  @Basic
  @Column(name = "SPARE2")
  private String                 m_spare2          = null;

  @Basic
  @Column(name = "SPARE3")
  private String                 m_spare3          = null;

  public ImageSeriesImpl()
  {

  }

  public ImageSeriesImpl(String name)
  {
    m_seriesName = name;
  }

  @Override
  public void setSeriesName(String seriesName)
  {
    m_seriesName = seriesName;
  }

  /*
   * (non-Javadoc)
   * 
   * @see oracle.gridhome.repository.ImageSeries#getSeriesName()
   */
  @Override
  public String getSeriesName()
  {
    return m_seriesName;
  }

  @Override
  public void setOwner(OSUser owner) throws ImageSeriesException
  {
    m_owner = (OSUserImpl) owner;
  }

  @Override
  public OSUser getOwner() throws ImageSeriesException
  {
    return m_owner;
  }

  /**
   * Appends the image at the end of the series; null is rejected with an internal-error
   * ImageSeriesException.
   */
  @SuppressWarnings("rawtypes")
  public void addImageToSeries(Image image) throws ImageSeriesException
  {
    if (null == image)
      throw new ImageSeriesException(
          PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,"GHRepos-addImageToSeries-error_1");
    m_imagesList.add((ImageImpl) image);
  }

  @SuppressWarnings("rawtypes")
  @Override
  public void addImageToSeries(Image imageName, Image beforeImage) throws ImageSeriesException
  {
    try
    {
      // Inserts before the first image whose name matches beforeImage. For example, with [A, B, C]
      // and B as beforeImage, the match is at index 1 and the list becomes [A, X, B, C].
      String imgName = beforeImage.getImageName();
      for (Image i : m_imagesList)
      {
        if (i.getImageName().equals(imgName))
        {
          int index = m_imagesList.indexOf(i);
          m_imagesList.add(index, (ImageImpl) imageName);
          // Returning right after the insert stops the for-each loop, which would otherwise throw
          // ConcurrentModificationException on its next step.
          return;
        }
      }
      // Reached only when no image name matches.
      throw new ImageSeriesException(PrGrMsgID.IMAGE_NOT_FOUND, imgName);
    }
    catch (ImageException ie)
    {
      // An ImageException from getImageName is reported as FAILED_TO_GET_IMAGE_NAME.
      throw new ImageSeriesException(
          PrGrMsgID.FAILED_TO_GET_IMAGE_NAME);
    }
  }

  @SuppressWarnings("rawtypes")
  @Override
  public void removeImageFromSeries(Image image) throws ImageSeriesException
  {
    try
    {
      // Removes only the first image whose name matches; if none matches, the list is left
      // unchanged and no error is raised.
      String imgName = image.getImageName();
      for (Image i : m_imagesList)
      {
        if (i.getImageName().equals(imgName))
        {
          m_imagesList.remove((ImageImpl) i);
          // The break leaves the loop before the modified list is iterated again.
          break;
        }
      }
    }
    catch (ImageException ie)
    {
      throw new ImageSeriesException(
          PrGrMsgID.FAILED_TO_GET_IMAGE_NAME);
    }
  }

  @SuppressWarnings("rawtypes")
  public List<Image> getImages()
  {
    List<Image> imlist = new ArrayList<Image>();
    for (ImageImpl imi : m_imagesList)
    {
      imlist.add(imi);
    }
    return imlist;
  }

  /**
   * Clears the series and adds the given images in their given order; each element must be an
   * ImageImpl.
   */
  @SuppressWarnings("rawtypes")
  public void setImages(List<Image> images)
  {
      m_imagesList.clear();
      for (Image im : images) {
          m_imagesList.add((ImageImpl) im);
      }
  }

  @SuppressWarnings("rawtypes")
  @Override
  public Image getLastImage() throws ImageSeriesException
  {
    // The series must hold at least one image, since get(-1) on an empty list throws
    // IndexOutOfBoundsException.
    return m_imagesList.get(m_imagesList.size() - 1);
  }

  /**
   * Adds the user without checking for duplicates; null is rejected.
   */
  public void addUserToSeries(OSUser userName) throws ImageSeriesException
  {
    if (null == userName)
      throw new ImageSeriesException(
          PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,"GHRepos-addUserToSeries-error_1");
    m_subscribedUsers.add((OSUserImpl) userName);
  }

  @Override
  public void removeUserFromSeries(OSUser userName) throws ImageSeriesException
  {
    if (null == userName)
    {
      throw new ImageSeriesException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
          "GHRepos-removeUserToSeries-error_1");
    }
    try
    {
      // Removes only the first subscribed user whose name matches, then breaks out before
      // iteration continues; a non-matching name changes nothing, and an OSUserException becomes
      // FAILED_TO_GET_USER_NAME.
      String user = userName.getUserName();
      for (OSUser osuser : m_subscribedUsers)
      {
        if (osuser.getUserName().equals(user))
        {
          m_subscribedUsers.remove((OSUserImpl) osuser);
          break;
        }
      }
    }
    catch (OSUserException ie)
    {
      throw new ImageSeriesException(PrGrMsgID.FAILED_TO_GET_USER_NAME);
    }
  }

  @SuppressWarnings("rawtypes")
  @Override
  public List<OSUser> getSubscribedUsers()
  {
    List<OSUser> usrlist = new ArrayList<OSUser>();
    for (OSUserImpl ui : m_subscribedUsers)
    {
      usrlist.add(ui);
    }
    return usrlist;
  }

  /**
   * Replaces all subscribed users; each element must be an OSUserImpl.
   */
  @SuppressWarnings("rawtypes")
  @Override
  public void setSubscribedUsers(List<OSUser> users)
  {
      m_subscribedUsers.clear();
      for (OSUser usr : users) {
          m_subscribedUsers.add((OSUserImpl) usr);
      }
  }
  
  public String toString()
  {
    return m_seriesName;
  }
}
