/*
 * Builds TaskGroupSoapDO beans from server TaskGroupDO objects, letting FolderSoapDOMarshaler copy
 * the folder fields; the reverse direction always throws SoapMarshalingException. A single
 * instance is created at class load and shared through getInstance.
 */
package com.galroto.ce.soap60.webservices.taskmgr;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.jalvinex.sf.server.services.taskmgr.TaskGroupDO;

/**
 * Marshals {@link TaskGroupDO} to {@link TaskGroupSoapDO}, which carries the folder fields only.
 * Task groups are never sent to the server as data objects.
 */
public class TaskGroupSoapDOMarshaler extends FolderSoapDOMarshaler {
    private static SoapMarshaler smInstance = new TaskGroupSoapDOMarshaler();

    private TaskGroupSoapDOMarshaler() {
        super();
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("TaskGroupSoapDO is never marshaled to the server!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        TaskGroupSoapDO soapDO = new TaskGroupSoapDO();
        // The cast makes any argument that is not a TaskGroupDO fail with ClassCastException
        // before any field is copied.
        super.protectedRmiToSoap(soapDO, (TaskGroupDO) rmiObject);
        return soapDO;
    }
}
