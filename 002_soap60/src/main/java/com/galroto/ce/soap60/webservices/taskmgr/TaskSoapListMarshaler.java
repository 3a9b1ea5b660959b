/*
 * Converts a server task list into a SOAP task list, in that direction only; every SOAP-to-server
 * call throws SoapMarshalingException. rmiToSoap makes an empty SOAP list and hands it to
 * protectedRmiToSoap, which walks the source rows, converts each through the row marshaler's
 * shared instance, stores the results as an array, and then runs the base class step.
 */
package com.galroto.ce.soap60.webservices.taskmgr;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.taskmgr.TaskList;
import com.jalvinex.sf.server.services.taskmgr.TaskRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TaskSoapListMarshaler extends AbstractSoapMarshaler {

    /**
     * The single instance is built when the class loads; the private constructor leaves
     * getInstance as the only way to reach it.
     */
    private static SoapMarshaler smInstance = new TaskSoapListMarshaler();

    private TaskSoapListMarshaler() {
        // nothing
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        TaskSoapList soapTaskSoapList = new TaskSoapList();
        TaskList rmiTaskList = (TaskList) rmiObject;
        protectedRmiToSoap(soapTaskSoapList, rmiTaskList);

        return soapTaskSoapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        TaskSoapList soapTaskList = (TaskSoapList) soapObject;
        TaskList rmiTaskList = (TaskList) rmiObject;
        // Rows keep their iteration order, and an empty list yields a zero-length array rather
        // than null.
        Iterator rmiRowsIterator = rmiTaskList.iterator();
        List soapRows = new ArrayList();

        while (rmiRowsIterator.hasNext()) {
            TaskRow rmiRow = (TaskRow) rmiRowsIterator.next();
            TaskSoapRow soapRow = (TaskSoapRow) TaskSoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }

        // Passing a zero-length TaskSoapRow array makes toArray return a correctly typed array, so
        // three rows give a TaskSoapRow[3] and the cast holds.
        soapTaskList.setDataRows((TaskSoapRow[]) soapRows.toArray(new TaskSoapRow[0]));
        
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
