package oracle.cluster.resources;

import oracle.ops.mgmt.nls.MessageKey;

/**
 * Stand-in for the cluster software's message IDs of facility PrCc (the common command layer),
 * with only the constants the project uses. There is no PrCc bundle here, so MessageBundle shows
 * such a message as its facility, number and arguments. The numbers are this stand-in's own,
 * counted from 1001. As in oracle.gridhome.resources.PrGsMsgID, toString and getID give the
 * number, getName the constant's name, and getFacility "PrCc" from the facility constant.
 */
public enum PrCcMsgID implements MessageKey {
   facility("PrCc"),
   INVALID_PARAM_VALUE("1001");

   private String m_value;

   PrCcMsgID(String value)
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
