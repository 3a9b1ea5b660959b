/*
 * Maps one tracker status id to a KanbanboardStatusConfig, reachable through a read-only back
 * link.
 */
package com.galroto.ctf.common.server.kanbanboard.domain;

public interface KanbanboardStatusMapping {

	public abstract int getSurrogateId();

	public abstract void setTrackerStatusId(String trackerStatusId);

	public abstract String getTrackerStatusId();
	
	KanbanboardStatusConfig getKanbanboardStatusConfig();

}
