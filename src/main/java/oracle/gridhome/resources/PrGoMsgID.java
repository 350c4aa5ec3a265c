/*
 * Exposes one constant. Interface fields are implicitly public, static and final, so
 * PrGoMsgID.facility is always "PrGo".
 */
package oracle.gridhome.resources;

/**
 * The PrGo facility: its bundles (PrGoMsg and its translations) are keyed by the message number
 * itself ("1068"), so this interface holds only the facility's name.
 */
public interface PrGoMsgID
{
    String facility = "PrGo";
}
