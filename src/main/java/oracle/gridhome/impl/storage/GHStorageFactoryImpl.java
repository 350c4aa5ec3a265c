/*
 * Singleton factory that builds storage wrappers (volumes, ACFS file systems, snapshots) and runs
 * mount, unmount and snapshot checks on cluster nodes. NFS mounts go through mountFileSystem into
 * internalMountFS with isOLFS false. Layered OLFS mounts first run the olfscmd repltree step with
 * the AU and AG paths, then mount: one overload submits a GH_MountFS action through SuperUserCmd,
 * and the other runs repltree as the given user and then calls internalMountFS with isOLFS true.
 * Apart from the single instance, the methods share no state, and each call picks its mount or
 * umount binary from the OS name.
 */
package oracle.gridhome.impl.storage;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.asm.DiskGroup;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.OFSUtil;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.remote.ExecCommand;
import oracle.cluster.remote.ExecCommandNoUserEq;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NoSuchIdentifierException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.resources.PrGsMsgID;
import oracle.gridhome.storage.ACFS;
import oracle.gridhome.storage.ACFSSnapShot;
import oracle.gridhome.storage.GHStorageException;
import oracle.gridhome.storage.MountType;
import oracle.gridhome.storage.Volume;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nativesystem.DeterminePlatform;
import oracle.ops.mgmt.trace.Trace;

public class GHStorageFactoryImpl{
    /**
     * Sole instance, created on first use and only assigned inside the synchronized getInstance.
     */
    private static GHStorageFactoryImpl s_instance;

    private GHStorageFactoryImpl() throws GHCommonException {}
    
    /**
     * Synchronized so that concurrent first calls create just one instance, since the null check
     * and the assignment form one unit; later calls return the same object.
     */
    public static synchronized GHStorageFactoryImpl
    getInstance() throws GHCommonException {
	if(null==s_instance)  {
		s_instance = new GHStorageFactoryImpl();
	}
	return s_instance;
    }
    
    /**
     *  Factory method to instantiate Volume object.
     *  @return Volume object
     */
    public Volume getVolume(DiskGroup dg,String name) throws GHCommonException{
	// Builds a new VolumeImpl on every call; nothing is cached or shared between calls.
	return new VolumeImpl(dg,name);
    }

    /**
     *  Factory method to instantiate ACFS object.
     *  @return ACFS object
     */
    public ACFS getACFS(oracle.cluster.asm.Volume vol) throws GHCommonException{
	// Wraps the given cluster ASM volume in a new ACFSImpl each time.
	return new ACFSImpl(vol);
    }
	
    /**
     *  Factory method to instantiate ACFSSnapShot object.
     *  @return ACFSSnapShot object
     */
    public ACFSSnapShot getACFSSnapShot(AsmClusterFileSystem asmcfs, String name) throws GHCommonException{
        // Creates a snapshot wrapper that has only a name, with no parent name.
        return new ACFSSnapShotImpl(asmcfs,name);
    }
    
    /**
     *  Factory method to instantiate ACFSSnapShot object.
     *  @return ACFSSnapShot object
     */
    public ACFSSnapShot getACFSSnapShot(AsmClusterFileSystem asmcfs, String name, String pname) throws GHCommonException{
        // Same as the two-argument form, but also passes pname through to ACFSSnapShotImpl.
        return new ACFSSnapShotImpl(asmcfs,name,pname);
    }

    /**
     * Passes null for both OLFS paths and false for isOLFS, so internalMountFS builds NFS options
     * from mtype. A CompositeOperationException that internalMountFS rethrows for a non-busy
     * failure is wrapped here.
     */
    public void mountFileSystem(String havipName, String expPath, String mountPath, MountType mtype, String[] nodes, RemoteUserInfo uinfo) throws GHStorageException
    {
        try{
            internalMountFS(havipName, expPath, null, null, mountPath, mtype, nodes, uinfo, false);
        } catch (CompositeOperationException cp) {
            throw new GHStorageException(cp);
        }
    }

