/*
 * Holds one row of task statistics for a single key, a text context and a date, plus thirty-nine
 * nullable Integer counters. These cover totals, five status counts, five priority counts and a
 * status-by-priority grid. Each value is reached either through its own getter and setter or by
 * position through getColumnDataById, which numbers the forty-two values 0 to 41. Equality checks
 * the superclass state and then every field through private per-field compare helpers built on
 * DOUtil.compare. The date is the only value copied on the way in and out; every other field holds
 * the reference it is given.
 */
package com.jalvinex.sf.server.services.statistics;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.TaskStatisticKey;

import java.io.Serializable;

/**
 * Adding a value to this row means touching several places in step: the field, its getter and
 * setter, a compare helper, the equals chain, toString, and a new case in getColumnDataById
 * numbered after 41 so that the positions of existing columns do not shift.
 */
public class TaskStatisticRow extends CustomDataRow implements Cloneable, Serializable {
    /**
     * Key of the row, exposed as column 0; it is stored and returned by reference, so a caller
     * that mutates the key object changes the row too.
     */
    private TaskStatisticKey id;
    /**
     * Free text exposed as column 1; it is stored as given, and null is accepted and printed as
     * "null" by toString.
     */
    private String context;
    /**
     * Kept private behind copying accessors, so no caller ever holds the same Date instance as the
     * row; exposed as column 2.
     */
    private java.util.Date statDate;
    /**
     * Nullable counters, columns 3 to 6; null is kept distinct from zero everywhere in this class,
     * including in equals and toString.
     */
    private Integer open;
    private Integer created;
    private Integer closed;
    private Integer edited;
    /**
     * Per-status counts, columns 7 to 11 in the order Ok, NotStarted, Alert, Warning, Complete,
     * which differs from the order used by the status-by-priority blocks below.
     */
    private Integer statusOk;
    private Integer statusNotStarted;
    private Integer statusAlert;
    private Integer statusWarning;
    private Integer statusComplete;
    /**
     * Per-priority counts, columns 12 to 16, running from Highest down to Lowest.
     */
    private Integer priorityHighest;
    private Integer priorityHigh;
    private Integer priorityMedium;
    private Integer priorityLow;
    private Integer priorityLowest;
    /**
     * Status-by-priority grid of twenty-five counters in five blocks of five, each block running
     * from Lowest up to Highest, the reverse of the single priority columns above.
     */
    private Integer statusAlertPriorityLowest;
    private Integer statusAlertPriorityLow;
    private Integer statusAlertPriorityMedium;
    private Integer statusAlertPriorityHigh;
    private Integer statusAlertPriorityHighest;
    private Integer statusCompletePriorityLowest;
    private Integer statusCompletePriorityLow;
    private Integer statusCompletePriorityMedium;
    private Integer statusCompletePriorityHigh;
    private Integer statusCompletePriorityHighest;
    private Integer statusOkPriorityLowest;
    private Integer statusOkPriorityLow;
    private Integer statusOkPriorityMedium;
    private Integer statusOkPriorityHigh;
    private Integer statusOkPriorityHighest;
    private Integer statusNotStartedPriorityLowest;
    private Integer statusNotStartedPriorityLow;
    private Integer statusNotStartedPriorityMedium;
    private Integer statusNotStartedPriorityHigh;
    private Integer statusNotStartedPriorityHighest;
    private Integer statusWarningPriorityLowest;
    private Integer statusWarningPriorityLow;
    private Integer statusWarningPriorityMedium;
    private Integer statusWarningPriorityHigh;
    private Integer statusWarningPriorityHighest;

