/*
 * Common base for the tag marshalers: it rejects SOAP-to-RMI conversion at both entry points and
 * supplies the user-name lookup that subclasses use for creator and modifier fields.
 */
package com.galroto.ce.soap60.webservices.tag;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.common.SfSystemException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.types.UserSessionKey;

public abstract class TagSoapMarshaler extends AbstractSoapMarshaler {
    /**
     * SOAP to RMI marshaling is not supported for tags; always throws.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "Tag marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        // The protected entry point refuses too, so a subclass converts SOAP to RMI only if it
        // overrides both methods.
        throw new SoapMarshalingException(
                "Tag marshaling (SOAP->RMI) not supported!");
    }

    /**
     * A null ID returns null without calling the user service; otherwise the name is looked up
     * under the given session key, and a missing user becomes SfSystemException.
     */
    protected static String getUserName(String userId, UserSessionKey sessionKey) {
        if (userId == null) return null;
        
        try {
            return ServiceUtil.getUserService().getUsername(userId, 
                    new UserSessionKey[] {sessionKey});
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }
}
