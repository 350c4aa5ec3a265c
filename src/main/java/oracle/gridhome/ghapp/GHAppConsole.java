package oracle.gridhome.ghapp;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.PasswordAuthentication;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Set;

import oracle.cluster.consoleapps.resources.MessageBundle;
import oracle.cluster.jwccred.common.StoreException;
import oracle.cluster.jwccred.users.CRSCredManager;
import oracle.cluster.jwccred.users.CredentialsControl;
import oracle.cluster.jwccred.users.CredentialsCtlImpl;
import oracle.cluster.jwccred.users.CredentialsManager;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.Utils;

/**
 * GHAppConsole
 * Usage: ghappconsole -autogenerate
 * This console app should be executed without any additional
 * command-line arguments
 */
public class GHAppConsole
{
	// Constants
	static final int EXIT_CODE_OK = 0;
	/**
	 * Stays the exit code unless a path below sets EXIT_CODE_OK. The constructor starts every run
	 * at EXIT_CODE_ERROR.
	 */
	static final int EXIT_CODE_ERROR = 1;

	//JAZN constants
	private static final String GH_REALM = "jazn.com";
	private static final String GH_ROLE = "qos_admin";

	// OCRWalletCredentials constants
	private static final String GH_WALLET_TYPE = "GHADMIN";
	private static final String GH_WALLET_NAME = "";
	private static final String GH_OC4J_ADMIN = "oc4jadmin";

	
	private static final String RHP_JWC_INSTANCE = "rhp";
	private static final String RHP_JWC_ADMIN = "jwcadmin";

	// Password Generator Constants
	private static final String EMPTY_STRING = "";
	private static final String PASSWD_ALGORITHM = "SHA1PRNG"; // Secure Random
	// Password
	// Generation
	// Algorithm
	private static final int PASSWORD_LENGTH = 16;

	private static final int LOWERCASE_RANGE = 26; // Range of a-z
	// lowercase
	private static final int UPPERCASE_RANGE = 26; // Range of A-Z
	// uppercase
	private static final int NUMBERS_RANGE = 10; // Range of 0-9 digits

	private CredentialsControl m_credentialsControl;
	private MessageBundle m_messageBundle;
	// input
	private CommandOption m_commandOption;

	// output
	protected String m_commandOutput;
	protected int m_exitCode;
	private boolean m_tomcat = false;
	/**
	 * Public Constructor. Creates a new ghappconsole object
	 */
	public GHAppConsole()
	{
		// default exit error code to 1
		m_exitCode = EXIT_CODE_ERROR;
		// initialize command output to empty string
		m_commandOutput = EMPTY_STRING;
		m_messageBundle = new MessageBundle();
		// Chooses both the credential backend in getCredentialsControl and the admin user name in
		// autoGenerate.
		m_tomcat = Utils.useTomcat();
	}

	private String getJaznConfigFilePath() 
	{
	  // If ORACLE_HOME is unset, getenv returns null and the path starts with the text "null".
	  return System.getenv("ORACLE_HOME") +
             File.separator + "oc4j" + 
             File.separator + "j2ee" + 
             File.separator + "home" + 
             File.separator + "OC4J_GH_config" + 
             File.separator + "jazn.xml";
	}
	
	/**
	 * Built once and cached in m_credentialsControl. On the OC4J branch, any reflection failure is
	 * only traced: the field stays null, null is returned, and the next call tries again.
	 */
	private CredentialsControl getCredentialsControl() throws StoreException
	{
	  // which credentials control we are going to use
	  if (m_credentialsControl == null)
	  {
	    if (m_tomcat)
	    { // use Tomcat
	      CredentialsManager credMngr = new CRSCredManager(RHP_JWC_INSTANCE);
	      m_credentialsControl = new CredentialsCtlImpl(credMngr, new String[0]);
	    }
	    else {
		    // Use OC4J
		    try
		    {
		      // Loaded by name, so this class links without them. A missing class ends in the
		      // ClassNotFoundException catch below.
		      Class credCtrlImplCls = Class.forName("oracle.cluster.jwccred.users.CredentialsControlImpl");
		      Class jaznCredCls     = Class.forName("oracle.cluster.jwccred.users.JAZNCredentials");
		      Class ocrWalletCredCls= Class.forName("oracle.cluster.jwccred.users.OCRWalletCredentials");
		      
		      Constructor jaznCredConstructor = jaznCredCls.getConstructor(String.class, String.class, String.class, boolean.class);
		      Object jaznCredMgr = jaznCredConstructor.newInstance(getJaznConfigFilePath(),GH_REALM,GH_ROLE,false);
		      
		      Constructor ocrWalletCredConstructor = ocrWalletCredCls.getConstructor(String.class, String.class);
		      Object ocrWalletCredMgr = ocrWalletCredConstructor.newInstance(GH_WALLET_TYPE, GH_WALLET_NAME);
		    
		      Set<String> reservedUsers = new HashSet<String>();
		      reservedUsers.add(GH_OC4J_ADMIN);
		      
		      Set<CredentialsManager> replicaCredMgrs = new HashSet<CredentialsManager>();
		      replicaCredMgrs.add((CredentialsManager) jaznCredMgr);
		      
		      // Arguments must follow this (CredentialsManager, Set, Set) order. A different
		      // signature fails with NoSuchMethodException.
		      Constructor credCtrlImplConstructor = credCtrlImplCls.getConstructor(CredentialsManager.class, Set.class, Set.class);
		      m_credentialsControl = (CredentialsControl) credCtrlImplConstructor.newInstance((CredentialsManager) ocrWalletCredMgr,replicaCredMgrs,reservedUsers);
		    } catch (ClassNotFoundException e) 
		    {
		      Trace.out(e.getMessage());
		    } catch (IllegalAccessException e)
		    {
		      Trace.out(e.getMessage());
		    } catch (InstantiationException e)
		    {
		      Trace.out(e.getMessage());
		    } catch (InvocationTargetException e)
		    {
		      Trace.out(e.getMessage());
		    } catch (NoSuchMethodException e)
		    {
		      Trace.out(e.getMessage());
		    }
	    }
	  }
	  return m_credentialsControl;
	}

