/*
 * Accessors for a project's taskboard settings: the tracker that supplies tasks and the field
 * holding task effort, plus backlog and status preferences that each point back to this object.
 */
package com.galroto.ctf.common.server.taskboard.domain;

import java.util.List;
import java.util.Set;

/**
 * TaskboardPreference holds the Taskboard settings of a project.
 */
public interface TaskboardPreference {
    public int getSurrogateId();

    public void setProjectId(String projectId);
    
    public String getProjectId();

    public String getTaskTrackerId();

    public void setTaskTrackerId(String taskTrackerId);

    public String getTaskEffortField();

    public void setTaskEffortField(String taskEffortField);

    /**
     * Backlog preferences are held as a Set, while status preferences are a List that keeps their
     * order.
     */
    public Set<? extends TaskboardBacklogPreference> getTaskboardBacklogPreferences();

    public void setTaskboardBacklogPreferences(Set<? extends TaskboardBacklogPreference> taskboardBacklogPreferences);

    public List<? extends TaskboardStatusPreference> getTaskboardStatusPreferences();

    public void setTaskboardStatusPreferences(List<? extends TaskboardStatusPreference> taskboardSizeMappings);
}
