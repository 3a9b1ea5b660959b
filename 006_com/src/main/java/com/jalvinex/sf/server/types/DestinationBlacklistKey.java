package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class DestinationBlacklistKey extends ObjectKey {

    /**
     * Constructor.
     * @param guid  the guid
     */
     public DestinationBlacklistKey(String guid) {
        super(guid);
    }

    /**
     * Constructor.
     * @param key  the key
     */
     public DestinationBlacklistKey(SfKey key) {
        // Only the guid is copied, so a key of any SfKey class becomes this key. A null key fails
        // on getGuid.
        this(key.getGuid());
    }

    public static DestinationBlacklistKey generateId() {
        return new DestinationBlacklistKey(IdGenerator.generateId(DestinationBlacklistType.getType()));
    }

    public static TypeHandler typeHandler(){
    	// The guid is the type prefix "blst" followed by "0000". Callers receive it as a
    	// TypeHandler.
    	return new DestinationBlacklistKey("blst0000");
    }

    // Implementation of abstract methods specified by the superclass
	public ObjectType getObjectType() {
		return DestinationBlacklistType.getType();
	}

    // Implementation of abstract methods specified by the superclass
	@Override
	public Object convertFromString(String object)
	{
		// The string is used as the guid unchanged, with no prefix check.
		return new DestinationBlacklistKey(object);
	}

}
