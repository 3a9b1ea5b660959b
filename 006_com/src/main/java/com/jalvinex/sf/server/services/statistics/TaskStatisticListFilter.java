/*
 * Describes which fields of a task statistics list can be filtered, and by which operations, by
 * answering name lookups from the filtering framework in FilterableCollection. It adds one string
 * field (context), one date field (statDate) and 39 numeric fields. The numeric fields are open,
 * created, closed and edited, plus one per status, one per priority and one per status and
 * priority pair. Each field has a small stateless descriptor held in a public static final
 * constant, whose getFieldName returns the same string the lookups test for. For each filter kind,
 * a get method returns the matching constant and an is method reports whether a match exists.
 * Names not matched here, and every kind with no fields of its own, go to the superclass; there is
 * no instance state, so calls may come in any order.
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

/**
 * Filter collection for the task statistic list. It overrides both the get and the is method of
 * every filter kind, including kinds it adds nothing to, so each kind has one visible place where
 * names can be added. A lookup always checks this class's own names first and only then asks
 * FilterableCollection, so a name declared here takes precedence over one the superclass might
 * also know.
 */
public class TaskStatisticListFilter extends FilterableCollection {

    /**
     * Descriptor for the only string-filterable field. It has no fields of its own and its answers
     * never change, so the single shared CONTEXT instance can serve every caller and every thread
     * without copying.
     */
    private static class ContextFilter implements StringFilterable {
        /**
         * The returned name must stay equal to the literal tested in getStringFilterable and
         * isStringFilterable. If the two drifted apart, a descriptor would report a name that
         * lookup by that name no longer finds.
         */
        public String getFieldName() {
            return "context";
        }

        /**
         * Returns the four string operation codes allowed on context, in the order listed rather
         * than sorted. A new array is built on every call, so a caller that edits or reorders its
         * copy does not change what later callers or the CONTEXT constant report.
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
     * A public constant whose type is a private class. Code outside this file can use it only
     * through the StringFilterable interface. getStringFilterable returns this same instance
     * whenever the name is context, so identity comparisons against CONTEXT hold.
     */
    public static final ContextFilter CONTEXT = new ContextFilter();

    /**
     * Descriptor for statDate, the only date-filterable field here. Like the other descriptors it
     * is stateless, and its single instance is the STAT_DATE constant.
     */
    private static class StatDateFilter implements DateFilterable {
        public String getFieldName() {
            return "statDate";
        }

        /**
         * Offers three date operation codes, fewer than the seven every numeric field gets. A
         * fresh array is returned per call, so callers may change it without affecting one
         * another.
         */
        public int[] getDateFilterOperations() {
            return new int[] {
                    202,
                    203,
                    204
            };
        }
    }

    /**
     * Returned by getDateFilterable when the name is exactly statDate. It is the only object of
     * its class, since the class is private and constructed nowhere else in this file.
     */
    public static final StatDateFilter STAT_DATE = new StatDateFilter();

    /**
     * First of the 39 numeric descriptors. Every one of them returns the same seven operation
     * codes in the same order, and they differ only in the name from getFieldName.
     */
    private static class OpenFilter implements NumericFilterable {
        public String getFieldName() {
            return "open";
        }

        /**
         * The seven codes are not in ascending order: 107 comes first, then 101, 106, 104, 105,
         * 103 and 102. They are returned exactly as listed, so code that shows them or reads them
         * by position sees this order. Each call allocates a new seven-element array.
         */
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
     * Matched by the first branch of getNumericFilterable and isNumericFilterable, so a lookup of
     * open costs a single string comparison.
     */
    public static final OpenFilter OPEN = new OpenFilter();

