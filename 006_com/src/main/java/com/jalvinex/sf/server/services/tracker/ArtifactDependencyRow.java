/*
 * Holds one row of an artifact dependency list, adding fields to the columns RelationshipRow
 * already carries: titles, statuses and project keys for the origin and target ends, tracker
 * details, a view-permission flag, and the target's effort, story point and autosumming values.
 * Callers fill a row through its setters and can read any value back by numeric column id with
 * getColumnDataById, which passes ids it does not know to the superclass. equals checks the
 * superclass state first and then each field declared here through private helpers built on
 * DOUtil.compare. hashCode and the tail of toString defer to RelationshipRow.
 */
package com.jalvinex.sf.server.services.tracker;

import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.relationship.RelationshipRow;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.ProjectKey;

import java.io.Serializable;

/**
 * This is the value object that represents a row of {@link
 * com.jalvinex.sf.server.services.tracker.ArtifactDependencyList}.
 *
 */
public class ArtifactDependencyRow extends RelationshipRow implements Cloneable, Serializable {

    /**
     * Title and status text for both ends of the dependency. The status-class strings are stored
     * apart from the status text, and equals compares each of the four on its own.
     */
    private String originTitle;
    private String targetTitle;
    private String originStatus;
    private String targetStatus;
    private String originStatusClass;
    private String targetStatusClass;
    /**
     * Read through getHasViewPermission rather than an is-prefixed getter, and boxed to Boolean
     * when read by column id.
     */
    private boolean hasViewPermission;

    /**
     * Set by the caller for each row; nothing in this class derives it from the other fields.
     */
    private boolean targetHasChildren;
    private String trackerIcon;
    private String trackerTitle;

    /**
     * Separate project keys for the origin, the target and the row itself. equals compares all
     * three, so two rows with the same titles but different project keys are not equal.
     */
    private ProjectKey originProjectId;
    private ProjectKey targetProjectId;

    private FolderKey targetFolderId;
    private ProjectKey projectId;

    /**
     * Target-side effort figures. As primitives they start at 0 when never set, so an unset value
     * cannot be told apart from a real 0 here.
     */
    private int targetEstimatedEffort;
    private int targetActualEffort;
    private int targetRemainingEffort;
    /**
     * Flags stored independently of the effort numbers above; no code here ties a disabled flag to
     * any particular effort value.
     */
    private boolean estimatedEffortDisabled;
    private boolean actualEffortDisabled;
    private boolean remainingEffortDisabled;
    private boolean autosumming;

    /**
     * Like the effort fields, this defaults to 0 until set, and its autosumming flag below is
     * separate from the general autosumming flag.
     */
    private int targetStoryPoints;
    private boolean autoSummingPoints;

    /**
     * Delegates to the superclass clone. The declared return type is Object, so callers must cast
     * the result back to ArtifactDependencyRow.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getOriginTitle() {
        return originTitle;
    }

    public void setOriginTitle(String originTitle) {
        this.originTitle = originTitle;
    }

    /**
     * Private compare helpers like this one are used only by equals. Each passes this row's getter
     * value and the other row's getter value to DOUtil.compare.
     */
    private boolean compareOriginTitle(ArtifactDependencyRow otherDO) {
        return DOUtil.compare(getOriginTitle(), otherDO.getOriginTitle());
    }

    public String getTargetTitle() {
        return targetTitle;
    }

    public void setTargetTitle(String targetTitle) {
        this.targetTitle = targetTitle;
    }

    private boolean compareTargetTitle(ArtifactDependencyRow otherDO) {
        return DOUtil.compare(getTargetTitle(), otherDO.getTargetTitle());
    }

    public String getOriginStatus() {
        return originStatus;
    }

    public void setOriginStatus(String originStatus) {
        this.originStatus = originStatus;
    }

    private boolean compareOriginStatus(ArtifactDependencyRow otherDO) {
        return DOUtil.compare(getOriginStatus(), otherDO.getOriginStatus());
    }

    public String getTargetStatus() {
        return targetStatus;
    }

