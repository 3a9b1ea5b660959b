/*
 * Converts a GenericRelationshipList into an AssociationSoapList, in one direction only. rmiToSoap
 * creates the empty SOAP list and hands it to protectedRmiToSoap. That method marshals each row
 * with the shared AssociationSoapRowMarshaler, stores the array and then calls the base class.
 * Both SOAP-to-RMI entry points throw.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.relationship.GenericRelationshipList;
import com.jalvinex.sf.server.services.relationship.GenericRelationshipRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshals association lists from RMI to SOAP form, one row per element in the list's order.
 * SOAP to RMI always throws.
 */
public class AssociationSoapListMarshaler extends AbstractSoapMarshaler {
    /**
     * It keeps no state, so one instance created when the class loads is shared.
     */
    private static SoapMarshaler smInstance = new AssociationSoapListMarshaler();

    private AssociationSoapListMarshaler() {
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
        AssociationSoapList soapList = new AssociationSoapList();
        // The SOAP object exists before it is filled, so the base class works on the same
        // instance.
        protectedRmiToSoap(soapList, rmiObject);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        AssociationSoapList soapList = (AssociationSoapList) soapObject;
        // The object must be a GenericRelationshipList; anything else fails this cast.
        GenericRelationshipList rmiList = (GenericRelationshipList) rmiObject;

        List soapRows = new ArrayList();
        // Rows keep the list's iteration order, and an empty list gives an empty array.
        for (Iterator rmiRows = rmiList.iterator(); rmiRows.hasNext();) {
            GenericRelationshipRow rmiRow = (GenericRelationshipRow) rmiRows.next();
            soapRows.add(AssociationSoapRowMarshaler.getInstance().rmiToSoap(rmiRow));
        }
        soapList.setDataRows((AssociationSoapRow[]) soapRows.toArray(new AssociationSoapRow[0]));

        // Called last, after the rows are set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
