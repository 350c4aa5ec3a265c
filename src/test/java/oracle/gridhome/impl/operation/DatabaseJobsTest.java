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
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.ops.mgmt.cluster.Version;

public class DatabaseJobsTest extends ServerOperationTest
{
  String DBPARAMS;

  /** The call's operation id and the command-line client's progress listener. */
  @Before
  public void startListener() throws Exception
  {
    ProgressListenerImpl plsnr = new ProgressListenerImpl(false);
    plsnr.start();
    DBPARAMS = PARAMS.replace("}", ", GHOP_UID=7, PLSNRHOST=" + plsnr.getListenerHost()
                                   + ", PLSNRPORT=" + plsnr.getListenerPort() + "}");
  }

  /**
   * The privileged helper's programs on this node. GH_SRVMHELPER makes directories, copies files
   * and moves databases to another home in the cluster state; its home queries find nothing.
   * GH_DBCA is dbca: it records the database it creates (home, type, nodes, running there) in the
   * cluster state, removes the one it deletes and
   * adds or removes a node of one. GH_ROLLSQL (datapatch) has nothing to apply.
   * GH_DBUA is dbua: the database it upgrades runs from dbua's home from then on. The GI home carries its database move script.
   */
  @Override
  String moreSettings() throws Exception
  {
    String state = m_tmp.getRoot() + "/state/cluster-state.properties";
    File helper = script("srvmhelper.sh", """
        case "$1" in
          makedir) mkdir -p "$3" ;;
          copyAndChown) for f in $(echo "$4" | tr , ' '); do cp "$f" "$5"; done ;;
          -moveDatabases2) for db in $(echo "$2" | tr , ' '); do
              sed -i "s|^database/$db/home=.*|database/$db/home=$3|" STATE; done ;;
          *) echo ;;
        esac
        """.replace("STATE", state));
    File dbca = script("dbca.sh", """
        home=$1; shift; set -- $*; op=$1
        while [ $# -gt 0 ]; do case "$1" in
          -gdbName|-sourceDB) db=$2 ;; -databaseConfigType) type=$2 ;; -nodelist) nodes=$2 ;;
          -nodeName) node=$2 ;;
        esac; shift; done
        cur=$(sed -n "s|^database/$db/nodes=||p" STATE 2>/dev/null)
        case "$op" in
          -createDatabase) printf 'database/%s/%s=%s\\n' $db home $home $db type $type $db nodes $nodes \\
              $db running $nodes $db version $(cat $home/version) >> STATE ;;
          -deleteDatabase) sed -i "/^database\\/$db\\//d" STATE ;;
          -addInstance|-deleteInstance) [ "$op" = -addInstance ] && cur="$cur,$node" \\
              || cur=$(echo ",$cur," | sed "s|,$node,|,|")
            cur=$(echo "$cur" | tr , '\\n' | grep . | sort -u | paste -sd, -)
            sed -i "s|^database/$db/nodes=.*|database/$db/nodes=$cur|" STATE ;;
        esac
        """.replace("STATE", state));
    File dbua = script("dbua.sh", """
        home=$(dirname $(dirname $1)); shift; set -- $*
        while [ $# -gt 0 ]; do [ "$1" = -dbname ] && db=$2; shift; done
        sed -i "s|^database/$db/home=.*|database/$db/home=$home|" STATE
        sed -i "s|^database/$db/version=.*|database/$db/version=$(cat $home/version)|" STATE
        """.replace("STATE", state));
    File srvctl = script("srvctl.sh", """
        shift; set -- $*; cmd="$1 $2"; shift 2
        while [ $# -gt 0 ]; do case "$1" in -d|-db) db=$2 ;; -o|-oraclehome) home=$2 ;; esac; shift; done
        case "$cmd" in
          "modify database") sed -i "s|^database/$db/home=.*|database/$db/home=$home|" STATE ;;
          "stop database") sed -i "s|^database/$db/running=.*|database/$db/running=|" STATE ;;
          "start database") sed -i "s|^database/$db/running=.*|database/$db/running=$(hostname)|" STATE ;;
        esac
        """.replace("STATE", state));
    File admin = new File(m_tmp.getRoot(), "crs/srvm/admin");
    admin.mkdirs();
    Files.write(new File(admin, "rhpmovedb.pl").toPath(), "exit 0;\n".getBytes());
    return "adminhelper.GH_SRVMHELPER=" + helper.getPath() + "\n"
         + "adminhelper.GH_DBCA=" + dbca.getPath() + "\n"
         + "adminhelper.GH_ROLLSQL=true\n"
         + "adminhelper.GH_DBUA=" + dbua.getPath() + "\n"
         + "adminhelper.GH_SRVCTL=" + srvctl.getPath() + "\n"
         + "oracle.base=" + m_tmp.newFolder("obase").getPath() + "\n"
         + "software.version=19.3.0.0.0\n";
  }

