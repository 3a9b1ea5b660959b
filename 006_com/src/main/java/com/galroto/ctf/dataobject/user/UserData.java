/*
 * Serializable bean holding a user's username, full name and e-mail address; the setters store
 * whatever they are given, including null, with no checks.
 */
package com.galroto.ctf.dataobject.user;

import java.io.Serializable;

/**
 * Data of one user account.
 */
public class UserData implements Serializable {

    /**
     * Fixed at 1, so serialized copies stay readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String username;
    private String fullName;
    private String email;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
