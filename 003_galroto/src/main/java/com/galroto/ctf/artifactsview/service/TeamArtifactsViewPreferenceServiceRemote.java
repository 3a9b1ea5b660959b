package com.galroto.ctf.artifactsview.service;

/**
 * Team Artifacts View Preference Service.
 * Artifacts View Preferences is a feature to work with customized list of Views.
 */
public interface TeamArtifactsViewPreferenceServiceRemote extends TeamArtifactsViewPreferenceService {

}
