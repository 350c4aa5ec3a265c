/*
 * Supplies French texts for a provisioning tool's progress, label and error messages as a
 * java.util.ListResourceBundle, so that ResourceBundle lookup can choose it for a French locale by
 * its _fr name suffix. A single static table maps each message key to a String array. The first
 * element of that array is the French message, and the cause and action lines that follow stay in
 * English. getContents passes the table to ListResourceBundle, which reads it to build its key
 * lookup. The class holds no other state, and it needs no call order beyond ResourceBundle's
 * normal loading.
 */
package oracle.gridhome.resources;

import java.util.ListResourceBundle;

/**
 * Lookups by key return the String array stored for that key, so callers must use getObject or
 * getStringArray; getString would throw ClassCastException on an array value. The class implements
 * PrGoMsgID, so any constants that interface declares can be reached through this class. A key
 * that is not in this table is looked up in the parent bundle. If no bundle in the chain holds the
 * key, ResourceBundle throws MissingResourceException.
 */
public class PrGoMsg_fr extends ListResourceBundle
     implements PrGoMsgID {
  /**
   * Returns the static table itself, not a copy. ListResourceBundle calls this method when it
   * first needs a lookup and builds its own key map from the rows once, so a row changed after
   * that is not seen. Each row is read with index 0 as the key and index 1 as the value, and a
   * null key or value makes that load throw NullPointerException.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  static private final Object[][] contents =
  {
    { "_000", new String[]{"Termin\u00E9.", "*Cause: Status message", "*Action: Not an error"}},
    { "_001", new String[]{"Action c\u00F4t\u00E9 serveur termin\u00E9e.", "*Cause: Status message", "*Action: Not an error"}},
    { "_002", new String[]{"Action c\u00F4t\u00E9 client termin\u00E9e.", "*Cause: Status message", "*Action: Not an error"}},
    { "_003", new String[]{"Infos de param\u00E9trage du r\u00E9pertoire de base Oracle fournies.", "*Cause: Status message", "*Action: Not an error"}},
    { "_004", new String[]{"Montage du syst\u00E8me de fichiers...", "*Cause: Status message", "*Action: Not an error"}},
    { "_005", new String[]{"Fourniture des infos de param\u00E9trage du r\u00E9pertoire de base Oracle...", "*Cause: Status message", "*Action: Not an error"}},
    { "_006", new String[]{"Recherche du syst\u00E8me de fichiers ACFS de l''image pr\u00E9c\u00E9dente \"{0}\"...", "*Cause: Status message", "*Action: Not an error"}},
    { "_007", new String[]{"Cr\u00E9ation d'un syst\u00E8me de fichiers...", "*Cause: Status message", "*Action: Not an error"}},
    { "_008", new String[]{"Stockage des m\u00E9tadonn\u00E9es dans le r\u00E9f\u00E9rentiel pour la copie de travail \"{0}\"...", "*Cause: Status message", "*Action: Not an error"}},
    { "_009", new String[]{"Recherche du syst\u00E8me de fichiers ACFS de l''image \"{0}\"...", "*Cause: Status message", "*Action: Not an error"}},
    { "_010", new String[]{"Cr\u00E9ation du clich\u00E9...", "*Cause: Status message", "*Action: Not an error"}},
    { "_011", new String[]{"Ajout d''un syst\u00E8me de fichiers d''export pour l''image \"{0}\"...", "*Cause: Status message", "*Action: Not an error"}},
    { "_012", new String[]{"D\u00E9marrage du syst\u00E8me de fichiers d'export...", "*Cause: Status message", "*Action: Not an error"}},
    { "_013", new String[]{"D\u00E9marrage de l'action c\u00F4t\u00E9 serveur pour 'add workingcopy'...", "*Cause: Status message", "*Action: Not an error"}},
    { "_014", new String[]{"Connexion au client de r\u00E9pertoire de base Grid...", "*Cause: Status message", "*Action: Not an error"}},
    { "_015", new String[]{"D\u00E9marrage de l'action c\u00F4t\u00E9 client pour 'add workingcopy'...", "*Cause: Status message", "*Action: Not an error"}},
    { "_016", new String[]{"D\u00E9marrage de l'action c\u00F4t\u00E9 serveur pour 'export workingcopy'...", "*Cause: Status message", "*Action: Not an error"}},
    { "_017", new String[]{"Import des donn\u00E9es client...", "*Cause: Status message", "*Action: Not an error"}},
    { "_018", new String[]{"Copie des fichiers...", "*Cause: Status message", "*Action: Not an error"}},
    { "_019", new String[]{"Ajout de l''utilisateur \"{0}\" au syst\u00E8me de fichiers ACFS \"{1}\"...", "*Cause: Status message", "*Action: Not an error"}},
    { "_020", new String[]{"Suppression de l''utilisateur \"{0}\" du syst\u00E8me de fichiers ACFS \"{1}\"...", "*Cause: Status message", "*Action: Not an error"}},
    { "_021", new String[]{"Suppression des fichiers de point de reprise...", "*Cause: Status message", "*Action: Not an error"}},
    { "_022", new String[]{"Copie du contenu logiciel vers le syst\u00E8me de fichiers local...", "*Cause: Status message", "*Action: Not an error"}},
    { "_023", new String[]{"Copie du contenu logiciel vers des noeuds distants...", "*Cause: Status message", "*Action: Not an error"}},
    { "_024", new String[]{"Action termin\u00E9e sur le noeud distant.", "*Cause: Status message", "*Action: Not an error"}},
    { "_025", new String[]{"Connexion au noeud {0}...", "*Cause: Status message", "*Action: Not an error"}},
    { "_026", new String[]{"D\u00E9marrage de l''action sur le noeud {0}...", "*Cause: Status message", "*Action: Not an error"}},
    { "_027", new String[]{"D\u00E9marrage de la pr\u00E9-v\u00E9rification Rapid Home Provisioning sur les noeuds \"{0}\"...", "*Cause: Status message", "*Action: Not an error"}},
    { "_028", new String[]{"La pr\u00E9-v\u00E9rification Rapid Home Provisioning a \u00E9t\u00E9 effectu\u00E9e.", "*Cause: Status message", "*Action: Not an error"}},
    { "_029", new String[]{"D\u00E9marrage de l''op\u00E9ration de rep\u00E9rage sur les noeuds \"{0}\"...", "*Cause: Status message", "*Action: Not an error"}},
    { "_030", new String[]{"L''op\u00E9ration de rep\u00E9rage est termin\u00E9e. Le fichier de r\u00E9ponses g\u00E9n\u00E9r\u00E9 est \"{0}\".", "*Cause: Status message", "*Action: Not an error"}},
    { "_031", new String[]{"Cr\u00E9ation de la copie de travail termin\u00E9e.", "*Cause: Status message", "*Action: Not an error"}},
    { "_032", new String[]{"Cr\u00E9ation du syst\u00E8me de fichiers d'export...", "*Cause: Status message", "*Action: Not an error"}},
    { "1000", new String[]
         { "Noms de r\u00F4le non valides : {0}" , 
        
        
        "*Cause: One or more of the supplied role names did not exist in the repository." , 
        
         "*Action: Supply valid role names and retry."
         }
     },
    { "1001", new String[]
         { "Le r\u00F4le a \u00E9t\u00E9 ajout\u00E9" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1002", new String[]
         { "Le r\u00F4le a \u00E9t\u00E9 supprim\u00E9" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1003", new String[]
         { "Option non valide indiqu\u00E9e lors de l'octroi d'un r\u00F4le \u00E0 un utilisateur client ou \u00E0 un autre r\u00F4le" , 
        
        
        "*Cause: The '-role' option was specified but neither '-user' nor '-grantee' was specified." , 
        
         "*Action: Supply the '-user' option or the '-grantee' option when running 'rhpctl grant role' with '-role' option."
         }
     },
    { "1004", new String[]
         { "Option non valide indiqu\u00E9e lors de la r\u00E9vocation d'un r\u00F4le pour l'utilisateur client ou un autre r\u00F4le" , 
        
        
        "*Cause: The '-role' option was specified but neither '-user' nor '-grantee' was specified." , 
        
         "*Action: Supply the '-user' option or '-grantee' option when running 'rhpctl revoke role' with '-role' option."
         }
     },
    { "1005", new String[]
         { "Type de conteneur \"{0}\" non valide" , 
        
        
        "*Cause: Internal error." , 
        
         "*Action: Contact Oracle Support Services."
         }
     },
    { "1006", new String[]
         { "Une commande 'rhpctl' non prise en charge a \u00E9t\u00E9 \u00E9mise sur le client Rapid Home Provisioning." , 
        
        
        "*Cause: A 'rhpctl' command was submitted on Rapid Home Provisioning Client." , 
        
         "*Action: Run the 'rhpctl' command on Rapid Home Provisioning Server."
         }
     },
    { "1007", new String[]
         { "Impossible d'extraire le nom d'h\u00F4te du serveur Rapid Home Provisioning" , 
        
        
        "*Cause: While accessing GNS, an attempt to retrieve the host name failed." , 
        
         "*Action: Make sure that both the GNS and the Rapid Home Provisioning Server are running."
         }
     },
    { "1008", new String[]
         { "Aucun r\u00F4le n'a \u00E9t\u00E9 configur\u00E9" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1009", new String[]
         { "Nom du r\u00F4le : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1010", new String[]
         { "R\u00F4les associ\u00E9s : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1011", new String[]
         { "Privil\u00E8ges : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1012", new String[]
         { "Nom d''image : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1013", new String[]
         { "Site : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1014", new String[]
         { "R\u00F4les : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1015", new String[]
         { "Image parent : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1016", new String[]
         { "Chemin du r\u00E9pertoire de base logiciel : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1017", new String[]
         { "Etat de l''image : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1018", new String[]
         { "Taille d''image : {0} m\u00E9ga-octets" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1019", new String[]
         { "Option non valide indiqu\u00E9e lors de l'ajout de visibilit\u00E9 \u00E0 une image pour l'utilisateur client ou le r\u00F4le" , 
        
        
        "*Cause: Neither the '-identity' option nor the '-role' option was specified" , 
        
                 "*Action: Supply the '-identity' option or the '-role' option when running\n" +
                 "         'rhpctl allow image'."
         }
     },
    { "1020", new String[]
         { "Option non valide indiqu\u00E9e lors de la suppression de la visibilit\u00E9 d'une image pour l'utilisateur client ou le r\u00F4le" , 
        
        
        "*Cause: Neither the '-identity' option nor the '-role' option was specified" , 
        
                 "*Action: Supply the '-identity' option or the '-role' option when running\n" +
                 "         'rhpctl disallow image'."
         }
     },
    { "1021", new String[]
         { "Option non valide indiqu\u00E9e lors de l'extraction d'informations sur la s\u00E9rie d'images" , 
        
        
        "*Cause: An invalid combination of the '-series', '-image' and '-client'\n" +
        "         options was specified." , 
        
                 "*Action: Supply the correct combination of the '-series', '-image' and\n" +
                 "         '-client' options when running 'rhpctl query series'. Only the\n" +
                 "         following combinations are allowed:\n" +
                 "         1) no option\n" +
                 "         2) -client option only\n" +
                 "         3) -image option only\n" +
                 "         4) -series option only\n" +
                 "         5) -series and -client options only"
         }
     },
    { "10211", new String[]
         { "Option non valide indiqu\u00E9e lors de l'extraction d'informations sur la s\u00E9rie d'images" , 
        
        
        "*Cause: An invalid combination of the '-series', '-image' and '-client'\n" +
        "         options was specified." , 
        
                 "*Action: Supply the correct combination of the '-series', '-image' and\n" +
                 "         '-client' options when running 'rhpctl config series'. Only the\n" +
                 "         following combinations are allowed:\n" +
                 "         1) no option\n" +
                 "         2) -client option only\n" +
                 "         3) -image option only\n" +
                 "         4) -series option only\n" +
                 "         5) -series and -client options only"
         }
     },
    { "1022", new String[]
         { "La copie de travail \"{0}\" existe d\u00E9j\u00E0." , 
        
        
        "*Cause: An existing working copy of the same name was found when adding a new working copy." , 
        
         "*Action: Supply another working copy name or delete the working copy and retry."
         }
     },
    { "1023", new String[]
         { "Nom de la copie de travail : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1024", new String[]
         { "Taille de la copie de travail : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1025", new String[]
         { "Aucune image n'a \u00E9t\u00E9 configur\u00E9e" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1026", new String[]
         { "Aucun r\u00E9pertoire de base logiciel n'a \u00E9t\u00E9 configur\u00E9" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1027", new String[]
         { "Type de site : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1028", new String[]
         { "Le groupe de disques \"{0}\" existe d\u00E9j\u00E0." , 
        
        
        "*Cause: An existing disk group of the same name was found when adding a new disk group." , 
        
         "*Action: Supply another disk group name and retry the operation."
         }
     },
    { "1029", new String[]
         { "Le groupe de disques \"{0}\" n''existe pas." , 
        
        
        "*Cause: Removal of a disk group failed because the specified disk group was not configured for Rapid Home Provisioning Server." , 
        
         "*Action: Supply the name of a disk group that is configured for Rapid Home Provisioning Server."
         }
     },
    { "1030", new String[]
         { "Le groupe de disques \"{0}\" est en cours d''utilisation." , 
        
        
        "*Cause: Removal of the disk group failed because the specified disk group was in use for data storage by the Rapid Home Provisioning Server." , 
        
         "*Action: Supply another disk group and retry the operation."
         }
     },
    { "1031", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''add role''." , 
        
        
        "*Cause: The user running the ''rhpctl add role'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1032", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''query role''." , 
        
        
        "*Cause: The user running the ''rhpctl query role'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "10321", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''config role''." , 
        
        
        "*Cause: The user running the ''rhpctl config role'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1033", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''delete role''." , 
        
        
        "*Cause: The user running the ''rhpctl delete role'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1034", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''grant role''." , 
        
        
        "*Cause: The user running the ''rhpctl grant role'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1035", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''revoke role''." , 
        
        
        "*Cause: The user running the ''rhpctl revoke role'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1036", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''add image''." , 
        
        
        "*Cause: The user running the ''rhpctl add image'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1037", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''import image''." , 
        
        
        "*Cause: The user running the operation on the image did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1038", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''delete image''." , 
        
        
        "*Cause: The user running the ''rhpctl delete image'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1039", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''query image''." , 
        
        
        "*Cause: The user running the ''rhpctl query image'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "10391", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''config image''." , 
        
        
        "*Cause: The user running the ''rhpctl config image'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1040", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''octroyer un acc\u00E8s en visualisation \u00E0 l''image \"{1}\"." , 
        
        
        "*Cause: The user running the ''rhpctl allow image'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1041", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''interdire l''acc\u00E8s en visualisation \u00E0 l''image \"{1}\"." , 
        
        
        "*Cause: The user running the ''rhpctl disallow image'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1042", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''ajouter une s\u00E9rie." , 
        
        
        "*Cause: The user running the ''rhpctl add series'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1043", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''ajouter une image \u00E0 une s\u00E9rie." , 
        
        
        "*Cause: The user running the ''rhpctl insertimage series'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1044", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant de supprimer une s\u00E9rie." , 
        
        
        "*Cause: The user running the ''rhpctl delete series'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1045", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant de supprimer une image d''une s\u00E9rie." , 
        
        
        "*Cause: The user running the ''rhpctl deleteimage series'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1046", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant de visualiser une s\u00E9rie." , 
        
        
        "*Cause: The user running the ''rhpctl query series'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "10461", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''interroger une s\u00E9rie." , 
        
        
        "*Cause: The user running the ''rhpctl query series'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1047", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''delete workingcopy''." , 
        
        
        "*Cause: The user running the ''rhpctl delete workingcopy'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1048", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''query workingcopy''." , 
        
        
        "*Cause: The user running the ''rhpctl query workingcopy'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "10481", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''config working copy''." , 
        
        
        "*Cause: The user running the ''rhpctl config workingcopy'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1049", new String[]
         { "Impossible d'inscrire les op\u00E9rations Rapid Home Provisioning aupr\u00E8s du serveur d'objet g\u00E9r\u00E9." , 
        
        
        "*Cause: Operations for the Rapid Home Provisioning application were not registered with the managed object server." , 
        
         "*Action: Ensure that the management database is up and running and either the Rapid Home Provisioning Server or the Rapid Home Provisioning Client resource is registered with CRSD."
         }
     },
    { "1050", new String[]
         { "S\u00E9rie d''images : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1051", new String[]
         { "Serveur Rapid Home Provisioning (RHPS) : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1052", new String[]
         { "Auxiliaire : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1053", new String[]
         { "ACFS pr\u00E9sent : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1054", new String[]
         { "Contient le serveur NFS : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1055", new String[]
         { "Chemin de base de stockage : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1056", new String[]
         { "Groupes de disques : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1057", new String[]
         { "Num\u00E9ro de port : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1058", new String[]
         { "Le nom de client \"{0}\" indiqu\u00E9 est un serveur Rapid Home Provisioning (RHPS)." , 
        
        
        "*Cause: A RHPS name was received when a Rapid Home Provisioning Client (RHPC) name was expected." , 
        
         "*Action: Provide only RHPC names to the command."
         }
     },
    { "1059", new String[]
         { "L''image \"{0}\" existe d\u00E9j\u00E0." , 
        
        
        "*Cause: An existing image of the same name was found when adding a new image." , 
        
         "*Action: Supply another image name or delete the existing image and retry."
         }
     },
    { "1060", new String[]
         { "Le r\u00F4le \"{0}\" existe d\u00E9j\u00E0." , 
        
        
        "*Cause: An existing role of the same name was found when adding a new role." , 
        
         "*Action: Supply another role name or delete the existing role and retry."
         }
     },
    { "1061", new String[]
         { "Aucune image n''a \u00E9t\u00E9 configur\u00E9e pour le cluster \"{0}\"" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1062", new String[]
         { "Impossible d''enlever la s\u00E9rie d''images \"{0}\" car elle contient des images et l''option ''-force'' n''a pas \u00E9t\u00E9 indiqu\u00E9e." , 
        
        
        "*Cause: An attempt to delete an image series was rejected because the image series contained images." , 
        
                 "*Action: Either specify the ''-force'' flag, or delete all images in the image series before attempting to delete the image series."
         }
     },
    { "1063", new String[]
         { "R\u00E9pertoire Oracle Base : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1064", new String[]
         { "Nom de base de donn\u00E9es unique : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1065", new String[]
         { "Chemin de montage : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1066", new String[]
         { "Type d''image : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1067", new String[]
         { "Aucun groupe de disques n'a \u00E9t\u00E9 configur\u00E9 pour le serveur Rapid Home Provisioning." , 
        
        
        "*Cause: An attempt to retrieve the disk group resources failed because no disk group was configured." , 
        
         "*Action: Use the 'rhpctl add diskgroup' command to add a disk group and retry the command."
         }
     },
    { "1068", new String[]
         { "Echec de la connexion au serveur Rapid Home Provisioning (RHPS)" , 
        
        
        "*Cause: An attempt to connect to Rapid Home Provisioning Server (RHPS) failed, possibly because it was not running." , 
        
         "*Action: Start Rapid Home Provisioning Server (RHPS) using 'srvctl start rhpserver' and retry the command."
         }
     },
    { "1069", new String[]
         { "Erreur interne [# {0} #]." , 
        
        
        "*Cause: An internal error occurred." , 
        
         "*Action: Contact Oracle Support Services."
         }
     },
    { "1070", new String[]
         { "Impossible de supprimer la copie de travail \"{0}\" du cluster de client Rapid Home Provisioning \"{1}\"." , 
        
        
        "*Cause: An attempt to delete a working copy failed because the specified working copy had not been created by this Rapid Home Provisioning Client." , 
        
         "*Action: Execute the command from the cluster that created this working copy or specify a working copy that was created on this client cluster."
         }
     },
    { "1071", new String[]
         { "L''image \"{0}\" existe d\u00E9j\u00E0 dans la s\u00E9rie \"{1}\"." , 
        
        
        "*Cause: An attempt to add an image to a series failed because the image was already added to the series." , 
        
         "*Action: Supply another image name or delete the existing image and retry."
         }
     },
    { "1072", new String[]
         { "L''image \"{0}\" n''existe pas dans la s\u00E9rie \"{1}\"." , 
        
        
        "*Cause: An attempt to delete an image from a series failed because the image was not found in the series." , 
        
         "*Action: Supply an existing image name and retry."
         }
     },
    { "1073", new String[]
         { "Le client Rapid Home Provisioning \"{0}\" est d\u00E9sactiv\u00E9." , 
        
        
        "*Cause: The client was disabled and could not run RHPCTL commands." , 
        
         "*Action: Contact the Rapid Home Provisioning Server site administrator to enable the client."
         }
     },
    { "1074", new String[]
         { "\u00E9chec lors de la tentative visant \u00E0 v\u00E9rifier que le cluster \"{0}\" est activ\u00E9 pour ex\u00E9cuter les commandes RHPCTL" , 
        
        
        "*Cause: An error occurred while checking if the cluster was enabled." , 
        
         "*Action: Examine the accompanying errors for more information."
         }
     },
    { "1075", new String[]
         { "", "*Cause:", "*Action:"}
     },
    { "1076", new String[]
         { "Syntaxe incorrecte dans l''option ''-maproles'' : \"{0}\"" , 
        
        
        "*Cause: The syntax of the ''-maproles'' option supplied was incorrect." , 
        
         "*Action: Modify the ''-maproles'' argument to use the following syntax and retry the command: ''<role>=<username>[+<username>...][,<role>=<username>[+<username>...]...]''."
         }
     },
    { "1077", new String[]
         { "Echec de l'extraction du nom d'h\u00F4te et du num\u00E9ro de port du client Rapid Home Provisioning" , 
        
        
        "*Cause: While looking up Rapid Home Provisioning Client connection details in GNS, an attempt to retrieve the host name and port number failed." , 
        
         "*Action: Ensure that both the GNS and the Rapid Home Provisioning Client are running."
         }
     },
    { "1078", new String[]
         { "Echec de l'extraction du nom d'h\u00F4te et du num\u00E9ro de port du serveur Rapid Home Provisioning" , 
        
        
        "*Cause: While looking up Rapid Home Provisioning Server connection details in Grid Naming Service (GNS), an attempt to retrieve the host name and port number failed." , 
        
         "*Action: Ensure that both the GNS and the Rapid Home Provisioning Server are running on the RHPS cluster."
         }
     },
    { "1079", new String[]
         { "Echec de la suppression de l''image \"{0}\" car des copies de travail \"{1}\" ont \u00E9t\u00E9 configur\u00E9es pour cette image." , 
        
        
        "*Cause: An attempt to delete an image failed because there were working copies configured for the image." , 
        
         "*Action: Use the ''rhpctl remove workingcopy'' command to remove associated working copies and retry the command."
         }
     },
    { "1080", new String[]
         { "Version de l''image : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1081", new String[]
         { "L''utilisateur \"{0}\" n''a pas le r\u00F4le \"{1}\". La liste des r\u00F4les dont dispose l''utilisateur est la suivante :\n" +
        "{2}" , 
        
        
        "*Cause: An attempt to remove a role from a user failed because the user does not have that role." , 
        
         "*Action: Check the arguments supplied and retry the command."
         }
     },
    { "1082", new String[]
         { "L''utilisateur \"{0}\" du cluster \"{1}\" dispose d\u00E9j\u00E0 de l''autorisation d''acc\u00E8s \u00E0 l''image {2}" , 
        
        
        "*Cause: An attempt to allow access privilege to the user was rejected because the user had already been granted access privilege to the image using the ''rhpctl allow image'' command." , 
        
         "*Action: Ensure the correct user was specified."
         }
     },
    { "1083", new String[]
         { "Le r\u00F4le \"{0}\" dispose d\u00E9j\u00E0 de l''autorisation d''acc\u00E8s \u00E0 l''image \"{1}\"." , 
        
        
        "*Cause: An attempt to allow access privilege to the role was rejected because the role had already been granted access privilege to the image using the ''rhpctl allow image'' command." , 
        
         "*Action: Ensure the correct role was specified."
         }
     },
    { "1084", new String[]
         { "L''utilisateur \"{0}\" du cluster \"{1}\" n''a jamais re\u00E7u l''autorisation d''acc\u00E8s \u00E0 l''image {2}." , 
        
        
        "*Cause: An attempt to disallow the user from access privilege to the image failed because the user had never been granted access privilege to the image using the ''rhpctl allow image'' command." , 
        
         "*Action: Use the ''rhpctl disallow image'' command to disallow access privilege from another user."
         }
     },
    { "1085", new String[]
         { "Le r\u00F4le \"{0}\" n''a jamais re\u00E7u l''autorisation d''acc\u00E8s \u00E0 l''image \"{1}\"." , 
        
        
        "*Cause: An attempt to disallow the role from access privilege to the image failed because the role had never been granted access privilege to the image using the ''rhpctl allow image'' command." , 
        
         "*Action: Use the ''rhpctl disallow image'' command to disallow access privilege from another role."
         }
     },
    { "1086", new String[]
         { "Contr\u00F4le d''acc\u00E8s : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1087", new String[]
         { "Impossible d''accorder le privil\u00E8ge READ pour l''image \"{0}\" car l''\u00E9tat de l''image est NEW." , 
        
        
        "*Cause: An attempt to grant READ privilege for the specified image failed because the image state is NEW.\"" , 
        
                 "*Action: Use the ''rhpctl promote image'' command to promote the image to TESTABLE, RESTRICTED or PUBLISHED state before retrying."
         }
     },
    { "1088", new String[]
         { "Impossible d''enlever le privil\u00E8ge READ pour l''image \"{0}\" car l''\u00E9tat de l''image est NEW." , 
        
        
        "*Cause: An attempt to remove READ privilege for the specified image failed because the image state is NEW.\"" , 
        
                 "*Action: Use the ''rhpctl promote image'' command to promote the image to TESTABLE, RESTRICTED or PUBLISHED state before retrying."
         }
     },
    { "1089", new String[]
         { "Propri\u00E9taire : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1090", new String[]
         { "\u00E9chec de l''extraction du propri\u00E9taire de l''image \"{0}\"" , 
        
        
        "*Cause: An attempt to retrieve the owner of the image failed." , 
        
         "*Action: Examine the accompanying error messages for more information."
         }
     },
    { "1091", new String[]
         { "\u00E9chec de l''extraction du propri\u00E9taire de la copie de travail \"{0}\"" , 
        
        
        "*Cause: An attempt to retrieve the owner of the working copy failed." , 
        
         "*Action: Examine the accompanying error messages for more information."
         }
     },
    { "1092", new String[]
         { "Echec de la mise \u00E0 jour des informations GNS du client Rapid Home Provisioning" , 
        
        
        "*Cause: An error occurred while updating the Rapid Home Provisioning Client's GNS information." , 
        
         "*Action: Examine the accompanying error messages for more information."
         }
     },
    { "1093", new String[]
         { "Activ\u00E9 : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1094", new String[]
         { "GNS VIP: {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1095", new String[]
         { "Sous-domaine GNS : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1096", new String[]
         { "Version du client Rapid Home Provisioning : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1097", new String[]
         { "Echec de l''op\u00E9ration d''octroi car le r\u00F4le \"{0}\" est d\u00E9j\u00E0 octroy\u00E9 \u00E0 l''utilisateur \"{1}\"." , 
        
        
        "*Cause: An attempt to grant a role to a given user failed because the role was already granted to that user." , 
        
         "*Action: Confirm that the role and the user supplied are correct and retry if either is not."
         }
     },
    { "1098", new String[]
         { "Echec de l''op\u00E9ration de r\u00E9vocation car le r\u00F4le \"{0}\" n''est pas octroy\u00E9 \u00E0 l''utilisateur \"{1}\"." , 
        
        
        "*Cause: An attempt to revoke a role from a given user failed because the role was not granted to that user." , 
        
         "*Action: Confirm that the role and the user supplied are correct and retry if either is not."
         }
     },
    { "1099", new String[]
         { "l''utilisateur root n''est pas autoris\u00E9 \u00E0 ajouter la copie de travail \"{0}\"" , 
        
        
        "*Cause: An attempt was made to create a working copy owned by the root user." , 
        
                 "*Action: Either run ''rhpctl add workingcopy'' command as a non-root user or specify the ''-user'' option with a non-root user."
         }
     },
    { "1100", new String[]
         { "Echec de la connexion \u00E0 la base de donn\u00E9es de gestion car elle n'est pas en cours d'ex\u00E9cution" , 
        
        
        "*Cause: An attempt to connect to the management database failed because it was not running." , 
        
         "*Action: Use 'srvctl start mgmtdb' command to start the management database."
         }
     },
    { "1101", new String[]
         { "R\u00E9pertoire Oracle Base manquant pour la copie de travail \"{0}\" de l''image \"{1}\" car le type d''image est {2}." , 
        
        
        "*Cause: The ''-oraclebase'' option was omitted for an image type that requires it." , 
        
         "*Action: Supply the ''-oraclebase'' option with the ''rhpctl add workingcopy'' command."
         }
     },
    { "1102", new String[]
         { "Aucun r\u00E9pertoire de base logiciel n''a \u00E9t\u00E9 configur\u00E9 pour l''image \"{0}\"" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1103", new String[]
         { "\u00E9chec de l''ajout de l''image \"{0}\"" , 
        
        
        "*Cause: An attempt was made to perform an add image operation with the same image name during a rerun of the failed import image operation." , 
        
         "*Action: Rerun the failed import image command to complete the image creation."
         }
     },
    { "1104", new String[]
         { "\u00E9chec de l''import de l''image \"{0}\"" , 
        
        
        "*Cause: An attempt was made to perform an import image operation with the same image name during a rerun of the failed add image operation." , 
        
         "*Action: Rerun the failed add image command to complete the image creation."
         }
     },
    { "1105", new String[]
         { "La valeur d''option ''-oraclebase'' sp\u00E9cifi\u00E9e (\"{0}\") est un r\u00E9pertoire non accessible en \u00E9criture ou ne peut pas \u00EAtre cr\u00E9\u00E9e sur les noeuds \"{1}\"." , 
        
        
        "*Cause: The specified ''-oraclebase'' option value was a non-writable path to the Grid user or cannot be created by the Grid user." , 
        
         "*Action: Ensure that the Oracle base path directory or its parent directory is writable by the Grid user or the directory path can be created by the Grid user."
         }
     },
    { "1106", new String[]
         { "\u00E9chec lors de la v\u00E9rification de l''existence du chemin indiqu\u00E9 \"{0}\" sur les noeuds \"{1}\"" , 
        
        
        "*Cause: The check for the existence of the specified path failed on the indicated nodes." , 
        
                 "*Action: Examine the accompanying error messages for details and proceed as indicated by those messages."
         }
     },
    { "1107", new String[]
         { "La base de donn\u00E9es \"{0}\" existe d\u00E9j\u00E0." , 
        
        
        "*Cause: The specified database resource was already registered in Oracle Clusterware." , 
        
         "*Action: Specify another database name and retry the command."
         }
     },
    { "1108", new String[]
         { "Le groupe de disques \"{0}\" indiqu\u00E9 n''existe pas." , 
        
        
        "*Cause: The resource for the specified disk group could not be found. Either the disk group name was misspelled or the disk group has not been mounted." , 
        
         "*Action: Correct the disk group spelling or use SQL*Plus to create the disk group."
         }
     },
    { "1109", new String[]
         { "Le chemin \"{0}\" indiqu\u00E9 n''est pas un chemin partag\u00E9." , 
        
        
        "*Cause: An attempt to add a working copy failed because the specified storage path was not shared among the cluster nodes." , 
        
         "*Action: Specify a path that is shared by all cluster nodes."
         }
     },
    { "1110", new String[]
         { "Les noeuds \"{0}\" indiqu\u00E9s n''existent pas sur le cluster." , 
        
        
        "*Cause: The requested operation was rejected because the indicated nodes did not exist in the cluster." , 
        
                 "*Action: 1) If the specified node names were incorrect, then reissue the command with the correct node list;\n" +
                 "         2) If the specified node is on another cluster and expected database type is Oracle RAC, then supply the client cluster name and required credentials;\n" +
                 "         3) If the specified node is on another cluster and expected database type is SINGLE, then supply the database type and required credentials."
         }
     },
    { "1111", new String[]
         { "Impossible de cr\u00E9er une base de donn\u00E9es g\u00E9r\u00E9e par un administrateur sur les noeuds feuille indiqu\u00E9s \"{0}\"." , 
        
        
        "*Cause: An attempt to create a working copy failed because some or all of the specified nodes are Leaf Nodes." , 
        
         "*Action: Specify only Hub Nodes for an administrator-managed database and retry the command."
         }
     },
    { "1112", new String[]
         { "Le pool de serveurs \"{0}\" indiqu\u00E9 n''existe pas." , 
        
        
        "*Cause: The specified server pool was not found." , 
        
         "*Action: Specify another server pool name or create a server pool with the given name and retry the command."
         }
     },
    { "1113", new String[]
         { "la cat\u00E9gorie de pool de serveurs \"{0}\" ''leaf'' n''est pas prise en charge pour une base de donn\u00E9es g\u00E9r\u00E9e par des strat\u00E9gies" , 
        
        
        "*Cause: An attempt to create a working copy was rejected because the specified server pool has a category with CSS_ACTIVE_ROLE=LEAF." , 
        
         "*Action: Specify a server pool that can only contain Hub servers for a policy-managed database."
         }
     },
    { "1114", new String[]
         { "utilisation non valide de l''option -pqpool pour la fourniture d''infos de param\u00E9trage de la base de donn\u00E9es sur le cluster \"{0}\"" , 
        
        
        "*Cause: The ''-pqpool'' option was specified for provisioning a database on a target cluster that was not an Oracle Flex Cluster." , 
        
         "*Action: Omit the ''-pqpool'' option if the cluster where the database needs to be provisioned is not an Oracle Flex Cluster, or choose a target cluster for database provisioning that is an Oracle Flex Cluster and would, therefore, accept the ''-pqpool'' option."
         }
     },
    { "1115", new String[]
         { "Les options '-newpqpool' et '-pqcardinality' ne peuvent pas \u00EAtre sp\u00E9cifi\u00E9es pour la fourniture d'infos de param\u00E9trage de base de donn\u00E9es sur le serveur Rapid Home Provisioning (RHPS)." , 
        
        
        "*Cause: An attempt to create a working copy failed because RHPS does not support the '-newpqpool' and '-pqcardinality' options." , 
        
         "*Action: Omit the '-newpqpool' and '-pqcardinality' options when provisioning databases on RHPS."
         }
     },
    { "1116", new String[]
         { "L''\u00E9quivalence utilisateur n''existe pas sur les noeuds \"{0}\"." , 
        
        
        "*Cause: User equivalence did not exist among the nodes indicated." , 
        
         "*Action: Ensure that user equivalence exists on all cluster nodes."
         }
     },
    { "1117", new String[]
         { "Le nom utilisateur \"{0}\" indiqu\u00E9 n''existe pas dans le syst\u00E8me d''exploitation." , 
        
        
        "*Cause: An attempt to create a working copy failed because the user did not exist." , 
        
         "*Action: Ensure that the user exists and retry."
         }
     },
    { "1118", new String[]
         { "Le chemin de stockage \"{0}\" indiqu\u00E9 n''est pas un r\u00E9pertoire." , 
        
        
        "*Cause: An attempt to create a working copy failed because the specified storage path is not a directory." , 
        
         "*Action: Ensure that the specified storage option value is an absolute directory path or a disk group name and retry."
         }
     },
    { "1119", new String[]
         { "Le chemin de stockage \"{0}\" indiqu\u00E9 n''existe pas." , 
        
        
        "*Cause: An attempt to create a working copy failed because the specified storage path did not exist." , 
        
         "*Action: Ensure that the specified storage path exists or specify an existing disk group name and retry."
         }
     },
    { "1120", new String[]
         { "Aucun utilisateur n''a \u00E9t\u00E9 configur\u00E9 sur le client \"{0}\"" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1121", new String[]
         { "Nom utilisateur : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1122", new String[]
         { "Aucun r\u00F4le n''est affect\u00E9 \u00E0 l''utilisateur \"{0}\"" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1123", new String[]
         { "Aucun utilisateur n''est configur\u00E9 avec le r\u00F4le \"{0}\"" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1124", new String[]
         { "Aucun r\u00F4le n''est configur\u00E9 pour l''utilisateur \"{0}\" sur le client \"{1}\"" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1125", new String[]
         { "Echec de l''op\u00E9ration de suppression car le r\u00F4le \"{0}\" a les r\u00F4les suivants : \"{1}\"." , 
        
        
        "*Cause: An attempt to delete a role failed because the role has been granted one or more roles." , 
        
         "*Action: Revoke or delete the roles granted to this role and retry."
         }
     },
    { "1126", new String[]
         { "Echec de l''op\u00E9ration de suppression car le r\u00F4le \"{0}\" a \u00E9t\u00E9 octroy\u00E9 aux utilisateurs suivants : \"{1}\"." , 
        
        
        "*Cause: An attempt to delete a role failed because the role has been granted to one or more users." , 
        
         "*Action: Revoke this role from the users and retry."
         }
     },
    { "1127", new String[]
         { "Utilisateurs ayant ce r\u00F4le : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1128", new String[]
         { "Une commande 'rhpctl' non prise en charge a \u00E9t\u00E9 \u00E9mise sur le serveur Rapid Home Provisioning" , 
        
        
        "*Cause: A Rapid Home Provisioning Client 'rhpctl' command was submitted on the Rapid Home Provisioning Server." , 
        
         "*Action: Run the 'rhpctl' command on a Rapid Home Provisioning Client."
         }
     },
    { "1129", new String[]
         { "Echec de la connexion au client Rapid Home Provisioning (RHPC)" , 
        
        
        "*Cause: An attempt to connect to Rapid Home Provisioning Client (RHPC) failed, possibly because it was not running on the remote cluster." , 
        
         "*Action: Start Rapid Home Provisioning Client (RHPC) using 'srvctl start rhpclient' on the remote cluster and retry the command."
         }
     },
    { "1130", new String[]
         { "Le nom de base de donn\u00E9es \"{0}\" contient des caract\u00E8res non valides." , 
        
        
        "*Cause:  The supplied database name contained invalid characters." , 
        
         "*Action:  Supply a valid database name. The valid character set for database names is [a-z, A-Z, 0-9, $, #, _]."
         }
     },
    { "1131", new String[]
         { "Echec de l''op\u00E9ration de suppression, le client \"{0}\" comporte les copies de travail suivantes : \"{1}\"." , 
        
        
        "*Cause: A delete client operation failed because one or more working copies exist on the specified client." , 
        
         "*Action: Delete the specified working copies and retry the operation."
         }
     },
    { "1132", new String[]
         { "L''utilisateur de serveur Rapid Home Provisioning (RHPS) \"{0}\" n''existe pas dans le r\u00E9f\u00E9rentiel." , 
        
        
        "*Cause: A repository query failed unexpectedly.  This is an internal error." , 
        
         "*Action: Contact Oracle Support Services."
         }
     },
    { "1133", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''promote image''." , 
        
        
        "*Cause: The user running the ''rhpctl promote image'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1134", new String[]
         { "le r\u00F4le int\u00E9gr\u00E9 \"{0}\" ne peut pas \u00EAtre supprim\u00E9" , 
        
        
        "*Cause: A request was made to delete a built-in role." , 
        
         "*Action: Refer to the product documentation."
         }
     },
    { "1135", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''add client''." , 
        
        
        "*Cause: The user running the ''rhpctl add client'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1136", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''add workingcopy''." , 
        
        
        "*Cause: The user running the ''rhpctl add workingcopy'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1137", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''query client''." , 
        
        
        "*Cause: The user running the ''rhpctl query client'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "11371", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''query client''." , 
        
        
        "*Cause: The user running the ''rhpctl query client'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1138", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''delete client''." , 
        
        
        "*Cause: The user running the ''rhpctl delete client'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1139", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''delete workingcopy''." , 
        
        
        "*Cause: The user running the ''rhpctl delete workingcopy'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1140", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''modify client''." , 
        
        
        "*Cause: The user running the ''rhpctl modify client'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1141", new String[]
         { "le r\u00F4le GH_SA int\u00E9gr\u00E9 ne peut pas \u00EAtre r\u00E9voqu\u00E9 pour l''utilisateur Oracle Grid Infrastructure \"{0}\"" , 
        
        
        "*Cause: An attempt was made to revoke the built-in GH_SA role from the user of the Oracle Grid Infrastructure home." , 
        
         "*Action: Specify another user name or role name in the ''rhpctl revoke role'' command."
         }
     },
    { "1142", new String[]
         { "le r\u00F4le GH_CA int\u00E9gr\u00E9 ne peut pas \u00EAtre r\u00E9voqu\u00E9 pour l''utilisateur Oracle Grid Infrastructure \"{0}\" du cluster \"{1}\"" , 
        
        
        "*Cause: An attempt was made to revoke the built-in GH_CA role from the user of the Oracle Grid Infrastructure home." , 
        
         "*Action: Specify another user name or role name in the ''rhpctl revoke role'' command."
         }
     },
    { "1143", new String[]
         { "le r\u00F4le GH_SA int\u00E9gr\u00E9 ne peut pas \u00EAtre r\u00E9voqu\u00E9 du r\u00F4le \"{0}\" par l''utilisateur \"{1}\" au niveau du cluster {2}" , 
        
        
        "*Cause: The user running ''rhpctl revoke role'' command did not have the privilege to revoke the built-in GH_SA role from the specified role." , 
        
         "*Action: Grant the GH_SA role to the user running the ''rhpctl revoke role'' command."
         }
     },
    { "1144", new String[]
         { "le r\u00F4le GH_CA int\u00E9gr\u00E9 ne peut pas \u00EAtre r\u00E9voqu\u00E9 du r\u00F4le \"{0}\" par l''utilisateur \"{1}\" au niveau du cluster {2}" , 
        
        
        "*Cause: The user running ''rhpctl revoke role'' command did not have the privilege to revoke the built-in GH_CA role from the specified role." , 
        
         "*Action: Grant the GH_CA and GH_ROLE_ADMIN roles, or the GH_SA role, to the user running the ''rhpctl revoke role'' command."
         }
     },
    { "1145", new String[]
         { "L''utilisateur \"{0}\" sur le cluster \"{1}\" ne peut pas octroyer le r\u00F4le GH_SA int\u00E9gr\u00E9 \u00E0 un autre utilisateur." , 
        
        
        "*Cause: The user running ''rhpctl grant role'' command did not have the privilege to grant the built-in GH_SA role to another user." , 
        
         "*Action: Grant the GH_SA role to the user running ''rhpctl grant role'' command."
         }
     },
    { "1146", new String[]
         { "L''utilisateur \"{0}\" sur le cluster \"{1}\" ne peut pas octroyer le r\u00F4le GH_CA int\u00E9gr\u00E9 \u00E0 un autre utilisateur." , 
        
        
        "*Cause: The user running ''rhpctl grant role'' command did not have the privilege to grant the built-in GH_CA role to another user." , 
        
         "*Action: Grant the GH_CA and GH_ROLE_ADMIN roles, or the GH_SA role, to the user running the ''rhpctl grant role'' command."
         }
     },
    { "1147", new String[]
         { "L''utilisateur \"{0}\" sur le cluster \"{1}\" ne peut pas octroyer le r\u00F4le GH_SA int\u00E9gr\u00E9 \u00E0 un autre r\u00F4le." , 
        
        
        "*Cause: The user running ''rhpctl grant role'' command did not have the privilege to grant the built-in GH_SA role to another role." , 
        
         "*Action: Grant the GH_SA role to the user running ''rhpctl grant role'' command."
         }
     },
    { "1148", new String[]
         { "L''utilisateur \"{0}\" sur le cluster \"{1}\" ne peut pas octroyer le r\u00F4le GH_CA int\u00E9gr\u00E9 \u00E0 un autre r\u00F4le." , 
        
        
        "*Cause: The user running ''rhpctl grant role'' command did not have the privilege to grant the built-in GH_CA role to another role." , 
        
         "*Action: Grant the GH_CA and GH_ROLE_ADMIN roles, or the GH_SA role, to the user running the ''rhpctl grant role'' command."
         }
     },
    { "1149", new String[]
         { "La version de la copie de travail source et celle de la copie de travail \u00E0 laquelle un patch a \u00E9t\u00E9 appliqu\u00E9 sont diff\u00E9rentes." , 
        
        
        "*Cause: An attempt to move the database failed because the source and patched working copy versions are different." , 
        
         "*Action: Ensure that the source and patched working copy versions are the same for the move database operation."
         }
     },
    { "1150", new String[]
         { "Le propri\u00E9taire de la copie de travail source et celui de la copie de travail \u00E0 laquelle un patch a \u00E9t\u00E9 appliqu\u00E9 sont diff\u00E9rents." , 
        
        
        "*Cause: An attempt to move the database failed because the source and patched working copy owners are different." , 
        
         "*Action: Ensure that the source and patched working copy owners are the same for the move database operation."
         }
     },
    { "1151", new String[]
         { "Impossible d''ex\u00E9cuter l''op\u00E9ration de d\u00E9placement de la base de donn\u00E9es pour la copie de travail indiqu\u00E9e \u00E0 partir du client Rapid Home Provisioning (RHPC) \"{0}\"." , 
        
        
        "*Cause: The working copy was not created by this Rapid Home Provisioning Client." , 
        
         "*Action: Execute the command from the cluster that created this working copy."
         }
     },
    { "1152", new String[]
         { "op\u00E9ration non autoris\u00E9e car l'authentification client a \u00E9chou\u00E9" , 
        
        
        "*Cause: A 'rhpctl' request was not processed because client authentication failed at the server." , 
        
         "*Action: Run the 'rhpctl' command from a valid Rapid Home Provisioning Client."
         }
     },
    { "1153", new String[]
         { "\u00E9chec de la validation de l'authentification client" , 
        
        
        "*Cause: An internal error occurred." , 
        
         "*Action: Contact Oracle Support Services."
         }
     },
    { "1154", new String[]
         { "Termin\u00E9 : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1155", new String[]
         { "Bases de donn\u00E9es configur\u00E9es : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1156", new String[]
         { "H\u00F4te \u00E0 partir duquel a \u00E9t\u00E9 effectu\u00E9e la derni\u00E8re inscription du client Rapid Home Provisioning (RHPC) : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1157", new String[]
         { "Num\u00E9ro de port inscrit en dernier par le client Rapid Home Provisioning (RHPC) : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1158", new String[]
         { "L''utilisateur \"{0}\" sur le cluster \"{1}\" ne peut pas r\u00E9voquer le r\u00F4le GH_SA int\u00E9gr\u00E9 pour un autre utilisateur." , 
        
        
        "*Cause: The user issuing a ''rhpctl revoke role'' command did not have the privilege to revoke the built-in GH_SA role from another user." , 
        
         "*Action: To enable the revocation, grant the GH_SA role to the user."
         }
     },
    { "1159", new String[]
         { "L''utilisateur \"{0}\" sur le cluster \"{1}\" ne peut pas r\u00E9voquer le r\u00F4le GH_CA int\u00E9gr\u00E9 pour un autre utilisateur." , 
        
        
        "*Cause: The user issuing a ''rhpctl revoke role'' command did not have the privilege to revoke the built-in GH_CA role from another user." , 
        
         "*Action: Grant the GH_CA and GH_ROLE_ADMIN roles, or the GH_SA role, to the user running the ''rhpctl revoke role'' command."
         }
     },
    { "1160", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''export client''." , 
        
        
        "*Cause: The user running the ''rhpctl export client'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1161", new String[]
         { "La copie de travail source et la copie de travail \u00E0 laquelle un patch a \u00E9t\u00E9 appliqu\u00E9 ne peuvent pas \u00EAtre identiques." , 
        
        
        "*Cause: An attempt to move the database was rejected because the specified source and patched working copies are the same." , 
        
         "*Action: Ensure that the source and patched working copy are different for the move database operation."
         }
     },
    { "1162", new String[]
         { "op\u00E9ration non autoris\u00E9e car l''authentification de l''utilisateur \"{0}\" a \u00E9chou\u00E9" , 
        
        
        "*Cause: A rhpctl request was not processed because user authentication failed at the server." , 
        
         "*Action: Run the ''rhpctl'' command as a user whose primary group is the ''oinstall'' group."
         }
     },
    { "1163", new String[]
         { "Echec de la cr\u00E9ation de la copie de travail \"{0}\" car le nombre maximal de clich\u00E9s a \u00E9t\u00E9 atteint pour l''image \"{1}\"" , 
        
        
        "*Cause: An attempt to create a working copy failed because the maximum number of snapshots has been reached for the image." , 
        
         "*Action: Import a copy of the same image by running ''rhpctl import image'' command and then retry the operation."
         }
     },
    { "1164", new String[]
         { "Echec de la cr\u00E9ation d''un volume pour l''import d''image car l''espace disponible sur le groupe de disques configur\u00E9 \"{0}\" est insuffisant. Erreur d\u00E9taill\u00E9e :\n" +
        "{1}" , 
        
        
        "*Cause: An attempt to create a volume for an import image failed because the configured disk group did not have enough available space." , 
        
         "*Action: Add more disks to the configured disk group."
         }
     },
    { "1165", new String[]
         { "Echec de la cr\u00E9ation du volume car le nom du volume g\u00E9n\u00E9r\u00E9 existe d\u00E9j\u00E0" , 
        
        
        "*Cause: An attempt to create a volume failed because the number of tries attempted for generating the volume name was exhausted." , 
        
         "*Action: Retry the command."
         }
     },
    { "1166", new String[]
         { "Echec de la cr\u00E9ation de l''image \"{0}\" \u00E0 partir de la copie de travail \"{1}\" car le nombre maximal de clich\u00E9s a \u00E9t\u00E9 atteint" , 
        
        
        "*Cause: An attempt to create an image from the working copy failed because the maximum number of snapshots has been reached." , 
        
                 "*Action: Issue ''rhpctl import image'' specifying the working copy path for ''-path'' to create a new image."
         }
     },
    { "1167", new String[]
         { "La ressource d'adresse IP virtuelle HA n'existe pas dans Oracle Clusterware." , 
        
        
        "*Cause: An attempt to add Rapid Home Provisioning Client failed because the HAVIP resource was not registered with Oracle Clusterware." , 
        
         "*Action: Use the command 'srvctl add havip' on the Rapid Home Provisioning Server cluster to create a HAVIP resource."
         }
     },
    { "1168", new String[]
         { "Mod\u00E8les avec fichiers de donn\u00E9es : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1169", new String[]
         { "Mod\u00E8les sans fichiers de donn\u00E9es : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1170", new String[]
         { "Le r\u00E9pertoire des mod\u00E8les par d\u00E9faut \"{0}\" n''existe pas dans l''image indiqu\u00E9e." , 
        
        
        "*Cause: The image created on the Rapid Home Provisioning Server did not contain the templates directory." , 
        
         "*Action: Specify an image that includes the templates directory as shown in the message."
         }
     },
    { "1171", new String[]
         { "Arr\u00EAt du syst\u00E8me de fichiers d'export...", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1172", new String[]
         { "Suppression du syst\u00E8me de fichiers d'export...", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1173", new String[]
         { "Suppression du stockage pour la copie de travail...", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1174", new String[]
         { "Suppression du clich\u00E9 pour la copie de travail \"{0}\" dont le chemin est \"{1}\"...", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1175", new String[]
         { "Suppression du clich\u00E9 pour l''image \"{0}\"...", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1176", new String[]
         { "Suppression de l''image de la s\u00E9rie \"{0}\"...", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1177", new String[]
         { "Suppression de l'image du r\u00E9f\u00E9rentiel...", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1178", new String[]
         { "Cr\u00E9ation des donn\u00E9es client...", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1179", new String[]
         { "Suppression du site du r\u00E9f\u00E9rentiel...", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1180", new String[]
         { "Recherche du syst\u00E8me de fichiers ACFS de l''image \"{0}\" dont le chemin de r\u00E9pertoire de base est \"{1}\"...", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1181", new String[]
         { "Cr\u00E9ation du clich\u00E9 pour l''image \"{0}\" \u00E0 partir de la copie de travail \"{1}\"...", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1182", new String[]
         { "D\u00E9marrage du syst\u00E8me de fichiers d''export pour l''image \"{0}\"...", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1183", new String[]
         { "Donn\u00E9es client cr\u00E9\u00E9es pour le client \"{0}\".", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1184", new String[]
         { "Cr\u00E9ation d''un syst\u00E8me de fichiers ACFS pour l''image \"{0}\"...", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1185", new String[]
         { "Modification de l'appartenance du r\u00E9pertoire de base...", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1186", new String[]
         { "Ajout du stockage pour l'image...", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1187", new String[]
         { "Ajout du stockage pour la copie de travail...", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1188", new String[]
         { "\u00E9chec de l'ajout d'un client sur le serveur Rapid Home Provisioning (RHPS), car aucun serveur GNS ni client GNS n'est configur\u00E9 sur ce cluster" , 
        
        
        "*Cause: A 'rhpctl add client' command failed because neither GNS server nor GNS client was configured on this cluster." , 
        
         "*Action: Configure either GNS server or GNS client using the command 'srvctl add gns' in this cluster and retry the command."
         }
     },
    { "1189", new String[]
         { "la fourniture des infos de param\u00E9trage des bases de donn\u00E9es n''est pas prise en charge sur la copie de travail du type d''image \"{0}\"" , 
        
        
        "*Cause: An attempt to create or delete a database was rejected because the working copy was not created from an image of type ORACLEDBSOFTWARE." , 
        
         "*Action: Specify a working copy that was created from an image of type ORACLEDBSOFTWARE."
         }
     },
    { "1190", new String[]
         { "La base de donn\u00E9es \"{0}\" n''a pas \u00E9t\u00E9 cr\u00E9\u00E9e \u00E0 l''aide de la copie de travail \"{1}\"." , 
        
        
        "*Cause: An attempt to delete, move, or upgrade the specified database was rejected because the working copy specified was not the one used to create the database." , 
        
         "*Action: Specify a working copy with which the database was created."
         }
     },
    { "1191", new String[]
         { "Les infos de param\u00E9trage de la copie de travail \"{0}\" indiqu\u00E9e n''ont pas \u00E9t\u00E9 fournies sur le cluster \"{1}\"." , 
        
        
        "*Cause: An attempt to add a database was rejected because the specified working copy was not provisioned on this cluster." , 
        
         "*Action: Specify a working copy that is provisioned on the cluster on which the ''rhpctl add database'' is issued."
         }
     },
    { "1192", new String[]
         { "\u00E9chec de la cr\u00E9ation de la base de donn\u00E9es \"{0}\" car la copie de travail indiqu\u00E9e n''a pas \u00E9t\u00E9 cr\u00E9\u00E9e correctement" , 
        
        
        "*Cause: An attempt to add a database was rejected because the specified working copy was not created properly." , 
        
         "*Action: Specify the command ''rhpctl add workingcopy'' to properly create the working copy and retry the command."
         }
     },
    { "1193", new String[]
         { "Le d\u00E9placement de la base de donn\u00E9es depuis \"{0}\" vers \"{1}\" sur le cluster client a d\u00E9but\u00E9", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1194", new String[]
         { "L'op\u00E9ration 'move database' sur le cluster client est termin\u00E9e", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1195", new String[]
         { "L'option '-path' requise pour la cr\u00E9ation de la copie de travail sur le cluster client n'est pas indiqu\u00E9e." , 
        
        
        "*Cause: The attempt to move database using 'rhpctl move database' was rejected because" , 
        
         "*Action: Retry the 'rhpctl move database' command specifying the '-path' option."
         }
     },
    { "1196", new String[]
         { "L'option '-image' requise pour la cr\u00E9ation de la copie de travail n'est pas indiqu\u00E9e." , 
        
        
        "*Cause: The attempt to move the database using 'rhpctl move database' failed because the '-image' option was not specified.  The '-image' option is required to create a new working copy to specify the image from which to create the working copy." , 
        
         "*Action: Either request a new working copy using both -image and -patchedwc or specify an existing working copy using  the -patchedwc option."
         }
     },
    { "1197", new String[]
         { "La copie de travail \u00E0 laquelle un patch a \u00E9t\u00E9 ajout\u00E9 n'a pas \u00E9t\u00E9 cr\u00E9\u00E9e \u00E0 partir d'une image de type ORACLEDBSOFTWARE." , 
        
        
        "*Cause: An attempt to move the database failed because the patched working copy was not created from an image of type ORACLEDBSOFTWARE." , 
        
         "*Action: Ensure that the patched working copy is created from an image of type ORACLEDBSOFTWARE."
         }
     },
    { "1198", new String[]
         { "La copie de travail source est incompl\u00E8te." , 
        
        
        "*Cause: The source working copy was in a partially completed state." , 
        
         "*Action: Retry the 'rhpctl move database' command after ensuring that the source working copy has been created successfully."
         }
     },
    { "1199", new String[]
         { "Le d\u00E9placement de la base de donn\u00E9es depuis \"{0}\" vers \"{1}\" sur le cluster de serveur a d\u00E9but\u00E9", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1200", new String[]
         { "L'op\u00E9ration 'move database' sur le cluster de serveur est termin\u00E9e", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1201", new String[]
         { "impossible d''ajouter l''image \u00E0 partir de la copie de travail \"{0}\" car la cr\u00E9ation de cette copie de travail n''est pas termin\u00E9e." , 
        
        
        "*Cause: An attempt to add an image from a working copy was rejected because creation of the specified working copy was not complete." , 
        
         "*Action: Specify a complete working copy from which add the image."
         }
     },
    { "1202", new String[]
         { "Aucun \u00E9l\u00E9ment \u00E0 modifier." , 
        
        
        "*Cause: No options were specified to modify." , 
        
         "*Action: Specify at least one option to modify. See the command usage for available options."
         }
     },
    { "1203", new String[]
         { "impossible d''ajouter la copie de travail \u00E0 partir de l''image \"{0}\" car la cr\u00E9ation de cette image n''est pas termin\u00E9e" , 
        
        
        "*Cause: An attempt to add a working copy from an image was rejected because creation of the specified image was not complete." , 
        
         "*Action: Specify a complete image from which to add the working copy."
         }
     },
    { "1204", new String[]
         { "La copie de travail indiqu\u00E9e ne comporte aucune base de donn\u00E9es \u00E0 d\u00E9placer." , 
        
        
        "*Cause: An attempt to move a database from a working copy failed because the specified working copy did not have a database configured." , 
        
         "*Action: Specify a working copy that has at least one database."
         }
     },
    { "1205", new String[]
         { "La copie de travail source n'a pas \u00E9t\u00E9 cr\u00E9\u00E9e \u00E0 partir d'une image de type ORACLEDBSOFTWARE." , 
        
        
        "*Cause: An attempt to move a database failed because the source working copy was not created from an image of type ORACLEDBSOFTWARE." , 
        
         "*Action: Ensure that the source working copy was created from an image of type ORACLEDBSOFTWARE for the move database operation."
         }
     },
    { "1206", new String[]
         { "L''option ''-oraclebase'' n''est pas autoris\u00E9e lors de la cr\u00E9ation d''une copie de travail \"{0}\" pour l''image \"{1}\" car le type d''image de cette copie de travail n''est pas ORACLEDBSOFTWARE." , 
        
        
        "*Cause: An attempt to add a working copy was rejected because the ''-oraclebase'' option was specified to create a working copy from an image with the type SOFTWARE. The ''-oraclebase'' option is valid only for images of type ORACLEDBSOFTWARE." , 
        
         "*Action: Retry the command ''rhpctl add workingcopy'' without the ''-oraclebase'' option or specify a working copy that was created from an image of type ORACLEDBSOFTWARE."
         }
     },
    { "1207", new String[]
         { "\u00E9chec de la suppression de la base de donn\u00E9es \"{0}\" car les infos de param\u00E9trage de la copie de travail {0} indiqu\u00E9e n''ont pas \u00E9t\u00E9 fournies sur ce cluster" , 
        
        
        "*Cause: An attempt to delete a database was rejected because the specified working copy was not provisioned on this cluster." , 
        
                 "*Action: Specify a working copy that is provisioned on the cluster on which the ''rhpctl delete database'' is issued."
         }
     },
    { "1208", new String[]
         { "Echec de la v\u00E9rification du stockage partag\u00E9 pour le chemin \"{0}\". Erreur d\u00E9taill\u00E9e : \"{1}\"" , 
        
        
        "*Cause: An invalid value was specified for the ''-storage'' option. Either the storage does not exist, or it is not shared." , 
        
         "*Action: Ensure that the location specified with the ''-storage'' option exists, is shared and is writable, and rerun the command."
         }
     },
    { "1209", new String[]
         { "impossible de supprimer la copie de travail \"{0}\" car elle contient des bases de donn\u00E9es et l''option force n''a pas \u00E9t\u00E9 indiqu\u00E9e" , 
        
        
        "*Cause: An attempt to delete the working copy was rejected because databases were configured to run from the working copy and the ''-force'' option was not specified." , 
        
                 "*Action: Stop any running databases in the working copy and either specify the ''-force'' option or delete all databases in the working copy before attempting to delete the working copy."
         }
     },
    { "1210", new String[]
         { "impossible de supprimer la copie de travail \"{0}\" car elle contient des bases de donn\u00E9es en cours d''ex\u00E9cution" , 
        
        
        "*Cause: An attempt to delete the working copy was rejected because the working copy contained one or more running databases." , 
        
         "*Action: Either stop the running databases using ''srvctl stop database'' or delete all databases configured to run from the working copy and retry the ''delete'' command."
         }
     },
    { "1211", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration." , 
        
        
        "*Cause: The user did not have the required authorization to run the command." , 
        
                 "*Action: Request the authorization from your administrator or perform the operation as a user ID that has the required authorization."
         }
     },
    { "1212", new String[]
         { "impossible de supprimer l''utilisateur \"{0}\" car les copies de travail \"{1}\" appartiennent \u00E0 cet utilisateur" , 
        
        
        "*Cause: An attempt to delete a given user failed because the user owned one or more working copies in the repository." , 
        
                 "*Action: Delete the working copies owned by the user supplied and then delete the user."
         }
     },
    { "1213", new String[]
         { "l''option \"{0}\" n''est pas autoris\u00E9e \u00E0 partir d''un client Rapid Home Provisioning" , 
        
        
        "*Cause: An option was supplied which can only be used from a Rapid Home Provisioning Server." , 
        
         "*Action: Either execute the command with the option from a Rapid Home Provisioning Server or avoid the use of the option from a Rapid Home Provisioning Client."
         }
     },
    { "1214", new String[]
         { "Images : ", "*Cause:", "*Action:"}
     },
    { "1215", new String[]
         { "S\u00E9rie d'images : ", "*Cause:", "*Action:"}
     },
    { "1216", new String[]
         { "Copies de travail : ", "*Cause:", "*Action:"}
     },
    { "1217", new String[]
         { "Une valeur non valide, \"{0}\", a \u00E9t\u00E9 indiqu\u00E9e pour l''option de mod\u00E8le de base de donn\u00E9es." , 
        
        
        "*Cause: The ''-dbtemplate'' option value specified is neither an absolute path nor of the form ''<image_name>:<relative_path_of_template>''." , 
        
         "*Action: Supply a valid dbtemplate path and retry."
         }
     },
    { "1218", new String[]
         { "\u00E9chec de l''export du syst\u00E8me de fichiers image indiqu\u00E9 par la valeur de l''option de mod\u00E8le de base de donn\u00E9es \"{0}\"" , 
        
        
        "*Cause: An error occurred while attempting to export the database template image file system." , 
        
         "*Action: Examine the accompanying errors for more information."
         }
     },
    { "1219", new String[]
         { "\u00E9chec de la suppression du syst\u00E8me de fichiers pour l'image indiqu\u00E9e par l'option de mod\u00E8le de base de donn\u00E9es" , 
        
        
        "*Cause: An error occurred while attempting to remove the export file system for the database template image." , 
        
         "*Action: Examine the accompanying errors for more information."
         }
     },
    { "1220", new String[]
         { "\u00E9chec de l''export du syst\u00E8me de fichiers image du mod\u00E8le de base de donn\u00E9es car la cr\u00E9ation de l''image \"{0}\" n''est pas termin\u00E9e" , 
        
        
        "*Cause: An attempt to export a database template image file system was rejected because creation of the specified image was not complete." , 
        
         "*Action: Specify a complete image and retry the operation."
         }
     },
    { "1221", new String[]
         { "UNUSED", "*Cause:", "*Action:"}
     },
    { "1222", new String[]
         { "Le chemin de mod\u00E8le de base de donn\u00E9es indiqu\u00E9, \"{0}\", n''existe pas" , 
        
        
        "*Cause: An attempt to create a database failed because the specified database template path does not exist." , 
        
         "*Action: Ensure that the specified database template path exists and retry."
         }
     },
    { "1223", new String[]
         { "Le fichier de mod\u00E8le \"{0}\" indiqu\u00E9 n''existe pas sur les noeuds {1}." , 
        
        
        "*Cause: The specified database template file did not exist either on all of the specified nodes for administration managed database, or on all of the cluster nodes for policy managed database." , 
        
         "*Action: Ensure that the database template file specified with the ''-dbtemplate'' option exists either on all of the specified nodes for administration managed database, or on all of the cluster nodes for policy managed database."
         }
     },
    { "1224", new String[]
         { "impossible de cr\u00E9er une base de donn\u00E9es mono-instance sur plusieurs noeuds \"{0}\"" , 
        
        
        "*Cause: The value specified for the ''-node'' option contained multiple nodes." , 
        
         "*Action: Specify a single node that is part of the cluster for the ''-node'' option and retry."
         }
     },
    { "1225", new String[]
         { "\u00E9chec de l''ajout d''une copie de travail \u00E0 partir de l''image {0} car le syst\u00E8me de fichiers {1} contenu dans l''unit\u00E9 de volume {2} est hors ligne" , 
        
        
        "*Cause: An attempt to add a working copy failed because the file system resource of the image supplied was offline." , 
        
                 "*Action: Use the ''srvctl start filesystem'' command with corresponding volume device to start the file system resource for the image; then retry the command."
         }
     },
    { "1226", new String[]
         { "La copie de travail source est configur\u00E9e dans un cluster diff\u00E9rent de la copie de travail \u00E0 laquelle un patch a \u00E9t\u00E9 appliqu\u00E9" , 
        
        
        "*Cause: An attempt to move the database failed because the source and patched working copies are configured in different clusters." , 
        
         "*Action: Ensure that the source and patched working copies are configured in the same cluster."
         }
     },
    { "1227", new String[]
         { "L'option '-path' n'est pas autoris\u00E9e lors du d\u00E9placement d'une base de donn\u00E9es sur le serveur Rapid Home Provisioning (RHPS)." , 
        
        
        "*Cause: An attempt to move a database on a Rapid Home Provisioning Server failed because the '-path' option was specified without remote provisioning." , 
        
         "*Action: Retry the command 'rhpctl move database' without the '-path' option."
         }
     },
    { "1228", new String[]
         { "\u00E9chec de l''\u00E9criture d''un point de reprise pour l''op\u00E9ration car le syst\u00E8me de fichiers de point de reprise \"{0}\" n''est pas mont\u00E9" , 
        
        
        "*Cause: Writing the checkpoint for the previous operation failed because the checkpoint file system was offline." , 
        
         "*Action: Use the ''srvctl start filesystem'' command to start the file system resource for checkpoints and retry the command."
         }
     },
    { "1229", new String[]
         { "Un groupe de disques n'a pas \u00E9t\u00E9 configur\u00E9 pour le client Rapid Home Provisioning." , 
        
        
        "*Cause: An attempt to create a local file system failed because a disk group was not configured." , 
        
         "*Action: Use 'srvctl modify rhpclient' command to add a disk group and retry the command."
         }
     },
    { "1230", new String[]
         { "Type de stockage : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1231", new String[]
         { "Groupe de disques local client : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1232", new String[]
         { "Volume local client : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1233", new String[]
         { "La valeur de l''option ''-path'' indiqu\u00E9e, \"{0}\", est sur ACFS" , 
        
        
        "*Cause: The working copy could not be added because ''-path'' option value was on ACFS." , 
        
         "*Action: Ensure that the ''-path'' option value is a shared path that is not on ACFS."
         }
     },
    { "1234", new String[]
         { "\u00E9chec de l''ajout de l''image \"{0}\" \u00E0 partir de la copie de travail \"{1}\" \u00E0 l''aide du stockage local ou du stockage ACFS du client Rapid Home Provisioning" , 
        
        
        "*Cause: An attempt to add the indicated image to local storage failed because the source working copy was on local storage or on Rapid Home Provisioning Client ACFS storage." , 
        
         "*Action: Use ''rhpctl import image'' to add the image."
         }
     },
    { "1235", new String[]
         { "Le chemin \"{0}\" n''est pas accessible en \u00E9criture par \"{1}\"." , 
        
        
        "*Cause: The specified path for local storage on the Rapid Home Provisioning Client did not have write access by the user." , 
        
                 "*Action: Ensure that the ''-path'' option value has writable permission for the user."
         }
     },
    { "1236", new String[]
         { "Le chemin \"{0}\" ne comporte pas \"{1}\" ko d''espace libre sur les noeuds {2}." , 
        
        
        "*Cause: There was insufficient free space on the nodes to copy the working copy." , 
        
         "*Action: Ensure that the specified path has sufficient free space on all nodes of the cluster."
         }
     },
    { "1237", new String[]
         { "impossible de supprimer l''utilisateur int\u00E9gr\u00E9 \"{0}\"" , 
        
        
        "*Cause: An attempt to delete a given user failed because the specified user was a built-in user." , 
        
         "*Action: Do not try to delete a built-in user."
         }
     },
    { "1238", new String[]
         { "le pool de serveurs \"{0}\" indiqu\u00E9 ne comporte aucun serveur candidat pour la base de donn\u00E9es mono-instance \"{1}\"" , 
        
        
        "*Cause: An attempt to create a single instance database failed because the specified server pool did not have a configured candidate server." , 
        
                 "*Action: Specify a different server pool with a maximum of one server, or modify the specified server pool using the command ''srvctl modify srvpool'' with ''-servers'' option to configure exactly one candidate server."
         }
     },
    { "1239", new String[]
         { "le pool de serveurs \"{0}\" indiqu\u00E9 poss\u00E8de une taille maximale, \"{1}\", trop \u00E9lev\u00E9e pour la base de donn\u00E9es mono-instance {2}" , 
        
        
        "*Cause: An attempt to create a single instance database failed because a server pool with maximum size greater than one server was specified." , 
        
                 "*Action: Specify a different server pool with maximum size of one, or modify the specified server pool using the command ''srvctl modify srvpool'' with ''-max 1'' option to have at most one server."
         }
     },
    { "1240", new String[]
         { "le pool de serveurs \"{0}\" indiqu\u00E9 contient plusieurs serveurs candidats" , 
        
        
        "*Cause: An attempt to create a single instance database failed because a server pool with more than one candidate server was specified." , 
        
         "*Action: Specify a different server pool with a maximum of one server, or modify the specified server pool using the command ''srvctl modify srvpool'' with ''-servers'' option to configure exactly one candidate server."
         }
     },
    { "1241", new String[]
         { "Le chemin \"{0}\" indiqu\u00E9 pour la copie de travail duplique le chemin interne utilis\u00E9 pour monter la copie de travail." , 
        
        
        "*Cause: An attempt to add a working copy was rejected because the specified path duplicates the internal path used to mount the working copy." , 
        
         "*Action: Specify a different path and retry."
         }
     },
    { "1242", new String[]
         { "\u00E9chec de l'ajout d'une copie de travail avec le type de stockage local, car l'option de chemin n'a pas \u00E9t\u00E9 sp\u00E9cifi\u00E9e et le groupe de disques n'a pas \u00E9t\u00E9 configur\u00E9 pour le cluster de client Rapid Home Provisioning" , 
        
        
        "*Cause: A command to add a working copy with local storage type was issued without the path option and for a Rapid Home Provisioning Client cluster that did not have a configured disk group." , 
        
         "*Action: Specify the '-path' option or configure a disk group for the Rapid Home Provisioning Client with 'srvctl modify rhpclient' and retry the command."
         }
     },
    { "1243", new String[]
         { "Echec de la tentative de cr\u00E9ation d''une copie de travail \u00E0 partir de l''image \"{0}\" car elle est destin\u00E9e \u00E0 la plate-forme\"{1}\", alors que la plate-forme d\u00E9tect\u00E9e est {2}." , 
        
        
        "*Cause: The image supplied was for a different platform than the one for which the working copy was requested." , 
        
         "*Action: Retry the command specifying an image created for the target platform."
         }
     },
    { "1244", new String[]
         { "Impossible d'octroyer des r\u00F4les \u00E0 un utilisateur root" , 
        
        
        "*Cause: An attempt was made to grant a role to a root user." , 
        
         "*Action: Specify a different user and retry."
         }
     },
    { "1245", new String[]
         { "L''utilisateur \"{0}\" du cluster \"{1}\" est le propri\u00E9taire de l''image \"{2}\"." , 
        
        
        "*Cause: An attempt to disallow the user access from the image failed because the user owned the image." , 
        
         "*Action: Specify a different user and retry."
         }
     },
    { "1246", new String[]
         { "Impossible d''interdire le r\u00F4le \"{0}\" pour l''image \"{1}\"." , 
        
        
        "*Cause: An attempt to disallow the role access from the image failed because the role was a built-in role associated with the image and was not granted access using the ''rhpctl allow image'' command." , 
        
         "*Action: Specify a different role and retry the command."
         }
     },
    { "1247", new String[]
         { "Impossible d''autoriser le r\u00F4le \"{0}\" pour l''image \"{1}\"." , 
        
        
        "*Cause: An attempt to allow the role access to the image failed because the role was a built-in role associated with the image." , 
        
         "*Action: Specify a different role and retry."
         }
     },
    { "1248", new String[]
         { "impossible d''octroyer le r\u00F4le \"{0}\" \u00E0 un r\u00F4le int\u00E9gr\u00E9 \"{1}\"" , 
        
        
        "*Cause: An attempt was made to grant a role to a built-in role." , 
        
         "*Action: Specify a non built-in role for the ''-grantee'' option and retry."
         }
     },
    { "1249", new String[]
         { "impossible de r\u00E9voquer le r\u00F4le \"{0}\" pour le r\u00F4le int\u00E9gr\u00E9 \"{1}\"" , 
        
        
        "*Cause: An attempt was made to revoke a role from a built-in role." , 
        
         "*Action: Specify a non built-in role for the ''-grantee'' option and retry."
         }
     },
    { "1250", new String[]
         { "impossible de r\u00E9voquer le r\u00F4le \"{0}\" pour le r\u00F4le \"{1}\" car un seul r\u00F4le est associ\u00E9 au r\u00F4le \"{1}\"" , 
        
        
        "*Cause: An attempt to revoke a role from another role with only one associated role failed because that role was a user defined role." , 
        
                 "*Action: Specify a user defined role with more than one associated roles for the ''-grantee'' option and retry."
         }
     },
    { "1251", new String[]
         { "Le r\u00F4le \"{0}\" ne peut pas commencer par \"GH_\"." , 
        
        
        "*Cause: An attempt to add a role starting with \"GH_\" failed because \"GH_\" is a prefix reserved by Oracle for built-in roles." , 
        
         "*Action: Specify another role name and retry."
         }
     },
    { "1252", new String[]
         { "Cr\u00E9ation d'une copie locale...", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1253", new String[]
         { "D\u00E9marrage du transfert pour la copie distante...", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1254", new String[]
         { "Cr\u00E9ation du stockage local...", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1255", new String[]
         { "Cr\u00E9ation du syst\u00E8me de fichiers ACFS local...", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1256", new String[]
         { "D\u00E9marrage du syst\u00E8me de fichiers ACFS local...", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1257", new String[]
         { "\u00E9chec de l''import de l''image \"{0}\"" , 
        
        
        "*Cause: An error occurred while attempting to import an image." , 
        
         "*Action: Examine the accompanying error messages for more information."
         }
     },
    { "1258", new String[]
         { "La copie de travail indiqu\u00E9e \u00E0 laquelle un patch a \u00E9t\u00E9 appliqu\u00E9 est incompl\u00E8te." , 
        
        
        "*Cause: The patched working copy was in a partially completed state." , 
        
                 "*Action: Use the 'rhpctl add workingcopy' command to create a complete patched working copy. Ensure that options such as '-oraclebase', '-user', and '-client' are set the same as in the source working copy. Then retry 'rhpctl move database' command."
         }
     },
    { "1259", new String[]
         { "Plate-forme d''image : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1260", new String[]
         { "Echec des v\u00E9rifications de cluster pour la fourniture des infos de param\u00E9trage du r\u00E9pertoire de base de la base de donn\u00E9es pour la copie de travail indiqu\u00E9e {0}." , 
        
        
        "*Cause: One or more Cluster Verification checks for database home provisioning failed." , 
        
         "*Action: Review the underlying error messages and take appropriate action."
         }
     },
    { "1261", new String[]
         { "impossible d''ajouter la base de donn\u00E9es {0} car la copie de travail {1} indiqu\u00E9e existe d\u00E9j\u00E0" , 
        
        
        "*Cause: An attempt to add the specified database using ''rhpctl add workingcopy'' was rejected because the working copy specified was already in existence." , 
        
         "*Action: Use ''rhpctl add database'' command to create the database on an existing working copy or use ''rhpctl add workingcopy'' specifying a different working copy."
         }
     },
    { "1262", new String[]
         { "impossible de v\u00E9rifier l''existence du fichier {0} indiqu\u00E9 sur les noeuds {1}" , 
        
        
        "*Cause: An error occurred while attempting to access the specified database template file." , 
        
         "*Action: Examine the accompanying errors for more information."
         }
     },
    { "1263", new String[]
         { "L'option '-storagetype LOCAL' est obligatoire pour la fourniture d'infos de param\u00E9trage d'un r\u00E9pertoire de base de base de donn\u00E9es ant\u00E9rieure \u00E0 la version 11.2." , 
        
        
        "*Cause: An attempt to provision a pre-11.2 version database home was rejected because it can only be provisioned on local, non-ACFS storage." , 
        
         "*Action: Retry the operation with the option '-storagetype LOCAL'."
         }
     },
    { "1264", new String[]
         { "Les options {0} ne sont pas autoris\u00E9es et l''option ''-nodes'' est obligatoire pour une base de donn\u00E9es ant\u00E9rieure \u00E0 la version 11.2 car elles ne peuvent pas \u00EAtre g\u00E9r\u00E9es par des strat\u00E9gies." , 
        
        
        "*Cause: An attempt to create a policy-managed database failed because only administrator-managed databases are supported in pre 11.2 version." , 
        
         "*Action: Retry the operation with ''-nodes'' option to create an administrator-managed database."
         }
     },
    { "1265", new String[]
         { "La version du r\u00E9pertoire de base indiqu\u00E9 est {0} et n''est pas 10.2.0.5." , 
        
        
        "*Cause: An attempt to import a version 10.2 image was rejected because the specified Oracle home was not version 10.2.0.5." , 
        
         "*Action: Retry the operation with a version 10.2.0.5 Oracle home specified for the ''-path'' option."
         }
     },
    { "1266", new String[]
         { "La version du r\u00E9pertoire de base indiqu\u00E9 est {0}, mais elle n''est pas prise en charge." , 
        
        
        "*Cause: An attempt to import a version 11.1 image was rejected because this version is not supported." , 
        
                 "*Action: Retry the operation specifying a valid version (10.2.0.5 or 11.2 and above) of Oracle home for the ''-path'' option."
         }
     },
    { "1267", new String[]
         { "\u00E9chec de l''ajout d''une base de donn\u00E9es {0} \u00E0 l''aide de la copie de travail {1} car le syst\u00E8me de fichiers image {2} qui utilise l''unit\u00E9 de volume {3} est hors ligne" , 
        
        
        "*Cause: An attempt to add a database failed because the file system resource of the image containing the working copy supplied was offline." , 
        
                 "*Action: Use the ''srvctl start filesystem'' command with the corresponding volume device to start the file system resource for the image containing the working copy; then retry the command."
         }
     },
    { "1268", new String[]
         { "\u00E9chec de l''ajout d''une base de donn\u00E9es {0} \u00E0 l''aide de la copie de travail {1}, car le syst\u00E8me de fichiers {2} qui utilise l''unit\u00E9 de volume {3} est hors ligne dans le cluster de client Rapid Home Provisioning" , 
        
        
        "*Cause: An attempt to add a database failed because the file system resource in the Rapid Home Provisioning Client containing the working copy supplied was offline." , 
        
                 "*Action: Use the ''srvctl start filesystem'' command in the Rapid Home Provisioning Client cluster with the corresponding volume device to start the indicated file system resource. Then retry the command."
         }
     },
    { "1269", new String[]
         { "\u00E9chec de la suppression d''une copie de travail {0} car le syst\u00E8me de fichiers image {1} qui utilise l''unit\u00E9 de volume {2} est hors ligne" , 
        
        
        "*Cause: An attempt to delete a working copy failed because the file system resource of the image containing the working copy supplied was offline." , 
        
                 "*Action: Use the ''srvctl start filesystem'' command with the corresponding volume device to start the file system resource for the image containing the working copy. Then retry the command."
         }
     },
    { "1270", new String[]
         { "\u00E9chec de la suppression d''une copie de travail {0}, car le syst\u00E8me de fichiers {1} qui utilise l''unit\u00E9 de volume {2} est hors ligne dans le cluster de client Rapid Home Provisioning" , 
        
        
        "*Cause: An attempt to delete a working copy failed because the file system resource in the Rapid Home Provisioning Client containing the working copy supplied was offline." , 
        
                 "*Action: Use the ''srvctl start filesystem'' command in the Rapid Home Provisioning Client cluster with the corresponding volume device to start the indicated file system resource. Then retry the command."
         }
     },
    { "1271", new String[]
         { "\u00E9chec du d\u00E9placement de la base de donn\u00E9es \u00E0 l''aide de la copie de travail {0} car le syst\u00E8me de fichiers image {1} qui utilise l''unit\u00E9 de volume {2} est hors ligne" , 
        
        
        "*Cause: An attempt to move database failed because the file system resource of the image containing the working copy supplied was offline." , 
        
                 "*Action: Use the ''srvctl start filesystem'' command with the corresponding volume device to start the file system resource for the image containing the working copy; then retry the command."
         }
     },
    { "1272", new String[]
         { "\u00E9chec du d\u00E9placement de la base de donn\u00E9es \u00E0 l''aide de la copie de travail {0}, car le syst\u00E8me de fichiers {1} qui utilise l''unit\u00E9 de volume {2} est hors ligne dans le cluster de client Rapid Home Provisioning" , 
        
        
        "*Cause: An attempt to move database failed because the file system resource in the Rapid Home Provisioning Client containing the working copy supplied was offline." , 
        
                 "*Action: Use the ''srvctl start filesystem'' command in the Rapid Home Provisioning Client cluster with the corresponding volume device to start the indicated file system resource. Then retry the command."
         }
     },
    { "1273", new String[]
         { "Le chemin du r\u00E9pertoire de base Oracle indiqu\u00E9, {0}, est d\u00E9j\u00E0 utilis\u00E9 par la copie de travail {1} sur le site {2}." , 
        
        
        "*Cause: An attempt to add the specified working copy was rejected because the specified Oracle home path was already in use." , 
        
         "*Action: Retry the command specifying the path for an Oracle home that is not already in use."
         }
     },
    { "1274", new String[]
         { "Le r\u00E9pertoire d\u00E9sign\u00E9 par le chemin du r\u00E9pertoire de base Oracle NFS indiqu\u00E9, {0}, n''\u00E9tait pas vide sur les noeuds {1}." , 
        
        
        "*Cause: An attempt to add the specified working copy was rejected because the working copy will be NFS mounted on the directory specified by the path, making the existing files inaccessible." , 
        
         "*Action: Retry the command specifying the path for an Oracle home that is empty."
         }
     },
    { "1275", new String[]
         { "\u00E9chec de la v\u00E9rification de l''absence de contenu dans le r\u00E9pertoire {0} indiqu\u00E9 sur les noeuds {1}" , 
        
        
        "*Cause: An error occurred while attempting to access the specified directory." , 
        
         "*Action: Examine the accompanying errors for more information."
         }
     },
    { "1276", new String[]
         { "\u00E9chec de la suppression du client Rapid Home Provisioning (RHPC), car il n'est pas en cours d'ex\u00E9cution" , 
        
        
        "*Cause: An attempt to delete a Rapid Home Provisioning Client (RHPC) failed because it was running on the client cluster." , 
        
         "*Action: Either specify the '-force' option on the delete command, or first issue 'srvctl stop rhpclient' on the client cluster."
         }
     },
    { "1277", new String[]
         { "Le r\u00E9pertoire d\u00E9sign\u00E9 par le chemin du r\u00E9pertoire de base Oracle local indiqu\u00E9, {0}, n''\u00E9tait pas vide sur les noeuds {1}." , 
        
        
        "*Cause: An attempt to add the specified working copy was rejected because a non-empty directory may contain files that belong to other Oracle software homes when the storage type is LOCAL." , 
        
         "*Action: Retry the command specifying the path for an Oracle home that is empty."
         }
     },
    { "1278", new String[]
         { "Aucune copie de travail n''a \u00E9t\u00E9 configur\u00E9e sur le cluster \"{0}\"" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1279", new String[]
         { "Aucune copie de travail n''a \u00E9t\u00E9 configur\u00E9e pour l''image \"{0}\" sur le cluster \"{1}\"" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1280", new String[]
         { "Echec de l''op\u00E9ration de r\u00E9vocation car le r\u00F4le \"{0}\" n''est pas octroy\u00E9 au r\u00F4le \"{1}\"." , 
        
        
        "*Cause: An attempt to revoke a role from the grantee role failed because the role had not been granted to the grantee role." , 
        
                 "*Action: Specify a role that is part of the associated roles of the grantee role."
         }
     },
    { "1281", new String[]
         { "\u00E9chec de l'ajout d'une copie de travail, car la version de la base de donn\u00E9es n'est pas compatible avec le client ASM" , 
        
        
        "*Cause: An attempt to add a working copy on an ASM client cluster was rejected because the database version was 12.1.0.1 or lower. ASM client access is supported only for database versions 12.1.0.2 or higher." , 
        
         "*Action: Retry the command with a database version of 12.1.0.2 or higher, or on a cluster including the ASM server."
         }
     },
    { "1282", new String[]
         { "L'option '-path' obligatoire pour cr\u00E9er une copie de travail \u00E0 l'aide du stockage local sur un cluster client ASM n'est pas sp\u00E9cifi\u00E9e." , 
        
        
        "*Cause: The attempt to create a working copy using local storage on an ASM client cluster was rejected because the '-path' option was not specified." , 
        
         "*Action: Retry the 'rhpctl add workingcopy' command specifying the '-path' option."
         }
     },
    { "1283", new String[]
         { "Echec de l'authentification lors de la connexion au client Rapid Home Provisioning (RHPC)" , 
        
        
        "*Cause: An attempt to connect to the Rapid Home Provisioning Client failed because the connection could not be authenticated." , 
        
                 "*Action: Execute the following steps and retry the command:\n" +
                 "         1) Generate the credentials file at Rapid Home Provisioning Server using the 'rhpctl export client' command.\n" +
                 "         2) Securely transfer the credentials file from Rapid Home Provisioning Server to Rapid Home Provisioning Client.\n" +
                 "         3) Modify the Rapid Home Provisioning Client credentials with the credentials file using the 'srvctl modify rhpclient' command on the client cluster."
         }
     },
    { "1284", new String[]
         { "Le client Rapid Home Provisioning \"{0}\" n''a pas \u00E9t\u00E9 d\u00E9marr\u00E9." , 
        
        
        "*Cause: The Rapid Home Provisioning Client daemon did not register its endpoint with the Rapid Home Provisioning Server." , 
        
         "*Action: Add and start Rapid Home Provisioning Client on the remote cluster."
         }
     },
    { "1285", new String[]
         { "\u00E9chec de la cr\u00E9ation de la base de donn\u00E9es \"{0}\", car la version de base de donn\u00E9es {1} ne prend pas en charge les options ''-cdb'', ''-numberOfPDBs'' et ''-pdbName''" , 
        
        
        "*Cause: An attempt to add a database was rejected because the database version was 12.1.0.0 or lower. The options ''-cdb'', ''-numberOfPDBs'' and ''-pdbName'' are supported only for database versions 12.1.0.1 or higher." , 
        
                 "*Action: Retry the command with a database version of 12.1.0.1 or higher, or do not use the options ''-cdb'', ''-numberOfPDBs'' and ''-pdbName''."
         }
     },
    { "1286", new String[]
         { "L'option '-datafileDestination' n'indique pas le chemin absolu pour cr\u00E9er une base de donn\u00E9es d'une version ant\u00E9rieure \u00E0 11.2." , 
        
        
        "*Cause: An attempt to create a database of a version before 11.2 failed because the '-datafileDestination' argument was not an absolute path." , 
        
         "*Action: Supply an absolute path for the '-datafileDestination' option and retry the command."
         }
     },
    { "1287", new String[]
         { "\u00E9chec du d\u00E9placement de la base de donn\u00E9es, car le chemin du r\u00E9pertoire de base logiciel pour la copie de travail {0} est partag\u00E9 et celui de la copie de travail {1} ne l''est pas" , 
        
        
        "*Cause: An attempt to move a database between Oracle homes was rejected because one Oracle home was shared and the other was not." , 
        
         "*Action: Either specify source and destination Oracle homes that are both shared, or specify source and destination Oracle homes that are both non-shared."
         }
     },
    { "1288", new String[]
         { "L''option {0} est d\u00E9finie sur la valeur par d\u00E9faut suivante : {1}.", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1289", new String[]
         { "\u00E9chec du d\u00E9placement de la base de donn\u00E9es, car le chemin n'a pas \u00E9t\u00E9 indiqu\u00E9 pour la copie de travail \u00E0 laquelle un patch a \u00E9t\u00E9 appliqu\u00E9" , 
        
        
        "*Cause: An attempt to move a database between Oracle homes was rejected because the source working copy is not shared and the path was not provided for the patched working copy." , 
        
                 "*Action: Either specify source and destination Oracle homes that are both shared, or specify a valid path for the patched working copy."
         }
     },
    { "1290", new String[]
         { "impossible de cr\u00E9er le clich\u00E9 pour le mod\u00E8le de base de donn\u00E9es, car le nombre maximal de clich\u00E9s a \u00E9t\u00E9 atteint pour l''image \"{0}\"" , 
        
        
        "*Cause: An attempt to create a database failed because the maximum number of snapshots had been reached for the image." , 
        
         "*Action: Import a copy of the same image by running the command ''rhpctl import image'' and retry the operation specifying the new image."
         }
     },
    { "1291", new String[]
         { "Suppression du clich\u00E9 pour le mod\u00E8le de base de donn\u00E9es \"{0}\"...", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1292", new String[]
         { "Cr\u00E9ation du clich\u00E9 pour le mod\u00E8le de base de donn\u00E9es \"{0}\"...", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1293", new String[]
         { "R\u00E9ex\u00E9cution de ''add workingcopy'' rejet\u00E9e, car l''option -{0} diff\u00E8re de celle indiqu\u00E9e \u00E0 l''origine : {1}." , 
        
        
        "*Cause:  A rerun of an ''add workingcopy'' request failed because one of the options specified did not match the one used originally." , 
        
         "*Action: Retry the command with the same option entered on the first run of the command."
         }
     },
    { "1294", new String[]
         { "L'option '-nonrolling' est obligatoire pour d\u00E9placer une base de donn\u00E9es de version 11.1 ou ant\u00E9rieure." , 
        
        
        "*Cause: The attempt to move a release 11.1 or earlier database was rejected because the '-nonrolling' option was not specified." , 
        
                 "*Action: Retry the command with a release 11.2 or higher database, or specify the '-nonrolling' option."
         }
     },
    { "1295", new String[]
         { "Patches temporaires install\u00E9s : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1296", new String[]
         { "initialisation de la v\u00E9rification visant \u00E0 d\u00E9terminer si les r\u00E9pertoires de base Oracle source et de destination sont partag\u00E9s ou non pour l'op\u00E9ration 'move database' sur le cluster client", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1297", new String[]
         { "la v\u00E9rification des r\u00E9pertoires Oracle source et de destination sur le cluster client est termin\u00E9e", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1298", new String[]
         { "La base de donn\u00E9es \"{0}\" n''est pas configur\u00E9e dans la copie de travail \"{1}\"." , 
        
        
        "*Cause: The specified database did not exist in the supplied working copy." , 
        
         "*Action: Specify a database which is configured in the supplied working copy."
         }
     },
    { "1299", new String[]
         { "L'option '-pqpool' n'est pas prise en charge dans un environnement non-Exadata." , 
        
        
        "*Cause: The '-pqpool' option was specified in a non-Exadata environment." , 
        
                 "*Action: Reissue the command without the '-pqpool' option or with the '-pqpool' option in an Exadata environment."
         }
     },
    { "1300", new String[]
         { "L'option '-newpqpool' n'est pas prise en charge dans un environnement non-Exadata." , 
        
        
        "*Cause: The '-newpqpool' option was specified in a non-Exadata environment." , 
        
                 "*Action: Reissue the command without the '-newpqpool' option or with the '-newpqpool' option in an Exadata environment."
         }
     },
    { "1301", new String[]
         { "Utilisation non valide de l''option ''-pqpool'' dans le cluster standard {0}." , 
        
        
        "*Cause: The attempted operation was rejected because the ''-pqpool'' option, which is supported only in Oracle Flex Cluster, was specified in the indicated cluster, which was a standard cluster." , 
        
                 "*Action: Reissue the command without the ''-pqpool'' option or choose an Oracle Flex Cluster as the target cluster."
         }
     },
    { "1302", new String[]
         { "Utilisation non valide de l''option ''-newpqpool'' dans le cluster standard {0}." , 
        
        
        "*Cause: An attempt to create a new parallel query server pool was rejected because the ''-newpqpool'' option, which is supported only in Oracle Flex Cluster, was specified in the indicated cluster, which was a standard cluster." , 
        
                 "*Action: Reissue the command without the ''-newpqpool'' option or choose an Oracle Flex Cluster as the target cluster."
         }
     },
    { "1303", new String[]
         { "ACFS n'est pas disponible sur les noeuds PQ." , 
        
        
        "*Cause: The ACFS storage type is not available on PQ nodes." , 
        
         "*Action: Use '-pqpool' or '-newpqpool' option with non-ACFS storage types."
         }
     },
    { "1304", new String[]
         { "option ''-oraclebase'' manquante pour cr\u00E9er la copie de travail non existante \u00E0 laquelle un patch a \u00E9t\u00E9 appliqu\u00E9 : {0}" , 
        
        
        "*Cause: An attempt to create a patched working copy was rejected because the ''-oraclebase'' option required for creating a new working copy was not specified." , 
        
         "*Action: Reissue the command and supply the ''-oraclebase'' option."
         }
     },
    { "1305", new String[]
         { "Option ''-oraclebase'' incorrecte indiqu\u00E9e pour la copie de travail existante : {0}." , 
        
        
        "*Cause: An attempt to move the databases was rejected because the ''-oraclebase'' option was specified for an existing patched working copy that does not require it." , 
        
         "*Action: Rerun the ''rhpctl move database'' command without the ''-oraclebase'' option."
         }
     },
    { "1306", new String[]
         { "\u00E9chec du d\u00E9placement de la base de donn\u00E9es, car le chemin du r\u00E9pertoire de base logiciel {0} est partag\u00E9 et celui de la copie de travail {1} ne l''est pas" , 
        
        
        "*Cause: An attempt to move a database between Oracle homes was rejected because the source Oracle home was shared while the destination was not." , 
        
                 "*Action: To move databases between Oracle homes, specify source and destination Oracle homes that are either both shared or both not shared, or where the source Oracle home is not shared and the destination is shared."
         }
     },
    { "1307", new String[]
         { "\u00E9chec du d\u00E9placement de la base de donn\u00E9es car l'utilisateur a indiqu\u00E9 l'option '-path' ou '-image' pour une copie de travail existante \u00E0 laquelle un patch a \u00E9t\u00E9 appliqu\u00E9" , 
        
        
        "*Cause: An attempt to move database was rejected because the '-path' or '-image' option was specified. The '-path' or '-image' option should not be entered if the patched working copy has been created." , 
        
         "*Action: Retry the command without the '-path' or '-image' option."
         }
     },
    { "1308", new String[]
         { "d\u00E9marrage du d\u00E9placement des bases de donn\u00E9es suivantes : \"{0}\"", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1309", new String[]
         { "Echec de la tentative d''import de l''image \"{0}\" car le r\u00E9pertoire de base logiciel indiqu\u00E9 est pour la plate-forme \"{1}\", alors que la plate-forme de cluster est \"{2}\"." , 
        
        
        "*Cause: The software home supplied was for a different platform than the one on cluster." , 
        
         "*Action: Retry the command specifying a software home that matches the cluster platform."
         }
     },
    { "1310", new String[]
         { "Le type de base de donn\u00E9es RacOneNode n'est pas pris en charge dans les versions ant\u00E9rieures \u00E0 11.2." , 
        
        
        "*Cause: An attempt to create a database of type 'RacOneNode' was rejected because database type RacOneNode is not supported in pre-11.2 versions." , 
        
         "*Action: Retry the operation specifying a supported database type."
         }
     },
    { "1311", new String[]
         { "\u00E9chec de l''obtention de la taille de r\u00E9pertoire du chemin \"{0}\" lors de l''import d''image de \"{1}\"" , 
        
        
        "*Cause: An attempt to determine directory size during import image failed because either the current user or the owner specified does not have read and execute permissions for the specified directory." , 
        
                 "*Action: Ensure that either the current user or the owner specified with ''-pathowner'' has read and execute permissions for the specified directory. Examine the accompanying error messages for more information."
         }
     },
    { "1312", new String[]
         { "\u00E9chec du d\u00E9placement de la base de donn\u00E9es, car le chemin n'a pas \u00E9t\u00E9 indiqu\u00E9 pour la copie de travail \u00E0 laquelle un patch a \u00E9t\u00E9 appliqu\u00E9" , 
        
        
        "*Cause: An attempt to move a database between Oracle homes was rejected because the source working copy is shared and a shared path was not provided for the patched working copy." , 
        
                 "*Action: Either specify source and destination Oracle homes that are both local non-shared, or specify a valid shared path for the patched working copy."
         }
     },
    { "1313", new String[]
         { "Le client Rapid Home Provisioning (RHPC) n'est pas accessible." , 
        
        
        "*Cause: An error occurred while attempting to connect to the Rapid Home Provisioning Client (RHPC)." , 
        
         "*Action: Examine the accompanying errors for more information."
         }
     },
    { "1314", new String[]
         { "Pour le cluster du client Rapid Home Provisioning \"{0}\", le GUID {1} ne correspond pas \u00E0 la valeur stock\u00E9e dans le r\u00E9f\u00E9rentiel {2}." , 
        
        
        "*Cause: An attempt to connect to the Rapid Home Provisioning Server failed because the cluster GUID of the Rapid Home Provisioning Client did not match the cluster GUID stored in the Rapid Home Provisioning Server repository." , 
        
         "*Action: Contact the Rapid Home Provisioning Server site administrator to enable the client."
         }
     },
    { "1315", new String[]
         { "Valeur non valide \"{0}\" indiqu\u00E9e pour l''option platform. Les valeurs valides sont :\n" +
        "{1}" , 
        
        
        "*Cause: The command was rejected because the value specified for the ''-platform'' option was not a valid OS platform." , 
        
         "*Action: Supply a valid platform and retry the command."
         }
     },
    { "1316", new String[]
         { "Aucune image n'a \u00E9t\u00E9 configur\u00E9e avec les attributs indiqu\u00E9s.", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1317", new String[]
         { "Le propri\u00E9taire \"{0}\" du r\u00E9pertoire de base source ne correspond pas au propri\u00E9taire \"{1}\" de la copie de travail \u00E0 laquelle le patch a \u00E9t\u00E9 appliqu\u00E9 \"{2}\"." , 
        
        
        "*Cause: An attempt to move the database failed because the source software home path and patched working copy ownerships are different." , 
        
                 "*Action: Create or specify a patched working copy with the same owner as the source home and retry the move database operation."
         }
     },
    { "1318", new String[]
         { "La base de donn\u00E9es \"{0}\" n''a pas \u00E9t\u00E9 cr\u00E9\u00E9e \u00E0 l''aide du chemin de r\u00E9pertoire de base logiciel \"{1}\"." , 
        
        
        "*Cause: An attempt to delete or move the specified database was rejected because the software home path was not the one used to create the database." , 
        
         "*Action: Specify the software home path with which the database was created."
         }
     },
    { "1319", new String[]
         { "Le chemin de r\u00E9pertoire de base logiciel indiqu\u00E9 ne contient aucune base de donn\u00E9es \u00E0 d\u00E9placer." , 
        
        
        "*Cause: An attempt to move a database from a software home path failed because the specified software home path did not have any databases configured." , 
        
         "*Action: Specify a software home path that has at least one database."
         }
     },
    { "1320", new String[]
         { "\u00E9chec de la validation de la pr\u00E9sence du r\u00E9pertoire de base {0} dans le cluster {1} sur la plate-forme {2}" , 
        
        
        "*Cause: An error occurred while validating the platform of the home to be imported." , 
        
         "*Action: Examine the accompanying error messages."
         }
     },
    { "1321", new String[]
         { "type de stockage non valide \"RHP_MANAGED\" indiqu\u00E9 pour un client sans groupe de disques" , 
        
        
        "*Cause: An attempt to add a working copy failed because the storage type was specified as RHP_MANAGED for a client without disk groups." , 
        
         "*Action: Add disk groups to the client or specify another storage type."
         }
     },
    { "1322", new String[]
         { "serveurs disponibles pour le pool \"{0}\" introuvables" , 
        
        
        "*Cause:  1) If \"{0}\" is an existing pool, it does not have any active servers to host the new database instance.\n" +
        "         2) If \"{0}\" is a new pool to be added, there are no free servers that can be assigned to the new pool." , 
        
                 "*Action: Either specify an existing pool with active servers, or create a new pool and make sure that:\n" +
                 "         1) for a new server pool in an Oracle Flex Cluster, there is at least one free Hub Node server;\n" +
                 "         2) for a new server pool in a Regular Cluster, there is at least one free server;\n" +
                 "         3) for a new PQ pool, there is at least one free Leaf Node server in an Oracle Flex Cluster."
         }
     },
    { "1323", new String[]
         { "Le pool {0} existe d\u00E9j\u00E0.", "*Cause: The specified pool already exists.", "*Action: Use the existing pool or specify another name for the new pool."}
     },
    { "1324", new String[]
         { "La version de logiciel Grid Infrastructure du chemin de r\u00E9pertoire de base indiqu\u00E9 {0} n''est pas valide pour l''op\u00E9ration d''import." , 
        
        
        "*Cause: The command was rejected because the Grid Infrastruture software version is not a valid version for this operation." , 
        
         "*Action: Supply a home path with the Grid Infrastructure software version 11.2.0.3 and above."
         }
     },
    { "1325", new String[]
         { "Cr\u00E9ation du clich\u00E9 \"{0}\"...", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1326", new String[]
         { "Le chemin de r\u00E9pertoire de base est d\u00E9fini sur {0}.", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1327", new String[]
         { "Impossible de fournir les infos de param\u00E9trage du logiciel Grid Infrastructure \u00E0 partir du client Rapid Home Provisioning." , 
        
        
        "*Cause: The command was rejected because the Grid Infrastruture could not be provisioned from Rapid Home Provisioning Client." , 
        
         "*Action: Issue the provisioning command from the Rapid Home Provisioning Server."
         }
     },
    { "1328", new String[]
         { "Type de cluster : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1329", new String[]
         { "Noeuds de cluster : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1330", new String[]
         { "Nom de cluster : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1331", new String[]
         { "\u00E9chec de l'ex\u00E9cution de la commande car elle n'a pas \u00E9t\u00E9 \u00E9mise \u00E0 partir du serveur Rapid Home Provisioning (RHPS)" , 
        
        
        "*Cause: The command was rejected because it can only be issued from Rapid Home Provisioning Server (RHPS)." , 
        
         "*Action: Retry the command from Rapid Home Provisioning Server (RHPS)."
         }
     },
    { "1332", new String[]
         { "Le type de l''image \"{0}\" n''est pas ORACLEGISOFTWARE." , 
        
        
        "*Cause: An incorrect image type was specified for Oracle Grid Infrastructure provisoning." , 
        
         "*Action: Specify an image with image type ORACLEGISOFTWARE."
         }
     },
    { "1333", new String[]
         { "Les bases de donn\u00E9es sont en cours de d\u00E9placement \u00E0 partir de la copie de travail {0} ou vers celle-ci." , 
        
        
        "*Cause: An attempt to start moving databases from or to the indicated working copy was rejected because of an ongoing move operation." , 
        
         "*Action: Retry after completing or aborting the ongoing move operation."
         }
     },
    { "1334", new String[]
         { "Aucune base de donn\u00E9es n''est en cours de d\u00E9placement \u00E0 partir de la copie de travail {0}." , 
        
        
        "*Cause: An attempt to resume or abort moving databases from the indicated working copy was rejected because a move operation had not been initiated for the indicated working copy." , 
        
                 "*Action: Attempt to resume or abort a move operation only when a move has been initiated."
         }
     },
    { "1335", new String[]
         { "Option inattendue ''{0}'' indiqu\u00E9e pour le r\u00E9pertoire de base Oracle {1} de la version {2}." , 
        
        
        "*Cause: The attempted operation was rejected because the indicated option was not supported for the indicated version of Oracle home." , 
        
         "*Action: Retry the command without the indicated option."
         }
     },
    { "1336", new String[]
         { "red\u00E9marrage des bases de donn\u00E9es : \"{0}\" sur les noeuds : \"{1}\"", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1337", new String[]
         { "Poursuivez en ex\u00E9cutant 'rhpctl move database {-sourcewc <workingcopy_name> | -sourcehome <oracle_home_path> [-client <cluster_name>]} -continue'.", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1338", new String[]
         { "Les bases de donn\u00E9es sont en cours de d\u00E9placement \u00E0 partir du r\u00E9pertoire de base Oracle ou vers celui-ci \u00E0 {0}." , 
        
        
        "*Cause: An attempt to start moving databases from or to the indicated Oracle home was rejected because of an ongoing move operation." , 
        
         "*Action: Retry after completing or aborting the ongoing move operation."
         }
     },
    { "1339", new String[]
         { "Aucune base de donn\u00E9es n''est en cours de d\u00E9placement \u00E0 partir du r\u00E9pertoire de base Oracle \u00E0 {0}." , 
        
        
        "*Cause: An attempt to resume or abort moving databases from the indicated Oracle home was rejected because a move operation had not been initiated for the indicated Oracle home." , 
        
                 "*Action: Attempt to resume or abort a move operation only when a move has been initiated."
         }
     },
    { "1340", new String[]
         { "Nouvelle ex\u00E9cution de ''add workingcopy'' rejet\u00E9e car la liste de noeuds indiqu\u00E9e ne contient pas le noeud local {0} sp\u00E9cifi\u00E9 \u00E0 l''origine." , 
        
        
        "*Cause: An attempt to re-execute ''add workingcopy'' was rejected because the specified node list did not contain the indicated local node originally specified. Some operations had already been performed on the local node during the earlier execution, so that node must be included when re-running the command." , 
        
         "*Action: Reissue the failed command ensuring that the local node is part of the node list specified."
         }
     },
    { "1341", new String[]
         { "R\u00E9ex\u00E9cution de ''add workingcopy'' rejet\u00E9e, car la valeur ''{1}'' fournie pour le param\u00E8tre de fichier de r\u00E9ponses ''{0}'' est diff\u00E9rente de celle indiqu\u00E9e \u00E0 l''origine : ''{2}''." , 
        
        
        "*Cause:  Re-execution of the ''add workingcopy'' command failed because the response file contents did not match the one used for the original execution." , 
        
         "*Action: Retry the command with the same response file contents used for the first execution of the command."
         }
     },
    { "1342", new String[]
         { "copies de travail source et de destination identiques" , 
        
        
        "*Cause: An attempt to upgrade the database was rejected because the specified source and destination working copies were the same." , 
        
         "*Action: Ensure that the source and destination working copies are different for the upgrade database operation."
         }
     },
    { "1343", new String[]
         { "La copie de travail source n'a pas \u00E9t\u00E9 cr\u00E9\u00E9e \u00E0 partir d'une image de type ORACLEDBSOFTWARE." , 
        
        
        "*Cause: An attempt to upgrade a database failed because the source working copy was not created from an image of type ORACLEDBSOFTWARE." , 
        
         "*Action: Ensure that the source working copy was created from an image of type ORACLEDBSOFTWARE for the upgrade database operation."
         }
     },
    { "1344", new String[]
         { "Impossible d''ex\u00E9cuter l''op\u00E9ration de mise \u00E0 niveau de la base de donn\u00E9es pour la copie de travail indiqu\u00E9e \u00E0 partir du client Rapid Home Provisioning (RHPC) \"{0}\"." , 
        
        
        "*Cause: The working copy was not created by this Rapid Home Provisioning Client." , 
        
         "*Action: Execute the command from the cluster that created this working copy."
         }
     },
    { "1345", new String[]
         { "\u00E9chec de la mise \u00E0 niveau de la base de donn\u00E9es car l'utilisateur a indiqu\u00E9 l'option '-image' pour une copie de travail de destination existante" , 
        
        
        "*Cause: An attempt to upgrade a database was rejected because the '-image' option was specified. The '-image' option must not be entered if the destination working copy has been created." , 
        
         "*Action: Retry the command without the '-image' option."
         }
     },
    { "1346", new String[]
         { "La copie de travail de destination n'a pas \u00E9t\u00E9 cr\u00E9\u00E9e \u00E0 partir d'une image de type ORACLEDBSOFTWARE." , 
        
        
        "*Cause: An attempt to upgrade the database failed because the destination working copy was not created from an image of type ORACLEDBSOFTWARE." , 
        
         "*Action: Ensure that the destination working copy is created from an image of type ORACLEDBSOFTWARE."
         }
     },
    { "1347", new String[]
         { "La version de la copie de travail source {0} et celle de la copie de travail de destination {1} sont incorrectes." , 
        
        
        "*Cause: An attempt to upgrade the database failed because the source and destination working copy versions were incorrect." , 
        
                 "*Action: Ensure that the source working copy version is equal to Oracle Database 10g Release 5 (10.2.0.5), or later than Oracle Database 11g Release 2 (11.2.0.2) but earlier than Oracle Database 12c Release 2 (12.2). Also, ensure that the destination working copy version is equal to or later than Oracle Database 12c Release 1 (12.1.0.1)."
         }
     },
    { "1348", new String[]
         { "La copie de travail source et la copie de travail de destination ont une version identique ({0})." , 
        
        
        "*Cause: An attempt to upgrade the database failed because the source working copy and destination working copy version were the same." , 
        
                 "*Action: Ensure that the source working copy version is equal to Oracle Database 10g Release 5 (10.2.0.5), or later than Oracle Database 11g Release 2 (11.2.0.2) but earlier than Oracle Database 12c Release 2 (12.2). Also, ensure that the destination working copy version is equal to or later than Oracle Database 12c Release 1 (12.1.0.1)."
         }
     },
    { "1349", new String[]
         { "La version de la copie de travail de destination {0} est inf\u00E9rieure \u00E0 la version de la copie de travail source {1}." , 
        
        
        "*Cause: An attempt to upgrade the database failed because the destination working copy version was lower than the source working copy version." , 
        
                 "*Action: Ensure that the source working copy version is equal to Oracle Database 10g Release 5 (10.2.0.5), or later than Oracle Database 11g Release 2 (11.2.0.2) but earlier than Oracle Database 12c Release 2 (12.2). Also, ensure that the destination working copy version is is equal to or later than Oracle Database 12c Release 1 (12.1.0.1)."
         }
     },
    { "1350", new String[]
         { "Le propri\u00E9taire de la copie de travail source et celui de la copie de travail de destination sont diff\u00E9rents." , 
        
        
        "*Cause: An attempt to upgrade the database failed because the source and destination working copy owners were different." , 
        
         "*Action: Ensure that the source and destination working copy owners are the same for the upgrade database operation."
         }
     },
    { "1351", new String[]
         { "La copie de travail source est configur\u00E9e dans un cluster diff\u00E9rent de la copie de travail de destination." , 
        
        
        "*Cause: An attempt to upgrade the database failed because the source and destination working copies were configured in different clusters." , 
        
         "*Action: Ensure that the source and destination working copies are configured in the same cluster."
         }
     },
    { "1352", new String[]
         { "L'option '-image' requise pour la cr\u00E9ation de la copie de travail n'est pas indiqu\u00E9e." , 
        
        
        "*Cause: The attempt to upgrade the database using 'rhpctl upgrade database' failed because the '-image' option was not specified.  The '-image' option is required to create a new working copy to specify the image from which to create the working copy." , 
        
         "*Action: Either request a new working copy using both '-image' and '-dstwc' or specify an existing working copy using the '-dstwc' option."
         }
     },
    { "1353", new String[]
         { "\u00E9chec de la mise \u00E0 niveau de la base de donn\u00E9es \u00E0 l''aide de la copie de travail {0} car le syst\u00E8me de fichiers image {1} qui utilise l''unit\u00E9 de volume {2} est hors ligne" , 
        
        
        "*Cause: An attempt to upgrade a database failed because the file system resource of the image containing the supplied working copy was offline." , 
        
                 "*Action: Use the ''srvctl start filesystem'' command with the corresponding volume device to start the file system resource for the image containing the working copy. Retry the command."
         }
     },
    { "1354", new String[]
         { "\u00E9chec de la mise \u00E0 niveau de la base de donn\u00E9es \u00E0 l''aide de la copie de travail {0}, car le syst\u00E8me de fichiers {1} qui utilise l''unit\u00E9 de volume {2} est hors ligne dans le cluster de client Rapid Home Provisioning" , 
        
        
        "*Cause: An attempt to upgrade a database failed because the file system resource in the Rapid Home Provisioning Client containing the supplied working copy was offline." , 
        
                 "*Action: Use the ''srvctl start filesystem'' command in the Rapid Home Provisioning Client cluster with the corresponding volume device to start the indicated file system resource. Retry the command."
         }
     },
    { "1355", new String[]
         { "D\u00E9marrage de la mise \u00E0 niveau de la base de donn\u00E9es de \"{0}\" vers \"{1}\" sur le cluster client", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1356", new String[]
         { "L'op\u00E9ration de mise \u00E0 niveau de la base de donn\u00E9es sur le cluster client est termin\u00E9e", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1357", new String[]
         { "La copie de travail source est incompl\u00E8te." , 
        
        
        "*Cause: The source working copy was in a partially completed state." , 
        
                 "*Action: Retry the 'rhpctl upgrade database' command after ensuring that the source working copy has been created successfully."
         }
     },
    { "1358", new String[]
         { "La copie de travail de destination indiqu\u00E9e est incompl\u00E8te." , 
        
        
        "*Cause: The destination working copy was in a partially completed state." , 
        
                 "*Action: Use the 'rhpctl add workingcopy' command to create a complete destination working copy. Ensure that options such as '-oraclebase', '-user', and '-client' are set the same as in the source working copy. Retry the 'rhpctl upgrade database' command."
         }
     },
    { "1359", new String[]
         { "D\u00E9marrage de la mise \u00E0 niveau de la base de donn\u00E9es de \"{0}\" vers \"{1}\" sur le cluster de serveur", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1360", new String[]
         { "L'op\u00E9ration de mise \u00E0 niveau de la base de donn\u00E9es sur le cluster de serveur est termin\u00E9e", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1361", new String[]
         { "\u00E9chec de la mise \u00E0 niveau de la base de donn\u00E9es, car le chemin n'a pas \u00E9t\u00E9 indiqu\u00E9 pour la copie de travail de destination" , 
        
        
        "*Cause: An attempt to upgrade a database between Oracle homes was rejected because the source working copy was shared and a shared path was not provided for the destination working copy." , 
        
         "*Action: Either specify source and destination Oracle homes that are both local non-shared, or specify a valid shared path for the destination working copy."
         }
     },
    { "1362", new String[]
         { "\u00E9chec de la mise \u00E0 niveau de la base de donn\u00E9es, car le chemin du r\u00E9pertoire de base logiciel pour la copie de travail source {0} est partag\u00E9 et celui de la copie de travail de destination {1} ne l''est pas" , 
        
        
        "*Cause: An attempt to upgrade a database between Oracle homes was rejected because the source Oracle home was shared and the destination Oracle home was not shared." , 
        
         "*Action: Specify a pair of working copies where if the source working copy is shared the destination is also shared."
         }
     },
    { "1363", new String[]
         { "initialisation de la v\u00E9rification pour l'op\u00E9ration de mise \u00E0 niveau de la base de donn\u00E9es sur le cluster client", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1364", new String[]
         { "\u00E9chec de l''extraction des informations de patch \u00E0 partir de la copie de travail \"{0}\"" , 
        
        
        "*Cause:  An attempt to query working copy information failed because the patch information could not be retrieved from the indicated working copy." , 
        
                 "*Action: Examine the accompanying error messages for more information, address reported issues, and retry."
         }
     },
    { "1365", new String[]
         { "Le type d''image \"{0}\" n''est pas appropri\u00E9 pour la fourniture d''infos de param\u00E9trage de base de donn\u00E9es mono-instance." , 
        
        
        "*Cause: Image of type SOFTWARE was used for standalone provisioning." , 
        
                 "*Action: Reissue the command with image of type either ORACLEDBSOFTWARE or ORACLEGISOFTWARE."
         }
     },
    { "1366", new String[]
         { "Le chemin de montage indiqu\u00E9 \"{0}\" n''\u00E9tait pas vide." , 
        
        
        "*Cause: The specified mount path was not empty." , 
        
         "*Action: Reissue the command with an empty mount path."
         }
     },
    { "1367", new String[]
         { "La valeur indiqu\u00E9e \"{0}\" pour \"-datafileDestination\" n''existait pas." , 
        
        
        "*Cause: The specified datafileDestination did not exist." , 
        
         "*Action: Reissue the command specifying a valid database storage location."
         }
     },
    { "1368", new String[]
         { "L''emplacement indiqu\u00E9 \"{0}\" pour \"-datafileDestination\" n''est pas accessible en \u00E9criture." , 
        
        
        "*Cause: A supplied database storage location was not writable by the user." , 
        
                 "*Action: Either specify a location writable by the user or reissue the command as a user with write authorization to the location."
         }
     },
    { "1369", new String[]
         { "Les infos de param\u00E9trage de la copie de travail \"{0}\" indiqu\u00E9e n''ont pas \u00E9t\u00E9 fournies sur le noeud \"{1}\"." , 
        
        
        "*Cause: An attempt to add a database was rejected because the specified working copy was not provisioned on the specified node." , 
        
         "*Action: Specify a working copy that is provisioned on the specified node."
         }
     },
    { "1370", new String[]
         { "Les infos de param\u00E9trage de la copie de travail \"{0}\" indiqu\u00E9e n''ont pas \u00E9t\u00E9 fournies sur un noeud autonome." , 
        
        
        "*Cause: An attempt to add a database was rejected because the specified working copy was not provisioned on any standalone node." , 
        
         "*Action: Specify a working copy that is provisioned on the standalone node."
         }
     },
    { "1371", new String[]
         { "Le chemin du r\u00E9pertoire de base Oracle indiqu\u00E9, {0}, est d\u00E9j\u00E0 utilis\u00E9 par la copie de travail {1} sur le noeud {2}." , 
        
        
        "*Cause: An attempt to add the specified working copy was rejected because the specified Oracle home path was already in use." , 
        
         "*Action: Retry the command specifying the path for an Oracle home that is not already in use."
         }
     },
    { "1372", new String[]
         { "Le noeud \"{0}\" n''existe pas." , 
        
        
        "*Cause: The provided node does not exist." , 
        
         "*Action: Reissue the command with existing node."
         }
     },
    { "1373", new String[]
         { "Les informations d'identification obligatoires pour la connexion de noeud distant sont manquantes." , 
        
        
        "*Cause: The requested standalone provisioning was rejected because credentials required for remote node connection were not provided." , 
        
         "*Action: Provide either the credentials needed for remote connection or a working copy with RHP target."
         }
     },
    { "1374", new String[]
         { "Les informations d'identification ne sont pas n\u00E9cessaires pour Rapid Home Provisioning." , 
        
        
        "*Cause: Credentials were provided for Rapid Home Provisioning." , 
        
         "*Action: Reissue the command either without the credentials for remote connection, but including the -client option, or with the working copy existing on a standalone node. To determine whether the working copy exists on a standalone node, issue the command 'rhpctl query workingcopy -workingcopy <workingcopy_name>'."
         }
     },
    { "1375", new String[]
         { "L'option '-datafileDestination' n'indique pas le chemin absolu pour cr\u00E9er une base de donn\u00E9es mono-instance sur un noeud autonome." , 
        
        
        "*Cause: An attempt to provision a single instance database on standalone node was rejected because the '-datafileDestination' argument was not an absolute path." , 
        
         "*Action: Supply an absolute path for the '-datafileDestination' option and retry the command."
         }
     },
    { "1376", new String[]
         { "L''utilisateur n''existe pas sur les noeuds \"{0}\"." , 
        
        
        "*Cause: The user did not exist on one or more nodes as indicated." , 
        
         "*Action: Ensure that user exists on all the specified nodes."
         }
     },
    { "1377", new String[]
         { "Autonome : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1378", new String[]
         { "La version de l''image indiqu\u00E9e est \"{0}\" et n''est pas prise en charge." , 
        
        
        "*Cause: An image with an unsupported version was specified for Oracle Grid Infrastructure provisoning." , 
        
         "*Action: Specify an image with version 11.2.0.3.0, 11.2.0.4.0, 12.1.0.2.0, or higher and retry."
         }
     },
    { "1379", new String[]
         { "Le fichier de r\u00E9ponses Oracle Grid Infrastructure {0} n''existe pas." , 
        
        
        "*Cause: An attempt to locate the specified Oracle Grid Infrastructure response file failed." , 
        
         "*Action: Ensure that the full path of the Oracle Grid Infrastructure response file is correctly specified."
         }
     },
    { "1380", new String[]
         { "Le fichier de r\u00E9ponses Oracle Grid Infrastructure {0} n''est pas un fichier." , 
        
        
        "*Cause: The specified Oracle Grid Infrastructure response file was a directory." , 
        
         "*Action: Ensure that the full path of the Oracle Grid Infrastructure response file is correctly specified."
         }
     },
    { "1381", new String[]
         { "Le param\u00E8tre \"{0}\" est vide." , 
        
        
        "*Cause: A value was not specified for the parameter in the response file or command line." , 
        
         "*Action: Specify a usable value for the parameter and retry."
         }
     },
    { "1382", new String[]
         { "Param\u00E8tre non valide \"{0}\" indiqu\u00E9 dans le fichier de r\u00E9ponses Oracle Grid Infrastructure." , 
        
        
        "*Cause: An invalid parameter was specified in the response file." , 
        
         "*Action: Specify valid parameters in the response file and retry."
         }
     },
    { "1383", new String[]
         { "chemin de g\u00E9n\u00E9ration de fichier de r\u00E9ponses non fourni" , 
        
        
        "*Cause: This is an internal error." , 
        
         "*Action: Contact Oracle Support Services."
         }
     },
    { "1384", new String[]
         { "Le param\u00E8tre d'entr\u00E9e est NULL ou vide." , 
        
        
        "*Cause: This is an internal error." , 
        
         "*Action: Contact Oracle Support Services."
         }
     },
    { "1385", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''subscribe series''." , 
        
        
        "*Cause: The user running the ''rhpctl subscribe series'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1386", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''unsubscribe series''." , 
        
        
        "*Cause: The user running the ''rhpctl unsubscribe series'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1387", new String[]
         { "L''utilisateur \"{0}\" n''est pas inscrit avec une adresse \u00E9lectronique." , 
        
        
        "*Cause: An attempt to unregister the email address of the user was rejected because the user was not registered with an email address." , 
        
         "*Action: Supply a user with registered email address and retry."
         }
     },
    { "1388", new String[]
         { "L''utilisateur \"{0}\" est d\u00E9j\u00E0 abonn\u00E9 \u00E0 la s\u00E9rie \"{1}\"." , 
        
        
        "*Cause: An attempt to subscribe a user to a series failed because the user was already subscribed to the series." , 
        
         "*Action: Supply another user name or series name and retry."
         }
     },
    { "1390", new String[]
         { "L''utilisateur \"{0}\" n''est pas abonn\u00E9 \u00E0 la s\u00E9rie \"{1}\"." , 
        
        
        "*Cause: An attempt to unsubscribe a user from a series failed because the user was not subscribed to the series." , 
        
         "*Action: Supply a subscribed user name and retry."
         }
     },
    { "1391", new String[]
         { "L''utilisateur \"{0}\" est d\u00E9j\u00E0 inscrit avec une adresse \u00E9lectronique \"{1}\"." , 
        
        
        "*Cause: An attempt to register an email address for a user failed because the user was already registered with an email address." , 
        
                 "*Action: Use the ''rhpctl modify user'' command to modify the email address of the user or unregister the email address using ''rhpctl unregister user'' command and retry."
         }
     },
    { "1392", new String[]
         { "\u00E9chec de l'envoi de la notification par courriel aux utilisateurs inscrits, mais la commande \u00E9mise a \u00E9t\u00E9 ex\u00E9cut\u00E9e" , 
        
        
        "*Cause: Rapid Home Provisioning (RHP) failed to send user notifications via the registered email account. Either the account credentials were incorrect or the email server was not reachable." , 
        
         "*Action: Ensure that the registered email for Rapid Home Provisioning (RHP) is correct and that the email server is reachable."
         }
     },
    { "1393", new String[]
         { "Notification d'inscription de l'utilisateur", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1394", new String[]
         { "Vous avez \u00E9t\u00E9 inscrit pour la r\u00E9ception de notifications par courriel.", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1395", new String[]
         { "Adresse \u00E9lectronique de notification de l'utilisateur modifi\u00E9e", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1396", new String[]
         { "D\u00E9sinscrire l'adresse \u00E9lectronique de notification de l'utilisateur", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1397", new String[]
         { "Vous avez \u00E9t\u00E9 d\u00E9sinscrit de la r\u00E9ception de notifications par courriel.", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1398", new String[]
         { "Notification d'insertion de l'image", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1399", new String[]
         { "L''image \"{0}\" a \u00E9t\u00E9 ins\u00E9r\u00E9e dans la s\u00E9rie \"{1}\".", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1400", new String[]
         { "Notification de suppression de l'image", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1401", new String[]
         { "L''image \"{0}\" a \u00E9t\u00E9 supprim\u00E9e de la s\u00E9rie \"{1}\".", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1402", new String[]
         { "L''utilisateur indiqu\u00E9 \"{0}\" n''est pas inscrit avec une adresse \u00E9lectronique pour recevoir des notifications par courriel." , 
        
        
        "*Cause: The command was rejected because the user did not have a registered email address." , 
        
         "*Action: Specify the ''-notify'' option with a user for whom an email address is registered."
         }
     },
    { "1403", new String[]
         { "Notification d'ajout de la copie de travail", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1404", new String[]
         { "La copie de travail \"{0}\" a \u00E9t\u00E9 ajout\u00E9e.", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1405", new String[]
         { "Notification de suppression de la copie de travail", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1406", new String[]
         { "La copie de travail \"{0}\" a \u00E9t\u00E9 supprim\u00E9e.", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1407", new String[]
         { "Notification de d\u00E9placement de la base de donn\u00E9es", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1408", new String[]
         { "Les bases de donn\u00E9es \"{0}\" sont d\u00E9plac\u00E9es vers la copie de travail \"{1}\".", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1409", new String[]
         { "Suppression du r\u00E9pertoire de base de copie de travail...", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1410", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''add useraction''." , 
        
        
        "*Cause: The user running the ''rhpctl add useraction'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1411", new String[]
         { "L''action utilisateur \"{0}\" existe d\u00E9j\u00E0." , 
        
        
        "*Cause: An existing user action with the same name was found when adding a new user action." , 
        
         "*Action: Supply another user action name or delete the existing user action name and retry."
         }
     },
    { "1412", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''query useraction''." , 
        
        
        "*Cause: The user running the ''rhpctl query useraction'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1413", new String[]
         { "Aucune action utilisateur n'a \u00E9t\u00E9 configur\u00E9e.","*Cause:","*Action:"}
     },
    { "1414", new String[]
         { "Nom d''action utilisateur : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1415", new String[]
         { "Aucune action utilisateur n''a \u00E9t\u00E9 configur\u00E9e pour le type d''image \"{0}\".","*Cause:","*Action:"}
     },
    { "1416", new String[]
         { "Aucune action utilisateur n''a \u00E9t\u00E9 configur\u00E9e pour le type d''image \"{0}\" et le type d''op\u00E9ration \"{1}\".","*Cause:","*Action:"}
     },
    { "1417", new String[]
         { "Script d''action : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1418", new String[]
         { "Fichier d''action : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1419", new String[]
         { "Avant l''op\u00E9ration ou apr\u00E8s l''op\u00E9ration : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1420", new String[]
         { "En cas d''erreur : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1421", new String[]
         { "Port\u00E9e d''ex\u00E9cution : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1422", new String[]
         { "Type d''op\u00E9ration : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1423", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''delete useraction''." , 
        
        
        "*Cause: The user running the ''rhpctl delete useraction'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1424", new String[]
         { "Echec de l''op\u00E9ration de suppression car l''action utilisateur \"{0}\" est utilis\u00E9e par les types d''image suivants : \"{1}\"." , 
        
        
        "*Cause: An attempt to delete a user action failed because the user action is being used by one or more image types." , 
        
         "*Action: Remove the user action for the following image types and retry."
         }
     },
    { "1425", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''add imagetype'' pour le type d''image \"{1}\"." , 
        
        
        "*Cause: The user running the ''rhpctl add imagetype'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1426", new String[]
         { "Le type d''image \"{0}\" existe d\u00E9j\u00E0." , 
        
        
        "*Cause: An existing image type with the same name was found when adding a new image type." , 
        
         "*Action: Supply another image type name or delete the existing image type name and retry."
         }
     },
    { "1427", new String[]
         { "Actions utilisateur non valides : {0}" , 
        
        
        "*Cause: One or more of the supplied user actions did not exist in the repository." , 
        
         "*Action: Supply valid user actions and retry."
         }
     },
    { "1428", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''delete imagetype'' pour le type d''image \"{1}\"." , 
        
        
        "*Cause: The user running the ''rhpctl delete imagetype'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1429", new String[]
         { "Echec de l''op\u00E9ration de suppression car le type d''image \"{0}\" est utilis\u00E9 par les images suivantes : \"{1}\"." , 
        
        
        "*Cause: An attempt to delete an image type failed because the image type was being used by one or more images." , 
        
         "*Action: Remove the specified images from the repository or make sure that they have different image types before attempting to delete the image type."
         }
     },
    { "1430", new String[]
         { "Aucun type d'image n'a \u00E9t\u00E9 configur\u00E9.", "*Cause:", "*Action:"}
     },
    { "1431", new String[]
         { "Type d''image : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1432", new String[]
         { "Type d''image de base : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1433", new String[]
         { "Actions utilisateur : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1434", new String[]
         { "Images : {0}" , 
        
        
        "*Cause:" , 
        
         "*Action:"
         }
     },
    { "1435", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''modify imagetype'' pour le type d''image \"{1}\"." , 
        
        
        "*Cause: The user running the ''rhpctl modify imagetype'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1436", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''allow imagetype'' pour le type d''image \"{1}\"." , 
        
        
        "*Cause: The user running the ''rhpctl allow imagetype'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1437", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''disallow imagetype'' pour le type d''image \"{1}\"." , 
        
        
        "*Cause: The user running the ''rhpctl disallow imagetype'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1438", new String[]
         { "L''utilisateur \"{0}\" du cluster \"{1}\" dispose d\u00E9j\u00E0 de l''autorisation d''acc\u00E8s au type d''image {2}." , 
        
        
        "*Cause: An attempt to allow access privilege to the user was rejected because the user had already been granted access privilege to the image type using the ''rhpctl allow imagetype'' command." , 
        
         "*Action: Ensure the correct user was specified."
         }
     },
    { "1439", new String[]
         { "Impossible d''autoriser le r\u00F4le \"{0}\" pour le type d''image \"{1}\"." , 
        
        
        "*Cause: An attempt to allow the role access to the image type failed because the role was a built-in role associated with the imagetype." , 
        
         "*Action: Specify a different role and retry."
         }
     },
    { "1440", new String[]
         { "Le r\u00F4le \"{0}\" dispose d\u00E9j\u00E0 de l''autorisation d''acc\u00E8s au type d''image \"{1}\"." , 
        
        
        "*Cause: An attempt to allow access privilege to the role was rejected because the role had already been granted access privilege to the image type using the ''rhpctl allow imagetype'' command." , 
        
         "*Action: Ensure the correct role was specified."
         }
     },
    { "1441", new String[]
         { "L''utilisateur \"{0}\" du cluster \"{1}\" n''a jamais re\u00E7u l''autorisation d''acc\u00E8s au type d''image {2}." , 
        
        
        "*Cause: An attempt to revoke access privilege to the image type failed because the user had never been granted access to the image type using the ''rhpctl allow imagetype'' command." , 
        
                 "*Action: Use the ''rhpctl disallow imagetype'' command to revoke access privilege from another user."
         }
     },
    { "1442", new String[]
         { "Le r\u00F4le \"{0}\" n''a jamais re\u00E7u l''autorisation d''acc\u00E8s au type d''image \"{1}\"." , 
        
        
        "*Cause: An attempt to revoke access privilege to the image type failed because the role had never been granted access to the image type using the ''rhpctl allow imagetype'' command." , 
        
                 "*Action: Use the ''rhpctl disallow imagetype'' command to disallow access privilege from another role."
         }
     },
    { "1443", new String[]
         { "Impossible d''interdire le r\u00F4le \"{0}\" pour le type d''image \"{1}\"." , 
        
        
        "*Cause: An attempt to revoke access to the image type failed because the role was a built-in role associated with the image type and was not granted access using the ''rhpctl allow imagetype'' command." , 
        
                 "*Action: Specify a different role and retry the command."
         }
     },
    { "1444", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''query imagetype'' pour le type d''image \"{1}\"." , 
        
        
        "*Cause: The user running the ''rhpctl query imagetype'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1445", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''modify image''." , 
        
        
        "*Cause: The user running the ''rhpctl modify image'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1446", new String[]
         { "Le type de base du type d''image \"{0}\" ne correspond ni au type de base ni au type d''image int\u00E9gr\u00E9 de l''image." , 
        
        
        "*Cause: An attempt to modify the image type of the image failed because the base type of the target image type did not match the base type or built-in image type of the image." , 
        
         "*Action: Retry the command with a target image type that has the same base type or built in image type of the image."
         }
     },
    { "1447", new String[]
         { "Echec de l'extraction des informations de type d'image" , 
        
        
        "*Cause: Internal error." , 
        
         "*Action: Contact Oracle Support Services."
         }
     },
    { "1448", new String[]
         { "Echec de l''op\u00E9ration de suppression car le type d''image \"{0}\" est un type d''image int\u00E9gr\u00E9." , 
        
        
        "*Cause: An attempt to delete an image type was rejected because the image type was a built-in image type" + "\n" +
        "         and was not added using the ''rhpctl add imagetype'' command." , 
        
         "*Action: Specify a different image type and retry the command."
         }
     },
    { "1449", new String[]
         { "Le chemin indiqu\u00E9 {0} n''est pas un r\u00E9pertoire de base Oracle de base de donn\u00E9es" , 
        
        
        "*Cause: The specified home path does not contain the ''oracle'' binary or it is an Oracle Grid Infrastructure home." , 
        
         "*Action: Make sure that the home path is an Oracle database home path."
         }
     },
    { "1450", new String[]
         { "Le chemin indiqu\u00E9 {0} n''est pas un r\u00E9pertoire de base Oracle Grid Infrastructure" , 
        
        
        "*Cause: The specified home path for the import image operation does not contain the ''crsd'' binary." , 
        
         "*Action: Make sure that the home path is an Oracle Grid Infrastructure home path."
         }
     },
    { "1451", new String[]
         { "L'option '-pathowner' ne peut pas \u00EAtre indiqu\u00E9e pour le type d'image dont le type de base est ORACLEDBSOFTWARE" , 
        
        
        "*Cause: A request to import an image was rejected because the '-pathowner' option was specified for importing the Oracle Database home." , 
        
         "*Action: Omit the '-pathowner' option."
         }
     },
    { "1452", new String[]
         { "Option '-version' incorrecte (ou option '-dbversion' obsol\u00E8te) d\u00E9finie pour le type d'image avec le type de base SOFTWARE." , 
        
        
        "*Cause: An attempt to query images was rejected because the '-version' option (or obsolete '-dbversion' option) was specified together with an image type with base type SOFTWARE." , 
        
         "*Action: Either remove the '-version' option (or obsolete '-dbversion' option) or specify an image type with base type other than SOFTWARE and retry the command."
         }
     },
    { "1453", new String[]
         { "Le type de base du type d''image \"{0}\" ne correspond pas au type de base du type d''image de l''image de copie de travail." , 
        
        
        "*Cause: An attempt to add the image failed because the base type of the target image type did not match the base type of the image type of the working copy image." , 
        
                 "*Action: Retry the command with a target image type that has the same base type as the base type of the image type of the working copy image."
         }
     },
    { "1454", new String[]
         { "Echec de l''op\u00E9ration de suppression car le type d''image \"{0}\" n''existe pas." , 
        
        
        "*Cause: An attempt to delete an image type failed because the image type did not exist." , 
        
         "*Action: Specify a different image type and retry the command."
         }
     },
    { "1455", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''query imagetype''." , 
        
        
        "*Cause: The user running the ''rhpctl query imagetype'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1456", new String[]
         { "Echec de l''op\u00E9ration de requ\u00EAte car le type d''image \"{0}\" n''existe pas." , 
        
        
        "*Cause: An attempt to get the image type configuration failed because the image type did not exist." , 
        
         "*Action: Specify a different image type and retry the command."
         }
     },
    { "1457", new String[]
         { "Echec de l''op\u00E9ration de suppression car l''action utilisateur \"{0}\" n''existe pas." , 
        
        
        "*Cause: An attempt to delete a user action failed because the user action did not exist." , 
        
         "*Action: Specify a different user action and retry the command."
         }
     },
    { "1458", new String[]
         { "Le facteur de disponibilit\u00E9 de service de {0} % est impossible pour le service {1}." , 
        
        
        "*Cause: An attempted ''move database'' operation was rejected because the indicated service availability could not have been maintained for the indicated service because it was not running on a sufficient number of instances." , 
        
         "*Action: Retry the command by specifying an appropriate service availability factor."
         }
     },
    { "1459", new String[]
         { "Aucune base de donn\u00E9es, appartenant au r\u00E9pertoire de base Oracle ou \u00E0 la copie de travail source, n'est en cours d'ex\u00E9cution.", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1460", new String[]
         { "Batches : {0}","*Cause: Status message", "*Action: Not an error"}
     },
    { "1461", new String[]
         { "G\u00E9n\u00E9ration de batches...","*Cause: Status message", "*Action: Not an error"}
     },
    { "1462", new String[]
         { "\u00E9chec du d\u00E9placement du r\u00E9pertoire de base Oracle Grid Infrastructure, car les copies de travail source et de destination ne peuvent pas \u00EAtre identiques" , 
        
        
        "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because the specified source and destination working copies are the same." , 
        
         "*Action: Specify different source and destination working copies and retry the operation."
         }
     },
    { "1463", new String[]
         { "impossible d''effectuer l''op\u00E9ration de d\u00E9placement du r\u00E9pertoire de base Oracle Grid Infrastructure pour la copie de travail indiqu\u00E9e \u00E0 partir du client Rapid Home Provisioning (RHPC) \"{0}\"" , 
        
        
        "*Cause: The Oracle Grid Infrastructure home could not be moved because the working copy was not created by this Rapid Home Provisioning Client." , 
        
         "*Action: Execute the command from the cluster that created this working copy."
         }
     },
    { "1464", new String[]
         { "\u00E9chec du d\u00E9placement du r\u00E9pertoire de base Oracle Grid Infrastructure, car la copie de travail source \"{0}\" est incompl\u00E8te" , 
        
        
        "*Cause: The source working copy was in a partially completed state." , 
        
                 "*Action: Retry the ''rhpctl move gihome'' command after ensuring that the source working copy has been created successfully."
         }
     },
    { "1465", new String[]
         { "option '-path', '-image' ou '-aupath' non valide indiqu\u00E9e pour le d\u00E9placement du r\u00E9pertoire de base Oracle Grid Infrastructure et il s'agissait d'une copie de travail de destination existante" , 
        
        
        "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because the '-path', '-image', or '-aupath' option was specified when there was an existing destination working copy.\"" , 
        
                 "*Action: Retry the command without the '-path', '-image', or '-aupath' option."
         }
     },
    { "1466", new String[]
         { "Lancement de la v\u00E9rification de la capacit\u00E9 de partage pour l'op\u00E9ration 'move gihome' sur le cluster client", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1467", new String[]
         { "la v\u00E9rification de la capacit\u00E9 de partage des r\u00E9pertoires Oracle source et de destination sur le cluster client est termin\u00E9e", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1468", new String[]
         { "d\u00E9marrage du d\u00E9placement du r\u00E9pertoire de base Oracle Grid Infrastructure de \"{0}\" vers \"{1}\" sur le cluster client \"{2}\"", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1469", new String[]
         { "d\u00E9placement du r\u00E9pertoire de base Oracle Grid Infrastructure sur le cluster client \"{0}\" termin\u00E9", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1470", new String[]
         { "d\u00E9marrage du d\u00E9placement du r\u00E9pertoire de base Oracle Grid Infrastructure de \"{0}\" vers \"{1}\" sur le cluster de serveur \"{2}\"", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1471", new String[]
         { "d\u00E9placement du r\u00E9pertoire de base Oracle Grid Infrastructure sur le cluster de serveur \"{0}\" termin\u00E9", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1472", new String[]
         { "\u00E9chec du d\u00E9placement ou de la mise \u00E0 niveau du r\u00E9pertoire de base Oracle Grid Infrastructure vers la copie de travail de destination dont le type d'image de base n'est pas ORACLEGISOFTWARE" , 
        
        
        "*Cause: An attempt to move or upgrade the Oracle Grid Infrastructure home" + "\n" +
        "         failed because the destination working copy (to be created) was" + "\n" +
        "         not of base image type ORACLEGISOFTWARE." , 
        
                 "*Action: Retry the command with a destination working copy created from an" + "\n" +
                 "         image of base image type ORACLEGISOFTWARE."
         }
     },
    { "1473", new String[]
         { "La copie de travail source n'est pas cr\u00E9\u00E9e \u00E0 partir d'une image du type d'image de base ORACLEGISOFTWARE." , 
        
        
        "*Cause: An attempt to move the Oracle Grid Infrastructure home failed" + "\n" +
        "         because the source working copy was not created from an image of" + "\n" +
        "         base image type ORACLEGISOFTWARE." , 
        
                 "*Action: Retry the command with a source working copy created from an image" + "\n" +
                 "         of base image type ORACLEGISOFTWARE."
         }
     },
    { "1474", new String[]
         { "\u00E9chec du d\u00E9placement du r\u00E9pertoire de base Oracle Grid Infrastructure car les versions des copies de travail source et de destination sont diff\u00E9rentes" , 
        
        
        "*Cause: An attempt to move the Oracle Grid Infrastructure home failed because the source and destination working copy versions were different." , 
        
         "*Action: Retry the command with the same version of source and destination working copy."
         }
     },
    { "1475", new String[]
         { "\u00E9chec du d\u00E9placement du r\u00E9pertoire de base Oracle Grid Infrastructure car le propri\u00E9taire de la copie de travail source n'est pas le propri\u00E9taire de la copie de travail de destination" , 
        
        
        "*Cause: An attempt to move the Oracle Grid Infrastructure home failed because the source and destination working copy owners were different." , 
        
         "*Action: Ensure that the source and destination working copy owners are the same for the move gihome operation."
         }
     },
    { "1476", new String[]
         { "\u00E9chec du d\u00E9placement du r\u00E9pertoire de base Oracle Grid Infrastructure car le propri\u00E9taire \"{0}\" du r\u00E9pertoire de base source ne correspond pas au propri\u00E9taire \"{1}\" de la copie de travail de destination \"{2}\"" , 
        
        
        "*Cause: An attempt to move the Oracle Grid Infrastructure home failed because the owner of the source software home path and the destination working copy were different." , 
        
                 "*Action: Create or specify a destination working copy with the same owner as the source home and retry the move gihome operation."
         }
     },
    { "1477", new String[]
         { "\u00E9chec du d\u00E9placement du r\u00E9pertoire de base Oracle Grid Infrastructure car la copie de travail source a \u00E9t\u00E9 configur\u00E9e dans un cluster diff\u00E9rent de celui de la copie de travail de destination" , 
        
        
        "*Cause: An attempt to move the  Oracle Grid Infrastructure home failed because the source and destination working copies were configured in different clusters." , 
        
                 "*Action: Retry the command  with the source and destination working copies configured in the same cluster."
         }
     },
    { "1478", new String[]
         { "\u00E9chec du d\u00E9placement du r\u00E9pertoire de base Oracle Grid Infrastructure car l'option '-image' obligatoire pour cr\u00E9er la copie de travail de destination n'a pas \u00E9t\u00E9 indiqu\u00E9e" , 
        
        
        "*Cause: An attempt to move the Oracle Grid Infrastructure failed because the '-image' option from which to create the new working copy was not specified." , 
        
                 "*Action: Either request a new working copy using both -image and -destwc or specify an existing working copy using  the -destwc option."
         }
     },
    { "1479", new String[]
         { "\u00E9chec du d\u00E9placement du r\u00E9pertoire de base Oracle Grid Infrastructure sur le client Rapid Home Provisoning \"{0}\"" , 
        
        
        "*Cause: An attempt to move the Oracle Grid Infrastructure home on the node where Rapid Home Provisoning client was running failed because the last node ''move gihome'' actions either failed with an error or timed out." , 
        
                 "*Action:  Examine the accompanying error messages and retry the command after addressing the cause for the error."
         }
     },
    { "1480", new String[]
         { "option interdite \"{0}\" indiqu\u00E9e pour la fourniture d''infos de param\u00E9trage autonome sur une version de cluster autre que 11.2.0.4" , 
        
        
        "*Cause: The specified option was invalid for a standalone provisioning on cluster version other than 11.2.0.4." , 
        
         "*Action: Reissue the command without the forbidden option."
         }
     },
    { "1481", new String[]
         { "Le groupe de disques \"{0}\" n''existe pas." , 
        
        
        "*Cause: An attempt to provision a database was rejected because the specified disk group was not configured on the standalone target." , 
        
         "*Action: Supply the name of a disk group that is configured for the standalone target."
         }
     },
    { "1482", new String[]
         { "Le noeud indiqu\u00E9 \"{0}\" n''est pas un noeud sur lequel les infos de param\u00E9trage de la copie de travail ont \u00E9t\u00E9 fournies." , 
        
        
        "*Cause: The requested operation was rejected because the specified node was not part of the nodes on which the working copy was provisioned." , 
        
                 "*Action: Reissue the command with a node on which the working copy was provisioned or specify the working copy that exists on the specified node."
         }
     },
    { "1483", new String[]
         { "option \"-node\" manquante pour la cr\u00E9ation d'une base de donn\u00E9es g\u00E9r\u00E9e par un administrateur sur un cluster d'une version ant\u00E9rieure \u00E0 12.2" , 
        
        
        "*Cause: An attempt to create an administrator-managed database on a cluster" + "\n" +
        "         whose release is earlier than 12.2 was rejected because the '-node'" + "\n" +
        "         option was not specified." , 
        
                 "*Action: Reissue the command specifying the '-node' option."
         }
     },
    { "1484", new String[]
         { "Plusieurs noeuds ont \u00E9t\u00E9 indiqu\u00E9s pour la fourniture d'infos de param\u00E9trage de base de donn\u00E9es mono-instance autonome." , 
        
        
        "*Cause: The number of nodes specified for single instance database provisioning was not one." , 
        
         "*Action: Specify only one node for the -node option."
         }
     },
    { "1485", new String[]
         { "Le noeud cible indiqu\u00E9 \"{0}\" fait partie du cluster \"{1}\" non g\u00E9r\u00E9 par le serveur Rapid Home Provisioning." , 
        
        
        "*Cause: The specified target node was part of a cluster that is not managed by Rapid Home Provisioning Server." , 
        
                 "*Action: Use ''rhpctl move gihome'' command to make this cluster managed by Rapid Home Provisioning Server and retry.\""
         }
     },
    { "1486", new String[]
         { "Option inattendue ''{0}'' indiqu\u00E9e pour le d\u00E9placement d''une base de donn\u00E9es entre des r\u00E9pertoires de base de base de donn\u00E9es mono-instance Oracle pr\u00E9sents sur un noeud n''appartenant pas \u00E0 un cluster." , 
        
        
        "*Cause: The attempted ''move database'' operation was rejected because the indicated option was not supported." , 
        
         "*Action: Retry the command without the indicated option."
         }
     },
    { "1487", new String[]
         { "L''option ''{0}'' n''a pas \u00E9t\u00E9 d\u00E9finie pour le d\u00E9placement d''une base de donn\u00E9es mono-instance." , 
        
        
        "*Cause: The attempted ''move database'' operation was rejected because the indicated option was not specified." , 
        
         "*Action: Specify the indicated option and retry the command."
         }
     },
    { "1488", new String[]
         { "La copie de travail \"{0}\" n''est pas un r\u00E9pertoire de base Oracle RAC." , 
        
        
        "*Cause: An attempt to move or upgrade a database failed because both the source and patched working copies were not Oracle RAC homes." , 
        
                 "*Action: Specify an Oracle RAC home as the patched working copy and retry the command."
         }
     },
    { "1489", new String[]
         { "La copie de travail \u00E0 laquelle le patch a \u00E9t\u00E9 appliqu\u00E9 ne se trouve pas sur le m\u00EAme noeud que la copie de travail source ou le r\u00E9pertoire de base Oracle." , 
        
        
        "*Cause: An attempt to move or upgrade a single-instance database failed because the source working copy or Oracle home and the patched working copy are on different nodes." , 
        
         "*Action: Ensure that the source working copy or Oracle home and the patched working copy are on the same node."
         }
     },
    { "1490", new String[]
         { "installez manuellement les patches SQL", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1491", new String[]
         { "Option inattendue ''{0}'' indiqu\u00E9e pour le d\u00E9placement de bases de donn\u00E9es sur un cluster dont la version est au moins {1}." , 
        
        
        "*Cause: The attempted ''move database'' operation was rejected because the indicated option was not needed." , 
        
         "*Action: Retry the command without the indicated option."
         }
     },
    { "1492", new String[]
         { "Option inattendue ''{0}'' indiqu\u00E9e pour le d\u00E9placement d''une base de donn\u00E9es entre des r\u00E9pertoires de base de base de donn\u00E9es mono-instance Oracle pr\u00E9sents sur un noeud appartenant \u00E0 un cluster de la version {1}." , 
        
        
        "*Cause: The attempted ''move database'' operation was rejected because the indicated option was not supported." , 
        
         "*Action: Retry the command without the indicated option."
         }
     },
    { "1493", new String[]
         { "Option inattendue ''{0}'' indiqu\u00E9e pour le d\u00E9placement d''une base de donn\u00E9es mono-instance entre des r\u00E9pertoires de base Oracle." , 
        
        
        "*Cause: The attempted ''move database'' operation was rejected because the indicated option was not supported." , 
        
         "*Action: Retry the command without the indicated option."
         }
     },
    { "1494", new String[]
         { "op\u00E9ration interdite, car une op\u00E9ration existante est actuellement en cours sur l''entit\u00E9 \"{0}\" pr\u00E9c\u00E9demment envoy\u00E9e par l''utilisateur \"{1}\" sur le noeud \"{2}\" dans le cluster \"{3}\"" , 
        
        
        "*Cause: An attempt to initiate an operation was rejected because an existing operation was currently in progress on the target entity. Only one operation can be in progress at a time on any entity." , 
        
         "*Action: Wait until the existing active operation finishes, then retry the command."
         }
     },
    { "1495", new String[]
         { "L'option '-newnodes' contient des r\u00F4les de noeud pour un cluster qui n'est pas un Flex Cluster Oracle." , 
        
        
        "*Cause: An attempt to add nodes with node roles specified in the '-newnodes' option was rejected because the target cluster was not an Oracle Flex Cluster." , 
        
         "*Action: Specify the value for the '-newnodes' option in the form of \"<node_name>:<node_vip>\" or specify an Oracle Flex Cluster as the target cluster."
         }
     },
    { "1496", new String[]
         { "l'option obligatoire '-targetnode' pour effectuer l'op\u00E9ration 'addnodes' sur un cluster dont la version est ant\u00E9rieure \u00E0 12.2 est manquante" , 
        
        
        "*Cause: An attempt to add nodes to a database home or a cluster failed because the '-targetnode' option was not specified." , 
        
         "*Action: Retry specifying the '-targetnode' option."
         }
     },
    { "1497", new String[]
         { "Le type d''image de base \"{1}\" de la copie de travail \"{0}\" est incompatible avec l''op\u00E9ration demand\u00E9e." , 
        
        
        "*Cause: The attempted ''addnodes'' or ''deletenodes'' operation was rejected because the base image type of the specified working copy was not ORACLEGISOFTWARE." , 
        
                 "*Action: None."
         }
     },
    { "1498", new String[]
         { "La copie de travail \"{0}\" est de type logiciel uniquement." , 
        
        
        "*Cause: An attempt to add or delete nodes from the indicated working copy failed because it was software-only." , 
        
         "*Action: Retry specifying a working copy that is not software-only."
         }
     },
    { "1499", new String[]
         { "La copie de travail \"{0}\" est incompl\u00E8te." , 
        
        
        "*Cause: An attempt to run an operation on the indicated working copy failed because it was incomplete." , 
        
         "*Action: Retry the command making sure that the working copy supplied is complete."
         }
     },
    { "1500", new String[]
         { "tentative interdite de fourniture d'infos de param\u00E9trage d'une copie de travail sur ACFS pour un cluster comportant des noeuds feuille" , 
        
        
        "*Cause: An attempt to provision a working copy was rejected because the client cluster contains Leaf nodes which cannot access ACFS storage." , 
        
         "*Action: Specify the storage type to be NFS or LOCAL with non-ACFS path."
         }
     },
    { "1501", new String[]
         { "\u00E9chec de la mise \u00E0 niveau du r\u00E9pertoire de base Oracle Grid Infrastructure, car la version \"{0}\" de la copie de travail source indiqu\u00E9e est ant\u00E9rieure \u00E0 \"{1}\"" , 
        
        
        "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home failed because the source working copy version is incorrect." , 
        
         "*Action: Ensure that the source working copy version is later than Oracle Database 11g Release 2 (11.2.0.2.0)."
         }
     },
    { "1502", new String[]
         { "\u00E9chec de la mise \u00E0 niveau du r\u00E9pertoire de base Oracle Grid Infrastructure, car la version \"{0}\" de la copie de travail de destination indiqu\u00E9e doit \u00EAtre post\u00E9rieure \u00E0 \"{1}\"" , 
        
        
        "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home failed because the destination working copy version is incorrect." , 
        
         "*Action: Ensure that the destination working copy version is later than Oracle Database 12c Release 1 (12.1.0.1.0)."
         }
     },
    { "1503", new String[]
         { "\u00E9chec de la mise \u00E0 niveau du r\u00E9pertoire de base Oracle Grid Infrastructure, car les copies de travail source et de destination sont identiques" , 
        
        
        "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home was rejected because the specified source and destination working copies are the same." , 
        
         "*Action: Specify different source and destination working copies and retry the operation."
         }
     },
    { "1504", new String[]
         { "impossible d''effectuer l''op\u00E9ration de mise \u00E0 niveau du r\u00E9pertoire de base Oracle Grid Infrastructure pour la copie de travail indiqu\u00E9e \u00E0 partir du client Rapid Home Provisioning (RHPC) \"{0}\"" , 
        
        
        "*Cause: The Oracle Grid Infrastructure home could not be upgraded because the working copy was not created by this Rapid Home Provisioning Client." , 
        
         "*Action: Execute the command from the cluster that created this working copy or specify a different working copy."
         }
     },
    { "1505", new String[]
         { "\u00E9chec de la mise \u00E0 niveau du r\u00E9pertoire de base Oracle Grid Infrastructure, car la copie de travail source \"{0}\" est incompl\u00E8te" , 
        
        
        "*Cause: The source working copy was in a partially completed state." , 
        
                 "*Action: Retry the ''rhpctl upgrade gihome'' command after ensuring that the source working copy has been created successfully or specify a different source working copy that is complete."
         }
     },
    { "1506", new String[]
         { "La copie de travail de destination indiqu\u00E9e est incompl\u00E8te." , 
        
        
        "*Cause: The destination working copy was in a partially completed state." , 
        
                 "*Action: Retry the move or upgrade command after ensuring that the destination working copy has been created successfully or specify a different destination working copy that is complete."
         }
     },
    { "1507", new String[]
         { "option '-path' ou '-image' non valide indiqu\u00E9e pour la mise \u00E0 niveau du r\u00E9pertoire de base Oracle Grid Infrastructure et il s'agissait d'une copie de travail de destination existante" , 
        
        
        "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home was rejected because the '-path' or '-image' option was specified when there was an existing destination working copy." , 
        
         "*Action: Retry the command without the '-path' and '-image' option."
         }
     },
    { "1508", new String[]
         { "d\u00E9marrage de la mise \u00E0 niveau du r\u00E9pertoire de base Oracle Grid Infrastructure de l''emplacement du r\u00E9pertoire de base \"{0}\" vers \"{1}\" sur le cluster client \"{2}\"", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1509", new String[]
         { "mise \u00E0 niveau du r\u00E9pertoire de base Oracle Grid Infrastructure sur le cluster client \"{0}\" termin\u00E9e", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1510", new String[]
         { "d\u00E9marrage de la mise \u00E0 niveau du r\u00E9pertoire de base Oracle Grid Infrastructure de l''emplacement de r\u00E9pertoire de base \"{0}\" vers \"{1}\" sur le cluster de serveur \"{2}\"", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1511", new String[]
         { "mise \u00E0 niveau du r\u00E9pertoire de base Oracle Grid Infrastructure sur le cluster de serveur \"{0}\" termin\u00E9e", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1512", new String[]
         { "Aucun enregistrement d'audit trouv\u00E9","*Cause:","*Action:"}
     },
    { "1513", new String[]
         { "ID d''audit : {0}","*Cause:","*Action:"}
     },
    { "1514", new String[]
         { "Heure de d\u00E9but : {0}","*Cause:","*Action:"}
     },
    { "1515", new String[]
         { "Commande ex\u00E9cut\u00E9e : {0}","*Cause:","*Action:"}
     },
    { "1516", new String[]
         { "Heure de fin : {0}","*Cause:","*Action:"}
     },
    { "1517", new String[]
         { "R\u00E9sultat de la commande : {0}","*Cause:","*Action:"}
     },
    { "1518", new String[]
         { "Nom de noeud : {0}","*Cause:","*Action:"}
     },
    { "1519", new String[]
         { "Cluster cible : {0}","*Cause:","*Action:"}
     },
    { "1520", new String[]
         { "Param\u00E8tres : {0}","*Cause:","*Action:"}
     },
    { "1521", new String[]
         { "Nombre maximal d''enregistrements \u00E0 stocker : {0}","*Cause:","*Action:"}
     },
    { "1522", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''query audit''." , 
        
        
        "*Cause: The user running the ''rhpctl query audit'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1523", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''modify audit''." , 
        
        
        "*Cause: The user running the ''rhpctl modify audit'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1524", new String[]
         { "L''utilisateur \"{0}\" ne dispose pas de droits permettant d''effectuer l''op\u00E9ration ''delete audit''." , 
        
        
        "*Cause: The user running the ''rhpctl delete audit'' command did not have the required authorization." , 
        
         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
     },
    { "1525", new String[]
         { "aucun noeud cible indiqu\u00E9" , 
        
        
        "*Cause: An attempt to delete a working copy was rejected because the working copy version was less than 12.2 and no target node was provided. A target node must be specified when deleting a working copy with version less than 12.2." , 
        
         "*Action: Retry specifying the target node."
         }
     },
    { "1526", new String[]
         { "Le r\u00F4le de noeud indiqu\u00E9 \"{0}\" n''est pas HUB ou LEAF." , 
        
        
        "*Cause: The previously submitted command was rejected because the specified node role was invalid." , 
        
         "*Action: Retry the previously submitted command providing a valid node role, HUB or LEAF."
         }
     },
    { "1527", new String[]
         { "La valeur fournie pour le noeud \"{0}\" n''est pas valide." , 
        
        
        "*Cause: The command was rejected because the indicated value supplied as a node specification was invalid." , 
        
                 "*Action: Retry the command providing a node specification in the form  \"<node_name>\" for an Application cluster, in the form \"<node_name>:<node_vip>[:<node_role>]\" for a Flex cluster, and in the form \"<node_name>:<node_vip>\" for a non-Flex cluster."
         }
     },
    { "1528", new String[]
         { "Echec de l''op\u00E9ration de modification, car l''action utilisateur \"{0}\" n''existe pas." , 
        
        
        "*Cause: An attempt to modify a user action failed because the user action did not exist." , 
        
         "*Action: Specify the correct name of a user action that exists and retry the command."
         }
     },
    { "1529", new String[]
         { "Echec de l''op\u00E9ration, car l''action utilisateur \"{0}\" n''a pas \u00E9t\u00E9 ex\u00E9cut\u00E9e correctement." , 
        
        
        "*Cause: The operation failed because the indicated user action configured for the image did not execute successfully." , 
        
         "*Action: Specify a different image or modify the user action to be non-fatal and retry the command."
         }
     },
    { "1530", new String[]
         { "Echec de l''op\u00E9ration de modification, car le type d''image \"{0}\" n''existe pas." , 
        
        
        "*Cause: An attempt to modify an image type failed because the image type did not exist." , 
        
         "*Action: Specify the correct name of an image type that exists and retry the command."
         }
     },
    { "1531", new String[]
         { "Echec de la copie du fichier \"{0}\" entre le serveur et le client Rapid Home Provisioning. Erreur d\u00E9taill\u00E9e :\n" +
        "{1}" , 
        
        
        "*Cause: The copy operation failed either because the file system was full or the destination directory did not have write permissions for the specified user." , 
        
                 "*Action: Retry the command making sure that the file system is not full and the destination directory has requisite permissions."
         }
     },
    { "1532", new String[]
         { "D\u00E9marrage de la mise \u00E0 niveau de la base de donn\u00E9es \u00E0 partir du chemin \"{0}\" vers le chemin \"{1}\" sur le noeud \"{2}\"", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1533", new String[]
         { "L'op\u00E9ration de mise \u00E0 niveau de la base de donn\u00E9es est termin\u00E9e", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1534", new String[]
         { "\u00E9chec de la mise \u00E0 niveau de la base de donn\u00E9es \"{0}\", car la base de donn\u00E9es n''existe pas sur le cluster \"{1}\"" , 
        
        
        "*Cause: An attempt to upgrade a database failed because the indicated database was not registered with the Oracle Clusterware." , 
        
                 "*Action: Ensure the database is configured in the current cluster or provide the correct cluster name."
         }
     },
    { "1535", new String[]
         { "La copie de travail \"{0}\" n''est pas un r\u00E9pertoire de base Oracle RAC." , 
        
        
        "*Cause: The attempted ''addnodes'' or ''deletenodes'' operation was rejected because the indicated working copy was an Oracle single-instance database home." , 
        
                 "*Action: None."
         }
     },
    { "1536", new String[]
         { "La copie de travail \"{0}\" n''a pas \u00E9t\u00E9 cr\u00E9\u00E9e par le client Rapid Home Provisioning \"{1}\"." , 
        
        
        "*Cause: The attemped operation was rejected because the indicated working copy was not created by the indicated Rapid Home Provisioning Client." , 
        
                 "*Action: Retry the command from the cluster that created this working copy."
         }
     },
    { "1537", new String[]
         { "impossible de supprimer tous les noeuds de la copie de travail \"{0}\"" , 
        
        
        "*Cause: An attempt to remove the indicated Oracle home software from a set of nodes using the command ''rhpctl deletenodes dbhome'' was rejected because the ''deletenodes'' operation cannot be used to delete a working copy." , 
        
         "*Action: Use ''rhpctl delete workingcopy'' to delete the indicated working copy."
         }
     },
    { "1538", new String[]
         { "Les bases de donn\u00E9es appartenant \u00E0 la copie de travail \"{0}\" comportent des instances en cours d''ex\u00E9cution sur les noeuds : \"{1}\"." , 
        
        
        "*Cause: An attempt to remove the indicated Oracle home software from the indicated nodes failed because databases belonging to the Oracle home have instances running on those nodes." , 
        
                 "*Action: Retry after removing database instances running on the indicated nodes."
         }
     },
    { "1539", new String[]
         { "Le type d''image de base \"{1}\" de la copie de travail \"{0}\" est incompatible avec l''op\u00E9ration demand\u00E9e." , 
        
        
        "*Cause: An attempted ''addnodes'' or ''deletenodes'' operation was rejected because the base image type of the specified working copy was not ORACLEDBSOFTWARE." , 
        
                 "*Action: None."
         }
     },
    { "1540", new String[]
         { "\u00E9chec de l''extension de la copie de travail \"{0}\" aux noeuds \"{1}\"" , 
        
        
        "*Cause: An attempt to extend the indicated Oracle RAC home to the indicated nodes failed. The accompanying messages provide detailed failure information." , 
        
         "*Action: Examine the accompanying error messages, address issues described and retry."
         }
     },
    { "1541", new String[]
         { "impossible d''enlever la copie de travail \"{0}\" des noeuds \"{1}\"" , 
        
        
        "*Cause: An attempt to remove the indicated Oracle RAC home from the indicated nodes failed. The accompanying messages provide detailed failure information." , 
        
         "*Action: Examine the accompanying error messages, address issues described and retry."
         }
     },
    { "1542", new String[]
         { "option ''{0}'', ''{1}'' ou ''{2}'' manquante pour Rapid Home Provisioning" , 
        
        
        "*Cause: The requested operation was rejected because either ''-dbname'' or ''-datafileDestination'' was specified without ''-node'', ''-serverpool'' or ''-newpool''." , 
        
         "*Action: Reissue the command with one of ''-node'', ''-serverpool'', or ''-newpool''; or specify ''-target'' as STANDALONE."
         }
     },
    { "1543", new String[]
         { "option indiqu\u00E9e interdite ''{0}'' pour la fourniture d''infos de param\u00E9trage d''une base de donn\u00E9es mono-instance" , 
        
        
        "*Cause: The specified option was invalid for single instance database provisioing." , 
        
         "*Action: Reissue the command without the forbidden option."
         }
     },
    { "1544", new String[]
         { "Option -dbtemplate indiqu\u00E9e non valide pour une image d'un type de base autre que ORACLEDBSOFTWARE" , 
        
        
        "*Cause: The query image command was rejected because -dbtemplate option was only supported for ORACLEDBSOFTWARE images." , 
        
         "*Action: Retry the command without the -dbtemplate option."
         }
     },
    { "1545", new String[]
         { "type d''image non valide indiqu\u00E9 pour la demande de suppression de la copie de travail \"{0}\" sur le client Rapid Home Provisioning" , 
        
        
        "*Cause: An attempt to delete a working copy of image type ORACLEGISOFTWARE from Rapid Home Provisioning Client was rejected." , 
        
         "*Action: Run the ''delete workingcopy'' command on Rapid Home Provisioning Server."
         }
     },
    { "1546", new String[]
         { "\u00E9chec de la suppression du r\u00E9pertoire de base Oracle avec l''erreur :\n" +
        "{0}" , 
        
        
        "*Cause: An attempt to delete the Oracle Home directory failed during the cleanup of Oracle Grid Infrastructure. The accompanying messages provide detailed failure information. The ''delete workingcopy'' operation completed, but additional action may be needed to complete the cleanup." , 
        
                 "*Action: Examine the accompanying error messages and address the issues as described to complete the Oracle Grid Infrastructure cleanup."
         }
     },
    { "1547", new String[]
         { "\u00E9chec du d\u00E9tachement du r\u00E9pertoire de base Oracle\n" +
        "{0}" , 
        
        
        "*Cause: An attempt to detach Oracle Home failed during the cleanup of Oracle Grid Infrastructure. The accompanying messages provide detailed failure information. The ''delete workingcopy'' operation completed, but additional action may be needed to complete the cleanup." , 
        
                 "*Action: Examine the accompanying error messages and address the issues as described to complete the Oracle Grid Infrastructure cleanup."
         }
     },
    { "1548", new String[]
         { "\u00E9chec de la suppression du clich\u00E9 de l''image \"{0}\"\n" +
        "{1}" , 
        
        
        "*Cause: An attempt to delete the snapshot of the image failed during the cleanup of Oracle Grid Infrastructure. The accompanying messages provide detailed failure information. The ''delete workingcopy'' operation completed, but additional action may be needed to complete the cleanup." , 
        
                 "*Action: Examine the accompanying error messages and address the issues as described to complete the Oracle Grid Infrastructure cleanup."
         }
     },
    { "1549", new String[]
         { "\u00E9chec du d\u00E9montage du syst\u00E8me de fichiers NFS avec l''erreur :\n" +
        "{0}" , 
        
        
        "*Cause: An attempt to unmount failed during the cleanup of Oracle Grid Infrastructure. The accompanying messages provide detailed failure information. The ''delete workingcopy'' operation completed, but additional action may be needed to complete the cleanup." , 
        
                 "*Action: Examine the accompanying error messages and address the issues as described to complete the Oracle Grid Infrastructure cleanup."
         }
     },
    { "1550", new String[]
         { "L''utilisateur \"{0}\" n''est pas autoris\u00E9 \u00E0 effectuer l''op\u00E9ration ''register user'' pour un autre utilisateur." , 
        
        
        "*Cause: An attempt to execute the command ''rhpctl register user'' on behalf of another user failed because the indicated user did not have the required authorization." , 
        
         "*Action: Contact your system administrator for the GH_USER_ADMIN role or perform the operation with a user ID having the GH_USER_ADMIN_ROLE."
         }
     },
    { "1551", new String[]
         { "L''utilisateur \"{0}\" n''est pas autoris\u00E9 \u00E0 effectuer l''op\u00E9ration ''modify user'' pour un autre utilisateur." , 
        
        
        "*Cause: An attempt to execute the command ''rhpctl modify user'' on behalf of another user failed because the indicated user did not have the required authorization." , 
        
         "*Action: Contact your system administrator for the GH_USER_ADMIN role or perform the operation with a user ID having the GH_USER_ADMIN_ROLE."
         }
     },
    { "1552", new String[]
         { "L''utilisateur \"{0}\" n''est pas autoris\u00E9 \u00E0 effectuer l''op\u00E9ration ''unregister user'' pour un autre utilisateur." , 
        
        
        "*Cause: An attempt to execute the command ''rhpctl unregister user'' on behalf of another user failed because the indicated user did not have the required authorization." , 
        
         "*Action: Contact your system administrator for the GH_USER_ADMIN role or perform the operation with a user ID having the GH_USER_ADMIN_ROLE."
         }
     },
    { "1553", new String[]
         { "Adresse \u00E9lectronique : {0}","*Cause:","*Action:"}
     },
    { "1554", new String[]
         { "option ''-targetnode'' manquante pour d\u00E9placer la copie de travail source de la version \"{0}\"" , 
        
        
        "*Cause: An attempt to move a working copy was rejected because the working copy version was earlier than release 12.2 and the ''-targetnode'' option was not provided." , 
        
         "*Action: Reissue the command specifying the ''-targetnode'' option."
         }
     },
    { "1555", new String[]
         { "D\u00E9lai d'attente maximal atteint pour l'annonce du serveur Rapid Home Provisioning Server aupr\u00E8s de GNS" , 
        
        
        "*Cause: While looking up Rapid Home Provisioning Server connection details, an attempt to query Grid Naming Service (GNS) failed." , 
        
         "*Action: Make sure that both the GNS and the Rapid Home Provisioning Server are running."
         }
     },
    { "1556", new String[]
         { "impossible d''extraire la version d''Oracle de l''image \u00E0 partir du chemin de l''image \"{0}\" pendant l''ajout ou l''import d''une nouvelle image sur le noeud {1}." , 
        
        
        "*Cause: An attempt to retrieve the Oracle release version of the image from an image path using SRVCTL and SQLPLUS failed." , 
        
                 "*Action: Examine the accompanying error messages, address the described issues, and retry."
         }
     },
    { "1557", new String[]
         { "impossible d''extraire la version d''Oracle de l''image \u00E0 partir du chemin de l''image \"{0}\" pendant l''ajout ou l''import d''une nouvelle image sur le noeud {1}." , 
        
        
        "*Cause: An attempt to retrieve the Oracle release version of the image from an image path using SQLPLUS failed." , 
        
                 "*Action: Examine the accompanying error messages, address the described issues, and retry."
         }
     },
    { "1558", new String[]
         { "Le serveur Rapid Home Provisioning (RHPS) n'est pas accessible." , 
        
        
        "*Cause: An error occurred while attempting to connect to the Rapid Home Provisioning Server (RHPS), possibly because the RHPS was not running." , 
        
         "*Action: Examine the accompanying errors for more information. Make sure the RHPS is running before retrying the command."
         }
     },
    { "1559", new String[]
         { "Un type d''image incorrect {0} de la copie de travail {1} est indiqu\u00E9 pour ''rhpctl query working copy'' sur une version de cluster ant\u00E9rieure \u00E0 12.2" , 
        
        
        "*Cause: The requested operation was rejected because clients of versions earlier than 12.2 cannot query working copies based on image type ORACLEGISOFTWARE." , 
        
         "*Action: Retry the command from a cluster of version 12.2 or higher"
         }
     },
    { "1560", new String[]
         { "aucun noeud cible indiqu\u00E9" , 
        
        
        "*Cause: An attempt to add a software-only working copy was rejected because the version of the specified client was earlier than 12.2 and no target node was provided. A target node must be specified when adding a software-only working copy on a client with a version earlier than 12.2." , 
        
         "*Action: Rerun the 'add workingcopy' command specifying the target node."
         }
     },
    { "1561", new String[]
         { "noeud cible non obligatoire" , 
        
        
        "*Cause: An attempt to add a software-only working copy was rejected because the target node was provided for provisioning on a client whose version was 12.2 or later. The target node must not be specified when adding a software-only working copy on a client whose version is 12.2 or later." , 
        
         "*Action: Rerun the 'add workingcopy' command without specifying the target node."
         }
     },
    { "1562", new String[]
         { "Le cluster existe d\u00E9j\u00E0 sur le noeud \"{0}\" avec le r\u00E9pertoire de base Oracle, dans le chemin \"{1}\"." , 
        
        
        "*Cause: The requested operation was rejected because the indicated node was already a member of an existing Oracle Grid Infrastructure cluster." , 
        
         "*Action: Retry the command specifying nodes that are not members of an existing Oracle Grid Infrastructure cluster."
         }
     },
    { "1563", new String[]
         { "Chemin de l''image gold : {0}","*Cause:","*Action:"}
     },
    { "1564", new String[]
         { "Chemin de travail : {0}","*Cause:","*Action:"}
     },
    { "1565", new String[]
         { "\u00E9chec de la cr\u00E9ation du chemin de l''image gold : {0}" , 
        
        
        "*Cause: An attempt to provision an Oracle home based on an Oracle Layered File System failed because the directory to store the gold image contents could not be created." , 
        
         "*Action: Examine the accompanying error messages, address the issues described, and then retry."
         }
     },
    { "1566", new String[]
         { "\u00E9chec de la cr\u00E9ation du chemin de lecture/\u00E9criture : {0}" , 
        
        
        "*Cause: An attempt to provision an Oracle home based on an Oracle Layered File System failed because the read/write path could not be created." , 
        
         "*Action: Examine the accompanying error messages, address issues described and retry."
         }
     },
    { "1567", new String[]
         { "Le chemin indiqu\u00E9 \"{0}\" se trouve sur la ressource ACFS \"{1}\", qui est g\u00E9r\u00E9e par l''application Rapid Home Provisioning." , 
        
        
        "*Cause: A request to add a working copy was rejected because the supplied path was on an ACFS file system managed by the Rapid Home Provisioning application." , 
        
                 "*Action: Specify a working copy path that is not on an ACFS file system managed by the Rapid Home Provisioning application or retry, omitting the ''-path'' option to let the RHP choose the path on the RHP-managed ACFS file system."
         }
     },
    { "1568", new String[]
         { "option interdite '-targetnode' indiqu\u00E9e pour la fourniture d'infos de param\u00E9trage d'une base de donn\u00E9es mono-instance" , 
        
        
        "*Cause: The specified option was invalid for single instance database provisioing." , 
        
         "*Action: Reissue the command without the forbidden option."
         }
     },
    { "1569", new String[]
         { "option '-user' manquante pour la fourniture d'infos de param\u00E9trage d'une copie de travail sur une cible autonome." , 
        
        
        "*Cause: The '-user' option was missing for standalone provisioning." , 
        
         "*Action: Reissue the command specifying the '-user' option."
         }
     },
    { "1570", new String[]
         { "Corrections de bug suppl\u00E9mentaires qui ne figurent pas dans l''image : {0}","*Cause:","*Action:"}
     },
    { "1571", new String[]
         { "L''op\u00E9ration de d\u00E9placement a \u00E9t\u00E9 refus\u00E9e, car la copie de travail \"{0}\" \u00E0 laquelle a \u00E9t\u00E9 appliqu\u00E9 le patch ne comporte pas les patches correspondant aux num\u00E9ros de bug \"{1}\", qui sont pr\u00E9sents dans la copie de travail source \"{2}\"." , 
        
        
        "*Cause: Some patches were present in the source working copy that were missing in the patched working copy." , 
        
                 "*Action: Rerun the move command with the ''-ignorewcpatches'' option or specify a patched working copy with at least the same patches applied as the source working copy."
         }
     },
    { "1572", new String[]
         { "aucun noeud cible indiqu\u00E9" , 
        
        
        "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because the client version was less than 12.2 and no target node was provided. A target node must be specified when moving an Oracle Grid Infrastructure home in a client which version is less than 12.2." , 
        
         "*Action: Retry the move operation specifying the '-targetnode' option."
         }
     },
    { "1573", new String[]
         { "\u00E9chec de l''extraction d''informations \u00E0 partir du r\u00E9pertoire de base de la source \"{0}\"" , 
        
        
        "*Cause:  An attempt to query source home information failed." , 
        
         "*Action: Examine the accompanying error messages for more information, address reported issues, and retry."
         }
     },
    { "1574", new String[]
         { "Patches suppl\u00E9mentaires compar\u00E9s \u00E0 l''image : {0}","*Cause:","*Action:"}
     },
    { "1575", new String[]
         { "Tous les patches disponibles dans ce r\u00E9pertoire de base : {0}","*Cause:","*Action:"}
     },
    { "1576", new String[]
         { "L''op\u00E9ration indiqu\u00E9e n''est pas prise en charge sur cette entit\u00E9 dans la version {0} des clients Rapid Home Provisioning." , 
        
        
        "*Cause: The requested operation was rejected because it was not supported on clients of the indicated version." , 
        
         "*Action: Retry the command from a cluster of higher version."
         }
     },
    { "1577", new String[]
         { "La copie de travail de destination \"{0}\" existe d\u00E9j\u00E0." , 
        
        
        "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the specified destination working copy already existed." , 
        
         "*Action: Reissue the ''move gihome'' command specifying a destination working copy that does not exist."
         }
     },
    { "1578", new String[]
         { "\u00E9chec du d\u00E9placement du r\u00E9pertoire de base Oracle Grid Infrastructure, car la copie de travail de destination de type logiciel uniquement comporte plus de noeuds que la copie de travail source" , 
        
        
        "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because the specified destination working copy has more nodes than the source working copy." , 
        
         "*Action: Specify a software-only destination working copy that is on the same set of nodes as the source working copy and retry the operation."
         }
     },
    { "1579", new String[]
         { "\u00E9chec de la mise \u00E0 niveau du r\u00E9pertoire de base Oracle Grid Infrastructure, car la copie de travail de destination de type logiciel uniquement comporte plus de noeuds que la copie de travail source" , 
        
        
        "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home was rejected because the specified destination working copy has more nodes than the source working copy." , 
        
         "*Action: Specify a software-only destination working copy that is on the same set of nodes as the source working copy and retry the operation."
         }
     },
    { "1580", new String[]
         { "\u00E9chec du d\u00E9placement du r\u00E9pertoire de base Oracle Grid Infrastructure, car la copie de travail de destination de type logiciel uniquement ne comportait pas les noeuds {0} pr\u00E9sents dans la copie de travail source" , 
        
        
        "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because the specified source and destination working copies have different sets of nodes." , 
        
         "*Action: Specify a software-only destination working copy that is on the same set of nodes as the source working copy and retry the operation."
         }
     },
    { "1581", new String[]
         { "\u00E9chec de la mise \u00E0 niveau du r\u00E9pertoire de base Oracle Grid Infrastructure, car la copie de travail de destination de type logiciel uniquement ne comportait pas les noeuds {0} pr\u00E9sents dans la copie de travail source" , 
        
        
        "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home was rejected because the specified source and destination working copies have different set of nodes." , 
        
         "*Action: Specify a software-only destination working copy that is on the same set of nodes as the source working copy and retry the operation."
         }
     },
    { "1582", new String[]
         { "sp\u00E9cification interdite du groupe de disques \"{0}\" pour la fourniture d''infos de param\u00E9trage d''une base de donn\u00E9es mono-instance sur un noeud non-cluster." , 
        
        
        "*Cause: An attempt to provision a database using the indicated disk group was rejected because a disk group cannot be used for provisioning a single instance database on a non-clustered node." , 
        
                 "*Action: Reissue the command, either specifying a path for the ''-datafileDestination'' option or omitting it altogether."
         }
     },
    { "1583", new String[]
         { "option '-targetnode' manquante pour la suppression du r\u00E9pertoire de base Oracle RAC sur un cluster d'une version ant\u00E9rieure \u00E0 12.2" , 
        
        
        "*Cause: An attempt to delete an Oracle RAC database home on a cluster with" + "\n" +
        "         release earlier than 12.2 omitted the '-targetnode' option." , 
        
         "*Action: Reissue the command specifying the '-targetnode' option."
         }
     },
    { "1584", new String[]
         { "option '-targetnode' manquante pour la suppression de la base de donn\u00E9es Oracle RAC sur un cluster d'une version ant\u00E9rieure \u00E0 12.2" , 
        
        
        "*Cause: An attempt to delete an Oracle RAC database on a cluster with release" + "\n" +
        "         earlier than 12.2 omitted the '-targetnode' option." , 
        
         "*Action: Reissue the command specifying the '-targetnode' option."
         }
     },
    { "1585", new String[]
         { "option '-node' incorrecte pour la suppression" , 
        
        
        "*Cause: The '-node' option was specified on an operation that does not need it." , 
        
         "*Action: Reissue the command without the '-node' option."
         }
     },
    { "1586", new String[]
         { "nom de cluster non valide \"{0}\"" , 
        
        
        "*Cause: An attempt to validate the specified cluster name failed as the cluster name supplied was illegal. The supplied cluster name must be at most 15 characters long and can be any combination of lower and uppercase alphanumeric characters, and hyphen." , 
        
         "*Action: Specify a valid cluster name and retry the operation."
         }
     },
    { "1587", new String[]
         { "option '-agpath' interdite indiqu\u00E9e \u00E0 l'emplacement de base de la copie de travail source sur un syst\u00E8me Oracle Layered File System" , 
        
        
        "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the '-agpath' option was provided when source working copy was already based on an Oracle Layered File System." , 
        
         "*Action: Reissue the 'rhpctl move gihome' command without specifying the '-agpath' option."
         }
     },
    { "1588", new String[]
         { "option '-path' interdite indiqu\u00E9e \u00E0 l'emplacement de base de la copie de travail source sur un syst\u00E8me Oracle Layered File System" , 
        
        
        "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the '-path' option was provided when source working copy was already based on an Oracle Layered File System." , 
        
         "*Action: Reissue the 'rhpctl move gihome' command without specifying the '-path' option."
         }
     },
    { "1589", new String[]
         { "options '-aupath' et '-agpath' interdites pour une version d'image ant\u00E9rieure \u00E0 12.2" , 
        
        
        "*Cause: An attempt to provision an Oracle home based on an Oracle Layered File System failed because the version of the specified image was earlier than 12.2." , 
        
         "*Action: Reissue the 'add workingcopy' command specifying neither the '-agpath' nor the '-aupath' option or specify an image with version 12.2 or later."
         }
     },
    { "1590", new String[]
         { "Aucun noeud cible indiqu\u00E9." , 
        
        
        "*Cause: An attempt to delete nodes from a working copy was rejected because the working copy release was earlier than Oracle Database 12c Release 2 (12.2) and no target node was provided. A target node must be specified while deleting nodes from a working copy with release less than Oracle Database 12c Release 2 (12.2)." , 
        
         "*Action: Retry the 'rhpctl deletenode gihome' command specifying the target node."
         }
     },
    { "1591", new String[]
         { "Suppression du noeud avec l'option '-targetnode' rejet\u00E9e." , 
        
        
        "*Cause: An attempt to delete nodes from a working copy was rejected because the target node was provided for a working copy whose release was Oracle Database 12c Release 2 (12.2) or later. The target node must not be specified while deleting nodes from a working copy whose release is Oracle Database 12c Release 2 (12.2) or later." , 
        
         "*Action: Retry the 'rhpctl deletenode gihome' command without specifying the '-targetnode' option."
         }
     },
    { "1592", new String[]
         { "Les noeuds \"{0}\" ne font pas partie de la copie de travail \"{1}\"." , 
        
        
        "*Cause: An attempt to delete nodes from a working copy was rejected because the specified nodes were not part of the working copy." , 
        
         "*Action: Retry the ''rhpctl deletenode gihome'' command specifying nodes that are part of the working copy."
         }
     },
    { "1593", new String[]
         { "tentative interdite de suppression de tous les noeuds hub \"{0}\"" , 
        
        
        "*Cause: An attempt to delete nodes from a working copy was rejected because all the Hub nodes were present in the specified node list. At least one Hub node should not be specified for deletion while deleting nodes from a working copy." , 
        
         "*Action: If appropriate, retry the ''rhpctl deletenode gihome'' command with fewer nodes."
         }
     },
    { "1594", new String[]
         { "tentative interdite de suppression de tous les noeuds \"{0}\"" , 
        
        
        "*Cause: An attempt to delete nodes from a working copy was rejected because all of the nodes were present in the specified node list. At least one node should not be specified for deletion while deleting nodes from a working copy." , 
        
                 "*Action: Retry the ''rhpctl deletenode gihome'' command specifying a node list that does not contain all of the nodes in the working copy, or use the ''rhpctl delete workingcopy'' command to remove the working copy."
         }
     },
    { "1595", new String[]
         { "option obligatoire ''{0}'' manquante pour une op\u00E9ration de d\u00E9placement ou de mise \u00E0 niveau de base de donn\u00E9es sur un cluster dont la version est ant\u00E9rieure \u00E0 12.2" , 
        
        
        "*Cause: An attempt was made to move or upgrade a database without specifying the indicated option." , 
        
         "*Action: Specify the indicated option and retry the command."
         }
     },
    { "1596", new String[]
         { "option inattendue ''-targetnode'' indiqu\u00E9e pour le d\u00E9placement d''une base de donn\u00E9es \u00E0 partir de la copie de travail \"{0}\" qui est un r\u00E9pertoire de base Oracle mono-instance" , 
        
        
        "*Cause: An attempt to move a database was rejected because the ''-targetnode'' option was not needed." , 
        
         "*Action: Retry the operation without specifying the ''-targetnode'' option."
         }
     },
    { "1597", new String[]
         { "option '-force' indiqu\u00E9e interdite" , 
        
        
        "*Cause: An attempt to delete the specified working copy with the image type ORACLEGISOFTWARE was rejected because the '-force' option was not valid for the working copy with the image type ORACLEGISOFTWARE." , 
        
                 "*Action: Reissue the 'rhpctl delete workingcopy' command without specifying the '-force' option."
         }
     },
    { "1598", new String[]
         { "La copie de travail \u00E0 laquelle un patch a \u00E9t\u00E9 appliqu\u00E9 \"{0}\" n''est pas un r\u00E9pertoire de base Oracle mono-instance." , 
        
        
        "*Cause: An attempt to move or upgrade a database failed because the source working copy was a single-instance Oracle home, but the indicated patched working copy was not." , 
        
         "*Action: Retry the command specifying a single-instance Oracle home for the patched working copy."
         }
     },
    { "1599", new String[]
         { "\u00E9chec de la mise \u00E0 niveau du r\u00E9pertoire de base Oracle Grid Infrastructure avec la version de copie de travail de destination \"{0}\" ant\u00E9rieure ou \u00E9gale \u00E0 la version de copie de travail source \"{1}\"" , 
        
        
        "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home failed because the destination working copy version (shown in the message) was not later than the indicated version for the source working copy." , 
        
         "*Action: Ensure that the destination working copy version is later than the source working copy version."
         }
     },
    { "1600", new String[]
         { "option obligatoire '-aupath' manquante \u00E0 l'emplacement de base de la copie de travail source sur un syst\u00E8me Oracle Layered File System" , 
        
        
        "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the '-aupath' option was not provided when the source working copy was based on an Oracle Layered File System." , 
        
         "*Action: Reissue the 'rhpctl move gihome' command specifying the '-aupath' option."
         }
     },
    { "1601", new String[]
         { "option obligatoire '-agpath' manquante" , 
        
        
        "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the '-agpath' option was not provided." , 
        
         "*Action: Reissue the 'rhpctl move gihome' command specifying the '-agpath' option."
         }
     },
    { "1602", new String[]
         { "option obligatoire '-path' manquante" , 
        
        
        "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the '-path' option was not provided." , 
        
         "*Action: Reissue the 'rhpctl move gihome' command specifying the '-path' option."
         }
     },
    { "1603", new String[]
         { "option inattendue ''-softwareonly'' indiqu\u00E9e lors de l''ajout de la copie de travail \"{0}\" \u00E0 partir d''une image dont le type de base n''est pas ORACLEGISOFTWARE" , 
        
        
        "*Cause: An attempt to add the indicated working copy was rejected because the ''-softwareonly'' option was supplied and this option is permitted only when adding a working copy from an image of base type ORACLEGISOFTWARE." , 
        
         "*Action: Retry the operation without specifying the ''-softwareonly'' option."
         }
     },
    { "1604", new String[]
         { "Ex\u00E9cution des scripts prepatch et postpatch sur les noeuds : \"{0}\".","*Cause: Status message","*Action: Not an error"}
     },
    { "1605", new String[]
         { "Poursuivez en ex\u00E9cutant 'rhpctl move gihome {-sourcewc <workingcopy_name> | -sourcehome <oracle_home_path> [-targetnode <target_node_name> {-root | -sudouser <sudo_username> -sudopath <path_to_sudo_binary>}]} -continue'.","*Cause: Status message","*Action: Not an error"}
     },
    { "1606", new String[]
         { "L''op\u00E9ration ''move gihome'' sur le cluster {0} est termin\u00E9e.","*Cause: Status message","*Action: Not an error"}
     },
    { "1607", new String[]
         { "L'op\u00E9ration 'move gihome' sur le cluster de serveur est termin\u00E9e.","*Cause: Status message","*Action: Not an error"}
     },
    { "1608", new String[]
         { "Le cluster {0} est en cours de d\u00E9placement \u00E0 partir de la copie de travail {1} ou vers celle-ci." , 
        
        
        "*Cause: An attempt to move the indicated cluster from or to the specified working copy was rejected because of an ongoing move operation." , 
        
         "*Action: Retry after completing or aborting the ongoing move operation."
         }
     },
    { "1609", new String[]
         { "Le cluster {0} est en cours de d\u00E9placement \u00E0 partir du r\u00E9pertoire de base \u00E0 {1} ou vers celui-ci." , 
        
        
        "*Cause: An attempt to move the indicated cluster from or to the specified home was rejected because of an ongoing move operation." , 
        
         "*Action: Retry after completing or aborting the ongoing move operation."
         }
     },
    { "1610", new String[]
         { "Aucun cluster n''est en cours de d\u00E9placement \u00E0 partir de la copie de travail {0}." , 
        
        
        "*Cause: An attempt to resume or abort moving a cluster from the specified working copy was rejected because a move operation had not been initiated for the specified working copy." , 
        
                 "*Action: Attempt to resume or abort a move operation only when a move has been initiated."
         }
     },
    { "1611", new String[]
         { "Aucun cluster n''est en cours de d\u00E9placement \u00E0 partir du r\u00E9pertoire de base \u00E0 {0}." , 
        
        
        "*Cause: An attempt to resume or abort moving a cluster from the specified home was rejected because a move operation had not been initiated for the specified home." , 
        
                 "*Action: Attempt to resume or abort a move operation only when a move has been initiated."
         }
     },
    { "1612", new String[]
         { "Option inattendue ''{0}'' indiqu\u00E9e pour l''op\u00E9ration ''move'' sur un cluster de version {1}." , 
        
        
        "*Cause: The attempted ''move'' operation was rejected because the specified option was not supported for the indicated cluster version." , 
        
         "*Action: Retry the command without the specified option."
         }
     },
    { "1613", new String[]
         { "tentative interdite de fourniture d'infos de param\u00E9trage \u00E0 une copie de travail comportant une base de donn\u00E9es g\u00E9r\u00E9e par des strat\u00E9gies sur un stockage g\u00E9r\u00E9 par RHP pour un cluster avec des noeuds feuille" , 
        
        
        "*Cause: An attempt to provision a working copy with a policy-managed database was rejected because the client cluster contained Leaf Nodes which cannot access ACFS storage managed by Rapid Home Provisioning (RHP)." , 
        
         "*Action: Specify LOCAL or NFS for the '-storagetype' option for the provisioning of Oracle database home on all nodes of the cluster."
         }
     },
    { "1614", new String[]
         { "option '-path' manquante pour la cr\u00E9ation de la copie de travail de destination" , 
        
        
        "*Cause: An attempt to move or upgrade Oracle Grid Infrastructure was rejected because the '-path' option was not specified. The '-path' option is required for creating the destination working copy as part of an 'rhpctl move gihome' or 'rhpctl upgrade gihome' command operation." , 
        
         "*Action: Retry the command specifying the '-path' option."
         }
     },
    { "1615", new String[]
         { "option '-responsefile' manquante pour la cr\u00E9ation de la copie de travail Oracle Grid Infrastructure qui ne concerne pas uniquement le logiciel" , 
        
        
        "*Cause: An attempt to add Oracle Grid Infrastructure working copy was rejected because the '-responsefile' option is required for creating Oracle Grid Infrastructure working copy unless it is software-only provisioning." , 
        
         "*Action: Retry the command specifying the '-responsefile' option or specifying '-softwareonly' option for software-only provisioning."
         }
     },
    { "1616", new String[]
         { "Groupes configur\u00E9s dans la copie de travail : {0}","*Cause:","*Action:"}
     },
    { "1617", new String[]
         { "Groupes configur\u00E9s dans l''image : {0}","*Cause:","*Action:"}
     },
    { "1618", new String[]
         { "Les groupes \"{0}\" du r\u00E9pertoire de base source ne correspondent pas aux groupes \"{1}\" de la copie de travail \u00E0 laquelle le patch a \u00E9t\u00E9 appliqu\u00E9." , 
        
        
        "*Cause: An attempt to move or upgrade the database failed because the source groups and patched working copy groups were different." , 
        
                 "*Action: Create or specify a patched working copy with the same groups as the source home and retry the move or upgrade database operation."
         }
     },
    { "1619", new String[]
         { "Les groupes \"{0}\" du r\u00E9pertoire de base source ne sont pas configur\u00E9s dans la copie de travail \u00E0 laquelle un patch a \u00E9t\u00E9 appliqu\u00E9." , 
        
        
        "*Cause: An attempt to move or upgrade the database failed because some of the source groups were not configured in the patched working copy." , 
        
                 "*Action: Create or specify a patched working copy which contains the missing groups and retry the move or upgrade database operation."
         }
     },
    { "1620", new String[]
         { "Les groupes \"{0}\" de la copie de travail \u00E0 laquelle un patch a \u00E9t\u00E9 appliqu\u00E9 ne sont pas configur\u00E9s dans le r\u00E9pertoire de base source." , 
        
        
        "*Cause: An attempt to move the database failed because some of the patched working copy groups were not configured in the source home." , 
        
                 "*Action: Create or specify a patched working copy which does not contain the additional groups and retry the move database operation."
         }
     },
    { "1621", new String[]
         { "La liste des noeuds de cluster n'est pas disponible.","*Cause:","*Action:"}
     },
    { "1622", new String[]
         { "L'op\u00E9ration d'ajout forc\u00E9 de noeuds est en cours. Cela entra\u00EEnera la suppression des informations relatives \u00E0 toute pr\u00E9c\u00E9dente op\u00E9ration addnode ayant \u00E9chou\u00E9.","*Cause:","*Action:"}
     },
    { "1623", new String[]
         { "Il existe une pr\u00E9c\u00E9dente op\u00E9ration ''addnode'' ayant \u00E9chou\u00E9 comportant la liste de noeuds \"{0}\". Utilisez l''option ''-force'' pour la remplacer." , 
        
        
        "*Cause: An attempt to add nodes to a working copy was rejected because a previously failed ''addnode'' operation with the indicated node list was detected, and the specified node list was not a proper subset of the indicated node list, or the ''-force'' option was not provided." , 
        
                 "*Action: Reissue the command ''rhpctl addnode gihome'' either specifying a node list that is a proper subset of the indicated node list of the failed ''addnode'' operation or specifying the ''-force'' option to clear the previously failed ''addnode'' operation."
         }
     },
    { "1624", new String[]
         { "Aucune copie de travail compl\u00E8te n''a \u00E9t\u00E9 trouv\u00E9e sur le client indiqu\u00E9 {0}." , 
        
        
        "*Cause: An attempt to add nodes to a cluster was rejected because a complete working copy was not found on the specified client." , 
        
                 "*Action: Reissue the command ''rhpctl addnode gihome'' either after performing a ''move gihome'' operation on the specified client, or specifying a client with a complete working copy."
         }
     },
    { "1625", new String[]
         { "La liste des patches suppl\u00E9mentaires par rapport \u00E0 cette image gold n'est pas disponible.","*Cause:","*Action:"}
     },
    { "1626", new String[]
         { "La liste des corrections de bug suppl\u00E9mentaires qui ne se trouvent pas dans l'image gold correspondante n'est pas disponible.","*Cause:","*Action:"}
     },
    { "1627", new String[]
         { "Les groupes \"{0}\" du r\u00E9pertoire de base Oracle Grid Infrastructure ne correspondent pas aux groupes \"{1}\" de la copie de travail \u00E0 laquelle un patch a \u00E9t\u00E9 appliqu\u00E9." , 
        
        
        "*Cause: An attempt to move or upgrade the Oracle Grid Infrastructure home was rejected because the source groups and patched working copy groups were different." , 
        
                 "*Action: Create or specify a patched working copy with the same groups as the source home and retry the command."
         }
     },
    { "1628", new String[]
         { "Les groupes \"{0}\" du r\u00E9pertoire de base Oracle Grid Infrastructure ne sont pas configur\u00E9s dans la copie de travail \u00E0 laquelle un patch a \u00E9t\u00E9 appliqu\u00E9." , 
        
        
        "*Cause: An attempt to move or upgrade the Oracle Grid Infrastructure home was rejected because some of the source groups were not configured in the patched working copy." , 
        
                 "*Action: Create or specify a patched working copy which contains the missing groups and retry the command."
         }
     },
    { "1629", new String[]
         { "Les groupes \"{0}\" de la copie de travail \u00E0 laquelle un patch a \u00E9t\u00E9 appliqu\u00E9 ne sont pas configur\u00E9s dans le r\u00E9pertoire de base Oracle Grid Infrastructure." , 
        
        
        "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because some of the patched working copy groups were not configured in the Oracle Grid Infrastructure home." , 
        
                 "*Action: Create or specify a patched working copy which does not contain the additional groups and retry the command."
         }
     },
    { "1630", new String[]
         { "Le groupe de disques \"{0}\" existe d\u00E9j\u00E0 sur le syst\u00E8me cible." , 
        
        
        "*Cause: The attempted ''verify client'' operation failed because the disk group name provided in the response file already existed on the target system." , 
        
         "*Action: Specify a different disk group name in the response file."
         }
     },
    { "1631", new String[]
         { "Mode cluster : {0}","*Cause:","*Action:"}
     },
    { "1632", new String[]
         { "Option '-dbversion' incorrecte indiqu\u00E9e avec le type d'image dont le type de base est ORACLEGISOFTWARE." , 
        
        
        "*Cause: An attempt to query images was rejected because the '-dbversion' option was specified together with an image type with base type ORACLEGISOFTWARE. The obsolete '-dbversion' option is applicable only with image types with base type ORACLEDBSOFTWARE." , 
        
         "*Action: Either specify the version with '-version' option or specify an image type with base type ORACLEDBSOFTWARE and retry the command."
         }
     },
    { "1633", new String[]
         { "option inattendue ''-responsefile'' indiqu\u00E9e lors de l''ajout de la copie de travail \"{0}\" \u00E0 partir d''une image de type de base autre qu''ORACLEGISOFTWARE" , 
        
        
        "*Cause: An attempt to add the indicated working copy was rejected because the ''-responsefile'' option was supplied and this option is permitted only when adding a working copy from an image of base type ORACLEGISOFTWARE." , 
        
         "*Action: Retry the operation without specifying the ''-responsefile'' option."
         }
     },
    { "1634", new String[]
         { "Option '-sourcehome' non valide indiqu\u00E9e pour l'op\u00E9ration 'move gihome'." , 
        
        
        "*Cause: The '-sourcehome' option value specified is not a valid absolute path for the source home." , 
        
         "*Action: Supply a valid source home path and retry."
         }
     },
    { "1635", new String[]
         { "impossible d''extraire les informations de groupe de l''utilisateur \"{0}\"" , 
        
        
        "*Cause: An attempt to retrieve the indicated user''s group information using the ''id'' command failed." , 
        
                 "*Action: Examine the accompanying error messages, address the described issues, and retry."
         }
     },
    { "1636", new String[]
         { "L''inventaire Oracle existe d\u00E9j\u00E0 sur les noeuds \"{0}\"." , 
        
        
        "*Cause: An attempt to add a working copy was rejected as Oracle Inventory exists on the indicated nodes." , 
        
                 "*Action: Reissue the ''add working copy'' command after cleaning up the Oracle Inventory on the indicated nodes. Refer to the Oracle documentation for details."
         }
     },
    { "1637", new String[]
         { "L'option '-asmclientdata' requise pour la cr\u00E9ation d'une copie de travail sur un cluster d'application n'est pas indiqu\u00E9e." , 
        
        
        "*Cause: An attempt to create a working copy on an application cluster was rejected because the '-asmclientdata' option was not specified." , 
        
         "*Action: Retry the 'rhpctl add workingcopy' command specifying the '-asmclientdata' option."
         }
     },
    { "1638", new String[]
         { "Le r\u00E9pertoire de base GI du cluster {0} n''est pas une copie de travail RHP." , 
        
        
        "*Cause: An attempt to delete nodes from the specified cluster was rejected" + "\n" +
        "         because the Grid Infrastructure home of that cluster was not" + "\n" +
        "         deployed by Rapid Home Provisioning (RHP)." , 
        
                 "*Action: Execute the ''rhpctl move gihome'' operation for the specified cluster" + "\n" +
                 "         and retry the ''rhpctl deletenode gihome'' operation, or retry the" + "\n" +
                 "         ''rhpctl deletenode gihome'' operation specifying a client with a" + "\n" +
                 "         complete working copy."
         }
     },
    { "1639", new String[]
         { "Classe de cluster : {0}","*Cause:","*Action:"}
     },
    { "1640", new String[]
         { "\u00E9chec de la validation de la pr\u00E9sence du r\u00E9pertoire de base Oracle \"{0}\" sur le noeud {1} sur la plate-forme {2}" , 
        
        
        "*Cause: An attempt to import the specified Oracle home as an image failed because it could not be validated that the specified Oracle home on the specified node was of the indicated platform." , 
        
         "*Action: Examine the accompanying error messages for more information, address the reported issues, and retry."
         }
     },
    { "1641", new String[]
         { "L''utilisateur indiqu\u00E9 \"{0}\" n''est pas inscrit avec une adresse \u00E9lectronique pour recevoir des notifications par courriel." , 
        
        
        "*Cause: An attempt to subscribe to a series failed because the specified user did not have a registered email address." , 
        
         "*Action: Execute the command with a user having a registered email address."
         }
     },
    { "1642", new String[]
         { "la copie de travail de destination \"{0}\" ne repose pas sur Oracle Layered File System" , 
        
        
        "*Cause: An attempt to move to the specified working copy failed as the specified working copy was not based on an Oracle Layered File System." , 
        
                 "*Action: Reissue the ''move gihome'' command specifying a destination working copy that is based on an Oracle Layered File System."
         }
     },
    { "1643", new String[]
         { "Compatible RHP : {0}","*Cause:","*Action:"}
     },
    { "1644", new String[]
         { "Autonome : {0}","*Cause:","*Action:"}
     },
    { "1645", new String[]
         { "G\u00E9r\u00E9 : {0}","*Cause:","*Action:"}
     },
    { "1646", new String[]
         { "Les infos de param\u00E9trage de la copie de travail \"{0}\" n''ont pas \u00E9t\u00E9 fournies sur ce client RHP." , 
        
        
        "*Cause: An attempt to add or delete a database instance was rejected because" + "\n" +
        "         the specified working copy was not provisioned on this" + "\n" +
        "         Rapid Home Provisioning (RHP) Client." , 
        
                 "*Action: Either" + "\n" +
                 "         1) Retry the command on the RHP Client where the" + "\n" +
                 "         specified working copy is provisioned, or" + "\n" +
                 "         2) Retry the command from the RHP Server."
         }
     },
    { "1647", new String[]
         { "La base de donn\u00E9es \"{0}\" est une base de donn\u00E9es mono-instance." , 
        
        
        "*Cause: An attempt to add or delete an instance of the indicated database" + "\n" +
        "         was rejected because single-instance databases do not support these" + "\n" +
        "         operations." , 
        
                 "*Action: None."
         }
     },
    { "1648", new String[]
         { "La copie de travail ''{0}'' est un r\u00E9pertoire de base de base de donn\u00E9es mono-instance Oracle." , 
        
        
        "*Cause: An attempt to add or delete a database instance was rejected because" + "\n" +
        "         single-instance databases do not support these operations." , 
        
                 "*Action: None."
         }
     },
    { "1649", new String[]
         { "Le type d''image de base \"{0}\" de la copie de travail \"{1}\" est incompatible avec ''addnode database'' et ''deletenode database''." , 
        
        
        "*Cause: An attempt to add or delete a database instance was rejected because" + "\n" +
        "         the base image type of the specified working copy was not" + "\n" +
        "         ORACLEDBSOFTWARE." , 
        
                 "*Action: Specify a working copy with base image type ORACLEDBSOFTWARE" + "\n" +
                 "         and retry the command."
         }
     },
    { "1650", new String[]
         { "La base de donn\u00E9es \"{0}\" n''est pas en cours d''ex\u00E9cution." , 
        
        
        "*Cause: An attempt to add or delete an instance of the specified database was" + "\n" +
        "         rejected because the database was not running." , 
        
         "*Action: Start the specified database and retry the command."
         }
     },
    { "1651", new String[]
         { "La base de donn\u00E9es \"{0}\" n''est pas une base de donn\u00E9es g\u00E9r\u00E9e par un administrateur." , 
        
        
        "*Cause: An attempt to add or delete an instance of the specified database" + "\n" +
        "         was rejected because these operations are only required for" + "\n" +
        "         administrator-managed databases." , 
        
                 "*Action: Refer to the product documentation for details on how to" + "\n" +
                 "         add or delete instances of a policy-managed database."
         }
     },
    { "1652", new String[]
         { "Logiciel uniquement : {0}","*Cause:","*Action:"}
     },
    { "1653", new String[]
         { "Une valeur non valide \"{0}\" a \u00E9t\u00E9 indiqu\u00E9e dans le fichier de r\u00E9ponses pour le param\u00E8tre de type de cluster" , 
        
        
        "*Cause: An attempt to validate the response file or provision" , 
        
         "*Action: Refer to the product documentation for valid cluster type values."
         }
     },
    { "1654", new String[]
         { "'addnode' et 'deletenode' pour un r\u00E9pertoire de base Oracle Grid Infrastructure ne sont pas pris en charge par le client Rapid Home Provisioning." , 
        
        
        "*Cause: The attempted 'addnode' or 'deletenode' operation for an Oracle Grid Infrastructure home was rejected because it is not supported by the Rapid Home Provisioning Client." , 
        
         "*Action: Retry the command from the Rapid Home Provisioning Server."
         }
     },
    { "1655", new String[]
         { "Le patch non simultan\u00E9 n'est pas possible car il existe un seul noeud feuille actif. Indiquez l'option '-nonrolling' pour r\u00E9aliser un patch simultan\u00E9." , 
        
        
        "*Cause: An attempt to perform a rolling patch was rejected because there was only one active Hub Node on the client cluster." , 
        
         "*Action: Reissue the command 'move gihome' providing the '-nonrolling' option to perform non-rolling patch."
         }
     },
    { "1656", new String[]
         { "la copie de travail de destination indiqu\u00E9e a un r\u00E9pertoire Oracle Base \"{0}\" diff\u00E9rent de la copie de travail source \"{1}\"" , 
        
        
        "*Cause: An attempt to move to the specified working copy failed because it had a different Oracle base from the indicated source working copy." , 
        
                 "*Action: Reissue the command ''move gihome'' specifying a destination working copy that has the same Oracle base as the source working copy."
         }
     },
    { "1657", new String[]
         { "-targetnode et l'option -root ou -sudouser doivent \u00EAtre indiqu\u00E9es." , 
        
        
        "*Cause: An attempt to add a working copy was rejected because the working copy version was less than 12.2 and either the -targetnode was not specified, or the targetnode was specified without the -root or -sudouser option." , 
        
         "*Action: Retry the operation specifying the -targetnode and either the -root or the -sudouser option."
         }
     },
    { "1658", new String[]
         { "red\u00E9marrage des bases de donn\u00E9es : \"{0}\"...", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1659", new String[]
         { "restauration du positionnement des services de bases de donn\u00E9es : \"{0}\"...", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1660", new String[]
         { "l''option ''-local'' indiqu\u00E9e n''est pas prise en charge lors de l''ajout de la copie de travail \"{0}\" \u00E0 partir d''une image dont le type de base n''est pas ORACLEGISOFTWARE" , 
        
        
        "*Cause: An attempt to add the indicated working copy was rejected because the ''-local'' option was supplied and this option is permitted only when adding a working copy from an image of base type ORACLEGISOFTWARE." , 
        
         "*Action: Retry the operation without specifying the ''-local'' option."
         }
     },
    { "1661", new String[]
         { "La commande indiqu\u00E9e n''est pas prise en charge dans la version \"{0}\"." , 
        
        
        "*Cause: The attempted operation was rejected because it was not supported for the indicated version." , 
        
         "*Action: Refer to the product documentation for the supported version and retry."
         }
     },
    { "1662", new String[]
         { "La commande sp\u00E9cifi\u00E9e n'est pas prise en charge." , 
        
        
        "*Cause: The attempted operation was rejected because it was not supported." , 
        
         "*Action: Refer to the product documentation."
         }
     },
    { "1663", new String[]
         { "La liste des patches disponibles dans ce r\u00E9pertoire de base n'est pas disponible.","*Cause:","*Action:"}
     },
    { "1664", new String[]
         { "La copie de travail source \"{0}\" indiqu\u00E9e est une copie de travail logicielle uniquement." , 
        
        
        "*Cause: An attempt to move or upgrade an Oracle Grid Infrastructure working copy was rejected because the indicated working copy was a software-only working copy." , 
        
                 "*Action: Retry the operation specifying an active, configured Oracle Grid Infrastructure home as the source."
         }
     },
    { "1665", new String[]
         { "ex\u00E9cution des actions utilisateur...", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1666", new String[]
         { "la suppression de la derni\u00E8re instance de la base de donn\u00E9es \"{0}\" n''est pas autoris\u00E9e" , 
        
        
        "*Cause: An attempt to delete instances of the specified database was rejected" + "\n" +
        "         because ''rhpctl deletenode database'' may not be used to delete" + "\n" +
        "         the last instance of a database." , 
        
         "*Action: Retry the operation specifying a subset of instances."
         }
     },
    { "1667", new String[]
         { "La base de donn\u00E9es \"{0}\" n''appartient pas \u00E0 la copie de travail \"{1}\"." , 
        
        
        "*Cause: An attempt to add or delete an instance of the specified database" + "\n" +
        "         was rejected because the specified database does not belong to" + "\n" +
        "         the specified working copy." , 
        
                 "*Action: Retry the operation specifying a database with its associated" + "\n" +
                 "         working copy."
         }
     },
    { "1668", new String[]
         { "La valeur \"{0}\" fournie pour le noeud de cluster est sup\u00E9rieure ou inf\u00E9rieure aux informations obligatoires." , 
        
        
        "*Cause: The command was rejected because the indicated value supplied as a node specification was either more or less than the required information." , 
        
                 "*Action: Retry the command providing a node specification in the form  \"<node_name>\" for an Application cluster, in the form \"<node_name>:<node_vip>[:<node_role>]\" for a Flex cluster, and in the form \"<node_name>:<node_vip>\" for a non-Flex cluster."
         }
     },
    { "1669", new String[]
         { "Une option d''informations d''identification non valide a \u00E9t\u00E9 indiqu\u00E9e pour le noeud cible {0} appartenant au cluster {1} de version 12.2 ou sup\u00E9rieure et dans lequel RHPC est activ\u00E9." , 
        
        
        "*Cause: An attempt to import an image was rejected because either -sudouser" + "\n" +
        "         or -root was specified with -targetnode for a node belonging to a" + "\n" +
        "         cluster of version 12.2 or higher where the Rapid Home Provisioning" + "\n" +
        "         Client (RHPC) was enabled." , 
        
         "*Action: Retry the operation using the -client option instead of the" + "\n" +
                 "         -sudouser or -root options."
         }
     },
    { "1670", new String[]
         { "Une option d''informations d''identification non valide a \u00E9t\u00E9 indiqu\u00E9e pour le noeud cible {0} appartenant au cluster {1} de version 12.2 ou sup\u00E9rieure et dans lequel RHPC est d\u00E9sactiv\u00E9." , 
        
        
        "*Cause: An attempt to import an image was rejected because either -sudouser" + "\n" +
        "         or -root was specified with -targetnode for a node belonging to a" + "\n" +
        "         cluster of version 12.2 or higher where the Rapid Home Provisioning" + "\n" +
        "         Client (RHPC) was disabled." , 
        
                 "*Action: Enable the RHPC on the indicated cluster, then retry the operation" + "\n" +
                 "         using the -client option instead of the -sudouser or -root options."
         }
     },
    { "1671", new String[]
         { "Une option d''informations d''identification non valide a \u00E9t\u00E9 indiqu\u00E9e pour le noeud cible {0} appartenant au cluster {1} de version 12.2 ou sup\u00E9rieure et dans lequel RHPC n''est pas configur\u00E9." , 
        
        
        "*Cause: An attempt to import an image was rejected because either -sudouser" + "\n" +
        "         or -root was specified with -targetnode for a node belonging to a" + "\n" +
        "         cluster of version 12.2 or higher, where the Rapid Home Provisioning" + "\n" +
        "         Client (RHPC) was not configured." , 
        
                 "*Action: Configure and start an RHPC on the indicated cluster, then retry" + "\n" +
                 "         the operation using the -client option instead of the -sudouser or" + "\n" +
                 "         -root options."
         }
     },
    { "1672", new String[]
         { "Le premier noeud \"{0}\" n''est pas un noeud HUB." , 
        
        
        "*Cause: An attempt to patch Oracle Clusterware was rejected because the" + "\n" +
        "         indicated node, specified as the first node, was not a Hub Node." , 
        
         "*Action: Reissue the command specifying a Hub Node as the first node."
         }
     },
    { "1673", new String[]
         { "Une valeur non valide \"{0}\" a \u00E9t\u00E9 indiqu\u00E9e dans le fichier de r\u00E9ponses pour le param\u00E8tre de configuration de cluster" , 
        
        
        "*Cause: An attempt to validate the response file or provision" , 
        
         "*Action: Refer to the product documentation for valid"
         }
     },
    { "1674", new String[]
         { "erreur lors de l'import du certificat de cluster client" , 
        
        
        "*Cause: An error occurred while importing the client cluster certificate." , 
        
         "*Action: Examine the accompanying errors for more information, address issues and retry."
         }
     },
    { "1675", new String[]
         { "\u00E9chec de la suppression de la copie de travail\n" +
        "{0}" , 
        
        
        "*Cause: An attempt to delete working copy failed during the cleanup of the Oracle Grid Infrastructure. The accompanying messages provide detailed failure information." , 
        
         "*Action: Examine the accompanying error messages, address the described issues, and retry."
         }
     },
    { "1676", new String[]
         { "R\u00E9ex\u00E9cution de ''add workingcopy'' rejet\u00E9e, car le fichier ''{0}'' indiqu\u00E9 pour le param\u00E8tre de fichier de r\u00E9ponses ''{1}'' est diff\u00E9rent de celui indiqu\u00E9 \u00E0 l''origine." , 
        
        
        "*Cause:  Re-execution of the ''add workingcopy'' command failed because the file contents did not match the one used for the original execution." , 
        
         "*Action: Retry the command with the same file contents used for the first execution of the command."
         }
     },
    { "1677", new String[]
         { "L''option de noeud cible indiqu\u00E9e n''est pas valide pour le cluster de la version \"{0}\"." , 
        
        
        "*Cause:  An attempt to add nodes to a cluster failed because" + "\n" +
        "         the cluster was of a version prior to 12.2, and the target node" + "\n" +
        "         specified was not one of the existing cluster nodes." , 
        
                 "*Action: Reissue the command after revising the target node option."
         }
     },
    { "1678", new String[]
         { "l'option -continue est prise en charge uniquement pour des op\u00E9rations en mode batch et smart move" , 
        
        
        "*Cause:  An attempt to move the Oracle Grid Infrastructure home was rejected" + "\n" +
        "         because the -continue option was specified and the move operation" + "\n" +
        "         requested was not a batch move or smart move operation." , 
        
                 "*Action: Retry the command using the same options as were originally" + "\n" +
                 "         specified for the move operation that is to be continued."
         }
     },
    { "1679", new String[]
         { "Le noeud indiqu\u00E9 \"{0}\" ne fait pas partie du cluster indiqu\u00E9 \"{1}\". " , 
        
        
        "*Cause: The command was rejected because the indicated node was not a member of the indicated cluster." , 
        
         "*Action: Reissue the command with a valid pair of cluster and node name."
         }
     },
    { "1680", new String[]
         { "Le client Rapid Home Provisioning est configur\u00E9 et en cours d'ex\u00E9cution.", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1681", new String[]
         { "Le client est dans le r\u00E9f\u00E9rentiel.", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1682", new String[]
         { "Le client Rapid Home Provisioning est configur\u00E9.", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1683", new String[]
         { "Le client Rapid Home Provisioning n'est pas en cours d'ex\u00E9cution.", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1684", new String[]
         { "L'option -client n'est pas valide en cas d'ex\u00E9cution \u00E0 partir d'un cluster client RHP." , 
        
        
        "*Cause: An attempt to add a working copy failed because the command was" + "\n" +
        "         executed specifying -client option, which is not allowed on an" + "\n" +
        "         RHP Client cluster." , 
        
         "*Action: Reissue the command without specifying the -client option."
         }
     },
    { "1685", new String[]
         { "Le r\u00E9pertoire de base Oracle \"{0}\" n''existe pas sur les noeuds \"{1}\"." , 
        
        
        "*Cause: An attempt to delete a working copy with base image type" + "\n" +
        "         ORACLEDBSOFTWARE failed because the indicated path did not exist" + "\n" +
        "         on the indicated nodes." , 
        
                 "*Action: If the indicated home is an Oracle RAC home, specify a node using" + "\n" +
                 "         -targetnode on which the home does exist, or specify -force to" + "\n" +
                 "         remove the working copy metadata."
         }
     },
    { "1686", new String[]
         { "Le d\u00E9placement du r\u00E9pertoire de base GI n'est pas autoris\u00E9 \u00E0 partir d'un client Rapid Home Provisioning o\u00F9 les copies de travail source et cible reposent toutes deux sur le syst\u00E8me Oracle Layered File System." , 
        
        
        "*Cause: An attempt to move to the specified working copy on the Rapid Home Provisioning Client was rejected because both the source and the destination working copies are based on the Oracle Layered File System." , 
        
         "*Action: Reissue the 'move gihome' command from the Rapid Home Provisioning Server."
         }
     },
    { "1687", new String[]
         { "\u00E9chec de l''ajout du noeud \"{0}\", car le GNS n''est pas configur\u00E9" , 
        
        
        "*Cause: The Oracle Grid Infrastructure did not allow a Leaf Node to be" + "\n" +
        "         added as part of this Oracle Cluster configuration because the Grid" + "\n" +
        "         Naming Service (GNS) was not configured." , 
        
                 "*Action: Specify a Hub Node or configure the GNS using the command" + "\n" +
                 "         ''srvctl add gns'' and retry the operation."
         }
     },
    { "1688", new String[]
         { "L'option '-clustermanifest' requise pour la cr\u00E9ation d'une copie de travail sur un cluster d'application n'est pas indiqu\u00E9e." , 
        
        
        "*Cause: An attempt to create a working copy on an application cluster was rejected because the '-clustermanifest' option was not specified." , 
        
         "*Action: Retry the 'rhpctl add workingcopy' command specifying the '-clustermanifest' option."
         }
     },
    { "1689", new String[]
         { "L''option de noeud cible est indiqu\u00E9e pour le cluster de la version \"{0}\"." , 
        
        
        "*Cause:  An attempt to add nodes to a cluster failed because the cluster was" + "\n" +
        "         version 12.2 or later, and the target node option was specified" + "\n" +
        "         but should not have been." , 
        
         "*Action: Reissue the command without specifying the target node option."
         }
     },
    { "1690", new String[]
         { "-targetnode et l'option -root ou -sudouser doivent \u00EAtre indiqu\u00E9es." , 
        
        
        "*Cause: An attempt to move a Grid Infrastructure home in a nonrolling" + "\n" +
        "         manner was rejected because the -targetnode was not specified or" + "\n" +
        "         the targetnode was specified without the -root or -sudouser option." , 
        
         "*Action: Retry the operation specifying the -targetnode and either the" + "\n" +
                 "         -root or the -sudouser option."
         }
     },
    { "1691", new String[]
         { "L''op\u00E9ration de d\u00E9placement a \u00E9t\u00E9 refus\u00E9e, car la copie de travail \"{0}\" \u00E0 laquelle a \u00E9t\u00E9 appliqu\u00E9 le patch ne comporte pas les patches correspondant aux num\u00E9ros de bug \"{1}\", qui sont pr\u00E9sents dans le r\u00E9pertoire de base Oracle source \"{2}\"." , 
        
        
        "*Cause: Some patches were present in the source Oracle home that were missing" + "\n" +
        "         in the patched working copy." , 
        
                 "*Action: Rerun the move command with the ''-ignorewcpatches'' option or specify" + "\n" +
                 "         a patched working copy with at least the same patches applied as the" + "\n" +
                 "         source Oracle home."
         }
     },
    { "1692", new String[]
         { "arr\u00EAt de la pile CRS sur les noeuds feuille {0}", "*Cause: Status message", "*Action: Not an error"}
     },
    { "1693", new String[]
         { "option \"-nonrolling\" manquante pour d\u00E9placer une base de donn\u00E9es vers un r\u00E9pertoire de base Oracle qui dispose du patch simultan\u00E9 {0}" , 
        
        
        "*Cause: An attempt to move an Oracle RAC database was rejected because the" + "\n" +
        "         destination Oracle home contained the indicated patch which was a" + "\n" +
        "         non-rolling patch, but the ''-nonrolling'' option was not specified." , 
        
         "*Action: Reissue the command specifying the ''-nonrolling'' option."
         }
     },
    { "1694", new String[]
         { "L'option 'setupSSH' n'est pas prise en charge pour les images d'une version ant\u00E9rieure \u00E0 12.2." , 
        
        
        "*Cause: An attempt to set up passwordless SSH user equivalence was rejected" + "\n" +
        "         because the image was of a version earlier than 12.2." , 
        
         "*Action: None"
         }
     },
    { "1695", new String[]
         { "Les informations d'identification obligatoires pour la configuration de l'\u00E9quivalence utilisateur SSH sans mot de passe sont manquantes." , 
        
        
        "*Cause: An attempt to set up passwordless SSH user equivalence using the" + "\n" +
        "         '-setupSSH' option of rhpctl was rejected because the required" + "\n" +
        "         credentials were missing." , 
        
                 "*Action: Provide the credentials needed for passwordless SSH user equivalence" + "\n" +
                 "         set up and retry the operation."
         }
     },
    { "1696", new String[]
         { "Echec de la pr\u00E9-v\u00E9rification Rapid Home Provisioning." , 
        
        
        "*Cause: Rapid Home Provisioning pre-check failed on the cluster to be" + "\n" +
        "         provisioned. The accompanying messages provide detailed failure" + "\n" +
        "         information." , 
        
                 "*Action: Examine the accompanying error messages, address the issues" + "\n" +
                 "         described, and retry."
         }
     },
    { "1697", new String[]
         { "Echec de la pr\u00E9-v\u00E9rification Rapid Home Provisioning, car l'\u00E9quivalence utilisateur SSH n'a pas \u00E9t\u00E9 configur\u00E9e sur les noeuds distants." , 
        
        
        "*Cause: Rapid Home Provisioning pre-check failed on the cluster to be" + "\n" +
        "         provisioned because the nodes did not have passwordless SSH user" + "\n" +
        "         equivalence for the provisioning user." , 
        
                 "*Action: Run the 'rhpctl verify client' command with the '-fixup' and" + "\n" +
                 "         '-setupSSH' options to set up passwordless SSH user equivalence and" + "\n" +
                 "         retry the provisioning operation."
         }
     },
    { "1698", new String[]
         { "Le fichier \"{0}\" existe d\u00E9j\u00E0." , 
        
        
        "*Cause: An attempt to export the Rapid Home Provisioning (RHP) schema to" + "\n" +
        "         the specified file failed because the file already existed." , 
        
                 "*Action: Remove or rename the existing file or specify a file that does not" + "\n" +
                 "         exist and retry the command."
         }
     },
    { "1699", new String[]
         { "Plusieurs noeuds sont indiqu\u00E9s pour la fourniture d'infos de param\u00E9trage du r\u00E9pertoire de base d'une base de donn\u00E9es mono-instance." , 
        
        
        "*Cause: The number of nodes specified for a single instance database home" + "\n" +
        "         provisioning was greater than one." , 
        
         "*Action: Specify only one node for the -node option."
         }
     },
    { "99999", new String[]
         { "Message dummy", "Cause", "Action"}
     }
  };
}
