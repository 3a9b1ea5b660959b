/*
 * Generates one interface source file per API class. It groups the source classes by the API class
 * name that SfInterfaceTagsHandler.extractApiClass reports for them, then renders the interface
 * template once per group. Before each startProcess call it sets the destination file and hands
 * the group and API name to SfInterfaceTagsHandler through static setters, which the template and
 * engineStarted read back, so those setters must run first.
 */
package com.jalvinex.tools.sftasks.xdoclet;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import xdoclet.XDocletException;
import xdoclet.modules.ejb.AbstractEjbCodeGeneratorSubTask;
import xdoclet.tagshandler.PackageTagsHandler;

import xjavadoc.XClass;

/**
 * Scans the source files to find classes that define SourceForge API interfaces.
 * For each such class, generates a bean interface file for the SourceForge API.
 *
 */
public class SfApiInterfaceSubTask extends AbstractEjbCodeGeneratorSubTask
{
    public SfApiInterfaceSubTask()
    {
        setTemplateURL(getClass().getResource("resources/sfapiinterface.xdt"));
        // Placeholder only; execute replaces the destination before each run.
        setDestinationFile("{0}");
    }

    public void execute()
        throws XDocletException
    {
        Collection classes = getXJavaDoc().getSourceClasses();
        Map apiClassMap = new HashMap();
        Iterator iter = classes.iterator();
        while (iter.hasNext())
        {
            XClass clazz = (XClass) iter.next();
            String apiClassName = SfInterfaceTagsHandler.extractApiClass(clazz);
            // Classes with no API name are skipped; the HashSet keeps each class once per API
            // name.
            if (null != apiClassName)
            {
                if (!apiClassMap.containsKey(apiClassName))
                {
                    apiClassMap.put(apiClassName, new HashSet());
                }
                ((Set)apiClassMap.get(apiClassName)).add(clazz);
            }
        }
        // HashMap key order is unspecified, so the order in which files are generated is not
        // fixed.
        Iterator apiClassIter = apiClassMap.keySet().iterator();
        while (apiClassIter.hasNext())
        {
            final String apiClassName = (String) apiClassIter.next();
            Set implClassSet = (Set)apiClassMap.get(apiClassName);
            // The dotted API name becomes a path, e.g. a.b.Foo gives a/b/Foo.java.
            setDestinationFile(PackageTagsHandler.packageNameAsPathFor(apiClassName) + ".java");
            SfInterfaceTagsHandler.setCurrentImplClasses(implClassSet);
            SfInterfaceTagsHandler.setCurrentApiClass(apiClassName);
            startProcess();
        }
    }

    protected void engineStarted() throws XDocletException
    {
        System.out.println("Generating API Bean for '" + SfInterfaceTagsHandler.apiClass() + "'");
    }
}
