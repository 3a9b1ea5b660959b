// Stand-in for the backend's host side: UserService, the users kept in the store.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.InvalidPasswordException;
import com.galroto.ctf.common.exceptions.InvalidUserEmailException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.LastSuperUserException;
import com.galroto.ctf.common.exceptions.NameAlreadyExistsException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.filter.FilterAndCombiner;
import com.jalvinex.sf.common.filter.StringFilter;
import com.jalvinex.sf.common.user.UserStatus;
import com.jalvinex.sf.common.util.LicenseType;
import com.jalvinex.sf.server.services.user.UserAccountRequestInfo;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class UserStandIn extends StandIn {

    public UserDO getUserData(String username, UserSessionKey... userSessionKey) throws InvalidUsernameException {
        return Dos.copy(Users.get(username));
    }

    /** The flag is the site's case-insensitive login, as the SOAP layer passes it. */
    public UserDO getViewableUserData(String username, boolean ignoreCase, UserSessionKey... userSessionKey)
            throws InvalidUsernameException {
        UserDO user = Users.find(username, ignoreCase);
        if (user == null) {
            throw new InvalidUsernameException(username);
        }
        return Dos.copy(user);
    }

    public UserDO getUserDataForEmail(String email, UserSessionKey... userSessionKey) throws InvalidUserEmailException {
        for (UserDO user : STORE.children(null, UserDO.class)) {
            if (email.equalsIgnoreCase(user.getEmail())) {
                return Dos.copy(user);
            }
        }
        throw new InvalidUserEmailException(email);
    }

    public UserDO getUserDataForFullname(String fullname, UserSessionKey... userSessionKey)
            throws InvalidUsernameException {
        for (UserDO user : STORE.children(null, UserDO.class)) {
            if (fullname.equals(user.getFullName())) {
                return Dos.copy(user);
            }
        }
        throw new InvalidUsernameException(fullname);
    }

    public String getUsername(String userId, UserSessionKey... userSessionKey) throws NoSuchObjectException {
        return Dos.get(userId, UserDO.class).getUsername();
    }

    /**
     * Read as the SOAP layer passes it: user name, e-mail, full name, organisation, locale, time
     * zone, status, licences, super user, restricted user, password. The first licence is the user's.
     */
    public UserAccountRequestInfo createUser(String username, String email, String fullName, String organization,
            Locale locale, TimeZone timeZone, UserStatus status, List<LicenseType> licenses, boolean isSuperUser,
            boolean isRestrictedUser, char[] password, UserSessionKey... userSessionKey)
            throws NameAlreadyExistsException, InvalidPasswordException {
        if (Users.find(username, true) != null) {
            throw new NameAlreadyExistsException(username);
        }
        UserDO user = new UserDO();
        user.setUsername(username);
        user.setEmail(email);
        user.setFullName(fullName);
        user.setCompanyName(organization);
        user.setLocale(locale);
        user.setTimeZone(timeZone);
        user.setStatus(status);
        user.setLicenseType(licenses.isEmpty() ? null : licenses.get(0));
        user.setIsSuperUser(isSuperUser);
        user.setIsRestrictedUser(isRestrictedUser);
        Users.create(user, null, Dos.username(userSessionKey));
        if (password != null) {
            try {
                Users.setPassword(user, password);
            } catch (InvalidPasswordException e) {
                STORE.remove(user.getId().getGuid());
                throw e;
            }
        }
        return new UserAccountRequestInfo(true, Dos.copy(user), null);
    }

    /**
     * The user name, licence and login data stay as stored; the last super user stays one.
     */
    public void setUserData(UserDO userData, UserSessionKey... userSessionKey)
            throws NoSuchObjectException, VersionMismatchException, LastSuperUserException {
        UserDO stored = Dos.get(userData.getId().getGuid(), UserDO.class);
        if (stored.getIsSuperUser() && !userData.getIsSuperUser() && superUsers().size() == 1) {
            throw new LastSuperUserException(stored.getUsername());
        }
        userData.setUsername(stored.getUsername());
        userData.setLicenseType(stored.getLicenseType());
        userData.setLastLogin(stored.getLastLogin());
        userData.setLastPasswordChange(stored.getLastPasswordChange());
        Dos.set(userData, UserDO.class, userSessionKey);
    }

    public UserList listUsers(Filter filter, boolean filterByFullnames, UserSessionKey... userSessionKey) {
        return Users.list(filter(STORE.children(null, UserDO.class), filter));
    }

    public UserList listNonSuperUsers(Filter filter, UserSessionKey... userSessionKey) {
        List<UserDO> users = filter(STORE.children(null, UserDO.class), filter);
        users.removeAll(superUsers());
        return Users.list(users);
    }

    /** The rows carry their last login already. */
    public UserList addUserLoginInfo(UserList user, UserSessionKey... userSessionKey) {
        return user;
    }

    public UserList listUsersByIds(String[] userIds, UserSessionKey... userSessionKey) {
        List<UserDO> users = new ArrayList<UserDO>();
        for (String id : userIds) {
            UserDO user = STORE.get(id, UserDO.class);
            if (user != null) {
                users.add(user);
            }
        }
        return Users.list(users);
    }

    public UserList listUsersByUsernames(String[] usernames, boolean filterByFullnames,
            UserSessionKey... userSessionKey) {
        List<UserDO> users = new ArrayList<UserDO>();
        for (String username : usernames) {
            UserDO user = Users.find(username, false);
            if (user != null) {
                users.add(user);
            }
        }
        return Users.list(users);
    }

    private static List<UserDO> superUsers() {
        List<UserDO> superUsers = new ArrayList<UserDO>();
        for (UserDO user : STORE.children(null, UserDO.class)) {
            if (user.getIsSuperUser()) {
                superUsers.add(user);
            }
        }
        return superUsers;
    }

    /**
     * Keeps the users that every string filter (alone or in an "and") matches on user name, full
     * name, e-mail, status or licence (equals, starts with, contains; ignoring case); no filter
     * keeps all.
     */
    static List<UserDO> filter(List<UserDO> users, Filter filter) {
        if (filter instanceof FilterAndCombiner) {
            for (Object each : ((FilterAndCombiner) filter).getFilterSet()) {
                users = filter(users, (Filter) each);
            }
            return users;
        }
        if (!(filter instanceof StringFilter)) {
            return users;
        }
        StringFilter stringFilter = (StringFilter) filter;
        String field = stringFilter.getTarget().getFieldName().toLowerCase(Locale.ENGLISH);
        String match = String.valueOf(stringFilter.getMatch()).toLowerCase(Locale.ENGLISH);
        List<UserDO> kept = new ArrayList<UserDO>();
        for (UserDO user : users) {
            Object value = field.contains("email") ? user.getEmail() : field.contains("full") ? user.getFullName()
                    : field.contains("status") ? user.getStatus() : field.contains("license") ? user.getLicenseType()
                    : user.getUsername();
            String text = value == null ? "" : value.toString().toLowerCase(Locale.ENGLISH);
            if (stringFilter.getMethod() == StringFilter.EQUALS ? text.equals(match)
                    : stringFilter.getMethod() == StringFilter.STARTS_WITH ? text.startsWith(match)
                    : text.contains(match)) {
                kept.add(user);
            }
        }
        return kept;
    }
}
