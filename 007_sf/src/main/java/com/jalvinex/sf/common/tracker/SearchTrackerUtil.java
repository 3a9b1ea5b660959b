/*
 * Translates a period name (days, weeks, months or years) into the matching java.util.Calendar
 * field constant, for use in Calendar date arithmetic.
 */
package com.jalvinex.sf.common.tracker;

import java.util.Calendar;

public class SearchTrackerUtil
{
    public static final String PERIODS_DAYS   = "days";
    public static final String PERIODS_WEEKS  = "weeks";
    public static final String PERIODS_MONTHS = "months";
    public static final String PERIODS_YEARS  = "years";

    public static int convertPeriodToCalendarField(String period)
    {
        if (period.equals(PERIODS_DAYS))
        {
            return Calendar.DAY_OF_YEAR;
        }
        if (period.equals(PERIODS_WEEKS))
        {
            return Calendar.WEEK_OF_YEAR;
        }
        if (period.equals(PERIODS_MONTHS))
        {
            return Calendar.MONTH;
        }
        if (period.equals(PERIODS_YEARS))
        {
            return Calendar.YEAR;
        }
        // Matching is exact and case-sensitive, so "Weeks" ends up here; a null period fails
        // earlier with a NullPointerException at the first equals.
        throw new IllegalArgumentException("Invalid argument " + period);
    }
}
