/*
 * Groups three checks that callers run before business logic. Each returns normally on success and
 * throws on failure.
 */
package com.galroto.ctf.ejb;

import com.galroto.ctf.authentication.service.AuthenticationService;
import com.galroto.ctf.common.exceptions.InvalidProjectException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.common.services.access.AccessControlService;
import com.galroto.ctf.core.service.CoreService;
import com.galroto.ctf.ejb.annotation.GenericValidator;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.types.ProjectKey;

import javax.inject.Inject;

@GenericValidator
public class Validator {

    @Inject
    protected CoreService coreService;

    @Inject
    protected AuthenticationService authenticationService;

    @Inject
    protected AccessControlService accessControlService;

    public void verifyALMUser() {
        // Users in SCM mode are refused with an unchecked system exception rather than a declared
        // one.
        if (accessControlService.isUserInScmMode()) {
            throw new SfSystemException("User must be an ALM user");
        }
    }

    public void validateProject(String projectId) throws InvalidProjectException {
        // Existence is tested by loading the project data, whose result is discarded. A missing
        // project raises NoSuchObjectException, which is turned into InvalidProjectException
        // without its cause.
        try {
            coreService.getProjectData(new ProjectKey(projectId));
        } catch (NoSuchObjectException e) {
            throw new InvalidProjectException();
        }
    }

    public void isLoggedIn() throws PermissionDeniedException {
        if (!authenticationService.isLoggedIn()) {
            throw new PermissionDeniedException("User need to be logged in");
        }
    }
}
