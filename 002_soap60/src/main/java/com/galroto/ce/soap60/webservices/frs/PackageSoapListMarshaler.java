/*
 * Converts a PackageList into a PackageSoapList by passing each PackageRow, in iteration order, to
 * the shared PackageSoapRowMarshaler and storing the results as an array. One eager instance
 * serves every caller, and both SOAP to RMI methods throw.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.frs.PackageList;
import com.jalvinex.sf.server.services.frs.PackageRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshals package lists from RMI to SOAP form, one row per element in the list's order.
 * SOAP to RMI always throws.
 */
public class PackageSoapListMarshaler extends AbstractSoapMarshaler {
    /**
     * Created when the class loads; safe to share because the class holds no per-call state.
     */
    private static SoapMarshaler smInstance = new PackageSoapListMarshaler();

    private PackageSoapListMarshaler() {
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
        PackageSoapList soapList = new PackageSoapList();
        // The list is filled in place by protectedRmiToSoap.
        protectedRmiToSoap(soapList, rmiObject);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        PackageSoapList soapList = (PackageSoapList) soapObject;
        PackageList rmiList = (PackageList) rmiObject;

        List soapRows = new ArrayList();
        // Each element must be a PackageRow; any other type fails the cast and aborts the whole
        // list.
        for (Iterator rmiRows = rmiList.iterator(); rmiRows.hasNext();) {
            PackageRow rmiRow = (PackageRow) rmiRows.next();
            // The row mapping, including the folder members, lives in the row marshaler.
            soapRows.add(PackageSoapRowMarshaler.getInstance().rmiToSoap(rmiRow));
        }
        // An empty input list yields a zero-length array, not null.
        soapList.setDataRows((PackageSoapRow[]) soapRows.toArray(new PackageSoapRow[0]));

        // The base class step runs last, after dataRows has been set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
