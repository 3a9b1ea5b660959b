/*
 * Mutable bean holding the figures of one planning folder as separate int fields: six per measure
 * for priorities 0 to 5 across open count, estimated, actual and remaining effort and story
 * points, then three effort sums and four open and closed totals. Nothing here computes or
 * cross-checks them; each value is exactly what its setter last received, or 0.
 */
package com.galroto.ctf.dataobject.planning;

import java.io.Serializable;

/**
 * Counts of the artifacts planned in one planning folder: open artifacts, effort and story points
 * per priority (0 to 5), effort sums, and open and closed totals.
 */
public class PlanningFolderSummaryData implements Serializable {

    /**
     * Fixed at 1, so default serialization matches fields by name: renaming or removing a field
     * silently drops that value when older data is read, and a new field reads as 0.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each priority has its own field rather than an array slot, so adding a seventh priority
     * means a new field plus getter and setter in every measure group.
     */
    private int openPriority0;
    private int openPriority1;
    private int openPriority2;
    private int openPriority3;
    private int openPriority4;
    private int openPriority5;
    /**
     * Estimated, actual and remaining effort per priority; the class sets no units and does not
     * require remaining to equal estimated minus actual.
     */
    private int estimatedPriority0;
    private int estimatedPriority1;
    private int estimatedPriority2;
    private int estimatedPriority3;
    private int estimatedPriority4;
    private int estimatedPriority5;
    /**
     * Like every int field here, an actual value that was never set reads as 0, the same as a real
     * zero, so callers cannot tell the two apart.
     */
    private int actualPriority0;
    private int actualPriority1;
    private int actualPriority2;
    private int actualPriority3;
    private int actualPriority4;
    private int actualPriority5;
    /**
     * Setters take any int, so negative remaining values are stored as given.
     */
    private int remainingPriority0;
    private int remainingPriority1;
    private int remainingPriority2;
    private int remainingPriority3;
    private int remainingPriority4;
    private int remainingPriority5;
    /**
     * Story points per priority, held apart from the openPoints and closedPoints totals below.
     */
    private int storyPointsPriority0;
    private int storyPointsPriority1;
    private int storyPointsPriority2;
    private int storyPointsPriority3;
    private int storyPointsPriority4;
    private int storyPointsPriority5;
    /**
     * These sums are not derived from the per-priority fields; if estimatedPriority0 to 5 are 2,
     * 3, 0, 0, 1 and 4, estimatedEffortSummary stays 0 until a caller sets it to 10.
     */
    private int estimatedEffortSummary;
    private int actualEffortSummary;
    private int remainingEffortSummary;
    /**
     * Likewise, totalOpen is not computed from openPriority0 to 5; with those at 1, 2, 0, 3, 0 and
     * 4, the caller must set it to 10 for the two to agree.
     */
    private int totalOpen;
    private int totalClosed;
    /**
     * The int range caps each value at 2147483647, so a caller summing points into it must keep
     * the sum within that range.
     */
    private int openPoints;
    private int closedPoints;

    /**
     * Accessors follow the field order in pairs, and each only reads or writes its one field, with
     * no side effects.
     */
    public int getOpenPriority0() {
        return openPriority0;
    }

    public void setOpenPriority0(int openPriority0) {
        this.openPriority0 = openPriority0;
    }

    public int getOpenPriority1() {
        return openPriority1;
    }

    public void setOpenPriority1(int openPriority1) {
        this.openPriority1 = openPriority1;
    }

    public int getOpenPriority2() {
        return openPriority2;
    }

    public void setOpenPriority2(int openPriority2) {
        this.openPriority2 = openPriority2;
    }

    public int getOpenPriority3() {
        return openPriority3;
    }

    public void setOpenPriority3(int openPriority3) {
        this.openPriority3 = openPriority3;
    }

    public int getOpenPriority4() {
        return openPriority4;
    }

    public void setOpenPriority4(int openPriority4) {
        this.openPriority4 = openPriority4;
    }

    public int getOpenPriority5() {
        return openPriority5;
    }

    public void setOpenPriority5(int openPriority5) {
        this.openPriority5 = openPriority5;
    }

    public int getEstimatedPriority0() {
        return estimatedPriority0;
    }

    public void setEstimatedPriority0(int estimatedPriority0) {
        this.estimatedPriority0 = estimatedPriority0;
    }

    public int getEstimatedPriority1() {
        return estimatedPriority1;
    }

    public void setEstimatedPriority1(int estimatedPriority1) {
        this.estimatedPriority1 = estimatedPriority1;
    }

    public int getEstimatedPriority2() {
        return estimatedPriority2;
    }

    public void setEstimatedPriority2(int estimatedPriority2) {
        this.estimatedPriority2 = estimatedPriority2;
    }

    public int getEstimatedPriority3() {
        return estimatedPriority3;
    }

    public void setEstimatedPriority3(int estimatedPriority3) {
        this.estimatedPriority3 = estimatedPriority3;
    }

    public int getEstimatedPriority4() {
        return estimatedPriority4;
    }

    public void setEstimatedPriority4(int estimatedPriority4) {
        this.estimatedPriority4 = estimatedPriority4;
    }

    public int getEstimatedPriority5() {
        return estimatedPriority5;
    }

    public void setEstimatedPriority5(int estimatedPriority5) {
        this.estimatedPriority5 = estimatedPriority5;
    }

