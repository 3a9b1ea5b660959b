package com.jalvinex.sf.server.services.configuration;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;

import java.io.Serializable;

/**
 * Holds site-wide configuration values as plain fields with getters and setters. Every field
 * declared here is a primitive or a String, so the shallow copy made by Object.clone shares no
 * mutable state for these fields. Default Java serialization writes all of them, since none is
 * transient. A field that is never set keeps the Java default: false for booleans, 0 for the int
 * and long values, and null for strings.
 */
public class ConfigurationDO extends EntityDO implements Cloneable, Serializable {

    /**
     * Kept as text rather than a number. The setter stores whatever string it receives, including
     * null, an empty string or a value that is not numeric, with no parsing or range check.
     */
    private String activationCodeTimeout;

    /**
     * Separate from activationCodeTimeout and stored the same way: a plain string with no
     * validation, null until set.
     */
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

    /**
     * Only the path text is kept. Nothing here checks that the directory exists or that the value
     * is non-empty; the same applies to autoUpdateFile, pluggableConfigDir and pluggableIconDir.
     */
    private String overridesDir;

    private String autoUpdateFile;

    private boolean isSaasMode;

    /**
     * Free text with no allowed set of values checked here. Null until set.
     */
    private String helpAvailability;

    private boolean showProjectTemplateDetailToNonSiteAdmins;

    private boolean monitoringEmailFromAdministrator;

    private boolean monitoringEmailCcSelfDefault;

    private String pluggableConfigDir;

    private String pluggableIconDir;

    /**
     * A String rather than a char, so it may be empty, null or longer than one character. No
     * length check is made here.
     */
    private String projectPathSeparator;

    /**
     * Not transient, so default serialization writes it out along with every other field. It also
     * takes part in comparison like any other string field. getSoapSharedSecret returns the stored
     * string as it is.
     */
    private String soapSharedSecret;

    private boolean disableProfileDetail;

    private boolean disableProfilePicture;

    private boolean searchSuppressArchiveSubDocs;

    /**
     * Declared long, unlike the int size limit below, so it can hold values above 2147483647, up
     * to 9223372036854775807.
     */
    private long searchMaxFileSize;

    /**
     * An int, so the largest value it can hold is 2147483647. Widening it to long would change the
     * getter, the setter and the compare call together.
     */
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

    /**
     * Stored as a string. comparePasswordControlEffectiveDate hands the raw text to
     * DOUtil.compare, and no date parsing happens in this class.
     */
    private String passwordControlEffectiveDate;

    private String dictionarySource;

    private int loginAttemptLock;

    private int passwordHistoryAge;

    private boolean allowPasswordDictionaryWord;

    private boolean allowUsernameInPassword;

    public String getActivationCodeTimeout() {
        return activationCodeTimeout;
    }

    /**
     * Setters in this class assign the argument directly. None of them validates, trims or copies
     * the value, so the getter returns exactly what was last set.
     */
    public void setActivationCodeTimeout( String activationCodeTimeout ) {
        this.activationCodeTimeout = activationCodeTimeout;
    }

