/*
 * Names each PrGr message with a code and serves as the MessageKey passed to message lookups and
 * exception constructors. The constructor stores the code and copies the constant's name into the
 * public ID field, which PrGrMsg uses as its bundle key. The facility constant carries the
 * facility name where other constants carry a code, so getFacility on any constant reads it from
 * there.
 */
package oracle.gridhome.resources;

import oracle.ops.mgmt.nls.MessageKey;

/**
 * Bundle keys use each constant's name, while toString and getID return the numeric code, and
 * getFacility returns "PrGr" from the facility constant.
 */
public enum PrGrMsgID implements MessageKey {
   /**
    * Not a message: its value is the facility name that getFacility returns for every constant,
    * and its ID is "facility".
    */
   facility("PrGr"),
   /**
    * Codes here rise by one from 1000 in declaration order, and no two constants share one. A new
    * constant also needs a row keyed by its name in PrGrMsg.
    */
   INVALID_IMAGE_STATE("1000"),
   INVALID_PRIVILEGE("1001"),
   FAILED_CREATE_ENTITYMANAGER("1002"),
   ENTITY_ALREADY_EXISTS("1003"),
   ENTITY_ILLEGAL_STATE("1004"),
   ENTITY_ILLEGAL_ARGUMENT("1005"),
   ENTITY_TRANSACTION_REQUIRED("1006"),
   ENTITYMANAGER_CLOSE_FAILED("1007"),
   FAIL_GET_CURRENT_USER("1008"),
   INVALID_VERSION("1009"),
   NO_SUCH_ENTITY("1010"),
   INVALID_SITE_TYPE("1011"),
   FAIL_GET_CLUSTER_NAME("1012"),
   INVALID_ACETYPE("1013"),
   NO_SUCH_IMAGE("1014"),
   NO_SUCH_IMAGESERIES("1015"),
   NO_SUCH_OSUSER("1016"),
   NO_SUCH_ROLE("1017"),
   NO_SUCH_WORKINGCOPY("1018"),
   NO_SUCH_SITE("1019"),
   FAILED_TO_GET_IMAGE_NAME("1020"),
   IMAGE_NOT_FOUND("1021"),
   INVALID_IMAGE_TYPE("1022"),
   IMAGE_ALREADY_EXISTS("1023"),
   IMAGESERIES_ALREADY_EXISTS("1024"),
   OSUSER_ALREADY_EXISTS("1025"),
   ROLE_ALREADY_EXISTS("1026"),
   WORKINGCOPY_ALREADY_EXISTS("1027"),
   SITE_ALREADY_EXISTS("1028"),
   INVALID_HOLDER_TYPE("1029"),
   INVALID_ACE_STRING("1030"),
   FAILED_ACCESS_DB("1031"),
   CLIENT_NAME_EQ_GHS("1032"),
   FAILED_GET_PATH_PLATFORM("1033"),
   UPG_RHPS_RUNNING("1034"),
   UPG_FROMVER_NOT_SET("1035"),
   UPG_INVALID_VER("1036"),
   UPG_FAILED("1037"),
   FAILED_TO_GET_USER_NAME("1038"),
   USERACTION_ALREADY_EXISTS("1039"),
   NO_SUCH_USERACTION("1040"),
   IMAGETYPE_ALREADY_EXISTS("1041"),
   NO_SUCH_IMAGETYPE("1042"),
   INVALID_OPERATION_TYPE("1043"),
   AUDIT_LIMIT_FAILED("1044"),
   INVALID_RUNSCOPE("1045"),
   INVALID_ONERROR("1046"),
   INVALID_DATE_RANGE("1047"),
   GATHERING_INFO("1048"),
   DATAPMP_SETUP("1049"),
   EXPORTING("1050"),
   IMPORTING("1051"),
   SITE_ALREADY_EXISTS_EXPORT("1052"),
   NO_SUCH_CLIENT_DELETE("1053"),
   /**
    * Its code stands outside the run above. Its PrGrMsg row uses DUMMY.name() as its key, which is
    * the same string as DUMMY.ID.
    */
   DUMMY("99999");

   /**
    * Holds the numeric code, or the facility name for the facility constant. It is set only in the
    * constructor.
    */
   private String m_value;
   /**
    * Holds name(), e.g. "INVALID_IMAGE_STATE", which is the key every PrGrMsg row uses.
    */
   public String ID;

   PrGrMsgID(String value)
   {
      m_value = value;
      // name() is already set here because Enum's own constructor runs first.
      ID = this.name();
   }

   /**
    * Overrides Enum.toString, so concatenating or printing a constant shows its code:
    * INVALID_PRIVILEGE prints "1001", not its name.
    */
   public String toString()
   {
      return m_value;
   }

   /**
    * Every constant, facility included, answers "PrGr" here, because all of them read the same
    * constant.
    */
   public String getFacility()
   {
      return (facility.toString());
   }

   /**
    * Same string as name() and ID, e.g. "NO_SUCH_IMAGE". Unlike toString, it never gives the code.
    */
   public String getName()
   {
      return this.name();
   }

   /**
    * Same value as toString, e.g. "1014" for NO_SUCH_IMAGE.
    */
   public String getID()
   {
      return m_value;
   }
}
