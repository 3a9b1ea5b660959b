package com.jalvinex.sf.server.services.configuration;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;

import java.io.Serializable;

/**
 * Data object holding system level configuration values.
 */
public class ConfigurationDO extends EntityDO implements Cloneable, Serializable
{
    /**
     * Fields left unset keep the Java defaults: null for strings, 0 for ints and false for
     * booleans. equals compares those defaults like any other value.
     */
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
    /**
     * Not transient, so this value is written out whenever the object is serialized, and it takes
     * part in equals.
     */
    private String codeSightAdminPassword;
    /**
     * Like the other password fields, this is serialized with the object and compared in equals.
     */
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

    public String getApplicationHost()
    {
        return applicationHost;
    }

    /**
     * Stored exactly as given. Null and empty strings are not rejected or normalized here.
     */
    public void setApplicationHost(String applicationHost)
    {
        this.applicationHost = applicationHost;
    }

    /**
     * Each compare helper wraps one DOUtil.compare call so equals can read as one check per field.
     * It returns exactly what DOUtil.compare returns for that field.
     */
    private boolean compareApplicationHost(ConfigurationDO otherDO)
    {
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

    /**
     * The boolean and int fields go through DOUtil.compare as well, so every field in equals
     * follows the same comparison path.
     */
    private boolean compareDatamartEnabled(ConfigurationDO otherDO)
    {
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
        // No range check is made here. Zero or negative limits are stored as given, and any bounds
        // must be enforced by callers.
        this.codeSightSearchResultsLimit = codeSightSearchResultsLimit;
    }

    private boolean compareCodeSightSearchResultsLimit(ConfigurationDO otherDO)
    {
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
        // Any int is accepted, including zero or a negative thread count.
        this.maximumConcurrentIndexerThreads = maximumConcurrentIndexerThreads;
    }

    private boolean compareMaximumConcurrentIndexerThreads(ConfigurationDO otherDO)
    {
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
        // Any int is accepted. A value of 0 is stored as-is and is also the default before this
        // setter runs.
        this.paginationBatchSize = paginationBatchSize;
    }

    private boolean comparePaginationBatchSize(ConfigurationDO otherDO)
    {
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
        // Any int is accepted, with no lower or upper bound applied.
        this.bccMailBatchSize = bccMailBatchSize;
    }

    private boolean compareBccMailBatchSize(ConfigurationDO otherDO)
    {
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
        // Any int is accepted, and the unit is not fixed by this class.
        this.indexingTimeout = indexingTimeout;
    }

    private boolean compareIndexingTimeout(ConfigurationDO otherDO)
    {
        if (!DOUtil.compare(getIndexingTimeout(), otherDO.getIndexingTimeout()))
            return false;
        return true;
    }

    /**
     * Two objects are equal only when they have exactly the same runtime class, their inherited
     * state matches, and every configuration value checked below matches. The first mismatch
     * returns false without checking the rest.
     */
    public boolean equals(Object object)
    {
        // A null argument is treated as unequal rather than raising an error, as the Object equals
        // contract requires.
        if (object == null)
        {
            return false;
        }

        // Using getClass instead of instanceof keeps the relation symmetric. A subclass instance
        // never equals a plain ConfigurationDO, even when every value matches.
        if (getClass() != object.getClass())
        {
            return false;
        }

        ConfigurationDO otherDO = (ConfigurationDO)object;

        // The inherited comparison runs first. hashCode depends on this check, because it hashes
        // only the inherited state.
        if (!super.equals(otherDO))
            return false;
        // The checks from here on are independent of each other. Their order changes only how soon
        // a mismatch is found, never the result. Every new field needs its own check in this
        // chain; otherwise two objects that differ only in that field compare equal.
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
        if (!compareSoapSessionTimeout(otherDO))
            return false;
        if (!compareFileStorageLocation(otherDO))
            return false;
        if (!compareAvatarsLocation(otherDO))
            return false;
        if (!compareMTAHost(otherDO))
            return false;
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
        // From here on, the checks cover the fields declared in this file, in declaration order.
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
        // Credential values are part of equality. Two configurations that differ only in a stored
        // password or admin username are unequal.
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
        if (!compareIndexingTimeout(otherDO))
            return false;

        return true;
    }

    /**
     * Only the inherited state is hashed. This stays consistent with equals as long as the
     * inherited hashCode agrees with the inherited equals, because equal objects have already
     * passed super.equals. Objects that differ only in configuration values share a hash code,
     * which is allowed but places them in the same hash bucket.
     */
    public int hashCode()
    {
        return super.hashCode();
    }
}
