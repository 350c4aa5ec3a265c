package oracle.cluster.remote;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import oracle.cluster.stub.Settings;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.trace.Trace;

/**
 * Part of the stand-ins for the cluster software's remote execution: the cluster is one node, this
 * machine (a further node of the settings key remote.nodes is realized here too), so running a
 * command "on a node" starts it here with ProcessBuilder. The command string may carry its own
 * leading arguments ("/bin/ln -fs"), or be a line that /bin/sh runs as a remote shell would
 * (runLine); env entries are NAME=value; stdin lines are written to the process. The result
 * carries the real exit code and the output lines (standard output and error merged). Copying a
 * file "to a node" copies it here.
 */
public final class LocalExec
{
    private LocalExec()
    {
    }

    /** True when the node names this machine (the node name, the host name or localhost). */
    public static boolean isLocalNode(String node)
    {
        if (node == null || node.trim().isEmpty())
        {
            return true;
        }
        String n = node.trim();
        int dot = n.indexOf('.');
        String shortName = dot > 0 ? n.substring(0, dot) : n;
        return shortName.equalsIgnoreCase(Settings.nodeName()) || n.equalsIgnoreCase("localhost");
    }

    /** True when the node is this machine or a further node that remote.nodes realizes here. */
    public static boolean isRealizedNode(String node)
    {
        return isLocalNode(node) || Settings.remoteNode(node) != null;
    }

    /** Runs a command line through /bin/sh, as a remote shell runs what it is sent. */
    public static CommandResult runLine(String line, String[] env, String[] stdin,
                                        int timeoutSecs) throws IOException
    {
        return run(Arrays.asList("/bin/sh", "-c", line), line.trim().split("\\s+")[0], env, stdin,
                   timeoutSecs);
    }

    /**
     * Runs cmd with args here. timeoutSecs &lt;= 0 waits without limit.
     * @throws IOException when the process cannot be started
     */
    public static CommandResult run(String cmd, String[] args, String[] env, String[] stdin,
                                    int timeoutSecs) throws IOException
    {
        List<String> argv = new ArrayList<String>(Arrays.asList(cmd.trim().split("\\s+")));
        if (args != null)
        {
            for (String a : args)
            {
                if (a != null)
                {
                    argv.add(a);
                }
            }
        }
        return run(argv, argv.get(0), env, stdin, timeoutSecs);
    }

    private static CommandResult run(List<String> argv, String name, String[] env,
                                     String[] stdin, int timeoutSecs) throws IOException
    {
        ProcessBuilder pb = new ProcessBuilder(argv);
        pb.redirectErrorStream(true);
        if (env != null)
        {
            Map<String, String> penv = pb.environment();
            for (String e : env)
            {
                int eq = e == null ? -1 : e.indexOf('=');
                if (eq > 0)
                {
                    penv.put(e.substring(0, eq), e.substring(eq + 1));
                }
            }
        }
        Trace.out("running here: " + argv);
        final Process p = pb.start();
        try (OutputStream in = p.getOutputStream())
        {
            if (stdin != null)
            {
                for (String line : stdin)
                {
                    in.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        catch (IOException e)
        {
            // the process did not read its input
        }
        final List<String> lines = new ArrayList<String>();
        Thread reader = new Thread(() -> {
            try (BufferedReader br = new BufferedReader(
                    new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8)))
            {
                String l;
                while ((l = br.readLine()) != null)
                {
                    synchronized (lines)
                    {
                        lines.add(l);
                    }
                }
            }
            catch (IOException e)
            {
                // stream closed
            }
        });
        reader.start();
        CommandResult res = new CommandResult();
        try
        {
            boolean done = true;
            if (timeoutSecs <= 0)
            {
                p.waitFor();
            }
            else
            {
                done = p.waitFor(timeoutSecs, TimeUnit.SECONDS);
            }
            if (!done)
            {
                p.destroyForcibly();
                p.waitFor();
                reader.join(1000);
                synchronized (lines)
                {
                    res.setOutputString(lines.toArray(new String[0]));
                }
                res.setOSErrCode(p.exitValue());
                res.setStatus(false);
                res.setException(new IOException(name + " did not finish within "
                                                 + timeoutSecs + " seconds"));
                return res;
            }
            reader.join();
        }
        catch (InterruptedException e)
        {
            p.destroyForcibly();
            Thread.currentThread().interrupt();
            throw new IOException("interrupted while running " + name, e);
        }
        synchronized (lines)
        {
            res.setOutputString(lines.toArray(new String[0]));
        }
        res.setOSErrCode(p.exitValue());
        res.setStatus(p.exitValue() == 0);
        if (p.exitValue() != 0)
        {
            res.setException(new IOException(name + " exited with " + p.exitValue()
                                              + (lines.isEmpty() ? "" : ": "
                                                 + String.join("\n", lines))));
        }
        Trace.out("exit code " + p.exitValue());
        return res;
    }

    /** Copies a file or a directory tree from src to dst on this machine, keeping times and modes. */
    public static void copyPath(String src, String dst) throws IOException
    {
        Path s = Paths.get(src);
        Path d = Paths.get(dst);
        if (Files.exists(d) && Files.isSameFile(s, d))
        {
            return;
        }
        if (d.toAbsolutePath().getParent() != null)
        {
            Files.createDirectories(d.toAbsolutePath().getParent());
        }
        if (!Files.isDirectory(s))
        {
            Files.copy(s, d, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            return;
        }
        // a directory named through a link (an NFS mount here) is copied from the one it names
        s = s.toRealPath();
        try (Stream<Path> walk = Files.walk(s))
        {
            for (Path p : (Iterable<Path>) walk::iterator)
            {
                Path t = d.resolve(s.relativize(p).toString());
                if (Files.isDirectory(p))
                {
                    Files.createDirectories(t);
                }
                else
                {
                    Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING,
                               StandardCopyOption.COPY_ATTRIBUTES, java.nio.file.LinkOption.NOFOLLOW_LINKS);
                }
            }
        }
    }
}
