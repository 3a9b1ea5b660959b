/*
 * Declares which task-list fields can be filtered and with what kind of filter. It keeps one
 * shared singleton descriptor per field and pairs it with lookup methods keyed on the field-name
 * string. Each descriptor reports its field name, and through the interfaces it implements, the
 * operation codes, primary key name or object type that a filter of that kind uses. The get
 * methods return the matching descriptor and the is methods answer the same question as a boolean;
 * for any name not matched here, both defer to the FilterableCollection superclass. The
 * descriptors have no instance fields, so one shared instance per field needs no coordination
 * between callers.
 */
package com.jalvinex.sf.server.services.taskmgr;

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
import com.jalvinex.sf.server.types.AttachmentType;
import com.jalvinex.sf.server.types.CommentType;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.TaskType;

/**
 * Extends the base collection so that unmatched names, and the filter kinds this class adds
 * nothing to (multiselect, object type, field value, boolean), are still answered by the base
 * implementation.
 */
public class TaskListFilter extends FilterableCollection {
    /**
     * The constant is public, but its type is a private nested class. Code outside this class can
     * therefore hold it only as StringFilterable or another interface the class implements. The
     * same pattern holds for every descriptor constant below.
     */
    public static final IdFilter ID = new IdFilter();
    private static class IdFilter implements StringFilterable {
        public String getFieldName() {
            return "id";
        }

