/*
 * Holds an adapter's name and version. Both stay null until readFromDescriptor parses a
 * descriptor, and a later call overwrites them.
 */
package com.jalvinex.sf.server.apps.sfmain.integration;

import com.jalvinex.sf.common.util.XmlException;
import com.jalvinex.sf.common.util.XmlHelper;

import java.net.URL;

import org.w3c.dom.Element;

/**
 * Holds the metadata of a deployed integration adapter, read from its descriptor the way
 * ServiceDef reads a service descriptor.
 */
public class AdapterDef {

    /**
     * The name of the adapter.
     */
    private String mAdapterName;

    /**
     * The version of the adapter.
     */
    private String mAdapterVersion;

    public String getAdapterName() {
        return mAdapterName;
    }

    public String getAdapterVersion() {
        return mAdapterVersion;
    }

    /**
     * Reads the descriptor from the specified URL: the child elements adapter-name and
     * adapter-version of its root element.
     *
     * @param xmlUrl the URL of the descriptor file
     * @throws XmlException if the XML file cannot be read or parsed
     */
    public void readFromDescriptor(URL xmlUrl) throws XmlException {
        // The document's root element is the parent searched for both children; the root's own
        // name is not checked.
        Element elAdapter = XmlHelper.parseXml(xmlUrl).getDocumentElement();
        mAdapterName = XmlHelper.getChildElementText(elAdapter, "adapter-name");
        mAdapterVersion = XmlHelper.getChildElementText(elAdapter, "adapter-version");
    }
}
