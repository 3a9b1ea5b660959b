package com.jalvinex.sf.server.services.core;

/**
 * Marker interface implemented by DataRow implementation classes that represent the data of a
 * single row in a DataList object.
 * <p/>
 * When implementing a concrete DataRow class, the implementation is free to use its own
 * literal representation of the columns for a row -- a List, indexed array, a Map,
 * smart pointers, or anything else that makes sense given the object being represented and
 * its target audience.
 *
 * @see DataList
 */
public interface DataRow {
}
