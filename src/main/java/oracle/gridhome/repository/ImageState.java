/*
 * Lists the states an image can be in and turns stored text back into one of them.
 */
package oracle.gridhome.repository;

import oracle.gridhome.resources.PrGrMsgID;

/**
 * State of an image: who may see and use it.
 */
public enum ImageState {
  TESTABLE("TESTABLE"),
  RESTRICTED("RESTRICTED"),
  PUBLISHED("PUBLISHED");

  private String m_value;

  private ImageState(String value) {
    m_value = value;
  }

  @Override
  public String toString() {
    return m_value;
  }

  /**
   * Matches the text ignoring case. Unknown or null input throws ImageException.
   */
  public static ImageState getEnumMember(String value) throws ImageException {
    // Matching ignores case, so "published" gives PUBLISHED. A null or unknown value falls through
    // to the exception, which carries that value.
    for (ImageState member : ImageState.values()) {
      if (member.m_value.equalsIgnoreCase(value)) {
        return member;
      }
    }
    throw new ImageException(PrGrMsgID.INVALID_IMAGE_STATE, value);
  }
}
