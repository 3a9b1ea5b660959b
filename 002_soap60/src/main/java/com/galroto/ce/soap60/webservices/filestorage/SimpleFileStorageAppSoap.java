package com.galroto.ce.soap60.webservices.filestorage;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.jalvinex.sf.common.logger.Logger;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.jalvinex.sf.common.configuration.SfConfiguration;
import com.jalvinex.sf.common.filestorage.RawFileStorage;
import com.jalvinex.sf.server.services.docman.DocumentDO;
import com.jalvinex.sf.server.types.DocumentType;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.ItemKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.UserTokenKey;

import java.io.File;
import java.io.IOException;

/**
 * File storage services for uploading and downloading attachments.
 */
public class SimpleFileStorageAppSoap extends WebService implements ISimpleFileStorageAppSoap {
    private final static Logger smLogger = Logger.getLogger(SimpleFileStorageAppSoap.class);

    /**
     * Start uploading a file
     * 
     * @param sessionId
     *            the user's session ID
     * @return id of file
     * @throws InvalidSessionFault
     *             if supplied session ID is invalid
     * @throws SystemFault
     *             if a system error occurs
     */
    public String startFileUpload(String sessionId) throws InvalidSessionFault, SystemFault {
        // Begins a chunked upload: an empty temp file plus a FileObject in FILE_IN_UPLOAD. The
        // client then calls write any number of times and finishes with endFileUpload.
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        RawFileStorage fileStorage = new RawFileStorage(new File(SfConfiguration
                .getConfiguration().getFileStorageLocation()));
        GuidKey fileKey;
        try {
            // If creation fails, no FileObject is registered and no id is returned.
            fileKey = fileStorage.createTempFile();
        } catch (IOException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IOException: ", e);
            }
            throw new SystemFault(e);
        }
        FileObject fileObject = new FileObject(fileKey, FileObject.FILE_IN_UPLOAD);
        // Registered under the user's token key, so write, endFileUpload, getSize and read only
        // find it for the same user.
        getFileStorageService().putFileObject(loggedInUser, fileObject.getId(), fileObject,
                new UserSessionKey[] { UserTokenKey.getUserTokenKey(loggedInUser) });
        return fileObject.getId();
    }

    /**
     * Appends another portion of a file during upload.
     * 
     * @param sessionId
     *            the user's session ID
     * @param fileStorageId
     *            the file ID
     * @param data
     *            the additional file content
     * @throws InvalidSessionFault
     *             if supplied session ID is invalid
     * @throws SystemFault
     *             if a system error occurs
     * @throws IllegalArgumentFault
     *             if invalid arguments are supplied
     */
    public void write(String sessionId, String fileStorageId, byte[] data)
            throws InvalidSessionFault, SystemFault, IllegalArgumentFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        // Another user's id, or an unknown one, comes back null and is reported as
        // IllegalArgumentFault.
        FileObject fileObject = (FileObject) getFileStorageService().getFileObject(loggedInUser,
                fileStorageId, new UserSessionKey[] { UserTokenKey.getUserTokenKey(loggedInUser) });
        if (fileObject == null)
            throw new IllegalArgumentFault("fileStorageId");
        try {
            // Appends data to the end of the temp file; the call carries no offset, so the order
            // of write calls is the order of the content. After endFileUpload, appendData throws
            // and the caller gets SystemFault.
            fileObject.appendData(loggedInUser, data);
        } catch (IOException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IOException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Ends a file upload
     * 
     * @param sessionId
     *            the user's session ID
     * @param fileStorageId
     *            the file ID
     * @throws InvalidSessionFault
     *             if supplied session ID is invalid
     * @throws SystemFault
     *             if a system error occurs
     * @throws IllegalArgumentFault
     *             if invalid arguments are supplied
     */
    public void endFileUpload(String sessionId, String fileStorageId) throws InvalidSessionFault,
            SystemFault, IllegalArgumentFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        FileObject fileObject = (FileObject) getFileStorageService().getFileObject(loggedInUser,
                fileStorageId, new UserSessionKey[] { UserTokenKey.getUserTokenKey(loggedInUser) });
        if (fileObject == null)
            throw new IllegalArgumentFault("fileStorageId");
        try {
            // Moves the file to FILE_UPLOADED. Calling it twice fails with SystemFault because the
            // status is no longer FILE_IN_UPLOAD.
            fileObject.endUpload();
        } catch (IOException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IOException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Returns the file size
     * 
     * @param sessionId
     *            the user's session ID
     * @param fileStorageId
     *            the file ID
     * @return file size
     * @throws IllegalArgumentFault
     *             if invalid arguments are supplied
     * @throws InvalidSessionFault
     *             if supplied session ID is invalid
     * @throws SystemFault
     *             if a system error occurs
     */
    public long getSize(String sessionId, String fileStorageId) throws InvalidSessionFault,
            SystemFault, IllegalArgumentFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        FileObject fileObject = (FileObject) getFileStorageService().getFileObject(loggedInUser,
                fileStorageId, new UserSessionKey[] { UserTokenKey.getUserTokenKey(loggedInUser) });
        if (fileObject == null)
            throw new IllegalArgumentFault("fileStorageId");
        try {
			// Only FILE_IN_STORAGE files have a size here; a file just finished via endFileUpload
			// is still FILE_UPLOADED and is rejected.
			return fileObject.getSize(loggedInUser);
        } catch (IOException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IOException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Read in a portion of a file
     * 
     * @param sessionId
     *            the user's session ID
     * @param fileStorageId
     *            the file ID
     * @param offset
     *            the index of the first byte of the file to be read
     * @param length
     *            the number of bytes to be read
     * @return file content
     * @throws IllegalArgumentFault
     *             if invalid arguments are supplied
     * @throws InvalidSessionFault
     *             if supplied session ID is invalid
     * @throws PermissionDeniedFault
     *             if permission is denied
     * @throws SystemFault
     *             if a system error occurs
     */
    public byte[] read(String sessionId, String fileStorageId, int offset, int length)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, IllegalArgumentFault {
        // The int offset is widened to long, so this form reaches offsets up to 2147483647 only.
        // read2 takes a long for larger files. A negative int stays negative after widening.
        return read2(sessionId, fileStorageId, (long) offset, length);
    }

    /**
     * Read in a portion of a file
     *
     * @param sessionId
     *            the user's session ID
     * @param fileStorageId
     *            the file ID
     * @param offset
     *            the index of the first byte of the file to be read
     * @param length
     *            the number of bytes to be read
     * @return file content
     * @throws IllegalArgumentFault
     *             if invalid arguments are supplied
     * @throws InvalidSessionFault
     *             if supplied session ID is invalid
     * @throws PermissionDeniedFault
     *             if permission is denied
     * @throws SystemFault
     *             if a system error occurs
     */
    public byte[] read2(String sessionId, String fileStorageId, long offset, int length)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            IllegalArgumentFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        FileObject fileObject = (FileObject) getFileStorageService().getFileObject(loggedInUser,
                fileStorageId, new UserSessionKey[] { UserTokenKey.getUserTokenKey(loggedInUser) });
        if (fileObject == null)
            throw new IllegalArgumentFault("fileStorageId");
        ItemPath itemPath = null;
        try {
            // The FileObject's object id locates the item whose permissions govern the read. A
            // missing item becomes SystemFault.
            itemPath = getItemPath(fileObject.getObjectId(), loggedInUser);
        } catch (NoSuchObjectFault e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectFault: ", e);
            }
            throw new SystemFault(e);
        }
        // The permission checked is the view operation stored with the FileObject, and it is
        // checked before the lock rule and before any bytes are read.
        checkPermission(itemPath, fileObject.getViewOperation(), loggedInUser);
        // check for document lock type
        // get the resource for the item
        ItemKey itemKey = getCoreService().getItemKey(itemPath,
                new UserSessionKey[] { createUserSessionKey(loggedInUser) });

        try {
            // The lock rule applies only to documents; other item types go straight to the read.
            if (DocumentType.getType().equals(itemKey.getObjectType())) {
                DocumentDO docObj = getDocMan().getDocumentData(itemPath,
                        new UserSessionKey[] { createUserSessionKey(loggedInUser) });
                // Blocks only when the document is locked by another user, downloads are
                // restricted, and the caller is not a super user. If force unlock is allowed,
                // FORCE_UNLOCK permission lets the read proceed; otherwise it is refused.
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
            }
        } catch (PermissionDeniedException pde) {
            // Converted to the SOAP fault type this method declares.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedException: ", pde);
            }
            // just throw this back
            throw new PermissionDeniedFault(pde);
        }
        try {
            // readData rejects anything not FILE_IN_STORAGE. offset and length are passed to
            // storage unchanged.
            return fileObject.readData(loggedInUser, offset, length);
        } catch (IOException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IOException: ", e);
            }
            throw new SystemFault(e);
        }
    }
}
