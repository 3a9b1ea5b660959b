package com.jalvinex.sf.server.services.configuration;

import com.jalvinex.sf.server.services.core.EntityDO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Carries site-wide settings as plain values, one field per setting, with toString as the only
 * behaviour shown. Because the class is Serializable, anything stored in systemSupportedLocales,
 * siteLinks and quickLinks must also be serializable, or writing the object fails. Locale and
 * ArrayList are serializable themselves, but the list elements are not checked here. Several coded
 * settings, such as userAccountRestricted and safeDownloadMode, are held as String rather than
 * int. Callers therefore compare them as text, so "0" and " 0" differ.
 */
public class ConfigurationDO extends EntityDO implements Cloneable, Serializable {

    /**
     * The name of the server
     */
    private String serverName;

    /**
     * The email address from which all system emails will be sent
     */
    private String systemEmail;

    /**
     * The name associated with the mailbox used to send alert messages
     */
    private String systemEmailName;

    /**
     * The email address to which system, artifact, document, and post failures and system errors occurring
     * with postings via email will be sent
     */
    private String adminEmail;

    /**
     * The root URL to the repository
     */
    private String rootUrl;

    /**
     * The server name used for connecting to the RMI search server
     */
    private String searchRmiHost;

    /**
     * The port number used for connecting to the RMI search server
     */
    private String searchRmiPort;

    /**
     * The number of minutes a SOAP session will stay active after the last operation
     */
    private int soapSessionTimeout;

    /**
     * The name of the root directory in which documents will be stored and indexed
     */
    private String fileStorageLocation;

    /**
     * The name of the root directory in which avatar images will be stored
     */
    private String avatarsLocation;

    /**
     * The fully qualified host name of the SMTP server that the system is using for sending email
     */
    private String MTAHost;


    /**
     * The default locale for the installation
     */
    private Locale systemDefaultLocale;

    /**
     * An <code>ArrayList</code> of all the locales that are currently supported
     */
    private ArrayList systemSupportedLocales;

    /**
     * Controls the restrictions on account creation when users initially connect to the repository;
     * 0: Allow Open Registration
     * 1: Closed Registration, restricted by User Account Wizard
     * 2: Closed Registration, restricted by WEB Administration
     */
    private String userAccountRestricted;

    /**
     * Set the character encoding for ascii-only email messages
     */
    private String mailCharacterEncodingAscii;

    /**
     * Set the transfer encoding for ascii-only email messages
     */
    private String mailTransferEncodingAscii;

    /**
     * Set the character encoding for email messages containing multibyte
     */
    private String mailCharacterEncodingMultibyte;

    /**
     * Set the transfer encoding for email messages containing multibyte
     */
    private String mailTransferEncodingMultibyte;

    /**
     * The system default encoding for Excel export
     */
    private String systemDefaultExportEncoding;

	/**
	 * True for using external user authentication
	 */
	private boolean isUsingExternalUserAuthentication;
	
	/**
	 * Allows no password entry on user create via administration pages if true.
	 */
	private boolean isAllowNoPasswordOnUserCreation;

    /**
     * Use browser cached password; i.e. prompt the user for username and password 
     * but don't require them to type the password in each time
     */
    private boolean useBrowserCachePassword;

	/**
	* Users cannot create their own accounts if TRUE;
	* Can create accounts if FALSE;
	*/
    private boolean disableUserSelfCreation;
	
	/**
	 * The activity graph on the current project home page is disabled if true
	 */
	private boolean isActivityGraphDisabled;

    /**
     * Site administrator must approve new users before the account can be used.
     */
    private boolean approveNewUserAccounts;

	/**
	 * Minimum password length
	 */
	private int minimumPasswordLength;


	/**
     * Sets password requirement for mixed case
     */
    private boolean passwordRequiresMixedCase;
    
    /**
     * Set password requirement that one of the characters must be non alphanumeric
     */
    private boolean passwordRequiresNonAlphaNum;
    
    /**
     * Set password requirement that numbers are required
     */
    private boolean passwordRequiresNumber;


    /**
     * The mode in which HTML files are filtered for safer downloading:
     * 0 - Native Download
     * 1 - Safe Download
     * 2 - Strict Safe Download
     */
    private String safeDownloadMode;
    
