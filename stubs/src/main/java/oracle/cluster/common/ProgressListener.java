package oracle.cluster.common;

/**
 * Stand-in for the cluster software's progress listener: a TCP listener on host:port to which
 * remote helpers send progress lines, and through which an operation writes its own progress.
 * oracle.cluster.impl.common.ProgressListenerImpl is the implementation.
 */
public interface ProgressListener
{
    /** Starts listening; IllegalThreadStateException when it already runs. */
    void start();

    String getListenerHost();

    int getListenerPort();

    /** The next message received, or null when none is waiting. */
    String getMsgString();

    /** Sends one progress message to the listener. */
    void write(String msg);

    /** Stops listening and closes the listener's socket. */
    void stopListener();
}
