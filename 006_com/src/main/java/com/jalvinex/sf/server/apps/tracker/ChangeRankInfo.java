/*
 * Holds the inputs for changing the rank of one item placed between a before item and an after
 * item, under a planning folder in a project. The constructor fixes the folder, project and the
 * three item keys, and setAdditionalInfo later adds the current rank, a numbering flag and an
 * assigned planning folder. The neighbour ranks, the direction flag, the reference folder path and
 * the assignment-change flag are each filled in through their own setters, so the object is built
 * up in steps and then read back through getters.
 */
package com.jalvinex.sf.server.apps.tracker;

import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.planning.PlanningFolderDO;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ItemKey;

import java.io.Serializable;

/**
 * This contains information used to rank an artifact or folder.
 */
public class ChangeRankInfo implements Serializable {

    /**
     * Starts at -1 and keeps that value until setArtfBeforeRank is called, so a reader sees -1
     * whenever no rank was supplied.
     */
    private long mArtfBeforeRank = -1;
    /**
     * Same rule as the before rank: it stays -1 unless setArtfAfterRank is called.
     */
    private long mArtfAfterRank = -1;
    private boolean mFromAbove;
    private FolderPath mFolderPathReferenceArtifact;
    private ItemKey mArtifactBeforeKey;
    private ItemKey mArtifactAfterKey;
    private ItemKey mArtifactToRankKey;
    private String mProjectId;
    private FolderDO mPlanningFolder;
    private PlanningFolderDO mAssignedPlanningFolder;
    private long mCurrentRank;
    private boolean mUseSemiUniversalNumber;
    private boolean mPfAssignmentChange = false;

    /**
     * Nothing here checks the arguments for null. The planning folder must be non-null before
     * getPlanningFolderPath or getPlanningFolderKey is called, since both dereference it.
     */
    public ChangeRankInfo(FolderDO planningFolder, String projectId,
                          ItemKey artifactToRankKey, ItemKey artifactBeforeKey,
                          ItemKey artifactAfterKey) {
        mPlanningFolder = planningFolder;
        mProjectId = projectId;
        mArtifactBeforeKey = artifactBeforeKey;
        mArtifactAfterKey = artifactAfterKey;
        mArtifactToRankKey = artifactToRankKey;
    }

    /**
     * Must run before getAssignedPlanningFolderPath or getAssignedPlanningFolderKey, which
     * dereference the assigned folder set here. Until then, getCurrentRank returns 0 and
     * useSemiUniversalNumber returns false.
     */
    public void setAdditionalInfo(long currentRank, boolean useSemiUniversalNumber,
                                  PlanningFolderDO assignedPlanningFolder) {
        mCurrentRank = currentRank;
        mUseSemiUniversalNumber = useSemiUniversalNumber;
        mAssignedPlanningFolder = assignedPlanningFolder;
    }

    public ItemKey getArtifactBeforeKey() {
        return mArtifactBeforeKey;
    }

    public ItemKey getArtifactAfterKey() {
        return mArtifactAfterKey;
    }

    public String getProjectId() {
        return mProjectId;
    }

    public FolderPath getPlanningFolderPath() {
        return mPlanningFolder.getPath();
    }

    public FolderKey getPlanningFolderKey() {
        // The cast assumes the folder's id is a FolderKey, and any other id type throws
        // ClassCastException at this point.
        return (FolderKey)mPlanningFolder.getId();
    }

    public FolderPath getAssignedPlanningFolderPath() {
        return mAssignedPlanningFolder.getPath();
    }

    public FolderKey getAssignedPlanningFolderKey() {
        // Has the same cast assumption as getPlanningFolderKey, but applies it to the assigned
        // folder.
        return (FolderKey)mAssignedPlanningFolder.getId();
    }

    public long getArtfBeforeRank() {
        return mArtfBeforeRank;
    }

    public long getArtfAfterRank() {
        return mArtfAfterRank;
    }

    public ItemKey getArtfToRankKey() {
        return mArtifactToRankKey;
    }

    public boolean isFromAbove() {
        return mFromAbove;
    }

    public void setArtfBeforeRank(long artfBeforeRank) {
        mArtfBeforeRank = artfBeforeRank;
    }

    public void setArtfAfterRank(long artfAfterRank) {
        mArtfAfterRank = artfAfterRank;
    }

    public void setFromAbove(boolean fromAbove) {
        mFromAbove = fromAbove;
    }

    public FolderPath getFolderPathReferenceArtifact() {
        return mFolderPathReferenceArtifact;
    }

    public void setFolderPathReferenceArtifact(FolderPath folderPathReferenceArtifact) {
        mFolderPathReferenceArtifact = folderPathReferenceArtifact;
    }

    public long getCurrentRank() {
        return mCurrentRank;
    }

    public boolean useSemiUniversalNumber() {
        return mUseSemiUniversalNumber;
    }

    public boolean isPfAssignmentChange() {
        return mPfAssignmentChange;
    }

    public void setPfAssignmentChange(boolean pfAssignmentChange) {
        mPfAssignmentChange = pfAssignmentChange;
    }
}
