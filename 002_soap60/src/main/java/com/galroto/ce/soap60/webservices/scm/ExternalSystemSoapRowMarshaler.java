package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.scm.ScmExternalSystemRow;

/**
 * SOAP marshaler for external system row classes
 */
public class ExternalSystemSoapRowMarshaler extends AbstractSoapMarshaler {
    /** The singleton instance. */
    private static SoapMarshaler smInstance = new ExternalSystemSoapRowMarshaler();

    /**
     * Private constructor.
     */
    private ExternalSystemSoapRowMarshaler() {
        //intentionally empty
    }

    /**
     * Get the singleton instance of the marshaler.
     *
     * @return the singleton instance.
     */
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
        // Rows convert only from RMI to SOAP. Any SOAP input fails with SoapMarshalingException.
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Convert a RMI data row to a SOAP data row.
     *
     * @param rmiBean RMI data object.
     * @return SOAP data object.
     * @throws com.galroto.ce.soap60.marshaling.SoapMarshalingException error in translation.
     */
    @Override
    public Object rmiToSoap(Object rmiBean) throws SoapMarshalingException {
        // convert the bean.
        ExternalSystemSoapRow dataBean = new ExternalSystemSoapRow();
        ScmExternalSystemRow rmiDataRow = (ScmExternalSystemRow) rmiBean;
        // The RMI row must have an ID. Its toString() form becomes the SOAP ID string.
        dataBean.setId(rmiDataRow.getId().toString());
        dataBean.setDescription(rmiDataRow.getDescription());
        dataBean.setAdapterName(rmiDataRow.getAdapterName());
        dataBean.setAdapterCategory(rmiDataRow.getAdapterCategory());
        dataBean.setTitle(rmiDataRow.getTitle());
        // Fields are copied one to one, so a new row property needs a line here or it stays at its
        // default.
        dataBean.setRequiresApproval(rmiDataRow.getRequiresApproval());
        return dataBean;
    }
}
