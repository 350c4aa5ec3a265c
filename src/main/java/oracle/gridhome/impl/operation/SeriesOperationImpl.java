/*
 * Manages image series in the repository: creating and deleting series, adding and removing
 * images, listing series, and subscribing and unsubscribing users. Each repository-side method
 * follows the same steps. It confirms the container is GHS, runs checkAccess against the caller's
 * user and cluster, reads the command options, and works through factories built on the shared
 * m_repository. Any repository exception is wrapped in an OperationException. Users are identified
 * by client IDs that getClientID builds from a user name and a cluster or client name. Every
 * result is a string built through GridHomeActionResult.
 */
package oracle.gridhome.impl.operation;

import java.util.List;

import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.gridhome.operation.SeriesOperation;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageSeries;
import oracle.gridhome.repository.ImageSeriesException;
import oracle.gridhome.repository.ImageSeriesFactory;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * Runs the series commands (add, insert image, delete image, delete, query, subscribe,
 * unsubscribe). Each public entry point wraps an internal method in preOp/postOp, then either
 * forwards the request to the server through invokeRHPS or works on the local repository. Inserting
 * an image into a series or deleting one from it notifies the series' subscribers by mail.
 */
public class SeriesOperationImpl extends BaseOperationImpl implements SeriesOperation
{

  /**
   * Holds no state of its own; the parameters and arguments are kept by the base class and read
   * later through getParamValue and getArgValue.
   */
  SeriesOperationImpl(GHOperationCommonImpl ghOpCommImpl, MessageBundle msgBndl, String params, String args)
    throws OperationException
  {
    super(ghOpCommImpl, msgBndl, params, args);
  }

  @Override
  public String add() throws OperationException
  {
    // retval starts null, so if a RuntimeException escapes internalAdd, postOp still runs, with
    // null, before the exception propagates.
    String retval = null;
    try {
      preOp();
      retval = internalAdd();
    } catch (OperationException e) {
      Trace.out("OperationException: " + e.getMessage());
      retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
      throw e;
    } finally {
      // postOp runs on success and failure alike, and on success its result, not internalAdd's, is
      // what add returns.
      retval = postOp(retval);
    }
    return retval;
  }

  private String internalAdd() throws OperationException
  {
    // Without a local repository the whole command is run by the server and its answer is returned
    // unchanged; the local checks below are skipped entirely.
    if (!isRepositoryAvailable())
      return invokeRHPS(ServerProxy.ServerMethod.ADD_SERIES);
    return addInternalRHPS();
  }

  /**
   * Adds the series given by -series, owned by the caller, with the image given by -image as its
   * first image when that option is given.
   */
  String addInternalRHPS() throws OperationException
  {
    // Runs before any lookup, so a call outside the GHS container fails without touching the
    // repository.
    validateContainer(GHOperationCommonImpl.ContainerType.GHS, "SOI_addInternalRHPS-01");
    // The caller's user and cluster are read here to build the creator ID; checkAccess reads the
    // same two parameters again on its own.
    String userName = getParamValue(InternalParameter.USERNAME.toString());
    String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
    checkAccess(OperationAccess.OperationType.ADD_SERIES, "1042");

    String seriesName = getArgValue(GridHomeOption.SERIES.toString());
    String imageName = getArgValue(GridHomeOption.IMAGE.toString());
    try
    {
      ImageSeriesFactory isfact = ImageSeriesFactory.getInstance(m_repository);
      // The creator ID doubles as the owner's user name, so the owner is always the caller, never
      // another user.
      String creator = getClientID(userName, clusterName);
      ImageSeries series = isfact.buildImageSeries(seriesName);
      // fetchOrAddUser creates the caller's user record when it is missing, so adding a series is
      // how a new caller first gets a user entry.
      series.setOwner(fetchOrAddUser(creator));
      series.setCreator(creator);
      // Without -image the series is stored empty. With -image, an unknown image name fails the
      // lookup before storeImageSeries, so nothing is stored.
      if (imageName != null)
      {
        series.addImageToSeries(ImageFactory.getInstance(m_repository).fetchImage(imageName));
      }
      // Storing is the last step, so a failure in any earlier step leaves the repository
      // unchanged; an existing series name surfaces as EntityAlreadyExistsException, wrapped
      // below.
      isfact.storeImageSeries(series);
      Trace.out("Series " + seriesName + " added");
      return GridHomeActionResult.genSuccessOutput(new String[] {});
    }
    catch (ImageSeriesException | ImageException | OSUserException | RepositoryException
           | EntityNotExistsException | EntityAlreadyExistsException e)
    {
      Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
      // The original exception is kept as the cause; add then turns its message into exception
      // output.
      throw new OperationException(e);
    }
  }

