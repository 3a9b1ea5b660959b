package com.galroto.ctf.access.service;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.UserKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Set;

/**
 * Every method takes the session key as a trailing varargs parameter, so callers may pass none,
 * one or several. GLOBAL_JNDI_NAME is a literal naming both the implementation bean and this
 * interface, so it must be edited by hand if either is renamed or moved.
 */
public interface RestrictedAccessControlService {
    /**
     * Global JNDI name of this service.
     */
    public final static String GLOBAL_JNDI_NAME = "java:global/teamforge/core/RestrictedAccessControlServiceImpl!com.galroto.ctf.access.service.RestrictedAccessControlService";

    /**
     * Check security permissions for a specified operation.
     *
     * @param resPath    - resource path specified as project path
     * @param op         operation for the permission
     * @param sessionKey key of session object
     * @return true if matching permission exists.
     */
    boolean hasGeneralPermission(ProjectPath resPath, Operation op, UserSessionKey... sessionKey);

    /**
     * Get View Permissions For All SiteAdministration Tools
     *
     * @param user       key of user being checked
     * @param sessionKey key of session object
     * @return View Permissions
     * @throws NoSuchObjectException
     */
    Set getViewPermForAllSiteAdministrationTools(UserKey user, UserSessionKey... sessionKey)
            throws NoSuchObjectException;

    /**
     * Checks whether the site license is valid.
     *
     * @param sessionKey, key of session object
     * @return true for valid license
     */
    boolean isLicenseValid(UserSessionKey... sessionKey);
}
