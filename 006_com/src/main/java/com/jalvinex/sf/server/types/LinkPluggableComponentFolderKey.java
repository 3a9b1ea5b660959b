package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * A folder key with ids generated for LinkPluggableComponentFolderType, whose prefix is "prpl".
 */
public class LinkPluggableComponentFolderKey extends FolderKey {

  public LinkPluggableComponentFolderKey(String guid) {
    super(guid);
  }

  public LinkPluggableComponentFolderKey(SfKey key) {
    this(key.getGuid());
  }

  public static LinkPluggableComponentFolderKey generateId() {
    return new LinkPluggableComponentFolderKey(
        IdGenerator.generateId(LinkPluggableComponentFolderType.getType()));
  }

  public static TypeHandler typeHandler() {
    // The fixed guid is "prpl" followed by "0000", and it serves as this key class's TypeHandler.
    return new LinkPluggableComponentFolderKey("prpl0000");
  }

  public ObjectType getObjectType() {
    return LinkPluggableComponentFolderType.getType();
  }

  /**
   * Converts a string of the form "objectId" into a key.
   *
   * @param str the string to convert into a key
   * @return a new LinkPluggableComponentFolderKey created from str (an objectId string in this case)
   */
  public Object convertFromString(String str) {
    return new LinkPluggableComponentFolderKey(str);
  }

}
