/*
 * Builds a PlanningFolder3SoapList from a server-side planning folder list; the SOAP-to-RMI
 * direction always throws SoapMarshalingException. rmiToSoap makes the target, and
 * protectedRmiToSoap converts each source row in iterator order through
 * PlanningFolder3SoapRowMarshaler's shared instance. It then stores the rows as a typed array and
 * hands the pair to AbstractSoapMarshaler. The row conversion is the only place where individual
 * folder fields are mapped.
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
 * Marshal a vector of Planning folders between RMI and SOAP data types
 */
public class PlanningFolder3SoapListMarshaler extends AbstractSoapMarshaler {
   
    /**
     * Eager singleton with no instance fields, so one object is shared by all callers.
     */
    private static SoapMarshaler smInstance = new PlanningFolder3SoapListMarshaler();
    
    private PlanningFolder3SoapListMarshaler() {
    }
    
    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Lists cannot be turned back into RMI form, and the call fails before reading its argument.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PlanningFolder3SoapList soapObject = new PlanningFolder3SoapList();
        // The cast fails with ClassCastException if the argument is not a PlanningFolderList.
        PlanningFolderList<PlanningFolderRow> rmiList = (PlanningFolderList)rmiObject;
        protectedRmiToSoap(soapObject, rmiList);
        return soapObject;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        PlanningFolder3SoapList soapFolders = (PlanningFolder3SoapList) soapObject;
        PlanningFolderList rmiFolders = (PlanningFolderList) rmiObject; 
        Iterator iter = rmiFolders.iterator();
        List<PlanningFolder3SoapRow> dataRows = new ArrayList<PlanningFolder3SoapRow>();
        while (iter.hasNext()) {
            PlanningFolderRow rmiPlanningFolder = (PlanningFolderRow)iter.next();
            // A failing row conversion throws out of the loop, so no partial list reaches the SOAP
            // object.
            PlanningFolder3SoapRow soapPlanningFolder = (PlanningFolder3SoapRow)PlanningFolder3SoapRowMarshaler.getInstance().rmiToSoap(rmiPlanningFolder);
            dataRows.add(soapPlanningFolder);
        }
        // The typed zero-length argument makes toArray return a PlanningFolder3SoapRow array. An
        // empty source therefore gives an empty array rather than null.
        soapFolders.setDataRows(dataRows.toArray(new PlanningFolder3SoapRow[0]));
    
        // Inherited list fields are filled only after the rows are in place.
        super.protectedRmiToSoap(soapObject, rmiObject); 
    }
}
