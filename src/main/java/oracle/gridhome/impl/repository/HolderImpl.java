/*
 * Stores one holder row per holder type, with the type's text as the key. The holder's ACEs are
 * persisted as their ACE2String lines in a separate collection table. Reading the ACEs parses each
 * line into a new ACEImpl, and writing them replaces every stored line.
 */
package oracle.gridhome.impl.repository;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.Holder;
import oracle.gridhome.repository.HolderException;
import oracle.gridhome.repository.HolderType;

/**
 * Persisted in HOLDERS and keyed by the holder type's text; the ACEs are kept as strings.
 */
@Entity(name = "HolderImpl")
@Table(name = "HOLDERS")
public class HolderImpl extends StoreImpl implements Holder
{
  @Id
  @Column(name = "HOLDERTYPE")
  private String m_holderType;

  @ElementCollection
  @CollectionTable(name = "HOLDERACE")
  private List<String> m_aceList = new ArrayList<String>();

  public HolderImpl()
  {
  }

  public HolderImpl(HolderType holderType)
  {
    // The type is kept as text so it can be the key column. getHolderType turns it back into the
    // enum on every read.
    m_holderType = holderType.toString();
  }

  @Override
  public HolderType getHolderType() throws HolderException
  {
    return HolderType.getEnumMember(m_holderType);
  }

  @Override
  public void setHolderType(HolderType holderType)
  {
    m_holderType = holderType.toString();
  }

  @Override
  public List<ACE> getACEList() throws ACEException
  {
    // Each call parses new ACEImpl objects from the stored lines. Changing a returned ACE has no
    // effect on this holder until the list is passed back to setACEList.
    List<ACE> rlist = new ArrayList<ACE>();
    for (String ri : m_aceList)
    {
      ACEImpl aci = new ACEImpl();
      // A stored line that cannot be parsed makes the whole call fail with ACEException.
      aci.string2ACE(ri);
      rlist.add(aci);
    }
    return rlist;
  }

  @Override
  public void setACEList(List<ACE> aceList)
  {
    // Clears first, so the stored lines end up being exactly the given list, in the given order.
    m_aceList.clear();
    for (ACE ace : aceList)
    {
      // Every element must be an ACEImpl; any other ACE implementation makes this cast throw
      // ClassCastException.
      m_aceList.add(((ACEImpl) ace).ACE2String());
    }
  }

  @Override
  public String toString()
  {
    return m_holderType;
  }
}
