/*
 * Turns a server-side ScmFileList into a ScmFileSoapList by converting each ScmFileRow with the
 * shared ScmFileSoapRowMarshaler and storing the results as the list's dataRows. rmiToSoap makes
 * the empty SOAP list and fills it through protectedRmiToSoap, which ends by calling the base
 * class's version with the same objects. Both SOAP-to-RMI methods always throw
 * SoapMarshalingException.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.scm.ScmFileList;
import com.jalvinex.sf.server.services.scm.ScmFileRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshals SCM file lists from RMI to SOAP form, one row per element in the list's order.
 * SOAP to RMI always throws.
 */
public class ScmFileSoapListMarshaler extends AbstractSoapMarshaler {
    /**
     * Created once when the class loads and shared by all callers; the class holds no instance
     * fields.
     */
    private static SoapMarshaler smInstance = new ScmFileSoapListMarshaler();

    private ScmFileSoapListMarshaler() {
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
        ScmFileSoapList soapList = new ScmFileSoapList();
        protectedRmiToSoap(soapList, rmiObject);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        ScmFileSoapList soapList = (ScmFileSoapList) soapObject;
        ScmFileList rmiList = (ScmFileList) rmiObject;

        // Rows are collected in iteration order, and a list with no rows produces a zero-length
        // array rather than null. For rows X and Y, dataRows[0] comes from X and dataRows[1] from
        // Y.
        List soapRows = new ArrayList();
        for (Iterator rmiRows = rmiList.iterator(); rmiRows.hasNext();) {
            // Each element must be a ScmFileRow, and the list itself must not be null, or this
            // loop fails with ClassCastException or NullPointerException.
            ScmFileRow rmiRow = (ScmFileRow) rmiRows.next();
            soapRows.add(ScmFileSoapRowMarshaler.getInstance().rmiToSoap(rmiRow));
        }
        soapList.setDataRows((ScmFileSoapRow[]) soapRows.toArray(new ScmFileSoapRow[0]));

        // Runs after dataRows is set, so the base step receives the filled list.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
