/*
 * Answers filter lookups for artifact dependency lists by passing each query straight to
 * RelationshipListFilter. Each get…Filterable override returns the parent's result for the same
 * name and each is…Filterable override returns the parent's answer. The filterable names, and the
 * cases that throw NoSuchFilterException, are therefore exactly those of the parent.
 */
package com.jalvinex.sf.server.services.tracker;

import com.jalvinex.sf.common.filter.BooleanFilterable;
import com.jalvinex.sf.common.filter.DateFilterable;
import com.jalvinex.sf.common.filter.FieldValueFilterable;
import com.jalvinex.sf.common.filter.MultiselectFilterable;
import com.jalvinex.sf.common.filter.NoSuchFilterException;
import com.jalvinex.sf.common.filter.NumericFilterable;
import com.jalvinex.sf.common.filter.ObjectTypeFilterable;
import com.jalvinex.sf.common.filter.SearchFilterable;
import com.jalvinex.sf.common.filter.StringFilterable;
import com.jalvinex.sf.server.services.relationship.RelationshipListFilter;

/**
 * Filter for artifact dependency lists; every filterable is delegated to RelationshipListFilter.
 */
public class ArtifactDependencyListFilter extends RelationshipListFilter {

    /**
     * Adds no state; construction runs only the parent's no-argument constructor.
     */
    public ArtifactDependencyListFilter() {
    }

    /**
     * The methods come in is/get pairs for each filter kind; overriding one member of a pair
     * without the other would let them disagree about a name, since the untouched one still
     * answers from the parent.
     */
    public NumericFilterable getNumericFilterable(String name) throws NoSuchFilterException {
        return super.getNumericFilterable(name);
    }

    public boolean isNumericFilterable(String name) {
        return super.isNumericFilterable(name);
    }

    public DateFilterable getDateFilterable(String name) throws NoSuchFilterException {
        return super.getDateFilterable(name);
    }

    public boolean isDateFilterable(String name) {
        return super.isDateFilterable(name);
    }

    public MultiselectFilterable getMultiselectFilterable(String name) throws NoSuchFilterException {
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

    public ObjectTypeFilterable getObjectTypeFilterable(String name) throws NoSuchFilterException {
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

    public BooleanFilterable getBooleanFilterable(String name) throws NoSuchFilterException {
        return super.getBooleanFilterable(name);
    }

    public boolean isBooleanFilterable(String name) {
        return super.isBooleanFilterable(name);
    }
}