    /**
     * Same operation set as OpenFilter; only the field name created differs. That name is the
     * second one tested by both numeric lookups.
     */
    private static class CreatedFilter implements NumericFilterable {
        public String getFieldName() {
            return "created";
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
     * Returned for created after two comparisons: open fails, then created matches.
     */
    public static final CreatedFilter CREATED = new CreatedFilter();

    /**
     * Descriptor for closed, with the shared seven-code numeric set and nothing else of its own.
     */
    private static class ClosedFilter implements NumericFilterable {
        public String getFieldName() {
            return "closed";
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
     * Third branch of the numeric lookups; callers receive this exact instance every time.
     */
    public static final ClosedFilter CLOSED = new ClosedFilter();

    /**
     * Last of the four numeric fields that are neither status nor priority fields. After it, names
     * follow a status-only, priority-only, then status-and-priority pattern.
     */
    private static class EditedFilter implements NumericFilterable {
        public String getFieldName() {
            return "edited";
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
     * Matched on the fourth comparison in both numeric lookups.
     */
    public static final EditedFilter EDITED = new EditedFilter();

    /**
     * First of the five per-status fields: statusOk, statusNotStarted, statusAlert, statusWarning
     * and statusComplete. All five use the shared seven-code numeric set.
     */
    private static class StatusOkFilter implements NumericFilterable {
        public String getFieldName() {
            return "statusOk";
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
     * Its name statusOk is also the prefix of five combined names such as statusOkPriorityLow. The
     * lookups use exact equals, though, so a request for statusOk never returns one of those and
     * they never return this.
     */
    public static final StatusOkFilter STATUS_OK = new StatusOkFilter();

    /**
     * Per-status descriptor for statusNotStarted. It has the same code set as every other numeric
     * field.
     */
    private static class StatusNotStartedFilter implements NumericFilterable {
        public String getFieldName() {
            return "statusNotStarted";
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

    public static final StatusNotStartedFilter STATUS_NOT_STARTED = new StatusNotStartedFilter();

    /**
     * Per-status descriptor for statusAlert. This status is also the first one used in the
     * combined status and priority group further down.
     */
    private static class StatusAlertFilter implements NumericFilterable {
        public String getFieldName() {
            return "statusAlert";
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

    public static final StatusAlertFilter STATUS_ALERT = new StatusAlertFilter();

    /**
     * Per-status descriptor for statusWarning. Its combined group is the last to be declared and
     * the last to be tested.
     */
    private static class StatusWarningFilter implements NumericFilterable {
        public String getFieldName() {
            return "statusWarning";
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

    public static final StatusWarningFilter STATUS_WARNING = new StatusWarningFilter();

    /**
     * Last per-status descriptor. It is the ninth numeric name checked by getNumericFilterable.
     */
    private static class StatusCompleteFilter implements NumericFilterable {
        public String getFieldName() {
            return "statusComplete";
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

    public static final StatusCompleteFilter STATUS_COMPLETE = new StatusCompleteFilter();

    /**
     * First of the five per-priority fields, declared from highest to lowest. Names that share a
     * prefix, such as priorityHigh and priorityHighest, do not shadow each other, because matching
     * compares whole strings.
     */
    private static class PriorityHighestFilter implements NumericFilterable {
        public String getFieldName() {
            return "priorityHighest";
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

    public static final PriorityHighestFilter PRIORITY_HIGHEST = new PriorityHighestFilter();

    /**
     * Per-priority descriptor. A lookup of priorityHigh is reached only after priorityHighest
     * fails, and it still matches correctly because equals needs the full string.
     */
    private static class PriorityHighFilter implements NumericFilterable {
        public String getFieldName() {
            return "priorityHigh";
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

    public static final PriorityHighFilter PRIORITY_HIGH = new PriorityHighFilter();

    /**
     * Per-priority descriptor for the middle priority, with the same seven numeric codes as every
     * other numeric field.
     */
    private static class PriorityMediumFilter implements NumericFilterable {
        public String getFieldName() {
            return "priorityMedium";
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

    public static final PriorityMediumFilter PRIORITY_MEDIUM = new PriorityMediumFilter();

    /**
     * Per-priority descriptor. A lookup of priorityLow likewise ignores the longer name
     * priorityLowest, which is tested right after it.
     */
    private static class PriorityLowFilter implements NumericFilterable {
        public String getFieldName() {
            return "priorityLow";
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

    public static final PriorityLowFilter PRIORITY_LOW = new PriorityLowFilter();

    /**
     * Last per-priority descriptor. It is the 14th numeric name tested.
     */
    private static class PriorityLowestFilter implements NumericFilterable {
        public String getFieldName() {
            return "priorityLowest";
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

    public static final PriorityLowestFilter PRIORITY_LOWEST = new PriorityLowestFilter();

    /**
     * First of the 25 combined fields, one per status and priority pair. Each name is the status
     * field name followed by Priority and the level, for example statusAlert plus PriorityLowest.
     * Within each status the combined fields run from lowest to highest, which is the reverse of
     * the order of the standalone priority fields.
     */
    private static class StatusAlertPriorityLowestFilter implements NumericFilterable {
        public String getFieldName() {
            return "statusAlertPriorityLowest";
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

    public static final StatusAlertPriorityLowestFilter STATUS_ALERT_PRIORITY_LOWEST = new StatusAlertPriorityLowestFilter();

    /**
     * Alert-status combined field for the low priority, the 16th numeric name tested.
     */
    private static class StatusAlertPriorityLowFilter implements NumericFilterable {
        public String getFieldName() {
            return "statusAlertPriorityLow";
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

    public static final StatusAlertPriorityLowFilter STATUS_ALERT_PRIORITY_LOW = new StatusAlertPriorityLowFilter();

    /**
     * Alert-status combined field for the medium priority.
     */
    private static class StatusAlertPriorityMediumFilter implements NumericFilterable {
        public String getFieldName() {
            return "statusAlertPriorityMedium";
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

    public static final StatusAlertPriorityMediumFilter STATUS_ALERT_PRIORITY_MEDIUM = new StatusAlertPriorityMediumFilter();

    /**
     * Alert-status combined field for the high priority.
     */
    private static class StatusAlertPriorityHighFilter implements NumericFilterable {
        public String getFieldName() {
            return "statusAlertPriorityHigh";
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

    public static final StatusAlertPriorityHighFilter STATUS_ALERT_PRIORITY_HIGH = new StatusAlertPriorityHighFilter();

    /**
     * Closes the alert-status group of five. A lookup of statusAlertPriorityHighest needs 19
     * comparisons.
     */
    private static class StatusAlertPriorityHighestFilter implements NumericFilterable {
        public String getFieldName() {
            return "statusAlertPriorityHighest";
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

    public static final StatusAlertPriorityHighestFilter STATUS_ALERT_PRIORITY_HIGHEST = new StatusAlertPriorityHighestFilter();

    /**
     * Start of the complete-status group. The combined groups run Alert, Complete, Ok, NotStarted,
     * Warning, unlike the per-status fields above. This changes only how many comparisons a lookup
     * takes, since every name is distinct.
     */
    private static class StatusCompletePriorityLowestFilter implements NumericFilterable {
        public String getFieldName() {
            return "statusCompletePriorityLowest";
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

    public static final StatusCompletePriorityLowestFilter STATUS_COMPLETE_PRIORITY_LOWEST = new StatusCompletePriorityLowestFilter();

    /**
     * Complete-status combined field for the low priority, with the same shared numeric code set.
     */
    private static class StatusCompletePriorityLowFilter implements NumericFilterable {
        public String getFieldName() {
            return "statusCompletePriorityLow";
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

    public static final StatusCompletePriorityLowFilter STATUS_COMPLETE_PRIORITY_LOW = new StatusCompletePriorityLowFilter();

    /**
     * Complete-status combined field for the medium priority.
     */
    private static class StatusCompletePriorityMediumFilter implements NumericFilterable {
        public String getFieldName() {
            return "statusCompletePriorityMedium";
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

    public static final StatusCompletePriorityMediumFilter STATUS_COMPLETE_PRIORITY_MEDIUM = new StatusCompletePriorityMediumFilter();

    /**
     * Complete-status combined field for the high priority.
     */
    private static class StatusCompletePriorityHighFilter implements NumericFilterable {
        public String getFieldName() {
            return "statusCompletePriorityHigh";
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

    public static final StatusCompletePriorityHighFilter STATUS_COMPLETE_PRIORITY_HIGH = new StatusCompletePriorityHighFilter();

    /**
     * Closes the complete-status group, which is the 24th numeric name tested.
     */
    private static class StatusCompletePriorityHighestFilter implements NumericFilterable {
        public String getFieldName() {
            return "statusCompletePriorityHighest";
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

    public static final StatusCompletePriorityHighestFilter STATUS_COMPLETE_PRIORITY_HIGHEST = new StatusCompletePriorityHighestFilter();

    /**
     * Start of the ok-status group. It is tested after the plain statusOk branch, which cannot
     * match these longer names.
     */
    private static class StatusOkPriorityLowestFilter implements NumericFilterable {
        public String getFieldName() {
            return "statusOkPriorityLowest";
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

    public static final StatusOkPriorityLowestFilter STATUS_OK_PRIORITY_LOWEST = new StatusOkPriorityLowestFilter();

    /**
     * Ok-status combined field for the low priority.
     */
    private static class StatusOkPriorityLowFilter implements NumericFilterable {
        public String getFieldName() {
            return "statusOkPriorityLow";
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

    public static final StatusOkPriorityLowFilter STATUS_OK_PRIORITY_LOW = new StatusOkPriorityLowFilter();

    /**
     * Ok-status combined field for the medium priority.
     */
    private static class StatusOkPriorityMediumFilter implements NumericFilterable {
        public String getFieldName() {
            return "statusOkPriorityMedium";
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

    public static final StatusOkPriorityMediumFilter STATUS_OK_PRIORITY_MEDIUM = new StatusOkPriorityMediumFilter();

    /**
     * Ok-status combined field for the high priority.
     */
    private static class StatusOkPriorityHighFilter implements NumericFilterable {
        public String getFieldName() {
            return "statusOkPriorityHigh";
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

    public static final StatusOkPriorityHighFilter STATUS_OK_PRIORITY_HIGH = new StatusOkPriorityHighFilter();

    /**
     * Closes the ok-status group at the 29th comparison.
     */
    private static class StatusOkPriorityHighestFilter implements NumericFilterable {
        public String getFieldName() {
            return "statusOkPriorityHighest";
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

    public static final StatusOkPriorityHighestFilter STATUS_OK_PRIORITY_HIGHEST = new StatusOkPriorityHighestFilter();

    /**
     * Start of the not-started group of combined fields, in the same lowest-to-highest order as
     * the other groups.
     */
    private static class StatusNotStartedPriorityLowestFilter implements NumericFilterable {
        public String getFieldName() {
            return "statusNotStartedPriorityLowest";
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

    public static final StatusNotStartedPriorityLowestFilter STATUS_NOT_STARTED_PRIORITY_LOWEST = new StatusNotStartedPriorityLowestFilter();

    /**
     * Not-started combined field for the low priority.
     */
    private static class StatusNotStartedPriorityLowFilter implements NumericFilterable {
        public String getFieldName() {
            return "statusNotStartedPriorityLow";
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

    public static final StatusNotStartedPriorityLowFilter STATUS_NOT_STARTED_PRIORITY_LOW = new StatusNotStartedPriorityLowFilter();

    /**
     * Not-started combined field for the medium priority.
     */
    private static class StatusNotStartedPriorityMediumFilter implements NumericFilterable {
        public String getFieldName() {
            return "statusNotStartedPriorityMedium";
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

    public static final StatusNotStartedPriorityMediumFilter STATUS_NOT_STARTED_PRIORITY_MEDIUM = new StatusNotStartedPriorityMediumFilter();

    /**
     * Not-started combined field for the high priority.
     */
    private static class StatusNotStartedPriorityHighFilter implements NumericFilterable {
        public String getFieldName() {
            return "statusNotStartedPriorityHigh";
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

    public static final StatusNotStartedPriorityHighFilter STATUS_NOT_STARTED_PRIORITY_HIGH = new StatusNotStartedPriorityHighFilter();

    /**
     * Closes the not-started group at the 34th comparison.
     */
    private static class StatusNotStartedPriorityHighestFilter implements NumericFilterable {
        public String getFieldName() {
            return "statusNotStartedPriorityHighest";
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

    public static final StatusNotStartedPriorityHighestFilter STATUS_NOT_STARTED_PRIORITY_HIGHEST = new StatusNotStartedPriorityHighestFilter();

    /**
     * Start of the warning group: the last five numeric fields, and the last branches in both
     * numeric lookups.
     */
    private static class StatusWarningPriorityLowestFilter implements NumericFilterable {
        public String getFieldName() {
            return "statusWarningPriorityLowest";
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

    public static final StatusWarningPriorityLowestFilter STATUS_WARNING_PRIORITY_LOWEST = new StatusWarningPriorityLowestFilter();

    /**
     * Warning combined field for the low priority.
     */
    private static class StatusWarningPriorityLowFilter implements NumericFilterable {
        public String getFieldName() {
            return "statusWarningPriorityLow";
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

    public static final StatusWarningPriorityLowFilter STATUS_WARNING_PRIORITY_LOW = new StatusWarningPriorityLowFilter();

    /**
     * Warning combined field for the medium priority.
     */
    private static class StatusWarningPriorityMediumFilter implements NumericFilterable {
        public String getFieldName() {
            return "statusWarningPriorityMedium";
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

    public static final StatusWarningPriorityMediumFilter STATUS_WARNING_PRIORITY_MEDIUM = new StatusWarningPriorityMediumFilter();

    /**
     * Warning combined field for the high priority.
     */
    private static class StatusWarningPriorityHighFilter implements NumericFilterable {
        public String getFieldName() {
            return "statusWarningPriorityHigh";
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

    public static final StatusWarningPriorityHighFilter STATUS_WARNING_PRIORITY_HIGH = new StatusWarningPriorityHighFilter();

    /**
     * The last numeric descriptor declared.
     */
    private static class StatusWarningPriorityHighestFilter implements NumericFilterable {
        public String getFieldName() {
            return "statusWarningPriorityHighest";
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
     * Last numeric constant. A new numeric field needs its own descriptor class, a constant like
     * this one, and a branch with the same name in both getNumericFilterable and
     * isNumericFilterable.
     */
    public static final StatusWarningPriorityHighestFilter STATUS_WARNING_PRIORITY_HIGHEST = new StatusWarningPriorityHighestFilter();

    /**
     * Gets a NumericFilterable field of the specified name.
     *
     * @param  filterName a field name (e.g., the NumericFilterable property on a class)
     * @return a NumericFilterable object
     * @throws NoSuchFilterException when the field does not exist
     */
    public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException {
        // Branches are tried from top to bottom, and each calls equals on the literal, never on
        // filterName. A null name therefore cannot throw here and simply falls through every test.
        // Matching is case-sensitive: Open with a capital O matches nothing and goes on to the
        // superclass.
        if ("open".equals(filterName)) {
            return OPEN;
        } if ("created".equals(filterName)) {
            return CREATED;
        } if ("closed".equals(filterName)) {
            return CLOSED;
        } if ("edited".equals(filterName)) {
            return EDITED;
        } if ("statusOk".equals(filterName)) {
            return STATUS_OK;
        } if ("statusNotStarted".equals(filterName)) {
            return STATUS_NOT_STARTED;
        } if ("statusAlert".equals(filterName)) {
            return STATUS_ALERT;
        } if ("statusWarning".equals(filterName)) {
            return STATUS_WARNING;
        } if ("statusComplete".equals(filterName)) {
            return STATUS_COMPLETE;
        } if ("priorityHighest".equals(filterName)) {
            return PRIORITY_HIGHEST;
        } if ("priorityHigh".equals(filterName)) {
            return PRIORITY_HIGH;
        } if ("priorityMedium".equals(filterName)) {
            return PRIORITY_MEDIUM;
        } if ("priorityLow".equals(filterName)) {
            return PRIORITY_LOW;
        } if ("priorityLowest".equals(filterName)) {
            return PRIORITY_LOWEST;
        } if ("statusAlertPriorityLowest".equals(filterName)) {
            return STATUS_ALERT_PRIORITY_LOWEST;
        } if ("statusAlertPriorityLow".equals(filterName)) {
            return STATUS_ALERT_PRIORITY_LOW;
        } if ("statusAlertPriorityMedium".equals(filterName)) {
            return STATUS_ALERT_PRIORITY_MEDIUM;
        } if ("statusAlertPriorityHigh".equals(filterName)) {
            return STATUS_ALERT_PRIORITY_HIGH;
        } if ("statusAlertPriorityHighest".equals(filterName)) {
            return STATUS_ALERT_PRIORITY_HIGHEST;
        } if ("statusCompletePriorityLowest".equals(filterName)) {
            return STATUS_COMPLETE_PRIORITY_LOWEST;
        } if ("statusCompletePriorityLow".equals(filterName)) {
            return STATUS_COMPLETE_PRIORITY_LOW;
        } if ("statusCompletePriorityMedium".equals(filterName)) {
            return STATUS_COMPLETE_PRIORITY_MEDIUM;
        } if ("statusCompletePriorityHigh".equals(filterName)) {
            return STATUS_COMPLETE_PRIORITY_HIGH;
        } if ("statusCompletePriorityHighest".equals(filterName)) {
            return STATUS_COMPLETE_PRIORITY_HIGHEST;
        } if ("statusOkPriorityLowest".equals(filterName)) {
            return STATUS_OK_PRIORITY_LOWEST;
        } if ("statusOkPriorityLow".equals(filterName)) {
            return STATUS_OK_PRIORITY_LOW;
        } if ("statusOkPriorityMedium".equals(filterName)) {
            return STATUS_OK_PRIORITY_MEDIUM;
        } if ("statusOkPriorityHigh".equals(filterName)) {
            return STATUS_OK_PRIORITY_HIGH;
        } if ("statusOkPriorityHighest".equals(filterName)) {
            return STATUS_OK_PRIORITY_HIGHEST;
        } if ("statusNotStartedPriorityLowest".equals(filterName)) {
            return STATUS_NOT_STARTED_PRIORITY_LOWEST;
        } if ("statusNotStartedPriorityLow".equals(filterName)) {
            return STATUS_NOT_STARTED_PRIORITY_LOW;
        } if ("statusNotStartedPriorityMedium".equals(filterName)) {
            return STATUS_NOT_STARTED_PRIORITY_MEDIUM;
        } if ("statusNotStartedPriorityHigh".equals(filterName)) {
            return STATUS_NOT_STARTED_PRIORITY_HIGH;
        } if ("statusNotStartedPriorityHighest".equals(filterName)) {
            return STATUS_NOT_STARTED_PRIORITY_HIGHEST;
        } if ("statusWarningPriorityLowest".equals(filterName)) {
            return STATUS_WARNING_PRIORITY_LOWEST;
        } if ("statusWarningPriorityLow".equals(filterName)) {
            return STATUS_WARNING_PRIORITY_LOW;
        } if ("statusWarningPriorityMedium".equals(filterName)) {
            return STATUS_WARNING_PRIORITY_MEDIUM;
        } if ("statusWarningPriorityHigh".equals(filterName)) {
            return STATUS_WARNING_PRIORITY_HIGH;
        } if ("statusWarningPriorityHighest".equals(filterName)) {
            return STATUS_WARNING_PRIORITY_HIGHEST;
        }
        // Reached only when none of the 39 names matched, null included; what is then returned or
        // thrown is decided by FilterableCollection. Worked case: statusWarningPriorityHighest
        // matches on the 39th comparison, the last one before this call, while any unknown name
        // costs all 39 comparisons.
        return super.getNumericFilterable(filterName);
    }

    /**
     * Tests if the specified field is NumericFilterable.
     *
     * @param  filterName a field name (e.g., the NumericFilterable property on a class)
     * @return true if the named field is NumericFilterable; false otherwise
     */
    public boolean isNumericFilterable(String filterName) {
        // Tests the same 39 names in the same order as getNumericFilterable. Because the lists
        // match, a true from any branch here means the get method returns one of this class's
        // constants for that name instead of deferring.
        if ("open".equals(filterName)) {
            return true;
        } if ("created".equals(filterName)) {
            return true;
        } if ("closed".equals(filterName)) {
            return true;
        } if ("edited".equals(filterName)) {
            return true;
        } if ("statusOk".equals(filterName)) {
            return true;
        } if ("statusNotStarted".equals(filterName)) {
            return true;
        } if ("statusAlert".equals(filterName)) {
            return true;
        } if ("statusWarning".equals(filterName)) {
            return true;
        } if ("statusComplete".equals(filterName)) {
            return true;
        } if ("priorityHighest".equals(filterName)) {
            return true;
        } if ("priorityHigh".equals(filterName)) {
            return true;
        } if ("priorityMedium".equals(filterName)) {
            return true;
        } if ("priorityLow".equals(filterName)) {
            return true;
        } if ("priorityLowest".equals(filterName)) {
            return true;
        } if ("statusAlertPriorityLowest".equals(filterName)) {
            return true;
        } if ("statusAlertPriorityLow".equals(filterName)) {
            return true;
        } if ("statusAlertPriorityMedium".equals(filterName)) {
            return true;
        } if ("statusAlertPriorityHigh".equals(filterName)) {
            return true;
        } if ("statusAlertPriorityHighest".equals(filterName)) {
            return true;
        } if ("statusCompletePriorityLowest".equals(filterName)) {
            return true;
        } if ("statusCompletePriorityLow".equals(filterName)) {
            return true;
        } if ("statusCompletePriorityMedium".equals(filterName)) {
            return true;
        } if ("statusCompletePriorityHigh".equals(filterName)) {
            return true;
        } if ("statusCompletePriorityHighest".equals(filterName)) {
            return true;
        } if ("statusOkPriorityLowest".equals(filterName)) {
            return true;
        } if ("statusOkPriorityLow".equals(filterName)) {
            return true;
        } if ("statusOkPriorityMedium".equals(filterName)) {
            return true;
        } if ("statusOkPriorityHigh".equals(filterName)) {
            return true;
        } if ("statusOkPriorityHighest".equals(filterName)) {
            return true;
        } if ("statusNotStartedPriorityLowest".equals(filterName)) {
            return true;
        } if ("statusNotStartedPriorityLow".equals(filterName)) {
            return true;
        } if ("statusNotStartedPriorityMedium".equals(filterName)) {
            return true;
        } if ("statusNotStartedPriorityHigh".equals(filterName)) {
            return true;
        } if ("statusNotStartedPriorityHighest".equals(filterName)) {
            return true;
        } if ("statusWarningPriorityLowest".equals(filterName)) {
            return true;
        } if ("statusWarningPriorityLow".equals(filterName)) {
            return true;
        } if ("statusWarningPriorityMedium".equals(filterName)) {
            return true;
        } if ("statusWarningPriorityHigh".equals(filterName)) {
            return true;
        } if ("statusWarningPriorityHighest".equals(filterName)) {
            return true;
        }
        // Names not listed here go to the superclass, so true can still come back for a numeric
        // field that FilterableCollection itself provides. A null name also arrives here, because
        // no literal matched it.
        return super.isNumericFilterable(filterName);
    }

    /**
     * Gets a DateFilterable field of the specified name.
     *
     * @param  filterName a field name (e.g., the DateFilterable property on a class)
     * @return a DateFilterable object
     * @throws NoSuchFilterException when the field does not exist
     */
    public DateFilterable getDateFilterable(String filterName) throws NoSuchFilterException {
        // statDate is the only date name added here. The test is exact, so statdate or StatDate
        // goes to the superclass instead of returning STAT_DATE.
        if ("statDate".equals(filterName)) {
            return STAT_DATE;
        }
        // Fallback for every other date name, null included. Whether a NoSuchFilterException
        // follows is up to FilterableCollection.
        return super.getDateFilterable(filterName);
    }

    /**
     * Tests if the specified field is DateFilterable.
     *
     * @param  filterName a field name (e.g., the DateFilterable property on a class)
     * @return true if the named field is DateFilterable; false otherwise
     */
    public boolean isDateFilterable(String filterName) {
        // Mirrors getDateFilterable: true for statDate, and any other name is answered by the
        // superclass.
        if ("statDate".equals(filterName)) {
            return true;
        }
        return super.isDateFilterable(filterName);
    }

    /**
     * Gets a MultiselectFilterable field of the specified name.
     *
     * @param  filterName a field name (e.g., the MultiselectFilterable property on a class)
     * @return a MultiselectFilterable object
     * @throws NoSuchFilterException when the field does not exist
     */
    public MultiselectFilterable getMultiselectFilterable(String filterName) throws NoSuchFilterException {
        // This collection adds no multiselect fields, so the result, or the NoSuchFilterException
        // the signature allows, comes wholly from the superclass.
        return super.getMultiselectFilterable(filterName);
    }

    /**
     * Tests if the specified field is MultiselectFilterable.
     *
     * @param  filterName a field name (e.g., the MultiselectFilterable property on a class)
     * @return true if the named field is MultiselectFilterable; false otherwise
     */
    public boolean isMultiselectFilterable(String filterName) {
        // Answered entirely by the superclass, consistent with getMultiselectFilterable, which
        // also adds no names.
        return super.isMultiselectFilterable(filterName);
    }

    /**
     * Gets a SearchFilterable field of the specified name.
     *
     * @param  filterName a field name (e.g., the SearchFilterable property on a class)
     * @return a SearchFilterable object
     * @throws NoSuchFilterException when the field does not exist
     */
    public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException {
        // No search fields are declared here, so lookup by any name, including null, is entirely
        // the inherited behaviour.
        return super.getSearchFilterable(filterName);
    }

    /**
     * Tests if the specified field is SearchFilterable.
     *
     * @param  filterName a field name (e.g., the SearchFilterable property on a class)
     * @return true if the named field is SearchFilterable; false otherwise
     */
    public boolean isSearchFilterable(String filterName) {
        // Same delegation as getSearchFilterable, so the two search methods agree on which names
        // exist.
        return super.isSearchFilterable(filterName);
    }

    /**
     * Gets a StringFilterable field of the specified name.
     *
     * @param  filterName a field name (e.g., the StringFilterable property on a class)
     * @return a StringFilterable object
     * @throws NoSuchFilterException when the field does not exist
     */
    public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException {
        // context is the only string name added here. A match returns the shared CONTEXT instance,
        // so repeated calls yield the same object and its code array is rebuilt per
        // getStringFilterOperations call.
        if ("context".equals(filterName)) {
            return CONTEXT;
        }
        // Every other string name, and null, is resolved by FilterableCollection.
        return super.getStringFilterable(filterName);
    }

    /**
     * Tests if the specified field is StringFilterable.
     *
     * @param  filterName a field name (e.g., the StringFilterable property on a class)
     * @return true if the named field is StringFilterable; false otherwise
     */
    public boolean isStringFilterable(String filterName) {
        // Agrees with getStringFilterable: true for exactly context, otherwise the superclass
        // answers.
        if ("context".equals(filterName)) {
            return true;
        }
        return super.isStringFilterable(filterName);
    }

    /**
     * Gets a ObjectTypeFilterable field of the specified name.
     *
     * @param  filterName a field name (e.g., the ObjectTypeFilterable property on a class)
     * @return a ObjectTypeFilterable object
     * @throws NoSuchFilterException when the field does not exist
     */
    public ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws NoSuchFilterException {
        // No object-type fields are added, so any result or NoSuchFilterException comes from
        // FilterableCollection.
        return super.getObjectTypeFilterable(filterName);
    }

    /**
     * Tests if the specified field is ObjectTypeFilterable.
     *
     * @param  filterName a field name (e.g., the ObjectTypeFilterable property on a class)
     * @return true if the named field is ObjectTypeFilterable; false otherwise
     */
    public boolean isObjectTypeFilterable(String filterName) {
        // Delegated unchanged, keeping this answer consistent with getObjectTypeFilterable.
        return super.isObjectTypeFilterable(filterName);
    }

    /**
     * Gets a FieldValueFilterable field of the specified name.
     *
     * @param  filterName a field name (e.g., the FieldValueFilterable property on a class)
     * @return a FieldValueFilterable object
     * @throws NoSuchFilterException when the field does not exist
     */
    public FieldValueFilterable getFieldValueFilterable(String filterName) throws NoSuchFilterException {
        // No field-value filters are declared here; the whole lookup is inherited.
        return super.getFieldValueFilterable(filterName);
    }

    /**
     * Tests if the specified field is FieldValueFilterable.
     *
     * @param  filterName a field name (e.g., the FieldValueFilterable property on a class)
     * @return true if the named field is FieldValueFilterable; false otherwise
     */
    public boolean isFieldValueFilterable(String filterName) {
        // Same as the superclass answer, which keeps it in step with getFieldValueFilterable.
        return super.isFieldValueFilterable(filterName);
    }

    /**
     * Gets a BooleanFilterable field of the specified name.
     *
     * @param  filterName a field name (e.g., the BooleanFilterable property on a class)
     * @return a BooleanFilterable object
     * @throws NoSuchFilterException when the field does not exist
     */
    public BooleanFilterable getBooleanFilterable(String filterName) throws NoSuchFilterException {
        // No boolean fields are added by this collection, so the superclass alone decides what to
        // return or throw.
        return super.getBooleanFilterable(filterName);
    }

    /**
     * Tests if the specified field is BooleanFilterable.
     *
     * @param  filterName a field name (e.g., the BooleanFilterable property on a class)
     * @return true if the named field is BooleanFilterable; false otherwise
     */
    public boolean isBooleanFilterable(String filterName) {
        // The last filter kind is also delegated unchanged. Of all the kinds, only the numeric,
        // date and string lookups have names of their own in this class.
        return super.isBooleanFilterable(filterName);
    }
}
