package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * Extends ItemKey, so ItemKey.createItemKey can return it without a ClassCastException.
 */
public class LinkedApplicationKey extends ItemKey {

  public LinkedApplicationKey(String guid) {
    super(guid);
  }

  public LinkedApplicationKey(SfKey key) {
    this(key.getGuid());
  }

  public static LinkedApplicationKey generateId() {
    return new LinkedApplicationKey(
        IdGenerator.generateId(LinkedApplicationType.getType()));
  }

  public static TypeHandler typeHandler() {
    // The fixed guid is "lapp" followed by "0000", and it serves as this key class's TypeHandler.
    return new LinkedApplicationKey("lapp0000");
  }

  public ObjectType getObjectType() {
    return LinkedApplicationType.getType();
  }

  /**
   * Converts a string of the form "objectId" into a key.
   *
   * @param pString the string to convert into a key
   * @return a new LinkedApplicationKey created from pString (an objectId string in this case)
   */
  public Object convertFromString(String pString) {
    return new LinkedApplicationKey(pString);
  }

}
