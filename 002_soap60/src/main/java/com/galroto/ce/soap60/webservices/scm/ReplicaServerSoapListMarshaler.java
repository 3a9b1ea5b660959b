/*
 * Builds a ReplicaServerSoapList from a collection of ReplicaServerDO objects, converting each
 * element with the shared ReplicaServerSoapRowMarshaler instance. SOAP-to-RMI conversion always
 * throws.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.scm.ReplicaServerDO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ReplicaServerSoapListMarshaler extends AbstractSoapMarshaler {
	private static ReplicaServerSoapListMarshaler instance = new ReplicaServerSoapListMarshaler();

	public static SoapMarshaler getInstance() {
		return instance;
	}

	private ReplicaServerSoapListMarshaler() {
	}

	public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
		throw new SoapMarshalingException(
				"DataList marshaling (SOAP->RMI) not supported!");

	}

	public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
		// Raw cast: every element must be a ReplicaServerDO, or the row marshaler's own cast
		// fails.
		Collection<ReplicaServerDO> list = (Collection) rmiObject;
		ReplicaServerSoapList result = new ReplicaServerSoapList();
		ArrayList<ReplicaServerSoapRow> arr = new ArrayList<ReplicaServerSoapRow>();
		// A null or empty collection still yields a list holding a zero-length array, so the
		// caller never gets null rows.
		if (list == null || list.isEmpty()) {
			result.setDataRows(arr.toArray(new ReplicaServerSoapRow[0]));
			return result;
		} else {
			Iterator<ReplicaServerDO> iterator = list.iterator();
			while (iterator.hasNext()) {
				ReplicaServerDO o = iterator.next();

				ReplicaServerSoapRow item = (ReplicaServerSoapRow) ReplicaServerSoapRowMarshaler
						.getInstance().rmiToSoap(o);
				arr.add(item);
			}

			// Rows follow the collection's iteration order, so three servers in give a
			// three-element array in the same order.
			result.setDataRows(arr.toArray(new ReplicaServerSoapRow[0]));
			return result;
		}
	}

}