    public void mountLayeredFileSystem(String aupath, String agpath, String mountPath, String[] nodes, String giuser) throws GHStorageException {
                Trace.out("Perform repl tree command before mount operation");
                // The olfscmd tool is taken from aupath's bin directory. It runs with "repltree
                // aupath agpath" and an empty environment before the mount.
                String cmd = aupath + "/bin/olfscmd";
                String[] cmdArgs = {"repltree", aupath, agpath};
                String[] env = {};
                try {
                RemoteFactory rFact = RemoteFactory.getInstance();
                ExecCommand execcmd = rFact.getExecCommand();
                // A null or empty nodes array is replaced by an empty array, so runCmd never
                // receives null here.
                if (nodes != null && nodes.length > 0) {
                    execcmd.runCmd(cmd, cmdArgs, env, nodes);
                } else {
                    execcmd.runCmd(cmd, cmdArgs, env, new String[]{});
                }

                SuperUserCmd su = new SuperUserCmd();

                    String mnt_cmd = "/bin/mount";
                    if (DeterminePlatform.getOSName().equals("AIX")) {
                        mnt_cmd = "/etc/mount";
                    } else if (DeterminePlatform.getOSName().equals("SunOS") ||
                            DeterminePlatform.getOSName().equals("Solaris") ||
                            DeterminePlatform.getOSName().equals("HP-UX")) {
                        mnt_cmd = "/usr/sbin/mount";
                    }
                    String[] mntArgs = new String[3];
                    Map<String, CommandResult> resultMap = null;
                    String mopt = null;
                    Trace.out("Mounting AU path " + aupath + " and AG path " + agpath + " to " + mountPath);
                    // For example, agpath "/ag" gives the option string "-t olfs -o /ag". The
                    // argument order is source (aupath), target (mountPath), options, matching
                    // what internalMountFS builds for OLFS.
                    mopt = "-t olfs -o " + agpath;
                    mntArgs[0] = aupath;
                    mntArgs[1] = mountPath;
                    mntArgs[2] = mopt;
                    SuperUserCmd su1 = new SuperUserCmd();

                    // Submits GH_MountFS to the listed nodes. With no nodes, the no-list form of
                    // submit is used instead.
                    if (nodes != null && nodes.length > 0) {
                        su1.submit(Arrays.asList(nodes), "GH_MountFS", mntArgs);
                    } else {
                        su1.submit("GH_MountFS", mntArgs);
                    }

                } catch (AdminHelperException ah) {
                    throw new GHStorageException(PrGsMsgID.MOUNT_OLFS_FAILED, ah, new Object[] {aupath, agpath, mountPath});
                } catch (NotExistsException ne) {
                    throw new GHStorageException(PrGsMsgID.MOUNT_OLFS_FAILED, ne, new Object[] {aupath, agpath, mountPath});
                } catch (ExecException re) {
                    throw new GHStorageException(PrGsMsgID.MOUNT_OLFS_FAILED, re, new Object[] {aupath, agpath, mountPath});
                } catch (InvalidArgsException ie) {
                    throw new GHStorageException(PrGsMsgID.MOUNT_OLFS_FAILED, ie, new Object[] {aupath, agpath, mountPath});
                } catch (SoftwareModuleException se) {
                    throw new GHStorageException(PrGsMsgID.MOUNT_OLFS_FAILED, se, new Object[] {aupath, agpath, mountPath});
                } catch (UtilException ue) {
                    throw new GHStorageException(PrGsMsgID.MOUNT_OLFS_FAILED, ue, new Object[] {aupath, agpath, mountPath});
                } catch (CompositeOperationException cp) {
                    throw new GHStorageException(PrGsMsgID.MOUNT_OLFS_FAILED, cp, new Object[] {aupath, agpath, mountPath});
                }
    }

