/*
 * Axis handler that lets a request through only if its SOAP header carries a sec:securityHeader
 * element whose sec:authKey value equals a hash computed on the server. The hash takes the secret
 * key from a message context property and the app name from a servlet init parameter, each with a
 * fixed default when absent. Every matching header element is checked. A missing header, a wrong
 * child or a mismatch raises an AxisFault that stops the request.
 */
package com.galroto.ce.soap60.integratedapps.util;

import java.util.Iterator;

import javax.servlet.http.HttpServlet;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPHeaderElement;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.handlers.BasicHandler;
import org.apache.axis.message.SOAPEnvelope;
import org.apache.axis.transport.http.HTTPConstants;
import org.w3c.dom.Node;

/**
 * Axis handler that authenticates requests by comparing the auth key in the
 * SOAP security header with a hash of the secret key and the integrated
 * application name.
 *
 */
public class AuthenticationHandler extends BasicHandler {

	private static final long serialVersionUID = 1L;

	@Override
	public void invoke(MessageContext mc) throws AxisFault {
		// Stays false if no header element matches, which leads to the fault below.
		boolean gotAuthKey = false;

		try {
			Message msg = mc.getRequestMessage(); 
			SOAPEnvelope env = msg.getSOAPEnvelope();
			SOAPHeader header = env.getHeader();
			Iterator iter = header.examineAllHeaderElements();
			while (iter.hasNext()) {
				SOAPHeaderElement hel = (SOAPHeaderElement) iter.next();
				String temp = hel.getNodeName();
				// The match is on the prefixed node name, so the same element under another prefix
				// is not recognized.
				if (temp.equals("sec:securityHeader")) {
					checkAuthenticationKey(mc, hel);
					gotAuthKey = true;
				}
			}
		} catch (SOAPException e) {
			throw new AxisFault("Failed to retrieve the SOAP Header or it's details properly.", e);
		}

		if (!gotAuthKey)
			throw new AxisFault("Failed to retrieve the SOAP Header");
	}
	
	private String getIntegratedAppName(){
        // Reads the static current context rather than the context passed to invoke.
        MessageContext msgcontext = MessageContext.getCurrentContext();
        HttpServlet servlet = (HttpServlet)msgcontext.getProperty( HTTPConstants.MC_HTTP_SERVLET );
        return	(servlet.getInitParameter("appname")!=null)?servlet.getInitParameter("appname"):"12345";
    }

	private void checkAuthenticationKey(MessageContext mc, SOAPHeaderElement hel) throws AxisFault {
		String secretkey = (mc.getProperty("secretkey")!=null)?mc.getProperty("secretkey").toString():"SECRET_KEY_PLACEHOLDER";
		String authkey = getAuthenticationKey(hel);
		String checkkey = getAuthKeyHash(secretkey, getIntegratedAppName());
		// With no child element, authkey is null, the comparison fails and the result is Access
		// Denied.
		if (!checkkey.equals(authkey)) {
			throw new AxisFault("Access Denied");
		}
	}

	private String getAuthenticationKey(SOAPHeaderElement hel) throws AxisFault {
		Node firstChild = hel.getFirstChild();
		String authkey = null;

		if (firstChild != null) {
			String nodename = firstChild.getNodeName();
			if (!nodename.equals("sec:authKey"))
				throw new AxisFault("Missing authkey element in SOAP header.");

			authkey = hel.getLastChild().getNodeValue();
		}

		return authkey;
	}


	// Polynomial (base 31) hash of the key and app name, computed as a double
	private String getAuthKeyHash(String authKey, String integratedAppName) {
		String finalKey = new StringBuilder(authKey).append(integratedAppName).toString();
		
		Double hash = 0.0;
	    for (int i = 0; i < finalKey.length(); i++) {
	        // The arithmetic is done in double: "ab" gives 31*97+98 = 3105, printed as "3105.0".
	        // From 10^7 upward, Double.toString uses E notation, so the client must build exactly
	        // the same string.
	        hash = 31 * hash + finalKey.charAt(i);
	    }
	    return hash.toString();
	}
}
