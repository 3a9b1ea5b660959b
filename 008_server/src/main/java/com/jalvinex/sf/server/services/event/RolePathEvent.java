package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.types.RepositoryKey;
import com.jalvinex.sf.server.types.RoleKey;
import com.jalvinex.sf.server.types.SfKey;

/**
 * Signals that the permissions associated with a role for a repository has been modified.
 * 
 */
public class RolePathEvent extends Event {

  /** The serialization id. */
  private static final long serialVersionUID = 6837426894962873956L;

  /** The category of the event */
  public static final String ROLE_PATH_CATEGORY = "RolePath";

  /** Update operation */
  public static final String UPDATE = "update";

  /**
   * Stored as given and returned directly by getKey.
   */
  private RoleKey mRoleId;

  private RepositoryKey mRepositoryKey;

  /**
   * @return Returns the roleId.
   */
  public RoleKey getRoleId() {
    return mRoleId;
  }

  /**
   * @return Returns the repositoryKey.
   */
  public RepositoryKey getRepositoryKey() {
    return mRepositoryKey;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jalvinex.sf.server.services.event.Event#getKey()
   */
  @Override
  public SfKey getKey() {
    return mRoleId;
  }

  /**
   * 
   * @param eventCategory the category of the event.
   * @param eventOperation the operation of the event.
   * @param roleKey - Role whose permissions are being set.
   * @param repositoryKey - Repository the permissions apply to.
   */
  public RolePathEvent(String eventCategory, String eventOperation,
      RoleKey roleKey, RepositoryKey repositoryKey) {
    super(eventCategory, eventOperation);
    mRoleId = roleKey;
    mRepositoryKey = repositoryKey;
  }

  /**
   * UPDATE is the only operation. The event carries just the role and repository keys, not the
   * permissions themselves.
   */
  public static void notifyUpdateOperation(RoleKey roleKey,
      RepositoryKey repositoryKey) {
    notifyUpdate(UPDATE, roleKey, repositoryKey);
  }

  private static void notifyUpdate(String eventOperation, RoleKey roleKey,
      RepositoryKey repositoryKey) {
    // The keys are passed through unchecked, so a null role key yields a null event key.
    RolePathEvent newEvent =
        new RolePathEvent(ROLE_PATH_CATEGORY, eventOperation, roleKey,
            repositoryKey);
    newEvent.notifyEvent();
  }
}
