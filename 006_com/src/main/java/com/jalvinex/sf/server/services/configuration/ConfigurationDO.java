/*
 * Holds site-wide configuration as one mutable object. Its plain fields have setters that store
 * arguments unchanged and getters that return them as stored, plus private compare helpers that
 * defer to DOUtil.compare. equals runs the base entity check and then those helpers one after
 * another, stopping at the first mismatch, while hashCode reuses only the base entity's hash.
 * auditableChanges runs the same helpers against a second instance and turns each mismatch into an
 * AuditChange whose values are converted to text and tagged STRING, INTEGER, LONG, DOUBLE or
 * BOOLEAN. clone and toString also walk the fields, and maskSecret hides several credential values
 * in toString and in audit entries. No method is synchronized, so threads that share an instance
 * must coordinate their writes themselves.
 */
package com.jalvinex.sf.server.services.configuration;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Configuration domain object.
 */
public class ConfigurationDO extends EntityDO implements Cloneable, Serializable
{
    /**
     * Fixed stream version for Java serialization. A serialized object reads back only into a
     * class that declares the same number. Changing this number makes configuration objects
     * serialized earlier fail with InvalidClassException. Adding or removing fields while keeping
     * it lets older streams load, with defaults in any new fields.
     */
    private static final long serialVersionUID = -3494672415589472086L;

    /**
     * No field has an initializer, so until a setter runs every reference field is null, every
     * number is zero and every flag is false. A caller cannot tell an unset value from an explicit
     * zero or false.
     *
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
     * The port is kept as text and never parsed here. A non-numeric or empty value is stored
     * without complaint.
     *
     * The port number used for connecting to the RMI search server
     */
    private String searchRmiPort;

    /**
     * 0 when never set. The setter accepts any int, including zero and negatives.
     *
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
     * Under JavaBeans naming, getMTAHost and setMTAHost map to a property named MTAHost, because a
     * name starting with two capitals is not lower-cased. Anything binding by property name must
     * use that exact case.
     *
     * The fully qualified host name of the SMTP server that the system is using for sending email
     */
    private String MTAHost;

    /**
     * null until set. Only the reference is stored.
     *
     * The default locale for the installation
     */
    private Locale systemDefaultLocale;

    /**
     * Raw type, so the compiler checks nothing about what the elements are. Any cast done when
     * reading an element is checked only at run time.
     *
     * Declared as ArrayList, unlike siteLinks and quickLinks which are List. The getter and setter
     * signatures follow this type, so changing it changes the public methods. The raw type puts no
     * limit on what the elements are.
     *
     * An <code>ArrayList</code> of all the locales that are currently supported
     */
    private ArrayList systemSupportedLocales;

    /**
     * Held as text rather than a boolean. Any string, including null or empty, is stored and
     * compared as a string.
     *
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
     * Accessors for the flags whose names start with "is" keep that prefix, so they are
     * getIsUsingExternalUserAuthentication and setIsUsingExternalUserAuthentication. Bean-style
     * property lookups must use the name with the prefix.
     *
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
     * 0 when never set. The setter accepts any int, so a negative or zero minimum is stored as
     * given.
     *
     * Minimum password length
     */
    private int minimumPasswordLength;

    /**
     * Maximum password length; 0 or less means no maximum
     */
    private int maxPasswordLength;

    /**
     * Whether a login name is matched without regard to case
     */
    private boolean allowCaseInsensitiveLogin;

    /**
     * The domain (fully qualified) of the site's own e-mail addresses
     */
    private String emailFqdn;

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
     * Held as text. The setter does not restrict it to any fixed set of values.
     *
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
     * 0 when never set. The setter takes any int without a range check.
     *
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
     * Held as a single string. No list or set of types is enforced at this level.
     *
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
     * Raw List like systemSupportedLocales above, so element types are not checked at compile
     * time. The same holds for quickLinks.
     *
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
     * 0 when never set. The setter takes any int without a range check.
     *
     * Max number of result rows displayed on report
     */
    private int maxReportRows;

    /**
     * Kept as text rather than a number. The setter stores whatever string it receives, including
     * null, an empty string or a value that is not numeric, with no parsing or range check.
     *
     * Activation code timeout (days)
     */
    private String activationCodeTimeout;

    /**
     * Separate from activationCodeTimeout and stored the same way: a plain string with no
     * validation, null until set.
     *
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
     * Kept apart from artifactListLimit. clone, equals, toString and auditableChanges each handle
     * it on its own, so the two limits may hold different values. It is 0 until set and is audited
     * as INTEGER text, so 200 becomes "200".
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
     * Only the path text is kept. Nothing here checks that the directory exists or that the value
     * is non-empty; the same applies to autoUpdateFile, pluggableConfigDir and pluggableIconDir.
     *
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
     * Free text with no allowed set of values checked here. Null until set.
     *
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
     * A String rather than a char, so it may be empty, null or longer than one character. No
     * length check is made here.
     *
     * The project path separator.
     */
    private String projectPathSeparator;

    /**
     * Not transient, so default serialization writes it out along with every other field. It also
     * takes part in comparison like any other string field. getSoapSharedSecret returns the stored
     * string as it is.
     *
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
     * Declared long, unlike the int size limit below, so it can hold values above 2147483647, up
     * to 9223372036854775807.
     *
     * Maximum size of document to be indexed
     */
    private long searchMaxFileSize;

    /**
     * An int, so the largest value it can hold is 2147483647. Widening it to long would change the
     * getter, the setter and the compare call together.
     *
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
     * Stored as a string. comparePasswordControlEffectiveDate hands the raw text to
     * DOUtil.compare, and no date parsing happens in this class.
     *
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
     * The list of explicitly forbidden passwords
     *
     * Name of file with passwords that cannot be used
     */
    private String forbiddenPassword;

    /**
     * Flag indicating whether the domain home can be accessed anonymously
     *
     * If true, then Anonymous user will have access to domain home pages and all public projects
     */
    private boolean allowAnonymousAccessToDomainHome;

    /**
     * Content to be included in the body of rejected artifacts
     *
     * Used for platform-wide configuration of artifact content to reject during email posting to Tracker.
     * Email will be posted to Tracker with created-onBehalfOf, even if no previous posting was made by that
     * user.  This is NOT per-tracker.
     */
    private String artifactRejectContent;

    /**
     * Maximum size of file which can be attached to discussion
     *
     * The max size of attachment for a post.
     */
    private double discussionMaxAttachmentSize;

    /**
     * List of headers which are to be added to discussion
     *
     * Names of send email headers that are to be set to a particular value, separated by new line characters.
     */
    private String discussionAddHeaders;

    /**
     * List of headers which are to be removed from discussion
     *
     * Names of send email headers that are to be removed, separated by new line characters.
     */
    private String discussionRemoveHeaders;

    /**
     * List of headers which if discovered in discussion will be rejected
     *
     * Names of send email headers for which messages are rejected if they exist.
     */
    private String discussionRejectHeaders;

    /**
     * Content to be included in the body of rejected mails
     *
     * Name of email part contents that result causes the posting to be identified as bad
     */
    private String discussionRejectContent;

    /**
     * List of mime types which if discovered in discussion message will be rejected
     *
     * MIME types whose presence results in the posting being rejected.
     */
    private String discussionRejectMimeTypes;

    /**
     * List of mime types which if discovered in discussion message will be deleted
     *
     * MIME types which are branded as invalid and disallowed for posting.
     */
    private String discussionDropMimeTypes;

    /**
     * DiscussionEmailMonitoring value
     *
     * The email monitoring behavior for discussion forums
     */
    private int discussionEmailMonitoring;

    /**
     * DiscussionEmailPosting value
     *
     * The email posting behavior for discussion forums
     */
    private int discussionEmailPosting;

    /**
     * DiscussionWebPosting value
     *
     * The web posting behavior for discussion forums
     */
    private int discussionWebPosting;

    /**
     * Maximum size of file which can be uploaded to documents
     *
     * The maximum file size that is allowed to be uploaded to a document project.
     */
    private double documentMaxFileUploadSize;

    /**
     * Default project access
     *
     * Default permissions for new projects.
     */
    private String defaultProjectAccess;

    /**
     * Are the project access levels editable
     *
     * Controls whether the access permissions panel is editable in projects
     */
    private boolean projectAccessEditable;

    /**
     * Request header that should be used for getting remote host.
     *
     * Request header for remote host (e.g. HTTP_REMOTE_HOST)
     */
    private String requestHeaderForRemoteHost;

    /**
     * Flag indicating whether only session cookies are used
     *
     * If true, session cookies expire when browser session ends.
     */
    private boolean sessionCookiesOnly;

    /**
     * List of users who do not need to expire their passwords
     *
     * List of users with no password expiry
     */
    private String usersWithNoExpiryPassword;

    /**
     * Period before a password expires
     *
     * Number of days for a password to expiry
     */
    private int passwordExpiryPeriod;

    /**
     * Period before the expiry of a password
     *  during which warnings are generated
     *
     * Number of days before a given password expires to warn a user about the expiry
     */
    private int passwordWarningPeriod;

    /**
     * Period before the expiry of the
     *  password after which the account gets disabled
     *
     * Number of days after a password expires before the user is disabled
     */
    private int passwordDisablePeriod;

    /**
     * Period before the expiry of the password
     *  after which the account gets deleted
     *
     * Number of days after a password expires before the user account
     * will be deleted.
     */
    private int passwordDeletePeriod;

    /**
     * List of item types to be disabled if the Restricted Disable Fields is checked
     *
     * A list of types that will be prevented from being disabled in restricted mode
     */
    private String disableTypeRestricted;

    /**
     * List of item types to be disabled if the UnRestricted Disable Fields is checked
     *
     * A list of types that will be prevented from being disabled in unrestricted mode
     */
    private String disableTypeUnrestricted;

    /**
     * Is the creation of any Integration Servers disabled (true/false)
     *
     * Whether or not integration server creation is disabled
     */
    private boolean isIntegrationServersCreationDisabled;

    /**
     * The way the timezone is to displayed in the interface
     *
     * The display timezone for the installation
     */
    private String displayTimezone;

    /**
     * The file where the MimeTypes are listed
     *
     * The comma-separated list of paths to the MIME type files
     */
    private String mimeTypeFiles;

    /**
     * The threshold time for the query to be logged
     *
     * Threshold interval (in seconds) for query time duration to be logged in generated log file
     */
    private long logQueryTimeThreshold;

    /**
     * Batch size for planning folder tree view
     */
    private int batchSizePlanningFolderTreeView;

    /**
     * Maximum number of pages to fetch for planning folder tree view
     */
    private int maxNumberPagesPlanningFolderTreeView;

    /**
     * Batch size for planning folder tree view for Internet Explorer 6 and Internet Explorer 7
     */
    private int batchSizePlanningFolderTreeViewIE6IE7;

    /**
     * Maximum number of pages to fetch for planning folder tree view for Internet Explorer 6 and Internet Explorer 7
     */
    private int maxNumberPagesPlanningFolderTreeViewIE6IE7;

    /**
     * Flag indicating whether custom event handlers should be enabled
     */
    private boolean enableCustomEventHandlers;

    /**
     * Flag indicating whether report generation is enabled
     */
    private boolean reportsEnableReportGeneration;

    /**
     * Flag indicating whether the lifecycle metrics to reports should be enabled
     */
    private boolean reportsEnableLifeCycleMetrics;

    /**
     * Flag indicating whether user needs permission to view full user details
     */
    private boolean needPermissionToViewFullUserDetails;

    /**
     * Secret key of the integrated application
     */
    private String integratedAppSecretKey;

    /**
     * Minimum number of characters to make up a username
     */
    private int minimumUsernameLength;

    /**
     * Whether the WYSIWYG editor is enabled for the wiki
     */
    private boolean isWikiWysiwygEditorEnabled;

    /**
     * The maximum number of retransmissions of commands to replicas.
     */
    private int maxNumberReplicaCommandRetransmissions;

    /**
     * Maximum number of entries in the user resource cache
     */
    private int userResourceCacheMaxSizeLimit;

    /**
     * Plain text with no format check, null until set. Its compare helper wraps DOUtil.compare in
     * an if that returns false or true. Its audit entry is tagged STRING and carries the raw
     * values from both objects.
     */
    private String applicationHost;

    /**
     * This and the four editor fields after it are separate strings. Each has its own getter,
     * setter, compare helper, audit block and toString entry, and nothing here limits any of them
     * to a fixed set of values.
     */
    private String discussionForumEditor;

    /**
     * Null until set. It is audited under the name discussionPostEditor with the raw text on both
     * sides.
     */
    private String discussionPostEditor;

    /**
     * Compared and audited on its own, so a change here and a change in discussionPostEditor give
     * two separate AuditChange entries.
     */
    private String artifactDescEditor;

    /**
     * Stored as given. toString prints it unmasked next to the other editor settings.
     */
    private String planningFolderDescEditor;

    /**
     * Last of the editor strings. equals checks it right after planningFolderDescEditor and before
     * the flags that follow.
     */
    private String documentTextEditor;

    /**
     * False until set. It is audited as BOOLEAN, so a difference appears as the texts "false" and
     * "true".
     */
    private boolean datamartEnabled;

    /**
     * A separate flag from the codeSight fields below. Nothing here ties them together, so this
     * flag can be false while a codeSight URL is stored.
     */
    private boolean codeSearchEnabled;

    /**
     * Text only. Nothing here checks that it is a well-formed URL or that it is non-empty, and it
     * is audited and printed unmasked.
     */
    private String codeSightUrl;

    /**
     * 0 until set, and the setter accepts negative numbers. A difference of 50 against 100 is
     * audited as INTEGER with "50" and "100".
     */
    private int codeSightSearchResultsLimit;

    /**
     * Shown in clear in toString and in audit entries, unlike the password field that follows it.
     */
    private String codeSightAdminUsername;

    /**
     * Kept in clear inside the object, and its getter returns it unchanged. Only toString and
     * auditableChanges pass it through maskSecret. equals still compares the real values, so two
     * objects that differ only here are not equal.
     */
    private String codeSightAdminPassword;

    /**
     * Handled as a secret, like the other masked fields. When set, toString and its audit entry
     * show eight asterisks; when unset, they show null. Neither shows the stored text.
     */
    private String scmUserEncryptedPassword;

    /**
     * Masked in toString and in auditing in the same way. clone copies the reference to the same
     * String, and String is immutable, so the original and the clone cannot change each other's
     * value through it.
     */
    private String scmAdminPassword;

    /**
     * 0 until set. No lower or upper bound is applied, so 0 or a negative count is stored and
     * audited like any other number.
     */
    private int maximumConcurrentIndexerThreads;

    /**
     * Plain int limit, 0 until set, audited as INTEGER text.
     */
    private int filterDropdownMaxSelection;

    /**
     * False until set. A difference produces one BOOLEAN audit entry named
     * userMonitoringRemoveEnabled.
     */
    private boolean userMonitoringRemoveEnabled;

    /**
     * Int with no range check, 0 when unset.
     */
    private int planningBoardSwimLaneLimit;

    /**
     * Int with no range check. It is 0 when unset and is audited as INTEGER text, so 25 becomes
     * "25".
     */
    private int paginationBatchSize;

    /**
     * The accessors keep the is prefix, as with the other is-named flags:
     * getIsSoapRedirectPostOnlyMode and setIsSoapRedirectPostOnlyMode.
     */
    private boolean isSoapRedirectPostOnlyMode;

    /**
     * False until set. It is independent of bccMailBatchSize, which is still stored, compared and
     * audited while this flag is false.
     */
    private boolean enableBccMonitoring;

    /**
     * Int with no range check, 0 until set. Nothing here requires it to be positive, even when
     * enableBccMonitoring is true.
     */
    private int bccMailBatchSize;

    /**
     * False until set. It is audited as BOOLEAN under its own name.
     */
    private boolean onlySiteAdminCanEditSingleSignOn;

    /**
     * Path text with no existence or format check. It is audited unmasked.
     */
    private String helpTopicPath;

    /**
     * False until set. It is audited as BOOLEAN.
     */
    private boolean notifySiteAdminsForSiteActivities;

    /**
     * False until set. The name is used as it stands in the accessors, the audit entry name and
     * the toString label.
     */
    private boolean suppressCtfUserNameHeader;

    /**
     * Last declared field. clone copies it last, equals checks it last, auditableChanges audits it
     * last, and toString prints it last before the base entity's text. A field added after it
     * needs a line in each of those four methods to be handled the same way.
     */
    private int indexingTimeout;

    /**
     * Starts from super.clone, then writes values back through setters that read this object's
     * getters. Reference fields end up pointing at the same objects as the original. The locale
     * list and both link lists are shared, so adding to a list through one object shows in the
     * other. Strings and Locale are immutable, so sharing them cannot let one object change the
     * other's value. A field with no setter line here keeps whatever super.clone gave it.
     * CloneNotSupportedException can only come from super.clone and is passed on to the caller.
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // The cast assumes super.clone returns an instance of this runtime class. If it returned
        // anything else, this line would throw ClassCastException before any value is copied.
        ConfigurationDO cloneObj = (ConfigurationDO) super.clone();
        // Each line reads this object through a getter and writes the clone through a setter. No
        // line depends on another, so their order does not change the result.
        cloneObj.setServerName(getServerName());
        cloneObj.setSystemEmail(getSystemEmail());
        cloneObj.setSystemEmailName(getSystemEmailName());
        cloneObj.setAdminEmail(getAdminEmail());
        cloneObj.setRootUrl(getRootUrl());
        cloneObj.setSearchRmiHost(getSearchRmiHost());
        cloneObj.setSearchRmiPort(getSearchRmiPort());
        cloneObj.setSoapSessionTimeout(getSoapSessionTimeout());
        cloneObj.setFileStorageLocation(getFileStorageLocation());
        cloneObj.setAvatarsLocation(getAvatarsLocation());
        cloneObj.setMTAHost(getMTAHost());
        // The clone gets the same Locale object. Locale is immutable, so neither object can change
        // the other's default locale through it.
        cloneObj.setSystemDefaultLocale(getSystemDefaultLocale());
        // Copies only the reference, so the clone and the original hold the same ArrayList. Adding
        // or removing a locale through either getter changes both. Calling the setter on one
        // object afterwards swaps only that object's list.
        cloneObj.setSystemSupportedLocales(getSystemSupportedLocales());
        cloneObj.setUserAccountRestricted(getUserAccountRestricted());
        cloneObj.setMailCharacterEncodingAscii(getMailCharacterEncodingAscii());
        cloneObj.setMailTransferEncodingAscii(getMailTransferEncodingAscii());
        cloneObj.setMailCharacterEncodingMultibyte(getMailCharacterEncodingMultibyte());
        cloneObj.setMailTransferEncodingMultibyte(getMailTransferEncodingMultibyte());
        cloneObj.setSystemDefaultExportEncoding(getSystemDefaultExportEncoding());
        // Boolean flags are copied by value, so later changes to either object's flags stay
        // separate.
        cloneObj.setIsUsingExternalUserAuthentication(getIsUsingExternalUserAuthentication());
        cloneObj.setIsAllowNoPasswordOnUserCreation(getIsAllowNoPasswordOnUserCreation());
        cloneObj.setUseBrowserCachePassword(getUseBrowserCachePassword());
        cloneObj.setDisableUserSelfCreation(getDisableUserSelfCreation());
        cloneObj.setIsActivityGraphDisabled(getIsActivityGraphDisabled());
        cloneObj.setApproveNewUserAccounts(getApproveNewUserAccounts());
        // Ints, longs and doubles are copied by value, like the booleans.
        cloneObj.setMinimumPasswordLength(getMinimumPasswordLength());
        cloneObj.setPasswordRequiresMixedCase(getPasswordRequiresMixedCase());
        cloneObj.setPasswordRequiresNonAlphaNum(getPasswordRequiresNonAlphaNum());
        cloneObj.setPasswordRequiresNumber(getPasswordRequiresNumber());
        cloneObj.setSafeDownloadMode(getSafeDownloadMode());
        cloneObj.setVersion(getVersion());
        cloneObj.setHotfix(getHotfix());
        cloneObj.setIsBlackduckEnabled(getIsBlackduckEnabled());
        cloneObj.setIsPlanningToolEnabled(getIsPlanningToolEnabled());
        cloneObj.setIsHostedMode(getIsHostedMode());
        cloneObj.setDisableDocumentReview(getDisableDocumentReview());
        cloneObj.setIsRelaxedUsernameMode(getIsRelaxedUsernameMode());
        cloneObj.setDisableDocumentStatusButton(getDisableDocumentStatusButton());
        cloneObj.setMaxPostsPerMinute(getMaxPostsPerMinute());
        cloneObj.setDotnetUser(getDotnetUser());
        // The password is copied as stored, in clear. Masking happens only in toString and
        // auditableChanges.
        cloneObj.setDotnetPassword(getDotnetPassword());
        cloneObj.setRequireAssociationOnDocumentCreate(getRequireAssociationOnDocumentCreate());
        cloneObj.setAllowedAssociationTypeOnDocumentCreate(getAllowedAssociationTypeOnDocumentCreate());
        cloneObj.setRequireArtifactToBeOpenOnDocumentAssociation(getRequireArtifactToBeOpenOnDocumentAssociation());
        cloneObj.setDotnetServiceUrl(getDotnetServiceUrl());
        cloneObj.setIsRequireEula(getIsRequireEula());
        cloneObj.setDotnetServiceName(getDotnetServiceName());
        // Shares the same List object with the original, so changes to its elements through either
        // object show in both.
        cloneObj.setSiteLinks(getSiteLinks());
        // quickLinks is shared in the same way as siteLinks.
        cloneObj.setQuickLinks(getQuickLinks());
        cloneObj.setDisableVelocityCache(getDisableVelocityCache());
        cloneObj.setMaxReportRows(getMaxReportRows());
        cloneObj.setActivationCodeTimeout(getActivationCodeTimeout());
        cloneObj.setInitialPasswordChangeActivationCodeTimeout(getInitialPasswordChangeActivationCodeTimeout());
        cloneObj.setTopButtons(getTopButtons());
        cloneObj.setShowMonitoringStatus(getShowMonitoringStatus());
        cloneObj.setRestrictCreateProjectTemplate(getRestrictCreateProjectTemplate());
        cloneObj.setRestrictCreateProject(getRestrictCreateProject());
        cloneObj.setRestrictJoinProject(getRestrictJoinProject());
        cloneObj.setArtifactListLimit(getArtifactListLimit());
        cloneObj.setSoapArtifactListLimit(getSoapArtifactListLimit());
        cloneObj.setRestrictEditProjectName(getRestrictEditProjectName());
        cloneObj.setRestrictManageProjectCategory(getRestrictManageProjectCategory());
        cloneObj.setIsLinuxUsernameMode(getIsLinuxUsernameMode());
        cloneObj.setIsEnableDependencyWithOneEditPermission(getIsEnableDependencyWithOneEditPermission());
        cloneObj.setOverridesDir(getOverridesDir());
        cloneObj.setAutoUpdateFile(getAutoUpdateFile());
        cloneObj.setIsSaasMode(getIsSaasMode());
        cloneObj.setHelpAvailability(getHelpAvailability());
        cloneObj.setShowProjectTemplateDetailToNonSiteAdmins(getShowProjectTemplateDetailToNonSiteAdmins());
        cloneObj.setMonitoringEmailFromAdministrator(getMonitoringEmailFromAdministrator());
        cloneObj.setMonitoringEmailCcSelfDefault(getMonitoringEmailCcSelfDefault());
        cloneObj.setPluggableConfigDir(getPluggableConfigDir());
        cloneObj.setPluggableIconDir(getPluggableIconDir());
        cloneObj.setProjectPathSeparator(getProjectPathSeparator());
        // The shared secret is copied as the stored text, not masked.
        cloneObj.setSoapSharedSecret(getSoapSharedSecret());
        cloneObj.setDisableProfileDetail(getDisableProfileDetail());
        cloneObj.setDisableProfilePicture(getDisableProfilePicture());
        cloneObj.setSearchSuppressArchiveSubDocs(getSearchSuppressArchiveSubDocs());
        // searchMaxFileSize is a long on both sides, so no narrowing happens here.
        cloneObj.setSearchMaxFileSize(getSearchMaxFileSize());
        cloneObj.setDocumentOnlineEditableMaxFilesize(getDocumentOnlineEditableMaxFilesize());
        cloneObj.setDisablePlanningFolderSnapshot(getDisablePlanningFolderSnapshot());
        cloneObj.setNumberTrackerIcons(getNumberTrackerIcons());
        cloneObj.setTextFlexFieldMaxLength(getTextFlexFieldMaxLength());
        cloneObj.setIncludeOrganizationField(getIncludeOrganizationField());
        cloneObj.setIsOrganizationEditable(getIsOrganizationEditable());
        cloneObj.setEnableRss(getEnableRss());
        cloneObj.setEnableDiscussionFeed(getEnableDiscussionFeed());
        cloneObj.setEnableNewsFeed(getEnableNewsFeed());
        cloneObj.setEnableTrackerFeed(getEnableTrackerFeed());
        cloneObj.setRequireRandomAdminPassword(getRequireRandomAdminPassword());
        cloneObj.setRequireUserPasswordChange(getRequireUserPasswordChange());
        cloneObj.setRequirePasswordSecurity(getRequirePasswordSecurity());
        cloneObj.setPasswordControlEffectiveDate(getPasswordControlEffectiveDate());
        cloneObj.setDictionarySource(getDictionarySource());
        cloneObj.setLoginAttemptLock(getLoginAttemptLock());
        cloneObj.setPasswordHistoryAge(getPasswordHistoryAge());
        cloneObj.setAllowPasswordDictionaryWord(getAllowPasswordDictionaryWord());
        cloneObj.setAllowUsernameInPassword(getAllowUsernameInPassword());
        cloneObj.setForbiddenPassword(getForbiddenPassword());
        cloneObj.setAllowAnonymousAccessToDomainHome(getAllowAnonymousAccessToDomainHome());
        cloneObj.setArtifactRejectContent(getArtifactRejectContent());
        // The double is copied exactly, so 2.5 stays 2.5 in the clone.
        cloneObj.setDiscussionMaxAttachmentSize(getDiscussionMaxAttachmentSize());
        cloneObj.setDiscussionAddHeaders(getDiscussionAddHeaders());
        cloneObj.setDiscussionRemoveHeaders(getDiscussionRemoveHeaders());
        cloneObj.setDiscussionRejectHeaders(getDiscussionRejectHeaders());
        cloneObj.setDiscussionRejectContent(getDiscussionRejectContent());
        cloneObj.setDiscussionRejectMimeTypes(getDiscussionRejectMimeTypes());
        cloneObj.setDiscussionDropMimeTypes(getDiscussionDropMimeTypes());
        cloneObj.setDiscussionEmailMonitoring(getDiscussionEmailMonitoring());
        cloneObj.setDiscussionEmailPosting(getDiscussionEmailPosting());
        cloneObj.setDiscussionWebPosting(getDiscussionWebPosting());
        cloneObj.setDocumentMaxFileUploadSize(getDocumentMaxFileUploadSize());
        cloneObj.setDefaultProjectAccess(getDefaultProjectAccess());
        cloneObj.setProjectAccessEditable(getProjectAccessEditable());
        cloneObj.setRequestHeaderForRemoteHost(getRequestHeaderForRemoteHost());
        cloneObj.setSessionCookiesOnly(getSessionCookiesOnly());
        cloneObj.setUsersWithNoExpiryPassword(getUsersWithNoExpiryPassword());
        cloneObj.setPasswordExpiryPeriod(getPasswordExpiryPeriod());
        cloneObj.setPasswordWarningPeriod(getPasswordWarningPeriod());
        cloneObj.setPasswordDisablePeriod(getPasswordDisablePeriod());
        cloneObj.setPasswordDeletePeriod(getPasswordDeletePeriod());
        cloneObj.setDisableTypeRestricted(getDisableTypeRestricted());
        cloneObj.setDisableTypeUnrestricted(getDisableTypeUnrestricted());
        cloneObj.setIsIntegrationServersCreationDisabled(getIsIntegrationServersCreationDisabled());
        cloneObj.setDisplayTimezone(getDisplayTimezone());
        cloneObj.setMimeTypeFiles(getMimeTypeFiles());
        cloneObj.setLogQueryTimeThreshold(getLogQueryTimeThreshold());
        cloneObj.setBatchSizePlanningFolderTreeView(getBatchSizePlanningFolderTreeView());
        cloneObj.setMaxNumberPagesPlanningFolderTreeView(getMaxNumberPagesPlanningFolderTreeView());
        cloneObj.setBatchSizePlanningFolderTreeViewIE6IE7(getBatchSizePlanningFolderTreeViewIE6IE7());
        cloneObj.setMaxNumberPagesPlanningFolderTreeViewIE6IE7(getMaxNumberPagesPlanningFolderTreeViewIE6IE7());
        cloneObj.setEnableCustomEventHandlers(getEnableCustomEventHandlers());
        cloneObj.setReportsEnableReportGeneration(getReportsEnableReportGeneration());
        cloneObj.setReportsEnableLifeCycleMetrics(getReportsEnableLifeCycleMetrics());
        cloneObj.setNeedPermissionToViewFullUserDetails(getNeedPermissionToViewFullUserDetails());
        cloneObj.setIntegratedAppSecretKey(getIntegratedAppSecretKey());
        cloneObj.setMinimumUsernameLength(getMinimumUsernameLength());
        cloneObj.setIsWikiWysiwygEditorEnabled(getIsWikiWysiwygEditorEnabled());
        cloneObj.setMaxNumberReplicaCommandRetransmissions(getMaxNumberReplicaCommandRetransmissions());
        cloneObj.setUserResourceCacheMaxSizeLimit(getUserResourceCacheMaxSizeLimit());
        cloneObj.setApplicationHost(getApplicationHost());
        cloneObj.setDiscussionForumEditor(getDiscussionForumEditor());
        cloneObj.setDiscussionPostEditor(getDiscussionPostEditor());
        cloneObj.setArtifactDescEditor(getArtifactDescEditor());
        cloneObj.setPlanningFolderDescEditor(getPlanningFolderDescEditor());
        cloneObj.setDocumentTextEditor(getDocumentTextEditor());
        cloneObj.setDatamartEnabled(getDatamartEnabled());
        cloneObj.setCodeSearchEnabled(getCodeSearchEnabled());
        cloneObj.setCodeSightUrl(getCodeSightUrl());
        cloneObj.setCodeSightSearchResultsLimit(getCodeSightSearchResultsLimit());
        cloneObj.setCodeSightAdminUsername(getCodeSightAdminUsername());
        cloneObj.setCodeSightAdminPassword(getCodeSightAdminPassword());
        cloneObj.setScmUserEncryptedPassword(getScmUserEncryptedPassword());
        cloneObj.setScmAdminPassword(getScmAdminPassword());
        cloneObj.setMaximumConcurrentIndexerThreads(getMaximumConcurrentIndexerThreads());
        cloneObj.setFilterDropdownMaxSelection(getFilterDropdownMaxSelection());
        cloneObj.setUserMonitoringRemoveEnabled(getUserMonitoringRemoveEnabled());
        cloneObj.setPlanningBoardSwimLaneLimit(getPlanningBoardSwimLaneLimit());
        cloneObj.setPaginationBatchSize(getPaginationBatchSize());
        cloneObj.setIsSoapRedirectPostOnlyMode(getIsSoapRedirectPostOnlyMode());
        cloneObj.setEnableBccMonitoring(getEnableBccMonitoring());
        cloneObj.setBccMailBatchSize(getBccMailBatchSize());
        cloneObj.setOnlySiteAdminCanEditSingleSignOn(getOnlySiteAdminCanEditSingleSignOn());
        cloneObj.setHelpTopicPath(getHelpTopicPath());
        cloneObj.setNotifySiteAdminsForSiteActivities(getNotifySiteAdminsForSiteActivities());
        cloneObj.setSuppressCtfUserNameHeader(getSuppressCtfUserNameHeader());
        // Last copy. The returned clone is a new object, but its list fields still refer to the
        // original's lists.
        cloneObj.setIndexingTimeout(getIndexingTimeout());

        return cloneObj;
    }

    /**
     * toString reads the field directly, while equals, clone and auditableChanges go through this
     * getter. A subclass that overrides the getter would change those three methods but not
     * toString.
     */
    public String getServerName()
    {
        return serverName;
    }

