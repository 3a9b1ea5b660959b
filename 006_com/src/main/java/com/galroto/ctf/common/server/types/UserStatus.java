/*
 * User account states, each carrying a display string that is also published as a String constant
 * for use where an enum cannot appear.
 */
package com.galroto.ctf.common.server.types;

/**
 * User Status
 * 
 */

public enum UserStatus {
	PENDING ("Pending"),
	ACTIVE ("Active"),
	DISABLED ("Disabled"),
	REMOVED("Removed");

    /**
     * These must stay equal to the constructor arguments above, since lookup matches against the
     * enum values, not these constants.
     */
    public final static String PENDING_STRING = "Pending";
    public final static String ACTIVE_STRING = "Active";
    public final static String DISABLED_STRING = "Disabled";
    public final static String REMOVED_STRING = "Removed";

	private String status;

    private UserStatus(String status) {
        this.status = status;
	}

    /**
     * Delegates to getInstance, so it throws on null or unknown input.
     */
    public static UserStatus fromSaturn(String status) {
        return getInstance(status);
    }

    public String getValue() {
        return status;
    }

    public String toString() {
        return getValue();
    }

	/**
	 * Scans the values in order, ignoring case, so "active" returns ACTIVE; null or an unmatched
	 * string throws IllegalArgumentException.
	 */
	public static UserStatus getInstance(String value) {
		if (value == null) {
			throw new IllegalArgumentException();
		} else {
			for (UserStatus status : values()) {
				if (value.equalsIgnoreCase(status.getValue())) {
					return status;
				}
			}
			throw new IllegalArgumentException();
		}
	}

}
