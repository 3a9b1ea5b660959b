/*
 * Converts one folder row into a FolderSoapRow; the SOAP-to-RMI calls throw
 * SoapMarshalingException. rmiToSoap creates the empty SOAP row, and protectedRmiToSoap copies the
 * ids as GUID strings, the path as its string form, and the creator and modifier as usernames with
 * their dates. The class is abstract, so callers reach it through a subclass.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.core.FolderRow;
import com.jalvinex.sf.server.types.FolderPath;

public abstract class FolderSoapRowMarshaler extends AbstractSoapMarshaler
{

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException
    {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException
    {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException
    {
        FolderSoapRow soapRow = new FolderSoapRow();
        FolderRow rmiRow = (FolderRow)rmiObject;
        protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException
    {
        FolderSoapRow soapRow = (FolderSoapRow)soapObject;
        FolderRow rmiRow = (FolderRow)rmiObject;

        // set the fields in the soap object from the corresponding fields
        // in the rmi object
        soapRow.setId(rmiRow.getId().getGuid());
        // Unlike the project id in FolderSoapDOMarshaler, neither the id above nor this project id
        // is checked for null; both must be present or NullPointerException is thrown.
        soapRow.setProjectId(rmiRow.getProjectId().getGuid());
        FolderPath folderPath = rmiRow.getPath();
        soapRow.setPath(folderPath.getPathString());
        soapRow.setTitle(rmiRow.getTitle());
        soapRow.setDescription(rmiRow.getDescription());
        soapRow.setCreatedBy(rmiRow.getCreatedByUsername());
        soapRow.setCreatedOn(rmiRow.getDateCreated());
        soapRow.setLastModifiedBy(rmiRow.getLastModifiedByUsername());
        soapRow.setLastModifiedOn(rmiRow.getDateLastModified());
        // Same rule as the folder data-object marshaler: the root folder, or a folder directly
        // under root, goes out with no parent id.
        if (rmiRow.getParentFolderId() != null && !folderPath.isRootFolder()
            && !folderPath.getParentFolderPath().isRootFolder()) {
            soapRow.setParentFolderId(rmiRow.getParentFolderId().getGuid());
        }

        // Call the base class
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
