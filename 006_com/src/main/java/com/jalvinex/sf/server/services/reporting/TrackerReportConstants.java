/*
 * Holds the fixed names a tracker report works with: request parameter keys, a resource key
 * prefix, list and view URL paths, column aliases and literal labels, plus three filter
 * descriptors. Each descriptor ties one alias field to a set of operation codes and an object
 * type. The two release filters pair a release-id alias with the release type through string
 * operations. The closed-date filter pairs the close-date alias with the artifact type through
 * date operations. The descriptors are built once as static fields and hold no fields of their
 * own, so every caller can share them.
 */
package com.jalvinex.sf.server.services.reporting;

import com.jalvinex.sf.common.filter.DateFilterable;
import com.jalvinex.sf.common.filter.StringFilterable;
import com.jalvinex.sf.server.types.ArtifactType;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.ReleaseType;

/**
 * Constants used by the tracker reports.
 */
public class TrackerReportConstants {

  public static final String REPORT_NAME = "tracker_report";

  // Report-related parameters
  public static final String PARAMETER_TRACKERS = "trackers";
  public static final String PARAMETER_PRIORITY = "priority";
  public static final String PREFIX_META_STATUS = "meta!!";

  public static final String PARAMETER_STATUS = "status";
  public static final String PARAMETER_CATEGORY = "category";
  /**
   * These two parameter keys use plural wording, while their matching aliases further down name a
   * single release id.
   */
  public static final String PARAMETER_REPORTED_IN_RELEASES = "reportedInReleases";
  public static final String PARAMETER_FIXED_IN_RELEASES = "fixedInReleases";
  public static final String PARAMETER_PLANNING_FOLDER = "planningFolder";
  public static final String PARAMETER_ASSIGNED_TO = "assignedTo";
  public static final String PARAMETER_CREATED_BY = "createdBy";
  public static final String PARAMETER_MIN_CREATED_DATE = "minCreatedDate";
  public static final String PARAMETER_MAX_CREATED_DATE = "maxCreatedDate";
  public static final String PARAMETER_MIN_EDITED_DATE = "minEditedDate";
  public static final String PARAMETER_MAX_EDITED_DATE = "maxEditedDate";
  public static final String PARAMETER_MIN_CLOSED_DATE = "minClosedDate";
  public static final String PARAMETER_MAX_CLOSED_DATE = "maxClosedDate";
  public static final String PARAMETER_ID = "id";
  public static final String PARAMETER_TITLE = "title";
  public static final String PARAMETER_ASSIGNED_TO_FULL_NAME = "assignedToFullname";
  public static final String PARAMETER_SUBMITTED_BY_FULL_NAME = "submittedByFullname";
  public static final String PARAMETER_FOLDER_TITLE = "folderTitle";
  public static final String PARAMETER_DEPENDENCY_PARENT = "dependencyParent";
  public static final String PARAMETER_DEPENDENCY_CHILDREN = "dependencyChildren";

  // resource key prefix for priority values
  public static final String TRACKER_PRIORITY_VALUE = "artifact.priority.value.";

  // other constants
  public static final String TRACKER = "tracker";
  public static final String USER_NONE = "No user";

  public static final String URL_LIST_ARTIFACTS = "tracker/do/listArtifacts";
  public static final String URL_VIEW_ARTIFACT = "tracker/do/viewArtifact";
  
  // aliases
  public static final String ALIAS_REPORTED_IN_RELEASE_ID = "reportedInReleaseId";
  /**
   * The fixed-in-release alias says "resolved", not "fixed", so it differs from the parameter key
   * PARAMETER_FIXED_IN_RELEASES. Code that looks up one by the other's text will not match.
   */
  public static final String ALIAS_FIXED_IN_RELEASE_ID = "resolvedInReleaseId";
  public static final String ALIAS_CLOSED_DATE = "closeDate";

  // Filters
  public static final ReportedInReleaseFilter FILTER_REPORTED_IN_RELEASE = new ReportedInReleaseFilter();

  /**
   * Has no fields, so the single FILTER_REPORTED_IN_RELEASE instance can serve every report
   * without shared mutable state.
   */
  private static class ReportedInReleaseFilter implements StringFilterable {
    public String getFieldName() {
      return ALIAS_REPORTED_IN_RELEASE_ID;
    }

    /**
     * Builds a new array on each call, so a caller that changes the returned codes does not affect
     * later calls.
     */
    public int[] getStringFilterOperations() {
      return new int[] { 4, 6 };
    }

    public ObjectType getObjectType() {
      return ReleaseType.getType();
    }
  }

  public static final FixedInReleaseFilter FILTER_FIXED_IN_RELEASE = new FixedInReleaseFilter();

  /**
   * Matches ReportedInReleaseFilter in operations and object type; only the aliased field differs.
   */
  private static class FixedInReleaseFilter implements StringFilterable {
    public String getFieldName() {
      return ALIAS_FIXED_IN_RELEASE_ID;
    }

    public int[] getStringFilterOperations() {
      // Uses the same operation codes as the reported-in filter, so both release filters offer the
      // same choices.
      return new int[] { 4, 6 };
    }

    public ObjectType getObjectType() {
      return ReleaseType.getType();
    }
  }

  public static final String COMMON_FILTER = "common";

  public static final String NONE_VALUE = "None";
  public static final String SINGLE_SELECT_FLEX_FIELD = "fv";
  public static final String MULTI_SELECT_FLEX_FIELD = "multiselect";
  public static final String USER_FLEX_FIELD = "user";
  public static final String SUM_OF_EFFORT = "Sum Of Effort";
  public static final String SUM_OF_POINTS = "Sum Of Points";
  
  public static final ClosedDateFilter FILTER_CLOSED_DATE = new ClosedDateFilter();

  /**
   * The only date-based descriptor here. It implements DateFilterable rather than
   * StringFilterable, so it supplies date operation codes.
   */
  private static class ClosedDateFilter implements DateFilterable {
    public String getFieldName() {
      return ALIAS_CLOSED_DATE;
    }

    public int[] getDateFilterOperations() {
      // The codes come back in this listed order, in a fresh array on each call.
      return new int[]{202, 203, 201};
    }

    /**
     * Reports the artifact type, unlike the release filters, because the close date is a field of
     * the artifact itself.
     */
    public ObjectType getObjectType() {
      return ArtifactType.getType();
    }
  }

}
