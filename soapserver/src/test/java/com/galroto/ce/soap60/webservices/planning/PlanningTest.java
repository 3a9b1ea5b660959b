/*
 * Tests planning folders and the artifacts in them within one project. A release folder spans 30
 * days from yesterday and holds a 14-day sprint. Artifacts are created in the sprint and in the
 * release, and the release summary covers both. The sprint's artifacts are then re-ranked. A
 * replaced status list hides the sprint, and the sprint is moved to the top level, reordered and
 * deleted. Each step relies on folders and artifacts from the steps before it.
 */
package com.galroto.ce.soap60.webservices.planning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidRankFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.PlanningFolderRuleViolationFault;
import com.galroto.ce.soap60.webservices.BehindLicence;
import com.galroto.ce.soap60.webservices.HostSide;
import com.galroto.ce.soap60.webservices.tracker.Artifact3SoapDO;
import com.galroto.ce.soap60.webservices.tracker.TrackerAppSoap;
import com.nimbusds.jwt.ReadOnlyJWTClaimsSet;

import java.util.Date;

import org.junit.Test;

/**
 * Planning folders, their summaries and ranked artifacts, through PlanningAppSoap (the
 * artifacts and their ranks through TrackerAppSoap).
 */
public class PlanningTest {

    /**
     * One day in milliseconds. The long literal keeps products such as 30 * DAY from overflowing
     * int.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Validates the token and username on every call but always skips the licence check.
     */
    private final PlanningAppSoap soap = new PlanningAppSoap() {
        @Override
        protected ReadOnlyJWTClaimsSet validateTokenAndExactUsername(String token, boolean triggerLicenseCheck)
                throws InvalidSessionFault {
            return super.validateTokenAndExactUsername(token, false);
        }
    };

    private final TrackerAppSoap trackers = BehindLicence.TRACKERS;

    /**
     * Only the title, status, priority, points and planning folder vary. The title also serves as
     * the description, and all other arguments are fixed.
     */
    private Artifact3SoapDO artifact(String token, String tracker, String title, String status, int priority,
            int points, String planningFolderId) throws Exception {
        return trackers.createArtifact4(token, tracker, title, title, "", "", status, "", priority, 8, 4, false,
                points, false, null, null, planningFolderId, null, null, null, null);
    }

