/*
 * Type-safe enumeration whose five constants register themselves by name in a shared static map as
 * they are built, so lookup turns a string such as "service" back into the SERVICE instance.
 */
package com.jalvinex.sf.server.common.deployer;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Object to act as type-safe enumerator for deployment type. Defined types
 * currently include <code>PACKAGE</code>, <code>APPLICATION</code>,
 * <code>SERVICE</code>, <code>ADAPTER</code>, <code>TRANSPORT</code>
 */
public class DeploymentType implements Serializable {
  /**
   * Must stay declared above the constants: static fields initialise in source order, and each
   * constructor puts into this map.
   */
  private static HashMap smDeploymentTypes = new HashMap();

  private String mDeploymentType;

  public static final DeploymentType PACKAGE = new DeploymentType("package");

  public static final DeploymentType APPLICATION =
      new DeploymentType("application");

  public static final DeploymentType SERVICE =
      new DeploymentType("service");

  public static final DeploymentType ADAPTER =
      new DeploymentType("adapter");

  public static final DeploymentType TRANSPORT =
	  new DeploymentType("transport");

  private DeploymentType(String type) {
    mDeploymentType = type;
    smDeploymentTypes.put(type, this);
  }

  public String toString() {
    return mDeploymentType;
  }

  /**
   * Returns null for a name no constant registered; matching is case-sensitive.
   */
  public static DeploymentType lookup(String type) {
    return (DeploymentType) smDeploymentTypes.get(type);
  }

  public int hashCode() {
    return mDeploymentType.hashCode();
  }

  /**
   * Compares names, so a deserialized copy, which is a distinct object, still equals its constant;
   * compare with equals, not ==.
   */
  public boolean equals(Object obj) {
    if (obj instanceof DeploymentType) {
      return mDeploymentType.equals(obj.toString());
    } else {
      return false;
    }
  }
}
