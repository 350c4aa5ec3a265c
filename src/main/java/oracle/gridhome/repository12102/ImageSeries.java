/*
 * JPA mapping of an image series row with its owner, its member images and its subscribed users.
 * The list getters return copies, so callers can sort or trim them without touching the managed
 * lists.
 */
package oracle.gridhome.repository12102;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OrderColumn;

/**
 * An image series of the 12.1.0.2 repository, keyed by its name: its owner, its images in series
 * order and the users subscribed to it.
 */
@Entity
public class ImageSeries extends Store {

  @Id
  private String seriesName;

  @ManyToOne
  private OSUser owner;

  /**
   * OrderColumn keeps an index column in the link table, so the images come back in the order they
   * were stored rather than in the order the database returns rows.
   */
  @ManyToMany
  @OrderColumn
  private List<Image> images = new ArrayList<>();

  @ManyToMany
  private List<OSUser> subscribedUsers = new ArrayList<>();

  public String getSeriesName()
    throws ImageSeriesException {
    return seriesName;
  }

  public OSUser getOwner()
    throws ImageSeriesException {
    return owner;
  }

  public List<Image> getImages()
    throws ImageSeriesException {
    return new ArrayList<>(images);
  }

  public List<OSUser> getSubscribedUsers()
    throws ImageSeriesException {
    return new ArrayList<>(subscribedUsers);
  }

  @Override
  public String toString() {
    return seriesName;
  }
}
