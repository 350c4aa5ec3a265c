/*
 * Supplies Brazilian Portuguese texts for status, label and error messages, keyed by message
 * identifiers, through the standard Java resource bundle lookup. The class hands one static table
 * to ListResourceBundle, which turns it into a key-to-value map the first time any key is
 * requested. Each value is a three-element String array: the message text, a Cause line and an
 * Action line. Callers ask the bundle for a key with a pt_BR locale and pick the element they
 * need. Keys missing here are looked up in the parent bundles that ResourceBundle chains behind
 * this locale.
 */
package oracle.gridhome.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by appending the locale suffix _pt_BR to the base
 * bundle name, so the class name must keep that exact form for the lookup to pick it. When a key
 * is absent here, lookup falls back along the parent chain, for example pt and then the base
 * bundle with no suffix. Values are String arrays, not Strings, so callers must use getObject or
 * getStringArray: getString casts to String and would throw ClassCastException on any key in this
 * table.
 */
public class PrGoMsg_pt_BR extends ListResourceBundle implements PrGoMsgID
{
   /**
    * ListResourceBundle calls this once per bundle instance, when it lazily builds its lookup map,
    * and only reads the returned rows while doing so. Each row must be a pair of a non-null String
    * key and a non-null value, or the map build throws NullPointerException. Row order does not
    * affect lookup because the rows are hashed by key. If the same key appeared twice, the later
    * row would replace the earlier one in the map.
    */
   @Override
   public Object[][] getContents ()
   {
      // Returns the shared static table itself rather than a copy, so every instance of this
      // bundle reads the same rows.
      return contents;
   }

   /**
    * Rows fall into three groups. Keys starting with an underscore, such as "_005", are progress
    * texts whose Cause and Action say "Status message" and "Not an error". Four-digit keys carry
    * errors, display labels and further progress lines. A few five-digit keys, such as "10211"
    * placed after "1021", are variants of a neighbouring message. Placeholders like {0} and {1}
    * are filled by java.text.MessageFormat if the caller formats the text. In that case a doubled
    * apostrophe prints as one, so ''add role'' becomes 'add role', while a lone apostrophe starts
    * a quoted span. Cause and Action lines that run long embed "\n" followed by spaces, which
    * keeps the wrapped lines aligned under the text after the colon.
    */
   private static final Object[][] contents =
      {

          { "_000", new String[] { "Conclu\u00eddo.",
                                 "*Cause: Status message",
                                 "*Action: Not an error" } },
          { "_001", new String[] { "A\u00e7\u00e3o do servidor conclu\u00edda.",
                                 "*Cause: Status message",
                                 "*Action: Not an error" } },
          { "_002", new String[] { "A\u00e7\u00e3o do cliente conclu\u00edda.",
                                 "*Cause: Status message",
                                 "*Action: Not an error" } },
          { "_003", new String[] { "Oracle home provisionado.",
                                 "*Cause: Status message",
                                 "*Action: Not an error" } },
          { "_004", new String[] { "Montando o sistema...",
                                 "*Cause: Status message",
                                 "*Action: Not an error" } },
          { "_005", new String[] { "Provisionando o Oracle home...",
                                 "*Cause: Status message",
                                 "*Action: Not an error" } },
          { "_006", new String[] { "Localizando o ACFS da imagem anterior \"{0}\"...",
                                 "*Cause: Status message",
                                 "*Action: Not an error" } },
          { "_007", new String[] { "Criando um novo sistema de arquivos...",
                                 "*Cause: Status message",
                                 "*Action: Not an error" } },
          { "_008", new String[] { "Armazenando metadados no reposit\u00f3rio para c\u00f3pia de trabalho \"{0}\"...",
                                 "*Cause: Status message",
                                 "*Action: Not an error" } },
          { "_009", new String[] { "Localizando o sistema de arquivos ACFS da imagem \"{0}\"...",
                                 "*Cause: Status message",
                                 "*Action: Not an error" } },
          { "_010", new String[] { "Criando snapshot...",
                                 "*Cause: Status message",
                                 "*Action: Not an error" } },
          { "_011", new String[] { "Adicionando o sistema de arquivos de exporta\u00e7\u00e3o para a imagem \"{0}\"...",
                                 "*Cause: Status message",
                                 "*Action: Not an error" } },
          { "_012", new String[] { "Iniciando o sistema de arquivos de exporta\u00e7\u00e3o...",
                                 "*Cause: Status message",
                                 "*Action: Not an error" } },
          { "_013", new String[] { "Iniciando a a\u00e7\u00e3o do servidor para 'add workingcopy'...",
                                 "*Cause: Status message",
                                 "*Action: Not an error" } },
          { "_014", new String[] { "Conectando ao GHC...",
                                 "*Cause: Status message",
                                 "*Action: Not an error" } },
          { "_015", new String[] { "Iniciando a a\u00e7\u00e3o do cliente para 'add workingcopy'...",
                                 "*Cause: Status message",
                                 "*Action: Not an error" } },
          { "_016", new String[] { "Iniciando a a\u00e7\u00e3o do servidor para 'export workingcopy'...",
                                 "*Cause: Status message",
                                 "*Action: Not an error" } },
          { "_017", new String[] { "Importando dados do cliente...",
                                 "*Cause: Status message",
                                 "*Action: Not an error" } },
          { "_018", new String[] { "Copiando arquivos...",
                                 "*Cause: Status message",
                                 "*Action: Not an error" } },
          { "_019", new String[] { "Adicionando usu\u00e1rio \"{0}\" ao sistema de arquivos ACFS \"{1}\"...",
                                 "*Cause: Status message",
                                 "*Action: Not an error" } },
          { "_020", new String[] { "Removendo usu\u00e1rio \"{0}\" do sistema de arquivos ACFS \"{1}\"...",
                                 "*Cause: Status message",
                                 "*Action: Not an error" } },
          { "_021", new String[] { "Excluindo arquivos do ponto de verifica\u00e7\u00e3o...",
                                 "*Cause: Status message",
                                 "*Action: Not an error" } },
          { "_022", new String[] { "Copiando conte\u00fado de software para o Sistema de Arquivos Local...",
                                 "*Cause: Status message",
                                 "*Action: Not an error" } },
          { "_023", new String[] { "Copiando conte\u00fado de software para N\u00f3s Remotos...",
                                 "*Cause: Status message",
                                 "*Action: Not an error" } },
          { "_024", new String[] { "A\u00e7\u00e3o conclu\u00edda no n\u00f3 remoto.",
                                 "*Cause: Status message",
                                 "*Action: Not an error" } },
          { "_025", new String[] { "Conectando ao n\u00f3 {0}...",
                                 "*Cause: Status message",
                                 "*Action: Not an error" } },
          { "_026", new String[] { "Iniciando a\u00e7\u00e3o no n\u00f3 {0}...",
                                 "*Cause: Status message",
                                 "*Action: Not an error" } },
          { "_027", new String[] { "Iniciando a pr\u00e9-verifica\u00e7\u00e3o do Rapid Home Provisioning nos n\u00f3s \"{0}\"...",
                                 "*Cause: Status message",
                                 "*Action: Not an error" } },
          { "_028", new String[] { "Pr\u00e9-verifica\u00e7\u00e3o do Rapid Home Provisioning conclu\u00edda com sucesso.",
                                 "*Cause: Status message",
                                 "*Action: Not an error" } },
          { "_029", new String[] { "Iniciando a opera\u00e7\u00e3o de descoberta nos n\u00f3s \"{0}\"...",
                                 "*Cause: Status message",
                                 "*Action: Not an error" } },
          { "_030", new String[] { "A opera\u00e7\u00e3o de descoberta foi conclu\u00edda com \u00eaxito. O arquivo de resposta gerado \u00e9 \"{0}\".",
                                 "*Cause: Status message",
                                 "*Action: Not an error" } },
          { "_031", new String[] { "Cria\u00e7\u00e3o da c\u00f3pia de trabalho conclu\u00edda.",
                                 "*Cause: Status message",
                                 "*Action: Not an error" } },
          { "_032", new String[] { "Criando sistema de arquivos de exporta\u00e7\u00e3o ...",
                                 "*Cause: Status message",
                                 "*Action: Not an error" } },

          { "1000", new String[] { "Nomes: {0} de atribui\u00e7\u00e3o inv\u00e1lidos",
            "*Cause: One or more of the supplied role names did not exist in the repository.",
            "*Action: Supply valid role names and retry." } },
          { "1001", new String[] { "Atribui\u00e7\u00e3o adicionada com sucesso",
                                   "*Cause:",
                                   "*Action:" } },

          { "1002", new String[] { "Atribui\u00e7\u00e3o exclu\u00edda com sucesso",
                                   "*Cause:",
                                   "*Action:" } },

          { "1003", new String[] { "Op\u00e7\u00e3o inv\u00e1lida especificada ao conceder uma atribui\u00e7\u00e3o a um usu\u00e1rio do cliente ou a outra atribui\u00e7\u00e3o",
            "*Cause: The '-role' option was specified but neither '-user' nor '-grantee' was specified.",
            "*Action: Supply the '-user' option or the '-grantee' option when running 'rhpctl grant role' with '-role' option."}},

          { "1004", new String[] { "Op\u00e7\u00e3o inv\u00e1lida especificada ao revogar uma atribui\u00e7\u00e3o do usu\u00e1rio do cliente ou de outra atribui\u00e7\u00e3o",
            "*Cause: The '-role' option was specified but neither '-user' nor '-grantee' was specified.",
            "*Action: Supply the '-user' option or '-grantee' option when running 'rhpctl revoke role' with '-role' option." } },

          { "1005", new String[] { "Tipo de container \"{0}\" inv\u00e1lido",
            "*Cause: Internal error.",
            "*Action: Contact Oracle Support Services." } },

          { "1006", new String[] { "Um comando 'rhpctl' n\u00e3o suportado foi emitido no Rapid Home Provisioning Client.",
            "*Cause: A 'rhpctl' command was submitted on Rapid Home Provisioning Client.",
            "*Action: Run the 'rhpctl' command on Rapid Home Provisioning Server."  } },

          { "1007", new String[] { "N\u00e3o \u00e9 poss\u00edvel recuperar o nome do host do Rapid Home Provisioning Server",
            "*Cause: While accessing GNS, an attempt to retrieve the host name failed.",
            "*Action: Make sure that both the GNS and the Rapid Home Provisioning Server are running."  } },

          { "1008",  new String[] { "Nenhuma atribui\u00e7\u00e3o foi configurada",
                                    "*Cause:",
                                    "*Action:" }},

          { "1009",  new String[] { "Nome: {0} da atribui\u00e7\u00e3o",
                                    "*Cause:",
                                    "*Action:" }},

          { "1010",  new String[] { "Atribui\u00e7\u00f5es: {0} associadas",
                                    "*Cause:",
                                    "*Action:" }},

          { "1011",  new String[] { "Privil\u00e9gios: {0}",
                                    "*Cause:",
                                    "*Action:" }},

          { "1012",  new String[] { "Nome da imagem: {0}",
                                    "*Cause:",
                                    "*Action:" }},

          { "1013",  new String[] { "Site: {0}",
                                    "*Cause:",
                                    "*Action:" }},

          { "1014",  new String[] { "Atribui\u00e7\u00f5es: {0}",
                                    "*Cause:",
                                    "*Action:" }},

          { "1015",  new String[] { "Imagem M\u00e3e: {0}",
                                    "*Cause:",
                                    "*Action:" }},

          { "1016",  new String[] { "Caminho do home do software: {0}",
                                    "*Cause:",
                                    "*Action:" }},

          { "1017",  new String[] { "Estado da imagem: {0}",
                                    "*Cause:",
                                    "*Action:" }},

          { "1018",  new String[] { "Tamanho da imagem: {0} Megabytes",
                                    "*Cause:",
                                    "*Action:" }},

          { "1019", new String[] { "Op\u00e7\u00e3o inv\u00e1lida especificada ao adicionar visibilidade a uma imagem para usu\u00e1rio do cliente ou atribui\u00e7\u00e3o",
            "*Cause: Neither the '-identity' option nor the '-role' option was specified",
            "*Action: Supply the '-identity' option or the '-role' option when running\n         'rhpctl allow image'." } },

          { "1020", new String[] { "Op\u00e7\u00e3o inv\u00e1lida especificada ao remover a visibilidade de uma imagem para o usu\u00e1rio do cliente ou da atribui\u00e7\u00e3o",
            "*Cause: Neither the '-identity' option nor the '-role' option was specified",
            "*Action: Supply the '-identity' option or the '-role' option when running\n         'rhpctl disallow image'." } },

          { "1021", new String[] { "Op\u00e7\u00e3o inv\u00e1lida especificada ao recuperar informa\u00e7\u00f5es de s\u00e9rie da imagem",
            "*Cause: An invalid combination of the '-series', '-image' and '-client'\n"
            + "         options was specified.",
            "*Action: Supply the correct combination of the '-series', '-image' and\n"
            + "         '-client' options when running 'rhpctl query series'. Only the\n"
            + "         following combinations are allowed:\n"
            + "         1) no option\n"
            + "         2) -client option only\n"
            + "         3) -image option only\n"
            + "         4) -series option only\n"
            + "         5) -series and -client options only" } },

          { "10211", new String[] { "Op\u00e7\u00e3o inv\u00e1lida especificada ao recuperar informa\u00e7\u00f5es de s\u00e9rie da imagem",
            "*Cause: An invalid combination of the '-series', '-image' and '-client'\n"
            + "         options was specified.",
            "*Action: Supply the correct combination of the '-series', '-image' and\n"
            + "         '-client' options when running 'rhpctl config series'. Only the\n"
            + "         following combinations are allowed:\n"
            + "         1) no option\n"
            + "         2) -client option only\n"
            + "         3) -image option only\n"
            + "         4) -series option only\n"
            + "         5) -series and -client options only" } },

          { "1022", new String[] { "A c\u00f3pia de trabalho \"{0}\" n\u00e3o existe.",
             "*Cause: An existing working copy of the same name was found when adding a new working copy.",
             "*Action: Supply another working copy name or delete the working copy and retry." }},

          { "1023", new String[] { "Nome da c\u00f3pia de trabalho: {0}",
             "*Cause:",
             "*Action:" }},

          { "1024", new String[] { "Tamanho da c\u00f3pia de trabalho: {0}",
             "*Cause:",
             "*Action:" }},

          { "1025", new String[] { "Nenhuma imagem foi configurada",
             "*Cause:",
             "*Action:" }},

          { "1026", new String[] { "Nenhum home do software foi configurado",
             "*Cause:",
             "*Action:" }},

          { "1027",  new String[] { "Tipo: {0} de site",
             "*Cause:",
             "*Action:" }},

          { "1028", new String[] { "O grupo de discos \"{0}\" j\u00e1 existe.",
             "*Cause: An existing disk group of the same name was found when adding a new disk group.",
             "*Action: Supply another disk group name and retry the operation." }},

          { "1029", new String[] { "O grupo de discos \"{0}\" n\u00e3o existe.",
             "*Cause: Removal of a disk group failed because the specified disk group was not configured for Rapid Home Provisioning Server.",
             "*Action: Supply the name of a disk group that is configured for Rapid Home Provisioning Server." }},

          { "1030", new String[] { "O grupo de discos \"{0}\" est\u00e1 em uso.",
             "*Cause: Removal of the disk group failed because the specified disk group was in use for data storage by the Rapid Home Provisioning Server.",
             "*Action: Supply another disk group and retry the operation." }},

          { "1031", new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o ''add role'',",
             "*Cause: The user running the ''rhpctl add role'' command did not have the required authorization.",
             "*Action: Request the authorization from your administrator or "
             + "perform the operation from a user ID that has the required authorization." }},

