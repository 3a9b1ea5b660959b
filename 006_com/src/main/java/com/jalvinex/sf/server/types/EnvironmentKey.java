/*
 * Key for Environment objects. It is linked to EnvironmentType for its object type and for new ids
 * from IdGenerator.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class EnvironmentKey extends ObjectKey
{
	public EnvironmentKey( String key )
	{
		super( key );
	}

	public EnvironmentKey( SfKey key )
	{
		// Copies only the guid of the given key, so a key of any other type is simply re-labelled
		// as an EnvironmentKey.
		this( key.getGuid() );
	}
	
	public static EnvironmentKey generateId()
	{
		return new EnvironmentKey( IdGenerator.generateId(
										EnvironmentType.getType() ) );
	}
	
    public static TypeHandler typeHandler() {
        // A TypeHandler instance whose id is the "envr" prefix followed by zeros; it is not a
        // generated id.
        return new EnvironmentKey("envr0000");
    }

    public ObjectType getObjectType() {
        return EnvironmentType.getType();
    }

    /**
     * {@link TypeHandler} interface.
     */
    public Object convertFromString(String value) {
        // Wraps the string without checking it.
        return new EnvironmentKey(value);
    }
	
	
}
