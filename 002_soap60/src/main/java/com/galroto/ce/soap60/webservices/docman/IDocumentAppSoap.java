package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.types.SoapFieldValues;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;

import java.rmi.RemoteException;
import java.util.Date;

/**
 * Remote contract for the document manager. Most operations come in families, such as
 * createDocument, createDocument2 and createDocument3. The numbered variants take or return the
 * Document2 and Document3 types: Document2 adds version and lock information, and Document3 adds
 * custom field values. All parameters are positional, and several adjacent ones share a type
 * (String, boolean, int). Swapping two of them still compiles and sends the wrong value, so keep
 * argument order exactly as declared. For example, addTextField takes fieldOrder before length,
 * and the create methods take lockDocument, restrictDownload and enableForceUnlock in that order.
 * Files are never sent through this interface. The file must already be uploaded through the file
 * storage service, and only its returned id is passed here as fileId.
 */
public interface IDocumentAppSoap
{
    /**
     * Gets a list of document folders for a given project.
     *
     * @param sessionId
     *      the session identifier
     *
     * @param projectId
     *     The unique project ID that will be used to obtain the list of folders
     *     for this project. Can be obtained with a call to
     *     {@link #getDocumentFolderData(String, String) getDocumentFolderData}.
     *
     * @param includeSubfolders
     *     If true, subfolders will be included.
     *
     * @return  the list of folders.
     *
     * @throws InvalidSessionFault
     * @throws InvalidProjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     */
    public DocumentFolderSoapList getDocumentFolderList(
        String sessionId, String projectId, boolean includeSubfolders)
        throws RemoteException     ;

    /**
     * Modifies the properties of a document folder.
     *
     * @param sid
     *      the session identifier
     * @param dataObject
     *      the folder's new data
     *
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws InvalidProjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     */
    public void setDocumentFolderData(
        String sid, DocumentFolderSoapDO dataObject) throws RemoteException     ;

    /**
     * Gets a document folder object for a given folder.
     *
     * @param sessionId
     *      the session identifier
     * @param folderId
     *      unique Id of the folder
     *
     * @return       the folder object
     *
     * @throws InvalidSessionFault is thrown when the session identifier is invalid
     * @throws NoSuchObjectFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     */
    public DocumentFolderSoapDO getDocumentFolderData(String sessionId, String folderId)
        throws RemoteException     ;

    /**
     * Gets a list of documents assigned to the logged in user.
     *
     * @param sessionId
     *      the session identifier
     * @param projectId
     * 		unique Id of the project
     *
     * @return the list of assigned documents
     *
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     */
    public DocumentReviewSoapList getAssignedDocumentReviewList(String sessionId,
        String projectId)  throws RemoteException    ;

    /**
     * Gets the review list for a document.
     *
     * @param sessionId
     *      the session identifier
     * @param documentId
     *      unique Id of the document
     * @param filter
     *      list of filters that are used to select documents.
     *      If null, no sorting is applied.
     *
     * @return the list of reviews
     *
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws InvalidProjectFault
     * @throws IllegalArgumentFault is thrown when the argument is illegal.
     */
    public DocumentReviewSoapList getDocumentReviewList(
        String sessionId, String documentId, SoapFilter[] filter)
        throws RemoteException    ;

    /**
     * Creates a new review.
     *
     * @param sessionId
     *      the session identifier
     * @param documentId
     *      unique Id of the document
     * @param documentVersion
     *      document version
     * @param title
     *      review title
     * @param description
     *      review description
     * @param dueDate
     *      review due date
     * @param reviewerIds
     *      array of reviewer user ids
     * @param reviewerGroupIds
     *      array of reviewer group ids
     * @param sendNotice
     *      If true, users are notified
     *
     * @return       The new review object.
     *
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws InvalidDataFault is thrown when the data is invalid.
     */
    public DocumentReviewSoapDO createReview(
        String sid, String documentId, int documentVersion, String title, String description, Date dueDate,
        String[] reviewerIds, String[] reviewerGroupIds, boolean sendNotice)
        throws RemoteException ;

    /**
     * Gets a list of documents.  Does not include documents
     * from subfolders.
     *
     * @param sessionId
     *      the session identifier
     * @param folderId
     *      unique Id for the folder containing the documents.
     * @param filter
     *      list of filters used to select documents
     *
     * @return       the list of documents.
     *
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws InvalidProjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws IllegalArgumentFault is thrown when the argument is illegal.
     */
    public DocumentSoapList getDocumentList(
        String sessionId, String folderId, SoapFilter[] filter)
        throws RemoteException    ;

