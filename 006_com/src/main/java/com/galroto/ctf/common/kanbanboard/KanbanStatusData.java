/*
 * Holds one kanban status as a serializable bean: its id, name, description, position index,
 * whether work in progress is counted with a lower and upper bound, and two string lists of
 * statuses. Accessors only store and return values; nothing here checks that the bounds, the index
 * or the lists agree with each other.
 */
package com.galroto.ctf.common.kanbanboard;

import java.io.Serializable;
import java.util.List;

public class KanbanStatusData implements Serializable {

    /**
     * Fixed value, so serialized instances stay readable across builds as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -7898097437309401723L;

    private int                 mStatusId;
    private String              mName;
    private String              mDescription;
    private boolean             mIsCountWip;
    /**
     * Starts at 0 and keeps that value unless setCountWipMin is called.
     */
    private int                 mCountWipMin = 0;
    /**
     * Starts at -1 until set; no code here compares it with the minimum or looks at mIsCountWip.
     */
    private int                 mCountWipMax = -1;
    private int                 mIndex;
    // Lists of tracker specific statuses mapped to the kanban status
    List<String>                mTrackerStatusList;
    /**
     * No access modifier, like the list above, so classes in this package can read or replace both
     * lists without the accessors; both are null until set.
     */
    List<String>                mMappedStatusList;

    public int getStatusId() {
        return mStatusId;
    }

    public void setStatusId(int statusId) {
        this.mStatusId = statusId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public boolean isCountWip() {
        return mIsCountWip;
    }

    public void setCountWip(boolean isCountWip) {
        this.mIsCountWip = isCountWip;
    }

    public int getCountWipMin() {
        return mCountWipMin;
    }

    public void setCountWipMin(int countWipMin) {
        this.mCountWipMin = countWipMin;
    }

    public int getCountWipMax() {
        return mCountWipMax;
    }

    public void setCountWipMax(int countWipMax) {
        this.mCountWipMax = countWipMax;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    public List<String> getTrackerStatusList() {
        return mTrackerStatusList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getTrackerStatusList.
     */
    public void setTrackerStatusList(List<String> statusList) {
        this.mTrackerStatusList = statusList;
    }

    public List<String> getMappedStatusList() {
        return mMappedStatusList;
    }

    public void setMappedStatusList(List<String> statusList) {
        this.mMappedStatusList = statusList;
    }
}
