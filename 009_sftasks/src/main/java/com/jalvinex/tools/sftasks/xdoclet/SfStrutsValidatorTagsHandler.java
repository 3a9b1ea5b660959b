/*
 * Tags handler that walks the forms of one application, as chosen by the validation sub task. The
 * form list and application name live in static fields, so every handler instance shares them and
 * the last values set win. forAllForms makes each form the current class and expands the block for
 * it. includeTemplate expands the content of a class-relative resource as template text.
 */
package com.jalvinex.tools.sftasks.xdoclet;

import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

import xdoclet.XDocletException;
import xdoclet.modules.apache.struts.StrutsValidatorTagsHandler;
import xdoclet.util.FileManager;

import xjavadoc.XClass;

public class SfStrutsValidatorTagsHandler extends StrutsValidatorTagsHandler
{
    /**
     * Must be set before forAllForms runs, because the loop iterates it directly.
     */
    private static List mCurrentFormList;
    private static String mCurrentApplication;
    private static Logger smLogger = Logger.getLogger(SfStrutsValidatorTagsHandler.class);

    public SfStrutsValidatorTagsHandler()
    {
    }

    public static void setCurrentFormList(List formList)
    {
        mCurrentFormList = formList;

        // When debug logging is off, the loop over the forms is skipped entirely.
        if (smLogger.isDebugEnabled())
        {
            for (Iterator i = formList.iterator(); i.hasNext(); )
            {
                Object o = i.next();
                smLogger.debug("Form: " + o);
            }
        }
    }

    public void forAllForms(String superTemplate, Properties attributes) throws XDocletException
    {
        for (Iterator iter = mCurrentFormList.iterator(); iter.hasNext();)
        {
            XClass currentClass = (XClass) iter.next();

            // Setting the current class lets tags inside the block refer to this form.
            setCurrentClass(currentClass);
            generate(superTemplate);
        }
    }

    public static String getCurrentApplication()
    {
        return mCurrentApplication;
    }

    public static void setCurrentApplication(String currentApplication)
    {
        mCurrentApplication = currentApplication;
    }

    /**
     * Generates the specified content with its own iteration
     *
     * @param attributes The template parameters
     *
     * @throws XDocletException if an error occurs
     * @xdoclet.tag parameter name="url" required="yes" description="The URL where the content resides"
     */
    public void includeTemplate(Properties attributes) throws XDocletException
    {
        String url = attributes.getProperty("url");

        // A relative url resolves against this class's package, and the loaded text is then
        // generated as a template.
        URL resource = this.getClass().getResource(url);

        String content = FileManager.getURLContent(resource);

        generate(content);
    }
}
