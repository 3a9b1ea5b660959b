/*
 * Provides SOAP operations that move whole files between a client and temporary server file
 * storage. uploadFile copies the attached stream into a temp file, wraps its key in a FileObject
 * kept in the web-service session under the FileObject's own id, and returns that id. downloadFile
 * looks that id up again, resolves the item the FileObject points to, checks view permission,
 * fetches the file and updates release download counts or document statistics depending on the
 * item type. downloadFileDirect needs no session entry: it takes a container id and raw file id
 * and serves the file only if it is an attachment of an artifact or wiki page the caller may view.
 * Every operation first calls checkAndSaveSessionId, so the later getSessionKey and getSession
 * calls act for that caller.
 */
package com.galroto.ce.soap60.webservices.filestorage;

import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ce.soap60.webservices.cemain.WebServiceSession;
import com.galroto.ctf.frs.service.FrsService;
import com.galroto.ctf.statistics.service.StatisticsService;
import com.jalvinex.sf.common.filestorage.ClientSideFileStorageFactory;
import com.jalvinex.sf.common.filestorage.RawFileStorage;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.attachment.AttachmentList;
import com.jalvinex.sf.server.services.attachment.AttachmentRow;
import com.jalvinex.sf.server.services.docman.DocumentDO;
import com.jalvinex.sf.server.types.ArtifactType;
import com.jalvinex.sf.server.types.DocumentType;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FrsFileType;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.ItemKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ReleaseKey;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.WikiPageType;

import java.io.IOException;
import java.util.Iterator;

import javax.activation.DataHandler;

/**
 * The FileStorageApp provides services for uploading and downloading files.
 *
 *
 */
public class FileStorageAppSoap extends WebService implements IFileStorageAppSoap {


    // javadoc is inherited
    @Override
    public String uploadFile(String sessionId, DataHandler dataHandler)
        throws InvalidSessionFault, SystemFault {
        // Must run first, because getSessionKey and getSession below rely on the session id it
        // saves.
        checkAndSaveSessionId(sessionId);

        RawFileStorage rawFileStorage = ClientSideFileStorageFactory
                .getFileStorage(getSessionKey());

        GuidKey rawFileKey = null;
        try {
            // The whole attachment stream is copied into temporary storage, and the returned GUID
            // key is what a later download reads.
            rawFileKey = rawFileStorage.storeTempInputStream(dataHandler
                    .getInputStream());
        } catch (IOException e) {
            // The IOException is logged only when debug logging is on, and it always reaches the
            // client wrapped in a SystemFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IOException: ", e);
            }
            throw new SystemFault(e);
        }
        FileObject fileObject = new FileObject(rawFileKey, 2);

        WebServiceSession session = getSession();
        // The FileObject is stored under its own id, so the id returned here is the fileStorageId
        // that downloadFile and the SimpleFileStorageAppSoap methods later pass to getAttribute.
        session.setAttribute(fileObject.getId(), fileObject);
        return fileObject.getId();
    }

    // javadoc is inherited
    @Override
    public DataHandler downloadFile(String sessionId, String fileStorageId)
        throws InvalidSessionFault, PermissionDeniedFault, SystemFault {
        checkAndSaveSessionId(sessionId);

        WebServiceSession session = getSession();
        FileObject fileObject = (FileObject) session
                .getAttribute(fileStorageId);

        ItemPath itemPath = null;
        try {
            // An unknown object id is reported as a SystemFault, because this method does not
            // declare NoSuchObjectFault.
            itemPath = getItemPath(fileObject.getObjectId());
        } catch (NoSuchObjectFault e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectFault: ", e);
            }
            throw new SystemFault(e);
        }
        // Permission is checked with the operation that the FileObject itself names, before any
        // bytes are fetched.
        checkPermission(itemPath, fileObject.getViewOperation());
        // The handler is built here but returned only after the counter and lock steps below, so a
        // fault in those steps means the caller gets no file.
        DataHandler dataHandler = downloadFile(fileObject.getFileKey());

