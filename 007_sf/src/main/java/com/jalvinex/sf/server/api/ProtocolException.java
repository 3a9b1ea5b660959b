/*
 * Signals a protocol failure; both constructors prefix the caller's text with a fixed label, and
 * one also keeps the causing exception.
 */
package com.jalvinex.sf.server.api;

import com.jalvinex.sf.common.SfSystemException;

public class ProtocolException
    extends SfSystemException
{
    private final static String PROTOCOL_EXCEPTION = "Protocol exception: ";


    public ProtocolException(String info, Exception e)
    {
        super(PROTOCOL_EXCEPTION + info, e);
    }

    public ProtocolException(String info)
    {
        super(PROTOCOL_EXCEPTION + info);
    }
}
