package com.jalvinex.sf.server.services.configuration;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Plain holder for system configuration values. Every setter stores its argument as given, with no
 * range, format or null check. A field never set keeps the Java default: null for objects, 0 for
 * ints and false for booleans. Because the class is Serializable, every field here is written with
 * the object, so anything placed in the lists must itself be serializable or serialization fails.
 */
public class ConfigurationDO extends EntityDO implements Cloneable, Serializable {
    private String adminEmail;

    private String rootUrl;

    private String searchRmiHost;

    /**
     * The port is kept as text and never parsed here. A non-numeric or empty value is stored
     * without complaint.
     */
    private String searchRmiPort;

    /**
     * 0 when never set. The setter accepts any int, including zero and negatives.
     */
    private int soapSessionTimeout;

    private String fileStorageLocation;

    private String avatarsLocation;

    /**
     * Under JavaBeans naming, getMTAHost and setMTAHost map to a property named MTAHost, because a
     * name starting with two capitals is not lower-cased. Anything binding by property name must
     * use that exact case.
     */
    private String MTAHost;

    /**
     * null until set. Only the reference is stored.
     */
    private Locale systemDefaultLocale;

    /**
     * Declared as ArrayList, unlike siteLinks and quickLinks which are List. The getter and setter
     * signatures follow this type, so changing it changes the public methods. The raw type puts no
     * limit on what the elements are.
     */
    private ArrayList systemSupportedLocales;

    /**
     * Held as text rather than a boolean. Any string, including null or empty, is stored and
     * compared as a string.
     */
    private String userAccountRestricted;

    private String mailCharacterEncodingAscii;

    private String mailTransferEncodingAscii;

    private String mailCharacterEncodingMultibyte;

    private String mailTransferEncodingMultibyte;

    private String systemDefaultExportEncoding;

    private boolean isUsingExternalUserAuthentication;

    private boolean isAllowNoPasswordOnUserCreation;

    private boolean useBrowserCachePassword;

    private boolean disableUserSelfCreation;

    private boolean isActivityGraphDisabled;

    private boolean approveNewUserAccounts;

    /**
     * 0 when never set. The setter accepts any int, so a negative or zero minimum is stored as
     * given.
     */
    private int minimumPasswordLength;

    private boolean passwordRequiresMixedCase;

    private boolean passwordRequiresNonAlphaNum;

    private boolean passwordRequiresNumber;

    /**
     * Held as text. The setter does not restrict it to any fixed set of values.
     */
    private String safeDownloadMode;

    private String version;

    private String hotfix;

    private boolean isBlackduckEnabled;

    private boolean isPlanningToolEnabled;

    private boolean isHostedMode;

    private boolean disableDocumentReview;

    private boolean isRelaxedUsernameMode;

    private boolean disableDocumentStatusButton;

    /**
     * 0 when never set. The setter takes any int without a range check.
     */
    private int maxPostsPerMinute;

    private String dotnetUser;

    private String dotnetPassword;

    private boolean requireAssociationOnDocumentCreate;

    /**
     * Held as a single string. No list or set of types is enforced at this level.
     */
    private String allowedAssociationTypeOnDocumentCreate;

    private boolean requireArtifactToBeOpenOnDocumentAssociation;

    private String dotnetServiceUrl;

    private boolean isRequireEula;

    private String dotnetServiceName;

    private List siteLinks;

    private List quickLinks;

    private boolean disableVelocityCache;

    /**
     * 0 when never set. The setter takes any int without a range check.
     */
    private int maxReportRows;

    public void setAdminEmail(String adminEmail) {
        this.adminEmail = adminEmail;
    }

