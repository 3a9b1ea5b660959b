/*
 * Converts a server-side planning folder list into a PlanningFolder2SoapList, in one direction
 * only. rmiToSoap creates the empty SOAP list and passes it to protectedRmiToSoap. That method
 * walks the source rows in iterator order, turns each one into a PlanningFolder2SoapRow through
 * the shared row marshaler, stores the results as an array, and then lets the base class finish.
 * Both SOAP-to-RMI entry points throw SoapMarshalingException.
 */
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
 * Marshal a list of planning folders from RMI to SOAP data types
 */
public class PlanningFolder2SoapListMarshaler extends AbstractSoapMarshaler {
   
    /**
     * Created eagerly when the class loads. The class declares no instance fields, so this one
     * object serves every caller.
     */
    private static SoapMarshaler smInstance = new PlanningFolder2SoapListMarshaler();
    
    private PlanningFolder2SoapListMarshaler() {
    }
    
    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Any SOAP-to-RMI request fails at once, and no RMI object is built.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PlanningFolder2SoapList soapObject = new PlanningFolder2SoapList();
        // A source that is not a PlanningFolderList fails here with ClassCastException before any
        // field is filled.
        PlanningFolderList<PlanningFolderRow> rmiList = (PlanningFolderList)rmiObject;
        protectedRmiToSoap(soapObject, rmiList);
        return soapObject;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        PlanningFolder2SoapList soapFolders = (PlanningFolder2SoapList) soapObject;
        PlanningFolderList rmiFolders = (PlanningFolderList) rmiObject; 
        Iterator iter = rmiFolders.iterator();
        List<PlanningFolder2SoapRow> dataRows = new ArrayList<PlanningFolder2SoapRow>();
        while (iter.hasNext()) {
            PlanningFolderRow rmiPlanningFolder = (PlanningFolderRow)iter.next();
            // Each row is converted by the row marshaler's single shared instance, so row-level
            // mapping lives in one place.
            PlanningFolder2SoapRow soapPlanningFolder = (PlanningFolder2SoapRow)PlanningFolder2SoapRowMarshaler.getInstance().rmiToSoap(rmiPlanningFolder);
            dataRows.add(soapPlanningFolder);
        }
        // The array is sized from the collected rows. An empty source list gives a zero-length
        // array rather than null, and three source rows give an array of three in the same order.
        soapFolders.setDataRows(dataRows.toArray(new PlanningFolder2SoapRow[0]));
    
        // Runs after the rows are stored and fills the inherited list fields on the same SOAP
        // object.
        super.protectedRmiToSoap(soapObject, rmiObject); 
    }
}
