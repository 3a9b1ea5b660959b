package com.jalvinex.sf.server.types;

import com.galroto.ctf.common.util.GuidGenerator;

/**
 * The UserSessionKey class represents the Primary Key for a User Session.
 */
public class UserSessionKey extends SessionKey {
  /** The prefix for any GUID generated for the purpose of User Session. */
  public static final String GUID_PREFIX = "uses";

  /**
   * Constructs a new User Session. Generates a new Guid for use as the attribute of the key.
   */
  public UserSessionKey() {
    // The generated GUID carries the same "uses" prefix the key records.
    super(GUID_PREFIX, GuidGenerator.newGuid(GUID_PREFIX));
  }

  /**
   * Constructs a new User Session given an existing Guid.
   * 
   * @param theGuid
   *          The Guid with which to construct the session key.
   */
  public UserSessionKey(String theGuid) {
    // Delegates to the protected constructor, which lets subclasses such as UserTokenKey supply
    // their own prefix.
    this(GUID_PREFIX, theGuid);
  }

  /**
   * Constructor.
   * 
   * @param thePrefix
   *          The guid prefix.
   * @param theGuid
   *          The guid.
   */
  protected UserSessionKey(String thePrefix, String theGuid) {
    super(thePrefix, theGuid);
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.jalvinex.sf.server.types.GuidKey#convertFromString(java.lang.String)
   */
  @Override
  public Object convertFromString(String theValue) {
    // Always builds a plain UserSessionKey, so subclasses must override this to keep their own
    // type.
    return new UserSessionKey(theValue);
  }
}
