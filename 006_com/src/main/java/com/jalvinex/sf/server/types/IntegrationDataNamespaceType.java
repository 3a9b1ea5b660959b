/*
 * Describes the IntegrationDataNamespace object type of the IntegrationData application. A single
 * instance is created during class initialization and handed out by getType, together with the
 * prefix, the key class and a fields object loaded by reflection. The operation map receives no
 * entries here, so each call to findOperationByName ends in NoSuchOperationException.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class IntegrationDataNamespaceType extends ObjectType implements Serializable {

  private static ObjectType smType = new IntegrationDataNamespaceType();

  private IntegrationDataNamespaceType() {
    super("IntegrationData", "IntegrationDataNamespace");
  }

  /**
   * @see com.jalvinex.sf.server.types.IntegrationDataNamespaceType#getType()
   */
  protected IntegrationDataNamespaceType(String applicationName, String objectTypeName) {
    super(applicationName, objectTypeName);
  }

  public static ObjectType getType() {
    return smType;
  }

  public String getPrefix() {
    // This prefix is the leading part of the placeholder id indn0000 that
    // IntegrationDataNamespaceKey.typeHandler builds.
    return "indn";
  }

  public Class getKeyClass() {
    return IntegrationDataNamespaceKey.class;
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
      // If the fields class cannot be found, this returns null instead of throwing. If the class
      // exists but cannot be instantiated or accessed, the error surfaces as SfSystemException.
      return (AbstractFields) Class.forName("com.jalvinex.sf.server.fields.integrationdata.IntegrationDataNamespaceFields").newInstance();
    } catch (InstantiationException e) {

      throw new SfSystemException(e);
    } catch (IllegalAccessException e) {

      throw new SfSystemException(e);
    } catch (ClassNotFoundException e) {

      return null;
    }
  }
}
