/*
 * Implements each operation of IDocumentAppSoap, plus more, without any document logic of its own.
 * Each operation has a prepare method and a call method. The prepare method passes
 * addSimulatedResult a method-name string, an Object[] of its arguments, and either a result or an
 * Exception. The call method passes simulateCall the same name and an argument array in the same
 * order, then casts what comes back to its return type. Void operations register the string "void"
 * instead of a result. They return normally only when simulateCall yields exactly that string; any
 * other outcome makes them throw StubNotFoundException.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.types.SoapFieldValues;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.ClientSoapMockStub;
import com.jalvinex.sf.server.services.docman.DocumentDO;
import com.jalvinex.sf.server.services.docman.DocumentDetailArrangedList;
import com.jalvinex.sf.server.services.docman.DocumentList;
import com.jalvinex.sf.server.services.field.FieldDO;
import com.jalvinex.sf.server.services.field.FieldDisplayType;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Declares no fields. All recorded outcomes sit behind the inherited addSimulatedResult and
 * simulateCall, and every method below reaches that state only through those two calls.
 */
public class DocumentAppSoapMockStub extends ClientSoapMockStub implements IDocumentAppSoap {

    /**
     * Only forwards the server URL to ClientSoapMockStub. No outcome is registered at
     * construction, so a fresh instance has nothing prepared for any operation.
     */
    public DocumentAppSoapMockStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    /**
     * Boxes includeChildren with Boolean.valueOf so the recorded array matches the one the call
     * builds. prepareGetDocumentFolderList("s1", "f1", true, list) records {"s1", "f1",
     * Boolean.TRUE}, and getDocumentFolderList("s1", "f1", true) autoboxes its boolean to the same
     * Boolean.TRUE.
     */
    public void prepareGetDocumentFolderList(String sessionId, String _parent, boolean includeChildren, Object returnValue) {
        addSimulatedResult("getDocumentFolderList", new Object[]{sessionId, _parent, Boolean.valueOf(includeChildren)}, returnValue);
    }

    /**
     * Builds the three-element array in the prepare method's order and casts the outcome to
     * DocumentFolderSoapList. A null outcome comes back as null. An outcome of any other type
     * fails the cast with ClassCastException.
     */
    @Override
    public DocumentFolderSoapList getDocumentFolderList(String sessionId, String _parent, boolean includeChildren) throws RemoteException {
        Object returnValue = simulateCall("getDocumentFolderList", new Object[]{sessionId, _parent, includeChildren});
        return (DocumentFolderSoapList)returnValue;
    }

    /**
     * The form without an exception records the string "void" as the outcome, which is the marker
     * setDocumentFolderData checks for before it returns normally.
     */
    public void prepareSetDocumentFolderData(String sessionId, DocumentFolderSoapDO documentFolderData) {
        String returnValue = "void";
        addSimulatedResult("setDocumentFolderData", new Object[]{sessionId, documentFolderData}, returnValue);
    }

    /**
     * Registers e where the other overload puts "void", under the same name and the same
     * two-element argument array, so only the outcome differs between the two forms.
     */
    public void prepareSetDocumentFolderData(String sessionId, DocumentFolderSoapDO documentFolderData, Exception e) {
        addSimulatedResult("setDocumentFolderData", new Object[]{sessionId, documentFolderData}, e);
    }

    /**
     * Has no value to return, so it only checks the outcome. Putting the constant first in the
     * equals call means a null outcome counts as a mismatch rather than causing a
     * NullPointerException.
     */
    @Override
    public void setDocumentFolderData(String sessionId, DocumentFolderSoapDO documentFolderData) throws RemoteException {
        Object returnValue = simulateCall("setDocumentFolderData", new Object[]{sessionId, documentFolderData});
        // Anything other than exactly "void" leads to StubNotFoundException carrying the operation
        // name. That includes null, a prepared return object, or an Exception object if
        // simulateCall hands one back as a value.
        if (!("void").equals(returnValue)) {
            throw new StubNotFoundException("setDocumentFolderData");
        }
    }

    /**
     * Records the folder outcome under a two-element array: session first, then folder oid, the
     * same layout getDocumentFolderData builds.
     */
    public void prepareGetDocumentFolderData(String sessionId, String _oid, Object returnValue) {
        addSimulatedResult("getDocumentFolderData", new Object[]{sessionId, _oid}, returnValue);
    }

    /**
     * The outcome must be a DocumentFolderSoapDO or null; any other prepared type fails at this
     * cast.
     */
    @Override
    public DocumentFolderSoapDO getDocumentFolderData(String sessionId, String _oid) throws RemoteException {
        Object returnValue = simulateCall("getDocumentFolderData", new Object[]{sessionId, _oid});
        return (DocumentFolderSoapDO)returnValue;
    }

    /**
     * Registers the list for getAssignedDocumentReviewList under session and username, in that
     * order.
     */
    public void prepareGetAssignedDocumentReviewList(String sessionId, String username, Object returnValue) {
        addSimulatedResult("getAssignedDocumentReviewList", new Object[]{sessionId, username}, returnValue);
    }

    /**
     * Casts the outcome to DocumentReviewSoapList. Because the cast is unchecked until runtime, a
     * wrongly typed prepare value surfaces only here.
     */
    @Override
    public DocumentReviewSoapList getAssignedDocumentReviewList(String sessionId, String username) throws RemoteException {
        Object returnValue = simulateCall("getAssignedDocumentReviewList", new Object[]{sessionId, username});
        return (DocumentReviewSoapList)returnValue;
    }

    /**
     * Stores filter as a single element, the SoapFilter[] reference itself, rather than spreading
     * its entries. The call method does the same, so both arrays have exactly three elements.
     */
    public void prepareGetDocumentReviewList(String sessionId, String projectId, SoapFilter[] filter, Object returnValue) {
        addSimulatedResult("getDocumentReviewList", new Object[]{sessionId, projectId, filter}, returnValue);
    }

    /**
     * Uses the same three-element layout as its prepare method, with the filter array as the last
     * element, then casts to DocumentReviewSoapList.
     */
    @Override
    public DocumentReviewSoapList getDocumentReviewList(String sessionId, String projectId, SoapFilter[] filter) throws RemoteException {
        Object returnValue = simulateCall("getDocumentReviewList", new Object[]{sessionId, projectId, filter});
        return (DocumentReviewSoapList)returnValue;
    }

    /**
     * Lays out nine elements: documentVersion as an Integer at index 2 and reviewAttachmentsOnly
     * as a Boolean at index 8. dueDate and both reviewer arrays each sit in one slot, matching the
     * layout createReview builds.
     */
    public void prepareCreateReview(String sessionId, String _documentOid, int documentVersion, String subject, String body, Date dueDate, String[] requiredReviewers, String[] optionalReviewers, boolean reviewAttachmentsOnly, Object returnValue) {
        addSimulatedResult("createReview", new Object[]{sessionId, _documentOid, Integer.valueOf(documentVersion), subject, body, dueDate, requiredReviewers, optionalReviewers, Boolean.valueOf(reviewAttachmentsOnly)}, returnValue);
    }

    /**
     * Autoboxing turns documentVersion into Integer and reviewAttachmentsOnly into Boolean, the
     * same wrapper types the prepare method creates with valueOf. The outcome is then cast to
     * DocumentReviewSoapO.
     */
    @Override
    public DocumentReviewSoapDO createReview(String sessionId, String _documentOid, int documentVersion, String subject, String body, Date dueDate, String[] requiredReviewers, String[] optionalReviewers, boolean reviewAttachmentsOnly) throws RemoteException {
        Object returnValue = simulateCall("createReview", new Object[]{sessionId, _documentOid, documentVersion, subject, body, dueDate, requiredReviewers, optionalReviewers, reviewAttachmentsOnly});
        return (DocumentReviewSoapDO)returnValue;
    }

    /**
     * Keyed on "getDocumentList". A result prepared here is registered under a different name from
     * getDocumentList2 and getDocumentList3, so it is not recorded for those.
     */
    public void prepareGetDocumentList(String sessionId, String documentFolderId, SoapFilter[] filter, Object returnValue) {
        addSimulatedResult("getDocumentList", new Object[]{sessionId, documentFolderId, filter}, returnValue);
    }

    /**
     * Casts to DocumentSoapList, the type for the unnumbered variant. The numbered variants below
     * expect Document2SoapList and Document3SoapList instead.
     */
    @Override
    public DocumentSoapList getDocumentList(String sessionId, String documentFolderId, SoapFilter[] filter) throws RemoteException {
        Object returnValue = simulateCall("getDocumentList", new Object[]{sessionId, documentFolderId, filter});
        return (DocumentSoapList)returnValue;
    }

    /**
     * Same three arguments as prepareGetDocumentList but a separate name, so each list variant
     * needs its own prepare call.
     */
    public void prepareGetDocumentList2(String sessionId, String documentFolderId, SoapFilter[] filter, Object returnValue) {
        addSimulatedResult("getDocumentList2", new Object[]{sessionId, documentFolderId, filter}, returnValue);
    }

