package com.jalvinex.sf.server.services.page;

import com.jalvinex.sf.common.filter.BooleanFilterable;
import com.jalvinex.sf.common.filter.DateFilterable;
import com.jalvinex.sf.common.filter.FieldValueFilterable;
import com.jalvinex.sf.common.filter.MultiselectFilterable;
import com.jalvinex.sf.common.filter.NoSuchFilterException;
import com.jalvinex.sf.common.filter.NumericFilterable;
import com.jalvinex.sf.common.filter.ObjectTypeFilterable;
import com.jalvinex.sf.common.filter.SearchFilterable;
import com.jalvinex.sf.common.filter.StringFilterable;
import com.jalvinex.sf.server.services.core.FolderListFilter;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.PageType;

/**
 * The filter class for pages
 * 
 */
public class PageListFilter extends FolderListFilter {

	/**
	 * One shared instance. It holds no state, so sharing it across callers changes nothing.
	 */
	public static final PageFilter PAGE = new PageFilter();

	/**
	 * Describes pages as a search target. There is no single field name, the key column is "id",
	 * and the object type is the page type.
	 */
	private static class PageFilter implements SearchFilterable {

		public String getFieldName() {
			// Returns null, so callers must not assume a field name for this filterable.
			return null;
		}

		public String getPrimaryKeyName() {
			// Must match the ID alias in PageListAlias, which is also "id".
			return "id";
		}

		public ObjectType getObjectType() {
			return PageType.getType();
		}
	};

	/**
	 * @param name
	 *            The filter name
	 * @return The numeric filterable
	 * @throws NoSuchFilterException
	 *             if the filter name is invalid
	 * @see com.jalvinex.sf.server.services.core.FolderListFilter#getNumericFilterable(java.lang.String)
	 */
	public NumericFilterable getNumericFilterable(String name) throws NoSuchFilterException {
		// Every filter lookup in this class only delegates, so pages accept exactly the filter
		// names that FolderListFilter accepts. Filters specific to pages would be added to these
		// overrides.
		return super.getNumericFilterable(name);
	}

	/**
	 * @param name
	 *            The filter name
	 * @return True if the filter is found
	 * @see com.jalvinex.sf.server.services.core.FolderListFilter#isNumericFilterable(java.lang.String)
	 */
	public boolean isNumericFilterable(String name) {
		// Must agree with getNumericFilterable. A name reported here must not make the getter
		// throw NoSuchFilterException.
		return super.isNumericFilterable(name);
	}

	/**
	 * @param name
	 *            The filter name
	 * @return The date filterable
	 * @throws NoSuchFilterException
	 *             if the filter name is invalid
	 * @see com.jalvinex.sf.server.services.core.FolderListFilter#getDateFilterable(java.lang.String)
	 */
	public DateFilterable getDateFilterable(String name) throws NoSuchFilterException {
		return super.getDateFilterable(name);
	}

	/**
	 * @param name
	 *            The filter name
	 * @return True if the filter is found
	 * @see com.jalvinex.sf.server.services.core.FolderListFilter#isDateFilterable(java.lang.String)
	 */
	public boolean isDateFilterable(String name) {
		return super.isDateFilterable(name);
	}

	/**
	 * @param name
	 *            The filter name
	 * @return The multiselect filterable
	 * @throws NoSuchFilterException
	 *             if the filter name is invalid
	 * @see com.jalvinex.sf.server.services.core.FolderListFilter#getMultiselectFilterable(java.lang.String)
	 */
	public MultiselectFilterable getMultiselectFilterable(String name) throws NoSuchFilterException {
		return super.getMultiselectFilterable(name);
	}

	/**
	 * @param name
	 *            The filter name
	 * @return True if the filter is found
	 * @see com.jalvinex.sf.server.services.core.FolderListFilter#isMultiselectFilterable(java.lang.String)
	 */
	public boolean isMultiselectFilterable(String name) {
		return super.isMultiselectFilterable(name);
	}

