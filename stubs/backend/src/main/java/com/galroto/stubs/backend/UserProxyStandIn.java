// Stand-in for the backend's host side: common.services.user UserService (UserServiceProxy), users by id.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.server.user.domain.User;
import com.galroto.ctf.common.server.user.domain.UserLogin;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.UserType;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers from the users kept in the store (UserDOs under their ids); a user's surrogate id is the
 * number of its id.
 */
public class UserProxyStandIn extends StandIn {

    public String getUsername(String userId, String[] sessionKeys) throws NoSuchObjectException {
        return Stored.get(userId, UserDO.class).getUsername();
    }

    /** @return the names of the stored users of the ids; an unknown id is left out */
    public List<String> getUsernames(List<String> userIds, String[] sessionKeys) {
        List<String> names = new ArrayList<String>();
        for (String userId : userIds) {
            UserDO user = STORE.get(userId, UserDO.class);
            if (user != null) {
                names.add(user.getUsername());
            }
        }
        return names;
    }

    /** @return the last logins of the user of the surrogate id, or null if the user never logged in */
    public UserLogin getUserLogin(int userSurrogateId, String[] sessionKeys) {
        UserDO user = STORE.get(userId(userSurrogateId), UserDO.class);
        if (user == null || user.getLastLogin() == null) {
            return null;
        }
        return Stored.bean(UserLogin.class, "userSurrogateId", userSurrogateId, "lastLogin", user.getLastLogin(),
                "previousLastLogin", user.getPreviousLastLogin());
    }

    static String userId(int surrogateId) {
        return UserType.getType().getPrefix() + surrogateId;
    }

    /** @return the stored user as the newer services hand users out */
    static User user(UserDO user) {
        String id = user.getId().getGuid();
        return Stored.bean(User.class, "id", id, "surrogateId", TeamStandIn.surrogate(id), "username",
                user.getUsername(), "email", user.getEmail(), "fullName", user.getFullName(), "companyName",
                user.getCompanyName(), "superUser", user.getIsSuperUser(), "restrictedUser",
                user.getIsRestrictedUser(), "dateCreated", user.getCreatedDate());
    }
}