    /**
     * Version ID
     */
    private String version;
    
    /**
     * Hotfix Number
     */
    private String hotfix;
    
    /**
     * WebCore blackduck license
     */
    private boolean isBlackduckEnabled;
    
    /**
    * Is WebCore planning tool enabled
    */
    private boolean isPlanningToolEnabled;

	/**
	 * Hosted mode 
	 */
	private boolean isHostedMode;
	
	/**
 	 * True means on-line Document review functionality is disabled.
	 */
	private boolean disableDocumentReview;

	/**
	 * Supports relaxed usernames to allow @ and period. 
	 */
	private boolean isRelaxedUsernameMode;
    
    /**
     * Disable document status update button for .NET/Linux clients
     */
    private boolean disableDocumentStatusButton;

    /**
     * Max # of posts per minute
     */
    private int maxPostsPerMinute;

    /**
     * DotNet service user name
     */
    private String dotnetUser;
    /**
     * DotNet service password
     */
    private String dotnetPassword;

	/**
	 * Require artifact association on document import
	 */
	private boolean requireAssociationOnDocumentCreate;

	/**
	 * Allowed association type on document import
	 */
	private String allowedAssociationTypeOnDocumentCreate;

	/**
	 * Require artifact to be opened before attaching document
	 */
	private boolean requireArtifactToBeOpenOnDocumentAssociation;

    /**
     * URL mapping for DotNet service
     */
    private String dotnetServiceUrl;

    /**
     * Require users to accept the EULA before logging in
     */
    private boolean isRequireEula;

	/**
	 * DotNet service name
	 */
	private String dotnetServiceName;

	/**
     * List of custom site links
     */
    private List siteLinks;

    /**
     * List of custom quick links
     */
    private List quickLinks;

	/**
     * Disables velocity template caching if true
     */
    private boolean disableVelocityCache;
    
    /**
     * Max number of result rows displayed on report
     */
    private int maxReportRows;

    /**
     * Activation code timeout (days)
     */
    private String activationCodeTimeout;

    /**
     * Initial password change activation code timeout (days)
     */
    private String initialPasswordChangeActivationCodeTimeout;


    /**
     * If true: top buttons above the project home will be visible, by default, without requiring
     * the addition of a cookie.
     */
    private boolean topButtons;

    /**
     * If true; show Monitoring Status / Blog icons on project pages
     */
    private boolean showMonitoringStatus;

    /**
     * If true, only site administrators may create project templates
     */
    private boolean restrictCreateProjectTemplate;
    
    /**
     * If true, only site administrators may create projects
     */
    private boolean restrictCreateProject;
    
    /**
     * If true, only site administrators may join projects
     */
    private boolean restrictJoinProject;

    /**
     * If number > 0, the number of artifacts to display per page.  If = 0, *not* paginated!
     */
    private int artifactListLimit;
    
    /**
     * Held apart from artifactListLimit, so the limit used for SOAP listings can be set
     * independently of the web one.
     */
    private int soapArtifactListLimit;

    /**
     * If true, nobody may change the project system name once created
     */
    private boolean restrictEditProjectName;
    
    /**
     * If true, only site administrators may manage project categories
     */
    private boolean restrictManageProjectCategory;

    /**
     * Needs to be able to identify if Linux mode is on: Linux name mode allows more 
     * special characters to be used in usernames, but also limits the usage of special 
     * characters in nameUI's 
     */
    private boolean isLinuxUsernameMode;

    /**
     * Whether the dependency association is allowed only if one has edit access to both 
     * the dependent and required items 
     */
    private boolean isEnableDependencyWithOneEditPermission;
	
	/**
	 * Name of directory that contains overriding scripts for site-level extensions
	 */
	private String overridesDir;
	
	/**
	 * Name of the auto update file
	 */
	private String autoUpdateFile;

	/**
	 * Whether SaaS mode is on
	 */
	private boolean isSaasMode;

    /**
     * Controls whether the help links are shown to anonymous users
     */
    private String helpAvailability;

	/**
	 * Whether the project template detail is shown to those who have permissions to view 
	 * the project templates, not only to site administrators. 
	 */
	private boolean showProjectTemplateDetailToNonSiteAdmins;
	
