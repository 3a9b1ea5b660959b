package com.jalvinex.sf.server.apps.sfmain.application;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.common.util.XmlHelper;
import com.jalvinex.sf.server.types.ObjectType;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * An entry in an version definition that specifies how an object
 * is managed by an application. This only includes objects from applications
 * that have structured XML application definitions.
 */
public class ObjectTypeDef implements Serializable
{

    /**
     * The application definition version to which this object type belongs.
     */
    private ApplicationDefIF mApplicationDef;

    /**
     * The unique version definition key of this object type.
     */
    private String mObjectTypeName;

    /**
     * The character prefix used to identify objects of this type.
     */
    private String mObjectTypePrefix;

    /**
     * The display title for this object.
     */
    private String mTitle;



    /**
     * A description of this object / descriptor type.
     */
    private String mDescription;

    /**
     * The name of the handle used to export this object to search.
     */
    private String mSearchExportHandleName;


    /**
     * A map of the operation categories - Map of OpertaionCategoryDefs.
     * This is the list of sub-items that can be associated with this item.
     */
    private Map mOperationCategoryDefs = new HashMap();

    /**
     * Manages the definition of auto-monitoring for this ObjectTypeDef.
     */
    private AutoMonitoringDef mAutoMonitoringDef;

    private static final Logger smLogger = Logger.getLogger(ObjectTypeDef.class);

    /**
     * Names of the child elements read from an object type element.
     */
    public class Tag
    {
        public static final String ITEM_TYPE_NAME = "item-type-name";
        public static final String ITEM_TYPE_PREFIX = "item-type-prefix";
        public static final String TITLE = "title";
        public static final String DESCRIPTION = "description";
        public static final String CONTAINER = "container";
        public static final String SEARCH_EXPORT_HANDLE_NAME = "search-export-handle-name";
        public static final String OPERATIONS = "operations";
        public static final String OPERATION_CATEGORY = "operation-category";

    }

    /**
     * default constructor.
     */
    public ObjectTypeDef()
    {
    }

    /**
     * Reads the object type definition from XML.
     *
     * @param applicationDef the application definition
     * @param elObjectType   the object type element
     */
    public void readFromDescriptor(ApplicationDefIF applicationDef, Element elObjectType)
    {
        // initialize the application version
        mApplicationDef = applicationDef;

        // STEP 1: extract the object type name
        readObjectTypeNameFromXml(elObjectType);

        // STEP 2: extract the object type prefix
        readObjectTypePrefixFromXml(elObjectType);

        // STEP 3: extract the title
        readTitleFromXml(elObjectType);

        // STEP 4: extract the description
        readDescriptionFromXml(elObjectType);

        // STEP 5: extract the search export handle name
        readSearchExportHandleNameFromXml(elObjectType);

        // STEP 6: extract the operations
        readOperationsFromXml(elObjectType);

        // Runs last and always creates a new auto-monitoring definition, so a def read from XML
        // never has a null one, even without an auto-monitoring element. If prefix validation
        // throws earlier, the name is already set while the later fields keep their previous
        // values.
        readAutoMonitoringFromXml(elObjectType);
    }


    /**
     * Returns the application definition to which this object type belongs.
     *
     * @return application definition
     */
    public ApplicationDefIF getApplicationDef()
    {
        return mApplicationDef;
    }

    /**
     * Sets the application definition of this ObjectTypeDef.
     *
     * @param def the application def
     */
    public void setApplicationDef(ApplicationDefIF def)
    {
        mApplicationDef = def;
    }

    /**
     * Setter method for the mObjectTypeName.
     *
     * @param name the object type name
     */
    public void setObjectTypeName(String name)
    {
        mObjectTypeName = name;
    }

    /**
     * Returns the unique version definition key.
     *
     * @return unique version definition key
     */
    public String getObjectTypeName()
    {
        return mObjectTypeName;
    }

