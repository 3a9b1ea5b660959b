/*
 * Turns a server role request list into a SOAP list bean, in that direction only; every
 * SOAP-to-RMI entry point throws. rmiToSoap builds the empty bean and calls protectedRmiToSoap.
 * That method converts each row through the shared row marshaler, stores the results as an array
 * and then runs the base class step.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.core.RoleRequestList;
import com.jalvinex.sf.server.services.core.RoleRequestRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RoleRequestSoapListMarshaler extends AbstractSoapMarshaler {
	
	private static SoapMarshaler smInstance = new RoleRequestSoapListMarshaler();

	private RoleRequestSoapListMarshaler() {
	}
	
	public static SoapMarshaler getInstance() {
		return smInstance;
	}

	/**
	 * Always fails with SoapMarshalingException, so callers cannot use this class to convert
	 * incoming SOAP lists.
	 */
	public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
		throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
	}

	protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
		throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
	}

	public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
		RoleRequestSoapList soapList = new RoleRequestSoapList();
		RoleRequestList<RoleRequestRow> rmiList = (RoleRequestList)rmiObject;
		protectedRmiToSoap(soapList, rmiList);
		return soapList;
	}

	protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
		RoleRequestSoapList soapList = (RoleRequestSoapList)soapObject;
		RoleRequestList<RoleRequestRow> rmiList = (RoleRequestList)rmiObject;
		Iterator rmiRows = rmiList.iterator();
		List soapRows = new ArrayList();
		while (rmiRows.hasNext()) {
			RoleRequestRow rmiRow = (RoleRequestRow)rmiRows.next();
			RoleRequestSoapRow soapRow = (RoleRequestSoapRow)RoleRequestSoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
			soapRows.add(soapRow);
		}
		// Rows keep the list's iteration order. An empty list yields a zero-length array, not
		// null.
		soapList.setDataRows((RoleRequestSoapRow[])soapRows.toArray(new RoleRequestSoapRow[0]));
		// The base class step runs after the rows are set, so it sees the filled bean.
		super.protectedRmiToSoap(soapObject, rmiObject);
	}

}
