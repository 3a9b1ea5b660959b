/*
 * Local EJB view of the team artifacts view preference operations.
 */
package com.galroto.ctf.common.services.artifactsview;

import javax.ejb.Local;

@Local
public interface TeamArtifactsViewPreferenceServiceLocal extends TeamArtifactsViewPreferenceService {
}
