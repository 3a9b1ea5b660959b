package com.galroto.ce.soap60.webservices.tracker;

import static com.galroto.ce.soap60.webservices.BehindLicence.TRACKERS;
import static com.galroto.ce.soap60.webservices.BehindLicence.filter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.DependencyViolationFault;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.fault.WorkflowViolationFault;
import com.galroto.ce.soap60.webservices.BehindLicence;
import com.galroto.ce.soap60.webservices.HostSide;

import org.junit.Test;

/**
 * Artifacts, through TrackerAppSoap.
 */
public class ArtifactsTest {

    private static Artifact3SoapDO create(String token, String trackerId, String title, String status, int priority)
            throws Exception {
        return TRACKERS.createArtifact4(token, trackerId, title, "About " + title, "", "", status, "", priority, 2, 1,
                false, 0, false, null, null, null, null, null, null, null);
    }

    @Test
    public void artifacts() throws Exception {
        String token = BehindLicence.adminToken();
        String project = BehindLicence.project(token, "artifacts");
        HostSide.unit(project, "Hours", 0);
        String bugs = TRACKERS.createTracker2(token, project, "bugs", "bugs", "", "", null).getId();
        String tasks = TRACKERS.createTracker2(token, project, "tasks", "tasks", "", "", null).getId();

        Artifact3SoapDO crash = create(token, bugs, "Crash on start", "Open", 1);
        Artifact3SoapDO typo = TRACKERS.createArtifact4(token, bugs, "Typo in help", "About help", "", "",
                "Pending", "", 4, 0, 0, false, 0, false, null, null, null, null, null, null,
                new String[] { "docs", "easy" });
        assertEquals(2, TRACKERS.getArtifactData3(token, typo.getId()).getTagNames().length);
        assertEquals("Open", crash.getStatusClass());
        try {
            create(token, bugs, "Odd status", "Waiting", 3);
            fail("no such status value");
        } catch (IllegalArgumentFault expected) {
        }

        Artifact3SoapDO read = TRACKERS.getArtifactData3(token, typo.getId());
        read.setStatus("Closed");
        read.setAssignedTo(BehindLicence.adminSetting("username"));
        TRACKERS.setArtifactData4(token, read, "Fixed", null);
        Artifact3SoapDO closed = TRACKERS.getArtifactData3(token, typo.getId());
        assertEquals("Close", closed.getStatusClass());
        assertNotNull(closed.getCloseDate());
        try {
            TRACKERS.setArtifactData4(token, read, "again", null);
            fail("stale version");
        } catch (VersionMismatchFault expected) {
        }

        assertEquals(2, TRACKERS.getArtifactList2(token, bugs, null).getDataRows().length);
        Artifact2SoapRow[] open = TRACKERS.getArtifactList2(token, bugs, filter("statusClass", "Open")).getDataRows();
        assertEquals(1, open.length);
        assertEquals(crash.getId(), open[0].getId());
        assertEquals(1, TRACKERS.findArtifacts2(token, "help", project, false).getDataRows().length);
        assertEquals(2, TRACKERS.getArtifactDetailList2(token, bugs, new String[] { "title", "status" }, null, null, 0,
                -1, false, true).getDataRows().length);
        assertEquals(2, TRACKERS.getCrossTrackerArtifactList2(token, project, null, null).getDataRows().length);

        TRACKERS.createArtifactDependency(token, crash.getId(), typo.getId(), "Found with");
        assertEquals(typo.getId(), TRACKERS.getChildDependencyList(token, crash.getId()).getDataRows()[0]
                .getTargetId());
        assertEquals(crash.getId(), TRACKERS.getParentDependencyList(token, typo.getId()).getDataRows()[0]
                .getOriginId());
        try {
            TRACKERS.createArtifactDependency(token, typo.getId(), crash.getId(), "Loop");
            fail("a cycle");
        } catch (DependencyViolationFault expected) {
        }
        TRACKERS.removeArtifactDependency(token, crash.getId(), typo.getId());
        assertEquals(0, TRACKERS.getParentDependencyList(token, typo.getId()).getDataRows().length);

        Artifact2SoapDO moved = TRACKERS.moveArtifact2(token, crash.getId(), tasks, null);
        assertEquals(tasks, moved.getFolderId());
        assertEquals(1, TRACKERS.getArtifactList2(token, tasks, null).getDataRows().length);
        TRACKERS.deleteArtifact(token, typo.getId());
        try {
            TRACKERS.getArtifactData3(token, typo.getId());
            fail("deleted");
        } catch (NoSuchObjectFault expected) {
        }
    }

    /** The cached detail list of one tracker is not answered for another with the same columns. */
    @Test
    public void detailListsAreCachedPerTracker() throws Exception {
        String token = BehindLicence.adminToken();
        String project = BehindLicence.project(token, "cachedlists");
        HostSide.unit(project, "Hours", 0);
        String bugs = TRACKERS.createTracker2(token, project, "bugs", "bugs", "", "", null).getId();
        String tasks = TRACKERS.createTracker2(token, project, "tasks", "tasks", "", "", null).getId();
        create(token, bugs, "Crash", "Open", 1);
        assertEquals(1, TRACKERS.getArtifactDetailList2(token, bugs, new String[] { "title" }, null, null, 0, 10,
                false, false).getDataRows().length);
        assertEquals(0, TRACKERS.getArtifactDetailList2(token, tasks, new String[] { "title" }, null, null, 0, 10,
                false, false).getDataRows().length);
    }

    /** A tracker whose status field has transitions lets an artifact change its status only along one. */
    @Test
    public void statusFollowsTransitions() throws Exception {
        String token = BehindLicence.adminToken();
        String project = BehindLicence.project(token, "workflow");
        HostSide.unit(project, "Hours", 0);
        String bugs = TRACKERS.createTracker2(token, project, "bugs", "bugs", "", "", null).getId();
        TrackerField2SoapDO status = TrackersTest.field(token, bugs, "status");
        TrackersTest.transition(status, "Open", "Pending");
        Artifact3SoapDO bug = create(token, bugs, "Slow", "Open", 2);
        bug.setStatus("Closed");
        try {
            TRACKERS.setArtifactData4(token, bug, null, null);
            fail("no transition from Open to Closed");
        } catch (WorkflowViolationFault expected) {
        }
        bug.setStatus("Pending");
        TRACKERS.setArtifactData4(token, bug, null, null);
        assertEquals("Pending", TRACKERS.getArtifactData3(token, bug.getId()).getStatus());
    }
}
