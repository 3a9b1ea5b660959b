/*
 * Converts wiki page data objects between RMI and SOAP form, in both directions, through one
 * shared instance. Each direction first copies the four version fields itself. It then passes the
 * source and the partly filled target to the item marshaler's protected method for the inherited
 * item fields.
 */
package com.galroto.ce.soap60.webservices.wiki;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ItemSoapDOMarshaler;
import com.jalvinex.sf.server.services.wiki.WikiPageDO;

/**
 * Marshals {@link WikiPageDO} to {@link WikiPageSoapDO} and back: the item fields and the version
 * information. The wiki text is not part of the DO; the service reads and stores it separately.
 */
public class WikiPageSoapDOMarshaler extends ItemSoapDOMarshaler {
    private static SoapMarshaler smInstance = new WikiPageSoapDOMarshaler();

    private WikiPageSoapDOMarshaler() {
        super();
    }

    /**
     * Typed as SoapMarshaler, so callers that need the concrete class must cast.
     */
    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        WikiPageSoapDO soapDO = (WikiPageSoapDO) soapObject;
        WikiPageDO rmiDO = new WikiPageDO();
        rmiDO.setWikiPageVersion(soapDO.getWikiPageVersion());
        rmiDO.setDateVersionCreated(soapDO.getDateVersionCreated());
        rmiDO.setVersionCreatedBy(soapDO.getVersionCreatedBy());
        rmiDO.setVersionComment(soapDO.getVersionComment());
        // The parent reads the same SOAP object and copies the inherited item fields onto rmiDO,
        // after the version fields are already set.
        super.protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        WikiPageDO rmiDO = (WikiPageDO) rmiObject;
        WikiPageSoapDO soapDO = new WikiPageSoapDO();
        soapDO.setWikiPageVersion(rmiDO.getWikiPageVersion());
        soapDO.setDateVersionCreated(rmiDO.getDateVersionCreated());
        soapDO.setVersionCreatedBy(rmiDO.getVersionCreatedBy());
        soapDO.setVersionComment(rmiDO.getVersionComment());
        super.protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }
}
