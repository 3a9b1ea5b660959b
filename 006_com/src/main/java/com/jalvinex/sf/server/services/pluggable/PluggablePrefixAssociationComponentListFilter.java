package com.jalvinex.sf.server.services.pluggable;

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
 * Filterable collection for retrieving information about the PrplPrefix
 * List. Extends from FilterableCollection.
 */

public class PluggablePrefixAssociationComponentListFilter extends FilterableCollection {
    /**
     * Returns a numeric filterable formatted for use by the client. It delegates the function to
     * the DO super class implementation.
     *
     * @param formKey id of the column
     * @return numeric filterable formatted for use by the client
     * @throws NoSuchFilterException if the filter name does not exist
     */
    public NumericFilterable getNumericFilterable(String formKey) throws NoSuchFilterException {
        // Pure delegation. Which keys exist and when NoSuchFilterException is thrown are decided
        // entirely by FilterableCollection.
        return super.getNumericFilterable(formKey);
    }

    /**
     * Returns whether the filter is of the specified type.
     *
     * @param formKey id of the column
     * @return true if the filterable is of the specified type; false otherwise
     */
    public boolean isNumericFilterable(String formKey) {
        // No filters are registered in this class, so the answer for any key is whatever
        // FilterableCollection holds.
        return super.isNumericFilterable(formKey);
    }

    /**
     * Returns a date filterable formatted for use by the client. It delegates the function to
     * the DO super class implementation.
     *
     * @param formKey id of the column
     * @return date filterable formatted for use by the client
     * @throws NoSuchFilterException if the filter name does not exist
     */
    public DateFilterable getDateFilterable(String formKey) throws NoSuchFilterException {
        return super.getDateFilterable(formKey);
    }

    /**
     * Returns whether the filter is of the specified type.
     *
     * @param formKey id of the column
     * @return true if the filterable is of the specified type; false otherwise
     */
    public boolean isDateFilterable(String formKey) {
        return super.isDateFilterable(formKey);
    }

    /**
     * Returns a multiselect filterable formatted for use by the client. It delegates the function to
     * the DO super class implementation.
     *
     * @param formKey id of the column
     * @return multiselect filterable formatted for use by the client
     * @throws NoSuchFilterException if the filter name does not exist
     */
    public MultiselectFilterable getMultiselectFilterable(String formKey) throws NoSuchFilterException {
        return super.getMultiselectFilterable(formKey);
    }

    /**
     * Returns whether the filter is of the specified type.
     *
     * @param formKey id of the column
     * @return true if the filterable is of the specified type; false otherwise
     */
    public boolean isMultiselectFilterable(String formKey) {
        return super.isMultiselectFilterable(formKey);
    }

    /**
     * Returns a search filterable formatted for use by the client. It delegates the function to
     * the DO super class implementation.
     *
     * @param formKey id of the column
     * @return search filterable formatted for use by the client
     * @throws NoSuchFilterException if the filter name does not exist
     */
    public SearchFilterable getSearchFilterable(String formKey) throws NoSuchFilterException {
        return super.getSearchFilterable(formKey);
    }

    /**
     * Returns whether the filter is of the specified type.
     *
     * @param formKey id of the column
     * @return true if the filterable is of the specified type; false otherwise
     */
    public boolean isSearchFilterable(String formKey) {
        return super.isSearchFilterable(formKey);
    }

    /**
     * Returns a string filterable formatted for use by the client. It delegates the function to
     * the DO super class implementation.
     *
     * @param formKey id of the column
     * @return string filterable formatted for use by the client
     * @throws NoSuchFilterException if the filter name does not exist
     */
    public StringFilterable getStringFilterable(String formKey) throws NoSuchFilterException {
        return super.getStringFilterable(formKey);
    }

    /**
     * Returns whether the filter is of the specified type.
     *
     * @param formKey id of the column
     * @return true if the filterable is of the specified type; false otherwise
     */
    public boolean isStringFilterable(String formKey) {
        return super.isStringFilterable(formKey);
    }

    /**
     * Returns an object type filterable formatted for use by the client. It delegates the function to
     * the DO super class implementation.
     *
     * @param formKey id of the column
     * @return object type filterable formatted for use by the client
     * @throws NoSuchFilterException if the filter name does not exist
     */
    public ObjectTypeFilterable getObjectTypeFilterable(String formKey) throws NoSuchFilterException {
        return super.getObjectTypeFilterable(formKey);
    }

    /**
     * Returns whether the filter is of the specified type.
     *
     * @param formKey id of the column
     * @return true if the filterable is of the specified type; false otherwise
     */
    public boolean isObjectTypeFilterable(String formKey) {
        return super.isObjectTypeFilterable(formKey);
    }

    /**
     * Returns a field value filterable formatted for use by the client. It delegates the function to
     * the DO super class implementation.
     *
     * @param formKey id of the column
     * @return field value filterable formatted for use by the client
     * @throws NoSuchFilterException if the filter name does not exist
     */
    public FieldValueFilterable getFieldValueFilterable(String formKey) throws NoSuchFilterException {
        return super.getFieldValueFilterable(formKey);
    }

    /**
     * Returns whether the filter is of the specified type.
     *
     * @param formKey id of the column
     * @return true if the filterable is of the specified type; false otherwise
     */
    public boolean isFieldValueFilterable(String formKey) {
        return super.isFieldValueFilterable(formKey);
    }

    /**
     * Returns a boolean filterable formatted for use by the client. It delegates the function to
     * the DO super class implementation.
     *
     * @param formKey id of the column
     * @return boolean filterable formatted for use by the client
     * @throws NoSuchFilterException if the filter name does not exist
     */
    public BooleanFilterable getBooleanFilterable(String formKey) throws NoSuchFilterException {
        // As with the other getters, an unknown key surfaces as NoSuchFilterException from the
        // superclass.
        return super.getBooleanFilterable(formKey);
    }


    /**
     * Returns whether the filter is of the specified type.
     *
     * @param formKey id of the column
     * @return true if the filterable is of the specified type; false otherwise
     */
    public boolean isBooleanFilterable(String formKey) {
        return super.isBooleanFilterable(formKey);
    }
}
