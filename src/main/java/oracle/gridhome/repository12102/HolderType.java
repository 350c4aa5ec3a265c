/*
 * Persisted as the Holder key, so each constant names at most one holder row.
 */
package oracle.gridhome.repository12102;

/**
 * The kinds of entity that have a holder in the 12.1.0.2 repository. The constants are stored by
 * name and match the current version's members of the same name.
 */
public enum HolderType {
  SITE, ROLE, IMAGE, IMAGESERIES, WORKINGCOPY, USER
}
