/*
 * Converts a server-side group list into a UserGroupSoapList. It hands each GroupRow to the shared
 * UserGroupSoapRowMarshaler and collects the results into an array in iteration order.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.group.GroupList;
import com.jalvinex.sf.server.services.group.GroupRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshals user group lists from RMI to SOAP form, one row per element in the list's order.
 * SOAP to RMI always throws.
 */
public class UserGroupSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new UserGroupSoapListMarshaler();

    private UserGroupSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Overridden to throw as well, so neither the public nor the protected entry point converts
     * SOAP to RMI.
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        UserGroupSoapList soapList = new UserGroupSoapList();
        protectedRmiToSoap(soapList, rmiObject);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        UserGroupSoapList soapList = (UserGroupSoapList) soapObject;
        GroupList rmiList = (GroupList) rmiObject;

        // Collects the rows in a growable list, then copies them into a typed array once iteration
        // ends.
        List soapRows = new ArrayList();
        for (Iterator rmiRows = rmiList.iterator(); rmiRows.hasNext();) {
            GroupRow rmiRow = (GroupRow) rmiRows.next();
            soapRows.add(UserGroupSoapRowMarshaler.getInstance().rmiToSoap(rmiRow));
        }
        // The typed zero-length argument makes toArray return a UserGroupSoapRow[], so the cast
        // holds. A list of three groups gives an array of length three, and an empty list gives a
        // zero-length array, never null.
        soapList.setDataRows((UserGroupSoapRow[]) soapRows.toArray(new UserGroupSoapRow[0]));

        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
