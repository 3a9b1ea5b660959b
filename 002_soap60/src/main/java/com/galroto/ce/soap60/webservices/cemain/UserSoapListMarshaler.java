/*
 * Turns a server-side UserList into a UserSoapList. Each UserRow goes through
 * UserSoapRowMarshaler, and the rows are collected into an array in iteration order.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.services.user.UserRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshals user lists from RMI to SOAP form, one row per element in the list's order.
 * SOAP to RMI always throws.
 */
public class UserSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new UserSoapListMarshaler();

    private UserSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Also throws, so neither the public nor the protected SOAP-to-RMI entry point produces a
     * result.
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        UserSoapList soapList = new UserSoapList();
        protectedRmiToSoap(soapList, rmiObject);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        UserSoapList soapList = (UserSoapList) soapObject;
        UserList rmiList = (UserList) rmiObject;

        // Grows as rows arrive, since the loop has only the iterator and never a count.
        List soapRows = new ArrayList();
        for (Iterator rmiRows = rmiList.iterator(); rmiRows.hasNext();) {
            UserRow rmiRow = (UserRow) rmiRows.next();
            // Any exception from the row marshaler ends the loop, and no partial array is set on
            // the list.
            soapRows.add(UserSoapRowMarshaler.getInstance().rmiToSoap(rmiRow));
        }
        // The typed zero-length argument lets toArray return a UserSoapRow[]. Two users give an
        // array of length two, and no users give a zero-length array.
        soapList.setDataRows((UserSoapRow[]) soapRows.toArray(new UserSoapRow[0]));

        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
