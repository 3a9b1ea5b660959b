/*
 * Converts one server-side ReplicaRepositoryRow into a ReplicaRepositorySoapRow through a shared
 * instance. SOAP-to-RMI conversion always throws SoapMarshalingException.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.scm.ReplicaRepositoryRow;

public class ReplicaRepositorySoapRowMarshaler extends AbstractSoapMarshaler {
    private static ReplicaRepositorySoapRowMarshaler instance = new ReplicaRepositorySoapRowMarshaler();

    public static SoapMarshaler getInstance() {
        return instance;
    }

    private ReplicaRepositorySoapRowMarshaler() {
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("Marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ReplicaRepositoryRow row = (ReplicaRepositoryRow)rmiObject;
        ReplicaRepositorySoapRow result = new com.galroto.ce.soap60.webservices.scm.ReplicaRepositorySoapRow();
        // Both ids are reduced to their GUID strings, so the row's replica and repository ids must
        // be non-null or a NullPointerException is thrown.
        result.setReplicaId(row.getReplicaId().getGuid());
        result.setRepositoryId(row.getRepositoryId().getGuid());
        result.setStatus(row.getStatus());
        // Called last, once the row's own fields are set.
        protectedRmiToSoap(result, rmiObject);
        return result;

    }
}
