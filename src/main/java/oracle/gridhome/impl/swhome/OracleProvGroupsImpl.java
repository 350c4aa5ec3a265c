package oracle.gridhome.impl.swhome;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;

import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.resources.PrCgMsgID;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.resources.PrGhMsgID;
import oracle.gridhome.swhome.OracleProvGroups;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.trace.Trace;

/**
 * OracleProvGroupsImpl - implementation class
 */
public class OracleProvGroupsImpl implements OracleProvGroups
{
  private Version m_version = null;
  private String  m_baseImageType = null;
  private boolean m_filterInput = false;
  private boolean m_groupsMissing = false;
  private List<OracleGroupsEnum> m_validGroups = new ArrayList<OracleGroupsEnum>();
  private EnumMap<OracleGroupsEnum,String> m_groupVals = new EnumMap<OracleGroupsEnum,String>(OracleGroupsEnum.class);

  private static final String DB112 = "DB112";
  private static final String DB121 = "DB121";
  private static final String DB122 = "DB122";
  private static final String GI = "GI";
  private static final String DB = "DB";
  private static final String OPT = "Optional";

  /**
   * Groups that apply to each image kind and release. OPT lists the groups that may be given an
   * empty value or left unset, and OSOPER is the only one.
   */
  private static final HashMap<String, List<OracleGroupsEnum>> s_groups = new HashMap<String, List<OracleGroupsEnum>>();
  static {
      s_groups.put(DB112, Arrays.asList(OracleGroupsEnum.OSDBA,
                                        OracleGroupsEnum.OSOPER));

      s_groups.put(DB121, Arrays.asList(OracleGroupsEnum.OSDBA,
                                        OracleGroupsEnum.OSOPER,
                                        OracleGroupsEnum.OSBACKUP,
                                        OracleGroupsEnum.OSDG,
                                        OracleGroupsEnum.OSKM));

      s_groups.put(DB122, Arrays.asList(OracleGroupsEnum.OSDBA,
                                        OracleGroupsEnum.OSOPER,
                                        OracleGroupsEnum.OSBACKUP,
                                        OracleGroupsEnum.OSDG,
                                        OracleGroupsEnum.OSKM,
                                        OracleGroupsEnum.OSRAC));

      s_groups.put(GI, Arrays.asList(OracleGroupsEnum.OSDBA,
                                     OracleGroupsEnum.OSOPER,
                                     OracleGroupsEnum.OSASM));

      s_groups.put(OPT, Arrays.asList(OracleGroupsEnum.OSOPER));
  }

  /**
   * Group names tried by applyDefaults when the install value does not fit. Neither map has
   * OSOPER, which is optional and is only copied from the install groups.
   */
  private static HashMap<String, EnumMap<OracleGroupsEnum,String>> m_defGroups = new HashMap<String, EnumMap<OracleGroupsEnum,String>>();
  private static final EnumMap<OracleGroupsEnum,String> defDBGroups = new EnumMap<OracleGroupsEnum,String>(OracleGroupsEnum.class);
  private static final EnumMap<OracleGroupsEnum,String> defGIGroups = new EnumMap<OracleGroupsEnum,String>(OracleGroupsEnum.class);
  static {
      defDBGroups.put(OracleGroupsEnum.OSDBA, "dba");
      defDBGroups.put(OracleGroupsEnum.OSBACKUP, "backupdba");
      defDBGroups.put(OracleGroupsEnum.OSDG, "dgdba");
      defDBGroups.put(OracleGroupsEnum.OSKM, "kmdba");
      defDBGroups.put(OracleGroupsEnum.OSRAC, "racdba");

      defGIGroups.put(OracleGroupsEnum.OSDBA, "asmdba");
      defGIGroups.put(OracleGroupsEnum.OSASM, "asmadmin");

      m_defGroups.put(DB, defDBGroups);
      m_defGroups.put(GI, defGIGroups);
  }


  /**
   * OracleProvGroupsImpl
   * 
   * This is a string of groups broken up into groups.
   * Format : OSDBA=value1,OSASM=value2,...
   * 
   * @param baseImageType, version, groupsStr, filterInput
   * 
   * @throws SoftwareHomeException, InvalidArgsException
   */
  public OracleProvGroupsImpl(BaseImageType  baseImageType,
      Version version, String groupsStr, boolean filterInput) 
          throws SoftwareHomeException, InvalidArgsException 
  {
      // Example: "OSDBA=dba, OSOPER=" gives OSDBA->dba and OSOPER->"", which is allowed because
      // OSOPER is optional. Keywords and values are trimmed. A repeated keyword, an unknown
      // keyword, or an empty value for a mandatory group throws SoftwareHomeException. A null
      // baseImageType is rejected before anything is stored.
      Trace.out("In OracleProvGroupsImpl constructor");
      if (baseImageType == null)
      {
          throw new InvalidArgsException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR, new Object[] { "OracleProvGroupsImpl-Constructor-1"});
      }
      m_version = version;
      m_baseImageType = baseImageType.toString();
      m_filterInput = filterInput;

