/*
 * Declares which DocumentReviewList columns can be filtered and with which operations. Each
 * filterable column has a private nested Filterable class, exposed as one shared static instance.
 * The get*Filterable methods map a column name from DocumentReviewListAlias to that instance, and
 * the matching is*Filterable methods answer true for the same names. Six columns are
 * string-filterable, documentVersion is numeric, and dueDate and endDate are date-filterable;
 * every other name and every other filter kind goes to FilterableCollection. Each get/is pair must
 * list the same names, so any name reported as filterable can also be fetched.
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

/**
 * CustomDataListFilter for a DocumentReviewList.
 */
public class DocumentReviewListFilter
    extends FilterableCollection
{

    /**
     * Every filter class returns its column-name constant and builds a new operations array on
     * each call, so a caller who changes the returned array does not affect later calls.
     */
    private static class IdFilter implements StringFilterable
    {
        public String getFieldName()
        {
            return DocumentReviewListAlias.ID;
        }

        public int[] getStringFilterOperations()
        {
            // All six string filters share this operation list, in this order.
            int[] operations = {2, 3, 1, 6};
            return operations;
        }
    }

    /**
     * Shared singleton that getStringFilterable returns for the id column name.
     */
    public static final IdFilter ID = new IdFilter();

    private static class DocumentIdFilter implements StringFilterable
    {
        public String getFieldName()
        {
            return DocumentReviewListAlias.DOCUMENT_ID;
        }

        public int[] getStringFilterOperations()
        {
            int[] operations = {2, 3, 1, 6};
            return operations;
        }
    }

    /**
     * Returned for the documentId column name.
     */
    public static final DocumentIdFilter DOCUMENT_ID = new DocumentIdFilter();

    private static class TitleFilter implements StringFilterable
    {
        public String getFieldName()
        {
            return DocumentReviewListAlias.TITLE;
        }

        public int[] getStringFilterOperations()
        {
            int[] operations = {2, 3, 1, 6};
            return operations;
        }
    }

    public static final TitleFilter TITLE = new TitleFilter();

    private static class DescriptionFilter implements StringFilterable
    {
        public String getFieldName()
        {
            return DocumentReviewListAlias.DESCRIPTION;
        }

        public int[] getStringFilterOperations()
        {
            int[] operations = {2, 3, 1, 6};
            return operations;
        }
    }

    public static final DescriptionFilter DESCRIPTION = new DescriptionFilter();

    /**
     * The version key column is filtered as a string, not as a key type.
     */
    private static class DocumentVersionKeyFilter implements StringFilterable
    {
        public String getFieldName()
        {
            return DocumentReviewListAlias.DOCUMENT_VERSION_KEY;
        }

        public int[] getStringFilterOperations()
        {
            int[] operations = {2, 3, 1, 6};
            return operations;
        }
    }

    public static final DocumentVersionKeyFilter DOCUMENT_VERSION_KEY = new DocumentVersionKeyFilter();

    /**
     * The only numeric filter here; its operation list is separate from the string and date lists.
     */
    private static class DocumentVersionFilter implements NumericFilterable
    {
        public String getFieldName()
        {
            return DocumentReviewListAlias.DOCUMENT_VERSION;
        }

        public int[] getNumericFilterOperations()
        {
            int[] operations = {107, 101, 106, 104, 105, 103, 102};
            return operations;
        }
    }

    public static final DocumentVersionFilter DOCUMENT_VERSION = new DocumentVersionFilter();

    /**
     * The due and end dates share the same three date operations.
     */
    private static class DueDateFilter implements DateFilterable
    {
        public String getFieldName()
        {
            return DocumentReviewListAlias.DUE_DATE;
        }

        public int[] getDateFilterOperations()
        {
            int[] operations = {202, 203, 204};
            return operations;
        }
    }

    public static final DueDateFilter DUE_DATE = new DueDateFilter();

    private static class EndDateFilter implements DateFilterable
    {
        public String getFieldName()
        {
            return DocumentReviewListAlias.END_DATE;
        }

        public int[] getDateFilterOperations()
        {
            int[] operations = {202, 203, 204};
            return operations;
        }
    }

    public static final EndDateFilter END_DATE = new EndDateFilter();

    private static class StatusFilter implements StringFilterable
    {
        public String getFieldName()
        {
            return DocumentReviewListAlias.STATUS;
        }

        public int[] getStringFilterOperations()
        {
            int[] operations = {2, 3, 1, 6};
            return operations;
        }
    }

    public static final StatusFilter STATUS = new StatusFilter();

    /**
     * Only documentVersion is claimed here; any other name is left to the superclass.
     */
    public NumericFilterable getNumericFilterable(String filterName)
      throws NoSuchFilterException
      {
        if(DocumentReviewListAlias.DOCUMENT_VERSION.equals(filterName))
        {
            return DOCUMENT_VERSION;
        }
        return super.getNumericFilterable(filterName);
      }

    /**
     * Must stay in step with getNumericFilterable, which returns a filter for exactly this name.
     */
    public boolean isNumericFilterable(String filterName)
      {
        if(DocumentReviewListAlias.DOCUMENT_VERSION.equals(filterName))
        {
            return true;
        }
        return super.isNumericFilterable(filterName);
      }

    /**
     * Checks both date columns before delegating to the superclass.
     */
    public DateFilterable getDateFilterable(String filterName)
      throws NoSuchFilterException
      {
        if(DocumentReviewListAlias.DUE_DATE.equals(filterName))
        {
            return DUE_DATE;
        }
        if(DocumentReviewListAlias.END_DATE.equals(filterName))
        {
            return END_DATE;
        }
        return super.getDateFilterable(filterName);
      }

    /**
     * Answers true for the same two names that getDateFilterable resolves.
     */
    public boolean isDateFilterable(String filterName)
      {
        if(DocumentReviewListAlias.DUE_DATE.equals(filterName))
        {
            return true;
        }
        if(DocumentReviewListAlias.END_DATE.equals(filterName))
        {
            return true;
        }
        return super.isDateFilterable(filterName);
      }

    /**
     * No multiselect filter is added for review lists. This and the other pass-through overrides
     * below defer fully to FilterableCollection.
     */
    public MultiselectFilterable getMultiselectFilterable(String filterName)
      throws NoSuchFilterException
      {
        return super.getMultiselectFilterable(filterName);
      }

    public boolean isMultiselectFilterable(String filterName)
      {
        return super.isMultiselectFilterable(filterName);
      }

    /**
     * Search filtering, including anything for searchScore, is not claimed here.
     */
    public SearchFilterable getSearchFilterable(String filterName)
      throws NoSuchFilterException
      {
        return super.getSearchFilterable(filterName);
      }

    public boolean isSearchFilterable(String filterName)
      {
        return super.isSearchFilterable(filterName);
      }

    /**
     * Names are compared exactly with equals, so a name in different case, or null, skips every
     * branch and reaches the superclass. The reviewer, itemName, path, deleted and searchScore
     * columns get no string filter here.
     */
    public StringFilterable getStringFilterable(String filterName)
      throws NoSuchFilterException
      {
        if(DocumentReviewListAlias.ID.equals(filterName))
        {
            return ID;
        }
        if(DocumentReviewListAlias.DOCUMENT_ID.equals(filterName))
        {
            return DOCUMENT_ID;
        }
        if(DocumentReviewListAlias.TITLE.equals(filterName))
        {
            return TITLE;
        }
        if(DocumentReviewListAlias.DESCRIPTION.equals(filterName))
        {
            return DESCRIPTION;
        }
        if(DocumentReviewListAlias.DOCUMENT_VERSION_KEY.equals(filterName))
        {
            return DOCUMENT_VERSION_KEY;
        }
        if(DocumentReviewListAlias.STATUS.equals(filterName))
        {
            return STATUS;
        }
        return super.getStringFilterable(filterName);
      }

    /**
     * Lists the same six names as getStringFilterable; a name added to one must be added to the
     * other.
     */
    public boolean isStringFilterable(String filterName)
      {
        if(DocumentReviewListAlias.ID.equals(filterName))
        {
            return true;
        }
        if(DocumentReviewListAlias.DOCUMENT_ID.equals(filterName))
        {
            return true;
        }
        if(DocumentReviewListAlias.TITLE.equals(filterName))
        {
            return true;
        }
        if(DocumentReviewListAlias.DESCRIPTION.equals(filterName))
        {
            return true;
        }
        if(DocumentReviewListAlias.DOCUMENT_VERSION_KEY.equals(filterName))
        {
            return true;
        }
        if(DocumentReviewListAlias.STATUS.equals(filterName))
        {
            return true;
        }
        return super.isStringFilterable(filterName);
      }

    /**
     * Object-type filtering is left entirely to the superclass.
     */
    public ObjectTypeFilterable getObjectTypeFilterable(String filterName)
      throws NoSuchFilterException
      {
        return super.getObjectTypeFilterable(filterName);
      }

    public boolean isObjectTypeFilterable(String filterName)
      {
        return super.isObjectTypeFilterable(filterName);
      }

    public FieldValueFilterable getFieldValueFilterable(String filterName)
      throws NoSuchFilterException
      {
        return super.getFieldValueFilterable(filterName);
      }

    public boolean isFieldValueFilterable(String filterName)
      {
        return super.isFieldValueFilterable(filterName);
      }

    /**
     * No column here is given a boolean filter, including the deleted column name that the alias
     * defines.
     */
    public BooleanFilterable getBooleanFilterable(String filterName)
      throws NoSuchFilterException
      {
        return super.getBooleanFilterable(filterName);
      }

    public boolean isBooleanFilterable(String filterName)
      {
        return super.isBooleanFilterable(filterName);
      }
}
