package com.jalvinex.sf.server.services.event;

import java.io.Serializable;

/**
 * A change of the server's state, as handed to the services that act on it (the scheduler).
 */
public class ServerStateEvent implements Serializable {
}
