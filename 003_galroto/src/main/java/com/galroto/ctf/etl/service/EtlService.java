package com.galroto.ctf.etl.service;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.tf.server.apps.etl.domain.ArtifactHistory;
import com.jalvinex.sf.server.services.ServiceMetaData;
import com.jalvinex.sf.server.services.etl.ArtifactHistoryDO;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Collection;
import java.util.Date;

/**
 * Service for maintaining the artifact's ETL records
 *
 */

public interface EtlService {

    static final String SERVICE_NAME = "EtlService";
    /**
     * The text after '!' must equal the fully qualified name of this interface. Renaming or moving
     * EtlService breaks every lookup through this string.
     */
    String GLOBAL_JNDI_NAME = "java:global/teamforge/tracker/EtlServiceImpl!com.galroto.ctf.etl.service.EtlService";
    /**
     * Remote lookups resolve to EtlServiceRemote, which is a different interface from the local
     * view named above.
     */
    String REMOTE_JNDI_NAME = "ejb:teamforge/tracker/EtlServiceImpl!com.galroto.ctf.etl.service.EtlServiceRemote";

    /**
     * Called with no session keys, sessionKeys is an empty array, not null.
     */
    public Collection<ArtifactHistoryDO> getArtifactHistory(String artifactId, String tableName,
                                                            final UserSessionKey... sessionKeys) throws NoSuchObjectException;

    public void deleteArtifactHistory(Date updationDate, final UserSessionKey... sessionKeys);

    public Collection<ArtifactHistory> getAllArtifactHistoryFromGivenDate(Date updationDate, final UserSessionKey... sessionKeys);

    public ArtifactHistory createArtifactHistory(ArtifactHistory artifactHistoryDO, final UserSessionKey... sessionKeys);

    /**
     * checks for type of request and hands over to appropriate method
     *
     * @param inMessage input message to the request
     * @return returns a String response
     * @throws SfApplicationException generic checked exception
     */
    public String status(ServiceMetaData inMessage) throws SfApplicationException;
}
