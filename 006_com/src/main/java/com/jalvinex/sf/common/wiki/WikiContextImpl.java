/*
 * Keeps the WikiContext values in fields; only the link verifier can change after construction.
 */
package com.jalvinex.sf.common.wiki;

import com.jalvinex.sf.server.types.ProjectPath;

/**
 * The context of one page.
 */
public class WikiContextImpl implements WikiContext {

    private WikiEngine mEngine;
    private ProjectPath mProjectPath;
    private String mPageName;
    /**
     * Null until setLinkVerifier is called. While it is null, the translator links every page name
     * to its view URL and never to its create URL.
     */
    private SfLinkVerifier mLinkVerifier;

    public WikiContextImpl(WikiEngine engine, ProjectPath projectPath, String pageName) {
        mEngine = engine;
        mProjectPath = projectPath;
        mPageName = pageName;
    }

    public WikiEngine getEngine() {
        return mEngine;
    }

    public ProjectPath getProjectPath() {
        return mProjectPath;
    }

    public String getPageName() {
        return mPageName;
    }

    public SfLinkVerifier getLinkVerifier() {
        return mLinkVerifier;
    }

    public void setLinkVerifier(SfLinkVerifier linkVerifier) {
        mLinkVerifier = linkVerifier;
    }
}
