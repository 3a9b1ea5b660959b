/*
 * Describes one integration adapter for deployment. initialize parses the adapter definition from
 * an XML URL, and the name and version getters then read from that definition.
 */
package com.jalvinex.sf.server.common.deployer;

import com.jalvinex.sf.server.apps.sfmain.integration.AdapterDef;

import java.net.URL;

/**
 * Integration adapter deployment descriptor
 */
public class AdapterDescriptor implements DeploymentDescriptor
{
    private URL mXmlUrl;
    private AdapterDef mAdapterDef;

    /**
     * Call this before the getters. The URL is stored before parsing, so getXmlUrl returns it even
     * when parsing fails, and any parse failure is rethrown as an ADAPTER DeploymentException
     * carrying the URL.
     */
    public void initialize(URL xmlUrl) throws DeploymentException
    {
        mXmlUrl = xmlUrl;
        mAdapterDef = new AdapterDef();
        try {
            mAdapterDef.readFromDescriptor(xmlUrl);
        } catch (Exception e) {
            throw new DeploymentException(DeploymentType.ADAPTER, xmlUrl, e);
        }
    }

    public DeploymentType getDeploymentType()
    {
        return DeploymentType.ADAPTER;
    }

    public String getDeploymentName()
    {
        return mAdapterDef.getAdapterName();
    }

    public String getDeploymentVersion()
    {
        return mAdapterDef.getAdapterVersion();
    }

    public URL getXmlUrl()
    {
        return mXmlUrl;
    }

    public AdapterDef getAdapterDef()
    {
        return mAdapterDef;
    }
}
