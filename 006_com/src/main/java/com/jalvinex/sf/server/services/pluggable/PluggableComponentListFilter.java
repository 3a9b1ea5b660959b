/*
 * Describes which fields a pluggable component query may be filtered on. It extends
 * FilterableCollection and adds one string filter on the "id" field, returned by
 * getStringFilterable and reported by isStringFilterable; every other lookup passes unchanged to
 * the superclass. A second static filterable describes a search over the pluggable component
 * object type, with "id" as its primary key name.
 */
package com.jalvinex.sf.server.services.pluggable;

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
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.PluggableComponentType;

/**
 * Query filter for PluggableComponents.
 */
public class PluggableComponentListFilter extends FilterableCollection {
	/**
	 * Single shared instance, handed out by getStringFilterable whenever the filter name is "id".
	 */
	public static final IdFilter ID = new IdFilter();
	
	/**
	 * Holds no state, so one instance can serve every query.
	 */
	private static class IdFilter implements StringFilterable {
		
		public String getFieldName() {
			return "id";
		}
		
		/**
		 * Builds a new array on each call, so a caller that alters the returned codes does not
		 * change what later callers receive.
		 */
		public int[] getStringFilterOperations() {
            // Supported string filter operation codes
            return new int[]{2, 3, 1, 6};
        }

	}
	
	/**
	 * Public shared instance describing a search filter over pluggable components.
	 */
	public static final PluggableComponentFilter PLUGGABLE_COMPONENT =
			new PluggableComponentFilter();
	
	private static class PluggableComponentFilter implements SearchFilterable {
		
		/**
		 * Has no field name of its own; it is described only through the primary key name and
		 * object type below.
		 */
		public String getFieldName() {
			return null;
		}
		
		public String getPrimaryKeyName() {
			return "id";      
		}
		
		/**
		 * Resolved through PluggableComponentType on each call rather than held in a field.
		 */
		public ObjectType getObjectType() {
			return PluggableComponentType.getType();
		}
		
	}
    
    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getNumericFilterable(java.lang.String)
     */
    public NumericFilterable getNumericFilterable(String filterName)
            throws NoSuchFilterException {
        // Like every other override in this class except the string pair, this passes straight to
        // the superclass, so numeric filters come wholly from FilterableCollection.
        return super.getNumericFilterable(filterName);
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isNumericFilterable(java.lang.String)
     */
    public boolean isNumericFilterable(String filterName) {
        return super.isNumericFilterable(filterName);
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getDateFilterable(java.lang.String)
     */
    public DateFilterable getDateFilterable(String filterName)
            throws NoSuchFilterException {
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
    public MultiselectFilterable getMultiselectFilterable(String filterName)
            throws NoSuchFilterException {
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
    public SearchFilterable getSearchFilterable(String filterName)
            throws NoSuchFilterException {
        // The PLUGGABLE_COMPONENT constant is not consulted here; the answer comes only from the
        // superclass.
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
    public StringFilterable getStringFilterable(String filterName)
            throws NoSuchFilterException {
        // The literal is on the left, so a null filterName does not match and goes to the
        // superclass instead of throwing. The match is case-sensitive, so "ID" also goes to the
        // superclass.
        if ("id".equals(filterName))
            return ID;
        return super.getStringFilterable(filterName);
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isStringFilterable(java.lang.String)
     */
    public boolean isStringFilterable(String filterName) {
        // Must agree with getStringFilterable: a name answered true here should resolve there too,
        // which is why both test the same "id" literal before deferring to the superclass.
        if ("id".equals(filterName))
            return true;
        return super.isStringFilterable(filterName);
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getObjectTypeFilterable(java.lang.String)
     */
    public ObjectTypeFilterable getObjectTypeFilterable(String filterName)
            throws NoSuchFilterException {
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
    public FieldValueFilterable getFieldValueFilterable(String filterName)
            throws NoSuchFilterException {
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
    public BooleanFilterable getBooleanFilterable(String filterName)
            throws NoSuchFilterException {
        return super.getBooleanFilterable(filterName);
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isBooleanFilterable(java.lang.String)
     */
    public boolean isBooleanFilterable(String filterName) {
        return super.isBooleanFilterable(filterName);
    }

}
