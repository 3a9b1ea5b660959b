/*
 * Names the fields of an IntegrationData.IntegrationDataNamespace record and builds on
 * AbstractFields instead of an item or folder extension.
 */
package com.jalvinex.sf.server.fields.integrationdata;

import com.jalvinex.sf.server.fields.AbstractFields;

/**
 * A set of fields that identify a IntegrationDataNamespace object.
 * prefix: IntegrationData.IntegrationDataNamespace
 */
public class IntegrationDataNamespaceFields extends AbstractFields {

    public IntegrationDataNamespaceFields(String prefixString) {
        super(prefixString);
    }

    public IntegrationDataNamespaceFields() {
        super("IntegrationData.IntegrationDataNamespace");
    }
    

    public String surrogateId() {
        return append("surrogateId");
    }
    

    public String id() {
        return append("id");
    }
    

    public String name() {
        return append("name");
    }
    

    public IntegrationDataValueFields integrationDataValue() {
        // Builds a new IntegrationDataValueFields, whose integrationDataNamespace() in turn builds
        // one of these. Each object is made only when called, so the mutual references never loop
        // during construction, but chains can go as deep as callers ask.
        return new IntegrationDataValueFields(append("integrationDataValue"));
    }
} // end of IntegrationDataNamespaceFields
