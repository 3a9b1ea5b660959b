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
 * Generate bean.xml file based on @sf.type tags found on ejb beans. For more info see XDoclet.
 */
public class SfBeanDotXmlSubTask extends AbstractEjbCodeGeneratorSubTask
{
    public SfBeanDotXmlSubTask()
    {
        setTemplateURL( getClass().getResource( "resources/sfbeandotxml.xdt" ) );
        setDestinationFile( "{0}" );
    }

    /**
     * Search for beans with @sf.type specified and generate a bean.xml file for them.
     */
    public void execute() throws XDocletException
    {
        Collection classes = getXJavaDoc().getSourceClasses();
        for ( Iterator classIter = classes.iterator(); classIter.hasNext(); )
        {
            XClass clazz = (XClass) classIter.next();
            // Only entity beans are considered.
            if ( clazz.isA( "javax.ejb.EntityBean", true ) )
            {
                for ( Iterator methodIter = clazz.getMethods().iterator(); methodIter.hasNext(); )
                {
                    XMethod method = (XMethod) methodIter.next();
                    if ( method.getDoc().hasTag( "sf.type" ) )
                    {
                        setCurrentClass( clazz );
                        generateBeanXml();
                        // One descriptor is produced per class, however many of its methods carry
                        // @sf.type.
                        break;
                    }
                }
            }
        }
    }

    private void generateBeanXml() throws XDocletException
    {
        XClass clazz = getCurrentClass();

        // This is the containing package plus the short EJB name. It is only used to build the
        // output path of the main descriptor.
        String shortQualifiedEjbName = clazz.getContainingPackage() + "." +
                EjbTagsHandler.getShortEjbNameFor( clazz );

        setDestinationFile( PackageTagsHandler.packageNameAsPathFor( shortQualifiedEjbName ) + ".xml" );

        // Save the name of our main bean in the tags handler
        SfBeanTagsHandler.setBeanName( EjbTagsHandler.getShortEjbNameFor( clazz ) );
        SfBeanTagsHandler.setBeanPackage( PackageTagsHandler.getPackageNameFor( clazz.getContainingPackage().getName() ) );
        // The alias name is cleared before the main run, so engineStarted and the template treat
        // it as the main descriptor rather than an alias.
        SfBeanTagsHandler.setAliasName( null );

        // The main descriptor is generated first. Each alias run then overwrites the destination
        // and the alias name, and the last alias stays set after the loop.
        startProcess();

        // Look for any aliases
        XTag tag = clazz.getDoc().getTag( "sf.alias" );
        if ( tag != null )
        {
            // Parse out the value
            String value = tag.getAttributeValue( "aliases" );

            // Iterate over each alias value
            for ( StringTokenizer stringTokenizer = new StringTokenizer( value, "," ); stringTokenizer.hasMoreTokens(); )
            {
                // Tokens are trimmed, so "a.B, c.D" works. The alias name is the text after the
                // first period, so "discussion.Topic" gives "Topic". A token without a period is
                // used whole.
                String token = stringTokenizer.nextToken().trim();

                // Find the value after the ., this is the alias value
                String aliasName = token.substring( token.indexOf( '.' ) + 1 );

                // Create a pretend class name based on the alias value
                String pseudoClassName = "com.jalvinex.sf.server.apps." + token;

                // Do the substitution
                setDestinationFile( PackageTagsHandler.packageNameAsPathFor( pseudoClassName ) + ".xml" );

                // Save the alias name in the tags handler
                SfBeanTagsHandler.setAliasName( aliasName );

                startProcess();
            }
        }
    }

    /**
     * called after XDoclet engine begins processing
     */
    protected void engineStarted() throws XDocletException
    {
        // The alias name set by generateBeanXml decides which message is printed for this run.
        String aliasName = SfBeanTagsHandler.getAliasName();
        if ( aliasName != null )
        {
            System.out.println( "Generating Bean descriptor alias for '" + SfBeanTagsHandler.getBeanPackage() +
                    '.' + SfBeanTagsHandler.getBeanName() + "' (" + aliasName + ")" );
        }
        else
        {
            System.out.println( "Generating Bean descriptor for '" + SfBeanTagsHandler.getBeanPackage() + '.' +
                    SfBeanTagsHandler.getBeanName() + "'" );
        }
    }
}