    public void setTargetStatus(String targetStatus) {
        this.targetStatus = targetStatus;
    }

    private boolean compareTargetStatus(ArtifactDependencyRow otherDO) {
        return DOUtil.compare(getTargetStatus(), otherDO.getTargetStatus());
    }

    public String getOriginStatusClass() {
        return originStatusClass;
    }

    public void setOriginStatusClass(String originStatusClass) {
        this.originStatusClass = originStatusClass;
    }

    private boolean compareOriginStatusClass(ArtifactDependencyRow otherDO) {
        return DOUtil.compare(getOriginStatusClass(), otherDO.getOriginStatusClass());
    }

    public String getTargetStatusClass() {
        return targetStatusClass;
    }

    public void setTargetStatusClass(String targetStatusClass) {
        this.targetStatusClass = targetStatusClass;
    }

    private boolean compareTargetStatusClass(ArtifactDependencyRow otherDO) {
        return DOUtil.compare(getTargetStatusClass(), otherDO.getTargetStatusClass());
    }

    public boolean getHasViewPermission() {
        return hasViewPermission;
    }

    public void setHasViewPermission(boolean hasViewPermission) {
        this.hasViewPermission = hasViewPermission;
    }

    private boolean compareHasViewPermission(ArtifactDependencyRow otherDO) {
        return DOUtil.compare(getHasViewPermission(), otherDO.getHasViewPermission());
    }

    public boolean getTargetHasChildren() {
        return targetHasChildren;
    }

    public void setTargetHasChildren(boolean targetHasChildren) {
        this.targetHasChildren = targetHasChildren;
    }

    private boolean compareTargetHasChildren(ArtifactDependencyRow otherDO) {
        return DOUtil.compare(getTargetHasChildren(), otherDO.getTargetHasChildren());
    }

    public String getTrackerIcon() {
        return trackerIcon;
    }

    public void setTrackerIcon(String trackerIcon) {
        this.trackerIcon = trackerIcon;
    }

    private boolean compareTrackerIcon(ArtifactDependencyRow otherDO) {
        return DOUtil.compare(getTrackerIcon(), otherDO.getTrackerIcon());
    }

    public String getTrackerTitle() {
        return trackerTitle;
    }

    public void setTrackerTitle(String trackerTitle) {
        this.trackerTitle = trackerTitle;
    }

    private boolean compareTrackerTitle(ArtifactDependencyRow otherDO) {
        return DOUtil.compare(getTrackerTitle(), otherDO.getTrackerTitle());
    }

    public ProjectKey getOriginProjectId() {
        return originProjectId;
    }

    public void setOriginProjectId(ProjectKey originProjectId) {
        this.originProjectId = originProjectId;
    }

    private boolean compareOriginProjectId(ArtifactDependencyRow otherDO) {
        return DOUtil.compare(getOriginProjectId(), otherDO.getOriginProjectId());
    }

    public ProjectKey getTargetProjectId() {
        return targetProjectId;
    }

    public void setTargetProjectId(ProjectKey targetProjectId) {
        this.targetProjectId = targetProjectId;
    }

    private boolean compareTargetProjectId(ArtifactDependencyRow otherDO) {
        return DOUtil.compare(getTargetProjectId(), otherDO.getTargetProjectId());
    }

    public FolderKey getTargetFolderId() {
        return targetFolderId;
    }

    public void setTargetFolderId(FolderKey targetFolderId) {
        this.targetFolderId = targetFolderId;
    }

    private boolean compareTargetFolderId(ArtifactDependencyRow otherDO) {
        return DOUtil.compare(getTargetFolderId(), otherDO.getTargetFolderId());
    }

    public ProjectKey getProjectId() {
        return projectId;
    }

    public void setProjectId(ProjectKey projectId) {
        this.projectId = projectId;
    }

    private boolean compareProjectId(ArtifactDependencyRow otherDO) {
        return DOUtil.compare(getProjectId(), otherDO.getProjectId());
    }

    public int getTargetEstimatedEffort() {
        return targetEstimatedEffort;
    }

