/*
 * Gives JAX-WS a typed entry point to the project web service. The static block fixes a default
 * WSDL URL, and the constructors pass a WSDL location and service QName to javax.xml.ws.Service.
 * The getProjectApiPort methods then ask that Service for a ProjectApi proxy bound to the
 * ProjectApiPort endpoint, so a ProjectApiService must be built before any port is requested.
 */
package com.garnorio.sdk.codesight.project;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ProjectApiService", wsdlLocation = "etc-generated/META-INF/WSDL/SDK2_1/projectApi.wsdl", targetNamespace = "urn:codesight.garnorio.com:sdk:v2.1:project")
public class ProjectApiService
    extends Service
{

    /**
     * Default WSDL used by the no-argument constructor; it is set once in the static block below
     * and stays null when the URL cannot be built.
     */
    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("urn:codesight.garnorio.com:sdk:v2.1:project", "ProjectApiService");
    public final static QName ProjectApiPort = new QName("urn:codesight.garnorio.com:sdk:v2.1:project", "ProjectApiPort");
    static {
        URL url = null;
        try {
            // new URL needs a string with a protocol; if this one has none, MalformedURLException
            // is thrown and only logged at INFO, leaving url null.
            url = new URL("etc-generated/META-INF/WSDL/SDK2_1/projectApi.wsdl");
        } catch (MalformedURLException e) {
            Logger.getLogger(ProjectApiService.class.getName()).log(Level.INFO, "Can not initialize the default wsdl from {0}", "etc-generated/META-INF/WSDL/SDK2_1/projectApi.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public ProjectApiService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    /**
     * Lets a caller supply its own service QName; the command-line client passes one equal to
     * SERVICE.
     */
    public ProjectApiService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ProjectApiService() {
        super(WSDL_LOCATION, SERVICE);
    }

    /**
     * 
     * @return
     *     returns ProjectApi
     */
    @WebEndpoint(name = "ProjectApiPort")
    public ProjectApi getProjectApiPort() {
        // Each call returns a proxy whose method calls become SOAP requests to the port named by
        // ProjectApiPort.
        return super.getPort(ProjectApiPort, ProjectApi.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ProjectApi
     */
    @WebEndpoint(name = "ProjectApiPort")
    public ProjectApi getProjectApiPort(WebServiceFeature... features) {
        // Works like the overload above, but the given features replace their default values on
        // the returned proxy.
        return super.getPort(ProjectApiPort, ProjectApi.class, features);
    }

}
