package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;

/**
 * Base class for all keys to an 'item'.
 *
 */
public abstract class ItemKey
    extends ObjectKey {

  protected ItemKey(String guid) {
    super(guid);
  }

  /**
   * Create an ItemKey from a string
   *
   * @param id the key string
   * @return the ItemKey
   */
  public static ItemKey createItemKey(String id) {
    // Throws ClassCastException if the registry resolves id to a key that is not an ItemKey.
    return (ItemKey) ServiceUtilRestrictedIF.getAppRegistryService().getObjectKey(id);
  }

  public static ItemKey createItemKey(String keyClass, String guid) {
    // The same cast applies to the key built from keyClass and guid.
    return (ItemKey) ObjectKey.createObjectKey(keyClass, guid);
  }
}
