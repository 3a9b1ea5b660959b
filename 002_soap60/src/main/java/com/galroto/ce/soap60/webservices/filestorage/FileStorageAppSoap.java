/*
 * Exposes SOAP operations that move whole files into and out of raw file storage. uploadFile
 * copies a stream into a temporary file, registers a FileObject already marked FILE_UPLOADED with
 * the file storage service under the caller's user token, and returns that object's id.
 * downloadFile resolves such an id back to a FileObject, checks the view permission on the object
 * it points at, streams the file, and then records a download for release files or documents.
 * downloadFileDirect bypasses the registry: it checks view rights on an artifact or wiki page and
 * confirms the raw file is one of its attachments before streaming it.
 */
package com.galroto.ce.soap60.webservices.filestorage;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.jalvinex.sf.common.logger.Logger;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.dataobject.attachment.AttachmentData;
import com.galroto.ctf.frs.service.FrsService;
import com.galroto.ctf.statistics.service.StatisticsService;
import com.jalvinex.sf.common.configuration.SfConfiguration;
import com.jalvinex.sf.common.filestorage.RawFileStorage;
import com.jalvinex.sf.server.services.ServiceUtil;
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
import com.jalvinex.sf.server.types.UserTokenKey;
import com.jalvinex.sf.server.types.WikiPageType;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.activation.DataHandler;

/**
 * File storage services for uploading and downloading attachments.
 */
public class FileStorageAppSoap extends WebService implements IFileStorageAppSoap {
    /**
     * Every catch block below logs only when debug logging is enabled, but it always rethrows the
     * failure as a SOAP fault.
     */
    private final static Logger smLogger = Logger.getLogger(FileStorageAppSoap.class);

