/*
 * Contract for recording and querying one operation's step checkpoints and their named properties,
 * so a rerun can test each step with readGHCheckpoint and skip those that succeeded. Answers come
 * back as string flags rather than booleans. The file path stays null until something has been
 * written.
 */
package oracle.gridhome.common;

/**
 * The checkpoints of one operation (one working copy, image or move), kept in a file under the
 * checkpoint base so that a rerun of the operation skips the steps that already succeeded. Each
 * checkpoint has a state and may carry named properties. Answers are the strings "TRUE" and
 * "FALSE", as the operations compare them.
 */
public interface GHCheckPoints
{
    /**
     * Records the state of the checkpoint. With createOnly, a checkpoint that already exists keeps
     * its state, so starting a step again does not undo its earlier success.
     */
    void writeGHCheckpoint(String ckptName, GHCheckPointState state, boolean createOnly)
        throws GHCommonException;

    /**
     * "TRUE" when the checkpoint is in CKPTSUC, "FALSE" otherwise or when it does not exist.
     */
    String readGHCheckpoint(String ckptName) throws GHCommonException;

    /**
     * "TRUE" when the checkpoint exists in any state, "FALSE" otherwise.
     */
    String isGHCheckpointExists(String ckptName) throws GHCommonException;

    /**
     * Stores value under propName for the checkpoint, where readGHCheckpointProperty finds it
     * again on a rerun; a later write to the same names replaces it.
     */
    void writeGHCheckpointProperty(String ckptName, String propName, String value)
        throws GHCommonException;

    /**
     * The value of the property, null when it was never written.
     */
    String readGHCheckpointProperty(String ckptName, String propName) throws GHCommonException;

    /**
     * Deletes the checkpoint file and forgets its checkpoints.
     */
    void deleteGHCkptFile() throws GHCommonException;

    /**
     * The path of the checkpoint file, null when no checkpoint has been written.
     */
    String getGHCkptfname() throws GHCommonException;

    /**
     * Forgets the checkpoints held in memory; the next read loads them from the file.
     */
    void clearGHCkptCache() throws GHCommonException;
}