    /**
     * Casts to Document2SoapList; the prepared value has to be that type even though the arguments
     * match getDocumentList exactly.
     */
    @Override
    public Document2SoapList getDocumentList2(String sessionId, String documentFolderId, SoapFilter[] filter) throws RemoteException {
        Object returnValue = simulateCall("getDocumentList2", new Object[]{sessionId, documentFolderId, filter});
        return (Document2SoapList)returnValue;
    }

    /**
     * Registers under "getDocumentList3" with session, folder id and filter array in that order.
     */
    public void prepareGetDocumentList3(String sessionId, String documentFolderId, SoapFilter[] filter, Object returnValue) {
        addSimulatedResult("getDocumentList3", new Object[]{sessionId, documentFolderId, filter}, returnValue);
    }

    /**
     * Casts the outcome to Document3SoapList.
     */
    @Override
    public Document3SoapList getDocumentList3(String sessionId, String documentFolderId, SoapFilter[] filter) throws RemoteException {
        Object returnValue = simulateCall("getDocumentList3", new Object[]{sessionId, documentFolderId, filter});
        return (Document3SoapList)returnValue;
    }

    /**
     * Same argument shape as the getDocumentList family, but recorded under
     * "listDocumentsDetailed".
     */
    public void prepareListDocumentsDetailed(String sessionId, String documentFolderId, SoapFilter[] filter, Object returnValue) {
        addSimulatedResult("listDocumentsDetailed", new Object[]{sessionId, documentFolderId, filter}, returnValue);
    }

    public DocumentDetailArrangedList listDocumentsDetailed(String sessionId, String documentFolderId, SoapFilter[] filter) throws RemoteException {
        Object returnValue = simulateCall("listDocumentsDetailed", new Object[]{sessionId, documentFolderId, filter});
        return (DocumentDetailArrangedList)returnValue;
    }

    /**
     * Records the outcome for listDocuments. The folder is passed as _parent here, though it sits
     * in the same second slot as documentFolderId elsewhere.
     */
    public void prepareListDocuments(String sessionId, String _parent, SoapFilter[] filter, Object returnValue) {
        addSimulatedResult("listDocuments", new Object[]{sessionId, _parent, filter}, returnValue);
    }

    /**
     * Casts to DocumentList, a server-side type. A SOAP list prepared here would fail with
     * ClassCastException.
     */
    public DocumentList listDocuments(String sessionId, String _parent, SoapFilter[] filter) throws RemoteException {
        Object returnValue = simulateCall("listDocuments", new Object[]{sessionId, _parent, filter});
        return (DocumentList)returnValue;
    }

    /**
     * Boxes both flags with Boolean.valueOf. searchAttachments lands at index 3 and
     * currentVersionOnly at index 4 of the five-element array, the positions findDocuments fills.
     */
    public void prepareFindDocuments(String sessionId, String regex, String projectId, boolean searchAttachments, boolean currentVersionOnly, Object returnValue) {
        addSimulatedResult("findDocuments", new Object[]{sessionId, regex, projectId, Boolean.valueOf(searchAttachments), Boolean.valueOf(currentVersionOnly)}, returnValue);
    }

    /**
     * Autoboxes the two flags into the same positions the prepare method used, then casts to
     * DocumentSoapList.
     */
    @Override
    public DocumentSoapList findDocuments(String sessionId, String regex, String projectId, boolean searchAttachments, boolean currentVersionOnly) throws RemoteException {
        Object returnValue = simulateCall("findDocuments", new Object[]{sessionId, regex, projectId, searchAttachments, currentVersionOnly});
        // Returns whatever DocumentSoapList was prepared, or null if the outcome is null.
        return (DocumentSoapList)returnValue;
    }

    /**
     * Identical argument layout to prepareFindDocuments but a separate name, so each find variant
     * needs its own prepared result.
     */
    public void prepareFindDocuments2(String sessionId, String regex, String projectId, boolean searchAttachments, boolean currentVersionOnly, Object returnValue) {
        addSimulatedResult("findDocuments2", new Object[]{sessionId, regex, projectId, Boolean.valueOf(searchAttachments), Boolean.valueOf(currentVersionOnly)}, returnValue);
    }

    /**
     * Casts to Document2SoapList for the second find variant.
     */
    @Override
    public Document2SoapList findDocuments2(String sessionId, String regex, String projectId, boolean searchAttachments, boolean currentVersionOnly) throws RemoteException {
        Object returnValue = simulateCall("findDocuments2", new Object[]{sessionId, regex, projectId, searchAttachments, currentVersionOnly});
        return (Document2SoapList)returnValue;
    }

    /**
     * Registers under "findDocumentsList", distinct from "findDocuments" even though the five
     * arguments are the same.
     */
    public void prepareFindDocumentsList(String sessionId, String regex, String projectId, boolean searchAttachments, boolean currentVersionOnly, Object returnValue) {
        addSimulatedResult("findDocumentsList", new Object[]{sessionId, regex, projectId, Boolean.valueOf(searchAttachments), Boolean.valueOf(currentVersionOnly)}, returnValue);
    }

    public DocumentList findDocumentsList(String sessionId, String regex, String projectId, boolean searchAttachments, boolean currentVersionOnly) throws RemoteException {
        Object returnValue = simulateCall("findDocumentsList", new Object[]{sessionId, regex, projectId, searchAttachments, currentVersionOnly});
        return (DocumentList)returnValue;
    }

    /**
     * Records the outcome for the third find variant under the same five-element layout.
     */
    public void prepareFindDocuments3(String sessionId, String regex, String projectId, boolean searchAttachments, boolean currentVersionOnly, Object returnValue) {
        addSimulatedResult("findDocuments3", new Object[]{sessionId, regex, projectId, Boolean.valueOf(searchAttachments), Boolean.valueOf(currentVersionOnly)}, returnValue);
    }

    /**
     * Casts to Document3SoapList.
     */
    @Override
    public Document3SoapList findDocuments3(String sessionId, String regex, String projectId, boolean searchAttachments, boolean currentVersionOnly) throws RemoteException {
        Object returnValue = simulateCall("findDocuments3", new Object[]{sessionId, regex, projectId, searchAttachments, currentVersionOnly});
        return (Document3SoapList)returnValue;
    }

    /**
     * Keyed on "findDocumentsList2", a name separate from "findDocumentsList".
     */
    public void prepareFindDocumentsList2(String sessionId, String regex, String projectId, boolean searchAttachments, boolean currentVersionOnly, Object returnValue) {
        addSimulatedResult("findDocumentsList2", new Object[]{sessionId, regex, projectId, Boolean.valueOf(searchAttachments), Boolean.valueOf(currentVersionOnly)}, returnValue);
    }

    /**
     * Casts to DocumentList like findDocumentsList, but draws on the outcome registered under its
     * own name.
     */
    public DocumentList findDocumentsList2(String sessionId, String regex, String projectId, boolean searchAttachments, boolean currentVersionOnly) throws RemoteException {
        Object returnValue = simulateCall("findDocumentsList2", new Object[]{sessionId, regex, projectId, searchAttachments, currentVersionOnly});
        return (DocumentList)returnValue;
    }

    /**
     * Four elements: session, parent folder id, title, description. The two text fields are kept
     * as separate slots in that order.
     */
    public void prepareCreateDocumentFolder(String sessionId, String _parent, String title, String description, Object returnValue) {
        addSimulatedResult("createDocumentFolder", new Object[]{sessionId, _parent, title, description}, returnValue);
    }

    /**
     * Casts the outcome to DocumentFolderSoapDO, the same type getDocumentFolderData returns.
     */
    @Override
    public DocumentFolderSoapDO createDocumentFolder(String sessionId, String _parent, String title, String description) throws RemoteException {
        Object returnValue = simulateCall("createDocumentFolder", new Object[]{sessionId, _parent, title, description});
        return (DocumentFolderSoapDO)returnValue;
    }

    /**
     * Source comes before destination in the array. A prepare call with the two ids swapped
     * records a different argument array from a call made with the ids in the right order.
     */
    public void prepareMoveDocumentFolder(String sessionId, String sourceId, String destinationId, Object returnValue) {
        addSimulatedResult("moveDocumentFolder", new Object[]{sessionId, sourceId, destinationId}, returnValue);
    }

    /**
     * Casts the outcome to DocumentFolderSoapDO for the moved folder.
     */
    @Override
    public DocumentFolderSoapDO moveDocumentFolder(String sessionId, String sourceId, String destinationId) throws RemoteException {
        Object returnValue = simulateCall("moveDocumentFolder", new Object[]{sessionId, sourceId, destinationId});
        return (DocumentFolderSoapDO)returnValue;
    }

    /**
     * Records the "void" marker for deleting a folder by session and oid.
     */
    public void prepareDeleteDocumentFolder(String sessionId, String _oid) {
        String returnValue = "void";
        addSimulatedResult("deleteDocumentFolder", new Object[]{sessionId, _oid}, returnValue);
    }

