/*
 * Keeps the groups as an EnumMap keyed by OracleGroupsEnum. Iterating the map from getGroups
 * therefore visits groups in that enum's declaration order, whatever order applyDefaults filled
 * them in.
 */
package oracle.gridhome.swhome;

import java.util.EnumMap;
import java.util.List;

import oracle.cluster.database.OracleGroupsEnum;

/**
 * The OS groups a provisioned Oracle home is configured with: the groups given, completed from
 * the image's groups and the user's groups, and whether the mandatory ones are all set.
 */
public interface OracleProvGroups {

  public boolean groupsMissing();

  public void applyDefaults(EnumMap<OracleGroupsEnum, String> imgGroups, String userPriGroup,
                            List<String> userGroups);

  public EnumMap<OracleGroupsEnum, String> getGroups();

  public boolean mandatoryGroupsFound();
}
