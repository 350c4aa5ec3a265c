package oracle.cluster.gridhome.giprov;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

/**
 * Stand-in for the cluster software's handler of a Grid Infrastructure install response file (the
 * answers of a silent install of a new cluster). Here a response file is a properties file; a
 * template (the image's inventory/response/grid_install.rsp) gives the keys and their defaults,
 * the user's file overrides them, and the override calls override both. The keys of this stand-in:
 * <pre>
 *   oracleHome, oracleBase, inventoryLocation   the home to install, its base, the inventory
 *   clusterName, scanName                       the new cluster's name and SCAN
 *   clusterNodes                                "name:vip[:role],..." (role HUB or LEAF;
 *                                               default HUB)
 *   OSDBA, OSOPER, OSASM                        the groups
 *   diskGroup, asmDiscoveryString, asmStorageOption, asmClientDataFile
 *   gnsClientDataFile, createGNS
 * </pre>
 * The subclasses of each release add their own keys.
 */
public class GIResponseFileHandler
{
    protected static final String ORACLE_HOME = "oracleHome";
    protected static final String ORACLE_BASE = "oracleBase";
    protected static final String INVENTORY = "inventoryLocation";
    protected static final String CLUSTER_NAME = "clusterName";
    protected static final String SCAN_NAME = "scanName";
    protected static final String CLUSTER_NODES = "clusterNodes";
    protected static final String OSDBA = "OSDBA";
    protected static final String OSOPER = "OSOPER";
    protected static final String OSASM = "OSASM";
    protected static final String DISKGROUP = "diskGroup";
    protected static final String ASM_DISCOVERY = "asmDiscoveryString";
    protected static final String ASM_STORAGE = "asmStorageOption";
    protected static final String ASM_CLIENT_DATA = "asmClientDataFile";
    protected static final String GNS_CLIENT_DATA = "gnsClientDataFile";
    protected static final String CREATE_GNS = "createGNS";

    private static final String DEFAULT_ROLE = "HUB";

    private final Properties m_props = new Properties();

    /**
     * Reads the template, then the response file over it. Both must be readable.
     */
    public GIResponseFileHandler(String responseFile, String templateFile)
        throws GIResponseFileHandlerException
    {
        load(templateFile);
        load(responseFile);
    }

    /**
     * Reads one file: the template alone when isTemplate is true (a response file is to be
     * generated from it), else a complete response file.
     */
    public GIResponseFileHandler(String file, boolean isTemplate)
        throws GIResponseFileHandlerException
    {
        load(file);
    }

    private void load(String file) throws GIResponseFileHandlerException
    {
        if (file == null)
        {
            throw new GIResponseFileHandlerException("no response file given");
        }
        Properties p = read(file);
        for (String k : p.stringPropertyNames())
        {
            m_props.setProperty(k, p.getProperty(k));
        }
    }