  @Override
  public String insertImage() throws OperationException
  {
    String retval = null;
    try {
      preOp();
      retval = internalInsertImage();
    } catch (OperationException e) {
      Trace.out("OperationException: " + e.getMessage());
      retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
      throw e;
    } finally {
      retval = postOp(retval);
    }
    return retval;
  }

  private String internalInsertImage() throws OperationException
  {
    if (!isRepositoryAvailable())
      return invokeRHPS(ServerProxy.ServerMethod.INSERTIMAGE_SERIES);
    // Mail goes out only on this local path; when the request is forwarded, invokeRHPS's answer is
    // returned without calling sendMail here.
    String retVal = insertImageInternalRHPS();
    // The operation's result, which carries the subscribers' addresses, is passed to sendMail
    // along with the subject and body messages; sendMail's return value, not retVal, becomes the
    // command's result.
    return sendMail(parametersToString(), argumentsToString(),
        m_msgBndl.getMessage("1398", false),
        m_msgBndl.getMessage("1399", false, new Object[] {
            getArgValue(GridHomeOption.IMAGE.toString()), getArgValue(GridHomeOption.SERIES.toString())}),
        retVal);
  }

  /**
   * Inserts the image given by -image into the series given by -series, before the image given by
   * -before, or last. The result carries the subscribers' mail addresses.
   */
  String insertImageInternalRHPS() throws OperationException
  {
    validateContainer(GHOperationCommonImpl.ContainerType.GHS, "SOI_insertImageInternalRHPS-01");
    checkAccess(OperationAccess.OperationType.INSERTIMAGE_SERIES, "1043");

    String seriesName = getArgValue(GridHomeOption.SERIES.toString());
    String imageName = getArgValue(GridHomeOption.IMAGE.toString());
    String before = getArgValue(GridHomeOption.BEFORE.toString());
    try
    {
      ImageSeriesFactory isfact = ImageSeriesFactory.getInstance(m_repository);
      ImageFactory ifact = ImageFactory.getInstance(m_repository);
      // Both the series and the image must already exist; a missing one ends in a wrapped
      // EntityNotExistsException before anything changes.
      ImageSeries series = isfact.fetchImageSeries(seriesName);
      Image image = ifact.fetchImage(imageName);
      // Refuses to add an image the series already holds, so each image appears in a series at
      // most once.
      if (m_serverCommon.isImageExistsinList(series.getImages(), image))
      {
        throw new OperationException(m_msgBndl.getMessage("1071", true, new Object[] {imageName, seriesName}));
      }
      // A -before image is looked up by name as well, so a mistyped -before fails the insert
      // instead of appending at the end.
      if (before != null)
      {
        series.addImageToSeries(image, ifact.fetchImage(before));
      }
      else
      {
        series.addImageToSeries(image);
      }
      // Only the series is updated; the image record itself is not written.
      isfact.updateImageSeries(series);
      Trace.out("Image " + imageName + " inserted into series " + seriesName);
      // The subscribers' addresses are joined by commas after "email=", so a series with two
      // subscribers yields one value with two addresses separated by a comma.
      return GridHomeActionResult.genSuccessRetValue(new String[] {"email="
          + Utils.strArrToString(getEmailAddresses(series.getSubscribedUsers()), ",")});
    }
    catch (ImageSeriesException | ImageException | RepositoryException | EntityNotExistsException e)
    {
      Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
      throw new OperationException(e);
    }
  }

