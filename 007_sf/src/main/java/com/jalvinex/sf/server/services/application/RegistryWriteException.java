/*
 * Reports a failure to write the registry during deployment. The detail text is appended to a
 * fixed prefix, and the second constructor also keeps the underlying exception as the cause.
 */
package com.jalvinex.sf.server.services.application;

import com.jalvinex.sf.common.SfSystemException;

public class RegistryWriteException
    extends SfSystemException
{
  //~ Static variables/initializers ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  public static final String CODE_REGISTRY_WRITE_ERROR = "Error writing to registry during deployment: ";

  //~ Constructors ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  public RegistryWriteException(String detail)
  {
    super(CODE_REGISTRY_WRITE_ERROR + detail);
  }

  public RegistryWriteException(String detail, Exception cause)
  {
    super(CODE_REGISTRY_WRITE_ERROR + detail, cause);
  }
}
