package oracle.ops.mgmt.nls;

/**
 * Stand-in for the cluster software's message key: a message ID enum names its facility
 * (PrGs, PrGr, ...), its bundle key (the constant's name) and its number.
 */
public interface MessageKey
{
    String getFacility();

    String getName();

    String getID();
}
