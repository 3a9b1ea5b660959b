/*
 * Reports an unknown relationship type by appending its name to a fixed prefix. For example,
 * "parent" gives "No such relationship type: parent".
 */
package com.jalvinex.sf.server.services.application;

import com.jalvinex.sf.common.SfSystemException;

public class NoSuchRelationshipTypeException
    extends SfSystemException
{
  //~ Static variables/initializers ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  public static final String CODE_NO_SUCH_RELATIONSHIP_TYPE = "No such relationship type: ";

  //~ Constructors ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  public NoSuchRelationshipTypeException(String relationshipTypeName)
  {
    super(CODE_NO_SUCH_RELATIONSHIP_TYPE + relationshipTypeName);
  }
}
