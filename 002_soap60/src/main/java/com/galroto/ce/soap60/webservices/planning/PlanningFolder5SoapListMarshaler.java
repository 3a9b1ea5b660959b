package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.planning.PlanningFolderList;
import com.jalvinex.sf.server.services.planning.PlanningFolderRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The following class converts between PlanningFolderLists and
 * PlanningFolder5SoapLists when invoking the SOAP interface.
 *
 * Note: Only the RMI->SOAP direction is supported.
 */
public class PlanningFolder5SoapListMarshaler extends AbstractSoapMarshaler {
    /**
     * Created once at class load. The private constructor keeps getInstance the only way to get a
     * PlanningFolder5SoapListMarshaler.
     */
    private static SoapMarshaler smInstance = new PlanningFolder5SoapListMarshaler();

    /**
     * Intentionally empty.
     */
    private PlanningFolder5SoapListMarshaler() {
    }

    /**
     * Obtain the appropriate SoapMarshaler.
     *
     * @return the PlanningFolder5SoapListMarshaler instance
     */
    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Convert a SOAP Object into a RMI Object.
     *
     * Intentionally not supported!
     *
     * @param soapObject
     *            The SOAP Object.
     * @throws SoapMarshalingException
     *             error in object conversion
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Lists only travel from server to SOAP client. Both SOAP->RMI methods throw rather than
        // convert.
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Convert a SOAP Object into a RMI Object.
     *
     * Intentionally not supported!
     *
     * @param soapObject
     *            The SOAP object
     * @param rmiObject
     *            The RMI object.
     * @throws SoapMarshalingException
     *             error in object conversion
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Convert a RMI Object into a SOAP Object.
     *
     * @param rmiObject
     *            The RMI Object
     * @throws SoapMarshalingException
     *             error in object conversion
     * @return The resulting SOAP object
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PlanningFolder5SoapList soapList = new PlanningFolder5SoapList();
        // This generic cast is unchecked. A non-list argument fails here with ClassCastException,
        // but row types are checked only as each row is read.
        PlanningFolderList<PlanningFolderRow> rmiList = (PlanningFolderList<PlanningFolderRow>) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    /**
     * Convert a RMI Object into a SOAP Object.
     *
     * @param soapObject
     *            The SOAP object
     * @param rmiObject
     *            The RMI object.
     * @throws SoapMarshalingException
     *             error in object conversion
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        PlanningFolder5SoapList soapList = (PlanningFolder5SoapList) soapObject;
        PlanningFolderList rmiList = (PlanningFolderList) rmiObject;

        // Rows are converted in iteration order, so the SOAP array keeps the order of the RMI
        // list.
        Iterator<PlanningFolderRow> rmiRows = rmiList.iterator();
        List<PlanningFolder5SoapRow> soapRows = new ArrayList<PlanningFolder5SoapRow>();

        while (rmiRows.hasNext()) {
            PlanningFolderRow rmiRow = rmiRows.next();
            // Each row goes through the row marshaler singleton, which holds the per-row field
            // rules. One failing row aborts the whole list.
            PlanningFolder5SoapRow soapRow = (PlanningFolder5SoapRow) PlanningFolder5SoapRowMarshaler
                    .getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }

        // An empty RMI list yields a zero-length array, never null.
        soapList.setDataRows(soapRows
                .toArray(new PlanningFolder5SoapRow[0]));
        // The superclass handles the fields common to all lists, after the data rows are set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
