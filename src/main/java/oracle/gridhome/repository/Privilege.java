/*
 * Lists the privileges an access control entry can grant and turns stored text back into one of
 * them.
 */
package oracle.gridhome.repository;

import oracle.gridhome.resources.PrGrMsgID;

/**
 * Privileges an access control entry grants on an entity.
 */
public enum Privilege {
  READ("READ"),
  WRITE("WRITE"),
  DELETE("DELETE"),
  EXECUTE("EXECUTE"),
  READ_META("READ_META"),
  READ_ACL("READ_ACL"),
  WRITE_ACL("WRITE_ACL"),
  CREATE_CHILD("CREATE_CHILD"),
  DELETE_CHILD("DELETE_CHILD");

  private String m_value;

  private Privilege(String value) {
    m_value = value;
  }

  @Override
  public String toString() {
    return m_value;
  }

  /**
   * Matches the text ignoring case. Unknown or null input throws ACEException.
   */
  public static Privilege getEnumMember(String value) throws ACEException {
    // Matching ignores case, so "write_acl" gives WRITE_ACL. Text with a space in place of the
    // underscore matches nothing. Null never matches, and the exception carries the rejected
    // value.
    for (Privilege member : Privilege.values()) {
      if (member.m_value.equalsIgnoreCase(value)) {
        return member;
      }
    }
    throw new ACEException(PrGrMsgID.INVALID_PRIVILEGE, value);
  }
}
