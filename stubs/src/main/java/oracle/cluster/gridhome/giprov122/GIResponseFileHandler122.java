package oracle.cluster.gridhome.giprov122;

import oracle.cluster.common.ClusterClassification;
import oracle.cluster.common.ClusterType;
import oracle.cluster.gridhome.giprov.GIResponseFileHandler;
import oracle.cluster.gridhome.giprov.GIResponseFileHandlerException;
import oracle.cluster.util.EnumConstNotFoundException;

/**
 * Stand-in for the cluster software's response file handler of Grid Infrastructure releases 12.2
 * and later (see GIResponseFileHandler for the file's form). It adds the keys clusterType (a
 * ClusterType name, required), clusterMode (default STANDARD), clusterClass (a
 * ClusterClassification name, default STANDALONE_CLUSTER), clusterManifestFile,
 * executeRootScript, asmPassword and asmMonitorPassword.
 */
public class GIResponseFileHandler122 extends GIResponseFileHandler
{
    private static final String CLUSTER_TYPE = "clusterType";
    private static final String CLUSTER_MODE = "clusterMode";
    private static final String CLUSTER_CLASS = "clusterClass";
    private static final String MANIFEST = "clusterManifestFile";
    private static final String ROOT_SCRIPT = "executeRootScript";
    private static final String ASM_PASSWORD = "asmPassword";
    private static final String ASM_MONITOR_PASSWORD = "asmMonitorPassword";

    public GIResponseFileHandler122(String responseFile, String templateFile)
        throws GIResponseFileHandlerException
    {
        super(responseFile, templateFile);
    }

    public GIResponseFileHandler122(String file, boolean isTemplate)
        throws GIResponseFileHandlerException
    {
        super(file, isTemplate);
    }

    public ClusterType getClusterType() throws GIResponseFileHandlerException
    {
        try
        {
            return ClusterType.getEnumMember(get(CLUSTER_TYPE));
        }
        catch (EnumConstNotFoundException e)
        {
            throw new GIResponseFileHandlerException("the response file's cluster type \""
                                                     + get(CLUSTER_TYPE) + "\" is not known", e);
        }
    }

    /** The cluster mode (STANDARD or FLEX); STANDARD when the file sets none. */
    public String getClusterMode()
    {
        String mode = get(CLUSTER_MODE);
        return mode == null ? "STANDARD" : mode;
    }

    public ClusterClassification getClusterClassification() throws GIResponseFileHandlerException
    {
        String cls = get(CLUSTER_CLASS);
        try
        {
            return ClusterClassification.getEnumMember(cls == null ? "STANDALONE_CLUSTER" : cls);
        }
        catch (EnumConstNotFoundException e)
        {
            throw new GIResponseFileHandlerException("the response file's cluster class \"" + cls
                                                     + "\" is not known", e);
        }
    }

    public String getClusterManifestFile()
    {
        return get(MANIFEST);
    }

    public void overrideClusterManifestFile(String file)
    {
        set(MANIFEST, file);
    }

    public void overrideExecuteRootScript(boolean execute)
    {
        set(ROOT_SCRIPT, Boolean.toString(execute));
    }

    public String getASMpasswd()
    {
        return get(ASM_PASSWORD);
    }

    public String getASMMonitorpasswd()
    {
        return get(ASM_MONITOR_PASSWORD);
    }
}
