package com.jalvinex.sf.server.services.pluggable;

import java.util.regex.Pattern;

/**
 * RemoteApplicationService Constants
 */
public class IntegratedApplicationConstants {

    /**
     * CTF Permission Default Access Permission View
     *
     */
    public final static String DEFAULT_ACCESS_PERMISSION_VIEW = "View";

    /**
     * CTF Permission Remote Group Name Pluggable Applications
     *
     */
    public final static String PLUGGABLE_APPLICATIONS = "Pluggable_Applications";

    /**
     * CTF Permission Cluster Name Pluggable
     *
     */
    public final static String PERMISSION_CLUSTER_NAME = "pluggable";

    /**
     * CTF Permission Underscore
     *
     */
    public final static String UNDERSCORE = "_";

    /**
     * CTF Permission Integrated Applications Permission Name
     *
     */
    public final static String INTEGRATED_APPLICATIONS = "Integrated Applications";

    /**
     * Pluggable Component Connector
     *
     */
    public final static String PLUGGABLE_COMPONENT = "PluggableComponent";

    /**
     * Pluggable Component Connector
     *
     */
    public final static String PLUGGABLE = "Pluggable";

    /**
     * Integrated Application Protocol Type REST
     *
     */
    public final static String REST = "REST";

    /**
     * Integrated Application Protocol Type SOAP
     *
     */
    public final static String SOAP = "SOAP";

    /**
     * Integrated Application PREFIX PATTERN regex
     *
     */
    public final static Pattern PREFIX_PATTERN = Pattern.compile("^[A-Za-z0-9]+(,[A-Za-z0-9]+)*$");

    /**
     * Integrated Application PREFIX LENGTH Integer value
     *
     */
    public final static int PREFIX_LENGTH = 6;

    /**
     * PREFIX_PATTERN accepts one or more letter-or-digit prefixes joined by single commas with no
     * spaces, e.g. "ABC,DEF1". An empty string, a leading or trailing comma, ",," and spaces do
     * not match. This limit is a separate value from PREFIX_LENGTH (6).
     */
    public final static int MAX_MULTIPREFIX_LENGTH = 128;

    /**
     * Integrated Application Param Name Max Length Integer value
     *
     */
    public final static int CONFIG_PARAMETER_VALUE_LENGTH = 15;

    /**
     * CTF Add On Column header ProjectName
     * 
     */
    public final static String PROJECT_COLUMN_NAME = "ProjectName";

    /**
     * CTF Add On Column header IntegratedAppLink
     * 
     */
    public final static String INTEGRATEDAPPLINK_COLUMN_NAME = "IntegratedAppLink";

    /**
     * CTF Add On Column header
     * 
     */
    public final static String COLUMN_HEADER = "columnHeader";

    /**
     * CTF Add On Column rowset
     * 
     */
    public final static String ROW_SET = "rowset";

    /**
     * ADDON Orchestrate
     *
     */
    public final static String ORCHESTRATE = "Orchestrate";
    /**
     * ADDON Global
     *
     */
    public final static String GLOBAL = "global";

    /**
     * ADDON Snippet
     *
     */
    public final static String SNIPPET = "snippet";

    /**
     * Place holder for generic category
     */
    public static final String CATEGORY_GENERIC = "generic";

}
