package oracle.cluster.gridhome.giprov122;

import oracle.cluster.gridhome.giprov.GIResponseFileHandler;
import oracle.cluster.gridhome.giprov.GIResponseFileHandlerException;

/**
 * Stand-in for the cluster software's response file handler of Grid Infrastructure releases of
 * 12c before 12.2 (see GIResponseFileHandler for the file's form). It adds the key clusterMode
 * (STANDARD or FLEX).
 */
public class GIResponseFileHandler12102 extends GIResponseFileHandler
{
    private static final String CLUSTER_MODE = "clusterMode";

    public GIResponseFileHandler12102(String responseFile, String templateFile)
        throws GIResponseFileHandlerException
    {
        super(responseFile, templateFile);
    }

    public GIResponseFileHandler12102(String file, boolean isTemplate)
        throws GIResponseFileHandlerException
    {
        super(file, isTemplate);
    }

    /** The cluster mode (STANDARD or FLEX); STANDARD when the file sets none. */
    public String getClusterMode()
    {
        String mode = get(CLUSTER_MODE);
        return mode == null ? "STANDARD" : mode;
    }
}
