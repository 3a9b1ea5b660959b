/*
 * Checks that TaskFilterUtils.marshalFilters turns SOAP name/value filters into an AND of one OR
 * group per name, and rejects unknown names with InvalidFilterFault.
 */
package com.galroto.ce.soap60.webservices.taskmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.types.SoapFilter;
import com.jalvinex.sf.common.filter.FilterAndCombiner;
import com.jalvinex.sf.common.filter.FilterOrCombiner;
import com.jalvinex.sf.common.filter.NumericFilter;
import com.jalvinex.sf.common.filter.StringFilter;
import com.jalvinex.sf.server.services.taskmgr.TaskListFilter;

import org.junit.Test;

public class TaskFilterUtilsTest {

    private static SoapFilter filter(String name, String value) {
        SoapFilter filter = new SoapFilter();
        filter.setName(name);
        filter.setValue(value);
        return filter;
    }

    @Test
    public void statusAndPriorityFiltersAreCombined() throws Exception {
        // The expected tree has one OR group for each name, in input order, joined by AND; the
        // priority value "2" must be parsed into an Integer equality filter, not compared as a
        // string.
        FilterOrCombiner status = new FilterOrCombiner();
        status.add(StringFilter.newEqualsFilter(TaskListFilter.STATUS, "Open"));
        FilterOrCombiner priority = new FilterOrCombiner();
        priority.add(NumericFilter.newEqualFilter(TaskListFilter.PRIORITY, Integer.valueOf(2)));
        FilterAndCombiner expected = new FilterAndCombiner();
        expected.add(status);
        expected.add(priority);

        assertEquals(expected, TaskFilterUtils.marshalFilters(new SoapFilter[] {
                filter("status", "Open"), filter("priority", "2") }));
    }

    @Test
    public void unknownNamesAreRejected() {
        try {
            // "folder" is not a task filter name, so the call must fail rather than skip it.
            TaskFilterUtils.marshalFilters(new SoapFilter[] { filter("folder", "x") });
            fail();
        } catch (InvalidFilterFault expected) {
        }
    }
}
