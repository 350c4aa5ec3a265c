/*
 * Read from the site row by exact constant name.
 */
package oracle.gridhome.repository12102;

/**
 * Kind of a site of the 12.1.0.2 repository. The constants are stored by name and match the
 * current version's members of the same name.
 */
public enum SiteType {
  GHS, GHC, STANDALONE, NORHP
}
