package com.galroto.ctf.common.services.uservault;

import com.galroto.ctf.common.exceptions.InvalidProjectException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.common.server.uservault.domain.UserVaultData;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;

/**
 * Some methods name the trailing varargs sessions and others sessionId; both are optional session
 * arguments.
 */
public interface UserVaultService {

    /**
     * Retrieves the recently visited link information of the user for a project.
     *
     * @param userVaultEntryData The identifier type, content type, max number allowed, etc.
     * @param projectId The project id, or null for none
     * @return The value of the recently visited link key or null for none
     */
    public String getRecentlyVisited(UserVaultData userVaultEntryData, String projectId, String ... sessions)
    throws InvalidProjectException, NoSuchObjectException, PermissionDeniedException;

    /**
     * Update the recently visited link information.
     *
     * @param userVaultEntryData The identifier type, content type, max number allowed, etc.
     * @param projectId The project id, or null for none
     * @param currentUrl The visited link
     */
    public void updateRecentlyVisited(UserVaultData userVaultEntryData, String projectId, String currentUrl, String ... sessionId) throws InvalidProjectException, NoSuchObjectException,
            PermissionDeniedException ;

    /**
     * Retrieves the recently visited link information of the user for a project.
     *
     * @param userVaultEntries The identifier type, content type, max number allowed, etc.
     * @param projectId The project id, or null for none
     * @return The value of the recently visited link key or null for none
     */
    public EnumMap<UserVaultData, String> getRecentlyVisited(EnumSet<UserVaultData> userVaultEntries, String projectId, String ... sessionId)
    throws InvalidProjectException, NoSuchObjectException, PermissionDeniedException;


    /**
     * Retrieves the last visited link information of the user for a project.
     *
     * @param userVaultEntryData The identifier type, content type, max number allowed, etc.
     * @param projectId The project id, or null for none
     * @return The value of the last visited link key or null for none
     */
    public String getLastVisited(UserVaultData userVaultEntryData, String projectId, String ... sessions)
    throws InvalidProjectException, NoSuchObjectException, PermissionDeniedException;


    /**
     * Retrieves the last visited link information of the user for a project.
     *
     * @param userVaultEntries The identifier type, content type, max number allowed, etc.
     * @param projectId The project id, or null for none
     * @return The value of the last visited link key or null for none
     */
    public EnumMap<UserVaultData, String> getLastVisited(EnumSet<UserVaultData> userVaultEntries, String projectId, String ... sessionId)
    throws InvalidProjectException, NoSuchObjectException, PermissionDeniedException;



    /**
     * Retrieves the user's vault entry information for a project.
     *
     * @param userVaultEntryData The identifier type, content type, max number allowed, etc.
     * @param projectId The project id, or null for none
     * @return The vault entry ids
     */
    public List<String> getUserVaultEntry(UserVaultData userVaultEntryData, String projectId, String ... sessions)
    throws InvalidProjectException, NoSuchObjectException, PermissionDeniedException;


    /**
     * Updates the user's vault entry information for a project.
     *
     * @param userVaultEntryData The identifier type, content type, max number allowed, etc.
     * @param projectId The project id, or null for none
     * @param addOp If true then add new id else remove current id
     * @param entryId The entry id information to be added or removed
     */
    public void updateUserVaultEntry(UserVaultData userVaultEntryData, String projectId, boolean addOp, String entryId, String ... sessionId)
    throws InvalidProjectException, NoSuchObjectException, PermissionDeniedException;

    /**
     * Unlike the vault-entry methods, the favorite-project methods do not declare
     * NoSuchObjectException.
     */
    public List<String> getFavoriteProjects(String ... sessionId) throws InvalidProjectException, PermissionDeniedException;

    /**
     * Declares only InvalidProjectException and PermissionDeniedException, like
     * getFavoriteProjects.
     */
    public void updateFavoriteProject(String projectId, boolean add, String ... sessionId)
            throws InvalidProjectException, PermissionDeniedException;

}
