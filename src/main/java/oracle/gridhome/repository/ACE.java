/*
 * Declares a mutable entry with a name, an ACEType and a privilege list, each read and replaced
 * through its own getter and setter.
 */
package oracle.gridhome.repository;

import java.util.List;

/**
 * An access control entry: the privileges granted to one user or role on an entity.
 */
public interface ACE {

  public String getName();

  public void setName(String name);

  public ACEType getACEType();

  public void setACEType(ACEType aceType);

  public List<Privilege> getPrivileges();

  public void setPrivileges(List<Privilege> privileges);

  public String toString();
}
