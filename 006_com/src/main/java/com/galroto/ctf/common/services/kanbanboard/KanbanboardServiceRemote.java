package com.galroto.ctf.common.services.kanbanboard;

import javax.ejb.Remote;

/**
 * This interface declares all the business methods related to Kanban board
 * service which can be consumed use cases through client bindings.
 */
@Remote
public interface KanbanboardServiceRemote extends KanbanboardService {

}
