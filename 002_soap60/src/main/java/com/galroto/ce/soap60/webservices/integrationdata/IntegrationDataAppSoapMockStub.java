/*
 * Gives IIntegrationDataAppSoap a scripted test double. Each prepare method records a result with
 * addSimulatedResult under an operation name and an argument array. The matching interface method
 * passes the same name and arguments to simulateCall and turns what comes back into its return
 * value. A prepare call therefore has to come before the call it scripts, and it must list the
 * arguments in the same order. Operations that return a value cast the simulated result to their
 * return type, while void operations expect the string "void" and throw StubNotFoundException for
 * anything else; they also have an overload that stores an Exception instead of that marker.
 */
package com.galroto.ce.soap60.webservices.integrationdata;

import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.ClientSoapMockStub;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;

/**
 * 
 * File:    IntegrationDataAppSoapMockStub.java
 * Package: com.galroto.ce.soap60.webservices.integrationdata
 * 
 * Mock stub binding class for com.galroto.ce.soap60.webservices.integrationdata.IIntegrationDataAppSoap
 * 
 */
public class IntegrationDataAppSoapMockStub extends ClientSoapMockStub implements
        IIntegrationDataAppSoap {

    /**
     * Minimum constructor.
     * 
     * @param soapServerUrl
     *            The web service url
     */
    public IntegrationDataAppSoapMockStub(String soapServerUrl) {
        // Only hands the URL to ClientSoapMockStub; nothing in this class reads it again.
        super(soapServerUrl);
    }

    /**
     * Scripts registerNamespace: result is what the later call with this sessionId and namespace
     * should yield, and it must be a String or null for the cast there to succeed.
     */
    public void prepareRegisterNamespace(String sessionId, String namespace,
            Object result) {

        addSimulatedResult("registerNamespace", new Object[] {sessionId,
                namespace}, result);
    }

    /**
     * @see com.galroto.ce.soap60.webservices.integrationdata.IIntegrationDataAppSoap#registerNamespace(java.lang.String,
     *      java.lang.String)
     */

    @Override
    public String registerNamespace(String sessionId, String namespace)
            throws RemoteException {

        // Uses the same operation name and argument order as prepareRegisterNamespace, so a result
        // recorded there is looked up with matching arguments.
        Object result = simulateCall("registerNamespace", new Object[] {
                sessionId, namespace });
        // A non-String result, such as an Exception stored as the result, raises
        // ClassCastException here; null is returned as null.
        return (String) result;
    }

    /**
     * Scripts getNamespaceId the same way prepareRegisterNamespace does; result should be a String
     * or null.
     */
    public void prepareGetNamespaceId(String sessionId, String namespace,
            Object result) {

        addSimulatedResult("getNamespaceId", new Object[] {sessionId,
                namespace}, result);
    }

    /**
     * @see com.galroto.ce.soap60.webservices.integrationdata.IIntegrationDataAppSoap#getNamespaceId(java.lang.String,
     *      java.lang.String)
     */

    @Override
    public String getNamespaceId(String sessionId, String namespace)
            throws RemoteException {

        Object result = simulateCall("getNamespaceId", new Object[] {sessionId,
                namespace});
        return (String) result;
    }

    public void preparePutData(String sessionId, String objectNamespaceId,
            String objectSystemId, SoapNamedValues keysValues) {

        // putData has no return value to simulate, so the literal "void" is stored as a marker
        // that putData compares against.
        Object result = "void";
        addSimulatedResult("putData", new Object[] {sessionId,
                objectNamespaceId, objectSystemId, keysValues}, result);
    }

    /**
     * This variant records the exception in place of the "void" marker, keyed on the same four
     * arguments, to script a failing putData.
     */
    public void preparePutData(String sessionId, String objectNamespaceId,
            String objectSystemId, SoapNamedValues keysValues,
            Exception exception) {

        addSimulatedResult("putData", new Object[] {sessionId,
                objectNamespaceId, objectSystemId, keysValues}, exception);
    }

    /**
     * @see com.galroto.ce.soap60.webservices.integrationdata.IIntegrationDataAppSoap#putData(java.lang.String,
     *      java.lang.String, java.lang.String,
     *      com.galroto.ce.soap60.types.SoapNamedValues)
     */

    @Override
    public void putData(String sessionId, String objectNamespaceId,
            String objectSystemId, SoapNamedValues keysValues)
            throws RemoteException {

        Object result = simulateCall("putData", new Object[] {sessionId,
                objectNamespaceId, objectSystemId, keysValues});
        // Anything other than the marker, for example null or an Exception handed back as a plain
        // value, ends the call with StubNotFoundException naming the operation; a prepared "void"
        // lets putData return normally.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("putData");
        }
    }

    public void preparePutDataByKey(String sessionId, String objectNamespaceId,
            String objectSystemId, String key, String value) {

        // Follows the same "void" marker convention as preparePutData, so putDataByKey returns
        // normally only when this five-argument entry yields the marker.
        Object result = "void";
        addSimulatedResult("putDataByKey", new Object[] {sessionId,
                objectNamespaceId, objectSystemId, key, value}, result);
    }

    /**
     * Failing variant for putDataByKey: the exception replaces the marker for these key and value
     * arguments.
     */
    public void preparePutDataByKey(String sessionId, String objectNamespaceId,
            String objectSystemId, String key, String value, Exception exception) {

        addSimulatedResult("putDataByKey", new Object[] {sessionId,
                objectNamespaceId, objectSystemId, key, value}, exception);
    }

    /**
     * @see com.galroto.ce.soap60.webservices.integrationdata.IIntegrationDataAppSoap#putDataByKey(java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String)
     */

    @Override
    public void putDataByKey(String sessionId, String objectNamespaceId,
            String objectSystemId, String key, String value)
            throws RemoteException {

        Object result = simulateCall("putDataByKey", new Object[] {sessionId,
                objectNamespaceId, objectSystemId, key, value});
        // Same check as in putData: a result other than "void" becomes
        // StubNotFoundException("putDataByKey").
        if (!"void".equals(result)) {
            throw new StubNotFoundException("putDataByKey");
        }
    }

    public void prepareRemoveData(String sessionId, String objectNamespaceId,
            String objectSystemId, String[] keysValues) {

        // Marker for a successful removeData with these four arguments, including the String[] of
        // keys.
        Object result = "void";
        addSimulatedResult("removeData", new Object[] {sessionId,
                objectNamespaceId, objectSystemId, keysValues}, result);
    }

    /**
     * Records an exception rather than the marker, so removeData can be scripted to fail.
     */
    public void prepareRemoveData(String sessionId, String objectNamespaceId,
            String objectSystemId, String[] keysValues, Exception exception) {

        addSimulatedResult("removeData", new Object[] {sessionId,
                objectNamespaceId, objectSystemId, keysValues}, exception);
    }

    /**
     * @see com.galroto.ce.soap60.webservices.integrationdata.IIntegrationDataAppSoap#removeData(java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String[])
     */

    @Override
    public void removeData(String sessionId, String objectNamespaceId,
            String objectSystemId, String[] keysValues) throws RemoteException {

        Object result = simulateCall("removeData", new Object[] {sessionId,
                objectNamespaceId, objectSystemId, keysValues});
        // Non-marker results end in StubNotFoundException("removeData"), as in the other void
        // operations.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("removeData");
        }
    }

    public void prepareRemoveDataByKey(String sessionId,
            String objectNamespaceId, String objectSystemId, String key) {

        // Success marker for removeDataByKey, keyed on a single key instead of the array that
        // removeData takes.
        Object result = "void";
        addSimulatedResult("removeDataByKey", new Object[] {sessionId,
                objectNamespaceId, objectSystemId, key}, result);
    }

    public void prepareRemoveDataByKey(String sessionId,
            String objectNamespaceId, String objectSystemId, String key,
            Exception exception) {

        // Failure variant; the exception stands where the "void" marker would.
        addSimulatedResult("removeDataByKey", new Object[] {sessionId,
                objectNamespaceId, objectSystemId, key}, exception);
    }

    /**
     * @see com.galroto.ce.soap60.webservices.integrationdata.IIntegrationDataAppSoap#removeDataByKey(java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String)
     */

    @Override
    public void removeDataByKey(String sessionId, String objectNamespaceId,
            String objectSystemId, String key) throws RemoteException {

        Object result = simulateCall("removeDataByKey", new Object[] {
                sessionId, objectNamespaceId, objectSystemId, key});
        // The only normal exit is a "void" result; everything else throws StubNotFoundException.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("removeDataByKey");
        }
    }

    /**
     * Scripts getData; result should be a SoapNamedValues or null, because getData casts it to
     * that type.
     */
    public void prepareGetData(String sessionId, String objectNamespace,
            String objectExternalSystemId, Object result) {

        addSimulatedResult("getData", new Object[] {sessionId,
                objectNamespace, objectExternalSystemId}, result);
    }

    /**
     * @see com.galroto.ce.soap60.webservices.integrationdata.IIntegrationDataAppSoap#getData(java.lang.String,
     *      java.lang.String, java.lang.String)
     */

    @Override
    public SoapNamedValues getData(String sessionId, String objectNamespace,
            String objectExternalSystemId) throws RemoteException {

        Object result = simulateCall("getData", new Object[] {sessionId,
                objectNamespace, objectExternalSystemId});
        // A result of another type, such as a String, makes this cast throw ClassCastException.
        return (SoapNamedValues) result;
    }

    /**
     * Scripts getDataByKey for one key of an object; the call casts result to String when it
     * replays it.
     */
    public void prepareGetDataByKey(String sessionId,
            String objectNamepaceExternalId,
            String objectExternalSystemNameExternalId, String key, Object result) {

        addSimulatedResult("getDataByKey", new Object[] {sessionId,
                objectNamepaceExternalId, objectExternalSystemNameExternalId,
                key}, result);
    }

    /**
     * @see com.galroto.ce.soap60.webservices.integrationdata.IIntegrationDataAppSoap#getDataByKey(java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String)
     */

    @Override
    public String getDataByKey(String sessionId,
            String objectNamepaceExternalId,
            String objectExternalSystemNameExternalId, String key)
            throws RemoteException {

        Object result = simulateCall("getDataByKey", new Object[] {sessionId,
                objectNamepaceExternalId, objectExternalSystemNameExternalId,
                key});
        // Cast to String as in getNamespaceId; a non-String result throws ClassCastException.
        return (String) result;
    }
}
