/*
 * Flattens a post-processor filter, including any nested combiners, into one map from field name
 * to the filter for that field, and offers one test per value type that subclasses call when
 * checking a row. The constructor walks the filter set recursively, so the map is complete before
 * any test runs. Every test returns true when it is given no filter, so a field with no map entry
 * lets the value pass. Dates are compared with compareTo, numbers with compareTo or equals, and
 * strings without regard to case.
 */
package com.jalvinex.sf.server.common.querygenerator;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.filter.BooleanFilter;
import com.jalvinex.sf.common.filter.DateFilter;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.filter.FilterCombiner;
import com.jalvinex.sf.common.filter.NumericFilter;
import com.jalvinex.sf.common.filter.PostProcessorFilter;
import com.jalvinex.sf.common.filter.StringFilter;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * <p/>
 * Title: AbstractFilterPostProcessor
 * </p>
 * <p/>
 * Description: Abstract class for a post-processor with filtering implementation
 * </p>
 */
public abstract class AbstractFilterPostProcessor extends AbstractPostProcessor {

    /**
     * Keyed by the target field name; a later filter for the same field overwrites an earlier one,
     * so only the last one met in iteration order is kept, and whatever grouping a combiner
     * expressed is not recorded.
     */
    protected Map mFieldNameFilterMap = new HashMap();

    public AbstractFilterPostProcessor(PostProcessorFilter pFilter) {
        Set filterSet = pFilter.getFilterSet();
        populateFilterMap(filterSet);
    }

    /**
     * Recurses into each FilterCombiner's own set, so nesting of any depth is flattened. Any other
     * filter that is not a date, numeric, boolean or string filter throws SfSystemException, which
     * aborts the constructor.
     */
    private void populateFilterMap(Set pFilterSet) {
        Iterator iter = pFilterSet.iterator();
        while (iter.hasNext()) {
            Filter obj = (Filter) iter.next();
            if ((Object) obj instanceof FilterCombiner) {
                Set mySet = ((FilterCombiner) (Object) obj).getFilterSet();
                populateFilterMap(mySet);
            } else if ((Object) obj instanceof DateFilter) {
                DateFilter filter = (DateFilter) (Object) obj;
                mFieldNameFilterMap.put(filter.getTarget().getFieldName(), filter);
            } else if ((Object) obj instanceof NumericFilter) {
                NumericFilter filter = (NumericFilter) (Object) obj;
                mFieldNameFilterMap.put(filter.getTarget().getFieldName(), filter);
            } else if ((Object) obj instanceof BooleanFilter) {
                BooleanFilter filter = (BooleanFilter) (Object) obj;
                mFieldNameFilterMap.put(filter.getTarget().getFieldName(), filter);
            } else if ((Object) obj instanceof StringFilter) {
                StringFilter filter = (StringFilter) (Object) obj;
                mFieldNameFilterMap.put(filter.getTarget().getFieldName(), filter);
            } else {
                throw new SfSystemException("Unsupported post processor filter type");
            }
        }
    }

    /**
     * ON needs exact equality with the lower bound, and Date.compareTo compares milliseconds, so
     * the time of day must match too. BETWEEN includes both bounds, AFTER is strictly above the
     * lower bound, and BEFORE is strictly below the upper bound.
     */
    protected boolean applyDateFilter(Date pElementToFilter, DateFilter pFilter) {
        if (pFilter == null) {
            return true;
        }
        int method = pFilter.getMethod();
        switch (method) {
            case DateFilter.ON: {
                return (pElementToFilter.compareTo(pFilter.getLowerBound()) == 0);
            }
            case DateFilter.BETWEEN: {
                return ((pElementToFilter.compareTo(pFilter.getLowerBound()) >= 0) &&
                        (pElementToFilter.compareTo(pFilter.getUpperBound()) <= 0));
            }
            case DateFilter.AFTER: {
                return (pElementToFilter.compareTo(pFilter.getLowerBound()) > 0);
            }
            case DateFilter.BEFORE: {
                return (pElementToFilter.compareTo(pFilter.getUpperBound()) < 0);
            }
            default:
                throw new SfSystemException("Unsupported filter method: " + method);
        }
    }

