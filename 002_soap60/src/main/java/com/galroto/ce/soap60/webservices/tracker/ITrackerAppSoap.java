/*
 * Declares every operation of the tracker SOAP service: tracker listing, creation, cloning and
 * ordering; field and separator layout; artifact search, listing, read, write, creation, move and
 * deletion; and workflow transitions, dependencies, ranking and tracker units. Every operation
 * takes a session id first and may throw RemoteException. Numbered variants sit beside the older
 * ones rather than replacing them, and each differs by added parameters or a richer type, so both
 * forms stay callable.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SoapFieldValues;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.types.SoapSortKey;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO;
import com.galroto.ce.soap60.webservices.cemain.TrackerFieldSoapDO;

import java.rmi.RemoteException;

/**
 * Remote contract of the tracker SOAP service, as served by TrackerAppSoap and called through TrackerAppSoapStub.
 */
public interface ITrackerAppSoap {
    /**
     * The three list and data operations differ only in whether they return or accept the Tracker,
     * Tracker2 or Tracker3 SOAP types.
     */
    public TrackerSoapList getTrackerList(String sessionId, String projectId) throws RemoteException;

    public Tracker2SoapList getTracker2List(String sessionId, String projectId) throws RemoteException;

    public Tracker3SoapList getTracker3List(String sessionId, String projectId) throws RemoteException;

    public TrackerSoapDO getTrackerData(String sessionId, String trackerId) throws RemoteException;

    public Tracker2SoapDO getTracker2Data(String sessionId, String trackerId) throws RemoteException;

    public Tracker3SoapDO getTracker3Data(String sessionId, String trackerId) throws RemoteException;

    /**
     * Each setter accepts the same numbered data type that the matching get operation returns.
     */
    public void setTrackerData(String sessionId, TrackerSoapDO trackerData) throws RemoteException;

    public void setTracker2Data(String sessionId, Tracker2SoapDO trackerData) throws RemoteException;

    public void setTracker3Data(String sessionId, Tracker3SoapDO trackerData) throws RemoteException;

    /**
     * createTracker2 adds a tracker unit id, and createTracker3 adds autosumForeignChildren on top
     * of that.
     */
    public TrackerSoapDO createTracker(String sessionId, String projectId, String trackerName, String trackerTitle, String trackerDescription, String icon) throws RemoteException;

    public Tracker2SoapDO createTracker2(String sessionId, String projectId, String trackerName, String trackerTitle, String trackerDescription, String icon, String trackerUnitId) throws RemoteException;

    public Tracker3SoapDO createTracker3(String sessionId, String projectId, String trackerName, String trackerTitle, String trackerDescription, String icon, String trackerUnitId, boolean autosumForeignChildren) throws RemoteException;

    /**
     * setField takes a TrackerFieldSoapDO, while setField2 takes a TrackerField2SoapDO, which also
     * carries a user filter, default usernames and field role filters.
     */
    public void setField(String sessionId, String objectId, TrackerFieldSoapDO fieldData) throws RemoteException;

    public void setField2(String sessionId, String objectId, TrackerField2SoapDO fieldData) throws RemoteException;

    public void addTextField(String sessionId, String trackerId, String fieldName, int displayColumns, int displayLines, boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String defaultValue, String helpText, String pattern) throws RemoteException;

    /**
     * parentChildFieldValueMap is a SoapNamedValues, the pair type that
     * FieldValueHierarchyHelperMarshaler reads with parent values in the names and child values at
     * the same indexes.
     */
    public void addSingleSelectChildField(String sessionId, String trackerId, String fieldName, String [] fieldValues, String parentFieldId, SoapNamedValues parentChildFieldValueMap, String helpText) throws RemoteException;

    public void addSingleSelectField(String sessionId, String trackerId, String fieldName, boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String [] fieldValues, String defaultValue, String helpText) throws RemoteException;

    /**
     * Multi-value defaults come as a String array, unlike the single default string of the text
     * and single-select operations.
     */
    public void addMultiSelectField(String sessionId, String trackerId, String fieldName, int displayLines, boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String [] fieldValues, String [] defaultValues, String helpText) throws RemoteException;

    public void addUserSelectField(String sessionId, String trackerId, String fieldName, int displayLines, boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String [] defaultValues, String userFilter, String helpText) throws RemoteException;

