/*
 * Converts one ReplicaServerDO into a ReplicaServerSoapRow field by field, through a single shared
 * instance. The reverse direction always throws SoapMarshalingException.
 * ReplicaServerSoapListMarshaler calls it once per element.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.scm.ReplicaServerDO;

public class ReplicaServerSoapRowMarshaler extends AbstractSoapMarshaler {
	private static ReplicaServerSoapRowMarshaler instance = new ReplicaServerSoapRowMarshaler();

	public static SoapMarshaler getInstance() {
		return instance;
	}

	private ReplicaServerSoapRowMarshaler() {
	}

	public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
		throw new SoapMarshalingException("Marshaling (SOAP->RMI) not supported!");
	}

	public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
		// The argument must be a ReplicaServerDO, or the cast throws ClassCastException.
		ReplicaServerDO replicaServerDO = (ReplicaServerDO) rmiObject;
		ReplicaServerSoapRow result = new ReplicaServerSoapRow();
		// Key objects are reduced to their GUID strings, here and for the master system below.
		// Both keys must be non-null or a NullPointerException results.
		result.setId(replicaServerDO.getId().getGuid());
		result.setName(replicaServerDO.getName());
		result.setDescription(replicaServerDO.getDescription());
		result.setHostname(replicaServerDO.getHostname());
		result.setMasterSystemId(replicaServerDO.getMasterSystemId().getGuid());
		result.setMasterSystemTitle(replicaServerDO.getMasterSystemTitle());
		result.setManagedByUsername(replicaServerDO.getManagedByUsername());
		result.setManagedByFullName(replicaServerDO.getManagedByFullName());
		result.setApproved(replicaServerDO.getApproved());
		result.setPending(replicaServerDO.getPending());
		result.setSsl(replicaServerDO.getSsl());
		result.setContextPath(replicaServerDO.getContextPath());
		result.setViewerPath(replicaServerDO.getViewerPath());
		result.setConsolePort(replicaServerDO.getConsolePort());
		result.setPort(replicaServerDO.getPort());
		result.setCommandPollPeriod(replicaServerDO.getCommandPollPeriod());
		result.setCommandConcurrencyLong(replicaServerDO.getCommandConcurrencyLong());
		result.setCommandConcurrencyShort(replicaServerDO.getCommandConcurrencyShort());
		// The row's setter stores its own copy of the date, so the DO and the row do not share one
		// Date object.
		result.setDateLastContact(replicaServerDO.getDateLastContact());
		result.setHealth(replicaServerDO.getHealth());

		// Runs once every field is set, passing the filled row and the source DO to the inherited
		// step.
		protectedRmiToSoap(result, rmiObject);
		return result;
	}
}
