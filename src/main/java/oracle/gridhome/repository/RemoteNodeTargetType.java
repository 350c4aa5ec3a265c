/*
 * Lists the kinds of remote node target, each with a display string that toString returns.
 */
package oracle.gridhome.repository;

public enum RemoteNodeTargetType {

  RHP("RESTART"),
  STANDALONE("STANDALONE"),
  CLUSTER("CLUSTER");
    
  private String m_type;
    
  private RemoteNodeTargetType(String __remoteNodeTargetType) {
    m_type = __remoteNodeTargetType;
  }
  
  public String toString() {
    return m_type;
  }
  
  /**
   * Matches the display string ignoring case, or the constant name exactly, so "restart" and "RHP"
   * give RHP but "rhp" or null throws EnumConstantNotPresentException.
   */
  public static RemoteNodeTargetType getEnumMember(String __remoteNodeTargetType)
      throws EnumConstantNotPresentException {
    for (RemoteNodeTargetType rnctype: RemoteNodeTargetType.values()) {
      if (rnctype.m_type.equalsIgnoreCase(__remoteNodeTargetType) || 
          rnctype.name().equals(__remoteNodeTargetType))
        return rnctype;
    }

    throw new EnumConstantNotPresentException(RemoteNodeTargetType.class, __remoteNodeTargetType);
  }
}
