// Stand-in for the backend's host side: PlanningFolderService, planning folders and their summaries.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.common.server.types.EnumPlanningFolderType;
import com.galroto.ctf.dataobject.planning.PlanningFolderSummaryData;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.field.FieldDO;
import com.jalvinex.sf.server.services.field.FieldDisplayType;
import com.jalvinex.sf.server.services.field.FieldValueDO;
import com.jalvinex.sf.server.services.field.InvalidFieldValueException;
import com.jalvinex.sf.server.services.planning.PlanningConstants;
import com.jalvinex.sf.server.services.planning.PlanningFolderDO;
import com.jalvinex.sf.server.services.planning.PlanningFolderList;
import com.jalvinex.sf.server.services.planning.PlanningFolderRow;
import com.jalvinex.sf.server.services.tracker.ArtifactDO;
import com.jalvinex.sf.server.services.tracker.PlanningFolderRuleViolationException;
import com.jalvinex.sf.server.services.tracker.TrackerConstants;
import com.jalvinex.sf.server.services.tracker.TrackerUnitDO;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.PlanningApplication;
import com.jalvinex.sf.server.types.PlanningFolderKey;
import com.jalvinex.sf.server.types.PlanningFolderType;
import com.jalvinex.sf.server.types.ReleaseKey;
import com.jalvinex.sf.server.types.SfNameHandler;
import com.jalvinex.sf.server.types.TrackerUnitKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * A planning folder is kept below its parent (the project's planning folder, or another planning
 * folder), its path below the parent's; the set "planningOrder:" + parent id holds the parent's
 * folders in display order. A folder's status is a value of the planning folder's field "Status"
 * (its class comes with it). An artifact is in a folder when its planning folder is the folder or
 * one below it.
 */
public class PlanningFolderStandIn extends StandIn {

    /**
     * The SOAP layer passes the folder's name, made from its title, before the title. With no unit
     * given, the folder takes its parent folder's, at the top the project's first.
     */
    public PlanningFolderDO createPlanningFolder(FolderPath parentPath, EnumPlanningFolderType type, String name,
            String title, String description, Date startDate, Date endDate, String status, int capacity,
            int pointsCapacity, ReleaseKey releaseKey, TrackerUnitKey unit, String burndownViewMode,
            UserSessionKey... keys) throws ObjectAlreadyExistsException, InvalidNameException {
        FolderDO parent = folder(parentPath, FolderDO.class);
        if (name == null || !SfNameHandler.validate(name)) {
            throw new InvalidNameException(name);
        }
        FolderPath path = new FolderPath(parentPath, name);
        if (CoreStandIn.find(path, FolderDO.class) != null) {
            throw new ObjectAlreadyExistsException(path.getPathString());
        }
        PlanningFolderDO folder = new PlanningFolderDO();
        folder.setProjectId(parent.getProjectId());
        folder.setParentFolderId((FolderKey) parent.getId());
        folder.setPath(path);
        folder.setPlanningFolderType(
                com.jalvinex.sf.common.util.EnumPlanningFolderType.getInstance(type.getName()));
        folder.setTitle(title);
        folder.setDescription(description);
        folder.setStartDate(startDate);
        folder.setEndDate(endDate);
        folder.setCapacity(capacity);
        folder.setPointsCapacity(pointsCapacity);
        folder.setReleaseId(releaseKey);
        if (unit == null && parent instanceof PlanningFolderDO) {
            unit = ((PlanningFolderDO) parent).getTrackerUnitId();
        } else if (unit == null) {
            try {
                List<TrackerUnitDO> units = new TrackerStandIn().getUnitSystem(parent.getProjectId(), keys);
                unit = units.isEmpty() ? null : (TrackerUnitKey) units.get(0).getId();
            } catch (NoSuchObjectException e) {
                throw new SfSystemException(e);
            }
        }
        folder.setTrackerUnitId(unit);
        folder.setBurndownViewMode(burndownViewMode);
        folder.setStatus(status);
        try {
            status(folder);
        } catch (InvalidFieldValueException e) {
            throw new SfSystemException(e);
        }
        PlanningFolderKey key = new PlanningFolderKey(STORE.newId(PlanningFolderType.getType()));
        Dos.create(folder, key, parent.getId().getGuid(), keys);
        STORE.set("planningOrder:" + parent.getId().getGuid()).add(key.getGuid());
        return Dos.copy(folder);
    }

