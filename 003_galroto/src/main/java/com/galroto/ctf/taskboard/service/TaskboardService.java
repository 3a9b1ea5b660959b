package com.galroto.ctf.taskboard.service;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.galroto.ctf.common.exceptions.InvalidProjectException;
import com.galroto.ctf.common.exceptions.InvalidTaskboardPreferenceException;
import com.galroto.ctf.common.exceptions.InvalidTrackerEffortException;
import com.galroto.ctf.common.exceptions.InvalidTrackerException;
import com.galroto.ctf.common.exceptions.InvalidTrackerStatusException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.common.exceptions.TaskboardNotConfiguredException;
import com.galroto.ctf.common.server.taskboard.domain.TaskboardPreference;
import com.jalvinex.sf.server.types.ProjectKey;

import java.util.List;
import java.util.Map;

/**
 * Provides service to add artifacts or releases to a taskboard for a project, 
 * remove artifacts or releases from a taskboard, set preference to the taskboard.
 */
public interface TaskboardService {

    /**
     * Portable global JNDI name in the form java:global/app/module/bean!interface. The part after
     * "!" must match this interface's fully qualified name, and the module here is "tracker".
     * Renaming or moving the interface or TaskboardServiceImpl breaks lookups by this string.
     */
    String GLOBAL_JNDI_NAME = "java:global/teamforge/tracker/"
        + "TaskboardServiceImpl" + "!"
        + "com.galroto.ctf.taskboard.service."
        + "TaskboardService";

    /**
     * Create a taskboard preference object tied to a project. at most one taskboard can be created for one project
     * @param projectId The projectId part of the artifact path. e.g. proj1
     * @param trackerId The trackerId that this taskboard will be binded to. This should be a tracker C32 id.
     * @param taskboardName The name of the taskboard.
     * @param taskboardProperties The taskboard properties. @see com.galroto.ctf.common.server.taskboard.domain.TaskboardPreference for possible keys
     * @param filteredStatus The initially included status list. A list of status names will be passed in. The names should exist in dim_status_tbl.
     * @param sessionKeys The session keys used for authentication
     * @return The create taskboard preference.
     * @throws InvalidProjectException Thrown when the projectId string is invalid.
     * @throws InvalidTrackerException Thrown when the trackerId string is invalid or no permission.
     * @throws InvalidTaskboardPreferenceException Thrown when the taskboard preference object is invalid.
     * @throws InvalidTrackerStatusException Thrown when the mappedStatus string is invalid. a status name should not have special character.
     * @throws TaskboardNotConfiguredException Thrown indicating this project does not support or configure the taskboard.
     * @throws PermissionDeniedException Thrown when the current user does not have permission to perform the operation.
     * 
     */
    TaskboardPreference createTaskboardPreference(String projectId, String trackerId, String taskboardName,
        Map<String, String> taskboardProperties, List<String> filteredStatus, String... sessionKeys)
        throws InvalidProjectException, InvalidTrackerException, InvalidTrackerEffortException, InvalidTaskboardPreferenceException,
        InvalidTrackerStatusException, TaskboardNotConfiguredException, PermissionDeniedException;

    /**
     * List taskboard for a project. only at most one taskboard can be listed.
     * 
     * @param projectId The project id that this tracker prefer is related to. This should be a project Id, not C32 Id.
     * @return The tracker preference objects transferred by project id
     * @throws InvalidProjectException Thrown when the projectId string is invalid.
     * @throws TaskboardNotConfiguredException Thrown indicating this project does not support or configure the taskboard.
     */
    TaskboardPreference getTaskboardPreferenceByProjectId(String projectId, String... sessionKeys) throws InvalidProjectException, TaskboardNotConfiguredException;

    /**
     * List taskboard for a project. only at most one taskboard can be listed.
     * 
     * @param projectId The project id that this tracker prefer is related to. This should be a project Id, not C32 Id.
     * @param isWithMappedStatus - controls the retrieval of mapped status associated with Taskboard Preference.
     * @return The tracker preference objects transferred by project id
     * @throws InvalidProjectException Thrown when the projectId string is invalid.
     * @throws TaskboardNotConfiguredException Thrown indicating this project does not support or configure the taskboard.
     */
    TaskboardPreference getTaskboardPreferenceByProjectId(String projectId, boolean isWithMappedStatus, String... sessionKeys)
        throws InvalidProjectException, TaskboardNotConfiguredException;

