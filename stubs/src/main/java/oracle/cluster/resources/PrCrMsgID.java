package oracle.cluster.resources;

import oracle.ops.mgmt.nls.MessageKey;

/**
 * Stand-in for the cluster software's message IDs of facility PrCr (the privileged helper and
 * remote execution), with only the constants the project uses. There is no PrCr bundle here, so
 * MessageBundle shows such a message as its facility, number and arguments. The numbers are this
 * stand-in's own, counted from 1001. As in oracle.gridhome.resources.PrGsMsgID, toString and getID
 * give the number, getName the constant's name, and getFacility "PrCr" from the facility constant.
 */
public enum PrCrMsgID implements MessageKey {
   facility("PrCr"),
   EXECUTION_FAILED_EXCEPTION("1001"),
   EXECUTION_TIMEDOUT_EXCEPTION("1002"),
   SRVMHELPER_COPYDIR_FAILED("1003"),
   SRVMHELPER_COPYDIR_INVALID("1004"),
   SRVMHELPER_EXEC_FAILED("1005"),
   SRVMHELPER_EXEC_FAILED_DETAILS("1006");

   private String m_value;

   PrCrMsgID(String value)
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
