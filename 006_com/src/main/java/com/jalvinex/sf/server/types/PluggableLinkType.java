/*
 * Represents the pluggable-link object type as one shared instance, with a static registry that
 * maps each plug id to the operation names it permits. addOperation and removeAllOperations fill
 * and clear that registry, and findOperationByName resolves a three-part name against it. A lookup
 * succeeds only after the matching plug id and operation name have been added.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The PluggableLink type class.
 * */
public class PluggableLinkType extends LinkPluggableComponentFolderType {

    /**
     * Shared instance returned by both getObjectType and getType, and passed as the type of every
     * Operation built here.
     */
    private static ObjectType smType = new PluggableLinkType();

    public PluggableLinkType() {
        super("Pluggable", "PluggableLink");
    }

    /** Get this object type */
    public static ObjectType getObjectType() {
        return smType;
    }

    public static ObjectType getType() {
        return smType;
    }

    /**
     * Determines whether the object of this object type has a user friendly
     * key.  E.g. a situation when a key does not have a project prefix.
     *
     * @return true if the key is user friendly, false otherwise.
     */
    public boolean isKeyUserFriendly() {
        return false;
    }

    /**
     * Operation names have the form "plugId.operationName.categoryName".
     */
    @Override
    public Operation findOperationByName(String name) {
        // Example: "p1.read.cat.x" gives firstIndex 2 and secondIndex 7, so plugId is "p1", opName
        // is "read", and catName is "cat.x"; further dots stay in the category.
        int firstIndex = name.indexOf(".");
        int secondIndex = name.indexOf(".", firstIndex+1);
        
        Operation thisOp = null;
        // A name with fewer than two dots skips the lookup and ends in NoSuchOperationException.
        if (firstIndex != -1 && secondIndex != -1){
            String plugId = name.substring(0, firstIndex);
            String opName = name.substring(firstIndex+1, secondIndex);
            String catName = name.substring(secondIndex+1);
            if (smOperationMap.containsKey(plugId)){
                ArrayList<String> operationList = smOperationMap.get(plugId);
                if (operationList.contains(opName)){
                    // The category is taken from the name, not the registry, so any category is
                    // accepted once the plug id and operation match.
                    thisOp = new Operation(smType, catName, opName, "Pluggable Applications Permission", "Pluggable Applications Permission.", plugId);
                }
            }            
        }
        if (thisOp == null){
            throw new NoSuchOperationException(name, getType());
        } else {
            return thisOp;
        }
    }

    /**
     * Shared by all instances; each plug id maps to a list of operation names with no duplicates.
     */
    private static HashMap<String, ArrayList<String>> smOperationMap = new HashMap<String, ArrayList<String>>();

    public static void addOperation(String plugId, String operationName){
        ArrayList<String> operationList = null;
        if (smOperationMap.containsKey(plugId)){
            operationList = smOperationMap.get(plugId);
        } else {
            operationList = new ArrayList<String>();
        }
        if (!operationList.contains(operationName))
        {
            operationList.add(operationName);
        }
        // For a new plug id this stores the fresh list; for an existing one it puts back the same
        // list.
        smOperationMap.put(plugId, operationList);
    }

    /**
     * Afterwards every lookup for this plug id throws until operations are added again.
     */
    public static void removeAllOperations(String plugId){
        smOperationMap.remove(plugId);
    }

}
