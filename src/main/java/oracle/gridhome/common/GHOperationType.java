/*
 * Holds string-valued enums that label operation types and the individual steps inside them. Each
 * enum keeps its label in a private m_value field set by its constructor, and overrides toString
 * to return that label instead of the constant name. As a result, string concatenation and logging
 * show the label, for example ADDNODES_WC prints as "ADDNODES_WORKINGCOPY". Enum.valueOf still
 * matches constant names, not these labels, so a label string cannot be turned back into a
 * constant that way.
 */
package oracle.gridhome.common;

public class GHOperationType
{

	/**
	 * Top-level operation kinds; all but the last two use their constant name as the label, while
	 * ADDNODES_WC and DELETENODES_WC expand WC to WORKINGCOPY.
	 */
	public static enum METHOD
	{
		ADD_DATABASE ( "ADD_DATABASE" ),
		ADD_WORKINGCOPY ( "ADD_WORKINGCOPY" ),
		DELETE_WORKINGCOPY ( "DELETE_WORKINGCOPY" ),
		MOVE_DATABASE ( "MOVE_DATABASE" ),
		UPGRADE_DATABASE ( "UPGRADE_DATABASE" ),
		MOVE_GIHOME ("MOVE_GIHOME" ),
		UPGRADE_GIHOME ("UPGRADE_GIHOME" ),
		ADDNODES_WC ("ADDNODES_WORKINGCOPY" ),
		DELETENODES_WC ("DELETENODES_WORKINGCOPY" );

		/**
		 * Set once by the constructor and returned as is by toString.
		 */
		private String m_value;
		METHOD ( String value )
		{ m_value = value; }

		@Override
		public String toString()
		{ return m_value; }
	}

	/**
	 * Labels for a database move and the patched-working-copy creation step inside it.
	 */
	public static enum DATABASE_MOVE
	{
		GH_DB_MOVE ( "DATABASE_MOVE" ),
		GH_DB_MOVE_PWC_CREATION ( "DATABASE_MOVE_PWC_CREATION" );
		private String m_value;

		DATABASE_MOVE( String value )
		{ m_value = value; }

		@Override
		public String toString()
		{ return m_value; }

	}
	/**
	 * Labels for a grid infrastructure home move and its patched-working-copy creation step; the
	 * second label differs from its constant name, so compare by toString output, not by name().
	 */
	public static enum GIHOME_MOVE
	{
		GH_GI_MOVE ( "GIHOME_MOVE" ),
		GH_GI_PWC_CREATION ( "GIHOME_PWC_CREATON" );
		private String m_value;

		GIHOME_MOVE( String value )
		{ m_value = value; }

		@Override
		public String toString()
		{ return m_value; }
	}

	/**
	 * Labels for a grid infrastructure home upgrade and its configuration, configuration-tool
	 * command and client config/add/start steps.
	 */
	public static enum GIHOME_UPGRADE
	{
		GH_GI_UPGRADE ( "GIHOME_UPGRADE"),
		GH_GI_UPG_CONFIG ( "GIHOME_UPGRADE_CONFIG"),
		GH_GI_UPG_CFGTOOLCMD ( "GIHOME_UPGRADE_CFGTOOLCMD"),
		GH_GI_UPG_GHCCONFIG ( "GIHOME_UPGRADE_GHCCONFIG"),
		GH_GI_UPG_GHCADD ( "GIHOME_UPGRADE_GHCADD"),
		GH_GI_UPG_GHCSTART ( "GIHOME_UPGRADE_GHCSTART");

		private String m_value;
		GIHOME_UPGRADE( String value )
		{ m_value = value; }

		@Override
		public String toString()
		{ return m_value; }
	}

	/**
	 * Image creation steps covering volume, ACFS file system, export, mount, ownership, copy and
	 * snapshot; declaration order fixes ordinal() and the order values() returns them in.
	 */
	public enum IMG_CREATE
	{
		GH_IMG_CREATE ( "IMAGE_CREATE" ),
		GH_IMG_CRVOL ( "IMAGE_CREATE_VOL" ),
		GH_IMG_CRFS ( "IMAGE_CREATE_ACFS" ),
		GH_IMG_STFS ( "IMAGE_START_ACFS" ),
		GH_IMG_ADDEXP ( "IMAGE_ADD_EXPORTFS" ),
		GH_IMG_STREXP ( "IMAGE_START_EXPORTFS" ),
		GH_IMG_MNT ( "IMAGE_MNT_FS" ),
		GH_IMG_CHOWN ( "IMAGE_CHANGE_OWNER" ),
		GH_IMG_COPY ( "IMAGE_COPY_HOME" ),
		GH_IMG_CRSNAP ( "IMAGE_CREATE_SNAP" );

		private String m_value;
		IMG_CREATE ( String value )
		{ this.m_value = value; }

		@Override
		public String toString()
		{ return m_value; }

	}

	/**
	 * Working copy creation steps; the LOCAL-prefixed constants carry labels containing
	 * WORKINGCOPY_LOCAL, separating them from the shared export and mount steps.
	 */
	public static enum WC_ADD
	{

