/*
 * Names the fields of an IntegrationData.IntegrationDataValue record. Most accessors return the
 * appended string, and integrationDataNamespace opens the namespace's fields as a nested object.
 */
package com.jalvinex.sf.server.fields.integrationdata;

import com.jalvinex.sf.server.fields.AbstractFields;

/**
 * A set of fields that identify a IntegrationDataValue object.
 * prefix: IntegrationData.IntegrationDataValue
 */
public class IntegrationDataValueFields extends AbstractFields {

    public IntegrationDataValueFields(String prefixString) {
        super(prefixString);
    }

    public IntegrationDataValueFields() {
        super("IntegrationData.IntegrationDataValue");
    }
    

    public String surrogateId() {
        return append("surrogateId");
    }
    

    public String id() {
        return append("id");
    }
    

    public IntegrationDataNamespaceFields integrationDataNamespace() {
        // In a chain such as integrationDataNamespace().integrationDataValue().name(), each step
        // passes the name it appended as the next object's prefix, so every hop lengthens the
        // path.
        return new IntegrationDataNamespaceFields(append("integrationDataNamespace"));
    }
    

    public String objectId() {
        return append("objectId");
    }
    

    public String name() {
        return append("name");
    }
    

    public String value() {
        return append("value");
    }
} // end of IntegrationDataValueFields
