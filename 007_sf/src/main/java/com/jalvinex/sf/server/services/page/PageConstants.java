package com.jalvinex.sf.server.services.page;

/**
 * Central point for various Page constants.
 *
 */
public class PageConstants {

    /**
     * The default encoding
     */
    public static final String DEFAULT_ENCODING = "utf-8";

    /**
     * Mime type for text/html resources
     */
    public static final String TEXT_HTML = "text/html";

    /**
     * Page application folder properties
     */
    public static final String APPLICATION_FOLDER_TITLE = "Pages";

    /**
     * Description that goes with APPLICATION_FOLDER_TITLE for the page application folder.
     */
    public static final String APPLICATION_FOLDER_DESCRIPTION = "Page application folder.";

    /**
     * Page Component types
     */
    public static final String COMPONENT_TYPE_TRACKER = "tracker";
    public static final String COMPONENT_TYPE_HTML = "html";
    public static final String COMPONENT_TYPE_NEWS = "news";
    public static final String COMPONENT_TYPE_DOCUMENTS = "documents";
    /**
     * The value is "graphs" and is separate from the "chart" type.
     */
    public static final String COMPONENT_TYPE_GRAPH = "graphs";
    public static final String COMPONENT_TYPE_WIKI = "wiki";
    public static final String COMPONENT_TYPE_SUBPROJECTS = "subprojects";
    public static final String COMPONENT_TYPE_CHART = "chart";
    public static final String COMPONENT_TYPE_LIFECYCLE_METRICS = "metrics";
    /**
     * Not in COMPONENT_TYPES; its settings use the INTEGRATEDAPP_ keys below.
     */
    public static final String COMPONENT_TYPE_INTEGRATEDAPP = "IntegratedApplication";
    public static final String COMPONENT_TYPE_REPORTS = "reports";

    /* Keys for component settings associated with integrated apps */
    public static final String INTEGRATEDAPP_KEY_PROJLINK = "intAppLink";
    public static final String INTEGRATEDAPP_KEY_PARAM = "intAppParamName";
    public static final String INTEGRATEDAPP_KEY_ITEMS = "intAppNoOfItems";
    /**
     * Four-character delimiter for integrated-app values. None of its characters is special in a
     * regular expression, so String.split can take it as written.
     */
    public static final String INTEGRATEDAPP_DELIMITER = "`~%!";

    /**
     * Holds every COMPONENT_TYPE_ value except COMPONENT_TYPE_INTEGRATEDAPP, so a loop over this
     * array never yields integrated apps. A new type appears here only if it is added explicitly.
     */
    public static final String[] COMPONENT_TYPES = {
        COMPONENT_TYPE_HTML,
        COMPONENT_TYPE_NEWS,
        COMPONENT_TYPE_DOCUMENTS,
        COMPONENT_TYPE_GRAPH,
        COMPONENT_TYPE_TRACKER,
        COMPONENT_TYPE_WIKI,
        COMPONENT_TYPE_CHART,
        COMPONENT_TYPE_SUBPROJECTS,
        COMPONENT_TYPE_LIFECYCLE_METRICS,
        COMPONENT_TYPE_REPORTS
    };

    /**
     * Name used for the project logo image.
     */
    public static final String PROJECT_IMAGE_NAME = "ProjectLogo";

    /**
     *  Value for the starting order for page components
     */
    public static final int PAGE_COMPONENT_STARTING_ORDER = 0;

    /**
     * Value for the starting order for each new page
     */
    public static final int PAGE_STARTING_ORDER = 0;

    /**
     * Maximum number of characters allowed for the page name
     */
    public static final int PAGE_NAME_MAX_NUM = 64;

    /**
     * Maximum number of characters allowed for the page component title
     */
    public static final int PAGE_COMPONENT_TITLE_MAX_NUM = 100;

    /**
     * ProjectStatusService link ids
     */
    public static final String CREATE_LINK_ID = "CreatePageComponentLink";
    /**
     * ProjectStatusService link ids, like CREATE_LINK_ID.
     */
    public static final String ENABLE_PPE_LINK = "EnableProjectPageConfigLink";
    public static final String PAGE_ADD_TOP_LINK_ID = "addTopPageLink";
    public static final String PAGE_ADD_SUB_LINK_ID = "addSubPageLink";
    /**
     * A path rather than a link id, used when an object was not copied.
     */
    public static final String ERROR_LINK = "/sf/page/do/objectNotCopied";

    /**
     * Hack to use the command API over standard HTTP rather than HTTP/S.  <code>true</code>
     * by default.
     */
    public static final boolean HTTP_TEST_HACK = true;

    /**
     * Keys for component settings based on  component type
     */
    public static final String SETTING_HTML_FILE = "htmlFile";
    /**
     * Component setting keys, as with SETTING_HTML_FILE; several values in one setting are
     * separated by SETTING_DELIM.
     */
    public static final String SETTING_DOC_FOLDER = "documentFolder";
    public static final String SETTING_TRACKER_SEARCH = "trackerSearch";
    public static final String SETTING_TRACKER_COUNT = "trackerCount";
    public static final String SETTING_WIKI_TOPIC = "wikiTopic";
    public static final String SETTING_SUBPROJECTS_COUNT = "subprojectsCount";
    /**
     * Following are keys for component Chart parameters
     */
    public static final int MAX_CHART_NUM = 3;
    /**
     * Kept private so only the full prefixes are used elsewhere, e.g. "chartConf" + "Source_"
     * gives "chartConfSource_".
     */
    private static final String SETTING_CHART_CONF_PREFIX = "chartConf";
    public static final String SETTING_CHART_SOURCE_PREFIX = SETTING_CHART_CONF_PREFIX + "Source_";
    public static final String SETTING_CHART_TYPE_PREFIX = SETTING_CHART_CONF_PREFIX + "Type_";
    public static final String SETTING_CHART_LABEL_PREFIX = SETTING_CHART_CONF_PREFIX + "Label_";

    /**
     * Information to ProjectChartService about chart types
     */
    public static final String CHART_COMPONENT_TYPE_BURNDOWN = "burndown";
    /**
     * Chart type values, alongside CHART_COMPONENT_TYPE_BURNDOWN.
     */
    public static final String CHART_COMPONENT_TYPE_OPEN_BY_PRIO = "openbyprio";
    public static final String CHART_COMPONENT_TYPE_OPEN_VS_CLOSED = "openvsclosed";

    /**
     * Following are keys for component Report parameters
     */
    public static final int MAX_REPORTS_NUM = 3;
    /**
     * One key per report, matching MAX_REPORTS_NUM of 3; raising that limit also needs a new key
     * here.
     */
    public static final String SETTING_REPORTS1 = "report1";
    public static final String SETTING_REPORTS2 = "report2";
    public static final String SETTING_REPORTS3 = "report3";

    /**
     * Delimiter to separate out multiple settings
     */
    public static final String SETTING_DELIM = ",";

}
