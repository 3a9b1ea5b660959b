/*
 * Runs every configured generator in turn over the matching classes. execute makes each
 * GeneratorInfo current, loads the template its id maps to and calls startProcess, during which
 * matchesGenerationRules selects classes and getGeneratedFileName names each output.
 * getGeneratedFileName also pushes the class, package, API and web service names into
 * SfApiTagsHandler's static fields, which the templates read while the file is written.
 * validateOptions checks the configured ids against the template map; isCurrentGenerator and the
 * naming logic need execute to have set mCurrentGeneratorInfo.
 */
package com.jalvinex.tools.sftasks.xdoclet;

import java.io.File;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import xdoclet.XDocletException;
import xdoclet.modules.ejb.AbstractEjbCodeGeneratorSubTask;
import xdoclet.modules.ejb.EjbTagsHandler;
import xdoclet.tagshandler.PackageTagsHandler;

import xjavadoc.XClass;
import xjavadoc.XPackage;

/**
 * Scans the source files to find classes that define SourceForge facades.
 * For each such class, generates the files of every configured generator
 * (stubs, API and config).
 *
 */
public class SfApiSubTask extends AbstractEjbCodeGeneratorSubTask
{
    /**
     * Maps a generator id (type, or type:protocol) to its template resource; ids outside this map
     * are rejected by validateOptions.
     */
    private HashMap mTemplateMap = new HashMap();
    /**
     * Filled in configuration order by createGenerate; execute runs the generators in that order.
     */
    private List mGeneratorInfoList = new ArrayList();
    private GeneratorInfo mCurrentGeneratorInfo = null;
    private String mXmlReportFileName;
    private boolean mFailOnError;
    private static final String DOCLET_TAG_SF_INTEGRATION_SOAP_SERVER = "sf.integration-soap-server";
    private static final String DOCLET_TAG_SF_INTEGRATION_SOAP_SERVER_IMPL = "sf.integration-soap-server-impl";

    public SfApiSubTask()
    {
        mTemplateMap.put("stub:rmi", "resources/sfapi-rmi.xdt");
        mTemplateMap.put("stub:local", "resources/sfapi-local.xdt");
        mTemplateMap.put("stub:soapintf", "resources/sfapi-soap-interface.xdt");
        mTemplateMap.put("stub:soap", "resources/sfapi-soap.xdt");
        mTemplateMap.put("stub:soapmock", "resources/sfapi-soap-mock.xdt");
        mTemplateMap.put("stub:integration-soap-server", "resources/sfapi-integration-soap-server.xdt");
        mTemplateMap.put("stub:integration-soap-daemon", "resources/sfapi-integration-soap-daemon-secure.xdt");
        mTemplateMap.put("api", "resources/sfapi-api.xdt");
        mTemplateMap.put("config", "resources/sfapi-config.xdt");
        setOfType("javax.ejb.SessionBean");
    }

    /**
     * Called for each nested generate element, following the Ant create-method convention; the
     * caller fills in the returned object.
     */
    public GeneratorInfo createGenerate()
    {
        GeneratorInfo generatorInfo = new GeneratorInfo();
        mGeneratorInfoList.add(generatorInfo);
        return generatorInfo;
    }

    boolean isCurrentGenerator(String aGenerator)
    {
        return aGenerator.equals(mCurrentGeneratorInfo.getId());
    }

    protected boolean matchesGenerationRules(XClass clazz) throws XDocletException
    {
        // The daemon generator only takes classes carrying the impl tag, and the checks below must
        // then still accept the class.
        if (isCurrentGenerator("stub:integration-soap-daemon") &&
            !clazz.getDoc().hasTag(SfApiSubTask.DOCLET_TAG_SF_INTEGRATION_SOAP_SERVER_IMPL))
        {
            return false;
        }
        // A class with sf.api but without generate="true" is rejected even if it also has
        // sf.webservice or the server tag, since the else branches are skipped.
        if (clazz.getDoc().hasTag("sf.api"))
        {
            String generate = clazz.getDoc().getTagAttributeValue("sf.api", "generate", false);
            if ("true".equals(generate))
            {
                return true;
            }
        }
        else if (clazz.getDoc().hasTag("sf.webservice"))
        {
            return true;
        }
        else if (clazz.getDoc().hasTag(DOCLET_TAG_SF_INTEGRATION_SOAP_SERVER))
        {
            return true;
        }
        return false;
    }

    public void validateOptions() throws XDocletException
    {
        Iterator iter = mGeneratorInfoList.iterator();
        while (iter.hasNext())
        {
            GeneratorInfo generatorInfo = (GeneratorInfo)iter.next();
            String id = generatorInfo.getId();
            // E.g. type stub with protocol rmi gives stub:rmi and passes; a stub with no protocol
            // gives stub and fails.
            if (!mTemplateMap.containsKey(id))
            {
                throw new XDocletException("Invalid generator type: " + id);
            }
        }
    }

