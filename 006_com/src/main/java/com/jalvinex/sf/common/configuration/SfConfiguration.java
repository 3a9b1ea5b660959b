/*
 * Loads the platform's configuration options from a properties file when the class is first used.
 * It then exposes them through static lookups and through one cached ConfigurationDO. The static
 * initializer reads the main properties file, which is required, and then the core version file,
 * which is optional, into one shared Properties store. On its first call, getConfiguration builds
 * the ConfigurationDO by running a chain of private helpers. Each helper reads keys from the
 * shared store, applies defaults or clamps, and writes straight into the shared smConfigData; the
 * ready flag is set only after the whole chain succeeds. setConfiguration can install or clear
 * that object, and separate lazy caches hold the SFCE project mapping, the project keys and the
 * daemon sleep period.
 */
package com.jalvinex.sf.common.configuration;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.RBACConstants;
import com.jalvinex.sf.common.system.utils.ObfuscatorProperties;
import com.jalvinex.sf.common.util.FileUtil;
import com.jalvinex.sf.common.util.NetworkUtil;
import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;
import com.jalvinex.sf.server.services.discussion.DiscussionConstants;
import com.jalvinex.sf.server.types.LocaleHandler;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.TimeZoneHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/*
 * Class for accessing <code>SourceForge</code> configuration options.  Option keys
 * and values are read from a {@link java.util.Properties} file.
 */
public class SfConfiguration 
{
    /**
     * Shared by every static method. When an optional numeric key fails to parse, the failure is
     * logged here at error or warn level and the code carries on with a default.
     */
    private final static Logger smLogger = Logger.getLogger(SfConfiguration.class);

    private static Properties smProperties = null;
    /**
     * getConfiguration fills this object field by field, and the private set and get helpers write
     * into it directly instead of taking it as a parameter. They must therefore run only after a
     * fresh instance has been assigned here.
     */
    private static ConfigurationDO smConfigData;
    /**
     * True once smConfigData holds a completely built or installed configuration.
     */
    private static boolean smConfigDataReady = false;
    /**
     * Lazily built map from SFCE project name to .NET project URL, where null means not built yet.
     * Once setSFCEProjectMap supplies a non-null map, getSFCEProjectMapping returns that map and
     * never reads the properties.
     */
    private static Map smSFCEProjectMap = null;
    /**
     * Lazily built list of ProjectKey objects made from the project map's keys. Once non-null it
     * is returned as it is, even if the map is replaced later.
     */
    private static List smSFCEProjectKeys = null;
    /**
     * Computed on the first call to getSFCEDaemonSleepPeriod and then returned unchanged for the
     * rest of the run.
     */
    private static Long smSFCEDaemonSleepPeriod;

    /**
     * Used for the SOAP session timeout when the key is missing, empty or not an integer.
     */
    private static final int DEFAULT_SOAP_SESSION_TIMEOUT = 240;
    /**
     * Kept as a string so that it can be both the default argument to getProperty and the fallback
     * parsed when the configured value is not a valid long.
     */
    private static final String SFCE_DEFAULT_DAEMON_SLEEP_PERIOD = "600000";

    /**
     * Default for MAX_REPORT_ROWS, used when that key is empty or does not parse.
     */
    private static final int DEFAULT_MAX_REPORT_ROWS = 300;
    /**
     * Both activation-code defaults are strings because the timeouts are stored in ConfigurationDO
     * without parsing. A configured non-numeric value therefore passes through unchanged.
     */
    private static final String DEFAULT_ACTIVATION_CODE_TIMEOUT = "24";
    private static final String DEFAULT_INITIAL_PASSWORD_CHANGE_ACTIVATION_CODE_TIMEOUT = "72";
    public static final int DEFAULT_ARTIFACT_LIST_LIMIT = 5000;
    /**
     * Default for soap.artifactListLimit when that key is missing, empty or not an integer.
     */
    private static final int DEFAULT_SOAP_ARTIFACT_LIST_LIMIT = -1;

    /**
     * Stored as the allowed association type when the property is empty or absent.
     */
    public static final String DEFAULT_ASSOCIATION_TYPE = "Any";
    /**
     * getConfiguration always sets this first, and replaces it only when a non-empty separator is
     * configured.
     */
    public static final String DEFAULT_PROJECT_PATH_SEPARATOR = "/";
    
    /**
     * 5 * 1024 * 1024 = 5242880. setDocumentProperties uses it both as the default and as the
     * upper bound for the online-editable size.
     */
    public static final int DOCUMENT_DEFAULT_ONLINE_EDITABLE_MAX_FILE_SIZE = 5 * 1024 * 1024;

    /**
     * Default threshold. A configured value is parsed as an int and then widened to long.
     */
    public static final long DEFAULT_LOG_QUERY_TIME_THRESHOLD = 1000;
    
    /**
     * Default for ctf.planningBoardSwimLaneLimit, applied through getInt.
     */
    public static final int DEFAULT_PLANNING_BOARD_SWIM_LANE_LIMIT = 250;

    /**
     * Defaults for the planning folder tree batch size and page count, applied through getInt when
     * the keys are empty or invalid.
     */
    public static final int DEFAULT_BATCH_SIZE_PLANNING_FOLDER_TREE = 250;
    public static final int DEFAULT_MAX_NUMBER_PAGES_PLANNING_FOLDER_TREE_LIMIT = 4;

    /**
     * Separate defaults for the IE6/IE7 variant of the same tree settings, read from their own
     * keys.
     */
    public static final int DEFAULT_BATCH_SIZE_PLANNING_FOLDER_TREE_IE6_IE7 = 50;
    public static final int DEFAULT_MAX_NUMBER_PAGES_PLANNING_FOLDER_TREE_LIMIT_IE6_IE7 = 7;

    /**
     * getInt returns this for ctf.textFlexFieldMaxLength when that key is empty or not an integer.
     */
    private static final int DEFAULT_TEXT_FLEX_FIELD_MAX_LENGTH = 4000;

    /**
     * Resolved through SfPaths.runtimeConfPath. If this file cannot be read, class initialization
     * fails.
     */
    private static final String SF_CONFIGURATION_PROPERTIES = "sourceforge_configuration.properties";
    /**
     * Looked up inside SfPaths.versionDir(). If this file is absent, only a warning is logged.
     */
    private static final String SF_CORE_VERSION = "core-version.txt";

    // property keys
    public static final String APP_RUNTIME = "app.runtime";
    public static final String APP_DISTRIBUTION = "app.distribution";
    public static final String SOAP_SESSION_TIMEOUT = "ctf.soap.session.timeout";
    public static final String WEBSERVER_ROOT_URL = "webserver.root-url";
    private static final String SEARCH_RMI_HOST = "search.rmi.host";
    private static final String SEARCH_RMI_PORT = "search.rmi.port";
    private static final String FILE_STORAGE_LOCATION = "filestorage.location";
    private static final String AVATARS_STORAGE_LOCATION = "avatars.location";
    public static final String AVATARS_STORAGE_ORIGINAL = "original";
    private static final String SYSTEM_EMAIL = "user.system.email";
    private static final String SYSTEM_EMAIL_NAME = "user.system.email.name";
    private static final String ADMIN_EMAIL = "user.admin.email";
    private static final String SCM_USER_ENCRYPTED_PASSWORD = "scm.user.encrypted.password";
    private static final String SCM_ADMIN_PASSWORD = "scm.admin.password";
    private static final String APPLICATION_HOST = "application.host";
    private static final String MAIL_EXCHANGE_HOST = "mail_exchange.host";
    private static final String SYSTEM_DEFAULT_LOCALE = "system.default.locale";
    private static final String SYSTEM_SUPPORTED_LOCALES = "system.supported.locales";
    private static final String USER_ACCOUNT_RESTRICTED ="sf.user_account_restricted";
    private static final String MAIL_CHARACTER_ENCODING_ASCII = "mail.character_encoding.ascii";
    private static final String MAIL_TRANSFER_ENCODING_ASCII = "mail.content_transfer_encoding.ascii";
    private static final String MAIL_CHARACTER_ENCODING_MULTIBYTE = "mail.character_encoding.multibyte";
    private static final String MAIL_TRANSFER_ENCODING_MULTIBYTE = "mail.content_transfer_encoding.multibyte";
    private static final String SYSTEM_DEFAULT_EXPORT_ENCODING = "system.default.export.encoding";
    private static final String SOURCEFORGE_VERSION = "APPLICATION_VERSION";
    private static final String HOTFIX_STRING = "HOTFIX";
    private static final String USE_EXTERNAL_USER_AUTHENTICATION = "sf.useExternalUserAuthentication";
    private static final String ALLOW_NO_PASSWORD_ON_USER_CREATION = "sf.allowNoPasswordOnUserCreation";
    private static final String USE_BROWSER_CACHE_PASSWORD = "sf.useBrowserCachePassword";
    private static final String ACTIVITY_LINKS_CUSTOMIZATION_KEY = "sfmain.home.remove_activity_links";
    private static final String APPROVE_NEW_USER_ACCOUNTS = "sf.approveNewUserAccounts";
    private static final String DISABLE_USER_SELF_CREATION = "sf.disableUserSelfCreation";
    private static final String RESTRICT_CREATE_PROJECT = "sf.restrictCreateProject";
    private static final String RESTRICT_CREATE_PROJECT_TEMPLATE = "sf.restrictCreateProjectTemplate";
    private static final String RESTRICT_JOIN_PROJECT = "sf.restrictJoinProject";
    private static final String RESTRICT_EDIT_PROJECT_NAME = "sf.restrictEditProjectName";
    private static final String RESTRICT_MANAGE_PROJECT_CATEGORY = "sf.restrictManageProjectCategory";
    private static final String ENABLE_RSS = "ctf.enable.rss";
    private static final String ENABLE_DISCUSSION_FEED = "ctf.enable.discussion.feed";
    private static final String ENABLE_NEWS_FEED = "ctf.enable.news.feed";
    private static final String ENABLE_TRACKER_FEED = "ctf.enable.tracker.feed";
    private static final String REQUIRE_RANDOM_ADMIN_PASSWORD = "ctf.require.random.admin.password";
    private static final String MINIMUM_PASSWORD_LENGTH = "system.password.min-length";
    private static final String PASSWORD_REQUIRES_NUMBER = "password.requiresNumber";
    private static final String REQUIRE_USER_PASSWORD_CHANGE = "ctf.require.user.password.change";
    private static final String REQUIRE_PASSWORD_SECURITY = "ctf.require.password.security";
    private static final String PASSWORD_CONTROL_EFFECTIVE_DATE = "ctf.password.control.effective.date";
    private static final String DICTIONARY_SOURCE = "ctf.dictionary.source";
    private static final String LOGIN_ATTEMPT_LOCK = "ctf.login.attempt.lock";
    private static final String PASSWORD_HISTORY_AGE = "ctf.password.history.age";
    private static final String PASSWORD_EXPIRY_PERIOD = "ctf.passwordExpiryPeriod";
    private static final String PASSWORD_WARNING_PERIOD = "ctf.passwordWarningPeriod";
    private static final String PASSWORD_DISABLE_PERIOD = "ctf.passwordDisablePeriod";
    private static final String PASSWORD_DELETE_PERIOD = "ctf.passwordDeletePeriod";
    private static final String USERS_WITH_NO_EXPIRY_PASSWORD = "ctf.usersWithNoExpiryPassword";
    private static final String DISABLE_TYPE_RESTRICTED = "ctf.disableTypeRestricted";
    private static final String DISABLE_TYPE_UNRESTRICTED = "ctf.disableTypeUnrestricted";
    private static final String ALLOW_PASSWORD_DICTIONARY_WORD = "ctf.allow.password.dictionary.word";
    private static final String ALLOW_USERNAME_IN_PASSWORD = "ctf.allow.username.in.password";
    private static final String FORBIDDEN_PASSWORD = "ctf.forbidden.password";
    private static final String DISCUSSION_MAX_ATTACHMENT_SIZE = "ctf.discussionMaxAttachmentSize";
    private static final String DISCUSSION_ADD_HEADERS = "ctf.discussionAddHeaders";
    private static final String DISCUSSION_REMOVE_HEADERS = "ctf.discussionRemoveHeaders";
    private static final String DISCUSSION_REJECT_HEADERS = "ctf.discussionRejectHeaders";
    private static final String DISCUSSION_REJECT_CONTENT = "ctf.discussionRejectContent";
    private static final String ARTIFACT_REJECT_CONTENT = "ctf.artifactRejectContent";
    private static final String DISCUSSION_REJECT_MIME_TYPES = "ctf.discussionRejectMimeTypes";
    private static final String DISCUSSION_DROP_MIME_TYPES = "ctf.discussionDropMimeTypes";
    private static final String DISCUSSION_EMAIL_MONITORING = "ctf.discussionEmailMonitoring";
    private static final String DISCUSSION_EMAIL_POSTING = "ctf.discussionEmailPosting";
    private static final String DISCUSSION_WEB_POSTING = "ctf.discussionWebPosting";
    private static final String DISCUSSION_FORUM_EDITOR = "ctf.discussionForumEditor";
    private static final String DISCUSSION_POST_EDITOR = "ctf.discussionPostEditor";
    private static final String DOCUMENT_MAX_FILE_UPLOAD_SIZE = "ctf.documentMaxFileUploadSize";
    private static final String DOCUMENT_TEXT_EDITOR = "ctf.documentTextEditor";
    private static final String ALLOW_ANONYMOUS_ACCESS_TO_DOMAIN_HOME = "ctf.allowAnonymousAccessToDomainHome";
    private static final String DISABLE_DOCUMENT_REVIEW = "sf.disableDocumentReview";

