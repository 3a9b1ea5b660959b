/*
 * Builds a class's XML type name: the part after the last dot, in one fixed namespace.
 */
package com.galroto.ce.soap60.types;

import javax.xml.namespace.QName;

/**
 * A utility class to obtain a QName associated with the Java Type
 *
 */
public class SfQName
{
    public static final String NAMESPACE_URI =
        "http://schema.galroto.com/ce/soap60/type";

    public static QName getQName(Class type)
    {
        String typeName = type.getName();
        // With no dot, index is -1 and substring(0) keeps the whole name.
        int index = typeName.lastIndexOf(".");
        typeName = typeName.substring(index + 1);
        return new QName(NAMESPACE_URI, typeName);
    }
}
