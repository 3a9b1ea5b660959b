/*
 * Describes LinkPluggableComponentFolder, a folder type of the Pluggable application, as one
 * instance made at class initialization and returned by getType. It supplies the prefix, the key
 * class, a fields object loaded by reflection and a contained type, which is null. The operation
 * map is left empty, so every call to findOperationByName throws NoSuchOperationException.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class LinkPluggableComponentFolderType extends FolderType implements Serializable {

  private static ObjectType smType = new LinkPluggableComponentFolderType();

  private LinkPluggableComponentFolderType() {
    super("Pluggable", "LinkPluggableComponentFolder");
  }

  /**
   * @see com.jalvinex.sf.server.types.LinkPluggableComponentFolderType#getType()
   */
  protected LinkPluggableComponentFolderType(String applicationName, String objectTypeName) {
    super(applicationName, objectTypeName);
  }

  public static ObjectType getType() {
    return smType;
  }

  public String getPrefix() {
    // The placeholder id prpl0000 used by LinkPluggableComponentFolderKey.typeHandler starts with
    // this prefix.
    return "prpl";
  }

  public Class getKeyClass() {
    return LinkPluggableComponentFolderKey.class;
  }

  private static HashMap mOperationMap = new HashMap();

  public Operation findOperationByName(String pName)
      throws NoSuchOperationException {
    Operation op = (Operation) mOperationMap.get(pName);
    if (op == null) {
      throw new NoSuchOperationException(pName, getType());
    }
    return op;
  }

  /**
   * Returns null, so this folder declares no contained object type, and any caller of
   * getContainedType must handle a null result.
   */
  public ObjectType getContainedType() {
    return null;
  }

  public AbstractFields getFields() {
    try {
      // Returns null if the fields class is missing, and throws SfSystemException if the class is
      // found but cannot be instantiated or accessed.
      return (AbstractFields) Class.forName("com.jalvinex.sf.server.fields.pluggable.LinkPluggableComponentFolderFields").newInstance();
    } catch (InstantiationException e) {

      throw new SfSystemException(e);
    } catch (IllegalAccessException e) {

      throw new SfSystemException(e);
    } catch (ClassNotFoundException e) {

      return null;
    }
  }
}
