/*
 * Converts the name and value pairs a SOAP client sends for a task listing into a backend Filter
 * tree over TaskListFilter fields. marshalFilters first groups the values by name, then turns each
 * group into an OR of single-field filters and joins the groups with one AND. marshalFilter maps
 * one name and value to a StringFilter equality test, or to a NumericFilter for priority. Bad
 * names and bad priorities are reported as InvalidFilterFault.
 */
package com.galroto.ce.soap60.webservices.taskmgr;

import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.types.SoapFilter;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.filter.FilterAndCombiner;
import com.jalvinex.sf.common.filter.FilterOrCombiner;
import com.jalvinex.sf.common.filter.NumericFilter;
import com.jalvinex.sf.common.filter.StringFilter;
import com.jalvinex.sf.server.services.taskmgr.TaskListFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the SOAP filters of the task listing into a backend filter.
 */
public class TaskFilterUtils {

    /**
     * Builds an AND of one OR group per distinct filter name, so values under the same name are
     * alternatives: status=Open, status=Pending and assignedTo=bob give (status Open OR status
     * Pending) AND (assigned to bob). Accepted names are status, assignedTo, createdBy and
     * priority. Null or empty input returns null.
     */
    public static Filter marshalFilters(SoapFilter[] soapFilters) throws InvalidFilterFault {
        if (soapFilters == null || soapFilters.length == 0) {
            return null;
        }
        // LinkedHashMap keeps the order in which names first appear. For status, assignedTo,
        // status the AND gets the status group first and the assignedTo group second.
        Map<String, List<String>> filtersMap = new LinkedHashMap<String, List<String>>();
        for (int i = 0; i < soapFilters.length; i++) {
            String name = soapFilters[i].getName();
            // A null name fails at once, before any filter is built; an unknown non-null name
            // fails only later, in marshalFilter.
            if (name == null) {
                throw new InvalidFilterFault("Invalid filter specification: null");
            }
            String value = soapFilters[i].getValue();
            if (!filtersMap.containsKey(name)) {
                filtersMap.put(name, new ArrayList<String>());
            }
            // A null value is stored as the empty string. A status filter then tests for an empty
            // status, and a priority filter fails to parse. Repeated equal values each add their
            // own filter.
            filtersMap.get(name).add(value == null ? "" : value);
        }

        FilterAndCombiner andFilter = new FilterAndCombiner();
        for (Iterator<String> names = filtersMap.keySet().iterator(); names.hasNext();) {
            String name = names.next();
            // Every name gets an OR group even with a single value, so priority=3 alone gives
            // AND(OR(priority equals 3)).
            FilterOrCombiner orFilter = new FilterOrCombiner();
            for (Iterator<String> values = filtersMap.get(name).iterator(); values.hasNext();) {
                orFilter.add(marshalFilter(name, values.next()));
            }
            andFilter.add(orFilter);
        }
        return andFilter;
    }

    private static Filter marshalFilter(String name, String value) throws InvalidFilterFault {
        if ("status".equals(name)) {
            return StringFilter.newEqualsFilter(TaskListFilter.STATUS, value);
        } else if ("assignedTo".equals(name)) {
            return StringFilter.newEqualsFilter(TaskListFilter.ASSIGNED_TO_USERNAME, value);
        } else if ("createdBy".equals(name)) {
            return StringFilter.newEqualsFilter(TaskListFilter.CREATED_BY_USERNAME, value);
        } else if ("priority".equals(name)) {
            try {
                // Integer.valueOf accepts only a decimal int with an optional sign. Values such as
                // 2.5, 99999999999 or an empty string become InvalidFilterFault.
                return NumericFilter.newEqualFilter(TaskListFilter.PRIORITY, Integer.valueOf(value));
            } catch (NumberFormatException e) {
                throw new InvalidFilterFault("Invalid priority in filter: " + value);
            }
        }
        throw new InvalidFilterFault("Invalid filter specification: " + name);
    }
}
