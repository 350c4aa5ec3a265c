/*
 * Wraps an image type's string attribute map and decodes its indexed entries into objects. A count
 * key names how many numbered keys to read: uacount with useraction0..N-1 gives UserActionInfo
 * objects, acecount with ace0..N-1 gives ACEImpl objects, and uabasecount with
 * baseuseraction0..N-1 adds base actions to the combined list. The constructor parses the version
 * once and tolerates its failure. Setters throw, so instances are read-only. The static
 * internalGetAllUserActionList is shared with ImageInfo, which passes its own map.
 */
package oracle.gridhome.impl.operation;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.gridhome.impl.repository.ACEImpl;
import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.ImageTypeGetter;
import oracle.gridhome.repository.StoreException;
import oracle.gridhome.repository.UserActionException;
import oracle.gridhome.repository.UserActionGetter;
import oracle.gridhome.repository.UserActionOperationType;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

public class ImageTypeInfo implements ImageTypeGetter
{
  private Map<String, String> m_itAttrs;
  private String m_itName;
  /**
   * Cached by the constructor and left null when parsing ends in StoreException, so
   * getImgTypeVersion can return null.
   */
  private Version m_version;
  
  public ImageTypeInfo(String imageTypeName, Map<String, String> itAttrs)
              throws OperationException
  {
    m_itName    = imageTypeName;
    m_itAttrs   = itAttrs;
    //Make sure that this does not jam up the creation of an object
    try
    {
      m_version = getVersion();
    }
    catch (StoreException e)
    {
      Trace.out("Version is not stored in the user attributes provided");
    }
  }
  
  public String getImageTypeName()
  {
     return m_itName;
  }
  
  public BaseImageType getBaseType() throws ImageTypeException
  {
    // Nothing is converted at construction, so a bad baseType value surfaces only when this is
    // called.
    return BaseImageType.getEnumMember(m_itAttrs.get("baseType"));
  }
  
  public List<UserActionGetter> getUserActionList()
        throws ImageTypeException
  {
    List<UserActionGetter> uaInfoList = new ArrayList<UserActionGetter>();
    UserActionInfo uaInfo = null;
    // The count drives the indexed keys: uacount=2 reads useraction0 and useraction1. A missing
    // uacount makes Integer.parseInt throw NumberFormatException.
    int userActionCount = Integer.parseInt(m_itAttrs.get("uacount"));

    for (int i = 0; i < userActionCount; i++)
    {
      uaInfo = new UserActionInfo(m_itAttrs.get("useraction" + String.valueOf(i)));
      uaInfoList.add(uaInfo);
    }
    return uaInfoList;
  }

  public List<UserActionGetter> getAllUserActionList(UserActionOperationType opType, boolean isPre)
         throws OperationException
  {
    return internalGetAllUserActionList(opType, new Boolean(isPre), m_itAttrs);
  }
  
  public List<UserActionGetter> getAllUserActionList(UserActionOperationType opType)
         throws OperationException
  {
    return internalGetAllUserActionList(opType, null, m_itAttrs);
  }

  public List<UserActionGetter> getUserActionList(UserActionOperationType opType)
        throws ImageTypeException
  {
    List<UserActionGetter> uaInfoList = new ArrayList<UserActionGetter>();

    // Unlike internalGetAllUserActionList, this skips base actions and ignores pre/post. A
    // UserActionException is only traced, so the actions matched before the bad entry are still
    // returned.
    try
    {
      UserActionInfo uaInfo = null;
      int userActionCount = Integer.parseInt(m_itAttrs.get("uacount"));

      for (int i = 0; i < userActionCount; i++)
      {
          uaInfo = new UserActionInfo(m_itAttrs.get("useraction" + String.valueOf(i)));
          if (uaInfo.getOpType() == opType)
              uaInfoList.add(uaInfo);
      }
    }
    catch (UserActionException e)
    {
      Trace.out("opType was incorrect: " + e.getMessage());
    }
    return uaInfoList;
  }
  
  public List<ACE> getACEList()
        throws ACEException
  {
    List<ACE> aceList = new ArrayList<ACE>();
    ACEImpl aceImpl = null;
    // Same indexed pattern: acecount=3 parses ace0 to ace2, each into a fresh ACEImpl.
    int aceCount = Integer.parseInt(m_itAttrs.get("acecount"));

    for (int i = 0; i < aceCount; i++)
    {
      aceImpl = new ACEImpl();
      aceImpl.string2ACE(m_itAttrs.get("ace" + String.valueOf(i)));
      aceList.add(aceImpl);
    }
    return aceList;
  }

  public List<ImageInfo> getImageList()
  {
    throw new RuntimeException("NOT IMPLEMENTED");
  }

