package com.galroto.ctf.common.services.kanbanboard;

import com.galroto.ctf.common.exceptions.DeleteKanbanboardException;
import com.galroto.ctf.common.exceptions.InvalidKanbanStatusException;
import com.galroto.ctf.common.exceptions.InvalidKanbanboardNameException;
import com.galroto.ctf.common.exceptions.InvalidProjectException;
import com.galroto.ctf.common.exceptions.InvalidTrackerException;
import com.galroto.ctf.common.exceptions.InvalidTrackerStatusException;
import com.galroto.ctf.common.exceptions.KanbanboardNotConfiguredException;
import com.galroto.ctf.common.exceptions.KanbanboardSetDefaultException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.kanbanboard.KanbanStatusData;
import com.galroto.ctf.common.server.kanbanboard.domain.KanbanboardConfig;

import java.util.List;

/**
 * This interface defines the 'Kanban Board' service methods.
 */
public interface KanbanboardService {

    /**
     * This method creates a kanban board configuration.
     * 
     * @param projectId
     *        Project ID
     * @param name
     *        Name of the kanban board
     * @param sourceTrackerIds
     *        List of all trackers that will be configured as source trackers
     * @param kanbanStatuses
     *        List of the kanban board statuses and their tracker status
     *        mappings.
     * @param sessionId
     *        SessionId or null
     * @return KanbanboardConfig which contains formation data
     * @throws InvalidProjectException
     *         if Project id is null or empty
     * @throws InvalidTrackerException
     *         if tracker does not belong to the project
     * @throws InvalidTrackerStatusException
     *         if tracker status is not valid for the tracker
     * @throws KanbanboardNotConfiguredException
     *         if Kanban board data invalid
     * @throws InvalidKanbanStatusException
     *         if any of the Kanban status is not valid
     * @throws InvalidKanbanboardNameException
     *         if Kanban board name is unavailable
     */
    public abstract KanbanboardConfig createKanbanboardConfig(
	    String projectId, String name, List<String> sourceTrackerIds,
	    List<KanbanStatusData> kanbanStatuses, String... sessionId)
	    throws InvalidProjectException, InvalidTrackerException,
	    InvalidTrackerStatusException, KanbanboardNotConfiguredException,
	    InvalidKanbanStatusException, InvalidKanbanboardNameException;

    /**
     * This method gets the kanban board configuration by kanban board config
     * Id.
     * 
     * @param kanbanboardConfigId
     *        KanbanboardConfig ID
     * @param sessionId
     *        SessionId or null
     * @return KanbanboardConfig which contains formation data
     * @throws KanbanboardNotConfiguredException
     *         if Kanban board data invalid
     */
    public abstract KanbanboardConfig getKanbanboardConfig(
	    int kanbanboardConfigId, String... sessionId)
	    throws KanbanboardNotConfiguredException;

    /**
     * This method updates a kanban board configuration.
     * 
     * @param kanbanboardConfigId
     *        Kanban configuration ID
     * @param name
     *        Name of the kanban board
     * @param sourceTrackerIds
     *        List of all trackers that will be configured as source trackers
     * @param kanbanStatuses
     *        List of the kanban board statuses and their tracker status
     *        mappings.
     * @param sessionId
     *        SessionId or null
     * @throws NoSuchObjectException
     *         If kanban board config Id does not exists
     * @throws InvalidProjectException
     *         If project id doesn't exists or invalid
     * @throws InvalidTrackerException
     *         if tracker does not belong to the project
     * @throws InvalidTrackerStatusException
     *         if tracker status is not valid for the tracker
     * @throws KanbanboardNotConfiguredException
     *         if Kanban board data invalid
     * @throws InvalidKanbanboardNameException
     *         if Kanban board name is unavailable
     * @throws InvalidKanbanStatusException
     *         if any of the Kanban status is not valid
     */
    public abstract void setKanbanboardConfig(int kanbanboardConfigId,
	    String name, List<String> sourceTrackerIds,
	    List<KanbanStatusData> kanbanStatuses, String... sessionId)
	    throws NoSuchObjectException, InvalidProjectException,
	    InvalidTrackerException, InvalidTrackerStatusException,
	    KanbanboardNotConfiguredException, InvalidKanbanboardNameException,
	    InvalidKanbanStatusException;

    /**
     * This method gets the list of kanban board configuration of a project.
     * 
     * @param projectId
     *        Project ID
     * @param sessionId
     *        SessionId or null
     * @return List of KanbanboardConfig which contains formation data
     */
    public abstract Iterable<KanbanboardConfig> getAllKanbanboardConfigs(
	    String projectId, String... sessionId)
	    throws KanbanboardNotConfiguredException;

    /**
     * This method returns the default kanban board configuration for a
     * project.
     * 
     * @param projectId
     *        Project ID
     * @param sessionId
     *        SessionId or null
     * @return The default kanban board configuration
     */
    public abstract KanbanboardConfig getDefaultKAnbanboardConfig(
	    String projectId, String... sessionId)
	    throws KanbanboardNotConfiguredException;

    /**
     * This method makes an existing kanban board configuration the new
     * default kanban board configuration.
     * 
     * @param defaultKanbanboardConfigId
     *        New default KanbanboardConfig Id
     * @param sessionId
     *        SessionId or null
     * @throws KanbanboardSetDefaultException
     */
    public abstract void setDefaultKanbanboardConfig(
	    int defaultKanbanboardConfigId, String... sessionId)
	    throws KanbanboardSetDefaultException;

    /**
     * This method deletes a kanban board configuration.
     * 
     * @param kanbanboardId
     *        KanbanboardConfig ID
     * @param sessionId
     *        SessionId or null
     */
    public abstract void deleteKanbanboard(int kanbanboardId,
	    String... sessionId) throws DeleteKanbanboardException,
	    KanbanboardNotConfiguredException;

}