    private static final String PASSWORD_REQUIRES_NON_ALPHANUM = "password.requiresNonAlphaNum";
    private static final String PASSWORD_REQUIRES_MIXED_CASE = "password.requiresMixedCase";
    private static final String SAFE_DOWNLOAD_MODE = "sf.safeDownloadMode";
    private static final String DISABLE_DOCUMENT_STATUS_BUTTON = "sf.disableDocumentStatusButton";
    private static final String MAX_POSTS_PER_MINUTE = "sf.maximumPostsPerMinute";
    /**
     * A string default that getConfiguration parses with Integer.parseInt. A non-numeric
     * configured value is not caught there.
     */
    private static final String DEFAULT_MAX_POSTS_PER_MINUTE = "10";
    private static final String BLACKDUCK_ENABLED = "sf.blackduck.enabled";
    private static final String PLANNING_TOOL_ENABLED = "sf.planningTool.enabled";
    private static final String ENABLE_DEPENDENCY_WITH_ONE_EDIT_PERMISSION = "sf.enableDependencyWithOneEditPermission";
    private static final String HOSTED_MODE_ENABLED = "sf.hostedMode";
    private static final String REQUIRE_EULA_ENABLED = "sf.requireEula";
    private static final String RELAXED_USERNAME_MODE_ENABLED = "sf.relaxedUsernameMode";
    private static final String LINUX_USERNAME_MODE_ENABLED = "sf.linuxUsernameMode";

    /**
     * isTemplateDisabled joins this prefix with a template name. For example, "email.suppress." +
     * "welcome" gives the key "email.suppress.welcome".
     */
    private static final String DISABLE_TEMPLATE_PREFIX = "email.suppress.";
    private static final String REQUIRE_ASSOCIATION_ON_DOCUMENT_CREATE = "sf.requireAssociationOnDocumentCreate";
    private static final String ALLOWED_ASSOCIATION_TYPE_ON_DOCUMENTCREATE = "sf.allowedAssociationTypeOnDocumentCreate";
    private static final String REQUIRE_ARTIFACT_TO_BE_OPEN_ON_DOCUMENT_ASSOCIATION = "sf.requireArtifactToBeOpenOnDocumentAssociation";

    private static final String TOP_BUTTONS = "sf.topButtons";

    private static final Pattern SERVER_NAME_PATTERN = Pattern.compile("[^/]*//([^/:]+).*");

    private static final String DOTNET_USER = "dotnet.user";
    private static final String DOTNET_PASSWORD = "dotnet.password";
    private static final String DOTNET_SERVICEURL = "dotnet.serviceUrl";
    public static final String DOTNET_PROJECT_URL_PREFIX = "dotnet.project.url";
    /**
     * getSFCEProjectMapping matches this with startsWith. A key such as sfce.project.id.3 is
     * paired with dotnet.project.url.3 through its last dotted segment.
     */
    public static final String SFCE_PROJECT_ID_PREFIX = "sfce.project.id";
    public static final String SFCE_DAEMON_SLEEP_PERIOD = "sfce.daemon.sleep.period";
    public static final String DOTNET_SERVICENAME = "dotnet.serviceName";
    /**
     * Returned by getDotNetServiceName when dotnet.serviceName is absent or still begins with
     * "${".
     */
    private static final String DEFAULT_DOTNET_SERVICENAME = "http://dotnet-service.example/";

    /**
     * Link keys are built as prefix + index + ".text" or ".url", for example sitelink.link0.text
     * and quicklink.link2.url.
     */
    private static final String SITE_LINK_PREFIX = "sitelink.link";
    private static final String QUICK_LINK_PREFIX = "quicklink.link";

    private static final String SHARED_SECRET = "shared.secret";

    private static final String DISABLE_VELOCITY_CACHE = "sf.disableVelocityCache";

    /** The maximum number of report rows. */
    private static final String MAX_REPORT_ROWS = "sf.maxReportRows";

    private static final String ACTIVATION_CODE_TIMEOUT = "sfmain.activation.code.timeout";

    private static final String INITIAL_PASSWORD_CHANGE_ACTIVATION_CODE_TIMEOUT = "sfmain.initial.password.change.activation.code.timeout";

    private static final String ARTIFACTLIST_SHOW_MONITORING_STATUS = "sf.artifactList.showMonitoringStatus";
    public static final String ARTIFACT_LIST_LIMIT = "sf.artifactListLimit";
    private static final String SOAP_ARTIFACT_LIST_LIMIT = "soap.artifactListLimit";

    public static final String OVERRIDES_DIR = "sf.app.overridesdir";
    private static final String SAAS_MODE = "sf.saas.mode";

    private static final String DISABLE_CREATE_INTEGRATION_SERVERS = "ctf.disable.create.integration.servers";

    private static final String SHOW_PROJECT_TEMPALTE_DETAIL_TO_NON_SITEADMINS = "sf.showProjectTemplateDetailToNonSiteAdmins";

    /**
     * fixLocalhost matches this suffix case-sensitively against the end of an address.
     */
    private static final String AT_LOCALHOST = "@localhost";

    private static final String MONITORING_EMAIL_FROM_ADMINISTRATOR = "sf.monitoringEmailFromAdministrator";
    private static final String MONITORING_EMAIL_CC_SELF_DEFAULT = "sf.monitoringEmailCcSelfDefault";
    private static final String PROJECT_PATH_SEPARATOR = "sf.projectPathSeparator";
    public static final String SOAP_SHARED_SECRET = "soap.anonymous.shared_secret";
    private static final String REMOTE_PUBLISH_DIR = "sf.app.remotepublishdir";

    private static final String DISABLE_PROFILE_DETAIL = "sf.disableProfileDetail";
    private static final String DISABLE_PROFILE_PICTURE = "sf.disableProfilePicture";

    private static final String SESSION_COOKIES_ONLY = "sf.sessionCookiesOnly";

    private static final String MAXIMUM_CONCURRENT_INDEXER_THREADS = "ctf.maximumConcurrentIndexerThreads";

    private static final String FILTER_DROPDOWN_MAX_SELECTION = "ctf.filterDropdownMaxSelection";

    private static final String SEARCH_SUPPRESS_ARCHIVE_SUB_DOCS = "ctf.searchSuppressArchiveSubDocs";
    private static final String SEARCH_MAX_FILE_SIZE = "ctf.searchMaxFileSize";

    private static final String DOCUMENT_ONLINE_EDITABLE_MAX_FILE_SIZE = "ctf.documentOnlineEditableMaxFilesize";

    private static final String USER_INCLUDE_ORGANIZATION = "ctf.user.include.organization";
    private static final String USER_ORGANIZATION_EDITABLE = "ctf.user.organization.editable";
    private static final String DEFAULT_PROJECT_ACCESS = "ctf.defaultProjectAccess";
    private static final String PROJECT_ACCESS_EDITABLE = "ctf.projectAccessEditable";

    private static final String DISPLAY_TIMEZONE = "ctf.displayTimezone";
    private static final String DISABLE_PLANNING_FOLDER_SNAPSHOT = "ctf.disablePlanningFolderSnapshot";

    private static final String NUMBER_TRACKER_ICONS = "ctf.numberTrackerIcons";
    private static final String TEXT_FLEX_FIELD_MAX_LENGTH = "ctf.textFlexFieldMaxLength";

    private static final String ARTIFACT_DESC_EDITOR = "ctf.artifactDescEditor";
    private static final String PLANNING_FOLDER_DESC_EDITOR = "ctf.planningFolderDescEditor";

    public static final String AUTOUPDATE_FILE = "ctf.autoUpdateFile";

    private static final String LOG_QUERY_TIME_THRESHOLD = "ctf.logQueryTimeThreshold";

    private static final String REQUEST_HEADER_FOR_REMOTE_HOST = "ctf.requestHeaderForRemoteHost";

    private static final String MIME_TYPE_FILES = "sf.mimeTypeFiles";

    private static final String ENABLE_CUSTOM_EVENT_HANDLERS_UI = "ctf.enableUIForCustomEventHandlers";

    private static final String BATCH_SIZE_PLANNING_FOLDER_TREE_VIEW = "ctf.batchSizePlanningFolderTreeView";
    private static final String MAX_NUMBER_PAGES_PLANNING_FOLDER_TREE_VIEW = "ctf.maxNumberPagesPlanningFolderTreeView";

    private static final String BATCH_SIZE_PLANNING_FOLDER_TREE_VIEW_IE6_IE7 = "ctf.batchSizePlanningFolderTreeViewIE6IE7";
    private static final String MAX_NUMBER_PAGES_PLANNING_FOLDER_TREE_VIEW_IE6_IE7 = "ctf.maxNumberPagesPlanningFolderTreeViewIE6IE7";

    private static final String REPORTS_ENABLE_REPORT_GENERATION = "ctf.reportsEnableReportGeneration";
    private static final String REPORTS_ENABLE_LIFECYCLE_METRICS = "ctf.reportsEnableLifeCycleMetrics";

    private static final String USER_NEED_PERMISSION_TO_VIEW_FULL_USER_DETAILS = "ctf.user.needPermissionToViewFullUserDetails";

    private static final String INTEGRATED_APP_SECRET_KEY = "ctf.integratedAppSecretKey";

    private static final String MINIMUM_USERNAME_LENGTH = "ctf.minimum_username_length";

    private static final String WIKI_ENABLE_WYSIWYG_EDITOR = "ctf.wiki.enable_wysiwyg_editor";

    private static final String REPLICA_COMMANDS_MAX_RETRANSMISSIONS = "ctf.replica.commands.max.retransmissions";

    private static final String USER_RESOURCE_CACHE_MAX_SIZE_LIMIT = "ctf.userResourceCacheMaxSizeLimit";
    private static final String DATAMART_ENABLED = "ctf.datamartEnabled";
    private static final String CODESEARCH_ENABLED = "ctf.codeSearchEnabled";