    /**
     * Returns the character prefix used to identify items of this type.
     *
     * @return character prefix
     */
    public String getObjectTypePrefix()
    {
        return mObjectTypePrefix;
    }

    /**
     * Sets the charachter prefix.
     *
     * @param objectTypePrefix objectTypePrefix
     */
    public void setObjectTypePrefix(String objectTypePrefix)
    {
        mObjectTypePrefix = objectTypePrefix;
    }

    /**
     * Returns the title.
     *
     * @return title
     */
    public String getTitle()
    {
        return mTitle;
    }

    /**
     * Returns the description.
     *
     * @return description
     */
    public String getDescription()
    {
        return mDescription;
    }

    /**
     * Returns the name of the search export handle.
     *
     * @return the name of the search export handle
     */
    public String getSearchExportHandleName()
    {
        return mSearchExportHandleName;
    }


    /**
     * Returns the names of the operation categories assigned to this object type.
     *
     * @return names of operation categories
     */
    public String[] getOperationCategoryNames()
    {
        // Order is HashMap iteration order, not the order categories appeared in the XML.
        return (String[]) mOperationCategoryDefs.keySet().toArray(new String[mOperationCategoryDefs.size()]);
    }

    /**
     * Returns the named operation category definition.
     *
     * @param categoryName operation category name
     * @return operation category definition
     */
    public OperationCategoryDef getOperationCategoryDef(String categoryName)
    {
        // Returns null for an unknown category name.
        return (OperationCategoryDef) mOperationCategoryDefs.get(categoryName);
    }

    /**
     * Get AutoMonitoring configuration definition.
     *
     * @return AutoMonitoringDef containing auto-monitoring configuration information
     */
    public AutoMonitoringDef getAutoMonitoringDef()
    {
        return mAutoMonitoringDef;
    }

    /**
     * Returns an ObjectType instance for this object.
     *
     * @return an ObjectType instance for this object
     */
    public ObjectType getObjectType()
    {
        // Any failure is caught here: a missing class, a missing or non-static getType, or a
        // result that is not an ObjectType. It is logged with the type name and rethrown as
        // SfSystemException with the cause attached.
        try
        {
            String packageName = ObjectType.class.getPackage().getName();
            // The class is found by naming convention: the object type name plus "Type" in
            // ObjectType's package. For example, a name Foo resolves to FooType in that package,
            // whose static no-argument getType() is then invoked with a null target.
            Class clazz = Class.forName(packageName + "." + mObjectTypeName + "Type");
            Method method = clazz.getMethod("getType", (Class[]) null);
            return (ObjectType) method.invoke(null, (Object[]) null);
        }
        catch (Exception e)
        {
            smLogger.error("ObjectType class unavailable: " + mObjectTypeName);
            throw new SfSystemException(e);
        }
    }

    /**
     * Extracts the object type name from the object type element.
     *
     * @param elObjectType the object type element
     */
    private void readObjectTypeNameFromXml(Element elObjectType)
    {
        mObjectTypeName = XmlHelper.getChildElementText(elObjectType, Tag.ITEM_TYPE_NAME, "SfName");
    }

    /**
     * Extracts the required object type prefix from the XML and sets it.
     *
     * @param elObjectType the object type element
     */
    private void readObjectTypePrefixFromXml(Element elObjectType)
    {
        // The prefix is required; empty or missing text aborts the whole read with
        // IllegalArgumentException.
        mObjectTypePrefix = XmlHelper.getChildElementText(elObjectType, Tag.ITEM_TYPE_PREFIX);
        if (StringUtil.isEmpty(mObjectTypePrefix))
        {
            throw new IllegalArgumentException("Object type prefix must be specific.");
        }
        // Every character must pass Character.isLetter, which also accepts non-ASCII letters,
        // while digits, spaces and punctuation are rejected. For example, "PR" passes and "P1"
        // fails.
        char[] ch = mObjectTypePrefix.toCharArray();
        for (int i = 0; i < ch.length; i++)
        {
            char c = ch[i];
            if (!Character.isLetter(c))
            {
                throw new IllegalArgumentException("Object type prefix invalid: non-alpha characters found.");
            }
        }
    }

