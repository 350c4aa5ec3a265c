package oracle.cluster.common;

/**
 * Stand-in for the cluster software's CSS mode: cssBCCLUSTERED for a flex (big) cluster; the
 * one-node cluster's mode comes from the settings (see Cluster.getCSSMode).
 */
public enum CSSMode
{
    cssNULL,
    cssBCCLUSTERED
}
