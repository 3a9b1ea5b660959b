/*
 * Declares the core lookup operations reached through a JNDI name: project, folder and item data,
 * conversions between ids, paths and keys, ancestor and child-project listings, user preferences,
 * raw query execution, and the per-session transaction context. Every method except
 * setTransactionContext ends with a UserSessionKey varargs parameter, so callers may pass no
 * roles, one, or several. Only some lookups declare NoSuchObjectException; the typed-path-to-key
 * overloads, listAncestors, getProjectKey and executeQuery declare no checked exception.
 */
package com.galroto.ctf.core.service;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.server.common.querygenerator.AbstractQuery;
import com.jalvinex.sf.server.services.authentication.InvalidSessionKeyException;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.services.core.PathList;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ItemKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.Path;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.SessionKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Collection;
import java.util.List;

public interface RestrictedCoreService {

	/**
	 * Global JNDI name of the service.
	 */
    public static final String GLOBAL_JNDI_NAME = 
        "java:global/teamforge/core/RestrictedCoreServiceImpl!com.galroto.ctf.core.service.RestrictedCoreService";


    ProjectDO getProjectData (final ProjectKey projectKey,UserSessionKey...userRoles) throws NoSuchObjectException;
	
    FolderDO getFolderData (final FolderKey folderKey,UserSessionKey...userRoles) throws NoSuchObjectException;

    FolderDO getFolderData (final FolderKey fk, final boolean active,UserSessionKey...userRoles) throws NoSuchObjectException;

    boolean isIgnoreStatistics (UserSessionKey...userRoles);

    /**
     * Takes a raw Collection to populate and a positional parameter array and returns a raw
     * Collection, so callers must cast the elements themselves.
     */
    Collection executeQuery(final AbstractQuery query, final Collection populate, final Object[] params,UserSessionKey...userRoles);

    FolderPath getFolderPath (final FolderKey folderKey,UserSessionKey...userRoles) throws NoSuchObjectException;

    /**
     * Resolves a folder from a path given as a String and declares NoSuchObjectException, unlike
     * the FolderPath overload further down.
     */
    FolderKey getFolderKey (final String folderPath,UserSessionKey...userRoles) throws NoSuchObjectException;

    ObjectKey getObjectKey (final String objectId, final boolean ignoreDeleted,UserSessionKey...userRoles) throws NoSuchObjectException;

    ObjectKey getObjectKey (final String objectId,UserSessionKey...userRoles) throws NoSuchObjectException;

    ItemDO getItemData (final ItemKey itemKey,UserSessionKey...userRoles) throws NoSuchObjectException;

    /**
     * Reads a preference addressed by object type, context, folder and key; it declares
     * InvalidUsernameException, as does setPreference, which also takes a default value.
     */
    Object getPreferenceValue(final ObjectType type, final String context, final FolderKey folderKey, final String key, final UserSessionKey...userRoles) throws InvalidUsernameException;

    ObjectKey getObjectKey(final Path path,UserSessionKey...userRoles);

    String getTitleFromId(final java.lang.String typeId,UserSessionKey...userRoles) throws NoSuchObjectException;

    PathList listAncestors(final Path path,UserSessionKey...userRoles);

    ProjectKey getProjectKey (final ProjectPath path,UserSessionKey...userRoles);

    /**
     * @param key The key that must be set.
     * @throws InvalidSessionKeyException if the key is not valid
     */
    void setTransactionContext(SessionKey key) throws InvalidSessionKeyException;

    /**
     * Returns whether a transaction context exists.
     * @return boolean indicating whether a transaction context exists.
     */
    boolean hasTransactionKey(UserSessionKey...userRoles);

    /**
     * Clears the transaction context for this session.
     */
    void clearTransactionContext(UserSessionKey...userRoles);

    /**
     * Typed-path counterpart of the String folder lookup; it declares no checked exception.
     */
    FolderKey getFolderKey (final FolderPath folderPath,UserSessionKey...userRoles);

    ItemKey getItemKey (final ItemPath itemPath,UserSessionKey...userRoles);

    /**
     * Returns child project paths as plain strings rather than ProjectPath objects.
     */
    List<String> getAllChildProjectPaths(ProjectPath projectPath,UserSessionKey...userRoles) throws NoSuchObjectException;

    void setPreference(ObjectType type, String context, FolderKey folderKey, String key, Object defaultValue, UserSessionKey...userRoles) throws InvalidUsernameException;

}
