// Stand-in for the backend's host side: AttachmentService, the attachments of items.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.dataobject.attachment.AttachmentData;
import com.jalvinex.sf.common.configuration.SfConfiguration;
import com.jalvinex.sf.server.services.attachment.AttachmentDO;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.types.AttachmentKey;
import com.jalvinex.sf.server.types.DiscussionApplication;
import com.jalvinex.sf.server.types.DocManApplication;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.Path;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.List;

/**
 * An attachment is an AttachmentDO in the store, under its id and below the object it belongs to.
 */
public class AttachmentStandIn extends StandIn {

    public List<AttachmentData> listAttachments(ObjectKey objectKey, boolean includeDeleted,
            UserSessionKey... usersessionkey) {
        List<AttachmentData> list = new ArrayList<AttachmentData>();
        for (AttachmentDO attachment : STORE.children(objectKey.getGuid(), AttachmentDO.class)) {
            if (includeDeleted || !attachment.getDeleted()) {
                AttachmentData data = new AttachmentData();
                data.setId(attachment.getId().getGuid());
                data.setFileName(attachment.getFileName());
                data.setMimeType(attachment.getMimeType());
                data.setFileSize(attachment.getFileSize());
                data.setRawFileId(attachment.getRawFileId() == null ? null : attachment.getRawFileId().getGuid());
                list.add(data);
            }
        }
        return list;
    }

    public AttachmentDO getAttachmentData(Path path, AttachmentKey attachmentKey, UserSessionKey... usersessionkey)
            throws NoSuchObjectException {
        AttachmentDO attachment = STORE.get(attachmentKey.getGuid(), AttachmentDO.class);
        if (attachment == null) {
            throw new NoSuchObjectException(attachmentKey.getGuid());
        }
        return attachment;
    }

    public void deleteAttachment(AttachmentKey attachmentKey, UserSessionKey... usersessionkey) {
        STORE.remove(attachmentKey.getGuid());
    }

    /** @return true if a file is larger than the application's limit in MB (documents, discussions) */
    public boolean checkAttachSizeRule(StoredFileDO[] storedFiles, String applicationName,
            UserSessionKey... usersessionkey) {
        double limit = DocManApplication.getName().equals(applicationName)
                ? SfConfiguration.getConfiguration().getDocumentMaxFileUploadSize()
                : DiscussionApplication.getName().equals(applicationName)
                        ? SfConfiguration.getConfiguration().getDiscussionMaxAttachmentSize() : 0;
        for (StoredFileDO file : storedFiles) {
            if (limit > 0 && file.getFileSize() > limit * 1024 * 1024) {
                return true;
            }
        }
        return false;
    }
}