    /**
     * Set Taskboard preference tied to a project
     * 
     * @param preference - The tracker preference object. should define the projectId the tracker id and the list of mapped status
     * @param sessionKeys The session keys used for authentication
     * @throws NoSuchObjectException Thrown when the tracker preference object id is invalid.
     */
    void setTaskboardPreference(TaskboardPreference preference, String... sessionKeys) throws NoSuchObjectException;

   /**
     * Set Taskboard preference tied to a project
     * 
     * @param preference - The tracker preference object. should define the projectId the tracker id and the list of mapped status
     * @param isWithMappedStatus - controls the retrieval of mapped status associated with Taskboard Preference.
     * @param sessionKeys The session keys used for authentication
     * @throws NoSuchObjectException Thrown when the tracker preference object id is invalid.
     */
    void setTaskboardPreference(TaskboardPreference preference, boolean isWithMappedStatus, String... sessionKeys) throws NoSuchObjectException;

    /**
     * Set Taskboard preference tied to a project
     * 
     * @param projectId The projectId part of the artifact path. e.g. proj1
     * @param trackerId The trackerId that this taskboard will be binded to. This should be a tracker C32 id.
     * @param taskboardName The name of the taskboard.
     * @param taskboardProperties The taskboard properties. @see com.galroto.ctf.common.server.taskboard.domain.TaskboardPreference for possible keys
     * @param filteredStatus The initially included status list. A list of status names will be passed in. The names should exist in dim_status_tbl.
     * @param sessionKeys The session keys used for authentication
     * @throws NoSuchObjectException Thrown when the tracker preference object id is invalid.
     * @throws InvalidProjectException Thrown when the projectId string is invalid.
     * @throws InvalidTrackerException Thrown when the trackerId string is invalid or no permission.
     * @throws InvalidTaskboardPreferenceException Thrown when the taskboard preference object is invalid.
     * @throws InvalidTrackerStatusException Thrown when the mappedStatus string is invalid. a status name should not have special character.
     * @throws TaskboardNotConfiguredException Thrown indicating this project does not support or configure the taskboard.
     * @throws PermissionDeniedException Thrown when there is no permission to perform operation, eg. project is made read-only
     */
    void setTaskboardPreference(String projectId, String trackerId, 
            String taskboardName, Map<String, String> taskboardProperties, List<String> filteredStatus, String... sessionKeys)
    throws NoSuchObjectException, InvalidTrackerException, InvalidProjectException, 
    InvalidTrackerEffortException, InvalidTrackerStatusException, InvalidTaskboardPreferenceException, 
    TaskboardNotConfiguredException, PermissionDeniedException;
    
	/**
	 * Copies the taskboard preference from one project to another. Unlike the other methods, both
	 * projects are given as ProjectKey values rather than project id strings. It declares the same
	 * validation exceptions as the create path plus NoSuchObjectException.
	 * PermissionDeniedException is not declared, so callers are not forced to handle it.
	 */
	void copyTaskBoardPreference(ProjectKey sourceProjectKey, ProjectKey targetProjectKey, String... sessionKeys) throws InvalidProjectException,
			NoSuchObjectException, InvalidTrackerEffortException, InvalidTrackerException, InvalidTaskboardPreferenceException,
			TaskboardNotConfiguredException, InvalidTrackerStatusException;

	/**
	 * Get Task Board Count for the given project
	 * @param projectId - project Id
	 * @param sessionKeys - session keys used for authentication
	 * @return - Returns count of Task Boards under the given project
	 */
	int getTaskBoardCount(String projectId, String... sessionKeys);
	
	/**
	 * Set Is Activity Dao apply flag to true
	 * @throws SfApplicationException 
	 */
    void start() throws SfApplicationException;

}
