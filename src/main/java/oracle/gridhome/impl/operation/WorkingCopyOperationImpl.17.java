package oracle.gridhome.impl.operation;

import java.util.Arrays;
import java.util.List;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.gridhome.operation.WorkingCopyOperation;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.TargetType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Lists working copies by image, client or both, and decides whether working copy commands must
 * prompt for a password.
 */
public class WorkingCopyOperationImpl extends BaseOperationImpl implements WorkingCopyOperation
{
  /**
   * Builds the detailed entry for one working copy. Patches and bug numbers are gathered only for
   * DB and GI base types, and the deltas compare them with the copy's image.
   */
  private StringBuilder sOutputWorkingCopy(WorkingCopy wc, int index) throws ACEException,
  EntityNotExistsException, ImageException, RepositoryException, WorkingCopyException, 
  ImageTypeException, OperationException
  {
    String wcName = wc.getWorkingCopyName();
    WCInfo wcInfo = fetchWCInfo(wcName);
    String baseTypeStr = wcInfo.getBaseType();
    BaseImageType baseType = BaseImageType.getEnumMember(baseTypeStr);

    String clusterNodes = "";
    String dbNames = "";
    String wcTarget = wcInfo.getTarget();
    boolean isStandaloneWC = (wcTarget != null) && 
       (wcTarget.equals(TargetType.STANDALONE.toString()));

    // Database names are shown only for DB copies that are not standalone.
    if (!isStandaloneWC && (baseType == BaseImageType.ORACLEDBSOFTWARE))
    {
      dbNames = wcInfo.getDBNames(); 
      Trace.out("dbNames = " + dbNames);
    }
      
   /*
    *  fetch cluster nodes if the working copy is a grid working copy.
    */
    if (baseType == BaseImageType.ORACLEGISOFTWARE)
    {
      // Cluster nodes are reported only for GI copies.
      clusterNodes = wcInfo.getClusterNodes();
    }

    String wcPatches = "";
    String wcBugs = "";
    if (baseType == BaseImageType.ORACLEDBSOFTWARE || 
        baseType == BaseImageType.ORACLEGISOFTWARE)
    {
      wcPatches = wcInfo.getIDPatches();
      wcBugs = wcInfo.getWCBugNumbers();
    }

    Trace.out("wcPatches = " + wcPatches);
    Trace.out("wcBugs = " + wcBugs);

    String patchesDelta = "";
    String bugNumsDelta = "";

    Image img = m_serverCommon.getImage(wcName);
       
    // For base types other than DB and GI the strings stay "", and "".split(",") yields a
    // one-element list holding an empty string, so the deltas are still computed. They are skipped
    // only when a getter returned null.
    if ((wcBugs != null) && (wcPatches != null))
    {
      List<String> wcBugList = Arrays.asList(wcBugs.split(","));
      List<String> wcPatchList = Arrays.asList(wcPatches.split(","));

      // Compute delta
      bugNumsDelta = getDelta(wcBugList, img.getBugNumbersList());
      patchesDelta = getDelta(wcPatchList, img.getPatchesList());
    }
    return outputWorkingCopy(wc, dbNames, wcPatches, 
                             clusterNodes, bugNumsDelta, patchesDelta, index); 

  }

  private String listWorkingCopy(String clusterName)
  throws OperationException
  {
    try
    {
      WorkingCopyFactory wcFact = WorkingCopyFactory.getInstance(m_repository);

      List<WorkingCopy> wcList = wcFact.fetchAllWorkingCopies();
  
      // An empty result yields message 1026 instead of an empty listing.
      if (wcList.size() == 0)
        return GridHomeActionResult.genSuccessOutput(
                                    new String[]{m_msgBndl.getMessage("1026", false)});
  
      return listWorkingCopyCommon(wcList);
    }
    catch (WorkingCopyException e)
    {
      Trace.out("WorkingCopyException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException: " + e.getMessage());
      throw new OperationException(e);
    }
  }

