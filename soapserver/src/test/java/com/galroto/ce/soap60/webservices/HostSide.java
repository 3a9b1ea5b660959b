package com.galroto.ce.soap60.webservices;

import com.galroto.stubs.backend.Store;
import com.jalvinex.sf.server.services.attachment.AttachmentDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.services.tracker.ArtifactDO;
import com.jalvinex.sf.server.types.ArtifactKey;
import com.jalvinex.sf.server.types.ArtifactType;
import com.jalvinex.sf.server.types.AttachmentKey;
import com.jalvinex.sf.server.types.AttachmentType;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.StoredFileKey;
import com.jalvinex.sf.server.types.StoredFileType;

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
}
