package com.jalvinex.tools.sftasks.xdoclet;

import java.util.Arrays;
import java.util.Properties;
import java.util.StringTokenizer;

import xdoclet.XDocletException;
import xdoclet.tagshandler.AbstractProgramElementTagsHandler;

import xjavadoc.XClass;
import xjavadoc.XDoc;
import xjavadoc.XTag;

/**
 * Tags that work on @sf.type methods. For more info see XDoclet.
 */
public class SfFieldTagsHandler extends AbstractProgramElementTagsHandler
{
    private String currentValidValue;
    /**
     * These are static, so they are shared by every handler instance. SfFieldsSubTask sets them
     * before each template run.
     */
    private static String smAliasName;
    private static String smAliasSourceClass;

    public static String getAliasName()
    {
        return smAliasName;
    }

    public static void setAliasName( String aliasName )
    {
        smAliasName = aliasName;
    }

    public static String getAliasSourceClass()
    {
        return smAliasSourceClass;
    }

    public static void setAliasSourceClass( String aliasSourceClass )
    {
        smAliasSourceClass = aliasSourceClass;
    }

    public static String getAliasBeanName()
    {
        // When there is no alias, null is passed through, so template callers receive null.
        if (smAliasName == null)
        {
            return smAliasName; 
        }
        
        // Everything after the period   
        String aliasBeanName = smAliasName.substring( smAliasName.indexOf( '.' ) + 1 );
        return aliasBeanName;
    }

    public static String getAliasPackageName()
    {
        if (smAliasName == null)
        {
            return smAliasName; 
        }
        
        // Everything before the period   
        String aliasPackageName = smAliasName.substring( 0, smAliasName.indexOf( '.' ) );
        return aliasPackageName;
    }

    public void ifIsAlias( String template ) throws XDocletException
    {
        if ( smAliasName != null )
        {
            generate( template );
        }
    }

    public void ifIsNotAlias( String template ) throws XDocletException
    {
        if ( smAliasName == null )
        {
            generate( template );
        }
    }

    public void ifIsFolderAlias( String template ) throws XDocletException
    {
        // A folder alias is recognised only by its source class ending in ".FolderFields".
        if ( smAliasSourceClass != null && smAliasSourceClass.endsWith( ".FolderFields" ) )
        {
            generate( template );
        }
    }

    public void ifIsNotFolderAlias( String template ) throws XDocletException
    {
        if ( smAliasSourceClass == null || !smAliasSourceClass.endsWith( ".FolderFields" ) )
        {
            generate( template );
        }
    }

    /**
     * Determines the package name that the fields must live within. Bases this off of the current package name.
     *
     * @return String package name of the fields; if you are in com.jalvinex.sf.server.apps.blah.DiscussionPersistence
     * the package will be com.jalvinex.sf.server.fields.blah
     */
    public static String packageName() throws XDocletException
    {
        // For example, com.jalvinex.sf.server.apps.discussion.ejb gives
        // com.jalvinex.sf.server.fields.discussion.
        String target = "com.jalvinex.sf.server.fields";
        
        // Adjust the package to include the service name
        return target + "." + serviceName();
    }

    public static String serviceName() throws XDocletException
    {
        // Get our current package name, should be something like
        // com.jalvinex.sf.server.apps.discussion.ejb

        // Get the current package name
        String packageName = getCurrentClass().getContainingPackage().getName();
        
        // We need to assume here that every generated file is always within a application package
        String source = "com.jalvinex.sf.server.apps";
        // A class outside the apps package stops generation with an exception.
        if ( !packageName.startsWith( source ) )
        {
            throw new XDocletException( "Package name: " + packageName + " does not start with " + source );
        }

        // We now have everything after com.jalvinex.sf.server.apps., e.g. discussion.ejb
        String serviceName = packageName.substring( source.length() + 1 );

        // Keep only the first package element
        int endIndex = serviceName.indexOf(".");
        // For example, "discussion.ejb" gives "discussion". A single remaining element is used as
        // it is.
        if ( endIndex != - 1 )
        {
            serviceName = serviceName.substring(0, endIndex );
        } 

        return serviceName;
    }

