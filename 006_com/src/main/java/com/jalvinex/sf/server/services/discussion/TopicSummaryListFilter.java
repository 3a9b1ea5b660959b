/*
 * Declares which topic-summary columns accept numeric, date and string filters, and supplies one
 * shared descriptor object for each of them. These filters are layered on top of those of
 * TopicListFilter. Each nested descriptor reports its column name from TopicSummaryListAlias and
 * the operation codes allowed on that column. Each get/is method pair tests a column name against
 * the alias constants and returns or confirms the matching descriptor. Every other name goes to
 * the superclass, so the parent list's filters keep working. The remaining overrides only
 * delegate.
 */
package com.jalvinex.sf.server.services.discussion;

import com.jalvinex.sf.common.filter.BooleanFilterable;
import com.jalvinex.sf.common.filter.DateFilterable;
import com.jalvinex.sf.common.filter.FieldValueFilterable;
import com.jalvinex.sf.common.filter.MultiselectFilterable;
import com.jalvinex.sf.common.filter.NoSuchFilterException;
import com.jalvinex.sf.common.filter.NumericFilterable;
import com.jalvinex.sf.common.filter.ObjectTypeFilterable;
import com.jalvinex.sf.common.filter.SearchFilterable;
import com.jalvinex.sf.common.filter.StringFilterable;

/**
 * Describes which fields of a topic summary list can be filtered, and how.
 */
