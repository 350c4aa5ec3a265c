/*
 * Supplies the Traditional Chinese (Taiwan) text for storage messages about volumes, disk groups,
 * ACFS file systems, snapshots, mounts and the Layered File System. Each entry pairs a key from
 * PrGsMsgID with a three-element String array. The first element is the localized message, and the
 * second and third are the Cause and Action texts, which stay in English. Messages carry numbered
 * placeholders from {0} to {3} that are filled at format time. Each number must stay attached to
 * the value it names, even where the translated wording moves it to a different place in the
 * sentence.
 */
package oracle.gridhome.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle picks this class when a lookup for the base name PrGsMsg resolves to the zh_TW
 * locale, because bundle lookup matches locales through the _zh_TW class-name suffix. Any key not
 * found here falls through to the parent bundles for the shorter locale names, if they exist.
 */
public class PrGsMsg_zh_TW extends ListResourceBundle {

    /**
     * Returns the contents of this <code>ListResourceBundle</code>.
     *
     * @return the contents of this <code>ListResourceBundle</code>.
     */
    @Override
    public Object[][] getContents() {
        // Returns the static array itself, not a copy. ListResourceBundle calls this when the
        // bundle is first searched and copies the pairs into its own lookup map, so a later lookup
        // by key yields the String[] value. A null key or value in the array makes that load throw
        // a NullPointerException. If two rows share a key, the row that comes later overwrites the
        // earlier one in the map.
        return contents;
    }

