/*
 * Converts a server-side folder list into the SOAP list type, one row per folder. Each row is
 * filled by the row-filling logic inherited from FolderSoapRowMarshaler rather than by a separate
 * row marshaler. A single shared instance is created when the class loads and handed out by
 * getInstance.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapRowMarshaler;
import com.jalvinex.sf.server.services.docman.DocumentFolderList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshals a {@link DocumentFolderList} into a {@link DocumentFolderSoapList}; each row carries the folder
 * fields. SOAP to RMI is rejected.
 */
public class DocumentFolderSoapListMarshaler extends FolderSoapRowMarshaler {
    /**
     * Created eagerly at class load; the private constructor keeps it the only instance.
     */
    private static SoapMarshaler smInstance = new DocumentFolderSoapListMarshaler();

    private DocumentFolderSoapListMarshaler() {
        super();
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Rows keep the order of the RMI list; an empty list gives an empty array, not null.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        DocumentFolderSoapList soapList = new DocumentFolderSoapList();
        List rows = new ArrayList();
        // The argument is cast first, so anything other than a DocumentFolderList fails with
        // ClassCastException before any row is built.
        for (Iterator i = ((DocumentFolderList) rmiObject).iterator(); i.hasNext();) {
            DocumentFolderSoapRow soapRow = new DocumentFolderSoapRow();
            protectedRmiToSoap(soapRow, i.next());
            rows.add(soapRow);
        }
        soapList.setDataRows((DocumentFolderSoapRow[]) rows.toArray(new DocumentFolderSoapRow[0]));
        return soapList;
    }
}