    public PlanningFolderDO getPlanningFolderData(FolderPath path, UserSessionKey... keys) {
        return Dos.copy(folder(path, PlanningFolderDO.class));
    }

    public PlanningFolderDO getPlanningFolderData(PlanningFolderKey key, UserSessionKey... keys)
            throws NoSuchObjectException {
        return Dos.get(key.getGuid(), PlanningFolderDO.class);
    }

    /** Keeps the folder's settings; its place stays, and its unit when none is given. */
    public void setPlanningFolderData(PlanningFolderDO folder, UserSessionKey... keys)
            throws VersionMismatchException, NoSuchObjectException, InvalidFieldValueException {
        PlanningFolderDO stored = Dos.get(folder.getId().getGuid(), PlanningFolderDO.class);
        folder.setPath(stored.getPath());
        folder.setProjectId(stored.getProjectId());
        folder.setParentFolderId(stored.getParentFolderId());
        if (folder.getPlanningFolderType() == null) {
            folder.setPlanningFolderType(stored.getPlanningFolderType());
        }
        if (folder.getTrackerUnitId() == null) {
            folder.setTrackerUnitId(stored.getTrackerUnitId());
        }
        status(folder);
        Dos.set(folder, PlanningFolderDO.class, keys);
    }

    /** @return the folders below the parent (and, if recursive, below those), each before its own, in display order */
    public PlanningFolderList getPlanningFolderList(FolderPath parentPath, Filter filter, boolean recursive,
            UserSessionKey... keys) {
        PlanningFolderList list = new PlanningFolderList();
        below(folder(parentPath, FolderDO.class).getId().getGuid(), recursive, list);
        return list;
    }

    /** The release's columns are not filled here: includeRelease changes nothing. */
    public PlanningFolderList getPlanningFolderList(FolderPath parentPath, Filter filter, boolean recursive,
            boolean includeRelease, boolean includeTeams, UserSessionKey... keys) {
        return getPlanningFolderList(parentPath, filter, recursive, keys);
    }

    /** Puts the given folders of the parent first, in the given order, before its others. */
    public void setPlanningFolderDisplayOrder(FolderPath parentPath, PlanningFolderKey[] folderKeys,
            UserSessionKey... keys) {
        String parentId = folder(parentPath, FolderDO.class).getId().getGuid();
        synchronized (STORE) {
            Set<String> order = STORE.set("planningOrder:" + parentId);
            List<String> rest = new ArrayList<String>(order);
            order.clear();
            for (PlanningFolderKey key : folderKeys) {
                if (rest.remove(key.getGuid())) {
                    order.add(key.getGuid());
                }
            }
            order.addAll(rest);
        }
    }

