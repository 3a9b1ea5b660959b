package com.galroto.ce.soap60.webservices.tracker;

import static com.galroto.ce.soap60.webservices.BehindLicence.TRACKERS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidOperationFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.fault.WorkflowViolationFault;
import com.galroto.ce.soap60.webservices.BehindLicence;
import com.galroto.ce.soap60.webservices.HostSide;
import com.galroto.ctf.dataobject.field.TransitionData;
import com.galroto.stubs.backend.Store;
import com.jalvinex.sf.server.services.field.TransitionConstants;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Trackers, tracker fields, workflow transitions and tracker units, through TrackerAppSoap.
 */
public class TrackersTest {

    @Test
    public void trackers() throws Exception {
        String token = BehindLicence.adminToken();
        String project = BehindLicence.project(token, "trackers");
        String hours = HostSide.unit(project, "Hours", 0);
        String points = HostSide.unit(project, "Points", 1);
        assertEquals("Points", TRACKERS.getUnitsByProject(token, project).getDataRows()[1].getName());

        Tracker2SoapDO bugs = TRACKERS.createTracker2(token, project, "bugs", "Bugs", "Defects", "bug.png", hours);
        Tracker3SoapDO tasks = TRACKERS.createTracker3(token, project, "tasks", "Tasks", "Work", "task.png", points,
                true);
        assertTrue(bugs.getPath().endsWith("/tracker.bugs"));
        TRACKERS.reorderTrackers(token, new String[] { tasks.getId(), bugs.getId() });
        Tracker3SoapRow[] rows = TRACKERS.getTracker3List(token, project).getDataRows();
        assertEquals(tasks.getId(), rows[0].getId());
        assertEquals(points, rows[0].getTrackerUnitId());
        assertTrue(rows[0].getAutosumForeignChildren());

        Tracker3SoapDO read = TRACKERS.getTracker3Data(token, bugs.getId());
        read.setTitle("Defects");
        TRACKERS.setTracker3Data(token, read);
        assertEquals("Defects", TRACKERS.getTrackerData(token, bugs.getId()).getTitle());
        try {
            TRACKERS.setTracker3Data(token, read);
            fail("stale version");
        } catch (VersionMismatchFault expected) {
        }

        // fields: the defaults, two of the tracker's own, and their layout
        TRACKERS.addTextField(token, bugs.getId(), "Steps", 40, 4, false, false, false, "none", "How", null);
        TRACKERS.addSingleSelectField(token, bugs.getId(), "Severity", true, false, false,
                new String[] { "Minor", "Major" }, "Minor", "How bad");
        TRACKERS.addDateField(token, bugs.getId(), "Due", false, false, true, "When");
        TRACKERS.addUserSelectField(token, bugs.getId(), "Reviewer", 1, false, false, false,
                new String[] { BehindLicence.adminSetting("username") }, null, "Who");
        assertEquals("date", field(token, bugs.getId(), "Due").getFieldType());
        assertEquals(BehindLicence.adminSetting("username"),
                field(token, bugs.getId(), "Reviewer").getDefaultUsernames()[0]);
        TrackerField2SoapDO severity = field(token, bugs.getId(), "Severity");
        assertEquals("single-select", severity.getFieldType());
        assertEquals("Major", severity.getFieldValues()[1].getValue());
        severity.setName("Impact");
        TRACKERS.setField2(token, bugs.getId(), severity);
        assertEquals(2, field(token, bugs.getId(), "Impact").getFieldValues().length);
        TRACKERS.deleteField(token, bugs.getId(), field(token, bugs.getId(), "Steps").getId());
        try {
            TRACKERS.deleteField(token, bugs.getId(), field(token, bugs.getId(), "status").getId());
            fail("a default field stays");
        } catch (InvalidOperationFault expected) {
        }
        TRACKERS.addSeparator(token, bugs.getId(), "sectionSeparator", "More");
        OrderedTrackerFieldSoapRow[] layout = TRACKERS.getOrderedTrackerFields(token, bugs.getId()).getDataRows();
        assertEquals("More", layout[layout.length - 1].getLabel());
        assertTrue(layout[layout.length - 2].getDisplayOrder() < layout[layout.length - 1].getDisplayOrder());
        List<String> reversed = new ArrayList<String>();
        for (OrderedTrackerFieldSoapRow row : layout) {
            reversed.add(0, row.getLayoutId());
        }
        TRACKERS.reorderTrackerFields(token, bugs.getId(), reversed.toArray(new String[0]));
        assertEquals("More", TRACKERS.getOrderedTrackerFields(token, bugs.getId()).getDataRows()[0].getLabel());

        // workflow: the host's transitions of bugs' status (no operation makes them), copied to tasks
        TrackerField2SoapDO status = field(token, bugs.getId(), "status");
        transition(status, null, "Open", field(token, bugs.getId(), "Impact").getId());
        transition(status, "Open", "Closed");
        try {
            TRACKERS.copyWorkflowTransitions(token, bugs.getId(), tasks.getId());
            fail("tasks lacks the field Impact");
        } catch (WorkflowViolationFault expected) {
        }
        TRACKERS.addSingleSelectField(token, tasks.getId(), "Impact", false, false, false, new String[] { "Low" },
                null, null);
        TRACKERS.copyWorkflowTransitions(token, bugs.getId(), tasks.getId());
        WorkflowTransition2SoapRow[] copied = TRACKERS.getAllowedWorkflowTransitionList2(token, tasks.getId())
                .getDataRows();
        assertEquals(2, copied.length);
        assertEquals("Open", copied[0].getFromStatusName());
        assertEquals("Closed", copied[0].getToStatusName());
        assertArrayEquals(new String[] { "Impact" }, copied[1].getRequiredFields());

        Tracker2SoapDO clone = TRACKERS.cloneTracker(token, bugs.getId(), "Bugs two", "A copy");
        assertEquals(2, field(token, clone.getId(), "Impact").getFieldValues().length);
        assertEquals(2, TRACKERS.getAllowedWorkflowTransitionList2(token, clone.getId()).getDataRows().length);
        String other = BehindLicence.project(token, "othertrackers");
        String days = HostSide.unit(other, "Days", 0);
        Tracker2SoapDO moved = TRACKERS.cloneTrackerAcrossProject(token, bugs.getId(), other, "Bugs", "Elsewhere");
        assertEquals(days, moved.getTrackerUnitId());
        assertEquals(other, moved.getProjectId());

        try {
            TRACKERS.createTracker3(token, project, "empty", "", "", "", hours, false);
            fail("empty title");
        } catch (IllegalArgumentFault expected) {
        }
        try {
            TRACKERS.getTracker2Data(token, "tracker" + System.nanoTime());
            fail("unknown tracker");
        } catch (NoSuchObjectFault expected) {
        }
    }

