/*
 * Maps each PrGr message key to a three-string entry for Java's ListResourceBundle lookup.
 * getContents hands the static table to the base class, which builds its key-to-value lookup from
 * it. A lookup by key string then returns that row's String[]. The key of every row is the
 * matching PrGrMsgID constant's ID, which equals the constant's name, so a numeric code such as
 * "1000" is never a key here. Because the values are String arrays rather than Strings, getString
 * on this bundle throws ClassCastException; callers need getObject or getStringArray.
 */
package oracle.gridhome.resources;

import java.util.ListResourceBundle;

/**
 * English (base) resource bundle for the PrGrMsg messages, the repository's messages. The
 * translated bundles (PrGrMsg_fr, PrGrMsg_zh_TW) hold the same keys; a key missing from them is
 * found here. Each entry is the message, its cause and its action.
 */
public class PrGrMsg extends ListResourceBundle {

	/**
	 * Returns the static table itself, not a copy. ListResourceBundle reads it to build its
	 * lookup, so the order of rows has no effect on which row a key finds. A key found neither in
	 * a translated bundle nor here makes ResourceBundle.getObject throw MissingResourceException.
	 */
	public Object[][] getContents(){ return contents;}
	
	/**
	 * Each row is {key, new String[] {message, cause line, action line}}. The cause and action
	 * strings keep their "*Cause:" and "*Action:" prefixes, and long ones continue after an
	 * embedded \n, with spaces that line the text up under the first line. {0} and {1} mark where
	 * caller arguments go, in that order. For example, NO_SUCH_ENTITY's text puts the object name
	 * at {0} and its class at {1}, and INVALID_DATE_RANGE puts the start date before the end date.
	 * GATHERING_INFO through IMPORTING are status texts, not errors. A new PrGrMsgID constant
	 * needs a row here keyed by its ID. The DUMMY row's name() gives the same string as ID.
	 */
	private static final Object[][] contents = {
	    { PrGrMsgID.INVALID_IMAGE_STATE.ID,
		     new String[] {
		        "The specified state (\"{0}\") is not valid.",
		        "*Cause: An incorrect image state was specified.",
		        "*Action: Specify one of TESTABLE, RESTRICTED, or PUBLISHED." }},
	    { PrGrMsgID.INVALID_PRIVILEGE.ID,
		     new String[] {
		        "The specified privilege (\"{0}\") is not valid.",
		        "*Cause: An incorrect privilege name was sepcified.",
		        "*Action: Specify one of READ, WRITE, or DELETE." }},
	    { PrGrMsgID.FAILED_CREATE_ENTITYMANAGER.ID,
		     new String[] {
		        "Failed to connect to the repository database \"{0}\": {1}",
		        "*Cause: An attempt to establish a database connection for the Grid\n" +
                "         Infrastructure Management Repository database failed.",
		        "*Action: Address the accompanying error messages and retry the command." }},
	    { PrGrMsgID.ENTITY_ALREADY_EXISTS.ID,
		     new String[] {
		        "The repository object already exists in the database: \n{0}",
		        "*Cause: An attempt was made to store a repository object to the database\n" +
                "         when it was already present in it.",
		        "*Action: Either delete the currently stored repository object, or avoid\n" +
                "         rewriting the same repository object into the database." }},
	    { PrGrMsgID.ENTITY_ILLEGAL_STATE.ID,
		     new String[] {
		        "The database connection context is in an illegal state and cannot be written to the database.",
		        "*Cause: The connection to the database may have been closed.",
		        "*Action: Ensure that the database and the listener are running\n" +
                "         and retry." }},
	    { PrGrMsgID.ENTITY_ILLEGAL_ARGUMENT.ID,
		     new String[] {
		        "Illegal argument passed to the entity manager.",
		        "*Cause: An illegal argument was passed to an entity manager operation.",
		        "*Action: Internal error. Contact your Oracle representative." }},
	    { PrGrMsgID.ENTITY_TRANSACTION_REQUIRED.ID,
		     new String[] {
		        "Storing the repository object requires a transaction but none exists.",
		        "*Cause: Internal error.",
		        "*Action: Please contact Oracle Support Services." }},
	    { PrGrMsgID.ENTITYMANAGER_CLOSE_FAILED.ID,
		     new String[] {
		        "Failed to close the database connection context.",
		        "*Cause: An attempt to close database connection context for repository failed.",
		        "*Action: The database may have gone offline. Restart the database." }},
	    { PrGrMsgID.FAIL_GET_CURRENT_USER.ID,
		     new String[] {
		        "Failed to get the current OS user.",
		        "*Cause: An attempt to get current OS user failed.",
		        "*Action: Look at the accompanying message for more details." }},
	    { PrGrMsgID.INVALID_VERSION.ID,
		     new String[] {
		        "Invalid repository object version \"{0}\".",
		        "*Cause: The repository object had previously been stored with invalid version.",
		        "*Action: Delete the repository object object from the database and\n" +
                "         store it with the correct version."}},
	    { PrGrMsgID.NO_SUCH_ENTITY.ID,
		     new String[] {
		        "The repository object \"{0}\" of class \"{1}\" does not exist.",
		        "*Cause: The specified repository object does not exist in the repository database.",
		        "*Action: Specify the correct repository object name." }},
	    { PrGrMsgID.INVALID_SITE_TYPE.ID,
		     new String[] {
		        "The specified site type \"{0}\" is not valid; allowed values: \"{1}\".",
		        "*Cause: An invalid site type was specified.",
		        "*Action: Specify the correct site type from the list of values indicated in the error message."}},
	    { PrGrMsgID.FAIL_GET_CLUSTER_NAME.ID,
		     new String[] {
		        "Failed to get the current cluster name.",
		        "*Cause: An attempt to get the current cluster name failed.",
		        "*Action: Internal error. Contact Oracle Support Services." }},
	    { PrGrMsgID.INVALID_ACETYPE.ID,
		     new String[] {
		        "The specified access control entry type is not valid.",
		        "*Cause: The access control entry type can only be USER or ROLE, but an invalid type was specified.",
		        "*Action: Internal Error. Contact Oracle Support Services." }},
	    { PrGrMsgID.NO_SUCH_IMAGE.ID,
		     new String[] {
		        "Image \"{0}\" does not exist.",
		        "*Cause: An attempt to fetch the specified image from the repository failed because the object does not exist in the repository.",
		        "*Action: Fetch an image that already exists, or store the specified image into the repository before attempting to fetch it." }},
	    { PrGrMsgID.NO_SUCH_IMAGESERIES.ID,
		     new String[] {
		        "Image series \"{0}\" does not exist.",
		        "*Cause: An attempt to fetch the specified image series from the repository failed because the object does not exist in the repository.",
		        "*Action: Fetch an image series that already exists, or store the specified image series into the repository before attempting to fetch it." }},
	    { PrGrMsgID.NO_SUCH_OSUSER.ID,
		     new String[] {
		        "User \"{0}\" does not exist.",
		        "*Cause: An attempt to fetch the specified user from the repository failed because the object does not exist in the repository.",
		        "*Action: Fetch a user that already exists, or store the specified user into the repository before attempting to fetch it." }},
	    { PrGrMsgID.NO_SUCH_ROLE.ID,
		     new String[] {
		        "Role \"{0}\" does not exist.",
		        "*Cause: An attempt to fetch the specified role from the repository failed because the object does not exist in the repository.",
		        "*Action: Fetch a role that already exists, or store the specified role into the repository before attempting to fetch it." }},
	    { PrGrMsgID.NO_SUCH_WORKINGCOPY.ID,
		     new String[] {
		        "Working copy \"{0}\" does not exist.",
		        "*Cause: An attempt to fetch the specified working copy from the repository failed because the object does not exist in the repository.",
		        "*Action: Fetch a working copy that already exists, or store the specified working copy into the repository before attempting to fetch it." }},
	    { PrGrMsgID.NO_SUCH_SITE.ID,
		     new String[] {
		        "Site \"{0}\" does not exist.",
		        "*Cause: An attempt to fetch the specified site data from the repository failed because the object does not exist in the repository.",
		        "*Action: Fetch data for a site that already exists, or store the specified site data into the repository before attempting to fetch it." }},
	    { PrGrMsgID.FAILED_TO_GET_IMAGE_NAME.ID,
		     new String[] {
		        "Failed to get an image name.",
		        "*Cause: An internal error occurred.",
		        "*Action: Contact Oracle Support Services." }},
	    { PrGrMsgID.IMAGE_NOT_FOUND.ID,
		     new String[] {
		        "Image {0} was not found in this series. Make sure that the series and image names are correct.",
		        "*Cause: The specified image name was not found in the image list of the series.",
		        "*Action: Make sure the series and image names are correct."}},
	    { PrGrMsgID.INVALID_IMAGE_TYPE.ID,
		     new String[] {
		        "The specified image type \"{0}\" has an invalid base type.",
		        "*Cause: An incorrect image type was specified.",
		        "*Action: Specify an image type with a base type of either ORACLEDBSOFTWARE, ORACLEGISOFTWARE, or SOFTWARE." }},
	    { PrGrMsgID.IMAGE_ALREADY_EXISTS.ID,
		     new String[] {
		        "Image \"{0}\" already exists.",
		        "*Cause: An attempt to add the specified image to the repository failed because the object already exists in the repository.",
		        "*Action: Add an image that does not exist, or delete the specified image from the repository before attempting to add it." }},
	    { PrGrMsgID.IMAGESERIES_ALREADY_EXISTS.ID,
		     new String[] {
		        "Image series \"{0}\" already exists.",
		        "*Cause: An attempt to add the specified image series to the repository failed because the object already exists in the repository.",
		        "*Action: Add an image series that does not exist, or delete the specified image series from the repository before attempting to add it." }},
	    { PrGrMsgID.OSUSER_ALREADY_EXISTS.ID,
		     new String[] {
		        "User {0} already exists.",
		        "*Cause: An attempt to add the specified user to the repository failed because the object already exists in the repository.",
		        "*Action: Add a user that does not exist, or delete the specified user from the repository before attempting to add it." }},
	    { PrGrMsgID.ROLE_ALREADY_EXISTS.ID,
		     new String[] {
		        "Role \"{0}\" already exists.",
		        "*Cause: An attempt to add the specified role to the repository failed because the object already exists in the repository.",
		        "*Action: Add a role that does not exist, or delete the specified role from the repository before attempting to add it." }},
	    { PrGrMsgID.WORKINGCOPY_ALREADY_EXISTS.ID,
		     new String[] {
		        "Working copy \"{0}\" already exists.",
		        "*Cause: An attempt to add the specified working copy to the repository failed because the object already exists in the repository.",
		        "*Action: Add a working copy that does not exist, or delete the specified workingcopy from the repository before attempting to add it." }},
	    { PrGrMsgID.SITE_ALREADY_EXISTS.ID,
		     new String[] {
		        "Site \"{0}\" already exists.",
		        "*Cause: An attempt to add the specified site to the repository failed because the object already exists in the repository.",
		        "*Action: Add a site that does not exist, or delete the specified site from the repository before attempting to add it." }},
	    { PrGrMsgID.INVALID_HOLDER_TYPE.ID,
		     new String[] {
		        "The specified holder type (\"{0}\") is not valid. Allowed values: \"{1}\"",
		        "*Cause: This is an Oracle internal error.",
		        "*Action: Call Oracle Support Service." }},
	    { PrGrMsgID.INVALID_ACE_STRING.ID,
		     new String[] {
		        "Invalid ACE string: \"{0}\"",
		        "*Cause: This is an internal error.",
		        "*Action: Call Oracle Support Services." }},
	    { PrGrMsgID.FAILED_ACCESS_DB.ID,
		     new String[] {
		        "Unable to access the database: {0}",
		        "*Cause: An attempt to access the Grid Infrastructure Management Repository\n" +
                "         database failed.",
		        "*Action: Address the accompanying error messages and retry the command. If\n" +
                "         the database was recently restarted, wait a minute before retrying\n" +
                "         the command." }},
	    { PrGrMsgID.CLIENT_NAME_EQ_GHS.ID,
		     new String[] {		        
		        "The client cluster name {0} is the same as the provisioning server cluster name.",
		        "*Cause: An attempt to add the specified client cluster to the repository failed because the client cluster name is the same as the provisioning server cluster name.",
		        "*Action: Specify a different client cluster name." }},
	    { PrGrMsgID.FAILED_GET_PATH_PLATFORM.ID,
		     new String[] {
		        "failed to retrieve the platform information from the specified Oracle home path \"{0}\"",
		        "*Cause: An error occurred while attempting to retrieve the platform information.",
		        "*Action: Examine the accompanying errors for more information." }},
        { PrGrMsgID.UPG_RHPS_RUNNING.ID,
		     new String[] {              
                "failed to run the requested command to act on the provisioning repository because the provisioning server is running",
                "*Cause: A request to act on the provisioning repository was rejected because this requires the provisioning server to be stopped.",
                "*Action: Use the command 'srvctl stop rhpserver' or, if necessary, use the command 'srvctl stop rhpserver -force' to stop the provisioning server and then retry upgrading the provisioning repository." }},
        { PrGrMsgID.UPG_FROMVER_NOT_SET.ID,
		     new String[] {
                "",
                "*Cause:",
                "*Action:" }},
        { PrGrMsgID.UPG_INVALID_VER.ID,
		     new String[] {
                "Invalid version \"{0}\" specified",
                "*Cause: The version specified was an invalid version from which to upgrade.",
                "*Action: Specify from which version the upgrade is being done without periods and without a fifth number. For example, for version 12.1.0.2.0, specify 12102." }},
        { PrGrMsgID.UPG_FAILED.ID,
		     new String[] {
                "failed to upgrade the objects of type {0} because of the following errors:\n{1}",
                "*Cause: An attempt to upgrade the objects of the mentioned type failed.",
                "*Action: Examine the accompanying errors for more information about the failure for each object." }},
        { PrGrMsgID.FAILED_TO_GET_USER_NAME.ID,
		     new String[] {
                "failed to get a user name",
                "*Cause: An internal error occurred.",
                "*Action: Contact Oracle Support Services." }},
        { PrGrMsgID.USERACTION_ALREADY_EXISTS.ID,
		     new String[] {
                "User action \"{0}\" already exists.",
                "*Cause: An attempt to add the specified user action to the repository failed because an action with\n" +
                "         that name already exists.",
                "*Action: Specify a user action name that does not exist or, if appropriate, delete the existing\n" +
                "         user action before adding this one." }},
        { PrGrMsgID.NO_SUCH_USERACTION.ID,
		     new String[] {
                "User action \"{0}\" does not exist.",
                "*Cause: An attempt to fetch the specified user action from the repository failed because the object did not\n" +
                "         exist in the repository.",
                "*Action: Specify a user action that already exists, or store the specified user action into the repository before\n" +
                "         attempting to fetch it." }},

        { PrGrMsgID.IMAGETYPE_ALREADY_EXISTS.ID,
		     new String[] {
                "Image type \"{0}\" already exists.",
                "*Cause: An attempt to add the specified image type to the repository failed because the image type\n" +
                "         already existed in the repository.",
                "*Action: Add an image type that does not exist, or delete the specified image type from the repository before\n" +
                "         attempting to add an image type with the same name." }},
        { PrGrMsgID.NO_SUCH_IMAGETYPE.ID,
		     new String[] {
                "Image type \"{0}\" does not exist.",
                "*Cause: An attempt to fetch the specified image type from the repository failed because the object did not\n" +
                "         exist in the repository.",
                "*Action: Fetch an image type that already exists, or store the specified user action into the repository before\n" +
                "         attempting to fetch it." }},
        { PrGrMsgID.INVALID_OPERATION_TYPE.ID,
		     new String[] {
                "The specified operation type \"{0}\" is not valid.",
                "*Cause: The specified operation type is not supported by user actions in provisioning.",
                "*Action: Specify either IMPORT_IMAGE, ADD_WORKINGCOPY, DELETE_WORKINGCOPY, ADD_DATABASE, DELETE_DATABASE, MOVE_DATABASE, MOVE_GIHOME, UPGRADE_DATABASE or UPGRADE_GIHOME." }},
        { PrGrMsgID.AUDIT_LIMIT_FAILED.ID,
		     new String[] {				
				"failed to modify the audit record limit because the number of records written is greater than the specified limit",
				"*Cause: An attempt to modify the audit record limit failed.",
				"*Action: Delete audit records using the command 'rhpctl delete audit'." }},
        { PrGrMsgID.INVALID_RUNSCOPE.ID,
		     new String[] {
				"The specified run scope \"{0}\" is not valid.",
				"*Cause: An invalid value was specified for the ''-runscope'' parameter.",
				"*Action: Specify ONENODE, ALLNODES or AUTO." }},
        { PrGrMsgID.INVALID_ONERROR.ID,
		     new String[] {
                "The value specified for ''onerror'' \"{0}\" is not valid.",
                "*Cause: An invalid value was specified for the ''-onerror'' parameter.",
                "*Action: Specify ABORT or CONTINUE." }},
        { PrGrMsgID.INVALID_DATE_RANGE.ID,
		     new String[] {
                "The start date {0} specified for an audit query is later than the specified end date {1}.",
				"*Cause: An audit query specified an invalid date range.",
				"*Action: Ensure that the ending date for the query is later than the starting date." }},
        { PrGrMsgID.GATHERING_INFO.ID,
             new String[] {
                "Gathering the required information",
                "*Cause: Status message",
                "*Action: Not an error"}},
        { PrGrMsgID.DATAPMP_SETUP.ID,
             new String[] {
                "Setting up Data Pump",
                "*Cause: Status message",
                "*Action: Not an error"}},
        { PrGrMsgID.EXPORTING.ID,
             new String[] {
                "Exporting",
                "*Cause: Status message",
                "*Action: Not an error"}},
        { PrGrMsgID.IMPORTING.ID,
             new String[] {
                "Importing",
                "*Cause: Status message",
                "*Action: Not an error"}},
        { PrGrMsgID.SITE_ALREADY_EXISTS_EXPORT.ID,
             new String[] {
                "Client \"{0}\" already exists.",
                "*Cause: An attempt to add the indicated client failed because that client already existed.",
                "*Action: To add a new client, choose a name that does not exist, or to create the client data file, use the command ''rhpctl export client''."}},
        { PrGrMsgID.NO_SUCH_CLIENT_DELETE.ID,
             new String[] {
                "Client \"{0}\" does not exist.",
                "*Cause: An attempt to delete the indicated client failed because that client did not exist.",
                "*Action: Specify the name of an existing client and retry."}},
	    { PrGrMsgID.DUMMY.name(),
		     new String[] {
		        "Message dummy",
		        "Cause",
		        "Action" }}
	};
}
