package com.jalvinex.sf.server.services.configuration;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Configuration domain object.
 */
public class ConfigurationDO extends EntityDO implements Cloneable, Serializable
{
    /**
     * Changing this value makes instances serialized under the current value fail to deserialize
     * with an InvalidClassException.
     */
    private static final long serialVersionUID = -3494672415589472086L;

    /**
     * No field has an initializer, so until a setter runs every reference field is null, every
     * number is zero and every flag is false. A caller cannot tell an unset value from an explicit
     * zero or false.
     */
    private String serverName;

    private String systemEmail;

    private String systemEmailName;

    private String adminEmail;

    private String rootUrl;

    private String searchRmiHost;

    private String searchRmiPort;

    private int soapSessionTimeout;

    private String fileStorageLocation;

    private String avatarsLocation;

    private String MTAHost;

    private Locale systemDefaultLocale;

    /**
     * Raw type, so the compiler checks nothing about what the elements are. Any cast done when
     * reading an element is checked only at run time.
     */
    private ArrayList systemSupportedLocales;

    private String userAccountRestricted;

    private String mailCharacterEncodingAscii;

    private String mailTransferEncodingAscii;

    private String mailCharacterEncodingMultibyte;

    private String mailTransferEncodingMultibyte;

    private String systemDefaultExportEncoding;

    /**
     * Accessors for the flags whose names start with "is" keep that prefix, so they are
     * getIsUsingExternalUserAuthentication and setIsUsingExternalUserAuthentication. Bean-style
     * property lookups must use the name with the prefix.
     */
    private boolean isUsingExternalUserAuthentication;

    private boolean isAllowNoPasswordOnUserCreation;

    private boolean useBrowserCachePassword;

    private boolean disableUserSelfCreation;

    private boolean isActivityGraphDisabled;

    private boolean approveNewUserAccounts;

    private int minimumPasswordLength;

    private boolean passwordRequiresMixedCase;

    private boolean passwordRequiresNonAlphaNum;

    private boolean passwordRequiresNumber;

    private String safeDownloadMode;

    private String version;

    private String hotfix;

    private boolean isBlackduckEnabled;

    private boolean isPlanningToolEnabled;

    private boolean isHostedMode;

    private boolean disableDocumentReview;

    private boolean isRelaxedUsernameMode;

    private boolean disableDocumentStatusButton;

    private int maxPostsPerMinute;

    private String dotnetUser;

    private String dotnetPassword;

    private boolean requireAssociationOnDocumentCreate;

    private String allowedAssociationTypeOnDocumentCreate;

    private boolean requireArtifactToBeOpenOnDocumentAssociation;

    private String dotnetServiceUrl;

    private boolean isRequireEula;

    private String dotnetServiceName;

    /**
     * Raw List like systemSupportedLocales above, so element types are not checked at compile
     * time. The same holds for quickLinks.
     */
    private List siteLinks;

    private List quickLinks;

    private boolean disableVelocityCache;

    private int maxReportRows;

    private String activationCodeTimeout;

    private String initialPasswordChangeActivationCodeTimeout;

    private boolean topButtons;

    private boolean showMonitoringStatus;

    private boolean restrictCreateProjectTemplate;

    private boolean restrictCreateProject;

    private boolean restrictJoinProject;

    private int artifactListLimit;

    private int soapArtifactListLimit;

    private boolean restrictEditProjectName;

    private boolean restrictManageProjectCategory;

    private boolean isLinuxUsernameMode;

    private boolean isEnableDependencyWithOneEditPermission;

    private String overridesDir;

    private String autoUpdateFile;

    private boolean isSaasMode;

    private String helpAvailability;

    private boolean showProjectTemplateDetailToNonSiteAdmins;

    private boolean monitoringEmailFromAdministrator;

    private boolean monitoringEmailCcSelfDefault;

    private String pluggableConfigDir;

    private String pluggableIconDir;

    private String projectPathSeparator;

    private String soapSharedSecret;

    private boolean disableProfileDetail;

    private boolean disableProfilePicture;

    private boolean searchSuppressArchiveSubDocs;

    private long searchMaxFileSize;

    private int documentOnlineEditableMaxFilesize;

    private boolean disablePlanningFolderSnapshot;

    private int numberTrackerIcons;