        /**
         * Builds a new array on each call, so a caller that changes the returned codes does not
         * change what later callers see. Every string-filterable descriptor in this class returns
         * the same four codes in the same order.
         */
        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }
    }

    /**
     * The lookup methods test the literal that getFieldName returns. Renaming a field therefore
     * means changing this literal and the matching test in both getStringFilterable and
     * isStringFilterable; otherwise the name falls through to the superclass.
     */
    public static final ProjectPathFilter PROJECT_PATH = new ProjectPathFilter();
    private static class ProjectPathFilter implements StringFilterable {
        public String getFieldName() {
            return "projectPath";
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }
    }

    public static final ProjectTitleFilter PROJECT_TITLE = new ProjectTitleFilter();
    private static class ProjectTitleFilter implements StringFilterable {
        public String getFieldName() {
            return "projectTitle";
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }
    }

    public static final ProjectIdFilter PROJECT_ID = new ProjectIdFilter();
    private static class ProjectIdFilter implements StringFilterable {
        public String getFieldName() {
            return "projectId";
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }
    }

    /**
     * One of the seven string-only fields. Like ID, PROJECT_ID and the path fields, it has no
     * SearchFilterable role, so search lookups for it go to the superclass.
     */
    public static final FolderIdFilter FOLDER_ID = new FolderIdFilter();
    private static class FolderIdFilter implements StringFilterable {
        public String getFieldName() {
            return "folderId";
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }
    }

    public static final FolderPathFilter FOLDER_PATH = new FolderPathFilter();
    private static class FolderPathFilter implements StringFilterable {
        public String getFieldName() {
            return "folderPath";
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }
    }

    public static final NameFilter NAME = new NameFilter();
    /**
     * Implements both StringFilterable and SearchFilterable, so the single NAME instance is
     * returned by both getStringFilterable("name") and getSearchFilterable("name"). The ten other
     * search fields below follow the same pattern.
     */
    private static class NameFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return "name";
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }

        /**
         * Every field-level search descriptor in this class, and each of the three object-level
         * ones at the end, names "id" as its primary key.
         */
        public String getPrimaryKeyName() {
            return "id";
        }

        /**
         * Field-level search descriptors return null here. Only TASK, COMMENT and ATTACHMENT at
         * the end of the class return a concrete ObjectType, and those three in turn return a null
         * field name.
         */
        public ObjectType getObjectType() {
            return null;
        }
    }

    /**
     * The user-related search fields come in pairs: a username field and a full-name field for the
     * creator here, and the same pair for the assignee further down. Each is a separate descriptor
     * with its own literal.
     */
    public static final CreatedByUsernameFilter CREATED_BY_USERNAME = new CreatedByUsernameFilter();
    private static class CreatedByUsernameFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return "createdByUsername";
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }

    public static final CreatedByFullNameFilter CREATED_BY_FULL_NAME = new CreatedByFullNameFilter();
    private static class CreatedByFullNameFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return "createdByFullName";
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }

    /**
     * Same shape as NAME. Changing the operation codes or primary key means editing each
     * descriptor separately, because no member is shared between the nested classes.
     */
    public static final TitleFilter TITLE = new TitleFilter();
    private static class TitleFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return "title";
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }

    public static final DescriptionFilter DESCRIPTION = new DescriptionFilter();
    private static class DescriptionFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return "description";
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }

    public static final StatusFilter STATUS = new StatusFilter();
    private static class StatusFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return "status";
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }

    public static final PriorityFilter PRIORITY = new PriorityFilter();
    /**
     * Implements only NumericFilterable. "priority" is therefore matched by the numeric lookups
     * alone and goes to the superclass for string, search and date lookups.
     */
    private static class PriorityFilter implements NumericFilterable {
        public String getFieldName() {
            return "priority";
        }

        /**
         * Builds a new array on each call. All three numeric fields return the same seven codes in
         * the same order, and none of these codes appears in the string or date code sets used in
         * this class.
         */
        public int[] getNumericFilterOperations() {
            return new int[] {107, 101, 106, 104, 105, 103, 102};
        }
    }

    public static final EstimatedHoursFilter ESTIMATED_HOURS = new EstimatedHoursFilter();
    private static class EstimatedHoursFilter implements NumericFilterable {
        public String getFieldName() {
            return "estimatedHours";
        }

        public int[] getNumericFilterOperations() {
            return new int[] {107, 101, 106, 104, 105, 103, 102};
        }
    }

    public static final RequiredHoursFilter REQUIRED_HOURS = new RequiredHoursFilter();
    private static class RequiredHoursFilter implements NumericFilterable {
        public String getFieldName() {
            return "requiredHours";
        }

        public int[] getNumericFilterOperations() {
            return new int[] {107, 101, 106, 104, 105, 103, 102};
        }
    }

    public static final StartDateFilter START_DATE = new StartDateFilter();
    /**
     * Implements only DateFilterable, so START_DATE is reachable through getDateFilterable and
     * isDateFilterable alone.
     */
    private static class StartDateFilter implements DateFilterable {
        public String getFieldName() {
            return "startDate";
        }

        /**
         * Builds a new array on each call. START_DATE and END_DATE return the same three codes.
         */
        public int[] getDateFilterOperations() {
            return new int[] {202, 203, 204};
        }
    }

    public static final EndDateFilter END_DATE = new EndDateFilter();
    private static class EndDateFilter implements DateFilterable {
        public String getFieldName() {
            return "endDate";
        }

        public int[] getDateFilterOperations() {
            return new int[] {202, 203, 204};
        }
    }

    public static final AssignedToUsernameFilter ASSIGNED_TO_USERNAME = new AssignedToUsernameFilter();
    private static class AssignedToUsernameFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return "assignedToUsername";
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }

    public static final AssignedToFullNameFilter ASSIGNED_TO_FULL_NAME = new AssignedToFullNameFilter();
    private static class AssignedToFullNameFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return "assignedToFullName";
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }

    /**
     * The last three search fields (accomplished, planned, issues) appear in the same relative
     * order in all four string and search lookup methods. This keeps the get and is lists easy to
     * compare line by line.
     */
    public static final AccomplishedFilter ACCOMPLISHED = new AccomplishedFilter();
    private static class AccomplishedFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return "accomplished";
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }

    public static final PlannedFilter PLANNED = new PlannedFilter();
    private static class PlannedFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return "planned";
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }

    public static final IssuesFilter ISSUES = new IssuesFilter();
    private static class IssuesFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return "issues";
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }

    /**
     * String filter on the id of a user monitoring the task.
     */
    public static final MonitoringUserIdFilter MONITORING_USER_ID = new MonitoringUserIdFilter();
    /**
     * String-only. Unlike the username fields, it does not implement SearchFilterable, so
     * getSearchFilterable("monitoringUserId") defers to the superclass while getStringFilterable
     * returns MONITORING_USER_ID.
     */
    private static class MonitoringUserIdFilter implements StringFilterable {
        public String getFieldName() {
            return "monitoringUserId";
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }
    }

    /**
     * Each test puts the literal on the left, so a null fieldName never throws here and is passed
     * to the superclass like any unmatched name. Whether NoSuchFilterException is then thrown
     * depends on the superclass. Example: "estimatedHours" fails the first test and returns
     * ESTIMATED_HOURS on the second; "status" fails all three tests and goes to super.
     */
    public NumericFilterable getNumericFilterable(String fieldName) throws NoSuchFilterException {
        if ("priority".equals(fieldName)) {
            return PRIORITY;
        }

        if ("estimatedHours".equals(fieldName)) {
            return ESTIMATED_HOURS;
        }

        if ("requiredHours".equals(fieldName)) {
            return REQUIRED_HOURS;
        }

        return super.getNumericFilterable(fieldName);
    }

    /**
     * Must match exactly the names handled by getNumericFilterable, so that a true answer here
     * always comes with a descriptor from the getter for the same name. Adding a numeric field
     * means adding its test to both methods.
     */
    public boolean isNumericFilterable(String fieldName) {
        if ("priority".equals(fieldName)) {
            return true;
        }

        if ("estimatedHours".equals(fieldName)) {
            return true;
        }

        if ("requiredHours".equals(fieldName)) {
            return true;
        }

        return super.isNumericFilterable(fieldName);
    }

    /**
     * Handles only the two date fields; any other name, including null, is passed to the
     * superclass unchanged.
     */
    public DateFilterable getDateFilterable(String fieldName) throws NoSuchFilterException {
        if ("startDate".equals(fieldName)) {
            return START_DATE;
        }

        if ("endDate".equals(fieldName)) {
            return END_DATE;
        }

        return super.getDateFilterable(fieldName);
    }

    /**
     * Kept in step with getDateFilterable: "startDate" and "endDate" return true, and everything
     * else is decided by the superclass.
     */
    public boolean isDateFilterable(String fieldName) {
        if ("startDate".equals(fieldName)) {
            return true;
        }

        if ("endDate".equals(fieldName)) {
            return true;
        }

        return super.isDateFilterable(fieldName);
    }

    /**
     * Adds no multiselect fields. The override only delegates, so the result for every name is
     * whatever the superclass returns.
     */
    public MultiselectFilterable getMultiselectFilterable(String fieldName) throws NoSuchFilterException {
        return super.getMultiselectFilterable(fieldName);
    }

    public boolean isMultiselectFilterable(String fieldName) {
        return super.isMultiselectFilterable(fieldName);
    }

    /**
     * Covers the eleven fields whose descriptors implement SearchFilterable and carry a field
     * name. TASK, COMMENT and ATTACHMENT report a null field name and are not matched by any test
     * here, so this lookup never returns them. The names are distinct, so the order of the tests
     * changes only how many comparisons run, never the result.
     */
    public SearchFilterable getSearchFilterable(String fieldName) throws NoSuchFilterException {
        if ("name".equals(fieldName)) {
            return NAME;
        }

        if ("createdByUsername".equals(fieldName)) {
            return CREATED_BY_USERNAME;
        }

        if ("createdByFullName".equals(fieldName)) {
            return CREATED_BY_FULL_NAME;
        }

        if ("title".equals(fieldName)) {
            return TITLE;
        }

        if ("description".equals(fieldName)) {
            return DESCRIPTION;
        }

        if ("status".equals(fieldName)) {
            return STATUS;
        }

        if ("assignedToUsername".equals(fieldName)) {
            return ASSIGNED_TO_USERNAME;
        }

        if ("assignedToFullName".equals(fieldName)) {
            return ASSIGNED_TO_FULL_NAME;
        }

        if ("accomplished".equals(fieldName)) {
            return ACCOMPLISHED;
        }

        if ("planned".equals(fieldName)) {
            return PLANNED;
        }

        if ("issues".equals(fieldName)) {
            return ISSUES;
        }

        return super.getSearchFilterable(fieldName);
    }

    /**
     * Tests the same eleven names in the same order as getSearchFilterable. A new search field
     * needs a matching test in both methods, and in the string pair as well if its descriptor also
     * implements StringFilterable.
     */
    public boolean isSearchFilterable(String fieldName) {
        if ("name".equals(fieldName)) {
            return true;
        }

        if ("createdByUsername".equals(fieldName)) {
            return true;
        }

        if ("createdByFullName".equals(fieldName)) {
            return true;
        }

        if ("title".equals(fieldName)) {
            return true;
        }

        if ("description".equals(fieldName)) {
            return true;
        }

        if ("status".equals(fieldName)) {
            return true;
        }

        if ("assignedToUsername".equals(fieldName)) {
            return true;
        }

        if ("assignedToFullName".equals(fieldName)) {
            return true;
        }

        if ("accomplished".equals(fieldName)) {
            return true;
        }

        if ("planned".equals(fieldName)) {
            return true;
        }

        if ("issues".equals(fieldName)) {
            return true;
        }

        return super.isSearchFilterable(fieldName);
    }

    /**
     * Matches eighteen names: the eleven search fields, plus the seven string-only fields id,
     * projectPath, projectTitle, projectId, folderId, folderPath and monitoringUserId. Example:
     * "monitoringUserId" is tested last, after seventeen misses, and returns MONITORING_USER_ID;
     * "priority" misses all eighteen and goes to super.
     */
    public StringFilterable getStringFilterable(String fieldName) throws NoSuchFilterException {
        if ("id".equals(fieldName)) {
            return ID;
        }

        if ("projectPath".equals(fieldName)) {
            return PROJECT_PATH;
        }

        if ("projectTitle".equals(fieldName)) {
            return PROJECT_TITLE;
        }

        if ("projectId".equals(fieldName)) {
            return PROJECT_ID;
        }

        if ("folderId".equals(fieldName)) {
            return FOLDER_ID;
        }

        if ("folderPath".equals(fieldName)) {
            return FOLDER_PATH;
        }

        if ("name".equals(fieldName)) {
            return NAME;
        }

        if ("createdByUsername".equals(fieldName)) {
            return CREATED_BY_USERNAME;
        }

        if ("createdByFullName".equals(fieldName)) {
            return CREATED_BY_FULL_NAME;
        }

        if ("title".equals(fieldName)) {
            return TITLE;
        }

        if ("description".equals(fieldName)) {
            return DESCRIPTION;
        }

        if ("status".equals(fieldName)) {
            return STATUS;
        }

        if ("assignedToUsername".equals(fieldName)) {
            return ASSIGNED_TO_USERNAME;
        }

        if ("assignedToFullName".equals(fieldName)) {
            return ASSIGNED_TO_FULL_NAME;
        }

        if ("accomplished".equals(fieldName)) {
            return ACCOMPLISHED;
        }

        if ("planned".equals(fieldName)) {
            return PLANNED;
        }

        if ("issues".equals(fieldName)) {
            return ISSUES;
        }

        if ("monitoringUserId".equals(fieldName)) {
            return MONITORING_USER_ID;
        }

        return super.getStringFilterable(fieldName);
    }

    /**
     * Must answer true for exactly the eighteen names getStringFilterable resolves here, so that
     * callers checking before fetching see the same set of names from both methods.
     */
    public boolean isStringFilterable(String fieldName) {
        if ("id".equals(fieldName)) {
            return true;
        }

        if ("projectPath".equals(fieldName)) {
            return true;
        }

        if ("projectTitle".equals(fieldName)) {
            return true;
        }

        if ("projectId".equals(fieldName)) {
            return true;
        }

        if ("folderId".equals(fieldName)) {
            return true;
        }

        if ("folderPath".equals(fieldName)) {
            return true;
        }

        if ("name".equals(fieldName)) {
            return true;
        }

        if ("createdByUsername".equals(fieldName)) {
            return true;
        }

        if ("createdByFullName".equals(fieldName)) {
            return true;
        }

        if ("title".equals(fieldName)) {
            return true;
        }

        if ("description".equals(fieldName)) {
            return true;
        }

        if ("status".equals(fieldName)) {
            return true;
        }

        if ("assignedToUsername".equals(fieldName)) {
            return true;
        }

        if ("assignedToFullName".equals(fieldName)) {
            return true;
        }

        if ("accomplished".equals(fieldName)) {
            return true;
        }

        if ("planned".equals(fieldName)) {
            return true;
        }

        if ("issues".equals(fieldName)) {
            return true;
        }

        if ("monitoringUserId".equals(fieldName)) {
            return true;
        }

        return super.isStringFilterable(fieldName);
    }

    /**
     * Adds no object-type fields, so both the getter and the check below simply delegate to the
     * superclass.
     */
    public ObjectTypeFilterable getObjectTypeFilterable(String fieldName) throws NoSuchFilterException {
        return super.getObjectTypeFilterable(fieldName);
    }

    public boolean isObjectTypeFilterable(String fieldName) {
        return super.isObjectTypeFilterable(fieldName);
    }

    /**
     * Adds no field-value filters; behaviour for every name is the superclass's.
     */
    public FieldValueFilterable getFieldValueFilterable(String fieldName) throws NoSuchFilterException {
        return super.getFieldValueFilterable(fieldName);
    }

    public boolean isFieldValueFilterable(String fieldName) {
        return super.isFieldValueFilterable(fieldName);
    }

    /**
     * Adds no boolean fields, so every name, including the task fields declared above, is answered
     * by the superclass.
     */
    public BooleanFilterable getBooleanFilterable(String fieldName) throws NoSuchFilterException {
        return super.getBooleanFilterable(fieldName);
    }

    public boolean isBooleanFilterable(String fieldName) {
        return super.isBooleanFilterable(fieldName);
    }

    /**
     * An object-level search descriptor: no field name, primary key "id", and an object type taken
     * from TaskType.getType() on each call rather than stored. Because its field name is null,
     * callers reach it only through this constant.
     */
    public static final TaskFilter TASK = new TaskFilter();
    private static class TaskFilter implements SearchFilterable {
        public String getFieldName() {
            return null;
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return TaskType.getType();
        }
    }

    /**
     * Same shape as TASK, but reports the type from CommentType.getType().
     */
    public static final CommentFilter COMMENT = new CommentFilter();
    private static class CommentFilter implements SearchFilterable {
        public String getFieldName() {
            return null;
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return CommentType.getType();
        }
    }

    /**
     * Same shape as TASK and COMMENT, but reports the type from AttachmentType.getType(). None of
     * the three object-level descriptors implements StringFilterable, so they have no operation
     * codes.
     */
    public static final AttachmentFilter ATTACHMENT = new AttachmentFilter();
    private static class AttachmentFilter implements SearchFilterable {
        public String getFieldName() {
            return null;
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return AttachmentType.getType();
        }
    }
}
