package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.types.SoapFieldValues;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.ClientSoapStub;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.axis.client.Call;

/** A client stub implementation of the DocumentApp soap interface
 */
public class DocumentAppSoapStub extends ClientSoapStub
    implements IDocumentAppSoap {
	
	/** constructor
	 */
	public DocumentAppSoapStub(String soapServerUrl) {
		// The URL goes to the superclass as is. This class declares no fields, so every operation
		// below gets its Call from getServiceCall on that base.
		super(soapServerUrl);
	}
	
    /** Retrieve the document folder list below a parent.
     *
     * @param sessionId      The session id
     * @param parentId       The parent id
     * @param recursive      Gather sub-folders recursively.
     * @return the resulting document folder list
     */
    @Override
    public DocumentFolderSoapList getDocumentFolderList(String sessionId, String parentId, boolean recursive) 
	throws RemoteException {

		// Every operation follows the same steps: build the positional argument list, fetch a Call
		// by operation name, register the types it carries, invoke, and cast the reply. The order
		// of the adds is the order the arguments are sent in, and it must match the server
		// operation. Swapping two String arguments still compiles, and nothing on this side will
		// notice.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(parentId));
		// The raw list holds objects, so the boolean is autoboxed to Boolean. Only String
		// arguments go through soapParam in this class; primitives, arrays and data objects are
		// added directly.
		params.add(recursive);

		// The operation name must match the server's operation exactly. A typo compiles and only
		// fails when invoke runs.
		Call call = getServiceCall("getDocumentFolderList");
		// The mapping is registered on this Call before invoke, because invoke is where the reply
		// is read back as a DocumentFolderSoapList.
		DocumentFolderSoapList.registerTypeMappings(call);

		Object ret = call.invoke(params.toArray());
		// A null reply passes through the cast as null. A reply of another type throws
		// ClassCastException, which is unchecked and is not covered by the RemoteException this
		// method declares.
		return (DocumentFolderSoapList) ret;

	}
	

    /** Set document folder data.
     *
     * @param sessionId            The session id
     * @param documentFolderData   The document folder data object
     */
    @Override
    public void setDocumentFolderData(String sessionId, DocumentFolderSoapDO documentFolderData) 
	throws RemoteException {

		// The data object is added directly, not through soapParam. It can only be sent once its
		// type mapping is registered below.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(documentFolderData);

		Call call = getServiceCall("setDocumentFolderData");
		DocumentFolderSoapDO.registerTypeMappings(call);

		// The result of invoke is dropped. Failure shows only as an exception from invoke, where
		// Axis faults arrive as RemoteException.
		call.invoke(params.toArray());

	}
	

    /** Retrieve document folder data.
     *
     * @param sessionId      The session id
     * @param folderId       The document folder id
     * @return the resulting document folder data object
     */
    @Override
    public DocumentFolderSoapDO getDocumentFolderData(String sessionId, String folderId) 
	throws RemoteException {

		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(folderId));

		Call call = getServiceCall("getDocumentFolderData");
		// Here the type is only received, not sent, but the registration is still needed for the
		// reply to be read.
		DocumentFolderSoapDO.registerTypeMappings(call);

		Object ret = call.invoke(params.toArray());
		return (DocumentFolderSoapDO) ret;

	}
	

    /** Create a new document folder.
     *
     * @param sessionId                The session id
     * @param parentId                 The parent id
     * @param title                    The title
     * @param description              The description
     * @return the resulting document folder data object
     */
    @Override
    public DocumentFolderSoapDO createDocumentFolder(String sessionId, String parentId, String title, String description) 
	throws RemoteException {

		// All four arguments are Strings, so the compiler cannot catch a reorder among parentId,
		// title and description.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(parentId));
		params.add(soapParam(title));
		params.add(soapParam(description));

		Call call = getServiceCall("createDocumentFolder");
		DocumentFolderSoapDO.registerTypeMappings(call);

		Object ret = call.invoke(params.toArray());
		return (DocumentFolderSoapDO) ret;

	}
	

    /** Move an existing document folder to a new parent.
     *
     * @param sessionId                The session id
     * @param folderId                 The document folder id
     * @param destFolderId             The destination folder id
     * @return the resulting document folder data object
     */
    @Override
    public DocumentFolderSoapDO moveDocumentFolder(String sessionId, String folderId, String destFolderId) 
	throws RemoteException {

		// folderId comes before destFolderId. Reversing them sends each id in the other's role.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(folderId));
		params.add(soapParam(destFolderId));

		Call call = getServiceCall("moveDocumentFolder");
		DocumentFolderSoapDO.registerTypeMappings(call);

		Object ret = call.invoke(params.toArray());
		return (DocumentFolderSoapDO) ret;

	}
	

    /** Delete an existing document folder.
     *
     * @param sessionId      The session id
     * @param folderId       The document folder id
     */
    @Override
    public void deleteDocumentFolder(String sessionId, String folderId) 
	throws RemoteException {

		// No mapping is registered, because both arguments are Strings and nothing is read back.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(folderId));

		Call call = getServiceCall("deleteDocumentFolder");

		call.invoke(params.toArray());

	}
	

    /** Retrieve the document list below a parent, filtered by the given filters.
     *
     * @param sessionId                The session id
     * @param parentId                 The parent id
     * @param filters                  The filters
     * @return the resulting document list
     */
    @Override
    public DocumentSoapList getDocumentList(String sessionId, String parentId, SoapFilter[] filters) 
	throws RemoteException {

		// The filters array is added as a single argument, not element by element. Nothing here
		// checks it for null or empty before sending.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(parentId));
		params.add(filters);

		Call call = getServiceCall("getDocumentList");
		// SoapFilter covers the argument and DocumentSoapList covers the reply. Both must be
		// registered before invoke.
		SoapFilter.registerTypeMappings(call);
		DocumentSoapList.registerTypeMappings(call);

		Object ret = call.invoke(params.toArray());
		return (DocumentSoapList) ret;

	}
	

    /** Retrieve the document list below a parent, filtered by the given filters.
     *
     * @param sessionId                The session id
     * @param parentId                 The parent id
     * @param filters                  The filters
     * @return the resulting document list
     */
    @Override
    public Document2SoapList getDocumentList2(String sessionId, String parentId, SoapFilter[] filters) 
	throws RemoteException {

		// Same arguments as getDocumentList, but the numbered variants are separate server
		// operations, not overloads. Each operation name must stay paired with its own result
		// class and cast.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(parentId));
		params.add(filters);

		Call call = getServiceCall("getDocumentList2");
		SoapFilter.registerTypeMappings(call);
		Document2SoapList.registerTypeMappings(call);

		Object ret = call.invoke(params.toArray());
		return (Document2SoapList) ret;

	}
	

    /** Retrieve the document list of a document folder, filtered by the given filters.
     *
     * @param sessionId                The session id
     * @param documentFolderId         The document folder id
     * @param filters                  The filters
     * @return the resulting document list
     */
    @Override
    public Document3SoapList getDocumentList3(String sessionId, String documentFolderId, SoapFilter[] filters) 
	throws RemoteException {

		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(documentFolderId));
		params.add(filters);

		// documentFolderId fills the same second slot that parentId fills in the other two list
		// operations.
		Call call = getServiceCall("getDocumentList3");
		SoapFilter.registerTypeMappings(call);
		Document3SoapList.registerTypeMappings(call);

		Object ret = call.invoke(params.toArray());
		return (Document3SoapList) ret;

	}
	

    /** Find documents in a project.
     *
     * @param sessionId              The session id
     * @param queryString            The search query
     * @param projectId              The project id
     * @param searchAttachments      Whether to search attachments as well
     * @param currentVersionsOnly    Whether to return only current document versions
     * @return the resulting document list
     */
    @Override
    public DocumentSoapList findDocuments(String sessionId, String queryString, String projectId, boolean searchAttachments, boolean currentVersionsOnly) 
	throws RemoteException {

		// The two booleans are adjacent and of the same type. searchAttachments must come before
		// currentVersionsOnly, or the server reads each flag as the other.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(queryString));
		params.add(soapParam(projectId));
		params.add(searchAttachments);
		params.add(currentVersionsOnly);

		Call call = getServiceCall("findDocuments");
		// Only the result type is registered, since the arguments are Strings and booleans.
		DocumentSoapList.registerTypeMappings(call);

		Object ret = call.invoke(params.toArray());
		return (DocumentSoapList) ret;

	}
	

    /** Find documents in a project.
     *
     * @param sessionId              The session id
     * @param queryString            The search query
     * @param projectId              The project id
     * @param searchAttachments      Whether to search attachments as well
     * @param currentVersionsOnly    Whether to return only current document versions
     * @return the resulting document list
     */
    @Override
    public Document2SoapList findDocuments2(String sessionId, String queryString, String projectId, boolean searchAttachments, boolean currentVersionsOnly) 
	throws RemoteException {

		// Same arguments and order as findDocuments; only the operation name and reply type
		// differ.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(queryString));
		params.add(soapParam(projectId));
		params.add(searchAttachments);
		params.add(currentVersionsOnly);

		Call call = getServiceCall("findDocuments2");
		Document2SoapList.registerTypeMappings(call);

		Object ret = call.invoke(params.toArray());
		return (Document2SoapList) ret;

	}
	

    /** Find documents in a project.
     *
     * @param sessionId              The session id
     * @param queryString            The search query
     * @param projectId              The project id
     * @param searchAttachments      Whether to search attachments as well
     * @param currentVersionsOnly    Whether to return only current document versions
     * @return the resulting document list
     */
    @Override
    public Document3SoapList findDocuments3(String sessionId, String queryString, String projectId, boolean searchAttachments, boolean currentVersionsOnly) 
	throws RemoteException {

		// Same arguments and order as findDocuments; the reply is read as Document3SoapList.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(queryString));
		params.add(soapParam(projectId));
		params.add(searchAttachments);
		params.add(currentVersionsOnly);

		Call call = getServiceCall("findDocuments3");
		Document3SoapList.registerTypeMappings(call);

		Object ret = call.invoke(params.toArray());
		return (Document3SoapList) ret;

	}
	

    /** Create a new document.
     *
     * @param sessionId                The session id
     * @param parentId                 The parent id
     * @param title                    The title
     * @param description              The description
     * @param versionComment           The version comment
     * @param status                   The status
     * @param createLocked             Create the document locked
     * @param fileName                 The file name
     * @param mimeType                 The MIME type
     * @param fileId                   The file id
     * @param associationId            The association id
     * @param associationDesc          The association description
     * @return the resulting document data object
     */
    @Override
    public DocumentSoapDO createDocument(String sessionId, String parentId, String title, String description, String versionComment, String status, boolean createLocked, String fileName, String mimeType, String fileId, String associationId, String associationDesc) 
	throws RemoteException {

		// Twelve arguments. createLocked is the seventh, between status and fileName, and is the
		// only non-String one.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(parentId));
		params.add(soapParam(title));
		params.add(soapParam(description));
		params.add(soapParam(versionComment));
		params.add(soapParam(status));
		params.add(createLocked);
		params.add(soapParam(fileName));
		params.add(soapParam(mimeType));
		params.add(soapParam(fileId));
		params.add(soapParam(associationId));
		params.add(soapParam(associationDesc));

		Call call = getServiceCall("createDocument");
		DocumentSoapDO.registerTypeMappings(call);

		Object ret = call.invoke(params.toArray());
		return (DocumentSoapDO) ret;

	}
	

    /** Create a new document.
     *
     * @param sessionId                The session id
     * @param parentId                 The parent id
     * @param title                    The title
     * @param description              The description
     * @param versionComment           The version comment
     * @param status                   The status
     * @param createLocked             Create the document locked
     * @param createDownloadRestricted Create the document download-restricted
     * @param allowForceUnlock         Allow forced unlocking
     * @param fileName                 The file name
     * @param mimeType                 The MIME type
     * @param fileId                   The file id
     * @param associationId            The association id
     * @param associationDesc          The association description
     * @return the resulting document data object
     */
    @Override
    public Document2SoapDO createDocument2(String sessionId, String parentId, String title, String description, String versionComment, String status, boolean createLocked, boolean createDownloadRestricted, boolean allowForceUnlock, String fileName, String mimeType, String fileId, String associationId, String associationDesc) 
	throws RemoteException {

		// Unlike createDocument, createDownloadRestricted and allowForceUnlock are inserted right
		// after createLocked. That moves fileName and everything after it back by two places, so
		// this list cannot be built by extending the createDocument one.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(parentId));
		params.add(soapParam(title));
		params.add(soapParam(description));
		params.add(soapParam(versionComment));
		params.add(soapParam(status));
		params.add(createLocked);
		params.add(createDownloadRestricted);
		params.add(allowForceUnlock);
		params.add(soapParam(fileName));
		params.add(soapParam(mimeType));
		params.add(soapParam(fileId));
		params.add(soapParam(associationId));
		params.add(soapParam(associationDesc));

		Call call = getServiceCall("createDocument2");
		Document2SoapDO.registerTypeMappings(call);

		Object ret = call.invoke(params.toArray());
		return (Document2SoapDO) ret;

	}
	

    /** Create a new document with flex field values.
     *
     * @param sessionId                The session id
     * @param parentId                 The parent id
     * @param title                    The title
     * @param description              The description
     * @param versionComment           The version comment
     * @param status                   The status
     * @param createLocked             Create the document locked
     * @param createDownloadRestricted Create the document download-restricted
     * @param allowForceUnlock         Allow forced unlocking
     * @param fileName                 The file name
     * @param mimeType                 The MIME type
     * @param fileId                   The file id
     * @param associationId            The association id
     * @param associationDesc          The association description
     * @param flexFields               The flex field values
     * @return the resulting document data object
     */
    @Override
    public Document3SoapDO createDocument3(String sessionId, String parentId, String title, String description, String versionComment, String status, boolean createLocked, boolean createDownloadRestricted, boolean allowForceUnlock, String fileName, String mimeType, String fileId, String associationId, String associationDesc, SoapFieldValues flexFields) 
	throws RemoteException {

		// Same order as createDocument2, with flexFields appended as the fifteenth and last
		// argument.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(parentId));
		params.add(soapParam(title));
		params.add(soapParam(description));
		params.add(soapParam(versionComment));
		params.add(soapParam(status));
		params.add(createLocked);
		params.add(createDownloadRestricted);
		params.add(allowForceUnlock);
		params.add(soapParam(fileName));
		params.add(soapParam(mimeType));
		params.add(soapParam(fileId));
		params.add(soapParam(associationId));
		params.add(soapParam(associationDesc));
		params.add(flexFields);

		Call call = getServiceCall("createDocument3");
		// SoapFieldValues covers the flexFields argument and Document3SoapDO the reply. Both are
		// registered before invoke.
		SoapFieldValues.registerTypeMappings(call);
		Document3SoapDO.registerTypeMappings(call);

		Object ret = call.invoke(params.toArray());
		return (Document3SoapDO) ret;

	}
	

    /** Create a new document referring to a file URL.
     *
     * @param sessionId                The session id
     * @param parentId                 The parent id
     * @param title                    The title
     * @param description              The description
     * @param versionComment           The version comment
     * @param status                   The status
     * @param createLocked             Create the document locked
     * @param fileUrl                  The file URL
     * @param associationId            The association id
     * @param associationDesc          The association description
     * @return the resulting document data object
     */
    @Override
    public DocumentSoapDO createDocumentWithUrl(String sessionId, String parentId, String title, String description, String versionComment, String status, boolean createLocked, String fileUrl, String associationId, String associationDesc) 
	throws RemoteException {

		// A single fileUrl takes the place of the fileName, mimeType and fileId of createDocument,
		// giving ten arguments. associationId and associationDesc still close the list.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(parentId));
		params.add(soapParam(title));
		params.add(soapParam(description));
		params.add(soapParam(versionComment));
		params.add(soapParam(status));
		params.add(createLocked);
		params.add(soapParam(fileUrl));
		params.add(soapParam(associationId));
		params.add(soapParam(associationDesc));

		Call call = getServiceCall("createDocumentWithUrl");
		DocumentSoapDO.registerTypeMappings(call);

		Object ret = call.invoke(params.toArray());
		return (DocumentSoapDO) ret;

	}
	

    /** Create a new document referring to a file URL.
     *
     * @param sessionId                The session id
     * @param parentId                 The parent id
     * @param title                    The title
     * @param description              The description
     * @param versionComment           The version comment
     * @param status                   The status
     * @param createLocked             Create the document locked
     * @param createDownloadRestricted Create the document download-restricted
     * @param allowForceUnlock         Allow forced unlocking
     * @param fileUrl                  The file URL
     * @param associationId            The association id
     * @param associationDesc          The association description
     * @return the resulting document data object
     */
    @Override
    public Document2SoapDO createDocumentWithUrl2(String sessionId, String parentId, String title, String description, String versionComment, String status, boolean createLocked, boolean createDownloadRestricted, boolean allowForceUnlock, String fileUrl, String associationId, String associationDesc) 
	throws RemoteException {

		// Twelve arguments. The three booleans sit between status and fileUrl.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(parentId));
		params.add(soapParam(title));
		params.add(soapParam(description));
		params.add(soapParam(versionComment));
		params.add(soapParam(status));
		params.add(createLocked);
		params.add(createDownloadRestricted);
		params.add(allowForceUnlock);
		params.add(soapParam(fileUrl));
		params.add(soapParam(associationId));
		params.add(soapParam(associationDesc));

		Call call = getServiceCall("createDocumentWithUrl2");
		Document2SoapDO.registerTypeMappings(call);

		Object ret = call.invoke(params.toArray());
		return (Document2SoapDO) ret;

	}
	

    /** Create a new document referring to a file URL, with flex field values.
     *
     * @param sessionId                The session id
     * @param parentId                 The parent id
     * @param title                    The title
     * @param description              The description
     * @param versionComment           The version comment
     * @param status                   The status
     * @param createLocked             Create the document locked
     * @param createDownloadRestricted Create the document download-restricted
     * @param allowForceUnlock         Allow forced unlocking
     * @param fileUrl                  The file URL
     * @param associationId            The association id
     * @param associationDesc          The association description
     * @param flexFields               The flex field values
     * @return the resulting document data object
     */
    @Override
    public Document3SoapDO createDocumentWithUrl3(String sessionId, String parentId, String title, String description, String versionComment, String status, boolean createLocked, boolean createDownloadRestricted, boolean allowForceUnlock, String fileUrl, String associationId, String associationDesc, SoapFieldValues flexFields) 
	throws RemoteException {

		// Thirteen arguments, with flexFields last as in createDocument3.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(parentId));
		params.add(soapParam(title));
		params.add(soapParam(description));
		params.add(soapParam(versionComment));
		params.add(soapParam(status));
		params.add(createLocked);
		params.add(createDownloadRestricted);
		params.add(allowForceUnlock);
		params.add(soapParam(fileUrl));
		params.add(soapParam(associationId));
		params.add(soapParam(associationDesc));
		params.add(flexFields);

		Call call = getServiceCall("createDocumentWithUrl3");
		// SoapFieldValues is registered for the flexFields argument and Document3SoapDO for the
		// reply.
		SoapFieldValues.registerTypeMappings(call);
		Document3SoapDO.registerTypeMappings(call);

		Object ret = call.invoke(params.toArray());
		return (Document3SoapDO) ret;

	}
	

    /** Move an existing document to another folder.
     *
     * @param sessionId                The session id
     * @param documentId               The document id
     * @param targetFolderId           The target folder id
     * @return the resulting document data object
     */
    @Override
    public DocumentSoapDO moveDocument(String sessionId, String documentId, String targetFolderId) 
	throws RemoteException {

		// documentId comes before targetFolderId. Unlike deleteDocument, the moved document's data
		// is returned.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(documentId));
		params.add(soapParam(targetFolderId));

		Call call = getServiceCall("moveDocument");
		DocumentSoapDO.registerTypeMappings(call);

		Object ret = call.invoke(params.toArray());
		return (DocumentSoapDO) ret;

	}
	

    /** Move an existing document to another folder.
     *
     * @param sessionId                The session id
     * @param documentId               The document id
     * @param targetFolderId           The target folder id
     * @return the resulting document data object
     */
    @Override
    public Document2SoapDO moveDocument2(String sessionId, String documentId, String targetFolderId) 
	throws RemoteException {

		// Same arguments as moveDocument; the reply is read as Document2SoapDO.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(documentId));
		params.add(soapParam(targetFolderId));

		Call call = getServiceCall("moveDocument2");
		Document2SoapDO.registerTypeMappings(call);

		Object ret = call.invoke(params.toArray());
		return (Document2SoapDO) ret;

	}
	

    /** Move an existing document to another folder.
     *
     * @param sessionId                The session id
     * @param documentId               The document id
     * @param targetFolderId           The target folder id
     * @return the resulting document data object
     */
    @Override
    public Document3SoapDO moveDocument3(String sessionId, String documentId, String targetFolderId) 
	throws RemoteException {

		// Same arguments as moveDocument; the reply is read as Document3SoapDO.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(documentId));
		params.add(soapParam(targetFolderId));

		Call call = getServiceCall("moveDocument3");
		Document3SoapDO.registerTypeMappings(call);

		Object ret = call.invoke(params.toArray());
		return (Document3SoapDO) ret;

	}
	

    /** Delete an existing document.
     *
     * @param sessionId      The session id
     * @param documentId     The document id
     */
    @Override
    public void deleteDocument(String sessionId, String documentId) 
	throws RemoteException {

		// No mapping is registered, because both arguments are Strings and the reply is dropped.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(documentId));

		Call call = getServiceCall("deleteDocument");

		call.invoke(params.toArray());

	}
	

    /** Retrieve the data of a document version.
     *
     * @param sessionId          The session id
     * @param documentId         The document id
     * @param documentVersion    The document version
     * @return the resulting document data object
     */
    @Override
    public DocumentSoapDO getDocumentData(String sessionId, String documentId, int documentVersion) 
	throws RemoteException {

		// documentVersion is autoboxed to Integer. No range check is made here, so zero or
		// negative values reach the server unchanged.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(documentId));
		params.add(documentVersion);

		Call call = getServiceCall("getDocumentData");
		DocumentSoapDO.registerTypeMappings(call);

		Object ret = call.invoke(params.toArray());
		return (DocumentSoapDO) ret;

	}
	

    /** Retrieve the data of a document version.
     *
     * @param sessionId          The session id
     * @param documentId         The document id
     * @param documentVersion    The document version
     * @return the resulting document data object
     */
    @Override
    public Document2SoapDO getDocumentData2(String sessionId, String documentId, int documentVersion) 
	throws RemoteException {

		// Same arguments as getDocumentData; only the operation name and reply type differ.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(documentId));
		params.add(documentVersion);

		Call call = getServiceCall("getDocumentData2");
		Document2SoapDO.registerTypeMappings(call);

		Object ret = call.invoke(params.toArray());
		return (Document2SoapDO) ret;

	}
	

    /** Retrieve the data of a document version.
     *
     * @param sessionId          The session id
     * @param documentId         The document id
     * @param documentVersion    The document version
     * @return the resulting document data object
     */
    @Override
    public Document3SoapDO getDocumentData3(String sessionId, String documentId, int documentVersion) 
	throws RemoteException {

		// Same arguments as getDocumentData; the reply is read as Document3SoapDO.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(documentId));
		params.add(documentVersion);

		Call call = getServiceCall("getDocumentData3");
		Document3SoapDO.registerTypeMappings(call);

		Object ret = call.invoke(params.toArray());
		return (Document3SoapDO) ret;

	}
	

    /** Set document data.
     *
     * @param sessionId      The session id
     * @param documentData   The document data object
     * @param fileId         The file id
     */
    @Override
    public void setDocumentData(String sessionId, DocumentSoapDO documentData, String fileId) 
	throws RemoteException {

		// The data object sits between sessionId and fileId. fileId goes through soapParam, the
		// data object does not.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(documentData);
		params.add(soapParam(fileId));

		Call call = getServiceCall("setDocumentData");
		// The mapping is for the outgoing data object, since nothing is read back.
		DocumentSoapDO.registerTypeMappings(call);

		call.invoke(params.toArray());

	}
	

    /** Set document data.
     *
     * @param sessionId      The session id
     * @param documentData   The document data object
     * @param fileId         The file id
     */
    @Override
    public void setDocumentData2(String sessionId, Document2SoapDO documentData, String fileId) 
	throws RemoteException {

		// Takes a Document2SoapDO. The registered mapping below must stay that type, or the object
		// cannot be sent.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(documentData);
		params.add(soapParam(fileId));

		Call call = getServiceCall("setDocumentData2");
		Document2SoapDO.registerTypeMappings(call);

		call.invoke(params.toArray());

	}
	

    /** Set document data.
     *
     * @param sessionId      The session id
     * @param documentData   The document data object
     * @param fileId         The file id
     */
    @Override
    public void setDocumentData3(String sessionId, Document3SoapDO documentData, String fileId) 
	throws RemoteException {

		// Takes a Document3SoapDO, and the mapping below matches it.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(documentData);
		params.add(soapParam(fileId));

		Call call = getServiceCall("setDocumentData3");
		Document3SoapDO.registerTypeMappings(call);

		call.invoke(params.toArray());

	}
	

    /** Set document data and add an association.
     *
     * @param sessionId            The session id
     * @param documentData         The document data object
     * @param fileId               The file id
     * @param associationId        The association id
     * @param associationComment   The association comment
     */
    @Override
    public void setDocumentDataWithAssociation(String sessionId, DocumentSoapDO documentData, String fileId, String associationId, String associationComment) 
	throws RemoteException {

		// Five arguments. associationId and associationComment are both Strings appended after
		// fileId, so their order cannot be checked by the compiler.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(documentData);
		params.add(soapParam(fileId));
		params.add(soapParam(associationId));
		params.add(soapParam(associationComment));

		Call call = getServiceCall("setDocumentDataWithAssociation");
		DocumentSoapDO.registerTypeMappings(call);

		call.invoke(params.toArray());

	}
	

    /** Set document data and add an association.
     *
     * @param sessionId            The session id
     * @param documentData         The document data object
     * @param fileId               The file id
     * @param associationId        The association id
     * @param associationComment   The association comment
     */
    @Override
    public void setDocumentDataWithAssociation2(String sessionId, Document2SoapDO documentData, String fileId, String associationId, String associationComment) 
	throws RemoteException {

		// Same order as setDocumentDataWithAssociation, with a Document2SoapDO as the data object.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(documentData);
		params.add(soapParam(fileId));
		params.add(soapParam(associationId));
		params.add(soapParam(associationComment));

		Call call = getServiceCall("setDocumentDataWithAssociation2");
		Document2SoapDO.registerTypeMappings(call);

		call.invoke(params.toArray());

	}
	

    /** Set document data and add an association.
     *
     * @param sessionId            The session id
     * @param documentData         The document data object
     * @param fileId               The file id
     * @param associationId        The association id
     * @param associationComment   The association comment
     */
    @Override
    public void setDocumentDataWithAssociation3(String sessionId, Document3SoapDO documentData, String fileId, String associationId, String associationComment) 
	throws RemoteException {

		// Same order as setDocumentDataWithAssociation, with a Document3SoapDO as the data object.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(documentData);
		params.add(soapParam(fileId));
		params.add(soapParam(associationId));
		params.add(soapParam(associationComment));

		Call call = getServiceCall("setDocumentDataWithAssociation3");
		Document3SoapDO.registerTypeMappings(call);

		call.invoke(params.toArray());

	}
	

    /** Retrieve the file id of a document version.
     *
     * @param sessionId          The session id
     * @param documentId         The document id
     * @param documentVersion    The document version
     * @return the file id
     */
    @Override
    public String getDocumentFileId(String sessionId, String documentId, int documentVersion) 
	throws RemoteException {

		// No mapping is registered, because the arguments are Strings and an int and the reply is
		// read as a plain String.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(documentId));
		params.add(documentVersion);

		Call call = getServiceCall("getDocumentFileId");

		Object ret = call.invoke(params.toArray());
		return (String) ret;

	}
	

    /** Retrieve the versions of a document.
     *
     * @param sessionId                The session id
     * @param documentId               The document id
     * @param includeDeletedVersions   Whether to include deleted versions
     * @return the resulting document list
     */
    @Override
    public Document2SoapList getDocumentVersions(String sessionId, String documentId, boolean includeDeletedVersions) 
	throws RemoteException {

		// The reply is a Document2SoapList even though the operation name has no number suffix.
		// The registration and the cast must both use that type.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(documentId));
		params.add(includeDeletedVersions);

		Call call = getServiceCall("getDocumentVersions");
		Document2SoapList.registerTypeMappings(call);

		Object ret = call.invoke(params.toArray());
		return (Document2SoapList) ret;

	}
	

    /** Delete one or multiple document versions.
     *
     * @param sessionId              The session id
     * @param documentId             The document id
     * @param versionNumbers         The document version numbers
     */
    @Override
    public void deleteDocumentByVersions(String sessionId, String documentId, int[] versionNumbers) 
	throws RemoteException {

		// The int[] is sent as one argument, not boxed element by element. Nothing here checks it
		// for null, empty or duplicate numbers.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(documentId));
		params.add(versionNumbers);

		// No mapping is registered for the int[] or the Strings.
		Call call = getServiceCall("deleteDocumentByVersions");

		call.invoke(params.toArray());

	}
	

    /** Create a new document field of text type.
     *
     * @param sessionId         The session id
     * @param projectId         The project id
     * @param fieldName         Name of the field.
     * @param displayColumns    Number of columns to be displayed.
     * @param displayLines      Number of lines to be displayed.
     * @param isRequired        is field required
     * @param isDisabled        is field disabled
     * @param isHiddenOnCreate  hide field on create
     * @param defaultValue      default value of the field.
     * @param helpText          help text
     * @param pattern           input validation pattern
     */
    @Override
    public void addTextField(String sessionId, String projectId, String fieldName, int displayColumns, int displayLines, boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String defaultValue, String helpText, String pattern) 
	throws RemoteException {

		// displayColumns comes before displayLines, and both are ints, so a swap compiles. The
		// flags isRequired, isDisabled and isHiddenOnCreate follow in that order, and the other
		// add...Field methods keep the same order.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(projectId));
		params.add(soapParam(fieldName));
		params.add(displayColumns);
		params.add(displayLines);
		params.add(isRequired);
		params.add(isDisabled);
		params.add(isHiddenOnCreate);
		params.add(soapParam(defaultValue));
		params.add(soapParam(helpText));
		params.add(soapParam(pattern));

		Call call = getServiceCall("addTextField");

		call.invoke(params.toArray());

	}
	

    /** Create a new document field of single select type.
     *
     * @param sessionId         The session id
     * @param projectId         The project id
     * @param fieldName         Name of the field.
     * @param isRequired        is field required
     * @param isDisabled        is field disabled
     * @param isHiddenOnCreate  hide field on create
     * @param fieldValues       List of select values.
     * @param defaultValue      Default value of the field.
     * @param helpText          help text
     */
    @Override
    public void addSingleSelectField(String sessionId, String projectId, String fieldName, boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String[] fieldValues, String defaultValue, String helpText) 
	throws RemoteException {

		// No display size here. The three flags come directly after fieldName, and fieldValues
		// comes before defaultValue.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(projectId));
		params.add(soapParam(fieldName));
		params.add(isRequired);
		params.add(isDisabled);
		params.add(isHiddenOnCreate);
		// The String[] is added as one argument, as it is, and needs no registered mapping in this
		// method.
		params.add(fieldValues);
		params.add(soapParam(defaultValue));
		params.add(soapParam(helpText));

		Call call = getServiceCall("addSingleSelectField");

		call.invoke(params.toArray());

	}
	

    /** Create a new document field of single select type that depends on a parent field.
     *
     * @param sessionId                 The session id
     * @param projectId                 The project id
     * @param fieldName                 Name of the field.
     * @param fieldValues               list of values
     * @param parentFieldId             Id of the parent field.
     * @param parentChildFieldValueMap  Mapping of parent field values to child field values.
     * @param helpText                  help text
     */
    @Override
    public void addSingleSelectChildField(String sessionId, String projectId, String fieldName, String[] fieldValues, String parentFieldId, SoapNamedValues parentChildFieldValueMap, String helpText) 
	throws RemoteException {

		// There are no required, disabled or hidden flags and no default value. parentFieldId sits
		// between fieldValues and the value map.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(projectId));
		params.add(soapParam(fieldName));
		params.add(fieldValues);
		params.add(soapParam(parentFieldId));
		params.add(parentChildFieldValueMap);
		params.add(soapParam(helpText));

		Call call = getServiceCall("addSingleSelectChildField");
		// SoapNamedValues is registered because parentChildFieldValueMap is of that type. No reply
		// is read.
		SoapNamedValues.registerTypeMappings(call);

		call.invoke(params.toArray());

	}
	

    /** Create a new document field of multi select type.
     *
     * @param sessionId         The session id
     * @param projectId         The project id
     * @param fieldName         Name of the field.
     * @param displayLines      Number of lines to be displayed.
     * @param isRequired        is field required
     * @param isDisabled        is field disabled
     * @param isHiddenOnCreate  hide field on create
     * @param fieldValues       List of select values.
     * @param defaultValues     List of default values.
     * @param helpText          help text
     */
    @Override
    public void addMultiSelectField(String sessionId, String projectId, String fieldName, int displayLines, boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String[] fieldValues, String[] defaultValues, String helpText) 
	throws RemoteException {

		// fieldValues and defaultValues are both String[] and adjacent, so swapping them compiles.
		// displayLines sits before the flags, as in addTextField.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(projectId));
		params.add(soapParam(fieldName));
		params.add(displayLines);
		params.add(isRequired);
		params.add(isDisabled);
		params.add(isHiddenOnCreate);
		params.add(fieldValues);
		params.add(defaultValues);
		params.add(soapParam(helpText));

		Call call = getServiceCall("addMultiSelectField");

		call.invoke(params.toArray());

	}
	

    /** Create a new document field of user select type.
     *
     * @param sessionId         The session id
     * @param projectId         The project id
     * @param fieldName         Name of the field.
     * @param displayLines      Number of lines to be displayed.
     * @param isRequired        is field required
     * @param isDisabled        is field disabled
     * @param isHiddenOnCreate  hide field on create
     * @param defaultValues     List of default values.
     * @param userFilter        Filter for the user list.
     * @param helpText          help text
     */
    @Override
    public void addUserSelectField(String sessionId, String projectId, String fieldName, int displayLines, boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String[] defaultValues, String userFilter, String helpText) 
	throws RemoteException {

		// There are no selectable values. defaultValues comes directly after the flags and before
		// userFilter.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(projectId));
		params.add(soapParam(fieldName));
		params.add(displayLines);
		params.add(isRequired);
		params.add(isDisabled);
		params.add(isHiddenOnCreate);
		params.add(defaultValues);
		params.add(soapParam(userFilter));
		params.add(soapParam(helpText));

		Call call = getServiceCall("addUserSelectField");

		call.invoke(params.toArray());

	}
	

    /** Create a new document field of date type.
     *
     * @param sessionId         The session id
     * @param projectId         The project id
     * @param fieldName         Name of the field.
     * @param isRequired        is field required
     * @param isDisabled        is field disabled
     * @param isHiddenOnCreate  hide field on create
     * @param helpText          help text
     */
    @Override
    public void addDateField(String sessionId, String projectId, String fieldName, boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String helpText) 
	throws RemoteException {

		// Only the three flags and helpText follow fieldName; there are no size or default value
		// arguments.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(projectId));
		params.add(soapParam(fieldName));
		params.add(isRequired);
		params.add(isDisabled);
		params.add(isHiddenOnCreate);
		params.add(soapParam(helpText));

		Call call = getServiceCall("addDateField");

		call.invoke(params.toArray());

	}
	

    /** Retrieve a list of document folder fields.
     *
     * @param sessionId    The session id
     * @param projectId    The project id
     * @return Array of document folder field data.
     */
    @Override
    public DocumentFolderFieldSoapDO[] getFields(String sessionId, String projectId) 
	throws RemoteException {

		// The reply is cast to an array type. The element type is the only mapping registered, and
		// a null reply comes back as a null array.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(projectId));

		Call call = getServiceCall("getFields");
		DocumentFolderFieldSoapDO.registerTypeMappings(call);

		Object ret = call.invoke(params.toArray());
		return (DocumentFolderFieldSoapDO[]) ret;

	}
	

    /** Set document folder field data.
     *
     * @param sessionId    The session id
     * @param fieldData    The document folder field data.
     */
    @Override
    public void setField(String sessionId, DocumentFolderFieldSoapDO fieldData) 
	throws RemoteException {

		// Takes one data object after sessionId. Its mapping is registered for sending, since no
		// reply is read.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(fieldData);

		Call call = getServiceCall("setField");
		DocumentFolderFieldSoapDO.registerTypeMappings(call);

		call.invoke(params.toArray());

	}
	

    /** Delete a document folder field.
     *
     * @param sessionId    The session id
     * @param fieldId      The field id.
     */
    @Override
    public void deleteField(String sessionId, String fieldId) 
	throws RemoteException {

		// Only Strings are sent, so no mapping is registered.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(fieldId));

		Call call = getServiceCall("deleteField");

		call.invoke(params.toArray());

	}
	

    /** Add a separator to the document field layout.
     *
     * @param sessionId        The session id
     * @param projectId        The project id
     * @param separatorType    The separator type
     * @param separatorLabel   The separator label
     */
    @Override
    public void addSeparator(String sessionId, String projectId, String separatorType, String separatorLabel) 
	throws RemoteException {

		// separatorType comes before separatorLabel. Both are Strings, so the compiler cannot
		// catch a swap.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(projectId));
		params.add(soapParam(separatorType));
		params.add(soapParam(separatorLabel));

		Call call = getServiceCall("addSeparator");

		call.invoke(params.toArray());

	}
	

    /** Delete a separator from the document field layout.
     *
     * @param sessionId    The session id
     * @param layoutId     The layout id of the separator.
     */
    @Override
    public void deleteSeparator(String sessionId, String layoutId) 
	throws RemoteException {

		// Takes a layoutId, not a field id. Ids from getFields and from the ordered field list are
		// not interchangeable here.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(layoutId));

		Call call = getServiceCall("deleteSeparator");

		call.invoke(params.toArray());

	}
	

    /** Get ordered document field data.
     *
     * @param sessionId    The session id
     * @param projectId    The project id
     * @return the ordered document field list.
     */
    @Override
    public OrderedDocumentFolderFieldSoapList getOrderedDocumentFields(String sessionId, String projectId) 
	throws RemoteException {

		// Only the reply type needs registering; both arguments are Strings.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(projectId));

		Call call = getServiceCall("getOrderedDocumentFields");
		OrderedDocumentFolderFieldSoapList.registerTypeMappings(call);

		Object ret = call.invoke(params.toArray());
		return (OrderedDocumentFolderFieldSoapList) ret;

	}
	

    /** Reorder document fields.
     *
     * @param sessionId    The session id
     * @param projectId    The project id
     * @param layoutIds    The layout ids in the new order
     */
    @Override
    public void reorderDocumentFields(String sessionId, String projectId, String[] layoutIds) 
	throws RemoteException {

		// The array is sent unchanged, and its element order is the order requested. Nothing here
		// checks for missing or duplicate ids.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(projectId));
		params.add(layoutIds);

		Call call = getServiceCall("reorderDocumentFields");

		call.invoke(params.toArray());

	}
	

    /** Retrieve the document reviews assigned to a user.
     *
     * @param sessionId      The session id
     * @param username       The user name
     * @return The review soap list
     */
    @Override
    public DocumentReviewSoapList getAssignedDocumentReviewList(String sessionId, String username) 
	throws RemoteException {

		// Only DocumentReviewSoapList is registered, for the reply.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(username));

		Call call = getServiceCall("getAssignedDocumentReviewList");
		DocumentReviewSoapList.registerTypeMappings(call);

		Object ret = call.invoke(params.toArray());
		return (DocumentReviewSoapList) ret;

	}
	

    /** Returns the document review list of a container.
     *
     * @param sessionId      The session id
     * @param containerId    The container id
     * @param filters        Filters for document review selection
     * @return The review soap list
     */
    @Override
    public DocumentReviewSoapList getDocumentReviewList(String sessionId, String containerId, SoapFilter[] filters) 
	throws RemoteException {

		// Registration mirrors getDocumentList: SoapFilter for the filters argument and the list
		// type for the reply.
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(containerId));
		params.add(filters);

		Call call = getServiceCall("getDocumentReviewList");
		SoapFilter.registerTypeMappings(call);
		DocumentReviewSoapList.registerTypeMappings(call);

		Object ret = call.invoke(params.toArray());
		return (DocumentReviewSoapList) ret;

	}
	

    /** Create a new document review.
     *
     * @param sessionId               The session id
     * @param documentId              The document id
     * @param version                 The document version
     * @param title                   The title
     * @param description             The description
     * @param dueDate                 The due date
     * @param requiredReviewers       The required reviewers
     * @param optionalReviewers       The optional reviewers
     * @param attachDocument          Attach the document to the review
     * @return the resulting document review data object
     */
    @Override
    public DocumentReviewSoapDO createReview(String sessionId, String documentId, int version, String title, String description, Date dueDate, String[] requiredReviewers, String[] optionalReviewers, boolean attachDocument) 
	throws RemoteException {

		// version is an int autoboxed into the third slot. dueDate and both reviewer arrays are
		// added directly. requiredReviewers must come before optionalReviewers, since both are
		// String[].
		List params = new ArrayList();
		params.add(soapParam(sessionId));
		params.add(soapParam(documentId));
		params.add(version);
		params.add(soapParam(title));
		params.add(soapParam(description));
		params.add(dueDate);
		params.add(requiredReviewers);
		params.add(optionalReviewers);
		params.add(attachDocument);

		Call call = getServiceCall("createReview");
		// Only DocumentReviewSoapDO is registered in this method. No mapping is registered here
		// for the Date or String[] arguments.
		DocumentReviewSoapDO.registerTypeMappings(call);

		Object ret = call.invoke(params.toArray());
		return (DocumentReviewSoapDO) ret;

	}
}
