package com.galroto.ctf.common.services.taskboard;

import javax.ejb.Local;

/**
 * This interface declares all the business methods related to Taskboard service
 * which can be consumed use cases through client bindings.
 */
@Local
public interface TaskboardServiceLocal extends TaskboardService {

}
