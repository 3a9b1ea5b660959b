package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.services.core.ProjectStatus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The SfType class acts as the factory for getting the TypeHandler instances.
 */
public class SfType {

  /** The logger. */
  private static final transient Logger smLogger = Logger.getLogger(SfType.class);

  /** Map of type handlers. */
  private static Map smTypeHandlerMap = new HashMap();

  /** The ProjectPath handler. */
  public static final String PROJECT_PATH = "ProjectPath";
  /** The FolderPath handler. */
  public static final String FOLDER_PATH = "FolderPath";
  /** The ItemPath handler. */
  public static final String ITEM_PATH = "ItemPath";

  /** The Integer handler. */
  public static final String INTEGER = "Integer";
  /** The Long handler. */
  public static final String LONG = "Long";
  /** The Boolean handler. */
  public static final String BOOLEAN = "Boolean";
  /** The String handler. */
  public static final String STRING = "String";
  /** The Date handler. */
  public static final String DATE = "Date";
  /** The Number handler. */
  public static final String NUMBER = "Number";
  /** The Locale handler. */
  public static final String LOCALE = "Locale";
  /** The TimeZone handler. */
  public static final String TIMEZONE = "TimeZone";
  /** Name content handler. */
  public static final String SF_NAME = "SfName";
  /** The SfProjectName content handler. */
  public static final String SF_PROJECT_NAME = "SfProjectName";
  /** The SfUser content handler. */
  public static final String SF_USER = "SfUser";

  static {
    // ProjectStatus is registered eagerly under a literal name rather than a constant. Each path
    // name gets its own PathHandler instance, and all four entries skip the reflective lookup.
    smTypeHandlerMap.put("ProjectStatus", new ProjectStatus());
    smTypeHandlerMap.put(PROJECT_PATH, new PathHandler());
    smTypeHandlerMap.put(FOLDER_PATH, new PathHandler());
    smTypeHandlerMap.put(ITEM_PATH, new PathHandler());
}
  
  /**
   * Gets the SFType handler based on the name.
   * 
   * @param typeName
   *          The name of the type.
   * @return The corresponding TypeHandler instance.
   */
  public static TypeHandler getHandler(String typeName) {
    // A resolved handler is cached, so later calls return the same instance. A failed lookup is
    // never cached, so an unknown name repeats the reflective search and throws on every call.
    if (!smTypeHandlerMap.containsKey(typeName)) {
      TypeHandler handler = getHandlerInstance(typeName);
      if (handler == null) {
        smLogger.error("Cannot locate type handler for: " + typeName);
        throw new SfSystemException("Cannot locate type handler for: " + typeName);
      }
      smTypeHandlerMap.put(typeName, handler);
    }

    return (TypeHandler) smTypeHandlerMap.get(typeName);
  }

  /**
   * Returns instance of handler if exists (looks for a class called <typeName>Handler.java).
   * 
   * @param typeName
   *          The name of the class to be searched for.
   * @return The instance of the TypeHandler.
   */
  private static TypeHandler getHandlerInstance(String typeName) {
    Class handlerClass = null;
    try {
      // First choice is a class named "<typeName>Handler" in this package, for example "Integer"
      // resolves to IntegerHandler. A missing class falls through; a class that cannot be
      // instantiated or accessed is rethrown wrapped.
      handlerClass = Class.forName("com.jalvinex.sf.server.types." + typeName + "Handler");
      if (handlerClass != null && TypeHandler.class.isAssignableFrom(handlerClass)) {
        return (TypeHandler) handlerClass.newInstance();
      }
    } catch (ClassNotFoundException e) {
      // Do nothing
    } catch (InstantiationException e) {
      throw new SfSystemException(e);
    } catch (IllegalAccessException e) {
      throw new SfSystemException(e);
    }

    // class <typeName>Handler does not exist, checking if <typeName> exists
    Class typeClass = null;
    try {
      // Second choice is the type class itself, used only if it implements TypeHandler.
      typeClass = Class.forName("com.jalvinex.sf.server.types." + typeName);
      if (typeClass != null && TypeHandler.class.isAssignableFrom(typeClass)) {
        // check if <typeName> exposes typeHandler() method
        try {
          // A static no-argument typeHandler() factory is preferred, since it is invoked with a
          // null target. Without one, the no-argument constructor is used.
          Method typeClassHandlerGetter = typeClass.getMethod("typeHandler", (Class[]) null);
          return (TypeHandler) typeClassHandlerGetter.invoke(null, (Object[]) null);

        } catch (NoSuchMethodException e) {
          // we will ignore exception, and assume we need to instantiate
          // the class (without args)
          return (TypeHandler) typeClass.newInstance();
        } catch (InvocationTargetException e) {
          throw new SfSystemException(e);
        }
      }
    } catch (ClassNotFoundException | InstantiationException e) {
      // type not found or not instantiable, we will try to find super type maybe
    } catch (IllegalAccessException e) {
      throw new SfSystemException(e);
    }

    // class <typeName> gave no handler, need to check the class' super class
    if (typeClass != null) {
      Class superClass = typeClass.getSuperclass();
      if (superClass != null) {
        // Recurses with the superclass name and stops once no class is found.
        return getHandlerInstance(superClass.getName().substring(superClass.getName().lastIndexOf('.') + 1));
      }
    }

    // Null signals that no handler was found; getHandler turns this into an SfSystemException.
    return null;
  }

  /**
   * Returns a map of type values.
   *
   * @return Returns a map of type values.
   */
  static Map getHandlerMap() {
    // Returns the live cache rather than a copy, so changes made through it affect getHandler.
    return smTypeHandlerMap;
  }

}