    private static final String CODESIGHT_URL = "codeSight.url";
    private static final String CODESIGHT_SEARCH_RESULTSLIMIT = "codeSight.searchResultsLimit";
    private static final String CODESIGHT_ADMIN_USERNAME = "codeSight.adminUsername";
    private static final String CODESIGHT_ADMIN_PASSWORD = "codeSight.adminPassword";

    public static final String OBFUSCATION_ENABLED = "obfuscation.obfEnabled";
    public static final String OBFUSCATION_KEY = "obfuscation.key";
    public static final String OBFUSCATION_PREFIX = "obfuscation.prefix";

    public static final int DEFAULT_CODESEARCH_RESULTS_LIMIT = 10;

    private static final String PAGINATION_BATCH_SIZE = "ctf.pagination.batchSize";
    private static final int DEFAULT_PAGINATION_BATCH_SIZE = 50;

    private static final String USER_MONITORING_REMOVE_ENABLED = "ctf.userMonitoringRemoveEnabled";

    private static final String PLANNING_BOARD_SWIM_LANE_LIMIT = "ctf.planningBoardSwimLaneLimit";

    private static final String SOAPREDIRECT_POST_ONLY_MODE = "ctf.soapRedirectPostOnlyMode";

    private static final String ENABLE_BCC_MONITORING = "ctf.enableBccMonitoring";
    private static final String BCC_MAIL_BATCH_SIZE = "ctf.bccMailBatchSize";

    private static final String ONLY_SITE_ADMIN_CAN_EDIT_SINGLE_SIGN_ON = "ctf.onlySiteAdminCanEditSingleSignOn";

    private static final String NOTIFY_SITE_ADMINS_FOR_SITE_ACTIVITIES = "ctf.notifySiteAdminsForSiteActivities";

    private static final String HELP_TOPIC_PATH = "ctf.helpTopicPath";

    private static final String SUPPRESS_CTF_USERNAME_HEADER = "ctf.suppressCtfUserNameHeader";

    private static final String INDEXING_TIMEOUT = "ctf.indexingTimeout";

    // static initializer
    static 
    {
        // Runs when the class initializes. An SfSystemException thrown here surfaces as
        // ExceptionInInitializerError and leaves the class unusable, so every caller depends on
        // the main file being readable.
        loadPropertiesFiles();
    }

    /**
     * load props file
     */
    private static void loadPropertiesFiles() 
    {
        // Builds the path of the main file under the runtime configuration directory.
        String sfConfigPropPath = SfPaths.runtimeConfPath(SF_CONFIGURATION_PROPERTIES);
        FileInputStream propertyIS = null;
        try 
        {
            propertyIS = new FileInputStream(sfConfigPropPath);
            Properties teamForgeProps = new Properties();
            teamForgeProps.load(propertyIS);
            // The flag is read from the raw file before any wrapping, and only the text "true",
            // ignoring case, selects the wrapper.
            if ("true".equalsIgnoreCase(teamForgeProps.getProperty(OBFUSCATION_ENABLED))) 
            {
                smProperties = new ObfuscatorProperties(teamForgeProps);
            } 
            else 
            {
                smProperties = teamForgeProps;
            }
        } 
        catch (IOException e) 
        {
            // Unchecked, since no throws clause is declared, and carries the path in its message.
            // smProperties stays null on this path.
            throw new SfSystemException("Error reading configuration properties (" + sfConfigPropPath + ")!!!", e);
        }
        finally
        {
            // Runs on both success and failure, so the stream is released before the version file
            // is opened.
            FileUtil.close(propertyIS);
        }

        // The version file is loaded into the same store after the main file, so its keys become
        // visible through getProperty alongside the main options.
        String versionFileName = SfPaths.versionDir() + File.separator + SF_CORE_VERSION;
        FileInputStream versionIS = null;
        try 
        {
            versionIS = new FileInputStream(versionFileName);
            smProperties.load(versionIS);
        } 
        catch (IOException e) 
        {
            // A missing or unreadable version file is not fatal. APPLICATION_VERSION and HOTFIX
            // then resolve only from whatever the main file holds, or to null.
            smLogger.warn("Could not read the version file [" + versionFileName + "] - this is a problem for a production system");
        }
        finally
        {
            FileUtil.close(versionIS);
        }
    }

    /**
     * Private so that no instances exist; everything is reached through static members.
     */
    private SfConfiguration() {
        // Not used
    }


    /**
     * Gets an option value by its key.  Returns null if the key could not be found.
     *
     * @param optionKey  the key to lookup
     * @return  the option value or null
     */
    public static String getProperty(String optionKey) {
        // Looks up the key directly, with no default, so an unknown key gives null. This does not
        // consult the cached ConfigurationDO, so a value installed through setConfiguration is not
        // seen here.
        return smProperties.getProperty(optionKey);
    }


    /**
     * Check if the system is configured to suppress the given email template name.
     *
     * @param templateName  the template to check
     * @return  true if the template is disabled
     */
    public static boolean isTemplateDisabled(String templateName) {
        // Boolean.valueOf is true only for "true" in any case. A missing key, or any other text
        // such as "yes" or "1", leaves the template enabled.
        return Boolean.valueOf(smProperties.getProperty(DISABLE_TEMPLATE_PREFIX + templateName));
    }


    /**
     * Get the shared secret.
     *
     * @return  the raw shared secret value (not md5-hashed)
     */
    public static String getSharedSecret() {
        // Reads the live property on each call; nothing is cached.
        return smProperties.getProperty(SHARED_SECRET);
    }


    /**
     * Replace the string 'localhost' in an email address with the local host name.  Otherwise,
     * leave the address unchanged.
     *
     * @param emailAddress  the email address to interrogate
     * @return  the updated (or same) email address
     */
    public static String fixLocalhost(String emailAddress) {
        // A null address passes through unchanged. Because the match is case-sensitive,
        // "admin@LOCALHOST" is not rewritten.
        if (emailAddress != null && emailAddress.endsWith(AT_LOCALHOST)) {
            // Cutting at length minus suffix length plus one keeps the '@'. For example,
            // "admin@localhost" has 15 characters, so substring(0, 15 - 10 + 1 = 6) gives
            // "admin@", and then the machine's host name is appended.
            emailAddress = emailAddress.substring(0, emailAddress.length() - AT_LOCALHOST.length() + 1)
                    + NetworkUtil.hostname();
        }
        return emailAddress;
    }


    /**
     * Get the mail exchange host suitable for sending emails.
     *
     * @return  the host string
     */
    public static String getMailExchangeHost() {
        String mailExchangeHost = smProperties.getProperty(MAIL_EXCHANGE_HOST);
        if ("localhost".equals(mailExchangeHost)) {
            mailExchangeHost = NetworkUtil.hostname();
        }
        return mailExchangeHost;
    }


