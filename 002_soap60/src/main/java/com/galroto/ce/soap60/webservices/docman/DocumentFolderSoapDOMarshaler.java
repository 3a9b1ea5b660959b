/*
 * Converts document folders between RMI and SOAP. It creates the target object and lets
 * FolderSoapDOMarshaler fill the folder fields through its protected methods. A single shared
 * instance is returned to every caller.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.jalvinex.sf.server.services.docman.DocumentFolderDO;

/**
 * Marshals {@link DocumentFolderDO} to {@link DocumentFolderSoapDO} and back; a document folder
 * carries the folder fields only.
 */
public class DocumentFolderSoapDOMarshaler extends FolderSoapDOMarshaler {
    private static SoapMarshaler smInstance = new DocumentFolderSoapDOMarshaler();

    private DocumentFolderSoapDOMarshaler() {
        super();
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        DocumentFolderDO rmiDO = new DocumentFolderDO();
        // The cast rejects any bean that is not a DocumentFolderSoapDO with a ClassCastException
        // before the folder fields are copied.
        super.protectedSoapToRmi((DocumentFolderSoapDO) soapObject, rmiDO);
        return rmiDO;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        DocumentFolderSoapDO soapDO = new DocumentFolderSoapDO();
        super.protectedRmiToSoap(soapDO, (DocumentFolderDO) rmiObject);
        return soapDO;
    }
}