          { "1032", new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o ''query role''.",
             "*Cause: The user running the ''rhpctl query role'' command did not have the required authorization.",
             "*Action: Request the authorization from your administrator or "
             + "perform the operation from a user ID that has the required authorization." }},

          { "10321", new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o ''config role''.",
             "*Cause: The user running the ''rhpctl config role'' command did not have the required authorization.",
             "*Action: Request the authorization from your administrator or "
             + "perform the operation from a user ID that has the required authorization." }},

          { "1033", new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o ''delete role''.",
             "*Cause: The user running the ''rhpctl delete role'' command did not have the required authorization.",
             "*Action: Request the authorization from your administrator or "
             + "perform the operation from a user ID that has the required authorization." }},

          { "1034", new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o ''grant role''.",
             "*Cause: The user running the ''rhpctl grant role'' command did not have the required authorization.",
             "*Action: Request the authorization from your administrator or "
             + "perform the operation from a user ID that has the required authorization." }},

          { "1035", new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o ''revoke role''.",
             "*Cause: The user running the ''rhpctl revoke role'' command did not have the required authorization.",
             "*Action: Request the authorization from your administrator or "
             + "perform the operation from a user ID that has the required authorization." }},

          { "1036", new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o ''add image''.",
             "*Cause: The user running the ''rhpctl add image'' command did not have the required authorization.",
             "*Action: Request the authorization from your administrator or "
             + "perform the operation from a user ID that has the required authorization." }},

          { "1037", new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o ''import image''.",
             "*Cause: The user running the operation on the image did not have the required authorization.",
             "*Action: Request the authorization from your administrator or "
             + "perform the operation from a user ID that has the required authorization." }},

          { "1038", new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o ''delete image''.",
             "*Cause: The user running the ''rhpctl delete image'' command did not have the required authorization.",
             "*Action: Request the authorization from your administrator or "
             + "perform the operation from a user ID that has the required authorization." }},

          { "1039", new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o ''query image''.",
             "*Cause: The user running the ''rhpctl query image'' command did not have the required authorization.",
             "*Action: Request the authorization from your administrator or "
             + "perform the operation from a user ID that has the required authorization." }},

          { "10391", new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o ''config image''.",
             "*Cause: The user running the ''rhpctl config image'' command did not have the required authorization.",
             "*Action: Request the authorization from your administrator or "
             + "perform the operation from a user ID that has the required authorization." }},

          { "1040", new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para conceder o acesso de visualiza\u00e7\u00e3o \u00e0 imagem \"{1}\".",
             "*Cause: The user running the ''rhpctl allow image'' command did not have the required authorization.",
             "*Action: Request the authorization from your administrator or "
             + "perform the operation from a user ID that has the required authorization." }},

          { "1041", new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para cancelar a permiss\u00e3o de acesso de visualiza\u00e7\u00e3o \u00e0 imagem \"{1}\".",
             "*Cause: The user running the ''rhpctl disallow image'' command did not have the required authorization.",
             "*Action: Request the authorization from your administrator or "
             + "perform the operation from a user ID that has the required authorization." }},

          { "1042", new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para adicionar uma nova s\u00e9rie.",
             "*Cause: The user running the ''rhpctl add series'' command did not have the required authorization.",
             "*Action: Request the authorization from your administrator or "
             + "perform the operation from a user ID that has the required authorization." }},

          { "1043", new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para adicionar uma imagem a uma s\u00e9rie.",
             "*Cause: The user running the ''rhpctl insertimage series'' command did not have the required authorization.",
             "*Action: Request the authorization from your administrator or "
             + "perform the operation from a user ID that has the required authorization." }},

          { "1044", new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para excluir uma s\u00e9rie.",
             "*Cause: The user running the ''rhpctl delete series'' command did not have the required authorization.",
             "*Action: Request the authorization from your administrator or "
             + "perform the operation from a user ID that has the required authorization." }},

          { "1045", new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para excluir uma imagem de uma s\u00e9rie.",
             "*Cause: The user running the ''rhpctl deleteimage series'' command did not have the required authorization.",
             "*Action: Request the authorization from your administrator or "
             + "perform the operation from a user ID that has the required authorization." }},

          { "1046", new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para exibir uma s\u00e9rie.",
             "*Cause: The user running the ''rhpctl query series'' command did not have the required authorization.",
             "*Action: Request the authorization from your administrator or "
             + "perform the operation from a user ID that has the required authorization." }},

          { "10461", new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para consultar uma s\u00e9rie.",
             "*Cause: The user running the ''rhpctl query series'' command did not have the required authorization.",
             "*Action: Request the authorization from your administrator or "
             + "perform the operation from a user ID that has the required authorization." }},

          { "1047", new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o ''delete workingcopy''.",
             "*Cause: The user running the ''rhpctl delete workingcopy'' command did not have the required authorization.",
             "*Action: Request the authorization from your administrator or "
             + "perform the operation from a user ID that has the required authorization." }},

          { "1048", new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o ''query workingcopy''.",
             "*Cause: The user running the ''rhpctl query workingcopy'' command did not have the required authorization.",
             "*Action: Request the authorization from your administrator or "
             + "perform the operation from a user ID that has the required authorization." }},

          { "10481", new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o ''config working copy''.",
             "*Cause: The user running the ''rhpctl config workingcopy'' command did not have the required authorization.",
             "*Action: Request the authorization from your administrator or "
             + "perform the operation from a user ID that has the required authorization." }},

          { "1049", new String[] { "As opera\u00e7\u00f5es do Rapid Home Provisioning n\u00e3o podem ser registradas com o servidor de objetos gerenciado.",
             "*Cause: Operations for the Rapid Home Provisioning application were not registered with the managed object server.",
             "*Action: Ensure that the management database is up and running and either the Rapid Home Provisioning Server or the Rapid Home Provisioning Client resource is registered with CRSD."  } },

          { "1050", new String[] { "S\u00e9rie de imagem: {0}",
                                   "*Cause:",
                                   "*Action:" } },

          { "1051", new String[] { "Rapid Home Provisioning Server (RHPS): {0}",
                                   "*Cause:",
                                   "*Action:" } },

          { "1052", new String[] { "Auxiliar: {0}",
                                   "*Cause:",
                                   "*Action:" } },

          { "1053", new String[] { "ACFS presente: {0}",
                                   "*Cause:",
                                   "*Action:" } },

          { "1054", new String[] { "Tem servidor NFS: {0}",
                                   "*Cause:",
                                   "*Action:" } },

          { "1055", new String[] { "Caminho base do armazenamento: {0}",
                                   "*Cause:",
                                   "*Action:" } },

          { "1056", new String[] { "Grupos de Discos: {0}",
                                   "*Cause:",
                                   "*Action:" } },

          { "1057", new String[] { "N\u00famero da porta: {0}",
                                   "*Cause:",
                                   "*Action:" } },

          { "1058", new String[] { "O nome do cliente \"{0}\" fornecido \u00e9 um Rapid Home Provisioning Server (RHPS).",
             "*Cause: A RHPS name was received when a Rapid Home Provisioning Client (RHPC) name was expected.",
             "*Action: Provide only RHPC names to the command." }},

          { "1059", new String[] { "A imagem \"{0}\" j\u00e1 existe.",
             "*Cause: An existing image of the same name was found when adding a new image.",
             "*Action: Supply another image name or delete the existing image and retry." }},

          { "1060", new String[] { "A atribui\u00e7\u00e3o \"{0}\" j\u00e1 existe.",
             "*Cause: An existing role of the same name was found when adding a new role.",
             "*Action: Supply another role name or delete the existing role and retry." }},

          { "1061",  new String[] { "Nenhuma imagem foi configurada para o cluster \"{0}\"",
                                    "*Cause:",
                                    "*Action:" }},

          { "1062", new String[] { "N\u00e3o foi poss\u00edvel remover a s\u00e9rie de imagens \"{0}\", pois ela cont\u00e9m imagens e a op\u00e7\u00e3o ''-force'' n\u00e3o foi especificada.",
            "*Cause: An attempt to delete an image series was rejected because the image series contained images.",
            "*Action: Either specify the ''-force'' flag, or delete all images in the image series before attempting to delete the image series." }},

          { "1063", new String[] { "Oracle base: {0}",
                                   "*Cause:",
                                   "*Action:"}},

          { "1064", new String[] { "Nome exclusivo do banco de dados: {0}",
                                   "*Cause:",
                                   "*Action:"}},

          { "1065", new String[] { "Caminho de montagem: {0}",
                                   "*Cause:",
                                   "*Action:" } },

          { "1066", new String[] { "Tipo de Imagem: {0}",
                                   "*Cause:",
                                   "*Action:" } },

          { "1067", new String[] { "Nenhum grupo de discos foi configurado para o Rapid Home Provisioning Server.",
             "*Cause: An attempt to retrieve the disk group resources failed because no disk group was configured.",
             "*Action: Use the 'rhpctl add diskgroup' command to add a disk group and retry the command." }},

          { "1068", new String[] { "Falha ao estabelecer conex\u00e3o ao Rapid Home Provisioning Server (RHPS)",
             "*Cause: An attempt to connect to Rapid Home Provisioning Server (RHPS) failed, possibly because it was not running.",
             "*Action: Start Rapid Home Provisioning Server (RHPS) using 'srvctl start rhpserver' and retry the command." }},

          { "1069", new String[] { "Erro interno [# {0} #].",
             "*Cause: An internal error occurred.",
             "*Action: Contact Oracle Support Services." }},

          { "1070", new String[] { "N\u00e3o \u00e9 poss\u00edvel excluir a c\u00f3pia de trabalho \"{0}\" do cluster do Rapid Home Provisioning Client \"{1}\".",
             "*Cause: An attempt to delete a working copy failed because the specified working copy had not been created by this Rapid Home Provisioning Client.",
             "*Action: Execute the command from the cluster that created this working copy or specify a working copy that was created on this client cluster." }},

          { "1071", new String[] { "A imagem \"{0}\" j\u00e1 existe na s\u00e9rie \"{1}\".",
             "*Cause: An attempt to add an image to a series failed because the image was already added to the series.",
             "*Action: Supply another image name or delete the existing image and retry." }},

          { "1072", new String[] { "A imagem \"{0}\" n\u00e3o existe na s\u00e9rie \"{1}\".",
             "*Cause: An attempt to delete an image from a series failed because the image was not found in the series.",
             "*Action: Supply an existing image name and retry." }},

          { "1073", new String[] { "Rapid Home Provisioning Client \"{0}\" desativado.",
             "*Cause: The client was disabled and could not run RHPCTL commands.",
             "*Action: Contact the Rapid Home Provisioning Server site administrator to enable the client."}},

          { "1074", new String[] { "falha ao verificar se o cluster \"{0}\" est\u00e1 ativado para executar comandos RHPCTL",
             "*Cause: An error occurred while checking if the cluster was enabled.",
             "*Action: Examine the accompanying errors for more information."}},

          { "1075", new String[] { "",
             "*Cause:",
             "*Action:" }},

          { "1076", new String[] { "Sintaxe incorreta na op\u00e7\u00e3o ''-maproles'': \"{0}\"",
             "*Cause: The syntax of the ''-maproles'' option supplied was incorrect.",
             "*Action: Modify the ''-maproles'' argument to use the following syntax and retry the command: ''<role>=<username>[+<username>...][,<role>=<username>[+<username>...]...]''." }},

          { "1077", new String[] { "Falha ao recuperar o nome do host do cliente e o n\u00famero da porta do Rapid Home Provisioning Client",
             "*Cause: While looking up Rapid Home Provisioning Client connection details in GNS, an attempt to retrieve the host name and port number failed.",
             "*Action: Ensure that both the GNS and the Rapid Home Provisioning Client are running." }},

          { "1078", new String[] { "Falha ao recuperar o nome do host do cliente e o n\u00famero da porta do Rapid Home Provisioning Server",
                 "*Cause: While looking up Rapid Home Provisioning Server connection details in Grid Naming Service (GNS), an attempt to retrieve the host name and port number failed.",
                 "*Action: Ensure that both the GNS and the Rapid Home Provisioning Server are running on the RHPS cluster." }},

          { "1079", new String[] { "Falha ao remover a imagem \"{0}\", pois as c\u00f3pias de trabalho \"{1}\" foram configuradas para esta imagem.",
             "*Cause: An attempt to delete an image failed because there were working copies configured for the image.",
             "*Action: Use the ''rhpctl remove workingcopy'' command to remove associated working copies and retry the command." }},

          { "1080", new String[] { "Vers\u00e3o da Imagem: {0}",
                                   "*Cause:",
                                   "*Action:" }},

          { "1081", new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem a atribui\u00e7\u00e3o \"{1}\". A lista de atribui\u00e7\u00f5es que o usu\u00e1rio tem \u00e9:\n{2}",
             "*Cause: An attempt to remove a role from a user failed because the user does not have that role.",
             "*Action: Check the arguments supplied and retry the command." }},

          { "1082", new String[] { "O usu\u00e1rio \"{0}\" do cluster \"{1}\" j\u00e1 tem permiss\u00e3o para acessar a imagem {2}.",
             "*Cause: An attempt to allow access privilege to the user was rejected because the user had already been granted access privilege to the image using the ''rhpctl allow image'' command.",
             "*Action: Ensure the correct user was specified." }},

          { "1083", new String[] { "A atribui\u00e7\u00e3o \"{0}\" j\u00e1 tem permiss\u00e3o para acessar a imagem \"{1}\".",
             "*Cause: An attempt to allow access privilege to the role was rejected because the role had already been granted access privilege to the image using the ''rhpctl allow image'' command.",
             "*Action: Ensure the correct role was specified." }},

          { "1084", new String[] { "O usu\u00e1rio \"{0}\" do cluster \"{1}\" nunca teve permiss\u00e3o para acessar a imagem {2}.",
             "*Cause: An attempt to disallow the user from access privilege to the image failed because the user had never been granted access privilege to the image using the ''rhpctl allow image'' command.",
             "*Action: Use the ''rhpctl disallow image'' command to disallow access privilege from another user." }},

          { "1085", new String[] { "A atribui\u00e7\u00e3o \"{0}\" nunca teve permiss\u00e3o para acessar a imagem\"{1}\".",
             "*Cause: An attempt to disallow the role from access privilege to the image failed because the role had never been granted access privilege to the image using the ''rhpctl allow image'' command.",
             "*Action: Use the ''rhpctl disallow image'' command to disallow access privilege from another role." }},

          { "1086", new String[] { "Controle de acesso: {0}",
                                   "*Cause:",
                                   "*Action:" }},

          { "1087", new String[] { "O privil\u00e9gio READ n\u00e3o pode ser concedido para a imagem \"{0}\" porque o estado da imagem \u00e9 NEW.",
             "*Cause: An attempt to grant READ privilege for the specified image failed because the image state is NEW.\"",
             "*Action: Use the ''rhpctl promote image'' command to promote the image to TESTABLE, RESTRICTED or PUBLISHED state before retrying." }},

          { "1088", new String[] { "O privil\u00e9gio READ n\u00e3o pode ser removido da imagem \"{0}\" porque o estado da imagem \u00e9 NEW.",
             "*Cause: An attempt to remove READ privilege for the specified image failed because the image state is NEW.\"",
             "*Action: Use the ''rhpctl promote image'' command to promote the image to TESTABLE, RESTRICTED or PUBLISHED state before retrying." }},

          { "1089", new String[] { "Propriet\u00e1rio: {0}",
                                   "*Cause:",
                                   "*Action:" }},

          { "1090", new String[] { "falha ao recuperar o propriet\u00e1rio da imagem \"{0}\"",
             "*Cause: An attempt to retrieve the owner of the image failed.",
             "*Action: Examine the accompanying error messages for more information." }},

          { "1091", new String[] { "falha ao recuperar o propriet\u00e1rio da c\u00f3pia de trabalho \"{0}\"",
             "*Cause: An attempt to retrieve the owner of the working copy failed.",
             "*Action: Examine the accompanying error messages for more information." }},

          { "1092", new String[] { "Falha ao atualizar as informa\u00e7\u00f5es de GNS do Rapid Home Provisioning Client.",
             "*Cause: An error occurred while updating the Rapid Home Provisioning Client's GNS information.",
             "*Action: Examine the accompanying error messages for more information." }},

          { "1093", new String[] { "Ativado: {0}",
                                   "*Cause:",
                                   "*Action:" }},

          { "1094", new String[] { "GNS VIP: {0}",
                                   "*Cause:",
                                   "*Action:" }},

          { "1095", new String[] { "Subdom\u00ednio do GNS: {0}",
                                   "*Cause:",
                                   "*Action:" }},

          { "1096", new String[] { "Vers\u00e3o do Rapid Home Provisioning Client: {0}",
                                   "*Cause:",
                                   "*Action:" }},

          { "1097", new String[] { "Falha na opera\u00e7\u00e3o de concess\u00e3o, pois a atribui\u00e7\u00e3o \"{0}\" j\u00e1 foi concedida ao usu\u00e1rio \"{1}\".",
             "*Cause: An attempt to grant a role to a given user failed because the role was already granted to that user.",
             "*Action: Confirm that the role and the user supplied are correct and retry if either is not." }},

          { "1098", new String[] { "Falha na opera\u00e7\u00e3o de revoga\u00e7\u00e3o, pois a atribui\u00e7\u00e3o \"{0}\" n\u00e3o foi concedida ao usu\u00e1rio \"{1}\".",
             "*Cause: An attempt to revoke a role from a given user failed because the role was not granted to that user.",
             "*Action: Confirm that the role and the user supplied are correct and retry if either is not." }},

          { "1099", new String[] { "o usu\u00e1rio raiz n\u00e3o tem permiss\u00e3o para adicionar uma c\u00f3pia de trabalho \"{0}\"",
             "*Cause: An attempt was made to create a working copy owned by the root user.",
             "*Action: Either run ''rhpctl add workingcopy'' command as a non-root user or specify the ''-user'' option with a non-root user." }},

          { "1100", new String[] { "Falha na conex\u00e3o com o banco de dados de gerenciamento, pois ele n\u00e3o est\u00e1 em execu\u00e7\u00e3o",
             "*Cause: An attempt to connect to the management database failed because it was not running.",
             "*Action: Use 'srvctl start mgmtdb' command to start the management database." }},

          { "1101", new String[] { "O Oracle Base n\u00e3o foi encontrado para a c\u00f3pia de trabalho \"{0}\" da imagem {1}, pois o tipo de imagem \u00e9 \"{2}\".",
             "*Cause: The ''-oraclebase'' option was omitted for an image type that requires it.",
             "*Action: Supply the ''-oraclebase'' option with the ''rhpctl add workingcopy'' command." }},

          { "1102", new String[] { "Nenhum home do software foi configurado para a imagem \"{0}\"",
                                   "*Cause:",
                                   "*Action:" }},

          { "1103", new String[] { "falha ao adicionar a imagem \"{0}\"",
             "*Cause: An attempt was made to perform an add image operation with the same image name during a rerun of the failed import image operation.",
             "*Action: Rerun the failed import image command to complete the image creation." }},

          { "1104", new String[] { "falha ao importar a imagem \"{0}\"",
             "*Cause: An attempt was made to perform an import image operation with the same image name during a rerun of the failed add image operation.",
             "*Action: Rerun the failed add image command to complete the image creation." }},

          { "1105", new String[] {  "O valor \"{0}\" da op\u00e7\u00e3o ''-oraclebase'' especificada \u00e9 um diret\u00f3rio n\u00e3o grav\u00e1vel ou n\u00e3o pode ser criado nos n\u00f3s \"{1}\".",
             "*Cause: The specified ''-oraclebase'' option value was a non-writable path to the Grid user or cannot be created by the Grid user.",
             "*Action: Ensure that the Oracle base path directory or its parent directory is writable by the Grid user or the directory path can be created by the Grid user." }},

          { "1106", new String[] { "falha ao verificar a exist\u00eancia do caminho especificado \"{0}\" nos n\u00f3s \"{1}\"",
             "*Cause: The check for the existence of the specified path failed on the indicated nodes.",
             "*Action: Examine the accompanying error messages for details and proceed as indicated by those messages." }},

          { "1107", new String[] { "O banco de dados \"{0}\" j\u00e1 existe.",
             "*Cause: The specified database resource was already registered in Oracle Clusterware.",
             "*Action: Specify another database name and retry the command." }},

          { "1108", new String[] { "O grupo de discos \"{0}\" especificado n\u00e3o existe.",
             "*Cause: The resource for the specified disk group could not be found. Either the disk group name was misspelled or the disk group has not been mounted.",
             "*Action: Correct the disk group spelling or use SQL*Plus to create the disk group." }},

          { "1109", new String[] { "O caminho \"{0}\" especificado n\u00e3o \u00e9 um caminho compartilhado.",
             "*Cause: An attempt to add a working copy failed because the specified storage path was not shared among the cluster nodes.",
             "*Action: Specify a path that is shared by all cluster nodes." }},

          { "1110", new String[] { "Os n\u00f3s \"{0}\" especificados n\u00e3o existem no cluster.",
             "*Cause: The requested operation was rejected because the indicated nodes did not exist in the cluster.",
             "*Action: 1) If the specified node names were incorrect, then reissue the command with the correct node list;\n"
             + "         2) If the specified node is on another cluster and expected database type is Oracle RAC, then supply the client cluster name and required credentials;\n"
             + "         3) If the specified node is on another cluster and expected database type is SINGLE, then supply the database type and required credentials." }},

          { "1111", new String[] { "Um banco de dados gerenciado pelo administrador n\u00e3o pode ser criado nos n\u00f3s Folha \"{0}\" especificados.",
             "*Cause: An attempt to create a working copy failed because some or all of the specified nodes are Leaf Nodes.",
             "*Action: Specify only Hub Nodes for an administrator-managed database and retry the command." }},

          { "1112", new String[] { "O pool de servidores \"{0}\" especificado n\u00e3o existe.",
             "*Cause: The specified server pool was not found.",
             "*Action: Specify another server pool name or create a server pool with the given name and retry the command." }},

          { "1113", new String[] { "a categoria ''folha'' do pool de servidores \"{0}\" n\u00e3o \u00e9 suportada para o banco de dados gerenciado pela pol\u00edtica",
             "*Cause: An attempt to create a working copy was rejected because the specified server pool has a category with CSS_ACTIVE_ROLE=LEAF.",
             "*Action: Specify a server pool that can only contain Hub servers for a policy-managed database." }},

          { "1114", new String[] { "uso inv\u00e1lido da op\u00e7\u00e3o -pqpool para provisionar o banco de dados no cluster \"{0}\"",
             "*Cause: The ''-pqpool'' option was specified for provisioning a database on a target cluster that was not an Oracle Flex Cluster.",
             "*Action: Omit the ''-pqpool'' option if the cluster where the database needs to be provisioned is not an Oracle Flex Cluster, or "
             + "choose a target cluster for database provisioning that is an Oracle Flex Cluster and would, therefore, accept the ''-pqpool'' option." }},

          { "1115", new String[] { "As op\u00e7\u00f5es '-newpqpool' e '-pqcardinality' n\u00e3o podem ser especificadas para provisionar o banco de dados no Rapid Home Provisioning Server (RHPS).",
             "*Cause: An attempt to create a working copy failed because RHPS does not support the '-newpqpool' and '-pqcardinality' options.",
             "*Action: Omit the '-newpqpool' and '-pqcardinality' options when provisioning databases on RHPS." }},

          { "1116", new String[] {  "A equival\u00eancia dos usu\u00e1rios n\u00e3o existe nos n\u00f3s \"{0}\".",
             "*Cause: User equivalence did not exist among the nodes indicated.",
             "*Action: Ensure that user equivalence exists on all cluster nodes." }},

          { "1117", new String[] { "O nome de usu\u00e1rio especificado \"{0}\" n\u00e3o existe no sistema operacional.",
             "*Cause: An attempt to create a working copy failed because the user did not exist.",
             "*Action: Ensure that the user exists and retry." }},

          { "1118", new String[] { "O caminho de armazenamento \"{0}\" especificado n\u00e3o corresponde a um diret\u00f3rio.",
             "*Cause: An attempt to create a working copy failed because the specified storage path is not a directory.",
             "*Action: Ensure that the specified storage option value is an absolute directory path or a disk group name and retry." }},

          { "1119", new String[] { "O caminho de armazenamento \"{0}\" especificado n\u00e3o existe.",
             "*Cause: An attempt to create a working copy failed because the specified storage path did not exist.",
             "*Action: Ensure that the specified storage path exists or specify an existing disk group name and retry." }},

          { "1120", new String[] { "Nenhum usu\u00e1rio foi configurado no cliente \"{0}\"",
                                   "*Cause:",
                                   "*Action:"}},

          { "1121", new String[] { "Nome do usu\u00e1rio: {0}",
             "*Cause:",
             "*Action:"}},

          { "1122", new String[] { "N\u00e3o h\u00e1 atribui\u00e7\u00f5es designadas ao usu\u00e1rio \"{0}\"",
             "*Cause:",
             "*Action:"}},

          { "1123", new String[] { "N\u00e3o h\u00e1 usu\u00e1rios configurados com a atribui\u00e7\u00e3o \"{0}\"",
             "*Cause:",
             "*Action:"}},

          { "1124", new String[] { "N\u00e3o h\u00e1 atribui\u00e7\u00f5es configuradas para o usu\u00e1rio \"{0}\" no cliente \"{1}\"",
             "*Cause:",
             "*Action:"}},

          { "1125", new String[] { "Falha na opera\u00e7\u00e3o de exclus\u00e3o, pois a atribui\u00e7\u00e3o \"{0}\" possui as seguintes atribui\u00e7\u00f5es: \"{1}\".",
             "*Cause: An attempt to delete a role failed because the role has been granted one or more roles.",
             "*Action: Revoke or delete the roles granted to this role and retry." }},

          { "1126", new String[] { "Falha na opera\u00e7\u00e3o de exclus\u00e3o, pois a atribui\u00e7\u00e3o \"{0}\" foi concedida aos seguintes usu\u00e1rios: \"{1}\".",
             "*Cause: An attempt to delete a role failed because the role has been granted to one or more users.",
             "*Action: Revoke this role from the users and retry." }},

          { "1127",  new String[] { "Usu\u00e1rios com a atribui\u00e7\u00e3o: {0}",
                                    "*Cause:",
                                    "*Action:" }},

          { "1128",  new String[] { "Um comando 'rhpctl' n\u00e3o suportado foi emitido no Rapid Home Provisioning Server",
                                    "*Cause: A Rapid Home Provisioning Client 'rhpctl' command was submitted on the Rapid Home Provisioning Server.",
                                    "*Action: Run the 'rhpctl' command on a Rapid Home Provisioning Client." }},

          { "1129",  new String[] { "falha ao estabelecer conex\u00e3o ao Rapid Home Provisioning Client (RHPC)",
                                    "*Cause: An attempt to connect to Rapid Home Provisioning Client (RHPC) failed, possibly because it was not running on the remote cluster.",
                                    "*Action: Start Rapid Home Provisioning Client (RHPC) using 'srvctl start rhpclient' on the remote cluster and retry the command." }},

          { "1130",  new String[] { "O nome do banco de dados \"{0}\" cont\u00e9m caracteres inv\u00e1lidos.",
                                    "*Cause:  The supplied database name contained invalid characters.",
                                    "*Action:  Supply a valid database name. The valid character set for database names is [a-z, A-Z, 0-9, $, #, _]." }},

          { "1131",  new String[] { "Falha na opera\u00e7\u00e3o de exclus\u00e3o, o cliente \"{0}\" possui as seguintes c\u00f3pias de trabalho: \"{1}\".",
                                    "*Cause: A delete client operation failed because one or more working copies exist on the specified client.",
                                    "*Action: Delete the specified working copies and retry the operation." }},

          { "1132",  new String[] { "O usu\u00e1rio \"{0}\" do Rapid Home Provisioning Server (RHPS) n\u00e3o existe no reposit\u00f3rio.",
                                    "*Cause: A repository query failed unexpectedly.  This is an internal error.",
                                    "*Action: Contact Oracle Support Services." }},

          { "1133",  new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o ''promote image''.",
                                    "*Cause: The user running the ''rhpctl promote image'' command did not have the required authorization.",
                                    "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},

          { "1134",  new String[] { "n\u00e3o \u00e9 poss\u00edvel excluir a atribui\u00e7\u00e3o integrada \"{0}\"",
                                    "*Cause: A request was made to delete a built-in role.",
                                    "*Action: Refer to the product documentation." }},

          { "1135", new String [] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o ''add client''.",
                                     "*Cause: The user running the ''rhpctl add client'' command did not have the required authorization.",
                                     "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."  } },

          { "1136", new String [] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o ''add workingcopy''.",
                                     "*Cause: The user running the ''rhpctl add workingcopy'' command did not have the required authorization.",
                                     "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."  } },

          { "1137", new String [] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o ''query client''.",
                                     "*Cause: The user running the ''rhpctl query client'' command did not have the required authorization.",
                                     "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."  } },

          { "11371", new String [] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o ''query client''.",
                                     "*Cause: The user running the ''rhpctl query client'' command did not have the required authorization.",
                                     "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."  } },

          { "1138", new String [] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o ''delete client''.",
                                     "*Cause: The user running the ''rhpctl delete client'' command did not have the required authorization.",
                                     "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."  } },

          { "1139", new String [] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o ''delete workingcopy''.",
                                     "*Cause: The user running the ''rhpctl delete workingcopy'' command did not have the required authorization.",
                                     "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."  } },

          { "1140", new String [] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o ''modify client''.",
                                     "*Cause: The user running the ''rhpctl modify client'' command did not have the required authorization.",
                                     "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."  } },

          { "1141", new String[] { "N\u00e3o \u00e9 poss\u00edvel revogar a atribui\u00e7\u00e3o integrada GH_SA do usu\u00e1rio \"{0}\" do Oracle Grid Infrastructure",
                                   "*Cause: An attempt was made to revoke the built-in GH_SA role from the user of the Oracle Grid Infrastructure home.",
                                   "*Action: Specify another user name or role name in the ''rhpctl revoke role'' command." }},

          { "1142", new String[] { "N\u00e3o \u00e9 poss\u00edvel revogar a atribui\u00e7\u00e3o integrada GH_CA do usu\u00e1rio \"{0}\" de cluster \"{1}\" do Oracle Grid Infrastructure",
                                   "*Cause: An attempt was made to revoke the built-in GH_CA role from the user of the Oracle Grid Infrastructure home.",
                                   "*Action: Specify another user name or role name in the ''rhpctl revoke role'' command." }},

          { "1143", new String[] { "n\u00e3o \u00e9 poss\u00edvel revogar a atribui\u00e7\u00e3o integrada GH_SA da atribui\u00e7\u00e3o \"{0}\" pelo usu\u00e1rio \"{1}\" no cluster {2}",
                                   "*Cause: The user running ''rhpctl revoke role'' command did not have the privilege to revoke the built-in GH_SA role from the specified role.",
                                   "*Action: Grant the GH_SA role to the user running the ''rhpctl revoke role'' command." }},

          { "1144", new String[] { "n\u00e3o \u00e9 poss\u00edvel revogar a atribui\u00e7\u00e3o integrada GH_CA da atribui\u00e7\u00e3o \"{0}\" pelo usu\u00e1rio \"{1}\" no cluster {2}",
                                   "*Cause: The user running ''rhpctl revoke role'' command did not have the privilege to revoke the built-in GH_CA role from the specified role.",
                                   "*Action: Grant the GH_CA and GH_ROLE_ADMIN roles, or the GH_SA role, to the user running the ''rhpctl revoke role'' command." }},

          { "1145", new String[] { "O usu\u00e1rio \"{0}\" do cluster \"{1}\" n\u00e3o pode conceder a atribui\u00e7\u00e3o integrada GH_SA a outro usu\u00e1rio.",
                                   "*Cause: The user running ''rhpctl grant role'' command did not have the privilege to grant the built-in GH_SA role to another user.",
                                   "*Action: Grant the GH_SA role to the user running ''rhpctl grant role'' command." }},

          { "1146", new String[] { "O usu\u00e1rio \"{0}\" do cluster \"{1}\" n\u00e3o pode conceder a atribui\u00e7\u00e3o integrada GH_CA a outro usu\u00e1rio.",
                                   "*Cause: The user running ''rhpctl grant role'' command did not have the privilege to grant the built-in GH_CA role to another user.",
                                   "*Action: Grant the GH_CA and GH_ROLE_ADMIN roles, or the GH_SA role, to the user running the ''rhpctl grant role'' command." }},

          { "1147", new String[] { "O usu\u00e1rio \"{0}\" do cluster \"{1}\" n\u00e3o pode conceder a atribui\u00e7\u00e3o integrada GH_SA a outra atribui\u00e7\u00e3o.",
                                   "*Cause: The user running ''rhpctl grant role'' command did not have the privilege to grant the built-in GH_SA role to another role.",
                                   "*Action: Grant the GH_SA role to the user running ''rhpctl grant role'' command." }},

          { "1148", new String[] { "O usu\u00e1rio \"{0}\" do cluster \"{1}\" n\u00e3o pode conceder a atribui\u00e7\u00e3o integrada GH_CA a outra atribui\u00e7\u00e3o.",
                                   "*Cause: The user running ''rhpctl grant role'' command did not have the privilege to grant the built-in GH_CA role to another role.",
                                   "*Action: Grant the GH_CA and GH_ROLE_ADMIN roles, or the GH_SA role, to the user running the ''rhpctl grant role'' command." }},

          { "1149", new String[] { "A vers\u00e3o da c\u00f3pia de trabalho de origem e a vers\u00e3o da c\u00f3pia de trabalho submetida a patch s\u00e3o diferentes.",
                                   "*Cause: An attempt to move the database failed because the source and patched working copy versions are different.",
                                   "*Action: Ensure that the source and patched working copy versions are the same for the move database operation." }},

          { "1150", new String[] { "O propriet\u00e1rio da c\u00f3pia de trabalho de origem e o propriet\u00e1rio da c\u00f3pia de trabalho submetida a patch s\u00e3o diferentes.",
                                   "*Cause: An attempt to move the database failed because the source and patched working copy owners are different.",
                                   "*Action: Ensure that the source and patched working copy owners are the same for the move database operation." }},

          { "1151", new String [] { "N\u00e3o \u00e9 poss\u00edvel executar o banco de dados ''move'' para a c\u00f3pia de trabalho especificada no Rapid Home Provisioning Client (RHPC) \"{0}\".",
                                    "*Cause: The working copy was not created by this Rapid Home Provisioning Client.",
                                    "*Action: Execute the command from the cluster that created this working copy." }},

          { "1152", new String[] { "opera\u00e7\u00e3o n\u00e3o permitida, pois ocorreu falha na autentica\u00e7\u00e3o do cliente",
                                   "*Cause: A 'rhpctl' request was not processed because client authentication failed at the server.",
                                   "*Action: Run the 'rhpctl' command from a valid Rapid Home Provisioning Client." }},

          { "1153", new String[] { "falha ao validar a autentica\u00e7\u00e3o do cliente",
                                   "*Cause: An internal error occurred.",
                                   "*Action: Contact Oracle Support Services." }},

          { "1154",  new String[] { "Conclu\u00eddo: {0}",
                                    "*Cause:",
                                    "*Action:" }},

          { "1155",  new String[] { "Bancos de dados configurados: {0}",
                                    "*Cause:",
                                    "*Action:" }},
          { "1156",  new String[] { "O host em que o RHPC se registrou pela \u00faltima vez: {0}",
                                    "*Cause:",
                                    "*Action:" }},
          { "1157",  new String[] { "O n\u00famero da porta registrada por \u00faltimo pelo RHPC: {0}",
                                    "*Cause:",
                                    "*Action:" }},

          { "1158", new String[] { "O usu\u00e1rio \"{0}\" do cluster \"{1}\" n\u00e3o pode revogar a atribui\u00e7\u00e3o GH_SA integrada de outro usu\u00e1rio.",
                                   "*Cause: The user issuing a ''rhpctl revoke role'' command did not have the privilege to revoke the built-in GH_SA role from another user.",
                                   "*Action: To enable the revocation, grant the GH_SA role to the user." }},

          { "1159", new String[] { "O usu\u00e1rio \"{0}\" do cluster \"{1}\" n\u00e3o pode revogar a atribui\u00e7\u00e3o GH_CA integrada de outro usu\u00e1rio.",
                                   "*Cause: The user issuing a ''rhpctl revoke role'' command did not have the privilege to revoke the built-in GH_CA role from another user.",
                                   "*Action: Grant the GH_CA and GH_ROLE_ADMIN roles, or the GH_SA role, to the user running the ''rhpctl revoke role'' command." }},

          { "1160", new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o ''export client''.",
                                   "*Cause: The user running the ''rhpctl export client'' command did not have the required authorization.",
                                   "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},

          { "1161", new String[] { "A c\u00f3pia de trabalho da origem e a c\u00f3pia de trabalho submetida a patch n\u00e3o podem ser a mesma.",
                                   "*Cause: An attempt to move the database was rejected because the specified source and patched working copies are the same.",
                                   "*Action: Ensure that the source and patched working copy are different for the move database operation." }},

          { "1162", new String[] { "opera\u00e7\u00e3o n\u00e3o permitida, pois ocorreu falha na autentica\u00e7\u00e3o do usu\u00e1rio \"{0}\"",
                                   "*Cause: A rhpctl request was not processed because user authentication failed at the server.",
                                   "*Action: Run the ''rhpctl'' command as a user whose primary group is the ''oinstall'' group." }},

          { "1163", new String[] { "Falha ao criar uma c\u00f3pia de trabalho \"{0}\", pois o n\u00famero m\u00e1ximo de snapshots foi atingido para a imagem \"{1}\"",
                                   "*Cause: An attempt to create a working copy failed because the maximum number of snapshots has been reached for the image.",
                                   "*Action: Import a copy of the same image by running ''rhpctl import image'' command and then retry the operation." }},

          { "1164", new String[] { "Falha ao criar um volume para a imagem de importa\u00e7\u00e3o, pois o grupo de discos configurado \"{0}\" n\u00e3o tem espa\u00e7o suficiente dispon\u00edvel. Erro detalhado:\n{1}",
                                   "*Cause: An attempt to create a volume for an import image failed because the configured disk group did not have enough available space.",
                                   "*Action: Add more disks to the configured disk group." }},

          { "1165", new String[] { "Falha ao criar o volume, pois o nome do volume gerado j\u00e1 existe",
                                   "*Cause: An attempt to create a volume failed because the number of tries attempted for generating the volume name was exhausted.",
                                   "*Action: Retry the command." }},

          { "1166", new String[] { "Falha ao criar a imagem \"{0}\" da c\u00f3pia de trabalho \"{1}\", pois o n\u00famero m\u00e1ximo de snapshots foi atingido",
                                   "*Cause: An attempt to create an image from the working copy failed because the maximum number of snapshots has been reached.",
                                   "*Action: Issue ''rhpctl import image'' specifying the working copy path for ''-path'' to create a new image." }},

          { "1167", new String[] { "O recurso HAVIP n\u00e3o existe no Oracle Clusterware.",
                                   "*Cause: An attempt to add Rapid Home Provisioning Client failed because the HAVIP resource was not registered with Oracle Clusterware.",
                                   "*Action: Use the command 'srvctl add havip' on the Rapid Home Provisioning Server cluster to create a HAVIP resource." }},

          { "1168",  new String[] { "Modelos com arquivos de Dados: {0}",
                                    "*Cause:",
                                    "*Action:" }},

          { "1169",  new String[] { "Modelos sem arquivos de Dados: {0}",
                                    "*Cause:",
                                    "*Action:" }},

          { "1170", new String[] { "O diret\u00f3rio de modelos padr\u00e3o \"{0}\" n\u00e3o existe na imagem especificada.",
                                   "*Cause: The image created on the Rapid Home Provisioning Server did not contain the templates directory.",
                                   "*Action: Specify an image that includes the templates directory as shown in the message." }},

          { "1171",  new String[] { "Interrompendo o sistema de arquivos de exporta\u00e7\u00e3o...",
                                    "*Cause: Status message",
                                    "*Action: Not an error"}},
          { "1172",  new String[] { "Removendo o sistema de arquivos de exporta\u00e7\u00e3o...",
                                    "*Cause: Status message",
                                    "*Action: Not an error"}},
          { "1173",  new String[] { "Removendo o armazenamento da c\u00f3pia de trabalho...",
                                    "*Cause: Status message",
                                    "*Action: Not an error"}},
          { "1174",  new String[] { "Excluindo o snapshot da c\u00f3pia de trabalho \"{0}\" com o caminho da c\u00f3pia de trabalho \"{1}\"...",
                                    "*Cause: Status message",
                                    "*Action: Not an error"}},
          { "1175",  new String[] { "Excluindo o snapshot da imagem \"{0}\"...",
                                    "*Cause: Status message",
                                    "*Action: Not an error"}},
          { "1176",  new String[] { "Removendo a imagem das s\u00e9ries \"{0}\"...",
                                    "*Cause: Status message",
                                    "*Action: Not an error"}},
          { "1177",  new String[] { "Excluindo a imagem do reposit\u00f3rio...",
                                    "*Cause: Status message",
                                    "*Action: Not an error"}},
          { "1178",  new String[] { "Criando dados do cliente...",
                                    "*Cause: Status message",
                                    "*Action: Not an error"}},
          { "1179",  new String[] { "Excluindo o site do reposit\u00f3rio...",
                                    "*Cause: Status message",
                                    "*Action: Not an error"}},
          { "1180",  new String[] { "Localizando o sistema do arquivo de dados ACFS da imagem \"{0}\" com o caminho do home \"{1}\"...",
                                    "*Cause: Status message",
                                    "*Action: Not an error"}},
          { "1181",  new String[] { "Criando o snapshot para a imagem \"{0}\" da c\u00f3pia de trabalho \"{1}\"...",
                                    "*Cause: Status message",
                                    "*Action: Not an error"}},
          { "1182",  new String[] { "Iniciando o sistema de arquivos de exporta\u00e7\u00e3o para a imagem \"{0}\"...",
                                    "*Cause: Status message",
                                    "*Action: Not an error"}},
          { "1183",  new String[] { "Dados do cliente criados para o cliente \"{0}\".",
                                    "*Cause: Status message",
                                    "*Action: Not an error"}},
          { "1184",  new String[] { "Criando um novo sistema de arquivos ACFS para a imagem \"{0}\"...",
                                    "*Cause: Status message",
                                    "*Action: Not an error"}},
          { "1185",  new String[] { "Alterando a propriedade do home...",
                                    "*Cause: Status message",
                                    "*Action: Not an error"}},
          { "1186",  new String[] { "Adicionando o armazenamento para a imagem...",
                                    "*Cause: Status message",
                                    "*Action: Not an error"}},
          { "1187",  new String[] { "Adicionando o armazenamento da c\u00f3pia de trabalho...",
                                    "*Cause: Status message",
                                    "*Action: Not an error"}},
          { "1188",  new String[] { "falha ao adicionar o cliente no Rapid Home Provisioning Server (RHPS), pois nem o servidor GNS nem o cliente GNS est\u00e3o configurados neste cluster",
                                    "*Cause: A 'rhpctl add client' command failed because neither GNS server nor GNS client was configured on this cluster.",
                                    "*Action: Configure either GNS server or GNS client using the command 'srvctl add gns' in this cluster and retry the command." }},

          { "1189",  new String[] { "provisionamento de banco de dados n\u00e3o suportado na c\u00f3pia de trabalho do tipo de imagem \"{0}\"",
                                    "*Cause: An attempt to create or delete a database was rejected because the working copy was not created from an image of type ORACLEDBSOFTWARE.",
                                    "*Action: Specify a working copy that was created from an image of type ORACLEDBSOFTWARE." }},


          { "1190",  new String[] { "O banco de dados \"{0}\" n\u00e3o foi criado com a c\u00f3pia de trabalho \"{1}\".",
                                    "*Cause: An attempt to delete, move, or upgrade the specified database was rejected because the working copy specified was not the one used to create the database.",
                                    "*Action: Specify a working copy with which the database was created." }},

          { "1191",  new String[] { "A c\u00f3pia de trabalho \"{0}\" especificada n\u00e3o foi provisionada no cluster \"{1}\".",
                                    "*Cause: An attempt to add a database was rejected because the specified working copy was not provisioned on this cluster.",
                                    "*Action: Specify a working copy that is provisioned on the cluster on which the ''rhpctl add database'' is issued." }},

          { "1192",  new String[] { "falha ao criar o banco de dados \"{0}\", pois a c\u00f3pia de trabalho especificada n\u00e3o foi criada corretamente",
                                    "*Cause: An attempt to add a database was rejected because the specified working copy was not created properly.",
                                    "*Action: Specify the command ''rhpctl add workingcopy'' to properly create the working copy and retry the command." }},

          { "1193",  new String[] { "Come\u00e7ando a mover o banco de dados de \"{0}\" para \"{1}\" no cluster de clientes",
                                    "*Cause: Status message",
                                    "*Action: Not an error"}},

          { "1194",  new String[] { "A opera\u00e7\u00e3o 'move database' foi conclu\u00edda no cluster de clientes",
                                    "*Cause: Status message",
                                    "*Action: Not an error"}},

          { "1195",  new String[] { "A op\u00e7\u00e3o '-path' necess\u00e1ria para a cria\u00e7\u00e3o da c\u00f3pia de trabalho no cluster de clientes n\u00e3o foi especificada.",
                                    "*Cause: The attempt to move database using 'rhpctl move database' was rejected because",
                                    "*Action: Retry the 'rhpctl move database' command specifying the '-path' option." }},

          { "1196",  new String[] { "A op\u00e7\u00e3o '-image' necess\u00e1ria para a cria\u00e7\u00e3o da c\u00f3pia de trabalho n\u00e3o foi especificada.",
                                    "*Cause: The attempt to move the database using 'rhpctl move database' failed because the '-image' option was not specified.  The '-image' option is required to create a new working copy to specify the image from which to create the working copy.",
                                    "*Action: Either request a new working copy using both -image and -patchedwc or specify an existing working copy using  the -patchedwc option." }},

          { "1197",  new String[] { "A c\u00f3pia de trabalho submetida a patch n\u00e3o foi criada de uma imagem do tipo ORACLEDBSOFTWARE.",
                                    "*Cause: An attempt to move the database failed because the patched working copy was not created from an image of type ORACLEDBSOFTWARE.",
                                    "*Action: Ensure that the patched working copy is created from an image of type ORACLEDBSOFTWARE." }},

          { "1198",  new String[] { "A c\u00f3pia de trabalho de origem est\u00e1 incompleta.",
                                    "*Cause: The source working copy was in a partially completed state.",
                                    "*Action: Retry the 'rhpctl move database' command after ensuring that the source working copy has been created successfully." }},

          { "1199",  new String[] { "Come\u00e7ando a mover o banco de dados de \"{0}\" para \"{1}\" no cluster de servidores",
                                   "*Cause: Status message",
                                   "*Action: Not an error"}},

          { "1200",  new String[] { "A opera\u00e7\u00e3o 'move database' foi conclu\u00edda no cluster de servidores",
                                   "*Cause: Status message",
                                   "*Action: Not an error"}},

          { "1201",  new String[] { "n\u00e3o \u00e9 poss\u00edvel adicionar a imagem da c\u00f3pia de trabalho \"{0}\", pois a cria\u00e7\u00e3o dessa c\u00f3pia de trabalho n\u00e3o foi conclu\u00edda.",
                                    "*Cause: An attempt to add an image from a working copy was rejected because creation of the specified working copy was not complete.",
                                    "*Action: Specify a complete working copy from which add the image." }},

          { "1202",  new String[] { "Nada a ser modificado.",
                                    "*Cause: No options were specified to modify.",
                                    "*Action: Specify at least one option to modify. See the command usage for available options." }},

          { "1203",  new String[] { "n\u00e3o \u00e9 poss\u00edvel adicionar a c\u00f3pia de trabalho da imagem \"{0}\", pois a cria\u00e7\u00e3o dessa imagem n\u00e3o foi conclu\u00edda",
                                    "*Cause: An attempt to add a working copy from an image was rejected because creation of the specified image was not complete.",
                                    "*Action: Specify a complete image from which to add the working copy." }},

          { "1204", new String[] {  "A c\u00f3pia de trabalho especificada n\u00e3o tem bancos de dados a serem movidos.",
                                    "*Cause: An attempt to move a database from a working copy failed because the specified working copy did not have a database configured.",
                                    "*Action: Specify a working copy that has at least one database." }},
          { "1205", new String[] { "A c\u00f3pia de trabalho de origem n\u00e3o foi criada de uma imagem do tipo ORACLEDBSOFTWARE.",
                                  "*Cause: An attempt to move a database failed because the source working copy was not created from an image of type ORACLEDBSOFTWARE.",
                                  "*Action: Ensure that the source working copy was created from an image of type ORACLEDBSOFTWARE for the move database operation." }},

          { "1206", new String[] { "A op\u00e7\u00e3o ''-oraclebase'' n\u00e3o \u00e9 permitida ao criar a c\u00f3pia de trabalho \"{0}\" para a imagem \"{1}\", pois o tipo de imagem dessa c\u00f3pia de trabalho n\u00e3o \u00e9 ORACLEDBSOFTWARE.",
                                  "*Cause: An attempt to add a working copy was rejected because the ''-oraclebase'' option was specified to create a working copy from an image with the type SOFTWARE. The ''-oraclebase'' option is valid only for images of type ORACLEDBSOFTWARE.",
                                  "*Action: Retry the command ''rhpctl add workingcopy'' without the ''-oraclebase'' option or specify a working copy that was created from an image of type ORACLEDBSOFTWARE." }},

          { "1207", new String[] {  "falha ao excluir o banco de dados \"{0}\", pois a c\u00f3pia de trabalho {0} especificada n\u00e3o foi provisionada nesse cluster",
             "*Cause: An attempt to delete a database was rejected because the specified working copy was not provisioned on this cluster.",
             "*Action: Specify a working copy that is provisioned on the cluster on which the ''rhpctl delete database'' is issued." }},

          { "1208", new String[] {  "Falha na verifica\u00e7\u00e3o de armazenamento compartilhado para o caminho \"{0}\". Erro detalhado: \"{1}\"",
              "*Cause: An invalid value was specified for the ''-storage'' option. Either the storage does not exist, or it is not shared.",
              "*Action: Ensure that the location specified with the ''-storage'' option exists, is shared and is writable, and rerun the command." }},

          { "1209", new String[] { "n\u00e3o \u00e9 poss\u00edvel excluir a c\u00f3pia de trabalho \"{0}\", pois ela cont\u00e9m bancos de dados e a op\u00e7\u00e3o de imposi\u00e7\u00e3o n\u00e3o foi especificada",
                  "*Cause: An attempt to delete the working copy was rejected because databases were configured to run from the working copy and the ''-force'' option was not specified.",
                  "*Action: Stop any running databases in the working copy and either specify the ''-force'' option or delete all databases in the working copy before attempting to delete the working copy." }},

          { "1210",  new String[] { "n\u00e3o \u00e9 poss\u00edvel excluir a c\u00f3pia de trabalho \"{0}\", pois ela cont\u00e9m um ou mais bancos de dados em execu\u00e7\u00e3o",
                  "*Cause: An attempt to delete the working copy was rejected because the working copy contained one or more running databases.",
                  "*Action: Either stop the running databases using ''srvctl stop database'' or delete all databases configured to run from the working copy and retry the ''delete'' command." }},

          { "1211", new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o.",
              "*Cause: The user did not have the required authorization to run the command.",
              "*Action: Request the authorization from your administrator or perform the operation as a user ID that has the required authorization." }},

          { "1212",  new String[] { "n\u00e3o \u00e9 poss\u00edvel excluir o usu\u00e1rio \"{0}\", pois as c\u00f3pias de trabalho \"{1}\" s\u00e3o de propriedade desse usu\u00e1rio",
              "*Cause: An attempt to delete a given user failed because the user owned one or more working copies in the repository.",
              "*Action: Delete the working copies owned by the user supplied and then delete the user." }},

          { "1213",  new String[] { "a op\u00e7\u00e3o \"{0}\" n\u00e3o \u00e9 permitida em um Rapid Home Provisioning Client",
              "*Cause: An option was supplied which can only be used from a Rapid Home Provisioning Server.",
              "*Action: Either execute the command with the option from a Rapid Home Provisioning Server or avoid the use of the option from a Rapid Home Provisioning Client." }},

          { "1214",  new String[] { "Imagens: ",
                                    "*Cause:",
                                    "*Action:" }},

          { "1215",  new String[] { "S\u00e9rie de Imagens: ",
                                    "*Cause:",
                                    "*Action:" }},

          { "1216",  new String[] { "C\u00f3pias de Trabalho: ",
                                    "*Cause:",
                                    "*Action:" }},

          { "1217",  new String[] { "O valor \"{0}\" especificado \u00e9 inv\u00e1lido para a op\u00e7\u00e3o de modelo de banco de dados.",
                                    "*Cause: The ''-dbtemplate'' option value specified is neither an absolute path nor of the form ''<image_name>:<relative_path_of_template>''.",
                                    "*Action: Supply a valid dbtemplate path and retry." }},

          { "1218",  new String[] { "falha ao exportar o sistema de arquivos da image especificado pelo valor \"{0}\" da op\u00e7\u00e3o de modelos de banco de dados",
                                    "*Cause: An error occurred while attempting to export the database template image file system.",
                                    "*Action: Examine the accompanying errors for more information." }},

          { "1219",  new String[] { "falha ao remover o sistema de arquivos de exporta\u00e7\u00e3o da imagem especificada pela op\u00e7\u00e3o de modelos de banco de dados",
                                    "*Cause: An error occurred while attempting to remove the export file system for the database template image.",
                                    "*Action: Examine the accompanying errors for more information." }},

          { "1220",  new String[] { "falha ao exportar o sistema de imagens do modelo de banco de dados, pois a cria\u00e7\u00e3o da imagem \"{0}\" n\u00e3o foi conclu\u00edda",
                                    "*Cause: An attempt to export a database template image file system was rejected because creation of the specified image was not complete.",
                                    "*Action: Specify a complete image and retry the operation." }},

          { "1221",  new String[] { "UNUSED",
                                    "*Cause:",
                                    "*Action:" }},

          { "1222",  new String[] { "O caminho \"{0}\" do modelo de banco de dados especificado n\u00e3o existe",
                                    "*Cause: An attempt to create a database failed because the specified database template path does not exist.",
                                    "*Action: Ensure that the specified database template path exists and retry." }},

          { "1223",  new String[] { "O arquivo de modelo especificado \"{0}\" n\u00e3o existe nos n\u00f3s {1}.",
                                    "*Cause: The specified database template file did not exist either on all of the specified nodes for administration managed database, or on all of the cluster nodes for policy managed database.",
                                    "*Action: Ensure that the database template file specified with the ''-dbtemplate'' option exists either on all of the specified nodes for administration managed database, or on all of the cluster nodes for policy managed database." }},

          { "1224",  new String[] { "n\u00e3o \u00e9 poss\u00edvel criar um banco de dados de inst\u00e2ncia \u00fanica em m\u00faltiplos n\u00f3s \"{0}\"",
                                    "*Cause: The value specified for the ''-node'' option contained multiple nodes.",
                                    "*Action: Specify a single node that is part of the cluster for the ''-node'' option and retry." }},

          { "1225",  new String[] { "falha ao adicionar uma c\u00f3pia de trabalho da imagem {0}, pois o sistema de arquivos {1} contido no dispositivo de volume {2} est\u00e1 off-line",
                                    "*Cause: An attempt to add a working copy failed because the file system resource of the image supplied was offline.",
                                    "*Action: Use the ''srvctl start filesystem'' command with corresponding volume device to start the file system resource for the image; then retry the command." }},

          { "1226",  new String[] { "A c\u00f3pia de trabalho de origem est\u00e1 configurada em um cluster diferente da c\u00f3pia de trabalho submetida a patch",
                                    "*Cause: An attempt to move the database failed because the source and patched working copies are configured in different clusters.",
                                    "*Action: Ensure that the source and patched working copies are configured in the same cluster." }},

          { "1227",  new String[] { "A op\u00e7\u00e3o '-path' n\u00e3o \u00e9 permitida ao mover um banco de dados no Rapid Home Provisioning Server (RHPS).",
                                    "*Cause: An attempt to move a database on a Rapid Home Provisioning Server failed because the '-path' option was specified without remote provisioning.",
                                    "*Action: Retry the command 'rhpctl move database' without the '-path' option." }},

          { "1228",  new String[] { "falha ao gravar um ponto de verifica\u00e7\u00e3o para a opera\u00e7\u00e3o, pois o sistema de arquivos \"{0}\" do ponto de verifica\u00e7\u00e3o n\u00e3o est\u00e1 montado",
                                    "*Cause: Writing the checkpoint for the previous operation failed because the checkpoint file system was offline.",
                                    "*Action: Use the ''srvctl start filesystem'' command to start the file system resource for checkpoints and retry the command." }},

          { "1229",  new String[] { "Um grupo de discos n\u00e3o foi configurado para o Rapid Home Provisioning Client.",
                                    "*Cause: An attempt to create a local file system failed because a disk group was not configured.",
                                    "*Action: Use 'srvctl modify rhpclient' command to add a disk group and retry the command." }},

          { "1230",  new String[] { "Tipo de armazenamento: {0}",
                                    "*Cause:",
                                    "*Action:" }},

          { "1231",  new String[] { "Grupo de discos local do cliente: {0}",
                                    "*Cause:",
                                    "*Action:" }},

          { "1232",  new String[] { "Volume local do cliente: {0}",
                                    "*Cause:",
                                    "*Action:" }},

          { "1233",  new String[] { "O valor \"{0}\" da op\u00e7\u00e3o ''-path'' especificada est\u00e1 no ACFS",
                                    "*Cause: The working copy could not be added because ''-path'' option value was on ACFS.",
                                    "*Action: Ensure that the ''-path'' option value is a shared path that is not on ACFS." }},

          { "1234",  new String[] { "falha ao adicionar a imagem \"{0}\" da c\u00f3pia de trabalho \"{1}\" usando o armazenamento local ou o armazenamento ACFS do Rapid Home Provisioning Client",
                                    "*Cause: An attempt to add the indicated image to local storage failed because the source working copy was on local storage or on Rapid Home Provisioning Client ACFS storage.",
                                    "*Action: Use ''rhpctl import image'' to add the image." }},

          { "1235",  new String[] { "O caminho \"{0}\" n\u00e3o \u00e9 grav\u00e1vel por \"{1}\".",
                                    "*Cause: The specified path for local storage on the Rapid Home Provisioning Client did not have write access by the user.",
                                    "*Action: Ensure that the ''-path'' option value has writable permission for the user." }},

          { "1236",  new String[] { "O caminho \"{0}\" n\u00e3o tem \"{1}\" KB de espa\u00e7o livre nos n\u00f3s {2}.",
                                    "*Cause: There was insufficient free space on the nodes to copy the working copy.",
                                    "*Action: Ensure that the specified path has sufficient free space on all nodes of the cluster." }},

          { "1237",  new String[] { "n\u00e3o \u00e9 poss\u00edvel excluir o usu\u00e1rio \"{0}\" integrado",
                                    "*Cause: An attempt to delete a given user failed because the specified user was a built-in user.",
                                    "*Action: Do not try to delete a built-in user." }},

          { "1238",  new String[] { "o pool de servidores \"{0}\" especificado n\u00e3o tem servidores candidatos para o banco de dados de inst\u00e2ncia \u00fanica \"{1}\"",
                                    "*Cause: An attempt to create a single instance database failed because the specified server pool did not have a configured candidate server.",
                                    "*Action: Specify a different server pool with a maximum of one server, or modify the specified server pool using the command ''srvctl modify srvpool'' with ''-servers'' option to configure exactly one candidate server." }},

          { "1239",  new String[] { "o pool de servidores \"{0}\" especificado tem o tamanho m\u00e1ximo \"{1}\" muito grande para o banco de dados {2} de inst\u00e2ncia \u00fanica",
                                    "*Cause: An attempt to create a single instance database failed because a server pool with maximum size greater than one server was specified.",
                                    "*Action: Specify a different server pool with maximum size of one, or modify the specified server pool using the command ''srvctl modify srvpool'' with ''-max 1'' option to have at most one server." }},

          { "1240",  new String[] { "o pool de servidores \"{0}\" especificado tem mais de um servidor candidato",
                                    "*Cause: An attempt to create a single instance database failed because a server pool with more than one candidate server was specified.",
                                    "*Action: Specify a different server pool with a maximum of one server, or modify the specified server pool using the command ''srvctl modify srvpool'' with ''-servers'' option to configure exactly one candidate server." }},

          { "1241",  new String[] { "O caminho \"{0}\" especificado para a c\u00f3pia de trabalho duplica o caminho interno usado para montar a c\u00f3pia de trabalho.",
                                    "*Cause: An attempt to add a working copy was rejected because the specified path duplicates the internal path used to mount the working copy.",
                                    "*Action: Specify a different path and retry." }},

          { "1242",  new String[] { "falha ao adicionar uma c\u00f3pia de trabalho com o tipo de armazenamento local, pois a op\u00e7\u00e3o de caminho n\u00e3o foi especificada e o grupo de discos n\u00e3o foi configurado para o cluster do Rapid Home Provisioning Client",
                                    "*Cause: A command to add a working copy with local storage type was issued without the path option and for a Rapid Home Provisioning Client cluster that did not have a configured disk group.",
                                    "*Action: Specify the '-path' option or configure a disk group for the Rapid Home Provisioning Client with 'srvctl modify rhpclient' and retry the command." }},

          { "1243",  new String[] { "Falha na tentativa de criar uma c\u00f3pia de trabalho da imagem \"{0}\", pois ela \u00e9 para a plataforma \"{1}\", ao passo que a plataforma detectada \u00e9 {2}.",
                                    "*Cause: The image supplied was for a different platform than the one for which the working copy was requested.",
                                    "*Action: Retry the command specifying an image created for the target platform." }},

          { "1244",  new String[] { "N\u00e3o \u00e9 poss\u00edvel conceder a atribui\u00e7\u00e3o para um usu\u00e1rio raiz",
                                    "*Cause: An attempt was made to grant a role to a root user.",
                                    "*Action: Specify a different user and retry." }},

          { "1245",  new String[] { "O usu\u00e1rio \"{0}\" do cluster \"{1}\" \u00e9 o propriet\u00e1rio da imagem \"{2}\".",
                                     "*Cause: An attempt to disallow the user access from the image failed because the user owned the image.",
                                     "*Action: Specify a different user and retry." }},

          { "1246",  new String[] { "N\u00e3o \u00e9 poss\u00edvel cancelar a permiss\u00e3o da atribui\u00e7\u00e3o \"{0}\" da imagem \"{1}\".",
                                     "*Cause: An attempt to disallow the role access from the image failed because the role was a built-in role associated with the image and was not granted access using the ''rhpctl allow image'' command.",
                                     "*Action: Specify a different role and retry the command." }},


          { "1247",  new String[] { "N\u00e3o \u00e9 poss\u00edvel permitir a atribui\u00e7\u00e3o \"{0}\" para a imagem \"{1}\".",
                                     "*Cause: An attempt to allow the role access to the image failed because the role was a built-in role associated with the image.",
                                     "*Action: Specify a different role and retry." }},

          { "1248",  new String[] { "n\u00e3o \u00e9 poss\u00edvel conceder a atribui\u00e7\u00e3o \"{0}\" para uma atribui\u00e7\u00e3o integrada \"{1}\"",
                                     "*Cause: An attempt was made to grant a role to a built-in role.",
                                     "*Action: Specify a non built-in role for the ''-grantee'' option and retry." }},

          { "1249",  new String[] { "n\u00e3o \u00e9 poss\u00edvel revogar a atribui\u00e7\u00e3o \"{0}\" de uma fun\u00e7\u00e3o \"{1}\"integrada",
                                     "*Cause: An attempt was made to revoke a role from a built-in role.",
                                     "*Action: Specify a non built-in role for the ''-grantee'' option and retry." }},

          { "1250",  new String[] { "n\u00e3o \u00e9 poss\u00edvel revogar a atribui\u00e7\u00e3o \"{0}\" da atribui\u00e7\u00e3o \"{1}\", pois a atribui\u00e7\u00e3o \"{1}\" tem somente uma atribui\u00e7\u00e3o associada",
                                     "*Cause: An attempt to revoke a role from another role with only one associated role failed because that role was a user defined role.",
                                     "*Action: Specify a user defined role with more than one associated roles for the ''-grantee'' option and retry." }},

          { "1251",  new String[] { "A atribui\u00e7\u00e3o \"{0}\" n\u00e3o pode come\u00e7ar com \"GH_\".",
                                     "*Cause: An attempt to add a role starting with \"GH_\" failed because \"GH_\" is a prefix reserved by Oracle for built-in roles.",
                                     "*Action: Specify another role name and retry." }},

          { "1252",  new String[] { "Criando uma c\u00f3pia local...",
                                    "*Cause: Status message",
                                    "*Action: Not an error" }},

          { "1253",  new String[] { "Iniciando a transfer\u00eancia para a c\u00f3pia remota...",
                                    "*Cause: Status message",
                                    "*Action: Not an error" }},

          { "1254",  new String[] { "Criando o armazenamento local...",
                                    "*Cause: Status message",
                                    "*Action: Not an error" }},

          { "1255",  new String[] { "Criando o sistema de arquivos ACFS local...",
                                    "*Cause: Status message",
                                    "*Action: Not an error" }},

          { "1256",  new String[] { "Iniciando o sistema de arquivos ACFS local...",
                                    "*Cause: Status message",
                                    "*Action: Not an error" }},

          { "1257",  new String[] { "falha ao importar a imagem \"{0}\"",
                                    "*Cause: An error occurred while attempting to import an image.",
                                    "*Action: Examine the accompanying error messages for more information." }},

          { "1258",  new String[] { "A c\u00f3pia de trabalho submetida a patch especificada est\u00e1 incompleta.",
                                    "*Cause: The patched working copy was in a partially completed state.",
                                    "*Action: Use the 'rhpctl add workingcopy' command to create a complete patched working copy. Ensure that options such as '-oraclebase', '-user', and '-client' are set the same as in the source working copy. Then retry 'rhpctl move database' command." }},

          { "1259",  new String[] { "Plataforma da imagem: {0}",
                                    "*Cause:",
                                    "*Action:" }},

          { "1260", new String[] { "A Verifica\u00e7\u00e3o de Cluster verifica falhas no provisionamento do home do banco de dados para a c\u00f3pia de trabalho {0} especificada.",
           "*Cause: One or more Cluster Verification checks for database home provisioning failed." ,
           "*Action: Review the underlying error messages and take appropriate action." }},

          { "1261", new String[] { "n\u00e3o \u00e9 poss\u00edvel adicionar o banco de dados {0}, pois a c\u00f3pia de trabalho {1} especificada j\u00e1 existe",
                                    "*Cause: An attempt to add the specified database using ''rhpctl add workingcopy'' was rejected because the working copy specified was already in existence.",
                                    "*Action: Use ''rhpctl add database'' command to create the database on an existing working copy or use ''rhpctl add workingcopy'' specifying a different working copy." }},

          { "1262", new String[] { "n\u00e3o \u00e9 poss\u00edvel verificar a exist\u00eancia do arquivo {0} especificado nos n\u00f3s {1}",
                                    "*Cause: An error occurred while attempting to access the specified database template file.",
                                    "*Action: Examine the accompanying errors for more information." }},

          { "1263", new String[] { "A op\u00e7\u00e3o '-storagetype LOCAL' \u00e9 necess\u00e1ria para provisionar um home do banco de dados anterior \u00e0 vers\u00e3o 11.2.",
                                    "*Cause: An attempt to provision a pre-11.2 version database home was rejected because it can only be provisioned on local, non-ACFS storage.",
                                    "*Action: Retry the operation with the option '-storagetype LOCAL'." }},

          { "1264", new String[] {  "As op\u00e7\u00f5es {0} n\u00e3o s\u00e3o permitidas e a op\u00e7\u00e3o ''-nodes'' \u00e9 necess\u00e1ria para o banco de dados da vers\u00e3o anterior \u00e0 11.2, pois elas n\u00e3o podem ser gerenciadas pela pol\u00edtica.",
                                    "*Cause: An attempt to create a policy-managed database failed because only administrator-managed databases are supported in pre 11.2 version.",
                                    "*Action: Retry the operation with ''-nodes'' option to create an administrator-managed database." }},

          { "1265", new String[] {  "A vers\u00e3o do home especificado \u00e9 {0} \u00e9 n\u00e3o 10.2.0.5.",
                                    "*Cause: An attempt to import a version 10.2 image was rejected because the specified Oracle home was not version 10.2.0.5.",
                                    "*Action: Retry the operation with a version 10.2.0.5 Oracle home specified for the ''-path'' option." }},

          { "1266", new String[] {  "A vers\u00e3o do home especificado \u00e9 {0} e n\u00e3o \u00e9 suportado.",
                                    "*Cause: An attempt to import a version 11.1 image was rejected because this version is not supported.",
                                    "*Action: Retry the operation specifying a valid version (10.2.0.5 or 11.2 and above) of Oracle home for the ''-path'' option." }},

          { "1267", new String[] {  "falha ao adicionar um banco de dados {0} usando a c\u00f3pia de trabalho {1}, pois o sistema do arquivo de imagens {2} que est\u00e1 usando o dispositivos de volume {3} est\u00e1 off-line",
                                    "*Cause: An attempt to add a database failed because the file system resource of the image containing the working copy supplied was offline.",
                                    "*Action: Use the ''srvctl start filesystem'' command with the corresponding volume device to start the file system resource for the image containing the working copy; then retry the command." }},

          { "1268", new String[] {  "falha ao adicionar um banco de dados {0} usando a c\u00f3pia de trabalho {1}, pois o sistema do arquivo de imagens {2} que est\u00e1 usando o dispositivos de volume {3} est\u00e1 off-line no cluster do Rapid Home Provisioning Client",
                                    "*Cause: An attempt to add a database failed because the file system resource in the Rapid Home Provisioning Client containing the working copy supplied was offline.",
                                    "*Action: Use the ''srvctl start filesystem'' command in the Rapid Home Provisioning Client cluster with the corresponding volume device to start the indicated file system resource. Then retry the command." }},

          { "1269", new String[] {  "falha ao excluir uma c\u00f3pia de trabalho {0}, pois o sistema do arquivo de imagens {1} que est\u00e1 usando o dispositivo de volume {2} est\u00e1 off-line",
                                    "*Cause: An attempt to delete a working copy failed because the file system resource of the image containing the working copy supplied was offline.",
                                    "*Action: Use the ''srvctl start filesystem'' command with the corresponding volume device to start the file system resource for the image containing the working copy. Then retry the command." }},

          { "1270", new String[] {  "falha ao excluir uma c\u00f3pia de trabalho {0}, pois o sistema de arquivos {1} que est\u00e1 usando o dispositivo de volume {2} est\u00e1 off-line no cluster do Rapid Home Provisioning Client",
                                    "*Cause: An attempt to delete a working copy failed because the file system resource in the Rapid Home Provisioning Client containing the working copy supplied was offline.",
                                    "*Action: Use the ''srvctl start filesystem'' command in the Rapid Home Provisioning Client cluster with the corresponding volume device to start the indicated file system resource. Then retry the command." }},

          { "1271", new String[] {  "falha ao mover o banco de dados usando a c\u00f3pia de trabalho {0}, pois o sistema de arquivos da imagem {1} que est\u00e1 usando o dispositivo de volume {2} est\u00e1 off-line",
                                    "*Cause: An attempt to move database failed because the file system resource of the image containing the working copy supplied was offline.",
                                    "*Action: Use the ''srvctl start filesystem'' command with the corresponding volume device to start the file system resource for the image containing the working copy; then retry the command." }},

          { "1272", new String[] {  "falha ao mover o banco de dados usando a c\u00f3pia de trabalho {0}, pois o sistema de arquivos {1} que est\u00e1 usando o dispositivo de volume {2} est\u00e1 off-line no cluster do Rapid Home Provisioning Client",
                                    "*Cause: An attempt to move database failed because the file system resource in the Rapid Home Provisioning Client containing the working copy supplied was offline.",
                                    "*Action: Use the ''srvctl start filesystem'' command in the Rapid Home Provisioning Client cluster with the corresponding volume device to start the indicated file system resource. Then retry the command." }},

          { "1273", new String[] {  "O caminho {0} do Oracle home especificado j\u00e1 est\u00e1 sendo usada pela c\u00f3pia de trabalho {1} no site {2}.",
                                    "*Cause: An attempt to add the specified working copy was rejected because the specified Oracle home path was already in use.",
                                    "*Action: Retry the command specifying the path for an Oracle home that is not already in use."  }},

          { "1274", new String[] {  "O diret\u00f3rio indicado pelo caminho {0} do Oracle home NFS especificado n\u00e3o estava vazio nos n\u00f3s {1}.",
                                    "*Cause: An attempt to add the specified working copy was rejected because the working copy will be NFS mounted on the directory specified by the path, making the existing files inaccessible.",
                                    "*Action: Retry the command specifying the path for an Oracle home that is empty."  }},

          { "1275", new String[] {  "falha ao verificar se o diret\u00f3rio especificado {0} est\u00e1 vazio nos n\u00f3s {1}",
                                    "*Cause: An error occurred while attempting to access the specified directory.",
                                    "*Action: Examine the accompanying errors for more information."  }},

          { "1276", new String[] {  "falha ao excluir o Rapid Home Provisioning Client (RHPC) porque ele est\u00e1 em execu\u00e7\u00e3o",
                                    "*Cause: An attempt to delete a Rapid Home Provisioning Client (RHPC) failed because it was running on the client cluster.",
                                    "*Action: Either specify the '-force' option on the delete command, or first issue 'srvctl stop rhpclient' on the client cluster."  }},

          { "1277", new String[] {  "O diret\u00f3rio indicado pelo caminho {0} do Oracle home local especificado n\u00e3o estava vazio nos n\u00f3s {1}.",
                                    "*Cause: An attempt to add the specified working copy was rejected because a non-empty directory may contain files that belong to other Oracle software homes when the storage type is LOCAL.",
                                    "*Action: Retry the command specifying the path for an Oracle home that is empty."  }},

          { "1278", new String[] { "Nenhuma c\u00f3pia de trabalho foi configurada no cluster \"{0}\"",
            "*Cause:",
             "*Action:" }},


          { "1279", new String[] { "Nenhuma c\u00f3pia de trabalho foi configurada da imagem \"{0}\" no cluster \"{1}\"",
                                               "*Cause:",
                                               "*Action:" }},

          { "1280", new String[] { "Falha na opera\u00e7\u00e3o de revoga\u00e7\u00e3o, pois a atribui\u00e7\u00e3o \"{0}\" n\u00e3o foi concedida \u00e0 atribui\u00e7\u00e3o \"{1}\".",
              "*Cause: An attempt to revoke a role from the grantee role failed because the role had not been granted to the grantee role.",
              "*Action: Specify a role that is part of the associated roles of the grantee role." }},

          { "1281", new String[] {  "falha ao adicionar uma c\u00f3pia de trabalho, pois a vers\u00e3o do banco de dados n\u00e3o \u00e9 compat\u00edvel com o cliente ASM",
              "*Cause: An attempt to add a working copy on an ASM client cluster was rejected because the database version was 12.1.0.1 or lower. ASM client access is supported only for database versions 12.1.0.2 or higher.",
              "*Action: Retry the command with a database version of 12.1.0.2 or higher, or on a cluster including the ASM server."  }},

          { "1282", new String[] {  "A op\u00e7\u00e3o '-path' necess\u00e1ria para cria\u00e7\u00e3o de uma c\u00f3pia de trabalho usando o armazenamento local em um cluster de cliente ASM n\u00e3o foi especificada.",
              "*Cause: The attempt to create a working copy using local storage on an ASM client cluster was rejected because the '-path' option was not specified.",
              "*Action: Retry the 'rhpctl add workingcopy' command specifying the '-path' option."  }},

          { "1283", new String[] {  "Falha na autentica\u00e7\u00e3o ao conectar ao Rapid Home Provisioning Client (RHPC)",
              "*Cause: An attempt to connect to the Rapid Home Provisioning Client failed because the connection could not be authenticated.",
              "*Action: Execute the following steps and retry the command:\n"
              + "         1) Generate the credentials file at Rapid Home Provisioning Server using the 'rhpctl export client' command.\n"
              + "         2) Securely transfer the credentials file from Rapid Home Provisioning Server to Rapid Home Provisioning Client.\n"
              + "         3) Modify the Rapid Home Provisioning Client credentials with the credentials file using the 'srvctl modify rhpclient' command on the client cluster."  }},

          { "1284", new String[] {  "O Rapid Home Provisioning Client \"{0}\" nunca foi iniciado.",
              "*Cause: The Rapid Home Provisioning Client daemon did not register its endpoint with the Rapid Home Provisioning Server.",
              "*Action: Add and start Rapid Home Provisioning Client on the remote cluster."  }},

          { "1285", new String[] {  "falha ao criar o banco de dados \"{0}\", pois a vers\u00e3o {1} do banco de dados n\u00e3o suporta as op\u00e7\u00f5es ''-cdb'', ''-numberOfPDBs'' e ''-pdbName''",
              "*Cause: An attempt to add a database was rejected because the database version was 12.1.0.0 or lower. The options ''-cdb'', ''-numberOfPDBs'' and ''-pdbName'' are supported only for database versions 12.1.0.1 or higher.",
              "*Action: Retry the command with a database version of 12.1.0.1 or higher, or do not use the options ''-cdb'', ''-numberOfPDBs'' and ''-pdbName''."  }},

          { "1286", new String[] {  "A op\u00e7\u00e3o '-datafileDestination' n\u00e3o especifica o caminho absoluto para criar um banco de dados de uma vers\u00e3o anterior \u00e0 11.2.",
             "*Cause: An attempt to create a database of a version before 11.2 failed because the '-datafileDestination' argument was not an absolute path.",
             "*Action: Supply an absolute path for the '-datafileDestination' option and retry the command."  }},

          { "1287", new String[] {  "falha ao mover banco de dados, pois o caminho do home do software para a c\u00f3pia de trabalho {0} \u00e9 compartilhado e o caminho para a c\u00f3pia de trabalho {1} n\u00e3o \u00e9",
            "*Cause: An attempt to move a database between Oracle homes was rejected because one Oracle home was shared and the other was not.",
            "*Action: Either specify source and destination Oracle homes that are both shared, or specify source and destination Oracle homes that are both non-shared."  }},

          { "1288", new String[] {  "A op\u00e7\u00e3o {0} \u00e9 definida para o seguinte valor padr\u00e3o: {1}.",
                                     "*Cause: Status message",
                                     "*Action: Not an error"  }},

          { "1289", new String[] {  "falha ao mover o banco de dados, pois o caminho n\u00e3o foi fornecido para a c\u00f3pia de trabalho submetida a patch",
             "*Cause: An attempt to move a database between Oracle homes was rejected because the source working copy is not shared and the path was not provided for the patched working copy.",
             "*Action: Either specify source and destination Oracle homes that are both shared, or specify a valid path for the patched working copy."  }},

          { "1290", new String[] {  "n\u00e3o \u00e9 poss\u00edvel criar um snapshot para o modelo de banco de dados, pois o n\u00famero m\u00e1ximo de snapshots foi atingido por a imagem \"{0}\"",
             "*Cause: An attempt to create a database failed because the maximum number of snapshots had been reached for the image.",
             "*Action: Import a copy of the same image by running the command ''rhpctl import image'' and retry the operation specifying the new image."  }},

          { "1291",  new String[] { "Excluindo snapshot para o modelo de banco de dados \"{0}\"...",
                                    "*Cause: Status message",
                                    "*Action: Not an error"}},

          { "1292", new String[] { "Criando snapshot para o modelo de banco de dados \"{0}\"...",
                                   "*Cause: Status message",
                                   "*Action: Not an error"  }},

          { "1293", new String[] { "A reexecu\u00e7\u00e3o de ''add workingcopy'' foi rejeitada porque a op\u00e7\u00e3o -{0} difere da op\u00e7\u00e3o especifica originalmente: {1}.",
                                   "*Cause:  A rerun of an ''add workingcopy'' request failed because one of the options specified did not match the one used originally.",
                                   "*Action: Retry the command with the same option entered on the first run of the command." }},

          { "1294", new String[] {  "A op\u00e7\u00e3o '-nonrolling' \u00e9 obrigat\u00f3ria para mover uma release 11.1 ou um banco de dados anterior.",
                                    "*Cause: The attempt to move a release 11.1 or earlier database was rejected because the '-nonrolling' option was not specified.",
                                    "*Action: Retry the command with a release 11.2 or higher database, or specify the '-nonrolling' option."  }},

          { "1295", new String[] {  "Patches tempor\u00e1rios instalados: {0}",
                                     "*Cause:",
                                     "*Action:" }},

          { "1296",  new String[] { "iniciando a verifica\u00e7\u00e3o se os Oracle Homes de origem e de destino est\u00e3o compartilhados ou n\u00e3o para a opera\u00e7\u00e3o 'mover banco de dados' no cluster do cliente",
                                    "*Cause: Status message",
                                    "*Action: Not an error"}},

          { "1297",  new String[] { "conclu\u00edda a verifica\u00e7\u00e3o de Oracles Homes de origem e de destino no cluster do cliente",
                                   "*Cause: Status message",
                                   "*Action: Not an error"}},

          { "1298",  new String[] { "Banco de dados \"{0}\" n\u00e3o configurado na c\u00f3pia de trabalho \"{1}\".",
            "*Cause: The specified database did not exist in the supplied working copy.",
            "*Action: Specify a database which is configured in the supplied working copy."  }},

          { "1299",  new String[] { "A op\u00e7\u00e3o '-pqpool' n\u00e3o \u00e9 suportada em um ambiente n\u00e3o Exadata.",
             "*Cause: The '-pqpool' option was specified in a non-Exadata environment.",
             "*Action: Reissue the command without the '-pqpool' option or with the '-pqpool' option in an Exadata environment." }},

          { "1300",  new String[] { "A op\u00e7\u00e3o '-newpqpool' n\u00e3o \u00e9 suportada em um ambiente n\u00e3o Exadata.",
             "*Cause: The '-newpqpool' option was specified in a non-Exadata environment.",
             "*Action: Reissue the command without the '-newpqpool' option or with the '-newpqpool' option in an Exadata environment." }},

          { "1301", new String[] { "Uso inv\u00e1lido da op\u00e7\u00e3o ''-pqpool'' no cluster padr\u00e3o {0}.",
                                   "*Cause: The attempted operation was rejected because the ''-pqpool'' option, which is supported only in Oracle Flex Cluster, was specified in the indicated cluster, which was a standard cluster.",
                                   "*Action: Reissue the command without the ''-pqpool'' option or choose an Oracle Flex Cluster as the target cluster." }},

          { "1302", new String[] { "Uso inv\u00e1lido da op\u00e7\u00e3o ''-newpqpool'' no cluster padr\u00e3o {0}.",
                                   "*Cause: An attempt to create a new parallel query server pool was rejected because the ''-newpqpool'' option, which is supported only in Oracle Flex Cluster, was specified in the indicated cluster, which was a standard cluster.",
                                   "*Action: Reissue the command without the ''-newpqpool'' option or choose an Oracle Flex Cluster as the target cluster." }},

          { "1303", new String[] { "O ACFS n\u00e3o est\u00e1 dispon\u00edvel nos n\u00f3s de PQ.",
                                   "*Cause: The ACFS storage type is not available on PQ nodes.",
                                   "*Action: Use '-pqpool' or '-newpqpool' option with non-ACFS storage types." }},

          { "1304", new String[] { "a op\u00e7\u00e3o ''-oraclebase'' n\u00e3o foi encontrada para criar a c\u00f3pia de trabalho n\u00e3o existente submetida a patch: {0}",
                                   "*Cause: An attempt to create a patched working copy was rejected because the ''-oraclebase'' option required for creating a new working copy was not specified.",
                                   "*Action: Reissue the command and supply the ''-oraclebase'' option." }},

          { "1305", new String[] { "Op\u00e7\u00e3o ''-oraclebase'' impr\u00f3pria especificada para a c\u00f3pia de trabalho existente: {0}.",
                                   "*Cause: An attempt to move the databases was rejected because the ''-oraclebase'' option was specified for an existing patched working copy that does not require it.",
                                   "*Action: Rerun the ''rhpctl move database'' command without the ''-oraclebase'' option." }},

          { "1306", new String[] {  "falha ao mover banco de dados, pois o caminho do home do software {0} \u00e9 compartilhado e o caminho para a c\u00f3pia de trabalho {1} n\u00e3o \u00e9",
                                    "*Cause: An attempt to move a database between Oracle homes was rejected because the source Oracle home was shared while the destination was not.",
                                    "*Action: To move databases between Oracle homes, specify source and destination Oracle homes that "
                                    + "are either both shared or both not shared, or where the source Oracle home is not shared and the destination is shared." }},

          { "1307", new String[] {  "falha ao mover o banco de dados, pois o usu\u00e1rio especificou a op\u00e7\u00e3o '-path' ou '-image' para uma c\u00f3pia de trabalho existente submetida a patch",
                                    "*Cause: An attempt to move database was rejected because the '-path' or '-image' option was specified. The '-path' or '-image' option should not be entered if the patched working copy has been created.",
                                    "*Action: Retry the command without the '-path' or '-image' option." }},

          { "1308", new String[] { "come\u00e7ando a mover os seguintes bancos de dados: \"{0}\"",
                                   "*Cause: Status message",
                                   "*Action: Not an error" }},

          { "1309", new String[] {  "falha na tentativa de importar a imagem \"{0}\", pois o home do software especificado \u00e9 para a plataforma \"{1}\", ao passo que a plataforma do cluster \u00e9 \"{2}\".",
                                    "*Cause: The software home supplied was for a different platform than the one on cluster.",
                                    "*Action: Retry the command specifying a software home that matches the cluster platform." }},

          { "1310", new String[] {  "O tipo de banco de dados RacOneNode n\u00e3o \u00e9 suportado nas vers\u00f5es anteriores \u00e0 11.2.",
                                    "*Cause: An attempt to create a database of type 'RacOneNode' was rejected because database type RacOneNode is not supported in pre-11.2 versions.",
                                    "*Action: Retry the operation specifying a supported database type." }},

          { "1311", new String[] { "falha ao obter o tamanho do diret\u00f3rio do caminho \"{0}\" durante a importa\u00e7\u00e3o da imagem de \"{1}\"",
                                   "*Cause: An attempt to determine directory size during import image failed because either the current user or the owner specified does not have read and execute permissions for the specified directory.",
                                   "*Action: Ensure that either the current user or the owner specified with ''-pathowner'' has read and execute permissions for the specified directory. "
                                   + "Examine the accompanying error messages for more information." }},

          { "1312", new String[] {  "falha ao mover o banco de dados, pois o caminho n\u00e3o foi fornecido para a c\u00f3pia de trabalho submetida a patch",
                                    "*Cause: An attempt to move a database between Oracle homes was rejected because the source working copy is shared and a shared path was not provided for the patched working copy.",
                                    "*Action: Either specify source and destination Oracle homes that are both local non-shared, or specify a valid shared path for the patched working copy." }},

          { "1313", new String[] {  "O RHPC (Rapid Home Provisioning Client) n\u00e3o est\u00e1 acess\u00edvel.",
                                    "*Cause: An error occurred while attempting to connect to the Rapid Home Provisioning Client (RHPC).",
                                    "*Action: Examine the accompanying errors for more information." }},

          { "1314", new String[] {  "O GUID {1} do cluster \"{0}\" do Rapid Home Provisioning Client n\u00e3o corresponde ao valor armazenado no reposit\u00f3rio {2}.",
                                    "*Cause: An attempt to connect to the Rapid Home Provisioning Server failed because the cluster GUID of the Rapid Home Provisioning Client did not match the cluster GUID stored in the Rapid Home Provisioning Server repository.",
                                    "*Action: Contact the Rapid Home Provisioning Server site administrator to enable the client." }},

          { "1315", new String[] {  "Valor \"{0}\" inv\u00e1lido especificado para a op\u00e7\u00e3o de plataforma. Os valores v\u00e1lidos s\u00e3o:\n{1}",
                                    "*Cause: The command was rejected because the value specified for the ''-platform'' option was not a valid OS platform.",
                                    "*Action: Supply a valid platform and retry the command." }},

          { "1316",  new String[] { "Nenhuma imagem foi configurada com os atributos especificados.",
                                    "*Cause: Status message",
                                    "*Action: Not an error"}},

          { "1317",  new String[] { "O propriet\u00e1rio \"{0}\" do home de origem n\u00e3o corresponde ao propriet\u00e1rio \"{1}\" da c\u00f3pia de trabalho submetida a patch \"{2}\".",
                                    "*Cause: An attempt to move the database failed because the source software home path and patched working copy ownerships are different.",
                                    "*Action: Create or specify a patched working copy with the same owner as the source home and retry the move database operation." }},

          { "1318",  new String[] { "O banco de dados \"{0}\" n\u00e3o foi criado usando o caminho do home do software \"{1}\".",
                                    "*Cause: An attempt to delete or move the specified database was rejected because the software home path was not the one used to create the database.",
                                    "*Action: Specify the software home path with which the database was created." }},

          { "1319",  new String[] { "O caminho do home do software especificado n\u00e3o possui bancos de dados a serem movidos.",
                                    "*Cause: An attempt to move a database from a software home path failed because the specified software home path did not have any databases configured.",
                                    "*Action: Specify a software home path that has at least one database." }},

          { "1320", new String[] {  "falha ao validar se o home {0} no cluster {1} \u00e9 da plataforma {2}",
                                    "*Cause: An error occurred while validating the platform of the home to be imported.",
                                    "*Action: Examine the accompanying error messages."  }},

          { "1321", new String[] {  "tipo de armazenamento \"RHP_MANAGED\" inv\u00e1lido especificado para um cliente sem um grupo de discos",
              "*Cause: An attempt to add a working copy failed because the storage type was specified as RHP_MANAGED for a client without disk groups.",
              "*Action: Add disk groups to the client or specify another storage type."  }},

          { "1322", new String[] {  "falha ao encontrar servidores dispon\u00edveis para o pool \"{0}\"",
              "*Cause:  1) If \"{0}\" is an existing pool, it does not have any active servers to host the new database instance.\n"
              + "         2) If \"{0}\" is a new pool to be added, there are no free servers that can be assigned to the new pool.",
              "*Action: Either specify an existing pool with active servers, or create a new pool and make sure that:\n"
                  + "         1) for a new server pool in an Oracle Flex Cluster, there is at least one free Hub Node server;\n"
                  + "         2) for a new server pool in a Regular Cluster, there is at least one free server;\n"
                  + "         3) for a new PQ pool, there is at least one free Leaf Node server in an Oracle Flex Cluster." }},

          { "1323", new String[] {  "O pool {0} j\u00e1 existe.",
              "*Cause: The specified pool already exists.",
              "*Action: Use the existing pool or specify another name for the new pool." }},

          { "1324", new String[] {  "A vers\u00e3o do software Grid Infrastruture do caminho do home {0} especificado \u00e9 inv\u00e1lida para opera\u00e7\u00e3o de importa\u00e7\u00e3o.",
              "*Cause: The command was rejected because the Grid Infrastruture software version is not a valid version for this operation.",
              "*Action: Supply a home path with the Grid Infrastructure software version 11.2.0.3 and above."}},

          { "1325",  new String[] { "Criando snapshot \"{0}\"...",
                                    "*Cause: Status message",
                                    "*Action: Not an error" }},

          { "1326",  new String[] { "O caminho do home est\u00e1 definido como {0}.",
                                    "*Cause: Status message",
                                    "*Action: Not an error" }},

          { "1327", new String[] {  "O software Grid Infrastruture n\u00e3o pode ser provisionado do Rapid Home Provisioning Client.",
              "*Cause: The command was rejected because the Grid Infrastruture could not be provisioned from Rapid Home Provisioning Client.",
              "*Action: Issue the provisioning command from the Rapid Home Provisioning Server." }},

          { "1328",  new String[] { "Tipo de Cluster: {0}",
                                    "*Cause:",
                                    "*Action:" }},

          { "1329",  new String[] { "N\u00f3s do Cluster: {0}",
                                    "*Cause:",
                                    "*Action:" }},

          { "1330",  new String[] { "Nome do Cluster: {0}",
                                    "*Cause:",
                                    "*Action:" }},

          { "1331", new String[] {  "falha ao executar o comando, pois ele n\u00e3o foi enviado do RHPS (Rapid Home Provisioning Server)",
              "*Cause: The command was rejected because it can only be issued from Rapid Home Provisioning Server (RHPS).",
              "*Action: Retry the command from Rapid Home Provisioning Server (RHPS)." }},

          { "1332", new String[] {  "O tipo de imagem da imagem \"{0}\" n\u00e3o \u00e9 ORACLEGISOFTWARE.",
              "*Cause: An incorrect image type was specified for Oracle Grid Infrastructure provisoning.",
              "*Action: Specify an image with image type ORACLEGISOFTWARE." }},

          { "1333", new String[] {  "Os bancos de dados est\u00e3o sendo movidos no momento de ou para uma c\u00f3pia de trabalho {0}.",
             "*Cause: An attempt to start moving databases from or to the indicated working copy was rejected because of an ongoing move operation.",
             "*Action: Retry after completing or aborting the ongoing move operation." }},

          { "1334", new String[] {  "Nenhum banco de dados est\u00e1 sendo movido da c\u00f3pia de trabalho {0}.",
             "*Cause: An attempt to resume or abort moving databases from the indicated working copy was rejected because a move operation had not been initiated for the indicated working copy.",
             "*Action: Attempt to resume or abort a move operation only when a move has been initiated." }},

          { "1335", new String[] {  "Op\u00e7\u00e3o inesperada ''{0}'' especificada para o Oracle home {1} na vers\u00e3o {2}.",
             "*Cause: The attempted operation was rejected because the indicated option was not supported for the indicated version of Oracle home.",
             "*Action: Retry the command without the indicated option." }},

          { "1336",  new String[] { "reiniciando bancos de dados: \"{0}\" nos n\u00f3s: \"{1}\"",
                                    "*Cause: Status message",
                                    "*Action: Not an error"}},

          { "1337",  new String[] { "Continue executando 'rhpctl move database {-sourcewc <workingcopy_name> | -sourcehome <oracle_home_path> [-client <cluster_name>]} -continue'.",
                                    "*Cause: Status message",
                                    "*Action: Not an error"}},

          { "1338",  new String[] { "Os bancos de dados est\u00e3o sendo movidos no momento de ou para o Oracle home em {0}.",
             "*Cause: An attempt to start moving databases from or to the indicated Oracle home was rejected because of an ongoing move operation.",
             "*Action: Retry after completing or aborting the ongoing move operation." }},

          { "1339",  new String[] { "Nenhum banco de dados est\u00e1 sendo movido do Oracle home em {0}.",
             "*Cause: An attempt to resume or abort moving databases from the indicated Oracle home was rejected because a move operation had not been initiated for the indicated Oracle home.",
             "*Action: Attempt to resume or abort a move operation only when a move has been initiated." }},

          { "1340", new String[] { "A reexecu\u00e7\u00e3o de ''add workingcopy'' foi rejeitada, pois a lista de n\u00f3s especificada n\u00e3o cont\u00e9m o n\u00f3 local {0} originalmente especificado.",
             "*Cause: An attempt to re-execute ''add workingcopy'' was rejected because the specified node list did not contain the indicated local node originally specified. Some operations had already been performed on the local node during the earlier execution, so that node must be included when re-running the command.",
             "*Action: Reissue the failed command ensuring that the local node is part of the node list specified." }},

          { "1341", new String[] { "A reexecu\u00e7\u00e3o de ''add workingcopy'' foi rejeitada porque o valor ''{1}'' fornecido para o par\u00e2metro de arquivo de resposta ''{0}'' difere do valor originalmente especificado: ''{2}''.",
                                   "*Cause:  Re-execution of the ''add workingcopy'' command failed because the response file contents did not match the one used for the original execution.",
                                   "*Action: Retry the command with the same response file contents used for the first execution of the command." }},

          { "1342", new String[] {  "c\u00f3pias de trabalho de origem e destino id\u00eanticas",
                                    "*Cause: An attempt to upgrade the database was rejected because the specified source and destination working copies were the same.",
                                    "*Action: Ensure that the source and destination working copies are different for the upgrade database operation." }},

          { "1343", new String[] {  "A c\u00f3pia de trabalho de origem n\u00e3o foi criada de uma imagem do tipo ORACLEDBSOFTWARE.",
                                    "*Cause: An attempt to upgrade a database failed because the source working copy was not created from an image of type ORACLEDBSOFTWARE.",
                                    "*Action: Ensure that the source working copy was created from an image of type ORACLEDBSOFTWARE for the upgrade database operation." }},

          { "1344", new String[] { "N\u00e3o \u00e9 poss\u00edvel executar a opera\u00e7\u00e3o de upgrade do banco de dados para a c\u00f3pia de trabalho especificada do RHPC (Rapid Home Provisioning Client) \"{0}\".",
                                   "*Cause: The working copy was not created by this Rapid Home Provisioning Client.",
                                   "*Action: Execute the command from the cluster that created this working copy." }},

          { "1345", new String[] {  "falha ao fazer upgrade do banco de dados, pois o usu\u00e1rio especificou a op\u00e7\u00e3o '-image' para uma c\u00f3pia de trabalho existente do destino",
              "*Cause: An attempt to upgrade a database was rejected because the '-image' option was specified. The '-image' option must not be entered if the destination working copy has been created.",
              "*Action: Retry the command without the '-image' option." }},

          { "1346", new String[] {  "A c\u00f3pia de trabalho de destino n\u00e3o foi criada de uma imagem do tipo ORACLEDBSOFTWARE.",
                                    "*Cause: An attempt to upgrade the database failed because the destination working copy was not created from an image of type ORACLEDBSOFTWARE.",
                                    "*Action: Ensure that the destination working copy is created from an image of type ORACLEDBSOFTWARE." }},

          { "1347", new String[] { "A vers\u00e3o {0} da c\u00f3pia de trabalho de origem e a vers\u00e3o {1} da c\u00f3pia de trabalho de destino s\u00e3o incorretas.",
                                   "*Cause: An attempt to upgrade the database failed because the source and destination working copy versions were incorrect.",
                                   "*Action: Ensure that the source working copy version is equal to Oracle Database 10g Release 5 (10.2.0.5), or later than Oracle Database 11g Release 2 (11.2.0.2) but earlier than Oracle Database 12c Release 2 (12.2). Also, ensure that the destination working copy version is equal to or later than Oracle Database 12c Release 1 (12.1.0.1)." }},

          { "1348", new String[] { "A vers\u00e3o {0} da c\u00f3pia de trabalho de origem e de destino \u00e9 a mesma.",
              "*Cause: An attempt to upgrade the database failed because the source working copy and destination working copy version were the same.",
              "*Action: Ensure that the source working copy version is equal to Oracle Database 10g Release 5 (10.2.0.5), or later than Oracle Database 11g Release 2 (11.2.0.2) but earlier than Oracle Database 12c Release 2 (12.2). Also, ensure that the destination working copy version is equal to or later than Oracle Database 12c Release 1 (12.1.0.1)." }},

          { "1349", new String[] { "A vers\u00e3o {0} da c\u00f3pia de trabalho de destino \u00e9 inferior \u00e0 vers\u00e3o {1} da c\u00f3pia de trabalho de origem.",
              "*Cause: An attempt to upgrade the database failed because the destination working copy version was lower than the source working copy version.",
              "*Action: Ensure that the source working copy version is equal to Oracle Database 10g Release 5 (10.2.0.5), or later than Oracle Database 11g Release 2 (11.2.0.2) but earlier than Oracle Database 12c Release 2 (12.2). Also, ensure that the destination working copy version is is equal to or later than Oracle Database 12c Release 1 (12.1.0.1)." }},

          { "1350", new String[] { "O propriet\u00e1rio da c\u00f3pia de trabalho de origem e o propriet\u00e1rio da c\u00f3pia de trabalho de destino s\u00e3o diferentes.",
              "*Cause: An attempt to upgrade the database failed because the source and destination working copy owners were different.",
              "*Action: Ensure that the source and destination working copy owners are the same for the upgrade database operation." }},

          { "1351", new String[] { "A c\u00f3pia de trabalho de origem est\u00e1 configurada em um cluster diferente da c\u00f3pia de trabalho de destino.",
              "*Cause: An attempt to upgrade the database failed because the source and destination working copies were configured in different clusters.",
              "*Action: Ensure that the source and destination working copies are configured in the same cluster." }},

          { "1352", new String[] { "A op\u00e7\u00e3o '-image' necess\u00e1ria para a cria\u00e7\u00e3o da c\u00f3pia de trabalho n\u00e3o foi especificada.",
              "*Cause: The attempt to upgrade the database using 'rhpctl upgrade database' failed because the '-image' option was not specified.  The '-image' option is required to create a new working copy to specify the image from which to create the working copy.",
              "*Action: Either request a new working copy using both '-image' and '-dstwc' or specify an existing working copy using the '-dstwc' option." }},

          { "1353", new String[] {  "falha ao fazer upgrade do banco de dados usando a c\u00f3pia de trabalho {0}, pois o sistema de arquivos da imagem {1} que est\u00e1 usando o dispositivo de volume {2} est\u00e1 off-line",
              "*Cause: An attempt to upgrade a database failed because the file system resource of the image containing the supplied working copy was offline.",
              "*Action: Use the ''srvctl start filesystem'' command with the corresponding volume device to start the file system resource for the image containing the working copy. Retry the command." }},

          { "1354", new String[] {  "falha ao fazer upgrade do banco de dados usando a c\u00f3pia de trabalho {0}, pois o sistema de arquivos {1} que est\u00e1 usando o dispositivo de volume {2} est\u00e1 off-line no cluster do Rapid Home Provisioning Client",
              "*Cause: An attempt to upgrade a database failed because the file system resource in the Rapid Home Provisioning Client containing the supplied working copy was offline.",
              "*Action: Use the ''srvctl start filesystem'' command in the Rapid Home Provisioning Client cluster with the corresponding volume device to start the indicated file system resource. Retry the command." }},

          { "1355", new String[] { "Come\u00e7ando a fazer upgrade do banco de dados de \"{0}\" para \"{1}\" no cluster do cliente",
                                   "*Cause: Status message",
                                   "*Action: Not an error"}},
          { "1356", new String[] { "A opera\u00e7\u00e3o de upgrade do banco de dados foi conclu\u00edda no cluster do cliente",
                                   "*Cause: Status message",
                                   "*Action: Not an error"}},

          { "1357", new String[] { "A c\u00f3pia de trabalho de origem est\u00e1 incompleta.",
             "*Cause: The source working copy was in a partially completed state.",
             "*Action: Retry the 'rhpctl upgrade database' command after ensuring that the source working copy has been created successfully." }},

          { "1358", new String[] { "A c\u00f3pia de trabalho de destino especificada est\u00e1 incompleta.",
             "*Cause: The destination working copy was in a partially completed state.",
             "*Action: Use the 'rhpctl add workingcopy' command to create a complete destination working copy. Ensure that options such as '-oraclebase', '-user', and '-client' are set the same as in the source working copy. Retry the 'rhpctl upgrade database' command." }},

          { "1359", new String[]{ "Come\u00e7ando a fazer upgrade do banco de dados de \"{0}\" para \"{1}\" no cluster do servidor",
                                  "*Cause: Status message",
                                  "*Action: Not an error" }},

          { "1360", new String[]{ "A opera\u00e7\u00e3o de upgrade do banco de dados foi conclu\u00edda no cluster do servidor",
                                  "*Cause: Status message",
                                  "*Action: Not an error" }},

          { "1361", new String[] { "falha ao fazer upgrade do banco de dados, pois o caminho n\u00e3o foi fornecido para a c\u00f3pia de trabalho de destino",
             "*Cause: An attempt to upgrade a database between Oracle homes was rejected because the source working copy was shared and a shared path was not provided for the destination working copy.",
             "*Action: Either specify source and destination Oracle homes that are both local non-shared, or specify a valid shared path for the destination working copy." }},

          { "1362", new String[] {  "falha ao fazer upgrade do banco de dados, pois o caminho do home do software para a c\u00f3pia de trabalho de origem {0} \u00e9 compartilhado, e o caminho da c\u00f3pia de trabalho de destino {1} n\u00e3o \u00e9 compartilhado",
             "*Cause: An attempt to upgrade a database between Oracle homes was rejected because the source Oracle home was shared and the destination Oracle home was not shared.",
             "*Action: Specify a pair of working copies where if the source working copy is shared the destination is also shared." }},

          { "1363", new String[]{ "iniciando verifica\u00e7\u00e3o da opera\u00e7\u00e3o de upgrade do banco de dados no cluster do cliente",
                                  "*Cause: Status message",
                                  "*Action: Not an error" }},

          { "1364", new String[] { "falha ao recuperar as informa\u00e7\u00f5es do patch da c\u00f3pia de trabalho \"{0}\"",
             "*Cause:  An attempt to query working copy information failed because the patch information could not be retrieved from the indicated working copy.",
             "*Action: Examine the accompanying error messages for more information, address reported issues, and retry." }},

          { "1365", new String[] { "O tipo de imagem \"{0}\" \u00e9 inapropriado para o provisionamento de banco de dados de inst\u00e2ncia \u00fanica.",
            "*Cause: Image of type SOFTWARE was used for standalone provisioning.",
            "*Action: Reissue the command with image of type either ORACLEDBSOFTWARE or ORACLEGISOFTWARE."
            }},

          { "1366", new String[] { "O caminho de montagem \"{0}\" especificado n\u00e3o estava vazio.",
            "*Cause: The specified mount path was not empty.",
            "*Action: Reissue the command with an empty mount path."
            }},

          { "1367", new String[] {"O valor especificado \"{0}\" para \"-datafileDestination\" n\u00e3o existia.",
            "*Cause: The specified datafileDestination did not exist.",
            "*Action: Reissue the command specifying a valid database storage location."
            }},

          { "1368", new String[] { "O local \"{0}\" especificado para \"-datafileDestination\" n\u00e3o \u00e9 grav\u00e1vel.",
              "*Cause: A supplied database storage location was not writable by the user.",
              "*Action: Either specify a location writable by the user or reissue the command as a user with write authorization "
              + "to the location."
              }},
          { "1369", new String[] { "A c\u00f3pia de trabalho \"{0}\" especificada n\u00e3o foi provisionada no n\u00f3 \"{1}\".",
              "*Cause: An attempt to add a database was rejected because the specified working copy was not provisioned on the specified node.",
              "*Action: Specify a working copy that is provisioned on the specified node."
              }},

          { "1370", new String[] { "A c\u00f3pia de trabalho \"{0}\" especificada n\u00e3o foi provisionada no n\u00f3 stand-alone.",
            "*Cause: An attempt to add a database was rejected because the specified working copy was not provisioned on any standalone node.",
            "*Action: Specify a working copy that is provisioned on the standalone node."
            }},

          { "1371", new String[] { "O caminho {0} do Oracle home especificado j\u00e1 est\u00e1 sendo usada pela c\u00f3pia de trabalho {1} no local {2}.",
            "*Cause: An attempt to add the specified working copy was rejected because the specified Oracle home path was already in use.",
            "*Action: Retry the command specifying the path for an Oracle home that is not already in use." }},

            { "1372", new String[] { "O n\u00f3 \"{0}\" n\u00e3o existe.",
              "*Cause: The provided node does not exist.",
              "*Action: Reissue the command with existing node." }},

            { "1373", new String[] { "As credenciais necess\u00e1rias para a conex\u00e3o do n\u00f3 remoto n\u00e3o foram encontradas.",
              "*Cause: The requested standalone provisioning was rejected because credentials required for remote node connection were not provided.",
              "*Action: Provide either the credentials needed for remote connection or a working copy with RHP target."}},

            { "1374", new String[] { "As credenciais n\u00e3o s\u00e3o necess\u00e1rias para Rapid Home Provisioning.",
              "*Cause: Credentials were provided for Rapid Home Provisioning.",
              "*Action: Reissue the command either without the credentials for remote connection, but including the -client option, "
              + "or with the working copy existing on a standalone node. To determine whether the working copy exists on a standalone node, "
              + "issue the command 'rhpctl query workingcopy -workingcopy <workingcopy_name>'."}},

            { "1375", new String[] { "A op\u00e7\u00e3o '-datafileDestination' n\u00e3o especifica o caminho absoluto para criar um banco de dados de inst\u00e2ncia \u00fanica em um n\u00f3 stand-alone.",
              "*Cause: An attempt to provision a single instance database on standalone node was rejected because the '-datafileDestination' argument was not an absolute path.",
              "*Action: Supply an absolute path for the '-datafileDestination' option and retry the command." }},

            { "1376", new String[] { "O usu\u00e1rio n\u00e3o existe nos n\u00f3s \"{0}\".",
               "*Cause: The user did not exist on one or more nodes as indicated.",
               "*Action: Ensure that user exists on all the specified nodes." }},

            { "1377", new String[] { "Stand-alone: {0}",
                                     "*Cause:",
                                     "*Action:" }},

            { "1378", new String[] { "A vers\u00e3o da imagem especificada \u00e9 \"{0}\" e n\u00e3o \u00e9 suportada.",
              "*Cause: An image with an unsupported version was specified for Oracle Grid Infrastructure provisoning.",
              "*Action: Specify an image with version 11.2.0.3.0, 11.2.0.4.0, 12.1.0.2.0, or higher and retry."
              }},

            { "1379", new String[] { "O arquivo de resposta {0} do Oracle Grid Infrastructure n\u00e3o existe.",
              "*Cause: An attempt to locate the specified Oracle Grid Infrastructure response file failed.",
              "*Action: Ensure that the full path of the Oracle Grid Infrastructure response file is correctly specified."
              }},

            { "1380", new String[] { "O arquivo de resposta {0} do Oracle Grid Infrastructure n\u00e3o \u00e9 um arquivo.",
              "*Cause: The specified Oracle Grid Infrastructure response file was a directory.",
              "*Action: Ensure that the full path of the Oracle Grid Infrastructure response file is correctly specified."
              }},

            { "1381", new String[] { "O par\u00e2metro \"{0}\" est\u00e1 vazio.",
              "*Cause: A value was not specified for the parameter in the response file or command line.",
              "*Action: Specify a usable value for the parameter and retry."
              }},

            { "1382", new String[] { "Par\u00e2metro inv\u00e1lido \"{0}\" especificado no arquivo de resposta do Oracle Grid Infrastructure.",
              "*Cause: An invalid parameter was specified in the response file.",
              "*Action: Specify valid parameters in the response file and retry."
              }},

            { "1383", new String[] { "caminho de gera\u00e7\u00e3o do arquivo de resposta n\u00e3o fornecido",
              "*Cause: This is an internal error.",
              "*Action: Contact Oracle Support Services."
              }},

            { "1384", new String[] { "O par\u00e2metro de entrada \u00e9 nulo ou est\u00e1 vazio.",
              "*Cause: This is an internal error.",
              "*Action: Contact Oracle Support Services."
              }},

            { "1385", new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o ''subscribe series''.",
               "*Cause: The user running the ''rhpctl subscribe series'' command did not have the required authorization.",
               "*Action: Request the authorization from your administrator or "
               + "perform the operation from a user ID that has the required authorization."
               }},

            { "1386", new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o ''unsubscribe series''.",
               "*Cause: The user running the ''rhpctl unsubscribe series'' command did not have the required authorization.",
               "*Action: Request the authorization from your administrator or "
               + "perform the operation from a user ID that has the required authorization."
               }},

            { "1387", new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o est\u00e1 registrado com um endere\u00e7o de e-mail.",
               "*Cause: An attempt to unregister the email address of the user was rejected because the user was not registered with an email address.",
               "*Action: Supply a user with registered email address and retry."
               }},

            { "1388", new String[] { "O usu\u00e1rio \"{0}\" j\u00e1 est\u00e1 inscrito na s\u00e9rie \"{1}\".",
               "*Cause: An attempt to subscribe a user to a series failed because the user was already subscribed to the series.",
               "*Action: Supply another user name or series name and retry."
               }},

            { "1390", new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o est\u00e1 inscrito na s\u00e9rie \"{1}\".",
               "*Cause: An attempt to unsubscribe a user from a series failed because the user was not subscribed to the series.",
               "*Action: Supply a subscribed user name and retry."
               }},

            { "1391", new String[] { "O usu\u00e1rio \"{0}\" j\u00e1 est\u00e1 registrado com um endere\u00e7o de e-mail \"{1}\".",
               "*Cause: An attempt to register an email address for a user failed because the user was already registered with an email address.",
               "*Action: Use the ''rhpctl modify user'' command to modify the email address of the user or unregister the email address using ''rhpctl unregister user'' command and retry."
               }},

            { "1392", new String[] { "falha ao enviar a notifica\u00e7\u00e3o por e-mail para os usu\u00e1rios registrados, mas o comando emitido foi conclu\u00eddo com sucesso",
              "*Cause: Rapid Home Provisioning (RHP) failed to send user notifications via the registered email account. Either the account credentials were incorrect or the email server was not reachable.",
              "*Action: Ensure that the registered email for Rapid Home Provisioning (RHP) is correct and that the email server is reachable."
              }},

            { "1393", new String[] { "Registrar notifica\u00e7\u00e3o do usu\u00e1rio",
               "*Cause: Status message",
               "*Action: Not an error"
               }},

            { "1394", new String[] { "Voc\u00ea foi registrado para receber notifica\u00e7\u00f5es por e-mail.",
               "*Cause: Status message",
               "*Action: Not an error"
               }},

            { "1395", new String[] { "Endere\u00e7o de e-mail da notifica\u00e7\u00e3o de usu\u00e1rio modificado",
               "*Cause: Status message",
               "*Action: Not an error"
               }},

            { "1396", new String[] { "Endere\u00e7o de e-mail da notifica\u00e7\u00e3o de cancelamento de registro de usu\u00e1rio",
               "*Cause: Status message",
               "*Action: Not an error"
               }},

            { "1397", new String[] { "Seu registro para receber notifica\u00e7\u00f5es por e-mail foi cancelado.",
               "*Cause: Status message",
               "*Action: Not an error"
               }},

            { "1398", new String[] { "Notifica\u00e7\u00e3o de inser\u00e7\u00e3o de imagem",
               "*Cause: Status message",
               "*Action: Not an error"
               }},

            { "1399", new String[] { "A imagem \"{0}\" foi inserida na s\u00e9rie \"{1}\".",
               "*Cause: Status message",
               "*Action: Not an error"
               }},

            { "1400", new String[] { "Notifica\u00e7\u00e3o de exclus\u00e3o de imagem",
               "*Cause: Status message",
               "*Action: Not an error"
               }},

            { "1401", new String[] { "A imagem \"{0}\" foi exclu\u00edda da s\u00e9rie \"{1}\".",
               "*Cause: Status message",
               "*Action: Not an error"
               }},

            { "1402", new String[] { "O usu\u00e1rio \"{0}\" especificado n\u00e3o est\u00e1 registrado com um endere\u00e7o de e-mail para receber notifica\u00e7\u00f5es por e-mail.",
               "*Cause: The command was rejected because the user did not have a registered email address.",
               "*Action: Specify the ''-notify'' option with a user for whom an email address is registered."
               }},

            { "1403", new String[] { "Notifica\u00e7\u00e3o de adi\u00e7\u00e3o de c\u00f3pia de trabalho",
              "*Cause: Status message",
              "*Action: Not an error" }},

             { "1404", new String[] { "A c\u00f3pia de trabalho \"{0}\" foi adicionada.",
               "*Cause: Status message",
               "*Action: Not an error" }},

               { "1405", new String[] { "Notifica\u00e7\u00e3o de exclus\u00e3o de c\u00f3pia de trabalho",
               "*Cause: Status message",
               "*Action: Not an error" }},

               { "1406", new String[] { "A c\u00f3pia de trabalho \"{0}\" foi exclu\u00edda.",
                "*Cause: Status message",
                "*Action: Not an error" }},

               { "1407", new String[] { "Notifica\u00e7\u00e3o de movimenta\u00e7\u00e3o de banco de dados",
               "*Cause: Status message",
               "*Action: Not an error" }},

               { "1408", new String[] { "Os bancos de dados \"{0}\" foram movidos para a c\u00f3pia de trabalho \"{1}\".",
                "*Cause: Status message",
                "*Action: Not an error" }},

               { "1409", new String[] { "Removendo home da c\u00f3pia de trabalho...",
               "*Cause: Status message",
               "*Action: Not an error" }},

               { "1410", new String [] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o ''add useraction''.",
                     "*Cause: The user running the ''rhpctl add useraction'' command did not have the required authorization.",
                     "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."  }},

               { "1411", new String [] { "A a\u00e7\u00e3o do usu\u00e1rio \"{0}\" j\u00e1 existe.",
                    "*Cause: An existing user action with the same name was found when adding a new user action.",
                    "*Action: Supply another user action name or delete the existing user action name and retry."  }},

              { "1412", new String [] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o ''query useraction''.",
                    "*Cause: The user running the ''rhpctl query useraction'' command did not have the required authorization.",
                    "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."  }},

              { "1413",  new String[] { "Nenhuma a\u00e7\u00e3o do usu\u00e1rio foi configurada.",
                          "*Cause:",
                          "*Action:" }},

              { "1414",  new String[] { "Nome da a\u00e7\u00e3o do usu\u00e1rio: {0}",
                          "*Cause:",
                          "*Action:" }},


              { "1415",  new String[] { "Nenhuma a\u00e7\u00e3o do usu\u00e1rio foi configurada para o tipo de imagem \"{0}\".",
                          "*Cause:",
                          "*Action:" }},

              { "1416",  new String[] { "Nenhuma a\u00e7\u00e3o do usu\u00e1rio foi configurada para o tipo de imagem \"{0}\" e o tipo de opera\u00e7\u00e3o \"{1}\".",
                          "*Cause:",
                          "*Action:" }},

             { "1417",  new String[] { "Script de a\u00e7\u00e3o: {0}",
                       "*Cause:",
                       "*Action:" }},

             { "1418",  new String[] { "Arquivo de a\u00e7\u00e3o: {0}",
                       "*Cause:",
                       "*Action:" }},

             { "1419",  new String[] { "Pr\u00e9-opera\u00e7\u00e3o ou p\u00f3s-opera\u00e7\u00e3o: {0}",
                       "*Cause:",
                       "*Action:" }},

             { "1420",  new String[] { "No erro: {0}",
                       "*Cause:",
                       "*Action:" }},

             { "1421",  new String[] { "Escopo de execu\u00e7\u00e3o: {0}",
                       "*Cause:",
                       "*Action:" }},

             { "1422",  new String[] { "Tipo de opera\u00e7\u00e3o: {0}",
                       "*Cause:",
                       "*Action:" }},
             { "1423",  new String [] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o ''delete useraction''.",
                      "*Cause: The user running the ''rhpctl delete useraction'' command did not have the required authorization.",
                      "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."  }},

             { "1424",  new String[] { "Falha na opera\u00e7\u00e3o de exclus\u00e3o, pois a a\u00e7\u00e3o \"{0}\" do usu\u00e1rio est\u00e1 sendo usada pelos seguintes tipos de imagem: \"{1}\".",
                      "*Cause: An attempt to delete a user action failed because the user action is being used by one or more image types.",
                      "*Action: Remove the user action for the following image types and retry." }},

             { "1425",  new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem permiss\u00e3o para executar a opera\u00e7\u00e3o ''add imagetype'' para o tipo de imagem \"{1}\".",
                        "*Cause: The user running the ''rhpctl add imagetype'' command did not have the required authorization.",
                        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},

             { "1426",  new String[] { "O tipo de imagem \"{0}\" j\u00e1 existe.",
                        "*Cause: An existing image type with the same name was found when adding a new image type.",
                        "*Action: Supply another image type name or delete the existing image type name and retry." }},
            { "1427",  new String[] { "A\u00e7\u00f5es do usu\u00e1rio inv\u00e1lidas: {0}",
                        "*Cause: One or more of the supplied user actions did not exist in the repository.",
                        "*Action: Supply valid user actions and retry." }},
            { "1428",  new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem permiss\u00e3o para executar a opera\u00e7\u00e3o ''delete imagetype'' para o tipo de imagem \"{1}\".",
                        "*Cause: The user running the ''rhpctl delete imagetype'' command did not have the required authorization.",
                        "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
              { "1429",  new String[] { "Falha na opera\u00e7\u00e3o de exclus\u00e3o, pois o tipo de imagem \"{0}\" est\u00e1 sendo usado pelas seguintes imagens: \"{1}\".",
                        "*Cause: An attempt to delete an image type failed because the image type was being used by one or more images.",
                        "*Action: Remove the specified images from the repository or make sure that they have different image types before attempting to delete the image type." }},
              { "1430",  new String[] { "Nenhum tipo de imagem foi configurado.",
                          "*Cause:",
                          "*Action:" }},
               { "1431",  new String[] { "Tipo de imagem: {0}",
                          "*Cause:",
                          "*Action:" }},
                { "1432",  new String[] { "Tipo de imagem base: {0}",
                          "*Cause:",
                          "*Action:" }},
                 { "1433",  new String[] { "A\u00e7\u00f5es do usu\u00e1rio: {0}",
                          "*Cause:",
                          "*Action:" }},
                  { "1434",  new String[] { "Imagens: {0}",
                          "*Cause:",
                          "*Action:" }},
              { "1435",  new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem permiss\u00e3o para executar a opera\u00e7\u00e3o ''modify imagetype'' para o tipo de imagem \"{1}\".",
                          "*Cause: The user running the ''rhpctl modify imagetype'' command did not have the required authorization.",
                          "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
              { "1436",  new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem permiss\u00e3o para executar a opera\u00e7\u00e3o ''allow imagetype'' para o tipo de imagem \"{1}\".",
                          "*Cause: The user running the ''rhpctl allow imagetype'' command did not have the required authorization.",
                          "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
                { "1437",  new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem permiss\u00e3o para executar a opera\u00e7\u00e3o ''disallow imagetype'' para o tipo de imagem \"{1}\".",
                          "*Cause: The user running the ''rhpctl disallow imagetype'' command did not have the required authorization.",
                          "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
              { "1438",  new String[] { "O usu\u00e1rio \"{0}\" do cluster \"{1}\" j\u00e1 tem permiss\u00e3o para acessar o tipo de imagem {2}.",
                          "*Cause: An attempt to allow access privilege to the user was rejected because the user had already been granted access privilege to the image type using the ''rhpctl allow imagetype'' command.",
                          "*Action: Ensure the correct user was specified." }},

              { "1439",  new String[] { "N\u00e3o \u00e9 poss\u00edvel permitir a atribui\u00e7\u00e3o \"{0}\" para o tipo de imagem \"{1}\".",
                          "*Cause: An attempt to allow the role access to the image type failed because the role was a built-in role associated with the imagetype.",
                          "*Action: Specify a different role and retry." }},
              { "1440",  new String[] { "A atribui\u00e7\u00e3o \"{0}\" j\u00e1 tem permiss\u00e3o para acessar o tipo de imagem \"{1}\".",
                          "*Cause: An attempt to allow access privilege to the role was rejected because the role had already been granted access privilege to the image type using the ''rhpctl allow imagetype'' command.",
                          "*Action: Ensure the correct role was specified." }},
            { "1441",  new String[] { "O usu\u00e1rio \"{0}\" do cluster \"{1}\" nunca teve permiss\u00e3o para acessar o tipo de imagem {2}.",
                          "*Cause: An attempt to revoke access privilege to the image type failed because the user had never been granted access to the image type using the ''rhpctl allow imagetype'' command.",
                          "*Action: Use the ''rhpctl disallow imagetype'' command to revoke access privilege from another user." }},
            { "1442",  new String[] { "A atribui\u00e7\u00e3o \"{0}\" nunca teve permiss\u00e3o para acessar o tipo de imagem \"{1}\".",
                          "*Cause: An attempt to revoke access privilege to the image type failed because the role had never been granted access to the image type using the ''rhpctl allow imagetype'' command.",
                          "*Action: Use the ''rhpctl disallow imagetype'' command to disallow access privilege from another role." }},
            { "1443",  new String[] { "N\u00e3o \u00e9 poss\u00edvel cancelar a permiss\u00e3o da atribui\u00e7\u00e3o \"{0}\" do tipo de imagem \"{1}\".",
                          "*Cause: An attempt to revoke access to the image type failed because the role was a built-in role associated with the image type and was not granted access using the ''rhpctl allow imagetype'' command.",
                          "*Action: Specify a different role and retry the command." }},
            { "1444",  new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem permiss\u00e3o para executar a opera\u00e7\u00e3o ''query imagetype'' para o tipo de imagem \"{1}\".",
                          "*Cause: The user running the ''rhpctl query imagetype'' command did not have the required authorization.",
                          "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
            { "1445",  new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o ''modify image''.",
                         "*Cause: The user running the ''rhpctl modify image'' command did not have the required authorization.",
                         "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},
            { "1446",  new String[] { "O tipo base do tipo de imagem \"{0}\" n\u00e3o corresponde ao tipo base ou ao tipo de imagem incorporado da imagem.",
                         "*Cause: An attempt to modify the image type of the image failed because the base type of the target image type did not match the base type or built-in image type of the image.",
                         "*Action: Retry the command with a target image type that has the same base type or built in image type of the image." }},
            { "1447",  new String[] { "Falha ao recuperar as informa\u00e7\u00f5es do tipo de imagem",
                         "*Cause: Internal error.",
                         "*Action: Contact Oracle Support Services."}},

            { "1448",  new String[] { "Falha na opera\u00e7\u00e3o de exclus\u00e3o, pois o tipo de imagem \"{0}\" \u00e9 um tipo de imagem incorporado.",
                         "*Cause: An attempt to delete an image type was rejected because the image type was a built-in image type\n"
                                    + "         and was not added using the ''rhpctl add imagetype'' command.",
                         "*Action: Specify a different image type and retry the command." }},

            { "1449",  new String[] { "O arquivo especificado {0} n\u00e3o \u00e9 um Oracle Database Home",
                         "*Cause: The specified home path does not contain the ''oracle'' binary or it is an Oracle Grid Infrastructure home.",
                         "*Action: Make sure that the home path is an Oracle database home path."}},
            { "1450",  new String[] {"O caminho especificado {0} n\u00e3o \u00e9 um Home do Oracle Grid Infrastructure",
                         "*Cause: The specified home path for the import image operation does not contain the ''crsd'' binary.",
                         "*Action: Make sure that the home path is an Oracle Grid Infrastructure home path."}},

             { "1451",  new String[] {"A op\u00e7\u00e3o '-pathowner' n\u00e3o pode ser especificada para o tipo de imagem que tem o tipo base ORACLEDBSOFTWARE",
                          "*Cause: A request to import an image was rejected because the '-pathowner' option was specified for importing the Oracle Database home.",
                          "*Action: Omit the '-pathowner' option."}},

            { "1452",  new String[] { "Op\u00e7\u00e3o '-version' impr\u00f3pria (ou op\u00e7\u00e3o '-dbversion' obsoleta) especificada com o tipo de imagem com o tipo base SOFTWARE.",
                          "*Cause: An attempt to query images was rejected because the '-version' option (or obsolete '-dbversion' option) was specified together with an image type with base type SOFTWARE.",
                          "*Action: Either remove the '-version' option (or obsolete '-dbversion' option) or specify an image type with base type other than SOFTWARE and retry the command." }},

            { "1453",  new String[] {  "O tipo base do tipo de imagem \"{0}\" n\u00e3o corresponde ao tipo base do tipo de imagem da imagem da c\u00f3pia de trabalho.",
                         "*Cause: An attempt to add the image failed because the base type of the target image type did not match the base type of the image type of the working copy image.",
                         "*Action: Retry the command with a target image type that has the same base type as the base type of the image type of the working copy image." }},
             { "1454",  new String[] {  "Falha na opera\u00e7\u00e3o de exclus\u00e3o, pois o tipo de imagem \"{0}\" n\u00e3o existe.",
                        "*Cause: An attempt to delete an image type failed because the image type did not exist.",
                        "*Action: Specify a different image type and retry the command."}},

             { "1455",  new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o ''query imagetype''.",
             "*Cause: The user running the ''rhpctl query imagetype'' command did not have the required authorization.",
             "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization." }},

             { "1456",  new String[] { "Falha na opera\u00e7\u00e3o de consulta, pois o tipo de imagem \"{0}\" n\u00e3o existe.",
                         "*Cause: An attempt to get the image type configuration failed because the image type did not exist.",
                         "*Action: Specify a different image type and retry the command." }},
              { "1457",  new String[] { "Falha na opera\u00e7\u00e3o de exclus\u00e3o, pois a a\u00e7\u00e3o do usu\u00e1rio \"{0}\" n\u00e3o existe.",
                         "*Cause: An attempt to delete a user action failed because the user action did not exist.",
                         "*Action: Specify a different user action and retry the command."}},

             { "1458",  new String[] {  "O fator de disponibilidade de servi\u00e7o (SAF) de {0}% n\u00e3o \u00e9 aceit\u00e1vel para o servi\u00e7o {1}.",
                         "*Cause: An attempted ''move database'' operation was rejected because the indicated service availability could not have been maintained for the indicated service because it was not running on a sufficient number of instances.",
                         "*Action: Retry the command by specifying an appropriate service availability factor."}},
            { "1459", new String[]{"Nenhum banco de dados, pertencente \u00e0 c\u00f3pia de trabalho de origem ou ao Oracle home, em execu\u00e7\u00e3o.",
                     "*Cause: Status message",
                     "*Action: Not an error"  }},
            { "1460", new String[]{"Lotes: {0}",
                     "*Cause: Status message",
                     "*Action: Not an error"  }},
            { "1461", new String[]{"Gerando lotes...",
                     "*Cause: Status message",
                     "*Action: Not an error"  }},
            {  "1462",  new String [] { "falha ao mover o home do Oracle Grid Infrastructure porque a c\u00f3pia de trabalho de origem e de destino n\u00e3o pode ser a mesma",
                              "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because the specified source and destination working copies are the same.",
                              "*Action: Specify different source and destination working copies and retry the operation." }},
            {  "1463",  new String [] { "n\u00e3o foi poss\u00edvel executar a opera\u00e7\u00e3o ''move'' do home do Oracle Grid Infrastructure para a c\u00f3pia de trabalho especificada do RHPC (Rapid Home Provisioning Client) \"{0}\"",
                              "*Cause: The Oracle Grid Infrastructure home could not be moved because the working copy was not created by this Rapid Home Provisioning Client.",
                              "*Action: Execute the command from the cluster that created this working copy." }},
            {  "1464",  new String [] { "falha ao mover o home do Oracle Grid Infrastructure porque a c\u00f3pia de trabalho de origem \"{0}\" est\u00e1 incompleta",
                              "*Cause: The source working copy was in a partially completed state.",
                              "*Action: Retry the ''rhpctl move gihome'' command after ensuring that the source working copy has been created successfully." }},
            {  "1465",  new String [] { "Op\u00e7\u00e3o '-path', '-image' ou '-aupath' inv\u00e1lida especificada para mover o home do Oracle Grid Infrastructure, e essa era uma c\u00f3pia de trabalho de destino existente",
                              "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because the '-path', '-image', or '-aupath' option was specified when there was an existing destination working copy.\"",
                              "*Action: Retry the command without the '-path', '-image', or '-aupath' option." }},

            { "1466", new String[] {"iniciando verifica\u00e7\u00e3o de compartilhamento para a opera\u00e7\u00e3o 'move gihome' no cluster do cliente",
                          "*Cause: Status message",
                          "*Action: Not an error" }},
            { "1467",  new String[] {"a verifica\u00e7\u00e3o de compartilhamento foi conclu\u00edda para o Oracle home de origem e de destino no cluster do cliente",
                          "*Cause: Status message",
                          "*Action: Not an error" }},
            { "1468",  new String[] { "come\u00e7ando a mover o home do Oracle Grid Infrastructure do local \"{0}\" para \"{1}\" no cluster de cliente \"{2}\"",
                         "*Cause: Status message",
                         "*Action: Not an error" }},
            { "1469",  new String[] { "conclu\u00edda a movimenta\u00e7\u00e3o do home do Oracle Grid Infrastructure no cluster de cliente \"{0}\"",
                         "*Cause: Status message",
                         "*Action: Not an error" }},
            { "1470",  new String[] { "come\u00e7ando a mover o home do Oracle Grid Infrastructure de \"{0}\" para \"{1}\" no cluster de servidor \"{2}\"",
                         "*Cause: Status message",
                         "*Action: Not an error" }},
            { "1471",  new String[] { "conclu\u00edda a movimenta\u00e7\u00e3o do home do Oracle Grid Infrastructure no cluster de servidor \"{0}\"",
                         "*Cause: Status message",
                         "*Action: Not an error" }},
            { "1472",  new String [] { "falha ao mover ou fazer upgrade do diret\u00f3rio home do Oracle Grid Infrastructure e para a c\u00f3pia de trabalho de destino cujo tipo de imagem base n\u00e3o \u00e9 ORACLEGISOFTWARE",
                        "*Cause: An attempt to move or upgrade the Oracle Grid Infrastructure home\n"
                        + "         failed because the destination working copy (to be created) was\n"
                        + "         not of base image type ORACLEGISOFTWARE.",
                        "*Action: Retry the command with a destination working copy created from an\n"
                        + "         image of base image type ORACLEGISOFTWARE." } },
            { "1473",  new String[] {"A c\u00f3pia de trabalho de origem n\u00e3o foi criada com base em uma imagem do tipo ORACLEGISOFTWARE",
                         "*Cause: An attempt to move the Oracle Grid Infrastructure home failed\n"
                         +"         because the source working copy was not created from an image of\n"
                         +"         base image type ORACLEGISOFTWARE.",
                         "*Action: Retry the command with a source working copy created from an image\n"
                         + "         of base image type ORACLEGISOFTWARE." } },
            { "1474", new String[] {"falha ao mover o home do Oracle Grid Infrastructure, pois a vers\u00e3o da c\u00f3pia de trabalho de origem e de destino eram diferentes",
                         "*Cause: An attempt to move the Oracle Grid Infrastructure home failed because the source and destination working copy versions were different.",
                         "*Action: Retry the command with the same version of source and destination working copy."
             }
            },
            { "1475", new String[] {"falha ao mover o home do Oracle Grid Infrastructure, pois o propriet\u00e1rio da c\u00f3pia de trabalho de origem e o propriet\u00e1rio da c\u00f3pia de trabalho de destino eram diferentes",
                         "*Cause: An attempt to move the Oracle Grid Infrastructure home failed because the source and destination working copy owners were different.",
                         "*Action: Ensure that the source and destination working copy owners are the same for the move gihome operation."
                         }
            },
            { "1476", new String[] {"falha ao mover o home do Oracle Grid Infrastructure, pois o propriet\u00e1rio \"{0}\" do home de origem n\u00e3o corresponde ao propriet\u00e1rio \"{1}\" da c\u00f3pia de trabalho de destino \"{2}\"",
                         "*Cause: An attempt to move the Oracle Grid Infrastructure home failed because the owner of the source software home path and the destination working copy were different.",
                         "*Action: Create or specify a destination working copy with the same owner as the source home and retry the move gihome operation."
                         }
            },
            { "1477", new String [] {"falha ao mover o home do Oracle Grid Infrastructure, pois a c\u00f3pia de trabalho de origem foi configurada em um cluster diferente da c\u00f3pia de trabalho de destino",
                         "*Cause: An attempt to move the  Oracle Grid Infrastructure home failed because the source and destination working copies were configured in different clusters.",
                         "*Action: Retry the command  with the source and destination working copies configured in the same cluster."
             }
            },
            { "1478", new String [] {"falha ao mover o home do Oracle Grid Infrastructure, pois a op\u00e7\u00e3o '-image' necess\u00e1ria para criar a c\u00f3pia de trabalho destino n\u00e3o foi especificada",
                         "*Cause: An attempt to move the Oracle Grid Infrastructure failed because the '-image' option from which to create the new working copy was not specified.",
                         "*Action: Either request a new working copy using both -image and -destwc or specify an existing working copy using  the -destwc option."
                      }
            },
            { "1479", new String [] {"falha ao mover o home do Oracle Grid Infrastructure no cliente \"{0}\" do Rapid Home Provisoning",
                         "*Cause: An attempt to move the Oracle Grid Infrastructure home on the node where Rapid Home Provisoning client was running failed because the last node ''move gihome'' actions either failed with an error or timed out.",
                         "*Action:  Examine the accompanying error messages and retry the command after addressing the cause for the error."
                          }
            },
            { "1480", new String [] {"op\u00e7\u00e3o \"{0}\" inv\u00e1lida especificada para provisionamento stand-alone da vers\u00e3o do cluster diferente de 11.2.0.4",
                         "*Cause: The specified option was invalid for a standalone provisioning on cluster version other than 11.2.0.4.",
                         "*Action: Reissue the command without the forbidden option."
                          }
            },

            { "1481", new String [] {"O grupo de discos \"{0}\" n\u00e3o existe.",
                         "*Cause: An attempt to provision a database was rejected because the specified disk group was not configured on the standalone target.",
                         "*Action: Supply the name of a disk group that is configured for the standalone target." }
            },
            { "1482", new String [] {"O n\u00f3 \"{0}\" especificado n\u00e3o \u00e9 um n\u00f3 em que a c\u00f3pia de trabalho est\u00e1 provisionada.",
                         "*Cause: The requested operation was rejected because the specified node was not part of the nodes on which the working copy was provisioned.",
                         "*Action: Reissue the command with a node on which the working copy was provisioned "
                         + "or specify the working copy that exists on the specified node." }
            },
            { "1483", new String [] {"op\u00e7\u00e3o \"-node\" ausente para criar um banco de dados gerenciado por administrador em um cluster cuja release \u00e9 anterior \u00e0 12.2",
                         "*Cause: An attempt to create an administrator-managed database on a cluster\n"
                         + "         whose release is earlier than 12.2 was rejected because the '-node'\n"
                         + "         option was not specified.",
                         "*Action: Reissue the command specifying the '-node' option." }
            },
            { "1484", new String [] {"Mais de um n\u00f3 foi especificado para provisionamento stand-alone do banco de dados de inst\u00e2ncia \u00fanica.",
                         "*Cause: The number of nodes specified for single instance database provisioning was not one.",
                         "*Action: Specify only one node for the -node option."   }
            },
            { "1485", new String [] {"O n\u00f3 de destino \"{0}\" especificado faz parte do cluster \"{1}\" n\u00e3o gerenciado pelo Rapid Home Provisioning Server.",
                         "*Cause: The specified target node was part of a cluster that is not managed by Rapid Home Provisioning Server.",
                         "*Action: Use ''rhpctl move gihome'' command to make this cluster managed by Rapid Home Provisioning Server and retry.\"" }
            },
            { "1486", new String [] {"Op\u00e7\u00e3o inesperada ''{0}'' especificada para mover um banco de dados entre os homes de banco de dados Oracle de inst\u00e2ncia \u00fanica que est\u00e3o em um n\u00f3 o qual n\u00e3o pertence a um cluster.",
                         "*Cause: The attempted ''move database'' operation was rejected because the indicated option was not supported.",
                         "*Action: Retry the command without the indicated option."  }
            },
            { "1487", new String [] {"A op\u00e7\u00e3o ''{0}'' n\u00e3o foi especificada para mover um banco de dados de inst\u00e2ncia \u00fanica.",
                         "*Cause: The attempted ''move database'' operation was rejected because the indicated option was not specified.",
                         "*Action: Specify the indicated option and retry the command." }
            },
            { "1488", new String [] {"A c\u00f3pia de trabalho \"{0}\" n\u00e3o \u00e9 um home do Oracle RAC.",
                         "*Cause: An attempt to move or upgrade a database failed because both the source and patched working copies were not Oracle RAC homes.",
                         "*Action: Specify an Oracle RAC home as the patched working copy and retry the command." }
            },
            { "1489", new String [] {"A c\u00f3pia de trabalho com patch n\u00e3o est\u00e1 no mesmo n\u00f3 da c\u00f3pia de trabalho de origem ou do Oracle home.",
                         "*Cause: An attempt to move or upgrade a single-instance database failed because the source working copy or Oracle home and the patched working copy are on different nodes.",
                         "*Action: Ensure that the source working copy or Oracle home and the patched working copy are on the same node." }
            },
            { "1490",  new String[] { "instalar patches SQL manualmente",
                    "*Cause: Status message",
                    "*Action: Not an error" }},
            { "1491", new String [] {"Op\u00e7\u00e3o inesperada ''{0}'' especificada para mover bancos de dados em um cluster cuja vers\u00e3o \u00e9 pelo menos {1}.",
                         "*Cause: The attempted ''move database'' operation was rejected because the indicated option was not needed.",
                         "*Action: Retry the command without the indicated option."  }
            },
            { "1492", new String [] {"Op\u00e7\u00e3o inesperada ''{0}'' especificada para mover um banco de dados entre homes de banco de dados Oracle de inst\u00e2ncia \u00fanica que est\u00e3o em um n\u00f3 o qual pertence a um cluster na vers\u00e3o {1}.",
                         "*Cause: The attempted ''move database'' operation was rejected because the indicated option was not supported.",
                         "*Action: Retry the command without the indicated option."  }
            },
            { "1493", new String [] {"Op\u00e7\u00e3o inesperada ''{0}'' especificada para mover um banco de dados de inst\u00e2ncia \u00fanica entre Oracle homes.",
                         "*Cause: The attempted ''move database'' operation was rejected because the indicated option was not supported.",
                         "*Action: Retry the command without the indicated option."  }
            },
            { "1494", new String [] {"opera\u00e7\u00e3o n\u00e3o permitida porque uma opera\u00e7\u00e3o existente est\u00e1 em andamento atualmente na entidade \"{0}\" submetida anteriormente pelo usu\u00e1rio \"{1}\" no n\u00f3 \"{2}\" do cluster \"{3}\"",
                         "*Cause: An attempt to initiate an operation was rejected because an existing operation was "
                         + "currently in progress on the target entity. Only one operation can be in progress at a time on any entity.",
                         "*Action: Wait until the existing active operation finishes, then retry the command." }
            },
            { "1495", new String [] { "A op\u00e7\u00e3o '-newnodes' cont\u00e9m atribui\u00e7\u00f5es de n\u00f3 para um cluster que n\u00e3o \u00e9 um Oracle Flex Cluster.",
                         "*Cause: An attempt to add nodes with node roles specified in the '-newnodes' option was rejected "
                         + "because the target cluster was not an Oracle Flex Cluster.",
                         "*Action: Specify the value for the '-newnodes' option in the form of \"<node_name>:<node_vip>\" or specify an Oracle Flex Cluster as the target cluster." }
            },
            { "1496", new String [] {"est\u00e1 faltando a op\u00e7\u00e3o obrigat\u00f3ria '-targetnode' para executar a opera\u00e7\u00e3o 'addnodes' em um cluster cuja vers\u00e3o \u00e9 anterior \u00e0 12.2",
                         "*Cause: An attempt to add nodes to a database home or a cluster failed because the '-targetnode' option was not specified.",
                         "*Action: Retry specifying the '-targetnode' option." }
            },
            { "1497", new String [] {"O tipo de imagem base \"{1}\" da c\u00f3pia de trabalho \"{0}\" \u00e9 incompat\u00edvel com a opera\u00e7\u00e3o solicitada.",
                         "*Cause: The attempted ''addnodes'' or ''deletenodes'' operation was rejected because the base image type of the specified working copy was not ORACLEGISOFTWARE.",
                         "*Action: None." }
            },
            { "1498", new String [] {"A c\u00f3pia de trabalho \"{0}\" \u00e9 somente de software.",
                         "*Cause: An attempt to add or delete nodes from the indicated working copy failed because it was software-only.",
                         "*Action: Retry specifying a working copy that is not software-only." }
            },
            { "1499", new String [] {"A c\u00f3pia de trabalho \"{0}\" est\u00e1 incompleta.",
                         "*Cause: An attempt to run an operation on the indicated working copy failed because it was incomplete.",
                         "*Action: Retry the command making sure that the working copy supplied is complete." }
            },
            { "1500", new String [] {"tentativa ilegal de provisionar uma c\u00f3pia de trabalho no ACFS para um cluster com n\u00f3s Folha",
            "*Cause: An attempt to provision a working copy was rejected because the client cluster contains Leaf nodes which cannot access ACFS storage.",
            "*Action: Specify the storage type to be NFS or LOCAL with non-ACFS path." }
            },
            { "1501", new String [] {"falha ao fazer upgrade do home do Oracle Grid Infrastructure porque a vers\u00e3o \"{0}\" da c\u00f3pia de trabalho de origem especificada \u00e9 anterior \u00e0 \"{1}\"",
                         "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home failed because the source working copy version is incorrect.",
                         "*Action: Ensure that the source working copy version is later than Oracle Database 11g Release 2 (11.2.0.2.0)."
                      }
            },
            { "1502", new String [] {"falha ao fazer upgrade do home do Oracle Grid Infrastructure porque a vers\u00e3o \"{0}\" da c\u00f3pia de trabalho de destino especificada deve ser posterior \u00e0 \"{1}\"",
                         "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home failed because the destination working copy version is incorrect.",
                         "*Action: Ensure that the destination working copy version is later than Oracle Database 12c Release 1 (12.1.0.1.0)."
                          }
            },
            { "1503", new String [] {"falha ao fazer upgrade do home do Oracle Grid Infrastructure porque a c\u00f3pia de trabalho de origem e de destino s\u00e3o a mesma",
                         "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home was rejected because the specified source and destination working copies are the same.",
                         "*Action: Specify different source and destination working copies and retry the operation." }
            },
            {  "1504",  new String [] { "n\u00e3o foi poss\u00edvel executar o ''upgrade'' do home do Oracle Grid Infrastructure para a c\u00f3pia de trabalho especificada do RHPC (Rapid Home Provisioning Client) \"{0}\"",
                              "*Cause: The Oracle Grid Infrastructure home could not be upgraded because the working copy was not created by this Rapid Home Provisioning Client.",
                              "*Action: Execute the command from the cluster that created this working copy or specify a different working copy." }},
            {  "1505",  new String [] { "falha ao fazer upgrade do home do Oracle Grid Infrastructure porque a c\u00f3pia de trabalho de origem \"{0}\" est\u00e1 incompleta",
                              "*Cause: The source working copy was in a partially completed state.",
                              "*Action: Retry the ''rhpctl upgrade gihome'' command after ensuring that the source working copy has been created successfully or specify a different "
                              + "source working copy that is complete." }},
            {  "1506",  new String [] { "A c\u00f3pia de trabalho de destino especificada est\u00e1 incompleta.",
                              "*Cause: The destination working copy was in a partially completed state.",
                              "*Action: Retry the move or upgrade command after ensuring that the destination working copy has been created successfully"
                              + " or specify a different destination working copy that is complete." }},
            {  "1507",  new String [] {  "op\u00e7\u00e3o '-path' ou '-image' inv\u00e1lida especificada para fazer upgrade do home do Oracle Grid Infrastructure que era uma c\u00f3pia de trabalho de destino existente",
                              "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home was rejected because the '-path' or '-image' option was specified when there was an existing destination working copy.",
                              "*Action: Retry the command without the '-path' and '-image' option." }},

            { "1508", new String[] {"come\u00e7ando a fazer upgrade do home do Oracle Grid Infrastructure do local \"{0}\" para \"{1}\" no cluster de cliente \"{2}\"",
                           "*Cause: Status message",
                           "*Action: Not an error" }},
            { "1509",  new String[] {"conclu\u00eddo o upgrade do home do Oracle Grid Infrastructure no cluster de cliente \"{0}\"",
                          "*Cause: Status message",
                          "*Action: Not an error" }},
            { "1510",  new String[] { "come\u00e7ando a fazer upgrade do home do Oracle Grid Infrastructure do local \"{0}\" para \"{1}\" no cluster de servidor \"{2}\"",
                         "*Cause: Status message",
                         "*Action: Not an error" }},
            { "1511",  new String[] { "conclu\u00eddo o upgrade do home do Oracle Grid Infrastructure no cluster de servidor \"{0}\"",
                         "*Cause: Status message",
                         "*Action: Not an error" }},

           { "1512",  new String[] { "Nenhum registro de auditoria foi encontrado",
                          "*Cause:",
                          "*Action:" }},

           { "1513",  new String[] { "ID de Auditoria: {0}",
                          "*Cause:",
                          "*Action:" }},

           { "1514",  new String[] { "Hor\u00e1rio de in\u00edcio: {0}",
                          "*Cause:",
                          "*Action:" }},

           { "1515",  new String[] { "Comando executado: {0}",
                          "*Cause:",
                          "*Action:" }},
           { "1516",  new String[] { "Hor\u00e1rio de t\u00e9rmino: {0}",
                          "*Cause:",
                          "*Action:" }},

           { "1517",  new String[] { "Resultado do comando: {0}",
                          "*Cause:",
                          "*Action:" }},

           { "1518",  new String[] { "Nome do n\u00f3: {0}",
                          "*Cause:",
                          "*Action:" }},

           { "1519",  new String[] { "Cluster de destino: {0}",
                          "*Cause:",
                          "*Action:" }},

           { "1520",  new String[] { "Par\u00e2metros: {0}",
                          "*Cause:",
                          "*Action:" }},

            { "1521",  new String[] { "N\u00famero m\u00e1ximo de registros a serem armazenados: {0}",
                           "*Cause:",
                           "*Action:" }},

            { "1522",  new String [] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o ''query audit''.",
                     "*Cause: The user running the ''rhpctl query audit'' command did not have the required authorization.",
                     "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."  }},

            { "1523",  new String [] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o ''modify audit''.",
                     "*Cause: The user running the ''rhpctl modify audit'' command did not have the required authorization.",
                     "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."  }},

            { "1524",  new String [] { "O usu\u00e1rio \"{0}\" n\u00e3o tem autoridade para executar a opera\u00e7\u00e3o ''delete audit''.",
                     "*Cause: The user running the ''rhpctl delete audit'' command did not have the required authorization.",
                     "*Action: Request the authorization from your administrator or perform the operation from a user ID that has the required authorization."  }},

            {   "1525",  new String [] { "nenhum n\u00f3 de destino especificado",
                     "*Cause: An attempt to delete a working copy was rejected because the working copy version was less than 12.2 and no target node was provided. A target node must be specified when deleting a working copy with version less than 12.2.",
                     "*Action: Retry specifying the target node." }},

            {   "1526",  new String [] { "A atribui\u00e7\u00e3o de n\u00f3 especificada \"{0}\" n\u00e3o \u00e9 HUB ou LEAF.",
                     "*Cause: The previously submitted command was rejected because the specified node role was invalid.",
                     "*Action: Retry the previously submitted command providing a valid node role, HUB or LEAF." }},

            {   "1527",  new String [] { "O valor fornecido para o n\u00f3 \"{0}\" \u00e9 inv\u00e1lido.",
                     "*Cause: The command was rejected because the indicated value supplied as a node specification was invalid.",
                     "*Action: Retry the command providing a node specification in the form  \"<node_name>\" for an Application cluster, in the form \"<node_name>:<node_vip>[:<node_role>]\" for a Flex cluster, and in the form \"<node_name>:<node_vip>\" for a non-Flex cluster." }},

             {   "1528",  new String [] { "Falha na opera\u00e7\u00e3o de modifica\u00e7\u00e3o porque a a\u00e7\u00e3o do usu\u00e1rio \"{0}\" n\u00e3o existe.",
                     "*Cause: An attempt to modify a user action failed because the user action did not exist.",
                     "*Action: Specify the correct name of a user action that exists and retry the command." }},

            {   "1529",  new String [] { "A opera\u00e7\u00e3o falhou porque a a\u00e7\u00e3o do usu\u00e1rio \"{0}\" n\u00e3o foi executada com sucesso.",
                     "*Cause: The operation failed because the indicated user action configured for the image did not execute successfully.",
                     "*Action: Specify a different image or modify the user action to be non-fatal and retry the command." }},

             {   "1530",  new String [] { "Falha na opera\u00e7\u00e3o de modifica\u00e7\u00e3o porque o tipo de imagem \"{0}\" n\u00e3o existe.",
                     "*Cause: An attempt to modify an image type failed because the image type did not exist.",
                     "*Action: Specify the correct name of an image type that exists and retry the command." }},

            {   "1531",  new String [] { "Falha ao copiar o arquivo \"{0}\" entre o servidor e o cliente Rapid Home Provisioning. Erro detalhado:\n{1}",
                     "*Cause: The copy operation failed either because the file system was full or the destination directory did not have write permissions for the specified user.",
                     "*Action: Retry the command making sure that the file system is not full and the destination directory has requisite permissions." }},
            {   "1532",  new String [] { "Iniciando o upgrade do banco de dados do caminho \"{0}\" para o caminho \"{1}\" no n\u00f3 \"{2}\"",
                     "*Cause: Status message",
                     "*Action: Not an error" }},
             {   "1533",  new String [] { "Conclu\u00edda a opera\u00e7\u00e3o de upgrade do banco de dados",
                      "*Cause: Status message",
                      "*Action: Not an error" }},
              {   "1534",  new String [] { "falha ao fazer upgrade do banco de dados \"{0}\" porque o banco de dados n\u00e3o existe no cluster \"{1}\"",
                      "*Cause: An attempt to upgrade a database failed because the indicated database was not registered with the Oracle Clusterware.",
                      "*Action: Ensure the database is configured in the current cluster or provide the correct cluster name."  }},
              {   "1535",  new String [] { "A c\u00f3pia de trabalho \"{0}\" n\u00e3o \u00e9 um home do Oracle RAC.",
                      "*Cause: The attempted ''addnodes'' or ''deletenodes'' operation was rejected because the indicated working copy was an Oracle single-instance database home.",
                      "*Action: None." }},
              {   "1536",  new String [] { "A c\u00f3pia de trabalho \"{0}\" n\u00e3o foi criada pelo Rapid Home Provisioning Client \"{1}\".",
                      "*Cause: The attemped operation was rejected because the indicated working copy was not created by the indicated Rapid Home Provisioning Client.",
                      "*Action: Retry the command from the cluster that created this working copy." }},
              {   "1537",  new String [] { "n\u00e3o \u00e9 poss\u00edvel excluir todos os n\u00f3s da c\u00f3pia de trabalho \"{0}\"",
                      "*Cause: An attempt to remove the indicated Oracle home software from a set of nodes using the command ''rhpctl deletenodes dbhome'' was rejected because the ''deletenodes'' operation cannot be used to delete a working copy.",
                      "*Action: Use ''rhpctl delete workingcopy'' to delete the indicated working copy." }},
             {   "1538",  new String [] { "Os bancos de dados pertencentes \u00e0 c\u00f3pia de trabalho \"{0}\" t\u00eam inst\u00e2ncias em execu\u00e7\u00e3o nos n\u00f3s: \"{1}\".",
                      "*Cause: An attempt to remove the indicated Oracle home software from the indicated nodes failed because databases belonging to the Oracle home have instances running on those nodes.",
                      "*Action: Retry after removing database instances running on the indicated nodes." }},
             {   "1539",  new String [] { "O tipo de imagem base \"{1}\" da c\u00f3pia de trabalho \"{0}\" \u00e9 incompat\u00edvel com a opera\u00e7\u00e3o solicitada.",
                      "*Cause: An attempted ''addnodes'' or ''deletenodes'' operation was rejected because the base image type of the specified working copy was not ORACLEDBSOFTWARE.",
                      "*Action: None." }},
             {   "1540",  new String [] {  "falha ao estender a c\u00f3pia de trabalho \"{0}\" para os n\u00f3s \"{1}\"",
                      "*Cause: An attempt to extend the indicated Oracle RAC home to the indicated nodes failed. The accompanying messages provide detailed failure information.",
                      "*Action: Examine the accompanying error messages, address issues described and retry." }},
             {   "1541",  new String [] { "falha ao remover a c\u00f3pia de trabalho \"{0}\" dos n\u00f3s \"{1}\"",
                      "*Cause: An attempt to remove the indicated Oracle RAC home from the indicated nodes failed. The accompanying messages provide detailed failure information.",
                      "*Action: Examine the accompanying error messages, address issues described and retry." }},
             {   "1542",  new String[] { "est\u00e1 faltando a op\u00e7\u00e3o ''{0}'', ''{1}'' ou ''{2}'' para o rapid home provisioning",
                     "*Cause: The requested operation was rejected because either ''-dbname'' or ''-datafileDestination'' was specified without ''-node'', ''-serverpool'' or ''-newpool''.",
                     "*Action: Reissue the command with one of ''-node'', ''-serverpool'', or ''-newpool''; or specify ''-target'' as STANDALONE."  }
             },
            {   "1543",  new String[] { "op\u00e7\u00e3o ilegal ''{0}'' especificada para provisionamento do banco de dados de inst\u00e2ncia \u00fanica",
                    "*Cause: The specified option was invalid for single instance database provisioing.",
                    "*Action: Reissue the command without the forbidden option."  }
            },
            {   "1544",  new String[] { "Op\u00e7\u00e3o -dbtemplate inv\u00e1lida especificada para uma imagem de tipo base diferente de ORACLEDBSOFTWARE",
                    "*Cause: The query image command was rejected because -dbtemplate option was only supported for ORACLEDBSOFTWARE images.",
                    "*Action: Retry the command without the -dbtemplate option."  }
            },
            {   "1545",  new String[] { "tipo de imagem inv\u00e1lido para a solicita\u00e7\u00e3o de exclus\u00e3o da c\u00f3pia de trabalho \"{0}\" do Rapid Home Provisioning Client",
                    "*Cause: An attempt to delete a working copy of image type ORACLEGISOFTWARE from Rapid Home Provisioning Client was rejected.",
                    "*Action: Run the ''delete workingcopy'' command on Rapid Home Provisioning Server."  }
            },
            {   "1546",  new String[] {  "falha ao excluir o Oracle Home com o erro:\n{0}",
                    "*Cause: An attempt to delete the Oracle Home directory failed during the cleanup of Oracle Grid Infrastructure. The accompanying messages provide detailed failure information. The ''delete workingcopy'' operation completed, but additional action may be needed to complete the cleanup.",
                    "*Action: Examine the accompanying error messages and address the issues as described to complete the Oracle Grid Infrastructure cleanup."  }
            },
            {   "1547",  new String[] {  "falha ao desanexar o Oracle Home\n{0}",
                    "*Cause: An attempt to detach Oracle Home failed during the cleanup of Oracle Grid Infrastructure. The accompanying messages provide detailed failure information. The ''delete workingcopy'' operation completed, but additional action may be needed to complete the cleanup.",
                    "*Action: Examine the accompanying error messages and address the issues as described to complete the Oracle Grid Infrastructure cleanup."  }
            },
             {   "1548",  new String[] { "falha ao excluir o snapshot da imagem \"{0}\"\n{1}",
                    "*Cause: An attempt to delete the snapshot of the image failed during the cleanup of Oracle Grid Infrastructure. The accompanying messages provide detailed failure information. The ''delete workingcopy'' operation completed, but additional action may be needed to complete the cleanup.",
                    "*Action: Examine the accompanying error messages and address the issues as described to complete the Oracle Grid Infrastructure cleanup."  }
            },
             {   "1549",  new String[] { "falha ao desmontar o sistema de arquivos NFS com o erro:\n{0}",
                    "*Cause: An attempt to unmount failed during the cleanup of Oracle Grid Infrastructure. The accompanying messages provide detailed failure information. The ''delete workingcopy'' operation completed, but additional action may be needed to complete the cleanup.",
                    "*Action: Examine the accompanying error messages and address the issues as described to complete the Oracle Grid Infrastructure cleanup."  }
            },
             {    "1550",  new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o est\u00e1 autorizado a executar a opera\u00e7\u00e3o ''register user'' para um usu\u00e1rio diferente.",
                "*Cause: An attempt to execute the command ''rhpctl register user'' on behalf of another user failed because the indicated user did not have the required authorization.",
                "*Action: Contact your system administrator for the GH_USER_ADMIN role or perform the operation with a user ID having the GH_USER_ADMIN_ROLE."  }
            },
            {    "1551",  new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o est\u00e1 autorizado a executar a opera\u00e7\u00e3o ''modify user'' para um usu\u00e1rio diferente.",
                "*Cause: An attempt to execute the command ''rhpctl modify user'' on behalf of another user failed because the indicated user did not have the required authorization.",
                "*Action: Contact your system administrator for the GH_USER_ADMIN role or perform the operation with a user ID having the GH_USER_ADMIN_ROLE."  }
            },
             {    "1552",  new String[] { "O usu\u00e1rio \"{0}\" n\u00e3o est\u00e1 autorizado a executar a opera\u00e7\u00e3o ''unregister user'' para um usu\u00e1rio diferente.",
                "*Cause: An attempt to execute the command ''rhpctl unregister user'' on behalf of another user failed because the indicated user did not have the required authorization.",
                "*Action: Contact your system administrator for the GH_USER_ADMIN role or perform the operation with a user ID having the GH_USER_ADMIN_ROLE."  }
            },
            {    "1553",  new String[] { "Endere\u00e7o de e-mail: {0}",
                "*Cause:",
                "*Action:" }
            },
            {    "1554",  new String[] {  "est\u00e1 faltando a op\u00e7\u00e3o ''-targetnode'' para mover a c\u00f3pia de trabalho de origem da vers\u00e3o \"{0}\"",
                "*Cause: An attempt to move a working copy was rejected because the working copy version was earlier than release 12.2 and the ''-targetnode'' option was not provided.",
                "*Action: Reissue the command specifying the ''-targetnode'' option." }
            },
            {    "1555",  new String[] { "Tempo de espera m\u00e1ximo atingido para anunciar o Rapid Home Provisioning Server com GNS",
                "*Cause: While looking up Rapid Home Provisioning Server connection details, an attempt to query Grid Naming Service (GNS) failed.",
                "*Action: Make sure that both the GNS and the Rapid Home Provisioning Server are running." }
            },
            {    "1556",  new String [] { "n\u00e3o \u00e9 poss\u00edvel recuperar a vers\u00e3o da release do Oracle da imagem do caminho \"{0}\" da imagem ao adicionar ou importar uma nova imagem no n\u00f3 {1}.",
                "*Cause: An attempt to retrieve the Oracle release version of the image from an image path using SRVCTL and SQLPLUS failed.",
                "*Action: Examine the accompanying error messages, address the described issues, and retry." }
            },
            {    "1557", new String [] { "n\u00e3o \u00e9 poss\u00edvel recuperar a vers\u00e3o da release do Oracle da imagem do caminho \"{0}\" da imagem ao adicionar ou importar uma nova imagem no n\u00f3 {1}.",
                "*Cause: An attempt to retrieve the Oracle release version of the image from an image path using SQLPLUS failed.",
                "*Action: Examine the accompanying error messages, address the described issues, and retry." }
            },
            {   "1558",  new String [] { "O Rapid Home Provisioning Server (RHPS) n\u00e3o est\u00e1 acess\u00edvel.",
            "*Cause: An error occurred while attempting to connect to the Rapid Home Provisioning Server (RHPS), possibly because the RHPS was not running.",
            "*Action: Examine the accompanying errors for more information. Make sure the RHPS is running before retrying the command." }
            },
            {    "1559", new String [] { "Tipo de imagem inapropriado {0} da c\u00f3pia de trabalho {1} especificada para ''rhpctl query working copy'' em uma vers\u00e3o de cluster anterior \u00e0 12.2",
                "*Cause: The requested operation was rejected because clients of versions earlier than 12.2 cannot query working copies based on image type ORACLEGISOFTWARE.",
                "*Action: Retry the command from a cluster of version 12.2 or higher" }
            },
            {    "1560",  new String[] { "nenhum n\u00f3 de destino especificado",
                "*Cause: An attempt to add a software-only working copy was rejected because the version of the specified client was earlier than 12.2 and no target node was provided. A target node must be specified when adding a software-only working copy on a client with a version earlier than 12.2.",
                "*Action: Rerun the 'add workingcopy' command specifying the target node."  }
            },
            {    "1561",  new String[] { "n\u00f3 de destino n\u00e3o obrigat\u00f3rio",
                "*Cause: An attempt to add a software-only working copy was rejected because the target node was provided for provisioning on a client whose version was 12.2 or later. The target node must not be specified when adding a software-only working copy on a client whose version is 12.2 or later.",
                "*Action: Rerun the 'add workingcopy' command without specifying the target node."  }
            },
            {    "1562",  new String[] { "O cluster j\u00e1 existe no n\u00f3 \"{0}\" com o Oracle home no caminho \"{1}\".",
                "*Cause: The requested operation was rejected because the indicated node was already a member of an existing Oracle Grid Infrastructure cluster.",
                "*Action: Retry the command specifying nodes that are not members of an existing Oracle Grid Infrastructure cluster." }
            },
            {    "1563",  new String[] { "Caminho da gold image: {0}",
                 "*Cause:",
                 "*Action:" }
            },
            {    "1564",  new String[] { "Caminho de trabalho: {0}",
                 "*Cause:",
                 "*Action:" }
            },
            {    "1565",  new String[] {  "falha ao criar o caminho da gold image: {0}",
                "*Cause: An attempt to provision an Oracle home based on an Oracle Layered File System failed because the directory to store the gold image contents could not be created.",
                "*Action: Examine the accompanying error messages, address the issues described, and then retry." }
            },
            {    "1566",  new String[] { "falha ao criar o caminho de leitura/grava\u00e7\u00e3o: {0}",
                 "*Cause: An attempt to provision an Oracle home based on an Oracle Layered File System failed because the read/write path could not be created.",
                 "*Action: Examine the accompanying error messages, address issues described and retry." }
            },
            {    "1567",  new String[] { "O caminho fornecido \"{0}\" est\u00e1 no recurso ACFS \"{1}\", que \u00e9 gerenciado pelo aplicativo Rapid Home Provisioning.",
                 "*Cause: A request to add a working copy was rejected because the supplied path was on an ACFS file system managed by the Rapid Home Provisioning application.",
                 "*Action: Specify a working copy path that is not on an ACFS file system managed by the Rapid Home Provisioning application or retry, omitting the ''-path'' option to let the RHP choose the path on the RHP-managed ACFS file system." }
            },
            {    "1568",  new String[] {"op\u00e7\u00e3o ilegal '-targetnode' especificada para provisionamento do banco de dados de inst\u00e2ncia \u00fanica",
                "*Cause: The specified option was invalid for single instance database provisioing.",
                "*Action: Reissue the command without the forbidden option."  }
            },
            {    "1569",  new String[] { "est\u00e1 faltando a op\u00e7\u00e3o '-user' para provisionar uma c\u00f3pia de trabalho em um destino stand-alone.",
                 "*Cause: The '-user' option was missing for standalone provisioning.",
                 "*Action: Reissue the command specifying the '-user' option." }
            },
             {    "1570",  new String[] { "Corre\u00e7\u00f5es de bugs adicionais que n\u00e3o est\u00e3o na imagem: {0}",
                  "*Cause:",
                  "*Action:" }
             },
             {    "1571",  new String[] { "A opera\u00e7\u00e3o de movimenta\u00e7\u00e3o foi rejeitada porque a c\u00f3pia de trabalho com patch \"{0}\" n\u00e3o tem os patches dos n\u00fameros de bug \"{1}\" que est\u00e3o presentes na c\u00f3pia de trabalho de origem \"{2}\".",
                     "*Cause: Some patches were present in the source working copy that were missing in the patched working copy.",
                     "*Action: Rerun the move command with the ''-ignorewcpatches'' option or specify a patched working copy with at least the same patches applied as the source working copy." }
             },
             {    "1572", new String[] { "nenhum n\u00f3 de destino especificado",
                 "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because the client version was less than 12.2 and no target node was provided. A target node must be specified when moving an Oracle Grid Infrastructure home in a client which version is less than 12.2.",
                 "*Action: Retry the move operation specifying the '-targetnode' option." }
             },
             {    "1573",  new String [] { "falha ao recuperar informa\u00e7\u00f5es do home de origem \"{0}\"",
                "*Cause:  An attempt to query source home information failed.",
                "*Action: Examine the accompanying error messages for more information, address reported issues, and retry." }
             },
            {    "1574",  new String [] { "Patches adicionais comparados \u00e0 imagem: {0}",
                 "*Cause:",
                 "*Action:" }
             },
             {    "1575",  new String [] { "Todos os patches dispon\u00edveis neste home: {0}",
                  "*Cause:",
                  "*Action:" }
             },
             {    "1576",  new String [] { "A opera\u00e7\u00e3o especificada n\u00e3o \u00e9 suportada nesta entidade na vers\u00e3o {0} do Rapid Home Provisioning Clients.",
                  "*Cause: The requested operation was rejected because it was not supported on clients of the indicated version.",
                  "*Action: Retry the command from a cluster of higher version."  }
             },
             {   "1577",  new String [] { "A c\u00f3pia de trabalho de destino \"{0}\" j\u00e1 existe.",
                 "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the specified destination working copy already existed.",
                 "*Action: Reissue the ''move gihome'' command specifying a destination working copy that does not exist." }
             },
             {   "1578",  new String [] { "falha ao mover o home do Oracle Grid Infrastructure porque a c\u00f3pia de trabalho de destino somente de software tem mais n\u00f3s do que a c\u00f3pia de trabalho de origem",
                 "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because the specified destination working copy has more nodes than the source working copy.",
                 "*Action: Specify a software-only destination working copy that is on the same set of nodes as the source working copy and retry the operation." }
             },
             {   "1579",  new String [] { "falha ao fazer upgrade do home do Oracle Grid Infrastructure porque a c\u00f3pia de trabalho de destino somente de software tem mais n\u00f3s do que a c\u00f3pia de trabalho de origem",
                 "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home was rejected because the specified destination working copy has more nodes than the source working copy.",
                 "*Action: Specify a software-only destination working copy that is on the same set of nodes as the source working copy and retry the operation." }
             },
             {   "1580",  new String [] { "falha ao mover o home do Oracle Grid Infrastructure porque a c\u00f3pia de trabalho de destino somente de software n\u00e3o tinha n\u00f3s {0} da c\u00f3pia de trabalho de origem",
                 "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected because the specified source and destination working copies have different sets of nodes.",
                 "*Action: Specify a software-only destination working copy that is on the same set of nodes as the source working copy and retry the operation." }
             },
             {   "1581",  new String [] { "falha ao fazer upgrade do home do Oracle Grid Infrastructure porque a c\u00f3pia de trabalho de destino somente de software n\u00e3o tinha n\u00f3s {0} da c\u00f3pia de trabalho de origem",
                 "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home was rejected because the specified source and destination working copies have different set of nodes.",
                 "*Action: Specify a software-only destination working copy that is on the same set of nodes as the source working copy and retry the operation." }
             },
             {   "1582",  new String [] { "especifica\u00e7\u00e3o ilegal do grupo de discos \"{0}\" para provisionar banco de dados de inst\u00e2ncia \u00fanica em um n\u00f3 que n\u00e3o \u00e9 cluster",
                 "*Cause: An attempt to provision a database using the indicated disk group was rejected because a disk group cannot be used for provisioning a single instance database on a non-clustered node.",
                 "*Action: Reissue the command, either specifying a path for the ''-datafileDestination'' option or omitting it altogether." }
             },
             {   "1583",  new String [] { "op\u00e7\u00e3o '-targetnode' ausente para excluir um diret\u00f3rio home de Oracle RAC em um cluster com release anterior \u00e0 12.2",
                 "*Cause: An attempt to delete an Oracle RAC database home on a cluster with\n"
                 + "         release earlier than 12.2 omitted the '-targetnode' option.",
                 "*Action: Reissue the command specifying the '-targetnode' option." }
             },
             {   "1584",  new String [] { "op\u00e7\u00e3o '-targetnode' ausente para excluir um banco de dados Oracle RAC em um cluster com release anterior \u00e0 12.2",
                 "*Cause: An attempt to delete an Oracle RAC database on a cluster with release\n"
                 + "         earlier than 12.2 omitted the '-targetnode' option.",
                 "*Action: Reissue the command specifying the '-targetnode' option." }
             },
             {   "1585",  new String [] { "op\u00e7\u00e3o '-node' falsa para exclus\u00e3o",
                 "*Cause: The '-node' option was specified on an operation that does not need it.",
                 "*Action: Reissue the command without the '-node' option." }
             },
             {   "1586",  new String [] { "nome de cluster inv\u00e1lido \"{0}\"",
                 "*Cause: An attempt to validate the specified cluster name failed as the cluster name supplied was illegal. The supplied cluster name must be at most 15 characters long and can be any combination of lower and uppercase alphanumeric characters, and hyphen.",
                 "*Action: Specify a valid cluster name and retry the operation." }
             },
             {   "1587",  new String [] { "op\u00e7\u00e3o '-agpath' ilegal fornecida onde a c\u00f3pia de trabalho de origem est\u00e1 baseada em um sistema Oracle Layered File System",
                 "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the '-agpath' option was provided when source working copy was already based on an Oracle Layered File System.",
                 "*Action: Reissue the 'rhpctl move gihome' command without specifying the '-agpath' option." }
             },
             {   "1588",  new String [] { "op\u00e7\u00e3o '-path' ilegal fornecida onde a c\u00f3pia de trabalho de origem est\u00e1 baseada em um sistema Oracle Layered File System",
                 "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the '-path' option was provided when source working copy was already based on an Oracle Layered File System.",
                 "*Action: Reissue the 'rhpctl move gihome' command without specifying the '-path' option." }
             },
             {   "1589",  new String [] { "op\u00e7\u00e3o ilegal '-aupath' e '-agpath' para a vers\u00e3o da imagem anterior \u00e0 12.2",
                 "*Cause: An attempt to provision an Oracle home based on an Oracle Layered File System failed because the version of the specified image was earlier than 12.2.",
                 "*Action: Reissue the 'add workingcopy' command specifying neither the '-agpath' nor the '-aupath' option "
                 + "or specify an image with version 12.2 or later." }
             },
             {   "1590",  new String[] { "Nenhum n\u00f3 de destino especificado.",
                 "*Cause: An attempt to delete nodes from a working copy was rejected because the working copy release was earlier than Oracle Database 12c Release 2 (12.2) and no target node was provided. A target node must be specified while deleting nodes from a working copy with release less than Oracle Database 12c Release 2 (12.2).",
                 "*Action: Retry the 'rhpctl deletenode gihome' command specifying the target node."}
             },
             {   "1591",  new String[] { "Exclus\u00e3o de n\u00f3 com a op\u00e7\u00e3o '-targetnode' rejeitada.",
                 "*Cause: An attempt to delete nodes from a working copy was rejected because the target node was provided for a working copy whose release was Oracle Database 12c Release 2 (12.2) or later. The target node must not be specified while deleting nodes from a working copy whose release is Oracle Database 12c Release 2 (12.2) or later.",
                 "*Action: Retry the 'rhpctl deletenode gihome' command without specifying the '-targetnode' option."}
             },
             {   "1592",  new String[] { "Os n\u00f3s \"{0}\" n\u00e3o fazem parte da c\u00f3pia de trabalho \"{1}\".",
                 "*Cause: An attempt to delete nodes from a working copy was rejected because the specified nodes were not part of the working copy.",
                 "*Action: Retry the ''rhpctl deletenode gihome'' command specifying nodes that are part of the working copy."}
             },
             {   "1593",  new String[] { "tentativa ilegal de excluir n\u00f3s de Hub \"{0}\"",
                 "*Cause: An attempt to delete nodes from a working copy was rejected because all the Hub nodes were present in the specified node list. At least one Hub node should not be specified for deletion while deleting nodes from a working copy.",
                 "*Action: If appropriate, retry the ''rhpctl deletenode gihome'' command with fewer nodes."}
             },
             {   "1594",  new String[] { "tentativa ilegal de excluir todos os n\u00f3s \"{0}\"",
                 "*Cause: An attempt to delete nodes from a working copy was rejected because all of the nodes were present in the specified node list. At least one node should not be specified for deletion while deleting nodes from a working copy.",
                 "*Action: Retry the ''rhpctl deletenode gihome'' command specifying a node list that does not contain all of the nodes in the working copy, or use the ''rhpctl delete workingcopy'' command to remove the working copy."}
             },
              {  "1595",  new String[] { "est\u00e1 faltando a op\u00e7\u00e3o obrigat\u00f3ria ''{0}'' para uma opera\u00e7\u00e3o ''move database'' ou ''upgrade database'' em um cluster cuja vers\u00e3o \u00e9 anterior \u00e0 12.2",
                  "*Cause: An attempt was made to move or upgrade a database without specifying the indicated option.",
                  "*Action: Specify the indicated option and retry the command." }
              },
              {  "1596",  new String [] { "op\u00e7\u00e3o inesperada ''-targetnode'' especificada para mover um banco de dados da c\u00f3pia de trabalho \"{0}\" que \u00e9 um Oracle home de inst\u00e2ncia \u00fanica",
                  "*Cause: An attempt to move a database was rejected because the ''-targetnode'' option was not needed.",
                  "*Action: Retry the operation without specifying the ''-targetnode'' option."  }
              },
              {   "1597",  new String [] { "op\u00e7\u00e3o ilegal '-force' fornecida",
                  "*Cause: An attempt to delete the specified working copy with the image type ORACLEGISOFTWARE was rejected because the '-force' option was not valid for the working copy with the image type ORACLEGISOFTWARE.",
                  "*Action: Reissue the 'rhpctl delete workingcopy' command without specifying the '-force' option." }
              },
              {    "1598",  new String [] { "\u00c1 c\u00f3pia de trabalho \"{0}\" com patch aplicado n\u00e3o \u00e9 um Oracle home de inst\u00e2ncia \u00fanica.",
                  "*Cause: An attempt to move or upgrade a database failed because the source working copy was a single-instance Oracle home, but the indicated patched working copy was not.",
                  "*Action: Retry the command specifying a single-instance Oracle home for the patched working copy." }
              },
              {    "1599",  new String[] { "O upgrade do home do Oracle Grid Infrastructure falhou com a c\u00f3pia de trabalho de destino vers\u00e3o \"{0}\" anterior ou igual \u00e0 vers\u00e3o \"{1}\" da c\u00f3pia de trabalho de origem",
                  "*Cause: An attempt to upgrade the Oracle Grid Infrastructure home failed because the destination working copy version (shown in the message) was not later than the indicated version for the source working copy.",
                  "*Action: Ensure that the destination working copy version is later than the source working copy version."   }
              },
              {   "1600",  new String[] { "est\u00e1 faltando a op\u00e7\u00e3o '-aupath' obrigat\u00f3ria na qual a c\u00f3pia de trabalho de origem est\u00e1 baseada em um sistema Oracle Layered File System",
                  "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the '-aupath' option was not provided when the source working copy was based on an Oracle Layered File System.",
                  "*Action: Reissue the 'rhpctl move gihome' command specifying the '-aupath' option."}
              },
              {   "1601",  new String[] { "est\u00e1 faltando a op\u00e7\u00e3o '-agpath' obrigat\u00f3ria",
                  "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the '-agpath' option was not provided.",
                  "*Action: Reissue the 'rhpctl move gihome' command specifying the '-agpath' option."}
              },
              {   "1602",  new String[] { "est\u00e1 faltando a op\u00e7\u00e3o '-path' obrigat\u00f3ria",
                  "*Cause: An attempt to move to an Oracle home based on an Oracle Layered File System failed because the '-path' option was not provided.",
                  "*Action: Reissue the 'rhpctl move gihome' command specifying the '-path' option."}
              },
              {   "1603",  new String[] {  "op\u00e7\u00e3o inesperada ''-softwareonly'' especificada ao adicionar a c\u00f3pia de trabalho \"{0}\" de uma imagem do tipo base diferente de ORACLEGISOFTWARE",
                  "*Cause: An attempt to add the indicated working copy was rejected because the ''-softwareonly'' option was supplied and this option is permitted only when adding a working copy from an image of base type ORACLEGISOFTWARE.",
                  "*Action: Retry the operation without specifying the ''-softwareonly'' option." }
              },
              {    "1604",  new String[] { "Executando pr\u00e9-patch e p\u00f3s-patch nos n\u00f3s: \"{0}\".",
                  "*Cause: Status message",
                  "*Action: Not an error"}
              },
              {    "1605",  new String[] { "Continue executando 'rhpctl move gihome {-sourcewc <workingcopy_name> | -sourcehome <oracle_home_path> [-targetnode <target_node_name> {-root | -sudouser <sudo_username> -sudopath <path_to_sudo_binary>}]} -continue'.",
                  "*Cause: Status message",
                  "*Action: Not an error"}
              },
              {    "1606",  new String [] { "Conclu\u00edda a opera\u00e7\u00e3o ''move gihome'' no cluster {0}.",
                  "*Cause: Status message",
                  "*Action: Not an error" }
              },
              {    "1607",  new String [] { "A opera\u00e7\u00e3o 'move gihome' foi conclu\u00edda no cluster de servidores.",
                  "*Cause: Status message",
                  "*Action: Not an error" }
              },
              {   "1608",  new String [] { "O cluster {0} est\u00e1 sendo movido no momento de ou para uma c\u00f3pia de trabalho {1}.",
                  "*Cause: An attempt to move the indicated cluster from or to the specified working copy was rejected because of an ongoing move operation.",
                  "*Action: Retry after completing or aborting the ongoing move operation." }
               },
               {    "1609",  new String[] { "O cluster {0} est\u00e1 sendo movido no momento de ou para o home em {1}.",
                  "*Cause: An attempt to move the indicated cluster from or to the specified home was rejected because of an ongoing move operation.",
                  "*Action: Retry after completing or aborting the ongoing move operation." }
               },
               {    "1610",   new String [] { "Nenhum cluster est\u00e1 sendo movido da c\u00f3pia de trabalho {0}.",
                   "*Cause: An attempt to resume or abort moving a cluster from the specified working copy was rejected because a move operation had not been initiated for the specified working copy.",
                   "*Action: Attempt to resume or abort a move operation only when a move has been initiated." }
               },
               {     "1611",  new String[] { "Nenhum cluster est\u00e1 sendo movido do home em {0}.",
                   "*Cause: An attempt to resume or abort moving a cluster from the specified home was rejected because a move operation had not been initiated for the specified home.",
                    "*Action: Attempt to resume or abort a move operation only when a move has been initiated." }
                },
                {     "1612",   new String[] { "Op\u00e7\u00e3o inesperada ''{0}'' especificada para a opera\u00e7\u00e3o ''move'' em um cluster de vers\u00e3o {1}.",
                    "*Cause: The attempted ''move'' operation was rejected because the specified option was not supported for the indicated cluster version.",
                    "*Action: Retry the command without the specified option." }
                },
                {     "1613",   new String[] { "tentativa ilegal de provisionar uma c\u00f3pia de trabalho com um banco de dados gerenciado por pol\u00edtica no armazenamento gerenciado pelo RHP para um cluster com N\u00f3s Folha",
                    "*Cause: An attempt to provision a working copy with a policy-managed database was rejected because the client cluster contained Leaf Nodes which cannot access ACFS storage managed by Rapid Home Provisioning (RHP).",
                    "*Action: Specify LOCAL or NFS for the '-storagetype' option for the provisioning of Oracle database home on all nodes of the cluster." }
                },
                { "1614", new String [] { "est\u00e1 faltando a op\u00e7\u00e3o '-path' para criar a c\u00f3pia de trabalho de destino",
                    "*Cause: An attempt to move or upgrade Oracle Grid Infrastructure was rejected because the '-path' option was not specified. The '-path' option is required for creating the destination working copy as part of an 'rhpctl move gihome' or 'rhpctl upgrade gihome' command operation.",
                    "*Action: Retry the command specifying the '-path' option."}
                },
                {    "1615", new String [] {  "est\u00e1 faltando a op\u00e7\u00e3o '-responsefile' para criar a c\u00f3pia de trabalho do Oracle Grid Infrastructure que n\u00e3o \u00e9 somente software",
                    "*Cause: An attempt to add Oracle Grid Infrastructure working copy was rejected because the '-responsefile' option is required for creating Oracle Grid Infrastructure working copy unless it is software-only provisioning.",
                    "*Action: Retry the command specifying the '-responsefile' option or specifying '-softwareonly' option for software-only provisioning."}
                },
                {     "1616",  new String[] { "Grupos configurados na c\u00f3pia de trabalho: {0}",
                     "*Cause:",
                    "*Action:" }
                 },
                 {     "1617",  new String[] { "Grupos configurados na imagem: {0}",
                     "*Cause:",
                    "*Action:" }
                 },
                 {     "1618",  new String[] { "Os grupos \"{0}\" do home de origem n\u00e3o correspondem aos grupos \"{1}\" da c\u00f3pia de trabalho com patch aplicado.",
                     "*Cause: An attempt to move or upgrade the database failed because the source groups and patched working copy groups were different.",
                     "*Action: Create or specify a patched working copy with the same groups as the source home and retry the move or upgrade database operation." }
                 },
                 {     "1619",  new String[] { "Os grupos \"{0}\" do home de origem n\u00e3o est\u00e3o configurados na c\u00f3pia de trabalho com patch aplicado.",
                     "*Cause: An attempt to move or upgrade the database failed because some of the source groups were not configured in the patched working copy.",
                     "*Action: Create or specify a patched working copy which contains the missing groups and retry the move or upgrade database operation." }
                 },
                 {     "1620",  new String[] { "Os grupos \"{0}\" da c\u00f3pia de trabalho com patch aplicado n\u00e3o est\u00e3o configurados no home de origem.",
                     "*Cause: An attempt to move the database failed because some of the patched working copy groups were not configured in the source home.",
                     "*Action: Create or specify a patched working copy which does not contain the additional groups and retry the move database operation." }
                 },
                 {  "1621",  new String[] { "A lista de n\u00f3s de cluster n\u00e3o est\u00e1 dispon\u00edvel.",
                   "*Cause:",
                   "*Action:" }
                },
                { "1622",  new String[] { "Addnode com force em andamento; isso remover\u00e1 as informa\u00e7\u00f5es relacionadas a qualquer opera\u00e7\u00e3o addnode anterior com falha.",
                    "*Cause:",
                    "*Action:" }
                },
                { "1623",  new String[] { "Existe uma opera\u00e7\u00e3o ''addnode'' que falhou anteriormente com a lista de n\u00f3s \"{0}\". Use a op\u00e7\u00e3o ''-force'' para substituir.",
                    "*Cause: An attempt to add nodes to a working copy was rejected because "
                    + "a previously failed ''addnode'' operation with the indicated node list was detected, and the specified node list was not a proper "
                    + "subset of the indicated node list, or the ''-force'' option was not provided.",
                    "*Action: Reissue the command ''rhpctl addnode gihome'' either specifying a node list that is "
                    + "a proper subset of the indicated node list of the failed ''addnode'' operation or "
                    + "specifying the ''-force'' option to clear the previously failed ''addnode'' operation."}
                 },
                 { "1624",  new String[] { "Uma c\u00f3pia de trabalho completa n\u00e3o foi encontrada no cliente especificado {0}.",
                   "*Cause: An attempt to add nodes to a cluster was rejected because a complete working copy was not found on the specified client.",
                    "*Action: Reissue the command ''rhpctl addnode gihome'' either after performing a ''move gihome'' operation on the specified client, "
                    + "or specifying a client with a complete working copy."  }
                },
                { "1625",  new String[] { "A lista de patches adicionais comparados com esta gold image n\u00e3o est\u00e1 dispon\u00edvel.",
                    "*Cause:",
                    "*Action:" }
                  },
                 {  "1626",  new String[] { "A lista de corre\u00e7\u00f5es de bugs adicionais que n\u00e3o est\u00e3o na gold image correspondente n\u00e3o est\u00e1 dispon\u00edvel.",
                     "*Cause:",
                    "*Action:" }
                  },
                  {  "1627",  new String [] {"Os grupos \"{0}\" do home do Oracle Grid Infrastructure n\u00e3o correspondem aos grupos \"{1}\" da c\u00f3pia de trabalho com patch aplicado.",
                      "*Cause: An attempt to move or upgrade the Oracle Grid Infrastructure home was rejected "
                      + "because the source groups and patched working copy groups were different.",
                      "*Action: Create or specify a patched working copy with the same groups as "
                      + "the source home and retry the command."}
                  },
                  { "1628",  new String[] { "Os grupos \"{0}\" do home do Oracle Grid Infrastructure n\u00e3o est\u00e3o configurados na c\u00f3pia de trabalho com patch aplicado.",
                      "*Cause: An attempt to move or upgrade the Oracle Grid Infrastructure home was rejected "
                      + "because some of the source groups were not configured in the patched working copy.",
                      "*Action: Create or specify a patched working copy which contains the missing groups and retry the command." }
                  },
                  { "1629",   new String[] { "Os grupos \"{0}\" da c\u00f3pia de trabalho com patch aplicado n\u00e3o est\u00e3o configurados no home do Oracle Grid Infrastructure.",
                       "*Cause: An attempt to move the Oracle Grid Infrastructure home was rejected "
                       + "because some of the patched working copy groups were not configured in the Oracle Grid Infrastructure home.",
                        "*Action: Create or specify a patched working copy which does not contain the additional groups and retry the command." }
                  },
                  { "1630",   new String[] { "O grupo de discos \"{0}\" j\u00e1 existe no sistema de destino.",
                         "*Cause: The attempted ''verify client'' operation failed because the disk group name provided in the response file already existed on the target system.",
                         "*Action: Specify a different disk group name in the response file." }
                  },
                  { "1631",   new String[] { "Modo de Cluster: {0}",
                          "*Cause:",
                          "*Action:" }
                  },
                  { "1632", new String [] {"A op\u00e7\u00e3o '-dbversion' incorreta foi especificada com o tipo de imagem que tem o tipo base ORACLEGISOFTWARE.",
                          "*Cause: An attempt to query images was rejected because the '-dbversion' option was specified together with an image type with base type ORACLEGISOFTWARE. The obsolete '-dbversion' option is applicable only with image types with base type ORACLEDBSOFTWARE.",
                          "*Action: Either specify the version with '-version' option or specify an image type with base type ORACLEDBSOFTWARE and retry the command." }
                      },
                   { "1633", new String [] {"op\u00e7\u00e3o ''-responsefile'' especificada ao adicionar a c\u00f3pia de trabalho \"{0}\" de uma imagem do tipo de base diferente de ORACLEGISOFTWARE",
                           "*Cause: An attempt to add the indicated working copy was rejected because the ''-responsefile'' option was supplied and this option is permitted only when adding a working copy from an image of base type ORACLEGISOFTWARE.",
                           "*Action: Retry the operation without specifying the ''-responsefile'' option."}
                    },
                    { "1634", new String[] {"Op\u00e7\u00e3o '-sourcehome' inv\u00e1lida especificada para a opera\u00e7\u00e3o 'move gihome'.",
                       "*Cause: The '-sourcehome' option value specified is not a valid absolute path for the source home.",
                       "*Action: Supply a valid source home path and retry." }
                    },
                    { "1635", new String[] { "n\u00e3o \u00e9 poss\u00edvel recuperar as informa\u00e7\u00f5es do grupo para o usu\u00e1rio \"{0}\"",
                                "*Cause: An attempt to retrieve the indicated user''s group information using the ''id'' command failed.",
                                "*Action: Examine the accompanying error messages, address the described issues, and retry." }
                    },
                    { "1636", new String[] { "O Oracle Inventory j\u00e1 existe nos n\u00f3s \"{0}\".",
                         "*Cause: An attempt to add a working copy was rejected as Oracle Inventory exists on the indicated nodes.",
                         "*Action: Reissue the ''add working copy'' command after cleaning up the Oracle Inventory on the indicated nodes. "
                         + "Refer to the Oracle documentation for details." }
                    },
                    { "1637", new String[] { "A op\u00e7\u00e3o '-asmclientdata' necess\u00e1ria para a cria\u00e7\u00e3o de uma c\u00f3pia de trabalho em um cluster de aplicativos n\u00e3o foi especificada.",
                       "*Cause: An attempt to create a working copy on an application cluster was rejected because the '-asmclientdata' option was not specified.",
                       "*Action: Retry the 'rhpctl add workingcopy' command specifying the '-asmclientdata' option." }
                    },
                    { "1638", new String[] { "O diret\u00f3rio home GI do cluster {0} n\u00e3o \u00e9 uma c\u00f3pia de trabalho RHP.",
                       "*Cause: An attempt to delete nodes from the specified cluster was rejected\n"
                       + "         because the Grid Infrastructure home of that cluster was not\n"
                       + "         deployed by Rapid Home Provisioning (RHP).",
                       "*Action: Execute the ''rhpctl move gihome'' operation for the specified cluster\n"
                       + "         and retry the ''rhpctl deletenode gihome'' operation, or retry the\n"
                       + "         ''rhpctl deletenode gihome'' operation specifying a client with a\n"
                       + "         complete working copy."}
                    },
                    { "1639",  new String[] { "Classe do Cluster: {0}",
                           "*Cause:",
                           "*Action:" }
                    },
                    { "1640", new String[] { "falha ao validar se o Oracle home \"{0}\" no n\u00f3 {1} \u00e9 da plataforma {2}",
                       "*Cause: An attempt to import the specified Oracle home as an image failed because"
                       + " it could not be validated that the specified Oracle home on the specified node was of the indicated platform.",
                       "*Action: Examine the accompanying error messages for more information, address the reported issues, and retry." }
                 },
                 { "1641",  new String[] { "O usu\u00e1rio \"{0}\" especificado n\u00e3o est\u00e1 registrado com um endere\u00e7o de e-mail para receber notifica\u00e7\u00f5es por e-mail.",
                     "*Cause: An attempt to subscribe to a series failed because the specified user did not have a registered email address.",
                     "*Action: Execute the command with a user having a registered email address." }
                 },
                 { "1642", new String[] { "a c\u00f3pia de trabalho de destino \"{0}\" n\u00e3o se baseia nas Camadas do Sistema de Arquivos da Oracle",
                    "*Cause: An attempt to move to the specified working copy failed as the specified working copy was not based on an Oracle Layered File System.",
                    "*Action: Reissue the ''move gihome'' command specifying a destination working copy that is based on an Oracle Layered File System." }
                },
                { "1643",  new String[] { "RHP Ativado: {0}",
                        "*Cause:",
                        "*Action:" }
                   },
                {     "1644", new String[] { "Stand-alone: {0}",
                       "*Cause:",
                       "*Action:" }
                },
                {     "1645", new String[] { "Gerenciado: {0}",
                        "*Cause:",
                        "*Action:" }
                },
                { "1646", new String[] {  "A c\u00f3pia de trabalho \"{0}\" n\u00e3o foi provisionada neste Cliente RHP.",
                    "*Cause: An attempt to add or delete a database instance was rejected because\n"
                    + "         the specified working copy was not provisioned on this\n"
                    + "         Rapid Home Provisioning (RHP) Client.",
                    "*Action: Either\n"
                    + "         1) Retry the command on the RHP Client where the\n"
                    + "         specified working copy is provisioned, or\n"
                    + "         2) Retry the command from the RHP Server." }
                  },
                  { "1647", new String[] {  "O banco de dados \"{0}\" \u00e9 um banco de dados de inst\u00e2ncia \u00fanica.",
                      "*Cause: An attempt to add or delete an instance of the indicated database\n"
                      + "         was rejected because single-instance databases do not support these\n"
                      + "         operations.",
                      "*Action: None."  }
                  },
                  { "1648", new String[] { "A c\u00f3pia de trabalho ''{0}'' \u00e9 um diret\u00f3rio home de banco de dados de uma \u00fanica inst\u00e2ncia do Oracle.",
                      "*Cause: An attempt to add or delete a database instance was rejected because\n"
                      + "         single-instance databases do not support these operations.",
                       "*Action: None." }
                  },
                  {   "1649", new String[] { "O tipo de imagem base \"{0}\" da c\u00f3pia de trabalho \"{1}\" \u00e9 incompat\u00edvel com ''addnode database'' e ''deletenode database''.",
                        "*Cause: An attempt to add or delete a database instance was rejected because\n"
                        + "         the base image type of the specified working copy was not\n"
                        + "         ORACLEDBSOFTWARE.",
                        "*Action: Specify a working copy with base image type ORACLEDBSOFTWARE\n"
                        + "         and retry the command." }
                  },
                  {  "1650", new String [] {"O banco de dados \"{0}\" n\u00e3o est\u00e1 em execu\u00e7\u00e3o.",
                        "*Cause: An attempt to add or delete an instance of the specified database was\n"
                        + "         rejected because the database was not running.",
                        "*Action: Start the specified database and retry the command." }
                  },
                  {  "1651", new String[] { "O banco de dados \"{0}\" n\u00e3o \u00e9 gerenciado pelo administrador.",
                         "*Cause: An attempt to add or delete an instance of the specified database\n"
                         + "         was rejected because these operations are only required for\n"
                         + "         administrator-managed databases.",
                         "*Action: Refer to the product documentation for details on how to\n"
                         + "         add or delete instances of a policy-managed database." }
                  },
                  {  "1652",  new String[] { "S\u00f3 software: {0}",
                          "*Cause:",
                          "*Action:" }
                  },
                  { "1653", new String [] { "Um valor inv\u00e1lido \"{0}\" para o par\u00e2metro de tipo de cluster foi especificado no arquivo de resposta",
                          "*Cause: An attempt to validate the response file or provision",
                          "*Action: Refer to the product documentation for valid cluster type values."
                          }
                  },
                  {  "1654", new String [] {  "'addnode' e 'deletenode' para um home do Oracle Grid Infrastructure n\u00e3o s\u00e3o suportados pelo Rapid Home Provisioning Client.",
                      "*Cause: The attempted 'addnode' or 'deletenode' operation for an Oracle Grid Infrastructure home was rejected because it is not supported by the Rapid Home Provisioning Client.",
                      "*Action: Retry the command from the Rapid Home Provisioning Server." }
                  },
                   {  "1655",  new String [] { "A aplica\u00e7\u00e3o de patch sem interrup\u00e7\u00e3o n\u00e3o \u00e9 poss\u00edvel porque h\u00e1 s\u00f3 um N\u00f3 de Hub ativo. Especifique a op\u00e7\u00e3o '-nonrolling' para executar o patch non-rolling.",
                          "*Cause: An attempt to perform a rolling patch was rejected because there was only one active Hub Node on the client cluster.",
                          "*Action: Reissue the command 'move gihome' providing the '-nonrolling' option to perform non-rolling patch." }
                   },
                   {  "1656", new String [] { "a c\u00f3pia de trabalho de destino especificada tem Oracle base \"{0}\" diferente da c\u00f3pia de trabalho de origem \"{1}\"",
                       "*Cause: An attempt to move to the specified working copy failed because it had a different Oracle base from the indicated source working copy.",
                        "*Action: Reissue the command ''move gihome'' specifying a destination working copy that has the same Oracle base as the source working copy." }
                   },
                  {  "1657", new String [] { "A op\u00e7\u00e3o -targetnode e -root ou -sudouser tem que ser especificada.",
                                    "*Cause: An attempt to add a working copy was rejected because the working copy version"
                                    + " was less than 12.2 and either the -targetnode was not specified, or the targetnode was specified without"
                                    + " the -root or -sudouser option.",
                                    "*Action: Retry the operation specifying the -targetnode and either the -root or the -sudouser option." }
                    },
                    {  "1658",  new String[] { "reiniciando bancos de dados: \"{0}\" ...",
                            "*Cause: Status message",
                            "*Action: Not an error"}
                    },
                    {  "1659",  new String[] { "restaurando a coloca\u00e7\u00e3o de servi\u00e7os de bancos de dados : \"{0}\" ...",
                            "*Cause: Status message",
                            "*Action: Not an error"}
                     },
                   {  "1660",  new String[] { "op\u00e7\u00e3o ''-local'' especificada n\u00e3o suportada ao adicionar a c\u00f3pia de trabalho \"{0}\" de uma imagem de tipo base diferente de ORACLEGISOFTWARE",
                                       "*Cause: An attempt to add the indicated working copy was rejected because the ''-local'' option was supplied and this option is permitted only when adding a working copy from an image of base type ORACLEGISOFTWARE.",
                                       "*Action: Retry the operation without specifying the ''-local'' option."}
                    },
                   {  "1661", new String[] { "O comando especificado n\u00e3o \u00e9 suportado na vers\u00e3o \"{0}\".",
                       "*Cause: The attempted operation was rejected because it was not supported for the indicated version.",
                        "*Action: Refer to the product documentation for the supported version and retry." }
                   },
                   {  "1662", new String[] { "O campo especificado n\u00e3o \u00e9 suportado.",
                           "*Cause: The attempted operation was rejected because it was not supported.",
                            "*Action: Refer to the product documentation." }
                   },
                   {  "1663",  new String[] { "A lista de todos os patches dispon\u00edveis nesta gold image n\u00e3o est\u00e1 dispon\u00edvel.",
                       "*Cause:",
                       "*Action:" }
                   },
                   {  "1664", new String[] { "A c\u00f3pia de trabalho de origem especificada \"{0}\" \u00e9 uma c\u00f3pia de trabalho somente para software.",
                               "*Cause: An attempt to move or upgrade an Oracle Grid Infrastructure working copy was rejected because the indicated working copy was a software-only working copy.",
                                   "*Action: Retry the operation specifying an active, configured Oracle Grid Infrastructure home as the source." }
                    },
                    {  "1665", new String[] {  "executando a\u00e7\u00f5es do usu\u00e1rio ...",
                       "*Cause: Status message",
                        "*Action: Not an error" }
                     },
                     {   "1666",  new String[] { "n\u00e3o \u00e9 permitida a exclus\u00e3o da \u00faltima inst\u00e2ncia de banco de dados \"{0}\"",
                        "*Cause: An attempt to delete instances of the specified database was rejected\n"
                        + "         because ''rhpctl deletenode database'' may not be used to delete\n"
                        + "         the last instance of a database.",
                        "*Action: Retry the operation specifying a subset of instances."}
                    },
                    {   "1667",  new String [] { "O banco de dados \"{0}\" n\u00e3o pertence \u00e0 c\u00f3pia de trabalho \"{1}\".",
                        "*Cause: An attempt to add or delete an instance of the specified database\n"
                        + "         was rejected because the specified database does not belong to\n"
                        + "         the specified working copy.",
                        "*Action: Retry the operation specifying a database with its associated\n"
                        + "         working copy."}
                     },
                     {   "1668",  new String[] { "O valor fornecido \"{0}\" para o n\u00f3 do cluster \u00e9 maior ou menor que as informa\u00e7\u00f5es necess\u00e1rias.",
                        "*Cause: The command was rejected because the indicated value supplied as a node specification was either more or less than the required information.",
                        "*Action: Retry the command providing a node specification in the form  \"<node_name>\" for an Application cluster, in the form \"<node_name>:<node_vip>[:<node_role>]\" for a Flex cluster, and in the form \"<node_name>:<node_vip>\" for a non-Flex cluster." }
                    },
                    {   "1669",  new String [] { "Op\u00e7\u00e3o de credenciais inv\u00e1lida especificada para o n\u00f3 de destino {0} pertencente ao cluster {1}, que \u00e9 da vers\u00e3o 12.2 ou mais recente e que tem o recurso RHPC ativado.",
                            "*Cause: An attempt to import an image was rejected because either -sudouser\n"
                            + "         or -root was specified with -targetnode for a node belonging to a\n"
                            + "         cluster of version 12.2 or higher where the Rapid Home Provisioning\n"
                            + "         Client (RHPC) was enabled.",
                            "*Action: Retry the operation using the -client option instead of the\n"
                            + "         -sudouser or -root options."
                    }
                  },
                  {   "1670",  new String [] {  "Uma op\u00e7\u00e3o de credenciais inv\u00e1lida foi especificada para o n\u00f3 de destino {0} pertencente ao cluster {1}, que \u00e9 da vers\u00e3o 12.2 ou mais recente e que tem o recurso RHPC desativado.",
                         "*Cause: An attempt to import an image was rejected because either -sudouser\n"
                         + "         or -root was specified with -targetnode for a node belonging to a\n"
                         + "         cluster of version 12.2 or higher where the Rapid Home Provisioning\n"
                         + "         Client (RHPC) was disabled.",
                         "*Action: Enable the RHPC on the indicated cluster, then retry the operation\n"
                         + "         using the -client option instead of the -sudouser or -root options." }
                  },
                  {   "1671",  new String [] { "Op\u00e7\u00e3o de credenciais inv\u00e1lida especificada para o n\u00f3 de destino {0} pertencente ao cluster {1}, que \u00e9 da vers\u00e3o 12.2 ou mais recente e no qual o recurso RHPC n\u00e3o est\u00e1 configurado.",
                        "*Cause: An attempt to import an image was rejected because either -sudouser\n"
                        + "         or -root was specified with -targetnode for a node belonging to a\n"
                        + "         cluster of version 12.2 or higher, where the Rapid Home Provisioning\n"
                        + "         Client (RHPC) was not configured.",
                        "*Action: Configure and start an RHPC on the indicated cluster, then retry\n"
                        + "         the operation using the -client option instead of the -sudouser or\n"
                        + "         -root options." }
                  },
                  {   "1672", new String[] { "O primeiro n\u00f3 \"{0}\" n\u00e3o \u00e9 um N\u00f3 de Hub.",
                       "*Cause: An attempt to patch Oracle Clusterware was rejected because the\n"
                       + "         indicated node, specified as the first node, was not a Hub Node.",
                        "*Action: Reissue the command specifying a Hub Node as the first node." }
                   },
                   {   "1673",  new String [] {  "Um valor inv\u00e1lido \"{0}\" para o par\u00e2metro de configura\u00e7\u00e3o de cluster foi especificado no arquivo de resposta",
                            "*Cause: An attempt to validate the response file or provision",
                            "*Action: Refer to the product documentation for valid" }
                   },
                   {   "1674", new String[] { "erro ao importar o certificado de cluster cliente",
                        "*Cause: An error occurred while importing the client cluster certificate.",
                        "*Action: Examine the accompanying errors for more information, address issues and retry."}
                   },
                   { "1675", new String[] { "falha ao excluir a c\u00f3pia de trabalho\n{0}",
                         "*Cause: An attempt to delete working copy failed during the cleanup of the Oracle Grid Infrastructure. "
                          + "The accompanying messages provide detailed failure information.",
                         "*Action: Examine the accompanying error messages, address the described issues, and retry."}
                   },
                   { "1676",  new String [] { "A reexecu\u00e7\u00e3o de ''add workingcopy'' foi rejeitada porque o valor ''{0}'' especificado pelo par\u00e2metro de arquivo de resposta ''{1}'' difere do valor originalmente especificado.",
                         "*Cause:  Re-execution of the ''add workingcopy'' command failed because the file contents did not match the one used for the original execution.",
                         "*Action: Retry the command with the same file contents used for the first execution of the command." }
                   },
                   { "1677", new String[] { "A op\u00e7\u00e3o de n\u00f3 de destino especificada \u00e9 invalida para o cluster da vers\u00e3o \"{0}\".",
                        "*Cause:  An attempt to add nodes to a cluster failed because\n"
                        + "         the cluster was of a version prior to 12.2, and the target node\n"
                        + "         specified was not one of the existing cluster nodes.",
                        "*Action: Reissue the command after revising the target node option." }
                   },
                   { "1678", new String[] { "a op\u00e7\u00e3o -continue s\u00f3 \u00e9 suportada para opera\u00e7\u00f5es batch e smart move",
                        "*Cause:  An attempt to move the Oracle Grid Infrastructure home was rejected\n"
                        + "         because the -continue option was specified and the move operation\n"
                        + "         requested was not a batch move or smart move operation.",
                        "*Action: Retry the command using the same options as were originally\n"
                        + "         specified for the move operation that is to be continued." }
                    },
                    { "1679",  new String [] { "O n\u00f3 especificado \"{0}\" n\u00e3o faz parte do cluster especificado \"{1}\". ",
                       "*Cause: The command was rejected because the indicated node was not a member of the indicated cluster.",
                       "*Action: Reissue the command with a valid pair of cluster and node name." }
                    },
                    {  "1680",  new String [] { "O Rapid Home Provisioning Client est\u00e1 configurado e em execu\u00e7\u00e3o.",
                       "*Cause: Status message",
                       "*Action: Not an error" }
                    },
                    { "1681",  new String [] { "O Cliente est\u00e1 no reposit\u00f3rio.",
                        "*Cause: Status message",
                        "*Action: Not an error" }
                    },
                    {  "1682",  new String [] { "O Rapid Home Provisioning Client est\u00e1 configurado.",
                        "*Cause: Status message",
                        "*Action: Not an error" }
                    },
                    {  "1683",  new String [] { "O Rapid Home Provisioning Client est\u00e1 em execu\u00e7\u00e3o.",
                        "*Cause: Status message",
                        "*Action: Not an error" }
                    },
                   {   "1684", new String [] { "A op\u00e7\u00e3o -client \u00e9 inv\u00e1lida durante a execu\u00e7\u00e3o de um cluster RHP Client.",
                        "*Cause: An attempt to add a working copy failed because the command was\n"
                        + "         executed specifying -client option, which is not allowed on an\n"
                        + "         RHP Client cluster.",
                        "*Action: Reissue the command without specifying the -client option."
                   }
                   },
                   {   "1685", new String [] {  "O Oracle home \"{0}\" n\u00e3o existe nos n\u00f3s \"{1}\".",
                        "*Cause: An attempt to delete a working copy with base image type\n"
                        + "         ORACLEDBSOFTWARE failed because the indicated path did not exist\n"
                        + "         on the indicated nodes.",
                        "*Action: If the indicated home is an Oracle RAC home, specify a node using\n"
                        + "         -targetnode on which the home does exist, or specify -force to\n"
                        + "         remove the working copy metadata."}
                   },
                   { "1686",  new String [] { "A movimenta\u00e7\u00e3o de gihome n\u00e3o \u00e9 permitida em rela\u00e7\u00e3o ao Rapid Home Provisioning Client em que as c\u00f3pias de trabalho de origem e de destino se baseiam no Oracle Layered File System.",
                      "*Cause: An attempt to move to the specified working copy on the Rapid Home Provisioning Client was rejected because both the source and the destination working copies are based on the Oracle Layered File System.",
                      "*Action: Reissue the 'move gihome' command from the Rapid Home Provisioning Server." }
                   },
                   { "1687",  new String [] { "falha ao adicionar o n\u00f3 \"{0}\" porque o GNS n\u00e3o est\u00e1 configurado",
                      "*Cause: The Oracle Grid Infrastructure did not allow a Leaf Node to be\n"
                      + "         added as part of this Oracle Cluster configuration because the Grid\n"
                      + "         Naming Service (GNS) was not configured.",
                      "*Action: Specify a Hub Node or configure the GNS using the command\n"
                      + "         ''srvctl add gns'' and retry the operation." }
                   },
                   {  "1688", new String [] { "A op\u00e7\u00e3o '-clustermanifest' necess\u00e1ria para a cria\u00e7\u00e3o de uma c\u00f3pia de trabalho em um cluster de aplicativos n\u00e3o foi especificada.",
                         "*Cause: An attempt to create a working copy on an application cluster was rejected because the '-clustermanifest' option was not specified.",
                         "*Action: Retry the 'rhpctl add workingcopy' command specifying the '-clustermanifest' option." }
                    },
                   { "1689", new String [] { "A op\u00e7\u00e3o de n\u00f3 de destino foi especificada para o cluster da vers\u00e3o \"{0}\".",
                        "*Cause:  An attempt to add nodes to a cluster failed because the cluster was\n"
                        + "         version 12.2 or later, and the target node option was specified\n"
                        + "         but should not have been.",
                        "*Action: Reissue the command without specifying the target node option." }
                   },
                   {  "1690", new String [] { "A op\u00e7\u00e3o -targetnode e -root ou -sudouser tem que ser especificada.",
                         "*Cause: An attempt to move a Grid Infrastructure home in a nonrolling\n"
                         + "         manner was rejected because the -targetnode was not specified or\n"
                         + "         the targetnode was specified without the -root or -sudouser option.",
                         "*Action: Retry the operation specifying the -targetnode and either the\n"
                         + "         -root or the -sudouser option." }
                   },
                   { "1691",  new String [] { "A opera\u00e7\u00e3o de movimenta\u00e7\u00e3o foi rejeitada porque a c\u00f3pia de trabalho com patch \"{0}\" n\u00e3o tem os patches para os bugs de n\u00famero \"{1}\" que est\u00e3o presentes no Oracle home de origem \"{2}\".",
                      "*Cause: Some patches were present in the source Oracle home that were missing\n"
                      + "         in the patched working copy.",
                      "*Action: Rerun the move command with the ''-ignorewcpatches'' option or specify\n"
                      + "         a patched working copy with at least the same patches applied as the\n"
                      + "         source Oracle home." }
                   },
                   { "1692",  new String[] { "shutdown da pilha CRS nos N\u00f3s Folhas {0}",
                        "*Cause: Status message",
                        "*Action: Not an error"  }
                    },
                    { "1693",  new String [] { "op\u00e7\u00e3o \"-nonrolling\" ausente para mover um banco de dados para um Oracle home que tem um patch n\u00e3o incremental {0}",
                        "*Cause: An attempt to move an Oracle RAC database was rejected because the\n"
                        + "         destination Oracle home contained the indicated patch which was a\n"
                        + "         non-rolling patch, but the ''-nonrolling'' option was not specified.",
                        "*Action: Reissue the command specifying the ''-nonrolling'' option." }
                    },
                    { "1694",  new String [] { "A op\u00e7\u00e3o 'setupSSH' n\u00e3o \u00e9 suportada para imagens cuja vers\u00e3o \u00e9 anterior \u00e0 12.2.",
                        "*Cause: An attempt to set up passwordless SSH user equivalence was rejected\n"
                        + "         because the image was of a version earlier than 12.2.",
                        "*Action: None" }
                     },
                     { "1695",  new String [] { "Est\u00e3o faltando as credenciais necess\u00e1rias para a equival\u00eancia de usu\u00e1rio SSH sem senha configurada.",
                               "*Cause: An attempt to set up passwordless SSH user equivalence using the\n"
                                + "         '-setupSSH' option of rhpctl was rejected because the required\n"
                                + "         credentials were missing.",
                                "*Action: Provide the credentials needed for passwordless SSH user equivalence\n"
                                + "         set up and retry the operation." }
                     },
                     {   "1696",  new String[] { "Falha na pr\u00e9-verifica\u00e7\u00e3o do Rapid Home Provisioning.",
                              "*Cause: Rapid Home Provisioning pre-check failed on the cluster to be\n"
                              + "         provisioned. The accompanying messages provide detailed failure\n"
                              + "         information.",
                              "*Action: Examine the accompanying error messages, address the issues\n"
                              + "         described, and retry." }
                     },
                     {   "1697",  new String[] { "Falha na pr\u00e9-verifica\u00e7\u00e3o de Rapid Home porque a equival\u00eancia de usu\u00e1rio SSH n\u00e3o foi configurada nos n\u00f3s remotos.",
                                "*Cause: Rapid Home Provisioning pre-check failed on the cluster to be\n"
                                + "         provisioned because the nodes did not have passwordless SSH user\n"
                                + "         equivalence for the provisioning user.",
                                "*Action: Run the 'rhpctl verify client' command with the '-fixup' and\n"
                                + "         '-setupSSH' options to set up passwordless SSH user equivalence and\n"
                                + "         retry the provisioning operation." }
                     },
                      {  "1698", new String[] { "O arquivo \"{0}\" j\u00e1 existe.",
                       "*Cause: An attempt to export the Rapid Home Provisioning (RHP) schema to\n"
                       + "         the specified file failed because the file already existed.",
                       "*Action: Remove or rename the existing file or specify a file that does not\n"
                       + "         exist and retry the command."  }
                      },
                      {   "1699", new String[] {"H\u00e1 mais de um n\u00f3 especificado para provisionar um home de banco de dados de inst\u00e2ncia \u00fanica.",
                       "*Cause: The number of nodes specified for a single instance database home\n"
                       +  "         provisioning was greater than one.",
                       "*Action: Specify only one node for the -node option." }
                   },

                  {  "99999", new String[] { "Mensagem fict\u00edcia",
                       "Causa",
                       "A\u00e7\u00e3o" } }

      };

}
