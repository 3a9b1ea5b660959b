package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class DiscussionAppFolderKey extends FolderKey {

    /**
     * Constructor.
     * @param guid  the guid
     */
     public DiscussionAppFolderKey(String guid) {
        super(guid);
    }

    /**
     * Constructor.
     * @param key  the key
     */
     public DiscussionAppFolderKey(SfKey key) {
        // Only the guid is copied, so any SfKey is re-typed as this key. A null key fails on
        // getGuid.
        this(key.getGuid());
    }

    public static DiscussionAppFolderKey generateId() {
        return new DiscussionAppFolderKey(IdGenerator.generateId(DiscussionAppFolderType.getType()));
    }

    public static TypeHandler typeHandler(){
    	// The guid is the type prefix "DiscussionApp" followed by "0000". Callers receive it as a
    	// TypeHandler.
    	return new DiscussionAppFolderKey("DiscussionApp0000");
    }

    // Implementation of abstract methods specified by the superclass
	public ObjectType getObjectType() {
		return DiscussionAppFolderType.getType();
	}

    // Implementation of abstract methods specified by the superclass
	@Override
	public Object convertFromString(String object)
	{
		// The string becomes the guid unchanged; the prefix is not checked here.
		return new DiscussionAppFolderKey(object);
	}

}