    /**
     * Each row holds a String key at index 0 and a String[] {message, cause, action} at index 1.
     * Most rows use the ID field of a PrGsMsgID constant as the key, but the last row uses
     * DUMMY.name(), the constant's own name. In MessageFormat syntax a doubled quote, as in
     * ''{0}'', prints one literal quote while still replacing the placeholder. VOL_RESIZE_FAIL's
     * text puts {1}, the file system path, before {0}, the volume. Arguments still bind by number,
     * so argument 0 fills the volume slot whatever its position in the text.
     */
    private static final Object[][] contents =
    {
        {PrGsMsgID.VOL_CREATE_FAIL.ID, new String[]
                                   {"無法建立磁碟區 {0}",
                                    "*Cause: An attempt to create a volume device for the specified volume name failed.",
                                    "*Action: Review the accompanying error messages that provide the details of why the volume creation failed.\n         Resolve the reported problem and retry."
                                   }
        },
        {PrGsMsgID.DG_NOT_ENOUGH_SPACE.ID, new String[]
                                           {"磁碟群組 {0} 的空間不足", 
                                            "*Cause: Diskgroup does not have enough space for the specified operation.",
                                            "*Action: Add more disks to the diskgroup and re-try the operation."                                           
                                           }
        },
        {PrGsMsgID.VOL_ALREADY_INUSE.ID, new String[]
                                         {"磁碟區 {0} 已在使用中", 
                                          "*Cause: The volume name specified was already being used by another volume device.",
                                          "*Action: Specify a different volume name and retry."
                                         }
        },
        {PrGsMsgID.DG_NOT_EXIST.ID, new String[]
                                    {"磁碟群組 {0} 不存在", 
                                     "*Cause: The specified disk group was either not created or was not accessible.",
                                     "*Action: Review the accompanying error messages that provide the details.\n         Resolve the reported problem and retry."  
                                    }
        },
        {PrGsMsgID.VOL_NOT_EXIST.ID, new String[]
                                     {"磁碟區 {0} 不存在", 
                                      "*Cause: The specified volume did not exist.",
                                      "*Action: Create the specified volume or specify a volume that exists and retry the operation."      
                                     }
        },
        {PrGsMsgID.GET_VOLDEV_FAIL.ID, new String[]
                                       {"無法取得磁碟區 {0} 的磁碟區裝置 ", 
                                        "*Cause: An attempt to get the volume device path for the specified volume failed.",
                                        "*Action: Review the accompanying error messages that provide the details. Resolve the reported problem and retry."
                                       }
        },
        {PrGsMsgID.VOL_DELETE_FAIL.ID, new String[]
                                       {"無法刪除磁碟區 {0}", 
                                        "*Cause: An attempt to delete the  volume device for the specified volume name failed.",
                                        "*Action: Review the accompanying error messages that provide the details of why the volume creation failed.\n         Resolve the reported problem and retry."
                                       }
        },
        {PrGsMsgID.CREATE_ACFS_FAIL.ID, new String[]
                                        {"無法在磁碟區裝置 {0} 上建立 ACFS",  
                                         "*Cause: The operation to create an Oracle ASM Cluster File System on the specified volume device failed.",
                                         "*Action: Review the accompanying error messages that provide the details of why the file system creation failed.\n         Resolve the reported problem and retry."
                                        }
        },
        {PrGsMsgID.DELETE_ACFS_FAIL.ID, new String[]
                                        {"無法刪除磁碟區裝置 {0} 上的 ACFS", 
                                         "*Cause: The operation to delete an Oracle ASM Cluster File System on the specified volume device failed.",
                                         "*Action: Review the accompanying error messages that provide the details of why the file system creation failed.\n         Resolve the reported problem and retry."
                                        }
        },
        {PrGsMsgID.SNAP_CREATE_FAIL.ID, new String[]
                                        {"無法建立快照 {0}", 
                                         "*Cause: An attempt to create a snapshot on the Oracle ASM Cluster File System failed.",
                                         "*Action: Review the accompanying error messages that provide the details of why the snapshot creation failed.\n         Resolve the reported problem and retry."
                                        }
        },
        {PrGsMsgID.SNAP_DELETE_FAIL.ID, new String[]
                                        {"無法刪除快照 {0}", 
                                         "*Cause: An attempt to delete a snapshot on the Oracle ASM Cluster File System failed.",
                                         "*Action: Review the accompanying error messages that provide the details of why the snapshot deletion failed.\n         Resolve the reported problem and retry."
                                        }
        },
        {PrGsMsgID.SNAP_LIMIT_REACHED.ID, new String[]
                                          {"無法建立快照 {0}, 因為已達到限制", 
                                           "*Cause: The maximum number of snapshots is already reached on the specified ASM Cluster File System.",
                                           "*Action: Reduce the number of snapshots and retry."
                                          }
        },
        {PrGsMsgID.SNAP_ALREADY_EXIST.ID, new String[]
                                          {"快照 {0} 已經存在", 
                                           "*Cause: The specified snapshot name is being already used by another snapshot in the specified ASM Cluster File System.",
                                           "*Action: Specify a different snapshot name and retry."
                                          }
        },
        {PrGsMsgID.SNAP_NOT_EXIST.ID, new String[]
                                      {"快照 {0} 不存在", 
                                       "*Cause: Snapshot with the specified name did not exist.",
                                       "*Action: Create the snapshot or specify a snapshot that exists and retry the operation."
                                      }
        },
        {PrGsMsgID.INVALID_SNAPTYPE.ID, new String[]
                                        {"快照類型 {0} 無效", 
                                         "*Cause: An invalid snapshot type was passed for snapshot creation.",
                                         "*Action: Pass either read-only or read-write as snapshot type to create the snapshot."        
                                        }
        },
        {PrGsMsgID.INVALID_MOUNTTYPE.ID, new String[]
                                         {"掛載類型 {0} 無效", 
                                          "*Cause: An invalid mount type was specified for mount operation.",
                                          "*Action: Internal error. Contact Oracle Support Services."
                                         }
        }, 
        {PrGsMsgID.VOL_RESIZE_FAIL.ID, new String[]
                                       {"無法重新調整檔案系統路徑 {1} 之磁碟區 {0} 的大小",   
                                        "*Cause: An attempt to resize the volume for the specified file system path failed when creating a snapshot.",
                                        "*Action: Review the accompanying error messages that provide details of the failure.\n         Resolve the reported problem and retry."
                                       }
        },
        {PrGsMsgID.LPM_SETUP_FAILED.ID, new String[]
                                        {"無法設定 Oracle Layered File System", 
                                         "*Cause: An attempt to configure Oracle Layered File System failed because the new file system drivers could not be installed.",
                                         "*Action: Examine the accompanying error messages, address the issues described, and then retry."
                                        }
        },
        {PrGsMsgID.MOUNT_OLFS_FAILED.ID, new String[]
                                         {"無法在 Oracle Grid Infrastructure 本位目錄路徑 ''{2}'' 掛載軟體影像路徑 ''{0}'' 和讀寫路徑 ''{1}''", 
                                          "*Cause: An attempt to instantiate the home path failed because the ''mount'' command completed with errors.",
                                          "*Action: Examine the accompanying error messages, address the issues described, and then retry."
                                         }
        },
        {PrGsMsgID.LPM_SETUP_FAILED_NODES.ID, new String[]
                                              {"無法在節點 {0} 上設定 Oracle Layered File System", 
                                               "*Cause: An attempt to configure Oracle Layered File System failed because the new file system drivers could not be installed.",
                                               "*Action: Examine the accompanying error messages, address the issues described, and then retry."
                                              }
        },
        {PrGsMsgID.MOUNT_OLFS_FAILED_NODES.ID, new String[]
                                               {"無法在節點 ''{3}'' 的 Oracle Grid Infrastructure 本位目錄路徑 ''{2}'' 掛載軟體影像路徑 ''{0}'' 和讀寫路徑 ''{1}''", 
                                                "*Cause: An attempt to instantiate the home path failed because the ''mount'' command completed with errors.",
                                                "*Action: Examine the accompanying error messages, address issues described and retry."
                                               }
        },                     
        {PrGsMsgID.DUMMY.name(), new String[] 
                                 {"虛擬訊息", 
                                  "原因",  
                                  "動作"
                                 }
        }
    };
}
