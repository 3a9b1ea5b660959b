/*
 * Base for SOAP marshalers that adds empty conversion hooks and static access to the core service,
 * and inherits the stateless flag from its parent.
 */
package com.galroto.ce.soap60.marshaling;

import com.galroto.ctf.core.service.CoreService;
import com.jalvinex.sf.server.services.ServiceUtil;

/**
 * The base implementation for SOAP marshalers. This class provides
 * default implementation of the SoapMarshaler interface and provides
 * common methods for derived marshalers.
 */
public abstract class AbstractSoapMarshaler extends AbstractStatelessSoapMarshaler
{
    /**
     * Empty hook that subclasses can override to move data between a SOAP object and its RMI
     * counterpart.
     */
    protected void protectedSoapToRmi(Object aSoapObject,
                                      Object aRmiObject)
        throws SoapMarshalingException
    {
        // Do nothing by default.
    }
    
    protected void protectedRmiToSoap(Object aSoapObject,
                                      Object aRmiObject)
        throws SoapMarshalingException
    {
        // Do nothing by default.
    }

    /**
     * Fetched from ServiceUtil on each call, with nothing cached here.
     */
    protected static CoreService getCoreService()
    {
        return ServiceUtil.getCoreService();
    }
}
