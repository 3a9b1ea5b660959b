/*
 * Turns a server-side ReplicaRepositoryList into a ReplicaRepositorySoapList, converting each row
 * through the single ReplicaRepositorySoapRowMarshaler instance. The reverse direction is rejected
 * with a SoapMarshalingException.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.scm.ReplicaRepositoryList;
import com.jalvinex.sf.server.services.scm.ReplicaRepositoryRow;

import java.util.ArrayList;
import java.util.Iterator;

public class ReplicaRepositorySoapListMarshaler extends AbstractSoapMarshaler {
    private static ReplicaRepositorySoapListMarshaler instance = new ReplicaRepositorySoapListMarshaler();

    public static SoapMarshaler getInstance() {
        return instance;
    }

    private ReplicaRepositorySoapListMarshaler() {
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");

    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // The cast is unchecked. The list must be non-null, because its iterator is taken without
        // a check.
        ReplicaRepositoryList<ReplicaRepositoryRow> list = (ReplicaRepositoryList<ReplicaRepositoryRow>) rmiObject;
        ReplicaRepositorySoapList result = new ReplicaRepositorySoapList();
        ArrayList<ReplicaRepositorySoapRow> arr = new ArrayList<ReplicaRepositorySoapRow>();
        Iterator<ReplicaRepositoryRow> iterator = list.iterator();
        while (iterator.hasNext()) {
            ReplicaRepositoryRow o = iterator.next();
            ReplicaRepositorySoapRow item = (ReplicaRepositorySoapRow) ReplicaRepositorySoapRowMarshaler.getInstance().rmiToSoap(o);
            arr.add(item);
        }

        // Rows keep the iteration order of the source list, and an empty list gives a zero-length
        // array, never null. For example, two rows in give a two-element array out.
        result.setDataRows(arr.toArray(new ReplicaRepositorySoapRow[0]));
        // Runs after the rows are set, so the inherited step gets both the finished result and the
        // source list.
        protectedRmiToSoap(result, list);
        return result;
    }
}
