/*
 * Declares a stored, named series of images with an owning OS user and a list of subscribed users;
 * implementations persist through Store and report failures as ImageSeriesException.
 */
package oracle.gridhome.repository;

public interface ImageSeries extends Store {

  public void setSeriesName(String sn)
    throws ImageSeriesException;

  public String getSeriesName()
    throws ImageSeriesException;

  public void setOwner(OSUser user)
    throws ImageSeriesException;

  public OSUser getOwner()
    throws ImageSeriesException;

  public void addImageToSeries(Image image)
      throws ImageSeriesException;

  /**
   * Adds an image using a second image, already in the series, as the reference point for where
   * the new one goes.
   */
  public void addImageToSeries(Image image, Image imagePos)
      throws ImageSeriesException;

  public void removeImageFromSeries(Image image)
      throws ImageSeriesException;

  public java.util.List<Image> getImages()
    throws ImageSeriesException;

  /**
   * Replaces the whole image list; unlike the other image accessors it declares no checked
   * exception.
   */
  public void setImages(java.util.List<Image> images);

  public Image getLastImage()
    throws ImageSeriesException;

  public void addUserToSeries(OSUser user)
      throws ImageSeriesException;

  public void removeUserFromSeries(OSUser user)
      throws ImageSeriesException;

  public java.util.List<OSUser> getSubscribedUsers()
      throws ImageSeriesException;

  public void setSubscribedUsers(java.util.List<OSUser> ul);

  public String toString();

}
