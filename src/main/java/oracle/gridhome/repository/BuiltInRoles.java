/*
 * Names every role the repository starts with, each stored and shown by its text, and turns a role
 * name back into a member.
 */
package oracle.gridhome.repository;

/**
 * The roles the repository holds from its first start. GH_SA holds all the others; OTHER stands
 * for every user in an access control entry.
 */
public enum BuiltInRoles {
  GH_SA("GH_SA"),
  GH_CA("GH_CA"),
  GH_SITE_ADMIN("GH_SITE_ADMIN"),
  GH_ROLE_ADMIN("GH_ROLE_ADMIN"),
  GH_USER_ADMIN("GH_USER_ADMIN"),
  GH_IMG_ADMIN("GH_IMG_ADMIN"),
  GH_IMG_USER("GH_IMG_USER"),
  GH_IMG_PUBLISH("GH_IMG_PUBLISH"),
  GH_IMG_RESTRICT("GH_IMG_RESTRICT"),
  GH_IMG_TESTABLE("GH_IMG_TESTABLE"),
  GH_IMG_VISIBILITY("GH_IMG_VISIBILITY"),
  GH_SERIES_ADMIN("GH_SERIES_ADMIN"),
  GH_SERIES_CONTRIB("GH_SERIES_CONTRIB"),
  GH_SUBSCRIBE_ADMIN("GH_SUBSCRIBE_ADMIN"),
  GH_SUBSCRIBE_USER("GH_SUBSCRIBE_USER"),
  GH_WC_ADMIN("GH_WC_ADMIN"),
  GH_WC_OPER("GH_WC_OPER"),
  GH_WC_USER("GH_WC_USER"),
  GH_IMGTYPE_ADMIN("GH_IMGTYPE_ADMIN"),
  GH_IMGTYPE_ALLOW("GH_IMGTYPE_ALLOW"),
  GH_IMGTYPE_OPER("GH_IMGTYPE_OPER"),
  GH_AUDIT_ADMIN("GH_AUDIT_ADMIN"),
  OTHER("OTHER");

  /**
   * Same text as the constant name. toString returns it, so a role prints as, for example,
   * GH_IMG_ADMIN.
   */
  private String m_role;

  private BuiltInRoles(String role) {
    m_role = role;
  }

  @Override
  public String toString() {
    return m_role;
  }

  /**
   * Matches the role name ignoring case. A name that is no built-in role throws
   * EnumConstantNotPresentException.
   */
  public static BuiltInRoles getEnumMember(String role)
      throws EnumConstantNotPresentException {
    // Walks values() in declaration order and returns on the first case-insensitive match. Since
    // no two names differ only by case, at most one member can match.
    for (BuiltInRoles r : BuiltInRoles.values()) {
      if (r.m_role.equalsIgnoreCase(role)) {
        return r;
      }
    }
    // EnumConstantNotPresentException is unchecked, so callers are not forced to catch it. It
    // carries the name asked for, null included, as the missing constant.
    throw new EnumConstantNotPresentException(BuiltInRoles.class, role);
  }
}
