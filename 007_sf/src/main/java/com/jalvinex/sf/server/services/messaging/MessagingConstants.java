package com.jalvinex.sf.server.services.messaging;

import com.jalvinex.sf.server.types.RegPath;

/**
 * Globals for MessagingService.
 *
 */
public class MessagingConstants {

	/**
	 * Also part of both transport registry paths below, e.g.
	 * "/sys/services/MessagingService/transports", so renaming it moves those registry entries.
	 */
	public static final String SERVICE_NAME = "MessagingService";

	/**
	 * Transport registry marker.
	 */
	public static final RegPath TRANSPORT_LIST_REGPATH = new RegPath("/sys/services/" + SERVICE_NAME + "/transports");

	/**
	 * Transport registry directory.
	 */
	public static final RegPath TRANSPORT_CONFIG_REGPATH = new RegPath("/sys/" + SERVICE_NAME + "/transports");

	/**
	 * Transport configurations file.
	 */
	public static final String TRANSPORT_CONFIG_FILE_URL = "/META-INF/messaging-transports.xml";

	/**
	 * Tags for parsing transport configs from file.
	 */
	public static final String TAG_HANDLE_NAME = "handle-name";
	/**
	 * Like TAG_HANDLE_NAME, these are element names in messaging-transports.xml; they have to
	 * match the tags in that file exactly.
	 */
	public static final String TAG_HANDLE_VERSION = "handle-version";
	public static final String TAG_HANDLE_DESC = "description";
	/**
	 * Holds the name of the class that implements the transport.
	 */
	public static final String TAG_IMPLEMENTATION_CLASS = "implementation-class";
	public static final String TAG_HANDLE_PARAMETERS = "handle-parameters";

	public static final String SERVICE_PACKAGE = "com.jalvinex.sf.server.apps.sfmain.messaging";

	public static final String HEADER_REPLY_TO = "Reply-to";

	/**
	 * Header for parent message id
	 */
	public static final String HEADER_IN_REPLY_TO = "In-Reply-To";

	/**
	 * Standard mail header names, spelled as they appear in a message.
	 */
	public static final String HEADER_FROM = "From";

	public static final String HEADER_TO = "To";

	public static final String HEADER_CC = "Cc";

	/**
	 * A body content type is followed by MESSAGE_BODY_CONTENT_TYPE_SUFFIX and a charset, e.g.
	 * "text/plain" + "; charset=" + "UTF-8".
	 */
	public static final String HEADER_CONTENT_TYPE = "Content-Type";

	public static final String HEADER_CONTENT_TRANSFER_ENCODING = "Content-Transfer-Encoding";

	public static final String HEADER_PRECEDENCE = "Precedence";

	/**
	 * Reply-to setting values; these are settings, not header names, unlike HEADER_REPLY_TO.
	 */
	public static final String REPLY_TO_LIST = "REPLYTOLIST";

	public static final String REPLY_TO_SENDER = "REPLYTOSENDER";

	public static final String NO_REPLY_TO = "NOREPLYTO";

	/**
	 * Property named for forum settings
	 */
	public static final String FORUM_REPLYTO = "Forum.replyTo";

	/**
	 * Forum property keys share the "Forum." prefix with FORUM_REPLYTO.
	 */
	public static final String FORUM_TYPE = "Forum.forumType";

	public static final String FORUM_CAPTCHA = "Forum.captcha";

	/**
	 * Custom headers
	 */
	public static final String HEADER_X_PREFIX = "X-TeamForge-";

	/**
	 * Every custom header begins with HEADER_X_PREFIX; a new one should keep that prefix and also
	 * be added to HEADER_X_CUSTOM_LIST.
	 */
	public static final String HEADER_X_SERVERNAME = "X-TeamForge-ServerName";

	public static final String HEADER_X_PROJECTID = "X-TeamForge-ProjectId";

	public static final String HEADER_X_APPLICATION = "X-TeamForge-Application";

