package com.jalvinex.sf.common.filter;

import com.jalvinex.sf.server.types.ObjectType;

/**
 * Used to instantiate search filters.  Static member functions are used to construct
 * different types of filters.
 */
public class SearchFilter implements Filter {

  /**
   * The name of the required parent primary key field.
   */
  private String mPkAlias;

  /**
   * The target object for this search.
   */
  private SearchFilterable mTarget;

  /**
   * What we're searching for.
   */
  private String mMatch;

  /**
   * The object type for this match. This may be different from the target's object type.
   */
  private ObjectType mObjectType;

  /**
   * Should we search the object's text properties?
   */
  private boolean mSearchObject = false;

  /**
   * Should we search the object's comment?
   */
  private boolean mSearchComments = false;

  /**
   * Should we search the object's attachments?
   */
  private boolean mSearchAttachments = false;

  /**
   * Should we perform a full text search against the target object?
   */
  private boolean mFullText;

  /**
   * Constructor. Constructs a SearchFilter.
   */
  private SearchFilter(SearchFilterable target, String primaryKeyAlias, String match,
                       ObjectType objectType, boolean searchObject, boolean searchComments,
                       boolean searchAttachments, boolean fullText) {
    mTarget = target;
    mPkAlias = primaryKeyAlias;
    mMatch = match;
    mObjectType = objectType;
    mSearchObject = searchObject;
    mSearchComments = searchComments;
    mSearchAttachments = searchAttachments;
    mFullText = fullText;
  }

  /**
   * Selects object, comment and attachment search without full text. The primary key name and
   * object type come from the target.
   */
  public static SearchFilter newSearchFilter(SearchFilterable target, String match,
                                             boolean searchObject, boolean searchComments,
                                             boolean searchAttachments) {
    // The target must be non-null, because its primary key name and object type are read before
    // construction.
    return new SearchFilter(target, target.getPrimaryKeyName(), match, target.getObjectType(),
        searchObject, searchComments, searchAttachments, false);
  }

  /**
   * Turns full text on or off, with object, comment and attachment search all disabled.
   */
  public static SearchFilter newSearchFilter(SearchFilterable target, String match,
                                             boolean fullTextSearch) {
    return new SearchFilter(target, target.getPrimaryKeyName(), match, target.getObjectType(),
        false, false, false, fullTextSearch);
  }

  /**
   * The object type may differ from the target's own, while the primary key name still comes from
   * the target.
   */
  public static SearchFilter newSearchFilter(SearchFilterable target, String match,
                                             ObjectType objectType, boolean searchObject,
                                             boolean searchComments, boolean searchAttachments) {
    return new SearchFilter(target, target.getPrimaryKeyName(), match, objectType, searchObject,
        searchComments, searchAttachments, false);
  }

  /**
   * Uses an explicit object type with the three search flags left false.
   */
  public static SearchFilter newSearchFilter(SearchFilterable target, String match,
                                             ObjectType objectType, boolean fullText) {
    return new SearchFilter(target, target.getPrimaryKeyName(), match, objectType, false, false,
        false, fullText);
  }

  public SearchFilterable getTarget() {
    return mTarget;
  }

  public String getMatch() {
    return mMatch;
  }

  /**
   * The name of the required parent primary key field.
   */
  public String getPkAlias() {
    return mPkAlias;
  }

  /**
   * The object type for this match. This may be different from the target's object type.
   */
  public ObjectType getObjectType() {
    return mObjectType;
  }

  /**
   * Should we search the object's text properties?
   */
  public boolean isSearchingObject() {
    return mSearchObject;
  }

  /**
   * Should we search the object's comment?
   */
  public boolean isSearchingComments() {
    return mSearchComments;
  }

  /**
   * Should we search the object's attachments?
   */
  public boolean isSearchingAttachments() {
    return mSearchAttachments;
  }

  /**
   * Should we perform a full text search against the target object?
   */
  public boolean isFullText() {
    return mFullText;
  }
}
