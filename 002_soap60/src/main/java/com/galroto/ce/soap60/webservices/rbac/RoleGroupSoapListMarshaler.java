/*
 * Converts a server RoleGroupList into a RoleGroupSoapList by passing each RoleGroupRow to the
 * shared RoleGroupSoapRowMarshaler and collecting the results in order. It takes no arguments at
 * creation, and getInstance builds a fresh instance on each call. Conversion from SOAP back to RMI
 * throws SoapMarshalingException.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.access.rbac.RoleGroupList;
import com.jalvinex.sf.server.services.access.rbac.RoleGroupRow;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Java-SOAP Marshaling code.
 */
public class RoleGroupSoapListMarshaler extends AbstractSoapMarshaler {

    private static final String WILDCARD_RESOURCE = "*";

    private UserSessionKey mSessionKey;

    private ProjectPath mProjectPath;

    private RoleGroupSoapListMarshaler() {}

    public static SoapMarshaler getInstance() {
        return new RoleGroupSoapListMarshaler();
    }

    public Object soapToRmi(Object source) throws SoapMarshalingException {

        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object src, Object dst)
        throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * The source must be a RoleGroupList, or the cast throws ClassCastException.
     */
    public Object rmiToSoap(Object src) throws SoapMarshalingException {
        RoleGroupSoapList soapList = new RoleGroupSoapList();
        RoleGroupList rmiList = (RoleGroupList)src;
        this.protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
        throws SoapMarshalingException {

        RoleGroupSoapList soapList = (RoleGroupSoapList)soapObject;
        RoleGroupList rmiList = (RoleGroupList)rmiObject;

        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();
        // Each row goes through the row marshaler's rmiToSoap, so any change to the per-row
        // mapping belongs there, not here.
        while (rmiRows.hasNext()) {
            RoleGroupRow rmiRow = (RoleGroupRow)rmiRows.next();
            RoleGroupSoapRow soapRow = (RoleGroupSoapRow)RoleGroupSoapRowMarshaler.getInstance()
                                                                     .rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        // The zero-length array argument makes toArray allocate an array of the right size. For an
        // empty server list the result is an empty array.
        soapList.setDataRows((RoleGroupSoapRow[])soapRows.toArray(new RoleGroupSoapRow[0]));
        // Runs after setDataRows, which is the same order the row marshaler keeps for its own
        // superclass call.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

    public boolean isStateless() {
        return false;
    }

}
