/*
 * Declares which replica command execution list fields can be filtered: repositoryId and result as
 * string filters, and createdAt as a date filter, each held as one shared static instance. For the
 * string and date categories, the get and is methods first compare the requested name with each
 * local instance's getFieldName using an exact, case-sensitive equals. Only when nothing matches
 * do they fall through to FilterableCollection. The other six categories forward straight to the
 * base class. The is and get methods of a category must recognize the same names, or a name
 * reported as filterable would be passed to the base class instead.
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
 * This object defines the fields that can be filtered within a list.
 * Essentially it defines this services api for fields that can be filtered upon.
 *
 * @see CustomDataList
 * @see CustomDataRow
 */
public class ReplicaCommandExecutionListFilter extends FilterableCollection
{
    /**
     * Constructor.
     */
    public ReplicaCommandExecutionListFilter()
    {
    }

    /**
     * Constant Field for getting filter.
     */
    public static final RepositoryIdFilter REPOSITORY_ID = new RepositoryIdFilter();

    /**
     * @see com.jalvinex.sf.common.filter.StringFilterable
     */
    private static class RepositoryIdFilter
        implements StringFilterable
    {
        /**
         * @see com.jalvinex.sf.common.filter.Filterable#getFieldName()
         */
        public String getFieldName()
        {
            // This value matches the REPOSITORY_ID alias string in
            // ReplicaCommandExecutionListAlias. getStringFilterable and isStringFilterable compare
            // against it, so changing it changes which request name selects this filter.
            return "repositoryId";
        }

        /**
         * @see com.jalvinex.sf.common.filter.StringFilterable#getStringFilterOperations()
         */
        public int[] getStringFilterOperations()
        {
            // A fresh array is built on each call, so a caller that changes it leaves later
            // callers unaffected. The result filter returns the same four codes in the same order.
            return new int[] { 
                2,
                3,
                1, 
                6
            };
        }
    }

    /**
     * Constant Field for getting filter.
     */
    public static final CreatedAtFilter CREATED_AT = new CreatedAtFilter();

    /**
     * @see com.jalvinex.sf.common.filter.DateFilterable
     */
    private static class CreatedAtFilter
        implements DateFilterable
    {
        /**
         * @see com.jalvinex.sf.common.filter.Filterable#getFieldName()
         */
        public String getFieldName()
        {
            // This value matches the CREATED_AT alias string, and the date lookups below recognize
            // this filter only by this exact value.
            return "createdAt";
        }

        /**
         * @see com.jalvinex.sf.common.filter.DateFilterable#getDateFilterOperations()
         */
        public int[] getDateFilterOperations()
        {
            // This array is also built anew on each call, and it holds the only date operation
            // codes offered for this field.
            return new int[] { 
                202,
                203,
                204
            };
        }
    }

    /**
     * Constant Field for getting filter.
     */
    public static final ResultFilter RESULT = new ResultFilter();

    /**
     * @see com.jalvinex.sf.common.filter.StringFilterable
     */
    private static class ResultFilter
        implements StringFilterable
    {
        /**
         * @see com.jalvinex.sf.common.filter.Filterable#getFieldName()
         */
        public String getFieldName()
        {
            // This value matches the RESULT alias string and is the second name the string lookups
            // check.
            return "result";
        }

        /**
         * @see com.jalvinex.sf.common.filter.StringFilterable#getStringFilterOperations()
         */
        public int[] getStringFilterOperations()
        {
            return new int[] { 
                2,
                3,
                1, 
                6
            };
        }
    }

    /*
     * NumericFilterable getNumericFilterable(String)
     */

