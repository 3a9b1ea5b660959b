/*
 * Copies a server role request row into a SOAP row bean field by field, in that direction only;
 * both SOAP-to-RMI methods throw. One eager instance keeps no state and is shared by callers such
 * as the list marshaler. rmiToSoap creates the bean, and the protected method copies the fields
 * and finishes with the base class step.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.core.RoleRequestRow;

public class RoleRequestSoapRowMarshaler extends AbstractSoapMarshaler {
	
	private RoleRequestSoapRowMarshaler() {
	}
	
	private static SoapMarshaler smInstance = new RoleRequestSoapRowMarshaler();
	
	public static SoapMarshaler getInstance() {
		return smInstance;
	}

	/**
	 * Always throws, so row data flows only from the server side outward.
	 */
	public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
		throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
	}

	protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
		throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
	}

	public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
		RoleRequestSoapRow soapRow = new RoleRequestSoapRow();
		RoleRequestRow rmiRow = (RoleRequestRow)rmiObject;
		protectedRmiToSoap(soapRow, rmiRow);
		return soapRow;
	}

	protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
		RoleRequestSoapRow soapRow = (RoleRequestSoapRow)soapObject;
		RoleRequestRow rmiRow = ((RoleRequestRow)rmiObject);
		// The key is reduced to its GUID string. The id is read without a null check, so every row
		// must carry one, or the conversion stops with a NullPointerException.
		soapRow.setId(rmiRow.getId().getGuid());
		soapRow.setCreatedByUserFullName(rmiRow.getCreatedByFullName());
		soapRow.setCreatedByUsername(rmiRow.getCreatedByUsername());
		soapRow.setCreatedDate(rmiRow.getCreatedDate());
		soapRow.setLastModifiedDate(rmiRow.getLastModifiedDate());
		soapRow.setLastModifiedUsername(rmiRow.getLastModifiedUsername());
		soapRow.setLastModifiedUserFullName(rmiRow.getLastModifiedUserFullName());
		soapRow.setProjectId(rmiRow.getProjectId());
		soapRow.setProjetPath(rmiRow.getProjetPath());
		soapRow.setProjetTitle(rmiRow.getProjetTitle());
		soapRow.setRoleId(rmiRow.getRoleId());
		soapRow.setRoleType(rmiRow.getRoleType());
		soapRow.setStatus(rmiRow.getStatus());
		// The base class step runs only after every role request field has been copied.
		super.protectedRmiToSoap(soapObject, rmiObject);
	}

}
