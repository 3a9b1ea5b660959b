/*
 * Declares the filterable FRS-statistic columns. Context can be filtered as a string, statDate as
 * a date, and downloaded, created and edited as numbers. Each filter is a single shared instance
 * named after the matching FrsStatisticListAlias constant. Each lookup method and its is-method
 * test the requested name against those constants and pass anything else to FilterableCollection.
 * Filter kinds with no columns here delegate directly.
 */
package com.jalvinex.sf.server.services.statistics;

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

public class FrsStatisticListFilter extends FilterableCollection {
    /**
     * Returned by getStringFilterable when the name is "context".
     */
    public static final ContextFilter CONTEXT = new ContextFilter();
    private static class ContextFilter implements StringFilterable {
        public String getFieldName() {
            return FrsStatisticListAlias.CONTEXT;
        }

        /**
         * A fresh array is returned every call, so changes a caller makes to it stay local.
         */
        public int[] getStringFilterOperations() {
            return new int[] {
                2,
                3,
                1,
                6
            };
        }
    }

    /**
     * Returned by getDateFilterable for "statDate"; no other column here is a date filter.
     */
    public static final StatDateFilter STAT_DATE = new StatDateFilter();
    private static class StatDateFilter implements DateFilterable {
        public String getFieldName() {
            return FrsStatisticListAlias.STAT_DATE;
        }

        public int[] getDateFilterOperations() {
            return new int[] {
                202,
                203,
                204
            };
        }
    }

    /**
     * The three count filters list identical operation codes in identical order, each in its own
     * method. Keeping them alike means editing all three.
     */
    public static final DownloadedFilter DOWNLOADED = new DownloadedFilter();
    private static class DownloadedFilter implements NumericFilterable {
        public String getFieldName() {
            return FrsStatisticListAlias.DOWNLOADED;
        }

        public int[] getNumericFilterOperations() {
            return new int[] {
                107,
                101,
                106,
                104,
                105,
                103,
                102
            };
        }
    }

    public static final CreatedFilter CREATED = new CreatedFilter();
    private static class CreatedFilter implements NumericFilterable {
        public String getFieldName() {
            return FrsStatisticListAlias.CREATED;
        }

        public int[] getNumericFilterOperations() {
            return new int[] {
                107,
                101,
                106,
                104,
                105,
                103,
                102
            };
        }
    }

    public static final EditedFilter EDITED = new EditedFilter();
    private static class EditedFilter implements NumericFilterable {
        public String getFieldName() {
            return FrsStatisticListAlias.EDITED;
        }

        public int[] getNumericFilterOperations() {
            return new int[] {
                107,
                101,
                106,
                104,
                105,
                103,
                102
            };
        }
    }




    /**
     * Calls equals on the constant, so a null name is not matched and falls through to super.
     * Every name not listed here gets the FilterableCollection result or exception.
     */
    public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException {
        if (FrsStatisticListAlias.DOWNLOADED.equals(filterName)) {
            return DOWNLOADED;
        } else if (FrsStatisticListAlias.CREATED.equals(filterName)) {
            return CREATED;
        } else if (FrsStatisticListAlias.EDITED.equals(filterName)) {
            return EDITED;
        } else {
            return super.getNumericFilterable(filterName);
        }
    }


    /**
     * Has to accept the same names getNumericFilterable resolves; if the two drift apart, a field
     * reported as filterable may fail on lookup.
     */
    public boolean isNumericFilterable(String filterName) {
        if (FrsStatisticListAlias.DOWNLOADED.equals(filterName)) {
            return true;
        } else if (FrsStatisticListAlias.CREATED.equals(filterName)) {
            return true;
        } else if (FrsStatisticListAlias.EDITED.equals(filterName)) {
            return true;
        } else {
            return super.isNumericFilterable(filterName);
        }
    }


    /**
     * Matches only "statDate"; "edited", for instance, is passed on to super.
     */
    public DateFilterable getDateFilterable(String filterName) throws NoSuchFilterException {
        if (FrsStatisticListAlias.STAT_DATE.equals(filterName)) {
            return STAT_DATE;
        } else {
            return super.getDateFilterable(filterName);
        }
    }


    public boolean isDateFilterable(String filterName) {
        if (FrsStatisticListAlias.STAT_DATE.equals(filterName)) {
            return true;
        } else {
            return super.isDateFilterable(filterName);
        }
    }


    /**
     * This class declares no multiselect filters, so this method and the other plain delegations
     * below leave both lookup and check to FilterableCollection.
     */
    public MultiselectFilterable getMultiselectFilterable(String filterName) throws NoSuchFilterException {
        return super.getMultiselectFilterable(filterName);
    }


    public boolean isMultiselectFilterable(String filterName) {
        return super.isMultiselectFilterable(filterName);
    }


    public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException {
        return super.getSearchFilterable(filterName);
    }


    public boolean isSearchFilterable(String filterName) {
        return super.isSearchFilterable(filterName);
    }


    /**
     * Only "context" is a string filter here; the date and count columns are not matched.
     */
    public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException {
        if (FrsStatisticListAlias.CONTEXT.equals(filterName)) {
            return CONTEXT;
        } else {
            return super.getStringFilterable(filterName);
        }
    }


    /**
     * Must match the same names as getStringFilterable.
     */
    public boolean isStringFilterable(String filterName) {
        if (FrsStatisticListAlias.CONTEXT.equals(filterName)) {
            return true;
        } else {
            return super.isStringFilterable(filterName);
        }
    }


    public ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws NoSuchFilterException {
        return super.getObjectTypeFilterable(filterName);
    }


    public boolean isObjectTypeFilterable(String filterName) {
        return super.isObjectTypeFilterable(filterName);
    }


    public FieldValueFilterable getFieldValueFilterable(String filterName) throws NoSuchFilterException {
        return super.getFieldValueFilterable(filterName);
    }


    public boolean isFieldValueFilterable(String filterName) {
        return super.isFieldValueFilterable(filterName);
    }

    public BooleanFilterable getBooleanFilterable(String filterName) throws NoSuchFilterException {
        return super.getBooleanFilterable(filterName);
    }

    public boolean isBooleanFilterable(String filterName) {
        return super.isBooleanFilterable(filterName);
    }

}
