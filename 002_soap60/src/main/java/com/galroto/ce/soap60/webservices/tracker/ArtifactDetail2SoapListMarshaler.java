/*
 * Converts a server-side ArtifactDetailList into an ArtifactDetail2SoapList, and works in this
 * direction only. Each ArtifactDetailRow is converted by an ArtifactDetail2SoapRowMarshaler made
 * with this instance's session key, and the rows are stored in iteration order. When the input is
 * an ArtifactDetailArrangedList, its full list size is also copied. SOAP-to-RMI calls always
 * throw. Each instance keeps its session key, so getInstance creates a new one and isStateless
 * returns false.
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

public class ArtifactDetail2SoapListMarshaler extends AbstractSoapMarshaler {
    
    /**
     * Session key passed to the row marshaler for every row.
     */
    private UserSessionKey mSessionKey;
    
    /**
     * Private constructor
     */
    private ArtifactDetail2SoapListMarshaler(UserSessionKey sessionkey) {
    	mSessionKey = sessionkey;
    }
    
    /**
     * Returns the SoapMarshaler instance for this class
     */
    public static SoapMarshaler getInstance(UserSessionKey sessionkey) {
        return new ArtifactDetail2SoapListMarshaler(sessionkey);
    }
    
    /**
     * SOAP to RMI conversion is not supported.
     *
     * @throws  SoapMarshalingException  always
     */
    public Object soapToRmi(Object o) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");   
    }
    
    protected void protectedSoapToRmi(Object src, Object tgt)
    throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");   
    }
    
    /**
     * Converts RMI object to a SOAP object.
     *
     * @throws  SoapMarshalingException  if the object cannot be marshaled
     * @throws  ClassCastException  if the input is not a supported type
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // The input must be an ArtifactDetailList or a subclass such as
        // ArtifactDetailArrangedList; otherwise the cast throws.
        ArtifactDetail2SoapList soapDO = new ArtifactDetail2SoapList();
        ArtifactDetailList rmiDO = (ArtifactDetailList) rmiObject;
        this.protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }
    
    /**
     * src is the SOAP list being filled, and tgt is the RMI list being read.
     */
    protected void protectedRmiToSoap(Object src, Object tgt)
    throws SoapMarshalingException {
        ArtifactDetail2SoapList soapDO = (ArtifactDetail2SoapList) src;
        ArtifactDetailList rmiDo = (ArtifactDetailList) tgt;
        Iterator iter = rmiDo.iterator();
        List rows = new ArrayList();
        ArtifactDetail2SoapRow dataRow;
        while (iter.hasNext()) {
            ArtifactDetailRow item = (ArtifactDetailRow) iter.next();
            // A row marshaler is requested for every row, always with the same session key.
            dataRow = (ArtifactDetail2SoapRow) ArtifactDetail2SoapRowMarshaler
            .getInstance(mSessionKey).rmiToSoap(item);
            rows.add(dataRow);
        }
        // Only an arranged list has a full list size. For a plain ArtifactDetailList, the SOAP
        // object's full list size is not set here.
        if(tgt instanceof ArtifactDetailArrangedList){
            ArtifactDetailArrangedList list = (ArtifactDetailArrangedList)tgt;
            soapDO.setFullListSize(list.getFullListSize());  
        }
        // The array is sized to the row count, and an empty input gives an empty array.
        soapDO.setDataRows((ArtifactDetail2SoapRow[]) rows
                .toArray(new ArtifactDetail2SoapRow[rows.size()]));
        super.protectedRmiToSoap(src, tgt);
    }
    
    /**
     * Returns false because the instance holds a session key.
     */
    public boolean isStateless() {
    	return false;
    }
}
