/*
 * Covers role operations: a full add, config, grant, revoke and delete cycle for a custom role,
 * and refusals for unknown roles or clients, built-in roles, revoking a role's last associated
 * role, and a role admin passing on GH_SA. One test ties roles to image types. It allows a role on
 * an image type, deletes the role, and checks that a role recreated under the same name can be
 * allowed again. Most calls run as the administrator in PARAMS; the GH_SA test also calls as user
 * scott.
 */
package oracle.gridhome.impl.operation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RoleOperationImplTest extends ServerOperationTest
{
  @Test
  public void roleAddedQueriedGrantedRevokedDeleted() throws Exception
  {
    assertTrue(ok(m_ghs.addRole(PARAMS, args("role", "dbas", "hasroles", "GH_IMG_USER"))));
    String config = m_ghs.configRole(PARAMS, args("role", "dbas"));
    assertTrue(config, ok(config) && config.contains("dbas") && config.contains("GH_IMG_USER"));
    assertTrue(ok(m_ghs.grantRole(PARAMS, args("role", "dbas", "user", "scott"))));
    // A granted user is listed with the caller's cluster, so scott granted from ghscluster appears
    // as scott@ghscluster.
    assertTrue(m_ghs.configRole(PARAMS, args("role", "dbas")).contains("scott@ghscluster"));
    assertTrue(ok(m_ghs.revokeRole(PARAMS, args("role", "dbas", "user", "scott"))));
    assertTrue(ok(m_ghs.deleteRole(PARAMS, args("role", "dbas"))));
    assertFalse(m_ghs.configRole(PARAMS, args()).contains("dbas"));
  }

  /** A deleted role leaves no access entry behind: a new role of that name is not yet allowed. */
  @Test
  public void deletedRoleLosesItsAccessEntries() throws Exception
  {
    assertTrue(ok(m_ghs.addImageType(PARAMS, args("imagetype", "MYDB", "basetype", "ORACLEDBSOFTWARE"))));
    assertTrue(ok(m_ghs.addRole(PARAMS, args("role", "typeusers", "hasroles", "GH_IMG_USER"))));
    assertTrue(ok(m_ghs.allowImageType(PARAMS, args("imagetype", "MYDB", "role", "typeusers"))));
    assertTrue(ok(m_ghs.deleteRole(PARAMS, args("role", "typeusers"))));
    assertTrue(ok(m_ghs.addRole(PARAMS, args("role", "typeusers", "hasroles", "GH_IMG_USER"))));
    // A second allow of the same role on the same type is refused, so this success shows the
    // deleted role's entry was removed.
    String result = m_ghs.allowImageType(PARAMS, args("imagetype", "MYDB", "role", "typeusers"));
    assertTrue(result, ok(result));
  }

  @Test
  public void grantToUserOfUnknownClientIsRefused() throws Exception
  {
    assertTrue(ok(m_ghs.addRole(PARAMS, args("role", "dbas", "hasroles", "GH_IMG_USER"))));
    String result = m_ghs.grantRole(PARAMS, args("role", "dbas", "user", "bob", "client", "nosuchclient"));
    assertFalse(result, ok(result));
  }

  @Test
  public void grantOfUnknownRoleIsRefused() throws Exception
  {
    assertFalse(ok(m_ghs.grantRole(PARAMS, args("role", "nosuchrole", "user", "scott"))));
  }

  @Test
  public void builtInRoleIsNotDeleted() throws Exception
  {
    String result = m_ghs.deleteRole(PARAMS, args("role", "GH_IMG_USER"));
    assertTrue(result, !ok(result) && result.contains("1134"));
  }

  @Test
  public void lastAssociatedRoleIsNotRevoked() throws Exception
  {
    assertTrue(ok(m_ghs.addRole(PARAMS, args("role", "dbas", "hasroles", "GH_IMG_USER"))));
    // dbas was added with GH_IMG_USER as its only associated role, so revoking that role from dbas
    // must fail with 1250.
    String result = m_ghs.revokeRole(PARAMS, args("role", "GH_IMG_USER", "grantee", "dbas"));
    assertTrue(result, !ok(result) && result.contains("1250"));
  }

  /** A role admin without GH_SA cannot pass GH_SA on through a new role's associated roles. */
  @Test
  public void roleAdminCannotAddRoleHoldingSA() throws Exception
  {
    assertTrue(ok(m_ghs.grantRole(PARAMS, args("role", "GH_ROLE_ADMIN", "user", "scott"))));
    String scott = "{USERNAME=scott, CLUSTERNAME=ghscluster}";
    // scott was granted GH_ROLE_ADMIN alone, so a role carrying GH_SA is refused with 1147. A role
    // carrying GH_IMG_USER is still accepted, and the administrator can add the GH_SA role
    // afterwards.
    String result = m_ghs.addRole(scott, args("role", "admins", "hasroles", "GH_SA"));
    assertTrue(result, !ok(result) && result.contains("1147"));
    assertTrue(ok(m_ghs.addRole(scott, args("role", "dbas", "hasroles", "GH_IMG_USER"))));
    assertTrue(ok(m_ghs.addRole(PARAMS, args("role", "admins", "hasroles", "GH_SA"))));
  }
}
