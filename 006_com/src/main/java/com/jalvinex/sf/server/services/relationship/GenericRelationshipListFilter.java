/*
 * Exposes the filter lookups of FilterableCollection for relationship lists by overriding each one
 * with a direct call to the superclass method of the same name. Each filter kind comes as a pair,
 * an is check and a get lookup, both taking the same name. This class adds no logic and keeps no
 * state, so every result and every NoSuchFilterException comes from the base class.
 */
package com.jalvinex.sf.server.services.relationship;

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
 * A filterable container for the list of relationships.
 */
public class GenericRelationshipListFilter extends FilterableCollection {
    /**
     * Passes the name through unchanged. Which names resolve, and for which filter kinds, depends
     * wholly on FilterableCollection.
     */
    public NumericFilterable getNumericFilterable(String name) throws NoSuchFilterException {
        return super.getNumericFilterable(name);
    }

    /**
     * The boolean checks forward in the same way and add no null handling of their own.
     */
    public boolean isNumericFilterable(String name) {
        return super.isNumericFilterable(name);
    }

    public DateFilterable getDateFilterable(String name) throws NoSuchFilterException {
        return super.getDateFilterable(name);
    }

    public boolean isDateFilterable(String name) {
        return super.isDateFilterable(name);
    }

    public MultiselectFilterable getMultiselectFilterable(String name)
            throws NoSuchFilterException {
        return super.getMultiselectFilterable(name);
    }

    public boolean isMultiselectFilterable(String name) {
        return super.isMultiselectFilterable(name);
    }

    public SearchFilterable getSearchFilterable(String name) throws NoSuchFilterException {
        return super.getSearchFilterable(name);
    }

    public boolean isSearchFilterable(String name) {
        return super.isSearchFilterable(name);
    }

    public StringFilterable getStringFilterable(String name) throws NoSuchFilterException {
        return super.getStringFilterable(name);
    }

    public boolean isStringFilterable(String name) {
        return super.isStringFilterable(name);
    }

    public ObjectTypeFilterable getObjectTypeFilterable(String name)
            throws NoSuchFilterException {
        return super.getObjectTypeFilterable(name);
    }

    public boolean isObjectTypeFilterable(String name) {
        return super.isObjectTypeFilterable(name);
    }

    public FieldValueFilterable getFieldValueFilterable(String name) throws NoSuchFilterException {
        return super.getFieldValueFilterable(name);
    }

    public boolean isFieldValueFilterable(String name) {
        return super.isFieldValueFilterable(name);
    }

    /**
     * Follows the same pass-through pattern; changing one of these overrides affects only its own
     * filter kind.
     */
    public BooleanFilterable getBooleanFilterable(String name) throws NoSuchFilterException {
        return super.getBooleanFilterable(name);
    }

    public boolean isBooleanFilterable(String name) {
        return super.isBooleanFilterable(name);
    }

}
