/*
 * Issues signed session tokens for SOAP callers. generateToken first has the authentication
 * service check the user name and password, and only then calls createToken. createAnonymousToken
 * skips the check and signs for the anonymous user name. createToken stamps the subject, the issue
 * time and an expiry, signs with HMAC SHA-256 and returns the compact string. Every failure leaves
 * as an IdpException.
 */
package com.galroto.ce.soap60.oauth;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.galroto.ctf.idp.IdpException;
import com.galroto.ctf.oauth.OAuthSoapTokenParser;
import com.jalvinex.sf.common.configuration.SfConfiguration;
import com.jalvinex.sf.common.user.UserConstants;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.types.UserTokenKey;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.crypto.MACSigner;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;

import java.util.Date;

import javax.enterprise.context.Dependent;

/**
 * Issues the SOAP session tokens: JWTs naming the user as subject, signed with the key of
 * OAuthSoapTokenParser, valid for the configured SOAP session timeout (minutes).
 */
@Dependent
public class OAuthSoapTokenGenerator {
    /**
     * Checks the user's credentials with the authentication service and issues a token for the
     * user.
     *
     * @param ignorePasswordExpiry true to accept an expired password
     * @throws IdpException if the credentials are refused or no token can be signed
     */
    public String generateToken(String userName, String password, boolean ignorePasswordExpiry)
            throws IdpException {
        try {
            // Both strings are turned into char arrays, so a null user name or password throws
            // NullPointerException here, before the service is reached; a refusal arrives as
            // SfApplicationException.
            ServiceUtil.getAuthenticationService().validateLoginCredentials(userName.toCharArray(),
                    password.toCharArray(), ignorePasswordExpiry,
                    UserTokenKey.getUserTokenKey(userName));
        } catch (SfApplicationException e) {
            // The cause is kept, and the message names the user but never the password.
            throw new IdpException("Login refused for " + userName + ": " + e.getMessage(), e);
        }
        // Reached only when validation returned without throwing.
        return createToken(userName);
    }

    /**
     * Issues a token for the anonymous user.
     *
     * @throws IdpException if no token can be signed
     */
    public String createAnonymousToken() throws IdpException {
        return createToken(UserConstants.NOBODY_USERNAME);
    }

    private String createToken(String userName) throws IdpException {
        // One clock reading feeds both the issue time and the expiry, so expiry minus issue is
        // exactly the configured timeout.
        long now = System.currentTimeMillis();
        JWTClaimsSet claims = new JWTClaimsSet();
        claims.setSubject(userName);
        claims.setIssueTime(new Date(now));
        // Minutes times 60000 gives milliseconds, so a 30-minute timeout adds 1,800,000. The long
        // literal makes the product long, so a large timeout cannot overflow an int.
        claims.setExpirationTime(new Date(now
                + SfConfiguration.getConfiguration().getSoapSessionTimeout() * 60000L));
        // HS256 is a symmetric HMAC, so anything that checks the token needs the same secret that
        // getSigningKey returns.
        SignedJWT jwt = new SignedJWT(new JWSHeader(JWSAlgorithm.HS256), claims);
        try {
            jwt.sign(new MACSigner(OAuthSoapTokenParser.getSigningKey()));
        } catch (JOSEException e) {
            throw new IdpException("Cannot sign the token: " + e.getMessage(), e);
        }
        // Compact serialization: header, claims and signature as three base64url parts joined by
        // dots.
        return jwt.serialize();
    }
}
