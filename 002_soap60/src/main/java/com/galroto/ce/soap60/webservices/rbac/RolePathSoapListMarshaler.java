/*
 * Converts between a SOAP name/value pair list and a role path list of typed rows, in both
 * directions, through one shared instance that keeps no per-call state. The public soapToRmi and
 * rmiToSoap create the empty target, cast the source and pass both to the matching protected
 * method, which copies the data. Each row's type travels as a name and its value as the value at
 * the same index.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.jalvinex.sf.server.services.access.rbac.RolePathList;
import com.jalvinex.sf.server.services.access.rbac.RolePathRow;

public class RolePathSoapListMarshaler extends AbstractSoapMarshaler {

    /**
     * Created eagerly when the class loads; the private constructor makes it the only instance.
     */
    private static RolePathSoapListMarshaler smSingleton = new RolePathSoapListMarshaler();
    
    private RolePathSoapListMarshaler() {
    }
    
    public static RolePathSoapListMarshaler getInstance() {
        return smSingleton;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        RolePathList rmiList = new RolePathList();
        SoapNamedValues soapList = (SoapNamedValues) soapObject;
        protectedSoapToRmi(soapList, rmiList);
        return rmiList;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        SoapNamedValues soapList = new SoapNamedValues();
        RolePathList rmiList = (RolePathList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        SoapNamedValues soapList = (SoapNamedValues) soapObject;
        RolePathList rmiList = (RolePathList) rmiObject;
        String[] pathTypes = soapList.getNames();
        String[] pathValues = soapList.getValues();
        // A null names array yields zero rows instead of an exception. The values array is read
        // with the same index, so it must be at least as long as the names array. For names
        // {"a","b"} and values {"x","y"}, two rows are added: (a,x) then (b,y).
        int typeLength = pathTypes == null ? 0 : pathTypes.length;
        for (int i = 0; i < typeLength; i++) {
            RolePathRow rmiRow = new RolePathRow();
            rmiRow.setType(pathTypes[i]);
            rmiRow.setValue(pathValues[i]);
            rmiList.add(rmiRow);
        }
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        SoapNamedValues soapList = (SoapNamedValues) soapObject;
        RolePathList rmiList = (RolePathList) rmiObject;
        // Both arrays are sized from the list, so index i of names and values always describes the
        // same row, which is the pairing soapToRmi relies on.
        String[] pathTypes = new String[rmiList.size()];
        String[] pathValues = new String[rmiList.size()];
        int typeLength = pathTypes == null ? 0 : pathTypes.length;
        for (int i = 0; i < typeLength; i++) {
            RolePathRow rmiRow = (RolePathRow) rmiList.get(i);
            pathTypes[i] = rmiRow.getType();
            pathValues[i] = rmiRow.getValue();
        }
        soapList.setNames(pathTypes);
        soapList.setValues(pathValues);
     }
}
