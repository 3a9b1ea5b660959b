package com.jalvinex.sf.server.services.search;

/**
 * Exposes the FilterableCollection lookups for search-or-filter lists without matching any name
 * itself. Every answer, including the outcome for an unknown or null name, is the base class's. To
 * make a field filterable here, test its name before the super call in both the get method and the
 * is method of that kind, as ArtifactStatisticListFilter does. The two must name the same fields.
 */
public class SearchOrFilterListFilter extends com.jalvinex.sf.common.filter.FilterableCollection {

    /**
     * Public accessor for NumericFilterable. If the specified Filterable, with the specified name, is not available,
     * null will be returned.
     *
     * @param filterName the alias name of the Filterable object.
     * @return A NumericFilterable instance representing the requested Filterable object, or null if not available.
     * @throws com.jalvinex.sf.common.filter.NoSuchFilterException
     *
     */
    public com.jalvinex.sf.common.filter.NumericFilterable getNumericFilterable(String filterName) throws com.jalvinex.sf.common.filter.NoSuchFilterException {
        // No numeric field is matched here; the result is whatever the base class gives for
        // filterName.
        return super.getNumericFilterable(filterName);
    }

    /**
     * Public query method to retrieve information about the provided Filterable object.
     *
     * @param filterName the field name associated with the filterable
     * @return boolean whether or not the specified filterable exists for this object type.
     */
    public boolean isNumericFilterable(String filterName) {
        // Answers for the same names as getNumericFilterable, since both defer wholly to the base
        // class.
        return super.isNumericFilterable(filterName);
    }

    /**
     * Public accessor for DateFilterable. If the specified Filterable, with the specified name, is not available,
     * null will be returned.
     *
     * @param filterName the alias name of the Filterable object.
     * @return A DateFilterable instance representing the requested Filterable object, or null if not available.
     * @throws com.jalvinex.sf.common.filter.NoSuchFilterException
     *
     */
    public com.jalvinex.sf.common.filter.DateFilterable getDateFilterable(String filterName) throws com.jalvinex.sf.common.filter.NoSuchFilterException {
        // No date field is matched here; the base class decides.
        return super.getDateFilterable(filterName);
    }

    /**
     * Public query method to retrieve information about the provided Filterable object.
     *
     * @param filterName the field name associated with the filterable
     * @return boolean whether or not the specified filterable exists for this object type.
     */
    public boolean isDateFilterable(String filterName) {
        // Kept in step with getDateFilterable.
        return super.isDateFilterable(filterName);
    }

    /**
     * Public accessor for MultiselectFilterable. If the specified Filterable, with the specified name, is not
     * available, null will be returned.
     *
     * @param filterName the alias name of the Filterable object.
     * @return A MultiselectFilterable instance representing the requested Filterable object, or null if not available.
     * @throws com.jalvinex.sf.common.filter.NoSuchFilterException
     *
     */
    public com.jalvinex.sf.common.filter.MultiselectFilterable getMultiselectFilterable(String filterName) throws com.jalvinex.sf.common.filter.NoSuchFilterException {
        // No multiselect field is matched here; the base class decides.
        return super.getMultiselectFilterable(filterName);
    }

    /**
     * Public query method to retrieve information about the provided Filterable object.
     *
     * @param filterName the field name associated with the filterable
     * @return boolean whether or not the specified filterable exists for this object type.
     */
    public boolean isMultiselectFilterable(String filterName) {
        // Kept in step with getMultiselectFilterable.
        return super.isMultiselectFilterable(filterName);
    }

    /**
     * Public accessor for SearchFilterable. If the specified Filterable, with the specified name, is not available,
     * null will be returned.
     *
     * @param filterName the alias name of the Filterable object.
     * @return A SearchFilterable instance representing the requested Filterable object, or null if not available.
     * @throws com.jalvinex.sf.common.filter.NoSuchFilterException
     *
     */
    public com.jalvinex.sf.common.filter.SearchFilterable getSearchFilterable(String filterName) throws com.jalvinex.sf.common.filter.NoSuchFilterException {
        // No search field is matched here; the base class decides.
        return super.getSearchFilterable(filterName);
    }

