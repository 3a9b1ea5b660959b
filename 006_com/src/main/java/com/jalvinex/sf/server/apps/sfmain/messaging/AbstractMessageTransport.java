/*
 * Gives concrete message transports the shared blacklist handling and access to their
 * configuration. The constructor fetches the messaging service and reads the transport's registry
 * config map. getParameter later serves lookups from that map. The blacklist methods consult the
 * messaging service's blacklist cache for the destination's transport method first, and add or
 * delete only when the membership check says it is needed.
 */
package com.jalvinex.sf.server.apps.sfmain.messaging;

import com.galroto.ctf.messaging.service.MessagingService;
import com.galroto.ctf.registry.service.RegistryService;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.messaging.InvalidMessageDestinationException;
import com.jalvinex.sf.server.services.messaging.MessageDestination;
import com.jalvinex.sf.server.services.messaging.MessageTransport;
import com.jalvinex.sf.server.services.registry.InvalidRegistryKeyException;
import com.jalvinex.sf.server.types.RegPath;

import java.util.Collection;
import java.util.Map;

public abstract class AbstractMessageTransport implements MessageTransport {
    MessagingService messagingService;

    private Map mParameterMap = null;

    /**
     * The config is read only here, so a failing registry lookup fails construction with the
     * unchecked SfSystemException from getParameters.
     */
    public AbstractMessageTransport(String transport) {
        messagingService = ServiceUtil.getMessagingService();
        mParameterMap = getParameters(transport);
    }

    @Override
    public boolean isDestinationBlacklisted(MessageDestination d) {
        // Membership is tested with contains on the destination's string value, against the cached
        // collection for that destination's transport method.
        Collection blacklist = messagingService.getBlacklistedCache(d.getTransportMethod());
        return blacklist.contains(d.stringValue());
    }

    @Override
    public void blacklistDestination(MessageDestination d) throws InvalidMessageDestinationException {
        // The add is attempted only for an address not already listed; unblacklistDestination
        // likewise deletes only a listed address.
        if (!isDestinationBlacklisted(d)) {
            messagingService.addAddressToBlacklist(d);
        }
    }

    @Override
    public void unblacklistDestination(MessageDestination d) throws InvalidMessageDestinationException {
        if (isDestinationBlacklisted(d)) {
            messagingService.deleteAddressFromBlacklist(d);
        }
    }

    private Map getParameters(String transport) {
        RegistryService regservice = ServiceUtil.getRegistryService();
        RegPath transportpath = new RegPath(TransportRegistryKeys.TRANSPORTS_ROOT, transport);
        // For transport "x" the values are read from the "config" key under TRANSPORTS_ROOT/x.
        RegPath configpath = new RegPath(transportpath, "config");
        Map parameters = null;
        try {
            parameters = regservice.getRegistryValues(configpath);
        }
        catch (InvalidRegistryKeyException e) {
            throw new SfSystemException(e);
        }
        return parameters;
    }

    /**
     * @return Returns the configured value for the given key.
     */
    @Override
    public String getParameter(String key) {
        // A key absent from the config yields null, and a non-String value fails here with
        // ClassCastException.
        return (String) mParameterMap.get(key);
    }

}