    /**
     * Puts e where the marker would go, under the same name and arguments as the overload above.
     */
    public void prepareDeleteDocumentFolder(String sessionId, String _oid, Exception e) {
        addSimulatedResult("deleteDocumentFolder", new Object[]{sessionId, _oid}, e);
    }

    /**
     * Like the other void operations, this produces no value. It only checks that the outcome was
     * the "void" marker.
     */
    @Override
    public void deleteDocumentFolder(String sessionId, String _oid) throws RemoteException {
        Object returnValue = simulateCall("deleteDocumentFolder", new Object[]{sessionId, _oid});
        // A missing or non-marker outcome surfaces as StubNotFoundException named "deleteFolder"
        // after the operation, not as a return value.
        if (!("void").equals(returnValue)) {
            throw new StubNotFoundException("deleteDocumentFolder");
        }
    }

    /**
     * Twelve elements with isLocked boxed at index 6. This shares the name "createDocument" with
     * the 15-argument overload further down; only the length and content of the argument array
     * tell the two apart.
     */
    public void prepareCreateDocument(String sessionId, String _parent, String label, String description, String comment, String status, boolean isLocked, String fileName, String mimeType, String fileId, String associationType, String associationComment, Object returnValue) {
        addSimulatedResult("createDocument", new Object[]{sessionId, _parent, label, description, comment, status, Boolean.valueOf(isLocked), fileName, mimeType, fileId, associationType, associationComment}, returnValue);
    }

    /**
     * Autoboxes isLocked into slot 6 to match the prepare method, then casts to DocumentSoapDO.
     */
    @Override
    public DocumentSoapDO createDocument(String sessionId, String _parent, String label, String description, String comment, String status, boolean isLocked, String fileName, String mimeType, String fileId, String associationType, String associationComment) throws RemoteException {
        Object returnValue = simulateCall("createDocument", new Object[]{sessionId, _parent, label, description, comment, status, isLocked, fileName, mimeType, fileId, associationType, associationComment});
        return (DocumentSoapDO)returnValue;
    }

    /**
     * Adds restrictDownloads and restrictUnlock as Booleans at indexes 7 and 8. That shifts
     * fileName to index 9, for 14 elements in all.
     */
    public void prepareCreateDocument2(String sessionId, String _parent, String label, String description, String comment, String status, boolean isLocked, boolean restrictDownloads, boolean restrictUnlock, String fileName, String mimeType, String fileId, String associationType, String associationComment, Object returnValue) {
        addSimulatedResult("createDocument2", new Object[]{sessionId, _parent, label, description, comment, status, Boolean.valueOf(isLocked), Boolean.valueOf(restrictDownloads), Boolean.valueOf(restrictUnlock), fileName, mimeType, fileId, associationType, associationComment}, returnValue);
    }

    /**
     * Builds the same 14-element array, with the three flags autoboxed in order, and casts to
     * Document2SoapDO.
     */
    @Override
    public Document2SoapDO createDocument2(String sessionId, String _parent, String label, String description, String comment, String status, boolean isLocked, boolean restrictDownloads, boolean restrictUnlock, String fileName, String mimeType, String fileId, String associationType, String associationComment) throws RemoteException {
        Object returnValue = simulateCall("createDocument2", new Object[]{sessionId, _parent, label, description, comment, status, isLocked, restrictDownloads, restrictUnlock, fileName, mimeType, fileId, associationType, associationComment});
        return (Document2SoapDO)returnValue;
    }

    /**
     * Fifteen elements. extraFieldValues is the last slot, after associationComment, exactly as
     * createDocument3 places it.
     */
    public void prepareCreateDocument3(String sessionId, String _parent, String label, String description, String comment, String status, boolean isLocked, boolean restrictDownloads, boolean restrictUnlock, String fileName, String mimeType, String fileId, String associationType, String associationComment, SoapFieldValues extraFieldValues, Object returnValue) {
        addSimulatedResult("createDocument3", new Object[]{sessionId, _parent, label, description, comment, status, Boolean.valueOf(isLocked), Boolean.valueOf(restrictDownloads), Boolean.valueOf(restrictUnlock), fileName, mimeType, fileId, associationType, associationComment, extraFieldValues}, returnValue);
    }

    /**
     * Casts the outcome to Document3SoapDO.
     */
    @Override
    public Document3SoapDO createDocument3(String sessionId, String _parent, String label, String description, String comment, String status, boolean isLocked, boolean restrictDownloads, boolean restrictUnlock, String fileName, String mimeType, String fileId, String associationType, String associationComment, SoapFieldValues extraFieldValues) throws RemoteException {
        Object returnValue = simulateCall("createDocument3", new Object[]{sessionId, _parent, label, description, comment, status, isLocked, restrictDownloads, restrictUnlock, fileName, mimeType, fileId, associationType, associationComment, extraFieldValues});
        return (Document3SoapDO)returnValue;
    }

    /**
     * Registers under plain "createDocument", not "createDocument3", although the 15 arguments
     * match prepareCreateDocument3 one for one. The outcome feeds the DocumentDO-returning
     * overload.
     */
    public void prepareCreateDocument(String sessionId, String _parent, String label, String description, String comment, String status, boolean isLocked, boolean restrictDownloads, boolean restrictUnlock, String fileName, String mimeType, String fileId, String associationType, String associationComment, SoapFieldValues extraFieldValues, Object returnValue) {
        addSimulatedResult("createDocument", new Object[]{sessionId, _parent, label, description, comment, status, Boolean.valueOf(isLocked), Boolean.valueOf(restrictDownloads), Boolean.valueOf(restrictUnlock), fileName, mimeType, fileId, associationType, associationComment, extraFieldValues}, returnValue);
    }

    public DocumentDO createDocument(String sessionId, String _parent, String label, String description, String comment, String status, boolean isLocked, boolean restrictDownloads, boolean restrictUnlock, String fileName, String mimeType, String fileId, String associationType, String associationComment, SoapFieldValues extraFieldValues) throws RemoteException {
        Object returnValue = simulateCall("createDocument", new Object[]{sessionId, _parent, label, description, comment, status, isLocked, restrictDownloads, restrictUnlock, fileName, mimeType, fileId, associationType, associationComment, extraFieldValues});
        return (DocumentDO)returnValue;
    }

    /**
     * Ten elements. url takes the place the file name, mime type and file id hold in
     * prepareCreateDocument, and isLocked is still boxed at index 6.
     */
    public void prepareCreateDocumentWithUrl(String sessionId, String _parent, String label, String description, String comment, String status, boolean isLocked, String url, String associationType, String associationComment, Object returnValue) {
        addSimulatedResult("createDocumentWithUrl", new Object[]{sessionId, _parent, label, description, comment, status, Boolean.valueOf(isLocked), url, associationType, associationComment}, returnValue);
    }

    /**
     * Casts the outcome to DocumentSoapDO. Its name is shared with the 13-argument overload below.
     */
    @Override
    public DocumentSoapDO createDocumentWithUrl(String sessionId, String _parent, String label, String description, String comment, String status, boolean isLocked, String url, String associationType, String associationComment) throws RemoteException {
        Object returnValue = simulateCall("createDocumentWithUrl", new Object[]{sessionId, _parent, label, description, comment, status, isLocked, url, associationType, associationComment});
        return (DocumentSoapDO)returnValue;
    }

    /**
     * Twelve elements, with the three lock flags boxed at indexes 6 to 8 and url at index 9.
     */
    public void prepareCreateDocumentWithUrl2(String sessionId, String _parent, String label, String description, String comment, String status, boolean isLocked, boolean restrictDownloads, boolean restrictUnlock, String url, String associationType, String associationComment, Object returnValue) {
        addSimulatedResult("createDocumentWithUrl2", new Object[]{sessionId, _parent, label, description, comment, status, Boolean.valueOf(isLocked), Boolean.valueOf(restrictDownloads), Boolean.valueOf(restrictUnlock), url, associationType, associationComment}, returnValue);
    }

    /**
     * Casts the outcome to Document2SoapDO.
     */
    @Override
    public Document2SoapDO createDocumentWithUrl2(String sessionId, String _parent, String label, String description, String comment, String status, boolean isLocked, boolean restrictDownloads, boolean restrictUnlock, String url, String associationType, String associationComment) throws RemoteException {
        Object returnValue = simulateCall("createDocumentWithUrl2", new Object[]{sessionId, _parent, label, description, comment, status, isLocked, restrictDownloads, restrictUnlock, url, associationType, associationComment});
        return (Document2SoapDO)returnValue;
    }

    /**
     * Thirteen elements ending with extraFieldValues after associationComment.
     */
    public void prepareCreateDocumentWithUrl3(String sessionId, String _parent, String label, String description, String comment, String status, boolean isLocked, boolean restrictDownloads, boolean restrictUnlock, String url, String associationType, String associationComment, SoapFieldValues extraFieldValues, Object returnValue) {
        addSimulatedResult("createDocumentWithUrl3", new Object[]{sessionId, _parent, label, description, comment, status, Boolean.valueOf(isLocked), Boolean.valueOf(restrictDownloads), Boolean.valueOf(restrictUnlock), url, associationType, associationComment, extraFieldValues}, returnValue);
    }