	/**
	 * If true, Monitoring Notification email originates from Administrator instead of the user who triggered it.
	 */
	private boolean monitoringEmailFromAdministrator;
	
	/**
	 * If true, Monitoring Notification emails are CCed to self by default, as well as
	 * sent to the other users being monitored.
	 */
	private boolean monitoringEmailCcSelfDefault;
	
	/**
	 * Directories of pluggable configuration files
	 */
	private String pluggableConfigDir;
	
	/**
	 * Directory for custom cartridge icons
	 */
	private String pluggableIconDir;
	
	/**
	 * The project path separator.
	 */
	private String projectPathSeparator;

    /**
     * The shared secret used by web service clients to authenticate
     */
    private String soapSharedSecret;
	
	/**
	 * If true, then user profile details for other users is not visible in public.
	 */
	private boolean disableProfileDetail;
	
	/**
	 * If true, the user avatars on for users will be disabled.
	 */
	private boolean disableProfilePicture;
	
	/**
	 * Suppress AID Archive File Sub Docs 
	 */
	private boolean searchSuppressArchiveSubDocs;
	
	/**
	 * Maximum size of document to be indexed
	 */
	private long searchMaxFileSize;

    /**
     * The maximum file size for which on-line editing is allowed
     */
    private int documentOnlineEditableMaxFilesize;
	
	/**
	 * Disable ability to generate a snapshot of a planning folder
	 */
	private boolean disablePlanningFolderSnapshot;
	
	/**
	 * The maximum number of icons shown for a Tracker
	 */
	private int numberTrackerIcons;
	
	/**
	 * The maximum length for a text flex field.
	 */
	private int textFlexFieldMaxLength;
	
	/**
	 * If true, the organization field will be added as a site-wide extended field automatically.
	 */
	private boolean includeOrganizationField;

	/**
	 * If true, the organization field can be edited in the details tab for the user, otherwise
	 * it must be edited on the extended fields page.
	 */
    private boolean isOrganizationEditable;

	/**
	 * Boolean to indicate that global switch is ON/OFF to enjoy RSS feeds.
	 */
	private boolean enableRss;
	
	/**
	 * Whether or not Discussion RSS feeds are enabled.
	 */
	private boolean enableDiscussionFeed;
	
	/**
	 * Whether or not Site News RSS feeds are enabled.
	 */
	private boolean enableNewsFeed;
	
	/**
	 * Whether or not Artifact RSS feeds are enabled.
	 */
	private boolean enableTrackerFeed;

    /**
     * Whether or not new user is given random admin password for initial login
     */
    private boolean requireRandomAdminPassword;

    /**
     * Whether or not user needs to change password for initial login
     */
    private boolean requireUserPasswordChange;

    /**
     * Whether or not password security is required
     */
    private boolean requirePasswordSecurity;
    
    /**
     * The password control effective date.
     */
    private String passwordControlEffectiveDate;
    
    /**
     * Location of dictionary source
     */
    private String dictionarySource;
    
    /**
     * Number of failed login attempts before locking account
     */
    private int loginAttemptLock;
    
    /**
     * Defines the age where passwords are disallowed from repeating
     */
    private int passwordHistoryAge;
    
    /**
     * Boolean flag for allowing words in dictionary as part of password
     */
    private boolean allowPasswordDictionaryWord;
    
    /**
     * Boolean for allowing the username to be used as part of the password
     */
    private boolean allowUsernameInPassword;
    
    /**
     * Name of file with passwords that cannot be used
     */
    private String forbiddenPassword;
    
    /**
     * If true, then Anonymous user will have access to domain home pages and all public projects
     */
    private boolean allowAnonymousAccessToDomainHome;

	/**
	 * Used for platform-wide configuration of artifact content to reject during email posting to Tracker.
	 * Email will be posted to Tracker with created-onBehalfOf, even if no previous posting was made by that
	 * user.  This is NOT per-tracker.
	 */
	private String artifactRejectContent;

    /**
     * The max size of attachment for a post.
     */
    private double discussionMaxAttachmentSize;

    /**
     * Names of send email headers that are to be set to a particular value, separated by new line characters.
     */
    private String discussionAddHeaders;

