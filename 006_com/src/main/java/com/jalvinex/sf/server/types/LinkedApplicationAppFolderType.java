/*
 * Describes LinkedApplicationAppFolder, a folder type of the LinkedApplication application, as one
 * instance created at class initialization and returned by getType. Besides the prefix, key class
 * and a fields object loaded by reflection, it names LinkedApplicationType as the type the folder
 * holds. No operations are registered in the map, so findOperationByName throws
 * NoSuchOperationException for every name.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class LinkedApplicationAppFolderType extends FolderType implements Serializable {

  private static ObjectType smType = new LinkedApplicationAppFolderType();

  private LinkedApplicationAppFolderType() {
    super("LinkedApplication", "LinkedApplicationAppFolder");
  }

  /**
   * @see com.jalvinex.sf.server.types.LinkedApplicationAppFolderType#getType()
   */
  protected LinkedApplicationAppFolderType(String applicationName, String objectTypeName) {
    super(applicationName, objectTypeName);
  }

  public static ObjectType getType() {
    return smType;
  }

  public String getPrefix() {
    // This prefix is longer than the four-character prefixes used elsewhere, and
    // LinkedApplicationAppFolderKey.typeHandler builds lappApp0000 from it.
    return "lappApp";
  }

  public Class getKeyClass() {
    return LinkedApplicationAppFolderKey.class;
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
   * Returns LinkedApplicationType's shared instance. Calling this initializes
   * LinkedApplicationType if that has not already happened.
   */
  public ObjectType getContainedType() {
    return LinkedApplicationType.getType();
  }

  public AbstractFields getFields() {
    try {
      // A missing fields class gives null, while instantiation or access failures are rethrown as
      // SfSystemException.
      return (AbstractFields) Class.forName("com.jalvinex.sf.server.fields.linkedapplication.LinkedApplicationAppFolderFields").newInstance();
    } catch (InstantiationException e) {

      throw new SfSystemException(e);
    } catch (IllegalAccessException e) {

      throw new SfSystemException(e);
    } catch (ClassNotFoundException e) {

      return null;
    }
  }
}
