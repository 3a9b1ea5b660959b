package com.jalvinex.sf.server.services.messaging;

import java.io.Serializable;

/**
 * The sender of a message, as the transport it belongs to understands it.
 */
public interface MessageSource extends Serializable {

    /**
     * @return the name of the transport this source belongs to
     */
    String getTransportMethod();

    /**
     * @return a readable description of the source
     */
    String describeSource();
}
