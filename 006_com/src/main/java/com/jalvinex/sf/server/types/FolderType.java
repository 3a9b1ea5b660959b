/*
 * Base for object types that act as folders. Each subclass must name, through getContainedType,
 * the type of entity it holds.
 */
package com.jalvinex.sf.server.types;

public abstract class FolderType extends ObjectType
{
    public FolderType(String name, String family)
    {
        super(name, family);
    }

    public abstract ObjectType getContainedType();
}