  private String listWorkingCopyForImage(String imageName)
  throws OperationException
  {
    try
    {
      ImageFactory ifact = ImageFactory.getInstance(m_repository);
      Image image = ifact.fetchImage(imageName);
      List<WorkingCopy> wcList = getWorkingCopyForImage(image);
  
      // An existing image with no copies yields message 1102, naming the image.
      if (wcList.size() == 0)
        return GridHomeActionResult.genSuccessOutput(
                                    new String[]{m_msgBndl.getMessage("1102", false,
                                                                      new Object[]{imageName})});
  
      return listWorkingCopyCommon(wcList);
    }
    catch (EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException:  " + e.getMessage());
      throw new OperationException(e);
    }
    catch(ImageException e)
    {
      Trace.out("ImageException:  " + e.getMessage());
      throw new OperationException(e);
    }
    catch (WorkingCopyException e)
    {
      Trace.out("WorkingCopyException:  " + e.getMessage());
      throw new OperationException(e);
    }
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException:  " + e.getMessage());
      throw new OperationException(e);
    }
  }

  private String listWorkingCopyForClient(String clientName)
  throws OperationException
  {
    try
    {
      WorkingCopyFactory wcFact = WorkingCopyFactory.getInstance(m_repository);
      List<WorkingCopy> wcList = wcFact.fetchWorkingCopiesByClient(clientName);
  
      // A client without copies yields message 1278, naming the client.
      if (wcList.size() == 0)
        return GridHomeActionResult.genSuccessOutput(
                                    new String[]{m_msgBndl.getMessage("1278", false,
                                                                      new Object[]{clientName})});
 
     return listWorkingCopyCommon(wcList);
    }
    catch (WorkingCopyException e)
    {
      Trace.out("WorkingCopyException:  " + e.getMessage());
      throw new OperationException(e);
    }
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException:  " + e.getMessage());
      throw new OperationException(e);
    }
  }

  private String listWorkingCopyForImageAndClient(String imageName, String clientName)
  throws OperationException
  {
    try
    {
      ImageFactory imgFact = ImageFactory.getInstance(m_repository);
      // verifies that the image exists
      imgFact.fetchImage(imageName);

      WorkingCopyFactory wcFact = WorkingCopyFactory.getInstance(m_repository);
      List<WorkingCopy> wcList = wcFact.fetchWorkingCopiesByImageAndClient(imageName,
                                                                           clientName);
  
      // An existing image with no copies for this client yields message 1279.
      if (wcList.size() == 0)
        return GridHomeActionResult.genSuccessOutput(
                                    new String[]{
                                           m_msgBndl.getMessage("1279", false,
                                           new Object[]{imageName, 
                                                        clientName})});
 
     return listWorkingCopyCommon(wcList);
    }
    catch (ImageException e)
    {
      Trace.out("ImageException:  " + e.getMessage());
      throw new OperationException(e);
    }
    catch (EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException:  " + e.getMessage());
      throw new OperationException(e);
    }
    catch (WorkingCopyException e)
    {
      Trace.out("WorkingCopyException:  " + e.getMessage());
      throw new OperationException(e);
    }
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException:  " + e.getMessage());
      throw new OperationException(e);
    }
  }

  /**
   * Collects the output for each copy behind one empty success header. The detailed per-copy
   * format is used only when m_isCapSOutput is set; otherwise only the name is listed.
   */
  private String listWorkingCopyCommon(List<WorkingCopy> wcList)
  throws WorkingCopyException
  {
    StringBuilder retVal = new StringBuilder(GridHomeActionResult.genSuccessOutput(new String[]{}));
    
    Trace.out("number of working copies = " + wcList.size());
    
    int index = 0;
    for (WorkingCopy wc : wcList)
    {
      // In this mode a copy that fails to load is traced and skipped. index advances only on
      // success, so the printed entries stay numbered without gaps.
      if (m_isCapSOutput)
      { 
        try
        {
          retVal.append(sOutputWorkingCopy(wc, index));
          ++index;
        }
        catch(ACEException | EntityNotExistsException | ImageException | RepositoryException|
              WorkingCopyException | ImageTypeException|OperationException e)
        {
          // ignore exception for a WC, and print next WC
          Trace.out("%s: %s for working copy %s", e.getClass().getSimpleName(),
                    e.getMessage(), wc.getWorkingCopyName());
        }
          
      }
      else retVal.append(
               GridHomeActionResult.generateOutput("PrGo",
                                                   "1023",
                                                   false,
                                                   new String[]{wc.getWorkingCopyName()}));
    }
    return retVal.toString();
  }

  /**
   * Answers "TRUE" or "FALSE" as a plain string, not wrapped in action output.
   */
  private String checkWorkingCopyExists(String clientName, boolean toBeDeleted)
          throws OperationException
  {
    // Allowed only in a GHS container.
    validateContainer(GHOperationCommonImpl.ContainerType.GHS, "WCOI_checkWorkingCopyExists-01");

    try
    {
      WorkingCopyFactory wcFact = WorkingCopyFactory.getInstance(m_repository);

      List<WorkingCopy> wcList = wcFact.fetchWorkingCopiesByClient(clientName);

      Trace.out("number of existing working copies = " + wcList.size());

      // When the copy is about to be deleted, a single remaining copy counts as none, because
      // after deletion the client would have no working copies left. An empty list always gives
      // "FALSE".
      if ((wcList.size() == 0) || (toBeDeleted && wcList.size() <= 1))
      {
        return "FALSE";
      } else {
        return "TRUE";
      }
    }
    catch (WorkingCopyException e)
    {
      Trace.out("WorkingCopyException:  " + e.getMessage());
      throw new OperationException(e);
    }
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException:  " + e.getMessage());
      throw new OperationException(e);
    }
  }
  
  /**
   * Decides whether the command must ask for a password. The answer is "TRUE" or "FALSE" wrapped
   * in success output. Without a working copy argument it is always "FALSE".
   */
  public String isPromptPass() throws OperationException
  {
    Trace.out("Checking whether password prompt is required");
    String promptVal = "FALSE";

    final String wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
    final String imageName = getArgValue(GridHomeOption.IMAGE.toString());
    final String softwareOnly = getArgValue(GridHomeOption.SOFTWARE_ONLY.toString());
    final String targetnode = getArgValue(GridHomeOption.TARGETNODE.toString());
    final String client = getArgValue(GridHomeOption.CLIENT.toString());
    if(null != wcName)
    {

      final String verb = getParamValue(InternalParameter.RHPCTL_CMDLINE_VERB.toString());
      final String noun = getParamValue(InternalParameter.RHPCTL_CMDLINE_NOUN.toString());
      Trace.out("Passed verb :" + verb + ", noun: " + noun);
      try
      {
        // verb must be set whenever a working copy is named, since it is dereferenced here. Verbs
        // other than "delete" and "add" leave the answer "FALSE".
        if(verb.equals("delete"))
        {
          final WCInfo wcInfo = fetchWCInfo(wcName);
          final String wcBaseImgTypeStr = wcInfo.getBaseType();
          final BaseImageType baseType = BaseImageType.getEnumMember(wcBaseImgTypeStr);

          // GI copies are checked only when not running in a GHC container. Copies that are not
          // software-only always prompt.
          if(baseType == BaseImageType.ORACLEGISOFTWARE &&
                  m_containerType != GHOperationCommonImpl.ContainerType.GHC)
          {
            Trace.out("Checking whether the password prompt is required for delete working copy");
            final boolean swOnly = wcInfo.isSWOnly();
            if(swOnly)
            {
              final String ghsClusterName = getRHPSClusterName();
              final String wcSiteName = wcInfo.getSiteName();
              // A software-only GI copy on the server's own cluster never needs a password. The
              // site names are compared ignoring case.
              if (ghsClusterName.equalsIgnoreCase(wcSiteName))
                promptVal = "FALSE";
              else {
                SiteFactory sFact = SiteFactory.getInstance(m_repository);
                try {
                    final Site site = sFact.fetchSite(wcSiteName);
                    final Version ver = Version.getVersion(site.getghcVersion());
                    final boolean isPre122 = Version.isPre122(ver);
                    if(isPre122)
                      promptVal = "TRUE";
                    else
                      promptVal = "FALSE";

                }catch (EntityNotExistsException oe) {
                    Trace.out("EntityNotExistsException :" + oe.getMessage());
                    promptVal = "TRUE";
                }catch (SiteException oe) {
                    Trace.out("SiteException:" + oe.getMessage());
                    promptVal = "TRUE";
                }catch(ConfigurationException oe){
                    Trace.out("ConfigurationException :" + oe.getMessage());
                    promptVal = "TRUE";
                }
              }
            }
            else{
              promptVal = "TRUE";  
            }
          }
          else if(baseType == BaseImageType.ORACLEDBSOFTWARE)
          {
            Trace.out("Checking whether the password prompt is required for delete DB WC/ database");
            // For DB copies only the "workingcopy" and "database" nouns are evaluated. Other nouns
            // keep "FALSE".
            if(noun.equals("workingcopy") ||
                    noun.equals("database"))
            {
              promptVal = isPswdReqForDBWcopy(wcInfo);
            }
          }
          else if(baseType == BaseImageType.SOFTWARE &&
                  wcInfo.getNode() != null)
          {
            promptVal = "TRUE";
          }
        }
        else if(verb.equals("add"))
        {
          Trace.out("Checking whether the password prompt is required for add working copy");
          // For software-only adds a client takes precedence over a target node. With neither, no
          // prompt is needed.
          if(softwareOnly != null)
          {
            if(null != client)
            {
              try
              {
                SiteFactory sFact = SiteFactory.getInstance(m_repository);
                final Site site = sFact.fetchSite(client);
                final Version ver = Version.getVersion(site.getghcVersion());
                if(Version.isPre122(ver))
                  promptVal = "TRUE";
                else
                  promptVal = "FALSE";
              }
              catch (EntityNotExistsException | SiteException | ConfigurationException oe)
              {
                Trace.out("Exception :" + oe.getMessage());
                return GridHomeActionResult.genExceptionOutput(new String[] {oe.getMessage()});
              }
            }
            else if(null != targetnode)
            {
              promptVal = "TRUE";
            }
            else
            {
              promptVal = "FALSE";  
            }
          }
          else
          {
            final String node = getArgValue(GridHomeOption.NODE.toString());
            final String dbName = getArgValue(GridHomeOption.DBNAME.toString());
            final String dbType = getArgValue(GridHomeOption.DBTYPE.toString());
            Trace.out("node: " + node);
            if(!noun.equals("workingcopy"))
            {
              if(noun.equals("database"))
              {
                final WCInfo wcInfo = fetchWCInfo(wcName);
                promptVal = isPswdReqForDBWcopy(wcInfo);
              }
            }
            else
            {
              // A separate image operation sharing the same context, parameters and arguments is
              // created only to read the image's base type.
              final ImageOperationImpl imgOp = new ImageOperationImpl(m_ghOpCommonImpl,
                      m_msgBndl,parametersToString(),
                      argumentsToString());
              final ImageInfo imgInfo = imgOp.fetchImageInfo(imageName);
              if(BaseImageType.getEnumMember(imgInfo.getBaseType()) == BaseImageType.SOFTWARE &&
                      node != null)
              {
                // A SOFTWARE image placed on an explicit node always prompts, and returns before
                // the database checks.
                return GridHomeActionResult.genSuccessOutput(new String[] {"TRUE"});
              }
              else
              {
                // Single-instance case: either no database name was given, or the type is
                // "SINGLE".
                final boolean sidbCond = (dbName == null || "SINGLE".equals(dbType));
                int nodeListLen = 0;
                if(node != null)
                  nodeListLen = node.split(",").length;
                // Cluster-database case: no client, at least one node, a database name, and a type
                // other than "SINGLE". nodeListLen stays 0 when no node was given.
                final boolean racdbCond = (client == null && nodeListLen >= 1 ) &&
                    dbName != null && !"SINGLE".equals(dbType);
                // With a client site, the prompt depends only on the client's version: pre-12.2
                // prompts, later versions do not.
                if(sidbCond && client != null)
                {
                  SiteFactory sFact = SiteFactory.getInstance(m_repository);
                  final Site site = sFact.fetchSite(client);
                  final Version ver = Version.getVersion(site.getghcVersion());
                  if(Version.isPre122(ver))
                  {
                    Trace.out("Provisioning wc on 12.1.0.2 cluster.");
                    promptVal = "TRUE";
                  }
                  else
                  {
                    Trace.out("Provisioning wc on 12.2 or higher cluster.");
                    promptVal = "FALSE";
                  }
                }
                else if(sidbCond && targetnode != null)
                {
                  Trace.out("Provisioning wc on pre 12.1.0.2 cluster.");
                  promptVal = "TRUE";
                }
                else if(sidbCond || racdbCond)
                {
                  // Only the first listed node decides whether the target belongs to the current
                  // cluster.
                  final boolean stat = isActiveNode(node.split(",")[0]);
                  Trace.out("stat: " + stat);
                  if(stat)
                  {
                    Trace.out("Provisioning wc on a node that is part of the current cluster.");
                    promptVal = "FALSE";
                  }
                  else if(m_containerType == GHOperationCommonImpl.ContainerType.GHS)
                  {
                    Trace.out("Provisioning wc on  a node that is not " +
                            " part of the current cluster.");
                    promptVal = "TRUE";
                  }
                  else
                  {
                    // Outside a GHS container, a node that is not part of the current cluster is
                    // an error rather than a prompt.
                    final String sMsg = m_msgBndl.getMessage("1006", true);
                    return GridHomeActionResult.genExceptionOutput(new String[]{sMsg});
                  }
                }
              }
            }
          }
        }
      }
      catch (ImageTypeException oe){
        Trace.out("Ignored: ImageTypeException :" + oe.getMessage());
      }catch (EntityNotExistsException oe){
        Trace.out("Ignored: EntityNotExistsException :" + oe.getMessage());
      }catch (SiteException oe){
        Trace.out("Ignored: SiteException:" + oe.getMessage());
      }catch(ConfigurationException oe){
        Trace.out("Ignored: ConfigurationException :" + oe.getMessage());
      }catch (RepositoryException oe){
        Trace.out("Ignored: RepositoryException :" + oe.getMessage());
      }
    }

    return GridHomeActionResult.genSuccessOutput(new String[]{promptVal});
  }
  
  /**
   * Has nothing to export, so it returns an empty success result.
   */
  @Override
  public String export() throws OperationException {
    String sMsg = GridHomeActionResult.genSuccessOutput(new String[]{});

    return sMsg;
  }
}
