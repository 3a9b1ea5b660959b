/*
 * One shared instance converts in the outbound direction only. rmiToSoap creates the SOAP object,
 * sets the body itself and passes both objects to ItemSoapDOMarshaler's protectedRmiToSoap for the
 * rest, while soapToRmi throws on every call.
 */
package com.galroto.ce.soap60.webservices.news;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ItemSoapDOMarshaler;
import com.jalvinex.sf.server.services.news.NewsPostDO;

/**
 * Marshals {@link NewsPostDO} to {@link NewsPostSoapDO}: the item fields and the body. News posts
 * are never sent to the server as data objects.
 */
public class NewsPostSoapDOMarshaler extends ItemSoapDOMarshaler {
    private static SoapMarshaler smInstance = new NewsPostSoapDOMarshaler();

    private NewsPostSoapDOMarshaler() {
        super();
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Throwing a SoapMarshalingException rather than returning null makes an inbound news post
        // fail at the marshaling step itself.
        throw new SoapMarshalingException("NewsPostSoapDO is never marshaled to the server!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        NewsPostDO rmiDO = (NewsPostDO) rmiObject;
        NewsPostSoapDO soapDO = new NewsPostSoapDO();
        soapDO.setBody(rmiDO.getBody());
        super.protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }
}
