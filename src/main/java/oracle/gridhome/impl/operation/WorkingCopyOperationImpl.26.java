package oracle.gridhome.impl.operation;
import java.util.ArrayList;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.RHPHELPERUtil;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.gridhome.operation.WorkingCopyOperation;
import oracle.ops.mgmt.trace.Trace;

public class WorkingCopyOperationImpl extends BaseOperationImpl implements WorkingCopyOperation {

   
    // check if the inventory on given node can be removed from the home location.
    // oraInventory should not be null and not be referenced with other home_location
    private String[] getInventoryDeleteNodes(String crsHome, String[] nodeArr, RemoteUserInfo uinfo, String user) {

        ArrayList<String> nodesList = new ArrayList <String>();

        try {
            RHPHELPERUtil rhphelper = new RHPHELPERUtil(crsHome, uinfo, user);
            if(null != nodeArr) {
                for(String node : nodeArr) {
                    // A failure on one node skips only that node.
                    try{
                        String[] lsWorkingCopies = rhphelper.getOracleHomes(node);
                        // A node qualifies only when exactly one home is reported and it is empty
                        // or the same path as crsHome; a null result or a second home excludes it.
                        if(null != lsWorkingCopies && lsWorkingCopies.length == 1 &&
                                (lsWorkingCopies[0].isEmpty() || isSamePath(crsHome, lsWorkingCopies[0])))
                            nodesList.add(node);
                    } catch(CmdToolUtilException | InvalidArgsException | OperationException cue) {
                        // continue next node
                        Trace.out("Exception on checking inventory on node " + node
                                + " with message " + cue.getMessage());
                    }
                }
            }
        } catch(CmdToolUtilException | InvalidArgsException ue) {
            // just trace log and ignore exception
            Trace.out("Ignore Exception : " + ue.getMessage());
        }

        if(!nodesList.isEmpty()) {
            return nodesList.toArray(new String[nodesList.size()]);
        }
        // Returns null, never an empty array, when no node qualifies, including when nodeArr is
        // null or the helper cannot be created.
        return null;
    }

}
