/*
 * Each getInstance builds a new factory over the given repository. fetchAllImages runs a fresh
 * query over every image row and reports failures as RepositoryException.
 */
package oracle.gridhome.repository12102;

import java.util.List;

/**
 * Images of the 12.1.0.2 repository, read by the upgrade.
 */
public class ImageFactory {

  private final Repository m_rep;

  private ImageFactory(final Repository rep) {
    m_rep = rep;
  }

  public static ImageFactory getInstance(final Repository rep) {
    return new ImageFactory(rep);
  }

  public List<Image> fetchAllImages()
    throws ImageException, RepositoryException {
    return m_rep.fetchAll(Image.class);
  }
}
