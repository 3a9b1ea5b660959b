/*
 * Builds a ProjectGroupMemberSoapList from a List of UserRow. Each element is passed through the
 * row marshaler's shared instance, and the converted rows are stored as an array. Calls in the
 * SOAP-to-RMI direction always throw. The single instance is created when the class loads and
 * keeps no per-call state.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.user.UserRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Turns a list of UserRow into a ProjectGroupMemberSoapList, with one row per user in list order.
 * Only the RMI-to-SOAP direction is supported.
 */
public class ProjectGroupMemberSoapListMarshaler extends AbstractSoapMarshaler {
    /**
     * This is created when the class loads and is the only instance, because the constructor is
     * private. With no fields besides it, one instance serves every call.
     */
    private static SoapMarshaler smInstance = new ProjectGroupMemberSoapListMarshaler();

    private ProjectGroupMemberSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    @Override
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    @Override
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ProjectGroupMemberSoapList result = new ProjectGroupMemberSoapList();
        // This cast is unchecked. An element that is not UserRow only fails when it is read in
        // the loop.
        List<UserRow> rmiList = (List<UserRow>) rmiObject;
        // Delegates to protectedRmiToSoap, which does the row-by-row conversion.
        protectedRmiToSoap(result, rmiList);
        return result;
    }

    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ProjectGroupMemberSoapList soapDO = (ProjectGroupMemberSoapList) soapObject;
        List<UserRow> rmiList = (List<UserRow>) rmiObject;
        Iterator<UserRow> rmiRows = rmiList.iterator();
        // An empty input list gives a zero-length array, not null.
        List<ProjectGroupMemberSoapRow> soapRows = new ArrayList<ProjectGroupMemberSoapRow>();
        while (rmiRows.hasNext()) {
            UserRow rmiRow = rmiRows.next();
            // Rows are converted one at a time through the row marshaler, so its field mapping
            // decides the contents of each row.
            ProjectGroupMemberSoapRow row = (ProjectGroupMemberSoapRow) ProjectGroupMemberSoapRowMarshaler.getInstance()
                    .rmiToSoap(rmiRow);
            soapRows.add(row);
        }
        // Passing a zero-length array lets toArray allocate one of the right size. The array keeps
        // the order of the input list.
        soapDO.setDataRows(soapRows
                .toArray(new ProjectGroupMemberSoapRow[0]));
        // The base-class step runs last, after the rows are set, and receives the raw list as the
        // RMI object.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