    /**
     * Gets a list of documents with version information.
     * Does not include documents from subfolders.
     *
     * @param sessionId
     *      the session identifier
     * @param folderId
     *      The unique folder ID that will be used to obtain the list of documents
     * @param filter
     *      list of filters used to select documents
     *
     * @return       the list of documents and versions.
     *
     * @throws InvalidSessionFault is thrown when the session identifier is invalid
     * @throws NoSuchObjectFault is thrown when the object used in the operation does not exist.
     * @throws InvalidProjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws IllegalArgumentFault is thrown when the argument is illegal.
     */
    public Document2SoapList getDocumentList2(
        String sessionId, String folderId, SoapFilter[] filter)
        throws RemoteException    ;

    /**
     * Gets a list of documents with version information and custom fields.
     * Does not include documents from subfolders.
     *
     * @param sessionId
     *      the session identifier
     * @param folderId
     *      The unique folder ID that will be used to obtain the list of documents
     * @param filter
     *      list of filters used to select documents
     *
     * @return       the list of documents and versions.
     *
     * @throws InvalidSessionFault is thrown when the session identifier is invalid
     * @throws NoSuchObjectFault is thrown when the object used in the operation does not exist.
     * @throws InvalidProjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws IllegalArgumentFault is thrown when the argument is illegal.
     */
    public Document3SoapList getDocumentList3(
        String sessionId, String folderId, SoapFilter[] filter)
        throws RemoteException    ;

    /**
     * Gets a list of documents based on a search search text.
     * Can also include subfolders in generated list.
     *
     * @param sessionId
     *      the session identifier
     * @param projectId
     *      unique Id for the project containing the documents.
     * @param searchText
     *      the search text
     * @param includeSubfolders
     *      Indicates if subfolders should be included in the search.
     * @param searchDeletedDocuments
     *      If true, deleted documents are included in the list.
     *
     * @return       the lis of documents.
     *
     * @throws InvalidSessionFault is thrown when the session identifier is invalid
     * @throws NoSuchObjectFault is thrown when the object used in the operation does not exist.
     * @throws InvalidProjectFault is thrown when the project is invalid.
     * @throws PermissionDeniedFault is thrown when there is no permission.
     * @throws SystemFault is thrown when the system failed to perform the operation.
     * @throws IllegalArgumentFault is thrown when the argument is illegal.
     */
    public DocumentSoapList findDocuments(
        String sessionId, String projectId, String searchText,
        boolean includeSubfolders, boolean searchDeletedDocuments)
        throws RemoteException    ;

    /**
     * Gets a list of documents and version information based on a search
     * search text.  Can also include subfolders in generated list.
     *
     *
     * @param sessionId
     *      the session identifier
     * @param projectId
     *      unique Id for the project containing the documents.
     * @param searchText
     *      the search text
     * @param includeSubfolders
     *      Indicates if subfolders should be included in the search.
     * @param searchDeletedDocuments
     *      If true, deleted documents are included in the list.
     *
     * @return       the list of documents.
     *
     * @throws InvalidSessionFault is thrown when the session identifier is invalid
     * @throws NoSuchObjectFault is thrown when the object used in the operation does not exist.
     * @throws InvalidProjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws IllegalArgumentFault is thrown when the argument is illegal.
     */
    public Document2SoapList findDocuments2(
        String sessionId, String projectId, String searchText,
        boolean includeSubfolders, boolean searchDeletedDocuments)
        throws RemoteException    ;

    /**
     * Gets a list of documents, version information, and custom fields based on a search
     * search text.  Can also include subfolders in generated list.
     *
     *
     * @param sessionId
     *      the session identifier
     * @param projectId
     *      unique Id for the project containing the documents.
     * @param searchText
     *      the search text
     * @param includeSubfolders
     *      Indicates if subfolders should be included in the search.
     * @param searchDeletedDocuments
     *      If true, deleted documents are included in the list.
     *
     * @return       the list of documents.
     *
     * @throws InvalidSessionFault is thrown when the session identifier is invalid
     * @throws NoSuchObjectFault is thrown when the object used in the operation does not exist.
     * @throws InvalidProjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws IllegalArgumentFault is thrown when the argument is illegal.
     */
    public Document3SoapList findDocuments3(
        String sessionId, String projectId, String searchText,
        boolean includeSubfolders, boolean searchDeletedDocuments)
        throws RemoteException    ;

    /**
     * Creates a folder in a project.
     *
     * @param sessionId
     *      the session identifier
     * @param parentFolderId
     *      unique Id of the parent folder, or project root.
     * @param title
     *      folder title
     * @param description
     *      folder description
     *
     * @return       the new folder object.
     *
     * @throws InvalidSessionFault is thrown when the session identifier is invalid
     * @throws NoSuchObjectFault is thrown when the object used in the operation does not exist.
     * @throws InvalidDataFault is thrown when the data is invalid.
     * @throws InvalidProjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws IllegalArgumentFault is thrown when the argument is illegal.
     */
    public DocumentFolderSoapDO createDocumentFolder(
        String sessionId, String parentFolderId, String title,
        String description) throws RemoteException;

