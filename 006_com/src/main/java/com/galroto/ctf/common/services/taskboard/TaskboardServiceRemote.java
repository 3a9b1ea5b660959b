package com.galroto.ctf.common.services.taskboard;

import javax.ejb.Remote;

/**
 * This interface declares all the business methods related to Taskboard service
 * which can be consumed use cases through client bindings.
 */
@Remote
public interface TaskboardServiceRemote extends TaskboardService {

}
