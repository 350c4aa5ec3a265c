/*
 * Implements the useraction commands and the running of useractions around other operations. add,
 * modify, query and delete each run preOp, then either forward to the server through invokeRHPS
 * when no repository is reachable or work on the repository in their InternalRHPS methods, and
 * hand their output to postOp. Running actions needs a fixed order. A copyUserActionFiles overload
 * first chooses the ExecType, node list, client and a timestamped staging directory, and stages
 * the files. Then execute builds RHP_ variables, executeUserActions runs the actions here, on
 * remote nodes or by forwarding to the client cluster, and cleanup removes the staged copies.
 */
package oracle.gridhome.impl.operation;

import java.io.File;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.gridhome.GridHomeFactory;
import oracle.cluster.gridhome.GridHomeServerException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.giprov.GIResponseFileHandlerException;
import oracle.cluster.gridhome.giprov122.GIResponseFileHandler122;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.install.UserInfo;
import oracle.cluster.remote.ExecCommandNoUserEq;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.RemoteArgs;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.CryptoUtil;
import oracle.cluster.util.CryptoUtilException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.impl.common.FileAndDirectoryException;
import oracle.gridhome.impl.common.FileAndDirectoryUtil;
import oracle.gridhome.impl.swhome.OracleHomeImpl;
import oracle.gridhome.impl.swhome.UserActionExec;
import oracle.gridhome.operation.UserActionOperation;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.ImageTypeFactory;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.TargetType;
import oracle.gridhome.repository.UserAction;
import oracle.gridhome.repository.UserActionException;
import oracle.gridhome.repository.UserActionFactory;
import oracle.gridhome.repository.UserActionGetter;
import oracle.gridhome.repository.UserActionOperationType;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 *  This class is used to carry out the useraction cli operations.
 */
