package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.user.UserRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshaling functionality between the SOAP representation and the client-side
 * RMI representation of objects used in the ProjectMemberSoapList.
 */
public class ProjectMemberSoapListMarshaler extends AbstractSoapMarshaler {

    /**
     * The one shared instance. The private constructor makes getInstance the only way to obtain
     * it.
     */
    private static SoapMarshaler smInstance = new ProjectMemberSoapListMarshaler();

    /**
     * Returns a pointer to the <code>ProjectMemberSoapListMarshaler</code>.
     * 
     * @return the project member soap list marshaler
     */
    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    private ProjectMemberSoapListMarshaler() {
        // nothing to do
    }

    /**
     * Convert the given SOAP-encoded <code>DataRow</code> to the corresponding
     * RMI-encoded <code>DataRow</code>.
     * 
     * This is currently NOT IMPLEMENTED.
     * 
     * @param soapObject
     *            the SOAP-encoded <code>DataRow</code>; this is an INPUT
     *            parameter.
     * @exception SoapMarshalingException
     *                if the SOAP-to-RMI marshaling fails for any reason
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {

        // Only the RMI-to-SOAP direction is supported. Both SOAP-to-RMI entry points always throw.
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {

        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ProjectMemberSoapList soapList = new ProjectMemberSoapList();
        // This cast checks only that the object is a List. The element type is unchecked until
        // each element is cast to UserRow in the loop.
        List<UserRow> rmiList = (List<UserRow>) rmiObject;

        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {

        ProjectMemberSoapList soapList = (ProjectMemberSoapList) soapObject;
        List<UserRow> rmiList = (List<UserRow>) rmiObject;

        List soapRows = new ArrayList();
        // Rows are converted in list order, so the SOAP rows keep the same order. A non-UserRow
        // element throws ClassCastException part way through, and no rows are set. An empty list
        // yields an empty array.
        for (Iterator rmiRows = rmiList.iterator(); rmiRows.hasNext();) {
            UserRow rmiRow = (UserRow) rmiRows.next();
            ProjectMemberSoapRow soapRow = (ProjectMemberSoapRow) ProjectMemberSoapRowMarshaler
                    .getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        // The zero-length array only fixes the element type. toArray returns an array sized to the
        // number of rows.
        soapList.setDataRows((ProjectMemberSoapRow[]) soapRows
                .toArray(new ProjectMemberSoapRow[0]));
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

}
