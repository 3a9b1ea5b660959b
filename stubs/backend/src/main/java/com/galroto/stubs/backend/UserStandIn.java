// Stand-in for the backend's host side: UserService, the data of the users that may sign in.
package com.galroto.stubs.backend;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.UserSessionKey;

public class UserStandIn extends StandIn {

    private final Users users;

    UserStandIn(Users users) {
        this.users = users;
    }

    public UserDO getUserData(String username, UserSessionKey... userSessionKey) throws InvalidUsernameException {
        if (!users.exists(username)) {
            throw new InvalidUsernameException(username);
        }
        UserDO user = new UserDO();
        user.setUsername(username);
        user.setIsSuperUser(users.isSuperUser(username));
        return user;
    }
}
