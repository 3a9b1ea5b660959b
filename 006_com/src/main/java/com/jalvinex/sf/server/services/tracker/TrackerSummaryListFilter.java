/*
 * Exposes a filter collection for tracker summary lists by re-declaring, as public methods, the
 * lookups it inherits from FilterableCollection, each forwarding unchanged to the superclass. The
 * methods come in pairs per filter kind: a get-method that returns the filterable for a property
 * name and declares NoSuchFilterException, and an is-method that reports whether that property
 * supports the kind, so a caller can test first.
 */
package com.jalvinex.sf.server.services.tracker;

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
 * Adds no state and no logic; which properties are filterable, and of what kind, is decided by
 * FilterableCollection.
 */
public class TrackerSummaryListFilter extends FilterableCollection {

	// Default constructor

	public TrackerSummaryListFilter() {
		// Performs no setup beyond the superclass constructor.
		super();
	}

	/**
	 * Declares NoSuchFilterException, so callers that cannot handle it should ask
	 * isNumericFilterable with the same property name first.
	 */
	public NumericFilterable getNumericFilterable(String propertyName)
			throws NoSuchFilterException {
		return super.getNumericFilterable(propertyName);
	}

	public boolean isNumericFilterable(String propertyName) {
		return super.isNumericFilterable(propertyName);
	}

	public DateFilterable getDateFilterable(String propertyName)
			throws NoSuchFilterException {
		return super.getDateFilterable(propertyName);
	}

	public boolean isDateFilterable(String propertyName) {
		return super.isDateFilterable(propertyName);
	}

	public MultiselectFilterable getMultiselectFilterable(String propertyName)
			throws NoSuchFilterException {
		return super.getMultiselectFilterable(propertyName);
	}

	public boolean isMultiselectFilterable(String propertyName) {
		return super.isMultiselectFilterable(propertyName);
	}

	public SearchFilterable getSearchFilterable(String propertyName)
			throws NoSuchFilterException {
		return super.getSearchFilterable(propertyName);
	}

	public boolean isSearchFilterable(String propertyName) {
		return super.isSearchFilterable(propertyName);
	}

	public StringFilterable getStringFilterable(String propertyName)
			throws NoSuchFilterException {
		return super.getStringFilterable(propertyName);
	}

	public boolean isStringFilterable(String propertyName) {
		return super.isStringFilterable(propertyName);
	}

	public ObjectTypeFilterable getObjectTypeFilterable(String propertyName)
			throws NoSuchFilterException {
		return super.getObjectTypeFilterable(propertyName);
	}

	public boolean isObjectTypeFilterable(String propertyName) {
		return super.isObjectTypeFilterable(propertyName);
	}

	public FieldValueFilterable getFieldValueFilterable(String propertyName)
			throws NoSuchFilterException {
		return super.getFieldValueFilterable(propertyName);
	}

	public boolean isFieldValueFilterable(String propertyName) {
		return super.isFieldValueFilterable(propertyName);
	}

	public BooleanFilterable getBooleanFilterable(String propertyName)
			throws NoSuchFilterException {
		return super.getBooleanFilterable(propertyName);
	}

	/**
	 * Like the other is-methods, declares no checked exception, which makes it the guard to call
	 * before getBooleanFilterable.
	 */
	public boolean isBooleanFilterable(String propertyName) {
		return super.isBooleanFilterable(propertyName);
	}

}
