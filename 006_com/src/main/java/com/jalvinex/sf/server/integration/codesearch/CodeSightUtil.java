/*
 * Provides one shared, eagerly built holder of the CodeSight settings read from the system
 * configuration: URL, result limit, admin credentials, the code search switch and the decrypted
 * SCM viewer password. Values are read once when the class initializes, so later configuration
 * changes are not picked up by this instance.
 */
package com.jalvinex.sf.server.integration.codesearch;

import com.galroto.ctf.configuration.service.ConfigurationService;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.common.util.PasswordUtil;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;

public class CodeSightUtil {

    private String mCodeSightUrl;
    private int mSearchResultsLimit;
    private String mAdminUsername;
    private String mAdminPassword;
    private boolean mCodeSearchEnabled;
    public static final String SCM_USERNAME = "scmviewer";
    /**
     * Static, yet assigned only by the constructor; since smInstance is built during class
     * initialization, any call to getScmPassword finds it already set.
     */
    private static String smScmPassword;

    /**
     * Built when the class initializes; an exception from the configuration service here surfaces
     * as ExceptionInInitializerError, and later uses of the class fail.
     */
    private static CodeSightUtil smInstance = new CodeSightUtil();

    private static final Logger smLogger = Logger.getLogger(CodeSightUtil.class);

    /**
     * Loads the CodeSight settings from the system configuration.
     */
    private CodeSightUtil() {
        loadCodeSightProperties();
    }

    public static CodeSightUtil getInstance() {
        return smInstance;
    }

    /**
     * Reads the CodeSight settings from the configuration service and
     * decrypts the SCM user password.
     */
    private void loadCodeSightProperties() {
        ConfigurationService configurationService = ServiceUtil.getConfigurationService();
        ConfigurationDO configurationDO = configurationService.getConfiguration();

        mCodeSightUrl = configurationDO.getCodeSightUrl();
        mSearchResultsLimit = configurationDO.getCodeSightSearchResultsLimit();
        mAdminUsername = configurationDO.getCodeSightAdminUsername();
        mAdminPassword = configurationDO.getCodeSightAdminPassword();
        mCodeSearchEnabled = configurationDO.getCodeSearchEnabled();
        smScmPassword = PasswordUtil.decryptDESPassword(configurationDO.getScmUserEncryptedPassword());
    }

    public String getCodeSightUrl() {
        return (mCodeSightUrl);
    }

    public int getSearchResultsLimit() {
        return (mSearchResultsLimit);
    }

    public String getAdminUsername() {
        return (mAdminUsername);
    }

    public String getAdminPassword() {
        return (mAdminPassword);
    }

    public boolean isCodeSearchEnabled() {
        return mCodeSearchEnabled;
    }

    /**
     * Changes only this in-memory flag; the stored configuration is not updated.
     */
    public void setCodeSearchEnabled(boolean codeSearchEnabled) {
        mCodeSearchEnabled = codeSearchEnabled;
    }

    public static String getScmPassword() {
        return smScmPassword;
    }
}
