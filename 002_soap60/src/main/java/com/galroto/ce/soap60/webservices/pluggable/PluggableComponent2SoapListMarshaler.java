/*
 * Converts a pluggable component list into a PluggableComponent2SoapList, and works in the
 * RMI-to-SOAP direction only. It accepts either a PluggableComponentList or a plain List of
 * IntegratedApplicationData, and tells them apart with instanceof. Each element is passed to the
 * PluggableComponent2SoapRowMarshaler singleton, and the returned rows are collected, in order,
 * into the list's data array. A single shared instance is handed out by getInstance.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ctf.dataobject.integratedapplication.IntegratedApplicationData;
import com.jalvinex.sf.server.services.pluggable.PluggableComponentList;
import com.jalvinex.sf.server.services.pluggable.PluggableComponentRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds no fields besides the static instance, so concurrent callers share nothing between calls.
 */
public class PluggableComponent2SoapListMarshaler extends AbstractSoapMarshaler {
    // Singleton instance of the PluggableComponent2SoapListMarshaler
    private static SoapMarshaler smInstance =
            new PluggableComponent2SoapListMarshaler();

    /**
     * Private constructor, use getInstance instead.
     */
    private PluggableComponent2SoapListMarshaler() {
    }

    /**
     * Returns the singleton instance of this sub-marshaler
     *
     * @return the singleton instance
     */
    static public SoapMarshaler getInstance() {
        // Hands every caller the same object, created when the class is loaded.
        return smInstance;
    }

    /**
     * Not implemented
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Thrown on every call, whatever the argument.
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Also rejected, so no SOAP-to-RMI path exists through this class.
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Converts a RMI pluggable component list to a SOAP pluggable component list
     */
    public Object rmiToSoap(Object rmiObject)
            throws SoapMarshalingException {
        PluggableComponent2SoapList soapList = new PluggableComponent2SoapList();
        // Any argument that is not a PluggableComponentList is treated as a List of
        // IntegratedApplicationData; other types fail with ClassCastException.
        if (rmiObject instanceof PluggableComponentList) {
            PluggableComponentList rmiList = (PluggableComponentList) rmiObject;
            // Both branches call the same protectedRmiToSoap, which repeats the instanceof test
            // itself.
            protectedRmiToSoap(soapList, rmiList);
        } else {
            List<IntegratedApplicationData> rmiList = (List<IntegratedApplicationData>) rmiObject;
            protectedRmiToSoap(soapList, rmiList);
        }
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        PluggableComponent2SoapList soapList =
                (PluggableComponent2SoapList) soapObject;
        // Shared by both loops below, because only one of them runs per call.
        Iterator itr;
        List soapRows = new ArrayList();
        // Any other object is cast to List in the else branch; a List holding other element types
        // fails at the per-element cast.
        if (rmiObject instanceof PluggableComponentList) {
            PluggableComponentList rmiList = (PluggableComponentList) rmiObject;
            // iterate through the rmi list
            for (itr = rmiList.iterator(); itr.hasNext();) {
                PluggableComponentRow rmiRow =
                        (PluggableComponentRow) itr.next();
                PluggableComponent2SoapRow soapRow =
                        (PluggableComponent2SoapRow)
                                PluggableComponent2SoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
                soapRows.add(soapRow);
            }
        } else {
            List<IntegratedApplicationData> rmiList = (List<IntegratedApplicationData>) rmiObject;
            // iterate through the rmi list
            for (itr = rmiList.iterator(); itr.hasNext();) {
                IntegratedApplicationData rmiRow = (IntegratedApplicationData) itr.next();
                PluggableComponent2SoapRow soapRow =
                        (PluggableComponent2SoapRow)
                                PluggableComponent2SoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
                // Rows keep source order: input elements A, B and C give data rows 0, 1 and 2.
                soapRows.add(soapRow);
            }
        }
        // set them in the soapList
        soapList.setDataRows((PluggableComponent2SoapRow[])
                soapRows.toArray(new PluggableComponent2SoapRow[0]));
        // Runs only after the data rows have been stored; an empty input still stores an empty
        // array here.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