    /**
     * Runs repltree as giuser through the no-user-equivalence executor built from uinfo, with a
     * timeout of 300. A CompositeOperationException from this step is not caught, so it reaches
     * the caller unwrapped.
     */
    public void mountLayeredFileSystem(String aupath, String agpath, String mountPath, String[] nodes, RemoteUserInfo uinfo, String giuser) throws GHStorageException, CompositeOperationException {
            String cmd = aupath + "/bin/olfscmd";
            String[] cmdArgs = {"repltree", aupath, agpath};
            String[] env = {};
            int timeout = 300;
            try {
                RemoteFactory rFact = RemoteFactory.getInstance();
                ExecCommandNoUserEq execcmd = rFact.getExecCommandNoUserEq(uinfo, giuser);
                execcmd.runCmd(cmd, cmdArgs, env, nodes, timeout);
            } catch (ExecException re) {
                throw new GHStorageException(PrGsMsgID.SNAP_CREATE_FAIL, re, new Object[] {aupath, agpath, mountPath});
            } catch (InvalidArgsException ia) {
                throw new GHStorageException(PrGsMsgID.MOUNT_OLFS_FAILED, ia, new Object[] {aupath, agpath, mountPath});
            }
            // Reached only when repltree did not throw, so a failed tree step prevents the mount.
            // OLFS composite failures from the mount are rethrown as they are.
            internalMountFS(null, null, aupath, agpath, mountPath, null, nodes, uinfo, true);
    }