    /**
     * Moves a document folder into a different parent folder.
     * @param sessionId         Session ID.
     * @param folderId          Unique ID of the folder
     * @param newFolderId       Unique ID of the new parent folder.
     *
     * @return Attributes of the folder.
     *
     * @throws InvalidSessionFault is thrown when the session identifier is invalid
     * @throws InvalidProjectFault
     * @throws AlreadyExistsFault
     * @throws PermissionDeniedFault
     * @throws NoSuchObjectFault
     * @throws SystemFault
     * @throws IllegalArgumentFault is thrown when the argument is illegal.
     */
    public DocumentFolderSoapDO moveDocumentFolder(String sessionId, String folderId,
        String newFolderId) throws RemoteException     ;

    /**
     * Removes a document folder.
     *
     * @param sessionId
     *      Session ID.
     * @param folderId
     *      unique of the folder
     *
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws DataObjectClosedFault
     * @throws DataObjectFrozenFault
     * @throws DataObjectLockedFault
     * @throws InvalidProjectFault is thrown when the project is invalid
     * @throws PermissionDeniedFault is thrown when there is no permission.
     * @throws SystemFault is thrown when the system failed to perform the operation.
     * @throws IllegalArgumentFault is thrown when the argument is illegal.
     */
    public void deleteDocumentFolder(String sessionId, String folderId)
        throws RemoteException    ;

    /**
     * Creates a new document.
     * The file can be associated only with an already uploaded
     * file in the file storage server.
     * To upload a file, call the attachSoapService's upload method.
     *
     * @param sessionId
     *      Session ID.
     * @param folderId
     *      unique Id of the document's folder
     * @param title
     *      document title
     * @param description
     *      document description
     * @param keywords
     *      document keywords
     * @param contents
     *      (deprecated) document contents
     * @param restrictDownload
     *      (deprecated) If true, download is restricted
     * @param status
     *      document status
     * @param version
     *      document version
     * @param author
     *      document author
     * @param statusComment
     *      (deprecated) document status comment
     * @param fileId
     *
     * @return       the new document object.
     *
     * @throws InvalidSessionFault
     * @throws InvalidDataFault
     * @throws PermissionDeniedFault
     * @throws NoSuchObjectFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     */
    public DocumentSoapDO createDocument(
            String sessionId, String folderId, String title, String description, String keywords,
            String contents, boolean restrictDownload, String status, String version, String author,
            String statusComment, String fileId)
            throws RemoteException;

    /**
     * Creates a new document.
     * The file can be associated only with an already uploaded
     * file in the file storage server.
     * To upload a file, call the attachSoapService's upload method.
     *
     * @param sessionId
     *      Session ID.
     * @param folderId
     *      unique Id of the document's folder
     * @param title
     *      document title
     * @param description
     *      document description
     * @param keywords
     *      document keywords
     * @param contents
     *      (deprecated) document contents
     * @param lockDocument
     *      If true, document is locked by current user
     * @param restrictDownload
     *      (deprecated) If true, download is restricted
     * @param enableForceUnlock
     *      If true, document can be unlocked by administrator
     * @param status
     *      document status
     * @param version
     *      document version
     * @param author
     *      document author
     * @param statusComment
     *      status comment
     * @param fileId
     *
     * @return       the new document object.
     *
     * @throws InvalidSessionFault
     * @throws InvalidDataFault
     * @throws PermissionDeniedFault
     * @throws NoSuchObjectFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     */
    public Document2SoapDO createDocument2(
            String sessionId, String folderId, String title, String description, String keywords,
            String contents, boolean lockDocument, boolean restrictDownload, boolean enableForceUnlock, String status,
            String version, String author, String statusComment, String fileId) throws RemoteException;

    /**
     * Creates a new document.
     * The file can be associated only with an already uploaded
     * file in the file storage server.
     * To upload a file, call the attachSoapService's upload method.
     *
     * @param sessionId
     *      Session ID.
     * @param folderId
     *      unique Id of the document's folder
     * @param title
     *      document title
     * @param description
     *      document description
     * @param keywords
     *      document keywords
     * @param lockDocument
     *      If true, document is locked by current user
     * @param restrictDownload
     *      (deprecated) If true, download is restricted
     * @param enableForceUnlock
     *      If true, document can be unlocked by administrator
     * @param status
     *      document status
     * @param version
     *      document version
     * @param author
     *      document author
     * @param statusComment
     *      status comment
     * @param fileId
     * @param fieldValues
     *      soap field values (for custom folders)
     *
     * @return       the new document object.
     *
     * @throws InvalidSessionFault
     * @throws InvalidDataFault
     * @throws PermissionDeniedFault
     * @throws NoSuchObjectFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     */
    public Document3SoapDO createDocument3(
            String sessionId, String folderId, String title, String description, String keywords,
            String contents, boolean lockDocument, boolean restrictDownload, boolean enableForceUnlock, String status,
            String version, String author, String statusComment, String fileId, SoapFieldValues fieldValues)
            throws RemoteException;

