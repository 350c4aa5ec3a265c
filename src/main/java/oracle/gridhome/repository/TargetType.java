package oracle.gridhome.repository;

/**
 * Enum defining the possible names of TargetType
 *
 */
public enum TargetType {
  STANDALONE("STANDALONE");

  private TargetType(String targetType) {
    m_type = targetType;
  }

  private String m_type;

  @Override
  public String toString() {
    return m_type;
  }

  /**
   * Returns the enum value representing the targetType string
   * 
   * @return TargetType enum member
   * @throws EnumConstantNotPresentException when input parameter does not have a corresponding target type enum value
   */
  public static TargetType getEnumMember(String targetType) throws EnumConstantNotPresentException {
    // Null is not special-cased as in StorageType. Null matches no member and ends in
    // EnumConstantNotPresentException.
    for (TargetType tgtype : TargetType.values()) {
      // Accepts the display text in any case or the exact constant name.
      if (tgtype.m_type.equalsIgnoreCase(targetType) || tgtype.name().equals(targetType)) {
        return tgtype;
      }
    }
    throw new EnumConstantNotPresentException(TargetType.class, targetType);
  }

}
