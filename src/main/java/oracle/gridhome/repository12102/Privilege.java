/*
 * Roles keep these in a collection table. Entry strings list them comma-separated, and ACE parses
 * each one by exact name.
 */
package oracle.gridhome.repository12102;

/**
 * Privileges an access control entry or role of the 12.1.0.2 repository grants. The constants are
 * stored by name and match the current version's members of the same name.
 */
public enum Privilege {
  READ, WRITE, DELETE, EXECUTE, READ_META, READ_ACL, WRITE_ACL, CREATE_CHILD, DELETE_CHILD
}
