/*
 * Flat SOAP bean for one entry of a task listing. Unlike TaskSoapDO it extends no other SOAP type
 * and carries its own id and title. It adds usernames and full names for the assignee and the
 * creator, plus the id, path and title of a folder and of a project. Its numeric and flag fields
 * are boxed, so any of them may be null. It needs only its own type mapping, since every field is
 * a String, Integer, Boolean or Date, for which Axis has built-in mappings.
 */
package com.galroto.ce.soap60.webservices.taskmgr;

import com.galroto.ce.soap60.types.SfQName;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of Task row.
 */
public class TaskSoapRow {
    /**
     * Null until set, like every field here; no setter checks its argument.
     */
    private String mId;
    private String mTitle;
    private String mDescription;
    private String mStatus;
    /**
     * Integer rather than int, so a row can leave priority unset as null. Unboxing it into an int
     * without a null check would throw NullPointerException.
     */
    private Integer mPriority;
    /**
     * Username and full name are two separate properties for both the assignee and the creator,
     * where TaskSoapDO has only a single assignedTo string.
     */
    private String mAssignedToUsername;
    private String mAssignedToFullName;
    private String mCreatedByUsername;
    private String mCreatedByFullName;
    /**
     * Both hour counts are Integer for the same reason as priority, so null stays distinct from 0
     * hours.
     */
    private Integer mEstimatedHours;
    private Integer mRequiredHours;
    private Date mStartDate;
    private Date mEndDate;
    /**
     * Bean property accomplished, not accomplishments as on TaskSoapDO, so code copying between
     * the two types has to map the name by hand.
     */
    private String mAccomplished;
    private String mPlanned;
    private String mIssues;
    /**
     * Boolean, so a row holds true, false or null.
     */
    private Boolean mIncludeWeekends;
    /**
     * Folder and project data are flat strings in the row itself rather than nested beans, which
     * keeps the registration to a single mapping.
     */
    private String mFolderId;
    private String mFolderPath;
    private String mFolderTitle;
    private String mParentFolderId;
    private String mProjectId;
    private String mProjectPath;
    private String mProjectTitle;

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

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public Integer getPriority() {
        return mPriority;
    }

    public void setPriority(Integer priority) {
        mPriority = priority;
    }

    public String getAssignedToUsername() {
        return mAssignedToUsername;
    }

    public void setAssignedToUsername(String assignedToUsername) {
        mAssignedToUsername = assignedToUsername;
    }

    public String getAssignedToFullName() {
        return mAssignedToFullName;
    }

    public void setAssignedToFullName(String assignedToFullName) {
        mAssignedToFullName = assignedToFullName;
    }

    public String getCreatedByUsername() {
        return mCreatedByUsername;
    }

    public void setCreatedByUsername(String createdByUsername) {
        mCreatedByUsername = createdByUsername;
    }

    public String getCreatedByFullName() {
        return mCreatedByFullName;
    }

    public void setCreatedByFullName(String createdByFullName) {
        mCreatedByFullName = createdByFullName;
    }

    public Integer getEstimatedHours() {
        return mEstimatedHours;
    }

    public void setEstimatedHours(Integer estimatedHours) {
        mEstimatedHours = estimatedHours;
    }

    public Integer getRequiredHours() {
        return mRequiredHours;
    }

    public void setRequiredHours(Integer requiredHours) {
        mRequiredHours = requiredHours;
    }

    public Date getStartDate() {
        return mStartDate;
    }

    public void setStartDate(Date startDate) {
        mStartDate = startDate;
    }

    public Date getEndDate() {
        return mEndDate;
    }

    public void setEndDate(Date endDate) {
        mEndDate = endDate;
    }

    public String getAccomplished() {
        return mAccomplished;
    }

    public void setAccomplished(String accomplished) {
        mAccomplished = accomplished;
    }

    public String getPlanned() {
        return mPlanned;
    }

    public void setPlanned(String planned) {
        mPlanned = planned;
    }

    public String getIssues() {
        return mIssues;
    }

    public void setIssues(String issues) {
        mIssues = issues;
    }

    /**
     * For a Boolean wrapper, get is the only prefix JavaBeans introspection accepts, so the
     * serializer sees a property named includeWeekends.
     */
    public Boolean getIncludeWeekends() {
        return mIncludeWeekends;
    }

    public void setIncludeWeekends(Boolean includeWeekends) {
        mIncludeWeekends = includeWeekends;
    }

    public String getFolderId() {
        return mFolderId;
    }

    public void setFolderId(String folderId) {
        mFolderId = folderId;
    }

    public String getFolderPath() {
        return mFolderPath;
    }

    public void setFolderPath(String folderPath) {
        mFolderPath = folderPath;
    }

    public String getFolderTitle() {
        return mFolderTitle;
    }

    public void setFolderTitle(String folderTitle) {
        mFolderTitle = folderTitle;
    }

    public String getParentFolderId() {
        return mParentFolderId;
    }

    public void setParentFolderId(String parentFolderId) {
        mParentFolderId = parentFolderId;
    }

    public String getProjectId() {
        return mProjectId;
    }

    public void setProjectId(String projectId) {
        mProjectId = projectId;
    }

    public String getProjectPath() {
        return mProjectPath;
    }

    public void setProjectPath(String projectPath) {
        mProjectPath = projectPath;
    }

    public String getProjectTitle() {
        return mProjectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        mProjectTitle = projectTitle;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        // SfQName derives this QName from TaskSoapRow, so rows are registered under a type name
        // separate from TaskSoapDO.
        Class myClass = TaskSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
