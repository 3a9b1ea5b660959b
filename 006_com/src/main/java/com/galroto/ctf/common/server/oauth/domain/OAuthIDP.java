package com.galroto.ctf.common.server.oauth.domain;

import java.io.Serializable;

/**
 * Interface for OAuthIDP: an external identity provider for federated sign-in.
 */
public interface OAuthIDP extends Serializable {
}
