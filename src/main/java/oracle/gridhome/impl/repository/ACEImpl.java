/*
 * Holds one access control entry and converts it to and from a single text line. ACE2String writes
 * the type, the name and the privileges joined by ":" and ",". string2ACE parses that line back
 * and replaces all three fields. The privilege list is copied on the way in and on the way out, so
 * callers never share it with the entry.
 */
package oracle.gridhome.impl.repository;

import java.util.ArrayList;
import java.util.List;

import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.ACEType;
import oracle.gridhome.repository.Privilege;
import oracle.gridhome.resources.PrGrMsgID;

/**
 * An access control entry: a user or role name, its type and the privileges it grants. Entities
 * keep their ACEs as strings of the form TYPE:name:PRIV,PRIV (ACE2String, string2ACE).
 */
public class ACEImpl implements ACE
{
  private static final String FIELD_SEP = ":";
  private static final String PRIV_SEP = ",";

  private String m_name;

  private ACEType m_aceType;

  private List<Privilege> m_privileges = new ArrayList<Privilege>();

  public ACEImpl()
  {
  }

  public ACEImpl(String name)
  {
    m_name = name;
  }

  @Override
  public String getName()
  {
    return m_name;
  }

  @Override
  public void setName(String name)
  {
    m_name = name;
  }

  @Override
  public ACEType getACEType()
  {
    return m_aceType;
  }

  @Override
  public void setACEType(ACEType aceType)
  {
    m_aceType = aceType;
  }

  @Override
  public List<Privilege> getPrivileges()
  {
    // Returns a copy, so a caller that changes the returned list leaves this entry unchanged until
    // it calls setPrivileges.
    return new ArrayList<Privilege>(m_privileges);
  }

  @Override
  public void setPrivileges(List<Privilege> privileges)
  {
    // The list is copied, so later changes to the caller's list do not reach this entry.
    m_privileges = new ArrayList<Privilege>(privileges);
  }

  /**
   * The string form kept by the entities, e.g. "ROLE:GH_IMG_ADMIN:READ,WRITE".
   */
  public String ACE2String()
  {
    StringBuilder sb = new StringBuilder();
    // The name sits between two separators. With no privileges the line still ends in ":", for
    // example "ROLE:GH_IMG_ADMIN:".
    sb.append(m_aceType).append(FIELD_SEP).append(m_name).append(FIELD_SEP);
    for (int i = 0; i < m_privileges.size(); i++)
    {
      if (i > 0)
      {
        sb.append(PRIV_SEP);
      }
      sb.append(m_privileges.get(i));
    }
    return sb.toString();
  }

  /**
   * Reads the form written by ACE2String. A string without type and name fields, or with an
   * unknown type or privilege, throws ACEException.
   */
  public void string2ACE(String aceStr) throws ACEException
  {
    // The limit of 3 keeps any further ":" inside the privilege field.
    // "ROLE:GH_IMG_ADMIN:READ,WRITE" splits into "ROLE", "GH_IMG_ADMIN" and "READ,WRITE".
    // "USER:bob" gives only two fields.
    String[] fields = (aceStr == null) ? new String[0] : aceStr.split(FIELD_SEP, 3);
    if (fields.length < 2 || fields[1].isEmpty())
    {
      throw new ACEException(PrGrMsgID.INVALID_ACE_STRING, aceStr);
    }
    m_aceType = ACEType.getEnumMember(fields[0]);
    m_name = fields[1];
    // Starts from a fresh list, so privileges parsed from an earlier line are not carried over.
    m_privileges = new ArrayList<Privilege>();
    // With a positive limit, split keeps a trailing empty field. "ROLE:x:" therefore gives three
    // fields with an empty third one, and the entry ends up with no privileges.
    if (fields.length == 3 && !fields[2].isEmpty())
    {
      for (String p : fields[2].split(PRIV_SEP))
      {
        m_privileges.add(Privilege.getEnumMember(p));
      }
    }
  }

  @Override
  public String toString()
  {
    return ACE2String();
  }
}
