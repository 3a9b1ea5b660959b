package com.jalvinex.sf.server.apps.sfmain.registry;

import com.jalvinex.sf.server.types.RegPath;

/**
 * Contains registry keys names
 *
 */
public interface SystemRegistryKeys {
  /**
   * System registry root path.
   */
  RegPath SYS_PATH =  new RegPath("/sys");

  /**
   * System configuration root path.
   */
  RegPath CONFIG_PATH = new RegPath("/sys/config");


  /**
   * Sitemode System Registry value.
   */
  String VALUE_NAME_SITEMODE = "sitemode";

}