    /**
     *  Mounts either an OLFS layered file system or an NFS export as root on the given nodes.
     */
    private void internalMountFS(String havipName, String expPath, String aupath, String agpath, String mountPath, MountType mtype, String[] nodes, RemoteUserInfo uinfo, boolean isOLFS) throws GHStorageException, CompositeOperationException {
                Trace.out("Internal mounting");
                // Holds exactly three mount arguments. Their order depends on isOLFS, as set in
                // the branches below.
                String[] mntArgs = new String[3];
                String[] env = {};
                Map<String, CommandResult> resultMap = null;
                int timeout = 300;
                String mopt = null;
                // Mount binary by OS name: AIX uses /etc/mount, SunOS, Solaris and HP-UX use
                // /usr/sbin/mount, and any other name keeps /bin/mount.
                String mnt_cmd = "/bin/mount";
                    if (DeterminePlatform.getOSName().equals("AIX")) {
                         mnt_cmd = "/etc/mount";
                    } else if (DeterminePlatform.getOSName().equals("SunOS") ||
                            DeterminePlatform.getOSName().equals("Solaris") ||
                            DeterminePlatform.getOSName().equals("HP-UX")) {
                         mnt_cmd = "/usr/sbin/mount";
                    }

                Trace.out("Mount OLFS thru mount command");
                // OLFS arguments are source, target, options, while NFS arguments are options,
                // host:export, target.
                if (isOLFS) {
                    Trace.out("AU path = " + aupath);
                    Trace.out("AG path = " + agpath);
                    mopt = "-t olfs -o " + agpath;
                    mntArgs[0] = aupath;
                    mntArgs[1] = mountPath;
                    mntArgs[2] = mopt;
                } else {
                    // On the NFS path mtype must be non-null. Its text is compared to READONLY
                    // ignoring case, and any other value selects the read-write options.
                    String mounttype = mtype.toString();
                    Trace.out("HAVIP name = " + havipName);
                    Trace.out("Export Path = " + expPath);
                    if (mounttype.equalsIgnoreCase("READONLY")) {
                        // Read-only options share hard, nointr, 32768 read and write sizes and
                        // timeo=600. The default (Linux) form adds tcp with actimeo=0, AIX drops
                        // tcp and uses actimeo=1, and SunOS, Solaris and HP-UX drop tcp and keep
                        // actimeo=0.
                        mopt = "-o ro,hard,nointr,rsize=32768,wsize=32768,timeo=600,tcp,actimeo=0";
                        if (DeterminePlatform.getOSName().equals("AIX")) {
                            mopt = "-o ro,hard,nointr,rsize=32768,wsize=32768,timeo=600,actimeo=1";
                        } else if (DeterminePlatform.getOSName().equals("SunOS") ||
                                DeterminePlatform.getOSName().equals("Solaris") ||
                                DeterminePlatform.getOSName().equals("HP-UX")) {
                            mopt= "-o ro,hard,nointr,rsize=32768,wsize=32768,timeo=600,actimeo=0";
                        }
                    } else {
                        // The read-write form follows the same per-OS choice as the read-only one,
                        // with rw in place of ro.
                        mopt = "-o rw,hard,nointr,rsize=32768,wsize=32768,timeo=600,tcp,actimeo=0";
                        if (DeterminePlatform.getOSName().equals("AIX")) {
                            mopt = "-o rw,hard,nointr,rsize=32768,wsize=32768,timeo=600,actimeo=1";
                        } else if (DeterminePlatform.getOSName().equals("SunOS") ||
                                DeterminePlatform.getOSName().equals("Solaris") ||
                                DeterminePlatform.getOSName().equals("HP-UX")) {
                            mopt= "-o rw,hard,nointr,rsize=32768,wsize=32768,timeo=600,actimeo=0";
                        }
                    }
                    // For example, havipName "hv1" and expPath "/exp/img" give the source
                    // "hv1:/exp/img".
                    String exportPath = havipName + ":" + expPath;
                    mntArgs[0] = mopt;
                    mntArgs[1] = exportPath;
                    mntArgs[2] = mountPath;
                }
                Trace.out("Mount Path = " + mountPath);
                try {
                    RemoteFactory rFact = RemoteFactory.getInstance();
                    // Runs the mount binary with the user name "root" on the listed nodes, using
                    // the same timeout of 300.
                    ExecCommandNoUserEq execcmd = rFact.getExecCommandNoUserEq(uinfo, "root");
                    resultMap = execcmd.runCmd(mnt_cmd, mntArgs, env, nodes, timeout);
                } catch (CompositeOperationException coex) {
                    // OLFS failures are rethrown unchanged. Only the NFS path goes on to inspect
                    // the failures node by node.
                    if (isOLFS) {
                        throw coex;
                    } else {
                        String platform = DeterminePlatform.getOSName();
                        // Walks the identifiers of the failed nodes, reading each node's error
                        // message and OS error code from the exception.
                        Set<Object> failNodes = new HashSet<>();
                        failNodes = coex.getFailures();
                        Object[] array = failNodes.toArray();

                        for (int i = 0; i<array.length; i++ ) {
                            Trace.out("Processing node " + array[i]);
                            String errMesg = null;
                            int oscode = 0;
                            resultMap = coex.getResultMap();
                            try {
                                // A failed node with no stored message raises
                                // NoSuchIdentifierException, which is wrapped and ends the loop.
                                errMesg = coex.getErrorMessage((String)array[i]);
                            } catch (NoSuchIdentifierException e) { throw new GHStorageException(e); }
                            oscode = resultMap.get(array[i]).getOSErrCode();
                            // Tolerated as already mounted or busy: code 32 on Linux, or code 33
                            // on SunOS and Solaris, when the message contains "busy". For example,
                            // a Linux node with 32 and "mount point busy" is skipped, but code 1
                            // throws the whole composite exception. If every failure is tolerated,
                            // the method returns normally.
                            if ((platform.equals("Linux")) && (oscode == 32) && errMesg.contains("busy"))
                            {
                                Trace.out("Ignoring mount busy or already exists error");
                                continue;
                            } else if (((platform.equals("SunOS")) || (platform.equals("Solaris"))) && (oscode == 33) && errMesg.contains("busy")) {
                                Trace.out("Ignoring mount busy or already exists error");
                                continue;
                            }
                            else {
                                 throw new GHStorageException(coex);
                            }
                        }
                    }
                } catch (ExecException re) {
                    // Executor errors get the MOUNT_OLFS_FAILED message with the three paths for
                    // OLFS. For NFS they are wrapped without a message id.
                    if (isOLFS) {
                        throw new GHStorageException(PrGsMsgID.MOUNT_OLFS_FAILED, re, new Object[] {aupath, agpath, mountPath});
                    } else {
                        throw new GHStorageException(re);
                    }
                } catch (InvalidArgsException ie) {
                    if (isOLFS) {
                        throw new GHStorageException(PrGsMsgID.MOUNT_OLFS_FAILED, ie, new Object[] {aupath, agpath, mountPath});
                    } else {
                        throw new GHStorageException(ie);
                    }
                }
    }

