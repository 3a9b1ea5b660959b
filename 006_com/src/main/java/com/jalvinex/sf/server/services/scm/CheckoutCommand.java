/*
 * Groups the Protocol enum with CheckoutCommandSpecification, which pairs a protocol-keyed map of
 * checkout commands with the protocol offered first.
 */
package com.jalvinex.sf.server.services.scm;

import java.io.Serializable;
import java.util.Map;

/**
 * The commands that fetch (check out) a repository, one for each protocol the repository is
 * reached by.
 */
public class CheckoutCommand {

    /**
     * The protocols a repository is fetched by.
     */
    public enum Protocol {
        /**
         * getName returns the constant's own name, for example "HTTP_ADVANCED".
         */
        HTTP, SSH, ANONYMOUS, HTTP_ADVANCED, SSH_ADVANCED;

        public String getName() {
            return name();
        }
    }

    /**
     * The checkout commands of a repository by protocol, and the protocol offered first.
     */
    public static class CheckoutCommandSpecification implements Serializable {

        private final Map<Protocol, String> mCommands;

        private final Protocol mDefaultProtocol;

        public CheckoutCommandSpecification(Map<Protocol, String> commands, Protocol defaultProtocol) {
            // The map is kept as given, so the order the caller built it in is the order
            // getCommands shows.
            mCommands = commands;
            mDefaultProtocol = defaultProtocol;
        }

        public Map<Protocol, String> getCommands() {
            return mCommands;
        }

        public Protocol getDefaultProtocol() {
            return mDefaultProtocol;
        }
    }
}
