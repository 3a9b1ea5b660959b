/*
 * Identifies Report objects as an ItemKey; ReportType.getKeyClass names this class and
 * getObjectType returns ReportType's singleton, so key and type point at each other.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 * The key for identifying reports.
 */
public class ReportKey extends ItemKey
{
    /**
     * @exclude
     */
    public ReportKey(String id)
    {
        super(id);
    }

    /**
     * @exclude
     */
    public ReportKey(SfKey key)
    {
        this(key.getGuid());
    }

    /**
     * @exclude
     */
    public static ReportKey generateId()
    {
        // IdGenerator receives the type singleton rather than a prefix string, so the form of the
        // id is decided there.
        return (new ReportKey(IdGenerator.generateId(ReportType.getType())));
    }

    /**
     * @exclude
     */
    public static TypeHandler typeHandler()
    {
        return (TypeHandler)(new ReportKey("report0000"));
    }

    /**
     * The object type represented by the instance.
     */
    public ObjectType getObjectType()
    {
        return ReportType.getType();
    }

    /**
     * @exclude
     */
    public Object convertFromString(String value)
    {
        // The value is wrapped as given, with no check of its prefix.
        return new ReportKey(value);
    }


}
