/*
 * Converts the name and value pairs of SOAP artifact filters into a backend Filter tree.
 * marshalFilters groups the values by name, then calls marshalFilter once per value to build a
 * typed filter. marshalFilter checks a fixed set of names first and only then the given tracker
 * fields, using the shared ArtifactDetailListFilter to find how a field's member name can be
 * filtered. A null name, an unknown name or a priority that is not an integer makes the whole call
 * fail with InvalidFilterFault.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.webservices.FilterUtils;
import com.jalvinex.sf.common.filter.DateFilter;
import com.jalvinex.sf.common.filter.FieldValueFilter;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.filter.FilterAndCombiner;
import com.jalvinex.sf.common.filter.FilterOrCombiner;
import com.jalvinex.sf.common.filter.NoSuchFilterException;
import com.jalvinex.sf.common.filter.NumericFilter;
import com.jalvinex.sf.common.filter.StringFilter;
import com.jalvinex.sf.server.services.field.FieldDO;
import com.jalvinex.sf.server.services.tracker.ArtifactDetailListFilter;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the SOAP filters of the artifact listings into a backend filter.
 */
public class TrackerFilterUtils {

    /**
     * Used only to look up filterable member names and their filter keys, and shared by all calls
     * because it is static.
     */
    private static final ArtifactDetailListFilter FILTERS = new ArtifactDetailListFilter();

    /**
     * Same as {@link #marshalFilters(UserSessionKey, SoapFilter[], FieldDO[])} without tracker
     * fields, so only the fixed filter names are accepted.
     */
    public static Filter marshalFilters(UserSessionKey sessionKey, SoapFilter[] soapFilters)
            throws InvalidFilterFault {
        return marshalFilters(sessionKey, soapFilters, null);
    }

    /**
     * Builds an AND of one OR group per distinct filter name, so values under the same name are
     * alternatives: status=Open, status=Pending and assignedTo=bob give (status Open OR status
     * Pending) AND (assigned to bob). Besides the fixed names, a name of one of the given tracker
     * fields with a member name (a flex field) matches that field's value. Null or empty input
     * returns null.
     */
    public static Filter marshalFilters(UserSessionKey sessionKey, SoapFilter[] soapFilters,
            FieldDO[] fields) throws InvalidFilterFault {
        // Null stands for no filter at all rather than an empty AND.
        if (soapFilters == null || soapFilters.length == 0) {
            return null;
        }
        // A LinkedHashMap keeps names in the order they first appear and values in their given
        // order, so the AND and OR groups follow the caller's order.
        Map<String, List<String>> filtersMap = new LinkedHashMap<String, List<String>>();
        for (int i = 0; i < soapFilters.length; i++) {
            String name = soapFilters[i].getName();
            // A null name is rejected here, before it is used as a map key, so one bad entry fails
            // the whole array.
            if (name == null) {
                throw new InvalidFilterFault("Invalid filter specification: null");
            }
            String value = soapFilters[i].getValue();
            if (!filtersMap.containsKey(name)) {
                filtersMap.put(name, new ArrayList<String>());
            }
            // A null value becomes the empty string, so it still yields a filter; for priority,
            // Integer.valueOf of an empty string throws, which ends in InvalidFilterFault.
            filtersMap.get(name).add(value == null ? "" : value);
        }

        FilterAndCombiner andFilter = new FilterAndCombiner();
        for (Iterator<String> names = filtersMap.keySet().iterator(); names.hasNext();) {
            String name = names.next();
            // A name with a single value still gets its own one-member OR group.
            FilterOrCombiner orFilter = new FilterOrCombiner();
            for (Iterator<String> values = filtersMap.get(name).iterator(); values.hasNext();) {
                orFilter.add(marshalFilter(name, values.next(), fields));
            }
            andFilter.add(orFilter);
        }
        return andFilter;
    }