    /**
     * The range methods use compareTo, and BETWEEN includes both ends: element 5 with bounds 1 and
     * 5 passes. Any other method, or an element that is not Comparable, is handed to
     * applyNumericFilterBase. The standard Number classes compare only against their own class, so
     * an Integer element with a Long bound ends in ClassCastException.
     */
    protected boolean applyNumericFilter(Number pElementToFilter, NumericFilter pFilter) {
        if (pFilter == null) {
            return true;
        }
        int method = pFilter.getMethod();

        if (pElementToFilter instanceof Comparable) {
            Comparable comparableElement = (Comparable) pElementToFilter;
            switch (method) {
                case NumericFilter.GREATER_EQUAL: {
                    return comparableElement.compareTo(pFilter.getLowerBound()) >= 0;
                }
                case NumericFilter.LESS_EQUAL: {
                    return comparableElement.compareTo(pFilter.getUpperBound()) <= 0;
                }
                case NumericFilter.GREATER: {
                    return comparableElement.compareTo(pFilter.getLowerBound()) > 0;
                }
                case NumericFilter.LESS: {
                    return comparableElement.compareTo(pFilter.getUpperBound()) < 0;
                }
                case NumericFilter.BETWEEN:{
                    return ((comparableElement.compareTo(pFilter.getLowerBound()) >= 0) &&
                            (comparableElement.compareTo(pFilter.getUpperBound()) <= 0));
                }
                default: {
                    return applyNumericFilterBase(pElementToFilter, pFilter);
                }
            }
        } else {
            return applyNumericFilterBase(pElementToFilter, pFilter);
        }
    }

    /**
     * Uses equals, which for the standard Number classes also compares the class: Integer 5
     * against Long 5 counts as unequal, so NOT_EQUAL returns true. IN returns at the first match,
     * and an empty array gives false.
     */
    private boolean applyNumericFilterBase(Number pElementToFilter, NumericFilter pFilter) {
        if (pFilter == null) {
            return true;
        }
        int method = pFilter.getMethod();
        switch (method) {
            case NumericFilter.NOT_EQUAL: {
                return !pElementToFilter.equals(pFilter.getLowerBound());
            }
            case NumericFilter.EQUAL: {
                return pElementToFilter.equals(pFilter.getLowerBound());
            }
            case NumericFilter.IN: {
                Number[] inArray = pFilter.getInArray();
                for (int i = 0; i < inArray.length; i++) {
                    Number number = inArray[i];
                    if (pElementToFilter.equals(number)) {
                        return true;
                    }
                }
                return false;
            }
            default:
                throw new SfSystemException("Unsupported filter method: " + method);
        }
    }

    /**
     * A null or empty match string lets every value pass. Both sides are lowercased before
     * comparing: value "Report.doc" with STARTS_WITH "rep" becomes "report.doc".indexOf("rep") ==
     * 0, which is true.
     */
    protected boolean applyStringFilter(String pValueToFilter, StringFilter pFilter) {
        if (pFilter == null || pFilter.getMatch() == null || ((String) pFilter.getMatch()).length() == 0) {
            return true;
        }

        String filterMatch = ((String) pFilter.getMatch()).toLowerCase();
        String targetElement = pValueToFilter.toLowerCase();
        int method = pFilter.getMethod();

        switch (method) {
            case StringFilter.STARTS_WITH: {
                return targetElement.indexOf(filterMatch) == 0;
            }
            case StringFilter.CONTAINS: {
                return targetElement.indexOf(filterMatch) >= 0;
            }
            case StringFilter.ENDS_WITH: {
                return targetElement.endsWith(filterMatch);
            }
            case StringFilter.EQUALS: {
                return targetElement.equals(filterMatch);
            }
            case StringFilter.NOT_EQUALS: {
                return !targetElement.equals(filterMatch);
            }
            default:
                throw new SfSystemException("Unsupported filter method: " + method);
        }
    }

    /**
     * Passes when the filter's match value equals the boxed row value.
     */
    protected boolean applyBooleanFilter(boolean pValueToFilter, BooleanFilter pFilter) {
        if (pFilter == null) {
            return true;
        }
        return pFilter.getMatch().equals(pValueToFilter);
    }
}
