/*
 * Exposes a per-kind lookup for column filters. Each kind has a getter that returns the typed
 * filter for a name, and an is-check that answers whether that name holds that kind. Every
 * override passes its name straight to the FilterableCollection version, so results and any
 * NoSuchFilterException come from the parent and no state lives here.
 */
package com.jalvinex.sf.server.services.attachment;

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
 * Holds the filters used on the columns of an attachment list.
 * <p/>
 * Each filter value is identified by its kind (string, numeric, etc.), so
 * there are a number of specialized XXX filterable functions, where XXX can
 * be a string, numeric, etc. They all delegate to the FilterableCollection
 * base class.
 */
public class AttachmentListFilter extends FilterableCollection {

    /**
     * Numeric lookup. Like every getter here, it declares NoSuchFilterException, while its
     * is-check partner below only returns a boolean for the same name.
     */
    @Override
	public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException {
        // The explicit super call matters: a bare call of the same name would reach this override
        // again and recurse until the stack overflows.
        return super.getNumericFilterable(filterName);
    }

    @Override
    public boolean isNumericFilterable(String filterName) {
        return super.isNumericFilterable(filterName);
    }

    /**
     * Date lookup, paired with isDateFilterable on the same filter name.
     */
    @Override
	public DateFilterable getDateFilterable(String filterName) throws NoSuchFilterException {
        return super.getDateFilterable(filterName);
    }

    @Override
    public boolean isDateFilterable(String filterName) {
        return super.isDateFilterable(filterName);
    }

    /**
     * Multiselect lookup. The name is passed on unchanged, with no trimming or case folding here.
     */
    @Override
	public MultiselectFilterable getMultiselectFilterable(String filterName) throws NoSuchFilterException {
        return super.getMultiselectFilterable(filterName);
    }

    @Override
    public boolean isMultiselectFilterable(String filterName) {
        return super.isMultiselectFilterable(filterName);
    }

    @Override
	public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException {
        return super.getSearchFilterable(filterName);
    }

    @Override
    public boolean isSearchFilterable(String filterName) {
        return super.isSearchFilterable(filterName);
    }

    @Override
	public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException {
        return super.getStringFilterable(filterName);
    }

    @Override
    public boolean isStringFilterable(String filterName) {
        return super.isStringFilterable(filterName);
    }

    /**
     * Object-type lookup, following the same pass-through pattern as the numeric pair above.
     */
    @Override
	public ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws NoSuchFilterException {
        return super.getObjectTypeFilterable(filterName);
    }

    @Override
    public boolean isObjectTypeFilterable(String filterName) {
        return super.isObjectTypeFilterable(filterName);
    }

    @Override
	public FieldValueFilterable getFieldValueFilterable(String filterName) throws NoSuchFilterException {
        return super.getFieldValueFilterable(filterName);
    }

    @Override
    public boolean isFieldValueFilterable(String filterName) {
        return super.isFieldValueFilterable(filterName);
    }

    /**
     * Boolean lookup, the last of the eight kinds. A new kind would follow the same getter and
     * is-check pair.
     */
    @Override
	public BooleanFilterable getBooleanFilterable(String filterName) throws NoSuchFilterException {
        return super.getBooleanFilterable(filterName);
    }

    @Override
    public boolean isBooleanFilterable(String filterName) {
        return super.isBooleanFilterable(filterName);
    }

} // End of class AttachmentListFilter
