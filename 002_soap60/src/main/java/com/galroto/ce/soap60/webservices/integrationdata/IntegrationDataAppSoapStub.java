/*
 * Calls the integration data web service over SOAP through Apache Axis. Each operation collects
 * its arguments in the order the remote operation expects, wrapping plain strings with soapParam
 * and passing the SoapNamedValues and String[] arguments as they are. It then gets an Axis Call
 * for the operation name from getServiceCall and invokes it with the arguments as an array. The
 * operations that send or receive SoapNamedValues register its type mappings on the Call before
 * invoking. Value-returning operations cast the invoke result, and void operations discard it,
 * leaving the RemoteException from invoke to reach the caller.
 */
package com.galroto.ce.soap60.webservices.integrationdata;

import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.ClientSoapStub;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

/**
 * 
 * File:    IntegrationDataAppSoapStub.java
 * Package: com.galroto.ce.soap60.webservices.integrationdata
 * 
 * Implementation for com.galroto.ce.soap60.webservices.integrationdata.IIntegrationDataAppSoap
 * 
 */
public class IntegrationDataAppSoapStub extends ClientSoapStub implements
        IIntegrationDataAppSoap {

    /**
     * Minimum constructor.
     * 
     * @param soapServerUrl
     *            The url of the web service
     */
    public IntegrationDataAppSoapStub(String soapServerUrl) {
        // Only passes the URL to ClientSoapStub; each operation then gets its Call through
        // getServiceCall.
        super(soapServerUrl);
    }

    /**
     * 
     * @see com.galroto.ce.soap60.webservices.integrationdata.IIntegrationDataAppSoap#registerNamespace(java.lang.String,
     *      java.lang.String)
     */

    @Override
    public String registerNamespace(String sessionId, String namespaceName)
            throws RemoteException {

        // Position in the invoke array, not name, decides which argument is which, so sessionId
        // must be added first.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(namespaceName));

        Call call = getServiceCall("registerNamespace");

        // invoke sends the request and waits for the reply; the reply is then cast, so one that is
        // not a String raises ClassCastException.
        Object soapResult = call.invoke(paramList.toArray());

        return (String) soapResult;
    }

    /**
     * 
     * @see com.galroto.ce.soap60.webservices.integrationdata.IIntegrationDataAppSoap#getNamespaceId(java.lang.String,
     *      java.lang.String)
     */

    @Override
    public String getNamespaceId(String sessionId, String namespaceName)
            throws RemoteException {

        // Same two-argument shape as registerNamespace; only the operation name passed to
        // getServiceCall differs.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(namespaceName));

        Call call = getServiceCall("getNamespaceId");

        Object soapResult = call.invoke(paramList.toArray());

        return (String) soapResult;
    }

    /**
     * 
     * @see com.galroto.ce.soap60.webservices.integrationdata.IIntegrationDataAppSoap#putData(java.lang.String,
     *      java.lang.String, java.lang.String,
     *      com.galroto.ce.soap60.types.SoapNamedValues)
     */

    @Override
    public void putData(String sessionId, String namespaceId,
            String systemObjectId, SoapNamedValues data) throws RemoteException {

        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(namespaceId));
        paramList.add(soapParam(systemObjectId));
        // data is added without soapParam, unlike the string arguments, and relies on the
        // SoapNamedValues mappings registered below.
        paramList.add(data);

        Call call = getServiceCall("putData");

        // Registers the SoapNamedValues mappings on this Call before invoke, because invoke has to
        // serialize the data argument.
        SoapNamedValues.registerTypeMappings(call);

        // The return value is discarded; putData completes normally unless invoke throws.
        call.invoke(paramList.toArray());

    }

    /**
     * 
     * @see com.galroto.ce.soap60.webservices.integrationdata.IIntegrationDataAppSoap#putDataByKey(java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String)
     */

    @Override
    public void putDataByKey(String sessionId, String namespaceId,
            String systemObjectId, String key, String value)
            throws RemoteException {

        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(namespaceId));
        paramList.add(soapParam(systemObjectId));
        paramList.add(soapParam(key));
        // key and value travel as two separate string parameters, so no type mappings are
        // registered here.
        paramList.add(soapParam(value));

        Call call = getServiceCall("putDataByKey");

        call.invoke(paramList.toArray());

    }

    /**
     * 
     * @see com.galroto.ce.soap60.webservices.integrationdata.IIntegrationDataAppSoap#removeData(java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String[])
     */

    @Override
    public void removeData(String sessionId, String namespaceId,
            String systemObjectId, String[] namespaceIds)
            throws RemoteException {

        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(namespaceId));
        paramList.add(soapParam(systemObjectId));
        // The String[] is added unwrapped, like data in putData, but no mapping is registered for
        // it.
        paramList.add(namespaceIds);

        Call call = getServiceCall("removeData");

        call.invoke(paramList.toArray());

    }

    /**
     * 
     * @see com.galroto.ce.soap60.webservices.integrationdata.IIntegrationDataAppSoap#removeDataByKey(java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String)
     */

    @Override
    public void removeDataByKey(String sessionId, String namespaceId,
            String systemObjectId, String key) throws RemoteException {

        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(namespaceId));
        paramList.add(soapParam(systemObjectId));
        paramList.add(soapParam(key));

        Call call = getServiceCall("removeDataByKey");

        // The result is discarded, as in the other void operations.
        call.invoke(paramList.toArray());

    }

    /**
     * 
     * @see com.galroto.ce.soap60.webservices.integrationdata.IIntegrationDataAppSoap#getData(java.lang.String,
     *      java.lang.String, java.lang.String)
     */

    @Override
    public SoapNamedValues getData(String sessionId, String namespaceId,
            String systemObjectId) throws RemoteException {

        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(namespaceId));
        paramList.add(soapParam(systemObjectId));

        Call call = getServiceCall("getData");

        // Here the registration serves the reply: invoke must deserialize a SoapNamedValues before
        // the cast below.
        SoapNamedValues.registerTypeMappings(call);

        Object soapResult = call.invoke(paramList.toArray());

        // Casts the deserialized reply; a null reply is returned as null.
        return (SoapNamedValues) soapResult;
    }

    /**
     * 
     * @see com.galroto.ce.soap60.webservices.integrationdata.IIntegrationDataAppSoap#getDataByKey(java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String)
     */

    @Override
    public String getDataByKey(String sessionId, String namespaceId,
            String systemObjectId, String key) throws RemoteException {

        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(namespaceId));
        paramList.add(soapParam(systemObjectId));
        paramList.add(soapParam(key));

        Call call = getServiceCall("getDataByKey");

        // Sends four parameters, as removeDataByKey does, but returns the String reply.
        Object soapResult = call.invoke(paramList.toArray());

        return (String) soapResult;
    }
}