	/**
	 * CommandOption
	 * Available command options
	 */
	enum CommandOption
	{
		/**
		 * Arguments are matched with equals, so option text must be exact and case-sensitive.
		 */
		AUTOGENERATE("-autogenerate"), HELP("-help");
		// private member variable
		private String m_option;

		CommandOption(String option)
		{
			m_option = option;
		}

		/**
		 * Returns the command line text of this option
		 * 
		 * @return String option text
		 */
		public String getOption()
		{
			return m_option;
		}
	}

	/**
	 * generateRandomPassword
	 * Internal API to generate a random password for the admin user
	 * 
	 * @return A char array with the password generated
	 */
	private char[] generateRandomPassword() throws Exception
	{
		// Create Java Secure Random Object
		SecureRandom sr;
		// A NoSuchAlgorithmException here reaches the catch in autoGenerate and leaves exit code
		// 1.
		sr = SecureRandom.getInstance(PASSWD_ALGORITHM);
		char[] password = new char[PASSWORD_LENGTH];

		for(int i = 0; i < PASSWORD_LENGTH;)
		{
			// Each pass draws one candidate per class and keeps one at random, so each class wins
			// a third of the time. A given lowercase letter has a 1/78 chance and a given digit
			// 1/30. No class is guaranteed to appear in the 16 characters.
			char chars[] =
			{
			        (char) ('a' + sr.nextInt(LOWERCASE_RANGE)),
			        (char) ('A' + sr.nextInt(UPPERCASE_RANGE)),
			        (char) ('0' + sr.nextInt(NUMBERS_RANGE)) };
			password[i++] = chars[sr.nextInt(chars.length)];
		}
		return password;
	}

	/**
	 * Internal API that generates an 16 character alpha-numeric password for
	 * the admin user on the GH.
	 */
	private void autoGenerate()
	{
		try
		{
			// Check current user is CRS home user
			if(! isCallerCrsHomeOwner())
			{
				// Exit code stays EXIT_CODE_ERROR, and the output holds the message set by
				// isCallerCrsHomeOwner.
				return;
			}
			// Same text as GH_OC4J_ADMIN.
			String user = "oc4jadmin";
			if(m_tomcat)
			{
				Trace.out("Using Tomcat");
				user = RHP_JWC_ADMIN;
			}
			// Check if credentials already exist. If already exist then do an
			// update to JAZN
			if(getCredentialsControl().existsCredentialFor(user))
			{
				if(! m_tomcat)
				{
				  Class credCtrlImplCls = Class.forName("oracle.cluster.jwccred.users.CredentialsControlImpl");
				  Class jaznCredCls     = Class.forName("oracle.cluster.jwccred.users.JAZNCredentials");
				  
				  Constructor jaznCredConstructor = jaznCredCls.getConstructor(String.class, String.class, String.class, boolean.class);
				  Object jaznCredMgr = jaznCredConstructor.newInstance(getJaznConfigFilePath(),GH_REALM,GH_ROLE,false);
				  
				  Constructor credCtrlImplConstructor = credCtrlImplCls.getConstructor(CredentialsManager.class, Set.class, Set.class);
				  CredentialsControl jaznCredentialsControl = (CredentialsControl) credCtrlImplConstructor.newInstance((CredentialsManager) jaznCredMgr,null,null);

				  jaznCredentialsControl.updateCredential(getCredentialsControl().
								      getAuthentication(user));
				}
			}
			else
			{

				// A new random password is created only when no credential exists for the user.
				PasswordAuthentication credential = new PasswordAuthentication(user,
				        generateRandomPassword());
				getCredentialsControl().addCredential(credential);
			}
			// successful
			m_commandOutput = EMPTY_STRING;
			m_exitCode = EXIT_CODE_OK;
		}
		catch (Exception e)
		{
			// Any failure, including reflection errors, lands here and leaves exit code 1.
			m_commandOutput = e.getLocalizedMessage();

		}
	}

