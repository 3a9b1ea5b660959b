/*
 * Maps artifact field names to shared filter descriptors, grouped by the kind of comparison each
 * field supports: string, numeric, date, boolean, multiselect, field-value and search. Each
 * descriptor is a stateless nested class that reports a field name and, for its kind, a fresh
 * array of operation codes. One instance of each class is held in a public static final constant.
 * Callers check a name with an isXFilterable method and fetch the descriptor with the matching
 * getXFilterable method; both chains compare the name against the same literals and pass unlisted
 * names to FilterableCollection. A field can belong to several kinds, so one constant may be
 * returned by more than one lookup.
 */
package com.jalvinex.sf.server.services.tracker;

import com.jalvinex.sf.common.filter.BooleanFilterable;
import com.jalvinex.sf.common.filter.DateFilterable;
import com.jalvinex.sf.common.filter.FieldValueFilterable;
import com.jalvinex.sf.common.filter.FilterableCollection;
import com.jalvinex.sf.common.filter.MultiselectFilterable;
import com.jalvinex.sf.common.filter.NoSuchFilterException;
import com.jalvinex.sf.common.filter.NumericFilterable;
import com.jalvinex.sf.common.filter.ObjectTypeFilterable;
import com.jalvinex.sf.common.filter.SearchFilterable;
import com.jalvinex.sf.common.filter.StringFilterable;
import com.jalvinex.sf.server.types.ArtifactType;
import com.jalvinex.sf.server.types.AttachmentType;
import com.jalvinex.sf.server.types.CommentType;
import com.jalvinex.sf.server.types.ObjectType;

/**
 * Adds no instance fields. Every override answers from the static constants below first, and only
 * unmatched names reach the superclass, so behaviour for the names listed here does not depend on
 * which instance is asked.
 */
public class ArtifactListFilter extends FilterableCollection {


    /** StringFilterable primitive filter. */
    private static class IdFilter implements StringFilterable {

        public String getFieldName() {
            // This literal must match the branch in getStringFilterable and isStringFilterable. If
            // it is renamed in only one place, the ID constant can be reached only through the
            // field and no longer by name.
            return "id";
        }

        public int[] getStringFilterOperations() {
            // A new array is built on every call, so a caller that changes the returned codes
            // cannot alter what later callers receive. Every plain string field in this class
            // returns these same four codes in this order.
            return new int[] { 2, 3, 1, 6 };
        }

    }
    /**
     * This is the single instance returned by getStringFilterable("id"). The class has no fields,
     * so sharing one instance between callers shares no mutable state.
     */
    public static final IdFilter ID = new IdFilter();

    /** NumericFilterable filter. */
    private static class PriorityFilter implements NumericFilterable {

        public String getFieldName() {
            return "priority";
        }

        public int[] getNumericFilterOperations() {
            // All five numeric fields (priority, estimatedEffort, actualEffort, remainingEffort,
            // points) return these same seven codes in this order. A new array is built on each
            // call.
            return new int[] { 107, 101, 106, 104, 105, 103, 102 };
        }

    }
    /**
     * This constant is returned only by getNumericFilterable("priority"). No other lookup in this
     * class refers to it.
     */
    public static final PriorityFilter PRIORITY = new PriorityFilter();

    /** SearchFilterable text filter. */
    private static class ProjectPathStringFilter implements StringFilterable, SearchFilterable {

        /**
         * The class implements both StringFilterable and SearchFilterable. As a result,
         * getStringFilterable("projectPathString") and getSearchFilterable("projectPathString")
         * both return the same PROJECT_PATH_STRING instance.
         */
        public String getFieldName() {
            return "projectPathString";
        }

        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }

        /**
         * Every search descriptor in this class returns "id" here, including the three
         * object-level descriptors at the end of the class.
         */
        public String getPrimaryKeyName() {
            return "id";
        }

