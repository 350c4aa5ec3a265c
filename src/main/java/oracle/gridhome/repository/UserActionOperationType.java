package oracle.gridhome.repository;

import oracle.gridhome.resources.PrGrMsgID;

/**
 * Enum defining the possible values of Operation Type for UserAction
 *
 */
public enum  UserActionOperationType {
  /**
   * Each display string equals its constant name, so toString and name() give the same text.
   */
  IMPORT_IMAGE("IMPORT_IMAGE"),
  ADD_WORKINGCOPY("ADD_WORKINGCOPY"),
  DELETE_WORKINGCOPY("DELETE_WORKINGCOPY"),
  ADD_DATABASE("ADD_DATABASE"),
  DELETE_DATABASE("DELETE_DATABASE"),
  MOVE_DATABASE("MOVE_DATABASE"),
  MOVE_GIHOME("MOVE_GIHOME"),
  UPGRADE_DATABASE("UPGRADE_DATABASE"),
  UPGRADE_GIHOME("UPGRADE_GIHOME"),
  ADDNODE_GIHOME("ADDNODE_GIHOME"),
  DELETENODE_GIHOME("DELETENODE_GIHOME"),
  ADDNODE_DATABASE("ADDNODE_DATABASE"),
  DELETENODE_DATABASE("DELETENODE_DATABASE"),
  ADDNODE_WORKINGCOPY("ADDNODE_WORKINGCOPY");

  private String m_type;
  
  private UserActionOperationType(String optype) {
    m_type = optype;
  }
  
  @Override
  public String toString() {
    return m_type;
  }

  /**
   * Returns the enum value representing the useraction string
   * 
   * @return UserActionOperationType enum member
   * @throws UserActionException when input parameter does not have a corresponding useraction enum value
   */
  public static UserActionOperationType getEnumMember(String optype) throws UserActionException {
    // Case-insensitive match on the display text, e.g. "add_database" gives ADD_DATABASE. Unknown
    // or null input throws UserActionException with INVALID_OPERATION_TYPE.
    for (UserActionOperationType otype : UserActionOperationType.values()) {
      if (otype.m_type.equalsIgnoreCase(optype)) {
        return otype;
      }
    }
    throw new UserActionException(PrGrMsgID.INVALID_OPERATION_TYPE, optype);
  }
}