	public static final String HEADER_X_FOLDERID = "X-TeamForge-FolderId";

	public static final String HEADER_X_TYPE = "X-TeamForge-Type";
	
	public static final String HEADER_X_ASSIGNEDTO = "X-TeamForge-AssignedTo";
	
	public static final String HEADER_X_STATUS = "X-TeamForge-Status";
	
	public static final String HEADER_X_FORUM = "X-TeamForge-Forum";
	
	public static final String HEADER_X_PENDING_APPROVAL = "X-TeamForge-Pending-Approval";
	
	public static final String HEADER_X_POSTID = "X-TeamForge-PostId";
	
	/**
	 * SourceForge SCM related information
	 */
	public static final String HEADER_X_COMMIT = "X-TeamForge-CommitPath";
	
	/**
	 * Like the other custom headers, this one is included in HEADER_X_CUSTOM_LIST.
	 */
	public static final String HEADER_X_PLANNINGFOLDER = "X-TeamForge-PlanningFolder";
	
	/**
	 * Helps save along each notification whether the artifact is monitored by the recipient or not
	 */
	public static final String HEADER_X_ARTIFACT_MONITORED = "X-TeamForge-Artifact-Monitored";
	
	/** 
	 * Helps save along the item component hid 
	 */
	public static final String HEADER_X_ITEMID = "X-TeamForge-ItemId";
	
	/**
	 * Custom header names
	 */
	public static final String[] HEADER_X_CUSTOM_LIST = {HEADER_X_SERVERNAME, HEADER_X_PROJECTID, HEADER_X_APPLICATION,
		HEADER_X_FOLDERID, HEADER_X_TYPE,HEADER_X_ASSIGNEDTO,HEADER_X_STATUS, HEADER_X_FORUM, HEADER_X_ARTIFACT_MONITORED, HEADER_X_PENDING_APPROVAL, HEADER_X_POSTID, HEADER_X_COMMIT, HEADER_X_ARTIFACT_MONITORED, HEADER_X_PLANNINGFOLDER, HEADER_X_ITEMID};

	/**
	 * Default Template Locale.
	 */
	public static final String MESSAGE_TEMPLATE_DEFAULT_LOCALE = "en";

	/**
	 * Locale separator.
	 */
	public static final String MESSAGE_TEMPLATE_LOCALE_SEPARATE = "_";

	/**
	 * Suffix appended to the message body content type before the charset.
	 */
	public static final String MESSAGE_BODY_CONTENT_TYPE_SUFFIX = "; charset=";
	
	/**
	 * Matches one '<' or '>' character, e.g. in "<id@host>" it matches both brackets and nothing
	 * else.
	 */
	public static final String HEADER_REGEXP = "[<>]";

	/**
	 * User for message templates
	 */
	public static final String MESSAGE_TEMPLATE_USER = "admin";

	/**
	 * Template Directory
	 */
	public static final String EMAIL_TEMPLATES_DIR = "/templates/mail";

	/**
	 * Locale
	 */
	public static final String JAPANESE_LOCALE = "ja";

	/**
	 * Template File Extension
	 */
	public static final String TEMPLATES_FILE_EXTN = ".vm";

	/**
	 * Encoding
	 */
	public static final String FILE_ENCODING = "UTF-8";

	/**
	 * Subject Identifier in Email Template File
	 */
	public static final String SUBJECT = "##subject";

	/**
	 * Body Information Identifier in Email Template File
	 */
	public static final String BODY = "##body";

	/**
	 * Directory of Top Bottom HTML files
	 */
	public static final String CUSTOM_TEMPLATES_DIR = "/templates/html";

	/**
	 * Extension format for Top Html File
	 */
	public static final String TOP_HTML_EXTN = "-Top.html";

	/**
	 * Extension format for Bottom Html File
	 */
	public static final String BOTTOM_HTML_EXTN = "-Bottom.html";

}
