/*
 * Converts an iterable of Tags into a TagSoapList whose data rows are built one per tag by
 * TagSoapRowMarshaler under the same session key.
 */
package com.galroto.ce.soap60.webservices.tag;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ctf.common.server.tag.domain.Tag;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.List;

public class TagSoapListMarshaler extends TagSoapMarshaler {
    private UserSessionKey mSessionKey;
    
    private TagSoapListMarshaler(UserSessionKey sessionKey) {
        mSessionKey = sessionKey;
    }

    public static SoapMarshaler getInstance(UserSessionKey sessionKey) {
        return new TagSoapListMarshaler(sessionKey);
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        TagSoapList soapList = new TagSoapList();
        // A null input gives an empty TagSoapList whose rows were never set, instead of an error.
        if (rmiObject != null) {
            protectedRmiToSoap(soapList, rmiObject);
        }
        return soapList;
    }

    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        TagSoapList soapList = (TagSoapList) soapObject;
        Iterable<Tag> rmiList = (Iterable<Tag>) rmiObject;
        List soapRows = new ArrayList();
        // Rows keep the iteration order of the input, so three tags give an array of length three
        // in the same order; a new row marshaler is created for each tag.
        for (Tag tag: rmiList) {
            TagSoapRow soapRow = (TagSoapRow) TagSoapRowMarshaler
                    .getInstance(mSessionKey).rmiToSoap(tag);
            soapRows.add(soapRow);
        }
        soapList.setDataRows((TagSoapRow[]) soapRows.toArray(new TagSoapRow[]{}));
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