	/**
	 * isCallerCrsHomeOwner
	 * Checks that the process is running as the crs home owner. Sets the
	 * command output to the error message and returns false otherwise.
	 * 
	 * @return boolean
	 */
	private boolean isCallerCrsHomeOwner()
	{
		// When HAS_DEVELOPMENT_ENVIRONMENT is set to any value, the owner check is skipped and the
		// method returns true.
		if(System.getenv("HAS_DEVELOPMENT_ENVIRONMENT") == null)
		{
			try
			{
				Util util = new Util();
				util.checkOracleUser(util.getCRSHome(), false);
			}
			catch (UtilException ue)
			{
				m_commandOutput = ue.getLocalizedMessage();
				return false;
			}
		}
		return true;
	}

	/*
	 * Internal API to validate the command args for this command. Sets the
	 * command option to perform; if invalid an error message is provided.
	 * @param args
	 *        String [] the arguments of this command
	 */
	private void validateCommandArgs(String[] args)
	{
		boolean validOption = false;
		boolean validArgs = false;
		// Defaults to HELP so performCommand always has an option, even after an error.
		m_commandOption = CommandOption.HELP;
		// validate arguments
		if(args.length >= 1)
		{
			if(CommandOption.HELP.getOption().equals(args[0]))
			{
				validOption = true;
				m_commandOption = CommandOption.HELP;
				validArgs = (args.length == 1);
			}
			else if(CommandOption.AUTOGENERATE.getOption().equals(args[0]))
			{
				validOption = true;
				m_commandOption = CommandOption.AUTOGENERATE;
				validArgs = (args.length == 1);
			}
			else if(args.length > 1)
			{
				validArgs = (args.length == 3);
			}
			// error invalid option specified
			if(! validOption)
			{
				//assume that the command name is the first argument
				//and the option is the second argument
				String invalidOption = (args.length == 1)? args[0] : args[1];
				m_commandOutput = m_messageBundle.getErrorMessage("1000", new Object[]
				                                                                                                         { invalidOption });
			}
			// error invalid number of arguments given
			else
			if(! validArgs)
			{
				m_commandOutput = m_messageBundle.getErrorMessage("1001", new Object[]
				                                                                                                         { m_commandOption.getOption() });

				// A known option with extra arguments falls back to HELP, so "-autogenerate x"
				// never generates a password and exits with 1.
				m_commandOption = CommandOption.HELP;
			}
		}
		else
		{
			// error invalid option specified
			m_commandOutput = m_messageBundle.getErrorMessage("1000", new Object[]
			                                                                                                         { EMPTY_STRING });
			Trace.out("invalid option");
		}
	}

	/**
	 * printCommandUsage
	 * Internal API that sets the exit code depending on whether an error
	 * message was recorded
	 */
	private void printCommandUsage()
	{
		// successful
		if(m_commandOutput.isEmpty())
		{
			m_exitCode = EXIT_CODE_OK;
		}
		// error
		else
		{
			m_exitCode = EXIT_CODE_ERROR;
		}
	}

	/**
	 * performCommand
	 * Internal API that performs the validated command option.
	 * 
	 * @param args
	 *        String [] the arguments of this command
	 */
	private void performCommand(String[] args)
	{
		switch(m_commandOption)
		{
		case AUTOGENERATE:
			autoGenerate();
			break;
		case HELP:
			printCommandUsage();
			break;
		default:
			break;
		}
	}

	/**
	 * Public API that validates and performs the command
	 * 
	 * @param args
	 *        String [] the arguments of this command
	 */
	public void execute(String[] args)
	{
		// validate command args
		validateCommandArgs(args);

		// perform command
		performCommand(args);
	}

	public static void main(String[] args)
	{
		// instantiate as ghappconsole object
		GHAppConsole ghconsole = new GHAppConsole();

		// execute command
		Trace.out("Executing ghappconsole");
		ghconsole.execute(args);
		// Printed even when empty, so a successful run writes a blank line.
		System.out.println(ghconsole.m_commandOutput);
		System.exit(ghconsole.m_exitCode);
	}
}
