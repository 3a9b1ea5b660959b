/*
 * Declares lookups that resolve a user name or ID into a User, plus two special-account records
 * returned as UserDO; every method takes an optional varargs session key.
 */
package com.galroto.ctf.user.service;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.server.user.domain.User;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.UserSessionKey;

/**
 *
 * Restricted TF-SDK Interface for User Service.
 */
public interface RestrictedUserService {

    /**
     * JNDI name used to look up the implementation; the part after "!" names this interface as the
     * view being bound.
     */
    String GLOBAL_JNDI_NAME = "java:global/teamforge/core/RestrictedUserServiceImpl!com.galroto.ctf.user.service.RestrictedUserService";

    /**
     * An unknown name is reported with InvalidUsernameException.
     */
    User getUserPOJOUsingCache(String userName,
            UserSessionKey... sessionKey) throws InvalidUsernameException;

    /**
     * The ID-based lookup reports an unknown ID with NoSuchObjectException instead.
     */
    User getUserPOJOFromIdUsingCache(String userID,
            UserSessionKey... sessionKey) throws NoSuchObjectException;

    UserDO getNobodyUserData(UserSessionKey... sessionKeyArg);

    UserDO getSystemUserData(UserSessionKey... sessionKeyArg);
}
