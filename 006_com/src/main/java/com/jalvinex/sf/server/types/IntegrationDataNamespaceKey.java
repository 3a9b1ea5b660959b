package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class IntegrationDataNamespaceKey extends ObjectKey {

  public IntegrationDataNamespaceKey(String guid) {
    super(guid);
  }

  public IntegrationDataNamespaceKey(SfKey key) {
    this(key.getGuid());
  }

  /**
   * New ids are generated for IntegrationDataNamespaceType, whose prefix is "indn".
   */
  public static IntegrationDataNamespaceKey generateId() {
    return new IntegrationDataNamespaceKey(
        IdGenerator.generateId(IntegrationDataNamespaceType.getType()));
  }

  public static TypeHandler typeHandler() {
    // The fixed guid is the type prefix "indn" followed by "0000". This instance serves as the
    // TypeHandler for this key class.
    return new IntegrationDataNamespaceKey("indn0000");
  }

  public ObjectType getObjectType() {
    return IntegrationDataNamespaceType.getType();
  }

  /**
   * Converts a string of the form "objectId" into a key.
   *
   * @param pString the string to convert into a key
   * @return a new IntegrationDataNamespaceKey created from pString (an objectId string in this case)
   */
  public Object convertFromString(String pString) {
    return new IntegrationDataNamespaceKey(pString);
  }

}
