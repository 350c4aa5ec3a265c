/*
 * Gives German text for the PrGs messages as a ListResourceBundle, which ResourceBundle.getBundle
 * selects for a locale whose language is de. Its keys are the same PrGsMsgID names used by the
 * base PrGsMsg bundle. Only the first string of each value, the message pattern, is translated;
 * the cause and action strings are kept in English, except in the DUMMY row. Any key missing here
 * resolves through the parent base bundle, so a message added only to PrGsMsg still appears, in
 * English, until a matching row is added here.
 */
package oracle.gridhome.resources;

import java.util.ListResourceBundle;

/**
 * getBundle finds this class only under the base name plus the _de suffix, in the same package,
 * and builds it through its implicit public no-argument constructor. A request for a regional
 * locale such as de_DE or de_CH reaches this class when no more specific bundle is found.
 */
public class PrGsMsg_de extends ListResourceBundle
{
   /**
    * Returns the rows in the same shape as the base bundle, { key, { message, cause, action } }.
    * Code that reads element 0, 1 or 2 of a value therefore gets the same field here as in every
    * other locale.
    */
   public Object[][] getContents() {
      // The one static table backs every instance of this class, so no copy is built per call.
      return contents;
   }

   /**
    * Umlauts and the sharp s are written as Unicode escapes, which the Java compiler turns into
    * characters before parsing, so the text stays correct whatever encoding the source is saved
    * in. Placeholders must keep the base indices even where German word order moves them:
    * MOUNT_OLFS_FAILED_NODES still takes four arguments in the order gold image path, read-write
    * path, home path and nodes. These patterns wrap arguments in double quotes, which
    * MessageFormat prints as plain text. The cause strings, by contrast, keep the doubled
    * apostrophes of the base text.
    */
   private static final Object[][] contents =
   {
      { PrGsMsgID.VOL_CREATE_FAIL.ID,
        new String[] {
           "Volume {0} konnte nicht erstellt werden.", 
           "*Cause: An attempt to create a volume device for the specified volume name failed.",
           "*Action: Review the accompanying error messages that provide the details of why the volume creation failed.\n" +
           "         Resolve the reported problem and retry."
        }
      },
      { PrGsMsgID.DG_NOT_ENOUGH_SPACE.ID,
        new String[] {
           "Nicht gen\u00fcgend Speicherplatz in Datentr\u00e4gergruppe {0}", 
           "*Cause: Diskgroup does not have enough space for the specified operation.",
           "*Action: Add more disks to the diskgroup and re-try the operation."
        }
      },
      { PrGsMsgID.VOL_ALREADY_INUSE.ID,
        new String[] {
           "Volume {0} wird bereits verwendet", 
           "*Cause: The volume name specified was already being used by another volume device.",
           "*Action: Specify a different volume name and retry."
        }
      },
      { PrGsMsgID.DG_NOT_EXIST.ID,
        new String[] {
           "Datentr\u00e4gergruppe {0} ist nicht vorhanden", 
           "*Cause: The specified disk group was either not created or was not accessible.",
           "*Action: Review the accompanying error messages that provide the details.\n" +
           "         Resolve the reported problem and retry."
        }
      },
      { PrGsMsgID.VOL_NOT_EXIST.ID,
        new String[] {
           "Volume {0} ist nicht vorhanden", 
           "*Cause: The specified volume did not exist.",
           "*Action: Create the specified volume or specify a volume that exists and" +
           " retry the operation."
        }
      },
      { PrGsMsgID.GET_VOLDEV_FAIL.ID,
        new String[] {
           "Volume Device f\u00fcr Volume {0} konnte nicht abgerufen werden", 
           "*Cause: An attempt to get the volume device path for the specified volume failed.",
           "*Action: Review the accompanying error messages that provide the details. " +
           "Resolve the reported problem and retry."
        }
      },
      { PrGsMsgID.VOL_DELETE_FAIL.ID,
        new String[] {
           "Volume {0} konnte nicht gel\u00f6scht werden", 
           "*Cause: An attempt to delete the  volume device for the specified volume name failed.",
           "*Action: Review the accompanying error messages that provide the details of why the volume creation failed.\n" +
           "         Resolve the reported problem and retry."
        }
      },
      { PrGsMsgID.CREATE_ACFS_FAIL.ID,
        new String[] {
           "ACFS konnte auf Volume Device {0} nicht erstellt werden", 
           "*Cause: The operation to create an Oracle ASM Cluster File System on the specified volume device failed.",
           "*Action: Review the accompanying error messages that provide the details of why the file system creation failed.\n" +
           "         Resolve the reported problem and retry."
        }
      },
      { PrGsMsgID.DELETE_ACFS_FAIL.ID,
        new String[] {
           "ACFS konnte auf Volume Device {0} nicht gel\u00f6scht werden", 
           "*Cause: The operation to delete an Oracle ASM Cluster File System on the specified volume device failed.",
           "*Action: Review the accompanying error messages that provide the details of why the file system creation failed.\n" +
           "         Resolve the reported problem and retry."
        }
      },
      { PrGsMsgID.SNAP_CREATE_FAIL.ID,
        new String[] {
           "Snapshot {0} konnte nicht erstellt werden.", 
           "*Cause: An attempt to create a snapshot on the Oracle ASM Cluster File System failed.",
           "*Action: Review the accompanying error messages that provide the details of why the snapshot creation failed.\n" +
           "         Resolve the reported problem and retry."
        }
      },
      { PrGsMsgID.SNAP_DELETE_FAIL.ID,
        new String[] {
           "Snapshot {0} konnte nicht gel\u00f6scht werden.", 
           "*Cause: An attempt to delete a snapshot on the Oracle ASM Cluster File System failed.",
           "*Action: Review the accompanying error messages that provide the details of why the snapshot deletion failed.\n" +
           "         Resolve the reported problem and retry."
        }
      },
      { PrGsMsgID.SNAP_LIMIT_REACHED.ID,
        new String[] {
           "Snapshot {0} kann nicht erstellt werden, weil der Grenzwert erreicht ist", 
           "*Cause: The maximum number of snapshots is already reached on the specified ASM Cluster File System.",
           "*Action: Reduce the number of snapshots and retry."
        }
      },
      { PrGsMsgID.SNAP_ALREADY_EXIST.ID,
        new String[] {
           "Snapshot {0} ist bereits vorhanden", 
           "*Cause: The specified snapshot name is being already used by another snapshot in the specified ASM Cluster File System.",
           "*Action: Specify a different snapshot name and retry."
        }
      },
      { PrGsMsgID.SNAP_NOT_EXIST.ID,
        new String[] {
           "Snapshot {0} ist nicht vorhanden", 
           "*Cause: Snapshot with the specified name did not exist.",
           "*Action: Create the snapshot or specify a snapshot that exists and" +
           " retry the operation."
        }
      },
      { PrGsMsgID.INVALID_SNAPTYPE.ID,
        new String[] {
           "Snapshot-Typ {0} ist nicht g\u00fcltig", 
           "*Cause: An invalid snapshot type was passed for snapshot creation.",
           "*Action: Pass either read-only or read-write as snapshot type to create the snapshot."
        }
      },
      { PrGsMsgID.INVALID_MOUNTTYPE.ID,
        new String[] {
           "Mount-Typ {0} ist nicht g\u00fcltig", 
           "*Cause: An invalid mount type was specified for mount operation.",
           "*Action: Internal error. Contact Oracle Support Services."
        }
      },
      { PrGsMsgID.VOL_RESIZE_FAIL.ID,
        new String[] {
           "Volume {0} konnte f\u00fcr den Dateisystempfad {1} nicht skaliert werden", 
           "*Cause: An attempt to resize the volume for the specified file system path failed when creating a snapshot.",
           "*Action: Review the accompanying error messages that provide details of the failure.\n" +
           "         Resolve the reported problem and retry."
        }
      },
      { PrGsMsgID.LPM_SETUP_FAILED.ID,
        new String[] {
           "Oracle-Dateisystem konnte nicht konfiguriert werden", 
           "*Cause: An attempt to configure Oracle Layered File System failed " +
           "because the new file system drivers could not be installed.",
           "*Action: Examine the accompanying error messages, address the issues " +
           "described, and then retry."
        }
      },
      { PrGsMsgID.MOUNT_OLFS_FAILED.ID,
        new String[] {
           "Gold Image-Pfad \"{0}\" und Lese-/Schreibpfad \"{1}\" konnten nicht im Oracle Grid Infrastructure Home-Pfad \"{2}\" gemountet werden", 
           "*Cause: An attempt to instantiate the home path failed because the " +
           "''mount'' command completed with errors.",
           "*Action: Examine the accompanying error messages, address the " +
           "issues described, and then retry."
        }
      },
      { PrGsMsgID.LPM_SETUP_FAILED_NODES.ID,
        new String[] {
           "Oracle-Dateisystem konnte nicht auf Knoten {0} konfiguriert werden", 
           "*Cause: An attempt to configure Oracle Layered File System failed " +
           "because the new file system drivers could not be installed.",
           "*Action: Examine the accompanying error messages, address the issues " +
           "described, and then retry."
        }
      },
      { PrGsMsgID.MOUNT_OLFS_FAILED_NODES.ID,
        new String[] {
           "Gold Image-Pfad \"{0}\" und Lese-/Schreibpfad \"{1}\" konnten nicht im Oracle Grid Infrastructure Home-Pfad \"{2}\" auf Knoten \"{3}\" gemountet werden", 
           "*Cause: An attempt to instantiate the home path failed because the " +
           "''mount'' command completed with errors.",
           "*Action: Examine the accompanying error messages, address issues " +
           "described and retry."
        }
      },
      { PrGsMsgID.DUMMY.name(),
        new String[] {
           "Dummymeldung",
           "Ursache",
           "Ma\u00dfnahme"
        } 
      }
   };
}
