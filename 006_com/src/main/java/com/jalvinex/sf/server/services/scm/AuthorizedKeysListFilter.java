/*
 * Declares which authorized-keys fields can be filtered and how, answering lookups by field name.
 * The id, username and authorizedKeys fields are string filters, and authorizedKeys is also a
 * search filter; each is one shared instance held in a public constant. The is methods answer
 * whether a name supports a kind of filter and the matching get methods return its filter object;
 * names not handled here, and every kind other than string and search, fall through to
 * FilterableCollection.
 */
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
import com.jalvinex.sf.server.types.ObjectType;

public class AuthorizedKeysListFilter extends FilterableCollection {

    public static final IdFilter ID = new IdFilter();

    /**
     * Each filter reports the field name used for lookups and the list of string operations it
     * allows; the three string filters return the same list.
     */
    private static class IdFilter implements StringFilterable {
        public String getFieldName() {
            return "id";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    public static final UsernameFilter USERNAME = new UsernameFilter();

    private static class UsernameFilter implements StringFilterable {
        public String getFieldName() {
            return "username";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    public static final AuthorizedKeysFilter AUTHORIZED_KEYS = new AuthorizedKeysFilter();

    /**
     * Also serves searches: it names id as the primary key field and returns null as its object
     * type.
     */
    private static class AuthorizedKeysFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return "authorizedKeys";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }

    public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException {
        return super.getNumericFilterable(filterName);
    }

    public boolean isNumericFilterable(String filterName) {
        return super.isNumericFilterable(filterName);
    }

    public DateFilterable getDateFilterable(String filterName) throws NoSuchFilterException {
        return super.getDateFilterable(filterName);
    }

    public boolean isDateFilterable(String filterName) {
        return super.isDateFilterable(filterName);
    }

    public MultiselectFilterable getMultiselectFilterable(String filterName) throws NoSuchFilterException {
        return super.getMultiselectFilterable(filterName);
    }

    public boolean isMultiselectFilterable(String filterName) {
        return super.isMultiselectFilterable(filterName);
    }

    /**
     * Only authorizedKeys is answered here; this and isSearchFilterable must name the same fields
     * so a name reported as searchable also yields a filter.
     */
    public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException {
        if ("authorizedKeys".equals(filterName)) {
            return AUTHORIZED_KEYS;
        }
        return super.getSearchFilterable(filterName);
    }

    public boolean isSearchFilterable(String filterName) {
        if ("authorizedKeys".equals(filterName)) {
            return true;
        }
        return super.isSearchFilterable(filterName);
    }

    /**
     * Names match exactly and case-sensitively through String.equals, so "Username" or a null name
     * goes to the parent rather than returning USERNAME.
     */
    public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException {
        if ("id".equals(filterName)) {
            return ID;
        }
        if ("username".equals(filterName)) {
            return USERNAME;
        }
        if ("authorizedKeys".equals(filterName)) {
            return AUTHORIZED_KEYS;
        }
        return super.getStringFilterable(filterName);
    }

    /**
     * Must name the same fields as getStringFilterable, since a caller that checks here first
     * expects the getter to return a filter for that name.
     */
    public boolean isStringFilterable(String filterName) {
        if ("id".equals(filterName)) {
            return true;
        }
        if ("username".equals(filterName)) {
            return true;
        }
        if ("authorizedKeys".equals(filterName)) {
            return true;
        }
        return super.isStringFilterable(filterName);
    }

    public ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws NoSuchFilterException {
        return super.getObjectTypeFilterable(filterName);
    }

    public boolean isObjectTypeFilterable(String filterName) {
        return super.isObjectTypeFilterable(filterName);
    }

    public FieldValueFilterable getFieldValueFilterable(String filterName) throws NoSuchFilterException {
        return super.getFieldValueFilterable(filterName);
    }

    public boolean isFieldValueFilterable(String filterName) {
        return super.isFieldValueFilterable(filterName);
    }

    public BooleanFilterable getBooleanFilterable(String filterName) throws NoSuchFilterException {
        return super.getBooleanFilterable(filterName);
    }

    public boolean isBooleanFilterable(String filterName) {
        return super.isBooleanFilterable(filterName);
    }
}
