/*
 * Singleton factory that builds software home objects chosen by BaseImageType. SOFTWARE gives
 * SoftwareHomeImpl, ORACLEDBSOFTWARE gives OracleDBHomeImpl and ORACLEGISOFTWARE gives
 * OracleGIHomeImpl. Any other value, including null, fails with INVALID_HOME_TYPE. The overloads
 * differ only in which of progress listener, container type and home path reach each constructor.
 * The factory also creates OracleHomeImpl and OracleProvGroupsImpl objects.
 */
package oracle.gridhome.impl.swhome;

import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.common.SoftwareModuleException;
import oracle.gridhome.impl.operation.GHOperationCommonImpl;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.resources.PrGhMsgID;
import oracle.gridhome.swhome.OracleHome;
import oracle.gridhome.swhome.OracleProvGroups;
import oracle.gridhome.swhome.SoftwareHome;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.trace.Trace;

public class SoftwareHomeFactoryImpl 
{
  /**
   * Created lazily on the first getInstance call and shared by all later callers.
   */
  private static SoftwareHomeFactoryImpl s_instance;

  /**
   * Private, so getInstance is the only way to get a factory.
   */
  private SoftwareHomeFactoryImpl() throws SoftwareModuleException
  {
  }

  /**
   * Synchronized, so concurrent first calls create a single instance; every later call returns
   * that same object.
   */
  public synchronized static SoftwareHomeFactoryImpl getInstance() throws SoftwareModuleException
  {
    if (null == s_instance) 
    {
      Trace.out("s_instance is null");

      s_instance = new SoftwareHomeFactoryImpl();
    }

    Trace.out("before returning object");

    return s_instance;
  }

  /**
   * Matching uses ==, so a null ht falls through every branch and throws INVALID_HOME_TYPE with
   * null as the message argument.
   */
  public SoftwareHome getSoftwareHome(BaseImageType ht) throws SoftwareHomeException
  { 
    try 
    {
      if (ht == BaseImageType.SOFTWARE)
      {
        Trace.out("Returning swhome object");
        return new SoftwareHomeImpl();
      }
      else if (ht == BaseImageType.ORACLEDBSOFTWARE)
      {
        Trace.out("Returning dbhome object");
        return new OracleDBHomeImpl();
      }
      else if (ht == BaseImageType.ORACLEGISOFTWARE)
        return new OracleGIHomeImpl();
      else
        throw new SoftwareHomeException(PrGhMsgID.INVALID_HOME_TYPE, ht);
    }
    catch (EnumConstantNotPresentException e)
    {
      // An EnumConstantNotPresentException raised while a home is built is reported as the same
      // invalid-type error.
      throw new SoftwareHomeException(PrGhMsgID.INVALID_HOME_TYPE, ht);
    }
  }


  /**
   * getSoftwareHome
   *
   * @param ht
   * @param homePath
   * @return SoftwareHome
   * @throws SoftwareHomeException
   */
  public SoftwareHome getSoftwareHome(BaseImageType ht, String homePath) throws SoftwareHomeException
  {
    // homePath is passed to the constructor in all three accepted cases, and no progress listener
    // is passed.
    try
    {
      if (ht == BaseImageType.SOFTWARE)
      {
        Trace.out("Returning swhome object");
        return new SoftwareHomeImpl(homePath);
      }

      if (ht == BaseImageType.ORACLEDBSOFTWARE)
      {
        Trace.out("Returning dbhome object");
        return new OracleDBHomeImpl(homePath);
      }

      if (ht == BaseImageType.ORACLEGISOFTWARE)
      {
        return new OracleGIHomeImpl(homePath);
      }

      throw new SoftwareHomeException(PrGhMsgID.INVALID_HOME_TYPE, ht);
    }
    catch (EnumConstantNotPresentException e)
    {
      throw new SoftwareHomeException(PrGhMsgID.INVALID_HOME_TYPE, ht);
    }
  }

  /**
   * getSoftwareHome
   *
   * @param ht
   * @param plsnr
   * @param containerType
   * @return SoftwareHome
   * @throws SoftwareHomeException
   */
  public SoftwareHome getSoftwareHome(BaseImageType ht,
                                      ProgressListener plsnr,
                                      GHOperationCommonImpl.ContainerType containerType) throws SoftwareHomeException
  {
    // Only the DB home receives containerType; the SOFTWARE home gets the listener alone.
    try
    {
      if (ht == BaseImageType.SOFTWARE)
      {
        Trace.out("Returning swhome object");
        return new SoftwareHomeImpl(plsnr);
      }

      if (ht == BaseImageType.ORACLEDBSOFTWARE)
      {
        Trace.out("Returning dbhome object");
        return new OracleDBHomeImpl(plsnr, containerType);
      }

      if (ht == BaseImageType.ORACLEGISOFTWARE)
      {
        return new OracleGIHomeImpl();
      }

      throw new SoftwareHomeException(PrGhMsgID.INVALID_HOME_TYPE, ht);
    }
    catch (EnumConstantNotPresentException e)
    {
      throw new SoftwareHomeException(PrGhMsgID.INVALID_HOME_TYPE, ht);
    }
  }

