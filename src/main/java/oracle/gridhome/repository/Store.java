/*
 * Contract for the bookkeeping attributes of stored entities, read and written in pairs. Only
 * getVersion declares a checked StoreException, so reading the version may fail while setting it
 * cannot.
 */
package oracle.gridhome.repository;

import java.util.Date;

import oracle.ops.mgmt.cluster.Version;

/**
 * What every stored entity carries: the software version that wrote it, its creator, its creation
 * time and whether it has been stored.
 */
public interface Store {

  public Version getVersion()
    throws StoreException;

  public void setVersion(Version v);

  public String getCreator();

  public void setCreator(String creator);

  public Date getCreationTime();

  public void setCreationTime(Date date);

  public boolean isStored();

  public void setStored(boolean stored);
}
