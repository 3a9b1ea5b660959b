// Stand-in for the code-search server that 005_sdk's clients call (the server is not in the repo).
package com.galroto.stubs.codesearch;

import javax.xml.ws.Endpoint;

/**
 * Publishes ProjectApi and SearchApi on this machine, sharing one project store. The default
 * addresses are the ones in 005_sdk's WSDL files.
 */
public final class CodeSearchServer {

    public static final String DEFAULT_BASE = "http://localhost:8780/sdk";

    private final Endpoint projectEndpoint;
    private final Endpoint searchEndpoint;

    /** Publishes {base}/ProjectApi and {base}/SearchApi. */
    public CodeSearchServer(String base) {
        ProjectStore store = new ProjectStore();
        projectEndpoint = Endpoint.publish(base + "/ProjectApi", new ProjectEndpoint(store));
        searchEndpoint = Endpoint.publish(base + "/SearchApi", new SearchEndpoint(store));
    }

    public void stop() {
        projectEndpoint.stop();
        searchEndpoint.stop();
    }

    /** Optional argument: the base address, default {@value #DEFAULT_BASE}. */
    public static void main(String[] args) {
        String base = args.length > 0 ? args[0] : DEFAULT_BASE;
        new CodeSearchServer(base);
        System.out.println("Code-search stand-in at " + base + "/ProjectApi and " + base + "/SearchApi");
    }
}
