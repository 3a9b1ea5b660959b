/*
 * Reports a missing entity bean by appending the bean name to a fixed prefix. For example, "Item"
 * gives "No such entity bean: Item".
 */
package com.jalvinex.sf.server.services.application;

import com.jalvinex.sf.common.SfSystemException;

public class NoSuchBeanException extends SfSystemException
{
  //~ Static variables/initializers ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  public static final String CODE_NO_SUCH_BEAN = "No such entity bean: ";

  //~ Constructors ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  public NoSuchBeanException(String beanName)
  {
    super(CODE_NO_SUCH_BEAN + beanName);
  }
}
