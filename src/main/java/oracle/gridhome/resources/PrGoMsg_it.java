/*
 * Maps Italian message texts for Rapid Home Provisioning operations to string keys, as a Java
 * resource bundle. The class is a ListResourceBundle, so the library calls getContents once, on
 * the first lookup, and copies every key/value pair into a map that serves all later lookups. Each
 * value is a three-element String array: the Italian message text, then a "*Cause:" line, then an
 * "*Action:" line, both kept in English. The "_" keys are progress messages, and the numeric keys
 * cover errors and labels for query output. Keys with a fifth digit, such as "10211", are separate
 * entries from their four-digit neighbours.
 */
package oracle.gridhome.resources;

import java.util.ListResourceBundle;

/**
 * Through the ResourceBundle naming convention, the "_it" suffix makes ResourceBundle.getBundle
 * load this class for an Italian locale when asked for the base name
 * oracle.gridhome.resources.PrGoMsg. Any key missing here is then looked up in the parent bundle,
 * if one exists. A key missing from every bundle in the chain makes getObject throw
 * MissingResourceException. Because every value is a String array, getString on any key fails with
 * ClassCastException, so callers must use getObject or getStringArray.
 */
public class PrGoMsg_it extends ListResourceBundle
                        implements PrGoMsgID {


   /**
    * Called by ListResourceBundle when it builds its lookup map, which happens once, on the first
    * key request. Building that map throws NullPointerException if any key or value in the array
    * is null, so every row must keep a non-null String key and a non-null value. If a key appeared
    * twice, the map would keep the later row, because each row is put into the map in array order.
    */
   public Object[][] getContents() {
      // Hands back the static array itself rather than a copy. Every call therefore sees the same
      // rows, and any row changed before the first lookup would reach the map the library builds.
      return contents;
   }

   /**
    * Holds one row per message: element 0 is the key and element 1 is a String[] of the form
    * {text, "*Cause: ...", "*Action: ..."}. The texts use numbered placeholders, and an argument
    * goes to its index, not its position. Row "1143", for example, names {1} and {2} before {0}.
    * Under java.text.MessageFormat a doubled apostrophe prints as one, so the pattern "Nome ruolo:
    * {0}" with the argument "admin" yields "Nome ruolo: admin". In the same way, "L''utente
    * \"{0}\"" with "bob" yields L'utente "bob". Embedded "\n" plus spaces inside the Cause and
    * Action strings break them into indented lines.
    */
   private static final Object[][] contents =
   {
      {"_000",
       new String[] {
        "Operazione completata.",
        "*Cause: Status message",
        "*Action: Not an error"
       }
      },
      {"_001",
       new String[] {
        "Azione lato server completata.",
        "*Cause: Status message",
        "*Action: Not an error"
       }
      },
      {"_002",
       new String[] {
        "Azione lato client completata.",
        "*Cause: Status message",
        "*Action: Not an error"
       }
      },
      {"_003",
       new String[] {
        "Provisioning della Oracle home eseguito.",
        "*Cause: Status message",
        "*Action: Not an error"
       }
      },
      {"_004",
       new String[] {
        "Esecuzione del MOUNT del file system in corso...",
        "*Cause: Status message",
        "*Action: Not an error"
       }
      },
      {"_005",
       new String[] {
        "Provisioning della Oracle home in corso...",
        "*Cause: Status message",
        "*Action: Not an error"
       }
      },
      {"_006",
       new String[] {
        "Ricerca dell''ACFS dell''immagine precedente \"{0}\" in corso...",
        "*Cause: Status message",
        "*Action: Not an error"
       }
      },
      {"_007",
       new String[] {
        "Creazione del nuovo file system in corso...",
        "*Cause: Status message",
        "*Action: Not an error"
       }
      },
      {"_008",
       new String[] {
        "Memorizzazione dei metadati nel repository per la copia di lavoro \"{0}\" in corso...",
        "*Cause: Status message",
        "*Action: Not an error"
       }
      },
      {"_009",
       new String[] {
        "Ricerca del file system ACFS dell''immagine \"{0}\" in corso...",
        "*Cause: Status message",
        "*Action: Not an error"
       }
      },
      {"_010",
       new String[] {
        "Creazione dello snapshot in corso...",
        "*Cause: Status message",
        "*Action: Not an error"
       }
      },
      {"_011",
       new String[] {
        "Aggiunta del file system di esportazione per l''immagine \"{0}\" in corso...",
        "*Cause: Status message",
        "*Action: Not an error"
       }
      },
      {"_012",
       new String[] {
        "Avvio del file system di esportazione in corso...",
        "*Cause: Status message",
        "*Action: Not an error"
       }
      },
      {"_013",
       new String[] {
        "Avvio dell'azione lato server per 'add workingcopy' in corso...",
        "*Cause: Status message",
        "*Action: Not an error"
       }
      },
      {"_014",
       new String[] {
        "Connessione a GHC in corso...",
        "*Cause: Status message",
        "*Action: Not an error"
       }
      },
      {"_015",
       new String[] {
        "Avvio dell'azione lato client per 'add workingcopy' in corso...",
        "*Cause: Status message",
        "*Action: Not an error"
       }
      },
      {"_016",
       new String[] {
        "Avvio dell'azione lato server per 'export workingcopy' in corso...",
        "*Cause: Status message",
        "*Action: Not an error"
       }
      },
      {"_017",
       new String[] {
        "Importazione dei dati client in corso...",
        "*Cause: Status message",
        "*Action: Not an error"
       }
      },
      {"_018",
       new String[] {
        "Copia dei file in corso...",
        "*Cause: Status message",
        "*Action: Not an error"
       }
      },
      {"_019",
       new String[] {
        "Aggiunta dell''utente \"{0}\" al file system ACFS \"{1}\" in corso...",
        "*Cause: Status message",
        "*Action: Not an error"
       }
      },
      {"_020",
       new String[] {
        "Rimozione dell''utente \"{0}\" dal file system ACFS \"{1}\" in corso...",
        "*Cause: Status message",
        "*Action: Not an error"
       }
      },
      {"_021",
       new String[] {
        "Eliminazione dei file di checkpoint in corso...",
        "*Cause: Status message",
        "*Action: Not an error"
       }
      },
      {"_022",
       new String[] {
        "Copia dei contenuti software nel file system locale in corso...",
        "*Cause: Status message",
        "*Action: Not an error"
       }
      },
      {"_023",
       new String[] {
        "Copia dei contenuti software nei nodi remoti in corso...",
        "*Cause: Status message",
        "*Action: Not an error"
       }
      },
      {"_024",
       new String[] {
        "Azione completata sul nodo remoto.",
        "*Cause: Status message",
        "*Action: Not an error"
       }
      },
      {"_025",
       new String[] {
        "Connessione al nodo {0} in corso...",
        "*Cause: Status message",
        "*Action: Not an error"
       }
      },
      {"_026",
       new String[] {
        "Avvio dell''azione sul nodo {0} in corso...",
        "*Cause: Status message",
        "*Action: Not an error"
       }
      },
      {"_027",
       new String[] {
        "Avvio del controllo preliminare Rapid Home Provisioning nei nodi \"{0}\" in corso...",
        "*Cause: Status message",
        "*Action: Not an error"
       }
      },
      {"_028",
       new String[] {
        "Controllo preliminare Rapid Home Provisioning completato e riuscito.",
        "*Cause: Status message",
        "*Action: Not an error"
       }
      },
      {"_029",
       new String[] {
        "Avvio dell''operazione di ricerca automatica sui nodi \"{0}\" in corso...",
        "*Cause: Status message",
        "*Action: Not an error"
       }
      },
      {"_030",
       new String[] {
        "Operazione di ricerca automatica completata. Il file di risposta generato è \"{0}\".",
        "*Cause: Status message",
        "*Action: Not an error"
       }
      },
      {"_031",
       new String[] {
        "Creazione della copia di lavoro completata.",
        "*Cause: Status message",
        "*Action: Not an error"
       }
      },
      {"_032",
       new String[] {
        "Creazione del file system di esportazione in corso...",
        "*Cause: Status message",
        "*Action: Not an error"
       }
      },
      {"1000",
       new String[]{
        "Nomi ruolo non validi: {0}",
        "*Cause: One or more of the supplied role names did not exist in the repository.",
        "*Action: Supply valid role names and retry."}
       },
      {"1001",
       new String[]{
        "Aggiunta del ruolo riuscita",
         "*Cause:",
        "*Action:"}
       },
      {"1002",
       new String[]{
        "Eliminazione del ruolo riuscita.",
        "*Cause:",
        "*Action:"}
       },
      {"1003",
       new String[]{
        "Specificata un'opzione non valida durante la concessione di un ruolo a un utente client o a un altro ruolo",
        "*Cause: The '-role' option was specified but neither '-user' nor '-grantee' was specified.",
        "*Action: Supply the '-user' option or the '-grantee' option when running 'rhpctl grant role' with '-role' option."}
       },
      {"1004",
       new String[]{
        "Specificata un'opzione non valida durante la revoca di un ruolo a un utente client o a un altro ruolo",
        "*Cause: The '-role' option was specified but neither '-user' nor '-grantee' was specified.",
        "*Action: Supply the '-user' option or '-grantee' option when running 'rhpctl revoke role' with '-role' option."}
       },
      {"1005",
       new String[]{
        "Tipo di contenitore \"{0}\" non valido",
        "*Cause: Internal error.",
        "*Action: Contact Oracle Support Services."}
       },
      {"1006",
       new String[]{
        "È stato eseguito un comando 'rhpctl' non supportato nel client Rapid Home Provisioning.",
        "*Cause: A 'rhpctl' command was submitted on Rapid Home Provisioning Client.",
        "*Action: Run the 'rhpctl' command on Rapid Home Provisioning Server."}
       },
      {"1007",
       new String[]{
        "Impossibile recuperare il nome host del server Rapid Home Provisioning",
        "*Cause: While accessing GNS, an attempt to retrieve the host name failed.",
        "*Action: Make sure that both the GNS and the Rapid Home Provisioning Server are running."}
       },
      {"1008",
       new String[]{
        "Nessun ruolo configurato",
         "*Cause:",
        "*Action:"}
       },
      {"1009",
       new String[]{
        "Nome ruolo: {0}",
        "*Cause:",
        "*Action:"}
       },
      {"1010",
       new String[]{
        "Ruoli associati: {0}",
         "*Cause:",
         "*Action:"}
       },
      {"1011",
       new String[]{
        "Privilegi: {0}",
         "*Cause:",
         "*Action:"}
       },
      {"1012",
       new String[]{
        "Nome immagine: {0}",
         "*Cause:",
         "*Action:"}
       },
      {"1013",
       new String[]{
        "Sito: {0}",
         "*Cause:",
         "*Action:"}
       },
      {"1014",
       new String[]{
        "Ruoli: {0}",
         "*Cause:",
         "*Action:"}
       },
      {"1015",
       new String[]{
        "Immagine padre: {0}",
         "*Cause:",
         "*Action:"}
       },
      {"1016",
       new String[]{
        "Percorso home software: {0}",
         "*Cause:",
         "*Action:"}
       },
      {"1017",
       new String[]{
        "Stato immagine: {0}",
         "*Cause:",
         "*Action:"}
       },
      {"1018",
       new String[]{
        "Dimensione immagine: {0} MB",
        "*Cause:",
        "*Action:"}
       },
      {"1019",
       new String[]{
        "Specificata opzione non valida durante l'aggiunta della visibilità a un'immagine per un utente o ruolo client",
        "*Cause: Neither the '-identity' option nor the '-role' option was specified",
        "*Action: Supply the '-identity' option or the '-role' option when running\n         'rhpctl allow image'."}
       },
      {"1020",
       new String[]{
        "Specificata opzione non valida durante la rimozione della visibilità da un'immagine per un utente o ruolo client",
        "*Cause: Neither the '-identity' option nor the '-role' option was specified",
        "*Action: Supply the '-identity' option or the '-role' option when running\n         'rhpctl disallow image'."}
       },
      {"1021",
       new String[]{
        "Specificata opzione non valida durante il recupero delle informazioni per la serie di immagini",
        "*Cause: An invalid combination of the '-series', '-image' and '-client'\n         options was specified.",
        "*Action: Supply the correct combination of the '-series', '-image' and\n         '-client' options when running 'rhpctl query series'. Only the\n         following combinations are allowed:\n         1) no option\n         2) -client option only\n         3) -image option only\n         4) -series option only\n         5) -series and -client options only"}
       },
      {"10211",
       new String[]{
        "Specificata opzione non valida durante il recupero delle informazioni per la serie di immagini",
        "*Cause: An invalid combination of the '-series', '-image' and '-client'\n         options was specified.",
        "*Action: Supply the correct combination of the '-series', '-image' and\n         '-client' options when running 'rhpctl config series'. Only the\n         following combinations are allowed:\n         1) no option\n         2) -client option only\n         3) -image option only\n         4) -series option only\n         5) -series and -client options only"}
       },
       {"1022",
       new String[]{
        "La copia di lavoro \"{0}\" esiste già",
        "*Cause: An existing working copy of the same name was found when adding a new working copy.",
        "*Action: Supply another working copy name or delete the working copy and retry."}
       },
       {"1023",
       new String[]{
        "Nome copia di lavoro: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1024",
       new String[]{
        "Dimensione copia di lavoro: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1025",
       new String[]{
        "Non è stata configurata alcuna immagine",
         "*Cause:",
         "*Action:"}
       },
       {"1026",
       new String[]{
        "Non è stata configurata alcuna home software",
         "*Cause:",
         "*Action:"}
       },
       {"1027",
       new String[]{
        "Tipo sito: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1028",
       new String[]{
        "Il gruppo di dischi \"{0}\" esiste già.",
        "*Cause: An existing disk group of the same name was found when adding a new disk group.",
        "*Action: Supply another disk group name and retry the operation."}
       },
       {"1029",
       new String[]{
        "Il gruppo di dischi \"{0}\" non esiste.",
        "*Cause: Removal of a disk group failed because the specified disk group was not configured for Rapid Home Provisioning Server.",
        "*Action: Supply the name of a disk group that is configured for Rapid Home Provisioning Server."}
       },
       {"1030",
       new String[]{
        "Il gruppo di dischi \"{0}\" è in uso.",
        "*Cause: Removal of the disk group failed because the specified disk group was in use for data storage by the Rapid Home Provisioning Server.",
        "*Action: Supply another disk group and retry the operation."}
       },
       {"1031",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''add role''.",
        "*Cause: The user running the ''rhpctl add role'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
       {"1032",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''query role''.",
        "*Cause: The user running the ''rhpctl query role'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
       {"10321",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''config role''.",
        "*Cause: The user running the ''rhpctl config role'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
       {"1033",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''delete role''.",
        "*Cause: The user running the ''rhpctl delete role'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
       {"1034",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''grant role''.",
        "*Cause: The user running the ''rhpctl grant role'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
       {"1035",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''revoke role''.",
        "*Cause: The user running the ''rhpctl revoke role'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
       {"1036",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''add image''.",
        "*Cause: The user running the ''rhpctl add image'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
       {"1037",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''import image''.",
        "*Cause: The user running the operation on the image did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
       {"1038",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''delete image''.",
        "*Cause: The user running the ''rhpctl delete image'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
       {"1039",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''query image''.",
        "*Cause: The user running the ''rhpctl query image'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
       {"10391",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''config image''.",
        "*Cause: The user running the ''rhpctl config image'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
       {"1040",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per concedere l''accesso di visualizzazione all''immagine \"{1}\".",
        "*Cause: The user running the ''rhpctl allow image'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
       {"1041",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per non consentire l''accesso di visualizzazione all''immagine \"{1}\".",
        "*Cause: The user running the ''rhpctl disallow image'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
       {"1042",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per aggiungere una nuova serie.",
        "*Cause: The user running the ''rhpctl add series'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
       {"1043",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per aggiungere un''immagine a una serie.",
        "*Cause: The user running the ''rhpctl insertimage series'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
       {"1044",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eliminare una serie.",
        "*Cause: The user running the ''rhpctl delete series'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
       {"1045",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eliminare un''immagine da una serie.",
        "*Cause: The user running the ''rhpctl deleteimage series'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
       {"1046",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per visualizzare una serie.",
        "*Cause: The user running the ''rhpctl query series'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
       {"10461",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire query su una serie.",
        "*Cause: The user running the ''rhpctl query series'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
       {"1047",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''delete workingcopy''.",
        "*Cause: The user running the ''rhpctl delete workingcopy'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
       {"1048",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''query workingcopy''.",
        "*Cause: The user running the ''rhpctl query workingcopy'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
       {"10481",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''config working copy''.",
        "*Cause: The user running the ''rhpctl config workingcopy'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
       {"1049",
       new String[]{
        "Impossibile registrare le operazioni Rapid Home Provisioning con il server degli oggetti gestiti.",
        "*Cause: Operations for the Rapid Home Provisioning application were not registered with the managed object server.",
        "*Action: Ensure that the management database is up and running and either the Rapid Home Provisioning Server or the Rapid Home Provisioning Client resource is registered with CRSD."}
       },
       {"1050",
       new String[]{
        "Serie immagini: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1051",
       new String[]{
        "Server Rapid Home Provisioning (RHPS): {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1052",
       new String[]{
        "Ausiliario: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1053",
       new String[]{
        "ACFS presente: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1054",
       new String[]{
        "Con server NFS: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1055",
       new String[]{
        "Percorso base memorizzazione: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1056",
       new String[]{
        "Gruppi di dischi: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1057",
       new String[]{
        "Numero porta: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1058",
       new String[]{
        "Il nome client \"{0}\" fornito è un server Rapid Home Provisioning (RHPS).",
        "*Cause: A RHPS name was received when a Rapid Home Provisioning Client (RHPC) name was expected.",
        "*Action: Provide only RHPC names to the command."}
       },
       {"1059",
       new String[]{
        "L''immagine \"{0}\" esiste già.",
        "*Cause: An existing image of the same name was found when adding a new image.",
        "*Action: Supply another image name or delete the existing image and retry."}
       },
       {"1060",
       new String[]{
        "Il ruolo \"{0}\" esiste già.",
        "*Cause: An existing role of the same name was found when adding a new role.",
        "*Action: Supply another role name or delete the existing role and retry."}
       },
       {"1061",
       new String[]{
        "Nessuna immagine configurata per il cluster \"{0}\"",
         "*Cause:",
         "*Action:"}
       },
       {"1062",
       new String[]{
        "Impossibile rimuovere la serie di immagini \"{0}\" poiché contiene immagini e l''opzione ''-force'' non è stata specificata.",
        "*Cause: An attempt to delete an image series was rejected because the image series contained images.",
        "*Action: Either specify the ''-force'' flag, or delete all images in the image series before attempting to delete the image series."}
       },
       {"1063",
       new String[]{
        "Oracle Base: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1064",
       new String[]{
        "Nome univoco del database: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1065",
       new String[]{
        "Percorso di accesso: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1066",
       new String[]{
        "Tipo di immagine: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1067",
       new String[]{
        "Nessun gruppo di dischi configurato per il server Rapid Home Provisioning.",
        "*Cause: An attempt to retrieve the disk group resources failed because no disk group was configured.",
        "*Action: Use the 'rhpctl add diskgroup' command to add a disk group and retry the command."}
       },
       {"1068",
       new String[]{
        "Connessione al server Rapid Home Provisioning (RHPS) non riuscita",
        "*Cause: An attempt to connect to Rapid Home Provisioning Server (RHPS) failed, possibly because it was not running.",
        "*Action: Start Rapid Home Provisioning Server (RHPS) using 'srvctl start rhpserver' and retry the command."}
       },
       {"1069",
       new String[]{
        "Errore interno [# {0} #].",
        "*Cause: An internal error occurred.",
        "*Action: Contact Oracle Support Services."}
       },
       {"1070",
       new String[]{
        "Impossibile eliminare la copia di lavoro \"{0}\" dal cluster di client Rapid Home Provisioning \"{1}\".",
        "*Cause: An attempt to delete a working copy failed because the specified working copy had not been created by this Rapid Home Provisioning Client.",
        "*Action: Execute the command from the cluster that created this working copy or specify a working copy that was created on this client cluster."}
       },
       {"1071",
       new String[]{
        "L''immagine \"{0}\" esiste già nella serie \"{1}\".",
        "*Cause: An attempt to add an image to a series failed because the image was already added to the series.",
        "*Action: Supply another image name or delete the existing image and retry."}
       },
       {"1072",
       new String[]{
        "L''immagine \"{0}\" non esiste nella serie \"{1}\".",
        "*Cause: An attempt to delete an image from a series failed because the image was not found in the series.",
        "*Action: Supply an existing image name and retry."}
       },
       {"1073",
       new String[]{
        "Il client Rapid Home Provisioning \"{0}\" è disabilitato.",
        "*Cause: The client was disabled and could not run RHPCTL commands.",
        "*Action: Contact the Rapid Home Provisioning Server site administrator to enable the client."}
       },
       {"1074",
       new String[]{
        "tentativo di determinare se il cluster \"{0}\" è abilitato per l''esecuzione dei comandi RHPCTL non riuscito",
        "*Cause: An error occurred while checking if the cluster was enabled.",
        "*Action: Examine the accompanying errors for more information."}
       },
       {"1075",
       new String[]{
        "",
         "*Cause:",
         "*Action:"}
       },
       {"1076",
       new String[]{
        "Sintassi errata nell''opzione ''-maproles'': \"{0}\"",
        "*Cause: The syntax of the ''-maproles'' option supplied was incorrect.",
        "*Action: Modify the ''-maproles'' argument to use the following syntax and retry the command: ''<role>=<username>[+<username>...][,<role>=<username>[+<username>...]...]''."}
       },
       {"1077",
       new String[]{
        "Recupero del nome host e del numero di porta del client Rapid Home Provisioning non riuscito",
        "*Cause: While looking up Rapid Home Provisioning Client connection details in GNS, an attempt to retrieve the host name and port number failed.",
        "*Action: Ensure that both the GNS and the Rapid Home Provisioning Client are running."}
       },
       {"1078",
       new String[]{
        "Recupero del nome host e del numero di porta del server Rapid Home Provisioning non riuscito",
        "*Cause: While looking up Rapid Home Provisioning Server connection details in Grid Naming Service (GNS), an attempt to retrieve the host name and port number failed.",
        "*Action: Ensure that both the GNS and the Rapid Home Provisioning Server are running on the RHPS cluster."}
       },
       {"1079",
       new String[]{
        "Rimozione dell''immagine \"{0}\" non riuscita poiché le copie di lavoro \"{1}\" sono state configurate per questa immagine.",
        "*Cause: An attempt to delete an image failed because there were working copies configured for the image.",
        "*Action: Use the ''rhpctl remove workingcopy'' command to remove associated working copies and retry the command."}
       },
       {"1080",
       new String[]{
        "Versione immagine: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1081",
       new String[]{
        "L''utente \"{0}\" non dispone del ruolo \"{1}\". Lista dei ruoli di cui dispone l''utente:\n{2}",
        "*Cause: An attempt to remove a role from a user failed because the user does not have that role.",
        "*Action: Check the arguments supplied and retry the command."}
       },
       {"1082",
       new String[]{
        "All''utente \"{0}\" per il cluster \"{1}\" è stato già consentito l''accesso all''immagine {2}.",
        "*Cause: An attempt to allow access privilege to the user was rejected because the user had already been granted access privilege to the image using the ''rhpctl allow image'' command.",
        "*Action: Ensure the correct user was specified."}
       },
       {"1083",
       new String[]{
        "Al ruolo \"{0}\" è stato già consentito l''accesso all''immagine \"{1}\".",
        "*Cause: An attempt to allow access privilege to the role was rejected because the role had already been granted access privilege to the image using the ''rhpctl allow image'' command.",
        "*Action: Ensure the correct role was specified."}
       },
       {"1084",
       new String[]{
        "All''utente \"{0}\" per il cluster \"{1}\" non è stato mai concesso l''accesso all''immagine {2}.",
        "*Cause: An attempt to disallow the user from access privilege to the image failed because the user had never been granted access privilege to the image using the ''rhpctl allow image'' command.",
        "*Action: Use the ''rhpctl disallow image'' command to disallow access privilege from another user."}
       },
       {"1085",
       new String[]{
        "Al ruolo \"{0}\" non è stato mai concesso l''accesso all''immagine \"{1}\".",
        "*Cause: An attempt to disallow the role from access privilege to the image failed because the role had never been granted access privilege to the image using the ''rhpctl allow image'' command.",
        "*Action: Use the ''rhpctl disallow image'' command to disallow access privilege from another role."}
       },
       {"1086",
       new String[]{
        "Controllo accesso: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1087",
       new String[]{
        "Impossibile concedere il privilegio READ per l''immagine \"{0}\" perché lo stato dell''immagine è NEW.",
        "*Cause: An attempt to grant READ privilege for the specified image failed because the image state is NEW.\"",
        "*Action: Use the ''rhpctl promote image'' command to promote the image to TESTABLE, RESTRICTED or PUBLISHED state before retrying."}
       },
       {"1088",
       new String[]{
        "Impossibile rimuovere il privilegio READ per l''immagine \"{0}\" perché lo stato dell''immagine è NEW.",
        "*Cause: An attempt to remove READ privilege for the specified image failed because the image state is NEW.\"",
        "*Action: Use the ''rhpctl promote image'' command to promote the image to TESTABLE, RESTRICTED or PUBLISHED state before retrying."}
       },
       {"1089",
       new String[]{
        "Proprietario: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1090",
       new String[]{
        "recupero del proprietario dell''immagine \"{0}\" non riuscito",
        "*Cause: An attempt to retrieve the owner of the image failed.",
        "*Action: Examine the accompanying error messages for more information."}
       },
       {"1091",
       new String[]{
        "recupero del proprietario della copia di lavoro \"{0}\" non riuscito",
        "*Cause: An attempt to retrieve the owner of the working copy failed.",
        "*Action: Examine the accompanying error messages for more information."}
       },
       {"1092",
       new String[]{
        "Aggiornamento delle informazioni GNS del client Rapid Home Provisioning non riuscito.",
        "*Cause: An error occurred while updating the Rapid Home Provisioning Client's GNS information.",
        "*Action: Examine the accompanying error messages for more information."}
       },
       {"1093",
       new String[]{
        "Abilitato: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1094",
       new String[]{
        "GNS VIP: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1095",
       new String[]{
        "Sottodominio GNS: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1096",
       new String[]{
        "Versione del client Rapid Home Provisioning: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1097",
       new String[]{
        "Operazione di concessione non riuscita poiché il ruolo \"{0}\" è stato già concesso all''utente \"{1}\".",
        "*Cause: An attempt to grant a role to a given user failed because the role was already granted to that user.",
        "*Action: Confirm that the role and the user supplied are correct and retry if either is not."}
       },
       {"1098",
       new String[]{
        "Operazione di revoca non riuscita poiché il ruolo \"{0}\" non è stato concesso all''utente \"{1}\".",
        "*Cause: An attempt to revoke a role from a given user failed because the role was not granted to that user.",
        "*Action: Confirm that the role and the user supplied are correct and retry if either is not."}
       },
       {"1099",
       new String[]{
        "all''utente root non è consentito aggiungere la copia di lavoro \"{0}\"",
        "*Cause: An attempt was made to create a working copy owned by the root user.",
        "*Action: Either run ''rhpctl add workingcopy'' command as a non-root user or specify the ''-user'' option with a non-root user."}
       },
       {"1100",
       new String[]{
        "Connessione al database di gestione non riuscita poiché il database non è in esecuzione",
        "*Cause: An attempt to connect to the management database failed because it was not running.",
        "*Action: Use 'srvctl start mgmtdb' command to start the management database."}
       },
       {"1101",
       new String[]{
        "Oracle Base mancante per la copia di lavoro \"{0}\" per l''immagine \"{1}\" poiché il tipo di immagine è {2}.",
        "*Cause: The ''-oraclebase'' option was omitted for an image type that requires it.",
        "*Action: Supply the ''-oraclebase'' option with the ''rhpctl add workingcopy'' command."}
       },
       {"1102",
       new String[]{
        "Non è stata configurata alcuna home software per l''immagine \"{0}\"",
         "*Cause:",
         "*Action:"}
       },
       {"1103",
       new String[]{
        "aggiunta dell''immagine \"{0}\" non riuscita",
        "*Cause: An attempt was made to perform an add image operation with the same image name during a rerun of the failed import image operation.",
        "*Action: Rerun the failed import image command to complete the image creation."}
       },
       {"1104",
       new String[]{
        "importazione dell''immagine \"{0}\" non riuscita",
        "*Cause: An attempt was made to perform an import image operation with the same image name during a rerun of the failed add image operation.",
        "*Action: Rerun the failed add image command to complete the image creation."}
       },
       {"1105",
       new String[]{
        "Il valore dell''opzione ''-oraclebase'' specificato \"{0}\" è una directory non scrivibile o non può essere creato sui nodi \"{1}\".",
        "*Cause: The specified ''-oraclebase'' option value was a non-writable path to the Grid user or cannot be created by the Grid user.",
        "*Action: Ensure that the Oracle base path directory or its parent directory is writable by the Grid user or the directory path can be created by the Grid user."}
       },
       {"1106",
       new String[]{
        "errore durante il controllo dell''esistenza del percorso specificato \"{0}\" nei nodi \"{1}\"",
        "*Cause: The check for the existence of the specified path failed on the indicated nodes.",
        "*Action: Examine the accompanying error messages for details and proceed as indicated by those messages."}
       },
       {"1107",
       new String[]{
        "Il database \"{0}\" esiste già.",
        "*Cause: The specified database resource was already registered in Oracle Clusterware.",
        "*Action: Specify another database name and retry the command."}
       },
       {"1108",
       new String[]{
        "Il gruppo di dischi specificato \"{0}\" non esiste.",
        "*Cause: The resource for the specified disk group could not be found. Either the disk group name was misspelled or the disk group has not been mounted.",
        "*Action: Correct the disk group spelling or use SQL*Plus to create the disk group."}
       },
       {"1109",
       new String[]{
        "Il percorso specificato \"{0}\" non è un percorso condiviso.",
        "*Cause: An attempt to add a working copy failed because the specified storage path was not shared among the cluster nodes.",
        "*Action: Specify a path that is shared by all cluster nodes."}
       },
       {"1110",
       new String[]{
        "I nodi specificati \"{0}\" non esistono nel cluster.",
        "*Cause: The requested operation was rejected because the indicated nodes did not exist in the cluster.",
        "*Action: 1) If the specified node names were incorrect, then reissue the command with the correct node list;\n         2) If the specified node is on another cluster and expected database type is Oracle RAC, then supply the client cluster name and required credentials;\n         3) If the specified node is on another cluster and expected database type is SINGLE, then supply the database type and required credentials."}
       },
       {"1111",
       new String[]{
        "Impossibile creare un database gestito da un amministratore sui nodi foglia \"{0}\" specificati.",
        "*Cause: An attempt to create a working copy failed because some or all of the specified nodes are Leaf Nodes.",
        "*Action: Specify only Hub Nodes for an administrator-managed database and retry the command."}
       },
       {"1112",
       new String[]{
        "Il pool di server specificato \"{0}\" non esiste.",
        "*Cause: The specified server pool was not found.",
        "*Action: Specify another server pool name or create a server pool with the given name and retry the command."}
       },
       {"1113",
       new String[]{
        "Categoria ''foglia'' del pool di server \"{0}\" non supportata per il database gestito da criteri",
        "*Cause: An attempt to create a working copy was rejected because the specified server pool has a category with CSS_ACTIVE_ROLE=LEAF.",
        "*Action: Specify a server pool that can only contain Hub servers for a policy-managed database."}
       },
       {"1114",
       new String[]{
        "uso non valido dell''opzione -pqpool per il provisioning del database nel cluster \"{0}\"",
        "*Cause: The ''-pqpool'' option was specified for provisioning a database on a target cluster that was not an Oracle Flex Cluster.",
        "*Action: Omit the ''-pqpool'' option if the cluster where the database needs to be provisioned is not an Oracle Flex Cluster, or choose a target cluster for database provisioning that is an Oracle Flex Cluster and would, therefore, accept the ''-pqpool'' option."}
       },
       {"1115",
       new String[]{
        "Impossibile specificare le opzioni '-newpqpool' e '-pqcardinality' per il provisioning del database sul server Rapid Home Provisioning (RHPS).",
        "*Cause: An attempt to create a working copy failed because RHPS does not support the '-newpqpool' and '-pqcardinality' options.",
        "*Action: Omit the '-newpqpool' and '-pqcardinality' options when provisioning databases on RHPS."}
       },
       {"1116",
       new String[]{
        "L''equivalenza utente non esiste sui nodi \"{0}\".",
        "*Cause: User equivalence did not exist among the nodes indicated.",
        "*Action: Ensure that user equivalence exists on all cluster nodes."}
       },
       {"1117",
       new String[]{
        "Il nome utente specificato \"{0}\" non esiste nel sistema operativo.",
        "*Cause: An attempt to create a working copy failed because the user did not exist.",
        "*Action: Ensure that the user exists and retry."}
       },
       {"1118",
       new String[]{
        "Il percorso di memorizzazione specificato \"{0}\" non è una directory.",
        "*Cause: An attempt to create a working copy failed because the specified storage path is not a directory.",
        "*Action: Ensure that the specified storage option value is an absolute directory path or a disk group name and retry."}
       },
       {"1119",
       new String[]{
        "Il percorso di memorizzazione specificato \"{0}\" non esiste.",
        "*Cause: An attempt to create a working copy failed because the specified storage path did not exist.",
        "*Action: Ensure that the specified storage path exists or specify an existing disk group name and retry."}
       },
       {"1120",
       new String[]{
        "Non è stato configurato alcun utente nel client \"{0}\"",
         "*Cause:",
         "*Action:"}
       },
       {"1121",
       new String[]{
        "Nome utente: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1122",
       new String[]{
        "Nessun ruolo assegnato all''utente \"{0}\"",
         "*Cause:",
         "*Action:"}
       },
       {"1123",
       new String[]{
        "Nessun utente configurato con il ruolo \"{0}\"",
         "*Cause:",
         "*Action:"}
       },
       {"1124",
       new String[]{
        "Nessun ruolo configurato per l''utente \"{0}\" sul client \"{1}\"",
         "*Cause:",
         "*Action:"}
       },
       {"1125",
       new String[]{
        "Operazione di eliminazione non riuscita poiché il ruolo \"{0}\" dispone dei ruoli seguenti: \"{1}\".",
        "*Cause: An attempt to delete a role failed because the role has been granted one or more roles.",
        "*Action: Revoke or delete the roles granted to this role and retry."}
       },
       {"1126",
       new String[]{
        "Operazione di eliminazione non riuscita poiché il ruolo \"{0}\" è stato concesso agli utenti seguenti: \"{1}\".",
        "*Cause: An attempt to delete a role failed because the role has been granted to one or more users.",
        "*Action: Revoke this role from the users and retry."}
       },
       {"1127",
       new String[]{
        "Utenti con questo ruolo: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1128",
       new String[]{
        "È stato eseguito un comando 'rhpctl' non supportato nel server Rapid Home Provisioning",
        "*Cause: A Rapid Home Provisioning Client 'rhpctl' command was submitted on the Rapid Home Provisioning Server.",
        "*Action: Run the 'rhpctl' command on a Rapid Home Provisioning Client."}
       },
       {"1129",
       new String[]{
        "Connessione al client Rapid Home Provisioning (RHPC) non riuscita",
        "*Cause: An attempt to connect to Rapid Home Provisioning Client (RHPC) failed, possibly because it was not running on the remote cluster.",
        "*Action: Start Rapid Home Provisioning Client (RHPC) using 'srvctl start rhpclient' on the remote cluster and retry the command."}
       },
       {"1130",
       new String[]{
        "Il nome del database \"{0}\" contiene caratteri non validi.",
        "*Cause:  The supplied database name contained invalid characters.",
        "*Action:  Supply a valid database name. The valid character set for database names is [a-z, A-Z, 0-9, $, #, _]."}
       },
       {"1131",
       new String[]{
        "Operazione di eliminazione non riuscita poiché il client \"{0}\" dispone delle copie di lavoro seguenti: {1}.",
        "*Cause: A delete client operation failed because one or more working copies exist on the specified client.",
        "*Action: Delete the specified working copies and retry the operation."}
       },
       {"1132",
       new String[]{
        "L''utente \"{0}\" del server Rapid Home Provisioning (RHPS) non esiste nel repository.",
        "*Cause: A repository query failed unexpectedly.  This is an internal error.",
        "*Action: Contact Oracle Support Services."}
       },
       {"1133",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''promote image''.",
        "*Cause: The user running the ''rhpctl promote image'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
       {"1134",
       new String[]{
        "Impossibile eliminare il ruolo incorporato \"{0}\"",
        "*Cause: A request was made to delete a built-in role.",
        "*Action: Refer to the product documentation."}
       },
       {"1135",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''add client''.",
        "*Cause: The user running the ''rhpctl add client'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
       {"1136",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''add workingcopy''.",
        "*Cause: The user running the ''rhpctl add workingcopy'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
       {"1137",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''query client''.",
        "*Cause: The user running the ''rhpctl query client'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
       {"11371",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''query client''.",
        "*Cause: The user running the ''rhpctl query client'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
       {"1138",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''delete client''.",
        "*Cause: The user running the ''rhpctl delete client'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
       {"1139",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''delete workingcopy''.",
        "*Cause: The user running the ''rhpctl delete workingcopy'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
       {"1140",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''modify client''.",
        "*Cause: The user running the ''rhpctl modify client'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
       {"1141",
       new String[]{
        "impossibile revocare il ruolo incorporato GH_SA all''utente \"{0}\" di Oracle Grid Infrastructure",
        "*Cause: An attempt was made to revoke the built-in GH_SA role from the user of the Oracle Grid Infrastructure home.",
        "*Action: Specify another user name or role name in the ''rhpctl revoke role'' command."}
       },
       {"1142",
       new String[]{
        "impossibile revocare il ruolo incorporato GH_SA all''utente \"{0}\" di Oracle Grid Infrastructure del cluster \"{1}\"",
        "*Cause: An attempt was made to revoke the built-in GH_CA role from the user of the Oracle Grid Infrastructure home.",
        "*Action: Specify another user name or role name in the ''rhpctl revoke role'' command."}
       },
       {"1143",
       new String[]{
        "L''utente \"{1}\" del cluster {2} non può revocare il ruolo GH_SA incorporato al ruolo \"{0}\"",
        "*Cause: The user running ''rhpctl revoke role'' command did not have the privilege to revoke the built-in GH_SA role from the specified role.",
        "*Action: Grant the GH_SA role to the user running the ''rhpctl revoke role'' command."}
       },
       {"1144",
       new String[]{
        "L''utente \"{1}\" del cluster {2} non può revocare il ruolo GH_CA incorporato al ruolo \"{0}\"",
        "*Cause: The user running ''rhpctl revoke role'' command did not have the privilege to revoke the built-in GH_CA role from the specified role.",
        "*Action: Grant the GH_CA and GH_ROLE_ADMIN roles, or the GH_SA role, to the user running the ''rhpctl revoke role'' command."}
       },
       {"1145",
       new String[]{
        "L''utente \"{0}\" del cluster \"{1}\" non può concedere il ruolo GH_SA incorporato a un altro utente.",
        "*Cause: The user running ''rhpctl grant role'' command did not have the privilege to grant the built-in GH_SA role to another user.",
        "*Action: Grant the GH_SA role to the user running ''rhpctl grant role'' command."}
       },
       {"1146",
       new String[]{
        "L''utente \"{0}\" del cluster \"{1}\" non può concedere il ruolo GH_CA incorporato a un altro utente.",
        "*Cause: The user running ''rhpctl grant role'' command did not have the privilege to grant the built-in GH_CA role to another user.",
        "*Action: Grant the GH_CA and GH_ROLE_ADMIN roles, or the GH_SA role, to the user running the ''rhpctl grant role'' command."}
       },
       {"1147",
       new String[]{
        "L''utente \"{0}\" del cluster \"{1}\" non può concedere il ruolo GH_SA incorporato a un altro ruolo.",
        "*Cause: The user running ''rhpctl grant role'' command did not have the privilege to grant the built-in GH_SA role to another role.",
        "*Action: Grant the GH_SA role to the user running ''rhpctl grant role'' command."}
       },
       {"1148",
       new String[]{
        "L''utente \"{0}\" del cluster \"{1}\" non può concedere il ruolo GH_CA incorporato a un altro ruolo.",
        "*Cause: The user running ''rhpctl grant role'' command did not have the privilege to grant the built-in GH_CA role to another role.",
        "*Action: Grant the GH_CA and GH_ROLE_ADMIN roles, or the GH_SA role, to the user running the ''rhpctl grant role'' command."}
       },
       {"1149",
       new String[]{
        "La versione della copia di lavoro di origine e quella della copia di lavoro alla quale sono state applicate le patch sono diverse.",
        "*Cause: An attempt to move the database failed because the source and patched working copy versions are different.",
        "*Action: Ensure that the source and patched working copy versions are the same for the move database operation."}
       },
       {"1150",
       new String[]{
        "Il proprietario della copia di lavoro di origine e quello della copia di lavoro alla quale sono state applicate le patch sono diversi.",
        "*Cause: An attempt to move the database failed because the source and patched working copy owners are different.",
        "*Action: Ensure that the source and patched working copy owners are the same for the move database operation."}
       },
       {"1151",
       new String[]{
        "Impossibile eseguire l''operazione ''move'' del database per la copia di lavoro specificata dal client Rapid Home Provisioning (RHPC) \"{0}\".",
        "*Cause: The working copy was not created by this Rapid Home Provisioning Client.",
        "*Action: Execute the command from the cluster that created this working copy."}
       },
       {"1152",
       new String[]{
        "operazione non consentita: autenticazione client non riuscita",
        "*Cause: A 'rhpctl' request was not processed because client authentication failed at the server.",
        "*Action: Run the 'rhpctl' command from a valid Rapid Home Provisioning Client."}
       },
       {"1153",
       new String[]{
        "convalida dell'autenticazione client non riuscita",
        "*Cause: An internal error occurred.",
        "*Action: Contact Oracle Support Services."}
       },
       {"1154",
       new String[]{
        "Completo: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1155",
       new String[]{
        "Database configurati: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1156",
       new String[]{
        "Host dell''ultima registrazione di RHPC: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1157",
        new String[]{
        "Ultimo numero di porta registrato da RHPC: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1158",
        new String[]{
        "L''utente \"{0}\" del cluster \"{1}\" non può revocare il ruolo GH_SA incorporato a un altro utente.",
        "*Cause: The user issuing a ''rhpctl revoke role'' command did not have the privilege to revoke the built-in GH_SA role from another user.",
        "*Action: To enable the revocation, grant the GH_SA role to the user."}
       },
       {"1159",
        new String[]{
        "L''utente \"{0}\" del cluster \"{1}\" non può revocare il ruolo GH_CA incorporato a un altro utente.",
        "*Cause: The user issuing a ''rhpctl revoke role'' command did not have the privilege to revoke the built-in GH_CA role from another user.",
        "*Action: Grant the GH_CA and GH_ROLE_ADMIN roles, or the GH_SA role, to the user running the ''rhpctl revoke role'' command."}
       },
       {"1160",
        new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''export client''.",
        "*Cause: The user running the ''rhpctl export client'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
       {"1161",
        new String[]{
        "La copia di lavoro di origine e la copia di lavoro alla quale sono state applicate le patch non possono essere uguali.",
        "*Cause: An attempt to move the database was rejected because the specified source and patched working copies are the same.",
        "*Action: Ensure that the source and patched working copy are different for the move database operation."}
       },
       {"1162",
        new String[]{
        "operazione non consentita: autenticazione utente non riuscita per l''utente \"{0}\"",
        "*Cause: A rhpctl request was not processed because user authentication failed at the server.",
        "*Action: Run the ''rhpctl'' command as a user whose primary group is the ''oinstall'' group."}
       },
       {"1163",
        new String[]{
        "Creazione della copia di lavoro \"{0}\" non riuscita poiché è stato raggiunto il numero massimo di snapshot per l''immagine \"{1}\"",
        "*Cause: An attempt to create a working copy failed because the maximum number of snapshots has been reached for the image.",
        "*Action: Import a copy of the same image by running ''rhpctl import image'' command and then retry the operation."}
       },
       {"1164",
        new String[]{
        "Creazione di un volume per l''importazione dell''immagine non riuscita poiché il gruppo di dischi \"{0}\" configurato non dispone di spazio disponibile sufficiente. Errore dettagliato:\n{1}",
        "*Cause: An attempt to create a volume for an import image failed because the configured disk group did not have enough available space.",
        "*Action: Add more disks to the configured disk group."}
       },
       {"1165",
        new String[]{
        "Creazione del volume non riuscita poiché il nome del volume generato esiste già",
        "*Cause: An attempt to create a volume failed because the number of tries attempted for generating the volume name was exhausted.",
        "*Action: Retry the command."}
       },
       {"1166",
        new String[]{
        "Creazione dell''immagine \"{0}\" dalla copia di lavoro \"{1}\" non riuscita poiché è stato raggiunto il numero massimo di snapshot",
        "*Cause: An attempt to create an image from the working copy failed because the maximum number of snapshots has been reached.",
        "*Action: Issue ''rhpctl import image'' specifying the working copy path for ''-path'' to create a new image."}
       },
       {"1167",
        new String[]{
        "La risorsa HAVIP non esiste in Oracle Clusterware.",
        "*Cause: An attempt to add Rapid Home Provisioning Client failed because the HAVIP resource was not registered with Oracle Clusterware.",
        "*Action: Use the command 'srvctl add havip' on the Rapid Home Provisioning Server cluster to create a HAVIP resource."}
       },
       {"1168",
        new String[]{
        "Modelli con file di dati: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1169",
        new String[]{
        "Modelli senza file di dati: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1170",
        new String[]{
        "La directory di modelli predefinita \"{0}\" non esiste nell''immagine specificata.",
        "*Cause: The image created on the Rapid Home Provisioning Server did not contain the templates directory.",
        "*Action: Specify an image that includes the templates directory as shown in the message."}
       },
       {"1171",
        new String[]{
        "Arresto del file system di esportazione in corso...",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1172",
        new String[]{
        "Rimozione del file system di esportazione in corso...",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1173",
        new String[]{
        "Rimozione della memoria per la copia di lavoro in corso...",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1174",
        new String[]{
        "Eliminazione dello snapshot in corso per la copia di lavoro \"{0}\" con il percorso di copia di lavoro \"{1}\" ...",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1175",
        new String[]{
        "Eliminazione dello snapshot per l''immagine \"{0}\" in corso...",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1176",
        new String[]{
        "Rimozione dell''immagine dalla serie \"{0}\" in corso...",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1177",
        new String[]{
        "Eliminazione dell'immagine dal repository in corso...",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1178",
        new String[]{
        "Creazione dei dati client in corso...",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1179",
        new String[]{
        "Eliminazione del sito dal repository in corso...",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1180",
        new String[]{
        "Ricerca del file system ACFS dell''immagine \"{0}\" con percorso home \"{1}\" in corso...",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1181",
        new String[]{
        "Creazione dello snapshot per l''immagine \"{0}\" dalla copia di lavoro \"{1}\" in corso...",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1182",
        new String[]{
        "Avvio del file system di esportazione per l''immagine \"{0}\" in corso...",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1183",
        new String[]{
        "Dati client creati per il client \"{0}\".",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1184",
        new String[]{
        "Creazione di un nuovo file system ACFS per l''immagine \"{0}\" in corso...",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1185",
        new String[]{
        "Modifica della proprietà della home in corso...",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1186",
        new String[]{
        "Aggiunta della memoria per l'immagine in corso...",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1187",
        new String[]{
        "Aggiunta della memoria per la copia di lavoro in corso...",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1188",
        new String[]{
        "aggiunta del client nel server Rapid Home Provisioning (RHPS) non riuscita poiché né il server GNS né il client GNS sono configurati in questo cluster",
        "*Cause: A 'rhpctl add client' command failed because neither GNS server nor GNS client was configured on this cluster.",
        "*Action: Configure either GNS server or GNS client using the command 'srvctl add gns' in this cluster and retry the command."}
       },
       {"1189",
        new String[]{
        "provisioning dei database non supportato nella copia di lavoro del tipo di immagine \"{0}\"",
        "*Cause: An attempt to create or delete a database was rejected because the working copy was not created from an image of type ORACLEDBSOFTWARE.",
        "*Action: Specify a working copy that was created from an image of type ORACLEDBSOFTWARE."}
       },
       {"1190",
        new String[]{
        "Il database \"{0}\" non è stato creato mediante la copia di lavoro \"{1}\".",
        "*Cause: An attempt to delete, move, or upgrade the specified database was rejected because the working copy specified was not the one used to create the database.",
        "*Action: Specify a working copy with which the database was created."}
       },
       {"1191",
        new String[]{
        "Il provisioning della copia di lavoro specificata \"{0}\" non è stato eseguito nel cluster \"{1}\".",
        "*Cause: An attempt to add a database was rejected because the specified working copy was not provisioned on this cluster.",
        "*Action: Specify a working copy that is provisioned on the cluster on which the ''rhpctl add database'' is issued."}
       },
       {"1192",
        new String[]{
        "creazione del database \"{0}\" non riuscita poiché la copia di lavoro specificata non è stata creata in modo corretto",
        "*Cause: An attempt to add a database was rejected because the specified working copy was not created properly.",
        "*Action: Specify the command ''rhpctl add workingcopy'' to properly create the working copy and retry the command."}
       },
       {"1193",
        new String[]{
        "Avvio dello spostamento del database da \"{0}\" a \"{1}\" nel cluster client",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1194",
        new String[]{
        "Operazione 'move database' completata nel cluster client",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1195",
        new String[]{
        "L'opzione '-path' necessaria per la creazione della copia di lavoro nel cluster client non è stata specificata.",
        "*Cause: The attempt to move database using 'rhpctl move database' was rejected because",
        "*Action: Retry the 'rhpctl move database' command specifying the '-path' option."}
       },
       {"1196",
        new String[]{
        "L'opzione '-image' necessaria per la creazione della copia di lavoro non è stata specificata.",
        "*Cause: The attempt to move the database using 'rhpctl move database' failed because the '-image' option was not specified.  The '-image' option is required to create a new working copy to specify the image from which to create the working copy.",
        "*Action: Either request a new working copy using both -image and -patchedwc or specify an existing working copy using  the -patchedwc option."}
       },
       {"1197",
        new String[]{
        "La copia di lavoro al quale sono state applicate le patch non è stata creata da un'immagine di tipo ORACLEDBSOFTWARE.",
        "*Cause: An attempt to move the database failed because the patched working copy was not created from an image of type ORACLEDBSOFTWARE.",
        "*Action: Ensure that the patched working copy is created from an image of type ORACLEDBSOFTWARE."}
       },
       {"1198",
        new String[]{
        "La copia di lavoro di origine è incompleta.",
        "*Cause: The source working copy was in a partially completed state.",
        "*Action: Retry the 'rhpctl move database' command after ensuring that the source working copy has been created successfully."}
       },
       {"1199",
        new String[]{
        "Avvio dello spostamento del database da \"{0}\" a \"{1}\" nel cluster server",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1200",
        new String[]{
        "Operazione 'move database' completata nel cluster server",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1201",
        new String[]{
        "impossibile aggiungere un''immagine dalla copia di lavoro \"{0}\" poiché la creazione di questa copia di lavoro non è stata completata.",
        "*Cause: An attempt to add an image from a working copy was rejected because creation of the specified working copy was not complete.",
        "*Action: Specify a complete working copy from which add the image."}
       },
       {"1202",
        new String[]{
        "Nessun elemento da modificare.",
        "*Cause: No options were specified to modify.",
        "*Action: Specify at least one option to modify. See the command usage for available options."}
       },
       {"1203",
        new String[]{
        "impossibile aggiungere una copia di lavoro dall''immagine \"{0}\" poiché la creazione di questa immagine non è stata completata.",
        "*Cause: An attempt to add a working copy from an image was rejected because creation of the specified image was not complete.",
        "*Action: Specify a complete image from which to add the working copy."}
       },
       {"1204",
        new String[]{
        "La copia di lavoro specificata non contiene database da spostare.",
        "*Cause: An attempt to move a database from a working copy failed because the specified working copy did not have a database configured.",
        "*Action: Specify a working copy that has at least one database."}
       },
       {"1205",
        new String[]{
        "La copia di lavoro di origine non è stata creata da un'immagine di tipo ORACLEDBSOFTWARE.",
        "*Cause: An attempt to move a database failed because the source working copy was not created from an image of type ORACLEDBSOFTWARE.",
        "*Action: Ensure that the source working copy was created from an image of type ORACLEDBSOFTWARE for the move database operation."}
       },
       {"1206",
        new String[]{
        "L''opzione ''-oraclebase'' non è consentita durante la creazione della copia di lavoro \"{0}\" per l''immagine \"{1}\", poiché il tipo di immagine di questa copia di lavoro non è ORACLEDBSOFTWARE.",
        "*Cause: An attempt to add a working copy was rejected because the ''-oraclebase'' option was specified to create a working copy from an image with the type SOFTWARE. The ''-oraclebase'' option is valid only for images of type ORACLEDBSOFTWARE.",
        "*Action: Retry the command ''rhpctl add workingcopy'' without the ''-oraclebase'' option or specify a working copy that was created from an image of type ORACLEDBSOFTWARE."}
       },
       {"1207",
        new String[]{
        "eliminazione del database \"{0}\" non riuscita poiché non è stato eseguito il provisioning della copia di lavoro specificata {0} in questo cluster",
        "*Cause: An attempt to delete a database was rejected because the specified working copy was not provisioned on this cluster.",
        "*Action: Specify a working copy that is provisioned on the cluster on which the ''rhpctl delete database'' is issued."}
       },
       {"1208",
        new String[]{
        "Verifica della memoria condivisa non riuscita per il percorso \"{0}\". Errore dettagliato: \"{1}\"",
        "*Cause: An invalid value was specified for the ''-storage'' option. Either the storage does not exist, or it is not shared.",
        "*Action: Ensure that the location specified with the ''-storage'' option exists, is shared and is writable, and rerun the command."}
       },
       {"1209",
        new String[]{
        "impossibile eliminare la copia di lavoro \"{0}\" poiché contiene database e l''opzione force non è stata specificata.",
        "*Cause: An attempt to delete the working copy was rejected because databases were configured to run from the working copy and the ''-force'' option was not specified.",
        "*Action: Stop any running databases in the working copy and either specify the ''-force'' option or delete all databases in the working copy before attempting to delete the working copy."}
       },
       {"1210",
        new String[]{
        "impossibile eliminare la copia di lavoro \"{0}\" poiché contiene uno o più database in esecuzione",
        "*Cause: An attempt to delete the working copy was rejected because the working copy contained one or more running databases.",
        "*Action: Either stop the running databases using ''srvctl stop database'' or delete all databases configured to run from the working copy and retry the ''delete'' command."}
       },
       {"1211",
        new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione.",
        "*Cause: The user did not have the required authorization to run the command.",
        "*Action: Request the authorization from your administrator or perform the operation as a user ID that has the required authorization."}
       },
       {"1212",
        new String[]{
        "impossibile eliminare l''utente \"{0}\" poiché è il proprietario delle copie di lavoro \"{1}\"",
        "*Cause: An attempt to delete a given user failed because the user owned one or more working copies in the repository.",
        "*Action: Delete the working copies owned by the user supplied and then delete the user."}
       },
       {"1213",
        new String[]{
        "l''opzione \"{0}\" non è consentita da un client Rapid Home Provisioning",
        "*Cause: An option was supplied which can only be used from a Rapid Home Provisioning Server.",
        "*Action: Either execute the command with the option from a Rapid Home Provisioning Server or avoid the use of the option from a Rapid Home Provisioning Client."}
       },
       {"1214",
        new String[]{
         "Immagini: ",
         "*Cause:",
         "*Action:"}
       },
       {"1215",
        new String[]{
         "Serie immagini: ",
         "*Cause:",
         "*Action:"}
       },
       {"1216",
        new String[]{
         "Copie di lavoro: ",
         "*Cause:",
         "*Action:"}
       },
       {"1217",
        new String[]{
        "Valore \"{0}\" non valido specificato per l''opzione modello di database.",
        "*Cause: The ''-dbtemplate'' option value specified is neither an absolute path nor of the form ''<image_name>:<relative_path_of_template>''.",
        "*Action: Supply a valid dbtemplate path and retry."}
       },
       {"1218",
        new String[]{
        "esportazione non riuscita del file system di immagine specificato dal valore dell''opzione modello di database \"{0}\"",
        "*Cause: An error occurred while attempting to export the database template image file system.",
        "*Action: Examine the accompanying errors for more information."}
       },
       {"1219",
        new String[]{
        "rimozione non riuscita del file system di esportazione per l'immagine specificata dall'opzione modello di database",
        "*Cause: An error occurred while attempting to remove the export file system for the database template image.",
        "*Action: Examine the accompanying errors for more information."}
       },
       {"1220",
        new String[]{
        "esportazione del file system dell''immagine del modello database non riuscita poiché la creazione dell''immagine \"{0}\" non è stata completata",
        "*Cause: An attempt to export a database template image file system was rejected because creation of the specified image was not complete.",
        "*Action: Specify a complete image and retry the operation."}
       },
       {"1221",
        new String[]{
         "UNUSED",
         "*Cause:",
         "*Action:"}
       },
       {"1222",
        new String[]{
        "Il percorso del modello di database specificato \"{0}\" non esiste",
        "*Cause: An attempt to create a database failed because the specified database template path does not exist.",
        "*Action: Ensure that the specified database template path exists and retry."}
       },
       {"1223",
        new String[]{
        "Il file modello specificato \"{0}\" non esiste nei nodi {1}.",
        "*Cause: The specified database template file did not exist either on all of the specified nodes for administration managed database, or on all of the cluster nodes for policy managed database.",
        "*Action: Ensure that the database template file specified with the ''-dbtemplate'' option exists either on all of the specified nodes for administration managed database, or on all of the cluster nodes for policy managed database."}
       },
       {"1224",
        new String[]{
        "impossibile creare un database a istanza singola su più nodi \"{0}\"",
        "*Cause: The value specified for the ''-node'' option contained multiple nodes.",
        "*Action: Specify a single node that is part of the cluster for the ''-node'' option and retry."}
       },
       {"1225",
        new String[]{
        "aggiunta di una copia di lavoro dall''immagine {0} non riuscita poiché il file system {1} contenuto nel dispositivo di volume {2} non è in linea",
        "*Cause: An attempt to add a working copy failed because the file system resource of the image supplied was offline.",
        "*Action: Use the ''srvctl start filesystem'' command with corresponding volume device to start the file system resource for the image; then retry the command."}
       },
       {"1226",
        new String[]{
        "La copia di lavoro di origine è configurata in un cluster diverso da quello della copia di lavoro a cui sono state applicate le patch",
        "*Cause: An attempt to move the database failed because the source and patched working copies are configured in different clusters.",
        "*Action: Ensure that the source and patched working copies are configured in the same cluster."}
       },
       {"1227",
        new String[]{
        "L'opzione '-path' non è consentita durante lo spostamento di un database su un server Rapid Home Provisioning (RHPS).",
        "*Cause: An attempt to move a database on a Rapid Home Provisioning Server failed because the '-path' option was specified without remote provisioning.",
        "*Action: Retry the command 'rhpctl move database' without the '-path' option."}
       },
       {"1228",
        new String[]{
        "scrittura di un checkpoint per l''operazione non riuscita poiché non è stato eseguito il MOUNT del file system \"{0}\" del checkpoint",
        "*Cause: Writing the checkpoint for the previous operation failed because the checkpoint file system was offline.",
        "*Action: Use the ''srvctl start filesystem'' command to start the file system resource for checkpoints and retry the command."}
       },
       {"1229",
        new String[]{
        "Un gruppo di dischi non è stato configurato per il client Rapid Home Provisioning.",
        "*Cause: An attempt to create a local file system failed because a disk group was not configured.",
        "*Action: Use 'srvctl modify rhpclient' command to add a disk group and retry the command."}
       },
       {"1230",
        new String[]{
        "Tipo di memorizzazione: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1231",
        new String[]{
        "Gruppo di dischi locale client: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1232",
        new String[]{
        "Volume locale client: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1233",
        new String[]{
        "Il valore \"{0}\" specificato per l''opzione ''-path'' fa riferimento a un file system ACFS",
        "*Cause: The working copy could not be added because ''-path'' option value was on ACFS.",
        "*Action: Ensure that the ''-path'' option value is a shared path that is not on ACFS."}
       },
       {"1234",
        new String[]{
        "aggiunta dell''immagine \"{0}\" dalla copia di lavoro \"{1}\" utilizzando la memoria locale o la memoria ACFS del client Rapid Home Provisioning non riuscita",
        "*Cause: An attempt to add the indicated image to local storage failed because the source working copy was on local storage or on Rapid Home Provisioning Client ACFS storage.",
        "*Action: Use ''rhpctl import image'' to add the image."}
       },
       {"1235",
        new String[]{
        "Il percorso \"{0}\" non può essere scritto da \"{1}\".",
        "*Cause: The specified path for local storage on the Rapid Home Provisioning Client did not have write access by the user.",
        "*Action: Ensure that the ''-path'' option value has writable permission for the user."}
       },
       {"1236",
        new String[]{
        "Il percorso \"{0}\" non dispone di \"{1}\" KB di spazio libero sui nodi {2}.",
        "*Cause: There was insufficient free space on the nodes to copy the working copy.",
        "*Action: Ensure that the specified path has sufficient free space on all nodes of the cluster."}
       },
       {"1237",
        new String[]{
        "impossibile eliminare l''utente incorporato \"{0}\"",
        "*Cause: An attempt to delete a given user failed because the specified user was a built-in user.",
        "*Action: Do not try to delete a built-in user."}
       },
       {"1238",
        new String[]{
        "il pool di server specificato \"{0}\" non dispone di server candidati per il database a istanza singola \"{1}\"",
        "*Cause: An attempt to create a single instance database failed because the specified server pool did not have a configured candidate server.",
        "*Action: Specify a different server pool with a maximum of one server, or modify the specified server pool using the command ''srvctl modify srvpool'' with ''-servers'' option to configure exactly one candidate server."}
       },
       {"1239",
        new String[]{
        "il pool di server specificato \"{0}\" ha una dimensione massima \"{1}\" troppo grande per il database a istanza singola {2}",
        "*Cause: An attempt to create a single instance database failed because a server pool with maximum size greater than one server was specified.",
        "*Action: Specify a different server pool with maximum size of one, or modify the specified server pool using the command ''srvctl modify srvpool'' with ''-max 1'' option to have at most one server."}
       },
       {"1240",
        new String[]{
        "Il pool di server specificato {0} contiene più server candidati",
        "*Cause: An attempt to create a single instance database failed because a server pool with more than one candidate server was specified.",
        "*Action: Specify a different server pool with a maximum of one server, or modify the specified server pool using the command ''srvctl modify srvpool'' with ''-servers'' option to configure exactly one candidate server."}
       },
       {"1241",
        new String[]{
        "Il percorso \"{0}\" specificato per la copia di lavoro costituisce un duplicato del percorso interno utilizzato per il MOUNT della copia di lavoro.",
        "*Cause: An attempt to add a working copy was rejected because the specified path duplicates the internal path used to mount the working copy.",
        "*Action: Specify a different path and retry."}
       },
       {"1242",
        new String[]{
        "aggiunta di una copia di lavoro con tipo di memorizzazione locale non riuscita poiché non è stata specificata l'opzione di percorso e non è stato configurato il gruppo di dischi per il cluster del client Rapid Home Provisioning",
        "*Cause: A command to add a working copy with local storage type was issued without the path option and for a Rapid Home Provisioning Client cluster that did not have a configured disk group.",
        "*Action: Specify the '-path' option or configure a disk group for the Rapid Home Provisioning Client with 'srvctl modify rhpclient' and retry the command."}
       },
       {"1243",
        new String[]{
        "Tentativo di creazione di una copia di lavoro dall''immagine \"{0}\" non riuscito poiché è per la piattaforma \"{1}\", mentre la piattaforma rilevata è {2}.",
        "*Cause: The image supplied was for a different platform than the one for which the working copy was requested.",
        "*Action: Retry the command specifying an image created for the target platform."}
       },
       {"1244",
        new String[]{
        "Impossibile concedere ruoli a un utente root",
        "*Cause: An attempt was made to grant a role to a root user.",
        "*Action: Specify a different user and retry."}
       },
       {"1245",
        new String[]{
        "L''utente \"{0}\" per il cluster \"{1}\" è il proprietario dell''immagine \"{2}\".",
        "*Cause: An attempt to disallow the user access from the image failed because the user owned the image.",
        "*Action: Specify a different user and retry."}
       },
       {"1246",
        new String[]{
        "Impossibile non consentire l''accesso al ruolo \"{0}\" dall''immagine \"{1}\".",
        "*Cause: An attempt to disallow the role access from the image failed because the role was a built-in role associated with the image and was not granted access using the ''rhpctl allow image'' command.",
        "*Action: Specify a different role and retry the command."}
       },
       {"1247",
        new String[]{
        "Impossibile consentire il ruolo \"{0}\" per l''immagine \"{1}\".",
        "*Cause: An attempt to allow the role access to the image failed because the role was a built-in role associated with the image.",
        "*Action: Specify a different role and retry."}
       },
       {"1248",
        new String[]{
        "impossibile concedere il ruolo \"{0}\" a un ruolo incorporato \"{1}\"",
        "*Cause: An attempt was made to grant a role to a built-in role.",
        "*Action: Specify a non built-in role for the ''-grantee'' option and retry."}
       },
       {"1249",
        new String[]{
        "impossibile revocare il ruolo \"{0}\" a un ruolo incorporato \"{1}\"",
        "*Cause: An attempt was made to revoke a role from a built-in role.",
        "*Action: Specify a non built-in role for the ''-grantee'' option and retry."}
       },
       {"1250",
        new String[]{
        "impossibile revocare il ruolo \"{0}\" al ruolo \"{1}\" poiché il ruolo \"{1}\" dispone di un solo ruolo associato",
        "*Cause: An attempt to revoke a role from another role with only one associated role failed because that role was a user defined role.",
        "*Action: Specify a user defined role with more than one associated roles for the ''-grantee'' option and retry."}
       },
       {"1251",
        new String[]{
        "Il ruolo \"{0}\" non può iniziare con \"GH_\".",
        "*Cause: An attempt to add a role starting with \"GH_\" failed because \"GH_\" is a prefix reserved by Oracle for built-in roles.",
        "*Action: Specify another role name and retry."}
       },
       {"1252",
        new String[]{
        "Creazione di una copia locale in corso...",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1253",
        new String[]{
        "Avvio del trasferimento per la copia remota in corso...",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1254",
        new String[]{
        "Creazione della memoria locale in corso...",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1255",
        new String[]{
        "Creazione del file system ACFS locale in corso...",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1256",
        new String[]{
        "Avvio del file system ACFS locale in corso...",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1257",
        new String[]{
        "importazione dell''immagine \"{0}\" non riuscita",
        "*Cause: An error occurred while attempting to import an image.",
        "*Action: Examine the accompanying error messages for more information."}
       },
       {"1258",
        new String[]{
        "La copia di lavoro alla quale sono state applicate le patch specificata è incompleta.",
        "*Cause: The patched working copy was in a partially completed state.",
        "*Action: Use the 'rhpctl add workingcopy' command to create a complete patched working copy. Ensure that options such as '-oraclebase', '-user', and '-client' are set the same as in the source working copy. Then retry 'rhpctl move database' command."}
       },
       {"1259",
        new String[]{
        "Piattaforma immagine: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1260",
        new String[]{
        "Controlli Cluster Verification per il provisioning della home database non riusciti per la copia di lavoro specificata {0}.",
        "*Cause: One or more Cluster Verification checks for database home provisioning failed.",
        "*Action: Review the underlying error messages and take appropriate action."}
       },
       {"1261",
        new String[]{
        "impossibile aggiungere il database {0} poiché la copia di lavoro specificata {1} esiste già",
        "*Cause: An attempt to add the specified database using ''rhpctl add workingcopy'' was rejected because the working copy specified was already in existence.",
        "*Action: Use ''rhpctl add database'' command to create the database on an existing working copy or use ''rhpctl add workingcopy'' specifying a different working copy."}
       },
       {"1262",
        new String[]{
        "impossibile verificare l''esistenza del file specificato {0} sui nodi {1}",
        "*Cause: An error occurred while attempting to access the specified database template file.",
        "*Action: Examine the accompanying errors for more information."}
       },
       {"1263",
        new String[]{
        "Per il provisioning di una home database con versione precedente alla 11.2 è richiesta l'opzione '-storagetype LOCAL'.",
        "*Cause: An attempt to provision a pre-11.2 version database home was rejected because it can only be provisioned on local, non-ACFS storage.",
        "*Action: Retry the operation with the option '-storagetype LOCAL'."}
       },
       {"1264",
        new String[]{
        "Per un database con versione precedente alla 11.2 non sono consentite le opzioni {0} ed è richiesta l''opzione ''-nodes'' poiché non può essere gestito da criteri.",
        "*Cause: An attempt to create a policy-managed database failed because only administrator-managed databases are supported in pre 11.2 version.",
        "*Action: Retry the operation with ''-nodes'' option to create an administrator-managed database."}
       },
       {"1265",
        new String[]{
        "La versione della home specificata è {0} e non 10.2.0.5.",
        "*Cause: An attempt to import a version 10.2 image was rejected because the specified Oracle home was not version 10.2.0.5.",
        "*Action: Retry the operation with a version 10.2.0.5 Oracle home specified for the ''-path'' option."}
       },
       {"1266",
        new String[]{
        "La versione della home specificata, {0}, non è supportata.",
        "*Cause: An attempt to import a version 11.1 image was rejected because this version is not supported.",
        "*Action: Retry the operation specifying a valid version (10.2.0.5 or 11.2 and above) of Oracle home for the ''-path'' option."}
       },
       {"1267",
        new String[]{
        "aggiunta del database {0} mediante la copia di lavoro {1} non riuscita poiché il file system dell''immagine {2} che usa il dispositivo di volume {3} non è in linea",
        "*Cause: An attempt to add a database failed because the file system resource of the image containing the working copy supplied was offline.",
        "*Action: Use the ''srvctl start filesystem'' command with the corresponding volume device to start the file system resource for the image containing the working copy; then retry the command."}
       },
       {"1268",
        new String[]{
        "aggiunta del database {0} mediante la copia di lavoro {1} non riuscita poiché il file system {2} che usa il dispositivo di volume {3} non è in linea nel cluster client Rapid Home Provisioning",
        "*Cause: An attempt to add a database failed because the file system resource in the Rapid Home Provisioning Client containing the working copy supplied was offline.",
        "*Action: Use the ''srvctl start filesystem'' command in the Rapid Home Provisioning Client cluster with the corresponding volume device to start the indicated file system resource. Then retry the command."}
       },
       {"1269",
        new String[]{
        "eliminazione della copia di lavoro {0} non riuscita poiché il file system dell''immagine {1} che usa il dispositivo di volume {2} non è in linea",
        "*Cause: An attempt to delete a working copy failed because the file system resource of the image containing the working copy supplied was offline.",
        "*Action: Use the ''srvctl start filesystem'' command with the corresponding volume device to start the file system resource for the image containing the working copy. Then retry the command."}
       },
       {"1270",
        new String[]{
        "eliminazione della copia di lavoro {0} non riuscita poiché il file system {1} che usa il dispositivo di volume {2} non è in linea nel cluster client Rapid Home Provisioning",
        "*Cause: An attempt to delete a working copy failed because the file system resource in the Rapid Home Provisioning Client containing the working copy supplied was offline.",
        "*Action: Use the ''srvctl start filesystem'' command in the Rapid Home Provisioning Client cluster with the corresponding volume device to start the indicated file system resource. Then retry the command."}
       },
       {"1271",
        new String[]{
        "spostamento del database mediante la copia di lavoro {0} non riuscito poiché il file system dell''immagine {1} che usa il dispositivo di volume {2} non è in linea",
        "*Cause: An attempt to move database failed because the file system resource of the image containing the working copy supplied was offline.",
        "*Action: Use the ''srvctl start filesystem'' command with the corresponding volume device to start the file system resource for the image containing the working copy; then retry the command."}
       },
       {"1272",
        new String[]{
        "spostamento del database mediante la copia di lavoro {0} non riuscito poiché il file system {1} che usa il dispositivo di volume {2} non è in linea nel cluster client Rapid Home Provisioning",
        "*Cause: An attempt to move database failed because the file system resource in the Rapid Home Provisioning Client containing the working copy supplied was offline.",
        "*Action: Use the ''srvctl start filesystem'' command in the Rapid Home Provisioning Client cluster with the corresponding volume device to start the indicated file system resource. Then retry the command."}
       },
       {"1273",
        new String[]{
        "Il percorso di Oracle home specificato {0} è già utilizzato dalla copia di lavoro {1} sul sito {2}.",
        "*Cause: An attempt to add the specified working copy was rejected because the specified Oracle home path was already in use.",
        "*Action: Retry the command specifying the path for an Oracle home that is not already in use."}
       },
       {"1274",
        new String[]{
        "La directory indicata dal percorso di Oracle home NFS {0} specificato non è vuota nei nodi {1}.",
        "*Cause: An attempt to add the specified working copy was rejected because the working copy will be NFS mounted on the directory specified by the path, making the existing files inaccessible.",
        "*Action: Retry the command specifying the path for an Oracle home that is empty."}
       },
       {"1275",
        new String[]{
        "controllo non riuscito per verificare se la directory specificata {0} era vuota sui nodi {1}",
        "*Cause: An error occurred while attempting to access the specified directory.",
        "*Action: Examine the accompanying errors for more information."}
       },
       {"1276",
        new String[]{
        "eliminazione del client Rapid Home Provisioning (RHPC) non riuscita poiché il client era in esecuzione",
        "*Cause: An attempt to delete a Rapid Home Provisioning Client (RHPC) failed because it was running on the client cluster.",
        "*Action: Either specify the '-force' option on the delete command, or first issue 'srvctl stop rhpclient' on the client cluster."}
       },
       {"1277",
        new String[]{
        "La directory indicata dal percorso di Oracle home locale {0} specificato non è vuota nei nodi {1}.",
        "*Cause: An attempt to add the specified working copy was rejected because a non-empty directory may contain files that belong to other Oracle software homes when the storage type is LOCAL.",
        "*Action: Retry the command specifying the path for an Oracle home that is empty."}
       },
       {"1278",
        new String[]{
        "Nessuna copia di lavoro configurata nel cluster \"{0}\"",
         "*Cause:",
         "*Action:"}
       },
       {"1279",
        new String[]{
        "Nessuna copia di lavoro dell''immagine \"{0}\" configurata nel cluster \"{1}\"",
         "*Cause:",
         "*Action:"}
       },
       {"1280",
        new String[]{
        "L''operazione di revoca non è riuscita poiché il ruolo \"{0}\" non è stato concesso al ruolo \"{1}\".",
        "*Cause: An attempt to revoke a role from the grantee role failed because the role had not been granted to the grantee role.",
        "*Action: Specify a role that is part of the associated roles of the grantee role."}
       },
       {"1281",
        new String[]{
        "aggiunta di una copia di lavoro non riuscita poiché la versione del database non è compatibile con il client ASM",
        "*Cause: An attempt to add a working copy on an ASM client cluster was rejected because the database version was 12.1.0.1 or lower. ASM client access is supported only for database versions 12.1.0.2 or higher.",
        "*Action: Retry the command with a database version of 12.1.0.2 or higher, or on a cluster including the ASM server."}
       },
       {"1282",
        new String[]{
        "L'opzione '-path' necessaria per la creazione della copia di lavoro mediante la memoria locale in un cluster client ASM non è stata specificata.",
        "*Cause: The attempt to create a working copy using local storage on an ASM client cluster was rejected because the '-path' option was not specified.",
        "*Action: Retry the 'rhpctl add workingcopy' command specifying the '-path' option."}
       },
       {"1283",
        new String[]{
        "Errore di autenticazione durante la connessione al client Rapid Home Provisioning (RHPC)",
        "*Cause: An attempt to connect to the Rapid Home Provisioning Client failed because the connection could not be authenticated.",
        "*Action: Execute the following steps and retry the command:\n         1) Generate the credentials file at Rapid Home Provisioning Server using the 'rhpctl export client' command.\n         2) Securely transfer the credentials file from Rapid Home Provisioning Server to Rapid Home Provisioning Client.\n         3) Modify the Rapid Home Provisioning Client credentials with the credentials file using the 'srvctl modify rhpclient' command on the client cluster."}
       },
       {"1284",
        new String[]{
        "Il client Rapid Home Provisioning \"{0}\" non è stato mai avviato.",
        "*Cause: The Rapid Home Provisioning Client daemon did not register its endpoint with the Rapid Home Provisioning Server.",
        "*Action: Add and start Rapid Home Provisioning Client on the remote cluster."}
       },
       {"1285",
        new String[]{
        "creazione del database \"{0}\" non riuscita poiché la versione di database {1} non supporta le opzioni ''-cdb'', ''-numberOfPDBs'' e ''-pdbName''",
        "*Cause: An attempt to add a database was rejected because the database version was 12.1.0.0 or lower. The options ''-cdb'', ''-numberOfPDBs'' and ''-pdbName'' are supported only for database versions 12.1.0.1 or higher.",
        "*Action: Retry the command with a database version of 12.1.0.1 or higher, or do not use the options ''-cdb'', ''-numberOfPDBs'' and ''-pdbName''."}
       },
       {"1286",
        new String[]{
        "L'opzione '-datafileDestination' non specifica il percorso assoluto per la creazione di un database con versione precedente alla 11.2.",
        "*Cause: An attempt to create a database of a version before 11.2 failed because the '-datafileDestination' argument was not an absolute path.",
        "*Action: Supply an absolute path for the '-datafileDestination' option and retry the command."}
       },
       {"1287",
        new String[]{
        "spostamento del database non riuscito poiché il percorso della home software per la copia di lavoro {0} è condiviso mentre quello per la copia di lavoro {1} non lo è",
        "*Cause: An attempt to move a database between Oracle homes was rejected because one Oracle home was shared and the other was not.",
        "*Action: Either specify source and destination Oracle homes that are both shared, or specify source and destination Oracle homes that are both non-shared."}
       },
       {"1288",
        new String[]{
        "L''opzione {0} è impostata sul valore predefinito seguente: {1}.",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1289",
        new String[]{
        "spostamento del database non riuscito poiché non è stato fornito il percorso per la copia di lavoro a cui sono state applicate le patch",
        "*Cause: An attempt to move a database between Oracle homes was rejected because the source working copy is not shared and the path was not provided for the patched working copy.",
        "*Action: Either specify source and destination Oracle homes that are both shared, or specify a valid path for the patched working copy."}
       },
       {"1290",
        new String[]{
        "impossibile creare lo snapshot per il modello di database poiché è stato già raggiunto il numero massimo di snapshot per l''immagine \"{0}\"",
        "*Cause: An attempt to create a database failed because the maximum number of snapshots had been reached for the image.",
        "*Action: Import a copy of the same image by running the command ''rhpctl import image'' and retry the operation specifying the new image."}
       },
       {"1291",
        new String[]{
        "Eliminazione dello snapshot per il modello di database \"{0}\" in corso...",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1292",
        new String[]{
        "Creazione dello snapshot per il modello di database \"{0}\" in corso...",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1293",
        new String[]{
        "La riesecuzione del comando ''add workingcopy'' è stata rifiutata poiché l''opzione -{0} è diversa dall''opzione specificata inizialmente: {1}.",
        "*Cause:  A rerun of an ''add workingcopy'' request failed because one of the options specified did not match the one used originally.",
        "*Action: Retry the command with the same option entered on the first run of the command."}
       },
       {"1294",
        new String[]{
        "Per lo spostamento di un database release 11.1 o precedente è necessaria l'opzione '-nonrolling'.",
        "*Cause: The attempt to move a release 11.1 or earlier database was rejected because the '-nonrolling' option was not specified.",
        "*Action: Retry the command with a release 11.2 or higher database, or specify the '-nonrolling' option."}
       },
       {"1295",
        new String[]{
        "Patch provvisorie installate: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1296",
        new String[]{
        "avvio del controllo per determinare se le Oracle home di origine e di destinazione sono entrambe condivise o entrambe non condivise per l'operazione 'move database' nel cluster client",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1297",
        new String[]{
        "controllo completato per le Oracle home di origine e destinazione nel cluster client",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1298",
        new String[]{
        "Il database \"{0}\" non è configurato nella copia di lavoro \"{1}\".",
        "*Cause: The specified database did not exist in the supplied working copy.",
        "*Action: Specify a database which is configured in the supplied working copy."}
       },
       {"1299",
        new String[]{
        "L'opzione '-pqpool' non è supportata in un ambiente non Exadata.",
        "*Cause: The '-pqpool' option was specified in a non-Exadata environment.",
        "*Action: Reissue the command without the '-pqpool' option or with the '-pqpool' option in an Exadata environment."}
       },
       {"1300",
        new String[]{
        "L'opzione '-newpqpool' non è supportata in un ambiente non Exadata.",
        "*Cause: The '-newpqpool' option was specified in a non-Exadata environment.",
        "*Action: Reissue the command without the '-newpqpool' option or with the '-newpqpool' option in an Exadata environment."}
       },
       {"1301",
        new String[]{
        "Uso non valido dell''opzione ''-pqpool'' nel cluster standard {0}.",
        "*Cause: The attempted operation was rejected because the ''-pqpool'' option, which is supported only in Oracle Flex Cluster, was specified in the indicated cluster, which was a standard cluster.",
        "*Action: Reissue the command without the ''-pqpool'' option or choose an Oracle Flex Cluster as the target cluster."}
       },
       {"1302",
        new String[]{
        "Uso non valido dell''opzione ''-newpqpool'' nel cluster standard {0}.",
        "*Cause: An attempt to create a new parallel query server pool was rejected because the ''-newpqpool'' option, which is supported only in Oracle Flex Cluster, was specified in the indicated cluster, which was a standard cluster.",
        "*Action: Reissue the command without the ''-newpqpool'' option or choose an Oracle Flex Cluster as the target cluster."}
       },
       {"1303",
        new String[]{
        "ACFS non è disponibile sui nodi di query parallele.",
        "*Cause: The ACFS storage type is not available on PQ nodes.",
        "*Action: Use '-pqpool' or '-newpqpool' option with non-ACFS storage types."}
       },
       {"1304",
        new String[]{
        "Manca l''opzione ''-oraclebase'' per la creazione della copia di lavoro non esistente alla quale sono state applicate le patch: {0}",
        "*Cause: An attempt to create a patched working copy was rejected because the ''-oraclebase'' option required for creating a new working copy was not specified.",
        "*Action: Reissue the command and supply the ''-oraclebase'' option."}
       },
       {"1305",
        new String[]{
        "Opzione ''-oraclebase'' non corretta specificata per la copia di lavoro esistente: {0}.",
        "*Cause: An attempt to move the databases was rejected because the ''-oraclebase'' option was specified for an existing patched working copy that does not require it.",
        "*Action: Rerun the ''rhpctl move database'' command without the ''-oraclebase'' option."}
       },
       {"1306",
        new String[]{
        "spostamento del database non riuscito poiché il percorso della home software {0} è condiviso mentre quello per la copia di lavoro {1} non lo è",
        "*Cause: An attempt to move a database between Oracle homes was rejected because the source Oracle home was shared while the destination was not.",
        "*Action: To move databases between Oracle homes, specify source and destination Oracle homes that are either both shared or both not shared, or where the source Oracle home is not shared and the destination is shared."}
       },
       {"1307",
        new String[]{
        "spostamento del database non riuscito poiché l'utente ha specificato l'opzione '-path' o '-image'per una copia di lavoro esistente a cui sono state applicate le patch",
        "*Cause: An attempt to move database was rejected because the '-path' or '-image' option was specified. The '-path' or '-image' option should not be entered if the patched working copy has been created.",
        "*Action: Retry the command without the '-path' or '-image' option."}
       },
       {"1308",
        new String[]{
        "avvio dello spostamento dei seguenti database: \"{0}\"",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1309",
        new String[]{
        "Tentativo di importazione dell''immagine \"{0}\" non riuscito poiché la home software specificata è per la piattaforma \"{1}\", mentre la piattaforma cluster è \"{2}\".",
        "*Cause: The software home supplied was for a different platform than the one on cluster.",
        "*Action: Retry the command specifying a software home that matches the cluster platform."}
       },
       {"1310",
        new String[]{
        "Il tipo di database RacOneNode non è supportato nelle versioni precedenti alla 11.2.",
        "*Cause: An attempt to create a database of type 'RacOneNode' was rejected because database type RacOneNode is not supported in pre-11.2 versions.",
        "*Action: Retry the operation specifying a supported database type."}
       },
       {"1311",
        new String[]{
        "recupero della dimensione della directory del percorso \"{0}\" non riuscito durante l''importazione dell''immagine di \"{1}\"",
        "*Cause: An attempt to determine directory size during import image failed because either the current user or the owner specified does not have read and execute permissions for the specified directory.",
        "*Action: Ensure that either the current user or the owner specified with ''-pathowner'' has read and execute permissions for the specified directory. Examine the accompanying error messages for more information."}
       },
       {"1312",
        new String[]{
        "spostamento del database non riuscito poiché non è stato fornito il percorso per la copia di lavoro a cui sono state applicate le patch",
        "*Cause: An attempt to move a database between Oracle homes was rejected because the source working copy is shared and a shared path was not provided for the patched working copy.",
        "*Action: Either specify source and destination Oracle homes that are both local non-shared, or specify a valid shared path for the patched working copy."}
       },
       {"1313",
        new String[]{
        "Il client Rapid Home Provisioning (RHPC) non è raggiungibile.",
        "*Cause: An error occurred while attempting to connect to the Rapid Home Provisioning Client (RHPC).",
        "*Action: Examine the accompanying errors for more information."}
       },
       {"1314",
        new String[]{
        "Il GUID {1} del cluster \"{0}\" del client Rapid Home Provisioning non corrisponde al valore memorizzato nel repository {2}.",
        "*Cause: An attempt to connect to the Rapid Home Provisioning Server failed because the cluster GUID of the Rapid Home Provisioning Client did not match the cluster GUID stored in the Rapid Home Provisioning Server repository.",
        "*Action: Contact the Rapid Home Provisioning Server site administrator to enable the client."}
       },
       {"1315",
        new String[]{
        "Valore \"{0}\" non valido specificato per l''opzione di piattaforma. I valori validi sono:\n{1}",
        "*Cause: The command was rejected because the value specified for the ''-platform'' option was not a valid OS platform.",
        "*Action: Supply a valid platform and retry the command."}
       },
       {"1316",
        new String[]{
        "Nessuna immagine è stata configurata con gli attributi specificati.",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1317",
        new String[]{
        "Il proprietario \"{0}\" della home di origine non corrisponde al proprietario \"{1}\" della copia di lavoro \"{2}\" alla quale sono state applicate le patch.",
        "*Cause: An attempt to move the database failed because the source software home path and patched working copy ownerships are different.",
        "*Action: Create or specify a patched working copy with the same owner as the source home and retry the move database operation."}
       },
       {"1318",
        new String[]{
        "Il database \"{0}\" non è stato creato utilizzando il percorso della home software \"{1}\".",
        "*Cause: An attempt to delete or move the specified database was rejected because the software home path was not the one used to create the database.",
        "*Action: Specify the software home path with which the database was created."}
       },
       {"1319",
        new String[]{
        "Il percorso della home software specificato non contiene database da spostare.",
        "*Cause: An attempt to move a database from a software home path failed because the specified software home path did not have any databases configured.",
        "*Action: Specify a software home path that has at least one database."}
       },
       {"1320",
        new String[]{
        "tentativo di verificare che la home {0} nel cluster {1} appartiene alla piattaforma {2} non riuscito",
        "*Cause: An error occurred while validating the platform of the home to be imported.",
        "*Action: Examine the accompanying error messages."}
       },
       {"1321",
        new String[]{
        "tipo di memorizzazione \"RHP_MANAGED\" non valido specificato per un client senza un gruppo di dischi",
        "*Cause: An attempt to add a working copy failed because the storage type was specified as RHP_MANAGED for a client without disk groups.",
        "*Action: Add disk groups to the client or specify another storage type."}
       },
       {"1322",
        new String[]{
        "ricerca dei server disponibili per il pool \"{0}\" non riuscita",
        "*Cause:  1) If \"{0}\" is an existing pool, it does not have any active servers to host the new database instance.\n         2) If \"{0}\" is a new pool to be added, there are no free servers that can be assigned to the new pool.",
        "*Action: Either specify an existing pool with active servers, or create a new pool and make sure that:\n         1) for a new server pool in an Oracle Flex Cluster, there is at least one free Hub Node server;\n         2) for a new server pool in a Regular Cluster, there is at least one free server;\n         3) for a new PQ pool, there is at least one free Leaf Node server in an Oracle Flex Cluster."}
       },
       {"1323",
        new String[]{
        "Il pool {0} esiste già.",
        "*Cause: The specified pool already exists.",
        "*Action: Use the existing pool or specify another name for the new pool."}
       },
       {"1324",
        new String[]{
        "La versione del software Grid Infrastruture del percorso home {0} specificato non è valida per l''operazione di importazione.",
        "*Cause: The command was rejected because the Grid Infrastruture software version is not a valid version for this operation.",
        "*Action: Supply a home path with the Grid Infrastructure software version 11.2.0.3 and above."}
       },
       {"1325",
        new String[]{
        "Creazione dello snapshot \"{0}\" in corso...",
         "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1326",
        new String[]{
        "Il percorso home è impostato su {0}.",
         "*Cause: Status message",
        "*Action: Not an error"}
       },
       {"1327",
        new String[]{
        "Impossibile eseguire il provisioning del software di Grid Infrastruture dal client Rapid Home Provisioning.",
        "*Cause: The command was rejected because the Grid Infrastruture could not be provisioned from Rapid Home Provisioning Client.",
        "*Action: Issue the provisioning command from the Rapid Home Provisioning Server."}
       },
       {"1328",
        new String[]{
        "Tipo di cluster: {0}",
        "*Cause:",
        "*Action:"}
       },
       {"1329",
        new String[]{
        "Nodi del cluster: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1330",
        new String[]{
        "Nome cluster: {0}",
         "*Cause:",
         "*Action:"}
       },
       {"1331",
        new String[]{
        "esecuzione del comando non riuscita poiché non è stato eseguito dal server Rapid Home Provisioning (RHPS)",
        "*Cause: The command was rejected because it can only be issued from Rapid Home Provisioning Server (RHPS).",
        "*Action: Retry the command from Rapid Home Provisioning Server (RHPS)."}
       },
       {"1332",
        new String[]{
        "Il tipo dell''immagine \"{0}\" non è ORACLEGISOFTWARE.",
        "*Cause: An incorrect image type was specified for Oracle Grid Infrastructure provisoning.",
        "*Action: Specify an image with image type ORACLEGISOFTWARE."}
       },
       {"1333",
        new String[]{
        "È in corso lo spostamento dei database dalla o alla copia di lavoro {0}.",
        "*Cause: An attempt to start moving databases from or to the indicated working copy was rejected because of an ongoing move operation.",
        "*Action: Retry after completing or aborting the ongoing move operation."}
       },
       {"1334",
        new String[]{
        "Nessun database spostato dalla copia di lavoro {0}.",
        "*Cause: An attempt to resume or abort moving databases from the indicated working copy was rejected because a move operation had not been initiated for the indicated working copy.",
        "*Action: Attempt to resume or abort a move operation only when a move has been initiated."}
       },
       {"1335",
        new String[]{
        "Specificata opzione ''{0}'' imprevista pe la Oracle home {1} versione {2}.",
         "*Cause: The attempted operation was rejected because the indicated option was not supported for the indicated version of Oracle home.",
         "*Action: Retry the command without the indicated option."}
        },
      {"1336",
       new String[]{
       "riavvio dei database: \"{0}\" sui nodi: \"{1}\"",
        "*Cause: Status message",
       "*Action: Not an error"}
      },
      {"1337",
       new String[]{
       "Continuare eseguendo il comando 'rhpctl move database {-sourcewc <workingcopy_name> | -sourcehome <oracle_home_path> [-client <cluster_name>]} -continue'.",
        "*Cause: Status message",
       "*Action: Not an error"}
      },
      {"1338",
       new String[]{
       "È in corso lo spostamento dei database dalla o alla Oracle home in {0}.",
       "*Cause: An attempt to start moving databases from or to the indicated Oracle home was rejected because of an ongoing move operation.",
       "*Action: Retry after completing or aborting the ongoing move operation."}
      },
      {"1339",
       new String[]{
       "Nessun database spostato dalla Oracle home in {0}.",
       "*Cause: An attempt to resume or abort moving databases from the indicated Oracle home was rejected because a move operation had not been initiated for the indicated Oracle home.",
       "*Action: Attempt to resume or abort a move operation only when a move has been initiated."}
      },
      {"1340",
       new String[]{
       "Riesecuzione del comando ''add workingcopy'' rifiutata poiché la lista di nodi specificata non contiene il nodo locale {0} specificato inizialmente.",
       "*Cause: An attempt to re-execute ''add workingcopy'' was rejected because the specified node list did not contain the indicated local node originally specified. Some operations had already been performed on the local node during the earlier execution, so that node must be included when re-running the command.",
       "*Action: Reissue the failed command ensuring that the local node is part of the node list specified."}
      },
      {"1341",
       new String[]{
       "Riesecuzione del comando ''add workingcopy'' rifiutata poiché il valore ''{1}'' fornito per il parametro ''{0}'' del file di risposta è diverso dal valore specificato inizialmente: ''{2}''.",
       "*Cause:  Re-execution of the ''add workingcopy'' command failed because the response file contents did not match the one used for the original execution.",
       "*Action: Retry the command with the same response file contents used for the first execution of the command."}
      },
      {"1342",
       new String[]{
        "copie di lavoro di origine e di destinazione identiche",
        "*Cause: An attempt to upgrade the database was rejected because the specified source and destination working copies were the same.",
        "*Action: Ensure that the source and destination working copies are different for the upgrade database operation."}
       },
      {"1343",
       new String[]{
        "La copia di lavoro di origine non è stata creata da un'immagine di tipo ORACLEDBSOFTWARE.",
        "*Cause: An attempt to upgrade a database failed because the source working copy was not created from an image of type ORACLEDBSOFTWARE.",
        "*Action: Ensure that the source working copy was created from an image of type ORACLEDBSOFTWARE for the upgrade database operation."}
       },
      {"1344",
       new String[]{
        "L''operazione di aggiornamento del database per la copia di lavoro specificata non può essere eseguita dal client Rapid Home Provisioning (RHPC) \"{0}\".",
        "*Cause: The working copy was not created by this Rapid Home Provisioning Client.",
        "*Action: Execute the command from the cluster that created this working copy."}
       },
      {"1345",
       new String[]{
        "aggiornamento del database non riuscito poiché l'utente ha specificato l'opzione '-image' per una copia di lavoro di destinazione esistente",
        "*Cause: An attempt to upgrade a database was rejected because the '-image' option was specified. The '-image' option must not be entered if the destination working copy has been created.",
        "*Action: Retry the command without the '-image' option."}
       },
      {"1346",
       new String[]{
        "La copia di lavoro di destinazione non è stata creata da un'immagine di tipo ORACLEDBSOFTWARE.",
        "*Cause: An attempt to upgrade the database failed because the destination working copy was not created from an image of type ORACLEDBSOFTWARE.",
        "*Action: Ensure that the destination working copy is created from an image of type ORACLEDBSOFTWARE."}
       },
      {"1347",
       new String[]{
        "La versione della copia di lavoro di origine {0} e la versione della copia di lavoro di destinazione {1} sono errate.",
        "*Cause: An attempt to upgrade the database failed because the source and destination working copy versions were incorrect.",
        "*Action: Ensure that the source working copy version is equal to Oracle Database 10g Release 5 (10.2.0.5), or later than Oracle Database 11g Release 2 (11.2.0.2) but earlier than Oracle Database 12c Release 2 (12.2). Also, ensure that the destination working copy version is equal to or later than Oracle Database 12c Release 1 (12.1.0.1)."}
       },
      {"1348",
       new String[]{
        "La copia di lavoro di origine e la copia di lavoro di destinazione sono della stessa versione {0}.",
        "*Cause: An attempt to upgrade the database failed because the source working copy and destination working copy version were the same.",
        "*Action: Ensure that the source working copy version is equal to Oracle Database 10g Release 5 (10.2.0.5), or later than Oracle Database 11g Release 2 (11.2.0.2) but earlier than Oracle Database 12c Release 2 (12.2). Also, ensure that the destination working copy version is equal to or later than Oracle Database 12c Release 1 (12.1.0.1)."}
       },
      {"1349",
       new String[]{
        "La versione {0} della copia di lavoro di destinazione è precedente alla versione {1} della copia di lavoro di origine.",
        "*Cause: An attempt to upgrade the database failed because the destination working copy version was lower than the source working copy version.",
        "*Action: Ensure that the source working copy version is equal to Oracle Database 10g Release 5 (10.2.0.5), or later than Oracle Database 11g Release 2 (11.2.0.2) but earlier than Oracle Database 12c Release 2 (12.2). Also, ensure that the destination working copy version is is equal to or later than Oracle Database 12c Release 1 (12.1.0.1)."}
       },
      {"1350",
       new String[]{
        "Il proprietario della copia di lavoro di origine e quello della copia di lavoro di destinazione sono diversi.",
        "*Cause: An attempt to upgrade the database failed because the source and destination working copy owners were different.",
        "*Action: Ensure that the source and destination working copy owners are the same for the upgrade database operation."}
       },
      {"1351",
       new String[]{
        "La copia di lavoro di origine è configurata in un cluster diverso da quello della copia di lavoro di destinazione.",
        "*Cause: An attempt to upgrade the database failed because the source and destination working copies were configured in different clusters.",
        "*Action: Ensure that the source and destination working copies are configured in the same cluster."}
       },
      {"1352",
       new String[]{
        "L'opzione '-image' necessaria per la creazione della copia di lavoro non è stata specificata.",
        "*Cause: The attempt to upgrade the database using 'rhpctl upgrade database' failed because the '-image' option was not specified.  The '-image' option is required to create a new working copy to specify the image from which to create the working copy.",
        "*Action: Either request a new working copy using both '-image' and '-dstwc' or specify an existing working copy using the '-dstwc' option."}
       },
      {"1353",
       new String[]{
        "aggiornamento del database mediante la copia di lavoro {0} non riuscito poiché il file system dell''immagine {1} che usa il dispositivo di volume {2} non è in linea",
        "*Cause: An attempt to upgrade a database failed because the file system resource of the image containing the supplied working copy was offline.",
        "*Action: Use the ''srvctl start filesystem'' command with the corresponding volume device to start the file system resource for the image containing the working copy. Retry the command."}
      },
      {"1354",
       new String[]{
        "aggiornamento del database mediante la copia di lavoro {0} non riuscito poiché il file system {1} che usa il dispositivo di volume {2} non è in linea nel cluster client Rapid Home Provisioning",
        "*Cause: An attempt to upgrade a database failed because the file system resource in the Rapid Home Provisioning Client containing the supplied working copy was offline.",
        "*Action: Use the ''srvctl start filesystem'' command in the Rapid Home Provisioning Client cluster with the corresponding volume device to start the indicated file system resource. Retry the command."}
      },
      {"1355",
       new String[]{
        "Avvio dell''aggiornamento del database da \"{0}\" a \"{1}\" nel cluster client",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
      {"1356",
       new String[]{
        "Operazione di aggiornamento del database completata nel cluster client",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
      {"1357",
       new String[]{
        "La copia di lavoro di origine è incompleta.",
        "*Cause: The source working copy was in a partially completed state.",
        "*Action: Retry the 'rhpctl upgrade database' command after ensuring that the source working copy has been created successfully."}
      },
      {"1358",
       new String[]{
        "La copia di lavoro di destinazione specificata è incompleta.",
        "*Cause: The destination working copy was in a partially completed state.",
        "*Action: Use the 'rhpctl add workingcopy' command to create a complete destination working copy. Ensure that options such as '-oraclebase', '-user', and '-client' are set the same as in the source working copy. Retry the 'rhpctl upgrade database' command."}
      },
      {"1359",
       new String[]{
        "Avvio dell''aggiornamento del database da \"{0}\" a \"{1}\" nel cluster server",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
      {"1360",
       new String[]{
        "Operazione di aggiornamento del database completata nel cluster server",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
      {"1361",
       new String[]{
        "aggiornamento del database non riuscito poiché non è stato fornito il percorso per la copia di lavoro di destinazione",
        "*Cause: An attempt to upgrade a database between Oracle homes was rejected because the source working copy was shared and a shared path was not provided for the destination working copy.",
        "*Action: Either specify source and destination Oracle homes that are both local non-shared, or specify a valid shared path for the destination working copy."}
       },
      {"1362",
       new String[]{
        "aggiornamento del database non riuscito poiché il percorso della home software per la copia di lavoro di origine {0} è condiviso mentre quello per la copia di lavoro di destinazione {1} non lo è",
        "*Cause: An attempt to upgrade a database between Oracle homes was rejected because the source Oracle home was shared and the destination Oracle home was not shared.",
        "*Action: Specify a pair of working copies where if the source working copy is shared the destination is also shared."}
       },
      {"1363",
       new String[]{
        "avvio del controllo dell'operazione di aggiornamento del database sul cluster client",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
      {"1364",
       new String[]{
        "recupero delle informazioni sulle patch dalla copia di lavoro \"{0}\" non riuscito",
        "*Cause:  An attempt to query working copy information failed because the patch information could not be retrieved from the indicated working copy.",
        "*Action: Examine the accompanying error messages for more information, address reported issues, and retry."}
       },
      {"1365",
       new String[]{
        "Il tipo di immagine \"{0}\" non è appropriato per il provisioning del database a istanza singola.",
        "*Cause: Image of type SOFTWARE was used for standalone provisioning.",
        "*Action: Reissue the command with image of type either ORACLEDBSOFTWARE or ORACLEGISOFTWARE."}
       },
      {"1366",
        new String[]{
        "Il percorso di accesso \"{0}\" specificato è vuoto.",
        "*Cause: The specified mount path was not empty.",
        "*Action: Reissue the command with an empty mount path."}
       },
      {"1367",
       new String[]{
        "Il valore \"{0}\" specificato per \"-datafileDestination\" non esiste.",
        "*Cause: The specified datafileDestination did not exist.",
        "*Action: Reissue the command specifying a valid database storage location."}
       },
      {"1368",
       new String[]{
        "La posizione \"{0}\" specificata per \"-datafileDestination\" non è scrivibile.",
        "*Cause: A supplied database storage location was not writable by the user.",
        "*Action: Either specify a location writable by the user or reissue the command as a user with write authorization to the location."}
       },
      {"1369",
       new String[]{
        "Non è stato eseguito il provisioning della copia di lavoro \"{0}\" specificata sul nodo \"{1}\".",
        "*Cause: An attempt to add a database was rejected because the specified working copy was not provisioned on the specified node.",
        "*Action: Specify a working copy that is provisioned on the specified node."}
       },
      {"1370",
       new String[]{
        "Non è stato eseguito il provisioning della copia di lavoro \"{0}\" specificata su un nodo standalone.",
        "*Cause: An attempt to add a database was rejected because the specified working copy was not provisioned on any standalone node.",
        "*Action: Specify a working copy that is provisioned on the standalone node."}
       },
      {"1371",
       new String[]{
        "Il percorso della Oracle home {0} specificato è già utilizzato dalla copia di lavoro {1} sul nodo {2}.",
        "*Cause: An attempt to add the specified working copy was rejected because the specified Oracle home path was already in use.",
        "*Action: Retry the command specifying the path for an Oracle home that is not already in use."}
       },
      {"1372",
       new String[]{
        "Il nodo \"{0}\" non esiste.",
        "*Cause: The provided node does not exist.",
        "*Action: Reissue the command with existing node."}
       },
      {"1373",
       new String[]{
        "Mancano le credenziali richieste per la connessione al nodo remoto.",
        "*Cause: The requested standalone provisioning was rejected because credentials required for remote node connection were not provided.",
        "*Action: Provide either the credentials needed for remote connection or a working copy with RHP target."}
       },
      {"1374",
       new String[]{
        "Le credenziali non sono necessarie per Rapid Home Provisioning.",
        "*Cause: Credentials were provided for Rapid Home Provisioning.",
        "*Action: Reissue the command either without the credentials for remote connection, but including the -client option, or with the working copy existing on a standalone node. To determine whether the working copy exists on a standalone node, issue the command 'rhpctl query workingcopy -workingcopy <workingcopy_name>'."}
       },
      {"1375",
       new String[]{
        "L'opzione '-datafileDestination' non specifica il percorso assoluto per la creazione di un database a istanza singola su un nodo standalone.",
        "*Cause: An attempt to provision a single instance database on standalone node was rejected because the '-datafileDestination' argument was not an absolute path.",
        "*Action: Supply an absolute path for the '-datafileDestination' option and retry the command."}
       },
      {"1376",
       new String[]{
        "L''utente non esiste sui nodi \"{0}\".",
        "*Cause: The user did not exist on one or more nodes as indicated.",
        "*Action: Ensure that user exists on all the specified nodes."}
       },
      {"1377",
        new String[]{
        "Standalone: {0}",
         "*Cause:",
         "*Action:"}
       },
      {"1378",
        new String[]{
        "La versione dell''immagine specificata è \"{0}\" e non è supportata.",
        "*Cause: An image with an unsupported version was specified for Oracle Grid Infrastructure provisoning.",
        "*Action: Specify an image with version 11.2.0.3.0, 11.2.0.4.0, 12.1.0.2.0, or higher and retry."}
       },
      {"1379",
        new String[]{
        "Il file di risposta di Oracle Grid Infrastructure {0} non esiste.",
        "*Cause: An attempt to locate the specified Oracle Grid Infrastructure response file failed.",
        "*Action: Ensure that the full path of the Oracle Grid Infrastructure response file is correctly specified."}
       },
      {"1380",
        new String[]{
        "Il file di risposta di Oracle Grid Infrastructure {0} non è un file.",
        "*Cause: The specified Oracle Grid Infrastructure response file was a directory.",
        "*Action: Ensure that the full path of the Oracle Grid Infrastructure response file is correctly specified."}
       },
      {"1381",
       new String[]{
        "Il parametro \"{0}\" è vuoto.",
        "*Cause: A value was not specified for the parameter in the response file or command line.",
        "*Action: Specify a usable value for the parameter and retry."}
       },
      {"1382",
        new String[]{
        "Parametro \"{0}\" non valido specificato nel file di risposta di Oracle Grid Infrastructure.",
        "*Cause: An invalid parameter was specified in the response file.",
        "*Action: Specify valid parameters in the response file and retry."}
       },
      {"1383",
        new String[]{
        "percorso di generazione del file di risposta non fornito",
        "*Cause: This is an internal error.",
        "*Action: Contact Oracle Support Services."}
       },
      {"1384",
        new String[]{
        "Il parametro di input è nullo o vuoto.",
        "*Cause: This is an internal error.",
        "*Action: Contact Oracle Support Services."}
       },
      {"1385",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''subscribe series''.",
        "*Cause: The user running the ''rhpctl subscribe series'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
      {"1386",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''unsubscribe series''.",
        "*Cause: The user running the ''rhpctl unsubscribe series'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
      {"1387",
       new String[]{
        "L''utente \"{0}\" non è registrato con un indirizzo di posta elettronica.",
        "*Cause: An attempt to unregister the email address of the user was rejected because the user was not registered with an email address.",
        "*Action: Supply a user with registered email address and retry."}
       },
      {"1388",
       new String[]{
        "L''utente \"{0}\" ha già eseguito la sottoscrizione alla serie \"{1}\".",
        "*Cause: An attempt to subscribe a user to a series failed because the user was already subscribed to the series.",
        "*Action: Supply another user name or series name and retry."}
       },
      {"1390",
       new String[]{
        "L''utente \"{0}\" non ha eseguito la sottoscrizione alla serie \"{1}\".",
        "*Cause: An attempt to unsubscribe a user from a series failed because the user was not subscribed to the series.",
        "*Action: Supply a subscribed user name and retry."}
       },
      {"1391",
       new String[]{
        "L''utente \"{0}\" è già registrato con un indirizzo di posta elettronica \"{1}\".",
        "*Cause: An attempt to register an email address for a user failed because the user was already registered with an email address.",
        "*Action: Use the ''rhpctl modify user'' command to modify the email address of the user or unregister the email address using ''rhpctl unregister user'' command and retry."}
       },
      {"1392",
       new String[]{
        "invio della notifica di posta elettronica agli utenti registrati non riuscito, ma esecuzione del comando completata e riuscita.",
        "*Cause: Rapid Home Provisioning (RHP) failed to send user notifications via the registered email account. Either the account credentials were incorrect or the email server was not reachable.",
        "*Action: Ensure that the registered email for Rapid Home Provisioning (RHP) is correct and that the email server is reachable."}
       },
      {"1393",
       new String[]{
        "Notifica di registrazione dell'utente",
         "*Cause: Status message",
        "*Action: Not an error"}
       },
      {"1394",
       new String[]{
        "L'utente è stato registrato per la ricezione delle notifiche di posta elettronica.",
        "*Cause: Status message",
        "*Action: Not an error"}
       },
      {"1395",
       new String[]{
        "Indirizzo di posta elettronica di notifica dell'utente modificato",
         "*Cause: Status message",
         "*Action: Not an error"}
       },
      {"1396",
       new String[]{
        "Annullamento della registrazione dell'indirizzo di posta elettronica di notifica dell'utente",
         "*Cause: Status message",
         "*Action: Not an error"}
       },
      {"1397",
       new String[]{
        "È stata annullata la registrazione dell'utente per la ricezione delle notifiche di posta elettronica.",
         "*Cause: Status message",
         "*Action: Not an error"}
       },
      {"1398",
       new String[]{
        "Notifica di inserimento dell'immagine",
         "*Cause: Status message",
         "*Action: Not an error"}
       },
      {"1399",
       new String[]{
        "L''immagine \"{0}\" è stata inserita nella serie \"{1}\".",
         "*Cause: Status message",
         "*Action: Not an error"}
       },
      {"1400",
       new String[]{
        "Notifica di eliminazione dell'immagine",
         "*Cause: Status message",
         "*Action: Not an error"}
       },
      {"1401",
       new String[]{
        "L''immagine \"{0}\" è stata eliminata dalla serie \"{1}\".",
         "*Cause: Status message",
         "*Action: Not an error"}
       },
      {"1402",
       new String[]{
        "L''utente specificato \"{0}\" non è registrato con un indirizzo di posta elettronica per la ricezione delle notifiche di posta elettronica.",
        "*Cause: The command was rejected because the user did not have a registered email address.",
        "*Action: Specify the ''-notify'' option with a user for whom an email address is registered."}
       },
      {"1403",
       new String[]{
        "Notifica di aggiunta della copia di lavoro",
         "*Cause: Status message",
        "*Action: Not an error"}
       },
      {"1404",
       new String[]{
        "La copia di lavoro \"{0}\" è stata aggiunta.",
         "*Cause: Status message",
        "*Action: Not an error"}
       },
      {"1405",
       new String[]{
        "Notifica di eliminazione della copia di lavoro",
         "*Cause: Status message",
        "*Action: Not an error"}
       },
      {"1406",
       new String[]{
        "La copia di lavoro \"{0}\" è stata eliminata.",
         "*Cause: Status message",
        "*Action: Not an error"}
       },
      {"1407",
       new String[]{
        "Notifica di spostamento del database",
         "*Cause: Status message",
        "*Action: Not an error"}
       },
      {"1408",
       new String[]{
        "I database \"{0}\" sono stati spostati nella copia di lavoro \"{1}\".",
         "*Cause: Status message",
        "*Action: Not an error"}
       },
      {"1409",
       new String[]{
        "Rimozione della home della copia di lavoro in corso...",
         "*Cause: Status message",
        "*Action: Not an error"}
       },
      {"1410",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''add useraction''.",
        "*Cause: The user running the ''rhpctl add useraction'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
      {"1411",
       new String[]{
        "L''azione utente \"{0}\" esiste già.",
        "*Cause: An existing user action with the same name was found when adding a new user action.",
        "*Action: Supply another user action name or delete the existing user action name and retry."}
       },
      {"1412",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''query useraction''.",
        "*Cause: The user running the ''rhpctl query useraction'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
      {"1413",
       new String[]{
        "Nessuna azione utente configurata.",
         "*Cause:",
         "*Action:"}
       },
      {"1414",
       new String[]{
        "Nome azione utente: {0}",
         "*Cause:",
         "*Action:"}
       },
      {"1415",
       new String[]{
        "Nessuna azione utente configurata per il tipo di immagine \"{0}\".",
         "*Cause:",
         "*Action:"}
       },
      {"1416",
       new String[]{
        "Nessuna azione utente configurata per il tipo di immagine \"{0}\" e il tipo di operazione \"{1}\".",
         "*Cause:",
         "*Action:"}
       },
      {"1417",
       new String[]{
        "Script azione: {0}",
         "*Cause:",
         "*Action:"}
       },
      {"1418",
       new String[]{
        "File azioni: {0}",
         "*Cause:",
         "*Action:"}
       },
      {"1419",
       new String[]{
        "Operazione precedente o successiva: {0}",
         "*Cause:",
         "*Action:"}
       },
      {"1420",
       new String[]{
        "In caso di errore: {0}",
         "*Cause:",
         "*Action:"}
       },
      {"1421",
       new String[]{
        "Ambito di esecuzione: {0}",
         "*Cause:",
         "*Action:"}
       },
      {"1422",
       new String[]{
        "Tipo di operazione: {0}",
         "*Cause:",
         "*Action:"}
       },
      {"1423",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''delete useraction''.",
        "*Cause: The user running the ''rhpctl delete useraction'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
      {"1424",
       new String[]{
        "Operazione di eliminazione non riuscita poiché l''azione utente \"{0}\" viene utilizzata dai seguenti tipi di immagine: \"{1}\".",
        "*Cause: An attempt to delete a user action failed because the user action is being used by one or more image types.",
        "*Action: Remove the user action for the following image types and retry."}
       },
      {"1425",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''add imagetype'' per il tipo di immagine \"{1}\".",
        "*Cause: The user running the ''rhpctl add imagetype'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
      {"1426",
       new String[]{
        "Il tipo di immagine \"{0}\" esiste già.",
        "*Cause: An existing image type with the same name was found when adding a new image type.",
        "*Action: Supply another image type name or delete the existing image type name and retry."}
       },
      {"1427",
       new String[]{
        "Azioni utente non valide: {0}",
        "*Cause: One or more of the supplied user actions did not exist in the repository.",
        "*Action: Supply valid user actions and retry."}
       },
      {"1428",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''delete imagetype'' per il tipo di immagine \"{1}\".",
        "*Cause: The user running the ''rhpctl delete imagetype'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
      {"1429",
       new String[]{
        "Operazione di eliminazione non riuscita poiché il tipo di immagine \"{0}\" viene utilizzato dalle seguenti immagini: \"{1}\".",
        "*Cause: An attempt to delete an image type failed because the image type was being used by one or more images.",
        "*Action: Remove the specified images from the repository or make sure that they have different image types before attempting to delete the image type."}
       },
      {"1430",
       new String[]{
        "Nessun tipo di immagine configurato.",
         "*Cause:",
         "*Action:"}
       },
      {"1431",
       new String[]{
        "Tipo di immagine: {0}",
         "*Cause:",
         "*Action:"}
       },
      {"1432",
       new String[]{
        "Tipo di immagine di base: {0}",
         "*Cause:",
         "*Action:"}
       },
      {"1433",
       new String[]{
        "Azioni utente: {0}",
         "*Cause:",
         "*Action:"}
       },
      {"1434",
       new String[]{
        "Immagini: {0}",
         "*Cause:",
         "*Action:"}
       },
      {"1435",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''modify imagetype'' per il tipo di immagine \"{1}\".",
        "*Cause: The user running the ''rhpctl modify imagetype'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
      {"1436",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''allow imagetype'' per il tipo di immagine \"{1}\".",
        "*Cause: The user running the ''rhpctl allow imagetype'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
      {"1437",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''disallow imagetype'' per il tipo di immagine \"{1}\".",
        "*Cause: The user running the ''rhpctl disallow imagetype'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
      {"1438",
       new String[]{
        "All''utente \"{0}\" per il cluster \"{1}\" è stato già consentito l''accesso al tipo di immagine {2}.",
        "*Cause: An attempt to allow access privilege to the user was rejected because the user had already been granted access privilege to the image type using the ''rhpctl allow imagetype'' command.",
        "*Action: Ensure the correct user was specified."}
       },
      {"1439",
       new String[]{
        "Impossibile consentire il ruolo \"{0}\" per il tipo di immagine \"{1}\".",
        "*Cause: An attempt to allow the role access to the image type failed because the role was a built-in role associated with the imagetype.",
        "*Action: Specify a different role and retry."}
       },
      {"1440",
       new String[]{
        "Al ruolo \"{0}\" è stato già consentito l''accesso al tipo di immagine \"{1}\".",
        "*Cause: An attempt to allow access privilege to the role was rejected because the role had already been granted access privilege to the image type using the ''rhpctl allow imagetype'' command.",
        "*Action: Ensure the correct role was specified."}
       },
      {"1441",
       new String[]{
        "All''utente \"{0}\" per il cluster \"{1}\" non è stato mai concesso l''accesso al tipo di immagine {2}.",
        "*Cause: An attempt to revoke access privilege to the image type failed because the user had never been granted access to the image type using the ''rhpctl allow imagetype'' command.",
        "*Action: Use the ''rhpctl disallow imagetype'' command to revoke access privilege from another user."}
       },
      {"1442",
       new String[]{
        "Al ruolo \"{0}\" non è stato mai concesso l''accesso al tipo di immagine \"{1}\".",
        "*Cause: An attempt to revoke access privilege to the image type failed because the role had never been granted access to the image type using the ''rhpctl allow imagetype'' command.",
        "*Action: Use the ''rhpctl disallow imagetype'' command to disallow access privilege from another role."}
       },
      {"1443",
       new String[]{
        "Impossibile non consentire l''accesso al ruolo \"{0}\" dal tipo di immagine \"{1}\".",
        "*Cause: An attempt to revoke access to the image type failed because the role was a built-in role associated with the image type and was not granted access using the ''rhpctl allow imagetype'' command.",
        "*Action: Specify a different role and retry the command."}
       },
      {"1444",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''query imagetype'' per il tipo di immagine \"{1}\".",
        "*Cause: The user running the ''rhpctl query imagetype'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
      {"1445",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''modify image''.",
        "*Cause: The user running the ''rhpctl modify image'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
      {"1446",
       new String[]{
        "Il tipo di base del tipo di immagine \"{0}\" non corrisponde al tipo di base o al tipo di immagine built-in dell''immagine.",
        "*Cause: An attempt to modify the image type of the image failed because the base type of the target image type did not match the base type or built-in image type of the image.",
        "*Action: Retry the command with a target image type that has the same base type or built in image type of the image."}
       },
      {"1447",
       new String[]{
        "Recupero delle informazioni sul tipo di immagine non riuscito.",
        "*Cause: Internal error.",
        "*Action: Contact Oracle Support Services."}
       },
      {"1448",
       new String[]{
        "Operazione di eliminazione non riuscita poiché il tipo di immagine \"{0}\" è un tipo di immagine built-in.",
        "*Cause: An attempt to delete an image type was rejected because the image type was a built-in image type\n         and was not added using the ''rhpctl add imagetype'' command.",
        "*Action: Specify a different image type and retry the command."}
       },
      {"1449",
       new String[]{
        "Il percorso specificato {0} non è una home del database Oracle",
        "*Cause: The specified home path does not contain the ''oracle'' binary or it is an Oracle Grid Infrastructure home.",
        "*Action: Make sure that the home path is an Oracle database home path."}
       },
      {"1450",
       new String[]{
        "Il percorso {0} specificato non è una home Oracle Grid Infrastructure",
        "*Cause: The specified home path for the import image operation does not contain the ''crsd'' binary.",
        "*Action: Make sure that the home path is an Oracle Grid Infrastructure home path."}
       },
      {"1451",
       new String[]{
        "Impossibile specificare l'opzione '-pathowner' per il tipo di immagine che ha il tipo di base ORACLEDBSOFTWARE",
        "*Cause: A request to import an image was rejected because the '-pathowner' option was specified for importing the Oracle Database home.",
        "*Action: Omit the '-pathowner' option."}
       },
      {"1452",
       new String[]{
        "Specificata un'opzione '-version' errata (o un'opzione '-dbversion' obsoleta) con il tipo di immagine SOFTWARE.",
        "*Cause: An attempt to query images was rejected because the '-version' option (or obsolete '-dbversion' option) was specified together with an image type with base type SOFTWARE.",
        "*Action: Either remove the '-version' option (or obsolete '-dbversion' option) or specify an image type with base type other than SOFTWARE and retry the command."}
       },
      {"1453",
       new String[]{
        "Il tipo di base del tipo di immagine \"{0}\" non corrisponde al tipo di base del tipo di immagine della copia di lavoro.",
        "*Cause: An attempt to add the image failed because the base type of the target image type did not match the base type of the image type of the working copy image.",
        "*Action: Retry the command with a target image type that has the same base type as the base type of the image type of the working copy image."}
       },
      {"1454",
       new String[]{
        "Operazione di eliminazione non riuscita poiché il tipo di immagine \"{0}\" non esiste.",
        "*Cause: An attempt to delete an image type failed because the image type did not exist.",
        "*Action: Specify a different image type and retry the command."}
       },
      {"1455",
       new String[]{
        "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''query imagetype''.",
        "*Cause: The user running the ''rhpctl query imagetype'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
       },
      {"1456",
       new String[]{
        "Operazione di query non riuscita poiché il tipo di immagine \"{0}\" non esiste.",
        "*Cause: An attempt to get the image type configuration failed because the image type did not exist.",
        "*Action: Specify a different image type and retry the command."}
       },
      {"1457",
       new String[]{
        "Operazione di eliminazione non riuscita poiché l''azione utente \"{0}\" non esiste.",
        "*Cause: An attempt to delete a user action failed because the user action did not exist.",
        "*Action: Specify a different user action and retry the command."}
       },
      {"1458",
       new String[]{
        "Il fattore di disponibilità del servizio (SAF) pari al {0}% non è fattibile per il servizio {1}.",
        "*Cause: An attempted ''move database'' operation was rejected because the indicated service availability could not have been maintained for the indicated service because it was not running on a sufficient number of instances.",
        "*Action: Retry the command by specifying an appropriate service availability factor."}
        },
      {"1459",
       new String[]{
       "Nessun database appartenente dalla copia di lavoro di origine o alla Oracle home è in esecuzione",
        "*Cause: Status message",
       "*Action: Not an error"}
       },
      {"1460",
       new String[]{
       "Batch: {0}",
        "*Cause: Status message",
       "*Action: Not an error"}
       },
      {"1461",
       new String[]{
       "Generazione dei batch in corso...",
        "*Cause: Status message",
       "*Action: Not an error"}
       },
      {"1462",
       new String[]{
       "spostamento della home di Oracle Grid Infrastructure non riuscito poiché le copie di lavoro di origine e di destinazione non possono essere uguali",
       "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because the specified source and destination working copies are the same.",
       "*Action: Specify different source and destination working copies and retry the operation."}
       },
      {"1463",
       new String[]{
       "impossibile eseguire l''operazione ''move'' della home di Oracle Grid Infrastructure per la copia di lavoro specificata dal client Rapid Home Provisioning (RHPC) \"{0}\"",
       "*Cause: The Oracle Grid Infrastructure home could not be moved because the working copy was not created by this Rapid Home Provisioning Client.",
       "*Action: Execute the command from the cluster that created this working copy."}
       },
      {"1464",
       new String[]{
       "spostamento della home di Oracle Grid Infrastructure non riuscito poiché la copia di lavoro di origine \"{0}\" non è completa",
       "*Cause: The source working copy was in a partially completed state.",
       "*Action: Retry the ''rhpctl move gihome'' command after ensuring that the source working copy has been created successfully."}
      },
      {"1465",
       new String[]{
       "opzione '-path', '-image' o '-aupath' non valida specificata per lo spostamento della home di Oracle Grid Infrastructure e vi è una copia di lavoro di destinazione esistente",
       "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because the '-path', '-image', or '-aupath' option was specified when there was an existing destination working copy.\"",
       "*Action: Retry the command without the '-path', '-image', or '-aupath' option."}
       },
     {"1466",
       new String[]{
       "avvio del controllo della condivisione dell'operazione 'move gihome' sul cluster client",
       "*Cause: Status message",
       "*Action: Not an error"}
       },
     {"1467",
       new String[]{
       "controllo della condivisione completato per le Oracle home di origine e di destinazione sul cluster client",
       "*Cause: Status message",
       "*Action: Not an error"}
       },
     {"1468",
       new String[]{
       "avvio dello spostamento della home di Oracle Grid Infrastructure dalla posizione home \"{0}\" a \"{1}\" nel cluster client \"{2}\"",
       "*Cause: Status message",
       "*Action: Not an error"}
       },
     {"1469",
       new String[]{
       "spostamento della home di Oracle Grid Infrastructure nel cluster client \"{0}\" completato",
       "*Cause: Status message",
       "*Action: Not an error"}
       },
     {"1470",
       new String[]{
       "avvio dello spostamento della home di Oracle Grid Infrastructure da \"{0}\" a \"{1}\" nel cluster server \"{2}\"",
       "*Cause: Status message",
       "*Action: Not an error"}
       },
     {"1471",
       new String[]{
       "spostamento della home di Oracle Grid Infrastructure nel cluster server \"{0}\" completato",
       "*Cause: Status message",
       "*Action: Not an error"}
       },
     {"1472",
       new String[]{
       "spostamento o aggiornamento non riuscito della home di Oracle Grid Infrastructure nella copia di lavoro di destinazione il cui tipo di immagine di base non è ORACLEGISOFTWARE",
       "*Cause: An attempt to move or upgrade the Oracle Grid Infrastructure home\n         failed because the destination working copy (to be created) was\n         not of base image type ORACLEGISOFTWARE.",
       "*Action: Retry the command with a destination working copy created from an\n         image of base image type ORACLEGISOFTWARE."}
       },
     {"1473",
       new String[]{
       "La copia di lavoro di origine non è stata creata da un'immagine di base di tipo ORACLEGISOFTWARE.",
       "*Cause: An attempt to move the Oracle Grid Infrastructure home failed\n         because the source working copy was not created from an image of\n         base image type ORACLEGISOFTWARE.",
       "*Action: Retry the command with a source working copy created from an image\n         of base image type ORACLEGISOFTWARE."}
       },
     {"1474",
       new String[]{
       "spostamento della home di Oracle Grid Infrastructure non riuscito poiché le versioni della copia di lavoro di origine e di destinazione sono diverse",
       "*Cause: An attempt to move the Oracle Grid Infrastructure home failed because the source and destination working copy versions were different.",
       "*Action: Retry the command with the same version of source and destination working copy."}
       },
     {"1475",
       new String[]{
       "spostamento della home di Oracle Grid Infrastructure non riuscito poiché il proprietario della copia di lavoro di origine e quello della copia di lavoro di destinazione sono diversi",
       "*Cause: An attempt to move the Oracle Grid Infrastructure home failed because the source and destination working copy owners were different.",
       "*Action: Ensure that the source and destination working copy owners are the same for the move gihome operation."}
       },
     {"1476",
       new String[]{
       "spostamento della home di Oracle Grid Infrastructure non riuscito poiché il proprietario \"{0}\" della home di origine non corrisponde al proprietario \"{1}\" della copia di lavoro di destinazione \"{2}\"",
       "*Cause: An attempt to move the Oracle Grid Infrastructure home failed because the owner of the source software home path and the destination working copy were different.",
       "*Action: Create or specify a destination working copy with the same owner as the source home and retry the move gihome operation."}
       },
     {"1477",
       new String[]{
       "spostamento della home di Oracle Grid Infrastructure non riuscito poiché la copia di lavoro di origine è configurata in un cluster diverso da quello della copia di lavoro di destinazione",
       "*Cause: An attempt to move the  Oracle Grid Infrastructure home failed because the source and destination working copies were configured in different clusters.",
       "*Action: Retry the command  with the source and destination working copies configured in the same cluster."}
       },
     {"1478",
       new String[]{
       "spostamento della home di Oracle Grid Infrastructure non riuscito poiché non è stata specificata l'opzione '-image' necessaria per la creazione della copia di lavoro di destinazione",
       "*Cause: An attempt to move the Oracle Grid Infrastructure failed because the '-image' option from which to create the new working copy was not specified.",
       "*Action: Either request a new working copy using both -image and -destwc or specify an existing working copy using  the -destwc option."}
       },
     {"1479",
       new String[]{
       "spostamento della home di Oracle Grid Infrastructure sul client Rapid Home Provisoning \"{0}\" non riuscito",
       "*Cause: An attempt to move the Oracle Grid Infrastructure home on the node where Rapid Home Provisoning client was running failed because the last node ''move gihome'' actions either failed with an error or timed out.",
       "*Action:  Examine the accompanying error messages and retry the command after addressing the cause for the error."}
       },
     {"1480",
       new String[]{
       "opzione \"{0}\" non valida specificata per il provisioning standalone sul cluster con versione diversa dalla 11.2.0.4",
       "*Cause: The specified option was invalid for a standalone provisioning on cluster version other than 11.2.0.4.",
       "*Action: Reissue the command without the forbidden option."}
       },
     {"1481",
       new String[]{
       "Il gruppo di dischi \"{0}\" non esiste.",
       "*Cause: An attempt to provision a database was rejected because the specified disk group was not configured on the standalone target.",
       "*Action: Supply the name of a disk group that is configured for the standalone target."}
       },
     {"1482",
       new String[]{
       "Il nodo \"{0}\" specificato non è quello sul quale viene eseguito il provisioning della copia di lavoro.",
       "*Cause: The requested operation was rejected because the specified node was not part of the nodes on which the working copy was provisioned.",
       "*Action: Reissue the command with a node on which the working copy was provisioned or specify the working copy that exists on the specified node."}
       },
     {"1483",
       new String[]{
       "opzione \"-node\" mancante per la creazione di un database gestito da amministratore in un cluster con release precedente alla 12.2",
       "*Cause: An attempt to create an administrator-managed database on a cluster\n         whose release is earlier than 12.2 was rejected because the '-node'\n         option was not specified.",
       "*Action: Reissue the command specifying the '-node' option."}
       },
     {"1484",
       new String[]{
       "Più nodi specificati per il provisioning standalone del database a istanza singola.",
       "*Cause: The number of nodes specified for single instance database provisioning was not one.",
       "*Action: Specify only one node for the -node option."}
       },
     {"1485",
       new String[]{
       "Il nodo di destinazione \"{0}\" specificato fa parte del cluster \"{1}\" non gestito dal server Rapid Home Provisioning.",
       "*Cause: The specified target node was part of a cluster that is not managed by Rapid Home Provisioning Server.",
       "*Action: Use ''rhpctl move gihome'' command to make this cluster managed by Rapid Home Provisioning Server and retry.\""}
       },
     {"1486",
       new String[]{
       "Specificata opzione ''{0}'' imprevista per lo spostamento di un database tra Oracle home di database a istanza singola che si trovano in un nodo che non appartiene a un cluster.",
       "*Cause: The attempted ''move database'' operation was rejected because the indicated option was not supported.",
       "*Action: Retry the command without the indicated option."}
       },
     {"1487",
       new String[]{
       "L''opzione ''{0}'' non è stata specificata per lo spostamento di un database a istanza singola.",
       "*Cause: The attempted ''move database'' operation was rejected because the indicated option was not specified.",
       "*Action: Specify the indicated option and retry the command."}
       },
     {"1488",
       new String[]{
       "La copia di lavoro \"{0}\" non è una home Oracle RAC.",
       "*Cause: An attempt to move or upgrade a database failed because both the source and patched working copies were not Oracle RAC homes.",
       "*Action: Specify an Oracle RAC home as the patched working copy and retry the command."}
       },
     {"1489",
       new String[]{
       "La copia di lavoro alla quale sono state applicate le patch non si trova nello stesso nodo della copia di lavoro di origine o della Oracle home.",
       "*Cause: An attempt to move or upgrade a single-instance database failed because the source working copy or Oracle home and the patched working copy are on different nodes.",
       "*Action: Ensure that the source working copy or Oracle home and the patched working copy are on the same node."}
       },
     {"1490",
       new String[]{
       "installare manualmente le patch SQL",
        "*Cause: Status message",
       "*Action: Not an error"}
       },
     {"1491",
       new String[]{
       "Specificata opzione ''{0}'' imprevista per lo spostamento di database in un cluster la cui versione è almeno {1}.",
        "*Cause: The attempted ''move database'' operation was rejected because the indicated option was not needed.",
        "*Action: Retry the command without the indicated option."}
       },
     {"1492",
       new String[]{
       "Specificata opzione ''{0}'' imprevista per lo spostamento di un database tra Oracle home di database a istanza singola che si trovano in un nodo che appartiene a un cluster versione {1}.",
        "*Cause: The attempted ''move database'' operation was rejected because the indicated option was not supported.",
        "*Action: Retry the command without the indicated option."}
       },
     {"1493",
       new String[]{
       "Specificata opzione ''{0}'' imprevista per lo spostamento di un database a istanza singola tra Oracle home diverse.",
        "*Cause: The attempted ''move database'' operation was rejected because the indicated option was not supported.",
        "*Action: Retry the command without the indicated option."}
       },
     {"1494",
       new String[]{
       "operazione non consentita poiché attualmente è in esecuzione sull''entità \"{0}\" un''altra operazione sottomessa in precedenza dall''utente \"{1}\" sul nodo \"{2}\" nel cluster \"{3}\"",
        "*Cause: An attempt to initiate an operation was rejected because an existing operation was currently in progress on the target entity. Only one operation can be in progress at a time on any entity.",
        "*Action: Wait until the existing active operation finishes, then retry the command."}
       },
     {"1495",
       new String[]{
       "L'opzione '-newnodes' contiene ruoli nodo per un cluster che non è un Oracle Flex Cluster.",
        "*Cause: An attempt to add nodes with node roles specified in the '-newnodes' option was rejected because the target cluster was not an Oracle Flex Cluster.",
        "*Action: Specify the value for the '-newnodes' option in the form of \"<node_name>:<node_vip>\" or specify an Oracle Flex Cluster as the target cluster."}
        },
     {"1496",
       new String[]{
       "opzione '-targetnode', obbligatoria per l'esecuzione di un'operazione 'addnodes' in un cluster la cui versione è precedente alla 12.2, mancante",
        "*Cause: An attempt to add nodes to a database home or a cluster failed because the '-targetnode' option was not specified.",
        "*Action: Retry specifying the '-targetnode' option."}
       },
     {"1497",
       new String[]{
       "Il tipo di immagine di base \"{1}\" della copia di lavoro \"{0}\" non è compatibile con l''operazione richiesta.",
        "*Cause: The attempted ''addnodes'' or ''deletenodes'' operation was rejected because the base image type of the specified working copy was not ORACLEGISOFTWARE.",
        "*Action: None."}
       },
     {"1498",
       new String[]{
       "La copia di lavoro \"{0}\" è del tipo solo software.",
        "*Cause: An attempt to add or delete nodes from the indicated working copy failed because it was software-only.",
        "*Action: Retry specifying a working copy that is not software-only."}
       },
     {"1499",
       new String[]{
       "La copia di lavoro \"{0}\" non è completa.",
        "*Cause: An attempt to run an operation on the indicated working copy failed because it was incomplete.",
        "*Action: Retry the command making sure that the working copy supplied is complete."}
       },
     {"1500",
       new String[]{
       "tentativo non valido di provisioning di una copia di lavoro su ACFS per un cluster con nodi foglia",
        "*Cause: An attempt to provision a working copy was rejected because the client cluster contains Leaf nodes which cannot access ACFS storage.",
        "*Action: Specify the storage type to be NFS or LOCAL with non-ACFS path."}
        },
     {"1501",
       new String[]{
       "aggiornamento della home di Oracle Grid Infrastructure non riuscito poiché la versione \"{0}\" della copia di lavoro di origine specificata è precedente alla \"{1}\"",
        "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home failed because the source working copy version is incorrect.",
        "*Action: Ensure that the source working copy version is later than Oracle Database 11g Release 2 (11.2.0.2.0)."}
       },
     {"1502",
       new String[]{
       "aggiornamento della home di Oracle Grid Infrastructure non riuscito poiché la versione \"{0}\" della copia di lavoro di destinazione specificata deve essere successiva alla \"{1}\"",
        "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home failed because the destination working copy version is incorrect.",
        "*Action: Ensure that the destination working copy version is later than Oracle Database 12c Release 1 (12.1.0.1.0)."}
       },
     {"1503",
       new String[]{
       "aggiornamento della home di Oracle Grid Infrastructure non riuscito poiché le copie di lavoro di origine e di destinazione sono uguali",
        "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home was rejected because the specified source and destination working copies are the same.",
        "*Action: Specify different source and destination working copies and retry the operation."}
       },
     {"1504",
       new String[]{
       "impossibile eseguire l''operazione ''upgrade'' della home di Oracle Grid Infrastructure per la copia di lavoro specificata dal client Rapid Home Provisioning (RHPC) \"{0}\"",
        "*Cause: The Oracle Grid Infrastructure home could not be upgraded because the working copy was not created by this Rapid Home Provisioning Client.",
        "*Action: Execute the command from the cluster that created this working copy or specify a different working copy."}
       },
     {"1505",
       new String[]{
       "aggiornamento della home di Oracle Grid Infrastructure non riuscito poiché la copia di lavoro di origine \"{0}\" non è completa",
        "*Cause: The source working copy was in a partially completed state.",
        "*Action: Retry the ''rhpctl upgrade gihome'' command after ensuring that the source working copy has been created successfully or specify a different source working copy that is complete."}
       },
     {"1506",
       new String[]{
       "La copia di lavoro di destinazione specificata è incompleta.",
        "*Cause: The destination working copy was in a partially completed state.",
        "*Action: Retry the move or upgrade command after ensuring that the destination working copy has been created successfully or specify a different destination working copy that is complete."}
       },
     {"1507",
       new String[]{
       "opzione '-path' o '-image' non valida specificata per l'aggiornamento della home di Oracle Grid Infrastructure e vi è una copia di lavoro di destinazione esistente",
        "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home was rejected because the '-path' or '-image' option was specified when there was an existing destination working copy.",
        "*Action: Retry the command without the '-path' and '-image' option."}
       },
    {"1508",
       new String[]{
      "avvio dell''aggiornamento della home di Oracle Grid Infrastructure dalla posizione home \"{0}\" a \"{1}\" nel cluster client \"{2}\"",
       "*Cause: Status message",
      "*Action: Not an error"}
      },
    {"1509",
       new String[]{
      "aggiornamento della home di Oracle Grid Infrastructure nel cluster client \"{0}\" completato",
       "*Cause: Status message",
      "*Action: Not an error"}
      },
    {"1510",
       new String[]{
      "avvio dell''aggiornamento della home di Oracle Grid Infrastructure dalla posizione home \"{0}\" a \"{1}\" nel cluster server \"{2}\"",
       "*Cause: Status message",
      "*Action: Not an error"}
      },
    {"1511",
       new String[]{
      "aggiornamento della home di Oracle Grid Infrastructure nel cluster server \"{0}\" completato",
       "*Cause: Status message",
      "*Action: Not an error"}
      },
    {"1512",
       new String[]{
      "Nessun record di audit trovato",
       "*Cause:",
       "*Action:"}
      },
    {"1513",
       new String[]{
      "ID audit: {0}",
       "*Cause:",
       "*Action:"}
      },
    {"1514",
       new String[]{
      "Ora di inizio: {0}",
       "*Cause:",
       "*Action:"}
      },
    {"1515",
       new String[]{
      "Comando eseguito: {0}",
       "*Cause:",
       "*Action:"}
      },
    {"1516",
       new String[]{
      "Ora di fine: {0}",
       "*Cause:",
       "*Action:"}
      },
    {"1517",
       new String[]{
      "Risultato comando: {0}",
       "*Cause:",
       "*Action:"}
      },
    {"1518",
       new String[]{
      "Nome nodo: {0}",
       "*Cause:",
       "*Action:"}
      },
    {"1519",
       new String[]{
      "Cluster di destinazione: {0}",
       "*Cause:",
       "*Action:"}
      },
    {"1520",
       new String[]{
      "Parametri: {0}",
       "*Cause:",
       "*Action:"}
      },
    {"1521",
       new String[]{
      "Numero massimo di record da memorizzare: {0}",
       "*Cause:",
       "*Action:"}
      },
    {"1522",
       new String[]{
      "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''query audit''.",
       "*Cause: The user running the ''rhpctl query audit'' command did not have the required authorization.",
       "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
      },
    {"1523",
       new String[]{
      "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''modify audit''.",
       "*Cause: The user running the ''rhpctl modify audit'' command did not have the required authorization.",
       "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
      },
    {"1524",
       new String[]{
      "L''utente \"{0}\" non dispone dell''autorizzazione per eseguire l''operazione ''delete audit''.",
       "*Cause: The user running the ''rhpctl delete audit'' command did not have the required authorization.",
       "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."}
      },
    {"1525",
       new String[]{
      "nessun nodo di destinazione specificato",
       "*Cause: An attempt to delete a working copy was rejected because the working copy version was less than 12.2 and no target node was provided. A target node must be specified when deleting a working copy with version less than 12.2.",
       "*Action: Retry specifying the target node."}
      },
    {"1526",
       new String[]{
      "Il ruolo nodo specificato \"{0}\" non è HUB o LEAF.",
       "*Cause: The previously submitted command was rejected because the specified node role was invalid.",
       "*Action: Retry the previously submitted command providing a valid node role, HUB or LEAF."}
      },
    {"1527",
       new String[]{
      "Il valore fornito per il nodo \"{0}\" non è valido.",
       "*Cause: The command was rejected because the indicated value supplied as a node specification was invalid.",
       "*Action: Retry the command providing a node specification in the form  \"<node_name>\" for an Application cluster, in the form \"<node_name>:<node_vip>[:<node_role>]\" for a Flex cluster, and in the form \"<node_name>:<node_vip>\" for a non-Flex cluster."}
      },
    {"1528",
       new String[]{
      "Operazione di modifica non riuscita poiché l''azione utente \"{0}\" non esiste.",
       "*Cause: An attempt to modify a user action failed because the user action did not exist.",
       "*Action: Specify the correct name of a user action that exists and retry the command."}
      },
    {"1529",
       new String[]{
      "L''operazione non è riuscita poiché l''esecuzione dell''azione utente \"{0}\" non è riuscita.",
        "*Cause: The operation failed because the indicated user action configured for the image did not execute successfully.",
        "*Action: Specify a different image or modify the user action to be non-fatal and retry the command."}
       },
    {"1530",
       new String[]{
      "Operazione di modifica non riuscita poiché il tipo di immagine \"{0}\" non esiste.",
       "*Cause: An attempt to modify an image type failed because the image type did not exist.",
       "*Action: Specify the correct name of an image type that exists and retry the command."}
       },
    {"1531",
       new String[]{
      "Copia del file \"{0}\" tra il server e il client Rapid Home Provisioning non riuscita. Errore dettagliato:\n{1}",
      "*Cause: The copy operation failed either because the file system was full or the destination directory did not have write permissions for the specified user.",
      "*Action: Retry the command making sure that the file system is not full and the destination directory has requisite permissions."}
      },
    {"1532",
       new String[]{
      "Avvio dell''aggiornamento del database dal percorso\"{0}\" al percorso \"{1}\" nel nodo \"{2}\"",
      "*Cause: Status message",
       "*Action: Not an error"}
      },
    {"1533",
       new String[]{
      "Operazione di aggiornamento del database completata",
        "*Cause: Status message",
      "*Action: Not an error"}
      },
    {"1534",
       new String[]{
      "aggiornamento del database \"{0}\" non riuscito poiché il database non esiste nel cluster \"{1}\"",
       "*Cause: An attempt to upgrade a database failed because the indicated database was not registered with the Oracle Clusterware.",
       "*Action: Ensure the database is configured in the current cluster or provide the correct cluster name."}
      },
    {"1535",
       new String[]{
      "La copia di lavoro \"{0}\" non è una home Oracle RAC.",
        "*Cause: The attempted ''addnodes'' or ''deletenodes'' operation was rejected because the indicated working copy was an Oracle single-instance database home.",
        "*Action: None."}
       },
    {"1536",
        new String[]{
      "La copia di lavoro \"{0}\" non è stata creata dal client Rapid Home Provisioning \"{1}\".",
       "*Cause: The attemped operation was rejected because the indicated working copy was not created by the indicated Rapid Home Provisioning Client.",
       "*Action: Retry the command from the cluster that created this working copy."}
      },
    {"1537",
       new String[]{
      "impossibile eliminare tutti nodi dalla copia di lavoro \"{0}\"",
       "*Cause: An attempt to remove the indicated Oracle home software from a set of nodes using the command ''rhpctl deletenodes dbhome'' was rejected because the ''deletenodes'' operation cannot be used to delete a working copy.",
       "*Action: Use ''rhpctl delete workingcopy'' to delete the indicated working copy."}
      },
    {"1538",
       new String[]{
      "I database che appartengono alla copia di lavoro \"{0}\" dispongono di istanze in esecuzione nei nodi: \"{1}\".",
       "*Cause: An attempt to remove the indicated Oracle home software from the indicated nodes failed because databases belonging to the Oracle home have instances running on those nodes.",
       "*Action: Retry after removing database instances running on the indicated nodes."}
      },
    {"1539",
       new String[]{
      "Il tipo di immagine di base \"{1}\" della copia di lavoro \"{0}\" non è compatibile con l''operazione richiesta.",
       "*Cause: An attempted ''addnodes'' or ''deletenodes'' operation was rejected because the base image type of the specified working copy was not ORACLEDBSOFTWARE.",
       "*Action: None."}
      },
    {"1540",
       new String[]{
      "estensione della copia di lavoro \"{0}\" ai nodi \"{1}\" non riuscita",
      "*Cause: An attempt to extend the indicated Oracle RAC home to the indicated nodes failed. The accompanying messages provide detailed failure information.",
      "*Action: Examine the accompanying error messages, address issues described and retry."}
      },
    {"1541",
       new String[]{
      "rimozione della copia di lavoro \"{0}\" dai nodi \"{1}\" non riuscita",
      "*Cause: An attempt to remove the indicated Oracle RAC home from the indicated nodes failed. The accompanying messages provide detailed failure information.",
      "*Action: Examine the accompanying error messages, address issues described and retry."}
      },
    {"1542",
       new String[]{
      "opzione ''{0}'', ''{1}'' o ''{2}'' mancante per Rapid Home Provisioning",
       "*Cause: The requested operation was rejected because either ''-dbname'' or ''-datafileDestination'' was specified without ''-node'', ''-serverpool'' or ''-newpool''.",
       "*Action: Reissue the command with one of ''-node'', ''-serverpool'', or ''-newpool''; or specify ''-target'' as STANDALONE."}
      },
    {"1543",
       new String[]{
      "opzione ''{0}'' non valida specificata per il provisioning di un database a istanza singola",
        "*Cause: The specified option was invalid for single instance database provisioing.",
        "*Action: Reissue the command without the forbidden option."}
      },
    {"1544",
       new String[]{
      "Opzione -dbtemplate non valida specificata per un'immagine con tipo di base diverso da ORACLEDBSOFTWARE",
       "*Cause: The query image command was rejected because -dbtemplate option was only supported for ORACLEDBSOFTWARE images.",
       "*Action: Retry the command without the -dbtemplate option."}
      },
    {"1545",
       new String[]{
      "tipo di immagine non valido per la richiesta di eliminazione della copia di lavoro \"{0}\" dal client Rapid Home Provisioning",
       "*Cause: An attempt to delete a working copy of image type ORACLEGISOFTWARE from Rapid Home Provisioning Client was rejected.",
       "*Action: Run the ''delete workingcopy'' command on Rapid Home Provisioning Server."}
      },
    {"1546",
       new String[]{
      "eliminazione della Oracle home non riuscita con l''errore:\n{0}",
       "*Cause: An attempt to delete the Oracle Home directory failed during the cleanup of Oracle Grid Infrastructure. The accompanying messages provide detailed failure information. The ''delete workingcopy'' operation completed, but additional action may be needed to complete the cleanup.",
       "*Action: Examine the accompanying error messages and address the issues as described to complete the Oracle Grid Infrastructure cleanup."}
      },
    {"1547",
       new String[]{
      "scollegamento non riuscito della Oracle home\n{0}",
       "*Cause: An attempt to detach Oracle Home failed during the cleanup of Oracle Grid Infrastructure. The accompanying messages provide detailed failure information. The ''delete workingcopy'' operation completed, but additional action may be needed to complete the cleanup.",
       "*Action: Examine the accompanying error messages and address the issues as described to complete the Oracle Grid Infrastructure cleanup."}
      },
    {"1548",
       new String[]{
      "eliminazione dello snapshot dell''immagine \"{0}\" non riuscita\n{1}",
       "*Cause: An attempt to delete the snapshot of the image failed during the cleanup of Oracle Grid Infrastructure. The accompanying messages provide detailed failure information. The ''delete workingcopy'' operation completed, but additional action may be needed to complete the cleanup.",
       "*Action: Examine the accompanying error messages and address the issues as described to complete the Oracle Grid Infrastructure cleanup."}
      },
    {"1549",
       new String[]{
      "disinstallazione del file system NFS non riuscita con l''errore:\n{0}",
       "*Cause: An attempt to unmount failed during the cleanup of Oracle Grid Infrastructure. The accompanying messages provide detailed failure information. The ''delete workingcopy'' operation completed, but additional action may be needed to complete the cleanup.",
       "*Action: Examine the accompanying error messages and address the issues as described to complete the Oracle Grid Infrastructure cleanup."}
      },
    {"1550",
       new String[]{
      "L''utente \"{0}\" non è autorizzato a eseguire l''operazione ''register user'' per un utente diverso.",
      "*Cause: An attempt to execute the command ''rhpctl register user'' on behalf of another user failed because the indicated user did not have the required authorization.",
      "*Action: Contact your system administrator for the GH_USER_ADMIN role or perform the operation with a user ID having the GH_USER_ADMIN_ROLE."}
      },
    {"1551",
       new String[]{
        "L''utente \"{0}\" non è autorizzato a eseguire l''operazione ''modify user'' per un utente diverso.",
        "*Cause: An attempt to execute the command ''rhpctl modify user'' on behalf of another user failed because the indicated user did not have the required authorization.",
        "*Action: Contact your system administrator for the GH_USER_ADMIN role or perform the operation with a user ID having the GH_USER_ADMIN_ROLE."}
       },
    {"1552",
       new String[]{
        "L''utente \"{0}\" non è autorizzato a eseguire l''operazione ''unregister user'' per un utente diverso.",
       "*Cause: An attempt to execute the command ''rhpctl unregister user'' on behalf of another user failed because the indicated user did not have the required authorization.",
       "*Action: Contact your system administrator for the GH_USER_ADMIN role or perform the operation with a user ID having the GH_USER_ADMIN_ROLE."}
       },
    {"1553",
       new String[]{
        "Indirizzo di posta elettronica: {0}",
         "*Cause:",
         "*Action:"}
       },
    {"1554",
       new String[]{
        "opzione ''-targetnode'' mancante per lo spostamento della copia di lavoro di origine versione \"{0}\"",
        "*Cause: An attempt to move a working copy was rejected because the working copy version was earlier than release 12.2 and the ''-targetnode'' option was not provided.",
        "*Action: Reissue the command specifying the ''-targetnode'' option."}
      },
    {"1555",
       new String[]{
        "È stato raggiunto il tempo di attesa massimo per la diffusione del server Rapid Home Provisioning con GNS",
        "*Cause: While looking up Rapid Home Provisioning Server connection details, an attempt to query Grid Naming Service (GNS) failed.",
        "*Action: Make sure that both the GNS and the Rapid Home Provisioning Server are running."}
       },
    {"1556",
       new String[]{
        "impossibile recuperare la versione della release Oracle dell''immagine dal percorso immagine \"{0}\" durante l''aggiunta o l''importazione di una nuova immagine nel nodo {1}.",
       "*Cause: An attempt to retrieve the Oracle release version of the image from an image path using SRVCTL and SQLPLUS failed.",
       "*Action: Examine the accompanying error messages, address the described issues, and retry."}
       },
     {"1557",
       new String[]{
        "impossibile recuperare la versione della release Oracle dell''immagine dal percorso immagine \"{0}\" durante l''aggiunta o l''importazione di una nuova immagine nel nodo {1}.",
       "*Cause: An attempt to retrieve the Oracle release version of the image from an image path using SQLPLUS failed.",
       "*Action: Examine the accompanying error messages, address the described issues, and retry."}
       },
    {"1558",
       new String[]{
       "Il server Rapid Home Provisioning (RHPS) non è raggiungibile.",
       "*Cause: An error occurred while attempting to connect to the Rapid Home Provisioning Server (RHPS), possibly because the RHPS was not running.",
       "*Action: Examine the accompanying errors for more information. Make sure the RHPS is running before retrying the command."}
       },
     {"1559",
       new String[]{
       "Tipo di immagine non appropriato {0} della copia di lavoro {1} specificato per ''rhpctl query working copy'' in una versione del cluster precedente alla 12.2",
       "*Cause: The requested operation was rejected because clients of versions earlier than 12.2 cannot query working copies based on image type ORACLEGISOFTWARE.",
       "*Action: Retry the command from a cluster of version 12.2 or higher"}
       },
     {"1560",
       new String[]{
       "nessun nodo di destinazione specificato",
       "*Cause: An attempt to add a software-only working copy was rejected because the version of the specified client was earlier than 12.2 and no target node was provided. A target node must be specified when adding a software-only working copy on a client with a version earlier than 12.2.",
       "*Action: Rerun the 'add workingcopy' command specifying the target node."}
       },
     {"1561",
       new String[]{
       "nodo di destinazione non richiesto",
       "*Cause: An attempt to add a software-only working copy was rejected because the target node was provided for provisioning on a client whose version was 12.2 or later. The target node must not be specified when adding a software-only working copy on a client whose version is 12.2 or later.",
       "*Action: Rerun the 'add workingcopy' command without specifying the target node."}
       },
     {"1562",
       new String[]{
       "Il cluster esiste già nel nodo \"{0}\" con la Oracle home nel percorso \"{1}\".",
       "*Cause: The requested operation was rejected because the indicated node was already a member of an existing Oracle Grid Infrastructure cluster.",
       "*Action: Retry the command specifying nodes that are not members of an existing Oracle Grid Infrastructure cluster."}
      },
     {"1563",
       new String[]{
      "Percorso immagine finale: {0}",
       "*Cause:",
       "*Action:"}
       },
     {"1564",
       new String[]{
      "Percorso di lavoro: {0}",
       "*Cause:",
       "*Action:"}
      },
     {"1565",
       new String[]{
      "creazione non riuscita del percorso dell''immagine finale: {0}",
       "*Cause: An attempt to provision an Oracle home based on an Oracle Layered File System failed because the directory to store the gold image contents could not be created.",
       "*Action: Examine the accompanying error messages, address the issues described, and then retry."}
      },
     {"1566",
       new String[]{
      "creazione non riuscita del percorso di lettura/scrittura: {0}",
       "*Cause: An attempt to provision an Oracle home based on an Oracle Layered File System failed because the read/write path could not be created.",
       "*Action: Examine the accompanying error messages, address issues described and retry."}
      },
     {"1567",
       new String[]{
      "Il percorso fornito \"{0}\" si trova nella risorsa ACFS \"{1}\", gestita dall''applicazione Rapid Home Provisioning.",
      "*Cause: A request to add a working copy was rejected because the supplied path was on an ACFS file system managed by the Rapid Home Provisioning application.",
      "*Action: Specify a working copy path that is not on an ACFS file system managed by the Rapid Home Provisioning application or retry, omitting the ''-path'' option to let the RHP choose the path on the RHP-managed ACFS file system."}
      },
     {"1568",
       new String[]{
      "opzione '-targetnode' non valida specificata per il provisioning di un database a istanza singola",
      "*Cause: The specified option was invalid for single instance database provisioing.",
      "*Action: Reissue the command without the forbidden option."}
      },
     {"1569",
       new String[]{
      "opzione '-user' mancante per il provisioning di una copia di lavoro in una destinazione standalone.",
      "*Cause: The '-user' option was missing for standalone provisioning.",
      "*Action: Reissue the command specifying the '-user' option."}
      },
     {"1570",
       new String[]{
      "Correzioni dei bug aggiuntive non presenti nell''immagine: {0}",
       "*Cause:",
       "*Action:"}
      },
     {"1571",
       new String[]{
        "L''operazione di spostamento è stata rifiutata poiché nella copia di lavoro \"{0}\" alla quale sono state applicate le patch mancano le patch per i numeri di bug \"{1}\" presenti nella copia di lavoro di origine \"{2}\".",
        "*Cause: Some patches were present in the source working copy that were missing in the patched working copy.",
        "*Action: Rerun the move command with the ''-ignorewcpatches'' option or specify a patched working copy with at least the same patches applied as the source working copy."}
      },
     {"1572",
       new String[]{
        "nessun nodo di destinazione specificato",
        "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because the client version was less than 12.2 and no target node was provided. A target node must be specified when moving an Oracle Grid Infrastructure home in a client which version is less than 12.2.",
        "*Action: Retry the move operation specifying the '-targetnode' option."}
       },
     {"1573",
       new String[]{
        "recupero delle informazioni dalla home di origine \"{0}\" non riuscito",
        "*Cause:  An attempt to query source home information failed.",
        "*Action: Examine the accompanying error messages for more information, address reported issues, and retry."}
       },
    {"1574",
       new String[]{
      "Patch aggiuntive confrontate con l''immagine: {0}",
       "*Cause:",
       "*Action:"}
      },
      {"1575",
       new String[]{
      "Tutte le patch disponibili in questa home: {0}",
       "*Cause:",
       "*Action:"}
      },
      {"1576",
       new String[]{
       "L''operazione specificata non è supportata su questa entità nella versione {0} dei client Rapid Home Provisioning.",
        "*Cause: The requested operation was rejected because it was not supported on clients of the indicated version.",
        "*Action: Retry the command from a cluster of higher version."}
       },
     {"1577",
       new String[]{
       "La copia di lavoro di destinazione \"{0}\" esiste già.",
        "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the specified destination working copy already existed.",
        "*Action: Reissue the ''move gihome'' command specifying a destination working copy that does not exist."}
       },
     {"1578",
       new String[]{
      "spostamento della home di Oracle Grid Infrastructure non riuscito poiché la copia di lavoro di destinazione solo software contiene più nodi della copia di lavoro di origine",
      "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because the specified destination working copy has more nodes than the source working copy.",
      "*Action: Specify a software-only destination working copy that is on the same set of nodes as the source working copy and retry the operation."}
      },
    {"1579",
       new String[]{
      "aggiornamento della home di Oracle Grid Infrastructure non riuscito poiché la copia di lavoro di destinazione solo software contiene più nodi della copia di lavoro di origine",
      "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home was rejected because the specified destination working copy has more nodes than the source working copy.",
      "*Action: Specify a software-only destination working copy that is on the same set of nodes as the source working copy and retry the operation."}
      },
     {"1580",
       new String[]{
      "spostamento della home di Oracle Grid Infrastructure non riuscito poiché la copia di lavoro di destinazione solo software non contiene i nodi {0} dalla copia di lavoro di origine",
      "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because the specified source and destination working copies have different sets of nodes.",
      "*Action: Specify a software-only destination working copy that is on the same set of nodes as the source working copy and retry the operation."}
      },
     {"1581",
       new String[]{
      "aggiornamento della home di Oracle Grid Infrastructure non riuscito poiché la copia di lavoro di destinazione solo software non contiene i nodi {0} dalla copia di lavoro di origine",
      "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home was rejected because the specified source and destination working copies have different set of nodes.",
      "*Action: Specify a software-only destination working copy that is on the same set of nodes as the source working copy and retry the operation."}
      },
     {"1582",
       new String[]{
      "specifica non valida del gruppo di dischi \"{0}\" per il provisioning di un database a istanza singola in un nodo non appartenente a un cluster",
        "*Cause: An attempt to provision a database using the indicated disk group was rejected because a disk group cannot be used for provisioning a single instance database on a non-clustered node.",
        "*Action: Reissue the command, either specifying a path for the ''-datafileDestination'' option or omitting it altogether."}
       },
     {"1583",
       new String[]{
       "opzione '-targetnode' mancante per l'eliminazione della home Oracle RAC in un cluster con release precedente alla 12.2",
       "*Cause: An attempt to delete an Oracle RAC database home on a cluster with\n         release earlier than 12.2 omitted the '-targetnode' option.",
       "*Action: Reissue the command specifying the '-targetnode' option."}
      },
     {"1584",
       new String[]{
       "opzione '-targetnode' mancante per l'eliminazione di un database Oracle RAC in un cluster con release precedente alla 12.2",
       "*Cause: An attempt to delete an Oracle RAC database on a cluster with release\n         earlier than 12.2 omitted the '-targetnode' option.",
       "*Action: Reissue the command specifying the '-targetnode' option."}
      },
     {"1585",
       new String[]{
       "opzione '-node' spuria per l'eliminazione",
       "*Cause: The '-node' option was specified on an operation that does not need it.",
       "*Action: Reissue the command without the '-node' option."}
      },
     {"1586",
       new String[]{
       "nome di cluster \"{0}\" non valido",
       "*Cause: An attempt to validate the specified cluster name failed as the cluster name supplied was illegal. The supplied cluster name must be at most 15 characters long and can be any combination of lower and uppercase alphanumeric characters, and hyphen.",
       "*Action: Specify a valid cluster name and retry the operation."}
      },
      {"1587",
       new String[]{
       "fornita opzione '-agpath' non valida per una copia di lavoro di origine basata su un file system OLFS (Oracle Layered File System)",
       "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the '-agpath' option was provided when source working copy was already based on an Oracle Layered File System.",
       "*Action: Reissue the 'rhpctl move gihome' command without specifying the '-agpath' option."}
      },
     {"1588",
       new String[]{
       "fornita opzione '-path' non valida per una copia di lavoro di origine basata su un file system OLFS (Oracle Layered File System)",
       "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the '-path' option was provided when source working copy was already based on an Oracle Layered File System.",
       "*Action: Reissue the 'rhpctl move gihome' command without specifying the '-path' option."}
      },
     {"1589",
       new String[]{
       "opzioni '-aupath' e '-agpath' non valide per una versione di immagine precedente alla 12.2",
       "*Cause: An attempt to provision an Oracle home based on an Oracle Layered File System failed because the version of the specified image was earlier than 12.2.",
       "*Action: Reissue the 'add workingcopy' command specifying neither the '-agpath' nor the '-aupath' option or specify an image with version 12.2 or later."}
      },
    {"1590",
       new String[]{
      "Nessun nodo di destinazione specificato.",
       "*Cause: An attempt to delete nodes from a working copy was rejected because the working copy release was earlier than Oracle Database 12c Release 2 (12.2) and no target node was provided. A target node must be specified while deleting nodes from a working copy with release less than Oracle Database 12c Release 2 (12.2).",
       "*Action: Retry the 'rhpctl deletenode gihome' command specifying the target node."}
      },
     {"1591",
       new String[]{
      "Eliminazione del nodo con l'opzione '-targetnode' rifiutata.",
       "*Cause: An attempt to delete nodes from a working copy was rejected because the target node was provided for a working copy whose release was Oracle Database 12c Release 2 (12.2) or later. The target node must not be specified while deleting nodes from a working copy whose release is Oracle Database 12c Release 2 (12.2) or later.",
       "*Action: Retry the 'rhpctl deletenode gihome' command without specifying the '-targetnode' option."}
      },
      {"1592",
       new String[]{
      "I nodi \"{0}\" non fanno parte della copia di lavoro \"{1}\".",
       "*Cause: An attempt to delete nodes from a working copy was rejected because the specified nodes were not part of the working copy.",
       "*Action: Retry the ''rhpctl deletenode gihome'' command specifying nodes that are part of the working copy."}
      },
     {"1593",
      new String[]{
      "tentativo non valido di eliminazione di tutti i nodi hub \"{0}\"",
       "*Cause: An attempt to delete nodes from a working copy was rejected because all the Hub nodes were present in the specified node list. At least one Hub node should not be specified for deletion while deleting nodes from a working copy.",
       "*Action: If appropriate, retry the ''rhpctl deletenode gihome'' command with fewer nodes."}
      },
    {"1594",
      new String[]{
      "tentativo non valido di eliminazione di tutti i nodi \"{0}\"",
       "*Cause: An attempt to delete nodes from a working copy was rejected because all of the nodes were present in the specified node list. At least one node should not be specified for deletion while deleting nodes from a working copy.",
       "*Action: Retry the ''rhpctl deletenode gihome'' command specifying a node list that does not contain all of the nodes in the working copy, or use the ''rhpctl delete workingcopy'' command to remove the working copy."}
      },
    {"1595",
      new String[]{
      "opzione ''{0}'' obbligatoria mancante per un''operazione ''move database'' o ''upgrade database'' in un cluster con versione precedente alla 12.2",
       "*Cause: An attempt was made to move or upgrade a database without specifying the indicated option.",
       "*Action: Specify the indicated option and retry the command."}
      },
     {"1596",
       new String[]{
      "specificata opzione ''-targetnode'' imprevista per lo spostamento di un database dalla copia di lavoro \"{0}\" che è una Oracle home a istanza singola",
        "*Cause: An attempt to move a database was rejected because the ''-targetnode'' option was not needed.",
        "*Action: Retry the operation without specifying the ''-targetnode'' option."}
       },
     {"1597",
       new String[]{
       "fornita opzione '-force' non valida",
        "*Cause: An attempt to delete the specified working copy with the image type ORACLEGISOFTWARE was rejected because the '-force' option was not valid for the working copy with the image type ORACLEGISOFTWARE.",
        "*Action: Reissue the 'rhpctl delete workingcopy' command without specifying the '-force' option."}
       },
     {"1598",
       new String[]{
       "La copia di lavoro \"{0}\" alla quale sono state applicate le patch non è una Oracle home a istanza singola.",
        "*Cause: An attempt to move or upgrade a database failed because the source working copy was a single-instance Oracle home, but the indicated patched working copy was not.",
        "*Action: Retry the command specifying a single-instance Oracle home for the patched working copy."}
       },
     {"1599",
       new String[]{
       "Aggiornamento della home di Oracle Grid Infrastructure non riuscito con la versione \"{0}\" della copia di lavoro di destinazione precedente o uguale alla versione \"{1}\" della copia di lavoro di origine",
        "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home failed because the destination working copy version (shown in the message) was not later than the indicated version for the source working copy.",
        "*Action: Ensure that the destination working copy version is later than the source working copy version."}
       },
     {"1600",
       new String[]{
       "opzione obbligatoria '-aupath' mancante per la copia di lavoro di origine basata su un file system OLFS (Oracle Layered File System)",
        "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the '-aupath' option was not provided when the source working copy was based on an Oracle Layered File System.",
        "*Action: Reissue the 'rhpctl move gihome' command specifying the '-aupath' option."}
       },
     {"1601",
       new String[]{
       "opzione obbligatoria '-agpath' mancante",
        "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the '-agpath' option was not provided.",
        "*Action: Reissue the 'rhpctl move gihome' command specifying the '-agpath' option."}
       },
     {"1602",
       new String[]{
       "opzione obbligatoria '-path' mancante",
        "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the '-path' option was not provided.",
        "*Action: Reissue the 'rhpctl move gihome' command specifying the '-path' option."}
       },
     {"1603",
      new String[]{
      "specificata opzione ''-softwareonly'' imprevista durante l''aggiunta della copia di lavoro \"{0}\" da un''immagine di tipo base diverso da ORACLEGISOFTWARE",
       "*Cause: An attempt to add the indicated working copy was rejected because the ''-softwareonly'' option was supplied and this option is permitted only when adding a working copy from an image of base type ORACLEGISOFTWARE.",
       "*Action: Retry the operation without specifying the ''-softwareonly'' option."}
       },
     {"1604",
      new String[]{
      "Esecuzione degli script pre-patch e post-patch sui nodi: \"{0}\".",
       "*Cause: Status message",
      "*Action: Not an error"}
      },
      {"1605",
      new String[]{
      "Continuare eseguendo 'rhpctl move gihome {-sourcewc <workingcopy_name> | -sourcehome <oracle_home_path> [-targetnode <target_node_name> {-root | -sudouser <sudo_username> -sudopath <path_to_sudo_binary>}]} -continue'.",
       "*Cause: Status message",
      "*Action: Not an error"}
      },
      {"1606",
      new String[]{
      "Operazione ''move gihome'' completata nel cluster {0}.",
       "*Cause: Status message",
      "*Action: Not an error"}
      },
      {"1607",
      new String[]{
      "Operazione 'move gihome' completata nel cluster server.",
       "*Cause: Status message",
      "*Action: Not an error"}
      },
      {"1608",
       new String[]{
      "È in corso lo spostamento del cluster {0} dalla o alla copia di lavoro {1}.",
      "*Cause: An attempt to move the indicated cluster from or to the specified working copy was rejected because of an ongoing move operation.",
      "*Action: Retry after completing or aborting the ongoing move operation."}
      },
      {"1609",
       new String[]{
      "È in corso lo spostamento del cluster {0} dalla o alla home in {1}.",
      "*Cause: An attempt to move the indicated cluster from or to the specified home was rejected because of an ongoing move operation.",
      "*Action: Retry after completing or aborting the ongoing move operation."}
      },
      {"1610",
       new String[]{
      "Nessun cluster è in fase di spostamento dalla copia di lavoro {0}.",
      "*Cause: An attempt to resume or abort moving a cluster from the specified working copy was rejected because a move operation had not been initiated for the specified working copy.",
      "*Action: Attempt to resume or abort a move operation only when a move has been initiated."}
      },
     {"1611",
       new String[]{
      "Nessun cluster è in fase di spostamento dalla home in {0}.",
      "*Cause: An attempt to resume or abort moving a cluster from the specified home was rejected because a move operation had not been initiated for the specified home.",
      "*Action: Attempt to resume or abort a move operation only when a move has been initiated."}
      },
      {"1612",
      new String[]{
      "Specificata opzione ''{0}'' imprevista per l''operazione ''move'' in un cluster con versione {1}.",
      "*Cause: The attempted ''move'' operation was rejected because the specified option was not supported for the indicated cluster version.",
      "*Action: Retry the command without the specified option."}
      },
      {"1613",
       new String[]{
       "tentativo non valido di esecuzione del provisioning di una copia di lavoro con un database gestito da criteri in una memoria gestita da RHP per un cluster con nodi foglia",
       "*Cause: An attempt to provision a working copy with a policy-managed database was rejected because the client cluster contained Leaf Nodes which cannot access ACFS storage managed by Rapid Home Provisioning (RHP).",
       "*Action: Specify LOCAL or NFS for the '-storagetype' option for the provisioning of Oracle database home on all nodes of the cluster." }
      },
      {"1614",
       new String[]{
       "opzione '-path' per la creazione della copia di lavoro di destinazione mancante",
       "*Cause: An attempt to move or upgrade Oracle Grid Infrastructure was rejected because the '-path' option was not specified. The '-path' option is required for creating the destination working copy as part of an 'rhpctl move gihome' or 'rhpctl upgrade gihome' command operation.",
       "*Action: Retry the command specifying the '-path' option."}
      },
     {"1615",
       new String[]{
      "opzione '-responsefile' mancante per la creazione della copia di lavoro di Oracle Grid Infrastructure non solo software",
        "*Cause: An attempt to add Oracle Grid Infrastructure working copy was rejected because the '-responsefile' option is required for creating Oracle Grid Infrastructure working copy unless it is software-only provisioning.",
        "*Action: Retry the command specifying the '-responsefile' option or specifying '-softwareonly' option for software-only provisioning."}
      },
   {"1616",
      new String[]{ "Gruppi configurati nella copia di lavoro: {0}",
               "*Cause:", "*Action:" }
    },
   {"1617",
      new String[]{ "Gruppi configurati nell''immagine: {0}",
               "*Cause:", "*Action:" }
    },
   {"1618",
      new String[]{ "I gruppi \"{0}\" della home di origine non corrispondono ai gruppi \"{1}\" della copia di lavoro alla quale sono state applicate le patch.",
               "*Cause: An attempt to move or upgrade the database failed because the source groups and patched working copy groups were different.",
               "*Action: Create or specify a patched working copy with the same groups as the source home and retry the move or upgrade database operation."}
    },
   {"1619",
      new String[]{"I gruppi \"{0}\" della home di origine non sono configurati nella copia di lavoro alla quale sono state applicate le patch.",
               "*Cause: An attempt to move or upgrade the database failed because some of the source groups were not configured in the patched working copy.",
               "*Action: Create or specify a patched working copy which contains the missing groups and retry the move or upgrade database operation."}
    },
   {"1620",
      new String[]{ "I gruppi \"{0}\" della copia di lavoro alla quale sono state applicate le patch non sono configurati nella home di origine.",
               "*Cause: An attempt to move the database failed because some of the patched working copy groups were not configured in the source home.",
               "*Action: Create or specify a patched working copy which does not contain the additional groups and retry the move database operation."}
    },
   {"1621",
      new String[]{"La lista dei nodi del cluster non è disponibile.",
              "*Cause:", "*Action:"}
    },
   {"1622",
      new String[]{"Operazione addnode con opzione force in corso: le informazioni relative a qualsiasi operazione addnode non riuscita in precedenza verranno eliminate.",
               "*Cause:",
               "*Action:"}
    },
   {"1623",
      new String[]{"Esiste un''operazione ''addnode'' non riuscita in precedenza con la lista di nodi \"{0}\". Usare l''opzione ''-force'' per sostituire.",
               "*Cause: An attempt to add nodes to a working copy was rejected because a previously failed ''addnode'' operation with the indicated node list was detected, and the specified node list was not a proper subset of the indicated node list, or the ''-force'' option was not provided.",
               "*Action: Reissue the command ''rhpctl addnode gihome'' either specifying a node list that is a proper subset of the indicated node list of the failed ''addnode'' operation or specifying the ''-force'' option to clear the previously failed ''addnode'' operation."}
    },
   {"1624",
      new String[]{"Non è stata trovata una copia di lavoro completa nel client specificato {0}.",
               "*Cause: An attempt to add nodes to a cluster was rejected because a complete working copy was not found on the specified client.",
               "*Action: Reissue the command ''rhpctl addnode gihome'' either after performing a ''move gihome'' operation on the specified client, or specifying a client with a complete working copy."}
    },
   {"1625",
      new String[]{"La lista di patch aggiuntive per questa immagine finale non è disponibile.", "*Cause:", "*Action:"}
    },
   {"1626",
      new String[]{"La lista delle correzioni bug aggiuntive assenti nell'immagine finale corrispondente non è disponibile.", "*Cause:",
            "*Action:"}
    },
   {"1627",
      new String[]{"I gruppi \"{0}\" della home di Oracle Grid Infrastructure non corrispondono ai gruppi \"{1}\" della copia di lavoro alla quale sono state applicate le patch.",
               "*Cause: An attempt to move or upgrade the Oracle Grid Infrastructure home was rejected because the source groups and patched working copy groups were different.",
               "*Action: Create or specify a patched working copy with the same groups as the source home and retry the command."}
    },
   {"1628",
      new String[]{"I gruppi \"{0}\" della home di Oracle Grid Infrastructure non sono configurati nella copia di lavoro alla quale sono state applicate le patch.",
               "*Cause: An attempt to move or upgrade the Oracle Grid Infrastructure home was rejected because some of the source groups were not configured in the patched working copy.",
               "*Action: Create or specify a patched working copy which contains the missing groups and retry the command."}
   },
   {"1629",
      new String[]{"I gruppi \"{0}\" della copia di lavoro alla quale sono state applicate le patch non sono configurati nella home di Oracle Grid Infrastructure.",
               "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because some of the patched working copy groups were not configured in the Oracle Grid Infrastructure home.",
               "*Action: Create or specify a patched working copy which does not contain the additional groups and retry the command."}
    },
  {"1630",
      new String[]{"Il gruppo di dischi \"{0}\" esiste già nel sistema di destinazione.",
              "*Cause: The attempted ''verify client'' operation failed because the disk group name provided in the response file already existed on the target system.",
              "*Action: Specify a different disk group name in the response file."}
   },
  {"1631",
      new String[]{"Modalità cluster: {0}", "*Cause:", "*Action:"}
  },
  {"1632",
      new String[]{"Opzione '-dbversion' non corretta specificata per il tipo di immagine con il tipo di base ORACLEGISOFTWARE.",
          "*Cause: An attempt to query images was rejected because the '-dbversion' option was specified together with an image type with base type ORACLEGISOFTWARE. The obsolete '-dbversion' option is applicable only with image types with base type ORACLEDBSOFTWARE.",
          "*Action: Either specify the version with '-version' option or specify an image type with base type ORACLEDBSOFTWARE and retry the command."}
  },
  {"1633",
      new String[]{"opzione imprevista ''-responsefile'' specificata durante l''aggiunta della copia di lavoro \"{0}\" per un''immagine di tipo base diversa da ORACLEGISOFTWARE",
          "*Cause: An attempt to add the indicated working copy was rejected because the ''-responsefile'' option was supplied and this option is permitted only when adding a working copy from an image of base type ORACLEGISOFTWARE.",
          "*Action: Retry the operation without specifying the ''-responsefile'' option."}
  },
  {"1634",
      new String[]{"Opzione non valida '-sourcehome' specificata per l'operazione 'move gihome'.",
          "*Cause: The '-sourcehome' option value specified is not a valid absolute path for the source home.",
          "*Action: Supply a valid source home path and retry."}
  },
  {"1635",
      new String[]{
      "impossibile recuperare le informazioni del gruppo per l''utente \"{0}\"",
       "*Cause: An attempt to retrieve the indicated user''s group information using the ''id'' command failed.",
       "*Action: Examine the accompanying error messages, address the described issues, and retry."}
      },
  {"1636",
      new String[]{
      "Oracle Inventory esiste già sui nodi \"{0}\".",
       "*Cause: An attempt to add a working copy was rejected as Oracle Inventory exists on the indicated nodes.",
       "*Action: Reissue the ''add working copy'' command after cleaning up the Oracle Inventory on the indicated nodes. Refer to the Oracle documentation for details."}
      },
  {"1637",
      new String[]{"L'opzione '-asmclientdata' necessaria per la creazione di una copia di lavoro in un Application Cluster non è stata specificata.",
          "*Cause: An attempt to create a working copy on an application cluster was rejected because the '-asmclientdata' option was not specified.",
          "*Action: Retry the 'rhpctl add workingcopy' command specifying the '-asmclientdata' option."}
      },
{"1638",
        new String[] {
        "La home di GI del cluster {0} non è una copia di lavoro RHP.",
        "*Cause: An attempt to delete nodes from the specified cluster was rejected\n         because the Grid Infrastructure home of that cluster was not\n         deployed by Rapid Home Provisioning (RHP).",
        "*Action: Execute the ''rhpctl move gihome'' operation for the specified cluster\n         and retry the ''rhpctl deletenode gihome'' operation, or retry the\n         ''rhpctl deletenode gihome'' operation specifying a client with a\n         complete working copy."
       }
      },
{"1639",
        new String[] { "Classe cluster: {0}",
               "*Cause:",
               "*Action:"
       }
      },
{"1640",
       new String[] {
      "tentativo di verificare che la Oracle home \"{0}\" nel nodo {1} appartiene alla piattaforma {2} non riuscito",
       "*Cause: An attempt to import the specified Oracle home as an image failed because it could not be validated that the specified Oracle home on the specified node was of the indicated platform.",
       "*Action: Examine the accompanying error messages for more information, address the reported issues, and retry."}
       },
{"1641",
       new String[] {
      "L''utente specificato \"{0}\" non è registrato con un indirizzo di posta elettronica per la ricezione delle notifiche di posta elettronica.",
       "*Cause: An attempt to subscribe to a series failed because the specified user did not have a registered email address.",
       "*Action: Execute the command with a user having a registered email address."}
       },
{"1642",
       new String[] {
      "la copia di lavoro di destinazione \"{0}\" non si basa su Oracle Layered File System",
       "*Cause: An attempt to move to the specified working copy failed as the specified working copy was not based on an Oracle Layered File System.",
       "*Action: Reissue the ''move gihome'' command specifying a destination working copy that is based on an Oracle Layered File System."}
       },
{"1643",
       new String[] {
        "Abilitato per RHP: {0}",
         "*Cause:",
         "*Action:"
       }
      },
{"1644",
       new String[] {
        "Standalone: {0}",
         "*Cause:",
         "*Action:"
       }
      },
{"1645",
       new String[] {
        "Gestito: {0}",
         "*Cause:",
         "*Action:"
       }
      },
{"1646",
       new String[] {
      "Provisioning della copia di lavoro \"{0}\" non eseguito in questo client RHP.",
       "*Cause: An attempt to add or delete a database instance was rejected because\n         the specified working copy was not provisioned on this\n         Rapid Home Provisioning (RHP) Client.",
       "*Action: Either\n         1) Retry the command on the RHP Client where the\n         specified working copy is provisioned, or\n         2) Retry the command from the RHP Server."}
       },
{"1647",
       new String[] {
      "\"{0}\" è un database a istanza singola.",
       "*Cause: An attempt to add or delete an instance of the indicated database\n         was rejected because single-instance databases do not support these\n         operations.",
       "*Action: None."}
       },
{"1648",
       new String[] {
       "La copia di lavoro ''{0}'' è una home di database a istanza singola Oracle.",
       "*Cause: An attempt to add or delete a database instance was rejected because\n         single-instance databases do not support these operations.",
       "*Action: None."}
       },
{"1649",
       new String[] {
      "Il tipo di immagine di base \"{0}\" della copia di lavoro \"{1}\" non è compatibile con ''addnode database'' e ''deletenode database''.",
       "*Cause: An attempt to add or delete a database instance was rejected because\n         the base image type of the specified working copy was not\n         ORACLEDBSOFTWARE.",
       "*Action: Specify a working copy with base image type ORACLEDBSOFTWARE\n         and retry the command."}
       },
{"1650",
       new String[] {
      "Il database \"{0}\" non è in esecuzione.",
       "*Cause: An attempt to add or delete an instance of the specified database was\n         rejected because the database was not running.",
       "*Action: Start the specified database and retry the command."}
       },
{"1651",
       new String[] {
      "\"{0}\" non è un database gestito da amministratore.",
       "*Cause: An attempt to add or delete an instance of the specified database\n         was rejected because these operations are only required for\n         administrator-managed databases.",
       "*Action: Refer to the product documentation for details on how to\n         add or delete instances of a policy-managed database."}
       },
{"1652",
        new String[] { "Solo software: {0}",
               "*Cause:",
               "*Action:"
       }
      },
{"1653",
       new String[] {
      "È stato specificato un valore \"{0}\" non valido per il parametro del tipo di cluster nel file di risposta",
       "*Cause: An attempt to validate the response file or provision",
       "*Action: Refer to the product documentation for valid cluster type values."}
       },
{"1654",
       new String[] {
      "'addnode' e 'deletenode' per una home Oracle Grid Infrastructure non sono supportati dal client Rapid Home Provisioning.",
       "*Cause: The attempted 'addnode' or 'deletenode' operation for an Oracle Grid Infrastructure home was rejected because it is not supported by the Rapid Home Provisioning Client.",
       "*Action: Retry the command from the Rapid Home Provisioning Server."}
       },
{"1655",
       new String[] {
      "L'applicazione patch in sequenza non è possibile poiché esiste un solo nodo hub attivo. Specificare l'opzione '-nonrolling' per eseguire l'applicazione patch non in sequenza.",
       "*Cause: An attempt to perform a rolling patch was rejected because there was only one active Hub Node on the client cluster.",
       "*Action: Reissue the command 'move gihome' providing the '-nonrolling' option to perform non-rolling patch."}
       },
{"1656",
       new String[] {
      "la copia di lavoro di destinazione specificata ha una Oracle Base \"{0}\" diversa dalla copia di lavoro di origine \"{1}\"",
       "*Cause: An attempt to move to the specified working copy failed because it had a different Oracle base from the indicated source working copy.",
       "*Action: Reissue the command ''move gihome'' specifying a destination working copy that has the same Oracle base as the source working copy."}
       },
{"1657",
       new String[] {
       "Specificare l'opzione -targetnode e l'opzione -root o -sudouser.",
       "*Cause: An attempt to add a working copy was rejected because the working copy version was less than 12.2 and either the -targetnode was not specified, or the targetnode was specified without the -root or -sudouser option.",
       "*Action: Retry the operation specifying the -targetnode and either the -root or the -sudouser option."}
       },
{"1658",
       new String[] {
      "riavvio dei database in corso: \"{0}\"...",
       "*Cause: Status message",
       "*Action: Not an error"}
       },
{"1659",
       new String[] {
      "ripristino della posizione dei servizi dei database in corso: \"{0}\"...",
      "*Cause: Status message",
      "*Action: Not an error"}
      },
{"1660",
      new String[] {"specificata opzione ''-local'' non supportata durante l''aggiunta della copia di lavoro \"{0}\" da un''immagine di tipo base diverso da ORACLEGISOFTWARE",
           "*Cause: An attempt to add the indicated working copy was rejected because the ''-local'' option was supplied and this option is permitted only when adding a working copy from an image of base type ORACLEGISOFTWARE.",
           "*Action: Retry the operation without specifying the ''-local'' option."}
     },
{"1661",
     new String[] {
    "Il comando specificato non è supportato nella versione \"{0}\".",
     "*Cause: The attempted operation was rejected because it was not supported for the indicated version.",
     "*Action: Refer to the product documentation for the supported version and retry."}
     },
{"1662",
     new String[] {
    "Il comando specificato non è supportato.",
     "*Cause: The attempted operation was rejected because it was not supported.",
     "*Action: Refer to the product documentation."}
     },
{"1663",
      new String[]{ "La lista di tutte le patch disponibili in questa home non è disponibile.",
              "*Cause:", "*Action:" }
    },
{"1664",
      new String[]{ "La copia di lavoro di origine \"{0}\" specificata è un copia di lavoro solo software.",
              "*Cause: An attempt to move or upgrade an Oracle Grid Infrastructure working copy was rejected because the indicated working copy was a software-only working copy.",
              "*Action: Retry the operation specifying an active, configured Oracle Grid Infrastructure home as the source." }
    },
{"1665",
      new String[] {
      "esecuzione delle azioni utente in corso...",
       "*Cause: Status message",
      "*Action: Not an error"}
      },
{"1666",
       new String[] {
      "l''eliminazione dell''ultima istanza del database \"{0}\" non è consentita",
       "*Cause: An attempt to delete instances of the specified database was rejected\n         because ''rhpctl deletenode database'' may not be used to delete\n         the last instance of a database.",
       "*Action: Retry the operation specifying a subset of instances."}
       },
{"1667",
       new String[] {
      "Il database \"{0}\" non appartiene alla copia di lavoro \"{1}\".",
       "*Cause: An attempt to add or delete an instance of the specified database\n         was rejected because the specified database does not belong to\n         the specified working copy.",
       "*Action: Retry the operation specifying a database with its associated\n         working copy."}
       },
{"1668",
       new String[] {
      "Il valore \"{0}\" fornito per il nodo cluster è superiore o inferiore alle informazioni richieste.",
       "*Cause: The command was rejected because the indicated value supplied as a node specification was either more or less than the required information.",
       "*Action: Retry the command providing a node specification in the form  \"<node_name>\" for an Application cluster, in the form \"<node_name>:<node_vip>[:<node_role>]\" for a Flex cluster, and in the form \"<node_name>:<node_vip>\" for a non-Flex cluster."}
       },
{"1669",
       new String[] {
      "Opzione credenziali non valida specificata per il nodo di destinazione {0} appartenente al cluster {1}, con versione 12.2 o successiva e client RHP abilitato.",
       "*Cause: An attempt to import an image was rejected because either -sudouser\n         or -root was specified with -targetnode for a node belonging to a\n         cluster of version 12.2 or higher where the Rapid Home Provisioning\n         Client (RHPC) was enabled.",
       "*Action: Retry the operation using the -client option instead of the\n         -sudouser or -root options."}
       },
{"1670",
       new String[] {
      "Opzione credenziali non valida specificata per il nodo di destinazione {0} appartenente al cluster {1}, con versione 12.2 o successiva e client RHP disabilitato.",
       "*Cause: An attempt to import an image was rejected because either -sudouser\n         or -root was specified with -targetnode for a node belonging to a\n         cluster of version 12.2 or higher where the Rapid Home Provisioning\n         Client (RHPC) was disabled.",
       "*Action: Enable the RHPC on the indicated cluster, then retry the operation\n         using the -client option instead of the -sudouser or -root options."}
       },
{"1671",
       new String[] {
      "Opzione credenziali non valida specificata per il nodo di destinazione {0} appartenente al cluster {1}, con versione 12.2 o successiva e in cui il client RHP non è configurato.",
       "*Cause: An attempt to import an image was rejected because either -sudouser\n         or -root was specified with -targetnode for a node belonging to a\n         cluster of version 12.2 or higher, where the Rapid Home Provisioning\n         Client (RHPC) was not configured.",
       "*Action: Configure and start an RHPC on the indicated cluster, then retry\n         the operation using the -client option instead of the -sudouser or\n         -root options."}
       },
   {"1672",
      new String[] { "Il primo nodo \"{0}\" non è un nodo Hub.",
              "*Cause: An attempt to patch Oracle Clusterware was rejected because the\n         indicated node, specified as the first node, was not a Hub Node.",
              "*Action: Reissue the command specifying a Hub Node as the first node."
      }
  },
{"1673",
       new String[] {
      "È stato specificato un valore \"{0}\" non valido per il parametro di configurazione del cluster nel file di risposta",
       "*Cause: An attempt to validate the response file or provision",
       "*Action: Refer to the product documentation for valid"}
       },
  {"1674",
      new String[] { "errore durante l'importazione del certificato del cluster client",
              "*Cause: An error occurred while importing the client cluster certificate.",
              "*Action: Examine the accompanying errors for more information, address issues and retry." }
   },
  {"1675",
      new String[] { "eliminazione della copia di lavoro non riuscita\n{0}",
              "*Cause: An attempt to delete working copy failed during the cleanup of the Oracle Grid Infrastructure. The accompanying messages provide detailed failure information.",
              "*Action: Examine the accompanying error messages, address the described issues, and retry." }
   },
  {"1676",
      new String[] { "Riesecuzione del comando ''add workingcopy'' rifiutata poiché il file ''{0}'' specificato dal parametro ''{1}'' del file di risposta è diverso  da quello specificato inizialmente.",
              "*Cause:  Re-execution of the ''add workingcopy'' command failed because the file contents did not match the one used for the original execution.",
              "*Action: Retry the command with the same file contents used for the first execution of the command." }
   },
  {"1677",
      new String[] { "L''opzione nodo di destinazione specificata non è valida per il cluster versione \"{0}\".",
              "*Cause:  An attempt to add nodes to a cluster failed because\n         the cluster was of a version prior to 12.2, and the target node\n         specified was not one of the existing cluster nodes.",
              "*Action: Reissue the command after revising the target node option." }
   },
{"1678",
      new String[] { "l'opzione -continue è supportata solo per le operazioni batch e smart move",
              "*Cause:  An attempt to move the Oracle Grid Infrastructure home was rejected\n         because the -continue option was specified and the move operation\n         requested was not a batch move or smart move operation.",
              "*Action: Retry the command using the same options as were originally\n         specified for the move operation that is to be continued.", }
   },
{"1679",
      new String[] { "Il nodo \"{0}\" specificato non fa parte del cluster \"{1}\" specificato. ",
              "*Cause: The command was rejected because the indicated node was not a member of the indicated cluster.",
              "*Action: Reissue the command with a valid pair of cluster and node name."
      }
  },
{"1680",
      new String[] { "Il client Rapid Home Provisioning è configurato e in esecuzione.",
             "*Cause: Status message", "*Action: Not an error"
      }
   },
{"1681",
      new String[] { "Il client è nel repository.",
             "*Cause: Status message", "*Action: Not an error"
      }
   },
{"1682",
      new String[] { "Il client Rapid Home Provisioning è configurato.",
             "*Cause: Status message", "*Action: Not an error"
      }
   },
{"1683",
      new String[] { "Attualmente il client Rapid Home Provisioning è in esecuzione.",
             "*Cause: Status message", "*Action: Not an error"
      }
  },
{"1684",
      new String[] { "L'opzione -client non è valida durante l'esecuzione da un cluster client RHP.",
          "*Cause: An attempt to add a working copy failed because the command was\n         executed specifying -client option, which is not allowed on an\n         RHP Client cluster.",
          "*Action: Reissue the command without specifying the -client option."
      }
  },
{"1685",
      new String[] { "La Oracle home \"{0}\" non esiste nei nodi \"{1}\".",
              "*Cause: An attempt to delete a working copy with base image type\n         ORACLEDBSOFTWARE failed because the indicated path did not exist\n         on the indicated nodes.",
              "*Action: If the indicated home is an Oracle RAC home, specify a node using\n         -targetnode on which the home does exist, or specify -force to\n         remove the working copy metadata."
      }
  },
{"1686",
       new String[] {
      "Lo spostamento della home di Grid Infrastructure non è consentito da un client Rapid Home Provisioning in cui le copie di lavoro di origine e di destinazione sono basate su un file system OLFS (Oracle Layered File System).",
       "*Cause: An attempt to move to the specified working copy on the Rapid Home Provisioning Client was rejected because both the source and the destination working copies are based on the Oracle Layered File System.",
       "*Action: Reissue the 'move gihome' command from the Rapid Home Provisioning Server."}
      },
  {"1687",
       new String[] {
       "aggiunta del nodo \"{0}\" non riuscita poiché GNS non è configurato",
        "*Cause: The Oracle Grid Infrastructure did not allow a Leaf Node to be\n         added as part of this Oracle Cluster configuration because the Grid\n         Naming Service (GNS) was not configured.",
        "*Action: Specify a Hub Node or configure the GNS using the command\n         ''srvctl add gns'' and retry the operation."}
      },
   {"1688",
      new String[] { "L'opzione '-clustermanifest' necessaria per la creazione di una copia di lavoro in un cluster di applicazioni non è specificata.",
              "*Cause: An attempt to create a working copy on an application cluster was rejected because the '-clustermanifest' option was not specified.",
              "*Action: Retry the 'rhpctl add workingcopy' command specifying the '-clustermanifest' option." }
   },
{"1689",
       new String[] {
      "È stata specificata l''opzione nodo di destinazione per il cluster versione \"{0}\".",
       "*Cause:  An attempt to add nodes to a cluster failed because the cluster was\n         version 12.2 or later, and the target node option was specified\n         but should not have been.",
       "*Action: Reissue the command without specifying the target node option."}
      },
{"1690",
       new String[] {
      "Specificare l'opzione -targetnode e l'opzione -root o -sudouser.",
       "*Cause: An attempt to move a Grid Infrastructure home in a nonrolling\n         manner was rejected because the -targetnode was not specified or\n         the targetnode was specified without the -root or -sudouser option.",
       "*Action: Retry the operation specifying the -targetnode and either the\n         -root or the -sudouser option."}
      },
{"1691",
       new String[] {
      "L''operazione di spostamento è stata rifiutata poiché nella copia di lavoro \"{0}\" alla quale sono state applicate le patch mancano le patch per i numeri di bug \"{1}\" presenti nella Oracle home di origine \"{2}\".",
       "*Cause: Some patches were present in the source Oracle home that were missing\n         in the patched working copy.",
       "*Action: Rerun the move command with the ''-ignorewcpatches'' option or specify\n         a patched working copy with at least the same patches applied as the\n         source Oracle home."}
      },
{"1692",
      new String[] {
     "chiusura dello stack CRS nei nodi foglia {0}",
      "*Cause: Status message",
     "*Action: Not an error"}
     },
{"1693",
       new String[] {
      "opzione \"-nonrolling\" mancante per lo spostamento di un database in una Oracle home che dispone della patch non in sequenza {0}",
       "*Cause: An attempt to move an Oracle RAC database was rejected because the\n         destination Oracle home contained the indicated patch which was a\n         non-rolling patch, but the ''-nonrolling'' option was not specified.",
       "*Action: Reissue the command specifying the ''-nonrolling'' option."}
      },
{"1694",
       new String[] {
      "L'opzione 'setupSSH' non è supportata per le immagini con versione precedente alla 12.2.",
       "*Cause: An attempt to set up passwordless SSH user equivalence was rejected\n         because the image was of a version earlier than 12.2.",
       "*Action: None"}
       },
{"1695",
       new String[] {
      "Credenziali necessarie per l'impostazione dell'equivalenza utente SSH senza password mancanti.",
       "*Cause: An attempt to set up passwordless SSH user equivalence using the\n         '-setupSSH' option of rhpctl was rejected because the required\n         credentials were missing.",
       "*Action: Provide the credentials needed for passwordless SSH user equivalence\n         set up and retry the operation."}
       },
{"1696",
       new String[] {
      "Controllo preliminare di Rapid Home Provisioning non riuscito.",
       "*Cause: Rapid Home Provisioning pre-check failed on the cluster to be\n         provisioned. The accompanying messages provide detailed failure\n         information.",
       "*Action: Examine the accompanying error messages, address the issues\n         described, and retry."}
       },
{"1697",
       new String[] {
      "Il controllo preliminare di Rapid Home Provisioning non è riuscito poiché l'equivalenza utente SSH non è stata impostata nei nodi remoti.",
       "*Cause: Rapid Home Provisioning pre-check failed on the cluster to be\n         provisioned because the nodes did not have passwordless SSH user\n         equivalence for the provisioning user.",
       "*Action: Run the 'rhpctl verify client' command with the '-fixup' and\n         '-setupSSH' options to set up passwordless SSH user equivalence and\n         retry the provisioning operation."}
       },
{"1698",
       new String[] {
      "Il file \"{0}\" esiste già.",
       "*Cause: An attempt to export the Rapid Home Provisioning (RHP) schema to\n         the specified file failed because the file already existed.",
       "*Action: Remove or rename the existing file or specify a file that does not\n         exist and retry the command."}
       },
{"1699",
       new String[] {
      "Sono stati specificati più nodi per il provisioning della home di un database a istanza singola.",
       "*Cause: The number of nodes specified for a single instance database home\n         provisioning was greater than one.",
       "*Action: Specify only one node for the -node option."}
      },
       {"99999",
        new String[] {"Messaggio fittizio", "Causa", "Azione"}
      }
   };
}
