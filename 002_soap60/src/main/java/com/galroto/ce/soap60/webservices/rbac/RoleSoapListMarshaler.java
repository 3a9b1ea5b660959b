/*
 * Converts a server role list into a SOAP role list bean, in that direction only; both SOAP-to-RMI
 * methods always throw. rmiToSoap makes the empty bean and passes it to protectedRmiToSoap. That
 * method converts each row with the shared RoleSoapRowMarshaler, stores the rows as an array in
 * iteration order, then runs the base class step. One eager instance serves every caller.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.access.rbac.RoleList;
import com.jalvinex.sf.server.services.access.rbac.RoleRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RoleSoapListMarshaler extends AbstractSoapMarshaler {
	
	private static SoapMarshaler smInstance = new RoleSoapListMarshaler();

	private RoleSoapListMarshaler() {
	}
	
	public static SoapMarshaler getInstance() {
		return smInstance;
	}

	/**
	 * Always fails, so incoming SOAP role lists cannot be converted by this class.
	 */
	public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
		throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
	}

	protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
		throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
	}

	public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
		RoleSoapList soapList = new RoleSoapList();
		RoleList rmiList = (RoleList)rmiObject;
		protectedRmiToSoap(soapList, rmiList);
		return soapList;
	}

	protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
		RoleSoapList soapList = (RoleSoapList)soapObject;
		RoleList rmiList = (RoleList)rmiObject;
		Iterator rmiRows = rmiList.iterator();
		List soapRows = new ArrayList();
		while (rmiRows.hasNext()) {
			RoleRow rmiRow = (RoleRow)rmiRows.next();
			RoleSoapRow soapRow = (RoleSoapRow)RoleSoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
			soapRows.add(soapRow);
		}
		// An empty role list gives a zero-length array, never null.
		soapList.setDataRows((RoleSoapRow[])soapRows.toArray(new RoleSoapRow[0]));
		super.protectedRmiToSoap(soapObject, rmiObject);
	}

}
