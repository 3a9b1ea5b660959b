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
 * Create Api beans.   For more info see XDoclet.
 */
public class SfApiSubTask extends AbstractEjbCodeGeneratorSubTask
{
    /**
     * Map keyed by stub type to determine what runtime resource to use
     */
    private HashMap mTemplateMap = new HashMap();

    /**
     * List of all <generate/> requests
     */
    private List mGeneratorInfoList = new ArrayList();

    /**
     * The "generate" attribute for the current Task
     */
    private GeneratorInfo mCurrentGeneratorInfo = null;

    private String mXmlReportFileName;

    private boolean mFailOnError;

    private static final String DOCLET_TAG_SF_INTEGRATION_SOAP_SERVER = "sf.integration-soap-server";

    private static final String DOCLET_TAG_SF_INTEGRATION_SOAP_SERVER_IMPL = "sf.integration-soap-server-impl";

    /**
     * ctor
     */
    public SfApiSubTask()
    {
        // The resource to use for creating stubs
        mTemplateMap.put( "stub:rmi", "resources/sfapi-rmi.xdt" );
        mTemplateMap.put( "stub:local", "resources/sfapi-local.xdt" );
        mTemplateMap.put( "stub:soapintf", "resources/sfapi-soap-interface.xdt" );
        mTemplateMap.put( "stub:soap", "resources/sfapi-soap.xdt" );
        mTemplateMap.put( "stub:soapmock", "resources/sfapi-soap-mock.xdt" );
        
        // These keys are the only ids that validateOptions accepts. The two integration ids are
        // also compared literally in matchesGenerationRules and getGeneratedFileName, so renaming
        // a key means changing those strings too.
        mTemplateMap.put( "stub:integration-soap-server", "resources/sfapi-integration-soap-server.xdt" );
        mTemplateMap.put( "stub:integration-soap-daemon", "resources/sfapi-integration-soap-daemon-secure.xdt" );
        
        mTemplateMap.put( "api", "resources/sfapi-api.xdt" );
        mTemplateMap.put( "config", "resources/sfapi-config.xdt" );

        // Only session beans are offered to matchesGenerationRules.
        setOfType( "javax.ejb.SessionBean" );
    }

    /**
     * Instantiate and return a new generator task to be executed
     */
    public GeneratorInfo createGenerate()
    {
        // This is called once for each nested <generate/> element. The order of the list is the
        // order in which execute runs the templates.
        GeneratorInfo generatorInfo = new GeneratorInfo();
        mGeneratorInfoList.add( generatorInfo );
        return generatorInfo;
    }

    /**
     * Is the current generator the one with the id passed in.
     */
    boolean isCurrentGenerator(String id)
    {
        // This is only valid once execute has set the current generator, because before that
        // mCurrentGeneratorInfo is null.
        return id.equals( mCurrentGeneratorInfo.getId() );
    }

    /**
     * Select those classes matching the generation rules.
     */
    protected boolean matchesGenerationRules(XClass clazz) throws XDocletException
    {
        // The daemon generator rejects classes without the impl tag. A class that has the tag
        // still has to pass one of the three checks below.
        if ( isCurrentGenerator("stub:integration-soap-daemon"))
        {
            if ( !clazz.getDoc().hasTag(DOCLET_TAG_SF_INTEGRATION_SOAP_SERVER_IMPL))
            {
                return false;
            }
        }
        
        // An sf.api class matches only when generate is exactly "true". Otherwise it returns false
        // without reaching the sf.webservice or integration checks.
        if ( clazz.getDoc().hasTag( "sf.api" ) )
        {
            String generate = clazz.getDoc().getTagAttributeValue( 
                "sf.api",
                "generate",
                false);
            
            if ( "true".equals(generate) )
            {
                return true;
            }
        }
        else if ( clazz.getDoc().hasTag( "sf.webservice" ))
        {
            return true;
        }
        else if ( clazz.getDoc().hasTag(DOCLET_TAG_SF_INTEGRATION_SOAP_SERVER))
        {
            return true;
        }
        
        return false;
    }

    /**
     * validate the attributes
     * 
     * @throws XDocletException
     */
    public void validateOptions() throws XDocletException
    {
        for ( Iterator iter = mGeneratorInfoList.iterator(); iter.hasNext(); )
        {
            GeneratorInfo generatorInfo = (GeneratorInfo) iter.next();
            String id = generatorInfo.getId();
            // Unknown ids are rejected here, so the template lookup in execute always finds an
            // entry for a listed generator.
            if ( !mTemplateMap.containsKey( id ) )
            {
                throw new XDocletException( "Invalid generator type: " + id );
            }
        }
    }

