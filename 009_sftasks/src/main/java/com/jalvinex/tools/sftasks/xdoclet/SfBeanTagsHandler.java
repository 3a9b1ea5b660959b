/*
 * Carries the bean name, package and alias for the bean descriptor template in static fields that
 * SfBeanDotXmlSubTask sets before each run.
 */
package com.jalvinex.tools.sftasks.xdoclet;

import xdoclet.XDocletException;
import xdoclet.tagshandler.AbstractProgramElementTagsHandler;

/**
 * Bean-specific tag handler.
 *
 */
public class SfBeanTagsHandler extends AbstractProgramElementTagsHandler
{
    /**
     * Static, so values set by the subtask are seen by whichever handler instance the template
     * uses.
     */
    private static String smBeanName;
    private static String smBeanPackage;
    private static String smAliasName;

    public static String getAliasName()
    {
        return smAliasName;
    }

    public static void setAliasName(String aAliasName)
    {
        smAliasName = aAliasName;
    }

    public static String getBeanPackage()
    {
        return smBeanPackage;
    }

    /**
     * Renders its body only in alias runs, when an alias name is set.
     */
    public void ifIsAlias(String template)
        throws XDocletException
    {
        if (null != smAliasName)
        {
            generate(template);
        }
    }
    /**
     * Counterpart of ifIsAlias: renders its body only for the main descriptor, where the alias is
     * null.
     */
    public void ifIsNotAlias(String template)
        throws XDocletException
    {
        if (null == smAliasName)
        {
            generate(template);
        }
    }

    public static void setBeanPackage(String aBeanPackage)
    {
        smBeanPackage = aBeanPackage;
    }

    public static String getBeanName()
    {
        return smBeanName;
    }

    public static void setBeanName(String aBeanName)
    {
        smBeanName = aBeanName;
    }

    /**
     * Creates a new <code>SfBeanTagsHandler</code> instance.
     */
    public SfBeanTagsHandler()
    {
    }
}
