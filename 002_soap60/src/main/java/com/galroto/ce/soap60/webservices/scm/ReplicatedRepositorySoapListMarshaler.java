/*
 * Builds a SOAP list of replicated repository rows from a server-side replica server list. Each
 * instance carries a checkout username and the master repository object. It passes both to a new
 * row marshaler on each conversion, so that every row is built against that master. Only rmiToSoap
 * works; both SOAP-to-RMI methods throw SoapMarshalingException.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.server.services.scm.RepositoryDO;
import com.jalvinex.sf.server.services.scm.RepositoryReplicaServerList;
import com.jalvinex.sf.server.services.scm.RepositoryReplicaServerRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ReplicatedRepositorySoapListMarshaler extends AbstractSoapMarshaler {
    private RepositoryDO mMasterRepositoryDO;
    private String       mCheckoutCommandUsername;

    /**
     * Not a singleton: the output depends on the username and master repository given here, so
     * callers create an instance with those values.
     */
    public ReplicatedRepositorySoapListMarshaler(String pCheckoutCommandUsername, RepositoryDO pMasterRepositoryDO) {
        mCheckoutCommandUsername = pCheckoutCommandUsername;
        mMasterRepositoryDO = pMasterRepositoryDO;
    }

    @Override
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Not supported
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        // Not supported
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    @Override
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ReplicatedRepositorySoapList soapList = new ReplicatedRepositorySoapList();
        RepositoryReplicaServerList rmiList = (RepositoryReplicaServerList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ReplicatedRepositorySoapList soapList = (ReplicatedRepositorySoapList) soapObject;
        RepositoryReplicaServerList rmiList = (RepositoryReplicaServerList) rmiObject;
        // Default result: a null input skips the loop and leaves a zero-length array, since
        // casting null above does not throw.
        ReplicatedRepositorySoapRow[] soapListRows = new ReplicatedRepositorySoapRow[0];
        if (rmiObject != null) {
            Iterator rmiRows = rmiList.iterator();
            List soapRows = new ArrayList();
            try {
                // One row marshaler serves the whole loop; its constructor declares
                // NoSuchObjectException, which the catch below rewraps.
                ReplicatedRepositorySoapRowMarshaler replicaRepositorySoapRowMarshaler =
                        new ReplicatedRepositorySoapRowMarshaler(mCheckoutCommandUsername, mMasterRepositoryDO);
                while (rmiRows.hasNext()) {
                    RepositoryReplicaServerRow rmiRow = (RepositoryReplicaServerRow) rmiRows.next();
                    ReplicatedRepositorySoapRow soapRow =
                            (ReplicatedRepositorySoapRow) replicaRepositorySoapRowMarshaler.rmiToSoap(rmiRow);
                    soapRows.add(soapRow);
                }
                // For two replica rows this yields a two-element array in iteration order.
                soapListRows = (ReplicatedRepositorySoapRow[]) soapRows.toArray(new ReplicatedRepositorySoapRow[0]);
            } catch (NoSuchObjectException ex) {
                // Keeps the original exception as the cause, so the lookup failure stays visible
                // to the caller.
                throw new SoapMarshalingException("Error in getting replication objects.", ex);
            }
        }
        soapList.setDataRows(soapListRows);
        // The base class is reached even when the input was null, after the rows have been set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

}
