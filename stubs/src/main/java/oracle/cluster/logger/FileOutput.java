package oracle.cluster.logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the cluster software's trace file output. It is the writer that
 * oracle.ops.mgmt.trace.Trace writes to once TraceLogger.addOutput adds it. The file and its
 * directory are made on open; with append false the file starts empty, with savePrevious an
 * existing file is first moved aside. When a write would take the file past maxSize bytes the
 * files are rotated (name.1, name.2, ...), keeping at most maxFiles files.
 */
public class FileOutput extends Writer
{
    private final File m_file;
    private final long m_maxSize;
    private final int m_maxFiles;
    private OutputStream m_out;
    private long m_size;

    public FileOutput(String fileName, int maxSize, int maxFiles, boolean append,
                      boolean savePrevious) throws IOException
    {
        m_file = new File(fileName);
        m_maxSize = maxSize;
        m_maxFiles = maxFiles;
        File dir = m_file.getAbsoluteFile().getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs())
        {
            throw new IOException("Cannot make the trace directory " + dir);
        }
        if (savePrevious && m_file.exists())
        {
            rotate();
        }
        open(append);
    }

    private void open(boolean append) throws IOException
    {
        m_out = new FileOutputStream(m_file, append);
        m_size = append ? m_file.length() : 0;
    }

    /** name.(n-1) becomes name.n, ..., name becomes name.1; the oldest beyond maxFiles goes. */
    private void rotate() throws IOException
    {
        if (m_out != null)
        {
            m_out.close();
            m_out = null;
        }
        for (int i = m_maxFiles - 1; i >= 1; i--)
        {
            File from = i == 1 ? m_file : new File(m_file.getPath() + "." + (i - 1));
            File to = new File(m_file.getPath() + "." + i);
            if (from.exists())
            {
                to.delete();
                from.renameTo(to);
            }
        }
        m_file.delete();
    }

    @Override
    public synchronized void write(char[] cbuf, int off, int len) throws IOException
    {
        if (m_out == null)
        {
            throw new IOException("trace file " + m_file + " is closed");
        }
        byte[] b = new String(cbuf, off, len).getBytes(StandardCharsets.UTF_8);
        if (m_size > 0 && m_size + b.length > m_maxSize)
        {
            rotate();
            open(false);
        }
        m_out.write(b);
        m_size += b.length;
    }

    @Override
    public synchronized void flush() throws IOException
    {
        if (m_out != null)
        {
            m_out.flush();
        }
    }

    @Override
    public synchronized void close()
    {
        if (m_out != null)
        {
            try
            {
                m_out.close();
            }
            catch (IOException e)
            {
                // nothing left to write to
            }
            m_out = null;
        }
    }
}
