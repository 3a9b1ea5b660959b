package com.galroto.ce.soap60.webservices;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.EngineConfiguration;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;

/**
 * <p>Defines the base soap stub class that the generated soap stubs
 * extend from</p>
 */
public abstract class ClientSoapStub
{
    private static final String SPACE = " ";
    // end of file (EOF) marker not allowed in xml
    private static final String INVALID_XML_CHARS = "\032";

    private String mSoapServiceUrl;
    private String mSoapServiceName;
    private Service mService;
    private String mSoapServer;

    // Timeout set by the caller, or null to use the default
    private Integer mClientTimeout;

    // Default client timeout in milliseconds, used when none was set
    public static final Integer DEFAULT_CLIENT_TIME_OUT = 120000;

    public ClientSoapStub(String soapServer)
    {
        String serviceName = getServiceName();
        EngineConfiguration config = ClientSoapStubFactory.getConfig();

        if (config == null)
        {
            mService = new Service();
        }
        else
        {
            mService = new Service(config);
        }
        mSoapServer = soapServer;
        mSoapServiceUrl = soapServer + "/ce-soap60/services/" + serviceName;
        mSoapServiceName = serviceName;
    }

    private String getServiceName()
    {
        String className = getClass().getName();
        int index = className.lastIndexOf('.');
        String baseClassName = (index >= 0) ? className.substring(index + 1) :
                className;

        String stubSuffix = "SoapStub";
        String mockStubSuffix = "SoapMockStub";
        String serviceName;

        if (baseClassName.endsWith(stubSuffix))
        {
            serviceName =
                    baseClassName.substring(
                            0, baseClassName.length() -
                            stubSuffix.length());
        }
        else if (baseClassName.endsWith(mockStubSuffix))
        {
            serviceName =
                    baseClassName.substring(0, baseClassName.length() -
                            mockStubSuffix.length());
        }
        else
        {
            serviceName = baseClassName;
        }
        return serviceName;
    }

    protected Call getServiceCall(String methodName)
            throws RemoteException
    {
        Call call;
        try
        {
            call = (Call) mService.createCall();
        }
        catch (ServiceException e)
        {
            throw new RemoteException("Error creating service call", e);
        }

        try
        {
            call.setTargetEndpointAddress(mSoapServiceUrl);
            call.setOperationName(new QName(mSoapServiceName, methodName));
            if (mClientTimeout != null)
            {
                call.setTimeout(mClientTimeout);
            }
            else
            {
                call.setTimeout(DEFAULT_CLIENT_TIME_OUT);
            }
            
        }
        catch (Exception e)
        {
            throw new RemoteException(
                    "Error accessing url: " + mSoapServiceUrl, e);
        }
        return call;
    }
	protected String getSoapServer() {
		return mSoapServer;
	}

    /**
     * Provide a method to set/reset the known client timeout value for any
     * soap calls that will occur during the use of this stub object.
     *
     * @param ms the timeout in milliseconds to use on the call
     */
    public void setTimeout(int ms){
        mClientTimeout = ms;
    }

    /**
     * Simple accessor for the currently set client time out value.
     *
     * @return the currently set timeout value (the default if never set)
     */
    public int getTimeout(){
        return mClientTimeout != null ? mClientTimeout : DEFAULT_CLIENT_TIME_OUT;
    }

    protected String soapParam(String param) {
        if (param != null)
            // use spaces instead of invalid xml chars
            param = param.replaceAll(INVALID_XML_CHARS, SPACE);
        return param;
    }
}
