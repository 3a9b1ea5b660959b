package com.jalvinex.sf.server.types;

import com.galroto.ctf.common.util.GuidGenerator;

public class IntegrationKey extends ObjectKey {

  public IntegrationKey(String guid) {
    super(guid);
  }

  public IntegrationKey(SfKey key) {
    this(key.getGuid());
  }

  public static IntegrationKey generateId() {
    // Unlike the other keys here, ids come from GuidGenerator, given the IntegrationType prefix
    // "intg", not from IdGenerator.
    return new IntegrationKey(
        GuidGenerator.newGuid(IntegrationType.getType().getPrefix()));
  }

  public static TypeHandler typeHandler() {
    // The fixed guid is "intg" followed by "0000", and it serves as this key class's TypeHandler.
    return new IntegrationKey("intg0000");
  }

  public ObjectType getObjectType() {
    return IntegrationType.getType();
  }

  /**
   * Converts a string of the form "objectId" into a key.
   *
   * @param pString the string to convert into a key
   * @return a new IntegrationKey created from pString (an objectId string in this case)
   */
  public Object convertFromString(String pString) {
    return new IntegrationKey(pString);
  }

}
