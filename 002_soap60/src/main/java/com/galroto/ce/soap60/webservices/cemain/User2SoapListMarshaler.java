/*
 * Turns a server-side user list into a SOAP User2SoapList, in one direction only. rmiToSoap
 * creates the SOAP list, and protectedRmiToSoap walks the list's rows. Each row is converted
 * through the shared User2SoapRowMarshaler, and the results are stored as an array in iteration
 * order. Both SOAP-to-RMI methods always throw.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.services.user.UserRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshaller for converting between the RMI version of a User list and the SOAP
 * version.
 *
 */
public class User2SoapListMarshaler extends AbstractSoapMarshaler {
	private static SoapMarshaler smInstance = new User2SoapListMarshaler();

	/**
	 * Returns the singleton instance of this class.
	 */
	public static SoapMarshaler getInstance() {
		return smInstance;
	}

	private User2SoapListMarshaler() {
		// Singleton.
	}

	public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
		throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
	}

	protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
		throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
	}

	public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
		User2SoapList soapObject = new User2SoapList();
		UserList rmiUserListDO = (UserList) rmiObject;

		protectedRmiToSoap(soapObject, rmiUserListDO);

		return soapObject;
	}

	protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
		User2SoapList soapUserListDO = (User2SoapList) soapObject;
		UserList rmiUserListDO = (UserList) rmiObject;

		// Each row is marshaled independently, so a failure on one row aborts the whole list with
		// that row's exception.
		Iterator i = rmiUserListDO.iterator(); // iterate over users
		List list = new ArrayList();
		while (i.hasNext()) {
			UserRow rmiDataRow = (UserRow) i.next();
			User2SoapRow soapDataRow = (User2SoapRow) User2SoapRowMarshaler.getInstance().rmiToSoap(rmiDataRow);
			list.add(soapDataRow);
		}
		// An empty user list yields an empty array, not null. The typed array passed to toArray
		// gives the result a User2SoapRow element type, so the cast succeeds. For example, three
		// rows give a three-element array in the same order.
		soapUserListDO.setDataRows((User2SoapRow[]) list.toArray(new User2SoapRow[list.size()]));

		super.protectedRmiToSoap(soapObject, rmiObject);
	}
}
