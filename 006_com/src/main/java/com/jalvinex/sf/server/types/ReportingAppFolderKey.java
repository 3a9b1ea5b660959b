/*
 * Keys a ReportingAppFolder as a FolderKey; its type, ReportingAppFolderType, returns this class
 * from getKeyClass and gives Report as its contained type.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

/**
 *
 * The identifier class for a ReportingApp object.
 */
public class ReportingAppFolderKey extends FolderKey
{

    /**
     * @exclude
     */
    public ReportingAppFolderKey(String id)
    {
        super(id);
    }

    /**
     * @exclude
     */
    public ReportingAppFolderKey(SfKey key)
    {
        this(key.getGuid());
    }

     /**
     * @exclude
     */
    public static ReportingAppFolderKey generateId()
    {
        return (new ReportingAppFolderKey(IdGenerator.generateId(ReportingAppFolderType.getType())));
    }

    /**
     * @exclude
     */
    public static TypeHandler typeHandler()
    {
        // The id joins the type prefix "ReportingApp", with the capitals getPrefix returns, and
        // 0000.
        return (TypeHandler)(new ReportingAppFolderKey("ReportingApp0000"));
    }

    /**
     * @exclude
     */
    public ObjectType getObjectType()
    {
        return ReportingAppFolderType.getType();
    }

    /**
     * @exclude
     */
    public Object convertFromString(String value)
    {
        // Wraps the value as given; the id is not parsed or checked here.
        return new ReportingAppFolderKey(value);
    }

}