    public String getGeneratedFileName(XClass currentClass) throws XDocletException
    {
        String appName;
        String className;
        String relativePath;
        XPackage pak = currentClass.getContainingPackage();
        String packageNamePattern = null;
        // The integration server generator puts its output in a fixed package instead of the
        // class's own; the same condition picks the class name below.
        if (currentClass.getDoc().hasTag(DOCLET_TAG_SF_INTEGRATION_SOAP_SERVER) &&
            isCurrentGenerator("stub:integration-soap-server"))
        {
            packageNamePattern = "com.jalvinex.sf.server.integration.scm.soap";
            relativePath = packageNamePattern.replaceAll("\\.", "/");
        }
        else
        {
            packageNamePattern = pak.getName();
            relativePath = PackageTagsHandler.packageNameAsPathFor(pak);
        }

        if (currentClass.getDoc().hasTag(DOCLET_TAG_SF_INTEGRATION_SOAP_SERVER) &&
            isCurrentGenerator("stub:integration-soap-server"))
        {
            String fullName = SfExtIntSoapTagsHandler.classNameFromDaemonName(currentClass.getName());
            int lastDotPos = fullName.lastIndexOf('.');
            // No dot means the whole name is used; otherwise the text after the last dot, e.g.
            // a.b.Foo gives Foo.
            if (lastDotPos < 0)
            {
                lastDotPos = 0;
            }
            else
            {
                lastDotPos += 1;
            }
            className = fullName.substring(lastDotPos);
        }
        else if (currentClass.getDoc().hasTag(DOCLET_TAG_SF_INTEGRATION_SOAP_SERVER_IMPL) &&
                isCurrentGenerator("stub:integration-soap-daemon"))
        {
            // The daemon variant appends Secure to the class name, e.g. FooImpl gives
            // FooImplSecure.
            String fullName = currentClass.getName() + "Secure";
            int lastDotPos = fullName.lastIndexOf('.');
            if (lastDotPos < 0)
            {
                lastDotPos = 0;
            }
            else
            {
                lastDotPos += 1;
            }
            className = fullName.substring(lastDotPos);
        }
        else
        {
            // Only this branch sets the API name, so the other two leave the value from an earlier
            // class in place. With pattern {0}Local and EJB name Project the class name is
            // ProjectLocal.
            String ejbName = EjbTagsHandler.getShortEjbNameFor(currentClass);
            className = MessageFormat.format(mCurrentGeneratorInfo.getPattern(), new Object[]{ejbName});
            SfApiTagsHandler.setApiName(ejbName);
        }

        SfApiTagsHandler.setClassName(className);
        // Without the tag, the class has no web service name (null).
        SfApiTagsHandler.setWebServiceName(currentClass.getDoc().getTagAttributeValue("sf.webservice", "name", false));
        // The application name is the last package segment, e.g. "com.jalvinex.sf.soap.scm"
        // gives "scm".
        SfApiTagsHandler.setApplicationName(packageNamePattern.substring(packageNamePattern.lastIndexOf('.') + 1));
        SfApiTagsHandler.setPackageName(packageNamePattern);

        // The output setting is the extension, e.g. ProjectLocal.java under the package path.
        String filename = className + "." + mCurrentGeneratorInfo.getOutput();
        return new File(relativePath, filename).toString();
    }

    public String getXmlReportFileName()
    {
        return mXmlReportFileName;
    }

    public void setXmlReportFileName(String aXmlReportFileName)
    {
        mXmlReportFileName = aXmlReportFileName;
    }

    public boolean getFailOnError()
    {
        return mFailOnError;
    }

    public void setFailOnError(boolean aFailOnError)
    {
        mFailOnError = aFailOnError;
    }

    public void execute() throws XDocletException
    {
        // The handlers need the full list for forAllStubs, not just the current generator.
        SfApiTagsHandler.setAllGeneratorInfo(mGeneratorInfoList);

        Iterator iter = mGeneratorInfoList.iterator();
        while (iter.hasNext())
        {
            GeneratorInfo generatorInfo = (GeneratorInfo)iter.next();
            mCurrentGeneratorInfo = generatorInfo;
            SfApiTagsHandler.setCurrentGeneratorInfo(generatorInfo);
            // The pattern becomes the destination file for this run; the actual name of each file
            // comes from getGeneratedFileName.
            setDestinationFile(generatorInfo.getPattern());
            String templateName = (String)mTemplateMap.get(generatorInfo.getId());
            URL url = getClass().getResource(templateName);
            // A template id that passed validateOptions can still lack its resource on the
            // classpath, which stops the task.
            if (null == url)
            {
                throw new XDocletException("Missing resource: " + templateName);
            }
            setTemplateURL(url);
            startProcess();
        }
    }

    protected void engineStarted() throws XDocletException
    {
        System.out.println("Generating " + mCurrentGeneratorInfo.getId() + " file for '" + getCurrentClass().getQualifiedName() + "'");
    }
}
