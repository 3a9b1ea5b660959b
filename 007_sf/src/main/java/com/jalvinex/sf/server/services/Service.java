package com.jalvinex.sf.server.services;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * A service that provides functionality for the host system.  Services are deployed from a service
 * descriptor and have a managed lifecycle.
 *
 * <p>Services which declare a dependency on another service are guaranteed to have
 * <code>initialize()</code> and <code>start()</code> called after the services which they
 * reference.  Dependencies may also define a minimum version of the depended service - if
 * the dependencies cannot be resolved or a minimum version is not met, a SfSystemException
 * is thrown and services are not started.
 */
public abstract class Service {
	/**
	 * Initialization method invoked before the <code>start</code> method is invoked.
	 * Error reporting is done via exceptions.
	 *
	 * @param serviceInfo The meta data describing this service
	 *
	 * @throws SfApplicationException Thrown to indicate errors during initialization of a service.
	 */
	public void initialize(ServiceMetaData serviceInfo) throws SfApplicationException {
	}

	/**
	 * Deinitialze the service.  This is invoked during system shutdown after calling the stop method.
	 * Error reporting is done via exceptions.
	 *
	 * @param serviceInfo The meta data describing this service
	 *
	 * @throws SfApplicationException Thrown to indicate errors during shutdown of a service.
	 */
	public void deinitialize(ServiceMetaData serviceInfo) throws SfApplicationException {
	}

	/**
	 * Start the service.  This is invoked during system startup after all services have been
	 * initialized.  Error reporting is done via exceptions.
	 *
	 * @param serviceInfo The meta data describing this service
	 *
	 * @throws SfApplicationException Thrown during unexpected service startup conditions.
	 */
	public void start(ServiceMetaData serviceInfo) throws SfApplicationException {
	}

	/**
	 * Stop the service.  This is invoked during system shutdown before the service is deinitialized,
	 * and when the service is restarted.  Error reporting is done via exceptions.
	 *
	 * @param serviceInfo The meta data describing this service
	 *
	 * @throws SfApplicationException Thrown during service shutdown error conditions.
	 */
	public void stop(ServiceMetaData serviceInfo) throws SfApplicationException {
	}

	/**
	 * This is called when the service has been started and when someone asks about the status of a
	 * service via JMX.
	 *
	 * @param serviceInfo The meta data describing this service
	 *
	 * @return A user-readable status string.
	 *
	 * @throws SfApplicationException Thrown if the status cannot be determined
	 */
	public String status(ServiceMetaData serviceInfo) throws SfApplicationException {
		// Every lifecycle method here does nothing by default. The empty status string is not
		// logged after startup, because only non-empty statuses are logged. ServiceManager creates
		// instances with Class.newInstance, so a subclass needs an accessible no-argument
		// constructor. Status is also called from JMX, so an override may run at any time after
		// start.
		return "";
	}
}
