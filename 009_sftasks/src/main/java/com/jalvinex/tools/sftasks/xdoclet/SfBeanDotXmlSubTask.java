/*
 * Writes bean XML descriptors for entity bean classes in which at least one method carries the
 * sf.type tag. For each such class generateBeanXml renders the template once for the bean itself
 * and once more for each alias listed in the class's sf.alias tag. The bean name, package and
 * alias are handed to SfBeanTagsHandler through static setters before each startProcess call, and
 * the template and engineStarted read them back.
 */
package com.jalvinex.tools.sftasks.xdoclet;

import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;

import xdoclet.XDocletException;
import xdoclet.modules.ejb.AbstractEjbCodeGeneratorSubTask;
import xdoclet.modules.ejb.EjbTagsHandler;
import xdoclet.tagshandler.PackageTagsHandler;

import xjavadoc.XClass;
import xjavadoc.XMethod;
import xjavadoc.XTag;

/**
 * Scans the source files to find classes that need Bean XML files.
 * For each such class, generates an application-specific Bean XML file.
 *
 */
public class SfBeanDotXmlSubTask extends AbstractEjbCodeGeneratorSubTask
{
    public SfBeanDotXmlSubTask()
    {
        setTemplateURL(getClass().getResource("resources/sfbeandotxml.xdt"));
        // Placeholder only; generateBeanXml sets the real destination before each run.
        setDestinationFile("{0}");
    }

    public void execute()
        throws XDocletException
    {
        Collection classes = getXJavaDoc().getSourceClasses();
        Iterator classIter = classes.iterator();
        while (classIter.hasNext())
        {
            XClass clazz = (XClass) classIter.next();
            // Only entity beans are considered; other classes are skipped without generating
            // anything.
            if (clazz.isA("javax.ejb.EntityBean", true))
            {
                Iterator methodIter = clazz.getMethods().iterator();
                while (methodIter.hasNext())
                {
                    XMethod method = (XMethod) methodIter.next();
                    if (method.getDoc().hasTag("sf.type"))
                    {
                        setCurrentClass(clazz);
                        generateBeanXml();
                        // Stops at the first tagged method so that each class gets its descriptor
                        // once.
                        break;
                    }
                }
            }
        }
    }

    private void generateBeanXml() throws XDocletException {
        XClass clazz = getCurrentClass();
        String shortQualifiedEjbName = clazz.getContainingPackage() + "." + EjbTagsHandler.getShortEjbNameFor(clazz);
        // The file sits under the package path, named after the short EJB name, with the .xml
        // extension.
        setDestinationFile(PackageTagsHandler.packageNameAsPathFor(shortQualifiedEjbName) + ".xml");

        SfBeanTagsHandler.setBeanName(EjbTagsHandler.getShortEjbNameFor(clazz));
        SfBeanTagsHandler.setBeanPackage(PackageTagsHandler.getPackageNameFor(clazz.getContainingPackage().getName()));
        // Clearing the alias marks this run as the main descriptor and drops the alias left over
        // from the previous class.
        SfBeanTagsHandler.setAliasName(null);
        startProcess();

        XTag tag = clazz.getDoc().getTag("sf.alias");
        if (null != tag)
        {
            String aliasValue = tag.getAttributeValue("aliases");
            // Aliases are comma-separated and trimmed. The alias name is the text after the first
            // dot, e.g. "tracker.Artifact" gives "Artifact", written under
            // com.jalvinex.sf.server.apps.tracker.Artifact.
            StringTokenizer stringTokenizer = new StringTokenizer(aliasValue, ",");
            while (stringTokenizer.hasMoreTokens())
            {
                String alias = stringTokenizer.nextToken().trim();
                String aliasName = alias.substring(alias.indexOf('.') + 1);
                String aliasFQName = "com.jalvinex.sf.server.apps." + alias;
                // Each alias gets its own file; the alias name stays set after the loop until the
                // next class clears it.
                setDestinationFile(PackageTagsHandler.packageNameAsPathFor(aliasFQName) + ".xml");
                SfBeanTagsHandler.setAliasName(aliasName);
                startProcess();
            }
        }
    }


    protected void engineStarted() throws XDocletException
    {
        String aliasName = SfBeanTagsHandler.getAliasName();
        // A set alias means the current run writes an alias file.
        if (null != aliasName)
        {
            System.out.println("Generating Bean descriptor alias for '" + SfBeanTagsHandler.getBeanPackage() + "." + SfBeanTagsHandler.getBeanName() + "' (" + aliasName + ")");
        }
        else
        {
            System.out.println("Generating Bean descriptor for '" + SfBeanTagsHandler.getBeanPackage() + "." + SfBeanTagsHandler.getBeanName() + "'");
        }
    }
}
