package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Represents the meta-information of a ReportingAppFolder. This class is a Singleton.
 * 
 */
public class ReportingAppFolderType extends FolderType implements Serializable
{
    /**
     * Must stay the first static field: the category objects below read
     * ReportingAppFolderType.smType while building their operations, and static fields are set in
     * textual order, so moving this lower would give those operations a null type.
     */
    private static ObjectType smType = new ReportingAppFolderType();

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
            return ReportingAppFolderType.smType;
        }

        /**
         * The <b><i>View Reports</i></b> operation. View reports.
         */
        public final Operation VIEW = new Operation(ReportingAppFolderType.smType,
                                                    "view",
                                                    "view",
                                                    "View Reports",
                                                    "View reports.");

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
     * The <b>Create</b> category. This is a grouping for a set of operations.
     */
    public static final CreateCategory CATEGORY_CREATE = new CreateCategory();

    /**
     * The operations belonging to the <b>Create</b> category.
     */
    public static final class CreateCategory extends OperationCategory
    {
        public final String getName()
        {
            // The operation in this category is named "createReport", so its key is
            // "create.createReport".
            return "create";
        }

        public final ObjectType getObjectType()
        {
            return ReportingAppFolderType.smType;
        }

        /**
         * The <b><i>Create Report</i></b> operation. Create a new report.
         */
        public final Operation CREATE_REPORT = new Operation(ReportingAppFolderType.smType,
                                                             "create",
                                                             "createReport",
                                                             "Create Report",
                                                             "Create a new report.");

        /**
         * Answer the array of operations.
         */
        public final Operation[] getOperationArray()
        {
            // A new array on each call, so changing it does not alter the category.
            return new Operation[] { CREATE_REPORT };
        }
    }

    /**
     * Private, so the field above is the only instance; "Reporting" equals
     * ReportingApplication.getName().
     */
    private ReportingAppFolderType()
    {
        super("Reporting", "ReportingAppFolder");
    }

    /**
     * @exclude
     */
    protected ReportingAppFolderType(String applicationName, String objectTypeName)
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
        return "ReportingApp";
    }

    public Class getKeyClass()
    {
        return ReportingAppFolderKey.class;
    }

    /**
     * Must come before the static block that fills it; static initialisers run in textual order,
     * so the block would otherwise see a null map.
     */
    private static HashMap mOperationMap = new HashMap();

    static
    {
        mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
        // The key uses the operation name "createReport", not the category name twice.
        mOperationMap.put("create.createReport", CATEGORY_CREATE.CREATE_REPORT);
    }

    /**
     * Maps an operation name to an operation
     * @exclude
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
     * Folders of this type hold reports.
     */
    public ObjectType getContainedType()
    {
        return ReportType.getType();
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
            return (AbstractFields)Class.forName("com.jalvinex.sf.server.fields.reporting.ReportingAppFolderFields").newInstance();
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