    public void addDateField(String sessionId, String trackerId, String fieldName, boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String helpText) throws RemoteException;

    public void deleteField(String sessionId, String objectId, String fieldId) throws RemoteException;

    /**
     * getFields2 returns the richer TrackerField2SoapDO for the same tracker.
     */
    public TrackerFieldSoapDO [] getFields(String sessionId, String trackerId) throws RemoteException;

    public TrackerField2SoapDO [] getFields2(String sessionId, String trackerId) throws RemoteException;

    /**
     * Separators are removed by a layout id, the same kind of id that reorderTrackerFields takes
     * as its list.
     */
    public void addSeparator(String sessionId, String trackerId, String separatorType, String separatorLabel) throws RemoteException;

    public void deleteSeparator(String sessionId, String trackerId, String layoutId) throws RemoteException;

    /**
     * The returned OrderedTrackerFieldSoapList registers its row type with a Call together with
     * itself.
     */
    public OrderedTrackerFieldSoapList getOrderedTrackerFields(String sessionId, String trackerId) throws RemoteException;

    public void reorderTrackerFields(String sessionId, String trackerId, String [] layoutIds) throws RemoteException;

    /**
     * The plain and numbered listings take the same container id and filters and differ only in
     * their row types.
     */
    public ArtifactSoapList getArtifactList(String sessionId, String containerId, SoapFilter [] filters) throws RemoteException;

    public Artifact2SoapList getArtifactList2(String sessionId, String containerId, SoapFilter [] filters) throws RemoteException;

    /**
     * The cross-tracker listings take selected columns but, unlike getArtifactDetailList, no sort
     * keys, start index or row limit.
     */
    public ArtifactDetailSoapList getCrossTrackerArtifactList(String sessionId, String containerId, SoapFilter [] filters, String [] selectedColumns) throws RemoteException;

    public ArtifactDetail2SoapList getCrossTrackerArtifactList2(String sessionId, String containerId, SoapFilter [] filters, String [] selectedColumns) throws RemoteException;

    /**
     * The detail listings add sort keys, a start index and a row limit, plus the
     * exceptionIfExpiredCache and forceNewQuery flags.
     */
    public ArtifactDetailSoapList getArtifactDetailList(String sessionId, String trackerId, String [] selectedColumns, SoapFilter [] filters, SoapSortKey [] sortKeys, int startIndex, int maxRows, boolean exceptionIfExpiredCache, boolean forceNewQuery) throws RemoteException;

    public ArtifactDetail2SoapList getArtifactDetailList2(String sessionId, String trackerId, String [] selectedColumns, SoapFilter [] filters, SoapSortKey [] sortKeys, int startIndex, int maxRows, boolean exceptionIfExpiredCache, boolean forceNewQuery) throws RemoteException;

    /**
     * A search takes a free-text query, a project id and whether attachments are searched as well.
     */
    public ArtifactSoapList findArtifacts(String sessionId, String queryString, String projectId, boolean searchAttachments) throws RemoteException;

    public Artifact2SoapList findArtifacts2(String sessionId, String queryString, String projectId, boolean searchAttachments) throws RemoteException;

    /**
     * The three read forms return ArtifactSoapDO, Artifact2SoapDO and Artifact3SoapDO for the same
     * artifact id.
     */
    public ArtifactSoapDO getArtifactData(String sessionId, String artifactId) throws RemoteException;

    public Artifact2SoapDO getArtifactData2(String sessionId, String artifactId) throws RemoteException;

    public Artifact3SoapDO getArtifactData3(String sessionId, String artifactId) throws RemoteException;

    /**
     * setArtifactData carries at most one attachment as a file name, MIME type and file id, while
     * setArtifactData2 to 4 take an AttachmentSoapDO array; forms 3 and 4 accept the Artifact2 and
     * Artifact3 types.
     */
    public void setArtifactData(String sessionId, ArtifactSoapDO artifactData, String comment, String attachmentFileName, String attachmentMimeType, String attachmentFileId) throws RemoteException;

    public void setArtifactData2(String sessionId, ArtifactSoapDO artifactData, String comment, AttachmentSoapDO [] attachments) throws RemoteException;

    public void setArtifactData3(String sessionId, Artifact2SoapDO artifactData, String comment, AttachmentSoapDO [] attachments) throws RemoteException;

