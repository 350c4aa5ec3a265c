/*
 * Parsed from the first field of an entry string by exact, case-sensitive name.
 */
package oracle.gridhome.repository12102;

/**
 * Kind of the name an access control entry of the 12.1.0.2 repository grants to. The constants are
 * stored by name and match the current version's members of the same name.
 */
public enum ACEType {
  USER, ROLE
}
