/*
 * Publishes which ProjectMembershipRequestList fields can be filtered, and how. Four string
 * filters and one date filter are held as shared static singletons. Each singleton reports its
 * field name as the matching ProjectMembershipRequestListAlias constant, plus a set of operation
 * codes. The string and date get/is methods match a filter name against those same alias constants
 * and return the singleton or true. Any other name, and every other filter kind, is passed to
 * FilterableCollection, so this class only adds to what the base class already offers.
 */
package com.jalvinex.sf.server.services.core;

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

/**
 * Type safe collection of filter types available for ProjectMembershipRequestList
 *
 */
public class ProjectMembershipRequestListFilter extends FilterableCollection {

    /**
     * Public filter on projectTitle for ProjectMembershipRequestList
     */
    public static final ProjectTitleFilter PROJECT_TITLE = new ProjectTitleFilter();

    /**
     * Filter on projectTitle
     *
     */
    private static class ProjectTitleFilter implements StringFilterable {

        /**
         * @see StringFilterable#getFieldName()
         */
        public String getFieldName() {
            // This alias string is also the name getStringFilterable and isStringFilterable match,
            // so a caller can look this filter up by the field name it reports.
            return ProjectMembershipRequestListAlias.PROJECT_TITLE;
        }

        /**
         * @see StringFilterable#getStringFilterOperations()
         */
        public int[] getStringFilterOperations() {
            // string filter operation codes
            return new int[] {2, 3, 1, 6};
        }

    }

    /**
     * Public filter on createdByFullName for ProjectMembershipRequestList
     */
    public static final CreatedByFullNameFilter CREATED_BY_FULL_NAME = new CreatedByFullNameFilter();

    /**
     * Filter on createdByFullName
     *
     */
    private static class CreatedByFullNameFilter implements StringFilterable {

        /**
         * @see StringFilterable#getFieldName()
         */
        public String getFieldName() {
            // Must equal the name checked in getStringFilterable, or the filter could not be found
            // by its own field name.
            return ProjectMembershipRequestListAlias.CREATED_BY_FULL_NAME;
        }

        /**
         * @see StringFilterable#getStringFilterOperations()
         */
        public int[] getStringFilterOperations() {
            // Same operation codes as the project title filter. A new array is returned on each
            // call, so a caller that edits it does not change what other callers see.
            return new int[] {2, 3, 1, 6};
        }

    }

    /**
     * Public filter on dateCreated for ProjectMembershipRequestList
     */
    public static final DateCreatedFilter DATE_CREATED = new DateCreatedFilter();

    /**
     * Filter on dateCreated
     *
     */
    private static class DateCreatedFilter implements DateFilterable {

        /**
         * @see DateFilterable#getFieldName()
         */
        public String getFieldName() {
            // The only date field exposed here. getDateFilterable and isDateFilterable key on this
            // same alias string.
            return ProjectMembershipRequestListAlias.DATE_CREATED;
        }

        /**
         * @see DateFilterable#getDateFilterOperations()
         */
        public int[] getDateFilterOperations() {
            // date filter operation codes
            return new int[] {202, 203, 204};
        }

    }

    /**
     * Public filter on requestComment for ProjectMembershipRequestList
     */
    public static final RequestCommentFilter REQUEST_COMMENT = new RequestCommentFilter();

    /**
     * Filter on requestComment
     *
     */
    private static class RequestCommentFilter implements StringFilterable {

        /**
         * @see StringFilterable#getFieldName()
         */
        public String getFieldName() {
            // Ties this filter to the requestComment column alias used by the list rows.
            return ProjectMembershipRequestListAlias.REQUEST_COMMENT;
        }

        /**
         * @see StringFilterable#getStringFilterOperations()
         */
        public int[] getStringFilterOperations() {
            // A fresh copy of the shared string operation codes, as in the other string filters.
            return new int[] {2, 3, 1, 6};
        }

    }

    /**
     * Public filter on responseComment for ProjectMembershipRequestList
     */
    public static final ResponseCommentFilter RESPONSE_COMMENT = new ResponseCommentFilter();

    /**
     * Filter on responseComment
     *
     */
    private static class ResponseCommentFilter implements StringFilterable {

        /**
         * @see StringFilterable#getFieldName()
         */
        public String getFieldName() {
            // Ties this filter to the responseComment column alias, which is also the name the
            // lookup methods match.
            return ProjectMembershipRequestListAlias.RESPONSE_COMMENT;
        }

        /**
         * @see StringFilterable#getStringFilterOperations()
         */
        public int[] getStringFilterOperations() {
            // Same codes and same fresh-array behaviour as the other string filters.
            return new int[] {2, 3, 1, 6};
        }

    }

    /**
     * @see FilterableCollection#getNumericFilterable(String)
     */
    public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException {
        // No numeric filters are declared here, so the base class alone answers.
        return super.getNumericFilterable(filterName);
    }

    /**
     * @see FilterableCollection#isNumericFilterable(String)
     */
    public boolean isNumericFilterable(String filterName) {
        // Kept in step with getNumericFilterable: both defer entirely to the base class.
        return super.isNumericFilterable(filterName);
    }

