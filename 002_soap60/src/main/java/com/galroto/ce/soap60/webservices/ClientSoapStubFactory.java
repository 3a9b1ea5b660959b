/*
 * Creates a client stub by reflection from a service interface and a URL. The stub's class name is
 * derived from the interface's name. The URL is cut back to the server base, and the stub's
 * one-String constructor receives that base.
 */
package com.galroto.ce.soap60.webservices;

import org.apache.axis.EngineConfiguration;

/**
 * Makes the client stub for a SOAP service interface: for I<i>Name</i>AppSoap the class
 * <i>Name</i>AppSoapStub of the same package. The URL may be the server's base URL or any URL
 * under its "/ce-soap60/services" path (e.g. the full service URL); the stub is given the base.
 */
public class ClientSoapStubFactory
{
    private static final String SERVICES_PATH = "/ce-soap60/services";

    /**
     * @return the Axis client configuration for new stubs: null, so that they use Axis's default
     *         (client-config.wsdd on the class path, else Axis's own)
     */
    public static EngineConfiguration getConfig()
    {
        return null;
    }

    public static Object getSoapStub(Class soapInterface, String url)
    {
        String interfaceName = soapInterface.getName();
        int index = interfaceName.lastIndexOf('.');
        // Drops the first character of the simple name, the leading I, so com.x.IFooAppSoap gives
        // com.x.FooAppSoapStub.
        String stubClassName = interfaceName.substring(0, index + 1)
                + interfaceName.substring(index + 2) + "Stub";

        String soapServer = url;
        // Only the first occurrence counts: "<base>/ce-soap60/services/FooAppSoap" gives "<base>",
        // and a URL without the path is passed on whole.
        index = soapServer.indexOf(SERVICES_PATH);
        if (index >= 0)
        {
            soapServer = soapServer.substring(0, index);
        }

        try
        {
            // Loaded and initialized through the interface's class loader, so the stub class must
            // be visible there.
            Class stubClass = Class.forName(stubClassName, true, soapInterface.getClassLoader());
            return stubClass.getConstructor(String.class).newInstance(soapServer);
        }
        catch (Exception e)
        {
            // Any reflection failure, including a missing class or constructor or an exception
            // thrown by the constructor, becomes an IllegalArgumentException with the cause kept.
            throw new IllegalArgumentException("No SOAP stub for " + interfaceName, e);
        }
    }
}
