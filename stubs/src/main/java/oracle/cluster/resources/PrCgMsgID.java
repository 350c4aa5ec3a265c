package oracle.cluster.resources;

import oracle.ops.mgmt.nls.MessageKey;

/**
 * Stand-in for the cluster software's message IDs of facility PrCg (the provisioning commands),
 * with only the constants the project uses; their text is in the stand-in bundle PrCgMsg beside
 * it, keyed by the constant's name. The numbers are this stand-in's own,
 * counted from 1001. As in oracle.gridhome.resources.PrGsMsgID, toString and getID give the
 * number, getName the constant's name, and getFacility "PrCg" from the facility constant.
 */
public enum PrCgMsgID implements MessageKey {
   facility("PrCg"),
   CLOSE_PROXY_FAILED("1001"),
   EMPTY_GROUPVALUE("1002"),
   EXPFILE_OPTION("1003"),
   EXPORT_PURPOSE("1004"),
   EXPORT_USAGE("1005"),
   FROMVER_OPTION("1006"),
   IMPFILE_OPTION("1007"),
   IMPORT_PURPOSE("1008"),
   IMPORT_USAGE("1009"),
   INVALID_GROUPKEYWORD("1010"),
   INVOKE_RHPC_FAILED("1011"),
   INVOKE_RHPS_FAILED("1012"),
   REPEATED_GROUPKEYWORD("1013"),
   UNEXPECTED_INTERNAL_ERROR("1014"),
   UPG_PURPOSE("1015"),
   UPG_USAGE("1016");

   private String m_value;

   PrCgMsgID(String value)
   {
      m_value = value;
   }

   public String toString()
   {
      return m_value;
   }

   public String getFacility()
   {
      return (facility.toString());
   }

   public String getName()
   {
      return this.name();
   }

   public String getID()
   {
      return m_value;
   }
}
