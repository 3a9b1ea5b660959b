/*
 * Serializable Lombok bean of an access token and its type; the accessors keep the underscores, as
 * in getAccess_token.
 */
package com.galroto.teamforge.actionhub.models;

import java.io.Serializable;

import lombok.Data;

/**
 * An OAuth token of the main server; the access token also serves as the SOAP session id.
 */
@Data
public class OAuthToken implements Serializable {

    private static final long serialVersionUID = 1L;

    private String access_token;
    private String token_type;
}
