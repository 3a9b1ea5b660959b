/*
 * Declares operations on saved artifacts-view preferences within a project: create, fetch one by
 * identifier, list, update, delete, and list including shared ones. Every method takes a project
 * id and trailing varargs user ids, and declares checked exceptions for a missing object or an
 * invalid project.
 */
package com.galroto.ctf.common.services.artifactsview;

import com.galroto.ctf.common.exceptions.ArtifactsViewPreferenceAlreadyExistsException;
import com.galroto.ctf.common.exceptions.InvalidArtifactsViewPreferenceException;
import com.galroto.ctf.common.exceptions.InvalidProjectException;
import com.galroto.ctf.common.exceptions.NoSuchArtifactsViewPreferenceException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.server.artifactsview.TeamArtifactsViewPreference;

public interface TeamArtifactsViewPreferenceService {
    /**
     * Selected fields and column sizes each arrive as a single string; creation can fail when the
     * preference already exists or is invalid.
     */
    TeamArtifactsViewPreference create(
        String projectId,
        String artifactsViewTitle,
        String artifactsViewDescription,
        boolean isPublic,
        String selectedFieldsAsString,
        String columnSizes,
        boolean showMetaInformation,
        String ...userIds)
        throws NoSuchObjectException, InvalidProjectException, ArtifactsViewPreferenceAlreadyExistsException,
               InvalidArtifactsViewPreferenceException;

    TeamArtifactsViewPreference getTeamArtifactsViewPreference(String projectId, String identifier, String... userIds)
            throws NoSuchArtifactsViewPreferenceException, NoSuchObjectException, InvalidProjectException;

    Iterable<TeamArtifactsViewPreference> listTeamArtifactsViewPreferences(String projectId, String... userIds)
            throws InvalidProjectException, NoSuchObjectException;

    /**
     * Takes the identifier but no title, so only description, visibility, fields, column sizes and
     * the meta-information flag are passed in.
     */
    void update(String projectId, String identifier, String description, boolean isPublic, String selectedFieldsAsString, String columnSizes, boolean showMetaInformation, String... userIds) throws NoSuchArtifactsViewPreferenceException, NoSuchObjectException, InvalidProjectException;

    void deleteTeamArtifactsViewPreference(String pProjectId, String pTeamArtifactsViewPreferenceIdentifier, String... pUserIds) throws NoSuchObjectException, InvalidProjectException, NoSuchArtifactsViewPreferenceException;

    Iterable<TeamArtifactsViewPreference> getTeamArtifactsViewPreferencesIncludingShared(String projectId, String... userIds)
            throws NoSuchObjectException, InvalidProjectException;
}
