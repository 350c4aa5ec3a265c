package oracle.gridhome.impl.operation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;

import org.junit.Test;

public class AuditJobsTest extends ServerOperationTest
{
  @Test
  public void auditWrittenQueriedConfiguredDeleted() throws Exception
  {
    String params = PARAMS.replace("}", ", RHPCTL_CMDLINE_VERB=add, RHPCTL_CMDLINE_NOUN=image,"
                                        + " AUDIT_CLI=add image -image img1}");
    assertTrue(ok(m_ghs.writeRecord(params, args("image", "img1"))));
    String query = m_ghs.queryAudit(PARAMS, args("operation", "add"));
    assertTrue(query, ok(query) && query.contains("add image -image img1"));
    assertTrue(ok(m_ghs.modifyAudit(PARAMS, args("maxrecord", "500"))));
    assertTrue(m_ghs.queryAudit(PARAMS, args("config", "TRUE")).contains("500"));
    assertTrue(ok(m_ghs.deleteAudit(PARAMS, args("to", LocalDate.now().plusDays(1).toString()))));
    assertFalse(m_ghs.queryAudit(PARAMS, args()).contains("add image -image img1"));
  }

  /** Without a date, the oldest tenth of the records goes. */
  @Test
  public void deleteWithoutDateRemovesOldestTenth() throws Exception
  {
    for (int i = 10; i < 30; i++)
      assertTrue(ok(m_ghs.writeRecord(PARAMS.replace("}", ", RHPCTL_CMDLINE_VERB=add,"
          + " RHPCTL_CMDLINE_NOUN=image, AUDIT_CLI=add image -image img" + i + "}"), args("image", "img" + i))));
    assertTrue(ok(m_ghs.deleteAudit(PARAMS, args())));
    String query = m_ghs.queryAudit(PARAMS, args("first", "1"));
    assertTrue(query, query.contains("-image img12"));
  }

  @Test
  public void unknownAuditRecordIsRefused() throws Exception
  {
    String result = m_ghs.queryAudit(PARAMS, args("record", "99999"));
    assertTrue(result, !ok(result) && result.contains("1010"));
  }
}
