package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.services.docman.DocumentDO;
import com.jalvinex.sf.server.types.DocumentVersionKey;
import com.jalvinex.sf.server.types.ObjectKey;

import java.io.Serializable;
import java.util.Collection;

/**
 * Event associated with Data Version Entity.
 *
 */
public class DocumentVersionEvent extends ObjectEvent implements Serializable {
    //static members
    public static final String DOC_VERSION_MASS_DELETE_CATEGORY = "DocumentVersionEvent";
    /**
     * This value is capitalized, so the case-sensitive check in AutoMonitoringUtil does not treat
     * it as "update".
     */
    public static final String EVENT_OPERATION = "Update";
    private static final long serialVersionUID = 1L;
    //private members
    private Collection<DocumentVersionKey> deleteVersions;
    private String[] deletedVersionNumbers;
    private DocumentDO mDocumentDo;

    /**
     * Constructor
     * @param documentDO document object
     * @param versions collection of document version
     * @param verNumbers string array of Document Versions.
     */
    public DocumentVersionEvent(DocumentDO documentDO,Collection<DocumentVersionKey> versions,String[] verNumbers){
        // The document serves as both the original and the updated object. Comment, attachments
        // and audit status are null.
        super(DOC_VERSION_MASS_DELETE_CATEGORY, EVENT_OPERATION, documentDO, documentDO, null, null, null);
        // The collection and the array are stored as given, without copying.
        deleteVersions = versions;
        deletedVersionNumbers = verNumbers;
        // Kept so that getDocumentKey can return the document's id.
        mDocumentDo = documentDO;
    }

    /**
     * Returns the key to the document object
     * @return key to the document object
     */
    public ObjectKey getDocumentKey() {
        return mDocumentDo.getId();
    }

    /**
     * Returns the Collection of deleted Version Keys
     * @return the Collection of deleted Version Keys
     */
    public Collection<DocumentVersionKey> getDeletedVersions(){
        return deleteVersions;
    }

    /**
     * Returns the String array of deleted Versions
     * @return the String array of deleted Versions
     */
    public String[] getDeletedVersionNumbers(){
        return deletedVersionNumbers;
    }

    /**
     * Notifies the deletion of version events.
     * @param documentDO document object
     * @param deleteVersions Collection on Document Version keys
     * @param deletedVersionNumbers String array of Document version numbers.
     */
    public static void notifyDocVersionUpdate(DocumentDO documentDO,
                                         Collection<DocumentVersionKey> deleteVersions,
                                         String[] deletedVersionNumbers) {
        // The category "DocumentVersionEvent" is outside "object", so filters must name it
        // explicitly.
        DocumentVersionEvent docVerEvent =
                new DocumentVersionEvent(documentDO, deleteVersions, deletedVersionNumbers);
        docVerEvent.notifyEvent();
    }
}
