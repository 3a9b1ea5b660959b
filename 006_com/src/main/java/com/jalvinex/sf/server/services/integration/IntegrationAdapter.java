package com.jalvinex.sf.server.services.integration;

/**
 * A connection to an external system, as the integration service hands it out.
 */
public interface IntegrationAdapter {
}
