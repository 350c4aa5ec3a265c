/*
 * Read from the image row by exact constant name, so each stored value must be one of these three.
 */
package oracle.gridhome.repository12102;

/**
 * Type of an image of the 12.1.0.2 repository, kept there as an enum. The constants are stored by
 * name; the current repository has an image type of the same name for each.
 */
public enum ImageType {
  SOFTWARE, ORACLEDBSOFTWARE, ORACLEGISOFTWARE
}
