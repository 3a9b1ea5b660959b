/*
 * Converts an FrsFileList into an FrsFileSoapList by passing each FrsFileRow, in iteration order,
 * to the shared FrsFileSoapRowMarshaler and storing the results as an array. The marshaler has no
 * fields, so a single eager instance serves all callers. Both SOAP to RMI methods throw.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.frs.FrsFileList;
import com.jalvinex.sf.server.services.frs.FrsFileRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshals release file lists from RMI to SOAP form, one row per element in the list's order.
 * SOAP to RMI always throws.
 */
public class FrsFileSoapListMarshaler extends AbstractSoapMarshaler {
    /**
     * Created when the class loads; safe to share because the class holds no per-call state.
     */
    private static SoapMarshaler smInstance = new FrsFileSoapListMarshaler();

    private FrsFileSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        FrsFileSoapList soapList = new FrsFileSoapList();
        // The list is filled in place by protectedRmiToSoap, the same entry point subclasses or
        // the base class may call.
        protectedRmiToSoap(soapList, rmiObject);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        FrsFileSoapList soapList = (FrsFileSoapList) soapObject;
        FrsFileList rmiList = (FrsFileList) rmiObject;

        List soapRows = new ArrayList();
        // Each element must be an FrsFileRow; any other type fails the cast and aborts the whole
        // list.
        for (Iterator rmiRows = rmiList.iterator(); rmiRows.hasNext();) {
            FrsFileRow rmiRow = (FrsFileRow) rmiRows.next();
            // Each row goes through the row marshaler singleton, so the field mapping lives in one
            // place.
            soapRows.add(FrsFileSoapRowMarshaler.getInstance().rmiToSoap(rmiRow));
        }
        // An empty input list yields a zero-length array, not null.
        soapList.setDataRows((FrsFileSoapRow[]) soapRows.toArray(new FrsFileSoapRow[0]));

        // The base class step runs last, after dataRows has been set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
