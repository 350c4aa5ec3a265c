/*
 * Tests image series. It builds an ordered series from stored images, checks the order an insert
 * with the before option gives, and looks a series up by image. It then empties and deletes a
 * series with and without force. Two refusals are covered: adding an image that is already in the
 * series, and subscribing a caller with no mail address. storeImage writes each image straight
 * into the repository as a published database-software image owned by grid, so the series
 * operations have images to refer to.
 */
package oracle.gridhome.impl.operation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageState;
import oracle.gridhome.repository.ImageTypeFactory;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.Repository;

public class SeriesOperationImplTest extends ServerOperationTest
{
  private void storeImage(String name) throws Exception
  {
    Repository rep = repository();
    Image image = ImageFactory.getInstance(rep).buildImage(name);
    image.setOwner(OSUserFactory.getInstance(rep).fetchUser("grid@ghscluster"));
    image.setImageType(ImageTypeFactory.getInstance(rep).fetchImageType(
        BaseImageType.ORACLEDBSOFTWARE.toString()));
    image.setImageState(ImageState.PUBLISHED);
    ImageFactory.getInstance(rep).storeImage(image);
  }

  @Test
  public void seriesAddedFilledQueriedEmptiedDeleted() throws Exception
  {
    storeImage("img1");
    storeImage("img2");
    assertTrue(ok(m_ghs.addSeries(PARAMS, args("series", "s1", "image", "img1"))));
    assertTrue(ok(m_ghs.insertImageIntoSeries(PARAMS, args("series", "s1", "image", "img2", "before", "img1"))));
    String config = m_ghs.configSeries(PARAMS, args("series", "s1"));
    // The config text lists the images in series order, so img2 inserted before img1 must appear
    // at a smaller index. The >= 0 check matters because a missing img2 gives -1, which would pass
    // the second comparison.
    assertTrue(config, config.indexOf("img2") >= 0 && config.indexOf("img2") < config.indexOf("img1"));
    assertTrue(m_ghs.configSeries(PARAMS, args("image", "img2")).contains("s1"));
    assertTrue(ok(m_ghs.deleteImageFromSeries(PARAMS, args("series", "s1", "image", "img2"))));
    // img1 is still in the series, so a plain delete is refused; the forced delete removes the
    // series that still holds an image.
    assertFalse(ok(m_ghs.deleteSeries(PARAMS, args("series", "s1"))));
    assertTrue(ok(m_ghs.deleteSeries(PARAMS, args("series", "s1", "force", "TRUE"))));
    assertFalse(m_ghs.configSeries(PARAMS, args()).contains("s1"));
  }

  @Test
  public void imageAlreadyInSeriesIsRefused() throws Exception
  {
    storeImage("img1");
    assertTrue(ok(m_ghs.addSeries(PARAMS, args("series", "s1", "image", "img1"))));
    String result = m_ghs.insertImageIntoSeries(PARAMS, args("series", "s1", "image", "img1"));
    assertTrue(result, !ok(result) && result.contains("1071"));
  }

  @Test
  public void userWithoutMailAddressIsNotSubscribed() throws Exception
  {
    assertTrue(ok(m_ghs.addSeries(PARAMS, args("series", "s1"))));
    String result = m_ghs.subscribeSeries(PARAMS, args("series", "s1"));
    assertTrue(result, !ok(result) && result.contains("1641"));
  }
}
