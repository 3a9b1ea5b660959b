/*
 * Converts pages in both directions between the SOAP page object and the server-side PageDO. Each
 * direction copies the visible and free-form flags and then defers to the folder marshaler for
 * everything a page shares with a folder. Callers use the single instance returned by getInstance.
 */
package com.galroto.ce.soap60.webservices.page;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.jalvinex.sf.server.services.page.PageDO;

public class PageSoapDOMarshaler extends FolderSoapDOMarshaler {
    /**
     * The singleton is built at class load. Because the constructor is private, this is the only
     * instance.
     */
    private static SoapMarshaler smInstance = new PageSoapDOMarshaler();

    private PageSoapDOMarshaler() { }

    public static SoapMarshaler getInstance(){
        return smInstance;
    }

    public Object soapToRmi(Object inSoapObject) throws SoapMarshalingException {
        PageSoapDO soapDO = (PageSoapDO)inSoapObject;
        PageDO rmiDO = new PageDO();
        this.protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    /**
     * Writes into a PageDO created by soapToRmi. The two page flags are set first, and the folder
     * fields are then filled by the super call.
     */
    protected void protectedSoapToRmi(Object inSoapObject, Object inRmiObject)
            throws SoapMarshalingException {
        PageSoapDO soapDO = (PageSoapDO)inSoapObject;
        PageDO rmiDO = (PageDO)inRmiObject;

        rmiDO.setVisible(soapDO.getVisible());
        rmiDO.setFreeForm(soapDO.getFreeForm());
        
        super.protectedSoapToRmi(inSoapObject, inRmiObject);
    }

    public Object rmiToSoap(Object inRmiObject) throws SoapMarshalingException {
        PageSoapDO soapDO = new PageSoapDO();
        PageDO rmiDO = (PageDO)inRmiObject;
        this.protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }

    /**
     * Mirror of protectedSoapToRmi: the same two flags are copied back, followed by the
     * folder-level fields.
     */
    protected void protectedRmiToSoap(Object inSoapObject, Object inRmiObject)
            throws SoapMarshalingException {
        PageSoapDO soapDO = (PageSoapDO)inSoapObject;
        PageDO rmiDO = (PageDO)inRmiObject;

        soapDO.setVisible(rmiDO.getVisible());
        soapDO.setFreeForm(rmiDO.getFreeForm());
        
        super.protectedRmiToSoap(inSoapObject, inRmiObject);
    }
}
