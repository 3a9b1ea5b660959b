/*
 * Declares which outstanding-review fields can be filtered, and how, on top of
 * FilterableCollection. Six text fields get a StringFilterable singleton and dueDate gets a
 * DateFilterable one; each reports its field name and an array of permitted operation codes. For
 * every filter kind the class pairs an is...Filterable check with a get...Filterable lookup. Names
 * it knows are answered here, and every other name, including "id", falls through to the base
 * class. The field-name strings match the column names in OutstandingReviewListAlias.
 */
package com.jalvinex.sf.server.services.docman;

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

public class OutstandingReviewListFilter extends FilterableCollection {

    /**
     * Shared, stateless instance that getStringFilterable returns for "documentId"; the nested
     * class is private, so callers reach it only through the StringFilterable interface.
     */
    public static final DocumentIdFilter DOCUMENT_ID = new DocumentIdFilter();

    private static class DocumentIdFilter implements StringFilterable {

        public String getFieldName() {
            return "documentId";
        }

        public int[] getStringFilterOperations() {
            // All six string filters return the same four codes in this order, and a new array is
            // built on each call, so a caller changing it does not affect later calls.
            return new int[]{2, 3, 1, 6};
        }
    }

    public static final TitleFilter TITLE = new TitleFilter();

    private static class TitleFilter implements StringFilterable {

        public String getFieldName() {
            return "title";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    public static final RequestedByFilter REQUESTED_BY = new RequestedByFilter();

    private static class RequestedByFilter implements StringFilterable {

        public String getFieldName() {
            return "requestedBy";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    public static final RequestedByFullNameFilter REQUESTED_BY_FULL_NAME = new RequestedByFullNameFilter();

    private static class RequestedByFullNameFilter implements StringFilterable {

        public String getFieldName() {
            return "requestedByFullName";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    public static final DueDateFilter DUE_DATE = new DueDateFilter();

    private static class DueDateFilter implements DateFilterable {

        public String getFieldName() {
            return "dueDate";
        }

        public int[] getDateFilterOperations() {
            // The date field allows its own set of three codes, distinct from the string codes.
            return new int[]{202, 203, 204};
        }

    }

    public static final ProjectPathStringFilter PROJECT_PATH_STRING = new ProjectPathStringFilter();

    private static class ProjectPathStringFilter implements StringFilterable {

        public String getFieldName() {
            return "projectPathString";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    public static final ProjectTitleFilter PROJECT_TITLE = new ProjectTitleFilter();

    private static class ProjectTitleFilter implements StringFilterable {

        public String getFieldName() {
            return "projectTitle";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }


    /**
     * The numeric, multiselect, search, object-type, field-value and boolean methods add nothing
     * here and answer exactly as FilterableCollection does for every name.
     */
    public NumericFilterable getNumericFilterable(String fieldName) throws NoSuchFilterException {
        return super.getNumericFilterable(fieldName);
    }

    public boolean isNumericFilterable(String fieldName) {
        return super.isNumericFilterable(fieldName);
    }

    public DateFilterable getDateFilterable(String fieldName) throws NoSuchFilterException {
        // Putting the constant first keeps a null fieldName from throwing here; such a name goes
        // on to the base class.
        if ("dueDate".equals(fieldName)) {
            return DUE_DATE;
        }

        return super.getDateFilterable(fieldName);
    }

    public boolean isDateFilterable(String fieldName) {
        // Must accept the same names that getDateFilterable serves, so a true answer here is
        // matched by a filter there.
        if ("dueDate".equals(fieldName)) {
            return true;
        }

        return super.isDateFilterable(fieldName);
    }

    public MultiselectFilterable getMultiselectFilterable(String fieldName) throws NoSuchFilterException {
        return super.getMultiselectFilterable(fieldName);
    }

    public boolean isMultiselectFilterable(String fieldName) {
        return super.isMultiselectFilterable(fieldName);
    }

    public SearchFilterable getSearchFilterable(String fieldName) throws NoSuchFilterException {
        return super.getSearchFilterable(fieldName);
    }

    public boolean isSearchFilterable(String fieldName) {
        return super.isSearchFilterable(fieldName);
    }

    public StringFilterable getStringFilterable(String fieldName) throws NoSuchFilterException {
        // Names are checked in sequence and the first match returns its singleton; any other name,
        // e.g. "dueDate" or "id", is left to the base class, which may throw
        // NoSuchFilterException.
        if ("documentId".equals(fieldName)) {
            return DOCUMENT_ID;
        }

        if ("title".equals(fieldName)) {
            return TITLE;
        }

        if ("requestedBy".equals(fieldName)) {
            return REQUESTED_BY;
        }

        if ("requestedByFullName".equals(fieldName)) {
            return REQUESTED_BY_FULL_NAME;
        }

        if ("projectPathString".equals(fieldName)) {
            return PROJECT_PATH_STRING;
        }

        if ("projectTitle".equals(fieldName)) {
            return PROJECT_TITLE;
        }

        return super.getStringFilterable(fieldName);
    }

    public boolean isStringFilterable(String fieldName) {
        // Lists the same six names as getStringFilterable; adding a string filter means adding its
        // name to both methods.
        if ("documentId".equals(fieldName)) {
            return true;
        }

        if ("title".equals(fieldName)) {
            return true;
        }

        if ("requestedBy".equals(fieldName)) {
            return true;
        }

        if ("requestedByFullName".equals(fieldName)) {
            return true;
        }

        if ("projectPathString".equals(fieldName)) {
            return true;
        }

        if ("projectTitle".equals(fieldName)) {
            return true;
        }

        return super.isStringFilterable(fieldName);
    }

    public ObjectTypeFilterable getObjectTypeFilterable(String fieldName) throws NoSuchFilterException {
        return super.getObjectTypeFilterable(fieldName);
    }

    public boolean isObjectTypeFilterable(String fieldName) {
        return super.isObjectTypeFilterable(fieldName);
    }

    public FieldValueFilterable getFieldValueFilterable(String fieldName) throws NoSuchFilterException {
        return super.getFieldValueFilterable(fieldName);
    }

    public boolean isFieldValueFilterable(String fieldName) {
        return super.isFieldValueFilterable(fieldName);
    }

    public BooleanFilterable getBooleanFilterable(String fieldName) throws NoSuchFilterException {
        return super.getBooleanFilterable(fieldName);
    }

    public boolean isBooleanFilterable(String fieldName) {
        return super.isBooleanFilterable(fieldName);
    }

}