    /**
     * Names of send email headers that are to be removed, separated by new line characters.
     */
    private String discussionRemoveHeaders;

    /**
     * Names of send email headers for which messages are rejected if they exist.
     */
    private String discussionRejectHeaders;

    /**
     * Name of email part contents that result causes the posting to be identified as bad
     */
    private String discussionRejectContent;

    /**
     * MIME types whose presence results in the posting being rejected.
     */
    private String discussionRejectMimeTypes;

    /**
     * MIME types which are branded as invalid and disallowed for posting.
     */
    private String discussionDropMimeTypes;

    /**
     * The email monitoring behavior for discussion forums
     */
    private int discussionEmailMonitoring;
    
    /**
     * The email posting behavior for discussion forums
     */
    private int discussionEmailPosting;
    
    /**
     * The web posting behavior for discussion forums
     */
    private int discussionWebPosting;

    /**
     * The maximum file size that is allowed to be uploaded to a document project.
     */
    private double documentMaxFileUploadSize;

    /**
     * Default permissions for new projects.
     */
    private String defaultProjectAccess;

    /**
     * Controls whether the access permissions panel is editable in projects
     */
    private boolean projectAccessEditable;

    /**
     * Request header for remote host (e.g. HTTP_REMOTE_HOST)
     */
    private String requestHeaderForRemoteHost;
    
    /**
     * If true, session cookies expire when browser session ends.
     */
    private boolean sessionCookiesOnly;
    
    /**
     * List of users with no password expiry
     */
    private String usersWithNoExpiryPassword;

    /**
     * Number of days for a password to expiry
     */
    private int passwordExpiryPeriod;
    
    /**
     * Number of days before a given password expires to warn a user about the expiry
     */
    private int passwordWarningPeriod;
    
    /**
    * Number of days after a password expires before the user is disabled
     */
    private int passwordDisablePeriod;

    /**
     * Number of days after a password expires before the user account
     * will be deleted.
     */
    private int passwordDeletePeriod;
    
    /**
     * A list of types that will be prevented from being disabled in restricted mode
     */
    private String disableTypeRestricted;
    
    /**
     * A list of types that will be prevented from being disabled in unrestricted mode
     */
    private String disableTypeUnrestricted;

    /**
     * Whether or not integration server creation is disabled
     */
    private boolean isIntegrationServersCreationDisabled;

    /**
     * The display timezone for the installation
     */
    private String displayTimezone;

    /**
     * The comma-separated list of paths to the MIME type files
     */
    private String mimeTypeFiles;