    /**
     * configuration gives all the configuration available for the vCenter Sourceforge application.
     *
     * @return a configuration object.
     */
    public static synchronized ConfigurationDO getConfiguration() {
        // Fast path: a ready object is returned without rereading any properties, whether it was
        // built here or installed by setConfiguration. If a build threw partway through, the flag
        // is still false, so the next call starts again with a new object.
        if (smConfigData != null && smConfigDataReady) {
            return smConfigData;
        }
        // Must come before any helper runs, because every helper writes through the static
        // smConfigData.
        smConfigData = new ConfigurationDO();
        
        // getRootUrl throws when webserver.root-url is absent. The same normalized value feeds the
        // server-name match further down.
        String rootUrl = getRootUrl();
        smConfigData.setRootUrl(rootUrl);
        
        smConfigData.setSearchRmiHost(smProperties.getProperty(SEARCH_RMI_HOST));
        smConfigData.setSearchRmiPort(smProperties.getProperty(SEARCH_RMI_PORT));
        smConfigData.setFileStorageLocation(smProperties.getProperty(FILE_STORAGE_LOCATION));

        // email related values
        setEmailProperties();

        // One value is used for both the MTA host and the e-mail FQDN, with "localhost" already
        // swapped for the real host name.
        String mailExchangeHost = getMailExchangeHost();
        smConfigData.setMTAHost(mailExchangeHost);
        smConfigData.setEmailFqdn(mailExchangeHost);
        smConfigData.setApplicationHost(smProperties.getProperty(APPLICATION_HOST));

        // boolean values
        smConfigData.setUserAccountRestricted(smProperties.getProperty(USER_ACCOUNT_RESTRICTED));

        Boolean disableSelfCreation = Boolean.valueOf(smProperties.getProperty(DISABLE_USER_SELF_CREATION));
        smConfigData.setDisableUserSelfCreation(disableSelfCreation);

        Boolean extAuth = Boolean.valueOf(smProperties.getProperty(USE_EXTERNAL_USER_AUTHENTICATION));
        smConfigData.setIsUsingExternalUserAuthentication(extAuth);

        Boolean allowNoPasswordOnUserCreation = Boolean.valueOf(smProperties.getProperty(ALLOW_NO_PASSWORD_ON_USER_CREATION));
        smConfigData.setIsAllowNoPasswordOnUserCreation(allowNoPasswordOnUserCreation);

        Boolean removeActivity = Boolean.valueOf(smProperties.getProperty(ACTIVITY_LINKS_CUSTOMIZATION_KEY));
        smConfigData.setIsActivityGraphDisabled(removeActivity);

        Boolean approveNewAccounts = Boolean.valueOf(smProperties.getProperty(APPROVE_NEW_USER_ACCOUNTS));
        smConfigData.setApproveNewUserAccounts(approveNewAccounts);

        smConfigData.setVersion(smProperties.getProperty(SOURCEFORGE_VERSION));
        smConfigData.setHotfix(smProperties.getProperty(HOTFIX_STRING));

        // The default of 8 survives both a missing or empty value and a non-numeric one. A numeric
        // value is taken as it is, with no lower bound, so "0" is accepted.
        int minPasswordLength = 8;
        String specifiedMinPasswordLength = smProperties.getProperty(MINIMUM_PASSWORD_LENGTH);
        try 
        {
            if (!StringUtil.isEmpty(specifiedMinPasswordLength))
            {
                minPasswordLength = Integer.parseInt(specifiedMinPasswordLength);
            }
        } 
        catch (NumberFormatException e) 
        {
            smLogger.error("Could not read minimum password length from config file.  Using default.", e);
        }
        smConfigData.setMinimumPasswordLength(minPasswordLength);
        // Writes the document status button flag, the five project restriction flags, the
        // organization flags, the filter dropdown limit and the indexing timeout.
        setSmConfigData();
        
        Boolean pwdRequiresNumber = Boolean.valueOf(smProperties.getProperty(PASSWORD_REQUIRES_NUMBER));
        Boolean pwdRequiresNonAlphanum = Boolean.valueOf(smProperties.getProperty(PASSWORD_REQUIRES_NON_ALPHANUM));
        Boolean pwdRequiresMixedCase = Boolean.valueOf(smProperties.getProperty(PASSWORD_REQUIRES_MIXED_CASE));
        Boolean requirePasswordSecurity = Boolean.valueOf(smProperties.getProperty(REQUIRE_PASSWORD_SECURITY));
        Boolean allowPasswordDictionaryWord = Boolean.valueOf(smProperties.getProperty(ALLOW_PASSWORD_DICTIONARY_WORD));
        Boolean allowUsernameInPassword = Boolean.valueOf(smProperties.getProperty(ALLOW_USERNAME_IN_PASSWORD));
        String forbiddenPassword = smProperties.getProperty(FORBIDDEN_PASSWORD);
        String dictionarySource = smProperties.getProperty(DICTIONARY_SOURCE);
        String loginLock = smProperties.getProperty(LOGIN_ATTEMPT_LOCK);
        int loginAttemptLock = 0;
        try 
        {
            // An empty value gives 0. A non-numeric value logs an error and also leaves 0.
            loginAttemptLock = StringUtil.isEmpty(loginLock) ? 0 : Integer.parseInt(loginLock);
        } 
        catch (NumberFormatException e) 
        {
            smLogger.error("Could not read maximum allowed attempts to login", e);
        }

        // Same pattern as the lock count: 0 when empty, and 0 with a logged error when not an
        // integer.
        int passwordHistoryAge = 0;
        String passwordAge = smProperties.getProperty(PASSWORD_HISTORY_AGE);
        try 
        {
            if (!StringUtil.isEmpty(passwordAge))
            {
                passwordHistoryAge = Integer.parseInt(passwordAge);
            }
        } 
        catch (NumberFormatException e) 
        {
            smLogger.error("Could not read password history age", e);
        }

        Boolean integrationDisabled = Boolean.valueOf(smProperties.getProperty(DISABLE_CREATE_INTEGRATION_SERVERS));
        smConfigData.setIsIntegrationServersCreationDisabled(integrationDisabled);

        Boolean requireRandomAdminPassword = Boolean.valueOf(smProperties.getProperty(REQUIRE_RANDOM_ADMIN_PASSWORD));
        smConfigData.setRequireRandomAdminPassword(requireRandomAdminPassword);

        Boolean requireUserPasswordChange = Boolean.valueOf(smProperties.getProperty(REQUIRE_USER_PASSWORD_CHANGE));

        // The password policy flags read above are all written here together, after the integer
        // values have been parsed.
        smConfigData.setPasswordRequiresMixedCase(pwdRequiresMixedCase);
        smConfigData.setPasswordRequiresNumber(pwdRequiresNumber);
        smConfigData.setPasswordRequiresNonAlphaNum(pwdRequiresNonAlphanum);
        smConfigData.setRequireUserPasswordChange(requireUserPasswordChange);
        smConfigData.setRequirePasswordSecurity(requirePasswordSecurity);
        smConfigData.setDictionarySource(dictionarySource);
        smConfigData.setLoginAttemptLock(loginAttemptLock);
        smConfigData.setPasswordHistoryAge(passwordHistoryAge);
        smConfigData.setAllowPasswordDictionaryWord(allowPasswordDictionaryWord);
        smConfigData.setAllowUsernameInPassword(allowUsernameInPassword);
        smConfigData.setForbiddenPassword(forbiddenPassword);

        Boolean siteHomeGuestAccess = Boolean.valueOf(smProperties.getProperty(ALLOW_ANONYMOUS_ACCESS_TO_DOMAIN_HOME));
        smConfigData.setAllowAnonymousAccessToDomainHome(siteHomeGuestAccess);

        smConfigData.setSafeDownloadMode(smProperties.getProperty(SAFE_DOWNLOAD_MODE));

        Boolean blackduckEnabled = Boolean.valueOf(smProperties.getProperty(BLACKDUCK_ENABLED));
        smConfigData.setIsBlackduckEnabled(blackduckEnabled);

        smConfigData.setIsSaasMode(Boolean.valueOf(smProperties.getProperty(SAAS_MODE)));

        Boolean showProjectTemplateDetailToNonSiteAdmins = Boolean.valueOf(smProperties.getProperty(SHOW_PROJECT_TEMPALTE_DETAIL_TO_NON_SITEADMINS));
        smConfigData.setShowProjectTemplateDetailToNonSiteAdmins(showProjectTemplateDetailToNonSiteAdmins);

        Boolean planningToolEnabled = Boolean.valueOf(smProperties.getProperty(PLANNING_TOOL_ENABLED));
        smConfigData.setIsPlanningToolEnabled(planningToolEnabled);

        Boolean enableDependencyWithOneEditPermission = Boolean.valueOf(smProperties.getProperty(ENABLE_DEPENDENCY_WITH_ONE_EDIT_PERMISSION));
        smConfigData.setIsEnableDependencyWithOneEditPermission(enableDependencyWithOneEditPermission);

        Boolean requireAssociation = Boolean.valueOf(smProperties.getProperty(REQUIRE_ASSOCIATION_ON_DOCUMENT_CREATE));
        smConfigData.setRequireAssociationOnDocumentCreate(requireAssociation);

        String allowedAssociationTypeOnDocumentCreate = DEFAULT_ASSOCIATION_TYPE;
        String allowedAssociationTypeProperty = smProperties.getProperty(ALLOWED_ASSOCIATION_TYPE_ON_DOCUMENTCREATE);
        if (!StringUtil.isEmpty(allowedAssociationTypeProperty))
        {
            allowedAssociationTypeOnDocumentCreate = allowedAssociationTypeProperty;
        }
        smConfigData.setAllowedAssociationTypeOnDocumentCreate(allowedAssociationTypeOnDocumentCreate);

        Boolean requireArtifactToBeOpenOnDocumentAssociation = Boolean.valueOf(smProperties.getProperty(REQUIRE_ARTIFACT_TO_BE_OPEN_ON_DOCUMENT_ASSOCIATION));
        smConfigData.setRequireArtifactToBeOpenOnDocumentAssociation(requireArtifactToBeOpenOnDocumentAssociation);

        smConfigData.setTopButtons(Boolean.valueOf(smProperties.getProperty(TOP_BUTTONS)));

        Boolean hostedModeEnabled = Boolean.valueOf(smProperties.getProperty(HOSTED_MODE_ENABLED));
        smConfigData.setIsHostedMode(hostedModeEnabled);

        Boolean requireEulaEnabled = Boolean.valueOf(smProperties.getProperty(REQUIRE_EULA_ENABLED));
        smConfigData.setIsRequireEula(requireEulaEnabled);

        // getBoolean uses the same Boolean.valueOf test on the raw property, so a missing key
        // means false.
        smConfigData.setIsRelaxedUsernameMode(getBoolean(RELAXED_USERNAME_MODE_ENABLED));
        smConfigData.setIsLinuxUsernameMode(getBoolean(LINUX_USERNAME_MODE_ENABLED));

        // Only a missing key falls back to "10". An empty or non-numeric value reaches parseInt
        // and throws NumberFormatException out of getConfiguration, which leaves the ready flag
        // false.
        String maxPostsPerMinute = smProperties.getProperty(MAX_POSTS_PER_MINUTE);
        if (maxPostsPerMinute == null) 
        {
            maxPostsPerMinute = DEFAULT_MAX_POSTS_PER_MINUTE;
        }
        smConfigData.setMaxPostsPerMinute(Integer.parseInt(maxPostsPerMinute));

        // Uses the normalized root URL. If it contains no "//", find fails and the server name is
        // not set.
        Matcher serverNameMatcher = SERVER_NAME_PATTERN.matcher(rootUrl);
        if (serverNameMatcher.find()) 
        {
            smConfigData.setServerName(serverNameMatcher.group(1));
        }

        // Both link lists come from numbered keys starting at index 0, and each scan stops at the
        // first gap.
        smConfigData.setSiteLinks(siteLinks());
        smConfigData.setQuickLinks(quickLinks());

        smConfigData.setDisableVelocityCache(getDisableVelocityCache());

        // Reads most of the remaining options and chains to getConfiguration02 and
        // getAdditionalConfiguration01. An exception in any of them aborts the whole build before
        // the ready flag is set.
        getConfiguration01();
        String overridesDir = smProperties.getProperty(OVERRIDES_DIR);
        if (overridesDir == null) 
        {
            // A null property means dataDir/overrides. An empty string is kept, because only null
            // triggers this fallback.
            overridesDir = SfPaths.dataDir() + File.separator + "overrides";
        }

        smConfigData.setOverridesDir(overridesDir);
        // Derived only from SfPaths.dataDir and not from any property; the icon directory is
        // nested inside the pluggable directory.
        smConfigData.setPluggableConfigDir(SfPaths.dataDir() + File.separator + "etc" + File.separator + "pluggable");
        smConfigData.setPluggableIconDir(smConfigData.getPluggableConfigDir() + File.separator + "icons");

        setSeachProperties();
        setI18NProperties();

        Boolean monitoringEmailFromAdministrator = Boolean.valueOf(smProperties.getProperty(MONITORING_EMAIL_FROM_ADMINISTRATOR));
        smConfigData.setMonitoringEmailFromAdministrator(monitoringEmailFromAdministrator);
        
        Boolean monitoringEmailCcSelfDefault = Boolean.valueOf(smProperties.getProperty(MONITORING_EMAIL_CC_SELF_DEFAULT));
        smConfigData.setMonitoringEmailCcSelfDefault(monitoringEmailCcSelfDefault);

        // The default "/" is written first and overwritten only when the property is non-empty.
        smConfigData.setProjectPathSeparator(DEFAULT_PROJECT_PATH_SEPARATOR);
        String projectPathSeparatorProperty = smProperties.getProperty(PROJECT_PATH_SEPARATOR);
        if (!StringUtil.isEmpty(projectPathSeparatorProperty))
        {
            smConfigData.setProjectPathSeparator(projectPathSeparatorProperty);
        }

        // Each of these three checks its input and falls back, to "private", to 0 or to the host
        // time zone, instead of throwing.
        setProjectAccessPolicy();
        setPasswordTokens();
        setDisplayTimezone();
        // Set last, so only a build that reached this point is served by the fast path.
        smConfigDataReady = true;

        return smConfigData;
    }

