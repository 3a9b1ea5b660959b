/*
 * Bean for the token returned at sign-in. The accessors keep the underscores, so bean-style
 * mappers see properties named access_token and token_type, and both stay null until set.
 */
package com.galroto.teamforge.actionhub.cli.util;

/**
 * The OAuth token the main server returns at sign-in; the command-line client sends it along
 * with each export and import.
 */
public class TfAuthToken {

    private String access_token;
    private String token_type;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }
}