  /**
   * getSoftwareHome
   *
   * @param ht
   * @param plsnr
   * @param containerType
   * @param homePath
   * @return SoftwareHome
   * @throws SoftwareHomeException
   */
  public SoftwareHome getSoftwareHome(BaseImageType ht,
                                      ProgressListener plsnr,
                                      GHOperationCommonImpl.ContainerType containerType,
                                      String homePath) throws SoftwareHomeException
  {
    // SOFTWARE gets the listener and path, DB gets the listener, container type and path, and GI
    // gets only the path.
    try
    {
      if (ht == BaseImageType.SOFTWARE)
      {
        Trace.out("Returning swhome object");
        return new SoftwareHomeImpl(plsnr, homePath);
      }

      if (ht == BaseImageType.ORACLEDBSOFTWARE)
      {
        Trace.out("Returning dbhome object");
        return new OracleDBHomeImpl(plsnr, containerType, homePath);
      }

      if (ht == BaseImageType.ORACLEGISOFTWARE)
      {
        return new OracleGIHomeImpl(homePath);
      }

      throw new SoftwareHomeException(PrGhMsgID.INVALID_HOME_TYPE, ht);
    }
    catch (EnumConstantNotPresentException e)
    {
      throw new SoftwareHomeException(PrGhMsgID.INVALID_HOME_TYPE, ht);
    }
  }

  /**
   * The GI branch also passes ht itself to its constructor, along with the listener.
   */
  public SoftwareHome getSoftwareHome(BaseImageType ht, ProgressListener plsnr) throws SoftwareHomeException
  { 
    try 
    {
      if (ht == BaseImageType.SOFTWARE)
      {
        Trace.out("Returning swhome object");
        return new SoftwareHomeImpl(plsnr);
      }
      else if (ht == BaseImageType.ORACLEDBSOFTWARE)
      {
        Trace.out("Returning dbhome object");
        return new OracleDBHomeImpl(plsnr);
      }
      else if (ht == BaseImageType.ORACLEGISOFTWARE)
      {
        Trace.out("Returning gihome object");
        return new OracleGIHomeImpl(ht, plsnr);
      }
      else
      {
        throw new SoftwareHomeException(PrGhMsgID.INVALID_HOME_TYPE, ht);
      }
    }
    catch (EnumConstantNotPresentException e)
    {
      throw new SoftwareHomeException(PrGhMsgID.INVALID_HOME_TYPE, ht);
    }
  }


  /**
   * getSoftwareHome
   *
   * @param ht
   * @param plsnr
   * @param homePath
   * @return SoftwareHome
   * @throws SoftwareHomeException
   */
  public SoftwareHome getSoftwareHome(BaseImageType ht, ProgressListener plsnr, String homePath) throws SoftwareHomeException
  { 
    // Same mapping as the listener-only overload, with homePath added to each constructor.
    try 
    {
      if (ht == BaseImageType.SOFTWARE)
      {
        Trace.out("Returning swhome object");
        return new SoftwareHomeImpl(plsnr, homePath);
      }
      else if (ht == BaseImageType.ORACLEDBSOFTWARE)
      {
        Trace.out("Returning dbhome object");
        return new OracleDBHomeImpl(plsnr, homePath);
      }
      else if (ht == BaseImageType.ORACLEGISOFTWARE)
        return new OracleGIHomeImpl(ht, plsnr, homePath);
      else
        throw new SoftwareHomeException(PrGhMsgID.INVALID_HOME_TYPE, ht);
    }
    catch (EnumConstantNotPresentException e)
    {
      throw new SoftwareHomeException(PrGhMsgID.INVALID_HOME_TYPE, ht);
    }
  }

  /**
   * Takes no image type and returns a new OracleHomeImpl on each call.
   */
  public OracleHome getOracleHome() throws SoftwareHomeException
  { 
    return new OracleHomeImpl();
  }

  /**
   * getOracleProvGroups - creation of OracleProvGroups object
   *
   * @param baseImageType
   * @param version
   * @param groupsStr
   * @param filterInput
   * @return OracleProvGroups
   * @throws SoftwareHomeException,InvalidArgsException
   */
  public OracleProvGroups getOracleProvGroups(BaseImageType baseImageType, Version version, String groupsStr, boolean filterInput) throws SoftwareHomeException, InvalidArgsException {
    // Each call parses groupsStr anew. It throws InvalidArgsException for a null image type, and
    // SoftwareHomeException for repeated, empty mandatory or unknown group keywords.
    return new OracleProvGroupsImpl(baseImageType, version, groupsStr, filterInput);
  }

  /**
   * getOracleProvGroups - creation of OracleProvGroups object
   *
   * @param baseImageType
   * @param version
   * @param groupsStr
   * @return OracleProvGroups
   * @throws SoftwareHomeException,InvalidArgsException
   */
  public OracleProvGroups getOracleProvGroups(BaseImageType baseImageType, Version version, String groupsStr) throws SoftwareHomeException, InvalidArgsException {
    // Delegates with filterInput false, so a group that is not valid for the version raises an
    // error instead of being dropped silently.
    return new OracleProvGroupsImpl(baseImageType, version, groupsStr);
  }
}
