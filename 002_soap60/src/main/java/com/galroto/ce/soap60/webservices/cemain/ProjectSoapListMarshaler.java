package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.core.ProjectList;
import com.jalvinex.sf.server.services.core.ProjectRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshaling functionality between the SOAP representation and
 * the client-side RMI representation of objects used in the
 * ProjectSoapList.
 */
public class ProjectSoapListMarshaler extends AbstractSoapMarshaler {

    /**
     * The one shared instance. The private constructor makes getInstance the only way to obtain
     * it.
     */
    private static SoapMarshaler smInstance =
        new ProjectSoapListMarshaler();


    /**
     * Returns a pointer to the <code>ProjectSoapListMarshaler</code>.
     *
     * @return the project soap list marshaler
     */
    public static SoapMarshaler getInstance() {
        return smInstance;
    }


    private ProjectSoapListMarshaler() {
        // nothing to do
    }


    /**
     * Convert the given SOAP-encoded <code>DataRow</code>
     * to the corresponding RMI-encoded <code>DataRow</code>.
     *
     * This is currently NOT IMPLEMENTED.
     *
     * @param soapObject   the SOAP-encoded <code>DataRow</code>;
     *      this is an INPUT parameter.
     * @exception SoapMarshalingException   if the SOAP-to-RMI marshaling fails
     * for any reason
     */
    public Object soapToRmi(Object soapObject)
        throws SoapMarshalingException {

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
        ProjectSoapList
            soapList = new ProjectSoapList();
        // The argument must be a ProjectList. Any other type fails with ClassCastException.
        ProjectList rmiList = (ProjectList)rmiObject;

        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
        throws SoapMarshalingException {

        ProjectSoapList
            soapList = (ProjectSoapList) soapObject;
        ProjectList rmiList = (ProjectList) rmiObject;

        List soapRows = new ArrayList();
        // Each ProjectRow is converted by ProjectSoapRowMarshaler in iteration order, so the SOAP
        // rows keep the source order. An empty list yields an empty array, never null.
        for (Iterator rmiRows = rmiList.iterator(); rmiRows.hasNext(); ) {
            ProjectRow rmiRow = (ProjectRow) rmiRows.next();
            ProjectSoapRow soapRow = (ProjectSoapRow)
                ProjectSoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        // The zero-length array only fixes the element type. toArray returns an array sized to the
        // number of rows.
        soapList.setDataRows((ProjectSoapRow[])soapRows.toArray(
            new ProjectSoapRow[0]));
        super.protectedRmiToSoap(soapObject, rmiObject);
    }



}
