package oracle.cluster.impl.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import oracle.cluster.install.InstallException;
import oracle.cluster.server.Node;
import oracle.cluster.server.Server;
import oracle.cluster.stub.Settings;
import oracle.ops.mgmt.cluster.Version;

/**
 * Stand-in for the cluster software's string and list helpers: lists and arrays joined into one
 * comma-separated string (no blanks) and split back, node and server lists by name, an enum map
 * as "KEY(value)KEY(value)" (the form OracleProvGroupsImpl.grpStr2EnumMap reads back), and the
 * version of the CRS home (the settings' software.version).
 */
public class Utils
{
    private Utils()
    {
    }

    /** "a,b,c"; null gives null. */
    public static String strListToList(List<String> list)
    {
        return list == null ? null : String.join(",", list);
    }

    /** "a,b,c"; null gives null. */
    public static String strListToList2(List<String> list)
    {
        return strListToList(list);
    }

    /** "a,b,c"; null gives null. */
    public static String strArrToList(String[] arr)
    {
        return arr == null ? null : strListToList(Arrays.asList(arr));
    }

    /** The elements joined by sep; null gives null. */
    public static String strArrToString(String[] arr, String sep)
    {
        return arr == null ? null : String.join(sep, arr);
    }

    /** "a,b,c" split on the commas; null gives null. */
    public static String[] convertStringToArray(String str)
    {
        return str == null ? null : str.split(",");
    }

    public static List<String> convertStringToList(String str)
    {
        return str == null ? null : new ArrayList<String>(Arrays.asList(str.split(",")));
    }

    public static String[] convertListToStringArray(List<String> list)
    {
        return list == null ? null : list.toArray(new String[list.size()]);
    }

    /** "KEY(value)KEY(value)" in the map's order; a null or empty map gives null. */
    public static <E extends Enum<E>> String enumMap2String(Map<E, String> map)
    {
        if (map == null || map.isEmpty())
        {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<E, String> e : map.entrySet())
        {
            sb.append(e.getKey().toString()).append('(').append(e.getValue()).append(')');
        }
        return sb.toString();
    }

    /** The node names joined by sep. */
    public static String nodeList2String(List<Node> nodes, String sep)
    {
        return String.join(sep, nodeList2StringArr(nodes));
    }

    public static String[] nodeList2StringArr(List<Node> nodes)
    {
        String[] names = new String[nodes.size()];
        for (int i = 0; i < names.length; i++)
        {
            names[i] = nodes.get(i).getName();
        }
        return names;
    }

    /** The names of the servers' nodes joined by sep. */
    public static String list2String(List<Server> servers, String sep)
    {
        List<String> names = new ArrayList<String>();
        for (Server s : servers)
        {
            try
            {
                names.add(s.node().getName());
            }
            catch (oracle.cluster.server.ServerException e)
            {
                throw new IllegalStateException(e);
            }
        }
        return String.join(sep, names);
    }

    /**
     * The version of the software in the home: for the CRS home the settings' software.version.
     * The version of no other home is known here. The flag is taken as callers pass it (false).
     */
    public static Version getHomeVer(String home, boolean flag) throws InstallException
    {
        String crsHome = Settings.get("crs.home");
        if (home == null || crsHome == null
            || !new File(home).getAbsoluteFile().equals(new File(crsHome).getAbsoluteFile()))
        {
            throw new InstallException("The version of home " + home + " is not known");
        }
        return new Version();
    }
}
