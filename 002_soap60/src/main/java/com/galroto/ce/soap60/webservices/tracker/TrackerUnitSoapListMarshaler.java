/*
 * Turns the server's list of tracker units into the SOAP list bean, one row per unit, through a
 * single shared instance; the reverse direction always throws. rmiToSoap creates an empty list
 * bean and fills it with protectedRmiToSoap. That method converts each unit field by field,
 * turning keys into GUID strings with guid. Finally it passes the same pair to the base marshaler.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.tracker.TrackerUnitDO;
import com.jalvinex.sf.server.types.SfKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshals a project's unit system (a list of {@link TrackerUnitDO}) into a
 * {@link TrackerUnitSoapList}. SOAP to RMI is rejected.
 */
public class TrackerUnitSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new TrackerUnitSoapListMarshaler();

    private TrackerUnitSoapListMarshaler() {
        super();
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Both SOAP-to-RMI entry points throw SoapMarshalingException, so units can never be built
     * from SOAP data through this marshaler.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        TrackerUnitSoapList soapList = new TrackerUnitSoapList();
        protectedRmiToSoap(soapList, rmiObject);
        return soapList;
    }

    /**
     * Rows keep the order of the unit list; an empty list gives an empty array, not null.
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        TrackerUnitSoapList soapList = (TrackerUnitSoapList) soapObject;
        // The input must be a List whose elements are TrackerUnitDO. Any other element fails with
        // a ClassCastException at the cast below.
        Iterator i = ((List) rmiObject).iterator();
        List rows = new ArrayList();
        while (i.hasNext()) {
            TrackerUnitDO unit = (TrackerUnitDO) i.next();
            TrackerUnitSoapRow row = new TrackerUnitSoapRow();
            row.setId(guid(unit.getId()));
            row.setName(unit.getName());
            row.setProjectId(guid(unit.getProjectId()));
            row.setBaseUnitId(guid(unit.getBaseUnitId()));
            row.setBaseUnitName(unit.getBaseUnitName());
            // Multipliers and the display order are copied as plain ints with no conversion. For
            // example, a base multiplier of 12 on the unit gives 12 on the row.
            row.setBaseUnitMultiplier(unit.getBaseUnitMultiplier());
            row.setConversionUnitId(guid(unit.getConversionUnitId()));
            row.setConversionUnitName(unit.getConversionUnitName());
            row.setConversionUnitMultiplier(unit.getConversionUnitMultiplier());
            row.setDisplayOrder(unit.getDisplayOrder());
            rows.add(row);
        }
        // toArray with a typed zero-length array returns a TrackerUnitSoapRow[] sized to the list,
        // so the cast holds. Three units give an array of length three.
        soapList.setDataRows((TrackerUnitSoapRow[]) rows.toArray(new TrackerUnitSoapRow[0]));
        // Runs last, after the rows are set, with the SOAP list and the original unit list.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

    /**
     * A null key gives a null id.
     */
    private static String guid(SfKey key) {
        return (key == null) ? null : key.getGuid();
    }
}