    /**
     * Returns the name of the fields class. If the method's return type name contains "Local", that is replaced with
     * "Fields"; otherwise the bean of the sf.relation javadoc tag is used, appended with "Fields".
     */
    public static String fieldClassName() throws XDocletException
    {
        // Name of the method's return type
        String methodType = getCurrentMethod().getReturnType().getType().getName();
        // The test is ">0", so a name that begins with "Local" does not count. Every occurrence is
        // replaced, so "TopicLocal" gives "TopicFields".
        if ( methodType.indexOf( "Local" ) > 0 )
        {
            return methodType.replaceAll( "Local", "Fields" );
        }

        // The name of the method's sf.relation tag
        XTag sfRelationTag = getCurrentMethod().getDoc().getTag( "sf.relation" );
        String sfRelation = sfRelationTag != null ? sfRelationTag.getValue() : null;
        // With the quoted value "\"discussion.Topic.id\"", the text between the first and second
        // periods is "Topic", so the result is "TopicFields". "Repository" is given the scm fields
        // package instead.
        if ( sfRelation != null && sfRelation.indexOf( '.' ) > 0 )
        {
            // All but the first element
            String bean = sfRelation.substring( sfRelation.indexOf( '.' ) + 1 );

            // Everything to the first period, if it exists
            if ( bean.indexOf( '.' ) > 0 )
            {
                bean = bean.substring( 0, bean.indexOf( '.' ) );
            }

            // If the bean is repository, then prepend the package
            if ( bean.equals( "Repository" ) )
            {
                bean = "com.jalvinex.sf.server.fields.scm." + bean;
            }

            return bean + "Fields";
        }

        // The return type name is returned unchanged when sf.relation has no period after its
        // first character.
        return methodType;
    }

    // We need these methods so our template conditions can deal with the
    // current method
    public void ifIsLocalObject( String template, Properties attributes ) throws XDocletException
    {
        ifIsLocalObject_impl( template, attributes, true );
    }

    public void ifIsNotLocalObject( String template, Properties attributes )
            throws XDocletException
    {
        ifIsLocalObject_impl( template, attributes, false );
    }

    private void ifIsLocalObject_impl( String template, Properties attributes,
                                       boolean isLocal ) throws XDocletException
    {
        // A method counts as local when its return type ends with "Local" or it has any
        // sf.relation tag. The isLocal flag selects which of the two outcomes generates.
        if ( ( getCurrentMethod().getReturnType().getType().getName().endsWith( "Local" )
                || getCurrentMethod().getDoc().getTag("sf.relation") != null ) == isLocal )
        {
            generate( template );
        }
    }

    /**
     * Returns the application name, if it exists.
     */
    public String application() throws XDocletException
    {
        // Get the name of the application for this bean, need to scan
        // on class level

        // Find the current class
        XClass thisClass = getCurrentClass();
        if ( thisClass == null )
        {
            throw new XDocletException( "Could not find current class." );
        }

        XDoc thisDoc = thisClass.getDoc();
        if ( thisDoc == null )
        {
            throw new XDocletException( "Could not javadoc in this class." );
        }

        // Find the sf.application tag
        XTag tag = thisDoc.getTag( "sf.application" );
        if ( tag == null )
        {
            throw new XDocletException( "Missing @sf.application tag for " + getCurrentClass().getName() );
        }

        // Extract the data
        String data = tag.getValue();

        // Make sure we have quotes around it, then strip them off
        if ( data.startsWith( "\"" ) && data.endsWith( "\"" ) )
        {
            // Surrounding quotes are required, so "\"Discussion\"" gives Discussion.
            return data.substring( 1, data.length() - 1 );
        }
        else
        {
            throw new XDocletException( "@sf.application value must be in quotes in " + getCurrentClass().getName() );
        }
    }

    /**
     * Returns the type of the current method, the value of its sf.type tag without the surrounding quotes.
     */
    public String type() throws XDocletException
    {
        // Find the current XTag
        XTag tag = getCurrentMethod().getDoc().getTag( "sf.type" );

        // All methods should have a type
        if ( tag == null )
        {
            throw new XDocletException( "Missing @sf.type tag for " + getCurrentMethodName() );
        }

        // Extract the data
        String data = tag.getValue();

        // Make sure we have quotes around it, then strip them off
        if ( data.startsWith( "\"" ) && data.endsWith( "\"" ) )
        {
            return data.substring( 1, data.length() - 1 );
        }
        else
        {
            throw new XDocletException( "@sf.type value must be in quotes in " + getCurrentMethodName() );
        }
    }

    /**
     * Returns the name of the database table this method will use.
     */
    public String persistenceTable() throws XDocletException
    {
        String persistence = persistence();

        // Everything to the left of the period
        return persistence.substring( 0, persistence.indexOf( '.' ) );
    }

    /**
     * Returns the name of the database column this method will use.
     */
    public String persistenceColumn() throws XDocletException
    {
        String persistence = persistence();

        // Everything to the right of the period
        return persistence.substring( persistence.indexOf( '.' ) + 1 );
    }

    /**
     * Returns the entire persistence location this method will use.
     */
    public String persistence() throws XDocletException
    {
        // Find the current XTag
        XTag tag = getCurrentMethod().getDoc().getTag( "sf.persistence" );

        if ( tag == null )
        {
            throw new XDocletException( "Missing @sf.persistence tag for " + getCurrentMethodName() );
        }

        return tag.getValue();
    }

