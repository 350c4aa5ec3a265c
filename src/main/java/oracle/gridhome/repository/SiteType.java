/*
 * Lists the kinds of site with their display strings and resolves a string back to a kind.
 */
package oracle.gridhome.repository;

import java.util.ArrayList;
import java.util.List;

import oracle.gridhome.resources.PrGrMsgID;

public enum SiteType {

  GHS("GHS"),
  GHC("GHC"),
  STANDALONE("STANDALONE"),
  NORHP("NoRHP");

  private String m_sitetype;
    
  private SiteType(String siteType) {
    m_sitetype = siteType;
  }

  public String toString() {
    return m_sitetype;
  }

  /**
   * Case-insensitive match on the display string, so "norhp" gives NORHP. On no match, including
   * null, the input and the collected list of all four display strings, [GHS, GHC, STANDALONE,
   * NoRHP], are passed to SiteException.
   */
  public static SiteType getEnumMember(String siteType) throws SiteException {
    List<String> typeList = new ArrayList<>();
    for (SiteType sitetype: SiteType.values()) {
      typeList.add(sitetype.m_sitetype);
      if (sitetype.m_sitetype.equalsIgnoreCase(siteType))
        return sitetype;
    }

    throw new SiteException(PrGrMsgID.INVALID_SITE_TYPE, siteType, typeList.toString());
  }
}
