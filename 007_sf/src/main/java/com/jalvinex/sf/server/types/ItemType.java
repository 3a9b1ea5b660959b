package com.jalvinex.sf.server.types;

/**
 * Base class for item object types.
 */
public abstract class ItemType extends ObjectType
{
	/**
	 * Passes both names unchanged to ObjectType.
	 */
	public ItemType(String applicationName, String name)
	{
		super(applicationName, name);
	}

}