    /**
     * Stores the argument unchanged, with no trimming or null check. A later compare or audit sees
     * exactly this text.
     */
    public void setServerName(String serverName)
    {
        this.serverName = serverName;
    }

    /**
     * Used by both equals and auditableChanges. A false result makes equals return false and makes
     * auditableChanges add a serverName entry.
     */
    private boolean compareServerName(ConfigurationDO otherDO)
    {
        return DOUtil.compare(this.getServerName(), otherDO.getServerName());
    }

    /**
     * Returns null until setSystemEmail has run.
     */
    public String getSystemEmail()
    {
        return systemEmail;
    }

    /**
     * No address format check is made, so any text, including an empty string, is kept.
     */
    public void setSystemEmail(String systemEmail)
    {
        this.systemEmail = systemEmail;
    }

    /**
     * equals checks this second among the configuration fields, right after the server name.
     */
    private boolean compareSystemEmail(ConfigurationDO otherDO)
    {
        return DOUtil.compare(this.getSystemEmail(), otherDO.getSystemEmail());
    }

    public String getSystemEmailName()
    {
        return systemEmailName;
    }

    /**
     * Stores the display name as given. It is unrelated to systemEmail at this level, so either
     * can be set without the other.
     */
    public void setSystemEmailName(String systemEmailName)
    {
        this.systemEmailName = systemEmailName;
    }

    /**
     * Matches the sender names through DOUtil.compare. A mismatch adds a STRING audit entry named
     * systemEmailName.
     */
    private boolean compareSystemEmailName(ConfigurationDO otherDO)
    {
        return DOUtil.compare(this.getSystemEmailName(), otherDO.getSystemEmailName());
    }

    /**
     * Returns the stored text unchanged, null when never set.
     */
    public String getAdminEmail()
    {
        return adminEmail;
    }

    /**
     * Keeps the reference without checking that it looks like an address.
     */
    public void setAdminEmail(String adminEmail) {
        this.adminEmail = adminEmail;
    }

