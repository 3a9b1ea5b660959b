/*
 * Publishes create, delete, update and move events for projects under the object.project category.
 * It also tells auditing whether the project sits directly under the templates branch.
 */
package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.types.ProjectPath;

public class ProjectEvent extends ObjectEvent
{
  private static final long serialVersionUID = 6790198693771985606L;
  public static final String PROJECT_CATEGORY = OBJECT_CATEGORY + ".project";

  private ProjectEvent(String theProjectOperation, ProjectDO theOriginalProjectDO,
      ProjectDO theUpdateProjectDO)
  {
    super(PROJECT_CATEGORY, theProjectOperation, theOriginalProjectDO, theUpdateProjectDO);
  }

  private static void notifyProjectEvent(
      String theProjectOperation, ProjectDO theOriginalProjectDO,
      ProjectDO theUpdateProjectDO)
  {
    ProjectEvent projectEvent = new ProjectEvent(theProjectOperation, theOriginalProjectDO,
        theUpdateProjectDO);
    projectEvent.notifyEvent();
  }

  public static void notifyCreate(ProjectDO theProjectDO)
  {
    // Create and delete pass the same project as both original and update object.
    notifyProjectEvent(CREATE, theProjectDO, theProjectDO);
  }

  public static void notifyDelete(ProjectDO theProjectDO)
  {
    notifyProjectEvent(DELETE, theProjectDO, theProjectDO);
  }

  public static void notifyUpdate(ProjectDO theOriginalProjectDO,
      ProjectDO theUpdateProjectDO)
  {
    notifyProjectEvent(UPDATE, theOriginalProjectDO, theUpdateProjectDO);
  }

  public static void notifyMove(ProjectDO theOriginalProjectDO,
      ProjectDO theUpdateProjectDO)
  {
    notifyProjectEvent(MOVE, theOriginalProjectDO, theUpdateProjectDO);
  }

  /**
   * Reads the update object, so after a move the new location decides. It is true only when the
   * parent path string equals the templates branch path, so a project nested two levels below that
   * branch does not count.
   */
  public boolean isEventOnTemplate()
  {
    String templatesPathString = ProjectPath.TEMPLATES_BRANCH.getPathString();
    // The cast assumes the update object is a ProjectDO, which the notify helpers in this class
    // always supply.
    ProjectDO projectDO = (ProjectDO) getUpdateDO();
    if (templatesPathString.equals(projectDO.getPath().getParentProjectPath()
        .getProjectPathString()))
    {
      return true;
    }
    return false;
  }
}
