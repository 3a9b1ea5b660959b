/*
 * Holds shared codes for discussion forums: a content length cap, name and reply-path delimiters,
 * moderated and unmoderated forum kinds, post status letters, poster kinds, posting channels,
 * integer audience levels and captcha policies.
 */
package com.jalvinex.sf.server.services.discussion;

public class DiscussionConstants {
    /**
     * Upper bound on post content length, kept as a plain int so callers can compare lengths
     * directly.
     */
    public static final int MAXIMUM_CONTENT_LENGTH = 4000;
    public static final String MAILING_LIST_NAME_SEPARATOR = "-";
    public static final String REPLY_PATH_DELIMITER = ".";
    public static final String MODERATED_FORUM = "MF";
    public static final String UNMODERATED_FORUM = "UF";
    /**
     * Post status letters: A marks an authorised post and W one waiting for approval.
     */
    public static final String STATUS_AUTHORISED = "A";
    public static final String STATUS_WAIT_APROVAL = "W";
    public static final String GUEST_POSTER = "String";
    public static final String SFUSER_POSTER = "SfUser";
    public static final String GUEST = "String";
    public static final String SFUSER = "SfUser";
    public static final String EMAIL_MONITORING = "emailMonitoring";
    public static final String EMAIL_POSTING = "emailPosting";
    public static final String WEB_POSTING = "webPosting";
    /**
     * The audience levels are boxed Integer values, so compare them with equals, because == on
     * Integer objects compares references rather than numbers.
     */
    public static final Integer FORUM_ADMINS = 0;
    public static final Integer FORUM_POSTERS = 1;
    public static final Integer FORUM_VIEWERS = 1;
    public static final Integer LOGGED_IN_USERS = 4;
    public static final Integer KNOWN_EMAILS = 5;
    public static final Integer MONITOR_ALL_USERS = 5;
    public static final Integer ALL_USERS = 6;
    public static final Integer LOGGED_IN_WEB_USERS = 2;
    public static final Integer ALL_WEB_USERS = 3;
    /**
     * Captcha policy is a two-letter code: NO for nobody, AN for anonymous users only, AL for
     * everyone.
     */
    public static final String CAPTCHA_FOR_NOBODY = "NO";
    public static final String CAPTCHA_FOR_ANONYMOUS_USER = "AN";
    public static final String CAPTCHA_FOR_ALL = "AL";
}
