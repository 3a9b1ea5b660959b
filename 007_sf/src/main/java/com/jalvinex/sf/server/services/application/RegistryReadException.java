/*
 * Reports a failure to read the registry during bootstrap. The detail text is appended to a fixed
 * prefix, and the second constructor also keeps the underlying exception as the cause.
 */
package com.jalvinex.sf.server.services.application;

import com.jalvinex.sf.common.SfSystemException;

public class RegistryReadException
    extends SfSystemException
{
  //~ Static variables/initializers ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  public static final String REGISTRY_READ_ERROR = "Error reading from registry during bootstrap: ";

  //~ Constructors ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  public RegistryReadException(String detail)
  {
    super(REGISTRY_READ_ERROR + detail);
  }

  public RegistryReadException(String detail, Exception cause)
  {
    super(REGISTRY_READ_ERROR + detail, cause);
  }
}
