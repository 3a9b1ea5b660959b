/*
 * Builds keys for ProjectActivityType, whose generateId takes its ids from IdGenerator for that
 * type.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class ProjectActivityKey extends ObjectKey {
    public ProjectActivityKey(String guid)
    {
        super(guid);
    }
    
    public ProjectActivityKey(SfKey key)
    {
        this(key.getGuid());
    }
    
    public static ProjectActivityKey generateId()
    {
        return new ProjectActivityKey(IdGenerator.generateId(ProjectActivityType.getType()));
    }
    
    public static TypeHandler typeHandler()
    {
        // Returns a key with the fixed value "prac0000", whose first four characters match the
        // prefix that ProjectActivityType.getPrefix returns.
        return new ProjectActivityKey("prac0000");
    }
    
    @Override
    public ObjectType getObjectType()
    {
        return ProjectActivityType.getType();
    }
    
    @Override
    public Object convertFromString(String s)
    {
        return new ProjectActivityKey(s);
    }
}
