/*
 * Static helpers for reading SoapFilter arrays. One finds a filter's value by name; the other
 * turns a date value into a Date or raises a fault.
 */
package com.galroto.ce.soap60.webservices;

import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.types.SoapFilter;

import java.util.Date;

import javax.xml.datatype.DatatypeFactory;

/**
 * Helpers shared by the SOAP filter marshalers.
 */
public class FilterUtils
{
    /**
     * Parses a filter's date value, given as an XML Schema date or dateTime
     * (e.g. "2009-03-01" or "2009-03-01T12:00:00Z").
     *
     * @param value the filter value
     * @return the date
     * @throws InvalidFilterFault if the value is not such a date
     */
    public static Date processDateString(String value) throws InvalidFilterFault
    {
        try
        {
            // Parsed by the JDK's XML datatype support; a value with no time zone is read in the
            // JVM's default zone.
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(value)
                    .toGregorianCalendar().getTime();
        }
        catch (Exception e)
        {
            // Any failure, a null value included, becomes the fault; the original exception is not
            // attached.
            throw new InvalidFilterFault("Invalid date in filter: " + value);
        }
    }

    /**
     * @param filters the filters, or null
     * @param name a filter name
     * @return the value of the first filter of that name, or null if there is none
     */
    public static String getFilterValue(SoapFilter[] filters, String name)
    {
        // A null filters array yields null. name must not be null, since equals is called on it; a
        // filter whose name is null simply does not match.
        for (int i = 0; filters != null && i < filters.length; i++)
        {
            if (name.equals(filters[i].getName()))
            {
                return filters[i].getValue();
            }
        }
        return null;
    }
}
