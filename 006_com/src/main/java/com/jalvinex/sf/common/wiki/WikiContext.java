/*
 * Gives a translator its URL builder, its project and page name, and an optional link verifier
 * that can be attached after construction.
 */
package com.jalvinex.sf.common.wiki;

import com.jalvinex.sf.server.types.ProjectPath;

/**
 * What a WikiTranslator needs to know about the page it translates.
 */
public interface WikiContext {

    /**
     * The builder of view, create and object URLs.
     */
    WikiEngine getEngine();

    /**
     * @return the project the page belongs to
     */
    ProjectPath getProjectPath();

    /**
     * @return the name of the page
     */
    String getPageName();

    /**
     * @return the verifier that tells which linked pages exist, or null if none is set
     */
    SfLinkVerifier getLinkVerifier();

    void setLinkVerifier(SfLinkVerifier linkVerifier);
}
