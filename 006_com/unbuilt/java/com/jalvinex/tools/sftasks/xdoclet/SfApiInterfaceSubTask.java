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
 * Generate bean interface based on @sf.client-interface tags.
 * For more info see XDoclet.
 */
public class SfApiInterfaceSubTask extends AbstractEjbCodeGeneratorSubTask
{
    public SfApiInterfaceSubTask()
    {
        // The template is resolved relative to this class's package. The "{0}" destination is only
        // a starting value, because execute sets a concrete file for each API class.
        setTemplateURL( getClass().getResource( "resources/sfapiinterface.xdt" ) );
        setDestinationFile( "{0}" );
    }

    /**
     * Search for beans with @sf.client-interface specified and
     * place them into the apiClassMap, keyed on the value of the
     * @sf.client-interface tag.  The values in the map are sets
     * of class instances for all the classes found.
     */
    public void execute() throws XDocletException
    {
        Collection classes = getXJavaDoc().getSourceClasses();

        // Map; key= fully qualified name of class i.e. interface to build
        // value= Set of class instances
        Map apiClassMap = new HashMap();

        for ( Iterator iter = classes.iterator(); iter.hasNext(); )
        {
            XClass clazz = (XClass) iter.next();

            // Implementation classes feed an api class that is being built.  Gather up
            // the implementation classes into the map.
            String apiClassName = SfInterfaceTagsHandler.extractApiClass( clazz );
            // Classes without an API class name are skipped, so they produce no file and never
            // create an empty set.
            if ( apiClassName != null )
            {
                // If this implementation class is the first one of this map then create
                // a set for it.
                if ( !apiClassMap.containsKey( apiClassName ) )
                {
                    // Put the empty set into the map
                    apiClassMap.put( apiClassName, new HashSet() );
                }

                // Get the set and add our current implementation class into it.
                ( (Set) apiClassMap.get( apiClassName ) ).add( clazz );
            }
        }

        // Now we have a Map of sets, iterate over the entries and generate the API for each
        // set.
        for ( Iterator iter = apiClassMap.keySet().iterator(); iter.hasNext(); )
        {
            String apiClassName = (String) iter.next();
            Set implClassSet = (Set) apiClassMap.get( apiClassName );

            // The dotted API class name becomes a path under the destination directory, so
            // "a.b.FooApi" is written as a/b/FooApi.java.
            setDestinationFile( PackageTagsHandler.packageNameAsPathFor( apiClassName ) + ".java" );

            // Stick info into the tagshandler
            SfInterfaceTagsHandler.setCurrentImplClasses( implClassSet );
            // The tags handler holds this state in static fields. Both values must be set before
            // startProcess, because the template reads them while it generates this one file.
            SfInterfaceTagsHandler.setCurrentApiClass( apiClassName );

            // There is one template run per API class. The order of these runs follows HashMap
            // iteration and is not fixed.
            startProcess();
        }
    }

    protected void engineStarted() throws XDocletException
    {
        // This runs inside startProcess after the handler has been filled, so it reports the API
        // class of the current run.
        System.out.println( "Generating API Bean for '" + SfInterfaceTagsHandler.apiClass() + "'" );
    }
}
