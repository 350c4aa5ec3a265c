/*
 * Checks server jobs that belong to no single resource: the version the server reports, the key
 * file authStart hands out, and the isPromptPass answer for an add-workingcopy command line. The
 * moreSettings hook adds a software version to the settings file that the base class writes before
 * it builds the server.
 */
package oracle.gridhome.impl.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import oracle.cluster.gridhome.client.GridHomeActionResult;

public class OperationControlJobsTest extends ServerOperationTest
{
  /**
   * PARAMS with the command-line verb and noun put inside its closing brace, giving
   * {USERNAME=grid, CLUSTERNAME=ghscluster, RHPCTL_CMDLINE_VERB=add,
   * RHPCTL_CMDLINE_NOUN=workingcopy}.
   */
  private static final String ADDWC = PARAMS.replace("}",
      ", RHPCTL_CMDLINE_VERB=add, RHPCTL_CMDLINE_NOUN=workingcopy}");

  @Override
  String moreSettings()
  {
    return "software.version=19.3.0.0.0\n";
  }

  @Test
  public void serverVersionIsTheSoftwareVersion() throws Exception
  {
    assertEquals("19.3.0.0.0", m_ghs.serverVersion());
  }

  @Test
  public void authStartIssuesTheUsersKeyFile() throws Exception
  {
    String result = m_ghs.authStart(PARAMS, args());
    // The authfile return value is a path; the test requires the file to be named grid.key and to
    // be non-empty.
    File key = new File(new GridHomeActionResult(result).getReturnValues().get("authfile"));
    assertTrue(result, ok(result) && key.getName().equals("grid.key") && key.length() > 0);
  }

  @Test
  public void softwareOnlyCopyOnTargetNodeNeedsPassword() throws Exception
  {
    String result = m_ghs.isPromptPass(ADDWC, args("workingcopy", "wc1", "softwareonly", "TRUE",
                                                    "targetnode", "node9"));
    assertTrue(result, ok(result) && result.contains("TRUE"));
  }

  @Test
  public void promptCheckForUnknownClientIsRefused() throws Exception
  {
    String result = m_ghs.isPromptPass(ADDWC, args("workingcopy", "wc1", "softwareonly", "TRUE",
                                                    "client", "nosuchclient"));
    assertTrue(result, !ok(result) && result.contains("1019"));
  }
}