//      update counters
        ItemKey itemKey = getCoreService().getItemKey(itemPath, getSessionKey());
        
        // For a release file the count belongs to the containing release, so the item's folder
        // path is resolved to a folder key and cast to ReleaseKey.
        if (FrsFileType.getType().equals(itemKey.getObjectType())) {
            FrsService frs = ServiceUtil.getFrsService();
            FolderKey releaseKey = getCoreService().getFolderKey(itemPath.getFolderPath(), getSessionKey());
            frs.incrementDownloadCount((ReleaseKey)releaseKey, getSessionKey());  
        } 
        else if (DocumentType.getType().equals(itemKey.getObjectType())) {
            DocumentDO document = getDocMan().getDocumentData(itemPath, new UserSessionKey[] { getSessionKey() });
            // A download-restricted document locked by another user can be fetched only by a
            // superuser or, when force unlock is allowed, by someone holding FORCE_UNLOCK; anyone
            // else gets a PermissionDeniedFault.
            if (document.getLockedBy() != null && document.getDownloadRestricted()
                    && !document.getLockedBy().equals(getUserName()) && !isSuperUser()) {
                if (!document.getAllowForceUnlock()) {
                    throw new PermissionDeniedFault("You do not have permission to download a locked document.");
                }
                checkPermission(itemPath, DocumentType.CATEGORY_ADMIN.FORCE_UNLOCK);
            }
            StatisticsService stats = ServiceUtil.getStatisticsService();
            // Document downloads are counted against the item's project, not against the single
            // document.
            stats.countDocumentDownload(itemPath.getProjectPath(), getSessionKey());
        }

        return dataHandler;
    }
    
 // javadoc is inherited
    @Override
    public DataHandler downloadFileDirect(String sessionId, String containerId, String rawFileId)
        throws InvalidSessionFault, PermissionDeniedFault, SystemFault {
        checkAndSaveSessionId(sessionId);

        getSession();
        
        ItemPath itemPath = null;
        try {
            itemPath = getItemPath(containerId);
        } catch (NoSuchObjectFault e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectFault: ", e);
            }
            throw new SystemFault(e);
        }
        
        ItemKey itemKey = getCoreService().getItemKey(itemPath, getSessionKey());
        
        // Only artifacts and wiki pages are served this way; any other type fails before
        // attachments are listed.
        if (ArtifactType.getType().equals(itemKey.getObjectType())) {
            checkPermission(itemPath, ArtifactType.CATEGORY_VIEW.VIEW);
        }
        else if (WikiPageType.getType().equals(itemKey.getObjectType())) {
            checkPermission(itemPath, WikiPageType.CATEGORY_VIEW.VIEW);
        }
        else {
            throw new SystemFault("Unknown type for document passed: " + rawFileId  + " in folder: " + containerId );
        }

        AttachmentList attachments = getAttachment().listAttachments(itemKey, false, getSessionKey());
        
        boolean rawFileIdBelongsToItemId = false;
        // The raw file id must equal the GUID of one of this item's attachments, so permission on
        // one item cannot be used to fetch another item's file by id.
        for (Iterator iterator = attachments.iterator(); iterator.hasNext();) {
            AttachmentRow  attachmentRow = (AttachmentRow) iterator.next();
            if (attachmentRow.getRawFileId().getGuid().equals(rawFileId)) {
                rawFileIdBelongsToItemId = true;
                break;
            }
        }
        
        if (!rawFileIdBelongsToItemId) {
            throw new SystemFault("Raw file id : " + rawFileId + " doesn't belong to container:  " + containerId );
        }
        
        // The raw id string is wrapped in a GuidKey for the download overload that takes a file
        // key.
        DataHandler dataHandler = downloadFile(new GuidKey((rawFileId)));

        return dataHandler;
    }

    private static final Logger smLogger = Logger
            .getLogger(FileStorageAppSoap.class);
}
