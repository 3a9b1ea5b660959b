/*
 * Exposes the filterable lookups of FilterableCollection for the site statistics list as public
 * methods. Each one passes its name argument straight to the parent and returns the parent's
 * result unchanged. Each filter kind comes as a pair: an is-method returning a boolean and a
 * get-method returning the typed filterable, both taking the same name.
 */
package com.jalvinex.sf.server.services.statistics;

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

public class SiteStatisticListFilter extends FilterableCollection {
    /**
     * Adds no state or checks of its own, and any NoSuchFilterException from the parent passes
     * through unchanged.
     */
    public NumericFilterable getNumericFilterable(String name) throws NoSuchFilterException {
        return super.getNumericFilterable(name);
    }

    /**
     * The boolean answer comes entirely from the parent for the given name.
     */
    public boolean isNumericFilterable(String filterableName) {
        return super.isNumericFilterable(filterableName);
    }

    /**
     * Date lookups follow the same forwarding rule as the numeric pair above.
     */
    public DateFilterable getDateFilterable(String name) throws NoSuchFilterException {
        return super.getDateFilterable(name);
    }

    public boolean isDateFilterable(String filterableName) {
        return super.isDateFilterable(filterableName);
    }

    public MultiselectFilterable getMultiselectFilterable(String name) throws NoSuchFilterException {
        return super.getMultiselectFilterable(name);
    }

    public boolean isMultiselectFilterable(String filterableName) {
        return super.isMultiselectFilterable(filterableName);
    }

    /**
     * Search, string and object-type lookups below also forward without change.
     */
    public SearchFilterable getSearchFilterable(String name) throws NoSuchFilterException {
        return super.getSearchFilterable(name);
    }

    public boolean isSearchFilterable(String filterableName) {
        return super.isSearchFilterable(filterableName);
    }

    public StringFilterable getStringFilterable(String name) throws NoSuchFilterException {
        return super.getStringFilterable(name);
    }

    public boolean isStringFilterable(String filterableName) {
        return super.isStringFilterable(filterableName);
    }

    public ObjectTypeFilterable getObjectTypeFilterable(String name) throws NoSuchFilterException {
        return super.getObjectTypeFilterable(name);
    }

    public boolean isObjectTypeFilterable(String filterableName) {
        return super.isObjectTypeFilterable(filterableName);
    }

    /**
     * Field-value lookups forward the name unchanged as well.
     */
    public FieldValueFilterable getFieldValueFilterable(String name) throws NoSuchFilterException {
        return super.getFieldValueFilterable(name);
    }

    public boolean isFieldValueFilterable(String filterableName) {
        return super.isFieldValueFilterable(filterableName);
    }

    /**
     * The boolean pair ends the list. Like every method here, its behaviour is decided in
     * FilterableCollection.
     */
    public BooleanFilterable getBooleanFilterable(String name) throws NoSuchFilterException {
        return super.getBooleanFilterable(name);
    }

    public boolean isBooleanFilterable(String filterableName) {
        return super.isBooleanFilterable(filterableName);
    }
}
