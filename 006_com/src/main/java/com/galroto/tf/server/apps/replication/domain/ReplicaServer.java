package com.galroto.tf.server.apps.replication.domain;

import java.io.Serializable;

/**
 * Interface for an SCM replica server.
 */
public interface ReplicaServer extends Serializable {
}
