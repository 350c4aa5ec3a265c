package oracle.gridhome.impl.operation;

import java.io.File;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.remote.IDInfo;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.util.CompositeOperationException;
import oracle.gridhome.storage.MountType;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * Pulls a directory from a remote node into a local directory: the remote node mounts the local
 * directory over an export and copies into it.
 */
public class PullDirOperationImpl extends BaseOperationImpl
{
  PullDirOperationImpl( GHOperationCommonImpl ghOpCommImpl, 
                        MessageBundle msgBndl,
                        String params,
                        String args ) 
                       throws OperationException
  {
    super( ghOpCommImpl, msgBndl, params, args );
  }
  
  /**
   * This is not implemented
   */
  public String pullDir(String srcDir, String srcNode, String client, String destDir, 
                        IDInfo asUser, boolean allNodes)
                        throws CompositeOperationException, OperationException
  {
    // This overload always fails; callers must use the pullDir that takes a RemoteUserInfo.
    throw new OperationException( m_msgBndl.getMessage("1069", 
                                                       true, 
                                                       new Object[]{"MountOp-pullDir1-1"}) );
  }

  /**
   * This pull to the local node is done by
   * 1. Exporting the local destination directory to the source node through an ExportFS resource
   * 2. Starting the ExportFS resource
   * 3. Creating a mount point on the source node
   * 4. Mounting the export on the source node
   * 5. Copying the source directory into the mount point on the source node
   * 6. Unmounting the export
   * 7. Removing the mount point
   * 8. Removing the ExportFS resource
   * 
   * A copy failure is thrown after the cleanup steps have run;
   * failures of the cleanup steps are returned as warnings
   */
  @Override
  public String pullDir(String srcDir, String srcNode, RemoteUserInfo uInfo, String destDir,
                        IDInfo asUser, boolean allNodes)
                        throws CompositeOperationException, OperationException
  { 
    // Only allowed in the GHS container; the second argument tags the error.
    validateContainer(GHOperationCommonImpl.ContainerType.GHS, "pullDir2-1");
    if (srcDir == null || srcDir.trim().isEmpty())
    {
      throw new OperationException( m_msgBndl.getMessage("1069", 
                                                         true, new Object[]{"PullDirOp-pullDir2-2"}) );
    }
    if (srcNode == null || srcNode.trim().isEmpty())
    {
      throw new OperationException( m_msgBndl.getMessage("1069", 
                                                         true, new Object[]{"PullDirOp-pullDir2-3"}) );
    }
    if (destDir == null || destDir.trim().isEmpty())
    {
      throw new OperationException( m_msgBndl.getMessage("1069", 
                                                         true, new Object[]{"PullDirOp-pullDir2-4"}) );
    }
    if (uInfo == null)
    {
      throw new OperationException( m_msgBndl.getMessage("1069", 
                                                         true, new Object[]{"PullDirOp-pullDir2-5"}) );
    }
    // Only the single source node is supported, so a request for all nodes is rejected.
    if (allNodes)
    {
      throw new OperationException( m_msgBndl.getMessage("1069", 
                                                         true, new Object[]{"PullDirOp-pullDir2-6"}) );
    }
    Trace.out("pulling dir %s on node %s to %s on the local node ...", 
              new Object[]{srcDir, srcNode, destDir} );

    // Every remote step below runs on this one-element node list.
    List<String> nodes = new ArrayList<String>( Arrays.asList(new String[]{srcNode}) );

    InetAddress havip = null;
    // The name is pullDir followed by the 14 digits of the local time, and the mount path is /mnt/
    // plus that name.
    final String exportName = "pullDir" + new SimpleDateFormat("yyyyMMddHHmmss").format( new Date() );
    final String mntPath = "/mnt" + File.separator + exportName;
    asUser.getUserIDInfo().getName();
    
    // keep failure
    OperationException failure = null;
    // keep warnings
    StringBuilder warning = new StringBuilder();
    
    // Steps run in the order of the workflow list. A failure while exporting, starting, creating
    // the directory, mounting or copying is kept, the remaining setup steps are skipped and the
    // three cleanup steps still run.
    for (String task : WorkflowTasks.PULLDIR_LOCALNODE_NOUSEREQ)
    {
      WorkflowTasks.WorkflowDefinitions defn = WorkflowTasks.WorkflowDefinitions.getEnumMember( task );
      if (failure != null && defn != WorkflowTasks.WorkflowDefinitions.UNMOUNT
          && defn != WorkflowTasks.WorkflowDefinitions.REMOVE_DIR
          && defn != WorkflowTasks.WorkflowDefinitions.REMOVE_EXPORTFS)
      {
        continue;
      }
      switch (defn)
      {
        case EXPORT_PATH:
          Trace.out("exporting dest dir %s ...", destDir );
          // creating an export on the destination
          writeMessage( m_msgBndl.getMessage("_032", false) );
          // The source node mounts from the returned address, so EXPORT_PATH must run before
          // MOUNT.
          try
          {
            havip = exportFS(destDir, exportName, srcNode);
            Trace.out("exported dest dir %s", destDir);
          }
          catch (OperationException e)
          {
            failure = e;
          }
          break;
        case START_EXPORTFS:
          Trace.out("starting ExportFS %s ...", exportName );
          // starting ExportFS resource
          writeMessage( m_msgBndl.getMessage("_012", false) );
          try
          {
            startExportFS( exportName );
            Trace.out("started ExportFS %s", exportName);
          }
          catch (OperationException e)
          {
            failure = e;
          }
          break;      
        case CREATE_DIR:
          Trace.out("creating dir %s on %s ...", new Object[]{mntPath, srcNode} );
          try
          {
            createDir( mntPath, "root", new Integer(755), nodes, uInfo );
            Trace.out("created dir %s on %s", new Object[]{mntPath, srcNode});
          }
          catch (OperationException e)
          {
            failure = e;
          }
          break;
        case MOUNT:
          Trace.out("mounting %s on %s ...", new Object[]{mntPath, srcNode});
          writeMessage( m_msgBndl.getMessage("_004", false) );
          // The mount is read-write because the copy on the source node writes into it.
          try
          {
            mount( havip.getHostAddress(), destDir, mntPath, MountType.RW, nodes, uInfo );
            Trace.out("mounted %s on %s", new Object[]{mntPath, srcNode});
          }
          catch (OperationException e)
          {
            failure = e;
          }
          break;
        case REMOTE_TRANSFER_DIR:
          Trace.out("copying %s to %s on on %s ...", new Object[]{srcDir, mntPath, srcNode} );
          writeMessage( m_msgBndl.getMessage("_018", false) );
          // A copy failure is kept rather than thrown so that the unmount and the removals still
          // run.
          try 
          {
            transferDirOnRemoteNode(srcDir, mntPath, srcNode, srcDir, "root", uInfo);
            Trace.out("copied %s to %s on on %s", new Object[]{srcDir, mntPath, srcNode} );
          }
          catch (OperationException e)
          {
            Trace.out(" encountered error while copying : %s", new Object[]{e} );
            failure = e;
          }
          break;
        
        // cleanup steps, run even if the copy failed
        case UNMOUNT:
          // unmount
          Trace.out("unmounting %s on %s ...", new Object[]{mntPath, srcNode});
          // A cleanup failure only adds a warning line, so the later cleanup steps still run.
          try
          {
            unmount( mntPath, nodes, uInfo );
            Trace.out("unmounted %s on %s", new Object[]{mntPath, srcNode});
          }
          catch (OperationException e)
          {
            Trace.out("warning: unmount %s failed with : %s", new Object[]{mntPath, e} );
            warning.append( e.getMessage() );
            warning.append( System.lineSeparator() );
          }
          break;
        case REMOVE_DIR:
          // remove dir
          Trace.out("removing dir %s on %s ...", new Object[]{mntPath, srcNode} );
          try
          {
            removeDir(mntPath, "root", nodes, uInfo );
            Trace.out("removed dir %s on %s", new Object[]{mntPath, srcNode} );
          }
          catch (OperationException e)
          {
            Trace.out("warning: remove dir %s failed with : %s", new Object[]{mntPath, e} );
            warning.append( e.getMessage() );
            warning.append( System.lineSeparator() );
          }
          break;
        case REMOVE_EXPORTFS:
          // removing export
          Trace.out("removing ExportFS ...");
          writeMessage( m_msgBndl.getMessage("1172", false) );
          try
          {
            removeExportFS( exportName );
            Trace.out( "removed ExportFS" );
          }
          catch (OperationException e)
          {
            Trace.out("warning: remove ExportFS failed with %s : %s", new Object[]{exportName, e} );
            warning.append( e.getMessage() );
            warning.append( System.lineSeparator() );
          }
          break;
      }
    }
    
    // A kept failure takes precedence, and any warnings are then dropped. With neither, a success
    // result with no output is returned.
    if (failure != null) throw failure;   
    if (warning.length() > 0) return GridHomeActionResult.genWarningOutput( new String[]{warning.toString()} );
    return GridHomeActionResult.genSuccessOutput( new String[]{} );
  }
}
