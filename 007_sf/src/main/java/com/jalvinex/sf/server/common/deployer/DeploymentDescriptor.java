package com.jalvinex.sf.server.common.deployer;

import java.net.URL;

/**
 * Common interface declaration for an object which holds the values of
 * a deployment descriptor.
 *
 */
public interface DeploymentDescriptor {

  /**
   * Initialize the object.
   *
   * @param descriptor The URL of the descriptor.
   * @throws DeploymentException If the descriptor cannot be read.
   */
  void initialize(URL descriptor) throws DeploymentException;

  /**
   * @return The type of this deployment descriptor.
   */
  DeploymentType getDeploymentType();

  /**
   * @return The name of the deployment.
   */
  String getDeploymentName();

  /**
   * @return The version of the deployment.
   */
  String getDeploymentVersion();

  /**
   * @return The URL of the descriptor.
   */
  URL getXmlUrl();
}
