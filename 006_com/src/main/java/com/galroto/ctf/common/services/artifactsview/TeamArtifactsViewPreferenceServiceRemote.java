/*
 * Remote EJB view of the team artifacts view preference operations.
 */
package com.galroto.ctf.common.services.artifactsview;

import javax.ejb.Remote;

@Remote
public interface TeamArtifactsViewPreferenceServiceRemote extends TeamArtifactsViewPreferenceService {
}