    /**
     * Casts the outcome to Document3SoapDO.
     */
    @Override
    public Document3SoapDO createDocumentWithUrl3(String sessionId, String _parent, String label, String description, String comment, String status, boolean isLocked, boolean restrictDownloads, boolean restrictUnlock, String url, String associationType, String associationComment, SoapFieldValues extraFieldValues) throws RemoteException {
        Object returnValue = simulateCall("createDocumentWithUrl3", new Object[]{sessionId, _parent, label, description, comment, status, isLocked, restrictDownloads, restrictUnlock, url, associationType, associationComment, extraFieldValues});
        return (Document3SoapDO)returnValue;
    }

    /**
     * Same name as the ten-argument prepareCreateDocumentWithUrl; the 13-element array is what
     * keeps the registrations apart.
     */
    public void prepareCreateDocumentWithUrl(String sessionId, String _parent, String label, String description, String comment, String status, boolean isLocked, boolean restrictDownloads, boolean restrictUnlock, String url, String associationType, String associationComment, SoapFieldValues extraFieldValues, Object returnValue) {
        addSimulatedResult("createDocumentWithUrl", new Object[]{sessionId, _parent, label, description, comment, status, Boolean.valueOf(isLocked), Boolean.valueOf(restrictDownloads), Boolean.valueOf(restrictUnlock), url, associationType, associationComment, extraFieldValues}, returnValue);
    }

    public DocumentDO createDocumentWithUrl(String sessionId, String _parent, String label, String description, String comment, String status, boolean isLocked, boolean restrictDownloads, boolean restrictUnlock, String url, String associationType, String associationComment, SoapFieldValues extraFieldValues) throws RemoteException {
        Object returnValue = simulateCall("createDocumentWithUrl", new Object[]{sessionId, _parent, label, description, comment, status, isLocked, restrictDownloads, restrictUnlock, url, associationType, associationComment, extraFieldValues});
        return (DocumentDO)returnValue;
    }

    /**
     * Unlike most operations here, there is no session string first. projectPath leads and the
     * UserSessionKey object comes last.
     */
    public void prepareGetVersionStatus(String projectPath, String status, UserSessionKey sessionKey, Object returnValue) {
        addSimulatedResult("getVersionStatus", new Object[]{projectPath, status, sessionKey}, returnValue);
    }

    /**
     * Casts the outcome to String; a null outcome is returned as null.
     */
    public String getVersionStatus(String projectPath, String status, UserSessionKey sessionKey) throws RemoteException {
        Object returnValue = simulateCall("getVersionStatus", new Object[]{projectPath, status, sessionKey});
        return (String)returnValue;
    }

    /**
     * Four elements, with localStatus between status and the UserSessionKey.
     */
    public void prepareGetValidStatus(String projectPath, String status, String localStatus, UserSessionKey sessionKey, Object returnValue) {
        addSimulatedResult("getValidStatus", new Object[]{projectPath, status, localStatus, sessionKey}, returnValue);
    }

    /**
     * Casts the outcome to String, like getVersionStatus.
     */
    public String getValidStatus(String projectPath, String status, String localStatus, UserSessionKey sessionKey) throws RemoteException {
        Object returnValue = simulateCall("getValidStatus", new Object[]{projectPath, status, localStatus, sessionKey});
        return (String)returnValue;
    }

    /**
     * Source id before destination id, mirroring prepareMoveDocumentFolder.
     */
    public void prepareMoveDocument(String sessionId, String sourceId, String destId, Object returnValue) {
        addSimulatedResult("moveDocument", new Object[]{sessionId, sourceId, destId}, returnValue);
    }

    /**
     * Casts to DocumentSoapDO for the moved document.
     */
    @Override
    public DocumentSoapDO moveDocument(String sessionId, String sourceId, String destId) throws RemoteException {
        Object returnValue = simulateCall("moveDocument", new Object[]{sessionId, sourceId, destId});
        return (DocumentSoapDO)returnValue;
    }

    /**
     * Same arguments as prepareMoveDocument under the name "moveDocument2".
     */
    public void prepareMoveDocument2(String sessionId, String sourceId, String destId, Object returnValue) {
        addSimulatedResult("moveDocument2", new Object[]{sessionId, sourceId, destId}, returnValue);
    }

    /**
     * Casts the outcome to Document2SoapDO.
     */
    @Override
    public Document2SoapDO moveDocument2(String sessionId, String sourceId, String destId) throws RemoteException {
        Object returnValue = simulateCall("moveDocument2", new Object[]{sessionId, sourceId, destId});
        return (Document2SoapDO)returnValue;
    }

    /**
     * Registers under "moveDocument3".
     */
    public void prepareMoveDocument3(String sessionId, String sourceId, String destId, Object returnValue) {
        addSimulatedResult("moveDocument3", new Object[]{sessionId, sourceId, destId}, returnValue);
    }

    /**
     * Casts the outcome to Document3SoapDO.
     */
    @Override
    public Document3SoapDO moveDocument3(String sessionId, String sourceId, String destId) throws RemoteException {
        Object returnValue = simulateCall("moveDocument3", new Object[]{sessionId, sourceId, destId});
        return (Document3SoapDO)returnValue;
    }

    /**
     * Stores the ItemPath and FolderPath objects themselves as elements, with username last.
     */
    public void prepareMoveDoc(String sessionId, ItemPath _docPath, FolderPath _destFolderPath, String username, Object returnValue) {
        addSimulatedResult("moveDoc", new Object[]{sessionId, _docPath, _destFolderPath, username}, returnValue);
    }

    public DocumentDO moveDoc(String sessionId, ItemPath _docPath, FolderPath _destFolderPath, String username) throws RemoteException {
        Object returnValue = simulateCall("moveDoc", new Object[]{sessionId, _docPath, _destFolderPath, username});
        return (DocumentDO)returnValue;
    }

    /**
     * Records the "void" marker for deleting a document by session and oid.
     */
    public void prepareDeleteDocument(String sessionId, String _oid) {
        String returnValue = "void";
        addSimulatedResult("deleteDocument", new Object[]{sessionId, _oid}, returnValue);
    }

    /**
     * Records e instead of the marker for the same name and two-element array.
     */
    public void prepareDeleteDocument(String sessionId, String _oid, Exception e) {
        addSimulatedResult("deleteDocument", new Object[]{sessionId, _oid}, e);
    }

    /**
     * Produces no value; it only checks the marker.
     */
    @Override
    public void deleteDocument(String sessionId, String _oid) throws RemoteException {
        Object returnValue = simulateCall("deleteDocument", new Object[]{sessionId, _oid});
        // Throws StubNotFoundException("deleteDocument") for any outcome other than exactly
        // "void".
        if (!("void").equals(returnValue)) {
            throw new StubNotFoundException("deleteDocument");
        }
    }

    /**
     * Boxes documentVersion with Integer.valueOf at index 1 of the three-element array. The name
     * "getDocumentData" is also used by prepareGetDocumentData(oid, versionNo, userName) near the
     * end, which also builds a three-element array: (String, Integer, String) there versus
     * (String, String, Integer) here.
     */
    public void prepareGetDocumentData(String sessionId, String _oid, int documentVersion, Object returnValue) {
        addSimulatedResult("getDocumentData", new Object[]{sessionId, _oid, Integer.valueOf(documentVersion)}, returnValue);
    }

    /**
     * Autoboxes documentVersion into the last slot and casts to DocumentSoapDO.
     */
    @Override
    public DocumentSoapDO getDocumentData(String sessionId, String _oid, int documentVersion) throws RemoteException {
        Object returnValue = simulateCall("getDocumentData", new Object[]{sessionId, _oid, documentVersion});
        return (DocumentSoapDO)returnValue;
    }

    /**
     * Same layout as prepareGetDocumentData under the name "getDocumentData2".
     */
    public void prepareGetDocumentData2(String sessionId, String _oid, int documentVersion, Object returnValue) {
        addSimulatedResult("getDocumentData2", new Object[]{sessionId, _oid, Integer.valueOf(documentVersion)}, returnValue);
    }

    /**
     * Casts the outcome to Document2SoapDO.
     */
    @Override
    public Document2SoapDO getDocumentData2(String sessionId, String _oid, int documentVersion) throws RemoteException {
        Object returnValue = simulateCall("getDocumentData2", new Object[]{sessionId, _oid, documentVersion});
        return (Document2SoapDO)returnValue;
    }

    /**
     * Registers under "getDocumentData3" with the version as an Integer at the end.
     */
    public void prepareGetDocumentData3(String sessionId, String _oid, int documentVersion, Object returnValue) {
        addSimulatedResult("getDocumentData3", new Object[]{sessionId, _oid, Integer.valueOf(documentVersion)}, returnValue);
    }

    /**
     * Casts the outcome to Document3SoapDO.
     */
    @Override
    public Document3SoapDO getDocumentData3(String sessionId, String _oid, int documentVersion) throws RemoteException {
        Object returnValue = simulateCall("getDocumentData3", new Object[]{sessionId, _oid, documentVersion});
        return (Document3SoapDO)returnValue;
    }

