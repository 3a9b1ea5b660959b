package com.galroto.ctf.common.server.oauth.domain;

import java.io.Serializable;

/**
 * Interface for OAuthGrantType: an OAuth grant type that clients may use.
 */
public interface OAuthGrantType extends Serializable {
}