    public void setTargetEstimatedEffort(int targetEstimatedEffort) {
        this.targetEstimatedEffort = targetEstimatedEffort;
    }

    private boolean compareTargetEstimatedEffort(ArtifactDependencyRow otherDO) {
        return DOUtil.compare(getTargetEstimatedEffort(), otherDO.getTargetEstimatedEffort());
    }

    public int getTargetActualEffort() {
        return targetActualEffort;
    }

    public void setTargetActualEffort(int targetActualEffort) {
        this.targetActualEffort = targetActualEffort;
    }

    private boolean compareTargetActualEffort(ArtifactDependencyRow otherDO) {
        return DOUtil.compare(getTargetActualEffort(), otherDO.getTargetActualEffort());
    }

    public int getTargetRemainingEffort() {
        return targetRemainingEffort;
    }

    public void setTargetRemainingEffort(int targetRemainingEffort) {
        this.targetRemainingEffort = targetRemainingEffort;
    }

    private boolean compareTargetRemainingEffort(ArtifactDependencyRow otherDO) {
        return DOUtil.compare(getTargetRemainingEffort(), otherDO.getTargetRemainingEffort());
    }

    public boolean getEstimatedEffortDisabled() {
        return estimatedEffortDisabled;
    }

    public void setEstimatedEffortDisabled(boolean estimatedEffortDisabled) {
        this.estimatedEffortDisabled = estimatedEffortDisabled;
    }

    private boolean compareEstimatedEffortDisabled(ArtifactDependencyRow otherDO) {
        return DOUtil.compare(getEstimatedEffortDisabled(), otherDO.getEstimatedEffortDisabled());
    }

    public boolean getActualEffortDisabled() {
        return actualEffortDisabled;
    }

    public void setActualEffortDisabled(boolean actualEffortDisabled) {
        this.actualEffortDisabled = actualEffortDisabled;
    }

    private boolean compareActualEffortDisabled(ArtifactDependencyRow otherDO) {
        return DOUtil.compare(getActualEffortDisabled(), otherDO.getActualEffortDisabled());
    }

    public boolean getRemainingEffortDisabled() {
        return remainingEffortDisabled;
    }

    public void setRemainingEffortDisabled(boolean remainingEffortDisabled) {
        this.remainingEffortDisabled = remainingEffortDisabled;
    }

    private boolean compareRemainingEffortDisabled(ArtifactDependencyRow otherDO) {
        return DOUtil.compare(getRemainingEffortDisabled(), otherDO.getRemainingEffortDisabled());
    }

    /**
     * Separate from autoSummingPoints; the two flags are set, compared and printed independently.
     */
    public boolean getAutosumming() {
        return autosumming;
    }

    public void setAutosumming(boolean autosumming) {
        this.autosumming = autosumming;
    }

    private boolean compareAutosumming(ArtifactDependencyRow otherDO) {
        return DOUtil.compare(getAutosumming(), otherDO.getAutosumming());
    }

    public int getTargetStoryPoints() {
        return targetStoryPoints;
    }

    public void setTargetStoryPoints(int targetStoryPoints) {
        this.targetStoryPoints = targetStoryPoints;
    }

    private boolean compareTargetStoryPoints(ArtifactDependencyRow otherDO) {
        return DOUtil.compare(getTargetStoryPoints(), otherDO.getTargetStoryPoints());
    }

    public boolean getAutoSummingPoints() {
        return autoSummingPoints;
    }

    public void setAutoSummingPoints(boolean autoSummingPoints) {
        this.autoSummingPoints = autoSummingPoints;
    }

    private boolean compareAutoSummingPoints(ArtifactDependencyRow otherDO) {
        return DOUtil.compare(getAutoSummingPoints(), otherDO.getAutoSummingPoints());
    }

