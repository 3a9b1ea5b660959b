package com.galroto.ctf.common.server.types;

/**
 * Enumeration for Data Store type.
 *
 */
public enum DataStore {

	Operational,
	Datamart,
	Events;

	/**
	 * Returns the constant's own name, so renaming a constant changes every value written or
	 * compared through this method.
	 */
	public String getValue() {
		return name();
	}
}
