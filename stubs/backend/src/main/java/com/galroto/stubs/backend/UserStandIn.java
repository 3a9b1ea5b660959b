// Stand-in for the backend's host side: UserService, the data of the users that may sign in.
package com.galroto.stubs.backend;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.server.user.domain.User;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.lang.reflect.Proxy;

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

    /**
     * The user as the host's user object; the stand-in keeps users as UserDOs, so this is a view of
     * the UserDO, whose getters answer the user object's getters of the same name (isX: getIsX).
     */
    public User getUserPOJOUsingCache(String userName, UserSessionKey... sessionKey) throws InvalidUsernameException {
        final UserDO user = getUserData(userName, sessionKey);
        return (User) Proxy.newProxyInstance(User.class.getClassLoader(), new Class<?>[] { User.class },
                (proxy, method, args) -> {
                    if (method.getName().equals("getId")) {
                        return user.getId() == null ? null : user.getId().getGuid();
                    }
                    String getter = method.getName().startsWith("is") ? "getIs" + method.getName().substring(2)
                            : method.getName();
                    try {
                        return UserDO.class.getMethod(getter).invoke(user);
                    } catch (NoSuchMethodException e) {
                        throw new UnsupportedOperationException("User." + method.getName()
                                + " is not in the backend stand-in");
                    }
                });
    }
}
