/*
 * Supplies the audit columns shared by all repository entities. As a mapped superclass it has no
 * table of its own, so its columns repeat in each subclass table, such as ROLES, SITES, USERACTION
 * and WCS.
 */
package oracle.gridhome.impl.repository;

import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import oracle.gridhome.repository.Store;
import oracle.gridhome.repository.StoreException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;

/**
 * Columns every stored entity shares: the version of the software that wrote it, its creator, its
 * creation time and the stored flag. The repository sets version, creation time and the flag when
 * it stores the entity.
 */
@MappedSuperclass
public abstract class StoreImpl implements Store
{
  /**
   * The text form of a Version; null means no version was recorded.
   */
  @Basic
  @Column(name = "VERSION")
  private String m_version;

  @Basic
  @Column(name = "CREATOR")
  private String m_creator;

  @Basic
  @Column(name = "CREATEDATE")
  @Temporal(TemporalType.TIMESTAMP)
  private Date m_creationTime;

  /**
   * Starts false, so a new object reports itself unstored until the repository marks it.
   */
  @Basic
  @Column(name = "STORED")
  private boolean m_stored = false;

  @Override
  public Version getVersion() throws StoreException
  {
    if (m_version == null)
    {
      return null;
    }
    try
    {
      return Version.getVersion(m_version);
    }
    catch (ConfigurationException ce)
    {
      // The StoreException keeps both the cause and its message.
      throw new StoreException(ce.getMessage(), ce);
    }
  }

  @Override
  public void setVersion(Version v)
  {
    // A null Version clears the column instead of storing the text "null".
    m_version = (v == null) ? null : v.toString();
  }

  @Override
  public String getCreator()
  {
    return m_creator;
  }

  @Override
  public void setCreator(String creator)
  {
    m_creator = creator;
  }

  @Override
  public Date getCreationTime()
  {
    return m_creationTime;
  }

  @Override
  public void setCreationTime(Date date)
  {
    m_creationTime = date;
  }

  @Override
  public boolean isStored()
  {
    return m_stored;
  }

  @Override
  public void setStored(boolean stored)
  {
    m_stored = stored;
  }
}