  private File script(String name, String body) throws Exception
  {
    File f = m_tmp.newFile(name);
    Files.write(f.toPath(), ("#!/bin/sh\n" + body).getBytes());
    f.setExecutable(true);
    return f;
  }

  /** A database image of the version given with a working copy of it, home on disk. */
  String storeWorkingCopy(String name, String version) throws Exception
  {
    Repository rep = repository();
    Image image = ImageFactory.getInstance(rep).buildImage("img" + name);
    image.setOwner(OSUserFactory.getInstance(rep).fetchUser("grid@ghscluster"));
    image.setImageType(ImageTypeFactory.getInstance(rep).fetchImageType(
        BaseImageType.ORACLEDBSOFTWARE.toString()));
    image.setImageState(ImageState.PUBLISHED);
    image.setHomePath(m_tmp.newFolder("img" + name).getPath());
    image.setdbswVersion(Version.getVersion(version));
    image.setComplete(true);
    ImageFactory.getInstance(rep).storeImage(image);
    String home = m_tmp.newFolder(name).getPath();
    Files.write(new File(home, "version").toPath(), version.getBytes());
    // the database home's owner is the user this runs as, the node's only user
    String owner = System.getProperty("user.name") + "@ghscluster";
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
    EnumMap<OracleGroupsEnum, String> groups = new EnumMap<OracleGroupsEnum, String>(OracleGroupsEnum.class);
    groups.put(OracleGroupsEnum.OSDBA, "dba");
    wc.setGroups(groups);
    wc.setNodeList(ClusterState.localNode());
    wc.setComplete(true);
    WorkingCopyFactory.getInstance(rep).storeWorkingCopy(wc);
    return home;
  }

  @Test
  public void databaseAddedMovedDeleted() throws Exception
  {
    String home1 = storeWorkingCopy("wc1", "19.3.0.0.0");
    String home2 = storeWorkingCopy("wc2", "19.3.0.0.0");
    String result = m_ghs.addDatabase(DBPARAMS, args("workingcopy", "wc1", "dbname", "db1"));
    assertTrue(result, ok(result));
    assertEquals(home1, ClusterState.get("database", "db1", "home"));
    result = m_ghs.moveDatabase(DBPARAMS, args("sourcewc", "wc1", "patchedwc", "wc2", "dbname", "db1"));
    assertTrue(result, ok(result));
    assertEquals(home2, ClusterState.get("database", "db1", "home"));
    result = m_ghs.deleteDatabase(DBPARAMS, args("workingcopy", "wc2", "dbname", "db1"));
    assertTrue(result, ok(result));
    assertFalse(ClusterState.exists("database", "db1"));
  }

  @Test
  public void moveOfDatabaseNotInSourceIsRefused() throws Exception
  {
    storeWorkingCopy("wc1", "19.3.0.0.0");
    storeWorkingCopy("wc2", "19.3.0.0.0");
    String result = m_ghs.moveDatabase(DBPARAMS, args("sourcewc", "wc1", "patchedwc", "wc2", "dbname", "nodb"));
    assertTrue(result, !ok(result) && result.contains("nodb"));
  }
}