    /**
     * @see FilterableCollection#getDateFilterable(String)
     */
    public DateFilterable getDateFilterable(String filterName) throws NoSuchFilterException {
        // equals is called on the constant, so a null filterName gives false here and reaches the
        // base class instead of throwing NullPointerException.
        if (ProjectMembershipRequestListAlias.DATE_CREATED.equals(filterName)) {
            return DATE_CREATED;
        } else {
            // Names not handled here go to the base class, which may throw the declared
            // NoSuchFilterException.
            return super.getDateFilterable(filterName);
        }
    }

    /**
     * @see FilterableCollection#isDateFilterable(String)
     */
    public boolean isDateFilterable(String filterName) {
        // Must agree with getDateFilterable, so that any name reported true here also resolves to
        // a filter there.
        if (ProjectMembershipRequestListAlias.DATE_CREATED.equals(filterName)) {
            return true;
        } else {
            return super.isDateFilterable(filterName);
        }
    }

    /**
     * @see FilterableCollection#getMultiselectFilterable(String)
     */
    public MultiselectFilterable getMultiselectFilterable(String filterName) throws NoSuchFilterException {
        // No multiselect filters are added by this class.
        return super.getMultiselectFilterable(filterName);
    }

    /**
     * @see FilterableCollection#isMultiselectFilterable(String)
     */
    public boolean isMultiselectFilterable(String filterName) {
        return super.isMultiselectFilterable(filterName);
    }

    /**
     * @see FilterableCollection#getSearchFilterable(String)
     */
    public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException {
        // No search filters are added by this class.
        return super.getSearchFilterable(filterName);
    }

    /**
     * @see FilterableCollection#isSearchFilterable(String)
     */
    public boolean isSearchFilterable(String filterName) {
        return super.isSearchFilterable(filterName);
    }

    /**
     * @see FilterableCollection#getStringFilterable(String)
     */
    public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException {
        // The four alias strings are distinct, so the order of these checks does not change the
        // result.
        if (ProjectMembershipRequestListAlias.PROJECT_TITLE.equals(filterName)) {
            return PROJECT_TITLE;
        } else if (ProjectMembershipRequestListAlias.CREATED_BY_FULL_NAME.equals(filterName)) {
            return CREATED_BY_FULL_NAME;
        } else if (ProjectMembershipRequestListAlias.REQUEST_COMMENT.equals(filterName)) {
            return REQUEST_COMMENT;
        } else if (ProjectMembershipRequestListAlias.RESPONSE_COMMENT.equals(filterName)) {
            return RESPONSE_COMMENT;
        } else {
            // Any other string filter name is resolved by the base class.
            return super.getStringFilterable(filterName);
        }
    }

    /**
     * @see FilterableCollection#isStringFilterable(String)
     */
    public boolean isStringFilterable(String filterName) {
        // Mirrors the branches of getStringFilterable. A new string filter must be added to both
        // methods, or lookup and capability check will disagree.
        if (ProjectMembershipRequestListAlias.PROJECT_TITLE.equals(filterName)) {
            return true;
        } else if (ProjectMembershipRequestListAlias.CREATED_BY_FULL_NAME.equals(filterName)) {
            return true;
        } else if (ProjectMembershipRequestListAlias.REQUEST_COMMENT.equals(filterName)) {
            return true;
        } else if (ProjectMembershipRequestListAlias.RESPONSE_COMMENT.equals(filterName)) {
            return true;
        } else {
            // Falls back to the base class for names this class does not declare.
            return super.isStringFilterable(filterName);
        }
    }

    /**
     * @see FilterableCollection#getObjectTypeFilterable(String)
     */
    public ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws NoSuchFilterException {
        // No object type filters are declared here.
        return super.getObjectTypeFilterable(filterName);
    }

    /**
     * @see FilterableCollection#isObjectTypeFilterable(String)
     */
    public boolean isObjectTypeFilterable(String filterName) {
        return super.isObjectTypeFilterable(filterName);
    }

    /**
     * @see FilterableCollection#getFieldValueFilterable(String)
     */
    public FieldValueFilterable getFieldValueFilterable(String filterName) throws NoSuchFilterException {
        // No field value filters are declared here.
        return super.getFieldValueFilterable(filterName);
    }

    /**
     * @see FilterableCollection#isFieldValueFilterable(String)
     */
    public boolean isFieldValueFilterable(String filterName) {
        return super.isFieldValueFilterable(filterName);
    }

    /**
     * @see FilterableCollection#getBooleanFilterable(String)
     */
    public BooleanFilterable getBooleanFilterable(String filterName) throws NoSuchFilterException {
        // No boolean filters are declared here; the base class decides.
        return super.getBooleanFilterable(filterName);
    }

    /**
     * @see FilterableCollection#isBooleanFilterable(String)
     */
    public boolean isBooleanFilterable(String filterName) {
        // Kept consistent with getBooleanFilterable by also deferring to the base class.
        return super.isBooleanFilterable(filterName);
    }

}
