package com.galroto.teamforge.actionhub.util;

public class SessionHelper {

	/**
	 * Utility function to get a specific session key based on
	 * the project id and the key
	 * 
	 * @param key
	 * @param projectId
	 * @return the project specific key
	 */
	public static String GetSessionKey(String key, String projectId) {
		// Plain concatenation with no separator: "projectName" and "p1" give "projectNamep1".
		return key + projectId;
	}
}
