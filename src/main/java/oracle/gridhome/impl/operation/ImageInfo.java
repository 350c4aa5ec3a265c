/*
 * A read-only view over one image's string attribute map. Each getter reads a single key and
 * converts it where needed. Flags are true only for the exact string TRUE, the size is parsed as
 * an integer, and the groups string becomes an enum map through OracleProvGroupsImpl. User action
 * lookups go to ImageTypeInfo.internalGetAllUserActionList with this same map. toString renders
 * the non-null entries as key=value through GridHomeActionResult.
 */
package oracle.gridhome.impl.operation;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.resources.PrCgMsgID;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.gridhome.impl.swhome.OracleProvGroupsImpl;
import oracle.gridhome.repository.UserActionGetter;
import oracle.gridhome.repository.UserActionOperationType;
import oracle.ops.mgmt.trace.Trace;

public class ImageInfo 
{
  private String m_imgName;
  /**
   * Held by reference rather than copied, so later changes the caller makes to the map show
   * through every getter.
   */
  private Map<String, String> m_imgAttrs;
  
  public ImageInfo(String imgName, Map<String, String> imgAttrs)
  {
    m_imgName = imgName;
    m_imgAttrs = imgAttrs;
  }
      
  public String getImageType()
  {
    return m_imgAttrs.get("imageType");
  }
  
  public String getBaseType()
  {
    return m_imgAttrs.get("baseType");
  }

  public int getImageSize()
  {
    String imgSizeStr = m_imgAttrs.get("imgSize");
    // A missing or non-numeric imgSize entry makes the Integer constructor throw an unchecked
    // NumberFormatException, which is not caught here.
    return (new Integer(imgSizeStr)).intValue();
  }

  public String getVersion()
  {
    return m_imgAttrs.get("imver");
  }

  public EnumMap<OracleGroupsEnum, String> getGroups()
        throws OperationException
  {
    EnumMap<OracleGroupsEnum, String> groupMap = null;
    String grpStr = m_imgAttrs.get("groups");
    try
    {
      groupMap = OracleProvGroupsImpl.grpStr2EnumMap(grpStr);
    }
    catch (EnumConstNotFoundException e)
    {
      Trace.out(e);
      // A group name that cannot be mapped to an enum constant is traced and rethrown as an
      // internal error tagged with this method's site.
      throw new OperationException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR, 
                                   "ImageInfo-getOracleGroupsEnumMember-1");
    }
    return groupMap;
  }

  public String getFSvolDev()
  {
    return m_imgAttrs.get("imFSdev");
  }
  
  public String getFSname()
  {
    return m_imgAttrs.get("imFSname");
  }
  
  public String getHomePath()
  {
    return m_imgAttrs.get("homePath");
  }

  public boolean isComplete()
  {
    // The constant is the receiver, so the check is null-safe and case-sensitive: an absent key,
    // lowercase true or any other value gives false.
    return "TRUE".equals(m_imgAttrs.get("isComplete"));
  }

  public boolean isFSRunning()
  {
    return "TRUE".equals(m_imgAttrs.get("isFSRunning"));
  }

  public String getPlat()
  {
    return m_imgAttrs.get("platform");
  }

  public boolean isValiddbtempl()
  {
    return "TRUE".equals(m_imgAttrs.get("isValiddbTmplPath"));
  }
  
  public String getImgBugNumbers()
  {
    return m_imgAttrs.get("imgBugNumbers");
  }
  
  public String getOwnerMailId()
  {
    return m_imgAttrs.get("ownerEmail");
  }

  public String getCreatorMailId()
  {
    return m_imgAttrs.get("creatorEmail");
  }

  public List<UserActionGetter> getAllUserActionList(UserActionOperationType opType, 
                                                     boolean isPre)
       throws OperationException
  {
    return ImageTypeInfo.internalGetAllUserActionList(opType, new Boolean(isPre), m_imgAttrs);
  }
  
  public List<UserActionGetter> getAllUserActionList(UserActionOperationType opType)
       throws OperationException
  {
    // A null Boolean turns off the pre/post filter, so actions of both phases for opType are
    // returned.
    return ImageTypeInfo.internalGetAllUserActionList(opType, null, m_imgAttrs);
  }

  @Override
  public String toString()
  {
    List<String> args = new ArrayList<String>();
    for (String key : m_imgAttrs.keySet())
    {
      String val = m_imgAttrs.get(key);
      // Null values are dropped, e.g. {imageType=X, homePath=null} renders only imageType=X.
      if (val != null)
      {
        String entry = key + "=" + val;
        args.add(entry);
      }
    }
    
    String[] argsArr = args.toArray(new String[0]);
    return GridHomeActionResult.genSuccessRetValue(argsArr);
  }

}
