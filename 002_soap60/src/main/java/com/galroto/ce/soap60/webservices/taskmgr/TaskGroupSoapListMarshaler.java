/*
 * Turns a server TaskGroupList into a TaskGroupSoapList, with one TaskGroupSoapRow per entry. The
 * inherited FolderSoapRowMarshaler.protectedRmiToSoap fills each row. One instance is created at
 * class load and shared through getInstance.
 */
package com.galroto.ce.soap60.webservices.taskmgr;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapRowMarshaler;
import com.jalvinex.sf.server.services.taskmgr.TaskGroupList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshals a {@link TaskGroupList} into a {@link TaskGroupSoapList}; each row carries the folder
 * fields. SOAP to RMI is rejected.
 */
public class TaskGroupSoapListMarshaler extends FolderSoapRowMarshaler {
    private static SoapMarshaler smInstance = new TaskGroupSoapListMarshaler();

    private TaskGroupSoapListMarshaler() {
        super();
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Rows keep the order of the RMI list; an empty list gives an empty array, not null.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        TaskGroupSoapList soapList = new TaskGroupSoapList();
        List rows = new ArrayList();
        // The cast fails with ClassCastException for any other list type. Entries are passed on as
        // plain Objects to the inherited row filler.
        for (Iterator i = ((TaskGroupList) rmiObject).iterator(); i.hasNext();) {
            TaskGroupSoapRow soapRow = new TaskGroupSoapRow();
            protectedRmiToSoap(soapRow, i.next());
            rows.add(soapRow);
        }
        // The typed zero-length array makes toArray return a TaskGroupSoapRow[], so the cast
        // holds; two entries give an array of length two, in list order.
        soapList.setDataRows((TaskGroupSoapRow[]) rows.toArray(new TaskGroupSoapRow[0]));
        return soapList;
    }
}
