/*
 * Servlet context listener that starts and stops the grid home container. On startup it
 * initializes the SRVM context and checks whether a grid home server or client is present. It then
 * builds a trace file path under the Oracle base, turns on trace logging to that file, and creates
 * and initializes a GHController against the platform MBean server. Shutdown runs in reverse:
 * controller, logger, then SRVM context. The controller is static, so isGHOK reaches the same
 * instance. The logger field is set only during startup, so shutdown relies on startup having
 * reached logger setup.
 */
package oracle.gridhome.container;

import java.io.File;
import java.lang.management.ManagementFactory;

import javax.management.MBeanServer;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.gridhome.GridHomeFactory;
import oracle.cluster.logger.FileOutput;
import oracle.cluster.logger.SRVLevel;
import oracle.cluster.logger.TraceLogger;
import oracle.cluster.logger.TraceLoggerFactory;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.util.SRVMContext;
import oracle.gridhome.impl.container.GHController;
import oracle.gridhome.impl.operation.GHOperationCommonImpl;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.trace.Trace;

/**
 * GHContainer startup/shutdown: logging setup, initialization and termination
 */
public class GHWebLifeCycleCallBack implements ServletContextListener
{

	private Version m_GHVersion = null;

	private static GHController s_GHController = null;
	private TraceLogger m_tlogger;
	// Log file specific switches

	private static boolean s_bAppend = true;
	private static boolean s_bSavePreviousLog = false;
	/**
	 * 10 * 1024 * 1024 = 10485760 bytes, passed to FileOutput as the size limit together with the
	 * file count below.
	 */
	private static int s_maxLogOutputSize = 1024 * 1024 * 10;
	private static int s_maxLogOutputFiles = 10;
	private static String s_MBEANSERVER_DOMAIN = "gridhome";

	/** Default constructor. */
	public GHWebLifeCycleCallBack()
	{

	}

	/**
	 * Initializes the SRVM context, enables file logging for the server or
	 * client container and starts the GHController.
	 */
	@Override
	public void contextInitialized(final ServletContextEvent sce)
	{
		System.out.println( "[GH Class Path]" + System.getProperty( "java.class.path" ) );
		try {

			SRVMContext ctx = SRVMContext.getInstance();
			ctx.init();
			String crsHome = new Util().getCRSHome();
			ClusterwareInfo cwi = new ClusterwareInfo();
			// Starts as GHS, so if neither server nor client is found the container still counts
			// as a server and logs to rhpserver.log.
			GHOperationCommonImpl.ContainerType containerType = GHOperationCommonImpl.ContainerType.GHS;


			String fileName = null;
			String oracleBase = cwi.getOracleBaseLoc( crsHome, new Version() );

			GridHomeFactory ghFact = GridHomeFactory.getInstance();

			String hostName = null;
			
			// The node name lookup shares this try with the server lookup, so hostName is set only
			// when getLocalNodeName returns normally.
			try {
				ClusterUtil cutil = new ClusterUtil();
				hostName = cutil.getLocalNodeName();

				// The returned object is discarded; only whether this throws NotExistsException
				// matters.
				ghFact.getGridHomeServer();
				containerType = GHOperationCommonImpl.ContainerType.GHS;
			}
			catch (NotExistsException e) {
				// Reached only when the server lookup failed with NotExistsException; a client
				// found here switches the log name to rhpclient.log.
				try {
					ghFact.getGridHomeClient();
					containerType = GHOperationCommonImpl.ContainerType.GHC;
				}
				catch (NotExistsException ne) {
					Trace.out( "GHS and GHC not Found ..!!" );
				}

			}
			
			if ( containerType == GHOperationCommonImpl.ContainerType.GHS )
				fileName = "rhpserver.log";
			else
				fileName = "rhpclient.log";

			Trace.out( "FileName: " + fileName );
			
			// Example: Oracle base /u01/app/grid, node node1 and a server container give
			// /u01/app/grid/crsdata/node1/rhp/rhpserver.log on a system that uses / as separator.
			String traceFileName = oracleBase + File.separator + "crsdata" + File.separator + hostName + File.separator + "rhp" + File.separator + fileName;
			
			System.out.println( "Trace file name: " + traceFileName );

				// Enable tracing and Logging
				// Initialise Logging
				TraceLoggerFactory.getInstance();
				m_tlogger = TraceLoggerFactory.getTraceLogger();
				// SRVLevel.ENTRY_EXIT is converted to the logger's numeric level before being
				// applied with setLevel.
				int defaultValue = m_tlogger.convertToTraceLevel( SRVLevel.ENTRY_EXIT );
				m_tlogger.traceEnabled( true );
				m_tlogger.setLevel( defaultValue );
				m_tlogger.nativeTraceEnabled( true );
				m_tlogger.JNITraceEnabled( true );
				// Opens the file in append mode without saving the previous log.
				FileOutput fout = new FileOutput( traceFileName, s_maxLogOutputSize, s_maxLogOutputFiles, s_bAppend,
						s_bSavePreviousLog );
				m_tlogger.addOutput( fout );
				Trace.out( "Logging has been enabled at " +traceFileName );

				Trace.out( "Initialised SRVM Context for Gridhomes" );
				Trace.out( "Tracing is enabled in environment" );
			

			
			// All GHS/GHC level bootstrap for operation container has to be done here
			MBeanServer mbsr = ManagementFactory.getPlatformMBeanServer();
			// Needs the platform MBean server; stored statically so contextDestroyed and isGHOK
			// use this instance.
			s_GHController = new GHController( mbsr );
			s_GHController.initialize();
		}
		catch (Exception e) {
			// Any checked or runtime failure during startup leaves this method wrapped as a
			// RuntimeException.
			throw new RuntimeException( e );

		}

	}

	@Override
	public void contextDestroyed(final ServletContextEvent sce)
	{
		try {
			// Null when startup failed before the controller was created.
			if ( s_GHController != null )
			{ s_GHController.shutdown(); }
			else
			{ Trace.out( "GH factory does not exist." ); }
			/**
			 * Terminate logger and SRVM Context
			 */
			m_tlogger.close();
			Trace.out( "Terminating SRVM Context for GridHomes" );
			SRVMContext ctx = SRVMContext.getInstance();
			ctx.term();
		}
		catch (Exception e) {
			throw new RuntimeException( e );

		}

	}

	/**
	 * Package-private delegate to the controller's check; needs contextInitialized to have created
	 * s_GHController first.
	 */
	static void isGHOK()
	{
		s_GHController.isGHOK();
	}

}
