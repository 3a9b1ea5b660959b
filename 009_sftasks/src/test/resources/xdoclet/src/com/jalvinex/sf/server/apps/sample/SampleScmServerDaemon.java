/*
 * Sample stateless bean tagged as a SOAP integration server, from which the integration stub and
 * secure daemon subclass are generated.
 */
package com.jalvinex.sf.server.apps.sample;

import javax.ejb.SessionBean;

/**
 * Sample integration daemon for the XDoclet sub-tasks.
 *
 * @ejb.bean name="SampleScm" type="Stateless"
 * @sf.integration-soap-server
 * @sf.integration-soap-server-impl
 */
public abstract class SampleScmServerDaemon implements SessionBean
{
    /**
     * @ejb.interface-method
     */
    public String getRepositoryPath(String repositoryId)
    {
        return repositoryId;
    }
}
