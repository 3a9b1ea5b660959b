/*
 * Builds the URLs inside the /sf context that translated wiki HTML points to: page view, page
 * creation and object links.
 */
package com.jalvinex.sf.common.wiki;

import com.jalvinex.sf.common.util.LinkUtil;
import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.server.types.ProjectPath;

/**
 * Makes the URLs that translated wiki pages link to.
 */
public class WikiEngine {

    /**
     * Context path of the web application the links point into.
     */
    public static final String URL_CONTEXT = "/sf";

    /**
     * @return the URL that shows the page
     */
    public String getViewUrl(ProjectPath projectPath, String pageName) {
        // The project path is inserted through its toString, and only the page name is
        // URL-encoded. For page MyPage the result is /sf/wiki/do/viewPage/<project
        // path>/wiki/MyPage.
        return URL_CONTEXT + "/wiki/do/viewPage/" + projectPath + "/wiki/" + StringUtil.encodeUrlParamValue(pageName);
    }

    /**
     * @return the URL that creates the (not yet existing) page
     */
    public String getCreateUrl(ProjectPath projectPath, String pageName) {
        // Same shape as the view URL, with createPage in place of viewPage.
        return URL_CONTEXT + "/wiki/do/createPage/" + projectPath + "/wiki/" + StringUtil.encodeUrlParamValue(pageName);
    }

    /**
     * @param objectId id of an object, e.g. "artf1234"
     * @return the URL that shows the object
     */
    public String getObjectUrl(String objectId) {
        // Delegates to LinkUtil with the same context path.
        return LinkUtil.getGoLink(URL_CONTEXT, objectId);
    }
}
