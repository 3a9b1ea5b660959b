package com.jalvinex.sf.server.services.configuration;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;

import java.io.Serializable;

/**
 * Holds the site-wide configuration settings as one entity object. Each setting has a getter, a
 * setter and a private compare helper. All fields are primitives or Strings, so a field-by-field
 * copy of this class's own state shares nothing mutable. A new instance starts with 0 for numbers,
 * false for flags and null for strings until each value is set.
 */
public class ConfigurationDO extends EntityDO implements Cloneable, Serializable {

    /** The list of explicitly forbidden passwords */
    private String forbiddenPassword;

    /** Flag indicating whether the domain home can be accessed anonymously */
    private boolean allowAnonymousAccessToDomainHome;

    /** Content to be included in the body of rejected artifacts */
    private String artifactRejectContent;

    /** Maximum size of file which can be attached to discussion */
    private double discussionMaxAttachmentSize;

    /** List of headers which are to be added to discussion */
    private String discussionAddHeaders;

    /** List of headers which are to be removed from discussion */
    private String discussionRemoveHeaders;

    /** List of headers which if discovered in discussion will be rejected */
    private String discussionRejectHeaders;

    /** Content to be included in the body of rejected mails */
    private String discussionRejectContent;

    /** List of mime types which if discovered in discussion message will be rejected */
    private String discussionRejectMimeTypes;

    /** List of mime types which if discovered in discussion message will be deleted */
    private String discussionDropMimeTypes;

    /** DiscussionEmailMonitoring value */
    private int discussionEmailMonitoring;

    /** DiscussionEmailPosting value */
    private int discussionEmailPosting;

    /** DiscussionWebPosting value */
    private int discussionWebPosting;

    /** Maximum size of file which can be uploaded to documents */
    private double documentMaxFileUploadSize;

    /** Default project access */
    private String defaultProjectAccess;

    /** Are the project access levels editable */
    private boolean projectAccessEditable;

    /** Request header that should be used for getting remote host. */
    private String requestHeaderForRemoteHost;

    /** Flag indicating whether only session cookies are used */
    private boolean sessionCookiesOnly;

    /** List of users who do not need to expire their passwords */
    private String usersWithNoExpiryPassword;

    /** Period before a password expires */
    private int passwordExpiryPeriod;

    /** Period before the expiry of a password
     *  during which warnings are generated */
    private int passwordWarningPeriod;

    /** Period before the expiry of the
     *  password after which the account gets disabled */
    private int passwordDisablePeriod;

    /** Period before the expiry of the password
     *  after which the account gets deleted */
    private int passwordDeletePeriod;

    /** List of item types to be disabled if the Restricted Disable Fields is checked */
    private String disableTypeRestricted;

    /** List of item types to be disabled if the UnRestricted Disable Fields is checked */
    private String disableTypeUnrestricted;

    /** Is the creation of any Integration Servers disabled (true/false) */
    private boolean isIntegrationServersCreationDisabled;

    /** The way the timezone is to displayed in the interface */
    private String displayTimezone;

    /** The file where the MimeTypes are listed */
    private String mimeTypeFiles;

    /** The threshold time for the query to be logged */
    private long logQueryTimeThreshold;

    /** Batch size for planning folder tree view */
    private int batchSizePlanningFolderTreeView;

    /** Maximum number of pages to fetch for planning folder tree view */
    private int maxNumberPagesPlanningFolderTreeView;

    /** Batch size for planning folder tree view for Internet Explorer 6 and Internet Explorer 7*/
    private int batchSizePlanningFolderTreeViewIE6IE7;

    /** Maximum number of pages to fetch for planning folder tree view for Internet Explorer 6 and Internet Explorer 7*/
    private int maxNumberPagesPlanningFolderTreeViewIE6IE7;

    /** Flag indicating whether custom event handlers should be enabled */
    private boolean enableCustomEventHandlers;

    /** Flag indicating whether report generation is enabled */
    private boolean reportsEnableReportGeneration;

    /** Flag indicating whether the lifecycle metrics to reports should be enabled */
    private boolean reportsEnableLifeCycleMetrics;

    /** Flag indicating whether user needs permission to view full user details */
    private boolean needPermissionToViewFullUserDetails;

    /** Secret key of the integrated application */
    private String integratedAppSecretKey;

    /** Minimum number of characters to make up a username */
    private int minimumUsernameLength;