    /**
     * Extracts the title from the object type element.
     *
     * @param elObjectType the object type element
     */
    private void readTitleFromXml(Element elObjectType)
    {
        mTitle = XmlHelper.getChildElementText(elObjectType, Tag.TITLE);
    }

    /**
     * Extracts the description from the object type element.
     *
     * @param elObjectType the object type element
     */
    private void readDescriptionFromXml(Element elObjectType)
    {
        mDescription = XmlHelper.getChildElementText(elObjectType, Tag.DESCRIPTION);
    }

    /**
     * Extract the search export handle name for this object type from the
     * element passed in.
     *
     * @param elObjectType the object type element
     */
    private void readSearchExportHandleNameFromXml(Element elObjectType)
    {
        mSearchExportHandleName = XmlHelper.getChildElementText(elObjectType, Tag.SEARCH_EXPORT_HANDLE_NAME);
    }

    /**
     * This extracts the list of operation categories. If there are no operation categories,
     * the list is not populated.
     *
     * @param elObjectType the object type element
     */
    private void readOperationsFromXml(Element elObjectType)
    {
        // Adds to the existing map without clearing it, so reading a descriptor twice merges the
        // categories of both reads.
        Element elOperations = XmlHelper.getFirstChildOfType(elObjectType, Tag.OPERATIONS);
        if (elOperations != null)
        {
            Element elOperationCategory = XmlHelper.getFirstChildOfType(elOperations, Tag.OPERATION_CATEGORY);
            while (elOperationCategory != null)
            {
                OperationCategoryDef operationCategory = new OperationCategoryDef();
                operationCategory.readFromDescriptor(this, elOperationCategory);
                // Categories are keyed by their name; a later category with the same name replaces
                // the earlier one.
                mOperationCategoryDefs.put(operationCategory.getCategoryName(), operationCategory);
                elOperationCategory = XmlHelper.getNextChildOfType(elOperationCategory, Tag.OPERATION_CATEGORY);
            }
        }
    }

    /**
     * Adds one operation category built from database values instead of XML. Repeated calls
     * accumulate categories, replacing any with the same name.
     */
    public void readObjectTypeDefFromDb(String operationName, String title, String description)
    {
        // The map can only be null after setMOperationCategoryDefs(null); this guard recreates it
        // so the put below cannot fail.
        if (mOperationCategoryDefs == null)
        {
            mOperationCategoryDefs = new HashMap();
        }
        OperationCategoryDef operationCategory = new OperationCategoryDef();
        operationCategory.readOperationCategoryFromDb(this, operationName, title, description);

        mOperationCategoryDefs.put(operationCategory.getCategoryName(), operationCategory);

    }

    private void readAutoMonitoringFromXml(Element elObjectType)
    {
        // A new definition replaces any earlier one, so reading the descriptor again drops
        // previous auto-monitoring rules, unlike operation categories, which accumulate.
        mAutoMonitoringDef = new AutoMonitoringDef();
        mAutoMonitoringDef.readFromDescriptor(this, elObjectType);
    }

    /**
     * Getter method for mOperationCategoryDef.
     *
     * @return Returns the operationCategoryDefs.
     */
    public Map getMOperationCategoryDefs()
    {
        // Exposes the live map, not a copy; changes made by callers alter this definition.
        return mOperationCategoryDefs;
    }

    /**
     * Setter method for mOperationCategoryDefs.
     *
     * @param operationCategoryDefs The operationCategoryDefs to set.
     */
    public void setMOperationCategoryDefs(Map operationCategoryDefs)
    {
        // Stores the map as given, so later XML or database reads write into the caller's map.
        mOperationCategoryDefs = operationCategoryDefs;
    }

}
