/*
 * Declares a lookup that turns a PlanningFolderKey into PlanningFolderDO data, with the caller's
 * user session keys passed as trailing varargs. GLOBAL_JNDI_NAME is the java:global name that
 * pairs the implementation bean with this interface.
 */
package com.galroto.ctf.planning.service;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.server.services.planning.PlanningFolderDO;
import com.jalvinex.sf.server.types.PlanningFolderKey;
import com.jalvinex.sf.server.types.UserSessionKey;

public interface RestrictedPlanningFolderService {

	 String GLOBAL_JNDI_NAME = "java:global/teamforge/tracker/" +
     "RestrictedPlanningFolderServiceImpl!com.galroto.ctf." +
     "planning.service.RestrictedPlanningFolderService";
	 /**
	  * The loadDetails flag is what sets this overload apart from the next one. Both overloads
	  * declare NoSuchObjectException.
	  */
	 public PlanningFolderDO getPlanningFolderData(PlanningFolderKey planningFolderKey, boolean loadDetails, UserSessionKey... userSessionKeys)
		        throws NoSuchObjectException;
	 public PlanningFolderDO getPlanningFolderData(PlanningFolderKey planningFolderKey, UserSessionKey... userSessionKeys) throws NoSuchObjectException;
}
