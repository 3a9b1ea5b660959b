/*
 * Axis request handler that rejects a call unless its SOAP header carries a matching auth key.
 * invoke scans every header element for sec:securityHeader and checks each one it finds. It reads
 * the sec:authKey child and compares it with a hash of the context's secret key plus the servlet's
 * appname parameter. A request with no such header, or with a differing key, ends in an AxisFault.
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
 * 
 * This handler will be used by integrated apps to validate the authkey before invoking the service.
 *
 */
public class AuthenticationHandler extends BasicHandler {
	
	private static final long serialVersionUID = 1L;	
	
	public void invoke(MessageContext msgContext) throws AxisFault {
		boolean processedAuthKey = false;
		try {
			Message msg = msgContext.getRequestMessage();
			SOAPEnvelope envelope = msg.getSOAPEnvelope();
			SOAPHeader header = envelope.getHeader();
			Iterator iterator = header.examineAllHeaderElements();

			while (iterator.hasNext()) {

				SOAPHeaderElement soapHeaderElement = (SOAPHeaderElement) iterator
						.next();
				String headerName = soapHeaderElement.getNodeName();

				// Matching uses the prefixed node name, so the same header under another prefix is
				// not recognised.
				if (headerName.equals("sec:securityHeader")) {
					processedAuthKey = true;
					checkAuthenticationKey(msgContext, soapHeaderElement);
				}
			}
		} catch (SOAPException e) {
			throw new AxisFault(
					"Failed to retrieve the SOAP Header or it's details properly.",
					e);
		}
		
		// Also reached when the header has no elements at all.
		if (!processedAuthKey) {
			throw new AxisFault(
					"Failed to retrieve the SOAP Header");			
		}
	}
	
	private String getIntegratedAppName (){
		MessageContext context = MessageContext.getCurrentContext();
		HttpServlet servlet = (HttpServlet) context.getProperty(HTTPConstants.MC_HTTP_SERVLET);
		return servlet.getInitParameter("appname")!=null ? servlet.getInitParameter("appname") : "12345";			
	}
	
	private void checkAuthenticationKey(MessageContext ctx, SOAPHeaderElement hel)
			throws AxisFault {
		String secretKey = ctx.getProperty("secretkey")!=null ? ctx.getProperty("secretkey").toString() : "SECRET_KEY_PLACEHOLDER";
		String inputAuthKey = getAuthenticationKey(hel);
		String computedHashKey = getAuthKeyHash(secretKey, getIntegratedAppName());
		if (!computedHashKey.equals(inputAuthKey)){
			throw new AxisFault("Access Denied");			
		}
	}

	private String getAuthenticationKey(SOAPHeaderElement hel)
			throws AxisFault {
		Node authNode = hel.getFirstChild();
		String authKey=null;
		// With no child node, authKey stays null, which never equals the computed hash, so access
		// is denied.
		if(authNode != null) {
			String nodename = authNode.getNodeName();

			if (nodename.equals("sec:authKey")) {
				authKey = hel.getLastChild().getNodeValue();
			} else {
				throw new AxisFault("Missing authkey element in SOAP header.");
			}
		}
		return authKey;
	}
	
	private String getAuthKeyHash(String authKey, String integratedAppName)
	{
		String finalKey = new StringBuilder(authKey).append(integratedAppName).toString();
	    Double hash = 0.0;
	    for (int i = 0; i < finalKey.length(); i++)
	    {
	      // The running value is a Double and the result is its decimal text: "ab" gives 97*31+98
	      // = 3105, returned as "3105.0", which is what the caller's key must match.
	      hash = hash * 31 + finalKey.charAt(i);
	    }
	    return hash.toString();	
	}	
}
