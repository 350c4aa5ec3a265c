package oracle.cluster.gns;

/**
 * Stand-in for the cluster software's GNS query types: the GNS listening addresses and the
 * subdomain GNS serves.
 */
public enum GNSQueryTypes
{
    LISTENING_ADDRESSES,
    SUBDOMAIN
}
