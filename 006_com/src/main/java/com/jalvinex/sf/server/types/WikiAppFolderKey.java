/*
 * Identifies WikiAppFolder objects as a kind of folder key: a string id that is generated by
 * IdGenerator for WikiAppFolderType, copied from another SfKey's guid, or rebuilt from a string by
 * convertFromString.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class WikiAppFolderKey extends FolderKey {
	
	public WikiAppFolderKey(String id) {
	    super(id);
	}
	
	public WikiAppFolderKey(SfKey key) {
	    this(key.getGuid());
	}
	
	public static WikiAppFolderKey generateId() {
	    return new WikiAppFolderKey(IdGenerator.generateId(WikiAppFolderType.getType()));
	}
	
	public static TypeHandler typeHandler() {
	    return new WikiAppFolderKey("WikiApp0000");
	}
	
	public ObjectType getObjectType() {
        return WikiAppFolderType.getType();
    }

    public Object convertFromString(String value) {
        return new WikiAppFolderKey(value);
    }
}
