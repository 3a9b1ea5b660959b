/*
 * Serializable bean that carries one tracker's settings for the kanban board: its id, whether a
 * workflow is configured, and whether create permission is held.
 */
package com.galroto.ctf.common.kanbanboard;

import java.io.Serializable;

public class KanbanTrackerConfigData implements Serializable {

    private static final long serialVersionUID = -5965243140002063856L;
    
    private String          mTrackerId;
    private boolean         mIsWorkFlowConfigured;
    private boolean         mHasCreatePermission;
    
    public String getTrackerId() {
        return mTrackerId;
    }
    public void setTrackerId(String trackerId) {
        this.mTrackerId = trackerId;
    }
    public boolean isWorkFlowConfigured() {
        return mIsWorkFlowConfigured;
    }
    public void setWorkFlowConfigured(boolean workFlowConfigured) {
        this.mIsWorkFlowConfigured = workFlowConfigured;
    }
    /**
     * Prefixed get rather than is, unlike isWorkFlowConfigured; bean introspection still reads it
     * as the boolean property hasCreatePermission.
     */
    public boolean getHasCreatePermission() {
        return mHasCreatePermission;
    }
    public void setHasCreatePermission(boolean hasCreatePermission) {
        this.mHasCreatePermission = hasCreatePermission;
    }
}
