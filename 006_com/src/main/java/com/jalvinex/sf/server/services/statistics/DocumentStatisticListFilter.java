/*
 * Declares which document-statistic columns can be filtered, and as what kind. Context is a string
 * filter, statDate is a date filter, and downloaded, created and edited are numeric filters. Each
 * filter is one shared instance whose field name comes from DocumentStatisticListAlias, so filter
 * names match column names. Each getXFilterable and isXFilterable pair first checks the requested
 * name against these columns and otherwise hands it to FilterableCollection. Kinds this class adds
 * nothing to delegate at once.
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

public class DocumentStatisticListFilter extends FilterableCollection {
    /**
     * Shared instance that getStringFilterable returns for the name "context".
     */
    public static final ContextFilter CONTEXT = new ContextFilter();
    private static class ContextFilter implements StringFilterable {
        public String getFieldName() {
            return DocumentStatisticListAlias.CONTEXT;
        }

        /**
         * Builds a new array on each call, so a caller that changes it does not alter what later
         * callers get.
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
     * The only date filter declared here; it is returned for "statDate".
     */
    public static final StatDateFilter STAT_DATE = new StatDateFilter();
    private static class StatDateFilter implements DateFilterable {
        public String getFieldName() {
            return DocumentStatisticListAlias.STAT_DATE;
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
     * Downloaded, created and edited each have their own class but return the same seven operation
     * codes in the same order. A change meant for all three must be made in each one.
     */
    public static final DownloadedFilter DOWNLOADED = new DownloadedFilter();
    private static class DownloadedFilter implements NumericFilterable {
        public String getFieldName() {
            return DocumentStatisticListAlias.DOWNLOADED;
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
            return DocumentStatisticListAlias.CREATED;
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
            return DocumentStatisticListAlias.EDITED;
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
     * Equals is called on the constant, so a null name matches nothing here and goes to the
     * superclass. Any unmatched name, including null, gets whatever FilterableCollection returns
     * or throws.
     */
    public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException {
        if (DocumentStatisticListAlias.DOWNLOADED.equals(filterName)) {
            return DOWNLOADED;
        } else if (DocumentStatisticListAlias.CREATED.equals(filterName)) {
            return CREATED;
        } else if (DocumentStatisticListAlias.EDITED.equals(filterName)) {
            return EDITED;
        } else {
            return super.getNumericFilterable(filterName);
        }
    }


    /**
     * Must accept exactly the names that getNumericFilterable resolves. Otherwise a caller could
     * be told a field is filterable and then fail on lookup.
     */
    public boolean isNumericFilterable(String filterName) {
        if (DocumentStatisticListAlias.DOWNLOADED.equals(filterName)) {
            return true;
        } else if (DocumentStatisticListAlias.CREATED.equals(filterName)) {
            return true;
        } else if (DocumentStatisticListAlias.EDITED.equals(filterName)) {
            return true;
        } else {
            return super.isNumericFilterable(filterName);
        }
    }


    /**
     * Only "statDate" is resolved here. For example, "created" is not a date filter in this class,
     * so it goes to super.
     */
    public DateFilterable getDateFilterable(String filterName) throws NoSuchFilterException {
        if (DocumentStatisticListAlias.STAT_DATE.equals(filterName)) {
            return STAT_DATE;
        } else {
            return super.getDateFilterable(filterName);
        }
    }


    public boolean isDateFilterable(String filterName) {
        if (DocumentStatisticListAlias.STAT_DATE.equals(filterName)) {
            return true;
        } else {
            return super.isDateFilterable(filterName);
        }
    }


    /**
     * No multiselect filters are declared for these columns. This method and the other pure
     * delegations below leave both the lookup and the yes/no check to FilterableCollection.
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
     * "context" is the only string-filterable column; statDate and the three counts are not
     * matched here.
     */
    public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException {
        if (DocumentStatisticListAlias.CONTEXT.equals(filterName)) {
            return CONTEXT;
        } else {
            return super.getStringFilterable(filterName);
        }
    }


    /**
     * Kept in step with getStringFilterable.
     */
    public boolean isStringFilterable(String filterName) {
        if (DocumentStatisticListAlias.CONTEXT.equals(filterName)) {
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
