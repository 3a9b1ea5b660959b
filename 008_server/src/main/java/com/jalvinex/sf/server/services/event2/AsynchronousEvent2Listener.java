/*
 * Callback contract for receiving Event2 notifications asynchronously, together with the sender
 * key.
 */
package com.jalvinex.sf.server.services.event2;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.jalvinex.sf.server.types.SfKey;

public interface AsynchronousEvent2Listener {

    public void notifyAsynchronousEvent(SfKey sender, Event2 event) throws SfApplicationException;

}