    /**
     * Second stage of the build. It covers the SOAP timeout, report rows, activation codes,
     * artifact list limits, profile flags, overrides, search, locale, monitoring, tracker and text
     * limits, query logging, discussion and document sizes, and editors. It then ends by calling
     * getAdditionalConfiguration01.
     */
    private static void getConfiguration01() 
    {
        // Defaults to 240 when the key is missing or empty, and also when the value is not an
        // integer, in which case an error is logged.
        int soapSessionTimeout = DEFAULT_SOAP_SESSION_TIMEOUT;
        String specifiedSoapSessionTimeout = smProperties.getProperty(SOAP_SESSION_TIMEOUT);
        try 
        {
            if (!StringUtil.isEmpty(specifiedSoapSessionTimeout))
            {
                soapSessionTimeout = Integer.parseInt(specifiedSoapSessionTimeout);
            }
        } 
        catch (NumberFormatException e) 
        {
            smLogger.error("Could not read the soap session timeout from config file. Using default.", e);
        }
        smConfigData.setSoapSessionTimeout(soapSessionTimeout);

        // Same fallback rule, with 300 rows as the default.
        int maxReportRows = DEFAULT_MAX_REPORT_ROWS;
        String specifiedMaxReportRows = smProperties.getProperty(MAX_REPORT_ROWS);
        try 
        {
            if (!StringUtil.isEmpty(specifiedMaxReportRows))
            {
                maxReportRows = Integer.parseInt(specifiedMaxReportRows);
            }
        } 
        catch (NumberFormatException e) 
        {
            smLogger.error("Could not read maximum report rows from config file.  Using default.", e);
        }
        smConfigData.setMaxReportRows(maxReportRows);

        // Activation-code timeouts stay as strings. A missing or empty value falls back to "24" or
        // "72", and any other value, numeric or not, is stored unchanged.
        String specifiedActivationCodeTimeout = smProperties.getProperty(ACTIVATION_CODE_TIMEOUT);
        String activationCodeTimeout = DEFAULT_ACTIVATION_CODE_TIMEOUT;
        if (!StringUtil.isEmpty(specifiedActivationCodeTimeout))
        {
            activationCodeTimeout = specifiedActivationCodeTimeout;
        }
        smConfigData.setActivationCodeTimeout(activationCodeTimeout);

        String specifiedInitialPasswordChangeActivationCodeTimeout = smProperties.getProperty(INITIAL_PASSWORD_CHANGE_ACTIVATION_CODE_TIMEOUT);
        String initialPasswordChangeActivationCodeTimeout = DEFAULT_INITIAL_PASSWORD_CHANGE_ACTIVATION_CODE_TIMEOUT;
        if (!StringUtil.isEmpty(specifiedInitialPasswordChangeActivationCodeTimeout))
        {
            initialPasswordChangeActivationCodeTimeout = specifiedInitialPasswordChangeActivationCodeTimeout;
        }
        smConfigData.setInitialPasswordChangeActivationCodeTimeout(initialPasswordChangeActivationCodeTimeout);

        // Defaults to true when the key is unset or empty. Any present value other than "true", in
        // any case, turns it off.
        boolean showMonitoringStatus = true;
        String showMonitoringStatusS = smProperties.getProperty(ARTIFACTLIST_SHOW_MONITORING_STATUS);
        if (!StringUtil.isEmpty(showMonitoringStatusS))
        {
            showMonitoringStatus = Boolean.valueOf(smProperties.getProperty(ARTIFACTLIST_SHOW_MONITORING_STATUS));
        }
        smConfigData.setShowMonitoringStatus(showMonitoringStatus);

        setArtifactListLimitProperties();

        smConfigData.setSoapSharedSecret(smProperties.getProperty(SOAP_SHARED_SECRET));

        smConfigData.setIsSoapRedirectPostOnlyMode(Boolean.valueOf(smProperties.getProperty(SOAPREDIRECT_POST_ONLY_MODE)));

        setProfileProperties();

        String overridesDir = smProperties.getProperty(OVERRIDES_DIR);
        if (overridesDir == null) 
        {
            overridesDir = SfPaths.dataDir() + File.separator + "overrides";
        }
        smConfigData.setOverridesDir(overridesDir);

        Boolean sessionCookiesOnly = Boolean.valueOf(smProperties.getProperty(SESSION_COOKIES_ONLY));
        smConfigData.setSessionCookiesOnly(sessionCookiesOnly);

        setSeachProperties();
        setI18NProperties();
        setMonitoringProperties();

        Boolean disablePfSnapshot = Boolean.valueOf(smProperties.getProperty(DISABLE_PLANNING_FOLDER_SNAPSHOT));
        smConfigData.setDisablePlanningFolderSnapshot(disablePfSnapshot);
        // There is no default here. A missing or non-numeric ctf.numberTrackerIcons throws
        // NumberFormatException, which aborts the build.
        int numberTrackerIcons = Integer.parseInt(smProperties.getProperty(NUMBER_TRACKER_ICONS));
        smConfigData.setNumberTrackerIcons(numberTrackerIcons);

        // getInt returns 4000 when the key is empty or not an integer, logging only the second
        // case.
        smConfigData.setTextFlexFieldMaxLength(getInt(TEXT_FLEX_FIELD_MAX_LENGTH, DEFAULT_TEXT_FLEX_FIELD_MAX_LENGTH));
        smConfigData.setRequestHeaderForRemoteHost(smProperties.getProperty(REQUEST_HEADER_FOR_REMOTE_HOST));

        Boolean enableCustomEventHandlersThroughUI = Boolean.valueOf(smProperties.getProperty(ENABLE_CUSTOM_EVENT_HANDLERS_UI));
        smConfigData.setEnableCustomEventHandlers(enableCustomEventHandlersThroughUI);
        String propertyString = smProperties.getProperty(LOG_QUERY_TIME_THRESHOLD);
        long threshold = DEFAULT_LOG_QUERY_TIME_THRESHOLD;
        try 
        {
            if (!StringUtil.isEmpty(propertyString))
            {
                // parseInt limits the threshold to int range. A larger value such as "3000000000"
                // fails to parse and leaves the default of 1000.
                threshold = Integer.parseInt(propertyString);
            }
        } 
        catch (NumberFormatException e) 
        {
            smLogger.warn("Could not read log query time threshold from config file. Ignoring it.", e);
        }
        smConfigData.setLogQueryTimeThreshold(threshold);

        setAutoUpdateFile();

        // Sets the planning board, planning folder tree, site-admin notification and avatar
        // options before the pagination and size settings below.
        getConfiguration02();

        // The batch size falls back to 50 through getInt.
        int paginationBatchSize = getInt(PAGINATION_BATCH_SIZE, DEFAULT_PAGINATION_BATCH_SIZE);
        smConfigData.setPaginationBatchSize(paginationBatchSize);
        String autoUpdateFile = smProperties.getProperty(AUTOUPDATE_FILE);
        if (autoUpdateFile == null) 
        {
            // When the key is null, the auto-update file is runtimeConfDir/TFUpdates.txt.
            autoUpdateFile = SfPaths.runtimeConfDir() + File.separator + "TFUpdates.txt";
        }
        smConfigData.setAutoUpdateFile(autoUpdateFile);

        // Parsed as a double, so "2.5" is accepted. A missing, empty or invalid value leaves 0.
        double dsMaxFileAttachSize = 0;
        String dsMaxFileSize = smProperties.getProperty(DISCUSSION_MAX_ATTACHMENT_SIZE);
        try 
        {
            if (!StringUtil.isEmpty(dsMaxFileSize))
            {
                dsMaxFileAttachSize = Double.parseDouble(dsMaxFileSize);
            }
        } 
        catch (NumberFormatException e) 
        {
            smLogger.error("Could not read Max File Attachment Size for Discussions", e);
        }
        smConfigData.setDiscussionMaxAttachmentSize(dsMaxFileAttachSize);

        setEmailFilterProperties();
        setDiscussionForumSettings();

        // Same double parsing and 0 fallback, for the document upload size.
        double docMaxFileUploadSize = 0;
        String docMaxFileSize = smProperties.getProperty(DOCUMENT_MAX_FILE_UPLOAD_SIZE);
        try 
        {
            if (!StringUtil.isEmpty(docMaxFileSize))
            {
                docMaxFileUploadSize = Double.parseDouble(docMaxFileSize);
            }
        } 
        catch (NumberFormatException e) 
        {
            smLogger.error("Could not read Max File Upload Size for Documents", e);
        }

        smConfigData.setDocumentMaxFileUploadSize(docMaxFileUploadSize);
        // Applies the online-editable size cap, which is separate from the upload size written
        // just above.
        setDocumentProperties();

        Boolean enableRss = Boolean.valueOf(smProperties.getProperty(ENABLE_RSS));
        Boolean enableDiscussionFeed = Boolean.valueOf(smProperties.getProperty(ENABLE_DISCUSSION_FEED));
        Boolean enableNewsFeed = Boolean.valueOf(smProperties.getProperty(ENABLE_NEWS_FEED));
        Boolean enableTrackerFeed = Boolean.valueOf(smProperties.getProperty(ENABLE_TRACKER_FEED));
        smConfigData.setEnableRss(enableRss);
        smConfigData.setEnableDiscussionFeed(enableDiscussionFeed);
        smConfigData.setEnableNewsFeed(enableNewsFeed);
        smConfigData.setEnableTrackerFeed(enableTrackerFeed);
        String defaultEditor = "PlainText";
        String artifactDescEditor = smProperties.getProperty(ARTIFACT_DESC_EDITOR);
        String planningFolderDescEditor = smProperties.getProperty(PLANNING_FOLDER_DESC_EDITOR);

        // Only the exact, case-sensitive values "RichText" and "PlainText" are kept; "richtext" or
        // "HTML" become "PlainText". The planning folder and document editors below follow the
        // same rule.
        if (StringUtil.isEmpty(artifactDescEditor) || !(artifactDescEditor.equals("RichText") || artifactDescEditor.equals(defaultEditor))) 
        {
            artifactDescEditor = defaultEditor;
        }
        smConfigData.setArtifactDescEditor(artifactDescEditor);

        if (StringUtil.isEmpty(planningFolderDescEditor) || !(planningFolderDescEditor.equals("RichText") || planningFolderDescEditor.equals(defaultEditor))) 
        {
            planningFolderDescEditor = defaultEditor;
        }
        smConfigData.setPlanningFolderDescEditor(planningFolderDescEditor);

        String documentTextEditor = smProperties.getProperty(DOCUMENT_TEXT_EDITOR);
        if (StringUtil.isEmpty(documentTextEditor) || !(documentTextEditor.equals("RichText") || documentTextEditor.equals(defaultEditor))) 
        {
            documentTextEditor = defaultEditor;
        }
        smConfigData.setDocumentTextEditor(documentTextEditor);

        // Last stage of the chain, so its required keys are checked only after everything above
        // has parsed.
        getAdditionalConfiguration01();
    }

    /**
     * Reads the planning board and planning folder tree limits through getInt. Each falls back to
     * its DEFAULT_ constant when the key is empty or not an integer.
     */
    private static void getConfiguration02() 
    {
        int planningBoardSwimLaneLimit = getInt(PLANNING_BOARD_SWIM_LANE_LIMIT, DEFAULT_PLANNING_BOARD_SWIM_LANE_LIMIT);
        smConfigData.setPlanningBoardSwimLaneLimit(planningBoardSwimLaneLimit);

        int batchSizePlanningFolderTreeView = getInt(BATCH_SIZE_PLANNING_FOLDER_TREE_VIEW, DEFAULT_BATCH_SIZE_PLANNING_FOLDER_TREE);
        smConfigData.setBatchSizePlanningFolderTreeView(batchSizePlanningFolderTreeView);
        int maxNumberPagesPlanningFolderTreeView = getInt(MAX_NUMBER_PAGES_PLANNING_FOLDER_TREE_VIEW, DEFAULT_MAX_NUMBER_PAGES_PLANNING_FOLDER_TREE_LIMIT);
        smConfigData.setMaxNumberPagesPlanningFolderTreeView(maxNumberPagesPlanningFolderTreeView);

        int batchSizePlanningFolderTreeViewIE6IE7 = getInt(BATCH_SIZE_PLANNING_FOLDER_TREE_VIEW_IE6_IE7, DEFAULT_BATCH_SIZE_PLANNING_FOLDER_TREE_IE6_IE7);
        smConfigData.setBatchSizePlanningFolderTreeViewIE6IE7(batchSizePlanningFolderTreeViewIE6IE7);
        int maxNumberPagesPlanningFolderTreeViewIE6IE7 = getInt(MAX_NUMBER_PAGES_PLANNING_FOLDER_TREE_VIEW_IE6_IE7, DEFAULT_MAX_NUMBER_PAGES_PLANNING_FOLDER_TREE_LIMIT_IE6_IE7);
        smConfigData.setMaxNumberPagesPlanningFolderTreeViewIE6IE7(maxNumberPagesPlanningFolderTreeViewIE6IE7);

        // primitive boolean taken from Boolean.valueOf, so a missing key is false.
        boolean notifySiteAdminsForSiteActivities = Boolean.valueOf(smProperties.getProperty(NOTIFY_SITE_ADMINS_FOR_SITE_ACTIVITIES));
        smConfigData.setNotifySiteAdminsForSiteActivities(notifySiteAdminsForSiteActivities);
        // Stored raw, and null when avatars.location is not set.
        smConfigData.setAvatarsLocation(smProperties.getProperty(AVATARS_STORAGE_LOCATION));
    }

