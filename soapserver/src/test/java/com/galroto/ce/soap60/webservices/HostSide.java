package com.galroto.ce.soap60.webservices;

import com.galroto.stubs.backend.Store;
import com.jalvinex.sf.server.services.attachment.AttachmentDO;
import com.jalvinex.sf.server.services.auditing.AuditChangeStatus;
import com.jalvinex.sf.server.services.auditing.AuditHistoryRow;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.comment.CommentRow;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.services.tracker.ArtifactDO;
import com.jalvinex.sf.server.services.tracker.TrackerUnitDO;
import com.jalvinex.sf.server.types.ArtifactKey;
import com.jalvinex.sf.server.types.ArtifactType;
import com.jalvinex.sf.server.types.AttachmentKey;
import com.jalvinex.sf.server.types.AttachmentType;
import com.jalvinex.sf.server.types.CommentKey;
import com.jalvinex.sf.server.types.CommentType;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.StoredFileKey;
import com.jalvinex.sf.server.types.StoredFileType;
import com.jalvinex.sf.server.types.TrackerUnitKey;
import com.jalvinex.sf.server.types.TrackerUnitType;
import com.jalvinex.sf.server.types.TransactionKey;

import java.util.Date;

/**
 * Test-only: what the backend's host side holds that no SOAP class of the test makes.
 */
public final class HostSide {

    private HostSide() {
    }

    /** @return the id of a new artifact, as the tracker's host side keeps it, in a tracker of the project */
    public static String artifact(String projectId, String creator) {
        String id = Store.STORE.newId(ArtifactType.getType());
        ArtifactDO artifact = new ArtifactDO();
        artifact.setId(new ArtifactKey(id));
        artifact.setProjectId(new ProjectKey(projectId));
        artifact.setPath(new ItemPath(new FolderPath(Store.STORE.get(projectId, ProjectDO.class).getPath(),
                "tracker.bugs"), id));
        artifact.setTitle("Crash on start");
        artifact.setCreatedBy(creator);
        artifact.setVersion(1);
        Store.STORE.put(id, projectId, artifact);
        return id;
    }

    /** @return the id of a new tracker unit of the project (no SOAP operation makes units; the host has them) */
    public static String unit(String projectId, String name, int displayOrder) {
        TrackerUnitDO unit = new TrackerUnitDO();
        unit.setId(new TrackerUnitKey(Store.STORE.newId(TrackerUnitType.getType())));
        unit.setName(name);
        unit.setProjectId(new ProjectKey(projectId));
        unit.setDisplayOrder(displayOrder);
        return Store.STORE.put(unit.getId().getGuid(), projectId, unit).getId().getGuid();
    }

    /** @return the id of a new attachment of the item, as the host side keeps it, with its stored file (no raw file) */
    public static String attachment(String itemId, String fileName) {
        String id = Store.STORE.newId(AttachmentType.getType());
        StoredFileDO file = new StoredFileDO();
        file.setId(new StoredFileKey(Store.STORE.newId(StoredFileType.getType())));
        file.setFileName(fileName);
        AttachmentDO attachment = new AttachmentDO();
        attachment.setId(new AttachmentKey(id));
        attachment.setStoredFileId(file.getId());
        attachment.setObjectId(Store.STORE.get(itemId, ObjectDO.class).getId());
        attachment.setFileName(fileName);
        attachment.setMimeType("text/plain");
        Store.STORE.put(id, itemId, attachment);
        Store.STORE.put(file.getId().getGuid(), id, file);
        return id;
    }

    /** Keeps a comment on the object, as the host side records an edit's comment. */
    public static void comment(String objectId, String content, String creator) {
        CommentRow row = new CommentRow();
        row.setId(new CommentKey(Store.STORE.newId(CommentType.getType())));
        row.setObjectId(Store.STORE.get(objectId, ObjectDO.class).getId());
        row.setTransactionId(new TransactionKey(Store.STORE.newId("transaction")));
        row.setCreatedBy(creator);
        row.setDateCreated(new Date());
        row.setDescription(content);
        Store.STORE.put(row.getId().getGuid(), objectId, row);
    }

    /** Keeps a change of the object's property, as the host side records an edit's changes. */
    public static void change(String objectId, String property, String oldValue, String newValue,
            AuditChangeStatus status, String creator) {
        AuditHistoryRow row = new AuditHistoryRow();
        row.setObjectId(Store.STORE.get(objectId, ObjectDO.class).getId());
        row.setTransactionId(new TransactionKey(Store.STORE.newId("transaction")));
        row.setOperation("Update");
        row.setPropertyName(property);
        row.setPropertyType(String.valueOf(AuditingPropertyType.STRING));
        row.setOldValue(oldValue);
        row.setNewValue(newValue);
        row.setCreatedBy(creator);
        row.setDateCreated(new Date());
        row.setChangeStatus(status.getValue());
        Store.STORE.put(Store.STORE.newId("audit"), objectId, row);
    }
}