      if (groupsStr != null) {
        Trace.out("groupsStr= "+groupsStr);
        String groupsVals[] = groupsStr.split(",");
        String grp[] = null;
        for (String g:groupsVals) {
          // The limit of 2 keeps any further '=' inside the value.
          grp = g.split("=", 2);
          try {
            // Set group if not already provided by user.
            // If the group is provided again, throw an exception.
            // Throw an exception if group value is empty for mandatory groups.
            if (m_groupVals.containsKey(OracleGroupsEnum.getEnumMember(grp[0].trim()))) {
              throw new SoftwareHomeException(PrCgMsgID.REPEATED_GROUPKEYWORD, grp[0]);
            }
            else if (grp.length < 2) {
              throw new SoftwareHomeException(PrCgMsgID.EMPTY_GROUPVALUE, grp[0]);
            }
            else if (grp[1].trim().isEmpty()) {
              // get optional groups
              Trace.out(grp[0]+" group value is empty, allowed for optional groups only");
              List<OracleGroupsEnum> optGroups = s_groups.get(OPT);
              if (!optGroups.contains(OracleGroupsEnum.getEnumMember(grp[0].trim()))) {
                throw new SoftwareHomeException(PrCgMsgID.EMPTY_GROUPVALUE, grp[0]);
              }
            }
            m_groupVals.put(OracleGroupsEnum.getEnumMember(grp[0].trim()), grp[1].trim());
          }
          catch (EnumConstNotFoundException e) {
            throw new SoftwareHomeException(PrCgMsgID.INVALID_GROUPKEYWORD, grp[0]);
          }
        }
      }
      else {
        Trace.out("User has not provided groups during Add wc");
      }

      // With a null version the valid list stays empty, validation is skipped and groupsMissing()
      // stays false.
      if (m_version != null) m_validGroups = getValidGroups();

