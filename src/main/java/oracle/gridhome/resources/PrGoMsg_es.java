/*
 * Supplies Spanish text for a catalogue of status, informational and error messages, each found by
 * a string key, through the standard Java ListResourceBundle mechanism. All the data sits in one
 * static two-dimensional array. getContents hands that array to the ListResourceBundle superclass,
 * which turns the key/value pairs into a lookup table the first time a key is requested. Callers
 * reach the class through ResourceBundle.getBundle with a Spanish locale and then ask for a key.
 * The class keeps no other state, and nothing needs calling in any particular order after the
 * bundle loader has built it.
 */
package oracle.gridhome.resources;

import java.util.ListResourceBundle;

/**
 * The "_es" suffix on the class name is what lets ResourceBundle.getBundle choose this bundle for
 * a Spanish locale under the base name oracle.gridhome.resources.PrGoMsg. A key absent here is
 * looked up in the parent bundles that getBundle chains behind it. If no bundle in that chain has
 * the key, getObject throws MissingResourceException. ListResourceBundle supplies every lookup
 * method, so the only thing this subclass contributes is the array returned by getContents.
 */
public class PrGoMsg_es extends ListResourceBundle implements PrGoMsgID {
  /**
   * Each row is a {key, value} pair. Keys starting with an underscore form a small family of
   * progress messages, four-digit keys form the main numbered series, and five-digit keys such as
   * "10211" sit beside the four-digit entry they resemble. Most values are a String array of
   * message text, then a "*Cause:" line, then an "*Action:" line. The {0}, {1} and {2} markers and
   * the doubled '' follow MessageFormat conventions, where '' yields one apostrophe and text
   * inside single quotes is kept literal. Row order does not affect lookup. Neither a key nor a
   * value may be null, because ListResourceBundle rejects nulls when it builds its table.
   */
  private static final Object[][] contents = {
    {"_000",    new String[]{"Listo.", "*Cause: Status message",
        "*Action: Not an error"}
    },
    {"_001", new String[]{"Acci\u00f3n del servidor terminada.", "*Cause: Status message",
        "*Action: Not an error"}
    },
    {"_002", new String[]{"Acci\u00f3n del cliente terminada.", "*Cause: Status message",
        "*Action: Not an error"}
    },
    {"_003", new String[]{"Directorio ra\u00edz de Oracle provisionado.",
                            "*Cause: Status message",
                            "*Action: Not an error"}
    },
    {"_004", new String[]{"Montando sistema de archivos...", "*Cause: Status message",
        "*Action: Not an error"}
    },
    {"_005",  new String[]{"Provisionando directorio ra\u00edz de Oracle...",
                           "*Cause: Status message",
                           "*Action: Not an error"}
    },
    {"_006",  new String[]{"Buscando ACFS de imagen anterior \"{0}\"...",
                                   "*Cause: Status message",
                                   "*Action: Not an error"}
    },
    {"_007",  new String[]{"Creando nuevo sistema de archivos...",
                             "*Cause: Status message",
                             "*Action: Not an error"}
    },
    {"_008", new String[]{"Almacenando metadatos en repositorio para la copia de trabajo \"{0}\"...",
        "*Cause: Status message",
        "*Action: Not an error"}
    },
    {"_009", new String[]{"Buscando el sistema de archivos de ACFS de la imagen \"{0}\"...",
        "*Cause: Status message",
        "*Action: Not an error"}
    },
    {"_010",    new String[]{"Creando instant\u00e1nea...", "*Cause: Status message",
        "*Action: Not an error"}
    },
    {"_011", new String[]{"Agregando sistema de archivos de exportaci\u00f3n para la imagen \"{0}\"...",
        "*Cause: Status message",
        "*Action: Not an error"}
    },
    {"_012",    new String[]{"Iniciando sistema de archivos de exportaci\u00f3n...",
        "*Cause: Status message",
        "*Action: Not an error"}
    },
    {"_013",   new String[]{"Iniciando acci\u00f3n del servidor para 'add workingcopy'...",
        "*Cause: Status message",
        "*Action: Not an error"}
    },
    {"_014", new String[]{"Conectando a GHC...", "*Cause: Status message",
        "*Action: Not an error"}
    },
    {"_015", new String[]{"Iniciando acci\u00f3n del cliente para 'add workingcopy'...",
        "*Cause: Status message",
        "*Action: Not an error"}
    },
    {"_016", new String[]{"Iniciando acci\u00f3n del servidor para 'export workingcopy'...",
        "*Cause: Status message",
        "*Action: Not an error"}
    },
    {"_017",  new String[]{"Importando datos del cliente...",
        "*Cause: Status message",
        "*Action: Not an error"}
    },
    {"_018",      new String[]{"Copiando archivos...", "*Cause: Status message",
        "*Action: Not an error"}
    },
    {"_019",   new String[]{"Agregando el usuario \"{0}\" al sistema de archivos de ACFS \"{1}\"...",
        "*Cause: Status message",
        "*Action: Not an error"}
    },
    {"_020",   new String[]{"Eliminando el usuario \"{0}\" del sistema de archivos de ACFS \"{1}\"...",
        "*Cause: Status message",
        "*Action: Not an error"}
    },
    {"_021", new String[]{"Suprimiendo archivos de punto de control...", "*Cause: Status message",
        "*Action: Not an error"}
    },
    {"_022",   new String[]{"Copiando contenido de software en el sistema de archivos local...",
        "*Cause: Status message",
        "*Action: Not an error"}
    },
    {"_023",    new String[]{"Copiando contenido de software en nodos remotos...",
        "*Cause: Status message",
        "*Action: Not an error"}
    },
    {"_024",    new String[]{"Acci\u00f3n realizada en el nodo remoto.", "*Cause: Status message",
        "*Action: Not an error"}
    },
    {"_025",   new String[]{"Conectando al nodo {0}...", "*Cause: Status message",
        "*Action: Not an error"}
    },
    {"_026",    new String[]{"Iniciando acci\u00f3n en el nodo {0}...", "*Cause: Status message",
        "*Action: Not an error"}
    },
    {"_027", new String[]{"Iniciando la comprobaci\u00f3n previa del aprovisionamiento del directorio ra\u00edz de Rapid en los nodos \"{0}\"...",
        "*Cause: Status message",
        "*Action: Not an error"}
    },
    {"_028",  new String[]{"La comprobaci\u00f3n previa del aprovisionamiento de directorio ra\u00edz de Rapid se ha realizado correctamente.",
        "*Cause: Status message",
        "*Action: Not an error"}
    },
    {"_029", new String[]{"Iniciando operaci\u00f3n de detecci\u00f3n en nodos \"{0}\"...",
        "*Cause: Status message",
        "*Action: Not an error"}},
    {"_030",    new String[]{"La operaci\u00f3n de detecci\u00f3n se ha realizado correctamente. El archivo de respuesta generado es \"{0}\".",
        "*Cause: Status message",
        "*Action: Not an error"}
    },
    {"_031",   new String[]{"La creaci\u00f3n de la copia de trabajo ha terminado.",
        "*Cause: Status message",
        "*Action: Not an error"}
    },
    {"_032",     new String[]{"Creando sistema de archivos de exportaci\u00f3n...", "*Cause: Status message",
        "*Action: Not an error"}
    },
    // error messages
    {"1000",
        new String[]{
           "Nombres de rol no v\u00e1lidos: {0}",
           "*Cause: One or more of the supplied role names did not exist in the repository.",
           "*Action: Supply valid role names and retry."
        }
    },
    {"1001",
        new String[]{
           "El rol se ha agregado correctamente",
           "*Cause:",
           "*Action:"
        }
    },
    {"1002",
        new String[]{
           "El rol se ha suprimido correctamente",
           "*Cause:",
           "*Action:"
        }
    },
    {"1003",
        new String[]{
           "Se ha especificado una opci\u00f3n no v\u00e1lida al otorgar un rol a un usuario cliente o a otro rol",
           "*Cause: The '-role' option was specified but neither '-user' nor '-grantee' was specified.",
           "*Action: Supply the '-user' option or the '-grantee' option when running 'rhpctl grant role' with '-role' option."
        }
    },
    {"1004",
        new String[]{
           "Se ha especificado una opci\u00f3n no v\u00e1lida al revocar un rol del usuario cliente o de otro rol",
           "*Cause: The '-role' option was specified but neither '-user' nor '-grantee' was specified.",
           "*Action: Supply the '-user' option or '-grantee' option when running 'rhpctl revoke role' with '-role' option."
        }
    },
    {"1005",
        new String[]{
           "Tipo de contenedor \"{0}\" no v\u00e1lido",
           "*Cause: Internal error.",
           "*Action: Contact Oracle Support Services."
        }
    },
    {"1006",
        new String[]{
           "Se ha emitido un comando 'rhpctl' no soportado en el cliente de provisionamiento de directorio ra\u00edz de Rapid.",
           "*Cause: A 'rhpctl' command was submitted on Rapid Home Provisioning Client.",
           "*Action: Run the 'rhpctl' command on Rapid Home Provisioning Server."
        }
    },
    {"1007",
        new String[]{
           "No se ha podido recuperar el nombre de host del servidor de provisionamiento de directorio ra\u00edz de Rapid",
           "*Cause: While accessing GNS, an attempt to retrieve the host name failed.",
           "*Action: Make sure that both the GNS and the Rapid Home Provisioning Server are running."
        }
    },
    {"1008",
        new String[]{
           "No se ha configurado ning\u00fan rol",
           "*Cause:",
           "*Action:"
        }
    },
    {"1009",
        new String[]{
           "Nombre de Rol: {0}",
           "*Cause:",
           "*Action:"
        }
    },
    {"1010",
        new String[]{
           "Roles Asociados: {0}",
           "*Cause:",
           "*Action:"
        }
    },
    {"1011",
        new String[]{
           "Privilegios: {0}",
           "*Cause:",
           "*Action:"
        }
    },
    {"1012",
        new String[]{
           "Nombre de Imagen: {0}",
           "*Cause:",
           "*Action:"
        }
    },
    {"1013",
        new String[]{
           "Sitio: {0}",
           "*Cause:",
           "*Action:"
        }
    },
    {"1014",
        new String[]{
           "Roles: {0}",
           "*Cause:",
           "*Action:"
        }
    },
    {"1015",
        new String[]{
           "Imagen principal: {0}",
           "*Cause:",
           "*Action:"
        }
    },
    {"1016",
        new String[]{
           "Ruta de acceso del directorio ra\u00edz de software: {0}",
           "*Cause:",
           "*Action:"
        }
    },
    {"1017",
        new String[]{
           "Estado de Imagen: {0}",
           "*Cause:",
           "*Action:"
        }
    },
    {"1018",
        new String[]{
            "Tama\u00f1o de imagen: {0} MB",
           "*Cause:",
           "*Action:"
        }
    },
    {"1019",
        new String[]{
           "Se ha especificado una opci\u00f3n no v\u00e1lida al agregar visibilidad a una imagen para un usuario cliente o rol",
           "*Cause: Neither the '-identity' option nor the '-role' option was specified",
           "*Action: Supply the '-identity' option or the '-role' option when running\n         'rhpctl allow image'."
        }
    },
    {"1020",
        new String[]{
           "Se ha especificado una opci\u00f3n no v\u00e1lida al eliminar visibilidad de una imagen para un usuario cliente o rol",
           "*Cause: Neither the '-identity' option nor the '-role' option was specified",
           "*Action: Supply the '-identity' option or the '-role' option when running\n         'rhpctl disallow image'."
        }
    },
    {"1021",
        new String[]{
           "Se ha especificado una opci\u00f3n no v\u00e1lida al recuperar informaci\u00f3n para series de im\u00e1genes",
           "*Cause: An invalid combination of the '-series', '-image' and '-client'\n" +
              "         options was specified.",
           "*Action: Supply the correct combination of the '-series', '-image' and\n" +
              "         '-client' options when running 'rhpctl query series'. Only the\n" +
              "         following combinations are allowed:\n"+
              "         1) no option\n" +
              "         2) -client option only\n" +
              "         3) -image option only\n" +
              "         4) -series option only\n" +
              "         5) -series and -client options only"
        }
    },
    {"10211",
        new String[]{
           "Se ha especificado una opci\u00f3n no v\u00e1lida al recuperar informaci\u00f3n para series de im\u00e1genes",
           "*Cause: An invalid combination of the '-series', '-image' and '-client'\n" +
              "         options was specified.",
           "*Action: Supply the correct combination of the '-series', '-image' and\n" +
              "         '-client' options when running 'rhpctl config series'. Only the\n" +
              "         following combinations are allowed:\n"+
              "         1) no option\n" +
              "         2) -client option only\n" +
              "         3) -image option only\n" +
              "         4) -series option only\n" +
              "         5) -series and -client options only"
        }
    },
    {"1022",
        new String[]{
           "Ya existe la copia de trabajo \"{0}\".",
           "*Cause: An existing working copy of the same name was found when adding a new working copy.",
           "*Action: Supply another working copy name or delete the working copy and retry."
        }
    },
    {"1023",
        new String[]{
            "Nombre de la copia de trabajo: {0}",
           "*Cause:",
           "*Action:"
        }
    },
    {"1024",
        new String[]{
           "Tama\u00f1o de la copia de trabajo: {0}",
           "*Cause:",
           "*Action:"
        }
    },
    {"1025",
        new String[]{
           "No se ha configurado ninguna imagen",
           "*Cause:",
           "*Action:"
        }
    },
    {"1026",
        new String[]{
           "No se ha configurado ning\u00fan directorio ra\u00edz de software",
           "*Cause:",
           "*Action:"
        }
    },
    {"1027",
        new String[]{
           "Tipo de Sitio: {0}",
           "*Cause:",
           "*Action:"
        }
    },
    {"1028",
        new String[]{
           "El grupo de discos \"{0}\" ya existe.",
           "*Cause: An existing disk group of the same name was found when adding a new disk group.",
           "*Action: Supply another disk group name and retry the operation."
        }
    },
    {"1029",
        new String[]{
           "El grupo de discos \"{0}\" no existe.",
           "*Cause: Removal of a disk group failed because the specified disk group was not configured for Rapid Home Provisioning Server.",
           "*Action: Supply the name of a disk group that is configured for Rapid Home Provisioning Server."
        }
    },
    {"1030",
        new String[]{
           "El grupo de discos \"{0}\" est\u00e1 en uso.",
           "*Cause: Removal of the disk group failed because the specified disk group was in use for data storage by the Rapid Home Provisioning Server.",
           "*Action: Supply another disk group and retry the operation."
        }
    },
    {"1031",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''add role''.",
           "*Cause: The user running the ''rhpctl add role'' command did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },
    {"1032",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''query role''.",
           "*Cause: The user running the ''rhpctl query role'' command did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },
    {"10321",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''config role''.",
           "*Cause: The user running the ''rhpctl config role'' command did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },
    {"1033",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''delete role''.",
           "*Cause: The user running the ''rhpctl delete role'' command did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },
    {"1034",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''grant role''.",
           "*Cause: The user running the ''rhpctl grant role'' command did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },
    {"1035",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''revoke role''.",
           "*Cause: The user running the ''rhpctl revoke role'' command did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },
    {"1036",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''add image''.",
           "*Cause: The user running the ''rhpctl add image'' command did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },
    {"1037",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''import image''.",
           "*Cause: The user running the operation on the image did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },
    {"1038",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''delete image''.",
           "*Cause: The user running the ''rhpctl delete image'' command did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },
    {"1039",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''query image''.",
           "*Cause: The user running the ''rhpctl query image'' command did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },
    {"10391",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''config image''.",
           "*Cause: The user running the ''rhpctl config image'' command did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },
    {"1040",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para otorgar acceso de visualizaci\u00f3n a la imagen \"{1}\".",
           "*Cause: The user running the ''rhpctl allow image'' command did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },
    {"1041",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para no permitir acceso de visualizaci\u00f3n a la imagen \"{1}\".",
           "*Cause: The user running the ''rhpctl disallow image'' command did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },
    {"1042",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para agregar una serie nueva.",
           "*Cause: The user running the ''rhpctl add series'' command did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },
    {"1043",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para agregar una imagen a una serie.",
           "*Cause: The user running the ''rhpctl insertimage series'' command did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },
    {"1044",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para suprimir una serie.",
           "*Cause: The user running the ''rhpctl delete series'' command did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },
    {"1045",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para suprimir una imagen de una serie.",
           "*Cause: The user running the ''rhpctl deleteimage series'' command did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },
    {"1046",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para ver series.",
           "*Cause: The user running the ''rhpctl query series'' command did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },
    {"10461",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para consultar series.",
           "*Cause: The user running the ''rhpctl query series'' command did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },
    {"1047",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''delete workingcopy''.",
           "*Cause: The user running the ''rhpctl delete workingcopy'' command did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },
    {"1048",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''query workingcopy''.",
           "*Cause: The user running the ''rhpctl query workingcopy'' command did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },
    {"10481",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''config working copy''.",
           "*Cause: The user running the ''rhpctl config workingcopy'' command did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },
    { "1049",
        new String[]{
           "No se pueden registrar las operaciones de provisionamiento de directorio ra\u00edz de Rapid con el servidor de objetos gestionados.",
           "*Cause: Operations for the Rapid Home Provisioning application were not registered with the managed object server.",
           "*Action: Ensure that the management database is up and running and either the Rapid Home Provisioning Server or the Rapid Home Provisioning Client resource is registered with CRSD."
        }
    },
    { "1050",
        new String[]{
           "Series de Im\u00e1genes: {0}",
           "*Cause:",
           "*Action:"
        }
    },
    {"1051",
        new String[]{
           "Servidor de provisionamiento de directorio ra\u00edz de Rapid (RHPS): {0}",
           "*Cause:",
           "*Action:"
        }
    },
    {"1052",
        new String[]{
           "Auxiliar: {0}",
           "*Cause:",
           "*Action:"
        }
    },
    {"1053",
        new String[]{
           "ACFS presente: {0}",
           "*Cause:",
           "*Action:"
        }
    },
    {"1054",
        new String[]{
           "Tiene servidor NFS: {0}",
           "*Cause:",
           "*Action:"
        }
    },
    {"1055",
        new String[]{
           "Ruta de acceso base de almacenamiento: {0}",
           "*Cause:",
           "*Action:"
        }
    },
    {"1056",
        new String[]{
           "Grupos de discos: {0}",
           "*Cause:",
           "*Action:"
        }
    },
    {"1057",
        new String[]{
           "N\u00famero de puerto: {0}",
           "*Cause:",
           "*Action:"
        }
    },
    {"1058",
        new String[]{
           "El nombre de cliente \"{0}\" indicado es un servidor de provisionamiento de directorio ra\u00edz de Rapid (RHPS).",
           "*Cause: A RHPS name was received when a Rapid Home Provisioning Client (RHPC) name was expected.",
           "*Action: Provide only RHPC names to the command."
        }
    },
    {"1059",
        new String[]{
           "Ya existe la imagen \"{0}\".",
           "*Cause: An existing image of the same name was found when adding a new image.",
           "*Action: Supply another image name or delete the existing image and retry."
        }
    },
    {"1060",
        new String[]{
           "Ya existe el rol \"{0}\".",
           "*Cause: An existing role of the same name was found when adding a new role.",
           "*Action: Supply another role name or delete the existing role and retry."
        }
    },
    { "1061",
        new String[]{
           "No se ha configurado ninguna imagen para el cluster \"{0}\"",
           "*Cause:",
           "*Action:"
        }
    },
    {"1062",
        new String[]{
           "No se ha podido eliminar la serie de im\u00e1genes \"{0}\" porque contiene im\u00e1genes y no se ha especificado la opci\u00f3n ''-force''.",
           "*Cause: An attempt to delete an image series was rejected because the image series contained images.",
           "*Action: Either specify the ''-force'' flag, or delete all images in the image series before attempting to delete the image series."
        }
    },
    {"1063",
        new String[]{
           "Base de Oracle: {0}",
           "*Cause:",
           "*Action:"
        }
    },
    {"1064",
        new String[]{
           "Nombre \u00fanico de la base de datos: {0}",
           "*Cause:",
           "*Action:"
        }
    },
    {"1065",
        new String[]{
           "Ruta de Acceso de Montaje: {0}",
           "*Cause:",
           "*Action:"
        }
    },
    { "1066",
        new String[]{
           "Tipo de Imagen: {0}",
           "*Cause:",
           "*Action:"
        }
    },
    { "1067",
        new String[]{
           "No se ha configurado ning\u00fan grupo de discos para el servidor de provisionamiento de directorio ra\u00edz de Rapid.",
           "*Cause: An attempt to retrieve the disk group resources failed because no disk group was configured.",
           "*Action: Use the 'rhpctl add diskgroup' command to add a disk group and retry the command."
        }
    },
    {"1068",
        new String[]{
           "Fallo al conectar al servidor de provisionamiento del directorio ra\u00edz de Rapid (RHPS)",
           "*Cause: An attempt to connect to Rapid Home Provisioning Server (RHPS) failed, possibly because it was not running.",
           "*Action: Start Rapid Home Provisioning Server (RHPS) using 'srvctl start rhpserver' and retry the command."
        }
    },
    {"1069",
        new String[]{
           "Error interno [# {0} #].",
           "*Cause: An internal error occurred.",
           "*Action: Contact Oracle Support Services."
        }
    },
    { "1070",
        new String[]{
            "La copia de trabajo \"{0}\" no se puede suprimir del cluster del cliente de provisonamiento de directorio ra\u00edz de Rapid \"{1}\".",
           "*Cause: An attempt to delete a working copy failed because the specified working copy had not been created by this Rapid Home Provisioning Client.",
           "*Action: Execute the command from the cluster that created this working copy or specify a working copy that was created on this client cluster."
        }
    },
    {"1071",
        new String[]{
           "La imagen \"{0}\" ya existe en la serie \"{1}\".",
           "*Cause: An attempt to add an image to a series failed because the image was already added to the series.",
           "*Action: Supply another image name or delete the existing image and retry."
        }
    },
    {"1072",
        new String[]{
           "La imagen \"{0}\" no existe en la serie \"{1}\".",
           "*Cause: An attempt to delete an image from a series failed because the image was not found in the series.",
           "*Action: Supply an existing image name and retry."
        }
    },

    {"1073",
        new String[] {
            "El cliente de provisonamiento de directorio ra\u00edz de Rapid \"{0}\" est\u00e1 desactivado.",
            "*Cause: The client was disabled and could not run RHPCTL commands.",
            "*Action: Contact the Rapid Home Provisioning Server site administrator to enable the client."
        }
    },

    {"1074",
        new String[] {
            "fallo al comprobar si el cluster \"{0}\" est\u00e1 activado para ejecutar comandos RHPCTL",
            "*Cause: An error occurred while checking if the cluster was enabled.",
            "*Action: Examine the accompanying errors for more information."
        }
    },

    {"1075",
        new String[] {
            "",
            "*Cause:",
            "*Action:"
        }
    },

    {"1076",
        new String[] {
            "Sintaxis incorrecta en la opci\u00f3n ''-maproles'': \"{0}\"",
            "*Cause: The syntax of the ''-maproles'' option supplied was incorrect.",
            "*Action: Modify the ''-maproles'' argument to use the following syntax and retry the command: ''<role>=<username>[+<username>...][,<role>=<username>[+<username>...]...]''."
        }
    },

    {"1077",
        new String[]{
            "Fallo al recuperar el nombre de host y n\u00famero del puerto del cliente de aprovisionamiento de directorio ra\u00edz de Rapid",
            "*Cause: While looking up Rapid Home Provisioning Client connection details in GNS, an attempt to retrieve the host name and port number failed.",
            "*Action: Ensure that both the GNS and the Rapid Home Provisioning Client are running."
        }
    },

    {"1078",
        new String[]{
            "Fallo al recuperar el nombre de host y n\u00famero del puerto del servidor de aprovisionamiento de directorio ra\u00edz de Rapid",
            "*Cause: While looking up Rapid Home Provisioning Server connection details in Grid Naming Service (GNS), an attempt to retrieve the host name and port number failed.",
            "*Action: Ensure that both the GNS and the Rapid Home Provisioning Server are running on the RHPS cluster."
        }
    },

    {"1079",
        new String[]{
            "Fallo al eliminar la imagen \"{0}\" porque se han configurado copias de trabajo \"{1}\" para esta imagen.",
            "*Cause: An attempt to delete an image failed because there were working copies configured for the image.",
            "*Action: Use the ''rhpctl remove workingcopy'' command to remove associated working copies and retry the command."
        }
    },

    {"1080",
        new String[]{
            "Versi\u00f3n de la Imagen: {0}",
            "*Cause:",
            "*Action:"
        }
    },

    {"1081",
        new String[] {
            "El usuario \"{0}\" no tiene el rol \"{1}\". La lista de roles que tiene el usuario es:\n{2}",
            "*Cause: An attempt to remove a role from a user failed because the user does not have that role.",
            "*Action: Check the arguments supplied and retry the command."
        }
    },

    {"1082",
        new String[] {
            "El usuario \"{0}\" del cluster \"{1}\" ya puede acceder a la imagen {2}.",
            "*Cause: An attempt to allow access privilege to the user was rejected because the user had already been granted access privilege to the image using the ''rhpctl allow image'' command.",
            "*Action: Ensure the correct user was specified."
        }
    },

    {"1083",
        new String[] {
            "El rol \"{0}\" ya puede acceder a la imagen \"{1}\".",
            "*Cause: An attempt to allow access privilege to the role was rejected because the role had already been granted access privilege to the image using the ''rhpctl allow image'' command.",
            "*Action: Ensure the correct role was specified."
        }
    },

    {"1084",
        new String[] {
            "Al usuario \"{0}\" del cluster \"{1}\" nunca se le ha otorgado acceso a la imagen {2}.",
            "*Cause: An attempt to disallow the user from access privilege to the image failed because the user had never been granted access privilege to the image using the ''rhpctl allow image'' command.",
            "*Action: Use the ''rhpctl disallow image'' command to disallow access privilege from another user."
        }
    },

    {"1085",
        new String[] {
            "Al rol \"{0}\" nunca se le ha otorgado acceso a la imagen \"{1}\".",
            "*Cause: An attempt to disallow the role from access privilege to the image failed because the role had never been granted access privilege to the image using the ''rhpctl allow image'' command.",
            "*Action: Use the ''rhpctl disallow image'' command to disallow access privilege from another role."
        }
    },

    {"1086",
        new String[] {
            "Control de acceso: {0}",
            "*Cause:",
            "*Action:"
        }
    },

    {"1087",
        new String[] {
            "El privilegio READ no se puede otorgar para la imagen \"{0}\" porque el estado de la imagen es NEW.",
            "*Cause: An attempt to grant READ privilege for the specified image failed because the image state is NEW.\"",
            "*Action: Use the ''rhpctl promote image'' command to promote the image to TESTABLE, RESTRICTED or PUBLISHED state before retrying."
        }
    },

    {"1088",
        new String[] {
            "El privilegio READ no se puede eliminar para la imagen \"{0}\" porque el estado de la imagen es NEW.",
            "*Cause: An attempt to remove READ privilege for the specified image failed because the image state is NEW.\"",
            "*Action: Use the ''rhpctl promote image'' command to promote the image to TESTABLE, RESTRICTED or PUBLISHED state before retrying."
        }
    },

    {"1089",
        new String[] {
            "Propietario: {0}",
            "*Cause:",
            "*Action:"
        }
    },

    {"1090",
        new String[] {
            "fallo al recuperar el propietario de la imagen \"{0}\"",
            "*Cause: An attempt to retrieve the owner of the image failed.",
            "*Action: Examine the accompanying error messages for more information."
        }
    },

    {"1091",
        new String[] {
            "fallo al recuperar el propietario de la copia de trabajo \"{0}\"",
            "*Cause: An attempt to retrieve the owner of the working copy failed.",
            "*Action: Examine the accompanying error messages for more information."
        }
    },

    {"1092",
        new String[] {
            "Fallo al actualizar la informaci\u00f3n de GNS para el cliente de aprovisionamiento de directorio ra\u00edz de Rapid.",
            "*Cause: An error occurred while updating the Rapid Home Provisioning Client's GNS information.",
            "*Action: Examine the accompanying error messages for more information."
        }
    },

    {"1093",
        new String[] {
            "Activado: {0}",
            "*Cause:",
            "*Action:"
        }
    },

    {"1094",
        new String[] {
            "GNS VIP: {0}",
            "*Cause:",
            "*Action:"
        }
    },

    {"1095",
        new String[] {
            "Subdominio de GNS: {0}",
            "*Cause:",
            "*Action:"
        }
    },

    {"1096",
        new String[] {
            "Versi\u00f3n de cliente de provisionamiento de directorio ra\u00edz de Rapid: {0}",
            "*Cause:",
            "*Action:"
        }
    },

    {"1097",
        new String[] {
            "Fallo de la operaci\u00f3n de otorgamiento porque el rol \"{0}\" ya se ha otorgado al usuario \"{1}\".",
            "*Cause: An attempt to grant a role to a given user failed because the role was already granted to that user.",
            "*Action: Confirm that the role and the user supplied are correct and retry if either is not."
        }
    },

    {"1098",
        new String[] {
            "Fallo de la operaci\u00f3n de revocaci\u00f3n porque el rol \"{0}\" no se ha otorgado al usuario \"{1}\".",
            "*Cause: An attempt to revoke a role from a given user failed because the role was not granted to that user.",
            "*Action: Confirm that the role and the user supplied are correct and retry if either is not."
        }
    },

    {"1099",
        new String[] {
            "el usuario \"root\" no puede agregar la copia de trabajo \"{0}\"",
            "*Cause: An attempt was made to create a working copy owned by the root user.",
            "*Action: Either run ''rhpctl add workingcopy'' command as a non-root user or specify the ''-user'' option with a non-root user."
        }
    },

    {"1100",
        new String[]{
            "Fallo al conectar a la base de datos de gesti\u00f3n porque no est\u00e1 en ejecuci\u00f3n",
            "*Cause: An attempt to connect to the management database failed because it was not running.",
            "*Action: Use 'srvctl start mgmtdb' command to start the management database."
        }
    },

    {"1101",
        new String[]{
            "Falta el directorio base de Oracle para la copia de trabajo \"{0}\" de la imagen \"{1}\" porque el tipo de imagen es {2}.",
            "*Cause: The ''-oraclebase'' option was omitted for an image type that requires it.",
            "*Action: Supply the ''-oraclebase'' option with the ''rhpctl add workingcopy'' command."
        }
    },

    {"1102",
        new String[]{
            "No se ha configurado ning\u00fan directorio ra\u00edz de software para la imagen \"{0}\"",
            "*Cause:",
            "*Action:"
        }
    },

    {"1103",
        new String[]{
            "fallo al agregar la imagen \"{0}\"",
            "*Cause: An attempt was made to perform an add image operation with the same image name during a rerun of the failed import image operation.",
            "*Action: Rerun the failed import image command to complete the image creation."
        }
    },

    {"1104",
        new String[]{
            "fallo al importar la imagen \"{0}\"",
            "*Cause: An attempt was made to perform an import image operation with the same image name during a rerun of the failed add image operation.",
            "*Action: Rerun the failed add image command to complete the image creation."
        }
    },

    {"1105",
        new String[]{
            "El valor de la opci\u00f3n ''-oraclebase'' especificado, \"{0}\", es un directorio que no permite escritura o que no se puede crear en nodos \"{1}\".",
            "*Cause: The specified ''-oraclebase'' option value was a non-writable path to the Grid user or cannot be created by the Grid user.",
            "*Action: Ensure that the Oracle base path directory or its parent directory is writable by the Grid user or the directory path can be created by the Grid user."
        }
    },

    {"1106",
        new String[]{
            "fallo al comprobar la existencia de la ruta de acceso especificada \"{0}\" en los nodos \"{1}\"",
            "*Cause: The check for the existence of the specified path failed on the indicated nodes.",
            "*Action: Examine the accompanying error messages for details and proceed as indicated by those messages."
        }
    },

    {"1107",
        new String[]{
            "La base de datos \"{0}\" ya existe.",
            "*Cause: The specified database resource was already registered in Oracle Clusterware.",
            "*Action: Specify another database name and retry the command."
        }
    },

    {"1108",
        new String[]{
            "El grupo de discos especificado, \"{0}\", no existe.",
            "*Cause: The resource for the specified disk group could not be found. Either the disk group name was misspelled or the disk group has not been mounted.",
            "*Action: Correct the disk group spelling or use SQL*Plus to create the disk group."
        }
    },

    {"1109",
        new String[]{
            "La ruta de acceso especificada, \"{0}\", no es una ruta de acceso compartida.",
            "*Cause: An attempt to add a working copy failed because the specified storage path was not shared among the cluster nodes.",
            "*Action: Specify a path that is shared by all cluster nodes."
        }
    },

    {"1110",
        new String[]{
            "Los nodos especificados \"{0}\" no existen en el cluster.",
            "*Cause: The requested operation was rejected because the indicated nodes did not exist in the cluster.",
            "*Action: 1) If the specified node names were incorrect, then reissue the command with the correct node list;\n" +
                     "         2) If the specified node is on another cluster and expected database type is Oracle RAC, then supply the client cluster name and required credentials;\n" +
                     "         3) If the specified node is on another cluster and expected database type is SINGLE, then supply the database type and required credentials."
        }
    },

    {"1111",
        new String[]{
            "No se puede crear una base de datos gestionada por el administrador en los nodos de hoja especificados \"{0}\".",
            "*Cause: An attempt to create a working copy failed because some or all of the specified nodes are Leaf Nodes.",
            "*Action: Specify only Hub Nodes for an administrator-managed database and retry the command."
        }
    },

    {"1112",
        new String[]{
            "El pool de servidores especificado, \"{0}\", no existe.",
            "*Cause: The specified server pool was not found.",
            "*Action: Specify another server pool name or create a server pool with the given name and retry the command."
        }
    },

    {"1113",
        new String[]{
            "la categor\u00eda del pool de servidores \"{0}\" de ''hoja'' no est\u00e1 soportada para una base de datos gestionada por pol\u00edticas",
            "*Cause: An attempt to create a working copy was rejected because the specified server pool has a category with CSS_ACTIVE_ROLE=LEAF.",
            "*Action: Specify a server pool that can only contain Hub servers for a policy-managed database."
        }
    },

    {"1114",
        new String[]{
            "uso no v\u00e1lido de la opci\u00f3n -pqpool para provisionar la base de datos en el cluster \"{0}\"",
            "*Cause: The ''-pqpool'' option was specified for provisioning a database on a target cluster that was not an Oracle Flex Cluster.",
            "*Action: Omit the ''-pqpool'' option if the cluster where the database needs to be provisioned is not an Oracle Flex Cluster, or choose a target cluster for database provisioning that is an Oracle Flex Cluster and would, therefore, accept the ''-pqpool'' option."
        }
    },

    {"1115",
        new String[]{
            "No se pueden especificar las opciones '-newpqpool' y '-pqcardinality' para aprovisionar una base de datos en el servidor de aprovisionamiento de directorio ra\u00edz de Rapid (RHPS).",
            "*Cause: An attempt to create a working copy failed because RHPS does not support the '-newpqpool' and '-pqcardinality' options.",
            "*Action: Omit the '-newpqpool' and '-pqcardinality' options when provisioning databases on RHPS."
        }
    },

    {"1116",
        new String[]{
            "No existe equivalencia de usuarios en los nodos \"{0}\".",
            "*Cause: User equivalence did not exist among the nodes indicated.",
            "*Action: Ensure that user equivalence exists on all cluster nodes."
        }
    },

    {"1117",
        new String[]{
            "El nombre de usuario especificado, \"{0}\", no existe en el sistema operativo.",
            "*Cause: An attempt to create a working copy failed because the user did not exist.",
            "*Action: Ensure that the user exists and retry."
        }
    },

    {"1118",
        new String[]{
            "La ruta de acceso de almacenamiento especificada, \"{0}\", no es un directorio.",
            "*Cause: An attempt to create a working copy failed because the specified storage path is not a directory.",
            "*Action: Ensure that the specified storage option value is an absolute directory path or a disk group name and retry."
        }
    },

    {"1119",
        new String[]{
            "La ruta de acceso de almacenamiento especificada, \"{0}\", no existe.",
            "*Cause: An attempt to create a working copy failed because the specified storage path did not exist.",
            "*Action: Ensure that the specified storage path exists or specify an existing disk group name and retry."
        }
    },

    {"1120",
        new String[] {
            "No se ha configurado ning\u00fan usuario en el cliente \"{0}\"",
            "*Cause:",
            "*Action:"
        }
    },

    {"1121",
        new String[] {
            "Nombre de Usuario: {0}",
            "*Cause:",
            "*Action:"
        }
    },

    {"1122",
        new String[] {
            "No hay ning\u00fan rol asignado al usuario \"{0}\"",
            "*Cause:",
            "*Action:"
        }
    },

    {"1123",
        new String[] {
            "No hay ning\u00fan usuario configurado con el rol \"{0}\"",
            "*Cause:",
            "*Action:"
        }
    },

    {"1124",
        new String[] {
            "No hay ning\u00fan rol configurado para el usuario \"{0}\" en el cliente \"{1}\"",
            "*Cause:",
            "*Action:"
        }
    },

    {"1125",
        new String[] {
            "Fallo de la operaci\u00f3n de supresi\u00f3n porque el rol \"{0}\" tiene los roles siguientes: \"{1}\".",
            "*Cause: An attempt to delete a role failed because the role has been granted one or more roles.",
            "*Action: Revoke or delete the roles granted to this role and retry."
        }
    },

    {"1126",
        new String[] {
            "Fallo de la operaci\u00f3n de supresi\u00f3n porque el rol \"{0}\" se ha otorgado a los usuarios siguientes: \"{1}\".",
            "*Cause: An attempt to delete a role failed because the role has been granted to one or more users.",
            "*Action: Revoke this role from the users and retry."
        }
    },

    {"1127",
        new String[] {
            "Usuarios con este rol: {0}",
            "*Cause:",
            "*Action:"
        }
    },

    {"1128",
        new String[] {
            "Se ha emitido un comando 'rhpctl' no soportado en el servidor de aprovisionamiento de directorio ra\u00edz de Rapid",
            "*Cause: A Rapid Home Provisioning Client 'rhpctl' command was submitted on the Rapid Home Provisioning Server.",
            "*Action: Run the 'rhpctl' command on a Rapid Home Provisioning Client."
        }
    },

    {"1129",
        new String[] {
            "fallo al conectar al cliente de provisionamiento de directorio ra\u00edz de Rapid (RHPC)",
            "*Cause: An attempt to connect to Rapid Home Provisioning Client (RHPC) failed, possibly because it was not running on the remote cluster.",
            "*Action: Start Rapid Home Provisioning Client (RHPC) using 'srvctl start rhpclient' on the remote cluster and retry the command."
        }
    },

    {"1130",
        new String[] {
            "El nombre de la base de datos \"{0}\" contiene caracteres no v\u00e1lidos.",
            "*Cause:  The supplied database name contained invalid characters.",
            "*Action:  Supply a valid database name. The valid character set for database names is [a-z, A-Z, 0-9, $, #, _]."
        }
    },

    {"1131",
        new String[] {
            "Fallo de la operaci\u00f3n de supresi\u00f3n; el cliente \"{0}\" tiene las copias de trabajo siguientes: \"{1}\".",
            "*Cause: A delete client operation failed because one or more working copies exist on the specified client.",
            "*Action: Delete the specified working copies and retry the operation."
        }
    },

    {"1132",
        new String[] {
            "El usuario \"{0}\" del servidor de provisionamiento de directorio ra\u00edz de Rapid (RHPS) no existe en el repositorio.",
            "*Cause: A repository query failed unexpectedly.  This is an internal error.",
            "*Action: Contact Oracle Support Services."
        }
    },

    {"1133",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''promote image''.",
           "*Cause: The user running the ''rhpctl promote image'' command did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },

    {
        "1134",
        new String[]{
           "no se puede suprimir el rol incorporado \"{0}\"",
           "*Cause: A request was made to delete a built-in role.",
           "*Action: Refer to the product documentation."
        }
    },

    {"1135",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''add client''.",
           "*Cause: The user running the ''rhpctl add client'' command did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },

    {"1136",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''add workingcopy''.",
           "*Cause: The user running the ''rhpctl add workingcopy'' command did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },

    {"1137",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''query client''.",
           "*Cause: The user running the ''rhpctl query client'' command did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },

    {"11371",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''query client''.",
           "*Cause: The user running the ''rhpctl query client'' command did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },

    {"1138",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''delete client''.",
           "*Cause: The user running the ''rhpctl delete client'' command did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },

    {"1139",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''delete workingcopy''.",
           "*Cause: The user running the ''rhpctl delete workingcopy'' command did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },

    {"1140",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''modify client''.",
           "*Cause: The user running the ''rhpctl modify client'' command did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },

    {"1141",
     new String[] {
          "el rol GH_SA incorporado no se puede revocar del usuario de infraestructura de grid de Oracle \"{0}\"",
          "*Cause: An attempt was made to revoke the built-in GH_SA role from the user of the Oracle Grid Infrastructure home.",
          "*Action: Specify another user name or role name in the ''rhpctl revoke role'' command."
         }
    },

    {"1142",
     new String[] {
          "el rol GH_CA incorporado no se puede revocar del usuario de infraestructura de grid de Oracle \"{0}\" del cluster \"{1}\"",
          "*Cause: An attempt was made to revoke the built-in GH_CA role from the user of the Oracle Grid Infrastructure home.",
          "*Action: Specify another user name or role name in the ''rhpctl revoke role'' command."
        }
    },

    {"1143",
     new String[] {
          "el rol GH_SA incorporado no se puede revocar del rol \"{0}\" por el usuario \"{1}\" en el cluster {2}",
          "*Cause: The user running ''rhpctl revoke role'' command did not have the privilege to revoke the built-in GH_SA role from the specified role.",
          "*Action: Grant the GH_SA role to the user running the ''rhpctl revoke role'' command."
       }
    },

    {"1144",
     new String[] {
          "el rol GH_CA incorporado no se puede revocar del rol \"{0}\" por el usuario \"{1}\" en el cluster {2}",
          "*Cause: The user running ''rhpctl revoke role'' command did not have the privilege to revoke the built-in GH_CA role from the specified role.",
          "*Action: Grant the GH_CA and GH_ROLE_ADMIN roles, or the GH_SA role, to the user running the ''rhpctl revoke role'' command.",
        }
    },

    { "1145",
      new String[] {
           "El usuario \"{0}\" en el cluster \"{1}\" no puede otorgar el rol GH_SA incorporado a otro usuario.",
           "*Cause: The user running ''rhpctl grant role'' command did not have the privilege to grant the built-in GH_SA role to another user.",
           "*Action: Grant the GH_SA role to the user running ''rhpctl grant role'' command."
     }
    },

    {
      "1146",
      new String[] {
          "El usuario \"{0}\" en el cluster \"{1}\" no puede otorgar el rol GH_CA incorporado a otro usuario.",
          "*Cause: The user running ''rhpctl grant role'' command did not have the privilege to grant the built-in GH_CA role to another user.",
          "*Action: Grant the GH_CA and GH_ROLE_ADMIN roles, or the GH_SA role, to the user running the ''rhpctl grant role'' command."
      }
    },

    { "1147",
      new String[] {
          "El usuario \"{0}\" en el cluster \"{1}\" no puede otorgar el rol GH_SA incorporado a otro rol.",
           "*Cause: The user running ''rhpctl grant role'' command did not have the privilege to grant the built-in GH_SA role to another role.",
           "*Action: Grant the GH_SA role to the user running ''rhpctl grant role'' command."
     }
    },

    {
      "1148",
      new String[] {
          "El usuario \"{0}\" en el cluster \"{1}\" no puede otorgar el rol GH_CA incorporado a otro rol.",
          "*Cause: The user running ''rhpctl grant role'' command did not have the privilege to grant the built-in GH_CA role to another role.",
          "*Action: Grant the GH_CA and GH_ROLE_ADMIN roles, or the GH_SA role, to the user running the ''rhpctl grant role'' command."
      }
    },

    {"1149",
     new String[] {
          "La versi\u00f3n de la copia de trabajo de origen y la versi\u00f3n de la copia de trabajo con parches son diferentes.",
          "*Cause: An attempt to move the database failed because the source and patched working copy versions are different.",
          "*Action: Ensure that the source and patched working copy versions are the same for the move database operation."
     }
    },

    { "1150",
      new String[] {
          "El propietario de la copia de trabajo de origen y el propietario de la copia de trabajo con parches son diferentes.",
          "*Cause: An attempt to move the database failed because the source and patched working copy owners are different.",
          "*Action: Ensure that the source and patched working copy owners are the same for the move database operation."
     }
    },

    { "1151",
      new String[] {
          "La opci\u00f3n ''move'' de la base de datos de la copia de trabajo especificada no se puede ejecutar desde el cliente de aprovisionamiento de directorio ra\u00edz de Rapid (RHPC) \"{0}\".",
          "*Cause: The working copy was not created by this Rapid Home Provisioning Client.",
          "*Action: Execute the command from the cluster that created this working copy."
     }
    },

    { "1152",
      new String[] {
          "operaci\u00f3n no permitida porque se ha producido un fallo de autenticaci\u00f3n del cliente",
          "*Cause: A 'rhpctl' request was not processed because client authentication failed at the server.",
          "*Action: Run the 'rhpctl' command from a valid Rapid Home Provisioning Client."
     }
    },

    { "1153",
      new String[] {
          "fallo al validar la autenticaci\u00f3n del cliente",
          "*Cause: An internal error occurred.",
          "*Action: Contact Oracle Support Services."
     }
    },

    { "1154",
      new String[] {
          "Terminado: {0}",
          "*Cause:",
          "*Action:"
          }
    },

    { "1155",
      new String[] {
          "Bases de datos configuradas: {0}",
          "*Cause:",
          "*Action:"
          }
    },

    { "1156",
      new String[] {
          "Host desde el que PHPC registr\u00f3 por \u00faltima vez: {0}",
          "*Cause:",
          "*Action:"
         }
    },

    { "1157",
      new String[] {
          "N\u00famero de puerto que RHPC registr\u00f3 por \u00faltima vez: {0}",
          "*Cause:",
          "*Action:"
         }
    },

    {"1158",
     new String[] {
          "El usuario \"{0}\" en el cluster \"{1}\" no puede revocar el rol GH_SA incorporado de otro usuario.",
          "*Cause: The user issuing a ''rhpctl revoke role'' command did not have the privilege to revoke the built-in GH_SA role from another user.",
          "*Action: To enable the revocation, grant the GH_SA role to the user."
     }
    },

    {"1159",
     new String[] {
          "El usuario \"{0}\" en el cluster \"{1}\" no puede revocar el rol GH_CA incorporado de otro usuario.",
          "*Cause: The user issuing a ''rhpctl revoke role'' command did not have the privilege to revoke the built-in GH_CA role from another user.",
          "*Action: Grant the GH_CA and GH_ROLE_ADMIN roles, or the GH_SA role, to the user running the ''rhpctl revoke role'' command."
     }
    },

    {"1160",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''export client''.",
           "*Cause: The user running the ''rhpctl export client'' command did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },

    { "1161",
      new String[] {
          "La copia de trabajo de origen y la copia de trabajo con parches no pueden ser iguales.",
          "*Cause: An attempt to move the database was rejected because the specified source and patched working copies are the same.",
          "*Action: Ensure that the source and patched working copy are different for the move database operation."
         }
    },

    {"1162",
     new String[] {
          "operaci\u00f3n no permitida porque se ha producido un fallo de autenticaci\u00f3n del usuario \"{0}\"",
          "*Cause: A rhpctl request was not processed because user authentication failed at the server.",
          "*Action: Run the ''rhpctl'' command as a user whose primary group is the ''oinstall'' group."
    }
   },

    { "1163",
      new String[] {
          "Fallo al crear la copia de trabajo \"{0}\" porque se ha alcanzado el n\u00famero m\u00e1ximo de instant\u00e1neas para la imagen \"{1}\"",
          "*Cause: An attempt to create a working copy failed because the maximum number of snapshots has been reached for the image.",
          "*Action: Import a copy of the same image by running ''rhpctl import image'' command and then retry the operation."
         }
    },

    { "1164",
      new String[] {
          "Fallo al crear un volumen para importar la imagen porque el grupo de discos configurado, \"{0}\", no tiene suficiente espacio disponible. Detalles del error:\n{1}",
          "*Cause: An attempt to create a volume for an import image failed because the configured disk group did not have enough available space.",
          "*Action: Add more disks to the configured disk group."
         }
    },

    { "1165",
      new String[] {
          "Fallo al crear el volumen porque ya existe el nombre de volumen generado",
          "*Cause: An attempt to create a volume failed because the number of tries attempted for generating the volume name was exhausted.",
          "*Action: Retry the command."
         }
    },

    { "1166",
      new String[] {
          "Fallo al crear la imagen \"{0}\" de la copia de trabajo \"{1}\" porque se ha alcanzado el n\u00famero m\u00e1ximo de instant\u00e1neas",
          "*Cause: An attempt to create an image from the working copy failed because the maximum number of snapshots has been reached.",
          "*Action: Issue ''rhpctl import image'' specifying the working copy path for ''-path'' to create a new image."
         }
    },

    { "1167",
       new String[] {
           "El recurso de HAVIP no existe en Oracle Clusterware.",
           "*Cause: An attempt to add Rapid Home Provisioning Client failed because the HAVIP resource was not registered with Oracle Clusterware.",
           "*Action: Use the command 'srvctl add havip' on the Rapid Home Provisioning Server cluster to create a HAVIP resource."
        }
    },

    { "1168",
      new String[] {
          "Plantillas con archivos de datos: {0}",
          "*Cause:",
          "*Action:"
        }
    },

    { "1169",
      new String[] {
          "Plantillas sin archivos de datos: {0}",
          "*Cause:",
          "*Action:"
        }
    },

    { "1170",
     new String[] {
             "El directorio de plantillas por defecto \"{0}\" no existe en la imagen especificada.",
             "*Cause: The image created on the Rapid Home Provisioning Server did not contain the templates directory.",
             "*Action: Specify an image that includes the templates directory as shown in the message."
    }
   },

    {"1171",
      new String[] {
            "Parando sistema de archivos de exportaci\u00f3n...",
            "*Cause: Status message",
            "*Action: Not an error"
    }
   },

    {"1172",
     new String[] {
           "Eliminando sistema de archivos de exportaci\u00f3n...",
           "*Cause: Status message",
           "*Action: Not an error"
    }
  },

    {"1173",
     new String[] {
           "Eliminando almacenamiento para la copia de trabajo...",
           "*Cause: Status message",
           "*Action: Not an error"
      }
     },

    {"1174",
    new String[] {
           "Suprimiendo instant\u00e1nea para la copia de trabajo \"{0}\" con la ruta de acceso de la copia de trabajo \"{1}\"...",
           "*Cause: Status message",
           "*Action: Not an error"
      }
     },

    {"1175",
    new String[] {
           "Suprimiendo instant\u00e1nea para la imagen \"{0}\"...",
           "*Cause: Status message",
           "*Action: Not an error"
      }
    },

    {"1176",
    new String[] {
           "Eliminando imagen de la serie \"{0}\"...",
           "*Cause: Status message",
           "*Action: Not an error"
      }
     },

    {"1177",
     new String[] {
           "Suprimiendo imagen del repositorio...",
           "*Cause: Status message",
           "*Action: Not an error"
      }
     },

    {"1178",
    new String[] {
           "Creando datos del cliente...",
           "*Cause: Status message",
           "*Action: Not an error"
      }
    },

    {"1179",
    new String[] {
           "Suprimiendo sitio del repositorio...",
           "*Cause: Status message",
           "*Action: Not an error"
      }
     },

    {"1180",
    new String[] {
            "Buscando el sistema de archivos de ACFS de la imagen \"{0}\" con la ruta de acceso de inicio \"{1}\"...",
            "*Cause: Status message",
            "*Action: Not an error"
      }
     },

    {"1181",
    new String[] {
            "Creando instant\u00e1nea para la imagen \"{0}\" a partir de la copia de trabajo \"{1}\"...",
            "*Cause: Status message",
            "*Action: Not an error"
       }
     },

    {"1182",
    new String[] {
            "Iniciando sistema de archivos de exportaci\u00f3n para la imagen \"{0}\"...",
            "*Cause: Status message",
            "*Action: Not an error"
    }
   },

    {"1183",
    new String[] {
            "Se han creado datos de cliente para el cliente \"{0}\".",
            "*Cause: Status message",
            "*Action: Not an error"
    }
   },

    {"1184",
    new String[] {
            "Creando un nuevo sistema de archivos de ACFS para la imagen \"{0}\"...",
            "*Cause: Status message",
            "*Action: Not an error"
    }
    },

    {"1185",
    new String[] {
            "Cambiando propiedad del directorio ra\u00edz..",
            "*Cause: Status message",
            "*Action: Not an error"
    }
     },

    {"1186",
      new String[] {
            "Agregando almacenamiento para la imagen...",
            "*Cause: Status message",
            "*Action: Not an error"
     }
      },

    {"1187",
    new String[] {
            "Agregando almacenamiento para la copia de trabajo...",
            "*Cause: Status message",
            "*Action: Not an error"
     }
      },

    {"1188",
     new String[] {
             "fallo al agregar el cliente en el servidor de provisionamiento de directorio ra\u00edz de Rapid (RHPS) porque ni el servidor de GNS ni el cliente de GNS est\u00e1n configurados en este cluster",
             "*Cause: A 'rhpctl add client' command failed because neither GNS server nor GNS client was configured on this cluster.",
             "*Action: Configure either GNS server or GNS client using the command 'srvctl add gns' in this cluster and retry the command."
     }
   },

    {"1189",
      new String[] {
           "no est\u00e1 soportado el provisionamiento de las bases de datos en la copia de trabajo del tipo de imagen \"{0}\"",
           "*Cause: An attempt to create or delete a database was rejected because the working copy was not created from an image of type ORACLEDBSOFTWARE.",
           "*Action: Specify a working copy that was created from an image of type ORACLEDBSOFTWARE."
      }
     },

    {"1190",
      new String[] {
           "La base de datos \"{0}\" no se ha creado con la copia de trabajo \"{1}\".",
           "*Cause: An attempt to delete, move, or upgrade the specified database was rejected because the working copy specified was not the one used to create the database.",
           "*Action: Specify a working copy with which the database was created."
      }
      },

    {"1191",
      new String[] {
           "La copia de trabajo especificada, \"{0}\", no se ha provisionado en el cluster \"{1}\".",
           "*Cause: An attempt to add a database was rejected because the specified working copy was not provisioned on this cluster.",
           "*Action: Specify a working copy that is provisioned on the cluster on which the ''rhpctl add database'' is issued."
      }
    },

    {"1192",
      new String[] {
           "fallo al crear la base de datos \"{0}\" porque la copia de trabajo especificada no se ha creado correctamente",
           "*Cause: An attempt to add a database was rejected because the specified working copy was not created properly.",
           "*Action: Specify the command ''rhpctl add workingcopy'' to properly create the working copy and retry the command."
      }
      },

    {"1193",
      new String[] {
           "Empezando a mover la base de datos de \"{0}\" a \"{1}\" en el cluster de cliente",
           "*Cause: Status message",
           "*Action: Not an error"
      }
      },

    {"1194",
      new String[] {
           "Se ha terminado la operaci\u00f3n 'move database' en el cluster de cliente",
           "*Cause: Status message",
           "*Action: Not an error"
      }
      },

    {"1195",
      new String[] {
           "La opci\u00f3n '-path' necesaria para crear la copia de trabajo en el cluster de cliente no se ha especificado.",
           "*Cause: The attempt to move database using 'rhpctl move database' was rejected because",
           "*Action: Retry the 'rhpctl move database' command specifying the '-path' option."
      }
    },

    {"1196",
      new String[] {
           "La opci\u00f3n '-image' necesaria para crear la copia de trabajo no se ha especificado.",
           "*Cause: The attempt to move the database using 'rhpctl move database' failed because the '-image' option was not specified.  The '-image' option is required to create a new working copy to specify the image from which to create the working copy.",
           "*Action: Either request a new working copy using both -image and -patchedwc or specify an existing working copy using  the -patchedwc option."
      }
    },

    {"1197",
        new String[] {
             "La copia de trabajo con parches no se ha creado a partir de una imagen del tipo ORACLEDBSOFTWARE.",
             "*Cause: An attempt to move the database failed because the patched working copy was not created from an image of type ORACLEDBSOFTWARE.",
             "*Action: Ensure that the patched working copy is created from an image of type ORACLEDBSOFTWARE."
        }
     },

    {"1198",
        new String[] {
             "La copia de trabajo de origen no est\u00e1 completa.",
             "*Cause: The source working copy was in a partially completed state.",
             "*Action: Retry the 'rhpctl move database' command after ensuring that the source working copy has been created successfully."
        }
      },

    {"1199",
      new String[] {
           "Empezando a mover la base de datos de \"{0}\" a \"{1}\" en el cluster de servidor",
           "*Cause: Status message",
           "*Action: Not an error"
      }
      },

    {"1200",
      new String[] {
           "Se ha terminado la operaci\u00f3n 'move database' en el cluster de servidor",
           "*Cause: Status message",
           "*Action: Not an error"
      }
      },

    {"1201",
      new String[] {
          "no se puede agregar la imagen de la copia de trabajo \"{0}\" porque no se ha terminado la creaci\u00f3n de esta copia de trabajo.",
          "*Cause: An attempt to add an image from a working copy was rejected because creation of the specified working copy was not complete.",
          "*Action: Specify a complete working copy from which add the image."
      }
     },

    { "1202",
      new String[] {
           "No hay nada que modificar.",
           "*Cause: No options were specified to modify.",
           "*Action: Specify at least one option to modify. See the command usage for available options."
      }
     },

    { "1203",
      new String[] {
           "no se puede agregar la copia de trabajo de la imagen \"{0}\" porque no se ha terminado la creaci\u00f3n de esta imagen",
           "*Cause: An attempt to add a working copy from an image was rejected because creation of the specified image was not complete.",
           "*Action: Specify a complete image from which to add the working copy."
      }
      },

    {"1204",
      new String[] {
          "La copia de trabajo especificada no tiene ninguna base de datos para mover.",
          "*Cause: An attempt to move a database from a working copy failed because the specified working copy did not have a database configured.",
          "*Action: Specify a working copy that has at least one database."
      }
     },

    {"1205",
        new String[] {
            "La copia de trabajo de origen no se ha creado a partir de una imagen del tipo ORACLEDBSOFTWARE.",
            "*Cause: An attempt to move a database failed because the source working copy was not created from an image of type ORACLEDBSOFTWARE.",
            "*Action: Ensure that the source working copy was created from an image of type ORACLEDBSOFTWARE for the move database operation."
        }
    },

    {"1206",
      new String[] {
           "La opci\u00f3n ''-oraclebase'' no est\u00e1 permitida al crear la copia de trabajo \"{0}\" para la imagen \"{1}\" porque el tipo de imagen de esta copia de trabajo no es ORACLEDBSOFTWARE.",
           "*Cause: An attempt to add a working copy was rejected because the ''-oraclebase'' option was specified to create a working copy from an image with the type SOFTWARE. The ''-oraclebase'' option is valid only for images of type ORACLEDBSOFTWARE.",
           "*Action: Retry the command ''rhpctl add workingcopy'' without the ''-oraclebase'' option or specify a working copy that was created from an image of type ORACLEDBSOFTWARE."
       }
     },

    {"1207",
     new String[] {
         "fallo al suprimir la base de datos \"{0}\" porque la copia de trabajo especificada {0} no se ha provisionado en este cluster",
         "*Cause: An attempt to delete a database was rejected because the specified working copy was not provisioned on this cluster.",
         "*Action: Specify a working copy that is provisioned on the cluster on which the ''rhpctl delete database'' is issued."
     }
  },

    {"1208",
         new String[] {
            "Fallo al verificar el almacenamiento compartido para la ruta de acceso \"{0}\". Detalles del error: \"{1}\"",
            "*Cause: An invalid value was specified for the ''-storage'' option. Either the storage does not exist, or it is not shared.",
            "*Action: Ensure that the location specified with the ''-storage'' option exists, is shared and is writable, and rerun the command."
     }
    },

    {"1209",
        new String[] {
            "no se ha podido suprimir la copia de trabajo \"{0}\" porque contiene bases de datos y no se ha especificado la opci\u00f3n de forzado",
            "*Cause: An attempt to delete the working copy was rejected because databases were configured to run from the working copy and the ''-force'' option was not specified.",
            "*Action: Stop any running databases in the working copy and either specify the ''-force'' option or delete all databases in the working copy before attempting to delete the working copy."
        }
    },

    {"1210",
      new String[] {
            "no se ha podido suprimir la copia de trabajo \"{0}\" porque contiene una o m\u00e1s bases de datos en ejecuci\u00f3n",
            "*Cause: An attempt to delete the working copy was rejected because the working copy contained one or more running databases.",
            "*Action: Either stop the running databases using ''srvctl stop database'' or delete all databases configured to run from the working copy and retry the ''delete'' command."
     }
    },

    {"1211",
      new String[]{
            "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n.",
            "*Cause: The user did not have the required authorization to run the command.",
            "*Action: Request the authorization from your administrator or perform the operation as a user ID that has the required authorization."
        }
    },

    {"1212",
        new String[]{
            "no se ha podido suprimir el usuario \"{0}\" porque las copias de trabajo \"{1}\" son propiedad de este usuario",
            "*Cause: An attempt to delete a given user failed because the user owned one or more working copies in the repository.",
            "*Action: Delete the working copies owned by the user supplied and then delete the user."
        }
    },

    {"1213",
        new String[]{
              "la opci\u00f3n \"{0}\" no est\u00e1 permitida desde un cliente de provisionamiento de directorio ra\u00edz de Rapid",
              "*Cause: An option was supplied which can only be used from a Rapid Home Provisioning Server.",
              "*Action: Either execute the command with the option from a Rapid Home Provisioning Server or avoid the use of the option from a Rapid Home Provisioning Client."
          }
      },

    {"1214",
        new String[] {
            "Im\u00e1genes: ",
            "*Cause:",
            "*Action:"
        }
    },

    {"1215",
        new String[] {
            "Series de Im\u00e1genes: ",
            "*Cause:",
            "*Action:"
        }
    },

    {"1216",
        new String[] {
            "Copias de Trabajo: ",
            "*Cause:",
            "*Action:"
        }
    },

    { "1217",
       new String[]{
            "Se ha especificado el valor no v\u00e1lido \"{0}\" para la opci\u00f3n de plantilla de base de datos.",
            "*Cause: The ''-dbtemplate'' option value specified is neither an absolute path nor of the form ''<image_name>:<relative_path_of_template>''.",
            "*Action: Supply a valid dbtemplate path and retry."
      }
     },

    {"1218",
      new String[] {
           "fallo al exportar el sistema de archivos de imagen especificado por el valor de opci\u00f3n de plantilla de base de datos \"{0}\"",
           "*Cause: An error occurred while attempting to export the database template image file system.",
           "*Action: Examine the accompanying errors for more information."
      }
    },

    {"1219",
      new String[] {
            "fallo al eliminar el sistema de archivos de exportaci\u00f3n para la imagen especificada por la opci\u00f3n de plantilla de base de datos",
           "*Cause: An error occurred while attempting to remove the export file system for the database template image.",
           "*Action: Examine the accompanying errors for more information."
      }
      },

    {"1220",
      new String[] {
            "fallo al exportar el sistema de archivos de imagen de plantilla de base de datos porque la creaci\u00f3n de la imagen \"{0}\" no se ha terminado",
            "*Cause: An attempt to export a database template image file system was rejected because creation of the specified image was not complete.",
            "*Action: Specify a complete image and retry the operation."
     }
      },

    {"1221",
      new String[] {
          "UNUSED",
          "*Cause:",
          "*Action:"
      }
     },

    {"1222",
      new String[] {
            "La ruta de acceso de la plantilla de base de datos especificada, \"{0}\", no existe",
            "*Cause: An attempt to create a database failed because the specified database template path does not exist.",
            "*Action: Ensure that the specified database template path exists and retry."
     }
      },

    {"1223",
      new String[] {
            "El archivo de la plantilla especificado, \"{0}\", no existe en los nodos {1}.",
            "*Cause: The specified database template file did not exist either on all of the specified nodes for administration managed database, or on all of the cluster nodes for policy managed database.",
            "*Action: Ensure that the database template file specified with the ''-dbtemplate'' option exists either on all of the specified nodes for administration managed database, or on all of the cluster nodes for policy managed database."
     }
      },

    {"1224",
      new String[] {
           "no se puede crear una base de datos de instancia \u00fanica en varios nodos \"{0}\"",
           "*Cause: The value specified for the ''-node'' option contained multiple nodes.",
           "*Action: Specify a single node that is part of the cluster for the ''-node'' option and retry."
     }
   },

    {"1225",
      new String[] {
          "fallo al agregar una copia de trabajo de la imagen {0} porque el sistema de archivos {1} incluido en el dispositivo de volumen {2} est\u00e1 fuera de l\u00ednea",
          "*Cause: An attempt to add a working copy failed because the file system resource of the image supplied was offline.",
          "*Action: Use the ''srvctl start filesystem'' command with corresponding volume device to start the file system resource for the image; then retry the command."
     }
    },

    {"1226",
        new String[] {
            "La copia de trabajo de origen est\u00e1 configurada en un cluster diferente al de la copia de trabajo con parches",
            "*Cause: An attempt to move the database failed because the source and patched working copies are configured in different clusters.",
            "*Action: Ensure that the source and patched working copies are configured in the same cluster."
        }
    },

    {"1227",
     new String[] {
             "La opci\u00f3n '-path' no est\u00e1 permitida cuando se mueve una base de datos en el servidor de provisionamiento de directorio ra\u00edz de Rapid (RHPS).",
             "*Cause: An attempt to move a database on a Rapid Home Provisioning Server failed because the '-path' option was specified without remote provisioning.",
             "*Action: Retry the command 'rhpctl move database' without the '-path' option."
     }
   },

    {"1228",
     new String[] {
             "fallo al escribir un punto de control para la operaci\u00f3n porque el sistema de archivos de punto de control \"{0}\" no se ha montado",
             "*Cause: Writing the checkpoint for the previous operation failed because the checkpoint file system was offline.",
             "*Action: Use the ''srvctl start filesystem'' command to start the file system resource for checkpoints and retry the command."
     }
   },

    {"1229",
      new String[] {
          "No se ha configurado ning\u00fan grupo de discos para el cliente de aprovisionamiento de directorio ra\u00edz de Rapid.",
          "*Cause: An attempt to create a local file system failed because a disk group was not configured.",
          "*Action: Use 'srvctl modify rhpclient' command to add a disk group and retry the command."
     }
     },

    {
      "1230",
      new String[] {
                "Tipo de Almacenamiento: {0}",
                "*Cause:",
                "*Action:"
            }
    },

    {
      "1231",
      new String[] {
            "Grupo de Discos Local del Cliente: {0}",
            "*Cause:",
            "*Action:"
            }
    },

    {
      "1232",
      new String[] {
                "Volumen Local del Cliente: {0}",
                "*Cause:",
                "*Action:"
            }
    },

    {"1233",
     new String[] {
             "El valor de la opci\u00f3n ''-path'' especificado, \"{0}\", est\u00e1 en ACFS",
             "*Cause: The working copy could not be added because ''-path'' option value was on ACFS.",
             "*Action: Ensure that the ''-path'' option value is a shared path that is not on ACFS."
     }
   },

    {"1234",
      new String[] {
          "fallo al agregar la imagen \"{0}\" de la copia de trabajo \"{1}\" con el almacenamiento local o el almacenamiento ACFS del cliente de aprovisionamiento de directorio ra\u00edz de Rapid",
          "*Cause: An attempt to add the indicated image to local storage failed because the source working copy was on local storage or on Rapid Home Provisioning Client ACFS storage.",
          "*Action: Use ''rhpctl import image'' to add the image."
      }
    },

    {"1235",
      new String[] {
          "\"{1}\" no puede escribir en la ruta de acceso \"{0}\".",
          "*Cause: The specified path for local storage on the Rapid Home Provisioning Client did not have write access by the user.",
          "*Action: Ensure that the ''-path'' option value has writable permission for the user."
     }
    },

    {"1236",
     new String[] {
          "La ruta de acceso \"{0}\" no tiene \"{1}\" KB de espacio libre en los nodos {2}.",
          "*Cause: There was insufficient free space on the nodes to copy the working copy.",
          "*Action: Ensure that the specified path has sufficient free space on all nodes of the cluster."
      }
     },

    {"1237",
      new String[] {
          "no se puede suprimir el usuario \"{0}\" incorporado",
          "*Cause: An attempt to delete a given user failed because the specified user was a built-in user.",
          "*Action: Do not try to delete a built-in user."
     }
     },

    {
      "1238",
      new String[] {
            "el pool de servidores especificado, \"{0}\", no tiene ning\u00fan servidor candidato para la base de datos de instancia \u00fanica \"{1}\"",
            "*Cause: An attempt to create a single instance database failed because the specified server pool did not have a configured candidate server.",
            "*Action: Specify a different server pool with a maximum of one server, or modify the specified server pool using the command ''srvctl modify srvpool'' with ''-servers'' option to configure exactly one candidate server."
      }
    },

    {
      "1239",
      new String[] {
            "el pool de servidores especificado, \"{0}\", tiene un tama\u00f1o m\u00e1ximo ,\"{1}\", demasiado grande para la base de datos de instancia \u00fanica {2}",
            "*Cause: An attempt to create a single instance database failed because a server pool with maximum size greater than one server was specified.",
            "*Action: Specify a different server pool with maximum size of one, or modify the specified server pool using the command ''srvctl modify srvpool'' with ''-max 1'' option to have at most one server."
      }
    },

    {
      "1240",
      new String[] {
        "el pool de servidores especificado, \"{0}\", contiene m\u00e1s de un servidor candidato",
        "*Cause: An attempt to create a single instance database failed because a server pool with more than one candidate server was specified.",
        "*Action: Specify a different server pool with a maximum of one server, or modify the specified server pool using the command ''srvctl modify srvpool'' with ''-servers'' option to configure exactly one candidate server."
      }
     },

    {
      "1241",
      new String[] {
            "La ruta de acceso \"{0}\" especificada para la copia de trabajo duplica la ruta de acceso interna utilizada para montar la copia de trabajo.",
            "*Cause: An attempt to add a working copy was rejected because the specified path duplicates the internal path used to mount the working copy.",
            "*Action: Specify a different path and retry."
      }
    },

    {
      "1242",
      new String[] {
            "fallo al agregar una copia de trabajo con el tipo de almacenamiento local, porque no se ha especificado ninguna opci\u00f3n de ruta de acceso ni se ha configurado ning\u00fan grupo de discos para el cluster de cliente de aprovisionamiento de directorio ra\u00edz de Rapid",
            "*Cause: A command to add a working copy with local storage type was issued without the path option and for a Rapid Home Provisioning Client cluster that did not have a configured disk group.",
            "*Action: Specify the '-path' option or configure a disk group for the Rapid Home Provisioning Client with 'srvctl modify rhpclient' and retry the command."
      }
      },

    {
      "1243",
      new String[] {
            "Fallo al intentar crear una copia de trabajo a partir de la imagen \"{0}\" porque es para la plataforma \"{1}\", mientras que la plataforma detectada es {2}.",
            "*Cause: The image supplied was for a different platform than the one for which the working copy was requested.",
            "*Action: Retry the command specifying an image created for the target platform."
      }
    },

    {
      "1244",
      new String[] {
            "No se puede otorgar ning\u00fan rol a un usuario \"root\"",
            "*Cause: An attempt was made to grant a role to a root user.",
            "*Action: Specify a different user and retry."
      }
    },

    {
      "1245",
      new String[] {
            "El usuario \"{0}\" del cluster \"{1}\" es el propietario de la imagen \"{2}\".",
            "*Cause: An attempt to disallow the user access from the image failed because the user owned the image.",
            "*Action: Specify a different user and retry."
      }
    },

    {
      "1246",
      new String[] {
            "El rol \"{0}\" no se puede no permitir a partir de la imagen \"{1}\".",
            "*Cause: An attempt to disallow the role access from the image failed because the role was a built-in role associated with the image and was not granted access using the ''rhpctl allow image'' command.",
            "*Action: Specify a different role and retry the command."
      }
    },

    {
      "1247",
      new String[] {
            "El rol \"{0}\" no se puede permitir para la imagen \"{1}\".",
            "*Cause: An attempt to allow the role access to the image failed because the role was a built-in role associated with the image.",
            "*Action: Specify a different role and retry."
      }
    },

    {
      "1248",
      new String[] {
              "no se puede otorgar el rol \"{0}\" a un rol incorporado \"{1}\"",
              "*Cause: An attempt was made to grant a role to a built-in role.",
              "*Action: Specify a non built-in role for the ''-grantee'' option and retry."
      }
    },

    {
      "1249",
      new String[] {
            "no se puede revocar el rol \"{0}\" de un rol incorporado \"{1}\"",
            "*Cause: An attempt was made to revoke a role from a built-in role.",
            "*Action: Specify a non built-in role for the ''-grantee'' option and retry."
      }
    },

    {
      "1250",
      new String[] {
          "no se puede revocar el rol \"{0}\" del rol \"{1}\" porque el rol \"{1}\" solo tiene un rol asociado",
          "*Cause: An attempt to revoke a role from another role with only one associated role failed because that role was a user defined role.",
          "*Action: Specify a user defined role with more than one associated roles for the ''-grantee'' option and retry."
      }
    },

    {
      "1251",
      new String[] {
          "El rol \"{0}\" no puede empezar con \"GH_\".",
          "*Cause: An attempt to add a role starting with \"GH_\" failed because \"GH_\" is a prefix reserved by Oracle for built-in roles.",
          "*Action: Specify another role name and retry."
      }
     },

    {"1252",
        new String[] {
            "Creando copia local...",
            "*Cause: Status message",
            "*Action: Not an error"
        }
    },

    {"1253",
        new String[] {
            "Iniciando transferencia para la copia remota...",
            "*Cause: Status message",
            "*Action: Not an error"
        }
    },

    {"1254",
        new String[] {
                "Creando almacenamiento local...",
                "*Cause: Status message",
                "*Action: Not an error"
        }
     },

    {"1255",
        new String[] {
            "Creando sistema de archivos de ACFS local...",
            "*Cause: Status message",
            "*Action: Not an error"
        }
    },

    {"1256",
        new String[] {
            "Iniciando sistema de archivos de ACFS local...",
            "*Cause: Status message",
            "*Action: Not an error"
        }
    },

    {
        "1257",
        new String[] {
                "fallo al importar la imagen \"{0}\"",
                "*Cause: An error occurred while attempting to import an image.",
                "*Action: Examine the accompanying error messages for more information."
        }
     },

    {
      "1258",
      new String[] {
            "La copia de trabajo con parches especificada no est\u00e1 completa.",
            "*Cause: The patched working copy was in a partially completed state.",
            "*Action: Use the 'rhpctl add workingcopy' command to create a complete patched working copy. Ensure that options such as '-oraclebase', '-user', and '-client' are set the same as in the source working copy. Then retry 'rhpctl move database' command."
         }
     },

    {"1259",
       new String[]{
           "Plataforma de la imagen: {0}",
           "*Cause:",
           "*Action:"
       }
    },

    {"1260",
        new String[]{
         "La verificaci\u00f3n del cluster busca fallos de provisionamiento de directorio ra\u00edz de base de datos para la copia de trabajo especificada {0}.",
         "*Cause: One or more Cluster Verification checks for database home provisioning failed.",
         "*Action: Review the underlying error messages and take appropriate action."
        }
    },

    {"1261",
        new String[]{
         "no se ha podido agregar la base de datos {0} porque la copia de trabajo especificada, {1}, ya existe",
         "*Cause: An attempt to add the specified database using ''rhpctl add workingcopy'' was rejected because the working copy specified was already in existence.",
         "*Action: Use ''rhpctl add database'' command to create the database on an existing working copy or use ''rhpctl add workingcopy'' specifying a different working copy."
        }
    },

    {"1262",
        new String[]{
         "no se ha podido verificar la existencia del archivo especificado, {0}, en los nodos {1}",
         "*Cause: An error occurred while attempting to access the specified database template file.",
         "*Action: Examine the accompanying errors for more information."
        }
    },

    {"1263",
        new String[]{
            "Se necesita la opci\u00f3n '-storagetype LOCAL' para aprovisionar un directorio ra\u00edz de la base de datos anterior a la versi\u00f3n 11.2.",
            "*Cause: An attempt to provision a pre-11.2 version database home was rejected because it can only be provisioned on local, non-ACFS storage.",
            "*Action: Retry the operation with the option '-storagetype LOCAL'."
            }
    },

    {"1264",
        new String[]{
         "No est\u00e1n permitidas las opciones {0} y se necesita la opci\u00f3n ''-nodes'' para una base de datos anterior a la versi\u00f3n 11.2 porque no puede estar gestionada por pol\u00edticas.",
         "*Cause: An attempt to create a policy-managed database failed because only administrator-managed databases are supported in pre 11.2 version.",
         "*Action: Retry the operation with ''-nodes'' option to create an administrator-managed database."
        }
    },

    {"1265",
        new String[]{
        "La versi\u00f3n del directorio ra\u00edz especificado es {0} y no 10.2.0.5.",
        "*Cause: An attempt to import a version 10.2 image was rejected because the specified Oracle home was not version 10.2.0.5.",
        "*Action: Retry the operation with a version 10.2.0.5 Oracle home specified for the ''-path'' option."
        }
    },

    {
        "1266",
        new String[]{
           "La versi\u00f3n del directorio ra\u00edz especificado es {0} y no est\u00e1 soportada.",
           "*Cause: An attempt to import a version 11.1 image was rejected because this version is not supported.",
           "*Action: Retry the operation specifying a valid version (10.2.0.5 or 11.2 and above) of Oracle home for the ''-path'' option."
        }
     },

    {"1267",
     new String[] {
             "fallo al agregar una base de datos {0} con la copia de trabajo {1} porque el sistema de archivos de imagen {2} con el dispositivo de volumen {3} est\u00e1 fuera de l\u00ednea",
             "*Cause: An attempt to add a database failed because the file system resource of the image containing the working copy supplied was offline.",
             "*Action: Use the ''srvctl start filesystem'' command with the corresponding volume device to start the file system resource for the image containing the working copy; then retry the command."
     }
   },

    {"1268",
     new String[] {
           "fallo al agregar una base de datos {0} con la copia de trabajo {1}, porque el sistema de archivos {2} con el dispositivo de volumen {3} est\u00e1 fuera de l\u00ednea en el cluster del cliente de provisionamiento de directorio ra\u00edz de Rapid",
           "*Cause: An attempt to add a database failed because the file system resource in the Rapid Home Provisioning Client containing the working copy supplied was offline.",
           "*Action: Use the ''srvctl start filesystem'' command in the Rapid Home Provisioning Client cluster with the corresponding volume device to start the indicated file system resource. Then retry the command."
        }
     },

    {"1269",
        new String[] {
           "fallo al suprimir una copia de trabajo {0} porque el sistema de archivos de imagen {1} con el dispositivo de volumen {2} est\u00e1 fuera de l\u00ednea",
           "*Cause: An attempt to delete a working copy failed because the file system resource of the image containing the working copy supplied was offline.",
           "*Action: Use the ''srvctl start filesystem'' command with the corresponding volume device to start the file system resource for the image containing the working copy. Then retry the command."
        }
    },

    {"1270",
        new String[] {
           "fallo al suprimir una copia de trabajo {0} porque el sistema de archivos {1} con el dispositivo de volumen {2} est\u00e1 fuera de l\u00ednea en el cluster del cliente de provisionamiento de directorio ra\u00edz de Rapid",
           "*Cause: An attempt to delete a working copy failed because the file system resource in the Rapid Home Provisioning Client containing the working copy supplied was offline.",
           "*Action: Use the ''srvctl start filesystem'' command in the Rapid Home Provisioning Client cluster with the corresponding volume device to start the indicated file system resource. Then retry the command."
        }
     },

    {"1271",
        new String[] {
           "fallo al mover una base de datos con la copia de trabajo {0} porque el sistema de archivos de imagen {1} con el dispositivo de volumen {2} est\u00e1 fuera de l\u00ednea",
           "*Cause: An attempt to move database failed because the file system resource of the image containing the working copy supplied was offline.",
           "*Action: Use the ''srvctl start filesystem'' command with the corresponding volume device to start the file system resource for the image containing the working copy; then retry the command."
         }
     },

    {"1272",
         new String[] {
             "fallo al mover la base de datos con la copia de trabajo {0} porque el sistema de archivos {1} con el dispositivo de volumen {2} est\u00e1 fuera de l\u00ednea en el cluster del cliente de provisionamiento de directorio ra\u00edz de Rapid",
             "*Cause: An attempt to move database failed because the file system resource in the Rapid Home Provisioning Client containing the working copy supplied was offline.",
             "*Action: Use the ''srvctl start filesystem'' command in the Rapid Home Provisioning Client cluster with the corresponding volume device to start the indicated file system resource. Then retry the command."
         }
     },

    {"1273",
          new String[] {
              "La ruta de acceso del directorio ra\u00edz de Oracle especificado {0} ya la est\u00e1 utilizando la copia de trabajo {1} en el sitio {2}.",
              "*Cause: An attempt to add the specified working copy was rejected because the specified Oracle home path was already in use.",
              "*Action: Retry the command specifying the path for an Oracle home that is not already in use."
          }
     },

    {"1274",
           new String[] {
               "El directorio indicado por la ruta de acceso del directorio ra\u00edz de Oracle de NFS especificada {0} no est\u00e1 vac\u00edo en los nodos {1}.",
               "*Cause: An attempt to add the specified working copy was rejected because the working copy will be NFS mounted on the directory specified by the path, making the existing files inaccessible.",
               "*Action: Retry the command specifying the path for an Oracle home that is empty."
             }
      },

    {"1275",
            new String[] {
                "fallo al verificar que el directorio especificado, {0}, est\u00e1 vac\u00edo en los nodos {1}",
                "*Cause: An error occurred while attempting to access the specified directory.",
                "*Action: Examine the accompanying errors for more information."
              }
      },

    {"1276",
        new String[] {
            "fallo al suprimir el cliente de provisionamiento de directorio ra\u00edz de Rapid (RHPC) porque se estaba ejecutando",
            "*Cause: An attempt to delete a Rapid Home Provisioning Client (RHPC) failed because it was running on the client cluster.",
            "*Action: Either specify the '-force' option on the delete command, or first issue 'srvctl stop rhpclient' on the client cluster."
          }
      },

    {"1277",
        new String[] {
                "El directorio indicado por la ruta de acceso del directorio ra\u00edz de Oracle local especificada {0} no est\u00e1 vac\u00edo en los nodos {1}.",
                "*Cause: An attempt to add the specified working copy was rejected because a non-empty directory may contain files that belong to other Oracle software homes when the storage type is LOCAL.",
                "*Action: Retry the command specifying the path for an Oracle home that is empty."
             }
      },

    {"1278",
        new String[] {
           "No se ha configurado ninguna copia de trabajo en el cluster \"{0}\"",
           "*Cause:",
           "*Action:"
        }
    },

    {"1279",
            new String[] {
              "No se ha configurado ninguna copia de trabajo de la imagen \"{0}\" en el cluster \"{1}\"",
              "*Cause:",
              "*Action:"
            }
    },

    {
        "1280",
        new String[] {
            "Fallo de la operaci\u00f3n de revocaci\u00f3n porque el rol \"{0}\" no se ha otorgado al rol \"{1}\".",
            "*Cause: An attempt to revoke a role from the grantee role failed because the role had not been granted to the grantee role.",
            "*Action: Specify a role that is part of the associated roles of the grantee role."
        }
    },

    {"1281",
        new String[] {
             "fallo al agregar una copia de trabajo porque la versi\u00f3n de la base de datos no es compatible con el cliente de ASM",
             "*Cause: An attempt to add a working copy on an ASM client cluster was rejected because the database version was 12.1.0.1 or lower. ASM client access is supported only for database versions 12.1.0.2 or higher.",
             "*Action: Retry the command with a database version of 12.1.0.2 or higher, or on a cluster including the ASM server."
        }
     },

    {"1282",
        new String[] {
             "La opci\u00f3n '-path' necesaria para crear una copia de trabajo mediante el almacenamiento local en un cluster de cliente de ASM no se ha especificado.",
             "*Cause: The attempt to create a working copy using local storage on an ASM client cluster was rejected because the '-path' option was not specified.",
             "*Action: Retry the 'rhpctl add workingcopy' command specifying the '-path' option."
        }
     },

    {"1283",
        new String[] {
            "Fallo de autenticaci\u00f3n al conectarse al cliente de provisionamiento de directorio ra\u00edz de Rapid (RHPC)",
            "*Cause: An attempt to connect to the Rapid Home Provisioning Client failed because the connection could not be authenticated.",
            "*Action: Execute the following steps and retry the command:\n" +
                 "         1) Generate the credentials file at Rapid Home Provisioning Server using the 'rhpctl export client' command.\n" +
                 "         2) Securely transfer the credentials file from Rapid Home Provisioning Server to Rapid Home Provisioning Client.\n" +
                 "         3) Modify the Rapid Home Provisioning Client credentials with the credentials file using the 'srvctl modify rhpclient' command on the client cluster."
        }
       },

    {
        "1284",
        new String[] {
            "Nunca se ha iniciado el cliente de provisionamiento de directorio ra\u00edz de Rapid \"{0}\".",
            "*Cause: The Rapid Home Provisioning Client daemon did not register its endpoint with the Rapid Home Provisioning Server.",
            "*Action: Add and start Rapid Home Provisioning Client on the remote cluster."
        }
    },

    {"1285",
        new String[] {
             "fallo al crear la base de datos \"{0}\" porque la versi\u00f3n de la base de datos {1} no soporta las opciones ''-cdb'', ''-numberOfPDBs'' y ''-pdbName''",
             "*Cause: An attempt to add a database was rejected because the database version was 12.1.0.0 or lower. The options ''-cdb'', ''-numberOfPDBs'' and ''-pdbName'' are supported only for database versions 12.1.0.1 or higher.",
             "*Action: Retry the command with a database version of 12.1.0.1 or higher, or do not use the options ''-cdb'', ''-numberOfPDBs'' and ''-pdbName''."
        }
     },

    {"1286",
        new String[] {
             "La opci\u00f3n '-datafileDestination' no especifica la ruta de acceso absoluta para crear una base de datos de una versi\u00f3n anterior a la 11.2.",
             "*Cause: An attempt to create a database of a version before 11.2 failed because the '-datafileDestination' argument was not an absolute path.",
             "*Action: Supply an absolute path for the '-datafileDestination' option and retry the command."
        }
     },

    {"1287",
          new String[] {
            "fallo al mover la base de datos porque la ruta de acceso del directorio ra\u00edz de software para la copia de trabajo {0} est\u00e1 compartida y para la copia de trabajo {1} no lo est\u00e1",
            "*Cause: An attempt to move a database between Oracle homes was rejected because one Oracle home was shared and the other was not.",
            "*Action: Either specify source and destination Oracle homes that are both shared, or specify source and destination Oracle homes that are both non-shared."
           }
     },

    {"1288",
          new String[] {
            "La opci\u00f3n {0} se ha definido en el siguiente valor por defecto: {1}.",
            "*Cause: Status message",
            "*Action: Not an error"
           }
     },

    {"1289",
          new String[] {
            "fallo al mover la base de datos porque la ruta de acceso no se ha proporcionado para la copia de trabajo con parches",
            "*Cause: An attempt to move a database between Oracle homes was rejected because the source working copy is not shared and the path was not provided for the patched working copy.",
            "*Action: Either specify source and destination Oracle homes that are both shared, or specify a valid path for the patched working copy."
           }
     },

    {"1290",
          new String[] {
            "no se ha podido crear la instant\u00e1nea para la plantilla de base de datos porque se ha alcanzado el n\u00famero m\u00e1ximo de instant\u00e1neas para la imagen \"{0}\"",
            "*Cause: An attempt to create a database failed because the maximum number of snapshots had been reached for the image.",
            "*Action: Import a copy of the same image by running the command ''rhpctl import image'' and retry the operation specifying the new image."
           }
       },

    {"1291",
          new String[] {
            "Suprimiendo instant\u00e1nea para la plantilla de base de datos \"{0}\" ...",
            "*Cause: Status message",
            "*Action: Not an error"
           }
      },

     {"1292",
          new String[] {
            "Creando instant\u00e1nea para la plantilla de base de datos \"{0}\" ...",
            "*Cause: Status message",
            "*Action: Not an error"
           }
      },

     {"1293",
        new String[] {
            "Se ha rechazado la nueva ejecuci\u00f3n de ''add workingcopy'' porque la opci\u00f3n -{0} es diferente de la especificada originalmente: {1}.",
            "*Cause:  A rerun of an ''add workingcopy'' request failed because one of the options specified did not match the one used originally.",
            "*Action: Retry the command with the same option entered on the first run of the command."
           }
      },

     {"1294",
        new String[] {
            "La opci\u00f3n '-nonrolling' es necesaria para mover a una base de datos de la versi\u00f3n 11.1 o anterior.",
            "*Cause: The attempt to move a release 11.1 or earlier database was rejected because the '-nonrolling' option was not specified.",
            "*Action: Retry the command with a release 11.2 or higher database, or specify the '-nonrolling' option."
        }
      },

     {"1295",
             new String[] {
                "Parches temporales instalados: {0}",
                "*Cause:",
                "*Action:"
             }
     },

     {"1296",
          new String[] {
                "iniciando comprobaci\u00f3n de si los directorios ra\u00edz de Oracle de origen y de destino est\u00e1n ambos compartidos o no compartidos para la operaci\u00f3n 'move database' en el cluster del cliente",
                "*Cause: Status message",
                "*Action: Not an error"
              }
       },

       {"1297",
          new String[] {
            "se ha terminado la comprobaci\u00f3n de los directorios ra\u00edz de Oracle de origen y de destino en el cluster de cliente",
            "*Cause: Status message",
            "*Action: Not an error"
            }
       },

       {"1298",
          new String[]{
                "La base de datos \"{0}\" no est\u00e1 configurada en la copia de trabajo \"{1}\".",
                "*Cause: The specified database did not exist in the supplied working copy.",
                "*Action: Specify a database which is configured in the supplied working copy."
           }
       },

       {"1299",
        new String[] {
             "La opci\u00f3n '-pqpool' no est\u00e1 soportada en un entorno que no sea Exadata.",
             "*Cause: The '-pqpool' option was specified in a non-Exadata environment.",
             "*Action: Reissue the command without the '-pqpool' option or with the '-pqpool' option in an Exadata environment."
        }
     },

     {"1300",
        new String[] {
             "La opci\u00f3n '-newpqpool' no est\u00e1 soportada en un entorno que no sea Exadata.",
             "*Cause: The '-newpqpool' option was specified in a non-Exadata environment.",
             "*Action: Reissue the command without the '-newpqpool' option or with the '-newpqpool' option in an Exadata environment."
        }
     },

    {"1301",
        new String[]{
            "Uso no v\u00e1lido de la opci\u00f3n ''-pqpool'' en el cluster est\u00e1ndar {0}.",
            "*Cause: The attempted operation was rejected because the ''-pqpool'' option, which is supported only in Oracle Flex Cluster, was specified in the indicated cluster, which was a standard cluster.",
            "*Action: Reissue the command without the ''-pqpool'' option or choose an Oracle Flex Cluster as the target cluster."
        }
    },

    {"1302",
        new String[]{
            "Uso no v\u00e1lido de la opci\u00f3n ''-newpqpool'' en el cluster est\u00e1ndar {0}.",
            "*Cause: An attempt to create a new parallel query server pool was rejected because the ''-newpqpool'' option, which is supported only in Oracle Flex Cluster, was specified in the indicated cluster, which was a standard cluster.",
            "*Action: Reissue the command without the ''-newpqpool'' option or choose an Oracle Flex Cluster as the target cluster."
        }
    },

    {"1303",
        new String[]{
            "ACFS no est\u00e1 disponible en nodos PQ.",
            "*Cause: The ACFS storage type is not available on PQ nodes.",
            "*Action: Use '-pqpool' or '-newpqpool' option with non-ACFS storage types."
        }
    },

    {"1304",
        new String[] {
            "falta la opci\u00f3n ''-oraclebase'' para crear la copia de trabajo con parches no existente: {0}",
            "*Cause: An attempt to create a patched working copy was rejected because the ''-oraclebase'' option required for creating a new working copy was not specified.",
            "*Action: Reissue the command and supply the ''-oraclebase'' option."
        }
     },

    {"1305",
        new String[] {
            "Se ha especificado una opci\u00f3n ''-oraclebase'' incorrecta para la copia de trabajo existente: {0}.",
            "*Cause: An attempt to move the databases was rejected because the ''-oraclebase'' option was specified for an existing patched working copy that does not require it.",
            "*Action: Rerun the ''rhpctl move database'' command without the ''-oraclebase'' option."
        }
     },

    {"1306",
          new String[] {
            "fallo al mover la base de datos porque la ruta de acceso del directorio ra\u00edz de software {0} est\u00e1 compartida y la de la copia de trabajo {1} no lo est\u00e1",
            "*Cause: An attempt to move a database between Oracle homes was rejected because the source Oracle home was shared while the destination was not.",
            "*Action: To move databases between Oracle homes, specify source and destination Oracle homes that are either both shared or both not shared, or where the source Oracle home is not shared and the destination is shared."
           }
    },

    {"1307",
              new String[] {
                "fallo al mover la base de datos porque el usuario ha especificado la opci\u00f3n '-path' o '-image' para una copia de trabajo con parches existente",
                "*Cause: An attempt to move database was rejected because the '-path' or '-image' option was specified. The '-path' or '-image' option should not be entered if the patched working copy has been created.",
                "*Action: Retry the command without the '-path' or '-image' option."
               }
    },

    {"1308",
          new String[] {
            "empezando a mover las siguientes bases de datos: \"{0}\"",
            "*Cause: Status message",
            "*Action: Not an error"
           }
    },

    {"1309",
        new String[] {
            "Fallo al intentar importar la imagen \"{0}\" porque el directorio ra\u00edz de software especificado es para la plataforma \"{1}\", mientras que la plataforma de cluster es \"{2}\".",
            "*Cause: The software home supplied was for a different platform than the one on cluster.",
            "*Action: Retry the command specifying a software home that matches the cluster platform."
        }
    },

    {"1310",
         new String[] {
            "El tipo de base de datos RacOneNode no est\u00e1 soportado en las versiones anteriores a la 11.2.",
            "*Cause: An attempt to create a database of type 'RacOneNode' was rejected because database type RacOneNode is not supported in pre-11.2 versions.",
            "*Action: Retry the operation specifying a supported database type."
        }
    },

    {"1311",
         new String[] {
            "fallo al obtener el tama\u00f1o del directorio de la ruta de acceso \"{0}\" durante la importaci\u00f3n de la imagen de \"{1}\"",
            "*Cause: An attempt to determine directory size during import image failed because either the current user or the owner specified does not have read and execute permissions for the specified directory.",
            "*Action: Ensure that either the current user or the owner specified with ''-pathowner'' has read and execute permissions for the specified directory. Examine the accompanying error messages for more information."
        }
    },

    {"1312",
      new String[] {
        "fallo al mover la base de datos porque la ruta de acceso no se ha proporcionado para la copia de trabajo con parches",
        "*Cause: An attempt to move a database between Oracle homes was rejected because the source working copy is shared and a shared path was not provided for the patched working copy.",
        "*Action: Either specify source and destination Oracle homes that are both local non-shared, or specify a valid shared path for the patched working copy."
       }
   },

    {"1313",
         new String[] {
            "No se puede acceder al cliente de aprovisionamiento de directorio ra\u00edz de Rapid (RHPC).",
            "*Cause: An error occurred while attempting to connect to the Rapid Home Provisioning Client (RHPC).",
            "*Action: Examine the accompanying errors for more information."
          }
     },

     {"1314",
         new String[]{
            "El GUID {1} del cluster del cliente de aprovisionamiento de directorio ra\u00edz de Rapid \"{0}\" no coincide con el valor almacenado en el repositorio {2}.",
            "*Cause: An attempt to connect to the Rapid Home Provisioning Server failed because the cluster GUID of the Rapid Home Provisioning Client did not match the cluster GUID stored in the Rapid Home Provisioning Server repository.",
            "*Action: Contact the Rapid Home Provisioning Server site administrator to enable the client."
        }
     },

     {"1315",
         new String[]{
          "Se ha especificado un valor no v\u00e1lido \"{0}\" para la opci\u00f3n de plataforma. Los valores v\u00e1lidos son:\n{1}",
          "*Cause: The command was rejected because the value specified for the ''-platform'' option was not a valid OS platform.",
          "*Action: Supply a valid platform and retry the command."
        }
     },

     {"1316",
        new String[]{
           "No se ha configurado ninguna imagen con los atributos especificados.",
           "*Cause: Status message",
           "*Action: Not an error"
          }
      },

      {"1317",
          new String[] {
                "El propietario \"{0}\" del directorio ra\u00edz de origen no coincide con el propietario \"{1}\" de la copia de trabajo con parches \"{2}\".",
                "*Cause: An attempt to move the database failed because the source software home path and patched working copy ownerships are different.",
                "*Action: Create or specify a patched working copy with the same owner as the source home and retry the move database operation."
               }
       },

      {"1318",
          new String[] {
              "No se ha creado la base de datos \"{0}\" con la ruta de acceso del directorio ra\u00edz del software \"{1}\".",
              "*Cause: An attempt to delete or move the specified database was rejected because the software home path was not the one used to create the database.",
              "*Action: Specify the software home path with which the database was created."
            }
       },

      {"1319",
          new String[] {
              "La ruta de acceso del directorio ra\u00edz del software especificada no tiene bases de datos que mover.",
              "*Cause: An attempt to move a database from a software home path failed because the specified software home path did not have any databases configured.",
              "*Action: Specify a software home path that has at least one database."
            }
       },

      {"1320",
          new String[] {
              "fallo al validar que el directorio ra\u00edz {0} del cluster {1} es de la plataforma {2}",
              "*Cause: An error occurred while validating the platform of the home to be imported.",
              "*Action: Examine the accompanying error messages."
          }
       },

       {"1321",
           new String[] {
                "se ha especificado un tipo de almacenamiento no v\u00e1lido, \"RHP_MANAGED\", para un cliente sin un grupo de discos",
                "*Cause: An attempt to add a working copy failed because the storage type was specified as RHP_MANAGED for a client without disk groups.",
                "*Action: Add disk groups to the client or specify another storage type."
            }
       },

       {"1322",
        new String[]{
            "no se han encontrado servidores disponibles para el pool \"{0}\"",
            "*Cause:  1) If \"{0}\" is an existing pool, it does not have any active servers to host the new database instance.\n" +
                    "         2) If \"{0}\" is a new pool to be added, there are no free servers that can be assigned to the new pool.",
            "*Action: Either specify an existing pool with active servers, or create a new pool and make sure that:\n" +
                "         1) for a new server pool in an Oracle Flex Cluster, there is at least one free Hub Node server;\n" +
                "         2) for a new server pool in a Regular Cluster, there is at least one free server;\n" +
                "         3) for a new PQ pool, there is at least one free Leaf Node server in an Oracle Flex Cluster."
         }
       },

       {"1323",
           new String[] {
                "El pool {0} ya existe.",
                "*Cause: The specified pool already exists.",
                "*Action: Use the existing pool or specify another name for the new pool."
            }
        },

       {"1324",
           new String[] {
            "La versi\u00f3n de software de infraestructura de grid de la ruta de acceso de directorio ra\u00edz especificada {0} no es v\u00e1lida para la operaci\u00f3n de importaci\u00f3n.",
            "*Cause: The command was rejected because the Grid Infrastruture software version is not a valid version for this operation.",
            "*Action: Supply a home path with the Grid Infrastructure software version 11.2.0.3 and above."
            }
         },

       {"1325",
          new String[] {
            "Creando instant\u00e1nea \"{0}\"...",
            "*Cause: Status message",
            "*Action: Not an error"
          }
       },

       {"1326",
          new String[] {
            "La ruta de acceso del directorio ra\u00edz se ha definido en {0}.",
            "*Cause: Status message",
            "*Action: Not an error"
            }
       },

       {"1327",
            new String[] {
                "El software de infraestructura de grid no se puede aprovisionar desde el cliente de aprovisionamiento de directorio ra\u00edz de Rapid.",
                "*Cause: The command was rejected because the Grid Infrastruture could not be provisioned from Rapid Home Provisioning Client.",
                "*Action: Issue the provisioning command from the Rapid Home Provisioning Server."
            }
       },

       { "1328",
         new String[]{
           "Tipo de Cluster: {0}",
           "*Cause:",
           "*Action:"
          }
       },

       { "1329",
         new String[]{
           "Nodos de Cluster: {0}",
           "*Cause:",
           "*Action:"
          }
       },

       { "1330",
         new String[]{
           "Nombre de Cluster: {0}",
           "*Cause:",
           "*Action:"
          }
       },

       { "1331",
         new String[]{
            "fallo al ejecutar el comando porque no se ha emitido desde el servidor de aprovisionamiento de directorio ra\u00edz de Rapid (RHPS)",
            "*Cause: The command was rejected because it can only be issued from Rapid Home Provisioning Server (RHPS).",
            "*Action: Retry the command from Rapid Home Provisioning Server (RHPS)."
           }
       },

       { "1332",
         new String[]{
            "El tipo de imagen de \"{0}\" no es ORACLEGISOFTWARE.",
            "*Cause: An incorrect image type was specified for Oracle Grid Infrastructure provisoning.",
            "*Action: Specify an image with image type ORACLEGISOFTWARE."
          }
       },

       { "1333",
         new String[]{
            "Las bases de datos se est\u00e1n moviendo actualmente desde la copia de trabajo {0} o hasta ella.",
            "*Cause: An attempt to start moving databases from or to the indicated working copy was rejected because of an ongoing move operation.",
            "*Action: Retry after completing or aborting the ongoing move operation."
           }
       },

       { "1334",
         new String[]{
            "No hay ninguna base de datos que se est\u00e9 moviendo desde la copia de trabajo {0}.",
            "*Cause: An attempt to resume or abort moving databases from the indicated working copy was rejected because a move operation had not been initiated for the indicated working copy.",
            "*Action: Attempt to resume or abort a move operation only when a move has been initiated."
           }
       },

       { "1335",
         new String[]{
            "Se ha especificado una opci\u00f3n inesperada ''{0}'' para el directorio ra\u00edz de Oracle {1} de la versi\u00f3n {2}.",
            "*Cause: The attempted operation was rejected because the indicated option was not supported for the indicated version of Oracle home.",
            "*Action: Retry the command without the indicated option."
           }
       },

       { "1336",
         new String[]{
            "reiniciando bases de datos: \"{0}\" en los nodos: \"{1}\"",
            "*Cause: Status message",
            "*Action: Not an error"
           }
        },

        { "1337",
          new String[]{
            "Siga ejecutando 'rhpctl move database {-sourcewc <nombre_copia_trabajo> | " +
            "-sourcehome <ruta_directorio_ra\u00EDz_oracle> [-client <nombre_cluster>]} " +
            "-continue'.",
            "*Cause: Status message",
            "*Action: Not an error"
           }
        },

        { "1338",
           new String[]{
            "Las bases de datos se est\u00e1n moviendo actualmente desde el directorio ra\u00edz de Oracle en {0} o hasta \u00e9l.",
            "*Cause: An attempt to start moving databases from or to the indicated Oracle home was rejected because of an ongoing move operation.",
            "*Action: Retry after completing or aborting the ongoing move operation."
             }
         },

       { "1339",
         new String[]{
            "No hay ninguna base de datos que se est\u00e9 moviendo actualmente desde el directorio ra\u00edz de Oracle en {0}.",
            "*Cause: An attempt to resume or abort moving databases from the indicated Oracle home was rejected because a move operation had not been initiated for the indicated Oracle home.",
            "*Action: Attempt to resume or abort a move operation only when a move has been initiated."
            }
        },

     { "1340",
       new String[]{
        "Se ha rechazado la nueva ejecuci\u00f3n de ''add workingcopy'' porque la lista de nodos especificada no contiene el nodo local {0} especificado originalmente.",
        "*Cause: An attempt to re-execute ''add workingcopy'' was rejected because the specified node list did not contain the indicated local node originally specified. Some operations had already been performed on the local node during the earlier execution, so that node must be included when re-running the command.",
        "*Action: Reissue the failed command ensuring that the local node is part of the node list specified."
        }
     },

     { "1341",
        new String[]{
            "Se ha rechazado la nueva ejecuci\u00f3n de ''add workingcopy'' porque el valor ''{1}'' suministrado para el par\u00e1metro del archivo de respuesta ''{0}'' es diferente del especificado originalmente: ''{2}''.",
            "*Cause:  Re-execution of the ''add workingcopy'' command failed because the response file contents did not match the one used for the original execution.",
            "*Action: Retry the command with the same response file contents used for the first execution of the command."
         }
      },

    {"1342",
        new String[] {
            "copias de trabajo con origen y destino id\u00e9nticos",
            "*Cause: An attempt to upgrade the database was rejected because the specified source and destination working copies were the same.",
            "*Action: Ensure that the source and destination working copies are different for the upgrade database operation."
           }
    },

    {"1343",
        new String[] {
                "La copia de trabajo de origen no se ha creado a partir de una imagen del tipo ORACLEDBSOFTWARE.",
                "*Cause: An attempt to upgrade a database failed because the source working copy was not created from an image of type ORACLEDBSOFTWARE.",
                "*Action: Ensure that the source working copy was created from an image of type ORACLEDBSOFTWARE for the upgrade database operation."
            }
    },

    {"1344",
        new String[]{
                "La operaci\u00f3n de cambio de versi\u00f3n de la base de datos de la copia de trabajo especificada no se puede ejecutar desde el cliente de aprovisionamiento de directorio ra\u00edz de Rapid (RHPC) \"{0}\".",
                "*Cause: The working copy was not created by this Rapid Home Provisioning Client.",
                "*Action: Execute the command from the cluster that created this working copy."
        }
    },

    {"1345",
        new String[] {
            "fallo al cambiar la versi\u00f3n de la base de datos porque el usuario ha especificado la opci\u00f3n '-image' para una copia de trabajo de destino existente",
            "*Cause: An attempt to upgrade a database was rejected because the '-image' option was specified. The '-image' option must not be entered if the destination working copy has been created.",
            "*Action: Retry the command without the '-image' option."
        }
    },

    {"1346",
        new String[] {
           "La copia de trabajo de destino no se ha creado a partir de una imagen del tipo ORACLEDBSOFTWARE.",
           "*Cause: An attempt to upgrade the database failed because the destination working copy was not created from an image of type ORACLEDBSOFTWARE.",
           "*Action: Ensure that the destination working copy is created from an image of type ORACLEDBSOFTWARE."
        }
    },

   {"1347",
        new String[] {
           "La versi\u00f3n de la copia de trabajo de origen {0} y la versi\u00f3n de la copia de trabajo de destino {1} son incorrectas.",
           "*Cause: An attempt to upgrade the database failed because the source and destination working copy versions were incorrect.",
           "*Action: Ensure that the source working copy version is equal to Oracle Database 10g Release 5 (10.2.0.5), or later than Oracle Database 11g Release 2 (11.2.0.2) but earlier than Oracle Database 12c Release 2 (12.2). Also, ensure that the destination working copy version is equal to or later than Oracle Database 12c Release 1 (12.1.0.1)."
        }
    },

  {"1348",
        new String[] {
           "La versi\u00f3n de la copia de trabajo de origen y de la copia de trabajo de destino {0} es la misma.",
           "*Cause: An attempt to upgrade the database failed because the source working copy and destination working copy version were the same.",
           "*Action: Ensure that the source working copy version is equal to Oracle Database 10g Release 5 (10.2.0.5), or later than Oracle Database 11g Release 2 (11.2.0.2) but earlier than Oracle Database 12c Release 2 (12.2). Also, ensure that the destination working copy version is equal to or later than Oracle Database 12c Release 1 (12.1.0.1)."
        }
    },

  {"1349",
        new String[] {
           "La versi\u00f3n de la copia de trabajo de destino {0} es inferior a la versi\u00f3n de la copia de trabajo de origen {1}.",
           "*Cause: An attempt to upgrade the database failed because the destination working copy version was lower than the source working copy version.",
           "*Action: Ensure that the source working copy version is equal to Oracle Database 10g Release 5 (10.2.0.5), or later than Oracle Database 11g Release 2 (11.2.0.2) but earlier than Oracle Database 12c Release 2 (12.2). Also, ensure that the destination working copy version is is equal to or later than Oracle Database 12c Release 1 (12.1.0.1)."
        }
    },

  {"1350",
        new String[] {
           "El propietario de la copia de trabajo de origen y el propietario de la copia de trabajo de destino son diferentes.",
           "*Cause: An attempt to upgrade the database failed because the source and destination working copy owners were different.",
           "*Action: Ensure that the source and destination working copy owners are the same for the upgrade database operation."
        }
    },

  {"1351",
        new String[] {
           "La copia de trabajo de origen est\u00e1 configurada en un cluster diferente al de la copia de trabajo de destino.",
           "*Cause: An attempt to upgrade the database failed because the source and destination working copies were configured in different clusters.",
           "*Action: Ensure that the source and destination working copies are configured in the same cluster."
        }
    },

  {"1352",
        new String[] {
            "La opci\u00f3n '-image' necesaria para crear la copia de trabajo no se ha especificado.",
            "*Cause: The attempt to upgrade the database using 'rhpctl upgrade database' failed because the '-image' option was not specified.  The '-image' option is required to create a new working copy to specify the image from which to create the working copy.",
            "*Action: Either request a new working copy using both '-image' and '-dstwc' or specify an existing working copy using the '-dstwc' option."
        }
  },

 {"1353",
            new String[] {
               "fallo al cambiar de versi\u00f3n una base de datos con la copia de trabajo {0}, porque el sistema de archivos de imagen {1} con el dispositivo de volumen {2} est\u00e1 fuera de l\u00ednea",
               "*Cause: An attempt to upgrade a database failed because the file system resource of the image containing the supplied working copy was offline.",
               "*Action: Use the ''srvctl start filesystem'' command with the corresponding volume device to start the file system resource for the image containing the working copy. Retry the command."
            }
 },

 {"1354",
            new String[] {
                "fallo al cambiar la versi\u00f3n de la base de datos con la copia de trabajo {0}, porque el sistema de archivos {1} con el dispositivo de volumen {2} est\u00e1 fuera de l\u00ednea en el cluster del cliente de aprovisionamiento de directorio ra\u00edz de Rapid",
                "*Cause: An attempt to upgrade a database failed because the file system resource in the Rapid Home Provisioning Client containing the supplied working copy was offline.",
                "*Action: Use the ''srvctl start filesystem'' command in the Rapid Home Provisioning Client cluster with the corresponding volume device to start the indicated file system resource. Retry the command."
         }
  },

  {"1355",
        new String[] {
            "Empezando a cambiar de versi\u00f3n la base de datos de \"{0}\" a \"{1}\" en el cluster de cliente",
            "*Cause: Status message",
            "*Action: Not an error"
        }
   },

  {"1356",
        new String[] {
            "Se ha terminado la operaci\u00f3n de cambio de versi\u00f3n de la base de datos en el cluster de cliente",
            "*Cause: Status message",
            "*Action: Not an error"
        }
   },

  {"1357",
        new String[] {
           "La copia de trabajo de origen no est\u00e1 completa.",
           "*Cause: The source working copy was in a partially completed state.",
           "*Action: Retry the 'rhpctl upgrade database' command after ensuring that the source working copy has been created successfully."
        }
  },

  {"1358",
            new String[] {
                    "La copia de trabajo de destino especificada no est\u00e1 completa.",
                    "*Cause: The destination working copy was in a partially completed state.",
                    "*Action: Use the 'rhpctl add workingcopy' command to create a complete destination working copy. Ensure that options such as '-oraclebase', '-user', and '-client' are set the same as in the source working copy. Retry the 'rhpctl upgrade database' command."
                }
        },

  {"1359",
       new String[] {
           "Empezando a cambiar de versi\u00f3n la base de datos de \"{0}\" a \"{1}\" en el cluster de servidor",
           "*Cause: Status message",
           "*Action: Not an error"
                }
   },

  {"1360",
       new String[] {
            "Se ha terminado la operaci\u00f3n de cambio de versi\u00f3n de la base de datos en el cluster de servidor",
            "*Cause: Status message",
            "*Action: Not an error"
                }
   },

  {"1361",
        new String[] {
                "fallo al cambiar de versi\u00f3n la base de datos porque no se ha proporcionado la ruta de acceso para la copia de trabajo de destino",
                "*Cause: An attempt to upgrade a database between Oracle homes was rejected because the source working copy was shared and a shared path was not provided for the destination working copy.",
                "*Action: Either specify source and destination Oracle homes that are both local non-shared, or specify a valid shared path for the destination working copy."
        }
    },

  {"1362",
        new String[] {
           "fallo al cambiar de versi\u00f3n la base de datos porque la ruta de acceso del directorio ra\u00edz de software para la copia de trabajo de origen {0} est\u00e1 compartida y la de la copia de trabajo de destino {1} no lo est\u00e1",
           "*Cause: An attempt to upgrade a database between Oracle homes was rejected because the source Oracle home was shared and the destination Oracle home was not shared.",
           "*Action: Specify a pair of working copies where if the source working copy is shared the destination is also shared."
        }
  },

  {"1363",
           new String[] {
              "iniciando comprobaci\u00f3n de la operaci\u00f3n de cambio de versi\u00f3n de la base de datos en el cluster de cliente",
              "*Cause: Status message",
              "*Action: Not an error"
        }
   },

  {"1364",
           new String[] {
              "fallo al recuperar la informaci\u00f3n de parche de la copia de trabajo \"{0}\"",
              "*Cause:  An attempt to query working copy information failed because the patch information could not be retrieved from the indicated working copy.",
              "*Action: Examine the accompanying error messages for more information, address reported issues, and retry."
        }
 },

 {"1365",
           new String[] {
              "El tipo de imagen \"{0}\" no es adecuado para el aprovisionamiento de la base de datos de instancia \u00fanica.",
              "*Cause: Image of type SOFTWARE was used for standalone provisioning.",
              "*Action: Reissue the command with image of type either ORACLEDBSOFTWARE or ORACLEGISOFTWARE."
        }
 },

 {"1366",
           new String[] {
              "La ruta de acceso de montaje especificada \"{0}\" no est\u00e1 vac\u00eda.",
              "*Cause: The specified mount path was not empty.",
              "*Action: Reissue the command with an empty mount path."
        }
},

 {"1367",
           new String[] {
              "El valor especificado \"{0}\" para \"-datafileDestination\" no existe.",
              "*Cause: The specified datafileDestination did not exist.",
              "*Action: Reissue the command specifying a valid database storage location."
        }
},

 {"1368",
           new String[] {
              "No se puede escribir en la ubicaci\u00f3n especificada \"{0}\" para \"-datafileDestination\".",
              "*Cause: A supplied database storage location was not writable by the user.",
              "*Action: Either specify a location writable by the user or reissue the command as a user with write authorization to the location."
        }
},

 {"1369",
         new String[] {
              "La copia de trabajo especificada, \"{0}\", no se ha aprovisionado en el nodo \"{1}\".",
               "*Cause: An attempt to add a database was rejected because the specified working copy was not provisioned on the specified node.",
               "*Action: Specify a working copy that is provisioned on the specified node."
             }
 },

 {  "1370",
             new String[] {
                  "La copia de trabajo especificada, \"{0}\", no se ha aprovisionado en el nodo aut\u00f3nomo.",
                   "*Cause: An attempt to add a database was rejected because the specified working copy was not provisioned on any standalone node.",
                   "*Action: Specify a working copy that is provisioned on the standalone node."
                 }
 },

    {"1371",
        new String[] {
          "La ruta de acceso del directorio ra\u00edz de Oracle especificada, {0}, ya la est\u00e1 utilizando la copia de trabajo {1} en el nodo {2}.",
          "*Cause: An attempt to add the specified working copy was rejected because the specified Oracle home path was already in use.",
          "*Action: Retry the command specifying the path for an Oracle home that is not already in use."
      }
    },

    {"1372",
          new String[] {
              "El nodo \"{0}\" no existe.",
              "*Cause: The provided node does not exist.",
              "*Action: Reissue the command with existing node."
          }
    },

    {"1373",
          new String[] {
              "Faltan las credenciales necesarias para la conexi\u00f3n al nodo remoto.",
              "*Cause: The requested standalone provisioning was rejected because credentials required for remote node connection were not provided.",
              "*Action: Provide either the credentials needed for remote connection or a working copy with RHP target."
         }
    },

    {"1374",
          new String[] {
              "No se necesitan las credenciales para el aprovisionamiento de directorio ra\u00edz de Rapid.",
              "*Cause: Credentials were provided for Rapid Home Provisioning.",
              "*Action: Reissue the command either without the credentials for remote connection, but including the -client option, or with the working copy existing on a standalone node. To determine whether the working copy exists on a standalone node, issue the command 'rhpctl query workingcopy -workingcopy <workingcopy_name>'."
         }
    },

    {"1375",
         new String[]{
            "La opci\u00f3n '-datafileDestination' no especifica la ruta de acceso absoluta para crear una base de datos de instancia \u00fanica en un nodo aut\u00f3nomo.",
            "*Cause: An attempt to provision a single instance database on standalone node was rejected because the '-datafileDestination' argument was not an absolute path.",
            "*Action: Supply an absolute path for the '-datafileDestination' option and retry the command."
        }
    },

    {"1376",
        new String[] {
           "El usuario no existe en los nodos \"{0}\".",
           "*Cause: The user did not exist on one or more nodes as indicated.",
           "*Action: Ensure that user exists on all the specified nodes."
        }
    },

    {"1377",
        new String[] {
                "Aut\u00f3nomo: {0}",
                "*Cause:",
                "*Action:"
            }
    },

    {"1378",
        new String[]{
           "La versi\u00f3n de la imagen especificada es \"{0}\" y no est\u00e1 soportada.",
           "*Cause: An image with an unsupported version was specified for Oracle Grid Infrastructure provisoning.",
           "*Action: Specify an image with version 11.2.0.3.0, 11.2.0.4.0, 12.1.0.2.0, or higher and retry."
        }
     },

    {"1379",
        new String[]{
          "No existe el archivo de respuesta de infraestructura de grid de Oracle {0}.",
          "*Cause: An attempt to locate the specified Oracle Grid Infrastructure response file failed.",
          "*Action: Ensure that the full path of the Oracle Grid Infrastructure response file is correctly specified."
        }
    },

    {"1380",
        new String[]{
          "El archivo de respuesta de infraestructura de grid de Oracle {0} no es un archivo.",
          "*Cause: The specified Oracle Grid Infrastructure response file was a directory.",
          "*Action: Ensure that the full path of the Oracle Grid Infrastructure response file is correctly specified."
        }
    },

    {"1381",
        new String[]{
          "El par\u00e1metro \"{0}\" est\u00e1 vac\u00edo.",
          "*Cause: A value was not specified for the parameter in the response file or command line.",
          "*Action: Specify a usable value for the parameter and retry."
        }
    },

    {"1382",
        new String[]{
          "Se ha especificado un par\u00e1metro no v\u00e1lido \"{0}\" en el archivo de respuesta de la infraestructura de grid de Oracle.",
          "*Cause: An invalid parameter was specified in the response file.",
          "*Action: Specify valid parameters in the response file and retry."
        }
    },

    {"1383",
        new String[]{
          "no se ha proporcionado la ruta de acceso de generaci\u00f3n del archivo de respuesta",
          "*Cause: This is an internal error.",
          "*Action: Contact Oracle Support Services."
        }
    },

    {"1384",
        new String[]{
          "El par\u00e1metro de entrada es nulo o est\u00e1 vac\u00edo.",
          "*Cause: This is an internal error.",
          "*Action: Contact Oracle Support Services."
        }
    },

    {"1385",
     new String[]{
             "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''subscribe series''.",
             "*Cause: The user running the ''rhpctl subscribe series'' command did not have the required authorization.",
             "*Action: Request the authorization from your administrator or perform the "
              + "operation from a user ID that has the required authorization."
       }
   },

   {"1386",
     new String[]{
             "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''unsubscribe series''.",
             "*Cause: The user running the ''rhpctl unsubscribe series'' command did not have the required authorization.",
             "*Action: Request the authorization from your administrator or perform the "
              + "operation from a user ID that has the required authorization."
       }
    },

    {"1387",
     new String[]{
             "El usuario \"{0}\" no est\u00e1 registrado con una direcci\u00f3n de correo electr\u00f3nico.",
             "*Cause: An attempt to unregister the email address of the user was rejected because the " +
             "user was not registered with an email address.",
             "*Action: Supply a user with registered email address and retry."
      }
    },

    {"1388",
     new String[]{
             "El usuario \"{0}\" ya est\u00e1 suscrito a la serie \"{1}\".",
             "*Cause: An attempt to subscribe a user to a series failed because the user " +
             "was already subscribed to the series.",
             "*Action: Supply another user name or series name and retry."
      }
    },

    {"1390",
     new String[]{
             "El usuario \"{0}\" no est\u00e1 suscrito a la serie \"{1}\".",
             "*Cause: An attempt to unsubscribe a user from a series failed because the " +
             "user was not subscribed to the series.",
             "*Action: Supply a subscribed user name and retry."
      }
    },

    {"1391",
      new String[]{
             "El usuario \"{0}\" ya est\u00e1 registrado con una direcci\u00f3n de correo electr\u00f3nico \"{1}\".",
             "*Cause: An attempt to register an email address for a user failed because the user "+
             "was already registered with an email address.",
             "*Action: Use the ''rhpctl modify user'' command to modify the email address of " +
             "the user or unregister the email address using ''rhpctl unregister user'' command and retry."
       }
    },

    {"1392",
      new String[]{
          "fallo al enviar la notificaci\u00f3n de correo electr\u00f3nico a los usuarios registrados, pero el comando emitido se ha ejecutado correctamente",
           "*Cause: Rapid Home Provisioning (RHP) failed to send user notifications via the " +
             "registered email account. Either the account credentials were incorrect or the email server " +
             "was not reachable.",
           "*Action: Ensure that the registered email for Rapid Home Provisioning (RHP) is correct " +
             "and that the email server is reachable."
       }
    },

    {"1393",
          new String[]{
              "Notificaci\u00f3n de registro de usuario",
              "*Cause: Status message",
              "*Action: Not an error"
         }
    },

    {"1394",
          new String[]{
                    "Se ha registrado para recibir notificaciones de correo electr\u00f3nico.",
                    "*Cause: Status message",
                    "*Action: Not an error"
             }
        },

  {"1395",
          new String[]{
              "Se ha modificado la direcci\u00f3n de correo electr\u00f3nico del usuario",
                    "*Cause: Status message",
                    "*Action: Not an error"
         }
    },

  {"1396",
          new String[]{
                        "Anular el registro de la direcci\u00f3n de correo electr\u00f3nico de notificaci\u00f3n del usuario",
                        "*Cause: Status message",
                        "*Action: Not an error"
              }
      },

  {"1397",
          new String[]{
                    "Se ha anulado el registro para recibir notificaciones de correo electr\u00f3nico.",
                    "*Cause: Status message",
                    "*Action: Not an error"
         }
  },

  {"1398",
          new String[]{
                     "Notificaci\u00f3n de inserci\u00f3n de imagen",
                     "*Cause: Status message",
                     "*Action: Not an error"
         }
  },

  {"1399",
         new String[]{
                       "La imagen \"{0}\" se ha insertado en la serie \"{1}\".",
                       "*Cause: Status message",
                       "*Action: Not an error"
         }
   },

    {"1400",
          new String[]{
                     "Notificaci\u00f3n de supresi\u00f3n de imagen",
                          "*Cause: Status message",
                          "*Action: Not an error"
         }
    },

    {"1401",
         new String[]{
                       "La imagen \"{0}\" se ha suprimido de la serie \"{1}\".",
                       "*Cause: Status message",
                           "*Action: Not an error"
         }
    },

    {"1402",
        new String[]{
            "El usuario especificado, \"{0}\", no est\u00e1 registrado con una direcci\u00f3n de correo electr\u00f3nico para recibir notificaciones de correo electr\u00f3nico.",
            "*Cause: The command was rejected because the user did not have a registered email address.",
            "*Action: Specify the ''-notify'' option with a user for whom an email address is registered."
        }
    },

    {"1403",
          new String[]{
              "Notificaci\u00f3n de adici\u00f3n de copia de trabajo",
              "*Cause: Status message",
              "*Action: Not an error"
         }
    },

    {"1404",
        new String[]{
             "Se ha agregado la copia de trabajo \"{0}\".",
             "*Cause: Status message",
             "*Action: Not an error"
        }
    },

    {"1405",
          new String[]{
              "Notificaci\u00f3n de supresi\u00f3n de copia de trabajo",
              "*Cause: Status message",
              "*Action: Not an error"
         }
     },

    {"1406",
        new String[]{
               "Se ha suprimido la copia de trabajo \"{0}\".",
               "*Cause: Status message",
               "*Action: Not an error"
        }
    },

    {"1407",
        new String[]{
                  "Notificaci\u00f3n de movimiento de base de datos",
                  "*Cause: Status message",
                  "*Action: Not an error"
             }
         },

    {"1408",
            new String[]{
                   "Las bases de datos \"{0}\" se han movido a la copia de trabajo \"{1}\".",
                   "*Cause: Status message",
                   "*Action: Not an error"
            }
     },

    {"1409",
        new String[]{
             "Eliminando directorio ra\u00edz de la copia de trabajo...",
             "*Cause: Status message",
             "*Action: Not an error"
         }
     },

    {"1410",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''add useraction''.",
           "*Cause: The user running the ''rhpctl add useraction'' command did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },

    {"1411",
        new String[]{
          "Ya existe la acci\u00f3n de usuario \"{0}\".",
          "*Cause: An existing user action with the same name was found when adding a new user action.",
          "*Action: Supply another user action name or delete the existing user action name and retry."
        }
    },

    {"1412",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''query useraction''.",
           "*Cause: The user running the ''rhpctl query useraction'' command did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },

    {"1413",
       new String[] {
            "No se ha configurado ninguna acci\u00f3n del usuario.",
            "*Cause:",
            "*Action:"
            }
    },

    {"1414",
             new String[] {
                "Nombre de acci\u00f3n del usuario: {0}",
                "*Cause:",
                "*Action:"
                }
    },

    {"1415",
             new String[] {
                 "No se ha configurado ninguna acci\u00f3n del usuario para el tipo de imagen \"{0}\".",
                 "*Cause:",
                 "*Action:"
                }
    },

    {"1416",
             new String[] {
                 "No se ha configurado ninguna acci\u00f3n del usuario para el tipo de imagen \"{0}\" y el tipo de operaci\u00f3n \"{1}\".",
                 "*Cause:",
                 "*Action:"
                }
    },

    {"1417",
             new String[] {
                 "Script de acci\u00f3n: {0}",
                 "*Cause:",
                 "*Action:"
                }
    },

    {"1418",
            new String[] {
                "Archivo de acci\u00f3n: {0}",
                "*Cause:",
                "*Action:"
                }
    },

    {"1419",
        new String[] {
        "Operaci\u00f3n previa o posterior: {0}",
        "*Cause:",
        "*Action:"
        }
    },

    {"1420",
        new String[] {
        "En error: {0}",
        "*Cause:",
        "*Action:"
        }
   },

    {"1421",
        new String[] {
        "\u00c1mbito de ejecuci\u00f3n: {0}",
        "*Cause:",
        "*Action:"
        }
  },

    {"1422",
        new String[] {
        "Tipo de operaci\u00f3n: {0}",
        "*Cause:",
        "*Action:"
        }
 },

    {"1423",
        new String[]{
           "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''delete useraction''.",
           "*Cause: The user running the ''rhpctl delete useraction'' command did not have the required authorization.",
           "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
        }
    },

    {"1424",
        new String[] {
          "Fallo en la operaci\u00f3n de supresi\u00f3n porque la acci\u00f3n de usuario \"{0}\" la est\u00e1n utilizando los siguientes tipos de imagen: \"{1}\".",
          "*Cause: An attempt to delete a user action failed because the user action is being used by one or more image types.",
          "*Action: Remove the user action for the following image types and retry."
              }
    },

    {"1425",
         new String[]{
            "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''add imagetype'' para el tipo de imagen \"{1}\".",
            "*Cause: The user running the ''rhpctl add imagetype'' command did not have the required authorization.",
            "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
         }
    },

    {"1426",
         new String[]{
           "Ya existe el tipo de imagen \"{0}\".",
           "*Cause: An existing image type with the same name was found when adding a new image type.",
           "*Action: Supply another image type name or delete the existing image type name and retry."
         }
    },

    {"1427",
         new String[]{
           "Acciones de usuario no v\u00e1lidas: {0}",
           "*Cause: One or more of the supplied user actions did not exist in the repository.",
           "*Action: Supply valid user actions and retry."
         }
    },

    {"1428",
           new String[]{
              "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''delete imagetype'' para el tipo de imagen \"{1}\".",
              "*Cause: The user running the ''rhpctl delete imagetype'' command did not have the required authorization.",
              "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
           }
    },

    {"1429",
             new String[] {
               "Fallo en la operaci\u00f3n de supresi\u00f3n porque el tipo de imagen \"{0}\" lo est\u00e1n utilizando las siguientes im\u00e1genes: \"{1}\".",
               "*Cause: An attempt to delete an image type failed because the image type was being used by one or more images.",
               "*Action: Remove the specified images from the repository or make sure that they have different image types before attempting to delete the image type."
               }
    },

    {"1430",
       new String[] {
            "No se ha configurado ning\u00fan tipo de imagen.",
            "*Cause:",
            "*Action:"
            }
    },

    {"1431",
             new String[] {
                "Tipo de imagen: {0}",
                "*Cause:",
                "*Action:"
                }
    },

    {"1432",
        new String[] {
        "Tipo de imagen base: {0}",
        "*Cause:",
        "*Action:"
        }
    },

    {"1433",
             new String[] {
                "Acciones de usuario: {0}",
                "*Cause:",
                "*Action:"
                }
    },

    {"1434",
        new String[] {
        "Im\u00e1genes: {0}",
        "*Cause:",
        "*Action:"
        }
        },

    {"1435",
     new String[]{
        "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''modify imagetype'' para el tipo de imagen \"{1}\".",
        "*Cause: The user running the ''rhpctl modify imagetype'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
     }
    },

    {"1436",
     new String[]{
        "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''allow imagetype'' para el tipo de imagen \"{1}\".",
        "*Cause: The user running the ''rhpctl allow imagetype'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
     }
    },

    {"1437",
     new String[]{
        "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''disallow imagetype'' para el tipo de imagen \"{1}\".",
        "*Cause: The user running the ''rhpctl disallow imagetype'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
     }
    },

    {"1438",
             new String[] {
                 "El usuario \"{0}\" del cluster \"{1}\" ya puede acceder al tipo de imagen {2}.",
                 "*Cause: An attempt to allow access privilege to the user was rejected because the user had already been granted access privilege to the image type using the ''rhpctl allow imagetype'' command.",
                 "*Action: Ensure the correct user was specified."
                }
    },

    {"1439",
        new String[] {
        "No se puede permitir el rol \"{0}\" para el tipo de imagen \"{1}\".",
        "*Cause: An attempt to allow the role access to the image type failed because the role was a built-in role associated with the imagetype.",
        "*Action: Specify a different role and retry."
        }
    },

    {"1440",
        new String[] {
         "El rol \"{0}\" ya puede acceder al tipo de imagen \"{1}\".",
         "*Cause: An attempt to allow access privilege to the role was rejected because the role had already been granted access privilege to the image type using the ''rhpctl allow imagetype'' command.",
         "*Action: Ensure the correct role was specified."
        }
    },

    {"1441",
        new String[] {
         "Al usuario \"{0}\" del cluster \"{1}\" nunca se le ha otorgado acceso al tipo de imagen {2}.",
         "*Cause: An attempt to revoke access privilege to the image type failed because the user had never been granted access to the image type using the ''rhpctl allow imagetype'' command.",
         "*Action: Use the ''rhpctl disallow imagetype'' command to revoke access privilege from another user."
        }
    },

    {"1442",
        new String[] {
        "Al rol \"{0}\" nunca se le ha otorgado acceso al tipo de imagen \"{1}\".",
        "*Cause: An attempt to revoke access privilege to the image type failed because the role had never been granted access to the image type using the ''rhpctl allow imagetype'' command.",
        "*Action: Use the ''rhpctl disallow imagetype'' command to disallow access privilege from another role."
        }
    },

    {"1443",
        new String[] {
            "No se puede anular el permiso del rol \"{0}\" para el tipo de imagen \"{1}\".",
            "*Cause: An attempt to revoke access to the image type failed because the role was a built-in role associated with the image type and was not granted access using the ''rhpctl allow imagetype'' command.",
            "*Action: Specify a different role and retry the command."
            }
    },

    {"1444",
     new String[]{
        "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''query imagetype'' para el tipo de imagen \"{1}\".",
        "*Cause: The user running the ''rhpctl query imagetype'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
     }
    },

    {"1445",
     new String[]{
        "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''modify image''.",
        "*Cause: The user running the ''rhpctl modify image'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
     }
    },

    {"1446",
       new String[] {
        "El tipo base del tipo de imagen \"{0}\" no coincide con el tipo base o el tipo de imagen incorporado de la imagen.",
        "*Cause: An attempt to modify the image type of the image failed because the base type of the target image type did not match the base type or built-in image type of the image.",
        "*Action: Retry the command with a target image type that has the same base type or built in image type of the image."
      }
    },
    {"1447",
        new String[]{
          "Fallo al recuperar la informaci\u00f3n del tipo de imagen",
          "*Cause: Internal error.",
          "*Action: Contact Oracle Support Services."
        }
    },

    {"1448",
          new String[] {
           "Fallo en la operaci\u00f3n de supresi\u00f3n porque el tipo de imagen \"{0}\" es un tipo de imagen incorporado.",
           "*Cause: An attempt to delete an image type was rejected because the image type was a built-in image type\n" +
         "         and was not added using the ''rhpctl add imagetype'' command.",
           "*Action: Specify a different image type and retry the command."
             }
       },

    {"1449",
          new String[] {
           "La ruta de acceso especificada {0} no es un directorio ra\u00edz de la base de datos Oracle",
           "*Cause: The specified home path does not contain the ''oracle'' binary or it is an Oracle Grid Infrastructure home.",
           "*Action: Make sure that the home path is an Oracle database home path."
             }
       },

    {"1450",
          new String[] {
           "La ruta de acceso especificada {0} no es un directorio ra\u00edz de infraestructura de grid de Oracle",
           "*Cause: The specified home path for the import image operation does not contain the ''crsd'' binary.",
           "*Action: Make sure that the home path is an Oracle Grid Infrastructure home path."
             }
       },

    {"1451",
          new String[] {
           "La opci\u00f3n '-pathowner' no se puede especificar para el tipo de imagen con el tipo base ORACLEDBSOFTWARE",
           "*Cause: A request to import an image was rejected because the '-pathowner' option was specified for importing the Oracle Database home.",
           "*Action: Omit the '-pathowner' option."
             }
       },

    {"1452",
          new String[] {
           "Se ha especificado una opci\u00f3n '-version' incorrecta (o una opci\u00f3n '-dbversion' obsoleta) con un tipo de imagen con el tipo base SOFTWARE.",
           "*Cause: An attempt to query images was rejected because the '-version' option (or obsolete '-dbversion' option) was specified together with an image type with base type SOFTWARE.",
           "*Action: Either remove the '-version' option (or obsolete '-dbversion' option) or specify an image type with base type other than SOFTWARE and retry the command."
             }
       },

    {"1453",
          new String[] {
           "El tipo base del tipo de imagen \"{0}\" no coincide con el tipo base del tipo de imagen de la imagen de copia de trabajo.",
           "*Cause: An attempt to add the image failed because the base type of the target image type did not match the base type of the image type of the working copy image.",
           "*Action: Retry the command with a target image type that has the same base type as the base type of the image type of the working copy image."
             }
       },

     {"1454",
          new String[] {
           "Fallo en la operaci\u00f3n de supresi\u00f3n porque el tipo de imagen \"{0}\" no existe.",
           "*Cause: An attempt to delete an image type failed because the image type did not exist.",
           "*Action: Specify a different image type and retry the command."
             }
        },

     {"1455",
     new String[]{
        "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''query imagetype''.",
        "*Cause: The user running the ''rhpctl query imagetype'' command did not have the required authorization.",
        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
     }
    },

    {"1456",
        new String[] {
           "Fallo en la operaci\u00f3n de consulta porque el tipo de imagen \"{0}\" no existe.",
           "*Cause: An attempt to get the image type configuration failed because the image type did not exist.",
           "*Action: Specify a different image type and retry the command."
             }
        },

    {"1457",
        new String[] {
           "Fallo en la operaci\u00f3n de supresi\u00f3n porque la acci\u00f3n de usuario \"{0}\" no existe.",
           "*Cause: An attempt to delete a user action failed because the user action did not exist.",
           "*Action: Specify a different user action and retry the command."
             }
        },

     {"1458",
      new String[] {
         "No es factible un factor de disponibilidad de servicio (SAF) del {0}% para el servicio {1}.",
         "*Cause: An attempted ''move database'' operation was rejected because the " +
                  "indicated service availability could not have been maintained for the indicated service because " +
                  "it was not running on a sufficient number of instances.",
         "*Action: Retry the command by specifying an appropriate service availability factor."
                }
       },

     {"1459",
       new String[] {
          "No hay bases de datos en ejecuci\u00f3n que pertenezcan a la copia de trabajo de origen o al directorio ra\u00edz de Oracle.",
          "*Cause: Status message",
          "*Action: Not an error"
        }
     },

     {"1460",
      new String[] {
         "Lotes: {0}",
         "*Cause: Status message",
         "*Action: Not an error"
       }
     },

     {"1461",
       new String[] {
         "Generando lotes...",
         "*Cause: Status message",
         "*Action: Not an error"
      }
     },

     {"1462",
      new String[] {
          "fallo al mover el directorio ra\u00edz de infraestructura de grid de Oracle porque la copia de trabajo de origen y de destino no pueden ser las mismas",
          "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because the specified source and destination working copies are the same.",
          "*Action: Specify different source and destination working copies and retry the operation."
      }
     },

     {"1463",
      new String[] {
          "no se ha podido realizar la operaci\u00f3n ''move'' del directorio ra\u00edz de la infraestructura de grid de Oracle para la copia de trabajo especificada desde el cliente de aprovisionamiento de directorio ra\u00edz de Rapid (RHPC) \"{0}\"",
          "*Cause: The Oracle Grid Infrastructure home could not be moved because the working copy was not created by this Rapid Home Provisioning Client.",
          "*Action: Execute the command from the cluster that created this working copy."
      }
    },

      {"1464",
        new String[] {
              "fallo al mover el directorio ra\u00edz de infraestructura de grid de Oracle porque la copia de trabajo de origen \"{0}\" est\u00e1 incompleta",
              "*Cause: The source working copy was in a partially completed state.",
              "*Action: Retry the ''rhpctl move gihome'' command after ensuring that the source working copy has been created successfully."
          }
        },

       {"1465",
         new String[] {
              "se ha especificado una opci\u00f3n '-path', '-image' o '-aupath' no v\u00e1lida para el movimiento del directorio ra\u00edz de infraestructura de grid de Oracle y que es una copia de trabajo de destino existente",
              "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because the '-path', '-image', or '-aupath' option was specified when there was an existing destination working copy.\"",
              "*Action: Retry the command without the '-path', '-image', or '-aupath' option."
            }
       },

        {
              "1466",
                  new String[] {
                        "iniciando comprobaci\u00f3n de posibilidad de compartir de la operaci\u00f3n 'move gihome' en el cluster de cliente",
                        "*Cause: Status message",
                        "*Action: Not an error"
                      }
             },

          {
              "1467",
                  new String[] {
                        "se ha terminado la comprobaci\u00f3n de posibilidad de compartir de los directorios ra\u00edz de Oracle de origen y de destino en el cluster de cliente",
                        "*Cause: Status message",
                        "*Action: Not an error"
                      }
             },

          {"1468",
              new String[] {
                "empezando a mover el directorio ra\u00edz de infraestructura de grid de Oracle" +
                " de la ubicaci\u00f3n del directorio ra\u00edz \"{0}\" a \"{1}\" en el cluster" +
                " de cliente \"{2}\"",
                "*Cause: Status message",
                "*Action: Not an error"
              }
            },

           {"1469",
                new String[] {
                "se ha terminado de mover el directorio ra\u00edz de infraestructura de grid de Oracle" +
                " en el cluster de cliente \"{0}\"",
                "*Cause: Status message",
                "*Action: Not an error"
                }
           },

           {"1470",
               new String[] {
                "empezando a mover el directorio ra\u00edz de infraestructura de grid de Oracle" +
                " de \"{0}\" a \"{1}\" en el cluster de servidor \"{2}\"",
                "*Cause: Status message",
                "*Action: Not an error"
            }
          },

          {"1471",
            new String[] {
                "se ha terminado de mover el directorio ra\u00edz de infraestructura de grid de Oracle" +
                " en el cluster de servidor \"{0}\"",
                "*Cause: Status message",
                "*Action: Not an error"
            }
          },

            {"1472",
                new String[] {
                    "fallo al mover o cambiar la versi\u00f3n del directorio ra\u00edz de la infraestructura de grid de Oracle a la copia de trabajo de destino cuyo tipo de imagen base no es ORACLEGISOFTWARE",
                    "*Cause: An attempt to move or upgrade the Oracle Grid Infrastructure home\n"
                            + "         failed because the destination working copy (to be created) was\n"
                            + "         not of base image type ORACLEGISOFTWARE.",
                    "*Action: Retry the command with a destination working copy created from an\n"
                            + "         image of base image type ORACLEGISOFTWARE."
                }
              },

            {"1473",
                    new String[] {
                        "La copia de trabajo de origen no se ha creado a partir de una imagen del tipo base ORACLEGISOFTWARE.",
                        "*Cause: An attempt to move the Oracle Grid Infrastructure home failed\n"
                                + "         because the source working copy was not created from an image of\n"
                                + "         base image type ORACLEGISOFTWARE.",
                        "*Action: Retry the command with a source working copy created from an image\n"
                                + "         of base image type ORACLEGISOFTWARE."
                    }
             },

           {"1474",
                        new String[] {
                            "fallo al mover el directorio ra\u00edz de infraestructura de grid de Oracle porque la copia de trabajo de origen y de destino son diferentes",
                            "*Cause: An attempt to move the Oracle Grid Infrastructure home failed because the source and destination working copy versions were different.",
                            "*Action: Retry the command with the same version of source and destination working copy."
                        }
            },

            {"1475",
                         new String[] {
                             "fallo al mover el directorio ra\u00edz de infraestructura de grid de Oracle porque el propietario de la copia de trabajo de origen y de destino son diferentes",
                             "*Cause: An attempt to move the Oracle Grid Infrastructure home failed because the source and destination working copy owners were different.",
                             "*Action: Ensure that the source and destination working copy owners are the same for the move gihome operation."
                        }
             },

            {"1476",
                             new String[] {
                         "fallo al mover el directorio ra\u00edz de infraestructura de grid de Oracle porque el propietario \"{0}\" del directorio ra\u00edz de origen no coincide con el propietario \"{1}\" de la copia de trabajo de destino \"{2}\"",
                         "*Cause: An attempt to move the Oracle Grid Infrastructure home failed because the owner of the source software home path and the destination working copy were different.",
                         "*Action: Create or specify a destination working copy with the same owner as the source home and retry the move gihome operation."
                        }
             },

             {
                 "1477",
                 new String[]{
                 "fallo al mover el directorio ra\u00edz de infraestructura de grid de Oracle porque la copia de trabajo de origen est\u00e1 configurada en otro cluster distinto del de la copia de trabajo de destino",
                 "*Cause: An attempt to move the  Oracle Grid Infrastructure home failed because the source and destination working copies were configured in different clusters.",
                 "*Action: Retry the command  with the source and destination working copies configured in the same cluster."
                    }
              },

            {
                "1478",
                new String[]{
                 "fallo al mover el directorio ra\u00edz de infraestructura de grid de Oracle porque no se ha especificado la opci\u00f3n '-image' necesaria para crear la copia de trabajo de destino",
                 "*Cause: An attempt to move the Oracle Grid Infrastructure failed because the '-image' option from which to create the new working copy was not specified.",
                 "*Action: Either request a new working copy using both -image and -destwc or specify an existing working copy using  the -destwc option."
                    }
             },

            { "1479",
                new String[] {
                "fallo al mover el directorio ra\u00edz de infraestructura de grid de Oracle en el cliente de aprovisionamiento de directorio ra\u00edz de Rapid \"{0}\"",
                "*Cause: An attempt to move the Oracle Grid Infrastructure home on the node where Rapid Home Provisoning client was running failed because the last node ''move gihome'' actions either failed with an error or timed out.",
                "*Action:  Examine the accompanying error messages and retry the command after addressing the cause for the error."
                    }
             },

            {"1480",
                new String[] {
                     "se ha especificado una opci\u00f3n no v\u00e1lida, \"{0}\", para el aprovisionamiento aut\u00f3nomo en una versi\u00f3n de cluster distinta de 11.2.0.4",
                     "*Cause: The specified option was invalid for a standalone provisioning on cluster version other than 11.2.0.4.",
                     "*Action: Reissue the command without the forbidden option."
                     }
            },

            {"1481",
                    new String[] {
                        "El grupo de discos \"{0}\" no existe.",
                        "*Cause: An attempt to provision a database was rejected because the specified disk group was not configured on the standalone target.",
                        "*Action: Supply the name of a disk group that is configured for the standalone target."
                     }
            },

           {"1482",
                new String[] {
                    "El nodo especificado \"{0}\" no es en el que est\u00e1 aprovisionada la copia de trabajo.",
                    "*Cause: The requested operation was rejected because the specified node was not part of the nodes on which the working copy was provisioned.",
                    "*Action: Reissue the command with a node on which the working copy was provisioned or specify the working copy that exists on the specified node."
                }
           },

           {
            "1483",
            new String[]{
                "falta la opci\u00f3n \"-node\" para crear una base de datos gestionada por administrador en un cluster cuya versi\u00f3n es anterior a 12.2",
                "*Cause: An attempt to create an administrator-managed database on a cluster\n"
                        + "         whose release is earlier than 12.2 was rejected because the '-node'\n"
                        + "         option was not specified.",
                "*Action: Reissue the command specifying the '-node' option."
                }
           },

           {"1484",
             new String[]{
                 "Se ha especificado m\u00e1s de un nodo para el aprovisionamiento aut\u00f3nomo de la base de datos de instancia \u00fanica.",
                "*Cause: The number of nodes specified for single instance database provisioning was not one.",
                "*Action: Specify only one node for the -node option."
                }
                },

       { "1485",
                    new String[] {
                        "El nodo de destino especificado, \"{0}\", forma parte del cluster \"{1}\", que no gestiona el servidor de aprovisionamiento de directorio ra\u00edz de Rapid.",
                        "*Cause: The specified target node was part of a cluster that is not managed by Rapid Home Provisioning Server.",
                        "*Action: Use ''rhpctl move gihome'' command to make this cluster managed by Rapid Home Provisioning Server and retry.\""
                         }
            },
       { "1486",
                    new String[] {
                         "Se ha especificado una opci\u00f3n inesperada ''{0}'' para mover una base de datos entre directorios ra\u00edz de base de datos de instancia \u00fanica de Oracle que est\u00e1n en un nodo que no pertenece a un cluster.",
                         "*Cause: The attempted ''move database'' operation was rejected because the indicated option was not supported.",
                         "*Action: Retry the command without the indicated option."
                         }
            },
       { "1487",
            new String[] {
                 "La opci\u00f3n ''{0}'' no se ha especificado para mover una base de datos de instancia \u00fanica.",
                 "*Cause: The attempted ''move database'' operation was rejected because the indicated option was not specified.",
                 "*Action: Specify the indicated option and retry the command."
                 }
          },
       {"1488",
                new String[]{
                    "La copia de trabajo \"{0}\" no es un directorio ra\u00edz de Oracle RAC.",
                    "*Cause: An attempt to move or upgrade a database failed because both the source and patched working copies were not Oracle RAC homes.",
                    "*Action: Specify an Oracle RAC home as the patched working copy and retry the command."
                 }
           },

       { "1489",
              new String[]{
                "La copia de trabajo con parches no est\u00e1 en el mismo nodo que la copia de trabajo de origen o el directorio ra\u00edz de Oracle.",
                "*Cause: An attempt to move or upgrade a single-instance database failed because the source working copy or Oracle home and the patched working copy are on different nodes.",
                "*Action: Ensure that the source working copy or Oracle home and the patched working copy are on the same node."
              }
       },

       {
           "1490",
           new String[]{
                "instale los parches SQL manualmente",
                "*Cause: Status message",
                "*Action: Not an error"
                            }
                },

       {
           "1491",
           new String[]{
             "Se ha especificado una opci\u00f3n inesperada, ''{0}'', para mover las bases de datos en un cluster cuya versi\u00f3n es, al menos, la {1}.",
             "*Cause: The attempted ''move database'' operation was rejected because the indicated option was not needed.",
             "*Action: Retry the command without the indicated option."
                    }
                },

     {
       "1492",
       new String[]{
            "Se ha especificado una opci\u00f3n inesperada ''{0}'' para mover una base de datos entre directorios ra\u00edz de base de datos de instancia \u00fanica de Oracle que est\u00e1n en un nodo que pertenece a un cluster de la versi\u00f3n {1}.",
            "*Cause: The attempted ''move database'' operation was rejected because the indicated option was not supported.",
            "*Action: Retry the command without the indicated option."
            }
      },
      {
         "1493",
         new String[]{
             "Se ha especificado una opci\u00f3n inesperada ''{0}'' para mover una base de datos de instancia \u00fanica entre directorios ra\u00edz de Oracle.",
             "*Cause: The attempted ''move database'' operation was rejected because the indicated option was not supported.",
             "*Action: Retry the command without the indicated option."
            }
       },

     { "1494",
                new String[] {
                    "operaci\u00f3n no permitida porque una operaci\u00f3n existente est\u00e1 actualmente en curso en la entidad \"{0}\" anteriormente ejecutada por el usuario \"{1}\" en el nodo \"{2}\" del cluster \"{3}\"",
                    "*Cause: An attempt to initiate an operation was rejected because an existing operation was currently in progress on the target entity. Only one operation can be in progress at a time on any entity.",
                    "*Action: Wait until the existing active operation finishes, then retry the command."
                    }
            },

      { "1495",
                new String[] {
                    "La opci\u00f3n '-newnodes' contiene roles de nodo para un cluster que no es un cluster de Oracle Flex.",
                    "*Cause: An attempt to add nodes with node roles specified in the '-newnodes' option was rejected because the target cluster was not an Oracle Flex Cluster.",
                    "*Action: Specify the value for the '-newnodes' option in the form of \"<node_name>:<node_vip>\" or specify an Oracle Flex Cluster as the target cluster."
                   }
        },

        { "1496",
            new String[] {
        "falta la opci\u00f3n '-targetnode' necesaria para realizar la operaci\u00f3n 'addnodes' en un cluster cuya versi\u00f3n es anterior a 12.2",
        "*Cause: An attempt to add nodes to a database home or a cluster failed because the '-targetnode' option was not specified.",
        "*Action: Retry specifying the '-targetnode' option."
        }
        },

        { "1497",
          new String[] {
        "El tipo de imagen base \"{1}\" de la copia de trabajo \"{0}\" es incompatible con la operaci\u00f3n solicitada.",
                "*Cause: The attempted ''addnodes'' or ''deletenodes'' operation was rejected because the base image type of the specified working copy was not ORACLEGISOFTWARE.",
                "*Action: None."
            }
         },
        { "1498",
          new String[] {
        "La copia de trabajo \"{0}\" es solo de software.",
                "*Cause: An attempt to add or delete nodes from the indicated working copy failed because it was software-only.",
                "*Action: Retry specifying a working copy that is not software-only."
            }
         },
        { "1499",
          new String[] {
        "La copia de trabajo \"{0}\" est\u00e1 incompleta.",
                "*Cause: An attempt to run an operation on the indicated working copy failed because it was incomplete.",
                "*Action: Retry the command making sure that the working copy supplied is complete."
            }
         },
        { "1500",
          new String[] {
        "intento no v\u00e1lido de aprovisionar una copia de trabajo en ACFS para un cluster con nodos de hoja",
                "*Cause: An attempt to provision a working copy was rejected because the client cluster contains Leaf nodes which cannot access ACFS storage.",
                "*Action: Specify the storage type to be NFS or LOCAL with non-ACFS path."
            }
         },
        { "1501",
          new String[] {
        "fallo al cambiar la versi\u00f3n del directorio ra\u00edz de infraestructura de grid de Oracle porque la versi\u00f3n de la copia de trabajo de origen especificada \"{0}\" es anterior a \"{1}\"",
                "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home failed because the source working copy version is incorrect.",
                "*Action: Ensure that the source working copy version is later than Oracle Database 11g Release 2 (11.2.0.2.0)."
            }
         },
        { "1502",
          new String[] {
        "fallo al cambiar la versi\u00f3n del directorio ra\u00edz de infraestructura de grid de Oracle porque la versi\u00f3n de la copia de trabajo de destino especificada \"{0}\" debe ser posterior a \"{1}\"",
                "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home failed because the destination working copy version is incorrect.",
                "*Action: Ensure that the destination working copy version is later than Oracle Database 12c Release 1 (12.1.0.1.0)."
            }
         },
        { "1503",
          new String[] {
        "fallo al cambiar la versi\u00f3n del directorio ra\u00edz de infraestructura de grid de Oracle porque la copia de trabajo de origen y de destino son la misma",
                "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home was rejected because the specified source and destination working copies are the same.",
                "*Action: Specify different source and destination working copies and retry the operation."
            }
         },
        { "1504",
          new String[] {
        "no se ha podido realizar la operaci\u00f3n ''upgrade'' del directorio ra\u00edz de la infraestructura de grid de Oracle para la copia de trabajo especificada desde el cliente de aprovisionamiento de directorio ra\u00edz de Rapid (RHPC) \"{0}\"",
                "*Cause: The Oracle Grid Infrastructure home could not be upgraded because the working copy was not created by this Rapid Home Provisioning Client.",
                "*Action: Execute the command from the cluster that created this working copy or specify a different working copy."
            }
         },
        { "1505",
          new String[] {
        "fallo al cambiar la versi\u00f3n del directorio ra\u00edz de infraestructura de grid de Oracle porque la copia de trabajo de origen \"{0}\" est\u00e1 incompleta",
                "*Cause: The source working copy was in a partially completed state.",
                "*Action: Retry the ''rhpctl upgrade gihome'' command after ensuring that the source working copy has been created successfully or specify a different source working copy that is complete."
            }
         },
        { "1506",
          new String[] {
        "La copia de trabajo de destino especificada no est\u00e1 completa.",
                "*Cause: The destination working copy was in a partially completed state.",
                "*Action: Retry the move or upgrade command after ensuring that the destination working copy has been created successfully or specify a different destination working copy that is complete."
            }
         },
        { "1507",
          new String[] {
        "se ha especificado una opci\u00f3n '-path' o '-image' no v\u00e1lida para el cambio de versi\u00f3n del directorio ra\u00edz de infraestructura de grid de Oracle que es una copia de trabajo de destino existente",
                "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home was rejected because the '-path' or '-image' option was specified when there was an existing destination working copy.",
                "*Action: Retry the command without the '-path' and '-image' option."
            }
         },
        { "1508",
          new String[] {
        "empezando a cambiar la versi\u00f3n del directorio ra\u00edz de infraestructura de grid de Oracle de la ubicaci\u00f3n del directorio ra\u00edz \"{0}\" a \"{1}\" en el cluster de cliente \"{2}\"",
                "*Cause: Status message",
                "*Action: Not an error"
            }
         },
        { "1509",
          new String[] {
        "se ha terminado de cambiar la versi\u00f3n del directorio ra\u00edz de infraestructura de grid de Oracle en el cluster de cliente \"{0}\"",
                "*Cause: Status message",
                "*Action: Not an error"
            }
         },
        { "1510",
          new String[] {
        "empezando a cambiar la versi\u00f3n del directorio ra\u00edz de infraestructura de grid de Oracle de la ubicaci\u00f3n del directorio ra\u00edz \"{0}\" a \"{1}\" en el cluster de servidor \"{2}\"",
                "*Cause: Status message",
                "*Action: Not an error"
            }
         },
        { "1511",
          new String[] {
        "se ha terminado de cambiar la versi\u00f3n del directorio ra\u00edz de infraestructura de grid de Oracle en el cluster de servidor \"{0}\"",
                "*Cause: Status message",
                "*Action: Not an error"
            }
         },
        { "1512",
          new String[] {
        "No se ha encontrado ning\u00fan registro de auditor\u00eda",
                "*Cause:",
                "*Action:"
            }
         },
        { "1513",
          new String[] {
        "ID de auditor\u00eda: {0}",
                "*Cause:",
                "*Action:"
            }
         },
        { "1514",
          new String[] {
        "Hora de inicio: {0}",
                "*Cause:",
                "*Action:"
            }
         },
        { "1515",
          new String[] {
        "Comando ejecutado: {0}",
                "*Cause:",
                "*Action:"
            }
         },
        { "1516",
          new String[] {
        "Hora de finalizaci\u00f3n: {0}",
                "*Cause:",
                "*Action:"
            }
         },
        { "1517",
          new String[] {
        "Resultado del comando: {0}",
                "*Cause:",
                "*Action:"
            }
         },
        { "1518",
          new String[] {
        "Nombre del nodo: {0}",
                "*Cause:",
                "*Action:"
            }
         },
        { "1519",
          new String[] {
        "Cluster de destino: {0}",
                "*Cause:",
                "*Action:"
            }
         },
        { "1520",
          new String[] {
        "Par\u00e1metros: {0}",
                "*Cause:",
                "*Action:"
            }
         },
        { "1521",
          new String[] {
        "N\u00famero m\u00e1ximo de registros para almacenar: {0}",
                "*Cause:",
                "*Action:"
            }
         },
        { "1522",
          new String[] {
        "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''query audit''.",
                "*Cause: The user running the ''rhpctl query audit'' command did not have the required authorization.",
                "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
            }
         },
        { "1523",
          new String[] {
        "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''modify audit''.",
                "*Cause: The user running the ''rhpctl modify audit'' command did not have the required authorization.",
                "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
            }
         },
        { "1524",
          new String[] {
        "El usuario \"{0}\" carece de autoridad para realizar la operaci\u00f3n ''delete audit''.",
                "*Cause: The user running the ''rhpctl delete audit'' command did not have the required authorization.",
                "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."
            }
         },
        { "1525",
          new String[] {
        "no se ha especificado ning\u00fan nodo de destino",
                "*Cause: An attempt to delete a working copy was rejected because the working copy version was less than 12.2 and no target node was provided. A target node must be specified when deleting a working copy with version less than 12.2.",
                "*Action: Retry specifying the target node."
            }
         },
        { "1526",
          new String[] {
        "El rol de nodo especificado \"{0}\" no es HUB o LEAF.",
                "*Cause: The previously submitted command was rejected because the specified node role was invalid.",
                "*Action: Retry the previously submitted command providing a valid node role, HUB or LEAF."
            }
         },
        { "1527",
          new String[] {
        "El valor proporcionado para el nodo \"{0}\" no es v\u00e1lido.",
                "*Cause: The command was rejected because the indicated value supplied as a node specification was invalid.",
                "*Action: Retry the command providing a node specification in the form  \"<node_name>\" for an Application cluster, in the form \"<node_name>:<node_vip>[:<node_role>]\" for a Flex cluster, and in the form \"<node_name>:<node_vip>\" for a non-Flex cluster."
            }
         },
        { "1528",
          new String[] {
        "Fallo en la operaci\u00f3n de modificaci\u00f3n porque la acci\u00f3n de usuario \"{0}\" no existe.",
                "*Cause: An attempt to modify a user action failed because the user action did not exist.",
                "*Action: Specify the correct name of a user action that exists and retry the command."
            }
         },
        { "1529",
          new String[] {
        "La operaci\u00f3n ha fallado porque la acci\u00f3n de usuario \"{0}\" no se ha ejecutado correctamente.",
                "*Cause: The operation failed because the indicated user action configured for the image did not execute successfully.",
                "*Action: Specify a different image or modify the user action to be non-fatal and retry the command."
            }
         },
        { "1530",
          new String[] {
        "Fallo en la operaci\u00f3n de modificaci\u00f3n porque el tipo de imagen \"{0}\" no existe.",
                "*Cause: An attempt to modify an image type failed because the image type did not exist.",
                "*Action: Specify the correct name of an image type that exists and retry the command."
            }
         },
        { "1531",
          new String[] {
        "Fallo al copiar el archivo \"{0}\" entre el servidor y el cliente de aprovisionamiento de directorio ra\u00edz de Rapid. Detalles del error:\n{1}",
                "*Cause: The copy operation failed either because the file system was full or the destination directory did not have write permissions for the specified user.",
                "*Action: Retry the command making sure that the file system is not full and the destination directory has requisite permissions."
            }
         },
        { "1532",
          new String[] {
        "Empezando a cambiar la versi\u00f3n de la base de datos de la ruta de acceso \"{0}\" a la ruta de acceso \"{1}\" en el nodo \"{2}\"",
                "*Cause: Status message",
                "*Action: Not an error"
            }
         },
        { "1533",
          new String[] {
        "Se ha terminado la operaci\u00f3n de cambio de versi\u00f3n de la base de datos",
                "*Cause: Status message",
                "*Action: Not an error"
            }
         },
        { "1534",
          new String[] {
        "fallo al cambiar la versi\u00f3n de la base de datos \"{0}\" porque la base de datos no existe en el cluster \"{1}\"",
                "*Cause: An attempt to upgrade a database failed because the indicated database was not registered with the Oracle Clusterware.",
                "*Action: Ensure the database is configured in the current cluster or provide the correct cluster name."
            }
         },
         { "1535",
          new String[] {
        "La copia de trabajo \"{0}\" no es un directorio ra\u00edz de Oracle RAC.",
                "*Cause: The attempted ''addnodes'' or ''deletenodes'' operation was rejected because the indicated working copy was an Oracle single-instance database home.",
                "*Action: None."
            }
         },
         { "1536",
          new String[] {
            "La copia de trabajo \"{0}\" no la ha creado el cliente de aprovisionamiento de directorio ra\u00edz de Rapid \"{1}\".",
                "*Cause: The attemped operation was rejected because the indicated working copy was not created by the indicated Rapid Home Provisioning Client.",
                "*Action: Retry the command from the cluster that created this working copy."
            }
         },
         { "1537",
          new String[] {
        "no se pueden suprimir todos los nodos de la copia de trabajo \"{0}\"",
                "*Cause: An attempt to remove the indicated Oracle home software from a set of nodes using the command ''rhpctl deletenodes dbhome'' was rejected because the ''deletenodes'' operation cannot be used to delete a working copy.",
                "*Action: Use ''rhpctl delete workingcopy'' to delete the indicated working copy."
            }
         },
        { "1538",
          new String[] {
             "Las bases de datos que pertenecen a la copia de trabajo \"{0}\" tienen instancias en ejecuci\u00f3n en los nodos: \"{1}\".",
             "*Cause: An attempt to remove the indicated Oracle home software from the indicated nodes failed because databases belonging to the Oracle home have instances running on those nodes.",
             "*Action: Retry after removing database instances running on the indicated nodes."
           }
        },
        { "1539",
          new String[] {
             "El tipo de imagen base \"{1}\" de la copia de trabajo \"{0}\" es incompatible con la operaci\u00f3n solicitada.",
             "*Cause: An attempted ''addnodes'' or ''deletenodes'' operation was rejected because the base image type of the specified working copy was not ORACLEDBSOFTWARE.",
             "*Action: None."
           }
        },
        { "1540",
            new String[] {
                "fallo al ampliar la copia de trabajo \"{0}\" a los nodos \"{1}\"",
                "*Cause: An attempt to extend the indicated Oracle RAC home to the indicated nodes failed. The accompanying messages provide detailed failure information.",
                "*Action: Examine the accompanying error messages, address issues described and retry."
                }
         },

        {   "1541",
            new String[] {
                "fallo al eliminar la copia de trabajo \"{0}\" de los nodos \"{1}\"",
                "*Cause: An attempt to remove the indicated Oracle RAC home from the indicated nodes failed. The accompanying messages provide detailed failure information.",
                "*Action: Examine the accompanying error messages, address issues described and retry."
                }
         },

        {"1542",
            new String[] {
                "falta la opci\u00f3n ''{0}'', ''{1}'' o ''{2}'' para un aprovisionamiento de directorio ra\u00edz de Rapid",
                "*Cause: The requested operation was rejected because either ''-dbname'' or ''-datafileDestination'' was specified without ''-node'', ''-serverpool'' or ''-newpool''.",
                "*Action: Reissue the command with one of ''-node'', ''-serverpool'', or ''-newpool''; or specify ''-target'' as STANDALONE."
                 }
         },

        {"1543",
             new String[]{
                 "se ha especificado la opci\u00f3n no v\u00e1lida ''{0}'' para el aprovisionamiento de base de datos de instancia \u00fanica",
                "*Cause: The specified option was invalid for single instance database provisioing.",
                "*Action: Reissue the command without the forbidden option."
                }
         },

         { "1544",
             new String[]{
                    "Se ha especificado la opci\u00f3n -dbtemplate no v\u00e1lida para una imagen de tipo base distinta de ORACLEDBSOFTWARE",
                    "*Cause: The query image command was rejected because -dbtemplate option was only supported for ORACLEDBSOFTWARE images.",
                    "*Action: Retry the command without the -dbtemplate option."
                    }
         },

         { "1545",
            new String[]{
                  "tipo de imagen no v\u00e1lido para la solicitud de supresi\u00f3n de la copia de trabajo \"{0}\" del cliente de aprovisionamiento de directorio ra\u00edz de Rapid",
                  "*Cause: An attempt to delete a working copy of image type ORACLEGISOFTWARE from Rapid Home Provisioning Client was rejected.",
                  "*Action: Run the ''delete workingcopy'' command on Rapid Home Provisioning Server."
                }
              },
            {"1546",
                new String[]{
                    "fallo al suprimir el directorio ra\u00edz de Oracle con el error:\n{0}",
                    "*Cause: An attempt to delete the Oracle Home directory failed during " +
                            "the cleanup of Oracle Grid Infrastructure. The accompanying messages " +
                            "provide detailed failure information. The ''delete workingcopy'' " +
                            "operation completed, but additional action may be needed to complete " +
                            "the cleanup.",
                    "*Action: Examine the accompanying error messages and address the issues as " +
                    "described to complete the Oracle Grid Infrastructure cleanup."
                 }
           },
           {"1547",
                new String[]{
                    "fallo al desconectar el directorio ra\u00edz de Oracle\n{0}",
                    "*Cause: An attempt to detach Oracle Home failed during the cleanup of " +
                            "Oracle Grid Infrastructure. The accompanying messages provide " +
                            "detailed failure information. The ''delete workingcopy'' operation " +
                            "completed, but additional action may be needed to complete the cleanup.",
                    "*Action: Examine the accompanying error messages and address the issues as " +
                    "described to complete the Oracle Grid Infrastructure cleanup."
                 }
           },

           {"1548",
               new String[]{
                   "fallo al suprimir la instant\u00e1nea de la imagen \"{0}\"\n{1}",
                   "*Cause: An attempt to delete the snapshot of the image failed during the cleanup of Oracle Grid Infrastructure. The accompanying messages provide detailed failure information. The ''delete workingcopy'' operation completed, but additional action may be needed to complete the cleanup.",
                   "*Action: Examine the accompanying error messages and address the issues as described to complete the Oracle Grid Infrastructure cleanup."
             }
         },

           {"1549",
               new String[]{
                   "fallo al desmontar el sistema de archivos de NFS con el error:\n{0}",
                   "*Cause: An attempt to unmount failed during the cleanup of Oracle Grid " +
                        "Infrastructure. The accompanying messages provide detailed failure " +
                        "information. The ''delete workingcopy'' operation completed, but " +
                        "additional action may be needed to complete the cleanup.",
                   "*Action: Examine the accompanying error messages and address the issues as " +
                        "described to complete the Oracle Grid Infrastructure cleanup."
             }
         },

           {
               "1550",
               new String[] {
                   "El usuario \"{0}\" no est\u00e1 autorizado a realizar la operaci\u00f3n ''register user'' para un usuario diferente.",
                   "*Cause: An attempt to execute the command ''rhpctl register user'' on behalf of another user failed because the indicated user did not have the required authorization.",
                   "*Action: Contact your system administrator for the GH_USER_ADMIN role or perform the operation with a user ID having the GH_USER_ADMIN_ROLE."
                 }
           },

           {
               "1551",
               new String[] {
                   "El usuario \"{0}\" no est\u00e1 autorizado a realizar la operaci\u00f3n ''modify user'' para un usuario diferente.",
                   "*Cause: An attempt to execute the command ''rhpctl modify user'' on behalf of another user failed because the indicated user did not have the required authorization.",
                   "*Action: Contact your system administrator for the GH_USER_ADMIN role or perform the operation with a user ID having the GH_USER_ADMIN_ROLE."
                 }
           },

           {
               "1552",
               new String[] {
                   "El usuario \"{0}\" no est\u00e1 autorizado a realizar la operaci\u00f3n ''unregister user'' para un usuario diferente.",
                   "*Cause: An attempt to execute the command ''rhpctl unregister user'' on behalf of another user failed because the indicated user did not have the required authorization.",
                   "*Action: Contact your system administrator for the GH_USER_ADMIN role or perform the operation with a user ID having the GH_USER_ADMIN_ROLE."
                 }
           },
           {
               "1553",
               new String[] {
                        "Direcci\u00f3n de correo electr\u00f3nico: {0}",
                        "*Cause:",
                        "*Action:"
                        }
              },
           {
                          "1554",
                          new String[]{
                                "falta la opci\u00f3n ''-targetnode'' para mover la copia de trabajo de origen de la versi\u00f3n \"{0}\"",
                            "*Cause: An attempt to move a working copy was rejected because the working copy version was earlier than release 12.2 and the ''-targetnode'' option was not provided.",
                            "*Action: Reissue the command specifying the ''-targetnode'' option."
                                }
                  },
                  {
                    "1555",
                    new String[]{
                        "Se ha alcanzado el tiempo de espera m\u00e1ximo para anunciar el servidor de aprovisionamiento de directorio ra\u00edz de Rapid con GNS",
                        "*Cause: While looking up Rapid Home Provisioning Server connection details, an attempt to query Grid Naming Service (GNS) failed.",
                        "*Action: Make sure that both the GNS and the Rapid Home Provisioning Server are running."
                        }
                  },
                  {
                          "1556",
                          new String[]{
                                  "no se puede recuperar la versi\u00f3n de Oracle de la imagen de la ruta de acceso de imagen \"{0}\" al agregar o importar una nueva imagen en el nodo {1}.",
                            "*Cause: An attempt to retrieve the Oracle release version of the image from an image path using SRVCTL and SQLPLUS failed.",
                            "*Action: Examine the accompanying error messages, address the described issues, and retry."
                                }
                  },
                  {
                          "1557",
                          new String[]{
                                  "no se puede recuperar la versi\u00f3n de Oracle de la imagen de la ruta de acceso de imagen \"{0}\" al agregar o importar una nueva imagen en el nodo {1}.",
                            "*Cause: An attempt to retrieve the Oracle release version of the image from an image path using SQLPLUS failed.",
                            "*Action: Examine the accompanying error messages, address the described issues, and retry."
                                }
                  },
                  {
                      "1558",
                      new String[] {
                      "No se puede acceder al servidor de aprovisionamiento de directorio ra\u00edz de Rapid (RHPS).",
                      "*Cause: An error occurred while attempting to connect to the Rapid Home Provisioning Server (RHPS), possibly because the RHPS was not running.",
                      "*Action: Examine the accompanying errors for more information."
                        +" Make sure the RHPS is running before retrying the command."
                      }
                  },
                {
                    "1559",
                      new String[] {
                              "Se ha especificado el tipo de imagen inapropiado {0} de la copia de trabajo {1} para ''rhpctl query working copy'' en una versi\u00f3n de cluster anterior a 12.2",
                            "*Cause: The requested operation was rejected because clients of versions earlier than 12.2 cannot query working copies based on image type ORACLEGISOFTWARE.",
                            "*Action: Retry the command from a cluster of version 12.2 or higher"
                        }
                },
            {
                "1560",
                new String[] {
                        "no se ha especificado ning\u00fan nodo de destino",
                        "*Cause: An attempt to add a software-only working copy was rejected because the version of the specified client was earlier than 12.2 and no target node was provided. A target node must be specified when adding a software-only working copy on a client with a version earlier than 12.2.",
                        "*Action: Rerun the 'add workingcopy' command specifying the target node."
                    }
                },
            {
                "1561",
                new String[] {
                        "nodo de destino no necesario",
                        "*Cause: An attempt to add a software-only working copy was rejected because the target node was provided for provisioning on a client whose version was 12.2 or later. The target node must not be specified when adding a software-only working copy on a client whose version is 12.2 or later.",
                        "*Action: Rerun the 'add workingcopy' command without specifying the target node."
                }
            },
            {
            "1562",
                 new String[] {
                "El cluster ya existe en el nodo \"{0}\" con el directorio ra\u00edz de Oracle en la ruta de acceso \"{1}\".",
                "*Cause: The requested operation was rejected because the indicated node was already a member of an existing Oracle Grid Infrastructure cluster.",
                "*Action: Retry the command specifying nodes that are not members of an existing Oracle Grid Infrastructure cluster."
                 }
            },
                { "1563",
                  new String[] {
                        "Ruta de acceso de imagen principal: {0}",
                        "*Cause:",
                        "*Action:"
                        }
                },
                { "1564",
                      new String[] {
                                "Ruta de acceso de trabajo: {0}",
                                "*Cause:",
                                "*Action:"
                                }
                        },
                { "1565",
                      new String[] {
                              "fallo al crear la ruta de acceso de imagen principal: {0}",
                              "*Cause: An attempt to provision an Oracle home based on an Oracle Layered File System failed because the directory to store the gold image contents could not be created.",
                              "*Action: Examine the accompanying error messages, address the issues described, and then retry."
                                }
                        },
                {"1566",
                      new String[] {
                                "fallo al crear la ruta de acceso de lectura/escritura: {0}",
                                "*Cause: An attempt to provision an Oracle home based on an Oracle Layered File System failed because the read/write path could not be created.",
                                "*Action: Examine the accompanying error messages, address issues described and retry."
                                }
                },
                { "1567",
                      new String[] {
                              "La ruta de acceso proporcionada \"{0}\" est\u00e1 en el recurso de ACFS \"{1}\", que est\u00e1 gestionado por la aplicaci\u00f3n de aprovisionamiento de directorio ra\u00edz de Rapid.",
                              "*Cause: A request to add a working copy was rejected because the supplied path was on an ACFS file system managed by the Rapid Home Provisioning application.",
                              "*Action: Specify a working copy path that is not on an ACFS file system managed by the Rapid Home Provisioning application or retry, omitting the ''-path'' option to let the RHP choose the path on the RHP-managed ACFS file system."
                                }
                },
                {
                    "1568",
                      new String[] {
                              "se ha especificado la opci\u00f3n no v\u00e1lida '-targetnode' para el aprovisionamiento de base de datos de instancia \u00fanica",
                              "*Cause: The specified option was invalid for single instance database provisioing.",
                              "*Action: Reissue the command without the forbidden option."
                    }
                },
                {
                    "1569",
                      new String[] {
                          "falta la opci\u00f3n '-user' para aprovisionar una copia de trabajo en un destino aut\u00f3nomo.",
                          "*Cause: The '-user' option was missing for standalone provisioning.",
                          "*Action: Reissue the command specifying the '-user' option."
                        }
                },
                {
                    "1570",
                      new String[] {
                          "Correcciones de bug adicionales que no est\u00e1n en la imagen: {0}",
                          "*Cause:",
                          "*Action:"
                        }
                },
             { "1571",
                new String[] {
                "Se ha rechazado la operaci\u00f3n de movimiento porque en la copia de trabajo con parches \"{0}\" faltan los parches para los n\u00fameros de bug \"{1}\" que est\u00e1n presentes en la copia de trabajo de origen \"{2}\".",
                "*Cause: Some patches were present in the source working copy that were missing in the patched working copy.",
                "*Action: Rerun the move command with the ''-ignorewcpatches'' option or specify a patched working copy with at least the same patches applied as the source working copy."
            }
           },
           {
                    "1572",
                      new String[] {
                              "no se ha especificado ning\u00fan nodo de destino",
                              "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because the client version was less than 12.2 and no target node was provided. A target node must be specified when moving an Oracle Grid Infrastructure home in a client which version is less than 12.2.",
                              "*Action: Retry the move operation specifying the '-targetnode' option."
                    }
            },
            {
                "1573",
              new String[] {
                      "fallo al recuperar la informaci\u00f3n del directorio ra\u00edz de origen \"{0}\"",
                      "*Cause:  An attempt to query source home information failed.",
                      "*Action: Examine the accompanying error messages for more information, address reported issues, and retry."
                    }
          },
            { "1574",
              new String[] {
              "Parches adicionales comparados con la imagen: {0}",
              "*Cause:",
                 "*Action:"
             }
            },
            { "1575",
              new String[] {
               "Todos los parches disponibles en este directorio ra\u00edz: {0}",
              "*Cause:",
                "*Action:"
              }
            },

            { "1576",
              new String[]{
                "La operaci\u00f3n especificada no est\u00e1 soportada en esta entidad en la versi\u00f3n {0} de los clientes de aprovisionamiento de directorio ra\u00edz de Rapid.",
                "*Cause: The requested operation was rejected because it was not supported on clients of the indicated version.",
                "*Action: Retry the command from a cluster of higher version."
                }
            },

            { "1577",
              new String[] {
                 "La copia de trabajo de destino \"{0}\" ya existe.",
                 "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the specified destination working copy already existed.",
                 "*Action: Reissue the ''move gihome'' command specifying a destination working copy that does not exist."
                 }
           },

           {"1578",
                new String[] {
                    "fallo al mover el directorio ra\u00edz de infraestructura de grid de Oracle porque la copia de trabajo de destino solo de software tiene m\u00e1s nodos que la copia de trabajo de origen",
                    "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because the specified destination working copy has more nodes than the source working copy.",
                    "*Action: Specify a software-only destination working copy that is on the same set of nodes as the source working copy and retry the operation."
                }
           },

            {"1579",
                new String[] {
                    "fallo al cambiar la versi\u00f3n del directorio ra\u00edz de infraestructura de grid de Oracle porque la copia de trabajo de destino solo de software tiene m\u00e1s nodos que la copia de trabajo de origen",
                    "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home was rejected because the specified destination working copy has more nodes than the source working copy.",
                    "*Action: Specify a software-only destination working copy that is on the same set of nodes as the source working copy and retry the operation."
                }
           },

            {"1580",
                new String[] {
                    "fallo al mover el directorio ra\u00edz de infraestructura de grid de Oracle porque la copia de trabajo de destino solo de software no ten\u00eda nodos {0} de la copia de trabajo de origen",
                    "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because the specified source and destination working copies have different sets of nodes.",
                    "*Action: Specify a software-only destination working copy that is on the same set of nodes as the source working copy and retry the operation."
                }
           },

           {"1581",
                new String[] {
                    "fallo al cambiar la versi\u00f3n del directorio ra\u00edz de infraestructura de grid de Oracle porque la copia de trabajo de destino solo de software no ten\u00eda nodos {0} de la copia de trabajo de origen",
                    "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home was rejected because the specified source and destination working copies have different set of nodes.",
                    "*Action: Specify a software-only destination working copy that is on the same set of nodes as the source working copy and retry the operation."
                }
           },

            { "1582",
             new String[] {
                  "especificaci\u00f3n no v\u00e1lida del grupo de discos \"{0}\" para el aprovisionamiento de una base de datos de instancia \u00fanica en un nodo que no es de cluster",
                  "*Cause: An attempt to provision a database using the indicated disk group was rejected because a disk group cannot be used for provisioning a single instance database on a non-clustered node.",
                  "*Action: Reissue the command, either specifying a path for the ''-datafileDestination'' option or omitting it altogether."
                }
            },

            {
               "1583",
                new String[]{
                    "falta la opci\u00f3n '-targetnode' para suprimir el directorio ra\u00edz de Oracle RAC en un cluster con una versi\u00f3n anterior a 12.2",
                    "*Cause: An attempt to delete an Oracle RAC database home on a cluster with\n" +
                    "         release earlier than 12.2 omitted the '-targetnode' option.",
                    "*Action: Reissue the command specifying the '-targetnode' option."
                    }
                },
            {
               "1584",
                new String[]{
                    "falta la opci\u00f3n '-targetnode' para suprimir una base de datos de Oracle RAC en un cluster con una versi\u00f3n anterior a la 12.2",
                    "*Cause: An attempt to delete an Oracle RAC database on a cluster with release\n" +
                    "         earlier than 12.2 omitted the '-targetnode' option.",
                    "*Action: Reissue the command specifying the '-targetnode' option."
                    }
                },
            {
               "1585",
                new String[]{
                    "opci\u00f3n '-node' falsa para la supresi\u00f3n",
                    "*Cause: The '-node' option was specified on an operation that does not need it.",
                    "*Action: Reissue the command without the '-node' option."
                    }
                },
            {
               "1586",
                new String[]{
                    "nombre de cluster no v\u00e1lido, \"{0}\"",
                    "*Cause: An attempt to validate the specified cluster name failed as the cluster name supplied " +
                    "was illegal. The supplied cluster name must be at most 15 characters long and can be " +
                    "any combination of lower and uppercase alphanumeric characters, and hyphen.",
                    "*Action: Specify a valid cluster name and retry the operation."
                    }
                },
            {
                 "1587",
             new String[] {
                 "se ha proporcionado una opci\u00f3n '-agpath' no v\u00e1lida donde la copia de trabajo de origen se basa en un sistema de archivos en capa de Oracle",
                 "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the '-agpath' option was provided when source working copy was already based on an Oracle Layered File System.",
                 "*Action: Reissue the 'rhpctl move gihome' command without specifying the '-agpath' option."
                }
                  },
            {
                 "1588",
             new String[] {
                 "se ha proporcionado una opci\u00f3n '-path' no v\u00e1lida donde la copia de trabajo de origen se basa en un sistema de archivos en capa de Oracle",
                 "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the '-path' option was provided when source working copy was already based on an Oracle Layered File System.",
                 "*Action: Reissue the 'rhpctl move gihome' command without specifying the '-path' option."
                }
                 },
            {
                 "1589",
             new String[] {
                 "opciones '-aupath' y '-agpath' no v\u00e1lidas para una versi\u00f3n de la imagen anterior a la 12.2",
                 "*Cause: An attempt to provision an Oracle home based on an Oracle Layered File System failed because the version of the specified image was earlier than 12.2.",
                 "*Action: Reissue the 'add workingcopy' command specifying neither the '-agpath' nor the '-aupath' option or specify an image with version 12.2 or later."
                }
             },
        {
             "1590",
             new String[] {
                 "No se ha especificado ning\u00fan nodo de destino.",
                 "*Cause: An attempt to delete nodes from a working copy was rejected because the working copy release was earlier than Oracle Database 12c Release 2 (12.2) and no target node was provided. A target node must be specified while deleting nodes from a working copy with release less than Oracle Database 12c Release 2 (12.2).",
                 "*Action: Retry the 'rhpctl deletenode gihome' command specifying the target node."
                 }
          },
        {
            "1591",
            new String[] {
                "Se ha rechazado la supresi\u00f3n del nodo con la opci\u00f3n '-targetnode'.",
                "*Cause: An attempt to delete nodes from a working copy was rejected because the target node was provided for a working copy whose release was Oracle Database 12c Release 2 (12.2) or later. The target node must not be specified while deleting nodes from a working copy whose release is Oracle Database 12c Release 2 (12.2) or later.",
                "*Action: Retry the 'rhpctl deletenode gihome' command without specifying the '-targetnode' option."
                }
            },
            {
            "1592",
            new String[] {
                "Los nodos \"{0}\" no son parte de la copia de trabajo \"{1}\".",
                "*Cause: An attempt to delete nodes from a working copy was rejected because the specified nodes were not part of the working copy.",
                "*Action: Retry the ''rhpctl deletenode gihome'' command specifying nodes that are part of the working copy."
                }
            },
            {"1593",
             new String[] {
                "intento no v\u00e1lido de suprimir todos los nodos de Hub \"{0}\"",
                "*Cause: An attempt to delete nodes from a working copy was rejected because all the Hub nodes were present in the specified node list. At least one Hub node should not be specified for deletion while deleting nodes from a working copy.",
                "*Action: If appropriate, retry the ''rhpctl deletenode gihome'' command with fewer nodes."
                }
          },
            {"1594",
                 new String[] {
                    "intento no v\u00e1lido de suprimir todos los nodos \"{0}\"",
                    "*Cause: An attempt to delete nodes from a working copy was rejected because all of the nodes were present in the specified node list. At least one node should not be specified for deletion while deleting nodes from a working copy.",
                    "*Action: Retry the ''rhpctl deletenode gihome'' command specifying a node list that does not contain all of the nodes in the working copy, or use the ''rhpctl delete workingcopy'' command to remove the working copy."
                    }
              },
              {
                "1595",
                new String[] {
                    "falta la opci\u00f3n obligatoria ''{0}'' para una operaci\u00f3n \"mover base de datos\" o \"cambiar versi\u00f3n de base de datos\" en un cluster cuya versi\u00f3n es anterior a 12.2",
                    "*Cause: An attempt was made to move or upgrade a database without specifying the indicated option.",
                    "*Action: Specify the indicated option and retry the command."
                    }
              },
              {
                    "1596",
                    new String[] {
                        "se ha especificado una opci\u00f3n inesperada, ''-targetnode'', para mover una base de datos de la copia de trabajo \"{0}\" que es un directorio ra\u00edz de Oracle de instancia \u00fanica",
                        "*Cause: An attempt to move a database was rejected because the ''-targetnode'' option was not needed.",
                        "*Action: Retry the operation without specifying the ''-targetnode'' option."
                        }
               },
              {
                    "1597",
                    new String[] {
                        "se ha proporcionado una opci\u00f3n '-force' no v\u00e1lida",
                        "*Cause: An attempt to delete the specified working copy with the image type ORACLEGISOFTWARE was rejected because the '-force' option was not valid for the working copy with the image type ORACLEGISOFTWARE.",
                        "*Action: Reissue the 'rhpctl delete workingcopy' command without specifying the '-force' option."
                }
            },
            {
                "1598",
                new String[] {
                    "La copia de trabajo con parches \"{0}\" no es un directorio ra\u00edz de Oracle de instancia \u00fanica.",
                    "*Cause: An attempt to move or upgrade a database failed because the source working copy was a single-instance Oracle home, but the indicated patched working copy was not.",
                    "*Action: Retry the command specifying a single-instance Oracle home for the patched working copy."
                }
            },
            {   "1599",
                new String[] {
                    "Fallo al cambiar la versi\u00f3n del directorio ra\u00edz de infraestructura de grid de Oracle con la versi\u00f3n de la copia de trabajo de destino \"{0}\" anterior o igual a la versi\u00f3n de la copia de trabajo de origen \"{1}\"",
                    "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home failed because the destination working copy version (shown in the message) was not later than the indicated version for the source working copy.",
                    "*Action: Ensure that the destination working copy version is later than the source working copy version."
                }
            },
            {   "1600",
                new String[] {
                    "falta la opci\u00f3n '-aupath' obligatoria donde la copia de trabajo de origen se basa en un sistema de archivos en capa de Oracle",
                    "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the '-aupath' option was not provided when the source working copy was based on an Oracle Layered File System.",
                    "*Action: Reissue the 'rhpctl move gihome' command specifying the '-aupath' option."
                }
            },
            {
                "1601",
                new String[] {
                     "falta la opci\u00f3n obligatoria '-agpath'",
                     "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the '-agpath' option was not provided.",
                     "*Action: Reissue the 'rhpctl move gihome' command specifying the '-agpath' option."
                    }
            },
            {
                "1602",
                new String[] {
                         "falta la opci\u00f3n obligatoria '-path'",
                         "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the '-path' option was not provided.",
                         "*Action: Reissue the 'rhpctl move gihome' command specifying the '-path' option."
                        }
            },
            {
                "1603",
                new String[] {
                     "se ha especificado una opci\u00f3n inesperada ''-softwareonly'' al agregar una copia de trabajo \"{0}\" de una imagen del tipo base distinta de ORACLEGISOFTWARE",
                     "*Cause: An attempt to add the indicated working copy was rejected because the ''-softwareonly'' option was supplied and this option is permitted only when adding a working copy from an image of base type ORACLEGISOFTWARE.",
                     "*Action: Retry the operation without specifying the ''-softwareonly'' option."
                    }
            },
            {
                "1604",
                new String[] {
                "Ejecutando prepatch y postpatch en los nodos: \"{0}\".",
                "*Cause: Status message",
                "*Action: Not an error"
                }
            },
            {
                "1605",
                new String[] {
                        "Siga ejecutando 'rhpctl move gihome {-sourcewc <nombre_copia_trabajo> | -sourcehome <ruta_acceso_directorio_ra\u00EDz_oracle> [-targetnode <nombre_nodo_destino> {-root | -sudouser <nombre_usuario_sudo> -sudopath <ruta_acceso_binario_sudo>}]} -continue'.",
                "*Cause: Status message",
                "*Action: Not an error"
                }
            },
            {
                "1606",
                new String[] {
                "Se ha terminado la operaci\u00f3n ''move gihome'' en el cluster {0}.",
                "*Cause: Status message",
                "*Action: Not an error"
                }
            },
            {
                "1607",
                new String[] {
                "Se ha terminado la operaci\u00f3n 'move gihome' en el cluster de servidor.",
                "*Cause: Status message",
                "*Action: Not an error"
                }
            },
            {
                "1608",
                new String[] {
                "El cluster {0} se est\u00e1 moviendo actualmente desde la copia de trabajo {1} o hasta ella.",
                "*Cause: An attempt to move the indicated cluster from or to the specified working copy was rejected because of an ongoing move operation.",
                "*Action: Retry after completing or aborting the ongoing move operation."
            }
        },
        {
            "1609",
            new String[] {
            "El cluster {0} se est\u00e1 moviendo actualmente desde el directorio ra\u00edz {1} o hasta \u00e9l.",
            "*Cause: An attempt to move the indicated cluster from or to the specified home was rejected because of an ongoing move operation.",
            "*Action: Retry after completing or aborting the ongoing move operation."
            }
        },
        {
            "1610",
            new String[] {
            "No se est\u00e1 moviendo ning\u00fan cluster desde la copia de trabajo {0}.",
            "*Cause: An attempt to resume or abort moving a cluster from the specified working copy was rejected because a move operation had not been initiated for the specified working copy.",
            "*Action: Attempt to resume or abort a move operation only when a move has been initiated."
            }
        },
        {
            "1611",
            new String[] {
            "No se est\u00e1 moviendo ning\u00fan cluster desde el directorio ra\u00edz en {0}.",
            "*Cause: An attempt to resume or abort moving a cluster from the specified home was rejected because a move operation had not been initiated for the specified home.",
            "*Action: Attempt to resume or abort a move operation only when a move has been initiated."
            }
        },
        {
            "1612",
            new String[] {
            "Se ha especificado una opci\u00f3n ''{0}'' inesperada para la operaci\u00f3n ''move'' en un cluster de la versi\u00f3n {1}.",
            "*Cause: The attempted ''move'' operation was rejected because the specified option was not supported for the indicated cluster version.",
            "*Action: Retry the command without the specified option."
            }
        },
        {
            "1613",
            new String[]{
            "intento no v\u00e1lido de aprovisionar una copia de trabajo con una base de datos gestionada por pol\u00edtica en almacenamiento gestionado por RHP para un cluster con nodos de hoja",
            "*Cause: An attempt to provision a working copy with a policy-managed database was rejected because the client cluster contained Leaf Nodes which cannot access ACFS storage managed by Rapid Home Provisioning (RHP).",
            "*Action: Specify LOCAL or NFS for the '-storagetype' option for the provisioning of Oracle database home on all nodes of the cluster."
            }
        },
        {
            "1614",
            new String[] {
                 "falta la opci\u00f3n '-path' para crear una copia de trabajo de destino",
                 "*Cause: An attempt to move or upgrade Oracle Grid Infrastructure was rejected because the '-path' option was not specified. The '-path' option is required for creating the destination working copy as part of an 'rhpctl move gihome' or 'rhpctl upgrade gihome' command operation.",
                 "*Action: Retry the command specifying the '-path' option."
                }
        },
        {
            "1615",
            new String[] {
                 "falta la opci\u00f3n '-responsefile' para crear una copia de trabajo de infraestructura de grid de Oracle que no sea solo de software",
                 "*Cause: An attempt to add Oracle Grid Infrastructure working copy was rejected because the '-responsefile' option is required for creating Oracle Grid Infrastructure working copy unless it is software-only provisioning.",
                 "*Action: Retry the command specifying the '-responsefile' option or specifying '-softwareonly' option for software-only provisioning."
                }
        },
        {
            "1616",
            new String[] {
            "Grupos configurados en la copia de trabajo: {0}",
            "*Cause:",
            "*Action:"
            }
        },
        {
            "1617",
            new String[] {
            "Grupos configurados en la imagen: {0}",
            "*Cause:",
            "*Action:"
            }
        },
        {"1618",
             new String[] {
            "Los grupos \"{0}\" del directorio ra\u00edz de origen no coinciden con los grupos \"{1}\" de la copia de trabajo con parches.",
            "*Cause: An attempt to move or upgrade the database failed because the source groups and patched working copy groups were different.",
            "*Action: Create or specify a patched working copy with the same groups as the source home and retry the move or upgrade database operation."
                    }
         },

         {"1619",
             new String[] {
            "Los grupos \"{0}\" del directorio ra\u00edz de origen no est\u00e1n configurados en la copia de trabajo con parches.",
            "*Cause: An attempt to move or upgrade the database failed because some of the source groups were not configured in the patched working copy.",
            "*Action: Create or specify a patched working copy which contains the missing groups and retry the move or upgrade database operation."
                    }
        },

         {"1620",
              new String[] {
            "Los grupos \"{0}\" de la copia de trabajo con parches no est\u00e1n configurados en el directorio ra\u00edz de origen.",
            "*Cause: An attempt to move the database failed because some of the patched working copy groups were not configured in the source home.",
            "*Action: Create or specify a patched working copy which does not contain the additional groups and retry the move database operation."
                }
          },

          { "1621",
                new String[]{
                    "La lista de nodos del cluster no est\u00e1 disponible.",
                    "*Cause:",
                    "*Action:"
                }
            },
            { "1622",
                new String[]{
                    "Addnode con forzado en curso, lo que eliminar\u00e1 la informaci\u00f3n relacionada con cualquier operaci\u00f3n addnode que haya fallado anteriormente.",
                    "*Cause:",
                    "*Action:"
                }
            },
            { "1623",
               new String[] {
                "Ya existe una operaci\u00f3n ''addnode'' que ha fallado anteriormente con la lista de nodos \"{0}\". Utilice la opci\u00f3n ''-force'' que se va a sustituir.",
                "*Cause: An attempt to add nodes to a working copy was rejected because a previously failed ''addnode'' operation with the indicated node list was detected, and the specified node list was not a proper subset of the indicated node list, or the ''-force'' option was not provided.",
                "*Action: Reissue the command ''rhpctl addnode gihome'' either specifying a node list that is a proper subset of the indicated node list of the failed ''addnode'' operation or specifying the ''-force'' option to clear the previously failed ''addnode'' operation."
                }
            },
            { "1624",
               new String[] {
                "No se ha encontrado ninguna copia de trabajo completa en el cliente especificado {0}.",
                "*Cause: An attempt to add nodes to a cluster was rejected because a complete working copy was not found on the specified client.",
                "*Action: Reissue the command ''rhpctl addnode gihome'' either after performing a ''move gihome'' operation on the specified client, or specifying a client with a complete working copy."
                }
            },
            { "1625",
                new String[]{
                    "No est\u00e1 disponible la lista de parches adicionales comparada con esta imagen principal.",
                    "*Cause:",
                    "*Action:"
                }
            },
            { "1626",
                new String[]{
                    "No est\u00e1 disponible la lista de correcciones de bugs adicionales que no est\u00e1n en la imagen principal correspondiente.",
                    "*Cause:",
                    "*Action:"
                }
            },
            {"1627",
                new String[] {
                    "Los grupos \"{0}\" del directorio ra\u00edz de infraestructura de grid de Oracle no coinciden con los grupos \"{1}\" de la copia de trabajo con parches.",
                    "*Cause: An attempt to move or upgrade the Oracle Grid Infrastructure home was rejected because the source groups and patched working copy groups were different.",
                    "*Action: Create or specify a patched working copy with the same groups as the source home and retry the command."
                    }
            },
            {"1628",
             new String[] {
                "Los grupos \"{0}\" del directorio ra\u00edz de infraestructura de grid de Oracle no est\u00e1n configurados en la copia de trabajo con parches.",
                "*Cause: An attempt to move or upgrade the Oracle Grid Infrastructure home was rejected because some of the source groups were not configured in the patched working copy.",
                "*Action: Create or specify a patched working copy which contains the missing groups and retry the command."
                    }
            },

            {"1629",
                 new String[] {
                "Los grupos \"{0}\" de la copia de trabajo con parches no est\u00e1n configurados en el directorio ra\u00edz de infraestructura de grid de Oracle.",
                "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because some of the patched working copy groups were not configured in the Oracle Grid Infrastructure home.",
                "*Action: Create or specify a patched working copy which does not contain the additional groups and retry the command."
                }
            },
            {"1630",
            new String[] {
            "El grupo de discos \"{0}\" ya existe en el sistema de destino.",
            "*Cause: The attempted ''verify client'' operation failed because the" +
                    " disk group name provided in the response file already existed on the target system.",
            "*Action: Specify a different disk group name in the response file."
            }
        },
        {"1631",
         new String[]{
           "Modo de Cluster: {0}",
           "*Cause:",
           "*Action:"
          }
       },
       {"1632",
         new String[]{
             "Se ha especificado una opci\u00f3n '-dbversion' incorrecta para el tipo de imagen con el tipo base ORACLEGISOFTWARE.",
             "*Cause: An attempt to query images was rejected because the '-dbversion' option was specified together with an image type with base type ORACLEGISOFTWARE. The obsolete '-dbversion' option is applicable only with image types with base type ORACLEDBSOFTWARE.",
             "*Action: Either specify the version with '-version' option or specify an image type with base type ORACLEDBSOFTWARE and retry the command."
            }
         },

         {"1633",
          new String[]{
             "se ha especificado una opci\u00f3n ''-responsefile'' inesperada al agregar la copia de trabajo \"{0}\" desde una imagen de tipo base distinta de ORACLEGISOFTWARE",
             "*Cause: An attempt to add the indicated working copy was rejected because the ''-responsefile'' option was supplied and this option is permitted only when adding a working copy from an image of base type ORACLEGISOFTWARE.",
            "*Action: Retry the operation without specifying the ''-responsefile'' option."
            }
         },
         {"1634",
            new String[]{
            "Se ha especificado la opci\u00f3n '-sourcehome' no v\u00e1lida para la operaci\u00f3n 'move gihome'.",
            "*Cause: The '-sourcehome' option value specified is not a valid absolute path for the source home.",
            "*Action: Supply a valid source home path and retry."
            }
         },

         {"1635",
            new String[]{
                "no se ha podido recuperar la informaci\u00f3n de grupo para el usuario \"{0}\"",
                "*Cause: An attempt to retrieve the indicated user''s group information using the ''id'' command failed.",
                "*Action: Examine the accompanying error messages, address the described issues, and retry."
            }
         },
         {"1636",
                new String[]{
                    "El inventario de Oracle ya existe en los nodos \"{0}\".",
                    "*Cause: An attempt to add a working copy was rejected as Oracle Inventory exists on the indicated nodes.",
                    "*Action: Reissue the ''add working copy'' command after cleaning up the Oracle Inventory on the indicated nodes. Refer to the Oracle documentation for details."
                    }
         },

         {
            "1637",
            new String[]{
               "La opci\u00f3n '-asmclientdata' necesaria para crear una copia de trabajo en un cluster de aplicaci\u00f3n no se ha especificado.",
               "*Cause: An attempt to create a working copy on an application cluster was rejected because the '-asmclientdata' option was not specified.",
               "*Action: Retry the 'rhpctl add workingcopy' command specifying the '-asmclientdata' option."
            }
        },

         {
            "1638",
            new String[]{
                "El directorio ra\u00edz de GI del cluster {0} no es una copia de trabajo de RHP.",
                "*Cause: An attempt to delete nodes from the specified cluster was rejected\n" +
                        "         because the Grid Infrastructure home of that cluster was not\n" +
                        "         deployed by Rapid Home Provisioning (RHP).",
                "*Action: Execute the ''rhpctl move gihome'' operation for the specified cluster\n" +
                    "         and retry the ''rhpctl deletenode gihome'' operation, or retry the\n" +
                    "         ''rhpctl deletenode gihome'' operation specifying a client with a\n" +
                    "         complete working copy."
                }
        },
         {
             "1639",
            new String[] {
            "Clase de Cluster: {0}",
                "*Cause:",
                "*Action:"
                }
        },

        {"1640",
            new String[] {
                "fallo al validar que el directorio ra\u00edz de Oracle \"{0}\" del nodo {1} es de la plataforma {2}",
                "*Cause: An attempt to import the specified Oracle home as an image failed because it could not be validated that the specified Oracle home on the specified node was of the indicated platform.",
                "*Action: Examine the accompanying error messages for more information, address the reported issues, and retry."
             }
         },

         {"1641",
            new String[]{
                "El usuario especificado, \"{0}\", no est\u00e1 registrado con una direcci\u00f3n de correo electr\u00f3nico para recibir notificaciones de correo electr\u00f3nico.",
                "*Cause: An attempt to subscribe to a series failed because the specified user did not have a registered email address.",
                "*Action: Execute the command with a user having a registered email address."
            }
        },

        {"1642",
           new String[] {
               "la copia de trabajo de destino \"{0}\" no se basa en un sistema de archivos en capa de Oracle",
               "*Cause: An attempt to move to the specified working copy failed as the specified working copy was not based on an Oracle Layered File System.",
               "*Action: Reissue the ''move gihome'' command specifying a destination working copy that is based on an Oracle Layered File System."
            }
        },
         {
              "1643",
              new String[] {
                    "RHP Activado: {0}",
                    "*Cause:",
                    "*Action:"
              }
          },

          {
              "1644",
              new String[] {
                    "Aut\u00f3nomo: {0}",
                    "*Cause:",
                    "*Action:"
              }
           },

           {
              "1645",
              new String[] {
                    "Gestionado: {0}",
                    "*Cause:",
                    "*Action:"
            }
           },

         { "1646",
           new String[] {
              "La copia de trabajo \"{0}\" no est\u00e1 provisionada en este cliente de RHP.",
              "*Cause: An attempt to add or delete a database instance was rejected because\n" +
                       "         the specified working copy was not provisioned on this\n" +
                    "         Rapid Home Provisioning (RHP) Client.",
                "*Action: Either\n" +
                     "         1) Retry the command on the RHP Client where the\n" +
                      "         specified working copy is provisioned, or\n" +
                      "         2) Retry the command from the RHP Server."
                      }
         },

          {"1647",
           new String[] {
              "La base de datos \"{0}\" es una base de datos de instancia \u00fanica.",
              "*Cause: An attempt to add or delete an instance of the indicated database\n" +
                       "         was rejected because single-instance databases do not support these\n" +
                    "         operations.",
                "*Action: None."
                }
          },

          {"1648",
           new String[] {
                  "La copia de trabajo ''{0}'' es un directorio ra\u00edz de base de datos de instancia \u00fanica de Oracle.",
                  "*Cause: An attempt to add or delete a database instance was rejected because\n" +
                           "         single-instance databases do not support these operations.",
                    "*Action: None."
                    }
             },

             {"1649",
               new String[] {
                      "El tipo de imagen base \"{0}\" de la copia de trabajo \"{1}\" no es compatible con \"base de datos de adici\u00f3n de nodos\" y \"base de datos de supresi\u00f3n de nodos\".",
                      "*Cause: An attempt to add or delete a database instance was rejected because\n" +
                               "         the base image type of the specified working copy was not\n" +
                            "         ORACLEDBSOFTWARE.",
                        "*Action: Specify a working copy with base image type ORACLEDBSOFTWARE\n" +
                         "         and retry the command."
                        }
                    },

                  { "1650",
                   new String[] {
                           "La base de datos \"{0}\" no se est\u00e1 ejecutando.",
                       "*Cause: An attempt to add or delete an instance of the specified database was\n" +
                                "         rejected because the database was not running.",
                        "*Action: Start the specified database and retry the command."
                    }
               },
             { "1651",
                   new String[] {
                           "La base de datos \"{0}\" no es una base de datos gestionada por el administrador.",
                       "*Cause: An attempt to add or delete an instance of the specified database\n" +
                                "         was rejected because these operations are only required for\n" +
                        "         administrator-managed databases.",
                    "*Action: Refer to the product documentation for details on how to\n" +
                                        "         add or delete instances of a policy-managed database."
                    }
               },
              { "1652",
                   new String[] {
                           "Solo software: {0}",
                       "*Cause:",
                        "*Action:"
                    }
               },
                { "1653",
                  new String[] {
                        "Se ha especificado un valor no v\u00e1lido \"{0}\" para el par\u00e1metro de tipo de cluster en el archivo de respuesta.",
                        "*Cause: An attempt to validate the response file or provision",
                        "*Action: Refer to the product documentation for valid cluster type values."
                    }
                   },
               { "1654",
                  new String[] {
                           "'addnode' y 'deletenode' no est\u00e1n soportados para un directorio ra\u00edz de infraestructura de grid de Oracle por el cliente de aprovisionamiento de directorio ra\u00edz de Rapid.",
                           "*Cause: The attempted 'addnode' or 'deletenode' operation for an Oracle Grid Infrastructure home was rejected because it is not supported by the Rapid Home Provisioning Client.",
                           "*Action: Retry the command from the Rapid Home Provisioning Server."
                  }
                 },
                 { "1655",
                      new String[] {
                              "El parche de acumulaci\u00f3n no es posible porque solo hay un nodo de hub activo. " +
                              "Especifique la opci\u00f3n '-nonrolling' para realizar la aplicaci\u00f3n de un parche de no acumulaci\u00f3n.",
                            "*Cause: An attempt to perform a rolling patch was rejected because there was only one active Hub Node on the client cluster.",
                            "*Action: Reissue the command 'move gihome' providing the '-nonrolling' option to perform non-rolling patch."
                        }
                 },

                 { "1656",
                  new String[] {
                          "la copia de trabajo de destino especificada tiene una base de Oracle \"{0}\"" +
                          " diferente de la copia de trabajo de origen \"{1}\"",
                        "*Cause: An attempt to move to the specified working copy failed because it had a different Oracle base from the indicated source working copy.",
                        "*Action: Reissue the command ''move gihome'' specifying a destination working copy that has the same Oracle base as the source working copy."
                        }
                },

                { "1657",
                  new String[] {
                            "Se debe especificar -targetnode y la opci\u00f3n -root o -sudouser.",
                           "*Cause: An attempt to add a working copy was rejected because the working copy version was less than 12.2 and either the -targetnode was not specified, or the targetnode was specified without the -root or -sudouser option.",
                           "*Action: Retry the operation specifying the -targetnode and either the -root or the -sudouser option."
                        }
                },

               {
                  "1658",
                  new String[]{
                        "reiniciando bases de datos: \"{0}\" ...",
                        "*Cause: Status message",
                        "*Action: Not an error"
                }
               },

           {
              "1659",
              new String[]{
                    "restaurando la ubicaci\u00f3n de servicios de bases de datos: \"{0}\" ...",
                    "*Cause: Status message",
                    "*Action: Not an error"
            }
           } ,
         {
                 "1660",
                  new String[]{
                        "se ha especificado una opci\u00f3n ''-local'' no soportada al agregar la copia de trabajo \"{0}\" a partir de una imagen de tipo base distinta de ORACLEGISOFTWARE",
                        "*Cause: An attempt to add the indicated working copy was rejected because the ''-local'' option was supplied and this option is permitted only when adding a working copy from an image of base type ORACLEGISOFTWARE.",
                        "*Action: Retry the operation without specifying the ''-local'' option."
                }
               },
         {
            "1661",
            new String[]{
              "El comando especificado no est\u00e1 soportado en la versi\u00f3n \"{0}\".",
              "*Cause: The attempted operation was rejected because it was not supported for the indicated version.",
              "*Action: Refer to the product documentation for the supported version and retry."
            }
            },
         {
            "1662",
            new String[]{
              "El comando especificado no est\u00e1 soportado.",
              "*Cause: The attempted operation was rejected because it was not supported.",
              "*Action: Refer to the product documentation."
            }
            },
        {
              "1663",
                new String[]{
                    "No est\u00e1 disponible la lista de todos los parches disponibles en este directorio ra\u00edz.",
                    "*Cause:",
                    "*Action:"
                }
            },
        { "1664",
                new String[] {
                    "La copia de trabajo de origen especificada, \"{0}\", es una copia de trabajo solo de software.",
                    "*Cause: An attempt to move or upgrade an Oracle Grid Infrastructure working copy was rejected because the indicated working copy was a software-only working copy.",
                    "*Action: Retry the operation specifying an active, configured Oracle Grid Infrastructure home as the source."
                }
            },
        {
            "1665",
             new String[]{
                        "ejecutando acciones de usuario ...",
                        "*Cause: Status message",
                        "*Action: Not an error"
                 }
         },
         { "1666",
                new String[] {
           "no est\u00e1 permitida la supresi\u00f3n de la \u00faltima instancia de base de datos \"{0}\"",
           "*Cause: An attempt to delete instances of the specified database was rejected\n" +
                    "         because ''rhpctl deletenode database'' may not be used to delete\n" +
                "         the last instance of a database.",
            "*Action: Retry the operation specifying a subset of instances."
                    }
                },
        { "1667",
          new String[] {
               "La base de datos \"{0}\" no pertenece a la copia de trabajo \"{1}\".",
                 "*Cause: An attempt to add or delete an instance of the specified database\n" +
                    "         was rejected because the specified database does not belong to\n" +
                    "         the specified working copy.",
           "*Action: Retry the operation specifying a database with its associated\n" +
                    "         working copy."
                 }
            },
         {  "1668",
                 new String[] {
                  "El valor suministrado \"{0}\" para el nodo de cluster es m\u00e1s o menos que la informaci\u00f3n necesaria.",
                  "*Cause: The command was rejected because the indicated value supplied as a node specification was either more or less than the required information.",
                  "*Action: Retry the command providing a node specification in the form  \"<node_name>\" for an Application cluster, in the form \"<node_name>:<node_vip>[:<node_role>]\" for a Flex cluster, and in the form \"<node_name>:<node_vip>\" for a non-Flex cluster."
                  }
                },
          { "1669",
                  new String[] {
                     "Se ha especificado la opci\u00f3n de credenciales no valida para el nodo de destino {0} perteneciente al cluster {1}, que es de la versi\u00f3n 12.2 o superior y que tiene RHPC activado.",
                    "*Cause: An attempt to import an image was rejected because either -sudouser\n" +
                         "         or -root was specified with -targetnode for a node belonging to a\n" +
                        "         cluster of version 12.2 or higher where the Rapid Home Provisioning\n" +
                         "         Client (RHPC) was enabled.",
                    "*Action: Retry the operation using the -client option instead of the\n" +
                        "         -sudouser or -root options."
                    }
             },
            { "1670",
                 new String[] {
                       "Se ha especificado una opci\u00f3n de credenciales no v\u00e1lida para el nodo de destino {0} perteneciente al cluster {1}, que es de la versi\u00f3n 12.2 o superior y que tiene RHPC desactivado.",
                     "*Cause: An attempt to import an image was rejected because either -sudouser\n" +
                         "         or -root was specified with -targetnode for a node belonging to a\n" +
                        "         cluster of version 12.2 or higher where the Rapid Home Provisioning\n" +
                         "         Client (RHPC) was disabled.",
                      "*Action: Enable the RHPC on the indicated cluster, then retry the operation\n" +
                         "         using the -client option instead of the -sudouser or -root options."
                         }
             },
        { "1671",
                  new String[] {
                    "Se ha especificado la opci\u00f3n de credenciales no v\u00e1lida para el nodo de destino {0} perteneciente al cluster {1}, que es de la versi\u00f3n 12.2 o superior y en la que RHPC no est\u00e1 configurado.",
                    "*Cause: An attempt to import an image was rejected because either -sudouser\n" +
                     "         or -root was specified with -targetnode for a node belonging to a\n" +
                    "         cluster of version 12.2 or higher, where the Rapid Home Provisioning\n" +
                    "         Client (RHPC) was not configured.",
                    "*Action: Configure and start an RHPC on the indicated cluster, then retry\n" +
                        "         the operation using the -client option instead of the -sudouser or\n" +
                         "         -root options."
                        }
             },
             {
                 "1672",
                     new String[] {
                        "El primer nodo \"{0}\" no es un nodo de hub.",
                        "*Cause: An attempt to patch Oracle Clusterware was rejected because the\n" +
                         "         indicated node, specified as the first node, was not a Hub Node.",
                        "*Action: Reissue the command specifying a Hub Node as the first node."
                        }
             },
             {
                 "1673",
                     new String[] {
                        "Se ha especificado un valor no v\u00e1lido \"{0}\" para el par\u00e1metro de configuraci\u00f3n de cluster en el archivo de respuesta.",
                        "*Cause: An attempt to validate the response file or provision",
                        "*Action: Refer to the product documentation for valid"
                        }
             },
             {
                    "1674",
                     new String[] {
                      "error al importar el certificado de cluster de cliente",
                      "*Cause: An error occurred while importing the client cluster certificate.",
                      "*Action: Examine the accompanying errors for more information, address issues and retry."
                            }
                 },
                 {
                    "1675",
                    new String[]{
                        "fallo al suprimir la copia de trabajo\n{0}",
                        "*Cause: An attempt to delete working copy failed during the cleanup of " +
                            "the Oracle Grid Infrastructure. The accompanying messages provide " +
                            "detailed failure information.",
                        "*Action: Examine the accompanying error messages, address the described issues, and retry."
                     }
                 },
                 {"1676",
                  new String[]{
                            "Se ha rechazado la nueva ejecuci\u00f3n de ''add workingcopy'' porque el archivo ''{0}'' especificado por el par\u00e1metro del archivo de respuesta ''{1}'' es diferente del especificado originalmente.",
                            "*Cause:  Re-execution of the ''add workingcopy'' command failed because the file contents did not match the one used for the original execution.",
                            "*Action: Retry the command with the same file contents used for the first execution of the command."
                           }
                    },
                {
                    "1677",
                    new String[] {
                        "La opci\u00f3n del nodo de destino especificado no es v\u00e1lida para el cluster de la versi\u00f3n \"{0}\".",
                        "*Cause:  An attempt to add nodes to a cluster failed because\n" +
                                 "         the cluster was of a version prior to 12.2, and the target node\n" +
                                 "         specified was not one of the existing cluster nodes.",
                        "*Action: Reissue the command after revising the target node option."
                    }
                },
                {
                    "1678",
                    new String[] {
                        "la opci\u00f3n -continue solo est\u00e1 soportada para las operaciones de movimiento inteligentes y de lote",
                        "*Cause:  An attempt to move the Oracle Grid Infrastructure home was rejected\n" +
                                 "         because the -continue option was specified and the move operation\n" +
                                 "         requested was not a batch move or smart move operation.",
                        "*Action: Retry the command using the same options as were originally\n" +
                                 "         specified for the move operation that is to be continued."
                    }
                },
                {
                  "1679",
                    new String[] {
                     "El nodo especificado \"{0}\" no forma parte del cluster especificado \"{1}\". ",
                     "*Cause: The command was rejected because the indicated node was not a member of the indicated cluster.",
                     "*Action: Reissue the command with a valid pair of cluster and node name."
                    }
                },
                {
                  "1680",
                  new String[] {
                        "El cliente de provisionamiento de directorio ra\u00edz de Rapid est\u00e1 configurado y se est\u00e1 ejecutando.",
                        "*Cause: Status message",
                        "*Action: Not an error"
                }
               },
               {
                  "1681",
                  new String[] {
                        "El cliente est\u00e1 en el repositorio.",
                        "*Cause: Status message",
                        "*Action: Not an error"
                 }
               },
               {
                   "1682",
                    new String[] {
                        "El cliente de provisionamiento de directorio ra\u00edz de Rapid est\u00e1 configurado.",
                        "*Cause: Status message",
                            "*Action: Not an error"
                    }
             },
             {
                   "1683",
                    new String[] {
                        "El cliente de provisionamiento de directorio ra\u00edz de Rapid se est\u00e1 ejecutando actualmente.",
                        "*Cause: Status message",
                            "*Action: Not an error"
                    }
             },
             {
                  "1684",
                    new String[] {
                        "La opci\u00f3n -client no es v\u00e1lida cuando se ejecuta desde un cluster del cliente RHP.",
                          "*Cause: An attempt to add a working copy failed because the command was\n" +
                                   "         executed specifying -client option, which is not allowed on an\n" +
                                   "         RHP Client cluster.",
                          "*Action: Reissue the command without specifying the -client option."
                }
             },
             {
                   "1685",
                    new String[] {
                        "El directorio ra\u00edz de Oracle \"{0}\" no existe en los nodos \"{1}\".",
                          "*Cause: An attempt to delete a working copy with base image type\n" +
                                   "         ORACLEDBSOFTWARE failed because the indicated path did not exist\n" +
                                   "         on the indicated nodes.",
                          "*Action: If the indicated home is an Oracle RAC home, specify a node using\n" +
                                    "         -targetnode on which the home does exist, or specify -force to\n" +
                                    "         remove the working copy metadata."
                    }
             },
             {
                   "1686",
                    new String[] {
                        "No se permite mover gihome desde el cliente de aprovisionamiento del directorio ra\u00edz de Rapid en el que las copias de trabajo de origen y de destino est\u00e1n basadas en el sistema de archivos en capa de Oracle.",
                        "*Cause: An attempt to move to the specified working copy on the Rapid Home Provisioning Client was rejected because both the source and the destination working copies are based on the Oracle Layered File System.",
                        "*Action: Reissue the 'move gihome' command from the Rapid Home Provisioning Server."
                    }
             },
             {
                "1687",
                    new String[] {
                        "fallo al agregar el nodo \"{0}\" porque el GNS no est\u00e1 configurado",
                         "*Cause: The Oracle Grid Infrastructure did not allow a Leaf Node to be\n" +
                             "         added as part of this Oracle Cluster configuration because the Grid\n" +
                             "         Naming Service (GNS) was not configured.",
                             "*Action: Specify a Hub Node or configure the GNS using the command\n" +
                            "         ''srvctl add gns'' and retry the operation."
                        }
                },

                {
                   "1688",
                        new String[]{
                           "No se ha especificado la opci\u00f3n '-clustermanifest' necesaria para crear una copia de trabajo en un cluster de aplicaci\u00f3n.",
                            "*Cause: An attempt to create a working copy on an application cluster was rejected because the '-clustermanifest' option was not specified.",
                            "*Action: Retry the 'rhpctl add workingcopy' command specifying the '-clustermanifest' option."
                        }
                },

                {
                    "1689",
                    new String[]{
                         "La opci\u00f3n del nodo de destino est\u00e1 especificada para el cluster de la versi\u00f3n \"{0}\".",
                         "*Cause:  An attempt to add nodes to a cluster failed because the cluster was\n" +
                         "         version 12.2 or later, and the target node option was specified\n" +
                         "         but should not have been.",
                         "*Action: Reissue the command without specifying the target node option."
                    }
               },
               {
                    "1690",
                    new String[]{
                         "Se debe especificar -targetnode y la opci\u00f3n -root o -sudouser.",
                         "*Cause: An attempt to move a Grid Infrastructure home in a nonrolling\n" +
                         "         manner was rejected because the -targetnode was not specified or\n" +
                         "         the targetnode was specified without the -root or -sudouser option.",
                         "*Action: Retry the operation specifying the -targetnode and either the\n" +
                            "         -root or the -sudouser option."
                    }
               },
               {
                    "1691",
                    new String[] {
                             "Se ha rechazado la operaci\u00f3n de movimiento porque en la copia de trabajo con parches \"{0}\" faltan los parches para los n\u00fameros de bug \"{1}\" que est\u00e1n presentes en el directorio ra\u00edz de Oracle de origen \"{2}\".",
                             "*Cause: Some patches were present in the source Oracle home that were missing\n" +
                                 "         in the patched working copy.",
                             "*Action: Rerun the move command with the ''-ignorewcpatches'' option or specify\n" +
                                   "         a patched working copy with at least the same patches applied as the\n" +
                                        "         source Oracle home."
                    }
                },
                {
                    "1692",
                    new String[] {
                              "cerrando la pila de CRS en los nodos de hoja {0}",
                              "*Cause: Status message",
                              "*Action: Not an error"
                    }
                },
                {
                    "1693",
                    new String[]{
                                "falta la opci\u00f3n \"-nonrolling\" para mover una base de datos a un directorio ra\u00edz de Oracle que tiene un parche de no acumulaci\u00f3n {0}",
                                "*Cause: An attempt to move an Oracle RAC database was rejected because the\n" +
                                 "         destination Oracle home contained the indicated patch which was a\n" +
                                 "         non-rolling patch, but the ''-nonrolling'' option was not specified.",
                                 "*Action: Reissue the command specifying the ''-nonrolling'' option."
                            }
                    },
                {
                    "1694",
                    new String[]{
                                "La opci\u00f3n 'setupSSH' no est\u00e1 soportada para im\u00e1genes cuya versi\u00f3n es anterior a la 12.2.",
                                "*Cause: An attempt to set up passwordless SSH user equivalence was rejected\n" +
                                 "         because the image was of a version earlier than 12.2.",
                                 "*Action: None"
                            }
                    },
                    {
                       "1695",
                       new String[]{
                         "Faltan las credenciales necesarias para la configuraci\u00f3n de la equivalencia de usuarios SSH sin contrase\u00f1a.",
                          "*Cause: An attempt to set up passwordless SSH user equivalence using the\n" +
                            "         '-setupSSH' option of rhpctl was rejected because the required\n" +
                            "         credentials were missing.",
                          "*Action: Provide the credentials needed for passwordless SSH user equivalence\n" +
                            "         set up and retry the operation."
                        }
                    },
                    {
                        "1696",
                      new String[] {
                          "Fallo de la comprobaci\u00f3n previa del aprovisionamiento de directorio ra\u00edz de Rapid.",
                          "*Cause: Rapid Home Provisioning pre-check failed on the cluster to be\n" +
                           "         provisioned. The accompanying messages provide detailed failure\n" +
                           "         information.",
                           "*Action: Examine the accompanying error messages, address the issues\n" +
                            "         described, and retry."
                            }
                    },
                    {
                        "1697",
                        new String[] {
                               "Fallo de la comprobaci\u00f3n previa del aprovisionamiento del directorio ra\u00edz de Rapid porque no se ha configurado la equivalencia de usuarios SSH en los nodos remotos.",
                                  "*Cause: Rapid Home Provisioning pre-check failed on the cluster to be\n" +
                                   "         provisioned because the nodes did not have passwordless SSH user\n" +
                                   "         equivalence for the provisioning user.",
                               "*Action: Run the 'rhpctl verify client' command with the '-fixup' and\n" +
                                    "         '-setupSSH' options to set up passwordless SSH user equivalence and\n"+
                                    "         retry the provisioning operation."
                        }
                    },
                     {"1698",
                          new String[] {
                       "El archivo \"{0}\" ya existe.",
                       "*Cause: An attempt to export the Rapid Home Provisioning (RHP) schema to\n" +
                        "         the specified file failed because the file already existed.",
                         "*Action: Remove or rename the existing file or specify a file that does not\n" +
                          "         exist and retry the command."
                            }
                    },
                    {
                     "1699",
                      new String[] {
                              "Se ha especificado m\u00e1s de un nodo para el aprovisionamiento de un directorio ra\u00edz de base de datos de instancia \u00fanica.",
                              "*Cause: The number of nodes specified for a single instance database home\n" +
                                             "         provisioning was greater than one.",
                                          "*Action: Specify only one node for the -node option."
                            }
                    },

            {         "99999",
                      new String[]{
                        "Mensaje ficticio",
                        "Causa",
                        "Acci\u00f3n"
                    }
                 }

  };

  /**
   * ListResourceBundle calls this method when it first needs to resolve a key. It copies each pair
   * into an internal hash map, and all later getObject and getKeys calls are answered from that
   * map. A caller of getObject receives the String array itself, so it must cast the result and
   * index into it. For example, key "1022" yields three elements, and element 0 holds the text
   * with placeholder {0} for the working copy name.
   */
  public Object[][] getContents() {
    // The static array itself is returned rather than a fresh one. Every instance of this bundle
    // therefore works from the same pairs, and because the table is built only once per instance,
    // editing the array afterwards would not change lookups that have already been loaded.
    return contents;
  }
}
