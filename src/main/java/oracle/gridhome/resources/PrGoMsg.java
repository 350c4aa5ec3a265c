/*
 * Supplies English message text for a resource-bundle lookup, keyed by short strings such as
 * "_005" or "1029". getContents hands the static contents table to the ListResourceBundle base
 * class. The base class turns each row into a key/value pair and answers lookups by key. Each
 * value is a three-element String array: the summary first, then the cause line, then the action
 * line. Callers therefore read an entry with getStringArray or getObject rather than getString,
 * because getString casts the value to String and would fail on an array.
 */
package oracle.gridhome.resources;

import java.util.ListResourceBundle;

/**
 * Contains the English messages corresponding to the keys defined in
 * PrGoMsgID.
 */
public class PrGoMsg extends ListResourceBundle implements PrGoMsgID
{
    /**
     * Returns a 2D array of Key-Message pairs. The Key should be one of
     * the strings defined in PrGoMsgID class, and the Message is an array
     * holding the summary, the cause and the action.
     * @return The message "table"
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself on every call. ListResourceBundle reads this
        // array on the first lookup and caches the pairs in its own map. Editing the array after
        // that first lookup therefore has no effect on lookups through this bundle. The base class
        // rejects a null key or value while loading, so every row must have both filled in.
        return contents;
    }

    /**
     * Each row is {key, new String[]{summary, cause, action}}. The summary may hold
     * java.text.MessageFormat placeholders such as {0} and {1}. Where a summary has placeholders,
     * two apostrophes ('') stand for one literal apostrophe in the formatted text. For example,
     * formatting "1031" with the argument grid gives: User "grid" lacks the authority to perform
     * the 'add role' operation. Status entries carry "*Cause: Status message" and "*Action: Not an
     * error", while label entries such as "1012" carry a bare "*Cause:" and "*Action:". Keys are
     * plain strings, so "10211" is a separate key from "1021". If a key appears twice, the later
     * row replaces the earlier one when the base class builds its map. Embedded "\n" followed by
     * nine spaces continues a cause or action line on the next line.
     */
    private static final Object[][] contents = 
    {
        {"_000", new String[]
            { "Done.", "*Cause: Status message", "*Action: Not an error" }},
        {"_001", new String[]
            { "Server-side action completed.", "*Cause: Status message", "*Action: Not an error" }},
        {"_002", new String[]
            { "Client-side action completed.", "*Cause: Status message", "*Action: Not an error" }},
        {"_003", new String[]
            { "Oracle home provisioned.", "*Cause: Status message", "*Action: Not an error" }},
        {"_004", new String[]
            { "Mounting file system...", "*Cause: Status message", "*Action: Not an error" }},
        {"_005", new String[]
            { "Provisioning Oracle home...", "*Cause: Status message", "*Action: Not an error" }},
        {"_006", new String[]
            { "Finding ACFS of previous image \"{0}\" ...", "*Cause: Status message", "*Action: Not an error" }},
        {"_007", new String[]
            { "Creating new file system...", "*Cause: Status message", "*Action: Not an error" }},
        {"_008", new String[]
            { "Storing metadata in repository for working copy \"{0}\" ...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"_009", new String[]
            { "Finding ACFS file system of the image \"{0}\" ...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"_010", new String[]
            { "Creating snapshot ...", "*Cause: Status message", "*Action: Not an error" }},
        {"_011", new String[]
            { "Adding export file system for image \"{0}\" ...", "*Cause: Status message", "*Action: Not an error" }},
        {"_012", new String[]
            { "Starting export file system...", "*Cause: Status message", "*Action: Not an error" }},
        {"_013", new String[]
            { "Starting server-side action for 'add workingcopy'...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"_014", new String[]
            { "Connecting to RHPC...", "*Cause: Status message", "*Action: Not an error" }},
        {"_015", new String[]
            { "Starting client-side action for 'add workingcopy'...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"_016", new String[]
            { "Starting server-side action for 'export workingcopy'...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"_017", new String[]
            { "Importing client data...", "*Cause: Status message", "*Action: Not an error" }},
        {"_018", new String[]
            { "Copying files...", "*Cause: Status message", "*Action: Not an error" }},
        {"_019", new String[]
            { "Adding user \"{0}\" to ACFS file system \"{1}\"...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"_020", new String[]
            { "Removing user \"{0}\" from ACFS file system \"{1}\"...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"_021", new String[]
            { "Deleting checkpoint files...", "*Cause: Status message", "*Action: Not an error" }},
        {"_022", new String[]
            { "Copying software contents to Local File System ...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"_023", new String[]
            { "Copying software contents to Remote Nodes ...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"_024", new String[]
            { "Action completed on remote node.", "*Cause: Status message", "*Action: Not an error" }},
        {"_025", new String[]
            { "Connecting to node {0} ...", "*Cause: Status message", "*Action: Not an error" }},
        {"_026", new String[]
            { "Starting action on node {0} ...", "*Cause: Status message", "*Action: Not an error" }},
        {"_027", new String[]
            { "Starting Rapid Home Provisioning pre-check on nodes \"{0}\"...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"_028", new String[]
            { "Rapid Home Provisioning pre-check completed successfully.",
              "*Cause: Status message", "*Action: Not an error" }},
        {"_029", new String[]
            { "Starting discovery operation on nodes \"{0}\"...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"_030", new String[]
            { "Discovery operation completed successfully. The generated response file is \"{0}\".",
              "*Cause: Status message", "*Action: Not an error" }},
        {"_031", new String[]
            { "Working copy creation completed.", "*Cause: Status message", "*Action: Not an error" }},
        {"_032", new String[]
            { "Creating export file system ...", "*Cause: Status message", "*Action: Not an error" }},
        {"_033", new String[]
            { "Setting up passwordless SSH among remote nodes \"{0}\" ...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1000", new String[]
            { "Invalid role names: {0}",
              "*Cause: One or more of the supplied role names did not exist in the repository.",
              "*Action: Supply valid role names and retry." }},
        {"1001", new String[]
            { "Role successfully added", "*Cause:", 
              "*Action:" }},
        {"1002", new String[]
            { "Role successfully deleted", "*Cause:", 
              "*Action:" }},
        {"1003", new String[]
            { "Invalid option specified when granting a role to a client user or another role",
              "*Cause: The \'-role\' option was specified but neither \'-user\' nor \'-grantee\' was specified.",
              "*Action: Supply the \'-user\' option or the \'-grantee\' option when running \'rhpctl grant role\' with \'-role\' option." }},
        {"1004", new String[]
            { "Invalid option specified when revoking a role from client user or another role",
              "*Cause: The \'-role\' option was specified but neither \'-user\' nor \'-grantee\' was specified.",
              "*Action: Supply the \'-user\' option or \'-grantee\' option when running \'rhpctl revoke role\' with \'-role\' option." }},
        {"1005", new String[]
            { "Invalid container type \"{0}\"", "*Cause: Internal error.",
              "*Action: Contact Oracle Support Services." }},
        {"1006", new String[]
            { "An unsupported \'rhpctl\' command was issued on Rapid Home Provisioning Client.",
              "*Cause: A \'rhpctl\' command was submitted on Rapid Home Provisioning Client.",
              "*Action: Run the \'rhpctl\' command on Rapid Home Provisioning Server." }},
        {"1007", new String[]
            { "Unable to retrieve Rapid Home Provisioning Server host name",
              "*Cause: While accessing GNS, an attempt to retrieve the host name failed.",
              "*Action: Make sure that both the GNS and the Rapid Home Provisioning Server are running." }},
        {"1008", new String[]
            { "No role has been configured", "*Cause:", "*Action:" }},
        {"1009", new String[]
            { "Role name: {0}", "*Cause:", "*Action:" }},
        {"1010", new String[]
            { "Associated roles: {0}", "*Cause:", "*Action:" }},
        {"1011", new String[]
            { "Privileges: {0}", "*Cause:", "*Action:" }},
        {"1012", new String[]
            { "Image name: {0}", "*Cause:", "*Action:" }},
        {"1013", new String[]
            { "Site: {0}", "*Cause:", "*Action:" }},
        {"1014", new String[]
            { "Roles: {0}", "*Cause:", "*Action:" }},
        {"1015", new String[]
            { "Parent Image: {0}", "*Cause:", "*Action:" }},
        {"1016", new String[]
            { "Software home path: {0}", "*Cause:", "*Action:" }},
        {"1017", new String[]
            { "Image state: {0}", "*Cause:", "*Action:" }},
        {"1018", new String[]
            { "Image size: {0} Megabytes", "*Cause:", "*Action:" }},
        {"1019", new String[]
            { "Invalid option specified when adding visibility to an image for either client user or role",
              "*Cause: Neither the \'-identity\' option nor the \'-role\' option was specified",
              "*Action: Supply the \'-identity\' option or the \'-role\' option when running\n         \'rhpctl allow image\'." }},
        {"1020", new String[]
            { "Invalid option specified when removing visibility from an image for either client user or role",
              "*Cause: Neither the \'-identity\' option nor the \'-role\' option was specified",
              "*Action: Supply the \'-identity\' option or the \'-role\' option when running\n         \'rhpctl disallow image\'." }},
        {"1021", new String[]
            { "Invalid option specified when retrieving information for image series",
              "*Cause: An invalid combination of the \'-series\', \'-image\' and \'-client\'\n         options was specified.",
              "*Action: Supply the correct combination of the \'-series\', \'-image\' and\n         \'-client\' options when running \'rhpctl query series\'. Only the\n         following combinations are allowed:\n         1) no option\n         2) -client option only\n         3) -image option only\n         4) -series option only\n         5) -series and -client options only" }},
        {"10211", new String[]
            { "Invalid option specified when retrieving information for image series",
              "*Cause: An invalid combination of the \'-series\', \'-image\' and \'-client\'\n         options was specified.",
              "*Action: Supply the correct combination of the \'-series\', \'-image\' and\n         \'-client\' options when running \'rhpctl config series\'. Only the\n         following combinations are allowed:\n         1) no option\n         2) -client option only\n         3) -image option only\n         4) -series option only\n         5) -series and -client options only" }},
        {"1022", new String[]
            { "Working copy \"{0}\" already exists.",
              "*Cause: An existing working copy of the same name was found when adding a new working copy.",
              "*Action: Supply another working copy name or delete the working copy and retry." }},
        {"1023", new String[]
            { "Working copy name: {0}", "*Cause:", "*Action:" }},
        {"1024", new String[]
            { "Working copy size: {0}", "*Cause:", "*Action:" }},
        {"1025", new String[]
            { "No image has been configured", "*Cause:", "*Action:" }},
        {"1026", new String[]
            { "No software home has been configured", "*Cause:", "*Action:" }},
        {"1027", new String[]
            { "Site type: {0}", "*Cause:", "*Action:" }},
        {"1028", new String[]
            { "Disk group \"{0}\" already exists.",
              "*Cause: An existing disk group of the same name was found when adding a new disk group.",
              "*Action: Supply another disk group name and retry the operation." }},
        {"1029", new String[]
            { "Disk group \"{0}\" does not exist.",
              "*Cause: Removal of a disk group failed because the specified disk group was not configured for Rapid Home Provisioning Server.",
              "*Action: Supply the name of a disk group that is configured for Rapid Home Provisioning Server." }},
        {"1030", new String[]
            { "Disk group \"{0}\" is in use.",
              "*Cause: Removal of the disk group failed because the specified disk group was in use for data storage by the Rapid Home Provisioning Server.",
              "*Action: Supply another disk group and retry the operation." }},
        {"1031", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'add role\'\' operation.",
              "*Cause: The user running the \'\'rhpctl add role\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1032", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'query role\'\' operation.",
              "*Cause: The user running the \'\'rhpctl query role\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"10321", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'config role\'\' operation.",
              "*Cause: The user running the \'\'rhpctl config role\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1033", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'delete role\'\' operation.",
              "*Cause: The user running the \'\'rhpctl delete role\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1034", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'grant role\'\' operation.",
              "*Cause: The user running the \'\'rhpctl grant role\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1035", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'revoke role\'\' operation.",
              "*Cause: The user running the \'\'rhpctl revoke role\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1036", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'add image\'\' operation.",
              "*Cause: The user running the \'\'rhpctl add image\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1037", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'import image\'\' operation.",
              "*Cause: The user running the operation on the image did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1038", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'delete image\'\' operation.",
              "*Cause: The user running the \'\'rhpctl delete image\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1039", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'query image\'\' operation.",
              "*Cause: The user running the \'\'rhpctl query image\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"10391", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'config image\'\' operation.",
              "*Cause: The user running the \'\'rhpctl config image\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1040", new String[]
            { "User \"{0}\" lacks the authority to grant viewing access to image \"{1}\".",
              "*Cause: The user running the \'\'rhpctl allow image\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1041", new String[]
            { "User \"{0}\" lacks the authority to disallow viewing access to image \"{1}\".",
              "*Cause: The user running the \'\'rhpctl disallow image\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1042", new String[]
            { "User \"{0}\" lacks the authority to add a new series.",
              "*Cause: The user running the \'\'rhpctl add series\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1043", new String[]
            { "User \"{0}\" lacks the authority to add an image to a series.",
              "*Cause: The user running the \'\'rhpctl insertimage series\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1044", new String[]
            { "User \"{0}\" lacks the authority to delete a series.",
              "*Cause: The user running the \'\'rhpctl delete series\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1045", new String[]
            { "User \"{0}\" lacks the authority to delete an image from a series.",
              "*Cause: The user running the \'\'rhpctl deleteimage series\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1046", new String[]
            { "User \"{0}\" lacks the authority to view series.",
              "*Cause: The user running the \'\'rhpctl query series\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"10461", new String[]
            { "User \"{0}\" lacks the authority to query series.",
              "*Cause: The user running the \'\'rhpctl query series\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1047", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'delete workingcopy\'\' operation.",
              "*Cause: The user running the \'\'rhpctl delete workingcopy\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1048", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'query workingcopy\'\' operation.",
              "*Cause: The user running the \'\'rhpctl query workingcopy\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"10481", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'config working copy\'\' operation.",
              "*Cause: The user running the \'\'rhpctl config workingcopy\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1049", new String[]
            { "Rapid Home Provisioning operations cannot be registered with the managed object server.",
              "*Cause: Operations for the Rapid Home Provisioning application were not registered with the managed object server.",
              "*Action: Ensure that the management database is up and running and either the Rapid Home Provisioning Server or the Rapid Home Provisioning Client resource is registered with CRSD." }},
        {"1050", new String[]
            { "Image series: {0}", "*Cause:", "*Action:" }},
        {"1051", new String[]
            { "Rapid Home Provisioning Server (RHPS): {0}", "*Cause:", "*Action:" }},
        {"1052", new String[]
            { "Auxiliary: {0}", "*Cause:", "*Action:" }},
        {"1053", new String[]
            { "ACFS present: {0}", "*Cause:", "*Action:" }},
        {"1054", new String[]
            { "Has NFS server: {0}", "*Cause:", "*Action:" }},
        {"1055", new String[]
            { "Storage base path: {0}", "*Cause:", "*Action:" }},
        {"1056", new String[]
            { "Disk Groups: {0}", "*Cause:", "*Action:" }},
        {"1057", new String[]
            { "Port number: {0}", "*Cause:", "*Action:" }},
        {"1058", new String[]
            { "The client name \"{0}\" supplied is a Rapid Home Provisioning Server (RHPS).",
              "*Cause: A RHPS name was received when a Rapid Home Provisioning Client (RHPC) name was expected.",
              "*Action: Provide only RHPC names to the command." }},
        {"1059", new String[]
            { "Image \"{0}\" already exists.",
              "*Cause: An existing image of the same name was found when adding a new image.",
              "*Action: Supply another image name or delete the existing image and retry." }},
        {"1060", new String[]
            { "Role \"{0}\" already exists.",
              "*Cause: An existing role of the same name was found when adding a new role.",
              "*Action: Supply another role name or delete the existing role and retry." }},
        {"1061", new String[]
            { "No image has been configured for cluster \"{0}\"", "*Cause:", "*Action:" }},
        {"1062", new String[]
            { "Unable to remove image series \"{0}\" because it contains images and the \'\'-force\'\' option was not specified.",
              "*Cause: An attempt to delete an image series was rejected because the image series contained images.",
              "*Action: Either specify the \'\'-force\'\' flag, or delete all images in the image series before attempting to delete the image series." }},
        {"1063", new String[]
            { "Oracle base: {0}", "*Cause:", "*Action:" }},
        {"1064", new String[]
            { "Database unique name: {0}", "*Cause:", "*Action:" }},
        {"1065", new String[]
            { "Mount path: {0}", "*Cause:", "*Action:" }},
        {"1066", new String[]
            { "Image Type: {0}", "*Cause:", "*Action:" }},
        {"1067", new String[]
            { "No disk group has been configured for Rapid Home Provisioning Server.",
              "*Cause: An attempt to retrieve the disk group resources failed because no disk group was configured.",
              "*Action: Use the \'rhpctl add diskgroup\' command to add a disk group and retry the command." }},
        {"1068", new String[]
            { "Failed to connect to Rapid Home Provisioning Server (RHPS)",
              "*Cause: An attempt to connect to Rapid Home Provisioning Server (RHPS) failed, possibly because it was not running.",
              "*Action: Start Rapid Home Provisioning Server (RHPS) using \'srvctl start rhpserver\' and retry the command." }},
        {"1069", new String[]
            { "Internal error [# {0} #].", "*Cause: An internal error occurred.",
              "*Action: Contact Oracle Support Services." }},
        {"1070", new String[]
            { "Working copy \"{0}\" cannot be deleted from Rapid Home Provisioning Client cluster \"{1}\".",
              "*Cause: An attempt to delete a working copy failed because the specified working copy had not been created by this Rapid Home Provisioning Client.",
              "*Action: Execute the command from the cluster that created this working copy or specify a working copy that was created on this client cluster." }},
        {"1071", new String[]
            { "Image \"{0}\" already exists in the series \"{1}\".",
              "*Cause: An attempt to add an image to a series failed because the image was already added to the series.",
              "*Action: Supply another image name or delete the existing image and retry." }},
        {"1072", new String[]
            { "Image \"{0}\" does not exist in the series \"{1}\".",
              "*Cause: An attempt to delete an image from a series failed because the image was not found in the series.",
              "*Action: Supply an existing image name and retry." }},
        {"1073", new String[]
            { "Rapid Home Provisioning Client \"{0}\" is disabled.",
              "*Cause: The client was disabled and could not run RHPCTL commands.",
              "*Action: Contact the Rapid Home Provisioning Server site administrator to enable the client." }},
        {"1074", new String[]
            { "failed while checking if cluster \"{0}\" is enabled to run RHPCTL commands",
              "*Cause: An error occurred while checking if the cluster was enabled.",
              "*Action: Examine the accompanying errors for more information." }},
        {"1075", new String[]
            { "", "*Cause:", "*Action:" }},
        {"1076", new String[]
            { "Incorrect syntax in the \'\'-maproles\'\' option: \"{0}\"",
              "*Cause: The syntax of the \'\'-maproles\'\' option supplied was incorrect.",
              "*Action: Modify the \'\'-maproles\'\' argument to use the following syntax and retry the command: \'\'<role>=<username>[+<username>...][,<role>=<username>[+<username>...]...]\'\'." }},
        {"1077", new String[]
            { "Failed to retrieve Rapid Home Provisioning Client host name and port number",
              "*Cause: While looking up Rapid Home Provisioning Client connection details in GNS, an attempt to retrieve the host name and port number failed.",
              "*Action: Ensure that both the GNS and the Rapid Home Provisioning Client are running." }},
        {"1078", new String[]
            { "Failed to retrieve Rapid Home Provisioning Server host name and port number",
              "*Cause: While looking up Rapid Home Provisioning Server connection details in Grid Naming Service (GNS), an attempt to retrieve the host name and port number failed.",
              "*Action: Ensure that both the GNS and the Rapid Home Provisioning Server are running on the RHPS cluster." }},
        {"1079", new String[]
            { "Failed to remove image \"{0}\" because working copies \"{1}\" have been configured for this image.",
              "*Cause: An attempt to delete an image failed because there were working copies configured for the image.",
              "*Action: Use the \'\'rhpctl remove workingcopy\'\' command to remove associated working copies and retry the command." }},
        {"1080", new String[]
            { "Image Version: {0}", "*Cause:", "*Action:" }},
        {"1081", new String[]
            { "User \"{0}\" does not have the role \"{1}\". The list of roles that the user has is:\n{2}",
              "*Cause: An attempt to remove a role from a user failed because the user does not have that role.",
              "*Action: Check the arguments supplied and retry the command." }},
        {"1082", new String[]
            { "User \"{0}\" for cluster \"{1}\" was already allowed access to image {2}.",
              "*Cause: An attempt to allow access privilege to the user was rejected because the user had already been granted access privilege to the image using the \'\'rhpctl allow image\'\' command.",
              "*Action: Ensure the correct user was specified." }},
        {"1083", new String[]
            { "Role \"{0}\" was already allowed access to image \"{1}\".",
              "*Cause: An attempt to allow access privilege to the role was rejected because the role had already been granted access privilege to the image using the \'\'rhpctl allow image\'\' command.",
              "*Action: Ensure the correct role was specified." }},
        {"1084", new String[]
            { "User \"{0}\" for cluster \"{1}\" has never been granted access to image {2}.",
              "*Cause: An attempt to disallow the user from access privilege to the image failed because the user had never been granted access privilege to the image using the \'\'rhpctl allow image\'\' command.",
              "*Action: Use the \'\'rhpctl disallow image\'\' command to disallow access privilege from another user." }},
        {"1085", new String[]
            { "Role \"{0}\" has never been granted access to image \"{1}\".",
              "*Cause: An attempt to disallow the role from access privilege to the image failed because the role had never been granted access privilege to the image using the \'\'rhpctl allow image\'\' command.",
              "*Action: Use the \'\'rhpctl disallow image\'\' command to disallow access privilege from another role." }},
        {"1086", new String[]
            { "Access control: {0}", "*Cause:", "*Action:" }},
        {"1087", new String[]
            { "READ privilege cannot be granted for image \"{0}\" because the image state is NEW.",
              "*Cause: An attempt to grant READ privilege for the specified image failed because the image state is NEW.\"",
              "*Action: Use the \'\'rhpctl promote image\'\' command to promote the image to TESTABLE, RESTRICTED or PUBLISHED state before retrying." }},
        {"1088", new String[]
            { "READ privilege cannot be removed for image \"{0}\" because the image state is NEW.",
              "*Cause: An attempt to remove READ privilege for the specified image failed because the image state is NEW.\"",
              "*Action: Use the \'\'rhpctl promote image\'\' command to promote the image to TESTABLE, RESTRICTED or PUBLISHED state before retrying." }},
        {"1089", new String[]
            { "Owner: {0}", "*Cause:", "*Action:" }},
        {"1090", new String[]
            { "failed to retrieve the owner of the image \"{0}\"",
              "*Cause: An attempt to retrieve the owner of the image failed.",
              "*Action: Examine the accompanying error messages for more information." }},
        {"1091", new String[]
            { "failed to retrieve the owner of the working copy \"{0}\"",
              "*Cause: An attempt to retrieve the owner of the working copy failed.",
              "*Action: Examine the accompanying error messages for more information." }},
        {"1092", new String[]
            { "Failed to update the GNS information of the Rapid Home Provisioning Client.",
              "*Cause: An error occurred while updating the Rapid Home Provisioning Client\'s GNS information.",
              "*Action: Examine the accompanying error messages for more information." }},
        {"1093", new String[]
            { "Enabled: {0}", "*Cause:", "*Action:" }},
        {"1094", new String[]
            { "GNS VIP: {0}", "*Cause:", "*Action:" }},
        {"1095", new String[]
            { "GNS Subdomain: {0}", "*Cause:", "*Action:" }},
        {"1096", new String[]
            { "Rapid Home Provisioning Client Version: {0}", "*Cause:",
              "*Action:" }},
        {"1097", new String[]
            { "Grant operation failed because role \"{0}\" is already granted to user \"{1}\".",
              "*Cause: An attempt to grant a role to a given user failed because the role was already granted to that user.",
              "*Action: Confirm that the role and the user supplied are correct and retry if either is not." }},
        {"1098", new String[]
            { "Revoke operation failed because role \"{0}\" is not granted to user \"{1}\".",
              "*Cause: An attempt to revoke a role from a given user failed because the role was not granted to that user.",
              "*Action: Confirm that the role and the user supplied are correct and retry if either is not." }},
        {"1099", new String[]
            { "root user is not allowed to add working copy \"{0}\"",
              "*Cause: An attempt was made to create a working copy owned by the root user.",
              "*Action: Either run \'\'rhpctl add workingcopy\'\' command as a non-root user or specify the \'\'-user\'\' option with a non-root user." }},
        {"1100", new String[]
            { "Failed to connect to the management database because it is not running",
              "*Cause: An attempt to connect to the management database failed because it was not running.",
              "*Action: Use \'srvctl start mgmtdb\' command to start the management database." }},
        {"1101", new String[]
            { "Missing Oracle base for working copy \"{0}\" for image \"{1}\" because image type is {2}.",
              "*Cause: The \'\'-oraclebase\'\' option was omitted for an image type that requires it.",
              "*Action: Supply the \'\'-oraclebase\'\' option with the \'\'rhpctl add workingcopy\'\' command." }},
        {"1102", new String[]
            { "No software home has been configured for image \"{0}\"",
              "*Cause:", "*Action:" }},
        {"1103", new String[]
            { "add image \"{0}\" failed",
              "*Cause: An attempt was made to perform an add image operation with the same image name during a rerun of the failed import image operation.",
              "*Action: Rerun the failed import image command to complete the image creation." }},
        {"1104", new String[]
            { "import image \"{0}\" failed",
              "*Cause: An attempt was made to perform an import image operation with the same image name during a rerun of the failed add image operation.",
              "*Action: Rerun the failed add image command to complete the image creation." }},
        {"1105", new String[]
            { "The specified \'\'-oraclebase\'\' option value \"{0}\" is a non-writable directory or cannot be created on nodes \"{1}\".",
              "*Cause: The specified \'\'-oraclebase\'\' option value was a non-writable path to the Grid user or cannot be created by the Grid user.",
              "*Action: Ensure that the Oracle base path directory or its parent directory is writable by the Grid user or the directory path can be created by the Grid user." }},
        {"1106", new String[]
            { "failure while checking for the existence of specified path \"{0}\" on nodes \"{1}\"",
              "*Cause: The check for the existence of the specified path failed on the indicated nodes.",
              "*Action: Examine the accompanying error messages for details and proceed as indicated by those messages." }},
        {"1107", new String[]
            { "Database \"{0}\" already exists.",
              "*Cause: The specified database resource was already registered in Oracle Clusterware.",
              "*Action: Specify another database name and retry the command." }},
        {"1108", new String[]
            { "The specified disk group \"{0}\" does not exist.",
              "*Cause: The resource for the specified disk group could not be found. Either the disk group name was misspelled or the disk group has not been mounted.",
              "*Action: Correct the disk group spelling or use SQL*Plus to create the disk group." }},
        {"1109", new String[]
            { "The specified path \"{0}\" is not a shared path.",
              "*Cause: An attempt to add a working copy failed because the specified storage path was not shared among the cluster nodes.",
              "*Action: Specify a path that is shared by all cluster nodes." }},
        {"1110", new String[]
            { "The specified nodes \"{0}\" do not exist on the cluster.",
              "*Cause: The requested operation was rejected because the indicated nodes did not exist in the cluster.",
              "*Action: 1) If the specified node names were incorrect, then reissue the command with the correct node list;\n         2) If the specified node is on another cluster and expected database type is Oracle RAC, then supply the client cluster name and required credentials;\n         3) If the specified node is on another cluster and expected database type is SINGLE, then supply the database type and required credentials." }},
        {"1111", new String[]
            { "An administrator-managed database cannot be created on specified Leaf Nodes \"{0}\".",
              "*Cause: An attempt to create a working copy failed because some or all of the specified nodes are Leaf Nodes.",
              "*Action: Specify only Hub Nodes for an administrator-managed database and retry the command." }},
        {"1112", new String[]
            { "The specified server pool \"{0}\" does not exist.",
              "*Cause: The specified server pool was not found.",
              "*Action: Specify another server pool name or create a server pool with the given name and retry the command." }},
        {"1113", new String[]
            { "server pool \"{0}\" category of \'\'leaf\'\' not supported for policy-managed database",
              "*Cause: An attempt to create a working copy was rejected because the specified server pool has a category with CSS_ACTIVE_ROLE=LEAF.",
              "*Action: Specify a server pool that can only contain Hub servers for a policy-managed database." }},
        {"1114", new String[]
            { "invalid use of -pqpool option for provisioning database on cluster \"{0}\"",
              "*Cause: The \'\'-pqpool\'\' option was specified for provisioning a database on a target cluster that was not an Oracle Flex Cluster.",
              "*Action: Omit the \'\'-pqpool\'\' option if the cluster where the database needs to be provisioned is not an Oracle Flex Cluster, or choose a target cluster for database provisioning that is an Oracle Flex Cluster and would, therefore, accept the \'\'-pqpool\'\' option." }},
        {"1115", new String[]
            { "\'-newpqpool\' and \'-pqcardinality\' options cannot be specified for provisioning database on Rapid Home Provisioning Server (RHPS).",
              "*Cause: An attempt to create a working copy failed because RHPS does not support the \'-newpqpool\' and \'-pqcardinality\' options.",
              "*Action: Omit the \'-newpqpool\' and \'-pqcardinality\' options when provisioning databases on RHPS." }},
        {"1116", new String[]
            { "User equivalence does not exist on nodes \"{0}\".",
              "*Cause: User equivalence did not exist among the nodes indicated.",
              "*Action: Ensure that user equivalence exists on all cluster nodes." }},
        {"1117", new String[]
            { "The specified user name \"{0}\" does not exist in the operating system.",
              "*Cause: An attempt to create a working copy failed because the user did not exist.",
              "*Action: Ensure that the user exists and retry." }},
        {"1118", new String[]
            { "The specified storage path \"{0}\" is not a directory.",
              "*Cause: An attempt to create a working copy failed because the specified storage path is not a directory.",
              "*Action: Ensure that the specified storage option value is an absolute directory path or a disk group name and retry." }},
        {"1119", new String[]
            { "The specified storage path \"{0}\" does not exist.",
              "*Cause: An attempt to create a working copy failed because the specified storage path did not exist.",
              "*Action: Ensure that the specified storage path exists or specify an existing disk group name and retry." }},
        {"1120", new String[]
            { "No users have been configured on client \"{0}\"", "*Cause:",
              "*Action:" }},
        {"1121", new String[]
            { "User name: {0}", "*Cause:", "*Action:" }},
        {"1122", new String[]
            { "No roles assigned to user \"{0}\"", "*Cause:", "*Action:" }},
        {"1123", new String[]
            { "No users configured with role \"{0}\"", "*Cause:",
              "*Action:" }},
        {"1124", new String[]
            { "No roles configured for user \"{0}\" on client \"{1}\"",
              "*Cause:", "*Action:" }},
        {"1125", new String[]
            { "Delete operation failed because role \"{0}\" has the following roles: \"{1}\".",
              "*Cause: An attempt to delete a role failed because the role has been granted one or more roles.",
              "*Action: Revoke or delete the roles granted to this role and retry." }},
        {"1126", new String[]
            { "Delete operation failed because role \"{0}\" has been granted to the following users: \"{1}\".",
              "*Cause: An attempt to delete a role failed because the role has been granted to one or more users.",
              "*Action: Revoke this role from the users and retry." }},
        {"1127", new String[]
            { "Users with this role: {0}", "*Cause:", "*Action:" }},
        {"1128", new String[]
            { "An unsupported \'rhpctl\' command was issued on Rapid Home Provisioning Server",
              "*Cause: A Rapid Home Provisioning Client \'rhpctl\' command was submitted on the Rapid Home Provisioning Server.",
              "*Action: Run the \'rhpctl\' command on a Rapid Home Provisioning Client." }},
        {"1129", new String[]
            { "failed to connect to Rapid Home Provisioning Client (RHPC)",
              "*Cause: An attempt to connect to Rapid Home Provisioning Client (RHPC) failed, possibly because it was not running on the remote cluster.",
              "*Action: Start Rapid Home Provisioning Client (RHPC) using \'srvctl start rhpclient\' on the remote cluster and retry the command." }},
        {"1130", new String[]
            { "Database name \"{0}\" contains invalid characters.",
              "*Cause:  The supplied database name contained invalid characters.",
              "*Action:  Supply a valid database name. The valid character set for database names is [a-z, A-Z, 0-9, $, #, _]." }},
        {"1131", new String[]
            { "Delete operation failed, client \"{0}\" has the following working copies: \"{1}\".",
              "*Cause: A delete client operation failed because one or more working copies exist on the specified client.",
              "*Action: Delete the specified working copies and retry the operation." }},
        {"1132", new String[]
            { "Rapid Home Provisioning Server (RHPS) user \"{0}\" does not exist in the repository.",
              "*Cause: A repository query failed unexpectedly.  This is an internal error.",
              "*Action: Contact Oracle Support Services." }},
        {"1133", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'promote image\'\' operation.",
              "*Cause: The user running the \'\'rhpctl promote image\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1134", new String[]
            { "built-in role \"{0}\" cannot be deleted",
              "*Cause: A request was made to delete a built-in role.",
              "*Action: Refer to the product documentation." }},
        {"1135", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'add client\'\' operation.",
              "*Cause: The user running the \'\'rhpctl add client\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1136", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'add workingcopy\'\' operation.",
              "*Cause: The user running the \'\'rhpctl add workingcopy\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1137", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'query client\'\' operation.",
              "*Cause: The user running the \'\'rhpctl query client\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"11371", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'query client\'\' operation.",
              "*Cause: The user running the \'\'rhpctl query client\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1138", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'delete client\'\' operation.",
              "*Cause: The user running the \'\'rhpctl delete client\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1139", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'delete workingcopy\'\' operation.",
              "*Cause: The user running the \'\'rhpctl delete workingcopy\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1140", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'modify client\'\' operation.",
              "*Cause: The user running the \'\'rhpctl modify client\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1141", new String[]
            { "built-in GH_SA role cannot be revoked from Oracle Grid Infrastructure user \"{0}\"",
              "*Cause: An attempt was made to revoke the built-in GH_SA role from the user of the Oracle Grid Infrastructure home.",
              "*Action: Specify another user name or role name in the \'\'rhpctl revoke role\'\' command." }},
        {"1142", new String[]
            { "built-in GH_CA role cannot be revoked from Oracle Grid Infrastructure user \"{0}\" of cluster \"{1}\"",
              "*Cause: An attempt was made to revoke the built-in GH_CA role from the user of the Oracle Grid Infrastructure home.",
              "*Action: Specify another user name or role name in the \'\'rhpctl revoke role\'\' command." }},
        {"1143", new String[]
            { "built-in GH_SA role cannot be revoked from role \"{0}\" by user \"{1}\" at cluster {2}",
              "*Cause: The user running \'\'rhpctl revoke role\'\' command did not have the privilege to revoke the built-in GH_SA role from the specified role.",
              "*Action: Grant the GH_SA role to the user running the \'\'rhpctl revoke role\'\' command." }},
        {"1144", new String[]
            { "built-in GH_CA role cannot be revoked from role \"{0}\" by user \"{1}\" at cluster {2}",
              "*Cause: The user running \'\'rhpctl revoke role\'\' command did not have the privilege to revoke the built-in GH_CA role from the specified role.",
              "*Action: Grant the GH_CA and GH_ROLE_ADMIN roles, or the GH_SA role, to the user running the \'\'rhpctl revoke role\'\' command." }},
        {"1145", new String[]
            { "User \"{0}\" on cluster \"{1}\" cannot grant the built-in GH_SA role to another user.",
              "*Cause: The user running \'\'rhpctl grant role\'\' command did not have the privilege to grant the built-in GH_SA role to another user.",
              "*Action: Grant the GH_SA role to the user running \'\'rhpctl grant role\'\' command." }},
        {"1146", new String[]
            { "User \"{0}\" on cluster \"{1}\" cannot grant the built-in GH_CA role to another user.",
              "*Cause: The user running \'\'rhpctl grant role\'\' command did not have the privilege to grant the built-in GH_CA role to another user.",
              "*Action: Grant the GH_CA and GH_ROLE_ADMIN roles, or the GH_SA role, to the user running the \'\'rhpctl grant role\'\' command." }},
        {"1147", new String[]
            { "User \"{0}\" on cluster \"{1}\" cannot grant the built-in GH_SA role to another role.",
              "*Cause: The user running \'\'rhpctl grant role\'\' command did not have the privilege to grant the built-in GH_SA role to another role.",
              "*Action: Grant the GH_SA role to the user running \'\'rhpctl grant role\'\' command." }},
        {"1148", new String[]
            { "User \"{0}\" on cluster \"{1}\" cannot grant the built-in GH_CA role to another role.",
              "*Cause: The user running \'\'rhpctl grant role\'\' command did not have the privilege to grant the built-in GH_CA role to another role.",
              "*Action: Grant the GH_CA and GH_ROLE_ADMIN roles, or the GH_SA role, to the user running the \'\'rhpctl grant role\'\' command." }},
        {"1149", new String[]
            { "The source working copy version and the patched working copy version are different.",
              "*Cause: An attempt to move the database failed because the source and patched working copy versions are different.",
              "*Action: Ensure that the source and patched working copy versions are the same for the move database operation." }},
        {"1150", new String[]
            { "The source working copy owner and the patched working copy owner are different.",
              "*Cause: An attempt to move the database failed because the source and patched working copy owners are different.",
              "*Action: Ensure that the source and patched working copy owners are the same for the move database operation." }},
        {"1151", new String[]
            { "The database \'\'move\'\' for the specified working copy cannot be performed from  Rapid Home Provisioning Client (RHPC) \"{0}\".",
              "*Cause: The working copy was not created by this Rapid Home Provisioning Client.",
              "*Action: Execute the command from the cluster that created this working copy." }},
        {"1152", new String[]
            { "operation not allowed because client authentication failed",
              "*Cause: A \'rhpctl\' request was not processed because client authentication failed at the server.",
              "*Action: Run the \'rhpctl\' command from a valid Rapid Home Provisioning Client." }},
        {"1153", new String[]
            { "failed to validate the client authentication",
              "*Cause: An internal error occurred.",
              "*Action: Contact Oracle Support Services." }},
        {"1154", new String[]
            { "Complete: {0}", "*Cause:", "*Action:" }},
        {"1155", new String[]
            { "Configured databases: {0}", "*Cause:", "*Action:" }},
        {"1156", new String[]
            { "Host from which RHPC last registered: {0}", "*Cause:",
              "*Action:" }},
        {"1157", new String[]
            { "Port number last registered by RHPC: {0}", "*Cause:",
              "*Action:" }},
        {"1158", new String[]
            { "User \"{0}\" on cluster \"{1}\" cannot revoke the built-in GH_SA role from another user.",
              "*Cause: The user issuing a \'\'rhpctl revoke role\'\' command did not have the privilege to revoke the built-in GH_SA role from another user.",
              "*Action: To enable the revocation, grant the GH_SA role to the user." }},
        {"1159", new String[]
            { "User \"{0}\" on cluster \"{1}\" cannot revoke the built-in GH_CA role from another user.",
              "*Cause: The user issuing a \'\'rhpctl revoke role\'\' command did not have the privilege to revoke the built-in GH_CA role from another user.",
              "*Action: Grant the GH_CA and GH_ROLE_ADMIN roles, or the GH_SA role, to the user running the \'\'rhpctl revoke role\'\' command." }},
        {"1160", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'export client\'\' operation.",
              "*Cause: The user running the \'\'rhpctl export client\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1161", new String[]
            { "The source working copy and the patched working copy cannot be the same.",
              "*Cause: An attempt to move the database was rejected because the specified source and patched working copies are the same.",
              "*Action: Ensure that the source and patched working copy are different for the move database operation." }},
        {"1162", new String[]
            { "operation not allowed because user authentication failed for user \"{0}\"",
              "*Cause: A rhpctl request was not processed because user authentication failed at the server.",
              "*Action: Run the \'\'rhpctl\'\' command as a user whose primary group is the \'\'oinstall\'\' group." }},
        {"1163", new String[]
            { "Failed to create working copy \"{0}\" because maximum number of snapshots has been reached for image \"{1}\"",
              "*Cause: An attempt to create a working copy failed because the maximum number of snapshots has been reached for the image.",
              "*Action: Import a copy of the same image by running \'\'rhpctl import image\'\' command and then retry the operation." }},
        {"1164", new String[]
            { "Failed to create a volume for import image because the configured disk group \"{0}\" does not have enough available space. Detailed error:\n{1}",
              "*Cause: An attempt to create a volume for an import image failed because the configured disk group did not have enough available space.",
              "*Action: Add more disks to the configured disk group." }},
        {"1165", new String[]
            { "Failed to create volume because the generated volume name already exists",
              "*Cause: An attempt to create a volume failed because the number of tries attempted for generating the volume name was exhausted.",
              "*Action: Retry the command." }},
        {"1166", new String[]
            { "Failed to create image \"{0}\" from working copy \"{1}\" because maximum number of snapshots has been reached",
              "*Cause: An attempt to create an image from the working copy failed because the maximum number of snapshots has been reached.",
              "*Action: Issue \'\'rhpctl import image\'\' specifying the working copy path for \'\'-path\'\' to create a new image." }},
        {"1167", new String[]
            { "HAVIP resource does not exist in Oracle Clusterware.",
              "*Cause: An attempt to add Rapid Home Provisioning Client failed because the HAVIP resource was not registered with Oracle Clusterware.",
              "*Action: Use the command \'srvctl add havip\' on the Rapid Home Provisioning Server cluster to create a HAVIP resource." }},
        {"1168", new String[]
            { "Templates with Data files: {0}", "*Cause:", "*Action:" }},
        {"1169", new String[]
            { "Templates without Data files: {0}", "*Cause:", "*Action:" }},
        {"1170", new String[]
            { "The default templates directory \"{0}\" does not exist in the image specified.",
              "*Cause: The image created on the Rapid Home Provisioning Server did not contain the templates directory.",
              "*Action: Specify an image that includes the templates directory as shown in the message." }},
        {"1171", new String[]
            { "Stopping export file system ...", "*Cause: Status message", "*Action: Not an error" }},
        {"1172", new String[]
            { "Removing export file system ...", "*Cause: Status message", "*Action: Not an error" }},
        {"1173", new String[]
            { "Removing storage for working copy ...", "*Cause: Status message", "*Action: Not an error" }},
        {"1174", new String[]
            { "Deleting snapshot for working copy \"{0}\" with working copy path \"{1}\" ...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1175", new String[]
            { "Deleting snapshot for image \"{0}\" ...", "*Cause: Status message", "*Action: Not an error" }},
        {"1176", new String[]
            { "Removing image from the series \"{0}\" ...", "*Cause: Status message", "*Action: Not an error" }},
        {"1177", new String[]
            { "Deleting image from the repository ...", "*Cause: Status message", "*Action: Not an error" }},
        {"1178", new String[]
            { "Creating client data ...", "*Cause: Status message", "*Action: Not an error" }},
        {"1179", new String[]
            { "Deleting site from the repository ...", "*Cause: Status message", "*Action: Not an error" }},
        {"1180", new String[]
            { "Finding ACFS file system of the image \"{0}\" with home path \"{1}\" ...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1181", new String[]
            { "Creating snapshot for image \"{0}\" from working copy \"{1}\" ...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1182", new String[]
            { "Starting export file system for image \"{0}\" ...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1183", new String[]
            { "Client data created for client \"{0}\".", "*Cause: Status message", "*Action: Not an error" }},
        {"1184", new String[]
            { "Creating a new ACFS file system for image \"{0}\" ...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1185", new String[]
            { "Changing the home ownership ...", "*Cause: Status message", "*Action: Not an error" }},
        {"1186", new String[]
            { "Adding storage for image ...", "*Cause: Status message", "*Action: Not an error" }},
        {"1187", new String[]
            { "Adding storage for working copy ...", "*Cause: Status message", "*Action: Not an error" }},
        {"1188", new String[]
            { "failed to add client on Rapid Home Provisioning Server (RHPS) because neither GNS server nor GNS client are configured on this cluster",
              "*Cause: A \'rhpctl add client\' command failed because neither GNS server nor GNS client was configured on this cluster.",
              "*Action: Configure either GNS server or GNS client using the command \'srvctl add gns\' in this cluster and retry the command." }},
        {"1189", new String[]
            { "provisioning of databases not supported on working copy of image type \"{0}\"",
              "*Cause: An attempt to create or delete a database was rejected because the working copy was not created from an image of type ORACLEDBSOFTWARE.",
              "*Action: Specify a working copy that was created from an image of type ORACLEDBSOFTWARE." }},
        {"1190", new String[]
            { "The database \"{0}\" was not created using working copy \"{1}\".",
              "*Cause: An attempt to delete, move, or upgrade the specified database was rejected because the working copy specified was not the one used to create the database.",
              "*Action: Specify a working copy with which the database was created." }},
        {"1191", new String[]
            { "The specified working copy \"{0}\" is not provisioned on the cluster \"{1}\".",
              "*Cause: An attempt to add a database was rejected because the specified working copy was not provisioned on this cluster.",
              "*Action: Specify a working copy that is provisioned on the cluster on which the \'\'rhpctl add database\'\' is issued." }},
        {"1192", new String[]
            { "failed to create database \"{0}\" because the specified working copy was not created properly",
              "*Cause: An attempt to add a database was rejected because the specified working copy was not created properly.",
              "*Action: Specify the command \'\'rhpctl add workingcopy\'\' to properly create the working copy and retry the command." }},
        {"1193", new String[]
            { "Starting to move database from \"{0}\" to \"{1}\" on client cluster",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1194", new String[]
            { "Completed the \'move database\' operation on client cluster",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1195", new String[]
            { "The \'-path\' option required for creating working copy on the client cluster is not specified.",
              "*Cause: The attempt to move database using \'rhpctl move database\' was rejected because",
              "*Action: Retry the \'rhpctl move database\' command specifying the \'-path\' option." }},
        {"1196", new String[]
            { "The \'-image\' option required for creating the working copy is not specified.",
              "*Cause: The attempt to move the database using \'rhpctl move database\' failed because the \'-image\' option was not specified.  The \'-image\' option is required to create a new working copy to specify the image from which to create the working copy.",
              "*Action: Either request a new working copy using both -image and -patchedwc or specify an existing working copy using  the -patchedwc option." }},
        {"1197", new String[]
            { "The patched working copy was not created from an image of type ORACLEDBSOFTWARE.",
              "*Cause: An attempt to move the database failed because the patched working copy was not created from an image of type ORACLEDBSOFTWARE.",
              "*Action: Ensure that the patched working copy is created from an image of type ORACLEDBSOFTWARE." }},
        {"1198", new String[]
            { "The source working copy is incomplete.",
              "*Cause: The source working copy was in a partially completed state.",
              "*Action: Retry the \'rhpctl move database\' command after ensuring that the source working copy has been created successfully." }},
        {"1199", new String[]
            { "Starting to  move database from \"{0}\" to \"{1}\" on server cluster",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1200", new String[]
            { "Completed the \'move database\' operation on server cluster",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1201", new String[]
            { "cannot add image from working copy \"{0}\" because creation of this working copy was not complete.",
              "*Cause: An attempt to add an image from a working copy was rejected because creation of the specified working copy was not complete.",
              "*Action: Specify a complete working copy from which add the image." }},
        {"1202", new String[]
            { "Nothing to modify.",
              "*Cause: No options were specified to modify.",
              "*Action: Specify at least one option to modify. See the command usage for available options." }},
        {"1203", new String[]
            { "cannot add working copy from image \"{0}\" because creation of this image was not complete",
              "*Cause: An attempt to add a working copy from an image was rejected because creation of the specified image was not complete.",
              "*Action: Specify a complete image from which to add the working copy." }},
        {"1204", new String[]
            { "The specified working copy has no databases to move.",
              "*Cause: An attempt to move a database from a working copy failed because the specified working copy did not have a database configured.",
              "*Action: Specify a working copy that has at least one database." }},
        {"1205", new String[]
            { "The source working copy was not created from an image of type ORACLEDBSOFTWARE.",
              "*Cause: An attempt to move a database failed because the source working copy was not created from an image of type ORACLEDBSOFTWARE.",
              "*Action: Ensure that the source working copy was created from an image of type ORACLEDBSOFTWARE for the move database operation." }},
        {"1206", new String[]
            { "The \'\'-oraclebase\'\' option is not allowed when creating working copy \"{0}\" for image \"{1}\" because the image type of this working copy is not ORACLEDBSOFTWARE.",
              "*Cause: An attempt to add a working copy was rejected because the \'\'-oraclebase\'\' option was specified to create a working copy from an image with the type SOFTWARE. The \'\'-oraclebase\'\' option is valid only for images of type ORACLEDBSOFTWARE.",
              "*Action: Retry the command \'\'rhpctl add workingcopy\'\' without the \'\'-oraclebase\'\' option or specify a working copy that was created from an image of type ORACLEDBSOFTWARE." }},
        {"1207", new String[]
            { "failed to delete database \"{0}\" because the specified working copy {0} is not provisioned on this cluster",
              "*Cause: An attempt to delete a database was rejected because the specified working copy was not provisioned on this cluster.",
              "*Action: Specify a working copy that is provisioned on the cluster on which the \'\'rhpctl delete database\'\' is issued." }},
        {"1208", new String[]
            { "Shared storage verification failed for path \"{0}\". Detailed error: \"{1}\"",
              "*Cause: An invalid value was specified for the \'\'-storage\'\' option. Either the storage does not exist, or it is not shared.",
              "*Action: Ensure that the location specified with the \'\'-storage\'\' option exists, is shared and is writable, and rerun the command." }},
        {"1209", new String[]
            { "unable to delete working copy \"{0}\" because it contains databases and the force option was not specified",
              "*Cause: An attempt to delete the working copy was rejected because databases were configured to run from the working copy and the \'\'-force\'\' option was not specified.",
              "*Action: Stop any running databases in the working copy and either specify the \'\'-force\'\' option or delete all databases in the working copy before attempting to delete the working copy." }},
        {"1210", new String[]
            { "unable to delete working copy \"{0}\" because it contains one or more running databases",
              "*Cause: An attempt to delete the working copy was rejected because the working copy contained one or more running databases.",
              "*Action: Either stop the running databases using \'\'srvctl stop database\'\' or delete all databases configured to run from the working copy and retry the \'\'delete\'\' command." }},
        {"1211", new String[]
            { "User \"{0}\" lacks the authority to perform the operation.",
              "*Cause: The user did not have the required authorization to run the command.",
              "*Action: Request the authorization from your administrator or perform the operation as a user ID that has the required authorization." }},
        {"1212", new String[]
            { "unable to delete user \"{0}\" because working copies \"{1}\" are owned by this user",
              "*Cause: An attempt to delete a given user failed because the user owned one or more working copies in the repository.",
              "*Action: Delete the working copies owned by the user supplied and then delete the user." }},
        {"1213", new String[]
            { "option \"{0}\" is not allowed from a Rapid Home Provisioning Client",
              "*Cause: An option was supplied which can only be used from a Rapid Home Provisioning Server.",
              "*Action: Either execute the command with the option from a Rapid Home Provisioning Server or avoid the use of the option from a Rapid Home Provisioning Client." }},
        {"1214", new String[]
            { "Images: ", "*Cause:", "*Action:" }},
        {"1215", new String[]
            { "Images Series: ", "*Cause:", "*Action:" }},
        {"1216", new String[]
            { "Working Copies: ", "*Cause:", "*Action:" }},
        {"1217", new String[]
            { "Invalid value \"{0}\" specified for database template option.",
              "*Cause: The \'\'-dbtemplate\'\' option value specified is neither an absolute path nor of the form \'\'<image_name>:<relative_path_of_template>\'\'.",
              "*Action: Supply a valid dbtemplate path and retry." }},
        {"1218", new String[]
            { "failed to export the image file system specified by the database template option value \"{0}\"",
              "*Cause: An error occurred while attempting to export the database template image file system.",
              "*Action: Examine the accompanying errors for more information." }},
        {"1219", new String[]
            { "failed to remove the export file system for the image specified by the database template option",
              "*Cause: An error occurred while attempting to remove the export file system for the database template image.",
              "*Action: Examine the accompanying errors for more information." }},
        {"1220", new String[]
            { "failed to export the database template image file system because creation of the image \"{0}\" was not complete",
              "*Cause: An attempt to export a database template image file system was rejected because creation of the specified image was not complete.",
              "*Action: Specify a complete image and retry the operation." }},
        {"1221", new String[]
            { "UNUSED", "*Cause:", "*Action:" }},
        {"1222", new String[]
            { "The specified database template path \"{0}\" does not exist",
              "*Cause: An attempt to create a database failed because the specified database template path does not exist.",
              "*Action: Ensure that the specified database template path exists and retry." }},
        {"1223", new String[]
            { "The specified template file \"{0}\" does not exist on nodes {1}.",
              "*Cause: The specified database template file did not exist either on all of the specified nodes for administration managed database, or on all of the cluster nodes for policy managed database.",
              "*Action: Ensure that the database template file specified with the \'\'-dbtemplate\'\' option exists either on all of the specified nodes for administration managed database, or on all of the cluster nodes for policy managed database." }},
        {"1224", new String[]
            { "cannot create a single instance database on multiple nodes \"{0}\"",
              "*Cause: The value specified for the \'\'-node\'\' option contained multiple nodes.",
              "*Action: Specify a single node that is part of the cluster for the \'\'-node\'\' option and retry." }},
        {"1225", new String[]
            { "failed to add a working copy from image {0} because file system {1} contained within volume device {2} is offline",
              "*Cause: An attempt to add a working copy failed because the file system resource of the image supplied was offline.",
              "*Action: Use the \'\'srvctl start filesystem\'\' command with corresponding volume device to start the file system resource for the image; then retry the command." }},
        {"1226", new String[]
            { "The source working copy is configured in a different cluster from the patched working copy",
              "*Cause: An attempt to move the database failed because the source and patched working copies are configured in different clusters.",
              "*Action: Ensure that the source and patched working copies are configured in the same cluster." }},
        {"1227", new String[]
            { "The \'-path\' option is not allowed when moving a database on Rapid Home Provisioning Server (RHPS).",
              "*Cause: An attempt to move a database on a Rapid Home Provisioning Server failed because the \'-path\' option was specified without remote provisioning.",
              "*Action: Retry the command \'rhpctl move database\' without the \'-path\' option." }},
        {"1228", new String[]
            { "failed to write a checkpoint for the operation because the checkpoint file system \"{0}\" is not mounted",
              "*Cause: Writing the checkpoint for the previous operation failed because the checkpoint file system was offline.",
              "*Action: Use the \'\'srvctl start filesystem\'\' command to start the file system resource for checkpoints and retry the command." }},
        {"1229", new String[]
            { "A disk group has not been configured for Rapid Home Provisioning Client.",
              "*Cause: An attempt to create a local file system failed because a disk group was not configured.",
              "*Action: Use \'srvctl modify rhpclient\' command to add a disk group and retry the command." }},
        {"1230", new String[]
            { "Storage type: {0}", "*Cause:", "*Action:" }},
        {"1231", new String[]
            { "Client local disk group: {0}", "*Cause:", "*Action:" }},
        {"1232", new String[]
            { "Client local volume: {0}", "*Cause:", "*Action:" }},
        {"1233", new String[]
            { "The specified \'\'-path\'\' option value \"{0}\" is on ACFS",
              "*Cause: The working copy could not be added because \'\'-path\'\' option value was on ACFS.",
              "*Action: Ensure that the \'\'-path\'\' option value is a shared path that is not on ACFS." }},
        {"1234", new String[]
            { "failed to add image \"{0}\" from working copy \"{1}\" using local storage or Rapid Home Provisioning Client ACFS storage",
              "*Cause: An attempt to add the indicated image to local storage failed because the source working copy was on local storage or on Rapid Home Provisioning Client ACFS storage.",
              "*Action: Use \'\'rhpctl import image\'\' to add the image." }},
        {"1235", new String[]
            { "Path \"{0}\" is not writable by \"{1}\".",
              "*Cause: The specified path for local storage on the Rapid Home Provisioning Client did not have write access by the user.",
              "*Action: Ensure that the \'\'-path\'\' option value has writable permission for the user." }},
        {"1236", new String[]
            { "Path \"{0}\" does not have \"{1}\" KB of free space on nodes {2}.",
              "*Cause: There was insufficient free space on the nodes to copy the working copy.",
              "*Action: Ensure that the specified path has sufficient free space on all nodes of the cluster." }},
        {"1237", new String[]
            { "cannot delete built-in user \"{0}\"",
              "*Cause: An attempt to delete a given user failed because the specified user was a built-in user.",
              "*Action: Do not try to delete a built-in user." }},
        {"1238", new String[]
            { "specified server pool \"{0}\" has no candidate server for single instance database \"{1}\"",
              "*Cause: An attempt to create a single instance database failed because the specified server pool did not have a configured candidate server.",
              "*Action: Specify a different server pool with a maximum of one server, or modify the specified server pool using the command \'\'srvctl modify srvpool\'\' with \'\'-servers\'\' option to configure exactly one candidate server." }},
        {"1239", new String[]
            { "specified server pool \"{0}\" has a maximum size \"{1}\" too large for single instance database {2}",
              "*Cause: An attempt to create a single instance database failed because a server pool with maximum size greater than one server was specified.",
              "*Action: Specify a different server pool with maximum size of one, or modify the specified server pool using the command \'\'srvctl modify srvpool\'\' with \'\'-max 1\'\' option to have at most one server." }},
        {"1240", new String[]
            { "specified server pool \"{0}\" has more than one candidate server",
              "*Cause: An attempt to create a single instance database failed because a server pool with more than one candidate server was specified.",
              "*Action: Specify a different server pool with a maximum of one server, or modify the specified server pool using the command \'\'srvctl modify srvpool\'\' with \'\'-servers\'\' option to configure exactly one candidate server." }},
        {"1241", new String[]
            { "The path \"{0}\" specified for the working copy duplicates the internal path used to mount working copy.",
              "*Cause: An attempt to add a working copy was rejected because the specified path duplicates the internal path used to mount the working copy.",
              "*Action: Specify a different path and retry." }},
        {"1242", new String[]
            { "failed to add a working copy with local storage type because the path option was not specified and disk group was not configured for the Rapid Home Provisioning Client cluster",
              "*Cause: A command to add a working copy with local storage type was issued without the path option and for a Rapid Home Provisioning Client cluster that did not have a configured disk group.",
              "*Action: Specify the \'-path\' option or configure a disk group for the Rapid Home Provisioning Client with \'srvctl modify rhpclient\' and retry the command." }},
        {"1243", new String[]
            { "An attempt to create a working copy from image \"{0}\" failed because it is for the \"{1}\" platform, whereas the detected platform is {2}.",
              "*Cause: The image supplied was for a different platform than the one for which the working copy was requested.",
              "*Action: Retry the command specifying an image created for the target platform." }},
        {"1244", new String[]
            { "Cannot grant any role to a root user",
              "*Cause: An attempt was made to grant a role to a root user.",
              "*Action: Specify a different user and retry." }},
        {"1245", new String[]
            { "User \"{0}\" for cluster \"{1}\" is the owner of image \"{2}\".",
              "*Cause: An attempt to disallow the user access from the image failed because the user owned the image.",
              "*Action: Specify a different user and retry." }},
        {"1246", new String[]
            { "Role \"{0}\" cannot be disallowed from image \"{1}\".",
              "*Cause: An attempt to disallow the role access from the image failed because the role was a built-in role associated with the image and was not granted access using the \'\'rhpctl allow image\'\' command.",
              "*Action: Specify a different role and retry the command." }},
        {"1247", new String[]
            { "Role \"{0}\" cannot be allowed for image \"{1}\".",
              "*Cause: An attempt to allow the role access to the image failed because the role was a built-in role associated with the image.",
              "*Action: Specify a different role and retry." }},
        {"1248", new String[]
            { "cannot grant role \"{0}\" to a built-in role \"{1}\"",
              "*Cause: An attempt was made to grant a role to a built-in role.",
              "*Action: Specify a non built-in role for the \'\'-grantee\'\' option and retry." }},
        {"1249", new String[]
            { "cannot revoke role \"{0}\" from a built-in role \"{1}\"",
              "*Cause: An attempt was made to revoke a role from a built-in role.",
              "*Action: Specify a non built-in role for the \'\'-grantee\'\' option and retry." }},
        {"1250", new String[]
            { "cannot revoke role \"{0}\" from role \"{1}\" because role \"{1}\" has only one associated role",
              "*Cause: An attempt to revoke a role from another role with only one associated role failed because that role was a user defined role.",
              "*Action: Specify a user defined role with more than one associated roles for the \'\'-grantee\'\' option and retry." }},
        {"1251", new String[]
            { "Role \"{0}\" cannot start with \"GH_\".",
              "*Cause: An attempt to add a role starting with \"GH_\" failed because \"GH_\" is a prefix reserved by Oracle for built-in roles.",
              "*Action: Specify another role name and retry." }},
        {"1252", new String[]
            { "Making a local copy ...", "*Cause: Status message", "*Action: Not an error" }},
        {"1253", new String[]
            { "Starting transfer for remote copy ...", "*Cause: Status message", "*Action: Not an error" }},
        {"1254", new String[]
            { "Creating local storage ...", "*Cause: Status message", "*Action: Not an error" }},
        {"1255", new String[]
            { "Creating local ACFS file system ...", "*Cause: Status message", "*Action: Not an error" }},
        {"1256", new String[]
            { "Starting local ACFS file system ...", "*Cause: Status message", "*Action: Not an error" }},
        {"1257", new String[]
            { "failed to import image \"{0}\"",
              "*Cause: An error occurred while attempting to import an image.",
              "*Action: Examine the accompanying error messages for more information." }},
        {"1258", new String[]
            { "The specified patched working copy is incomplete.",
              "*Cause: The patched working copy was in a partially completed state.",
              "*Action: Use the \'rhpctl add workingcopy\' command to create a complete patched working copy. Ensure that options such as \'-oraclebase\', \'-user\', and \'-client\' are set the same as in the source working copy. Then retry \'rhpctl move database\' command." }},
        {"1259", new String[]
            { "Image platform: {0}", "*Cause:", "*Action:" }},
        {"1260", new String[]
            { "Cluster Verification checks for database home provisioning  failed for the specified working copy {0}.",
              "*Cause: One or more Cluster Verification checks for database home provisioning failed.",
              "*Action: Review the underlying error messages and take appropriate action." }},
        {"1261", new String[]
            { "unable to add database {0} because the specified working copy {1} already exists",
              "*Cause: An attempt to add the specified database using \'\'rhpctl add workingcopy\'\' was rejected because the working copy specified was already in existence.",
              "*Action: Use \'\'rhpctl add database\'\' command to create the database on an existing working copy or use \'\'rhpctl add workingcopy\'\' specifying a different working copy." }},
        {"1262", new String[]
            { "unable to verify the existence of the specified file {0} on nodes {1}",
              "*Cause: An error occurred while attempting to access the specified database template file.",
              "*Action: Examine the accompanying errors for more information." }},
        {"1263", new String[]
            { "The option \'-storagetype LOCAL\' is required for provisioning a pre-11.2 version database home.",
              "*Cause: An attempt to provision a pre-11.2 version database home was rejected because it can only be provisioned on local, non-ACFS storage.",
              "*Action: Retry the operation with the option \'-storagetype LOCAL\'." }},
        {"1264", new String[]
            { "The options {0} are not allowed and the \'\'-nodes\'\' option is required for pre 11.2 version database because they cannot be policy-managed.",
              "*Cause: An attempt to create a policy-managed database failed because only administrator-managed databases are supported in pre 11.2 version.",
              "*Action: Retry the operation with \'\'-nodes\'\' option to create an administrator-managed database." }},
        {"1265", new String[]
            { "The version of the specified home is {0} and is not 10.2.0.5.",
              "*Cause: An attempt to import a version 10.2 image was rejected because the specified Oracle home was not version 10.2.0.5.",
              "*Action: Retry the operation with a version 10.2.0.5 Oracle home specified for the \'\'-path\'\' option." }},
        {"1266", new String[]
            { "The version of the specified home is {0} and is not supported.",
              "*Cause: An attempt to import a version 11.1 image was rejected because this version is not supported.",
              "*Action: Retry the operation specifying a valid version (10.2.0.5 or 11.2 and above) of Oracle home for the \'\'-path\'\' option." }},
        {"1267", new String[]
            { "failed to add a database {0} using working copy {1} because the image file system {2} using the volume device {3} is offline",
              "*Cause: An attempt to add a database failed because the file system resource of the image containing the working copy supplied was offline.",
              "*Action: Use the \'\'srvctl start filesystem\'\' command with the corresponding volume device to start the file system resource for the image containing the working copy; then retry the command." }},
        {"1268", new String[]
            { "failed to add a database {0} using working copy {1} because the file system {2} using volume device {3} is offline in the Rapid Home Provisioning Client cluster",
              "*Cause: An attempt to add a database failed because the file system resource in the Rapid Home Provisioning Client containing the working copy supplied was offline.",
              "*Action: Use the \'\'srvctl start filesystem\'\' command in the Rapid Home Provisioning Client cluster with the corresponding volume device to start the indicated file system resource. Then retry the command." }},
        {"1269", new String[]
            { "failed to delete a working copy {0} because the image file system {1} using the volume device {2} is offline",
              "*Cause: An attempt to delete a working copy failed because the file system resource of the image containing the working copy supplied was offline.",
              "*Action: Use the \'\'srvctl start filesystem\'\' command with the corresponding volume device to start the file system resource for the image containing the working copy. Then retry the command." }},
        {"1270", new String[]
            { "failed to delete a working copy {0} because the file system {1} using volume device {2} is offline in the Rapid Home Provisioning Client cluster",
              "*Cause: An attempt to delete a working copy failed because the file system resource in the Rapid Home Provisioning Client containing the working copy supplied was offline.",
              "*Action: Use the \'\'srvctl start filesystem\'\' command in the Rapid Home Provisioning Client cluster with the corresponding volume device to start the indicated file system resource. Then retry the command." }},
        {"1271", new String[]
            { "failed to move database using working copy {0} because the image file system {1} using the volume device {2} is offline",
              "*Cause: An attempt to move database failed because the file system resource of the image containing the working copy supplied was offline.",
              "*Action: Use the \'\'srvctl start filesystem\'\' command with the corresponding volume device to start the file system resource for the image containing the working copy; then retry the command." }},
        {"1272", new String[]
            { "failed to move database using working copy {0} because the file system {1} using volume device {2} is offline in the Rapid Home Provisioning Client cluster",
              "*Cause: An attempt to move database failed because the file system resource in the Rapid Home Provisioning Client containing the working copy supplied was offline.",
              "*Action: Use the \'\'srvctl start filesystem\'\' command in the Rapid Home Provisioning Client cluster with the corresponding volume device to start the indicated file system resource. Then retry the command." }},
        {"1273", new String[]
            { "The specified Oracle home path {0} is already in use by working copy {1} on site {2}.",
              "*Cause: An attempt to add the specified working copy was rejected because the specified Oracle home path was already in use.",
              "*Action: Retry the command specifying the path for an Oracle home that is not already in use." }},
        {"1274", new String[]
            { "The directory indicated by the specified NFS Oracle home path {0} was not empty on nodes {1}.",
              "*Cause: An attempt to add the specified working copy was rejected because the working copy will be NFS mounted on the directory specified by the path, making the existing files inaccessible.",
              "*Action: Retry the command specifying the path for an Oracle home that is empty." }},
        {"1275", new String[]
            { "failed to verify the emptiness of the specified directory {0} on nodes {1}",
              "*Cause: An error occurred while attempting to access the specified directory.",
              "*Action: Examine the accompanying errors for more information." }},
        {"1276", new String[]
            { "failed to delete Rapid Home Provisioning Client (RHPC) because it was running",
              "*Cause: An attempt to delete a Rapid Home Provisioning Client (RHPC) failed because it was running on the client cluster.",
              "*Action: Either specify the \'-force\' option on the delete command, or first issue \'srvctl stop rhpclient\' on the client cluster." }},
        {"1277", new String[]
            { "The directory indicated by the specified local Oracle home path {0} was not empty on nodes {1}.",
              "*Cause: An attempt to add the specified working copy was rejected because a non-empty directory may contain files that belong to other Oracle software homes when the storage type is LOCAL.",
              "*Action: Retry the command specifying the path for an Oracle home that is empty." }},
        {"1278", new String[]
            { "No working copy has been configured on cluster \"{0}\"",
              "*Cause:", "*Action:" }},
        {"1279", new String[]
            { "No working copy has been configured of image \"{0}\" on cluster \"{1}\"",
              "*Cause:", "*Action:" }},
        {"1280", new String[]
            { "The revoke operation failed because role \"{0}\" is not granted to role \"{1}\".",
              "*Cause: An attempt to revoke a role from the grantee role failed because the role had not been granted to the grantee role.",
              "*Action: Specify a role that is part of the associated roles of the grantee role." }},
        {"1281", new String[]
            { "failed to add a working copy because the database version is not compatible with ASM client",
              "*Cause: An attempt to add a working copy on an ASM client cluster was rejected because the database version was 12.1.0.1 or lower. ASM client access is supported only for database versions 12.1.0.2 or higher.",
              "*Action: Retry the command with a database version of 12.1.0.2 or higher, or on a cluster including the ASM server." }},
        {"1282", new String[]
            { "The \'-path\' option required for creating a working copy using local storage on an ASM client cluster is not specified.",
              "*Cause: The attempt to create a working copy using local storage on an ASM client cluster was rejected because the \'-path\' option was not specified.",
              "*Action: Retry the \'rhpctl add workingcopy\' command specifying the \'-path\' option." }},
        {"1283", new String[]
            { "Authentication failure while connecting to Rapid Home Provisioning Client (RHPC)",
              "*Cause: An attempt to connect to the Rapid Home Provisioning Client failed because the connection could not be authenticated.",
              "*Action: Execute the following steps and retry the command:\n         1) Generate the credentials file at Rapid Home Provisioning Server using the \'rhpctl export client\' command.\n         2) Securely transfer the credentials file from Rapid Home Provisioning Server to Rapid Home Provisioning Client.\n         3) Modify the Rapid Home Provisioning Client credentials with the credentials file using the \'srvctl modify rhpclient\' command on the client cluster." }},
        {"1284", new String[]
            { "Rapid Home Provisioning Client \"{0}\" was never started.",
              "*Cause: The Rapid Home Provisioning Client daemon did not register its endpoint with the Rapid Home Provisioning Server.",
              "*Action: Add and start Rapid Home Provisioning Client on the remote cluster." }},
        {"1285", new String[]
            { "failed to create database \"{0}\" because the database version {1} does not support the options \'\'-cdb\'\', \'\'-numberOfPDBs\'\' and \'\'-pdbName\'\'",
              "*Cause: An attempt to add a database was rejected because the database version was 12.1.0.0 or lower. The options \'\'-cdb\'\', \'\'-numberOfPDBs\'\' and \'\'-pdbName\'\' are supported only for database versions 12.1.0.1 or higher.",
              "*Action: Retry the command with a database version of 12.1.0.1 or higher, or do not use the options \'\'-cdb\'\', \'\'-numberOfPDBs\'\' and \'\'-pdbName\'\'." }},
        {"1286", new String[]
            { "Option \'-datafileDestination\' does not specify the absolute path to create a database of a version before 11.2.",
              "*Cause: An attempt to create a database of a version before 11.2 failed because the \'-datafileDestination\' argument was not an absolute path.",
              "*Action: Supply an absolute path for the \'-datafileDestination\' option and retry the command." }},
        {"1287", new String[]
            { "failed to move database because the software home path for working copy {0} is shared and the one for working copy {1} is not",
              "*Cause: An attempt to move a database between Oracle homes was rejected because one Oracle home was shared and the other was not.",
              "*Action: Either specify source and destination Oracle homes that are both shared, or specify source and destination Oracle homes that are both non-shared." }},
        {"1288", new String[]
            { "Option {0} is set to the following default value: {1}.",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1289", new String[]
            { "failed to move database because the path was not provided for the patched working copy",
              "*Cause: An attempt to move a database between Oracle homes was rejected because the source working copy is not shared and the path was not provided for the patched working copy.",
              "*Action: Either specify source and destination Oracle homes that are both shared, or specify a valid path for the patched working copy." }},
        {"1290", new String[]
            { "unable to create snapshot for the database template because maximum number of snapshots has been reached for image \"{0}\"",
              "*Cause: An attempt to create a database failed because the maximum number of snapshots had been reached for the image.",
              "*Action: Import a copy of the same image by running the command \'\'rhpctl import image\'\' and retry the operation specifying the new image." }},
        {"1291", new String[]
            { "Deleting snapshot for database template \"{0}\" ...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1292", new String[]
            { "Creating snapshot for database template \"{0}\" ...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1293", new String[]
            { "Rerun of \'\'add workingcopy\'\' rejected because -{0} option differs from the one originally specified: {1}.",
              "*Cause:  A rerun of an \'\'add workingcopy\'\' request failed because one of the options specified did not match the one used originally.",
              "*Action: Retry the command with the same option entered on the first run of the command." }},
        {"1294", new String[]
            { "The \'-nonrolling\' option is required for moving a release 11.1 or earlier database.",
              "*Cause: The attempt to move a release 11.1 or earlier database was rejected because the \'-nonrolling\' option was not specified.",
              "*Action: Retry the command with a release 11.2 or higher database, or specify the \'-nonrolling\' option." }},
        {"1295", new String[]
            { "Interim patches installed: {0}", "*Cause:", "*Action:" }},
        {"1296", new String[]
            { "initiating check for whether the source and destination Oracle Homes are both shared or both non-shared for the \'move database\' operation on client cluster",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1297", new String[]
            { "completed the check for the source and destination Oracle Homes on client cluster",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1298", new String[]
            { "Database \"{0}\" is not configured in working copy \"{1}\".",
              "*Cause: The specified database did not exist in the supplied working copy.",
              "*Action: Specify a database which is configured in the supplied working copy." }},
        {"1299", new String[]
            { "The \'-pqpool\' option is not supported in a non-Exadata environment.",
              "*Cause: The \'-pqpool\' option was specified in a non-Exadata environment.",
              "*Action: Reissue the command without the \'-pqpool\' option or with the \'-pqpool\' option in an Exadata environment." }},
        {"1300", new String[]
            { "The \'-newpqpool\' option is not supported in a non-Exadata environment.",
              "*Cause: The \'-newpqpool\' option was specified in a non-Exadata environment.",
              "*Action: Reissue the command without the \'-newpqpool\' option or with the \'-newpqpool\' option in an Exadata environment." }},
        {"1301", new String[]
            { "Invalid use of \'\'-pqpool\'\' option in standard cluster {0}.",
              "*Cause: The attempted operation was rejected because the \'\'-pqpool\'\' option, which is supported only in Oracle Flex Cluster, was specified in the indicated cluster, which was a standard cluster.",
              "*Action: Reissue the command without the \'\'-pqpool\'\' option or choose an Oracle Flex Cluster as the target cluster." }},
        {"1302", new String[]
            { "Invalid use of \'\'-newpqpool\'\' option in standard cluster {0}.",
              "*Cause: An attempt to create a new parallel query server pool was rejected because the \'\'-newpqpool\'\' option, which is supported only in Oracle Flex Cluster, was specified in the indicated cluster, which was a standard cluster.",
              "*Action: Reissue the command without the \'\'-newpqpool\'\' option or choose an Oracle Flex Cluster as the target cluster." }},
        {"1303", new String[]
            { "ACFS is not available on PQ nodes.",
              "*Cause: The ACFS storage type is not available on PQ nodes.",
              "*Action: Use \'-pqpool\' or \'-newpqpool\' option with non-ACFS storage types." }},
        {"1304", new String[]
            { "missing \'\'-oraclebase\'\' option for creating the non-existing patched working copy: {0}",
              "*Cause: An attempt to create a patched working copy was rejected because the \'\'-oraclebase\'\' option required for creating a new working copy was not specified.",
              "*Action: Reissue the command and supply the \'\'-oraclebase\'\' option." }},
        {"1305", new String[]
            { "Improper \'\'-oraclebase\'\' option specified for existing working copy: {0}.",
              "*Cause: An attempt to move the databases was rejected because the \'\'-oraclebase\'\' option was specified for an existing patched working copy that does not require it.",
              "*Action: Rerun the \'\'rhpctl move database\'\' command without the \'\'-oraclebase\'\' option." }},
        {"1306", new String[]
            { "failed to move database because the software home path {0} is shared and the one for working copy {1} is not",
              "*Cause: An attempt to move a database between Oracle homes was rejected because the source Oracle home was shared while the destination was not.",
              "*Action: To move databases between Oracle homes, specify source and destination Oracle homes that are either both shared or both not shared, or where the source Oracle home is not shared and the destination is shared." }},
        {"1307", new String[]
            { "failed to move database because the user specified \'-path\' or \'-image\' option for an existing patched working copy",
              "*Cause: An attempt to move database was rejected because the \'-path\' or \'-image\' option was specified. The \'-path\' or \'-image\' option should not be entered if the patched working copy has been created.",
              "*Action: Retry the command without the \'-path\' or \'-image\' option." }},
        {"1308", new String[]
            { "starting to move the following databases: \"{0}\"",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1309", new String[]
            { "An attempt to import image \"{0}\" failed because the software home specified is for the \"{1}\" platform, whereas the cluster platform is \"{2}\".",
              "*Cause: The software home supplied was for a different platform than the one on cluster.",
              "*Action: Retry the command specifying a software home that matches the cluster platform." }},
        {"1310", new String[]
            { "Database type RacOneNode is not supported in pre-11.2 versions.",
              "*Cause: An attempt to create a database of type \'RacOneNode\' was rejected because database type RacOneNode is not supported in pre-11.2 versions.",
              "*Action: Retry the operation specifying a supported database type." }},
        {"1311", new String[]
            { "failed to get the directory size of path \"{0}\" during import image of \"{1}\"",
              "*Cause: An attempt to determine directory size during import image failed because either the current user or the owner specified does not have read and execute permissions for the specified directory.",
              "*Action: Ensure that either the current user or the owner specified with \'\'-pathowner\'\' has read and execute permissions for the specified directory. Examine the accompanying error messages for more information." }},
        {"1312", new String[]
            { "failed to move database because the path was not provided for the patched working copy",
              "*Cause: An attempt to move a database between Oracle homes was rejected because the source working copy is shared and a shared path was not provided for the patched working copy.",
              "*Action: Either specify source and destination Oracle homes that are both local non-shared, or specify a valid shared path for the patched working copy." }},
        {"1313", new String[]
            { "Rapid Home Provisioning Client (RHPC) is not reachable.",
              "*Cause: An error occurred while attempting to connect to the Rapid Home Provisioning Client (RHPC).",
              "*Action: Examine the accompanying errors for more information." }},
        {"1314", new String[]
            { "Rapid Home Provisioning Client cluster \"{0}\" GUID {1} does not match the value stored in repository {2}.",
              "*Cause: An attempt to connect to the Rapid Home Provisioning Server failed because the cluster GUID of the Rapid Home Provisioning Client did not match the cluster GUID stored in the Rapid Home Provisioning Server repository.",
              "*Action: Contact the Rapid Home Provisioning Server site administrator to enable the client." }},
        {"1315", new String[]
            { "Invalid value \"{0}\" specified for the platform option. The valid values are:\n{1}",
              "*Cause: The command was rejected because the value specified for the \'\'-platform\'\' option was not a valid OS platform.",
              "*Action: Supply a valid platform and retry the command." }},
        {"1316", new String[]
            { "No image has been configured with the specified attributes.",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1317", new String[]
            { "The owner \"{0}\" of the source home does not match the owner \"{1}\" of the patched working copy \"{2}\".",
              "*Cause: An attempt to move the database failed because the source software home path and patched working copy ownerships are different.",
              "*Action: Create or specify a patched working copy with the same owner as the source home and retry the move database operation." }},
        {"1318", new String[]
            { "The database \"{0}\" was not created using software home path \"{1}\".",
              "*Cause: An attempt to delete or move the specified database was rejected because the software home path was not the one used to create the database.",
              "*Action: Specify the software home path with which the database was created." }},
        {"1319", new String[]
            { "The specified software home path has no databases to move.",
              "*Cause: An attempt to move a database from a software home path failed because the specified software home path did not have any databases configured.",
              "*Action: Specify a software home path that has at least one database." }},
        {"1320", new String[]
            { "failed to validate that home {0} in cluster {1} is of platform {2}",
              "*Cause: An error occurred while validating the platform of the home to be imported.",
              "*Action: Examine the accompanying error messages." }},
        {"1321", new String[]
            { "invalid storage type \"RHP_MANAGED\" specified for a client without a disk group",
              "*Cause: An attempt to add a working copy failed because the storage type was specified as RHP_MANAGED for a client without disk groups.",
              "*Action: Add disk groups to the client or specify another storage type." }},
        {"1322", new String[]
            { "failed to find available servers for pool \"{0}\"",
              "*Cause:  1) If \"{0}\" is an existing pool, it does not have any active servers to host the new database instance.\n         2) If \"{0}\" is a new pool to be added, there are no free servers that can be assigned to the new pool.",
              "*Action: Either specify an existing pool with active servers, or create a new pool and make sure that:\n         1) for a new server pool in an Oracle Flex Cluster, there is at least one free Hub Node server;\n         2) for a new server pool in a Regular Cluster, there is at least one free server;\n         3) for a new PQ pool, there is at least one free Leaf Node server in an Oracle Flex Cluster." }},
        {"1323", new String[]
            { "Pool {0} already exists.",
              "*Cause: The specified pool already exists.",
              "*Action: Use the existing pool or specify another name for the new pool." }},
        {"1324", new String[]
            { "The Grid Infrastruture software version of the specified home path {0} is invalid for import operation.",
              "*Cause: The command was rejected because the Grid Infrastruture software version is not a valid version for this operation.",
              "*Action: Supply a home path with the Grid Infrastructure software version 11.2.0.3 and above." }},
        {"1325", new String[]
            { "Creating snapshot \"{0}\" ...", "*Cause: Status message", "*Action: Not an error" }},
        {"1326", new String[]
            { "Home path is set to {0}.", "*Cause: Status message", "*Action: Not an error" }},
        {"1327", new String[]
            { "The Grid Infrastruture software cannot be provisioned from Rapid Home Provisioning Client.",
              "*Cause: The command was rejected because the Grid Infrastruture could not be provisioned from Rapid Home Provisioning Client.",
              "*Action: Issue the provisioning command from the Rapid Home Provisioning Server." }},
        {"1328", new String[]
            { "Cluster Type: {0}", "*Cause:", "*Action:" }},
        {"1329", new String[]
            { "Cluster Nodes: {0}", "*Cause:", "*Action:" }},
        {"1330", new String[]
            { "Cluster Name: {0}", "*Cause:", "*Action:" }},
        {"1331", new String[]
            { "failed to execute the command because it was not issued from Rapid Home Provisioning Server (RHPS)",
              "*Cause: The command was rejected because it can only be issued from Rapid Home Provisioning Server (RHPS).",
              "*Action: Retry the command from Rapid Home Provisioning Server (RHPS)." }},
        {"1332", new String[]
            { "Image type of the image \"{0}\" is not ORACLEGISOFTWARE.",
              "*Cause: An incorrect image type was specified for Oracle Grid Infrastructure provisoning.",
              "*Action: Specify an image with image type ORACLEGISOFTWARE." }},
        {"1333", new String[]
            { "Databases are currently being moved from or to working copy {0}.",
              "*Cause: An attempt to start moving databases from or to the indicated working copy was rejected because of an ongoing move operation.",
              "*Action: Retry after completing or aborting the ongoing move operation." }},
        {"1334", new String[]
            { "No databases are being moved from working copy {0}.",
              "*Cause: An attempt to resume or abort moving databases from the indicated working copy was rejected because a move operation had not been initiated for the indicated working copy.",
              "*Action: Attempt to resume or abort a move operation only when a move has been initiated." }},
        {"1335", new String[]
            { "Unexpected option \'\'{0}\'\' specified for Oracle home {1} of version {2}.",
              "*Cause: The attempted operation was rejected because the indicated option was not supported for the indicated version of Oracle home.",
              "*Action: Retry the command without the indicated option." }},
        {"1336", new String[]
            { "restarting databases: \"{0}\" on nodes: \"{1}\"",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1337", new String[]
            { "Continue by running \'rhpctl move database {-sourcewc <workingcopy_name> | -sourcehome <oracle_home_path> [-client <cluster_name>]} -continue\'.",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1338", new String[]
            { "Databases are currently being moved from or to the Oracle home at {0}.",
              "*Cause: An attempt to start moving databases from or to the indicated Oracle home was rejected because of an ongoing move operation.",
              "*Action: Retry after completing or aborting the ongoing move operation." }},
        {"1339", new String[]
            { "No databases are being moved from the Oracle home at {0}.",
              "*Cause: An attempt to resume or abort moving databases from the indicated Oracle home was rejected because a move operation had not been initiated for the indicated Oracle home.",
              "*Action: Attempt to resume or abort a move operation only when a move has been initiated." }},
        {"1340", new String[]
            { "Re-execution of \'\'add workingcopy\'\' rejected because node list specified does not contain the local node {0} originally specified.",
              "*Cause: An attempt to re-execute \'\'add workingcopy\'\' was rejected because the specified node list did not contain the indicated local node originally specified. Some operations had already been performed on the local node during the earlier execution, so that node must be included when re-running the command.",
              "*Action: Reissue the failed command ensuring that the local node is part of the node list specified." }},
        {"1341", new String[]
            { "Re-execution of \'\'add workingcopy\'\' rejected because the value \'\'{1}\'\' supplied for the response file parameter \'\'{0}\'\' differs from the value originally specified: \'\'{2}\'\'.",
              "*Cause:  Re-execution of the \'\'add workingcopy\'\' command failed because the response file contents did not match the one used for the original execution.",
              "*Action: Retry the command with the same response file contents used for the first execution of the command." }},
        {"1342", new String[]
            { "identical source and destination working copies",
              "*Cause: An attempt to upgrade the database was rejected because the specified source and destination working copies were the same.",
              "*Action: Ensure that the source and destination working copies are different for the upgrade database operation." }},
        {"1343", new String[]
            { "The source working copy was not created from an image of type ORACLEDBSOFTWARE.",
              "*Cause: An attempt to upgrade a database failed because the source working copy was not created from an image of type ORACLEDBSOFTWARE.",
              "*Action: Ensure that the source working copy was created from an image of type ORACLEDBSOFTWARE for the upgrade database operation." }},
        {"1344", new String[]
            { "The database upgrade operation for the specified working copy cannot be performed from Rapid Home Provisioning Client (RHPC) \"{0}\".",
              "*Cause: The working copy was not created by this Rapid Home Provisioning Client.",
              "*Action: Execute the command from the cluster that created this working copy." }},
        {"1345", new String[]
            { "failed to upgrade database because the user specified \'-image\' option for an existing destination working copy",
              "*Cause: An attempt to upgrade a database was rejected because the \'-image\' option was specified. The \'-image\' option must not be entered if the destination working copy has been created.",
              "*Action: Retry the command without the \'-image\' option." }},
        {"1346", new String[]
            { "The destination working copy was not created from an image of type ORACLEDBSOFTWARE.",
              "*Cause: An attempt to upgrade the database failed because the destination working copy was not created from an image of type ORACLEDBSOFTWARE.",
              "*Action: Ensure that the destination working copy is created from an image of type ORACLEDBSOFTWARE." }},
        {"1347", new String[]
            { "The source working copy version {0} and the destination working copy version {1} are incorrect.",
              "*Cause: An attempt to upgrade the database failed because the source and destination working copy versions were incorrect.",
              "*Action: Ensure that the source working copy version is equal to Oracle Database 10g Release 5 (10.2.0.5), or later than Oracle Database 11g Release 2 (11.2.0.2) but earlier than Oracle Database 12c Release 2 (12.2). Also, ensure that the destination working copy version is equal to or later than Oracle Database 12c Release 1 (12.1.0.1)." }},
        {"1348", new String[]
            { "The source working copy and destination working copy version {0} is the same.",
              "*Cause: An attempt to upgrade the database failed because the source working copy and destination working copy version were the same.",
              "*Action: Ensure that the source working copy version is equal to Oracle Database 10g Release 5 (10.2.0.5), or later than Oracle Database 11g Release 2 (11.2.0.2) but earlier than Oracle Database 12c Release 2 (12.2). Also, ensure that the destination working copy version is equal to or later than Oracle Database 12c Release 1 (12.1.0.1)." }},
        {"1349", new String[]
            { "The destination working copy version {0} is lower than the source working copy version {1}.",
              "*Cause: An attempt to upgrade the database failed because the destination working copy version was lower than the source working copy version.",
              "*Action: Ensure that the source working copy version is equal to Oracle Database 10g Release 5 (10.2.0.5), or later than Oracle Database 11g Release 2 (11.2.0.2) but earlier than Oracle Database 12c Release 2 (12.2). Also, ensure that the destination working copy version is is equal to or later than Oracle Database 12c Release 1 (12.1.0.1)." }},
        {"1350", new String[]
            { "The source working copy owner and the destination working copy owner are different.",
              "*Cause: An attempt to upgrade the database failed because the source and destination working copy owners were different.",
              "*Action: Ensure that the source and destination working copy owners are the same for the upgrade database operation." }},
        {"1351", new String[]
            { "The source working copy is configured in a different cluster from the destination working copy.",
              "*Cause: An attempt to upgrade the database failed because the source and destination working copies were configured in different clusters.",
              "*Action: Ensure that the source and destination working copies are configured in the same cluster." }},
        {"1352", new String[]
            { "The \'-image\' option required for creating the working copy is not specified.",
              "*Cause: The attempt to upgrade the database using \'rhpctl upgrade database\' failed because the \'-image\' option was not specified.  The \'-image\' option is required to create a new working copy to specify the image from which to create the working copy.",
              "*Action: Either request a new working copy using both \'-image\' and \'-dstwc\' or specify an existing working copy using the \'-dstwc\' option." }},
        {"1353", new String[]
            { "failed to upgrade database using working copy {0} because the image file system {1} using the volume device {2} is offline",
              "*Cause: An attempt to upgrade a database failed because the file system resource of the image containing the supplied working copy was offline.",
              "*Action: Use the \'\'srvctl start filesystem\'\' command with the corresponding volume device to start the file system resource for the image containing the working copy. Retry the command." }},
        {"1354", new String[]
            { "failed to upgrade database using working copy {0} because the file system {1} using volume device {2} is offline in the Rapid Home Provisioning Client cluster",
              "*Cause: An attempt to upgrade a database failed because the file system resource in the Rapid Home Provisioning Client containing the supplied working copy was offline.",
              "*Action: Use the \'\'srvctl start filesystem\'\' command in the Rapid Home Provisioning Client cluster with the corresponding volume device to start the indicated file system resource. Retry the command." }},
        {"1355", new String[]
            { "Starting to upgrade database from \"{0}\" to \"{1}\" on client cluster",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1356", new String[]
            { "Completed the upgrade database operation on client cluster",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1357", new String[]
            { "The source working copy is incomplete.",
              "*Cause: The source working copy was in a partially completed state.",
              "*Action: Retry the \'rhpctl upgrade database\' command after ensuring that the source working copy has been created successfully." }},
        {"1358", new String[]
            { "The specified destination working copy is incomplete.",
              "*Cause: The destination working copy was in a partially completed state.",
              "*Action: Use the \'rhpctl add workingcopy\' command to create a complete destination working copy. Ensure that options such as \'-oraclebase\', \'-user\', and \'-client\' are set the same as in the source working copy. Retry the \'rhpctl upgrade database\' command." }},
        {"1359", new String[]
            { "Starting to upgrade database from \"{0}\" to \"{1}\" on server cluster",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1360", new String[]
            { "Completed the upgrade database operation on server cluster",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1361", new String[]
            { "failed to upgrade database because the path was not provided for the destination working copy",
              "*Cause: An attempt to upgrade a database between Oracle homes was rejected because the source working copy was shared and a shared path was not provided for the destination working copy.",
              "*Action: Either specify source and destination Oracle homes that are both local non-shared, or specify a valid shared path for the destination working copy." }},
        {"1362", new String[]
            { "failed to upgrade database because the software home path for source working copy {0} is shared and the one for destination working copy {1} is not shared",
              "*Cause: An attempt to upgrade a database between Oracle homes was rejected because the source Oracle home was shared and the destination Oracle home was not shared.",
              "*Action: Specify a pair of working copies where if the source working copy is shared the destination is also shared." }},
        {"1363", new String[]
            { "initiating check for the upgrade database operation on client cluster",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1364", new String[]
            { "failed to retrieve patch information from the working copy \"{0}\"",
              "*Cause:  An attempt to query working copy information failed because the patch information could not be retrieved from the indicated working copy.",
              "*Action: Examine the accompanying error messages for more information, address reported issues, and retry." }},
        {"1365", new String[]
            { "The image type \"{0}\" is inappropriate for single instance database provisioning.",
              "*Cause: Image of type SOFTWARE was used for standalone provisioning.",
              "*Action: Reissue the command with image of type either ORACLEDBSOFTWARE or ORACLEGISOFTWARE." }},
        {"1366", new String[]
            { "The specified mount path \"{0}\" was not empty.",
              "*Cause: The specified mount path was not empty.",
              "*Action: Reissue the command with an empty mount path." }},
        {"1367", new String[]
            { "The specified value \"{0}\" for \"-datafileDestination\" did not exist.",
              "*Cause: The specified datafileDestination did not exist.",
              "*Action: Reissue the command specifying a valid database storage location." }},
        {"1368", new String[]
            { "The specified location \"{0}\" for \"-datafileDestination\" is not writable.",
              "*Cause: A supplied database storage location was not writable by the user.",
              "*Action: Either specify a location writable by the user or reissue the command as a user with write authorization to the location." }},
        {"1369", new String[]
            { "The specified working copy \"{0}\" is not provisioned on node \"{1}\".",
              "*Cause: An attempt to add a database was rejected because the specified working copy was not provisioned on the specified node.",
              "*Action: Specify a working copy that is provisioned on the specified node." }},
        {"1370", new String[]
            { "The specified working copy \"{0}\" is not provisioned on a standalone node.",
              "*Cause: An attempt to add a database was rejected because the specified working copy was not provisioned on any standalone node.",
              "*Action: Specify a working copy that is provisioned on the standalone node." }},
        {"1371", new String[]
            { "The specified Oracle home path {0} is already in use by working copy {1} on node {2}.",
              "*Cause: An attempt to add the specified working copy was rejected because the specified Oracle home path was already in use.",
              "*Action: Retry the command specifying the path for an Oracle home that is not already in use." }},
        {"1372", new String[]
            { "Node \"{0}\" does not exist.",
              "*Cause: The provided node does not exist.",
              "*Action: Reissue the command with existing node." }},
        {"1373", new String[]
            { "The credentials required for remote node connection are missing.",
              "*Cause: The requested standalone provisioning was rejected because credentials required for remote node connection were not provided.",
              "*Action: Provide either the credentials needed for remote connection or a working copy with RHP target." }},
        {"1374", new String[]
            { "The credentials are not needed for Rapid Home Provisioning.",
              "*Cause: Credentials were provided for Rapid Home Provisioning.",
              "*Action: Reissue the command either without the credentials for remote connection, but including the -client option, or with the working copy existing on a standalone node. To determine whether the working copy exists on a standalone node, issue the command \'rhpctl query workingcopy -workingcopy <workingcopy_name>\'." }},
        {"1375", new String[]
            { "Option \'-datafileDestination\' does not specify the absolute path to create a single instance database on a standalone node.",
              "*Cause: An attempt to provision a single instance database on standalone node was rejected because the \'-datafileDestination\' argument was not an absolute path.",
              "*Action: Supply an absolute path for the \'-datafileDestination\' option and retry the command." }},
        {"1376", new String[]
            { "User does not exist on nodes \"{0}\".",
              "*Cause: The user did not exist on one or more nodes as indicated.",
              "*Action: Ensure that user exists on all the specified nodes." }},
        {"1377", new String[]
            { "Standalone: {0}", "*Cause:", "*Action:" }},
        {"1378", new String[]
            { "The version of the specified image is \"{0}\" and is not supported.",
              "*Cause: An image with an unsupported version was specified for Oracle Grid Infrastructure provisoning.",
              "*Action: Specify an image with version 11.2.0.3.0, 11.2.0.4.0, 12.1.0.2.0, or higher and retry." }},
        {"1379", new String[]
            { "Oracle Grid Infrastructure response file {0} does not exist.",
              "*Cause: An attempt to locate the specified Oracle Grid Infrastructure response file failed.",
              "*Action: Ensure that the full path of the Oracle Grid Infrastructure response file is correctly specified." }},
        {"1380", new String[]
            { "Oracle Grid Infrastructure response file {0} is not a file.",
              "*Cause: The specified Oracle Grid Infrastructure response file was a directory.",
              "*Action: Ensure that the full path of the Oracle Grid Infrastructure response file is correctly specified." }},
        {"1381", new String[]
            { "Parameter \"{0}\" is empty.",
              "*Cause: A value was not specified for the parameter in the response file or command line.",
              "*Action: Specify a usable value for the parameter and retry." }},
        {"1382", new String[]
            { "Invalid parameter \"{0}\" specified in the Oracle Grid Infrastructure response file.",
              "*Cause: An invalid parameter was specified in the response file.",
              "*Action: Specify valid parameters in the response file and retry." }},
        {"1383", new String[]
            { "response file generate path not supplied",
              "*Cause: This is an internal error.", "*Action: Contact Oracle Support Services." }},
        {"1384", new String[]
            { "Input parameter is null or empty.",
              "*Cause: This is an internal error.", "*Action: Contact Oracle Support Services." }},
        {"1385", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'subscribe series\'\' operation.",
              "*Cause: The user running the \'\'rhpctl subscribe series\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1386", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'unsubscribe series\'\' operation.",
              "*Cause: The user running the \'\'rhpctl unsubscribe series\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1387", new String[]
            { "User \"{0}\" is not registered with an email address.",
              "*Cause: An attempt to unregister the email address of the user was rejected because the user was not registered with an email address.",
              "*Action: Supply a user with registered email address and retry." }},
        {"1388", new String[]
            { "User \"{0}\" is already subscribed to the series \"{1}\".",
              "*Cause: An attempt to subscribe a user to a series failed because the user was already subscribed to the series.",
              "*Action: Supply another user name or series name and retry." }},
        {"1390", new String[]
            { "User \"{0}\" is not subscribed to the series \"{1}\".",
              "*Cause: An attempt to unsubscribe a user from a series failed because the user was not subscribed to the series.",
              "*Action: Supply a subscribed user name and retry." }},
        {"1391", new String[]
            { "User \"{0}\" is already registered with an email address \"{1}\".",
              "*Cause: An attempt to register an email address for a user failed because the user was already registered with an email address.",
              "*Action: Use the \'\'rhpctl modify user\'\' command to modify the email address of the user or unregister the email address using \'\'rhpctl unregister user\'\' command and retry." }},
        {"1392", new String[]
            { "failed to send the email notification to the registered users, but the issued command completed successfully",
              "*Cause: Rapid Home Provisioning (RHP) failed to send user notifications via the registered email account. Either the account credentials were incorrect or the email server was not reachable.",
              "*Action: Ensure that the registered email for Rapid Home Provisioning (RHP) is correct and that the email server is reachable." }},
        {"1393", new String[]
            { "Register user notification", "*Cause: Status message", "*Action: Not an error" }},
        {"1394", new String[]
            { "You have been registered for receiving email notifications.",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1395", new String[]
            { "Modified user\'s notification email address",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1396", new String[]
            { "Unregister user\'s notification email address",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1397", new String[]
            { "You have been unregistered for receiving email notifications.",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1398", new String[]
            { "Insert image notification", "*Cause: Status message", "*Action: Not an error" }},
        {"1399", new String[]
            { "Image \"{0}\" was inserted into series \"{1}\".", "*Cause: Status message", "*Action: Not an error" }},
        {"1400", new String[]
            { "Delete image notification", "*Cause: Status message", "*Action: Not an error" }},
        {"1401", new String[]
            { "Image \"{0}\" was deleted from series \"{1}\".", "*Cause: Status message", "*Action: Not an error" }},
        {"1402", new String[]
            { "The specified user \"{0}\" is not registered with an email address to receive email notifications.",
              "*Cause: The command was rejected because the user did not have a registered email address.",
              "*Action: Specify the \'\'-notify\'\' option with a user for whom an email address is registered." }},
        {"1403", new String[]
            { "Add working copy notification", "*Cause: Status message", "*Action: Not an error" }},
        {"1404", new String[]
            { "Working copy \"{0}\" was added.", "*Cause: Status message", "*Action: Not an error" }},
        {"1405", new String[]
            { "Delete working copy notification", "*Cause: Status message", "*Action: Not an error" }},
        {"1406", new String[]
            { "Working copy \"{0}\" was deleted.", "*Cause: Status message", "*Action: Not an error" }},
        {"1407", new String[]
            { "Move database notification", "*Cause: Status message", "*Action: Not an error" }},
        {"1408", new String[]
            { "The databases \"{0}\" are moved to working copy \"{1}\".", "*Cause: Status message", "*Action: Not an error" }},
        {"1409", new String[]
            { "Removing working copy home ...", "*Cause: Status message", "*Action: Not an error" }},
        {"1410", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'add useraction\'\' operation.",
              "*Cause: The user running the \'\'rhpctl add useraction\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1411", new String[]
            { "User action \"{0}\" already exists.",
              "*Cause: An existing user action with the same name was found when adding a new user action.",
              "*Action: Supply another user action name or delete the existing user action name and retry." }},
        {"1412", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'query useraction\'\' operation.",
              "*Cause: The user running the \'\'rhpctl query useraction\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1413", new String[]
            { "No user actions have been configured.", "*Cause:", "*Action:" }},
        {"1414", new String[]
            { "User action name: {0}", "*Cause:", "*Action:" }},
        {"1415", new String[]
            { "No user actions have been configured for image type \"{0}\".",
              "*Cause:", "*Action:" }},
        {"1416", new String[]
            { "No user actions have been configured for image type \"{0}\" and operation type \"{1}\".",
              "*Cause:", "*Action:" }},
        {"1417", new String[]
            { "Action script: {0}", "*Cause:", "*Action:" }},
        {"1418", new String[]
            { "Action file: {0}", "*Cause:", "*Action:" }},
        {"1419", new String[]
            { "Pre-operation or post-operation: {0}", "*Cause:", "*Action:" }},
        {"1420", new String[]
            { "On error: {0}", "*Cause:", "*Action:" }},
        {"1421", new String[]
            { "Run scope: {0}", "*Cause:", "*Action:" }},
        {"1422", new String[]
            { "Operation type: {0}", "*Cause:", "*Action:" }},
        {"1423", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'delete useraction\'\' operation.",
              "*Cause: The user running the \'\'rhpctl delete useraction\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1424", new String[]
            { "Delete operation failed because user action \"{0}\" is being used by the following image types: \"{1}\".",
              "*Cause: An attempt to delete a user action failed because the user action is being used by one or more image types.",
              "*Action: Remove the user action for the following image types and retry." }},
        {"1425", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'add imagetype\'\' operation for image type \"{1}\".",
              "*Cause: The user running the \'\'rhpctl add imagetype\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1426", new String[]
            { "Image type \"{0}\" already exists.",
              "*Cause: An existing image type with the same name was found when adding a new image type.",
              "*Action: Supply another image type name or delete the existing image type name and retry." }},
        {"1427", new String[]
            { "Invalid user actions: {0}",
              "*Cause: One or more of the supplied user actions did not exist in the repository.",
              "*Action: Supply valid user actions and retry." }},
        {"1428", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'delete imagetype\'\' operation for image type \"{1}\".",
              "*Cause: The user running the \'\'rhpctl delete imagetype\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1429", new String[]
            { "Delete operation failed because image type \"{0}\" is being used by the following images: \"{1}\".",
              "*Cause: An attempt to delete an image type failed because the image type was being used by one or more images.",
              "*Action: Remove the specified images from the repository or make sure that they have different image types before attempting to delete the image type." }},
        {"1430", new String[]
            { "No image types have been configured.", "*Cause:", "*Action:" }},
        {"1431", new String[]
            { "Image type: {0}", "*Cause:", "*Action:" }},
        {"1432", new String[]
            { "Base image type: {0}", "*Cause:", "*Action:" }},
        {"1433", new String[]
            { "User actions: {0}", "*Cause:", "*Action:" }},
        {"1434", new String[]
            { "Images: {0}", "*Cause:", "*Action:" }},
        {"1435", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'modify imagetype\'\' operation for image type \"{1}\".",
              "*Cause: The user running the \'\'rhpctl modify imagetype\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1436", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'allow imagetype\'\' operation for image type \"{1}\".",
              "*Cause: The user running the \'\'rhpctl allow imagetype\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1437", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'disallow imagetype\'\' operation for image type \"{1}\".",
              "*Cause: The user running the \'\'rhpctl disallow imagetype\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1438", new String[]
            { "User \"{0}\" for cluster \"{1}\" was already allowed access to image type {2}.",
              "*Cause: An attempt to allow access privilege to the user was rejected because the user had already been granted access privilege to the image type using the \'\'rhpctl allow imagetype\'\' command.",
              "*Action: Ensure the correct user was specified." }},
        {"1439", new String[]
            { "Role \"{0}\" cannot be allowed for image type \"{1}\".",
              "*Cause: An attempt to allow the role access to the image type failed because the role was a built-in role associated with the imagetype.",
              "*Action: Specify a different role and retry." }},
        {"1440", new String[]
            { "Role \"{0}\" was already allowed access to image type \"{1}\".",
              "*Cause: An attempt to allow access privilege to the role was rejected because the role had already been granted access privilege to the image type using the \'\'rhpctl allow imagetype\'\' command.",
              "*Action: Ensure the correct role was specified." }},
        {"1441", new String[]
            { "User \"{0}\" for cluster \"{1}\" has never been granted access to image type {2}.",
              "*Cause: An attempt to revoke access privilege to the image type failed because the user had never been granted access to the image type using the \'\'rhpctl allow imagetype\'\' command.",
              "*Action: Use the \'\'rhpctl disallow imagetype\'\' command to revoke access privilege from another user." }},
        {"1442", new String[]
            { "Role \"{0}\" has never been granted access to image type \"{1}\".",
              "*Cause: An attempt to revoke access privilege to the image type failed because the role had never been granted access to the image type using the \'\'rhpctl allow imagetype\'\' command.",
              "*Action: Use the \'\'rhpctl disallow imagetype\'\' command to disallow access privilege from another role." }},
        {"1443", new String[]
            { "Role \"{0}\" cannot be disallowed from image type \"{1}\".",
              "*Cause: An attempt to revoke access to the image type failed because the role was a built-in role associated with the image type and was not granted access using the \'\'rhpctl allow imagetype\'\' command.",
              "*Action: Specify a different role and retry the command." }},
        {"1444", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'query imagetype\'\' operation for image type \"{1}\".",
              "*Cause: The user running the \'\'rhpctl query imagetype\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1445", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'modify image\'\' operation.",
              "*Cause: The user running the \'\'rhpctl modify image\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1446", new String[]
            { "The base type of the image type \"{0}\" does not match the base type or built-in image type of the image.",
              "*Cause: An attempt to modify the image type of the image failed because the base type of the target image type did not match the base type or built-in image type of the image.",
              "*Action: Retry the command with a target image type that has the same base type or built in image type of the image." }},
        {"1447", new String[]
            { "Failed to retrieve image type information",
              "*Cause: Internal error.", "*Action: Contact Oracle Support Services." }},
        {"1448", new String[]
            { "Delete operation failed because image type \"{0}\" is a built-in image type.",
              "*Cause: An attempt to delete an image type was rejected because the image type was a built-in image type\n         and was not added using the \'\'rhpctl add imagetype\'\' command.",
              "*Action: Specify a different image type and retry the command." }},
        {"1449", new String[]
            { "The specified path {0} is not an Oracle Database Home",
              "*Cause: The specified home path does not contain the \'\'oracle\'\' binary or it is an Oracle Grid Infrastructure home.",
              "*Action: Make sure that the home path is an Oracle database home path." }},
        {"1450", new String[]
            { "The specified path {0} is not an Oracle Grid Infrastructure Home",
              "*Cause: The specified home path for the import image operation does not contain the \'\'crsd\'\' binary.",
              "*Action: Make sure that the home path is an Oracle Grid Infrastructure home path." }},
        {"1451", new String[]
            { "Option \'-pathowner\' cannot be specified for image type which has base type ORACLEDBSOFTWARE",
              "*Cause: A request to import an image was rejected because the \'-pathowner\' option was specified for importing the Oracle Database home.",
              "*Action: Omit the \'-pathowner\' option." }},
        {"1452", new String[]
            { "Improper \'-version\' option (or obsolete \'-dbversion\' option) specified with image type with base type SOFTWARE.",
              "*Cause: An attempt to query images was rejected because the \'-version\' option (or obsolete \'-dbversion\' option) was specified together with an image type with base type SOFTWARE.",
              "*Action: Either remove the \'-version\' option (or obsolete \'-dbversion\' option) or specify an image type with base type other than SOFTWARE and retry the command." }},
        {"1453", new String[]
            { "The base type of the image type \"{0}\" does not match the base type of the image type of the working copy image.",
              "*Cause: An attempt to add the image failed because the base type of the target image type did not match the base type of the image type of the working copy image.",
              "*Action: Retry the command with a target image type that has the same base type as the base type of the image type of the working copy image." }},
        {"1454", new String[]
            { "Delete operation failed because image type \"{0}\" does not exist.",
              "*Cause: An attempt to delete an image type failed because the image type did not exist.",
              "*Action: Specify a different image type and retry the command." }},
        {"1455", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'query imagetype\'\' operation.",
              "*Cause: The user running the \'\'rhpctl query imagetype\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1456", new String[]
            { "Query operation failed because image type \"{0}\" does not exist.",
              "*Cause: An attempt to get the image type configuration failed because the image type did not exist.",
              "*Action: Specify a different image type and retry the command." }},
        {"1457", new String[]
            { "Delete operation failed because user action \"{0}\" does not exist.",
              "*Cause: An attempt to delete a user action failed because the user action did not exist.",
              "*Action: Specify a different user action and retry the command." }},
        {"1458", new String[]
            { "Service availability factor (SAF) of {0}% is not feasible for service {1}.",
              "*Cause: An attempted \'\'move database\'\' operation was rejected because the indicated service availability could not have been maintained for the indicated service because it was not running on a sufficient number of instances.",
              "*Action: Retry the command by specifying an appropriate service availability factor." }},
        {"1459", new String[]
            { "No databases, belonging to the source working copy or Oracle home, are runnning.",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1460", new String[]
            { "Batches : {0}", "*Cause: Status message", "*Action: Not an error" }},
        {"1461", new String[]
            { "Generating batches ...", "*Cause: Status message", "*Action: Not an error" }},
        {"1462", new String[]
            { "failed to move the Oracle Grid Infrastructure home because the source and the destination working copy cannot be the same",
              "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because the specified source and destination working copies are the same.",
              "*Action: Specify different source and destination working copies and retry the operation." }},
        {"1463", new String[]
            { "could not perform Oracle Grid Infrastructure home \'\'move\'\' for the specified working copy from  Rapid Home Provisioning Client (RHPC) \"{0}\"",
              "*Cause: The Oracle Grid Infrastructure home could not be moved because the working copy was not created by this Rapid Home Provisioning Client.",
              "*Action: Execute the command from the cluster that created this working copy." }},
        {"1464", new String[]
            { "failed to move the Oracle Grid Infrastructure home because the source working copy  \"{0}\" is incomplete",
              "*Cause: The source working copy was in a partially completed state.",
              "*Action: Retry the \'\'rhpctl move gihome\'\' command after ensuring that the source working copy has been created successfully." }},
        {"1465", new String[]
            { "invalid \'-path\', \'-image\', or \'-aupath\' option specified for the move of Oracle Grid Infrastructure home and that was an existing destination working copy",
              "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because the \'-path\', \'-image\', or \'-aupath\' option was specified when there was an existing destination working copy.\"",
              "*Action: Retry the command without the \'-path\', \'-image\', or \'-aupath\' option." }},
        {"1466", new String[]
            { "initiating sharedness check for the \'move gihome\' operation on client cluster",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1467", new String[]
            { "completed the sharedness check for the source and destination Oracle home on client cluster",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1468", new String[]
            { "starting to move the Oracle Grid Infrastructure home from home location \"{0}\" to \"{1}\" on client cluster \"{2}\"",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1469", new String[]
            { "completed the move of Oracle Grid Infrastructure home on client cluster \"{0}\"",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1470", new String[]
            { "starting to move the Oracle Grid Infrastructure home from \"{0}\" to \"{1}\" on server cluster \"{2}\"",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1471", new String[]
            { "completed the move of Oracle Grid Infrastructure home on server cluster \"{0}\"",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1472", new String[]
            { "failure to move or upgrade Oracle Grid Infrastructure home to destination working copy whose base image type is not ORACLEGISOFTWARE",
              "*Cause: An attempt to move or upgrade the Oracle Grid Infrastructure home\n         failed because the destination working copy (to be created) was\n         not of base image type ORACLEGISOFTWARE.",
              "*Action: Retry the command with a destination working copy created from an\n         image of base image type ORACLEGISOFTWARE." }},
        {"1473", new String[]
            { "The source working copy is not created from an image of base image type ORACLEGISOFTWARE.",
              "*Cause: An attempt to move the Oracle Grid Infrastructure home failed\n         because the source working copy was not created from an image of\n         base image type ORACLEGISOFTWARE.",
              "*Action: Retry the command with a source working copy created from an image\n         of base image type ORACLEGISOFTWARE." }},
        {"1474", new String[]
            { "failed to move the Oracle Grid Infrastructure home because source and the destination working copy version were different",
              "*Cause: An attempt to move the Oracle Grid Infrastructure home failed because the source and destination working copy versions were different.",
              "*Action: Retry the command with the same version of source and destination working copy." }},
        {"1475", new String[]
            { "failed to move the Oracle Grid Infrastructure home because the source working copy owner and the destination working copy owner were different",
              "*Cause: An attempt to move the Oracle Grid Infrastructure home failed because the source and destination working copy owners were different.",
              "*Action: Ensure that the source and destination working copy owners are the same for the move gihome operation." }},
        {"1476", new String[]
            { "failed to move the Oracle Grid Infrastructure home because the owner \"{0}\" of the source home does not match the owner \"{1}\" of the destination working copy \"{2}\"",
              "*Cause: An attempt to move the Oracle Grid Infrastructure home failed because the owner of the source software home path and the destination working copy were different.",
              "*Action: Create or specify a destination working copy with the same owner as the source home and retry the move gihome operation." }},
        {"1477", new String[]
            { "failed to move the Oracle Grid Infrastructure home because the source working copy was configured in a different cluster from the destination working copy",
              "*Cause: An attempt to move the  Oracle Grid Infrastructure home failed because the source and destination working copies were configured in different clusters.",
              "*Action: Retry the command  with the source and destination working copies configured in the same cluster." }},
        {"1478", new String[]
            { "failed to move the Oracle Grid Infrastructure home because the \'-image\' option required for creating the destination working copy was not specified",
              "*Cause: An attempt to move the Oracle Grid Infrastructure failed because the \'-image\' option from which to create the new working copy was not specified.",
              "*Action: Either request a new working copy using both -image and -destwc or specify an existing working copy using  the -destwc option." }},
        {"1479", new String[]
            { "failed to move the Oracle Grid Infrastructure home on the Rapid Home Provisoning client \"{0}\"",
              "*Cause: An attempt to move the Oracle Grid Infrastructure home on the node where Rapid Home Provisoning client was running failed because the last node \'\'move gihome\'\' actions either failed with an error or timed out.",
              "*Action:  Examine the accompanying error messages and retry the command after addressing the cause for the error." }},
        {"1480", new String[]
            { "illegal option \"{0}\" specified for standalone provisioning on cluster version other than 11.2.0.4",
              "*Cause: The specified option was invalid for a standalone provisioning on cluster version other than 11.2.0.4.",
              "*Action: Reissue the command without the forbidden option." }},
        {"1481", new String[]
            { "Disk group \"{0}\" does not exist.",
              "*Cause: An attempt to provision a database was rejected because the specified disk group was not configured on the standalone target.",
              "*Action: Supply the name of a disk group that is configured for the standalone target." }},
        {"1482", new String[]
            { "The specified node \"{0}\" is not one on which the working copy is provisioned.",
              "*Cause: The requested operation was rejected because the specified node was not part of the nodes on which the working copy was provisioned.",
              "*Action: Reissue the command with a node on which the working copy was provisioned or specify the working copy that exists on the specified node." }},
        {"1483", new String[]
            { "missing \"-node\" option for creating an administrator-managed database on a cluster whose release is earlier than 12.2",
              "*Cause: An attempt to create an administrator-managed database on a cluster\n         whose release is earlier than 12.2 was rejected because the \'-node\'\n         option was not specified.",
              "*Action: Reissue the command specifying the \'-node\' option." }},
        {"1484", new String[]
            { "More than one node was specified for standalone single instance database provisioning.",
              "*Cause: The number of nodes specified for single instance database provisioning was not one.",
              "*Action: Specify only one node for the -node option." }},
        {"1485", new String[]
            { "Specified target node \"{0}\" is part of cluster \"{1}\" not managed by Rapid Home Provisioning Server.",
              "*Cause: The specified target node was part of a cluster that is not managed by Rapid Home Provisioning Server.",
              "*Action: Use \'\'rhpctl move gihome\'\' command to make this cluster managed by Rapid Home Provisioning Server and retry.\"" }},
        {"1486", new String[]
            { "Unexpected option \'\'{0}\'\' specified for moving a database between Oracle single-instance database homes which are on a node that does not belong to a cluster.",
              "*Cause: The attempted \'\'move database\'\' operation was rejected because the indicated option was not supported.",
              "*Action: Retry the command without the indicated option." }},
        {"1487", new String[]
            { "Option \'\'{0}\'\' was not specified for moving a single-instance database.",
              "*Cause: The attempted \'\'move database\'\' operation was rejected because the indicated option was not specified.",
              "*Action: Specify the indicated option and retry the command." }},
        {"1488", new String[]
            { "Working copy \"{0}\" is not an Oracle RAC home.",
              "*Cause: An attempt to move or upgrade a database failed because both the source and patched working copies were not Oracle RAC homes.",
              "*Action: Specify an Oracle RAC home as the patched working copy and retry the command." }},
        {"1489", new String[]
            { "The patched working copy is not on the same node as the source working copy or Oracle home.",
              "*Cause: An attempt to move or upgrade a single-instance database failed because the source working copy or Oracle home and the patched working copy are on different nodes.",
              "*Action: Ensure that the source working copy or Oracle home and the patched working copy are on the same node." }},
        {"1490", new String[]
            { "manually install SQL patches", "*Cause: Status message", "*Action: Not an error" }},
        {"1491", new String[]
            { "Unexpected option \'\'{0}\'\' specified for moving databases on a cluster whose version is at least {1}.",
              "*Cause: The attempted \'\'move database\'\' operation was rejected because the indicated option was not needed.",
              "*Action: Retry the command without the indicated option." }},
        {"1492", new String[]
            { "Unexpected option \'\'{0}\'\' specified for moving a database between Oracle single-instance database homes which are on a node that belongs to a cluster of version {1}.",
              "*Cause: The attempted \'\'move database\'\' operation was rejected because the indicated option was not supported.",
              "*Action: Retry the command without the indicated option." }},
        {"1493", new String[]
            { "Unexpected option \'\'{0}\'\' specified for moving a single-instance database between Oracle homes.",
              "*Cause: The attempted \'\'move database\'\' operation was rejected because the indicated option was not supported.",
              "*Action: Retry the command without the indicated option." }},
        {"1494", new String[]
            { "operation not allowed because an existing operation is currently in progress on entity \"{0}\" previously submitted by user \"{1}\" on node \"{2}\" in cluster \"{3}\"",
              "*Cause: An attempt to initiate an operation was rejected because an existing operation was currently in progress on the target entity. Only one operation can be in progress at a time on any entity.",
              "*Action: Wait until the existing active operation finishes, then retry the command." }},
        {"1495", new String[]
            { "The \'-newnodes\' option contains node roles for a cluster that is not an Oracle Flex Cluster.",
              "*Cause: An attempt to add nodes with node roles specified in the \'-newnodes\' option was rejected because the target cluster was not an Oracle Flex Cluster.",
              "*Action: Specify the value for the \'-newnodes\' option in the form of \"<node_name>:<node_vip>\" or specify an Oracle Flex Cluster as the target cluster." }},
        {"1496", new String[]
            { "missing required option \'-targetnode\' for performing \'addnodes\' operation on a cluster whose version is older than 12.2",
              "*Cause: An attempt to add nodes to a database home or a cluster failed because the \'-targetnode\' option was not specified.",
              "*Action: Retry specifying the \'-targetnode\' option." }},
        {"1497", new String[]
            { "The base image type \"{1}\" of working copy \"{0}\" is incompatible with the requested operation.",
              "*Cause: The attempted \'\'addnodes\'\' or \'\'deletenodes\'\' operation was rejected because the base image type of the specified working copy was not ORACLEGISOFTWARE.",
              "*Action: None." }},
        {"1498", new String[]
            { "Working copy \"{0}\" is software-only.",
              "*Cause: An attempt to add or delete nodes from the indicated working copy failed because it was software-only.",
              "*Action: Retry specifying a working copy that is not software-only." }},
        {"1499", new String[]
            { "Working copy \"{0}\" is incomplete.",
              "*Cause: An attempt to run an operation on the indicated working copy failed because it was incomplete.",
              "*Action: Retry the command making sure that the working copy supplied is complete." }},
        {"1500", new String[]
            { "illegal attempt to to provision a working copy on ACFS for a cluster with Leaf nodes",
              "*Cause: An attempt to provision a working copy was rejected because the client cluster contains Leaf nodes which cannot access ACFS storage.",
              "*Action: Specify the storage type to be NFS or LOCAL with non-ACFS path." }},
        {"1501", new String[]
            { "failed to upgrade the Oracle Grid Infrastructure home because the specified source working copy version \"{0}\" is earlier than \"{1}\"",
              "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home failed because the source working copy version is incorrect.",
              "*Action: Ensure that the source working copy version is later than Oracle Database 11g Release 2 (11.2.0.2.0)." }},
        {"1502", new String[]
            { "failed to upgrade the Oracle Grid Infrastructure home because the specified destination working copy version \"{0}\" must be later than \"{1}\"",
              "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home failed because the destination working copy version is incorrect.",
              "*Action: Ensure that the destination working copy version is later than Oracle Database 12c Release 1 (12.1.0.1.0)." }},
        {"1503", new String[]
            { "failed to upgrade the Oracle Grid Infrastructure home because the source and the destination working copy are the same",
              "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home was rejected because the specified source and destination working copies are the same.",
              "*Action: Specify different source and destination working copies and retry the operation." }},
        {"1504", new String[]
            { "could not perform Oracle Grid Infrastructure home \'\'upgrade\'\' for the specified working copy from Rapid Home Provisioning Client (RHPC) \"{0}\"",
              "*Cause: The Oracle Grid Infrastructure home could not be upgraded because the working copy was not created by this Rapid Home Provisioning Client.",
              "*Action: Execute the command from the cluster that created this working copy or specify a different working copy." }},
        {"1505", new String[]
            { "failed to upgrade the Oracle Grid Infrastructure home because the source working copy \"{0}\" is incomplete",
              "*Cause: The source working copy was in a partially completed state.",
              "*Action: Retry the \'\'rhpctl upgrade gihome\'\' command after ensuring that the source working copy has been created successfully or specify a different source working copy that is complete." }},
        {"1506", new String[]
            { "The specified destination working copy is incomplete.",
              "*Cause: The destination working copy was in a partially completed state.",
              "*Action: Retry the move or upgrade command after ensuring that the destination working copy has been created successfully or specify a different destination working copy that is complete." }},
        {"1507", new String[]
            { "invalid \'-path\' or \'-image\' option specified for upgrade of Oracle Grid Infrastructure home that was an existing destination working copy",
              "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home was rejected because the \'-path\' or \'-image\' option was specified when there was an existing destination working copy.",
              "*Action: Retry the command without the \'-path\' and \'-image\' option." }},
        {"1508", new String[]
            { "starting to upgrade the Oracle Grid Infrastructure home from home location \"{0}\" to \"{1}\" on client cluster \"{2}\"",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1509", new String[]
            { "completed the upgrade of Oracle Grid Infrastructure home on client cluster \"{0}\"",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1510", new String[]
            { "starting to upgrade the Oracle Grid Infrastructure home from home location \"{0}\" to \"{1}\" on server cluster \"{2}\"",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1511", new String[]
            { "completed the upgrade of Oracle Grid Infrastructure home on server cluster \"{0}\"",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1512", new String[]
            { "No audit records found", "*Cause:", "*Action:" }},
        {"1513", new String[]
            { "Audit ID: {0}", "*Cause:", "*Action:" }},
        {"1514", new String[]
            { "Start time: {0}", "*Cause:", "*Action:" }},
        {"1515", new String[]
            { "Command executed: {0}", "*Cause:", "*Action:" }},
        {"1516", new String[]
            { "End time: {0}", "*Cause:", "*Action:" }},
        {"1517", new String[]
            { "Command result: {0}", "*Cause:", "*Action:" }},
        {"1518", new String[]
            { "Node name: {0}", "*Cause:", "*Action:" }},
        {"1519", new String[]
            { "Target cluster: {0}", "*Cause:", "*Action:" }},
        {"1520", new String[]
            { "Parameters: {0}", "*Cause:", "*Action:" }},
        {"1521", new String[]
            { "Maximum number of records to store: {0}", "*Cause:",
              "*Action:" }},
        {"1522", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'query audit\'\' operation.",
              "*Cause: The user running the \'\'rhpctl query audit\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1523", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'modify audit\'\' operation.",
              "*Cause: The user running the \'\'rhpctl modify audit\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1524", new String[]
            { "User \"{0}\" lacks the authority to perform the \'\'delete audit\'\' operation.",
              "*Cause: The user running the \'\'rhpctl delete audit\'\' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
        {"1525", new String[]
            { "no target node specified",
              "*Cause: An attempt to delete a working copy was rejected because the working copy version was less than 12.2 and no target node was provided. A target node must be specified when deleting a working copy with version less than 12.2.",
              "*Action: Retry specifying the target node." }},
        {"1526", new String[]
            { "The specified node role \"{0}\" is not HUB or LEAF.",
              "*Cause: The previously submitted command was rejected because the specified node role was invalid.",
              "*Action: Retry the previously submitted command providing a valid node role, HUB or LEAF." }},
        {"1527", new String[]
            { "The value supplied for node \"{0}\" is invalid.",
              "*Cause: The command was rejected because the indicated value supplied as a node specification was invalid.",
              "*Action: Retry the command providing a node specification in the form  \"<node_name>\" for an Application cluster, in the form \"<node_name>:<node_vip>[:<node_role>]\" for a Flex cluster, and in the form \"<node_name>:<node_vip>\" for a non-Flex cluster." }},
        {"1528", new String[]
            { "Modify operation failed because user action \"{0}\" does not exist.",
              "*Cause: An attempt to modify a user action failed because the user action did not exist.",
              "*Action: Specify the correct name of a user action that exists and retry the command." }},
        {"1529", new String[]
            { "The operation failed because the user action \"{0}\" did not execute successfully.",
              "*Cause: The operation failed because the indicated user action configured for the image did not execute successfully.",
              "*Action: Specify a different image or modify the user action to be non-fatal and retry the command." }},
        {"1530", new String[]
            { "Modify operation failed because image type \"{0}\" does not exist.",
              "*Cause: An attempt to modify an image type failed because the image type did not exist.",
              "*Action: Specify the correct name of an image type that exists and retry the command." }},
        {"1531", new String[]
            { "Failed to copy file \"{0}\" between Rapid Home Provisioning server and client. Detailed error:\n{1}",
              "*Cause: The copy operation failed either because the file system was full or the destination directory did not have write permissions for the specified user.",
              "*Action: Retry the command making sure that the file system is not full and the destination directory has requisite permissions." }},
        {"1532", new String[]
            { "Starting to upgrade database from path \"{0}\" to path \"{1}\" on node \"{2}\"",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1533", new String[]
            { "Completed the upgrade database operation",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1534", new String[]
            { "failed to upgrade database \"{0}\" because the database does not exist on cluster \"{1}\"",
              "*Cause: An attempt to upgrade a database failed because the indicated database was not registered with the Oracle Clusterware.",
              "*Action: Ensure the database is configured in the current cluster or provide the correct cluster name." }},
        {"1535", new String[]
            { "Working copy \"{0}\" is not an Oracle RAC home.",
              "*Cause: The attempted \'\'addnodes\'\' or \'\'deletenodes\'\' operation was rejected because the indicated working copy was an Oracle single-instance database home.",
              "*Action: None." }},
        {"1536", new String[]
            { "Working copy \"{0}\" was not created by Rapid Home Provisioning Client \"{1}\".",
              "*Cause: The attemped operation was rejected because the indicated working copy was not created by the indicated Rapid Home Provisioning Client.",
              "*Action: Retry the command from the cluster that created this working copy." }},
        {"1537", new String[]
            { "cannot delete all nodes from working copy \"{0}\"",
              "*Cause: An attempt to remove the indicated Oracle home software from a set of nodes using the command \'\'rhpctl deletenodes dbhome\'\' was rejected because the \'\'deletenodes\'\' operation cannot be used to delete a working copy.",
              "*Action: Use \'\'rhpctl delete workingcopy\'\' to delete the indicated working copy." }},
        {"1538", new String[]
            { "Databases belonging to working copy \"{0}\" have instances running on nodes: \"{1}\".",
              "*Cause: An attempt to remove the indicated Oracle home software from the indicated nodes failed because databases belonging to the Oracle home have instances running on those nodes.",
              "*Action: Retry after removing database instances running on the indicated nodes." }},
        {"1539", new String[]
            { "The base image type \"{1}\" of working copy \"{0}\" is incompatible with the requested operation.",
              "*Cause: An attempted \'\'addnodes\'\' or \'\'deletenodes\'\' operation was rejected because the base image type of the specified working copy was not ORACLEDBSOFTWARE.",
              "*Action: None." }},
        {"1540", new String[]
            { "failed to extend working copy \"{0}\" to nodes \"{1}\"",
              "*Cause: An attempt to extend the indicated Oracle RAC home to the indicated nodes failed. The accompanying messages provide detailed failure information.",
              "*Action: Examine the accompanying error messages, address issues described and retry." }},
        {"1541", new String[]
            { "failed to remove working copy \"{0}\" from nodes \"{1}\"",
              "*Cause: An attempt to remove the indicated Oracle RAC home from the indicated nodes failed. The accompanying messages provide detailed failure information.",
              "*Action: Examine the accompanying error messages, address issues described and retry." }},
        {"1542", new String[]
            { "missing \'\'{0}\'\', \'\'{1}\'\' or \'\'{2}\'\' option for rapid home provisioning",
              "*Cause: The requested operation was rejected because either \'\'-dbname\'\' or \'\'-datafileDestination\'\' was specified without \'\'-node\'\', \'\'-serverpool\'\' or \'\'-newpool\'\'.",
              "*Action: Reissue the command with one of \'\'-node\'\', \'\'-serverpool\'\', or \'\'-newpool\'\'; or specify \'\'-target\'\' as STANDALONE." }},
        {"1543", new String[]
            { "illegal option \'\'{0}\'\' specified for single instance database provisioning",
              "*Cause: The specified option was invalid for single instance database provisioing.",
              "*Action: Reissue the command without the forbidden option." }},
        {"1544", new String[]
            { "Invalid -dbtemplate option specified for an image of base type other than ORACLEDBSOFTWARE",
              "*Cause: The query image command was rejected because -dbtemplate option was only supported for ORACLEDBSOFTWARE images.",
              "*Action: Retry the command without the -dbtemplate option." }},
        {"1545", new String[]
            { "invalid image type for working copy \"{0}\" deletion request from Rapid Home Provisioning Client",
              "*Cause: An attempt to delete a working copy of image type ORACLEGISOFTWARE from Rapid Home Provisioning Client was rejected.",
              "*Action: Run the \'\'delete workingcopy\'\' command on Rapid Home Provisioning Server." }},
        {"1546", new String[]
            { "failed to delete Oracle Home with error:\n{0}",
              "*Cause: An attempt to delete the Oracle Home directory failed during the cleanup of Oracle Grid Infrastructure. The accompanying messages provide detailed failure information. The \'\'delete workingcopy\'\' operation completed, but additional action may be needed to complete the cleanup.",
              "*Action: Examine the accompanying error messages and address the issues as described to complete the Oracle Grid Infrastructure cleanup." }},
        {"1547", new String[]
            { "failed to detach Oracle Home\n{0}",
              "*Cause: An attempt to detach Oracle Home failed during the cleanup of Oracle Grid Infrastructure. The accompanying messages provide detailed failure information. The \'\'delete workingcopy\'\' operation completed, but additional action may be needed to complete the cleanup.",
              "*Action: Examine the accompanying error messages and address the issues as described to complete the Oracle Grid Infrastructure cleanup." }},
        {"1548", new String[]
            { "failed to delete snapshot of the image \"{0}\"\n{1}",
              "*Cause: An attempt to delete the snapshot of the image failed during the cleanup of Oracle Grid Infrastructure. The accompanying messages provide detailed failure information. The \'\'delete workingcopy\'\' operation completed, but additional action may be needed to complete the cleanup.",
              "*Action: Examine the accompanying error messages and address the issues as described to complete the Oracle Grid Infrastructure cleanup." }},
        {"1549", new String[]
            { "failed to unmount the NFS file system with error:\n{0}",
              "*Cause: An attempt to unmount failed during the cleanup of Oracle Grid Infrastructure. The accompanying messages provide detailed failure information. The \'\'delete workingcopy\'\' operation completed, but additional action may be needed to complete the cleanup.",
              "*Action: Examine the accompanying error messages and address the issues as described to complete the Oracle Grid Infrastructure cleanup." }},
        {"1550", new String[]
            { "User \"{0}\" is not authorized to perform the \'\'register user\'\' operation for a different user.",
              "*Cause: An attempt to execute the command \'\'rhpctl register user\'\' on behalf of another user failed because the indicated user did not have the required authorization.",
              "*Action: Contact your system administrator for the GH_USER_ADMIN role or perform the operation with a user ID having the GH_USER_ADMIN_ROLE." }},
        {"1551", new String[]
            { "User \"{0}\" is not authorized to perform the \'\'modify user\'\' operation for a different user.",
              "*Cause: An attempt to execute the command \'\'rhpctl modify user\'\' on behalf of another user failed because the indicated user did not have the required authorization.",
              "*Action: Contact your system administrator for the GH_USER_ADMIN role or perform the operation with a user ID having the GH_USER_ADMIN_ROLE." }},
        {"1552", new String[]
            { "User \"{0}\" is not authorized to perform the \'\'unregister user\'\' operation for a different user.",
              "*Cause: An attempt to execute the command \'\'rhpctl unregister user\'\' on behalf of another user failed because the indicated user did not have the required authorization.",
              "*Action: Contact your system administrator for the GH_USER_ADMIN role or perform the operation with a user ID having the GH_USER_ADMIN_ROLE." }},
        {"1553", new String[]
            { "Email address: {0}", "*Cause:", "*Action:" }},
        {"1554", new String[]
            { "missing \'\'-targetnode\'\' option to move the source working copy of version \"{0}\"",
              "*Cause: An attempt to move a working copy was rejected because the working copy version was earlier than release 12.2 and the \'\'-targetnode\'\' option was not provided.",
              "*Action: Reissue the command specifying the \'\'-targetnode\'\' option." }},
        {"1555", new String[]
            { "Maximum wait time reached to advertise Rapid Home Provisioning Server with GNS",
              "*Cause: While looking up Rapid Home Provisioning Server connection details, an attempt to query Grid Naming Service (GNS) failed.",
              "*Action: Make sure that both the GNS and the Rapid Home Provisioning Server are running." }},
        {"1556", new String[]
            { "cannot retrieve the Oracle release version of the image from image path \"{0}\" while adding or importing a new image on node {1}.",
              "*Cause: An attempt to retrieve the Oracle release version of the image from an image path using SRVCTL and SQLPLUS failed.",
              "*Action: Examine the accompanying error messages, address the described issues, and retry." }},
        {"1557", new String[]
            { "cannot retrieve the Oracle release version of the image from image path \"{0}\" while adding or importing a new image on node {1}.",
              "*Cause: An attempt to retrieve the Oracle release version of the image from an image path using SQLPLUS failed.",
              "*Action: Examine the accompanying error messages, address the described issues, and retry." }},
        {"1558", new String[]
            { "Rapid Home Provisioning Server (RHPS) is not reachable.",
              "*Cause: An error occurred while attempting to connect to the Rapid Home Provisioning Server (RHPS), possibly because the RHPS was not running.",
              "*Action: Examine the accompanying errors for more information. Make sure the RHPS is running before retrying the command." }},
        {"1559", new String[]
            { "Inappropriate image type {0} of working copy {1} specified for \'\'rhpctl query working copy\'\' on a cluster version earlier than 12.2",
              "*Cause: The requested operation was rejected because clients of versions earlier than 12.2 cannot query working copies based on image type ORACLEGISOFTWARE.",
              "*Action: Retry the command from a cluster of version 12.2 or higher" }},
        {"1560", new String[]
            { "no target node specified",
              "*Cause: An attempt to add a software-only working copy was rejected because the version of the specified client was earlier than 12.2 and no target node was provided. A target node must be specified when adding a software-only working copy on a client with a version earlier than 12.2.",
              "*Action: Rerun the \'add workingcopy\' command specifying the target node." }},
        {"1561", new String[]
            { "target node not required",
              "*Cause: An attempt to add a software-only working copy was rejected because the target node was provided for provisioning on a client whose version was 12.2 or later. The target node must not be specified when adding a software-only working copy on a client whose version is 12.2 or later.",
              "*Action: Rerun the \'add workingcopy\' command without specifying the target node." }},
        {"1562", new String[]
            { "Cluster already exists on node \"{0}\" with Oracle home at path \"{1}\".",
              "*Cause: The requested operation was rejected because the indicated node was already a member of an existing Oracle Grid Infrastructure cluster.",
              "*Action: Retry the command specifying nodes that are not members of an existing Oracle Grid Infrastructure cluster." }},
        {"1563", new String[]
            { "Gold image path: {0}", "*Cause:", "*Action:" }},
        {"1564", new String[]
            { "Work path: {0}", "*Cause:", "*Action:" }},
        {"1565", new String[]
            { "failed to create gold image path: {0}",
              "*Cause: An attempt to provision an Oracle home based on an Oracle Layered File System failed because the directory to store the gold image contents could not be created.",
              "*Action: Examine the accompanying error messages, address the issues described, and then retry." }},
        {"1566", new String[]
            { "failed to create the read/write path: {0}",
              "*Cause: An attempt to provision an Oracle home based on an Oracle Layered File System failed because the read/write path could not be created.",
              "*Action: Examine the accompanying error messages, address issues described and retry." }},
        {"1567", new String[]
            { "The supplied path \"{0}\" is on ACFS resource \"{1}\", which is managed by the Rapid Home Provisioning application.",
              "*Cause: A request to add a working copy was rejected because the supplied path was on an ACFS file system managed by the Rapid Home Provisioning application.",
              "*Action: Specify a working copy path that is not on an ACFS file system managed by the Rapid Home Provisioning application or retry, omitting the \'\'-path\'\' option to let the RHP choose the path on the RHP-managed ACFS file system." }},
        {"1568", new String[]
            { "illegal option \'-targetnode\' specified for single instance database provisioing",
              "*Cause: The specified option was invalid for single instance database provisioing.",
              "*Action: Reissue the command without the forbidden option." }},
        {"1569", new String[]
            { "missing \'-user\' option for provisioning a workingcopy on a standalone target.",
              "*Cause: The \'-user\' option was missing for standalone provisioning.",
              "*Action: Reissue the command specifying the \'-user\' option." }},
        {"1570", new String[]
            { "Additional bug fixes that are not in the image: {0}",
              "*Cause:", "*Action:" }},
        {"1571", new String[]
            { "The move operation was rejected because the patched working copy \"{0}\" is missing the patches for bug numbers \"{1}\" which are present in the source working copy \"{2}\".",
              "*Cause: Some patches were present in the source working copy that were missing in the patched working copy.",
              "*Action: Rerun the move command with the \'\'-ignorewcpatches\'\' option or specify a patched working copy with at least the same patches applied as the source working copy." }},
        {"1572", new String[]
            { "no target node specified",
              "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because the client version was less than 12.2 and no target node was provided. A target node must be specified when moving an Oracle Grid Infrastructure home in a client which version is less than 12.2.",
              "*Action: Retry the move operation specifying the \'-targetnode\' option." }},
        {"1573", new String[]
            { "failed to retrieve information from source home \"{0}\"",
              "*Cause:  An attempt to query source home information failed.",
              "*Action: Examine the accompanying error messages for more information, address reported issues, and retry." }},
        {"1574", new String[]
            { "Additional patches compared to the image: {0}",
              "*Cause:", "*Action:" }},
        {"1575", new String[]
            { "All patches available in this home: {0}", "*Cause:", "*Action:" }},
        {"1576", new String[]
            { "Specified operation is not supported on this entity in version {0} of Rapid Home Provisioning Clients.",
              "*Cause: The requested operation was rejected because it was not supported on clients of the indicated version.",
              "*Action: Retry the command from a cluster of higher version." }},
        {"1577", new String[]
            { "Destination working copy \"{0}\" already exists.",
              "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the specified destination working copy already existed.",
              "*Action: Reissue the \'\'move gihome\'\' command specifying a destination working copy that does not exist." }},
        {"1578", new String[]
            { "failed to move the Oracle Grid Infrastructure home because the software-only destination working copy has more nodes than the source working copy",
              "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because the specified destination working copy has more nodes than the source working copy.",
              "*Action: Specify a software-only destination working copy that is on the same set of nodes as the source working copy and retry the operation." }},
        {"1579", new String[]
            { "failed to upgrade the Oracle Grid Infrastructure home because the software-only destination working copy has more nodes than the source working copy",
              "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home was rejected because the specified destination working copy has more nodes than the source working copy.",
              "*Action: Specify a software-only destination working copy that is on the same set of nodes as the source working copy and retry the operation." }},
        {"1580", new String[]
            { "failed to move the Oracle Grid Infrastructure home because the software-only destination working copy did not have nodes {0} from the source working copy",
              "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because the specified source and destination working copies have different sets of nodes.",
              "*Action: Specify a software-only destination working copy that is on the same set of nodes as the source working copy and retry the operation." }},
        {"1581", new String[]
            { "failed to upgrade the Oracle Grid Infrastructure home because the software-only destination working copy did not have nodes {0} from the source working copy",
              "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home was rejected because the specified source and destination working copies have different set of nodes.",
              "*Action: Specify a software-only destination working copy that is on the same set of nodes as the source working copy and retry the operation." }},
        {"1582", new String[]
            { "illegal specification of disk group \"{0}\" for provisioning single instance database on a non-cluster node",
              "*Cause: An attempt to provision a database using the indicated disk group was rejected because a disk group cannot be used for provisioning a single instance database on a non-clustered node.",
              "*Action: Reissue the command, either specifying a path for the \'\'-datafileDestination\'\' option or omitting it altogether." }},
        {"1583", new String[]
            { "missing \'-targetnode\' option for deleting Oracle RAC home on a cluster with release earlier than 12.2",
              "*Cause: An attempt to delete an Oracle RAC database home on a cluster with\n         release earlier than 12.2 omitted the \'-targetnode\' option.",
              "*Action: Reissue the command specifying the \'-targetnode\' option." }},
        {"1584", new String[]
            { "missing \'-targetnode\' option for deleting Oracle RAC database on a cluster with release earlier than 12.2",
              "*Cause: An attempt to delete an Oracle RAC database on a cluster with release\n         earlier than 12.2 omitted the \'-targetnode\' option.",
              "*Action: Reissue the command specifying the \'-targetnode\' option." }},
        {"1585", new String[]
            { "spurious \'-node\' option for delete",
              "*Cause: The \'-node\' option was specified on an operation that does not need it.",
              "*Action: Reissue the command without the \'-node\' option." }},
        {"1586", new String[]
            { "invalid cluster name \"{0}\"",
              "*Cause: An attempt to validate the specified cluster name failed as the cluster name supplied was illegal. The supplied cluster name must be at most 15 characters long and can be any combination of lower and uppercase alphanumeric characters, and hyphen.",
              "*Action: Specify a valid cluster name and retry the operation." }},
        {"1587", new String[]
            { "illegal \'-agpath\' option provided where source working copy is based on an Oracle Layered File system",
              "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the \'-agpath\' option was provided when source working copy was already based on an Oracle Layered File System.",
              "*Action: Reissue the \'rhpctl move gihome\' command without specifying the \'-agpath\' option." }},
        {"1588", new String[]
            { "illegal \'-path\' option provided where source working copy is based on an Oracle Layered File system",
              "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the \'-path\' option was provided when source working copy was already based on an Oracle Layered File System.",
              "*Action: Reissue the \'rhpctl move gihome\' command without specifying the \'-path\' option." }},
        {"1589", new String[]
            { "illegal \'-aupath\' and \'-agpath\' option for image version earlier than 12.2",
              "*Cause: An attempt to provision an Oracle home based on an Oracle Layered File System failed because the version of the specified image was earlier than 12.2.",
              "*Action: Reissue the \'add workingcopy\' command specifying neither the \'-agpath\' nor the \'-aupath\' option or specify an image with version 12.2 or later." }},
        {"1590", new String[]
            { "No target node specified.",
              "*Cause: An attempt to delete nodes from a working copy was rejected because the working copy release was earlier than Oracle Database 12c Release 2 (12.2) and no target node was provided. A target node must be specified while deleting nodes from a working copy with release less than Oracle Database 12c Release 2 (12.2).",
              "*Action: Retry the \'rhpctl deletenode gihome\' command specifying the target node." }},
        {"1591", new String[]
            { "Delete node with \'-targetnode\' option rejected.",
              "*Cause: An attempt to delete nodes from a working copy was rejected because the target node was provided for a working copy whose release was Oracle Database 12c Release 2 (12.2) or later. The target node must not be specified while deleting nodes from a working copy whose release is Oracle Database 12c Release 2 (12.2) or later.",
              "*Action: Retry the \'rhpctl deletenode gihome\' command without specifying the \'-targetnode\' option." }},
        {"1592", new String[]
            { "Nodes \"{0}\" are not part of working copy \"{1}\".",
              "*Cause: An attempt to delete nodes from a working copy was rejected because the specified nodes were not part of the working copy.",
              "*Action: Retry the \'\'rhpctl deletenode gihome\'\' command specifying nodes that are part of the working copy." }},
        {"1593", new String[]
            { "illegal attempt to delete all Hub nodes \"{0}\"",
              "*Cause: An attempt to delete nodes from a working copy was rejected because all the Hub nodes were present in the specified node list. At least one Hub node should not be specified for deletion while deleting nodes from a working copy.",
              "*Action: If appropriate, retry the \'\'rhpctl deletenode gihome\'\' command with fewer nodes." }},
        {"1594", new String[]
            { "illegal attempt to delete all nodes \"{0}\"",
              "*Cause: An attempt to delete nodes from a working copy was rejected because all of the nodes were present in the specified node list. At least one node should not be specified for deletion while deleting nodes from a working copy.",
              "*Action: Retry the \'\'rhpctl deletenode gihome\'\' command specifying a node list that does not contain all of the nodes in the working copy, or use the \'\'rhpctl delete workingcopy\'\' command to remove the working copy." }},
        {"1595", new String[]
            { "missing mandatory option \'\'{0}\'\' for a \'\'move database\'\' or \'\'upgrade database\'\' operation on a cluster whose version is older than 12.2",
              "*Cause: An attempt was made to move or upgrade a database without specifying the indicated option.",
              "*Action: Specify the indicated option and retry the command." }},
        {"1596", new String[]
            { "unexpected option \'\'-targetnode\'\' specified for moving a database from working copy \"{0}\" which is a single instance Oracle home",
              "*Cause: An attempt to move a database was rejected because the \'\'-targetnode\'\' option was not needed.",
              "*Action: Retry the operation without specifying the \'\'-targetnode\'\' option." }},
        {"1597", new String[]
            { "illegal \'-force\' option provided",
              "*Cause: An attempt to delete the specified working copy with the image type ORACLEGISOFTWARE was rejected because the \'-force\' option was not valid for the working copy with the image type ORACLEGISOFTWARE.",
              "*Action: Reissue the \'rhpctl delete workingcopy\' command without specifying the \'-force\' option." }},
        {"1598", new String[]
            { "Patched working copy \"{0}\" is not a single-instance Oracle home.",
              "*Cause: An attempt to move or upgrade a database failed because the source working copy was a single-instance Oracle home, but the indicated patched working copy was not.",
              "*Action: Retry the command specifying a single-instance Oracle home for the patched working copy." }},
        {"1599", new String[]
            { "Oracle Grid Infrastructure home upgrade failed with destination working copy version \"{0}\" earlier than or equal to the source working copy version \"{1}\"",
              "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home failed because the destination working copy version (shown in the message) was not later than the indicated version for the source working copy.",
              "*Action: Ensure that the destination working copy version is later than the source working copy version." }},
        {"1600", new String[]
            { "missing mandatory option \'-aupath\' where the source working copy is based on an Oracle Layered File System",
              "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the \'-aupath\' option was not provided when the source working copy was based on an Oracle Layered File System.",
              "*Action: Reissue the \'rhpctl move gihome\' command specifying the \'-aupath\' option." }},
        {"1601", new String[]
            { "missing mandatory option \'-agpath\'",
              "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the \'-agpath\' option was not provided.",
              "*Action: Reissue the \'rhpctl move gihome\' command specifying the \'-agpath\' option." }},
        {"1602", new String[]
            { "missing mandatory option \'-path\'",
              "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the \'-path\' option was not provided.",
              "*Action: Reissue the \'rhpctl move gihome\' command specifying the \'-path\' option." }},
        {"1603", new String[]
            { "unexpected option \'\'-softwareonly\'\' specified when adding working copy \"{0}\" from an image of base type other than ORACLEGISOFTWARE",
              "*Cause: An attempt to add the indicated working copy was rejected because the \'\'-softwareonly\'\' option was supplied and this option is permitted only when adding a working copy from an image of base type ORACLEGISOFTWARE.",
              "*Action: Retry the operation without specifying the \'\'-softwareonly\'\' option." }},
        {"1604", new String[]
            { "Executing prepatch and postpatch on nodes: \"{0}\".",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1605", new String[]
            { "Continue by running \'rhpctl move gihome {-sourcewc <workingcopy_name> | -sourcehome <oracle_home_path> [-targetnode <target_node_name> {-root | -sudouser <sudo_username> -sudopath <path_to_sudo_binary>}]} -continue\'.",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1606", new String[]
            { "Completed the \'\'move gihome\'\' operation on cluster {0}.",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1607", new String[]
            { "Completed the \'move gihome\' operation on server cluster.",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1608", new String[]
            { "Cluster {0} is currently being moved from or to working copy {1}.",
              "*Cause: An attempt to move the indicated cluster from or to the specified working copy was rejected because of an ongoing move operation.",
              "*Action: Retry after completing or aborting the ongoing move operation." }},
        {"1609", new String[]
            { "Cluster {0} is currently being moved from or to the home at {1}.",
              "*Cause: An attempt to move the indicated cluster from or to the specified home was rejected because of an ongoing move operation.",
              "*Action: Retry after completing or aborting the ongoing move operation." }},
        {"1610", new String[]
            { "No cluster is being moved from working copy {0}.",
              "*Cause: An attempt to resume or abort moving a cluster from the specified working copy was rejected because a move operation had not been initiated for the specified working copy.",
              "*Action: Attempt to resume or abort a move operation only when a move has been initiated." }},
        {"1611", new String[]
            { "No cluster is being moved from the home at {0}.",
              "*Cause: An attempt to resume or abort moving a cluster from the specified home was rejected because a move operation had not been initiated for the specified home.",
              "*Action: Attempt to resume or abort a move operation only when a move has been initiated." }},
        {"1612", new String[]
            { "Unexpected option \'\'{0}\'\' specified for \'\'move\'\' operation on a cluster of version {1}.",
              "*Cause: The attempted \'\'move\'\' operation was rejected because the specified option was not supported for the indicated cluster version.",
              "*Action: Retry the command without the specified option." }},
        {"1613", new String[]
            { "illegal attempt to provision a working copy with a policy-managed database on storage managed by RHP for a cluster with Leaf Nodes",
              "*Cause: An attempt to provision a working copy with a policy-managed database was rejected because the client cluster contained Leaf Nodes which cannot access ACFS storage managed by Rapid Home Provisioning (RHP).",
              "*Action: Specify LOCAL or NFS for the \'-storagetype\' option for the provisioning of Oracle database home on all nodes of the cluster." }},
        {"1614", new String[]
            { "missing \'-path\' option for creating destination working copy",
              "*Cause: An attempt to move or upgrade Oracle Grid Infrastructure was rejected because the \'-path\' option was not specified. The \'-path\' option is required for creating the destination working copy as part of an \'rhpctl move gihome\' or \'rhpctl upgrade gihome\' command operation.",
              "*Action: Retry the command specifying the \'-path\' option." }},
        {"1615", new String[]
            { "missing \'-responsefile\' option for creating Oracle Grid Infrastructure working copy that is not software-only",
              "*Cause: An attempt to add Oracle Grid Infrastructure working copy was rejected because the \'-responsefile\' option is required for creating Oracle Grid Infrastructure working copy unless it is software-only provisioning.",
              "*Action: Retry the command specifying the \'-responsefile\' option or specifying \'-softwareonly\' option for software-only provisioning." }},
        {"1616", new String[]
            { "Groups configured in the working copy: {0}", "*Cause:",
              "*Action:" }},
        {"1617", new String[]
            { "Groups configured in the image: {0}", "*Cause:", "*Action:" }},
        {"1618", new String[]
            { "The groups \"{0}\" of the source home do not match the groups \"{1}\" of the patched working copy.",
              "*Cause: An attempt to move or upgrade the database failed because the source groups and patched working copy groups were different.",
              "*Action: Create or specify a patched working copy with the same groups as the source home and retry the move or upgrade database operation." }},
        {"1619", new String[]
            { "The groups \"{0}\" of the source home are not configured in the patched working copy.",
              "*Cause: An attempt to move or upgrade the database failed because some of the source groups were not configured in the patched working copy.",
              "*Action: Create or specify a patched working copy which contains the missing groups and retry the move or upgrade database operation." }},
        {"1620", new String[]
            { "The groups \"{0}\" of the patched working copy are not configured in the source home.",
              "*Cause: An attempt to move the database failed because some of the patched working copy groups were not configured in the source home.",
              "*Action: Create or specify a patched working copy which does not contain the additional groups and retry the move database operation." }},
        {"1621", new String[]
            { "Cluster node list is not available.", "*Cause:", "*Action:" }},
        {"1622", new String[]
            { "Addnode with force in progress, this will remove information related to any previous failed addnode operation.",
              "*Cause:", "*Action:" }},
        {"1623", new String[]
            { "A previously failed \'\'addnode\'\' operation with nodelist \"{0}\" exists. Use \'\'-force\'\' option to override.",
              "*Cause: An attempt to add nodes to a working copy was rejected because a previously failed \'\'addnode\'\' operation with the indicated node list was detected, and the specified node list was not a proper subset of the indicated node list, or the \'\'-force\'\' option was not provided.",
              "*Action: Reissue the command \'\'rhpctl addnode gihome\'\' either specifying a node list that is a proper subset of the indicated node list of the failed \'\'addnode\'\' operation or specifying the \'\'-force\'\' option to clear the previously failed \'\'addnode\'\' operation." }},
        {"1624", new String[]
            { "A complete working copy was not found on the specified client {0}.",
              "*Cause: An attempt to add nodes to a cluster was rejected because a complete working copy was not found on the specified client.",
              "*Action: Reissue the command \'\'rhpctl addnode gihome\'\' either after performing a \'\'move gihome\'\' operation on the specified client, or specifying a client with a complete working copy." }},
        {"1625", new String[]
            { "The list of additional patches compared to this gold image is not available.",
              "*Cause:", "*Action:" }},
        {"1626", new String[]
            { "The list of additional bug fixes that are not in the corresponding gold image is not available.",
              "*Cause:", "*Action:" }},
        {"1627", new String[]
            { "The groups \"{0}\" of the Oracle Grid Infrastructure home do not match the groups \"{1}\" of the patched working copy.",
              "*Cause: An attempt to move or upgrade the Oracle Grid Infrastructure home was rejected because the source groups and patched working copy groups were different.",
              "*Action: Create or specify a patched working copy with the same groups as the source home and retry the command." }},
        {"1628", new String[]
            { "The groups \"{0}\" of the Oracle Grid Infrastructure home are not configured in the patched working copy.",
              "*Cause: An attempt to move or upgrade the Oracle Grid Infrastructure home was rejected because some of the source groups were not configured in the patched working copy.",
              "*Action: Create or specify a patched working copy which contains the missing groups and retry the command." }},
        {"1629", new String[]
            { "The groups \"{0}\" of the patched working copy are not configured in the Oracle Grid Infrastructure home.",
              "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because some of the patched working copy groups were not configured in the Oracle Grid Infrastructure home.",
              "*Action: Create or specify a patched working copy which does not contain the additional groups and retry the command." }},
        {"1630", new String[]
            { "Disk group \"{0}\" already exists on the target system.",
              "*Cause: The attempted \'\'verify client\'\' operation failed because the disk group name provided in the response file already existed on the target system.",
              "*Action: Specify a different disk group name in the response file." }},
        {"1631", new String[]
            { "Cluster Mode: {0}", "*Cause:", "*Action:" }},
        {"1632", new String[]
            { "Improper \'-dbversion\' option specified with image type with base type ORACLEGISOFTWARE.",
              "*Cause: An attempt to query images was rejected because the \'-dbversion\' option was specified together with an image type with base type ORACLEGISOFTWARE. The obsolete \'-dbversion\' option is applicable only with image types with base type ORACLEDBSOFTWARE.",
              "*Action: Either specify the version with \'-version\' option or specify an image type with base type ORACLEDBSOFTWARE and retry the command." }},
        {"1633", new String[]
            { "unexpected option \'\'-responsefile\'\' specified when adding working copy \"{0}\" from an image of base type other than ORACLEGISOFTWARE",
              "*Cause: An attempt to add the indicated working copy was rejected because the \'\'-responsefile\'\' option was supplied and this option is permitted only when adding a working copy from an image of base type ORACLEGISOFTWARE.",
              "*Action: Retry the operation without specifying the \'\'-responsefile\'\' option." }},
        {"1634", new String[]
            { "Invalid \'-sourcehome\' option specified for \'move gihome\' operation.",
              "*Cause: The \'-sourcehome\' option value specified is not a valid absolute path for the source home.",
              "*Action: Supply a valid source home path and retry." }},
        {"1635", new String[]
            { "unable to retrieve group information for user \"{0}\"",
              "*Cause: An attempt to retrieve the indicated user\'\'s group information using the \'\'id\'\' command failed.",
              "*Action: Examine the accompanying error messages, address the described issues, and retry." }},
        {"1636", new String[]
            { "Oracle Inventory already exists on nodes \"{0}\".",
              "*Cause: An attempt to add a working copy was rejected as Oracle Inventory exists on the indicated nodes.",
              "*Action: Reissue the \'\'add working copy\'\' command after cleaning up the Oracle Inventory on the indicated nodes. Refer to the Oracle documentation for details." }},
        {"1637", new String[]
            { "The \'-asmclientdata\' option required for creating a working copy on an application cluster is not specified.",
              "*Cause: An attempt to create a working copy on an application cluster was rejected because the \'-asmclientdata\' option was not specified.",
              "*Action: Retry the \'rhpctl add workingcopy\' command specifying the \'-asmclientdata\' option." }},
        {"1638", new String[]
            { "The GI home of cluster {0} is not an RHP working copy.",
              "*Cause: An attempt to delete nodes from the specified cluster was rejected\n         because the Grid Infrastructure home of that cluster was not\n         deployed by Rapid Home Provisioning (RHP).",
              "*Action: Execute the \'\'rhpctl move gihome\'\' operation for the specified cluster\n         and retry the \'\'rhpctl deletenode gihome\'\' operation, or retry the\n         \'\'rhpctl deletenode gihome\'\' operation specifying a client with a\n         complete working copy." }},
        {"1639", new String[]
            { "Cluster Class: {0}", "*Cause:", "*Action:" }},
        {"1640", new String[]
            { "failed to validate that Oracle home \"{0}\" on node {1} is of platform {2}",
              "*Cause: An attempt to import the specified Oracle home as an image failed because it could not be validated that the specified Oracle home on the specified node was of the indicated platform.",
              "*Action: Examine the accompanying error messages for more information, address the reported issues, and retry." }},
        {"1641", new String[]
            { "The specified user \"{0}\" is not registered with an email address to receive email notifications.",
              "*Cause: An attempt to subscribe to a series failed because the specified user did not have a registered email address.",
              "*Action: Execute the command with a user having a registered email address." }},
        {"1642", new String[]
            { "destination working copy \"{0}\" is not based on Oracle Layered File System",
              "*Cause: An attempt to move to the specified working copy failed as the specified working copy was not based on an Oracle Layered File System.",
              "*Action: Reissue the \'\'move gihome\'\' command specifying a destination working copy that is based on an Oracle Layered File System." }},
        {"1643", new String[]
            { "RHP Enabled: {0}", "*Cause:", "*Action:" }},
        {"1644", new String[]
            { "Standalone: {0}", "*Cause:", "*Action:" }},
        {"1645", new String[]
            { "Managed: {0}", "*Cause:", "*Action:" }},
        {"1646", new String[]
            { "Working copy \"{0}\" is not provisioned on this RHP Client.",
              "*Cause: An attempt to add or delete a database instance was rejected because\n         the specified working copy was not provisioned on this\n         Rapid Home Provisioning (RHP) Client.",
              "*Action: Either\n         1) Retry the command on the RHP Client where the\n         specified working copy is provisioned, or\n         2) Retry the command from the RHP Server." }},
        {"1647", new String[]
            { "Database \"{0}\" is a single-instance database.",
              "*Cause: An attempt to add or delete an instance of the indicated database\n         was rejected because single-instance databases do not support these\n         operations.",
              "*Action: None." }},
        {"1648", new String[]
            { "Working copy \'\'{0}\'\' is an Oracle single-instance database home.",
              "*Cause: An attempt to add or delete a database instance was rejected because\n         single-instance databases do not support these operations.",
              "*Action: None." }},
        {"1649", new String[]
            { "The base image type \"{0}\" of working copy \"{1}\" is incompatible with \'\'addnode database\'\' and \'\'deletenode database\'\'.",
              "*Cause: An attempt to add or delete a database instance was rejected because\n         the base image type of the specified working copy was not\n         ORACLEDBSOFTWARE.",
              "*Action: Specify a working copy with base image type ORACLEDBSOFTWARE\n         and retry the command." }},
        {"1650", new String[]
            { "Database \"{0}\" is not running.",
              "*Cause: An attempt to add or delete an instance of the specified database was\n         rejected because the database was not running.",
              "*Action: Start the specified database and retry the command." }},
        {"1651", new String[]
            { "Database \"{0}\" is not an administrator-managed database.",
              "*Cause: An attempt to add or delete an instance of the specified database\n         was rejected because these operations are only required for\n         administrator-managed databases.",
              "*Action: Refer to the product documentation for details on how to\n         add or delete instances of a policy-managed database." }},
        {"1652", new String[]
            { "Software only: {0}", "*Cause:", "*Action:" }},
        {"1653", new String[]
            { "An invalid value \"{0}\" for the cluster type parameter was specified in the response file",
              "*Cause: An attempt to validate the response file or provision",
              "*Action: Refer to the product documentation for valid cluster type values." }},
        {"1654", new String[]
            { "\'addnode\' and \'deletenode\' for an Oracle Grid Infrastructure home is not supported by the Rapid Home Provisioning Client.",
              "*Cause: The attempted \'addnode\' or \'deletenode\' operation for an Oracle Grid Infrastructure home was rejected because it is not supported by the Rapid Home Provisioning Client.",
              "*Action: Retry the command from the Rapid Home Provisioning Server." }},
        {"1655", new String[]
            { "Rolling patch is not possible because there is only one active Hub Node. Specify the \'-nonrolling\' option to perform non-rolling patch.",
              "*Cause: An attempt to perform a rolling patch was rejected because there was only one active Hub Node on the client cluster.",
              "*Action: Reissue the command \'move gihome\' providing the \'-nonrolling\' option to perform non-rolling patch." }},
        {"1656", new String[]
            { "specified destination working copy has different Oracle base \"{0}\" from source working copy \"{1}\"",
              "*Cause: An attempt to move to the specified working copy failed because it had a different Oracle base from the indicated source working copy.",
              "*Action: Reissue the command \'\'move gihome\'\' specifying a destination working copy that has the same Oracle base as the source working copy." }},
        {"1657", new String[]
            { "The -targetnode and either the -root or -sudouser option must be specified.",
              "*Cause: An attempt to add a working copy was rejected because the working copy version was less than 12.2 and either the -targetnode was not specified, or the targetnode was specified without the -root or -sudouser option.",
              "*Action: Retry the operation specifying the -targetnode and either the -root or the -sudouser option." }},
        {"1658", new String[]
            { "restarting databases: \"{0}\" ...", "*Cause: Status message", "*Action: Not an error" }},
        {"1659", new String[]
            { "restoring placement of services of databases: \"{0}\" ...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1660", new String[]
            { "unsupported option \'\'-local\'\' specified when adding working copy \"{0}\" from an image of base type other than ORACLEGISOFTWARE",
              "*Cause: An attempt to add the indicated working copy was rejected because the \'\'-local\'\' option was supplied and this option is permitted only when adding a working copy from an image of base type ORACLEGISOFTWARE.",
              "*Action: Retry the operation without specifying the \'\'-local\'\' option." }},
        {"1661", new String[]
            { "The specified command is not supported on version \"{0}\".",
              "*Cause: The attempted operation was rejected because it was not supported for the indicated version.",
              "*Action: Refer to the product documentation for the supported version and retry." }},
        {"1662", new String[]
            { "The specified command is not supported.",
              "*Cause: The attempted operation was rejected because it was not supported.",
              "*Action: Refer to the product documentation." }},
        {"1663", new String[]
            { "The list of all patches available in this home is not available.",
              "*Cause:", "*Action:" }},
        {"1664", new String[]
            { "The specified source working copy \"{0}\" is a software-only working copy.",
              "*Cause: An attempt to move or upgrade an Oracle Grid Infrastructure working copy was rejected because the indicated working copy was a software-only working copy.",
              "*Action: Retry the operation specifying an active, configured Oracle Grid Infrastructure home as the source." }},
        {"1665", new String[]
            { "executing user actions ...", "*Cause: Status message", "*Action: Not an error" }},
        {"1666", new String[]
            { "deleting the last instance of database \"{0}\" is not permitted",
              "*Cause: An attempt to delete instances of the specified database was rejected\n         because \'\'rhpctl deletenode database\'\' may not be used to delete\n         the last instance of a database.",
              "*Action: Retry the operation specifying a subset of instances." }},
        {"1667", new String[]
            { "Database \"{0}\" does not belong to working copy \"{1}\".",
              "*Cause: An attempt to add or delete an instance of the specified database\n         was rejected because the specified database does not belong to\n         the specified working copy.",
              "*Action: Retry the operation specifying a database with its associated\n         working copy." }},
        {"1668", new String[]
            { "The value supplied \"{0}\" for cluster node is more or less than the required information.",
              "*Cause: The command was rejected because the indicated value supplied as a node specification was either more or less than the required information.",
              "*Action: Retry the command providing a node specification in the form  \"<node_name>\" for an Application cluster, in the form \"<node_name>:<node_vip>[:<node_role>]\" for a Flex cluster, and in the form \"<node_name>:<node_vip>\" for a non-Flex cluster." }},
        {"1669", new String[]
            { "Invalid credentials option specified for target node {0} belonging to cluster {1}, which is of version 12.2 or higher, and which has RHPC enabled.",
              "*Cause: An attempt to import an image was rejected because either -sudouser\n         or -root was specified with -targetnode for a node belonging to a\n         cluster of version 12.2 or higher where the Rapid Home Provisioning\n         Client (RHPC) was enabled.",
              "*Action: Retry the operation using the -client option instead of the\n         -sudouser or -root options." }},
        {"1670", new String[]
            { "Invalid credentials option was specified for target node {0} belonging to cluster {1}, which is of version 12.2 or higher, and which has the RHPC disabled.",
              "*Cause: An attempt to import an image was rejected because either -sudouser\n         or -root was specified with -targetnode for a node belonging to a\n         cluster of version 12.2 or higher where the Rapid Home Provisioning\n         Client (RHPC) was disabled.",
              "*Action: Enable the RHPC on the indicated cluster, then retry the operation\n         using the -client option instead of the -sudouser or -root options." }},
        {"1671", new String[]
            { "Invalid credentials option specified for target node {0} belonging to cluster {1}, which is of version 12.2 or higher, and where RHPC is not configured.",
              "*Cause: An attempt to import an image was rejected because either -sudouser\n         or -root was specified with -targetnode for a node belonging to a\n         cluster of version 12.2 or higher, where the Rapid Home Provisioning\n         Client (RHPC) was not configured.",
              "*Action: Configure and start an RHPC on the indicated cluster, then retry\n         the operation using the -client option instead of the -sudouser or\n         -root options." }},
        {"1672", new String[]
            { "First node \"{0}\" is not a Hub Node.",
              "*Cause: An attempt to patch Oracle Clusterware was rejected because the\n         indicated node, specified as the first node, was not a Hub Node.",
              "*Action: Reissue the command specifying a Hub Node as the first node." }},
        {"1673", new String[]
            { "An invalid value \"{0}\" for the cluster configuration parameter was specified in the response file",
              "*Cause: An attempt to validate the response file or provision",
              "*Action: Refer to the product documentation for valid" }},
        {"1674", new String[]
            { "error while importing the client cluster certificate",
              "*Cause: An error occurred while importing the client cluster certificate.",
              "*Action: Examine the accompanying errors for more information, address issues and retry." }},
        {"1675", new String[]
            { "failed to delete working copy\n{0}",
              "*Cause: An attempt to delete working copy failed during the cleanup of the Oracle Grid Infrastructure. The accompanying messages provide detailed failure information.",
              "*Action: Examine the accompanying error messages, address the described issues, and retry." }},
        {"1676", new String[]
            { "Re-execution of \'\'add workingcopy\'\' rejected because the file \'\'{0}\'\' specified by response file parameter \'\'{1}\'\' differs from the one originally specified.",
              "*Cause:  Re-execution of the \'\'add workingcopy\'\' command failed because the file contents did not match the one used for the original execution.",
              "*Action: Retry the command with the same file contents used for the first execution of the command." }},
        {"1677", new String[]
            { "The specified target node option is invalid for the cluster of version \"{0}\".",
              "*Cause:  An attempt to add nodes to a cluster failed because\n         the cluster was of a version prior to 12.2, and the target node\n         specified was not one of the existing cluster nodes.",
              "*Action: Reissue the command after revising the target node option." }},
        {"1678", new String[]
            { "the -continue option is only supported for batch and smart move operations",
              "*Cause:  An attempt to move the Oracle Grid Infrastructure home was rejected\n         because the -continue option was specified and the move operation\n         requested was not a batch move or smart move operation.",
              "*Action: Retry the command using the same options as were originally\n         specified for the move operation that is to be continued." }},
        {"1679", new String[]
            { "The specified node \"{0}\" is not a part of the specified cluster \"{1}\". ",
              "*Cause: The command was rejected because the indicated node was not a member of the indicated cluster.",
              "*Action: Reissue the command with a valid pair of cluster and node name." }},
        {"1680", new String[]
            { "Rapid Home Provisioning Client is configured and running.",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1681", new String[]
            { "Client is in the repository.", "*Cause: Status message", "*Action: Not an error" }},
        {"1682", new String[]
            { "", "*Cause: Status message", "*Action: Not an error" }},
        {"1683", new String[]
            { "Rapid Home Provisioning Client is currently running.",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1684", new String[]
            { "Option -client is invalid when executing from an RHPC cluster.",
              "*Cause: An attempt to add a working copy was rejected because the command\n         was executed specifying the -client option, which was not allowed\n         on a Rapid Home Provisioning Client (RHPC) cluster.",
              "*Action: Reissue the command without specifying the -client option." }},
        {"1685", new String[]
            { "Oracle home \"{0}\" does not exist on nodes \"{1}\".",
              "*Cause: An attempt to delete a working copy with base image type\n         ORACLEDBSOFTWARE failed because the indicated path did not exist\n         on the indicated nodes.",
              "*Action: If the indicated home is an Oracle RAC home, specify a node using\n         -targetnode on which the home does exist, or specify -force to\n         remove the working copy metadata." }},
        {"1686", new String[]
            { "Move of gihome is not allowed from Rapid Home Provisioning Client where both the source and the destination working copies are based on the Oracle Layered File System.",
              "*Cause: An attempt to move to the specified working copy on the Rapid Home Provisioning Client was rejected because both the source and the destination working copies are based on the Oracle Layered File System.",
              "*Action: Reissue the \'move gihome\' command from the Rapid Home Provisioning Server." }},
        {"1687", new String[]
            { "failure to add node \"{0}\" because the GNS is not configured",
              "*Cause: The Oracle Grid Infrastructure did not allow a Leaf Node to be\n         added as part of this Oracle Cluster configuration because the Grid\n         Naming Service (GNS) was not configured.",
              "*Action: Specify a Hub Node or configure the GNS using the command\n         \'\'srvctl add gns\'\' and retry the operation." }},
        {"1688", new String[]
            { "The \'-clustermanifest\' option required for creating a working copy on an application cluster is not specified.",
              "*Cause: An attempt to create a working copy on an application cluster was rejected because the \'-clustermanifest\' option was not specified.",
              "*Action: Retry the \'rhpctl add workingcopy\' command specifying the \'-clustermanifest\' option." }},
        {"1689", new String[]
            { "The target node option is specified for the cluster of version \"{0}\".",
              "*Cause:  An attempt to add nodes to a cluster failed because the cluster was\n         version 12.2 or later, and the target node option was specified\n         but should not have been.",
              "*Action: Reissue the command without specifying the target node option." }},
        {"1690", new String[]
            { "The -targetnode and either the -root or -sudouser option must be specified.",
              "*Cause: An attempt to move a Grid Infrastructure home in a nonrolling\n         manner was rejected because the -targetnode was not specified or\n         the targetnode was specified without the -root or -sudouser option.",
              "*Action: Retry the operation specifying the -targetnode and either the\n         -root or the -sudouser option." }},
        {"1691", new String[]
            { "The move operation was rejected because the patched working copy \"{0}\" is missing the patches for bug numbers \"{1}\" which are present in the source Oracle home \"{2}\".",
              "*Cause: Some patches were present in the source Oracle home that were missing\n         in the patched working copy.",
              "*Action: Rerun the move command with the \'\'-ignorewcpatches\'\' option or specify\n         a patched working copy with at least the same patches applied as the\n         source Oracle home." }},
        {"1692", new String[]
            { "shutting down CRS stack on Leaf Nodes {0}", "*Cause: Status message", "*Action: Not an error" }},
        {"1693", new String[]
            { "missing \"-nonrolling\" option for moving a database to an Oracle home that has non-rolling patch {0}",
              "*Cause: An attempt to move an Oracle RAC database was rejected because the\n         destination Oracle home contained the indicated patch which was a\n         non-rolling patch, but the \'\'-nonrolling\'\' option was not specified.",
              "*Action: Reissue the command specifying the \'\'-nonrolling\'\' option." }},
        {"1694", new String[]
            { "The \'setupSSH\' option is not supported for images whose version is earlier than 12.2.",
              "*Cause: An attempt to set up passwordless SSH user equivalence was rejected\n         because the image was of a version earlier than 12.2.",
              "*Action: None" }},
        {"1695", new String[]
            { "The credentials required for passwordless SSH user equivalence set up are missing.",
              "*Cause: An attempt to set up passwordless SSH user equivalence using the\n         \'-setupSSH\' option of rhpctl was rejected because the required\n         credentials were missing.",
              "*Action: Provide the credentials needed for passwordless SSH user equivalence\n         set up and retry the operation." }},
        {"1696", new String[]
            { "Rapid Home Provisioning pre-check failed.",
              "*Cause: Rapid Home Provisioning pre-check failed on the cluster to be\n         provisioned. The accompanying messages provide detailed failure\n         information.",
              "*Action: Examine the accompanying error messages, address the issues\n         described, and retry." }},
        {"1697", new String[]
            { "Rapid Home Provisioning pre-check failed because SSH user equivalence was not set up on the remote nodes.",
              "*Cause: Rapid Home Provisioning pre-check failed on the cluster to be\n         provisioned because the nodes did not have passwordless SSH user\n         equivalence for the provisioning user.",
              "*Action: Run the \'rhpctl verify client\' command with the \'-fixup\' and\n         \'-setupSSH\' options to set up passwordless SSH user equivalence and\n         retry the provisioning operation." }},
        {"1698", new String[]
            { "File \"{0}\" already exists.",
              "*Cause: An attempt to export the Rapid Home Provisioning (RHP) schema to\n         the specified file failed because the file already existed.",
              "*Action: Remove or rename the existing file or specify a file that does not\n         exist and retry the command." }},
        {"1699", new String[]
            { "More than one node is specified for provisioning a single instance database home.",
              "*Cause: The number of nodes specified for a single instance database home\n         provisioning was greater than one.",
              "*Action: Specify only one node for the -node option." }},
        {"1700", new String[]
            { "Failure occurred while adding user \"{0}\" to authorize operations on the Oracle ACFS file system using volume device \"{1}\".",
              "*Cause: An attempt to add the specified user to authorize operations on the\n         Oracle ACFS file system using the indicated volume device\n         encountered a failure.\n         The accompanying messages provide detailed failure information.",
              "*Action: Examine the accompanying error messages, address the issues\n         described, and retry the operation." }},
        {"1701", new String[]
            { "failure to copy Oracle home \"{0}\" to node \"{1}\"",
              "*Cause: An attempt to copy the specified Oracle home to the given node\n         encountered a failure.\n         The accompanying messages provide detailed failure information.",
              "*Action: Examine the accompanying error messages, address the issues\n         described, and retry the operation." }},
        {"1702", new String[]
            { "Failure occurred while provisioning an Oracle home.",
              "*Cause: An attempt to provision an Oracle home encountered a failure.\n         The accompanying messages provide detailed failure information.",
              "*Action: Examine the accompanying error messages, address the issues\n         described, and retry the operation." }},
        {"1703", new String[]
            { "Failure occurred while provisioning an Oracle Grid Infrastructure working copy \"{0}\".",
              "*Cause: An attempt to provision an Oracle Grid Infrastructure working copy\n         encountered a failure.\n         The accompanying messages provide detailed failure information.",
              "*Action: Examine the accompanying error messages, address the issues\n         described, and retry the operation." }},
        {"1704", new String[]
            { "Failure occurred while deconfiguring an Oracle Grid Infrastructure cluster.",
              "*Cause: An attempt to deconfigure an Oracle Grid Infrastructure cluster\n         encountered a failure.\n         The accompanying messages provide detailed failure information.",
              "*Action: Examine the accompanying error messages, address the issues\n         described, and retry the operation." }},
        {"1705", new String[]
            { "Failure occurred while adding client \"{0}\".",
              "*Cause: An attempt to add a client encountered a failure.\n         The accompanying messages provide detailed failure information.",
              "*Action: Examine the accompanying error messages, address the issues\n         described, and retry the operation." }},
        {"1706", new String[]
            { "Failure occurred while adding nodes \"{0}\" to an Oracle Grid Infrastructure cluster.",
              "*Cause: An attempt to add the specified nodes to an Oracle Grid\n         Infrastructure cluster encountered a failure.\n         The accompanying messages provide detailed failure information.",
              "*Action: Examine the accompanying error messages, address the issues\n         described, and retry the operation." }},
        {"1707", new String[]
            { "Failure occurred while executing Cluster Verification Utility.",
              "*Cause: An attempt to execute a command using the Cluster Verification\n         Utility encountered a failure.\n         The accompanying messages provide detailed failure information.",
              "*Action: Examine the accompanying error messages, address the issues\n         described, and retry the operation." }},
        {"1708", new String[]
            { "Failure occurred while executing discover client operation.",
              "*Cause: An attempt to execute a discover client operation encountered a\n         failure.\n         The accompanying messages provide detailed failure information.",
              "*Action: Examine the accompanying error messages, address the issues\n         described, and retry the operation." }},
        {"1709", new String[]
            { "Failure occurred while upgrading an Oracle Grid Infrastructure cluster.",
              "*Cause: An attempt to upgrade an Oracle Grid Infrastructure cluster\n         encountered a failure.\n         The accompanying messages provide detailed failure information.",
              "*Action: Examine the accompanying error messages, address the issues\n         described, and retry the operation." }},
        {"1710", new String[]
            { "Failure occurred while moving Oracle Grid Infrastructure home \"{0}\" to \"{1}\".",
              "*Cause: An attempt to move Oracle Grid Infrastructure home from the\n         specified source to the specified destination encountered a failure.\n         The accompanying messages provide detailed failure information.",
              "*Action: Examine the accompanying error messages, address the issues\n         described, and retry the operation." }},
        {"1711", new String[]
            { "Failure occurred during export of credentials for client \"{0}\".",
              "*Cause: An attempt to export the credentials for the specified client\n         encountered a failure.\n         The accompanying messages provide detailed failure information.",
              "*Action: Examine the accompanying error messages, address the issues\n         described, and retry the operation." }},
        {"1712", new String[]
            { "failure to retrieve the Rapid Home Provisioning Server user",
              "*Cause: An attempt to retrieve the Rapid Home Provisioning server user\n         encountered a failure.\n         The accompanying messages provide detailed failure information.",
              "*Action: Examine the accompanying error messages, address the issues\n         described, and retry the operation." }},
        {"1713", new String[]
            { "failure to retrieve working copy \"{0}\" information",
              "*Cause: An attempt to retrieve the specified working copy information\n         encountered a failure.\n         The accompanying messages provide detailed failure information.",
              "*Action: Examine the accompanying error messages, address the issues\n         described, and retry the operation." }},
        {"1714", new String[]
            { "Failure occurred during deletion of database \"{0}\" at Oracle home location \"{1}\".",
              "*Cause: An attempt to delete the specified database at the indicated Oracle\n         home location encountered a failure.\n         The accompanying messages provide detailed failure information.",
              "*Action: Examine the accompanying error messages, address the issues\n         described, and retry the operation." }},
        {"1715", new String[]
            { "Contains a non-rolling patch: {0}", "*Cause: Status message", "*Action: Not an error" }},
        {"1716", new String[]
            { "The site version {0} is lower than the destination working copy version {1}.",
              "*Cause: An attempt to upgrade an Oracle RAC database failed because the site\n         version was lower than the destination working copy version.",
              "*Action: Ensure that the destination working copy version is equal to or\n         lower than the site version." }},
        {"1717", new String[]
            { "Databases \"{0}\" are currently being moved from working copy {1} to working copy {2}.",
              "*Cause: An attempt to move databases was rejected because the indicated\n         databases were not completely moved between the indicated\n         working copies.",
              "*Action: Retry after completing or reverting the ongoing move operation." }},
        {"1718", new String[]
            { "Databases \"{0}\" are currently being moved from Oracle home at {1} to working copy {2}.",
              "*Cause: An attempt to move databases was rejected because the indicated\n         databases were not completely moved from the indicated\n         Oracle home to the indicated working copy.",
              "*Action: Retry after completing or reverting the ongoing move operation." }},
        {"1719", new String[]
            { "the -continue option is only supported for batch and smart move operations",
              "*Cause:  An attempt to move databases was rejected because the -continue\n         option was specified but the move operation requested was not a\n         a batch move or smart move operation.",
              "*Action: Resume the move operation by re-issuing the command with the\n         options that were originally specified. Do not include the\n         \'-continue\' option." }},
        {"1720", new String[]
            { "Rapid Home Provisioning pre-check fails with warning messages.",
              "*Cause: The Rapid Home Provisioning pre-check failed with warning messages on\n         the cluster to be provisioned. The accompanying messages provide\n         detailed information.",
              "*Action: Examine the accompanying warning messages, address the described\n         issues, and retry, or ignore the warnings." }},
        {"1721", new String[]
            { "invalid \'-oraclebase\' option provided for provisioning a software-only GI working copy where \'-local\' was not specified and the local node is not a member of the RHPS cluster",
              "*Cause: An attempt to provision a software-only Oracle Grid Infrastructure\n         working copy with the \'rhpctl add workingcopy\' command was\n         rejected because the \'-oraclebase\' option was supplied\n         incorrectly. The \'-oraclebase\' option can be supplied only in\n         conjunction with the \'-local\' option to create a local working\n         copy only when the local node is a member of the Rapid Home\n         Provisioning Server (RHPS) cluster.",
              "*Action: When provisioning a software-only Oracle Grid Infrastructure\n         working copy for the local node in RHPS cluster, specify the\n         \'-oraclebase\' option and the \'-local\' option. The \'-local\' option\n         is not supported for nodes in client clusters." }},
        {"1722", new String[]
            { "unable to delete working copy {0} because the home path is different across nodes \"{1}\"",
              "*Cause: An attempt to delete the indicated working copy was rejected because the home path was different across nodes.",
              "*Action: Perform the necessary steps to complete any earlier patching or upgrade operation and ensure that the home path is same on all nodes before attempting to delete the working copy." }},
        {"1723", new String[]
            { "The specified target node \"{0}\" is a part of the RHPS cluster. ",
              "*Cause: An attempt to add a client on the target node was rejected because\n         this node was already registered with the Rapid Home Provisioning\n         Server (RHPS) cluster.",
              "*Action: Reissue the command with a target node outside of the RHPS cluster." }},
        {"1724", new String[]
            { "missing \'-path\' option when \'-local\' option was not specified",
              "*Cause: An attempt to provision a software-only Oracle Grid Infrastructure\n         working copy with the \'rhpctl add workingcopy\' command was\n         rejected because the \'-path\' option was missing. The \'-path\'\n         option is mandatory when the \'-local\' option is not supplied.",
              "*Action: Retry the command specifying the \'-path\' option." }},
        {"1725", new String[]
            { "Removing node {0} as a candidate server for Oracle RAC One Node database {1} is not permitted.",
              "*Cause: An attempt to remove the specified node as a candidate server for\n         the specified Oracle RAC One Node database was rejected because the\n         specified database was running on the node.",
              "*Action: Retry the operation specifying a different node or reissue the same\n         command after relocating the specified database." }},
        {"1726", new String[]
            { "Option -{0} is invalid when executing from an RHPC cluster.",
              "*Cause: An attempt to execute an operation was rejected because the\n         specified option was not allowed on a Rapid Home Provisioning\n         Client (RHPC) cluster.",
              "*Action: Reissue the command specifying a valid option." }},
        {"1732", new String[]
            { "No working copy is configured on cluster \"{0}\".",
              "*Cause: An attempt to patch Oracle databases in the indicated cluster using\n         the \'\'-auto\'\' option failed because the cluster had no working copy\n         created from an image of type ORACLEDBSOFTWARE.",
              "*Action: Retry the operation after provisioning working copies from images\n         of type ORACLEDBSOFTWARE on the indicated cluster." }},
        {"1733", new String[]
            { "No database in cluster \"{0}\" is being moved.",
              "*Cause: An attempt to patch Oracle databases in the indicated cluster using\n         the \'\'-auto\'\' option failed because the specified user input resulted\n         in none of the databases in the cluster to be identified as\n         databases which needed to be patched.",
              "*Action: Retry the operation after ensuring that the inputs for options:\n         \'\'-dbhomes\'\', \'\'-only\'\', and \'\'-except\'\' are not excluding all databases\n         in the indicated cluster from being patched." }},
        {"1734", new String[]
            { "No database exists in cluster \"{0}\".",
              "*Cause: An attempt to patch Oracle databases in the specified cluster using\n         the \'\'-auto\'\' option failed because no database existed in the\n         cluster.",
              "*Action: Reissue the command without specifying the \'\'-auto\'\' option." }},
        {"1735", new String[]
            { "Working copy \"{0}\" is not a valid patched working copy for source working copy \"{1}\".",
              "*Cause: An attempt to patch Oracle databases using the \'\'-auto\'\' option failed\n         because the pairing of the specified source working copy to the\n         specified patched working copy using the \'\'-dbhomes\'\' option was\n         invalid. The accompanying error messages provide more details.",
              "*Action: Examine the accompanying error messages for more details. Reissue\n         the command specifying a valid pairing of source working copy to\n         patched working copy using the \'\'-dbhomes\'\' option." }},
        {"1736", new String[]
            { "finding patched working copy for databases belonging to working copy \"{0}\" ...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1737", new String[]
            { "identifying patched working copies for databases being moved ...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1738", new String[]
            { "retrieving information about databases being moved ...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1739", new String[]
            { "copying configuration files for database \"{0}\" from Oracle home \"{1}\" to Oracle home \"{2}\" on nodes \"{3}\" ...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1740", new String[]
            { "Working copy \"{0}\" is not a valid patched working copy for source Oracle home \"{1}\".",
              "*Cause: An attempt to patch Oracle databases using the \'\'-auto\'\' option failed\n         because the pairing of the specified source Oracle home to the\n         specified patched working copy using the \'\'-dbhomes\'\' option was\n         invalid. The accompanying error messages provide more details.",
              "*Action: Examine the accompanying error messages for more details. Reissue\n         the command specifying a valid pairing of source Oracle home to\n         patched working copy using the \'\'-dbhomes\'\' option." }},
        {"1741", new String[]
            { "Oracle databases that will be moved from Oracle home \"{0}\" to Oracle home \"{1}\": \"{2}\"",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1742", new String[]
            { "retrieving status of databases \"{0}\"...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1743", new String[]
            { "retrieving status of services of databases \"{0}\" ...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1744", new String[]
            { "copying database configuration files from Oracle home \"{0}\" to Oracle home \"{1}\" ...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1745", new String[]
            { "relocating services of databases \"{0}\" ...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1746", new String[]
            { "stopping services of databases \"{0}\" ...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1747", new String[]
            { "stopping instances of databases \"{0}\" ...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1748", new String[]
            { "starting instances of databases \"{0}\" ...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1749", new String[]
            { "starting services of databases \"{0}\" ...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1750", new String[]
            { "One or more of the specified batches contain multiple nodes.",
              "*Cause: An attempt to perform a patching operation in batch mode on a\n         cluster whose version is earlier than 12.2.0.1 was rejected because\n         one or more of the specified batches contained multiple nodes.\n         Batches containing more than one node are not supported for Grid\n         Infrastructure versions prior to 12.2.0.1.",
              "*Action: Retry the operation after ensuring that every batch contains only\n         one node." }},
        {"1751", new String[]
            { "Databases \"{0}\" are being moved from or to this working copy. Nodes completed: \"{1}\". Nodes remaining: \"{2}\".",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1752", new String[]
            { "Cluster \"{0}\" is being moved from or to this working copy. Nodes completed: \"{1}\". Nodes remaining: \"{2}\".",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1753", new String[]
            { "Databases moved from Oracle home \"{0}\" to Oracle home \"{1}\" : \"{2}\"",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1754", new String[]
            { "Batches \"{0}\" have already been completed.",
              "*Cause: An attempt to perform a patching operation in batch mode was\n         rejected because the patching operation had already been completed\n         on the specified batches.",
              "*Action: Retry the operation specifying nodes that have not been patched." }},
        {"1755", new String[]
            { "Continue by running \'rhpctl move gihome -destwc <workingcopy_name> -continue [-root | -sudouser <sudo_username> -sudopath <path_to_sudo_binary>]\'.",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1756", new String[]
            { "Cluster {0} is already being moved from working copy {1} to working copy {2}.",
              "*Cause: An attempt to move the indicated cluster was rejected because the\n         indicated cluster was not completely moved between the indicated\n         working copies.",
              "*Action: Retry after completing or reverting the ongoing move operation." }},
        {"1757", new String[]
            { "Cluster {0} is already being moved from Oracle home at {1} to working copy {2}.",
              "*Cause: An attempt to move the indicated cluster was rejected because the\n         indicated cluster was not completely moved from the indicated\n         Oracle home to the indicated working copy.",
              "*Action: Retry after completing or reverting the ongoing move operation." }},
        {"1758", new String[]
            { "No cluster is being moved to working copy {0}.",
              "*Cause: An attempt to resume or abort moving a cluster to the specified\n         working copy was rejected because a move operation had not been\n         initiated for the specified working copy.",
              "*Action: None." }},
        {"1759", new String[]
            { "No databases are being moved to working copy {0}.",
              "*Cause: An attempt to resume or abort moving databases from the indicated\n         working copy was rejected because a move operation had not been\n         initiated for the indicated working copy.",
              "*Action: None." }},
        {"1760", new String[]
            { "moving databases: \"{0}\" on nodes: \"{1}\"",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1761", new String[]
            { "Continue by running \'rhpctl move database -patchedwc <workingcopy_name> -continue [-root | -sudouser <sudo_username> -sudopath <path_to_sudo_binary>]\'.",
              "*Cause: Status message", "*Action: Not an error" }},
        {"1762", new String[]
            { "The groups \"{0}\" specified in the \'\'-groups\'\' option in the command \'\'add workingcopy\'\' is missing one or more groups for this image type and version.",
              "*Cause: All the required groups were not specified in the \'\'-groups\'\' option in the\n         command \'\'add workingcopy\'\', given the type and version of the image.",
              "*Action: Reissue the command with all valid groups for this image type\n         and version.\n         Valid group keywords for Grid Infrastructure Provisioning:\n         Versions 11.2,12.1,12.2: OSDBA,OSOPER,OSASM\n         Valid group keywords for Database Provisioning:\n         Version 11.2: OSDBA,OSOPER\n         Version 12.1: OSDBA,OSOPER,OSBACKUP,OSDG,OSKM\n         Version 12.2: OSDBA,OSOPER,OSBACKUP,OSDG,OSKM,OSRAC" }},
        {"1763", new String[]
            { "relocating RAC One Node databases \"{0}\" ...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"2114", new String[]
            { "relocating RAC One Node database \"{0}\" to node \"{1}\" ...",
              "*Cause: Status message", "*Action: Not an error" }},
        {"99999", new String[]
            { "Dummy message", "Cause", "Action" }}
    };
}
