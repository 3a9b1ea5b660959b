/*
 * Keys DatamartReport objects by a guid string. generateId draws a new id from IdGenerator for
 * DatamartReportType, and each key reports that type.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class DatamartReportKey extends ObjectKey {
    public DatamartReportKey(String guid) {
        super(guid);
    }

    public DatamartReportKey(SfKey sfKey) {
        this(sfKey.getGuid());
    }

    public static DatamartReportKey generateId() {
        return new DatamartReportKey(IdGenerator.generateId(DatamartReportType.getType()));
    }

    // placeholder key acting as the type handler for this key type
    public static TypeHandler typeHandler() {
        // The fixed id carries the "dmrt" prefix of DatamartReportType.
        return new DatamartReportKey("dmrt0000");
    }

    public ObjectType getObjectType() {
        return DatamartReportType.getType();
    }

    public Object convertFromString(String s) {
        // Wraps the string unchanged as the guid.
        return new DatamartReportKey(s);
    }
}
