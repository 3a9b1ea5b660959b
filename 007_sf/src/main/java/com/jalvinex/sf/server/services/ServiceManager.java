package com.jalvinex.sf.server.services;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.common.deployer.DeploymentException;
import com.jalvinex.sf.server.common.deployer.DeploymentType;
import com.jalvinex.sf.server.common.deployer.ServiceDescriptor;
import com.jalvinex.sf.server.common.util.JmxHelperUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.management.MBeanServer;

/**
 * Manages the startup and shutdown of all deployed services.
 */
public class ServiceManager {
    /**
     * A mapping of service names to their metadata object.
     */
    private Map mServiceMetaData;

    /**
     * A mapping of service names to their actual object instances.
     */
    private Map mServices;
    /**
     * This holds the start order computed by realStartServices, and stopping walks it in reverse.
     * It is null until startServices has run.
     */
    private LinkedList mServiceOrder;
    private static final Logger smLogger = Logger.getLogger(ServiceManager.class);

    /**
     * The single instance is created eagerly when the class loads.
     */
    private static ServiceManager smInstance = new ServiceManager();
    private boolean mServicesActive = false;
    private boolean mServicesStopped = false;

    /**
     * Private constructor that is only instantiated once.
     */
    private ServiceManager() {
        mServiceMetaData = new HashMap();
        // A TreeMap keeps the names sorted, so JMX registration and listServices go
        // alphabetically, not in start order.
        mServices = new TreeMap();
        if (smLogger.isDebugEnabled()) {
            smLogger.debug("Instantiated ServiceManager");
        }
        mServicesActive = false;
        mServicesStopped = false;
    }

    /**
     * Returns the singleton instance of the service manager.
     *
     * @return the service manager
     */
    public static ServiceManager getInstance() {
        return smInstance;
    }

    /**
     * Deploys the service based on the descriptor.
     *
     * @param serviceDescriptor a reference to the service descriptor that was read in from its XML file
     * @throws com.jalvinex.sf.server.common.deployer.DeploymentException
     *          if the deployment could not
     *          complete
     */
    public void deployService(ServiceDescriptor serviceDescriptor) throws DeploymentException {
        ServiceDef serviceDef = serviceDescriptor.getServiceDef();

        // check if already deployed
        if (mServiceMetaData.get(serviceDef.getServiceName()) != null) {
            throw new DeploymentException("Component already deployed: ", DeploymentType.SERVICE,
                    serviceDescriptor.getXmlUrl());
        }

        // Only the metadata is recorded here. The Service object itself is created later, when
        // startServices runs.
        mServiceMetaData.put(serviceDef.getServiceName(), serviceDef);
    }

    /**
     * Starts all the deployed services.
     *
     * @throws SfSystemException if any errors occur during service startup
     * @see ServiceDef
     */
    public void startServices() {
        // Services are started before JMX registration, so MBeans exist only for started services.
        // The flags change only if startup did not throw.
        realStartServices();
        jmxRegistration();
        mServicesActive = true;
        mServicesStopped = false;
    }

    /**
     * Shuts down all of the deployed services.  It is notable that this will be invoked on any
     * failure while starting the services, so if service startup fails, this will
     * reverse as far as is possible, the last-loaded services.
     */
    public void stopServices() {
        // The stopped flag is set first so callers see it during teardown. MBeans are removed
        // before services stop, so JMX cannot reach a service while it is being stopped.
        mServicesStopped = true;
        jmxUnregister();
        realStopServices();
        mServicesActive = false;
    }

    public static boolean areServicesActive() {
        // This is true only between a completed startServices and the end of stopServices.
        return getInstance().mServicesActive;
    }

    public static boolean areServicesStopped() {
        return getInstance().mServicesStopped;
    }

    private void jmxRegistration() {
        MBeanServer mbeanServer = JmxHelperUtil.getMBeanServer();
        Set services = mServices.keySet();
        for (Iterator iterator = services.iterator(); iterator.hasNext();) {
            String serviceName = (String) iterator.next();
            JmxHelperUtil.registerMBean(mbeanServer, new ManagedService(serviceName), serviceName, "Service");
        }
    }

    private void jmxUnregister() {
        MBeanServer mbeanServer = JmxHelperUtil.getMBeanServer();

        Set services = mServices.keySet();
        for (Iterator iterator = services.iterator(); iterator.hasNext();) {
            String serviceName = (String) iterator.next();
            // Each failure is logged and the loop continues, so this never throws.
            // realStartServices relies on that in its rollback.
            try {
                JmxHelperUtil.unregisterMBean(mbeanServer, serviceName, "Service");
            } catch (Throwable t) {
                smLogger.fatal("jmxUnregister", t);
            }
        }
    }

