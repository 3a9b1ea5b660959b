package com.jalvinex.sf.server.services.event;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.jalvinex.sf.server.types.GuidKey;

/**
 * A listener that can process events asynchronously.
 *
 */
public interface AsynchronousEventListener {
    /**
     * Notifies this AsynchronousEventListener of the occurrence of an Event.
     *
     * @param guidKey The processing guid
     * @param event   Event that occurred
     */
    void notifyAsynchronousEvent(GuidKey guidKey, Event event) throws SfApplicationException;
}
