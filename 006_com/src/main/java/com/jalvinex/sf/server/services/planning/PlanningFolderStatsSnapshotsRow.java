package com.jalvinex.sf.server.services.planning;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.PlanningFolderKey;

import java.io.Serializable;
import java.util.Date;

/**
 * One stored snapshot of planning-folder statistics. It holds a folder key, an open and a closed
 * total, then five groups of six int slots, one slot per priority 0 through 5, and the date of the
 * snapshot. The int fields start at 0 until set, and the key and date start at null. Each field
 * has a getter, a setter and a private compare method, and all of them feed equals, toString and
 * the column lookup.
 */
public class PlanningFolderStatsSnapshotsRow extends CustomDataRow
        implements Cloneable, Serializable {

    private PlanningFolderKey planningFolderId;

    private int open;

    private int closed;

    /**
     * Every per-priority group below has exactly six slots, 0 through 5. Adding a priority level
     * or a new group means adding the field, its accessors, its compare method, a column id in
     * getColumnDataById, a term in equals and an entry in toString. If any of those is missed, the
     * lookup, equality and printed form fall out of step with each other.
     */
    private int openPriority0;

    private int openPriority1;

    private int openPriority2;

    private int openPriority3;

    private int openPriority4;

    private int openPriority5;

    private int estimatedPriority0;

    private int estimatedPriority1;

    private int estimatedPriority2;

    private int estimatedPriority3;

    private int estimatedPriority4;

    private int estimatedPriority5;

    private int actualPriority0;

    private int actualPriority1;

    private int actualPriority2;

    private int actualPriority3;

    private int actualPriority4;

    private int actualPriority5;

    private int remainingPriority0;

    private int remainingPriority1;

    private int remainingPriority2;

    private int remainingPriority3;

    private int remainingPriority4;

    private int remainingPriority5;

    private int storyPointsPriority0;

    private int storyPointsPriority1;

    private int storyPointsPriority2;

    private int storyPointsPriority3;

    private int storyPointsPriority4;

    private int storyPointsPriority5;

    /**
     * This is the only mutable reference field. Its accessors copy on the way in and on the way
     * out, so the Date held here is only ever replaced and never changed in place.
     */
    private Date snapshotDate;


    /**
     * This is a shallow copy, so the clone shares the key object and the Date instance with the
     * original. Sharing the Date does not leak changes between the two rows, because nothing in
     * this class mutates the stored Date. The setter replaces it and the getter hands out a copy.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    /**
     * Get planningFolderId
     * @return  planningFolderId
     */
    public PlanningFolderKey getPlanningFolderId() {
        return this.planningFolderId;
    }


    /**
     * Set planningFolderId
     * @param  planningFolderId  value to set
     */
    public void setPlanningFolderId(PlanningFolderKey planningFolderId) {
        this.planningFolderId = planningFolderId;
    }


    /**
     * Compare planningFolderId with another.
     * @return  true if equal, false otherwise
     */
    private boolean comparePlanningFolderId(PlanningFolderStatsSnapshotsRow otherDO) {
        // The key is compared through DOUtil rather than directly. That keeps the comparison in
        // one shared helper, the same one used for every other field here.
        return DOUtil.compare(getPlanningFolderId(), otherDO.getPlanningFolderId());
    }


    /**
     * Get open
     * @return  open
     */
    public int getOpen() {
        return this.open;
    }


    /**
     * Set open
     * @param  open  value to set
     */
    public void setOpen(int open) {
        this.open = open;
    }


    /**
     * Compare open with another.
     * @return  true if equal, false otherwise
     */
    private boolean compareOpen(PlanningFolderStatsSnapshotsRow otherDO) {
        // The int is passed to the same DOUtil.compare helper that handles the object-typed
        // fields. All compare methods are private and are used only by equals.
        return DOUtil.compare(getOpen(), otherDO.getOpen());
    }


    /**
     * Get closed
     * @return  closed
     */
    public int getClosed() {
        return this.closed;
    }


    /**
     * Set closed
     * @param  closed  value to set
     */
    public void setClosed(int closed) {
        this.closed = closed;
    }


    /**
     * Compare closed with another.
     * @return  true if equal, false otherwise
     */
    private boolean compareClosed(PlanningFolderStatsSnapshotsRow otherDO) {
        return DOUtil.compare(getClosed(), otherDO.getClosed());
    }


    /**
     * Get openPriority0
     * @return  openPriority0
     */
    public int getOpenPriority0() {
        return this.openPriority0;
    }


    /**
     * Set openPriority0
     * @param  openPriority0  value to set
     */
    public void setOpenPriority0(int openPriority0) {
        this.openPriority0 = openPriority0;
    }


    /**
     * Compare openPriority0 with another.
     * @return  true if equal, false otherwise
     */
    private boolean compareOpenPriority0(PlanningFolderStatsSnapshotsRow otherDO) {
        return DOUtil.compare(getOpenPriority0(), otherDO.getOpenPriority0());
    }


    /**
     * Get openPriority1
     * @return  openPriority1
     */
    public int getOpenPriority1() {
        return this.openPriority1;
    }


    /**
     * Set openPriority1
     * @param  openPriority1  value to set
     */
    public void setOpenPriority1(int openPriority1) {
        this.openPriority1 = openPriority1;
    }


    /**
     * Compare openPriority1 with another.
     * @return  true if equal, false otherwise
     */
    private boolean compareOpenPriority1(PlanningFolderStatsSnapshotsRow otherDO) {
        return DOUtil.compare(getOpenPriority1(), otherDO.getOpenPriority1());
    }


    /**
     * Get openPriority2
     * @return  openPriority2
     */
    public int getOpenPriority2() {
        return this.openPriority2;
    }


    /**
     * Set openPriority2
     * @param  openPriority2  value to set
     */
    public void setOpenPriority2(int openPriority2) {
        this.openPriority2 = openPriority2;
    }


    /**
     * Compare openPriority2 with another.
     * @return  true if equal, false otherwise
     */
    private boolean compareOpenPriority2(PlanningFolderStatsSnapshotsRow otherDO) {
        return DOUtil.compare(getOpenPriority2(), otherDO.getOpenPriority2());
    }


    /**
     * Get openPriority3
     * @return  openPriority3
     */
    public int getOpenPriority3() {
        return this.openPriority3;
    }


    /**
     * Set openPriority3
     * @param  openPriority3  value to set
     */
    public void setOpenPriority3(int openPriority3) {
        this.openPriority3 = openPriority3;
    }


    /**
     * Compare openPriority3 with another.
     * @return  true if equal, false otherwise
     */
    private boolean compareOpenPriority3(PlanningFolderStatsSnapshotsRow otherDO) {
        return DOUtil.compare(getOpenPriority3(), otherDO.getOpenPriority3());
    }


    /**
     * Get openPriority4
     * @return  openPriority4
     */
    public int getOpenPriority4() {
        return this.openPriority4;
    }


    /**
     * Set openPriority4
     * @param  openPriority4  value to set
     */
    public void setOpenPriority4(int openPriority4) {
        this.openPriority4 = openPriority4;
    }


    /**
     * Compare openPriority4 with another.
     * @return  true if equal, false otherwise
     */
    private boolean compareOpenPriority4(PlanningFolderStatsSnapshotsRow otherDO) {
        return DOUtil.compare(getOpenPriority4(), otherDO.getOpenPriority4());
    }


    /**
     * Get openPriority5
     * @return  openPriority5
     */
    public int getOpenPriority5() {
        return this.openPriority5;
    }


    /**
     * Set openPriority5
     * @param  openPriority5  value to set
     */
    public void setOpenPriority5(int openPriority5) {
        this.openPriority5 = openPriority5;
    }


    /**
     * Compare openPriority5 with another.
     * @return  true if equal, false otherwise
     */
    private boolean compareOpenPriority5(PlanningFolderStatsSnapshotsRow otherDO) {
        return DOUtil.compare(getOpenPriority5(), otherDO.getOpenPriority5());
    }


    /**
     * Get estimatedPriority0
     * @return  estimatedPriority0
     */
    public int getEstimatedPriority0() {
        return this.estimatedPriority0;
    }


    /**
     * Set estimatedPriority0
     * @param  estimatedPriority0  value to set
     */
    public void setEstimatedPriority0(int estimatedPriority0) {
        this.estimatedPriority0 = estimatedPriority0;
    }


    /**
     * Compare estimatedPriority0 with another.
     * @return  true if equal, false otherwise
     */
    private boolean compareEstimatedPriority0(PlanningFolderStatsSnapshotsRow otherDO) {
        return DOUtil.compare(getEstimatedPriority0(), otherDO.getEstimatedPriority0());
    }


    /**
     * Get estimatedPriority1
     * @return  estimatedPriority1
     */
    public int getEstimatedPriority1() {
        return this.estimatedPriority1;
    }


    /**
     * Set estimatedPriority1
     * @param  estimatedPriority1  value to set
     */
    public void setEstimatedPriority1(int estimatedPriority1) {
        this.estimatedPriority1 = estimatedPriority1;
    }


    /**
     * Compare estimatedPriority1 with another.
     * @return  true if equal, false otherwise
     */
    private boolean compareEstimatedPriority1(PlanningFolderStatsSnapshotsRow otherDO) {
        return DOUtil.compare(getEstimatedPriority1(), otherDO.getEstimatedPriority1());
    }


    /**
     * Get estimatedPriority2
     * @return  estimatedPriority2
     */
    public int getEstimatedPriority2() {
        return this.estimatedPriority2;
    }


    /**
     * Set estimatedPriority2
     * @param  estimatedPriority2  value to set
     */
    public void setEstimatedPriority2(int estimatedPriority2) {
        this.estimatedPriority2 = estimatedPriority2;
    }


    /**
     * Compare estimatedPriority2 with another.
     * @return  true if equal, false otherwise
     */
    private boolean compareEstimatedPriority2(PlanningFolderStatsSnapshotsRow otherDO) {
        return DOUtil.compare(getEstimatedPriority2(), otherDO.getEstimatedPriority2());
    }


    /**
     * Get estimatedPriority3
     * @return  estimatedPriority3
     */
    public int getEstimatedPriority3() {
        return this.estimatedPriority3;
    }


    /**
     * Set estimatedPriority3
     * @param  estimatedPriority3  value to set
     */
    public void setEstimatedPriority3(int estimatedPriority3) {
        this.estimatedPriority3 = estimatedPriority3;
    }


    /**
     * Compare estimatedPriority3 with another.
     * @return  true if equal, false otherwise
     */
    private boolean compareEstimatedPriority3(PlanningFolderStatsSnapshotsRow otherDO) {
        return DOUtil.compare(getEstimatedPriority3(), otherDO.getEstimatedPriority3());
    }


    /**
     * Get estimatedPriority4
     * @return  estimatedPriority4
     */
    public int getEstimatedPriority4() {
        return this.estimatedPriority4;
    }


    /**
     * Set estimatedPriority4
     * @param  estimatedPriority4  value to set
     */
    public void setEstimatedPriority4(int estimatedPriority4) {
        this.estimatedPriority4 = estimatedPriority4;
    }


    /**
     * Compare estimatedPriority4 with another.
     * @return  true if equal, false otherwise
     */
    private boolean compareEstimatedPriority4(PlanningFolderStatsSnapshotsRow otherDO) {
        return DOUtil.compare(getEstimatedPriority4(), otherDO.getEstimatedPriority4());
    }


    /**
     * Get estimatedPriority5
     * @return  estimatedPriority5
     */
    public int getEstimatedPriority5() {
        return this.estimatedPriority5;
    }


    /**
     * Set estimatedPriority5
     * @param  estimatedPriority5  value to set
     */
    public void setEstimatedPriority5(int estimatedPriority5) {
        this.estimatedPriority5 = estimatedPriority5;
    }


    /**
     * Compare estimatedPriority5 with another.
     * @return  true if equal, false otherwise
     */
    private boolean compareEstimatedPriority5(PlanningFolderStatsSnapshotsRow otherDO) {
        return DOUtil.compare(getEstimatedPriority5(), otherDO.getEstimatedPriority5());
    }


    /**
     * Get actualPriority0
     * @return  actualPriority0
     */
    public int getActualPriority0() {
        return this.actualPriority0;
    }


    /**
     * Set actualPriority0
     * @param  actualPriority0  value to set
     */
    public void setActualPriority0(int actualPriority0) {
        this.actualPriority0 = actualPriority0;
    }


    /**
     * Compare actualPriority0 with another.
     * @return  true if equal, false otherwise
     */
    private boolean compareActualPriority0(PlanningFolderStatsSnapshotsRow otherDO) {
        return DOUtil.compare(getActualPriority0(), otherDO.getActualPriority0());
    }


    /**
     * Get actualPriority1
     * @return  actualPriority1
     */
    public int getActualPriority1() {
        return this.actualPriority1;
    }


    /**
     * Set actualPriority1
     * @param  actualPriority1  value to set
     */
    public void setActualPriority1(int actualPriority1) {
        this.actualPriority1 = actualPriority1;
    }


    /**
     * Compare actualPriority1 with another.
     * @return  true if equal, false otherwise
     */
    private boolean compareActualPriority1(PlanningFolderStatsSnapshotsRow otherDO) {
        return DOUtil.compare(getActualPriority1(), otherDO.getActualPriority1());
    }


    /**
     * Get actualPriority2
     * @return  actualPriority2
     */
    public int getActualPriority2() {
        return this.actualPriority2;
    }


    /**
     * Set actualPriority2
     * @param  actualPriority2  value to set
     */
    public void setActualPriority2(int actualPriority2) {
        this.actualPriority2 = actualPriority2;
    }


    /**
     * Compare actualPriority2 with another.
     * @return  true if equal, false otherwise
     */
    private boolean compareActualPriority2(PlanningFolderStatsSnapshotsRow otherDO) {
        return DOUtil.compare(getActualPriority2(), otherDO.getActualPriority2());
    }


    /**
     * Get actualPriority3
     * @return  actualPriority3
     */
    public int getActualPriority3() {
        return this.actualPriority3;
    }


    /**
     * Set actualPriority3
     * @param  actualPriority3  value to set
     */
    public void setActualPriority3(int actualPriority3) {
        this.actualPriority3 = actualPriority3;
    }


    /**
     * Compare actualPriority3 with another.
     * @return  true if equal, false otherwise
     */
    private boolean compareActualPriority3(PlanningFolderStatsSnapshotsRow otherDO) {
        return DOUtil.compare(getActualPriority3(), otherDO.getActualPriority3());
    }


    /**
     * Get actualPriority4
     * @return  actualPriority4
     */
    public int getActualPriority4() {
        return this.actualPriority4;
    }


    /**
     * Set actualPriority4
     * @param  actualPriority4  value to set
     */
    public void setActualPriority4(int actualPriority4) {
        this.actualPriority4 = actualPriority4;
    }


    /**
     * Compare actualPriority4 with another.
     * @return  true if equal, false otherwise
     */
    private boolean compareActualPriority4(PlanningFolderStatsSnapshotsRow otherDO) {
        return DOUtil.compare(getActualPriority4(), otherDO.getActualPriority4());
    }


    /**
     * Get actualPriority5
     * @return  actualPriority5
     */
    public int getActualPriority5() {
        return this.actualPriority5;
    }


    /**
     * Set actualPriority5
     * @param  actualPriority5  value to set
     */
    public void setActualPriority5(int actualPriority5) {
        this.actualPriority5 = actualPriority5;
    }


    /**
     * Compare actualPriority5 with another.
     * @return  true if equal, false otherwise
     */
    private boolean compareActualPriority5(PlanningFolderStatsSnapshotsRow otherDO) {
        return DOUtil.compare(getActualPriority5(), otherDO.getActualPriority5());
    }


    /**
     * Get remainingPriority0
     * @return  remainingPriority0
     */
    public int getRemainingPriority0() {
        return this.remainingPriority0;
    }


    /**
     * Set remainingPriority0
     * @param  remainingPriority0  value to set
     */
    public void setRemainingPriority0(int remainingPriority0) {
        this.remainingPriority0 = remainingPriority0;
    }


    /**
     * Compare remainingPriority0 with another.
     * @return  true if equal, false otherwise
     */
    private boolean compareRemainingPriority0(PlanningFolderStatsSnapshotsRow otherDO) {
        return DOUtil.compare(getRemainingPriority0(), otherDO.getRemainingPriority0());
    }


    /**
     * Get remainingPriority1
     * @return  remainingPriority1
     */
    public int getRemainingPriority1() {
        return this.remainingPriority1;
    }


    /**
     * Set remainingPriority1
     * @param  remainingPriority1  value to set
     */
    public void setRemainingPriority1(int remainingPriority1) {
        this.remainingPriority1 = remainingPriority1;
    }


    /**
     * Compare remainingPriority1 with another.
     * @return  true if equal, false otherwise
     */
    private boolean compareRemainingPriority1(PlanningFolderStatsSnapshotsRow otherDO) {
        return DOUtil.compare(getRemainingPriority1(), otherDO.getRemainingPriority1());
    }


    /**
     * Get remainingPriority2
     * @return  remainingPriority2
     */
    public int getRemainingPriority2() {
        return this.remainingPriority2;
    }


    /**
     * Set remainingPriority2
     * @param  remainingPriority2  value to set
     */
    public void setRemainingPriority2(int remainingPriority2) {
        this.remainingPriority2 = remainingPriority2;
    }


    /**
     * Compare remainingPriority2 with another.
     * @return  true if equal, false otherwise
     */
    private boolean compareRemainingPriority2(PlanningFolderStatsSnapshotsRow otherDO) {
        return DOUtil.compare(getRemainingPriority2(), otherDO.getRemainingPriority2());
    }


    /**
     * Get remainingPriority3
     * @return  remainingPriority3
     */
    public int getRemainingPriority3() {
        return this.remainingPriority3;
    }


    /**
     * Set remainingPriority3
     * @param  remainingPriority3  value to set
     */
    public void setRemainingPriority3(int remainingPriority3) {
        this.remainingPriority3 = remainingPriority3;
    }


    /**
     * Compare remainingPriority3 with another.
     * @return  true if equal, false otherwise
     */
    private boolean compareRemainingPriority3(PlanningFolderStatsSnapshotsRow otherDO) {
        return DOUtil.compare(getRemainingPriority3(), otherDO.getRemainingPriority3());
    }


    /**
     * Get remainingPriority4
     * @return  remainingPriority4
     */
    public int getRemainingPriority4() {
        return this.remainingPriority4;
    }


    /**
     * Set remainingPriority4
     * @param  remainingPriority4  value to set
     */
    public void setRemainingPriority4(int remainingPriority4) {
        this.remainingPriority4 = remainingPriority4;
    }


    /**
     * Compare remainingPriority4 with another.
     * @return  true if equal, false otherwise
     */
    private boolean compareRemainingPriority4(PlanningFolderStatsSnapshotsRow otherDO) {
        return DOUtil.compare(getRemainingPriority4(), otherDO.getRemainingPriority4());
    }


    /**
     * Get remainingPriority5
     * @return  remainingPriority5
     */
    public int getRemainingPriority5() {
        return this.remainingPriority5;
    }


    /**
     * Set remainingPriority5
     * @param  remainingPriority5  value to set
     */
    public void setRemainingPriority5(int remainingPriority5) {
        this.remainingPriority5 = remainingPriority5;
    }


    /**
     * Compare remainingPriority5 with another.
     * @return  true if equal, false otherwise
     */
    private boolean compareRemainingPriority5(PlanningFolderStatsSnapshotsRow otherDO) {
        return DOUtil.compare(getRemainingPriority5(), otherDO.getRemainingPriority5());
    }


    /**
     * Get storyPointsPriority0
     * @return  storyPointsPriority0
     */
    public int getStoryPointsPriority0() {
        return this.storyPointsPriority0;
    }


    /**
     * Set storyPointsPriority0
     * @param  storyPointsPriority0  value to set
     */
    public void setStoryPointsPriority0(int storyPointsPriority0) {
        this.storyPointsPriority0 = storyPointsPriority0;
    }


    /**
     * Compare storyPointsPriority0 with another.
     * @return  true if equal, false otherwise
     */
    private boolean compareStoryPointsPriority0(PlanningFolderStatsSnapshotsRow otherDO) {
        return DOUtil.compare(getStoryPointsPriority0(), otherDO.getStoryPointsPriority0());
    }


    /**
     * Get storyPointsPriority1
     * @return  storyPointsPriority1
     */
    public int getStoryPointsPriority1() {
        return this.storyPointsPriority1;
    }


    /**
     * Set storyPointsPriority1
     * @param  storyPointsPriority1  value to set
     */
    public void setStoryPointsPriority1(int storyPointsPriority1) {
        this.storyPointsPriority1 = storyPointsPriority1;
    }


    /**
     * Compare storyPointsPriority1 with another.
     * @return  true if equal, false otherwise
     */
    private boolean compareStoryPointsPriority1(PlanningFolderStatsSnapshotsRow otherDO) {
        return DOUtil.compare(getStoryPointsPriority1(), otherDO.getStoryPointsPriority1());
    }


    /**
     * Get storyPointsPriority2
     * @return  storyPointsPriority2
     */
    public int getStoryPointsPriority2() {
        return this.storyPointsPriority2;
    }


    /**
     * Set storyPointsPriority2
     * @param  storyPointsPriority2  value to set
     */
    public void setStoryPointsPriority2(int storyPointsPriority2) {
        this.storyPointsPriority2 = storyPointsPriority2;
    }


    /**
     * Compare storyPointsPriority2 with another.
     * @return  true if equal, false otherwise
     */
    private boolean compareStoryPointsPriority2(PlanningFolderStatsSnapshotsRow otherDO) {
        return DOUtil.compare(getStoryPointsPriority2(), otherDO.getStoryPointsPriority2());
    }


    /**
     * Get storyPointsPriority3
     * @return  storyPointsPriority3
     */
    public int getStoryPointsPriority3() {
        return this.storyPointsPriority3;
    }


    /**
     * Set storyPointsPriority3
     * @param  storyPointsPriority3  value to set
     */
    public void setStoryPointsPriority3(int storyPointsPriority3) {
        this.storyPointsPriority3 = storyPointsPriority3;
    }


    /**
     * Compare storyPointsPriority3 with another.
     * @return  true if equal, false otherwise
     */
    private boolean compareStoryPointsPriority3(PlanningFolderStatsSnapshotsRow otherDO) {
        return DOUtil.compare(getStoryPointsPriority3(), otherDO.getStoryPointsPriority3());
    }


    /**
     * Get storyPointsPriority4
     * @return  storyPointsPriority4
     */
    public int getStoryPointsPriority4() {
        return this.storyPointsPriority4;
    }


    /**
     * Set storyPointsPriority4
     * @param  storyPointsPriority4  value to set
     */
    public void setStoryPointsPriority4(int storyPointsPriority4) {
        this.storyPointsPriority4 = storyPointsPriority4;
    }


    /**
     * Compare storyPointsPriority4 with another.
     * @return  true if equal, false otherwise
     */
    private boolean compareStoryPointsPriority4(PlanningFolderStatsSnapshotsRow otherDO) {
        return DOUtil.compare(getStoryPointsPriority4(), otherDO.getStoryPointsPriority4());
    }


    /**
     * Get storyPointsPriority5
     * @return  storyPointsPriority5
     */
    public int getStoryPointsPriority5() {
        return this.storyPointsPriority5;
    }


    /**
     * Set storyPointsPriority5
     * @param  storyPointsPriority5  value to set
     */
    public void setStoryPointsPriority5(int storyPointsPriority5) {
        this.storyPointsPriority5 = storyPointsPriority5;
    }


    /**
     * Compare storyPointsPriority5 with another.
     * @return  true if equal, false otherwise
     */
    private boolean compareStoryPointsPriority5(PlanningFolderStatsSnapshotsRow otherDO) {
        return DOUtil.compare(getStoryPointsPriority5(), otherDO.getStoryPointsPriority5());
    }


    /**
     * Get snapshotDate
     * @return  snapshotDate
     */
    public Date getSnapshotDate() {
        // A caller that changes the returned Date does not change this row, because each call
        // returns a fresh copy. A null date stays null rather than failing on clone.
        if (this.snapshotDate == null) {
            return null;
        } else {
            return (Date) this.snapshotDate.clone();
        }
    }


    /**
     * Set snapshotDate
     * @param  snapshotDate  value to set
     */
    public void setSnapshotDate(Date snapshotDate) {
        // The row keeps its own Date built from the given millisecond value. Later changes to the
        // caller's Date therefore never reach this row. Passing null clears the date.
        if (snapshotDate == null) {
            this.snapshotDate = null;
        } else {
            this.snapshotDate = new Date(snapshotDate.getTime());
        }
    }


    /**
     * Compare snapshotDate with another.
     * @return  true if equal, false otherwise
     */
    private boolean compareSnapshotDate(PlanningFolderStatsSnapshotsRow otherDO) {
        // Both sides are read through the getter, so the two values compared are fresh copies and
        // not the stored instances.
        return DOUtil.compare(getSnapshotDate(), otherDO.getSnapshotDate());
    }


    /**
     * Maps a numeric column id to a field value, following field declaration order. Id 0 is the
     * folder key and 1 is open. Id 2 is closed and 33 is the snapshot date. The five per-priority
     * groups take six ids each, in this order: open, estimated, actual, remaining, story points.
     * For group index g (0 to 4) and priority p (0 to 5), the id is 3 + 6g + p. For example,
     * remaining is group 3, so remaining priority 2 is 3 + 18 + 2 = 23.
     */
    public Object getColumnDataById(final int columnId) {
        switch(columnId) {
            case 0:
                // Returns the stored key reference itself, not a copy.
                return getPlanningFolderId();

            case 1:
                // int values are boxed so that every column can be returned as an Object. Each
                // call creates a new Integer, so compare the results with equals and not with ==.
                return new Integer(getOpen());

            case 2:
                return new Integer(getClosed());

            case 3:
                return new Integer(getOpenPriority0());

            case 4:
                return new Integer(getOpenPriority1());

            case 5:
                return new Integer(getOpenPriority2());

            case 6:
                return new Integer(getOpenPriority3());

            case 7:
                return new Integer(getOpenPriority4());

            case 8:
                return new Integer(getOpenPriority5());

            case 9:
                return new Integer(getEstimatedPriority0());

            case 10:
                return new Integer(getEstimatedPriority1());

            case 11:
                return new Integer(getEstimatedPriority2());

            case 12:
                return new Integer(getEstimatedPriority3());

            case 13:
                return new Integer(getEstimatedPriority4());

            case 14:
                return new Integer(getEstimatedPriority5());

            case 15:
                return new Integer(getActualPriority0());

            case 16:
                return new Integer(getActualPriority1());

            case 17:
                return new Integer(getActualPriority2());

            case 18:
                return new Integer(getActualPriority3());

            case 19:
                return new Integer(getActualPriority4());

            case 20:
                return new Integer(getActualPriority5());

            case 21:
                return new Integer(getRemainingPriority0());

            case 22:
                return new Integer(getRemainingPriority1());

            case 23:
                return new Integer(getRemainingPriority2());

            case 24:
                return new Integer(getRemainingPriority3());

            case 25:
                return new Integer(getRemainingPriority4());

            case 26:
                return new Integer(getRemainingPriority5());

            case 27:
                return new Integer(getStoryPointsPriority0());

            case 28:
                return new Integer(getStoryPointsPriority1());

            case 29:
                return new Integer(getStoryPointsPriority2());

            case 30:
                return new Integer(getStoryPointsPriority3());

            case 31:
                return new Integer(getStoryPointsPriority4());

            case 32:
                return new Integer(getStoryPointsPriority5());

            case 33:
                // Goes through the getter, so the caller receives a copy of the date, or null when
                // no date is set.
                return getSnapshotDate();

            // Any id outside 0 to 33, including negative ids, throws an IllegalArgumentException.
            // The exception message carries the bad id.
            default:
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);

        }
    }

    /**
     * Two rows are equal only when super.equals holds and every field of this class matches. The
     * check runs in declaration order and stops at the first mismatch.
     */
    public boolean equals(Object object) {
        // Exact class match: a subclass instance never equals a plain row, and a plain row never
        // equals a subclass instance, even when all their values agree.
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }

        PlanningFolderStatsSnapshotsRow otherDO = (PlanningFolderStatsSnapshotsRow) object;

        // super.equals runs first, so fields kept by the parent class must match before any field
        // of this class is compared.
        if ( super.equals(otherDO)
             && comparePlanningFolderId(otherDO) && compareOpen(otherDO) && compareClosed(otherDO)
             && compareOpenPriority0(otherDO) && compareOpenPriority1(otherDO) && compareOpenPriority2(otherDO)
             && compareOpenPriority3(otherDO) && compareOpenPriority4(otherDO) && compareOpenPriority5(otherDO)
             && compareEstimatedPriority0(otherDO) && compareEstimatedPriority1(otherDO) && compareEstimatedPriority2(otherDO)
             && compareEstimatedPriority3(otherDO) && compareEstimatedPriority4(otherDO) && compareEstimatedPriority5(otherDO)
             && compareActualPriority0(otherDO) && compareActualPriority1(otherDO) && compareActualPriority2(otherDO)
             && compareActualPriority3(otherDO) && compareActualPriority4(otherDO) && compareActualPriority5(otherDO)
             && compareRemainingPriority0(otherDO) && compareRemainingPriority1(otherDO) && compareRemainingPriority2(otherDO)
             && compareRemainingPriority3(otherDO) && compareRemainingPriority4(otherDO) && compareRemainingPriority5(otherDO)
             && compareStoryPointsPriority0(otherDO) && compareStoryPointsPriority1(otherDO) && compareStoryPointsPriority2(otherDO)
             && compareStoryPointsPriority3(otherDO) && compareStoryPointsPriority4(otherDO) && compareStoryPointsPriority5(otherDO)
             && compareSnapshotDate(otherDO)            ) {
            return true;
        }

        return false;
    }

    /**
     * None of this class's fields feed the hash. Any two rows that are equal here have already
     * passed super.equals, so they get the same hash whenever the parent's equals and hashCode
     * agree. Rows that differ only in statistics share a hash.
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Lists every field in declaration order and then the parent's string. The date is read
     * straight from the field, without the copy the getter makes, which is enough for building a
     * string.
     */
    public String toString() {
        return "[PlanningFolderStatsSnapshotsRow" +
            " planningFolderId = " + this.planningFolderId + ", " +
            "open = " + this.open + ", " +
            "closed = " + this.closed + ", " +
            "openPriority0 = " + this.openPriority0 + ", " +
            "openPriority1 = " + this.openPriority1 + ", " +
            "openPriority2 = " + this.openPriority2 + ", " +
            "openPriority3 = " + this.openPriority3 + ", " +
            "openPriority4 = " + this.openPriority4 + ", " +
            "openPriority5 = " + this.openPriority5 + ", " +
            "estimatedPriority0 = " + this.estimatedPriority0 + ", " +
            "estimatedPriority1 = " + this.estimatedPriority1 + ", " +
            "estimatedPriority2 = " + this.estimatedPriority2 + ", " +
            "estimatedPriority3 = " + this.estimatedPriority3 + ", " +
            "estimatedPriority4 = " + this.estimatedPriority4 + ", " +
            "estimatedPriority5 = " + this.estimatedPriority5 + ", " +
            "actualPriority0 = " + this.actualPriority0 + ", " +
            "actualPriority1 = " + this.actualPriority1 + ", " +
            "actualPriority2 = " + this.actualPriority2 + ", " +
            "actualPriority3 = " + this.actualPriority3 + ", " +
            "actualPriority4 = " + this.actualPriority4 + ", " +
            "actualPriority5 = " + this.actualPriority5 + ", " +
            "remainingPriority0 = " + this.remainingPriority0 + ", " +
            "remainingPriority1 = " + this.remainingPriority1 + ", " +
            "remainingPriority2 = " + this.remainingPriority2 + ", " +
            "remainingPriority3 = " + this.remainingPriority3 + ", " +
            "remainingPriority4 = " + this.remainingPriority4 + ", " +
            "remainingPriority5 = " + this.remainingPriority5 + ", " +
            "storyPointsPriority0 = " + this.storyPointsPriority0 + ", " +
            "storyPointsPriority1 = " + this.storyPointsPriority1 + ", " +
            "storyPointsPriority2 = " + this.storyPointsPriority2 + ", " +
            "storyPointsPriority3 = " + this.storyPointsPriority3 + ", " +
            "storyPointsPriority4 = " + this.storyPointsPriority4 + ", " +
            "storyPointsPriority5 = " + this.storyPointsPriority5 + ", " +
            "snapshotDate = " + this.snapshotDate + ", " +
            super.toString() + "]";
    }


}
