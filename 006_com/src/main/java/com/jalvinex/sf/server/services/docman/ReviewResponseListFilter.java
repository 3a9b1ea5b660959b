/*
 * Describes filtering for review-response lists by extending FilterableCollection without adding
 * any filter of its own. Each of the paired is...Filterable and get...Filterable methods passes
 * the field name straight to the base class, so every answer, and any NoSuchFilterException, comes
 * from there.
 */
package com.jalvinex.sf.server.services.docman;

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

public class ReviewResponseListFilter extends FilterableCollection {


    /**
     * No review-response column is claimed as numeric or date here; both lookups rest wholly on
     * the base class.
     */
    public NumericFilterable getNumericFilterable(String fieldName) throws NoSuchFilterException {

        return super.getNumericFilterable(fieldName);
    }

    public boolean isNumericFilterable(String fieldName) {

        return super.isNumericFilterable(fieldName);
    }

    public DateFilterable getDateFilterable(String fieldName) throws NoSuchFilterException {

        return super.getDateFilterable(fieldName);
    }

    public boolean isDateFilterable(String fieldName) {

        return super.isDateFilterable(fieldName);
    }

    public MultiselectFilterable getMultiselectFilterable(String fieldName) throws NoSuchFilterException {

        return super.getMultiselectFilterable(fieldName);
    }

    public boolean isMultiselectFilterable(String fieldName) {

        return super.isMultiselectFilterable(fieldName);
    }

    public SearchFilterable getSearchFilterable(String fieldName) throws NoSuchFilterException {

        return super.getSearchFilterable(fieldName);
    }

    public boolean isSearchFilterable(String fieldName) {

        return super.isSearchFilterable(fieldName);
    }

    /**
     * Unlike OutstandingReviewListFilter, no string field names are matched here, so "comment" or
     * "createdBy" is string-filterable only if the base class says so.
     */
    public StringFilterable getStringFilterable(String fieldName) throws NoSuchFilterException {

        return super.getStringFilterable(fieldName);
    }

    public boolean isStringFilterable(String fieldName) {

        // Defers to the same base logic as getStringFilterable, so the two answers agree.
        return super.isStringFilterable(fieldName);
    }

    public ObjectTypeFilterable getObjectTypeFilterable(String fieldName) throws NoSuchFilterException {

        return super.getObjectTypeFilterable(fieldName);
    }

    public boolean isObjectTypeFilterable(String fieldName) {

        return super.isObjectTypeFilterable(fieldName);
    }

    public FieldValueFilterable getFieldValueFilterable(String fieldName) throws NoSuchFilterException {

        return super.getFieldValueFilterable(fieldName);
    }

    public boolean isFieldValueFilterable(String fieldName) {

        return super.isFieldValueFilterable(fieldName);
    }

    /**
     * Boolean lookups likewise add nothing; a field-specific filter would need a name check before
     * the super call in both the is and the get method.
     */
    public BooleanFilterable getBooleanFilterable(String fieldName) throws NoSuchFilterException {

        return super.getBooleanFilterable(fieldName);
    }

    public boolean isBooleanFilterable(String fieldName) {

        return super.isBooleanFilterable(fieldName);
    }


}
