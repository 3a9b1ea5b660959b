// Stand-in for the backend's host side: TrackerService, trackers, their fields, artifacts, dependencies and ranks.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.dataobject.field.TransitionData;
import com.galroto.ctf.dataobject.tracker.TrackerData;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.server.relationships.ArtifactDependencyRelationship;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.DataList;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.field.FieldDO;
import com.jalvinex.sf.server.services.field.FieldDisplayType;
import com.jalvinex.sf.server.services.field.FieldValueDO;
import com.jalvinex.sf.server.services.field.FieldValueHierarchyHelper;
import com.jalvinex.sf.server.services.field.FolderLayoutDO;
import com.jalvinex.sf.server.services.field.InvalidFieldValueException;
import com.jalvinex.sf.server.services.field.NoMoreFlexFieldsAvailableException;
import com.jalvinex.sf.server.services.field.TransitionViolationException;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.services.planning.PlanningFolderDO;
import com.jalvinex.sf.server.services.relationship.NoSuchRelationshipException;
import com.jalvinex.sf.server.services.tracker.ArtifactDO;
import com.jalvinex.sf.server.services.tracker.ArtifactDependencyList;
import com.jalvinex.sf.server.services.tracker.ArtifactDependencyRow;
import com.jalvinex.sf.server.services.tracker.ArtifactDetailArrangedList;
import com.jalvinex.sf.server.services.tracker.ArtifactDetailArrangedRow;
import com.jalvinex.sf.server.services.tracker.ArtifactDetailList;
import com.jalvinex.sf.server.services.tracker.ArtifactDetailRow;
import com.jalvinex.sf.server.services.tracker.ArtifactList;
import com.jalvinex.sf.server.services.tracker.ArtifactRow;
import com.jalvinex.sf.server.services.tracker.AutoAssignDO;
import com.jalvinex.sf.server.services.tracker.AutoAssignField;
import com.jalvinex.sf.server.services.tracker.CannotDeleteFieldException;
import com.jalvinex.sf.server.services.tracker.DependencyViolationException;
import com.jalvinex.sf.server.services.tracker.FieldValueInUseException;
import com.jalvinex.sf.server.services.tracker.InvalidRankException;
import com.jalvinex.sf.server.services.tracker.TrackerConstants;
import com.jalvinex.sf.server.services.tracker.TrackerDO;
import com.jalvinex.sf.server.services.tracker.TrackerUnitDO;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.ArtifactKey;
import com.jalvinex.sf.server.types.ArtifactType;
import com.jalvinex.sf.server.types.FieldKey;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.NamedValues;
import com.jalvinex.sf.server.types.PlanningAppFolderKey;
import com.jalvinex.sf.server.types.PlanningAppFolderType;
import com.jalvinex.sf.server.types.PlanningApplication;
import com.jalvinex.sf.server.types.PlanningFolderKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ReleaseKey;
import com.jalvinex.sf.server.types.SfKey;
import com.jalvinex.sf.server.types.SfNameHandler;
import com.jalvinex.sf.server.types.TeamKey;
import com.jalvinex.sf.server.types.TrackerAppFolderKey;
import com.jalvinex.sf.server.types.TrackerAppFolderType;
import com.jalvinex.sf.server.types.TrackerApplication;
import com.jalvinex.sf.server.types.TrackerKey;
import com.jalvinex.sf.server.types.TrackerType;
import com.jalvinex.sf.server.types.TrackerUnitKey;
import com.jalvinex.sf.server.types.UserKey;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.ValueMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * A tracker is a folder below its project at tracker.name, made with the default fields the SOAP
 * layer reads (group, status, category, customer, priority, assigned to); the project's trackers
 * are in display order in the set "trackers:" + project id. An artifact is an item below its
 * tracker at tracker path/artifact id; all artifacts are in rank order in the set "ranks". A
 * dependency (parent, child, description) is an ArtifactDependencyRow below the parent under
 * "dep:" + parent id + ":" + child id. Dropdown values (status, category, group, customer) must be
 * values of the tracker's field of that name; a status change must follow a transition when the
 * status field has any. A search finds artifacts by title or description.
 */
public class TrackerStandIn extends StandIn {

    /** The dropdown fields an artifact's properties are checked against, with their properties. */
    private static final String[] DROPDOWNS = { TrackerConstants.STATUS_FIELD_NAME,
            TrackerConstants.CATEGORY_FIELD_NAME,
            TrackerConstants.GROUP_FIELD_NAME, TrackerConstants.CUSTOMER_FIELD_NAME };

    static {
        SearchStandIn.searchable(ArtifactType.getType(), new SearchStandIn.Finder() {
            public DataList find(String query, ProjectPath[] projectPaths, UserSessionKey... keys) {
                List<ArtifactDO> found = new ArrayList<ArtifactDO>();
                for (ArtifactDO artifact : STORE.children(null, ArtifactDO.class)) {
                    ProjectPath projectPath = artifact.getPath().getProjectPath();
                    if ((projectPaths == null || Arrays.asList(projectPaths).contains(projectPath))
                            && visible(projectPath, keys)
                            && SearchStandIn.matches(query, artifact.getTitle(), artifact.getDescription())) {
                        found.add(artifact);
                    }
                }
                return rows(new ArtifactList(), ArtifactRow.class, found, null, -1);
            }
        });
    }

    // trackers

