/*
 * Read-only view of a user action, held as string attributes in a map and served through
 * UserActionGetter. One constructor takes a name and an attribute map and parses the version at
 * once. The other splits a '%'-separated string into the same attribute keys, without version,
 * creator, createdate or stored. Getters convert attributes on each call into enums, booleans, a
 * Version or a Date, while every setter and getImageTypeList throws RuntimeException.
 */
package oracle.gridhome.impl.operation;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.gridhome.repository.ImageTypeGetter;
import oracle.gridhome.repository.UserAction;
import oracle.gridhome.repository.UserActionException;
import oracle.gridhome.repository.UserActionGetter;
import oracle.gridhome.repository.UserActionOperationType;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;

public class UserActionInfo implements UserActionGetter
{
  private String m_userActionName;
  /**
   * The map constructor keeps the caller's map itself, so later changes to that map show through
   * the getters.
   */
  private Map<String, String> m_uaAttrs;
  /**
   * Parsed once by the map constructor; stays null for objects built from a string.
   */
  private Version m_version;
  /**
   * Set only by the string constructor, so cvt2String returns null for map-built objects.
   */
  private String m_ua;
  
  public UserActionInfo(String uaName, Map<String, String> uaAttrs) throws OperationException
  {
    m_userActionName = uaName;
    m_uaAttrs = uaAttrs;
    try
    {
      // The version attribute must parse, or construction fails with an OperationException that
      // wraps the UserActionException.
      m_version = getVersion();
    }
    catch (UserActionException e)
    {
      Trace.out("Version is not stored in the user attributes provided");
      throw new OperationException(e);
    }
  }
  

  /**
   * Builds the user action from its '%'-separated string form:
   * name%actionScript%actionFile%opType%isPre%onerror%runscope
   */
  public UserActionInfo(String userActionString)
  {
    m_ua = userActionString;
    m_uaAttrs = new HashMap<String, String>();
    // String.split drops trailing empty fields, so the string needs all seven fields with a
    // non-empty runscope, or get(6) throws. For "ua1%run.sh%%op%TRUE%err%scope", the empty third
    // field stores actionFile as null.
    String[] content = userActionString.split("%");
    List<String> contentList = Arrays.asList(content);
    m_userActionName = contentList.get(0);
    m_uaAttrs.put("actionScript", contentList.get(1));
    m_uaAttrs.put("actionFile",   (contentList.get(2).isEmpty()) ? null : contentList.get(2));  
    m_uaAttrs.put("opType",       contentList.get(3));  
    m_uaAttrs.put("isPre",        contentList.get(4));  
    m_uaAttrs.put("onerror",      contentList.get(5));  
    m_uaAttrs.put("runscope",     contentList.get(6));  
  }
  
  @Override
  public String getUserActionName() 
  {
    return m_userActionName;
  }

  @Override
  public String getActionScript()
  {
    return m_uaAttrs.get("actionScript");
  }

  @Override
  public String getActionFile() 
  {
    return m_uaAttrs.get("actionFile");
  }

  @Override
  public boolean isPre() 
  {
    String isPre = m_uaAttrs.get("isPre");
    // The isPre attribute must be present; only the exact uppercase "TRUE" yields true.
    return isPre.equals("TRUE");
  }

  @Override
  public UserActionOperationType getOpType() throws UserActionException 
  {
    return UserActionOperationType.getEnumMember(m_uaAttrs.get("opType"));
  }

  @Override
  public UserAction.OnError getOnError() 
  {
    String onErrorStr = m_uaAttrs.get("onerror");
    UserAction.OnError onError = null;
    try
    {
      // Unlike getOpType and getRunScope, an unknown onerror value is traced and null is returned
      // instead of an exception.
      onError = UserAction.OnError.getEnumMember(onErrorStr);
    }
    catch (UserActionException e)
    {
      Trace.out("ONERROR not identified: " + e);
    }
    return onError;
  }

  @Override
  public UserAction.RunScope getRunScope() throws UserActionException 
  {
    String runScope = m_uaAttrs.get("runscope");
    return UserAction.RunScope.getEnumMember(runScope);
  }

  @Override
  public Version getVersion() throws UserActionException 
  {
    String version = m_uaAttrs.get("version");
    try
    {
      // Objects built from a string have no version key, so the lookup yields null here.
      return Version.getVersion(version);
    }
    catch (ConfigurationException e)
    {
      throw new UserActionException(e.getMessage());
    }
  }
  
  public Version getUserActionVersion()
  {
    return m_version;
  }

  /**
   * Not applicable operation for UserActionInfo
   */
  @Override
  public void setVersion(Version v)
  {
    Trace.out("Setting not allowed from UserActionInfo object");
    throw new RuntimeException("Setting not allowed from UserActionInfo object");
  }

  @Override
  public String getCreator() 
  {
    return m_uaAttrs.get("creator");
  }

  /**
   * Not applicable operation for UserActionInfo
   */
  @Override
  public void setCreator(String crtr)
  {
    Trace.out("Setting not allowed from UserActionInfo object");
    throw new RuntimeException("Setting not allowed from UserActionInfo object");
  }

  /**
   * Not applicable operation for UserActionInfo
   */
  @Override
  public void setCreationTime(Date date)
  {
    Trace.out("Setting not allowed from UserActionInfo object");
    throw new RuntimeException("Setting not allowed from UserActionInfo object");
  }

  @Override
  public Date getCreationTime() 
  {
    String date = m_uaAttrs.get("createdate");
    // The no-argument SimpleDateFormat uses the default locale's short date-time pattern, so
    // createdate must be in that form; a missing value or a parse failure gives null.
    DateFormat format = new SimpleDateFormat();
    try 
    {
      return (date == null) ? null : format.parse(date);
    } 
    catch (ParseException e) 
    {
      Trace.out("Infeasible since date is created in repository automatically");
    }
    return null;
  }

  /**
   * Not applicable operation for UserActionInfo
   */
  @Override
  public void setStored(boolean stored)
  {
    Trace.out("Setting not allowed from UserActionInfo object");
    throw new RuntimeException("Setting not allowed from UserActionInfo object");
  }

  /**
   * Not applicable operation for UserActionInfo
   */
  @Override
  public List<ImageTypeGetter> getImageTypeList()
  {
    Trace.out("getImageTypeList is not applicable on the UserActionInfo object");
    throw new RuntimeException("getImageTypeList is not applicable on the UserActionInfo object");
  }

  @Override
  public boolean isStored() 
  {
    String isStored = m_uaAttrs.get("stored");
    // A missing stored attribute counts as false.
    return "TRUE".equals(isStored);
  }

  @Override
  public String toString()
  {
    // Emits key=value for each entry in map iteration order, including entries whose value is
    // null, such as an empty actionFile.
    List<String> args = new ArrayList<String>();
    for (String key: m_uaAttrs.keySet())
    {
      String val = m_uaAttrs.get(key);
      args.add(key + "=" + val);
    }
    String [] argsArr = args.toArray(new String[0]);
    return GridHomeActionResult.genSuccessRetValue(argsArr);
  }


  @Override
  public String cvt2String()
  {
    return m_ua;
  }
  

}
