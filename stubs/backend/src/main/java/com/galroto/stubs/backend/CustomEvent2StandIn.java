// Stand-in for the backend's host side: CustomEvent2Service, the messages custom event handlers leave.
package com.galroto.stubs.backend;

import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the success and error messages that custom event handlers add to their EventContext.
 */
public class CustomEvent2StandIn extends StandIn {

    private final List<String> successMessages = Collections.synchronizedList(new ArrayList<String>());
    private final List<String> errorMessages = Collections.synchronizedList(new ArrayList<String>());

    void addMessage(boolean success, String message) {
        (success ? successMessages : errorMessages).add(message);
    }

    public List retrieveSuccessMessages(UserSessionKey... sessionKeys) {
        return readOnly(successMessages);
    }

    public List retrieveErrorMessages(UserSessionKey... sessionKeys) {
        return readOnly(errorMessages);
    }

    private static List<String> readOnly(List<String> messages) {
        synchronized (messages) {
            return Collections.unmodifiableList(new ArrayList<String>(messages));
        }
    }
}
