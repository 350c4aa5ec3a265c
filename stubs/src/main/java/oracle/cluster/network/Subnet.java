package oracle.cluster.network;

/**
 * Stand-in for the cluster software's subnet: its network address and prefix length;
 * oracle.cluster.impl.network.SubnetImpl is the implementation.
 */
public interface Subnet
{
    String getName();

    int getSubnetPrefix();
}