public class TopicSummaryListFilter
    extends TopicListFilter
{
    /** This constant can be used in place of a String to get a NumericFilterable object */
    public static final PostCountFilter POST_COUNT = new PostCountFilter();

    /**
     * Descriptor for the post count column. Its single instance is held in POST_COUNT and handed
     * out by getNumericFilterable.
     */
    private static class PostCountFilter
        implements NumericFilterable
    {
        @Override
        public String getFieldName()
        {
            // Returns the alias name, so this descriptor and TopicSummaryListAlias always agree on
            // the column's spelling.
            return TopicSummaryListAlias.POST_COUNT;
        }

        public int[] getNumericFilterOperations()
        {
            // Builds a fresh array on each call, so a caller that changes the returned array
            // cannot alter what later callers see. The codes are interpreted by the
            // NumericFilterable contract, and the view count column repeats the same list.
            return new int[]{107, 101, 106, 104, 105, 103, 102};
        }
    }

    /** This constant can be used in place of a String to get a NumericFilterable object */
    public static final ViewCountFilter VIEW_COUNT = new ViewCountFilter();

    /**
     * Descriptor for the view count column, offering the same numeric operations as post count.
     */
    private static class ViewCountFilter
        implements NumericFilterable
    {
        @Override
        public String getFieldName()
        {
            return TopicSummaryListAlias.VIEW_COUNT;
        }

        public int[] getNumericFilterOperations()
        {
            return new int[]{107, 101, 106, 104, 105, 103, 102};
        }
    }

    /** This constant can be used in place of a String to get a StringFilterable object */
    public static final LastPostByUserNameFilter LAST_POST_BY_USER_NAME = new LastPostByUserNameFilter();

    /**
     * Descriptor for the user name of the last poster. Its single instance is held in
     * LAST_POST_BY_USER_NAME.
     */
    private static class LastPostByUserNameFilter
        implements StringFilterable
    {
        @Override
        public String getFieldName()
        {
            return TopicSummaryListAlias.LAST_POST_BY_USER_NAME;
        }

        public int[] getStringFilterOperations()
        {
            // Builds a new array per call, and the same four codes are offered for the full name
            // and monitoring user id columns.
            return new int[]{2, 3, 1, 6};
        }
    }

    /** This constant can be used in place of a String to get a StringFilterable object */
    public static final LastPostByFullNameFilter LAST_POST_BY_FULL_NAME = new LastPostByFullNameFilter();

    /**
     * Descriptor for the full name of the last poster, offering the same string operations as the
     * user name column.
     */
    private static class LastPostByFullNameFilter
        implements StringFilterable
    {
        @Override
        public String getFieldName()
        {
            return TopicSummaryListAlias.LAST_POST_BY_FULL_NAME;
        }

        public int[] getStringFilterOperations()
        {
            return new int[]{2, 3, 1, 6};
        }
    }

    /** This constant can be used in place of a String to get a DateFilterable object */
    public static final LastPostDateFilter LAST_POST_DATE = new LastPostDateFilter();

    /**
     * Descriptor for the last post date. It offers two date operation codes, and the created date
     * column offers the same two.
     */
    private static class LastPostDateFilter
        implements DateFilterable
    {
        @Override
        public String getFieldName()
        {
            return TopicSummaryListAlias.LAST_POST_DATE;
        }

        public int[] getDateFilterOperations()
        {
            // Builds a new array per call, so callers cannot change the codes another caller
            // receives.
            return new int[]{202, 203};
        }
    }

    /** This constant can be used in place of a String to get a DateFilterable object */
    public static final CreatedDateFilter CREATED_DATE = new CreatedDateFilter();

    /**
     * Descriptor for the created date column, identical in form to the last post date descriptor.
     */
    private static class CreatedDateFilter
        implements DateFilterable
    {
        @Override
        public String getFieldName()
        {
            return TopicSummaryListAlias.CREATED_DATE;
        }

        public int[] getDateFilterOperations()
        {
            return new int[]{202, 203};
        }
    }

    /** This constant can be used in place of a String to get a StringFilterable object */
    public static final MonitoringUserIdFilter MONITORING_USER_ID = new MonitoringUserIdFilter();

    /**
     * Descriptor for the monitoring user id. The row stores that value as a UserKey, yet the
     * column is filtered here through string operations.
     */
    private static class MonitoringUserIdFilter
        implements StringFilterable
    {
        @Override
        public String getFieldName()
        {
            return TopicSummaryListAlias.MONITORING_USER_ID;
        }

        public int[] getStringFilterOperations()
        {
            return new int[]{2, 3, 1, 6};
        }
    }

    @Override
    public NumericFilterable getNumericFilterable(final String pColumnName)
        throws NoSuchFilterException
    {
        // Calls equals on the constant rather than on the argument, so a null name matches nothing
        // here and passes to the superclass. Any NoSuchFilterException comes from the superclass.
        if (TopicSummaryListAlias.POST_COUNT.equals(pColumnName))
        {
            return POST_COUNT;
        }
        if (TopicSummaryListAlias.VIEW_COUNT.equals(pColumnName))
        {
            return VIEW_COUNT;
        }
        return super.getNumericFilterable(pColumnName);
    }

    /**
     * Must name exactly the columns that getNumericFilterable answers itself. A name added to only
     * one of the pair would make the check and the fetch disagree.
     */
    @Override
    public boolean isNumericFilterable(final String pColumnName)
    {
        if (TopicSummaryListAlias.POST_COUNT.equals(pColumnName))
        {
            return true;
        }
        if (TopicSummaryListAlias.VIEW_COUNT.equals(pColumnName))
        {
            return true;
        }
        return super.isNumericFilterable(pColumnName);
    }

    @Override
    public DateFilterable getDateFilterable(final String pColumnName)
        throws NoSuchFilterException
    {
        // Handles the two date columns of this list; every other name, null included, is left to
        // TopicListFilter.
        if (TopicSummaryListAlias.LAST_POST_DATE.equals(pColumnName))
        {
            return LAST_POST_DATE;
        }
        if (TopicSummaryListAlias.CREATED_DATE.equals(pColumnName))
        {
            return CREATED_DATE;
        }
        return super.getDateFilterable(pColumnName);
    }

    /**
     * Kept in step with getDateFilterable, accepting the same two names before delegating.
     */
    @Override
    public boolean isDateFilterable(final String pColumnName)
    {
        if (TopicSummaryListAlias.LAST_POST_DATE.equals(pColumnName))
        {
            return true;
        }
        if (TopicSummaryListAlias.CREATED_DATE.equals(pColumnName))
        {
            return true;
        }
        return super.isDateFilterable(pColumnName);
    }

    @Override
    public MultiselectFilterable getMultiselectFilterable(final String pColumnName)
        throws NoSuchFilterException
    {
        // This list adds no multiselect columns of its own, so the superclass decides alone.
        return super.getMultiselectFilterable(pColumnName);
    }

    @Override
    public boolean isMultiselectFilterable(final String pColumnName)
    {
        // Only delegates, matching getMultiselectFilterable.
        return super.isMultiselectFilterable(pColumnName);
    }

    @Override
    public SearchFilterable getSearchFilterable(final String pColumnName)
        throws NoSuchFilterException
    {
        // Search filters come entirely from the superclass; this class registers no search column.
        return super.getSearchFilterable(pColumnName);
    }

    @Override
    public boolean isSearchFilterable(final String pColumnName)
    {
        // Only delegates, matching getSearchFilterable.
        return super.isSearchFilterable(pColumnName);
    }

    @Override
    public StringFilterable getStringFilterable(final String pColumnName)
        throws NoSuchFilterException
    {
        // Three columns use string filtering here. Other alias columns such as status or posterId
        // match no branch and are answered by the superclass.
        if (TopicSummaryListAlias.LAST_POST_BY_USER_NAME.equals(pColumnName))
        {
            return LAST_POST_BY_USER_NAME;
        }
        if (TopicSummaryListAlias.LAST_POST_BY_FULL_NAME.equals(pColumnName))
        {
            return LAST_POST_BY_FULL_NAME;
        }
        if (TopicSummaryListAlias.MONITORING_USER_ID.equals(pColumnName))
        {
            return MONITORING_USER_ID;
        }
        return super.getStringFilterable(pColumnName);
    }

    @Override
    public boolean isStringFilterable(final String pColumnName)
    {
        // Must list the same three names as getStringFilterable, in any order, before delegating.
        if (TopicSummaryListAlias.LAST_POST_BY_USER_NAME.equals(pColumnName))
        {
            return true;
        }
        if (TopicSummaryListAlias.LAST_POST_BY_FULL_NAME.equals(pColumnName))
        {
            return true;
        }
        if (TopicSummaryListAlias.MONITORING_USER_ID.equals(pColumnName))
        {
            return true;
        }
        return super.isStringFilterable(pColumnName);
    }

    @Override
    public ObjectTypeFilterable getObjectTypeFilterable(final String pColumnName)
            throws NoSuchFilterException
    {
        // Object-type filters come only from the superclass.
        return super.getObjectTypeFilterable(pColumnName);
    }

    @Override
    public boolean isObjectTypeFilterable(final String pColumnName)
    {
        return super.isObjectTypeFilterable(pColumnName);
    }

    @Override
    public FieldValueFilterable getFieldValueFilterable(final String pColumnName)
            throws NoSuchFilterException
    {
        // Field-value filters come only from the superclass.
        return super.getFieldValueFilterable(pColumnName);
    }

    @Override
    public boolean isFieldValueFilterable(final String pColumnName)
    {
        return super.isFieldValueFilterable(pColumnName);
    }

    @Override
    public BooleanFilterable getBooleanFilterable(final String pColumnName)
            throws NoSuchFilterException
    {
        // Boolean filters come only from the superclass.
        return super.getBooleanFilterable(pColumnName);
    }

    @Override
    public boolean isBooleanFilterable(final String pColumnName)
    {
        // Only delegates, matching getBooleanFilterable.
        return super.isBooleanFilterable(pColumnName);
    }
}
