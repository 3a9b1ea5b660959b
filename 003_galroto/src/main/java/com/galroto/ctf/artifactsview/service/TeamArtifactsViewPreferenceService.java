package com.galroto.ctf.artifactsview.service;

import com.galroto.ctf.common.exceptions.ArtifactsViewPreferenceAlreadyExistsException;
import com.galroto.ctf.common.exceptions.InvalidArtifactsViewPreferenceException;
import com.galroto.ctf.common.exceptions.InvalidProjectException;
import com.galroto.ctf.common.exceptions.NoSuchArtifactsViewPreferenceException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.server.artifactsview.TeamArtifactsViewPreference;

/**
 * Team Artifacts View Preference Service.
 * Artifacts View Preferences is a feature to work with customized list of Views.
 */
public interface TeamArtifactsViewPreferenceService {
    /**
     * Lookup name in portable java:global form: application teamforge, module team, bean
     * TeamArtifactsViewPreferenceServiceImpl, then this interface's fully qualified name after the
     * '!'. Unlike most services here, the module segment is team, not core. A string copied from a
     * neighbouring service with only the bean name changed will therefore not resolve. The part
     * after '!' must stay equal to this interface's package and name.
     */
    String GLOBAL_JNDI_NAME = "java:global/teamforge/team/TeamArtifactsViewPreferenceServiceImpl!com.galroto.ctf.artifactsview.service.TeamArtifactsViewPreferenceService";
    /**
     * Name in the ejb: namespace for TeamArtifactsViewPreferenceServiceRemote. That interface
     * extends this one without adding methods, so callers through this name see the same
     * operations. Its bean and module segments must match GLOBAL_JNDI_NAME. Renaming either
     * interface, the package or the bean means updating both strings together.
     */
    String REMOTE_JNDI_NAME = "ejb:teamforge/team/TeamArtifactsViewPreferenceServiceImpl!com.galroto.ctf.artifactsview.service.TeamArtifactsViewPreferenceServiceRemote";

    /**
     * API method to create team artifact views preference
     * @param projectId
     * @param preferenceName
     * @param description
     * @param isShared
     * @param query
     * @param columns
     * @param isDefaultTrue
     * @param userNames
     * @return new created Team Artifacts View Preference
     * @throws com.galroto.ctf.common.exceptions.NoSuchObjectException
     * @throws InvalidProjectException
     * @see com.galroto.ctf.common.server.artifactsview.TeamArtifactsViewPreference
     */
    TeamArtifactsViewPreference create(String projectId, String preferenceName, String description, boolean isShared,
                                       String query, String columns, boolean isDefaultTrue, String... userNames)
            throws NoSuchObjectException, InvalidProjectException, ArtifactsViewPreferenceAlreadyExistsException,
            InvalidArtifactsViewPreferenceException;

    /**
     * API method to get team artifact views preference
     * @param projectId
     * @param preferenceName
     * @param userNames
     * @return Team Artifacts View Preference with specified preferenceName
     * @throws NoSuchArtifactsViewPreferenceException
     * @throws NoSuchObjectException
     * @throws InvalidProjectException
     * @see com.galroto.ctf.common.server.artifactsview.TeamArtifactsViewPreference
     */
    TeamArtifactsViewPreference getTeamArtifactsViewPreference(String projectId, String preferenceName,
                                                               String... userNames) throws
            NoSuchArtifactsViewPreferenceException, NoSuchObjectException, InvalidProjectException;

    /**
     * API method to list team artifact views preference
     * @param projectId
     * @param userNames
     * @return  List of Team Artifacts View Preference in an Project
     * @throws InvalidProjectException
     * @throws NoSuchObjectException
     * @see com.galroto.ctf.common.server.artifactsview.TeamArtifactsViewPreference
     */
    Iterable<TeamArtifactsViewPreference> listTeamArtifactsViewPreferences(String projectId, String... userNames)
            throws InvalidProjectException, NoSuchObjectException;

    /**
     * API method to update team artifact views preference
     * @param projectId
     * @param preferenceName
     * @param description
     * @param isShared
     * @param query
     * @param columns
     * @param isDefault
     * @param userNames
     * @throws NoSuchArtifactsViewPreferenceException
     * @throws NoSuchObjectException
     * @throws InvalidProjectException
     * @see com.galroto.ctf.common.server.artifactsview.TeamArtifactsViewPreference
     */
    void update(String projectId, String preferenceName, String description, boolean isShared, String query,
                String columns, boolean isDefault, String... userNames) throws NoSuchArtifactsViewPreferenceException,
            NoSuchObjectException, InvalidProjectException;

    /**
     * API method to delete team artifact views preference
     * @param projectId
     * @param preferenceName
     * @param userNames
     * @throws NoSuchObjectException
     * @throws InvalidProjectException
     * @throws NoSuchArtifactsViewPreferenceException
     * @see com.galroto.ctf.common.server.artifactsview.TeamArtifactsViewPreference
     */
    void deleteTeamArtifactsViewPreference(String projectId, String preferenceName, String... userNames)
            throws NoSuchObjectException, InvalidProjectException, NoSuchArtifactsViewPreferenceException;

    /**
     * API method to get team artifacts view preferences including shared
     * @param projectId
     * @param userNames
     * @return Team Artifacts View Preference With Share
     * @throws NoSuchObjectException
     * @throws InvalidProjectException
     * @see com.galroto.ctf.common.server.artifactsview.TeamArtifactsViewPreference
     */
    Iterable<TeamArtifactsViewPreference> getTeamArtifactsViewPreferencesIncludingShared(String projectId,
                                                                                               String... userNames)
            throws NoSuchObjectException, InvalidProjectException;
}
