/*
 * Supplies the German message catalogue for a ListResourceBundle. One static two-dimensional array
 * maps string keys to three-element string arrays, and getContents hands that array to the
 * inherited ResourceBundle lookup code. In each value, element 0 is the German message text,
 * element 1 is an English line starting with "*Cause:", and element 2 is an English line starting
 * with "*Action:". Callers fetch an entry by its key through the usual ResourceBundle methods.
 * Nothing here formats a message or chooses among the three strings. The array is built once, when
 * the class is initialized, and the shown code never changes it afterwards.
 */
package oracle.gridhome.resources;

import java.util.ListResourceBundle;

/**
 * The _de suffix on the class name lets ResourceBundle.getBundle select this class for a German
 * locale when it is asked for the base name without a suffix. A key not found here is then looked
 * up further along the parent chain that getBundle sets up, if one exists. Extending
 * ListResourceBundle means only getContents has to be written. handleGetObject and getKeys are
 * inherited and work entirely from the array that getContents returns.
 */
public class PrGoMsg_de extends ListResourceBundle implements PrGoMsgID {
  /**
   * ListResourceBundle declares getContents as abstract, so this override is required. The
   * annotation makes compilation fail if the method signature ever stops matching the superclass
   * method.
   */
  @Override
  public Object[][] getContents() {
    // Returns the shared static array itself, so every call gets the same instance.
    // ListResourceBundle reads this array when it first builds its key lookup, storing element 0
    // of each row as the key and element 1 as the value. If a key or value is null, that load
    // throws NullPointerException. getObject then returns the String[] for a key. getString on the
    // same key would throw ClassCastException, because every value here is an array and not a
    // String.
    return contents;
  }
  
