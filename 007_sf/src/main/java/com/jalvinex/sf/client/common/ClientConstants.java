/*
 * String keys and paths shared on the client side for servlets, modules, discussion object types,
 * repository roots, editor kinds and request or preference names, plus one numeric limit.
 */
package com.jalvinex.sf.client.common;

public class ClientConstants {
    public static final String GO_SERVLET = "go";
    public static final String PROJECTS_SERVLET = "projects";
    /**
     * A relative path with no leading slash, unlike the repository roots below, which start with
     * "/".
     */
    public static final String PROJECT_GROUP_VIEW_PAGE_PATH = "rbac/do/viewProjectGroupDetails";
	public static final String GLOBAL_MODULE = "global";
	public static final String ENCODING_PREFERENCE_KEY = "EncodingInExport";
    public static final String IS_TOP_BUTTONS = "isTopButtons";
    public static final String SHOW_PATH_DIV_FLAG = "showPathDivFlag";
    public static final String BROADCAST_MESSAGE = "BROADCAST_MESSAGE";
    public static final String BROADCAST_MESSAGE_CAN_BE_HIDDEN = "BROADCAST_MESSAGE_CAN_BE_HIDDEN";
	/**
	 * The discussion type names nest by dot, with "Discussion" as the prefix for forum, topic and
	 * post.
	 */
	public static final String DISCUSSION = "Discussion";
	public static final String DISCUSSION_FORUM = "Discussion.Forum";
	public static final String DISCUSSION_TOPIC = "Discussion.Topic";
	public static final String DISCUSSION_POST = "Discussion.Post";
	/**
	 * Both repository base paths begin with a slash.
	 */
	public static final String SVN_INTERNAL = "/sf-svnroot";
	public static final String CVS_REPO_BASE = "/cvsroot";
	public static final String RICH_TEXT_EDITOR = "RichText";
	public static final String PLAIN_TEXT_EDITOR = "PlainText";
	public static final String EXTERNAL_INTEGRATION_TITLE = "svn-internal";
	public static final String NONE_WITH_FIELD_ID = "-noneID-";
    /**
     * TEAM_ROOT, TRACK_HISTORY_PARAM_NAME and HELP_TOPIC_ID hold the same strings as the
     * like-named fields in ClientCommonConstants.
     */
    public static final String TEAM_ROOT = "team-root";
	public static final String USER_LOCKED_EMAIL = "user_locked";
    /**
     * The only numeric constant in this class; every other field is a String.
     */
    public static final int MAX_OBJECT_TITLE_LENGTH = 30;
    public static final String TRACK_HISTORY_PARAM_NAME = "historyTrack";
    public static final String CURRENT_ITEM_GUID = "currentItemGuid";
    public static final String HELP_TOPIC_ID = "helpTopicId";
	public static final String SITE_ADMIN_URL = "siteAdminURL";

}
