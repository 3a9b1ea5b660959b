/*
 * Copies an RMI ArtifactDependencyRow into a new ArtifactDependencySoapRow field by field, turning
 * each SfKey into its GUID string through guid, which gives null for a null key. Only RMI to SOAP
 * is supported; both SOAP-to-RMI methods throw SoapMarshalingException. A single instance is built
 * at class load and handed out by getInstance.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.tracker.ArtifactDependencyRow;
import com.jalvinex.sf.server.types.SfKey;

/**
 * Converts an {@link ArtifactDependencyRow} to an {@link ArtifactDependencySoapRow}. SOAP to RMI
 * is rejected.
 */
public class ArtifactDependencySoapRowMarshaler extends AbstractSoapMarshaler {
    /**
     * Built in the static initializer; the private constructor keeps it the only instance.
     */
    private static SoapMarshaler smInstance = new ArtifactDependencySoapRowMarshaler();

    private ArtifactDependencySoapRowMarshaler() {
        super();
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // The new row is filled by protectedRmiToSoap, so both entry points share one copy path.
        ArtifactDependencySoapRow soapRow = new ArtifactDependencySoapRow();
        protectedRmiToSoap(soapRow, rmiObject);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ArtifactDependencySoapRow soapRow = (ArtifactDependencySoapRow) soapObject;
        ArtifactDependencyRow rmiRow = (ArtifactDependencyRow) rmiObject;
        // Key values go through guid, so a row with no target folder, for example, gets a null
        // targetFolderId instead of a NullPointerException; strings and booleans are copied as
        // they are.
        soapRow.setOriginId(guid(rmiRow.getOriginId()));
        soapRow.setOriginTitle(rmiRow.getOriginTitle());
        soapRow.setOriginStatus(rmiRow.getOriginStatus());
        soapRow.setOriginStatusClass(rmiRow.getOriginStatusClass());
        soapRow.setOriginProjectId(guid(rmiRow.getOriginProjectId()));
        soapRow.setTargetId(guid(rmiRow.getTargetId()));
        soapRow.setTargetTitle(rmiRow.getTargetTitle());
        soapRow.setTargetStatus(rmiRow.getTargetStatus());
        soapRow.setTargetStatusClass(rmiRow.getTargetStatusClass());
        soapRow.setTargetProjectId(guid(rmiRow.getTargetProjectId()));
        soapRow.setTargetFolderId(guid(rmiRow.getTargetFolderId()));
        soapRow.setTargetHasChildren(rmiRow.getTargetHasChildren());
        soapRow.setHasViewPermission(rmiRow.getHasViewPermission());
        soapRow.setTrackerIcon(rmiRow.getTrackerIcon());
        soapRow.setTrackerTitle(rmiRow.getTrackerTitle());
        soapRow.setProjectId(guid(rmiRow.getProjectId()));
        // The base class step runs last, once every field of this type has been set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

    /**
     * A null key gives a null id.
     */
    private static String guid(SfKey key) {
        return (key == null) ? null : key.getGuid();
    }
}