    /**
     * Three elements: session, the DocumentSoapDO, and the comment. This shares "setDocumentData"
     * with the four-element DocumentDO overload below.
     */
    public void prepareSetDocumentData(String sessionId, DocumentSoapDO documentData, String comment) {
        String returnValue = "void";
        addSimulatedResult("setDocumentData", new Object[]{sessionId, documentData, comment}, returnValue);
    }

    /**
     * Records e for the same name and array in place of the marker.
     */
    public void prepareSetDocumentData(String sessionId, DocumentSoapDO documentData, String comment, Exception e) {
        addSimulatedResult("setDocumentData", new Object[]{sessionId, documentData, comment}, e);
    }

    /**
     * Checks only for the "void" marker, since there is no value to return.
     */
    @Override
    public void setDocumentData(String sessionId, DocumentSoapDO documentData, String comment) throws RemoteException {
        Object returnValue = simulateCall("setDocumentData", new Object[]{sessionId, documentData, comment});
        // Any other outcome ends in StubNotFoundException("setDocumentData").
        if (!("void").equals(returnValue)) {
            throw new StubNotFoundException("setDocumentData");
        }
    }

    /**
     * Same layout as prepareSetDocumentData but holding a Document2SoapDO, under the name
     * "setDocumentData2".
     */
    public void prepareSetDocumentData2(String sessionId, Document2SoapDO documentData, String comment) {
        String returnValue = "void";
        addSimulatedResult("setDocumentData2", new Object[]{sessionId, documentData, comment}, returnValue);
    }

    /**
     * Records e as the outcome for setDocumentData2.
     */
    public void prepareSetDocumentData2(String sessionId, Document2SoapDO documentData, String comment, Exception e) {
        addSimulatedResult("setDocumentData2", new Object[]{sessionId, documentData, comment}, e);
    }

    /**
     * Returns normally only on the "void" marker.
     */
    @Override
    public void setDocumentData2(String sessionId, Document2SoapDO documentData, String comment) throws RemoteException {
        Object returnValue = simulateCall("setDocumentData2", new Object[]{sessionId, documentData, comment});
        if (!("void").equals(returnValue)) {
            throw new StubNotFoundException("setDocumentData2");
        }
    }

    /**
     * Holds a Document3SoapDO in the second slot under "setDocumentData3".
     */
    public void prepareSetDocumentData3(String sessionId, Document3SoapDO documentData, String comment) {
        String returnValue = "void";
        addSimulatedResult("setDocumentData3", new Object[]{sessionId, documentData, comment}, returnValue);
    }

    /**
     * Records e as the outcome for setDocumentData3.
     */
    public void prepareSetDocumentData3(String sessionId, Document3SoapDO documentData, String comment, Exception e) {
        addSimulatedResult("setDocumentData3", new Object[]{sessionId, documentData, comment}, e);
    }

    /**
     * Checks the outcome against "void".
     */
    @Override
    public void setDocumentData3(String sessionId, Document3SoapDO documentData, String comment) throws RemoteException {
        Object returnValue = simulateCall("setDocumentData3", new Object[]{sessionId, documentData, comment});
        if (!("void").equals(returnValue)) {
            throw new StubNotFoundException("setDocumentData3");
        }
    }

    /**
     * Four elements with no session string: the DocumentDO, comment, username and the raw Set of
     * labels. The Set reference is stored as one element.
     */
    public void prepareSetDocumentData(DocumentDO docDO, String comment, String username, Set labels) {
        String returnValue = "void";
        addSimulatedResult("setDocumentData", new Object[]{docDO, comment, username, labels}, returnValue);
    }

    /**
     * Records e for the DocumentDO overload of setDocumentData.
     */
    public void prepareSetDocumentData(DocumentDO docDO, String comment, String username, Set labels, Exception e) {
        addSimulatedResult("setDocumentData", new Object[]{docDO, comment, username, labels}, e);
    }

    public void setDocumentData(DocumentDO docDO, String comment, String username, Set labels) throws RemoteException {
        Object returnValue = simulateCall("setDocumentData", new Object[]{docDO, comment, username, labels});
        // Throws StubNotFoundException("setDocumentData") unless the outcome is exactly "void".
        if (!("void").equals(returnValue)) {
            throw new StubNotFoundException("setDocumentData");
        }
    }

    /**
     * Five elements: session, DocumentSoapDO, comment, association type, association comment.
     */
    public void prepareSetDocumentDataWithAssociation(String sessionId, DocumentSoapDO documentData, String comment, String associationType, String associationComment) {
        String returnValue = "void";
        addSimulatedResult("setDocumentDataWithAssociation", new Object[]{sessionId, documentData, comment, associationType, associationComment}, returnValue);
    }

    /**
     * Records e for the same five-element array.
     */
    public void prepareSetDocumentDataWithAssociation(String sessionId, DocumentSoapDO documentData, String comment, String associationType, String associationComment, Exception e) {
        addSimulatedResult("setDocumentDataWithAssociation", new Object[]{sessionId, documentData, comment, associationType, associationComment}, e);
    }

    /**
     * Checks only for the "void" marker.
     */
    @Override
    public void setDocumentDataWithAssociation(String sessionId, DocumentSoapDO documentData, String comment, String associationType, String associationComment) throws RemoteException {
        Object returnValue = simulateCall("setDocumentDataWithAssociation", new Object[]{sessionId, documentData, comment, associationType, associationComment});
        if (!("void").equals(returnValue)) {
            throw new StubNotFoundException("setDocumentDataWithAssociation");
        }
    }

    /**
     * Same five-slot layout as prepareSetDocumentDataWithAssociation, holding a Document2SoapDO.
     */
    public void prepareSetDocumentDataWithAssociation2(String sessionId, Document2SoapDO documentData, String comment, String associationType, String associationComment) {
        String returnValue = "void";
        addSimulatedResult("setDocumentDataWithAssociation2", new Object[]{sessionId, documentData, comment, associationType, associationComment}, returnValue);
    }

    /**
     * Records e for setDocumentDataWithAssociation2.
     */
    public void prepareSetDocumentDataWithAssociation2(String sessionId, Document2SoapDO documentData, String comment, String associationType, String associationComment, Exception e) {
        addSimulatedResult("setDocumentDataWithAssociation2", new Object[]{sessionId, documentData, comment, associationType, associationComment}, e);
    }

    /**
     * Returns normally only on the "void" marker.
     */
    @Override
    public void setDocumentDataWithAssociation2(String sessionId, Document2SoapDO documentData, String comment, String associationType, String associationComment) throws RemoteException {
        Object returnValue = simulateCall("setDocumentDataWithAssociation2", new Object[]{sessionId, documentData, comment, associationType, associationComment});
        if (!("void").equals(returnValue)) {
            throw new StubNotFoundException("setDocumentDataWithAssociation2");
        }
    }

    /**
     * Five elements holding a Document3SoapDO, under "setDocumentDataWithAssociation3".
     */
    public void prepareSetDocumentDataWithAssociation3(String sessionId, Document3SoapDO documentData, String comment, String associationType, String associationComment) {
        String returnValue = "void";
        addSimulatedResult("setDocumentDataWithAssociation3", new Object[]{sessionId, documentData, comment, associationType, associationComment}, returnValue);
    }

    /**
     * Records e for setDocumentDataWithAssociation3.
     */
    public void prepareSetDocumentDataWithAssociation3(String sessionId, Document3SoapDO documentData, String comment, String associationType, String associationComment, Exception e) {
        addSimulatedResult("setDocumentDataWithAssociation3", new Object[]{sessionId, documentData, comment, associationType, associationComment}, e);
    }

    /**
     * Checks the outcome against "void".
     */
    @Override
    public void setDocumentDataWithAssociation3(String sessionId, Document3SoapDO documentData, String comment, String associationType, String associationComment) throws RemoteException {
        Object returnValue = simulateCall("setDocumentDataWithAssociation3", new Object[]{sessionId, documentData, comment, associationType, associationComment});
        if (!("void").equals(returnValue)) {
            throw new StubNotFoundException("setDocumentDataWithAssociation3");
        }
    }

    /**
     * Six elements with no session: the DocumentDO first, then username and the raw Set of labels
     * at the end. This shares its name with the five-element session form.
     */
    public void prepareSetDocumentDataWithAssociation(DocumentDO docDO, String comment, String associationType, String associationComment, String username, Set labels) {
        String returnValue = "void";
        addSimulatedResult("setDocumentDataWithAssociation", new Object[]{docDO, comment, associationType, associationComment, username, labels}, returnValue);
    }

    /**
     * Records e for the six-element DocumentDO form.
     */
    public void prepareSetDocumentDataWithAssociation(DocumentDO docDO, String comment, String associationType, String associationComment, String username, Set labels, Exception e) {
        addSimulatedResult("setDocumentDataWithAssociation", new Object[]{docDO, comment, associationType, associationComment, username, labels}, e);
    }