    /** Makes the new project's tracker and planning folders, as the host does when it makes a project. */
    static void applications(ProjectDO project, UserSessionKey... keys) {
        Folders.application(project, TrackerApplication.getApplicationFolder(project.getPath()),
                new TrackerAppFolderKey(STORE.newId(TrackerAppFolderType.getType())), TrackerApplication.getTitle(),
                TrackerApplication.getDescription(), keys);
        FolderDO planning = Folders.application(project, PlanningApplication.getApplicationFolder(project.getPath()),
                new PlanningAppFolderKey(STORE.newId(PlanningAppFolderType.getType())), PlanningApplication.getTitle(),
                PlanningApplication.getDescription(), keys);
        PlanningFolderStandIn.statusField((FolderKey) planning.getId(), keys);
    }

    /**
     * The SOAP layer passes the tracker's name, title, description, icon, unit and
     * autosumForeignChildren, in this order; with no unit given, the project's first unit is taken.
     */
    public TrackerDO createTrackerFolder(ProjectKey projectKey, String name, String title, String description,
            String icon, TrackerUnitKey unit, boolean autosumForeignChildren, UserSessionKey... keys)
            throws ObjectAlreadyExistsException, InvalidNameException, NoSuchObjectException {
        ProjectDO project = Dos.get(projectKey.getGuid(), ProjectDO.class);
        if (name == null || !SfNameHandler.validate(name)) {
            throw new InvalidNameException(name);
        }
        FolderPath path = new FolderPath(TrackerApplication.getApplicationFolder(project.getPath()), name);
        if (CoreStandIn.find(path, TrackerDO.class) != null) {
            throw new ObjectAlreadyExistsException(path.getPathString());
        }
        List<TrackerUnitDO> units = getUnitSystem(projectKey);
        if (unit == null && !units.isEmpty()) {
            unit = (TrackerUnitKey) units.get(0).getId();
        } else if (unit != null) {
            Dos.get(unit.getGuid(), TrackerUnitDO.class);
        }
        FolderDO trackers = CoreStandIn.find(path.getParentFolderPath(), FolderDO.class);
        TrackerDO tracker = new TrackerDO();
        tracker.setProjectId(projectKey);
        tracker.setParentFolderId((FolderKey) trackers.getId());
        tracker.setPath(path);
        tracker.setTitle(title);
        tracker.setDescription(description);
        tracker.setIcon(icon);
        tracker.setTrackerUnitId(unit);
        tracker.setAutosumForeignChildren(autosumForeignChildren);
        AutoAssignDO autoAssign = new AutoAssignDO();
        autoAssign.setAutoAssignField(AutoAssignField.NONE);
        autoAssign.setAssignments(new NamedValues());
        tracker.setAutoAssignments(autoAssign);
        TrackerKey key = new TrackerKey(STORE.newId(TrackerType.getType()));
        Dos.create(tracker, key, trackers.getId().getGuid(), keys);
        STORE.set("trackers:" + projectKey.getGuid()).add(key.getGuid());
        try {
            String[] statuses = TrackerConstants.STATUS_DEFAULT_ARRAY;
            for (String field : Arrays.asList(TrackerConstants.GROUP_FIELD_NAME, TrackerConstants.STATUS_FIELD_NAME,
                    TrackerConstants.CATEGORY_FIELD_NAME, TrackerConstants.CUSTOMER_FIELD_NAME)) {
                FieldDO made = FieldStandIn.newField(key, field, FieldDisplayType.DROPDOWN, "String", false,
                        field.equals(TrackerConstants.STATUS_FIELD_NAME) ? statuses : new String[0], null, keys);
                for (FieldValueDO value : made.getFieldValues() == null ? new FieldValueDO[0] : made.getFieldValues()) {
                    value.setValueClass(value.getValue().equals(TrackerConstants.STATUS_CLOSED)
                            ? TrackerConstants.METASTATUS_CLOSED : TrackerConstants.METASTATUS_OPEN);
                }
            }
            FieldStandIn.newField(key, TrackerConstants.PRIORITY_FIELD_NAME, FieldDisplayType.DROPDOWN, "Integer",
                    false, null, null, keys);
            FieldStandIn.newField(key, TrackerConstants.ASSIGNED_TO_FIELD_NAME, FieldDisplayType.USER, "SfUser",
                    false, null, null, keys);
        } catch (NoMoreFlexFieldsAvailableException e) {
            throw new SfSystemException(e);
        }
        return Dos.copy(tracker);
    }

    public TrackerDO getTrackerData(TrackerKey trackerKey, UserSessionKey... keys) throws NoSuchObjectException {
        return Dos.get(trackerKey.getGuid(), TrackerDO.class);
    }

    public TrackerDO getTrackerData(TrackerKey trackerKey, boolean isStatus, UserSessionKey... keys)
            throws NoSuchObjectException {
        return getTrackerData(trackerKey, keys);
    }

    /**
     * Keeps title, description, icon, unit, auto-assignment and autosumming; the place stays, and
     * the unit when none is given.
     */
    public void setTrackerData(TrackerDO trackerDO, UserSessionKey... keys)
            throws VersionMismatchException, NoSuchObjectException {
        TrackerDO stored = Dos.get(trackerDO.getId().getGuid(), TrackerDO.class);
        if (trackerDO.getTrackerUnitId() != null) {
            Dos.get(trackerDO.getTrackerUnitId().getGuid(), TrackerUnitDO.class);
        } else {
            trackerDO.setTrackerUnitId(stored.getTrackerUnitId());
        }
        Folders.set(trackerDO, TrackerDO.class, keys);
    }

