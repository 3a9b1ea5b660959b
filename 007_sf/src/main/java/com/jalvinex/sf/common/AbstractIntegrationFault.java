/*
 * Base for integration SOAP faults: subclasses supply the fault code, and the exception-wrapping
 * constructor replaces the code derived from the class with it.
 */
package com.jalvinex.sf.common;

import javax.xml.namespace.QName;

import org.w3c.dom.Element;

public abstract class AbstractIntegrationFault extends SfSoapFault {

	private static final String NAMESPACE =
			"http://schema.jalvinex.com/soapfault/extint";

	protected abstract QName getClassFaultCode();

	public AbstractIntegrationFault(QName faultCode, String faultString, String actor, Element[] details) {
		super(faultCode, faultString, actor, details);
	}

	public AbstractIntegrationFault(Exception e) {
		super(e);
		// getClassFaultCode runs inside the constructor, before subclass fields are initialised,
		// so implementations cannot rely on instance state.
		setFaultCode(getClassFaultCode());
	}

	protected static String getNamespace() {
		return NAMESPACE;
	}

}
