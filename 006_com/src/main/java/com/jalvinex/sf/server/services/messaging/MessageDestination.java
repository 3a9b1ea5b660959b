package com.jalvinex.sf.server.services.messaging;

import java.io.Serializable;

/**
 * A recipient of a message, as the transport it belongs to understands it.
 */
public interface MessageDestination extends Serializable {

    /**
     * @return the name of the transport this destination belongs to
     */
    String getTransportMethod();

    /**
     * @return the destination as a string, e.g. an e-mail address; blacklists hold this value
     */
    String stringValue();
}
