package com.jalvinex.sf.common;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.w3c.dom.Element;

/**
 * Class which puts all SF exception types into a common namespace. Other SF
 * exception types should extend this class, and return the appropriate QName.
 */
public class SfSoapFault extends AxisFault {

	private static final String NAMESPACE =
		"http://schema.jalvinex.com/soapfault";

	public SfSoapFault(QName faultCode, String faultString, String actor, Element[] details) {
		super(faultCode, faultString, actor, details);
	}

	public SfSoapFault(Throwable cause) {
		// cause must not be null because getClass() is called on it. The fault code is the cause's
		// class name without its package.
		super(getQName(cause.getClass()), cause.getMessage(), null, null);
	}

	public static QName getQName(Class exceptionClass) {

		// The QName for each type of exception is the unqualified class name.
		String errorType = exceptionClass.getName();
		// With no dot, lastIndexOf returns -1 and substring(0) keeps the whole name. "a.b.Foo"
		// gives "Foo", and a nested class keeps "Outer$Inner".
		int index = errorType.lastIndexOf(".");
		errorType = errorType.substring(index + 1);

		return new QName(getNamespace(), errorType);
	}

	protected static String getNamespace() {
		return NAMESPACE;
	}
}
