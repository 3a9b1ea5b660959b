/*
 * Declares a named kanban board configuration for a project, with audit fields, a default flag and
 * version, owning a set of backlog configs and a list of status configs that each link back
 * through getKanbanboardConfig.
 */
package com.galroto.ctf.common.server.kanbanboard.domain;

import java.util.Date;
import java.util.List;
import java.util.Set;

public interface KanbanboardConfig {

	public abstract int getSurrogateId();

	public abstract void setProjectId(String projectId);

	public abstract String getProjectId();

	public abstract void setName(String name);

	public abstract String getName();

	public abstract int getVersion();

	public abstract void setVersion(int version);

	public abstract Date getDateCreated();

	public abstract void setDateCreated(Date dateCreated);

	public abstract String getCreatedById();

	public abstract void setCreatedById(String createdById);

	public abstract Date getDateLastModified();

	public abstract void setDateLastModified(Date dateLastModified);

	public abstract String getLastModifiedById();

	public abstract void setLastModifiedById(String lastModifiedById);

	public abstract boolean getIsDefault();

	public abstract void setIsDefault(boolean isDefault);

	/**
	 * Backlog configs sit in a Set, so equal entries collapse and no order is implied, while
	 * status configs use an ordered List.
	 */
	public abstract Set<? extends KanbanboardBacklogConfig> getKanbanboardBacklogConfig();

	/**
	 * The wildcard lets implementations pass sets of their own KanbanboardBacklogConfig subtypes.
	 */
	public abstract void setKanbanboardBacklogConfig(
			Set<? extends KanbanboardBacklogConfig> kanbanboardBacklogConfig);

	public abstract List<? extends KanbanboardStatusConfig> getKanbanboardStatusConfig();

	public abstract void setKanbanboardStatusConfig(
			List<? extends KanbanboardStatusConfig> kanbanboardStatusConfig);

}
