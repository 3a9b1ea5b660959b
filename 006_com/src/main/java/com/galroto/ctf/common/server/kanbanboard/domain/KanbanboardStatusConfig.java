/*
 * Declares one status of a kanban board config, with name, description, a work-in-progress count
 * flag with minimum and maximum bounds, and a set of tracker status mappings.
 */
package com.galroto.ctf.common.server.kanbanboard.domain;

import java.util.Set;

public interface KanbanboardStatusConfig {

	public abstract int getSurrogateId();

	public abstract void setName(String name);

	public abstract String getName();

	public abstract void setDescription(String description);

	public abstract String getDescription();

	public abstract boolean getIsCountWip();

	public abstract void setIsCountWip(boolean isCountWip);

	public abstract int getCountWipMin();

	public abstract void setCountWipMin(int countWipMin);

	public abstract int getCountWipMax();

	public abstract void setCountWipMax(int countWipMax);

	public abstract Set<? extends KanbanboardStatusMapping> getKanbanboardStatusMapping();

	public abstract void setKanbanboardStatusMapping(
			Set<? extends KanbanboardStatusMapping> kanbanboardStatusMapping);
	
	/**
	 * Read-only link back to the owning KanbanboardConfig, whose getKanbanboardStatusConfig list
	 * holds this status.
	 */
	KanbanboardConfig getKanbanboardConfig();

}
