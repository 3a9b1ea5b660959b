/*
 * Describes the IntegratedAppCategory object type of the Pluggable application through one shared
 * instance, which is built when the class initializes and returned by getType. The instance
 * supplies the id prefix, the key class, an operation lookup and a fields object that is loaded by
 * reflection. Nothing in this class adds to the operation map, so findOperationByName throws
 * NoSuchOperationException for every name.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class IntegratedAppCategoryType extends ObjectType implements Serializable {

  private static ObjectType smType = new IntegratedAppCategoryType();

  private IntegratedAppCategoryType() {
    super("Pluggable", "IntegratedAppCategory");
  }

  /**
   * @see com.jalvinex.sf.server.types.IntegratedAppCategoryType#getType()
   */
  protected IntegratedAppCategoryType(String applicationName, String objectTypeName) {
    super(applicationName, objectTypeName);
  }

  public static ObjectType getType() {
    return smType;
  }

  public String getPrefix() {
    return "iacat";
  }

  public Class getKeyClass() {
    return IntegratedAppCategoryKey.class;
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
      // Loads the fields class by name and builds it with its no-argument constructor.
      // Instantiation and access failures are wrapped in SfSystemException, but a missing class
      // returns null, so callers must allow for a null result.
      return (AbstractFields) Class.forName("com.jalvinex.sf.server.fields.pluggable.IntegratedAppCategoryFields").newInstance();
    } catch (InstantiationException e) {

      throw new SfSystemException(e);
    } catch (IllegalAccessException e) {

      throw new SfSystemException(e);
    } catch (ClassNotFoundException e) {

      return null;
    }
  }
}