    private int textFlexFieldMaxLength;

    private boolean includeOrganizationField;

    private boolean isOrganizationEditable;

    private boolean enableRss;

    private boolean enableDiscussionFeed;

    private boolean enableNewsFeed;

    private boolean enableTrackerFeed;

    private boolean requireRandomAdminPassword;

    private boolean requireUserPasswordChange;

    private boolean requirePasswordSecurity;

    private String passwordControlEffectiveDate;

    private String dictionarySource;

    private int loginAttemptLock;

    private int passwordHistoryAge;

    private boolean allowPasswordDictionaryWord;

    private boolean allowUsernameInPassword;

    private String forbiddenPassword;

    private boolean allowAnonymousAccessToDomainHome;

    private String artifactRejectContent;

    private double discussionMaxAttachmentSize;

    private String discussionAddHeaders;

    private String discussionRemoveHeaders;

    private String discussionRejectHeaders;

    private String discussionRejectContent;

    private String discussionRejectMimeTypes;

    private String discussionDropMimeTypes;

    private int discussionEmailMonitoring;

    private int discussionEmailPosting;

    private int discussionWebPosting;

    private double documentMaxFileUploadSize;

    private String defaultProjectAccess;

    private boolean projectAccessEditable;

    private String requestHeaderForRemoteHost;

    private boolean sessionCookiesOnly;

    private String usersWithNoExpiryPassword;

    private int passwordExpiryPeriod;

    private int passwordWarningPeriod;

    private int passwordDisablePeriod;

    private int passwordDeletePeriod;

    private String disableTypeRestricted;

    private String disableTypeUnrestricted;

    private boolean isIntegrationServersCreationDisabled;

    private String displayTimezone;

    private String mimeTypeFiles;

    private long logQueryTimeThreshold;

    private int batchSizePlanningFolderTreeView;

    private int maxNumberPagesPlanningFolderTreeView;

    private int batchSizePlanningFolderTreeViewIE6IE7;

    private int maxNumberPagesPlanningFolderTreeViewIE6IE7;

    private boolean enableCustomEventHandlers;

    private boolean reportsEnableReportGeneration;

    private boolean reportsEnableLifeCycleMetrics;

    private boolean needPermissionToViewFullUserDetails;

    private String integratedAppSecretKey;

    private int minimumUsernameLength;

    private boolean isWikiWysiwygEditorEnabled;

    private int maxNumberReplicaCommandRetransmissions;

    private int userResourceCacheMaxSizeLimit;

    private String applicationHost;

    private String discussionForumEditor;

    private String discussionPostEditor;

    private String artifactDescEditor;

    private String planningFolderDescEditor;

    private String documentTextEditor;

    private boolean datamartEnabled;

    private boolean codeSearchEnabled;

    private String codeSightUrl;

    private int codeSightSearchResultsLimit;

    private String codeSightAdminUsername;

    private String codeSightAdminPassword;

    private String scmUserEncryptedPassword;

    private String scmAdminPassword;

    private int maximumConcurrentIndexerThreads;

    private int filterDropdownMaxSelection;

    private boolean userMonitoringRemoveEnabled;

    private int planningBoardSwimLaneLimit;

    private int paginationBatchSize;

    private boolean isSoapRedirectPostOnlyMode;

    private boolean enableBccMonitoring;

    private int bccMailBatchSize;

    private boolean onlySiteAdminCanEditSingleSignOn;

    private String helpTopicPath;

    private boolean notifySiteAdminsForSiteActivities;

    private boolean suppressCtfUserNameHeader;

    private int indexingTimeout;

