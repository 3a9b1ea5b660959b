package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.scm.ScmExternalSystemList;
import com.jalvinex.sf.server.services.scm.ScmExternalSystemRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Data list marshaler for ExternalSystemSoapList type
 */
public class ExternalSystemSoapListMarshaler extends AbstractSoapMarshaler {
    /** Singleton instance */
    private static SoapMarshaler smInstance = new ExternalSystemSoapListMarshaler();

    /**
     * Private so that getInstance() is the only way to get a marshaler.
     */
    private ExternalSystemSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Not implemented!
     * @param dataList data list
     * @return data list object
     * @throws SoapMarshalingException error occurred
     */
    @Override
    public Object soapToRmi(Object dataList) throws SoapMarshalingException {
        // Lists convert one way only. Any SOAP-to-RMI request fails with SoapMarshalingException
        // instead of returning a partial object.
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Not implemented!
     * @param dataList A data list
     * @param object RMI data list object
     * @throws SoapMarshalingException If an exception occurs
     */
    @Override
    protected void protectedSoapToRmi(Object dataList, Object object) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Convert an RMI ScmExternalSystemList object into a ExternalSystemSoapList object
     * @param object an ScmExternalSystemList object
     * @return a ExternalSystemSoapList object
     * @throws SoapMarshalingException
     */
    @Override
    public Object rmiToSoap(Object object) throws SoapMarshalingException {
        ExternalSystemSoapList dataList = new ExternalSystemSoapList();
        ScmExternalSystemList rmiDataList = (ScmExternalSystemList) object;
        protectedRmiToSoap(dataList, rmiDataList);
        return dataList;
    }

    /**
     * Rows keep the iteration order of the RMI list, and each row goes through the row marshaler.
     * An empty RMI list gives an empty array, never null.
     */
    @Override
    protected void protectedRmiToSoap(Object dataList, Object rmiDataObject) throws SoapMarshalingException {
        ExternalSystemSoapList externalSystemList = (ExternalSystemSoapList) dataList;
        ScmExternalSystemList rmiExternalSystemList = (ScmExternalSystemList) rmiDataObject;
        Iterator i = rmiExternalSystemList.iterator();
        List rows = new ArrayList();
        while (i.hasNext()) {
            ScmExternalSystemRow rmiExternalSystemRow = (ScmExternalSystemRow) i.next();
            ExternalSystemSoapRow externalSystemRow = (ExternalSystemSoapRow) ExternalSystemSoapRowMarshaler.getInstance().rmiToSoap(rmiExternalSystemRow);
            rows.add(externalSystemRow);
        }
        // The presized typed array makes toArray return an ExternalSystemSoapRow[], as setDataRows
        // needs.
        externalSystemList.setDataRows((ExternalSystemSoapRow[]) rows.toArray(new ExternalSystemSoapRow[rows.size()]));
        // The base-class conversion runs last, on the same pair of objects, after the rows are
        // set.
        super.protectedRmiToSoap(dataList, rmiDataObject);
    }
}
