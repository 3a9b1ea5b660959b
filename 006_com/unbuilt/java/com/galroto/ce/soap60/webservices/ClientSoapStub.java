/*
 * Base class for Apache Axis SOAP client stubs. The constructor takes the service name from the
 * concrete subclass's class name, builds the endpoint URL from the given server, and keeps one
 * Axis Service. Subclasses call getServiceCall once per operation to get a Call aimed at that
 * endpoint with the current timeout. setTimeout changes the timeout used by every Call created
 * after it.
 */
package com.galroto.ce.soap60.webservices;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.EngineConfiguration;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;

/**
 * Common base class with some utility methods for the client stubs
 *
 */
public abstract class ClientSoapStub
{
    private String mSoapServiceUrl;
    private String mSoapServiceName;
    private Service mService;
    private String mSoapServer;
    /**
     * Null until setTimeout is called. Until then getServiceCall and getTimeout both use
     * DEFAULT_CLIENT_TIME_OUT, which is 60000 ms.
     */
    private Integer mClientTimeout;

    public static final Integer DEFAULT_CLIENT_TIME_OUT = new Integer(60000);

    public ClientSoapStub(String soapServer)
    {
        // getServiceName reads getClass(), so the runtime subclass decides the service name even
        // though this runs in the base constructor.
        String serviceName = getServiceName();

        // If the factory returns a null configuration, a default Axis Service is built instead.
        EngineConfiguration config = ClientSoapStubFactory.getConfig();
        if (config == null)
            mService = new Service();
        else
            mService = new Service(config);

        mSoapServer = soapServer;
        // Example: server S and a subclass named FooSoapStub give S + "/ce-soap60/services/Foo".
        mSoapServiceUrl = soapServer + "/ce-soap60/services/" + serviceName;
        mSoapServiceName = serviceName;
    }


    private String getServiceName()
    {
        String className = getClass().getName();
        int index = className.lastIndexOf('.');
        String baseClassName;
        if ( index >= 0 )
            baseClassName = className.substring(index+1);
        else
            baseClassName = className;

        String stubSuffix = "SoapStub";
        String mockStubSuffix = "SoapMockStub";

        String serviceName;
        // Strips one known suffix: "FooSoapStub" becomes "Foo" and "FooSoapMockStub" becomes
        // "Foo". Any other simple class name is used whole.
        if ( baseClassName.endsWith(stubSuffix))
            serviceName = baseClassName.substring(0, baseClassName.length() - stubSuffix.length());
        else if ( baseClassName.endsWith(mockStubSuffix))
            serviceName = baseClassName.substring(0, baseClassName.length() - mockStubSuffix.length());
        else
            serviceName = baseClassName;

        return serviceName;
    }


    protected Call getServiceCall(String methodName) throws RemoteException
    {
        Call call;
        try
        {
            // A fresh Call is made on every invocation, so the endpoint, operation and timeout are
            // set anew each time.
            call = (Call)mService.createCall();
        }
        catch ( ServiceException ex )
        {
            throw new RemoteException("Error creating service call", ex);
        }

        try
        {
            call.setTargetEndpointAddress(mSoapServiceUrl);
            // The operation QName uses the service name as its namespace URI and the method name
            // as its local part.
            call.setOperationName(new QName(mSoapServiceName, methodName));

            if ( mClientTimeout != null )
                call.setTimeout(mClientTimeout);
            else
                call.setTimeout(DEFAULT_CLIENT_TIME_OUT);
        }
        catch ( Exception ex )
        {
            // Any failure while configuring the Call is reported as a RemoteException that names
            // the endpoint URL.
            throw new RemoteException("Error accessing url: " + mSoapServiceUrl, ex);
        }

        return call;
    }


    protected String getSoapServer()
    {
        return mSoapServer;
    }


    /**
     * Overrides the web service client's timeout.
     *
     * @param ms is the Client's timeout, in milliseconds.
     */
    public void setTimeout(int ms)
    {
        mClientTimeout = new Integer(ms);
    }


    /**
     * @return the client's timeout in milliseconds
     */
    public int getTimeout()
    {
        return mClientTimeout != null? mClientTimeout.intValue() : DEFAULT_CLIENT_TIME_OUT.intValue();
    }
}