    /**
     * Reads two integer limits with separate defaults, 5000 and -1. Non-numeric values are logged
     * and replaced by the default, while any integer, including zero or a negative, is taken as it
     * is.
     */
    private static void setArtifactListLimitProperties() 
    {
        int artifactListLimit = DEFAULT_ARTIFACT_LIST_LIMIT;
        String specifiedArtifactListLimit = smProperties.getProperty(ARTIFACT_LIST_LIMIT);
        try 
        {
            if (!StringUtil.isEmpty(specifiedArtifactListLimit))
            {
                artifactListLimit = Integer.parseInt(specifiedArtifactListLimit);
            }
        } 
        catch (NumberFormatException e) 
        {
            smLogger.error("Could not read artifact list limit from config file.  Using default.", e);
        }
        smConfigData.setArtifactListLimit(artifactListLimit);

        int soapArtifactListLimit = DEFAULT_SOAP_ARTIFACT_LIST_LIMIT;
        String specifiedSoapArtifactListLimit = smProperties.getProperty(SOAP_ARTIFACT_LIST_LIMIT);
        try 
        {
            if (!StringUtil.isEmpty(specifiedSoapArtifactListLimit))
            {
                soapArtifactListLimit = Integer.parseInt(specifiedSoapArtifactListLimit);
            }
        } 
        catch (NumberFormatException e) 
        {
            smLogger.error("Could not read soap artifact list limit from config file.  Using default.", e);
        }
        smConfigData.setSoapArtifactListLimit(soapArtifactListLimit);
    }

    private static void getAdditionalConfiguration01() 
    {
        Boolean enableReportGeneration = Boolean.valueOf(smProperties.getProperty(REPORTS_ENABLE_REPORT_GENERATION));
        smConfigData.setReportsEnableReportGeneration(enableReportGeneration);

        Boolean enableLifeCycleMeticsReport = Boolean.valueOf(smProperties.getProperty(REPORTS_ENABLE_LIFECYCLE_METRICS));
        smConfigData.setReportsEnableLifeCycleMetrics(enableLifeCycleMeticsReport);

        // parseBoolean and valueOf read input the same way: only "true", ignoring case, gives
        // true.
        smConfigData.setNeedPermissionToViewFullUserDetails(Boolean.parseBoolean(smProperties.getProperty(USER_NEED_PERMISSION_TO_VIEW_FULL_USER_DETAILS)));
        smConfigData.setIntegratedAppSecretKey(smProperties.getProperty(INTEGRATED_APP_SECRET_KEY));
        // These keys have no default. ctf.minimum_username_length and
        // ctf.userResourceCacheMaxSizeLimit must be present and numeric, or NumberFormatException
        // ends the build.
        smConfigData.setMinimumUsernameLength(Integer.parseInt(smProperties.getProperty(MINIMUM_USERNAME_LENGTH)));

        smConfigData.setUserResourceCacheMaxSizeLimit(Integer.parseInt(smProperties.getProperty(USER_RESOURCE_CACHE_MAX_SIZE_LIMIT)));

        Boolean useBrowserCachePswd = Boolean.valueOf(smProperties.getProperty(USE_BROWSER_CACHE_PASSWORD));

        smConfigData.setUseBrowserCachePassword(useBrowserCachePswd);

        String mimeTypeFiles = smProperties.getProperty(MIME_TYPE_FILES);

        smConfigData.setMimeTypeFiles(mimeTypeFiles);

        smConfigData.setIsWikiWysiwygEditorEnabled(Boolean.parseBoolean(smProperties.getProperty(WIKI_ENABLE_WYSIWYG_EDITOR)));
        String maxValue = smProperties.getProperty(REPLICA_COMMANDS_MAX_RETRANSMISSIONS);
        int defaultMaxRetransmissions = 3;
        // The starting value -1 is always overwritten by the try block or by its catch.
        int maxNumber = -1;

        try 
        {
            // A missing key and a non-numeric value both give 3. Unlike most numeric options here,
            // a parse failure is not logged.
            maxNumber = (maxValue == null) ? defaultMaxRetransmissions : Integer.parseInt(maxValue);
        } 
        catch (NumberFormatException nfe) 
        {
            maxNumber = defaultMaxRetransmissions;
        }
        smConfigData.setMaxNumberReplicaCommandRetransmissions(maxNumber);

        smConfigData.setDatamartEnabled(Boolean.valueOf(smProperties.getProperty(DATAMART_ENABLED)));
        boolean codeSearchEnabled = Boolean.valueOf(smProperties.getProperty(CODESEARCH_ENABLED));        
        smConfigData.setCodeSearchEnabled(codeSearchEnabled);
        // CodeSight settings are read only when code search is on. A blank URL, username or
        // password is skipped, so ConfigurationDO keeps its own initial value for that field.
        if(codeSearchEnabled)
        {
            String codeSightUrl = smProperties.getProperty(CODESIGHT_URL);
            if (!StringUtil.isEmptyContents(codeSightUrl))
            {    
                smConfigData.setCodeSightUrl(codeSightUrl);
            }
            // Defaults to 10 results through getInt.
            int searchResultsLimit = getInt(CODESIGHT_SEARCH_RESULTSLIMIT, DEFAULT_CODESEARCH_RESULTS_LIMIT);
            smConfigData.setCodeSightSearchResultsLimit(searchResultsLimit);
            String codeSightAdminUsername = smProperties.getProperty(CODESIGHT_ADMIN_USERNAME);
            if (!StringUtil.isEmptyContents(codeSightAdminUsername))
            {    
                smConfigData.setCodeSightAdminUsername(codeSightAdminUsername);
            }
            String codeSightAdminPassword = smProperties.getProperty(CODESIGHT_ADMIN_PASSWORD);
            if (!StringUtil.isEmptyContents(codeSightAdminPassword))
            {    
                smConfigData.setCodeSightAdminPassword(codeSightAdminPassword);
            }
        }
        // The SCM user password falls back to a built-in default when empty. The admin password is
        // copied as it is and may be null.
        setScmUserEncryptedPassword();
        setScmAdminPassword();
        smConfigData.setUserMonitoringRemoveEnabled(Boolean.valueOf(smProperties.getProperty(USER_MONITORING_REMOVE_ENABLED)));
        smConfigData.setEnableBccMonitoring(Boolean.valueOf(smProperties.getProperty(ENABLE_BCC_MONITORING)));
        // ctf.bccMailBatchSize has no default, so a missing or non-numeric value throws and ends
        // the build.
        smConfigData.setBccMailBatchSize(Integer.parseInt(smProperties.getProperty(BCC_MAIL_BATCH_SIZE)));
        smConfigData.setOnlySiteAdminCanEditSingleSignOn(Boolean.valueOf(smProperties.getProperty(ONLY_SITE_ADMIN_CAN_EDIT_SINGLE_SIGN_ON)));
        smConfigData.setHelpTopicPath(smProperties.getProperty(HELP_TOPIC_PATH));
        smConfigData.setSuppressCtfUserNameHeader(Boolean.valueOf(smProperties.getProperty(SUPPRESS_CTF_USERNAME_HEADER)));
    }

    /**
     * Header, content and MIME-type filter strings are copied verbatim, including null when a key
     * is unset; nothing is parsed here.
     */
    private static void setEmailFilterProperties() 
    {
        smConfigData.setDiscussionAddHeaders(smProperties.getProperty(DISCUSSION_ADD_HEADERS));
        smConfigData.setDiscussionRemoveHeaders(smProperties.getProperty(DISCUSSION_REMOVE_HEADERS));
        smConfigData.setDiscussionRejectHeaders(smProperties.getProperty(DISCUSSION_REJECT_HEADERS));
        smConfigData.setDiscussionRejectContent(smProperties.getProperty(DISCUSSION_REJECT_CONTENT));
        smConfigData.setDiscussionRejectMimeTypes(smProperties.getProperty(DISCUSSION_REJECT_MIME_TYPES));
        smConfigData.setDiscussionDropMimeTypes(smProperties.getProperty(DISCUSSION_DROP_MIME_TYPES));
        smConfigData.setArtifactRejectContent(smProperties.getProperty(ARTIFACT_REJECT_CONTENT));
    }

    private static void setDiscussionForumSettings() 
    {
        // Monitoring defaults to 5 when the key is unset, empty or not an integer.
        int dsEmailMonitor = 5;
        String dsEmailMonitoring = smProperties.getProperty(DISCUSSION_EMAIL_MONITORING);
        try 
        {
            if (!StringUtil.isEmpty(dsEmailMonitoring)) 
            {
                // For example, a configured "3" becomes 1, while "4" stays 4. There is no other
                // range check.
                dsEmailMonitor = Integer.parseInt(dsEmailMonitoring);
                // values 2 and 3 are mapped to 1
                if (dsEmailMonitor == 2 || dsEmailMonitor == 3) 
                {
                    dsEmailMonitor = 1;
                }
            }
        } 
        catch (NumberFormatException e) 
        {
            smLogger.error("Could not read EMAIL Monitoring for Discussions", e);
        }

        smConfigData.setDiscussionEmailMonitoring(dsEmailMonitor);

        // Posting defaults to 6 and uses the same mapping of 2 or 3 to 1.
        int dsEmailPost = 6;

        String dsEmailPosting = smProperties.getProperty(DISCUSSION_EMAIL_POSTING);
        try 
        {
            if (!StringUtil.isEmpty(dsEmailPosting)) 
            {
                dsEmailPost = Integer.parseInt(dsEmailPosting);
                // values 2 and 3 are mapped to 1
                if (dsEmailPost == 2 || dsEmailPost == 3) 
                {
                    dsEmailPost = 1;
                }

            }
        } 
        catch (NumberFormatException e) 
        {
            smLogger.error("Could not read EMAIL posting for Discussions", e);
        }

        smConfigData.setDiscussionEmailPosting(dsEmailPost);

        // Starts at DiscussionConstants.ALL_WEB_USERS. Values above 3 are clamped, so "7" becomes
        // 3, while lower values, including negatives, are kept.
        int dsWebPost = DiscussionConstants.ALL_WEB_USERS;

        String discussionWebPosting = smProperties.getProperty(DISCUSSION_WEB_POSTING);
        try 
        {
            if (!StringUtil.isEmpty(discussionWebPosting)) 
            {
                dsWebPost = Integer.parseInt(discussionWebPosting);
                if (dsWebPost > 3) 
                {
                    dsWebPost = 3;
                }
            }
        } 
        catch (NumberFormatException e) 
        {
            smLogger.error("Could not read web posting for Discussions", e);
        }
        smConfigData.setDiscussionWebPosting(dsWebPost);
        String defaultEditor = "PlainText";
        String discussionForumEditor = smProperties.getProperty(DISCUSSION_FORUM_EDITOR);
        String discussionPostEditor = smProperties.getProperty(DISCUSSION_POST_EDITOR);

        // Forum and post editors follow the same rule: only exact "RichText" or "PlainText"
        // survive, and anything else becomes "PlainText".
        if (StringUtil.isEmpty(discussionForumEditor) || !(discussionForumEditor.equals("RichText") || discussionForumEditor.equals(defaultEditor))) 
        {
            discussionForumEditor = defaultEditor;
        }
        smConfigData.setDiscussionForumEditor(discussionForumEditor);

        if (StringUtil.isEmpty(discussionPostEditor) || !(discussionPostEditor.equals("RichText") || discussionPostEditor.equals(defaultEditor))) 
        {
            discussionPostEditor = defaultEditor;
        }
        smConfigData.setDiscussionPostEditor(discussionPostEditor);
    }

    /**
     * A missing key gives runtimeConfDir/TFUpdates.txt. An empty string is stored as it is,
     * because only null triggers the fallback.
     */
    private static void setAutoUpdateFile() 
    {
        String autoUpdateFile = smProperties.getProperty(AUTOUPDATE_FILE);
        if (autoUpdateFile == null) 
        {
            autoUpdateFile = SfPaths.runtimeConfDir() + File.separator + "TFUpdates.txt";
        }
        smConfigData.setAutoUpdateFile(autoUpdateFile);
    }