    public void setDocumentDataWithAssociation(DocumentDO docDO, String comment, String associationType, String associationComment, String username, Set labels) throws RemoteException {
        Object returnValue = simulateCall("setDocumentDataWithAssociation", new Object[]{docDO, comment, associationType, associationComment, username, labels});
        if (!("void").equals(returnValue)) {
            throw new StubNotFoundException("setDocumentDataWithAssociation");
        }
    }

    /**
     * Boxes documentVersion with Integer.valueOf at index 2.
     */
    public void prepareGetDocumentFileId(String sessionId, String _oid, int documentVersion, Object returnValue) {
        addSimulatedResult("getDocumentFileId", new Object[]{sessionId, _oid, Integer.valueOf(documentVersion)}, returnValue);
    }

    /**
     * Casts the outcome to String, the file id.
     */
    @Override
    public String getDocumentFileId(String sessionId, String _oid, int documentVersion) throws RemoteException {
        Object returnValue = simulateCall("getDocumentFileId", new Object[]{sessionId, _oid, documentVersion});
        return (String)returnValue;
    }

    /**
     * The prepared value must be a Boolean, because the call method unboxes it.
     */
    public void prepareIsLockedDocument(ItemPath docPath, String username, Object returnValue) {
        addSimulatedResult("isLockedDocument", new Object[]{docPath, username}, returnValue);
    }

    public boolean isLockedDocument(ItemPath docPath, String username) throws RemoteException {
        Object returnValue = simulateCall("isLockedDocument", new Object[]{docPath, username});
        return ((Boolean)returnValue).booleanValue();
    }

    /**
     * includeDeletedVersions is boxed as a Boolean at index 2.
     */
    public void prepareGetDocumentVersions(String sessionId, String _oid, boolean includeDeletedVersions, Object returnValue) {
        addSimulatedResult("getDocumentVersions", new Object[]{sessionId, _oid, Boolean.valueOf(includeDeletedVersions)}, returnValue);
    }

    /**
     * Casts the outcome to Document2SoapList.
     */
    @Override
    public Document2SoapList getDocumentVersions(String sessionId, String _oid, boolean includeDeletedVersions) throws RemoteException {
        Object returnValue = simulateCall("getDocumentVersions", new Object[]{sessionId, _oid, includeDeletedVersions});
        return (Document2SoapList)returnValue;
    }

    /**
     * Stores the int[] as a single element, so the array has three slots whatever the number of
     * versions.
     */
    public void prepareDeleteDocumentByVersions(String sessionId, String _oid, int[] versions) {
        String returnValue = "void";
        addSimulatedResult("deleteDocumentByVersions", new Object[]{sessionId, _oid, versions}, returnValue);
    }

    /**
     * Records e for the same three-element array.
     */
    public void prepareDeleteDocumentByVersions(String sessionId, String _oid, int[] versions, Exception e) {
        addSimulatedResult("deleteDocumentByVersions", new Object[]{sessionId, _oid, versions}, e);
    }

    /**
     * Checks only for the "void" marker.
     */
    @Override
    public void deleteDocumentByVersions(String sessionId, String _oid, int[] versions) throws RemoteException {
        Object returnValue = simulateCall("deleteDocumentByVersions", new Object[]{sessionId, _oid, versions});
        // Throws StubNotFoundException("deleteDocumentByVersions") on any other outcome.
        if (!("void").equals(returnValue)) {
            throw new StubNotFoundException("deleteDocumentByVersions");
        }
    }

