package com.jalvinex.sf.server.types;

/**
 * The TypeHandler interface defines the contract to convert the data between strings and objects.
 */
public interface TypeHandler {

  /**
   * Converts a string to an object.
   * 
   * @param string
   *          The string to be converted.
   * @return The object resulting from the conversion.
   */
  Object convertFromString(String string);

  /**
   * Converts an object to a string.
   * 
   * @param object
   *          The object to be converted.
   * @return The string resulting from the conversion.
   */
  String convertToString(Object object);

}