    private static void setEmailProperties() 
    {
        smConfigData.setSystemEmail(fixLocalhost(smProperties.getProperty(SYSTEM_EMAIL)));
        smConfigData.setSystemEmailName(smProperties.getProperty(SYSTEM_EMAIL_NAME));
        smConfigData.setAdminEmail(fixLocalhost(smProperties.getProperty(ADMIN_EMAIL)));
    }

    /**
     * Both flags are true only for the text "true", in any case.
     */
    private static void setMonitoringProperties() 
    {
        Boolean monitoringEmailFromAdministrator = Boolean.valueOf(smProperties.getProperty(MONITORING_EMAIL_FROM_ADMINISTRATOR));
        smConfigData.setMonitoringEmailFromAdministrator(monitoringEmailFromAdministrator);
        Boolean monitoringEmailCcSelfDefault = Boolean.valueOf(smProperties.getProperty(MONITORING_EMAIL_CC_SELF_DEFAULT));
        smConfigData.setMonitoringEmailCcSelfDefault(monitoringEmailCcSelfDefault);
    }

    /**
     * A missing key leaves both profile features enabled, since Boolean.valueOf(null) is false.
     */
    private static void setProfileProperties() 
    {
        Boolean disableProfilePicture = Boolean.valueOf(smProperties.getProperty(DISABLE_PROFILE_PICTURE));
        smConfigData.setDisableProfilePicture(disableProfilePicture);
        Boolean disableProfileDetail = Boolean.valueOf(smProperties.getProperty(DISABLE_PROFILE_DETAIL));
        smConfigData.setDisableProfileDetail(disableProfileDetail);
    }

    /**
     * Writes the document status button flag, five project restriction flags, two organization
     * flags and two limits read through getInt.
     */
    private static void setSmConfigData() 
    {
        Boolean disableDocumentStatusButton = Boolean.valueOf(smProperties.getProperty(DISABLE_DOCUMENT_STATUS_BUTTON));
        smConfigData.setDisableDocumentStatusButton(disableDocumentStatusButton);
        smConfigData.setRestrictCreateProject(getBoolean(RESTRICT_CREATE_PROJECT));
        smConfigData.setRestrictCreateProjectTemplate(getBoolean(RESTRICT_CREATE_PROJECT_TEMPLATE));
        smConfigData.setRestrictJoinProject(getBoolean(RESTRICT_JOIN_PROJECT));
        smConfigData.setRestrictEditProjectName(getBoolean(RESTRICT_EDIT_PROJECT_NAME));
        smConfigData.setRestrictManageProjectCategory(getBoolean(RESTRICT_MANAGE_PROJECT_CATEGORY));
        smConfigData.setIsOrganizationEditable(Boolean.parseBoolean(smProperties.getProperty(USER_ORGANIZATION_EDITABLE)));
        smConfigData.setIncludeOrganizationField(Boolean.parseBoolean(smProperties.getProperty(USER_INCLUDE_ORGANIZATION)));

        // Set the filter-related values:
        int filterDropdownMaxSelectionDefault = 5;
        // Both the filter dropdown limit and the indexing timeout default to 5 when the key is
        // empty or invalid.
        smConfigData.setFilterDropdownMaxSelection(getInt(FILTER_DROPDOWN_MAX_SELECTION, filterDropdownMaxSelectionDefault));
        smConfigData.setIndexingTimeout(getInt(INDEXING_TIMEOUT, 5));
    }

    /**
     * Read live on each call, and null when unset.
     */
    public static String getRemotePublishDir() 
    {
        return smProperties.getProperty(REMOTE_PUBLISH_DIR);
    }

    /**
     * ctf.searchMaxFileSize, read as a long, and ctf.maximumConcurrentIndexerThreads, read as an
     * int, must both be present and numeric. Otherwise Long.valueOf or Integer.valueOf throws
     * NumberFormatException and the build aborts.
     */
    private static void setSeachProperties() 
    {
        Boolean searchSuppressArchiveSubDocs = Boolean.valueOf(smProperties.getProperty(SEARCH_SUPPRESS_ARCHIVE_SUB_DOCS));
        smConfigData.setSearchSuppressArchiveSubDocs(searchSuppressArchiveSubDocs);
        Long searchMaxFileSize = Long.valueOf(smProperties.getProperty(SEARCH_MAX_FILE_SIZE));
        smConfigData.setSearchMaxFileSize(searchMaxFileSize);
        int maximumConcurrentIndexerThreads = Integer.valueOf(smProperties.getProperty(MAXIMUM_CONCURRENT_INDEXER_THREADS));
        smConfigData.setMaximumConcurrentIndexerThreads(maximumConcurrentIndexerThreads);
    }

    /**
     * An empty value gives 5242880. A parseable value is capped at 5242880, so 8000000 becomes
     * 5242880 with an error logged. An unparseable value also gives 5242880, while values at or
     * below the cap, including 0, are kept.
     */
    private static void setDocumentProperties() 
    {
        String editableMaxFileSize = smProperties.getProperty(DOCUMENT_ONLINE_EDITABLE_MAX_FILE_SIZE);
        try 
        {
            if (!StringUtil.isEmpty(editableMaxFileSize)) 
            {
                int doconlineEditableMaxFileSize = Integer.parseInt(editableMaxFileSize);
                if (doconlineEditableMaxFileSize > DOCUMENT_DEFAULT_ONLINE_EDITABLE_MAX_FILE_SIZE) 
                {
                    smLogger.error("Online Editable File Size is greater than 5 MB.Setting it to default value of 5 MB");
                    doconlineEditableMaxFileSize = DOCUMENT_DEFAULT_ONLINE_EDITABLE_MAX_FILE_SIZE;
                }
                smConfigData.setDocumentOnlineEditableMaxFilesize(doconlineEditableMaxFileSize);
            } 
            else 
            {
                smConfigData.setDocumentOnlineEditableMaxFilesize(DOCUMENT_DEFAULT_ONLINE_EDITABLE_MAX_FILE_SIZE);
            }
        } 
        catch (NumberFormatException e) 
        {
            smLogger.error("Could not read Max File Size for Online Editable Documents.Setting default value 5 MB", e);
            smConfigData.setDocumentOnlineEditableMaxFilesize(DOCUMENT_DEFAULT_ONLINE_EDITABLE_MAX_FILE_SIZE);
        }
    }

    private static void setI18NProperties() 
    {
        LocaleHandler localeHandler = new LocaleHandler();

        // default locale
        String localeString = smProperties.getProperty(SYSTEM_DEFAULT_LOCALE);
        Locale locale;
        // A missing default locale becomes Locale.US. A present value is converted by
        // LocaleHandler, and whatever the handler returns is stored.
        if (localeString != null) 
        {
            locale = (Locale) localeHandler.convertFromString(localeString);
        } 
        else 
        {
            locale = Locale.US;
        }
        smConfigData.setSystemDefaultLocale(locale);

        // supported locale
        String supportedLocales = smProperties.getProperty(SYSTEM_SUPPORTED_LOCALES);
        // system.supported.locales is required, because splitting a null string throws
        // NullPointerException. Entries are not trimmed, so "en_US, fr" passes " fr" to the
        // converter.
        String[] supportedLocale = supportedLocales.split(",");
        ArrayList<Locale> supportedLocaleList = new ArrayList<Locale>();
        for (int i = 0; i < supportedLocale.length; i++) 
        {
            String s = supportedLocale[i];
            Locale sLocale = (Locale) localeHandler.convertFromString(s);
            // Null conversions and duplicates are dropped and first-seen order is kept, so
            // "en,fr,en" becomes [en, fr].
            if (sLocale != null && !supportedLocaleList.contains(sLocale)) 
            {
                supportedLocaleList.add(sLocale);
            }
        }
        smConfigData.setSystemSupportedLocales(supportedLocaleList);

        smConfigData.setMailCharacterEncodingAscii(smProperties.getProperty(MAIL_CHARACTER_ENCODING_ASCII));
        Boolean disableDocumentReview = Boolean.valueOf(smProperties.getProperty(DISABLE_DOCUMENT_REVIEW));
        smConfigData.setDisableDocumentReview(disableDocumentReview);
        smConfigData.setMailTransferEncodingAscii(smProperties.getProperty(MAIL_TRANSFER_ENCODING_ASCII));
        smConfigData.setMailCharacterEncodingMultibyte(smProperties.getProperty(MAIL_CHARACTER_ENCODING_MULTIBYTE));
        smConfigData.setMailTransferEncodingMultibyte(smProperties.getProperty(MAIL_TRANSFER_ENCODING_MULTIBYTE));

        String exportEncoding = smProperties.getProperty(SYSTEM_DEFAULT_EXPORT_ENCODING);
        try 
        {
            // A missing, unsupported or illegally named encoding falls back to "utf-8" with a
            // warning. Charset.isSupported throws IllegalCharsetNameException for malformed names,
            // which is why the catch is needed.
            if (exportEncoding == null) 
            {
                smLogger.warn("Property " + SYSTEM_DEFAULT_EXPORT_ENCODING + " is not defined - using " + "utf-8");
                exportEncoding = "utf-8";
            } 
            else if (!Charset.isSupported(exportEncoding)) 
            {
                smLogger.warn("Value of property " + SYSTEM_DEFAULT_EXPORT_ENCODING + ", [" + exportEncoding + "], is not supported" + " - using " + "utf-8");
                exportEncoding = "utf-8";
            }
        } 
        catch (IllegalCharsetNameException e) 
        {
            smLogger.warn("Value of property " + SYSTEM_DEFAULT_EXPORT_ENCODING + ", [" + exportEncoding + "], is not a legal charset name" + " - using " + "utf-8");
            exportEncoding = "utf-8";
        }

        smConfigData.setSystemDefaultExportEncoding(exportEncoding);
    }

    /**
     * Get the root url for entire application.
     *
     * @return  root url for TeamForge
     */
    private static String getRootUrl()
    {
        // webserver.root-url must be set, because a null value reaches endsWith below and throws.
        String rootUrl = smProperties.getProperty(WEBSERVER_ROOT_URL);
        if ("http://localhost/sf".equals(rootUrl))
        {
            rootUrl = "http://" + NetworkUtil.hostname() + "/sf";
        }
        else if ("http://localhost:8080/sf".equals(rootUrl))
        {
            rootUrl = "http://" + NetworkUtil.hostname() +  ":8080/sf";
        }
        else if ("https://localhost/sf".equals(rootUrl))
        {
            rootUrl = "https://" + NetworkUtil.hostname() + "/sf";
        }
        else if ("https://localhost:8080/sf".equals(rootUrl))
        {
            rootUrl = "https://" + NetworkUtil.hostname() + ":8080/sf";
        }
        else if (rootUrl.endsWith("/"))
        {
            rootUrl = rootUrl.substring(0, rootUrl.length() - 1);
        }
        return rootUrl;
    }

    /**
     * Sets the server configuration data.
     */
    public static synchronized void setConfiguration(ConfigurationDO configData)
    {
        // A non-null object is served by getConfiguration straight away. Passing null clears
        // readiness, so the next getConfiguration rebuilds from properties.
        smConfigData = configData;
        smConfigDataReady = configData != null;
    }

    public static boolean getDisableVelocityCache()
    {
        // Read live on each call. getConfiguration also copies this value into the configuration
        // object when it builds.
        return Boolean.valueOf(smProperties.getProperty(DISABLE_VELOCITY_CACHE));
    }

    public static String getDotNetServiceName() 
    {
    	String sfceServiceName = smProperties.getProperty(DOTNET_SERVICENAME);
    	// A missing value and one starting with "${" are treated the same way: both return the
    	// default service URL.
    	if ( (sfceServiceName == null) || (sfceServiceName.startsWith("${")) ) 
    	{
    		return DEFAULT_DOTNET_SERVICENAME;
    	}
    	else
    	{
    		return sfceServiceName;
    	}
    }

