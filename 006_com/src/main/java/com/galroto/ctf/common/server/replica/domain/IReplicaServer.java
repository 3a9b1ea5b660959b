/*
 * Declares a read-only, serializable replica server view: ids, name, description, hostname, master
 * system id, managing id, and approved, pending and SSL flags.
 */
package com.galroto.ctf.common.server.replica.domain;

import java.io.Serializable;

public interface IReplicaServer extends Serializable {

	public abstract String getId();

	public abstract String getName();

	public abstract String getDescription();

	public abstract String getHostname();

	public abstract String getMasterSystemId();

	public abstract boolean getApproved();

	public abstract boolean getPending();

	public abstract boolean getSsl();

	public abstract String getManagedById();

}
