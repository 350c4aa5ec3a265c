/*
 * Exercises registering, modifying, unregistering and deleting users, and subscribing a user to an
 * image series. The tests run against a minimal SMTP responder on the loopback address that
 * records every RCPT TO address in m_rcpts. Before each test, the mail.smtp.host and
 * mail.smtp.port system properties are pointed at that socket. After each test, the socket is
 * closed and the properties cleared. Closing the socket ends the responder thread through the
 * IOException it raises.
 */
package oracle.gridhome.impl.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import oracle.gridhome.repository.ImageSeriesFactory;

/** The user jobs, with a mail server on the loopback address that keeps the recipients. */
public class UserOperationJobsTest extends ServerOperationTest
{
  /**
   * Same as PARAMS plus VERSION=12.2.0.1.0. It is used when asking for one user's configuration.
   */
  private static final String V122 = PARAMS.replace("}", ", VERSION=12.2.0.1.0}");

  private ServerSocket m_smtp;
  /**
   * Synchronized because the responder thread adds to it while the test thread reads it.
   */
  private final List<String> m_rcpts = Collections.synchronizedList(new ArrayList<String>());

  @Before
  public void startMailServer() throws Exception
  {
    // Port 0 lets the system pick a free port, with a backlog of 5, bound to loopback only. The
    // chosen port is published below.
    m_smtp = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
    System.setProperty("mail.smtp.host", InetAddress.getLoopbackAddress().getHostAddress());
    System.setProperty("mail.smtp.port", Integer.toString(m_smtp.getLocalPort()));
    Thread t = new Thread(() -> {
      try {
        // Serves one connection at a time. Each connection runs until QUIT or end of stream, then
        // gets 221.
        while (true)
          try (Socket s = m_smtp.accept();
               BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
               PrintWriter out = new PrintWriter(s.getOutputStream(), true))
          {
            out.println("220 mail");
            boolean data = false;
            for (String l; (l = in.readLine()) != null && !l.equals("QUIT"); )
            {
              // Once DATA has been seen, message body lines are swallowed without a reply until
              // the lone "." that ends the body.
              if (data && !l.equals("."))
                continue;
              if (l.startsWith("RCPT TO:<"))
                m_rcpts.add(l.substring(9, l.length() - 1));
              data = l.equals("DATA");
              // DATA is answered with 354 to ask for the body. Every other command, including the
              // ending ".", gets 250.
              out.println(data ? "354 go on" : "250 ok");
            }
            out.println("221 bye");
          }
      } catch (IOException e) {
        // the server socket is closed
      }
    });
    // A daemon thread, so the accept loop never keeps the JVM alive.
    t.setDaemon(true);
    t.start();
  }

  @After
  public void stopMailServer() throws Exception
  {
    // Closing the socket makes the waiting accept throw, which ends the responder loop.
    m_smtp.close();
    System.clearProperty("mail.smtp.host");
    System.clearProperty("mail.smtp.port");
  }

  @Test
  public void userRegisteredQueriedModifiedUnregisteredDeleted() throws Exception
  {
    assertTrue(ok(m_ghs.registerUser(PARAMS, args("user", "scott", "email", "scott@example.com"))));
    // Registration must have mailed the address by the time registerUser returns.
    assertTrue(m_rcpts.contains("scott@example.com"));
    // The stored user name is qualified with the cluster name, as scott@ghscluster.
    assertTrue(m_ghs.configUser(PARAMS, args()).contains("scott@ghscluster"));
    assertTrue(ok(m_ghs.modifyUser(PARAMS, args("user", "scott", "email", "tiger@example.com"))));
    String config = m_ghs.configUser(V122, args("user", "scott"));
    assertTrue(config, ok(config) && config.contains("tiger@example.com"));
    assertTrue(ok(m_ghs.unregisterUser(PARAMS, args("user", "scott"))));
    // After unregistering, the user's configuration no longer shows the mail address, even though
    // the user has not yet been deleted.
    assertFalse(m_ghs.configUser(V122, args("user", "scott")).contains("tiger@example.com"));
    assertTrue(ok(m_ghs.deleteUser(PARAMS, args("user", "scott"))));
    assertFalse(m_ghs.configUser(PARAMS, args()).contains("scott@ghscluster"));
  }

  @Test
  public void registeredUserSubscribedToSeriesAndUnsubscribed() throws Exception
  {
    assertTrue(ok(m_ghs.registerUser(PARAMS, args("user", "scott", "email", "scott@example.com"))));
    assertTrue(ok(m_ghs.addSeries(PARAMS, args("series", "s1"))));
    assertTrue(ok(m_ghs.subscribeSeries(PARAMS, args("series", "s1", "user", "scott"))));
    ImageSeriesFactory isfact = ImageSeriesFactory.getInstance(repository());
    // The repository itself is read to confirm the subscription holds the qualified user name.
    assertEquals("scott@ghscluster", isfact.fetchImageSeries("s1").getSubscribedUsers().get(0).getUserName());
    assertTrue(ok(m_ghs.unsubscribeSeries(PARAMS, args("series", "s1", "user", "scott"))));
    assertTrue(isfact.fetchImageSeries("s1").getSubscribedUsers().isEmpty());
  }

  @Test
  public void unknownUserIsNotDeleted() throws Exception
  {
    String result = m_ghs.deleteUser(PARAMS, args("user", "nosuchuser"));
    // Deleting an unknown user must fail with code 1016.
    assertTrue(result, !ok(result) && result.contains("1016"));
  }
}
