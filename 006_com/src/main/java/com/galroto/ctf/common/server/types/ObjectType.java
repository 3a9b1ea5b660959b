/*
 * Serializable value naming an object type by an application name plus an object type name, with
 * an optional prefix. Equality and hash code use only the two names, so two instances that differ
 * only in prefix are equal and share a hash bucket.
 */
package com.galroto.ctf.common.server.types;

import java.io.Serializable;

/**
 * Object type
 *
 */
public class ObjectType implements Serializable {

	private static final long serialVersionUID = -8719885181761237297L;

	/**
	 * The two names are fixed after construction; only the prefix has a setter, which keeps hash
	 * codes stable for map keys.
	 */
	private String applicationName;
	private String objectTypeName;
	private String prefix;

	/**
	 * Leaves the prefix null.
	 */
	public ObjectType(String applicationName, String objectTypeName) {
		this.applicationName = applicationName;
		this.objectTypeName = objectTypeName;
	}

	public ObjectType(String applicationName, String objectTypeName,String prefix) {
		this.applicationName = applicationName;
		this.objectTypeName = objectTypeName;
		this.prefix = prefix;
	}

	public static ObjectType fromSaturn(String applicationName, String objectTypeName) {
		return new ObjectType(applicationName, objectTypeName);
	}


	public static ObjectType fromSaturn(String applicationName, String objectTypeName, String prefix) {
		return new ObjectType(applicationName, objectTypeName, prefix);
	}

	public String getApplicationName() {
		return applicationName;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getObjectTypeName() {
		return objectTypeName;
	}



	/**
	 * For application "tracker" and type "artifact" this gives "tracker.artifact"; a null name
	 * prints as "null".
	 */
	public String toString() {
		return applicationName + "." + objectTypeName;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null name adds 0, so an instance with both names null hashes to 31 * 31 = 961.
		result = prime * result + ((applicationName == null) ? 0 : applicationName.hashCode());
		result = prime * result + ((objectTypeName == null) ? 0 : objectTypeName.hashCode());
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The exact class check means an instance of a subclass never equals an ObjectType.
		if (getClass() != obj.getClass())
			return false;
		ObjectType other = (ObjectType) obj;
		if (applicationName == null) {
			if (other.applicationName != null)
				return false;
		} else if (!applicationName.equals(other.applicationName))
			return false;
		if (objectTypeName == null) {
			if (other.objectTypeName != null)
				return false;
		} else if (!objectTypeName.equals(other.objectTypeName))
			return false;
		return true;
	}
}
