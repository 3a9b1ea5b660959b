/*
 * Converts replica server data between the SOAP-side ReplicaDataSoapDO and the server-side
 * ReplicaServerDO in both directions, through one shared instance obtained from getInstance. Each
 * public entry point creates an empty target object, fills it through the matching protected
 * method, and returns it. The protected methods copy the replica-specific fields, then call the
 * parent marshaler's method with the same two objects, so shared item fields are handled there.
 * Both protected methods take the SOAP object first and the RMI object second, whichever way the
 * data flows.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ItemSoapDOMarshaler;
import com.jalvinex.sf.server.services.scm.ReplicaServerDO;
import com.jalvinex.sf.server.types.ReplicaServerKey;

/**
 * Marshaler that will copy ReplicaDataSoapDO objects to their matching ReplicaServerDO objects.
 */
public class ReplicaDataSoapDOMarshaler extends ItemSoapDOMarshaler {
    /**
     * Created once when the class loads; the private constructor keeps it the only instance.
     */
    private static SoapMarshaler smInstance = new ReplicaDataSoapDOMarshaler();

    private ReplicaDataSoapDOMarshaler() {
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        ReplicaDataSoapDO soapDO = (ReplicaDataSoapDO)soapObject;
        ReplicaServerDO rmiDO = new ReplicaServerDO();
        protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    /**
     * The SOAP id, when present, is wrapped in a ReplicaServerKey; a null id leaves the target's
     * id untouched instead of building a key around null. The SOAP title becomes the RMI name.
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) {
        ReplicaServerDO rmiDO = (ReplicaServerDO)rmiObject;
        ReplicaDataSoapDO soapDO = (ReplicaDataSoapDO)soapObject;
        if (soapDO.getId() != null) {
            rmiDO.setId(new ReplicaServerKey(soapDO.getId()));
        }
        rmiDO.setName(soapDO.getTitle());
        rmiDO.setDescription(soapDO.getDescription());
        rmiDO.setHostname(soapDO.getHostname());
        rmiDO.setSsl(soapDO.getSsl());
        rmiDO.setContextPath(soapDO.getContextPath());
        rmiDO.setViewerPath(soapDO.getViewerPath());
        rmiDO.setConsolePort(soapDO.getConsolePort());
        rmiDO.setPort(soapDO.getPort());
        rmiDO.setCommandPollPeriod(soapDO.getCommandPollPeriod());
        rmiDO.setCommandConcurrencyLong(soapDO.getCommandConcurrencyLong());
        rmiDO.setCommandConcurrencyShort(soapDO.getCommandConcurrencyShort());
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ReplicaDataSoapDO soapDO = new ReplicaDataSoapDO();
        ReplicaServerDO rmiDO = (ReplicaServerDO)rmiObject;
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }

    /**
     * Reads the master system id's GUID directly, so the RMI object must carry a non-null master
     * system id or a NullPointerException is thrown. Master system, manager, approval, pending,
     * last-contact and health fields are copied here but not by protectedSoapToRmi.
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) {
        ReplicaServerDO rmiDO = (ReplicaServerDO)rmiObject;
        ReplicaDataSoapDO soapDO = (ReplicaDataSoapDO)soapObject;

        soapDO.setDescription(rmiDO.getDescription());
        soapDO.setHostname(rmiDO.getHostname());
        soapDO.setMasterSystemId(rmiDO.getMasterSystemId().getGuid());
        soapDO.setMasterSystemTitle(rmiDO.getMasterSystemTitle());
        soapDO.setMasterSystemAdapterName(rmiDO.getMasterSystemAdapterName());
        soapDO.setManagedByUsername(rmiDO.getManagedByUsername());
        soapDO.setManagedByFullName(rmiDO.getManagedByFullName());
        soapDO.setApproved(rmiDO.getApproved());
        soapDO.setPending(rmiDO.getPending());
        soapDO.setSsl(rmiDO.getSsl());
        soapDO.setContextPath(rmiDO.getContextPath());
        soapDO.setViewerPath(rmiDO.getViewerPath());
        soapDO.setConsolePort(rmiDO.getConsolePort());
        soapDO.setPort(rmiDO.getPort());
        soapDO.setCommandPollPeriod(rmiDO.getCommandPollPeriod());
        soapDO.setCommandConcurrencyLong(rmiDO.getCommandConcurrencyLong());
        soapDO.setCommandConcurrencyShort(rmiDO.getCommandConcurrencyShort());
        soapDO.setDateLastContact(rmiDO.getDateLastContact());
        soapDO.setHealth(rmiDO.getHealth());

        super.protectedRmiToSoap(soapObject, rmiObject);
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }
}