  private static final Object[][] contents = {
    {"_000", new String[] {"Fertig.", "*Cause: Status message", "*Action: Not an error"}},
    {"_001", new String[] {"Serverseitige Ma\u00dfnahme abgeschlossen.", "*Cause: Status message", 
      "*Action: Not an error"}},
    {"_002", new String[] {"Clientseitige Ma\u00dfnahme abgeschlossen.", "*Cause: Status message", 
      "*Action: Not an error"}},
    {"_003", new String[] {"Oracle Home durch Provisioning bereitgestellt.", "*Cause: Status message", 
      "*Action: Not an error"}},
    {"_004", new String[] {"Dateisystem wird gemountet...", "*Cause: Status message", 
      "*Action: Not an error"}},
    {"_005", new String[] {"Oracle Home wird durch Provisioning bereitgestellt...", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"_006", new String[] {"ACFS des vorherigen Image \"{0}\" wird gesucht...", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"_007", new String[] {"Neues Dateisystem wird erstellt...", "*Cause: Status message", 
      "*Action: Not an error"}},
    {"_008", new String[] {
      "Metadaten werden in Repository f\u00fcr Arbeitskopie \"{0}\" gespeichert...", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"_009", new String[] {"ACFS-Dateisystem des Images \"{0}\" wird gesucht...", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"_010", new String[] {"Snapshot wird erstellt...", "*Cause: Status message", 
      "*Action: Not an error"}},
    {"_011", new String[] {"Exportdateisystem f\u00fcr Image \"{0}\" wird hinzugef\u00fcgt...", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"_012", new String[] {"Exportdateisystem wird gestartet...", "*Cause: Status message", 
      "*Action: Not an error"}},
    {"_013", new String[] {
      "Serverseitige Ma\u00dfnahme f\u00fcr \"add workingcopy\" wird gestartet...", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"_014", new String[] {"Verbindung zu GHC wird hergestellt...", "*Cause: Status message", 
      "*Action: Not an error"}},
    {"_015", new String[] {
      "Clientseitige Ma\u00dfnahme f\u00fcr \"add workingcopy\" wird gestartet...", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"_016", new String[] {
      "Serverseitige Ma\u00dfnahme f\u00fcr \"export workingcopy\" wird gestartet...", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"_017", new String[] {"Clientdaten werden importiert...", "*Cause: Status message", 
      "*Action: Not an error"}},
    {"_018", new String[] {"Dateien werden kopiert...", "*Cause: Status message", 
      "*Action: Not an error"}},
    {"_019", new String[] {
      "Benutzer \"{0}\" wird zu ACFS-Dateisystem \"{1}\" hinzugef\u00fcgt...", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"_020", new String[] {
      "Benutzer \"{0}\" wird aus ACFS-Dateisystem \"{1}\" entfernt...", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"_021", new String[] {"Checkpointdateien werden gel\u00f6scht...", "*Cause: Status message", 
      "*Action: Not an error"}},
    {"_022", new String[] {"Softwareinhalt wird in lokales Dateisystem kopiert...", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"_023", new String[] {"Softwareinhalt wird in Remote-Knoten kopiert...", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"_024", new String[] {"Aktion auf Remote-Knoten abgeschlossen.", "*Cause: Status message", 
      "*Action: Not an error"}},
    {"_025", new String[] {"Verbindung zu Knoten {0} wird hergestellt...", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"_026", new String[] {"Aktion wird auf Knoten {0} gestartet...", "*Cause: Status message", 
      "*Action: Not an error"}},
    {"_027", new String[] {
      "Rapid Home Provisioning-Vorpr\u00fcfung wird auf Knoten \"{0}\" gestartet...", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"_028", new String[] {"Rapid Home Provisioning-Vorpr\u00fcfung erfolgreich abgeschlossen.", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"_029", new String[] {"Discovery-Vorgang wird auf Knoten \"{0}\" gestartet...", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"_030", new String[] {
      "Discovery-Vorgang erfolgreich abgeschlossen. Die generierte Antwortdatei ist \"{0}\".", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"_031", new String[] {"Erstellung von Arbeitskopie abgeschlossen.", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"_032", new String[] {"Exportdateisystem wird erstellt...", "*Cause: Status message", 
      "*Action: Not an error"}},
    {"1000", new String[] {
      "Ung\u00fcltige Rollennamen: {0}",
      "*Cause: One or more of the supplied role names did not exist in the repository.", 
      "*Action: Supply valid role names and retry."}}, 
    {"1001", new String[] {"Rolle erfolgreich hinzugef\u00fcgt", "*Cause:", "*Action:"}},
    {"1002", new String[] {"Rolle erfolgreich gel\u00f6scht", "*Cause:", "*Action:"}}, 
    {"1003", new String[] {
      "Ung\u00fcltige Option bei Erteilung einer Rolle an einen Clientbenutzer oder eine andere Rolle",
      "*Cause: The '-role' option was specified but neither '-user' nor '-grantee' was specified.", 
      "*Action: Supply the '-user' option or the '-grantee' option when running 'rhpctl grant role' with '-role' option."}},
    {"1004", new String[] {
      "Ung\u00fcltige Option beim Entziehen einer Rolle von einem Clientbenutzer oder einer anderen Rolle", 
      "*Cause: The '-role' option was specified but neither '-user' nor '-grantee' was specified.", 
      "*Action: Supply the '-user' option or '-grantee' option when running 'rhpctl revoke role' with '-role' option."}}, 
    {"1005", new String[] {
      "Ung\u00fcltiger Containertyp: \"{0}\"",
      "*Cause: Internal error.", 
      "*Action: Contact Oracle Support Services."}}, 
    {"1006", new String[] {
      "Ein nicht unterst\u00fctzter \"rhpctl\"-Befehl wurde im Rapid Home Provisioning-Client abgesetzt.",
      "*Cause: A 'rhpctl' command was submitted on Rapid Home Provisioning Client.", 
      "*Action: Run the 'rhpctl' command on Rapid Home Provisioning Server."}}, 
    {"1007", new String[] {
      "Hostname des Rapid Home Provisioning-Servers kann nicht abgerufen werden",
      "*Cause: While accessing GNS, an attempt to retrieve the host name failed.", 
      "*Action: Make sure that both the GNS and the Rapid Home Provisioning Server are running."}},
    {"1008", new String[] {"Es wurde keine Rolle konfiguriert", "*Cause:", "*Action:"}}, 
    {"1009", new String[] {"Rollenname: {0}", "*Cause:", "*Action:"}},
    {"1010", new String[] {"Zugeh\u00f6rige Rollen: {0}", "*Cause:", "*Action:"}},
    {"1011", new String[] {"Berechtigungen: {0}", "*Cause:", "*Action:"}},
    {"1012", new String[] {"Imagename: {0}", "*Cause:", "*Action:"}},
    {"1013", new String[] {"Site: {0}", "*Cause:", "*Action:"}},
    {"1014", new String[] {"Rollen: {0}", "*Cause:", "*Action:"}},
    {"1015", new String[] {"\u00dcbergeordnetes Image: {0}", "*Cause:", "*Action:"}},
    {"1016", new String[] {"Software-Home-Pfad: {0}", "*Cause:", "*Action:"}},
    {"1017", new String[] {"Imagestatus: {0}", "*Cause:", "*Action:"}},
    {"1018", new String[] {"Imagegr\u00f6\u00dfe: {0} MB", "*Cause:", "*Action:"}}, 
    {"1019", new String[] {
      "Ung\u00fcltige Option bei Hinzuf\u00fcgung der Sichtbarkeit zu einem Image f\u00fcr Clientbenutzer oder Rolle",
      "*Cause: Neither the '-identity' option nor the '-role' option was specified",
      "*Action: Supply the '-identity' option or the '-role' option when running\n         'rhpctl allow image'."}},
    {"1020", new String[] {
      "Ung\u00fcltige Option bei Entfernung der Sichtbarkeit von einem Image f\u00fcr Clientbenutzer oder Rolle",
      "*Cause: Neither the '-identity' option nor the '-role' option was specified",
      "*Action: Supply the '-identity' option or the '-role' option when running\n         'rhpctl disallow image'."}},
    {"1021", new String[] {
      "Ung\u00fcltige Option beim Abruf von Informationen f\u00fcr Imagereihe angegeben",
      "*Cause: An invalid combination of the '-series', '-image' and '-client'\n         options was specified.",
      "*Action: Supply the correct combination of the '-series', '-image' and\n         '-client' options when running 'rhpctl query series'. Only the\n         following combinations are allowed:\n         1) no option\n         2) -client option only\n         3) -image option only\n         4) -series option only\n         5) -series and -client options only"}},
    {"10211", new String[] {
      "Ung\u00fcltige Option beim Abruf von Informationen f\u00fcr Imagereihe angegeben",
      "*Cause: An invalid combination of the '-series', '-image' and '-client'\n         options was specified.",
      "*Action: Supply the correct combination of the '-series', '-image' and\n         '-client' options when running 'rhpctl config series'. Only the\n         following combinations are allowed:\n         1) no option\n         2) -client option only\n         3) -image option only\n         4) -series option only\n         5) -series and -client options only"}},
    {"1022", new String[] {
      "Arbeitskopie \"{0}\" ist bereits vorhanden.",
      "*Cause: An existing working copy of the same name was found when adding a new working copy.", 
      "*Action: Supply another working copy name or delete the working copy and retry."}}, 
    {"1023", new String[] {"Arbeitskopiename: {0}", "*Cause:", "*Action:"}},
    {"1024", new String[] {"Arbeitskopiegr\u00f6\u00dfe: {0}", "*Cause:", "*Action:"}},
    {"1025", new String[] {"Es wurde kein Image konfiguriert", "*Cause:", "*Action:"}}, 
    {"1026", new String[] {"Es wurde kein Software-Home konfiguriert", "*Cause:", "*Action:"}},
    {"1027", new String[] {"Sitetyp: {0}", "*Cause:", "*Action:"}}, 
    {"1028", new String[] {"Datentr\u00e4gergruppe \"{0}\" ist bereits vorhanden",
      "*Cause: An existing disk group of the same name was found when adding a new disk group.",
      "*Action: Supply another disk group name and retry the operation."}}, 
    {"1029", new String[] {
      "Datentr\u00e4gergruppe \"{0}\" ist nicht vorhanden",
      "*Cause: Removal of a disk group failed because the specified disk group was not configured for Rapid Home Provisioning Server.", 
      "*Action: Supply the name of a disk group that is configured for Rapid Home Provisioning Server."}},
    {"1030", new String[] {
      "Datentr\u00e4gergruppe \"{0}\" wird verwendet.", 
      "*Cause: Removal of the disk group failed because the specified disk group was in use for data storage by the Rapid Home Provisioning Server.", 
      "*Action: Supply another disk group and retry the operation."}}, 
    {"1031", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"add role\" auszuf\u00fchren.", 
      "*Cause: The user running the ''rhpctl add role'' command did not have the required authorization.", 
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}}, 
    {"1032", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"query role\" auszuf\u00fchren.", 
      "*Cause: The user running the ''rhpctl query role'' command did not have the required authorization.", 
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}}, 
    {"10321", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"config role\" auszuf\u00fchren.", 
      "*Cause: The user running the ''rhpctl config role'' command did not have the required authorization.", 
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}}, 
    {"1033", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"delete role\" auszuf\u00fchren.", 
      "*Cause: The user running the ''rhpctl delete role'' command did not have the required authorization.", 
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1034", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"grant role\" auszuf\u00fchren.", 
      "*Cause: The user running the ''rhpctl grant role'' command did not have the required authorization.", 
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1035", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"revoke role\" auszuf\u00fchren.", 
      "*Cause: The user running the ''rhpctl revoke role'' command did not have the required authorization.", 
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1036", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"add image\" auszuf\u00fchren.", 
      "*Cause: The user running the ''rhpctl add image'' command did not have the required authorization.", 
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1037", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"import image\" auszuf\u00fchren.", 
      "*Cause: The user running the operation on the image did not have the required authorization.", 
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1038", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"delete image\" auszuf\u00fchren.", 
      "*Cause: The user running the ''rhpctl delete image'' command did not have the required authorization.", 
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1039", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"query image\" auszuf\u00fchren.", 
      "*Cause: The user running the ''rhpctl query image'' command did not have the required authorization.", 
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"10391", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"config image\" auszuf\u00fchren.", 
      "*Cause: The user running the ''rhpctl config image'' command did not have the required authorization.", 
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1040", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, Anzeigezugriff f\u00fcr Image \"{1}\" zu erteilen.", 
      "*Cause: The user running the ''rhpctl allow image'' command did not have the required authorization.", 
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1041", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, Anzeigezugriff f\u00fcr Image \"{1}\" zu untersagen.",
      "*Cause: The user running the ''rhpctl disallow image'' command did not have the required authorization.", 
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1042", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, eine neue Reihe hinzuzuf\u00fcgen.", 
      "*Cause: The user running the ''rhpctl add series'' command did not have the required authorization.", 
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1043", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, ein Image einer Reihe hinzuzuf\u00fcgen.", 
      "*Cause: The user running the ''rhpctl insertimage series'' command did not have the required authorization.", 
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1044", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, eine Reihe zu l\u00f6schen.", 
      "*Cause: The user running the ''rhpctl delete series'' command did not have the required authorization.", 
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1045", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, ein Image aus einer Reihe zu l\u00f6schen.", 
      "*Cause: The user running the ''rhpctl deleteimage series'' command did not have the required authorization.", 
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1046", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, eine Reihe anzuzeigen.", 
      "*Cause: The user running the ''rhpctl query series'' command did not have the required authorization.", 
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"10461", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, eine Reihe abzufragen.", 
      "*Cause: The user running the ''rhpctl query series'' command did not have the required authorization.", 
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1047", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"delete workingcopy\" auszuf\u00fchren.", 
      "*Cause: The user running the ''rhpctl delete workingcopy'' command did not have the required authorization.", 
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1048", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"query workingcopy\" auszuf\u00fchren.", 
      "*Cause: The user running the ''rhpctl query workingcopy'' command did not have the required authorization.", 
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"10481", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"config working copy\" auszuf\u00fchren.", 
      "*Cause: The user running the ''rhpctl config workingcopy'' command did not have the required authorization.", 
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1049", new String[] {
      "Rapid Home Provisioning-Vorg\u00e4nge k\u00f6nnen nicht beim verwalteten Objektserver registriert werden.",
      "*Cause: Operations for the Rapid Home Provisioning application were not registered with the managed object server.", 
      "*Action: Ensure that the management database is up and running and either the Rapid Home Provisioning Server or the Rapid Home Provisioning Client resource is registered with CRSD."}},
    {"1050", new String[] {"Imagereihe: {0}", "*Cause:", "*Action:"}},
    {"1051", new String[] {"Rapid Home Provisioning-Server (RHPS): {0}", "*Cause:", "*Action:"}},
    {"1052", new String[] {"Auxiliary: {0}", "*Cause:", "*Action:"}},
    {"1053", new String[] {"ACFS vorhanden: {0}", "*Cause:", "*Action:"}},
    {"1054", new String[] {"Verf\u00fcgt \u00fcber NFS-Server: {0}", "*Cause:", "*Action:"}},
    {"1055", new String[] {"Speicherungsbasispfad: {0}", "*Cause:", "*Action:"}},
    {"1056", new String[] {"Datentr\u00e4gergruppen: {0}", "*Cause:", "*Action:"}},
    {"1057", new String[] {"Portnummer: {0}", "*Cause:", "*Action:"}},
    {"1058", new String[] {
      "Der angegebene Clientname \"{0}\" bezeichnet einen Rapid Home Provisioning-Server (RHPS).",
      "*Cause: A RHPS name was received when a Rapid Home Provisioning Client (RHPC) name was expected.", 
      "*Action: Provide only RHPC names to the command."}}, 
    {"1059", new String[] {
      "Image \"{0}\" ist bereits vorhanden.", 
      "*Cause: An existing image of the same name was found when adding a new image.", 
      "*Action: Supply another image name or delete the existing image and retry."}},
    {"1060", new String[] {
      "Rolle \"{0}\" ist bereits vorhanden.", 
      "*Cause: An existing role of the same name was found when adding a new role.", 
      "*Action: Supply another role name or delete the existing role and retry."}},
    {"1061", new String[] {"Es wurde kein Image f\u00fcr Custer \"{0}\" konfiguriert", "*Cause:", "*Action:"}},
    {"1062", new String[] {
      "Die Imagereihe \"{0}\" konnte nicht entfernt werden, da sie mindestens ein Image enth\u00e4lt und die ''-force''-Option nicht angegeben wurde.",
      "*Cause: An attempt to delete an image series was rejected because the image series contained images.", 
      "*Action: Either specify the ''-force'' flag, or delete all images in the image series before attempting to delete the image series."}},
    {"1063", new String[] {"Oracle Base: {0}", "*Cause:", "*Action:"}},
    {"1064", new String[] {"Eindeutiger Datenbankname: {0}", "*Cause:", "*Action:"}},
    {"1065", new String[] {"Mount-Pfad: {0}", "*Cause:", "*Action:"}},
    {"1066", new String[] {"Imagetyp: {0}", "*Cause:", "*Action:"}},
    {"1067", new String[] {
      "Es wurde keine Datentr\u00e4gergruppe f\u00fcr Rapid Home Provisioning-Server konfiguriert.", 
      "*Cause: An attempt to retrieve the disk group resources failed because no disk group was configured.", 
      "*Action: Use the 'rhpctl add diskgroup' command to add a disk group and retry the command."}},
    {"1068", new String[] {
      "Verbindung mit dem Rapid Home Provisioning-Server (RHPS) konnte nicht hergestellt werden",
      "*Cause: An attempt to connect to Rapid Home Provisioning Server (RHPS) failed, possibly because it was not running.", 
      "*Action: Start Rapid Home Provisioning Server (RHPS) using 'srvctl start rhpserver' and retry the command."}},
    {"1069", new String[] {
      "Interner Fehler [# {0} #].", 
      "*Cause: An internal error occurred.", 
      "*Action: Contact Oracle Support Services."}},
    {"1070", new String[] {
      "Arbeitskopie \"{0}\" kann nicht aus dem Rapid Home Provisioning-Clientcluster \"{1}\" gel\u00f6scht werden.", 
      "*Cause: An attempt to delete a working copy failed because the specified working copy had not been created by this Rapid Home Provisioning Client.", 
      "*Action: Execute the command from the cluster that created this working copy or specify a working copy that was created on this client cluster."}},
    {"1071", new String[] {
      "Image \"{0}\" ist bereits in der Reihe \"{1}\" vorhanden", 
      "*Cause: An attempt to add an image to a series failed because the image was already added to the series.", 
      "*Action: Supply another image name or delete the existing image and retry."}},
    {"1072", new String[] {
      "Image \"{0}\" ist nicht in der Reihe \"{1}\" vorhanden", 
      "*Cause: An attempt to delete an image from a series failed because the image was not found in the series.", 
      "*Action: Supply an existing image name and retry."}},
    {"1073", new String[] {
      "Rapid Home Provisioning-Client \"{0}\" ist deaktiviert.", 
      "*Cause: The client was disabled and could not run RHPCTL commands.", 
      "*Action: Contact the Rapid Home Provisioning Server site administrator to enable the client."}},
    {"1074", new String[] {
      "Die Pr\u00fcfung, ob das Cluster \"{0}\" f\u00fcr die Ausf\u00fchrung von RHPCTL-Befehlen aktiviert ist, war nicht erfolgreich", 
      "*Cause: An error occurred while checking if the cluster was enabled.", 
      "*Action: Examine the accompanying errors for more information."}}, 
    {"1075", new String[] {"", "*Cause:", "*Action:"}}, 
    {"1076", new String[] {
      "Falsche Syntax in der ''-maproles''-Option: \"{0}\"", 
      "*Cause: The syntax of the ''-maproles'' option supplied was incorrect.", 
      "*Action: Modify the ''-maproles'' argument to use the following syntax and retry the command: ''<role>=<username>[+<username>...][,<role>=<username>[+<username>...]...]''."}}, 
    {"1077", new String[] {
      "Hostname und Portnummer des Rapid Home Provisioning-Clients konnten nicht abgerufen werden",
      "*Cause: While looking up Rapid Home Provisioning Client connection details in GNS, an attempt to retrieve the host name and port number failed.", 
      "*Action: Ensure that both the GNS and the Rapid Home Provisioning Client are running."}},
    {"1078", new String[] {
      "Hostname und Portnummer des Rapid Home Provisioning-Servers konnten nicht abgerufen werden",
      "*Cause: While looking up Rapid Home Provisioning Server connection details in Grid Naming Service (GNS), an attempt to retrieve the host name and port number failed.", 
      "*Action: Ensure that both the GNS and the Rapid Home Provisioning Server are running on the RHPS cluster."}},
    {"1079", new String[] {
      "Image \"{0}\" konnte nicht entfernt werden, da Arbeitskopien \"{1}\" f\u00fcr dieses Image konfiguriert wurden.",
      "*Cause: An attempt to delete an image failed because there were working copies configured for the image.", 
      "*Action: Use the ''rhpctl remove workingcopy'' command to remove associated working copies and retry the command."}},
    {"1080", new String[] {"Imageversion: {0}", "*Cause:", "*Action:"}},
    {"1081", new String[] {
      "Benutzer \"{0}\" verf\u00fcgt nicht \u00fcber die Rolle \"{1}\". Liste der Rollen des Benutzers:\n{2}",
      "*Cause: An attempt to remove a role from a user failed because the user does not have that role.", 
      "*Action: Check the arguments supplied and retry the command."}}, 
    {"1082", new String[] {
      "Benutzer \"{0}\" f\u00fcr Cluster \"{1}\" wurde bereits Zugriff auf Image {2} erteilt.",
      "*Cause: An attempt to allow access privilege to the user was rejected because the user had already been granted access privilege to the image using the ''rhpctl allow image'' command.", 
      "*Action: Ensure the correct user was specified."}},
    {"1083", new String[] {
      "Rolle \"{0}\" wurde bereits Zugriff auf Image \"{1}\" erteilt.",
      "*Cause: An attempt to allow access privilege to the role was rejected because the role had already been granted access privilege to the image using the ''rhpctl allow image'' command.", 
      "*Action: Ensure the correct role was specified."}},
    {"1084", new String[] {
      "Benutzer \"{0}\" f\u00fcr Cluster \"{1}\" wurde niemals Zugriff auf Image {2} erteilt.",
      "*Cause: An attempt to disallow the user from access privilege to the image failed because the user had never been granted access privilege to the image using the ''rhpctl allow image'' command.", 
      "*Action: Use the ''rhpctl disallow image'' command to disallow access privilege from another user."}},
    {"1085", new String[] {
      "Rolle \"{0}\" wurde niemals Zugriff auf Image \"{1}\" erteilt.",
      "*Cause: An attempt to disallow the role from access privilege to the image failed because the role had never been granted access privilege to the image using the ''rhpctl allow image'' command.",  
      "*Action: Use the ''rhpctl disallow image'' command to disallow access privilege from another role."}},
    {"1086", new String[] {"Zugriffskontrolle: {0}", "*Cause:", "*Action:"}},
    {"1087", new String[] {
      "READ-Berechtigung f\u00fcr Image \"{0}\" kann nicht erteilt werden, da der Imagestatus NEW lautet",
      "*Cause: An attempt to grant READ privilege for the specified image failed because the image state is NEW.\"", 
      "*Action: Use the ''rhpctl promote image'' command to promote the image to TESTABLE, RESTRICTED or PUBLISHED state before retrying."}},
    {"1088", new String[] {
      "READ-Berechtigung f\u00fcr Image \"{0}\" kann nicht entfernt werden, da der Imagestatus NEW ist",
      "*Cause: An attempt to remove READ privilege for the specified image failed because the image state is NEW.\"", 
      "*Action: Use the ''rhpctl promote image'' command to promote the image to TESTABLE, RESTRICTED or PUBLISHED state before retrying."}},
    {"1089", new String[] {"Eigent\u00fcmer: {0}", "*Cause:", "*Action:"}},
    {"1090", new String[] {
      "Eigent\u00fcmer des Images \"{0}\" konnte nicht abgerufen werden",
      "*Cause: An attempt to retrieve the owner of the image failed.", 
      "*Action: Examine the accompanying error messages for more information."}},
    {"1091", new String[] {
      "Eigent\u00fcmer der Arbeitskopie \"{0}\" konnte nicht abgerufen werden",
      "*Cause: An attempt to retrieve the owner of the working copy failed.", 
      "*Action: Examine the accompanying error messages for more information."}},
    {"1092", new String[] {
      "Die GNS-Informationen des Rapid Home Provisioning-Clients konnten nicht aktualisiert werden.",
      "*Cause: An error occurred while updating the Rapid Home Provisioning Client's GNS information.", 
      "*Action: Examine the accompanying error messages for more information."}},
    {"1093", new String[] {"Aktiviert: {0}", "*Cause:", "*Action:"}},
    {"1094", new String[] {"GNS VIP: {0}", "*Cause:", "*Action:"}},
    {"1095", new String[] {"GNS-Subdomain: {0}", "*Cause:", "*Action:"}}, 
    {"1096", new String[] {"Rapid Home Provisioning-Clientversion: {0}", "*Cause:", "*Action:"}},
    {"1097", new String[] {
      "Erteilen der Rolle nicht erfolgreich, da dem Benutzer \"{1}\" die Rolle \"{0}\" bereits erteilt wurde",
      "*Cause: An attempt to grant a role to a given user failed because the role was already granted to that user.", 
      "*Action: Confirm that the role and the user supplied are correct and retry if either is not."}}, 
    {"1098", new String[] {
      "Entziehen der Rolle nicht erfolgreich, da dem Benutzer \"{1}\" die Rolle \"{0}\" nicht erteilt wurde",
      "*Cause: An attempt to revoke a role from a given user failed because the role was not granted to that user.", 
      "*Action: Confirm that the role and the user supplied are correct and retry if either is not."}}, 
    {"1099", new String[] {
      "Root-Benutzer ist nicht berechtigt, Arbeitskopie \"{0}\" hinzuzuf\u00fcgen",
      "*Cause: An attempt was made to create a working copy owned by the root user.", 
      "*Action: Either run ''rhpctl add workingcopy'' command as a non-root user or specify the ''-user'' option with a non-root user."}},
    {"1100", new String[] {
      "Verbindung zur Verwaltungsdatenbank konnte nicht hergestellt werden, da diese nicht hochgefahren ist",
      "*Cause: An attempt to connect to the management database failed because it was not running.", 
      "*Action: Use 'srvctl start mgmtdb' command to start the management database."}},
    {"1101", new String[] {
      "Oracle Base fehlt f\u00fcr Arbeitskopie \"{0}\" f\u00fcr Image \"{1}\", da Imagetyp {2} ist",
      "*Cause: The ''-oraclebase'' option was omitted for an image type that requires it.", 
      "*Action: Supply the ''-oraclebase'' option with the ''rhpctl add workingcopy'' command."}},
    {"1102", new String[] {
      "F\u00fcr Image \"{0}\" wurde kein Software-Home konfiguriert", "*Cause:", "*Action:"}},
    {"1103", new String[] {
      "Image \"{0}\" konnte nicht hinzugef\u00fcgt werden",
      "*Cause: An attempt was made to perform an add image operation with the same image name during a rerun of the failed import image operation.", 
      "*Action: Rerun the failed import image command to complete the image creation."}},
    {"1104", new String[] {
      "Image \"{0}\" konnte nicht importiert werden",
      "*Cause: An attempt was made to perform an import image operation with the same image name during a rerun of the failed add image operation.", 
      "*Action: Rerun the failed add image command to complete the image creation."}},
    {"1105", new String[] {
      "Der angegebene Wert \"{0}\" der Option \"-oraclebase\" ist ein schreibgesch\u00fctztes Verzeichnis oder kann auf den Knoten \"{1}\" nicht erstellt werden",
      "*Cause: The specified ''-oraclebase'' option value was a non-writable path to the Grid user or cannot be created by the Grid user.", 
      "*Action: Ensure that the Oracle base path directory or its parent directory is writable by the Grid user or the directory path can be created by the Grid user."}},
    {"1106", new String[] {
      "Fehler beim Pr\u00fcfen auf Vorhandensein von angegebenen Pfad \"{0}\" auf Knoten \"{1}\"",
      "*Cause: The check for the existence of the specified path failed on the indicated nodes.", 
      "*Action: Examine the accompanying error messages for details and proceed as indicated by those messages."}},
    {"1107", new String[] {
      "Datenbank \"{0}\" ist bereits vorhanden.",
      "*Cause: The specified database resource was already registered in Oracle Clusterware.", 
      "*Action: Specify another database name and retry the command."}},
    {"1108", new String[] {
      "Die angegebene Datentr\u00e4gergruppe \"{0}\" ist nicht vorhanden.",
      "*Cause: The resource for the specified disk group could not be found. Either the disk group name was misspelled or the disk group has not been mounted.", 
      "*Action: Correct the disk group spelling or use SQL*Plus to create the disk group."}},
    {"1109", new String[] {
      "Der angegebene Pfad \"{0}\" ist kein gemeinsam verwendeter Pfad",
      "*Cause: An attempt to add a working copy failed because the specified storage path was not shared among the cluster nodes.", 
      "*Action: Specify a path that is shared by all cluster nodes."}},
    {"1110", new String[] {
      "Die angegebenen Knoten \"{0}\" sind auf dem Cluster nicht vorhanden",
      "*Cause: The requested operation was rejected because the indicated nodes did not exist in the cluster.", 
      "*Action: 1) If the specified node names were incorrect, then reissue the command with the correct node list;\n         "
      + "2) If the specified node is on another cluster and expected database type is Oracle RAC, then supply the client cluster name and required credentials;\n         "
      + "3) If the specified node is on another cluster and expected database type is SINGLE, then supply the database type and required credentials."}},
    {"1111", new String[] {
      "Eine administratorverwaltete Datenbank kann auf den angegebenen Blattknoten \"{0}\" nicht erstellt werden",
      "*Cause: An attempt to create a working copy failed because some or all of the specified nodes are Leaf Nodes.", 
      "*Action: Specify only Hub Nodes for an administrator-managed database and retry the command."}},
    {"1112", new String[] {
      "Der angegebene Serverpool \"{0}\" ist nicht vorhanden.",
      "*Cause: The specified server pool was not found.", 
      "*Action: Specify another server pool name or create a server pool with the given name and retry the command."}},
    {"1113", new String[] {
      "Kategorie \"Blatt\" f\u00fcr Serverpool \"{0}\" f\u00fcr policy-verwaltete Datenbank nicht unterst\u00fctzt",
      "*Cause: An attempt to create a working copy was rejected because the specified server pool has a category with CSS_ACTIVE_ROLE=LEAF.",  
      "*Action: Specify a server pool that can only contain Hub servers for a policy-managed database."}},
    {"1114", new String[] {
      "ung\u00fcltige Verwendung der Option \"-pqpool\" f\u00fcr das Provisioning der Datenbank auf Cluster \"{0}\"",
      "*Cause: The ''-pqpool'' option was specified for provisioning a database on a target cluster that was not an Oracle Flex Cluster.", 
      "*Action: Omit the ''-pqpool'' option if the cluster where the database needs to be provisioned is not an Oracle Flex Cluster, or choose a target cluster for database provisioning that is an Oracle Flex Cluster and would, therefore, accept the ''-pqpool'' option."}},
    {"1115", new String[] {
      "Die Optionen \"-newpqpool\" und \"-pqcardinality\" d\u00fcrfen beim Datenbank-Provisioning auf Rapid Home Provisioning-Server (RHPS) nicht angegeben werden.",
      "*Cause: An attempt to create a working copy failed because RHPS does not support the '-newpqpool' and '-pqcardinality' options.",  
      "*Action: Omit the '-newpqpool' and '-pqcardinality' options when provisioning databases on RHPS."}},
    {"1116", new String[] {
      "Benutzer\u00e4quivalenz auf den Knoten \"{0}\" nicht vorhanden.",
      "*Cause: User equivalence did not exist among the nodes indicated.", 
      "*Action: Ensure that user equivalence exists on all cluster nodes."}},
    {"1117", new String[] {
      "Der angegebene Benutzername \"{0}\" ist im Betriebssystem nicht vorhanden",
      "*Cause: An attempt to create a working copy failed because the user did not exist.", 
      "*Action: Ensure that the user exists and retry."}},
    {"1118", new String[] {
      "Der angegebene Speicherpfad \"{0}\" ist kein Verzeichnis",
      "*Cause: An attempt to create a working copy failed because the specified storage path is not a directory.", 
      "*Action: Ensure that the specified storage option value is an absolute directory path or a disk group name and retry."}},
    {"1119", new String[] {
      "Der angegebene Speicherpfad \"{0}\" ist nicht vorhanden",
      "*Cause: An attempt to create a working copy failed because the specified storage path did not exist.", 
      "*Action: Ensure that the specified storage path exists or specify an existing disk group name and retry."}},
    {"1120", new String[] {"Auf Client \"{0}\" wurden keine Benutzer konfiguriert", "*Cause:", "*Action:"}},
    {"1121", new String[] {"Benutzername: {0}", "*Cause:", "*Action:"}},
    {"1122", new String[] {"Benutzer \"{0}\" wurden keine Rollen zugewiesen", "*Cause:", "*Action:"}},
    {"1123", new String[] {"Keine Benutzer mit Rolle \"{0}\" konfiguriert", "*Cause:", "*Action:"}},
    {"1124", new String[] {
      "Keine Rollen f\u00fcr Benutzer \"{0}\" auf Client \"{1}\" konfiguriert",
      "*Cause:", "*Action:"}},
    {"1125", new String[] {
      "L\u00f6schvorgang nicht erfolgreich, weil Rolle \"{0}\" die folgenden Rollen hat: \"{1}\"",
      "*Cause: An attempt to delete a role failed because the role has been granted one or more roles.", 
      "*Action: Revoke or delete the roles granted to this role and retry."}},
    {"1126", new String[] {
      "L\u00f6schvorgang nicht erfolgreich, weil Rolle \"{0}\" den folgenden Benutzern erteilt wurde: \"{1}\"",
      "*Cause: An attempt to delete a role failed because the role has been granted to one or more users.", 
      "*Action: Revoke this role from the users and retry."}},
    {"1127", new String[] {"Benutzer mit dieser Rolle: {0}", "*Cause:", "*Action:"}},
    {"1128", new String[] {
      "Ein nicht unterst\u00fctzter \"rhpctl\"-Befehl wurde im Rapid Home Provisioning-Server abgesetzt",
      "*Cause: A Rapid Home Provisioning Client 'rhpctl' command was submitted on the Rapid Home Provisioning Server.", 
      "*Action: Run the 'rhpctl' command on a Rapid Home Provisioning Client."}},
    {"1129", new String[] {
      "Verbindung mit dem Rapid Home Provisioning-Client (RHPC) konnte nicht hergestellt werden",
      "*Cause: An attempt to connect to Rapid Home Provisioning Client (RHPC) failed, possibly because it was not running on the remote cluster.", 
      "*Action: Start Rapid Home Provisioning Client (RHPC) using 'srvctl start rhpclient' on the remote cluster and retry the command."}},
    {"1130", new String[] {"Datenbankname \"{0}\" enth\u00e4lt ung\u00fcltige Zeichen.", 
      "*Cause:  The supplied database name contained invalid characters.", 
      "*Action:  Supply a valid database name. The valid character set for database names is [a-z, A-Z, 0-9, $, #, _]."}},
    {"1131", new String[] {
      "L\u00f6schvorgang nicht erfolgreich. Client \"{0}\" hat die folgenden Arbeitskopien: \"{1}\"",
      "*Cause: A delete client operation failed because one or more working copies exist on the specified client.", 
      "*Action: Delete the specified working copies and retry the operation."}},
    {"1132", new String[] {
      "Benutzer \"{0}\" von Rapid Home Provisioning-Server (RHPS) ist im Repository nicht vorhanden.",
      "*Cause: A repository query failed unexpectedly.  This is an internal error.",
      "*Action: Contact Oracle Support Services."}},
    {"1133", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"promote image\" auszuf\u00fchren.",
      "*Cause: The user running the ''rhpctl promote image'' command did not have the required authorization.",
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1134", new String[] {
      "integrierte Rolle \"{0}\" kann nicht gel\u00f6scht werden",
      "*Cause: A request was made to delete a built-in role.",
      "*Action: Refer to the product documentation."}},
    {"1135", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"add client\" auszuf\u00fchren.",
      "*Cause: The user running the ''rhpctl add client'' command did not have the required authorization.",
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1136", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"add workingcopy\" auszuf\u00fchren.",
      "*Cause: The user running the ''rhpctl add workingcopy'' command did not have the required authorization.", 
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1137", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"query client\" auszuf\u00fchren.",
      "*Cause: The user running the ''rhpctl query client'' command did not have the required authorization.", 
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"11371", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"query client\" auszuf\u00fchren.",
      "*Cause: The user running the ''rhpctl query client'' command did not have the required authorization.", 
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1138", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"delete client\" auszuf\u00fchren.",
      "*Cause: The user running the ''rhpctl delete client'' command did not have the required authorization.", 
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1139", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"delete workingcopy\" auszuf\u00fchren.",
      "*Cause: The user running the ''rhpctl delete workingcopy'' command did not have the required authorization.",  
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1140", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"modify client\" auszuf\u00fchren.",
      "*Cause: The user running the ''rhpctl modify client'' command did not have the required authorization.", 
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1141", new String[] {
      "integrierte GH_SA-Rolle kann Oracle Grid Infrastructure-Benutzer \"{0}\" nicht entzogen werden",
      "*Cause: An attempt was made to revoke the built-in GH_SA role from the user of the Oracle Grid Infrastructure home.", 
      "*Action: Specify another user name or role name in the ''rhpctl revoke role'' command."}}, 
    {"1142", new String[] {
      "integrierte GH_CA-Rolle kann Oracle Grid Infrastructure-Benutzer \"{0}\" von Cluster \"{1}\" nicht entzogen werden",
      "*Cause: An attempt was made to revoke the built-in GH_CA role from the user of the Oracle Grid Infrastructure home.", 
      "*Action: Specify another user name or role name in the ''rhpctl revoke role'' command."}},
    {"1143", new String[] {
      "integrierte GH_SA-Rolle kann nicht von Rolle \"{0}\" von Benutzer \"{1}\" in Cluster {2} entzogen werden",
      "*Cause: The user running ''rhpctl revoke role'' command did not have the privilege to revoke the built-in GH_SA role from the specified role.", 
      "*Action: Grant the GH_SA role to the user running the ''rhpctl revoke role'' command."}}, 
    {"1144", new String[] {
      "integrierte GH_CA-Rolle kann nicht von Rolle \"{0}\" von Benutzer \"{1}\" in Cluster {2} entzogen werden",
      "*Cause: The user running ''rhpctl revoke role'' command did not have the privilege to revoke the built-in GH_CA role from the specified role.", 
      "*Action: Grant the GH_CA and GH_ROLE_ADMIN roles, or the GH_SA role, to the user running the ''rhpctl revoke role'' command."}}, 
    {"1145", new String[] {
      "Benutzer \"{0}\" auf Cluster \"{1}\" kann einem anderen Benutzer nicht die integrierte GH_SA-Rolle erteilen",
      "*Cause: The user running ''rhpctl grant role'' command did not have the privilege to grant the built-in GH_SA role to another user.", 
      "*Action: Grant the GH_SA role to the user running ''rhpctl grant role'' command."}}, 
    {"1146", new String[] {
      "Benutzer \"{0}\" auf Cluster \"{1}\" kann einem anderen Benutzer nicht die integrierte GH_CA-Rolle erteilen",
      "*Cause: The user running ''rhpctl grant role'' command did not have the privilege to grant the built-in GH_CA role to another user.", 
      "*Action: Grant the GH_CA and GH_ROLE_ADMIN roles, or the GH_SA role, to the user running the ''rhpctl grant role'' command."}}, 
    {"1147", new String[] {
      "Benutzer \"{0}\" auf Cluster \"{1}\" kann einer anderen Rolle nicht die integrierte GH_SA-Rolle erteilen",
      "*Cause: The user running ''rhpctl grant role'' command did not have the privilege to grant the built-in GH_SA role to another role.", 
      "*Action: Grant the GH_SA role to the user running ''rhpctl grant role'' command."}}, 
    {"1148", new String[] {
      "Benutzer \"{0}\" auf Cluster \"{1}\" kann einer anderen Rolle nicht die integrierte GH_CA-Rolle erteilen.",
      "*Cause: The user running ''rhpctl grant role'' command did not have the privilege to grant the built-in GH_CA role to another role.", 
      "*Action: Grant the GH_CA and GH_ROLE_ADMIN roles, or the GH_SA role, to the user running the ''rhpctl grant role'' command."}}, 
    {"1149", new String[] {
      "Die Versionen der Quellarbeitskopie und der gepatchten Arbeitskopie sind unterschiedlich.", 
      "*Cause: An attempt to move the database failed because the source and patched working copy versions are different.", 
      "*Action: Ensure that the source and patched working copy versions are the same for the move database operation."}},
    {"1150", new String[] {
      "Die Eigent\u00fcmer der Quellarbeitskopie und der gepatchten Arbeitskopie sind unterschiedlich.", 
      "*Cause: An attempt to move the database failed because the source and patched working copy owners are different.", 
      "*Action: Ensure that the source and patched working copy owners are the same for the move database operation."}},
    {"1151", new String[] {
      "Der Vorgang \"move database\" f\u00fcr die angegebene Arbeitskopie kann mit Rapid Home Provisioning-Client (RHPC) \"{0}\" nicht ausgef\u00fchrt werden.",
      "*Cause: The working copy was not created by this Rapid Home Provisioning Client.", 
      "*Action: Execute the command from the cluster that created this working copy."}},
    {"1152", new String[] {
      "Vorgang nicht zul\u00e4ssig, weil Clientauthentifizierung nicht erfolgreich war",
      "*Cause: A 'rhpctl' request was not processed because client authentication failed at the server.", 
      "*Action: Run the 'rhpctl' command from a valid Rapid Home Provisioning Client."}},
    {"1153", new String[] {
      "die Clientauthentifizierung konnte nicht validiert werden",
      "*Cause: An internal error occurred.", 
      "*Action: Contact Oracle Support Services."}}, 
    {"1154", new String[] {"Abgeschlossen: {0}", "*Cause:", "*Action:"}}, 
    {"1155", new String[] {"Konfigurierte Datenbanken: {0}", "*Cause:", "*Action:"}}, 
    {"1156", new String[] {"Host, von dem aus RHPC zuletzt registriert wurde: {0}", "*Cause:", "*Action:"}}, 
    {"1157", new String[] {"Zuletzt von RHPC registrierte Portnummer: {0}", "*Cause:", "*Action:"}},
    {"1158", new String[] {
      "Benutzer \"{0}\" auf Cluster \"{1}\" kann einem anderen Benutzer nicht die integrierte GH_SA-Rolle entziehen.",
      "*Cause: The user issuing a ''rhpctl revoke role'' command did not have the privilege to revoke the built-in GH_SA role from another user.", 
      "*Action: To enable the revocation, grant the GH_SA role to the user."}},
    {"1159", new String[] {
      "Benutzer \"{0}\" auf Cluster \"{1}\" kann einem anderen Benutzer nicht die integrierte GH_CA-Rolle entziehen.",
      "*Cause: The user issuing a ''rhpctl revoke role'' command did not have the privilege to revoke the built-in GH_CA role from another user.", 
      "*Action: Grant the GH_CA and GH_ROLE_ADMIN roles, or the GH_SA role, to the user running the ''rhpctl revoke role'' command."}}, 
    {"1160", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"export client\" auszuf\u00fchren.",
      "*Cause: The user running the ''rhpctl export client'' command did not have the required authorization.",
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1161", new String[] {
      "Die Quellarbeitskopie und die gepatchte Arbeitskopie d\u00fcrfen nicht identisch sein.", 
      "*Cause: An attempt to move the database was rejected because the specified source and patched working copies are the same.", 
      "*Action: Ensure that the source and patched working copy are different for the move database operation."}},
    {"1162", new String[] {
      "Vorgang nicht zul\u00e4ssig, weil Benutzerauthentifizierung f\u00fcr Benutzer \"{0}\" nicht erfolgreich war",
      "*Cause: A rhpctl request was not processed because user authentication failed at the server.",
      "*Action: Run the ''rhpctl'' command as a user whose primary group is the ''oinstall'' group."}},
    {"1163", new String[] {
      "Arbeitskopie \"{0}\" konnte nicht erstellt werden, da die H\u00f6chstanzahl von Snapshots f\u00fcr Image \"{1}\" erreicht wurde",
      "*Cause: An attempt to create a working copy failed because the maximum number of snapshots has been reached for the image.", 
      "*Action: Import a copy of the same image by running ''rhpctl import image'' command and then retry the operation."}},
    {"1164", new String[] {
      "Datentr\u00e4ger f\u00fcr Importimage konnte nicht erstellt werden, da die konfigurierte Datentr\u00e4gergruppe \"{0}\" nicht gen\u00fcgend verf\u00fcgbaren Speicherplatz aufweist. Detaillierter Fehler:\n{1}",
      "*Cause: An attempt to create a volume for an import image failed because the configured disk group did not have enough available space.", 
      "*Action: Add more disks to the configured disk group."}}, 
    {"1165", new String[] {
      "Datentr\u00e4ger konnte nicht erstellt werden, da der generierte Datentr\u00e4gername bereits vorhanden ist",
      "*Cause: An attempt to create a volume failed because the number of tries attempted for generating the volume name was exhausted.", 
      "*Action: Retry the command."}},
    {"1166", new String[] {
      "Image \"{0}\" konnte nicht aus Arbeitskopie \"{1}\" erstellt werden, da die H\u00f6chstanzahl von Snapshots erreicht wurde",
      "*Cause: An attempt to create an image from the working copy failed because the maximum number of snapshots has been reached.", 
      "*Action: Issue ''rhpctl import image'' specifying the working copy path for ''-path'' to create a new image."}},
    {"1167", new String[] {
      "HAVIP-Ressource ist nicht in Oracle Clusterware vorhanden.",
      "*Cause: An attempt to add Rapid Home Provisioning Client failed because the HAVIP resource was not registered with Oracle Clusterware.",
      "*Action: Use the command 'srvctl add havip' on the Rapid Home Provisioning Server cluster to create a HAVIP resource."}},
    {"1168", new String[] {"Vorlagen mit Datendateien: {0}", "*Cause:", "*Action:"}},
    {"1169", new String[] {"Vorlagen ohne Datendateien: {0}", "*Cause:", "*Action:"}},
    {"1170", new String[] {
      "Das Standardvorlagenverzeichnis \"{0}\" ist in dem angegebenen Image nicht vorhanden.",
      "*Cause: The image created on the Rapid Home Provisioning Server did not contain the templates directory.", 
      "*Action: Specify an image that includes the templates directory as shown in the message."}},
    {"1171", new String[] {"Exportdateisystem wird gestoppt...", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"1172", new String[] {"Exportdateisystem wird entfernt...", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"1173", new String[] {"Speicher f\u00fcr Arbeitskopie wird entfernt...", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"1174", new String[] {
      "Snapshot f\u00fcr Arbeitskopie \"{0}\" mit Arbeitskopiepfad \"{1}\" wird gel\u00f6scht...", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"1175", new String[] {
      "Snapshot f\u00fcr Image \"{0}\" wird gel\u00f6scht...", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"1176", new String[] {
      "Image wird aus Reihe \"{0}\" entfernt...", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"1177", new String[] {
      "Image wird aus dem Repository gel\u00f6scht...", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"1178", new String[] {"Clientdaten werden erstellt...", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"1179", new String[] {
      "Site wird aus dem Repository gel\u00f6scht...", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"1180", new String[] {
      "ACFS-Dateisystem des Images \"{0}\" mit Home-Pfad \"{1}\" wird gesucht...", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"1181", new String[] {
      "Snapshot f\u00fcr Image \"{0}\" wird aus Arbeitskopie \"{1}\" erstellt...", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"1182", new String[] {
      "Exportdateisystem f\u00fcr Image \"{0}\" wird gestartet...", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"1183", new String[] {"Clientdaten wurden f\u00fcr Client \"{0}\" erstellt.", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"1184", new String[] {
      "Ein neues ACFS-Dateisystem f\u00fcr Image \"{0}\" wird erstellt...", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"1185", new String[] {"Home-Eigent\u00fcmer wird ge\u00e4ndert...", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"1186", new String[] {
      "Speicher f\u00fcr Image wird hinzugef\u00fcgt...", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"1187", new String[] {"Speicher f\u00fcr Arbeitskopie wird hinzugef\u00fcgt...", 
      "*Cause: Status message", "*Action: Not an error"}},
    {"1188", new String[] {
      "Client konnte auf Rapid Home Provisioning-Server (RHPS) nicht hinzugef\u00fcgt werden, da weder der GNS-Server noch der GNS-Client in diesem Cluster konfiguriert sind",
      "*Cause: A 'rhpctl add client' command failed because neither GNS server nor GNS client was configured on this cluster.",
      "*Action: Configure either GNS server or GNS client using the command 'srvctl add gns' in this cluster and retry the command."}},
    {"1189", new String[] {
      "Provisioning von Datenbanken wird in Arbeitskopie von Imagetyp \"{0}\" nicht unterst\u00fctzt",
      "*Cause: An attempt to create or delete a database was rejected because the working copy was not created from an image of type ORACLEDBSOFTWARE.", 
      "*Action: Specify a working copy that was created from an image of type ORACLEDBSOFTWARE."}}, 
    {"1190", new String[] {
      "Die Datenbank \"{0}\" wurde nicht mit Arbeitskopie \"{1}\" erstellt.",
      "*Cause: An attempt to delete, move, or upgrade the specified database was rejected because the working copy specified was not the one used to create the database.", 
      "*Action: Specify a working copy with which the database was created."}}, 
    {"1191", new String[] {
      "Die angegebene Arbeitskopie \"{0}\" ist auf dem Cluster \"{1}\" nicht bereitgestellt.",
      "*Cause: An attempt to add a database was rejected because the specified working copy was not provisioned on this cluster.", 
      "*Action: Specify a working copy that is provisioned on the cluster on which the ''rhpctl add database'' is issued."}}, 
    {"1192", new String[] {
      "Datenbank \"{0}\" konnte nicht erstellt werden, weil die angegebene Arbeitskopie nicht ordnungsgem\u00e4\u00df erstellt wurde", 
      "*Cause: An attempt to add a database was rejected because the specified working copy was not created properly.", 
      "*Action: Specify the command ''rhpctl add workingcopy'' to properly create the working copy and retry the command."}}, 
    {"1193", new String[] {
      "Verschieben der Datenbank von \"{0}\" in \"{1}\" auf Clientcluster wird gestartet", 
      "*Cause: Status message", "*Action: Not an error"}}, 
    {"1194", new String[] {
      "Vorgang \"move database\" auf Clientcluster abgeschlossen", 
      "*Cause: Status message", "*Action: Not an error"}}, 
    {"1195", new String[] {
      "Die Option \"-path\", die f\u00fcr das Erstellen der Arbeitskopie auf dem Clientcluster erforderlich ist, ist nicht angegeben.",
      "*Cause: The attempt to move database using 'rhpctl move database' was rejected because", 
      "*Action: Retry the 'rhpctl move database' command specifying the '-path' option."}}, 
    {"1196", new String[] {
      "Die Option \"-image\", die f\u00fcr das Erstellen der Arbeitskopie erforderlich ist, ist nicht angegeben.",
      "*Cause: The attempt to move the database using 'rhpctl move database' failed because the '-image' option was not specified.  The '-image' option is required to create a new working copy to specify the image from which to create the working copy.",
      "*Action: Either request a new working copy using both -image and -patchedwc or specify an existing working copy using  the -patchedwc option."}},
    {"1197", new String[] {
      "Die gepatchte Arbeitskopie wurde nicht aus einem Image vom Typ ORACLEDBSOFTWARE erstellt.", 
      "*Cause: An attempt to move the database failed because the patched working copy was not created from an image of type ORACLEDBSOFTWARE.", 
      "*Action: Ensure that the patched working copy is created from an image of type ORACLEDBSOFTWARE."}}, 
    {"1198", new String[] {
      "Die Quellarbeitskopie ist unvollst\u00e4ndig.", 
      "*Cause: The source working copy was in a partially completed state.", 
      "*Action: Retry the 'rhpctl move database' command after ensuring that the source working copy has been created successfully."}}, 
    {"1199", new String[] {
      "Verschieben der Datenbank von \"{0}\" in \"{1}\" auf Servercluster wird gestartet", 
      "*Cause: Status message", "*Action: Not an error"}}, 
    {"1200", new String[] {
      "Vorgang \"move database\" auf Servercluster abgeschlossen", 
      "*Cause: Status message", "*Action: Not an error"}}, 
    {"1201", new String[] {
      "Image kann nicht aus Arbeitskopie \"{0}\" hinzugef\u00fcgt werden, weil das Erstellen dieser Arbeitskopie nicht abgeschlossen war.",
      "*Cause: An attempt to add an image from a working copy was rejected because creation of the specified working copy was not complete.", 
      "*Action: Specify a complete working copy from which add the image."}}, 
    {"1202", new String[] {
      "Nichts zu \u00e4ndern.",
      "*Cause: No options were specified to modify.", 
      "*Action: Specify at least one option to modify. See the command usage for available options."}}, 
    {"1203", new String[] {
      "Arbeitskopie kann nicht aus Image \"{0}\" hinzugef\u00fcgt werden, weil das Erstellen dieses Images nicht abgeschlossen war.",
      "*Cause: An attempt to add a working copy from an image was rejected because creation of the specified image was not complete.", 
      "*Action: Specify a complete image from which to add the working copy."}}, 
    {"1204", new String[] {
      "Die angegebene Arbeitskopie enth\u00e4lt keine zu verschiebenden Datenbanken.", 
      "*Cause: An attempt to move a database from a working copy failed because the specified working copy did not have a database configured.", 
      "*Action: Specify a working copy that has at least one database."}}, 
    {"1205", new String[] {
      "Die Quellarbeitskopie wurde nicht aus einem Image vom Typ ORACLEDBSOFTWARE erstellt.", 
      "*Cause: An attempt to move a database failed because the source working copy was not created from an image of type ORACLEDBSOFTWARE.", 
      "*Action: Ensure that the source working copy was created from an image of type ORACLEDBSOFTWARE for the move database operation."}},
    {"1206", new String[] {
      "Die Option \"-oraclebase\" ist beim Erstellen der Arbeitskopie \"{0}\" f\u00fcr Image \"{1}\" nicht zul\u00e4ssig, weil der Imagetyp dieser Arbeitskopie nicht ORACLEDBSOFTWARE ist.",
      "*Cause: An attempt to add a working copy was rejected because the ''-oraclebase'' option was specified to create a working copy from an image with the type SOFTWARE. The ''-oraclebase'' option is valid only for images of type ORACLEDBSOFTWARE.", 
      "*Action: Retry the command ''rhpctl add workingcopy'' without the ''-oraclebase'' option or specify a working copy that was created from an image of type ORACLEDBSOFTWARE."}}, 
    {"1207", new String[] {
      "Datenbank \"{0}\" konnte nicht gel\u00f6scht werden, weil die angegebene Arbeitskopie {0} auf diesem Cluster nicht bereitgestellt ist",
      "*Cause: An attempt to delete a database was rejected because the specified working copy was not provisioned on this cluster.", 
      "*Action: Specify a working copy that is provisioned on the cluster on which the ''rhpctl delete database'' is issued."}}, 
    {"1208", new String[] {
      "Pr\u00fcfung von freigegebenem Speicher war f\u00fcr Pfad \"{0}\" nicht erfolgreich. Fehlerdetails: \"{1}\"",
      "*Cause: An invalid value was specified for the ''-storage'' option. Either the storage does not exist, or it is not shared.", 
      "*Action: Ensure that the location specified with the ''-storage'' option exists, is shared and is writable, and rerun the command."}}, 
    {"1209", new String[] {
      "Arbeitskopie \"{0}\" kann nicht gel\u00f6scht werden, weil sie Datenbanken enth\u00e4lt und die Force-Option nicht angegeben wurde.",
      "*Cause: An attempt to delete the working copy was rejected because databases were configured to run from the working copy and the ''-force'' option was not specified.", 
      "*Action: Stop any running databases in the working copy and either specify the ''-force'' option or delete all databases in the working copy before attempting to delete the working copy."}}, 
    {"1210", new String[] {
      "Arbeitskopie \"{0}\" kann nicht gel\u00f6scht werden, weil sie mindestens eine Datenbank enth\u00e4lt, die gerade ausgef\u00fchrt wird",
      "*Cause: An attempt to delete the working copy was rejected because the working copy contained one or more running databases.", 
      "*Action: Either stop the running databases using ''srvctl stop database'' or delete all databases configured to run from the working copy and retry the ''delete'' command."}},
    {"1211", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang auszuf\u00fchren.",
      "*Cause: The user did not have the required authorization to run the command.", 
      "*Action: Request the authorization from your administrator or perform the operation as a user ID that has the required authorization."}},
    {"1212", new String[] {
      "Benutzer \"{0}\" kann nicht gel\u00f6scht werden, weil dieser Benutzer Eigent\u00fcmer von Arbeitskopien \"{1}\" ist",
      "*Cause: An attempt to delete a given user failed because the user owned one or more working copies in the repository.", 
      "*Action: Delete the working copies owned by the user supplied and then delete the user."}},
    {"1213", new String[] {
      "Option \"{0}\" kann aus einem Rapid Home Provisioning-Client nicht ausgef\u00fchrt werden",
      "*Cause: An option was supplied which can only be used from a Rapid Home Provisioning Server.", 
      "*Action: Either execute the command with the option from a Rapid Home Provisioning Server or avoid the use of the option from a Rapid Home Provisioning Client."}},
    {"1214", new String[] {"Images", "*Cause:", "*Action:"}},
    {"1215", new String[] {"Imagereihe", "*Cause:", "*Action:"}}, 
    {"1216", new String[] {"Arbeitskopien", "*Cause:", "*Action:"}}, 
    {"1217", new String[] {
      "Ung\u00fcltiger Wert \"{0}\" f\u00fcr Datenbankvorlagenoption angegeben.", 
      "*Cause: The ''-dbtemplate'' option value specified is neither an absolute path nor of the form ''<image_name>:<relative_path_of_template>''.", 
      "*Action: Supply a valid dbtemplate path and retry."}},
    {"1218", new String[] {
      "Imagedateisystem, das von dem Wert der Datenbankvorlagenoption \"{0}\" angegeben wird, konnte nicht exportiert werden",
      "*Cause: An error occurred while attempting to export the database template image file system.", 
      "*Action: Examine the accompanying errors for more information."}},
    {"1219", new String[] {
      "Das Exportdateisystem f\u00fcr das Image, das von der Datenbankvorlagenoption angegeben wird, konnte nicht entfernt werden",
      "*Cause: An error occurred while attempting to remove the export file system for the database template image.", 
      "*Action: Examine the accompanying errors for more information."}},
    {"1220", new String[] {
      "Das Imagedateisystem der Datenbankvorlage konnte nicht exportiert werden, weil das Erstellen des Images \"{0}\" nicht abgeschlossen war",
      "*Cause: An attempt to export a database template image file system was rejected because creation of the specified image was not complete.", 
      "*Action: Specify a complete image and retry the operation."}},
    {"1221", new String[] {"UNUSED", "*Cause:", "*Action:"}},
    {"1222", new String[] {
      "Der angegebene Datenbankvorlagenpfad \"{0}\" ist nicht vorhanden",
      "*Cause: An attempt to create a database failed because the specified database template path does not exist.", 
      "*Action: Ensure that the specified database template path exists and retry."}},
    {"1223", new String[] {
      "Die angegebene Vorlagendatei \"{0}\" ist auf den Knoten {1} nicht vorhanden",
      "*Cause: The specified database template file did not exist either on all of the specified nodes for administration managed database, or on all of the cluster nodes for policy managed database.", 
      "*Action: Ensure that the database template file specified with the ''-dbtemplate'' option exists either on all of the specified nodes for administration managed database, or on all of the cluster nodes for policy managed database."}},
    {"1224", new String[] {
      "Einzelinstanzdatenbank kann auf mehreren Knoten \"{0}\" nicht erstellt werden",
      "*Cause: The value specified for the ''-node'' option contained multiple nodes.", 
      "*Action: Specify a single node that is part of the cluster for the ''-node'' option and retry."}},
    {"1225", new String[] {
      "Es konnte keine Arbeitskopie aus Image {0} hinzugef\u00fcgt werden, weil das Dateisystem {1}, das in dem Volume Device {2} enthalten ist, offline ist",
      "*Cause: An attempt to add a working copy failed because the file system resource of the image supplied was offline.", 
      "*Action: Use the ''srvctl start filesystem'' command with corresponding volume device to start the file system resource for the image; then retry the command."}},
    {"1226", new String[] {
      "Die Quellarbeitskopie ist in einem anderen Cluster als die gepatchte Arbeitskopie konfiguriert",
      "*Cause: An attempt to move the database failed because the source and patched working copies are configured in different clusters.", 
      "*Action: Ensure that the source and patched working copies are configured in the same cluster."}},
    {"1227", new String[] {
      "Die Option \"-path\" ist nicht zul\u00e4ssig, wenn eine Datenbank auf Rapid Home Provisioning-Server (RHPS) verschoben wird.",
      "*Cause: An attempt to move a database on a Rapid Home Provisioning Server failed because the '-path' option was specified without remote provisioning.", 
      "*Action: Retry the command 'rhpctl move database' without the '-path' option."}},
    {"1228", new String[] {
      "F\u00fcr den Vorgang konnte kein Checkpoint geschrieben werden, weil das Checkpoint-Dateisystem \"{0}\" nicht gemountet ist",
      "*Cause: Writing the checkpoint for the previous operation failed because the checkpoint file system was offline.", 
      "*Action: Use the ''srvctl start filesystem'' command to start the file system resource for checkpoints and retry the command."}},
    {"1229", new String[] {
      "Es wurde keine Datentr\u00e4gergruppe f\u00fcr Rapid Home Provisioning-Client konfiguriert.", 
      "*Cause: An attempt to create a local file system failed because a disk group was not configured.", 
      "*Action: Use 'srvctl modify rhpclient' command to add a disk group and retry the command."}},
    {"1230", new String[] {"Speichertyp: {0}", "*Cause:", "*Action:"}},
    {"1231", new String[] {"Lokale Clientdatentr\u00e4gergruppe: {0}", "*Cause:", "*Action:"}},
    {"1232", new String[] {"Lokales Client-Volume: {0}", "*Cause:", "*Action:"}},
    {"1233", new String[] {
      "Der angegebene Wert der \"-path\"-Option \"{0}\" befindet sich im ACFS",
      "*Cause: The working copy could not be added because ''-path'' option value was on ACFS.", 
      "*Action: Ensure that the ''-path'' option value is a shared path that is not on ACFS."}}, 
    {"1234", new String[] {
      "Image \"{0}\" konnte nicht mit lokalem Speicher oder Rapid Home Provisioning-Client-ACFS-Speicher aus Arbeitskopie \"{1}\" hinzugef\u00fcgt werden",
      "*Cause: An attempt to add the indicated image to local storage failed because the source working copy was on local storage or on Rapid Home Provisioning Client ACFS storage.", 
      "*Action: Use ''rhpctl import image'' to add the image."}},
    {"1235", new String[] {
      "Pfad \"{0}\" kann nicht von \"{1}\" beschrieben werden.",
      "*Cause: The specified path for local storage on the Rapid Home Provisioning Client did not have write access by the user.", 
      "*Action: Ensure that the ''-path'' option value has writable permission for the user."}},
    {"1236", new String[] {
      "Pfad \"{0}\" enth\u00e4lt keinen freien Speicherplatz von \"{1}\" KB auf Knoten {2}.",
      "*Cause: There was insufficient free space on the nodes to copy the working copy.", 
      "*Action: Ensure that the specified path has sufficient free space on all nodes of the cluster."}},
    {"1237", new String[] {
      "Integrierter Benutzer \"{0}\" kann nicht gel\u00f6scht werden",
      "*Cause: An attempt to delete a given user failed because the specified user was a built-in user.",
      "*Action: Do not try to delete a built-in user."}},
    {"1238", new String[] {
      "angegebener Serverpool \"{0}\" hat keinen Kandidatenserver f\u00fcr Einzelinstanzdatenbank {1}",
      "*Cause: An attempt to create a single instance database failed because the specified server pool did not have a configured candidate server.", 
      "*Action: Specify a different server pool with a maximum of one server, or modify the specified server pool using the command ''srvctl modify srvpool'' with ''-servers'' option to configure exactly one candidate server."}},
    {"1239", new String[] {
      "angegebener Serverpool \"{0}\" hat eine maximale Gr\u00f6\u00dfe von \"{1}\", die zu gro\u00df f\u00fcr ein e Einzelinstanzdatenbank ist {2}",
      "*Cause: An attempt to create a single instance database failed because a server pool with maximum size greater than one server was specified.", 
      "*Action: Specify a different server pool with maximum size of one, or modify the specified server pool using the command ''srvctl modify srvpool'' with ''-max 1'' option to have at most one server."}},
    {"1240", new String[] {
      "angegebener Serverpool \"{0}\" hat mehr als einen Kandidatenserver",
      "*Cause: An attempt to create a single instance database failed because a server pool with more than one candidate server was specified.", 
      "*Action: Specify a different server pool with a maximum of one server, or modify the specified server pool using the command ''srvctl modify srvpool'' with ''-servers'' option to configure exactly one candidate server."}},
    {"1241", new String[] {
      "Der f\u00fcr die Arbeitskopie angegebene Pfad \"{0}\" dupliziert den internen Pfad, der f\u00fcr das Mounten der Arbeitskopie verwendet wird.",
      "*Cause: An attempt to add a working copy was rejected because the specified path duplicates the internal path used to mount the working copy.", 
      "*Action: Specify a different path and retry."}},
    {"1242", new String[] {
      "Es konnte keine Arbeitskopie mit lokalem Speichertyp hinzugef\u00fcgt werden, da die Pfadoption nicht angegeben wurde und keine Datentr\u00e4gergruppe f\u00fcr das Rapid Home Provisioning-Clientcluster konfiguriert wurde",
      "*Cause: A command to add a working copy with local storage type was issued without the path option and for a Rapid Home Provisioning Client cluster that did not have a configured disk group.", 
      "*Action: Specify the '-path' option or configure a disk group for the Rapid Home Provisioning Client with 'srvctl modify rhpclient' and retry the command."}},
    {"1243", new String[] {
      "Ein Versuch, eine Arbeitskopie aus Image \"{0}\" zu erstellen, war nicht erfolgreich, weil sie f\u00fcr die \"{1}\"-Plattform bestimmt ist, w\u00e4hrend die ermittelte Plattform {2} ist.",
      "*Cause: The image supplied was for a different platform than the one for which the working copy was requested.", 
      "*Action: Retry the command specifying an image created for the target platform."}},
    {"1244", new String[] {
      "Einem Root-Benutzer kann keine Rolle erteilt werden",
      "*Cause: An attempt was made to grant a role to a root user.",
      "*Action: Specify a different user and retry."}},
    {"1245", new String[] {
      "Benutzer \"{0}\" f\u00fcr Cluster \"{1}\" ist der Eigent\u00fcmer des Images \"{2}\".",
      "*Cause: An attempt to disallow the user access from the image failed because the user owned the image.",
      "*Action: Specify a different user and retry."}},
    {"1246", new String[] {
      "Rolle \"{0}\" kann f\u00fcr Image \"{1}\" nicht untersagt werden.",
      "*Cause: An attempt to disallow the role access from the image failed because the role was a built-in role associated with the image and was not granted access using the ''rhpctl allow image'' command.", 
      "*Action: Specify a different role and retry the command."}},
    {"1247", new String[] {
      "Rolle \"{0}\" kann f\u00fcr Image \"{1}\" zugelassen werden.",
      "*Cause: An attempt to allow the role access to the image failed because the role was a built-in role associated with the image.",
      "*Action: Specify a different role and retry."}},
    {"1248", new String[] {
      "Rolle \"{0}\" kann einer integrierten Rolle \"{1}\" nicht erteilt werden",
      "*Cause: An attempt was made to grant a role to a built-in role.",
      "*Action: Specify a non built-in role for the ''-grantee'' option and retry."}},
    {"1249", new String[] {
      "Rolle \"{0}\" kann einer integrierten Rolle \"{1}\" nicht entzogen werden",
      "*Cause: An attempt was made to revoke a role from a built-in role.",
      "*Action: Specify a non built-in role for the ''-grantee'' option and retry."}},
    {"1250", new String[] {
      "Rolle \"{0}\" kann Rolle \"{1}\" nicht entzogen werden, weil Rolle \"{1}\" nur eine verkn\u00fcpfte Rolle hat",
      "*Cause: An attempt to revoke a role from another role with only one associated role failed because that role was a user defined role.",
      "*Action: Specify a user defined role with more than one associated roles for the ''-grantee'' option and retry."}},
    {"1251", new String[] {
      "Rolle \"{0}\" kann nicht mit \"GH_\" beginnen.",
      "*Cause: An attempt to add a role starting with \"GH_\" failed because \"GH_\" is a prefix reserved by Oracle for built-in roles.",
      "*Action: Specify another role name and retry."}},
    {"1252", new String[] {
      "Lokale Kopie wird erstellt...", "*Cause: Status message", "*Action: Not an error"}},
    {"1253", new String[] {
      "\u00dcbertragung f\u00fcr Remote-Kopie wird gestartet...", "*Cause: Status message", "*Action: Not an error"}},
    {"1254", new String[] {
      "Lokaler Speicher wird erstellt...", "*Cause: Status message", "*Action: Not an error"}},
    {"1255", new String[] {
      "Lokales ACFS-Dateisystem wird erstellt...", "*Cause: Status message", "*Action: Not an error"}},    
    {"1256", new String[] {
      "Lokales ACFS-Dateisystem wird gestartet...", "*Cause: Status message", "*Action: Not an error"}},
    {"1257", new String[] {
      "Image \"{0}\" konnte nicht importiert werden",
      "*Cause: An error occurred while attempting to import an image.",
      "*Action: Examine the accompanying error messages for more information."}},
    {"1258", new String[] {
      "Die angegebene gepatchte Arbeitskopie ist unvollst\u00e4ndig.",
      "*Cause: The patched working copy was in a partially completed state.",
      "*Action: Use the 'rhpctl add workingcopy' command to create a complete patched working copy. Ensure that options such as '-oraclebase', '-user', and '-client' are set the same as in the source working copy. Then retry 'rhpctl move database' command."}},
    {"1259", new String[] {"Imageplattform: {0}", "*Cause:", "*Action:"}},
    {"1260", new String[] {
      "Cluster Verification-Pr\u00fcfungen auf Provisioning des Datenbank-Homes waren f\u00fcr die angegebene Arbeitskopie{0} nicht erfolgreich.",
      "*Cause: One or more Cluster Verification checks for database home provisioning failed.",
      "*Action: Review the underlying error messages and take appropriate action."}},
    {"1261", new String[] {
      "Datenbank {0} kann nicht hinzugef\u00fcgt werden, weil die angegebene Arbeitskopie {1} bereits vorhanden ist",
      "*Cause: An attempt to add the specified database using ''rhpctl add workingcopy'' was rejected because the working copy specified was already in existence.", 
      "*Action: Use ''rhpctl add database'' command to create the database on an existing working copy or use ''rhpctl add workingcopy'' specifying a different working copy."}},
    {"1262", new String[] {
      "Vorhandensein der angegebenen Datei {0} auf Knoten {1} kann nicht gepr\u00fcft werden",
      "*Cause: An error occurred while attempting to access the specified database template file.",
      "*Action: Examine the accompanying errors for more information."}},
    {"1263", new String[] {
      "Die Option \"-storagetype LOCAL\" ist f\u00fcr das Provisioning eines Datenbank-Homes vor Version 11.2 erforderlich.",
      "*Cause: An attempt to provision a pre-11.2 version database home was rejected because it can only be provisioned on local, non-ACFS storage.",
      "*Action: Retry the operation with the option '-storagetype LOCAL'."}},
    {"1264", new String[] {
      "Die Optionen {0} sind nicht zul\u00e4ssig, und die Option \"-nodes\" ist f\u00fcr eine Datenbank vor Version 11.2 erforderlich, da diese nicht Policy-verwaltet sein k\u00f6nnen.",
      "*Cause: An attempt to create a policy-managed database failed because only administrator-managed databases are supported in pre 11.2 version.",
      "*Action: Retry the operation with ''-nodes'' option to create an administrator-managed database."}},
    {"1265", new String[] {
      "Die Version des angegebenen Homes ist {0} und nicht 10.2.0.5.",
      "*Cause: An attempt to import a version 10.2 image was rejected because the specified Oracle home was not version 10.2.0.5.",
      "*Action: Retry the operation with a version 10.2.0.5 Oracle home specified for the ''-path'' option."}},
    {"1266", new String[] {
      "Die Version des angegebenen Homes ist {0} und wird nicht unterst\u00fctzt.",
      "*Cause: An attempt to import a version 11.1 image was rejected because this version is not supported.",
      "*Action: Retry the operation specifying a valid version (10.2.0.5 or 11.2 and above) of Oracle home for the ''-path'' option."}}, 
    {"1267", new String[] {
      "Eine Datenbank {0} konnte mit Arbeitskopie {1} nicht hinzugef\u00fcgt werden, weil das Imagedateisystem {2}, das das Volume Device {3} verwendet, offline ist",
      "*Cause: An attempt to add a database failed because the file system resource of the image containing the working copy supplied was offline.",
      "*Action: Use the ''srvctl start filesystem'' command with the corresponding volume device to start the file system resource for the image containing the working copy; then retry the command."}},
    {"1268", new String[] {
      "Eine Datenbank {0} konnte mit Arbeitskopie {1} nicht hinzugef\u00fcgt werden, da das Dateisystem {2}, das das Volume Device {3} verwendet, im Rapid Home Provisioning-Clientcluster offline ist",
      "*Cause: An attempt to add a database failed because the file system resource in the Rapid Home Provisioning Client containing the working copy supplied was offline.",
      "*Action: Use the ''srvctl start filesystem'' command in the Rapid Home Provisioning Client cluster with the corresponding volume device to start the indicated file system resource. Then retry the command."}},
    {"1269", new String[] {
      "Arbeitskopie {0} konnte nicht gel\u00f6scht werden, weil das Imagedateisystem {1}, das das Volume Device {2} verwendet, offline ist",
      "*Cause: An attempt to delete a working copy failed because the file system resource of the image containing the working copy supplied was offline.",
      "*Action: Use the ''srvctl start filesystem'' command with the corresponding volume device to start the file system resource for the image containing the working copy. Then retry the command."}},
    {"1270", new String[] {
      "Arbeitskopie {0} konnte nicht gel\u00f6scht werden, da das Dateisystem {1}, das das Volume Device {2} verwendet, im Rapid Home Provisioning-Clientcluster offline ist",
      "*Cause: An attempt to delete a working copy failed because the file system resource in the Rapid Home Provisioning Client containing the working copy supplied was offline.",
      "*Action: Use the ''srvctl start filesystem'' command in the Rapid Home Provisioning Client cluster with the corresponding volume device to start the indicated file system resource. Then retry the command."}},
    {"1271", new String[] {
      "Datenbank konnte mit Arbeitskopie {0} nicht verschoben werden, weil das Imagedateisystem {1}, das das Volume Device {2} verwendet, offline ist",
      "*Cause: An attempt to move database failed because the file system resource of the image containing the working copy supplied was offline.",
      "*Action: Use the ''srvctl start filesystem'' command with the corresponding volume device to start the file system resource for the image containing the working copy; then retry the command."}},
    {"1272", new String[] {
      "Datenbank konnte mit Arbeitskopie {0} nicht verschoben werden, da das Dateisystem {1}, das das Volume Device {2} verwendet, im Rapid Home Provisioning-Clientcluster offline ist",
      "*Cause: An attempt to move database failed because the file system resource in the Rapid Home Provisioning Client containing the working copy supplied was offline.",
      "*Action: Use the ''srvctl start filesystem'' command in the Rapid Home Provisioning Client cluster with the corresponding volume device to start the indicated file system resource. Then retry the command."}},    
    {"1273", new String[] {
      "Der angegebene Oracle Home-Pfad {0} wird bereits von Arbeitskopie {1} auf Site {2} verwendet.",
      "*Cause: An attempt to add the specified working copy was rejected because the specified Oracle home path was already in use.",
      "*Action: Retry the command specifying the path for an Oracle home that is not already in use."}},
    {"1274", new String[] {
      "Das von dem angegebenen NFS Oracle Home-Pfad {0} angegebene Verzeichnis war auf Knoten {1} nicht leer.",
      "*Cause: An attempt to add the specified working copy was rejected because the working copy will be NFS mounted on the directory specified by the path, making the existing files inaccessible.",
      "*Action: Retry the command specifying the path for an Oracle home that is empty."}},
    {"1275", new String[] {
      "es konnte nicht gepr\u00fcft werden, ob das angegebene Verzeichnis {0} auf Knoten {1} leer ist",
      "*Cause: An error occurred while attempting to access the specified directory.",
      "*Action: Examine the accompanying errors for more information."}},
    {"1276", new String[] {
      "Rapid Home Provisioning-Client (RHPC) konnte nicht gel\u00f6scht werden, da er ausgef\u00fchrt wurde",
      "*Cause: An attempt to delete a Rapid Home Provisioning Client (RHPC) failed because it was running on the client cluster.",
      "*Action: Either specify the '-force' option on the delete command, or first issue 'srvctl stop rhpclient' on the client cluster."}},
    {"1277", new String[] {
      "Das von dem angegebenen lokalen Oracle Home-Pfad {0} angegebene Verzeichnis war auf Knoten {1} nicht leer.",
      "*Cause: An attempt to add the specified working copy was rejected because a non-empty directory may contain files that belong to other Oracle software homes when the storage type is LOCAL.",
      "*Action: Retry the command specifying the path for an Oracle home that is empty."}},
    {"1278", new String[] {"Auf Cluster \"{0}\" wurde keine Arbeitskopie konfiguriert", "*Cause:", "*Action:"}},
    {"1279", new String[] {
      "Es wurde keine Arbeitskopie von Image \"{0}\" auf Cluster \"{1}\" konfiguriert",
      "*Cause:", "*Action:"}},
    {"1280", new String[] {
      "Entziehen der Rolle nicht erfolgreich, da der Rolle \"{1}\" die Rolle \"{0}\" nicht erteilt wurde.",
      "*Cause: An attempt to revoke a role from the grantee role failed because the role had not been granted to the grantee role.",
      "*Action: Specify a role that is part of the associated roles of the grantee role."}},
    {"1281", new String[] {
      "Es konnte keine Arbeitskopie hinzugef\u00fcgt werden, weil die Datenbankversion nicht mit dem ASM-Client kompatibel ist",
      "*Cause: An attempt to add a working copy on an ASM client cluster was rejected because the database version was 12.1.0.1 or lower. ASM client access is supported only for database versions 12.1.0.2 or higher.",
      "*Action: Retry the command with a database version of 12.1.0.2 or higher, or on a cluster including the ASM server."}},
    {"1282", new String[] {
      "Die Option \"-path\", die f\u00fcr das Erstellen einer Arbeitskopie mit dem lokalen Speicher auf einem ASM-Clientcluster erforderlich ist, ist nicht angegeben.",
      "*Cause: The attempt to create a working copy using local storage on an ASM client cluster was rejected because the '-path' option was not specified.",
      "*Action: Retry the 'rhpctl add workingcopy' command specifying the '-path' option."}},
    {"1283", new String[] {
      "Authentifizierungsfehler bei Verbindung zu Rapid Home Provisioning-Client (RHPC)",
      "*Cause: An attempt to connect to the Rapid Home Provisioning Client failed because the connection could not be authenticated.",
      "*Action: Execute the following steps and retry the command:\n         "
      + "1) Generate the credentials file at Rapid Home Provisioning Server using the 'rhpctl export client' command.\n         "
      + "2) Securely transfer the credentials file from Rapid Home Provisioning Server to Rapid Home Provisioning Client.\n         "
      + "3) Modify the Rapid Home Provisioning Client credentials with the credentials file using the 'srvctl modify rhpclient' command on the client cluster."}},
    {"1284", new String[] {
      "Rapid Home Provisioning-Client \"{0}\" wurde nie gestartet.",
      "*Cause: The Rapid Home Provisioning Client daemon did not register its endpoint with the Rapid Home Provisioning Server.",
      "*Action: Add and start Rapid Home Provisioning Client on the remote cluster."}},
    {"1285", new String[] {
      "Datenbank \"{0}\" konnte nicht erstellt werden, da die Datenbankversion {1} die Optionen \"-cdb\", \"-numberOfPDBs\" und \"-pdbName\" nicht unterst\u00fctzt",
      "*Cause: An attempt to add a database was rejected because the database version was 12.1.0.0 or lower. The options ''-cdb'', ''-numberOfPDBs'' and ''-pdbName'' are supported only for database versions 12.1.0.1 or higher.",
      "*Action: Retry the command with a database version of 12.1.0.1 or higher, or do not use the options ''-cdb'', ''-numberOfPDBs'' and ''-pdbName''."}},
    {"1286", new String[] {
      "Die Option \"-datafileDestination\" gibt nicht den absoluten Pfad zum Erstellen einer Datenbank mit einer Version vor 11.2 an.",
      "*Cause: An attempt to create a database of a version before 11.2 failed because the '-datafileDestination' argument was not an absolute path.",
      "*Action: Supply an absolute path for the '-datafileDestination' option and retry the command."}},
    {"1287", new String[] {
      "Datenbank konnte nicht verschoben werden, weil der Software-Home-Pfad f\u00fcr Arbeitskopie {0} freigegeben ist, der Pfad f\u00fcr Arbeitskopie {1} hingegen nicht",
      "*Cause: An attempt to move a database between Oracle homes was rejected because one Oracle home was shared and the other was not.",
      "*Action: Either specify source and destination Oracle homes that are both shared, or specify source and destination Oracle homes that are both non-shared."}},
    {"1288", new String[] {
      "Option {0} ist auf den folgenden Standardwert festgelegt: {1}.",
      "*Cause: Status message",
      "*Action: Not an error"}},    
    {"1289", new String[] {
      "Die Datenbank konnte nicht verschoben werden, weil der Pfad f\u00fcr die gepatchte Arbeitskopie nicht angegeben wurde",
      "*Cause: An attempt to move a database between Oracle homes was rejected because the source working copy is not shared and the path was not provided for the patched working copy.",
      "*Action: Either specify source and destination Oracle homes that are both shared, or specify a valid path for the patched working copy."}},
    {"1290", new String[] {
      "Snapshot f\u00fcr die Datenbankvorlage kann nicht erstellt werden, weil H\u00f6chstanzahl von Snapshots f\u00fcr Image \"{0}\" erreicht wurde",
      "*Cause: An attempt to create a database failed because the maximum number of snapshots had been reached for the image.",
      "*Action: Import a copy of the same image by running the command ''rhpctl import image'' and retry the operation specifying the new image."}},    
    {"1291", new String[] {
      "Snapshot f\u00fcr Datenbankvorlage \"{0}\" wird gel\u00f6scht...",
      "*Cause: Status message",
      "*Action: Not an error"}},        
    {"1292", new String[] {
      "Snapshot f\u00fcr Datenbankvorlage \"{0}\" wird erstellt...",
      "*Cause: Status message",
      "*Action: Not an error"}},
    {"1293", new String[] {
      "Erneute Ausf\u00fchrung von ''add workingcopy'' abgelehnt, weil sich die Option -{0} von der urspr\u00fcnglich angegebenen Option unterscheidet: {1}.",
      "*Cause:  A rerun of an ''add workingcopy'' request failed because one of the options specified did not match the one used originally.", 
      "*Action: Retry the command with the same option entered on the first run of the command."}},
    {"1294", new String[] {
      "Die Option '-nonrolling' ist f\u00fcr das Verschieben einer Datenbank mit Release 11.1 oder fr\u00fcher erforderlich.",
      "*Cause: The attempt to move a release 11.1 or earlier database was rejected because the '-nonrolling' option was not specified.",
      "*Action: Retry the command with a release 11.2 or higher database, or specify the '-nonrolling' option."}},
    {"1295", new String[] {
      "Installierte Interim-Patches: {0}",
      "*Cause:",
      "*Action:"}},
    {"1296", new String[] {
      "Pr\u00fcfung, ob das Quell- und das Ziel-Oracle Home beide freigegeben oder nicht freigegeben f\u00fcr den Vorgang \"move database\" im Clientcluster sind, wird initiiert",
      "*Cause: Status message", "*Action: Not an error"}},
    {"1297", new String[] {
      "Pr\u00fcfung auf Quell- und Ziel-Oracle Home im Clientcluster abgeschlossen",
      "*Cause: Status message", "*Action: Not an error"}}, 
    {"1298", new String[] {
      "Datenbank \"{0}\" ist in Arbeitskopie \"{1}\" nicht konfiguriert.",
      "*Cause: The specified database did not exist in the supplied working copy.",
      "*Action: Specify a database which is configured in the supplied working copy."}},
    {"1299", new String[] {
      "Die Option \"-pqpool\" wird in einer Nicht-Exadata-Umgebung nicht unterst\u00fctzt.",
      "*Cause: The '-pqpool' option was specified in a non-Exadata environment.",
      "*Action: Reissue the command without the '-pqpool' option or with the '-pqpool' option in an Exadata environment."}},
    {"1300", new String[] {
      "Die Option \"-newpqpool\" wird in einer Nicht-Exadata-Umgebung nicht unterst\u00fctzt.",
      "*Cause: The '-newpqpool' option was specified in a non-Exadata environment.",
      "*Action: Reissue the command without the '-newpqpool' option or with the '-newpqpool' option in an Exadata environment."}},
    {"1301", new String[] {
      "Ung\u00fcltige Verwendung der \"-pqpool\"-Option in Standardcluster {0}.",
      "*Cause: The attempted operation was rejected because the ''-pqpool'' option, "
      + "which is supported only in Oracle Flex Cluster, was specified in the indicated "
      + "cluster, which was a standard cluster.",
      "*Action: Reissue the command without the ''-pqpool'' option or choose an Oracle Flex "
      + "Cluster as the target cluster."}},
    {"1302", new String[] {
      "Ung\u00fcltige Verwendung der \"-newpqpool\"-Option in Standardcluster {0}.",
      "*Cause: An attempt to create a new parallel query server pool was rejected because "
      + "the ''-newpqpool'' option, which is supported only in Oracle Flex Cluster, was "
      + "specified in the indicated cluster, which was a standard cluster.",
      "*Action: Reissue the command without the ''-newpqpool'' option or choose an Oracle "
      + "Flex Cluster as the target cluster."}},
    {"1303", new String[] {
      "ACFS ist auf PQ-Knoten nicht verf\u00fcgbar.",
      "*Cause: The ACFS storage type is not available on PQ nodes.",
      "*Action: Use '-pqpool' or '-newpqpool' option with non-ACFS storage types."}},
    {"1304", new String[] {
      "Option \"-oraclebase\" fehlt zum Erstellen der nicht vorhandenen gepatchten Arbeitskopie: {0}",
      "*Cause: An attempt to create a patched working copy was rejected because "
      + "the ''-oraclebase'' option required for creating a new working copy was not specified.",
      "*Action: Reissue the command and supply the ''-oraclebase'' option."}},
    {"1305", new String[] {
      "Falsche Option \"-oraclebase\" f\u00fcr vorhandene Arbeitskopie: {0} angegeben.",
      "*Cause: An attempt to move the databases was rejected because the ''-oraclebase''"
      + " option was specified for an existing patched working copy that does not require it.",
      "*Action: Rerun the ''rhpctl move database'' command without the ''-oraclebase'' option."}},
    {"1306", new String[] {
      "Datenbank konnte nicht verschoben werden, da der Software-Home-Pfad {0} freigegeben ist, "
      + "der Pfad f\u00fcr Arbeitskopie {1} hingegen nicht",
      "*Cause: An attempt to move a database between Oracle homes was rejected because the source "
      + "Oracle home was shared while the destination was not.",
      "*Action: To move databases between Oracle homes, specify source and destination Oracle homes "
      + "that are either both shared or both not shared, or where the source Oracle home is not "
      + "shared and the destination is shared."}},
    {"1307", new String[] {
      "Datenbank konnte nicht verschoben werden, da der Benutzer die Option \"-path\" oder \"-image\""
      + " f\u00fcr eine vorhandene gepatchte Arbeitskopie angegeben hat",
      "*Cause: An attempt to move database was rejected because the '-path' or '-image' "
      + "option was specified. The '-path' or '-image' option should not be entered if the patched "
      + "working copy has been created.",
      "*Action: Retry the command without the '-path' or '-image' option."}},
    {"1308", new String[] {
      "Das Verschieben der folgenden Datenbanken wird gestartet: \"{0}\"",
      "*Cause: Status message",
      "*Action: Not an error"}},
    {"1309", new String[] {
      "Der Versuch, Image \"{0}\" zu importieren, war nicht erfolgreich, da das angegebene "
      + "Software-Home f\u00fcr die \"{1}\"-Plattform bestimmt ist, w\u00e4hrend die Clusterplattform "
      + "\"{2}\" ist.",
      "*Cause: The software home supplied was for a different platform than the one on cluster.",
      "*Action: Retry the command specifying a software home that matches the cluster platform."}},
    {"1310", new String[] {
      "Datenbanktyp \"RacOneNode\" wird in Versionen vor 11.2 nicht unterst\u00fctzt.",
      "*Cause: An attempt to create a database of type 'RacOneNode' was rejected because database type"
      + " RacOneNode is not supported in pre-11.2 versions.",
      "*Action: Retry the operation specifying a supported database type."}},
    {"1311", new String[] {
      "Verzeichnisgr\u00f6\u00dfe von Pfad \"{0}\" konnte beim Import des Images von \"{1}\" nicht abgerufen werden",
      "*Cause: An attempt to determine directory size during import image failed because either the "
      + "current user or the owner specified does not have read and execute permissions for the specified"
      + " directory.",
      "*Action: Ensure that either the current user or the owner specified with ''-pathowner'' has read "
      + "and execute permissions for the specified directory. Examine the accompanying error messages "
      + "for more information."}},
    {"1312", new String[] {
      "Die Datenbank konnte nicht verschoben werden, weil der Pfad f\u00fcr die gepatchte Arbeitskopie nicht angegeben wurde",
      "*Cause: An attempt to move a database between Oracle homes was rejected because the source working"
      + " copy is shared and a shared path was not provided for the patched working copy.",
      "*Action: Either specify source and destination Oracle homes that are both local non-shared, or"
      + " specify a valid shared path for the patched working copy."}},
    {"1313", new String[] {
      "Rapid Home Provisioning-Client (RHPC) ist nicht erreichbar.",
      "*Cause: An error occurred while attempting to connect to the Rapid Home Provisioning Client (RHPC).",
      "*Action: Examine the accompanying errors for more information."}},
    {"1314", new String[] {
      "Rapid Home Provisioning-Clientcluster \"{0}\" GUID {1} stimmt nicht mit dem in Repository {2} "
      + "gespeicherten Wert \u00fcberein.",
      "*Cause: An attempt to connect to the Rapid Home Provisioning Server failed because the cluster "
      + "GUID of the Rapid Home Provisioning Client did not match the cluster GUID stored in the Rapid "
      + "Home Provisioning Server repository.",
      "*Action: Contact the Rapid Home Provisioning Server site administrator to enable the client."}},
    {"1315", new String[] {
      "Ung\u00fcltiger Wert \"{0}\" f\u00fcr die Plattformoption angegeben. G\u00fcltige Werte sind:\n{1}",
      "*Cause: The command was rejected because the value specified for the ''-platform'' option was "
      + "not a valid OS platform.",
      "*Action: Supply a valid platform and retry the command."}},
    {"1316", new String[] {
      "Es wurde kein Image mit den angegebenen Attributen konfiguriert.",
      "*Cause: Status message",
      "*Action: Not an error"}},
    {"1317", new String[] {
      "Der Eigent\u00fcmer \"{0}\" des Quell-Homes stimmt nicht mit dem Eigent\u00fcmer \"{1}\" "
      + "der gepatchten Arbeitskopie \"{2}\" \u00fcberein.",
      "*Cause: An attempt to move the database failed because the source software home path and "
      + "patched working copy ownerships are different.",
      "*Action: Create or specify a patched working copy with the same owner as the source home "
      + "and retry the move database operation."}},
    {"1318", new String[] {
      "Die Datenbank \"{0}\" wurde nicht mit Software-Home-Pfad \"{1}\" erstellt.",
      "*Cause: An attempt to delete or move the specified database was rejected because the software "
      + "home path was not the one used to create the database.",
      "*Action: Specify the software home path with which the database was created."}},
    {"1319", new String[] {
      "Der angegebene Software-Home-Pfad enth\u00e4lt keine zu verschiebenden Datenbanken.",
      "*Cause: An attempt to move a database from a software home path failed because the "
      + "specified software home path did not have any databases configured.",
      "*Action: Specify a software home path that has at least one database."}},
    {"1320", new String[] {
      "Es konnte nicht validiert werden, ob Home {0} in Cluster {1} die Plattform {2} aufweist",
      "*Cause: An error occurred while validating the platform of the home to be imported.",
      "*Action: Examine the accompanying error messages."}},
    {"1321", new String[] {
      "Ung\u00fcltiger Speichertyp \"RHP_MANAGED\" f\u00fcr einen Client ohne Datentr\u00e4gergruppe angegeben",
      "*Cause: An attempt to add a working copy failed because the storage type was specified as RHP_MANAGED"
      + " for a client without disk groups.",
      "*Action: Add disk groups to the client or specify another storage type."}},
    {"1322", new String[] {
      "Es konnten keine verf\u00fcgbaren Server f\u00fcr Pool \"{0}\" gefunden werden",
      "*Cause:  1) If \"{0}\" is an existing pool, it does not have any active servers to host the new database instance.\n         "
      + "2) If \"{0}\" is a new pool to be added, there are no free servers that can be assigned to the new pool.",
      "*Action: Either specify an existing pool with active servers, or create a new pool and make sure that:\n         "
      + "1) for a new server pool in an Oracle Flex Cluster, there is at least one free Hub Node server;\n         "
      + "2) for a new server pool in a Regular Cluster, there is at least one free server;\n         "
      + "3) for a new PQ pool, there is at least one free Leaf Node server in an Oracle Flex Cluster."}},
    {"1323", new String[] {
      "Pool {0} ist bereits vorhanden.",
      "*Cause: The specified pool already exists.",
      "*Action: Use the existing pool or specify another name for the new pool."}},
    {"1324", new String[] {
      "Die Grid Infrastructure-Softwareversion des angegebenen Home-Pfads {0} ist ung\u00fcltig f\u00fcr den Importvorgang.",
      "*Cause: The command was rejected because the Grid Infrastruture software version is not a valid version for this operation.",
      "*Action: Supply a home path with the Grid Infrastructure software version 11.2.0.3 and above."}},
    {"1325", new String[] {
      "Snapshot \"{0}\" wird erstellt...",
      "*Cause: Status message",
      "*Action: Not an error"}},
    {"1326", new String[] {
      "Home-Pfad ist auf {0} festgelegt.",
      "*Cause: Status message",
      "*Action: Not an error"}},
    {"1327", new String[] {
      "Die Grid Infrastructure-Software kann nicht mit dem Rapid Home Provisioning-Client bereitgestellt werden.",
      "*Cause: The command was rejected because the Grid Infrastruture could not be provisioned from Rapid Home Provisioning Client.",
      "*Action: Issue the provisioning command from the Rapid Home Provisioning Server."}},
    {"1328", new String[] {
      "Clustertyp: {0}",
      "*Cause:",
      "*Action:"}},
    {"1329", new String[] {
      "Clusterknoten: {0}",
      "*Cause:",
      "*Action:"}},
    {"1330", new String[] {
      "Clustername: {0}",
      "*Cause:",
      "*Action:"}},
    {"1331", new String[] {
      "Der Befehl konnte nicht ausgef\u00fchrt werden, da er nicht aus dem Rapid Home Provisioning-Server (RHPS) ausgegeben werden",
      "*Cause: The command was rejected because it can only be issued from Rapid Home Provisioning Server (RHPS).",
      "*Action: Retry the command from Rapid Home Provisioning Server (RHPS)."}},
    {"1332", new String[] {
      "Imagetyp des Images \"{0}\" ist nicht ORACLEGISOFTWARE.",
      "*Cause: An incorrect image type was specified for Oracle Grid Infrastructure provisoning.",
      "*Action: Specify an image with image type ORACLEGISOFTWARE."}},
    {"1333", new String[] {
      "Datenbanken werden derzeit aus oder in Arbeitskopie {0} verschoben.",
      "*Cause: An attempt to start moving databases from or to the indicated working copy was rejected because of an ongoing move operation.",
      "*Action: Retry after completing or aborting the ongoing move operation."}},
    {"1334", new String[] {
      "Es werden keine Datenbanken aus Arbeitskopie {0} verschoben.",
      "*Cause: An attempt to resume or abort moving databases from the indicated working copy was rejected because a move operation had not been initiated for the indicated working copy.",
      "*Action: Attempt to resume or abort a move operation only when a move has been initiated."}},
    {"1335", new String[] {
      "Unerwartete Option \"{0}\" f\u00fcr Oracle-Home {1} mit Version {2} angegeben.",
      "*Cause: The attempted operation was rejected because the indicated option was not supported for the indicated version of Oracle home.",
      "*Action: Retry the command without the indicated option."}},
    {"1336", new String[] {
      "Datenbanken: \"{0}\" werden auf Knoten: \"{1}\" neu gestartet",
      "*Cause: Status message", "*Action: Not an error"}},
    {"1337", new String[] {
      "Fahren Sie mit \"rhpctl move database {-sourcewc <workingcopy_name> | -sourcehome <oracle_home_path> [-client <cluster_name>]} -continue\" fort.",
      "*Cause: Status message", "*Action: Not an error"}},
    {"1338", new String[] {
      "Datenbanken werden derzeit aus oder in Oracle Home unter {0} verschoben.",
      "*Cause: An attempt to start moving databases from or to the indicated Oracle home was rejected because of an ongoing move operation.",
      "*Action: Retry after completing or aborting the ongoing move operation."}},
    {"1339", new String[] {
      "Es werden keine Datenbanken aus dem Oracle Home unter {0} verschoben.",
      "*Cause: An attempt to resume or abort moving databases from the indicated Oracle home was rejected because a move operation had not been initiated for the indicated Oracle home.",
      "*Action: Attempt to resume or abort a move operation only when a move has been initiated."}},
    {"1340", new String[] {
      "Erneute Ausf\u00fchrung von \"add workingcopy\" wurde abgelehnt, da die angegebene Knotenliste nicht den lokalen Knoten {0} enth\u00e4lt, der urspr\u00fcnglich angegeben wurde.",
      "*Cause: An attempt to re-execute ''add workingcopy'' was rejected because the specified node list did not contain the indicated local node originally specified. Some operations had already been performed on the local node during the earlier execution, so that node must be included when re-running the command.",
      "*Action: Reissue the failed command ensuring that the local node is part of the node list specified."}},
    {"1341", new String[] {
      "Erneute Ausf\u00fchrung von ''add workingcopy'' abgelehnt, weil der Wert ''{1}'', der f\u00fcr den Antwortdateiparameter ''{0}'' angegeben wurde, sich von dem urspr\u00fcnglich angegebenen Wert unterscheidet: ''{2}''.",
      "*Cause:  Re-execution of the ''add workingcopy'' command failed because the response file contents did not match the one used for the original execution.",
      "*Action: Retry the command with the same response file contents used for the first execution of the command."}},
    {"1342", new String[] {
      "Quellarbeitskopie ist mit Zielarbeitskopie identisch",
      "*Cause: An attempt to upgrade the database was rejected because the specified source and destination working copies were the same.",
      "*Action: Ensure that the source and destination working copies are different for the upgrade database operation."}},
    {"1343", new String[] {
      "Die Quellarbeitskopie wurde nicht aus einem Image vom Typ ORACLEDBSOFTWARE erstellt.",
      "*Cause: An attempt to upgrade a database failed because the source working copy was not created from an image of type ORACLEDBSOFTWARE.",
      "*Action: Ensure that the source working copy was created from an image of type ORACLEDBSOFTWARE for the upgrade database operation."}},
    {"1344", new String[] {
      "Der Datenbankupgradevorgang f\u00fcr die angegebene Arbeitskopie kann mit Rapid Home Provisioning-Client (RHPC) \"{0}\" nicht ausgef\u00fchrt werden.",
      "*Cause: The working copy was not created by this Rapid Home Provisioning Client.",
      "*Action: Execute the command from the cluster that created this working copy."}},
    {"1345", new String[] {
      "Datenbank konnte nicht upgegradet werden, da der Benutzer die Option \"-image\" f\u00fcr eine vorhandene Zielarbeitskopie angegeben hat",
      "*Cause: An attempt to upgrade a database was rejected because the '-image' option was specified. The '-image' option must not be entered if the destination working copy has been created.",
      "*Action: Retry the command without the '-image' option."}},
    {"1346", new String[] {
      "Die Zielarbeitskopie wurde nicht aus einem Image vom Typ ORACLEDBSOFTWARE erstellt.",
      "*Cause: An attempt to upgrade the database failed because the destination working copy was not created from an image of type ORACLEDBSOFTWARE.",
      "*Action: Ensure that the destination working copy is created from an image of type ORACLEDBSOFTWARE."}},
    {"1347", new String[] {
      "Die Version der Quellarbeitskopie {0} und die der Zielarbeitskopie {1} sind falsch.",
      "*Cause: An attempt to upgrade the database failed because the source and destination working copy versions were incorrect.",
      "*Action: Ensure that the source working copy version is equal to Oracle Database 10g Release 5 (10.2.0.5), or later than Oracle Database 11g Release 2 (11.2.0.2) but earlier than Oracle Database 12c Release 2 (12.2). Also, ensure that the destination working copy version is equal to or later than Oracle Database 12c Release 1 (12.1.0.1)."}},
    {"1348", new String[] {
      "Die Versionen der Quell- und Zielarbeitskopie {0} sind identisch.",
      "*Cause: An attempt to upgrade the database failed because the source working copy and destination working copy version were the same.",
      "*Action: Ensure that the source working copy version is equal to Oracle Database 10g Release 5 (10.2.0.5), or later than Oracle Database 11g Release 2 (11.2.0.2) but earlier than Oracle Database 12c Release 2 (12.2). Also, ensure that the destination working copy version is equal to or later than Oracle Database 12c Release 1 (12.1.0.1)."}},
    {"1349", new String[] {
      "Die Version der Quellarbeitskopie {0} ist niedriger als die der Zielarbeitskopie {1}.",
      "*Cause: An attempt to upgrade the database failed because the destination working copy version was lower than the source working copy version.",
      "*Action: Ensure that the source working copy version is equal to Oracle Database 10g Release 5 (10.2.0.5), or later than Oracle Database 11g Release 2 (11.2.0.2) but earlier than Oracle Database 12c Release 2 (12.2). Also, ensure that the destination working copy version is is equal to or later than Oracle Database 12c Release 1 (12.1.0.1)."}},
    {"1350", new String[] {
      "Der Eigent\u00fcmer der Quellarbeitskopie unterscheidet sich von dem der Zielarbeitskopie.",
      "*Cause: An attempt to upgrade the database failed because the source and destination working copy owners were different.",
      "*Action: Ensure that the source and destination working copy owners are the same for the upgrade database operation."}},
    {"1351", new String[] {
      "Die Quellarbeitskopie ist in einem anderen Cluster als die Zielarbeitskopie konfiguriert.",
      "*Cause: An attempt to upgrade the database failed because the source and destination working copies were configured in different clusters.",
      "*Action: Ensure that the source and destination working copies are configured in the same cluster."}},
    {"1352", new String[] {
      "Die Option \"-image\", die f\u00fcr das Erstellen der Arbeitskopie erforderlich ist, ist nicht angegeben.",
      "*Cause: The attempt to upgrade the database using 'rhpctl upgrade database' failed because the '-image' option was not specified.  The '-image' option is required to create a new working copy to specify the image from which to create the working copy.",
      "*Action: Either request a new working copy using both '-image' and '-dstwc' or specify an existing working copy using the '-dstwc' option."}},
    {"1353", new String[] {
      "Datenbank konnte mit Arbeitskopie {0} nicht upgegradet werden, da das Imagedateisystem {1}, das das Volume Device {2} verwendet, offline ist",
      "*Cause: An attempt to upgrade a database failed because the file system resource of the image containing the supplied working copy was offline.",
      "*Action: Use the ''srvctl start filesystem'' command with the corresponding volume device to start the file system resource for the image containing the working copy. Retry the command."}},
    {"1354", new String[] {
      "Datenbank konnte mit Arbeitskopie {0} nicht upgegradet werden, da das Dateisystem {1}, das das Volume Device {2} verwendet, im Rapid Home Provisioning-Clientcluster offline ist",
      "*Cause: An attempt to upgrade a database failed because the file system resource in the Rapid Home Provisioning Client containing the supplied working copy was offline.",
      "*Action: Use the ''srvctl start filesystem'' command in the Rapid Home Provisioning Client cluster with the corresponding volume device to start the indicated file system resource. Retry the command."}},
    {"1355", new String[] {
      "Datenbankupgrade von \"{0}\" auf \"{1}\" in Clientcluster wird gestartet",
      "*Cause: Status message", "*Action: Not an error"}},
    {"1356", new String[] {
      "Datenbankupgradevorgang in Clientcluster abgeschlossen", "*Cause: Status message",
      "*Action: Not an error"}},
    {"1357", new String[] {
      "Die Quellarbeitskopie ist unvollst\u00e4ndig.",
      "*Cause: The source working copy was in a partially completed state.",
      "*Action: Retry the 'rhpctl upgrade database' command after ensuring that the source working copy has been created successfully."}},
    {"1358", new String[] {
      "Die angegebene Zielarbeitskopie ist unvollst\u00e4ndig.",
      "*Cause: The destination working copy was in a partially completed state.",
      "*Action: Use the 'rhpctl add workingcopy' command to create a complete destination working copy. Ensure that options such as '-oraclebase', '-user', and '-client' are set the same as in the source working copy. Retry the 'rhpctl upgrade database' command."}},
    {"1359", new String[] {
      "Datenbankupgrade von \"{0}\" auf \"{1}\" in Servercluster wird gestartet",
      "*Cause: Status message", "*Action: Not an error"}},
    {"1360", new String[] {
      "Datenbankupgradevorgang in Servercluster abgeschlossen", "*Cause: Status message",
      "*Action: Not an error"}},
    {"1361", new String[] {
      "Datenbank konnte nicht upgegradet werden, da der Pfad f\u00fcr die Zielarbeitskopie nicht angegeben wurde",
      "*Cause: An attempt to upgrade a database between Oracle homes was rejected because the source working copy was shared and a shared path was not provided for the destination working copy.",
      "*Action: Either specify source and destination Oracle homes that are both local non-shared, or specify a valid shared path for the destination working copy."}},
    {"1362", new String[] {
      "Datenbank konnte nicht upgegradet werden, da der Software-Home-Pfad f\u00fcr Quellarbeitskopie {0} freigegeben ist, der Pfad f\u00fcr Zielarbeitskopie {1} hingegen nicht",
      "*Cause: An attempt to upgrade a database between Oracle homes was rejected because the source Oracle home was shared and the destination Oracle home was not shared.",
      "*Action: Specify a pair of working copies where if the source working copy is shared the destination is also shared."}},
    {"1363", new String[] {
      "Pr\u00fcfung f\u00fcr Datenbankupgradevorgang in Clientcluster wird gestartet",
      "*Cause: Status message", "*Action: Not an error"}},
    {"1364", new String[] {
      "Patchinformationen konnten nicht aus der Arbeitskopie \"{0}\" abgerufen werden",
      "*Cause:  An attempt to query working copy information failed because the patch information could not be retrieved from the indicated working copy.",
      "*Action: Examine the accompanying error messages for more information, address reported issues, and retry."}},
    {"1365", new String[] {
      "Der Imagetyp \"{0}\" eignet sich nicht f\u00fcr das Einzelinstanzdatenbank-Provisioning.",
      "*Cause: Image of type SOFTWARE was used for standalone provisioning.",
      "*Action: Reissue the command with image of type either ORACLEDBSOFTWARE or ORACLEGISOFTWARE."}},
    {"1366", new String[] {
      "Der angegebene Mount-Pfad \"{0}\" war nicht leer.",
      "*Cause: The specified mount path was not empty.", "*Action: Reissue the command with an empty mount path."}},
    {"1367", new String[] {
      "Der angegebene Wert \"{0}\" f\u00fcr \"-datafileDestination\" war nicht vorhanden.",
      "*Cause: The specified datafileDestination did not exist.",
      "*Action: Reissue the command specifying a valid database storage location."}},
    {"1368", new String[] {
      "Der angegebene Speicherort \"{0}\" f\u00fcr \"-datafileDestination\" war nicht beschreibbar.",
      "*Cause: A supplied database storage location was not writable by the user.",
      "*Action: Either specify a location writable by the user or reissue the command as a user with write authorization to the location."}},
    {"1369", new String[] {
      "Die angegebene Arbeitskopie \"{0}\" ist nicht auf Knoten \"{1}\" bereitgestellt.",
      "*Cause: An attempt to add a database was rejected because the specified working copy was not provisioned on the specified node.",
      "*Action: Specify a working copy that is provisioned on the specified node."}},
    {"1370", new String[] {
      "Die angegebene Arbeitskopie \"{0}\" ist nicht auf einem Standalone-Knoten bereitgestellt.",
      "*Cause: An attempt to add a database was rejected because the specified working copy was not provisioned on any standalone node.",
      "*Action: Specify a working copy that is provisioned on the standalone node."}},
    {"1371", new String[] {
      "Der angegebene Oracle Home-Pfad {0} wird bereits von Arbeitskopie {1} auf Knoten {2} verwendet.",
      "*Cause: An attempt to add the specified working copy was rejected because the specified Oracle home path was already in use.",
      "*Action: Retry the command specifying the path for an Oracle home that is not already in use."}},
    {"1372", new String[] {
      "Knoten \"{0}\" ist nicht vorhanden.", "*Cause: The provided node does not exist.",
      "*Action: Reissue the command with existing node."}},
    {"1373", new String[] {
      "Die f\u00fcr die Remote-Knotenverbindung erforderlichen Zugangsdaten fehlen.",
      "*Cause: The requested standalone provisioning was rejected because credentials required for remote node connection were not provided.",
      "*Action: Provide either the credentials needed for remote connection or a working copy with RHP target."}},
    {"1374", new String[] {
      "Die Zugangsdaten sind f\u00fcr Rapid Home Provisioning nicht erforderlich.",
      "*Cause: Credentials were provided for Rapid Home Provisioning.",
      "*Action: Reissue the command either without the credentials for remote connection, but including the -client option, or with the working copy existing on a standalone node. To determine whether the working copy exists on a standalone node, issue the command 'rhpctl query workingcopy -workingcopy <workingcopy_name>'."}},
    {"1375", new String[] {
      "Option \"-datafileDestination\" gibt nicht den absoluten Pfad zum Erstellen einer Einzelinstanzdatenbank auf einem Standalone-Knoten an.",
      "*Cause: An attempt to provision a single instance database on standalone node was rejected because the '-datafileDestination' argument was not an absolute path.",
      "*Action: Supply an absolute path for the '-datafileDestination' option and retry the command."}},
    {"1376", new String[] {
      "Benutzer ist auf Knoten \"{0}\" nicht vorhanden.",
      "*Cause: The user did not exist on one or more nodes as indicated.",
      "*Action: Ensure that user exists on all the specified nodes."}},
    {"1377", new String[] {"Standalone: {0}", "*Cause:", "*Action:"}},
    {"1378", new String[] {
      "Die Version des angegebenen Images ist \"{0}\" und wird nicht unterst\u00fctzt.",
      "*Cause: An image with an unsupported version was specified for Oracle Grid Infrastructure provisoning.",
      "*Action: Specify an image with version 11.2.0.3.0, 11.2.0.4.0, 12.1.0.2.0, or higher and retry."}},
    {"1379", new String[] {
      "Oracle Grid Infrastructure-Antwortdatei {0} ist nicht vorhanden.",
      "*Cause: An attempt to locate the specified Oracle Grid Infrastructure response file failed.",
      "*Action: Ensure that the full path of the Oracle Grid Infrastructure response file is correctly specified."}},
    {"1380", new String[] {
      "Oracle Grid Infrastructure-Antwortdatei {0} ist keine Datei.",
      "*Cause: The specified Oracle Grid Infrastructure response file was a directory.",
      "*Action: Ensure that the full path of the Oracle Grid Infrastructure response file is correctly specified."}},
    {"1381", new String[] {
      "Parameter \"{0}\" ist leer.",
      "*Cause: A value was not specified for the parameter in the response file or command line.",
      "*Action: Specify a usable value for the parameter and retry."}},
    {"1382", new String[] {
      "Ung\u00fcltiger Parameter \"{0}\" in der Oracle Grid Infrastructure-Antwortdatei angegeben.",
      "*Cause: An invalid parameter was specified in the response file.",
      "*Action: Specify valid parameters in the response file and retry."}},
    {"1383", new String[] {
      "Pfad f\u00fcr Generierung der Antwortdatei wurde nicht angegeben",
      "*Cause: This is an internal error.", "*Action: Contact Oracle Support Services."}},
    {"1384", new String[] {
      "Eingabeparameter ist null oder leer.", "*Cause: This is an internal error.",
      "*Action: Contact Oracle Support Services."}},
    {"1385", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"subscribe series\" auszuf\u00fchren.",
      "*Cause: The user running the ''rhpctl subscribe series'' command did not have the required authorization.",
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1386", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"unsubscribe series\" auszuf\u00fchren.",
      "*Cause: The user running the ''rhpctl unsubscribe series'' command did not have the required authorization.",
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1387", new String[] {
      "Benutzer \"{0}\" ist nicht mit einer E-Mail-Adresse registriert.",
      "*Cause: An attempt to unregister the email address of the user was rejected because the user was not registered with an email address.",
      "*Action: Supply a user with registered email address and retry."}},
    {"1388", new String[] {
      "Benutzer \"{0}\" hat die Reihe \"{1}\" bereits abonniert.",
      "*Cause: An attempt to subscribe a user to a series failed because the user was already subscribed to the series.",
      "*Action: Supply another user name or series name and retry."}},
    {"1390", new String[] {
      "Benutzer \"{0}\" hat die Reihe \"{1}\" nicht abonniert.",
      "*Cause: An attempt to unsubscribe a user from a series failed because the user was not subscribed to the series.",
      "*Action: Supply a subscribed user name and retry."}},
    {"1391", new String[] {
      "Benutzer \"{0}\" ist bereits mit einer E-Mail-Adresse \"{1}\" registriert.",
      "*Cause: An attempt to register an email address for a user failed because the user was already registered with an email address.",
      "*Action: Use the ''rhpctl modify user'' command to modify the email address of the user or unregister the email address using ''rhpctl unregister user'' command and retry."}},
    {"1392", new String[] {
      "Die E-Mail-Benachrichtigung konnte nicht an die registrierten Benutzer gesendet werden, aber der abgegebene Befehl wurde erfolgreich abgeschlossen",
      "*Cause: Rapid Home Provisioning (RHP) failed to send user notifications via the registered email account. Either the account credentials were incorrect or the email server was not reachable.",
      "*Action: Ensure that the registered email for Rapid Home Provisioning (RHP) is correct and that the email server is reachable."}},
    {"1393", new String[] {
      "Benachrichtigung \u00fcber Benutzerregistrierung", "*Cause: Status message",
      "*Action: Not an error"}},
    {"1394", new String[] {
      "Sie wurden f\u00fcr den Erhalt von E-Mail-Benachrichtigungen registriert.",
      "*Cause: Status message", "*Action: Not an error"}},
    {"1395", new String[] {
      "Benachrichtigungs-E-Mail-Adresse des Benutzers ge\u00e4ndert", "*Cause: Status message",
      "*Action: Not an error"}},
    {"1396", new String[] {
      "Registrierung der Benachrichtigungs-E-Mail-Adresse des Benutzers aufheben",
      "*Cause: Status message", "*Action: Not an error"}},
    {"1397", new String[] {
      "Sie wurden f\u00fcr den Erhalt von E-Mail-Benachrichtigungen deregistriert.",
      "*Cause: Status message", "*Action: Not an error"}},
    {"1398", new String[] {
      "Benachrichtigung \u00fcber Imageeinf\u00fcgung", "*Cause: Status message",
      "*Action: Not an error"}},
    {"1399", new String[] {
      "Image \"{0}\" wurde in Reihe \"{1}\" eingef\u00fcgt.", "*Cause: Status message",
      "*Action: Not an error"}},
    {"1400", new String[] {
      "Benachrichtigung \u00fcber Imagel\u00f6schung", "*Cause: Status message",
      "*Action: Not an error"}},
    {"1401", new String[] {
      "Image \"{0}\" wurde aus Reihe \"{1}\" gel\u00f6scht.", "*Cause: Status message",
      "*Action: Not an error"}},
    {"1402", new String[] {
      "Der angegebene Benutzer \"{0}\" ist nicht mit einer E-Mail-Adresse registriert, um E-Mail-Benachrichtigungen zu erhalten.",
      "*Cause: The command was rejected because the user did not have a registered email address.",
      "*Action: Specify the ''-notify'' option with a user for whom an email address is registered."}},
    {"1403", new String[] {
      "Benachrichtigung \u00fcber Hinzuf\u00fcgen von Arbeitskopie", "*Cause: Status message",
      "*Action: Not an error"}},
    {"1404", new String[] {
      "Arbeitskopie \"{0}\" wurde hinzugef\u00fcgt.", "*Cause: Status message",
      "*Action: Not an error"}},
    {"1405", new String[] {
      "Benachrichtigung \u00fcber L\u00f6schen von Arbeitskopie", "*Cause: Status message",
      "*Action: Not an error"}},
    {"1406", new String[] {
      "Arbeitskopie \"{0}\" wurde gel\u00f6scht.", "*Cause: Status message", "*Action: Not an error"}},
    {"1407", new String[] {
      "Benachrichtigung \u00fcber Datenbankverschiebung", "*Cause: Status message",
      "*Action: Not an error"}},
    {"1408", new String[] {
      "Die Datenbanken \"{0}\" werden in Arbeitskopie \"{1}\" verschoben.", "*Cause: Status message",
      "*Action: Not an error"}},
    {"1409", new String[] {
      "Arbeitskopie-Home wird entfernt...", "*Cause: Status message", "*Action: Not an error"}},
    {"1410", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"add useraction\" auszuf\u00fchren.",
      "*Cause: The user running the ''rhpctl add useraction'' command did not have the required authorization.",
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1411", new String[] {
      "Benutzeraktion \"{0}\" ist bereits vorhanden.",
      "*Cause: An existing user action with the same name was found when adding a new user action.",
      "*Action: Supply another user action name or delete the existing user action name and retry."}},
    {"1412", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"query useraction\" auszuf\u00fchren.",
      "*Cause: The user running the ''rhpctl query useraction'' command did not have the required authorization.",
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1413", new String[] {"Es wurden keine Benutzeraktionen konfiguriert.", "*Cause:", "*Action:"}},
    {"1414", new String[] {"Benutzeraktionsname: {0}", "*Cause:", "*Action:"}},
    {"1415", new String[] {
      "Es wurden keine Benutzeraktionen f\u00fcr den Imagetyp \"{0}\" konfiguriert.", "*Cause:",
      "*Action:"}},
    {"1416", new String[] {
      "Es wurden keine Benutzeraktionen f\u00fcr Imagetyp \"{0}\" und Vorgangstyp \"{1}\" konfiguriert.",
      "*Cause:", "*Action:"}},
    {"1417", new String[] {"Aktionsskript: {0}", "*Cause:", "*Action:"}},
    {"1418", new String[] {"Aktionsdatei: {0}", "*Cause:", "*Action:"}},
    {"1419", new String[] {"Pre-Vorgang oder Post-Vorgang: {0}", "*Cause:", "*Action:"}},
    {"1420", new String[] {"Bei Fehler: {0}", "*Cause:", "*Action:"}},
    {"1421", new String[] {"Ausf\u00fchrungsgeltungsbereich: {0}", "*Cause:", "*Action:"}},
    {"1422", new String[] {"Vorgangstyp: {0}", "*Cause:", "*Action:"}},
    {"1423", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"delete useraction\" auszuf\u00fchren.",
      "*Cause: The user running the ''rhpctl delete useraction'' command did not have the required authorization.",
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1424", new String[] {
      "L\u00f6schvorgang war nicht erfolgreich, da die Benutzeraktion \"{0}\" von den folgenden Imagetypen verwendet wird: \"{1}\".",
      "*Cause: An attempt to delete a user action failed because the user action is being used by one or more image types.",
      "*Action: Remove the user action for the following image types and retry."}},
    {"1425", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"add imagetype\" f\u00fcr den Imagetyp \"{1}\" auszuf\u00fchren.",
      "*Cause: The user running the ''rhpctl add imagetype'' command did not have the required authorization.",
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1426", new String[] {
      "Imagetyp \"{0}\" ist bereits vorhanden.",
      "*Cause: An existing image type with the same name was found when adding a new image type.",
      "*Action: Supply another image type name or delete the existing image type name and retry."}},
    {"1427", new String[] {
      "Ung\u00fcltige Benutzeraktionen: {0}",
      "*Cause: One or more of the supplied user actions did not exist in the repository.",
      "*Action: Supply valid user actions and retry."}},
    {"1428", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"delete imagetype\" f\u00fcr den Imagetyp \"{1}\" auszuf\u00fchren.",
      "*Cause: The user running the ''rhpctl delete imagetype'' command did not have the required authorization.",
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1429", new String[] {
      "L\u00f6schvorgang war nicht erfolgreich, da der Imagetyp \"{0}\" von den folgenden Images verwendet wird: \"{1}\".",
      "*Cause: An attempt to delete an image type failed because the image type was being used by one or more images.",
      "*Action: Remove the specified images from the repository or make sure that they have different image types before attempting to delete the image type."}},
    {"1430", new String[] {"Es wurden keine Imagetypen konfiguriert.", "*Cause:", "*Action:"}},
    {"1431", new String[] {"Imagetyp: {0}", "*Cause:", "*Action:"}},
    {"1432", new String[] {"Basisimagetyp: {0}", "*Cause:", "*Action:"}},
    {"1433", new String[] {"Benutzeraktionen: {0}", "*Cause:", "*Action:"}},
    {"1434", new String[] {"Images: {0}", "*Cause:", "*Action:"}},
    {"1435", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"modify imagetype\" f\u00fcr den Imagetyp \"{1}\" auszuf\u00fchren.",
      "*Cause: The user running the ''rhpctl modify imagetype'' command did not have the required authorization.",
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1436", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"allow imagetype\" f\u00fcr den Imagetyp \"{1}\" auszuf\u00fchren.",
      "*Cause: The user running the ''rhpctl allow imagetype'' command did not have the required authorization.",
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1437", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"disallow imagetype\" f\u00fcr den Imagetyp \"{1}\" auszuf\u00fchren.",
      "*Cause: The user running the ''rhpctl disallow imagetype'' command did not have the required authorization.",
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1438", new String[] {
      "Benutzer \"{0}\" f\u00fcr Cluster \"{1}\" wurde bereits Zugriff auf Imagetyp {2} erteilt.",
      "*Cause: An attempt to allow access privilege to the user was rejected because the user had already been granted access privilege to the image type using the ''rhpctl allow imagetype'' command.",
      "*Action: Ensure the correct user was specified."}},
    {"1439", new String[] {
      "Rolle \"{0}\" kann f\u00fcr Imagetyp \"{1}\" nicht zugelassen werden.",
      "*Cause: An attempt to allow the role access to the image type failed because the role was a built-in role associated with the imagetype.",
      "*Action: Specify a different role and retry."}},
    {"1440", new String[] {
      "Rolle \"{0}\" wurde bereits Zugriff auf Imagetyp \"{1}\" erteilt.",
      "*Cause: An attempt to allow access privilege to the role was rejected because the role had already been granted access privilege to the image type using the ''rhpctl allow imagetype'' command.",
      "*Action: Ensure the correct role was specified."}},
    {"1441", new String[] {
      "Benutzer \"{0}\" f\u00fcr Cluster \"{1}\" wurde nie Zugriff auf Imagetyp {2} erteilt.",
      "*Cause: An attempt to revoke access privilege to the image type failed because the user had never been granted access to the image type using the ''rhpctl allow imagetype'' command.",
      "*Action: Use the ''rhpctl disallow imagetype'' command to revoke access privilege from another user."}},
    {"1442", new String[] {
      "Rolle \"{0}\" wurde nie Zugriff auf Imagetyp \"{1}\" erteilt.",
      "*Cause: An attempt to revoke access privilege to the image type failed because the role had never been granted access to the image type using the ''rhpctl allow imagetype'' command.",
      "*Action: Use the ''rhpctl disallow imagetype'' command to disallow access privilege from another role."}},
    {"1443", new String[] {
      "Rolle \"{0}\" kann f\u00fcr Imagetyp \"{1}\" nicht untersagt werden.",
      "*Cause: An attempt to revoke access to the image type failed because the role was a built-in role associated with the image type and was not granted access using the ''rhpctl allow imagetype'' command.",
      "*Action: Specify a different role and retry the command."}},
    {"1444", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"query imagetype\" f\u00fcr den Imagetyp \"{1}\" auszuf\u00fchren.",
      "*Cause: The user running the ''rhpctl query imagetype'' command did not have the required authorization.",
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1445", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"modify image\" auszuf\u00fchren.",
      "*Cause: The user running the ''rhpctl modify image'' command did not have the required authorization.",
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1446", new String[] {
      "Der Basistyp des Imagetyps \"{0}\" stimmt nicht mit dem Basistyp oder integrierten Imagetyp des Images \u00fcberein.",
      "*Cause: An attempt to modify the image type of the image failed because the base type of the target image type did not match the base type or built-in image type of the image.",
      "*Action: Retry the command with a target image type that has the same base type or built in image type of the image."}},
    {"1447", new String[] {
      "Imagetypinformationen konnten nicht abgerufen werden", "*Cause: Internal error.",
      "*Action: Contact Oracle Support Services."}},
    {"1448", new String[] {
      "L\u00f6schvorgang war nicht erfolgreich, da der Imagetyp \"{0}\" ein integrierter Imagetyp ist.",
      "*Cause: An attempt to delete an image type was rejected because the image type was a built-in image type\n         and was not added using the ''rhpctl add imagetype'' command.",
      "*Action: Specify a different image type and retry the command."}},
    {"1449", new String[] {
      "Der angegebene Pfad {0} ist kein Oracle Database-Home",
      "*Cause: The specified home path does not contain the ''oracle'' binary or it is an Oracle Grid Infrastructure home.",
      "*Action: Make sure that the home path is an Oracle database home path."}},
    {"1450", new String[] {
      "Der angegebene Pfad {0} ist kein Oracle Grid Infrastructure Home",
      "*Cause: The specified home path for the import image operation does not contain the ''crsd'' binary.",
      "*Action: Make sure that the home path is an Oracle Grid Infrastructure home path."}},
    {"1451", new String[] {
      "Option \"-pathowner\" kann f\u00fcr Imagetyp mit Basistyp ORACLEDBSOFTWARE nicht angegeben werden",
      "*Cause: A request to import an image was rejected because the '-pathowner' option was specified for importing the Oracle Database home.",
      "*Action: Omit the '-pathowner' option."}},
    {"1452", new String[] {
      "Falsche \"-version\"-Option (oder veraltete \"-dbversion\"-Option) f\u00fcr Imagetyp mit Basistyp SOFTWARE angegeben.",
      "*Cause: An attempt to query images was rejected because the '-version' option (or obsolete '-dbversion' option) was specified together with an image type with base type SOFTWARE.",
      "*Action: Either remove the '-version' option (or obsolete '-dbversion' option) or specify an image type with base type other than SOFTWARE and retry the command."}},
    {"1453", new String[] {
      "Der Basistyp des Imagetyps \"{0}\" stimmt nicht mit dem Basistyp des Imagetyps des Arbeitskopieimages \u00fcberein.",
      "*Cause: An attempt to add the image failed because the base type of the target image type did not match the base type of the image type of the working copy image.",
      "*Action: Retry the command with a target image type that has the same base type as the base type of the image type of the working copy image."}},
    {"1454", new String[] {
      "L\u00f6schvorgang war nicht erfolgreich, da der Imagetyp \"{0}\" nicht vorhanden ist.",
      "*Cause: An attempt to delete an image type failed because the image type did not exist.",
      "*Action: Specify a different image type and retry the command."}},
    {"1455", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"query imagetype\" auszuf\u00fchren.",
      "*Cause: The user running the ''rhpctl query imagetype'' command did not have the required authorization.",
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1456", new String[] {
      "Abfragevorgang war nicht erfolgreich, da der Imagetyp \"{0}\" nicht vorhanden ist.",
      "*Cause: An attempt to get the image type configuration failed because the image type did not exist.",
      "*Action: Specify a different image type and retry the command."}},
    {"1457", new String[] {
      "L\u00f6schvorgang war nicht erfolgreich, da die Benutzeraktion \"{0}\" nicht vorhanden ist.",
      "*Cause: An attempt to delete a user action failed because the user action did not exist.",
      "*Action: Specify a different user action and retry the command."}},
    {"1458", new String[] {
      "Serviceverf\u00fcgbarkeitsfaktor (SAF) von {0} % ist nicht machbar f\u00fcr Service {1}.",
      "*Cause: An attempted ''move database'' operation was rejected because the indicated service availability could not have been maintained for the indicated service because it was not running on a sufficient number of instances.",
      "*Action: Retry the command by specifying an appropriate service availability factor."}},
    {"1459", new String[] {
      "Es werden keine Datenbanken ausgef\u00fchrt, die zur Quellarbeitskopie oder zum Oracle Home geh\u00f6ren.",
      "*Cause: Status message", "*Action: Not an error"}},
    {"1460", new String[] {"Batches: {0}", "*Cause: Status message", "*Action: Not an error"}},
    {"1461", new String[] {"Batches werden generiert...", "*Cause: Status message", "*Action: Not an error"}},
    {"1462", new String[] {
      "Das Oracle Grid Infrastructure Home konnte nicht verschoben werden, da Quell- und Zielarbeitskopie nicht identisch sein d\u00fcrfen",
      "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because the specified source and destination working copies are the same.",
      "*Action: Specify different source and destination working copies and retry the operation."}},
    {"1463", new String[] {
      "Vorgang \"move\" f\u00fcr Oracle Grid Infrastructure Home konnte f\u00fcr die angegebene Arbeitskopie aus Rapid Home Provisioning-Client (RHPC) \"{0}\" nicht ausgef\u00fchrt werden",
      "*Cause: The Oracle Grid Infrastructure home could not be moved because the working copy was not created by this Rapid Home Provisioning Client.",
      "*Action: Execute the command from the cluster that created this working copy."}},
    {"1464", new String[] {
      "Das Oracle Grid Infrastructure Home konnte nicht verschoben werden, da die Quellarbeitskopie \"{0}\" unvollst\u00e4ndig ist",
      "*Cause: The source working copy was in a partially completed state.",
      "*Action: Retry the ''rhpctl move gihome'' command after ensuring that the source working copy has been created successfully."}},
    {"1465", new String[] {
      "Ung\u00fcltige Option \"-path\", \"-image\" oder \"-aupath\" f\u00fcr die Verschiebung des Oracle Grid Infrastructure Homes angegeben, und zwar eine vorhandene Zielarbeitskopie",
      "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because the '-path', '-image', or '-aupath' option was specified when there was an existing destination working copy.\"",
      "*Action: Retry the command without the '-path', '-image', or '-aupath' option."}},
    {"1466", new String[] {
      "Freigabepr\u00fcfung f\u00fcr Vorgang \"move gihome\" in Clientcluster wird gestartet",
      "*Cause: Status message", "*Action: Not an error"}},
    {"1467", new String[] {
      "Freigabepr\u00fcfung f\u00fcr Quell- und Ziel-Oracle Home im Clientcluster abgeschlossen",
      "*Cause: Status message", "*Action: Not an error"}},
    {"1468", new String[] {
      "Verschiebung von Oracle Grid Infrastructure Home aus Home-Verzeichnis \"{0}\" in \"{1}\" im Clientcluster \"{2}\" wird gestartet",
      "*Cause: Status message", "*Action: Not an error"}},
    {"1469", new String[] {
      "Verschiebung von Oracle Grid Infrastructure Home im Clientcluster \"{0}\" ist abgeschlossen",
      "*Cause: Status message", "*Action: Not an error"}},
    {"1470", new String[] {
      "Verschiebung von Oracle Grid Infrastructure Home von \"{0}\" in \"{1}\" im Servercluster \"{2}\" wird gestartet",
      "*Cause: Status message", "*Action: Not an error"}},
    {"1471", new String[] {
      "Verschiebung von Oracle Grid Infrastructure Home im Servercluster \"{0}\" ist abgeschlossen",
      "*Cause: Status message", "*Action: Not an error"}},
    {"1472", new String[] {
      "Fehler beim Verschieben oder Upgraden von Oracle Grid Infrastructure Home in Zielarbeitskopie, deren Basisimagetyp nicht ORACLEGISOFTWARE ist",
      "*Cause: An attempt to move or upgrade the Oracle Grid Infrastructure home\n         failed because the destination working copy (to be created) was\n         not of base image type ORACLEGISOFTWARE.",
      "*Action: Retry the command with a destination working copy created from an\n         image of base image type ORACLEGISOFTWARE."}},
    {"1473", new String[] {
      "Die Quellarbeitskopie wurde nicht aus einem Image mit dem Basisimagetyp ORACLEGISOFTWARE erstellt.",
      "*Cause: An attempt to move the Oracle Grid Infrastructure home failed\n         because the source working copy was not created from an image of\n         base image type ORACLEGISOFTWARE.",
      "*Action: Retry the command with a source working copy created from an image\n         of base image type ORACLEGISOFTWARE."}},
    {"1474", new String[] {
      "Das Oracle Grid Infrastructure Home konnte nicht verschoben werden, da die Quellarbeitskopie sich von der Zielarbeitskopie unterschied",
      "*Cause: An attempt to move the Oracle Grid Infrastructure home failed because the source and destination working copy versions were different.",
      "*Action: Retry the command with the same version of source and destination working copy."}},
    {"1475", new String[] {
      "Das Oracle Grid Infrastructure Home konnte nicht verschoben werden, da der Eigent\u00fcmer der Quellarbeitskopie sich von dem der Zielarbeitskopie unterschied",
      "*Cause: An attempt to move the Oracle Grid Infrastructure home failed because the source and destination working copy owners were different.",
      "*Action: Ensure that the source and destination working copy owners are the same for the move gihome operation."}},
    {"1476", new String[] {
      "Das Oracle Grid Infrastructure Home konnte nicht verschoben werden, da der Eigent\u00fcmer \"{0}\" des Quell-Homes nicht mit dem Eigent\u00fcmer \"{1}\" der Zielarbeitskopie \"{2}\" \u00fcbereinstimmt",
      "*Cause: An attempt to move the Oracle Grid Infrastructure home failed because the owner of the source software home path and the destination working copy were different.",
      "*Action: Create or specify a destination working copy with the same owner as the source home and retry the move gihome operation."}},
    {"1477", new String[] {
      "Das Oracle Grid Infrastructure Home konnte nicht verschoben werden, da die Quellarbeitskopie in einem anderen Cluster als die Zielarbeitskopie konfiguriert wurde",
      "*Cause: An attempt to move the  Oracle Grid Infrastructure home failed because the source and destination working copies were configured in different clusters.",
      "*Action: Retry the command  with the source and destination working copies configured in the same cluster."}},
    {"1478", new String[] {
      "Das Oracle Grid Infrastructure Home konnte nicht verschoben werden, da die Option \"-image\", die zum Erstellen der Zielarbeitskopie erforderlich ist, nicht angegeben wurde",
      "*Cause: An attempt to move the Oracle Grid Infrastructure failed because the '-image' option from which to create the new working copy was not specified.",
      "*Action: Either request a new working copy using both -image and -destwc or specify an existing working copy using  the -destwc option."}},
    {"1479", new String[] {
      "Das Oracle Grid Infrastructure Home konnte nicht im Rapid Home Provisoning-Client \"{0}\" verschoben werden",
      "*Cause: An attempt to move the Oracle Grid Infrastructure home on the node where Rapid Home Provisoning client was running failed because the last node ''move gihome'' actions either failed with an error or timed out.",
      "*Action:  Examine the accompanying error messages and retry the command after addressing the cause for the error."}},
    {"1480", new String[] {
      "Unzul\u00e4ssige Option \"{0}\" f\u00fcr Standalone Provisioning auf einer anderen Clusterversion als 11.2.0.4 angegeben",
      "*Cause: The specified option was invalid for a standalone provisioning on cluster version other than 11.2.0.4.",
      "*Action: Reissue the command without the forbidden option."}},
    {"1481", new String[] {
      "Datentr\u00e4gergruppe \"{0}\" ist nicht vorhanden",
      "*Cause: An attempt to provision a database was rejected because the specified disk group was not configured on the standalone target.",
      "*Action: Supply the name of a disk group that is configured for the standalone target."}},
    {"1482", new String[] {
      "Die Arbeitskopie wurde nicht auf dem angegebene Knoten \"{0}\" bereitgestellt.",
      "*Cause: The requested operation was rejected because the specified node was not part of the nodes on which the working copy was provisioned.",
      "*Action: Reissue the command with a node on which the working copy was provisioned or specify the working copy that exists on the specified node."}},
    {"1483", new String[] {
      "Option \"-node\" zum Erstellen einer vom Administrator verwalteten Datenbank auf einem Cluster mit einem fr\u00fcheren Release als 12.2 fehlt",
      "*Cause: An attempt to create an administrator-managed database on a cluster\n         whose release is earlier than 12.2 was rejected because the '-node'\n         option was not specified.",
      "*Action: Reissue the command specifying the '-node' option."}},
    {"1484", new String[] {
      "Mehrere Knoten wurden zum Standalone Provisioning einer Einzelinstanzdatenbank angegeben.",
      "*Cause: The number of nodes specified for single instance database provisioning was not one.",
      "*Action: Specify only one node for the -node option."}},
    {"1485", new String[] {
      "Der angegebene Zielknoten\"{0}\" geh\u00f6rt zu Cluster \"{1}\", das nicht von Rapid Home Provisioning-Server verwaltet wird.",
      "*Cause: The specified target node was part of a cluster that is not managed by Rapid Home Provisioning Server.",
      "*Action: Use ''rhpctl move gihome'' command to make this cluster managed by Rapid Home Provisioning Server and retry.\""}},
    {"1486", new String[] {
      "Unerwartete Option \"{0}\" f\u00fcr das Verschieben einer Datenbank zwischen Oracle-Einzelinstanzdatenbank-Homes angegeben, die sich auf einem Knoten befinden, der nicht zu einem Cluster geh\u00f6rt.",
      "*Cause: The attempted ''move database'' operation was rejected because the indicated option was not supported.",
      "*Action: Retry the command without the indicated option."}},
    {"1487", new String[] {
      "Option \"{0}\" wurde f\u00fcr das Verschieben einer Einzelinstanzdatenbank nicht angegeben.",
      "*Cause: The attempted ''move database'' operation was rejected because the indicated option was not specified.",
      "*Action: Specify the indicated option and retry the command."}},
    {"1488", new String[] {
      "Arbeitskopie \"{0}\" ist kein Oracle RAC Home.",
      "*Cause: An attempt to move or upgrade a database failed because both the source and patched working copies were not Oracle RAC homes.",
      "*Action: Specify an Oracle RAC home as the patched working copy and retry the command."}},
    {"1489", new String[] {
      "Die gepatchte Arbeitskopie befindet sich nicht auf demselben Knoten wie die Quellarbeitskopie oder das Oracle Home.",
      "*Cause: An attempt to move or upgrade a single-instance database failed because the source working copy or Oracle home and the patched working copy are on different nodes.",
      "*Action: Ensure that the source working copy or Oracle home and the patched working copy are on the same node."}},
    {"1490", new String[] {
      "SQL-Patches manuell installieren", "*Cause: Status message", "*Action: Not an error"}},
    {"1491", new String[] {
      "Unerwartete Option \"{0}\" f\u00fcr das Verschieben von Datenbanken in einem Cluster mit der Mindestversion {1} angegeben.",
      "*Cause: The attempted ''move database'' operation was rejected because the indicated option was not needed.",
      "*Action: Retry the command without the indicated option."}},
    {"1492", new String[] {
      "Unerwartete Option \"{0}\" f\u00fcr das Verschieben einer Datenbank zwischen Oracle-Einzelinstanzdatenbank-Homes angegeben, die sich auf einem Knoten befinden, der zu einem Cluster der Version {1} geh\u00f6rt.",
      "*Cause: The attempted ''move database'' operation was rejected because the indicated option was not supported.",
      "*Action: Retry the command without the indicated option."}},
    {"1493", new String[] {
      "Unerwartete Option \"{0}\" f\u00fcr das Verschieben einer Einzelinstanzdatenbank zwischen Oracle Homes angegeben.",
      "*Cause: The attempted ''move database'' operation was rejected because the indicated option was not supported.",
      "*Action: Retry the command without the indicated option."}},
    {"1494", new String[] {
      "Vorgang nicht zul\u00e4ssig, da ein vorhandener Vorgang aktuell auf Entity \"{0}\" verarbeitet wird, der zuvor von Benutzer \"{1}\" auf Knoten \"{2}\" in Cluster \"{3}\" weitergeleitet wurde",
      "*Cause: An attempt to initiate an operation was rejected because an existing operation was currently in progress on the target entity. Only one operation can be in progress at a time on any entity.",
      "*Action: Wait until the existing active operation finishes, then retry the command."}},
    {"1495", new String[] {
      "Die Option \"-newnodes\" enth\u00e4lt Knotenrollen f\u00fcr ein Cluster, das kein Oracle Flex-Cluster ist.",
      "*Cause: An attempt to add nodes with node roles specified in the '-newnodes' option was rejected because the target cluster was not an Oracle Flex Cluster.",
      "*Action: Specify the value for the '-newnodes' option in the form of \"<node_name>:<node_vip>\" or specify an Oracle Flex Cluster as the target cluster."}},
    {"1496", new String[] {
      "Die erforderliche Option \"-targetnode\" zur Ausf\u00fchrung des Vorgangs \"addnodes\" in einer Clusterversion vor 12.2 fehlt",
      "*Cause: An attempt to add nodes to a database home or a cluster failed because the '-targetnode' option was not specified.",
      "*Action: Retry specifying the '-targetnode' option."}},
    {"1497", new String[] {
      "Der Basisimagetyp \"{1}\" von Arbeitskopie \"{0}\" ist mit dem angeforderten Vorgang nicht kompatibel.",
      "*Cause: The attempted ''addnodes'' or ''deletenodes'' operation was rejected because the base image type of the specified working copy was not ORACLEGISOFTWARE.",
      "*Action: None."}},
    {"1498", new String[] {
      "Arbeitskopie \"{0}\" ist reine Software.",
      "*Cause: An attempt to add or delete nodes from the indicated working copy failed because it was software-only.",
      "*Action: Retry specifying a working copy that is not software-only."}},
    {"1499", new String[] {
      "Arbeitskopie \"{0}\" ist unvollst\u00e4ndig.",
      "*Cause: An attempt to run an operation on the indicated working copy failed because it was incomplete.",
      "*Action: Retry the command making sure that the working copy supplied is complete."}},
    {"1500", new String[] {
      "Unzul\u00e4ssiger Versuch, eine Arbeitskopie auf ACFS f\u00fcr ein Cluster mit Blattknoten bereitzustellen",
      "*Cause: An attempt to provision a working copy was rejected because the client cluster contains Leaf nodes which cannot access ACFS storage.",
      "*Action: Specify the storage type to be NFS or LOCAL with non-ACFS path."}},
    {"1501", new String[] {
      "Upgrade des Oracle Grid Infrastructure Homes nicht erfolgreich, da die angegebene Quellarbeitskopie der Version \"{0}\" \u00e4lter als Version \"{1}\" ist",
      "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home failed because the source working copy version is incorrect.",
      "*Action: Ensure that the source working copy version is later than Oracle Database 11g Release 2 (11.2.0.2.0)."}},
    {"1502", new String[] {
      "Upgrade des Oracle Grid Infrastructure Homes nicht erfolgreich, da die angegebene Zielarbeitskopie der Version \"{0}\" neuer als Version \"{1}\" sein muss",
      "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home failed because the destination working copy version is incorrect.",
      "*Action: Ensure that the destination working copy version is later than Oracle Database 12c Release 1 (12.1.0.1.0)."}},
    {"1503", new String[] {
      "Das Oracle Grid Infrastructure Home konnte nicht aktualisiert werden, da Quell- und Zielarbeitskopie identisch sind",
      "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home was rejected because the specified source and destination working copies are the same.",
      "*Action: Specify different source and destination working copies and retry the operation."}},
    {"1504", new String[] {
      "\"upgrade\"-Vorgang f\u00fcr Oracle Grid Infrastructure Home konnte f\u00fcr die angegebene Arbeitskopie aus Rapid Home Provisioning-Client (RHPC) \"{0}\" nicht ausgef\u00fchrt werden",
      "*Cause: The Oracle Grid Infrastructure home could not be upgraded because the working copy was not created by this Rapid Home Provisioning Client.",
      "*Action: Execute the command from the cluster that created this working copy or specify a different working copy."}},
    {"1505", new String[] {
      "Das Oracle Grid Infrastructure Home konnte nicht aktualisiert werden, da die Quellarbeitskopie \"{0}\" unvollst\u00e4ndig ist",
      "*Cause: The source working copy was in a partially completed state.",
      "*Action: Retry the ''rhpctl upgrade gihome'' command after ensuring that the source working copy has been created successfully or specify a different source working copy that is complete."}},
    {"1506", new String[] {
      "Die angegebene Zielarbeitskopie ist unvollst\u00e4ndig.",
      "*Cause: The destination working copy was in a partially completed state.",
      "*Action: Retry the move or upgrade command after ensuring that the destination working copy has been created successfully or specify a different destination working copy that is complete."}},
    {"1507", new String[] {
      "Ung\u00fcltige Option \"-path\" oder \"-image\" f\u00fcr Upgrade des Oracle Grid Infrastructure Homes angegeben, das eine vorhandene Zielarbeitskopie war",
      "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home was rejected because the '-path' or '-image' option was specified when there was an existing destination working copy.",
      "*Action: Retry the command without the '-path' and '-image' option."}},
    {"1508", new String[] {
      "Upgrade von Oracle Grid Infrastructure Home aus Home-Verzeichnis \"{0}\" in \"{1}\" in Clientcluster \"{2}\" wird gestartet",
      "*Cause: Status message", "*Action: Not an error"}},
    {"1509", new String[] {
      "Upgrade von Oracle Grid Infrastructure Home in Clientcluster \"{0}\" ist abgeschlossen",
      "*Cause: Status message", "*Action: Not an error"}},
    {"1510", new String[] {
      "Upgrade von Oracle Grid Infrastructure Home aus Home-Verzeichnis \"{0}\" in \"{1}\" in Servercluster \"{2}\" wird gestartet",
      "*Cause: Status message", "*Action: Not an error"}},
    {"1511", new String[] {
      "Upgrade von Oracle Grid Infrastructure Home in Servercluster \"{0}\" ist abgeschlossen",
      "*Cause: Status message", "*Action: Not an error"}},
    {"1512", new String[] {"Keine Auditdatens\u00e4tze gefunden", "*Cause:", "*Action:"}},
    {"1513", new String[] {"Audit-ID: {0}", "*Cause:", "*Action:"}},
    {"1514", new String[] {"Anfangszeit: {0}", "*Cause:", "*Action:"}},
    {"1515", new String[] {"Befehl ausgef\u00fchrt: {0}", "*Cause:", "*Action:"}},
    {"1516", new String[] {"Endzeit: {0}", "*Cause:", "*Action:"}},
    {"1517", new String[] {"Befehlsergebnis: {0}", "*Cause:", "*Action:"}},
    {"1518", new String[] {"Knotenname: {0}", "*Cause:", "*Action:"}},
    {"1519", new String[] {"Zielcluster: {0}", "*Cause:", "*Action:"}},
    {"1520", new String[] {"Parameter: {0}", "*Cause:", "*Action:"}},
    {"1521", new String[] {"Maximale Anzahl zu speichernder Datens\u00e4tze: {0}", "*Cause:", "*Action:"}},
    {"1522", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"query audit\" auszuf\u00fchren.",
      "*Cause: The user running the ''rhpctl query audit'' command did not have the required authorization.",
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1523", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"modify audit\" auszuf\u00fchren.",
      "*Cause: The user running the ''rhpctl modify audit'' command did not have the required authorization.",
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1524", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"delete audit\" auszuf\u00fchren.",
      "*Cause: The user running the ''rhpctl delete audit'' command did not have the required authorization.",
      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}},
    {"1525", new String[] {
      "Kein Zielknoten angegeben",
      "*Cause: An attempt to delete a working copy was rejected because the working copy version was less than 12.2 and no target node was provided. A target node must be specified when deleting a working copy with version less than 12.2.",
      "*Action: Retry specifying the target node."}},
    {"1526", new String[] {
      "Die angegebene Knotenrolle \"{0}\" ist nicht HUB oder LEAF.",
      "*Cause: The previously submitted command was rejected because the specified node role was invalid.",
      "*Action: Retry the previously submitted command providing a valid node role, HUB or LEAF."}},
    {"1527", new String[] {
      "Der f\u00fcr den Knoten \"{0}\" angegebene Wert ist ung\u00fcltig.",
      "*Cause: The command was rejected because the indicated value supplied as a node specification was invalid.",
      "*Action: Retry the command providing a node specification in the form  \"<node_name>\" for an Application cluster, in the form \"<node_name>:<node_vip>[:<node_role>]\" for a Flex cluster, and in the form \"<node_name>:<node_vip>\" for a non-Flex cluster."}},
    {"1528", new String[] {
      "\u00c4nderungsvorgang war nicht erfolgreich, da die Benutzeraktion \"{0}\" nicht vorhanden ist.",
      "*Cause: An attempt to modify a user action failed because the user action did not exist.",
      "*Action: Specify the correct name of a user action that exists and retry the command."}},
    {"1529", new String[] {
      "Der Vorgang war nicht erfolgreich, da die Benutzeraktion \"{0}\" nicht erfolgreich ausgef\u00fchrt wurde.",
      "*Cause: The operation failed because the indicated user action configured for the image did not execute successfully.",
      "*Action: Specify a different image or modify the user action to be non-fatal and retry the command."}},
    {"1530", new String[] {
      "\u00c4nderungsvorgang war nicht erfolgreich, da der Imagetyp \"{0}\" nicht vorhanden ist.",
      "*Cause: An attempt to modify an image type failed because the image type did not exist.",
      "*Action: Specify the correct name of an image type that exists and retry the command."}},
    {"1531", new String[] {
      "Datei \"{0}\" konnte nicht zwischen Rapid Home Provisioning-Server und -Client kopiert werden. Detaillierter Fehler:\n{1}",
      "*Cause: The copy operation failed either because the file system was full or the destination directory did not have write permissions for the specified user.",
      "*Action: Retry the command making sure that the file system is not full and the destination directory has requisite permissions."}},
    {"1532", new String[] {
      "Upgrade der Datenbank von Pfad \"{0}\" auf Pfad \"{1}\" auf Knoten \"{2}\" wird gestartet",
      "*Cause: Status message", "*Action: Not an error"}},
    {"1533", new String[] {
      "Datenbankupgradevorgang abgeschlossen", "*Cause: Status message", "*Action: Not an error"}},
    {"1534", new String[] {
      "Upgrade von Datenbank \"{0}\" nicht erfolgreich, da die Datenbank in Cluster \"{1}\" nicht vorhanden ist",
      "*Cause: An attempt to upgrade a database failed because the indicated database was not registered with the Oracle Clusterware.",
      "*Action: Ensure the database is configured in the current cluster or provide the correct cluster name."}},
    {"1535", new String[] {
      "Arbeitskopie \"{0}\" ist kein Oracle RAC Home.",
      "*Cause: The attempted ''addnodes'' or ''deletenodes'' operation was rejected because the indicated working copy was an Oracle single-instance database home.",
      "*Action: None."}},
    {"1536", new String[] {
      "Arbeitskopie \"{0}\" wurde nicht von Rapid Home Provisioning-Client \"{1}\" erstellt.",
      "*Cause: The attemped operation was rejected because the indicated working copy was not created by the indicated Rapid Home Provisioning Client.",
      "*Action: Retry the command from the cluster that created this working copy."}},
    {"1537", new String[] {
      "Nicht alle Knoten k\u00f6nnen aus Arbeitskopie \"{0}\" gel\u00f6scht werden",
      "*Cause: An attempt to remove the indicated Oracle home software from a set of nodes using the command ''rhpctl deletenodes dbhome'' was rejected because the ''deletenodes'' operation cannot be used to delete a working copy.",
      "*Action: Use ''rhpctl delete workingcopy'' to delete the indicated working copy."}},
    {"1538", new String[] {
      "Zu Arbeitskopie \"{0}\" zugeh\u00f6rige Datenbanken haben Instanzen, die auf Knoten \"{1}\" ausgef\u00fchrt werden.",
      "*Cause: An attempt to remove the indicated Oracle home software from the indicated nodes failed because databases belonging to the Oracle home have instances running on those nodes.",
      "*Action: Retry after removing database instances running on the indicated nodes."}},
    {"1539", new String[] {
      "Der Basisimagetyp \"{1}\" von Arbeitskopie \"{0}\" ist mit dem angeforderten Vorgang nicht kompatibel.",
      "*Cause: An attempted ''addnodes'' or ''deletenodes'' operation was rejected because the base image type of the specified working copy was not ORACLEDBSOFTWARE.",
      "*Action: None."}},
    {"1540", new String[] {
      "Arbeitskopie \"{0}\" konnte nicht auf Knoten \"{1}\" erweitert werden",
      "*Cause: An attempt to extend the indicated Oracle RAC home to the indicated nodes failed. The accompanying messages provide detailed failure information.",
      "*Action: Examine the accompanying error messages, address issues described and retry."}},
    {"1541", new String[] {
      "Arbeitskopie \"{0}\" konnte nicht aus Knoten \"{1}\" entfernt werden",
      "*Cause: An attempt to remove the indicated Oracle RAC home from the indicated nodes failed. The accompanying messages provide detailed failure information.",
      "*Action: Examine the accompanying error messages, address issues described and retry."}},
    {"1542", new String[] {
      "Option \"{0}\", \"{1}\" oder \"{2}\" f\u00fcr Rapid Home Provisioning fehlt",
      "*Cause: The requested operation was rejected because either ''-dbname'' or ''-datafileDestination'' was specified without ''-node'', ''-serverpool'' or ''-newpool''.",
      "*Action: Reissue the command with one of ''-node'', ''-serverpool'', or ''-newpool''; or specify ''-target'' as STANDALONE."}},
    {"1543", new String[] {
      "Ung\u00fcltige Option \"{0}\" f\u00fcr Provisioning von Einzelinstanzdatenbank angegeben",
      "*Cause: The specified option was invalid for single instance database provisioing.",
      "*Action: Reissue the command without the forbidden option."}},
    {"1544", new String[] {
      "Ung\u00fcltige Option \"-dbtemplate\" f\u00fcr ein Image mit einem anderen Basistyp als ORACLEDBSOFTWARE angegeben",
      "*Cause: The query image command was rejected because -dbtemplate option was only supported for ORACLEDBSOFTWARE images.",
      "*Action: Retry the command without the -dbtemplate option."}},
    {"1545", new String[] {
      "Ung\u00fcltiger Imagetyp f\u00fcr Anforderung zum L\u00f6schen von Arbeitskopie \"{0}\" aus Rapid Home Provisioning-Client",
      "*Cause: An attempt to delete a working copy of image type ORACLEGISOFTWARE from Rapid Home Provisioning Client was rejected.",
      "*Action: Run the ''delete workingcopy'' command on Rapid Home Provisioning Server."}},
    {"1546", new String[] {
      "L\u00f6schen nicht erfolgreich f\u00fcr Oracle Home mit Fehler:\n{0}",
      "*Cause: An attempt to delete the Oracle Home directory failed during the cleanup of Oracle Grid Infrastructure. The accompanying messages provide detailed failure information. The ''delete workingcopy'' operation completed, but additional action may be needed to complete the cleanup.",
      "*Action: Examine the accompanying error messages and address the issues as described to complete the Oracle Grid Infrastructure cleanup."}},
    {"1547", new String[] {
      "Entfernen nicht erfolgreich f\u00fcr Oracle Home\n{0}",
      "*Cause: An attempt to detach Oracle Home failed during the cleanup of Oracle Grid Infrastructure. The accompanying messages provide detailed failure information. The ''delete workingcopy'' operation completed, but additional action may be needed to complete the cleanup.",
      "*Action: Examine the accompanying error messages and address the issues as described to complete the Oracle Grid Infrastructure cleanup."}},
    {"1548", new String[] {
      "Snapshot von Image \"{0}\" konnte nicht gel\u00f6scht werden\n{1}",
      "*Cause: An attempt to delete the snapshot of the image failed during the cleanup of Oracle Grid Infrastructure. The accompanying messages provide detailed failure information. The ''delete workingcopy'' operation completed, but additional action may be needed to complete the cleanup.",
      "*Action: Examine the accompanying error messages and address the issues as described to complete the Oracle Grid Infrastructure cleanup."}},
    {"1549", new String[] {
      "Unmounten nicht erfolgreich f\u00fcr NFS-Dateisystem mit Fehler:\n{0}",
      "*Cause: An attempt to unmount failed during the cleanup of Oracle Grid Infrastructure. The accompanying messages provide detailed failure information. The ''delete workingcopy'' operation completed, but additional action may be needed to complete the cleanup.",
      "*Action: Examine the accompanying error messages and address the issues as described to complete the Oracle Grid Infrastructure cleanup."}},
    {"1550", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"register user\" f\u00fcr einen anderen Benutzer auszuf\u00fchren.",
      "*Cause: An attempt to execute the command ''rhpctl register user'' on behalf of another user failed because the indicated user did not have the required authorization.",
      "*Action: Contact your system administrator for the GH_USER_ADMIN role or perform the operation with a user ID having the GH_USER_ADMIN_ROLE."}},
    {"1551", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"modify user\" f\u00fcr einen anderen Benutzer auszuf\u00fchren.",
      "*Cause: An attempt to execute the command ''rhpctl modify user'' on behalf of another user failed because the indicated user did not have the required authorization.",
      "*Action: Contact your system administrator for the GH_USER_ADMIN role or perform the operation with a user ID having the GH_USER_ADMIN_ROLE."}},
    {"1552", new String[] {
      "Benutzer \"{0}\" ist nicht autorisiert, den Vorgang \"unregister user\" f\u00fcr einen anderen Benutzer auszuf\u00fchren.",
      "*Cause: An attempt to execute the command ''rhpctl unregister user'' on behalf of another user failed because the indicated user did not have the required authorization.",
      "*Action: Contact your system administrator for the GH_USER_ADMIN role or perform the operation with a user ID having the GH_USER_ADMIN_ROLE."}},
    {"1553", new String[] {"E-Mail-Adresse: {0}", "*Cause:", "*Action:"}},
    {"1554", new String[] {
      "Option \"-targetnode\" zum Verschieben der Version \"{0}\" der Quellarbeitskopie fehlt",
      "*Cause: An attempt to move a working copy was rejected because the working copy version was earlier than release 12.2 and the ''-targetnode'' option was not provided.",
      "*Action: Reissue the command specifying the ''-targetnode'' option."}},
    {"1555", new String[] {
      "Maximale Wartezeit erreicht, um Rapid Home Provisioning Server mit GNS zu ver\u00f6ffentlichen",
      "*Cause: While looking up Rapid Home Provisioning Server connection details, an attempt to query Grid Naming Service (GNS) failed.",
      "*Action: Make sure that both the GNS and the Rapid Home Provisioning Server are running."}},
    {"1556", new String[] {
      "Oracle-Releaseversion von Image kann nicht aus Imagepfad \"{0}\" abgerufen werden, wenn ein neues Image in Knoten {1} hinzugef\u00fcgt oder importiert wird.",
      "*Cause: An attempt to retrieve the Oracle release version of the image from an image path using SRVCTL and SQLPLUS failed.",
      "*Action: Examine the accompanying error messages, address the described issues, and retry."}},
    {"1557", new String[] {
      "Oracle-Release-Version von Image kann nicht aus Imagepfad \"{0}\" abgerufen werden, wenn ein neues Image zu Knoten {1} hinzugef\u00fcgt oder dorthin hochgeladen wird.",
      "*Cause: An attempt to retrieve the Oracle release version of the image from an image path using SQLPLUS failed.",
      "*Action: Examine the accompanying error messages, address the described issues, and retry."}},
    {"1558", new String[] {
      "Rapid Home Provisioning-Server (RHPS) ist nicht erreichbar.",
      "*Cause: An error occurred while attempting to connect to the Rapid Home Provisioning Server (RHPS), possibly because the RHPS was not running.",
      "*Action: Examine the accompanying errors for more information. Make sure the RHPS is running before retrying the command."}},
    {"1559", new String[] {
      "Ungeeigneter Imagetyp {0} von Arbeitskopie {1} f\u00fcr \"rhpctl query working copy\" in einer Clusterversion vor 12.2 angegeben",
      "*Cause: The requested operation was rejected because clients of versions earlier than 12.2 cannot query working copies based on image type ORACLEGISOFTWARE.",
      "*Action: Retry the command from a cluster of version 12.2 or higher"}},
    {"1560", new String[] {
      "Kein Zielknoten angegeben",
      "*Cause: An attempt to add a software-only working copy was rejected because the version of the specified client was earlier than 12.2 and no target node was provided. A target node must be specified when adding a software-only working copy on a client with a version earlier than 12.2.",
      "*Action: Rerun the 'add workingcopy' command specifying the target node."}},
    {"1561", new String[] {
      "Zielknoten nicht erforderlich",
      "*Cause: An attempt to add a software-only working copy was rejected because the target node was provided for provisioning on a client whose version was 12.2 or later. The target node must not be specified when adding a software-only working copy on a client whose version is 12.2 or later.",
      "*Action: Rerun the 'add workingcopy' command without specifying the target node."}},
    {"1562", new String[] {
      "Cluster bereits auf Knoten \"{0}\" mit Oracle Home in Pfad \"{1}\" vorhanden.",
      "*Cause: The requested operation was rejected because the indicated node was already a member of an existing Oracle Grid Infrastructure cluster.",
      "*Action: Retry the command specifying nodes that are not members of an existing Oracle Grid Infrastructure cluster."}},
    {"1563", new String[] {"Gold Image-Pfad: {0}", "*Cause:", "*Action:"}},
    {"1564", new String[] {"Arbeitspfad: {0}", "*Cause:", "*Action:"}},
    {"1565", new String[] {
      "Gold Image-Pfad konnte nicht erstellt werden: {0}",
      "*Cause: An attempt to provision an Oracle home based on an Oracle Layered File System failed because the directory to store the gold image contents could not be created.",
      "*Action: Examine the accompanying error messages, address the issues described, and then retry."}},
    {"1566", new String[] {
      "Lese-/Schreibpfad konnte nicht erstellt werden: {0}",
      "*Cause: An attempt to provision an Oracle home based on an Oracle Layered File System failed because the read/write path could not be created.",
      "*Action: Examine the accompanying error messages, address issues described and retry."}},
    {"1567", new String[] {
      "Der angegebene Pfad \"{0}\" befindet sich in ACFS-Ressource \"{1}\", die von der Rapid Home Provisioning-Anwendung verwaltet wird.",
      "*Cause: A request to add a working copy was rejected because the supplied path was on an ACFS file system managed by the Rapid Home Provisioning application.",
      "*Action: Specify a working copy path that is not on an ACFS file system managed by the Rapid Home Provisioning application or retry, omitting the ''-path'' option to let the RHP choose the path on the RHP-managed ACFS file system."}},
    {"1568", new String[] {
      "Ung\u00fcltige Option \"-targetnode\" f\u00fcr Provisioning von Einzelinstanzdatenbank angegeben",
      "*Cause: The specified option was invalid for single instance database provisioing.",
      "*Action: Reissue the command without the forbidden option."}},
    {"1569", new String[] {
      "Option \"-user\" f\u00fcr Provisioning einer Arbeitskopie auf Standalone-Ziel fehlt.",
      "*Cause: The '-user' option was missing for standalone provisioning.",
      "*Action: Reissue the command specifying the '-user' option."}},
    {"1570", new String[] {"Weitere Bugfixes, die nicht im Image enthalten sind: {0}", "*Cause:", "*Action:"}},
    {"1571", new String[] {
      "Der Verschiebungsvorgang wurde abgelehnt, da in der gepatchten Arbeitskopie \"{0}\" die Patches f\u00fcr die Bugnummern \"{1}\" fehlen, die in der Quellarbeitskopie \"{2}\" vorhanden sind.",
      "*Cause: Some patches were present in the source working copy that were missing in the patched working copy.",
      "*Action: Rerun the move command with the ''-ignorewcpatches'' option or specify a patched working copy with at least the same patches applied as the source working copy."}},
    {"1572", new String[] {
      "Kein Zielknoten angegeben",
      "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because the client version was less than 12.2 and no target node was provided. A target node must be specified when moving an Oracle Grid Infrastructure home in a client which version is less than 12.2.",
      "*Action: Retry the move operation specifying the '-targetnode' option."}},
    {"1573", new String[] {
      "Es konnten keine Informationen aus Quell-Home \"{0}\" angerufen werden",
      "*Cause:  An attempt to query source home information failed.",
      "*Action: Examine the accompanying error messages for more information, address reported issues, and retry."}},
    {"1574", new String[] {"Weitere Patches im Vergleich zum Image: {0}", "*Cause:", "*Action:"}},
    {"1575", new String[] {"Alle in diesem Home verf\u00fcgbaren Patches: {0}", "*Cause:", "*Action:"}},
    {"1576", new String[] {
      "Angegebener Vorgang wird in dieser Entity in der Rapid Home Provisioning-Clientversion {0} nicht unterst\u00fctzt.",
      "*Cause: The requested operation was rejected because it was not supported on clients of the indicated version.",
      "*Action: Retry the command from a cluster of higher version."}},
    {"1577", new String[] {
      "Zielarbeitskopie \"{0}\" ist bereits vorhanden.",
      "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the specified destination working copy already existed.",
      "*Action: Reissue the ''move gihome'' command specifying a destination working copy that does not exist."}},
    {"1578", new String[] {
      "Oracle Grid Infrastructure Home konnte nicht verschoben werden, da die Nur-Software-Zielarbeitskopie mehr Knoten als die Quellarbeitskopie enth\u00e4lt",
      "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because the specified destination working copy has more nodes than the source working copy.",
      "*Action: Specify a software-only destination working copy that is on the same set of nodes as the source working copy and retry the operation."}},
    {"1579", new String[] {
      "Oracle Grid Infrastructure Home konnte nicht aktualisiert werden, da die Nur-Software-Zielarbeitskopie mehr Knoten als die Quellarbeitskopie enth\u00e4lt",
      "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home was rejected because the specified destination working copy has more nodes than the source working copy.",
      "*Action: Specify a software-only destination working copy that is on the same set of nodes as the source working copy and retry the operation."}},
    {"1580", new String[] {
      "Oracle Grid Infrastructure Home konnte nicht verschoben werden, da die Nur-Software-Zielarbeitskopie keine Knoten {0} aus der Quellarbeitskopie enth\u00e4lt",
      "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because the specified source and destination working copies have different sets of nodes.",
      "*Action: Specify a software-only destination working copy that is on the same set of nodes as the source working copy and retry the operation."}},
    {"1581", new String[] {
      "Oracle Grid Infrastructure Home konnte nicht aktualisiert werden, da die Nur-Software-Zielarbeitskopie keine Knoten {0} aus der Quellarbeitskopie enth\u00e4lt",
      "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home was rejected because the specified source and destination working copies have different set of nodes.",
      "*Action: Specify a software-only destination working copy that is on the same set of nodes as the source working copy and retry the operation."}},
    {"1582", new String[] {
      "Ung\u00fcltige Angabe der Datentr\u00e4gergruppe \"{0}\" f\u00fcr das Provisioning einer Einzelinstanzdatenbank in einem Nicht-Clusterknoten",
      "*Cause: An attempt to provision a database using the indicated disk group was rejected because a disk group cannot be used for provisioning a single instance database on a non-clustered node.",
      "*Action: Reissue the command, either specifying a path for the ''-datafileDestination'' option or omitting it altogether."}},
    {"1583", new String[] {
      "Option '-targetnode' zum L\u00f6schen eines Oracle RAC Homes auf einem Cluster mit einem fr\u00fcheren Release als 12.2 fehlt",
      "*Cause: An attempt to delete an Oracle RAC database home on a cluster with\n         release earlier than 12.2 omitted the '-targetnode' option.",
      "*Action: Reissue the command specifying the '-targetnode' option."}},
    {"1584", new String[] {
      "Option '-targetnode' zum L\u00f6schen einer Oracle RAC-Datenbank auf einem Cluster mit einem fr\u00fcheren Release als 12.2 fehlt",
      "*Cause: An attempt to delete an Oracle RAC database on a cluster with release\n         earlier than 12.2 omitted the '-targetnode' option.",
      "*Action: Reissue the command specifying the '-targetnode' option."}},
    {"1585", new String[] {
      "Falsche Option \"-node\" zum L\u00f6schen",
      "*Cause: The '-node' option was specified on an operation that does not need it.",
      "*Action: Reissue the command without the '-node' option."}},
    {"1586", new String[] {
      "Ung\u00fcltiger Clustername \"{0}\"",
      "*Cause: An attempt to validate the specified cluster name failed as the cluster name supplied was illegal. The supplied cluster name must be at most 15 characters long and can be any combination of lower and uppercase alphanumeric characters, and hyphen.",
      "*Action: Specify a valid cluster name and retry the operation."}},
    {"1587", new String[] {
      "Ung\u00fcltige Option \"-agpath\" angegeben, wenn die Quellarbeitskopie auf einem Oracle-Schichtdateisystem basiert",
      "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the '-agpath' option was provided when source working copy was already based on an Oracle Layered File System.",
      "*Action: Reissue the 'rhpctl move gihome' command without specifying the '-agpath' option."}},
    {"1588", new String[] {
      "Ung\u00fcltige Option \"'-path\" angegeben, wenn die Quellarbeitskopie auf einem Oracle-Schichtdateisystem basiert",
      "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the '-path' option was provided when source working copy was already based on an Oracle Layered File System.",
      "*Action: Reissue the 'rhpctl move gihome' command without specifying the '-path' option."}},
    {"1589", new String[] {
      "Ung\u00fcltige Optionen \"-aupath\" und \"-agpath\" f\u00fcr Imageversion vor 12.2",
      "*Cause: An attempt to provision an Oracle home based on an Oracle Layered File System failed because the version of the specified image was earlier than 12.2.",
      "*Action: Reissue the 'add workingcopy' command specifying neither the '-agpath' nor the '-aupath' option or specify an image with version 12.2 or later."}},
    {"1590", new String[] {
      "Kein Zielknoten angegeben.",
      "*Cause: An attempt to delete nodes from a working copy was rejected because the working copy release was earlier than Oracle Database 12c Release 2 (12.2) and no target node was provided. A target node must be specified while deleting nodes from a working copy with release less than Oracle Database 12c Release 2 (12.2).",
      "*Action: Retry the 'rhpctl deletenode gihome' command specifying the target node."}},
    {"1591", new String[] {
      "Knoten l\u00f6schen mit Option \"-targetnode\" abgelehnt.",
      "*Cause: An attempt to delete nodes from a working copy was rejected because the target node was provided for a working copy whose release was Oracle Database 12c Release 2 (12.2) or later. The target node must not be specified while deleting nodes from a working copy whose release is Oracle Database 12c Release 2 (12.2) or later.",
      "*Action: Retry the 'rhpctl deletenode gihome' command without specifying the '-targetnode' option."}},
    {"1592", new String[] {
      "Knoten \"{0}\" sind nicht Teil der Arbeitskopie \"{1}\".",
      "*Cause: An attempt to delete nodes from a working copy was rejected because the specified nodes were not part of the working copy.",
      "*Action: Retry the ''rhpctl deletenode gihome'' command specifying nodes that are part of the working copy."}},
    {"1593", new String[] {
      "Unzul\u00e4ssiger Versuch, alle Hubknoten \"{0}\" zu l\u00f6schen",
      "*Cause: An attempt to delete nodes from a working copy was rejected because all the Hub nodes were present in the specified node list. At least one Hub node should not be specified for deletion while deleting nodes from a working copy.",
      "*Action: If appropriate, retry the ''rhpctl deletenode gihome'' command with fewer nodes."}},
    {"1594", new String[] {
      "Unzul\u00e4ssiger Versuch, alle Knoten \"{0}\" zu l\u00f6schen",
      "*Cause: An attempt to delete nodes from a working copy was rejected because all of the nodes were present in the specified node list. At least one node should not be specified for deletion while deleting nodes from a working copy.",
      "*Action: Retry the ''rhpctl deletenode gihome'' command specifying a node list that does not contain all of the nodes in the working copy, or use the ''rhpctl delete workingcopy'' command to remove the working copy."}},
    {"1595", new String[] {
      "Fehlende obligatorische Option \"{0}\" f\u00fcr den Vorgang \"move database\" oder \"upgrade database\" bei einem Cluster mit einer \u00e4lteren Version als 12.2",
      "*Cause: An attempt was made to move or upgrade a database without specifying the indicated option.",
      "*Action: Specify the indicated option and retry the command."}},
    {"1596", new String[] {
      "Unerwartete Option \"-targetnode\" zum Verschieben einer Datenbank von Arbeitskopie \"{0}\", die ein Einzelinstanz-Oracle-Home ist",
      "*Cause: An attempt to move a database was rejected because the ''-targetnode'' option was not needed.",
      "*Action: Retry the operation without specifying the ''-targetnode'' option."}},
    {"1597", new String[] {
      "Ung\u00fcltige Option \"-force\" angegeben",
      "*Cause: An attempt to delete the specified working copy with the image type ORACLEGISOFTWARE was rejected because the '-force' option was not valid for the working copy with the image type ORACLEGISOFTWARE.",
      "*Action: Reissue the 'rhpctl delete workingcopy' command without specifying the '-force' option."}},
    {"1598", new String[] {
      "Gepatchte Arbeitskopie\"{0}\" ist kein Einzelinstanz-Oracle-Home.",
      "*Cause: An attempt to move or upgrade a database failed because the source working copy was a single-instance Oracle home, but the indicated patched working copy was not.",
      "*Action: Retry the command specifying a single-instance Oracle home for the patched working copy."}},
    {"1599", new String[] {
      "Oracle Grid Infrastructure Home konnte nicht upgegradet werden, da die Version der Zielarbeitskopie \"{0}\" \u00e4lter als oder gleich der Version der Quellarbeitskopie \"{1}\" ist",
      "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home failed because the destination working copy version (shown in the message) was not later than the indicated version for the source working copy.",
      "*Action: Ensure that the destination working copy version is later than the source working copy version."}},
    {"1600", new String[] {
      "Obligatorische Option \"'-aupath\" fehlt, wenn die Quellarbeitskopie auf einem Oracle-Schichtdateisystem basiert",
      "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the '-aupath' option was not provided when the source working copy was based on an Oracle Layered File System.",
      "*Action: Reissue the 'rhpctl move gihome' command specifying the '-aupath' option."}},
    {"1601", new String[] {
      "Fehlende obligatorische Option \"-agpath\"",
      "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the '-agpath' option was not provided.",
      "*Action: Reissue the 'rhpctl move gihome' command specifying the '-agpath' option."}},
    {"1602", new String[] {
      "Fehlende obligatorische Option \"-path\"",
      "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the '-path' option was not provided.",
      "*Action: Reissue the 'rhpctl move gihome' command specifying the '-path' option."}},
    {"1603", new String[] {
      "Unerwartete Option \"-softwareonly\" angegeben beim Hinzuf\u00fcgen von Arbeitskopie \"{0}\" aus einem Image mit einem anderen Basistyp als ORACLEGISOFTWARE",
      "*Cause: An attempt to add the indicated working copy was rejected because the ''-softwareonly'' option was supplied and this option is permitted only when adding a working copy from an image of base type ORACLEGISOFTWARE.",
      "*Action: Retry the operation without specifying the ''-softwareonly'' option."}},
    {"1604", new String[] {
      "Pre-Patch und Post-Patch werden auf Knoten: \"{0}\" ausgef\u00fchrt.",
      "*Cause: Status message", "*Action: Not an error"}},
    {"1605", new String[] {
      "Fahren Sie mit \"rhpctl move gihome {-sourcewc <workingcopy_name> | -sourcehome <oracle_home_path> [-targetnode <target_node_name> {-root | -sudouser <sudo_username> -sudopath <path_to_sudo_binary>}]} -continue\" fort.",
      "*Cause: Status message", "*Action: Not an error"}},
    {"1606", new String[] {
      "Vorgang \"move gihome\" auf Cluster {0} abgeschlossen.", "*Cause: Status message",
      "*Action: Not an error"}},
    {"1607", new String[] {
      "Vorgang \"move gihome\" auf Servercluster abgeschlossen.", "*Cause: Status message",
      "*Action: Not an error"}},
    {"1608", new String[] {
      "Cluster {0} wird derzeit aus oder in Arbeitskopie {1} verschoben.",
      "*Cause: An attempt to move the indicated cluster from or to the specified working copy was rejected because of an ongoing move operation.",
      "*Action: Retry after completing or aborting the ongoing move operation."}},
    {"1609", new String[] {
      "Cluster {0} wird derzeit aus oder in Home unter {1} verschoben.",
      "*Cause: An attempt to move the indicated cluster from or to the specified home was rejected because of an ongoing move operation.",
      "*Action: Retry after completing or aborting the ongoing move operation."}},
    {"1610", new String[] {
      "Es wird kein Cluster aus Arbeitskopie {0} verschoben.",
      "*Cause: An attempt to resume or abort moving a cluster from the specified working copy was rejected because a move operation had not been initiated for the specified working copy.",
      "*Action: Attempt to resume or abort a move operation only when a move has been initiated."}},
    {"1611", new String[] {
      "Es wird kein Cluster aus dem Home unter {0} verschoben.",
      "*Cause: An attempt to resume or abort moving a cluster from the specified home was rejected because a move operation had not been initiated for the specified home.",
      "*Action: Attempt to resume or abort a move operation only when a move has been initiated."}},
    {"1612", new String[] {
      "Unerwartete Option \"{0}\" f\u00fcr den \"move\"-Vorgang in einem Cluster mit der Version {1} angegeben.",
      "*Cause: The attempted ''move'' operation was rejected because the specified option was not supported for the indicated cluster version.",
      "*Action: Retry the command without the specified option."}},
    {"1613", new String[] {
      "Unzul\u00e4ssiger Versuch, eine Arbeitskopie mit einer Policy-verwalteten Datenbank in einem von RHP verwaltetem Speicher f\u00fcr ein Cluster mit Blattknoten bereitzustellen",
      "*Cause: An attempt to provision a working copy with a policy-managed database was rejected because the client cluster contained Leaf Nodes which cannot access ACFS storage managed by Rapid Home Provisioning (RHP).",
      "*Action: Specify LOCAL or NFS for the '-storagetype' option for the provisioning of Oracle database home on all nodes of the cluster."}},
    {"1614", new String[] {
      "Option \"-path\" fehlt zum Erstellen der Zielarbeitskopie",
      "*Cause: An attempt to move or upgrade Oracle Grid Infrastructure was rejected because the '-path' option was not specified. The '-path' option is required for creating the destination working copy as part of an 'rhpctl move gihome' or 'rhpctl upgrade gihome' command operation.",
      "*Action: Retry the command specifying the '-path' option."}},
    {"1615", new String[] {
      "Option \"-responsefile\" fehlt zum Erstellen einer Oracle Grid Infrastructure-Arbeitskopie, die nicht nur Software enth\u00e4lt",
      "*Cause: An attempt to add Oracle Grid Infrastructure working copy was rejected because the '-responsefile' option is required for creating Oracle Grid Infrastructure working copy unless it is software-only provisioning.",
      "*Action: Retry the command specifying the '-responsefile' option or specifying '-softwareonly' option for software-only provisioning."}},
    {"1616", new String[] {"In der Arbeitskopie konfigurierte Gruppen: {0}", "*Cause:", "*Action:"}},
    {"1617", new String[] {"Im Image konfigurierte Gruppen: {0}", "*Cause:", "*Action:"}},
    {"1618", new String[] {
      "Die Gruppen \"{0}\" des Quell-Homes stimmen nicht mit den Gruppen \"{1}\" der gepatchten Arbeitskopie \u00fcberein.",
      "*Cause: An attempt to move or upgrade the database failed because the source groups and patched working copy groups were different.",
      "*Action: Create or specify a patched working copy with the same groups as the source home and retry the move or upgrade database operation."}},
    {"1619", new String[] {
      "Die Gruppen \"{0}\" des Quell-Homes sind nicht in der gepatchten Arbeitskopie konfiguriert.",
      "*Cause: An attempt to move or upgrade the database failed because some of the source groups were not configured in the patched working copy.",
      "*Action: Create or specify a patched working copy which contains the missing groups and retry the move or upgrade database operation."}},
    {"1620", new String[] {
      "Die Gruppen \"{0}\" der gepatchten Arbeitskopie sind nicht im Quell-Home konfiguriert.",
      "*Cause: An attempt to move the database failed because some of the patched working copy groups were not configured in the source home.",
      "*Action: Create or specify a patched working copy which does not contain the additional groups and retry the move database operation."}},
    {"1621", new String[] {"Clusterknotenliste ist nicht verf\u00fcgbar.", "*Cause:", "*Action:"}},
    {"1622", new String[] {
      "\"Addnode\" wird mit \"force\" ausgef\u00fchrt. Dadurch werden Informationen zu allen zuvor nicht erfolgreichen addnode-Vorg\u00e4ngen entfernt.",
      "*Cause:", "*Action:"}},
    {"1623", new String[] {
      "Es ist ein zuvor nicht erfolgreicher \"addnode\"-Vorgang mit Knotenliste \"{0}\" vorhanden. Verwenden Sie die Option \"-force\" zum \u00dcberschreiben.",
      "*Cause: An attempt to add nodes to a working copy was rejected because a previously failed ''addnode'' operation with the indicated node list was detected, and the specified node list was not a proper subset of the indicated node list, or the ''-force'' option was not provided.",
      "*Action: Reissue the command ''rhpctl addnode gihome'' either specifying a node list that is a proper subset of the indicated node list of the failed ''addnode'' operation or specifying the ''-force'' option to clear the previously failed ''addnode'' operation."}},
    {"1624", new String[] {
      "Es wurde keine vollst\u00e4ndige Arbeitskopie auf dem angegebenen Client {0} gefunden.",
      "*Cause: An attempt to add nodes to a cluster was rejected because a complete working copy was not found on the specified client.",
      "*Action: Reissue the command ''rhpctl addnode gihome'' either after performing a ''move gihome'' operation on the specified client, or specifying a client with a complete working copy."}},
    {"1625", new String[] {
      "Die Liste der zus\u00e4tzlichen Patches im Vergleich mit diesem Gold Image ist nicht verf\u00fcgbar.",
      "*Cause:", "*Action:"}},
    {"1626", new String[] {
      "Die Liste der zus\u00e4tzlichen Bugfixes, die sich nicht im entsprechenden Gold Image befinden, ist nicht verf\u00fcgbar.",
      "*Cause:", "*Action:"}},
    {"1627", new String[] {
      "Die Gruppen \"{0}\" des Oracle Grid Infrastructure Homes stimmen nicht mit den Gruppen \"{1}\" der gepatchten Arbeitskopie \u00fcberein.",
      "*Cause: An attempt to move or upgrade the Oracle Grid Infrastructure home was rejected because the source groups and patched working copy groups were different.",
      "*Action: Create or specify a patched working copy with the same groups as the source home and retry the command."}},
    {"1628", new String[] {
      "Die Gruppen \"{0}\" des Oracle Grid Infrastructure Homes sind nicht in der gepatchten Arbeitskopie konfiguriert.",
      "*Cause: An attempt to move or upgrade the Oracle Grid Infrastructure home was rejected because some of the source groups were not configured in the patched working copy.",
      "*Action: Create or specify a patched working copy which contains the missing groups and retry the command."}},
    {"1629", new String[] {
      "Die Gruppen \"{0}\" der gepatchten Arbeitskopie sind nicht im Oracle Grid Infrastructure Home konfiguriert.",
      "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because some of the patched working copy groups were not configured in the Oracle Grid Infrastructure home.",
      "*Action: Create or specify a patched working copy which does not contain the additional groups and retry the command."}},
    {"1630", new String[] {
      "Datentr\u00e4gergruppe \"{0}\" ist bereits im Zielsystem vorhanden.",
      "*Cause: The attempted ''verify client'' operation failed because the disk group name provided in the response file already existed on the target system.",
      "*Action: Specify a different disk group name in the response file."}},
    {"1631", new String[] {"Clustermodus: {0}", "*Cause:", "*Action:"}},
    {"1632", new String[] {
      "Falsche Option \"-dbversion\" f\u00fcr Imagetyp mit Basistyp ORACLEGISOFTWARE angegeben.",
      "*Cause: An attempt to query images was rejected because the '-dbversion' option was specified together with an image type with base type ORACLEGISOFTWARE. The obsolete '-dbversion' option is applicable only with image types with base type ORACLEDBSOFTWARE.",
      "*Action: Either specify the version with '-version' option or specify an image type with base type ORACLEDBSOFTWARE and retry the command."}},
    {"1633", new String[] {
      "Beim Hinzuf\u00fcgen der Arbeitskopie \"{0}\" aus einem Image mit einem anderen Basistyp als ORACLEGISOFTWARE wurde die unerwartete Option \"-responsefile\" angegeben",
      "*Cause: An attempt to add the indicated working copy was rejected because the ''-responsefile'' option was supplied and this option is permitted only when adding a working copy from an image of base type ORACLEGISOFTWARE.",
      "*Action: Retry the operation without specifying the ''-responsefile'' option."}},
    {"1634", new String[] {
      "Ung\u00fcltige Option \"-sourcehome\" f\u00fcr Vorgang \"move gihome\" angegeben.",
      "*Cause: The '-sourcehome' option value specified is not a valid absolute path for the source home.",
      "*Action: Supply a valid source home path and retry."}},
    {"1635", new String[] {
      "Es k\u00f6nnen keine Gruppeninformationen f\u00fcr Benutzer \"{0}\" abgerufen werden",
      "*Cause: An attempt to retrieve the indicated user''s group information using the ''id'' command failed.",
      "*Action: Examine the accompanying error messages, address the described issues, and retry."}},
    {"1636", new String[] {
      "Oracle-Bestandsverzeichnis ist auf Knoten \"{0}\" bereits vorhanden.",
      "*Cause: An attempt to add a working copy was rejected as Oracle Inventory exists on the indicated nodes.",
      "*Action: Reissue the ''add working copy'' command after cleaning up the Oracle Inventory on the indicated nodes. Refer to the Oracle documentation for details."}},
    {"1637", new String[] {
      "Die Option \"-asmclientdata\", die f\u00fcr das Erstellen einer Arbeitskopie auf einem Anwendungscluster erforderlich ist, ist nicht angegeben.",
      "*Cause: An attempt to create a working copy on an application cluster was rejected because the '-asmclientdata' option was not specified.",
      "*Action: Retry the 'rhpctl add workingcopy' command specifying the '-asmclientdata' option."}},
    {"1638", new String[] {
      "Das GI-Home von Cluster {0} ist keine RHP-Arbeitskopie.",
      "*Cause: An attempt to delete nodes from the specified cluster was rejected\n         because the Grid Infrastructure home of that cluster was not\n         deployed by Rapid Home Provisioning (RHP).",
      "*Action: Execute the ''rhpctl move gihome'' operation for the specified cluster\n         and retry the ''rhpctl deletenode gihome'' operation, or retry the\n         ''rhpctl deletenode gihome'' operation specifying a client with a\n         complete working copy."}},
    {"1639", new String[] {"Clusterklasse: {0}", "*Cause:", "*Action:"}},
    {"1640", new String[] {
      "Es konnte nicht validiert werden, ob Oracle Home \"{0}\" auf Knoten {1} die Plattform {2} aufweist",
      "*Cause: An attempt to import the specified Oracle home as an image failed because it could not be validated that the specified Oracle home on the specified node was of the indicated platform.",
      "*Action: Examine the accompanying error messages for more information, address the reported issues, and retry."}},
    {"1641", new String[] {
      "Der angegebene Benutzer \"{0}\" ist nicht mit einer E-Mail-Adresse registriert, um E-Mail-Benachrichtigungen zu erhalten.",
      "*Cause: An attempt to subscribe to a series failed because the specified user did not have a registered email address.",
      "*Action: Execute the command with a user having a registered email address."}},
    {"1642", new String[] {
      "Zielarbeitskopie \"{0}\" basiert nicht auf einem Oracle-Schichtdateisystem",
      "*Cause: An attempt to move to the specified working copy failed as the specified working copy was not based on an Oracle Layered File System.",
      "*Action: Reissue the ''move gihome'' command specifying a destination working copy that is based on an Oracle Layered File System."}},
    {"1643", new String[] {"RHP aktiviert: {0}", "*Cause:", "*Action:"}},
    {"1644", new String[] {"Standalone: {0}", "*Cause:", "*Action:"}},
    {"1645", new String[] {"Verwaltet: {0}", "*Cause:", "*Action:"}},
    {"1646", new String[] {
      "Arbeitskopie \"{0}\" ist auf diesem RHP-Client nicht bereitgestellt.",
      "*Cause: An attempt to add or delete a database instance was rejected because\n         the specified working copy was not provisioned on this\n         Rapid Home Provisioning (RHP) Client.",
      "*Action: Either\n         1) Retry the command on the RHP Client where the\n         specified working copy is provisioned, or\n         2) Retry the command from the RHP Server."}},
    {"1647", new String[] {
      "Datenbank \"{0}\" ist eine Einzelinstanzdatenbank.",
      "*Cause: An attempt to add or delete an instance of the indicated database\n         was rejected because single-instance databases do not support these\n         operations.",
      "*Action: None."}},
    {"1648", new String[] {
      "Arbeitskopie \"{0}\" ist ein Oracle-Einzelinstanzdatenbank-Home.",
      "*Cause: An attempt to add or delete a database instance was rejected because\n         single-instance databases do not support these operations.",
      "*Action: None."}},
    {"1649", new String[] {
      "Der Basisimagetyp \"{0}\" von Arbeitskopie \"{1}\" ist mit dem \"addnode database\" und \"deletenode database\" nicht kompatibel.",
      "*Cause: An attempt to add or delete a database instance was rejected because\n         the base image type of the specified working copy was not\n         ORACLEDBSOFTWARE.",
      "*Action: Specify a working copy with base image type ORACLEDBSOFTWARE\n         and retry the command."}},
    {"1650", new String[] {
      "Datenbank \"{0}\" wird nicht ausgef\u00fchrt.",
      "*Cause: An attempt to add or delete an instance of the specified database was\n         rejected because the database was not running.",
      "*Action: Start the specified database and retry the command."}},
    {"1651", new String[] {
      "Datenbank \"{0}\" ist keine administratorverwaltete Datenbank.",
      "*Cause: An attempt to add or delete an instance of the specified database\n         was rejected because these operations are only required for\n         administrator-managed databases.",
      "*Action: Refer to the product documentation for details on how to\n         add or delete instances of a policy-managed database."}},
    {"1652", new String[] {"Nur Software: {0}", "*Cause:", "*Action:"}},
    {"1653", new String[] {
      "Ein ung\u00fcltiger Wert \"{0}\" f\u00fcr den Clustertypparameter wurde in der Antwortdatei angegeben",
      "*Cause: An attempt to validate the response file or provision",
      "*Action: Refer to the product documentation for valid cluster type values."}},
    {"1654", new String[] {
      "Die Optionen \"addnode\" und \"deletenode\" werden f\u00fcr ein Oracle Grid Infrastructure Home nicht vom Rapid Home Provisioning-Client unterst\u00fctzt.",
      "*Cause: The attempted 'addnode' or 'deletenode' operation for an Oracle Grid Infrastructure home was rejected because it is not supported by the Rapid Home Provisioning Client.",
      "*Action: Retry the command from the Rapid Home Provisioning Server."}},
    {"1655", new String[] {
      "Rolling-Patch ist nicht m\u00f6glich, weil nur ein aktiver Hubknoten vorhanden ist. Geben Sie die Option \"-nonrolling\" an, um einen Nicht-Rolling-Patch auszuf\u00fchren.",
      "*Cause: An attempt to perform a rolling patch was rejected because there was only one active Hub Node on the client cluster.",
      "*Action: Reissue the command 'move gihome' providing the '-nonrolling' option to perform non-rolling patch."}},
    {"1656", new String[] {
      "Die angegebene Zielarbeitskopie hat ein anderes Oracle Base \"{0}\" als die Quellarbeitskopie \"{1}\"",
      "*Cause: An attempt to move to the specified working copy failed because it had a different Oracle base from the indicated source working copy.",
      "*Action: Reissue the command ''move gihome'' specifying a destination working copy that has the same Oracle base as the source working copy."}},
    {"1657", new String[] {
      "Die Optionen \"-targetnode\" und entweder \"-root\" oder \"-sudouser\" m\u00fcssen angegeben werden.",
      "*Cause: An attempt to add a working copy was rejected because the working copy version was less than 12.2 and either the -targetnode was not specified, or the targetnode was specified without the -root or -sudouser option.",
      "*Action: Retry the operation specifying the -targetnode and either the -root or the -sudouser option."}},
    {"1658", new String[] {
      "Datenbanken werden neu gestartet: \"{0}\"...", "*Cause: Status message",
      "*Action: Not an error"}},
    {"1659", new String[] {
      "Platzierung der Services von Datenbanken wird wiederhergestellt: \"{0}\"...",
      "*Cause: Status message", "*Action: Not an error"}},
    {"1660", new String[] {
      "Nicht unterst\u00fctzte Option \"-local\" wurde beim Hinzuf\u00fcgen von Arbeitskopie \"{0}\" aus einem Image mit einem anderen Basistyp als ORACLEGISOFTWARE angegeben",
      "*Cause: An attempt to add the indicated working copy was rejected because the ''-local'' option was supplied and this option is permitted only when adding a working copy from an image of base type ORACLEGISOFTWARE.",
      "*Action: Retry the operation without specifying the ''-local'' option."}},
    {"1661", new String[] {
      "Der angegebene Befehl wird bei Version \"{0}\" nicht unterst\u00fctzt.",
      "*Cause: The attempted operation was rejected because it was not supported for the indicated version.",
      "*Action: Refer to the product documentation for the supported version and retry."}},
    {"1662", new String[] {
      "Der angegebene Befehl wird nicht unterst\u00fctzt.",
      "*Cause: The attempted operation was rejected because it was not supported.",
      "*Action: Refer to the product documentation."}},
    {"1663", new String[] {
      "Die Liste aller in diesem Home verf\u00fcgbaren Patches ist nicht verf\u00fcgbar.", "*Cause:",
      "*Action:"}},
    {"1664", new String[] {
      "Die angegebene Quellarbeitskopie \"{0}\" ist eine Nur-Software-Arbeitskopie.",
      "*Cause: An attempt to move or upgrade an Oracle Grid Infrastructure working copy was rejected because the indicated working copy was a software-only working copy.",
      "*Action: Retry the operation specifying an active, configured Oracle Grid Infrastructure home as the source."}},
    {"1665", new String[] {
      "Benutzeraktionen werden ausgef\u00fchrt...", "*Cause: Status message",
      "*Action: Not an error"}},
    {"1666", new String[] {
      "Die letzte Instanz der Datenbank \"{0}\" darf nicht gel\u00f6scht werden",
      "*Cause: An attempt to delete instances of the specified database was rejected\n         because ''rhpctl deletenode database'' may not be used to delete\n         the last instance of a database.",
      "*Action: Retry the operation specifying a subset of instances."}},
    {"1667", new String[] {
      "Datenbank \"{0}\" geh\u00f6rt nicht zu Arbeitskopie \"{1}\".",
      "*Cause: An attempt to add or delete an instance of the specified database\n         was rejected because the specified database does not belong to\n         the specified working copy.",
      "*Action: Retry the operation specifying a database with its associated\n         working copy."}},
    {"1668", new String[] {
      "Der angegebene Wert \"{0}\" f\u00fcr den Clusterknoten \u00fcber- oder unterschreitet die erforderlichen Informationen.",
      "*Cause: The command was rejected because the indicated value supplied as a node specification was either more or less than the required information.",
      "*Action: Retry the command providing a node specification in the form  \"<node_name>\" for an Application cluster, in the form \"<node_name>:<node_vip>[:<node_role>]\" for a Flex cluster, and in the form \"<node_name>:<node_vip>\" for a non-Flex cluster."}},
    {"1669", new String[] {
      "Ung\u00fcltige Zugangsdatenoption f\u00fcr den Zielknoten {0} angegeben, der zu Cluster {1} geh\u00f6rt, dessen Version 12.2 oder h\u00f6her ist und bei dem RHPC aktiviert ist.",
      "*Cause: An attempt to import an image was rejected because either -sudouser\n         or -root was specified with -targetnode for a node belonging to a\n         cluster of version 12.2 or higher where the Rapid Home Provisioning\n         Client (RHPC) was enabled.",
      "*Action: Retry the operation using the -client option instead of the\n         -sudouser or -root options."}},
    {"1670", new String[] {
      "Ung\u00fcltige Zugangsdatenoption f\u00fcr den Zielknoten {0} angegeben, der zu Cluster {1} geh\u00f6rt, dessen Version 12.2 oder h\u00f6her ist und bei dem RHPC deaktiviert ist.",
      "*Cause: An attempt to import an image was rejected because either -sudouser\n         or -root was specified with -targetnode for a node belonging to a\n         cluster of version 12.2 or higher where the Rapid Home Provisioning\n         Client (RHPC) was disabled.",
      "*Action: Enable the RHPC on the indicated cluster, then retry the operation\n         using the -client option instead of the -sudouser or -root options."}},
    {"1671", new String[] {
      "Ung\u00fcltige Zugangsdatenoption f\u00fcr den Zielknoten {0} angegeben, der zu Cluster {1} geh\u00f6rt, dessen Version 12.2 oder h\u00f6her ist und bei dem RHPC nicht konfiguriert ist.",
      "*Cause: An attempt to import an image was rejected because either -sudouser\n         or -root was specified with -targetnode for a node belonging to a\n         cluster of version 12.2 or higher, where the Rapid Home Provisioning\n         Client (RHPC) was not configured.",
      "*Action: Configure and start an RHPC on the indicated cluster, then retry\n         the operation using the -client option instead of the -sudouser or\n         -root options."}},
    {"1672", new String[] {
      "Der erste Knoten \"{0}\" ist kein Hubknoten.",
      "*Cause: An attempt to patch Oracle Clusterware was rejected because the\n         indicated node, specified as the first node, was not a Hub Node.",
      "*Action: Reissue the command specifying a Hub Node as the first node."}},
    {"1673", new String[] {
      "Ein ung\u00fcltiger Wert \"{0}\" f\u00fcr den Clusterkonfigurationsparameter wurde in der Antwortdatei angegeben",
      "*Cause: An attempt to validate the response file or provision",
      "*Action: Refer to the product documentation for valid"}},
    {"1674", new String[] {
      "Fehler beim Importieren des Clientclusterzertifikats",
      "*Cause: An error occurred while importing the client cluster certificate.",
      "*Action: Examine the accompanying errors for more information, address issues and retry."}},
    {"1675", new String[] {
      "Arbeitskopie konnte nicht gel\u00f6scht werden\n{0}",
      "*Cause: An attempt to delete working copy failed during the cleanup of the Oracle Grid Infrastructure. The accompanying messages provide detailed failure information.",
      "*Action: Examine the accompanying error messages, address the described issues, and retry."}},
    {"1676", new String[] {
      "Erneute Ausf\u00fchrung von \"add workingcopy\" wurde abgelehnt, da sich die Datei ''{0}'', die von dem Antwortdateiparameter ''{1}'' angegeben wurde, von der urspr\u00fcnglich angegebenen Datei unterscheidet.",
      "*Cause:  Re-execution of the ''add workingcopy'' command failed because the file contents did not match the one used for the original execution.",
      "*Action: Retry the command with the same file contents used for the first execution of the command."}},
    {"1677", new String[] {
      "Die angegebene Zielknotenoption ist f\u00fcr das Cluster mit Version \"{0}\" ung\u00fcltig.",
      "*Cause:  An attempt to add nodes to a cluster failed because\n         the cluster was of a version prior to 12.2, and the target node\n         specified was not one of the existing cluster nodes.",
      "*Action: Reissue the command after revising the target node option."}},
    {"1678", new String[] {
      "Die Option -continue wird nur f\u00fcr Batch- und Smart-Verschiebevorg\u00e4nge unterst\u00fctzt",
      "*Cause:  An attempt to move the Oracle Grid Infrastructure home was rejected\n         because the -continue option was specified and the move operation\n         requested was not a batch move or smart move operation.",
      "*Action: Retry the command using the same options as were originally\n         specified for the move operation that is to be continued."}},
    {"1679", new String[] {
      "Der angegebene Knoten \"{0}\" ist nicht Teil des angegebenen Clusters \"{1}\". ",
      "*Cause: The command was rejected because the indicated node was not a member of the indicated cluster.",
      "*Action: Reissue the command with a valid pair of cluster and node name."}},
    {"1680", new String[] {
      "Rapid Home Provisioning-Client ist konfiguriert und wird ausgef\u00fchrt.",
      "*Cause: Status message", "*Action: Not an error"}},
    {"1681", new String[] {
      "Client ist im Repository enthalten.", "*Cause: Status message", "*Action: Not an error"}},
    {"1682", new String[] {
      "Rapid Home Provisioning-Client ist konfiguriert.", "*Cause: Status message",
      "*Action: Not an error"}},
    {"1683", new String[] {
      "Rapid Home Provisioning-Client wird aktuell ausgef\u00fchrt.", "*Cause: Status message",
      "*Action: Not an error"}},
    {"1684", new String[] {
      "Option -client ist bei der Ausf\u00fchrung aus einem RHP-Clientcluster ung\u00fcltig.",
      "*Cause: An attempt to add a working copy failed because the command was\n         executed specifying -client option, which is not allowed on an\n         RHP Client cluster.",
      "*Action: Reissue the command without specifying the -client option."}},
    {"1685", new String[] {
      "Oracle Home \"{0}\" ist auf den Knoten \"{1}\" nicht vorhanden.",
      "*Cause: An attempt to delete a working copy with base image type\n         ORACLEDBSOFTWARE failed because the indicated path did not exist\n         on the indicated nodes.",
      "*Action: If the indicated home is an Oracle RAC home, specify a node using\n         -targetnode on which the home does exist, or specify -force to\n         remove the working copy metadata."}},
    {"1686", new String[] {
      "Verschieben von gihome aus Rapid Home Provisioning-Client, bei dem sowohl die Quell- als auch die Zielarbeitskopien auf dem Oracle-Schichtdateisystem basieren, ist nicht zul\u00e4ssig.",
      "*Cause: An attempt to move to the specified working copy on the Rapid Home Provisioning Client was rejected because both the source and the destination working copies are based on the Oracle Layered File System.",
      "*Action: Reissue the 'move gihome' command from the Rapid Home Provisioning Server."}},
    {"1687", new String[] {
      "Knoten \"{0}\" konnte nicht hinzugef\u00fcgt werden, weil der GNS nicht konfiguriert ist",
      "*Cause: The Oracle Grid Infrastructure did not allow a Leaf Node to be\n         added as part of this Oracle Cluster configuration because the Grid\n         Naming Service (GNS) was not configured.",
      "*Action: Specify a Hub Node or configure the GNS using the command\n         ''srvctl add gns'' and retry the operation."}},
    {"1688", new String[] {
      "Die Option \"-clustermanifest\", die f\u00fcr das Erstellen einer Arbeitskopie auf einem Anwendungscluster erforderlich ist, ist nicht angegeben.",
      "*Cause: An attempt to create a working copy on an application cluster was rejected because the '-clustermanifest' option was not specified.",
      "*Action: Retry the 'rhpctl add workingcopy' command specifying the '-clustermanifest' option."}},
    {"1689", new String[] {
      "Die Zielknotenoption ist f\u00fcr das Cluster mit Version \"{0}\" angegeben.",
      "*Cause:  An attempt to add nodes to a cluster failed because the cluster was\n         version 12.2 or later, and the target node option was specified\n         but should not have been.",
      "*Action: Reissue the command without specifying the target node option."}},
    {"1690", new String[] {
      "Die Optionen \"-targetnode\" und entweder \"-root\" oder \"-sudouser\" m\u00fcssen angegeben werden.",
      "*Cause: An attempt to move a Grid Infrastructure home in a nonrolling\n         manner was rejected because the -targetnode was not specified or\n         the targetnode was specified without the -root or -sudouser option.",
      "*Action: Retry the operation specifying the -targetnode and either the\n         -root or the -sudouser option."}},
    {"1691", new String[] {
      "Der Verschiebungsvorgang wurde abgelehnt, da in der gepatchten Arbeitskopie \"{0}\" die Patches f\u00fcr die Bugnummern \"{1}\" fehlen, die in dem Quell-Oracle Home \"{2}\" vorhanden sind.",
      "*Cause: Some patches were present in the source Oracle home that were missing\n         in the patched working copy.",
      "*Action: Rerun the move command with the ''-ignorewcpatches'' option or specify\n         a patched working copy with at least the same patches applied as the\n         source Oracle home."}},
    {"1692", new String[] {
      "CRS-Stack auf Blattknoten {0} wird heruntergefahren", "*Cause: Status message",
      "*Action: Not an error"}},
    {"1693", new String[] {
      "Option \"-nonrolling\" zum Verschieben einer Datenbank in ein Oracle Home, das einen Non-Rolling-Patch {0} enth\u00e4lt, fehlt",
      "*Cause: An attempt to move an Oracle RAC database was rejected because the\n         destination Oracle home contained the indicated patch which was a\n         non-rolling patch, but the ''-nonrolling'' option was not specified.",
      "*Action: Reissue the command specifying the ''-nonrolling'' option."}},
    {"1694", new String[] {
      "Die Option 'setupSSH' wird f\u00fcr Images mit einer fr\u00fcheren Version als 12.2 nicht unterst\u00fctzt.",
      "*Cause: An attempt to set up passwordless SSH user equivalence was rejected\n         because the image was of a version earlier than 12.2.",
      "*Action: None"}},
    {"1695", new String[] {
      "Die Zugangsdaten, die f\u00fcr das Einrichten einer kennwortlosen SSH-Benutzer\u00e4quivalenz erforderlich sind, fehlen.",
      "*Cause: An attempt to set up passwordless SSH user equivalence using the\n         '-setupSSH' option of rhpctl was rejected because the required\n         credentials were missing.",
      "*Action: Provide the credentials needed for passwordless SSH user equivalence\n         set up and retry the operation."}},
    {"1696", new String[] {
      "Rapid Home Provisioning-Vorabpr\u00fcfung war nicht erfolgreich.",
      "*Cause: Rapid Home Provisioning pre-check failed on the cluster to be\n         provisioned. The accompanying messages provide detailed failure\n         information.",
      "*Action: Examine the accompanying error messages, address the issues\n         described, and retry."}},
    {"1697", new String[] {
      "Rapid Home Provisioning-Vorabpr\u00fcfung war nicht erfolgreich, weil keine SSH-Benutzer\u00e4quivalenz auf den Remote-Knoten eingerichtet war.",
      "*Cause: Rapid Home Provisioning pre-check failed on the cluster to be\n         provisioned because the nodes did not have passwordless SSH user\n         equivalence for the provisioning user.",
      "*Action: Run the 'rhpctl verify client' command with the '-fixup' and\n         '-setupSSH' options to set up passwordless SSH user equivalence and\n         retry the provisioning operation."}},
    {"1698", new String[] {
      "Datei \"{0}\" ist bereits vorhanden.",
      "*Cause: An attempt to export the Rapid Home Provisioning (RHP) schema to\n         the specified file failed because the file already existed.",
      "*Action: Remove or rename the existing file or specify a file that does not\n         exist and retry the command."}},
    {"1699", new String[] {
      "Mehrere Knoten werden f\u00fcr das Provisioning eines Einzelinstanzdatenbank-Homes angegeben.",
      "*Cause: The number of nodes specified for a single instance database home\n         provisioning was greater than one.",
      "*Action: Specify only one node for the -node option."}},
    {"99999", new String[] {
      "Dummymeldung",
      "Ursache",
      "Ma\u00dfnahme"}}
  };
}