	/**
	 * @param name
	 *            The filter name
	 * @return The search filterable
	 * @throws NoSuchFilterException
	 *             if the filter name is invalid
	 * @see com.jalvinex.sf.server.services.core.FolderListFilter#getSearchFilterable(java.lang.String)
	 */
	public SearchFilterable getSearchFilterable(String name) throws NoSuchFilterException {
		// The PAGE filterable is not returned by this lookup. Only folder search filters resolve
		// by name.
		return super.getSearchFilterable(name);
	}

	/**
	 * @param name
	 *            The filter name
	 * @return True if the filter is found
	 * @see com.jalvinex.sf.server.services.core.FolderListFilter#isSearchFilterable(java.lang.String)
	 */
	public boolean isSearchFilterable(String name) {
		return super.isSearchFilterable(name);
	}

	/**
	 * @param name
	 *            The filter name
	 * @return The string filterable
	 * @throws NoSuchFilterException
	 *             if the filter name is invalid
	 * @see com.jalvinex.sf.server.services.core.FolderListFilter#getStringFilterable(java.lang.String)
	 */
	public StringFilterable getStringFilterable(String name) throws NoSuchFilterException {
		return super.getStringFilterable(name);
	}

	/**
	 * @param name
	 *            The filter name
	 * @return True if the filter is found
	 * @see com.jalvinex.sf.server.services.core.FolderListFilter#isStringFilterable(java.lang.String)
	 */
	public boolean isStringFilterable(String name) {
		return super.isStringFilterable(name);
	}

	/**
	 * @param name
	 *            The filter name
	 * @return The object type filterable
	 * @throws NoSuchFilterException
	 *             if the filter name is invalid
	 * @see com.jalvinex.sf.server.services.core.FolderListFilter#getObjectTypeFilterable(java.lang.String)
	 */
	public ObjectTypeFilterable getObjectTypeFilterable(String name) throws NoSuchFilterException {
		return super.getObjectTypeFilterable(name);
	}

	/**
	 * @param name
	 *            The filter name
	 * @return True if the filter is found
	 * @see com.jalvinex.sf.server.services.core.FolderListFilter#isObjectTypeFilterable(java.lang.String)
	 */
	public boolean isObjectTypeFilterable(String name) {
		return super.isObjectTypeFilterable(name);
	}

	/**
	 * @param name
	 *            The filter name
	 * @return The field value filterable
	 * @throws NoSuchFilterException
	 *             if the filter name is invalid
	 * @see com.jalvinex.sf.server.services.core.FolderListFilter#getFieldValueFilterable(java.lang.String)
	 */
	public FieldValueFilterable getFieldValueFilterable(String name) throws NoSuchFilterException {
		return super.getFieldValueFilterable(name);
	}

	/**
	 * @param name
	 *            The filter name
	 * @return True if the filter is found
	 * @see com.jalvinex.sf.server.services.core.FolderListFilter#isFieldValueFilterable(java.lang.String)
	 */
	public boolean isFieldValueFilterable(String name) {
		return super.isFieldValueFilterable(name);
	}

	/**
	 * @param name
	 *            The filter name
	 * @return The boolean filterable
	 * @throws NoSuchFilterException
	 *             if the filter name is invalid
	 * @see com.jalvinex.sf.server.services.core.FolderListFilter#getBooleanFilterable(java.lang.String)
	 */
	public BooleanFilterable getBooleanFilterable(String name) throws NoSuchFilterException {
		// Visible and freeform are not added as boolean filters here, so filtering on them depends
		// on what the folder filter supports.
		return super.getBooleanFilterable(name);
	}

	/**
	 * @param name
	 *            The filter name
	 * @return True if the filter is found
	 * @see com.jalvinex.sf.server.services.core.FolderListFilter#isBooleanFilterable(java.lang.String)
	 */
	public boolean isBooleanFilterable(String name) {
		return super.isBooleanFilterable(name);
	}

}
