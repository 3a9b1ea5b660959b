package com.galroto.ctf.common.services.access;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.SiteModeUnsetException;
import com.galroto.ctf.common.server.access.ReadWriteStatus;
import com.galroto.ctf.common.server.types.ProjectPath;
import com.galroto.ctf.common.server.user.domain.User;
import com.galroto.ctf.common.services.access.rbac.Operation;

import java.util.List;
import java.util.Map;

/**
 * Used to obtain information about permissions available for a specification object or
 * information about the users related with a specification object.
 *
 */
public interface AccessControlService {
    /**
     * Check whether the current context user has permission to perform an operation on an object
     *
     * @param path path of object
     * @param operation operation to verify if has permission for
     * @return true if the user has permission to do the operation on the object
     */
    boolean hasGeneralPermission(ProjectPath path, Operation operation);

    /**
     * Returns all user license limits. The type of user account ('transient', 'heard-floating',
     * etc.) is the key in the returned map and the value consist on an array in which first
     * element is the limit and the second element is the actual number of users for that
     * type of user accounts.
     * @return license user information.
     */
    Map getUserLimit();

    /**
     * Gets the site mode.
     * @return The site mode.
     * @throws SiteModeUnsetException If the site mode is unset.
     */
    String getSiteMode() throws SiteModeUnsetException;

    /**
     * Sets the desired site mode.
     * @param pSiteMode The site mode to set.
     */
    void setSiteMode(String pSiteMode);

    /**
     * Get the users that have the given operation on the given object in their access policy documents
     *
     * @param objectId object id
     * @param operation operation object
     * @param active get active users
     * @param inactive get inactive users
     * @param pending get pending users
     * @param removed get removed users
     * @param deleted get deleted users
     * @param unverified get unverified users
     * @return list of users that have permission
     * @throws com.galroto.ctf.common.exceptions.NoSuchObjectException if the objects does not exist
     */
    List<User> listUsersWithPermissionOnObject(
            String objectId,
            Operation operation,
            boolean active,
            boolean inactive,
            boolean pending,
            boolean removed,
            boolean deleted,
            boolean unverified) throws NoSuchObjectException;

    /**
     * Gets the read write status for the site operations.
     * @return The read write status.
     */
    ReadWriteStatus getReadWriteStatus();

    /**
     * Check whether the current context user needed by the SCM Plug-in.
     *
     * @return true if the user is "scm-admin,"
     */
    boolean isUserInScmMode();
}
