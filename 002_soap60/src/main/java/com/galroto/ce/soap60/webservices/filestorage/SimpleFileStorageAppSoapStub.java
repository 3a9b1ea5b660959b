package com.galroto.ce.soap60.webservices.filestorage;

import com.galroto.ce.soap60.webservices.ClientSoapStub;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

/**
 * SOAP client stub for file uploads and downloads (a unit-test mock is available separately).<br>
 * 
 * @see com.galroto.ce.soap60.webservices.filestorage.ISimpleFileStorageAppSoap
 * @see com.galroto.ce.soap60.webservices.filestorage.SimpleFileStorageAppSoapMockStub
 * @see com.galroto.ce.soap60.webservices.ClientSoapStub
 * @see com.galroto.ce.soap60.webservices.ClientSoapMockStub
 */
public class SimpleFileStorageAppSoapStub extends ClientSoapStub implements ISimpleFileStorageAppSoap
{
    public SimpleFileStorageAppSoapStub(String pSoapServerUrl)
    {
        super(pSoapServerUrl);
    }

    /**
     * Starts a file upload on the server and returns the file storage ID to write to.
     * 
     * @param sessionId String session key
     * @return String file storage ID
     * @throws RemoteException if the SOAP call fails
     */
    public String startFileUpload(String sessionId) throws RemoteException
    {
        // Parameter order must match the server method signature, because the SOAP call passes the
        // values by position.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));

        Call call = getServiceCall("startFileUpload");
        Object soapResult = call.invoke(paramList.toArray());

        return (String) soapResult;
    }//startFileUpload()

    public void write(String sessionId, String fileStorageId, byte[] data) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(fileStorageId));
        // The byte array is passed as is, without soapParam, unlike the string arguments.
        paramList.add(data);

        Call call = getServiceCall("write");
        call.invoke(paramList.toArray());

        // nothing to be returned if it did not throw an exception
    }//write()

    public void endFileUpload(String sessionId, String fileStorageId) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(fileStorageId));

        Call call = getServiceCall("endFileUpload");
        call.invoke(paramList.toArray());

        // nothing to be returned if it did not throw an exception
    }//endFileUpload()

    public long getSize(String sessionId, String fileStorageId) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(fileStorageId));

        Call call = getServiceCall("getSize");
        Object soapResult = call.invoke(paramList.toArray());

        // A null SOAP result makes this unboxing throw NullPointerException.
        return (Long) soapResult;
    }//getSize()

    public byte[] read(String sessionId, String fileStorageId, int offset, int length) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(fileStorageId));
        // The int arguments autobox to Integer to fit the "read" operation.
        paramList.add(offset);
        paramList.add(length);

        Call call = getServiceCall("read");
        Object soapResult = call.invoke(paramList.toArray());

        return (byte[]) soapResult;
    }//read()

    public byte[] read2(String sessionId, String fileStorageId, long offset, int length) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(fileStorageId));
        // offset autoboxes to Long, which lets read2 carry offsets beyond the int range, for
        // example 3,000,000,000.
        paramList.add(offset);
        paramList.add(length);

        Call call = getServiceCall("read2");
        Object soapResult = call.invoke(paramList.toArray());

        return (byte[]) soapResult;
    }//read2()
}//class SimpleFileStorageAppSoapStub
