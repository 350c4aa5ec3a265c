/*
 * Parses stored access control entry strings into immutable-field objects. Every entity with an
 * aces collection calls toACEList on each read, so malformed strings surface as ACEException at
 * that getter.
 */
package oracle.gridhome.repository12102;

import java.util.ArrayList;
import java.util.List;

/**
 * An access control entry of the 12.1.0.2 repository: the privileges granted to one user or role.
 * The entities keep each entry as a string of the form TYPE:name:PRIV,PRIV.
 */
public class ACE {

  private final String name;

  private final ACEType aceType;

  private final List<Privilege> privileges;

  private ACE(String name, ACEType aceType, List<Privilege> privileges) {
    this.name = name;
    this.aceType = aceType;
    this.privileges = privileges;
  }

  /**
   * The entries of the given strings. A string without type and name, or with an unknown type or
   * privilege, throws ACEException.
   */
  static List<ACE> toACEList(List<String> aceStrs)
    throws ACEException {
    List<ACE> aces = new ArrayList<>();
    for (String aceStr : aceStrs) {
      // Limit 3 keeps any further colons inside the privilege field; for example,
      // "USER:u1:READ,WRITE" gives [USER, u1, READ,WRITE].
      String[] fields = aceStr.split(":", 3);
      // Only the name is checked here. The type field is checked later by valueOf, so ":x" splits
      // into ["", "x"] and fails there.
      if (fields.length < 2 || fields[1].isEmpty()) {
        throw new ACEException("invalid access control entry \"" + aceStr + "\"");
      }
      List<Privilege> privs = new ArrayList<>();
      try {
        // A missing or empty third field, as in "ROLE:r1" or "ROLE:r1:", yields an empty privilege
        // list.
        if (fields.length == 3 && !fields[2].isEmpty()) {
          // Names must match the constants exactly. "READ, WRITE" yields " WRITE" and
          // "READ,,WRITE" yields an empty name, and both fail.
          for (String p : fields[2].split(",")) {
            privs.add(Privilege.valueOf(p));
          }
        }
        aces.add(new ACE(fields[1], ACEType.valueOf(fields[0]), privs));
      }
      catch (IllegalArgumentException e) {
        throw new ACEException("invalid access control entry \"" + aceStr + "\"", e);
      }
    }
    return aces;
  }

  public String getName() {
    return name;
  }

  public ACEType getACEType() {
    return aceType;
  }

  public List<Privilege> getPrivileges() {
    return privileges;
  }
}
