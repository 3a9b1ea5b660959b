/*
 * Declares a serializable environment tied to a project and to an environment type through string
 * ids, with title, description, display order, audit fields, a deleted flag and version.
 */
package com.galroto.ctf.common.server.application.domain;

import java.io.Serializable;
import java.util.Date;

public interface Environment extends Serializable {
		
	/**
	 * The environment id and surrogate id have getters only; every other property here also has a
	 * setter.
	 */
	public abstract String getEnvironmentId();
	
	public abstract int getSurrogateId();

		public abstract String getTitle();

		public abstract void setTitle(String title);

		public abstract String getDescription();

		public abstract void setDescription(String description);

		public abstract int getDisplayOrder();

		public abstract void setDisplayOrder(int displayOrder);
		
		public abstract Date getDateCreated();

		public abstract void setDateCreated(Date dateCreated);

		public abstract String getCreatedById();

		public abstract void setCreatedById(String createdById);

		public abstract Date getDateLastModified();

		public abstract void setDateLastModified(Date dateLastModified);

		public abstract void setLastModifiedById(String lastModifiedById);

		public abstract String getLastModifiedById();

		public abstract boolean getIsDeleted();

		public abstract void setIsDeleted(boolean isDeleted);

		public abstract int getVersion();

		public abstract void setVersion(int version);

		/**
		 * Holds the type as a string id, matching the envrTypeId name that EnvironmentType
		 * exposes.
		 */
		public abstract String getEnvrTypeId();
		
		public abstract void setEnvrTypeId(String envrTypeId);

		public abstract String getProjectId();
		
		public abstract void setProjectId(String projectId);
	}
