/*
 * Builds a by-name index of a bean class's JavaBeans properties once, at construction, using
 * java.beans introspection, then answers lookups of each property's getter, setter and type from
 * that index. Each property name maps to a small inner map keyed by the read, write and type
 * constants, and names not in the index raise UnknownPropertyException.
 */
package com.jalvinex.sf.server.common;

import com.galroto.ctf.common.exceptions.UnknownPropertyException;
import com.jalvinex.sf.common.SfSystemException;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Determines the properties (looked up by name) of a particular class (bean).
 *
 */
public class PropertyMap {
  private String mBeanName;

  private Map mPropertyMap = new HashMap();

  final private static String WRITE_KEY = "write";

  final private static String READ_KEY = "read";

  final private static String TYPE_KEY = "type";

  /**
   * Introspection failure is rethrown wrapped in SfSystemException, so no instance is made.
   * Because no stop class is passed, inherited properties such as "class" from getClass are
   * indexed too.
   */
  public PropertyMap(Class beanClass) {
    mBeanName = beanClass.getName();

    BeanInfo beanInfo = null;
    try {
      beanInfo = Introspector.getBeanInfo(beanClass);
    } catch (IntrospectionException e) {
      throw new SfSystemException(e);
    }
    PropertyDescriptor[] properties = beanInfo.getPropertyDescriptors();

    for (int i = 0; i < properties.length; i++) {
      PropertyDescriptor property = properties[i];
      // A property with no setter stores a null write method, and one with no getter a null read
      // method; the name still resolves.
      Map methodMap = new HashMap();
      methodMap.put(READ_KEY, property.getReadMethod());
      methodMap.put(WRITE_KEY, property.getWriteMethod());
      methodMap.put(TYPE_KEY, property.getPropertyType());
      mPropertyMap.put(property.getName(), methodMap);
    }
  }

  public String getBeanName() {
    return mBeanName;
  }

  /**
   * Every name-based lookup passes through here, so an absent name, including null, throws instead
   * of returning null.
   */
  private Map getMethodMap(String propertyName) throws UnknownPropertyException {
    if (!mPropertyMap.containsKey(propertyName)) {
      throw new UnknownPropertyException(propertyName);
    } else {
      return (Map) mPropertyMap.get(propertyName);
    }
  }

  public Method getReadMethod(String propertyName) throws UnknownPropertyException {
    return (Method) getMethodMap(propertyName).get(READ_KEY);
  }

  public Method getWriteMethod(String propertyName) throws UnknownPropertyException {
    return (Method) getMethodMap(propertyName).get(WRITE_KEY);
  }

  /**
   * Returns the HashMap's key set view, not a copy, in no fixed order.
   */
  public Set getPropertyNames() {
    return mPropertyMap.keySet();
  }

  public Class getType(String propertyName) throws UnknownPropertyException {
    return (Class) getMethodMap(propertyName).get(TYPE_KEY);
  }

  public int size() {
    return mPropertyMap.size();
  }
}