    /**
     * Creates a new document.
     * This document gets passed as URL
     *
     * @param sessionId
     *      Session ID.
     * @param folderId
     *      unique Id of the document's folder
     * @param title
     *      document title
     * @param description
     *      document description
     * @param keywords
     *      document keywords
     * @param contents
     *      (deprecated) document contents
     * @param restrictDownload
     *      (deprecated) If true, download is restricted
     * @param status
     *      document status
     * @param version
     *      document version
     * @param url
     *      document url
     *
     * @return       the new document object.
     *
     * @throws InvalidSessionFault is thrown when the session identifier is invalid
     * @throws InvalidDataFault is thrown when the data is not valid.
     * @throws PermissionDeniedFault
     * @throws NoSuchObjectFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     */
    public DocumentSoapDO createDocumentWithUrl(
            String sessionId, String folderId, String title, String description, String keywords,
            String contents, boolean restrictDownload, String status, String version, String url)
            throws RemoteException;

    /**
     * Creates a new document.
     * This document gets passed as URL
     *
     * @param sessionId
     *      Session ID.
     * @param folderId
     *      unique Id of the document's folder
     * @param title
     *      document title
     * @param description
     *      document description
     * @param keywords
     *      document keywords
     * @param contents
     *      (deprecated) document contents
     * @param lockDocument
     *      If true, document is locked by current user
     * @param restrictDownload
     *      (deprecated) If true, download is restricted
     * @param enableForceUnlock
     *      If true, document can be unlocked by administrator
     * @param status
     *      document status
     * @param version
     *      document version
     * @param url
     *      document url
     *
     * @return       the new document object.
     *
     * @throws InvalidSessionFault is thrown when the session identifier is invalid
     * @throws InvalidDataFault is thrown when the data is not valid.
     * @throws PermissionDeniedFault
     * @throws NoSuchObjectFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     */
    public Document2SoapDO createDocumentWithUrl2(
            String sessionId, String folderId, String title, String description, String keywords,
            String contents, boolean lockDocument, boolean restrictDownload, boolean enableForceUnlock, String status,
            String version, String url) throws RemoteException;

    /**
     * Creates a new document.
     * This document gets passed as URL
     *
     * @param sessionId
     *      Session ID.
     * @param folderId
     *      unique Id of the document's folder
     * @param title
     *      document title
     * @param description
     *      document description
     * @param keywords
     *      document keywords
     * @param contents
     *      (deprecated) document contents
     * @param lockDocument
     *      If true, document is locked by current user
     * @param restrictDownload
     *      (deprecated) If true, download is restricted
     * @param enableForceUnlock
     *      If true, document can be unlocked by administrator
     * @param status
     *      document status
     * @param version
     *      document version
     * @param url
     *      document url
     * @param fieldValues
     *      soap field values (for custom folders)
     *
     * @return       the new document object.
     *
     * @throws InvalidSessionFault is thrown when the session identifier is invalid
     * @throws InvalidDataFault is thrown when the data is not valid.
     * @throws PermissionDeniedFault
     * @throws NoSuchObjectFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     */
    public Document3SoapDO createDocumentWithUrl3(
            String sessionId, String folderId, String title, String description, String keywords,
            String contents, boolean lockDocument, boolean restrictDownload, boolean enableForceUnlock, String status,
            String version, String url, SoapFieldValues fieldValues) throws RemoteException;

    /**
     * Moves a document into a different folder.
     * @param sessionId         Session ID.
     * @param documentId        Unique ID of the document
     * @param newFolderId       Unique ID of the new folder.
     *
     * @return               Attributes of the document.
     *
     * @throws InvalidSessionFault is thrown when the session identifier is invalid
     * @throws InvalidProjectFault is thrown when the project is invalid
     * @throws PermissionDeniedFault is thrown when there is no permission.
     * @throws InvalidDataFault
     * @throws NoSuchObjectFault is thrown when the object used in the operation does not exist.
     * @throws SystemFault is thrown when the system failed to perform the operation.
     * @throws IllegalArgumentFault is thrown when the argument is illegal.
     */
    public DocumentSoapDO moveDocument(String sessionId, String documentId,
        String newFolderId)throws RemoteException    ;

    /**
     * Moves a document into a different folder.
     *
     * @param sessionId         Session ID.
     * @param documentId        Unique ID of the document
     * @param newFolderId       Unique ID of the new folder.
     *
     * @return               Attributes of the document.
     *
     * @throws InvalidSessionFault is thrown when the session identifier is invalid
     * @throws InvalidProjectFault is thrown when the project is invalid
     * @throws PermissionDeniedFault is thrown when there is no permission.
     * @throws InvalidDataFault
     * @throws NoSuchObjectFault is thrown when the object used in the operation does not exist.
     * @throws SystemFault is thrown when the system failed to perform the operation.
     * @throws IllegalArgumentFault is thrown when the argument is illegal.
     */
    public Document2SoapDO moveDocument2(String sessionId, String documentId,
        String newFolderId)throws RemoteException    ;

