package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Represents the meta-information of a Repository. This class is a Singleton.
 * 
 */
public class RepositoryType extends FolderType implements Serializable
{
  /**
   * Must stay the first static field: every category object below reads RepositoryType.smType
   * while building its operations, and static fields are set in textual order, so moving this
   * lower would give those operations a null type.
   */
  private static ObjectType smType = new RepositoryType();

    /**
     * The <b>View</b> category. This is a grouping for a set of operations.
     */
    public static final ViewCategory CATEGORY_VIEW = new ViewCategory();

    /**
     * The operations belonging to the <b>View</b> category.
     */
    public static final class ViewCategory extends OperationCategory
    {
        public final String getName()
        {
            // This name is the first half of the lookup key for both VIEW and RBAC, as in
            // "view.view" and "view.rbac".
            return "view";
        }

        public final ObjectType getObjectType()
        {
            return RepositoryType.smType;
        }

        /**
         * The <b><i>View Repository</i></b> operation. View Repository details.
         */
      public final Operation VIEW = new Operation(RepositoryType.smType, "view", "view", "View Repository granted by RBAC or path based permission",
                                                  "View Repository details.");
        
        
        /**
         * Shares the "view" category with VIEW but has its own name, "rbac", so the two have
         * separate keys and can be granted apart.
         */
        public final Operation RBAC = new Operation(RepositoryType.smType, "view", "rbac", "View Repository granted by RBAC only",
                "View Repository details.");
        
    
        /**
         * Answer the array of operations.
         */
        public final Operation[] getOperationArray()
        {
            // Both view operations are listed; an operation left out of this array is not reported
            // with its category.
            return new Operation[] { VIEW, RBAC };
        }
    }

  /**
   * The <b>Edit</b> category. This is a grouping for a set of operations.
   */
  public static final EditCategory CATEGORY_EDIT = new EditCategory();

  /**
   * The operations belonging to the <b>Edit</b> category.
   */
  public static final class EditCategory extends OperationCategory
  {
    public final String getName()
    {
      return "edit";
    }

    public final ObjectType getObjectType()
    {
      return RepositoryType.smType;
    }

    /**
     * The <b><i>Edit Repository</i></b> operation. Edit Repository properties.
     */
    public final Operation EDIT = new Operation(RepositoryType.smType, "edit", "edit", "Edit Repository",
                                                "Edit Repository properties.");

    /**
     * Answer the array of operations.
     */
    public final Operation[] getOperationArray()
    {
      // A new array on each call, so changing it does not alter the category.
      return new Operation[] { EDIT };
    }
  }
  
  /**
   * The <b>Use</b> category. This is a grouping for a set of operations.
   */
  public static final UseCategory CATEGORY_USE = new UseCategory();

  /**
   * The operations belonging to the <b>Use</b> category.
   */
  public static final class UseCategory extends OperationCategory
  {
    public final String getName()
    {
      return "use";
    }

    public final ObjectType getObjectType()
    {
      return RepositoryType.smType;
    }

    /**
     * The <b><i>Repository  Access</i></b> operation. Give User access to Repository.
     */
    public final Operation ACCESS = new Operation(RepositoryType.smType, "use", "access", "Repository Access",
                                                "Give User access to Repository");
    

    /**
     * The <b><i>Set Access List</i></b> operation. Set the list of users who have access to this repository.
     */
    public final Operation SET_ACCESS_LIST = new Operation(RepositoryType.smType, "use", "setAccessList", "Set Access List",
                                                "Set the list of users who have access to this repository.");
       
    /**
     * Answer the array of operations.
     */
    public final Operation[] getOperationArray()
    {
      // Both use operations are listed; their keys are "use.access" and "use.setAccessList".
      return new Operation[] { ACCESS, SET_ACCESS_LIST};
    }
  }

  /**
   * The <b>Delete</b> category. This is a grouping for a set of operations.
   */
  public static final DeleteCategory CATEGORY_DELETE = new DeleteCategory();

  /**
   * The operations belonging to the <b>Delete</b> category.
   */
  public static final class DeleteCategory extends OperationCategory
  {
    public final String getName()
    {
      return "delete";
    }

    public final ObjectType getObjectType()
    {
      return RepositoryType.smType;
    }

