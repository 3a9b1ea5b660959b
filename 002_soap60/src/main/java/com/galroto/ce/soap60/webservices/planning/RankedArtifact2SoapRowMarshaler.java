/*
 * Converts one ArtifactDetailRow to a RankedArtifact2SoapRow, from RMI to SOAP only. rmiToSoap
 * creates the bean. protectedRmiToSoap first lets a RankedArtifactSoapRowMarshaler with the same
 * session key fill the inherited fields, then adds the newer ones. SOAP-to-RMI calls always throw.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.tracker.ArtifactDetailRow;
import com.jalvinex.sf.server.types.UserSessionKey;

/**
 * Converts an ArtifactDetailRow to a RankedArtifact2SoapRow: the fields of RankedArtifactSoapRow,
 * plus autosumming points and the team.
 */
public class RankedArtifact2SoapRowMarshaler extends AbstractSoapMarshaler {

    /**
     * Passed on to the first-version row marshaler, which is made anew on each call.
     */
    private UserSessionKey mSessionKey;

    private RankedArtifact2SoapRowMarshaler(UserSessionKey sessionKey) {
        super();
        mSessionKey = sessionKey;
    }

    static public SoapMarshaler getInstance(UserSessionKey sessionKey) {
        return new RankedArtifact2SoapRowMarshaler(sessionKey);
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        RankedArtifact2SoapRow soapObject = new RankedArtifact2SoapRow();
        // A wrong input type fails here with ClassCastException, before any field is set.
        protectedRmiToSoap(soapObject, (ArtifactDetailRow) rmiObject);
        return soapObject;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        RankedArtifact2SoapRow newSoapObject = (RankedArtifact2SoapRow) soapObject;
        ArtifactDetailRow thisRmiObject = (ArtifactDetailRow) rmiObject;
        // The fields shared with the first version are set by its marshaler.
        ((RankedArtifactSoapRowMarshaler) RankedArtifactSoapRowMarshaler.getInstance(mSessionKey))
                .protectedRmiToSoap(newSoapObject, thisRmiObject);
        // A null autosumming value leaves the primitive at false; otherwise the Boolean is
        // unboxed.
        if (thisRmiObject.getAutoSummingPoints() != null) {
            newSoapObject.setAutoSummingPoints(thisRmiObject.getAutoSummingPoints());
        }
        // Team id and title are set together, and only when there is a team id, so a title without
        // a team is dropped. The id travels as its GUID string.
        if (thisRmiObject.getTeamId() != null) {
            newSoapObject.setTeamId(thisRmiObject.getTeamId().getGuid());
            newSoapObject.setTeamTitle(thisRmiObject.getTeamTitle());
        }
    }

    /**
     * Returns false; each instance carries the session key it was built with.
     */
    public boolean isStateless() {
        return false;
    }
}