    /**
     * Puts the folder, with the folders below it, below the destination: a folder of the same
     * project, not the folder itself nor one below it, without a folder of the same name.
     */
    public void movePlanningFolder(FolderPath path, FolderPath destPath, UserSessionKey... keys)
            throws PlanningFolderRuleViolationException {
        PlanningFolderDO folder = folder(path, PlanningFolderDO.class);
        FolderDO dest = folder(destPath, FolderDO.class);
        String name = path.getFolderPathString().substring(path.getFolderPathString().lastIndexOf('.') + 1);
        FolderPath newPath = new FolderPath(destPath, name);
        if (!dest.getProjectId().equals(folder.getProjectId()) || destPath.equals(path)
                || destPath.getFolderPathString().startsWith(path.getFolderPathString() + ".")
                || CoreStandIn.find(newPath, FolderDO.class) != null) {
            throw new PlanningFolderRuleViolationException("Cannot move " + path + " below " + destPath);
        }
        String oldPrefix = path.getFolderPathString();
        for (PlanningFolderDO each : STORE.children(null, PlanningFolderDO.class)) {
            String eachPath = each.getPath().getFolderPathString();
            if (each.getProjectId().equals(folder.getProjectId())
                    && (eachPath.equals(oldPrefix) || eachPath.startsWith(oldPrefix + "."))) {
                each.setPath(new FolderPath(path.getProjectPath(), newPath.getFolderPathString()
                        + eachPath.substring(oldPrefix.length())));
            }
        }
        String id = folder.getId().getGuid();
        STORE.set("planningOrder:" + STORE.parentOf(id)).remove(id);
        PlanningFolderDO stored = STORE.get(id, PlanningFolderDO.class);
        stored.setParentFolderId((FolderKey) dest.getId());
        Records.changed(stored, keys);
        STORE.move(id, dest.getId().getGuid());
        STORE.set("planningOrder:" + dest.getId().getGuid()).add(id);
    }

    /**
     * Removes the folder and those below it; their artifacts go to the folder's parent planning
     * folder (none at the top).
     */
    public void deletePlanningFolder(FolderPath path, UserSessionKey... keys) throws NoSuchObjectException {
        PlanningFolderDO folder = Stored.byPath(path, PlanningFolderDO.class);
        PlanningFolderDO parent = STORE.get(STORE.parentOf(folder.getId().getGuid()), PlanningFolderDO.class);
        for (ArtifactDO artifact : STORE.children(null, ArtifactDO.class)) {
            if (TrackerStandIn.in(artifact, folder)) {
                artifact.setPlanningFolderId(parent == null ? null : parent.key());
                Records.changed(artifact, keys);
            }
        }
        STORE.remove(folder.getId().getGuid());
    }

    /** Counts the folder's artifacts, open and closed, and sums their efforts and points, by priority. */
    public PlanningFolderSummaryData getPlanningFolderSummaryPriorityBasedCounts(PlanningFolderKey key,
            UserSessionKey... keys) {
        PlanningFolderDO folder = STORE.get(key.getGuid(), PlanningFolderDO.class);
        if (folder == null) {
            throw new SfSystemException(new NoSuchObjectException(key.getGuid()));
        }
        PlanningFolderSummaryData summary = new PlanningFolderSummaryData();
        for (ArtifactDO artifact : STORE.children(null, ArtifactDO.class)) {
            if (TrackerStandIn.in(artifact, folder)) {
                boolean open = !TrackerConstants.METASTATUS_CLOSED.equals(artifact.getStatusClass());
                int priority = artifact.getPriority();
                if (open) {
                    add(summary, "openPriority" + priority, 1);
                }
                add(summary, "estimatedPriority" + priority, artifact.getEstimatedEffort());
                add(summary, "actualPriority" + priority, artifact.getActualEffort());
                add(summary, "remainingPriority" + priority, artifact.getRemainingEffort());
                add(summary, "storyPointsPriority" + priority, artifact.getPoints());
                add(summary, "estimatedEffortSummary", artifact.getEstimatedEffort());
                add(summary, "actualEffortSummary", artifact.getActualEffort());
                add(summary, "remainingEffortSummary", artifact.getRemainingEffort());
                add(summary, open ? "totalOpen" : "totalClosed", 1);
                add(summary, open ? "openPoints" : "closedPoints", artifact.getPoints());
            }
        }
        return summary;
    }

    /** Keeps the planning folder's field (its status values); its folder stays. */
    public void setFieldData(FieldDO field, UserSessionKey... keys)
            throws VersionMismatchException, NoSuchObjectException {
        FieldDO stored = Dos.get(field.getId().getGuid(), FieldDO.class);
        field.setFolderId(stored.getFolderId());
        field.setFolderPath(stored.getFolderPath());
        for (int i = 0; field.getFieldValues() != null && i < field.getFieldValues().length; i++) {
            if (field.getFieldValues()[i].getId() == null) {
                FieldValueDO value = field.getFieldValues()[i];
                value.setId(FieldStandIn.value(value.getValue(), value.getValueClass(), i, false).getId());
            }
        }
        Dos.set(field, FieldDO.class, keys);
    }

