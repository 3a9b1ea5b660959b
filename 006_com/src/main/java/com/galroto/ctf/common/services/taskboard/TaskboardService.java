package com.galroto.ctf.common.services.taskboard;

import com.galroto.ctf.common.exceptions.InvalidProjectException;
import com.galroto.ctf.common.exceptions.InvalidTaskboardPreferenceException;
import com.galroto.ctf.common.exceptions.InvalidTrackerEffortException;
import com.galroto.ctf.common.exceptions.InvalidTrackerException;
import com.galroto.ctf.common.exceptions.InvalidTrackerStatusException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.galroto.ctf.common.exceptions.TaskboardNotConfiguredException;
import com.galroto.ctf.common.server.taskboard.domain.TaskboardPreference;

import java.util.List;
import java.util.Map;

/**
 * This interface defines the 'Taskboard' service methods.
 */
public interface TaskboardService {

    /**
     * Creates the taskboard preference for a project. trackerIdToTeamStatusMapping is keyed by
     * tracker id, trackerIds lists the trackers, and effort is passed as a String. The checked
     * exceptions cover an invalid project, tracker, tracker effort, tracker status or preference,
     * and a taskboard that is not configured. The setTaskboardPreference overload takes the same
     * arguments with a preference id in place of the project id, and it can also throw
     * NoSuchObjectException.
     */
    TaskboardPreference createTaskboardPreference(String projectId, String name, String effort,
            Map<String, String> trackerIdToTeamStatusMapping, List<String> trackerIds, String... session)
            throws InvalidProjectException, InvalidTrackerException, InvalidTrackerEffortException,
            InvalidTaskboardPreferenceException, InvalidTrackerStatusException, TaskboardNotConfiguredException;

    /**
     * This method get the TaskboardPreference based on the project id passed.
     * 
     * @param session
     *            Session Id or Null
     * @param projectId
     *            Proect id passed to get the TaskboardPreference
     * @return TaskboardPreference
     * @throws InvalidProjectException
     * @throws TaskboardNotConfiguredException
     */
    TaskboardPreference getTaskboardPreferenceByProjectId(String projectId, String... session)
            throws InvalidProjectException, TaskboardNotConfiguredException;

    /**
     * This method allows to update the existing Taskboard Preference
     * 
     * @param taskboardPreference
     *            Taskboard Preference that needs to be update
     * @param session
     *            Session Id or Null
     * @throws NoSuchObjectException
     */
    void setTaskboardPreference(TaskboardPreference taskboardPreference, String... session)
            throws NoSuchObjectException;

    /**
     * This method allow us to set the Taskboard lean and status mapping
     * 
     * @param taskboardPreferenceId
     * @param effort
     * @param trackerIdToTeamStatusMapping
     * @param session
     * @throws NoSuchObjectException
     * @throws InvalidTrackerException
     */
    void setTaskboardPreference(String taskboardPreferenceId, String name, String effort,
            Map<String, String> trackerIdToTeamStatusMapping, List<String> trackerIds, String... session)
            throws NoSuchObjectException, InvalidTrackerException, InvalidProjectException,
            InvalidTrackerEffortException, InvalidTrackerStatusException, InvalidTaskboardPreferenceException,
            TaskboardNotConfiguredException;

    /**
     * Starts the Taskboard service
     * 
     * @throws SfApplicationException
     */
    void start() throws SfApplicationException;

}
