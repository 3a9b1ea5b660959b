/*
 * Base for validators that check a project exists by loading its data through the injected core
 * service. The call runs under the current user session, or an anonymous one when none is set.
 */
package com.galroto.ctf.ejb.validator;

import com.galroto.ctf.common.exceptions.InvalidProjectException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.core.service.CoreService;
import com.galroto.ctf.ejb.TransactionService;
import com.jalvinex.sf.server.types.ProjectKey;

import javax.inject.Inject;

public abstract class AbstractValidator  {
	
	@Inject 
	CoreService coreService;

	@Inject 
	TransactionService transactionService;
	

	public void validateProjectId(String projectId) throws InvalidProjectException {
		validateProjectId(new ProjectKey(projectId));
	}
	
	public void validateProjectId(ProjectKey projectId) throws InvalidProjectException { 
		try { 			
			coreService.getProjectData(projectId, transactionService.getUserSessionKeyAnonymousIfNull());
		} catch (NoSuchObjectException e) {
			// A missing project surfaces as InvalidProjectException, and the loaded data itself is
			// discarded.
			throw new InvalidProjectException(); 
		} 
	}
}
