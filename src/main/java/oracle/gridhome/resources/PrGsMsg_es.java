/*
 * Gives Spanish text for the PrGs messages as a ListResourceBundle, keyed by the same PrGsMsgID
 * constant names as the base PrGsMsg bundle and picked by ResourceBundle.getBundle for locales
 * whose language is es. In each row only the message pattern is in Spanish; the cause and action
 * stay in English, apart from the DUMMY row, whose three strings are all translated. Keys absent
 * here fall through to the base bundle, so a row may be added to PrGsMsg first and shown in
 * English until a Spanish row exists.
 */
package oracle.gridhome.resources;

import java.util.ListResourceBundle;

/**
 * getBundle finds this class only under this exact name, the base name with an _es suffix in the
 * same package, and creates it through its implicit public no-argument constructor. A request for
 * a regional locale such as es_MX lands here when no more specific bundle exists, and locales of
 * other languages never see these strings.
 */
public class PrGsMsg_es extends ListResourceBundle
{
   /**
    * Hands ListResourceBundle its key/value pairs. Element 0 of each array is the pattern a caller
    * formats with its arguments, and elements 1 and 2 are the cause and action text. This order
    * must match the base bundle so that index-based readers get the same field in every locale.
    */
   public Object[][] getContents() {
      // Returns the one static table shared by all instances rather than building a new one on
      // each call.
      return contents;
   }

