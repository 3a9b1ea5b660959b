/*
 * Declares the contract for managing kanban board configurations within a project: creating,
 * reading, updating, deleting, choosing a default, copying between projects and counting. Boards
 * are created and listed under a String project ID, while calls on a single board take an int id.
 * Session identifiers are plain String varargs rather than typed session keys. Every method except
 * getKanbanBoardCount declares PermissionDeniedException alongside its board-specific exceptions.
 */
package com.galroto.ctf.kanbanboard.service;

import com.galroto.ctf.common.exceptions.DeleteKanbanboardException;
import com.galroto.ctf.common.exceptions.InvalidKanbanStatusException;
import com.galroto.ctf.common.exceptions.InvalidKanbanboardNameException;
import com.galroto.ctf.common.exceptions.InvalidProjectException;
import com.galroto.ctf.common.exceptions.InvalidTrackerException;
import com.galroto.ctf.common.exceptions.InvalidTrackerStatusException;
import com.galroto.ctf.common.exceptions.KanbanboardNotConfiguredException;
import com.galroto.ctf.common.exceptions.KanbanboardSetDefaultException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.common.kanbanboard.KanbanStatusData;
import com.galroto.ctf.common.server.kanbanboard.domain.KanbanboardConfig;

import java.util.List;

public interface KanbanboardService {

    public final static String GLOBAL_JNDI_NAME = "java:global/teamforge/tracker/KanbanboardServiceImpl!com.galroto.ctf.kanbanboard.service.KanbanboardService";

    /**
     * The board name, tracker IDs and kanban states are supplied together, and the declared
     * exceptions cover an invalid project, tracker, tracker status, kanban state or board name.
     */
    public KanbanboardConfig createKanbanboardConfig(String projectId, String name,
            List<String> trackerIds, List<KanbanStatusData> kanbanStates, String... sessionIds)
            throws InvalidProjectException, InvalidTrackerException, InvalidTrackerStatusException,
            KanbanboardNotConfiguredException, InvalidKanbanStatusException, InvalidKanbanboardNameException, PermissionDeniedException;

    public KanbanboardConfig getKanbanboardConfig(int id, String... sessionIds)
            throws KanbanboardNotConfiguredException, PermissionDeniedException;

    /**
     * Takes the same name, tracker and state inputs as creation but addresses an existing board by
     * id. Unlike creation, it also declares NoSuchObjectException.
     */
    public void setKanbanboardConfig(int id, String name,
            List<String> trackerIds, List<KanbanStatusData> kanbanStates, String... sessionIds)
            throws NoSuchObjectException, InvalidProjectException, InvalidTrackerException, InvalidTrackerStatusException,
            KanbanboardNotConfiguredException, InvalidKanbanboardNameException, InvalidKanbanStatusException, PermissionDeniedException;

    /**
     * Returns an Iterable rather than a List, so callers that need a size or index must copy the
     * results.
     */
    public Iterable<KanbanboardConfig> getAllKanbanboardConfigs(String projectId, String... sessionIds)
            throws KanbanboardNotConfiguredException, PermissionDeniedException;

    /**
     * Project-level counterpart of getKanbanboardConfig, returning one configuration for a project
     * instead of looking one up by id.
     */
    public KanbanboardConfig getDefaultKAnbanboardConfig(String projectId, String... sessionIds) 
            throws KanbanboardNotConfiguredException, PermissionDeniedException;

    public void setDefaultKanbanboardConfig(int id, String... sessionIds)
            throws KanbanboardSetDefaultException, PermissionDeniedException;

    public void deleteKanbanboard(int id, String... sessionIds) 
            throws DeleteKanbanboardException, KanbanboardNotConfiguredException, PermissionDeniedException;

    /**
     * Works on whole projects rather than on a board id, taking a source and a target project ID.
     */
    public void copyKanbanBoardConfiguration(String sourceProjectId,
            String targetProjectId, String... sessionIds) throws KanbanboardNotConfiguredException, PermissionDeniedException;

    /**
     * Declares no checked exceptions, unlike every other method in this interface.
     */
    public int getKanbanBoardCount(String projectId, String... sessionId); 
}
