package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Represents the meta-information of a Report. This class is a Singleton.
 */
public class ReportType extends ItemType implements Serializable
{
    /**
     * Must stay the first static field: the category objects below read ReportType.smType while
     * building their operations, and static fields are set in textual order, so moving this lower
     * would give those operations a null type.
     */
    private static ObjectType smType = new ReportType();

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
            // This name is the first half of the lookup key, as in "view.view".
            return "view";
        }

        public final ObjectType getObjectType()
        {
            return ReportType.smType;
        }

        /**
         * The <b><i>View Report</i></b> operation. View report details.
         */
        public final Operation VIEW = new Operation(ReportType.smType, "view", "view", "View Report",
                                                    "View report details.");

        /**
         * Answer the array of operations.
         */
        public final Operation[] getOperationArray()
        {
            // A new array on each call, so changing it does not alter the category.
            return new Operation[] { VIEW };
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
            return ReportType.smType;
        }

        /**
         * The <b><i>Edit Report</i></b> operation. Edit report properties.
         */
        public final Operation EDIT = new Operation(ReportType.smType, "edit", "edit", "Edit Report",
                                                    "Edit report properties.");

        /**
         * Answer the array of operations.
         */
        public final Operation[] getOperationArray()
        {
            return new Operation[] { EDIT };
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
            return ReportType.smType;
        }

        /**
         * The <b><i>Delete Report</i></b> operation. Delete a report.
         */
        public final Operation DELETE = new Operation(ReportType.smType, "delete", "delete", "Delete Report",
                                                      "Delete a report.");

        /**
         * Answer the array of operations.
         */
        public final Operation[] getOperationArray()
        {
            return new Operation[] { DELETE };
        }
    }

    /**
     * Private, so the field above is the only instance; "Reporting" equals
     * ReportingApplication.getName().
     */
    private ReportType()
    {
        super("Reporting", "Report");
    }

    /**
     * @exclude
     */
    protected ReportType(String applicationName, String objectTypeName)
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
        return "report";
    }

    public Class getKeyClass()
    {
        return ReportKey.class;
    }

    /**
     * Must come before the static block that fills it; static initialisers run in textual order,
     * so the block would otherwise see a null map.
     */
    private static HashMap mOperationMap = new HashMap();

    static
    {
        // Each key is the category name and the operation name joined by a dot, taken from the
        // second and third Operation arguments.
        mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
        mOperationMap.put("edit.edit", CATEGORY_EDIT.EDIT);
        mOperationMap.put("delete.delete", CATEGORY_DELETE.DELETE);
    }

    /**
     * Maps an operation name to an operation.
     * @throws NoSuchOperationException if the operation does not exist.
     * @see com.jalvinex.sf.server.services.access.rbac.RbacService
     */
    public Operation findOperationByName(String operationName) throws NoSuchOperationException
    {
        // Unknown names and null both come back as null here and turn into
        // NoSuchOperationException.
        Operation operation = (Operation)mOperationMap.get(operationName);
        if (operation == null)
        {
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }

    /**
     * Gets the fields associated with this type. There is one toplevel field object
     * for each type in the database.
     */
    public AbstractFields getFields()
    {
        try
        {
            // Looked up by name at call time, and a new fields object is built on each call.
            return (AbstractFields)Class.forName("com.jalvinex.sf.server.fields.reporting.ReportFields").newInstance();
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
            // A missing fields class gives null instead of an error, so callers must check the
            // result.
            return null;
        }
    }

}
