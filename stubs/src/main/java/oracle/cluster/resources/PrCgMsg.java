package oracle.cluster.resources;

import java.util.ListResourceBundle;

/**
 * Stand-in for the cluster software's bundle of facility PrCg: plain text for the PrCgMsgID
 * messages the project uses (the upgrade driver's usage lines, its internal error, the group and
 * proxy failures), written from what their callers print them for, keyed by the constant's name.
 */
public class PrCgMsg extends ListResourceBundle
{
    @Override
    protected Object[][] getContents()
    {
        return contents;
    }

    private static final Object[][] contents = {
        { PrCgMsgID.CLOSE_PROXY_FAILED.name(),
          "Failed to close the connection to the other cluster." },
        { PrCgMsgID.EMPTY_GROUPVALUE.name(),
          "No value was given for the group {0}; only an optional group may be empty." },
        { PrCgMsgID.EXPFILE_OPTION.name(),
          "    -expfile <file>           path of the dump file to write; it must not exist yet" },
        { PrCgMsgID.EXPORT_PURPOSE.name(),
          "Exports the repository of the provisioning server to a dump file." },
        { PrCgMsgID.EXPORT_USAGE.name(),
          "Usage: UpgradeDriver export '{'-crshome <CRS home> | -expfile <file>'}'" },
        { PrCgMsgID.FROMVER_OPTION.name(),
          "    -fromversion <version>    version of the repository to upgrade from"
          + " (upgrade: 12102, upgradeSchema: 12.1.0.2.0)" },
        { PrCgMsgID.IMPFILE_OPTION.name(),
          "    -impfile <file>           path of a dump file that export -expfile wrote" },
        { PrCgMsgID.IMPORT_PURPOSE.name(),
          "Imports the repository of the provisioning server from a dump file." },
        { PrCgMsgID.IMPORT_USAGE.name(),
          "Usage: UpgradeDriver import '{'-fromversion <version> | -impfile <file>'}'" },
        { PrCgMsgID.INVALID_GROUPKEYWORD.name(), "The group keyword {0} is not valid." },
        { PrCgMsgID.INVOKE_RHPC_FAILED.name(),
          "Failed to run the operation on the client cluster." },
        { PrCgMsgID.INVOKE_RHPS_FAILED.name(),
          "Failed to run the operation on the provisioning server." },
        { PrCgMsgID.REPEATED_GROUPKEYWORD.name(),
          "The group keyword {0} was given more than once." },
        { PrCgMsgID.UNEXPECTED_INTERNAL_ERROR.name(), "Unexpected internal error [{0}]." },
        { PrCgMsgID.UPG_PURPOSE.name(),
          "Upgrades the repository of the provisioning server from an earlier version." },
        { PrCgMsgID.UPG_USAGE.name(),
          "Usage: UpgradeDriver '{'upgrade | upgradeSchema'}' -fromversion <version>" },
    };
}
