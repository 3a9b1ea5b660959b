package com.galroto.ctf.common.services.kanbanboard;

import javax.ejb.Local;

/**
 * This interface declares all the business methods related to Kanban board
 * service which can be consumed use cases through client bindings.
 */
@Local
public interface KanbanboardServiceLocal extends KanbanboardService {

}