    /**
     * Getters return the primitive value, so callers cannot change the stored figure except
     * through the matching setter.
     */
    public int getActualPriority0() {
        return actualPriority0;
    }

    public void setActualPriority0(int actualPriority0) {
        this.actualPriority0 = actualPriority0;
    }

    public int getActualPriority1() {
        return actualPriority1;
    }

    public void setActualPriority1(int actualPriority1) {
        this.actualPriority1 = actualPriority1;
    }

    public int getActualPriority2() {
        return actualPriority2;
    }

    public void setActualPriority2(int actualPriority2) {
        this.actualPriority2 = actualPriority2;
    }

    public int getActualPriority3() {
        return actualPriority3;
    }

    public void setActualPriority3(int actualPriority3) {
        this.actualPriority3 = actualPriority3;
    }

    public int getActualPriority4() {
        return actualPriority4;
    }

    public void setActualPriority4(int actualPriority4) {
        this.actualPriority4 = actualPriority4;
    }

    public int getActualPriority5() {
        return actualPriority5;
    }

    public void setActualPriority5(int actualPriority5) {
        this.actualPriority5 = actualPriority5;
    }

    /**
     * Remaining effort accessors; together with the estimated and actual ones they give three
     * independent values per priority that only the caller keeps consistent.
     */
    public int getRemainingPriority0() {
        return remainingPriority0;
    }

    public void setRemainingPriority0(int remainingPriority0) {
        this.remainingPriority0 = remainingPriority0;
    }

    public int getRemainingPriority1() {
        return remainingPriority1;
    }

    public void setRemainingPriority1(int remainingPriority1) {
        this.remainingPriority1 = remainingPriority1;
    }

    public int getRemainingPriority2() {
        return remainingPriority2;
    }

    public void setRemainingPriority2(int remainingPriority2) {
        this.remainingPriority2 = remainingPriority2;
    }

    public int getRemainingPriority3() {
        return remainingPriority3;
    }

    public void setRemainingPriority3(int remainingPriority3) {
        this.remainingPriority3 = remainingPriority3;
    }

    public int getRemainingPriority4() {
        return remainingPriority4;
    }

    public void setRemainingPriority4(int remainingPriority4) {
        this.remainingPriority4 = remainingPriority4;
    }

    public int getRemainingPriority5() {
        return remainingPriority5;
    }

    public void setRemainingPriority5(int remainingPriority5) {
        this.remainingPriority5 = remainingPriority5;
    }

    /**
     * Story point accessors for priorities 0 to 5 mirror the open-count ones above, one pair per
     * field.
     */
    public int getStoryPointsPriority0() {
        return storyPointsPriority0;
    }

    public void setStoryPointsPriority0(int storyPointsPriority0) {
        this.storyPointsPriority0 = storyPointsPriority0;
    }

    public int getStoryPointsPriority1() {
        return storyPointsPriority1;
    }

    public void setStoryPointsPriority1(int storyPointsPriority1) {
        this.storyPointsPriority1 = storyPointsPriority1;
    }

    public int getStoryPointsPriority2() {
        return storyPointsPriority2;
    }

    public void setStoryPointsPriority2(int storyPointsPriority2) {
        this.storyPointsPriority2 = storyPointsPriority2;
    }

    public int getStoryPointsPriority3() {
        return storyPointsPriority3;
    }

    public void setStoryPointsPriority3(int storyPointsPriority3) {
        this.storyPointsPriority3 = storyPointsPriority3;
    }

    public int getStoryPointsPriority4() {
        return storyPointsPriority4;
    }

    public void setStoryPointsPriority4(int storyPointsPriority4) {
        this.storyPointsPriority4 = storyPointsPriority4;
    }

    public int getStoryPointsPriority5() {
        return storyPointsPriority5;
    }

    public void setStoryPointsPriority5(int storyPointsPriority5) {
        this.storyPointsPriority5 = storyPointsPriority5;
    }

    /**
     * Effort sums come after the per-priority groups; their setters store the value without
     * comparing it with the per-priority fields.
     */
    public int getEstimatedEffortSummary() {
        return estimatedEffortSummary;
    }

    public void setEstimatedEffortSummary(int estimatedEffortSummary) {
        this.estimatedEffortSummary = estimatedEffortSummary;
    }

    public int getActualEffortSummary() {
        return actualEffortSummary;
    }

    public void setActualEffortSummary(int actualEffortSummary) {
        this.actualEffortSummary = actualEffortSummary;
    }

    public int getRemainingEffortSummary() {
        return remainingEffortSummary;
    }

    public void setRemainingEffortSummary(int remainingEffortSummary) {
        this.remainingEffortSummary = remainingEffortSummary;
    }

    /**
     * getTotalOpen and getTotalClosed return stored counts only, so a folder with no artifacts and
     * an object never filled in both report 0.
     */
    public int getTotalOpen() {
        return totalOpen;
    }

    public void setTotalOpen(int totalOpen) {
        this.totalOpen = totalOpen;
    }

    public int getTotalClosed() {
        return totalClosed;
    }

    public void setTotalClosed(int totalClosed) {
        this.totalClosed = totalClosed;
    }

    public int getOpenPoints() {
        return openPoints;
    }

    public void setOpenPoints(int openPoints) {
        this.openPoints = openPoints;
    }

    public int getClosedPoints() {
        return closedPoints;
    }

    public void setClosedPoints(int closedPoints) {
        this.closedPoints = closedPoints;
    }
}
