package com.jalvinex.sf.server.services.statistics;

/**
 * Declares which statistic columns can be filtered and how. context is a string field, statDate a
 * date field, and open, created, closed and edited are numeric fields; id has no filter. Each get
 * method and its matching is method must name the same fields, so a true from the is method is
 * always backed by a filterable.
 */
public class ArtifactStatisticListFilter extends com.jalvinex.sf.common.filter.FilterableCollection {

    /**
     * Shared singleton. Its field name must equal ArtifactStatisticListAlias.CONTEXT, the name the
     * lookups match against.
     */
    public static final ContextFilter CONTEXT = new ContextFilter();

    private static class ContextFilter implements com.jalvinex.sf.common.filter.StringFilterable {

        public String getFieldName() {
            return "context";
        }

        public int[] getStringFilterOperations() {
            // A new array is built on each call, so a caller changing it affects neither later
            // calls nor other callers.
            return new int[]{2, 3, 1, 6};
        }
    }

    /**
     * The field name must equal ArtifactStatisticListAlias.STAT_DATE.
     */
    public static final StatDateFilter STAT_DATE = new StatDateFilter();

    private static class StatDateFilter implements com.jalvinex.sf.common.filter.DateFilterable {

        public String getFieldName() {
            return "statDate";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202, 203, 204};
        }
    }

    /**
     * The four numeric filters offer the same operation list; changing one alone makes their
     * allowed operations differ.
     */
    public static final OpenFilter OPEN = new OpenFilter();

    private static class OpenFilter implements com.jalvinex.sf.common.filter.NumericFilterable {

        public String getFieldName() {
            return "open";
        }

        public int[] getNumericFilterOperations() {
            // A fresh array on each call, as for the other filters.
            return new int[]{107, 101, 106, 104, 105, 103, 102};
        }
    }

    public static final CreatedFilter CREATED = new CreatedFilter();

    private static class CreatedFilter implements com.jalvinex.sf.common.filter.NumericFilterable {

        public String getFieldName() {
            return "created";
        }

        public int[] getNumericFilterOperations() {
            return new int[]{107, 101, 106, 104, 105, 103, 102};
        }
    }

    public static final ClosedFilter CLOSED = new ClosedFilter();

    private static class ClosedFilter implements com.jalvinex.sf.common.filter.NumericFilterable {

        public String getFieldName() {
            return "closed";
        }

        public int[] getNumericFilterOperations() {
            return new int[]{107, 101, 106, 104, 105, 103, 102};
        }
    }

    public static final EditedFilter EDITED = new EditedFilter();

    private static class EditedFilter implements com.jalvinex.sf.common.filter.NumericFilterable {

        public String getFieldName() {
            return "edited";
        }

        public int[] getNumericFilterOperations() {
            return new int[]{107, 101, 106, 104, 105, 103, 102};
        }
    }

    /**
     * Public accessor for NumericFilterable. If the specified Filterable, with the specified name, is not available,
     * null will be returned.
     *
     * @param filterName the alias name of the Filterable object.
     * @return A NumericFilterable instance representing the requested Filterable object, or null if not available.
     * @throws com.jalvinex.sf.common.filter.NoSuchFilterException
     *
     */
    public com.jalvinex.sf.common.filter.NumericFilterable getNumericFilterable(String filterName) throws com.jalvinex.sf.common.filter.NoSuchFilterException {
        // The constant is the receiver of equals, so a null filterName matches nothing here and
        // reaches the base class without a NullPointerException.
        if (ArtifactStatisticListAlias.OPEN.equals(filterName)) {
            return OPEN;
        }
        else if (ArtifactStatisticListAlias.CREATED.equals(filterName)) {
            return CREATED;
        }
        else if (ArtifactStatisticListAlias.CLOSED.equals(filterName)) {
            return CLOSED;
        }
        else if (ArtifactStatisticListAlias.EDITED.equals(filterName)) {
            return EDITED;
        }
        // Names not listed above are left to the base class.
        return super.getNumericFilterable(filterName);
    }

    /**
     * Public query method to retrieve information about the provided Filterable object.
     *
     * @param filterName the field name associated with the filterable
     * @return boolean whether or not the specified filterable exists for this object type.
     */
    public boolean isNumericFilterable(String filterName) {
        // Must list the same four names as getNumericFilterable.
        if (ArtifactStatisticListAlias.OPEN.equals(filterName)) {
            return true;
        }
        else if (ArtifactStatisticListAlias.CREATED.equals(filterName)) {
            return true;
        }
        else if (ArtifactStatisticListAlias.CLOSED.equals(filterName)) {
            return true;
        }
        else if (ArtifactStatisticListAlias.EDITED.equals(filterName)) {
            return true;
        }
        return super.isNumericFilterable(filterName);
    }

    /**
     * Public accessor for DateFilterable. If the specified Filterable, with the specified name, is not available,
     * null will be returned.
     *
     * @param filterName the alias name of the Filterable object.
     * @return A DateFilterable instance representing the requested Filterable object, or null if not available.
     * @throws com.jalvinex.sf.common.filter.NoSuchFilterException
     *
     */
    public com.jalvinex.sf.common.filter.DateFilterable getDateFilterable(String filterName) throws com.jalvinex.sf.common.filter.NoSuchFilterException {
        // Only statDate is a date filter here; null falls through as in getNumericFilterable.
        if (ArtifactStatisticListAlias.STAT_DATE.equals(filterName)) {
            return STAT_DATE;
        }
        return super.getDateFilterable(filterName);
    }

    /**
     * Public query method to retrieve information about the provided Filterable object.
     *
     * @param filterName the field name associated with the filterable
     * @return boolean whether or not the specified filterable exists for this object type.
     */
    public boolean isDateFilterable(String filterName) {
        // Must agree with getDateFilterable.
        if (ArtifactStatisticListAlias.STAT_DATE.equals(filterName)) {
            return true;
        }
        return super.isDateFilterable(filterName);
    }

    /**
     * Public accessor for MultiselectFilterable. If the specified Filterable, with the specified name, is not
     * available, null will be returned.
     *
     * @param filterName the alias name of the Filterable object.
     * @return A MultiselectFilterable instance representing the requested Filterable object, or null if not available.
     * @throws com.jalvinex.sf.common.filter.NoSuchFilterException
     *
     */
    public com.jalvinex.sf.common.filter.MultiselectFilterable getMultiselectFilterable(String filterName) throws com.jalvinex.sf.common.filter.NoSuchFilterException {
        // No multiselect field is matched here; the base class decides.
        return super.getMultiselectFilterable(filterName);
    }

    /**
     * Public query method to retrieve information about the provided Filterable object.
     *
     * @param filterName the field name associated with the filterable
     * @return boolean whether or not the specified filterable exists for this object type.
     */
    public boolean isMultiselectFilterable(String filterName) {
        // Kept in step with getMultiselectFilterable.
        return super.isMultiselectFilterable(filterName);
    }

    /**
     * Public accessor for SearchFilterable. If the specified Filterable, with the specified name, is not available,
     * null will be returned.
     *
     * @param filterName the alias name of the Filterable object.
     * @return A SearchFilterable instance representing the requested Filterable object, or null if not available.
     * @throws com.jalvinex.sf.common.filter.NoSuchFilterException
     *
     */
    public com.jalvinex.sf.common.filter.SearchFilterable getSearchFilterable(String filterName) throws com.jalvinex.sf.common.filter.NoSuchFilterException {
        // No search field is matched here; the base class decides.
        return super.getSearchFilterable(filterName);
    }

    /**
     * Public query method to retrieve information about the provided Filterable object.
     *
     * @param filterName the field name associated with the filterable
     * @return boolean whether or not the specified filterable exists for this object type.
     */
    public boolean isSearchFilterable(String filterName) {
        // Kept in step with getSearchFilterable.
        return super.isSearchFilterable(filterName);
    }

    /**
     * Public accessor for StringFilterable. If the specified Filterable, with the specified name, is not available,
     * null will be returned.
     *
     * @param filterName the alias name of the Filterable object.
     * @return A StringFilterable instance representing the requested Filterable object, or null if not available.
     * @throws com.jalvinex.sf.common.filter.NoSuchFilterException
     *
     */
    public com.jalvinex.sf.common.filter.StringFilterable getStringFilterable(String filterName) throws com.jalvinex.sf.common.filter.NoSuchFilterException {
        // Only context is a string filter here; null falls through as in getNumericFilterable.
        if (ArtifactStatisticListAlias.CONTEXT.equals(filterName)) {
            return CONTEXT;
        }
        return super.getStringFilterable(filterName);
    }

    /**
     * Public query method to retrieve information about the provided Filterable object.
     *
     * @param filterName the field name associated with the filterable
     * @return boolean whether or not the specified filterable exists for this object type.
     */
    public boolean isStringFilterable(String filterName) {
        // Must agree with getStringFilterable.
        if (ArtifactStatisticListAlias.CONTEXT.equals(filterName)) {
            return true;
        }
        return super.isStringFilterable(filterName);
    }

    /**
     * Public accessor for ObjectTypeFilterable. If the specified Filterable, with the specified name, is not available,
     * null will be returned.
     *
     * @param filterName the alias name of the Filterable object.
     * @return A ObjectTypeFilterable instance representing the requested Filterable object, or null if not available.
     * @throws com.jalvinex.sf.common.filter.NoSuchFilterException
     *
     */
    public com.jalvinex.sf.common.filter.ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws com.jalvinex.sf.common.filter.NoSuchFilterException {
        // No object-type field is matched here; the base class decides.
        return super.getObjectTypeFilterable(filterName);
    }

    /**
     * Public query method to retrieve information about the provided Filterable object.
     *
     * @param filterName the field name associated with the filterable
     * @return boolean whether or not the specified filterable exists for this object type.
     */
    public boolean isObjectTypeFilterable(String filterName) {
        return super.isObjectTypeFilterable(filterName);
    }

    /**
     * Public accessor for FieldValueFilterable. If the specified Filterable, with the specified name, is not available,
     * null will be returned.
     *
     * @param filterName the alias name of the Filterable object.
     * @return A FieldValueFilterable instance representing the requested Filterable object, or null if not available.
     * @throws com.jalvinex.sf.common.filter.NoSuchFilterException
     *
     */
    public com.jalvinex.sf.common.filter.FieldValueFilterable getFieldValueFilterable(String filterName) throws com.jalvinex.sf.common.filter.NoSuchFilterException {
        // No field-value field is matched here; the base class decides.
        return super.getFieldValueFilterable(filterName);
    }

    /**
     * Public query method to retrieve information about the provided Filterable object.
     *
     * @param filterName the field name associated with the filterable
     * @return boolean whether or not the specified filterable exists for this object type.
     */
    public boolean isFieldValueFilterable(String filterName) {
        return super.isFieldValueFilterable(filterName);
    }

    /**
     * Public accessor for BooleanFilterable. If the specified Filterable, with the specified name, is not available,
     * null will be returned.
     *
     * @param filterName the alias name of the Filterable object.
     * @return A BooleanFilterable instance representing the requested Filterable object, or null if not available.
     * @throws com.jalvinex.sf.common.filter.NoSuchFilterException
     *
     */
    public com.jalvinex.sf.common.filter.BooleanFilterable getBooleanFilterable(String filterName) throws com.jalvinex.sf.common.filter.NoSuchFilterException {
        // No boolean field is matched here; the base class decides.
        return super.getBooleanFilterable(filterName);
    }

    /**
     * Public query method to retrieve information about the provided Filterable object.
     *
     * @param filterName the field name associated with the filterable
     * @return boolean whether or not the specified filterable exists for this object type.
     */
    public boolean isBooleanFilterable(String filterName) {
        return super.isBooleanFilterable(filterName);
    }
}
