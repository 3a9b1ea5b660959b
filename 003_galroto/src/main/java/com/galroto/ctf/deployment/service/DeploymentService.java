/*
 * Contract for deploying a package from a deployment descriptor, with the registry service
 * supplied by the caller.
 */
package com.galroto.ctf.deployment.service;

import com.galroto.ctf.registry.service.RegistryService;
import com.jalvinex.sf.server.common.deployer.DeploymentDescriptor;

public interface DeploymentService {

	/**
	 * Global JNDI name in java:global form, naming the bean and then, after '!', this interface.
	 */
	public static final String GLOBAL_JNDI_NAME = "java:global/teamforge/core/DeploymentServiceImpl!com.galroto.ctf.deployment.service.DeploymentService";

	/**
	 * Deploy this CTF Package.
	 * 
	 * See documentation for RegistryService.
	 */
	public void deployPackage(RegistryService registryService, DeploymentDescriptor dd);
}
