/*
 * Checks what the server shares with every operation. Options written with Map.toString must parse
 * back unchanged. Role administration is limited to holders of GH_ROLE_ADMIN. The gate rejects an
 * unknown client, or a registered one whose request lacks the stored cluster GUID, by throwing
 * OperationException. A cancel mark interrupts an operation once, and every operation adds one
 * audit record.
 */
package oracle.gridhome.impl.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

import oracle.gridhome.repository.AuditFactory;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteFactory;
import oracle.ops.mgmt.nls.MessageBundle;

/**
 * The base of the operations and what the server shares with them: the options in the
 * Map-toString form, the access rules, the gate, the cancel mark and the audit record.
 */
public class BaseOperationImplTest extends ServerOperationTest
{
  /**
   * A caller without roles of its own, used to show refusal and then success once a role is
   * granted.
   */
  private static final String SCOTT = "{USERNAME=scott, CLUSTERNAME=ghscluster}";

  @Test
  public void optionsReadBackFromMapToString()
  {
    Map<String, String> map = new LinkedHashMap<String, String>();
    map.put("node", "n1,n2");
    map.put("dbs", "[db1, db2]");
    map.put("cli", "add image -image a=b");
    // The values hold commas, brackets, spaces and an '=', so the parser must split only on the
    // separators Map.toString puts between entries.
    assertEquals(map, ServerCommon.processParameters(map.toString()));
  }

  @Test
  public void roleAdministrationNeedsTheRole() throws Exception
  {
    assertTrue(ok(m_ghs.addRole(PARAMS, args("role", "dbas", "hasroles", "GH_IMG_USER"))));
    assertTrue(ok(m_ghs.grantRole(PARAMS, args("role", "dbas", "user", "scott"))));
    // scott now holds dbas, which gives only GH_IMG_USER, so creating a role is refused with
    // message 1031.
    String refused = m_ghs.addRole(SCOTT, args("role", "other", "hasroles", "GH_IMG_USER"));
    assertTrue(refused, !ok(refused) && refused.contains("1031"));
    // The order matters: the same request succeeds only after GH_ROLE_ADMIN is granted.
    assertTrue(ok(m_ghs.grantRole(PARAMS, args("role", "GH_ROLE_ADMIN", "user", "scott"))));
    assertTrue(ok(m_ghs.addRole(SCOTT, args("role", "other", "hasroles", "GH_IMG_USER"))));
  }

  @Test
  public void gateRefusesUnregisteredClient() throws Exception
  {
    ServerCommon sc = m_ghs.getServerCommon();
    assertTrue(ok(sc.gateOperation(PARAMS, args())));
    try
    {
      // The gate reports refusal by throwing, not by returning failure text, so reaching the next
      // line fails the test.
      sc.gateOperation("{USERNAME=grid, CLUSTERNAME=nosuchclient}", args());
      assertTrue("unregistered client passed the gate", false);
    }
    catch (OperationException e)
    {
      assertTrue(e.getMessage(), e.getMessage().contains("PRGR-1019"));
    }
  }

  /** A registered client's request must carry the cluster GUID the repository holds. */
  @Test
  public void gateRefusesClientWithoutItsGUID() throws Exception
  {
    // The client site is enabled and given GUID guid1, so the gate's only grounds for refusal
    // below is the missing CLUSTER_GUID key.
    SiteFactory sfact = SiteFactory.getInstance(repository());
    Site site = sfact.buildSite("ghccluster");
    site.setEnabled(true);
    site.setClusterGUID("guid1");
    sfact.storeSite(site);
    ServerCommon sc = m_ghs.getServerCommon();
    assertTrue(ok(sc.gateOperation("{USERNAME=grid, CLUSTERNAME=ghccluster, CLUSTER_GUID=guid1}",
                                   args())));
    try
    {
      sc.gateOperation("{USERNAME=grid, CLUSTERNAME=ghccluster}", args());
      assertTrue("a request without the GUID passed the gate", false);
    }
    catch (OperationException e)
    {
      assertTrue(e.getMessage(), e.getMessage().contains("PRGO-1314"));
    }
  }

  @Test
  public void cancelledOperationIsInterruptedOnce() throws Exception
  {
    // GHOP_UID=42 is the id used with the cancel table below, so cancelOperation with these
    // parameters reaches this operation.
    String params = "{USERNAME=grid, CLUSTERNAME=ghscluster, GHOP_UID=42}";
    BaseOperationImpl op = new BaseOperationImpl(m_ghs, MessageBundle.getMessageBundle("PrGo"),
                                                 params, args());
    m_ghs.getCancelOperation().insertIntoCancelTable(42);
    // An entry only inserted into the cancel table is not yet a cancellation, so no interrupt text
    // is returned.
    assertNull(op.checkAndInterrupt(42));
    assertTrue(ok(m_ghs.cancelOperation(params, args())));
    // After the cancel, the check returns failure text instead of null.
    String out = op.checkAndInterrupt(42);
    assertFalse(out, ok(out));
    // The mark is used up by the first interrupt, so a second check returns null again.
    assertNull(op.checkAndInterrupt(42));
  }

  @Test
  public void operationLeavesAuditRecord() throws Exception
  {
    int before = AuditFactory.getInstance(repository()).fetchAll().size();
    // The call's own result is not checked; it is enough that it runs as an operation, which
    // counts one more audit record.
    m_ghs.configRole(PARAMS, args());
    assertEquals(before + 1, AuditFactory.getInstance(repository()).fetchAll().size());
  }
}
