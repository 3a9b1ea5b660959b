/*
 * Holds a settable backlog tracker id and a read-only link back to its owning KanbanboardConfig.
 */
package com.galroto.ctf.common.server.kanbanboard.domain;

public interface KanbanboardBacklogConfig {

	public abstract int getSurrogateId();

	public abstract void setBacklogTrackerId(String backlogTrackerId);

	public abstract String getBacklogTrackerId();
	
	KanbanboardConfig getKanbanboardConfig();

}
