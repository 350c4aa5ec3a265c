package oracle.ops.mgmt.nls;

/**
 * Stand-in for the cluster software's list of message facilities; each name is the facility
 * that MessageBundle.getMessageBundle looks up.
 */
public class MessageBundleList
{
    public enum FacilityList
    {
        PrGo, PrGr, PrGs, PrGh, PrCc, PrCg, PrCr, PrCn, PrCt, PrCz, PrKa, PrKn, PrKo, PrKz
    }
}
