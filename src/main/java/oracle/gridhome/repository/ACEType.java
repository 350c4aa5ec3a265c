/*
 * Names the two kinds of grantee an access control entry can hold and turns stored text back into
 * one of them.
 */
package oracle.gridhome.repository;

import oracle.gridhome.resources.PrGrMsgID;

/**
 * Kind of the name an access control entry grants to: an OS user or a role.
 */
public enum ACEType {
  USER("USER"),
  ROLE("ROLE");

  private String m_value;

  private ACEType(String value) {
    m_value = value;
  }

  @Override
  public String toString() {
    return m_value;
  }

  /**
   * Matches the text ignoring case. Unknown or null input throws ACEException.
   */
  public static ACEType getEnumMember(String value) throws ACEException {
    // The comparison ignores case, so "role" gives ROLE. A null value matches nothing and reaches
    // the throw.
    for (ACEType member : ACEType.values()) {
      if (member.m_value.equalsIgnoreCase(value)) {
        return member;
      }
    }
    throw new ACEException(PrGrMsgID.INVALID_ACETYPE);
  }
}
