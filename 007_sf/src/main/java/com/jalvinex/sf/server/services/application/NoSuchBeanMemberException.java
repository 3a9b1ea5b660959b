/*
 * Reports a missing member of an entity bean by appending the member name to a fixed prefix. For
 * example, "title" gives "No such entity bean member: title".
 */
package com.jalvinex.sf.server.services.application;

import com.jalvinex.sf.common.SfSystemException;

public class NoSuchBeanMemberException
    extends SfSystemException
{
  //~ Static variables/initializers ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  public static final String CODE_NO_SUCH_BEAN_MEMBER = "No such entity bean member: ";

  //~ Constructors ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  public NoSuchBeanMemberException(String beanMemberName)
  {
    super(CODE_NO_SUCH_BEAN_MEMBER + beanMemberName);
  }
}
