/*
 * Exposes one deployed service over JMX, keeping only its name. Each call looks the service or its
 * metadata up again through the static ServiceManager methods, so after a restart replaces the
 * instance, later calls reach the new one. ServiceManager registers one of these per started
 * service; once a name is removed, the lookups throw NoSuchServiceException.
 */
package com.jalvinex.sf.server.services;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.jalvinex.sf.common.SfSystemException;

/**
 * Implementation of the <code>ManagedServiceMBean</code> interface, defining the behavior of the service
 * when called using via JMX.
 */
public class ManagedService implements ManagedServiceMBean {
    /**
     * The name of the service.
     */
    private String mName;

    /**
     * Constructor.
     *
     * @param name the name of the service
     */
    public ManagedService(String name) {
        mName = name;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public String getDescription() {
        ServiceMetaData metaData = ServiceManager.getServiceMetaData(mName);
        return metaData.getDescription();
    }

    @Override
    public String getStatus() {
        Service service = ServiceManager.getService(mName);
        ServiceMetaData metaData = ServiceManager.getServiceMetaData(mName);

        try {
            // A checked SfApplicationException from the service's status check is wrapped as
            // SfSystemException, because the MBean interface declares no checked exceptions.
            return service.status(metaData);
        }
        catch (SfApplicationException e) {
            throw new SfSystemException(e);
        }
    }

    @Override
    public void restart() {
        // Stops and deinitializes the current instance, then creates, initializes and starts a new
        // one under the same name.
        ServiceManager.restartService(mName);
    }

    @Override
    public String getVersion() {
        ServiceMetaData metaData = ServiceManager.getServiceMetaData(mName);
        return metaData.getVersion();
    }

    @Override
    public String getServiceProvider() {
        ServiceMetaData metaData = ServiceManager.getServiceMetaData(mName);
        return metaData.getServiceProvider();
    }
}
