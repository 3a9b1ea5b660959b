/*
 * A test double for the file storage service. Each prepare method records a canned result under an
 * operation name and an argument array. The matching service method then asks the base class for
 * the result stored under the same name and arguments, and casts it to its return type. A test
 * must prepare a result before making the call that should receive it.
 */
package com.galroto.ce.soap60.webservices.filestorage;

import com.galroto.ce.soap60.webservices.ClientSoapMockStub;

import java.rmi.RemoteException;

import javax.activation.DataHandler;

public class FileStorageAppSoapMockStub extends ClientSoapMockStub implements IFileStorageAppSoap
{

    public FileStorageAppSoapMockStub(String url)
    {
        super(url);
    }

    public void prepareUploadFile(String sid, DataHandler file, Object result)
    {
        // The operation name and argument order here mirror those in uploadFile, so the recorded
        // result lines up with that call.
        addSimulatedResult("uploadFile", new Object[]
        { sid, file}, result);
    }

    public String uploadFile(String sessionId, DataHandler file) 
            throws RemoteException
    {
        Object ret = simulateCall("uploadFile", new Object[]
                                                          { sessionId, file });
        
        // If the prepared result is not a String, this cast throws ClassCastException; a null
        // result passes through as null.
        return (String)ret;
    }

    public void prepareDownloadFile(String sessionId, String fileId, Object result)
    {
        addSimulatedResult("downloadFile", new Object[]
        { sessionId, fileId}, result);
    }
    
    public DataHandler downloadFile(String sessionId, String fileId) 
            throws RemoteException
    {
        Object ret = simulateCall("downloadFile", new Object[]
                                                          { sessionId, fileId });
        return (DataHandler)ret;
    }

    public void prepareDownloadFileDirect(String sessionId, String itemId, String fileId, Object result)
    {
        addSimulatedResult("downloadFileDirect", new Object[]
                                                            { sessionId, itemId, fileId}, result);
    }

    public DataHandler downloadFileDirect(String sessionId, String itemId, String fileId)
            throws RemoteException
    {
        Object ret = simulateCall("downloadFileDirect", new Object[]
                                                              { sessionId, itemId, fileId });
        return (DataHandler)ret;
    }

}
