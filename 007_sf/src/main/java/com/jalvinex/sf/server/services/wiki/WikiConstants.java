/*
 * Collects wiki page names, titles, request parameter and attribute keys, a preference key and a
 * length limit as shared constants, with no state or behaviour of its own.
 */
package com.jalvinex.sf.server.services.wiki;

public class WikiConstants 
{
	public static final String HOME_PAGE_NAME = "HomePage";
	public static final String DEFAULT_ENCODING = "utf-8";
	public static final String HOME_PAGE_TITLE = "Home page";	
	public static final String PROJECT_HOME_PAGE_NAME = "$ProjectHome";
	/**
	 * Regular expression for a project logo file name; the escaped dot matches only a literal dot,
	 * so "project_logo.png" matches but "project_logoXpng" does not.
	 */
	public static final String PROJECT_LOGO_REGEXP = "project_logo\\.(gif|png|jpg|jpeg)";
	public static final String PROJECT_HOME_PAGE_TITLE = "Project Home Page";
	
	public static final String PARAM_WIKI_PAGE_VERSION = "version";
	public static final String PARAM_WIKI_PAGE_NEW_VERSION = "wikiPageNewVersion";
	public static final String PARAM_WIKI_UPDATING_PAGE_VERSION = "wikiUpdatingPageVersion";
	public static final String PARAM_WIKI_UPDATING_ITEM_VERSION = "wikiUpdatingItemVersion";
	
	/**
	 * Length limit for wiki page names; nothing in this class enforces it.
	 */
	public static final int WIKI_PAGE_NAME_MAX_LEN = 128;
	public static final String PARAM_WIKI_PAGE_NAME = "pageName";
	public static final String PARAM_WIKI_PAGE_REFERRER_NAME = "referrerPageName";
	public static final String REQUIRE_COMMENT_PREFERENCE_KEY = "wikiRequireComment";
	public static final String ATTRIB_WIKI_PAGE = "wikiPage";
	
	public static final String IS_ATTACHMENT_UPDATED = "IsAttachmentUpdated";
}
