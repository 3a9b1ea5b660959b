package com.jalvinex.sf.server.services.core;

/**
 * Project Preferences.
 */
public class ProjectPreferences {
    /**
     * The project home page.
     */
    public static final String USE_WIKI_HOME_PAGE = "useWikiHomePage";
    /**
     * These values are literal key strings. Any code that compares against the text directly must
     * match it exactly, including case.
     */
    public static final String PROJECT_HOME_PAGE_ID = "projectHomePageId";

    /**
     * The build and test override preference key
     */
    public static final String BUILD_TEST_OVERRIDE_PREFERENCE_KEY = "BuildAndTestOverride";

    /**
     * The build and test app type
     */
    public static final String BUILD_TEST_APP_TYPE_PREFERENCE_KEY = "BuildAndTestAppType";

    /**
     * The build and test SSO preference key
     */
    public static final String BUILD_TEST_SSO_PREFERENCE_KEY = "BuildAndTestSingleSignOn";

    /**
     * The Project toolbar perference key
     */
    public static final String PROJECT_TOOLBAR_PREFERENCE_KEY = "ProjectToolbar";

    /**
     * Use remote publishing setting.
     */
    public static final String USE_REMOTE_PUBLISHING_HOME = "remote-publishing";

    /**
     * Use project page as home page setting.
     */
    public static final String USE_PROJECT_PAGE_HOME = "project-page";
}