    /**
     * Each compare method reads both sides through the getters rather than the fields, so a
     * subclass that overrides a getter changes what is compared. The check itself is left to the
     * DOUtil.compare overload for the value's type, including how nulls are treated. Each field
     * has a getter, a setter and a compare method; a new field follows the same three-part
     * pattern.
     */
    private boolean compareAdminEmail(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getAdminEmail(), otherDO.getAdminEmail());
    }

    public String getRootUrl() {
        return this.rootUrl;
    }

    public void setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
    }

    private boolean compareRootUrl(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getRootUrl(), otherDO.getRootUrl());
    }

    public String getSearchRmiHost() {
        return this.searchRmiHost;
    }

    public void setSearchRmiHost(String searchRmiHost) {
        this.searchRmiHost = searchRmiHost;
    }

    private boolean compareSearchRmiHost(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getSearchRmiHost(), otherDO.getSearchRmiHost());
    }

    public String getSearchRmiPort() {
        return this.searchRmiPort;
    }

    public void setSearchRmiPort(String searchRmiPort) {
        this.searchRmiPort = searchRmiPort;
    }

    private boolean compareSearchRmiPort(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getSearchRmiPort(), otherDO.getSearchRmiPort());
    }

    /**
     * Returns the stored value unchanged. No unit conversion is applied here.
     */
    public int getSoapSessionTimeout() {
        return this.soapSessionTimeout;
    }

    public void setSoapSessionTimeout(int soapSessionTimeout) {
        this.soapSessionTimeout = soapSessionTimeout;
    }

    private boolean compareSoapSessionTimeout(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getSoapSessionTimeout(), otherDO.getSoapSessionTimeout());
    }

    public String getFileStorageLocation() {
        return this.fileStorageLocation;
    }

    public void setFileStorageLocation(String fileStorageLocation) {
        this.fileStorageLocation = fileStorageLocation;
    }

    private boolean compareFileStorageLocation(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getFileStorageLocation(), otherDO.getFileStorageLocation());
    }

    public String getAvatarsLocation() {
        return this.avatarsLocation;
    }

    public void setAvatarsLocation(String avatarsLocation) {
        this.avatarsLocation = avatarsLocation;
    }

    private boolean compareAvatarsLocation(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getAvatarsLocation(), otherDO.getAvatarsLocation());
    }

    public String getMTAHost() {
        return this.MTAHost;
    }

    public void setMTAHost(String MTAHost) {
        this.MTAHost = MTAHost;
    }

    private boolean compareMTAHost(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getMTAHost(), otherDO.getMTAHost());
    }

    public Locale getSystemDefaultLocale() {
        return this.systemDefaultLocale;
    }

    public void setSystemDefaultLocale(Locale systemDefaultLocale) {
        this.systemDefaultLocale = systemDefaultLocale;
    }

    private boolean compareSystemDefaultLocale(ConfigurationDO otherDO) {
        // Locale equality is left to DOUtil.compare. Two locales that differ only in variant or
        // country are as equal or unequal as that method makes them.
        return DOUtil.compare(this.getSystemDefaultLocale(), otherDO.getSystemDefaultLocale());
    }

    /**
     * Returns the internal list itself, so callers can modify this object's state through it.
     */
    public ArrayList getSystemSupportedLocales() {
        return this.systemSupportedLocales;
    }

    /**
     * Stores the caller's list by reference rather than a copy. Later changes made through that
     * list, or through the one returned by the getter, show up in this object. The parameter type
     * is ArrayList, so any other List has to be converted before it can be passed in.
     */
    public void setSystemSupportedLocales(ArrayList systemSupportedLocales) {
        this.systemSupportedLocales = systemSupportedLocales;
    }

    private boolean compareSystemSupportedLocales(ConfigurationDO otherDO) {
        // How the lists are compared, for example whether element order counts, is decided
        // entirely inside DOUtil.compare.
        return DOUtil.compare(this.getSystemSupportedLocales(), otherDO.getSystemSupportedLocales());
    }

    public String getUserAccountRestricted() {
        return this.userAccountRestricted;
    }

    public void setUserAccountRestricted(String userAccountRestricted) {
        this.userAccountRestricted = userAccountRestricted;
    }

    private boolean compareUserAccountRestricted(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getUserAccountRestricted(), otherDO.getUserAccountRestricted());
    }

    public String getMailCharacterEncodingAscii() {
        return this.mailCharacterEncodingAscii;
    }

    public void setMailCharacterEncodingAscii(String mailCharacterEncodingAscii) {
        this.mailCharacterEncodingAscii = mailCharacterEncodingAscii;
    }

    private boolean compareMailCharacterEncodingAscii(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getMailCharacterEncodingAscii(), otherDO.getMailCharacterEncodingAscii());
    }

    public String getMailTransferEncodingAscii() {
        return this.mailTransferEncodingAscii;
    }

    public void setMailTransferEncodingAscii(String mailTransferEncodingAscii) {
        this.mailTransferEncodingAscii = mailTransferEncodingAscii;
    }

    private boolean compareMailTransferEncodingAscii(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getMailTransferEncodingAscii(), otherDO.getMailTransferEncodingAscii());
    }

    public String getMailCharacterEncodingMultibyte() {
        return this.mailCharacterEncodingMultibyte;
    }

    public void setMailCharacterEncodingMultibyte(String mailCharacterEncodingMultibyte) {
        this.mailCharacterEncodingMultibyte = mailCharacterEncodingMultibyte;
    }

    private boolean compareMailCharacterEncodingMultibyte(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getMailCharacterEncodingMultibyte(), otherDO.getMailCharacterEncodingMultibyte());
    }

    public String getMailTransferEncodingMultibyte() {
        return this.mailTransferEncodingMultibyte;
    }

    public void setMailTransferEncodingMultibyte(String mailTransferEncodingMultibyte) {
        this.mailTransferEncodingMultibyte = mailTransferEncodingMultibyte;
    }

    private boolean compareMailTransferEncodingMultibyte(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getMailTransferEncodingMultibyte(), otherDO.getMailTransferEncodingMultibyte());
    }

    public String getSystemDefaultExportEncoding() {
        return this.systemDefaultExportEncoding;
    }

    public void setSystemDefaultExportEncoding(String systemDefaultExportEncoding) {
        this.systemDefaultExportEncoding = systemDefaultExportEncoding;
    }

    private boolean compareSystemDefaultExportEncoding(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getSystemDefaultExportEncoding(), otherDO.getSystemDefaultExportEncoding());
    }

    /**
     * The boolean getters are named get plus the field name, not is. Under JavaBeans naming this
     * one gives a property called isUsingExternalUserAuthentication, with the "is" as part of the
     * name. The other getIs methods follow the same rule.
     */
    public boolean getIsUsingExternalUserAuthentication() {
        return this.isUsingExternalUserAuthentication;
    }

    public void setIsUsingExternalUserAuthentication(boolean isUsingExternalUserAuthentication) {
        this.isUsingExternalUserAuthentication = isUsingExternalUserAuthentication;
    }

    private boolean compareIsUsingExternalUserAuthentication(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getIsUsingExternalUserAuthentication(), otherDO.getIsUsingExternalUserAuthentication());
    }

    public boolean getIsAllowNoPasswordOnUserCreation() {
        return this.isAllowNoPasswordOnUserCreation;
    }

    public void setIsAllowNoPasswordOnUserCreation(boolean isAllowNoPasswordOnUserCreation) {
        this.isAllowNoPasswordOnUserCreation = isAllowNoPasswordOnUserCreation;
    }

    private boolean compareIsAllowNoPasswordOnUserCreation(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getIsAllowNoPasswordOnUserCreation(), otherDO.getIsAllowNoPasswordOnUserCreation());
    }

    public boolean getUseBrowserCachePassword() {
        return this.useBrowserCachePassword;
    }

    public void setUseBrowserCachePassword(boolean useBrowserCachePassword) {
        this.useBrowserCachePassword = useBrowserCachePassword;
    }

    private boolean compareUseBrowserCachePassword(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getUseBrowserCachePassword(), otherDO.getUseBrowserCachePassword());
    }

    public boolean getDisableUserSelfCreation() {
        return this.disableUserSelfCreation;
    }

    public void setDisableUserSelfCreation(boolean disableUserSelfCreation) {
        this.disableUserSelfCreation = disableUserSelfCreation;
    }

    private boolean compareDisableUserSelfCreation(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDisableUserSelfCreation(), otherDO.getDisableUserSelfCreation());
    }

    public boolean getIsActivityGraphDisabled() {
        return this.isActivityGraphDisabled;
    }

    public void setIsActivityGraphDisabled(boolean isActivityGraphDisabled) {
        this.isActivityGraphDisabled = isActivityGraphDisabled;
    }

    private boolean compareIsActivityGraphDisabled(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getIsActivityGraphDisabled(), otherDO.getIsActivityGraphDisabled());
    }

    public boolean getApproveNewUserAccounts() {
        return this.approveNewUserAccounts;
    }

    public void setApproveNewUserAccounts(boolean approveNewUserAccounts) {
        this.approveNewUserAccounts = approveNewUserAccounts;
    }

    private boolean compareApproveNewUserAccounts(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getApproveNewUserAccounts(), otherDO.getApproveNewUserAccounts());
    }

    public int getMinimumPasswordLength() {
        // Unlike the earlier getters, this one reads the field without "this."; the result is the
        // same.
        return minimumPasswordLength;
    }

    public void setMinimumPasswordLength(int minimumPasswordLength) {
        this.minimumPasswordLength = minimumPasswordLength;
    }

    private boolean compareMinimumPasswordLength(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getMinimumPasswordLength(), otherDO.getMinimumPasswordLength());
    }

    public boolean getPasswordRequiresMixedCase() {
        return passwordRequiresMixedCase;
    }

    public void setPasswordRequiresMixedCase(boolean passwordRequiresMixedCase) {
        this.passwordRequiresMixedCase = passwordRequiresMixedCase;
    }

    private boolean comparePasswordRequiresMixedCase(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getPasswordRequiresMixedCase(), otherDO.getPasswordRequiresMixedCase());
    }

    public boolean getPasswordRequiresNonAlphaNum() {
        return passwordRequiresNonAlphaNum;
    }

    public void setPasswordRequiresNonAlphaNum(boolean passwordRequiresNonAlphaNum) {
        this.passwordRequiresNonAlphaNum = passwordRequiresNonAlphaNum;
    }

    private boolean comparePasswordRequiresNonAlphaNum(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getPasswordRequiresNonAlphaNum(), otherDO.getPasswordRequiresNonAlphaNum());
    }

    public boolean getPasswordRequiresNumber() {
        return passwordRequiresNumber;
    }

    public void setPasswordRequiresNumber(boolean passwordRequiresNumber) {
        this.passwordRequiresNumber = passwordRequiresNumber;
    }

    private boolean comparePasswordRequiresNumber(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getPasswordRequiresNumber(), otherDO.getPasswordRequiresNumber());
    }

    public String getSafeDownloadMode() {
        return safeDownloadMode;
    }

    public void setSafeDownloadMode(String safeDownloadMode) {
        this.safeDownloadMode = safeDownloadMode;
    }

    private boolean compareSafeDownloadMode(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getSafeDownloadMode(), otherDO.getSafeDownloadMode());
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    private boolean compareVersion(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getVersion(), otherDO.getVersion());
    }

    public String getHotfix() {
        return hotfix;
    }

    public void setHotfix(String hotfix) {
        this.hotfix = hotfix;
    }

    private boolean compareHotfix(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getHotfix(), otherDO.getHotfix());
    }

    public boolean getIsBlackduckEnabled() {
        return isBlackduckEnabled;
    }

    public void setIsBlackduckEnabled(boolean isBlackduckEnabled) {
        this.isBlackduckEnabled = isBlackduckEnabled;
    }

    private boolean compareIsBlackduckEnabled(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getIsBlackduckEnabled(), otherDO.getIsBlackduckEnabled());
    }

    public boolean getIsPlanningToolEnabled() {
        return this.isPlanningToolEnabled;
    }

    public void setIsPlanningToolEnabled(boolean isPlanningToolEnabled) {
        this.isPlanningToolEnabled = isPlanningToolEnabled;
    }

    private boolean compareIsPlanningToolEnabled(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getIsPlanningToolEnabled(), otherDO.getIsPlanningToolEnabled());
    }

    public boolean getIsHostedMode() {
        return this.isHostedMode;
    }

    public void setIsHostedMode(boolean isHostedMode) {
        this.isHostedMode = isHostedMode;
    }

    private boolean compareIsHostedMode(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getIsHostedMode(), otherDO.getIsHostedMode());
    }

    public boolean getDisableDocumentReview() {
        return disableDocumentReview;
    }

    public void setDisableDocumentReview(boolean disableDocumentReview) {
        this.disableDocumentReview = disableDocumentReview;
    }

    private boolean compareDisableDocumentReview(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDisableDocumentReview(), otherDO.getDisableDocumentReview());
    }

    public boolean getIsRelaxedUsernameMode() {
        return this.isRelaxedUsernameMode;
    }

    public void setIsRelaxedUsernameMode(boolean isRelaxedUsernameMode) {
        this.isRelaxedUsernameMode = isRelaxedUsernameMode;
    }

    private boolean compareIsRelaxedUsernameMode(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getIsRelaxedUsernameMode(), otherDO.getIsRelaxedUsernameMode());
    }

    public boolean getDisableDocumentStatusButton() {
        return disableDocumentStatusButton;
    }

    public void setDisableDocumentStatusButton(boolean disableDocumentStatusButton) {
        this.disableDocumentStatusButton = disableDocumentStatusButton;
    }

    private boolean compareDisableDocumentStatusButton(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDisableDocumentStatusButton(), otherDO.getDisableDocumentStatusButton());
    }

    public int getMaxPostsPerMinute() {
        return maxPostsPerMinute;
    }

    public void setMaxPostsPerMinute(int maxPostsPerMinute) {
        this.maxPostsPerMinute = maxPostsPerMinute;
    }

    private boolean compareMaxPostsPerMinute(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getMaxPostsPerMinute(), otherDO.getMaxPostsPerMinute());
    }

    public String getDotnetUser() {
        return dotnetUser;
    }

    public void setDotnetUser(String dotnetUser) {
        this.dotnetUser = dotnetUser;
    }

    private boolean compareDotnetUser(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDotnetUser(), otherDO.getDotnetUser());
    }

    public String getDotnetPassword() {
        return dotnetPassword;
    }

    public void setDotnetPassword(String dotnetPassword) {
        this.dotnetPassword = dotnetPassword;
    }

    private boolean compareDotnetPassword(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDotnetPassword(), otherDO.getDotnetPassword());
    }

    public boolean getRequireAssociationOnDocumentCreate() {
        return requireAssociationOnDocumentCreate;
    }

    public void setRequireAssociationOnDocumentCreate(boolean requireAssociationOnDocumentCreate) {
        this.requireAssociationOnDocumentCreate = requireAssociationOnDocumentCreate;
    }

    private boolean compareRequireAssociationOnDocumentCreate(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getRequireAssociationOnDocumentCreate(), otherDO.getRequireAssociationOnDocumentCreate());
    }

    public String getAllowedAssociationTypeOnDocumentCreate() {
        return allowedAssociationTypeOnDocumentCreate;
    }

    public void setAllowedAssociationTypeOnDocumentCreate(String allowedAssociationTypeOnDocumentCreate) {
        this.allowedAssociationTypeOnDocumentCreate = allowedAssociationTypeOnDocumentCreate;
    }

    private boolean compareAllowedAssociationTypeOnDocumentCreate(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getAllowedAssociationTypeOnDocumentCreate(),
                otherDO.getAllowedAssociationTypeOnDocumentCreate());
    }

    public boolean getRequireArtifactToBeOpenOnDocumentAssociation() {
        return requireArtifactToBeOpenOnDocumentAssociation;
    }

    public void setRequireArtifactToBeOpenOnDocumentAssociation(boolean requireArtifactToBeOpenOnDocumentAssociation) {
        this.requireArtifactToBeOpenOnDocumentAssociation = requireArtifactToBeOpenOnDocumentAssociation;
    }

    private boolean compareRequireArtifactToBeOpenOnDocumentAssociation(ConfigurationDO otherDO) {
        // Compares the two boolean flags through DOUtil.compare, as the other boolean fields do.
        return DOUtil.compare(this.getRequireArtifactToBeOpenOnDocumentAssociation(), otherDO.getRequireArtifactToBeOpenOnDocumentAssociation());
    }

    public String getDotnetServiceUrl() {
        return dotnetServiceUrl;
    }

    public void setDotnetServiceUrl(String dotnetServiceUrl) {
        this.dotnetServiceUrl = dotnetServiceUrl;
    }

    private boolean compareDotnetServiceUrl(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDotnetServiceUrl(), otherDO.getDotnetServiceUrl());
    }

    public boolean getIsRequireEula() {
        return isRequireEula;
    }

    public void setIsRequireEula(boolean isRequireEula) {
        this.isRequireEula = isRequireEula;
    }

    private boolean compareIsRequireEula(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getIsRequireEula(), otherDO.getIsRequireEula());
    }

    public String getDotnetServiceName() {
        return dotnetServiceName;
    }

    public void setDotnetServiceName(String dotnetServiceName) {
        this.dotnetServiceName = dotnetServiceName;
    }

    private boolean compareDotnetServiceName(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDotnetServiceName(), otherDO.getDotnetServiceName());
    }

    public List getSiteLinks() {
        // Returns the internal list itself. Changes made through it are seen by every holder of
        // the same reference.
        return siteLinks;
    }

    /**
     * Keeps the given reference, not a copy, and stores null as is. The raw List accepts elements
     * of any type.
     */
    public void setSiteLinks(List siteLinks) {
        this.siteLinks = siteLinks;
    }

    private boolean compareSiteLinks(ConfigurationDO otherDO) {
        // List comparison, including any order or null handling, is decided inside DOUtil.compare.
        return DOUtil.compare(this.getSiteLinks(), otherDO.getSiteLinks());
    }

    public List getQuickLinks() {
        // Returns the internal list itself. Changes made through it are seen by every holder of
        // the same reference.
        return quickLinks;
    }

    /**
     * Keeps the given reference, not a copy, and stores null as is. The raw List accepts elements
     * of any type.
     */
    public void setQuickLinks(List quickLinks) {
        this.quickLinks = quickLinks;
    }

    private boolean compareQuickLinks(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getQuickLinks(), otherDO.getQuickLinks());
    }

    public boolean getDisableVelocityCache() {
        return disableVelocityCache;
    }

    public void setDisableVelocityCache(boolean disableVelocityCache) {
        this.disableVelocityCache = disableVelocityCache;
    }

    private boolean compareDisableVelocityCache(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getDisableVelocityCache(), otherDO.getDisableVelocityCache());
    }

    public int getMaxReportRows() {
        return maxReportRows;
    }

    public void setMaxReportRows(int maxReportRows) {
        this.maxReportRows = maxReportRows;
    }

    private boolean compareMaxReportRows(ConfigurationDO otherDO) {
        return DOUtil.compare(this.getMaxReportRows(), otherDO.getMaxReportRows());
    }
}
