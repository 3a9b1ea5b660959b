/*
 * Publishes add-member and remove-member events for a project under the ProjectMembership
 * category, carrying the project and the affected user. The two public helpers go through a
 * private notifyUpdate, which builds the event and calls notifyEvent. getAuditingChanges turns the
 * operation into a single member change that holds the username.
 */
package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Project Membership Related Events.  This is used for add/remove members from a project events
 */
public class ProjectMembershipEvent extends ObjectEvent
{
  private static final long serialVersionUID = -8214443634204990488L;
  public static final String PROJECT_MEMBERSHIP_CATEGORY = "ProjectMembership";
  public static final String ADD = "addMember";
  public static final String REMOVE = "removeMember";

  private UserDO mUserData;
  private ProjectDO mProjectData;

  public String getUsername()
  {
    return mUserData.getUsername();
  }

  public UserDO getUserData()
  {
    return mUserData;
  }

  public ProjectPath getProjectPath()
  {
    return mProjectData.getPath();
  }

  public ProjectKey getProjectKey()
  {
    return mProjectData.key();
  }

  public ProjectMembershipEvent(String theEventCategory, String theEventOperation,
      ProjectDO theOriginalProjectDO, UserDO theUserData)
  {
    // The project is passed as both original and update object, so the base class checks that it
    // is non-null and not light weight.
    super(theEventCategory, theEventOperation, theOriginalProjectDO, theOriginalProjectDO);
    mProjectData = theOriginalProjectDO;
    mUserData = theUserData;
  }

  /**
   * ADD puts the username in the new value and REMOVE puts it in the old value. Any other
   * operation yields null rather than an empty collection. The base class's create, delete and
   * attachment handling is not used here.
   */
  public Collection getAuditingChanges()
  {
    AuditChange change = null;
    if (ADD.equals(getEventOperation()))
    {
      change =
          new AuditChange("member", AuditingPropertyType.USERNAME, null, mUserData.getUsername());
    } else if (REMOVE.equals(getEventOperation()))
    {
      change =
          new AuditChange("member", AuditingPropertyType.USERNAME, mUserData.getUsername(), null);
    }
    Collection changes = null;
    if (change != null)
    {
      changes = new LinkedList();
      changes.add(change);
    }
    return changes;
  }

  public static void notifyAddMembers(ProjectDO theOriginalProjectDO,
      UserDO theUserData)
  {
    notifyUpdate(ADD, theOriginalProjectDO, theUserData);
  }

  public static void notifyRemoveMembers(ProjectDO theOriginalProjectDO,
      UserDO theUserData)
  {
    notifyUpdate(REMOVE, theOriginalProjectDO, theUserData);
  }

  /**
   * Both public helpers fix the category to PROJECT_MEMBERSHIP_CATEGORY, so only the operation
   * differs between them.
   */
  private static void notifyUpdate(String theOperation, ProjectDO theOriginalProjectDO,
      UserDO theUserData)
  {
    ProjectMembershipEvent newEvent =
        new ProjectMembershipEvent(PROJECT_MEMBERSHIP_CATEGORY, theOperation,
            theOriginalProjectDO,
            theUserData);
    newEvent.notifyEvent();
  }
}
