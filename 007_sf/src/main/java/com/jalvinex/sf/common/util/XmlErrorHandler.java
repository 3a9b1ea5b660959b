package com.jalvinex.sf.common.util;

import com.jalvinex.sf.common.logger.Logger;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * SAX error handler that logs parse problems instead of throwing them.
 */
public class XmlErrorHandler implements ErrorHandler {

	private static final Logger smLogger = Logger.getLogger(XmlErrorHandler.class);

	@Override
	public void fatalError(SAXParseException saxParseException) throws SAXException {

		// None of the three callbacks rethrows, so problems are only logged and the parse is not
		// stopped from here. Callers learn of them only from the log.
		smLogger.fatal(getErrorMessage(saxParseException));
	}

	@Override
	public void error(SAXParseException saxParseException) throws SAXException {
		smLogger.error(getErrorMessage(saxParseException));
	}

	@Override
	public void warning(SAXParseException saxParseException) throws SAXException {
		smLogger.warn(getErrorMessage(saxParseException));
	}

	/**
	 * Gets descriptive error message with exception details.
	 * 
	 * @param saxParseException
	 *            SAXParseException
	 * @return The error message.
	 */
	private String getErrorMessage(SAXParseException saxParseException) {
		// The message reads like "XML Parsing Exception: a.xml(3, 14): message". An unknown system
		// id prints as "null", and an unknown line or column prints as -1.
		return new StringBuilder().append("XML Parsing Exception: ").append(saxParseException.getSystemId()).append("(").append(saxParseException.getLineNumber()).append(", ").append(saxParseException.getColumnNumber()).append(")").append(": ").append(saxParseException.getMessage()).toString();
	}
}
