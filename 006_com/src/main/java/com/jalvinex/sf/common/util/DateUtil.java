package com.jalvinex.sf.common.util;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.core.service.RestrictedCoreService;
import com.jalvinex.sf.common.Localizer;
import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.TimeZoneHandler;
import com.jalvinex.sf.server.types.UserType;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

/**
 * Utility class for date manipulation.
 */
public class DateUtil {

    /**
     * Appended after a ':' to a date-only string so that it fills the ":HH/mm/ss/SSS" suffix; this
     * one gives 00:00:00.000.
     */
    private static final String START_OF_DAY = "00/00/00/000";
    /**
     * Gives 23:59:59.999, the last millisecond of the day.
     */
    private static final String END_OF_DAY = "23/59/59/999";

    public static final String DATE_PATTERN = "datePattern";
    public static final String DATE_TIME_PATTERN = "dateTimePattern";
    public static final String DATE_TIME_TZ_PATTERN = "dateTimeTZPattern";
    public static final String DATE_PATTERN_PREFERENCE_KEY = "DatePattern";
    public static final String TIME_PATTERN_PREFERENCE_KEY = "TimePattern";

    /**
     * 86,400,000 ms. The long literal keeps the product out of int arithmetic.
     */
    public static final long MILLIS_PER_DAY = 86400L * 1000;

    /**
     * Shared converter between TimeZone objects and the ID strings kept on users and
     * configuration.
     */
    private static final TimeZoneHandler smTimeZoneHandler = new TimeZoneHandler();

