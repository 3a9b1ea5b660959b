/*
 * Declares a serializable application record whose integer surrogate id, string id, status, folder
 * type and icon can all be read and written.
 */
package com.galroto.ctf.common.server.application.domain;

import java.io.Serializable;

public interface Application extends Serializable {

	/**
	 * Returns a boxed Integer while the setter takes an int, so unboxing a null result throws
	 * NullPointerException.
	 */
	public abstract Integer getSurrogateId();

	public abstract void setSurrogateId(int i);

	public abstract String getId();

	public abstract void setId(String id);

	public abstract String getStatus();

	public abstract void setStatus(String status);
	
	public abstract String getFolderType();

	public abstract void setFolderType(String folderType);
	
	public abstract String getIcon();

	public abstract void setIcon(String icon);
}
