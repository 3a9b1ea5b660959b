package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class LinkedApplicationAppFolderKey extends FolderKey {

  public LinkedApplicationAppFolderKey(String guid) {
    super(guid);
  }

  public LinkedApplicationAppFolderKey(SfKey key) {
    this(key.getGuid());
  }

  public static LinkedApplicationAppFolderKey generateId() {
    // New ids are generated for LinkedApplicationAppFolderType, whose prefix is "lappApp".
    return new LinkedApplicationAppFolderKey(
        IdGenerator.generateId(LinkedApplicationAppFolderType.getType()));
  }

  public static TypeHandler typeHandler() {
    // The fixed guid is the seven-character prefix "lappApp" followed by "0000", and it serves as
    // this key class's TypeHandler.
    return new LinkedApplicationAppFolderKey("lappApp0000");
  }

  public ObjectType getObjectType() {
    return LinkedApplicationAppFolderType.getType();
  }

  /**
   * Converts a string of the form "objectId" into a key.
   *
   * @param str the string to convert into a key
   * @return a new LinkedApplicationAppFolderKey created from str (an objectId string in this case)
   */
  public Object convertFromString(String str) {
    return new LinkedApplicationAppFolderKey(str);
  }

}
