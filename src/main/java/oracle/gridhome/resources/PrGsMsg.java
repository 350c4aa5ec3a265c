/*
 * Supplies the base, untranslated text for each PrGs message as a ListResourceBundle. Every key is
 * the name of a PrGsMsgID constant, and every value is a three-string array holding the message
 * pattern, the cause and the action. ResourceBundle.getBundle returns this class when no
 * locale-specific subclass matches. It is also the parent of the language subclasses such as
 * PrGsMsg_de and PrGsMsg_es, so any key they lack is looked up here. PrGsMsgID holds the numeric
 * code and facility that go with each key, while this bundle holds only the words.
 */
package oracle.gridhome.resources;

import java.util.ListResourceBundle;

/**
 * Must stay public and keep its public no-argument constructor, here the implicit one, because
 * ResourceBundle.getBundle creates it by reflection from the family name. Renaming the class or
 * moving it out of oracle.gridhome.resources breaks lookup for every locale, since the _de and _es
 * classes are found only by adding a locale suffix to this exact name.
 */
public class PrGsMsg extends ListResourceBundle
{
   /**
    * ListResourceBundle calls this to get its key/value pairs, and each value it yields is a
    * String array rather than a String. Callers must therefore read entries with getObject or
    * getStringArray: getString casts the value to String and throws ClassCastException on these
    * rows.
    */
   public Object[][] getContents() {
      // Every pair in the table must have a non-null String key and a non-null value, because
      // ListResourceBundle throws NullPointerException when it meets a null in the contents.
      return contents;
   }

