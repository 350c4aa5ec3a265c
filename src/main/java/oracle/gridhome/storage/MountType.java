/*
 * A two-value choice of mount mode; READONLY and RW are the only options.
 */
package oracle.gridhome.storage;

/**
 * How an exported file system is mounted: READONLY mounts it read-only, RW read-write.
 */
public enum MountType
{
    READONLY,
    RW
}
