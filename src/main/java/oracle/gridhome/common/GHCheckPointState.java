/*
 * The three states a step's checkpoint can be recorded in; the stored value is the constant's
 * name.
 */
package oracle.gridhome.common;

/**
 * State of one step of an operation in its checkpoint file: started, succeeded or failed. Only a
 * step in CKPTSUC counts as done when the operation is run again.
 */
public enum GHCheckPointState
{
    CKPTSTART,
    CKPTSUC,
    CKPTFAIL
}