  public Version getVersion()
         throws StoreException
  {
    String version = m_itAttrs.get("version");
    try
    {
      // Reads the map on each call. A ConfigurationException is rewrapped as StoreException,
      // keeping only its message.
      return Version.getVersion(version);
    }
    catch (ConfigurationException e)
    {
      throw new StoreException(e.getMessage());
    }
  }

  public Version getImgTypeVersion()
  {
    // Returns the constructor's cached value without re-reading, so a later change to the version
    // entry is seen by getVersion but not here.
    return m_version;
  }

  public void setVersion(Version v)
  {
      // Each setter traces and throws, so attributes can only come from the map passed to the
      // constructor.
      Trace.out ("Setting not allowed from UserActionInfo object");
      throw new RuntimeException("Setting not allowed from UserActionInfo object");
  }

  public String getCreator()
  {
    return m_itAttrs.get("creator");
  }

  public void setCreator(String crtr)
  {
      Trace.out ("Setting not allowed from UserActionInfo object");
      throw new RuntimeException("Setting not allowed from UserActionInfo object");
  }

  public void setCreationTime(Date date)
  {
      Trace.out ("Setting not allowed from UserActionInfo object");
      throw new RuntimeException("Setting not allowed from UserActionInfo object");
  }

  public Date getCreationTime()
  {
    String date = m_itAttrs.get("createdate");
    // SimpleDateFormat() uses the default pattern and locale of the JVM, so createdate must have
    // been written in that same format. A missing entry or a parse failure returns null.
    DateFormat format = new SimpleDateFormat();
    try
    {
      return (date == null) ? null : format.parse(date);
    }
    catch (ParseException e)
    {
      // Can not happen, date is created in repository automatically
      Trace.out("Infeasible since date is created in repository automatically");
      return null;
    }
  }

  public void setStored(boolean stored)
  {
      Trace.out ("Setting not allowed from UserActionInfo object");
      throw new RuntimeException("Setting not allowed from UserActionInfo object");
  }

  public boolean isStored()
  {
    String isStored =  m_itAttrs.get("stored");
    // The stored value is the receiver here, so an absent stored key throws NullPointerException
    // instead of returning false. Only the exact string TRUE gives true.
    return isStored.equals("TRUE");
  }

  @Override
  public String toString()
  {
    List<String> args = new ArrayList<String>();
    for (String key : m_itAttrs.keySet())
    {
      // Unlike ImageInfo.toString, null values are kept and render as key=null.
      String val = m_itAttrs.get(key);
      String entry = key + "=" + val;
      args.add(entry);
    }

    String[] argsArr = args.toArray(new String[0]);
    return GridHomeActionResult.genSuccessRetValue(argsArr);
  }

  public static List<UserActionGetter> internalGetAllUserActionList(
           UserActionOperationType opType, Boolean isPre, Map<String, String> attrs)
         throws OperationException
  {
    List<UserActionGetter> uaInfoList = new ArrayList<UserActionGetter>();

    try
    {
      UserActionInfo uaInfo = null;
      // Base actions are scanned before the type's own, so the result lists every matching base
      // action first, each group in index order.
      int baseUserActionCount = Integer.parseInt(attrs.get("uabasecount"));

      for (int i = 0; i < baseUserActionCount; i++)
      {
          uaInfo = new UserActionInfo(attrs.get("baseuseraction" + 
                                      String.valueOf(i)));
          // A null isPre matches both phases. With isPre TRUE, an action of opType that is not pre
          // is skipped.
          if (uaInfo.getOpType() == opType && 
              (isPre == null || uaInfo.isPre() == isPre.booleanValue()))
              uaInfoList.add(uaInfo);
      }
      
      int userActionCount = Integer.parseInt(attrs.get("uacount"));
  
      for (int i = 0; i < userActionCount; i++)
      {
          uaInfo = new UserActionInfo(attrs.get("useraction" + String.valueOf(i)));
          if (uaInfo.getOpType() == opType && 
              (isPre == null || uaInfo.isPre() == isPre.booleanValue()))
              uaInfoList.add(uaInfo);
      }
    }
    catch (UserActionException e)
    {
      // A single unreadable entry fails the whole call: the partial list is discarded and message
      // 1069 from the PrGo bundle is thrown.
      Trace.out("opType was incorrect: " + e.getMessage());
      MessageBundle msgBndl = MessageBundle.getMessageBundle("PrGo");
      msgBndl.setPackage("oracle.gridhome.resources");
      throw new OperationException(msgBndl.getMessage("1069", true, 
                                   new Object[] {"getAllUserActionList-err1"} ));
    }
    return uaInfoList;
  }
}
