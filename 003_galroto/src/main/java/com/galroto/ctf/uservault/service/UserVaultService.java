package com.galroto.ctf.uservault.service;

import com.galroto.ctf.common.exceptions.InvalidProjectException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.common.server.uservault.domain.UserVaultData;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;

/**
 * The primary user vault data service interface. This interface provides the necessary methods to access user vault
 * data.
 * <p>
 * Most methods operate on a specific project and return data from the user vault specific to that project and user.
 * Methods are provided for accessing multiple or individual pieces of data.
 */
public interface UserVaultService {

  /**
   * The name under which the service is found via <code>JNDI</code>
   */
  public static final String GLOBAL_JNDI_NAME = "java:global/teamforge/core/UserVaultServiceImpl" +
      "!com.galroto.ctf.uservault.service.UserVaultService";

  /**
   * Loads a most recently visited entry for a project.
   *
   * @param userVaultData the user vault entry for which the data is to be fetched
   * @param projectPath   the project for which the data is to be loaded
   * @param sessionKeys   used to authenticate the user
   * @return the data corresponding to <code>userVaultData</code> for the most recently visited project
   * @throws InvalidProjectException if bad project key or inactive project
   * @throws NoSuchObjectException  if bad user vault data entry
   * @throws PermissionDeniedException if no operation permission
   */
  public String getRecentlyVisited(UserVaultData userVaultData, String projectPath, String... sessionKeys)
      throws InvalidProjectException, NoSuchObjectException, PermissionDeniedException;

  /**
   * Updates the named most recently visited entry for a project.
   *
   * @param userVaultData the user vault entry to be updated
   * @param projectPath   the project to update
   * @param value         the new value for the named entry
   * @param sessionKeys   the session keys for validating permission to update the user vault entry
   * @throws InvalidProjectException if bad project key or inactive project
   * @throws NoSuchObjectException  if bad user vault data entry
   * @throws PermissionDeniedException if no operation permission
   */
  public void updateRecentlyVisited(UserVaultData userVaultData, String projectPath, String value, String... sessionKeys)
      throws InvalidProjectException, NoSuchObjectException, PermissionDeniedException;

  /**
   * Loads an <code>EnumSet</code> of the most recently visited entries of interest.
   *
   * @param userVaultDatas the <code>EnumSet</code> of entries with values to load
   * @param projectId      specifies the project for which the values should be loaded
   * @param sessionKeys    the session keys used to authenticate the user
   * @return an <code>EnumMap</code> of the associated values for the most recently visited project
   * @throws InvalidProjectException if bad project key or inactive project
   * @throws NoSuchObjectException  if bad user vault data entry
   * @throws PermissionDeniedException if no operation permission
   */
  public EnumMap<UserVaultData, String> getRecentlyVisited(EnumSet<UserVaultData> userVaultDatas,
      String projectId, String... sessionKeys) throws InvalidProjectException, NoSuchObjectException,
      PermissionDeniedException;


  /**
   * Returns the most recently visited time associated with the specified user and entry.
   *
   * @param userVaultData the enum for the entry to return
   * @param projectPath   specifies project to return value for
   * @param sessionKeys   the session keys for validating permission
   * @return the most recently visited time associated with the specified user and entry
   * @throws InvalidProjectException if bad project key or inactive project
   * @throws NoSuchObjectException  if bad user vault data entry
   * @throws PermissionDeniedException if no operation permission
   */
  public String getLastVisited(UserVaultData userVaultData, String projectPath, String... sessionKeys)
      throws InvalidProjectException, NoSuchObjectException, PermissionDeniedException;

  /**
   * Given the <code>EnumSet</code> of the most recently visited entries of interest, returns an
   * <code>EnumMap</code> of the most recently visited time associated with the specified user and entries.
   *
   * @param userVaultDatas the entries to return
   * @param projectPath    specifies project to return value for
   * @param sessionKeys    the session keys for validating permission
   * @return a map of the most recently visited time associated with the specified user and entries
   * @throws InvalidProjectException if bad project key or inactive project
   * @throws NoSuchObjectException  if bad user vault data entry
   * @throws PermissionDeniedException if no operation permission
   */
  public EnumMap<UserVaultData, String> getLastVisited(EnumSet<UserVaultData> userVaultDatas,
      String projectPath, String... sessionKeys)
      throws InvalidProjectException, NoSuchObjectException, PermissionDeniedException;

  /**
   * Loads a user vault entry. The exact value returned corresponds to <code>userVaultData</code>.
   * See documentation for {@link UserVaultData} for more information.
   *
   * @param userVaultData the entry to return
   * @param projectPath   specifies project to return value for
   * @param sessionKeys   the session keys for validating permission
   * @return the list of object IDs associated with the specified user and entry.
   * @throws InvalidProjectException if bad project key or inactive project
   * @throws NoSuchObjectException  if bad user vault data entry
   * @throws PermissionDeniedException if no operation permission
   */
  public List<String> getUserVaultEntry(UserVaultData userVaultData, String projectPath, String... sessionKeys)
      throws InvalidProjectException, NoSuchObjectException, PermissionDeniedException;

  /**
   * Updates the specified user vault entry. Mode determines whether the object ID will be added or removed.
   *
   * @param userVaultData
   *          the entry to update
   * @param projectPath
   *          the project to update
   * @param addId
   *          adds the supplied object ID(s) if <code>true</code>
   * @param objectIdList
   *          one or more object IDs to add or remove from the user vault entry
   * @param sessionKeys
   *          the session keys for validating permission to update the user vault entry.
   * @throws InvalidProjectException
   *           if bad project key or inactive project
   * @throws NoSuchObjectException
   *           if bad user vault data entry
   * @throws PermissionDeniedException
   *           if no operation permission
   */
  public void updateUserVaultEntry(UserVaultData userVaultData, String projectPath, boolean addId, String objectIdList,
      String... sessionKeys) throws InvalidProjectException, NoSuchObjectException, PermissionDeniedException;

  /**
   * Loads a list of the favorite project paths.
   *
   * @param sessionKeys the session keys for validating permission
   * @return the list of the favorite project paths
   * @throws InvalidProjectException if bad project key or inactive project
   * @throws PermissionDeniedException if no operation permission
   */
  public List<String> getFavoriteProjects(String... sessionKeys) throws InvalidProjectException, PermissionDeniedException;

  /**
   * Adds or removes a favorite project from the user vault.
   *
   * @param projectPath the path of the project to add or remove
   * @param addId <code>true</code> if the project should be added; <code>false</code> if the project should be removed
   * @param sessionKeys the session keys for validating permission to update the user vault entry.
   * @throws InvalidProjectException if bad project key or inactive project
   * @throws PermissionDeniedException if no operation permission
   */
  public void updateFavoriteProject(String projectPath, boolean addId, String... sessionKeys)
      throws InvalidProjectException, PermissionDeniedException;
}
