/*
 * Writes one Struts validation XML file per application instead of one for the whole run. execute
 * first picks the DTD public ID, system ID and local DTD resource from the version. It then groups
 * every source class that is a ValidatorForm by the package segment that follows the configured
 * apps base. For each group it stores the form list and application name in static fields of
 * SfStrutsValidatorTagsHandler, points the destination at that application's config directory and
 * runs the template. The handler and engineStarted read those fields back, so they must be set
 * before startProcess.
 */
package com.jalvinex.tools.sftasks.xdoclet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import xdoclet.XDocletException;
import xdoclet.modules.apache.struts.StrutsValidationXmlSubTask;

import xjavadoc.XClass;

public class SfStrutsValidationXmlSubTask extends StrutsValidationXmlSubTask
{
    /**
     * Our DTD PUBLIC ID for 1.0.
     */
    protected static final String VALIDATION_PUBLICID_10 = "-//Apache Software Foundation//DTD Commons Validator Rules Configuration 1.0//EN";

    /**
     * Our DTD SYSTEM ID for 1.0.
     */
    protected static final String VALIDATION_SYSTEMID_10 = "http://jakarta.apache.org/commons/dtds/validator_1_0.dtd";

    /**
     * Package prefix placed unescaped into the regex that extracts the application name, so its
     * dots match any character.
     */
    private String mAppsBase;

    public SfStrutsValidationXmlSubTask()
    {
        // set template and destination
        setTemplateURL(this.getClass().getResource("resources/sfvalidation_xml.xdt"));
        // Placeholder only; execute replaces the destination for each application before it runs.
        setDestinationFile("{0}");
    }

    /**
     * Overrides the parent's checks, so no option is validated before execute.
     */
    public void validateOptions() throws XDocletException
    {
        // no options are checked
    }

    public String getAppsBase()
    {
        return mAppsBase;
    }

    public void setAppsBase(String appsBase)
    {
        mAppsBase = appsBase;
    }

    /**
     * Version "1.1" gets its own IDs and DTD, "1.0" keeps its 1.0 IDs but reuses the 1.1 DTD, and
     * any other value falls back to 1.1.3.
     */
    public void execute() throws XDocletException
    {
        // determine the PUBLIC and SYSTEM ID for the version.
        //
        // also set the proper Validator DTD.
        //
        if (version.equals("1.1"))
        {
            setPublicId("-//Apache Software Foundation//DTD Commons Validator Rules Configuration 1.1//EN");
            setSystemId("http://jakarta.apache.org/commons/dtds/validator_1_1.dtd");

            setDtdURL(this.getClass().getResource("resources/validation_1_1.dtd"));
        }
        else if (version.equals("1.0"))
        {
            setPublicId(VALIDATION_PUBLICID_10);
            setSystemId(VALIDATION_SYSTEMID_10);

            // the 1.1 DTD is used for 1.0 as well
            setDtdURL(this.getClass().getResource("resources/validation_1_1.dtd"));
        }
        else
        {
            setPublicId("-//Apache Software Foundation//DTD Commons Validator Rules Configuration 1.1.3//EN");
            setSystemId("http://jakarta.apache.org/commons/dtds/validator_1_1_3.dtd");

            setDtdURL(this.getClass().getResource("resources/validation_1_1_3.dtd"));
        }

        Map appMap = new HashMap();
        Collection classes = getXJavaDoc().getSourceClasses();
        for (Iterator i = classes.iterator(); i.hasNext(); )
        {
            XClass currentClass = (XClass)i.next();
    		if (currentClass.isA("org.apache.struts.validator.ValidatorForm"))
            {
                // With apps base "com.x.apps", com.x.apps.billing.forms.LoginForm gives group 1
                // "billing". The trailing \\. means a form directly in the apps base package, such
                // as com.x.apps.LoginForm, has no match and is skipped.
                Pattern pattern = Pattern.compile(getAppsBase() + "\\.([^\\.]*)\\.");

                Matcher matcher = pattern.matcher(currentClass.getQualifiedName());

                // find, not matches, is used, so the prefix may occur anywhere in the name and its
                // first occurrence decides the application.
                if (matcher.find())
                {
                    String appName = matcher.group(1);
                    // The list is created the first time an application is seen, so forms of one
                    // application collect in source-class order.
                    if (!appMap.containsKey(appName))
                    {
                        appMap.put(appName, new ArrayList());
                    }
                    ((List)appMap.get(appName)).add(currentClass);

                }
            }
        }

        // Keys come from a HashMap, so applications are processed in no fixed order.
        for (Iterator iter = appMap.keySet().iterator(); iter.hasNext();)
        {
            String appName = (String) iter.next();

            List formList = (List)appMap.get(appName);

            // For example, "billing" is written to billing/config/validation.xml.
            setDestinationFile(appName + "/config/validation.xml");

            // These static fields must be set before startProcess, because forAllForms and
            // engineStarted read them during generation.
            SfStrutsValidatorTagsHandler.setCurrentFormList(formList);
            SfStrutsValidatorTagsHandler.setCurrentApplication(appName);
            startProcess();
        }
    }

    protected void engineStarted() throws XDocletException
    {
         System.out.println("Generating Struts validation XML for '" + SfStrutsValidatorTagsHandler.getCurrentApplication() + "'");
    }


}
