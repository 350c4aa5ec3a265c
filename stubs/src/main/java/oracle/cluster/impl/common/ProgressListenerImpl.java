package oracle.cluster.impl.common;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentLinkedQueue;

import oracle.cluster.common.ProgressListener;
import oracle.cluster.common.ProgressListenerException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Stand-in for the cluster software's progress listener. Built without an address it listens: a
 * thread that accepts connections on a free port of the loopback address and takes each line
 * received as one message (kept for getMsgString when asked to, else only traced). Built with
 * "host:port" it is the sending side of such a listener: write() connects there and sends the
 * message as one line.
 */
public class ProgressListenerImpl extends Thread implements ProgressListener
{
    private final boolean m_keep;
    private final ConcurrentLinkedQueue<String> m_msgs = new ConcurrentLinkedQueue<String>();
    private ServerSocket m_server;
    private String m_host;
    private int m_port;
    private final boolean m_remote;

    /** A listener on this machine, opened by start(). */
    public ProgressListenerImpl(boolean keepMessages) throws ProgressListenerException
    {
        m_keep = keepMessages;
        m_remote = false;
        setDaemon(true);
        setName("ProgressListener");
        try
        {
            m_server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        }
        catch (IOException e)
        {
            throw new ProgressListenerException("cannot open a progress listener: "
                                                + e.getMessage(), e);
        }
        m_host = m_server.getInetAddress().getHostAddress();
        m_port = m_server.getLocalPort();
    }

    /** The sending side of the listener at "host:port". */
    public ProgressListenerImpl(String hostPort) throws ProgressListenerException
    {
        m_keep = false;
        m_remote = true;
        int colon = hostPort == null ? -1 : hostPort.lastIndexOf(':');
        if (colon <= 0)
        {
            throw new ProgressListenerException("not a listener address (host:port): " + hostPort);
        }
        m_host = hostPort.substring(0, colon);
        try
        {
            m_port = Integer.parseInt(hostPort.substring(colon + 1).trim());
        }
        catch (NumberFormatException e)
        {
            throw new ProgressListenerException("not a listener port: " + hostPort, e);
        }
    }

    @Override
    public void run()
    {
        if (m_remote)
        {
            return;
        }
        while (!m_server.isClosed())
        {
            try (Socket s = m_server.accept();
                 BufferedReader in = new BufferedReader(
                     new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8)))
            {
                String line;
                while ((line = in.readLine()) != null)
                {
                    received(line);
                }
            }
            catch (IOException e)
            {
                if (!m_server.isClosed())
                {
                    Trace.out("progress listener: " + e.getMessage());
                }
            }
        }
    }

    private void received(String line)
    {
        Trace.out("progress listener received: " + line);
        if (m_keep)
        {
            m_msgs.add(line);
        }
    }

    public String getListenerHost()
    {
        return m_host;
    }

    public int getListenerPort()
    {
        return m_port;
    }

    public String getMsgString()
    {
        return m_msgs.poll();
    }

    public void write(String msg)
    {
        if (msg == null)
        {
            return;
        }
        if (!m_remote)
        {
            received(msg);
            return;
        }
        try (Socket s = new Socket(m_host, m_port);
             Writer out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8))
        {
            out.write(msg);
            out.write('\n');
        }
        catch (IOException e)
        {
            Trace.out("cannot send progress to " + m_host + ":" + m_port + ": " + e.getMessage());
        }
    }

    public void stopListener()
    {
        if (m_server == null)
        {
            return;
        }
        try
        {
            m_server.close();
        }
        catch (IOException e)
        {
            Trace.out("cannot close the progress listener: " + e.getMessage());
        }
    }
}
