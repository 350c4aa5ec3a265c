/*
 * Declares a holder's type and its access control entries. HolderFactory builds, stores, fetches
 * and deletes holders by HolderType.
 */
package oracle.gridhome.repository;

import java.util.List;

/**
 * The access control entries that govern one kind of entity as a whole (creating images, adding
 * working copies, ...), stored once per HolderType.
 */
public interface Holder extends Store {

  public HolderType getHolderType()
    throws HolderException;

  public void setHolderType(HolderType holderType)
    throws HolderException;

  public List<ACE> getACEList()
    throws ACEException;

  public void setACEList(List<ACE> aceList);

  public String toString();
}
