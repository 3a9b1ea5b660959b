/*
 * Reads a service deployment descriptor into a ServiceDef and reports that service's name and
 * version as the deployment's.
 */
package com.jalvinex.sf.server.common.deployer;

import com.jalvinex.sf.server.services.ServiceDef;

import java.net.URL;

/**
 * Holds a service descriptor describing a Service deployment.
 *
 */
public class ServiceDescriptor implements DeploymentDescriptor {

  private URL mXmlUrl;

  private ServiceDef mServiceDef;

  /**
   * The URL is kept before parsing, and any exception from readFromDescriptor becomes a SERVICE
   * DeploymentException carrying the URL. The name and version getters need this called first, or
   * mServiceDef is null.
   */
  public void initialize(URL descriptor) throws DeploymentException {
    mXmlUrl = descriptor;
    mServiceDef = new ServiceDef();
    try {
      mServiceDef.readFromDescriptor(descriptor);
    } catch (Exception e) {
      throw new DeploymentException(DeploymentType.SERVICE, descriptor, e);
    }
  }

  public DeploymentType getDeploymentType() {
    return DeploymentType.SERVICE;
  }

  public String getDeploymentName() {
    return mServiceDef.getServiceName();
  }

  public String getDeploymentVersion() {
    return mServiceDef.getVersion();
  }

  public URL getXmlUrl() {
    return mXmlUrl;
  }

  public ServiceDef getServiceDef() {
    return mServiceDef;
  }
}
