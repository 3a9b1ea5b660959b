/*
 * Identifies an access-controlled resource by a name and a value, and offers a shared wildcard
 * instance. Equality and hashing use both fields, but ordering compares only the value. As a
 * result, two resources with different names and the same value compare as 0 while not being
 * equal. The constructor rejects bad input, so every instance has a non-null name and value.
 */
package com.jalvinex.sf.server.services.access.rbac;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.util.StringUtil;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class Resource
    implements Serializable, Comparable
{
  //~ Static variables/initializers ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  public static final String RESOURCE_WILDCARD_ID = "*";
  /**
   * Built through the normal constructor, so it passes the same validation as every other
   * instance, with "*" as both name and value.
   */
  public static final Resource WILDCARD = new Resource(RESOURCE_WILDCARD_ID, RESOURCE_WILDCARD_ID);

  public static final String RESOURCE_NAME_FOLDER = "folder";
  public static final String RESOURCE_NAME_FORUM = "forum";
  public static final String RESOURCE_NAME_TASKGROUP = "taskGroup";
  public static final String RESOURCE_NAME_PACKAGE = "package";

  /**
   * Arrays.asList returns a fixed-size list, so calling add or remove on it throws
   * UnsupportedOperationException.
   */
  public static final List FOLDER_RESOURCE_NAMES =
      Arrays.asList(new String[]{RESOURCE_NAME_FOLDER, RESOURCE_NAME_FORUM, RESOURCE_NAME_PACKAGE, RESOURCE_NAME_TASKGROUP});

  //~ Instance fields ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  private String mResourceName;
  private String mResourceValue;

  //~ Constructors ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  public Resource(String inResourceName, String inResourceValue)
  {
    mResourceName = inResourceName;
    mResourceValue = inResourceValue;

    // The value may be empty but not null, and the name must be non-empty according to
    // StringUtil.isEmpty. Because of this check, equals and hashCode can dereference both fields
    // without null tests.
    if (mResourceValue == null || StringUtil.isEmpty(mResourceName))
    {
      throw new SfSystemException();
    }
  }

  //~ Methods ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  public String getResourceName()
  {
    return mResourceName;
  }

  public String getResourceValue()
  {
    return mResourceValue;
  }

  public boolean equals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }

    if (!(obj instanceof Resource))
    {
      return false;
    }

    final Resource resource = (Resource)obj;

    if (!mResourceName.equals(resource.mResourceName))
    {
      return false;
    }

    if (!mResourceValue.equals(resource.mResourceValue))
    {
      return false;
    }

    return true;
  }

  public int hashCode()
  {
    int result;
    result = mResourceName.hashCode();
    result = 29 * result + mResourceValue.hashCode();
    return result;
  }

  /**
   * Casting throws ClassCastException for an argument that is not a Resource. Values compare as
   * strings, so "10" sorts before "9".
   */
  public int compareTo(Object obj)
  {
    Resource compareToResource = (Resource)obj;

    String resourceValue = compareToResource.getResourceValue();

    return this.getResourceValue().compareTo(resourceValue);
  }
}
