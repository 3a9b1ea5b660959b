/*
 * Reports an unacceptable Resource, with a message built from the resource's name and value.
 */
package com.jalvinex.sf.server.services.access.rbac;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class InvalidResourceException
    extends SfApplicationException
{
  //~ Static variables/initializers ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  private static final String ERROR_CODE = "Resource Invalid: ";

  //~ Constructors ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  public InvalidResourceException(Resource inResource)
  {
    // The resource must not be null because both getters are called on it. For example, name
    // "folder" and value "12" give "Resource Invalid: Resource name: folder Resource Value: 12".
    super(ERROR_CODE + "Resource name: " + inResource.getResourceName()
          + " Resource Value: " + inResource.getResourceValue());
  }
}
