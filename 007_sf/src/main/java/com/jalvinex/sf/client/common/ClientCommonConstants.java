/*
 * Shared client-side constants: a lookup of image MIME types treated as supported, plus string
 * keys for window-opening modes, help topics, the team root and history tracking.
 */
package com.jalvinex.sf.client.common;

import java.util.HashMap;
import java.util.Map;

public class ClientCommonConstants {

	/**
	 * A raw, mutable map filled once by the static block below. Every key maps to Boolean.TRUE, so
	 * containsKey or a non-null get marks a type as supported. Lookups are case-sensitive, so
	 * "image/PNG" finds nothing.
	 */
	public static final Map SUPPORTED_IMAGE_MIME_TYPE_MAP = new HashMap();
	static {
		SUPPORTED_IMAGE_MIME_TYPE_MAP.put("image/bmp", Boolean.TRUE);
		SUPPORTED_IMAGE_MIME_TYPE_MAP.put("image/gif", Boolean.TRUE);
		SUPPORTED_IMAGE_MIME_TYPE_MAP.put("image/jpeg", Boolean.TRUE);
		SUPPORTED_IMAGE_MIME_TYPE_MAP.put("image/jpg", Boolean.TRUE);
		SUPPORTED_IMAGE_MIME_TYPE_MAP.put("image/pjpeg", Boolean.TRUE);
		SUPPORTED_IMAGE_MIME_TYPE_MAP.put("image/png", Boolean.TRUE);
		SUPPORTED_IMAGE_MIME_TYPE_MAP.put("image/x-png", Boolean.TRUE);
		SUPPORTED_IMAGE_MIME_TYPE_MAP.put("image/tiff", Boolean.TRUE);
		SUPPORTED_IMAGE_MIME_TYPE_MAP.put("image/x-bmp", Boolean.TRUE);
		SUPPORTED_IMAGE_MIME_TYPE_MAP.put("image/x-emf", Boolean.TRUE);
		SUPPORTED_IMAGE_MIME_TYPE_MAP.put("image/x-jg", Boolean.TRUE);
		SUPPORTED_IMAGE_MIME_TYPE_MAP.put("image/x-wmf", Boolean.TRUE);
	};
	
	/**
	 * Where content opens: the same window, a new window or an iframe.
	 */
	public static final String OPEN_SAME_WINDOW = "same";
	public static final String OPEN_NEW_WINDOW = "new";
	public static final String OPEN_IFRAME = "iframe";
	public static final String HELP_TOPIC_ID = "helpTopicId";
	public static final String TEAM_ROOT = "team-root";
	public static final String TRACK_HISTORY_PARAM_NAME = "historyTrack";


}
