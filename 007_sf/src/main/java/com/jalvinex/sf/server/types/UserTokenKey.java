package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.common.util.StringUtil;

import java.util.Objects;

/**
 * Extends UserSessionKey so that anything expecting a UserSessionKey will automatically support UserToken keys.
 * 
 * The key is built from the username; a UserTokenKey is then treated like a typical UserSessionKey.
 */
public class UserTokenKey extends UserSessionKey {

  private static final String USER_TOKEN_GUID_PREFIX = "usertok@@";
  
  private static Logger logger = Logger.getLogger(UserTokenKey.class);

  @Override
  public String toString() {
    // Prints the bare username rather than the prefixed GUID.
    return username;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    // Exact class match is required, so a UserTokenKey never equals a plain UserSessionKey. Beyond
    // that, both the inherited state and the username must match.
    if (o == null || getClass() != o.getClass())
      return false;
    if (!super.equals(o))
      return false;

    UserTokenKey that = (UserTokenKey) o;

    return username != null ? username.equals(that.username) : that.username == null;

  }

  @Override
  public int hashCode() {
    // The hash uses only the username, which stays consistent with equals because equal keys have
    // equal usernames.
    return Objects.hashCode(username);
  }

  private final String username;

  public String getUsername() {
    return username;
  }

  /**
   * Check for null/empty contents
   * 
   * @param username
   */
  private static void validateUsername(String username) {
    if (StringUtil.isEmptyContents(username)) {
      logger.error("username is empty or null");
      throw new IllegalArgumentException("username is empty or null");
    }
  }

  /**
   * Constructs a new UserToken.
   */
  private UserTokenKey(final String username) {
    // The GUID is the prefix plus the username, for example "admin" gives "usertok@@admin";
    // isUserTokenKey relies on this.
    super(USER_TOKEN_GUID_PREFIX, USER_TOKEN_GUID_PREFIX + username);
    this.username = username;
  }

  /**
   * Utility method to determine if a session key is a user token, useful
   * because we need to handle this type of key differently with respect to
   * logout etc.
   * 
   * @param sessionKey
   */
  public static boolean isUserTokenKey(String sessionKey) {
    // A null key returns false.
    if (sessionKey != null && sessionKey.startsWith(USER_TOKEN_GUID_PREFIX)) {
      return true;
    }
    return false;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.jalvinex.sf.server.types.GuidKey#convertFromString(java.lang.String)
   */
  @Override
  public Object convertFromString(String theValue) {
    // The value is passed straight through, with no empty check and no prefix stripping, unlike
    // getUserTokenKey.
    return new UserTokenKey(theValue);
  }

  /**
   * Utility/convenience method for getting an username (primary key) for a UserTokenKey
   * can handle the username being passed in as just a username and strip the usertok@@ prefix.
   * Throws an error if the username is empty/null.
   * 
   * @param username
   * @return a valid UserTokenKey
   */
  public static final UserTokenKey getUserTokenKey(String username) {
    // Throws IllegalArgumentException for null or empty input before any string operation.
    validateUsername(username);

    // Lets a full GUID and a bare name give the same key: "usertok@@admin" and "admin" both yield
    // username "admin".
    username = (username.contains(USER_TOKEN_GUID_PREFIX)) ? username.substring(USER_TOKEN_GUID_PREFIX.length()) : username;
    return new UserTokenKey(username);
  }

}