  @Override
  public String deleteImage() throws OperationException
  {
    String retval = null;
    try {
      preOp();
      retval = internalDeleteImage();
    } catch (OperationException e) {
      Trace.out("OperationException: " + e.getMessage());
      retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
      throw e;
    } finally {
      retval = postOp(retval);
    }
    return retval;
  }

  private String internalDeleteImage() throws OperationException
  {
    if (!isRepositoryAvailable())
      return invokeRHPS(ServerProxy.ServerMethod.DELETEIMAGE_SERIES);
    String retVal = deleteImageInternalRHPS();
    return sendMail(parametersToString(), argumentsToString(),
        m_msgBndl.getMessage("1400", false),
        m_msgBndl.getMessage("1401", false, new Object[] {
            getArgValue(GridHomeOption.IMAGE.toString()), getArgValue(GridHomeOption.SERIES.toString())}),
        retVal);
  }

  /**
   * Removes the image given by -image from the series given by -series. The image itself stays.
   * The result carries the subscribers' mail addresses.
   */
  String deleteImageInternalRHPS() throws OperationException
  {
    validateContainer(GHOperationCommonImpl.ContainerType.GHS, "SOI_deleteImageInternalRHPS-01");
    checkAccess(OperationAccess.OperationType.DELETEIMAGE_SERIES, "1045");

    String seriesName = getArgValue(GridHomeOption.SERIES.toString());
    String imageName = getArgValue(GridHomeOption.IMAGE.toString());
    try
    {
      ImageSeriesFactory isfact = ImageSeriesFactory.getInstance(m_repository);
      ImageSeries series = isfact.fetchImageSeries(seriesName);
      Image image = ImageFactory.getInstance(m_repository).fetchImage(imageName);
      // The reverse of the insert check: removing an image the series does not hold fails with
      // message 1072 instead of being a silent no-op.
      if (!m_serverCommon.isImageExistsinList(series.getImages(), image))
      {
        throw new OperationException(m_msgBndl.getMessage("1072", true, new Object[] {imageName, seriesName}));
      }
      // Only the series membership changes; the image record is left in the repository.
      series.removeImageFromSeries(image);
      isfact.updateImageSeries(series);
      Trace.out("Image " + imageName + " deleted from series " + seriesName);
      return GridHomeActionResult.genSuccessRetValue(new String[] {"email="
          + Utils.strArrToString(getEmailAddresses(series.getSubscribedUsers()), ",")});
    }
    catch (ImageSeriesException | ImageException | RepositoryException | EntityNotExistsException e)
    {
      Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
      throw new OperationException(e);
    }
  }

  @Override
  public String delete() throws OperationException
  {
    String retval = null;
    try {
      preOp();
      retval = internalDelete();
    } catch (OperationException e) {
      Trace.out("OperationException: " + e.getMessage());
      retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
      throw e;
    } finally {
      retval = postOp(retval);
    }
    return retval;
  }

  private String internalDelete() throws OperationException
  {
    if (!isRepositoryAvailable())
      return invokeRHPS(ServerProxy.ServerMethod.DELETE_SERIES);
    return deleteInternalRHPS();
  }

