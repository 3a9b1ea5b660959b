/*
 * Declares a serializable name/value attribute with surrogate and string ids, creation and
 * modification audit fields, a deleted flag, an owning application id and a version, each with a
 * getter and setter.
 */
package com.galroto.ctf.common.server.application.domain;

import java.io.Serializable;
import java.util.Date;

public interface ApplicationAttribute extends Serializable {

	public abstract int getSurrogateId();

	public abstract void setSurrogateId(int surrogateId);

	public abstract String getId();

	public abstract void setId(String id);

	public abstract String getName();

	public abstract void setName(String name);

	public abstract String getValue();

	public abstract void setValue(String value);

	public abstract Date getDateCreated();

	public abstract void setDateCreated(Date dateCreated);

	public abstract String getCreatedById();

	public abstract void setCreatedById(String createdById);

	public abstract Date getDateLastModified();

	public abstract void setDateLastModified(Date dateLastModified);

	public abstract void setLastModifiedById(String lastModifiedById);

	public abstract String getLastModifiedById();

	/**
	 * Named getIsDeleted rather than isDeleted, so JavaBeans introspection reports the property as
	 * isDeleted.
	 */
	public abstract boolean getIsDeleted();

	public abstract void setIsDeleted(boolean isDeleted);

	/**
	 * Refers to the owning application by its string id, not by an Application reference.
	 */
	public abstract String getApplicationId();

	public abstract void setApplicationId(String applicationId);

	public abstract int getVersion();

	public abstract void setVersion(int version);
}