        /**
         * A null here marks a field-level search descriptor. ARTIFACT, COMMENT and ATTACHMENT take
         * the opposite form: they return an object type and a null field name.
         */
        public ObjectType getObjectType() {
            return null;
        }

    }
    /**
     * This constant is shared by the string lookup and the search lookup, so code that compares
     * identities sees the same object from both.
     */
    public static final ProjectPathStringFilter PROJECT_PATH_STRING = new ProjectPathStringFilter();

    /** StringFilterable primitive filter. */
    private static class ProjectTitleFilter implements StringFilterable {

        /**
         * This is a plain string field with no search role. isSearchFilterable("projectTitle")
         * falls through to the superclass.
         */
        public String getFieldName() {
            return "projectTitle";
        }

        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }

    }
    public static final ProjectTitleFilter PROJECT_TITLE = new ProjectTitleFilter();

    /** StringFilterable primitive filter. */
    private static class ProjectIdFilter implements StringFilterable {

        public String getFieldName() {
            return "projectId";
        }

        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }

    }
    /**
     * This constant is returned only by getStringFilterable("projectId").
     */
    public static final ProjectIdFilter PROJECT_ID = new ProjectIdFilter();

    /** SearchFilterable text filter. */
    private static class FolderPathStringFilter implements SearchFilterable {

        /**
         * Unlike projectPathString, this path field implements only SearchFilterable and has no
         * getStringFilterOperations. getStringFilterable and isStringFilterable have no branch for
         * "folderPathString" and pass it to the superclass.
         */
        public String getFieldName() {
            return "folderPathString";
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }

    }
    /**
     * This constant is returned only by getSearchFilterable("folderPathString").
     */
    public static final FolderPathStringFilter FOLDER_PATH_STRING = new FolderPathStringFilter();

    /** StringFilterable primitive filter. */
    private static class FolderTitleFilter implements StringFilterable {

        public String getFieldName() {
            return "folderTitle";
        }

        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }

    }
    /**
     * This constant is returned only by getStringFilterable("folderTitle").
     */
    public static final FolderTitleFilter FOLDER_TITLE = new FolderTitleFilter();

    /** StringFilterable primitive filter. */
    private static class FolderIdFilter implements StringFilterable {

        public String getFieldName() {
            return "folderId";
        }

        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }

    }
    /**
     * This constant is returned only by getStringFilterable("folderId").
     */
    public static final FolderIdFilter FOLDER_ID = new FolderIdFilter();

    /** StringFilterable primitive filter. */
    private static class PlanningFolderIdFilter implements StringFilterable {

        public String getFieldName() {
            return "planningFolderId";
        }

        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }

    }
    /**
     * This constant is returned only by getStringFilterable("planningFolderId"). Like folderId,
     * the field is a plain string filter with no search role.
     */
    public static final PlanningFolderIdFilter PLANNING_FOLDER_ID = new PlanningFolderIdFilter();

    /** StringFilterable primitive filter. */
    private static class TeamIdFilter implements StringFilterable {

        public String getFieldName() {
            return "teamId";
        }

        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }

    }
    /**
     * This constant is returned only by getStringFilterable("teamId").
     */
    public static final TeamIdFilter TEAM_ID = new TeamIdFilter();

    /** SearchFilterable text filter. */
    private static class TitleFilter implements StringFilterable, SearchFilterable {

        /**
         * title, name and description follow the projectPathString pattern: each descriptor is
         * returned both by getStringFilterable and by getSearchFilterable for its name.
         */
        public String getFieldName() {
            return "title";
        }

        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }

    }
    /**
     * This is the same instance for the string and search lookups of "title".
     */
    public static final TitleFilter TITLE = new TitleFilter();

    /** SearchFilterable text filter. */
    private static class NameFilter implements StringFilterable, SearchFilterable {

        public String getFieldName() {
            return "name";
        }

        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }

    }
    /**
     * This is the same instance for the string and search lookups of "name".
     */
    public static final NameFilter NAME = new NameFilter();

    /** SearchFilterable text filter. */
    private static class DescriptionFilter implements StringFilterable, SearchFilterable {

        public String getFieldName() {
            return "description";
        }

        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }

    }
    /**
     * This is the same instance for the string and search lookups of "description".
     */
    public static final DescriptionFilter DESCRIPTION = new DescriptionFilter();

    /** SearchFilterable FieldValueFilterable filter. */
    private static class ArtifactGroupFilter implements FieldValueFilterable, SearchFilterable {

        /**
         * This descriptor is a field-value and search filter but not itself a StringFilterable.
         * String comparisons on "artifactGroup" go through getStringFilterable() on this object,
         * not through the collection's getStringFilterable.
         */
        public String getFieldName() {
            return "artifactGroup";
        }

        /**
         * The subclass extends the outer filter, so it inherits getFieldName, getPrimaryKeyName,
         * getObjectType and getStringFilterable. It therefore reports the same "artifactGroup"
         * field and adds only the four string codes. Because it is also a FieldValueFilterable,
         * calling getStringFilterable on it returns the same shared instance.
         */
        private static class ArtifactGroupFilterStringFilter extends ArtifactGroupFilter implements StringFilterable {

            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }

        }
        /**
         * The instance is created once, during ArtifactGroupFilter's static initialization.
         * Creating a subclass inside its superclass's static initializer completes, because the
         * superclass initialization already running on the same thread is not started again.
         */
        private static final StringFilterable smStringFilter = new ArtifactGroupFilterStringFilter();
        /**
         * This always returns the same instance, so repeated calls and identity comparisons give
         * stable results.
         */
        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }


        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }

    }
    /**
     * This constant is returned by getFieldValueFilterable and getSearchFilterable for
     * "artifactGroup". getStringFilterable("artifactGroup") has no branch here and passes the name
     * to the superclass.
     */
    public static final ArtifactGroupFilter ARTIFACT_GROUP = new ArtifactGroupFilter();

    /** SearchFilterable FieldValueFilterable filter. */
    private static class StatusFilter implements FieldValueFilterable, SearchFilterable {

        /**
         * This has the same structure as ArtifactGroupFilter: a field-value plus search descriptor
         * whose string codes are reached only through the nested subclass.
         */
        public String getFieldName() {
            return "status";
        }

        private static class StatusFilterStringFilter extends StatusFilter implements StringFilterable {

            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }

        }
        /**
         * The instance is built once during StatusFilter's static initialization and returned on
         * every getStringFilterable call.
         */
        private static final StringFilterable smStringFilter = new StatusFilterStringFilter();
        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }


        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }

    }
    /**
     * This constant is returned by getFieldValueFilterable("status") and
     * getSearchFilterable("status").
     */
    public static final StatusFilter STATUS = new StatusFilter();

    /** SearchFilterable FieldValueFilterable filter. */
    private static class StatusIdFilter implements FieldValueFilterable, SearchFilterable {

        /**
         * This has the same structure as StatusFilter, but the descriptor reports "statusId". The
         * nested string descriptor inherits that name.
         */
        public String getFieldName() {
            return "statusId";
        }

        private static class StatusIdFilterStringFilter extends StatusIdFilter implements StringFilterable {

            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }

        }
        /**
         * The instance is built once during StatusIdFilter's static initialization and returned on
         * every getStringFilterable call.
         */
        private static final StringFilterable smStringFilter = new StatusIdFilterStringFilter();
        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }


        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }

    }
    /**
     * This constant is returned by getFieldValueFilterable("statusId") and
     * getSearchFilterable("statusId").
     */
    public static final StatusIdFilter STATUS_ID = new StatusIdFilter();

    /** SearchFilterable text filter. */
    private static class StatusClassFilter implements StringFilterable, SearchFilterable {

        /**
         * Unlike status and statusId, this is a plain string plus search descriptor, not a
         * field-value one. The collection's getStringFilterable("statusClass") returns it
         * directly.
         */
        public String getFieldName() {
            return "statusClass";
        }

        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }

    }
    /**
     * This is the same instance for the string and search lookups of "statusClass".
     */
    public static final StatusClassFilter STATUS_CLASS = new StatusClassFilter();

    /** SearchFilterable FieldValueFilterable filter. */
    private static class CategoryFilter implements FieldValueFilterable, SearchFilterable {

        /**
         * This is another field-value plus search descriptor. Its string codes come from the
         * nested subclass, which inherits the "category" name.
         */
        public String getFieldName() {
            return "category";
        }

        private static class CategoryFilterStringFilter extends CategoryFilter implements StringFilterable {

            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }

        }
        /**
         * The instance is built once during CategoryFilter's static initialization and returned on
         * every getStringFilterable call.
         */
        private static final StringFilterable smStringFilter = new CategoryFilterStringFilter();
        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }


        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }

    }
    /**
     * This constant is returned by getFieldValueFilterable("category") and
     * getSearchFilterable("category").
     */
    public static final CategoryFilter CATEGORY = new CategoryFilter();

    /** SearchFilterable FieldValueFilterable filter. */
    private static class CustomerFilter implements FieldValueFilterable, SearchFilterable {

        /**
         * This is another field-value plus search descriptor. Its string codes come from the
         * nested subclass, which inherits the "customer" name.
         */
        public String getFieldName() {
            return "customer";
        }

        private static class CustomerFilterStringFilter extends CustomerFilter implements StringFilterable {

            public int[] getStringFilterOperations() {
                return new int[] {2, 3, 1, 6};
            }

        }
        /**
         * The instance is built once during CustomerFilter's static initialization and returned on
         * every getStringFilterable call.
         */
        private static final StringFilterable smStringFilter = new CustomerFilterStringFilter();
        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }


        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }

    }
    /**
     * This constant is returned by getFieldValueFilterable("customer") and
     * getSearchFilterable("customer").
     */
    public static final CustomerFilter CUSTOMER = new CustomerFilter();

    /** SearchFilterable text filter. */
    private static class SubmittedByUsernameFilter implements StringFilterable, SearchFilterable {

        /**
         * The four submittedBy and assignedTo name fields are all plain string plus search
         * descriptors. Each is returned by both the string lookup and the search lookup for its
         * name.
         */
        public String getFieldName() {
            return "submittedByUsername";
        }

        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }

    }
    /**
     * This is the same instance for the string and search lookups of "submittedByUsername".
     */
    public static final SubmittedByUsernameFilter SUBMITTED_BY_USERNAME = new SubmittedByUsernameFilter();

    /** SearchFilterable text filter. */
    private static class SubmittedByFullnameFilter implements StringFilterable, SearchFilterable {

        public String getFieldName() {
            return "submittedByFullname";
        }

        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }

    }
    /**
     * This is the same instance for the string and search lookups of "submittedByFullname".
     */
    public static final SubmittedByFullnameFilter SUBMITTED_BY_FULLNAME = new SubmittedByFullnameFilter();

    /** DateFilterable filter. */
    private static class SubmittedDateFilter implements DateFilterable {

        /**
         * This is a date-only field and appears in no other lookup chain.
         */
        public String getFieldName() {
            return "submittedDate";
        }

        public int[] getDateFilterOperations() {
            // All three date fields (submittedDate, closeDate, lastModifiedDate) return these two
            // codes in this order. A new array is built on each call.
            return new int[] { 202, 203 };
        }

    }
    /**
     * This constant is returned only by getDateFilterable("submittedDate").
     */
    public static final SubmittedDateFilter SUBMITTED_DATE = new SubmittedDateFilter();

    /** DateFilterable filter. */
    private static class CloseDateFilter implements DateFilterable {

        public String getFieldName() {
            return "closeDate";
        }

        public int[] getDateFilterOperations() {
            return new int[] { 202, 203 };
        }

    }
    /**
     * This constant is returned only by getDateFilterable("closeDate").
     */
    public static final CloseDateFilter CLOSE_DATE = new CloseDateFilter();

    /** SearchFilterable text filter. */
    private static class AssignedToUsernameFilter implements StringFilterable, SearchFilterable {

        public String getFieldName() {
            return "assignedToUsername";
        }

        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }

    }
    /**
     * This is the same instance for the string and search lookups of "assignedToUsername".
     */
    public static final AssignedToUsernameFilter ASSIGNED_TO_USERNAME = new AssignedToUsernameFilter();

    /** SearchFilterable text filter. */
    private static class AssignedToFullnameFilter implements StringFilterable, SearchFilterable {

        public String getFieldName() {
            return "assignedToFullname";
        }

        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }

    }
    /**
     * This is the same instance for the string and search lookups of "assignedToFullname".
     */
    public static final AssignedToFullnameFilter ASSIGNED_TO_FULLNAME = new AssignedToFullnameFilter();

    /** DateFilterable filter. */
    private static class LastModifiedDateFilter implements DateFilterable {

        public String getFieldName() {
            return "lastModifiedDate";
        }

        public int[] getDateFilterOperations() {
            return new int[] { 202, 203 };
        }

    }
    /**
     * This constant is returned only by getDateFilterable("lastModifiedDate").
     */
    public static final LastModifiedDateFilter LAST_MODIFIED_DATE = new LastModifiedDateFilter();

    /** NumericFilterable filter. */
    private static class EstimatedEffortFilter implements NumericFilterable {

        public String getFieldName() {
            return "estimatedEffort";
        }

        public int[] getNumericFilterOperations() {
            return new int[] { 107, 101, 106, 104, 105, 103, 102 };
        }

    }
    /**
     * This constant is returned only by getNumericFilterable("estimatedEffort").
     */
    public static final EstimatedEffortFilter ESTIMATED_EFFORT = new EstimatedEffortFilter();

    /** NumericFilterable filter. */
    private static class ActualEffortFilter implements NumericFilterable {

        public String getFieldName() {
            return "actualEffort";
        }

        public int[] getNumericFilterOperations() {
            return new int[] { 107, 101, 106, 104, 105, 103, 102 };
        }

    }
    /**
     * This constant is returned only by getNumericFilterable("actualEffort").
     */
    public static final ActualEffortFilter ACTUAL_EFFORT = new ActualEffortFilter();

    /** NumericFilterable filter. */
    private static class RemainingEffortFilter implements NumericFilterable {

        public String getFieldName() {
            return "remainingEffort";
        }

        public int[] getNumericFilterOperations() {
            return new int[] { 107, 101, 106, 104, 105, 103, 102 };
        }

    }
    /**
     * This constant is returned only by getNumericFilterable("remainingEffort").
     */
    public static final RemainingEffortFilter REMAINING_EFFORT = new RemainingEffortFilter();

    /** NumericFilterable filter. */
    private static class PointsFilter implements NumericFilterable {

        public String getFieldName() {
            return "points";
        }

        public int[] getNumericFilterOperations() {
            return new int[] { 107, 101, 106, 104, 105, 103, 102 };
        }

    }
    /**
     * This constant is returned only by getNumericFilterable("points").
     */
    public static final PointsFilter POINTS = new PointsFilter();

    /** BooleanFilterable filter. */
    private static class AutoSummingPointsFilter implements BooleanFilterable {

        public String getFieldName() {
            // The two boolean names differ in letter case and spelling. Lookups use exact equals,
            // so "autoSummingPoints" and "autosumming" resolve to different constants, while a
            // spelling such as "autoSumming" matches neither and goes to the superclass.
            return "autoSummingPoints";
        }

        public int[] getBooleanFilterOperations() {
            // The array is empty, so this descriptor lists no operation codes and a loop over the
            // result runs zero times. The other boolean field returns the same empty array.
            return new int[] {};
        }

    }
    /**
     * This constant is returned only by getBooleanFilterable("autoSummingPoints").
     */
    public static final AutoSummingPointsFilter AUTO_SUMMING_POINTS = new AutoSummingPointsFilter();

    /** BooleanFilterable filter. */
    private static class AutosummingFilter implements BooleanFilterable {

        public String getFieldName() {
            return "autosumming";
        }

        public int[] getBooleanFilterOperations() {
            return new int[] {};
        }

    }
    /**
     * This constant is returned only by getBooleanFilterable("autosumming").
     */
    public static final AutosummingFilter AUTOSUMMING = new AutosummingFilter();

    /** StringFilterable primitive filter. */
    private static class MonitoringUserIdFilter implements StringFilterable {

        /**
         * This is a plain string field and is tested last in both string lookup chains.
         */
        public String getFieldName() {
            return "monitoringUserId";
        }

        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }

    }
    /**
     * This constant is returned only by getStringFilterable("monitoringUserId").
     */
    public static final MonitoringUserIdFilter MONITORING_USER_ID = new MonitoringUserIdFilter();

    /** Multiselect field filter */
    private static class MultiselectFilter implements MultiselectFilterable {

        public String getFieldName() {
            return "multiselect";
        }

        /**
         * This follows the same pattern as the field-value descriptors. The subclass inherits the
         * "multiselect" field name and getStringFilterable from the outer class and adds its own
         * string codes.
         */
        private static class MultiselectFilterStringFilter extends MultiselectFilter implements StringFilterable {

            public int[] getStringFilterOperations() {
                // Only one code is offered here, against four for the plain string fields. A
                // string comparison on the multiselect field is therefore limited to that single
                // operation.
                return new int[] {6};
            }

        }
        /**
         * The instance is built once during MultiselectFilter's static initialization and is the
         * only string descriptor for this field.
         */
        private final static StringFilterable smStringFilter = new MultiselectFilterStringFilter();
        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }

    /**
     * This constant is returned only by getMultiselectFilterable("multiselect"). It is not part of
     * the string or search lookups.
     */
    public static final MultiselectFilter MULTISELECT = new MultiselectFilter();

    /**
     * Retrieve the NumericFilterable with the provided name.
     * @param filterName the filter's name
     * @return the filter
     * @throws NoSuchFilterException thrown if there is no filter with that name on this collection
     */
    public NumericFilterable getNumericFilterable(final String filterName) throws NoSuchFilterException {
        // Each test calls equals on the literal, so a null filterName fails every branch and
        // reaches the superclass instead of throwing NullPointerException here. Matching is
        // case-sensitive, so "Priority" does not select PRIORITY.
        if ("priority".equals(filterName)) {
            return PRIORITY;
        } else if ("estimatedEffort".equals(filterName)) {
            return ESTIMATED_EFFORT;
        } else if ("actualEffort".equals(filterName)) {
            return ACTUAL_EFFORT;
        } else if ("remainingEffort".equals(filterName)) {
            return REMAINING_EFFORT;
        } else if ("points".equals(filterName)) {
            return POINTS;
        } else {
            // Names not listed above are passed on. The Javadoc states that a name unknown to the
            // collection ends in NoSuchFilterException.
            return super.getNumericFilterable(filterName);
        }
    }

    /**
     * Test if the provided name designates the NumericFilterable with the provided name, returning true if
     * the name belongs to this collection.
     * @param filterName the filter's name
     * @return true if the name belongs to this collection
     */
    public boolean isNumericFilterable(final String filterName) {
        // This method must accept exactly the names getNumericFilterable handles. Adding a numeric
        // field means adding a branch to both methods, otherwise callers that check first will
        // skip it. For example, "points" returns true here and getNumericFilterable("points")
        // returns POINTS.
        if ("priority".equals(filterName)) {
            return true;
        } else if ("estimatedEffort".equals(filterName)) {
            return true;
        } else if ("actualEffort".equals(filterName)) {
            return true;
        } else if ("remainingEffort".equals(filterName)) {
            return true;
        } else if ("points".equals(filterName)) {
            return true;
        } else {
            return super.isNumericFilterable(filterName);
        }
    }


    /**
     * Retrieve the DateFilterable with the provided name.
     * @param filterName the filter's name
     * @return the filter
     * @throws NoSuchFilterException thrown if there is no filter with that name on this collection
     */
    public DateFilterable getDateFilterable(final String filterName) throws NoSuchFilterException {
        // Three date names are resolved here. Because the literal comes first in each test, a null
        // name falls through to the superclass.
        if ("submittedDate".equals(filterName)) {
            return SUBMITTED_DATE;
        } else if ("closeDate".equals(filterName)) {
            return CLOSE_DATE;
        } else if ("lastModifiedDate".equals(filterName)) {
            return LAST_MODIFIED_DATE;
        } else {
            return super.getDateFilterable(filterName);
        }
    }

    /**
     * Test if the provided name designates the DateFilterable with the provided name, returning true if
     * the name belongs to this collection.
     * @param filterName the filter's name
     * @return true if the name belongs to this collection
     */
    public boolean isDateFilterable(final String filterName) {
        // This must stay in step with getDateFilterable, listing the same three names.
        if ("submittedDate".equals(filterName)) {
            return true;
        } else if ("closeDate".equals(filterName)) {
            return true;
        } else if ("lastModifiedDate".equals(filterName)) {
            return true;
        } else {
            return super.isDateFilterable(filterName);
        }
    }

    /**
     * Retrieve the MultiselectFilterable with the provided name.
     * @param filterName the filter's name
     * @return the filter
     * @throws NoSuchFilterException thrown if there is no filter with that name on this collection
     */
    public MultiselectFilterable getMultiselectFilterable(final String filterName) throws NoSuchFilterException {
        // "multiselect" is the only name this class resolves to a multiselect descriptor.
        if ("multiselect".equals(filterName)) {
            return MULTISELECT;
        } else {
            return super.getMultiselectFilterable(filterName);
        }
    }

    /**
     * Test if the provided name designates the MultiselectFilterable with the provided name, returning true if
     * the name belongs to this collection.
     * @param filterName the filter's name
     * @return true if the name belongs to this collection
     */
    public boolean isMultiselectFilterable(final String filterName) {
        // This must stay in step with getMultiselectFilterable.
        if ("multiselect".equals(filterName)) {
            return true;
        } else {
            return super.isMultiselectFilterable(filterName);
        }
    }

    /**
     * Retrieve the SearchFilterable with the provided name.
     * @param filterName the filter's name
     * @return the filter
     * @throws NoSuchFilterException thrown if there is no filter with that name on this collection
     */
    public SearchFilterable getSearchFilterable(final String filterName) throws NoSuchFilterException {
        // Fifteen names resolve here. The names are distinct, so the order of the tests changes
        // only how many comparisons run. ARTIFACT, COMMENT and ATTACHMENT have no branch because
        // their field name is null; callers reach them only through the constants.
        if ("projectPathString".equals(filterName)) {
            return PROJECT_PATH_STRING;
        } else if ("folderPathString".equals(filterName)) {
            return FOLDER_PATH_STRING;
        } else if ("title".equals(filterName)) {
            return TITLE;
        } else if ("name".equals(filterName)) {
            return NAME;
        } else if ("description".equals(filterName)) {
            return DESCRIPTION;
        } else if ("artifactGroup".equals(filterName)) {
            return ARTIFACT_GROUP;
        } else if ("status".equals(filterName)) {
            return STATUS;
        } else if ("statusId".equals(filterName)) {
            return STATUS_ID;
        } else if ("statusClass".equals(filterName)) {
            return STATUS_CLASS;
        } else if ("category".equals(filterName)) {
            return CATEGORY;
        } else if ("customer".equals(filterName)) {
            return CUSTOMER;
        } else if ("submittedByUsername".equals(filterName)) {
            return SUBMITTED_BY_USERNAME;
        } else if ("submittedByFullname".equals(filterName)) {
            return SUBMITTED_BY_FULLNAME;
        } else if ("assignedToUsername".equals(filterName)) {
            return ASSIGNED_TO_USERNAME;
        } else if ("assignedToFullname".equals(filterName)) {
            return ASSIGNED_TO_FULLNAME;
        } else {
            // Unmatched names, including null, are handled by the superclass.
            return super.getSearchFilterable(filterName);
        }
    }

    /**
     * Test if the provided name designates the SearchFilterable with the provided name, returning true if
     * the name belongs to this collection.
     * @param filterName the filter's name
     * @return true if the name belongs to this collection
     */
    public boolean isSearchFilterable(final String filterName) {
        // This must list the same fifteen names as getSearchFilterable. A name added to only one
        // method makes the check and the fetch disagree.
        if ("projectPathString".equals(filterName)) {
            return true;
        } else if ("folderPathString".equals(filterName)) {
            return true;
        } else if ("title".equals(filterName)) {
            return true;
        } else if ("name".equals(filterName)) {
            return true;
        } else if ("description".equals(filterName)) {
            return true;
        } else if ("artifactGroup".equals(filterName)) {
            return true;
        } else if ("status".equals(filterName)) {
            return true;
        } else if ("statusId".equals(filterName)) {
            return true;
        } else if ("statusClass".equals(filterName)) {
            return true;
        } else if ("category".equals(filterName)) {
            return true;
        } else if ("customer".equals(filterName)) {
            return true;
        } else if ("submittedByUsername".equals(filterName)) {
            return true;
        } else if ("submittedByFullname".equals(filterName)) {
            return true;
        } else if ("assignedToUsername".equals(filterName)) {
            return true;
        } else if ("assignedToFullname".equals(filterName)) {
            return true;
        } else {
            return super.isSearchFilterable(filterName);
        }
    }

    /**
     * Retrieve the StringFilterable with the provided name.
     * @param filterName the filter's name
     * @return the filter
     * @throws NoSuchFilterException thrown if there is no filter with that name on this collection
     */
    public StringFilterable getStringFilterable(final String filterName) throws NoSuchFilterException {
       // Seventeen names resolve here. status, statusId, artifactGroup, category, customer,
       // multiselect and folderPathString are absent; the first six expose their string descriptor
       // through getStringFilterable() on their own descriptor instead.
       if ("id".equals(filterName)) {
            return ID;
        } else if ("projectPathString".equals(filterName)) {
            return PROJECT_PATH_STRING;
        } else if ("projectTitle".equals(filterName)) {
            return PROJECT_TITLE;
        } else if ("projectId".equals(filterName)) {
            return PROJECT_ID;
        } else if ("folderTitle".equals(filterName)) {
            return FOLDER_TITLE;
        } else if ("folderId".equals(filterName)) {
            return FOLDER_ID;
        } else if ("planningFolderId".equals(filterName)) {
            return PLANNING_FOLDER_ID;
        } else if ("teamId".equals(filterName)) {
            return TEAM_ID;
        } else if ("title".equals(filterName)) {
            return TITLE;
        } else if ("name".equals(filterName)) {
            return NAME;
        } else if ("description".equals(filterName)) {
            return DESCRIPTION;
        } else if ("statusClass".equals(filterName)) {
            return STATUS_CLASS;
        } else if ("submittedByUsername".equals(filterName)) {
            return SUBMITTED_BY_USERNAME;
        } else if ("submittedByFullname".equals(filterName)) {
            return SUBMITTED_BY_FULLNAME;
        } else if ("assignedToUsername".equals(filterName)) {
            return ASSIGNED_TO_USERNAME;
        } else if ("assignedToFullname".equals(filterName)) {
            return ASSIGNED_TO_FULLNAME;
        } else if ("monitoringUserId".equals(filterName)) {
            return MONITORING_USER_ID;
        } else {
            // Names this class does not list as plain string filters go to the superclass.
            return super.getStringFilterable(filterName);
        }
    }

    /**
     * Test if the provided name designates the StringFilterable with the provided name, returning true if
     * the name belongs to this collection.
     * @param filterName the filter's name
     * @return true if the name belongs to this collection
     */
    public boolean isStringFilterable(final String filterName) {
       // This must list the same seventeen names as getStringFilterable. For example,
       // "statusClass" is true here, while "status" is decided by the superclass.
       if ("id".equals(filterName)) {
            return true;
        } else if ("projectPathString".equals(filterName)) {
            return true;
        } else if ("projectTitle".equals(filterName)) {
            return true;
        } else if ("projectId".equals(filterName)) {
            return true;
        } else if ("folderTitle".equals(filterName)) {
            return true;
        } else if ("folderId".equals(filterName)) {
            return true;
        } else if ("planningFolderId".equals(filterName)) {
            return true;
        } else if ("teamId".equals(filterName)) {
            return true;
        } else if ("title".equals(filterName)) {
            return true;
        } else if ("name".equals(filterName)) {
            return true;
        } else if ("description".equals(filterName)) {
            return true;
        } else if ("statusClass".equals(filterName)) {
            return true;
        } else if ("submittedByUsername".equals(filterName)) {
            return true;
        } else if ("submittedByFullname".equals(filterName)) {
            return true;
        } else if ("assignedToUsername".equals(filterName)) {
            return true;
        } else if ("assignedToFullname".equals(filterName)) {
            return true;
        } else if ("monitoringUserId".equals(filterName)) {
            return true;
        } else {
            return super.isStringFilterable(filterName);
        }
    }

    /**
     * Retrieve the ObjectTypeFilterable with the provided name.
     * @param filterName the filter's name
     * @return the filter
     * @throws NoSuchFilterException thrown if there is no filter with that name on this collection
     */
    public ObjectTypeFilterable getObjectTypeFilterable(final String filterName) throws NoSuchFilterException {
        // This class adds no object-type filter names, so every name is resolved by the
        // superclass.
        return super.getObjectTypeFilterable(filterName);
    }

    /**
     * Test if the provided name designates the ObjectTypeFilterable with the provided name, returning true if
     * the name belongs to this collection.
     * @param filterName the filter's name
     * @return true if the name belongs to this collection
     */
    public boolean isObjectTypeFilterable(final String filterName) {
        // This class adds no object-type names, so the answer comes entirely from the superclass.
        return super.isObjectTypeFilterable(filterName);
    }

    /**
     * Retrieve the FieldValueFilterable with the provided name.
     * @param filterName the filter's name
     * @return the filter
     * @throws NoSuchFilterException thrown if there is no filter with that name on this collection
     */
    public FieldValueFilterable getFieldValueFilterable(final String filterName) throws NoSuchFilterException {
        // Five names resolve to field-value descriptors. Each of them is also returned by
        // getSearchFilterable for the same name, as the same instance.
        if ("artifactGroup".equals(filterName)) {
            return ARTIFACT_GROUP;
        } else if ("status".equals(filterName)) {
            return STATUS;
        } else if ("statusId".equals(filterName)) {
            return STATUS_ID;
        } else if ("category".equals(filterName)) {
            return CATEGORY;
        } else if ("customer".equals(filterName)) {
            return CUSTOMER;
        } else {
            return super.getFieldValueFilterable(filterName);
        }
    }

    /**
     * Test if the provided name designates the FieldValueFilterable with the provided name, returning true if
     * the name belongs to this collection.
     * @param filterName the filter's name
     * @return true if the name belongs to this collection
     */
    public boolean isFieldValueFilterable(final String filterName) {
        // This must stay in step with getFieldValueFilterable, listing the same five names.
        if ("artifactGroup".equals(filterName)) {
            return true;
        } else if ("status".equals(filterName)) {
            return true;
        } else if ("statusId".equals(filterName)) {
            return true;
        } else if ("category".equals(filterName)) {
            return true;
        } else if ("customer".equals(filterName)) {
            return true;
        } else {
            return super.isFieldValueFilterable(filterName);
        }
    }

    /**
     * Retrieve the BooleanFilterable with the provided name.
     * @param filterName the filter's name
     * @return the filter
     * @throws NoSuchFilterException thrown if there is no filter with that name on this collection
     */
    public BooleanFilterable getBooleanFilterable(final String filterName) throws NoSuchFilterException {
        // Two boolean names resolve here. The match is exact and case-sensitive, so the two
        // constants stay distinct.
        if ("autoSummingPoints".equals(filterName)) {
            return AUTO_SUMMING_POINTS;
        } else if ("autosumming".equals(filterName)) {
            return AUTOSUMMING;
        } else {
            return super.getBooleanFilterable(filterName);
        }
    }

    /**
     * Test if the provided name designates the BooleanFilterable with the provided name, returning true if
     * the name belongs to this collection.
     * @param filterName the filter's name
     * @return true if the name belongs to this collection
     */
    public boolean isBooleanFilterable(final String filterName) {
        // This must list the same two names as getBooleanFilterable.
        if ("autoSummingPoints".equals(filterName)) {
            return true;
        } else if ("autosumming".equals(filterName)) {
            return true;
        } else {
            return super.isBooleanFilterable(filterName);
        }
    }



    /** special filter to search across artifacts. */
    private static class ArtifactFilter implements SearchFilterable {

        public String getFieldName() {
            // Returns null where the other descriptors return a field name. The search target is
            // given by getObjectType instead, so code using this descriptor must not expect a
            // field name.
            return null;
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            // The three object-level descriptors are the only ones in this class that return a
            // non-null object type. ArtifactType.getType() is called on each invocation rather
            // than stored here.
            return ArtifactType.getType();
        }

    }
    /**
     * This constant can be reached only through the field, because no lookup method returns it by
     * name.
     */
    public static final ArtifactFilter ARTIFACT = new ArtifactFilter();

    /** special filter to search across comments. */
    private static class CommentFilter implements SearchFilterable {

        public String getFieldName() {
            // Returns a null field name, like ARTIFACT; the comment type returned by getObjectType
            // identifies what is searched.
            return null;
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            // CommentType.getType() is called on each invocation rather than stored.
            return CommentType.getType();
        }

    }
    /**
     * Like ARTIFACT, this constant has no name-based lookup and is used through the field.
     */
    public static final CommentFilter COMMENT = new CommentFilter();

    /** special filter to search across attachments. */
    private static class AttachmentFilter implements SearchFilterable {

        public String getFieldName() {
            // Returns a null field name; the attachment type returned by getObjectType identifies
            // what is searched.
            return null;
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            // AttachmentType.getType() is called on each invocation rather than stored.
            return AttachmentType.getType();
        }

    }
    /**
     * Like ARTIFACT and COMMENT, this constant is reachable only through the field and shares "id"
     * as its primary key name.
     */
    public static final AttachmentFilter ATTACHMENT = new AttachmentFilter();
}
