/*
 * Runs the database jobs (add, add nodes, move and delete) against working copies stored directly
 * in the repository. Cluster state records each database's home and nodes. Each test gets fresh
 * request parameters with operation id 7 and a live progress listener, and the GI home under the
 * temporary root carries a move script that always exits 0. Working copies start on this node
 * only. Tests that set the node list to null make them cluster-wide, which changes how a move
 * proceeds.
 */
package oracle.gridhome.impl.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.EnumMap;

import org.junit.Before;
import org.junit.Test;

import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.impl.common.ClusterState;
import oracle.cluster.impl.common.ProgressListenerImpl;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageState;
import oracle.gridhome.repository.ImageTypeFactory;
import oracle.gridhome.repository.MoveDBStateFactory;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.ops.mgmt.cluster.Version;

public class DatabaseJobsTest extends ServerOperationTest
{
  /**
   * Rebuilt before every test, so each test has its own listener host and port.
   */
  private String m_params;

  /** The call's operation id and the command-line client's progress listener. */
  @Before
  public void startListener() throws Exception
  {
    ProgressListenerImpl plsnr = new ProgressListenerImpl(false);
    plsnr.start();
    // PLSNRHOST and PLSNRPORT tell the server where to send progress, which is the listener just
    // started.
    m_params = PARAMS.replace("}", ", GHOP_UID=7, PLSNRHOST=" + plsnr.getListenerHost()
                                   + ", PLSNRPORT=" + plsnr.getListenerPort() + "}");
  }

  /** The Oracle base and the cluster's version; the GI home carries its database move script. */
  @Override
  String moreSettings() throws Exception
  {
    // crs/srvm/admin under the temporary root is the GI home's admin directory.
    File admin = new File(m_tmp.getRoot(), "crs/srvm/admin");
    admin.mkdirs();
    // The script is only "exit 0;", so each move step that runs it succeeds.
    Files.write(new File(admin, "rhpmovedb.pl").toPath(), "exit 0;\n".getBytes());
    return "oracle.base=" + m_tmp.newFolder("obase").getPath() + "\n"
         + "software.version=19.3.0.0.0\n";
  }

  /**
   * A database image and a complete working copy of it on this node (a single-instance home), its
   * home on disk, as addWorkingCopy leaves them.
   */
  private String storeWorkingCopy(String name) throws Exception
  {
    Repository rep = repository();
    // The image is named "img" plus the working copy name, so wc1 and wc2 get separate images
    // imgwc1 and imgwc2.
    Image image = ImageFactory.getInstance(rep).buildImage("img" + name);
    image.setOwner(OSUserFactory.getInstance(rep).fetchUser("grid@ghscluster"));
    image.setImageType(ImageTypeFactory.getInstance(rep).fetchImageType(
        BaseImageType.ORACLEDBSOFTWARE.toString()));
    image.setImageState(ImageState.PUBLISHED);
    image.setHomePath(m_tmp.newFolder("img" + name).getPath());
    image.setdbswVersion(Version.getVersion("19.3.0.0.0"));
    image.setComplete(true);
    ImageFactory.getInstance(rep).storeImage(image);
    String home = m_tmp.newFolder(name).getPath();
    // the database home's owner is the user this runs as, the node's only user
    String owner = System.getProperty("user.name") + "@ghscluster";
    // The owner may already exist from an earlier call in the same test, as when wc2 follows wc1.
    // It is fetched first and built only when the fetch throws EntityNotExistsException.
    try
    {
      OSUserFactory.getInstance(rep).fetchUser(owner);
    }
    catch (EntityNotExistsException e)
    {
      OSUserFactory.getInstance(rep).storeUser(OSUserFactory.getInstance(rep).buildUser(owner));
    }
    WorkingCopy wc = WorkingCopyFactory.getInstance(rep).buildWorkingCopy(name);
    wc.setOwner(OSUserFactory.getInstance(rep).fetchUser(owner));
    wc.setImageName("img" + name);
    wc.setSiteName("ghscluster");
    wc.setHomePath(home);
    wc.setStorageType(StorageType.LOCAL);
    wc.setCmdLineStorageType(StorageType.LOCAL);
    wc.setCmdLineUser(System.getProperty("user.name"));
    wc.setCmdLineImage("img" + name);
    EnumMap<OracleGroupsEnum, String> groups =
        new EnumMap<OracleGroupsEnum, String>(OracleGroupsEnum.class);
    groups.put(OracleGroupsEnum.OSDBA, "dba");
    wc.setGroups(groups);
    // A node list holding just the local node makes this a single-instance home; tests that need a
    // cluster-wide home reset it to null afterwards.
    wc.setNodeList(ClusterState.localNode());
    wc.setComplete(true);
    WorkingCopyFactory.getInstance(rep).storeWorkingCopy(wc);
    // Returns the home directory so tests can compare it with the home recorded for a database.
    return home;
  }

