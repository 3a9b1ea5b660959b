package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of RankedArtifact row.
 */
public class RankedArtifactSoapRow {
    private String mId;
    private String mTitle;
    private String mDescription;
    private String mArtifactGroup;
    private String mStatus;
    private String mStatusClass;
    private String mCategory;
    private String mCustomer;
    private int mPriority;
    private String mSubmittedByUsername;
    private String mSubmittedByFullname;
    private Date mSubmittedDate;
    private Date mCloseDate;
    private String mAssignedToUsername;
    private String mAssignedToFullname;
    private Date mLastModifiedDate;
    private int mEstimatedEffort;
    private int mActualEffort;
    private int mRemainingEffort;
    private boolean mAutosumming;
    private int mPoints;
    private String mFolderId;
    private String mFolderPathString;
    private String mFolderTitle;
    private String mProjectId;
    private String mProjectPathString;
    private String mProjectTitle;
    private String mPlanningFolderId;
    private String mPlanningFolderTitle;
    private String mReportedInReleaseId;
    private String mReportedInReleaseTitle;
    private String mResolvedInReleaseId;
    private String mResolvedInReleaseTitle;
    private String mTrackerIcon;
    private int mVersion;
    private long mRank;
    private String mParentId;
    private boolean mHasChildren;
    private String[] mChildrenIds;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getArtifactGroup() {
        return mArtifactGroup;
    }

    public void setArtifactGroup(String artifactGroup) {
        mArtifactGroup = artifactGroup;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getStatusClass() {
        return mStatusClass;
    }

    public void setStatusClass(String statusClass) {
        mStatusClass = statusClass;
    }

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String category) {
        mCategory = category;
    }

    public String getCustomer() {
        return mCustomer;
    }

    public void setCustomer(String customer) {
        mCustomer = customer;
    }

    public int getPriority() {
        return mPriority;
    }

    public void setPriority(int priority) {
        mPriority = priority;
    }

    public String getSubmittedByUsername() {
        return mSubmittedByUsername;
    }

    public void setSubmittedByUsername(String submittedByUsername) {
        mSubmittedByUsername = submittedByUsername;
    }

    public String getSubmittedByFullname() {
        return mSubmittedByFullname;
    }

    public void setSubmittedByFullname(String submittedByFullname) {
        mSubmittedByFullname = submittedByFullname;
    }

    public Date getSubmittedDate() {
        return mSubmittedDate;
    }

    public void setSubmittedDate(Date submittedDate) {
        mSubmittedDate = submittedDate;
    }

    public Date getCloseDate() {
        return mCloseDate;
    }

    public void setCloseDate(Date closeDate) {
        mCloseDate = closeDate;
    }

    public String getAssignedToUsername() {
        return mAssignedToUsername;
    }

    public void setAssignedToUsername(String assignedToUsername) {
        mAssignedToUsername = assignedToUsername;
    }

    public String getAssignedToFullname() {
        return mAssignedToFullname;
    }

    public void setAssignedToFullname(String assignedToFullname) {
        mAssignedToFullname = assignedToFullname;
    }

    public Date getLastModifiedDate() {
        return mLastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        mLastModifiedDate = lastModifiedDate;
    }

    public int getEstimatedEffort() {
        return mEstimatedEffort;
    }

    public void setEstimatedEffort(int estimatedEffort) {
        mEstimatedEffort = estimatedEffort;
    }

    public int getActualEffort() {
        return mActualEffort;
    }

    public void setActualEffort(int actualEffort) {
        mActualEffort = actualEffort;
    }

    public int getRemainingEffort() {
        return mRemainingEffort;
    }

    public void setRemainingEffort(int remainingEffort) {
        mRemainingEffort = remainingEffort;
    }

    public boolean getAutosumming() {
        return mAutosumming;
    }

    public void setAutosumming(boolean autosumming) {
        mAutosumming = autosumming;
    }

    public int getPoints() {
        return mPoints;
    }

    public void setPoints(int points) {
        mPoints = points;
    }

    public String getFolderId() {
        return mFolderId;
    }

    public void setFolderId(String folderId) {
        mFolderId = folderId;
    }

    public String getFolderPathString() {
        return mFolderPathString;
    }

    public void setFolderPathString(String folderPathString) {
        mFolderPathString = folderPathString;
    }

    public String getFolderTitle() {
        return mFolderTitle;
    }

    public void setFolderTitle(String folderTitle) {
        mFolderTitle = folderTitle;
    }

    public String getProjectId() {
        return mProjectId;
    }

    public void setProjectId(String projectId) {
        mProjectId = projectId;
    }

    public String getProjectPathString() {
        return mProjectPathString;
    }

    public void setProjectPathString(String projectPathString) {
        mProjectPathString = projectPathString;
    }

    public String getProjectTitle() {
        return mProjectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        mProjectTitle = projectTitle;
    }

    public String getPlanningFolderId() {
        return mPlanningFolderId;
    }

    public void setPlanningFolderId(String planningFolderId) {
        mPlanningFolderId = planningFolderId;
    }

    public String getPlanningFolderTitle() {
        return mPlanningFolderTitle;
    }

    public void setPlanningFolderTitle(String planningFolderTitle) {
        mPlanningFolderTitle = planningFolderTitle;
    }

    public String getReportedInReleaseId() {
        return mReportedInReleaseId;
    }

    public void setReportedInReleaseId(String reportedInReleaseId) {
        mReportedInReleaseId = reportedInReleaseId;
    }

    public String getReportedInReleaseTitle() {
        return mReportedInReleaseTitle;
    }

    public void setReportedInReleaseTitle(String reportedInReleaseTitle) {
        mReportedInReleaseTitle = reportedInReleaseTitle;
    }

    public String getResolvedInReleaseId() {
        return mResolvedInReleaseId;
    }

    public void setResolvedInReleaseId(String resolvedInReleaseId) {
        mResolvedInReleaseId = resolvedInReleaseId;
    }

    public String getResolvedInReleaseTitle() {
        return mResolvedInReleaseTitle;
    }

    public void setResolvedInReleaseTitle(String resolvedInReleaseTitle) {
        mResolvedInReleaseTitle = resolvedInReleaseTitle;
    }

    public String getTrackerIcon() {
        return mTrackerIcon;
    }

    public void setTrackerIcon(String trackerIcon) {
        mTrackerIcon = trackerIcon;
    }

    public int getVersion() {
        return mVersion;
    }

    public void setVersion(int version) {
        mVersion = version;
    }

    public long getRank() {
        return mRank;
    }

    public void setRank(long rank) {
        mRank = rank;
    }

    public String getParentId() {
        return mParentId;
    }

    public void setParentId(String parentId) {
        mParentId = parentId;
    }

    public boolean getHasChildren() {
        return mHasChildren;
    }

    public void setHasChildren(boolean hasChildren) {
        mHasChildren = hasChildren;
    }

    public String[] getChildrenIds() {
        return mChildrenIds;
    }

    public void setChildrenIds(String[] childrenIds) {
        mChildrenIds = childrenIds;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = RankedArtifactSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