   /**
    * Accented letters and the tilde n are written as Unicode escapes, which the Java compiler
    * decodes before parsing, so the file compiles the same under any source encoding. Unlike the
    * German bundle, these patterns keep the doubled apostrophes of the base text, which
    * MessageFormat prints as one apostrophe around each argument. Argument indices must match the
    * base: VOL_RESIZE_FAIL takes {0} as the volume and {1} as the path, so vol1 and /acfs give a
    * sentence naming vol1 first and /acfs second. MOUNT_OLFS_FAILED_NODES takes four arguments,
    * with {3} the node list.
    */
   private static final Object[][] contents =
   {
      { PrGsMsgID.VOL_CREATE_FAIL.ID,
        new String[] {
           "Fallo al crear el volumen {0}", 
           "*Cause: An attempt to create a volume device for the specified volume name failed.",
           "*Action: Review the accompanying error messages that provide the details of why the volume creation failed.\n" +
           "         Resolve the reported problem and retry."
        }
      },
      { PrGsMsgID.DG_NOT_ENOUGH_SPACE.ID,
        new String[] {
           "Espacio insuficiente en el grupo de discos {0}", 
           "*Cause: Diskgroup does not have enough space for the specified operation.",
           "*Action: Add more disks to the diskgroup and re-try the operation."
        }
      },
      { PrGsMsgID.VOL_ALREADY_INUSE.ID,
        new String[] {
           "El volumen {0} ya est\u00e1 en uso", 
           "*Cause: The volume name specified was already being used by another volume device.",
           "*Action: Specify a different volume name and retry."
        }
      },
      { PrGsMsgID.DG_NOT_EXIST.ID,
        new String[] {
           "El grupo de discos {0} no existe", 
           "*Cause: The specified disk group was either not created or was not accessible.",
           "*Action: Review the accompanying error messages that provide the details.\n" +
           "         Resolve the reported problem and retry."
        }
      },
      { PrGsMsgID.VOL_NOT_EXIST.ID,
        new String[] {
           "el volumen {0} no existe", 
           "*Cause: The specified volume did not exist.",
           "*Action: Create the specified volume or specify a volume that exists and" +
           " retry the operation."
        }
      },
      { PrGsMsgID.GET_VOLDEV_FAIL.ID,
        new String[] {
           "Fallo al obtener el dispositivo de volumen del volumen {0} ", 
           "*Cause: An attempt to get the volume device path for the specified volume failed.",
           "*Action: Review the accompanying error messages that provide the details. " +
           "Resolve the reported problem and retry."
        }
      },
      { PrGsMsgID.VOL_DELETE_FAIL.ID,
        new String[] {
           "Fallo al suprimir el volumen {0}", 
           "*Cause: An attempt to delete the  volume device for the specified volume name failed.",
           "*Action: Review the accompanying error messages that provide the details of why the volume creation failed.\n" +
           "         Resolve the reported problem and retry."
        }
      },
      { PrGsMsgID.CREATE_ACFS_FAIL.ID,
        new String[] {
           "Fallo al crear ACFS en el dispositivo de volumen {0}", 
           "*Cause: The operation to create an Oracle ASM Cluster File System on the specified volume device failed.",
           "*Action: Review the accompanying error messages that provide the details of why the file system creation failed.\n" +
           "         Resolve the reported problem and retry."
        }
      },
      { PrGsMsgID.DELETE_ACFS_FAIL.ID,
        new String[] {
           "Fallo al suprimir el ACFS en el dispositivo de volumen {0}", 
           "*Cause: The operation to delete an Oracle ASM Cluster File System on the specified volume device failed.",
           "*Action: Review the accompanying error messages that provide the details of why the file system creation failed.\n" +
           "         Resolve the reported problem and retry."
        }
      },
      { PrGsMsgID.SNAP_CREATE_FAIL.ID,
        new String[] {
           "Fallo al crear la instant\u00e1nea {0}", 
           "*Cause: An attempt to create a snapshot on the Oracle ASM Cluster File System failed.",
           "*Action: Review the accompanying error messages that provide the details of why the snapshot creation failed.\n" +
           "         Resolve the reported problem and retry."
        }
      },
      { PrGsMsgID.SNAP_DELETE_FAIL.ID,
        new String[] {
           "Fallo al suprimir la instant\u00e1nea {0}", 
           "*Cause: An attempt to delete a snapshot on the Oracle ASM Cluster File System failed.",
           "*Action: Review the accompanying error messages that provide the details of why the snapshot deletion failed.\n" +
           "         Resolve the reported problem and retry."
        }
      },
      { PrGsMsgID.SNAP_LIMIT_REACHED.ID,
        new String[] {
           "No se ha podido crear la instant\u00e1nea {0} ya que se ha alcanzado el l\u00edmite", 
           "*Cause: The maximum number of snapshots is already reached on the specified ASM Cluster File System.",
           "*Action: Reduce the number of snapshots and retry."
        }
      },
      { PrGsMsgID.SNAP_ALREADY_EXIST.ID,
        new String[] {
           "la instant\u00e1nea {0} ya existe", 
           "*Cause: The specified snapshot name is being already used by another snapshot in the specified ASM Cluster File System.",
           "*Action: Specify a different snapshot name and retry."
        }
      },
      { PrGsMsgID.SNAP_NOT_EXIST.ID,
        new String[] {
           "la instant\u00e1nea {0} no existe", 
           "*Cause: Snapshot with the specified name did not exist.",
           "*Action: Create the snapshot or specify a snapshot that exists and" +
           " retry the operation."
        }
      },
      { PrGsMsgID.INVALID_SNAPTYPE.ID,
        new String[] {
           "el tipo de instant\u00e1nea {0} no es v\u00e1lido", 
           "*Cause: An invalid snapshot type was passed for snapshot creation.",
           "*Action: Pass either read-only or read-write as snapshot type to create the snapshot."
        }
      },
      { PrGsMsgID.INVALID_MOUNTTYPE.ID,
        new String[] {
           "el tipo de montaje {0} no es v\u00e1lido", 
           "*Cause: An invalid mount type was specified for mount operation.",
           "*Action: Internal error. Contact Oracle Support Services."
        }
      },
      { PrGsMsgID.VOL_RESIZE_FAIL.ID,
        new String[] {
           "Fallo al cambiar el tama\u00f1o del volumen {0} para la ruta de acceso del sistema de archivos {1}", 
           "*Cause: An attempt to resize the volume for the specified file system path failed when creating a snapshot.",
           "*Action: Review the accompanying error messages that provide details of the failure.\n" +
           "         Resolve the reported problem and retry."
        }
      },
      { PrGsMsgID.LPM_SETUP_FAILED.ID,
        new String[] {
           "fallo al configurar el sistema de archivos en capa de Oracle", 
           "*Cause: An attempt to configure Oracle Layered File System failed " +
           "because the new file system drivers could not be installed.",
           "*Action: Examine the accompanying error messages, address the issues " +
           "described, and then retry."
        }
      },
      { PrGsMsgID.MOUNT_OLFS_FAILED.ID,
        new String[] {
           "fallo al montar la ruta de acceso de imagen principal ''{0}'' y la ruta de acceso de lectura/escritura ''{1}'' en la ruta de acceso del directorio ra\u00edz de infraestructura de grid de Oracle ''{2}''", 
           "*Cause: An attempt to instantiate the home path failed because the " +
           "''mount'' command completed with errors.",
           "*Action: Examine the accompanying error messages, address the " +
           "issues described, and then retry."
        }
      },
      { PrGsMsgID.LPM_SETUP_FAILED_NODES.ID,
        new String[] {
           "fallo al configurar el sistema de archivos en capa de Oracle en los nodos {0}", 
           "*Cause: An attempt to configure Oracle Layered File System failed " +
           "because the new file system drivers could not be installed.",
           "*Action: Examine the accompanying error messages, address the issues " +
           "described, and then retry."
        }
      },
      { PrGsMsgID.MOUNT_OLFS_FAILED_NODES.ID,
        new String[] {
           "fallo al montar la ruta de acceso de imagen principal ''{0}'' y la ruta de acceso de lectura/escritura ''{1}'' en la ruta de acceso del directorio ra\u00edz de infraestructura de grid de Oracle ''{2}'' en los nodos ''{3}''", 
           "*Cause: An attempt to instantiate the home path failed because the " +
           "''mount'' command completed with errors.",
           "*Action: Examine the accompanying error messages, address issues " +
           "described and retry."
        }
      },
      { PrGsMsgID.DUMMY.name(),
        new String[] {
           "Mensaje ficticio",
           "Causa",
           "Acci\u00f3n"
        } 
      }
   };
}