		GH_WC_ADD ( "WORKINGCOPY_ADD" ),
		GH_WC_CRSNAP ("WORKINGCOPY_CREATE_SNAP" ),
		GH_WC_ADDEXP ("WORKINGCOPY_ADD_EXPORTFS" ),
		GH_WC_STREXP ("WORKINGCOPY_START_EXPORTFS" ),
		GH_WC_MNT ( "WORKINGCOPY_MNT_FS" ),
		GH_WC_LOCAL_CRVOL ( "WORKINGCOPY_LOCAL_CREATE_VOL" ),
		GH_WC_LOCAL_CRFS ( "WORKINGCOPY_LOCAL_CREATE_ACFS" ),
		GH_WC_LOCAL_STFS ( "WORKINGCOPY_LOCAL_START_ACFS" ),
		GH_WC_LOCAL_COPY ( "WORKINGCOPY_LOCAL_COPY" ),
		GH_WC_LOCAL_CRSNAP ( "WORKINGCOPY_LOCAL_CREATE_SNAP" ),
		GH_WC_LOCAL_REMCOPY ( "WORKINGCOPY_LOCAL_REMOTE_COPY" ),
		GH_WC_LPMMOUNT ( "WORKINGCOPY_LPMMOUNT" ),
		GH_WC_CHOWN ( "WORKINGCOPY_CHANGE_OWNER" ),
		GH_WC_CHGRP ( "WORKINGCOPY_CHANGE_GROUP" ),
		GH_WC_CHOWNGRP ( "WORKINGCOPY_CHANGE_OWNERGROUP" ),
		GH_WC_CLONE ("WORKINGCOPY_CLONE_ACTION"),
		GH_WC_ROOTSCRIPT ( "WORKINGCOPY_EXECUTE_ROOTSCRIPT" ),
		GH_WC_DETACHHOME ("WORKINGCOPY_DETACH_HOME"),
		GH_WC_ATTACHHOME ("WORKINGCOPY_ATTACH_HOME"),
		GH_WC_CRDB ("WORKINGCOPY_CREATE_DATABASE");

		private String m_value;
		WC_ADD( String value )
		{ this.m_value = value; }

		@Override
		public String toString()
		{ return m_value; }

	}

	/**
	 * Steps for adding a grid infrastructure working copy, from snapshot export and mount through
	 * cloning, root scripts on local and remote nodes, and unmount.
	 */
	public static enum WC_GI_ADD
	{
		GH_GI_ADD ( "WORKINGCOPY_GI_ADD" ),
		GH_GI_SNAPEXP ( "WORKINGCOPY_GI_SNAPEXP" ),
		GH_GI_MNT ( "WORKINGCOPY_GI_MOUNT" ),
		GH_GI_CHOWN ( "WORKINGCOPY_GI_CHOWN" ),
		GH_GI_COPYLOCALNODE ( "WORKINGCOPY_GI_COPYLOCALNODE" ),
		GH_GI_CLONE ( "WORKINGCOPY_GI_CLONE" ),
		GH_GI_COPYREMNODE ( "WORKINGCOPY_GI_COPYREMNODE" ),
		GH_GI_ATTACHHOME ( "WORKINGCOPY_GI_ATTACHHOME" ),
		GH_GI_CONFIG ( "WORKINGCOPY_GI_CONFIG" ),
		GH_GI_RHPC_ADD ( "WORKINGCOPY_GI_RHPC_ADD" ),
		GH_GI_RHPC_START ( "WORKINGCOPY_GI_RHPC_START" ),
		GH_GI_RSLOCAL ( "WORKINGCOPY_GI_ROOTSCRIPT_LOCAL" ),
		GH_GI_RSREMOTE ( "WORKINGCOPY_GI_ROOTSCRIPT_REMOTE" ),
		GH_GI_CFGTOOLCMD ( "WORKINGCOPY_GI_CFGTOOLCMD" ),
		GH_GI_GHCCONFIG ( "WORKINGCOPY_GI_GHCCONFIG" ),
		GH_GI_LPMSETUP ( "WORKINGCOPY_GI_LPMSETUP" ),
		GH_GI_LPMMOUNT ( "WORKINGCOPY_GI_LPMMOUNT" ),
		GH_GI_UNMNT ( "WORKINGCOPY_GI_UNMOUNT" );

		private String m_value;
		WC_GI_ADD( String value )
		{ this.m_value = value; }

		@Override
		public String toString()
		{ return m_value; }

	}

	/**
	 * Steps for adding a node to a grid infrastructure home; labels here use a GI_ prefix with no
	 * WORKINGCOPY part.
	 */
	public static enum ADDNODE_GI
	{
		GH_GI_ADD_NODE ( "GI_ADD_NODE" ),
		GH_GI_COPY_HOME ( "GI_COPY_HOME" ),
		GH_GI_SETUP_LPM ( "GI_SETUP_LPM" ),
		GH_GI_MOUNT_LPM ( "GI_MOUNT_LPM" ),
		GH_GI_CLONE_HOME ( "GI_CLONE_HOME" ),
		GH_GI_ADDNODE_SCRIPT ( "GI_ADDNODE_SCRIPT" ),
		GH_GI_ROOT_SCRIPT ( "GI_ROOT_SCRIPT" );

		private String m_value;
		ADDNODE_GI( String value )
		{ this.m_value = value; }

		@Override
		public String toString()
		{ return m_value; }
	}

}