    /**
     * Each private compareX method checks one field of this object against the same field of
     * otherDO through DOUtil.compare. otherDO must not be null. Its getter is called directly, so
     * a null argument throws NullPointerException before DOUtil is reached.
     */
    private boolean compareActivationCodeTimeout( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getActivationCodeTimeout(),
                otherDO.getActivationCodeTimeout() );
    }

    public String getInitialPasswordChangeActivationCodeTimeout() {
        return initialPasswordChangeActivationCodeTimeout;
    }

    public void setInitialPasswordChangeActivationCodeTimeout( String initialPasswordChangeActivationCodeTimeout ) {
        this.initialPasswordChangeActivationCodeTimeout = initialPasswordChangeActivationCodeTimeout;
    }

    private boolean compareInitialPasswordChangeActivationCodeTimeout( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getInitialPasswordChangeActivationCodeTimeout(),
                otherDO.getInitialPasswordChangeActivationCodeTimeout() );
    }

    public boolean getTopButtons() {
        return topButtons;
    }

    public void setTopButtons( boolean topButtons ) {
        this.topButtons = topButtons;
    }

    private boolean compareTopButtons( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getTopButtons(),
                otherDO.getTopButtons() );
    }

    public boolean getShowMonitoringStatus() {
        return showMonitoringStatus;
    }

    public void setShowMonitoringStatus( boolean showMonitoringStatus ) {
        this.showMonitoringStatus = showMonitoringStatus;
    }

    private boolean compareShowMonitoringStatus( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getShowMonitoringStatus(),
                otherDO.getShowMonitoringStatus() );
    }

    public boolean getRestrictCreateProjectTemplate() {
        return restrictCreateProjectTemplate;
    }

    public void setRestrictCreateProjectTemplate( boolean restrictCreateProjectTemplate ) {
        this.restrictCreateProjectTemplate = restrictCreateProjectTemplate;
    }

    private boolean compareRestrictCreateProjectTemplate( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getRestrictCreateProjectTemplate(),
                otherDO.getRestrictCreateProjectTemplate() );
    }

    public boolean getRestrictCreateProject() {
        return restrictCreateProject;
    }

    public void setRestrictCreateProject( boolean restrictCreateProject ) {
        this.restrictCreateProject = restrictCreateProject;
    }

    private boolean compareRestrictCreateProject( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getRestrictCreateProject(),
                otherDO.getRestrictCreateProject() );
    }

    public boolean getRestrictJoinProject() {
        return restrictJoinProject;
    }

    public void setRestrictJoinProject( boolean restrictJoinProject ) {
        this.restrictJoinProject = restrictJoinProject;
    }

    private boolean compareRestrictJoinProject( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getRestrictJoinProject(),
                otherDO.getRestrictJoinProject() );
    }

    public int getArtifactListLimit() {
        return artifactListLimit;
    }

    /**
     * No bound is enforced here. Zero or a negative limit is stored unchanged, and the same holds
     * for soapArtifactListLimit.
     */
    public void setArtifactListLimit( int artifactListLimit ) {
        this.artifactListLimit = artifactListLimit;
    }

    private boolean compareArtifactListLimit( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getArtifactListLimit(),
                otherDO.getArtifactListLimit() );
    }

    public int getSoapArtifactListLimit() {
        return soapArtifactListLimit;
    }

    public void setSoapArtifactListLimit( int soapArtifactListLimit ) {
        this.soapArtifactListLimit = soapArtifactListLimit;
    }

    private boolean compareSoapArtifactListLimit( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getSoapArtifactListLimit(),
                otherDO.getSoapArtifactListLimit() );
    }

    public boolean getRestrictEditProjectName() {
        return restrictEditProjectName;
    }

    public void setRestrictEditProjectName( boolean restrictEditProjectName ) {
        this.restrictEditProjectName = restrictEditProjectName;
    }

    private boolean compareRestrictEditProjectName( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getRestrictEditProjectName(),
                otherDO.getRestrictEditProjectName() );
    }

    public boolean getRestrictManageProjectCategory() {
        return restrictManageProjectCategory;
    }

    public void setRestrictManageProjectCategory( boolean restrictManageProjectCategory ) {
        this.restrictManageProjectCategory = restrictManageProjectCategory;
    }

    private boolean compareRestrictManageProjectCategory( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getRestrictManageProjectCategory(),
                otherDO.getRestrictManageProjectCategory() );
    }

    /**
     * The boolean getters use a get prefix, and some field names already start with "is". Bean
     * introspection derives the property name from the getter, so getIsLinuxUsernameMode maps to a
     * property named isLinuxUsernameMode. Renaming the method renames that property for anything
     * that binds to it by name.
     */
    public boolean getIsLinuxUsernameMode() {
        return isLinuxUsernameMode;
    }

    public void setIsLinuxUsernameMode( boolean isLinuxUsernameMode ) {
        this.isLinuxUsernameMode = isLinuxUsernameMode;
    }

    private boolean compareIsLinuxUsernameMode( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getIsLinuxUsernameMode(),
                otherDO.getIsLinuxUsernameMode() );
    }

    public boolean getIsEnableDependencyWithOneEditPermission() {
        return isEnableDependencyWithOneEditPermission;
    }

    public void setIsEnableDependencyWithOneEditPermission( boolean isEnableDependencyWithOneEditPermission ) {
        this.isEnableDependencyWithOneEditPermission = isEnableDependencyWithOneEditPermission;
    }

    private boolean compareIsEnableDependencyWithOneEditPermission( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getIsEnableDependencyWithOneEditPermission(),
                otherDO.getIsEnableDependencyWithOneEditPermission() );
    }

    public String getOverridesDir() {
        return overridesDir;
    }

    public void setOverridesDir( String overridesDir ) {
        this.overridesDir = overridesDir;
    }

    private boolean compareOverridesDir( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getOverridesDir(),
                otherDO.getOverridesDir() );
    }

    public String getAutoUpdateFile() {
        return autoUpdateFile;
    }

    public void setAutoUpdateFile( String autoUpdateFile ) {
        this.autoUpdateFile = autoUpdateFile;
    }

    private boolean compareAutoUpdateFile( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getAutoUpdateFile(),
                otherDO.getAutoUpdateFile() );
    }

    /**
     * Like the other flags, this is false both when explicitly set to false and when never set, so
     * a fresh instance reads as the mode being off.
     */
    public boolean getIsSaasMode() {
        return isSaasMode;
    }

    public void setIsSaasMode( boolean isSaasMode ) {
        this.isSaasMode = isSaasMode;
    }

    private boolean compareIsSaasMode( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getIsSaasMode(),
                otherDO.getIsSaasMode() );
    }

    public String getHelpAvailability() {
        return helpAvailability;
    }

    public void setHelpAvailability( String helpAvailability ) {
        this.helpAvailability = helpAvailability;
    }

    private boolean compareHelpAvailability( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getHelpAvailability(),
                otherDO.getHelpAvailability() );
    }

    public boolean getShowProjectTemplateDetailToNonSiteAdmins() {
        return showProjectTemplateDetailToNonSiteAdmins;
    }

    public void setShowProjectTemplateDetailToNonSiteAdmins( boolean showProjectTemplateDetailToNonSiteAdmins ) {
        this.showProjectTemplateDetailToNonSiteAdmins = showProjectTemplateDetailToNonSiteAdmins;
    }

    private boolean compareShowProjectTemplateDetailToNonSiteAdmins( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getShowProjectTemplateDetailToNonSiteAdmins(),
                otherDO.getShowProjectTemplateDetailToNonSiteAdmins() );
    }

    public boolean getMonitoringEmailFromAdministrator() {
        return monitoringEmailFromAdministrator;
    }

    public void setMonitoringEmailFromAdministrator( boolean monitoringEmailFromAdministrator ) {
        this.monitoringEmailFromAdministrator = monitoringEmailFromAdministrator;
    }

    private boolean compareMonitoringEmailFromAdministrator( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getMonitoringEmailFromAdministrator(),
                otherDO.getMonitoringEmailFromAdministrator() );
    }

    public boolean getMonitoringEmailCcSelfDefault() {
        return monitoringEmailCcSelfDefault;
    }

    public void setMonitoringEmailCcSelfDefault( boolean monitoringEmailCcSelfDefault ) {
        this.monitoringEmailCcSelfDefault = monitoringEmailCcSelfDefault;
    }

    private boolean compareMonitoringEmailCcSelfDefault( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getMonitoringEmailCcSelfDefault(),
                otherDO.getMonitoringEmailCcSelfDefault() );
    }

    public String getPluggableConfigDir() {
        return pluggableConfigDir;
    }

    public void setPluggableConfigDir( String pluggableConfigDir ) {
        this.pluggableConfigDir = pluggableConfigDir;
    }

    private boolean comparePluggableConfigDir( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getPluggableConfigDir(),
                otherDO.getPluggableConfigDir() );
    }

    public String getPluggableIconDir() {
        return pluggableIconDir;
    }

    public void setPluggableIconDir( String pluggableIconDir ) {
        this.pluggableIconDir = pluggableIconDir;
    }

    private boolean comparePluggableIconDir( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getPluggableIconDir(),
                otherDO.getPluggableIconDir() );
    }

    public String getProjectPathSeparator() {
        return projectPathSeparator;
    }

    public void setProjectPathSeparator( String projectPathSeparator ) {
        this.projectPathSeparator = projectPathSeparator;
    }

    private boolean compareProjectPathSeparator( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getProjectPathSeparator(),
                otherDO.getProjectPathSeparator() );
    }

    public String getSoapSharedSecret() {
        return soapSharedSecret;
    }

    public void setSoapSharedSecret( String soapSharedSecret ) {
        this.soapSharedSecret = soapSharedSecret;
    }

    private boolean compareSoapSharedSecret( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getSoapSharedSecret(),
                otherDO.getSoapSharedSecret() );
    }

    public boolean getDisableProfileDetail() {
        return disableProfileDetail;
    }

    public void setDisableProfileDetail( boolean disableProfileDetail ) {
        this.disableProfileDetail = disableProfileDetail;
    }

    private boolean compareDisableProfileDetail( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getDisableProfileDetail(),
                otherDO.getDisableProfileDetail() );
    }

    public boolean getDisableProfilePicture() {
        return disableProfilePicture;
    }

    public void setDisableProfilePicture( boolean disableProfilePicture ) {
        this.disableProfilePicture = disableProfilePicture;
    }

    private boolean compareDisableProfilePicture( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getDisableProfilePicture(),
                otherDO.getDisableProfilePicture() );
    }

    public boolean getSearchSuppressArchiveSubDocs() {
        return searchSuppressArchiveSubDocs;
    }

    public void setSearchSuppressArchiveSubDocs( boolean searchSuppressArchiveSubDocs ) {
        this.searchSuppressArchiveSubDocs = searchSuppressArchiveSubDocs;
    }

    private boolean compareSearchSuppressArchiveSubDocs( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getSearchSuppressArchiveSubDocs(),
                otherDO.getSearchSuppressArchiveSubDocs() );
    }

    public long getSearchMaxFileSize() {
        return searchMaxFileSize;
    }

    public void setSearchMaxFileSize( long searchMaxFileSize ) {
        this.searchMaxFileSize = searchMaxFileSize;
    }

    /**
     * The long value is passed to DOUtil.compare the same way the int and boolean fields are
     * passed in their compare methods.
     */
    private boolean compareSearchMaxFileSize( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getSearchMaxFileSize(),
                otherDO.getSearchMaxFileSize() );
    }

    public int getDocumentOnlineEditableMaxFilesize() {
        return documentOnlineEditableMaxFilesize;
    }

    public void setDocumentOnlineEditableMaxFilesize( int documentOnlineEditableMaxFilesize ) {
        this.documentOnlineEditableMaxFilesize = documentOnlineEditableMaxFilesize;
    }

    private boolean compareDocumentOnlineEditableMaxFilesize( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getDocumentOnlineEditableMaxFilesize(),
                otherDO.getDocumentOnlineEditableMaxFilesize() );
    }

    public boolean getDisablePlanningFolderSnapshot() {
        return disablePlanningFolderSnapshot;
    }

    public void setDisablePlanningFolderSnapshot( boolean disablePlanningFolderSnapshot ) {
        this.disablePlanningFolderSnapshot = disablePlanningFolderSnapshot;
    }

    private boolean compareDisablePlanningFolderSnapshot( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getDisablePlanningFolderSnapshot(),
                otherDO.getDisablePlanningFolderSnapshot() );
    }

    /**
     * Another unchecked int: a negative count is accepted by the setter as is.
     */
    public int getNumberTrackerIcons() {
        return numberTrackerIcons;
    }

    public void setNumberTrackerIcons( int numberTrackerIcons ) {
        this.numberTrackerIcons = numberTrackerIcons;
    }

    private boolean compareNumberTrackerIcons( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getNumberTrackerIcons(),
                otherDO.getNumberTrackerIcons() );
    }

    /**
     * No upper or lower bound is applied when the length limit is set. A value of 0 is both the
     * unset default and a storable setting, so the two cannot be told apart from this object
     * alone.
     */
    public int getTextFlexFieldMaxLength() {
        return textFlexFieldMaxLength;
    }

    public void setTextFlexFieldMaxLength( int textFlexFieldMaxLength ) {
        this.textFlexFieldMaxLength = textFlexFieldMaxLength;
    }

    private boolean compareTextFlexFieldMaxLength( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getTextFlexFieldMaxLength(),
                otherDO.getTextFlexFieldMaxLength() );
    }

    public boolean getIncludeOrganizationField() {
        return includeOrganizationField;
    }

    public void setIncludeOrganizationField( boolean includeOrganizationField ) {
        this.includeOrganizationField = includeOrganizationField;
    }

    private boolean compareIncludeOrganizationField( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getIncludeOrganizationField(),
                otherDO.getIncludeOrganizationField() );
    }

    public boolean getIsOrganizationEditable() {
        return isOrganizationEditable;
    }

    public void setIsOrganizationEditable( boolean isOrganizationEditable ) {
        this.isOrganizationEditable = isOrganizationEditable;
    }

    private boolean compareIsOrganizationEditable( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getIsOrganizationEditable(),
                otherDO.getIsOrganizationEditable() );
    }

    public boolean getEnableRss() {
        return enableRss;
    }

    public void setEnableRss( boolean enableRss ) {
        this.enableRss = enableRss;
    }

    private boolean compareEnableRss( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getEnableRss(),
                otherDO.getEnableRss() );
    }

    public boolean getEnableDiscussionFeed() {
        return enableDiscussionFeed;
    }

    public void setEnableDiscussionFeed( boolean enableDiscussionFeed ) {
        this.enableDiscussionFeed = enableDiscussionFeed;
    }

    private boolean compareEnableDiscussionFeed( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getEnableDiscussionFeed(),
                otherDO.getEnableDiscussionFeed() );
    }

    public boolean getEnableNewsFeed() {
        return enableNewsFeed;
    }

    public void setEnableNewsFeed( boolean enableNewsFeed ) {
        this.enableNewsFeed = enableNewsFeed;
    }

    private boolean compareEnableNewsFeed( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getEnableNewsFeed(),
                otherDO.getEnableNewsFeed() );
    }

    public boolean getEnableTrackerFeed() {
        return enableTrackerFeed;
    }

    public void setEnableTrackerFeed( boolean enableTrackerFeed ) {
        this.enableTrackerFeed = enableTrackerFeed;
    }

    private boolean compareEnableTrackerFeed( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getEnableTrackerFeed(),
                otherDO.getEnableTrackerFeed() );
    }

    public boolean getRequireRandomAdminPassword() {
        return requireRandomAdminPassword;
    }

    public void setRequireRandomAdminPassword( boolean requireRandomAdminPassword ) {
        this.requireRandomAdminPassword = requireRandomAdminPassword;
    }

    private boolean compareRequireRandomAdminPassword( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getRequireRandomAdminPassword(),
                otherDO.getRequireRandomAdminPassword() );
    }

    public boolean getRequireUserPasswordChange() {
        return requireUserPasswordChange;
    }

    public void setRequireUserPasswordChange( boolean requireUserPasswordChange ) {
        this.requireUserPasswordChange = requireUserPasswordChange;
    }

    private boolean compareRequireUserPasswordChange( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getRequireUserPasswordChange(),
                otherDO.getRequireUserPasswordChange() );
    }

    public boolean getRequirePasswordSecurity() {
        return requirePasswordSecurity;
    }

    public void setRequirePasswordSecurity( boolean requirePasswordSecurity ) {
        this.requirePasswordSecurity = requirePasswordSecurity;
    }

    private boolean compareRequirePasswordSecurity( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getRequirePasswordSecurity(),
                otherDO.getRequirePasswordSecurity() );
    }

    public String getPasswordControlEffectiveDate() {
        return passwordControlEffectiveDate;
    }

    public void setPasswordControlEffectiveDate( String passwordControlEffectiveDate ) {
        this.passwordControlEffectiveDate = passwordControlEffectiveDate;
    }

    private boolean comparePasswordControlEffectiveDate( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getPasswordControlEffectiveDate(),
                otherDO.getPasswordControlEffectiveDate() );
    }

    /**
     * Free text, null until set. No check is made that it names anything in particular.
     */
    public String getDictionarySource() {
        return dictionarySource;
    }

    public void setDictionarySource( String dictionarySource ) {
        this.dictionarySource = dictionarySource;
    }

    private boolean compareDictionarySource( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getDictionarySource(),
                otherDO.getDictionarySource() );
    }

    public int getLoginAttemptLock() {
        return loginAttemptLock;
    }

    /**
     * A plain int count with no range check. Zero and negative values are stored as given, and the
     * same holds for passwordHistoryAge below.
     */
    public void setLoginAttemptLock( int loginAttemptLock ) {
        this.loginAttemptLock = loginAttemptLock;
    }

    private boolean compareLoginAttemptLock( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getLoginAttemptLock(),
                otherDO.getLoginAttemptLock() );
    }

    public int getPasswordHistoryAge() {
        return passwordHistoryAge;
    }

    public void setPasswordHistoryAge( int passwordHistoryAge ) {
        this.passwordHistoryAge = passwordHistoryAge;
    }

    private boolean comparePasswordHistoryAge( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getPasswordHistoryAge(),
                otherDO.getPasswordHistoryAge() );
    }

    public boolean getAllowPasswordDictionaryWord() {
        return allowPasswordDictionaryWord;
    }

    public void setAllowPasswordDictionaryWord( boolean allowPasswordDictionaryWord ) {
        this.allowPasswordDictionaryWord = allowPasswordDictionaryWord;
    }

    private boolean compareAllowPasswordDictionaryWord( ConfigurationDO otherDO ) {
        return DOUtil.compare( this.getAllowPasswordDictionaryWord(),
                otherDO.getAllowPasswordDictionaryWord() );
    }

    public boolean getAllowUsernameInPassword() {
        return allowUsernameInPassword;
    }

    public void setAllowUsernameInPassword( boolean allowUsernameInPassword ) {
        this.allowUsernameInPassword = allowUsernameInPassword;
    }

}
