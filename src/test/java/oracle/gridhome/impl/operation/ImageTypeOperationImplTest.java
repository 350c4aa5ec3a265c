/*
 * Exercises the server's image-type operations on an empty repository. One test walks a
 * user-defined type through add, query, modify, allow, disallow and delete. Two tests check
 * refusals: an unknown base type, and deleting a built-in type. Every call goes through the
 * inherited m_ghs as the administrator in PARAMS, and ok() reads the success flag of each returned
 * result string.
 */
package oracle.gridhome.impl.operation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ImageTypeOperationImplTest extends ServerOperationTest
{
  @Test
  public void imageTypeAddedQueriedAllowedDisallowedDeleted() throws Exception
  {
    assertTrue(ok(m_ghs.addImageType(PARAMS, args("imagetype", "MYDB", "basetype", "ORACLEDBSOFTWARE"))));
    String query = m_ghs.queryImageType(PARAMS, args("imagetype", "MYDB"));
    assertTrue(query, ok(query) && query.contains("ORACLEDBSOFTWARE"));
    assertTrue(m_ghs.queryImageType(PARAMS, args()).contains("MYDB"));
    assertTrue(ok(m_ghs.modifyImageType(PARAMS, args("imagetype", "MYDB", "useractions", ""))));
    assertTrue(ok(m_ghs.allowImageType(PARAMS, args("imagetype", "MYDB", "user", "scott"))));
    // Allowing the same user a second time must fail with 1438 in its text; passing the result as
    // the assertion message shows it when the check fails.
    String again = m_ghs.allowImageType(PARAMS, args("imagetype", "MYDB", "user", "scott"));
    assertTrue(again, !ok(again) && again.contains("1438"));
    assertTrue(ok(m_ghs.disallowImageType(PARAMS, args("imagetype", "MYDB", "user", "scott"))));
    assertTrue(ok(m_ghs.deleteImageType(PARAMS, args("imagetype", "MYDB"))));
    assertFalse(m_ghs.queryImageType(PARAMS, args()).contains("MYDB"));
  }

  @Test
  public void unknownBaseTypeIsRefused() throws Exception
  {
    assertFalse(ok(m_ghs.addImageType(PARAMS, args("imagetype", "MYDB", "basetype", "NOSUCHBASE"))));
  }

  @Test
  public void builtInImageTypeIsNotDeleted() throws Exception
  {
    String result = m_ghs.deleteImageType(PARAMS, args("imagetype", "ORACLEDBSOFTWARE"));
    assertTrue(result, !ok(result) && result.contains("1448"));
  }
}