  /**
   * Deletes the series given by -series; one that still holds images only with -force. The images
   * themselves stay.
   */
  String deleteInternalRHPS() throws OperationException
  {
    validateContainer(GHOperationCommonImpl.ContainerType.GHS, "SOI_deleteInternalRHPS-01");
    checkAccess(OperationAccess.OperationType.DELETE_SERIES, "1044");

    String seriesName = getArgValue(GridHomeOption.SERIES.toString());
    // -force is a presence flag; its value is never read, only whether it was given.
    boolean force = getArgValue(GridHomeOption.FORCE.toString()) != null;
    try
    {
      ImageSeriesFactory isfact = ImageSeriesFactory.getInstance(m_repository);
      ImageSeries series = isfact.fetchImageSeries(seriesName);
      // A series holding, say, two images is deleted only with -force, and without it the command
      // fails with message 1062; an empty series is deleted either way.
      if (!series.getImages().isEmpty() && !force)
      {
        throw new OperationException(m_msgBndl.getMessage("1062", true, new Object[] {seriesName}));
      }
      // Deletes by name after the fetch, so an unknown series has already failed at
      // fetchImageSeries.
      isfact.deleteImageSeries(seriesName);
      Trace.out("Series " + seriesName + " deleted");
      return GridHomeActionResult.genSuccessOutput(new String[] {});
    }
    catch (ImageSeriesException | RepositoryException | EntityNotExistsException e)
    {
      Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
      throw new OperationException(e);
    }
  }

  @Override
  public String query() throws OperationException
  {
    String retval = null;
    try {
      preOp();
      retval = internalQuery();
    } catch (OperationException e) {
      Trace.out("OperationException: " + e.getMessage());
      retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
      throw e;
    } finally {
      retval = postOp(retval);
    }
    return retval;
  }

  private String internalQuery() throws OperationException
  {
    if (!isRepositoryAvailable())
      return invokeRHPS(ServerProxy.ServerMethod.CONFIG_SERIES);
    return queryInternalRHPS();
  }

  /**
   * Accepts no option (every series), -client (the series owned by users of that client), -image
   * (the series holding that image), -series (its owner and images) and -series with -client.
   */
  String queryInternalRHPS() throws OperationException
  {
    validateContainer(GHOperationCommonImpl.ContainerType.GHS, "SOI_queryInternalRHPS-01");
    checkAccess(OperationAccess.OperationType.CONFIG_SERIES, "1046");

    String seriesName = getArgValue(GridHomeOption.SERIES.toString());
    String imageName = getArgValue(GridHomeOption.IMAGE.toString());
    String client = getArgValue(GridHomeOption.CLIENT.toString());
    // -image cannot be combined with -series or -client; such a request is rejected before any
    // repository access.
    if (imageName != null && (seriesName != null || client != null))
    {
      throw new OperationException(m_msgBndl.getMessage("1021", true));
    }
    try
    {
      ImageSeriesFactory isfact = ImageSeriesFactory.getInstance(m_repository);
      // The output always opens with the success header, and each matching series, owner or image
      // adds one generated line after it.
      StringBuilder retVal = new StringBuilder(GridHomeActionResult.genSuccessOutput(new String[] {}));
      if (client != null)
      {
        // The fetched site is discarded; this only makes an unknown client fail the query with a
        // wrapped EntityNotExistsException.
        SiteFactory.getInstance(m_repository).fetchSite(client);
      }
      // With -series, -client is validated but not used as a filter; the series name, its owner
      // and its images, in the order getImages returns them, are reported and the method ends
      // here.
      if (seriesName != null)
      {
        ImageSeries series = isfact.fetchImageSeries(seriesName);
        retVal.append(GridHomeActionResult.generateOutput("PrGo", "1050", false, new String[] {seriesName}));
        retVal.append(GridHomeActionResult.generateOutput("PrGo", "1089", false,
            new String[] {series.getOwner().getUserName()}));
        for (Image image : series.getImages())
        {
          retVal.append(GridHomeActionResult.generateOutput("PrGo", "1012", false,
              new String[] {image.getImageName()}));
        }
        return retVal.toString();
      }

      // The image is looked up once, outside the loop, so an unknown -image fails the whole query
      // instead of giving an empty list.
      Image image = (imageName == null) ? null : ImageFactory.getInstance(m_repository).fetchImage(imageName);
      for (ImageSeries series : isfact.fetchAllImageSeries())
      {
        // Both filters may be inactive, and then every series is listed; a series is skipped as
        // soon as one active filter rejects it.
        if (image != null && !m_serverCommon.isImageExistsinList(series.getImages(), image))
          continue;
        if (client != null)
        {
          // The owner's user name is split as a client ID, and its second part is compared with
          // -client, ignoring case; an owner name that splits into fewer than two parts never
          // matches a given client.
          String[] owner = ServerCommon.splitClientID(series.getOwner().getUserName());
          if (owner.length < 2 || !owner[1].equalsIgnoreCase(client))
            continue;
        }
        retVal.append(GridHomeActionResult.generateOutput("PrGo", "1050", false,
            new String[] {series.getSeriesName()}));
      }
      return retVal.toString();
    }
    catch (ImageSeriesException | ImageException | OSUserException | SiteException
           | RepositoryException | EntityNotExistsException e)
    {
      Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
      throw new OperationException(e);
    }
  }