    /**
     * Public access to get a Service object.
     *
     * @param serviceName the logical name of the service
     * @return the service
     * @throws NoSuchServiceException if the service does not exist
     */
    public static Service getService(String serviceName) throws NoSuchServiceException {
        return smInstance.realGetService(serviceName);
    }

    /**
     * Return a list of all running services.
     *
     * @return the list of service names
     */
    public static Set listServices() {
        return smInstance.realListServices();
    }

    /**
     * Returns the meta data for the specified service.
     *
     * @param serviceName the name of the service
     * @return the meta data for the service
     * @throws NoSuchServiceException if no such service exists
     */
    public static ServiceMetaData getServiceMetaData(String serviceName) throws NoSuchServiceException {
        return smInstance.realGetServiceMetaData(serviceName);
    }

    /**
     * Returns the service object for the given name.
     *
     * @param serviceName the name of the service
     * @return the service
     * @throws NoSuchServiceException if no such service exists
     */
    private Service realGetService(String serviceName) throws NoSuchServiceException {
        Service service = (Service) mServices.get(serviceName);
        if (service == null) {
            throw new NoSuchServiceException(serviceName);
        }

        return service;
    }

    /**
     * Returns the metadata object for the given service name.
     *
     * @param serviceName the name of the service
     * @return the service metadata
     * @throws NoSuchServiceException if no such service exists
     */
    private ServiceMetaData realGetServiceMetaData(String serviceName) throws NoSuchServiceException {
        Object metadata = mServiceMetaData.get(serviceName);
        if (metadata == null) {
            throw new NoSuchServiceException(serviceName);
        }

        return (ServiceMetaData) metadata;
    }

    /**
     * Returns the list of service names.
     *
     * @return the list of service names
     */
    private Set realListServices() {
        // This returns the live key view, so callers see later removals, and it is empty after
        // stopServices.
        return mServices.keySet();
    }

    /**
     * Initializes and subsequently starts all of the deployed services in the order dependent on
     * one another.
     *
     * @see ServiceDef
     */
    private void realStartServices() {
        ManagerHelper managerHelper = new ManagerHelper();
        // This throws if dependencies cannot be resolved, before any service is initialized.
        mServiceOrder = managerHelper.getServiceStartOrder(mServiceMetaData.keySet());
        if (smLogger.isDebugEnabled()) {
            smLogger.debug("Starting services...");
        }
        Iterator orderIterator;

        // initialize all services before starting them
        for (orderIterator = mServiceOrder.iterator(); orderIterator.hasNext();) {
            // Every service is initialized before any is started. An exception here propagates
            // directly, because the rollback below covers only the start phase.
            String serviceName = (String) orderIterator.next();
            initService(serviceName);
        }

        // On a start failure, stopServices stops and deinitializes every ordered service,
        // including ones not yet started, removes their metadata, and then the error is rethrown.
        try {
            // now, go through and start the services
            for (orderIterator = mServiceOrder.iterator(); orderIterator.hasNext();) {
                String serviceName = (String) orderIterator.next();
                startService(serviceName);
            }
        } catch (SfSystemException e) {
            // If there is an error then try to back out the services that we started
            smLogger.fatal("Error while starting service: ", e);
            // code below is dependent on stop services not throwing an exception. If this function changes to throw something,
            // then this below calling functions needs to change accordingly
            stopServices();

            // rethrow the error because we are not backing out from the error
            throw e;
        }
        if (smLogger.isDebugEnabled()) {
            smLogger.debug("Finished starting services");
        }
    }

