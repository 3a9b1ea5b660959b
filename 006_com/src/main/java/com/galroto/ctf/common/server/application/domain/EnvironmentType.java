/*
 * Declares a serializable environment type with a name, class string, icon file id, display order
 * and owning project id, plus audit fields, a deleted flag and version.
 */
package com.galroto.ctf.common.server.application.domain;

import java.io.Serializable;
import java.util.Date;

public interface EnvironmentType extends Serializable {

	/**
	 * The surrogate id and envrTypeId have getters only; Environment carries an envrTypeId of the
	 * same name.
	 */
	public abstract int getSurrogateId();

	public abstract String getEnvrTypeId();

	public abstract Date getDateCreated();

	public abstract void setDateCreated(Date dateCreated);

	public abstract String getCreatedById();

	public abstract void setCreatedById(String createdById);

	public abstract Date getDateLastModified();

	public abstract void setDateLastModified(Date dateLastModified);

	public abstract String getLastModifiedById();

	public abstract void setLastModifiedById(String lastModifiedById);

	public abstract boolean getIsDeleted();

	public abstract void setIsDeleted(boolean isDeleted);

	public abstract int getDisplayOrder();

	public abstract void setDisplayOrder(int i);

	/**
	 * Holds an icon file id string, not the icon data itself.
	 */
	public abstract String getIconFileId();

	public abstract void setIconFileId(String iconFileId);

	public abstract int getVersion();

	public abstract void setVersion(int version);

	public abstract String getEnvrTypeName();

	public abstract void setEnvrTypeName(String envrTypeName);

	public abstract String getEnvrTypeClass();

	public abstract void setEnvrTypeClass(String envrTypeClass);
	
	public abstract String getProjectId();
	
	public abstract void setProjectId(String projectId);
}
