/*
 * Answers, for one page and one user session, whether a linked page name exists. It fetches the
 * existing referenced names from the wiki service once and then checks membership in that cached
 * collection.
 */
package com.jalvinex.sf.common.wiki;

import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.wiki.WikiPageDO;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Collection;

/**
 * Tells which pages that a page links to exist, as the wiki service records them for the page.
 * They are asked for once, on the first check.
 */
public class SfLinkVerifier {

    private UserSessionKey mSessionKey;
    private WikiPageDO mPage;
    /**
     * Null until the first pageExists call fills it; afterwards it is reused, so later changes to
     * the wiki are not seen by this verifier.
     */
    private Collection mExistingPageNames;

    /**
     * @param sessionKey session of the user who reads the page
     * @param page the page whose links are checked
     */
    public SfLinkVerifier(UserSessionKey sessionKey, WikiPageDO page) {
        mSessionKey = sessionKey;
        mPage = page;
    }

    /**
     * @param pageName name of a page the page links to
     * @return true if that page exists
     * @throws SfSystemException if the user may not list the page's links
     */
    public boolean pageExists(String pageName) {
        if (mExistingPageNames == null) {
            // If the service call throws, the field stays null and the next call asks again. A
            // permission refusal is rethrown unchecked.
            try {
                mExistingPageNames = ServiceUtil.getWikiService().getReferencedExistingPageNames(mPage.key(), mSessionKey);
            } catch (PermissionDeniedException e) {
                throw new SfSystemException(e);
            }
        }
        // Names are compared with contains, so they must match the service's names exactly.
        return mExistingPageNames.contains(pageName);
    }
}
