/*
 * Builds deployment failure messages by joining a prefix, the deployment type's string form, a
 * space and the descriptor; for example, SERVICE with file:/a.xml gives "Error deploying: service
 * file:/a.xml".
 */
package com.jalvinex.sf.server.common.deployer;

import com.jalvinex.sf.common.SfSystemException;

import java.net.URL;

/**
 * Exception thrown during the deployment process.
 */
public class DeploymentException extends SfSystemException {
  /**
   * General error code
   */
  private static final String CODE_GENERAL_ERROR = "Error deploying: ";

  public static final String CODE_XML_DESC_ERROR =
      "Parse error within deployment descriptor: ";

  public static final String CODE_DUPL_COMPONENT =
      "Component already deployed: ";

  public static final String CODE_DESC_WRONG_TYPE =
      "Deployment descriptor is of wrong type: ";

  /**
   * A null type or descriptor prints as "null" through string concatenation rather than failing.
   */
  public DeploymentException(DeploymentType deploymentType, URL descriptor) {
    super(CODE_GENERAL_ERROR + deploymentType + " " + descriptor);
  }

  public DeploymentException(DeploymentType deploymentType, String descriptor) {
    super(CODE_GENERAL_ERROR + deploymentType + " " + descriptor);
  }

  public DeploymentException(DeploymentType deploymentType,
      URL descriptor,
      Throwable cause) {
    super(CODE_GENERAL_ERROR + deploymentType + " " + descriptor, cause);
  }

  /**
   * errorCode is used as the prefix exactly as given; the public CODE_ constants each end in ": ",
   * which separates them from the type.
   */
  public DeploymentException(String errorCode, DeploymentType deploymentType,
                             URL descriptor) {
    super(errorCode + deploymentType + " " + descriptor);
  }

  public DeploymentException(String msg) {
    super(msg);
  }
}