    public void setArtifactData4(String sessionId, Artifact3SoapDO artifactData, String comment, AttachmentSoapDO [] attachments) throws RemoteException;

    /**
     * The first two create forms differ only in how attachments are passed, as with
     * setArtifactData and setArtifactData2.
     */
    public ArtifactSoapDO createArtifact(String sessionId, String trackerId, String title, String description, String group, String category, String status, String customer, int priority, int estimatedEffort, int remainingEffort, boolean autosumming, int points, String assignedUsername, String releaseId, String planningFolderId, SoapFieldValues flexFields, String attachmentFileName, String attachmentMimeType, String attachmentFileId) throws RemoteException;

    public ArtifactSoapDO createArtifact2(String sessionId, String trackerId, String title, String description, String group, String category, String status, String customer, int priority, int estimatedEffort, int remainingEffort, boolean autosumming, int points, String assignedUsername, String releaseId, String planningFolderId, SoapFieldValues flexFields, AttachmentSoapDO [] attachments) throws RemoteException;

    /**
     * createArtifact3 adds autoSummingPoints and a team id and returns Artifact2SoapDO;
     * createArtifact4 also adds tag names and returns Artifact3SoapDO.
     */
    public Artifact2SoapDO createArtifact3(String sessionId, String trackerId, String title, String description, String group, String category, String status, String customer, int priority, int estimatedEffort, int remainingEffort, boolean autosumming, int points, boolean autoSummingPoints, String assignedUsername, String releaseId, String planningFolderId, String teamId, SoapFieldValues flexFields, AttachmentSoapDO [] attachments) throws RemoteException;

    public Artifact3SoapDO createArtifact4(String sessionId, String trackerId, String title, String description, String group, String category, String status, String customer, int priority, int estimatedEffort, int remainingEffort, boolean autosumming, int points, boolean autoSummingPoints, String assignedUsername, String releaseId, String planningFolderId, String teamId, SoapFieldValues flexFields, AttachmentSoapDO [] attachments, String [] tagNames) throws RemoteException;

    /**
     * The two move forms take the same arguments and differ only in the type they return.
     */
    public ArtifactSoapDO moveArtifact(String sessionId, String artifactId, String targetFolderId, String newAssignee) throws RemoteException;

    public Artifact2SoapDO moveArtifact2(String sessionId, String artifactId, String targetFolderId, String newAssignee) throws RemoteException;

    public void deleteArtifact(String sessionId, String artifactId) throws RemoteException;

    public WorkflowTransitionSoapList getAllowedWorkflowTransitionList(String sessionId, String trackerId) throws RemoteException;

    public WorkflowTransition2SoapList getAllowedWorkflowTransitionList2(String sessionId, String trackerId) throws RemoteException;

    public void copyWorkflowTransitions(String sessionId, String srcTrackerId, String dstTrackerId) throws RemoteException;

    /**
     * Both clone forms return Tracker2SoapDO; the cross-project form adds the destination project
     * id.
     */
    public Tracker2SoapDO cloneTracker(String sessionId, String srcTrackerId, String destTrackerTitle, String destTrackerDescription) throws RemoteException;

    public Tracker2SoapDO cloneTrackerAcrossProject(String sessionId, String srcTrackerId, String destProjectId, String destTrackerTitle, String destTrackerDescription) throws RemoteException;

    /**
     * A dependency is identified by its origin and target artifact ids; creating one also takes a
     * description, and removing one does not.
     */
    public void createArtifactDependency(String sessionId, String originId, String targetId, String desc) throws RemoteException;

    public void removeArtifactDependency(String sessionId, String originId, String targetId) throws RemoteException;

    /**
     * Ranking takes the artifact to rank and the artifacts before and after it, all within one
     * planning folder.
     */
    public void setArtifactRank(String sessionId, String planningFolderId, String artfToRankId, String artfBeforeId, String artfAfterId) throws RemoteException;

    /**
     * Child and parent dependency lists share the ArtifactDependencySoapList return type.
     */
    public ArtifactDependencySoapList getChildDependencyList(String sessionId, String artifactId) throws RemoteException;

    public ArtifactDependencySoapList getParentDependencyList(String sessionId, String artifactId) throws RemoteException;

    public void reorderTrackers(String sessionId, String [] trackerIds) throws RemoteException;

    public TrackerUnitSoapList getUnitsByProject(String sessionId, String projectId) throws RemoteException;
}
