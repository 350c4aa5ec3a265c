/*
 * Supplies French-locale message text for the grid home provisioning messages through the standard
 * java.util.ResourceBundle mechanism. ResourceBundle.getBundle picks this class for a French
 * locale because of the "_fr" suffix on the class name, then calls getContents to build its key
 * lookup. Each entry pairs a key taken from PrGrMsgID with a three-string array: the localized
 * message, a "*Cause:" line and an "*Action:" line. Only the first string is translated; the Cause
 * and Action texts stay in English. Keys missing from this table are resolved through the parent
 * bundles that ResourceBundle chains behind this one.
 */
package oracle.gridhome.resources;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle does the lookup work. On the first key request it reads getContents once and
 * stores the pairs in a map. Subclasses only have to supply the table.
 */
public class PrGrMsg_fr extends ListResourceBundle {
	/**
	 * Returns the shared static array itself rather than a copy, so every caller sees the same
	 * rows. The base class reads it only while building its lookup map.
	 */
	public Object[][] getContents(){ return contents;}
	
	private static final Object[][] contents = {
	    { PrGrMsgID.INVALID_IMAGE_STATE.ID,
		     new String[] {
		        "L''\u00E9tat indiqu\u00E9 (\"{0}\") n''est pas valide.",
		        "*Cause: An incorrect image state was specified.",
		        "*Action: Specify one of TESTABLE, RESTRICTED, or PUBLISHED." }},
	    { PrGrMsgID.INVALID_PRIVILEGE.ID,
		     new String[] {
		        "Le privil\u00E8ge indiqu\u00E9 (\"{0}\") n''est pas valide.",
		        "*Cause: An incorrect privilege name was sepcified.",
		        "*Action: Specify one of READ, WRITE, or DELETE." }},
	    { PrGrMsgID.FAILED_CREATE_ENTITYMANAGER.ID,
		     new String[] {
		        "Echec de la connexion \u00E0 la base de donn\u00E9es de r\u00E9f\u00E9rentiel \"{0}\" : {1}",
		        "*Cause: An attempt to establish a database connection for the Grid\n" +
                "         Infrastructure Management Repository database failed.",
		        "*Action: Address the accompanying error messages and retry the command." }},
	    { PrGrMsgID.ENTITY_ALREADY_EXISTS.ID,
		     new String[] {
		        "L''objet de r\u00E9f\u00E9rentiel existe d\u00E9j\u00E0 dans la base de donn\u00E9es : \n{0}",
		        "*Cause: An attempt was made to store a repository object to the database\n" +
                "         when it was already present in it.",
		        "*Action: Either delete the currently stored repository object, or avoid\n" +
                "         rewriting the same repository object into the database." }},
	    { PrGrMsgID.ENTITY_ILLEGAL_STATE.ID,
		     new String[] {
		        "L'\u00E9tat du contexte de connexion \u00E0 la base de donn\u00E9es est incorrect et ne peut donc pas \u00EAtre \u00E9crit dans la base de donn\u00E9es.",
		        "*Cause: The connection to the database may have been closed.",
		        "*Action: Ensure that the database and the listener are running\n" +
                "         and retry." }},
	    { PrGrMsgID.ENTITY_ILLEGAL_ARGUMENT.ID,
		     new String[] {
		        "Argument interdit transmis au gestionnaire d'entit\u00E9s.",
		        "*Cause: An illegal argument was passed to an entity manager operation.",
		        "*Action: Internal error. Contact your Oracle representative." }},
	    { PrGrMsgID.ENTITY_TRANSACTION_REQUIRED.ID,
		     new String[] {
		        "Le stockage de l'objet de r\u00E9f\u00E9rentiel exige une transaction mais il n'en existe aucune.",
		        "*Cause: Internal error.",
		        "*Action: Please contact Oracle Support Services." }},
	    { PrGrMsgID.ENTITYMANAGER_CLOSE_FAILED.ID,
		     new String[] {
		        "Echec de la fermeture du contexte de connexion \u00E0 la base de donn\u00E9es.",
		        "*Cause: An attempt to close database connection context for repository failed.",
		        "*Action: The database may have gone offline. Restart the database." }},
	    { PrGrMsgID.FAIL_GET_CURRENT_USER.ID,
		     new String[] {
		        "Echec de l'obtention de l'utilisateur OS en cours.",
		        "*Cause: An attempt to get current OS user failed.",
		        "*Action: Look at the accompanying message for more details." }},
	    { PrGrMsgID.INVALID_VERSION.ID,
		     new String[] {
		        "Version d''objet de r\u00E9f\u00E9rentiel \"{0}\" non valide. ",
		        "*Cause: The repository object had previously been stored with invalid version.",
		        "*Action: Delete the repository object object from the database and\n" +
                "         store it with the correct version."}},
	    { PrGrMsgID.NO_SUCH_ENTITY.ID,
		     new String[] {
		        "L''objet de r\u00E9f\u00E9rentiel \"{0}\" de la classe \"{1}\" n''existe pas.",
		        "*Cause: The specified repository object does not exist in the repository database.",
		        "*Action: Specify the correct repository object name." }},
	    { PrGrMsgID.INVALID_SITE_TYPE.ID,
		     new String[] {
		        "Le type de site \"{0}\" indiqu\u00E9 n''est pas valide ; valeurs autoris\u00E9es : \"{1}\". ",
		        "*Cause: An invalid site type was specified.",
		        "*Action: Specify the correct site type from the list of values indicated in the error message."}},
	    { PrGrMsgID.FAIL_GET_CLUSTER_NAME.ID,
		     new String[] {
		        "Echec de l'obtention du nom de cluster en cours.",
		        "*Cause: An attempt to get the current cluster name failed.",
		        "*Action: Internal error. Contact Oracle Support Services." }},
	    { PrGrMsgID.INVALID_ACETYPE.ID,
		     new String[] {
		        "Le type d'entr\u00E9e de contr\u00F4le d'acc\u00E8s indiqu\u00E9 n'est pas valide.",
		        "*Cause: The access control entry type can only be USER or ROLE, but an invalid type was specified.",
		        "*Action: Internal Error. Contact Oracle Support Services." }},
	    { PrGrMsgID.NO_SUCH_IMAGE.ID,
		     new String[] {
		        "L''image \"{0}\" n''existe pas.",
		        "*Cause: An attempt to fetch the specified image from the repository failed because the object does not exist in the repository.",
		        "*Action: Fetch an image that already exists, or store the specified image into the repository before attempting to fetch it." }},
	    { PrGrMsgID.NO_SUCH_IMAGESERIES.ID,
		     new String[] {
		        "La s\u00E9rie d''images \"{0}\" n''existe pas.",
		        "*Cause: An attempt to fetch the specified image series from the repository failed because the object does not exist in the repository.",
		        "*Action: Fetch an image series that already exists, or store the specified image series into the repository before attempting to fetch it." }},
	    { PrGrMsgID.NO_SUCH_OSUSER.ID,
		     new String[] {
		        "L''utilisateur \"{0}\" n''existe pas.",
		        "*Cause: An attempt to fetch the specified user from the repository failed because the object does not exist in the repository.",
		        "*Action: Fetch a user that already exists, or store the specified user into the repository before attempting to fetch it." }},
	    { PrGrMsgID.NO_SUCH_ROLE.ID,
		     new String[] {
		        "Le r\u00F4le \"{0}\" n''existe pas.",
		        "*Cause: An attempt to fetch the specified role from the repository failed because the object does not exist in the repository.",
		        "*Action: Fetch a role that already exists, or store the specified role into the repository before attempting to fetch it." }},
	    { PrGrMsgID.NO_SUCH_WORKINGCOPY.ID,
		     new String[] {
		        "La copie de travail \"{0}\" n''existe pas.",
		        "*Cause: An attempt to fetch the specified working copy from the repository failed because the object does not exist in the repository.",
		        "*Action: Fetch a working copy that already exists, or store the specified working copy into the repository before attempting to fetch it." }},
	    { PrGrMsgID.NO_SUCH_SITE.ID,
		     new String[] {
		        "Le site \"{0}\" n''existe pas.",
		        "*Cause: An attempt to fetch the specified site data from the repository failed because the object does not exist in the repository.",
		        "*Action: Fetch data for a site that already exists, or store the specified site data into the repository before attempting to fetch it." }},
	    { PrGrMsgID.FAILED_TO_GET_IMAGE_NAME.ID,
		     new String[] {
		        "Echec de l'obtention d'un nom d'image.",
		        "*Cause: An internal error occurred.",
		        "*Action: Contact Oracle Support Services." }},
	    { PrGrMsgID.IMAGE_NOT_FOUND.ID,
		     new String[] {
		        "L''image {0} est introuvable dans cette s\u00E9rie. Assurez-vous que les noms de s\u00E9rie et d''image sont corrects.",
		        "*Cause: The specified image name was not found in the image list of the series.",
		        "*Action: Make sure the series and image names are correct."}},
	    { PrGrMsgID.INVALID_IMAGE_TYPE.ID,
		     new String[] {
		        "Le type d''image indiqu\u00E9 \"{0}\" a un type de base non valide.",
		        "*Cause: An incorrect image type was specified.",
		        "*Action: Specify an image type with a base type of either ORACLEDBSOFTWARE, ORACLEGISOFTWARE, or SOFTWARE." }},
	    { PrGrMsgID.IMAGE_ALREADY_EXISTS.ID,
		     new String[] {
		        "L''image \"{0}\" existe d\u00E9j\u00E0.",
		        "*Cause: An attempt to add the specified image to the repository failed because the object already exists in the repository.",
		        "*Action: Add an image that does not exist, or delete the specified image from the repository before attempting to add it." }},
	    { PrGrMsgID.IMAGESERIES_ALREADY_EXISTS.ID,
		     new String[] {
		        "La s\u00E9rie d''images \"{0}\" existe d\u00E9j\u00E0.",
		        "*Cause: An attempt to add the specified image series to the repository failed because the object already exists in the repository.",
		        "*Action: Add an image series that does not exist, or delete the specified image series from the repository before attempting to add it." }},
	    { PrGrMsgID.OSUSER_ALREADY_EXISTS.ID,
		     new String[] {
		        "L''utilisateur {0} existe d\u00E9j\u00E0.",
		        "*Cause: An attempt to add the specified user to the repository failed because the object already exists in the repository.",
		        "*Action: Add a user that does not exist, or delete the specified user from the repository before attempting to add it." }},
	    { PrGrMsgID.ROLE_ALREADY_EXISTS.ID,
		     new String[] {
		        "Le r\u00F4le \"{0}\" existe d\u00E9j\u00E0.",
		        "*Cause: An attempt to add the specified role to the repository failed because the object already exists in the repository.",
		        "*Action: Add a role that does not exist, or delete the specified role from the repository before attempting to add it." }},
	    { PrGrMsgID.WORKINGCOPY_ALREADY_EXISTS.ID,
		     new String[] {
		        "La copie de travail \"{0}\" existe d\u00E9j\u00E0.",
		        "*Cause: An attempt to add the specified working copy to the repository failed because the object already exists in the repository.",
		        "*Action: Add a working copy that does not exist, or delete the specified workingcopy from the repository before attempting to add it." }},
	    { PrGrMsgID.SITE_ALREADY_EXISTS.ID,
		     new String[] {
		        "Le site \"{0}\" existe d\u00E9j\u00E0.",
		        "*Cause: An attempt to add the specified site to the repository failed because the object already exists in the repository.",
		        "*Action: Add a site that does not exist, or delete the specified site from the repository before attempting to add it." }},
	    { PrGrMsgID.INVALID_HOLDER_TYPE.ID,
		     new String[] {
		        "Le type de d\u00E9tenteur indiqu\u00E9 (\"{0}\") n''est pas valide. Valeurs autoris\u00E9es : \"{1}\" ",
		        "*Cause: This is an Oracle internal error.",
		        "*Action: Call Oracle Support Service." }},
	    { PrGrMsgID.INVALID_ACE_STRING.ID,
		     new String[] {
		        "Cha\u00EEne ACE non valide : \"{0}\"",
		        "*Cause: This is an internal error.",
		        "*Action: Call Oracle Support Services." }},
	    { PrGrMsgID.FAILED_ACCESS_DB.ID,
		     new String[] {
		        "Impossible d''acc\u00E9der \u00E0 la base de donn\u00E9es : {0}",
		        "*Cause: An attempt to access the Grid Infrastructure Management Repository\n" +
                "         database failed.",
		        "*Action: Address the accompanying error messages and retry the command. If\n" +
                "         the database was recently restarted, wait a minute before retrying\n" +
                "         the command." }},
	    { PrGrMsgID.CLIENT_NAME_EQ_GHS.ID,
		     new String[] {		        
		        "Le nom du cluster client {0} est identique au nom du cluster de serveur Rapid Home Provisioning.",
		        "*Cause: An attempt to add the specified client cluster to the repository failed because the client cluster name is the same as the Rapid Home Provisioning Server cluster name.",
		        "*Action: Specify a different client cluster name." }},
	    { PrGrMsgID.FAILED_GET_PATH_PLATFORM.ID,
		     new String[] {
		        "\u00E9chec de l''extraction des informations de plate-forme \u00E0 partir du chemin de r\u00E9pertoire de base Oracle indiqu\u00E9 \"{0}\"",
		        "*Cause: An error occurred while attempting to retrieve the platform information.",
		        "*Action: Examine the accompanying errors for more information." }},
        { PrGrMsgID.UPG_RHPS_RUNNING.ID,
		     new String[] {              
                "\u00E9chec de l'ex\u00E9cution de la commande demand\u00E9e pour agir sur le r\u00E9f\u00E9rentiel Rapid Home Provisioning car le serveur Rapid Home Provisioning est en cours d'ex\u00E9cution",
                "*Cause: A request to act on the Rapid Home Provisioning repository was rejected because this requires the Rapid Home Provisioning Server to be stopped.",
                "*Action: Use the command 'srvctl stop rhpserver' or, if necessary, use the command 'srvctl stop rhpserver -force' to stop the Rapid Home Provisioning Server and then retry upgrading the Rapid Home Provisioning repository." }},
        { PrGrMsgID.UPG_FROMVER_NOT_SET.ID,
		     new String[] {
                "",
                "*Cause:",
                "*Action:" }},
        { PrGrMsgID.UPG_INVALID_VER.ID,
		     new String[] {
                "Version non valide \"{0}\" indiqu\u00E9e",
                "*Cause: The version specified was an invalid version from which to upgrade.",
                "*Action: Specify from which version the upgrade is being done without periods and without a fifth number. For example, for version 12.1.0.2.0, specify 12102." }},
        { PrGrMsgID.UPG_FAILED.ID,
		     new String[] {
                "\u00E9chec de la mise \u00E0 niveau des objets de type {0} en raison des erreurs suivantes :\n{1}",
                "*Cause: An attempt to upgrade the objects of the mentioned type failed.",
                "*Action: Examine the accompanying errors for more information about the failure for each object." }},
        { PrGrMsgID.FAILED_TO_GET_USER_NAME.ID,
		     new String[] {
                "\u00E9chec de l'obtention d'un nom utilisateur",
                "*Cause: An internal error occurred.",
                "*Action: Contact Oracle Support Services." }},
        { PrGrMsgID.USERACTION_ALREADY_EXISTS.ID,
		     new String[] {
                "L''action utilisateur \"{0}\" existe d\u00E9j\u00E0.",
                "*Cause: An attempt to add the specified user action to the repository failed because an action with\n" +
                "         that name already exists.",
                "*Action: Specify a user action name that does not exist or, if appropriate, delete the existing\n" +
                "         user action before adding this one." }},
        { PrGrMsgID.NO_SUCH_USERACTION.ID,
		     new String[] {
                "L''action utilisateur \"{0}\" n''existe pas.",
                "*Cause: An attempt to fetch the specified user action from the repository failed because the object did not\n" +
                "         exist in the repository.",
                "*Action: Specify a user action that already exists, or store the specified user action into the repository before\n" +
                "         attempting to fetch it." }},

        { PrGrMsgID.IMAGETYPE_ALREADY_EXISTS.ID,
		     new String[] {
                "Le type d''image \"{0}\" existe d\u00E9j\u00E0.",
                "*Cause: An attempt to add the specified image type to the repository failed because the image type\n" +
                "         already existed in the repository.",
                "*Action: Add an image type that does not exist, or delete the specified image type from the repository before\n" +
                "         attempting to add an image type with the same name." }},
        { PrGrMsgID.NO_SUCH_IMAGETYPE.ID,
		     new String[] {
                "Le type d''image \"{0}\" n''existe pas.",
                "*Cause: An attempt to fetch the specified image type from the repository failed because the object did not\n" +
                "         exist in the repository.",
                "*Action: Fetch an image type that already exists, or store the specified user action into the repository before\n" +
                "         attempting to fetch it." }},
        { PrGrMsgID.INVALID_OPERATION_TYPE.ID,
		     new String[] {
                "Le type d''op\u00E9ration indiqu\u00E9 \"{0}\" n''est pas valide.",
                "*Cause: The specified operation type is not supported by user actions in Rapid Home Provisioning.",
                "*Action: Specify either IMPORT_IMAGE, ADD_WORKINGCOPY, DELETE_WORKINGCOPY, ADD_DATABASE, DELETE_DATABASE, MOVE_DATABASE, MOVE_GIHOME, UPGRADE_DATABASE or UPGRADE_GIHOME." }},
        { PrGrMsgID.AUDIT_LIMIT_FAILED.ID,
		     new String[] {				
				"\u00E9chec de la modification du nombre limite d'enregistrements d'audit, car le nombre d'enregistrements \u00E9crits est sup\u00E9rieur \u00E0 la valeur limite indiqu\u00E9e",
				"*Cause: An attempt to modify the audit record limit failed.",
				"*Action: Delete audit records using the command 'rhpctl delete audit'." }},
        { PrGrMsgID.INVALID_RUNSCOPE.ID,
		     new String[] {
				"La port\u00E9e d''ex\u00E9cution indiqu\u00E9e \"{0}\" n''est pas valide.",
				"*Cause: An invalid value was specified for the ''-runscope'' parameter.",
				"*Action: Specify ONENODE, ALLNODES or AUTO." }},
        { PrGrMsgID.INVALID_ONERROR.ID,
		     new String[] {
                "La valeur d\u00E9finie pour ''onerror'' \"{0}\" n''est pas valide.",
                "*Cause: An invalid value was specified for the ''-onerror'' parameter.",
                "*Action: Specify ABORT or CONTINUE." }},
        { PrGrMsgID.INVALID_DATE_RANGE.ID,
		     new String[] {
                "La date de d\u00E9marrage indiqu\u00E9e {0} pour une requ\u00EAte d''audit est post\u00E9rieure \u00E0 la date de fin indiqu\u00E9e {1}.",
				"*Cause: An audit query specified an invalid date range.",
				"*Action: Ensure that the ending date for the query is later than the starting date." }},
        { PrGrMsgID.GATHERING_INFO.ID,
             new String[] {
                "Collecte des informations obligatoires",
                "*Cause: Status message",
                "*Action: Not an error"}},
        { PrGrMsgID.DATAPMP_SETUP.ID,
             new String[] {
                "Configuration de Data Pump",
                "*Cause: Status message",
                "*Action: Not an error"}},
        { PrGrMsgID.EXPORTING.ID,
             new String[] {
                "Export",
                "*Cause: Status message",
                "*Action: Not an error"}},
        { PrGrMsgID.IMPORTING.ID,
             new String[] {
                "Import",
                "*Cause: Status message",
                "*Action: Not an error"}},
        { PrGrMsgID.SITE_ALREADY_EXISTS_EXPORT.ID,
             new String[] {
                "Le client \"{0}\" existe d\u00E9j\u00E0.",
                "*Cause: An attempt to add the indicated client failed because that client already existed.",
                "*Action: To add a new client, choose a name that does not exist, or to create the client data file, use the command ''rhpctl export client''."}},
	    { PrGrMsgID.DUMMY.name(),
		     new String[] {
		        "Message dummy",
		        "Cause",
		        "Action" }}
	};
}
