/*
 * Copies one server RoleGroupRow into a new RoleGroupSoapRow: the role's GUID, the group's GUID,
 * and the scope string as the project id. A single shared instance serves every caller through
 * getInstance, which works because the class keeps no per-call fields. The reverse direction
 * throws SoapMarshalingException.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.access.rbac.RoleGroupRow;

/**
 * Class to assist in marshaling between @link RoleGroupRow and @link
 * RoleGroupSoapRow
 * 
 */
public class RoleGroupSoapRowMarshaler extends AbstractSoapMarshaler {

    /**
     * Created once at class load; RoleGroupSoapListMarshaler reuses it for every row.
     */
    private static SoapMarshaler smInstance = new RoleGroupSoapRowMarshaler();

    private RoleGroupSoapRowMarshaler() {

    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object source) throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object src, Object dst)
            throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object src) throws SoapMarshalingException {
        RoleGroupSoapRow soapRow = new RoleGroupSoapRow();
        RoleGroupRow rmiRow = (RoleGroupRow) src;

        this.protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {

        RoleGroupSoapRow soapRow = (RoleGroupSoapRow) soapObject;
        RoleGroupRow rmiRow = (RoleGroupRow) rmiObject;

        // getRole and getId must return non-null keys, since getGuid is called on each of them
        // directly. getScope is copied as it is.
        soapRow.setRoleId(rmiRow.getRole().getGuid());
        soapRow.setGroupId(rmiRow.getId().getGuid());
        soapRow.setProjectId(rmiRow.getScope());

        // Call this method last!!!!
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