    public static Long getSFCEDaemonSleepPeriod() 
    {
    	// Once cached, the value is returned even if properties change afterwards.
    	if (smSFCEDaemonSleepPeriod != null)
    	{
    		return smSFCEDaemonSleepPeriod;
    	}

    	// A missing key yields "600000" through the two-argument getProperty. A non-numeric value
    	// such as "10m" is caught and also ends as 600000.
    	String sfceDaemonSleepPeriod = smProperties.getProperty(SFCE_DAEMON_SLEEP_PERIOD, SFCE_DEFAULT_DAEMON_SLEEP_PERIOD);
		try 
    	{
    	    smSFCEDaemonSleepPeriod = Long.valueOf(sfceDaemonSleepPeriod);
    	}
    	catch (Exception e) 
    	{
    		smSFCEDaemonSleepPeriod = new Long(SFCE_DEFAULT_DAEMON_SLEEP_PERIOD);
    	}

        return smSFCEDaemonSleepPeriod;
    }

    public static Map getSFCEProjectMapping() 
    {
        // Returns a cached or installed map without scanning; the scan below runs only while the
        // field is null.
        if (smSFCEProjectMap != null)
        {
            return smSFCEProjectMap;
        }
        
	    smSFCEProjectMap = new HashMap();
	    
        Enumeration keys = smProperties.keys();
        while (keys.hasMoreElements()) 
        {
        	// Parse out the sfce project name from the SFCE property
        	String key = (String) keys.nextElement();
        	// Matches by prefix only, so every key that begins with sfce.project.id is treated as
        	// a project entry.
        	if(key.startsWith(SFCE_PROJECT_ID_PREFIX))
        	{
        		String sfceProjectName = (String) smProperties.get(key);
        		
        	    // Parse out any .## from the key and compute the equivalent .NET property to access the project URL
        		int index = key.lastIndexOf(".");
        		String dotNameProjectURL = (String) smProperties.get(DOTNET_PROJECT_URL_PREFIX + key.substring(index));
        		smSFCEProjectMap.put(sfceProjectName, dotNameProjectURL);
        	}
        }
        return smSFCEProjectMap;
    }

    public static void setSFCEProjectMap(Map sfceProjectMap)
    {
    	// Replaces the cache. Passing null makes the next getSFCEProjectMapping rebuild from
    	// properties.
    	smSFCEProjectMap = sfceProjectMap;
    }

    public static void setSFCEProjectKeys(List sfceProjectKeys)
    {
        // Replaces the key cache. Passing null makes the next getSFCEProjectKeys rebuild from the
        // current map.
        smSFCEProjectKeys = sfceProjectKeys;
    }
   
    public static List getSFCEProjectKeys() 
    {
        if (smSFCEProjectKeys != null)
        {
            return smSFCEProjectKeys;
        }
        
	    smSFCEProjectKeys = new ArrayList();
	    // Each map key, which is an SFCE project name, is wrapped in a ProjectKey. The order
	    // follows the map's key iteration.
	    Map sfceProjectMap = getSFCEProjectMapping();
	    
	    for (Iterator iterator = sfceProjectMap.keySet().iterator(); iterator.hasNext();)
	    {
	    	String projectId = (String)iterator.next();
	    	smSFCEProjectKeys.add(new ProjectKey(projectId));
	    }
	    
        return smSFCEProjectKeys;
    }

    /**
     * Collects [text, url] pairs from sitelink.link0, sitelink.link1 and so on, stopping at the
     * first index where either value is empty. If link0 and link2 are defined but link1 is not,
     * only link0 is returned.
     */
    private static List siteLinks() 
    {
        List list = new ArrayList();
        int pos = 0;
        while (true) 
        {
            String prefix = SITE_LINK_PREFIX + pos;
            String text = smProperties.getProperty(prefix + ".text");
            String url = smProperties.getProperty(prefix + ".url");
            if (StringUtil.isEmpty(text) || StringUtil.isEmpty(url)) 
            {
                return list;
            }
            List link = new ArrayList(2);
            link.add(text);
            link.add(url);
            list.add(link);
            ++pos;
        }
    }


    /**
     * Runs the same scan over quicklink.linkN. Each entry holds text, url and description in that
     * order, and the description may be null because it is not required.
     */
    private static List quickLinks() 
    {
        List list = new ArrayList();
        int pos = 0;
        while (true) 
        {
            String prefix = QUICK_LINK_PREFIX + pos;
            String text = smProperties.getProperty(prefix + ".text");
            String url = smProperties.getProperty(prefix + ".url");
            String description = smProperties.getProperty(prefix + ".description");
            if (StringUtil.isEmpty(text) || StringUtil.isEmpty(url)) 
            {
                return list;
            }
            List link = new ArrayList(2);
            link.add(text);
            link.add(url);
            link.add(description);
            list.add(link);
            ++pos;
        }
    }

    /**
     * True only for "true" in any case; a missing key gives false.
     */
    private static boolean getBoolean(String key) 
    {
        return Boolean.valueOf(smProperties.getProperty(key));
    }

    /**
     * A blank or whitespace-only value becomes "private", and so does any value not contained in
     * RBACConstants.PROJECT_ACCESS_SUPPORTED_OPTIONS. Each case logs an error.
     */
    private static void setProjectAccessPolicy() 
    {
        String defaultProjectAccess = smProperties.getProperty(DEFAULT_PROJECT_ACCESS);
        if (StringUtil.isEmptyContents(defaultProjectAccess)) 
        {
            smLogger.error("Property " + DEFAULT_PROJECT_ACCESS + " is not defined - using " + "private");
            defaultProjectAccess = "private";
        } 
        else if (!RBACConstants.PROJECT_ACCESS_SUPPORTED_OPTIONS.contains(defaultProjectAccess)) 
        {
            smLogger.error("Value of property " + DEFAULT_PROJECT_ACCESS + ", [" + defaultProjectAccess + "], is not a supported value"
                    + " - using " + "private" + "Supported values are: [" + RBACConstants.PROJECT_ACCESS_SUPPORTED_OPTIONS + "]");
            defaultProjectAccess = "private";
        }

        smConfigData.setDefaultProjectAccess(defaultProjectAccess);
        smConfigData.setProjectAccessEditable(getBoolean(PROJECT_ACCESS_EDITABLE));
    }

    /**
     * Each of the four periods defaults to 0 when empty or non-numeric, logging the second case.
     * The effective date and the three user and disable-type strings are copied raw.
     */
    private static void setPasswordTokens() 
    {
        smConfigData.setPasswordControlEffectiveDate(smProperties.getProperty(PASSWORD_CONTROL_EFFECTIVE_DATE));

        int passwordExpiryPeriod = 0;
        String passwordExpiry = smProperties.getProperty(PASSWORD_EXPIRY_PERIOD);
        try 
        {
            if (!StringUtil.isEmpty(passwordExpiry))
            {
                passwordExpiryPeriod = Integer.parseInt(passwordExpiry);
            }
        } 
        catch (NumberFormatException e) 
        {
            smLogger.error("Could not read password expiry period", e);
        }

        int passwordWarningPeriod = 0;
        String passwordWarning = smProperties.getProperty(PASSWORD_WARNING_PERIOD);
        try 
        {
            if (!StringUtil.isEmpty(passwordWarning))
            {
                passwordWarningPeriod = Integer.parseInt(passwordWarning);
            }
        } 
        catch (NumberFormatException e) 
        {
            smLogger.error("Could not read password warning period", e);
        }

        int passwordDisablePeriod = 0;
        String passwordDisable = smProperties.getProperty(PASSWORD_DISABLE_PERIOD);
        try 
        {
            if (!StringUtil.isEmpty(passwordDisable))
            {
                passwordDisablePeriod = Integer.parseInt(passwordDisable);
            }
        } 
        catch (NumberFormatException e) 
        {
            smLogger.error("Could not read password disable period", e);
        }

        int passwordDeletePeriod = 0;
        String passwordDelete = smProperties.getProperty(PASSWORD_DELETE_PERIOD);
        try 
        {
            if (!StringUtil.isEmpty(passwordDelete))
            {
                passwordDeletePeriod = Integer.parseInt(passwordDelete);
            }
        } catch (NumberFormatException e) {
            smLogger.error("Could not read password delete period", e);
        }

        smConfigData.setPasswordExpiryPeriod(passwordExpiryPeriod);
        smConfigData.setPasswordWarningPeriod(passwordWarningPeriod);
        smConfigData.setPasswordDisablePeriod(passwordDisablePeriod);
        smConfigData.setPasswordDeletePeriod(passwordDeletePeriod);
        smConfigData.setUsersWithNoExpiryPassword(smProperties.getProperty(USERS_WITH_NO_EXPIRY_PASSWORD));
        smConfigData.setDisableTypeRestricted(smProperties.getProperty(DISABLE_TYPE_RESTRICTED));
        smConfigData.setDisableTypeUnrestricted(smProperties.getProperty(DISABLE_TYPE_UNRESTRICTED));
    }

    /**
     * A blank value, or one TimeZoneHandler cannot convert, is replaced by the JVM default time
     * zone turned into a string by the same handler. A valid configured string is stored exactly
     * as written.
     */
    private static void setDisplayTimezone() 
    {
        String displayTimezone = smProperties.getProperty(DISPLAY_TIMEZONE);
        TimeZone defaultTimezone = TimeZone.getDefault();
        TimeZoneHandler handler = new TimeZoneHandler();

        if (StringUtil.isEmptyContents(displayTimezone))
        {
            smLogger.warn("Property " + DISPLAY_TIMEZONE + " is not defined - using the default Timezone of this host:" + defaultTimezone);
            displayTimezone = handler.convertToString(defaultTimezone);
        }
        else if (handler.convertFromString(displayTimezone) == null)
        {
            smLogger.warn("Value of property " + DISPLAY_TIMEZONE + ", [" + displayTimezone + "], is not valid - "
                + "using the default Timezone of this host: " + defaultTimezone);
            displayTimezone = handler.convertToString(defaultTimezone);
        }

        smConfigData.setDisplayTimezone(displayTimezone);
    }

    /**
     * Shared integer reader. An empty or missing value returns the default silently, and a
     * non-numeric value returns it with an error naming the key. For example,
     * getInt("ctf.indexingTimeout", 5) with "abc" returns 5.
     */
    private static int getInt(String key, int defaultValue)
    {
        int propertyValue = defaultValue;
        String propertyString = smProperties.getProperty(key);
        try
        {
            if (!StringUtil.isEmpty(propertyString))
            {
                propertyValue = Integer.parseInt(propertyString);
            }
        }
        catch (NumberFormatException e)
        {
            smLogger.error("Could not read " + key + " from config file.  Using default.", e);
        }
        return propertyValue;
    }

    private static void setScmUserEncryptedPassword()
    {
        String scmUserPwd = smProperties.getProperty(SCM_USER_ENCRYPTED_PASSWORD);
        // A missing or empty property selects the built-in default value; otherwise the configured
        // string is stored unchanged.
        if (StringUtil.isEmpty(scmUserPwd)) 
        {
            smConfigData.setScmUserEncryptedPassword("5kbVcx/7hkP3PE1Akf7Dgm=="); //default password value
        } 
        else 
        {
            smConfigData.setScmUserEncryptedPassword(scmUserPwd);
        }
    }

    private static void setScmAdminPassword()
    {
        String scmUserPwd = smProperties.getProperty(SCM_ADMIN_PASSWORD);
        smConfigData.setScmAdminPassword(scmUserPwd);
    }

    private static int getSearchIndexThreadsPoolNumber() 
    {
        return new Integer(smProperties.getProperty(MAXIMUM_CONCURRENT_INDEXER_THREADS)).intValue();
    }
}