    /**
     * @return the project's trackers in display order
     * @throws RBACPermissionDeniedException if the caller may not view the project's trackers
     */
    public List<TrackerData> getTrackersForSoap(ProjectKey projectKey, UserSessionKey... keys)
            throws NoSuchObjectException, RBACPermissionDeniedException {
        ProjectDO project = Dos.get(projectKey.getGuid(), ProjectDO.class);
        if (!visible(project.getPath(), keys)) {
            throw new RBACPermissionDeniedException(TrackerType.CATEGORY_VIEW.VIEW);
        }
        List<TrackerData> trackers = new ArrayList<TrackerData>();
        for (String id : snapshot("trackers:" + projectKey.getGuid())) {
            TrackerDO tracker = STORE.get(id, TrackerDO.class);
            TrackerData data = new TrackerData();
            data.setId(id);
            data.setTitle(tracker.getTitle());
            data.setDescription(tracker.getDescription());
            data.setProjectId(projectKey.getGuid());
            data.setParentFolderId(guid(tracker.getParentFolderId()));
            data.setFolderPath(tracker.getPath());
            data.setIcon(tracker.getIcon());
            data.setTrackerUnitId(guid(tracker.getTrackerUnitId()));
            data.setAutosumForeignChildren(tracker.getAutosumForeignChildren());
            data.setDateCreated(tracker.getCreatedDate());
            data.setCreatedByUsername(tracker.getCreatedBy());
            data.setDateLastModified(tracker.getLastModifiedDate());
            data.setLastModifiedByUsername(tracker.getLastModifiedBy());
            data.setLastModifiedByFullName(fullName(tracker.getLastModifiedBy()));
            trackers.add(data);
        }
        return trackers;
    }

    /** Puts the given trackers first, in the given order, before the project's others. */
    public void setTrackerDisplayOrder(ProjectKey projectKey, TrackerKey[] trackerKeys, UserSessionKey... keys) {
        synchronized (STORE) {
            Set<String> order = STORE.set("trackers:" + projectKey.getGuid());
            List<String> rest = new ArrayList<String>(order);
            order.clear();
            for (TrackerKey trackerKey : trackerKeys) {
                if (rest.remove(trackerKey.getGuid())) {
                    order.add(trackerKey.getGuid());
                }
            }
            order.addAll(rest);
        }
    }

    /** @return the project's tracker units, in display order */
    public List<TrackerUnitDO> getUnitSystem(ProjectKey projectKey, UserSessionKey... keys)
            throws NoSuchObjectException {
        Dos.get(projectKey.getGuid(), ProjectDO.class);
        List<TrackerUnitDO> units = new ArrayList<TrackerUnitDO>();
        for (TrackerUnitDO unit : STORE.children(null, TrackerUnitDO.class)) {
            if (projectKey.equals(unit.getProjectId())) {
                units.add(Dos.copy(unit));
            }
        }
        Collections.sort(units, new Comparator<TrackerUnitDO>() {
            public int compare(TrackerUnitDO a, TrackerUnitDO b) {
                return a.getDisplayOrder() - b.getDisplayOrder();
            }
        });
        return units;
    }

