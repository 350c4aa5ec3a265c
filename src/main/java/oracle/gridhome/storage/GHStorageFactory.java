/*
 * Gives callers one shared entry point for storage work: volumes, ACFS file systems and snapshots,
 * plain and layered file system mounts, and a snapshot check. Every public method forwards its
 * arguments unchanged to the GHStorageFactoryImpl obtained in the private constructor, so results
 * and exceptions come from that object. The constructor is private, so callers must go through
 * getInstance first.
 */
package oracle.gridhome.storage;

import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.asm.DiskGroup;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.util.CompositeOperationException;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.impl.storage.GHStorageFactoryImpl;

public class GHStorageFactory {

    /**
     * Created lazily by getInstance and reused afterwards. It stays null if the constructor
     * throws, so a later getInstance call tries again.
     */
    private static GHStorageFactory s_instance;
    private GHStorageFactoryImpl    s_factoryImpl;

    private GHStorageFactory() throws GHCommonException {
        s_factoryImpl = GHStorageFactoryImpl.getInstance();
    }

    /**
     * Synchronized so that two threads making the first call at the same time cannot build two
     * factories; after that, each call returns the cached instance.
     */
    public static synchronized GHStorageFactory getInstance() throws GHCommonException {
        if (null == s_instance) {
            s_instance = new GHStorageFactory();
        }
        return s_instance;
    }

    public Volume getVolume(DiskGroup dg, String volname) throws GHCommonException {
        return s_factoryImpl.getVolume(dg, volname);
    }

    public ACFS getACFS(oracle.cluster.asm.Volume vol) throws GHCommonException {
        return s_factoryImpl.getACFS(vol);
    }

    public ACFSSnapShot getACFSSnapShot(AsmClusterFileSystem asmcfs, String name) throws GHCommonException {
        return s_factoryImpl.getACFSSnapShot(asmcfs, name);
    }

    public ACFSSnapShot getACFSSnapShot(AsmClusterFileSystem asmcfs, String name, String parentName) throws GHCommonException {
        return s_factoryImpl.getACFSSnapShot(asmcfs, name, parentName);
    }

    public void mountFileSystem(String havipName, String expPath, String mountPath, MountType mtype, String[] nodes,
                                RemoteUserInfo uinfo) throws GHStorageException {
        s_factoryImpl.mountFileSystem(havipName, expPath, mountPath, mtype, nodes, uinfo);
    }

    public void unmountFileSystem(String mountPath, String[] nodes, RemoteUserInfo uinfo) throws GHStorageException {
        s_factoryImpl.unmountFileSystem(mountPath, nodes, uinfo);
    }

    /**
     * This overload takes RemoteUserInfo and also declares CompositeOperationException, so its
     * callers must handle both checked exceptions. The overload below declares only
     * GHStorageException.
     */
    public void mountLayeredFileSystem(final String aupath, final String agpath, final String mountPath,
                                       final String[] nodes, RemoteUserInfo uinfo, final String giuser)
                                       throws GHStorageException, CompositeOperationException {
        s_factoryImpl.mountLayeredFileSystem(aupath, agpath, mountPath, nodes, uinfo, giuser);
    }

    public void mountLayeredFileSystem(final String aupath, final String agpath, final String mountPath,
                                       final String[] nodes, final String giuser)
                                       throws GHStorageException {
        s_factoryImpl.mountLayeredFileSystem(aupath, agpath, mountPath, nodes, giuser);
    }

    public boolean isSNAP(String sname, String mtpt) throws GHStorageException {
        return s_factoryImpl.isSNAP(sname, mtpt);
    }
}
