package com.jalvinex.sf.server.services;

/**
 * JMX interface for interacting with managed services.
 */
public interface ManagedServiceMBean {
    /**
     * Returns the name of this service.
     *
     * @return the service name
     */
    public String getName();

    /**
     * Returns the description of this service.
     *
     * @return the service description
     */
    public String getDescription();

    /**
     * Returns the version of this service.
     *
     * @return the version of this service
     */
    public String getVersion();

    /**
     * Returns the service provider of this service.
     *
     * @return the service provider of this service
     */
    public String getServiceProvider();

    /**
     * Returns the status of this service.
     *
     * @return the status of this service
     */
    public String getStatus();

    /**
     * Restarts this service.
     */
    public void restart();
}
