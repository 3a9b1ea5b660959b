package com.jalvinex.sf.server.fields;

/**
 * Marker interface for all "Fields" servant interfaces.
 */
public interface AbstractFieldsIF {
}
