package com.galroto.tf.server.apps.etl.domain;

import java.io.Serializable;

/**
 * Interface for one recorded change of an artifact, as read by the ETL.
 */
public interface ArtifactHistory extends Serializable {
}