    /**
     * Returns the application that this relation will communicate with.
     */
    public String relationApplication() throws XDocletException
    {
        String relation = relation();

        // Grab everything up to the left side of the period
        return relation.substring( 0, relation.indexOf( '.' ) );
    }

    /**
     *  Returns the bean class that this relation will communicate with.
     */
    public String relationBean() throws XDocletException
    {
        String relation = relation();

        // Grab everything between the periods
        return relation.substring( relation.indexOf( '.' ) + 1, relation.lastIndexOf( '.' ) );
    }

    /**
     * Returns the field that this relation will communicate with.
     */
    public String relationMember() throws XDocletException
    {
        String relation = relation();

        // Grab everything to the right of the period
        return relation.substring( relation.lastIndexOf( '.' ) + 1 );
    }

    /**
     * Returns the relation. The format of a relation is "application.bean.field"
     */
    public String relation() throws XDocletException
    {
        // Obtain the current tag, should be sf.relation. If it does not exist... bad
        XTag tag = getCurrentMethod().getDoc().getTag( "sf.relation" );

        if ( tag == null )
        {
            throw new XDocletException( "Missing @sf.relation tag for " + getCurrentMethodName() );
        }

        // Extract the data
        String data = tag.getValue();

        // Make sure there are quotes around it, and strip them off
        if ( data.startsWith( "\"" ) && data.endsWith( "\"" ) )
        {
            // Make sure it matches the syntax
            if ( !data.matches( "^\".+?\\..+?\\..+?\"$" ) )
            {
                throw new XDocletException( "@sf.relation value must have syntax of \"Application.Bean.Member\" in " + getCurrentMethodName() );
            }

            return data.substring( 1, data.length() - 1 );
        }
        else
        {
            throw new XDocletException( "@sf.relation value must be in quotes in " + getCurrentMethodName() );
        }
    }

    /**
     * Returns the value of the sf.valid-values tag, if the tag is not found the method
     * throws a exception, if the tag value does not start with a quote then it is assumed
     * that everything is OK.
     */
    public String validValues() throws XDocletException
    {
        // Obtain the current tag, should be sf.valid-values. If tag does not exist then exception.
        final XTag tag = getCurrentMethod().getDoc().getTag( "sf.valid-values" );

        if ( tag == null )
        {
            throw new XDocletException( "Missing @sf.valid-values tag for " + getCurrentMethodName() );
        }

        // Extract the data
        String validValues = tag.getValue();

        // If the valid-values starts with a quote, strip it off
        if ( validValues.startsWith( "\"" ) )
        {
            // Unlike application, type and relation, quotes are optional here, and each side is
            // stripped on its own.
            validValues = validValues.substring( 1 );
        }

        // If the valid-values ends with a quote, strip it off
        if ( validValues.endsWith( "\"" ) )
        {
            validValues = validValues.substring( 0, validValues.length() - 1 );
        }

        return validValues;
    }

    /**
     * For each of the valid values of this method, update the currentValidValue property with the current
     * value.
     */
    public void forAllValidValues( String template, Properties attributes ) throws XDocletException
    {
        // Get all the valid values, based on a comma separator
        String validValues = validValues();
        // Tokens are not trimmed, so "a, b" yields " b". Empty items between commas are skipped.
        StringTokenizer st = new StringTokenizer( validValues, "," );
        while ( st.hasMoreTokens() )
        {
            currentValidValue = st.nextToken();
            generate( template );
        }
    }

    /**
     * Converts the name of a primitive into it's class name equivalent.
     *
     * @return String name of the primitive class, if the method type is "int" then
     * the returned value will be "Integer".  The first character of the return value
     * will be capitalized, regardless of it's status as a primitive int like "long" will
     * return "Long". If the method type is not primitive, then the qualified name
     * of the type is returned.
     */
    public String methodTypePrimitiveClassName( Properties attributes )
    {
        // Grab the name of the type of this method
        String typeName = getCurrentMethod().getReturnType().getType().getQualifiedName();

        // Manufacture the special "int" --> "Integer" case
        if ( typeName.equals( "int" ) )
        {
            // Only int and char need a special case. Other primitives just get a capital first
            // letter, so "long" becomes "Long".
            return "Integer";
        }

        if ( typeName.equals( "char" ) )
        {
            return "Character";
        }

        // A type that is not primitive keeps its qualified name
        if ( !Arrays.asList( "boolean", "byte", "short", "long", "float", "double", "void" ).contains( typeName ) )
        {
            return typeName;
        }

        // Capitalize the first character of the primitive
        return typeName.substring( 0, 1 ).toUpperCase() + typeName.substring( 1 );
    }
    
    public String currentValidValue()
    {
        return currentValidValue;
    }

    private String getCurrentMethodName()
    {
        return getCurrentMethod().toString();
    }
}
