/*
 * Builds an ArtifactDetailSoapList from a server-side ArtifactDetailList. Each row is converted
 * with ArtifactDetailSoapRowMarshaler under the same session key, and the results are collected
 * into an array in iteration order. When the input is an ArtifactDetailArrangedList, its full list
 * size is copied as well. SOAP-to-RMI calls always throw SoapMarshalingException. The held session
 * key makes each instance session-bound, so isStateless returns false.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.tracker.ArtifactDetailArrangedList;
import com.jalvinex.sf.server.services.tracker.ArtifactDetailList;
import com.jalvinex.sf.server.services.tracker.ArtifactDetailRow;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshaler for {@link com.jalvinex.sf.server.services.tracker.ArtifactDetailList}
 * or {@link com.jalvinex.sf.server.services.tracker.ArtifactDetailArrangedList}.
 */
public class ArtifactDetailSoapListMarshaler extends AbstractSoapMarshaler {
    /**
     * Passed to every row marshaler created while the list is converted.
     */
    private UserSessionKey mSessionKey;

    /**
     * Factory-style creator. A new instance is returned each time because
     * the marshaler holds the session key as internal state.
     *
     * @param sessionKey the sessionKey to pass along to any inner marshalers
     * @return a new Marshaler
     */
    public static SoapMarshaler getInstance(UserSessionKey sessionKey) {
        return new ArtifactDetailSoapListMarshaler(sessionKey);
    }


    private ArtifactDetailSoapListMarshaler(UserSessionKey sessionKey) {
        super();
        mSessionKey = sessionKey;
    }

    public boolean isStateless() {
        return false;
    }

    public Object soapToRmi(Object soapObj)
            throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObj, Object rmiObj)
            throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * A non-ArtifactDetailList argument fails the cast with ClassCastException.
     */
    public Object rmiToSoap(Object rmiObj) throws SoapMarshalingException {
        ArtifactDetailSoapList soapArtifactDetailList = new ArtifactDetailSoapList();
        ArtifactDetailList rmiArtifactDetailList = (ArtifactDetailList) rmiObj;
        protectedRmiToSoap(soapArtifactDetailList, rmiArtifactDetailList);
        return soapArtifactDetailList;
    }

    protected void protectedRmiToSoap(Object soapObj, Object rmiObj)
            throws SoapMarshalingException {
        ArtifactDetailSoapList soapArtifactDetailList = (ArtifactDetailSoapList) soapObj;
        ArtifactDetailList rmiArtifactDetailList = (ArtifactDetailList) rmiObj;
        // Rows are converted in iterator order, so the SOAP array keeps the list's order. An empty
        // list yields a zero-length array, not null.
        Iterator i = rmiArtifactDetailList.iterator();
        List rowList = new ArrayList();
        while (i.hasNext()) {
            ArtifactDetailRow row = (ArtifactDetailRow) i.next();
            ArtifactDetailSoapRow soapRow =
                (ArtifactDetailSoapRow)ArtifactDetailSoapRowMarshaler.getInstance(mSessionKey).rmiToSoap(row);
            rowList.add(soapRow);
        }
        // The full list size is taken from getFullListSize, not from the number of rows. For a
        // plain ArtifactDetailList, setFullListSize is never called.
        if ((Object) rmiArtifactDetailList instanceof ArtifactDetailArrangedList) {
            soapArtifactDetailList.setFullListSize(((ArtifactDetailArrangedList)(Object)rmiArtifactDetailList).getFullListSize());
        }
        // Passing a zero-length typed array makes toArray allocate an ArtifactDetailSoapRow array
        // sized to the row count.
        soapArtifactDetailList.setDataRows((ArtifactDetailSoapRow[]) rowList.toArray(new ArtifactDetailSoapRow[0]));

        super.protectedRmiToSoap(soapObj, rmiObj);
    }

}
