package com.jalvinex.sf.common.access.rbac;

import com.jalvinex.sf.server.types.ObjectType;

import java.io.Serializable;

/**
 * Identified by object type, category and name; title, description and plug-in id only describe
 * it.
 */
public class Operation implements Serializable {

    private String mName;

    private String mCategoryName;

    private String mTitle;

    private String mDescription;

    private ObjectType mObjectType;

    private String mPlugId;

    public Operation() {
    }

    public Operation(ObjectType objectType, String categoryName, String operationName, String title,
            String description) {
        this.mName = operationName;
        this.mCategoryName = categoryName;
        this.mTitle = title;
        this.mDescription = description;
        this.mObjectType = objectType;
        // With no plug-in id, getOperationString uses the shorter form without a plug-in part.
        this.mPlugId = null;
    }

    public Operation(ObjectType objectType, String categoryName, String operationName, String title,
            String description, String plugId) {
        this.mName = operationName;
        this.mCategoryName = categoryName;
        this.mTitle = title;
        this.mDescription = description;
        this.mObjectType = objectType;
        this.mPlugId = plugId;
    }

    public ObjectType getObjectType() {
        return mObjectType;
    }

    public String getName() {
        return mName;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    /**
     * Gets the Operation String for this operation, includes the PlugIn Id in it if
     * one exists. This can be passed around and then turned back into an operation
     * using the fromMercury method:
     * {@link #fromMercury(String)}.
     * @return operation string
     */
    public String getOperationString() {
        // The plug-in id goes between object type and category, matching the five-part form
        // fromMercury reads.
        if (mPlugId != null) {
            return mObjectType + "." + mPlugId + "." + mCategoryName + "." + mName;
        }
        return mObjectType + "." + mCategoryName + "." + mName;
    }

    /**
     * Gets the PlugId for this operation
     * @return PlugIn Id
     */
    public String getPlugId() {
        return mPlugId;
    }

    /**
     * Sets the PlugIn Id for this object
     * @param plugId PlugIn Id
     */
    public void setPlugId(String plugId) {
        this.mPlugId = plugId;
    }

    /**
     * Only category, name and object type are compared, so an operation equals another that
     * differs only in plug-in id, title or description.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Operation)) return false;

        final Operation operation = (Operation) o;

        if (mCategoryName != null ? !mCategoryName.equals(operation.mCategoryName) : operation.mCategoryName != null)
            return false;
        if (mName != null ? !mName.equals(operation.mName) : operation.mName != null) return false;
        if (mObjectType != null ? !mObjectType.equals(operation.mObjectType) : operation.mObjectType != null)
            return false;

        return true;
    }

    @Override
    public String toString() {
        return "[Operation: objectType: " + mObjectType + ", name: " + mName + ", category: " + mCategoryName + "]";
    }

    @Override
    public int hashCode() {
        int result;
        result = (mName != null ? mName.hashCode() : 0);
        // Combines the same three fields equals compares, so equal operations get equal hashes.
        result = 29 * result + (mCategoryName != null ? mCategoryName.hashCode() : 0);
        result = 29 * result + (mObjectType != null ? mObjectType.hashCode() : 0);
        return result;
    }

    /**
     * Creates an operation object from its mercury string. The format of the
     * operation String is:
     * ObjectType.Category.OperationName (Format 1) or,
     * ObjectType.PlugInId.Category.OperationName (Format 2)
     * The Format 2 is used for PlugIn operations only.
     * 
     * @param operation String of the Operation class
     * @return an Operation object instance corresponding to the given operation
     *         String
     */
    public static Operation fromMercury(String operation) {

        // Splits on literal dots, so no part may itself contain a dot; a null string throws
        // NullPointerException.
        String[] values = operation.split("\\.");
       
        // The object type takes the first two parts, so the core form has four parts and the
        // plug-in form five.
        ObjectType ot = ObjectType.fromMercury(values[0], values[1]);
        String plugin = null;
        String category = null;
        String name = null;
      
        // Every length other than five is read as the four-part form; fewer than four parts throws
        // ArrayIndexOutOfBoundsException.
        if (values.length == 5) {
        	plugin = values[2];
           	category = values[3];
           	name = values[4];
        } else {
        		category = values[2];
        		name = values[3];
        }
        
        // Title and description are not in the string, so they come back null.
        return new Operation(ot, category, name, null, null, plugin);

    }
}
