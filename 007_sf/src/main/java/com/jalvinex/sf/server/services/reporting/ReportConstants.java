package com.jalvinex.sf.server.services.reporting;

/**
 * ReportConstants as String constants
 */
public class ReportConstants {

	/**
     * Wildcard value
     */
    public static final String VALUE_WILDCARD = "*";

    /**
     * Includes new reports
     */
    public static final String VALUE_MATURITY_NEW = "new";

    /**
     * Includes edited reports
     */
    public static final String VALUE_MATURITY_EDITED = "edited";

    /**
     * Name parameter
     */
    public static final String PARAMETER_NAME = "name";

    /**
     * Description parameter
     */
    public static final String PARAMETER_DESCRIPTION = "description";

    /**
     * Display column parameter
     */
    public static final String PARAMETER_DISPLAY_COLUMN = "displayColumn";

    /**
     * Project path parameter
     */
    public static final String PARAMETER_PROJECT_PATH = "projectPath";

    /**
     * CTF Application Folder Title
     *
     */
    public static final String APPLICATION_FOLDER_TITLE = "Reports";

    /**
     * CTF Application Folder description
     *
     */
    public static final String APPLICATION_FOLDER_DESCRIPTION = "Reporting application root folder.";

    /**
     * Maturity parameter
     */
    public static final String PARAMETER_MATURITY = "maturity";

    /**
     * Summary tab id
     */
    public static final String SUMMARY_TAB = "summary";

    /**
     * Detail tab id
     */
    public static final String DETAILS_TAB = "details";

    /**
     * ALL
     */
    public static final String ALL = "all";

}
