/*
 * Holds the shared constants for role-based access: default user class codes, role status, type
 * and inheritance strings, source-code path permission types and modifiers, a role title length
 * limit and project access levels. Three sets gather the accepted values for path types, path
 * modifiers and project access, so callers can check a given string against them. Static blocks
 * fill these sets once, when the class is loaded.
 */
package com.jalvinex.sf.common.access.rbac;

import java.util.HashSet;
import java.util.Set;

public class RBACConstants {

    /**
     * The codes run from 0 to 4, and each is a separate Integer object made with new Integer, so
     * compare these values with equals rather than ==.
     */
    public static final Integer DEFAULT_USER_CLASS_NONE = new Integer(0);
    public static final Integer DEFAULT_USER_CLASS_ALL = new Integer(1);
    public static final Integer DEFAULT_USER_CLASS_AUTHENTICATED = new Integer(2);
    public static final Integer DEFAULT_USER_CLASS_UNRESTRICTED = new Integer(3);
    public static final Integer DEFAULT_USER_CLASS_MEMBER = new Integer(4);

    /**
     * The trailing space lets a following name be appended straight after this prefix.
     */
    public static final String DEFAULT_USER_CLASS_ROLE = "Default User Class Role For ";
    public static final String ROLE_STATUS_ACTIVE = "A";
    public static final String ROLE_STATUS_USER_CLASS = "U";
    public static final String ROLE_STATUS_SYSTEM = "S";

    public static final String ROLE_TYPE_PROJECT = "Project";
    public static final String ROLE_TYPE_SITE = "Site";
    public static final String ROLE_TYPE_GLOBAL = "Global";

    public static final String ROLE_INHERITANCE_TYPE_DIRECT = "direct";
    public static final String ROLE_INHERITANCE_TYPE_INHERITED = "inherited";
    public static final String ROLE_INHERITANCE_TYPE_SITE = "site";

    public static final String FOUNDER_ROLE_TITLE = "Founder Project Administrator";

    // SourceCode related constants
    public static final String SOURCECODE_VIEW_ROLE_TITLE = "SourceCode Viewer";
    public static final String FOLDER_RESOURCE_TYPE = "sfmain.Folder";

    public static final String ROLE_PATH_TYPE_NONE = "none";
    public static final String ROLE_PATH_TYPE_VIEW = "view";
    public static final String ROLE_PATH_TYPE_COMMIT = "commit";
    /**
     * The set is an ordinary mutable HashSet, filled by the static block below with the three path
     * type strings.
     */
    public static final Set<String> ROLE_PATH_SUPPORTED_TYPES = new HashSet<String>();
    static {
        ROLE_PATH_SUPPORTED_TYPES.add(ROLE_PATH_TYPE_NONE);
        ROLE_PATH_SUPPORTED_TYPES.add(ROLE_PATH_TYPE_VIEW);
        ROLE_PATH_SUPPORTED_TYPES.add(ROLE_PATH_TYPE_COMMIT);
    }
    public static final String ROLE_PATH_ROOT = "/";
    public static final String ROLE_PATH_TYPE_MODIFIER_ALL = "all";
    public static final String ROLE_PATH_TYPE_MODIFIER_ANY = "any";
    /**
     * Holds the two path type modifiers, all and any, once the next static block has run.
     */
    public static final Set<String> ROLE_PATH_SUPPORTED_TYPE_MODIFIERS =  new HashSet<String>();
    static {
        ROLE_PATH_SUPPORTED_TYPE_MODIFIERS.add(ROLE_PATH_TYPE_MODIFIER_ALL);
        ROLE_PATH_SUPPORTED_TYPE_MODIFIERS.add(ROLE_PATH_TYPE_MODIFIER_ANY);
    }

    public static final int ROLE_MAX_TITLE_LENGTH = 100;

    public static final String INITIAL_PASSWORD_CHANGE_ACTIVATION_CODE_PREFIX = "init";

    // Project Attributes
    public static final String IS_ROOT_PROJECT = "IS_ROOT_PROJECT";
    
    public static final String PROJECT_ACCESS_PRIVATE = "private";
    public static final String PROJECT_ACCESS_GATED = "gated";
    public static final String PROJECT_ACCESS_PUBLIC = "public";
    /**
     * Holds the three access strings: private, gated and public.
     */
    public static final Set<String> PROJECT_ACCESS_SUPPORTED_OPTIONS = new HashSet<String>();
    static {
        PROJECT_ACCESS_SUPPORTED_OPTIONS.add(PROJECT_ACCESS_PRIVATE);
        PROJECT_ACCESS_SUPPORTED_OPTIONS.add(PROJECT_ACCESS_GATED);
        PROJECT_ACCESS_SUPPORTED_OPTIONS.add(PROJECT_ACCESS_PUBLIC);
    }

    /**
     * Equals the private access string, so the default is the most restrictive of the three
     * options.
     */
    public static final String DEFAULT_PROJECT_ACCESS = PROJECT_ACCESS_PRIVATE;

}
