package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.services.relationship.Relatable;

import java.io.Serializable;

/**
 * Placeholder class that owns a versioned object.
 */
public class VersionedObject implements Relatable, Serializable {
  /**
   * As a Serializable field, the key's runtime object must also be serializable, or serialization
   * throws NotSerializableException.
   */
  private ObjectKey mObjectKey;
  private int mVersionNumber;

  /**
   * Constructor.
   */
  public VersionedObject() {
    // Leaves the key null and the version 0; callers fill them in through the setters.
    mObjectKey = null;
    mVersionNumber = 0;
  }

  /**
   * Constructor.
   * 
   * @param objectKey
   *          The object to track.
   * @param versionNumber
   *          The version number of the object.
   */
  public VersionedObject(ObjectKey objectKey, int versionNumber) {
    this.mObjectKey = objectKey;
    // The version is stored as given, with no range check, so zero and negative values are
    // accepted.
    this.mVersionNumber = versionNumber;
  }

  /**
   * Gets the object key.
   * 
   * @return The object key.
   */
  public ObjectKey getObjectKey() {
    return mObjectKey;
  }

  /**
   * Set the object key.
   * 
   * @param objectKey
   *          The object key.
   */
  public void setObjectKey(ObjectKey objectKey) {
    mObjectKey = objectKey;
  }

  /**
   * Gets the version number.
   * 
   * @return The version number.
   */
  public int getVersionNumber() {
    return mVersionNumber;
  }

  /**
   * Sets the version number.
   * 
   * @param versionNumber
   *          The version number.
   */
  public void setVersionNumber(int versionNumber) {
    this.mVersionNumber = versionNumber;
  }
}