  @Test
  public void databaseAddedMovedDeleted() throws Exception
  {
    String home1 = storeWorkingCopy("wc1");
    String home2 = storeWorkingCopy("wc2");
    String result = m_ghs.addDatabase(m_params, args("workingcopy", "wc1", "dbname", "db1"));
    assertTrue(result, ok(result));
    // Adding records the working copy's home as the database's home in cluster state.
    assertEquals(home1, ClusterState.get("database", "db1", "home"));
    result = m_ghs.moveDatabase(m_params, args("sourcewc", "wc1", "patchedwc", "wc2",
                                               "dbname", "db1"));
    assertTrue(result, ok(result));
    // After the move the recorded home is wc2's, and deleting through wc2 then removes the
    // database entry completely.
    assertEquals(home2, ClusterState.get("database", "db1", "home"));
    result = m_ghs.deleteDatabase(m_params, args("workingcopy", "wc2", "dbname", "db1"));
    assertTrue(result, ok(result));
    assertFalse(ClusterState.exists("database", "db1"));
  }

  /** A RAC One Node database's candidate servers are its own server group's. */
  @Test
  public void racOneNodeDatabaseNodesAdded() throws Exception
  {
    // a cluster-wide home of release 19.3
    File inv = new File(storeWorkingCopy("wc1"), "inventory/ContentsXML");
    inv.mkdirs();
    Files.write(new File(inv, "comps.xml").toPath(),
                "<COMP NAME=\"oracle.server\" VER=\"19.3.0.0.0\"/>\n".getBytes());
    Repository rep = repository();
    WorkingCopy wc = WorkingCopyFactory.getInstance(rep).fetchWorkingCopy("wc1");
    // A null node list turns the stored working copy into a cluster-wide one before it is updated
    // in the repository.
    wc.setNodeList(null);
    WorkingCopyFactory.getInstance(rep).updateWorkingCopy(wc);
    String node = ClusterState.localNode();
    String p = m_params.replace("}", ", RHPCTL_CMDLINE_NOUN=database, RHPCTL_CMDLINE_VERB=add}");
    String result = m_ghs.addDatabase(p, args("workingcopy", "wc1", "dbname", "ron1",
                                              "dbtype", "RACONENODE", "node", node));
    assertTrue(result, ok(result));
    // Replacing "=add}" relies on RHPCTL_CMDLINE_VERB being the last key put in p above.
    result = m_ghs.addnodesDatabase(p.replace("=add}", "=addnodes}"),
                                    args("workingcopy", "wc1", "dbname", "ron1", "node", node));
    assertTrue(result, ok(result));
    // The node added is the one the database was created on, so the recorded node list stays that
    // single node.
    assertEquals(node, ClusterState.get("database", "ron1", "nodes"));
  }