    /**
     * Moves a document into a different folder.
     *
     * @param sessionId         Session ID.
     * @param documentId        Unique ID of the document
     * @param newFolderId       Unique ID of the new folder.
     *
     * @return               Attributes of the document.
     *
     * @throws InvalidSessionFault is thrown when the session identifier is invalid
     * @throws InvalidProjectFault is thrown when the project is invalid
     * @throws PermissionDeniedFault is thrown when there is no permission.
     * @throws InvalidDataFault
     * @throws NoSuchObjectFault is thrown when the object used in the operation does not exist.
     * @throws SystemFault is thrown when the system failed to perform the operation.
     * @throws IllegalArgumentFault is thrown when the argument is illegal.
     */
    public Document3SoapDO moveDocument3(String sessionId, String documentId,
        String newFolderId)throws RemoteException    ;


    /**
     * Removes a document.
     *
     * @param sessionId
     *      Session ID.
     * @param documentId
     *      unique Id of the document
     *
     * @throws InvalidSessionFault is thrown when the session identifier is invalid
     * @throws InvalidProjectFault is thrown when the project is invalid
     * @throws PermissionDeniedFault is thrown when there is no permission.
     * @throws NoSuchObjectFault is thrown when the object used in the operation does not exist.
     * @throws SystemFault is thrown when the system failed to perform the operation.
     * @throws IllegalArgumentFault is thrown when the argument is illegal.
     */
    public void deleteDocument(String sessionId, String documentId)
        throws RemoteException    ;

    /**
     * Gets a document object.
     *
     * @param sessionId
     *      the session identifier
     * @param documentId
     *      unique Id of the document
     * @param version
     *      revision number
     *
     * @return       the document object
     *
     * @throws InvalidSessionFault is thrown when the session identifier is invalid
     * @throws NoSuchObjectFault is thrown when the object used in the operation does not exist.
     * @throws InvalidProjectFault is thrown when the project is invalid
     * @throws PermissionDeniedFault is thrown when there is no permission.
     * @throws SystemFault is thrown when the system failed to perform the operation.
     * @throws IllegalArgumentFault is thrown when the argument is illegal.
     */
    public DocumentSoapDO getDocumentData(String sessionId, String documentId,
        int version)throws RemoteException    ;

    /**
     * Gets a document object.
     *
     * @param sessionId
     *      the session identifier
     * @param documentId
     *      unique Id of the document
     * @param version
     *      revision number
     *
     * @return       the document object
     *
     * @throws InvalidSessionFault is thrown when the session identifier is invalid
     * @throws NoSuchObjectFault is thrown when the object used in the operation does not exist.
     * @throws InvalidProjectFault is thrown when the project is invalid
     * @throws PermissionDeniedFault is thrown when there is no permission.
     * @throws SystemFault is thrown when the system failed to perform the operation.
     * @throws IllegalArgumentFault is thrown when the argument is illegal.
     */
    public Document2SoapDO getDocumentData2(String sessionId, String documentId,
        int version)throws RemoteException    ;

    /**
     * Gets a document object.
     *
     * @param sessionId
     *      the session identifier
     * @param documentId
     *      unique Id of the document
     * @param version
     *      revision number
     *
     * @return       the document object
     *
     * @throws InvalidSessionFault is thrown when the session identifier is invalid
     * @throws NoSuchObjectFault is thrown when the object used in the operation does not exist.
     * @throws InvalidProjectFault is thrown when the project is invalid
     * @throws PermissionDeniedFault is thrown when there is no permission.
     * @throws SystemFault is thrown when the system failed to perform the operation.
     * @throws IllegalArgumentFault is thrown when the argument is illegal.
     */
    public Document3SoapDO getDocumentData3(String sessionId, String documentId,
        int version)throws RemoteException    ;

    /**
     * Sets the data for a document.
     * The file can be associated only with an already uploaded
     * file in the file storage server.
     * To upload a file, call the attachSoapService's upload method.
     *
     * @param sessionId
     *      Session ID.
     * @param dataObject
     *      document attributes.
     * @param actionComment
     *      Action comment.
     *
     * @throws InvalidSessionFault is thrown when the session identifier is invalid
     * @throws DataObjectClosedFault
     * @throws DataObjectFrozenFault is thrown when the object is frozen.
     * @throws DataObjectLockedFault is thrown when the object is locked.
     * @throws NoSuchObjectFault is thrown when the object used in the operation does not exist.
     * @throws InvalidProjectFault is thrown when the project is invalid
     * @throws PermissionDeniedFault is thrown when there is no permission.
     * @throws SystemFault is thrown when the system failed to perform the operation.
     * @throws IllegalArgumentFault is thrown when the argument is illegal.
     * @throws InvalidDataFault is thrown when the data is not valid.
     */
     public void setDocumentData(String sessionId, DocumentSoapDO dataObject,
            String actionComment)throws RemoteException    ;

