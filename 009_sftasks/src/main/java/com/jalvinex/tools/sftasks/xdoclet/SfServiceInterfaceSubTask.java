/*
 * Generates one Java source file for each class whose doc carries an sf.interface tag, using a
 * template loaded from a resource beside this class. matchesGenerationRules picks the classes, and
 * getGeneratedFileName names each output after the tag's serviceClass attribute rather than after
 * the tagged class.
 */
package com.jalvinex.tools.sftasks.xdoclet;

import xdoclet.XDocletException;
import xdoclet.modules.ejb.AbstractEjbCodeGeneratorSubTask;
import xdoclet.tagshandler.PackageTagsHandler;

import xjavadoc.XClass;

/**
 * Generates service interfaces for classes tagged with sf.interface.
 *
 */
public class SfServiceInterfaceSubTask extends AbstractEjbCodeGeneratorSubTask
{
    public static final String DEFAULT_SERVICEINTERFACE_CLASS_PATTERN = "{0}";
    public static final String DEFAULT_TEMPLATE_FILE = "resources/sfserviceinterface.xdt";

    protected String mServiceInterfaceClassPattern = null;

    public SfServiceInterfaceSubTask()
    {
        // The template name is relative, so Class.getResource resolves it against this class's
        // package.
        setTemplateURL(this.getClass().getResource(DEFAULT_TEMPLATE_FILE));
        // At this point setPattern cannot have been called, so the field is still null and the
        // destination becomes "{0}.xml" from the default pattern.
        setDestinationFile(getServiceInterfaceClassPattern() + ".xml");
    }

    public void setPattern(String pattern)
    {
        mServiceInterfaceClassPattern = pattern;
    }

    /**
     * Check if the class has a service interface.
     */
    public boolean matchesGenerationRules(XClass clazz) throws XDocletException
    {
        if (clazz.getDoc().hasTag("sf.interface"))
        {
            return true;
        }
        return false;
    }


    protected String getGeneratedFileName(XClass clazz) throws XDocletException
    {
        // The output path is built from this attribute: PackageTagsHandler turns the class name
        // into a path and ".java" is appended.
        String name = clazz.getDoc().getTagAttributeValue("sf.interface", "serviceClass");
        return PackageTagsHandler.packageNameAsPathFor(name) + ".java";
    }

    public String getServiceInterfaceClassPattern()
    {
        // A pattern given through setPattern takes precedence; otherwise "{0}" is returned.
        if (mServiceInterfaceClassPattern != null)
        {
            return mServiceInterfaceClassPattern;
        }
        else
        {
            return DEFAULT_SERVICEINTERFACE_CLASS_PATTERN;
        }
    }

    protected void engineStarted() throws XDocletException
    {
         System.out.println("Generating Service Interface for '" + getCurrentClass().getQualifiedName() + "'");   
    }
}
