package com.jalvinex.sf.server.services.taskmgr;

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
 * Filterable collection for overdue task alert lists. Every accessor here passes straight to
 * FilterableCollection with the same argument, so lookup, failure and type rules are entirely the
 * superclass's.
 */
public class OverdueTaskAlertListFilter extends FilterableCollection {

    /**
     * The constructor adds no state beyond the superclass defaults.
     */
    public OverdueTaskAlertListFilter() { }

    /**
     * Returns the numeric Filterable specified by filter.
     *
     * @param   filterName the name of the requested Filterable
     * @return  the numeric Filterable
     * @exception   NoSuchFilterException
     *                  if a filterable associated with filter doesn't exist
     *                  or is the wrong type
     */
    public NumericFilterable getNumericFilterable(String filterName)
        throws NoSuchFilterException
    {
        // Each getX here throws NoSuchFilterException for an unknown name or a filterable of
        // another kind. The matching isX lets callers test first instead of catching.
        return(super.getNumericFilterable(filterName));
    }

    /**
     * Returns true if the Filterable is a NumericFilterable.
     *
     * @param   filterName the name of the requested Filterable
     * @return  true if the filter implements the NumericFilterable interface
     */
    public boolean isNumericFilterable(String filterName)
    {
        return(super.isNumericFilterable(filterName));
    }

    /**
     * Returns the datefield-like Filterable specified by filter.
     *
     * @param   filterName the name of the requested Filterable
     * @return  the datefield-like Filterable
     * @exception   NoSuchFilterException
     *                  if a filterable associated with filter doesn't exist
     *                  or is the wrong type
     */
    public DateFilterable getDateFilterable(String filterName)
        throws NoSuchFilterException
    {
        return(super.getDateFilterable(filterName));
    }

    /**
     * Returns true if the Filterable is a DateFilterable.
     *
     * @param   filterName the name of the requested Filterable
     * @return  true if the filter implements the DateFilterable interface
     */
    public boolean isDateFilterable(String filterName)
    {
        // Date, numeric and string filterables are separate kinds. A name registered as one kind
        // fails the other kinds' checks.
        return(super.isDateFilterable(filterName));
    }

    /**
     * Returns the singleselect or multiselect filter specified by filter.
     *
     * @param   filterName the name of the requested Filterable
     * @return  the multiselect Filterable
     * @exception   NoSuchFilterException
     *                  if a filterable associated with filter doesn't exist
     *                  or is the wrong type
     */
    public MultiselectFilterable getMultiselectFilterable(String filterName)
        throws NoSuchFilterException
    {
        // This covers both single-select and multiselect filters under one kind.
        return(super.getMultiselectFilterable(filterName));
    }

    /**
     * Returns true if the Filterable is a MultiselectFilterable.
     *
     * @param   filterName the name of the requested Filterable
     * @return  true if the filter implements the MultiselectFilterable interface
     */
    public boolean isMultiselectFilterable(String filterName)
    {
        return(super.isMultiselectFilterable(filterName));
    }

    /**
     * Returns the search text specified by filter.
     *
     * @param   filterName the name of the requested Filterable
     * @return  the SearchFilterable Filterable
     * @exception   NoSuchFilterException
     *                  if a filterable associated with filter doesn't exist
     *                  or is the wrong type
     */
    public SearchFilterable getSearchFilterable(String filterName)
        throws NoSuchFilterException
    {
        // This returns the search filterable for the name. It is separate from the string
        // filterable of the same name, if any.
        return(super.getSearchFilterable(filterName));
    }

    /**
     * Returns true if the Filterable is a SearchFilterable.
     *
     * @param   filterName the name of the requested Filterable
     * @return  true if the filter implements the SearchFilterable interface
     */
    public boolean isSearchFilterable(String filterName)
    {
        return(super.isSearchFilterable(filterName));
    }

    /**
     * Returns the textfield-like Filterable specified by filter.
     *
     * @param   filterName the name of the requested Filterable
     * @return  the textfield-like Filterable
     * @exception   NoSuchFilterException
     *                  if a filterable associated with filter doesn't exist
     *                  or is the wrong type
     */
    public StringFilterable getStringFilterable(String filterName)
        throws NoSuchFilterException
    {
        return(super.getStringFilterable(filterName));
    }

    /**
     * Returns true if the Filterable is a StringFilterable.
     *
     * @param   filterName the name of the requested Filterable
     * @return  true if the filter implements the StringFilterable interface
     */
    public boolean isStringFilterable(String filterName)
    {
        return(super.isStringFilterable(filterName));
    }

    /**
     * Returns the ObjectTypeFilterable specified by filter.
     *
     * @param   filterName the name of the requested Filterable
     * @return  the ObjectTypeFilterable Filterable
     * @exception   NoSuchFilterException
     *                  if a filterable associated with filter doesn't exist
     *                  or is the wrong type
     */
    public ObjectTypeFilterable getObjectTypeFilterable(String filterName)
        throws NoSuchFilterException
    {
        return(super.getObjectTypeFilterable(filterName));
    }

    /**
     * Returns true if the Filterable is a ObjectTypeFilterable.
     *
     * @param   filterName the name of the requested Filterable
     * @return  true if the filter implements the ObjectTypeFilterable interface
     */
    public boolean isObjectTypeFilterable(String filterName)
    {
        return(super.isObjectTypeFilterable(filterName));
    }

    /**
     * Returns the FieldValueFilterable specified by filter.
     *
     * @param   filterName the name of the requested Filterable
     * @return  the FieldValueFilterable Filterable
     * @exception   NoSuchFilterException
     *                  if a filterable associated with filter doesn't exist
     *                  or is the wrong type
     */
    public FieldValueFilterable getFieldValueFilterable(String filterName)
        throws NoSuchFilterException
    {
        return(super.getFieldValueFilterable(filterName));
    }

    /**
     * Returns true if the Filterable is a FieldValueFilterable.
     *
     * @param   filterName the name of the requested Filterable
     * @return  true if the filter implements the FieldValueFilterable interface
     */
    public boolean isFieldValueFilterable(String filterName)
    {
        return(super.isFieldValueFilterable(filterName));
    }

    /**
     * Returns the boolean Filterable specified by filter.
     *
     * @param   filterName the name of the requested Filterable
     * @return  the boolean Filterable
     * @exception   NoSuchFilterException
     *                  if a filterable associated with filter doesn't exist
     *                  or is the wrong type
     */
    public BooleanFilterable getBooleanFilterable(String filterName)
        throws NoSuchFilterException
    {
        return(super.getBooleanFilterable(filterName));
    }

    /**
     * Returns true if the Filterable is a BooleanFilterable.
     *
     * @param   filterName the name of the requested Filterable
     * @return  true if the filter implements the BooleanFilterable interface
     */
    public boolean isBooleanFilterable(String filterName)
    {
        // These overrides keep the superclass behaviour. Changing one changes only this
        // collection.
        return(super.isBooleanFilterable(filterName));
    }


}
