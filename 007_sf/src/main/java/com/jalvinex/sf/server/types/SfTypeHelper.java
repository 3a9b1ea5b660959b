package com.jalvinex.sf.server.types;

/**
 * A utility class for getting the TypeHandler and converting various objects into string according to the type.
 */
public class SfTypeHelper {
  /**
   * Gets the type handler corresponding to the type.
   * 
   * @param sfType The type for which the handler is required.
   * @return TypeHandler corresponding to the type.
   */
  public static TypeHandler getHandler(String sfType) {
    TypeHandler handler = SfType.getHandler(sfType);
    if (handler == null) {
      throw new InvalidConversionException("Invalid SfType: ", sfType);
    }
    return handler;
  }

  /**
   * Converts any object into a string based on the sftype passed. Returns null for a null object.
   * 
   * @param sfType The type of the object.
   * @param object The object to be converted to a string.
   * @return String The string equivalent of the object.
   */
  public static String convertToString(String sfType, Object object) {
    // A null object returns null without resolving the handler, so an unknown sfType goes
    // unreported for null values.
    if (object == null) {
      return null;
    }
    return getHandler(sfType).convertToString(object);
  }

  /**
   * Converts any string into an object based on the type passed.
   *
   * @param sfType The type of the object.
   * @param attribute The string to be converted.
   * @return Object that is generated from the string.
   */
  public static Object convertFromString(String sfType, String attribute) {
    // There is no null shortcut here: a null attribute reaches the handler, which decides the
    // result. An unknown type throws even for null.
    return getHandler(sfType).convertFromString(attribute);
  }
}