  @Test
  public void addByUserWithoutPrivilegeIsRefusedAsAddDatabase() throws Exception
  {
    storeWorkingCopy("wc1");
    // The request comes from scott instead of grid, and the message returned is PRGO-1211.
    String result = m_ghs.addDatabase(m_params.replace("USERNAME=grid", "USERNAME=scott"),
                                      args("workingcopy", "wc1", "dbname", "db1"));
    assertTrue(result, !ok(result) && result.contains("PRGO-1211"));
  }

  /** An evaluation-only move to a home on this node leaves the database where it is. */
  @Test
  public void evaluatedMoveOnOneNodeLeavesDatabase() throws Exception
  {
    String home1 = storeWorkingCopy("wc1");
    storeWorkingCopy("wc2");
    // The add's result is not checked here; the move is what is tested.
    m_ghs.addDatabase(m_params, args("workingcopy", "wc1", "dbname", "db1"));
    String result = m_ghs.moveDatabase(m_params, args("sourcewc", "wc1", "patchedwc", "wc2",
                                                      "dbname", "db1", "eval", "TRUE"));
    assertTrue(result, ok(result));
    // With eval set, the move only evaluates, so the recorded home stays home1.
    assertEquals(home1, ClusterState.get("database", "db1", "home"));
  }

  @Test
  public void moveOfDatabaseNotInSourceIsRefused() throws Exception
  {
    storeWorkingCopy("wc1");
    storeWorkingCopy("wc2");
    String result = m_ghs.moveDatabase(m_params, args("sourcewc", "wc1", "patchedwc", "wc2",
                                                      "dbname", "nodb"));
    // The failure text names the database that wc1 does not hold.
    assertTrue(result, !ok(result) && result.contains("PRGH-1074 : nodb"));
  }

  @Test
  public void moveStoppedPartWayIsReverted() throws Exception
  {
    String home1 = storeWorkingCopy("wc1");
    String home2 = storeWorkingCopy("wc2");
    m_ghs.addDatabase(m_params, args("workingcopy", "wc1", "dbname", "db1"));
    // cluster-wide homes: the database moves batch by batch
    Repository rep = repository();
    // Both homes are made cluster-wide after the add, so the move goes in batches and can stop
    // between them.
    for (String name : new String[] {"wc1", "wc2"})
    {
      WorkingCopy wc = WorkingCopyFactory.getInstance(rep).fetchWorkingCopy(name);
      wc.setNodeList(null);
      WorkingCopyFactory.getInstance(rep).updateWorkingCopy(wc);
    }
    // datapatch fails once the database runs from the destination home
    File datapatch = new File(m_tmp.getRoot(), "crs/bin/GH_ROLLSQL");
    datapatch.getParentFile().mkdirs();
    // The script always exits 1, so the step that runs it fails after the database already runs
    // from wc2.
    Files.write(datapatch.toPath(), "#!/bin/sh\nexit 1\n".getBytes());
    datapatch.setExecutable(true);
    String result = m_ghs.moveDatabase(m_params, args("sourcewc", "wc1", "patchedwc", "wc2",
                                                      "dbname", "db1"));
    assertTrue(result, !ok(result) && result.contains("PRGH-1070 : db11"));
    // The failed move leaves the database in the destination home and keeps two move states, which
    // the revert below relies on.
    assertEquals(home2, ClusterState.get("database", "db1", "home"));
    assertEquals(2, MoveDBStateFactory.getInstance(rep).fetchAllMoveDBStates().size());
    // The failing script is removed so the revert is not stopped by it.
    datapatch.delete();
    result = m_ghs.moveDatabase(m_params, args("sourcewc", "wc1", "patchedwc", "wc2",
                                               "dbname", "db1", "revert", "TRUE"));
    assertTrue(result, ok(result));
    assertEquals(home1, ClusterState.get("database", "db1", "home"));
    // A completed revert returns the database to home1 and deletes every move state.
    assertTrue(MoveDBStateFactory.getInstance(rep).fetchAllMoveDBStates().isEmpty());
  }
}
