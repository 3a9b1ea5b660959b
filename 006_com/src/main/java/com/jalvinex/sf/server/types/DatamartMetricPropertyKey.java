/*
 * Keys DatamartMetricProperty objects by a guid string. generateId obtains a new guid from
 * GuidGenerator using the "dmmy" prefix read from DatamartMetricPropertyType, and every key
 * reports that type.
 */
package com.jalvinex.sf.server.types;

import com.galroto.ctf.common.util.GuidGenerator;

public class DatamartMetricPropertyKey extends ObjectKey {
    public DatamartMetricPropertyKey(String guid) {
        super(guid);
    }

    public DatamartMetricPropertyKey(SfKey sfKey) {
        this(sfKey.getGuid());
    }

    public static DatamartMetricPropertyKey generateId() {
        return new DatamartMetricPropertyKey(GuidGenerator.newGuid(DatamartMetricPropertyType.getType().getPrefix()));
    }

    // placeholder key acting as the type handler for this key type
    public static TypeHandler typeHandler() {
        // Shares the "dmmy" prefix with the one generateId uses.
        return new DatamartMetricPropertyKey("dmmy0000");
    }

    public ObjectType getObjectType() {
        return DatamartMetricPropertyType.getType();
    }

    public Object convertFromString(String s) {
        // The string is wrapped as it is.
        return new DatamartMetricPropertyKey(s);
    }
}
