/*
 * Copies one server task row into a new SOAP task row field by field, for the list marshaler and
 * any other caller of getInstance; SOAP-to-server calls always throw SoapMarshalingException. Id
 * fields are reduced to their GUID strings, and a null id leaves that SOAP field unset. Every
 * other value is passed across unchanged, nulls included. The base class step runs last, after all
 * fields are set.
 */
package com.galroto.ce.soap60.webservices.taskmgr;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.taskmgr.TaskRow;

public class TaskSoapRowMarshaler extends AbstractSoapMarshaler {

    private static SoapMarshaler smInstance = new TaskSoapRowMarshaler();

    private TaskSoapRowMarshaler() {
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

    /**
     * The cast throws ClassCastException if the argument is not a TaskRow; a null argument fails
     * later, on the first getter call.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        TaskSoapRow soapRow = new TaskSoapRow();
        TaskRow row = (TaskRow) rmiObject;
        protectedRmiToSoap(soapRow, row);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        TaskSoapRow soapRow = (TaskSoapRow) soapObject;
        TaskRow row = (TaskRow) rmiObject;

        // Without this check, calling getGuid on a missing id would throw NullPointerException;
        // the SOAP id simply keeps its default instead.
        if (row.getId() != null) {
            soapRow.setId(row.getId().getGuid());
        }
        // Plain values such as paths and titles need no guard because they are copied as is, so a
        // null source value stays null.
        soapRow.setProjectPath(row.getProjectPath());
        soapRow.setProjectTitle(row.getProjectTitle());

        if (row.getProjectId() != null) {
            soapRow.setProjectId(row.getProjectId().getGuid());
        }

        // The folder and parent folder ids follow the same rule as the task id: each is copied
        // only when present, independently of the others.
        if (row.getFolderId() != null) {
            soapRow.setFolderId(row.getFolderId().getGuid());
        }

        soapRow.setFolderPath(row.getFolderPath());
        soapRow.setFolderTitle(row.getFolderTitle());

        if (row.getParentFolderId() != null) {
            soapRow.setParentFolderId(row.getParentFolderId().getGuid());
        }

        // The remaining people, text, status, hour, date and flag fields are all copied unchanged,
        // in the same order as the setters are called.
        soapRow.setCreatedByUsername(row.getCreatedByUsername());
        soapRow.setCreatedByFullName(row.getCreatedByFullName());
        soapRow.setTitle(row.getTitle());
        soapRow.setDescription(row.getDescription());
        soapRow.setStatus(row.getStatus());
        soapRow.setPriority(row.getPriority());
        soapRow.setEstimatedHours(row.getEstimatedHours());
        soapRow.setRequiredHours(row.getRequiredHours());
        soapRow.setStartDate(row.getStartDate());
        soapRow.setEndDate(row.getEndDate());
        soapRow.setAssignedToUsername(row.getAssignedToUsername());
        soapRow.setAssignedToFullName(row.getAssignedToFullName());
        soapRow.setAccomplished(row.getAccomplished());
        soapRow.setPlanned(row.getPlanned());
        soapRow.setIssues(row.getIssues());
        soapRow.setIncludeWeekends(row.getIncludeWeekends());
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
