/*
 * Eagerly created single instance whose host, port and sender type stay null or 0 until
 * setProperties runs with the container-initialized event.
 */
package com.galroto.teamforge.common;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.springframework.boot.context.embedded.EmbeddedServletContainerInitializedEvent;

import lombok.Getter;

/**
 * Identifies this server (host, port, sender type) in the messages it sends. There is one
 * instance, filled once the embedded container is up.
 */
@Getter
public class EventRouterSenderInformation {

    private static final EventRouterSenderInformation instance = new EventRouterSenderInformation();

    private String hostName;
    private int port;
    private String senderType;

    public static EventRouterSenderInformation getInstance() {
        return instance;
    }

    public void setProperties(EmbeddedServletContainerInitializedEvent event, String senderType) {
        // Reads the port the embedded container actually listens on.
        this.port = event.getEmbeddedServletContainer().getPort();
        this.senderType = senderType;
        try {
            this.hostName = InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            // If the local host name can't be resolved, the name falls back to localhost instead
            // of failing.
            this.hostName = "localhost";
        }
    }
}
