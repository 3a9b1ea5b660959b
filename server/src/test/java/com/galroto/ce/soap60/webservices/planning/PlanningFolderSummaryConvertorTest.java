/*
 * Builds a planning folder row and a summary of counts, and checks that the convertor's latest
 * summary row takes its identity, capacity, tracker unit, points, burndown mode and type from the
 * folder, and its open counts from the summary data.
 */
package com.galroto.ce.soap60.webservices.planning;

import static org.junit.Assert.assertEquals;

import com.galroto.ctf.dataobject.planning.PlanningFolderSummaryData;
import com.jalvinex.sf.server.services.planning.PlanningFolderRow;
import com.jalvinex.sf.server.types.PlanningFolderKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.TrackerUnitKey;

import org.junit.Test;

public class PlanningFolderSummaryConvertorTest {

    @Test
    public void latestSummaryRowCarriesEveryVersionsFields() {
        PlanningFolderRow folder = new PlanningFolderRow();
        folder.setId(new PlanningFolderKey("plan1001"));
        folder.setProjectId(new ProjectKey("proj1001"));
        // Project path, path and project id are set to give a complete row, but only the fields
        // asserted below are checked.
        folder.setProjectPathString("projects.demo");
        folder.setPathString("PlanningApp.sprint1");
        folder.setTitle("Sprint 1");
        folder.setCapacity(40);
        folder.setTrackerUnitId(new TrackerUnitKey("tknt1001"));
        folder.setPointsCapacity(20);
        folder.setBurndownViewMode("points");
        folder.setPlanningFolderTypeName("Iteration");
        PlanningFolderSummaryData counts = new PlanningFolderSummaryData();
        counts.setOpenPriority2(3);
        counts.setTotalOpen(5);

        // The convertor takes the counts first and the folder second; each assertion names which
        // of the two a field came from.
        PlanningFolderSummary5SoapRow row = PlanningFolderSummarySoapRowConvertor.getSmInstance()
                .getPlanningFolderSummary5SoapRow(counts, folder);

        assertEquals("plan1001", row.getId());
        assertEquals("Sprint 1", row.getTitle());
        assertEquals(40, row.getCapacity());
        assertEquals("tknt1001", row.getTrackerUnitId());
        assertEquals(20, row.getPointsCapacity());
        assertEquals("points", row.getBurndownViewMode());
        // The row's type comes from the folder's planning folder type name.
        assertEquals("Iteration", row.getType());
        assertEquals(3, row.getOpenPriority2());
        assertEquals(5, row.getTotalOpen());
    }
}
