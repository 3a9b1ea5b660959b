package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class ItemRankKey extends ObjectKey {

  public ItemRankKey(String guid) {
    super(guid);
  }

  public ItemRankKey(SfKey key) {
    this(key.getGuid());
  }

  public static ItemRankKey generateId() {
    // New ids are generated for ItemRankType, whose prefix is "rank".
    return new ItemRankKey(IdGenerator.generateId(ItemRankType.getType()));
  }

  public static TypeHandler typeHandler() {
    // The fixed guid is "rank" followed by "0000", and it serves as this key class's TypeHandler.
    return new ItemRankKey("rank0000");
  }

  public ObjectType getObjectType() {
    return ItemRankType.getType();
  }

  /**
   * Converts a string of the form "objectId" into a key.
   *
   * @param pString the string to convert into a key
   * @return a new ItemRankKey created from pString (an objectId string in this case)
   */
  public Object convertFromString(String pString) {
    return new ItemRankKey(pString);
  }

}
