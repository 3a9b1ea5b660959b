/*
 * Default lookup from field names to filterable descriptors that declines every name: each get
 * method throws NoSuchFilterException built from the name, and each is method returns false. A
 * caller can test with the is method of a kind before calling the matching get method to avoid the
 * exception. Any method a subclass does not override keeps this declining behavior.
 */
package com.jalvinex.sf.common.filter;

import java.io.Serializable;

public abstract class FilterableCollection implements Cloneable, Serializable {
    /**
     * Throws for every name, null included, without inspecting it.
     */
    public DateFilterable getDateFilterable(String fieldName) throws NoSuchFilterException {
        throw new NoSuchFilterException(fieldName);

    }

    public StringFilterable getStringFilterable(String fieldName) throws NoSuchFilterException {
        throw new NoSuchFilterException(fieldName);

    }

    public NumericFilterable getNumericFilterable(String fieldName) throws NoSuchFilterException {
        throw new NoSuchFilterException(fieldName);
    }

    public FieldValueFilterable getFieldValueFilterable(String fieldName) throws NoSuchFilterException {
        throw new NoSuchFilterException(fieldName);
    }

    public MultiselectFilterable getMultiselectFilterable(String fieldName) throws NoSuchFilterException {
        throw new NoSuchFilterException(fieldName);
    }


    public ObjectTypeFilterable getObjectTypeFilterable(String fieldName) throws NoSuchFilterException {
        throw new NoSuchFilterException(fieldName);
    }

    public SearchFilterable getSearchFilterable(String fieldName) throws NoSuchFilterException {
        throw new NoSuchFilterException(fieldName);
    }

    public BooleanFilterable getBooleanFilterable(String fieldName) throws NoSuchFilterException {
        throw new NoSuchFilterException(fieldName);
    }

    /**
     * Returns false for every name, matching the getter above that always throws.
     */
    public boolean isDateFilterable(String fieldName) {
        return false;
    }

    public boolean isStringFilterable(String fieldName) {
        return false;
    }

    public boolean isNumericFilterable(String fieldName) {
        return false;
    }

    public boolean isMultiselectFilterable(String fieldName) {
        return false;
    }

    public boolean isObjectTypeFilterable(String fieldName) {
        return false;
    }

    public boolean isFieldValueFilterable(String fieldName) {
        return false;
    }

    public boolean isSearchFilterable(String fieldName) {
        return false;
    }

    public boolean isBooleanFilterable(String fieldName) {
        return false;
    }

}
