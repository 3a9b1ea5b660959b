package com.galroto.teamforge.actionhub.util;

/**
 * Constants for the server/client communication
 */
public class ServerConstants {
	
	/**
	 * Offline is declared first, so it orders before Online.
	 */
	public enum HealthStatus {
		Offline, Online;
	}
	
	public static String Resource_Directory = "/static/";

}
