/*
 * Each instance serves exactly one connection on an ephemeral loopback port with a backlog of one.
 * run closes the server socket afterwards, so a second run fails and only traces the error.
 */
package oracle.cluster.remote;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;

import oracle.ops.mgmt.trace.Trace;

/**
 * Stand-in for the cluster software's copy listener: a socket on the loopback address that hands
 * one file to the peer that connects. run() accepts one connection, sends the file's bytes and
 * closes.
 */
public class CopyListener implements Runnable
{
    private final String m_file;
    private final ServerSocket m_socket;

    CopyListener(String file) throws CopyListenerException
    {
        if (!Files.isRegularFile(Paths.get(file)))
        {
            throw new CopyListenerException(file + " is not a file",
                                            new IOException(file + " not found"));
        }
        m_file = file;
        try
        {
            m_socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        }
        catch (IOException e)
        {
            throw new CopyListenerException("cannot open a copy listener: " + e.getMessage(), e);
        }
    }

    public String getHostName()
    {
        return m_socket.getInetAddress().getHostName();
    }

    public int getPort()
    {
        return m_socket.getLocalPort();
    }

    @Override
    public void run()
    {
        try (ServerSocket ss = m_socket; Socket s = ss.accept();
             OutputStream out = s.getOutputStream();
             InputStream in = Files.newInputStream(Paths.get(m_file)))
        {
            long n = in.transferTo(out);
            Trace.out("copy listener sent %d bytes of %s", n, m_file);
        }
        catch (IOException e)
        {
            Trace.out("copy listener for %s failed: %s", m_file, e.getMessage());
        }
    }
}