    /** Whether the WYSIWYG editor is enabled for the wiki */
    private boolean isWikiWysiwygEditorEnabled;
	
	/** The maximum number of retransmissions of commands to replicas. */
	private int maxNumberReplicaCommandRetransmissions;

    /** Maximum number of entries in the user resource cache **/
    private int userResourceCacheMaxSizeLimit;

    /**
     * Compares the username-in-password setting of this object and otherDO through their getters
     * rather than the fields, so an overriding getter in a subclass changes the result. otherDO
     * must not be null, because calling its getter would throw a NullPointerException.
     */
    private boolean compareAllowUsernameInPassword(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getAllowUsernameInPassword(), otherDO.getAllowUsernameInPassword());
    }

    public String getForbiddenPassword() {
        return forbiddenPassword;
    }

    public void setForbiddenPassword(final String forbiddenPassword) {
        this.forbiddenPassword = forbiddenPassword;
    }

    /**
     * This helper and every compare helper below follow the same pattern: read the value from both
     * objects through the getters and pass both to DOUtil.compare. Like the first helper, each one
     * needs a non-null otherDO. Which DOUtil.compare overload runs depends on the getter's
     * declared type, so changing a field between String, boolean, int, long and double also
     * changes the comparison used.
     */
    private boolean compareForbiddenPassword(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getForbiddenPassword(), otherDO.getForbiddenPassword());
    }

    /**
     * Boolean settings here use a get prefix instead of is, so bean-style lookups find them
     * through these getX methods.
     */
    public boolean getAllowAnonymousAccessToDomainHome() {
        return allowAnonymousAccessToDomainHome;
    }

    public void setAllowAnonymousAccessToDomainHome(final boolean allowAnonymousAccessToDomainHome) {
        this.allowAnonymousAccessToDomainHome = allowAnonymousAccessToDomainHome;
    }

    private boolean compareAllowAnonymousAccessToDomainHome(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getAllowAnonymousAccessToDomainHome(), otherDO.getAllowAnonymousAccessToDomainHome());
    }

    public String getArtifactRejectContent() {
        return artifactRejectContent;
    }

    public void setArtifactRejectContent(final String artifactRejectContent) {
        this.artifactRejectContent = artifactRejectContent;
    }

    private boolean compareArtifactRejectContent(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getArtifactRejectContent(), otherDO.getArtifactRejectContent());
    }

    /**
     * The size is held as a double, so fractional limits can be stored; the unit is set by whoever
     * fills this object.
     */
    public double getDiscussionMaxAttachmentSize() {
        return discussionMaxAttachmentSize;
    }

    /**
     * Any double is stored as given, including zero and negative values; no range check is made
     * here.
     */
    public void setDiscussionMaxAttachmentSize(final double discussionMaxAttachmentSize) {
        this.discussionMaxAttachmentSize = discussionMaxAttachmentSize;
    }

    /**
     * Both values are doubles, so the double overload of DOUtil.compare decides what counts as
     * equal.
     */
    private boolean compareDiscussionMaxAttachmentSize(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDiscussionMaxAttachmentSize(), otherDO.getDiscussionMaxAttachmentSize());
    }

    public String getDiscussionAddHeaders() {
        return discussionAddHeaders;
    }

    public void setDiscussionAddHeaders(final String discussionAddHeaders) {
        this.discussionAddHeaders = discussionAddHeaders;
    }

    private boolean compareDiscussionAddHeaders(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDiscussionAddHeaders(), otherDO.getDiscussionAddHeaders());
    }

    public String getDiscussionRemoveHeaders() {
        return discussionRemoveHeaders;
    }

    public void setDiscussionRemoveHeaders(final String discussionRemoveHeaders) {
        this.discussionRemoveHeaders = discussionRemoveHeaders;
    }

    private boolean compareDiscussionRemoveHeaders(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDiscussionRemoveHeaders(), otherDO.getDiscussionRemoveHeaders());
    }

    public String getDiscussionRejectHeaders() {
        return discussionRejectHeaders;
    }

    public void setDiscussionRejectHeaders(final String discussionRejectHeaders) {
        this.discussionRejectHeaders = discussionRejectHeaders;
    }

    private boolean compareDiscussionRejectHeaders(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDiscussionRejectHeaders(), otherDO.getDiscussionRejectHeaders());
    }

    public String getDiscussionRejectContent() {
        return discussionRejectContent;
    }

    public void setDiscussionRejectContent(final String discussionRejectContent) {
        this.discussionRejectContent = discussionRejectContent;
    }

    private boolean compareDiscussionRejectContent(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDiscussionRejectContent(), otherDO.getDiscussionRejectContent());
    }

    public String getDiscussionRejectMimeTypes() {
        return discussionRejectMimeTypes;
    }

    public void setDiscussionRejectMimeTypes(final String discussionRejectMimeTypes) {
        this.discussionRejectMimeTypes = discussionRejectMimeTypes;
    }

    private boolean compareDiscussionRejectMimeTypes(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDiscussionRejectMimeTypes(), otherDO.getDiscussionRejectMimeTypes());
    }

    public String getDiscussionDropMimeTypes() {
        return discussionDropMimeTypes;
    }

    public void setDiscussionDropMimeTypes(final String discussionDropMimeTypes) {
        this.discussionDropMimeTypes = discussionDropMimeTypes;
    }

    private boolean compareDiscussionDropMimeTypes(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDiscussionDropMimeTypes(), otherDO.getDiscussionDropMimeTypes());
    }

    /**
     * This value is a plain int with no named constants in this class; its meaning is decided by
     * the code that reads it.
     */
    public int getDiscussionEmailMonitoring() {
        return discussionEmailMonitoring;
    }

    public void setDiscussionEmailMonitoring(final int discussionEmailMonitoring) {
        this.discussionEmailMonitoring = discussionEmailMonitoring;
    }

    private boolean compareDiscussionEmailMonitoring(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDiscussionEmailMonitoring(), otherDO.getDiscussionEmailMonitoring());
    }

    public int getDiscussionEmailPosting() {
        return discussionEmailPosting;
    }

    public void setDiscussionEmailPosting(final int discussionEmailPosting) {
        this.discussionEmailPosting = discussionEmailPosting;
    }

    private boolean compareDiscussionEmailPosting(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDiscussionEmailPosting(), otherDO.getDiscussionEmailPosting());
    }

    public int getDiscussionWebPosting() {
        return discussionWebPosting;
    }

    public void setDiscussionWebPosting(final int discussionWebPosting) {
        this.discussionWebPosting = discussionWebPosting;
    }

    private boolean compareDiscussionWebPosting(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDiscussionWebPosting(), otherDO.getDiscussionWebPosting());
    }

    /**
     * Held as a double like the discussion attachment limit; the two limits are stored and
     * compared separately.
     */
    public double getDocumentMaxFileUploadSize() {
        return documentMaxFileUploadSize;
    }

    public void setDocumentMaxFileUploadSize(final double documentMaxFileUploadSize) {
        this.documentMaxFileUploadSize = documentMaxFileUploadSize;
    }

    private boolean compareDocumentMaxFileUploadSize(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDocumentMaxFileUploadSize(), otherDO.getDocumentMaxFileUploadSize());
    }

    /**
     * The access level is held as free text; nothing here limits it to a fixed set of values.
     */
    public String getDefaultProjectAccess() {
        return defaultProjectAccess;
    }

    public void setDefaultProjectAccess(final String defaultProjectAccess) {
        this.defaultProjectAccess = defaultProjectAccess;
    }

    private boolean compareDefaultProjectAccess(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDefaultProjectAccess(), otherDO.getDefaultProjectAccess());
    }

    public boolean getProjectAccessEditable() {
        return projectAccessEditable;
    }

    public void setProjectAccessEditable(final boolean projectAccessEditable) {
        this.projectAccessEditable = projectAccessEditable;
    }

    private boolean compareProjectAccessEditable(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getProjectAccessEditable(), otherDO.getProjectAccessEditable());
    }

    public String getRequestHeaderForRemoteHost() {
        return requestHeaderForRemoteHost;
    }

    public void setRequestHeaderForRemoteHost(final String requestHeaderForRemoteHost) {
        this.requestHeaderForRemoteHost = requestHeaderForRemoteHost;
    }

    private boolean compareRequestHeaderForRemoteHost(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getRequestHeaderForRemoteHost(), otherDO.getRequestHeaderForRemoteHost());
    }

    public boolean getSessionCookiesOnly() {
        return sessionCookiesOnly;
    }

    public void setSessionCookiesOnly(final boolean sessionCookiesOnly) {
        this.sessionCookiesOnly = sessionCookiesOnly;
    }

    private boolean compareSessionCookiesOnly(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getSessionCookiesOnly(), otherDO.getSessionCookiesOnly());
    }

    /**
     * The list is held as a single String; how entries are separated is decided by the code that
     * reads it.
     */
    public String getUsersWithNoExpiryPassword() {
        return usersWithNoExpiryPassword;
    }

    public void setUsersWithNoExpiryPassword(final String usersWithNoExpiryPassword) {
        this.usersWithNoExpiryPassword = usersWithNoExpiryPassword;
    }

    private boolean compareUsersWithNoExpiryPassword(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getUsersWithNoExpiryPassword(), otherDO.getUsersWithNoExpiryPassword());
    }

    /**
     * The four password periods are independent ints. This class does not enforce any order among
     * the warning, disable and delete periods, or relate them to the expiry period.
     */
    public int getPasswordExpiryPeriod() {
        return passwordExpiryPeriod;
    }

    /**
     * Any int is stored as given, including zero and negative values; the same holds for the other
     * period setters.
     */
    public void setPasswordExpiryPeriod(final int passwordExpiryPeriod) {
        this.passwordExpiryPeriod = passwordExpiryPeriod;
    }

    private boolean comparePasswordExpiryPeriod(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getPasswordExpiryPeriod(), otherDO.getPasswordExpiryPeriod());
    }

    public int getPasswordWarningPeriod() {
        return passwordWarningPeriod;
    }

    public void setPasswordWarningPeriod(final int passwordWarningPeriod) {
        this.passwordWarningPeriod = passwordWarningPeriod;
    }

    private boolean comparePasswordWarningPeriod(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getPasswordWarningPeriod(), otherDO.getPasswordWarningPeriod());
    }

    public int getPasswordDisablePeriod() {
        return passwordDisablePeriod;
    }

    public void setPasswordDisablePeriod(final int passwordDisablePeriod) {
        this.passwordDisablePeriod = passwordDisablePeriod;
    }

    private boolean comparePasswordDisablePeriod(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getPasswordDisablePeriod(), otherDO.getPasswordDisablePeriod());
    }

    public int getPasswordDeletePeriod() {
        return passwordDeletePeriod;
    }

    public void setPasswordDeletePeriod(final int passwordDeletePeriod) {
        this.passwordDeletePeriod = passwordDeletePeriod;
    }

    private boolean comparePasswordDeletePeriod(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getPasswordDeletePeriod(), otherDO.getPasswordDeletePeriod());
    }

    public String getDisableTypeRestricted() {
        return disableTypeRestricted;
    }

    public void setDisableTypeRestricted(final String disableTypeRestricted) {
        this.disableTypeRestricted = disableTypeRestricted;
    }

    private boolean compareDisableTypeRestricted(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDisableTypeRestricted(), otherDO.getDisableTypeRestricted());
    }

    public String getDisableTypeUnrestricted() {
        return disableTypeUnrestricted;
    }

    public void setDisableTypeUnrestricted(final String disableTypeUnrestricted) {
        this.disableTypeUnrestricted = disableTypeUnrestricted;
    }

    private boolean compareDisableTypeUnrestricted(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDisableTypeUnrestricted(), otherDO.getDisableTypeUnrestricted());
    }

    /**
     * The field name already starts with is, so the getter is
     * getIsIntegrationServersCreationDisabled and the bean property name keeps the is prefix.
     */
    public boolean getIsIntegrationServersCreationDisabled() {
        return isIntegrationServersCreationDisabled;
    }

    public void setIsIntegrationServersCreationDisabled(final boolean isIntegrationServersCreationDisabled) {
        this.isIntegrationServersCreationDisabled = isIntegrationServersCreationDisabled;
    }

    private boolean compareIsIntegrationServersCreationDisabled(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getIsIntegrationServersCreationDisabled(), otherDO.getIsIntegrationServersCreationDisabled());
    }

    public String getDisplayTimezone() {
        return displayTimezone;
    }

    public void setDisplayTimezone(final String displayTimezone) {
        this.displayTimezone = displayTimezone;
    }

    private boolean compareDisplayTimezone(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDisplayTimezone(), otherDO.getDisplayTimezone());
    }

    public String getMimeTypeFiles() {
        return mimeTypeFiles;
    }

    public void setMimeTypeFiles(final String mimeTypeFiles) {
        this.mimeTypeFiles = mimeTypeFiles;
    }

    private boolean compareMimeTypeFiles(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getMimeTypeFiles(), otherDO.getMimeTypeFiles());
    }

    /**
     * The threshold is a long, unlike the int settings around it, so values above the int range
     * fit.
     */
    public long getLogQueryTimeThreshold() {
        return logQueryTimeThreshold;
    }

    public void setLogQueryTimeThreshold(final long logQueryTimeThreshold) {
        this.logQueryTimeThreshold = logQueryTimeThreshold;
    }

    /**
     * Both values are longs, so the long overload of DOUtil.compare is used here.
     */
    private boolean compareLogQueryTimeThreshold(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getLogQueryTimeThreshold(), otherDO.getLogQueryTimeThreshold());
    }

    /**
     * The batch size and the maximum page count are set separately; neither setter checks the
     * other value.
     */
    public int getBatchSizePlanningFolderTreeView() {
        return batchSizePlanningFolderTreeView;
    }

    public void setBatchSizePlanningFolderTreeView(final int batchSizePlanningFolderTreeView) {
        this.batchSizePlanningFolderTreeView = batchSizePlanningFolderTreeView;
    }

    private boolean compareBatchSizePlanningFolderTreeView(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getBatchSizePlanningFolderTreeView(), otherDO.getBatchSizePlanningFolderTreeView());
    }

    public int getMaxNumberPagesPlanningFolderTreeView() {
        return maxNumberPagesPlanningFolderTreeView;
    }

    public void setMaxNumberPagesPlanningFolderTreeView(final int maxNumberPagesPlanningFolderTreeView) {
        this.maxNumberPagesPlanningFolderTreeView = maxNumberPagesPlanningFolderTreeView;
    }

    private boolean compareMaxNumberPagesPlanningFolderTreeView(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getMaxNumberPagesPlanningFolderTreeView(), otherDO.getMaxNumberPagesPlanningFolderTreeView());
    }

    /**
     * This pair mirrors the general tree-view batch settings but is stored and compared
     * independently, so changing one pair leaves the other as it was.
     */
    public int getBatchSizePlanningFolderTreeViewIE6IE7() {
        return batchSizePlanningFolderTreeViewIE6IE7;
    }

    public void setBatchSizePlanningFolderTreeViewIE6IE7(final int batchSizePlanningFolderTreeViewIE6IE7) {
        this.batchSizePlanningFolderTreeViewIE6IE7 = batchSizePlanningFolderTreeViewIE6IE7;
    }

    private boolean compareBatchSizePlanningFolderTreeViewIE6IE7(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getBatchSizePlanningFolderTreeViewIE6IE7(), otherDO.getBatchSizePlanningFolderTreeViewIE6IE7());
    }

    public int getMaxNumberPagesPlanningFolderTreeViewIE6IE7() {
        return maxNumberPagesPlanningFolderTreeViewIE6IE7;
    }

    public void setMaxNumberPagesPlanningFolderTreeViewIE6IE7(final int maxNumberPagesPlanningFolderTreeViewIE6IE7) {
        this.maxNumberPagesPlanningFolderTreeViewIE6IE7 = maxNumberPagesPlanningFolderTreeViewIE6IE7;
    }

    private boolean compareMaxNumberPagesPlanningFolderTreeViewIE6IE7(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getMaxNumberPagesPlanningFolderTreeViewIE6IE7(), otherDO.getMaxNumberPagesPlanningFolderTreeViewIE6IE7());
    }

    public boolean getEnableCustomEventHandlers() {
        return enableCustomEventHandlers;
    }

    public void setEnableCustomEventHandlers(final boolean enableCustomEventHandlers) {
        this.enableCustomEventHandlers = enableCustomEventHandlers;
    }

    private boolean compareEnableCustomEventHandlers(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getEnableCustomEventHandlers(), otherDO.getEnableCustomEventHandlers());
    }

    public boolean getReportsEnableReportGeneration() {
        return reportsEnableReportGeneration;
    }

    public void setReportsEnableReportGeneration(final boolean reportsEnableReportGeneration) {
        this.reportsEnableReportGeneration = reportsEnableReportGeneration;
    }

    private boolean compareReportsEnableReportGeneration(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getReportsEnableReportGeneration(), otherDO.getReportsEnableReportGeneration());
    }

    public boolean getReportsEnableLifeCycleMetrics() {
        return reportsEnableLifeCycleMetrics;
    }

    public void setReportsEnableLifeCycleMetrics(final boolean reportsEnableLifeCycleMetrics) {
        this.reportsEnableLifeCycleMetrics = reportsEnableLifeCycleMetrics;
    }

    private boolean compareReportsEnableLifeCycleMetrics(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getReportsEnableLifeCycleMetrics(), otherDO.getReportsEnableLifeCycleMetrics());
    }

    public boolean getNeedPermissionToViewFullUserDetails() {
        return needPermissionToViewFullUserDetails;
    }

    public void setNeedPermissionToViewFullUserDetails(final boolean needPermissionToViewFullUserDetails) {
        this.needPermissionToViewFullUserDetails = needPermissionToViewFullUserDetails;
    }

    private boolean compareNeedPermissionToViewFullUserDetails(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getNeedPermissionToViewFullUserDetails(), otherDO.getNeedPermissionToViewFullUserDetails());
    }

    /**
     * The key is returned as the stored String reference, with no masking.
     */
    public String getIntegratedAppSecretKey() {
        return integratedAppSecretKey;
    }

    public void setIntegratedAppSecretKey(final String integratedAppSecretKey) {
        this.integratedAppSecretKey = integratedAppSecretKey;
    }

    /**
     * The key is compared like any other String setting.
     */
    private boolean compareIntegratedAppSecretKey(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getIntegratedAppSecretKey(), otherDO.getIntegratedAppSecretKey());
    }

    /**
     * Reads the field through this explicitly; the value is an int with no lower bound enforced
     * here.
     */
    public int getMinimumUsernameLength() {
        return this.minimumUsernameLength;
    }

    /**
     * Any int is accepted, including zero or negative values.
     */
    public void setMinimumUsernameLength(final int newValue) {
        this.minimumUsernameLength = newValue;
    }

    private boolean compareMinimumUsernameLength(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getMinimumUsernameLength(), otherDO.getMinimumUsernameLength());
    }

    /**
     * Same naming rule as the integration-server flag: the is prefix is part of the property name.
     */
    public boolean getIsWikiWysiwygEditorEnabled() {
        return isWikiWysiwygEditorEnabled;
    }

    public void setIsWikiWysiwygEditorEnabled(final boolean isWikiWysiwygEditorEnabled) {
        this.isWikiWysiwygEditorEnabled = isWikiWysiwygEditorEnabled;
    }

    private boolean compareIsWikiWysiwygEditorEnabled(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getIsWikiWysiwygEditorEnabled(), otherDO.getIsWikiWysiwygEditorEnabled());
    }
	/**
	 * The count is stored as given; zero and negative values are not rejected here.
	 */
	public int getMaxNumberReplicaCommandRetransmissions() {
		return maxNumberReplicaCommandRetransmissions;
	}
	/**
	 * Unlike the other setters, the parameter is not final, but it is only assigned to the field.
	 */
	public void setMaxNumberReplicaCommandRetransmissions(int maxNumberReplicaCommandRetransmissions) {
		this.maxNumberReplicaCommandRetransmissions = maxNumberReplicaCommandRetransmissions;
	}
	/**
	 * Follows the same getter-based pattern as the other helpers and needs a non-null otherDO.
	 */
	private boolean compareMaxNumberReplicaCommandRetransmissions(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getMaxNumberReplicaCommandRetransmissions(), otherDO.getMaxNumberReplicaCommandRetransmissions());
    }

    /**
     * The cache limit is an int; this class does not check that it is positive.
     */
    public int getUserResourceCacheMaxSizeLimit() {
        return userResourceCacheMaxSizeLimit;
    }

    public void setUserResourceCacheMaxSizeLimit(final int userResourceCacheMaxSizeLimit) {
        this.userResourceCacheMaxSizeLimit = userResourceCacheMaxSizeLimit;
    }

    /**
     * Like every helper above, this one compares through the getters and needs a non-null otherDO.
     */
    private boolean compareUserResourceCacheMaxSizeLimit(final ConfigurationDO otherDO) {
        return DOUtil.compare(this.getUserResourceCacheMaxSizeLimit(), otherDO.getUserResourceCacheMaxSizeLimit());
    }
}