    /**
     * The <b><i>Delete Repository</i></b> operation. Delete a Repository.
     */
    public final Operation DELETE = new Operation(RepositoryType.smType, "delete", "delete", "Delete Repository",
                                                  "Delete a Repository.");

    /**
     * Answer the array of operations.
     */
    public final Operation[] getOperationArray()
    {
      // A new array on each call, so changing it does not alter the category.
      return new Operation[] { DELETE };
    }
  }

    /**
     * The <b>FGP</b> category. This is a grouping for a set of operations.
     */
    public static final FgpCategory CATEGORY_FGP = new FgpCategory();

    /**
     * The operations belonging to the <b>FGP</b> category.
     */
    public static final class FgpCategory extends OperationCategory
    {
        public final String getName()
        {
            // The category and its only operation share the name "fgp", giving the key "fgp.fgp".
            return "fgp";
        }

        public final ObjectType getObjectType()
        {
            return RepositoryType.smType;
        }

        /**
         * The <b><i>Access repository according to rules defined by fine grain permission</i></b> operation. Access repository according to rules defined by fine grain permission
         */
        public final Operation FGP = new Operation(RepositoryType.smType, "fgp", "fgp", "Access repository according to rules defined by fine grain permission",
                                                  "FGP Repository");

        /**
         * Answer the array of operations.
         */
        public final Operation[] getOperationArray()
        {
            return new Operation[] { FGP };
        }
    }
    
  /**
   * Private, so the field above is the only instance.
   */
  private RepositoryType()
  {
    super("Scm", "Repository");
  }

  /**
   * @exclude
   */
  protected RepositoryType(String applicationName, String objectTypeName)
  {
    super(applicationName, objectTypeName);
  }

  /**
   * Gets the Singleton instance of this class.
   * @return the singleton.
   */
  public static ObjectType getType()
  {
    return smType;
  }

  /**
   * Gets the prefix for the Object Type. The prefix is used in URLs. This must be unique within the
   * application.
   * @return the prefix string
   */
  public String getPrefix()
  {
    return "reps";
  }

  public Class getKeyClass()
  {
    return RepositoryKey.class;
  }

  /**
   * Must come before the static block that fills it; static initialisers run in textual order, so
   * the block would otherwise see a null map.
   */
  private static HashMap mOperationMap = new HashMap();

  static
  {
    // Each key is the category name and the operation name joined by a dot; a new operation needs
    // an entry here as well as in its category's array.
    mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
    mOperationMap.put("view.rbac", CATEGORY_VIEW.RBAC);
    mOperationMap.put("edit.edit", CATEGORY_EDIT.EDIT);
    mOperationMap.put("use.access", CATEGORY_USE.ACCESS);
    mOperationMap.put("use.setAccessList", CATEGORY_USE.SET_ACCESS_LIST);
    mOperationMap.put("delete.delete", CATEGORY_DELETE.DELETE);
    mOperationMap.put("fgp.fgp", CATEGORY_FGP.FGP);
  }

  /**
   * Maps an operation name to an operation
   * @exclude
   * @throws NoSuchOperationException if the operation does not exist.
   * @see com.jalvinex.sf.server.services.access.rbac.RbacService 
   */
  public Operation findOperationByName(String operationName) throws NoSuchOperationException
  {
    // Unknown names and null both come back as null here and turn into NoSuchOperationException.
    Operation operation = (Operation)mOperationMap.get(operationName);
    if (operation == null)
    {
      throw new NoSuchOperationException(operationName, getType());
    }
    return operation;
  }

  /**
   * Repositories hold commits.
   */
  public ObjectType getContainedType()
  {
    return CommitType.getType();
  }

  /**
   * Gets the fields associated with this type. There is one toplevel field object
   * for each type in the database.
   * @return the fields
   */
  public AbstractFields getFields()
  {
    try
    {
      // Looked up by name at call time, and a new fields object is built on each call.
      return (AbstractFields)Class.forName("com.jalvinex.sf.server.fields.scm.RepositoryFields").newInstance();
    }
    catch (InstantiationException e)
    {
      // Instantiation and access failures are wrapped and rethrown rather than returned.
      throw new SfSystemException(e);
    }
    catch (IllegalAccessException e)
    {
      throw new SfSystemException(e);
    }
    catch (ClassNotFoundException e)
    {
      // A missing fields class gives null instead of an error, so callers must check the result.
      return null;
    }
  }

}
