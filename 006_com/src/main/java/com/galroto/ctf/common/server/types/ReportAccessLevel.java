/*
 * Public or Private access for a report, looked up by its value regardless of case.
 */
package com.galroto.ctf.common.server.types;

import java.util.Map;
import java.util.TreeMap;

public enum ReportAccessLevel {

    Public ("Public"),
	Private ("Private");

    private static Map<String, ReportAccessLevel> reportAccessLevelMap;
	private String mAccessLevel;

	static {

		// CASE_INSENSITIVE_ORDER lets "public" and "PUBLIC" both find Public; the map is filled
		// once, after all constants exist.
		reportAccessLevelMap = new TreeMap<String, ReportAccessLevel>(
				String.CASE_INSENSITIVE_ORDER);

		for (ReportAccessLevel accessLevel : ReportAccessLevel.values()) {
			reportAccessLevelMap.put(accessLevel.getValue(), accessLevel);
		}
	}

	ReportAccessLevel(String accessLevel) {
        mAccessLevel = accessLevel;
	}

    public String getValue() {
        return mAccessLevel;
    }

	/**
	 * Any value missing from the map throws IllegalArgumentException instead of returning null.
	 */
	public static ReportAccessLevel getInstance(String value) {
		ReportAccessLevel result = reportAccessLevelMap.get(value);
		if (result == null) {
			throw new IllegalArgumentException();
		} else {
			return result;
		}
	}

	public String toString() {
		return String.valueOf(getValue());
	}

}
