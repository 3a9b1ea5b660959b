package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.core.DetailedProjectList;
import com.jalvinex.sf.server.services.core.ProjectRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshaling functionality between the SOAP representation and
 * the client-side RMI representation of objects used in the
 * ProjectGroupSoapList.
 */
public class ProjectGroupSoapListMarshaler extends AbstractSoapMarshaler {

    /**
     * The one shared instance. The private constructor makes getInstance the only way to obtain
     * it.
     */
    private static SoapMarshaler smInstance =
        new ProjectGroupSoapListMarshaler();


    /**
     * Returns a pointer to the <code>ProjectGroupSoapListMarshaler</code>.
     *
     * @return the project group soap list marshaler
     */
    public static SoapMarshaler getInstance() {
        return smInstance;
    }


    private ProjectGroupSoapListMarshaler() {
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

    /**
     * The argument must be a DetailedProjectList. Any other type fails with ClassCastException
     * before a list is built.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ProjectGroupSoapList
            soapList = new ProjectGroupSoapList();
        DetailedProjectList rmiList = (DetailedProjectList)rmiObject;

        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
        throws SoapMarshalingException {

        ProjectGroupSoapList
            soapList = (ProjectGroupSoapList) soapObject;
        DetailedProjectList rmiList = (DetailedProjectList) rmiObject;

        List soapRows = new ArrayList();
        // Each ProjectRow is converted by the row marshaler in iteration order, so the SOAP rows
        // keep the source order. An empty list yields an empty array, never null.
        for (Iterator rmiRows = rmiList.iterator(); rmiRows.hasNext(); ) {
            ProjectRow rmiRow = (ProjectRow) rmiRows.next();
            ProjectGroupSoapRow soapRow = (ProjectGroupSoapRow)
                ProjectGroupSoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        // The zero-length array only fixes the element type. toArray allocates an array of the
        // real size, e.g. 3 rows give a length-3 ProjectGroupSoapRow[].
        soapList.setDataRows((ProjectGroupSoapRow[])soapRows.toArray(
            new ProjectGroupSoapRow[0]));
        // Runs after the rows are set, so the list is already filled when the superclass step sees
        // it.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }



}
