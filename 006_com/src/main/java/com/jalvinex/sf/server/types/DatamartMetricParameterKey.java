package com.jalvinex.sf.server.types;

import com.galroto.ctf.common.util.GuidGenerator;

/**
 * The unique identifier for a Datamart Metric Parameter.
 */
public class DatamartMetricParameterKey extends ObjectKey {
    /**
     * Ids created by generateId come from GuidGenerator given the parameter type's "dmmr" prefix,
     * not from IdGenerator.
     */
    public DatamartMetricParameterKey(String guid) {
        super(guid);
    }

    public DatamartMetricParameterKey(SfKey sfKey) {
        this(sfKey.getGuid());
    }

    public static DatamartMetricParameterKey generateId() {
        return new DatamartMetricParameterKey(GuidGenerator.newGuid(
                DatamartMetricParameterType.getType().getPrefix()));
    }

    // placeholder key acting as the type handler for this key type
    public static TypeHandler typeHandler() {
        return new DatamartMetricParameterKey("dmmr0000");
    }

    public ObjectType getObjectType() {
        return DatamartMetricParameterType.getType();
    }

    /**
     * Wraps the string as given; no parsing or check happens here.
     */
    public Object convertFromString(String s) {
        return new DatamartMetricParameterKey(s);
    }
}
