/*
 * Filter lookup for version information lists. It declares no filters of its own: every get and is
 * method hands the name straight to FilterableCollection and returns its answer unchanged. Which
 * names this list can be filtered on, and what happens for an unknown name, is therefore decided
 * wholly by the superclass. Adding a filter means declaring a filterable singleton and matching
 * its name in both the get and the is method, as the user request filter does.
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

public class VersionInformationListFilter extends FilterableCollection {

    public VersionInformationListFilter() {
        super();
    }

    /**
     * Delegates directly. Any NoSuchFilterException comes from the superclass.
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
     * No date filter is declared here, unlike the user request filter. A name such as
     * "lastModifiedDate" resolves only if the superclass knows it.
     */
    public DateFilterable getDateFilterable(String filterName) throws NoSuchFilterException {
        DateFilterable df = null;

        df = super.getDateFilterable(filterName);

        return df;
    }

    /**
     * Whatever the superclass answers is returned unchanged, so this stays consistent with
     * getDateFilterable above.
     */
    public boolean isDateFilterable(String filterName) {
        boolean df = false;

        df = super.isDateFilterable(filterName);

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
     * String lookups also fall through completely. The list's "id" column is not mapped to any
     * string filter here.
     */
    public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException {
        StringFilterable sf = null;

        sf = super.getStringFilterable(filterName);

        return sf;
    }

    /**
     * Must stay in step with getStringFilterable if either gains its own branches.
     */
    public boolean isStringFilterable(String filterName) {
        boolean sf = false;

        sf = super.isStringFilterable(filterName);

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
     * Boolean lookups delegate as well, so the "isFolder" column has no filter declared in this
     * class.
     */
    public BooleanFilterable getBooleanFilterable(String filterName)
            throws NoSuchFilterException{
        BooleanFilterable bf = null;

        bf = super.getBooleanFilterable(filterName);

        return bf;
    }

    /**
     * This is the last pass-through. The local variable only carries the superclass result.
     */
    public boolean isBooleanFilterable(String filterName) {
        boolean bf = false;

        bf = super.isBooleanFilterable(filterName);

        return bf;
    }

}
