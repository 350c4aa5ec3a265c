package oracle.cluster.gridhome.giprov122;

import oracle.cluster.gridhome.giprov.GIResponseFileHandler;
import oracle.cluster.gridhome.giprov.GIResponseFileHandlerException;

/**
 * Stand-in for the cluster software's response file handler of Grid Infrastructure releases
 * before 12c (see GIResponseFileHandler for the file's form). It has only the common keys.
 */
public class GIResponseFileHandler112 extends GIResponseFileHandler
{
    public GIResponseFileHandler112(String responseFile, String templateFile)
        throws GIResponseFileHandlerException
    {
        super(responseFile, templateFile);
    }

    public GIResponseFileHandler112(String file, boolean isTemplate)
        throws GIResponseFileHandlerException
    {
        super(file, isTemplate);
    }
}
