/*
 * Produces an ArtifactsInPlanningFolderSoapList from a server ArtifactDetailList by mapping each
 * item through ArtifactDetailSoapRowMarshaler. Every getInstance call makes a new instance that
 * carries the caller's session key to the row marshaler, so one instance is not shared between
 * sessions. Conversion back from SOAP is refused.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.tracker.ArtifactDetailSoapRow;
import com.galroto.ce.soap60.webservices.tracker.ArtifactDetailSoapRowMarshaler;
import com.jalvinex.sf.server.services.tracker.ArtifactDetailList;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshals the artifacts of a planning folder (an ArtifactDetailList) into an ArtifactsInPlanningFolderSoapList.
 */
public class ArtifactsInPlanningFolderSoapListMarshaler extends AbstractSoapMarshaler {
    /**
     * Handed to each row marshaler, so instances are bound to one session.
     */
    private UserSessionKey mSessionKey;

    /**
     * Returns a new object each time rather than a cached one, since each instance carries its
     * caller's session key.
     */
    public static SoapMarshaler getInstance(UserSessionKey sessionKey) {
        return new ArtifactsInPlanningFolderSoapListMarshaler(sessionKey);
    }

    private ArtifactsInPlanningFolderSoapListMarshaler(UserSessionKey sessionKey) {
        super();
        mSessionKey = sessionKey;
    }

    public boolean isStateless() {
        // Reports false since mSessionKey makes the instance specific to one session.
        return false;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ArtifactsInPlanningFolderSoapList soapList = new ArtifactsInPlanningFolderSoapList();
        protectedRmiToSoap(soapList, rmiObject);
        return soapList;
    }

    /**
     * Rows keep the order of the RMI list; an empty list gives an empty array, not null.
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ArtifactsInPlanningFolderSoapList soapList = (ArtifactsInPlanningFolderSoapList) soapObject;
        Iterator i = ((ArtifactDetailList) rmiObject).iterator();
        List rows = new ArrayList();
        while (i.hasNext()) {
            // Each item is marshaled by a row marshaler obtained with the same session key; rows
            // are collected in an ArrayList first because the count is known only after iterating.
            rows.add((ArtifactDetailSoapRow) ArtifactDetailSoapRowMarshaler.getInstance(mSessionKey).rmiToSoap(i.next()));
        }
        // toArray with a zero-length typed array returns a correctly typed
        // ArtifactDetailSoapRow[], so two items give a new array of length 2.
        soapList.setDataRows((ArtifactDetailSoapRow[]) rows.toArray(new ArtifactDetailSoapRow[0]));
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
