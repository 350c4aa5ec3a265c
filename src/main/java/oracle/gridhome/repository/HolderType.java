/*
 * Names every kind of entity that has a holder and turns stored text back into one of them.
 */
package oracle.gridhome.repository;

import java.util.ArrayList;
import java.util.List;

import oracle.gridhome.resources.PrGrMsgID;

/**
 * The kinds of entity that have a holder: the list of access control entries for creating and
 * managing entities of that kind.
 */
public enum HolderType {
  SITE("SITE"),
  ROLE("ROLE"),
  IMAGE("IMAGE"),
  IMAGESERIES("IMAGESERIES"),
  WORKINGCOPY("WORKINGCOPY"),
  USER("USER"),
  IMAGETYPE("IMAGETYPE"),
  USERACTION("USERACTION"),
  AUDIT("AUDIT");

  private String m_value;

  private HolderType(String value) {
    m_value = value;
  }

  @Override
  public String toString() {
    return m_value;
  }

  /**
   * Matches the text ignoring case. Unknown or null input throws HolderException listing every
   * holder type.
   */
  public static HolderType getEnumMember(String value) throws HolderException {
    // The list is filled during the search, so on a miss it holds every type in declaration order.
    // The message then shows the rejected value beside [SITE, ROLE, IMAGE, IMAGESERIES,
    // WORKINGCOPY, USER, IMAGETYPE, USERACTION, AUDIT].
    List<String> typeList = new ArrayList<>();
    for (HolderType member : HolderType.values()) {
      typeList.add(member.m_value);
      // Matching ignores case, so "workingcopy" gives WORKINGCOPY. A null value matches nothing
      // and ends in the exception.
      if (member.m_value.equalsIgnoreCase(value)) {
        return member;
      }
    }
    throw new HolderException(PrGrMsgID.INVALID_HOLDER_TYPE, value, typeList.toString());
  }
}
