/*
 * Module names as string constants, each a single path segment. Per the class comment, they are
 * the root folders used in module paths.
 */
package com.jalvinex.sf.client.common;

/**
 *
 * display available modules in brief
 */
public class WebApplication {
    // root folder for modules path
    public static final String DEVTOOLS = "devtools";
    /**
     * Lowercase "discussion", while ClientConstants.DISCUSSION is "Discussion", so case-sensitive
     * comparisons treat the two as different.
     */
    public static final String DISCUSSION = "discussion";
    public static final String DOCMAN = "docman";
    public static final String WIKI = "wiki";
    public static final String PAGE = "page";
    public static final String FRS = "frs";
    /**
     * The same string as ClientConstants.GLOBAL_MODULE.
     */
    public static final String GLOBAL = "global";
    public static final String NEWS = "news";
    public static final String RBAC = "rbac";
    public static final String REPORTING = "reporting";
    public static final String SCM = "scm";
    public static final String SEARCH = "search";
    public static final String SFMAIN = "sfmain";
    public static final String STATISTICS = "statistics";
    public static final String TASKMGR = "taskmgr";
    public static final String TRACKER = "tracker";
    public static final String PLANNING = "planning";
    /**
     * The value is the plural "teams", though the field name is singular.
     */
    public static final String TEAM = "teams";
    public static final String LINKED_APPLICATION = "linkedapplication";
    public static final String CATEGORIZATION = "categorization";
    public static final String PLUGGABLE_COMPONENT = "pluggablecomponent";
    /**
     * The value "customEventHandler" does not follow the field name, so search by value when
     * tracing where a path is built.
     */
    public static final String EVENT_HANDLERS = "customEventHandler";
    public static final String PROJECT_BOARD = "projectBoards";

}