    /**
     * A difference here produces one STRING audit entry carrying both raw values.
     */
    private boolean compareAdminEmail(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getAdminEmail(), otherDO.getAdminEmail());
    }

    public String getRootUrl() {
        return this.rootUrl;
    }

    /**
     * No check for a scheme or a trailing slash; the text is kept exactly as given.
     */
    public void setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
    }

    /**
     * The URL is compared as text, so two spellings of the same location that differ only in a
     * trailing slash are passed to DOUtil.compare as different strings.
     */
    private boolean compareRootUrl(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getRootUrl(), otherDO.getRootUrl());
    }

    public String getSearchRmiHost() {
        return this.searchRmiHost;
    }

    /**
     * The host name is stored as text, with no lookup or format check.
     */
    public void setSearchRmiHost(String searchRmiHost) {
        this.searchRmiHost = searchRmiHost;
    }

    /**
     * A mismatch in the host alone is enough to make equals return false, even when the port
     * matches.
     */
    private boolean compareSearchRmiHost(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getSearchRmiHost(), otherDO.getSearchRmiHost());
    }

    public String getSearchRmiPort() {
        return this.searchRmiPort;
    }

    /**
     * Accepts any text. "1099" and " 1099" are stored as different strings, and nothing here
     * parses either one.
     */
    public void setSearchRmiPort(String searchRmiPort) {
        this.searchRmiPort = searchRmiPort;
    }

    /**
     * Compares the port as text, not as a number. "1099" and "01099" reach DOUtil.compare as two
     * different strings.
     */
    private boolean compareSearchRmiPort(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getSearchRmiPort(), otherDO.getSearchRmiPort());
    }

    /**
     * Returns the raw int, 0 if the setter was never called.
     */
    public int getSoapSessionTimeout() {
        return this.soapSessionTimeout;
    }

    public void setSoapSessionTimeout(int soapSessionTimeout) {
        this.soapSessionTimeout = soapSessionTimeout;
    }

    /**
     * Passes two ints to DOUtil.compare. With 30 on both objects they match; 30 against 45 makes
     * equals false and adds a soapSessionTimeout audit entry.
     */
    private boolean compareSoapSessionTimeout(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getSoapSessionTimeout(), otherDO.getSoapSessionTimeout());
    }

    public String getFileStorageLocation() {
        return this.fileStorageLocation;
    }

    /**
     * Path text only. The directory is not created, resolved or checked here.
     */
    public void setFileStorageLocation(String fileStorageLocation) {
        this.fileStorageLocation = fileStorageLocation;
    }

    /**
     * Paths are compared as text, so a relative and an absolute path to the same place count as
     * different values.
     */
    private boolean compareFileStorageLocation(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getFileStorageLocation(), otherDO.getFileStorageLocation());
    }

    public String getAvatarsLocation() {
        return this.avatarsLocation;
    }

    /**
     * Stored like fileStorageLocation: as given, with no check on the directory.
     */
    public void setAvatarsLocation(String avatarsLocation) {
        this.avatarsLocation = avatarsLocation;
    }

    /**
     * A mismatch adds an avatarsLocation entry tagged STRING.
     */
    private boolean compareAvatarsLocation(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getAvatarsLocation(), otherDO.getAvatarsLocation());
    }

    /**
     * The getter name follows the field's capitals. The audit entry and the toString label also
     * use MTAHost with that case.
     */
    public String getMTAHost() {
        return this.MTAHost;
    }

    /**
     * The parameter has the same name as the field, so the this prefix is needed for the
     * assignment to reach the field rather than the parameter. The same holds in every setter
     * whose parameter shares the field's name.
     */
    public void setMTAHost(String MTAHost) {
        this.MTAHost = MTAHost;
    }

    /**
     * Host names are compared as text, so a difference only in letter case is passed to
     * DOUtil.compare as two different strings.
     */
    private boolean compareMTAHost(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getMTAHost(), otherDO.getMTAHost());
    }

    /**
     * Returns the stored Locale, which may be null. A caller that needs a fallback locale must
     * supply it itself.
     */
    public Locale getSystemDefaultLocale() {
        return this.systemDefaultLocale;
    }

    /**
     * Stores the reference; Locale is immutable, so sharing it with the caller is harmless.
     */
    public void setSystemDefaultLocale(Locale systemDefaultLocale) {
        this.systemDefaultLocale = systemDefaultLocale;
    }

    /**
     * Hands two Locale objects, or nulls, to DOUtil.compare. equals uses the result like any other
     * field.
     */
    private boolean compareSystemDefaultLocale(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getSystemDefaultLocale(), otherDO.getSystemDefaultLocale());
    }

    /**
     * Returns the live ArrayList, not a copy. A caller that adds or removes entries changes this
     * object's configuration directly, and after clone it changes the clone's as well.
     */
    public ArrayList getSystemSupportedLocales() {
        return this.systemSupportedLocales;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to that list show up here.
     */
    public void setSystemSupportedLocales(ArrayList systemSupportedLocales) {
        this.systemSupportedLocales = systemSupportedLocales;
    }

    /**
     * The two list objects go to DOUtil.compare as they are, including null when unset.
     */
    private boolean compareSystemSupportedLocales(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getSystemSupportedLocales(), otherDO.getSystemSupportedLocales());
    }

    public String getUserAccountRestricted() {
        return this.userAccountRestricted;
    }

    /**
     * Stores the value as text. Nothing checks it against "0", "1" or "2", so "3" or "yes" is kept
     * too.
     */
    public void setUserAccountRestricted(String userAccountRestricted) {
        this.userAccountRestricted = userAccountRestricted;
    }

    /**
     * Compared as text, so "1" and " 1" count as different.
     */
    private boolean compareUserAccountRestricted(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getUserAccountRestricted(), otherDO.getUserAccountRestricted());
    }

    public String getMailCharacterEncodingAscii() {
        return this.mailCharacterEncodingAscii;
    }

    /**
     * The encoding name is not checked against the charsets the platform provides; any string is
     * stored.
     */
    public void setMailCharacterEncodingAscii(String mailCharacterEncodingAscii) {
        this.mailCharacterEncodingAscii = mailCharacterEncodingAscii;
    }

    /**
     * A mismatch adds a STRING audit entry with the two encoding names as given.
     */
    private boolean compareMailCharacterEncodingAscii(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getMailCharacterEncodingAscii(), otherDO.getMailCharacterEncodingAscii());
    }

    public String getMailTransferEncodingAscii() {
        return this.mailTransferEncodingAscii;
    }

    /**
     * Stores the transfer encoding name as text, with no check against known encodings.
     */
    public void setMailTransferEncodingAscii(String mailTransferEncodingAscii) {
        this.mailTransferEncodingAscii = mailTransferEncodingAscii;
    }

    /**
     * Compared separately from the character encoding, so changing both gives two audit entries.
     */
    private boolean compareMailTransferEncodingAscii(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getMailTransferEncodingAscii(), otherDO.getMailTransferEncodingAscii());
    }

    public String getMailCharacterEncodingMultibyte() {
        return this.mailCharacterEncodingMultibyte;
    }

    /**
     * Multibyte character encoding, stored without validation.
     */
    public void setMailCharacterEncodingMultibyte(String mailCharacterEncodingMultibyte) {
        this.mailCharacterEncodingMultibyte = mailCharacterEncodingMultibyte;
    }

    /**
     * A mismatch adds a mailCharacterEncodingMultibyte entry.
     */
    private boolean compareMailCharacterEncodingMultibyte(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getMailCharacterEncodingMultibyte(), otherDO.getMailCharacterEncodingMultibyte());
    }

    public String getMailTransferEncodingMultibyte() {
        return this.mailTransferEncodingMultibyte;
    }

    /**
     * Multibyte transfer encoding, kept as given.
     */
    public void setMailTransferEncodingMultibyte(String mailTransferEncodingMultibyte) {
        this.mailTransferEncodingMultibyte = mailTransferEncodingMultibyte;
    }

    /**
     * Compared and audited on its own, like its ASCII counterpart.
     */
    private boolean compareMailTransferEncodingMultibyte(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getMailTransferEncodingMultibyte(), otherDO.getMailTransferEncodingMultibyte());
    }

    public String getSystemDefaultExportEncoding() {
        return this.systemDefaultExportEncoding;
    }

    /**
     * Export encoding name, stored without any check.
     */
    public void setSystemDefaultExportEncoding(String systemDefaultExportEncoding) {
        this.systemDefaultExportEncoding = systemDefaultExportEncoding;
    }

    /**
     * A mismatch adds a STRING entry named systemDefaultExportEncoding.
     */
    private boolean compareSystemDefaultExportEncoding(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getSystemDefaultExportEncoding(), otherDO.getSystemDefaultExportEncoding());
    }

    /**
     * A boolean getter named with get rather than is. The property it exposes keeps the is at the
     * front of its name.
     */
    public boolean getIsUsingExternalUserAuthentication() {
        return this.isUsingExternalUserAuthentication;
    }

    public void setIsUsingExternalUserAuthentication(boolean isUsingExternalUserAuthentication) {
        this.isUsingExternalUserAuthentication = isUsingExternalUserAuthentication;
    }

    /**
     * Booleans go to DOUtil.compare. A true against a false is a mismatch and yields one BOOLEAN
     * audit entry carrying "true" and "false".
     */
    private boolean compareIsUsingExternalUserAuthentication(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getIsUsingExternalUserAuthentication(), otherDO.getIsUsingExternalUserAuthentication());
    }

    public boolean getIsAllowNoPasswordOnUserCreation() {
        return this.isAllowNoPasswordOnUserCreation;
    }

    /**
     * Stores the flag; nothing here links it to the password length or strength rules.
     */
    public void setIsAllowNoPasswordOnUserCreation(boolean isAllowNoPasswordOnUserCreation) {
        this.isAllowNoPasswordOnUserCreation = isAllowNoPasswordOnUserCreation;
    }

    /**
     * A mismatch adds an isAllowNoPasswordOnUserCreation entry with the two flags as text.
     */
    private boolean compareIsAllowNoPasswordOnUserCreation(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getIsAllowNoPasswordOnUserCreation(), otherDO.getIsAllowNoPasswordOnUserCreation());
    }

    public boolean getUseBrowserCachePassword() {
        return this.useBrowserCachePassword;
    }

    /**
     * Plain flag assignment, with no dependency on other fields.
     */
    public void setUseBrowserCachePassword(boolean useBrowserCachePassword) {
        this.useBrowserCachePassword = useBrowserCachePassword;
    }

    /**
     * A mismatch adds a BOOLEAN entry named useBrowserCachePassword.
     */
    private boolean compareUseBrowserCachePassword(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getUseBrowserCachePassword(), otherDO.getUseBrowserCachePassword());
    }

    public boolean getDisableUserSelfCreation() {
        return this.disableUserSelfCreation;
    }

    /**
     * Nothing here checks this flag against approveNewUserAccounts, so both may be true at once.
     */
    public void setDisableUserSelfCreation(boolean disableUserSelfCreation) {
        this.disableUserSelfCreation = disableUserSelfCreation;
    }

    /**
     * A mismatch makes equals return false and adds a BOOLEAN audit entry.
     */
    private boolean compareDisableUserSelfCreation(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDisableUserSelfCreation(), otherDO.getDisableUserSelfCreation());
    }

    public boolean getIsActivityGraphDisabled() {
        return this.isActivityGraphDisabled;
    }

    /**
     * Plain flag assignment.
     */
    public void setIsActivityGraphDisabled(boolean isActivityGraphDisabled) {
        this.isActivityGraphDisabled = isActivityGraphDisabled;
    }

    /**
     * A mismatch adds an isActivityGraphDisabled entry, keeping the is prefix in its name.
     */
    private boolean compareIsActivityGraphDisabled(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getIsActivityGraphDisabled(), otherDO.getIsActivityGraphDisabled());
    }

    public boolean getApproveNewUserAccounts() {
        return this.approveNewUserAccounts;
    }

    /**
     * Stored independently of disableUserSelfCreation.
     */
    public void setApproveNewUserAccounts(boolean approveNewUserAccounts) {
        this.approveNewUserAccounts = approveNewUserAccounts;
    }

    /**
     * A mismatch adds an approveNewUserAccounts entry tagged BOOLEAN.
     */
    private boolean compareApproveNewUserAccounts(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getApproveNewUserAccounts(), otherDO.getApproveNewUserAccounts());
    }

    /**
     * Returns the raw int, with no fallback to any default length.
     */
    public int getMinimumPasswordLength() {
        return minimumPasswordLength;
    }

    /**
     * Nothing here checks minimumPasswordLength against maxPasswordLength, so a minimum of 12 with
     * a maximum of 8 is stored as is.
     */
    public void setMinimumPasswordLength(int minimumPasswordLength) {
        this.minimumPasswordLength = minimumPasswordLength;
    }

    /**
     * Returns the raw value. The field's rule that 0 or less means no maximum is left to whoever
     * reads it; nothing here applies that rule.
     */
    public int getMaxPasswordLength() {
        return maxPasswordLength;
    }

    /**
     * Any int is kept, so 0, -1 and -100 are all stored as given.
     */
    public void setMaxPasswordLength(int maxPasswordLength) {
        this.maxPasswordLength = maxPasswordLength;
    }

    /**
     * Returns the flag as stored, false until set.
     */
    public boolean getAllowCaseInsensitiveLogin() {
        return allowCaseInsensitiveLogin;
    }

    /**
     * Plain flag assignment.
     */
    public void setAllowCaseInsensitiveLogin(boolean allowCaseInsensitiveLogin) {
        this.allowCaseInsensitiveLogin = allowCaseInsensitiveLogin;
    }

    /**
     * Returns the stored domain text, null until set.
     */
    public String getEmailFqdn() {
        return emailFqdn;
    }

    /**
     * No check that the text is a valid domain; it is kept as given.
     */
    public void setEmailFqdn(String emailFqdn) {
        this.emailFqdn = emailFqdn;
    }

    /**
     * These four compare helpers sit apart from their accessors, but equals and auditableChanges
     * still call them in field order.
     */
    private boolean compareMinimumPasswordLength(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getMinimumPasswordLength(), otherDO.getMinimumPasswordLength());
    }

    /**
     * Matching is on the raw int. -1 and 0 both mean no maximum by the field's rule, yet they
     * still count as different values.
     */
    private boolean compareMaxPasswordLength(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getMaxPasswordLength(), otherDO.getMaxPasswordLength());
    }

    /**
     * A mismatch adds a BOOLEAN entry named allowCaseInsensitiveLogin.
     */
    private boolean compareAllowCaseInsensitiveLogin(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getAllowCaseInsensitiveLogin(), otherDO.getAllowCaseInsensitiveLogin());
    }

    /**
     * A mismatch adds a STRING entry with both domain texts.
     */
    private boolean compareEmailFqdn(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getEmailFqdn(), otherDO.getEmailFqdn());
    }

    /**
     * Returns a fixed placeholder for a secret value, or null when the value is null.
     */
    private static String maskSecret(String value) {
        // Any non-null input, whatever its length, becomes the same eight asterisks, so the output
        // reveals neither content nor length. "abc" and a 40-character key both print as ********.
        // Keeping null as null lets a reader still tell an unset value from a set one.
        return value == null ? null : "********";
    }

    public boolean getPasswordRequiresMixedCase() {
        return passwordRequiresMixedCase;
    }

    /**
     * The three password-requirement flags are independent; setting one does not change the
     * others.
     */
    public void setPasswordRequiresMixedCase(boolean passwordRequiresMixedCase) {
        this.passwordRequiresMixedCase = passwordRequiresMixedCase;
    }

    /**
     * A mismatch adds a passwordRequiresMixedCase entry with "true" and "false".
     */
    private boolean comparePasswordRequiresMixedCase(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getPasswordRequiresMixedCase(), otherDO.getPasswordRequiresMixedCase());
    }

    public boolean getPasswordRequiresNonAlphaNum() {
        return passwordRequiresNonAlphaNum;
    }

    /**
     * Plain flag assignment.
     */
    public void setPasswordRequiresNonAlphaNum(boolean passwordRequiresNonAlphaNum) {
        this.passwordRequiresNonAlphaNum = passwordRequiresNonAlphaNum;
    }

    /**
     * Compared on its own, so toggling it alone is enough to make two configurations unequal.
     */
    private boolean comparePasswordRequiresNonAlphaNum(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getPasswordRequiresNonAlphaNum(), otherDO.getPasswordRequiresNonAlphaNum());
    }

    public boolean getPasswordRequiresNumber() {
        return passwordRequiresNumber;
    }

    /**
     * Plain flag assignment.
     */
    public void setPasswordRequiresNumber(boolean passwordRequiresNumber) {
        this.passwordRequiresNumber = passwordRequiresNumber;
    }

    /**
     * A mismatch adds a BOOLEAN entry named passwordRequiresNumber.
     */
    private boolean comparePasswordRequiresNumber(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getPasswordRequiresNumber(), otherDO.getPasswordRequiresNumber());
    }

    /**
     * Returns the mode as text, for example "1". A caller that needs a number must parse it.
     */
    public String getSafeDownloadMode() {
        return safeDownloadMode;
    }

    /**
     * Stored as text, so "1" and "01" are different values here.
     */
    public void setSafeDownloadMode(String safeDownloadMode) {
        this.safeDownloadMode = safeDownloadMode;
    }

    /**
     * A mismatch adds a STRING entry, so the codes appear in the audit exactly as stored, not as
     * numbers.
     */
    private boolean compareSafeDownloadMode(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getSafeDownloadMode(), otherDO.getSafeDownloadMode());
    }

    public String getVersion() {
        return version;
    }

    /**
     * Version text is stored as given, with no parsing into parts.
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Compares version text as a string, not by numeric parts, so a match says nothing about which
     * of two different versions is newer.
     */
    private boolean compareVersion(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getVersion(), otherDO.getVersion());
    }

    public String getHotfix() {
        return hotfix;
    }

    /**
     * The hotfix value is text, so "3" and "03" are stored as different values.
     */
    public void setHotfix(String hotfix) {
        this.hotfix = hotfix;
    }

    /**
     * Compared independently of version, so a change to either one alone gives one audit entry.
     */
    private boolean compareHotfix(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getHotfix(), otherDO.getHotfix());
    }

    /**
     * The getter name keeps the field name as it stands, including the is prefix.
     */
    public boolean getIsBlackduckEnabled() {
        return isBlackduckEnabled;
    }

    public void setIsBlackduckEnabled(boolean isBlackduckEnabled) {
        this.isBlackduckEnabled = isBlackduckEnabled;
    }

    /**
     * A mismatch adds an isBlackduckEnabled entry.
     */
    private boolean compareIsBlackduckEnabled(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getIsBlackduckEnabled(), otherDO.getIsBlackduckEnabled());
    }

    public boolean getIsPlanningToolEnabled() {
        return this.isPlanningToolEnabled;
    }

    /**
     * Plain flag assignment.
     */
    public void setIsPlanningToolEnabled(boolean isPlanningToolEnabled) {
        this.isPlanningToolEnabled = isPlanningToolEnabled;
    }

    /**
     * A mismatch adds a BOOLEAN entry named isPlanningToolEnabled.
     */
    private boolean compareIsPlanningToolEnabled(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getIsPlanningToolEnabled(), otherDO.getIsPlanningToolEnabled());
    }

    public boolean getIsHostedMode() {
        return this.isHostedMode;
    }

    /**
     * Plain flag assignment; nothing here ties it to isSaasMode.
     */
    public void setIsHostedMode(boolean isHostedMode) {
        this.isHostedMode = isHostedMode;
    }

    /**
     * A mismatch adds an isHostedMode entry with the two flags as text.
     */
    private boolean compareIsHostedMode(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getIsHostedMode(), otherDO.getIsHostedMode());
    }

    public boolean getDisableDocumentReview() {
        return disableDocumentReview;
    }

    /**
     * Stores the flag; true here means review is off, so callers must not read it as an enable
     * flag.
     */
    public void setDisableDocumentReview(boolean disableDocumentReview) {
        this.disableDocumentReview = disableDocumentReview;
    }

    /**
     * A mismatch adds a disableDocumentReview entry.
     */
    private boolean compareDisableDocumentReview(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDisableDocumentReview(), otherDO.getDisableDocumentReview());
    }

    public boolean getIsRelaxedUsernameMode() {
        return this.isRelaxedUsernameMode;
    }

    /**
     * Independent of isLinuxUsernameMode; both flags may be true at once.
     */
    public void setIsRelaxedUsernameMode(boolean isRelaxedUsernameMode) {
        this.isRelaxedUsernameMode = isRelaxedUsernameMode;
    }

    /**
     * A mismatch adds an isRelaxedUsernameMode entry.
     */
    private boolean compareIsRelaxedUsernameMode(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getIsRelaxedUsernameMode(), otherDO.getIsRelaxedUsernameMode());
    }

    public boolean getDisableDocumentStatusButton() {
        return disableDocumentStatusButton;
    }

    /**
     * Plain flag assignment.
     */
    public void setDisableDocumentStatusButton(boolean disableDocumentStatusButton) {
        this.disableDocumentStatusButton = disableDocumentStatusButton;
    }

    /**
     * A mismatch adds a BOOLEAN entry named disableDocumentStatusButton.
     */
    private boolean compareDisableDocumentStatusButton(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDisableDocumentStatusButton(), otherDO.getDisableDocumentStatusButton());
    }

    /**
     * Returns the raw limit, 0 if never set.
     */
    public int getMaxPostsPerMinute() {
        return maxPostsPerMinute;
    }

    /**
     * 0 is stored as 0; nothing here gives 0 a special meaning.
     */
    public void setMaxPostsPerMinute(int maxPostsPerMinute) {
        this.maxPostsPerMinute = maxPostsPerMinute;
    }

    /**
     * A difference such as 10 against 20 is audited as "10" and "20".
     */
    private boolean compareMaxPostsPerMinute(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getMaxPostsPerMinute(), otherDO.getMaxPostsPerMinute());
    }

    /**
     * Returns the user name in clear; it is not treated as a secret anywhere in this class.
     */
    public String getDotnetUser() {
        return dotnetUser;
    }

    /**
     * Stores the name as given.
     */
    public void setDotnetUser(String dotnetUser) {
        this.dotnetUser = dotnetUser;
    }

    /**
     * A mismatch adds a dotnetUser entry with the raw names.
     */
    private boolean compareDotnetUser(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDotnetUser(), otherDO.getDotnetUser());
    }

    /**
     * Returns the password in clear. Only toString and auditableChanges mask it, so another caller
     * that logs this result prints it in full.
     */
    public String getDotnetPassword() {
        return dotnetPassword;
    }

    /**
     * Stores the password text unchanged, with no hashing.
     */
    public void setDotnetPassword(String dotnetPassword) {
        this.dotnetPassword = dotnetPassword;
    }

    /**
     * Compares the real values, so equals detects a password change even though the matching audit
     * entry shows only masked text.
     */
    private boolean compareDotnetPassword(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDotnetPassword(), otherDO.getDotnetPassword());
    }

    public boolean getRequireAssociationOnDocumentCreate() {
        return requireAssociationOnDocumentCreate;
    }

    /**
     * Plain flag assignment; it does not depend on allowedAssociationTypeOnDocumentCreate being
     * set.
     */
    public void setRequireAssociationOnDocumentCreate(boolean requireAssociationOnDocumentCreate) {
        this.requireAssociationOnDocumentCreate = requireAssociationOnDocumentCreate;
    }

    /**
     * A mismatch adds a requireAssociationOnDocumentCreate entry.
     */
    private boolean compareRequireAssociationOnDocumentCreate(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getRequireAssociationOnDocumentCreate(), otherDO.getRequireAssociationOnDocumentCreate());
    }

    public String getAllowedAssociationTypeOnDocumentCreate() {
        return allowedAssociationTypeOnDocumentCreate;
    }

    /**
     * Keeps one string. No splitting into separate types happens here.
     */
    public void setAllowedAssociationTypeOnDocumentCreate(String allowedAssociationTypeOnDocumentCreate) {
        this.allowedAssociationTypeOnDocumentCreate = allowedAssociationTypeOnDocumentCreate;
    }

    /**
     * The whole string is compared, so a reordered list of the same types counts as a change.
     */
    private boolean compareAllowedAssociationTypeOnDocumentCreate(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getAllowedAssociationTypeOnDocumentCreate(),
                otherDO.getAllowedAssociationTypeOnDocumentCreate());
    }

    public boolean getRequireArtifactToBeOpenOnDocumentAssociation() {
        return requireArtifactToBeOpenOnDocumentAssociation;
    }

    /**
     * Plain flag assignment.
     */
    public void setRequireArtifactToBeOpenOnDocumentAssociation(boolean requireArtifactToBeOpenOnDocumentAssociation) {
        this.requireArtifactToBeOpenOnDocumentAssociation = requireArtifactToBeOpenOnDocumentAssociation;
    }

    /**
     * A mismatch adds a BOOLEAN entry named requireArtifactToBeOpenOnDocumentAssociation.
     */
    private boolean compareRequireArtifactToBeOpenOnDocumentAssociation(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getRequireArtifactToBeOpenOnDocumentAssociation(), otherDO.getRequireArtifactToBeOpenOnDocumentAssociation());
    }

    public String getDotnetServiceUrl() {
        return dotnetServiceUrl;
    }

    /**
     * URL text kept as given, with no format check.
     */
    public void setDotnetServiceUrl(String dotnetServiceUrl) {
        this.dotnetServiceUrl = dotnetServiceUrl;
    }

    /**
     * A mismatch adds a dotnetServiceUrl entry with the raw text.
     */
    private boolean compareDotnetServiceUrl(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDotnetServiceUrl(), otherDO.getDotnetServiceUrl());
    }

    public boolean getIsRequireEula() {
        return isRequireEula;
    }

    /**
     * Plain flag assignment.
     */
    public void setIsRequireEula(boolean isRequireEula) {
        this.isRequireEula = isRequireEula;
    }

    /**
     * A mismatch adds an isRequireEula entry.
     */
    private boolean compareIsRequireEula(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getIsRequireEula(), otherDO.getIsRequireEula());
    }

    public String getDotnetServiceName() {
        return dotnetServiceName;
    }

    /**
     * Stores the service name text unchanged.
     */
    public void setDotnetServiceName(String dotnetServiceName) {
        this.dotnetServiceName = dotnetServiceName;
    }

    /**
     * A mismatch adds a STRING entry named dotnetServiceName.
     */
    private boolean compareDotnetServiceName(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDotnetServiceName(), otherDO.getDotnetServiceName());
    }

    /**
     * Returns the same List object this instance holds, not a copy. Edits through the returned
     * list change this object and any clone that shares it.
     */
    public List getSiteLinks() {
        return siteLinks;
    }

    /**
     * Keeps the caller's List, so the caller and this object share it from here on.
     */
    public void setSiteLinks(List siteLinks) {
        this.siteLinks = siteLinks;
    }

    /**
     * The two List references go to DOUtil.compare as they are, null included.
     */
    private boolean compareSiteLinks(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getSiteLinks(), otherDO.getSiteLinks());
    }

    /**
     * Returns the live list, shared in the same way as siteLinks.
     */
    public List getQuickLinks() {
        return quickLinks;
    }

    /**
     * Stores the caller's List without copying it.
     */
    public void setQuickLinks(List quickLinks) {
        this.quickLinks = quickLinks;
    }

    /**
     * Compared like siteLinks, by handing both List objects to DOUtil.compare.
     */
    private boolean compareQuickLinks(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getQuickLinks(), otherDO.getQuickLinks());
    }

    public boolean getDisableVelocityCache() {
        return disableVelocityCache;
    }

    /**
     * Plain flag assignment.
     */
    public void setDisableVelocityCache(boolean disableVelocityCache) {
        this.disableVelocityCache = disableVelocityCache;
    }

    /**
     * A mismatch adds a disableVelocityCache entry.
     */
    private boolean compareDisableVelocityCache(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDisableVelocityCache(), otherDO.getDisableVelocityCache());
    }

    /**
     * Returns the raw row limit, 0 until set.
     */
    public int getMaxReportRows() {
        return maxReportRows;
    }

    /**
     * Any int is stored, including 0 and negatives.
     */
    public void setMaxReportRows(int maxReportRows) {
        this.maxReportRows = maxReportRows;
    }

    /**
     * A difference such as 500 against 1000 is audited as "500" and "1000".
     */
    private boolean compareMaxReportRows(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getMaxReportRows(), otherDO.getMaxReportRows());
    }

    /**
     * Returns the text as stored. A caller that needs a number of days must parse it and handle a
     * null, empty or non-numeric value itself.
     */
    public String getActivationCodeTimeout() {
        return activationCodeTimeout;
    }

    public void setActivationCodeTimeout( String activationCodeTimeout ) {
        this.activationCodeTimeout = activationCodeTimeout;
    }

    /**
     * Compares text, so "7" and "07" count as different values even though they parse to the same
     * number of days.
     */
    private boolean compareActivationCodeTimeout( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getActivationCodeTimeout(),
                otherDO.getActivationCodeTimeout() );
    }

    /**
     * A separate timeout from activationCodeTimeout, returned as raw text.
     */
    public String getInitialPasswordChangeActivationCodeTimeout() {
        return initialPasswordChangeActivationCodeTimeout;
    }

    public void setInitialPasswordChangeActivationCodeTimeout( String initialPasswordChangeActivationCodeTimeout ) {
        this.initialPasswordChangeActivationCodeTimeout = initialPasswordChangeActivationCodeTimeout;
    }

    /**
     * Compared on its own, so each of the two timeouts can change without the other being audited.
     */
    private boolean compareInitialPasswordChangeActivationCodeTimeout( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getInitialPasswordChangeActivationCodeTimeout(),
                otherDO.getInitialPasswordChangeActivationCodeTimeout() );
    }

    public boolean getTopButtons() {
        return topButtons;
    }

    /**
     * Plain flag assignment.
     */
    public void setTopButtons( boolean topButtons ) {
        this.topButtons = topButtons;
    }

    /**
     * A mismatch adds a BOOLEAN entry named topButtons.
     */
    private boolean compareTopButtons( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getTopButtons(),
                otherDO.getTopButtons() );
    }

    public boolean getShowMonitoringStatus() {
        return showMonitoringStatus;
    }

    /**
     * Plain flag assignment.
     */
    public void setShowMonitoringStatus( boolean showMonitoringStatus ) {
        this.showMonitoringStatus = showMonitoringStatus;
    }

    /**
     * A mismatch adds a showMonitoringStatus entry.
     */
    private boolean compareShowMonitoringStatus( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getShowMonitoringStatus(),
                otherDO.getShowMonitoringStatus() );
    }

    public boolean getRestrictCreateProjectTemplate() {
        return restrictCreateProjectTemplate;
    }

    /**
     * The three restrict-create and restrict-join flags are independent of each other.
     */
    public void setRestrictCreateProjectTemplate( boolean restrictCreateProjectTemplate ) {
        this.restrictCreateProjectTemplate = restrictCreateProjectTemplate;
    }

    /**
     * A mismatch adds a restrictCreateProjectTemplate entry.
     */
    private boolean compareRestrictCreateProjectTemplate( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getRestrictCreateProjectTemplate(),
                otherDO.getRestrictCreateProjectTemplate() );
    }

    public boolean getRestrictCreateProject() {
        return restrictCreateProject;
    }

    /**
     * Plain flag assignment.
     */
    public void setRestrictCreateProject( boolean restrictCreateProject ) {
        this.restrictCreateProject = restrictCreateProject;
    }

    /**
     * A mismatch adds a restrictCreateProject entry.
     */
    private boolean compareRestrictCreateProject( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getRestrictCreateProject(),
                otherDO.getRestrictCreateProject() );
    }

    public boolean getRestrictJoinProject() {
        return restrictJoinProject;
    }

    /**
     * Plain flag assignment.
     */
    public void setRestrictJoinProject( boolean restrictJoinProject ) {
        this.restrictJoinProject = restrictJoinProject;
    }

    /**
     * A mismatch adds a restrictJoinProject entry.
     */
    private boolean compareRestrictJoinProject( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getRestrictJoinProject(),
                otherDO.getRestrictJoinProject() );
    }

    /**
     * Returns the raw value. By the field's rule, 0 means the list is not paginated.
     */
    public int getArtifactListLimit() {
        return artifactListLimit;
    }

    /**
     * Negative values are stored too, although the field's rule speaks only of positive values and
     * zero.
     */
    public void setArtifactListLimit( int artifactListLimit ) {
        this.artifactListLimit = artifactListLimit;
    }

    /**
     * A change from 0 to 50 is audited as "0" and "50", so a switch from no pagination to pages of
     * 50 appears as a plain number change.
     */
    private boolean compareArtifactListLimit( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getArtifactListLimit(),
                otherDO.getArtifactListLimit() );
    }

    /**
     * Returns the raw limit, 0 until set.
     */
    public int getSoapArtifactListLimit() {
        return soapArtifactListLimit;
    }

    /**
     * Any int is stored; no rule about 0 is given for this field.
     */
    public void setSoapArtifactListLimit( int soapArtifactListLimit ) {
        this.soapArtifactListLimit = soapArtifactListLimit;
    }

    /**
     * A mismatch adds a soapArtifactListLimit entry tagged INTEGER.
     */
    private boolean compareSoapArtifactListLimit( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getSoapArtifactListLimit(),
                otherDO.getSoapArtifactListLimit() );
    }

    public boolean getRestrictEditProjectName() {
        return restrictEditProjectName;
    }

    /**
     * Plain flag assignment.
     */
    public void setRestrictEditProjectName( boolean restrictEditProjectName ) {
        this.restrictEditProjectName = restrictEditProjectName;
    }

    /**
     * A mismatch adds a restrictEditProjectName entry.
     */
    private boolean compareRestrictEditProjectName( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getRestrictEditProjectName(),
                otherDO.getRestrictEditProjectName() );
    }

    public boolean getRestrictManageProjectCategory() {
        return restrictManageProjectCategory;
    }

    /**
     * Plain flag assignment.
     */
    public void setRestrictManageProjectCategory( boolean restrictManageProjectCategory ) {
        this.restrictManageProjectCategory = restrictManageProjectCategory;
    }

    /**
     * A mismatch adds a restrictManageProjectCategory entry.
     */
    private boolean compareRestrictManageProjectCategory( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getRestrictManageProjectCategory(),
                otherDO.getRestrictManageProjectCategory() );
    }

    public boolean getIsLinuxUsernameMode() {
        return isLinuxUsernameMode;
    }

    /**
     * Stored independently of isRelaxedUsernameMode.
     */
    public void setIsLinuxUsernameMode( boolean isLinuxUsernameMode ) {
        this.isLinuxUsernameMode = isLinuxUsernameMode;
    }

    /**
     * A mismatch adds an isLinuxUsernameMode entry.
     */
    private boolean compareIsLinuxUsernameMode( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getIsLinuxUsernameMode(),
                otherDO.getIsLinuxUsernameMode() );
    }

    public boolean getIsEnableDependencyWithOneEditPermission() {
        return isEnableDependencyWithOneEditPermission;
    }

    /**
     * Plain flag assignment.
     */
    public void setIsEnableDependencyWithOneEditPermission( boolean isEnableDependencyWithOneEditPermission ) {
        this.isEnableDependencyWithOneEditPermission = isEnableDependencyWithOneEditPermission;
    }

    /**
     * A mismatch adds an isEnableDependencyWithOneEditPermission entry.
     */
    private boolean compareIsEnableDependencyWithOneEditPermission( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getIsEnableDependencyWithOneEditPermission(),
                otherDO.getIsEnableDependencyWithOneEditPermission() );
    }

    public String getOverridesDir() {
        return overridesDir;
    }

    /**
     * Keeps the directory name as given.
     */
    public void setOverridesDir( String overridesDir ) {
        this.overridesDir = overridesDir;
    }

    /**
     * Compared as text, so the same directory written two ways counts as a change.
     */
    private boolean compareOverridesDir( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getOverridesDir(),
                otherDO.getOverridesDir() );
    }

    public String getAutoUpdateFile() {
        return autoUpdateFile;
    }

    /**
     * Stores the file name without any check that the file exists.
     */
    public void setAutoUpdateFile( String autoUpdateFile ) {
        this.autoUpdateFile = autoUpdateFile;
    }

    /**
     * A mismatch adds an autoUpdateFile entry.
     */
    private boolean compareAutoUpdateFile( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getAutoUpdateFile(),
                otherDO.getAutoUpdateFile() );
    }

    public boolean getIsSaasMode() {
        return isSaasMode;
    }

    /**
     * Plain flag assignment; it is not tied to isHostedMode.
     */
    public void setIsSaasMode( boolean isSaasMode ) {
        this.isSaasMode = isSaasMode;
    }

    /**
     * A mismatch adds an isSaasMode entry.
     */
    private boolean compareIsSaasMode( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getIsSaasMode(),
                otherDO.getIsSaasMode() );
    }

    public String getHelpAvailability() {
        return helpAvailability;
    }

    /**
     * Free text, stored as given.
     */
    public void setHelpAvailability( String helpAvailability ) {
        this.helpAvailability = helpAvailability;
    }

    /**
     * A mismatch adds a helpAvailability entry with the raw text.
     */
    private boolean compareHelpAvailability( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getHelpAvailability(),
                otherDO.getHelpAvailability() );
    }

    public boolean getShowProjectTemplateDetailToNonSiteAdmins() {
        return showProjectTemplateDetailToNonSiteAdmins;
    }

    /**
     * Plain flag assignment.
     */
    public void setShowProjectTemplateDetailToNonSiteAdmins( boolean showProjectTemplateDetailToNonSiteAdmins ) {
        this.showProjectTemplateDetailToNonSiteAdmins = showProjectTemplateDetailToNonSiteAdmins;
    }

    /**
     * A mismatch adds a showProjectTemplateDetailToNonSiteAdmins entry.
     */
    private boolean compareShowProjectTemplateDetailToNonSiteAdmins( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getShowProjectTemplateDetailToNonSiteAdmins(),
                otherDO.getShowProjectTemplateDetailToNonSiteAdmins() );
    }

    public boolean getMonitoringEmailFromAdministrator() {
        return monitoringEmailFromAdministrator;
    }

    /**
     * Plain flag assignment.
     */
    public void setMonitoringEmailFromAdministrator( boolean monitoringEmailFromAdministrator ) {
        this.monitoringEmailFromAdministrator = monitoringEmailFromAdministrator;
    }

    /**
     * A mismatch adds a monitoringEmailFromAdministrator entry.
     */
    private boolean compareMonitoringEmailFromAdministrator( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getMonitoringEmailFromAdministrator(),
                otherDO.getMonitoringEmailFromAdministrator() );
    }

    public boolean getMonitoringEmailCcSelfDefault() {
        return monitoringEmailCcSelfDefault;
    }

    /**
     * Independent of monitoringEmailFromAdministrator.
     */
    public void setMonitoringEmailCcSelfDefault( boolean monitoringEmailCcSelfDefault ) {
        this.monitoringEmailCcSelfDefault = monitoringEmailCcSelfDefault;
    }

    /**
     * A mismatch adds a monitoringEmailCcSelfDefault entry.
     */
    private boolean compareMonitoringEmailCcSelfDefault( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getMonitoringEmailCcSelfDefault(),
                otherDO.getMonitoringEmailCcSelfDefault() );
    }

    public String getPluggableConfigDir() {
        return pluggableConfigDir;
    }

    /**
     * Keeps the directory text as given.
     */
    public void setPluggableConfigDir( String pluggableConfigDir ) {
        this.pluggableConfigDir = pluggableConfigDir;
    }

    /**
     * A mismatch adds a pluggableConfigDir entry.
     */
    private boolean comparePluggableConfigDir( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getPluggableConfigDir(),
                otherDO.getPluggableConfigDir() );
    }

    public String getPluggableIconDir() {
        return pluggableIconDir;
    }

    /**
     * Stored separately from pluggableConfigDir; the two may point anywhere.
     */
    public void setPluggableIconDir( String pluggableIconDir ) {
        this.pluggableIconDir = pluggableIconDir;
    }

    /**
     * A mismatch adds a pluggableIconDir entry.
     */
    private boolean comparePluggableIconDir( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getPluggableIconDir(),
                otherDO.getPluggableIconDir() );
    }

    /**
     * A caller that splits a path on this value must handle null or empty text, since the setter
     * accepts both.
     */
    public String getProjectPathSeparator() {
        return projectPathSeparator;
    }

    /**
     * Stored as given; a multi-character separator such as "::" is kept whole.
     */
    public void setProjectPathSeparator( String projectPathSeparator ) {
        this.projectPathSeparator = projectPathSeparator;
    }

    /**
     * A mismatch adds a projectPathSeparator entry with the raw text.
     */
    private boolean compareProjectPathSeparator( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getProjectPathSeparator(),
                otherDO.getProjectPathSeparator() );
    }

    public String getSoapSharedSecret() {
        return soapSharedSecret;
    }

    /**
     * Stores the secret in clear.
     */
    public void setSoapSharedSecret( String soapSharedSecret ) {
        this.soapSharedSecret = soapSharedSecret;
    }

    /**
     * Compares the real secrets. A changed secret makes equals false and adds an audit entry whose
     * old and new values both read ******** when both are set.
     */
    private boolean compareSoapSharedSecret( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getSoapSharedSecret(),
                otherDO.getSoapSharedSecret() );
    }

    public boolean getDisableProfileDetail() {
        return disableProfileDetail;
    }

    /**
     * Plain flag assignment.
     */
    public void setDisableProfileDetail( boolean disableProfileDetail ) {
        this.disableProfileDetail = disableProfileDetail;
    }

    /**
     * A mismatch adds a disableProfileDetail entry.
     */
    private boolean compareDisableProfileDetail( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getDisableProfileDetail(),
                otherDO.getDisableProfileDetail() );
    }

    public boolean getDisableProfilePicture() {
        return disableProfilePicture;
    }

    /**
     * Independent of disableProfileDetail.
     */
    public void setDisableProfilePicture( boolean disableProfilePicture ) {
        this.disableProfilePicture = disableProfilePicture;
    }

    /**
     * A mismatch adds a disableProfilePicture entry.
     */
    private boolean compareDisableProfilePicture( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getDisableProfilePicture(),
                otherDO.getDisableProfilePicture() );
    }

    public boolean getSearchSuppressArchiveSubDocs() {
        return searchSuppressArchiveSubDocs;
    }

    /**
     * Plain flag assignment.
     */
    public void setSearchSuppressArchiveSubDocs( boolean searchSuppressArchiveSubDocs ) {
        this.searchSuppressArchiveSubDocs = searchSuppressArchiveSubDocs;
    }

    /**
     * A mismatch adds a searchSuppressArchiveSubDocs entry.
     */
    private boolean compareSearchSuppressArchiveSubDocs( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getSearchSuppressArchiveSubDocs(),
                otherDO.getSearchSuppressArchiveSubDocs() );
    }

    /**
     * Returns the long value, 0 until set.
     */
    public long getSearchMaxFileSize() {
        return searchMaxFileSize;
    }

    /**
     * Takes a long, so a caller can pass 5000000000 directly; the online-edit size setter below
     * takes only an int.
     */
    public void setSearchMaxFileSize( long searchMaxFileSize ) {
        this.searchMaxFileSize = searchMaxFileSize;
    }

    /**
     * A long pair goes to DOUtil.compare here, unlike the int limits nearby.
     */
    private boolean compareSearchMaxFileSize( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getSearchMaxFileSize(),
                otherDO.getSearchMaxFileSize() );
    }

    /**
     * Returns the int limit, 0 until set.
     */
    public int getDocumentOnlineEditableMaxFilesize() {
        return documentOnlineEditableMaxFilesize;
    }

    /**
     * Takes an int. A caller holding a long size must narrow it, and a long above 2147483647 cast
     * to int wraps to a negative number: 2147483648L becomes -2147483648.
     */
    public void setDocumentOnlineEditableMaxFilesize( int documentOnlineEditableMaxFilesize ) {
        this.documentOnlineEditableMaxFilesize = documentOnlineEditableMaxFilesize;
    }

    /**
     * Compared as ints; a mismatch adds an INTEGER audit entry.
     */
    private boolean compareDocumentOnlineEditableMaxFilesize( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getDocumentOnlineEditableMaxFilesize(),
                otherDO.getDocumentOnlineEditableMaxFilesize() );
    }

    public boolean getDisablePlanningFolderSnapshot() {
        return disablePlanningFolderSnapshot;
    }

    /**
     * Plain flag assignment.
     */
    public void setDisablePlanningFolderSnapshot( boolean disablePlanningFolderSnapshot ) {
        this.disablePlanningFolderSnapshot = disablePlanningFolderSnapshot;
    }

    /**
     * A mismatch adds a disablePlanningFolderSnapshot entry.
     */
    private boolean compareDisablePlanningFolderSnapshot( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getDisablePlanningFolderSnapshot(),
                otherDO.getDisablePlanningFolderSnapshot() );
    }

    /**
     * Returns the raw count, 0 until set.
     */
    public int getNumberTrackerIcons() {
        return numberTrackerIcons;
    }

    /**
     * Any int is stored, including 0 and negatives.
     */
    public void setNumberTrackerIcons( int numberTrackerIcons ) {
        this.numberTrackerIcons = numberTrackerIcons;
    }

    /**
     * A mismatch adds a numberTrackerIcons entry tagged INTEGER.
     */
    private boolean compareNumberTrackerIcons( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getNumberTrackerIcons(),
                otherDO.getNumberTrackerIcons() );
    }

    /**
     * Returns the raw length limit, 0 until set.
     */
    public int getTextFlexFieldMaxLength() {
        return textFlexFieldMaxLength;
    }

    /**
     * Any int is stored; nothing here checks it against existing field contents.
     */
    public void setTextFlexFieldMaxLength( int textFlexFieldMaxLength ) {
        this.textFlexFieldMaxLength = textFlexFieldMaxLength;
    }

    /**
     * A difference such as 255 against 4000 is audited as "255" and "4000".
     */
    private boolean compareTextFlexFieldMaxLength( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getTextFlexFieldMaxLength(),
                otherDO.getTextFlexFieldMaxLength() );
    }

    public boolean getIncludeOrganizationField() {
        return includeOrganizationField;
    }

    /**
     * Plain flag assignment; nothing here ties it to isOrganizationEditable.
     */
    public void setIncludeOrganizationField( boolean includeOrganizationField ) {
        this.includeOrganizationField = includeOrganizationField;
    }

    /**
     * A mismatch adds an includeOrganizationField entry.
     */
    private boolean compareIncludeOrganizationField( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getIncludeOrganizationField(),
                otherDO.getIncludeOrganizationField() );
    }

    public boolean getIsOrganizationEditable() {
        return isOrganizationEditable;
    }

    /**
     * Plain flag assignment.
     */
    public void setIsOrganizationEditable( boolean isOrganizationEditable ) {
        this.isOrganizationEditable = isOrganizationEditable;
    }

    /**
     * A mismatch adds an isOrganizationEditable entry.
     */
    private boolean compareIsOrganizationEditable( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getIsOrganizationEditable(),
                otherDO.getIsOrganizationEditable() );
    }

    /**
     * Returns the global feed flag only; the feed-specific flags are read separately.
     */
    public boolean getEnableRss() {
        return enableRss;
    }

    /**
     * Setting this false does not clear the discussion, news or tracker feed flags. Each keeps its
     * own value and is compared and audited separately.
     */
    public void setEnableRss( boolean enableRss ) {
        this.enableRss = enableRss;
    }

    /**
     * A mismatch adds an enableRss entry.
     */
    private boolean compareEnableRss( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getEnableRss(),
                otherDO.getEnableRss() );
    }

    public boolean getEnableDiscussionFeed() {
        return enableDiscussionFeed;
    }

    /**
     * Stored independently of enableRss.
     */
    public void setEnableDiscussionFeed( boolean enableDiscussionFeed ) {
        this.enableDiscussionFeed = enableDiscussionFeed;
    }

    /**
     * A mismatch adds an enableDiscussionFeed entry.
     */
    private boolean compareEnableDiscussionFeed( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getEnableDiscussionFeed(),
                otherDO.getEnableDiscussionFeed() );
    }

    public boolean getEnableNewsFeed() {
        return enableNewsFeed;
    }

    /**
     * Stored independently of enableRss.
     */
    public void setEnableNewsFeed( boolean enableNewsFeed ) {
        this.enableNewsFeed = enableNewsFeed;
    }

    /**
     * A mismatch adds an enableNewsFeed entry.
     */
    private boolean compareEnableNewsFeed( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getEnableNewsFeed(),
                otherDO.getEnableNewsFeed() );
    }

    public boolean getEnableTrackerFeed() {
        return enableTrackerFeed;
    }

    /**
     * Stored independently of enableRss.
     */
    public void setEnableTrackerFeed( boolean enableTrackerFeed ) {
        this.enableTrackerFeed = enableTrackerFeed;
    }

    /**
     * A mismatch adds an enableTrackerFeed entry.
     */
    private boolean compareEnableTrackerFeed( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getEnableTrackerFeed(),
                otherDO.getEnableTrackerFeed() );
    }

    public boolean getRequireRandomAdminPassword() {
        return requireRandomAdminPassword;
    }

    /**
     * Plain flag assignment.
     */
    public void setRequireRandomAdminPassword( boolean requireRandomAdminPassword ) {
        this.requireRandomAdminPassword = requireRandomAdminPassword;
    }

    /**
     * A mismatch adds a requireRandomAdminPassword entry.
     */
    private boolean compareRequireRandomAdminPassword( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getRequireRandomAdminPassword(),
                otherDO.getRequireRandomAdminPassword() );
    }

    public boolean getRequireUserPasswordChange() {
        return requireUserPasswordChange;
    }

    /**
     * Plain flag assignment.
     */
    public void setRequireUserPasswordChange( boolean requireUserPasswordChange ) {
        this.requireUserPasswordChange = requireUserPasswordChange;
    }

    /**
     * A mismatch adds a requireUserPasswordChange entry.
     */
    private boolean compareRequireUserPasswordChange( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getRequireUserPasswordChange(),
                otherDO.getRequireUserPasswordChange() );
    }

    public boolean getRequirePasswordSecurity() {
        return requirePasswordSecurity;
    }

    /**
     * Plain flag assignment; the individual password rules keep their own values regardless.
     */
    public void setRequirePasswordSecurity( boolean requirePasswordSecurity ) {
        this.requirePasswordSecurity = requirePasswordSecurity;
    }

    /**
     * A mismatch adds a requirePasswordSecurity entry.
     */
    private boolean compareRequirePasswordSecurity( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getRequirePasswordSecurity(),
                otherDO.getRequirePasswordSecurity() );
    }

    /**
     * Returns the raw text. Any date parsing, and the format it expects, belong to the caller.
     */
    public String getPasswordControlEffectiveDate() {
        return passwordControlEffectiveDate;
    }

    /**
     * Stores the text without checking that it is a date.
     */
    public void setPasswordControlEffectiveDate( String passwordControlEffectiveDate ) {
        this.passwordControlEffectiveDate = passwordControlEffectiveDate;
    }

    private boolean comparePasswordControlEffectiveDate( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getPasswordControlEffectiveDate(),
                otherDO.getPasswordControlEffectiveDate() );
    }

    public String getDictionarySource() {
        return dictionarySource;
    }

    /**
     * Stores the location text as given.
     */
    public void setDictionarySource( String dictionarySource ) {
        this.dictionarySource = dictionarySource;
    }

    /**
     * A mismatch adds a dictionarySource entry.
     */
    private boolean compareDictionarySource( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getDictionarySource(),
                otherDO.getDictionarySource() );
    }

    /**
     * Returns the raw count, 0 until set.
     */
    public int getLoginAttemptLock() {
        return loginAttemptLock;
    }

    /**
     * 0 is kept as 0; no rule here maps it to unlimited attempts.
     */
    public void setLoginAttemptLock( int loginAttemptLock ) {
        this.loginAttemptLock = loginAttemptLock;
    }

    /**
     * A difference such as 3 against 5 is audited as "3" and "5".
     */
    private boolean compareLoginAttemptLock( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getLoginAttemptLock(),
                otherDO.getLoginAttemptLock() );
    }

    public int getPasswordHistoryAge() {
        return passwordHistoryAge;
    }

    /**
     * Any int is stored, including negatives.
     */
    public void setPasswordHistoryAge( int passwordHistoryAge ) {
        this.passwordHistoryAge = passwordHistoryAge;
    }

    /**
     * A mismatch adds a passwordHistoryAge entry tagged INTEGER.
     */
    private boolean comparePasswordHistoryAge( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getPasswordHistoryAge(),
                otherDO.getPasswordHistoryAge() );
    }

    public boolean getAllowPasswordDictionaryWord() {
        return allowPasswordDictionaryWord;
    }

    /**
     * Plain flag assignment.
     */
    public void setAllowPasswordDictionaryWord( boolean allowPasswordDictionaryWord ) {
        this.allowPasswordDictionaryWord = allowPasswordDictionaryWord;
    }

    /**
     * A mismatch adds an allowPasswordDictionaryWord entry.
     */
    private boolean compareAllowPasswordDictionaryWord( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getAllowPasswordDictionaryWord(),
                otherDO.getAllowPasswordDictionaryWord() );
    }

    public boolean getAllowUsernameInPassword() {
        return allowUsernameInPassword;
    }

    /**
     * Plain flag assignment.
     */
    public void setAllowUsernameInPassword( boolean allowUsernameInPassword ) {
        this.allowUsernameInPassword = allowUsernameInPassword;
    }

    /**
     * The final on the parameter only stops the method from reassigning it; callers see no
     * difference.
     */
    private boolean compareAllowUsernameInPassword(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getAllowUsernameInPassword(), otherDO.getAllowUsernameInPassword());
    }

    /**
     * Returns the stored text, which is not passed through maskSecret anywhere in this class.
     */
    public String getForbiddenPassword() {
        return forbiddenPassword;
    }

    /**
     * Stores the value as given.
     */
    public void setForbiddenPassword(final String forbiddenPassword) {
        this.forbiddenPassword = forbiddenPassword;
    }

    /**
     * A mismatch adds a STRING audit entry carrying both raw values.
     */
    private boolean compareForbiddenPassword(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getForbiddenPassword(), otherDO.getForbiddenPassword());
    }

    public boolean getAllowAnonymousAccessToDomainHome() {
        return allowAnonymousAccessToDomainHome;
    }

    /**
     * Plain flag assignment.
     */
    public void setAllowAnonymousAccessToDomainHome(final boolean allowAnonymousAccessToDomainHome) {
        this.allowAnonymousAccessToDomainHome = allowAnonymousAccessToDomainHome;
    }

    /**
     * A mismatch adds an allowAnonymousAccessToDomainHome entry.
     */
    private boolean compareAllowAnonymousAccessToDomainHome(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getAllowAnonymousAccessToDomainHome(), otherDO.getAllowAnonymousAccessToDomainHome());
    }

    public String getArtifactRejectContent() {
        return artifactRejectContent;
    }

    /**
     * Keeps the content text as given, with no splitting.
     */
    public void setArtifactRejectContent(final String artifactRejectContent) {
        this.artifactRejectContent = artifactRejectContent;
    }

    /**
     * A mismatch adds an artifactRejectContent entry with the whole text on both sides.
     */
    private boolean compareArtifactRejectContent(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getArtifactRejectContent(), otherDO.getArtifactRejectContent());
    }

    /**
     * Returns the double as stored, 0.0 until set.
     */
    public double getDiscussionMaxAttachmentSize() {
        return discussionMaxAttachmentSize;
    }

    /**
     * A double, so fractional sizes such as 1.5 are stored, and so are special values such as NaN
     * or Infinity.
     */
    public void setDiscussionMaxAttachmentSize(final double discussionMaxAttachmentSize) {
        this.discussionMaxAttachmentSize = discussionMaxAttachmentSize;
    }

    /**
     * Passed as doubles. 1.0 and 1.00 are the same double value, while 1.0 and 1.0000001 are not.
     */
    private boolean compareDiscussionMaxAttachmentSize(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDiscussionMaxAttachmentSize(), otherDO.getDiscussionMaxAttachmentSize());
    }

    public String getDiscussionAddHeaders() {
        return discussionAddHeaders;
    }

    /**
     * The newline-separated list is kept as one string; entries are not split, trimmed or
     * deduplicated here.
     */
    public void setDiscussionAddHeaders(final String discussionAddHeaders) {
        this.discussionAddHeaders = discussionAddHeaders;
    }

    /**
     * Compared as a whole string, so reordering the same header names counts as a change.
     */
    private boolean compareDiscussionAddHeaders(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDiscussionAddHeaders(), otherDO.getDiscussionAddHeaders());
    }

    public String getDiscussionRemoveHeaders() {
        return discussionRemoveHeaders;
    }

    /**
     * Kept as one newline-separated string, like the add list.
     */
    public void setDiscussionRemoveHeaders(final String discussionRemoveHeaders) {
        this.discussionRemoveHeaders = discussionRemoveHeaders;
    }

    /**
     * A mismatch adds a discussionRemoveHeaders entry with the full text.
     */
    private boolean compareDiscussionRemoveHeaders(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDiscussionRemoveHeaders(), otherDO.getDiscussionRemoveHeaders());
    }

    public String getDiscussionRejectHeaders() {
        return discussionRejectHeaders;
    }

    /**
     * Stored as one string with no parsing.
     */
    public void setDiscussionRejectHeaders(final String discussionRejectHeaders) {
        this.discussionRejectHeaders = discussionRejectHeaders;
    }

    /**
     * A mismatch adds a discussionRejectHeaders entry.
     */
    private boolean compareDiscussionRejectHeaders(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDiscussionRejectHeaders(), otherDO.getDiscussionRejectHeaders());
    }

    public String getDiscussionRejectContent() {
        return discussionRejectContent;
    }

    /**
     * Stored as given.
     */
    public void setDiscussionRejectContent(final String discussionRejectContent) {
        this.discussionRejectContent = discussionRejectContent;
    }

    /**
     * A mismatch adds a discussionRejectContent entry.
     */
    private boolean compareDiscussionRejectContent(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDiscussionRejectContent(), otherDO.getDiscussionRejectContent());
    }

    public String getDiscussionRejectMimeTypes() {
        return discussionRejectMimeTypes;
    }

    /**
     * The MIME type list stays one string; no type is validated.
     */
    public void setDiscussionRejectMimeTypes(final String discussionRejectMimeTypes) {
        this.discussionRejectMimeTypes = discussionRejectMimeTypes;
    }

    /**
     * Compared as one string, so reordering the same types counts as a change.
     */
    private boolean compareDiscussionRejectMimeTypes(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDiscussionRejectMimeTypes(), otherDO.getDiscussionRejectMimeTypes());
    }

    public String getDiscussionDropMimeTypes() {
        return discussionDropMimeTypes;
    }

    /**
     * Stored independently of discussionRejectMimeTypes; one type may appear in both.
     */
    public void setDiscussionDropMimeTypes(final String discussionDropMimeTypes) {
        this.discussionDropMimeTypes = discussionDropMimeTypes;
    }

    /**
     * A mismatch adds a discussionDropMimeTypes entry.
     */
    private boolean compareDiscussionDropMimeTypes(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDiscussionDropMimeTypes(), otherDO.getDiscussionDropMimeTypes());
    }

    /**
     * Returns the raw int code.
     */
    public int getDiscussionEmailMonitoring() {
        return discussionEmailMonitoring;
    }

    /**
     * Any int is stored; nothing here limits it to a known set of behaviour codes.
     */
    public void setDiscussionEmailMonitoring(final int discussionEmailMonitoring) {
        this.discussionEmailMonitoring = discussionEmailMonitoring;
    }

    /**
     * A mismatch adds a discussionEmailMonitoring entry tagged INTEGER.
     */
    private boolean compareDiscussionEmailMonitoring(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDiscussionEmailMonitoring(), otherDO.getDiscussionEmailMonitoring());
    }

    public int getDiscussionEmailPosting() {
        return discussionEmailPosting;
    }

    /**
     * Any int is stored.
     */
    public void setDiscussionEmailPosting(final int discussionEmailPosting) {
        this.discussionEmailPosting = discussionEmailPosting;
    }

    /**
     * A mismatch adds a discussionEmailPosting entry.
     */
    private boolean compareDiscussionEmailPosting(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDiscussionEmailPosting(), otherDO.getDiscussionEmailPosting());
    }

    public int getDiscussionWebPosting() {
        return discussionWebPosting;
    }

    /**
     * Any int is stored, independently of the email posting value.
     */
    public void setDiscussionWebPosting(final int discussionWebPosting) {
        this.discussionWebPosting = discussionWebPosting;
    }

    /**
     * A mismatch adds a discussionWebPosting entry.
     */
    private boolean compareDiscussionWebPosting(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDiscussionWebPosting(), otherDO.getDiscussionWebPosting());
    }

    /**
     * Returns the double as stored, 0.0 until set.
     */
    public double getDocumentMaxFileUploadSize() {
        return documentMaxFileUploadSize;
    }

    /**
     * Any double is stored, with no lower bound.
     */
    public void setDocumentMaxFileUploadSize(final double documentMaxFileUploadSize) {
        this.documentMaxFileUploadSize = documentMaxFileUploadSize;
    }

    /**
     * A mismatch adds a DOUBLE audit entry, so the value appears as text such as "2.0".
     */
    private boolean compareDocumentMaxFileUploadSize(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDocumentMaxFileUploadSize(), otherDO.getDocumentMaxFileUploadSize());
    }

    public String getDefaultProjectAccess() {
        return defaultProjectAccess;
    }

    /**
     * Stored as text, with no set of allowed values checked.
     */
    public void setDefaultProjectAccess(final String defaultProjectAccess) {
        this.defaultProjectAccess = defaultProjectAccess;
    }

    /**
     * A mismatch adds a defaultProjectAccess entry.
     */
    private boolean compareDefaultProjectAccess(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDefaultProjectAccess(), otherDO.getDefaultProjectAccess());
    }

    public boolean getProjectAccessEditable() {
        return projectAccessEditable;
    }

    /**
     * Plain flag assignment.
     */
    public void setProjectAccessEditable(final boolean projectAccessEditable) {
        this.projectAccessEditable = projectAccessEditable;
    }

    /**
     * A mismatch adds a projectAccessEditable entry.
     */
    private boolean compareProjectAccessEditable(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getProjectAccessEditable(), otherDO.getProjectAccessEditable());
    }

    public String getRequestHeaderForRemoteHost() {
        return requestHeaderForRemoteHost;
    }

    /**
     * The header name is kept as given; case and format are not normalized.
     */
    public void setRequestHeaderForRemoteHost(final String requestHeaderForRemoteHost) {
        this.requestHeaderForRemoteHost = requestHeaderForRemoteHost;
    }

    /**
     * Compared as text, so names that differ only in case count as different.
     */
    private boolean compareRequestHeaderForRemoteHost(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getRequestHeaderForRemoteHost(), otherDO.getRequestHeaderForRemoteHost());
    }

    public boolean getSessionCookiesOnly() {
        return sessionCookiesOnly;
    }

    /**
     * Plain flag assignment.
     */
    public void setSessionCookiesOnly(final boolean sessionCookiesOnly) {
        this.sessionCookiesOnly = sessionCookiesOnly;
    }

    /**
     * A mismatch adds a sessionCookiesOnly entry.
     */
    private boolean compareSessionCookiesOnly(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getSessionCookiesOnly(), otherDO.getSessionCookiesOnly());
    }

    public String getUsersWithNoExpiryPassword() {
        return usersWithNoExpiryPassword;
    }

    /**
     * A single string; how names are separated is not defined here, and no splitting is done.
     */
    public void setUsersWithNoExpiryPassword(final String usersWithNoExpiryPassword) {
        this.usersWithNoExpiryPassword = usersWithNoExpiryPassword;
    }

    /**
     * The whole list is compared as one string.
     */
    private boolean compareUsersWithNoExpiryPassword(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getUsersWithNoExpiryPassword(), otherDO.getUsersWithNoExpiryPassword());
    }

    public int getPasswordExpiryPeriod() {
        return passwordExpiryPeriod;
    }

    /**
     * No ordering is enforced among the expiry, warning, disable and delete periods. A warning
     * period of 30 against an expiry period of 14 is stored as given.
     */
    public void setPasswordExpiryPeriod(final int passwordExpiryPeriod) {
        this.passwordExpiryPeriod = passwordExpiryPeriod;
    }

    /**
     * A mismatch adds a passwordExpiryPeriod entry tagged INTEGER.
     */
    private boolean comparePasswordExpiryPeriod(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getPasswordExpiryPeriod(), otherDO.getPasswordExpiryPeriod());
    }

    public int getPasswordWarningPeriod() {
        return passwordWarningPeriod;
    }

    /**
     * Any int is stored.
     */
    public void setPasswordWarningPeriod(final int passwordWarningPeriod) {
        this.passwordWarningPeriod = passwordWarningPeriod;
    }

    /**
     * A mismatch adds a passwordWarningPeriod entry.
     */
    private boolean comparePasswordWarningPeriod(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getPasswordWarningPeriod(), otherDO.getPasswordWarningPeriod());
    }

    public int getPasswordDisablePeriod() {
        return passwordDisablePeriod;
    }

    /**
     * Any int is stored, with no link to the expiry period.
     */
    public void setPasswordDisablePeriod(final int passwordDisablePeriod) {
        this.passwordDisablePeriod = passwordDisablePeriod;
    }

    /**
     * A mismatch adds a passwordDisablePeriod entry.
     */
    private boolean comparePasswordDisablePeriod(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getPasswordDisablePeriod(), otherDO.getPasswordDisablePeriod());
    }

    public int getPasswordDeletePeriod() {
        return passwordDeletePeriod;
    }

    /**
     * Any int is stored, including a value smaller than the disable period.
     */
    public void setPasswordDeletePeriod(final int passwordDeletePeriod) {
        this.passwordDeletePeriod = passwordDeletePeriod;
    }

    /**
     * A mismatch adds a passwordDeletePeriod entry.
     */
    private boolean comparePasswordDeletePeriod(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getPasswordDeletePeriod(), otherDO.getPasswordDeletePeriod());
    }

    public String getDisableTypeRestricted() {
        return disableTypeRestricted;
    }

    /**
     * Kept as one string of types.
     */
    public void setDisableTypeRestricted(final String disableTypeRestricted) {
        this.disableTypeRestricted = disableTypeRestricted;
    }

    /**
     * A mismatch adds a disableTypeRestricted entry.
     */
    private boolean compareDisableTypeRestricted(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDisableTypeRestricted(), otherDO.getDisableTypeRestricted());
    }

    public String getDisableTypeUnrestricted() {
        return disableTypeUnrestricted;
    }

    /**
     * Stored independently of the restricted list.
     */
    public void setDisableTypeUnrestricted(final String disableTypeUnrestricted) {
        this.disableTypeUnrestricted = disableTypeUnrestricted;
    }

    /**
     * A mismatch adds a disableTypeUnrestricted entry.
     */
    private boolean compareDisableTypeUnrestricted(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDisableTypeUnrestricted(), otherDO.getDisableTypeUnrestricted());
    }

    public boolean getIsIntegrationServersCreationDisabled() {
        return isIntegrationServersCreationDisabled;
    }

    /**
     * Plain flag assignment.
     */
    public void setIsIntegrationServersCreationDisabled(final boolean isIntegrationServersCreationDisabled) {
        this.isIntegrationServersCreationDisabled = isIntegrationServersCreationDisabled;
    }

    /**
     * A mismatch adds an isIntegrationServersCreationDisabled entry.
     */
    private boolean compareIsIntegrationServersCreationDisabled(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getIsIntegrationServersCreationDisabled(), otherDO.getIsIntegrationServersCreationDisabled());
    }

    public String getDisplayTimezone() {
        return displayTimezone;
    }

    /**
     * Text, not a TimeZone, so an unknown zone id is stored as given.
     */
    public void setDisplayTimezone(final String displayTimezone) {
        this.displayTimezone = displayTimezone;
    }

    /**
     * A mismatch adds a displayTimezone entry.
     */
    private boolean compareDisplayTimezone(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDisplayTimezone(), otherDO.getDisplayTimezone());
    }

    public String getMimeTypeFiles() {
        return mimeTypeFiles;
    }

    /**
     * The comma-separated paths are kept as one string, with no splitting or existence check.
     */
    public void setMimeTypeFiles(final String mimeTypeFiles) {
        this.mimeTypeFiles = mimeTypeFiles;
    }

    /**
     * Compared as one string, so the same paths in another order count as a change.
     */
    private boolean compareMimeTypeFiles(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getMimeTypeFiles(), otherDO.getMimeTypeFiles());
    }

    /**
     * Returns the long threshold, 0 until set.
     */
    public long getLogQueryTimeThreshold() {
        return logQueryTimeThreshold;
    }

    /**
     * Any long is stored, including 0 and negatives.
     */
    public void setLogQueryTimeThreshold(final long logQueryTimeThreshold) {
        this.logQueryTimeThreshold = logQueryTimeThreshold;
    }

    /**
     * A mismatch adds a LONG audit entry.
     */
    private boolean compareLogQueryTimeThreshold(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getLogQueryTimeThreshold(), otherDO.getLogQueryTimeThreshold());
    }

    public int getBatchSizePlanningFolderTreeView() {
        return batchSizePlanningFolderTreeView;
    }

    /**
     * Any int is stored.
     */
    public void setBatchSizePlanningFolderTreeView(final int batchSizePlanningFolderTreeView) {
        this.batchSizePlanningFolderTreeView = batchSizePlanningFolderTreeView;
    }

    /**
     * A mismatch adds a batchSizePlanningFolderTreeView entry.
     */
    private boolean compareBatchSizePlanningFolderTreeView(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getBatchSizePlanningFolderTreeView(), otherDO.getBatchSizePlanningFolderTreeView());
    }

    public int getMaxNumberPagesPlanningFolderTreeView() {
        return maxNumberPagesPlanningFolderTreeView;
    }

    /**
     * Any int is stored, with no link to the batch size.
     */
    public void setMaxNumberPagesPlanningFolderTreeView(final int maxNumberPagesPlanningFolderTreeView) {
        this.maxNumberPagesPlanningFolderTreeView = maxNumberPagesPlanningFolderTreeView;
    }

    /**
     * A mismatch adds a maxNumberPagesPlanningFolderTreeView entry.
     */
    private boolean compareMaxNumberPagesPlanningFolderTreeView(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getMaxNumberPagesPlanningFolderTreeView(), otherDO.getMaxNumberPagesPlanningFolderTreeView());
    }

    public int getBatchSizePlanningFolderTreeViewIE6IE7() {
        return batchSizePlanningFolderTreeViewIE6IE7;
    }

    /**
     * A separate value from the general batch size, stored as given.
     */
    public void setBatchSizePlanningFolderTreeViewIE6IE7(final int batchSizePlanningFolderTreeViewIE6IE7) {
        this.batchSizePlanningFolderTreeViewIE6IE7 = batchSizePlanningFolderTreeViewIE6IE7;
    }

    /**
     * Compared on its own, so the two batch sizes are audited separately.
     */
    private boolean compareBatchSizePlanningFolderTreeViewIE6IE7(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getBatchSizePlanningFolderTreeViewIE6IE7(), otherDO.getBatchSizePlanningFolderTreeViewIE6IE7());
    }

    public int getMaxNumberPagesPlanningFolderTreeViewIE6IE7() {
        return maxNumberPagesPlanningFolderTreeViewIE6IE7;
    }

    /**
     * Any int is stored.
     */
    public void setMaxNumberPagesPlanningFolderTreeViewIE6IE7(final int maxNumberPagesPlanningFolderTreeViewIE6IE7) {
        this.maxNumberPagesPlanningFolderTreeViewIE6IE7 = maxNumberPagesPlanningFolderTreeViewIE6IE7;
    }

    /**
     * A mismatch adds an INTEGER entry under the full IE6IE7 name.
     */
    private boolean compareMaxNumberPagesPlanningFolderTreeViewIE6IE7(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getMaxNumberPagesPlanningFolderTreeViewIE6IE7(), otherDO.getMaxNumberPagesPlanningFolderTreeViewIE6IE7());
    }

    public boolean getEnableCustomEventHandlers() {
        return enableCustomEventHandlers;
    }

    /**
     * Plain flag assignment.
     */
    public void setEnableCustomEventHandlers(final boolean enableCustomEventHandlers) {
        this.enableCustomEventHandlers = enableCustomEventHandlers;
    }

    /**
     * A mismatch adds an enableCustomEventHandlers entry.
     */
    private boolean compareEnableCustomEventHandlers(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getEnableCustomEventHandlers(), otherDO.getEnableCustomEventHandlers());
    }

    public boolean getReportsEnableReportGeneration() {
        return reportsEnableReportGeneration;
    }

    /**
     * Plain flag assignment; nothing ties it to the lifecycle metrics flag.
     */
    public void setReportsEnableReportGeneration(final boolean reportsEnableReportGeneration) {
        this.reportsEnableReportGeneration = reportsEnableReportGeneration;
    }

    /**
     * A mismatch adds a reportsEnableReportGeneration entry.
     */
    private boolean compareReportsEnableReportGeneration(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getReportsEnableReportGeneration(), otherDO.getReportsEnableReportGeneration());
    }

    public boolean getReportsEnableLifeCycleMetrics() {
        return reportsEnableLifeCycleMetrics;
    }

    /**
     * Plain flag assignment.
     */
    public void setReportsEnableLifeCycleMetrics(final boolean reportsEnableLifeCycleMetrics) {
        this.reportsEnableLifeCycleMetrics = reportsEnableLifeCycleMetrics;
    }

    /**
     * A mismatch adds a reportsEnableLifeCycleMetrics entry.
     */
    private boolean compareReportsEnableLifeCycleMetrics(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getReportsEnableLifeCycleMetrics(), otherDO.getReportsEnableLifeCycleMetrics());
    }

    public boolean getNeedPermissionToViewFullUserDetails() {
        return needPermissionToViewFullUserDetails;
    }

    /**
     * Plain flag assignment.
     */
    public void setNeedPermissionToViewFullUserDetails(final boolean needPermissionToViewFullUserDetails) {
        this.needPermissionToViewFullUserDetails = needPermissionToViewFullUserDetails;
    }

    /**
     * A mismatch adds a needPermissionToViewFullUserDetails entry.
     */
    private boolean compareNeedPermissionToViewFullUserDetails(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getNeedPermissionToViewFullUserDetails(), otherDO.getNeedPermissionToViewFullUserDetails());
    }

    /**
     * Returns the key in clear; masking applies only in toString and auditableChanges.
     */
    public String getIntegratedAppSecretKey() {
        return integratedAppSecretKey;
    }

    /**
     * Stores the key as given.
     */
    public void setIntegratedAppSecretKey(final String integratedAppSecretKey) {
        this.integratedAppSecretKey = integratedAppSecretKey;
    }

    /**
     * Compares the real keys. A change is detected here even though the audit shows only masked
     * text.
     */
    private boolean compareIntegratedAppSecretKey(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getIntegratedAppSecretKey(), otherDO.getIntegratedAppSecretKey());
    }

    public int getMinimumUsernameLength() {
        return this.minimumUsernameLength;
    }

    /**
     * The parameter is named newValue rather than after the field, so the this prefix is not
     * needed here.
     */
    public void setMinimumUsernameLength(final int newValue) {
        this.minimumUsernameLength = newValue;
    }

    /**
     * A mismatch adds a minimumUsernameLength entry tagged INTEGER.
     */
    private boolean compareMinimumUsernameLength(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getMinimumUsernameLength(), otherDO.getMinimumUsernameLength());
    }

    public boolean getIsWikiWysiwygEditorEnabled() {
        return isWikiWysiwygEditorEnabled;
    }

    /**
     * Plain flag assignment.
     */
    public void setIsWikiWysiwygEditorEnabled(final boolean isWikiWysiwygEditorEnabled) {
        this.isWikiWysiwygEditorEnabled = isWikiWysiwygEditorEnabled;
    }

    /**
     * A mismatch adds an isWikiWysiwygEditorEnabled entry.
     */
    private boolean compareIsWikiWysiwygEditorEnabled(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getIsWikiWysiwygEditorEnabled(), otherDO.getIsWikiWysiwygEditorEnabled());
    }
	/**
	 * Returns the raw count, 0 until set.
	 */
	public int getMaxNumberReplicaCommandRetransmissions() {
		return maxNumberReplicaCommandRetransmissions;
	}
	/**
	 * Any int is stored, including 0 or negatives.
	 */
	public void setMaxNumberReplicaCommandRetransmissions(int maxNumberReplicaCommandRetransmissions) {
		this.maxNumberReplicaCommandRetransmissions = maxNumberReplicaCommandRetransmissions;
	}
	/**
	 * A mismatch adds a maxNumberReplicaCommandRetransmissions entry.
	 */
	private boolean compareMaxNumberReplicaCommandRetransmissions(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getMaxNumberReplicaCommandRetransmissions(), otherDO.getMaxNumberReplicaCommandRetransmissions());
    }

    public int getUserResourceCacheMaxSizeLimit() {
        return userResourceCacheMaxSizeLimit;
    }

    /**
     * Any int is stored.
     */
    public void setUserResourceCacheMaxSizeLimit(final int userResourceCacheMaxSizeLimit) {
        this.userResourceCacheMaxSizeLimit = userResourceCacheMaxSizeLimit;
    }

    /**
     * A mismatch adds a userResourceCacheMaxSizeLimit entry.
     */
    private boolean compareUserResourceCacheMaxSizeLimit(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getUserResourceCacheMaxSizeLimit(), otherDO.getUserResourceCacheMaxSizeLimit());
    }

    public String getApplicationHost()
    {
        return applicationHost;
    }

    public void setApplicationHost(String applicationHost)
    {
        this.applicationHost = applicationHost;
    }

    private boolean compareApplicationHost(ConfigurationDO otherDO)
    {
        // The if and the two returns give the same result as returning the DOUtil.compare call
        // directly, as the earlier compare helpers do. The compare helpers below follow this same
        // shape.
        if (!DOUtil.compare(getApplicationHost(), otherDO.getApplicationHost()))
            return false;
        return true;
    }

    public String getDiscussionForumEditor()
    {
        return discussionForumEditor;
    }

    public void setDiscussionForumEditor(String discussionForumEditor)
    {
        this.discussionForumEditor = discussionForumEditor;
    }

    private boolean compareDiscussionForumEditor(ConfigurationDO otherDO)
    {
        // Same shape as compareApplicationHost: false on a mismatch, true otherwise.
        if (!DOUtil.compare(getDiscussionForumEditor(), otherDO.getDiscussionForumEditor()))
            return false;
        return true;
    }

    public String getDiscussionPostEditor()
    {
        return discussionPostEditor;
    }

    public void setDiscussionPostEditor(String discussionPostEditor)
    {
        this.discussionPostEditor = discussionPostEditor;
    }

    private boolean compareDiscussionPostEditor(ConfigurationDO otherDO)
    {
        // A mismatch adds a discussionPostEditor audit entry.
        if (!DOUtil.compare(getDiscussionPostEditor(), otherDO.getDiscussionPostEditor()))
            return false;
        return true;
    }

    public String getArtifactDescEditor()
    {
        return artifactDescEditor;
    }

    public void setArtifactDescEditor(String artifactDescEditor)
    {
        this.artifactDescEditor = artifactDescEditor;
    }

    private boolean compareArtifactDescEditor(ConfigurationDO otherDO)
    {
        // A mismatch adds an artifactDescEditor entry.
        if (!DOUtil.compare(getArtifactDescEditor(), otherDO.getArtifactDescEditor()))
            return false;
        return true;
    }

    public String getPlanningFolderDescEditor()
    {
        return planningFolderDescEditor;
    }

    public void setPlanningFolderDescEditor(String planningFolderDescEditor)
    {
        this.planningFolderDescEditor = planningFolderDescEditor;
    }

    private boolean comparePlanningFolderDescEditor(ConfigurationDO otherDO)
    {
        // A mismatch adds a planningFolderDescEditor entry.
        if (!DOUtil.compare(getPlanningFolderDescEditor(), otherDO.getPlanningFolderDescEditor()))
            return false;
        return true;
    }

    public String getDocumentTextEditor()
    {
        return documentTextEditor;
    }

    public void setDocumentTextEditor(String documentTextEditor)
    {
        this.documentTextEditor = documentTextEditor;
    }

    private boolean compareDocumentTextEditor(ConfigurationDO otherDO)
    {
        // A mismatch adds a documentTextEditor entry.
        if (!DOUtil.compare(getDocumentTextEditor(), otherDO.getDocumentTextEditor()))
            return false;
        return true;
    }

    public boolean getDatamartEnabled()
    {
        return datamartEnabled;
    }

    public void setDatamartEnabled(boolean datamartEnabled)
    {
        this.datamartEnabled = datamartEnabled;
    }

    private boolean compareDatamartEnabled(ConfigurationDO otherDO)
    {
        // Booleans passed to DOUtil.compare, as in the older flag helpers.
        if (!DOUtil.compare(getDatamartEnabled(), otherDO.getDatamartEnabled()))
            return false;
        return true;
    }

    public boolean getCodeSearchEnabled()
    {
        return codeSearchEnabled;
    }

    public void setCodeSearchEnabled(boolean codeSearchEnabled)
    {
        this.codeSearchEnabled = codeSearchEnabled;
    }

    private boolean compareCodeSearchEnabled(ConfigurationDO otherDO)
    {
        // A mismatch adds a codeSearchEnabled entry.
        if (!DOUtil.compare(getCodeSearchEnabled(), otherDO.getCodeSearchEnabled()))
            return false;
        return true;
    }

    public String getCodeSightUrl()
    {
        return codeSightUrl;
    }

    public void setCodeSightUrl(String codeSightUrl)
    {
        this.codeSightUrl = codeSightUrl;
    }

    private boolean compareCodeSightUrl(ConfigurationDO otherDO)
    {
        // URL text compared as a string.
        if (!DOUtil.compare(getCodeSightUrl(), otherDO.getCodeSightUrl()))
            return false;
        return true;
    }

    public int getCodeSightSearchResultsLimit()
    {
        return codeSightSearchResultsLimit;
    }

    public void setCodeSightSearchResultsLimit(int codeSightSearchResultsLimit)
    {
        this.codeSightSearchResultsLimit = codeSightSearchResultsLimit;
    }

    private boolean compareCodeSightSearchResultsLimit(ConfigurationDO otherDO)
    {
        // Ints passed to DOUtil.compare; 50 against 100 is a mismatch.
        if (!DOUtil.compare(getCodeSightSearchResultsLimit(), otherDO.getCodeSightSearchResultsLimit()))
            return false;
        return true;
    }
    
    public String getCodeSightAdminUsername()
    {
        return codeSightAdminUsername;
    }

    public void setCodeSightAdminUsername(String codeSightAdminUsername)
    {
        this.codeSightAdminUsername = codeSightAdminUsername;
    }

    private boolean compareCodeSightAdminUsername(ConfigurationDO otherDO)
    {
        // Compared and audited in clear.
        if (!DOUtil.compare(getCodeSightAdminUsername(), otherDO.getCodeSightAdminUsername()))
            return false;
        return true;
    }
    
    public String getCodeSightAdminPassword()
    {
        return codeSightAdminPassword;
    }

    public void setCodeSightAdminPassword(String codeSightAdminPassword)
    {
        this.codeSightAdminPassword = codeSightAdminPassword;
    }

    private boolean compareCodeSightAdminPassword(ConfigurationDO otherDO)
    {
        // Compares the stored passwords themselves, not their masked form.
        if (!DOUtil.compare(getCodeSightAdminPassword(), otherDO.getCodeSightAdminPassword()))
            return false;
        return true;
    }

    public String getScmUserEncryptedPassword()
    {
        return scmUserEncryptedPassword;
    }

    public void setScmUserEncryptedPassword(String scmUserEncryptedPassword)
    {
        this.scmUserEncryptedPassword = scmUserEncryptedPassword;
    }

    private boolean compareScmUserEncryptedPassword(ConfigurationDO otherDO)
    {
        // Compares the stored text; masking applies only to output.
        if (!DOUtil.compare(getScmUserEncryptedPassword(), otherDO.getScmUserEncryptedPassword()))
            return false;
        return true;
    }

    public String getScmAdminPassword()
    {
        return scmAdminPassword;
    }

    public void setScmAdminPassword(String scmAdminPassword)
    {
        this.scmAdminPassword = scmAdminPassword;
    }

    private boolean compareScmAdminPassword(ConfigurationDO otherDO)
    {
        // Compares the real values, like the other masked fields.
        if (!DOUtil.compare(getScmAdminPassword(), otherDO.getScmAdminPassword()))
            return false;
        return true;
    }

    public int getMaximumConcurrentIndexerThreads()
    {
        return maximumConcurrentIndexerThreads;
    }

    public void setMaximumConcurrentIndexerThreads(int maximumConcurrentIndexerThreads)
    {
        this.maximumConcurrentIndexerThreads = maximumConcurrentIndexerThreads;
    }

    private boolean compareMaximumConcurrentIndexerThreads(ConfigurationDO otherDO)
    {
        // A mismatch adds a maximumConcurrentIndexerThreads entry.
        if (!DOUtil.compare(getMaximumConcurrentIndexerThreads(), otherDO.getMaximumConcurrentIndexerThreads()))
            return false;
        return true;
    }

    public int getFilterDropdownMaxSelection()
    {
        return filterDropdownMaxSelection;
    }

    public void setFilterDropdownMaxSelection(int filterDropdownMaxSelection)
    {
        this.filterDropdownMaxSelection = filterDropdownMaxSelection;
    }

    private boolean compareFilterDropdownMaxSelection(ConfigurationDO otherDO)
    {
        // A mismatch adds a filterDropdownMaxSelection entry.
        if (!DOUtil.compare(getFilterDropdownMaxSelection(), otherDO.getFilterDropdownMaxSelection()))
            return false;
        return true;
    }

    public boolean getUserMonitoringRemoveEnabled()
    {
        return userMonitoringRemoveEnabled;
    }

    public void setUserMonitoringRemoveEnabled(boolean userMonitoringRemoveEnabled)
    {
        this.userMonitoringRemoveEnabled = userMonitoringRemoveEnabled;
    }

    private boolean compareUserMonitoringRemoveEnabled(ConfigurationDO otherDO)
    {
        // A mismatch adds a userMonitoringRemoveEnabled entry.
        if (!DOUtil.compare(getUserMonitoringRemoveEnabled(), otherDO.getUserMonitoringRemoveEnabled()))
            return false;
        return true;
    }

    public int getPlanningBoardSwimLaneLimit()
    {
        return planningBoardSwimLaneLimit;
    }

    public void setPlanningBoardSwimLaneLimit(int planningBoardSwimLaneLimit)
    {
        this.planningBoardSwimLaneLimit = planningBoardSwimLaneLimit;
    }

    private boolean comparePlanningBoardSwimLaneLimit(ConfigurationDO otherDO)
    {
        // A mismatch adds a planningBoardSwimLaneLimit entry.
        if (!DOUtil.compare(getPlanningBoardSwimLaneLimit(), otherDO.getPlanningBoardSwimLaneLimit()))
            return false;
        return true;
    }


    public int getPaginationBatchSize()
    {
        return paginationBatchSize;
    }

    public void setPaginationBatchSize(int paginationBatchSize)
    {
        this.paginationBatchSize = paginationBatchSize;
    }

    private boolean comparePaginationBatchSize(ConfigurationDO otherDO)
    {
        // A mismatch adds a paginationBatchSize entry.
        if (!DOUtil.compare(getPaginationBatchSize(), otherDO.getPaginationBatchSize()))
            return false;
        return true;
    }

    public boolean getIsSoapRedirectPostOnlyMode()
    {
        return isSoapRedirectPostOnlyMode;
    }

    public void setIsSoapRedirectPostOnlyMode(boolean isSoapRedirectPostOnlyMode)
    {
        this.isSoapRedirectPostOnlyMode = isSoapRedirectPostOnlyMode;
    }

    private boolean compareIsSoapRedirectPostOnlyMode(ConfigurationDO otherDO)
    {
        // A mismatch adds an isSoapRedirectPostOnlyMode entry.
        if (!DOUtil.compare(getIsSoapRedirectPostOnlyMode(), otherDO.getIsSoapRedirectPostOnlyMode()))
            return false;
        return true;
    }

    public boolean getEnableBccMonitoring()
    {
        return enableBccMonitoring;
    }

    public void setEnableBccMonitoring(boolean enableBccMonitoring)
    {
        this.enableBccMonitoring = enableBccMonitoring;
    }

    private boolean compareEnableBccMonitoring(ConfigurationDO otherDO)
    {
        // A mismatch adds an enableBccMonitoring entry.
        if (!DOUtil.compare(getEnableBccMonitoring(), otherDO.getEnableBccMonitoring()))
            return false;
        return true;
    }

    public int getBccMailBatchSize()
    {
        return bccMailBatchSize;
    }

    public void setBccMailBatchSize(int bccMailBatchSize)
    {
        this.bccMailBatchSize = bccMailBatchSize;
    }

    private boolean compareBccMailBatchSize(ConfigurationDO otherDO)
    {
        // A mismatch adds a bccMailBatchSize entry.
        if (!DOUtil.compare(getBccMailBatchSize(), otherDO.getBccMailBatchSize()))
            return false;
        return true;
    }

    public boolean getOnlySiteAdminCanEditSingleSignOn()
    {
        return onlySiteAdminCanEditSingleSignOn;
    }

    public void setOnlySiteAdminCanEditSingleSignOn(boolean onlySiteAdminCanEditSingleSignOn)
    {
        this.onlySiteAdminCanEditSingleSignOn = onlySiteAdminCanEditSingleSignOn;
    }

    private boolean compareOnlySiteAdminCanEditSingleSignOn(ConfigurationDO otherDO)
    {
        // A mismatch adds an onlySiteAdminCanEditSingleSignOn entry.
        if (!DOUtil.compare(getOnlySiteAdminCanEditSingleSignOn(), otherDO.getOnlySiteAdminCanEditSingleSignOn()))
            return false;
        return true;
    }

    public String getHelpTopicPath()
    {
        return helpTopicPath;
    }

    public void setHelpTopicPath(String helpTopicPath)
    {
        this.helpTopicPath = helpTopicPath;
    }

    private boolean compareHelpTopicPath(ConfigurationDO otherDO)
    {
        // A mismatch adds a helpTopicPath entry.
        if (!DOUtil.compare(getHelpTopicPath(), otherDO.getHelpTopicPath()))
            return false;
        return true;
    }

    public boolean getNotifySiteAdminsForSiteActivities()
    {
        return notifySiteAdminsForSiteActivities;
    }

    public void setNotifySiteAdminsForSiteActivities(boolean notifySiteAdminsForSiteActivities)
    {
        this.notifySiteAdminsForSiteActivities = notifySiteAdminsForSiteActivities;
    }

    private boolean compareNotifySiteAdminsForSiteActivities(ConfigurationDO otherDO)
    {
        // A mismatch adds a notifySiteAdminsForSiteActivities entry.
        if (!DOUtil.compare(getNotifySiteAdminsForSiteActivities(), otherDO.getNotifySiteAdminsForSiteActivities()))
            return false;
        return true;
    }

    public boolean getSuppressCtfUserNameHeader()
    {
        return suppressCtfUserNameHeader;
    }

    public void setSuppressCtfUserNameHeader(boolean suppressCtfUserNameHeader)
    {
        this.suppressCtfUserNameHeader = suppressCtfUserNameHeader;
    }

    private boolean compareSuppressCtfUserNameHeader(ConfigurationDO otherDO)
    {
        // A mismatch adds a suppressCtfUserNameHeader entry.
        if (!DOUtil.compare(getSuppressCtfUserNameHeader(), otherDO.getSuppressCtfUserNameHeader()))
            return false;
        return true;
    }

    public int getIndexingTimeout()
    {
        return indexingTimeout;
    }

    public void setIndexingTimeout(int indexingTimeout)
    {
        this.indexingTimeout = indexingTimeout;
    }

    private boolean compareIndexingTimeout(ConfigurationDO otherDO)
    {
        // A mismatch adds an indexingTimeout entry tagged INTEGER.
        if (!DOUtil.compare(getIndexingTimeout(), otherDO.getIndexingTimeout()))
            return false;
        return true;
    }

    /**
     * Checks, in order, null, the exact runtime class, the base entity fields through
     * super.equals, and then the configuration compare helpers one after another. It returns false
     * at the first mismatch and true only when all checks pass. The getClass test means a subclass
     * instance never equals a plain ConfigurationDO, even with identical values. No
     * reference-equality shortcut is taken, so comparing an object with itself still runs every
     * helper.
     */
    public boolean equals(Object object)
    {
        // A null argument is simply unequal, which also keeps the getClass call below from
        // throwing NullPointerException.
        if (object == null)
        {
            return false;
        }

        // An exact class match, not instanceof, so equality stays symmetric between this class and
        // any subclass.
        if (getClass() != object.getClass())
        {
            return false;
        }

        // The class check above has already proved the type, so this cast cannot fail.
        ConfigurationDO otherDO = (ConfigurationDO)object;

        // Base entity fields are checked first; a mismatch there returns before any configuration
        // field is read.
        if (!super.equals(otherDO))
            return false;
        // From here each helper can end the method on its own, so the order only decides which
        // mismatch is found first.
        if (!compareServerName(otherDO))
            return false;
        if (!compareSystemEmail(otherDO))
            return false;
        if (!compareSystemEmailName(otherDO))
            return false;
        if (!compareAdminEmail(otherDO))
            return false;
        if (!compareRootUrl(otherDO))
            return false;
        if (!compareSearchRmiHost(otherDO))
            return false;
        if (!compareSearchRmiPort(otherDO))
            return false;
        // Numeric fields are compared through the same helper pattern as text fields.
        if (!compareSoapSessionTimeout(otherDO))
            return false;
        if (!compareFileStorageLocation(otherDO))
            return false;
        if (!compareAvatarsLocation(otherDO))
            return false;
        if (!compareMTAHost(otherDO))
            return false;
        // Locale and the locale list are compared even though they are reference types; their
        // helpers pass both objects to DOUtil.compare.
        if (!compareSystemDefaultLocale(otherDO))
            return false;
        if (!compareSystemSupportedLocales(otherDO))
            return false;
        if (!compareUserAccountRestricted(otherDO))
            return false;
        if (!compareMailCharacterEncodingAscii(otherDO))
            return false;
        if (!compareMailTransferEncodingAscii(otherDO))
            return false;
        if (!compareMailCharacterEncodingMultibyte(otherDO))
            return false;
        if (!compareMailTransferEncodingMultibyte(otherDO))
            return false;
        if (!compareSystemDefaultExportEncoding(otherDO))
            return false;
        if (!compareIsUsingExternalUserAuthentication(otherDO))
            return false;
        if (!compareIsAllowNoPasswordOnUserCreation(otherDO))
            return false;
        if (!compareUseBrowserCachePassword(otherDO))
            return false;
        if (!compareDisableUserSelfCreation(otherDO))
            return false;
        if (!compareIsActivityGraphDisabled(otherDO))
            return false;
        if (!compareApproveNewUserAccounts(otherDO))
            return false;
        if (!compareMinimumPasswordLength(otherDO))
            return false;
        if (!compareMaxPasswordLength(otherDO))
            return false;
        if (!compareAllowCaseInsensitiveLogin(otherDO))
            return false;
        if (!compareEmailFqdn(otherDO))
            return false;
        if (!comparePasswordRequiresMixedCase(otherDO))
            return false;
        if (!comparePasswordRequiresNonAlphaNum(otherDO))
            return false;
        if (!comparePasswordRequiresNumber(otherDO))
            return false;
        if (!compareSafeDownloadMode(otherDO))
            return false;
        if (!compareVersion(otherDO))
            return false;
        if (!compareHotfix(otherDO))
            return false;
        if (!compareIsBlackduckEnabled(otherDO))
            return false;
        if (!compareIsPlanningToolEnabled(otherDO))
            return false;
        if (!compareIsHostedMode(otherDO))
            return false;
        if (!compareDisableDocumentReview(otherDO))
            return false;
        if (!compareIsRelaxedUsernameMode(otherDO))
            return false;
        if (!compareDisableDocumentStatusButton(otherDO))
            return false;
        if (!compareMaxPostsPerMinute(otherDO))
            return false;
        if (!compareDotnetUser(otherDO))
            return false;
        // Secret fields are compared with their real values, not masked.
        if (!compareDotnetPassword(otherDO))
            return false;
        if (!compareRequireAssociationOnDocumentCreate(otherDO))
            return false;
        if (!compareAllowedAssociationTypeOnDocumentCreate(otherDO))
            return false;
        if (!compareRequireArtifactToBeOpenOnDocumentAssociation(otherDO))
            return false;
        if (!compareDotnetServiceUrl(otherDO))
            return false;
        if (!compareIsRequireEula(otherDO))
            return false;
        if (!compareDotnetServiceName(otherDO))
            return false;
        // List fields take part in equality through DOUtil.compare on the List objects.
        if (!compareSiteLinks(otherDO))
            return false;
        if (!compareQuickLinks(otherDO))
            return false;
        if (!compareDisableVelocityCache(otherDO))
            return false;
        if (!compareMaxReportRows(otherDO))
            return false;
        if (!compareActivationCodeTimeout(otherDO))
            return false;
        if (!compareInitialPasswordChangeActivationCodeTimeout(otherDO))
            return false;
        if (!compareTopButtons(otherDO))
            return false;
        if (!compareShowMonitoringStatus(otherDO))
            return false;
        if (!compareRestrictCreateProjectTemplate(otherDO))
            return false;
        if (!compareRestrictCreateProject(otherDO))
            return false;
        if (!compareRestrictJoinProject(otherDO))
            return false;
        if (!compareArtifactListLimit(otherDO))
            return false;
        if (!compareSoapArtifactListLimit(otherDO))
            return false;
        if (!compareRestrictEditProjectName(otherDO))
            return false;
        if (!compareRestrictManageProjectCategory(otherDO))
            return false;
        if (!compareIsLinuxUsernameMode(otherDO))
            return false;
        if (!compareIsEnableDependencyWithOneEditPermission(otherDO))
            return false;
        if (!compareOverridesDir(otherDO))
            return false;
        if (!compareAutoUpdateFile(otherDO))
            return false;
        if (!compareIsSaasMode(otherDO))
            return false;
        if (!compareHelpAvailability(otherDO))
            return false;
        if (!compareShowProjectTemplateDetailToNonSiteAdmins(otherDO))
            return false;
        if (!compareMonitoringEmailFromAdministrator(otherDO))
            return false;
        if (!compareMonitoringEmailCcSelfDefault(otherDO))
            return false;
        if (!comparePluggableConfigDir(otherDO))
            return false;
        if (!comparePluggableIconDir(otherDO))
            return false;
        if (!compareProjectPathSeparator(otherDO))
            return false;
        if (!compareSoapSharedSecret(otherDO))
            return false;
        if (!compareDisableProfileDetail(otherDO))
            return false;
        if (!compareDisableProfilePicture(otherDO))
            return false;
        if (!compareSearchSuppressArchiveSubDocs(otherDO))
            return false;
        // The long size limit is compared as a long.
        if (!compareSearchMaxFileSize(otherDO))
            return false;
        if (!compareDocumentOnlineEditableMaxFilesize(otherDO))
            return false;
        if (!compareDisablePlanningFolderSnapshot(otherDO))
            return false;
        if (!compareNumberTrackerIcons(otherDO))
            return false;
        if (!compareTextFlexFieldMaxLength(otherDO))
            return false;
        if (!compareIncludeOrganizationField(otherDO))
            return false;
        if (!compareIsOrganizationEditable(otherDO))
            return false;
        if (!compareEnableRss(otherDO))
            return false;
        if (!compareEnableDiscussionFeed(otherDO))
            return false;
        if (!compareEnableNewsFeed(otherDO))
            return false;
        if (!compareEnableTrackerFeed(otherDO))
            return false;
        if (!compareRequireRandomAdminPassword(otherDO))
            return false;
        if (!compareRequireUserPasswordChange(otherDO))
            return false;
        if (!compareRequirePasswordSecurity(otherDO))
            return false;
        if (!comparePasswordControlEffectiveDate(otherDO))
            return false;
        if (!compareDictionarySource(otherDO))
            return false;
        if (!compareLoginAttemptLock(otherDO))
            return false;
        if (!comparePasswordHistoryAge(otherDO))
            return false;
        if (!compareAllowPasswordDictionaryWord(otherDO))
            return false;
        if (!compareAllowUsernameInPassword(otherDO))
            return false;
        if (!compareForbiddenPassword(otherDO))
            return false;
        if (!compareAllowAnonymousAccessToDomainHome(otherDO))
            return false;
        if (!compareArtifactRejectContent(otherDO))
            return false;
        // First double-valued field in the chain.
        if (!compareDiscussionMaxAttachmentSize(otherDO))
            return false;
        if (!compareDiscussionAddHeaders(otherDO))
            return false;
        if (!compareDiscussionRemoveHeaders(otherDO))
            return false;
        if (!compareDiscussionRejectHeaders(otherDO))
            return false;
        if (!compareDiscussionRejectContent(otherDO))
            return false;
        if (!compareDiscussionRejectMimeTypes(otherDO))
            return false;
        if (!compareDiscussionDropMimeTypes(otherDO))
            return false;
        if (!compareDiscussionEmailMonitoring(otherDO))
            return false;
        if (!compareDiscussionEmailPosting(otherDO))
            return false;
        if (!compareDiscussionWebPosting(otherDO))
            return false;
        if (!compareDocumentMaxFileUploadSize(otherDO))
            return false;
        if (!compareDefaultProjectAccess(otherDO))
            return false;
        if (!compareProjectAccessEditable(otherDO))
            return false;
        if (!compareRequestHeaderForRemoteHost(otherDO))
            return false;
        if (!compareSessionCookiesOnly(otherDO))
            return false;
        if (!compareUsersWithNoExpiryPassword(otherDO))
            return false;
        if (!comparePasswordExpiryPeriod(otherDO))
            return false;
        if (!comparePasswordWarningPeriod(otherDO))
            return false;
        if (!comparePasswordDisablePeriod(otherDO))
            return false;
        if (!comparePasswordDeletePeriod(otherDO))
            return false;
        if (!compareDisableTypeRestricted(otherDO))
            return false;
        if (!compareDisableTypeUnrestricted(otherDO))
            return false;
        if (!compareIsIntegrationServersCreationDisabled(otherDO))
            return false;
        if (!compareDisplayTimezone(otherDO))
            return false;
        if (!compareMimeTypeFiles(otherDO))
            return false;
        if (!compareLogQueryTimeThreshold(otherDO))
            return false;
        if (!compareBatchSizePlanningFolderTreeView(otherDO))
            return false;
        if (!compareMaxNumberPagesPlanningFolderTreeView(otherDO))
            return false;
        if (!compareBatchSizePlanningFolderTreeViewIE6IE7(otherDO))
            return false;
        if (!compareMaxNumberPagesPlanningFolderTreeViewIE6IE7(otherDO))
            return false;
        if (!compareEnableCustomEventHandlers(otherDO))
            return false;
        if (!compareReportsEnableReportGeneration(otherDO))
            return false;
        if (!compareReportsEnableLifeCycleMetrics(otherDO))
            return false;
        if (!compareNeedPermissionToViewFullUserDetails(otherDO))
            return false;
        if (!compareIntegratedAppSecretKey(otherDO))
            return false;
        if (!compareMinimumUsernameLength(otherDO))
            return false;
        if (!compareIsWikiWysiwygEditorEnabled(otherDO))
            return false;
        if (!compareMaxNumberReplicaCommandRetransmissions(otherDO))
            return false;
        if (!compareUserResourceCacheMaxSizeLimit(otherDO))
            return false;
        if (!compareApplicationHost(otherDO))
            return false;
        if (!compareDiscussionForumEditor(otherDO))
            return false;
        if (!compareDiscussionPostEditor(otherDO))
            return false;
        if (!compareArtifactDescEditor(otherDO))
            return false;
        if (!comparePlanningFolderDescEditor(otherDO))
            return false;
        if (!compareDocumentTextEditor(otherDO))
            return false;
        if (!compareDatamartEnabled(otherDO))
            return false;
        if (!compareCodeSearchEnabled(otherDO))
            return false;
        if (!compareCodeSightUrl(otherDO))
            return false;
        if (!compareCodeSightSearchResultsLimit(otherDO))
            return false;
        if (!compareCodeSightAdminUsername(otherDO))
            return false;
        if (!compareCodeSightAdminPassword(otherDO))
            return false;
        if (!compareScmUserEncryptedPassword(otherDO))
            return false;
        if (!compareScmAdminPassword(otherDO))
            return false;
        if (!compareMaximumConcurrentIndexerThreads(otherDO))
            return false;
        if (!compareFilterDropdownMaxSelection(otherDO))
            return false;
        if (!compareUserMonitoringRemoveEnabled(otherDO))
            return false;
        if (!comparePlanningBoardSwimLaneLimit(otherDO))
            return false;
        if (!comparePaginationBatchSize(otherDO))
            return false;
        if (!compareIsSoapRedirectPostOnlyMode(otherDO))
            return false;
        if (!compareEnableBccMonitoring(otherDO))
            return false;
        if (!compareBccMailBatchSize(otherDO))
            return false;
        if (!compareOnlySiteAdminCanEditSingleSignOn(otherDO))
            return false;
        if (!compareHelpTopicPath(otherDO))
            return false;
        if (!compareNotifySiteAdminsForSiteActivities(otherDO))
            return false;
        if (!compareSuppressCtfUserNameHeader(otherDO))
            return false;
        // Last check. A field added later needs its own if line here to take part in equality.
        if (!compareIndexingTimeout(otherDO))
            return false;

        // Reached only when the base check and every helper above matched.
        return true;
    }

    /**
     * Returns the base entity's hash; none of the fields declared here feed it. Any two objects
     * that equals accepts have already passed super.equals, so the hash contract rests on the base
     * class keeping its own equals and hashCode consistent. Objects that differ only in
     * configuration fields therefore share a hash, which is allowed but groups them in the same
     * hash bucket.
     */
    public int hashCode()
    {
        // Delegates entirely to the base entity.
        return super.hashCode();
    }

    /**
     * Builds a one-line dump of every value, with secrets masked, in the order the fields are declared, then appends the
     * base entity's own text. A field added to the class appears here only if it also gets its own
     * append line. String concatenation turns a null field into the text "null", so this method
     * never throws on unset values. For example, serverName "alpha" and systemEmail null start the
     * output as "[ConfigurationDO serverName = alpha, systemEmail = null, ".
     */
    @Override
    public String toString() {
        // The buffer starts with the class label. Each line below appends one name = value pair
        // followed by a comma and a space.
        StringBuffer buffer = new StringBuffer("[ConfigurationDO ");
        // Fields are read directly, not through getters, so a subclass that overrides a getter
        // does not change what is printed here.
        buffer.append("serverName = " + this.serverName + ", ");
        buffer.append("systemEmail = " + this.systemEmail + ", ");
        buffer.append("systemEmailName = " + this.systemEmailName + ", ");
        buffer.append("adminEmail = " + this.adminEmail + ", ");
        buffer.append("rootUrl = " + this.rootUrl + ", ");
        buffer.append("searchRmiHost = " + this.searchRmiHost + ", ");
        buffer.append("searchRmiPort = " + this.searchRmiPort + ", ");
        // Numbers and booleans are converted by string concatenation, so 30 prints as 30 and true
        // as true.
        buffer.append("soapSessionTimeout = " + this.soapSessionTimeout + ", ");
        buffer.append("fileStorageLocation = " + this.fileStorageLocation + ", ");
        buffer.append("avatarsLocation = " + this.avatarsLocation + ", ");
        // The label keeps the field's capitals, MTAHost.
        buffer.append("MTAHost = " + this.MTAHost + ", ");
        // A Locale prints through its own toString, for example en_US; null prints as null.
        buffer.append("systemDefaultLocale = " + this.systemDefaultLocale + ", ");
        // The ArrayList prints its elements in brackets, for example [en, fr], using each
        // element's own toString.
        buffer.append("systemSupportedLocales = " + this.systemSupportedLocales + ", ");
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
        // maskSecret replaces a set password with ******** and keeps null as null, so the log
        // shows whether one is set but not what it is.
        buffer.append("dotnetPassword = " + maskSecret(this.dotnetPassword) + ", ");
        buffer.append("requireAssociationOnDocumentCreate = " + this.requireAssociationOnDocumentCreate + ", ");
        buffer.append("allowedAssociationTypeOnDocumentCreate = " + this.allowedAssociationTypeOnDocumentCreate + ", ");
        buffer.append("requireArtifactToBeOpenOnDocumentAssociation = " + this.requireArtifactToBeOpenOnDocumentAssociation + ", ");
        buffer.append("dotnetServiceUrl = " + this.dotnetServiceUrl + ", ");
        buffer.append("isRequireEula = " + this.isRequireEula + ", ");
        buffer.append("dotnetServiceName = " + this.dotnetServiceName + ", ");
        // Lists print element by element through their own toString.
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
		buffer.append("pluggableIconDir = " + this.pluggableIconDir + ", ");
        buffer.append("projectPathSeparator = " + this.projectPathSeparator + ", ");
        // The shared secret is masked the same way as dotnetPassword.
        buffer.append("soapSharedSecret = " + maskSecret(this.soapSharedSecret) + ", ");
        buffer.append("disableProfileDetail = " + this.disableProfileDetail + ", ");
        buffer.append("disableProfilePicture = " + this.disableProfilePicture + ", ");
        buffer.append("searchSuppressArchiveSubDocs = " + this.searchSuppressArchiveSubDocs + ", ");
        // Concatenating a long prints every digit, so 5000000000 appears in full.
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
        // Concatenating a double uses Double.toString, so 10 prints as 10.0 and 20000000 as 2.0E7.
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
        buffer.append("logQueryTimeThreshold = " + this.logQueryTimeThreshold + ", ");
        buffer.append("batchSizePlanningFolderTreeView = " + this.batchSizePlanningFolderTreeView + ", ");
        buffer.append("maxNumberPagesPlanningFolderTreeView = " + this.maxNumberPagesPlanningFolderTreeView + ", ");
        buffer.append("batchSizePlanningFolderTreeViewIE6IE7 = " + this.batchSizePlanningFolderTreeViewIE6IE7 + ", ");
        buffer.append("maxNumberPagesPlanningFolderTreeViewIE6IE7 = " + this.maxNumberPagesPlanningFolderTreeViewIE6IE7 + ", ");
        buffer.append("enableCustomEventHandlers = " + this.enableCustomEventHandlers + ", ");
        buffer.append("reportsEnableReportGeneration = " + this.reportsEnableReportGeneration + ", ");
        buffer.append("reportsEnableLifeCycleMetrics = " + this.reportsEnableLifeCycleMetrics + ", ");
        buffer.append("needPermissionToViewFullUserDetails = " + this.needPermissionToViewFullUserDetails + ", ");
        // Masked, like the other secret values.
        buffer.append("integratedAppSecretKey = " + maskSecret(this.integratedAppSecretKey) + ", ");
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
        // This and the next two values are masked; the admin user name on the line above is not.
        buffer.append("codeSightAdminPassword = " + maskSecret(this.codeSightAdminPassword) + ", ");
        buffer.append("scmUserEncryptedPassword = " + maskSecret(this.scmUserEncryptedPassword) + ", ");
        buffer.append("scmAdminPassword = " + maskSecret(this.scmAdminPassword) + ", ");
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
        // The trailing comma and space lead straight into the base entity's text appended next.
        buffer.append("indexingTimeout = " + this.indexingTimeout + ", ");
        // The base entity's text comes last, followed by the closing bracket that matches the
        // opening [ConfigurationDO.
        buffer.append(super.toString() + "]");
        // Converts the buffer once, at the end.
        return buffer.toString();
    }

  /**
   * Determine whether changes are auditable, and if so, return them as a collection of AuditChange objects.
   * @param baseObject the object to compare this object with.
   * @return the set of AuditChange objects.
   */
  @Override
  public Collection auditableChanges(EntityDO baseObject) {
    // The cast throws ClassCastException when baseObject is an EntityDO of another class. A null
    // baseObject passes the cast, but if the base call returns, compareServerName then calls a
    // getter on it and throws NullPointerException.
    ConfigurationDO baseConfigurationDO = (ConfigurationDO)baseObject;
    // The base entity's changes come first, and this method adds to that same collection. The
    // collection the base returns must accept add; an unmodifiable one would throw
    // UnsupportedOperationException at the first configuration change.
    Collection changes = super.auditableChanges(baseConfigurationDO);

    // Each block below runs only when its compare helper reports a mismatch, so matching fields
    // add nothing, and two equal configurations yield only the base changes.
    if (!compareServerName(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      // STRING-tagged properties pass the getter result through unconverted, except secret
      // values, which are masked. A null value
      // therefore reaches AuditChange as null, not as the text "null", and an empty string stays
      // empty.
      propertyType = AuditingPropertyType.STRING;
      // This object's value fills the old slot and the argument's value fills the new slot. Every
      // block below keeps that order, so callers must call this method on the object whose values
      // should appear as old.
      oldValue = getServerName();
      newValue = baseConfigurationDO.getServerName();
      if (changeAdded == false) {
        // The field name string is the key the entry carries. It is written by hand, so renaming a
        // field does not rename its entry unless this text changes too.
        changes.add(new AuditChange("serverName",propertyType,oldValue,newValue));
      }
    }

    // Same STRING pattern as the serverName block, keyed systemEmail.
    if (!compareSystemEmail(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getSystemEmail();
      newValue = baseConfigurationDO.getSystemEmail();
      if (changeAdded == false) {
        changes.add(new AuditChange("systemEmail",propertyType,oldValue,newValue));
      }
    }

    // Keyed systemEmailName and carrying the raw names.
    if (!compareSystemEmailName(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getSystemEmailName();
      newValue = baseConfigurationDO.getSystemEmailName();
      if (changeAdded == false) {
        changes.add(new AuditChange("systemEmailName",propertyType,oldValue,newValue));
      }
    }

    // Keyed adminEmail, with raw text on both sides.
    if (!compareAdminEmail(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getAdminEmail();
      newValue = baseConfigurationDO.getAdminEmail();
      if (changeAdded == false) {
        changes.add(new AuditChange("adminEmail",propertyType,oldValue,newValue));
      }
    }

    // Keyed rootUrl, with the URL text as stored.
    if (!compareRootUrl(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getRootUrl();
      newValue = baseConfigurationDO.getRootUrl();
      if (changeAdded == false) {
        changes.add(new AuditChange("rootUrl",propertyType,oldValue,newValue));
      }
    }

    // Keyed searchRmiHost.
    if (!compareSearchRmiHost(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getSearchRmiHost();
      newValue = baseConfigurationDO.getSearchRmiHost();
      if (changeAdded == false) {
        changes.add(new AuditChange("searchRmiHost",propertyType,oldValue,newValue));
      }
    }

    if (!compareSearchRmiPort(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      // The port stays text here, so "1099" against "2099" is recorded as those two strings with a
      // STRING tag, not as numbers.
      oldValue = getSearchRmiPort();
      newValue = baseConfigurationDO.getSearchRmiPort();
      if (changeAdded == false) {
        changes.add(new AuditChange("searchRmiPort",propertyType,oldValue,newValue));
      }
    }

    if (!compareSoapSessionTimeout(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      // INTEGER entries carry decimal text from Integer.toString. With this object at 30 and the
      // argument at 60, the entry holds "30" then "60".
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getSoapSessionTimeout());
      newValue = Integer.toString(baseConfigurationDO.getSoapSessionTimeout());
      if (changeAdded == false) {
        changes.add(new AuditChange("soapSessionTimeout",propertyType,oldValue,newValue));
      }
    }

    // Keyed fileStorageLocation, with both paths as stored.
    if (!compareFileStorageLocation(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getFileStorageLocation();
      newValue = baseConfigurationDO.getFileStorageLocation();
      if (changeAdded == false) {
        changes.add(new AuditChange("fileStorageLocation",propertyType,oldValue,newValue));
      }
    }

    // Keyed avatarsLocation.
    if (!compareAvatarsLocation(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getAvatarsLocation();
      newValue = baseConfigurationDO.getAvatarsLocation();
      if (changeAdded == false) {
        changes.add(new AuditChange("avatarsLocation",propertyType,oldValue,newValue));
      }
    }

    if (!compareMTAHost(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getMTAHost();
      newValue = baseConfigurationDO.getMTAHost();
      if (changeAdded == false) {
        // The entry name keeps the field's capitals, MTAHost.
        changes.add(new AuditChange("MTAHost",propertyType,oldValue,newValue));
      }
    }

    if (!compareUserAccountRestricted(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      // The restriction code is passed as text, so a value such as "2" appears as "2" with a
      // STRING tag.
      oldValue = getUserAccountRestricted();
      newValue = baseConfigurationDO.getUserAccountRestricted();
      if (changeAdded == false) {
        changes.add(new AuditChange("userAccountRestricted",propertyType,oldValue,newValue));
      }
    }

    // This and the next three blocks cover the mail encodings separately, so changing both ASCII
    // settings adds two entries.
    if (!compareMailCharacterEncodingAscii(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getMailCharacterEncodingAscii();
      newValue = baseConfigurationDO.getMailCharacterEncodingAscii();
      if (changeAdded == false) {
        changes.add(new AuditChange("mailCharacterEncodingAscii",propertyType,oldValue,newValue));
      }
    }

    if (!compareMailTransferEncodingAscii(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getMailTransferEncodingAscii();
      newValue = baseConfigurationDO.getMailTransferEncodingAscii();
      if (changeAdded == false) {
        changes.add(new AuditChange("mailTransferEncodingAscii",propertyType,oldValue,newValue));
      }
    }

    if (!compareMailCharacterEncodingMultibyte(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getMailCharacterEncodingMultibyte();
      newValue = baseConfigurationDO.getMailCharacterEncodingMultibyte();
      if (changeAdded == false) {
        changes.add(new AuditChange("mailCharacterEncodingMultibyte",propertyType,oldValue,newValue));
      }
    }

    if (!compareMailTransferEncodingMultibyte(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getMailTransferEncodingMultibyte();
      newValue = baseConfigurationDO.getMailTransferEncodingMultibyte();
      if (changeAdded == false) {
        changes.add(new AuditChange("mailTransferEncodingMultibyte",propertyType,oldValue,newValue));
      }
    }

    // Keyed systemDefaultExportEncoding.
    if (!compareSystemDefaultExportEncoding(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getSystemDefaultExportEncoding();
      newValue = baseConfigurationDO.getSystemDefaultExportEncoding();
      if (changeAdded == false) {
        changes.add(new AuditChange("systemDefaultExportEncoding",propertyType,oldValue,newValue));
      }
    }

    if (!compareIsUsingExternalUserAuthentication(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      // BOOLEAN entries carry "true" or "false" from Boolean.toString.
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getIsUsingExternalUserAuthentication());
      newValue = Boolean.toString(baseConfigurationDO.getIsUsingExternalUserAuthentication());
      if (changeAdded == false) {
        changes.add(new AuditChange("isUsingExternalUserAuthentication",propertyType,oldValue,newValue));
      }
    }

    // Keyed isAllowNoPasswordOnUserCreation, with the is prefix kept.
    if (!compareIsAllowNoPasswordOnUserCreation(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getIsAllowNoPasswordOnUserCreation());
      newValue = Boolean.toString(baseConfigurationDO.getIsAllowNoPasswordOnUserCreation());
      if (changeAdded == false) {
        changes.add(new AuditChange("isAllowNoPasswordOnUserCreation",propertyType,oldValue,newValue));
      }
    }

    // Keyed useBrowserCachePassword.
    if (!compareUseBrowserCachePassword(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getUseBrowserCachePassword());
      newValue = Boolean.toString(baseConfigurationDO.getUseBrowserCachePassword());
      if (changeAdded == false) {
        changes.add(new AuditChange("useBrowserCachePassword",propertyType,oldValue,newValue));
      }
    }

    // Keyed disableUserSelfCreation.
    if (!compareDisableUserSelfCreation(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getDisableUserSelfCreation());
      newValue = Boolean.toString(baseConfigurationDO.getDisableUserSelfCreation());
      if (changeAdded == false) {
        changes.add(new AuditChange("disableUserSelfCreation",propertyType,oldValue,newValue));
      }
    }

    // Keyed isActivityGraphDisabled.
    if (!compareIsActivityGraphDisabled(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getIsActivityGraphDisabled());
      newValue = Boolean.toString(baseConfigurationDO.getIsActivityGraphDisabled());
      if (changeAdded == false) {
        changes.add(new AuditChange("isActivityGraphDisabled",propertyType,oldValue,newValue));
      }
    }

    // Keyed approveNewUserAccounts.
    if (!compareApproveNewUserAccounts(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getApproveNewUserAccounts());
      newValue = Boolean.toString(baseConfigurationDO.getApproveNewUserAccounts());
      if (changeAdded == false) {
        changes.add(new AuditChange("approveNewUserAccounts",propertyType,oldValue,newValue));
      }
    }

    if (!compareMinimumPasswordLength(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      // A minimum of 8 on this object and 10 on the argument gives "8" then "10".
      oldValue = Integer.toString(getMinimumPasswordLength());
      newValue = Integer.toString(baseConfigurationDO.getMinimumPasswordLength());
      if (changeAdded == false) {
        changes.add(new AuditChange("minimumPasswordLength",propertyType,oldValue,newValue));
      }
    }

    if (!compareMaxPasswordLength(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      // -1 and 0 both mean no maximum by the field's rule, yet they differ as ints, so they
      // produce an entry with "-1" and "0".
      oldValue = Integer.toString(getMaxPasswordLength());
      newValue = Integer.toString(baseConfigurationDO.getMaxPasswordLength());
      if (changeAdded == false) {
        changes.add(new AuditChange("maxPasswordLength",propertyType,oldValue,newValue));
      }
    }

    // Keyed allowCaseInsensitiveLogin.
    if (!compareAllowCaseInsensitiveLogin(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getAllowCaseInsensitiveLogin());
      newValue = Boolean.toString(baseConfigurationDO.getAllowCaseInsensitiveLogin());
      if (changeAdded == false) {
        changes.add(new AuditChange("allowCaseInsensitiveLogin",propertyType,oldValue,newValue));
      }
    }

    // Keyed emailFqdn, with the domain text as stored.
    if (!compareEmailFqdn(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getEmailFqdn();
      newValue = baseConfigurationDO.getEmailFqdn();
      if (changeAdded == false) {
        changes.add(new AuditChange("emailFqdn",propertyType,oldValue,newValue));
      }
    }

    // This and the next two blocks audit the password requirements one flag at a time.
    if (!comparePasswordRequiresMixedCase(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getPasswordRequiresMixedCase());
      newValue = Boolean.toString(baseConfigurationDO.getPasswordRequiresMixedCase());
      if (changeAdded == false) {
        changes.add(new AuditChange("passwordRequiresMixedCase",propertyType,oldValue,newValue));
      }
    }

    if (!comparePasswordRequiresNonAlphaNum(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getPasswordRequiresNonAlphaNum());
      newValue = Boolean.toString(baseConfigurationDO.getPasswordRequiresNonAlphaNum());
      if (changeAdded == false) {
        changes.add(new AuditChange("passwordRequiresNonAlphaNum",propertyType,oldValue,newValue));
      }
    }

    if (!comparePasswordRequiresNumber(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getPasswordRequiresNumber());
      newValue = Boolean.toString(baseConfigurationDO.getPasswordRequiresNumber());
      if (changeAdded == false) {
        changes.add(new AuditChange("passwordRequiresNumber",propertyType,oldValue,newValue));
      }
    }

    if (!compareSafeDownloadMode(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      // The mode code stays text, so "1" is recorded as "1" with a STRING tag.
      oldValue = getSafeDownloadMode();
      newValue = baseConfigurationDO.getSafeDownloadMode();
      if (changeAdded == false) {
        changes.add(new AuditChange("safeDownloadMode",propertyType,oldValue,newValue));
      }
    }

    if (!compareVersion(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      // Version text is recorded as stored, with no normalization.
      oldValue = getVersion();
      newValue = baseConfigurationDO.getVersion();
      if (changeAdded == false) {
        changes.add(new AuditChange("version",propertyType,oldValue,newValue));
      }
    }

    if (!compareHotfix(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      // Keyed hotfix.
      oldValue = getHotfix();
      newValue = baseConfigurationDO.getHotfix();
      if (changeAdded == false) {
        changes.add(new AuditChange("hotfix",propertyType,oldValue,newValue));
      }
    }

    // Keyed isBlackduckEnabled.
    if (!compareIsBlackduckEnabled(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getIsBlackduckEnabled());
      newValue = Boolean.toString(baseConfigurationDO.getIsBlackduckEnabled());
      if (changeAdded == false) {
        changes.add(new AuditChange("isBlackduckEnabled",propertyType,oldValue,newValue));
      }
    }

    // Keyed isPlanningToolEnabled.
    if (!compareIsPlanningToolEnabled(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getIsPlanningToolEnabled());
      newValue = Boolean.toString(baseConfigurationDO.getIsPlanningToolEnabled());
      if (changeAdded == false) {
        changes.add(new AuditChange("isPlanningToolEnabled",propertyType,oldValue,newValue));
      }
    }

    // Keyed isHostedMode.
    if (!compareIsHostedMode(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getIsHostedMode());
      newValue = Boolean.toString(baseConfigurationDO.getIsHostedMode());
      if (changeAdded == false) {
        changes.add(new AuditChange("isHostedMode",propertyType,oldValue,newValue));
      }
    }

    // Keyed disableDocumentReview.
    if (!compareDisableDocumentReview(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getDisableDocumentReview());
      newValue = Boolean.toString(baseConfigurationDO.getDisableDocumentReview());
      if (changeAdded == false) {
        changes.add(new AuditChange("disableDocumentReview",propertyType,oldValue,newValue));
      }
    }

    // Keyed isRelaxedUsernameMode.
    if (!compareIsRelaxedUsernameMode(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getIsRelaxedUsernameMode());
      newValue = Boolean.toString(baseConfigurationDO.getIsRelaxedUsernameMode());
      if (changeAdded == false) {
        changes.add(new AuditChange("isRelaxedUsernameMode",propertyType,oldValue,newValue));
      }
    }

    // Keyed disableDocumentStatusButton.
    if (!compareDisableDocumentStatusButton(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getDisableDocumentStatusButton());
      newValue = Boolean.toString(baseConfigurationDO.getDisableDocumentStatusButton());
      if (changeAdded == false) {
        changes.add(new AuditChange("disableDocumentStatusButton",propertyType,oldValue,newValue));
      }
    }

    if (!compareMaxPostsPerMinute(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      // A limit of 10 on this object and 20 on the argument gives "10" then "20".
      oldValue = Integer.toString(getMaxPostsPerMinute());
      newValue = Integer.toString(baseConfigurationDO.getMaxPostsPerMinute());
      if (changeAdded == false) {
        changes.add(new AuditChange("maxPostsPerMinute",propertyType,oldValue,newValue));
      }
    }

    if (!compareDotnetUser(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      // The user name is recorded in clear.
      oldValue = getDotnetUser();
      newValue = baseConfigurationDO.getDotnetUser();
      if (changeAdded == false) {
        changes.add(new AuditChange("dotnetUser",propertyType,oldValue,newValue));
      }
    }

    if (!compareDotnetPassword(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      // maskSecret is applied to both sides. A password changed from one set value to another
      // records ******** to ********, and going from unset to set records null to ********. The
      // entry shows that a change happened, not the values.
      oldValue = maskSecret(getDotnetPassword());
      newValue = maskSecret(baseConfigurationDO.getDotnetPassword());
      if (changeAdded == false) {
        changes.add(new AuditChange("dotnetPassword",propertyType,oldValue,newValue));
      }
    }

    // Keyed requireAssociationOnDocumentCreate.
    if (!compareRequireAssociationOnDocumentCreate(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getRequireAssociationOnDocumentCreate());
      newValue = Boolean.toString(baseConfigurationDO.getRequireAssociationOnDocumentCreate());
      if (changeAdded == false) {
        changes.add(new AuditChange("requireAssociationOnDocumentCreate",propertyType,oldValue,newValue));
      }
    }

    if (!compareAllowedAssociationTypeOnDocumentCreate(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      // The allowed-type string is recorded whole.
      oldValue = getAllowedAssociationTypeOnDocumentCreate();
      newValue = baseConfigurationDO.getAllowedAssociationTypeOnDocumentCreate();
      if (changeAdded == false) {
        changes.add(new AuditChange("allowedAssociationTypeOnDocumentCreate",propertyType,oldValue,newValue));
      }
    }

    // Keyed requireArtifactToBeOpenOnDocumentAssociation.
    if (!compareRequireArtifactToBeOpenOnDocumentAssociation(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getRequireArtifactToBeOpenOnDocumentAssociation());
      newValue = Boolean.toString(baseConfigurationDO.getRequireArtifactToBeOpenOnDocumentAssociation());
      if (changeAdded == false) {
        changes.add(new AuditChange("requireArtifactToBeOpenOnDocumentAssociation",propertyType,oldValue,newValue));
      }
    }

    // Keyed dotnetServiceUrl.
    if (!compareDotnetServiceUrl(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDotnetServiceUrl();
      newValue = baseConfigurationDO.getDotnetServiceUrl();
      if (changeAdded == false) {
        changes.add(new AuditChange("dotnetServiceUrl",propertyType,oldValue,newValue));
      }
    }

    // Keyed isRequireEula.
    if (!compareIsRequireEula(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getIsRequireEula());
      newValue = Boolean.toString(baseConfigurationDO.getIsRequireEula());
      if (changeAdded == false) {
        changes.add(new AuditChange("isRequireEula",propertyType,oldValue,newValue));
      }
    }

    // Keyed dotnetServiceName.
    if (!compareDotnetServiceName(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDotnetServiceName();
      newValue = baseConfigurationDO.getDotnetServiceName();
      if (changeAdded == false) {
        changes.add(new AuditChange("dotnetServiceName",propertyType,oldValue,newValue));
      }
    }

    // Keyed disableVelocityCache.
    if (!compareDisableVelocityCache(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getDisableVelocityCache());
      newValue = Boolean.toString(baseConfigurationDO.getDisableVelocityCache());
      if (changeAdded == false) {
        changes.add(new AuditChange("disableVelocityCache",propertyType,oldValue,newValue));
      }
    }

    if (!compareMaxReportRows(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      // A limit of 500 on this object and 1000 on the argument gives "500" then "1000".
      oldValue = Integer.toString(getMaxReportRows());
      newValue = Integer.toString(baseConfigurationDO.getMaxReportRows());
      if (changeAdded == false) {
        changes.add(new AuditChange("maxReportRows",propertyType,oldValue,newValue));
      }
    }

    if (!compareActivationCodeTimeout(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      // Tagged STRING because the timeout is held as text, so "7" stays "7" with no integer
      // conversion.
      oldValue = getActivationCodeTimeout();
      newValue = baseConfigurationDO.getActivationCodeTimeout();
      if (changeAdded == false) {
        changes.add(new AuditChange("activationCodeTimeout",propertyType,oldValue,newValue));
      }
    }

    if (!compareInitialPasswordChangeActivationCodeTimeout(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      // Also tagged STRING, for the same reason as the activation timeout above.
      oldValue = getInitialPasswordChangeActivationCodeTimeout();
      newValue = baseConfigurationDO.getInitialPasswordChangeActivationCodeTimeout();
      if (changeAdded == false) {
        changes.add(new AuditChange("initialPasswordChangeActivationCodeTimeout",propertyType,oldValue,newValue));
      }
    }

    // Keyed topButtons.
    if (!compareTopButtons(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getTopButtons());
      newValue = Boolean.toString(baseConfigurationDO.getTopButtons());
      if (changeAdded == false) {
        changes.add(new AuditChange("topButtons",propertyType,oldValue,newValue));
      }
    }

    // Keyed showMonitoringStatus.
    if (!compareShowMonitoringStatus(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getShowMonitoringStatus());
      newValue = Boolean.toString(baseConfigurationDO.getShowMonitoringStatus());
      if (changeAdded == false) {
        changes.add(new AuditChange("showMonitoringStatus",propertyType,oldValue,newValue));
      }
    }

    // This and the next two blocks audit the three restrict flags separately.
    if (!compareRestrictCreateProjectTemplate(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getRestrictCreateProjectTemplate());
      newValue = Boolean.toString(baseConfigurationDO.getRestrictCreateProjectTemplate());
      if (changeAdded == false) {
        changes.add(new AuditChange("restrictCreateProjectTemplate",propertyType,oldValue,newValue));
      }
    }

    if (!compareRestrictCreateProject(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getRestrictCreateProject());
      newValue = Boolean.toString(baseConfigurationDO.getRestrictCreateProject());
      if (changeAdded == false) {
        changes.add(new AuditChange("restrictCreateProject",propertyType,oldValue,newValue));
      }
    }

    if (!compareRestrictJoinProject(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getRestrictJoinProject());
      newValue = Boolean.toString(baseConfigurationDO.getRestrictJoinProject());
      if (changeAdded == false) {
        changes.add(new AuditChange("restrictJoinProject",propertyType,oldValue,newValue));
      }
    }

    if (!compareArtifactListLimit(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      // 0, which the field treats as not paginated, is recorded as the plain text "0".
      oldValue = Integer.toString(getArtifactListLimit());
      newValue = Integer.toString(baseConfigurationDO.getArtifactListLimit());
      if (changeAdded == false) {
        changes.add(new AuditChange("artifactListLimit",propertyType,oldValue,newValue));
      }
    }

    if (!compareSoapArtifactListLimit(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      // Audited apart from artifactListLimit, under its own key.
      oldValue = Integer.toString(getSoapArtifactListLimit());
      newValue = Integer.toString(baseConfigurationDO.getSoapArtifactListLimit());
      if (changeAdded == false) {
        changes.add(new AuditChange("soapArtifactListLimit",propertyType,oldValue,newValue));
      }
    }

    // Keyed restrictEditProjectName.
    if (!compareRestrictEditProjectName(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getRestrictEditProjectName());
      newValue = Boolean.toString(baseConfigurationDO.getRestrictEditProjectName());
      if (changeAdded == false) {
        changes.add(new AuditChange("restrictEditProjectName",propertyType,oldValue,newValue));
      }
    }

    // Keyed restrictManageProjectCategory.
    if (!compareRestrictManageProjectCategory(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getRestrictManageProjectCategory());
      newValue = Boolean.toString(baseConfigurationDO.getRestrictManageProjectCategory());
      if (changeAdded == false) {
        changes.add(new AuditChange("restrictManageProjectCategory",propertyType,oldValue,newValue));
      }
    }

    // Keyed isLinuxUsernameMode.
    if (!compareIsLinuxUsernameMode(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getIsLinuxUsernameMode());
      newValue = Boolean.toString(baseConfigurationDO.getIsLinuxUsernameMode());
      if (changeAdded == false) {
        changes.add(new AuditChange("isLinuxUsernameMode",propertyType,oldValue,newValue));
      }
    }

    // Keyed isEnableDependencyWithOneEditPermission.
    if (!compareIsEnableDependencyWithOneEditPermission(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getIsEnableDependencyWithOneEditPermission());
      newValue = Boolean.toString(baseConfigurationDO.getIsEnableDependencyWithOneEditPermission());
      if (changeAdded == false) {
        changes.add(new AuditChange("isEnableDependencyWithOneEditPermission",propertyType,oldValue,newValue));
      }
    }

    // Keyed overridesDir, with the directory text as stored.
    if (!compareOverridesDir(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getOverridesDir();
      newValue = baseConfigurationDO.getOverridesDir();
      if (changeAdded == false) {
        changes.add(new AuditChange("overridesDir",propertyType,oldValue,newValue));
      }
    }

    // Keyed autoUpdateFile.
    if (!compareAutoUpdateFile(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getAutoUpdateFile();
      newValue = baseConfigurationDO.getAutoUpdateFile();
      if (changeAdded == false) {
        changes.add(new AuditChange("autoUpdateFile",propertyType,oldValue,newValue));
      }
    }

    // Keyed isSaasMode.
    if (!compareIsSaasMode(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getIsSaasMode());
      newValue = Boolean.toString(baseConfigurationDO.getIsSaasMode());
      if (changeAdded == false) {
        changes.add(new AuditChange("isSaasMode",propertyType,oldValue,newValue));
      }
    }

    // Keyed helpAvailability.
    if (!compareHelpAvailability(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getHelpAvailability();
      newValue = baseConfigurationDO.getHelpAvailability();
      if (changeAdded == false) {
        changes.add(new AuditChange("helpAvailability",propertyType,oldValue,newValue));
      }
    }

    // Keyed showProjectTemplateDetailToNonSiteAdmins.
    if (!compareShowProjectTemplateDetailToNonSiteAdmins(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getShowProjectTemplateDetailToNonSiteAdmins());
      newValue = Boolean.toString(baseConfigurationDO.getShowProjectTemplateDetailToNonSiteAdmins());
      if (changeAdded == false) {
        changes.add(new AuditChange("showProjectTemplateDetailToNonSiteAdmins",propertyType,oldValue,newValue));
      }
    }

    // Keyed monitoringEmailFromAdministrator.
    if (!compareMonitoringEmailFromAdministrator(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getMonitoringEmailFromAdministrator());
      newValue = Boolean.toString(baseConfigurationDO.getMonitoringEmailFromAdministrator());
      if (changeAdded == false) {
        changes.add(new AuditChange("monitoringEmailFromAdministrator",propertyType,oldValue,newValue));
      }
    }

    // Keyed monitoringEmailCcSelfDefault.
    if (!compareMonitoringEmailCcSelfDefault(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getMonitoringEmailCcSelfDefault());
      newValue = Boolean.toString(baseConfigurationDO.getMonitoringEmailCcSelfDefault());
      if (changeAdded == false) {
        changes.add(new AuditChange("monitoringEmailCcSelfDefault",propertyType,oldValue,newValue));
      }
    }

    // Keyed pluggableConfigDir.
    if (!comparePluggableConfigDir(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getPluggableConfigDir();
      newValue = baseConfigurationDO.getPluggableConfigDir();
      if (changeAdded == false) {
        changes.add(new AuditChange("pluggableConfigDir",propertyType,oldValue,newValue));
      }
    }

    // Keyed pluggableIconDir.
    if (!comparePluggableIconDir(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getPluggableIconDir();
      newValue = baseConfigurationDO.getPluggableIconDir();
      if (changeAdded == false) {
        changes.add(new AuditChange("pluggableIconDir",propertyType,oldValue,newValue));
      }
    }

    // Keyed projectPathSeparator, with the separator text as stored.
    if (!compareProjectPathSeparator(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getProjectPathSeparator();
      newValue = baseConfigurationDO.getProjectPathSeparator();
      if (changeAdded == false) {
        changes.add(new AuditChange("projectPathSeparator",propertyType,oldValue,newValue));
      }
    }

    if (!compareSoapSharedSecret(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      // Masked on both sides, like dotnetPassword, so the secret never reaches the audit entry.
      oldValue = maskSecret(getSoapSharedSecret());
      newValue = maskSecret(baseConfigurationDO.getSoapSharedSecret());
      if (changeAdded == false) {
        changes.add(new AuditChange("soapSharedSecret",propertyType,oldValue,newValue));
      }
    }

    // Keyed disableProfileDetail.
    if (!compareDisableProfileDetail(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getDisableProfileDetail());
      newValue = Boolean.toString(baseConfigurationDO.getDisableProfileDetail());
      if (changeAdded == false) {
        changes.add(new AuditChange("disableProfileDetail",propertyType,oldValue,newValue));
      }
    }

    // Keyed disableProfilePicture.
    if (!compareDisableProfilePicture(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getDisableProfilePicture());
      newValue = Boolean.toString(baseConfigurationDO.getDisableProfilePicture());
      if (changeAdded == false) {
        changes.add(new AuditChange("disableProfilePicture",propertyType,oldValue,newValue));
      }
    }

    // Keyed searchSuppressArchiveSubDocs.
    if (!compareSearchSuppressArchiveSubDocs(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getSearchSuppressArchiveSubDocs());
      newValue = Boolean.toString(baseConfigurationDO.getSearchSuppressArchiveSubDocs());
      if (changeAdded == false) {
        changes.add(new AuditChange("searchSuppressArchiveSubDocs",propertyType,oldValue,newValue));
      }
    }

    if (!compareSearchMaxFileSize(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.LONG;
      // LONG entries use Long.toString, so 5000000000 is recorded exactly.
      oldValue = Long.toString(getSearchMaxFileSize());
      newValue = Long.toString(baseConfigurationDO.getSearchMaxFileSize());
      if (changeAdded == false) {
        changes.add(new AuditChange("searchMaxFileSize",propertyType,oldValue,newValue));
      }
    }

    if (!compareDocumentOnlineEditableMaxFilesize(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      // Tagged INTEGER, unlike the LONG search size above, to match the field's int type.
      oldValue = Integer.toString(getDocumentOnlineEditableMaxFilesize());
      newValue = Integer.toString(baseConfigurationDO.getDocumentOnlineEditableMaxFilesize());
      if (changeAdded == false) {
        changes.add(new AuditChange("documentOnlineEditableMaxFilesize",propertyType,oldValue,newValue));
      }
    }

    // Keyed disablePlanningFolderSnapshot.
    if (!compareDisablePlanningFolderSnapshot(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getDisablePlanningFolderSnapshot());
      newValue = Boolean.toString(baseConfigurationDO.getDisablePlanningFolderSnapshot());
      if (changeAdded == false) {
        changes.add(new AuditChange("disablePlanningFolderSnapshot",propertyType,oldValue,newValue));
      }
    }

    if (!compareNumberTrackerIcons(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      // Keyed numberTrackerIcons, with decimal text.
      oldValue = Integer.toString(getNumberTrackerIcons());
      newValue = Integer.toString(baseConfigurationDO.getNumberTrackerIcons());
      if (changeAdded == false) {
        changes.add(new AuditChange("numberTrackerIcons",propertyType,oldValue,newValue));
      }
    }

    if (!compareTextFlexFieldMaxLength(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      // A limit of 255 on this object and 4000 on the argument gives "255" then "4000".
      oldValue = Integer.toString(getTextFlexFieldMaxLength());
      newValue = Integer.toString(baseConfigurationDO.getTextFlexFieldMaxLength());
      if (changeAdded == false) {
        changes.add(new AuditChange("textFlexFieldMaxLength",propertyType,oldValue,newValue));
      }
    }

    // Keyed includeOrganizationField.
    if (!compareIncludeOrganizationField(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getIncludeOrganizationField());
      newValue = Boolean.toString(baseConfigurationDO.getIncludeOrganizationField());
      if (changeAdded == false) {
        changes.add(new AuditChange("includeOrganizationField",propertyType,oldValue,newValue));
      }
    }

    // Keyed isOrganizationEditable.
    if (!compareIsOrganizationEditable(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getIsOrganizationEditable());
      newValue = Boolean.toString(baseConfigurationDO.getIsOrganizationEditable());
      if (changeAdded == false) {
        changes.add(new AuditChange("isOrganizationEditable",propertyType,oldValue,newValue));
      }
    }

    // This block and the three after it audit the global feed switch and each specific feed
    // separately.
    if (!compareEnableRss(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getEnableRss());
      newValue = Boolean.toString(baseConfigurationDO.getEnableRss());
      if (changeAdded == false) {
        changes.add(new AuditChange("enableRss",propertyType,oldValue,newValue));
      }
    }

    if (!compareEnableDiscussionFeed(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getEnableDiscussionFeed());
      newValue = Boolean.toString(baseConfigurationDO.getEnableDiscussionFeed());
      if (changeAdded == false) {
        changes.add(new AuditChange("enableDiscussionFeed",propertyType,oldValue,newValue));
      }
    }

    if (!compareEnableNewsFeed(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getEnableNewsFeed());
      newValue = Boolean.toString(baseConfigurationDO.getEnableNewsFeed());
      if (changeAdded == false) {
        changes.add(new AuditChange("enableNewsFeed",propertyType,oldValue,newValue));
      }
    }

    if (!compareEnableTrackerFeed(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getEnableTrackerFeed());
      newValue = Boolean.toString(baseConfigurationDO.getEnableTrackerFeed());
      if (changeAdded == false) {
        changes.add(new AuditChange("enableTrackerFeed",propertyType,oldValue,newValue));
      }
    }

    // Keyed requireRandomAdminPassword.
    if (!compareRequireRandomAdminPassword(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getRequireRandomAdminPassword());
      newValue = Boolean.toString(baseConfigurationDO.getRequireRandomAdminPassword());
      if (changeAdded == false) {
        changes.add(new AuditChange("requireRandomAdminPassword",propertyType,oldValue,newValue));
      }
    }

    // Keyed requireUserPasswordChange.
    if (!compareRequireUserPasswordChange(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getRequireUserPasswordChange());
      newValue = Boolean.toString(baseConfigurationDO.getRequireUserPasswordChange());
      if (changeAdded == false) {
        changes.add(new AuditChange("requireUserPasswordChange",propertyType,oldValue,newValue));
      }
    }

    // Keyed requirePasswordSecurity.
    if (!compareRequirePasswordSecurity(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getRequirePasswordSecurity());
      newValue = Boolean.toString(baseConfigurationDO.getRequirePasswordSecurity());
      if (changeAdded == false) {
        changes.add(new AuditChange("requirePasswordSecurity",propertyType,oldValue,newValue));
      }
    }

    if (!comparePasswordControlEffectiveDate(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      // The date stays text, recorded exactly as stored.
      oldValue = getPasswordControlEffectiveDate();
      newValue = baseConfigurationDO.getPasswordControlEffectiveDate();
      if (changeAdded == false) {
        changes.add(new AuditChange("passwordControlEffectiveDate",propertyType,oldValue,newValue));
      }
    }

    // Keyed dictionarySource.
    if (!compareDictionarySource(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDictionarySource();
      newValue = baseConfigurationDO.getDictionarySource();
      if (changeAdded == false) {
        changes.add(new AuditChange("dictionarySource",propertyType,oldValue,newValue));
      }
    }

    if (!compareLoginAttemptLock(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      // A lock after 3 attempts on this object and 5 on the argument gives "3" then "5".
      oldValue = Integer.toString(getLoginAttemptLock());
      newValue = Integer.toString(baseConfigurationDO.getLoginAttemptLock());
      if (changeAdded == false) {
        changes.add(new AuditChange("loginAttemptLock",propertyType,oldValue,newValue));
      }
    }

    // Keyed passwordHistoryAge.
    if (!comparePasswordHistoryAge(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getPasswordHistoryAge());
      newValue = Integer.toString(baseConfigurationDO.getPasswordHistoryAge());
      if (changeAdded == false) {
        changes.add(new AuditChange("passwordHistoryAge",propertyType,oldValue,newValue));
      }
    }

    // Keyed allowPasswordDictionaryWord.
    if (!compareAllowPasswordDictionaryWord(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getAllowPasswordDictionaryWord());
      newValue = Boolean.toString(baseConfigurationDO.getAllowPasswordDictionaryWord());
      if (changeAdded == false) {
        changes.add(new AuditChange("allowPasswordDictionaryWord",propertyType,oldValue,newValue));
      }
    }

    // Keyed allowUsernameInPassword.
    if (!compareAllowUsernameInPassword(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getAllowUsernameInPassword());
      newValue = Boolean.toString(baseConfigurationDO.getAllowUsernameInPassword());
      if (changeAdded == false) {
        changes.add(new AuditChange("allowUsernameInPassword",propertyType,oldValue,newValue));
      }
    }

    if (!compareForbiddenPassword(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      // Recorded without maskSecret, so the stored text appears in the entry.
      oldValue = getForbiddenPassword();
      newValue = baseConfigurationDO.getForbiddenPassword();
      if (changeAdded == false) {
        changes.add(new AuditChange("forbiddenPassword",propertyType,oldValue,newValue));
      }
    }

    // Keyed allowAnonymousAccessToDomainHome.
    if (!compareAllowAnonymousAccessToDomainHome(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getAllowAnonymousAccessToDomainHome());
      newValue = Boolean.toString(baseConfigurationDO.getAllowAnonymousAccessToDomainHome());
      if (changeAdded == false) {
        changes.add(new AuditChange("allowAnonymousAccessToDomainHome",propertyType,oldValue,newValue));
      }
    }

    // Keyed artifactRejectContent, with the full text.
    if (!compareArtifactRejectContent(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getArtifactRejectContent();
      newValue = baseConfigurationDO.getArtifactRejectContent();
      if (changeAdded == false) {
        changes.add(new AuditChange("artifactRejectContent",propertyType,oldValue,newValue));
      }
    }

    if (!compareDiscussionMaxAttachmentSize(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.DOUBLE;
      // DOUBLE entries use Double.toString: 2 becomes "2.0" and 20000000 becomes "2.0E7", so
      // readers of the audit text must accept scientific notation.
      oldValue = Double.toString(getDiscussionMaxAttachmentSize());
      newValue = Double.toString(baseConfigurationDO.getDiscussionMaxAttachmentSize());
      if (changeAdded == false) {
        changes.add(new AuditChange("discussionMaxAttachmentSize",propertyType,oldValue,newValue));
      }
    }

    // This block and the five after it record the discussion filter strings whole.
    if (!compareDiscussionAddHeaders(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDiscussionAddHeaders();
      newValue = baseConfigurationDO.getDiscussionAddHeaders();
      if (changeAdded == false) {
        changes.add(new AuditChange("discussionAddHeaders",propertyType,oldValue,newValue));
      }
    }

    if (!compareDiscussionRemoveHeaders(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDiscussionRemoveHeaders();
      newValue = baseConfigurationDO.getDiscussionRemoveHeaders();
      if (changeAdded == false) {
        changes.add(new AuditChange("discussionRemoveHeaders",propertyType,oldValue,newValue));
      }
    }

    if (!compareDiscussionRejectHeaders(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDiscussionRejectHeaders();
      newValue = baseConfigurationDO.getDiscussionRejectHeaders();
      if (changeAdded == false) {
        changes.add(new AuditChange("discussionRejectHeaders",propertyType,oldValue,newValue));
      }
    }

    if (!compareDiscussionRejectContent(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDiscussionRejectContent();
      newValue = baseConfigurationDO.getDiscussionRejectContent();
      if (changeAdded == false) {
        changes.add(new AuditChange("discussionRejectContent",propertyType,oldValue,newValue));
      }
    }

    if (!compareDiscussionRejectMimeTypes(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDiscussionRejectMimeTypes();
      newValue = baseConfigurationDO.getDiscussionRejectMimeTypes();
      if (changeAdded == false) {
        changes.add(new AuditChange("discussionRejectMimeTypes",propertyType,oldValue,newValue));
      }
    }

    if (!compareDiscussionDropMimeTypes(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDiscussionDropMimeTypes();
      newValue = baseConfigurationDO.getDiscussionDropMimeTypes();
      if (changeAdded == false) {
        changes.add(new AuditChange("discussionDropMimeTypes",propertyType,oldValue,newValue));
      }
    }

    // This block and the next two record the discussion behaviour codes as INTEGER text.
    if (!compareDiscussionEmailMonitoring(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getDiscussionEmailMonitoring());
      newValue = Integer.toString(baseConfigurationDO.getDiscussionEmailMonitoring());
      if (changeAdded == false) {
        changes.add(new AuditChange("discussionEmailMonitoring",propertyType,oldValue,newValue));
      }
    }

    if (!compareDiscussionEmailPosting(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getDiscussionEmailPosting());
      newValue = Integer.toString(baseConfigurationDO.getDiscussionEmailPosting());
      if (changeAdded == false) {
        changes.add(new AuditChange("discussionEmailPosting",propertyType,oldValue,newValue));
      }
    }

    if (!compareDiscussionWebPosting(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getDiscussionWebPosting());
      newValue = Integer.toString(baseConfigurationDO.getDiscussionWebPosting());
      if (changeAdded == false) {
        changes.add(new AuditChange("discussionWebPosting",propertyType,oldValue,newValue));
      }
    }

    if (!compareDocumentMaxFileUploadSize(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.DOUBLE;
      // Same DOUBLE conversion as the attachment size, so 10 is recorded as "10.0".
      oldValue = Double.toString(getDocumentMaxFileUploadSize());
      newValue = Double.toString(baseConfigurationDO.getDocumentMaxFileUploadSize());
      if (changeAdded == false) {
        changes.add(new AuditChange("documentMaxFileUploadSize",propertyType,oldValue,newValue));
      }
    }

    // Keyed defaultProjectAccess.
    if (!compareDefaultProjectAccess(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDefaultProjectAccess();
      newValue = baseConfigurationDO.getDefaultProjectAccess();
      if (changeAdded == false) {
        changes.add(new AuditChange("defaultProjectAccess",propertyType,oldValue,newValue));
      }
    }

    // Keyed projectAccessEditable.
    if (!compareProjectAccessEditable(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getProjectAccessEditable());
      newValue = Boolean.toString(baseConfigurationDO.getProjectAccessEditable());
      if (changeAdded == false) {
        changes.add(new AuditChange("projectAccessEditable",propertyType,oldValue,newValue));
      }
    }

    // Keyed requestHeaderForRemoteHost.
    if (!compareRequestHeaderForRemoteHost(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getRequestHeaderForRemoteHost();
      newValue = baseConfigurationDO.getRequestHeaderForRemoteHost();
      if (changeAdded == false) {
        changes.add(new AuditChange("requestHeaderForRemoteHost",propertyType,oldValue,newValue));
      }
    }

    // Keyed sessionCookiesOnly.
    if (!compareSessionCookiesOnly(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getSessionCookiesOnly());
      newValue = Boolean.toString(baseConfigurationDO.getSessionCookiesOnly());
      if (changeAdded == false) {
        changes.add(new AuditChange("sessionCookiesOnly",propertyType,oldValue,newValue));
      }
    }

    // Keyed usersWithNoExpiryPassword, with the whole list as one string.
    if (!compareUsersWithNoExpiryPassword(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getUsersWithNoExpiryPassword();
      newValue = baseConfigurationDO.getUsersWithNoExpiryPassword();
      if (changeAdded == false) {
        changes.add(new AuditChange("usersWithNoExpiryPassword",propertyType,oldValue,newValue));
      }
    }

    // This block and the three after it record the password periods one at a time, so changing all
    // four adds four entries.
    if (!comparePasswordExpiryPeriod(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getPasswordExpiryPeriod());
      newValue = Integer.toString(baseConfigurationDO.getPasswordExpiryPeriod());
      if (changeAdded == false) {
        changes.add(new AuditChange("passwordExpiryPeriod",propertyType,oldValue,newValue));
      }
    }

    if (!comparePasswordWarningPeriod(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getPasswordWarningPeriod());
      newValue = Integer.toString(baseConfigurationDO.getPasswordWarningPeriod());
      if (changeAdded == false) {
        changes.add(new AuditChange("passwordWarningPeriod",propertyType,oldValue,newValue));
      }
    }

    if (!comparePasswordDisablePeriod(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getPasswordDisablePeriod());
      newValue = Integer.toString(baseConfigurationDO.getPasswordDisablePeriod());
      if (changeAdded == false) {
        changes.add(new AuditChange("passwordDisablePeriod",propertyType,oldValue,newValue));
      }
    }

    if (!comparePasswordDeletePeriod(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getPasswordDeletePeriod());
      newValue = Integer.toString(baseConfigurationDO.getPasswordDeletePeriod());
      if (changeAdded == false) {
        changes.add(new AuditChange("passwordDeletePeriod",propertyType,oldValue,newValue));
      }
    }

    // Keyed disableTypeRestricted.
    if (!compareDisableTypeRestricted(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDisableTypeRestricted();
      newValue = baseConfigurationDO.getDisableTypeRestricted();
      if (changeAdded == false) {
        changes.add(new AuditChange("disableTypeRestricted",propertyType,oldValue,newValue));
      }
    }

    // Keyed disableTypeUnrestricted.
    if (!compareDisableTypeUnrestricted(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDisableTypeUnrestricted();
      newValue = baseConfigurationDO.getDisableTypeUnrestricted();
      if (changeAdded == false) {
        changes.add(new AuditChange("disableTypeUnrestricted",propertyType,oldValue,newValue));
      }
    }

    // Keyed isIntegrationServersCreationDisabled.
    if (!compareIsIntegrationServersCreationDisabled(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getIsIntegrationServersCreationDisabled());
      newValue = Boolean.toString(baseConfigurationDO.getIsIntegrationServersCreationDisabled());
      if (changeAdded == false) {
        changes.add(new AuditChange("isIntegrationServersCreationDisabled",propertyType,oldValue,newValue));
      }
    }

    // Keyed displayTimezone, with the zone text as stored.
    if (!compareDisplayTimezone(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDisplayTimezone();
      newValue = baseConfigurationDO.getDisplayTimezone();
      if (changeAdded == false) {
        changes.add(new AuditChange("displayTimezone",propertyType,oldValue,newValue));
      }
    }

    // Keyed mimeTypeFiles, with the whole path list as one string.
    if (!compareMimeTypeFiles(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getMimeTypeFiles();
      newValue = baseConfigurationDO.getMimeTypeFiles();
      if (changeAdded == false) {
        changes.add(new AuditChange("mimeTypeFiles",propertyType,oldValue,newValue));
      }
    }

    if (!compareLogQueryTimeThreshold(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.LONG;
      // LONG text via Long.toString, matching the field's long type.
      oldValue = Long.toString(getLogQueryTimeThreshold());
      newValue = Long.toString(baseConfigurationDO.getLogQueryTimeThreshold());
      if (changeAdded == false) {
        changes.add(new AuditChange("logQueryTimeThreshold",propertyType,oldValue,newValue));
      }
    }

    // This block and the next three audit the planning folder tree sizes one at a time.
    if (!compareBatchSizePlanningFolderTreeView(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getBatchSizePlanningFolderTreeView());
      newValue = Integer.toString(baseConfigurationDO.getBatchSizePlanningFolderTreeView());
      if (changeAdded == false) {
        changes.add(new AuditChange("batchSizePlanningFolderTreeView",propertyType,oldValue,newValue));
      }
    }

    if (!compareMaxNumberPagesPlanningFolderTreeView(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getMaxNumberPagesPlanningFolderTreeView());
      newValue = Integer.toString(baseConfigurationDO.getMaxNumberPagesPlanningFolderTreeView());
      if (changeAdded == false) {
        changes.add(new AuditChange("maxNumberPagesPlanningFolderTreeView",propertyType,oldValue,newValue));
      }
    }

    if (!compareBatchSizePlanningFolderTreeViewIE6IE7(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getBatchSizePlanningFolderTreeViewIE6IE7());
      newValue = Integer.toString(baseConfigurationDO.getBatchSizePlanningFolderTreeViewIE6IE7());
      if (changeAdded == false) {
        changes.add(new AuditChange("batchSizePlanningFolderTreeViewIE6IE7",propertyType,oldValue,newValue));
      }
    }

    if (!compareMaxNumberPagesPlanningFolderTreeViewIE6IE7(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getMaxNumberPagesPlanningFolderTreeViewIE6IE7());
      newValue = Integer.toString(baseConfigurationDO.getMaxNumberPagesPlanningFolderTreeViewIE6IE7());
      if (changeAdded == false) {
        changes.add(new AuditChange("maxNumberPagesPlanningFolderTreeViewIE6IE7",propertyType,oldValue,newValue));
      }
    }

    // Keyed enableCustomEventHandlers.
    if (!compareEnableCustomEventHandlers(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getEnableCustomEventHandlers());
      newValue = Boolean.toString(baseConfigurationDO.getEnableCustomEventHandlers());
      if (changeAdded == false) {
        changes.add(new AuditChange("enableCustomEventHandlers",propertyType,oldValue,newValue));
      }
    }

    // Keyed reportsEnableReportGeneration.
    if (!compareReportsEnableReportGeneration(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getReportsEnableReportGeneration());
      newValue = Boolean.toString(baseConfigurationDO.getReportsEnableReportGeneration());
      if (changeAdded == false) {
        changes.add(new AuditChange("reportsEnableReportGeneration",propertyType,oldValue,newValue));
      }
    }

    // Keyed reportsEnableLifeCycleMetrics.
    if (!compareReportsEnableLifeCycleMetrics(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getReportsEnableLifeCycleMetrics());
      newValue = Boolean.toString(baseConfigurationDO.getReportsEnableLifeCycleMetrics());
      if (changeAdded == false) {
        changes.add(new AuditChange("reportsEnableLifeCycleMetrics",propertyType,oldValue,newValue));
      }
    }

    // Keyed needPermissionToViewFullUserDetails.
    if (!compareNeedPermissionToViewFullUserDetails(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getNeedPermissionToViewFullUserDetails());
      newValue = Boolean.toString(baseConfigurationDO.getNeedPermissionToViewFullUserDetails());
      if (changeAdded == false) {
        changes.add(new AuditChange("needPermissionToViewFullUserDetails",propertyType,oldValue,newValue));
      }
    }

    if (!compareIntegratedAppSecretKey(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      // Masked on both sides, so the entry shows only whether a key was set.
      oldValue = maskSecret(getIntegratedAppSecretKey());
      newValue = maskSecret(baseConfigurationDO.getIntegratedAppSecretKey());
      if (changeAdded == false) {
        changes.add(new AuditChange("integratedAppSecretKey",propertyType,oldValue,newValue));
      }
    }

    // Keyed minimumUsernameLength.
    if (!compareMinimumUsernameLength(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getMinimumUsernameLength());
      newValue = Integer.toString(baseConfigurationDO.getMinimumUsernameLength());
      if (changeAdded == false) {
        changes.add(new AuditChange("minimumUsernameLength",propertyType,oldValue,newValue));
      }
    }

    // Keyed isWikiWysiwygEditorEnabled.
    if (!compareIsWikiWysiwygEditorEnabled(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getIsWikiWysiwygEditorEnabled());
      newValue = Boolean.toString(baseConfigurationDO.getIsWikiWysiwygEditorEnabled());
      if (changeAdded == false) {
        changes.add(new AuditChange("isWikiWysiwygEditorEnabled",propertyType,oldValue,newValue));
      }
    }

    // Keyed maxNumberReplicaCommandRetransmissions.
    if (!compareMaxNumberReplicaCommandRetransmissions(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getMaxNumberReplicaCommandRetransmissions());
      newValue = Integer.toString(baseConfigurationDO.getMaxNumberReplicaCommandRetransmissions());
      if (changeAdded == false) {
        changes.add(new AuditChange("maxNumberReplicaCommandRetransmissions",propertyType,oldValue,newValue));
      }
    }

    // Keyed userResourceCacheMaxSizeLimit.
    if (!compareUserResourceCacheMaxSizeLimit(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getUserResourceCacheMaxSizeLimit());
      newValue = Integer.toString(baseConfigurationDO.getUserResourceCacheMaxSizeLimit());
      if (changeAdded == false) {
        changes.add(new AuditChange("userResourceCacheMaxSizeLimit",propertyType,oldValue,newValue));
      }
    }

    // Keyed applicationHost, with the raw text.
    if (!compareApplicationHost(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getApplicationHost();
      newValue = baseConfigurationDO.getApplicationHost();
      if (changeAdded == false) {
        changes.add(new AuditChange("applicationHost",propertyType,oldValue,newValue));
      }
    }

    // This block and the four after it audit the editor strings one at a time.
    if (!compareDiscussionForumEditor(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDiscussionForumEditor();
      newValue = baseConfigurationDO.getDiscussionForumEditor();
      if (changeAdded == false) {
        changes.add(new AuditChange("discussionForumEditor",propertyType,oldValue,newValue));
      }
    }

    if (!compareDiscussionPostEditor(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDiscussionPostEditor();
      newValue = baseConfigurationDO.getDiscussionPostEditor();
      if (changeAdded == false) {
        changes.add(new AuditChange("discussionPostEditor",propertyType,oldValue,newValue));
      }
    }

    if (!compareArtifactDescEditor(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getArtifactDescEditor();
      newValue = baseConfigurationDO.getArtifactDescEditor();
      if (changeAdded == false) {
        changes.add(new AuditChange("artifactDescEditor",propertyType,oldValue,newValue));
      }
    }

    if (!comparePlanningFolderDescEditor(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getPlanningFolderDescEditor();
      newValue = baseConfigurationDO.getPlanningFolderDescEditor();
      if (changeAdded == false) {
        changes.add(new AuditChange("planningFolderDescEditor",propertyType,oldValue,newValue));
      }
    }

    if (!compareDocumentTextEditor(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDocumentTextEditor();
      newValue = baseConfigurationDO.getDocumentTextEditor();
      if (changeAdded == false) {
        changes.add(new AuditChange("documentTextEditor",propertyType,oldValue,newValue));
      }
    }

    // Keyed datamartEnabled.
    if (!compareDatamartEnabled(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getDatamartEnabled());
      newValue = Boolean.toString(baseConfigurationDO.getDatamartEnabled());
      if (changeAdded == false) {
        changes.add(new AuditChange("datamartEnabled",propertyType,oldValue,newValue));
      }
    }

    // Keyed codeSearchEnabled.
    if (!compareCodeSearchEnabled(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getCodeSearchEnabled());
      newValue = Boolean.toString(baseConfigurationDO.getCodeSearchEnabled());
      if (changeAdded == false) {
        changes.add(new AuditChange("codeSearchEnabled",propertyType,oldValue,newValue));
      }
    }

    // Keyed codeSightUrl.
    if (!compareCodeSightUrl(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getCodeSightUrl();
      newValue = baseConfigurationDO.getCodeSightUrl();
      if (changeAdded == false) {
        changes.add(new AuditChange("codeSightUrl",propertyType,oldValue,newValue));
      }
    }

    if (!compareCodeSightSearchResultsLimit(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      // A limit of 50 on this object and 100 on the argument gives "50" then "100".
      oldValue = Integer.toString(getCodeSightSearchResultsLimit());
      newValue = Integer.toString(baseConfigurationDO.getCodeSightSearchResultsLimit());
      if (changeAdded == false) {
        changes.add(new AuditChange("codeSightSearchResultsLimit",propertyType,oldValue,newValue));
      }
    }

    // The admin user name is recorded in clear.
    if (!compareCodeSightAdminUsername(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getCodeSightAdminUsername();
      newValue = baseConfigurationDO.getCodeSightAdminUsername();
      if (changeAdded == false) {
        changes.add(new AuditChange("codeSightAdminUsername",propertyType,oldValue,newValue));
      }
    }

    if (!compareCodeSightAdminPassword(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      // Masked on both sides.
      oldValue = maskSecret(getCodeSightAdminPassword());
      newValue = maskSecret(baseConfigurationDO.getCodeSightAdminPassword());
      if (changeAdded == false) {
        changes.add(new AuditChange("codeSightAdminPassword",propertyType,oldValue,newValue));
      }
    }

    if (!compareScmUserEncryptedPassword(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      // Masked on both sides, like the other passwords.
      oldValue = maskSecret(getScmUserEncryptedPassword());
      newValue = maskSecret(baseConfigurationDO.getScmUserEncryptedPassword());
      if (changeAdded == false) {
        changes.add(new AuditChange("scmUserEncryptedPassword",propertyType,oldValue,newValue));
      }
    }

    if (!compareScmAdminPassword(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      // Masked on both sides.
      oldValue = maskSecret(getScmAdminPassword());
      newValue = maskSecret(baseConfigurationDO.getScmAdminPassword());
      if (changeAdded == false) {
        changes.add(new AuditChange("scmAdminPassword",propertyType,oldValue,newValue));
      }
    }

    // Keyed maximumConcurrentIndexerThreads.
    if (!compareMaximumConcurrentIndexerThreads(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getMaximumConcurrentIndexerThreads());
      newValue = Integer.toString(baseConfigurationDO.getMaximumConcurrentIndexerThreads());
      if (changeAdded == false) {
        changes.add(new AuditChange("maximumConcurrentIndexerThreads",propertyType,oldValue,newValue));
      }
    }

    // Keyed filterDropdownMaxSelection.
    if (!compareFilterDropdownMaxSelection(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getFilterDropdownMaxSelection());
      newValue = Integer.toString(baseConfigurationDO.getFilterDropdownMaxSelection());
      if (changeAdded == false) {
        changes.add(new AuditChange("filterDropdownMaxSelection",propertyType,oldValue,newValue));
      }
    }

    // Keyed userMonitoringRemoveEnabled.
    if (!compareUserMonitoringRemoveEnabled(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getUserMonitoringRemoveEnabled());
      newValue = Boolean.toString(baseConfigurationDO.getUserMonitoringRemoveEnabled());
      if (changeAdded == false) {
        changes.add(new AuditChange("userMonitoringRemoveEnabled",propertyType,oldValue,newValue));
      }
    }

    // Keyed planningBoardSwimLaneLimit.
    if (!comparePlanningBoardSwimLaneLimit(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getPlanningBoardSwimLaneLimit());
      newValue = Integer.toString(baseConfigurationDO.getPlanningBoardSwimLaneLimit());
      if (changeAdded == false) {
        changes.add(new AuditChange("planningBoardSwimLaneLimit",propertyType,oldValue,newValue));
      }
    }

    // Keyed paginationBatchSize.
    if (!comparePaginationBatchSize(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getPaginationBatchSize());
      newValue = Integer.toString(baseConfigurationDO.getPaginationBatchSize());
      if (changeAdded == false) {
        changes.add(new AuditChange("paginationBatchSize",propertyType,oldValue,newValue));
      }
    }

    // Keyed isSoapRedirectPostOnlyMode.
    if (!compareIsSoapRedirectPostOnlyMode(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getIsSoapRedirectPostOnlyMode());
      newValue = Boolean.toString(baseConfigurationDO.getIsSoapRedirectPostOnlyMode());
      if (changeAdded == false) {
        changes.add(new AuditChange("isSoapRedirectPostOnlyMode",propertyType,oldValue,newValue));
      }
    }

    // Keyed enableBccMonitoring.
    if (!compareEnableBccMonitoring(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getEnableBccMonitoring());
      newValue = Boolean.toString(baseConfigurationDO.getEnableBccMonitoring());
      if (changeAdded == false) {
        changes.add(new AuditChange("enableBccMonitoring",propertyType,oldValue,newValue));
      }
    }

    // Keyed bccMailBatchSize.
    if (!compareBccMailBatchSize(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getBccMailBatchSize());
      newValue = Integer.toString(baseConfigurationDO.getBccMailBatchSize());
      if (changeAdded == false) {
        changes.add(new AuditChange("bccMailBatchSize",propertyType,oldValue,newValue));
      }
    }

    // Keyed onlySiteAdminCanEditSingleSignOn.
    if (!compareOnlySiteAdminCanEditSingleSignOn(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getOnlySiteAdminCanEditSingleSignOn());
      newValue = Boolean.toString(baseConfigurationDO.getOnlySiteAdminCanEditSingleSignOn());
      if (changeAdded == false) {
        changes.add(new AuditChange("onlySiteAdminCanEditSingleSignOn",propertyType,oldValue,newValue));
      }
    }

    // Keyed helpTopicPath.
    if (!compareHelpTopicPath(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getHelpTopicPath();
      newValue = baseConfigurationDO.getHelpTopicPath();
      if (changeAdded == false) {
        changes.add(new AuditChange("helpTopicPath",propertyType,oldValue,newValue));
      }
    }

    // Keyed notifySiteAdminsForSiteActivities.
    if (!compareNotifySiteAdminsForSiteActivities(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getNotifySiteAdminsForSiteActivities());
      newValue = Boolean.toString(baseConfigurationDO.getNotifySiteAdminsForSiteActivities());
      if (changeAdded == false) {
        changes.add(new AuditChange("notifySiteAdminsForSiteActivities",propertyType,oldValue,newValue));
      }
    }

    // Keyed suppressCtfUserNameHeader.
    if (!compareSuppressCtfUserNameHeader(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getSuppressCtfUserNameHeader());
      newValue = Boolean.toString(baseConfigurationDO.getSuppressCtfUserNameHeader());
      if (changeAdded == false) {
        changes.add(new AuditChange("suppressCtfUserNameHeader",propertyType,oldValue,newValue));
      }
    }

    // Last block; a field added later needs a block of its own here to be audited.
    if (!compareIndexingTimeout(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getIndexingTimeout());
      newValue = Integer.toString(baseConfigurationDO.getIndexingTimeout());
      if (changeAdded == false) {
        changes.add(new AuditChange("indexingTimeout",propertyType,oldValue,newValue));
      }
    }
    // Returns the same collection the base method created. It holds the base entries first, then
    // one entry for each differing field in the order of the blocks above. If the base returned an
    // empty collection and no field here differs, it stays empty.
    return changes;
  }
}
