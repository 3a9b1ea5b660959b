/*
 * Checks that FilterUtils.processDateString accepts an XML Schema dateTime with a zone and a plain
 * date, and rejects any other form, an empty string and null with InvalidFilterFault.
 */
package com.galroto.ce.soap60.webservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.InvalidFilterFault;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;

public class FilterUtilsTest {

    @Test
    public void dateValuesAreXmlSchemaDatesOrDateTimes() throws Exception {
        Calendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // clear() zeroes the milliseconds, so the Date compares equal to the parsed value.
        utc.clear();
        utc.set(2009, Calendar.MARCH, 1, 12, 30, 0);
        assertEquals(utc.getTime(), FilterUtils.processDateString("2009-03-01T12:30:00Z"));

        // A date with no zone is read as midnight in the JVM's default time zone.
        Calendar local = new GregorianCalendar(2009, Calendar.MARCH, 1);
        assertEquals(local.getTime(), FilterUtils.processDateString("2009-03-01"));

        for (String bad : new String[] {"03/01/2009", "", null}) {
            try {
                FilterUtils.processDateString(bad);
                fail("accepted " + bad);
            } catch (InvalidFilterFault expected) {
            }
        }
    }
}
