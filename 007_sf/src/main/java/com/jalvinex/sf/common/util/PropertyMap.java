package com.jalvinex.sf.common.util;

import com.jalvinex.sf.common.SfSystemException;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A utility for storing property metadata about bean classes, gathered once per class through the Introspector
 */
public class PropertyMap {

    /**
     * A static cache for PropertyMaps.  Use one PropertyMap per bean class
     */
    private static final Map PROPERTY_MAP_CACHE = Collections.synchronizedMap(new HashMap());

    /**
     * The bean name
     */
    private String mBeanName;

    /**
     * The map of bean property names to their read method, write method and type
     */
    private Map mPropertyMap = new HashMap();

    private static final String WRITE_KEY = "write";
    private static final String READ_KEY = "read";
    private static final String TYPE_KEY = "type";

    /**
     * Gets the PropertyMap for the specified bean class
     *
     * @param clazz The Bean Class.
     * @return The PropertyMap.
     */
    public static PropertyMap getPropertyMap(Class clazz) {
        // Entries are keyed by class name and never evicted, so introspection runs once per bean
        // class and the result is reused by every caller.
        PropertyMap propertyMap = (PropertyMap)PROPERTY_MAP_CACHE.get(clazz.getName());
        if (propertyMap == null) {
            propertyMap = new PropertyMap(clazz);
            PROPERTY_MAP_CACHE.put(clazz.getName(), propertyMap);
        }
        return propertyMap;
    }

    /**
     * Creates a PropertyMap for the specified Bean object
     *
     * @param beanClass The Class
     */
    private PropertyMap(Class beanClass) {
        mBeanName = beanClass.getName();

        BeanInfo beanInfo;
        try {
            beanInfo = Introspector.getBeanInfo(beanClass);
        } catch (IntrospectionException e) {
            throw new SfSystemException(e);
        }

        // Includes the "class" property that Introspector derives from getClass(), which
        // getPropertyValues skips.
        PropertyDescriptor[] properties = beanInfo.getPropertyDescriptors();
        PropertyDescriptor property;
        for (int i = 0; i < properties.length; i++) {
            property = properties[i];
            Map methodMap = new HashMap();
            // Read or write method may be null for write-only or read-only properties; the entry
            // is still stored so getType works for them.
            methodMap.put(READ_KEY, property.getReadMethod());
            methodMap.put(WRITE_KEY, property.getWriteMethod());
            methodMap.put(TYPE_KEY, property.getPropertyType());
            mPropertyMap.put(property.getName(), methodMap);
        }
    }

    /**
     * Gets the bean name.
     *
     * @return The bean name.
     */
    String getBeanName() {
        return mBeanName;
    }

    /**
     * Gets the method map for the specified property value.
     *
     * @param propertyName The property name
     * @return The method map.
     */
    private Map getMethodMap(String propertyName) {
        return (Map)mPropertyMap.get(propertyName);
    }

    /**
     * Gets the bean read method for the specified property
     *
     * @param propertyName The property name
     * @return The read method
     */
    public Method getReadMethod(String propertyName) {
        // propertyName must be one of getPropertyNames(); an unknown name has no method map and
        // throws NullPointerException here.
        return (Method)getMethodMap(propertyName).get(READ_KEY);
    }

    /**
     * Gets the bean write method for the specified property
     *
     * @param propertyName The property name
     * @return The write method
     */
    public Method getWriteMethod(String propertyName) {
        return (Method)getMethodMap(propertyName).get(WRITE_KEY);
    }

    /**
     * Gets the property values for the specified instance.
     *
     * @param instance             The bean instance
     * @param propertyNameIgnore   The Collection of property names to ignore (can be used to conditionally filter properties)
     * @return The property value map.
     */
    public Map getPropertyValues(Object instance, Set propertyNameIgnore) {

        // The class must match exactly by name, so instances of a subclass are rejected even
        // though they carry the same properties.
        if (instance == null || !instance.getClass().getName().equals(mBeanName)) {
            throw new IllegalArgumentException("Invalid instance (null or invalid class)");
        }

        Map propertyValueMap = new HashMap();

        String propertyName;
        Method readMethod;

        Iterator iterator = mPropertyMap.keySet().iterator();

        while (iterator.hasNext()) {

            propertyName = (String)iterator.next();

            if (propertyName.equals("class")) {
                continue;
            }

            // A null ignore set means no properties are filtered out.
            if (propertyNameIgnore != null && propertyNameIgnore.contains(propertyName)) {
                continue;
            }

            readMethod = getReadMethod(propertyName);

            // Write-only properties have no getter and are left out of the result rather than
            // mapped to null.
            if (readMethod == null) {
                continue;
            }

            try {
                propertyValueMap.put(propertyName, readMethod.invoke(instance, (Object[])null));
            } catch (Exception e) {
                // Any reflection or getter failure aborts the whole read; no partial map is
                // returned.
                throw new SfSystemException("Unable to read property (" + propertyName + ")", e);
            }
        }

        return propertyValueMap;
    }

    /**
     * Gets the property names.
     *
     * @return The property names
     */
    public Set getPropertyNames() {
        // Returns the backing key set, so removing from it removes the property from this map and
        // from the cached instance.
        return mPropertyMap.keySet();
    }

    /**
     * Gets the property type for the specified property name.
     *
     * @param propertyName The property name
     * @return The property type (Class)
     */
    public Class getType(String propertyName) {
        return (Class)getMethodMap(propertyName).get(TYPE_KEY);
    }

    /**
     * Gets the size (number of properties) of this property map.
     *
     * @return The size
     */
    public int size() {
        return mPropertyMap.size();
    }
}
