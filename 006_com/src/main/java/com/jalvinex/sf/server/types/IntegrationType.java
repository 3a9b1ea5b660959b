/*
 * Describes the Integration object type of the SfMain application together with its access-control
 * operations. One shared instance is built at class initialization. The two nested category
 * objects create their Operation constants against that instance, and a static block indexes all
 * six operations under category-dot-name strings so findOperationByName can resolve them. Java
 * runs static initializers in textual order, so the instance, the categories, the map and the
 * static block must keep their relative positions.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class IntegrationType extends ObjectType implements Serializable {

  /**
   * Must stay above CATEGORY_VIEW and CATEGORY_EDIT, because their Operation fields read
   * IntegrationType.smType while they are being built. If this were declared later, those
   * operations would capture null as their type.
   */
  private static ObjectType smType = new IntegrationType();

  /**
   * <p>Operations for view category</p>
   */
  public static final ViewCategory CATEGORY_VIEW = new ViewCategory();

  /**
   * Holds the four view operations. Each is built with the shared type and the category string
   * view, and that string also forms the first half of its key in the operation map.
   */
  public static final class ViewCategory extends OperationCategory {

    public final String getName() {
      return "view";
    }

    public final ObjectType getObjectType() {
      return IntegrationType.smType;
    }

    public final Operation VIEW = new Operation(IntegrationType.smType, "view", "view", "View Integration tools", "View Integration tools.");

    public final Operation LIST = new Operation(IntegrationType.smType, "view", "list", "List Integration tools", "Display a list of Integration tools.");

    public final Operation VIEW_SWLA = new Operation(IntegrationType.smType, "view", "view_swla", "View Swla Integration tools", "View Swla Integration tools.");

    public final Operation VIEW_SCM = new Operation(IntegrationType.smType, "view", "view_scm", "View Scm Integration tools", "View Scm Integration tools.");

    /**
     * Builds a fresh array on every call, listing the four view operations in declaration order,
     * so a caller changing the array does not affect the category.
     */
    public final Operation[] getOperationArray() {
      return new Operation[]{VIEW, LIST, VIEW_SWLA, VIEW_SCM};
    }
  }

  /**
   * <p>Operations for edit category</p>
   */
  public static final EditCategory CATEGORY_EDIT = new EditCategory();

  /**
   * Holds the two edit operations, which are registered in the map under the edit prefix.
   */
  public static final class EditCategory extends OperationCategory {

    public final String getName() {
      return "edit";
    }

    public final ObjectType getObjectType() {
      return IntegrationType.smType;
    }

    public final Operation EDIT_SWLA = new Operation(IntegrationType.smType, "edit", "edit_swla", "Edit Integration tools", "Edit Integration tools.");

    public final Operation EDIT_SCM = new Operation(IntegrationType.smType, "edit", "edit_scm", "Edit Scm Integration tools", "Edit Scm Integration tools.");

    public final Operation[] getOperationArray() {
      return new Operation[]{EDIT_SWLA, EDIT_SCM};
    }
  }

  private IntegrationType() {
    super("SfMain", "Integration");
  }

  /**
   * @see com.jalvinex.sf.server.types.IntegrationType#getType()
   */
  protected IntegrationType(String applicationName, String objectTypeName) {
    super(applicationName, objectTypeName);
  }

  public static ObjectType getType() {
    return smType;
  }

  /**
   * IntegrationKey.generateId passes this prefix to GuidGenerator.newGuid, and the placeholder
   * intg0000 in IntegrationKey.typeHandler also starts with it.
   */
  public String getPrefix() {
    return "intg";
  }

  public Class getKeyClass() {
    return IntegrationKey.class;
  }

  public boolean isKeyUserFriendly() {
    return false;
  }

  /**
   * Must be declared before the static block below. If it came after the block, the put calls
   * would run while this field was still null and would throw.
   */
  private static HashMap mOperationMap = new HashMap();

  static {
    // Each key joins the category name and the operation name with a dot. For example,
    // findOperationByName("edit.edit_scm") returns CATEGORY_EDIT.EDIT_SCM, while "edit_scm" on its
    // own finds no entry and throws NoSuchOperationException.
    mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
    mOperationMap.put("view.list", CATEGORY_VIEW.LIST);
    mOperationMap.put("view.view_swla", CATEGORY_VIEW.VIEW_SWLA);
    mOperationMap.put("view.view_scm", CATEGORY_VIEW.VIEW_SCM);
    mOperationMap.put("edit.edit_swla", CATEGORY_EDIT.EDIT_SWLA);
    mOperationMap.put("edit.edit_scm", CATEGORY_EDIT.EDIT_SCM);
  }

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
      // Returns null when the fields class is absent. If the class exists but cannot be
      // instantiated or accessed, this throws SfSystemException.
      return (AbstractFields) Class.forName("com.jalvinex.sf.server.fields.sfmain.IntegrationFields").newInstance();
    } catch (InstantiationException e) {

      throw new SfSystemException(e);
    } catch (IllegalAccessException e) {

      throw new SfSystemException(e);
    } catch (ClassNotFoundException e) {

      return null;
    }
  }
}