    /**
     * Get the name of the generated file based on the package and classname. The packages is created in the
     * destdir.
     */
    public String getGeneratedFileName(XClass clazz) throws XDocletException
    {
        // Prepare to get package info
        XPackage pak = clazz.getContainingPackage();

        String pakName = null;
        String packagePath;
        
        // Integration SOAP server classes are always written to this fixed package, whatever
        // package they are declared in. The application and package names set below come from it
        // as well.
        if ( clazz.getDoc().hasTag( DOCLET_TAG_SF_INTEGRATION_SOAP_SERVER ) 
            && isCurrentGenerator("stub:integration-soap-server"))
        {
            //hard code the package
            pakName = "com.jalvinex.sf.server.integration.scm.soap";
            packagePath = pakName.replaceAll( "\\.", "/" );
        }
        else
        {
            pakName = pak.getName();
            packagePath = PackageTagsHandler.packageNameAsPathFor( pak );
        }

        // Works like EJB. Object class name plus pattern gives new name
        String className;
        
        if ( clazz.getDoc().hasTag( DOCLET_TAG_SF_INTEGRATION_SOAP_SERVER ) 
            && isCurrentGenerator("stub:integration-soap-server"))
        {
            String fullClassName = SfExtIntSoapTagsHandler.classNameFromDaemonName(clazz.getName());
            // Get rid of package
            int index = fullClassName.lastIndexOf( '.' );
            // With no period, lastIndexOf gives -1 and the whole name is kept. Otherwise the
            // period is skipped, so "a.b.FooServer" becomes "FooServer".
            if ( index < 0 )
                index = 0 ;
            else
                index++;
            
            className = fullClassName.substring( index );
        }
        else
        if ( clazz.getDoc().hasTag( DOCLET_TAG_SF_INTEGRATION_SOAP_SERVER_IMPL )
            && isCurrentGenerator("stub:integration-soap-daemon"))
        {
            // For example, "FooDaemon" becomes "FooDaemonSecure". Any package prefix is removed
            // the same way as above.
            String fullClassName = clazz.getName() + "Secure";
            
            //get rid of package
            int index = fullClassName.lastIndexOf( '.' );
            if ( index < 0 )
                index = 0 ;
            else
                index++;

            className = fullClassName.substring( index );
        }
        else
        {
            String shortEjbName = EjbTagsHandler.getShortEjbNameFor( clazz );
            // The pattern's {0} is replaced by the short EJB name, so "{0}Api" with "Discussion"
            // gives "DiscussionApi". Only this branch updates the API name, so the two integration
            // branches leave the earlier value in place.
            className = MessageFormat.format( mCurrentGeneratorInfo.getPattern(), shortEjbName );
            SfApiTagsHandler.setApiName( shortEjbName );
        }
        
        // Save the value of the className
        SfApiTagsHandler.setClassName( className );

        // Save the name of the web service, if any
        if ( clazz.getDoc().hasTag( "sf.webservice" ) )
        {
            // The web service name is only updated for classes that have this tag. Other classes
            // leave the previous value in SfApiTagsHandler.
            String webServiceName = clazz.getDoc().getTagAttributeValue( 
                "sf.webservice",
                "name",
                false);
            
            SfApiTagsHandler.setWebServiceName(webServiceName);
        }
        
        // This is the last package element, so "com.x.apps.discussion" gives "discussion". A
        // package name without a period is used whole.
        SfApiTagsHandler.setApplicationName( pakName.substring( pakName.lastIndexOf( '.' ) + 1 ) );
        SfApiTagsHandler.setPackageName( pakName );

        // The extension comes from the generator, so "DiscussionApi" with output "java" becomes
        // DiscussionApi.java.
        String fileName = className + "." + mCurrentGeneratorInfo.getOutput();

        // Create Destination Filename
        return new File( packagePath, fileName ).toString();
    }

    /**
     * @return xmlReportFileName
     */
    public String getXmlReportFileName()
    {
        return mXmlReportFileName;
    }

    /**
     * @param xmlReportFileName xmlReportFileName
     */
    public void setXmlReportFileName( String xmlReportFileName )
    {
        mXmlReportFileName = xmlReportFileName;
    }

    /**
     * @return failOnError
     */
    public boolean getFailOnError()
    {
        return mFailOnError;
    }

    /**
     * @param failOnError failOnError
     */
    public void setFailOnError( boolean failOnError )
    {
        mFailOnError = failOnError;
    }

    /**
     * the main entry point for doing the task. Runs the template of each requested generator.
     * 
     * @throws xdoclet.XDocletException if something goes wrong
     */
    public void execute() throws XDocletException
    {
        // Make the generator info list available to SfApiTagsHandler
        SfApiTagsHandler.setAllGeneratorInfo( mGeneratorInfoList );

        // Now process the doclet collected from the xjavadoc
        // Iterate through all of the stubs
        for ( Iterator iter = mGeneratorInfoList.iterator(); iter.hasNext(); )
        {
            GeneratorInfo generatorInfo = (GeneratorInfo) iter.next();

            // This must be set before startProcess. matchesGenerationRules, getGeneratedFileName
            // and engineStarted all read it during the run.
            mCurrentGeneratorInfo = generatorInfo;

            // Save the current generator, this info is used later in other tags
            SfApiTagsHandler.setCurrentGeneratorInfo( generatorInfo );

            // Set destination output file name
            setDestinationFile( generatorInfo.getPattern() );

            // Get the proper stub template type based on id
            String resourceName = (String) mTemplateMap.get( generatorInfo.getId() );

            // Get the resource URL
            URL resourceUrl = getClass().getResource( resourceName );

            // If the URL is null, then the wrong resource was specified
            if ( resourceUrl == null )
            {
                // An id that passed validateOptions can still reach this point if its .xdt file is
                // not on the classpath next to this class.
                throw new XDocletException( "Missing resource: " + resourceName );
            }

            // If the resource is OK then use it
            setTemplateURL( resourceUrl );

            // Now do the processing
            startProcess();
        }
    }

    /**
     * called after XDoclet engine begins processing
     */
    protected void engineStarted() throws XDocletException
    {
        System.out.println( "Generating " + mCurrentGeneratorInfo.getId() + " file for '"
            + getCurrentClass().getQualifiedName() + "'" );
    }
}
