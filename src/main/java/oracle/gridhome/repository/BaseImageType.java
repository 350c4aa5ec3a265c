/*
 * Lists the base image types, each stored and shown by its text, and turns text back into a
 * member.
 */
package oracle.gridhome.repository;

import oracle.gridhome.resources.PrGrMsgID;

/**
 * The built-in image types every image type derives from.
 */
public enum BaseImageType {
  BASESOFTWARE("BASESOFTWARE"),
  SOFTWARE("SOFTWARE"),
  ORACLEDBSOFTWARE("ORACLEDBSOFTWARE"),
  ORACLEGISOFTWARE("ORACLEGISOFTWARE");

  private String m_value;

  private BaseImageType(String value) {
    m_value = value;
  }

  @Override
  public String toString() {
    return m_value;
  }

  /**
   * Matches the text ignoring case. Unknown or null input throws ImageTypeException.
   */
  public static BaseImageType getEnumMember(String value) throws ImageTypeException {
    // Matching ignores case, so "software" gives SOFTWARE. A null value never matches. The text
    // that failed is passed into the exception message.
    for (BaseImageType member : BaseImageType.values()) {
      if (member.m_value.equalsIgnoreCase(value)) {
        return member;
      }
    }
    throw new ImageTypeException(PrGrMsgID.INVALID_IMAGE_TYPE, value);
  }
}
