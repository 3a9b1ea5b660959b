/*
 * Shared base for folder data-object marshalers, converting path, title, description, project id
 * and parent folder id in both directions. Each method first lets ObjectSoapDOMarshaler handle the
 * common fields and then adds the folder ones. A subclass such as GenericFolderSoapDOMarshaler
 * creates the two objects and calls these methods.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ProjectKey;

public abstract class FolderSoapDOMarshaler extends ObjectSoapDOMarshaler
{
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException
    {
        super.protectedSoapToRmi(soapObject, rmiObject);
        FolderSoapDO folderSoapDO = (FolderSoapDO)soapObject;
        FolderDO folderDO = (FolderDO)rmiObject;
        folderDO.setPath(FolderPath.createFolderPathFromString(folderSoapDO.getPath()));
        folderDO.setTitle(folderSoapDO.getTitle());
        folderDO.setDescription(folderSoapDO.getDescription());
        folderDO.setProjectId(new ProjectKey(folderSoapDO.getProjectId()));
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException
    {
        super.protectedRmiToSoap(soapObject, rmiObject);
        FolderSoapDO folderSoapDO = (FolderSoapDO)soapObject;
        FolderDO folderDO = (FolderDO)rmiObject;
        FolderPath folderPath = folderDO.getPath();
        // The RMI folder must have a path, or this line throws NullPointerException.
        folderSoapDO.setPath(folderPath.getPathString());
        folderSoapDO.setTitle(folderDO.getTitle());
        folderSoapDO.setDescription(folderDO.getDescription());
        if (folderDO.getProjectId() != null) {
            folderSoapDO.setProjectId(folderDO.getProjectId().getGuid());
        }
        // The parent id is sent only when the folder is neither the root nor directly under it, so
        // a folder whose parent path is root leaves the field unset. Short-circuiting means
        // getParentFolderPath is never called on the root path.
        if (folderDO.getParentFolderId() != null && !folderPath.isRootFolder()
            && !folderPath.getParentFolderPath().isRootFolder()) {
            folderSoapDO.setParentFolderId(folderDO.getParentFolderId().getGuid());
        }
    }
}