  @Override
  public String subscribe() throws OperationException
  {
    String retval = null;
    try {
      preOp();
      retval = internalSubscribe();
    } catch (OperationException e) {
      Trace.out("OperationException: " + e.getMessage());
      retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
      throw e;
    } finally {
      retval = postOp(retval);
    }
    return retval;
  }

  private String internalSubscribe() throws OperationException
  {
    if (!isRepositoryAvailable())
      return invokeRHPS(ServerProxy.ServerMethod.SUBSCRIBE_SERIES);
    return subscribeInternalRHPS();
  }

  /**
   * Subscribes the user given by -user (of -client, by default of the caller's cluster), or the
   * caller, to the series given by -series. Only a user with a registered mail address can be
   * subscribed.
   */
  String subscribeInternalRHPS() throws OperationException
  {
    return subscribeOrUnsubscribe(true);
  }

  @Override
  public String unsubscribe() throws OperationException
  {
    String retval = null;
    try {
      preOp();
      retval = internalUnsubscribe();
    } catch (OperationException e) {
      Trace.out("OperationException: " + e.getMessage());
      retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
      throw e;
    } finally {
      retval = postOp(retval);
    }
    return retval;
  }

  private String internalUnsubscribe() throws OperationException
  {
    if (!isRepositoryAvailable())
      return invokeRHPS(ServerProxy.ServerMethod.UNSUBSCRIBE_SERIES);
    return unsubscribeInternalRHPS();
  }

  /**
   * Removes the user given by -user (of -client, by default of the caller's cluster), or the
   * caller, from the subscribers of the series given by -series.
   */
  String unsubscribeInternalRHPS() throws OperationException
  {
    return subscribeOrUnsubscribe(false);
  }

