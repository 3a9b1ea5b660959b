/*
 * Turns a server field value into a PlanningStatusValueSoapDO through one shared instance. The
 * inherited protectedRmiToSoap does the actual copying of values.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.tracker.TrackerFieldValueSoapDOMarshaler;
import com.jalvinex.sf.server.services.field.FieldValueDO;

/**
 * Marshals a {@link FieldValueDO} (planning status value) to {@link PlanningStatusValueSoapDO} and back, as
 * {@link TrackerFieldValueSoapDOMarshaler} does for a tracker field option.
 */
public class PlanningStatusValueSoapDOMarshaler extends TrackerFieldValueSoapDOMarshaler {
    /**
     * Typed as SoapMarshaler, so callers of getInstance see only the generic marshaler interface.
     */
    private static SoapMarshaler smInstance = new PlanningStatusValueSoapDOMarshaler();

    private PlanningStatusValueSoapDOMarshaler() {
        super();
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Creates the planning-specific object so the SOAP type sent is the planning one, then lets
     * the parent fill it. The argument is passed on unchecked.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PlanningStatusValueSoapDO soapDO = new PlanningStatusValueSoapDO();
        protectedRmiToSoap(soapDO, rmiObject);
        return soapDO;
    }
}
