/*
 * Describes which fields of the created-review list can be filtered, and with which operations.
 * Three text fields (document id, title and project path string) and one date field (due date)
 * each have a single shared descriptor. A descriptor gives the field name and the allowed
 * operation codes. Each get/is pair matches the requested name against these fields. Every other
 * name, and every other kind of filter, is passed on to FilterableCollection. The filter names
 * here must match getFieldName of their descriptors.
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
 * A collection of tables and their fields filterable by a CreatedReviewFilter.
 */
public class CreatedReviewListFilter extends FilterableCollection
{

    /**
     * These descriptors are singletons, and the get methods hand back these same instances rather
     * than new ones.
     */
    public static final DocumentIdFilter DOCUMENT_ID = new DocumentIdFilter();

    private static class DocumentIdFilter implements StringFilterable
    {

        public String getFieldName()
        {
            // Matches the alias name for this column, which lets the filter and the column lookup
            // agree on the field.
            return "documentId";
        }

        public int[] getStringFilterOperations()
        {
            // A new array is built on each call, so a caller that changes the returned array does
            // not change what later callers see.
            return new int[]{2, 3, 1, 6};
        }

    }

    public static final TitleFilter TITLE = new TitleFilter();

    private static class TitleFilter implements StringFilterable
    {

        public String getFieldName()
        {
            return "title";
        }

        public int[] getStringFilterOperations()
        {
            // Uses the same operation codes as the other text fields.
            return new int[]{2, 3, 1, 6};
        }

    }

    /**
     * The only date-filterable field declared in this class.
     */
    public static final DueDateFilter DUE_DATE = new DueDateFilter();

    private static class DueDateFilter implements DateFilterable
    {

        public String getFieldName()
        {
            return "dueDate";
        }

        public int[] getDateFilterOperations()
        {
            // The date operations are a separate set of codes from the text operations above.
            return new int[]{202, 203, 204};
        }

    }

    public static final ProjectPathStringFilter PROJECT_PATH_STRING = new ProjectPathStringFilter();

    private static class ProjectPathStringFilter implements StringFilterable
    {

        public String getFieldName()
        {
            // Filters on the raw path string as stored in the row, not on a parsed ProjectPath.
            return "projectPathString";
        }

        public int[] getStringFilterOperations()
        {
            return new int[]{2, 3, 1, 6};
        }

    }

    public NumericFilterable getNumericFilterable(String filterName)
        throws NoSuchFilterException
    {
        // No numeric fields are declared here, so the reviewer counts are only filterable if the
        // superclass supports them.
        return super.getNumericFilterable(filterName);
    }

    public boolean isNumericFilterable(String filterName)
    {
        return super.isNumericFilterable(filterName);
    }

    public DateFilterable getDateFilterable(String filterName)
        throws NoSuchFilterException
    {
        // The match is exact and case-sensitive. Only "dueDate" is answered here; any other name
        // gets whatever the superclass gives, which may be NoSuchFilterException.
        if ("dueDate".equals(filterName)) return DUE_DATE;
        else return super.getDateFilterable(filterName);
    }

    public boolean isDateFilterable(String filterName)
    {
        // Must be kept in step with getDateFilterable, so that a true answer here means the
        // matching get call finds a descriptor.
        if ("dueDate".equals(filterName)) return true;
        else return super.isDateFilterable(filterName);
    }

    public MultiselectFilterable getMultiselectFilterable(String filterName)
        throws NoSuchFilterException
    {
        // Multiselect, search, object-type, field-value and boolean filters are not declared here,
        // so each pair below only delegates.
        return super.getMultiselectFilterable(filterName);
    }

    public boolean isMultiselectFilterable(String filterName)
    {
        return super.isMultiselectFilterable(filterName);
    }

    public SearchFilterable getSearchFilterable(String filterName)
        throws NoSuchFilterException
    {
        return super.getSearchFilterable(filterName);
    }

    public boolean isSearchFilterable(String filterName)
    {
        return super.isSearchFilterable(filterName);
    }

    public StringFilterable getStringFilterable(String filterName)
        throws NoSuchFilterException
    {
        // The checks run in order, and the first matching literal wins. For example, "title"
        // returns TITLE, while "projectTitle" matches none and goes to the superclass.
        if ("documentId".equals(filterName)) return DOCUMENT_ID;
        else if ("title".equals(filterName)) return TITLE;
        else if ("projectPathString".equals(filterName)) return PROJECT_PATH_STRING;
        else return super.getStringFilterable(filterName);
    }

    public boolean isStringFilterable(String filterName)
    {
        // These three names must stay the same as the three branches in getStringFilterable, or
        // the is and get answers will disagree.
        if ("documentId".equals(filterName)) return true;
        else if ("title".equals(filterName)) return true;
        else if ("projectPathString".equals(filterName)) return true;
        else return super.isStringFilterable(filterName);
    }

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