   /**
    * Each row has the layout { key, { message, cause, action } }, and DUMMY is keyed by name(),
    * which is the same string as its ID field. The message is a MessageFormat-style pattern whose
    * {n} markers take the caller's arguments by index. For example, VOL_RESIZE_FAIL with vol1 and
    * /acfs reads Failed to resize volume vol1 for file system path /acfs. In such a pattern a
    * doubled apostrophe prints one apostrophe, so a doubled pair around {0} shows the argument in
    * single quotes. A lone apostrophe would instead open a quoted run and leave {0} unreplaced.
    */
   private static final Object[][] contents =
   {
      { PrGsMsgID.VOL_CREATE_FAIL.ID,
        new String[] {
           "Failed to create volume {0}", 
           "*Cause: An attempt to create a volume device for the specified volume name failed.",
           "*Action: Review the accompanying error messages that provide the details of why the volume creation failed.\n" +
           "         Resolve the reported problem and retry."
        }
      },
      { PrGsMsgID.DG_NOT_ENOUGH_SPACE.ID,
        new String[] {
           "Insufficient space in diskgroup {0}", 
           "*Cause: Diskgroup does not have enough space for the specified operation.",
           "*Action: Add more disks to the diskgroup and re-try the operation."
        }
      },
      { PrGsMsgID.VOL_ALREADY_INUSE.ID,
        new String[] {
           "Volume {0} already in use", 
           "*Cause: The volume name specified was already being used by another volume device.",
           "*Action: Specify a different volume name and retry."
        }
      },
      { PrGsMsgID.DG_NOT_EXIST.ID,
        new String[] {
           "Disk group {0} does not exist", 
           "*Cause: The specified disk group was either not created or was not accessible.",
           "*Action: Review the accompanying error messages that provide the details.\n" +
           "         Resolve the reported problem and retry."
        }
      },
      { PrGsMsgID.VOL_NOT_EXIST.ID,
        new String[] {
           "volume {0} does not exist", 
           "*Cause: The specified volume did not exist.",
           "*Action: Create the specified volume or specify a volume that exists and" +
           " retry the operation."
        }
      },
      { PrGsMsgID.GET_VOLDEV_FAIL.ID,
        new String[] {
           "Failed to get volume device for volume {0} ", 
           "*Cause: An attempt to get the volume device path for the specified volume failed.",
           "*Action: Review the accompanying error messages that provide the details. " +
           "Resolve the reported problem and retry."
        }
      },
      { PrGsMsgID.VOL_DELETE_FAIL.ID,
        new String[] {
           "Failed to delete volume {0}", 
           "*Cause: An attempt to delete the  volume device for the specified volume name failed.",
           "*Action: Review the accompanying error messages that provide the details of why the volume creation failed.\n" +
           "         Resolve the reported problem and retry."
        }
      },
      { PrGsMsgID.CREATE_ACFS_FAIL.ID,
        new String[] {
           "Failed to create ACFS on volume device {0}", 
           "*Cause: The operation to create an Oracle ASM Cluster File System on the specified volume device failed.",
           "*Action: Review the accompanying error messages that provide the details of why the file system creation failed.\n" +
           "         Resolve the reported problem and retry."
        }
      },
      { PrGsMsgID.DELETE_ACFS_FAIL.ID,
        new String[] {
           "Failed to delete ACFS on volume device {0}", 
           "*Cause: The operation to delete an Oracle ASM Cluster File System on the specified volume device failed.",
           "*Action: Review the accompanying error messages that provide the details of why the file system creation failed.\n" +
           "         Resolve the reported problem and retry."
        }
      },
      { PrGsMsgID.SNAP_CREATE_FAIL.ID,
        new String[] {
           "Failed to create snapshot {0}", 
           "*Cause: An attempt to create a snapshot on the Oracle ASM Cluster File System failed.",
           "*Action: Review the accompanying error messages that provide the details of why the snapshot creation failed.\n" +
           "         Resolve the reported problem and retry."
        }
      },
      { PrGsMsgID.SNAP_DELETE_FAIL.ID,
        new String[] {
           "Failed to delete snapshot {0}", 
           "*Cause: An attempt to delete a snapshot on the Oracle ASM Cluster File System failed.",
           "*Action: Review the accompanying error messages that provide the details of why the snapshot deletion failed.\n" +
           "         Resolve the reported problem and retry."
        }
      },
      { PrGsMsgID.SNAP_LIMIT_REACHED.ID,
        new String[] {
           "Unable to create snapshot {0} as the limit is reached", 
           "*Cause: The maximum number of snapshots is already reached on the specified ASM Cluster File System.",
           "*Action: Reduce the number of snapshots and retry."
        }
      },
      { PrGsMsgID.SNAP_ALREADY_EXIST.ID,
        new String[] {
           "snapshot {0} already exists", 
           "*Cause: The specified snapshot name is being already used by another snapshot in the specified ASM Cluster File System.",
           "*Action: Specify a different snapshot name and retry."
        }
      },
      { PrGsMsgID.SNAP_NOT_EXIST.ID,
        new String[] {
           "snapshot {0} does not exist", 
           "*Cause: Snapshot with the specified name did not exist.",
           "*Action: Create the snapshot or specify a snapshot that exists and" +
           " retry the operation."
        }
      },
      { PrGsMsgID.INVALID_SNAPTYPE.ID,
        new String[] {
           "snapshot type  {0} is not valid", 
           "*Cause: An invalid snapshot type was passed for snapshot creation.",
           "*Action: Pass either read-only or read-write as snapshot type to create the snapshot."
        }
      },
      { PrGsMsgID.INVALID_MOUNTTYPE.ID,
        new String[] {
           "mount type {0} is not valid", 
           "*Cause: An invalid mount type was specified for mount operation.",
           "*Action: Internal error. Contact Oracle Support Services."
        }
      },
      { PrGsMsgID.VOL_RESIZE_FAIL.ID,
        new String[] {
           "Failed to resize volume {0} for file system path {1}", 
           "*Cause: An attempt to resize the volume for the specified file system path failed when creating a snapshot.",
           "*Action: Review the accompanying error messages that provide details of the failure.\n" +
           "         Resolve the reported problem and retry."
        }
      },
      { PrGsMsgID.LPM_SETUP_FAILED.ID,
        new String[] {
           "failed to configure Oracle Layered File System", 
           "*Cause: An attempt to configure Oracle Layered File System failed " +
           "because the new file system drivers could not be installed.",
           "*Action: Examine the accompanying error messages, address the issues " +
           "described, and then retry."
        }
      },
      { PrGsMsgID.MOUNT_OLFS_FAILED.ID,
        new String[] {
           "failed to mount the gold image path ''{0}'' and read-write path " +
           "''{1}'' on the Oracle Grid Infrastructure home path ''{2}''", 
           "*Cause: An attempt to instantiate the home path failed because the " +
           "''mount'' command completed with errors.",
           "*Action: Examine the accompanying error messages, address the " +
           "issues described, and then retry."
        }
      },
      { PrGsMsgID.LPM_SETUP_FAILED_NODES.ID,
        new String[] {
           "failed to configure Oracle Layered File System on nodes {0}", 
           "*Cause: An attempt to configure Oracle Layered File System failed " +
           "because the new file system drivers could not be installed.",
           "*Action: Examine the accompanying error messages, address the issues " +
           "described, and then retry."
        }
      },
      { PrGsMsgID.MOUNT_OLFS_FAILED_NODES.ID,
        new String[] {
           "failed to mount the gold image path ''{0}'' and read-write path " +
           "''{1}'' on the Oracle Grid Infrastructure home path ''{2}'' on nodes " +
           "''{3}''", 
           "*Cause: An attempt to instantiate the home path failed because the " +
           "''mount'' command completed with errors.",
           "*Action: Examine the accompanying error messages, address issues " +
           "described and retry."
        }
      },
      { PrGsMsgID.DUMMY.name(),
        new String[] {
           "Dummy message",
           "Cause",
           "Action"
        } 
      }
   };
}
