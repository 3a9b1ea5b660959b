/*
 * License kinds; fromSaturn maps null to null, and valueOf throws on any other unknown name.
 */
package com.galroto.ctf.common.server.types;

/**
 * Enumeration for License type.
 */
public enum LicenseType {

	ALM,
	SCM,
	ANY;

	public static LicenseType fromSaturn(String object) {
		if (object == null) {
			return null;
		}
		return LicenseType.valueOf(object);
	}

	public String getValue() {
		return name();
	}

}
