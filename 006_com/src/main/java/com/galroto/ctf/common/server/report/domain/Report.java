/*
 * Declares a project-scoped report with title, description, type, category, access level, audit
 * fields, a deleted flag and version, holding a set of ReportParameter values and a read-only link
 * to its ReportTypeMetaData.
 */
package com.galroto.ctf.common.server.report.domain;

import java.util.Date;
import java.util.Set;

public interface Report {

	public abstract int getSurrogateId();

	public abstract String getId();

	public abstract void setId(String id);

	public abstract String getTitle();

	public abstract void setTitle(String title);

	public abstract String getDescription();

	public abstract void setDescription(String description);

	public abstract String getType();

	public abstract void setType(String type);

	public abstract String getCategory();

	public abstract void setCategory(String category);

	public abstract String getProjectId();

	public abstract void setProjectId(String projectId);

	public abstract int getVersion();

	public abstract void setVersion(int version);

	public abstract Date getDateCreated();

	public abstract void setDateCreated(Date dateCreated);

	/**
	 * Creator and last modifier are int ids here, whereas the application and kanban contracts use
	 * string ids.
	 */
	public abstract int getCreatedById();

	public abstract void setCreatedById(int createdById);

	public abstract Date getDateLastModified();

	public abstract void setDateLastModified(Date dateLastModified);

	public abstract int getLastModifiedById();

	public abstract void setLastModifiedById(int lastModifiedById);

	public abstract boolean getIsDeleted();

	public abstract void setIsDeleted(boolean isDeleted);

	/**
	 * Parameters form a Set, so an implementation's equals decides which parameters count as
	 * duplicates and collapse.
	 */
	public Set<? extends ReportParameter> getParameters();

	public void setParameters(Set<? extends ReportParameter> parameters);

	ReportTypeMetaData getReportTypeMetaData();
	
	public String getAccessLevel();
	
	public void setAccessLevel(String accessLevel);

}
