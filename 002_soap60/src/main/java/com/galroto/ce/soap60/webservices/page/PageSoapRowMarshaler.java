/*
 * Converts server PageRow objects into PageSoapRow beans, one direction only. rmiToSoap creates
 * the row and fills the visible flag, the free-form flag and the display position, then calls the
 * folder row marshaler for the inherited columns. Any SOAP-to-server request fails with a
 * SoapMarshalingException. Callers reach the single instance through getInstance.
 */
package com.galroto.ce.soap60.webservices.page;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapRowMarshaler;
import com.jalvinex.sf.server.services.page.PageRow;

public class PageSoapRowMarshaler extends FolderSoapRowMarshaler {
    private static SoapMarshaler smInstance = new PageSoapRowMarshaler();

    private PageSoapRowMarshaler() { }

    public static SoapMarshaler getInstance(){
        return smInstance;
    }

    /**
     * Rows are only ever sent out to clients, so both SOAP-to-server entry points throw instead of
     * building a PageRow.
     */
    public Object soapToRmi(Object inSoapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object inSoapObject, Object inRmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object inRmiObject) throws SoapMarshalingException {
        PageSoapRow soapRow = new PageSoapRow();
        PageRow rmiRow = (PageRow)inRmiObject;
        this.protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }

    /**
     * Fills a row created by rmiToSoap. The page-specific values are set first, and the folder row
     * columns are then copied by the super call.
     */
    protected void protectedRmiToSoap(Object inSoapObject, Object inRmiObject)
            throws SoapMarshalingException {
        PageSoapRow soapRow = (PageSoapRow)inSoapObject;
        PageRow rmiRow = (PageRow)inRmiObject;

        soapRow.setVisible(rmiRow.getVisible());
        soapRow.setFreeform(rmiRow.getFreeform());
        soapRow.setDisplayPosition(rmiRow.getDisplayPosition());

        super.protectedRmiToSoap(inSoapObject, inRmiObject);
    }
}
