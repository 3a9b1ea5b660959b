/*
 * Converts a server-side list of external system rows into a SOAP list bean, in one direction
 * only: both SOAP-to-RMI entry points throw SoapMarshalingException. rmiToSoap creates an empty
 * SOAP list, casts the input and fills it through protectedRmiToSoap. That method hands each row
 * to the row marshaler singleton, stores the results as an array and then passes both objects on
 * to the base class. The class is a stateless singleton reached through getInstance.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.scm.ReplicableScmExternalSystemList;
import com.jalvinex.sf.server.services.scm.ReplicableScmExternalSystemRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshaler for ReplicableScmExternalSystemSoapList.
 *
 */
public class ReplicableScmExternalSystemSoapListMarshaler extends
    AbstractSoapMarshaler {
    /** Our singleton instance. */
    private static SoapMarshaler smInstance = new ReplicableScmExternalSystemSoapListMarshaler();

    /** Prevent instantiation. */
    private ReplicableScmExternalSystemSoapListMarshaler() {
    }

    /**
     * Get our singleton instance.
     *
     * @return our singleton instance
     */
    public static SoapMarshaler getInstance() {
        // The instance is created once when the class loads and has no fields, so sharing it
        // across callers keeps no per-call state.
        return smInstance;
    }

    /** @see SoapMarshaler#soapToRmi */
    @Override
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Not supported
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /** @see AbstractSoapMarshaler#protectedSoapToRmi */
    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        // Not supported
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /** @see SoapMarshaler#rmiToSoap */
    @Override
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ReplicableScmExternalSystemSoapList soapList = new ReplicableScmExternalSystemSoapList();
        ReplicableScmExternalSystemList rmiList = (ReplicableScmExternalSystemList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    /** @see AbstractSoapMarshaler#protectedRmiToSoap */
    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ReplicableScmExternalSystemSoapList soapList = (ReplicableScmExternalSystemSoapList) soapObject;
        ReplicableScmExternalSystemList rmiList = (ReplicableScmExternalSystemList) rmiObject;
        // The input list must not be null, since its iterator is taken directly; an empty list
        // yields a zero-length row array.
        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();
        while (rmiRows.hasNext()) {
            ReplicableScmExternalSystemRow rmiRow = (ReplicableScmExternalSystemRow) rmiRows.next();
            // Each row goes through the row marshaler's rmiToSoap, so the field copying rules live
            // there rather than here.
            SoapMarshaler sm = ReplicableScmExternalSystemSoapRowMarshaler.getInstance();
            ReplicableScmExternalSystemSoapRow sRow = (ReplicableScmExternalSystemSoapRow) sm.rmiToSoap(rmiRow);
            soapRows.add(sRow);
        }
        // The target array is sized from rmiList.size(), so with three rows the three converted
        // rows are written into it in iteration order.
        soapList.setDataRows((ReplicableScmExternalSystemSoapRow[]) soapRows.toArray(new ReplicableScmExternalSystemSoapRow[rmiList.size()]));
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
