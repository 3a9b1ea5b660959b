/*
 * Gives chart lists their own filter class built on FilterableCollection. For each of eight filter
 * kinds it overrides a pair of methods. The get method takes a filter name and may throw
 * NoSuchFilterException, and the is method takes a column name and returns a boolean. Every
 * override passes its argument straight to the superclass, so all matching and error rules come
 * from FilterableCollection.
 */
package com.jalvinex.sf.server.services.page;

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

public class PageComponentChartListFilter extends FilterableCollection {

	/**
	 * The name is passed on unchanged. Whether an unknown name throws NoSuchFilterException is
	 * decided by the superclass, and the same holds for every get method below.
	 */
	public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException {
		return super.getNumericFilterable(filterName);
	}

	/**
	 * Unlike the get methods, the is methods take a column name and declare no exception; the
	 * result is whatever the superclass returns for that column.
	 */
	public boolean isNumericFilterable(String columnName) {
		return super.isNumericFilterable(columnName);
	};

	public DateFilterable getDateFilterable(String filterName) throws NoSuchFilterException {
		return super.getDateFilterable(filterName);
	}

	public boolean isDateFilterable(String columnName) {
		return super.isDateFilterable(columnName);
	};

	public MultiselectFilterable getMultiselectFilterable(String filterName) throws NoSuchFilterException {
		return super.getMultiselectFilterable(filterName);
	}

	public boolean isMultiselectFilterable(String columnName) {
		return super.isMultiselectFilterable(columnName);
	};

	public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException {
		return super.getSearchFilterable(filterName);
	}

	public boolean isSearchFilterable(String columnName) {
		return super.isSearchFilterable(columnName);
	};

	public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException {
		return super.getStringFilterable(filterName);
	}

	public boolean isStringFilterable(String columnName) {
		return super.isStringFilterable(columnName);
	};

	public ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws NoSuchFilterException {
		return super.getObjectTypeFilterable(filterName);
	}

	public boolean isObjectTypeFilterable(String columnName) {
		return super.isObjectTypeFilterable(columnName);
	};

	public FieldValueFilterable getFieldValueFilterable(String filterName) throws NoSuchFilterException {
		return super.getFieldValueFilterable(filterName);
	}

	public boolean isFieldValueFilterable(String columnName) {
		return super.isFieldValueFilterable(columnName);
	};

	public BooleanFilterable getBooleanFilterable(String filterName) throws NoSuchFilterException {
		return super.getBooleanFilterable(filterName);
	}

	public boolean isBooleanFilterable(String columnName) {
		return super.isBooleanFilterable(columnName);
	};
}
