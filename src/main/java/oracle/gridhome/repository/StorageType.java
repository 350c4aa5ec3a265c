package oracle.gridhome.repository;

/**
 * Enum defining the possible values of Storage Type for image / working copy / client.
 *
 */
public enum StorageType {
  UNSPECIFIED("Unspecified"),
  RHP_MANAGED("RHP Managed"),
  NFS("NFS"),
  LOCAL("LOCAL");

  private String m_type;
  
  private StorageType(String stype) {
    m_type = stype;
  }
  
  @Override
  public String toString() {
    return m_type;
  }

  /**
   * Returns the enum value representing the storagetype string
   * 
   * @return StorageType enum member
   * @throws EnumConstantNotPresentException when input parameter does not have a corresponding StorageType enum value
   */
  public static StorageType getEnumMember(String storageType) throws EnumConstantNotPresentException {
    // Null, empty or the literal text "null" in any case yields UNSPECIFIED instead of throwing.
    // No other parser shown here tolerates missing input.
    if (storageType == null || storageType.isEmpty() || storageType.equalsIgnoreCase("null")) {
      return UNSPECIFIED;
    }
    else {
      for (StorageType stype : StorageType.values()) {
        // Accepts the display text in any case, e.g. "rhp managed", or the exact constant name,
        // e.g. "RHP_MANAGED".
        if (stype.m_type.equalsIgnoreCase(storageType) || stype.name().equals(storageType)) {
          return stype;
        }
      }
      throw new EnumConstantNotPresentException(StorageType.class, storageType);
    }
  }
}
