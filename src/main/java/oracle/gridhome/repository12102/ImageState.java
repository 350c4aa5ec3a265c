/*
 * Read from the image row by exact constant name.
 */
package oracle.gridhome.repository12102;

/**
 * State of an image of the 12.1.0.2 repository. The constants are stored by name and match the
 * current version's members of the same name.
 */
public enum ImageState {
  TESTABLE, RESTRICTED, PUBLISHED
}
