/*
 * Turns a server-side ScmFileList into a ScmFile2SoapList for SOAP replies; conversion the other
 * way is refused with a SoapMarshalingException. rmiToSoap creates the empty SOAP list.
 * protectedRmiToSoap converts each ScmFileRow through the shared ScmFile2SoapRowMarshaler instance
 * and stores the results as an array. It then calls the AbstractSoapMarshaler version.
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

public class ScmFile2SoapListMarshaler extends AbstractSoapMarshaler {

    private static SoapMarshaler smInstance = new ScmFile2SoapListMarshaler();

    // singleton constructor
    private ScmFile2SoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Both SOAP-to-RMI entry points always throw, so file lists only go from server to client.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ScmFile2SoapList soapList = new ScmFile2SoapList();
        ScmFileList rmiList = (ScmFileList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        ScmFile2SoapList soapList = (ScmFile2SoapList) soapObject;
        ScmFileList rmiList = (ScmFileList) rmiObject;

        // Translate each rmi row into soap structure
        Iterator rmiRows = rmiList.iterator();
        // Rows are appended in iteration order, so the array keeps the server list's order; an
        // empty list yields an empty array, not null.
        List soapRows = new ArrayList();
        while (rmiRows.hasNext()) {
            // Every element must be a ScmFileRow; any other type stops the loop with a
            // ClassCastException, and no rows are stored.
            ScmFileRow rmiRow = (ScmFileRow) rmiRows.next();
            // Marshal the RMI row to SOAP
            ScmFile2SoapRow soapRow = (ScmFile2SoapRow) ScmFile2SoapRowMarshaler
                    .getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        // The zero-length array only supplies the element type; toArray allocates an array of the
        // right size.
        soapList.setDataRows((ScmFile2SoapRow[]) soapRows
                .toArray(new ScmFile2SoapRow[0]));
        // The parent's version runs after the rows are stored, on the same pair of objects.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

}
