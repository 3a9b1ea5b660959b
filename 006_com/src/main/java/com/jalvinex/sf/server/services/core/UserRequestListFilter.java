/*
 * Declares the filters that can be applied to a user request list: four string filters, on id,
 * username, full name and email, and one date filter on created date. Each filter is a stateless
 * singleton that reports its field name and the operation codes it accepts. The overridden get and
 * is lookups map an exact filter name to one of these singletons or report true for it. Every
 * other name, and every other kind of filter, is passed to FilterableCollection, so its behaviour
 * there, including any NoSuchFilterException, comes from the superclass. Each name handled in a
 * get method must also be handled in the matching is method, or the two will disagree.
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

public class UserRequestListFilter extends FilterableCollection {

    public UserRequestListFilter() {
        super();
    }

    /**
     * One shared instance serves every lookup, since the filter class has no fields;
     * getStringFilterable returns this exact object for "id".
     */
    public static final IdFilter ID = new IdFilter();
    private static class IdFilter implements StringFilterable {
        public String getFieldName() {
            return "id";
        }

        /**
         * A new array is built on each call, so a caller that changes it affects no later result.
         * All four string filters here return the same codes in the same order.
         */
        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }
    }

    public static final UsernameFilter USERNAME = new UsernameFilter();
    private static class UsernameFilter implements StringFilterable {
        public String getFieldName() {
            return "username";
        }

        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }
    }

    /**
     * The field name "fullName" must match the string compared in getStringFilterable and
     * isStringFilterable exactly, including case.
     */
    public static final FullNameFilter FULL_NAME = new FullNameFilter();
    private static class FullNameFilter implements StringFilterable {
        public String getFieldName() {
            return "fullName";
        }

        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }
    }

    public static final EmailFilter EMAIL = new EmailFilter();
    private static class EmailFilter implements StringFilterable {
        public String getFieldName() {
            return "email";
        }

        public int[] getStringFilterOperations() {
            return new int[] { 2, 3, 1, 6 };
        }
    }

    /**
     * The only date filter declared here. getDateFilterable returns it for "createdDate".
     */
    public static final CreatedDateFilter CREATED_DATE = new CreatedDateFilter();
    private static class CreatedDateFilter implements DateFilterable {
        public String getFieldName() {
            return "createdDate";
        }

        /**
         * The date filter accepts two operation codes, and they are a different set from the
         * string filters' codes.
         */
        public int[] getDateFilterOperations() {
            return new int[] { 202, 203 };
        }
    }

    /**
     * No numeric filter is declared in this class, so both the lookup and its failure come wholly
     * from the superclass. The same holds for the multiselect, search, object type, field value
     * and boolean methods below.
     */
    public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException {
        NumericFilterable nf = null;

        nf = super.getNumericFilterable(filterName);

        return nf;
    }

    public boolean isNumericFilterable(String filterName) {
        boolean nf = false;

        nf = super.isNumericFilterable(filterName);

        return nf;
    }

    /**
     * The literal goes on the left of equals, so a null name does not throw here. It simply falls
     * through to the superclass.
     */
    public DateFilterable getDateFilterable(String filterName) throws NoSuchFilterException {
        DateFilterable df = null;

        if( "createdDate".equals(filterName) ) {
            df = CREATED_DATE;
        } else {
            df = super.getDateFilterable(filterName);
        }

        return df;
    }

    /**
     * Must agree with getDateFilterable. It answers true for "createdDate" without asking the
     * superclass, and asks the superclass about every other name.
     */
    public boolean isDateFilterable(String filterName) {
        boolean df = false;

        if( "createdDate".equals(filterName) ) {
            df = true;
        } else {
            df = super.isDateFilterable(filterName);
        }

        return df;
    }

    public MultiselectFilterable getMultiselectFilterable(String filterName) throws NoSuchFilterException {
        MultiselectFilterable mf = null;

        mf = super.getMultiselectFilterable(filterName);

        return mf;
    }

    public boolean isMultiselectFilterable(String filterName) {
        boolean mf = false;

        mf = super.isMultiselectFilterable(filterName);

        return mf;
    }

    public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException {
        SearchFilterable sf = null;

        sf = super.getSearchFilterable(filterName);

        return sf;
    }

    public boolean isSearchFilterable(String filterName) {
        boolean sf = false;

        sf = super.isSearchFilterable(filterName);

        return sf;
    }

    /**
     * Matching is exact and case-sensitive. For example "Email" matches none of the four branches
     * and is resolved by super.getStringFilterable.
     */
    public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException {
        StringFilterable sf = null;

        if( "id".equals(filterName) ) {
            sf = ID;
        } else if( "username".equals(filterName) ) {
            sf = USERNAME;
        } else if( "fullName".equals(filterName) ) {
            sf = FULL_NAME;
        } else if( "email".equals(filterName) ) {
            sf = EMAIL;
        } else {
            sf = super.getStringFilterable(filterName);
        }

        return sf;
    }

    /**
     * Mirrors getStringFilterable branch for branch. A name added or removed there needs the same
     * change here.
     */
    public boolean isStringFilterable(String filterName) {
        boolean sf = false;

        if( "id".equals(filterName) ) {
            sf = true;
        } else if( "username".equals(filterName) ) {
            sf = true;
        } else if( "fullName".equals(filterName) ) {
            sf = true;
        } else if( "email".equals(filterName) ) {
            sf = true;
        } else {
            sf = super.isStringFilterable(filterName);
        }

        return sf;
    }

    public ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws NoSuchFilterException {
        ObjectTypeFilterable oof = null;

        oof = super.getObjectTypeFilterable(filterName);

        return oof;
    }

    public boolean isObjectTypeFilterable(String filterName) {
        boolean oof = false;

        oof = super.isObjectTypeFilterable(filterName);

        return oof;
    }

    public FieldValueFilterable getFieldValueFilterable(String filterName) throws NoSuchFilterException {
        FieldValueFilterable vf = null;

        vf = super.getFieldValueFilterable(filterName);

        return vf;
    }

    public boolean isFieldValueFilterable(String filterName) {
        boolean vf = false;

        vf = super.isFieldValueFilterable(filterName);

        return vf;
    }

    /**
     * Pure delegation, like the other boolean-typed lookup below it.
     */
    public BooleanFilterable getBooleanFilterable(String filterName)
            throws NoSuchFilterException{
        BooleanFilterable bf = null;

        bf = super.getBooleanFilterable(filterName);

        return bf;
    }

    public boolean isBooleanFilterable(String filterName) {
        boolean bf = false;

        bf = super.isBooleanFilterable(filterName);

        return bf;
    }

}
