/*
 * Describes the LinkedApplication item type of the LinkedApplication application through one
 * instance built at class initialization and returned by getType. LinkedApplicationAppFolderType
 * names this instance as its contained type. Nothing fills the operation map in this class, so
 * each findOperationByName call throws NoSuchOperationException.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class LinkedApplicationType extends ItemType implements Serializable {

  private static ObjectType smType = new LinkedApplicationType();

  private LinkedApplicationType() {
    super("LinkedApplication", "LinkedApplication");
  }

  /**
   * @see com.jalvinex.sf.server.types.LinkedApplicationType#getType()
   */
  protected LinkedApplicationType(String applicationName, String objectTypeName) {
    super(applicationName, objectTypeName);
  }

  public static ObjectType getType() {
    return smType;
  }

  public String getPrefix() {
    // LinkedApplicationKey.typeHandler uses lapp0000, which begins with this prefix.
    return "lapp";
  }

  public Class getKeyClass() {
    return LinkedApplicationKey.class;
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

  public AbstractFields getFields() {
    try {
      // Returns null when the fields class cannot be found. Instantiation and access problems are
      // wrapped in SfSystemException instead.
      return (AbstractFields) Class.forName("com.jalvinex.sf.server.fields.linkedapplication.LinkedApplicationFields").newInstance();
    } catch (InstantiationException e) {

      throw new SfSystemException(e);
    } catch (IllegalAccessException e) {

      throw new SfSystemException(e);
    } catch (ClassNotFoundException e) {

      return null;
    }
  }
}
