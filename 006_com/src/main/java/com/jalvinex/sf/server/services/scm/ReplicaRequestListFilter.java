package com.jalvinex.sf.server.services.scm;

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
 * This filterable collection is used to compile and process filter expressions for ReplicaRequestList.
 */
public class ReplicaRequestListFilter extends FilterableCollection {

    // STRING PROPERTIES ------------------------------------------

    public static final IdFilter ID = new IdFilter();

/**
 * The name returned by each filter here is the key matched in getStringFilterable and
 * isStringFilterable. A new string filter must be added to both chains, or lookups for its name
 * fall through to the superclass. These classes hold no fields, so one shared static instance of
 * each serves every caller.
 */
private static class IdFilter implements StringFilterable {

        public String getFieldName() {
            return "id";
        }

        /**
         * A fresh array is built on each call, so a caller that modifies it changes no other
         * caller's copy. Every string filter in this class returns the same four operation codes.
         */
        public int[] getStringFilterOperations() {
            return new int[] {
                2,
                3,
                1,
                6
            };
        }
    }
public static final NameFilter NAME = new NameFilter();

private static class NameFilter implements StringFilterable {

        public String getFieldName() {
            return "name";
        }

        public int[] getStringFilterOperations() {
            return new int[] {
                2,
                3,
                1,
                6
            };
        }
    }
public static final HostFilter HOST = new HostFilter();

private static class HostFilter implements StringFilterable {

        public String getFieldName() {
            return "host";
        }

        public int[] getStringFilterOperations() {
            return new int[] {
                2,
                3,
                1,
                6
            };
        }
    }
public static final DescriptionFilter DESCRIPTION = new DescriptionFilter();

private static class DescriptionFilter implements StringFilterable {

        public String getFieldName() {
            return "description";
        }

        public int[] getStringFilterOperations() {
            return new int[] {
                2,
                3,
                1,
                6
            };
        }
    }
public static final SystemFilter SYSTEM = new SystemFilter();

private static class SystemFilter implements StringFilterable {

        public String getFieldName() {
            return "system";
        }

        public int[] getStringFilterOperations() {
            return new int[] {
                2,
                3,
                1,
                6
            };
        }
    }
public static final SystemTitleFilter SYSTEM_TITLE = new SystemTitleFilter();

private static class SystemTitleFilter implements StringFilterable {

        public String getFieldName() {
            return "systemTitle";
        }

        public int[] getStringFilterOperations() {
            return new int[] {
                2,
                3,
                1,
                6
            };
        }
    }
public static final CommentFilter COMMENT = new CommentFilter();

private static class CommentFilter implements StringFilterable {

        public String getFieldName() {
            return "comment";
        }

        public int[] getStringFilterOperations() {
            return new int[] {
                2,
                3,
                1,
                6
            };
        }
    }
public static final CreatedByUsernameFilter CREATED_BY_USERNAME = new CreatedByUsernameFilter();

private static class CreatedByUsernameFilter implements StringFilterable {

        public String getFieldName() {
            return "createdByUsername";
        }

        public int[] getStringFilterOperations() {
            return new int[] {
                2,
                3,
                1,
                6
            };
        }
    }
public static final CreatedByFullNameFilter CREATED_BY_FULL_NAME = new CreatedByFullNameFilter();

private static class CreatedByFullNameFilter implements StringFilterable {

        public String getFieldName() {
            return "createdByFullName";
        }

        public int[] getStringFilterOperations() {
            return new int[] {
                2,
                3,
                1,
                6
            };
        }
    }
    // DATE PROPERTIES ------------------------------------------

    public static final CreatedDateFilter CREATED_DATE = new CreatedDateFilter();

    private static class CreatedDateFilter implements DateFilterable {

        public String getFieldName() {
            return "createdDate";
        }

        /**
         * The date field accepts only these two operation codes, which lie in a different range
         * from the string filters' codes.
         */
        public int[] getDateFilterOperations() {
            return new int[] {
                202,
                203
            };
        }
    }

    /**
     * All filters are static constants, so construction adds nothing beyond the superclass setup.
     */
    public ReplicaRequestListFilter() {

        super();
    }