    /**
     * Convert a date string in a non-standard format into a java.util.Date object.
     *
     * @param dateAsString Date string
     * @param endOfDay Set time to end of day
     * @param request HttpServletRequest for current request
     * @param useDisplayTimeZone Should the date be converted to the display time zone?
     * @return Date parsed from dateAsString
     * @throws ParseException Thrown when string cannot be converted
     */
    public static Date convertStringToRoundedDate(String dateAsString, boolean endOfDay, HttpServletRequest request,
                                                  boolean useDisplayTimeZone)
            throws ParseException {
        // Without a request the JVM default locale picks the pattern. With a request, the user's
        // pattern is used instead.
        String datePattern;
        if (request != null) {
            datePattern = getDatePattern(request, null);
        } else {
            datePattern = getDatePattern(Locale.getDefault());
        }
        // The ':' separator and field order must match the suffix built from START_OF_DAY and
        // END_OF_DAY. For example, "MM/dd/yyyy" becomes "MM/dd/yyyy:HH/mm/ss/SSS".
        datePattern = datePattern + ":HH/mm/ss/SSS";
        SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern);
        // Non-lenient parsing rejects out-of-range parts such as a 13th month instead of rolling
        // them into the next year.
        dateFormat.setLenient(false);
        // When false, the JVM default time zone applies, not the display zone.
        if (useDisplayTimeZone) {
            dateFormat.setTimeZone(getDisplayTimezone());
        }
        if (endOfDay) {
            return dateFormat.parse(dateAsString + ":" + END_OF_DAY);
        } else {
            return dateFormat.parse(dateAsString + ":" + START_OF_DAY);
        }
    }

    /**
     * Parse a date string according to the system date format, using the system locale, if necessary.
     *
     * @param dateString Date as a string
     * @return Date object
     * @throws ParseException Thrown when string could not be parsed into a date
     */
    public static Date parseSystemDate(String dateString) throws ParseException {
        // Uses the JVM default locale, never the user's preference.
        String dateFormat = getDatePattern(Locale.getDefault());
        DateFormat format = new SimpleDateFormat(dateFormat);
        format.setLenient(false);
        Date date = format.parse(dateString);

        // Check that the date provided is at least in 1000 AD since people will get confused if we accept
        // the 0002 as being the year 2002.
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        // A four-letter year field still parses "0002" as year 2, so anything before 1000 is
        // rejected.
        if (cal.get(Calendar.YEAR) < 1000) {
            throw new ParseException("Failed convert date string: " + dateString + " with date pattern: " +
                    dateFormat, 1);
        }
        return date;
    }

    /**
     * Get the system standard time pattern for specified locale.
     *
     * @param locale Current locale
     * @return Time pattern to use
     */
    private static String getTimePattern(Locale locale) {
        return Localizer.getLocalizedCommonString("date.timePattern", locale);
    }

    /**
     * Get the system standard date pattern for specified locale.
     *
     * @param locale Current locale
     * @return Date pattern to use
     */
    private static String getDatePattern(Locale locale) {
        return Localizer.getLocalizedCommonString("date.datePattern", locale);
    }

    /**
     * Get the standard date pattern for the specified user.
     *
     * @param request HttpServletRequest that contains user
     * @param userData UserDO to get pattern for, can be null
     * @return the date pattern
     */
    public static String getDatePattern(HttpServletRequest request, UserDO userData) {
        // If no user is specified, see if a pattern is available in the session
        if (userData == null && request.getSession() != null &&
                request.getSession().getAttribute(DATE_PATTERN) != null) {
            // Only the cached session pattern is returned here, and only when no user is given.
            // getSession() creates a session if none exists, and request must be non-null.
            return (String)request.getSession().getAttribute(DATE_PATTERN);
        }

        // After the session check, the pattern comes from the user's preference, then the user's
        // locale, and finally the request's locale.
        if (userData == null) {
            userData = RequestUtil.getUserData(request);
        }

        if (userData != null) {
            // Check the custom preference first
            try {
                String datePreference =  (String)getCoreService().getPreferenceValue(
                        UserType.getType(), userData.getUsername(), null, DATE_PATTERN_PREFERENCE_KEY,
                        RequestUtil.getUserSessionKey(request));
                // A null or empty preference falls through to the locale pattern.
                if (!StringUtil.isEmpty(datePreference)) {
                    return datePreference;
                }
            } catch (InvalidUsernameException e) {
                // Do nothing, shouldn't ever happen
            }

            // Use the locale for the user
            return getDatePattern(userData.getLocale());
        } else {
            // Otherwise, use the locale of the request
            return getDatePattern(RequestUtil.getUserLocale(request));
        }
    }

    /**
     * Get the standard date time pattern for the specified user.
     *
     * @param request HttpServletRequest that contains user
     * @param userData UserDO to get pattern for, can be null
     * @return the date time pattern
     */
    public static String getDateTimePattern(HttpServletRequest request, UserDO userData) {
        // If no user is specified, see if a pattern is available in the session
        if (userData == null && request.getSession() != null &&
                request.getSession().getAttribute(DATE_TIME_PATTERN) != null) {
            // An explicitly passed user always gets a freshly built pattern, never the cached
            // session value.
            return (String)request.getSession().getAttribute(DATE_TIME_PATTERN);
        }

        // Make the date time pattern constructed from both the date pattern and the time pattern
        return getDatePattern(request, userData) + " " + getTimePattern(request, userData);
    }

    /**
     * Get the standard time pattern for the specified user.
     *
     * @param request HttpServletRequest that contains user
     * @param userData UserDO to get pattern for, can be null
     * @return the time pattern
     */
    public static String getTimePattern(HttpServletRequest request, UserDO userData) {
        // Unlike the date pattern, there is no session lookup here. The order is user preference,
        // then user locale, then request locale.
        if (userData == null) {
            userData = RequestUtil.getUserData(request);
        }

        if (userData != null) {
            // Check the time preference for the user's custom preferred pattern. If none is found, then
            // construct it using the locale
            try {
                String timePreference =  (String)getCoreService().getPreferenceValue(UserType.getType(),
                        userData.getUsername(), null, TIME_PATTERN_PREFERENCE_KEY,
                        RequestUtil.getUserSessionKey(request));
                if (!StringUtil.isEmpty(timePreference)) {
                    return timePreference;
                }
            } catch (InvalidUsernameException e) {
                // Do nothing, this shouldn't ever happen anyways
            }
            return getTimePattern(userData.getLocale());
        } else {
            // For not logged in users, use the locale of the request
            return getTimePattern(RequestUtil.getUserLocale(request));
        }
    }

    /**
     * Get the standard date time time zone pattern for the specified user.
     *
     * @param request HttpServletRequest that contains user
     * @param userData UserDO to get pattern for, can be null
     * @return the date time pattern
     */
    public static String getDateTimeTZPattern(HttpServletRequest request, UserDO userData) {
        // If no user is specified, see if a pattern is available in the session
        if (userData == null && request.getSession() != null &&
                request.getSession().getAttribute(DATE_TIME_TZ_PATTERN) != null) {
            // Only used when no user is passed. Otherwise " z" is appended, which makes
            // SimpleDateFormat print the zone's short name.
            return (String)request.getSession().getAttribute(DATE_TIME_TZ_PATTERN);
        }

        // Append the time zone to the date time pattern
        return getDateTimePattern(request, userData) + " z";
    }

    /**
     * Get date pattern used on the client in JavaScript
     *
     * @param request HttpServletRequest for this request.
     * @return  JavaScript-style date pattern
     */
    public static String getJsDatePattern(HttpServletRequest request) {
        String datePattern = getDatePattern(request, null);
        // replaceFirst changes only the first match, so "MM/dd/yyyy" becomes "mm/dd/y". Tokens
        // with other letter counts, such as "M" or "yy", are left as they are.
        datePattern = datePattern.replaceFirst("MM", "mm");
        datePattern = datePattern.replaceFirst("yyyy", "y");
        return datePattern;
    }

    /**
     * Get a JavaScript regex for the date pattern of the current user.
     *
     * @param request HttpServletRequest for this request
     * @return String regex JavaScript regular expression matching the date pattern
     */
    public static String getJsDatePatternRegex(HttpServletRequest request) {
        String datePattern = getDatePattern(request, null);
        // With "MM/dd/yyyy" the result is "^[0-9][0-9]\/[0-9][0-9]\/[0-9][0-9][0-9][0-9]$". Only
        // the MM, yyyy and dd tokens are turned into digit classes.
        datePattern = datePattern.replaceFirst("MM", "[0-9][0-9]");
        datePattern = datePattern.replaceFirst("yyyy", "[0-9][0-9][0-9][0-9]");
        datePattern = datePattern.replaceFirst("dd", "[0-9][0-9]");

        // Escape forward slashes
        datePattern = datePattern.replaceAll("/", "\\\\/");

        // Add line start and line end tags
        datePattern = "^" + datePattern + "$";
        return datePattern;
    }

    /**
     * Parse a date string in a locale-defined format into a java.util.Date object.
     *
     * @param dateString Date string
     * @param request HttpServletRequest for current request
     * @return Date parsed from dateString
     * @throws ParseException Thrown when string cannot be converted
     */
    public static Date parseDisplayDate(String dateString, HttpServletRequest request) throws ParseException {
        // Parses with the user's pattern but in the JVM default time zone. formatDisplayDateWithTZ
        // formats in the display zone.
        String dateFormat = getDatePattern(request, null);
        DateFormat format = new SimpleDateFormat(dateFormat);
        format.setLenient(false);
        Date date = format.parse(dateString);

        // Check that the date provided is at least in 1000 AD since people will get confused if we accept
        // the 0002 as being the year 2002.
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        if (cal.get(Calendar.YEAR) < 1000) {
            throw new ParseException("Failed convert date string: " + dateString + " with date pattern: " +
                    dateFormat, 1);
        }
        return date;
    }

    /**
     * Format a date using the default system date format.
     *
     * @param date to format
     * @return Date as a string
     */
    public static String formatSystemDate(Date date) {
        // A null date gives an empty string rather than an exception.
        if (date == null) {
            return "";
        }

        String dateFormat = getDatePattern(Locale.getDefault());
        DateFormat format = new SimpleDateFormat(dateFormat);
        return format.format(date);
    }

    /**
     * Format a date using the settings for the currently logged in user.
     *
     * @param date to format
     * @param request HttpServletRequest for current session
     * @return Date as a string
     */
    public static String formatDisplayDate(Date date, HttpServletRequest request) {
        if (date == null) {
            return "";
        }

        // Formats in the JVM default time zone, not the user's display zone.
        String dateFormat = getDatePattern(request, null);
        DateFormat format = new SimpleDateFormat(dateFormat);
        return format.format(date);
    }

    public static String formatDisplayDateWithTZ(Date date, HttpServletRequest request) {
        if (date == null) {
            return "";
        }

        String dateFormat = getDatePattern(request, null);
        DateFormat format = new SimpleDateFormat(dateFormat);
        // The only date-only formatter here that applies the user's display zone.
        format.setTimeZone(getDisplayTimezone(request));
        return format.format(date);
    }

    /**
     * Format a date time using the default system date time format.
     *
     * @param date to format
     * @return Date as a string
     */

    public static String formatSystemDateTime(Date date) {
        // Unlike the other format methods, this one has no null guard.
        String dateFormat = getDatePattern(Locale.getDefault()) + " " + getTimePattern(Locale.getDefault());
        DateFormat format = new SimpleDateFormat(dateFormat);
        return format.format(date);
    }

    /**
     * Format a date time using the settings for the currently logged in user.
     *
     * @param date to format
     * @param request HttpServletRequest for current session
     * @return Date as a string
     */
    public static String formatDisplayDateTime(Date date, HttpServletRequest request) {
        if (date == null) {
            return "";
        }

        String dateFormat = getDateTimePattern(request, null);
        DateFormat format = new SimpleDateFormat(dateFormat);
        // Uses the user's pattern and the user's display zone, or the configured zone when the
        // user has none.
        format.setTimeZone(getDisplayTimezone(request));
        return format.format(date);
    }

    /**
     * Calculate the difference in days between the two dates
     *
     * @param includeWeekends should weekends be counted in the date calculation
     * @param d1 first date
     * @param d2 second date
     * @return day difference between the two dates
     */
    public static int calcDifferenceInDays(boolean includeWeekends, Date d1, Date d2) {
        // Counts whole calendar days in the JVM default time zone. The result is positive when d1
        // is before d2 and negative or zero otherwise. When weekends are excluded, the weekend
        // days in the range are subtracted.
        int elapsed = 0;
        Calendar gc1 = Calendar.getInstance();
        Calendar gc2 = Calendar.getInstance();
        // The dates are swapped so the count always runs forward, and the sign is applied at the
        // end.
        int direction = 1;
        if (d1.before(d2)) {
            gc1.setTime(d1);
            gc2.setTime(d2);
        } else {
            direction = -1;
            gc2.setTime(d1);
            gc1.setTime(d2);
        }

        // Time portion of the date is irrelevant so get rid of it
        gc1.set(Calendar.MILLISECOND, 0);
        gc1.set(Calendar.SECOND, 0);
        gc1.set(Calendar.MINUTE, 0);
        gc1.set(Calendar.HOUR_OF_DAY, 0);

        gc2.set(Calendar.MILLISECOND, 0);
        gc2.set(Calendar.SECOND, 0);
        gc2.set(Calendar.MINUTE, 0);
        gc2.set(Calendar.HOUR_OF_DAY, 0);

        // Take daylight savings into account by adding the time zone offset to each time
        long time1 = gc1.getTimeInMillis() + gc1.getTimeZone().getOffset(gc1.getTimeInMillis());
        long time2 = gc2.getTimeInMillis() + gc2.getTimeZone().getOffset(gc2.getTimeInMillis());
        // Adding each instant's zone offset compares local midnights. Across a 23-hour DST day,
        // the raw gap of 23 h would truncate to 0 days; with offsets it is 24 h, which gives 1
        // day.
        long diff = (time2 - time1);
        // Both midnights are aligned, so the division is exact apart from any offset quirks.
        elapsed = (int)(diff / MILLIS_PER_DAY);

        if (!includeWeekends) {
            // Figure out the day of the week the start date occurred on
            int remainderDays = elapsed % 7;
            // Counts weekend days from the start date through start plus remainderDays, including
            // the start itself. Calendar numbers Sunday as 1 and Saturday as 7.
            int startingDayOfWeek = gc1.get(Calendar.DAY_OF_WEEK);
            int numWeekendDays;
            // Start Saturday: the start day counts as 1, and any extra day reaches Sunday for 2.
            // Start Sunday: 1, or 2 once six days on reach Saturday. Start Monday (cutoff 5): a
            // remainder of 5 lands on Saturday and 6 on Sunday.
            switch (startingDayOfWeek) {
                case 7 :
                    numWeekendDays = remainderDays == 0 ? 1 : 2;
                    break;
                case 1:
                    numWeekendDays = remainderDays < 6? 1 : 2;
                    break;
                default:
                    int weekdayCutoff = 7 - startingDayOfWeek;
                    if (remainderDays < weekdayCutoff) {
                        numWeekendDays = 0;
                    } else if (remainderDays == weekdayCutoff) {
                        numWeekendDays = 1;
                    } else {
                        numWeekendDays = 2;
                    }
                    break;
            }

            // Calculate the number of weekends
            int weeksElapsed = (elapsed - remainderDays) / 7;
            numWeekendDays += (weeksElapsed * 2);

            // Take out number of weekend days
            elapsed -= numWeekendDays;
        }

        return direction * elapsed;
    }

    /**
     * Calculate the difference in hours between two dates.
     *
     * @param d1 First date
     * @param d2 Second date
     * @return Difference in hours, rounding down to the lower integer
     */
    public static int calcDifferenceInHours(Date d1, Date d2) {
        // Absolute difference, truncated. For example, 90 minutes gives 1 and 59 minutes gives 0.
        long elapsedMs = d2.getTime() - d1.getTime();
        if (elapsedMs < 0) {
            elapsedMs = elapsedMs * -1;
        }
        return (int)(elapsedMs / (60 * 60 * 1000));
    }

    /**
     * Calculate the difference in months between two dates
     *
     * @param d1 First date
     * @param d2 Second date
     * @return Difference in months between the two dates
     */
    public static int calcDifferenceInMonths(Date d1, Date d2) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(d1);
        int d1Month = cal.get(Calendar.MONTH);
        int d1Year = cal.get(Calendar.YEAR);

        cal.setTime(d2);
        int d2Month = cal.get(Calendar.MONTH);
        int d2Year = cal.get(Calendar.YEAR);

        // Day of month is ignored. Jan 31 to Feb 1 gives 1 and Jan 1 to Jan 31 gives 0. The result
        // is negative when d2 is in an earlier month.
        return (d2Year - d1Year) * 12 + (d2Month - d1Month);
    }

    /**
     * From today backwards by a certain number of
     * calendar fields. The returned date complies with these
     * requirements:
     * <ul>
     * <li>The root date is the current time</li>
     * <li>The hour, minute, second, and millisecond values are normalized to zero</li>
     * </ul>
     *
     * @param dateField   Calendar field from which to count back, e.g. Calendar.DAY_OF_MONTH
     * @param count       Number of date fields to subtract from today
     * @return            Previous date
     */
    public static Date getPreviousDate(int dateField, int count) {
        Calendar calendar = Calendar.getInstance();
        Date today = new Date();
        calendar.setTime(today);
        // count is subtracted, so a negative count moves forward. The result is floored to
        // midnight in the JVM default zone.
        calendar.add(dateField, - count);
        return getFloorOfDate(calendar.getTime());
    }

    /**
     * Returns the date one day before the given date.
     * @param date  Date of interest
     * @return      Previous date
     */
    public static Date getPreviousDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Keeps the time of day and moves the calendar date back one day, across month and year
        // ends.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar.getTime();
    }

    /**
     * Returns the date one day after the given date.
     * @param date  Date of interest
     * @return      Next date
     */
    public static Date getNextDate(Date date) {
        return addDays(date, 1);
    }

    /**
     * Returns the given date with zero hour, minute, second, and millisecond
     * values.
     * @param date  Date of interest
     * @return      floor of date
     */
    public static Date getFloorOfDate(Date date) {
        // A null date is returned as null. Otherwise the time is cut to 00:00:00.000 in the JVM
        // default zone.
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            date = calendar.getTime();
        }
        return date;
    }

    /**
     * Returns the given date with the time set to 23:59:59.999.
     *
     * @param date  Date of interest
     * @return      ceiling of date
     */
    public static Date getCeilOfDate(Date date) {
        // A null date is returned as null. Otherwise the time is set to 23:59:59.999 in the JVM
        // default zone.
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 999);
            date = calendar.getTime();
        }
        return date;
    }

    /**
     * Add days to date.
     * @param date  Date to add to
     * @param days  Number of days to add
     * @return      Updated date
     */
    public static Date addDays(Date date, int days) {
        // A null date is returned as null. Negative days go back, and month and year boundaries
        // are handled by Calendar.
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
            calendar.add(Calendar.DAY_OF_MONTH, days);
            date = calendar.getTime();
        }
        return date;
    }

    /**
     * Get the display time zone for the current user, falling back to the configured one.
     *
     * @return The display time zone as an ID
     */
    public static String getDisplayTimezoneString(HttpServletRequest request) {
        // Use the user's time zone if one is set
        UserDO userData = RequestUtil.getUserData(request);
        // A user's own zone takes precedence. A null user or zone falls back to the configured
        // display zone.
        if(userData != null){
            TimeZone tz = userData.getTimeZone();
            if(tz != null)
                return smTimeZoneHandler.convertToString(tz);
        }
        ConfigurationDO configDO = ServiceUtilRestrictedIF.getConfigurationService().getConfiguration();
        return configDO.getDisplayTimezone();
    }

    /**
     * Get the display time zone for the current user, falling back to the configured one.
     *
     * @return the user's time zone
     */
    public static TimeZone getDisplayTimezone(HttpServletRequest request) {
        // Resolves the ID from getDisplayTimezoneString, whether it came from the user or the
        // configuration.
        return TimeZoneHandler.getTimeZone(getDisplayTimezoneString(request));
    }

    /**
     * Get the display time zone for the application.
     *
     * @return The display time zone as an ID
     */
    public static String getDisplayTimezoneString() {
        ConfigurationDO configDO = ServiceUtilRestrictedIF.getConfigurationService().getConfiguration();
        return configDO.getDisplayTimezone();
    }

    /**
     * Get display timezone as set in configuration.
     *
     * @return the configured display time zone
     */
    public static TimeZone getDisplayTimezone() {
        return TimeZoneHandler.getTimeZone(getDisplayTimezoneString());
    }

    public static long convertDateTime(final String dateStr){
        // 0 is returned for null or unparseable input, so it cannot be told apart from the epoch.
        // The parser is lenient, unlike parseSystemDate.
        long dateTime = 0L;
        Date date = null;
        if (dateStr != null) {
            String dateFormat = getDatePattern(Locale.getDefault());
            DateFormat format = new SimpleDateFormat(dateFormat);
            Calendar cal = Calendar.getInstance();
            try {
                date = format.parse(dateStr);
            } catch (ParseException ignore) { }
            if (date != null) {
                cal.setTime(date);
                dateTime  = cal.getTimeInMillis();
            }
        }
        return dateTime;
    }

    public static String getCurrentDate(){
        String dateFormat = getDatePattern(Locale.getDefault());
        DateFormat formatter = new SimpleDateFormat(dateFormat);
        return formatter.format(new Date());
    }

    public static String getDateBeforeMonth(int before){
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date()); // sets calendar time/date
        // Calendar clamps to the last valid day, so Mar 31 minus one month gives the end of
        // February. A negative value moves forward.
        cal.add(Calendar.MONTH, -before);      // goes back the given number of months
        String dateFormat = getDatePattern(Locale.getDefault());
        DateFormat formatter = new SimpleDateFormat(dateFormat);
        return formatter.format(cal.getTime());
    }
    
    private static RestrictedCoreService getCoreService() {
        return ServiceUtilRestrictedIF.getCoreService();
    }

    /**
     * return Current Date value without any time stamp
     * this is useful when you just care about Date value, not time
     */
    public static Date getCurrentDateWithoutTimeStamp(){
        // Midnight today in the JVM default zone.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date()); // sets calendar time/date
        beginningOfDay(cal);
        return cal.getTime();
    }

    /**
     * returns week start Date for current week if no number has been passed,
     * or returns week start Date for any week plus or minus current week, if number passed is plus or minus.
     * this is useful when you want to get week starting dates like last week/next week/week before that etc.
     * ex: getStartDateOfWeek(-1) will return last week date and week number is 49 if current week is 50
     */
    public static Date getStartDateOfWeek(int week){
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date()); // sets calendar time/date
        cal.add(Calendar.WEEK_OF_YEAR, week);
        // The default locale decides whether weeks start on Sunday or Monday. Setting DAY_OF_WEEK
        // stays within the week reached by the add.
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
        beginningOfDay(cal);
        return cal.getTime();
    }

    /**
     * returns week end Date for current week if no number has been passed,
     * or returns week end Date for next week/last week etc, if number passed is plus or minus.
     * this is useful when you want to get week starting/ending dates like last week/next week/week before that etc.
     * ex: getEndDateOfWeek(1) will return next week end date and week number is 51 if current week is 50
     */
    public static Date getEndDateOfWeek(int week){
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date()); // sets calendar time/date
        cal.add(Calendar.WEEK_OF_YEAR, week);
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
        // Six days after the first day is the locale's last day of the week.
        cal.add(Calendar.DATE, 6);
        endOfDay(cal);
        return cal.getTime();
    }

    /**
     * returns business week (Monday) start Date for current week if no number has been passed,
     * or returns business week start Date for any week plus or minus current week, if number passed is plus or minus.
     * this is useful when you want to get week starting dates like last week/next week/week before that etc.
     * ex: getStartDateOfBusinessWeek(-1) will return the Monday of last week
     */
    public static Date getStartDateOfBusinessWeek(int week){
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // A Sunday is stepped back one week, so it belongs to the preceding Monday–Friday week
        // where Sunday starts the week. In Monday-first locales this moves one week further back.
        if(cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
            week = week -1;

        cal.add(Calendar.WEEK_OF_YEAR, week);
        // Calendar numbers Monday as 2.
        cal.set(Calendar.DAY_OF_WEEK, 2);
        beginningOfDay(cal);
        return cal.getTime();
    }

    /**
     * returns business week (Friday) end Date for current week if no number has been passed,
     * or returns business week end Date for next week/last week etc, if number passed is plus or minus.
     * this is useful when you want to get week starting/ending dates like last week/next week/week before that etc.
     * ex: getEndDateOfBusinessWeek(1) will return the Friday of next week
     */
    public static Date getEndDateOfBusinessWeek(int week){
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date()); // sets calendar time/date
        // Same Sunday adjustment as getStartDateOfBusinessWeek, so both ends pick the same week.
        if(cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
            week = week -1;
        cal.add(Calendar.WEEK_OF_YEAR, week);
        // Calendar numbers Friday as 6.
        cal.set(Calendar.DAY_OF_WEEK, 6);
        endOfDay(cal);
        return cal.getTime();
    }

    /**
     * returns quarter start Date for this quarter
     */
    public static Date getStartDateOfQuarter(){
        Calendar cal = Calendar.getInstance();
        // MONTH is zero-based, so Quarter.valueOf receives 0 to 11.
        cal.setTime(new Date());

        // Get the starting month of the quarter
        cal.set(Calendar.MONTH, Quarter.valueOf(cal.get(Calendar.MONTH)).startMonth());

        // Set the date to the first day of the month
        cal.set(Calendar.DAY_OF_MONTH, 1);

        beginningOfDay(cal);
        return cal.getTime();
    }

    /**
     * returns quarter start Date for the previous quarter
     */
    public static Date getStartDateOfPreviousQuarter(){
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // This may move cal back a year when the previous quarter is FOURTH. It must happen before
        // the month is set.
        Quarter prevQtr = getPreviousQuarter(cal);

        // Get the starting month of the quarter
        cal.set(Calendar.MONTH, prevQtr.startMonth());

        // Set the date to the first day of the month
        cal.set(Calendar.DAY_OF_MONTH, 1);

        beginningOfDay(cal);
        return cal.getTime();
    }

    /**
     * returns quarter end Date for the previous quarter
     */
    public static Date getEndDateOfPreviousQuarter(){
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        Quarter prevQtr = getPreviousQuarter(cal);

        // Avoid rolling into the next month when today's day does not exist in the ending month
        cal.set(Calendar.DAY_OF_MONTH, 1);

        // Get the ending month of the quarter
        cal.set(Calendar.MONTH, prevQtr.endMonth());

        // Set the date to the last day of the month
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));

        endOfDay(cal);
        return cal.getTime();
    }

    /**
     * Determine the previous quarter based on the specified date. This handles the boundaries such as the
     * first quarter of a year that goes back to the final quarter in the previous year.
     * @param cal Calendar with date set
     * @return Quarter for the previous quarter
     */
    private static Quarter getPreviousQuarter(Calendar cal) {
        // In the first quarter the previous one is FOURTH, so the caller's calendar is rolled back
        // one year. In February, for example, the start date becomes Oct 1 of last year. roll
        // changes only the year field.
        Quarter prevQtr = Quarter.valueOf(cal.get(Calendar.MONTH)).previous();
        if (prevQtr.equals(Quarter.FOURTH)) {
            cal.roll(Calendar.YEAR, -1);
        }
        return prevQtr;
    }

    /**
     * Returns month start Date for any month plus or minus current month, if number passed is plus or minus.
     * if parameter passed is zero, current month's starting date is returned
     * ex: getStartDateOfMonth(-1), will return first day of the last month's date
     * similarly getStartDateOfMonth(2), with current month as may, will return first day of july's date
     */
    public static Date getStartDateOfMonth(int month){
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(Calendar.MONTH, month);
        // Calendar.add may clamp the day first, but the day is then reset to 1.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        beginningOfDay(cal);
        return cal.getTime();
    }

    /**
     * Returns month end Date for any month plus or minus current month, if number passed is plus or minus.
     * if parameter passed is zero, current month's ending date is returned
     * ex: getEndDateOfMonth(-1), will return last day of the last month's date
     * similarly getEndDateOfMonth(2), with current month as may, will return last day of july's date
     */
    public static Date getEndDateOfMonth(int month){
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // add clamps the day, so on the 31st, adding a month that has 30 days stays in that month
        // instead of skipping ahead.
        cal.add(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        endOfDay(cal);
        return cal.getTime();
    }

    /**
     * Returns year start Date for any year plus or minus current year, if number passed is plus or minus.
     * if parameter passed is zero, current year's starting date is returned
     * ex: getStartDateOfYear(-1), will return first day of the last year's date
     * similarly getStartDateOfYear(2), will return first day of 2 years from current year's date
     */
    public static Date getStartDateOfYear(int year){
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(Calendar.YEAR, year);
        // Month 0 is January. Setting the month and day after the add makes leap-day clamping
        // irrelevant.
        cal.set(Calendar.MONTH, 0);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        beginningOfDay(cal);
        return cal.getTime();
    }

    /**
     * Returns year end Date for any year plus or minus current year, if number passed is plus or minus.
     * if parameter passed is zero, current year's ending date is returned
     * ex: getEndDateOfYear(-1), will return last day of the last year's date
     * similarly getEndDateOfYear(2), will return last day of 2 years from current year's date
     */
    public static Date getEndDateOfYear(int year){
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(Calendar.YEAR, year);
        // Month 11 is December, whose maximum is always 31.
        cal.set(Calendar.MONTH, 11);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        endOfDay(cal);
        return cal.getTime();
    }

    /**
     * Moves back the given number of hours and keeps minutes and seconds. A negative value moves
     * forward.
     */
    public static Date getReducedDateTime(int time){
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date()); // sets calendar time/date
        cal.add(Calendar.HOUR_OF_DAY, -time);
        return cal.getTime();
    }

    /**
     * Changes the given calendar in place and keeps its date and zone.
     */
    private static void beginningOfDay(Calendar cal)
    {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Changes the given calendar in place, setting its last millisecond of the day.
     */
    private static void endOfDay(Calendar cal)
    {
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
    }
}
