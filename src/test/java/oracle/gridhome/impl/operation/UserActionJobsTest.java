package oracle.gridhome.impl.operation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

import oracle.cluster.stub.Settings;

/**
 * The user action jobs.
 */
public class UserActionJobsTest extends ServerOperationTest
{
  @Test
  public void userActionAddedQueriedModifiedDeleted() throws Exception
  {
    String params = PARAMS.replace("}", ", CLIENT_NODE=" + Settings.nodeName() + "}");
    File script = m_tmp.newFile("ua1.sh");
    Files.write(script.toPath(), "#!/bin/sh\necho ua1\n".getBytes());
    assertTrue(ok(m_ghs.addUserAction(params, args("useraction", "ua1", "actionscript", script.getPath(),
                                                   "optype", "ADD_DATABASE", "pre", "TRUE"))));
    File stored = new File(m_ghs.getGridHomeServer().getStoragePath(), "useractions/ua1/ua1.sh");
    assertTrue(stored.isFile());
    assertTrue(m_ghs.queryUserAction(params, args()).contains("ua1"));
    assertTrue(ok(m_ghs.modifyUserAction(params, args("useraction", "ua1", "onerror", "CONTINUE"))));
    String query = m_ghs.queryUserAction(params, args("useraction", "ua1"));
    assertTrue(query, ok(query) && query.contains("ua1.sh") && query.contains("CONTINUE")
                      && query.contains("ADD_DATABASE"));
    assertTrue(ok(m_ghs.deleteUserAction(params, args("useraction", "ua1"))));
    assertFalse(stored.exists());
    assertFalse(m_ghs.queryUserAction(params, args()).contains("ua1"));
  }

  /** An import waits in its pre user action until the test has cancelled it. */
  @Test
  public void runningOperationIsCancelled() throws Exception
  {
    String params = PARAMS.replace("}", ", CLIENT_NODE=" + Settings.nodeName() + "}");
    File started = new File(m_tmp.getRoot(), "started");
    File go = new File(m_tmp.getRoot(), "go");
    File script = m_tmp.newFile("wait.sh");
    Files.write(script.toPath(), ("#!/bin/sh\ntouch " + started + "\n"
        + "while [ ! -f " + go + " ]; do sleep 0.1; done\n").getBytes());
    script.setExecutable(true);
    assertTrue(ok(m_ghs.addUserAction(params, args("useraction", "wait", "actionscript", script.getPath(),
                                                   "optype", "IMPORT_IMAGE", "pre", "TRUE"))));
    assertTrue(ok(m_ghs.addImageType(params, args("imagetype", "MYSW", "basetype", "SOFTWARE",
                                                  "useractions", "wait"))));
    String importParams = params.replace("}", ", GHOP_UID=9, RHPCTL_CMDLINE_VERB=import, RHPCTL_CMDLINE_NOUN=image}");
    Future<String> result = Executors.newSingleThreadExecutor().submit(() -> m_ghs.importIntoImage(
        importParams, args("image", "img1", "path", m_tmp.newFolder("home").getPath(), "imagetype", "MYSW")));
    for (int i = 0; i < 300 && !started.exists(); i++)
      Thread.sleep(100);
    assertTrue(ok(m_ghs.cancelOperation(importParams, args())));
    go.createNewFile();
    assertTrue(result.get(), !ok(result.get()) && result.get().contains("operation 9 cancelled"));
  }

  @Test
  public void unknownUserActionIsNotDeleted() throws Exception
  {
    String result = m_ghs.deleteUserAction(PARAMS, args("useraction", "nosuchua"));
    assertTrue(result, !ok(result) && result.contains("1457"));
  }

  /** The server's copy listener serves only files under the user action directory. */
  @Test
  public void copyListenerRefusesPathOutsideUserActions() throws Exception
  {
    String result = m_ghs.fetchCopyListenerInfoGHS(PARAMS, args(), m_tmp.newFile("secret").getPath());
    assertTrue(result, result.contains("PRGO-1069") && !result.contains("cpLsnrPort"));
  }
}
