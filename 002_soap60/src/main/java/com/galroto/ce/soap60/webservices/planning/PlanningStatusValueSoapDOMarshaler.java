package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.field.FieldValueDO;
import com.jalvinex.sf.server.types.FieldValueKey;

/**
 * Marshals a {@link FieldValueDO} (planning status value) to {@link PlanningStatusValueSoapDO} and back. A SOAP value without
 * an id becomes a new value, one with an id keeps that id.
 */
public class PlanningStatusValueSoapDOMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new PlanningStatusValueSoapDOMarshaler();

    private PlanningStatusValueSoapDOMarshaler() {
        super();
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        PlanningStatusValueSoapDO soapDO = (PlanningStatusValueSoapDO) soapObject;
        FieldValueDO rmiDO = new FieldValueDO();
        if (soapDO.getId() != null) {
            rmiDO.setId(new FieldValueKey(soapDO.getId()));
        }
        rmiDO.setValue(soapDO.getValue());
        rmiDO.setValueClass(soapDO.getValueClass());
        rmiDO.setIsDefault(soapDO.getIsDefault());
        return rmiDO;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        FieldValueDO rmiDO = (FieldValueDO) rmiObject;
        PlanningStatusValueSoapDO soapDO = new PlanningStatusValueSoapDO();
        soapDO.setId(rmiDO.getId() == null ? null : rmiDO.getId().getGuid());
        soapDO.setValue(rmiDO.getValue());
        soapDO.setValueClass(rmiDO.getValueClass());
        soapDO.setIsDefault(rmiDO.getIsDefault());
        return soapDO;
    }
}