    @Test
    public void planning() throws Exception {
        String token = BehindLicence.adminToken();
        String project = BehindLicence.project(token, "planning");
        String unit = HostSide.unit(project, "Hours", 0);
        String tracker = trackers.createTracker2(token, project, "stories", "Stories", "", "", unit).getId();

        // Start is yesterday and end is 30 days later. The sprint's 14 days lie inside that span.
        Date start = new Date(System.currentTimeMillis() - DAY);
        Date end = new Date(start.getTime() + 30 * DAY);
        PlanningFolder5SoapDO release = soap.createPlanningFolder5(token, project, "release", "Release 1", "First",
                start, end, "Not Started", 100, 40, null, unit, "points");
        PlanningFolder5SoapDO sprint = soap.createPlanningFolder5(token, release.getId(), "iteration", "Sprint 1",
                "", start, new Date(start.getTime() + 14 * DAY), "In progress", 50, 20, null, unit, null);
        // The path part after the first '/' joins the folder titles with dots under the project's
        // part, lowercased and with spaces as underscores.
        assertEquals("planning.release_1.sprint_1", sprint.getPath().substring(sprint.getPath().indexOf('/') + 1));
        try {
            // This sprint would end one day after its release, so it is refused.
            soap.createPlanningFolder5(token, release.getId(), "iteration", "Sprint 9", "", start,
                    new Date(end.getTime() + DAY), "", 10, 10, null, unit, null);
            fail("ends after its release");
        } catch (IllegalArgumentFault expected) {
        }
        // With true, nested folders count too (release and sprint). With false, only the top-level
        // release counts.
        assertEquals(2, soap.getPlanningFolder5List(token, project, true).getDataRows().length);
        assertEquals(1, soap.getPlanningFolder5List(token, project, false).getDataRows().length);

        Artifact3SoapDO login = artifact(token, tracker, "Log in", "Open", 1, 3, sprint.getId());
        Artifact3SoapDO logout = artifact(token, tracker, "Log out", "Open", 2, 2, sprint.getId());
        Artifact3SoapDO signUp = artifact(token, tracker, "Sign up", "Closed", 1, 5, release.getId());
        // The release summary includes the sprint's artifacts. Log in and Log out are open, so
        // open points are 3 + 2 = 5 and only Log in has priority 1. Sign up is the one closed
        // artifact.
        PlanningFolderSummary2SoapDO summary = soap.getPlanningFolderSummary2(token, release.getId());
        assertEquals(2, summary.getTotalOpen());
        assertEquals(1, summary.getTotalClosed());
        assertEquals(5, summary.getOpenPoints());
        assertEquals(1, summary.getOpenPriority1());
        assertEquals(24, summary.getEstimatedEffortSummary());
        assertEquals(2, soap.getArtifactListInPlanningFolder2(token, sprint.getId(), null, false).getDataRows().length);
        assertEquals(3, soap.getArtifactListInPlanningFolder2(token, release.getId(), null, true).getDataRows().length);

        try {
            // The reference artifact must belong to the same sprint.
            trackers.setArtifactRank(token, sprint.getId(), logout.getId(), null, signUp.getId());
            fail("sign up is not in the sprint");
        } catch (InvalidRankFault expected) {
        }
        // Ranks Log out ahead of Log in, and lower rank values come first.
        trackers.setArtifactRank(token, sprint.getId(), logout.getId(), null, login.getId());
        RankedArtifact2SoapRow[] ranked = soap.getRankedArtifactList2(token, sprint.getId()).getDataRows();
        assertEquals(logout.getId(), ranked[0].getId());
        assertTrue(ranked[0].getRank() < ranked[1].getRank());

        PlanningStatusValueSoapDO[] statuses = soap.getPlanningStatusValues(token, project);
        assertEquals("Closed", statuses[2].getValue());
        PlanningStatusValueSoapDO done = new PlanningStatusValueSoapDO();
        done.setValue("Done");
        done.setValueClass("Hidden");
        // Keeps the first two values and swaps "Closed" for "Done" with the class "Hidden".
        soap.setPlanningStatusValues(token, project,
                new PlanningStatusValueSoapDO[] { statuses[0], statuses[1], done });
        assertEquals(3, soap.getPlanningStatusValues(token, project).length);
        PlanningFolder5SoapDO edited = soap.getPlanningFolder5Data(token, sprint.getId());
        edited.setStatus("Done");
        soap.setPlanningFolder5Data(token, edited);
        // The status class is looked up from the value list, so the sprint now reads "Hidden".
        assertEquals("Hidden", soap.getPlanningFolder5Data(token, sprint.getId()).getStatusClass());
        try {
            // A release cannot move into its own sprint.
            soap.movePlanningFolder5(token, release.getId(), sprint.getId());
            fail("into its own sprint");
        } catch (PlanningFolderRuleViolationFault expected) {
        }
        // Moving to the project makes the sprint top-level, so its path loses the release part.
        PlanningFolder5SoapDO moved = soap.movePlanningFolder5(token, sprint.getId(), project);
        assertTrue(moved.getPath().endsWith("/planning.sprint_1"));
        soap.reorderPlanningFolders(token, project, new String[] { sprint.getId() });
        assertEquals(sprint.getId(), soap.getPlanningFolder5List(token, project, false).getDataRows()[0].getId());
        // Deleting the folder clears the planning folder of its artifacts. Only the release is
        // left in the recursive list.
        soap.deletePlanningFolder(token, sprint.getId());
        assertNull(trackers.getArtifactData3(token, login.getId()).getPlanningFolderId());
        assertEquals(1, soap.getPlanningFolder5List(token, project, true).getDataRows().length);
    }
}
