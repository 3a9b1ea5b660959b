/*
 * Exposes the filter lookups of FilterableCollection for repository access request lists. Each of
 * its eight filter kinds (numeric, date, multiselect, search, string, object type, field value,
 * boolean) has a get method and an is method, and every one passes the filter name straight to the
 * superclass and returns its answer unchanged. The class holds no state and defines no filters of
 * its own, so what can be filtered and what each lookup returns rest wholly on
 * FilterableCollection.
 */
package com.jalvinex.sf.server.services.scm;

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
 * Declares no constructor or fields, so the implicit no-argument constructor only runs
 * FilterableCollection's.
 */
public class RepositoryAccessRequestListFilter extends FilterableCollection {

	/**
	 * @see com.jalvinex.sf.common.filter.FilterableCollection#getNumericFilterable(java.lang.String)
	 */
	public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException {
		// Nothing is caught here, so a NoSuchFilterException raised by the superclass for an
		// unknown name reaches the caller as it is.
		return super.getNumericFilterable(filterName);
	}

	/**
	 * @see com.jalvinex.sf.common.filter.FilterableCollection#isNumericFilterable(java.lang.String)
	 */
	public boolean isNumericFilterable(String filterName) {
		// Unlike getNumericFilterable, this check declares no checked exception, so callers can
		// use it to test a name before asking for the filterable.
		return super.isNumericFilterable(filterName);
	}

	/**
	 * @see com.jalvinex.sf.common.filter.FilterableCollection#getDateFilterable(java.lang.String)
	 */
	public DateFilterable getDateFilterable(String filterName) throws NoSuchFilterException {
		// The name is handed over without a null check or trimming, so how names match follows the
		// superclass's rules alone.
		return super.getDateFilterable(filterName);
	}

	/**
	 * @see com.jalvinex.sf.common.filter.FilterableCollection#isDateFilterable(java.lang.String)
	 */
	public boolean isDateFilterable(String filterName) {
		return super.isDateFilterable(filterName);
	}

	/**
	 * @see com.jalvinex.sf.common.filter.FilterableCollection#getMultiselectFilterable(java.lang.String)
	 */
	public MultiselectFilterable getMultiselectFilterable(String filterName) throws NoSuchFilterException {
		return super.getMultiselectFilterable(filterName);
	}

	/**
	 * @see com.jalvinex.sf.common.filter.FilterableCollection#isMultiselectFilterable(java.lang.String)
	 */
	public boolean isMultiselectFilterable(String filterName) {
		return super.isMultiselectFilterable(filterName);
	}

	/**
	 * @see com.jalvinex.sf.common.filter.FilterableCollection#getSearchFilterable(java.lang.String)
	 */
	public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException {
		return super.getSearchFilterable(filterName);
	}

	/**
	 * @see com.jalvinex.sf.common.filter.FilterableCollection#isSearchFilterable(java.lang.String)
	 */
	public boolean isSearchFilterable(String filterName) {
		return super.isSearchFilterable(filterName);
	}

	/**
	 * @see com.jalvinex.sf.common.filter.FilterableCollection#getStringFilterable(java.lang.String)
	 */
	public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException {
		return super.getStringFilterable(filterName);
	}

	/**
	 * @see com.jalvinex.sf.common.filter.FilterableCollection#isStringFilterable(java.lang.String)
	 */
	public boolean isStringFilterable(String filterName) {
		return super.isStringFilterable(filterName);
	}

	/**
	 * @see com.jalvinex.sf.common.filter.FilterableCollection#getObjectTypeFilterable(java.lang.String)
	 */
	public ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws NoSuchFilterException {
		// Same pass-through as the other getters; any NoSuchFilterException comes from the
		// superclass unchanged.
		return super.getObjectTypeFilterable(filterName);
	}

	/**
	 * @see com.jalvinex.sf.common.filter.FilterableCollection#isObjectTypeFilterable(java.lang.String)
	 */
	public boolean isObjectTypeFilterable(String filterName) {
		return super.isObjectTypeFilterable(filterName);
	}

	/**
	 * @see com.jalvinex.sf.common.filter.FilterableCollection#getFieldValueFilterable(java.lang.String)
	 */
	public FieldValueFilterable getFieldValueFilterable(String filterName) throws NoSuchFilterException {
		return super.getFieldValueFilterable(filterName);
	}

	/**
	 * @see com.jalvinex.sf.common.filter.FilterableCollection#isFieldValueFilterable(java.lang.String)
	 */
	public boolean isFieldValueFilterable(String filterName) {
		return super.isFieldValueFilterable(filterName);
	}

	/**
	 * @see com.jalvinex.sf.common.filter.FilterableCollection#getBooleanFilterable(java.lang.String)
	 */
	public BooleanFilterable getBooleanFilterable(String filterName) throws NoSuchFilterException {
		return super.getBooleanFilterable(filterName);
	}

	/**
	 * @see com.jalvinex.sf.common.filter.FilterableCollection#isBooleanFilterable(java.lang.String)
	 */
	public boolean isBooleanFilterable(String filterName) {
		// Last of the eight pairs; any other public method of FilterableCollection is not
		// overridden here and reaches callers through plain inheritance.
		return super.isBooleanFilterable(filterName);
	}

}
