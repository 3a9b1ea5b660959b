/*
 * Supports chunked upload and random-access reads of files through a FileObject held in the
 * web-service session. A client calls startFileUpload to create an empty temp file and receive an
 * id for it, calls write to pass byte chunks, and then calls endFileUpload; getSize reports the
 * stored size. read and read2 return a slice of the file that a session FileObject references,
 * after checking view permission and, for documents, lock restrictions. Every method starts with
 * checkAndSaveSessionId and resolves fileStorageId through getSession; an id that is not found
 * raises IllegalArgumentFault.
 */
package com.galroto.ce.soap60.webservices.filestorage;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ce.soap60.webservices.cemain.WebServiceSession;
import com.jalvinex.sf.common.filestorage.ClientSideFileStorageFactory;
import com.jalvinex.sf.common.filestorage.RawFileStorage;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.services.docman.DocumentDO;
import com.jalvinex.sf.server.types.DocumentType;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.ItemKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.io.IOException;

/**
 * The SimpleFileStorageApp provides services for uploading and downloading files.
 *
 * 
 */
public class SimpleFileStorageAppSoap extends WebService implements ISimpleFileStorageAppSoap {
    private static final Logger smLogger = 
        Logger.getLogger(SimpleFileStorageAppSoap.class);
    
    // javadoc is inherited
    @Override
    public String startFileUpload(String sessionId) throws InvalidSessionFault, SystemFault {
        // This must come first, because getSessionKey and getSession depend on the session id that
        // it saves.
        checkAndSaveSessionId(sessionId);

        RawFileStorage rawFileStorage = ClientSideFileStorageFactory.getFileStorage(getSessionKey());

        GuidKey fileKey = null;
		try {
			// Creates an empty temp file to be filled by later write calls, whereas
			// FileStorageAppSoap.uploadFile stores a complete stream in a single step.
			fileKey = rawFileStorage.createTempFile();
		} catch (IOException e) {
			if (smLogger.isDebugEnabled()) {
                smLogger.error("IOException: ", e);
            }
			throw new SystemFault(e);
		}
        
        WebServiceSession session = getSession();
        FileObject fileObject = new FileObject(fileKey, 1);
        // The FileObject's own id becomes the fileStorageId that write, endFileUpload, getSize and
        // read expect.
        session.setAttribute(fileObject.getId(), fileObject);
        return fileObject.getId();
    }

    // javadoc is inherited
    @Override
    public void write(String sessionId, String fileStorageId, byte[] data) throws InvalidSessionFault, SystemFault, IllegalArgumentFault {
        checkAndSaveSessionId(sessionId);

        WebServiceSession session = getSession();
        FileObject fileObject = (FileObject) session.getAttribute(fileStorageId);
        // An id not found in the session is treated as a bad argument rather than a system error.
        if (fileObject == null) {
            throw new IllegalArgumentFault("fileStorageId");
        }
        
        try {
            // The chunk and the session are both passed to the FileObject, which does the storage
            // work; an I/O failure surfaces as a SystemFault.
            fileObject.appendData(session, data);
        } catch (IOException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IOException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    // javadoc is inherited
    @Override
    public void endFileUpload(String sessionId, String fileStorageId) throws InvalidSessionFault, SystemFault, 
    IllegalArgumentFault {
        checkAndSaveSessionId(sessionId);

        WebServiceSession session = getSession();
        FileObject fileObject = (FileObject) session.getAttribute(fileStorageId);
        if (fileObject == null) {
            throw new IllegalArgumentFault("fileStorageId");
        }
        
        try {
            // Completing the upload is delegated to the FileObject, with the same
            // IOException-to-SystemFault handling as write.
            fileObject.endUpload(session);
        } catch (IOException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IOException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    // javadoc is inherited
    @Override
    public long getSize(String sessionId, String fileStorageId) throws InvalidSessionFault, SystemFault, 
    IllegalArgumentFault {
        checkAndSaveSessionId(sessionId);

        WebServiceSession session = getSession();
        FileObject fileObject = (FileObject) session.getAttribute(fileStorageId);
        if (fileObject == null) {
            throw new IllegalArgumentFault("fileStorageId");
        }
        
        try {
            // The size comes from the FileObject using the session, not from a value cached in
            // this class.
            return fileObject.getSize(session);
        } catch (IOException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IOException: ", e);
            }
            throw new SystemFault(e);
        }
    }
    
    @Override
    public byte[] read(String sessionId, String fileStorageId, int offset,
            int length) throws InvalidSessionFault, PermissionDeniedFault,
            SystemFault, IllegalArgumentFault {
        // The int offset is widened to long and the call is delegated, so both read methods share
        // every check; for example, offset 1024 becomes 1024L.
        return read2(sessionId, fileStorageId, offset, length);
    }

    @Override
    public byte[] read2(String sessionId, String fileStorageId, long offset,
            int length) throws InvalidSessionFault, PermissionDeniedFault,
            SystemFault, IllegalArgumentFault {
        
        checkAndSaveSessionId(sessionId);


        WebServiceSession session = getSession();
        FileObject fileObject = (FileObject) session
                .getAttribute(fileStorageId);
        if (fileObject == null) {
            throw new IllegalArgumentFault("fileStorageId");
        }

        ItemPath itemPath = null;
        try {
            // An object id that cannot be resolved becomes a SystemFault, because read2 does not
            // declare NoSuchObjectFault.
            itemPath = getItemPath(fileObject.getObjectId());
        } catch (NoSuchObjectFault e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectFault: ", e);
            }
            throw new SystemFault(e);
        }
        // View permission uses the operation stored in the FileObject and is checked before the
        // item type is examined.
        checkPermission(itemPath, fileObject.getViewOperation());

        // check if the id belongs to an Item or something else
        ItemKey itemKey = getCoreService().getItemKey(itemPath,
                getSessionKey());

        // Only documents get the lock check; other item types go straight to reading.
        if (DocumentType.getType().equals(itemKey.getObjectType())) {
            DocumentDO document = getDocMan().getDocumentData(itemPath,
                    new UserSessionKey[] { getSessionKey() });
            // Example: a document is download-restricted and locked by another user, and the
            // caller is not a superuser. If force unlock is allowed, the caller needs
            // FORCE_UNLOCK; otherwise the read is refused.
            if (document.getLockedBy() != null
                    && document.getDownloadRestricted()
                    && !document.getLockedBy().equals(getUserName())
                    && !isSuperUser()) {
                if (document.getAllowForceUnlock()) {
                    checkPermission(itemPath,
                            DocumentType.CATEGORY_ADMIN.FORCE_UNLOCK);
                } else {
                    throw new PermissionDeniedFault(
                            "You do not have permission to download a locked document.");
                }
            }

        }

        try {
            // The long offset is passed through unchanged, so positions past Integer.MAX_VALUE can
            // be reached only through read2.
            return fileObject.readData(session, offset, length);
        } catch (IOException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IOException: ", e);
            }
            throw new SystemFault(e);
        }
    }
};