    /**
     * Public query method to retrieve information about the provided Filterable object.
     *
     * @param filterName the field name associated with the filterable
     * @return boolean whether or not the specified filterable exists for this object type.
     */
    public boolean isSearchFilterable(String filterName) {
        // Kept in step with getSearchFilterable.
        return super.isSearchFilterable(filterName);
    }

    /**
     * Public accessor for StringFilterable. If the specified Filterable, with the specified name, is not available,
     * null will be returned.
     *
     * @param filterName the alias name of the Filterable object.
     * @return A StringFilterable instance representing the requested Filterable object, or null if not available.
     * @throws com.jalvinex.sf.common.filter.NoSuchFilterException
     *
     */
    public com.jalvinex.sf.common.filter.StringFilterable getStringFilterable(String filterName) throws com.jalvinex.sf.common.filter.NoSuchFilterException {
        // No string field is matched here; the base class decides.
        return super.getStringFilterable(filterName);
    }

    /**
     * Public query method to retrieve information about the provided Filterable object.
     *
     * @param filterName the field name associated with the filterable
     * @return boolean whether or not the specified filterable exists for this object type.
     */
    public boolean isStringFilterable(String filterName) {
        // Kept in step with getStringFilterable.
        return super.isStringFilterable(filterName);
    }

    /**
     * Public accessor for ObjectTypeFilterable. If the specified Filterable, with the specified name, is not available,
     * null will be returned.
     *
     * @param filterName the alias name of the Filterable object.
     * @return A ObjectTypeFilterable instance representing the requested Filterable object, or null if not available.
     * @throws com.jalvinex.sf.common.filter.NoSuchFilterException
     *
     */
    public com.jalvinex.sf.common.filter.ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws com.jalvinex.sf.common.filter.NoSuchFilterException {
        // No object-type field is matched here; the base class decides.
        return super.getObjectTypeFilterable(filterName);
    }

    /**
     * Public query method to retrieve information about the provided Filterable object.
     *
     * @param filterName the field name associated with the filterable
     * @return boolean whether or not the specified filterable exists for this object type.
     */
    public boolean isObjectTypeFilterable(String filterName) {
        // Kept in step with getObjectTypeFilterable.
        return super.isObjectTypeFilterable(filterName);
    }

    /**
     * Public accessor for FieldValueFilterable. If the specified Filterable, with the specified name, is not available,
     * null will be returned.
     *
     * @param filterName the alias name of the Filterable object.
     * @return A FieldValueFilterable instance representing the requested Filterable object, or null if not available.
     * @throws com.jalvinex.sf.common.filter.NoSuchFilterException
     *
     */
    public com.jalvinex.sf.common.filter.FieldValueFilterable getFieldValueFilterable(String filterName) throws com.jalvinex.sf.common.filter.NoSuchFilterException {
        // No field-value field is matched here; the base class decides.
        return super.getFieldValueFilterable(filterName);
    }

    /**
     * Public query method to retrieve information about the provided Filterable object.
     *
     * @param filterName the field name associated with the filterable
     * @return boolean whether or not the specified filterable exists for this object type.
     */
    public boolean isFieldValueFilterable(String filterName) {
        // Kept in step with getFieldValueFilterable.
        return super.isFieldValueFilterable(filterName);
    }

    /**
     * Public accessor for BooleanFilterable. If the specified Filterable, with the specified name, is not available,
     * null will be returned.
     *
     * @param filterName the alias name of the Filterable object.
     * @return A BooleanFilterable instance representing the requested Filterable object, or null if not available.
     * @throws com.jalvinex.sf.common.filter.NoSuchFilterException
     *
     */
    public com.jalvinex.sf.common.filter.BooleanFilterable getBooleanFilterable(String filterName) throws com.jalvinex.sf.common.filter.NoSuchFilterException {
        // No boolean field is matched here; the base class decides.
        return super.getBooleanFilterable(filterName);
    }

    /**
     * Public query method to retrieve information about the provided Filterable object.
     *
     * @param filterName the field name associated with the filterable
     * @return boolean whether or not the specified filterable exists for this object type.
     */
    public boolean isBooleanFilterable(String filterName) {
        // Kept in step with getBooleanFilterable.
        return super.isBooleanFilterable(filterName);
    }
}
