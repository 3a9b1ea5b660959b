/*
 * Keys DatamartMetric objects by a guid string. generateId obtains a new id from IdGenerator for
 * DatamartMetricType, and each key reports that type.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class DatamartMetricKey extends ObjectKey {
    public DatamartMetricKey(String guid) {
        super(guid);
    }

    public DatamartMetricKey(SfKey sfKey) {
        this(sfKey.getGuid());
    }

    public static DatamartMetricKey generateId() {
        return new DatamartMetricKey(IdGenerator.generateId(DatamartMetricType.getType()));
    }

    // placeholder key acting as the type handler for this key type
    public static TypeHandler typeHandler() {
        // The fixed id carries the "dmmt" prefix of DatamartMetricType.
        return new DatamartMetricKey("dmmt0000");
    }

    public ObjectType getObjectType() {
        return DatamartMetricType.getType();
    }

    public Object convertFromString(String s) {
        // No validation is done: the string becomes the guid unchanged.
        return new DatamartMetricKey(s);
    }
}
