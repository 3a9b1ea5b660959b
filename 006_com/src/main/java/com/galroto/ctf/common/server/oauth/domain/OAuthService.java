package com.galroto.ctf.common.server.oauth.domain;

import java.io.Serializable;

/**
 * Interface for OAuthService: a service that accepts OAuth access tokens.
 */
public interface OAuthService extends Serializable {
}
