/*
 * Checks how TrackerFilterUtils.marshalFilters builds an artifact filter: all values of one name
 * form an OR group, the groups are joined by AND, and no filters give null. A name that matches a
 * field definition filters on that field's member column. Unknown names, a null name and values
 * that cannot be read as the name's type are rejected with InvalidFilterFault.
 */
package com.galroto.ce.soap60.webservices.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.types.SoapFilter;
import com.jalvinex.sf.common.filter.FieldValueFilter;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.filter.FilterAndCombiner;
import com.jalvinex.sf.common.filter.FilterOrCombiner;
import com.jalvinex.sf.common.filter.StringFilter;
import com.jalvinex.sf.server.services.field.FieldDO;
import com.jalvinex.sf.server.services.tracker.ArtifactDetailListFilter;

import org.junit.Test;

public class TrackerFilterUtilsTest {

    private static SoapFilter filter(String name, String value) {
        SoapFilter filter = new SoapFilter();
        filter.setName(name);
        filter.setValue(value);
        return filter;
    }

    /**
     * The and/or helpers build the expected tree in the same shape and order the code under test
     * must produce, since equality compares the structure.
     */
    private static FilterAndCombiner and(Filter... groups) {
        FilterAndCombiner and = new FilterAndCombiner();
        for (Filter group : groups) {
            and.add(group);
        }
        return and;
    }

    private static FilterOrCombiner or(Filter... filters) {
        FilterOrCombiner or = new FilterOrCombiner();
        for (Filter filter : filters) {
            or.add(filter);
        }
        return or;
    }

    @Test
    public void valuesOfOneNameAreAlternativesAndNamesMustAllHold() throws Exception {
        // "statusClass" occurs twice, separated by another name: both values must gather into one
        // OR group, and the groups follow the order in which each name first appears.
        Filter actual = TrackerFilterUtils.marshalFilters(null, new SoapFilter[] {
                filter("statusClass", "Open"), filter("assignedTo", "bob"),
                filter("statusClass", "Pending") });

        assertEquals(and(
                or(StringFilter.newEqualsFilter(ArtifactDetailListFilter.STATUS_CLASS, "Open"),
                        StringFilter.newEqualsFilter(ArtifactDetailListFilter.STATUS_CLASS, "Pending")),
                or(StringFilter.newEqualsFilter(ArtifactDetailListFilter.ASSIGNED_TO_USERNAME, "bob"))),
                actual);
        // An empty filter array gives null rather than an empty AND.
        assertNull(TrackerFilterUtils.marshalFilters(null, new SoapFilter[0]));
    }

    @Test
    public void aFieldNameFiltersOnTheFieldsColumn() throws Exception {
        FieldDO severity = new FieldDO();
        severity.setName("Severity");
        // The field's display name "Severity" is what a SOAP filter uses; its member name "fv3"
        // selects the column that is filtered.
        severity.setMemberName("fv3");

        Filter actual = TrackerFilterUtils.marshalFilters(null,
                new SoapFilter[] { filter("Severity", "High") }, new FieldDO[] { severity });

        assertEquals(and(or(FieldValueFilter.newEqualsFilter(
                new ArtifactDetailListFilter().getFieldValueFilterable("fv3"), "High"))), actual);
    }

    @Test
    public void unknownNamesAndUnreadableValuesAreRejected() {
        // Each case fails differently: an unknown name, a priority that is not a number, a date
        // that cannot be parsed, and a null name.
        SoapFilter[][] rejected = {
                { filter("colour", "red") },
                { filter("priority", "high") },
                { filter("modifiedAfter", "yesterday") },
                { filter(null, "x") } };
        for (SoapFilter[] filters : rejected) {
            try {
                TrackerFilterUtils.marshalFilters(null, filters);
                fail("accepted " + filters[0].getName() + "=" + filters[0].getValue());
            } catch (InvalidFilterFault expected) {
            }
        }
    }
}
