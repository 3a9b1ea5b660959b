/*
 * Converts a plain List of AttachmentData into an AttachmentSoapList, RMI to SOAP only. rmiToSoap
 * creates the SOAP list and passes it to protectedRmiToSoap. That method marshals each element
 * with AttachmentSoapRowMarshaler in list order, stores the array and then calls the base class.
 * Both SOAP-to-RMI methods throw.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ctf.dataobject.attachment.AttachmentData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshals attachment lists from RMI to SOAP form, one row per element in the list's order.
 * SOAP to RMI always throws.
 */
public class AttachmentSoapListMarshaler extends AbstractSoapMarshaler {
    /**
     * One shared instance; it holds no state.
     */
    private static SoapMarshaler smInstance = new AttachmentSoapListMarshaler();

    private AttachmentSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        AttachmentSoapList soapList = new AttachmentSoapList();
        protectedRmiToSoap(soapList, rmiObject);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        AttachmentSoapList soapList = (AttachmentSoapList) soapObject;
        // Any List works, but every element must be AttachmentData or the cast in the loop throws
        // ClassCastException.
        List rmiList = (List) rmiObject;

        List soapRows = new ArrayList();
        for (Iterator rmiRows = rmiList.iterator(); rmiRows.hasNext();) {
            AttachmentData rmiRow = (AttachmentData) rmiRows.next();
            soapRows.add(AttachmentSoapRowMarshaler.getInstance().rmiToSoap(rmiRow));
        }
        // An empty list gives an empty array, not null.
        soapList.setDataRows((AttachmentSoapRow[]) soapRows.toArray(new AttachmentSoapRow[0]));

        // The base class runs after the rows are set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
