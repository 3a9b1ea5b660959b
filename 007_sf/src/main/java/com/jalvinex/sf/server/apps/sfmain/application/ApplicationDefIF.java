package com.jalvinex.sf.server.apps.sfmain.application;

import java.util.HashMap;

/**
 * The ApplicationDefIF interface defines the set of methods necessary for any type of
 * ApplicationDefinition implementation to conform. This is required due to the fact
 * that there are varying types of applications that can be hosted, and each type
 * has its own format for expressing itself.
 * This interface permits each such type of application to be handled according to
 * its own definition format.
 */
public interface ApplicationDefIF
{

    /**
     * Returns the title of the application definition.
     *
     * @return title of ApplicationDef
     */
    public String getTitle();


    /**
     * Returns the description of the application definition.
     *
     * @return description of ApplicationDef
     */
    public String getDescription();


    /**
     * Returns the vendor of the application definition.
     *
     * @return vendor of ApplicationDef
     */
    public String getVendor();


    /**
     * Returns the version of the application.
     *
     * @return version of the application
     */
    public String getApplicationVersion();

    /**
     * Returns the copyright of the application definition.
     *
     * @return copyright of ApplicationDef
     */
    public String getCopyright();


    /**
     * Returns the message template names.
     *
     * @return the message template names
     */
    public String[] getMessageTemplateNames();


    /**
     * Return the name of the application.
     *
     * @return application name of the application
     */
    public String getApplicationName();


    /**
     * Returns the definition of the object type specified. The object type
     * is determined by the object type name.
     *
     * @param objectTypeName object type name
     * @return object type definition
     */
    public ObjectTypeDef getObjectTypeDef(String objectTypeName);


    /**
     * Returns all object type definitions of this application as a raw HashMap. The signature
     * fixes neither key nor value type, so callers cast what they read. Implementations must hand
     * back a HashMap itself, not just any Map.
     */
    public HashMap getObjectTypeDefs();
}