    /**
     * Returns a field-by-field copy of this configuration. Every field declared above has a
     * matching setter call below. A new field needs its own line here, or the copy keeps whatever
     * super.clone() left in it.
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // The cast only succeeds if super.clone() returns an instance of the runtime class.
        // Object.clone() does, as long as the class implements Cloneable, which this one declares.
        ConfigurationDO cloneObj = (ConfigurationDO) super.clone();
        // Values are passed through the setters rather than assigned directly, so anything a
        // setter does also applies to the copy. The call order follows the field declarations and
        // carries no dependency between fields.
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
        cloneObj.setSystemDefaultLocale(getSystemDefaultLocale());
        // The copy receives whatever the getter returns for the locale list. No new list is built
        // here, and the same applies to siteLinks and quickLinks.
        cloneObj.setSystemSupportedLocales(getSystemSupportedLocales());
        cloneObj.setUserAccountRestricted(getUserAccountRestricted());
        cloneObj.setMailCharacterEncodingAscii(getMailCharacterEncodingAscii());
        cloneObj.setMailTransferEncodingAscii(getMailTransferEncodingAscii());
        cloneObj.setMailCharacterEncodingMultibyte(getMailCharacterEncodingMultibyte());
        cloneObj.setMailTransferEncodingMultibyte(getMailTransferEncodingMultibyte());
        cloneObj.setSystemDefaultExportEncoding(getSystemDefaultExportEncoding());
        cloneObj.setIsUsingExternalUserAuthentication(getIsUsingExternalUserAuthentication());
        cloneObj.setIsAllowNoPasswordOnUserCreation(getIsAllowNoPasswordOnUserCreation());
        cloneObj.setUseBrowserCachePassword(getUseBrowserCachePassword());
        cloneObj.setDisableUserSelfCreation(getDisableUserSelfCreation());
        cloneObj.setIsActivityGraphDisabled(getIsActivityGraphDisabled());
        cloneObj.setApproveNewUserAccounts(getApproveNewUserAccounts());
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
        // Credential and secret values are copied into the clone like any other field. The same
        // goes for soapSharedSecret, integratedAppSecretKey and the password fields below. None of
        // these fields is transient, so they are also part of the serialized form.
        cloneObj.setDotnetPassword(getDotnetPassword());
        cloneObj.setRequireAssociationOnDocumentCreate(getRequireAssociationOnDocumentCreate());
        cloneObj.setAllowedAssociationTypeOnDocumentCreate(getAllowedAssociationTypeOnDocumentCreate());
        cloneObj.setRequireArtifactToBeOpenOnDocumentAssociation(getRequireArtifactToBeOpenOnDocumentAssociation());
        cloneObj.setDotnetServiceUrl(getDotnetServiceUrl());
        cloneObj.setIsRequireEula(getIsRequireEula());
        cloneObj.setDotnetServiceName(getDotnetServiceName());
        cloneObj.setSiteLinks(getSiteLinks());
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
        cloneObj.setSoapSharedSecret(getSoapSharedSecret());
        cloneObj.setDisableProfileDetail(getDisableProfileDetail());
        cloneObj.setDisableProfilePicture(getDisableProfilePicture());
        cloneObj.setSearchSuppressArchiveSubDocs(getSearchSuppressArchiveSubDocs());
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
        cloneObj.setIndexingTimeout(getIndexingTimeout());

        return cloneObj;
    }

    public String getServerName()
    {
        return serverName;
    }

    /**
     * Stores the argument exactly as given. Null is accepted, and no trimming or validation
     * happens.
     */
    public void setServerName(String serverName)
    {
        this.serverName = serverName;
    }

    /**
     * Compares a single field with the same field of another instance, and the comparison itself
     * is delegated to DOUtil. otherDO must be non-null, because its getter is called directly and
     * a null argument throws NullPointerException.
     */
    private boolean compareServerName(ConfigurationDO otherDO)
    {
        return DOUtil.compare(this.getServerName(), otherDO.getServerName());
    }

    public String getSystemEmail()
    {
        return systemEmail;
    }

    public void setSystemEmail(String systemEmail)
    {
        this.systemEmail = systemEmail;
    }

    /**
     * Same contract as compareServerName. otherDO must be non-null, and the result comes from
     * DOUtil.compare on the two system email values.
     */
    private boolean compareSystemEmail(ConfigurationDO otherDO)
    {
        return DOUtil.compare(this.getSystemEmail(), otherDO.getSystemEmail());
    }

    public String getSystemEmailName()
    {
        return systemEmailName;
    }

    public void setSystemEmailName(String systemEmailName)
    {
        this.systemEmailName = systemEmailName;
    }

    /**
     * Same contract as compareServerName, applied to the system email name.
     */
    private boolean compareSystemEmailName(ConfigurationDO otherDO)
    {
        return DOUtil.compare(this.getSystemEmailName(), otherDO.getSystemEmailName());
    }

    public String getAdminEmail()
    {
        return adminEmail;
    }

}