    /** Makes the project's planning folder field "Status" with its default values. */
    static void statusField(FolderKey planningKey, UserSessionKey... keys) {
        try {
            FieldDO status = FieldStandIn.newField(planningKey, "Status",
                    FieldDisplayType.DROPDOWN, "String", false,
                    PlanningConstants.PLANNING_FOLDER_DEFAULT_STATUSES, null, keys);
            for (FieldValueDO value : status.getFieldValues()) {
                value.setValueClass(value.getValue().equals(PlanningConstants.PLANNING_FOLDER_STATUS_CLOSED)
                        ? PlanningConstants.PLANNING_FOLDER_STATUS_HIDDEN
                        : PlanningConstants.PLANNING_FOLDER_STATUS_VISIBLE);
            }
        } catch (Exception e) {
            throw new SfSystemException(e);
        }
    }

    /** Sets the folder's status class from its project's status values; an empty status has none. */
    private static void status(PlanningFolderDO folder) throws InvalidFieldValueException {
        if (folder.getStatus() == null || folder.getStatus().length() == 0) {
            folder.setStatusClass(null);
            return;
        }
        FolderDO planning = CoreStandIn.find(PlanningApplication.getApplicationFolder(
                folder.getPath().getProjectPath()), FolderDO.class);
        FieldDO field = FieldStandIn.named(planning.getId().getGuid(), "Status");
        for (FieldValueDO value : field.getFieldValues()) {
            if (value.getValue().equals(folder.getStatus())) {
                folder.setStatusClass(value.getValueClass());
                return;
            }
        }
        throw new InvalidFieldValueException("Status: " + folder.getStatus());
    }

    /** @return the stored folder of the type at the path */
    private static <T extends FolderDO> T folder(FolderPath path, Class<T> type) {
        return Stored.found(path, type);
    }

    private static void below(String parentId, boolean recursive, PlanningFolderList list) {
        List<String> ids;
        synchronized (STORE) {
            ids = new ArrayList<String>(STORE.set("planningOrder:" + parentId));
        }
        for (String id : ids) {
            list.add(row(STORE.get(id, PlanningFolderDO.class)));
            if (recursive) {
                below(id, true, list);
            }
        }
    }

    private static PlanningFolderRow row(PlanningFolderDO folder) {
        ProjectDO project = STORE.get(folder.getProjectId().getGuid(), ProjectDO.class);
        PlanningFolderRow row = Folders.row(new PlanningFolderRow(), folder);
        row.setProjectTitle(project.getTitle());
        row.setStartDate(folder.getStartDate());
        row.setEndDate(folder.getEndDate());
        row.setStatus(folder.getStatus());
        row.setStatusClass(folder.getStatusClass());
        row.setCapacity(folder.getCapacity());
        row.setPointsCapacity(folder.getPointsCapacity());
        row.setReleaseId(folder.getReleaseId());
        row.setTrackerUnitId(folder.getTrackerUnitId());
        row.setBurndownViewMode(folder.getBurndownViewMode());
        row.setPlanningFolderTypeName(folder.getPlanningFolderType() == null ? null
                : folder.getPlanningFolderType().getValue());
        return row;
    }

    /** Adds n to the summary's int property of the name. */
    private static void add(PlanningFolderSummaryData summary, String property, int n) {
        String name = Character.toUpperCase(property.charAt(0)) + property.substring(1);
        try {
            Method getter = PlanningFolderSummaryData.class.getMethod("get" + name);
            PlanningFolderSummaryData.class.getMethod("set" + name, int.class).invoke(summary,
                    (Integer) getter.invoke(summary) + n);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
