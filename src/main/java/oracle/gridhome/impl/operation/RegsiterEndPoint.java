/*
 * run sends the registration string to the server in one UPDATE_GHC_INFO call and traces either
 * the reply or the failure. Nothing is thrown out of run, so the thread always ends quietly.
 */
package oracle.gridhome.impl.operation;

import oracle.ops.mgmt.trace.Trace;

/**
 * Registers a client cluster's end point (host, port, version, subnet, cluster GUID, ... in the
 * Map-toString form) with its server: run on its own thread when the client container starts.
 * A failure is traced; the client registers again at its next start.
 */
public class RegsiterEndPoint implements Runnable
{
  private GHOperationCommonImpl m_ghOpCommImpl;
  private String m_params;

  public RegsiterEndPoint(GHOperationCommonImpl ghOpCommImpl, String params)
  {
    m_ghOpCommImpl = ghOpCommImpl;
    m_params = params;
  }

  public void run()
  {
    ServerProxy proxy = null;
    OperationException oe = null;
    try
    {
      proxy = m_ghOpCommImpl.connect();
      // The argument array and the type-name array must line up one to one: a single String
      // argument, named by its class name.
      String retVal = proxy.invokeAction(ServerProxy.ServerMethod.UPDATE_GHC_INFO.toString(),
                                         new Object[]{m_params},
                                         new String[]{"java.lang.String"});
      Trace.out("Registered end points with the server: " + retVal);
    }
    catch (Exception e)
    {
      Trace.out("%s while registering end points: %s",
                new Object[]{e.getClass().getSimpleName(), e.getMessage()});
    }
    finally
    {
      // closeServerProxy runs on every path, including when connect failed and proxy is still
      // null. Its own OperationException is traced, so it cannot escape the thread.
      try
      {
        m_ghOpCommImpl.closeServerProxy(proxy, oe);
      }
      catch (OperationException e)
      {
        Trace.out("OperationException: " + e.getMessage());
      }
    }
  }
}
