package com.galroto.ctf.common.server.oauth.domain;

import java.io.Serializable;

/**
 * Interface for OidcAuthCode: an OpenID Connect authorization code issued to a client for a user.
 */
public interface OidcAuthCode extends Serializable {
}
