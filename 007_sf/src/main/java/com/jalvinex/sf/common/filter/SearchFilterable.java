package com.jalvinex.sf.common.filter;

import com.jalvinex.sf.server.types.ObjectType;

/**
 * The tag interface denoting a filterable search property.
 */
public interface SearchFilterable extends Filterable {

  /**
   * Returns the name of the primary key property.
   *
   * @return The primary key name
   */
  String getPrimaryKeyName();

  /**
   * Returns the object type.
   *
   * @return The specified <code>ObjectType</code>
   */
  ObjectType getObjectType();

}
