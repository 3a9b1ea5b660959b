// Stand-in for the backend's host side: the users, kept as UserDOs in the shared store.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.InvalidPasswordException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.jalvinex.sf.common.configuration.SfConfiguration;
import com.jalvinex.sf.common.user.UserStatus;
import com.jalvinex.sf.common.util.PasswordUtil;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;
import com.jalvinex.sf.server.services.event.UserPasswordEvent;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.services.user.UserRow;
import com.jalvinex.sf.server.types.UserKey;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.UserType;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The users: UserDOs in the store under their id, each with the hash of its password under
 * "password:" + id below it. The first user, a site administrator, comes from the settings
 * backend.admin.username and backend.admin.password: system properties, else backend.properties.
 */
final class Users {

    static final String ADMIN_USERNAME = "backend.admin.username";
    static final String ADMIN_PASSWORD = "backend.admin.password";

    static {
        UserDO admin = new UserDO();
        admin.setUsername(Stored.setting(ADMIN_USERNAME));
        admin.setFullName("Site Administrator");
        admin.setEmail(SfConfiguration.getConfiguration().getAdminEmail());
        admin.setIsSuperUser(true);
        admin.setLocale(Locale.ENGLISH);
        admin.setTimeZone(TimeZone.getDefault());
        admin.setStatus(UserStatus.ACTIVE);
        create(admin, Stored.setting(ADMIN_PASSWORD).toCharArray(), null);
    }

    private Users() {
    }

    /** Gives the user an id and the dates, keeps it and the hash of its password; @return the user */
    static synchronized UserDO create(UserDO user, char[] password, String createdBy) {
        String id = STORE.newId(UserType.getType());
        Dos.create(user, new UserKey(id), null, createdBy);
        if (password != null) {
            STORE.put("password:" + id, id, PasswordUtil.generatePasswordHash(password));
        }
        return user;
    }

    /** @return the user of the name (any case if ignoreCase), or null */
    static UserDO find(String username, boolean ignoreCase) {
        for (UserDO user : STORE.children(null, UserDO.class)) {
            if (ignoreCase ? user.getUsername().equalsIgnoreCase(username) : user.getUsername().equals(username)) {
                return user;
            }
        }
        return null;
    }

    /** @return the user of the name */
    static UserDO get(String username) throws InvalidUsernameException {
        UserDO user = find(username, false);
        if (user == null) {
            throw new InvalidUsernameException(username);
        }
        return user;
    }

    /** @return the user whose session key this is */
    static UserDO caller(UserSessionKey... keys) throws InvalidUsernameException {
        return get(Dos.username(keys));
    }

    /** @return true if the user exists and the password is theirs */
    static boolean passwordMatches(String username, char[] password) throws InvalidPasswordException {
        UserDO user = find(username, false);
        String hash = user == null ? null : STORE.get("password:" + user.getId().getGuid(), String.class);
        return hash != null && PasswordUtil.passwordMatches(password, hash);
    }

    /**
     * Sets the password after the site's password rules (a first one, or a change: see
     * AuthenticationStandIn), and publishes the change.
     */
    static void setPassword(UserDO user, char[] password) throws InvalidPasswordException {
        ConfigurationDO config = SfConfiguration.getConfiguration();
        if (!PasswordUtil.isValidPassword(new String(password), config.getPasswordRequiresMixedCase(),
                config.getPasswordRequiresNonAlphaNum(), config.getPasswordRequiresNumber(),
                config.getForbiddenPassword(), config.getMinimumPasswordLength())) {
            throw new InvalidPasswordException();
        }
        String id = user.getId().getGuid();
        String hash = PasswordUtil.generatePasswordHash(password);
        STORE.put("password:" + id, id, hash);
        UserPasswordEvent.notifyChange(user.getUsername(), new String(password), hash);
    }

    /** @return the users as a list of rows */
    static UserList list(Iterable<UserDO> users) {
        return list(users, new UserList());
    }

    /** @return the list, given a row of its row class for each user */
    @SuppressWarnings("unchecked")
    static <L extends UserList> L list(Iterable<UserDO> users, L list) {
        for (UserDO user : users) {
            UserRow row;
            try {
                row = (UserRow) list.getRowClass().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            row.setId((UserKey) user.getId());
            row.setUsername(user.getUsername());
            row.setEmail(user.getEmail());
            row.setAlternateEmail1(user.getAlternateEmail1());
            row.setAlternateEmail2(user.getAlternateEmail2());
            row.setAlternateEmail3(user.getAlternateEmail3());
            row.setFullName(user.getFullName());
            row.setCompanyName(user.getCompanyName());
            row.setIsSuperUser(user.getIsSuperUser());
            row.setIsRestrictedUser(user.getIsRestrictedUser());
            row.setStatus(user.getStatus() == null ? null : user.getStatus().toString());
            row.setLicenseType(user.getLicenseType() == null ? null : user.getLicenseType().toString());
            row.setLocale(user.getLocale() == null ? null : user.getLocale().toString());
            row.setTimeZone(user.getTimeZone() == null ? null : user.getTimeZone().getID());
            row.setLastLogin(user.getLastLogin());
            row.setDateCreated(user.getCreatedDate());
            row.setVersion(user.getVersion());
            list.add(row);
        }
        return list;
    }
}