    /**
     * Maps a column id from ArtifactDependencyListAlias to the matching field by testing ids in a
     * fixed order and returning on the first match. For example, i_TARGET_STORY_POINTS with
     * targetStoryPoints set to 5 returns an Integer holding 5.
     */
    public Object getColumnDataById(int columnId) {
        if (columnId == ArtifactDependencyListAlias.i_ORIGIN_TITLE) return getOriginTitle();
        if (columnId == ArtifactDependencyListAlias.i_TARGET_TITLE) return getTargetTitle();
        if (columnId == ArtifactDependencyListAlias.i_ORIGIN_STATUS) return getOriginStatus();
        if (columnId == ArtifactDependencyListAlias.i_TARGET_STATUS) return getTargetStatus();
        if (columnId == ArtifactDependencyListAlias.i_ORIGIN_STATUS_CLASS) return getOriginStatusClass();
        if (columnId == ArtifactDependencyListAlias.i_TARGET_STATUS_CLASS) return getTargetStatusClass();
        // Boolean fields are autoboxed to Boolean by this return, while the int columns below are
        // wrapped explicitly. Either way the caller receives an Object and must cast it.
        if (columnId == ArtifactDependencyListAlias.i_HAS_VIEW_PERMISSION) return getHasViewPermission();
        if (columnId == ArtifactDependencyListAlias.i_TARGET_HAS_CHILDREN) return getTargetHasChildren();
        if (columnId == ArtifactDependencyListAlias.i_TRACKER_ICON) return getTrackerIcon();
        if (columnId == ArtifactDependencyListAlias.i_TRACKER_TITLE) return getTrackerTitle();
        if (columnId == ArtifactDependencyListAlias.i_ORIGIN_PROJECT_ID) return getOriginProjectId();
        if (columnId == ArtifactDependencyListAlias.i_TARGET_PROJECT_ID) return getTargetProjectId();
        if (columnId == ArtifactDependencyListAlias.i_TARGET_FOLDER_ID) return getTargetFolderId();
        if (columnId == ArtifactDependencyListAlias.i_PROJECT_ID) return getProjectId();
        // Each call builds a new Integer, so two reads of the same value should be compared with
        // equals, not ==.
        if (columnId == ArtifactDependencyListAlias.i_TARGET_ESTIMATED_EFFORT) return new Integer(getTargetEstimatedEffort());
        if (columnId == ArtifactDependencyListAlias.i_TARGET_ACTUAL_EFFORT) return new Integer(getTargetActualEffort());
        if (columnId == ArtifactDependencyListAlias.i_TARGET_REMAINING_EFFORT) return new Integer(getTargetRemainingEffort());
        if (columnId == ArtifactDependencyListAlias.i_ESTIMATED_EFFORT_DISABLED) return getEstimatedEffortDisabled();
        if (columnId == ArtifactDependencyListAlias.i_ACTUAL_EFFORT_DISABLED) return getActualEffortDisabled();
        if (columnId == ArtifactDependencyListAlias.i_REMAINING_EFFORT_DISABLED) return getRemainingEffortDisabled();
        if (columnId == ArtifactDependencyListAlias.i_AUTOSUMMING) return getAutosumming();
        if (columnId == ArtifactDependencyListAlias.i_TARGET_STORY_POINTS) return new Integer(getTargetStoryPoints());
        if (columnId == ArtifactDependencyListAlias.i_AUTO_SUMMING_POINTS) return getAutoSummingPoints();
        // An id that matches none of the columns above goes to RelationshipRow, so ids of
        // inherited columns still resolve through this one method.
        return super.getColumnDataById(columnId);
    }

    public boolean equals(Object object) {
        // Requires the exact same runtime class, so an instance of a subclass never equals an
        // ArtifactDependencyRow, even when every field matches.
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }

        ArtifactDependencyRow otherDO = (ArtifactDependencyRow) object;

