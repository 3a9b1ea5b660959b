// Stand-in for the code-search server that 005_sdk's clients call: XML helpers of the SOAP payloads.
package com.galroto.stubs.codesearch;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.soap.Detail;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPFault;
import javax.xml.transform.Source;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.ws.soap.SOAPFaultException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads request payloads and builds response payloads. Elements inside the wrappers are
 * unqualified, as the SDK's beans write and read them.
 */
final class Xml {

    static final String FAULT_NS = "urn:garnorio.com:sdk:v2.1:fault";
    static final String XSI_NS = "http://www.w3.org/2001/XMLSchema-instance";

    private Xml() {
    }

    static Element element(Source source) throws Exception {
        DOMResult result = new DOMResult();
        TransformerFactory.newInstance().newTransformer().transform(source, result);
        Node node = result.getNode();
        return node instanceof Document ? ((Document) node).getDocumentElement() : (Element) node.getFirstChild();
    }

    /** A new response wrapper element in the service's namespace. */
    static Element wrapper(String namespace, String name) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document doc = factory.newDocumentBuilder().newDocument();
        Element root = doc.createElementNS(namespace, "ns:" + name);
        root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:ns", namespace);
        root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:xsi", XSI_NS);
        doc.appendChild(root);
        return root;
    }

    static List<Element> children(Element parent, String name) {
        List<Element> list = new ArrayList<Element>();
        if (parent == null) {
            return list;
        }
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && name.equals(n.getLocalName())) {
                list.add((Element) n);
            }
        }
        return list;
    }

    static Element child(Element parent, String name) {
        List<Element> list = children(parent, name);
        return list.isEmpty() ? null : list.get(0);
    }

    /** Text of the named child, or null when the child is absent. */
    static String text(Element parent, String name) {
        Element child = child(parent, name);
        return child == null ? null : child.getTextContent().trim();
    }

    static Long longValue(Element parent, String name) {
        String text = text(parent, name);
        return text == null || text.isEmpty() ? null : Long.valueOf(text);
    }

    static Integer intValue(Element parent, String name) {
        String text = text(parent, name);
        return text == null || text.isEmpty() ? null : Integer.valueOf(text);
    }

    /** Adds an unqualified child; a null text adds nothing. */
    static Element add(Element parent, String name, Object text) {
        if (text == null) {
            return null;
        }
        Element child = parent.getOwnerDocument().createElementNS(null, name);
        child.setTextContent(String.valueOf(text));
        parent.appendChild(child);
        return child;
    }

    static Element add(Element parent, String name) {
        Element child = parent.getOwnerDocument().createElementNS(null, name);
        parent.appendChild(child);
        return child;
    }

    /** The SdkFault the clients map to their SdkFault exception. */
    static SOAPFaultException fault(String errorCode, String message) {
        try {
            SOAPFactory factory = SOAPFactory.newInstance();
            SOAPFault fault = factory.createFault(message, new QName(SOAPConstants.URI_NS_SOAP_ENVELOPE, "Server"));
            Detail detail = fault.addDetail();
            SOAPElement details = detail.addDetailEntry(new QName(FAULT_NS, "SdkFault", "ns"));
            details.addChildElement(new QName("errorCode")).addTextNode(errorCode);
            details.addChildElement(new QName("message")).addTextNode(message);
            return new SOAPFaultException(fault);
        } catch (SOAPException e) {
            throw new IllegalStateException(e);
        }
    }
}
