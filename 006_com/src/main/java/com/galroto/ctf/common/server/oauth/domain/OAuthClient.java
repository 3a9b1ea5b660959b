package com.galroto.ctf.common.server.oauth.domain;

import java.io.Serializable;

/**
 * Interface for OAuthClient: a registered OAuth client.
 */
public interface OAuthClient extends Serializable {
}
