package com.galroto.ce.soap60.webservices.filestorage;

import com.galroto.ce.soap60.webservices.ClientSoapMockStub;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;

/**
 * Mock replacement of the ISimpleFileStorageAppSoap client stub, for use in unit tests.<br>
 * 
 * @see com.galroto.ce.soap60.webservices.filestorage.ISimpleFileStorageAppSoap
 * @see com.galroto.ce.soap60.webservices.filestorage.SimpleFileStorageAppSoapStub
 * @see com.galroto.ce.soap60.webservices.ClientSoapStub
 * @see com.galroto.ce.soap60.webservices.ClientSoapMockStub
 */
public class SimpleFileStorageAppSoapMockStub extends ClientSoapMockStub implements ISimpleFileStorageAppSoap
{
    public SimpleFileStorageAppSoapMockStub(String pSoapServerUrl)
    {
        super(pSoapServerUrl);
    }

    // -------------------------------------------------------------------
    // startFileUpload
    // -------------------------------------------------------------------

    /**
     * Registers a return value for each invocation where the given arguments were passed as input arguments.
     * 
     * @param sessionId String session key
     * @param resultFileStorageId file storage ID to return
     */
    public void prepareStartFileUpload(String sessionId, Object resultFileStorageId)
    {
        // The result is matched against later startFileUpload calls that pass the same sessionId.
        addSimulatedResult("startFileUpload", new Object[]{sessionId}, resultFileStorageId);
    }//prepareStartFileUpload()

    public String startFileUpload(String sessionId) throws RemoteException
    {
        Object result = simulateCall("startFileUpload", new Object[]{sessionId});
        // A registered result that is not a String fails here with ClassCastException.
        return (String) result;
    }

    // -------------------------------------------------------------------
    // write
    // -------------------------------------------------------------------

    /**
     * Registers a successful (void) result for each invocation where the given arguments were passed as input arguments.
     * 
     * @param sessionId String session key
     * @param fileStorageId String file storage ID
     * @param data byte[] to write
     */
    public void prepareWrite(String sessionId, String fileStorageId, byte[] data)
    {
        // The "void" marker is what write checks to decide the call succeeded.
        String resultFileStorageId = "void";
        addSimulatedResult("write", new Object[]{sessionId, fileStorageId, data}, resultFileStorageId);
    }//prepareWrite()

    /**
     * Registers an exception for each invocation where the given arguments were passed as input arguments.
     * 
     * @param sessionId String session key
     * @param fileStorageId String file storage ID
     * @param data byte[] data to write
     * @param exceptionToThrow Exception registered as the result
     */
    public void prepareWrite(String sessionId, String fileStorageId, byte[] data, Exception exceptionToThrow)
    {
        addSimulatedResult("write", new Object[]{sessionId, fileStorageId, data}, exceptionToThrow);
    }//prepareWrite()

    public void write(String sessionId, String fileStorageId, byte[] data) throws RemoteException
    {
        Object result = simulateCall("write", new Object[]{sessionId, fileStorageId, data});
        // Any result other than "void", including null, throws StubNotFoundException instead of
        // returning normally.
        if (!"void".equals(result))
        {
            throw new StubNotFoundException("write");
        }
    }

    // -------------------------------------------------------------------
    // endFileUpload
    // -------------------------------------------------------------------

    /**
     * Registers a successful (void) result for each invocation where the given arguments were passed as input arguments.
     * 
     * @param sessionId String session key
     * @param fileStorageId String file storage ID
     */
    public void prepareEndFileUpload(String sessionId, String fileStorageId)
    {
        // Uses the same "void" success marker that endFileUpload checks.
        String resultFileStorageId = "void";
        addSimulatedResult("endFileUpload", new Object[]{sessionId, fileStorageId}, resultFileStorageId);
    }//prepareEndFileUpload()

    /**
     * Registers an exception for each invocation where the given arguments were passed as input arguments.
     * 
     * @param sessionId String session key
     * @param fileStorageId String file storage ID
     * @param exceptionToThrow Exception registered as the result
     */
    public void prepareEndFileUpload(String sessionId, String fileStorageId, Exception exceptionToThrow)
    {
        addSimulatedResult("endFileUpload", new Object[]{sessionId, fileStorageId}, exceptionToThrow);
    }//prepareEndFileUpload()

    public void endFileUpload(String sessionId, String fileStorageId) throws RemoteException
    {
        Object result = simulateCall("endFileUpload", new Object[]{sessionId, fileStorageId});
        // A non-"void" result means no successful endFileUpload was registered for these
        // arguments.
        if (!"void".equals(result))
        {
            throw new StubNotFoundException("endFileUpload");
        }
    }

    // -------------------------------------------------------------------
    // getSize
    // -------------------------------------------------------------------

    /**
     * Registers a return value (total number of bytes) for each invocation where the given arguments were passed as input arguments.
     * 
     * @param sessionId String session key
     * @param fileStorageId String file storage ID
     * @param totalBytes total number of bytes of the file, as a Long
     */
    public void prepareGetSize(String sessionId, String fileStorageId, Object totalBytes)
    {
        // totalBytes must be a Long. getSize unboxes it, so any other type throws
        // ClassCastException and null throws NullPointerException.
        addSimulatedResult("getSize", new Object[]{sessionId, fileStorageId}, totalBytes);
    }//prepareGetSize()

    public long getSize(String sessionId, String fileStorageId) throws RemoteException
    {
        Object result = simulateCall("getSize", new Object[]{sessionId, fileStorageId});
        return (Long) result;
    }

    // -------------------------------------------------------------------
    // read
    // -------------------------------------------------------------------

    /**
     * Registers a return value (the bytes read from the given offset) for each invocation where the given arguments were passed as input arguments.
     * 
     * @param sessionId String session key
     * @param fileStorageId String file storage ID
     * @param offset int offset position in file
     * @param length int number of bytes read
     * @param dataRead byte[] read from file
     */
    public void prepareRead(String sessionId, String fileStorageId, int offset, int length, Object dataRead)
    {
        // offset and length are boxed as Integer. They are registered under "read", separately
        // from read2, so a read registration never answers read2.
        addSimulatedResult("read", new Object[]{sessionId, fileStorageId, offset, length}, dataRead);
    }//prepareRead()

    public byte[] read(String sessionId, String fileStorageId, int offset, int length) throws RemoteException
    {
        Object result = simulateCall("read", new Object[]{sessionId, fileStorageId, offset, length});
        return (byte[]) result;
    }

    // -------------------------------------------------------------------
    // read2
    // -------------------------------------------------------------------

    /**
     * Registers a return value (the bytes read from the given offset) for each invocation where the given arguments were passed as input arguments.
     * 
     * @param sessionId String session key
     * @param fileStorageId String file storage ID
     * @param offset long offset position in file
     * @param length int number of bytes read
     * @param dataRead byte[] read from file
     */
    public void prepareRead2(String sessionId, String fileStorageId, long offset, int length, Object dataRead)
    {
        // offset is boxed as Long to match the Long that read2 passes to simulateCall. Registering
        // it as Integer would not match.
        addSimulatedResult("read2", new Object[]{sessionId, fileStorageId, offset, length}, dataRead);
    }//prepareRead2()

    public byte[] read2(String sessionId, String fileStorageId, long offset, int length) throws RemoteException
    {
        Object result = simulateCall("read2", new Object[]{sessionId, fileStorageId, offset, length});
        return (byte[]) result;
    }
}//class SimpleFileStorageAppSoapMockStub
