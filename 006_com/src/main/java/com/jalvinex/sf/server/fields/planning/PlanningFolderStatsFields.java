/*
 * Supplies field names for planning folder statistics under the default prefix
 * "Planning.PlanningFolderStats". Every getter returns append's result for one literal name, and
 * none builds a nested field set. The names fall into open and closed counts, five families
 * indexed by priority 0 through 5 (open, estimated, actual, remaining and story points), and
 * openPoints and closedPoints, which PlanningFolderStatsSnapshotsFields does not declare.
 */
package com.jalvinex.sf.server.fields.planning;

import com.jalvinex.sf.server.fields.AbstractFields;

/**
 * Fields for planning folder stats
 */
public class PlanningFolderStatsFields extends AbstractFields {
    public PlanningFolderStatsFields(String parentFieldPrefix) {
        super(parentFieldPrefix);
    }

    public PlanningFolderStatsFields() {
        super("Planning.PlanningFolderStats");
    }

    public String id() {
        return append("id");
    }

    /**
     * Plain string rather than a PlanningFolderFields set, so planning folder names can't be
     * chained from this getter.
     */
    public String planningFolderId() {
        return append("planningFolderId");
    }

    public String open() {
        return append("open");
    }

    public String closed() {
        return append("closed");
    }

    /**
     * The priority index is written into each literal name, so openPriority0 through openPriority5
     * are six separate methods rather than one method taking an index; the four families below
     * follow the same pattern.
     */
    public String openPriority0() {
        return append("openPriority0");
    }

    public String openPriority1() {
        return append("openPriority1");
    }

    public String openPriority2() {
        return append("openPriority2");
    }

    public String openPriority3() {
        return append("openPriority3");
    }

    public String openPriority4() {
        return append("openPriority4");
    }

    public String openPriority5() {
        return append("openPriority5");
    }

    public String estimatedPriority0() {
        return append("estimatedPriority0");
    }

    public String estimatedPriority1() {
        return append("estimatedPriority1");
    }

    public String estimatedPriority2() {
        return append("estimatedPriority2");
    }

    public String estimatedPriority3() {
        return append("estimatedPriority3");
    }

    public String estimatedPriority4() {
        return append("estimatedPriority4");
    }

    public String estimatedPriority5() {
        return append("estimatedPriority5");
    }

    public String actualPriority0() {
        return append("actualPriority0");
    }

    public String actualPriority1() {
        return append("actualPriority1");
    }

    public String actualPriority2() {
        return append("actualPriority2");
    }

    public String actualPriority3() {
        return append("actualPriority3");
    }

    public String actualPriority4() {
        return append("actualPriority4");
    }

    public String actualPriority5() {
        return append("actualPriority5");
    }

    public String remainingPriority0() {
        return append("remainingPriority0");
    }

    public String remainingPriority1() {
        return append("remainingPriority1");
    }

    public String remainingPriority2() {
        return append("remainingPriority2");
    }

    public String remainingPriority3() {
        return append("remainingPriority3");
    }

    public String remainingPriority4() {
        return append("remainingPriority4");
    }

    public String remainingPriority5() {
        return append("remainingPriority5");
    }

    /**
     * The story points family uses the same 0 to 5 range as the other four families and matches
     * PlanningFolderStatsSnapshotsFields name for name.
     */
    public String storyPointsPriority0() {
        return append("storyPointsPriority0");
    }

    public String storyPointsPriority1() {
        return append("storyPointsPriority1");
    }

    public String storyPointsPriority2() {
        return append("storyPointsPriority2");
    }

    public String storyPointsPriority3() {
        return append("storyPointsPriority3");
    }

    public String storyPointsPriority4() {
        return append("storyPointsPriority4");
    }

    public String storyPointsPriority5() {
        return append("storyPointsPriority5");
    }

    /**
     * openPoints and closedPoints appear only in this class; the snapshots class ends with date
     * instead, so code shared between the two classes can't rely on either.
     */
    public String openPoints() {
        return append("openPoints");
    }

    public String closedPoints() {
        return append("closedPoints");
    }
}
