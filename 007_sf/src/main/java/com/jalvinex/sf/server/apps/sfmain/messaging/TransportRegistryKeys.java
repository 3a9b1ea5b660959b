package com.jalvinex.sf.server.apps.sfmain.messaging;

import com.jalvinex.sf.server.apps.sfmain.registry.SystemRegistryKeys;
import com.jalvinex.sf.server.types.RegPath;

/**
 * Contains registry keys names for server transport
 *
 */
public class TransportRegistryKeys {
  /**
   * Transports root registry path.
   */
  public static final RegPath TRANSPORTS_ROOT =
      new RegPath(SystemRegistryKeys.SYS_PATH, "transports");

  /**
   * Transport Configuration System Registry key
   */
  public static final String TRANSPORT_CONFIGURATION_KEY = "config";

  /**
   * Transport name System Registry key.
   */
  public static final String TRANSPORT_NAME = "transport-name";

  /**
   * Transport description System Registry key.
   */
  public static final String TRANSPORT_DESCRIPTION = "description";

  /**
   * Transport version System Registry key.
   */
  public static final String TRANSPORT_VERSION = "transport-version";

  /**
   * Transport java class name key.
   */
  public static final String IMPLEMENTATION_CLASS = "implementation-class";


}
