// Stand-in for the backend's host side: the users that may sign in.
package com.galroto.stubs.backend;

import com.galroto.ctf.common.exceptions.InvalidPasswordException;
import com.jalvinex.sf.common.util.PasswordUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * User names and the hashes of their passwords. The first user, a site administrator, comes from
 * the settings backend.admin.username and backend.admin.password: system properties, else
 * backend.properties.
 */
final class Users {

    static final String ADMIN_USERNAME = "backend.admin.username";
    static final String ADMIN_PASSWORD = "backend.admin.password";

    private final Map<String, String> passwordHashes = new ConcurrentHashMap<String, String>();
    private final String adminUsername;

    Users() {
        Properties defaults = new Properties();
        InputStream in = Users.class.getResourceAsStream("/backend.properties");
        try {
            defaults.load(in);
            in.close();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read backend.properties", e);
        }
        adminUsername = System.getProperty(ADMIN_USERNAME, defaults.getProperty(ADMIN_USERNAME));
        String adminPassword = System.getProperty(ADMIN_PASSWORD, defaults.getProperty(ADMIN_PASSWORD));
        passwordHashes.put(adminUsername, PasswordUtil.generatePasswordHash(adminPassword.toCharArray()));
    }

    boolean exists(String username) {
        return passwordHashes.containsKey(username);
    }

    /** @return true if the user exists and the password is theirs */
    boolean passwordMatches(String username, char[] password) throws InvalidPasswordException {
        return PasswordUtil.passwordMatches(password, passwordHashes.get(username));
    }

    boolean isSuperUser(String username) {
        return adminUsername.equals(username);
    }
}
