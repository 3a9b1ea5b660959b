package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.AbstractStatelessSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.types.NamedValuesMarshaler;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.jalvinex.sf.server.services.integration.ExternalSystemDO;
import com.jalvinex.sf.server.types.ExternalSystemKey;
import com.jalvinex.sf.server.types.NamedValues;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Marshaler for an external system SOAP data object
 */
public class ExternalSystemSoapDOMarshaler extends AbstractStatelessSoapMarshaler {

    /** The singleton instance. */
    private static SoapMarshaler smInstance = new ExternalSystemSoapDOMarshaler();

    /**
     * Private constructor.
     */
    private ExternalSystemSoapDOMarshaler() {
        // can't be instantiated
    }

    /**
     * Get the singleton instance of the marshaler.
     * 
     * @return the singleton instance.
     */
    public static SoapMarshaler getInstance() {
        // Every caller shares this one instance; no conversion state is held in instance fields.
        return smInstance;
    }

    /**
     * Convert the SOAP data object to the RMI data object.
     * 
     * @param soapBean
     *                SOAP data object.
     * @return RMI data object.
     * @throws SoapMarshalingException
     *                 error in translation.
     */
    @Override
    public Object soapToRmi(Object soapBean) throws SoapMarshalingException {
        // convert the bean.
        ExternalSystemSoapDO dataBean = (ExternalSystemSoapDO) soapBean;
        // A fresh RMI bean is filled through protectedSoapToRmi, so both entry points copy exactly
        // the same fields.
        ExternalSystemDO externalSystemBean = new ExternalSystemDO();
        protectedSoapToRmi(dataBean, externalSystemBean);
        return externalSystemBean;
    }

    /**
     * Copies every SOAP field onto an existing RMI bean. The ID string is wrapped in
     * ExternalSystemKey, and both named-value maps go through NamedValuesMarshaler. Created and
     * modified dates are not carried back.
     */
    protected void protectedSoapToRmi(Object soapBean, Object rmiBean) throws SoapMarshalingException {
        // convert the bean.
        ExternalSystemSoapDO dataBean = (ExternalSystemSoapDO) soapBean;
        ExternalSystemDO externalSystemBean = (ExternalSystemDO) rmiBean;
        //set the NamedValues fields as well
        externalSystemBean.setId(new ExternalSystemKey(dataBean.getId()));
        externalSystemBean.setTitle(dataBean.getSystemTitle());
        externalSystemBean.setDescription(dataBean.getSystemDescription());
        externalSystemBean.setAdapterName(dataBean.getAdapterName());
        externalSystemBean.setAdapterCategory(dataBean.getAdapterCategory());
        NamedValues adapterParams = (NamedValues) NamedValuesMarshaler.getInstance().soapToRmi(dataBean.getAdapterParams());
        externalSystemBean.setAdapterParams(adapterParams);
        NamedValues adapterParamTypes = (NamedValues) NamedValuesMarshaler.getInstance().soapToRmi(dataBean.getAdapterParamTypes());
        externalSystemBean.setAdapterParamTypes(adapterParamTypes);
    }

    /**
     * Every converted bean reports this one fixed date as both created and last modified.
     * getTime() returns a new Date on each call, so two beans never share one Date object.
     */
    private static GregorianCalendar dummyDate =
        new GregorianCalendar(1999, Calendar.FEBRUARY, 1);

    /**
     * Convert the RMI data object to the SOAP data object.
     * 
     * @param rmiBean
     *                RMI data object.
     * @return SOAP data object.
     * @throws SoapMarshalingException
     *                 error in translation.
     */
    @Override
    public Object rmiToSoap(Object rmiBean) throws SoapMarshalingException {
        // convert the bean.
        ExternalSystemSoapDO dataBean = new ExternalSystemSoapDO();
        ExternalSystemDO externalSystemBean = (ExternalSystemDO) rmiBean;
        protectedRmiToSoap(dataBean, externalSystemBean);
        return dataBean;
    }

    /**
     * The RMI bean must carry an ID, because getId() is dereferenced before any other field is
     * copied.
     */
    protected void protectedRmiToSoap(Object soapBean, Object rmiBean) throws SoapMarshalingException {
        // convert the bean.
        ExternalSystemSoapDO dataBean = (ExternalSystemSoapDO) soapBean;
        ExternalSystemDO externalSystemBean = (ExternalSystemDO) rmiBean;
        //set the NamedValues fields as well
        dataBean.setId(externalSystemBean.getId().getGuid());
        dataBean.setSystemTitle(externalSystemBean.getTitle());
        dataBean.setSystemDescription(externalSystemBean.getDescription());
        dataBean.setAdapterName(externalSystemBean.getAdapterName());
        dataBean.setAdapterCategory(externalSystemBean.getAdapterCategory());
        // Both named-value maps are converted by the shared NamedValuesMarshaler, the same one
        // used in the other direction.
        SoapNamedValues adapterParams = (SoapNamedValues) NamedValuesMarshaler.getInstance().rmiToSoap(externalSystemBean.getAdapterParams());
        dataBean.setAdapterParams(adapterParams);
        SoapNamedValues adapterParamTypes = (SoapNamedValues) NamedValuesMarshaler.getInstance().rmiToSoap(externalSystemBean.getAdapterParamTypes());
        dataBean.setAdapterParamTypes(adapterParamTypes);
        // fixed placeholder dates
        dataBean.setCreatedDate(dummyDate.getTime());
        dataBean.setLastModifiedDate(dummyDate.getTime());
    }
}
