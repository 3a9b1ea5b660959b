package com.galroto.ctf.authentication.service;

import com.galroto.ctf.common.server.user.domain.User;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.UserSessionKey;

/**
 * Unlike the other two methods, isActiveSession takes no session key, so a caller cannot point it
 * at a particular session. GLOBAL_JNDI_NAME is a literal that embeds this interface's fully
 * qualified name and must change with it.
 */
public interface RestrictedAuthService {
    /**
     * Global JNDI name of this service.
     */
    public final static String GLOBAL_JNDI_NAME = "java:global/teamforge/core/RestrictedAuthServiceImpl!com.galroto.ctf.authentication.service.RestrictedAuthService";

    /**
     * Tests whether the current session is active.
     *
     * @return return true if the current session is active, false if it isn't valid.
     */
    boolean isActiveSession();


    /**
     * Retrieves the user that is logged into this session
     *
     * @param sessionKey user session key
     * @return the current user
     */
    User getCurrentUserPOJO(UserSessionKey... sessionKey);


    /**
     * Retrieves the data for the user that is logged into this session
     *
     * @param includeVerbatimItemName flag to include verbatim item names in response
     * @param sessionKey              user session key
     * @return DO representation of the user associated with the current session.
     */
    UserDO getCurrentUserData(boolean includeVerbatimItemName, UserSessionKey... sessionKey);
}
