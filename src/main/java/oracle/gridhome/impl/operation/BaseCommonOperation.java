/*
 * Holds the two container-wide objects an operation is built with and returns them unchanged. It
 * does no work of its own, and both references are set once, in the constructor.
 */
package oracle.gridhome.impl.operation;

import oracle.gridhome.container.GHMBeanCommon;

/**
 * The pair every operation of a container shares: the container's MBean common part and its
 * GHOperationCommonImpl, through which an operation builds further operations.
 */
public class BaseCommonOperation
{
  private GHMBeanCommon m_GHMBeanCommon;
  private GHOperationCommonImpl m_ghOpCommImpl;

  public BaseCommonOperation(GHMBeanCommon ghMBeanCommon, GHOperationCommonImpl ghOpCommImpl)
  {
    m_GHMBeanCommon = ghMBeanCommon;
    m_ghOpCommImpl = ghOpCommImpl;
  }

  public GHOperationCommonImpl getGHOperationCommon()
  {
    return m_ghOpCommImpl;
  }

  public GHMBeanCommon getGHMBeanCommon()
  {
    return m_GHMBeanCommon;
  }
}
