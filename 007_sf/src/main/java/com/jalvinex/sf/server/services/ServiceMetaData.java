package com.jalvinex.sf.server.services;

import java.util.List;

/**
 * Interface to handle retrieving a service's meta data.
 */
public interface ServiceMetaData {
    /**
     * Returns the name of this service.
     *
     * @return the service name
     */
    public String getServiceName();

    /**
     * Returns the interface of this service.
     *
     * @return the interface name
     */
    public String getInterfaceClassName();

    /**
     * Returns the description of this service.
     *
     * @return the service description
     */
    public String getDescription();

    /**
     * Returns the version of this service.
     *
     * @return the service version
     */
    public String getVersion();

    /**
     * Returns the name of the class that implements the Service interface.
     *
     * @return the name of the implementation class
     */
    public String getImplementationClassName();

    /**
     * Returns the name of the entity that packages and delivers this service.
     *
     * @return the service provider
     */
    public String getServiceProvider();

    /**
     * Returns the list of dependencies upon which this service is dependent.
     *
     * @return the list of service dependencies
     */
    public List getServiceDependencies();
}
