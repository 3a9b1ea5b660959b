/*
 * Three kinds of planning folder, each tied to a lowercase name used for lookup.
 */
package com.galroto.ctf.common.server.types;

public enum EnumPlanningFolderType {
    Standard ("standard"),
    Release ("release"),
    Iteration ("iteration");

    private String name;

    private EnumPlanningFolderType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Matches the stored name exactly, so "release" gives Release, while "Release" or null throws
     * IllegalArgumentException.
     */
    public static EnumPlanningFolderType getInstance(String name) {
        for(EnumPlanningFolderType type : EnumPlanningFolderType.values()) {
            if (type.name.equals(name)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Invalid planning folder type : "
                                                    + name);
    }
}