    /**
     * Eleven elements: the two box sizes as Integers at indexes 3 and 4, then the three flags as
     * Booleans at 5 to 7, then three strings.
     */
    public void prepareAddTextField(String sessionId, String projectId, String fieldName, int inputBoxWidth, int inputBoxHeight, boolean isRequired, boolean isDisabled, boolean isHidden, String defaultValue, String description, String validationPattern) {
        String returnValue = "void";
        addSimulatedResult("addTextField", new Object[]{sessionId, projectId, fieldName, Integer.valueOf(inputBoxWidth), Integer.valueOf(inputBoxHeight), Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled), Boolean.valueOf(isHidden), defaultValue, description, validationPattern}, returnValue);
    }

    /**
     * Records e for the same eleven-element array.
     */
    public void prepareAddTextField(String sessionId, String projectId, String fieldName, int inputBoxWidth, int inputBoxHeight, boolean isRequired, boolean isDisabled, boolean isHidden, String defaultValue, String description, String validationPattern, Exception e) {
        addSimulatedResult("addTextField", new Object[]{sessionId, projectId, fieldName, Integer.valueOf(inputBoxWidth), Integer.valueOf(inputBoxHeight), Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled), Boolean.valueOf(isHidden), defaultValue, description, validationPattern}, e);
    }

    /**
     * Autoboxes the ints and booleans into the same slots the prepare method filled.
     */
    @Override
    public void addTextField(String sessionId, String projectId, String fieldName, int inputBoxWidth, int inputBoxHeight, boolean isRequired, boolean isDisabled, boolean isHidden, String defaultValue, String description, String validationPattern) throws RemoteException {
        Object returnValue = simulateCall("addTextField", new Object[]{sessionId, projectId, fieldName, inputBoxWidth, inputBoxHeight, isRequired, isDisabled, isHidden, defaultValue, description, validationPattern});
        // Throws StubNotFoundException("addTextField") unless the outcome is exactly "void".
        if (!("void").equals(returnValue)) {
            throw new StubNotFoundException("addTextField");
        }
    }

    /**
     * Seven elements. The possibleValues array and the SoapNamedValues map each take a single
     * slot.
     */
    public void prepareAddSingleSelectChildField(String sessionId, String projectId, String fieldName, String[] possibleValues, String parentFieldName, SoapNamedValues valueMap, String description) {
        String returnValue = "void";
        addSimulatedResult("addSingleSelectChildField", new Object[]{sessionId, projectId, fieldName, possibleValues, parentFieldName, valueMap, description}, returnValue);
    }

    /**
     * Records e for the child-field registration.
     */
    public void prepareAddSingleSelectChildField(String sessionId, String projectId, String fieldName, String[] possibleValues, String parentFieldName, SoapNamedValues valueMap, String description, Exception e) {
        addSimulatedResult("addSingleSelectChildField", new Object[]{sessionId, projectId, fieldName, possibleValues, parentFieldName, valueMap, description}, e);
    }

    /**
     * Checks only for the "void" marker.
     */
    @Override
    public void addSingleSelectChildField(String sessionId, String projectId, String fieldName, String[] possibleValues, String parentFieldName, SoapNamedValues valueMap, String description) throws RemoteException {
        Object returnValue = simulateCall("addSingleSelectChildField", new Object[]{sessionId, projectId, fieldName, possibleValues, parentFieldName, valueMap, description});
        if (!("void").equals(returnValue)) {
            throw new StubNotFoundException("addSingleSelectChildField");
        }
    }

    /**
     * Nine elements: the three flags are boxed at indexes 3 to 5, then the possible values array,
     * default value and description.
     */
    public void prepareAddSingleSelectField(String sessionId, String projectId, String fieldName, boolean isRequired, boolean isDisabled, boolean isHidden, String[] possibleValues, String defaultValue, String description) {
        String returnValue = "void";
        addSimulatedResult("addSingleSelectField", new Object[]{sessionId, projectId, fieldName, Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled), Boolean.valueOf(isHidden), possibleValues, defaultValue, description}, returnValue);
    }

    /**
     * Records e for addSingleSelectField.
     */
    public void prepareAddSingleSelectField(String sessionId, String projectId, String fieldName, boolean isRequired, boolean isDisabled, boolean isHidden, String[] possibleValues, String defaultValue, String description, Exception e) {
        addSimulatedResult("addSingleSelectField", new Object[]{sessionId, projectId, fieldName, Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled), Boolean.valueOf(isHidden), possibleValues, defaultValue, description}, e);
    }

    /**
     * Returns normally only on the "void" marker.
     */
    @Override
    public void addSingleSelectField(String sessionId, String projectId, String fieldName, boolean isRequired, boolean isDisabled, boolean isHidden, String[] possibleValues, String defaultValue, String description) throws RemoteException {
        Object returnValue = simulateCall("addSingleSelectField", new Object[]{sessionId, projectId, fieldName, isRequired, isDisabled, isHidden, possibleValues, defaultValue, description});
        if (!("void").equals(returnValue)) {
            throw new StubNotFoundException("addSingleSelectField");
        }
    }

    /**
     * Ten elements, with inputBoxHeight as an Integer at index 3 before the three Boolean flags.
     * Both string arrays are kept as single slots.
     */
    public void prepareAddMultiSelectField(String sessionId, String projectId, String fieldName, int inputBoxHeight, boolean isRequired, boolean isDisabled, boolean isHidden, String[] possibleValues, String[] defaultValues, String description) {
        String returnValue = "void";
        addSimulatedResult("addMultiSelectField", new Object[]{sessionId, projectId, fieldName, Integer.valueOf(inputBoxHeight), Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled), Boolean.valueOf(isHidden), possibleValues, defaultValues, description}, returnValue);
    }

    /**
     * Records e for addMultiSelectField.
     */
    public void prepareAddMultiSelectField(String sessionId, String projectId, String fieldName, int inputBoxHeight, boolean isRequired, boolean isDisabled, boolean isHidden, String[] possibleValues, String[] defaultValues, String description, Exception e) {
        addSimulatedResult("addMultiSelectField", new Object[]{sessionId, projectId, fieldName, Integer.valueOf(inputBoxHeight), Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled), Boolean.valueOf(isHidden), possibleValues, defaultValues, description}, e);
    }

    /**
     * Checks the outcome against "void".
     */
    @Override
    public void addMultiSelectField(String sessionId, String projectId, String fieldName, int inputBoxHeight, boolean isRequired, boolean isDisabled, boolean isHidden, String[] possibleValues, String[] defaultValues, String description) throws RemoteException {
        Object returnValue = simulateCall("addMultiSelectField", new Object[]{sessionId, projectId, fieldName, inputBoxHeight, isRequired, isDisabled, isHidden, possibleValues, defaultValues, description});
        if (!("void").equals(returnValue)) {
            throw new StubNotFoundException("addMultiSelectField");
        }
    }

    /**
     * Ten elements. defaultValues comes before projectCriteria, unlike the multi-select layout,
     * where possibleValues sits there.
     */
    public void prepareAddUserSelectField(String sessionId, String projectId, String fieldName, int inputBoxHeight, boolean isRequired, boolean isDisabled, boolean isHidden, String[] defaultValues, String projectCriteria, String description) {
        String returnValue = "void";
        addSimulatedResult("addUserSelectField", new Object[]{sessionId, projectId, fieldName, Integer.valueOf(inputBoxHeight), Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled), Boolean.valueOf(isHidden), defaultValues, projectCriteria, description}, returnValue);
    }

    /**
     * Records e for addUserSelectField.
     */
    public void prepareAddUserSelectField(String sessionId, String projectId, String fieldName, int inputBoxHeight, boolean isRequired, boolean isDisabled, boolean isHidden, String[] defaultValues, String projectCriteria, String description, Exception e) {
        addSimulatedResult("addUserSelectField", new Object[]{sessionId, projectId, fieldName, Integer.valueOf(inputBoxHeight), Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled), Boolean.valueOf(isHidden), defaultValues, projectCriteria, description}, e);
    }

    /**
     * Returns normally only on the "void" marker.
     */
    @Override
    public void addUserSelectField(String sessionId, String projectId, String fieldName, int inputBoxHeight, boolean isRequired, boolean isDisabled, boolean isHidden, String[] defaultValues, String projectCriteria, String description) throws RemoteException {
        Object returnValue = simulateCall("addUserSelectField", new Object[]{sessionId, projectId, fieldName, inputBoxHeight, isRequired, isDisabled, isHidden, defaultValues, projectCriteria, description});
        if (!("void").equals(returnValue)) {
            throw new StubNotFoundException("addUserSelectField");
        }
    }

    /**
     * Seven elements: the three Boolean flags at indexes 3 to 5, then description.
     */
    public void prepareAddDateField(String sessionId, String projectId, String fieldName, boolean isRequired, boolean isDisabled, boolean isHidden, String description) {
        String returnValue = "void";
        addSimulatedResult("addDateField", new Object[]{sessionId, projectId, fieldName, Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled), Boolean.valueOf(isHidden), description}, returnValue);
    }

    /**
     * Records e for addDateField.
     */
    public void prepareAddDateField(String sessionId, String projectId, String fieldName, boolean isRequired, boolean isDisabled, boolean isHidden, String description, Exception e) {
        addSimulatedResult("addDateField", new Object[]{sessionId, projectId, fieldName, Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled), Boolean.valueOf(isHidden), description}, e);
    }

    /**
     * Checks the outcome against "void".
     */
    @Override
    public void addDateField(String sessionId, String projectId, String fieldName, boolean isRequired, boolean isDisabled, boolean isHidden, String description) throws RemoteException {
        Object returnValue = simulateCall("addDateField", new Object[]{sessionId, projectId, fieldName, isRequired, isDisabled, isHidden, description});
        if (!("void").equals(returnValue)) {
            throw new StubNotFoundException("addDateField");
        }
    }

    /**
     * Thirteen elements. The FieldDisplayType sits at index 3, followed by two Integers and three
     * Booleans.
     */
    public void prepareAddField(String sessionId, String projectId, String fieldName, FieldDisplayType fieldType, int inputBoxWidth, int inputBoxHeight, boolean isRequired, boolean isDisabled, boolean isHidden, String[] possibleValues, String[] defaultValues, String description, String validationPattern) {
        String returnValue = "void";
        addSimulatedResult("addField", new Object[]{sessionId, projectId, fieldName, fieldType, Integer.valueOf(inputBoxWidth), Integer.valueOf(inputBoxHeight), Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled), Boolean.valueOf(isHidden), possibleValues, defaultValues, description, validationPattern}, returnValue);
    }

    /**
     * Records e for the thirteen-element addField array.
     */
    public void prepareAddField(String sessionId, String projectId, String fieldName, FieldDisplayType fieldType, int inputBoxWidth, int inputBoxHeight, boolean isRequired, boolean isDisabled, boolean isHidden, String[] possibleValues, String[] defaultValues, String description, String validationPattern, Exception e) {
        addSimulatedResult("addField", new Object[]{sessionId, projectId, fieldName, fieldType, Integer.valueOf(inputBoxWidth), Integer.valueOf(inputBoxHeight), Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled), Boolean.valueOf(isHidden), possibleValues, defaultValues, description, validationPattern}, e);
    }

    public void addField(String sessionId, String projectId, String fieldName, FieldDisplayType fieldType, int inputBoxWidth, int inputBoxHeight, boolean isRequired, boolean isDisabled, boolean isHidden, String[] possibleValues, String[] defaultValues, String description, String validationPattern) throws RemoteException {
        Object returnValue = simulateCall("addField", new Object[]{sessionId, projectId, fieldName, fieldType, inputBoxWidth, inputBoxHeight, isRequired, isDisabled, isHidden, possibleValues, defaultValues, description, validationPattern});
        // Throws StubNotFoundException("addField") unless the outcome is exactly "void".
        if (!("void").equals(returnValue)) {
            throw new StubNotFoundException("addField");
        }
    }

    /**
     * The prepared value should be an actual DocumentFolderFieldSoapDO[]; an Object[] holding such
     * elements would not pass the array cast.
     */
    public void prepareGetFields(String sessionId, String projectId, Object returnValue) {
        addSimulatedResult("getFields", new Object[]{sessionId, projectId}, returnValue);
    }

    /**
     * The array cast checks the runtime array type, not just the element types, so only a
     * DocumentFolderFieldSoapDO[] or one of its subtypes gets through.
     */
    @Override
    public DocumentFolderFieldSoapDO[] getFields(String sessionId, String projectId) throws RemoteException {
        Object returnValue = simulateCall("getFields", new Object[]{sessionId, projectId});
        return (DocumentFolderFieldSoapDO [])returnValue;
    }

    /**
     * There is no session string; projectId comes first and username second.
     */
    public void prepareVerifyAndGetFields(String projectId, String username, Object returnValue) {
        addSimulatedResult("verifyAndGetFields", new Object[]{projectId, username}, returnValue);
    }

    public FieldDO[] verifyAndGetFields(String projectId, String username) throws RemoteException {
        Object returnValue = simulateCall("verifyAndGetFields", new Object[]{projectId, username});
        return (FieldDO [])returnValue;
    }

    /**
     * Two elements: session and the field object itself.
     */
    public void prepareSetField(String sessionId, DocumentFolderFieldSoapDO myDocumentFolderFieldSoapDO) {
        String returnValue = "void";
        addSimulatedResult("setField", new Object[]{sessionId, myDocumentFolderFieldSoapDO}, returnValue);
    }

    /**
     * Records e for setField.
     */
    public void prepareSetField(String sessionId, DocumentFolderFieldSoapDO myDocumentFolderFieldSoapDO, Exception e) {
        addSimulatedResult("setField", new Object[]{sessionId, myDocumentFolderFieldSoapDO}, e);
    }

    /**
     * Checks only for the "void" marker.
     */
    @Override
    public void setField(String sessionId, DocumentFolderFieldSoapDO myDocumentFolderFieldSoapDO) throws RemoteException {
        Object returnValue = simulateCall("setField", new Object[]{sessionId, myDocumentFolderFieldSoapDO});
        if (!("void").equals(returnValue)) {
            throw new StubNotFoundException("setField");
        }
    }

    /**
     * Records the marker for deleting a field by session and oid.
     */
    public void prepareDeleteField(String sessionId, String _oid) {
        String returnValue = "void";
        addSimulatedResult("deleteField", new Object[]{sessionId, _oid}, returnValue);
    }

    /**
     * Records e for deleteField.
     */
    public void prepareDeleteField(String sessionId, String _oid, Exception e) {
        addSimulatedResult("deleteField", new Object[]{sessionId, _oid}, e);
    }

    /**
     * Returns normally only on the "void" marker.
     */
    @Override
    public void deleteField(String sessionId, String _oid) throws RemoteException {
        Object returnValue = simulateCall("deleteField", new Object[]{sessionId, _oid});
        if (!("void").equals(returnValue)) {
            throw new StubNotFoundException("deleteField");
        }
    }

    /**
     * Four elements: session, project, separator type, separator name.
     */
    public void prepareAddSeparator(String sessionId, String projectId, String separatorType, String separatorName) {
        String returnValue = "void";
        addSimulatedResult("addSeparator", new Object[]{sessionId, projectId, separatorType, separatorName}, returnValue);
    }

    /**
     * Records e for addSeparator.
     */
    public void prepareAddSeparator(String sessionId, String projectId, String separatorType, String separatorName, Exception e) {
        addSimulatedResult("addSeparator", new Object[]{sessionId, projectId, separatorType, separatorName}, e);
    }

    /**
     * Checks the outcome against "void".
     */
    @Override
    public void addSeparator(String sessionId, String projectId, String separatorType, String separatorName) throws RemoteException {
        Object returnValue = simulateCall("addSeparator", new Object[]{sessionId, projectId, separatorType, separatorName});
        if (!("void").equals(returnValue)) {
            throw new StubNotFoundException("addSeparator");
        }
    }

    /**
     * Two elements: session and the separator id.
     */
    public void prepareDeleteSeparator(String sessionId, String separatorId) {
        String returnValue = "void";
        addSimulatedResult("deleteSeparator", new Object[]{sessionId, separatorId}, returnValue);
    }

    /**
     * Records e for deleteSeparator.
     */
    public void prepareDeleteSeparator(String sessionId, String separatorId, Exception e) {
        addSimulatedResult("deleteSeparator", new Object[]{sessionId, separatorId}, e);
    }

    /**
     * Throws unless the outcome is exactly "void".
     */
    @Override
    public void deleteSeparator(String sessionId, String separatorId) throws RemoteException {
        Object returnValue = simulateCall("deleteSeparator", new Object[]{sessionId, separatorId});
        if (!("void").equals(returnValue)) {
            throw new StubNotFoundException("deleteSeparator");
        }
    }

    /**
     * Registers the ordered field list under session and project.
     */
    public void prepareGetOrderedDocumentFields(String sessionId, String projectId, Object returnValue) {
        addSimulatedResult("getOrderedDocumentFields", new Object[]{sessionId, projectId}, returnValue);
    }

    /**
     * Casts the outcome to OrderedDocumentFolderFieldSoapList.
     */
    @Override
    public OrderedDocumentFolderFieldSoapList getOrderedDocumentFields(String sessionId, String projectId) throws RemoteException {
        Object returnValue = simulateCall("getOrderedDocumentFields", new Object[]{sessionId, projectId});
        return (OrderedDocumentFolderFieldSoapList)returnValue;
    }

    /**
     * The documentFieldIds array is one element of a three-element array, so the new order is
     * carried inside that single slot.
     */
    public void prepareReorderDocumentFields(String sessionId, String projectId, String[] documentFieldIds) {
        String returnValue = "void";
        addSimulatedResult("reorderDocumentFields", new Object[]{sessionId, projectId, documentFieldIds}, returnValue);
    }

    /**
     * Records e for reorderDocumentFields.
     */
    public void prepareReorderDocumentFields(String sessionId, String projectId, String[] documentFieldIds, Exception e) {
        addSimulatedResult("reorderDocumentFields", new Object[]{sessionId, projectId, documentFieldIds}, e);
    }

    /**
     * Checks only for the "void" marker.
     */
    @Override
    public void reorderDocumentFields(String sessionId, String projectId, String[] documentFieldIds) throws RemoteException {
        Object returnValue = simulateCall("reorderDocumentFields", new Object[]{sessionId, projectId, documentFieldIds});
        if (!("void").equals(returnValue)) {
            throw new StubNotFoundException("reorderDocumentFields");
        }
    }

    /**
     * Three elements: the ItemPath, the int[] as one slot, and username.
     */
    public void prepareValidateVersions(ItemPath docPath, int[] versions, String username, Object returnValue) {
        addSimulatedResult("validateVersions", new Object[]{docPath, versions, username}, returnValue);
    }

    public List validateVersions(ItemPath docPath, int[] versions, String username) throws RemoteException {
        Object returnValue = simulateCall("validateVersions", new Object[]{docPath, versions, username});
        return (List)returnValue;
    }

    /**
     * Three elements: the UserSessionKey, userId and ObjectKey, in that order. The prepared value
     * must be a Boolean.
     */
    public void prepareCheckPermissionForView(UserSessionKey userSessionKey, String userId, ObjectKey objectKey, Object returnValue) {
        addSimulatedResult("checkPermissionForView", new Object[]{userSessionKey, userId, objectKey}, returnValue);
    }

    public boolean checkPermissionForView(UserSessionKey userSessionKey, String userId, ObjectKey objectKey) throws RemoteException {
        Object returnValue = simulateCall("checkPermissionForView", new Object[]{userSessionKey, userId, objectKey});
        return ((Boolean)returnValue).booleanValue();
    }

    /**
     * Six string elements and no session, ending with fileId.
     */
    public void prepareValidateCreateDocument(String label, String description, String status, String fileName, String mimeType, String fileId) {
        String returnValue = "void";
        addSimulatedResult("validateCreateDocument", new Object[]{label, description, status, fileName, mimeType, fileId}, returnValue);
    }

    /**
     * Records e for validateCreateDocument.
     */
    public void prepareValidateCreateDocument(String label, String description, String status, String fileName, String mimeType, String fileId, Exception e) {
        addSimulatedResult("validateCreateDocument", new Object[]{label, description, status, fileName, mimeType, fileId}, e);
    }

    public void validateCreateDocument(String label, String description, String status, String fileName, String mimeType, String fileId) throws RemoteException {
        Object returnValue = simulateCall("validateCreateDocument", new Object[]{label, description, status, fileName, mimeType, fileId});
        if (!("void").equals(returnValue)) {
            throw new StubNotFoundException("validateCreateDocument");
        }
    }

    /**
     * Four string elements, with fileUrl last.
     */
    public void prepareValidateCreateDocumentWithUrl(String label, String description, String status, String fileUrl) {
        String returnValue = "void";
        addSimulatedResult("validateCreateDocumentWithUrl", new Object[]{label, description, status, fileUrl}, returnValue);
    }

    /**
     * Records e for validateCreateDocumentWithUrl.
     */
    public void prepareValidateCreateDocumentWithUrl(String label, String description, String status, String fileUrl, Exception e) {
        addSimulatedResult("validateCreateDocumentWithUrl", new Object[]{label, description, status, fileUrl}, e);
    }

    public void validateCreateDocumentWithUrl(String label, String description, String status, String fileUrl) throws RemoteException {
        Object returnValue = simulateCall("validateCreateDocumentWithUrl", new Object[]{label, description, status, fileUrl});
        if (!("void").equals(returnValue)) {
            throw new StubNotFoundException("validateCreateDocumentWithUrl");
        }
    }

    /**
     * The array consists only of the three flags as Booleans, so for example (true, false, false)
     * records {TRUE, FALSE, FALSE}.
     */
    public void prepareValidateLockAttributes(boolean isLocked, boolean restrictDownloads, boolean restrictUnlock) {
        String returnValue = "void";
        addSimulatedResult("validateLockAttributes", new Object[]{Boolean.valueOf(isLocked), Boolean.valueOf(restrictDownloads), Boolean.valueOf(restrictUnlock)}, returnValue);
    }

    /**
     * Records e for the same three-flag array.
     */
    public void prepareValidateLockAttributes(boolean isLocked, boolean restrictDownloads, boolean restrictUnlock, Exception e) {
        addSimulatedResult("validateLockAttributes", new Object[]{Boolean.valueOf(isLocked), Boolean.valueOf(restrictDownloads), Boolean.valueOf(restrictUnlock)}, e);
    }

    public void validateLockAttributes(boolean isLocked, boolean restrictDownloads, boolean restrictUnlock) throws RemoteException {
        Object returnValue = simulateCall("validateLockAttributes", new Object[]{isLocked, restrictDownloads, restrictUnlock});
        if (!("void").equals(returnValue)) {
            throw new StubNotFoundException("validateLockAttributes");
        }
    }

    /**
     * Shares the name "getDocumentData" with the session-based form. Its three elements are (oid,
     * Integer versionNo, userName), so the Integer sits in the middle instead of at the end.
     */
    public void prepareGetDocumentData(String oid, int versionNo, String userName, Object returnValue) {
        addSimulatedResult("getDocumentData", new Object[]{oid, Integer.valueOf(versionNo), userName}, returnValue);
    }

    public DocumentDO getDocumentData(String oid, int versionNo, String userName) throws RemoteException {
        Object returnValue = simulateCall("getDocumentData", new Object[]{oid, versionNo, userName});
        return (DocumentDO)returnValue;
    }

}
