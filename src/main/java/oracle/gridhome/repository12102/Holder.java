/*
 * Maps one holder row, keyed by holder type, together with a collection table of raw entry
 * strings. getACEList parses those strings on every call, returning new objects and throwing
 * ACEException at the first bad entry.
 */
package oracle.gridhome.repository12102;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;

/**
 * A holder of the 12.1.0.2 repository: the access control entries of one kind of entity, keyed by
 * that kind.
 */
@Entity
public class Holder extends Store {

  /**
   * Stored as the constant's name, so renaming a HolderType constant leaves rows keyed by the old
   * name unreadable as that type.
   */
  @Id
  @Enumerated(EnumType.STRING)
  private HolderType holderType;

  @ElementCollection
  private List<String> aces = new ArrayList<>();

  public HolderType getHolderType()
    throws HolderException {
    return holderType;
  }

  public List<ACE> getACEList()
    throws ACEException {
    return ACE.toACEList(aces);
  }

  @Override
  public String toString() {
    return String.valueOf(holderType);
  }
}
