/*
 * Catalogue of validation errors for environments, environment types, application attributes,
 * application components and applications. Each constant carries a code string, a message and the
 * name of the offending parameter. Lookup goes only by code through getInstance, so codes must
 * stay unique, while messages may repeat, as 'Permission denied.' does under ENV1005 and APP1002.
 */
package com.galroto.ctf.common.exceptions;

public enum EnumEnvironmentErrorCodes {
    /**
     * Constant names restart their numbers in each group, but the code strings differ by prefix,
     * for example ENV1001 versus ENVTYPE1001.
     */
    envErrCode1001("ENV1001", "Environment name cannot be null.", "name"),
    envErrCode1002("ENV1002","Environment name should not exceed 64 characters.", "name"), 
    envErrCode1003("ENV1003","Environment display order cannot be negative or zero.", "displayOrder"),
    /**
     * An empty paramName means no parameter is named, as for this project code and the permission
     * codes.
     */
    envErrCode1004("ENV1004", "Invalid project id.", ""), 
    envErrCode1005("ENV1005","Permission denied.", ""),
    
    //Environment Type
    envTypeErrCode1001("ENVTYPE1001", "Environment type name cannot be null.", "typeName"), 
    envTypeErrCode1002("ENVTYPE1002","EnvironmentType name should not exceed 64 characters.", "typeName"),
    envTypeErrCode1003("ENVTYPE1003","EnvironmentType display order cannot be negative or zero.", "displayOrder"),
    envTypeErrCode1004("ENVTYPE1004", "Attempt to create EnvironmentType with invalid project id.", ""),
    envTypeErrCode1005("ENVTYPE1005","Invalid EnvironmentType id.", "environmentTypeId"),
    envTypeErrCode1006("ENVTYPE1006","Attempt to create duplicate environment type.", "typeName"),
    envTypeErrCode1007("ENVTYPE1007","Environment type has associated environment objects. Unable to delete", ""),
    envTypeErrCode1008("ENVTYPE1008","Environment type icon cannot be null or empty.", "iconFile"),
    envTypeErrCode1009("ENVTYPE1009", "Environment type does not belong to the project", ""),

    //Application attribute type
    appAttrErrCode1001("APPATTR1001","Application attribute name already exists for this application.", "name"), 
    appAttrErrCode1002("APPATTR1002", "Application attribute name cannot be empty", "name"), 
    appAttrErrCode1003("APPATTR1003","Application attribute name cannot exceed 64 characters", "name"),
    
    //Application component type
    appCompErrCode1001("APPCOMP1001", "Application component name already exists for this application.", "name"),
    appCompErrCode1002("APPCOMP1002","Application component name cannot be empty", "name"), 
    appCompErrCode1003("APPCOMP1003","Application component name cannot exceed 64 characters", "name"),
    
    //Application
    appErrCode1001 ("APP1001", "Application icon cannot be null or empty", "icon"),
    appErrCode1002 ("APP1002", "Permission denied.", ""),
    appErrCode1003 ("APP1003", "Application name cannot be null or empty.", "name"),
    appErrCode1004 ("APP1004", "Application name cannot exceed 512 characters", "name"),
    appErrCode1005 ("APP1005", "Application cannot be created on an invalid project id", ""),
    appErrCode1006 ("APP1006", "Application name already exists for this project", "name"),
    appErrCode1007 ("APP1007", "Invalid application id", ""),
    appErrCode1008("APP1008", "Status cannot be empty", "status");
    

    /**
     * Set once by the constructor and exposed only through getters.
     */
    private String errorCode;
    private String errorMess;
    private String paramName;

    private EnumEnvironmentErrorCodes(final String errorCode, final String errorMess, final String paramName) {
        this.errorCode = errorCode;
        this.errorMess = errorMess;
        this.paramName = paramName;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMess() {
        return errorMess;
    }

    public String getParamName() {
        return paramName;
    }

    /**
     * Scans values() in declaration order and returns the constant whose code matches exactly and
     * case-sensitively. For example, getInstance("ENVTYPE1005") gives envTypeErrCode1005 with
     * paramName environmentTypeId, while "env1001" matches nothing.
     */
    public static EnumEnvironmentErrorCodes getInstance(String errorCode) {
        for (EnumEnvironmentErrorCodes code : values()) {
            if (code.getErrorCode().equals(errorCode)) {
                return code;
            }
        }
        // Reached when nothing matches, including a null argument, since equals(null) is false for
        // every code. The message is the requested code, and null when the argument was null.
        throw new IllegalArgumentException(errorCode);
    }
}