    /** A user who is no member of a project sees none of its trackers. */
    @Test
    public void trackersAreForMembers() throws Exception {
        String token = BehindLicence.adminToken();
        String project = BehindLicence.project(token, "trackermembers");
        HostSide.unit(project, "Hours", 0);
        TRACKERS.createTracker2(token, project, "bugs", "bugs", "", "", null).getId();
        String outsider = BehindLicence.user(token, "outsider");
        try {
            TRACKERS.getTracker2List(BehindLicence.token(outsider, BehindLicence.PASSWORD), project);
            fail("no member");
        } catch (PermissionDeniedFault expected) {
        }
        assertEquals(1, TRACKERS.getTracker2List(token, project).getDataRows().length);
    }

    /** A field of one tracker is not deleted through another tracker's id. */
    @Test
    public void aFieldIsDeletedOnlyThroughItsTracker() throws Exception {
        String token = BehindLicence.adminToken();
        String project = BehindLicence.project(token, "deletedfields");
        HostSide.unit(project, "Hours", 0);
        String bugs = TRACKERS.createTracker2(token, project, "bugs", "bugs", "", "", null).getId();
        String tasks = TRACKERS.createTracker2(token, project, "tasks", "tasks", "", "", null).getId();
        TRACKERS.addDateField(token, tasks, "Due", false, false, false, null);
        try {
            TRACKERS.deleteField(token, bugs, field(token, tasks, "Due").getId());
            fail("Due is a field of tasks");
        } catch (NoSuchObjectFault expected) {
        }
        field(token, tasks, "Due");
    }

    static TrackerField2SoapDO field(String token, String trackerId, String name) throws Exception {
        for (TrackerField2SoapDO field : TRACKERS.getFields2(token, trackerId)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new AssertionError(name);
    }

    /** Puts a transition of the status field from the value (null: a new artifact) to the value. */
    static void transition(TrackerField2SoapDO status, String from, String to, String... requiredFieldIds) {
        TransitionData transition = new TransitionData();
        transition.setFromValue(TransitionConstants.WILDCARD_VALUE_NEW.getGuid());
        for (TrackerFieldValueSoapDO value : status.getFieldValues()) {
            if (value.getValue().equals(from)) {
                transition.setFromValue(value.getId());
            }
        }
        transition.setToValueName(to);
        transition.setRequiredFields(requiredFieldIds);
        transition.setHiddenFields(new String[0]);
        Store.STORE.put(Store.STORE.newId("transition"), status.getId(), transition);
    }
}
