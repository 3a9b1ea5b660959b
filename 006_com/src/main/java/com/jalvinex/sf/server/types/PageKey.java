/*
 * Key for pages. It wraps a string id and ties it to PageType, and it extends FolderKey rather
 * than ItemKey.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class PageKey extends FolderKey {
   public PageKey(String id) {
      super(id);
   }

   /**
    * Copies only the guid of the given key; the object type always comes from getObjectType.
    */
   public PageKey(SfKey key) {
      this(key.getGuid());
   }

   /**
    * Gets a fresh id from IdGenerator for the PageType singleton.
    */
   public static PageKey generateId() {
      return new PageKey(IdGenerator.generateId(PageType.getType()));
   }

   public static TypeHandler typeHandler() {
      return new PageKey("page0000");
   }

   public ObjectType getObjectType() {
      return PageType.getType();
   }

   /**
    * Wraps the given string as it is, with no check.
    */
   public Object convertFromString(String s) {
      return new PageKey(s);
   }
}
