/*
 * Statistic request for tasks whose type is fixed to "task". The constants name the properties a
 * caller can pass, and the constructor stores whichever string it gets without checking it against
 * them.
 */
package com.galroto.ctf.statistics;

import java.util.Date;

public class TaskStatisticRequest extends StatisticRequest {
    public static final String TYPE_TASK = "task";
    /**
     * Lifecycle properties; open, edited, created and closed share their strings with
     * ArtifactStatisticRequest, and the two classes differ only by the type string they set.
     */
    public static final String PROPERTY_OPEN = "open";
    public static final String PROPERTY_EDITED = "edited";
    public static final String PROPERTY_CREATED = "created";
    public static final String PROPERTY_CLOSED = "closed";
    
    /**
     * Five status properties, each a camel-case name starting with "status".
     */
    public static final String PROPERTY_STATUS_NOT_STARTED = "statusNotStarted";
    public static final String PROPERTY_STATUS_OK = "statusOK";
    public static final String PROPERTY_STATUS_WARNING = "statusWarning";
    public static final String PROPERTY_STATUS_ALERT = "statusAlert";
    public static final String PROPERTY_STATUS_COMPLETE = "statusComplete";

    /**
     * Five priority properties, from highest to lowest, each a camel-case name starting with
     * "priority".
     */
    public static final String PROPERTY_PRIORITY_HIGHEST = "priorityHighest";
    public static final String PROPERTY_PRIORITY_HIGH = "priorityHigh";
    public static final String PROPERTY_PRIORITY_MEDIUM = "priorityMedium";
    public static final String PROPERTY_PRIORITY_LOW = "priorityLow";
    public static final String PROPERTY_PRIORITY_LOWEST = "priorityLowest";
    
    /**
     * Combined properties join a status name with a capitalised priority name: "statusAlert" plus
     * "PriorityHighest" gives "statusAlertPriorityHighest". This block and the four like it cover
     * all 25 pairs of the 5 statuses and 5 priorities.
     */
    public static final String PROPERTY_STATUS_ALERT_PRIORITY_HIGHEST = "statusAlertPriorityHighest";
    public static final String PROPERTY_STATUS_ALERT_PRIORITY_HIGH = "statusAlertPriorityHigh";
    public static final String PROPERTY_STATUS_ALERT_PRIORITY_MEDIUM = "statusAlertPriorityMedium";
    public static final String PROPERTY_STATUS_ALERT_PRIORITY_LOW = "statusAlertPriorityLow";
    public static final String PROPERTY_STATUS_ALERT_PRIORITY_LOWEST = "statusAlertPriorityLowest";
    
    public static final String PROPERTY_STATUS_COMPLETE_PRIORITY_HIGHEST = "statusCompletePriorityHighest";
    public static final String PROPERTY_STATUS_COMPLETE_PRIORITY_HIGH = "statusCompletePriorityHigh";
    public static final String PROPERTY_STATUS_COMPLETE_PRIORITY_MEDIUM = "statusCompletePriorityMedium";
    public static final String PROPERTY_STATUS_COMPLETE_PRIORITY_LOW = "statusCompletePriorityLow";
    public static final String PROPERTY_STATUS_COMPLETE_PRIORITY_LOWEST = "statusCompletePriorityLowest";

    /**
     * The OK block keeps the upper-case "OK" from PROPERTY_STATUS_OK, giving
     * "statusOKPriorityHighest", so code that builds these names must copy the status string as it
     * stands.
     */
    public static final String PROPERTY_STATUS_OK_PRIORITY_HIGHEST = "statusOKPriorityHighest";
    public static final String PROPERTY_STATUS_OK_PRIORITY_HIGH = "statusOKPriorityHigh";
    public static final String PROPERTY_STATUS_OK_PRIORITY_MEDIUM = "statusOKPriorityMedium";
    public static final String PROPERTY_STATUS_OK_PRIORITY_LOW = "statusOKPriorityLow";
    public static final String PROPERTY_STATUS_OK_PRIORITY_LOWEST = "statusOKPriorityLowest";

    /**
     * The not-started block keeps the inner capital of "statusNotStarted", giving names such as
     * "statusNotStartedPriorityLow".
     */
    public static final String PROPERTY_STATUS_NOT_STARTED_PRIORITY_HIGHEST = "statusNotStartedPriorityHighest";
    public static final String PROPERTY_STATUS_NOT_STARTED_PRIORITY_HIGH = "statusNotStartedPriorityHigh";
    public static final String PROPERTY_STATUS_NOT_STARTED_PRIORITY_MEDIUM = "statusNotStartedPriorityMedium";
    public static final String PROPERTY_STATUS_NOT_STARTED_PRIORITY_LOW = "statusNotStartedPriorityLow";
    public static final String PROPERTY_STATUS_NOT_STARTED_PRIORITY_LOWEST = "statusNotStartedPriorityLowest";

    public static final String PROPERTY_STATUS_WARNING_PRIORITY_HIGHEST = "statusWarningPriorityHighest";
    public static final String PROPERTY_STATUS_WARNING_PRIORITY_HIGH = "statusWarningPriorityHigh";
    public static final String PROPERTY_STATUS_WARNING_PRIORITY_MEDIUM = "statusWarningPriorityMedium";
    public static final String PROPERTY_STATUS_WARNING_PRIORITY_LOW = "statusWarningPriorityLow";
    public static final String PROPERTY_STATUS_WARNING_PRIORITY_LOWEST = "statusWarningPriorityLowest";
    
    /**
     * Passes TYPE_TASK to the superclass, so a task request never takes its type from the caller.
     */
    public TaskStatisticRequest(String context,Date statDate, String property, int action) {
        super(context, statDate, TYPE_TASK, property, action);
    }
}
