/*
 * Builds Apache Axis SOAP calls to one configured endpoint, each carrying a security header whose
 * text is a key computed from the integrated application name. The constructor creates one Axis
 * Service whose client configuration sends responses through a LogHandler. getCall then creates a
 * call from that shared service, attaches a newly built header, and sets the target URL and
 * operation. ServiceException, SOAPException and MalformedURLException are rethrown as
 * RemoteException with the cause kept.
 */
package com.jalvinex.sf.server.common.util;

import com.galroto.teamforge.ia.consumer.util.IntegratedAppSecretKeyGenerator;
import com.jalvinex.sf.server.services.pluggable.LogHandler;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;
import javax.xml.soap.SOAPException;

import org.apache.axis.EngineConfiguration;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.configuration.BasicClientConfig;
import org.apache.axis.configuration.SimpleProvider;
import org.apache.axis.message.SOAPHeaderElement;

/**
 * Performs calls to an integrated application's web service, passing a hashed auth key
 * in a SOAP security header.
 **/

public class IntegratedAppRemoteService {

    /**
     * Used both as the call's target URL and as the namespace URI of the security header.
     */
    private String mEndPoint;
    private Service mService;
    private String mAppName;

    public IntegratedAppRemoteService(String endpoint, String integratedAppName) {
        org.apache.axis.EngineConfiguration config = getClientConfig();
        // This one Service is reused for every call that getCall creates, so all calls share this
        // configuration.
        mService = new Service(config);
        mEndPoint = endpoint;
        mAppName = integratedAppName;
    }

    /**
     * Constructs a call object
     */
    public Call getCall(String methodName) throws RemoteException {
        Call call;
        try {
            call = (Call) mService.createCall();
            // The header is built and attached before the endpoint URL is parsed, so a malformed
            // endpoint fails only after the key has been computed.
            call.addHeader(addSoapHeaderElement());
        } catch (ServiceException e) {
            throw new RemoteException("Error creating service call", e);
        }
        try {
            call.setTargetEndpointAddress(new java.net.URL(mEndPoint));
            // Operation names always use the soapinterop.org namespace; methodName supplies only
            // the local part.
            call.setOperationName(new javax.xml.namespace.QName(
                          "http://soapinterop.org/", methodName));
        } catch (MalformedURLException e) {
            throw new RemoteException("Error accessing url: " + mEndPoint, e);
        }
        return call;
    }

    /**
     * add soap Header Element which contains the auth key
     */
    private SOAPHeaderElement addSoapHeaderElement() throws RemoteException {
        // The header's namespace is the endpoint string itself, so an endpoint of x yields a
        // securityHeader element in namespace x, given the prefix sec below.
        SOAPHeaderElement secKeyElemet = new SOAPHeaderElement(mEndPoint, "securityHeader");
        // the receiver is not required to understand this header
        secKeyElemet.setPrefix("sec");
        secKeyElemet.setMustUnderstand(false);
        try {
            secKeyElemet.addChildElement("authKey");
            // A new key is computed for each header, and the application name is its only input.
            String computedHashKey = IntegratedAppSecretKeyGenerator.constructAuthKeyHash(mAppName);

            secKeyElemet.addTextNode(computedHashKey);
        } catch (SOAPException sex) {
            throw new RemoteException("Error in setting Soapheaderelemet: " + mEndPoint, sex);
        }
        return secKeyElemet;
    }

   /**
    * Constructs the client configuration.
    */
    private EngineConfiguration getClientConfig() {
        SimpleProvider config = new BasicClientConfig();

        LogHandler handler = new LogHandler();
        // As the global response handler, it runs on responses to calls made through this
        // configuration.
        config.setGlobalResponse(handler);

        return config;
    }
}