    /**
     * Upload a file
     * 
     * @param sessionId
     *            the user's session ID
     * @param file
     *            data handler
     * @return id of uploaded file
     * @throws InvalidSessionFault
     *             if supplied session ID is invalid
     * @throws SystemFault
     *             if a system error occurs
     */
    public String uploadFile(String sessionId, DataHandler file) throws InvalidSessionFault,
            SystemFault {
        // The username resolved here keys both the registry entry and the user token used to store
        // it.
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        RawFileStorage fileStorage = new RawFileStorage(new File(SfConfiguration
                .getConfiguration().getFileStorageLocation()));
        GuidKey fileKey;
        try {
            // The whole input stream becomes one temporary file in a single call, so this path has
            // no chunked FILE_IN_UPLOAD phase.
            fileKey = fileStorage.storeTempInputStream(file.getInputStream());
        } catch (IOException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IOException: ", e);
            }
            // On an I/O failure nothing is registered and the client receives a SystemFault.
            throw new SystemFault(e);
        }
        // The status is set straight to FILE_UPLOADED because the data is complete; objectId and
        // the view operation stay unset here.
        FileObject fileObject = new FileObject(fileKey, FileObject.FILE_UPLOADED);
        getFileStorageService().putFileObject(loggedInUser, fileObject.getId(), fileObject,
                new UserSessionKey[] { UserTokenKey.getUserTokenKey(loggedInUser) });
        // Clients pass this registry id, not the storage key, back to later calls.
        return fileObject.getId();
    }

    /**
     * Downloads binary file
     * 
     * @param sessionId
     *            the user's session ID
     * @param fileStorageId
     *            the file ID
     * @return data handler
     * @throws IllegalArgumentFault
     *             if invalid arguments are supplied
     * @throws InvalidSessionFault
     *             if supplied session ID is invalid
     * @throws PermissionDeniedFault
     *             if permission is denied
     * @throws SystemFault
     *             if a system error occurs
     */
    public DataHandler downloadFile(String sessionId, String fileStorageId) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault, IllegalArgumentFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        // The lookup uses the same user token key as registration; a null result, such as for an
        // unknown id, is reported as an IllegalArgumentFault on fileStorageId.
        FileObject fileObject = (FileObject) getFileStorageService().getFileObject(loggedInUser,
                fileStorageId, new UserSessionKey[] { UserTokenKey.getUserTokenKey(loggedInUser) });
        if (fileObject == null)
            throw new IllegalArgumentFault("fileStorageId");
        ItemPath itemPath = null;
        try {
            // The FileObject must name an existing object; a NoSuchObjectFault becomes a
            // SystemFault rather than an argument fault.
            itemPath = getItemPath(fileObject.getObjectId(), loggedInUser);
        } catch (NoSuchObjectFault e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectFault: ", e);
            }
            throw new SystemFault(e);
        }
        // Permission is checked with the operation stored on the FileObject before any bytes are
        // fetched.
        checkPermission(itemPath, fileObject.getViewOperation(), loggedInUser);
        // The data handler is built here, but the document lock check below still runs before it
        // is returned, and a PermissionDeniedFault there means it is never handed out.
        DataHandler dataHandler = downloadFile(fileObject.getFileKey(), loggedInUser);
        // now increment the download count on specific items
        ItemKey itemid = getCoreService().getItemKey(itemPath,
                new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        // For release files, the download count is incremented on the containing folder, which is
        // cast to ReleaseKey. A PermissionDeniedException from that count is swallowed, so the
        // download still succeeds.
        if (FrsFileType.getType().equals(itemid.getObjectType())) {
            // get the frs service
            FrsService frs = ServiceUtil.getFrsService();
            FolderKey releaseKey = getCoreService().getFolderKey(itemPath.getFolderPath(),
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            try {
                frs.incrementDownloadCount((ReleaseKey) releaseKey,
                        new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            } catch (PermissionDeniedException ex) {
                // ignored...
            }
        } else if (DocumentType.getType().equals(itemid.getObjectType())) {
            // get the document object
            try {
                DocumentDO docObj = getDocMan().getDocumentData(itemPath,
                        new UserSessionKey[] { createUserSessionKey(loggedInUser) });
                // A document locked by someone else with downloads restricted blocks
                // non-superusers. If force unlock is allowed, FORCE_UNLOCK permission lets the
                // caller through; otherwise the download is refused. Example: user A holds the
                // lock, the document is restricted, and user B is not a superuser with force
                // unlock disallowed, so B gets a PermissionDeniedFault.
                if (docObj.getLockedBy() != null && docObj.getDownloadRestricted()
                        && !docObj.getLockedBy().equals(loggedInUser) && !isSuperUser(loggedInUser)) {
                    if (docObj.getAllowForceUnlock()) {
                        // permissions are enough?
                        checkPermission(itemPath, DocumentType.CATEGORY_ADMIN.FORCE_UNLOCK,
                                loggedInUser);
                    } else {
                        throw new PermissionDeniedFault(
                                "You do not have permission to download a locked document.");
                    }
                }

            } catch (PermissionDeniedException pde) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("PermissionDeniedException: ", pde);
                }
                // just throw this back
                throw new PermissionDeniedFault(pde);
            }

            StatisticsService statisticService = ServiceUtil.getStatisticsService();
            // Document downloads are counted against the item's project, and only after the lock
            // check has passed.
            statisticService.countDocumentDownload(itemPath.getProjectPath(),
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });

        }
        return dataHandler;
    }

    /**
     * Downloads binary file
     * 
     * @param sessionId
     *            the user's session ID
     * @param containerId
     *            the ID of the artifact or wiki page to which the file is
     *            attached
     * @param rawFileId
     *            the raw file ID (available in an attachment's data object)
     * @return data handler
     * @throws InvalidSessionFault
     *             if supplied session ID is invalid
     * @throws PermissionDeniedFault
     *             if permission is denied
     * @throws SystemFault
     *             if a system error occurs
     */
    public DataHandler downloadFileDirect(String sessionId, String containerId, String rawFileId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        ItemPath itemPath = null;
        try {
            // containerId names the artifact or wiki page holding the attachment; if it is
            // unknown, the NoSuchObjectFault is turned into a SystemFault.
            itemPath = getItemPath(containerId, loggedInUser);
        } catch (NoSuchObjectFault e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectFault: ", e);
            }
            throw new SystemFault(e);
        }

        ItemKey itemKey = getCoreService().getItemKey(itemPath,
                new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        // Only artifacts and wiki pages are accepted, and each needs its own VIEW permission. Any
        // other object type is rejected before attachments are listed.
        if (ArtifactType.getType().equals(itemKey.getObjectType())) {
            checkPermission(itemPath, ArtifactType.CATEGORY_VIEW.VIEW, loggedInUser);
        } else if (WikiPageType.getType().equals(itemKey.getObjectType())) {
            checkPermission(itemPath, WikiPageType.CATEGORY_VIEW.VIEW, loggedInUser);
        } else {
            throw new SystemFault("Unknown type for document passed: " + rawFileId
                    + " in folder: " + containerId);
        }

        List<AttachmentData> attachments = getAttachment().listAttachments(itemKey, false,
                new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        boolean rawFileIdBelongsToItemId = false;
        Iterator<AttachmentData> attachmentIterator = attachments.iterator();
        while (attachmentIterator.hasNext()) {
            AttachmentData attachmentRow = attachmentIterator.next();
            // The scan stops at the first attachment whose raw file id equals the requested one
            // exactly; if the container has no attachments, the flag stays false and the call
            // fails below.
            if (attachmentRow.getRawFileId().equals(rawFileId)) {
                rawFileIdBelongsToItemId = true;
                break;
            }

        }
        // This membership test keeps VIEW rights on one container from reaching a raw file
        // attached to a different item.
        if (!rawFileIdBelongsToItemId) {
            throw new SystemFault("Raw file id : " + rawFileId
                    + " doesn't belong to container:  " + containerId);
        }

        // The raw file id serves directly as the storage key, with no FileObject registry entry
        // involved.
        DataHandler dataHandler = downloadFile(new GuidKey(rawFileId), loggedInUser);

        return dataHandler;
    }
}