    /**
     * Threshold interval (in seconds) for query time duration to be logged in generated log file
     */
    private long logQueryTimeThreshold;

    
    /**
     * Builds a one-line dump of every value in the order the fields are declared, then appends the
     * base entity's own text. A field added to the class appears here only if it also gets its own
     * append line. String concatenation turns a null field into the text "null", so this method
     * never throws on unset values. For example, serverName "alpha" and systemEmail null start the
     * output as "[ConfigurationDO serverName = alpha, systemEmail = null, ".
     */
    @Override
    public String toString() {
        // The opening bracket here is closed only by the final append, after super.toString().
        // Keep both ends in step when changing the format.
        StringBuffer buffer = new StringBuffer("[ConfigurationDO ");
        buffer.append("serverName = " + this.serverName + ", ");
        buffer.append("systemEmail = " + this.systemEmail + ", ");
        buffer.append("systemEmailName = " + this.systemEmailName + ", ");
        buffer.append("adminEmail = " + this.adminEmail + ", ");
        buffer.append("rootUrl = " + this.rootUrl + ", ");
        buffer.append("searchRmiHost = " + this.searchRmiHost + ", ");
        buffer.append("searchRmiPort = " + this.searchRmiPort + ", ");
        // Primitive int and boolean fields that were never assigned print as 0 and false, not
        // "null". In this output, an unset value cannot be told apart from an explicit 0 or false.
        buffer.append("soapSessionTimeout = " + this.soapSessionTimeout + ", ");
        buffer.append("fileStorageLocation = " + this.fileStorageLocation + ", ");
        buffer.append("avatarsLocation = " + this.avatarsLocation + ", ");
        buffer.append("MTAHost = " + this.MTAHost + ", ");
        // A Locale prints in its language_COUNTRY form, for example "en_US", or just "en" when no
        // country is set.
        buffer.append("systemDefaultLocale = " + this.systemDefaultLocale + ", ");
        // A list prints through its own toString. A null list prints as "null", an empty one as
        // "[]", and two locales as "[en_US, fr_FR]". Each element is rendered by that element's
        // own toString.
        buffer.append("systemSupportedLocales = " + this.systemSupportedLocales + ", ");
        // Printed exactly as stored, so the registration code shows as text, for example "1".
        // Surrounding whitespace in the stored value is kept.
        buffer.append("userAccountRestricted = " + this.userAccountRestricted + ", ");
        buffer.append("mailCharacterEncodingAscii = " + this.mailCharacterEncodingAscii + ", ");
        buffer.append("mailTransferEncodingAscii = " + this.mailTransferEncodingAscii + ", ");
        buffer.append("mailCharacterEncodingMultibyte = " + this.mailCharacterEncodingMultibyte + ", ");
        buffer.append("mailTransferEncodingMultibyte = " + this.mailTransferEncodingMultibyte + ", ");
        buffer.append("systemDefaultExportEncoding = " + this.systemDefaultExportEncoding + ", ");
        buffer.append("isUsingExternalUserAuthentication = " + this.isUsingExternalUserAuthentication + ", ");
        buffer.append("isAllowNoPasswordOnUserCreation = " + this.isAllowNoPasswordOnUserCreation + ", ");
        buffer.append("useBrowserCachePassword = " + this.useBrowserCachePassword + ", ");
        buffer.append("disableUserSelfCreation = " + this.disableUserSelfCreation + ", ");
        buffer.append("isActivityGraphDisabled = " + this.isActivityGraphDisabled + ", ");
        buffer.append("approveNewUserAccounts = " + this.approveNewUserAccounts + ", ");
        buffer.append("minimumPasswordLength = " + this.minimumPasswordLength + ", ");
        buffer.append("passwordRequiresMixedCase = " + this.passwordRequiresMixedCase + ", ");
        buffer.append("passwordRequiresNonAlphaNum = " + this.passwordRequiresNonAlphaNum + ", ");
        buffer.append("passwordRequiresNumber = " + this.passwordRequiresNumber + ", ");
        // Printed as the stored text code, not as a name for the mode.
        buffer.append("safeDownloadMode = " + this.safeDownloadMode + ", ");
        buffer.append("version = " + this.version + ", ");
        buffer.append("hotfix = " + this.hotfix + ", ");
        buffer.append("isBlackduckEnabled = " + this.isBlackduckEnabled + ", ");
        buffer.append("isPlanningToolEnabled = " + this.isPlanningToolEnabled + ", ");
        buffer.append("isHostedMode = " + this.isHostedMode + ", ");
        buffer.append("disableDocumentReview = " + this.disableDocumentReview + ", ");
        buffer.append("isRelaxedUsernameMode = " + this.isRelaxedUsernameMode + ", ");
        buffer.append("disableDocumentStatusButton = " + this.disableDocumentStatusButton + ", ");
        buffer.append("maxPostsPerMinute = " + this.maxPostsPerMinute + ", ");
        buffer.append("dotnetUser = " + this.dotnetUser + ", ");
        buffer.append("dotnetPassword = " + this.dotnetPassword + ", ");
        buffer.append("requireAssociationOnDocumentCreate = " + this.requireAssociationOnDocumentCreate + ", ");
        buffer.append("allowedAssociationTypeOnDocumentCreate = " + this.allowedAssociationTypeOnDocumentCreate + ", ");
        buffer.append("requireArtifactToBeOpenOnDocumentAssociation = " + this.requireArtifactToBeOpenOnDocumentAssociation + ", ");
        buffer.append("dotnetServiceUrl = " + this.dotnetServiceUrl + ", ");
        buffer.append("isRequireEula = " + this.isRequireEula + ", ");
        buffer.append("dotnetServiceName = " + this.dotnetServiceName + ", ");
        // The link lists are rendered element by element through each element's own toString. The
        // raw List type puts no constraint on what those elements are.
        buffer.append("siteLinks = " + this.siteLinks + ", ");
        buffer.append("quickLinks = " + this.quickLinks + ", ");
        buffer.append("disableVelocityCache = " + this.disableVelocityCache + ", ");
        buffer.append("maxReportRows = " + this.maxReportRows + ", ");
        buffer.append("activationCodeTimeout = " + this.activationCodeTimeout + ", ");
        buffer.append("initialPasswordChangeActivationCodeTimeout = " + this.initialPasswordChangeActivationCodeTimeout + ", ");
        buffer.append("topButtons = " + this.topButtons + ", ");
        buffer.append("showMonitoringStatus = " + this.showMonitoringStatus + ", ");
        buffer.append("restrictCreateProjectTemplate = " + this.restrictCreateProjectTemplate + ", ");
        buffer.append("restrictCreateProject = " + this.restrictCreateProject + ", ");
        buffer.append("restrictJoinProject = " + this.restrictJoinProject + ", ");
        // The number is printed as is. A 0 here is a real setting rather than an unset marker,
        // even though the two look the same in this output.
        buffer.append("artifactListLimit = " + this.artifactListLimit + ", ");
        buffer.append("soapArtifactListLimit = " + this.soapArtifactListLimit + ", ");
        buffer.append("restrictEditProjectName = " + this.restrictEditProjectName + ", ");
        buffer.append("restrictManageProjectCategory = " + this.restrictManageProjectCategory + ", ");
        buffer.append("isLinuxUsernameMode = " + this.isLinuxUsernameMode + ", ");
        buffer.append("isEnableDependencyWithOneEditPermission = " + this.isEnableDependencyWithOneEditPermission + ", ");
        buffer.append("overridesDir = " + this.overridesDir + ", ");
        buffer.append("autoUpdateFile = " + this.autoUpdateFile + ", ");
        buffer.append("isSaasMode = " + this.isSaasMode + ", ");
        buffer.append("helpAvailability = " + this.helpAvailability + ", ");
        buffer.append("showProjectTemplateDetailToNonSiteAdmins = " + this.showProjectTemplateDetailToNonSiteAdmins + ", ");
        buffer.append("monitoringEmailFromAdministrator = " + this.monitoringEmailFromAdministrator + ", ");
        buffer.append("monitoringEmailCcSelfDefault = " + this.monitoringEmailCcSelfDefault + ", ");
        buffer.append("pluggableConfigDir = " + this.pluggableConfigDir + ", ");
		// Same format as the surrounding entries. Only the indentation differs.
		buffer.append("pluggableIconDir = " + this.pluggableIconDir + ", ");
        buffer.append("projectPathSeparator = " + this.projectPathSeparator + ", ");
        buffer.append("soapSharedSecret = " + this.soapSharedSecret + ", ");
        buffer.append("disableProfileDetail = " + this.disableProfileDetail + ", ");
        buffer.append("disableProfilePicture = " + this.disableProfilePicture + ", ");
        buffer.append("searchSuppressArchiveSubDocs = " + this.searchSuppressArchiveSubDocs + ", ");
        // A long, so limits above the int range print exactly here. A value of 3,000,000,000 would
        // not fit in the int fields next to it.
        buffer.append("searchMaxFileSize = " + this.searchMaxFileSize + ", ");
        buffer.append("documentOnlineEditableMaxFilesize = " + this.documentOnlineEditableMaxFilesize + ", ");
        buffer.append("disablePlanningFolderSnapshot = " + this.disablePlanningFolderSnapshot + ", ");
        buffer.append("numberTrackerIcons = " + this.numberTrackerIcons + ", ");
        buffer.append("textFlexFieldMaxLength = " + this.textFlexFieldMaxLength + ", ");
        buffer.append("includeOrganizationField = " + this.includeOrganizationField + ", ");
        buffer.append("isOrganizationEditable = " + this.isOrganizationEditable + ", ");
        buffer.append("enableRss = " + this.enableRss + ", ");
        buffer.append("enableDiscussionFeed = " + this.enableDiscussionFeed + ", ");
        buffer.append("enableNewsFeed = " + this.enableNewsFeed + ", ");
        buffer.append("enableTrackerFeed = " + this.enableTrackerFeed + ", ");
        buffer.append("requireRandomAdminPassword = " + this.requireRandomAdminPassword + ", ");
        buffer.append("requireUserPasswordChange = " + this.requireUserPasswordChange + ", ");
        buffer.append("requirePasswordSecurity = " + this.requirePasswordSecurity + ", ");
        buffer.append("passwordControlEffectiveDate = " + this.passwordControlEffectiveDate + ", ");
        buffer.append("dictionarySource = " + this.dictionarySource + ", ");
        buffer.append("loginAttemptLock = " + this.loginAttemptLock + ", ");
        buffer.append("passwordHistoryAge = " + this.passwordHistoryAge + ", ");
        buffer.append("allowPasswordDictionaryWord = " + this.allowPasswordDictionaryWord + ", ");
        buffer.append("allowUsernameInPassword = " + this.allowUsernameInPassword + ", ");
        buffer.append("forbiddenPassword = " + this.forbiddenPassword + ", ");
        buffer.append("allowAnonymousAccessToDomainHome = " + this.allowAnonymousAccessToDomainHome + ", ");
        buffer.append("artifactRejectContent = " + this.artifactRejectContent + ", ");
        // A double prints through Double.toString. An attachment limit of 2048 prints as "2048.0",
        // and 10,000,000 prints as "1.0E7", so anything parsing this output must accept both
        // forms.
        buffer.append("discussionMaxAttachmentSize = " + this.discussionMaxAttachmentSize + ", ");
        buffer.append("discussionAddHeaders = " + this.discussionAddHeaders + ", ");
        buffer.append("discussionRemoveHeaders = " + this.discussionRemoveHeaders + ", ");
        buffer.append("discussionRejectHeaders = " + this.discussionRejectHeaders + ", ");
        buffer.append("discussionRejectContent = " + this.discussionRejectContent + ", ");
        buffer.append("discussionRejectMimeTypes = " + this.discussionRejectMimeTypes + ", ");
        buffer.append("discussionDropMimeTypes = " + this.discussionDropMimeTypes + ", ");
        buffer.append("discussionEmailMonitoring = " + this.discussionEmailMonitoring + ", ");
        buffer.append("discussionEmailPosting = " + this.discussionEmailPosting + ", ");
        buffer.append("discussionWebPosting = " + this.discussionWebPosting + ", ");
        // Same double formatting as discussionMaxAttachmentSize. A value of 10,000,000 or more is
        // printed in exponent form.
        buffer.append("documentMaxFileUploadSize = " + this.documentMaxFileUploadSize + ", ");
        buffer.append("defaultProjectAccess = " + this.defaultProjectAccess + ", ");
        buffer.append("projectAccessEditable = " + this.projectAccessEditable + ", ");
        buffer.append("requestHeaderForRemoteHost = " + this.requestHeaderForRemoteHost + ", ");
        buffer.append("sessionCookiesOnly = " + this.sessionCookiesOnly + ", ");
        buffer.append("usersWithNoExpiryPassword = " + this.usersWithNoExpiryPassword + ", ");
        buffer.append("passwordExpiryPeriod = " + this.passwordExpiryPeriod + ", ");
        buffer.append("passwordWarningPeriod = " + this.passwordWarningPeriod + ", ");
        buffer.append("passwordDisablePeriod = " + this.passwordDisablePeriod + ", ");
        buffer.append("passwordDeletePeriod = " + this.passwordDeletePeriod + ", ");
        buffer.append("disableTypeRestricted = " + this.disableTypeRestricted + ", ");
        buffer.append("disableTypeUnrestricted = " + this.disableTypeUnrestricted + ", ");
        buffer.append("isIntegrationServersCreationDisabled = " + this.isIntegrationServersCreationDisabled + ", ");
        buffer.append("displayTimezone = " + this.displayTimezone + ", ");
        buffer.append("mimeTypeFiles = " + this.mimeTypeFiles + ", ");
        // A long, printed as the stored number with no unit.
        buffer.append("logQueryTimeThreshold = " + this.logQueryTimeThreshold + ", ");
        buffer.append("batchSizePlanningFolderTreeView = " + this.batchSizePlanningFolderTreeView + ", ");
        buffer.append("maxNumberPagesPlanningFolderTreeView = " + this.maxNumberPagesPlanningFolderTreeView + ", ");
        buffer.append("batchSizePlanningFolderTreeViewIE6IE7 = " + this.batchSizePlanningFolderTreeViewIE6IE7 + ", ");
        buffer.append("maxNumberPagesPlanningFolderTreeViewIE6IE7 = " + this.maxNumberPagesPlanningFolderTreeViewIE6IE7 + ", ");
        buffer.append("enableCustomEventHandlers = " + this.enableCustomEventHandlers + ", ");
        buffer.append("reportsEnableReportGeneration = " + this.reportsEnableReportGeneration + ", ");
        buffer.append("reportsEnableLifeCycleMetrics = " + this.reportsEnableLifeCycleMetrics + ", ");
        buffer.append("needPermissionToViewFullUserDetails = " + this.needPermissionToViewFullUserDetails + ", ");
        buffer.append("integratedAppSecretKey = " + this.integratedAppSecretKey + ", ");
        buffer.append("minimumUsernameLength = " + this.minimumUsernameLength + ", ");
        buffer.append("isWikiWysiwygEditorEnabled = " + this.isWikiWysiwygEditorEnabled + ", ");
        buffer.append("maxNumberReplicaCommandRetransmissions = " + this.maxNumberReplicaCommandRetransmissions + ", ");
        buffer.append("userResourceCacheMaxSizeLimit = " + this.userResourceCacheMaxSizeLimit + ", ");
        buffer.append("applicationHost = " + this.applicationHost + ", ");
        buffer.append("discussionForumEditor = " + this.discussionForumEditor + ", ");
        buffer.append("discussionPostEditor = " + this.discussionPostEditor + ", ");
        buffer.append("artifactDescEditor = " + this.artifactDescEditor + ", ");
        buffer.append("planningFolderDescEditor = " + this.planningFolderDescEditor + ", ");
        buffer.append("documentTextEditor = " + this.documentTextEditor + ", ");
        buffer.append("datamartEnabled = " + this.datamartEnabled + ", ");
        buffer.append("codeSearchEnabled = " + this.codeSearchEnabled + ", ");
        buffer.append("codeSightUrl = " + this.codeSightUrl + ", ");
        buffer.append("codeSightSearchResultsLimit = " + this.codeSightSearchResultsLimit + ", ");
        buffer.append("codeSightAdminUsername = " + this.codeSightAdminUsername + ", ");
        buffer.append("codeSightAdminPassword = " + this.codeSightAdminPassword + ", ");
        buffer.append("scmUserEncryptedPassword = " + this.scmUserEncryptedPassword + ", ");
        buffer.append("scmAdminPassword = " + this.scmAdminPassword + ", ");
        buffer.append("maximumConcurrentIndexerThreads = " + this.maximumConcurrentIndexerThreads + ", ");
        buffer.append("filterDropdownMaxSelection = " + this.filterDropdownMaxSelection + ", ");
        buffer.append("userMonitoringRemoveEnabled = " + this.userMonitoringRemoveEnabled + ", ");
        buffer.append("planningBoardSwimLaneLimit = " + this.planningBoardSwimLaneLimit + ", ");
        buffer.append("paginationBatchSize = " + this.paginationBatchSize + ", ");
        buffer.append("isSoapRedirectPostOnlyMode = " + this.isSoapRedirectPostOnlyMode + ", ");
        buffer.append("enableBccMonitoring = " + this.enableBccMonitoring + ", ");
        buffer.append("bccMailBatchSize = " + this.bccMailBatchSize + ", ");
        buffer.append("onlySiteAdminCanEditSingleSignOn = " + this.onlySiteAdminCanEditSingleSignOn + ", ");
        buffer.append("helpTopicPath = " + this.helpTopicPath + ", ");
        buffer.append("notifySiteAdminsForSiteActivities = " + this.notifySiteAdminsForSiteActivities + ", ");
        buffer.append("suppressCtfUserNameHeader = " + this.suppressCtfUserNameHeader + ", ");
        buffer.append("indexingTimeout = " + this.indexingTimeout + ", ");
        // The base entity's text goes last, before the closing bracket opened by the prefix. Every
        // earlier entry ends in ", ", so this needs no separator of its own. If super.toString()
        // is removed, the output ends in a dangling ", " before the "]".
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }
}
