/*
 * Adds two ways to parse a document without validation, both passing through one private method.
 * That method builds a fresh parser, attaches an XmlErrorHandler and wraps every failure in an
 * XmlException named after the source. A separate reader fetches a child element's text and passes
 * it through SfTypeHelper's conversion for a named SfType.
 */
package com.jalvinex.sf.common.util;

import com.jalvinex.sf.server.types.SfTypeHelper;
import com.jalvinex.xmlutil.XmlUtil;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * XML helper for descriptor files. The element walkers (getFirstChildOfType, getChildElementText
 * and so on) are inherited from {@link XmlUtil}; this class adds parsing from a URL or a stream and
 * typed text reading.
 */
public abstract class XmlHelper extends XmlUtil {

	/**
	 * Parses the XML document at the given URL, without validation.
	 * 
	 * @param xmlUrl
	 *            the URL of the XML document
	 * @return the parsed document
	 * @throws XmlException
	 *             if the document cannot be read or parsed
	 */
	public static Document parseXml(URL xmlUrl) throws XmlException {
		// Passing the URL as the system id lets the parser open it itself and resolve relative
		// references, such as an external DTD, against it. The same text names the source in the
		// error message.
		return parse(new InputSource(xmlUrl.toExternalForm()), xmlUrl.toExternalForm());
	}

	/**
	 * Parses the XML document read from the given stream, without validation.
	 * 
	 * @param stream
	 *            the stream holding the XML document
	 * @return the parsed document
	 * @throws XmlException
	 *             if the document cannot be read or parsed
	 */
	public static Document parseXml(InputStream stream) throws XmlException {
		// A bare stream gives the parser no base location, and the fixed label serves only the
		// error message.
		return parse(new InputSource(stream), "input stream");
	}

	/**
	 * Gets the text of the first child element with the given tag, passed through the type handler
	 * of the given SfType (for example "SfName"), so text the handler rejects throws
	 * InvalidConversionException.
	 * 
	 * @param elParent
	 *            the parent element
	 * @param childTag
	 *            the tag of the child element
	 * @param sfType
	 *            the SfType name of the text
	 * @return the converted text, or null if there is no such child
	 */
	public static String getChildElementText(Element elParent, String childTag, String sfType) {
		String text = getChildElementText(elParent, childTag);
		if (text == null) {
			return null;
		}
		// Converting to the typed value and back returns the type's string form of the value, not
		// the raw element text.
		return SfTypeHelper.convertToString(sfType, SfTypeHelper.convertFromString(sfType, text));
	}

	private static Document parse(InputSource source, String name) throws XmlException {
		try {
			// A new factory per call, since XmlUtil's shared factory is reconfigured by its own
			// parse methods. Parse problems are logged by XmlErrorHandler; fatal ones still throw.
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			builder.setErrorHandler(new XmlErrorHandler());
			return builder.parse(source);
		} catch (Exception e) {
			// Every exception, including ParserConfigurationException, SAXException and
			// IOException, is kept as the cause.
			throw new XmlException("Failed parsing XML from " + name, e);
		}
	}
}
