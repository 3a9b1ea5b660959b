/*
 * Client-side JAX-WS service for the search port: it fixes the service and port names, resolves a
 * default WSDL location once at class load, and hands out SearchApi proxies through getPort.
 * Callers either use that default or pass their own WSDL URL and service name.
 */
package com.garnorio.sdk.codesight.search;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "SearchApiService",
                  wsdlLocation = "etc-generated/META-INF/WSDL/SDK2_1/searchApi.wsdl",
                  targetNamespace = "urn:codesight.garnorio.com:sdk:v2.1:search")
public class SearchApiService extends Service {

    /**
     * Null when the default location string could not be parsed as a URL.
     */
    public static final URL WSDL_LOCATION;

    public static final QName SERVICE = new QName("urn:codesight.garnorio.com:sdk:v2.1:search", "SearchApiService");
    public static final QName SearchApiPort = new QName("urn:codesight.garnorio.com:sdk:v2.1:search", "SearchApiPort");
    static {
        URL url = null;
        try {
            // A parse failure is only logged at INFO, so class loading carries on with a null
            // default.
            url = new URL("etc-generated/META-INF/WSDL/SDK2_1/searchApi.wsdl");
        } catch (MalformedURLException e) {
            Logger.getLogger(SearchApiService.class.getName())
                .log(Level.INFO,
                     "Can not initialize the default wsdl from {0}", "etc-generated/META-INF/WSDL/SDK2_1/searchApi.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public SearchApiService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public SearchApiService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Relies on WSDL_LOCATION, which may be null.
     */
    public SearchApiService() {
        super(WSDL_LOCATION, SERVICE);
    }

    /**
     *
     * @return
     *     returns SearchApi
     */
    @WebEndpoint(name = "SearchApiPort")
    public SearchApi getSearchApiPort() {
        // Each call asks the Service for a proxy bound to the SearchApiPort port name.
        return super.getPort(SearchApiPort, SearchApi.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns SearchApi
     */
    @WebEndpoint(name = "SearchApiPort")
    public SearchApi getSearchApiPort(WebServiceFeature... features) {
        return super.getPort(SearchApiPort, SearchApi.class, features);
    }

}
