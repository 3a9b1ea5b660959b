/*
 * Validates a SOAP session token in a fixed order. It parses the token as a signed JWT and
 * verifies its HMAC with the key from getSigningKey, then checks expiry and subject on the claims.
 * Parsing and verification failures become AccessTokenParseException with the library's message
 * appended, so callers handle one exception type. Claims are read only after the signature check
 * passes, so a wrongly keyed token never reaches the expiry test.
 */
package com.galroto.ctf.oauth;

import com.galroto.ctf.oauth.exceptions.AccessTokenParseException;
import com.jalvinex.sf.common.configuration.SfConfiguration;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.crypto.MACVerifier;
import com.nimbusds.jwt.ReadOnlyJWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.util.Date;

import javax.enterprise.context.Dependent;

/**
 * Checks the SOAP session tokens that OAuthSoapTokenGenerator issues: JWTs signed with HMAC
 * SHA-256 under a key derived from the server's shared secret, naming the user as subject.
 */
@Dependent
public class OAuthSoapTokenParser {

    /**
     * @return the claims of the token
     * @throws AccessTokenParseException if the token is malformed, not signed with the server's
     *             key, expired or without a subject
     */
    public ReadOnlyJWTClaimsSet validateOAuthToken(String token) throws AccessTokenParseException {
        ReadOnlyJWTClaimsSet claims;
        try {
            SignedJWT jwt = SignedJWT.parse(token);
            // A fresh MACVerifier is built on every call from the current configured secret, so no
            // key is cached in this class.
            if (!jwt.verify(new MACVerifier(getSigningKey()))) {
                throw new AccessTokenParseException("Token signature is invalid");
            }
            claims = jwt.getJWTClaimsSet();
        } catch (ParseException e) {
            throw new AccessTokenParseException("Token is malformed: " + e.getMessage());
        } catch (JOSEException e) {
            throw new AccessTokenParseException("Token cannot be verified: " + e.getMessage());
        }
        Date expiry = claims.getExpirationTime();
        // The expiry must lie strictly after the current time. A token whose expiry equals now is
        // rejected, and a token with no expiry claim counts as expired.
        if (expiry == null || !expiry.after(new Date())) {
            throw new AccessTokenParseException("Token has expired");
        }
        if (claims.getSubject() == null) {
            throw new AccessTokenParseException("Token names no user");
        }
        return claims;
    }

    /**
     * @return the key that signs the SOAP session tokens: the SHA-256 digest of the server's
     *         shared secret
     * @throws JOSEException if no shared secret is configured
     */
    public static byte[] getSigningKey() throws JOSEException {
        String sharedSecret = SfConfiguration.getSharedSecret();
        // A missing or empty secret raises JOSEException, which validateOAuthToken reports as
        // "Token cannot be verified".
        if (sharedSecret == null || sharedSecret.length() == 0) {
            throw new JOSEException("No shared secret is configured");
        }
        try {
            // The digest is always 32 bytes, the key size HS256 is defined for, whatever the
            // length of the secret. The same secret always yields the same key.
            return MessageDigest.getInstance("SHA-256").digest(
                    sharedSecret.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new JOSEException(e.getMessage(), e);
        }
    }
}
