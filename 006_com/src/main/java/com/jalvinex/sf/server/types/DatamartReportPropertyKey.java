/*
 * Keys DatamartReportProperty objects by a guid string. generateId builds a new guid through
 * GuidGenerator from the "dmry" prefix of DatamartReportPropertyType, and each key reports that
 * type.
 */
package com.jalvinex.sf.server.types;

import com.galroto.ctf.common.util.GuidGenerator;

public class DatamartReportPropertyKey extends ObjectKey {
    public DatamartReportPropertyKey(String guid) {
        super(guid);
    }

    public DatamartReportPropertyKey(SfKey sfKey) {
        this(sfKey.getGuid());
    }

    public static DatamartReportPropertyKey generateId() {
        return new DatamartReportPropertyKey(
                GuidGenerator.newGuid(DatamartReportPropertyType.getType().getPrefix()));
    }

    // placeholder key acting as the type handler for this key type
    public static TypeHandler typeHandler() {
        // Uses the same "dmry" prefix that generateId passes to GuidGenerator.
        return new DatamartReportPropertyKey("dmry0000");
    }

    public ObjectType getObjectType() {
        return DatamartReportPropertyType.getType();
    }

    public Object convertFromString(String s) {
        // No format check is done on the string.
        return new DatamartReportPropertyKey(s);
    }
}
