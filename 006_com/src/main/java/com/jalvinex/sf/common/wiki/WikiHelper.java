/*
 * Factory for translators set up for one project page.
 */
package com.jalvinex.sf.common.wiki;

import com.jalvinex.sf.server.types.ProjectPath;

/**
 * Builds wiki translators.
 */
public class WikiHelper {

    /**
     * @return a translator that only turns object ids (e.g. "artf1234") in HTML text into links
     *         to the objects
     */
    public static WikiTranslator createCTFEntityWikiTranslator(ProjectPath projectPath, String pageName) {
        // The context gets a fresh engine and no link verifier, and the true flag selects
        // object-id linking only.
        return new WikiTranslator(new WikiContextImpl(new WikiEngine(), projectPath, pageName), true);
    }
}
