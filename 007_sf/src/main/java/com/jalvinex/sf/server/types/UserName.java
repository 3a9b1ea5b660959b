package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.services.relationship.Relatable;

/**
 * Placeholder class that holds the user name.
 */
public class UserName implements Relatable {

  /** The user name. */
  private String mUserName;

  /**
   * Constructor.
   * 
   * @param userName
   *          The user name.
   */
  public UserName(String userName) {
    mUserName = userName;
  }

  /**
   * Gets the User Name.
   *
   * @return The User Name.
   */
  public String getUserName() {
    return mUserName;
  }

  /**
   * {@inheritDoc}
   *
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    // Brackets make an empty or blank name visible in logs; a null name prints as "null".
    return "UserName: [" + mUserName + "]";
  }
}
