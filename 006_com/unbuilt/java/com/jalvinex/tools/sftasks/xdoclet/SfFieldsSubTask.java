/*
 * Generates a Fields companion Java source for each entity bean that has at least one method
 * tagged sf.type, plus one more file per entry in the class's sf.alias "aliases" attribute.
 * execute scans the source classes, makes each match the current class and calls generateFields.
 * generateFields sets the destination path and the alias state held statically in
 * SfFieldTagsHandler before each startProcess run of the template. The template reads that state,
 * so it must be set before every run.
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
 * Create fields.   For more info see XDoclet.
 */
public class SfFieldsSubTask extends AbstractEjbCodeGeneratorSubTask
{
    public static final String DEFAULT_TEMPLATE_FILE = "resources/sffields.xdt";

    protected String mPattern = null;

    public SfFieldsSubTask()
    {
        setTemplateURL( getClass().getResource( DEFAULT_TEMPLATE_FILE ) );
        // The "{0}" destination is a placeholder; generateFields replaces it with a concrete path
        // before every startProcess call.
        setDestinationFile( "{0}" );
    }

    public void execute() throws XDocletException
    {
        Collection classes = getXJavaDoc().getSourceClasses();
        for ( Iterator classIter = classes.iterator(); classIter.hasNext(); )
        {
            XClass clazz = (XClass)classIter.next();
            if ( clazz.isA( "javax.ejb.EntityBean", true ) )
            {
                for ( Iterator methodIter = clazz.getMethods().iterator(); methodIter.hasNext(); )
                {
                    XMethod method = (XMethod)methodIter.next();
                    if ( method.getDoc().hasTag( "sf.type" ) )
                    {
                        // Must come before generateFields, because SfFieldTagsHandler.packageName
                        // and the template both read the current class.
                        setCurrentClass( clazz );
                        generateFields();
                        // (only need to know if at least one method has @sf.type)
                        break;
                    }
                }
            }
        }
    }

    private void generateFields() throws XDocletException
    {
        XClass clazz = getCurrentClass();

        // The output path comes from the service fields package. For a bean Topic in
        // apps.discussion.ejb, the file is
        // com/jalvinex/sf/server/fields/discussion/TopicFields.java.
        String shortQualifiedEjbName = SfFieldTagsHandler.packageName() + '.' + EjbTagsHandler.getShortEjbNameFor( clazz ) + "Fields";
        setDestinationFile( PackageTagsHandler.packageNameAsPathFor( shortQualifiedEjbName ) + ".java" );

        // Both alias fields are static and still hold the previous bean's last alias, so they are
        // cleared here; otherwise the main file would be generated as an alias.
        SfFieldTagsHandler.setAliasName( null );
        SfFieldTagsHandler.setAliasSourceClass( null );

        startProcess();

        // Look for any aliases
        XTag tag = clazz.getDoc().getTag( "sf.alias" );
        if ( tag != null )
        {
            // Parse out the value
            String value = tag.getAttributeValue( "aliases" );

            // Iterate over each alias value
            for ( StringTokenizer stringTokenizer = new StringTokenizer( value, "," );
                  stringTokenizer.hasMoreTokens(); )
            {
                // Example: token "wiki.Page" gives pseudo class
                // com.jalvinex.sf.server.fields.wiki.Page and output file
                // com/jalvinex/sf/server/fields/wiki/PageFields.java.
                String token = stringTokenizer.nextToken().trim();

                // Create a pretend class name based on the alias value
                String pseudoClassName = "com.jalvinex.sf.server.fields." + token;

                // Do the substitution
                setDestinationFile( PackageTagsHandler.packageNameAsPathFor( pseudoClassName ) + "Fields.java" );
                SfFieldTagsHandler.setAliasName( token );
                // The source is the main Fields class name, which SfFieldTagsHandler's
                // folder-alias checks test for a ".FolderFields" ending.
                SfFieldTagsHandler.setAliasSourceClass( shortQualifiedEjbName );

                startProcess();
            }
        }
    }

    protected void engineStarted() throws XDocletException
    {
        // Alias runs keep the same current class, so they print the bean's own name too.
        System.out.println( "Generating Fields companion for '" + getCurrentClass().getQualifiedName() + "'" );
    }
}