        // Superclass state is checked first, then each field in declaration order; the first
        // mismatch returns false. A new field needs its own compare call added to this chain, or
        // it will be ignored by equals.
        if (!super.equals(otherDO)) return false;
        if (!compareOriginTitle(otherDO)) return false;
        if (!compareTargetTitle(otherDO)) return false;
        if (!compareOriginStatus(otherDO)) return false;
        if (!compareTargetStatus(otherDO)) return false;
        if (!compareOriginStatusClass(otherDO)) return false;
        if (!compareTargetStatusClass(otherDO)) return false;
        if (!compareHasViewPermission(otherDO)) return false;
        if (!compareTargetHasChildren(otherDO)) return false;
        if (!compareTrackerIcon(otherDO)) return false;
        if (!compareTrackerTitle(otherDO)) return false;
        if (!compareOriginProjectId(otherDO)) return false;
        if (!compareTargetProjectId(otherDO)) return false;
        if (!compareTargetFolderId(otherDO)) return false;
        if (!compareProjectId(otherDO)) return false;
        if (!compareTargetEstimatedEffort(otherDO)) return false;
        if (!compareTargetActualEffort(otherDO)) return false;
        if (!compareTargetRemainingEffort(otherDO)) return false;
        if (!compareEstimatedEffortDisabled(otherDO)) return false;
        if (!compareActualEffortDisabled(otherDO)) return false;
        if (!compareRemainingEffortDisabled(otherDO)) return false;
        if (!compareAutosumming(otherDO)) return false;
        if (!compareTargetStoryPoints(otherDO)) return false;
        if (!compareAutoSummingPoints(otherDO)) return false;

        // Reached only when the superclass state and every field declared here have matched.
        return true;
    }

    /**
     * Only the superclass hash is used, so rows that differ only in fields declared here share a
     * hash code, although equals still tells them apart.
     */
    public int hashCode() {

        return super.hashCode();
    }

    public String toString() {
        // Builds a one-line description naming each field of this class in turn. Null references
        // print as the text null, since that is what StringBuffer.append writes for them.
        StringBuffer buffer = new StringBuffer();
        buffer.append("[ArtifactDependencyRow");
        buffer.append(" originTitle = ").append(originTitle);
        buffer.append(", ");
        buffer.append("targetTitle = ").append(targetTitle);
        buffer.append(", ");
        buffer.append("originStatus = ").append(originStatus);
        buffer.append(", ");
        buffer.append("targetStatus = ").append(targetStatus);
        buffer.append(", ");
        buffer.append("originStatusClass = ").append(originStatusClass);
        buffer.append(", ");
        buffer.append("targetStatusClass = ").append(targetStatusClass);
        buffer.append(", ");
        buffer.append("hasViewPermission = ").append(hasViewPermission);
        buffer.append(", ");
        buffer.append("targetHasChildren = ").append(targetHasChildren);
        buffer.append(", ");
        buffer.append("trackerIcon = ").append(trackerIcon);
        buffer.append(", ");
        buffer.append("trackerTitle = ").append(trackerTitle);
        buffer.append(", ");
        buffer.append("originProjectId = ").append(originProjectId);
        buffer.append(", ");
        buffer.append("targetProjectId = ").append(targetProjectId);
        buffer.append(", ");
        buffer.append("targetFolderId = ").append(targetFolderId);
        buffer.append(", ");
        buffer.append("projectId = ").append(projectId);
        buffer.append(", ");
        buffer.append("targetEstimatedEffort = ").append(targetEstimatedEffort);
        buffer.append(", ");
        buffer.append("targetActualEffort = ").append(targetActualEffort);
        buffer.append(", ");
        buffer.append("targetRemainingEffort = ").append(targetRemainingEffort);
        buffer.append(", ");
        buffer.append("estimatedEffortDisabled = ").append(estimatedEffortDisabled);
        buffer.append(", ");
        buffer.append("actualEffortDisabled = ").append(actualEffortDisabled);
        buffer.append(", ");
        buffer.append("remainingEffortDisabled = ").append(remainingEffortDisabled);
        buffer.append(", ");
        buffer.append("autosumming = ").append(autosumming);
        buffer.append(", ");
        buffer.append("targetStoryPoints = ").append(targetStoryPoints);
        buffer.append(", ");
        buffer.append("autoSummingPoints = ").append(autoSummingPoints);
        buffer.append(", ");
        // The superclass description is appended last, inside the outer brackets, so inherited
        // columns appear after the fields declared here.
        buffer.append(super.toString());
        buffer.append("]");
        return buffer.toString();
    }
}