    /**
     * Sets the data for a document.
     * The file can be associated only with an already uploaded
     * file in the file storage server.
     * To upload a file, call the attachSoapService's upload method.
     *
     * @param sessionId
     *      Session ID.
     * @param dataObject
     *      document attributes.
     * @param actionComment
     *      Action comment.
     *
     * @throws InvalidSessionFault is thrown when the session identifier is invalid
     * @throws DataObjectClosedFault
     * @throws DataObjectFrozenFault is thrown when the object is frozen.
     * @throws DataObjectLockedFault is thrown when the object is locked.
     * @throws NoSuchObjectFault is thrown when the object used in the operation does not exist.
     * @throws InvalidProjectFault is thrown when the project is invalid
     * @throws PermissionDeniedFault is thrown when there is no permission.
     * @throws SystemFault is thrown when the system failed to perform the operation.
     * @throws IllegalArgumentFault is thrown when the argument is illegal.
     * @throws InvalidDataFault is thrown when the data is not valid.
     */
     public void setDocumentData2(String sessionId, Document2SoapDO dataObject,
            String actionComment)throws RemoteException    ;

    /**
     * Sets the data for a document.
     * The file can be associated only with an already uploaded
     * file in the file storage server.
     * To upload a file, call the attachSoapService's upload method.
     *
     * @param sessionId
     *      Session ID.
     * @param dataObject
     *      document attributes.
     * @param actionComment
     *      Action comment.
     *
     * @throws InvalidSessionFault is thrown when the session identifier is invalid
     * @throws DataObjectClosedFault
     * @throws DataObjectFrozenFault is thrown when the object is frozen.
     * @throws DataObjectLockedFault is thrown when the object is locked.
     * @throws NoSuchObjectFault is thrown when the object used in the operation does not exist.
     * @throws InvalidProjectFault is thrown when the project is invalid
     * @throws PermissionDeniedFault is thrown when there is no permission.
     * @throws SystemFault is thrown when the system failed to perform the operation.
     * @throws IllegalArgumentFault is thrown when the argument is illegal.
     * @throws InvalidDataFault is thrown when the data is not valid.
     */
     public void setDocumentData3(String sessionId, Document3SoapDO dataObject,
            String actionComment)throws RemoteException    ;


     /**
     * Sets the data for a document and creates an additional association.
     * The file can be associated only with an already uploaded
     * file in the file storage server.
     * To upload a file, call the attachSoapService's upload method.
     *
     * @param sessionId
     *      Session ID.
     * @param dataObject
     *      document attributes.
     * @param actionComment
     *      Action comment.
     *
     * @throws InvalidSessionFault is thrown when the session identifier is invalid
     * @throws DataObjectClosedFault
     * @throws DataObjectFrozenFault is thrown when the object is frozen.
     * @throws DataObjectLockedFault is thrown when the object is locked.
     * @throws NoSuchObjectFault is thrown when the object used in the operation does not exist.
     * @throws InvalidProjectFault is thrown when the project is invalid
     * @throws PermissionDeniedFault is thrown when there is no permission.
     * @throws SystemFault is thrown when the system failed to perform the operation.
     * @throws IllegalArgumentFault is thrown when the argument is illegal.
     * @throws InvalidDataFault is thrown when the data is not valid.
     */
    public void setDocumentDataWithAssociation(String sessionId, DocumentSoapDO dataObject,
        String actionComment, String associationType, String associationItemId)throws RemoteException;

    /**
     * Same as setDocumentDataWithAssociation, but takes a Document2SoapDO. associationType and
     * associationItemId name the extra association created alongside the update.
     */
    public void setDocumentDataWithAssociation2(String sessionId, Document2SoapDO dataObject,
        String actionComment, String associationType, String associationItemId)throws RemoteException;

    /**
     * Same as setDocumentDataWithAssociation, but takes a Document3SoapDO. Its custom field values
     * are sent with the update as well.
     */
    public void setDocumentDataWithAssociation3(String sessionId, Document3SoapDO dataObject,
        String actionComment, String associationType, String associationItemId)throws RemoteException;

    /**
     * Returns the file id associated the document
     * @param documentID
     * @return the String id of the file associated with the document
     * @throws InvalidSessionFault is thrown when the session identifier is invalid
     * @throws NoSuchObjectFault
     * @throws SystemFault is thrown when the system failed to perform the operation.
     * @throws IllegalArgumentFault is thrown when the argument is illegal.
     */
    public String getDocumentFileId(
        String sessionId,String documentID,int documentVersion)
        throws RemoteException    ;

