/*
 * Copies the four fields of a tracker field option between FieldValueDO and
 * TrackerFieldValueSoapDO. rmiToSoap creates the SOAP bean and fills it through
 * protectedRmiToSoap; together with the protected constructor, this lets a subclass reuse the
 * copying for its own SOAP type. soapToRmi copies the other way into a new FieldValueDO.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.field.FieldValueDO;
import com.jalvinex.sf.server.types.FieldValueKey;

/**
 * Marshals a {@link FieldValueDO} (tracker field option) to {@link TrackerFieldValueSoapDO} and back. A SOAP value without
 * an id becomes a new value, one with an id keeps that id.
 */
public class TrackerFieldValueSoapDOMarshaler extends AbstractSoapMarshaler {
    /**
     * Created once when the class loads and typed as the SoapMarshaler interface.
     */
    private static SoapMarshaler smInstance = new TrackerFieldValueSoapDOMarshaler();

    protected TrackerFieldValueSoapDOMarshaler() {
        super();
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        TrackerFieldValueSoapDO soapDO = (TrackerFieldValueSoapDO) soapObject;
        FieldValueDO rmiDO = new FieldValueDO();
        // A null id leaves the FieldValueDO id unset instead of wrapping null in a FieldValueKey.
        if (soapDO.getId() != null) {
            rmiDO.setId(new FieldValueKey(soapDO.getId()));
        }
        rmiDO.setValue(soapDO.getValue());
        rmiDO.setValueClass(soapDO.getValueClass());
        rmiDO.setIsDefault(soapDO.getIsDefault());
        return rmiDO;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        TrackerFieldValueSoapDO soapDO = new TrackerFieldValueSoapDO();
        protectedRmiToSoap(soapDO, rmiObject);
        return soapDO;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        TrackerFieldValueSoapDO soapDO = (TrackerFieldValueSoapDO) soapObject;
        FieldValueDO rmiDO = (FieldValueDO) rmiObject;
        // Only the guid of the key is sent; a null key gives a null id, which soapToRmi reads back
        // as a new value.
        soapDO.setId(rmiDO.getId() == null ? null : rmiDO.getId().getGuid());
        soapDO.setValue(rmiDO.getValue());
        soapDO.setValueClass(rmiDO.getValueClass());
        soapDO.setIsDefault(rmiDO.getIsDefault());
    }
}