    /**
     * Unmounts mountPath on the nodes. The umount binary is picked by OS name in the same way as
     * mount: /etc/umount on AIX, /usr/sbin/umount on SunOS, Solaris and HP-UX, and /bin/umount
     * otherwise.
     */
    public void unmountFileSystem(String mountPath, String[] nodes, RemoteUserInfo uinfo) throws GHStorageException {
        String [] env = {};
        String[] dismntargs = {mountPath};
        int timeout = 300;
        String unmnt_cmd = "/bin/umount";

        if (DeterminePlatform.getOSName().equals("AIX")) {
             unmnt_cmd = "/etc/umount";
        } else if (DeterminePlatform.getOSName().equals("SunOS") ||
                DeterminePlatform.getOSName().equals("Solaris") ||
                DeterminePlatform.getOSName().equals("HP-UX")) {
             unmnt_cmd = "/usr/sbin/umount";
        }

        Trace.out("UnMounting path " + mountPath);
        // With no uinfo, the dismount goes through the SuperUserCmd action GH_DismountFS with the
        // mount path as its only argument, so the selected umount binary is not used on this
        // route.
        if (uinfo == null) {
            try {
                SuperUserCmd su = new SuperUserCmd();

                // Targets the listed nodes when any are given. A null or empty array falls back to
                // the no-list submit.
                if (nodes != null && nodes.length > 0) {
                    su.submit(Arrays.asList(nodes), "GH_DismountFS", dismntargs);
                } else {
                    su.submit("GH_DismountFS", dismntargs);
                }
            } catch (AdminHelperException ah) {
                throw new GHStorageException(ah);
            } catch (NotExistsException ne) {
                throw new GHStorageException(ne);
            } catch (UtilException ue) {
                throw new GHStorageException(ue);
            } catch (SoftwareModuleException se) {
                throw new GHStorageException(se);
            }

        } else {
            try {
                RemoteFactory rFact = RemoteFactory.getInstance();
                ExecCommandNoUserEq execcmd = rFact.getExecCommandNoUserEq(uinfo, "root");
                // With uinfo, the umount binary runs with the user name "root". Every node failure
                // is wrapped, with none of the busy tolerance that NFS mounts have.
                execcmd.runCmd(unmnt_cmd, dismntargs, env, nodes, timeout);
            } catch (CompositeOperationException cp) {
                throw new GHStorageException(cp);
            } catch (ExecException re) {
                throw new GHStorageException(re);
            } catch (InvalidArgsException ie) {
                throw new GHStorageException(ie);
            }
        }
    }

    /**
     * Delegates the snapshot check for sname at mount point mtpt to OFSUtil. A
     * CmdToolUtilException is converted using only its message text, so the returned flag is set
     * only when the check succeeds.
     */
    public boolean isSNAP(String sname, String mtpt) throws GHStorageException {
        boolean issnap = false;
            try {
                OFSUtil acfsutil = new OFSUtil();
                issnap = acfsutil.isSNAP(sname, mtpt);
            } catch (CmdToolUtilException ce) {
                throw new GHStorageException(ce.getMessage());
            }
            return issnap;
    }
}