    /**
     * Returns a list of all the versions of a document
     * @param documentID
     * @param forAdminView
     * @return  a list of all the version of the document
     * @throws InvalidSessionFault is thrown when the session identifier is invalid
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault is thrown when there is no permission.
     * @throws SystemFault is thrown when the system failed to perform the operation.
     * @throws IllegalArgumentFault is thrown when the argument is illegal.
     */
    public Document2SoapList getDocumentVersions(
        String sessionId,String documentID,boolean forAdminView)
        throws RemoteException    ;


    /**
     * Deletes specified versions of a document
     * @param documentID The unique document id for the set that you
     *        would like to delete versions for.
     *
     * @param versionNumber   the versionNumber
     * @throws InvalidSessionFault is thrown when the session identifier is invalid
     * @throws NoSuchObjectFault is thrown when the object used in the operation does not exist.
     * @throws PermissionDeniedFault is thrown when there is no permission.
     * @throws SystemFault is thrown when the system failed to perform the operation.
     * @throws IllegalArgumentFault is thrown when the argument is illegal.
     */
    public void deleteDocumentByVersions(
        String sessionId,String documentID,int[] versionNumber)
        throws RemoteException    ;

    /**
     * Adds a text field to a project
     * @param sessionId
     *
     * @param projectId         Project Id /or Id of folder w/custom fields
     * @param fieldName         Name of the field
     * @param length            Length of data
     * @param fieldOrder        Position of field where order is from 0 to n
     * @param isMandatory       If field is required
     * @param isReadOnly        If field is readonly
     * @param isDisabled        If field is disabled
     * @param responsibleUser   The user assigned to this field
     * @param searchLabel       The displayed name for this field
     * @param conditionName     Condition where this field is used (can be null)
     * @throws InvalidSessionFault is thrown when the session identifier is invalid
     * @throws InvalidDataFault is thrown when the data is not valid.
     * @throws InvalidArtifactFault
     * @throws PermissionDeniedFault is thrown when there is no permission.
     * @throws SystemFault is thrown when the system failed to perform the operation.
     * @throws IllegalArgumentFault is thrown when the argument is illegal.
     */
    public void addTextField(
            String sessionId, String projectId, String fieldName, int fieldOrder,
            int length, boolean isMandatory, boolean isReadOnly, boolean isDisabled, String responsibleUser,
            String searchLabel, String conditionName)
            throws RemoteException;

    /**
     * Adds a single select field to a folder in a document project
     * @param sessionId
     * @param projectId     Project Id
     * @param parentFieldName  The name of the parent document field
     * @param parentValues    The childvalues corresponding to each parentValue
     * @param fieldName     Name of the field
     * @param fieldValues    All possible values for the field
     * @param searchLabel        The displayed name for this field
     * @throws InvalidSessionFault is thrown when the session identifier is invalid
     * @throws InvalidDataFault is thrown when the data is not valid.
     * @throws InvalidArtifactFault
     * @throws PermissionDeniedFault is thrown when there is no permission.
     * @throws SystemFault is thrown when the system failed to perform the operation.
     * @throws IllegalArgumentFault is thrown when the argument is illegal.
     */
    public void addSingleSelectChildField(
            String sessionId, String projectId, String parentFieldName, String[] parentValues,
            String fieldName, SoapNamedValues fieldValues, String searchLabel)
            throws RemoteException;

    /**
     * Adds a single select field to a folder in a document project
     * @param sessionId
     * @param projectId     Project Id /or Id of folder w/custom fields
     * @param fieldName     Name of the field
     * @param isMandatory    If field is required
     * @param isReadOnly    If field is readonly
     * @param isDisabled    If field is disabled
     * @param fieldValues    All possible values for the field
     * @param defaultValue    Default value of the field
     * @param searchLabel        The displayed name for this field
     * @throws InvalidSessionFault is thrown when the session identifier is invalid
     * @throws InvalidDataFault is thrown when the data is not valid.
     * @throws InvalidArtifactFault
     * @throws PermissionDeniedFault is thrown when there is no permission.
     * @throws SystemFault is thrown when the system failed to perform the operation.
     * @throws IllegalArgumentFault is thrown when the argument is illegal.
     */
    public void addSingleSelectField(
            String sessionId, String projectId, String fieldName,
            boolean isMandatory, boolean isReadOnly, boolean isDisabled,
            String[] fieldValues, String defaultValue, String searchLabel)
            throws RemoteException;

