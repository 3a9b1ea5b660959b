/*
 * Looks up the local host name on every call and falls back to a fixed name.
 */
package com.jalvinex.sf.common.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Static network helpers for the local host.
 */
public class NetworkUtil {

	/**
	 * Gets the name of the local host.
	 * 
	 * @return the local host name, or "localhost" if it cannot be resolved
	 */
	public static String hostname() {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			// The lookup failure is hidden, so callers cannot tell the fallback from a host that
			// really is named localhost.
			return "localhost";
		}
	}
}