    /**
     * Starts the specified (initialized) service.
     *
     * @param serviceName the name of the service
     */
    private void startService(String serviceName) {
        Service service = realGetService(serviceName);
        ServiceMetaData serviceMetaData = realGetServiceMetaData(serviceName);
        try {
            if (smLogger.isDebugEnabled()) {
                smLogger.debug("Starting " + serviceName);
            }
            service.start(serviceMetaData);
        } catch (SfApplicationException e) {
            throw new SfSystemException(e);
        }

        try {
            if (smLogger.isDebugEnabled()) {
                smLogger.debug("Checking status of " + serviceName);
            }
            // Status is checked right after start, so a failing status check also aborts the whole
            // startup.
            String status = service.status(serviceMetaData);
            if (smLogger.isInfoEnabled()) {
                // Empty or null statuses are not logged, which includes the default from Service.
                if (status != null && status.length() > 0) {
                    smLogger.info(serviceName + ": " + status);
                }
            }
        } catch (SfApplicationException e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * Initializes the specified service.
     *
     * @param serviceName the name of the service to be initialized
     */
    private void initService(String serviceName) {
        ServiceMetaData serviceMetaData;
        try {
            serviceMetaData = realGetServiceMetaData(serviceName);
        } catch (NoSuchServiceException e) {
            throw new SfSystemException(e);
        }


        Class implementationClass;
        try {
            if (smLogger.isDebugEnabled()) {
                smLogger.debug("Loading service class for " + serviceName);
            }
            // The implementation class is loaded by name from the descriptor, and a missing class
            // becomes SfSystemException.
            implementationClass = Class.forName(serviceMetaData.getImplementationClassName());
        } catch (ClassNotFoundException e) {
            throw new SfSystemException(e);
        }

        Service serviceHandle;
        try {
            if (smLogger.isDebugEnabled()) {
                smLogger.debug("Instantiating service for " + serviceName);
            }
            // This needs an accessible no-argument constructor. A class that does not extend
            // Service fails here with ClassCastException, which is not caught.
            serviceHandle = (Service) implementationClass.newInstance();
        } catch (InstantiationException e) {
            throw new SfSystemException(e);
        } catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        }

        // initialize the service
        try {
            if (smLogger.isDebugEnabled()) {
                smLogger.debug("Initializing " + serviceName);
            }
            // The handle is stored only after initialize succeeds, so getService never returns a
            // service whose initialize threw.
            serviceHandle.initialize(serviceMetaData);
        } catch (SfApplicationException e) {
            throw new SfSystemException(e);
        }

        // put the service handle in the system context
        mServices.put(serviceName, serviceHandle);
    }

    /**
     * Stop all of the deployed services.
     */
    private void realStopServices() {
        if (smLogger.isDebugEnabled()) {
            smLogger.debug("Stopping services...");
        }

        // go through list of services in reverse order and stop the services

        for (ListIterator i = mServiceOrder.listIterator(mServiceOrder.size()); i.hasPrevious(); ) {
            // The reverse of start order makes dependents stop before the services they rely on.
            String serviceName = (String) i.previous();
            Service service = realGetService(serviceName);
            try {
                if (smLogger.isDebugEnabled()) {
                    smLogger.debug("Stopping " + serviceName);
                }
                service.stop(realGetServiceMetaData(serviceName));
            } catch (Throwable t) {
                // Errors are logged and swallowed so the remaining services still stop.
                smLogger.fatal("stop", t);
            }
        }

        // now go through services in reverse order and unintialize them and
        // remove references to them
        for (ListIterator i = mServiceOrder.listIterator(mServiceOrder.size()); i.hasPrevious(); ) {
            // Deinitializing begins only after every service has been stopped.
            String serviceName = (String) i.previous();
            Service service = realGetService(serviceName);
            try {
                if (smLogger.isDebugEnabled()) {
                    smLogger.debug("Stopping " + serviceName);
                }
                service.deinitialize(realGetServiceMetaData(serviceName));
            } catch (Throwable t) {
                smLogger.fatal("deinitialize", t);
            }

            // release any references to the service
            if (smLogger.isDebugEnabled()) {
                smLogger.debug("Removing references to " + serviceName);
            }
            mServices.remove(serviceName);
            // The metadata is removed too, so services must be deployed again before another
            // startServices.
            mServiceMetaData.remove(serviceName);
        }

        if (smLogger.isDebugEnabled()) {
            smLogger.debug("Finished stopping services");
        }
    }

    /**
     * Restarts the specified service.
     *
     * @param serviceName the name of the service to be restarted
     */
    public static void restartService(String serviceName) {
        smInstance.realRestartService(serviceName);
    }

    /**
     * Restarts the specified service.
     *
     * @param serviceName the name of the service
     * @throws NoSuchServiceException if no such service exists
     */
    private void realRestartService(String serviceName) {
        // An unknown name throws NoSuchServiceException here, before anything is stopped.
        ServiceMetaData metaData = getServiceMetaData(serviceName);
        Service service = getService(serviceName);

        try {
            // The old instance is stopped and deinitialized. initService then creates a new
            // instance that replaces it in mServices.
            service.stop(metaData);
            service.deinitialize(metaData);
        } catch (SfApplicationException e) {
            throw new SfSystemException(e);
        }
        initService(serviceName);
        startService(serviceName);
    }

    /**
     * Helper class that determines in which order it is safe for services to start up.
     */
    private class ManagerHelper {
        /**
         * This method calculates the correct order that services must be started in order to ensure
         * that they can safely reference each other without running into any problems due to some services
         * starting up before other services on which they depend.
         *
         * @param services the names of all deployed services
         * @return the service names in start order
         */
        private LinkedList getServiceStartOrder(Set services) {
            LinkedList serviceOrder = new LinkedList();
            if (smLogger.isDebugEnabled()) {
                smLogger.debug("Determining service start order");
            }
            // Working on a copy leaves the caller's set untouched, and a LinkedHashSet keeps each
            // pass in a stable order.
            Set servicesSet = new LinkedHashSet(services);

            boolean deadLock = false;
            while (!servicesSet.isEmpty() && !deadLock) {
                // Each pass assumes deadlock until some service turns out startable. For example,
                // if A needs B and the set is A, B, pass one skips A and queues B, and pass two
                // queues A. A pass that queues nothing means there is a cycle or a dependency that
                // was never deployed.
                deadLock = true;

                for (Iterator serviceIterator = servicesSet.iterator(); serviceIterator.hasNext();) {
                    String serviceName = (String) serviceIterator.next();
                    if (isStartable(serviceName, serviceOrder)) {
                        deadLock = false;
                        if (smLogger.isDebugEnabled()) {
                            smLogger.debug("Adding " + serviceName + " to start queue");
                        }

                        serviceOrder.add(serviceName);
                        // Removing through the iterator avoids ConcurrentModificationException,
                        // and services queued earlier in a pass count for later ones in the same
                        // pass.
                        serviceIterator.remove();
                    }
                }
            }

            if (deadLock) {
                smLogger.error("Deadlocked while resolving service dependencies");
                // The exception carries no message, so the details are only in the log line above.
                throw new SfSystemException();
            }

            if (smLogger.isDebugEnabled()) {
                smLogger.debug("Finished determining serviceOrder");
            }
            return serviceOrder;
        }

        /**
         * Determines whether all dependencies of the service are already in the start queue.  It will throw a
         * SfSystemException if a queued dependency is older than the required version.
         *
         * @param serviceName       the name of the service retrieving information for
         * @param servicesAvailable the list of services to be started in order
         * @return true if all dependencies are already in the start queue
         */
        private boolean isStartable(String serviceName, List servicesAvailable) {
            List serviceDependencies = realGetServiceMetaData(serviceName).getServiceDependencies();

            boolean unMetDependency = false;

            // The loop stops at the first unmet dependency, so version checks on later
            // dependencies wait for a later pass.
            for (Iterator serviceDependencyIterator = serviceDependencies.iterator();
                 serviceDependencyIterator.hasNext() && !unMetDependency;) {
                ServiceDependency serviceDependency = (ServiceDependency) serviceDependencyIterator.next();
                String dependencyServiceName = serviceDependency.getServiceName();

                if (servicesAvailable.contains(dependencyServiceName)) {
                    // Versions are compared segment by segment, numerically where possible, so a
                    // requirement of "2.0" is met by a deployed "10.0".
                    if (compareVersions(serviceDependency.getServiceVersion(),
                            realGetServiceMetaData(dependencyServiceName).getVersion()) > 0) {
                        smLogger.error("Version of " + dependencyServiceName + " is " +
                                realGetServiceMetaData(dependencyServiceName).getVersion() +
                                ".  " + serviceName + " requires " + serviceDependency.getServiceVersion() + " or newer.");
                        // A version mismatch aborts the whole ordering, not just this service.
                        throw new SfSystemException();
                    }
                } else {
                    // the dependency is not queued yet, so this service cannot start yet
                    unMetDependency = true;
                    if (smLogger.isDebugEnabled()) {
                        smLogger.debug(serviceName + " requires " + dependencyServiceName +
                                ", which is not in the start queue, skipping.");
                    }
                }
            }

            // A service with no dependencies is always startable.
            return !unMetDependency;
        }

        private int compareVersions(String a, String b) {
            String[] pa = a.split("\\.");
            String[] pb = b.split("\\.");
            for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
                String sa = i < pa.length ? pa[i] : "0";
                String sb = i < pb.length ? pb[i] : "0";
                int c;
                try {
                    long la = Long.parseLong(sa);
                    long lb = Long.parseLong(sb);
                    c = la < lb ? -1 : (la == lb ? 0 : 1);
                } catch (NumberFormatException e) {
                    c = sa.compareTo(sb);
                }
                if (c != 0) {
                    return c;
                }
            }
            return 0;
        }
    }
}