    private static Properties read(String file) throws GIResponseFileHandlerException
    {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(file))
        {
            p.load(in);
        }
        catch (IOException e)
        {
            throw new GIResponseFileHandlerException("cannot read response file " + file + ": "
                                                     + e.getMessage(), e);
        }
        return p;
    }

    /** The value of a key, null when unset or empty. */
    protected String get(String key)
    {
        String v = m_props.getProperty(key);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    /** Overrides a key; a null value (an option not given) keeps the file's. */
    protected void set(String key, String value)
    {
        if (value != null)
        {
            m_props.setProperty(key, value);
        }
    }

    /** The keys a complete response file sets; the subclasses add theirs. */
    protected List<String> requiredKeys()
    {
        List<String> keys = new ArrayList<String>();
        keys.add(ORACLE_HOME);
        keys.add(ORACLE_BASE);
        keys.add(INVENTORY);
        keys.add(CLUSTER_NAME);
        keys.add(CLUSTER_NODES);
        keys.add(OSDBA);
        keys.add(OSASM);
        return keys;
    }

    private void checkKeys(List<String> keys, String what) throws GIResponseFileHandlerException
    {
        List<String> missing = new ArrayList<String>();
        for (String k : keys)
        {
            if (get(k) == null)
            {
                missing.add(k);
            }
        }
        if (!missing.isEmpty())
        {
            throw new GIResponseFileHandlerException(what + " lacks " + String.join(", ", missing));
        }
    }

    /** Throws unless the response file, with its overrides, sets every required key. */
    public void isValidResponseFile() throws GIResponseFileHandlerException
    {
        checkKeys(requiredKeys(), "the response file");
        getClusterNodeRoles();
    }

    /**
     * Throws unless a response file can be generated from the template and the overrides: the
     * home, the cluster's name and its nodes are known.
     */
    public void isGeneratableResponseFile() throws GIResponseFileHandlerException
    {
        List<String> keys = new ArrayList<String>();
        keys.add(ORACLE_HOME);
        keys.add(CLUSTER_NAME);
        keys.add(CLUSTER_NODES);
        checkKeys(keys, "the template and the options");
        getClusterNodeRoles();
    }

    /**
     * Throws when this response file, with its overrides, differs from the one committed earlier
     * (ckptBase/committedFile).
     */
    public void isModifiedResponseFile(String committedFile, String ckptBase)
        throws GIResponseFileHandlerException
    {
        Properties committed = read(ckptBase + File.separator + committedFile);
        if (!committed.equals(m_props))
        {
            throw new GIResponseFileHandlerException("the response file differs from "
                                                     + committedFile
                                                     + " that the first run of the operation used");
        }
    }

    /** Writes the response file with its overrides to the path and returns the path. */
    public String generateResponseFile(String path) throws GIResponseFileHandlerException
    {
        try (OutputStream out = new FileOutputStream(path))
        {
            m_props.store(out, "Grid Infrastructure response file");
        }
        catch (IOException e)
        {
            throw new GIResponseFileHandlerException("cannot write response file " + path + ": "
                                                     + e.getMessage(), e);
        }
        return path;
    }

    public String getOracleHome()
    {
        return get(ORACLE_HOME);
    }

    public void overrideOracleHome(String home)
    {
        set(ORACLE_HOME, home);
    }

    public String getOracleBase()
    {
        return get(ORACLE_BASE);
    }

    public void overrideOracleBase(String base)
    {
        set(ORACLE_BASE, base);
    }

    public String getInventoryLoc()
    {
        return get(INVENTORY);
    }

    public String getClient()
    {
        return get(CLUSTER_NAME);
    }

    public void overrideClient(String clusterName)
    {
        set(CLUSTER_NAME, clusterName);
    }

    public void overrideScan(String scanName)
    {
        set(SCAN_NAME, scanName);
    }

    public void overrideCreateGNS(boolean createGNS)
    {
        set(CREATE_GNS, Boolean.toString(createGNS));
    }

    /** The node specification "name:vip[:role],..." as the file gives it. */
    public String getClusterNodesStr()
    {
        return get(CLUSTER_NODES);
    }

    /** Overrides the node specification "name:vip[:role],..."; null keeps the file's. */
    public void overrideNodeList(String nodeSpec)
    {
        if (nodeSpec != null)
        {
            set(CLUSTER_NODES, nodeSpec);
        }
    }

    /** The node names, in the order of the specification. */
    public List<String> getNodeList()
    {
        List<String> nodes = new ArrayList<String>();
        for (String spec : splitNodes())
        {
            nodes.add(spec.split(":")[0].trim());
        }
        return nodes;
    }

    /** Each node's role (HUB or LEAF), by node name. */
    public HashMap<String, String> getClusterNodeRoles() throws GIResponseFileHandlerException
    {
        HashMap<String, String> roles = new HashMap<String, String>();
        for (String spec : splitNodes())
        {
            String[] f = spec.split(":");
            String role = f.length > 2 ? f[2].trim().toUpperCase() : DEFAULT_ROLE;
            if (!role.equals("HUB") && !role.equals("LEAF"))
            {
                throw new GIResponseFileHandlerException("node " + f[0].trim()
                                                         + " has an unknown role " + role);
            }
            roles.put(f[0].trim(), role);
        }
        return roles;
    }

    private List<String> splitNodes()
    {
        List<String> out = new ArrayList<String>();
        String s = get(CLUSTER_NODES);
        if (s != null)
        {
            for (String spec : s.split(","))
            {
                if (!spec.trim().isEmpty())
                {
                    out.add(spec.trim());
                }
            }
        }
        return out;
    }

    public String getDBAGroup()
    {
        return get(OSDBA);
    }

    public void overrideOSDbaGroup(String group)
    {
        set(OSDBA, group);
    }

    public String getOPERGroup()
    {
        return get(OSOPER);
    }

    public void overrideOSOperGroup(String group)
    {
        set(OSOPER, group);
    }

    public String getASMGroup()
    {
        return get(OSASM);
    }

    public void overrideOSAsmGroup(String group)
    {
        set(OSASM, group);
    }

    public String getDiskGroup()
    {
        return get(DISKGROUP);
    }

    public String getASMDiscoveryString()
    {
        return get(ASM_DISCOVERY);
    }

    public String getASMStorageOption()
    {
        return get(ASM_STORAGE);
    }

    public void overrideASMClientData(String file)
    {
        set(ASM_CLIENT_DATA, file);
    }

    public void overrideGNSClientData(String file)
    {
        set(GNS_CLIENT_DATA, file);
    }
}