    /** The SOAP layer passes the name twice (as name and title), then the description. */
    public TrackerDO cloneTracker(ProjectKey projectKey, TrackerKey srcKey, String name, String title,
            String description, UserSessionKey... keys) throws ObjectAlreadyExistsException, NoSuchObjectException {
        TrackerDO src = Dos.get(srcKey.getGuid(), TrackerDO.class);
        TrackerDO clone;
        try {
            clone = createTrackerFolder(projectKey, SfNameHandler.convertToValidSfName(name), title, description,
                    src.getIcon(), src.getProjectId().equals(projectKey) ? src.getTrackerUnitId() : null,
                    src.getAutosumForeignChildren(), keys);
        } catch (InvalidNameException e) {
            throw new SfSystemException(e);
        }
        for (FieldDO field : STORE.children(srcKey.getGuid(), FieldDO.class)) {
            FieldDO own = FieldStandIn.named(clone.getId().getGuid(), field.getName());
            if (own == null) {
                own = Dos.copy(field);
                own.setFolderId(clone.key());
                own.setFolderPath(clone.getPath());
                Dos.create(own, new FieldKey(STORE.newId(field.getType())), clone.getId().getGuid(), keys);
                FolderLayoutStandIn.newLayout(clone.key(), own.key(), own.getName(), own.getName(), "field");
            }
            own.setFieldValues(FieldStandIn.copies(field.getFieldValues()));
        }
        try {
            new FieldStandIn().copyWorkflowTransitions(srcKey, clone.key(), keys);
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
        return clone;
    }

    public TrackerDO cloneTrackerAcrossProject(ProjectKey projectKey, TrackerKey srcKey, String name, String title,
            String description, UserSessionKey... keys) throws ObjectAlreadyExistsException, NoSuchObjectException {
        return cloneTracker(projectKey, srcKey, name, title, description, keys);
    }

    // fields

    /**
     * A user-defined field; the SOAP layer passes no value hierarchy for a field without a parent.
     */
    public FieldDO addField(TrackerKey trackerKey, String name, FieldDisplayType type, int displaySize,
            int displayLines, boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String[] values,
            String[] defaults, String helpText, FieldValueHierarchyHelper hierarchy, String pattern,
            UserSessionKey... keys) throws NoMoreFlexFieldsAvailableException, ObjectAlreadyExistsException,
            InvalidFieldValueException, NoSuchObjectException {
        if (values != null && defaults != null) {
            for (String value : defaults) {
                if (value != null && !Arrays.asList(values).contains(value)) {
                    throw new InvalidFieldValueException(value);
                }
            }
        }
        FieldDO field = FieldStandIn.newField(trackerKey, name, type, FieldDisplayType.DATE.equals(type) ? "Date"
                : "String", true, values, defaults, keys);
        field.setDisplaySize(displaySize);
        field.setDisplayLines(displayLines);
        field.setIsRequired(isRequired);
        field.setIsDisabled(isDisabled);
        field.setIsHiddenOnCreate(isHiddenOnCreate);
        field.setHelpText(helpText);
        field.setPattern(pattern);
        return Dos.copy(field);
    }

    public FieldDO addDateField(TrackerKey trackerKey, String name, boolean isRequired, boolean isDisabled,
            boolean isHiddenOnCreate, String helpText, UserSessionKey... keys)
            throws NoMoreFlexFieldsAvailableException, ObjectAlreadyExistsException, InvalidFieldValueException,
            NoSuchObjectException {
        return addField(trackerKey, name, FieldDisplayType.DATE, -1, -1, isRequired, isDisabled, isHiddenOnCreate,
                null, null, helpText, null, null, keys);
    }

    public FieldDO addUserField(TrackerKey trackerKey, String name, int displayLines, boolean isRequired,
            boolean isDisabled, boolean isHiddenOnCreate, UserKey[] defaults, String userFilter, String helpText,
            UserSessionKey... keys) throws NoMoreFlexFieldsAvailableException, ObjectAlreadyExistsException,
            InvalidFieldValueException, NoSuchObjectException {
        FieldDO field = STORE.get(addField(trackerKey, name, FieldDisplayType.USER, -1, displayLines, isRequired,
                isDisabled, isHiddenOnCreate, null, null, helpText, null, null, keys).getId().getGuid(), FieldDO.class);
        field.setValueType("SfUser");
        field.setDefaultUserKeys(defaults);
        field.setUserFilter(userFilter);
        return Dos.copy(field);
    }

    /**
     * Keeps the field's settings; its folder and member name stay; a new value gets an id, a value
     * of status, category, group or customer in use by an artifact may not go.
     */
    public void setFieldData(FieldDO fieldDO, FieldValueHierarchyHelper hierarchy, UserSessionKey... keys)
            throws VersionMismatchException, NoSuchObjectException, ObjectAlreadyExistsException,
            FieldValueInUseException {
        FieldDO stored = Dos.get(fieldDO.getId().getGuid(), FieldDO.class);
        FieldDO named = FieldStandIn.named(stored.getFolderId().getGuid(), fieldDO.getName());
        if (named != null && !named.getId().equals(stored.getId())) {
            throw new ObjectAlreadyExistsException(fieldDO.getName());
        }
        fieldDO.setFolderId(stored.getFolderId());
        fieldDO.setFolderPath(stored.getFolderPath());
        fieldDO.setMemberName(stored.getMemberName());
        fieldDO.setValueType(stored.getValueType());
        if (fieldDO.getFieldValues() != null) {
            List<String> kept = new ArrayList<String>();
            for (int i = 0; i < fieldDO.getFieldValues().length; i++) {
                FieldValueDO value = fieldDO.getFieldValues()[i];
                if (value.getId() == null) {
                    value.setId(FieldStandIn.value(value.getValue(), value.getValueClass(), i, false).getId());
                }
                value.setDisplayOrder(i);
                kept.add(value.getValue());
            }
            for (FieldValueDO old : stored.getFieldValues() == null ? new FieldValueDO[0] : stored.getFieldValues()) {
                if (!kept.contains(old.getValue()) && !artifacts(stored.getFolderId().getGuid(), stored.getName(),
                        old.getValue()).isEmpty()) {
                    throw new FieldValueInUseException(old.getValue());
                }
            }
        }
        Dos.set(fieldDO, FieldDO.class, keys);
        for (FolderLayoutDO layout : STORE.children(stored.getFolderId().getGuid(), FolderLayoutDO.class)) {
            if (stored.key().equals(layout.getFieldId())) {
                layout.setFieldName(fieldDO.getName());
                layout.setFieldLabel(fieldDO.getName());
            }
        }
    }

    /** Removes a user-defined field and its layout entry; the default fields stay. */
    public void deleteField(FieldKey fieldKey, UserSessionKey... keys)
            throws NoSuchObjectException, CannotDeleteFieldException {
        FieldDO field = Dos.get(fieldKey.getGuid(), FieldDO.class);
        if (field.getMemberName() == null) {
            throw new CannotDeleteFieldException(field.getName());
        }
        for (FolderLayoutDO layout : STORE.children(field.getFolderId().getGuid(), FolderLayoutDO.class)) {
            if (fieldKey.equals(layout.getFieldId())) {
                STORE.remove(layout.getKey().getGuid());
            }
        }
        STORE.remove(fieldKey.getGuid());
    }

    // artifacts

    /** The SOAP layer's order: title, description, group, category, status, customer, priority... */
    public ArtifactDO createArtifact(TrackerKey trackerKey, PlanningFolderKey planningFolderKey, String title,
            String description, String group, String category, String status, String customer, int priority,
            int estimatedEffort, int remainingEffort, boolean autosumming, int points, String assignedTo,
            ReleaseKey releaseKey, ValueMap flexFields, StoredFileDO[] files, Set<String> tagIds,
            UserSessionKey... keys) throws InvalidUsernameException, NoSuchObjectException,
            InvalidFieldValueException, TransitionViolationException {
        return createArtifact(trackerKey, planningFolderKey, null, title, description, group, category, status,
                customer, priority, estimatedEffort, remainingEffort, autosumming, points, false, assignedTo,
                releaseKey, flexFields, files, tagIds, keys);
    }

    public ArtifactDO createArtifact(TrackerKey trackerKey, PlanningFolderKey planningFolderKey, TeamKey teamKey,
            String title, String description, String group, String category, String status, String customer,
            int priority, int estimatedEffort, int remainingEffort, boolean autosumming, int points,
            boolean autoSummingPoints, String assignedTo, ReleaseKey releaseKey, ValueMap flexFields,
            StoredFileDO[] files, Set<String> tagIds, UserSessionKey... keys)
            throws InvalidUsernameException, NoSuchObjectException, InvalidFieldValueException,
            TransitionViolationException {
        TrackerDO tracker = Dos.get(trackerKey.getGuid(), TrackerDO.class);
        ArtifactDO artifact = new ArtifactDO();
        artifact.setProjectId(tracker.getProjectId());
        artifact.setFolderId(trackerKey);
        artifact.setPlanningFolderId(planningFolderKey);
        artifact.setTeamId(teamKey);
        artifact.setTitle(title);
        artifact.setDescription(description);
        artifact.setGroup(group);
        artifact.setCategory(category);
        artifact.setStatus(status);
        artifact.setCustomer(customer);
        artifact.setPriority(priority);
        artifact.setEstimatedEffort(estimatedEffort);
        artifact.setRemainingEffort(remainingEffort);
        artifact.setAutosumming(autosumming);
        artifact.setPoints(points);
        artifact.setAutoSummingPoints(autoSummingPoints);
        artifact.setAssignedTo(assignedTo);
        artifact.setReleaseId(releaseKey);
        artifact.setFlexFields(flexFields);
        artifact.setTagIds(tagIds);
        check(artifact, null);
        ArtifactKey key = new ArtifactKey(STORE.newId(ArtifactType.getType()));
        artifact.setPath(new ItemPath(tracker.getPath(), key.getGuid()));
        Dos.create(artifact, key, trackerKey.getGuid(), keys);
        STORE.set("ranks").add(key.getGuid());
        return Dos.copy(artifact);
    }

    public ArtifactDO getArtifactData(ArtifactKey artifactKey, UserSessionKey... keys) throws NoSuchObjectException {
        return Dos.get(artifactKey.getGuid(), ArtifactDO.class);
    }

    /** As setArtifactDataWithAttachments, without a comment or files. */
    public void setArtifactData(ArtifactDO artifact, UserSessionKey... keys) throws VersionMismatchException,
            NoSuchObjectException, InvalidUsernameException, InvalidFieldValueException, TransitionViolationException {
        setArtifactDataWithAttachments(artifact, null, null, keys);
    }

    /** Keeps the changed artifact in its tracker; the comment and files are not kept here. */
    public void setArtifactDataWithAttachments(ArtifactDO artifact, String comment, StoredFileDO[] files,
            UserSessionKey... keys) throws VersionMismatchException, NoSuchObjectException,
            InvalidUsernameException, InvalidFieldValueException, TransitionViolationException {
        ArtifactDO stored = Dos.get(artifact.getId().getGuid(), ArtifactDO.class);
        artifact.setPath(stored.getPath());
        artifact.setProjectId(stored.getProjectId());
        artifact.setFolderId(stored.getFolderId());
        check(artifact, stored);
        Dos.set(artifact, ArtifactDO.class, keys);
    }

    /** Puts the artifact in the other tracker (its planning folder stays only within its project). */
    public ArtifactDO moveArtifact(ArtifactKey artifactKey, TrackerKey trackerKey, String newAssignee,
            UserSessionKey... keys) throws InvalidUsernameException, NoSuchObjectException {
        ArtifactDO before = Dos.get(artifactKey.getGuid(), ArtifactDO.class);
        ArtifactDO artifact = Dos.copy(before);
        TrackerDO tracker = Dos.get(trackerKey.getGuid(), TrackerDO.class);
        if (!tracker.getProjectId().equals(artifact.getProjectId())) {
            artifact.setPlanningFolderId(null);
            artifact.setTeamId(null);
        }
        artifact.setProjectId(tracker.getProjectId());
        artifact.setFolderId(trackerKey);
        artifact.setPath(new ItemPath(tracker.getPath(), artifactKey.getGuid()));
        if (newAssignee != null) {
            artifact.setAssignedTo(newAssignee);
        }
        try {
            check(artifact, before);
            Dos.set(artifact, ArtifactDO.class, keys);
        } catch (InvalidFieldValueException e) {
            throw new SfSystemException(e);
        } catch (TransitionViolationException e) {
            throw new SfSystemException(e);
        } catch (VersionMismatchException e) {
            throw new SfSystemException(e);
        }
        STORE.move(artifactKey.getGuid(), trackerKey.getGuid());
        return Dos.get(artifactKey.getGuid(), ArtifactDO.class);
    }

    /** Removes the artifact, its dependencies and its rank. */
    public void deleteArtifact(ArtifactKey artifactKey, UserSessionKey... keys) throws NoSuchObjectException {
        Dos.get(artifactKey.getGuid(), ArtifactDO.class);
        for (ArtifactDependencyRow row : STORE.children(null, ArtifactDependencyRow.class)) {
            if (row.getTargetId().equals(artifactKey)) {
                STORE.remove(depId(row.getOriginId().getGuid(), artifactKey.getGuid()));
            }
        }
        STORE.remove(artifactKey.getGuid());
    }

    /**
     * Checks the artifact's dropdown values against its tracker's fields (and, if the status
     * changes, against the status field's transitions), its assignee against the users, and its
     * planning folder against the store; sets the status class and, on closing, the close date.
     */
    private static void check(ArtifactDO artifact, ArtifactDO stored) throws InvalidFieldValueException,
            InvalidUsernameException, NoSuchObjectException, TransitionViolationException {
        String trackerId = artifact.getFolderId().getGuid();
        String[] values = { artifact.getStatus(), artifact.getCategory(), artifact.getGroup(), artifact.getCustomer() };
        for (int i = 0; i < DROPDOWNS.length; i++) {
            FieldDO field = FieldStandIn.named(trackerId, DROPDOWNS[i]);
            FieldValueDO value = field == null ? null : valueOf(field, values[i]);
            if (value == null && (i == 0 || values[i] != null && values[i].length() > 0)) {
                throw new InvalidFieldValueException(DROPDOWNS[i] + ": " + values[i]);
            }
            if (i == 0) {
                if (stored != null && !value.getValue().equals(stored.getStatus())) {
                    checkTransition(field, valueOf(field, stored.getStatus()), value.getValue());
                }
                boolean closed = TrackerConstants.METASTATUS_CLOSED.equals(value.getValueClass());
                artifact.setStatusClass(value.getValueClass());
                artifact.setCloseDate(!closed ? null : stored != null && stored.getCloseDate() != null
                        ? stored.getCloseDate() : new Date());
            }
        }
        String assignee = artifact.getAssignedTo();
        if (assignee != null && assignee.length() > 0 && !assignee.equals("nobody")) {
            Users.get(assignee);
        }
        if (artifact.getPlanningFolderId() != null) {
            Dos.get(artifact.getPlanningFolderId().getGuid(), PlanningFolderDO.class);
        }
    }

    private static FieldValueDO valueOf(FieldDO field, String name) {
        for (FieldValueDO value : field.getFieldValues() == null ? new FieldValueDO[0] : field.getFieldValues()) {
            if (value.getValue().equals(name)) {
                return value;
            }
        }
        return null;
    }

    /** A status field without transitions lets every change pass. */
    private static void checkTransition(FieldDO status, FieldValueDO from, String to)
            throws TransitionViolationException {
        List<TransitionData> transitions = FieldStandIn.transitions(status.getId().getGuid());
        for (TransitionData transition : transitions) {
            if (from != null && transition.getFromValue().equals(from.getId().getGuid())
                    && transition.getToValueName().equals(to)) {
                return;
            }
        }
        if (!transitions.isEmpty()) {
            throw new TransitionViolationException("No transition from " + (from == null ? null : from.getValue())
                    + " to " + to);
        }
    }

    /** @return the artifacts of the tracker whose property of the field's name has the value */
    private static List<ArtifactDO> artifacts(String trackerId, String fieldName, String value) {
        List<ArtifactDO> found = new ArrayList<ArtifactDO>();
        for (ArtifactDO artifact : STORE.children(trackerId, ArtifactDO.class)) {
            if (value.equals(Records.property(artifact, fieldName))) {
                found.add(artifact);
            }
        }
        return found;
    }

    // lists

    public ArtifactList listArtifacts(ProjectKey projectKey, Filter filter, boolean includeInactive, int maxResults,
            UserSessionKey... keys) {
        return rows(new ArtifactList(), ArtifactRow.class, inProject(projectKey, keys), filter, maxResults);
    }

    public ArtifactList listArtifacts(TrackerKey trackerKey, Filter filter, int maxResults, UserSessionKey... keys)
            throws NoSuchObjectException {
        Dos.get(trackerKey.getGuid(), TrackerDO.class);
        return rows(new ArtifactList(), ArtifactRow.class, STORE.children(trackerKey.getGuid(), ArtifactDO.class),
                filter, maxResults);
    }

    public ArtifactDetailList listArtifactsDetailed(ProjectKey projectKey, Filter filter, boolean includeInactive,
            Set columns, int maxRows, boolean descending, UserSessionKey... keys) {
        return rows(new ArtifactDetailList(), ArtifactDetailRow.class,
                inProject(projectKey, keys), filter, maxRows);
    }

    public ArtifactDetailList listArtifactsDetailed(ProjectKey projectKey, Filter filter, boolean includeInactive,
            Set columns, UserSessionKey... keys) {
        return listArtifactsDetailed(projectKey, filter, includeInactive, columns, -1, false, keys);
    }

    public ArtifactDetailList listArtifactsDetailed(TrackerKey trackerKey, Filter filter, Set columns, int maxRows,
            boolean showDetails, UserSessionKey... keys) throws NoSuchObjectException {
        Dos.get(trackerKey.getGuid(), TrackerDO.class);
        return rows(new ArtifactDetailList(), ArtifactDetailRow.class,
                STORE.children(trackerKey.getGuid(), ArtifactDO.class), filter, maxRows);
    }

    public ArtifactDetailArrangedList listArtifactsDetailedArranged(TrackerKey trackerKey, Filter filter,
            Set columns, UserSessionKey... keys) throws NoSuchObjectException {
        Dos.get(trackerKey.getGuid(), TrackerDO.class);
        return rows(new ArtifactDetailArrangedList(),
                ArtifactDetailArrangedRow.class,
                STORE.children(trackerKey.getGuid(), ArtifactDO.class), filter, -1);
    }

    /** @return the artifacts of the planning folder and the folders below it, in rank order */
    public ArtifactDetailList listArtifactsInPlanningFolder(PlanningFolderKey planningFolderKey, Set columns,
            Filter filter, boolean includeInactive, boolean descending, boolean showDetails,
            boolean processInBackground, UserSessionKey... keys) throws NoSuchObjectException {
        PlanningFolderDO folder = Dos.get(planningFolderKey.getGuid(), PlanningFolderDO.class);
        List<ArtifactDO> ranked = new ArrayList<ArtifactDO>();
        for (String id : snapshot("ranks")) {
            ArtifactDO artifact = STORE.get(id, ArtifactDO.class);
            if (artifact != null && in(artifact, folder)) {
                ranked.add(artifact);
            }
        }
        return rows(new ArtifactDetailList(), ArtifactDetailRow.class,
                ranked, filter, -1);
    }

    /** @return true if the artifact is in the planning folder or one below it */
    static boolean in(ArtifactDO artifact, PlanningFolderDO folder) {
        PlanningFolderDO own = artifact.getPlanningFolderId() == null ? null
                : STORE.get(artifact.getPlanningFolderId().getGuid(), PlanningFolderDO.class);
        return own != null && (own.getId().equals(folder.getId())
                || own.getPath().getPathString().startsWith(folder.getPath().getPathString() + "."));
    }

    /** @return the artifacts of the project (of all projects for none) that the caller may view */
    private static List<ArtifactDO> inProject(ProjectKey projectKey, UserSessionKey... keys) {
        List<ArtifactDO> found = new ArrayList<ArtifactDO>();
        for (ArtifactDO artifact : STORE.children(null, ArtifactDO.class)) {
            if ((projectKey == null || projectKey.equals(artifact.getProjectId()))
                    && visible(artifact.getPath().getProjectPath(), keys)) {
                found.add(artifact);
            }
        }
        return found;
    }

    /**
     * @return the list with a row of the type for each artifact the filter lets pass, up to max (no
     *         limit if max is not above 0)
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    static <L extends CustomDataList> L rows(L list, Class<? extends ArtifactRow> type, List<ArtifactDO> artifacts,
            Filter filter, int max) {
        for (ArtifactDO artifact : artifacts) {
            ArtifactRow row;
            try {
                row = type.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            row(row, artifact);
            if (Records.matches(filter, row) && (max <= 0 || list.size() < max)) {
                list.add(row);
            }
        }
        return list;
    }

    /** Fills the row's columns from the artifact, its project, tracker and planning folder. */
    private static void row(ArtifactRow row, ArtifactDO artifact) {
        ProjectDO project = STORE.get(artifact.getProjectId().getGuid(), ProjectDO.class);
        TrackerDO tracker = STORE.get(artifact.getFolderId().getGuid(), TrackerDO.class);
        PlanningFolderDO folder = artifact.getPlanningFolderId() == null ? null
                : STORE.get(artifact.getPlanningFolderId().getGuid(), PlanningFolderDO.class);
        row.setId(artifact.key());
        row.setPriority(artifact.getPriority());
        row.setProjectId(artifact.getProjectId());
        row.setProjectPathString(project.getPath().getPathString());
        row.setProjectTitle(project.getTitle());
        row.setFolderId(tracker.key());
        row.setFolderPathString(tracker.getPath().getPathString());
        row.setFolderTitle(tracker.getTitle());
        row.setPlanningFolderId(artifact.getPlanningFolderId());
        row.setPlanningFolderTitle(folder == null ? null : folder.getTitle());
        row.setTeamId(artifact.getTeamId());
        row.setTitle(artifact.getTitle());
        row.setName(artifact.getName());
        row.setDescription(artifact.getDescription());
        row.setArtifactGroup(artifact.getGroup());
        row.setStatus(artifact.getStatus());
        row.setStatusClass(artifact.getStatusClass());
        row.setCategory(artifact.getCategory());
        row.setCustomer(artifact.getCustomer());
        row.setSubmittedByUsername(artifact.getCreatedBy());
        row.setSubmittedByFullname(fullName(artifact.getCreatedBy()));
        row.setSubmittedDate(artifact.getCreatedDate());
        row.setCloseDate(artifact.getCloseDate());
        row.setAssignedToUsername(artifact.getAssignedTo());
        row.setAssignedToFullname(fullName(artifact.getAssignedTo()));
        row.setLastModifiedDate(artifact.getLastModifiedDate());
        row.setEstimatedEffort(artifact.getEstimatedEffort());
        row.setActualEffort(artifact.getActualEffort());
        row.setRemainingEffort(artifact.getRemainingEffort());
        row.setPoints(artifact.getPoints());
        row.setAutoSummingPoints(artifact.getAutoSummingPoints());
        row.setAutosumming(artifact.getAutosumming());
        row.setVersion(artifact.getVersion());
        if (row instanceof ArtifactDetailRow) {
            ArtifactDetailRow detail = (ArtifactDetailRow) row;
            List<ArtifactKey> children = new ArrayList<ArtifactKey>();
            for (ArtifactDependencyRow dependency : STORE.children(null, ArtifactDependencyRow.class)) {
                if (dependency.getTargetId().equals(artifact.getId())) {
                    detail.setDependencyParent(new ArtifactKey(dependency.getOriginId()));
                } else if (dependency.getOriginId().equals(artifact.getId())) {
                    children.add(new ArtifactKey(dependency.getTargetId()));
                }
            }
            detail.setDependencyChildren(children);
            detail.setTrackerIcon(tracker.getIcon());
            detail.setRank((snapshot("ranks").indexOf(artifact.getId().getGuid()) + 1)
                    * TrackerConstants.GAP_BETWEEN_RANKS);
        }
    }

    // dependencies

    /**
     * Makes the target a child of the origin, or changes the description of that dependency. An
     * artifact has one parent at most and is no parent of itself, nor of an artifact above it.
     */
    public void createOrEditDependency(ArtifactKey originKey, ArtifactKey targetKey, String description,
            UserSessionKey... keys) throws NoSuchObjectException, DependencyViolationException {
        ArtifactDO origin = Dos.get(originKey.getGuid(), ArtifactDO.class);
        ArtifactDO target = Dos.get(targetKey.getGuid(), ArtifactDO.class);
        ArtifactDO parent = getArtifactParent(targetKey);
        if (parent != null && !parent.getId().equals(originKey)) {
            throw new DependencyViolationException(originKey, targetKey, "The child has a parent already",
                    "parent");
        }
        for (ArtifactDO above = origin; above != null; above = getArtifactParent(above.key())) {
            if (above.getId().equals(targetKey)) {
                throw new DependencyViolationException(originKey, targetKey, "A dependency may not make a cycle",
                        "cycle");
            }
        }
        ArtifactDependencyRow row = new ArtifactDependencyRow();
        row.setOriginId(origin.key());
        row.setTargetId(target.key());
        row.setForwardDescription(description);
        STORE.put(depId(originKey.getGuid(), targetKey.getGuid()), originKey.getGuid(), row);
    }

    public void removeDependency(ArtifactKey originKey, ArtifactKey targetKey, UserSessionKey... keys)
            throws NoSuchRelationshipException, NoSuchObjectException {
        Dos.get(originKey.getGuid(), ArtifactDO.class);
        Dos.get(targetKey.getGuid(), ArtifactDO.class);
        if (STORE.remove(depId(originKey.getGuid(), targetKey.getGuid())) == null) {
            throw new NoSuchRelationshipException(ArtifactDependencyRelationship.getRelationship());
        }
    }

    /** @return the artifact's parent, or null */
    public ArtifactDO getArtifactParent(ArtifactKey artifactKey, UserSessionKey... keys) throws NoSuchObjectException {
        Dos.get(artifactKey.getGuid(), ArtifactDO.class);
        for (ArtifactDependencyRow row : STORE.children(null, ArtifactDependencyRow.class)) {
            if (row.getTargetId().equals(artifactKey)) {
                return Dos.get(row.getOriginId().getGuid(), ArtifactDO.class);
            }
        }
        return null;
    }

    public ArtifactDependencyList getChildDependencyList(ArtifactKey artifactKey, boolean includeDetails,
            boolean recursive, UserSessionKey... keys) throws NoSuchObjectException {
        return dependencies(artifactKey, true);
    }

    public ArtifactDependencyList getParentDependencyList(ArtifactKey artifactKey, boolean includeDetails,
            UserSessionKey... keys) throws NoSuchObjectException {
        return dependencies(artifactKey, false);
    }

    /** @return the dependencies with the artifact as origin (children) or as target (parent) */
    private static ArtifactDependencyList dependencies(ArtifactKey artifactKey, boolean children)
            throws NoSuchObjectException {
        Dos.get(artifactKey.getGuid(), ArtifactDO.class);
        ArtifactDependencyList list = new ArtifactDependencyList();
        for (ArtifactDependencyRow stored : STORE.children(null, ArtifactDependencyRow.class)) {
            if ((children ? stored.getOriginId() : stored.getTargetId()).equals(artifactKey)) {
                ArtifactDO origin = STORE.get(stored.getOriginId().getGuid(), ArtifactDO.class);
                ArtifactDO target = STORE.get(stored.getTargetId().getGuid(), ArtifactDO.class);
                TrackerDO tracker = STORE.get(target.getFolderId().getGuid(), TrackerDO.class);
                ArtifactDependencyRow row = new ArtifactDependencyRow();
                row.setOriginId(stored.getOriginId());
                row.setTargetId(stored.getTargetId());
                row.setForwardDescription(stored.getForwardDescription());
                row.setOriginTitle(origin.getTitle());
                row.setOriginStatus(origin.getStatus());
                row.setOriginStatusClass(origin.getStatusClass());
                row.setOriginProjectId(origin.getProjectId());
                row.setTargetTitle(target.getTitle());
                row.setTargetStatus(target.getStatus());
                row.setTargetStatusClass(target.getStatusClass());
                row.setTargetProjectId(target.getProjectId());
                row.setTargetFolderId(target.getFolderId());
                row.setTargetHasChildren(!STORE.children(target.getId().getGuid(), ArtifactDependencyRow.class)
                        .isEmpty());
                row.setHasViewPermission(true);
                row.setTrackerIcon(tracker.getIcon());
                row.setTrackerTitle(tracker.getTitle());
                row.setProjectId(target.getProjectId());
                list.add(row);
            }
        }
        return list;
    }

    private static String depId(String originId, String targetId) {
        return "dep:" + originId + ":" + targetId;
    }

    // ranks

    /**
     * Puts the artifact right after the one before it, else right before the one after it; all
     * must be in the planning folder (or one below it).
     */
    public void setArtifactRank(ArtifactKey artifactKey, ArtifactKey beforeKey, ArtifactKey afterKey,
            PlanningFolderKey planningFolderKey, UserSessionKey... keys)
            throws NoSuchObjectException, InvalidRankException {
        PlanningFolderDO folder = Dos.get(planningFolderKey.getGuid(), PlanningFolderDO.class);
        for (ArtifactKey key : new ArtifactKey[] { artifactKey, beforeKey, afterKey }) {
            if (key != null && !in(Dos.get(key.getGuid(), ArtifactDO.class), folder)) {
                throw new InvalidRankException(key.getGuid() + " is not in " + planningFolderKey.getGuid());
            }
        }
        synchronized (STORE) {
            Set<String> ranks = STORE.set("ranks");
            List<String> order = new ArrayList<String>(ranks);
            order.remove(artifactKey.getGuid());
            int at = beforeKey != null ? order.indexOf(beforeKey.getGuid()) + 1 : order.indexOf(afterKey.getGuid());
            order.add(at, artifactKey.getGuid());
            ranks.clear();
            ranks.addAll(order);
        }
    }

    // helpers

    /** @return whether the caller may view artifacts of the project */
    private static boolean visible(ProjectPath projectPath, UserSessionKey... keys) {
        try {
            return AccessControlStandIn.allowed(Dos.username(keys), projectPath, ArtifactType.CATEGORY_VIEW.VIEW);
        } catch (InvalidUsernameException e) {
            return false;
        }
    }

    private static List<String> snapshot(String setName) {
        synchronized (STORE) {
            return new ArrayList<String>(STORE.set(setName));
        }
    }

    private static String guid(SfKey key) {
        return key == null ? null : key.getGuid();
    }

    /** @return the full name of the user of the name, or null */
    static String fullName(String username) {
        UserDO user = username == null ? null : Users.find(username, false);
        return user == null ? null : user.getFullName();
    }
}
