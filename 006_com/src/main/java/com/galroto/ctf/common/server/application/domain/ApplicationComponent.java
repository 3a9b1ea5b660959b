/*
 * Declares a serializable component of an application, with a name, a component source string, a
 * description, surrogate and string ids, creation and modification audit fields, a deleted flag
 * and a version; every property is readable and writable.
 */
package com.galroto.ctf.common.server.application.domain;

import java.io.Serializable;
import java.util.Date;

public interface ApplicationComponent extends Serializable {
	
		public abstract int getSurrogateId();

		public abstract void setSurrogateId(int surrogateId);

		public abstract String getId();

		public abstract void setId(String id);

		/**
		 * Exposed as the componentName property, though the setter parameter is called name.
		 */
		public abstract String getComponentName();

		public abstract void setComponentName(String name);

		public abstract String getComponentSource();

		public abstract void setComponentSource(String value);

		public abstract Date getDateCreated();

		public abstract void setDateCreated(Date dateCreated);

		public abstract String getCreatedById();

		public abstract void setCreatedById(String createdById);

		public abstract Date getDateLastModified();

		public abstract void setDateLastModified(Date dateLastModified);

		public abstract void setLastModifiedById(String lastModifiedById);

		public abstract String getLastModifiedById();

		/**
		 * getIsDeleted pairs with setIsDeleted, giving a bean property named isDeleted.
		 */
		public abstract boolean getIsDeleted();

		public abstract void setIsDeleted(boolean isDeleted);

		public abstract String getApplicationId();

		public abstract void setApplicationId(String applicationId);

		public abstract int getVersion();

		public abstract void setVersion(int version);

		public abstract String getDescription();
		
		public abstract void setDescription(String description) ;
	}
