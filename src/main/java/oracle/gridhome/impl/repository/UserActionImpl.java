/*
 * Persists a named user action: the script and optional file to run, whether it runs before or
 * after, the operation type, the error policy and the run scope. Enum-typed settings are stored as
 * their string forms and mapped back on every read. cvt2String flattens the whole action into one
 * '%'-joined line. Identity is the action name, which the key, equals and hashCode all use.
 */
package oracle.gridhome.impl.repository;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

import oracle.gridhome.repository.ImageTypeGetter;
import oracle.gridhome.repository.UserAction;
import oracle.gridhome.repository.UserActionException;
import oracle.gridhome.repository.UserActionOperationType;

/**
 * Persisted in USERACTION and keyed by the action's name. The image types using the action are
 * the inverse side of ImageTypeImpl.m_userActionList.
 */
@Entity(name = "UserActionImpl")
@Table(name = "USERACTION")
public class UserActionImpl extends StoreImpl implements UserAction
{
  /**
   * The field separator written by cvt2String.
   */
  private static final String SEP = "%";

  @Id
  @Column(name = "UANAME")
  private String m_userActionName;

  @Basic
  @Column(name = "ACTIONSCRIPT")
  private String m_actionScript;

  @Basic
  @Column(name = "ACTIONFILE")
  private String m_actionFile;

  @Basic
  @Column(name = "ISPRE")
  private boolean m_isPre;

  @Basic
  @Column(name = "OPTYPE")
  private String m_opType;

  @Basic
  @Column(name = "ONERROR")
  private String m_onError;

  @Basic
  @Column(name = "RUNSCOPE")
  private String m_runScope;

  /**
   * Filled by the provider from the owning side. This class never changes it, and getImageTypeList
   * returns a copy.
   */
  @ManyToMany(mappedBy = "m_userActionList")
  private List<ImageTypeImpl> m_imageTypeList = new ArrayList<ImageTypeImpl>();

  public UserActionImpl()
  {
  }

  public UserActionImpl(String name)
  {
    m_userActionName = name;
  }

  @Override
  public void setUserActionName(String userActionName)
  {
    m_userActionName = userActionName;
  }

  @Override
  public String getUserActionName()
  {
    return m_userActionName;
  }

  @Override
  public void setActionScript(String actionScript)
  {
    m_actionScript = actionScript;
  }

  @Override
  public String getActionScript()
  {
    return m_actionScript;
  }

  @Override
  public void setActionFile(String actionFile)
  {
    m_actionFile = actionFile;
  }

  @Override
  public String getActionFile()
  {
    return m_actionFile;
  }

  @Override
  public void setPreOrPost(boolean isPre)
  {
    m_isPre = isPre;
  }

  @Override
  public boolean isPre()
  {
    return m_isPre;
  }

  @Override
  public void setOpType(UserActionOperationType opType)
  {
    // A null value throws NullPointerException here; the same holds for setOnError and
    // setRunScope.
    m_opType = opType.toString();
  }

  @Override
  public UserActionOperationType getOpType() throws UserActionException
  {
    return UserActionOperationType.getEnumMember(m_opType);
  }

  @Override
  public void setOnError(UserAction.OnError onError)
  {
    m_onError = onError.toString();
  }

  /**
   * An unknown stored value gives null.
   */
  @Override
  public UserAction.OnError getOnError()
  {
    try
    {
      return UserAction.OnError.getEnumMember(m_onError);
    }
    catch (UserActionException e)
    {
      // This swallows UserActionException, unlike getOpType and getRunScope, which pass it on, so
      // callers must test the result for null.
      return null;
    }
  }

  @Override
  public void setRunScope(UserAction.RunScope runScope)
  {
    m_runScope = runScope.toString();
  }

  @Override
  public UserAction.RunScope getRunScope() throws UserActionException
  {
    return UserAction.RunScope.getEnumMember(m_runScope);
  }

  @Override
  public List<ImageTypeGetter> getImageTypeList()
  {
    return new ArrayList<ImageTypeGetter>(m_imageTypeList);
  }

  /**
   * The '%'-separated form UserActionInfo reads back:
   * name%actionScript%actionFile%opType%isPre%onerror%runscope, isPre as TRUE or FALSE and an
   * empty field for no action file.
   */
  @Override
  public String cvt2String()
  {
    // An unset script, operation type, error policy or run scope prints as the text "null" through
    // string concatenation; only the file gets an empty field. For example, name ua1, script
    // run.sh, no file and a pre action give "ua1%run.sh%%", then the operation type, then "%TRUE%"
    // and the last two fields.
    return m_userActionName + SEP + m_actionScript + SEP
      + (m_actionFile == null ? "" : m_actionFile) + SEP + m_opType + SEP
      + (m_isPre ? "TRUE" : "FALSE") + SEP + m_onError + SEP + m_runScope;
  }

  @Override
  public String toString()
  {
    return m_userActionName;
  }

  @Override
  public boolean equals(Object obj)
  {
    // Two objects are equal when both are UserActionImpl with the same name, which keeps equals
    // consistent with hashCode.
    return obj instanceof UserActionImpl && obj.toString().equals(toString());
  }

  @Override
  public int hashCode()
  {
    // Equal names give the same hash; a null name hashes to 0.
    return m_userActionName == null ? 0 : m_userActionName.hashCode();
  }
}