      // validate provided groups only if there are groups provided by user
      // and the version is known
      if ((groupsStr != null) && (m_version != null)) validate();
      // Counts are compared after validate has rejected or removed unknown groups, so equal sizes
      // mean every valid group is present. Example: a 12.1 DB image has five valid groups, so
      // giving only OSDBA and OSOPER sets the flag. applyDefaults does not recompute it.
      if ((m_version != null) && (m_groupVals.size() != m_validGroups.size())) m_groupsMissing = true;
  }


  /**
   * OracleProvGroupsImpl
   * 
   * This is a string of groups broken up into groups.
   * Format : OSDBA=value1,OSASM=value2,...
   * 
   * @param baseImageType, version, groupsStr
   * 
   * @throws SoftwareHomeException, InvalidArgsException
   */
  public OracleProvGroupsImpl(BaseImageType baseImageType, Version version,
      String groupsStr) throws SoftwareHomeException, InvalidArgsException 
  {
      this(baseImageType, version, groupsStr, false);
  }


  /**
   * validate scans the user provided groups against the list of current valid groups
   * based on version and base image type
   * 
   * @param
   *
   * @throws SoftwareHomeException
   */
  private void validate() throws SoftwareHomeException {
    Trace.out("In validate");
    Trace.out("filterInput flag: "+m_filterInput);
    // Removing through the map while iterating its key set is allowed because EnumMap iterators
    // are weakly consistent and never throw ConcurrentModificationException.
    for (OracleGroupsEnum grp:m_groupVals.keySet()) {
      if (!m_validGroups.contains(grp)) {
        // if valid groups are not filtered then exception must be thrown
        if (!m_filterInput) throw new SoftwareHomeException(PrGhMsgID.INVALID_GROUP_VER, grp.toString());
        // If the group values are filtered then just remove the unwanted groups.
        else m_groupVals.remove(grp);
      }
    }
  }



  /**
   * getValidGroups returns the list of valid groups for the version and base image type
   * 
   * @param
   *
   * @return List<OracleGroupsEnum>
   */
  private List<OracleGroupsEnum> getValidGroups() {
    // The GI check comes first, so the version is ignored for GI images. Every other image type
    // gets a DB list: pre-12c gives DB112, pre-12.2 gives DB121, and anything else gives DB122.
    if (m_baseImageType.equals(BaseImageType.ORACLEGISOFTWARE.toString())) {
      return s_groups.get(GI);
    }
    if (Version.isPre122(m_version)) {
      if (Version.isPre12c(m_version)) return s_groups.get(DB112);
      return s_groups.get(DB121);
    }
    return s_groups.get(DB122);
  }


  /**
   * groupsMissing
   * checks the validGroups component and compares it with the user provided
   * component. Returns true if there are a mismatch
   * 
   * @return boolean
   */
  @Override
  public boolean groupsMissing() {
    return m_groupsMissing;
  }


  /**
   * applyDefaults 
   * Fills in the missing groups based on the current install groups,
   * version, current user and current user's groups
   * 
   * @param imgGroups   - current groups(install)
   *        userPriGroup- primary group of current user
   *        userGroups  - list of groups of current user
   * @return void
   */
  @Override
  public void applyDefaults(EnumMap<OracleGroupsEnum ,String> imgGroups, String userPriGroup, List<String> userGroups) {
    Trace.out("In applyDefaults");
    // if any of the parameters are null or empty then return
    List<OracleGroupsEnum> optGroups = s_groups.get(OPT);
    // Any null or empty argument leaves the groups unchanged.
    if (imgGroups == null || imgGroups.isEmpty() || userPriGroup == null || userPriGroup.isEmpty() || 
        userGroups == null || userGroups.isEmpty()) {
      Trace.out("Could not apply defaults");
      return;
    }

    // get default groups for base image type
    EnumMap<OracleGroupsEnum ,String> defGroups;
    // Only ORACLEDBSOFTWARE uses the DB defaults, and every other type uses the GI ones.
    if (m_baseImageType.equals(BaseImageType.ORACLEDBSOFTWARE.toString())) defGroups = m_defGroups.get(DB);
    else defGroups = m_defGroups.get(GI);

    // for each missing group use, in order, the install group value, the default
    // group value or the default OSDBA value if the user belongs to it;
    // otherwise fall back to the user's primary group
    for (OracleGroupsEnum grp:m_validGroups) {
      if (!m_groupVals.containsKey(grp)) {
        // scan from optional groups
        if (optGroups.contains(grp)) {
          // if optional groups are not found in imgGroups then don't set any default
          if (imgGroups.containsKey(grp) && (imgGroups.get(grp) != null) && 
              !imgGroups.get(grp).isEmpty() && userGroups.contains(imgGroups.get(grp))) 
            m_groupVals.put(grp, imgGroups.get(grp));
          continue;
        }
        // Example: OSBACKUP is missing, its install value is not among userGroups, and the user is
        // not in backupdba but is in dba, so OSBACKUP becomes dba. If the user is in none of these
        // groups, userPriGroup is used.
        if (imgGroups.containsKey(grp) && userGroups.contains(imgGroups.get(grp))) m_groupVals.put(grp, imgGroups.get(grp));
        else if (userGroups.contains(defGroups.get(grp))) m_groupVals.put(grp, defGroups.get(grp));
        else if ((grp != OracleGroupsEnum.OSDBA) && userGroups.contains(defGroups.get(OracleGroupsEnum.OSDBA)))
          m_groupVals.put(grp, defGroups.get(OracleGroupsEnum.OSDBA));
        else  m_groupVals.put(grp, userPriGroup);
      }
    }
  }


  /**
   * getGroups 
   * Function to return the groups
   * 
   * @param
   * @return EnumMap<OracleGroupsEnum ,String>
   */
  @Override
  public EnumMap<OracleGroupsEnum ,String> getGroups() {
    // Returns the internal map itself, so changes made by the caller change this object.
    return m_groupVals;
  }


  /**
   * grpStr2EnumMap
   * Converts String format of groups to EnumMap 
   * 
   * @param grpStr
   * @return EnumMap<OracleGroupsEnum,String>
   */
  public static EnumMap<OracleGroupsEnum ,String> grpStr2EnumMap(String grpStr) throws EnumConstNotFoundException {
    EnumMap<OracleGroupsEnum ,String> groupMap = new EnumMap<OracleGroupsEnum ,String>(OracleGroupsEnum.class);
    String[] grps, grpPair = null;
    if (grpStr == null) return groupMap;
    // Splits on a literal ')' (escaped for the regex), then on the first literal '('. Example:
    // "OSDBA(dba)OSOPER(oper)" gives OSDBA->dba and OSOPER->oper, and split drops the trailing
    // empty piece. Unknown names raise EnumConstNotFoundException, and a null input gives an empty
    // map.
    grps = grpStr.split((new Character('\\')).toString()+(new Character(')')).toString());
    for (String grp:grps) {
      grpPair = grp.split((new Character('\\')).toString()+(new Character('(')).toString(), 2);
      groupMap.put(OracleGroupsEnum.getEnumMember(grpPair[0]), grpPair[1]);
    }
    return groupMap;
  }


  /**
   * alterGroupsStrFormat 
   * changes the format of the groups string
   * 
   * @param inputStr
   * @return String
   */
  public static String alterGroupsStrFormat(String inputStr) {
    if (inputStr == null) return null;
    inputStr = inputStr.replace( (new Character('(')).toString(), "=");
    inputStr = inputStr.replace( (new Character(')')).toString(), ",");
    // Drops the trailing ',' left by the last ')'. Example: "OSDBA(dba)OSOPER(oper)" becomes
    // "OSDBA=dba,OSOPER=oper", the format the constructor parses. The input must be non-empty
    // because the last character is always removed.
    inputStr = inputStr.substring(0, inputStr.length()-1);
    return inputStr;
  }


  /**
   * Check if all mandatory groups are found
   * 
   * @param
   *
   * @return boolean
   */
  @Override
  public boolean mandatoryGroupsFound() {
    List<OracleGroupsEnum> optGroups = s_groups.get(OPT);
    boolean mandatoryGroupsFound = true;
    // Optional groups are skipped. With an empty valid list (null version) the result is true.
    for (OracleGroupsEnum grp:m_validGroups) {
      if (optGroups.contains(grp)) continue;
      if (!m_groupVals.containsKey(grp)) mandatoryGroupsFound = false;
    }
    return mandatoryGroupsFound;
  }


}