    /**
     * Delegates entirely to the superclass and copies none of this class's fields itself, so
     * whether statDate or id end up shared with the copy depends on the superclass implementation.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public TaskStatisticKey getId() {
        return id;
    }

    public void setId(TaskStatisticKey id) {
        this.id = id;
    }

    /**
     * Goes through the getters rather than the fields, so each helper compares exactly what a
     * caller would read; all forty-two helpers follow this same pattern.
     */
    private boolean compareId(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getId(), otherDO.getId());
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    private boolean compareContext(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getContext(), otherDO.getContext());
    }

    /**
     * Returns a fresh copy on every call, so mutating the returned Date never changes the row; two
     * calls give equal but distinct objects.
     */
    public java.util.Date getStatDate() {
        if (statDate == null) {
            return null;
        }
        // Date.clone keeps the runtime class of the stored object, but the setter always stores a
        // plain java.util.Date, so this always yields a plain Date.
        return (java.util.Date)statDate.clone();
    }

    /**
     * Copies the incoming value so later changes to the caller's Date do not leak into the row;
     * null clears the date.
     */
    public void setStatDate(java.util.Date statDate) {
        if (statDate == null) {
            this.statDate = null;
        } else {
            // Only the millisecond value survives, so a java.sql.Timestamp passed in loses its
            // sub-millisecond nanos and is stored as a plain Date.
            this.statDate = new java.util.Date(statDate.getTime());
        }
    }

    /**
     * Both sides are read through getStatDate, so this compares two fresh copies; the comparison
     * result therefore rests on the date values as seen by DOUtil.compare.
     */
    private boolean compareStatDate(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getStatDate(), otherDO.getStatDate());
    }

    /**
     * Counter getters and setters pass the Integer through unchanged; null is accepted and
     * returned as null, with no defaulting to zero.
     */
    public Integer getOpen() {
        return open;
    }

    public void setOpen(Integer open) {
        this.open = open;
    }

    /**
     * Counter compare helpers rely on DOUtil.compare for how null on one or both sides is treated.
     */
    private boolean compareOpen(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getOpen(), otherDO.getOpen());
    }

    public Integer getCreated() {
        return created;
    }

    public void setCreated(Integer created) {
        this.created = created;
    }

    private boolean compareCreated(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getCreated(), otherDO.getCreated());
    }

    public Integer getClosed() {
        return closed;
    }

    public void setClosed(Integer closed) {
        this.closed = closed;
    }

    private boolean compareClosed(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getClosed(), otherDO.getClosed());
    }

    public Integer getEdited() {
        return edited;
    }

    public void setEdited(Integer edited) {
        this.edited = edited;
    }

    private boolean compareEdited(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getEdited(), otherDO.getEdited());
    }

    /**
     * Column 7, the first of the five per-status counts.
     */
    public Integer getStatusOk() {
        return statusOk;
    }

    public void setStatusOk(Integer statusOk) {
        this.statusOk = statusOk;
    }

    private boolean compareStatusOk(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getStatusOk(), otherDO.getStatusOk());
    }

    public Integer getStatusNotStarted() {
        return statusNotStarted;
    }

    public void setStatusNotStarted(Integer statusNotStarted) {
        this.statusNotStarted = statusNotStarted;
    }

    private boolean compareStatusNotStarted(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getStatusNotStarted(), otherDO.getStatusNotStarted());
    }

    public Integer getStatusAlert() {
        return statusAlert;
    }

    public void setStatusAlert(Integer statusAlert) {
        this.statusAlert = statusAlert;
    }

    private boolean compareStatusAlert(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getStatusAlert(), otherDO.getStatusAlert());
    }

    public Integer getStatusWarning() {
        return statusWarning;
    }

    public void setStatusWarning(Integer statusWarning) {
        this.statusWarning = statusWarning;
    }

    private boolean compareStatusWarning(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getStatusWarning(), otherDO.getStatusWarning());
    }

    public Integer getStatusComplete() {
        return statusComplete;
    }

    public void setStatusComplete(Integer statusComplete) {
        this.statusComplete = statusComplete;
    }

    private boolean compareStatusComplete(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getStatusComplete(), otherDO.getStatusComplete());
    }

    /**
     * Column 12; the single priority columns start here at Highest and end at Lowest in column 16.
     */
    public Integer getPriorityHighest() {
        return priorityHighest;
    }

    public void setPriorityHighest(Integer priorityHighest) {
        this.priorityHighest = priorityHighest;
    }

    private boolean comparePriorityHighest(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getPriorityHighest(), otherDO.getPriorityHighest());
    }

    public Integer getPriorityHigh() {
        return priorityHigh;
    }

    public void setPriorityHigh(Integer priorityHigh) {
        this.priorityHigh = priorityHigh;
    }

    private boolean comparePriorityHigh(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getPriorityHigh(), otherDO.getPriorityHigh());
    }

    public Integer getPriorityMedium() {
        return priorityMedium;
    }

    public void setPriorityMedium(Integer priorityMedium) {
        this.priorityMedium = priorityMedium;
    }

    private boolean comparePriorityMedium(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getPriorityMedium(), otherDO.getPriorityMedium());
    }

    public Integer getPriorityLow() {
        return priorityLow;
    }

    public void setPriorityLow(Integer priorityLow) {
        this.priorityLow = priorityLow;
    }

    private boolean comparePriorityLow(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getPriorityLow(), otherDO.getPriorityLow());
    }

    public Integer getPriorityLowest() {
        return priorityLowest;
    }

    public void setPriorityLowest(Integer priorityLowest) {
        this.priorityLowest = priorityLowest;
    }

    private boolean comparePriorityLowest(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getPriorityLowest(), otherDO.getPriorityLowest());
    }

    /**
     * Column 17, first of the Alert block at 17 to 21; within every block the offset from the
     * block start is 0 for Lowest up to 4 for Highest.
     */
    public Integer getStatusAlertPriorityLowest() {
        return statusAlertPriorityLowest;
    }

    public void setStatusAlertPriorityLowest(Integer statusAlertPriorityLowest) {
        this.statusAlertPriorityLowest = statusAlertPriorityLowest;
    }

    private boolean compareStatusAlertPriorityLowest(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getStatusAlertPriorityLowest(), otherDO.getStatusAlertPriorityLowest());
    }

    public Integer getStatusAlertPriorityLow() {
        return statusAlertPriorityLow;
    }

    public void setStatusAlertPriorityLow(Integer statusAlertPriorityLow) {
        this.statusAlertPriorityLow = statusAlertPriorityLow;
    }

    private boolean compareStatusAlertPriorityLow(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getStatusAlertPriorityLow(), otherDO.getStatusAlertPriorityLow());
    }

    public Integer getStatusAlertPriorityMedium() {
        return statusAlertPriorityMedium;
    }

    public void setStatusAlertPriorityMedium(Integer statusAlertPriorityMedium) {
        this.statusAlertPriorityMedium = statusAlertPriorityMedium;
    }

    private boolean compareStatusAlertPriorityMedium(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getStatusAlertPriorityMedium(), otherDO.getStatusAlertPriorityMedium());
    }

    public Integer getStatusAlertPriorityHigh() {
        return statusAlertPriorityHigh;
    }

    public void setStatusAlertPriorityHigh(Integer statusAlertPriorityHigh) {
        this.statusAlertPriorityHigh = statusAlertPriorityHigh;
    }

    private boolean compareStatusAlertPriorityHigh(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getStatusAlertPriorityHigh(), otherDO.getStatusAlertPriorityHigh());
    }

    public Integer getStatusAlertPriorityHighest() {
        return statusAlertPriorityHighest;
    }

    public void setStatusAlertPriorityHighest(Integer statusAlertPriorityHighest) {
        this.statusAlertPriorityHighest = statusAlertPriorityHighest;
    }

    private boolean compareStatusAlertPriorityHighest(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getStatusAlertPriorityHighest(), otherDO.getStatusAlertPriorityHighest());
    }

    /**
     * Column 22, start of the Complete block at 22 to 26.
     */
    public Integer getStatusCompletePriorityLowest() {
        return statusCompletePriorityLowest;
    }

    public void setStatusCompletePriorityLowest(Integer statusCompletePriorityLowest) {
        this.statusCompletePriorityLowest = statusCompletePriorityLowest;
    }

    private boolean compareStatusCompletePriorityLowest(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getStatusCompletePriorityLowest(), otherDO.getStatusCompletePriorityLowest());
    }

    public Integer getStatusCompletePriorityLow() {
        return statusCompletePriorityLow;
    }

    public void setStatusCompletePriorityLow(Integer statusCompletePriorityLow) {
        this.statusCompletePriorityLow = statusCompletePriorityLow;
    }

    private boolean compareStatusCompletePriorityLow(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getStatusCompletePriorityLow(), otherDO.getStatusCompletePriorityLow());
    }

    public Integer getStatusCompletePriorityMedium() {
        return statusCompletePriorityMedium;
    }

    public void setStatusCompletePriorityMedium(Integer statusCompletePriorityMedium) {
        this.statusCompletePriorityMedium = statusCompletePriorityMedium;
    }

    private boolean compareStatusCompletePriorityMedium(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getStatusCompletePriorityMedium(), otherDO.getStatusCompletePriorityMedium());
    }

    public Integer getStatusCompletePriorityHigh() {
        return statusCompletePriorityHigh;
    }

    public void setStatusCompletePriorityHigh(Integer statusCompletePriorityHigh) {
        this.statusCompletePriorityHigh = statusCompletePriorityHigh;
    }

    private boolean compareStatusCompletePriorityHigh(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getStatusCompletePriorityHigh(), otherDO.getStatusCompletePriorityHigh());
    }

    public Integer getStatusCompletePriorityHighest() {
        return statusCompletePriorityHighest;
    }

    public void setStatusCompletePriorityHighest(Integer statusCompletePriorityHighest) {
        this.statusCompletePriorityHighest = statusCompletePriorityHighest;
    }

    private boolean compareStatusCompletePriorityHighest(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getStatusCompletePriorityHighest(), otherDO.getStatusCompletePriorityHighest());
    }

    /**
     * Column 27, start of the Ok block at 27 to 31.
     */
    public Integer getStatusOkPriorityLowest() {
        return statusOkPriorityLowest;
    }

    public void setStatusOkPriorityLowest(Integer statusOkPriorityLowest) {
        this.statusOkPriorityLowest = statusOkPriorityLowest;
    }

    private boolean compareStatusOkPriorityLowest(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getStatusOkPriorityLowest(), otherDO.getStatusOkPriorityLowest());
    }

    public Integer getStatusOkPriorityLow() {
        return statusOkPriorityLow;
    }

    public void setStatusOkPriorityLow(Integer statusOkPriorityLow) {
        this.statusOkPriorityLow = statusOkPriorityLow;
    }

    private boolean compareStatusOkPriorityLow(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getStatusOkPriorityLow(), otherDO.getStatusOkPriorityLow());
    }

    public Integer getStatusOkPriorityMedium() {
        return statusOkPriorityMedium;
    }

    public void setStatusOkPriorityMedium(Integer statusOkPriorityMedium) {
        this.statusOkPriorityMedium = statusOkPriorityMedium;
    }

    private boolean compareStatusOkPriorityMedium(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getStatusOkPriorityMedium(), otherDO.getStatusOkPriorityMedium());
    }

    public Integer getStatusOkPriorityHigh() {
        return statusOkPriorityHigh;
    }

    public void setStatusOkPriorityHigh(Integer statusOkPriorityHigh) {
        this.statusOkPriorityHigh = statusOkPriorityHigh;
    }

    private boolean compareStatusOkPriorityHigh(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getStatusOkPriorityHigh(), otherDO.getStatusOkPriorityHigh());
    }

    public Integer getStatusOkPriorityHighest() {
        return statusOkPriorityHighest;
    }

    public void setStatusOkPriorityHighest(Integer statusOkPriorityHighest) {
        this.statusOkPriorityHighest = statusOkPriorityHighest;
    }

    private boolean compareStatusOkPriorityHighest(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getStatusOkPriorityHighest(), otherDO.getStatusOkPriorityHighest());
    }

    /**
     * Column 32, start of the NotStarted block at 32 to 36.
     */
    public Integer getStatusNotStartedPriorityLowest() {
        return statusNotStartedPriorityLowest;
    }

    public void setStatusNotStartedPriorityLowest(Integer statusNotStartedPriorityLowest) {
        this.statusNotStartedPriorityLowest = statusNotStartedPriorityLowest;
    }

    private boolean compareStatusNotStartedPriorityLowest(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getStatusNotStartedPriorityLowest(), otherDO.getStatusNotStartedPriorityLowest());
    }

    public Integer getStatusNotStartedPriorityLow() {
        return statusNotStartedPriorityLow;
    }

    public void setStatusNotStartedPriorityLow(Integer statusNotStartedPriorityLow) {
        this.statusNotStartedPriorityLow = statusNotStartedPriorityLow;
    }

    private boolean compareStatusNotStartedPriorityLow(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getStatusNotStartedPriorityLow(), otherDO.getStatusNotStartedPriorityLow());
    }

    public Integer getStatusNotStartedPriorityMedium() {
        return statusNotStartedPriorityMedium;
    }

    public void setStatusNotStartedPriorityMedium(Integer statusNotStartedPriorityMedium) {
        this.statusNotStartedPriorityMedium = statusNotStartedPriorityMedium;
    }

    private boolean compareStatusNotStartedPriorityMedium(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getStatusNotStartedPriorityMedium(), otherDO.getStatusNotStartedPriorityMedium());
    }

    public Integer getStatusNotStartedPriorityHigh() {
        return statusNotStartedPriorityHigh;
    }

    public void setStatusNotStartedPriorityHigh(Integer statusNotStartedPriorityHigh) {
        this.statusNotStartedPriorityHigh = statusNotStartedPriorityHigh;
    }

    private boolean compareStatusNotStartedPriorityHigh(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getStatusNotStartedPriorityHigh(), otherDO.getStatusNotStartedPriorityHigh());
    }

    public Integer getStatusNotStartedPriorityHighest() {
        return statusNotStartedPriorityHighest;
    }

    public void setStatusNotStartedPriorityHighest(Integer statusNotStartedPriorityHighest) {
        this.statusNotStartedPriorityHighest = statusNotStartedPriorityHighest;
    }

    private boolean compareStatusNotStartedPriorityHighest(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getStatusNotStartedPriorityHighest(), otherDO.getStatusNotStartedPriorityHighest());
    }

    /**
     * Column 37, start of the Warning block at 37 to 41; column 41, Highest, is the last valid
     * column id.
     */
    public Integer getStatusWarningPriorityLowest() {
        return statusWarningPriorityLowest;
    }

    public void setStatusWarningPriorityLowest(Integer statusWarningPriorityLowest) {
        this.statusWarningPriorityLowest = statusWarningPriorityLowest;
    }

    private boolean compareStatusWarningPriorityLowest(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getStatusWarningPriorityLowest(), otherDO.getStatusWarningPriorityLowest());
    }

    public Integer getStatusWarningPriorityLow() {
        return statusWarningPriorityLow;
    }

    public void setStatusWarningPriorityLow(Integer statusWarningPriorityLow) {
        this.statusWarningPriorityLow = statusWarningPriorityLow;
    }

    private boolean compareStatusWarningPriorityLow(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getStatusWarningPriorityLow(), otherDO.getStatusWarningPriorityLow());
    }

    public Integer getStatusWarningPriorityMedium() {
        return statusWarningPriorityMedium;
    }

    public void setStatusWarningPriorityMedium(Integer statusWarningPriorityMedium) {
        this.statusWarningPriorityMedium = statusWarningPriorityMedium;
    }

    private boolean compareStatusWarningPriorityMedium(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getStatusWarningPriorityMedium(), otherDO.getStatusWarningPriorityMedium());
    }

    public Integer getStatusWarningPriorityHigh() {
        return statusWarningPriorityHigh;
    }

    public void setStatusWarningPriorityHigh(Integer statusWarningPriorityHigh) {
        this.statusWarningPriorityHigh = statusWarningPriorityHigh;
    }

    private boolean compareStatusWarningPriorityHigh(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getStatusWarningPriorityHigh(), otherDO.getStatusWarningPriorityHigh());
    }

    public Integer getStatusWarningPriorityHighest() {
        return statusWarningPriorityHighest;
    }

    public void setStatusWarningPriorityHighest(Integer statusWarningPriorityHighest) {
        this.statusWarningPriorityHighest = statusWarningPriorityHighest;
    }

    /**
     * Last link in the equals chain; a field added later needs its own helper appended there as
     * well.
     */
    private boolean compareStatusWarningPriorityHighest(TaskStatisticRow otherDO) {
        return DOUtil.compare(this.getStatusWarningPriorityHighest(), otherDO.getStatusWarningPriorityHighest());
    }

    /**
     * Maps a numeric position to a value through an explicit switch, so the numbering lives only
     * here. The result is the same object the matching getter returns, boxed as Object, and may be
     * null for any unset field.
     */
    public Object getColumnDataById(int columnId) {
        switch (columnId) {
            case 0:
                return getId();
            case 1:
                return getContext();
            case 2:
                // Goes through getStatDate, so positional readers also get a copy rather than the
                // stored Date.
                return getStatDate();
            case 3:
                return getOpen();
            case 4:
                return getCreated();
            case 5:
                return getClosed();
            case 6:
                return getEdited();
            case 7:
                return getStatusOk();
            case 8:
                return getStatusNotStarted();
            case 9:
                return getStatusAlert();
            case 10:
                return getStatusWarning();
            case 11:
                return getStatusComplete();
            case 12:
                return getPriorityHighest();
            case 13:
                return getPriorityHigh();
            case 14:
                return getPriorityMedium();
            case 15:
                return getPriorityLow();
            case 16:
                return getPriorityLowest();
            // Grid columns follow 17 plus five times the block index plus the priority offset. For
            // example, Ok is block 2 and Medium is offset 2, so 17 + 10 + 2 = 29, which is
            // getStatusOkPriorityMedium.
            case 17:
                return getStatusAlertPriorityLowest();
            case 18:
                return getStatusAlertPriorityLow();
            case 19:
                return getStatusAlertPriorityMedium();
            case 20:
                return getStatusAlertPriorityHigh();
            case 21:
                return getStatusAlertPriorityHighest();
            case 22:
                return getStatusCompletePriorityLowest();
            case 23:
                return getStatusCompletePriorityLow();
            case 24:
                return getStatusCompletePriorityMedium();
            case 25:
                return getStatusCompletePriorityHigh();
            case 26:
                return getStatusCompletePriorityHighest();
            case 27:
                return getStatusOkPriorityLowest();
            case 28:
                return getStatusOkPriorityLow();
            case 29:
                return getStatusOkPriorityMedium();
            case 30:
                return getStatusOkPriorityHigh();
            case 31:
                return getStatusOkPriorityHighest();
            case 32:
                return getStatusNotStartedPriorityLowest();
            case 33:
                return getStatusNotStartedPriorityLow();
            case 34:
                return getStatusNotStartedPriorityMedium();
            case 35:
                return getStatusNotStartedPriorityHigh();
            case 36:
                return getStatusNotStartedPriorityHighest();
            case 37:
                return getStatusWarningPriorityLowest();
            case 38:
                return getStatusWarningPriorityLow();
            case 39:
                return getStatusWarningPriorityMedium();
            case 40:
                return getStatusWarningPriorityHigh();
            case 41:
                return getStatusWarningPriorityHighest();
            // Any id outside 0 to 41, negatives included, fails here. For example, 42 throws
            // IllegalArgumentException with the message "columnId: 42" instead of returning null.
            default:
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
        }
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a
     * TaskStatisticRow even when every field matches.
     */
    public boolean equals(Object object) {
        // The null test comes first so the getClass call on the argument cannot fail; the cast
        // below is safe once the classes match.
        if (object == null || this.getClass() != object.getClass())
            return false;
        TaskStatisticRow otherDO = (TaskStatisticRow)object;
        // The && chain short-circuits, so superclass state is checked first and evaluation stops
        // at the first field that differs. Every field, including the key, context and date, must
        // match for the row to be equal.
        if (super.equals(otherDO) && compareId(otherDO) && compareContext(otherDO) && compareStatDate(otherDO) && compareOpen(otherDO) && compareCreated(otherDO) && compareClosed(otherDO) && compareEdited(otherDO) && compareStatusOk(otherDO) && compareStatusNotStarted(otherDO) && compareStatusAlert(otherDO) && compareStatusWarning(otherDO) && compareStatusComplete(otherDO) && comparePriorityHighest(otherDO) && comparePriorityHigh(otherDO) && comparePriorityMedium(otherDO) && comparePriorityLow(otherDO) && comparePriorityLowest(otherDO) && compareStatusAlertPriorityLowest(otherDO) && compareStatusAlertPriorityLow(otherDO) && compareStatusAlertPriorityMedium(otherDO) && compareStatusAlertPriorityHigh(otherDO) && compareStatusAlertPriorityHighest(otherDO) && compareStatusCompletePriorityLowest(otherDO) && compareStatusCompletePriorityLow(otherDO) && compareStatusCompletePriorityMedium(otherDO) && compareStatusCompletePriorityHigh(otherDO) && compareStatusCompletePriorityHighest(otherDO) && compareStatusOkPriorityLowest(otherDO) && compareStatusOkPriorityLow(otherDO) && compareStatusOkPriorityMedium(otherDO) && compareStatusOkPriorityHigh(otherDO) && compareStatusOkPriorityHighest(otherDO) && compareStatusNotStartedPriorityLowest(otherDO) && compareStatusNotStartedPriorityLow(otherDO) && compareStatusNotStartedPriorityMedium(otherDO) && compareStatusNotStartedPriorityHigh(otherDO) && compareStatusNotStartedPriorityHighest(otherDO) && compareStatusWarningPriorityLowest(otherDO) && compareStatusWarningPriorityLow(otherDO) && compareStatusWarningPriorityMedium(otherDO) && compareStatusWarningPriorityHigh(otherDO) && compareStatusWarningPriorityHighest(otherDO)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The hash comes only from the superclass, so none of this class's fields affect it, and a
     * field added to equals needs no change here.
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Reads the fields directly instead of through getters, so the date is printed without copying
     * and with Date's own toString format.
     */
    public String toString() {
        // Fields appear in column order, from id through the Warning block, followed by the
        // superclass string inside the closing bracket; null fields print as "null".
        return "[TaskStatisticRow" + " id = " + this.id +
                ", " + "context = " + this.context +
                ", " + "statDate = " + this.statDate +
                ", " + "open = " + this.open +
                ", " + "created = " + this.created +
                ", " + "closed = " + this.closed +
                ", " + "edited = " + this.edited +
                ", " + "statusOk = " + this.statusOk +
                ", " + "statusNotStarted = " + this.statusNotStarted +
                ", " + "statusAlert = " + this.statusAlert +
                ", " + "statusWarning = " + this.statusWarning +
                ", " + "statusComplete = " + this.statusComplete +
                ", " + "priorityHighest = " + this.priorityHighest +
                ", " + "priorityHigh = " + this.priorityHigh +
                ", " + "priorityMedium = " + this.priorityMedium +
                ", " + "priorityLow = " + this.priorityLow +
                ", " + "priorityLowest = " + this.priorityLowest +
                ", " + "statusAlertPriorityLowest = " + this.statusAlertPriorityLowest +
                ", " + "statusAlertPriorityLow = " + this.statusAlertPriorityLow +
                ", " + "statusAlertPriorityMedium = " + this.statusAlertPriorityMedium +
                ", " + "statusAlertPriorityHigh = " + this.statusAlertPriorityHigh +
                ", " + "statusAlertPriorityHighest = " + this.statusAlertPriorityHighest +
                ", " + "statusCompletePriorityLowest = " + this.statusCompletePriorityLowest +
                ", " + "statusCompletePriorityLow = " + this.statusCompletePriorityLow +
                ", " + "statusCompletePriorityMedium = " + this.statusCompletePriorityMedium +
                ", " + "statusCompletePriorityHigh = " + this.statusCompletePriorityHigh +
                ", " + "statusCompletePriorityHighest = " + this.statusCompletePriorityHighest +
                ", " + "statusOkPriorityLowest = " + this.statusOkPriorityLowest +
                ", " + "statusOkPriorityLow = " + this.statusOkPriorityLow +
                ", " + "statusOkPriorityMedium = " + this.statusOkPriorityMedium +
                ", " + "statusOkPriorityHigh = " + this.statusOkPriorityHigh +
                ", " + "statusOkPriorityHighest = " + this.statusOkPriorityHighest +
                ", " + "statusNotStartedPriorityLowest = " + this.statusNotStartedPriorityLowest +
                ", " + "statusNotStartedPriorityLow = " + this.statusNotStartedPriorityLow +
                ", " + "statusNotStartedPriorityMedium = " + this.statusNotStartedPriorityMedium +
                ", " + "statusNotStartedPriorityHigh = " + this.statusNotStartedPriorityHigh +
                ", " + "statusNotStartedPriorityHighest = " + this.statusNotStartedPriorityHighest +
                ", " + "statusWarningPriorityLowest = " + this.statusWarningPriorityLowest +
                ", " + "statusWarningPriorityLow = " + this.statusWarningPriorityLow +
                ", " + "statusWarningPriorityMedium = " + this.statusWarningPriorityMedium +
                ", " + "statusWarningPriorityHigh = " + this.statusWarningPriorityHigh +
                ", " + "statusWarningPriorityHighest = " + this.statusWarningPriorityHighest +
                ", " + super.toString() + "]";
    }
};