    /**
     * Returns the NumericFilterable for the given filter name. Throws an
     * exception if there is no numeric filterable that matches the name.
     *
     * @param filterName The name of the filter.
     * @return           The NumericFilterable.
     * @exception        NoSuchFilterException Thrown if there is no filterable
     *                                        that matches the given name.
     */
    public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException {

        // This class defines no numeric filters, so the answer comes entirely from the superclass.
        // The multiselect, search, object type, field value and boolean methods below delegate in
        // the same way.
        return super.getNumericFilterable(filterName);
    }

    /**
     * Returns true if there is a numeric filterable for the given filter name,
     * and false otherwise.
     *
     * @param filterName The name of the filter.
     * @return           True if there is a filter.
     */
    public boolean isNumericFilterable(String filterName) {

        return super.isNumericFilterable(filterName);
    }

    /**
     * Returns the DateFilterable for the given filter name. Throws an
     * exception if there is no date filterable that matches the name.
     *
     * @param filterName The name of the filter.
     * @return           The DateFilterable.
     * @exception        NoSuchFilterException Thrown if there is no filterable
     *                                        that matches the given name.
     */
    public DateFilterable getDateFilterable(String filterName) throws NoSuchFilterException {

        // The constant is the receiver of equals, so a null filterName yields false and falls
        // through to the superclass instead of throwing here. Matching is exact and
        // case-sensitive, so "CreatedDate" does not match.
        if (CREATED_DATE.getFieldName().equals(filterName)) {
            return CREATED_DATE;
        }
        else {
            // Every name other than createdDate is resolved by the superclass.
            return super.getDateFilterable(filterName);
        }
    }

    /**
     * Returns true if there is a date filterable for the given filter name,
     * and false otherwise.
     *
     * @param filterName The name of the filter.
     * @return           True if there is a filter.
     */
    public boolean isDateFilterable(String filterName) {

        // This check must cover exactly the names that getDateFilterable resolves locally.
        // Otherwise a true answer here could be followed by NoSuchFilterException for the same
        // name.
        if (CREATED_DATE.getFieldName().equals(filterName)){
            return true;
        }
        else {
            return super.isDateFilterable(filterName);
        }
    }

    /**
     * Returns the MultiselectFilterable for the given filter name. Throws an
     * exception if there is no multiselect filterable that matches the name.
     *
     * @param filterName The name of the filter.
     * @return           The MultiselectFilterable.
     * @exception        NoSuchFilterException Thrown if there is no filterable
     *                                        that matches the given name.
     */
    public MultiselectFilterable getMultiselectFilterable(String filterName) throws NoSuchFilterException {

        return super.getMultiselectFilterable(filterName);
    }

    /**
     * Returns true if there is a multiselect filterable for the given filter
     * name, and false otherwise.
     *
     * @param filterName The name of the filter.
     * @return           True if there is a filter.
     */
    public boolean isMultiselectFilterable(String filterName) {

        return super.isMultiselectFilterable(filterName);
    }

    /**
     * Returns the SearchFilterable for the given filter name. Throws an
     * exception if there is no search filterable that matches the name.
     *
     * @param filterName The name of the filter.
     * @return           The SearchFilterable.
     * @exception        NoSuchFilterException Thrown if there is no filterable
     *                                        that matches the given name.
     */
    public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException {

        return super.getSearchFilterable(filterName);
    }

    /**
     * Returns true if there is a search filterable for the given filter name,
     * and false otherwise.
     *
     * @param filterName The name of the filter.
     * @return           True if there is a filter.
     */
    public boolean isSearchFilterable(String filterName) {

        return super.isSearchFilterable(filterName);
    }

    /**
     * Returns the StringFilterable for the given filter name. Throws an
     * exception if there is no string filterable that matches the name.
     *
     * @param filterName The name of the filter.
     * @return           The StringFilterable.
     * @exception        NoSuchFilterException Thrown if there is no filterable
     *                                         that matches the given name.
     */
    public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException {

        // The field names are all distinct, so the order of these checks changes no result. A null
        // filterName matches none of them and reaches the superclass.
        if (ID.getFieldName().equals(filterName)) {
            return ID;
        }
        else if (NAME.getFieldName().equals(filterName)) {
            return NAME;
        }
        else if (HOST.getFieldName().equals(filterName)) {
            return HOST;
        }
        else if (DESCRIPTION.getFieldName().equals(filterName)) {
            return DESCRIPTION;
        }
        else if (SYSTEM.getFieldName().equals(filterName)) {
            return SYSTEM;
        }
        else if (SYSTEM_TITLE.getFieldName().equals(filterName)) {
            return SYSTEM_TITLE;
        }
        else if (COMMENT.getFieldName().equals(filterName)) {
            return COMMENT;
        }
        else if (CREATED_BY_USERNAME.getFieldName().equals(filterName)) {
            return CREATED_BY_USERNAME;
        }
        else if (CREATED_BY_FULL_NAME.getFieldName().equals(filterName)) {
            return CREATED_BY_FULL_NAME;
        }
        else {
            // Local names are checked first, so a superclass filter with the same name as one of
            // these would never be returned.
            return super.getStringFilterable(filterName);
        }
    }

