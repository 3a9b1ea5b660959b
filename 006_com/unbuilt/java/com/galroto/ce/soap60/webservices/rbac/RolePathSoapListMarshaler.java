/*
 * Copies role path entries both ways between a server RolePathList of type/value rows and a SOAP
 * named-values object. Types travel as names and values as values, at matching indexes. One shared
 * instance serves every caller, since the marshaler keeps no per-call fields.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.jalvinex.sf.server.services.access.rbac.RolePathList;
import com.jalvinex.sf.server.services.access.rbac.RolePathRow;

/**
 * Marshals data between
 * {@link RolePathList}
 * and
 * {@link SoapNamedValues}.
 *
 */
public class RolePathSoapListMarshaler extends AbstractSoapMarshaler {

    /**
     * Created when the class loads; the private constructor leaves getInstance as the only way to
     * obtain it.
     */
    private static RolePathSoapListMarshaler smSingleton = new RolePathSoapListMarshaler();

    private RolePathSoapListMarshaler() {
    }

    public static RolePathSoapListMarshaler getInstance() {
        return (smSingleton);
    }

    /**
     * Builds a new RolePathList and fills it in protectedSoapToRmi.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        RolePathList rmiList = new RolePathList();
        SoapNamedValues soapList = (SoapNamedValues)soapObject;
        protectedSoapToRmi(soapList, rmiList);
        return rmiList;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        SoapNamedValues soapList = new SoapNamedValues();
        RolePathList rmiList = (RolePathList)rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        SoapNamedValues soapList = (SoapNamedValues)soapObject;
        RolePathList rmiList = (RolePathList)rmiObject;
        String[] pathTypes = soapList.getNames();
        String[] pathValues = soapList.getValues();
        // A null names array gives an empty list. Otherwise the values array must be at least as
        // long as the names array, because entry i of each is paired, and any extra values are
        // ignored.
        int typeLength = (pathTypes == null) ? 0 : pathTypes.length;
        RolePathRow rmiRow;
        for (int i = 0; i < typeLength; i++) {
            rmiRow = new RolePathRow();
            rmiRow.setType(pathTypes[i]);
            rmiRow.setValue(pathValues[i]);
            rmiList.add(rmiRow);
        }
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        SoapNamedValues soapList = (SoapNamedValues)soapObject;
        RolePathList rmiList = (RolePathList)rmiObject;
        // Both arrays are sized from the list, so entry i of names and of values comes from the
        // same row; a list of two rows gives two two-element arrays.
        String[] pathTypes = new String[rmiList.size()];
        String[] pathValues = new String[rmiList.size()];
        int typeLength = (pathTypes == null) ? 0 : pathTypes.length;
        RolePathRow rmiRow;
        for (int i = 0; i < typeLength; i++) {
            rmiRow = (RolePathRow)rmiList.get(i);
            pathTypes[i] = rmiRow.getType();
            pathValues[i] = rmiRow.getValue();
        }
        soapList.setNames(pathTypes);
        soapList.setValues(pathValues);
    }

}