    /* (non-Javadoc)
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getNumericFilterable(java.lang.String)
     */
    public NumericFilterable getNumericFilterable(String filterName) 
    throws NoSuchFilterException
    {
    	// No numeric filter is declared here, so the answer is whatever the base class gives for
    	// this name.
    	return super.getNumericFilterable(filterName);
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isNumericFilterable(java.lang.String)
     */
    public boolean isNumericFilterable(String filterName)
    {
    	// This is kept in step with getNumericFilterable, since both defer entirely to the base
    	// class.
    	return super.isNumericFilterable(filterName);
    }

	/*
	 * DateFilterable getDateFilterable(String)
	 */

    /* (non-Javadoc)
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getDateFilterable(java.lang.String)
     */
    public DateFilterable getDateFilterable(String filterName) 
    throws NoSuchFilterException
    {
        // Calling equals on the constant side means a null filterName simply fails the test and
        // goes to the base class rather than throwing here.
        if (CREATED_AT.getFieldName().equals(filterName))
        {
            return CREATED_AT;
        }

    	return super.getDateFilterable(filterName);
    }

    /* (non-Javadoc)
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isDateFilterable(java.lang.String)
     */
    public boolean isDateFilterable(String filterName)
    {
        // This must accept exactly the names for which getDateFilterable returns a local filter,
        // so the two stay in step. For example, "createdAt" answers true here without consulting
        // the base class.
        if (CREATED_AT.getFieldName().equals(filterName))
        {
            return true;
        }

    	return super.isDateFilterable(filterName);
    }

	/*
	 * MultiselectFilterable getMultiselectFilterable(String)
	 */

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getMultiselectFilterable(java.lang.String)
     */
    public MultiselectFilterable getMultiselectFilterable(String filterName) 
    throws NoSuchFilterException
    {
    	// No multiselect, search, object type, field value or boolean filters are declared for
    	// this list, and each of those methods only forwards.
    	return super.getMultiselectFilterable(filterName);
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isMultiselectFilterable(java.lang.String)
     */
    public boolean isMultiselectFilterable(String filterName)
    {
    	return super.isMultiselectFilterable(filterName);
    }

	/*
	 * SearchFilterable getSearchFilterable(String)
	 */


    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getSearchFilterable(java.lang.String)
     */
    public SearchFilterable getSearchFilterable(String filterName) 
    throws NoSuchFilterException
    {
    	return super.getSearchFilterable(filterName);
    }


    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isSearchFilterable(java.lang.String)
     */
    public boolean isSearchFilterable(String filterName)
    {
    	return super.isSearchFilterable(filterName);
    }

	/*
	 * StringFilterable getStringFilterable(String)
	 */

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getStringFilterable(java.lang.String)
     */
    public StringFilterable getStringFilterable(String filterName)
    throws NoSuchFilterException
    {
        // Names are checked in declaration order, repositoryId and then result. Because the names
        // differ, the order does not change which filter is returned.
        if (REPOSITORY_ID.getFieldName().equals(filterName))
        {
            return REPOSITORY_ID;
        }
        if (RESULT.getFieldName().equals(filterName))
        {
            return RESULT;
        }

    	// Any other name reaches this call, for example "createdAt", which is a date filter here
    	// and not a string filter.
    	return super.getStringFilterable(filterName);
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isStringFilterable(java.lang.String)
     */
    public boolean isStringFilterable(String filterName)
    {
        // This mirrors getStringFilterable: both local names answer true, and anything else goes
        // to the base class.
        if (REPOSITORY_ID.getFieldName().equals(filterName))
        {
        	return true;
        }
        if (RESULT.getFieldName().equals(filterName))
        {
        	return true;
        }

    	return super.isStringFilterable(filterName);
    }

	/*
	 * ObjectTypeFilterable getObjectTypeFilterable(String)
	 */

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getObjectTypeFilterable(java.lang.String)
     */
    public ObjectTypeFilterable getObjectTypeFilterable(String filterName) 
    throws NoSuchFilterException
    {
    	return super.getObjectTypeFilterable(filterName);
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isObjectTypeFilterable(java.lang.String)
     */
    public boolean isObjectTypeFilterable(String filterName)
    {
    	return super.isObjectTypeFilterable(filterName);
    }

	/*
	 * FieldValueFilterable getFieldValueFilterable(String)
	 */

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getFieldValueFilterable(java.lang.String)
     */
    public FieldValueFilterable getFieldValueFilterable(String filterName) 
    throws NoSuchFilterException
    {
    	return super.getFieldValueFilterable(filterName);
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isFieldValueFilterable(java.lang.String)
     */
    public boolean isFieldValueFilterable(String filterName)
    {
    	return super.isFieldValueFilterable(filterName);
    }

	/*
	 * BooleanFilterable getBooleanFilterable(String)
	 */

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#getBooleanFilterable(java.lang.String)
     */
    public BooleanFilterable getBooleanFilterable(String filterName) 
    throws NoSuchFilterException
    {
    	return super.getBooleanFilterable(filterName);
    }

    /**
     * @see com.jalvinex.sf.common.filter.FilterableCollection#isBooleanFilterable(java.lang.String)
     */
    public boolean isBooleanFilterable(String filterName)
    {
    	// The boolean pair is the last of the eight categories. Each category is overridden here,
    	// even those that only forward to the base class.
    	return super.isBooleanFilterable(filterName);
    }

}