    /**
     * Returns true if there is a string filterable for the given filter name,
     * and false otherwise.
     *
     * @param filterName The name of the filter.
     * @return           True if there is a filter.
     */
    public boolean isStringFilterable(String filterName) {

        // Keep this list identical to the one in getStringFilterable. A name answering true here
        // but missing there would be looked up in the superclass instead.
        if (ID.getFieldName().equals(filterName)) {
            return true;
        }
        else if (NAME.getFieldName().equals(filterName)) {
            return true;
        }
        else if (HOST.getFieldName().equals(filterName)) {
            return true;
        }
        else if (DESCRIPTION.getFieldName().equals(filterName)) {
            return true;
        }
        else if (SYSTEM.getFieldName().equals(filterName)) {
            return true;
        }
        else if (SYSTEM_TITLE.getFieldName().equals(filterName)) {
            return true;
        }
        else if (COMMENT.getFieldName().equals(filterName)) {
            return true;
        }
        else if (CREATED_BY_USERNAME.getFieldName().equals(filterName)) {
            return true;
        }
        else if (CREATED_BY_FULL_NAME.getFieldName().equals(filterName)) {
            return true;
        }
        else {
            return super.isStringFilterable(filterName);
        }
    }

    /**
     * Returns the ObjectTypeFilterable for the given filter name. Throws an
     * exception if there is no object type filterable that matches the name.
     *
     * @param filterName The name of the filter.
     * @return           The ObjectTypeFilterable.
     * @exception        NoSuchFilterException Thrown if there is no filterable
     *                                        that matches the given name.
     */
    public ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws NoSuchFilterException {

        return super.getObjectTypeFilterable(filterName);
    }

    /**
     * Returns true if there is an object type filterable for the given filter
     * name, and false otherwise.
     *
     * @param filterName The name of the filter.
     * @return           True if there is a filter.
     */
    public boolean isObjectTypeFilterable(String filterName) {

        return super.isObjectTypeFilterable(filterName);
    }

    /**
     * Returns the FieldValueFilterable for the given filter name. Throws an
     * exception if there is no field value filterable that matches the name.
     *
     * @param filterName The name of the filter.
     * @return           The FieldValueFilterable.
     * @exception        NoSuchFilterException Thrown if there is no filterable
     *                                        that matches the given name.
     */
    public FieldValueFilterable getFieldValueFilterable(String filterName) throws NoSuchFilterException {

        return super.getFieldValueFilterable(filterName);
    }

    /**
     * Returns true if there is a field value filterable for the given filter
     * name, and false otherwise.
     *
     * @param filterName The name of the filter.
     * @return           True if there is a filter.
     */
    public boolean isFieldValueFilterable(String filterName) {

        return super.isFieldValueFilterable(filterName);
    }

    /**
     * Returns the BooleanFilterable for the given filter name. Throws an
     * exception if there is no boolean filterable that matches the name.
     *
     * @param filterName The name of the filter.
     * @return           The BooleanFilterable.
     * @exception        NoSuchFilterException Thrown if there is no filterable
     *                                        that matches the given name.
     */
    public BooleanFilterable getBooleanFilterable(String filterName) throws NoSuchFilterException {

        return super.getBooleanFilterable(filterName);
    }

    /**
     * Returns true if there is a boolean filterable for the given filter name,
     * and false otherwise.
     *
     * @param filterName The name of the filter.
     * @return           True if there is a filter.
     */
    public boolean isBooleanFilterable(String filterName) {

        return super.isBooleanFilterable(filterName);
    }
}