    /**
     * Adds a multi select field to the project
     * @param sessionId
     * @param projectId         Project Id /or Id of folder w/custom fields
     * @param fieldName         Name of the field
     * @param fieldOrder        Position of field where order is from 0 to n
     * @param isMandatory       If field is required
     * @param isReadOnly        If field is readonly
     * @param isDisabled        If field is disabled
     * @param fieldValues       All possible values for the field
     * @param defaultValues     Default value is only possible value
     * @param searchLabel       The displayed name for this field
     * @throws InvalidSessionFault is thrown when the session identifier is invalid
     * @throws InvalidDataFault is thrown when the data is not valid.
     * @throws InvalidArtifactFault
     * @throws PermissionDeniedFault is thrown when there is no permission.
     * @throws SystemFault is thrown when the system failed to perform the operation.
     * @throws IllegalArgumentFault is thrown when the argument is illegal.
     */
    public void addMultiSelectField(
            String sessionId, String projectId, String fieldName,int fieldOrder,
            boolean isMandatory, boolean isReadOnly, boolean isDisabled,
            String[] fieldValues, String[] defaultValues, String searchLabel)
            throws RemoteException;
   /**
     * Adds a user select field to a folder in a document project
     * @param sessionId
     * @param projectId         Project Id /or Id of folder w/custom fields
     * @param fieldName         Name of the field
     * @param fieldOrder        Position of field where order is from 0 to n
     * @param isMandatory       If field is required
     * @param isReadOnly        If field is readonly
     * @param isDisabled        If field is disabled
     * @param fieldValues       Possible values for the field
     * @param defaultValue      Default value is only possible value
     * @param searchLabel       The displayed name for this field
     * @throws InvalidSessionFault is thrown when the session identifier is invalid
     * @throws InvalidDataFault is thrown when the data is not valid.
     * @throws InvalidArtifactFault
     * @throws PermissionDeniedFault is thrown when there is no permission.
     * @throws SystemFault is thrown when the system failed to perform the operation.
     * @throws IllegalArgumentFault is thrown when the argument is illegal.
     */
    public void addUserSelectField(
            String sessionId, String projectId, String fieldName, int fieldOrder,
            boolean isMandatory, boolean isReadOnly, boolean isDisabled,
            String[] fieldValues, String defaultValue, String searchLabel)
            throws RemoteException;

    /**
     * Adds a datetime field to a folder in a document project
     * @param sessionId
     * @param projectId     Project Id /or Id of folder w/custom fields
     * @param fieldName     Name of the field
     * @param isMandatory    If field is required
     * @param isReadOnly    If field is readonly
     * @param isDisabled    If field is disabled
     * @param searchLabel        The displayed name for this field
     * @throws InvalidSessionFault is thrown when the session identifier is invalid
     */
    public void addDateField(
            String sessionId,String projectId, String fieldName,
            boolean isMandatory, boolean isReadOnly, boolean isDisabled,
            String searchLabel)
            throws RemoteException;

    /**
     * Gets a fields for the project object.
     *
     * @param sessionId  Session ID.
     * @param projectId  Unique Id of the project or folder, the custom fields of which
     *                   have to be obtained.
     *
     * @return           All the custom fields associated with the project or folder.
     *
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     */
    public DocumentFolderFieldSoapDO[] getFields(String sessionId, String projectId)
        throws RemoteException    ;

    /**
     * Modifies the properties of a custom field.
     *
     * @param sessionId  Session ID.
     * @param dataObject Custom field's new data.
     *
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws DataObjectClosedFault
     * @throws DataObjectFrozenFault
     * @throws DataObjectLockedFault
     * @throws InvalidProjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     */
    public void setField(String sessionId, DocumentFolderFieldSoapDO dataObject)
        throws RemoteException    ;

    /**
     * Removes a custom field.
     *
     * @param sessionId  Session ID.
     * @param fieldId    Unique Id of the field to be deleted.
     *
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws DataObjectClosedFault
     * @throws DataObjectFrozenFault
     * @throws DataObjectLockedFault
     * @throws InvalidProjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     */
    public void deleteField(String sessionId, String fieldId)
        throws RemoteException    ;

    /**
     * Creates a new separator in a project.
     *
     * @param sessionId           Session ID.
     * @param projectId           Unique Id of the project.
     * @param separatorLabel      The name of the document separator.
     * @param description         The description of the document separator.
     *
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     */
    public void addSeparator( String sessionId, String projectId, String separatorLabel,
                                                String description) throws RemoteException;

    /**
     * Removes a document separator.
     *
     * @param sessionId           Session ID.
     * @param separatorId         The unique Id associated with the document separator.
     *
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     */
     public void deleteSeparator( String sessionId, String separatorId) throws RemoteException;

    /**
     * Returns an ordered list of the custom document fields.
     *
     * @param sessionId           Session ID.
     * @param projectId           Unique Id of the project.
     *
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     */
    public OrderedDocumentFolderFieldSoapList getOrderedDocumentFields( String sessionId, String projectId)
                                                                                        throws RemoteException;

    /**
     * Changes the order of the custom document fields.
     *
     * @param sessionId           Session ID.
     * @param projectId           Unique Id of the project.
     *
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     */
    public void reorderDocumentFields( String sessionId, String projectId, String[] reorderedFieldIds)
                                                                                        throws RemoteException;

}
