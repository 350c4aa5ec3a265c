/*
 * Each getInstance builds a new factory over the given repository. fetchAllImageSeries runs a
 * fresh query over every series row and reports failures as RepositoryException.
 */
package oracle.gridhome.repository12102;

import java.util.List;

/**
 * Image series of the 12.1.0.2 repository, read by the upgrade.
 */
public class ImageSeriesFactory {

  private final Repository m_rep;

  private ImageSeriesFactory(final Repository rep) {
    m_rep = rep;
  }

  public static ImageSeriesFactory getInstance(final Repository rep) {
    return new ImageSeriesFactory(rep);
  }

  public List<ImageSeries> fetchAllImageSeries()
    throws ImageSeriesException, RepositoryException {
    return m_rep.fetchAll(ImageSeries.class);
  }
}