public class UserActionOperationImpl
   extends BaseOperationImpl
   implements UserActionOperation
{

   /**
    * Phase labels. They fill RHP_PHASE in execute, appear in the detail view of query, and prefix
    * the runScopeAuto keys, so generateRunScopeAutoMap and getRunOnAllNodes must build keys from
    * these same constants; e.g. a post ADD_DATABASE action is looked up under POSTADD_DATABASE.
    */
   private static final String PRE  = "PRE";
   private static final String POST = "POST";

   private static final String YES = "YES";
   private static final String NO = "NO";

   /**
    * Timeout passed unchanged to every copyFileToNodes and runCmd call in copyRemote; its unit is
    * the one those remote calls expect.
    */
   private static final int COPY_TIMEOUT = 300;

   /**
    * Prefix of the per-run staging directory; copyUserActionFiles appends a HHmmssSSS time of day,
    * e.g. a call at 14:05:09.123 yields a directory ending in useractions140509123.
    */
   private static final String UA_DIR = "useractions";
   
   /**
    * Image type whose actions are staged and run. copyUserActionFiles sets it; executeUserActions
    * fetches it only while it is still null, so after the first call every later run on this
    * instance uses the same image type whatever name is passed in.
    */
   private ImageTypeInfo m_imageTypeInfo = null;
   /**
    * Working copy from the WCInfo overloads. The node add/delete, delete, upgrade and move cases
    * of execute read its name, site, image and paths, and getOwner and the GI node cases derive
    * the run user from its user name.
    */
   private WCInfo m_wcInfo = null;

   /**
    * Name of the cluster the actions belong to. When it differs from the current cluster, the mode
    * is not REMOTE and this process is not GHC, executeUserActions and cleanup forward the work to
    * it instead of running here.
    */
   private String m_client = null;
   /**
    * First target node for REMOTE work. copyRemote copies ONENODE actions only to this node and
    * fills it from the first entry of m_nodeList when it is still null.
    */
   private String m_remoteNode = null;
   /**
    * Node list kept as one string; several branches split it on commas with optional spaces around
    * them. Null or empty means every node that OracleHomeImpl reports for the cluster at run time.
    */
   private String m_nodeList = null;
   private String m_clusterNodes = null;
   /**
    * Target cluster type; the value TargetType.STANDALONE forces REMOTE in the ADD_WORKINGCOPY and
    * ADD_DATABASE cases of copyUserActionFiles.
    */
   private String m_target = null;
   /**
    * Staging directory for this run. It is published as the UA_BASEDIR parameter, so a forwarded
    * call or a later cleanup that rebuilds its state from parameters finds the same path.
    */
   private String m_uaDirPath = null;

   /**
    * Where the actions run. Null until copyUserActionFiles chooses a mode; executeUserActions and
    * cleanup treat null as a sign that this instance was not prepared here, and rebuild it and the
    * other UA_ fields from parameters.
    */
   private ExecType m_execType = null;
   /**
    * Sudo user and path build the RemoteUserInfo for REMOTE work together with the super user
    * password; without a sudo user only the password is used.
    */
   private String m_sudoUser = null;
   private String m_sudoPath = null;
   /**
    * Super user password from the arguments, in the encrypted form that cleanup decrypts with the
    * server key. Its presence is what sends most operation types in copyUserActionFiles to REMOTE.
    */
   private String m_password = null;
   /**
    * For ORACLEGISOFTWARE images the node list is read from this response file when none was set.
    */
   private String m_responseFilePath = null;

   /**
    * Starts true. copyUserActionFiles sets it false when the image type has no actions for the
    * operation, and validateRHPCVersion does so when the client version equals
    * Version.get12102Version(); execute and cleanup then return at once.
    */
   private boolean m_uaConfigured = true;
   
   private String m_path = null;
   /**
    * Whether the home sits on shared storage. It selects column 0 of runScopeAuto instead of
    * column 1 and the copyFrom overloads that take the flag; it travels as TRUE or FALSE in
    * UA_ISSHARED.
    */
   private boolean m_isShared = false;
   /**
    * Node that copyUserActionFiles moves to the end of the list for ADD_DATABASE.
    */
   private String m_dbcaNode = null;
   private boolean m_softwareOnly = false;
   /**
    * Database name used for RHP_DBNAME in UPGRADE_DATABASE and MOVE_DATABASE; the other database
    * cases read the DBNAME argument instead.
    */
   private String m_dbname = null;
   /**
    * Null means unknown and yields an empty RHP_DATAPATCH value for MOVE_DATABASE.
    */
   private Boolean m_isRHPDataPatch = null;

   /**
    * Cached run user. The GI node add/delete cases set it to the CRS user or the working copy's
    * user, getOwner sets it on first use, and executeUserActions, cleanup and copyRemote prefer it
    * over a fresh lookup.
    */
   private String m_owner = null;

   /**
    * Execution mode chosen per operation by copyUserActionFiles. Its string form is what is
    * written to the UA_EXECTYPE parameter, and getEnumMember turns it back when the state is
    * rebuilt from parameters.
    */
   private enum ExecType
   {
      LOCAL("LOCAL"),CLIENT("CLIENT"),REMOTE("REMOTE");

      private String m_method;

      ExecType ( String method )
      {
         m_method = method;
      }

      /**
       * Matches ignoring case, e.g. client gives CLIENT. An unknown string or null falls through
       * to LOCAL, since equalsIgnoreCase is false for null, so a missing UA_EXECTYPE parameter
       * means local execution.
       */
      public static ExecType getEnumMember ( String execType )
      {
         for ( ExecType otype : ExecType.values() )
         {
            if ( otype.m_method.equalsIgnoreCase ( execType ) )
            {
               return otype;
            }
         }
         return LOCAL;
      }

      @Override
      public String toString()
      {
         return m_method;
      }
   }

   /**
    *  Creates a new instance of UserActionOperationImpl.
    *
    *  @param ghOpCommImpl common operation implementation
    *  @param msgBndl Message bundle required for nls
    *  @param params Parameter string to be stored to the parameter table
    *  @param args Argument string to be stored to the argument table
    *  @exception  OperationException Thrown in case of initialization failure
    */
   UserActionOperationImpl
      ( GHOperationCommonImpl ghOpCommImpl, 
        MessageBundle msgBndl,
        String        params,
        String        args )
         throws OperationException
   {
      super ( ghOpCommImpl, msgBndl, params, args );
      // Rebuilds the static runScopeAuto table on every construction. getRunOnAllNodes is static
      // and reads that table, so at least one instance must have been created before it is called.
      generateRunScopeAutoMap();
   }

   /**
    * Adds a new user action
    */
   @Override
   public String add()
         throws OperationException
   {
      // All four commands share this wrapper. preOp runs before the work; on OperationException
      // the message becomes error output and the exception is rethrown; in the finally block
      // postOp receives the last output, success or error.
      String retval = null;

      try
      {
         preOp();
         retval = internalAdd();
      }
      catch (OperationException e)
      {
         Trace.out ( "OperationException: " + e.getMessage() );
         retval = GridHomeActionResult.genExceptionOutput
            ( new String[]{e.getMessage()} );
         throw e;
      }
      finally
      {
         retval = postOp(retval);
      }

      return retval;
   }

   /**
    * storeFiles runs before the repository check, so the script and file are copied to the action
    * directory whether the add is handled here by addInternalRHPS or forwarded through invokeRHPS.
    */
   private String internalAdd()
           throws OperationException
   {
      Trace.out("Running add user action operation");
      String actionScript = getArgValue(GridHomeOption.ACTIONSCRIPT.toString());
      String actionFile = getArgValue(GridHomeOption.ACTIONFILE.toString());

      storeFiles(actionScript, actionFile);
      String result = null;
      if ( ! isRepositoryAvailable() )
      {
         result = invokeRHPS(ServerProxy.ServerMethod.ADD_USERACTION);
      }
      else
      {
         result = addInternalRHPS();
      }

      return result;
   }

   /**
    * Checks access, refuses a name that already exists, then builds a new UserAction from the
    * arguments and stores it. ACTIONSCRIPT must be given, since it is used without a null check;
    * ACTIONFILE, ONERROR and RUNSCOPE are optional.
    */
   String addInternalRHPS()
           throws OperationException
   {
      String userActionName = getArgValue
              ( GridHomeOption.USERACTION.toString() );
      String actionScript = getArgValue
              ( GridHomeOption.ACTIONSCRIPT.toString() );
      String actionFile = getArgValue
              ( GridHomeOption.ACTIONFILE.toString() );
      String opType = getArgValue
              ( GridHomeOption.OPTYPE.toString() );
      // PRE is a flag: any value makes the action a pre action, and its absence makes it a post
      // action.
      boolean isPre = getArgValue
              ( GridHomeOption.PRE.toString() ) != null;
      // ABORT unless ONERROR is given; an unknown ONERROR value raises UserActionException, which
      // is wrapped as OperationException before anything is stored.
      UserAction.OnError onError = UserAction.OnError.ABORT;

      if ( getArgValue(GridHomeOption.ONERROR.toString()) != null )
      {
         try
         {
            onError = UserAction.OnError.getEnumMember
                    ( getArgValue(GridHomeOption.ONERROR.toString()) );
         }
         catch (UserActionException e)
         {
            Trace.out("Invalid onError specified: " + e);
            throw new OperationException ( e );
         }
      }
      String runScope = getArgValue
              ( GridHomeOption.RUNSCOPE.toString() );


      Trace.out("Adding useraction " + userActionName +
              " in the repository ...");
      String retVal = null;

      String userName = getParamValue
              ( InternalParameter.USERNAME.toString() );
      String clusterName = getParamValue
              ( InternalParameter.CLUSTERNAME.toString() );

      // The check uses the USERNAME and CLUSTERNAME parameters and the full argument map, and
      // comes before the repository is touched, so a refused user leaves nothing behind in the
      // repository.
      if ( !new OperationAccess( m_repository ).allowOperation
              ( OperationAccess.OperationType.ADD_USERACTION, userName, clusterName,
              getArgumentsMap() ) )
      {
         Trace.out ("ERROR: Insufficient privileges to run add useraction " +
                 "command");
         throw new OperationException
                 ( m_msgBndl.getMessage( "1410", true,
                 new Object[] { userName } ) );
      }

      try
      {
         UserActionFactory uafact =
                 UserActionFactory.getInstance( m_repository );
         UserAction userAction = null;

         try
         {
            // A successful fetch means the name is taken and raises the bundle error naming it;
            // the normal path is the EntityNotExistsException branch, which builds a fresh action.
            userAction = uafact.fetchUserAction( userActionName );

            Trace.out
                    ( "ERROR: User Action " + userActionName +
                            "already exists in repos." );

            throw new OperationException
                    ( m_msgBndl.getMessage( "1411", true,
                            new Object[] { userActionName } ) );
         }
         catch( EntityNotExistsException e )
         {
            userAction = uafact.buildUserAction( userActionName );
         }

         Trace.out("Adding file info to the repository");

         actionScript.trim();
         // One trailing separator is removed, e.g. /u01/ua/pre.sh/ becomes /u01/ua/pre.sh; only a
         // single character is stripped.
         if ( actionScript.endsWith(File.separator) )
         {
            actionScript = actionScript.substring
                    ( 0, actionScript.length() - 1 );
         }

         userAction.setActionScript( actionScript );

         if( actionFile != null )
         {
            actionFile.trim();
            if( actionFile.endsWith( File.separator ) )
            {
               actionFile = actionFile.substring
                       ( 0, actionFile.length()-1 );
            }

            userAction.setActionFile( actionFile );
         }

         userAction.setPreOrPost(isPre);

         userAction.setOnError(onError);

         // Without RUNSCOPE the action runs on all nodes; an AUTO value defers the choice to
         // getRunOnAllNodes and runScopeAuto at run time.
         if( runScope == null )
         {
            userAction.setRunScope(UserAction.RunScope.ALLNODES);
         }
         else
         {
            userAction.setRunScope(UserAction.RunScope.getEnumMember(runScope));
         }

         // OPTYPE is passed straight to getEnumMember; a bad value raises UserActionException and
         // nothing is stored.
         userAction.setOpType( UserActionOperationType.getEnumMember(opType) );
         uafact.storeUserAction( userAction );

         retVal = GridHomeActionResult.genSuccessOutput( new String[]{} );
       }
      catch (EntityAlreadyExistsException e)
      {
         Trace.out("EntityAlreadyExistsException: " + e.getMessage());
         throw new OperationException(e);
      }
      catch (RepositoryException e )
      {
         Trace.out("RepositoryException: " + e.getMessage());
         throw new OperationException(e);
      }
      catch (UserActionException e)
      {
         Trace.out("UserActionException: " + e.getMessage());
         throw new OperationException(e);
      }

      return retVal;
   }

   /**
    * Modify a user action
    */
   @Override
   public String modify()
           throws OperationException
   {
      String retval = null;
      String errMsg = null;

      try
      {
         preOp();
         retval = modifyInternal();
      }
      catch (OperationException e)
      {
         errMsg = e.getMessage();
         Trace.out ( "OperationException: " + e.getMessage() );
         retval = GridHomeActionResult.genExceptionOutput
                 ( new String[]{e.getMessage()} );
         throw e;
      }
      finally
      {
         retval = postOp(retval);
      }

      return retval;
   }

   /**
    * As in internalAdd, the files are staged first. storeFiles accepts a null script and file: in
    * the forwarding branch nothing is copied when both are absent, while in the shared branch the
    * action directory is still created.
    */
   private String modifyInternal()
           throws OperationException
   {
      Trace.out("running 'modify useraction' operation");
      String actionScript = getArgValue(GridHomeOption.ACTIONSCRIPT.toString());
      String actionFile = getArgValue(GridHomeOption.ACTIONFILE.toString());

      storeFiles(actionScript, actionFile);
      String result = null;

      if ( ! isRepositoryAvailable() )
      {
         result = invokeRHPS(ServerProxy.ServerMethod.MODIFY_USERACTION);
      }
      else
      {
         result = modifyInternalRHPS();
      }
      return result;
   }

   /**
    * Fetches the stored action and changes only the attributes given on the command line; every
    * other attribute keeps its stored value. Access is checked as for add, but with
    * MODIFY_USERACTION as the operation.
    */
   String modifyInternalRHPS()
           throws OperationException
   {
      String userActionName = getArgValue
              ( GridHomeOption.USERACTION.toString() );
      String actionScript = getArgValue
              ( GridHomeOption.ACTIONSCRIPT.toString() );
      String actionFile = getArgValue
              ( GridHomeOption.ACTIONFILE.toString() );
      String opType = getArgValue
              ( GridHomeOption.OPTYPE.toString() );
      boolean isPre = getArgValue
              ( GridHomeOption.PRE.toString() ) != null;
      boolean isPost = getArgValue
              ( GridHomeOption.POST.toString() ) != null;
      String onErrorStr = getArgValue
              ( GridHomeOption.ONERROR.toString() );
      String runScope = getArgValue
              ( GridHomeOption.RUNSCOPE.toString() );

      Trace.out("Modifying useraction " + userActionName +
              " in the repository ...");
      String retVal = null;
      UserAction.OnError onError;

      String userName = getParamValue
              ( InternalParameter.USERNAME.toString() );
      String clusterName = getParamValue
              ( InternalParameter.CLUSTERNAME.toString() );

      if ( !new OperationAccess( m_repository ).allowOperation
              ( OperationAccess.OperationType.MODIFY_USERACTION, userName, clusterName,
              getArgumentsMap() ) )
      {
         Trace.out ("ERROR: Insufficient privileges to run add useraction " +
                 "command");
         throw new OperationException
                 ( m_msgBndl.getMessage( "1410", true,
                 new Object[] { userName } ) );
      }

      try
      {
         UserActionFactory uaFact =
                 UserActionFactory.getInstance( m_repository );
         UserAction userAction = null;

         try
         {
            userAction = uaFact.fetchUserAction( userActionName );
         }
         catch ( EntityNotExistsException e )
         {
            Trace.out("User action does not exist: " + e.getMessage());
            throw new OperationException( m_msgBndl.getMessage
                    ( "1528", true, new Object[] { userActionName } ) );
         }

         if( actionScript != null )
         {
            actionScript.trim();
            if( actionScript.endsWith( File.separator ) )
            {
               actionScript = actionScript.substring
                       ( 0, actionScript.length()-1 );
            }

            userAction.setActionScript(actionScript);
         }

         if( actionFile != null )
         {
            actionFile.trim();
            if( actionFile.endsWith( File.separator ) )
            {
               actionFile = actionFile.substring
                       ( 0, actionFile.length()-1 );
            }
            userAction.setActionFile( actionFile );
         }

         // PRE sets the pre phase and POST sets post; with neither the phase stays as stored, and
         // if both are given POST is applied last and wins.
         if ( isPre )
         {
            userAction.setPreOrPost( isPre );
         }

         if( isPost )
         {
            userAction.setPreOrPost( !isPost );
         }

         if( onErrorStr != null )
         {
            onError = null;
            try
            {
               onError = UserAction.OnError.getEnumMember
                       ( onErrorStr );
            }
            catch( UserActionException e)
            {
               Trace.out("Invalid OnError: " + e);
               throw new OperationException( e );
            }
            userAction.setOnError( onError );
         }

         if( runScope != null  )
         {
            userAction.setRunScope
                    ( UserAction.RunScope.getEnumMember(runScope) );
         }

         if( opType != null )
         {
            userAction.setOpType( UserActionOperationType.getEnumMember
                    ( opType ) );
         }

         // updateUserAction writes the changed object back; repository and useraction errors are
         // wrapped so the wrapper turns them into error output.
         uaFact.updateUserAction( userAction );
         retVal = GridHomeActionResult.genSuccessOutput( new String[]{} );
      }
      catch ( RepositoryException e )
      {
         Trace.out("RepositoryException: " + e.getMessage());
         throw new OperationException( e );
      }
      catch(UserActionException e)
      {
         Trace.out("UserActionException: " + e.getMessage());
         throw new OperationException(e);
      }
      return retVal;
   }

   /**
    * Query user actions
    */
   @Override
   public String query()
         throws OperationException
   {
      String retval = null;

      try
      {
         preOp();
         retval = internalQuery();
      }
      catch (OperationException e)
      {
         Trace.out ( "OperationException: " + e.getMessage() );
         retval = GridHomeActionResult.genExceptionOutput ( 
                                  new String[]{e.getMessage()} );
         throw e;
      }
      finally
      {
         retval = postOp(retval);
      }

      return retval;
   }

   private String internalQuery()
           throws OperationException
   {
      Trace.out("running 'query useraction' operation");

      if ( ! isRepositoryAvailable() )
      {
         return invokeRHPS(ServerProxy.ServerMethod.QUERY_USERACTION);
      }
      else
      {
         return queryInternalRHPS();
      }
   }

   /**
    * Chooses one of four views from USERACTION, IMAGETYPE and OPTYPE after the access check.
    * Without USERACTION and IMAGETYPE every action name is listed and OPTYPE is ignored; IMAGETYPE
    * alone lists that type's actions; IMAGETYPE with OPTYPE filters them by operation; USERACTION
    * alone prints its details. IMAGETYPE takes precedence when both it and USERACTION are given.
    */
   String queryInternalRHPS()
           throws OperationException
   {

      String userName = getParamValue
              ( InternalParameter.USERNAME.toString() );
      String clusterName = getParamValue
              ( InternalParameter.CLUSTERNAME.toString() );

      if ( !new OperationAccess( m_repository ).allowOperation
              ( OperationAccess.OperationType.QUERY_USERACTION, userName, clusterName,
              getArgumentsMap() ) )
      {
         Trace.out ("ERROR: Insufficient privileges for query " +
                 "useraction command");
         throw new OperationException
                 ( m_msgBndl.getMessage( "1412", true,
                 new Object[] { userName } ) );
      }

      String userActionName = getArgValue
              ( GridHomeOption.USERACTION.toString() );
      String imageTypeName = getArgValue
              ( GridHomeOption.IMAGETYPE.toString() );
      String opType = getArgValue
              ( GridHomeOption.OPTYPE.toString() );
      if( userActionName == null && imageTypeName == null )
      {
         try
         {
            UserActionFactory uafact =
                    UserActionFactory.getInstance( m_repository );
            Trace.out("Displaying all user action names ...");

            List<UserAction> userActions = uafact.fetchAllUserActions();
            // An empty result still succeeds, with a message in place of the listing.
            if ( userActions.size() == 0 )
            {
               return GridHomeActionResult.genSuccessOutput
                       ( new String[]{m_msgBndl.getMessage ("1413", false)} );
            }

            // Output is the empty success header followed by one generated line per action name,
            // in the order the repository returns them.
            StringBuilder retVal = new StringBuilder
                    ( GridHomeActionResult.genSuccessOutput( new String[]{} ) );

            for(UserAction ua : userActions)
            {
               retVal.append
                  (  GridHomeActionResult.generateOutput
                     ( "PrGo", "1414", false,
                     new String[]{ua.getUserActionName()} ) );
            }

            return retVal.toString();
         }
         catch (RepositoryException e)
         {
            Trace.out("RepositoryException: " + e.getMessage());
            throw new OperationException(e);
         }
         catch ( UserActionException e)
         {
            Trace.out("UserActionException: " + e.getMessage());
            throw new OperationException(e);
         }
      }
      else if( imageTypeName != null && opType == null )
      {
         try
         {
            Trace.out("Displaying all user action names for image type " +
                    imageTypeName);
            UserActionFactory uafact =
                    UserActionFactory.getInstance( m_repository );

            // A missing image type raises EntityNotExistsException, which is wrapped below.
            ImageType imageType =
                    ImageTypeFactory.getInstance( m_repository ).
                            fetchImageType( imageTypeName );

            List<UserActionGetter> userActions = imageType.getUserActionList();
            if ( userActions.size() == 0 )
            {
               return GridHomeActionResult.genSuccessOutput
                       ( new String[]{m_msgBndl.getMessage ("1415", false,
                          new Object[]{imageTypeName}) } );
            }

            StringBuilder retVal = new StringBuilder
                    ( GridHomeActionResult.genSuccessOutput( new String[]{} ) );

            for ( UserActionGetter ua : userActions )
            {
               retVal.append
                  (  GridHomeActionResult.generateOutput
                     ( "PrGo", "1414", false,
                     new String[]{ua.getUserActionName()} ) );
            }
            return retVal.toString();
         }
         catch ( RepositoryException e )
         {
            Trace.out("RepositoryException: " + e.getMessage());
            throw new OperationException( e );
         }
         catch(UserActionException e)
         {
            Trace.out("UserActionException: " + e.getMessage());
            throw new OperationException(e);
         }
         catch (ImageTypeException e)
         {
            Trace.out("ImageTypeException: " + e.getMessage());
            throw new OperationException( e );
         }
         catch (EntityNotExistsException e)
         {
            Trace.out("EntityNotExistsException: " + e.getMessage());
            throw new OperationException( e );
         }
      }
      else if( imageTypeName != null && opType != null )
      {
         try
         {
            UserActionFactory uafact = UserActionFactory.getInstance
            ( m_repository );
            Trace.out("Displaying all user action names for image type " +
                imageTypeName + " and operation type " + opType);

            ImageType imageType = ImageTypeFactory.getInstance( m_repository ).
            fetchImageType( imageTypeName );

             // OPTYPE is parsed before the lookup, so an unknown operation name fails as
             // UserActionException.
             List<UserActionGetter> userActions =
             imageType.getUserActionList( UserActionOperationType.
             getEnumMember(opType) );

             if ( userActions.size() == 0 )
             {
                return GridHomeActionResult.genSuccessOutput
                        ( new String[]{m_msgBndl.getMessage ("1416", false,
                        new Object[]{imageTypeName, opType}) } );
             }

             StringBuilder retVal = new StringBuilder
                     ( GridHomeActionResult.genSuccessOutput( new String[]{} ) );

             for(UserActionGetter ua : userActions)
             {
                retVal.append
                   (  GridHomeActionResult.generateOutput
                      ( "PrGo", "1414", false,
                      new String[]{ua.getUserActionName()} ) );
             }

            return retVal.toString();
         }
         catch (RepositoryException e)
         {
            Trace.out("RepositoryException: " + e.getMessage());
            throw new OperationException(e);
         }
         catch (UserActionException e)
         {
            Trace.out("UserActionException: " + e.getMessage());
            throw new OperationException(e);
         }
         catch (ImageTypeException e)
         {
            Trace.out("ImageTypeException: " + e.getMessage());
            throw new OperationException(e);
         }
         catch (EntityNotExistsException e)
         {
            Trace.out("EntityNotExistsException: " + e.getMessage());
            throw new OperationException(e);
         }
      }
      else if( userActionName != null )
      {
         try
         {
            Trace.out("Displaying information for user action " +
                    userActionName);
            UserActionFactory uafact = UserActionFactory.getInstance
               ( m_repository );

            UserAction userAction = uafact.fetchUserAction( userActionName );

            StringBuilder retVal = new StringBuilder
                    ( GridHomeActionResult.genSuccessOutput( new String[]{} ) );

            retVal.append
               (  GridHomeActionResult.generateOutput
                  ( "PrGo", "1414", false,
                  new String[]{userAction.getUserActionName()} ) );

            // Only the last path component is shown, e.g. a stored /u01/ua/pre.sh prints pre.sh;
            // the action file line prints an empty name when no file is stored.
            String[] scriptArr = userAction.getActionScript().
                    split( File.separator );
            String scriptName = scriptArr[scriptArr.length-1];
            retVal.append
               (   GridHomeActionResult.generateOutput
                   ( "PrGo", "1417", false, new String[]{scriptName} ) );

            String[] fileArr;
            String fileName = "";
            if( userAction.getActionFile() != null )
            {
               fileArr = userAction.getActionFile().split( File.separator );
               fileName = fileArr[fileArr.length-1];
            }

            retVal.append
               (   GridHomeActionResult.generateOutput
                   ( "PrGo", "1418", false, new String[]{fileName} ) );
            retVal.append
               (   GridHomeActionResult.generateOutput
                   ( "PrGo", "1422", false,
                   new String[]{userAction.getOpType().toString()} ) );
            // The phase prints as the PRE or POST constant.
            retVal.append
               (   GridHomeActionResult.generateOutput
                   ( "PrGo", "1419", false,
                   new String[]{userAction.isPre() ? PRE:POST} ) );
            retVal.append
               (   GridHomeActionResult.generateOutput
                   ( "PrGo", "1420", false,
                   new String[]{userAction.getOnError().toString()} ) );
            retVal.append
               (   GridHomeActionResult.generateOutput
                   ( "PrGo", "1421", false,
                   new String[]{userAction.getRunScope().toString()} ) );

            return retVal.toString();
         }
         catch(RepositoryException e)
         {
            Trace.out("RepositoryException: " + e.getMessage());
            throw new OperationException(e);
         }
         catch(UserActionException e)
         {
            Trace.out("UserActionException: " + e.getMessage());
            throw new OperationException(e);
         }
         catch(EntityNotExistsException e)
         {
            Trace.out("EntityNotExistsException: " + e.getMessage());
            throw new OperationException(e);
         }
      }

      return GridHomeActionResult.genSuccessOutput( new String[]{} );
   }

   /**
    * 'delete useraction' operation
    */
   @Override
   public String delete()
           throws OperationException
   {
      String retval = null;

      try
      {
         preOp();
         retval = internalDelete();
      }
      catch (OperationException e)
      {
         Trace.out ( "OperationException: " + e.getMessage() );
         retval = GridHomeActionResult.genExceptionOutput
                 ( new String[]{e.getMessage()} );
         throw e;
      }
      finally
      {
         retval = postOp(retval);
      }

      return retval;
   }

   private String internalDelete()
           throws OperationException
   {
      Trace.out("Running 'delete useraction' operation ...");
      if ( ! isRepositoryAvailable() )
      {
         return invokeRHPS(ServerProxy.ServerMethod.DELETE_USERACTION);
      }
      else
      {
         return deleteInternalRHPS();
      }
   }

   /**
    * Refuses while any image type references the action; otherwise removes its directory on the
    * local node, then the repository entry. If removeDir throws, the repository entry remains.
    */
   String deleteInternalRHPS()
           throws OperationException
   {
      String userActionName = getArgValue
              ( GridHomeOption.USERACTION.toString() );

      try
      {
         String userName = getParamValue
                 ( InternalParameter.USERNAME.toString() );
         String clusterName = getParamValue
                 ( InternalParameter.CLUSTERNAME.toString() );

         if ( !new OperationAccess( m_repository ).allowOperation
                 ( OperationAccess.OperationType.DELETE_USERACTION, userName, clusterName,
                 getArgumentsMap() ) )
         {
            Trace.out ("ERROR: Insufficient privileges to run delete " +
                    "useraction command");
            throw new OperationException
                    ( m_msgBndl.getMessage( "1423", true,
                    new Object[] { userName } ) );
         }

         UserActionFactory uafact =
                 UserActionFactory.getInstance(m_repository);

         UserAction userAction = uafact.fetchUserAction( userActionName );
         // getImageTypesWithUserAction is queried once for this text and once more for the count
         // written to the trace.
         String imageTypeList = imageTypeListtoString
                 ( getImageTypesWithUserAction( userAction ) );

         Trace.out("Image types using useractions: " +
            imageTypeList);

         Trace.out("Number of image types using useraction: " +
         getImageTypesWithUserAction( userAction ).size());

         // imageTypeListtoString returns an empty string when nothing references the action, so
         // any non-blank text means it is still in use, and the bundle error lists those image
         // types.
         if (!imageTypeList.trim().isEmpty() )
         {
            Trace.out("ERROR: delete useraction failed because the " +
                    "following imagetypes are using it:"+
                    imageTypeList);
            throw new OperationException
                      (m_msgBndl.getMessage("1424", true,
                     new Object[]{userActionName, imageTypeList}));
         }

         String user = getParamValue( InternalParameter.USERNAME.toString() );

         // getUserActionDirPath rejects a name that resolves to the base directory or outside it,
         // so removeDir never receives such a path.
         String dirPath = getUserActionDirPath( userActionName );

         Trace.out("Deleting script and file ...");
         String[] localNode = new String[]{Cluster.getLocalNode()};


         FileAndDirectoryUtil dir = new FileAndDirectoryUtil(dirPath);
         dir.removeDir(user, localNode );
         Trace.out("Script and file removed successfuly");

         uafact.deleteUserAction( userAction );

         Trace.out("Delete user action " + userActionName + " successful.");
         return GridHomeActionResult.genSuccessOutput( new String[]{} );
      }
      catch(EntityNotExistsException e)
      {
         // Any missing entity in this block, the action itself or a referenced one, is reported
         // with the bundle message naming the useraction.
         Trace.out("EntityNotExistsException: " + e.getMessage());
         throw new OperationException(m_msgBndl.getMessage("1457",
                 true, new Object[]{userActionName}));
      }
      catch(RepositoryException e)
      {
         Trace.out("RepositoryException: " + e.getMessage());
         throw new OperationException(e);
      }
      catch(UserActionException e)
      {
         Trace.out("UserActionException: " + e.getMessage());
         throw new OperationException(e);
      }
      catch(ImageTypeException e)
      {
         Trace.out("ImageTypeException: " + e.getMessage());
         throw new OperationException(e);
      }
      catch(ClusterException e)
      {
         Trace.out("ClusterException: " + e.getMessage());
         throw new OperationException(e);
      }
      catch (FileAndDirectoryException e)
      {
         Trace.out("FileAndDirectoryException: " + e.getMessage());
         throw new OperationException ( e );
      }
   }

   /**
    *  This method is used to execute al the user actions for a given operation
    *
    *  @param wcInfo WorkingCopyInfo instance
    *  @param opType UserActionOperationType instance
    *  @param isPre true for pre-user actions, false otherwise
    */
   @Override
   public void execute
   (
      WCInfo wcInfo,
      UserActionOperationType opType,
      boolean isPre
   ) throws OperationException
   {
      // Passes null nodes and isFirstNode, so the node list comes from m_nodeList or from the
      // cluster.
      execute(wcInfo, opType, isPre, null, null);
   }

   /**
    *  This method is used to execute al the user actions for a given operation
    *  @param wcInfo WorkingCopyInfo instance
    *  @param opType UserActionOperationType instance
    *  @param isPre true for pre-user actions, false otherwise
    *  @param nodes Nodes list to run the user action on
    *  @param isFirstNode whether this is the first node of the operation
    */
   public void execute
   (
       WCInfo wcInfo,
       UserActionOperationType opType,
       boolean isPre,
       String nodes,
       Boolean isFirstNode
   ) throws OperationException
   {
      try
      {
         // m_wcInfo must be set before the ImageTypeInfo overload runs, because its switch reads
         // the working copy for most operation types.
         m_wcInfo = wcInfo;
         m_path = wcInfo.getHomePath();
         m_wcInfo = wcInfo;
         String imageTypeName = wcInfo.getImageType();

         // Fetch the imageTypeName info
         ImageTypeOperationImpl imgTypOp = new ImageTypeOperationImpl
                 ( m_ghOpCommonImpl, m_msgBndl, parametersToString(),
                   argumentsToString() );

         // The image type is looked up by the name recorded in the working copy; a missing one is
         // wrapped as OperationException.
         ImageTypeInfo imageTypeInfo =
                 imgTypOp.fetchImageTypeInfo( imageTypeName );

         execute(imageTypeInfo, opType, isPre, nodes, isFirstNode);
      }
      catch(EntityNotExistsException e)
      {
         Trace.out("EntityNotExistException: " + e.getMessage());
         throw new OperationException ( e );
      }
   }

   /**
    *  This method is used to execute al the user actions for a given operation
    *  @param imageType ImageTypeInfo instance
    *  @param opType UserActionOperationType instance
    *  @param isPre true for pre-user actions, false otherwise
    */
   @Override
   public void execute
   (
      ImageTypeInfo imageType,
      UserActionOperationType opType,
      boolean isPre
   ) throws OperationException
   {
      // Null nodes and isFirstNode, as in the WCInfo overload; this entry point does not set
      // m_wcInfo, which the working copy cases of the switch need from an earlier call.
      execute(imageType, opType, isPre, null, null);
   }

   /**
    *  This method is used to execute al the user actions for a given operation
    *
    *  @param imageType ImageTypeInfo instance
    *  @param opType UserActionOperationType instance
    *  @param isPre true for pre-user actions, false otherwise
    *  @param nodes Nodes list to run the user action on
    *  @param isFirstNode whether this is the first node of the operation
    */
   public void execute
   (
       ImageTypeInfo imageType,
       UserActionOperationType opType,
       boolean isPre,
       String nodes,
       Boolean isFirstNode
   ) throws OperationException
   {

      // Do nothing if not configured
      if ( !m_uaConfigured )
      {
         Trace.out("Useractions not configured. Skipped ...");
         return;
      }

      // args stays empty for operation types without a case, so their actions still run, only
      // without RHP_ variables. Each case builds KEY=value strings in a fixed order.
      String[] args = new String[0];
      String tempStr;
      String userName = getParamValue(InternalParameter.USERNAME.toString());
      switch (opType)
      {
         case ADD_WORKINGCOPY:
            args = new String[16];
            args[0] = "RHP_OPTYPE=" + opType.toString();
            args[1] = "RHP_PHASE=" + (isPre?PRE:POST);
            args[2] = "RHP_WORKINGCOPY=" + getArgValue(GridHomeOption.WORKINGCOPY.toString());
            tempStr = getArgValue(GridHomeOption.PATH.toString());
            // Optional values become empty, e.g. no PATH gives RHP_PATH=. Values appended without
            // a check, such as IMAGE, show as the text null when absent, as Java string
            // concatenation does.
            args[3] = "RHP_PATH=" + ( tempStr == null ? "" : tempStr );
            tempStr = getArgValue(GridHomeOption.STORAGETYPE.toString());
            args[4] = "RHP_STORAGETYPE=" + ( tempStr == null ? "" : tempStr );
            tempStr = getArgValue(GridHomeOption.USER.toString());
            args[5] = "RHP_USER=" + ( tempStr == null ? "" : tempStr );
            tempStr = getArgValue(GridHomeOption.NODE.toString());
            args[6] = "RHP_NODES=" + ( tempStr == null ? "" : tempStr );
            tempStr = getArgValue(GridHomeOption.ORACLEBASE.toString());
            args[7] = "RHP_ORACLEBASE=" + ( tempStr == null ? "" : tempStr );
            tempStr = getArgValue(GridHomeOption.DBNAME.toString());
            args[8] = "RHP_DBNAME=" + ( tempStr == null ? "" : tempStr );
            // The progress listener host and port come from internal parameters, not from
            // arguments.
            args[9] = "RHP_PROGRESSLISTENERHOST=" + getParamValue(InternalParameter.PLSNRHOST.toString());
            args[10] = "RHP_PROGRESSLISTENERPORT=" + getParamValue(InternalParameter.PLSNRPORT.toString());
            args[11] = "RHP_IMAGE=" + getArgValue(GridHomeOption.IMAGE.toString());
            args[12] = "RHP_IMAGETYPE=" + imageType.getImageTypeName();
            args[13] = "RHP_VERSION=" + getParamValue(InternalParameter.VERSION.toString());
            args[14] = "RHP_CLI=" + getParamValue(InternalParameter.AUDIT_CLI.toString());
            tempStr = getArgValue(GridHomeOption.USERACTIONDATA.toString());
            args[15] = "RHP_USERACTIONDATA=" + ( tempStr == null ? "" : tempStr );
         break;

         case IMPORT_IMAGE:
            args = new String[11];
            args[0] = "RHP_OPTYPE=" + opType.toString();
            args[1] = "RHP_PHASE=" + (isPre?PRE:POST);
            args[2] = "RHP_PATH=" + getArgValue(GridHomeOption.PATH.toString());
            tempStr = getArgValue(GridHomeOption.PATHOWNER.toString());
            args[3] = "RHP_PATHOWNER=" + ( tempStr == null ? "" : tempStr );
            args[4] = "RHP_PROGRESSLISTENERHOST=" + getParamValue(InternalParameter.PLSNRHOST.toString());
            args[5] = "RHP_PROGRESSLISTENERPORT=" + getParamValue(InternalParameter.PLSNRPORT.toString());
            args[6] = "RHP_IMAGE=" + getArgValue(GridHomeOption.IMAGE.toString());
            args[7] = "RHP_IMAGETYPE=" + imageType.getImageTypeName();
            args[8] = "RHP_VERSION=" + getParamValue(InternalParameter.VERSION.toString());
            args[9] = "RHP_CLI=" + getParamValue(InternalParameter.AUDIT_CLI.toString());
            tempStr = getArgValue(GridHomeOption.USERACTIONDATA.toString());
            args[10] = "RHP_USERACTIONDATA=" + ( tempStr == null ? "" : tempStr );
            break;

         case ADDNODE_GIHOME:

         case DELETENODE_GIHOME:

         case ADDNODE_WORKINGCOPY:

         case DELETE_WORKINGCOPY:

            args = new String[12];
            args[0] = "RHP_OPTYPE=" + opType.toString();
            args[1] = "RHP_PHASE=" + (isPre?PRE:POST);
            // These cases describe the existing working copy from m_wcInfo instead of from the
            // arguments, so it must have been set by a WCInfo overload.
            args[2] = "RHP_WORKINGCOPY=" + m_wcInfo.getName();
            args[3] = "RHP_CLIENT=" + m_wcInfo.getSiteName();
            args[4] = "RHP_PATH=" + (m_wcInfo.getHomePath() == null? "": m_wcInfo.getHomePath());
            args[5] = "RHP_PROGRESSLISTENERHOST=" + getParamValue(InternalParameter.PLSNRHOST.toString());
            args[6] = "RHP_PROGRESSLISTENERPORT=" + getParamValue(InternalParameter.PLSNRPORT.toString());
            args[7] = "RHP_IMAGE=" + m_wcInfo.getImageName();
            args[8] = "RHP_IMAGETYPE=" + m_wcInfo.getImageType();
            args[9] = "RHP_VERSION=" + getParamValue(InternalParameter.VERSION.toString());
            args[10] = "RHP_CLI=" + getParamValue(InternalParameter.AUDIT_CLI.toString());
            tempStr = getArgValue(GridHomeOption.USERACTIONDATA.toString());
            args[11] = "RHP_USERACTIONDATA=" + ( tempStr == null ? "" : tempStr );
            break;


         case ADDNODE_DATABASE:

         case DELETENODE_DATABASE:

         case ADD_DATABASE:

         case DELETE_DATABASE:

            args = new String[12];
            args[0] = "RHP_OPTYPE=" + opType.toString();
            args[1] = "RHP_PHASE=" + (isPre?PRE:POST);
            args[2] = "RHP_WORKINGCOPY=" + m_wcInfo.getName();
            args[3] = "RHP_CLIENT=" + m_wcInfo.getSiteName();
            // RHP_DBNAME comes from the DBNAME argument here, unlike the upgrade and move cases,
            // which use m_dbname.
            args[4] = "RHP_DBNAME=" + getArgValue(GridHomeOption.DBNAME.toString());
            args[5] = "RHP_PROGRESSLISTENERHOST=" + getParamValue(InternalParameter.PLSNRHOST.toString());
            args[6] = "RHP_PROGRESSLISTENERPORT=" + getParamValue(InternalParameter.PLSNRPORT.toString());
            args[7] = "RHP_IMAGE=" + m_wcInfo.getImageName();
            args[8] = "RHP_IMAGETYPE=" + m_wcInfo.getImageType();
            args[9] = "RHP_VERSION=" + getParamValue(InternalParameter.VERSION.toString());
            args[10] = "RHP_CLI=" + getParamValue(InternalParameter.AUDIT_CLI.toString());
            tempStr = getArgValue(GridHomeOption.USERACTIONDATA.toString());
            args[11] = "RHP_USERACTIONDATA=" + ( tempStr == null ? "" : tempStr );
            break;

         case UPGRADE_GIHOME:

         case MOVE_GIHOME:

            args = new String[13];
            args[0] = "RHP_OPTYPE=" + opType.toString();
            args[1] = "RHP_PHASE=" + (isPre?PRE:POST);
            tempStr = getArgValue(GridHomeOption.OLDWORKINGCOPY.toString());
            // The source side comes from the OLDWORKINGCOPY argument and the SRCHOME parameter;
            // the destination side describes m_wcInfo.
            args[2] = "RHP_SOURCEWC=" + tempStr;
            args[3] = "RHP_SOURCEPATH=" + getParamValue(InternalParameter.SRCHOME.toString());
            args[4] = "RHP_DESTINATIONWC=" + m_wcInfo.getName();
            args[5] = "RHP_DESTINATIONPATH=" + m_wcInfo.getHomePath();
            args[6] = "RHP_PROGRESSLISTENERHOST=" + getParamValue(InternalParameter.PLSNRHOST.toString());
            args[7] = "RHP_PROGRESSLISTENERPORT=" + getParamValue(InternalParameter.PLSNRPORT.toString());
            args[8] = "RHP_IMAGE=" + m_wcInfo.getImageName();
            args[9] = "RHP_IMAGETYPE=" + m_wcInfo.getImageType();
            args[10] = "RHP_VERSION=" + getParamValue(InternalParameter.VERSION.toString());
            args[11] = "RHP_CLI=" + getParamValue(InternalParameter.AUDIT_CLI.toString());
            tempStr = getArgValue(GridHomeOption.USERACTIONDATA.toString());
            args[12] = "RHP_USERACTIONDATA=" + ( tempStr == null ? "" : tempStr );
            break;

         case UPGRADE_DATABASE:
            args = new String[14];
            args[0] = "RHP_OPTYPE=" + opType.toString();
            args[1] = "RHP_PHASE=" + (isPre?PRE:POST);
            tempStr = getArgValue(GridHomeOption.OLDWORKINGCOPY.toString());
            args[2] = "RHP_SOURCEWC=" + tempStr;
            args[3] = "RHP_SOURCEPATH=" + getParamValue(InternalParameter.SRCHOME.toString());
            args[4] = "RHP_DESTINATIONWC=" + m_wcInfo.getName();
            args[5] = "RHP_DESTINATIONPATH=" + m_wcInfo.getHomePath();
            // m_dbname must have been set through setDBName; when unset it prints as null.
            args[6] = "RHP_DBNAME=" + m_dbname;
            args[7] = "RHP_PROGRESSLISTENERHOST=" + getParamValue(InternalParameter.PLSNRHOST.toString());
            args[8] = "RHP_PROGRESSLISTENERPORT=" + getParamValue(InternalParameter.PLSNRPORT.toString());
            args[9] = "RHP_IMAGE=" + m_wcInfo.getImageName();
            args[10] = "RHP_IMAGETYPE=" + m_wcInfo.getImageType();
            args[11] = "RHP_VERSION=" + getParamValue(InternalParameter.VERSION.toString());
            args[12] = "RHP_CLI=" + getParamValue(InternalParameter.AUDIT_CLI.toString());
            tempStr = getArgValue(GridHomeOption.USERACTIONDATA.toString());
            args[13] = "RHP_USERACTIONDATA=" + ( tempStr == null ? "" : tempStr );
            break;

         case MOVE_DATABASE:
            args = new String[15];
            args[0] = "RHP_OPTYPE=" + opType.toString();
            args[1] = "RHP_PHASE=" + (isPre?PRE:POST);
            tempStr = getArgValue(GridHomeOption.OLDWORKINGCOPY.toString());
            args[2] = "RHP_SOURCEWC=" + tempStr;
            args[3] = "RHP_SOURCEPATH=" + getParamValue(InternalParameter.SRCHOME.toString());
            args[4] = "RHP_DESTINATIONWC=" + m_wcInfo.getName();
            args[5] = "RHP_DESTINATIONPATH=" + m_wcInfo.getHomePath();
            args[6] = "RHP_DBNAME=" + m_dbname;
            args[7] = "RHP_PROGRESSLISTENERHOST=" + getParamValue(InternalParameter.PLSNRHOST.toString());
            args[8] = "RHP_PROGRESSLISTENERPORT=" + getParamValue(InternalParameter.PLSNRPORT.toString());
            args[9] = "RHP_IMAGE=" + m_wcInfo.getImageName();
            args[10] = "RHP_IMAGETYPE=" + m_wcInfo.getImageType();
            args[11] = "RHP_VERSION=" + getParamValue(InternalParameter.VERSION.toString());
            args[12] = "RHP_CLI=" + getParamValue(InternalParameter.AUDIT_CLI.toString());
            // Boolean.toString gives true or false; an unset value gives an empty string.
            args[13] = "RHP_DATAPATCH=" + ((m_isRHPDataPatch == null) ? "" : m_isRHPDataPatch.toString());
            tempStr = getArgValue(GridHomeOption.USERACTIONDATA.toString());
            args[14] = "RHP_USERACTIONDATA=" + ( tempStr == null ? "" : tempStr );
            break;
            
         default:
            break;
      }

      // Joins the array with Utils.strArrToList and turns each space into a double underscore,
      // e.g. RHP_CLI=rhpctl move gihome becomes RHP_CLI=rhpctl__move__gihome; executeUserActions
      // later splits the result back with Utils.convertStringToArray.
      String argStr = Utils.strArrToList(args).replaceAll(" ", "__");

      Trace.out("Executing user actions...");

      // The boxed phase is never null on this path, so executeUserActions filters the actions by
      // phase.
      executeUserActions(imageType.getImageTypeName(),
                         opType.toString(), argStr, new Boolean(isPre), nodes, isFirstNode);
   }

   /**
    * This method cleans up user actions
    */
   public String cleanup()
           throws OperationException
   {
      // Same guard as execute, but it reports success output, so callers can treat a skipped
      // cleanup as done.
      if ( ! m_uaConfigured )
      {
         Trace.out("Useractions not configured. Skipped ...");
         return GridHomeActionResult.genSuccessOutput( new String[]{} );
      }

      // A null mode means the state was not chosen in this instance; it is rebuilt from the UA_
      // parameters that the forwarding branch below writes before calling the client.
      if ( m_execType == null)
      {
         m_execType = ExecType.getEnumMember
                 ( getParamValue(InternalParameter.UA_EXECTYPE.toString()) );
         m_client = getParamValue(InternalParameter.UA_CLIENT.toString());
         m_nodeList = getParamValue(InternalParameter.UA_NODELIST.toString());
         String isSharedStr = getParamValue(InternalParameter.
                 UA_ISSHARED.toString());
         if ( isSharedStr != null )
         {
            // Only the exact text TRUE counts as shared, matching what the forwarding branch
            // writes.
            m_isShared = isSharedStr.equals( "TRUE" );
         }
         m_uaDirPath = getParamValue(InternalParameter.
                 UA_BASEDIR.toString());
      }

      String currClusterName = null;
      String owner = null;

      // The cached owner wins; otherwise getOwner derives it and caches it in m_owner.
      if( m_owner != null )
      {
         owner = m_owner;
      }
      else
      {
         owner = getOwner();
      }

      try
      {
         // The current cluster name is compared with m_client to decide whether to forward.
         currClusterName = new ClusterUtil().getClusterName();
      }
      catch (ClusterUtilException e)
      {
         Trace.out ( "ClusterUtilException: " + e );
         throw new OperationException ( e );
      }

      Trace.out ("Current cluster name: " + currClusterName + " and " +
              "target client cluster is " + m_client);

      // Forward the command if ghc is on different cluster than ghs
      if ( m_execType != ExecType.REMOTE && m_client != null &&
              !isTargetCluster( currClusterName, m_client ) &&
              !isGHC() )
      {
         // The mode, client, node list, sharing flag and directory are written as parameters
         // first, so the receiving side can rebuild them through the block above.
         setParameter(InternalParameter.UA_EXECTYPE.toString(), m_execType.toString());
         setParameter(InternalParameter.UA_CLIENT.toString(), m_client);

         if ( m_nodeList != null )
         {
            setParameter(InternalParameter.UA_NODELIST.toString(), m_nodeList);
         }

         setParameter(InternalParameter.UA_ISSHARED.toString(), m_isShared ? "TRUE" : "FALSE" );
         setParameter(InternalParameter.UA_BASEDIR.toString(), m_uaDirPath);

         try
         {
            Trace.out
               ( "Performing JMX call to clean up temporary useraction " +
              "directories..." );
            // A failed remote result becomes an OperationException carrying its exception message;
            // a successful one is returned unchanged.
            String retVal = invokeRHPC
               ( m_client, ClientProxy.ClientMethod.CLEANUP_USERACTIONS);

            GridHomeActionResult result = new GridHomeActionResult( retVal );

            if ( ! result.isSuccess() )
            {
               throw new OperationException ( result.getExceptionMessage() );
            }

            return retVal;
         }
         catch ( GridHomeActionException e )
         {
            Trace.out("GridHomeActionException: " + e);
            throw new OperationException ( e );
         }
      }

      RemoteUserInfo uinfo = null;

      // REMOTE cleanup needs credentials: the stored password is decrypted with the grid home
      // server's key and paired with the sudo user and path when a sudo user was given.
      if( m_execType == ExecType.REMOTE )
      {
         Trace.out("Creating userinfo object..");
         try
         {
            String encryptKey = GridHomeFactory.getInstance().
                    getGridHomeServer().getEncryptKey();

            CryptoUtil cu = new CryptoUtil();
            String supasswd = cu.getDecryptedPassword( encryptKey, m_password);

            if (m_sudoUser != null )
            {
              uinfo = new RemoteUserInfo( m_sudoUser, supasswd, m_sudoPath );
            }
            else
            {
                uinfo = new RemoteUserInfo( supasswd );
            }

         }
         catch ( CryptoUtilException e)
         {
            Trace.out("CryptoUtilException: " + e.getMessage() );
            throw new OperationException( e );
         }
         catch ( GridHomeServerException e )
         {
            Trace.out("GridHomeServerException: " + e.getMessage());
            throw new OperationException( e );
         }
         catch ( SoftwareModuleException e )
         {
            Trace.out("SoftwareModuleException: " + e.getMessage() );
            throw new OperationException( e );
         }
         catch (NotExistsException e)
         {
            Trace.out("NotExistsException: " + e.getMessage() );
            throw new OperationException(e);
         }
      }
      else // client or local
      {
         // For LOCAL and CLIENT, files that are reachable here need no removal, so cleanup returns
         // success without touching any node.
         if( isUserActionFilesAvailable() )
         {
            Trace.out( "UserAction files are available where they need to be run. NoOp." );
            return GridHomeActionResult.genSuccessOutput( new String[]{} );
         }
      }

      try
      {
         Trace.out("Performing cleanup...");
         // Falls back to every node OracleHomeImpl reports when no list was set or the list is
         // empty.
         String nodes = m_nodeList;
         if ( m_nodeList == null ||
              m_nodeList.isEmpty() )
         {
            nodes = Utils.strArrToList
                     ( new OracleHomeImpl().getClusterNodes() );
         }

         // UserActionExec removes m_uaDirPath on those nodes for the owner; uinfo is null outside
         // REMOTE.
         new UserActionExec(m_plsnr).cleanup( owner, m_uaDirPath,
                 Utils.convertStringToArray(nodes), uinfo );
      }
      catch (SoftwareHomeException e)
      {
         Trace.out("SoftwareHomeException: " + e.getMessage());
         throw new OperationException(e);
      }

      return GridHomeActionResult.genSuccessOutput( new String[]{} );
   }

   public String executeUserActions ( String imageTypeName,
                                      String opTypeName,
                                      String args,
                                      Boolean isPre )
                throws OperationException
   {
      // Null nodes and isFirstNode: the node list comes from m_nodeList or the cluster, and the
      // plain UserActionExec call is used.
      return executeUserActions( imageTypeName, opTypeName, args, isPre, null, null );
   }

   /**
    * Runs the useractions of the image type for the given operation, either
    * locally, on remote nodes or by forwarding to the client cluster
    */
   public String executeUserActions ( String imageTypeName,
                                      String opTypeName,
                                      String args,
                                      Boolean isPre,
                                      String nodes,
                                      Boolean isFirstNode )
                throws OperationException
   {
      // Same rebuild as in cleanup, for an instance where copyUserActionFiles did not choose a
      // mode.
      if ( m_execType == null)
      {
         m_execType = ExecType.getEnumMember
                 ( getParamValue(InternalParameter.UA_EXECTYPE.toString()) );
         m_client = getParamValue(InternalParameter.UA_CLIENT.toString());
         m_nodeList = getParamValue(InternalParameter.UA_NODELIST.toString());
         String isSharedStr = getParamValue(InternalParameter.UA_ISSHARED.toString() );

         if (isSharedStr != null)
         {
             m_isShared = isSharedStr.equals("TRUE");
         }
         m_uaDirPath = getParamValue(InternalParameter.UA_BASEDIR.toString());
      }

      String currClusterName = null;
      String owner = null;

      if( m_owner != null )
      {
         owner = m_owner;
      }
      else
      {
         owner = getOwner();
      }

      UserActionOperationType opType = null;
      try
      {
         currClusterName = new ClusterUtil().getClusterName();
         // An operation type name that does not parse fails here, before anything is forwarded or
         // run.
         opType = UserActionOperationType.getEnumMember(opTypeName);
      }
      catch (UserActionException e)
      {
         Trace.out("UserActionException: " + e );
         throw new OperationException ( e );
      }
      catch (ClusterUtilException e)
      {
         Trace.out ("ClusterUtilException: " + e );
         throw new OperationException ( e );
      }

      Trace.out ("Current cluster name: " + currClusterName + " and " +
              "target client cluster is " + m_client);

      // Forward the command if ghc is on different cluster than ghs
      if ( m_execType != ExecType.REMOTE && m_client != null &&
              !isTargetCluster( currClusterName, m_client ) &&
              !isGHC() )
      {
         // Parameters are written before the call so the receiving side can rebuild mode, client,
         // node list, sharing and directory.
         setParameter(InternalParameter.UA_EXECTYPE.toString(), m_execType.toString());
         setParameter(InternalParameter.UA_CLIENT.toString(), m_client);
         if ( m_nodeList != null )
         {
            setParameter(InternalParameter.UA_NODELIST.toString(), m_nodeList);
         }
         setParameter(InternalParameter.UA_ISSHARED.toString(), m_isShared ? "TRUE" : "FALSE" );
         setParameter(InternalParameter.UA_BASEDIR.toString(), m_uaDirPath);

         ClientProxy proxy = null;
         try
         {
            Trace.out("Making JMX call to execute useractions...");
            // Calls EXECUTE_USERACTIONS on the client with the parameters and arguments serialized
            // as strings, plus image type, operation, args and phase; nodes and isFirstNode are
            // not part of that call.
            proxy = m_ghOpCommonImpl.connectGHC( m_client );
            String retVal = proxy.invokeAction(
               ClientProxy.ClientMethod.EXECUTE_USERACTIONS.toString(),
               new Object[]{parametersToString(), argumentsToString(), imageTypeName, opTypeName, args, isPre},
               new String[]{"java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.Boolean"} );

            // A failed result is turned into an OperationException with its message; a successful
            // one is returned as is.
            GridHomeActionResult result = new GridHomeActionResult( retVal );

            if ( ! result.isSuccess() )
            {
               throw new OperationException ( result.getExceptionMessage() );
            }

            return retVal;
         }
         catch ( GridHomeActionException e )
         {
            Trace.out("GridHomeActionException: " + e);
            throw new OperationException ( e );
         }
         finally
         {
            // The proxy is closed on every path; a close failure is only traced, so it does not
            // replace the result or the original exception.
            if ( proxy != null )
            {
               try
               {
                  proxy.close();
               }
               catch ( OperationException e )
               {
                  Trace.out("OperationException closing ClientProxy: %s", e.getMessage());
               }
            }
         }
      }

      // The image type is fetched only when none is cached; otherwise m_imageTypeInfo is used as
      // is.
      if ( m_imageTypeInfo == null )
      {
         try
         {
            ImageTypeOperationImpl imgTypeOp = new ImageTypeOperationImpl
            ( m_ghOpCommonImpl, m_msgBndl, parametersToString(),
                    argumentsToString() );
            m_imageTypeInfo = imgTypeOp.fetchImageTypeInfo(imageTypeName);
         }
         catch (EntityNotExistsException e)
         {
            Trace.out("EntityNotExistsException: " + e );
            throw new OperationException ( e );
         }
      }

      // The LinkedHashMap keeps the image type's action order when it is handed to UserActionExec;
      // each value tells whether that action runs on all nodes.
      Map<UserActionGetter, Boolean> uaInfoMap = new LinkedHashMap<UserActionGetter, Boolean>();
      List<UserActionGetter> uaInfoList = new ArrayList<UserActionGetter>();

      // A null phase selects both the pre and the post actions of the operation; the execute path
      // always passes a non-null phase.
      if ( isPre == null )
      {
          uaInfoList = m_imageTypeInfo.getAllUserActionList( opType );
      }
      else
      {
          uaInfoList = m_imageTypeInfo.getAllUserActionList( opType, isPre );
      }

      for ( UserActionGetter uaInfo : uaInfoList )
      {
         try
         {
            // Each action's run scope is resolved now, with m_isShared picking the shared or
            // non-shared column for AUTO; e.g. an AUTO post ADD_DATABASE action on a non-shared
            // home maps to one node.
            boolean allNodes = getRunOnAllNodes( uaInfo.getRunScope(),
                    opType, isPre, m_isShared );
            uaInfoMap.put( uaInfo, new Boolean( allNodes ) );
         }
         catch (UserActionException e)
         {
            Trace.out ("UserActionException: " + e );
            throw new OperationException ( e );
         }
      }

      // Having no matching actions is success, not an error.
      if( uaInfoMap.isEmpty() )
      {
         Trace.out("No useractions to run for this case");
         return GridHomeActionResult.genSuccessOutput( new String[]{} );
      }

      RemoteUserInfo uinfo = null;

      // Credentials are needed only for REMOTE; LOCAL and CLIENT pass a null uinfo.
      if( m_execType == ExecType.REMOTE )
      {
         Trace.out("Creating userinfo object..");
         uinfo = getRemoteUserInfo();
      }

      // REMOTE always runs from the staged m_uaDirPath on the targets; when the files are
      // reachable here, LOCAL and CLIENT run straight from the base location instead.
      String baseDir = m_uaDirPath;
      if( isUserActionFilesAvailable() &&
              m_execType != ExecType.REMOTE )
      {
         baseDir = getUserActionBaseLocation();
      }

      try
      {
         // An explicit nodes argument wins over m_nodeList, which wins over all cluster nodes.
         if ( nodes == null )
         {
            nodes = m_nodeList;
         }
         if ( nodes == null ||
              nodes.isEmpty() )
         {
            nodes = Utils.strArrToList
                     ( new OracleHomeImpl().getClusterNodes() );
         }

         // Only MOVE_DATABASE and MOVE_GIHOME with credentials pass isFirstNode on to
         // UserActionExec.
         if ((opType == UserActionOperationType.MOVE_DATABASE ||
                 opType == UserActionOperationType.MOVE_GIHOME)
                 && uinfo != null )
         {
            new UserActionExec(m_plsnr).executeUserActions
               ( uaInfoMap, owner, baseDir,
               Utils.convertStringToArray(args),
               Utils.convertStringToArray(nodes), uinfo, isFirstNode );
         }
         else
         {
            new UserActionExec(m_plsnr).executeUserActions
                    ( uaInfoMap, owner, baseDir,
                            Utils.convertStringToArray(args),
                            Utils.convertStringToArray(nodes), uinfo );
         }
         return GridHomeActionResult.genSuccessOutput( new String[]{} );
      }
      catch (SoftwareHomeException e)
      {
         Trace.out("SoftwareHomeException: " + e.getMessage());
         throw new OperationException(e);
      }
   }

   /**
    * This method copies all the user action files required for operation
    * @param wcInfo WCInfo object
    * @param opType UserActionOperationType
    */
   void copyUserActionFiles( WCInfo wcInfo,
                             UserActionOperationType opType)
           throws OperationException
   {
      Trace.out ("Node list is " + m_nodeList);
      // A null phase copies both the pre and the post actions of the operation.
      copyUserActionFiles(wcInfo, opType, null);
   }

   /**
    * This method copies all the user action files required for operation
    * @param wcInfo WCInfo object
    * @param opType UserActionOperationType
    * @param isPre true for pre, false for post useractions, null for both
    */
   void copyUserActionFiles( WCInfo wcInfo,
                             UserActionOperationType opType,
                             Boolean isPre)
                throws OperationException
   {
      try
      {
         Trace.out("Initializing hooks using working copy info ...");
         Trace.out("Nodelist has been set as " + m_nodeList );
         // Target and working copy are stored for the mode choice in the ImageTypeInfo overload.
         m_target = wcInfo.getTarget();
         m_wcInfo = wcInfo;
         String siteName = wcInfo.getSiteName();
         String clusterName = getParamValue
                 (InternalParameter.CLUSTERNAME.toString());

         // If the wc is on a different cluster
         if ( isGHS() && null != siteName &&
                 !siteName.equalsIgnoreCase( clusterName ) )
         {
            // On GHS, a working copy whose site name differs from this cluster's name, compared
            // ignoring case, makes that site the client, which later leads to CLIENT mode or to
            // forwarding.
            m_client = siteName;
         }

         Version wcVersion = null;
         // A list set earlier, e.g. by setNodeList, is kept; otherwise the working copy's node is
         // used and its first entry becomes m_remoteNode, or TARGETNODE does when the working copy
         // has none.
         if ( m_nodeList == null )
         {
            if ( m_nodeList == null )
            {
               m_nodeList = wcInfo.getNode();
            }

            m_remoteNode = m_nodeList != null ? Utils.convertStringToArray
                    (m_nodeList)[0] : getArgValue(GridHomeOption.TARGETNODE.
                     toString() );
         }

         if ( wcInfo.getVersion() != null &&
                 !wcInfo.getVersion().isEmpty() )
         {
            // An empty or missing version leaves wcVersion null, which skips the
            // Version.isPre12102 check in the ORACLEDBSOFTWARE case.
            wcVersion = Version.getVersion( wcInfo.getVersion() );
         }

         Trace.out ("Node list is " + m_nodeList);
         String imageTypeName = wcInfo.getImageType();

         ImageTypeOperationImpl imgTypOp = new ImageTypeOperationImpl
            ( m_ghOpCommonImpl, m_msgBndl, parametersToString(),
                    argumentsToString() );

         ImageTypeInfo imageTypeInfo = imgTypOp.fetchImageTypeInfo
                 ( imageTypeName );

         // Reached only when the image type exists; when it does not, m_isShared keeps its earlier
         // value and nothing is copied.
         m_isShared = wcInfo.isShared();

         Trace.out ("Nodelist for copy will be " + m_nodeList);
         copyUserActionFiles(imageTypeInfo, opType, wcVersion, isPre);
      }
      catch (EntityNotExistsException e)
      {
         Trace.out("EntityNotExistsException: " + e.getMessage());
         // A missing image type is ignored here; the error is
         // reported later by the operation itself.
         Trace.out("Image does not exist. Exception will be caught later ...");
      }
      catch (ConfigurationException e)
      {
         Trace.out("ConfigurationException: " + e.getMessage());
         throw new OperationException(e);
      }
   }



   /**
    * This method copies all the user action files required for operation
    * @param imageType ImageTypeInfo instance
    * @param opType UserActionOperationType
    */
   void copyUserActionFiles(ImageTypeInfo imageType,
                            UserActionOperationType opType)
                throws OperationException
   {
      copyUserActionFiles(imageType, opType, null, null);
   }

   /**
    * This method copies all the user action files required for operation
    * @param imageType ImageTypeInfo instance
    * @param opType UserActionOperationType
    * @param version Version of the working copy, null if unknown
    */
   void copyUserActionFiles(ImageTypeInfo imageType,
                            UserActionOperationType opType,
                            Version version)
                throws OperationException
   {
      copyUserActionFiles(imageType, opType, version, null);
   }

   /**
    * This method copies all the user action files required for operation
    * @param imageType ImageTypeInfo instance
    * @param opType UserActionOperationType
    * @param version Version of the working copy, null if unknown
    * @param isPre true for pre, false for post useractions, null for both
    */
   void copyUserActionFiles(ImageTypeInfo imageType,
                            UserActionOperationType opType,
                            Version version,
                            Boolean isPre)
                throws OperationException
   {

      // Caching the image type here lets executeUserActions skip its own fetch.
      m_imageTypeInfo = imageType;
      // USERNAME is saved because the copy path below replaces it with the owner; the finally
      // block restores it on every exit, including exceptions.
      String userParamVal = getParamValue(InternalParameter.USERNAME.toString());
      try
      {
         Trace.out ("Node list is " + m_nodeList );
         Trace.out("Initializing hooks using image type info ...");

         List<UserActionGetter> uaInfoList = null;
         try
         {
            if ( isPre == null )
            {
                uaInfoList = imageType.getAllUserActionList( opType );
            }
            else
            {
                uaInfoList = imageType.getAllUserActionList( opType, isPre );
            }
         }
         catch ( OperationException e )
         {
            Trace.out("Error fetching useraction list: " + e);
            throw e;
         }

         // No actions for this operation and phase turn off execute and cleanup for this instance
         // and leave m_uaDirPath unset.
         if( uaInfoList.size() == 0 )
         {
            Trace.out("No useractions configured. Skipping ...");
            m_uaConfigured = false;
            return;
         }

         m_uaConfigured = true;
         // Each run gets its own directory under /tmp, named useractions plus the time of day to
         // the millisecond; it is published as UA_BASEDIR so forwarding and cleanup can pass the
         // same path on.
         m_uaDirPath = "/tmp/" + File.separator + 
                     UA_DIR + new SimpleDateFormat("HHmmssSSS").format(new Date());

         setParameter
            ( InternalParameter.UA_BASEDIR.toString(), m_uaDirPath );

         try
         {
            // The EXECUTE_USERACTION check on the image type runs before any mode is chosen, so a
            // refused user copies nothing.
            userActionAccess(imageType);
         }
         catch ( OperationException e )
         {
            Trace.out("Insufficient privileges to run useraction:" + e.getMessage());
            throw e;
         }

         // A client and target from earlier steps, e.g. from the WCInfo overload, take precedence
         // over the CLIENT and TARGET_CLUSTER_TYPE arguments.
         if ( m_client == null )
         {
            m_client = getArgValue(GridHomeOption.CLIENT.toString());
         }

         if ( m_target == null )
         {
            m_target = getArgValue
                    ( GridHomeOption.TARGET_CLUSTER_TYPE.toString() );
         }

         // These are read on every call and replace earlier values; a non-null password selects
         // REMOTE in most cases below.
         m_sudoUser = getArgValue(GridHomeOption.SUDOUSER.toString());
         m_sudoPath = getArgValue(GridHomeOption.SUDOPATH.toString());
         m_password = getArgValue
                 (GridHomeOption.SUPERUSER_PASSWORD.toString() );
         m_responseFilePath = getArgValue(GridHomeOption.RESPONSEFILE.toString());

         Trace.out ("Node list is " + m_nodeList);

         // Chooses m_execType, and for REMOTE the node list and m_remoteNode, per operation type.
         // When the files are not reachable here, most cases choose LOCAL and default m_client to
         // this cluster's name, so the copy step below pulls the files from GHS.
         switch (opType)
         {
            case ADD_WORKINGCOPY:

               if( !isUserActionFilesAvailable() )
               {
                  if ( m_client == null || m_client.isEmpty() )
                  {
                     m_client = getParamValue
                            (InternalParameter.CLUSTERNAME.toString());
                  }
                  m_execType = ExecType.LOCAL;
               }
               else
               {
                  // A STANDALONE target always runs REMOTE on the first NODE entry, whether or not
                  // a password was given; e.g. NODE n1 , n2 splits into n1 and n2, and n1 becomes
                  // m_remoteNode.
                  if ( m_target != null && 
                       m_target.equals( TargetType.STANDALONE.toString() ) )
                  {
                     m_nodeList = getArgValue
                             ( GridHomeOption.NODE.toString() );
                     m_remoteNode = m_nodeList.split("\\s*,\\s*")[0];
                     Trace.out("Remote Node: " +m_remoteNode);
                     m_execType = ExecType.REMOTE;
                  }
                  else if( imageType.getBaseType() == BaseImageType.SOFTWARE )
                  {
                     Trace.out("Initializing useractions for basetype " +
                             "SOFTWARE");

                     // For SOFTWARE images a password means REMOTE on the first NODE entry;
                     // otherwise a known client means CLIENT, and none means LOCAL.
                     if ( m_password != null )
                     {
                        m_execType = ExecType.REMOTE;
                        m_nodeList = getArgValue
                               ( GridHomeOption.NODE.toString() );
                        m_remoteNode = m_nodeList.split("\\s*,\\s*")[0];
                        Trace.out("Remote Node: " +m_remoteNode);
                     }
                     else
                     {
                        if ( m_client == null )
                        {
                           m_execType = ExecType.LOCAL;
                        }
                        else
                        {
                           m_execType = ExecType.CLIENT;
                        }
                     }
                  }
                  else if( imageType.getBaseType() ==
                          BaseImageType.ORACLEDBSOFTWARE )
                  {
                     Trace.out("Initializing useractions for basetype " +
                             "ORACLEDBSOFTWARE");

                     m_nodeList = getArgValue
                            ( GridHomeOption.NODE.toString() );

                     // Working copies for which Version.isPre12102 holds run REMOTE even without a
                     // password; others run CLIENT when a client is known, else LOCAL. A null
                     // version counts as not matching.
                     if ( version != null && Version.isPre12102(version) )
                     {
                        m_execType = ExecType.REMOTE;
                     }
                     else
                     {
                        if ( m_client != null )
                        {
                           m_execType = ExecType.CLIENT;
                        }
                        else
                        {
                           m_execType = ExecType.LOCAL;
                        }
                     }
                  }
                  else if( imageType.getBaseType() ==
                          BaseImageType.ORACLEGISOFTWARE )
                  {
                     Trace.out("Initializing useractions for basetype " +
                             "ORACLEGISOFTWARE");
                     // With a response file, the node list is read from it only when none was set;
                     // without one, the NODE argument always replaces the list.
                     if ( m_responseFilePath != null )
                     {
                        try
                        {
                           if ( m_nodeList == null )
                           {
                              m_nodeList = Utils.strListToList2
                                      ( new GIResponseFileHandler122
                                              ( m_responseFilePath, false ).getNodeList() );
                           }
                        }
                        catch (GIResponseFileHandlerException e)
                        {
                           Trace.out("GIResponseFileHandlerException: " + 
                                    e.getMessage() );
                           throw new OperationException ( e );
                        }
                     }
                     else
                     {
                        m_nodeList = getArgValue
                               ( GridHomeOption.NODE.toString() );
                     }

                     // A password wins and means REMOTE, with TARGETNODE as the list fallback and
                     // the list's first entry as m_remoteNode; otherwise a client means CLIENT,
                     // and with neither the mode is LOCAL.
                     if ( m_client == null && m_password == null )
                     {
                        m_execType = ExecType.LOCAL;
                     }
                     else if( m_password != null )
                     {
                        m_execType = ExecType.REMOTE;

                        if ( m_nodeList == null )
                        {
                           m_nodeList = getArgValue
                                  ( GridHomeOption.TARGETNODE.toString() );
                        }

                        m_remoteNode = Utils.convertStringToArray(m_nodeList)[0];
                        Trace.out("Remote Node: " +m_remoteNode);
                     }
                     else
                     {
                        m_execType = ExecType.CLIENT;
                     }
                  }
               }
               break;

            case IMPORT_IMAGE:
               // IMPORT_IMAGE always runs LOCAL; the client defaults to this cluster's name only
               // when the files must be pulled.
               if ( !isUserActionFilesAvailable() && 
                    ( m_client == null || m_client.isEmpty() ) )
               {
                  m_client = getParamValue
                         (InternalParameter.CLUSTERNAME.toString());
                  
               }
               m_execType = ExecType.LOCAL;
               break;

            case ADDNODE_GIHOME:

            case DELETENODE_GIHOME:


               // GI node add and delete run as the CRS user, or as the first part of the working
               // copy's user name after splitClientID. They never check file availability, and
               // without a password m_execType keeps its previous value.
               if ( m_wcInfo == null )
               {
                  m_owner = new Util().getCRSUser();
               }
               else
               {
                  m_owner = splitClientID( m_wcInfo.getUserName() )[0];
               }

               Trace.out("Useraction will be run as user " + m_owner);

               if ( m_password != null )
               {
                  Trace.out("Remote ADDNODE_GIHOME/DELETENODE_GIHOME " +
                          "useraction");
                  // m_nodeList must already be set here, since its first entry becomes the remote
                  // node.
                  m_remoteNode = Utils.convertStringToArray(m_nodeList)[0];
                  m_execType = ExecType.REMOTE;
               }
               break;

            case ADDNODE_WORKINGCOPY:

            case ADDNODE_DATABASE:

            case DELETENODE_DATABASE:

               Trace.out ("Node list is " + m_nodeList);
               // A password selects REMOTE whatever the file availability, and m_remoteNode is
               // left for copyRemote to fill from the list; without a password these cases always
               // run LOCAL.
               if( m_password != null )
               {
                  Trace.out("Remote ADDNODE_DATABASE/DELETENODE_DATABASE/" +
                          "ADDNODE_WORKINCOPY useraction");
                  m_execType = ExecType.REMOTE;
               }
               else
               {
                  if ( !isUserActionFilesAvailable() && 
                       ( m_client == null || m_client.isEmpty() ) )
                  {
                     m_client = getParamValue
                            (InternalParameter.CLUSTERNAME.toString());
                  }
                  m_execType = ExecType.LOCAL;
               }
               break;

            case DELETE_WORKINGCOPY:

            case DELETE_DATABASE:

            case UPGRADE_GIHOME:

            case MOVE_GIHOME:

               // Without the files here the mode is LOCAL; with a password it is REMOTE; otherwise
               // it is CLIENT when a client is known, except for MOVE_GIHOME, which stays LOCAL.
               if( !isUserActionFilesAvailable() )
               {
                  if ( m_client == null || m_client.isEmpty() )
                  {
                     m_client = getParamValue
                            (InternalParameter.CLUSTERNAME.toString());
                  }
                  m_execType = ExecType.LOCAL;
               }
               else if ( m_password != null )
               {
                  if ( m_nodeList == null )
                  {
                     m_nodeList = getArgValue
                            ( GridHomeOption.TARGETNODE.toString() );
                  }

                  // TARGETNODE overrides any m_remoteNode set earlier; the first list entry is
                  // used only when it is absent.
                  m_remoteNode = getArgValue
                          ( GridHomeOption.TARGETNODE.toString() );

                  if ( m_remoteNode == null )
                  {
                     m_remoteNode = Utils.convertStringToArray
                           ( m_nodeList )[0];
                  }

                  m_execType = ExecType.REMOTE;
               }
               else
               {
                  if ( m_client != null && opType != 
                          UserActionOperationType.MOVE_GIHOME )
                  {
                     m_execType = ExecType.CLIENT;
                  }
                  else
                  {
                     m_execType = ExecType.LOCAL;
                  }
               }
               break;

            case ADD_DATABASE:

               // A NODE argument replaces any list set earlier, e.g. through setNodeList.
               if ( getArgValue(GridHomeOption.NODE.toString()) != null )
               {
                  m_nodeList = getArgValue(GridHomeOption.NODE.toString());
               }

               if( !isUserActionFilesAvailable() )
               {
                  if ( m_client == null || m_client.isEmpty() )
                  {
                     m_client = getParamValue
                            (InternalParameter.CLUSTERNAME.toString());
                  }
                  m_execType = ExecType.LOCAL;
               }
               else
               {
                  // A STANDALONE target or a password selects REMOTE on the first listed node;
                  // otherwise the mode is CLIENT with a known client, else LOCAL.
                  if ( m_target != null && 
                       m_target.equals( TargetType.STANDALONE.toString() ) )
                  {
                     m_remoteNode = m_nodeList.split("\\s*,\\s*")[0];
                     Trace.out("Remote Node: " +m_remoteNode);
                     m_execType = ExecType.REMOTE;
                  }
                  else if ( m_password != null )
                  {
                     m_remoteNode = m_nodeList.split("\\s*,\\s*")[0];
                     m_execType = ExecType.REMOTE;
                  }
                  else
                  {
                     if ( m_client != null )
                     {
                        m_execType = ExecType.CLIENT;
                     }
                     else
                     {
                        m_execType = ExecType.LOCAL;
                     }
                  }
               }

               // Move dbca node to end of list
               if ( m_dbcaNode != null )
               {
                  List<String> ndList = Utils.convertStringToList
                          ( m_nodeList );

                  // Example: list n1,n2,n3 with dbca node n1 becomes n2,n3,n1. A node not in the
                  // list leaves the order as is, though the list is still rebuilt through
                  // strListToList2.
                  if ( ndList.contains( m_dbcaNode ) )
                  {
                     ndList.remove( m_dbcaNode );
                     ndList.add( m_dbcaNode );
                  }

                  m_nodeList = Utils.strListToList2( ndList );
               }
               break;

            case UPGRADE_DATABASE:
            case MOVE_DATABASE:

               if( !isUserActionFilesAvailable() )
               {
                  if ( m_client == null || m_client.isEmpty() )
                  {
                     m_client = getParamValue
                            (InternalParameter.CLUSTERNAME.toString());
                  }
                  m_execType = ExecType.LOCAL;
               }
               else
               {
                  // With a password, REMOTE runs on the first entry of the list, or of TARGETNODE
                  // when no list was set.
                  if ( m_password != null )
                  {
                     Trace.out("Node list for remote copy for MOVE is " + m_nodeList);

                     if ( m_nodeList == null )
                     {
                        m_nodeList = getArgValue
                        ( GridHomeOption.TARGETNODE.toString() );
                     }
                     m_remoteNode = m_nodeList.split("\\s*,\\s*")[0];
                     m_execType = ExecType.REMOTE;
                  }
                  else
                  {
                     // CLIENT only for UPGRADE_DATABASE; MOVE_DATABASE without a password runs
                     // LOCAL.
                     if ( m_client != null && 
                             opType == UserActionOperationType.UPGRADE_DATABASE)
                     {
                        m_execType = ExecType.CLIENT;
                     }
                     else
                     {
                        m_execType = ExecType.LOCAL;
                     }
                  }
               }
               break;
            default:
               break;
         }

         // On GHS in CLIENT mode, the client site's recorded version is checked; an exact match
         // with Version.get12102Version() clears m_uaConfigured, so the check just below returns
         // before anything is copied.
         if ( isGHS() &&
            m_execType == ExecType.CLIENT )
         {
            //validate rhpc version
            validateRHPCVersion();
         }

         if ( !m_uaConfigured )
         {
            Trace.out("Nothing to be done since useractions not " +
                    "supported for 12.1.0.2.0.");
            return;
         }

         Trace.out ( "Copying files ..." );
         String retVal = null;

         // When the files are not reachable here, they are pulled from GHS to m_client through
         // CopyOperationImpl, running as the owner; USERNAME is set to that owner for the copy and
         // restored in finally.
         if( !isUserActionFilesAvailable() )
         {
            Trace.out ( "Copying files to GHC from GHS ..." );
            String owner = getOwner();
            Trace.out("files will be copied as user %s", owner);
            // The copy operation is built after this, so parametersToString carries the owner as
            // USERNAME.
            setParameter(InternalParameter.USERNAME.toString(), owner);

            CopyOperationImpl cpOp = new CopyOperationImpl
               ( m_ghOpCommonImpl, m_msgBndl, parametersToString(),
                       argumentsToString() );

            // Shared and non-shared homes use different copyFrom overloads; an unset or empty node
            // list is passed as null.
            if( m_isShared )
            {
               if ( m_nodeList == null ||
                    m_nodeList.isEmpty() )
               {
                  retVal = cpOp.copyFrom
                            ( uaInfoList, m_uaDirPath,
                              m_client, null, m_isShared );
               }
               else
               {
                  retVal = cpOp.copyFrom
                           ( uaInfoList, m_uaDirPath,
                             m_client,
                             Utils.convertStringToList( m_nodeList ),
                             m_isShared );
               }
            }
            else
            {
               if ( m_nodeList == null ||
                    m_nodeList.isEmpty() )
               {
                  retVal = cpOp.copyFrom(uaInfoList, m_uaDirPath,
                                         m_client, null );
               }
               else
               {
                  retVal = cpOp.copyFrom( uaInfoList, m_uaDirPath,
                                          m_client,
                                          Utils.convertStringToList
                                          ( m_nodeList ) );
               }
            }
         }
         else // useraction files are available on this node
         {
            if (m_execType == ExecType.LOCAL )
            {
               // LOCAL with the files reachable needs no copy; executeUserActions runs them from
               // getUserActionBaseLocation.
               Trace.out ( "LOCAL mode for useractions:\n" +
                       "No actions required since useractions are on " +
                       "shared storage" );
            }
            else if (m_execType == ExecType.CLIENT)
            {
               // CLIENT with the files reachable here still copies them to the client cluster, in
               // the same way as the pull branch above.
               Trace.out ( "Copying files to GHC from GHS ..." );
               Trace.out ( "Copying files in CLIENT mode" );
               CopyOperationImpl cpOp = new CopyOperationImpl
                      ( m_ghOpCommonImpl, m_msgBndl, parametersToString(),
                              argumentsToString() );

               if( m_isShared )
               {
                  if ( m_nodeList == null ||
                       m_nodeList.isEmpty() )
                  {
                     retVal = cpOp.copyFrom( uaInfoList, m_uaDirPath, m_client,
                            null, m_isShared );
                  }
                  else
                  {
                     retVal = cpOp.copyFrom(uaInfoList, m_uaDirPath, m_client,
                         Utils.convertStringToList( m_nodeList ), m_isShared );
                  }
               }
               else
               {
                  if ( m_nodeList == null ||
                       m_nodeList.isEmpty() )
                  {
                     retVal = cpOp.copyFrom( uaInfoList, m_uaDirPath, m_client,
                            null );
                  }
                  else
                  {
                     retVal = cpOp.copyFrom( uaInfoList, m_uaDirPath, m_client,
                            Utils.convertStringToList( m_nodeList ) );
                  }
               }

               Trace.out("Return status for client copies: " + retVal );
            }
            else if (m_execType == ExecType.REMOTE)
            {
               // REMOTE uses copyRemote and the super user credentials instead of
               // CopyOperationImpl.
               copyRemote( uaInfoList );
            }
         }
      }
      catch (ImageTypeException | UtilException e)
      {
         Trace.out("ImageTypeException: " + e.getMessage());
         throw new OperationException(e);
      }
      finally
      {
         // Restores the original USERNAME even when the copy threw.
         setParameter(InternalParameter.USERNAME.toString(), userParamVal);
      }
   }

   /**
    * The WCInfo overload of copyUserActionFiles overwrites this with the working copy's own flag.
    */
   void setIsShared( boolean isShared )
   {
      m_isShared = isShared;
   }

   void setSoftwareOnly( boolean softwareOnly )
   {
      m_softwareOnly = softwareOnly;
   }

   /**
    * Call before copyUserActionFiles. Several cases there keep an existing list, but the
    * NODE-based cases and the STANDALONE and SOFTWARE branches replace it.
    */
   void setNodeList ( String nodes )
   {
      Trace.out("Node list is being set to " + nodes );
      m_nodeList = nodes;
   }

   /**
    * Read only by the ADD_DATABASE case of copyUserActionFiles.
    */
   void setDBCANode( String dbcaNode )
   {
      m_dbcaNode = dbcaNode;
   }

   void setPathForExecution( String path )
   {
      m_path = path;
   }

   /**
    * Read when RHP_DBNAME is built for UPGRADE_DATABASE and MOVE_DATABASE.
    */
   void setDBName( String dbname )
   {
      m_dbname = dbname;
   }

   void setIsRHPDataPatch( Boolean isRHPDataPatch )
   {
      m_isRHPDataPatch = isRHPDataPatch;
   }

   /**
    * Null until copyUserActionFiles found actions to stage for the operation.
    */
   String getUADirPath()
   {
      return m_uaDirPath;
   }

   /**
    * For each action, creates the staging directory on every listed node, then copies the script
    * and optional file from the base location either to all nodes or to m_remoteNode alone,
    * according to the action's run scope, and gives the action's directory to the owner with chown
    * -R. A remote failure stops the loop and is wrapped as OperationException, leaving earlier
    * actions copied.
    */
   private void copyRemote( List<UserActionGetter> uaList )
           throws OperationException
   {
      try
      {
         Trace.out( "Copying useraction related files to remote node " +
                 "using sudo/root ..." );

         Trace.out( "Node list for useractions is " + m_nodeList );

         if ( m_remoteNode == null )
         {
            // With no remote node chosen, the first entry of m_nodeList is used, so the list must
            // be set.
            m_remoteNode = Utils.convertStringToArray(m_nodeList)[0];
         }

         boolean allNodes = false;

         for ( UserActionGetter uaInfo : uaList )
         {
            UserActionOperationType opType = uaInfo.getOpType();
            // The scope uses the action's own phase and m_isShared, so AUTO actions follow
            // runScopeAuto.
            allNodes = getRunOnAllNodes( uaInfo.getRunScope(),
                                         opType, uaInfo.isPre(), m_isShared );

            Trace.out(uaInfo.getUserActionName() + " will be copied to " +
                    (allNodes?"all nodes...":"one node..."));

            // Source files come from the per-action directory under the base location, the layout
            // that storeFiles writes.
            String dirToCopy = getUserActionBaseLocation() + File.separator + uaInfo.getUserActionName();


            RemoteFactory remoteFactory = RemoteFactory.getInstance();

            UserInfo userInfo = null;

            RemoteUserInfo uinfo = getRemoteUserInfo();

            // Owner precedence: m_owner, then the USER argument, then the USERNAME parameter.
            String owner = null;
            if ( m_owner == null )
            {
               owner = getArgValue(GridHomeOption.USER.toString());
               if ( owner == null )
               {
                  owner = getParamValue(InternalParameter.USERNAME.toString());
               }
            }
            else
            {
               owner = m_owner;
            }

            Trace.out ( "owner : %s", owner );

            try
            {
               RemoteArgs remArgs = new RemoteArgs( uinfo );
               ExecCommandNoUserEq execCmd =
                       remoteFactory.getExecCommandNoUserEq( remArgs );
               Trace.out("creating dir %s on nodes %s...",
                       new Object[]{m_uaDirPath, m_nodeList } );
               // The staging base directory is created on every listed node for each action, even
               // for one-node actions.
               remoteFactory.createDirOnNodes(Utils.convertStringToArray
                       (m_nodeList), m_uaDirPath, owner, uinfo, 755 );

               if( allNodes )
               {
                  Trace.out("creating dir %s on all nodes ...",
                          m_uaDirPath + File.separator +
                                  uaInfo.getUserActionName());
                  // Directories and copies are made as the sudo user when one is set, else as
                  // root; the owner takes over only in the chown step, after both files are in
                  // place.
                  remoteFactory.createDirOnNodes
                           (Utils.convertStringToArray(m_nodeList),
                          m_uaDirPath + File.separator +
                                  uaInfo.getUserActionName(),
                          uinfo.getUsername() == null ?
                                  "root" : uinfo.getUsername(),uinfo);

                  // Only the file name is kept at the destination, e.g. a stored script
                  // /u01/ua/pre.sh is copied from the action's pre.sh under the base location to
                  // the action's pre.sh under the staging directory.
                  remoteFactory.copyFileToNodes
                          (dirToCopy +
                                  File.separator +
                                  Paths.get(uaInfo.getActionScript()).
                                  getFileName().toString(),
                          Utils.convertStringToArray(m_nodeList),
                          m_uaDirPath + File.separator +
                                  uaInfo.getUserActionName() +
                                  File.separator +
                                  Paths.get(uaInfo.getActionScript()).
                                          getFileName().toString(),
                          false, uinfo,
                          uinfo.getUsername() == null ? "root" : uinfo.getUsername(),
                          COPY_TIMEOUT);

                  if( uaInfo.getActionFile() != null )
                  {
                     Trace.out("copying action file %s to all nodes ...",
                             uaInfo.getActionFile());
                     remoteFactory.copyFileToNodes
                             (dirToCopy +
                                     File.separator +
                                     Paths.get(uaInfo.getActionFile()).
                                     getFileName().toString(),
                             Utils.convertStringToArray(m_nodeList),
                             m_uaDirPath + File.separator +
                                     uaInfo.getUserActionName() +
                                     File.separator +
                                     Paths.get(uaInfo.getActionFile()).
                                           getFileName().toString(),
                             false, uinfo,
                                    uinfo.getUsername() == null ? "root" : uinfo.getUsername(), COPY_TIMEOUT);
                  }

                  Trace.out("changing file owner ...");
                  // chown -R runs on the same nodes that received the copies.
                  execCmd.runCmd
                          ( "/bin/chown", new String[]
                          { "-R", owner, m_uaDirPath +
                              File.separator + uaInfo.
                          getUserActionName() },
                          Utils.convertStringToArray
                          (m_nodeList), COPY_TIMEOUT );
               }
               else
               {
                  Trace.out("creating dir %s on node %s ...",
                          new Object[]{m_uaDirPath + File.separator +
                                  uaInfo.getUserActionName(), m_remoteNode});
                  remoteFactory.createDirOnNodes
                           (new String[]{m_remoteNode},
                                   m_uaDirPath + File.separator +
                                           uaInfo.getUserActionName(),uinfo.
                                   getUsername() == null ?
                                   "root" : uinfo.getUsername(), uinfo);


                  Trace.out("copying action script %s to node %s ...",
                          new Object[]{uaInfo.getActionScript(), m_remoteNode});
                  remoteFactory.copyFileToNodes
                          (dirToCopy + File.separator +
                                  Paths.get(uaInfo.getActionScript())
                          .getFileName().toString(),
                          new String[]{m_remoteNode},
                          m_uaDirPath + File.separator +
                                  uaInfo.getUserActionName() + File.separator +
                                  Paths.get(uaInfo.getActionScript())
                                          .getFileName().toString(),
                          false,
                          uinfo, uinfo.getUsername() == null ?
                                  "root" : uinfo.getUsername(), COPY_TIMEOUT);

                  if( uaInfo.getActionFile() != null )
                  {
                     Trace.out("copying action file %s to node %s ...",
                             new Object[] {uaInfo.getActionFile(), m_remoteNode});
                     remoteFactory.copyFileToNodes
                             (dirToCopy + File.separator +
                                     Paths.get(uaInfo.getActionFile())
                                             .getFileName().toString(),
                             new String[]{m_remoteNode},
                             m_uaDirPath + File.separator +
                                     uaInfo.getUserActionName() + File.separator +
                                     Paths.get(uaInfo.getActionFile())
                                             .getFileName().toString(), false, uinfo,
                                    uinfo.getUsername() == null ?
                                    "root" : uinfo.getUsername(), COPY_TIMEOUT);
                  }

                  Trace.out("changing file owner ...");
                  execCmd.runCmd
                          ( "/bin/chown", new String[]
                          { "-R", owner, m_uaDirPath +
                              File.separator + uaInfo.getUserActionName() }, 
                          new String[]{m_remoteNode}, COPY_TIMEOUT );
               }
            }
            catch (ExecException e)
            {
               Trace.out("ExecException: " + e.getMessage());
               throw new OperationException(e);
            }
            catch (InvalidArgsException e)
            {
               Trace.out("InvalidArgsException: " + e.getMessage() );
               throw new OperationException(e);
            }
            catch (CompositeOperationException e)
            {
               Trace.out("CompositeOperationException: " + e.getMessage() );
               throw new OperationException(e);
            }
         }
      }
      catch(UserActionException e)
      {
         Trace.out("InvalidArgsException: " + e.getMessage() );
         throw new OperationException(e);
      }
   }

   /**
    * Puts a new or changed script and file into the action's directory. When the files are
    * reachable here, they are copied from the client node straight into getUserActionDirPath;
    * otherwise CopyOperationImpl.copyTo sends them, with the bare action name as the target
    * directory.
    */
   void storeFiles ( String actionScript, String actionFile )
           throws OperationException
   {
      String user = getParamValue
              ( InternalParameter.USERNAME.toString() );

      String clusterName = getParamValue
              ( InternalParameter.CLUSTERNAME.toString() );
      String userActionName = getArgValue
              ( GridHomeOption.USERACTION.toString() );
      String clientNode = getParamValue(InternalParameter.CLIENT_NODE.toString());

      if ( isUserActionFilesAvailable() )
      {
         try
         {
            Trace.out("Copying file to shared storage. Executing from GHS ...");
            // getUserActionDirPath rejects names that resolve outside the base location before any
            // directory is created.
            String dirPath = getUserActionDirPath( userActionName );

            Trace.out("Storing script " + actionScript + " and file " +
                    actionFile + " in directory: " + dirPath + " ...");

            FileAndDirectoryUtil dir = new FileAndDirectoryUtil(dirPath);
            dir.createDir(user);

            String[] scriptArr = null;
            String scriptName = null;

            if( actionScript != null)
            {
               // Only the final name is kept, e.g. /home/u/pre.sh becomes pre.sh, the same name
               // that query shows and copyRemote copies.
               scriptArr = actionScript.split(File.separator);
               scriptName = scriptArr[scriptArr.length-1];
            }

            String[] fileArr = null;
            String fileName = null;
            if( actionFile != null )
            {
               fileArr = actionFile.split(File.separator);
               fileName = fileArr[fileArr.length-1];
            }

            if( actionScript != null)
            {
               FileAndDirectoryUtil script = new FileAndDirectoryUtil(actionScript);
               // copyFrom reads the source path on clientNode and writes it into the action
               // directory.
               script.copyFrom(clientNode, dirPath + File.separator + scriptName);
            }

            if( actionFile != null )
            {
               FileAndDirectoryUtil actFile = new FileAndDirectoryUtil(actionFile);
               actFile.copyFrom(clientNode, dirPath + File.separator + fileName);
            }

            Trace.out("Script and file stored successfuly");
         }
         catch (FileAndDirectoryException e)
         {
            Trace.out ( "FileAndDirectoryException: " + e.getMessage() );
            throw new OperationException ( e );
         }
      }
      else
      {
         Trace.out("Copying file to shared storage. Executing from GHC ...");
         CopyOperationImpl cpOp = new CopyOperationImpl
                 ( m_ghOpCommonImpl, m_msgBndl, parametersToString(),
                         argumentsToString() );
         String dirPath = userActionName;

         Trace.out("Storing script " + actionScript + " and file " +
                 actionFile + " in dir: " + dirPath + " on GHS ...");

         String[] scriptArr = null;
         String scriptName = null;

         if( actionScript != null)
         {
            scriptArr = actionScript.split(File.separator);
            scriptName = scriptArr[scriptArr.length-1];
         }

         String[] fileArr = null;
         String fileName = null;
         if( actionFile != null )
         {
            fileArr = actionFile.split(File.separator);
            fileName = fileArr[fileArr.length-1];
         }

         String copyActionFileResult;

         if( actionScript != null || actionFile != null )
         {
            // Both files go in one copyTo call; when neither is given, nothing is copied and
            // nothing is traced.
            List<String> filesToBeCopied = new ArrayList<String>();
            if( actionScript != null )
            {
               filesToBeCopied.add(actionScript);
            }

            if( actionFile != null )
            {
               filesToBeCopied.add(actionFile);
            }

            copyActionFileResult = cpOp.copyTo(clientNode, filesToBeCopied, dirPath);
            Trace.out("copyActionFileResult: "+copyActionFileResult);
         }
      }
   }

   /**
    * Builds base/name and rejects a name that normalizes to the base itself or leaves it: e.g. .,
    * .. and a/../../x fail, while pre_db gives base/pre_db. A name the platform cannot parse as a
    * path fails with the same message.
    */
   private String getUserActionDirPath( String userActionName )
           throws OperationException
   {
      String baseDir = getUserActionBaseLocation();
      String dirPath = baseDir + File.separator + userActionName;
      try
      {
         Path base = Paths.get( baseDir ).toAbsolutePath().normalize();
         Path dir = Paths.get( dirPath ).toAbsolutePath().normalize();
         if ( dir.equals( base ) || !dir.startsWith( base ) )
         {
            Trace.out( "Invalid useraction name: " + userActionName );
            throw new OperationException
                    ( "Invalid useraction name: " + userActionName );
         }
      }
      catch ( InvalidPathException e )
      {
         Trace.out( "InvalidPathException: " + e.getMessage() );
         throw new OperationException
                 ( "Invalid useraction name: " + userActionName );
      }
      return dirPath;
   }

   private List<ImageType>
   getImageTypesWithUserAction
           (
                   UserAction userAction
           )
           throws EntityNotExistsException,
           OperationException,
           ImageTypeException,
           RepositoryException
   {
      // Returns every image type that references the action; deleteInternalRHPS refuses removal
      // when this is not empty.
      ImageTypeFactory itfact = ImageTypeFactory.getInstance( m_repository );
      return itfact.fetchAllImageTypes( userAction );
   }

   /**
    * Joins names with a comma and a space, e.g. image types A and B give A, B; an empty list gives
    * an empty string.
    */
   private String imageTypeListtoString( List<ImageType> imageTypeList )
   {
      StringBuilder sb = null;
      for( ImageType itype : imageTypeList)
      {
         if ( sb == null )
         {
            sb = new StringBuilder( itype.getImageTypeName() );
         }
         else
         {
            sb.append( "," );
            sb.append( " " );
            sb.append( itype.getImageTypeName() );
         }
      }
      return (sb == null)?"":sb.toString();
   }

   /**
    * On GHC it reads the VERSION parameter; on GHS it reads the version recorded for the client
    * site and returns early when no client is known. Only an exact match with
    * Version.get12102Version() disables useractions; any other version leaves the flag untouched.
    */
   private void validateRHPCVersion ()
           throws OperationException
   {
      Version version = null;
      String versionStr = null;

      try
      {
         if ( isGHC() )
         {
            versionStr = getParamValue
                    ( InternalParameter.VERSION.toString() );
         }
         else
         {
            if ( m_client == null )
            {
               Trace.out("Nothing to be done in validateRHPCVersion ...");
               return;
            }

            Trace.out("Getting GHC version ...");
            SiteFactory sFact =
                    SiteFactory.getInstance(m_repository);
            Site site = sFact.fetchSite(m_client);
            versionStr = site.getghcVersion();
         }
      }
      catch(SiteException e)
      {
         Trace.out( "SiteException: " + e.getMessage() );
         throw new OperationException( e );
      }
      catch(RepositoryException e)
      {
         Trace.out( "RepositoryException: " + e.getMessage() );
         throw new OperationException( e );
      }
      catch (EntityNotExistsException e)
      {
         Trace.out( "EntityNotExistsException: " + e.getMessage() );
         throw new OperationException( e );
      }

      try
      {
         version = Version.getVersion( versionStr );
         if ( version.equals( Version.get12102Version() ) )
         {
            Trace.out("Cannot run since useraction not supported " +
                    "in 12.1.0.2.");
            m_uaConfigured = false;
         }
      }
      catch(ConfigurationException e)
      {
         Trace.out("ConfigurationException: " + e.getMessage() );
         throw new OperationException(e);
      }
   }

   /**
    * Sets the IMAGETYPE argument as a side effect, so arguments serialized later, e.g. for
    * CopyOperationImpl, carry it. A refusal throws the result's output lines joined with the
    * platform line separator.
    */
   private void userActionAccess ( ImageTypeInfo imageType )
           throws OperationException
   {
      try
      {
         Trace.out ( "Checking if user can use the image type and " +
                 "execute user actions ..." );
         setArgument
                 ( GridHomeOption.IMAGETYPE.toString(),
                 imageType.getImageTypeName() );
         String retVal = validateUserPrivs
                 ( OperationAccess.OperationType.EXECUTE_USERACTION.toString(),
                         HolderType.IMAGETYPE.toString() );

         GridHomeActionResult result = new GridHomeActionResult( retVal );

         if ( ! result.isSuccess() )
         {
            throw new OperationException ( Utils.strArrToString
                    ( result.getOutput(), System.lineSeparator() ) );
         }

         Trace.out("User has rights to execute useractions");
      }
      catch ( GridHomeActionException e )
      {
         Trace.out("GridHomeActionException: " + e.getMessage() );
         throw new OperationException ( e );
      }
   }

   /**
    * Precedence: the USER argument, then the user parsed from the working copy, then the USERNAME
    * parameter. The result is cached in m_owner, where executeUserActions, cleanup and copyRemote
    * pick it up.
    */
   private String getOwner()
   {
      String owner = getArgValue(GridHomeOption.USER.toString());

      if ( owner == null &&
           m_wcInfo != null )
      {
         owner = parseUser ( m_wcInfo.getUserName() );
      }

      if ( owner == null )
      {
         owner = getParamValue(InternalParameter.USERNAME.toString());
      }

      m_owner = owner;
      return owner;
   }

   /**
    * Shared by all instances and rebuilt by every constructor; it is read only for AUTO scope.
    */
   private static Map<String, boolean[]> runScopeAuto;

   /**
    * An operation type with no entry is treated as all nodes by getRunOnAllNodes. Example:
    * ADD_DATABASE on a non-shared home runs pre actions on all nodes and post actions on one node;
    * on a shared home both run on one node.
    */
   private static void generateRunScopeAutoMap()
   {
      runScopeAuto = new HashMap<>();

      // Key: PRE/POST + <<UserActionOperationType>>, value: 0=shared, 1=nonShared

      runScopeAuto.put(PRE + UserActionOperationType.IMPORT_IMAGE.toString(), new boolean[]{false, false});
      runScopeAuto.put(POST + UserActionOperationType.IMPORT_IMAGE.toString(), new boolean[]{false, false});
      runScopeAuto.put(PRE + UserActionOperationType.ADD_WORKINGCOPY.toString(), new boolean[]{false, true});
      runScopeAuto.put(POST + UserActionOperationType.ADD_WORKINGCOPY.toString(), new boolean[]{false, true});
      runScopeAuto.put(PRE + UserActionOperationType.DELETE_WORKINGCOPY.toString(), new boolean[]{false, true});
      runScopeAuto.put(POST + UserActionOperationType.DELETE_WORKINGCOPY.toString(), new boolean[]{false, true});
      runScopeAuto.put(PRE + UserActionOperationType.DELETE_WORKINGCOPY.toString(), new boolean[]{false, true});
      runScopeAuto.put(POST + UserActionOperationType.DELETE_WORKINGCOPY.toString(), new boolean[]{false, true});
      runScopeAuto.put(PRE + UserActionOperationType.ADD_DATABASE.toString(), new boolean[]{false, true});
      runScopeAuto.put(POST + UserActionOperationType.ADD_DATABASE.toString(), new boolean[]{false, false});
      runScopeAuto.put(PRE + UserActionOperationType.DELETE_DATABASE.toString(), new boolean[]{false, false});
      runScopeAuto.put(POST + UserActionOperationType.DELETE_DATABASE.toString(), new boolean[]{false, false});
      runScopeAuto.put(PRE + UserActionOperationType.MOVE_DATABASE.toString(), new boolean[]{true, true});
      runScopeAuto.put(POST + UserActionOperationType.MOVE_DATABASE.toString(), new boolean[]{true, true});
      runScopeAuto.put(PRE + UserActionOperationType.MOVE_GIHOME.toString(), new boolean[]{true, true});
      runScopeAuto.put(POST + UserActionOperationType.MOVE_GIHOME.toString(), new boolean[]{true, true});
      runScopeAuto.put(PRE + UserActionOperationType.UPGRADE_DATABASE.toString(), new boolean[]{false, false});
      runScopeAuto.put(POST + UserActionOperationType.UPGRADE_DATABASE.toString(), new boolean[]{false, false});
      runScopeAuto.put(PRE + UserActionOperationType.UPGRADE_GIHOME.toString(), new boolean[]{true, true});
      runScopeAuto.put(POST + UserActionOperationType.UPGRADE_GIHOME.toString(), new boolean[]{true, true});
      runScopeAuto.put(PRE + UserActionOperationType.ADDNODE_GIHOME.toString(), new boolean[]{true, true});
      runScopeAuto.put(POST + UserActionOperationType.ADDNODE_GIHOME.toString(), new boolean[]{true, true});
      runScopeAuto.put(PRE + UserActionOperationType.DELETENODE_GIHOME.toString(), new boolean[]{true, true});
      runScopeAuto.put(POST + UserActionOperationType.DELETENODE_GIHOME.toString(), new boolean[]{true, true});
      runScopeAuto.put(PRE + UserActionOperationType.ADDNODE_DATABASE.toString(), new boolean[]{true, true});
      runScopeAuto.put(POST + UserActionOperationType.ADDNODE_DATABASE.toString(), new boolean[]{true, true});
      runScopeAuto.put(PRE + UserActionOperationType.DELETENODE_DATABASE.toString(), new boolean[]{true, true});
      runScopeAuto.put(POST + UserActionOperationType.DELETENODE_DATABASE.toString(), new boolean[]{true, true});
      runScopeAuto.put(PRE + UserActionOperationType.ADDNODE_WORKINGCOPY.toString(), new boolean[]{true, true});
      runScopeAuto.put(POST + UserActionOperationType.ADDNODE_WORKINGCOPY.toString(), new boolean[]{true, true});
   }

   /**
    * ONENODE gives false and ALLNODES gives true whatever the operation. AUTO looks up the phase
    * plus type key, e.g. post ADD_WORKINGCOPY on a non-shared home reads POSTADD_WORKINGCOPY,
    * {false, true}, at column 1, so all nodes; a missing key gives true. Any other scope,
    * including null, gives false.
    */
   static boolean getRunOnAllNodes( UserAction.RunScope runScope,
                                  UserActionOperationType opType,
                                  boolean isPre,
                                  boolean isShared )
   {
      Trace.out("Judging whether to run useraction on all nodes or one node ...");

      boolean allNodes = false;

      if ( runScope == UserAction.RunScope.ONENODE )
      {
         allNodes = false;
      }
      else if ( runScope == UserAction.RunScope.ALLNODES )
      {
         allNodes = true;
      }
      else if ( runScope == UserAction.RunScope.AUTO )
      {
         String key = (isPre?PRE:POST) + opType.toString();
         boolean[] value = runScopeAuto.get(key);
         if(value == null)
         {
            return true;
         }
         if (isShared)
         {
            allNodes = value[0];
         }
         else
         {
            allNodes = value[1];
         }
      }

      return allNodes;
   }

   /**
    * Same fallback as execution: an unset or empty m_nodeList gives every cluster node from
    * OracleHomeImpl; otherwise the stored list is split into an array.
    */
   public String[] getNodeList()
           throws OperationException
   {
      try
      {
         if (m_nodeList == null || m_nodeList.isEmpty() )
         {
            return new OracleHomeImpl().getClusterNodes();
         }

         return Utils.convertStringToArray( m_nodeList );
      }
      catch (SoftwareHomeException e)
      {
         Trace.out("SoftwareHomeException: " + e.getMessage());
         throw new OperationException(e);
      }
   }
}
