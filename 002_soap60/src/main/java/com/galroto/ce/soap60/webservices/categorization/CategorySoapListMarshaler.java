/*
 * Converts a server-side CategoryList into a CategorySoapList and works in that direction only.
 * rmiToSoap creates the SOAP list and fills it through protectedRmiToSoap. That method converts
 * each CategoryRow with the CategorySoapRowMarshaler singleton, stores the results as an array in
 * iteration order, then hands off to the base class. Both SOAP-to-RMI entry points throw
 * SoapMarshalingException.
 */
package com.galroto.ce.soap60.webservices.categorization;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.categorization.CategoryList;
import com.jalvinex.sf.server.services.categorization.CategoryRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshals category lists from RMI to SOAP form.
 */

public class CategorySoapListMarshaler extends AbstractSoapMarshaler {
    /**
     * A single shared instance; the private constructor leaves getInstance as the only way to
     * obtain it.
     */
    private static SoapMarshaler smInstance = new CategorySoapListMarshaler();

    private CategorySoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) "
                + "not supported!");
    }

    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        CategorySoapList soapList = (CategorySoapList) soapObject;
        CategoryList rmiList = (CategoryList) rmiObject;

        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();
        while (rmiRows.hasNext()) {
            CategoryRow rmiRow = (CategoryRow) rmiRows.next();
            CategorySoapRow soapRow = (CategorySoapRow) CategorySoapRowMarshaler
                    .getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        // An empty CategoryList yields a zero-length array rather than null, and the rows keep the
        // order the iterator returned them in.
        soapList.setDataRows((CategorySoapRow[]) soapRows
                .toArray(new CategorySoapRow[0]));

        // Base-class handling runs only after the rows have been set on soapList.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

    @Override
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) "
                + "not supported!");
    }

    @Override
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        CategorySoapList soapList = new CategorySoapList();
        CategoryList rmiList = (CategoryList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }
}
