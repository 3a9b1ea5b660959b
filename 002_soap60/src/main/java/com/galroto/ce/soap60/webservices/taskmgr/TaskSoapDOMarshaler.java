/*
 * Copies task data between the server TaskDO and the SOAP TaskSoapDO in both directions. Each
 * direction copies the twelve task fields one to one. It then hands the same target object to the
 * ItemSoapDOMarshaler base, which fills the inherited item fields. A single instance is created at
 * class load and shared through getInstance.
 */
package com.galroto.ce.soap60.webservices.taskmgr;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ItemSoapDOMarshaler;
import com.jalvinex.sf.server.services.taskmgr.TaskDO;

/**
 * Marshals {@link TaskDO} to {@link TaskSoapDO} and back; the item fields are handled by the
 * base class.
 */
public class TaskSoapDOMarshaler extends ItemSoapDOMarshaler {
    private static SoapMarshaler smInstance = new TaskSoapDOMarshaler();

    private TaskSoapDOMarshaler() {
        super();
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // The cast throws ClassCastException for any object that is not a TaskSoapDO.
        TaskSoapDO soapDO = (TaskSoapDO) soapObject;
        TaskDO rmiDO = new TaskDO();
        rmiDO.setDescription(soapDO.getDescription());
        rmiDO.setStatus(soapDO.getStatus());
        // Primitive ints pass straight through, so a priority or hour count the client never set
        // arrives here as 0.
        rmiDO.setPriority(soapDO.getPriority());
        rmiDO.setAssignedTo(soapDO.getAssignedTo());
        rmiDO.setEstimatedHours(soapDO.getEstimatedHours());
        rmiDO.setRequiredHours(soapDO.getRequiredHours());
        rmiDO.setStartDate(soapDO.getStartDate());
        rmiDO.setEndDate(soapDO.getEndDate());
        rmiDO.setAccomplishments(soapDO.getAccomplishments());
        rmiDO.setPlanned(soapDO.getPlanned());
        rmiDO.setIssues(soapDO.getIssues());
        rmiDO.setIncludeWeekends(soapDO.getIncludeWeekends());
        // The base call fills the inherited item fields on this same TaskDO before it is returned.
        super.protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        TaskDO rmiDO = (TaskDO) rmiObject;
        TaskSoapDO soapDO = new TaskSoapDO();
        soapDO.setDescription(rmiDO.getDescription());
        soapDO.setStatus(rmiDO.getStatus());
        soapDO.setPriority(rmiDO.getPriority());
        soapDO.setAssignedTo(rmiDO.getAssignedTo());
        soapDO.setEstimatedHours(rmiDO.getEstimatedHours());
        soapDO.setRequiredHours(rmiDO.getRequiredHours());
        soapDO.setStartDate(rmiDO.getStartDate());
        soapDO.setEndDate(rmiDO.getEndDate());
        soapDO.setAccomplishments(rmiDO.getAccomplishments());
        soapDO.setPlanned(rmiDO.getPlanned());
        soapDO.setIssues(rmiDO.getIssues());
        soapDO.setIncludeWeekends(rmiDO.getIncludeWeekends());
        // Same order as soapToRmi: the task fields first, then the item fields through the base
        // class.
        super.protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }
}
