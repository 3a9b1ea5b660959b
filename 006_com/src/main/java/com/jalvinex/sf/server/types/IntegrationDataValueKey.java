package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class IntegrationDataValueKey extends ObjectKey {

  public IntegrationDataValueKey(String guid) {
    super(guid);
  }

  public IntegrationDataValueKey(SfKey key) {
    this(key.getGuid());
  }

  /**
   * New ids are generated for IntegrationDataValueType, whose prefix is "indv".
   */
  public static IntegrationDataValueKey generateId() {
    return new IntegrationDataValueKey(
        IdGenerator.generateId(IntegrationDataValueType.getType()));
  }

  public static TypeHandler typeHandler() {
    // The fixed guid is the type prefix "indv" followed by "0000". This instance serves as the
    // TypeHandler for this key class.
    return new IntegrationDataValueKey("indv0000");
  }

  public ObjectType getObjectType() {
    return IntegrationDataValueType.getType();
  }

  /**
   * Converts a string of the form "objectId" into a key.
   *
   * @param pString the string to convert into a key
   * @return a new IntegrationDataValueKey created from pString (an objectId string in this case)
   */
  public Object convertFromString(String pString) {
    return new IntegrationDataValueKey(pString);
  }

}