  private String subscribeOrUnsubscribe(boolean isSubscribe) throws OperationException
  {
    // Both operations share every step except the container error tag, the access type, the
    // duplicate-state check and the final add or remove.
    validateContainer(GHOperationCommonImpl.ContainerType.GHS,
        isSubscribe ? "SOI_subscribeInternalRHPS-01" : "SOI_unsubscribeInternalRHPS-01");
    if (isSubscribe)
      checkAccess(OperationAccess.OperationType.SUBSCRIBE_SERIES, "1385");
    else
      checkAccess(OperationAccess.OperationType.UNSUBSCRIBE_SERIES, "1386");

    String userName = getParamValue(InternalParameter.USERNAME.toString());
    String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
    String seriesName = getArgValue(GridHomeOption.SERIES.toString());
    String userOpt = getArgValue(GridHomeOption.USER.toString());
    String client = getArgValue(GridHomeOption.CLIENT.toString());
    // -user defaults to the caller, and the cluster part defaults to the caller's cluster, so
    // giving -user without -client names that user on the caller's own cluster.
    String user = (userOpt == null) ? userName : userOpt;
    String cuser = getClientID(user, (client == null) ? clusterName : client);
    try
    {
      ImageSeriesFactory isfact = ImageSeriesFactory.getInstance(m_repository);
      ImageSeries series = isfact.fetchImageSeries(seriesName);
      // The user must already exist; unlike add, this path never creates a user record.
      OSUser osUser = OSUserFactory.getInstance(m_repository).fetchUser(cuser);
      boolean subscribed = false;
      // Membership is decided by exact, case-sensitive comparison of the full client ID against
      // every subscriber; the loop does not stop at the first match.
      for (OSUser u : series.getSubscribedUsers())
      {
        if (u.getUserName().equals(cuser))
          subscribed = true;
      }
      if (isSubscribe)
      {
        // Subscribing twice fails with message 1388 instead of adding the user a second time.
        if (subscribed)
        {
          throw new OperationException(m_msgBndl.getMessage("1388", true, new Object[] {cuser, seriesName}));
        }
        // Checked after the duplicate check and only when subscribing, so a user without a mail
        // address can still be unsubscribed.
        if (osUser.getEmailAddress() == null)
        {
          throw new OperationException(m_msgBndl.getMessage("1641", true, new Object[] {cuser}));
        }
        series.addUserToSeries(osUser);
      }
      else
      {
        // Unsubscribing a user who is not subscribed fails with message 1390 instead of doing
        // nothing.
        if (!subscribed)
        {
          throw new OperationException(m_msgBndl.getMessage("1390", true, new Object[] {cuser, seriesName}));
        }
        series.removeUserFromSeries(osUser);
      }
      // A single update covers both branches and is reached only when the duplicate-state and mail
      // checks passed.
      isfact.updateImageSeries(series);
      Trace.out("User %s %s series %s", cuser, isSubscribe ? "subscribed to" : "unsubscribed from", seriesName);
      return GridHomeActionResult.genSuccessOutput(new String[] {});
    }
    catch (ImageSeriesException | OSUserException | RepositoryException | EntityNotExistsException e)
    {
      Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
      throw new OperationException(e);
    }
  }

  /**
   * The access decision depends on the caller's user and cluster and on the full argument map, so
   * options such as -user or -client can affect whether access is granted; msgId selects the
   * refusal message, which names the caller.
   */
  private void checkAccess(OperationAccess.OperationType opType, String msgId) throws OperationException
  {
    String userName = getParamValue(InternalParameter.USERNAME.toString());
    String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
    // A new OperationAccess is built on m_repository for each check; nothing is cached between
    // calls.
    if (!(new OperationAccess(m_repository)).allowOperation(opType, userName, clusterName, getArgumentsMap()))
    {
      Trace.out("ERROR: Insufficient privileges to run " + opType);
      throw new OperationException(m_msgBndl.getMessage(msgId, true, new Object[] {userName}));
    }
  }

  /**
   * Returns the repository's user for the given client ID, creating and storing it first when the
   * lookup reports it missing; that user is recorded as its own creator.
   */
  private OSUser fetchOrAddUser(String cuser)
    throws OSUserException, RepositoryException, EntityNotExistsException
  {
    OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
    try
    {
      return ofact.fetchUser(cuser);
    }
    catch (EntityNotExistsException e)
    {
      Trace.out("Adding user " + cuser + " to the repository...");
      OSUser osUser = ofact.buildUser(cuser);
      osUser.setCreator(cuser);
      try
      {
        ofact.storeUser(osUser);
      }
      catch (EntityAlreadyExistsException aee)
      {
        Trace.out(cuser + " already exists.");
      }
      // Fetching again, instead of returning the built object, makes the result the stored user
      // even when the store above lost the race.
      return ofact.fetchUser(cuser);
    }
  }
}