    private static Filter marshalFilter(String name, String value, FieldDO[] fields)
            throws InvalidFilterFault {
        // Names are compared case-sensitively and before any tracker field, so a flex field called
        // status is never matched through the field loop.
        if ("status".equals(name)) {
            return FieldValueFilter.newEqualsFilter(ArtifactDetailListFilter.STATUS, value);
        } else if ("statusClass".equals(name)) {
            return StringFilter.newEqualsFilter(ArtifactDetailListFilter.STATUS_CLASS, value);
        } else if ("category".equals(name)) {
            return FieldValueFilter.newEqualsFilter(ArtifactDetailListFilter.CATEGORY, value);
        } else if ("group".equals(name)) {
            return FieldValueFilter.newEqualsFilter(ArtifactDetailListFilter.ARTIFACT_GROUP, value);
        } else if ("customer".equals(name)) {
            return FieldValueFilter.newEqualsFilter(ArtifactDetailListFilter.CUSTOMER, value);
        } else if ("assignedTo".equals(name)) {
            return StringFilter.newEqualsFilter(ArtifactDetailListFilter.ASSIGNED_TO_USERNAME, value);
        } else if ("submittedBy".equals(name)) {
            return StringFilter.newEqualsFilter(ArtifactDetailListFilter.SUBMITTED_BY_USERNAME, value);
        } else if ("planningFolder".equals(name)) {
            return StringFilter.newEqualsFilter(ArtifactDetailListFilter.PLANNING_FOLDER_ID, value);
        } else if ("team".equals(name)) {
            return StringFilter.newEqualsFilter(ArtifactDetailListFilter.TEAM_ID, value);
        } else if ("priority".equals(name)) {
            // Example: "3" gives an equality filter on 3, while "high" fails with Invalid priority
            // in filter: high.
            try {
                return NumericFilter.newEqualFilter(ArtifactDetailListFilter.PRIORITY, Integer.valueOf(value));
            } catch (NumberFormatException e) {
                throw new InvalidFilterFault("Invalid priority in filter: " + value);
            }
        } else if ("modifiedAfter".equals(name)) {
            // Date names map to after or before filters on the last modified, submitted and close
            // dates, with the text turned into a date by FilterUtils.processDateString.
            return DateFilter.newAfterFilter(ArtifactDetailListFilter.LAST_MODIFIED_DATE, FilterUtils.processDateString(value));
        } else if ("modifiedBefore".equals(name)) {
            return DateFilter.newBeforeFilter(ArtifactDetailListFilter.LAST_MODIFIED_DATE, FilterUtils.processDateString(value));
        } else if ("submittedAfter".equals(name)) {
            return DateFilter.newAfterFilter(ArtifactDetailListFilter.SUBMITTED_DATE, FilterUtils.processDateString(value));
        } else if ("submittedBefore".equals(name)) {
            return DateFilter.newBeforeFilter(ArtifactDetailListFilter.SUBMITTED_DATE, FilterUtils.processDateString(value));
        } else if ("closedAfter".equals(name)) {
            return DateFilter.newAfterFilter(ArtifactDetailListFilter.CLOSE_DATE, FilterUtils.processDateString(value));
        } else if ("closedBefore".equals(name)) {
            return DateFilter.newBeforeFilter(ArtifactDetailListFilter.CLOSE_DATE, FilterUtils.processDateString(value));
        }
        // A null fields array skips the loop, so only the fixed names above are accepted.
        for (int i = 0; fields != null && i < fields.length; i++) {
            String memberName = fields[i].getMemberName();
            // Fields with a null member name are skipped even if their name matches, and matching
            // fields are tried in array order.
            if (memberName != null && name.equals(fields[i].getName())) {
                try {
                    // The checks run in this order: field value, then date, then string; a date
                    // flex field gets an on filter rather than the after or before forms used
                    // above.
                    if (FILTERS.isFieldValueFilterable(memberName)) {
                        return FieldValueFilter.newEqualsFilter(FILTERS.getFieldValueFilterable(memberName), value);
                    } else if (FILTERS.isDateFilterable(memberName)) {
                        return DateFilter.newOnFilter(FILTERS.getDateFilterable(memberName), FilterUtils.processDateString(value));
                    } else if (FILTERS.isStringFilterable(memberName)) {
                        return StringFilter.newEqualsFilter(FILTERS.getStringFilterable(memberName), value);
                    }
                } catch (NoSuchFilterException e) {
                    // A failed lookup is reported as the same invalid specification fault as an
                    // unknown name.
                    throw new InvalidFilterFault("Invalid filter specification: " + name);
                }
            }
        }
        // Reached for any name that is neither a fixed name nor a matching, filterable tracker
        // field, including a field whose member name fails all three checks.
        throw new InvalidFilterFault("Invalid filter specification: " + name);
    }
}
