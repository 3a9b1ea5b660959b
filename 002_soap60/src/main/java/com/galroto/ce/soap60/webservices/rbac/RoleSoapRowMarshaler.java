/*
 * Copies a server role row into a SOAP role row, in that direction only; the SOAP-to-RMI methods
 * always throw. A single shared instance with no state is used by the list marshaler for every
 * row. rmiToSoap creates the bean, and the protected method fills it and then runs the base class
 * step.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.access.rbac.RoleRow;

public class RoleSoapRowMarshaler extends AbstractSoapMarshaler {
	
	private RoleSoapRowMarshaler() {
	}
	
	private static SoapMarshaler smInstance = new RoleSoapRowMarshaler();
	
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
		RoleSoapRow soapRow = new RoleSoapRow();
		RoleRow rmiRow = (RoleRow)rmiObject;
		protectedRmiToSoap(soapRow, rmiRow);
		return soapRow;
	}

	protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
		RoleSoapRow soapRow = (RoleSoapRow)soapObject;
		RoleRow rmiRow = ((RoleRow)rmiObject);
		// A row without a key leaves the SOAP id unset instead of failing.
		if (rmiRow.getId() != null)
		    soapRow.setId(rmiRow.getId().getGuid());
		// Project roles expose the GUID of their project, and every other type gets an explicit
		// null, matching RoleSoapDOMarshaler. For type "Project" the project key is read without a
		// check, so it must be present.
		if ("Project".equals(rmiRow.getType())) {
		    soapRow.setCreatedInProjectId(rmiRow.getProjectId().getGuid());
		} else {
		    soapRow.setCreatedInProjectId(null);
		}
		soapRow.setTitle(rmiRow.getTitle());
		soapRow.setDescription(rmiRow.getDescription());
		soapRow.setRoleType(rmiRow.getType());
		// The server's blockRecurse flag is published as preventInheritance.
		soapRow.setPreventInheritance(rmiRow.getBlockRecurse());
		soapRow.setRequestable(rmiRow.getRequestable());
		super.protectedRmiToSoap(soapObject, rmiObject);
	}

}
