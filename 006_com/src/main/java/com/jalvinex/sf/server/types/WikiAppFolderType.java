/*
 * Describes the WikiAppFolder type of the Wiki application as one shared instance: a folder type
 * whose getContainedType is WikiPageType. It declares two access-control operations, viewing the
 * application and creating a wiki page, each in its own category singleton. It indexes them in a
 * static map by "category.operation" so that findOperationByName can resolve them. The key prefix,
 * key class and a fields class loaded by name complete the description.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class WikiAppFolderType extends FolderType implements Serializable
{    
	/**
	 * Created first in static initialization; the Operation fields of the categories below capture
	 * smType, so this block must stay above them.
	 */
	private static ObjectType smType;
    static
    {
    	smType = new WikiAppFolderType();
    }
    
    private WikiAppFolderType()
    {
        super("Wiki", "WikiAppFolder");
    }
    
    protected WikiAppFolderType(String applicationName, String objectTypeName) 
	{
	    super(applicationName, objectTypeName);
	}
    
    public static ObjectType getType()
    {
        return smType;
    }
    
    public String getPrefix()
    {
        return "WikiApp";
    }
    
    public Class getKeyClass()
    {
        return WikiAppFolderKey.class;
    }


    public static final ViewCategory CATEGORY_VIEW = new ViewCategory();

    public static final class ViewCategory extends OperationCategory {
        public final String getName() {
            return "view";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation VIEW = new Operation(
                smType,
                "view",
                "view",
                "View Wiki Application",
                "View the wiki application."
        );
        
        public final Operation[] getOperationArray() {
            return new Operation[] {
            		VIEW
            };
        }
    }
    
    public static final CreateCategory CATEGORY_CREATE = new CreateCategory();

    public static final class CreateCategory extends OperationCategory {
        public final String getName() {
            return "create";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        /**
         * Its lookup name is "create.createWikiPage", the category and operation names joined by a
         * dot as in the map below.
         */
        public final Operation CREATE_WIKI_PAGE = new Operation(
                smType,
                "create",
                "createWikiPage",
                "Create a Wiki Page",
                "Create a new wiki page."
        );

        public final Operation[] getOperationArray() {
            return new Operation[] {
            		CREATE_WIKI_PAGE
            };
        }
    }

    /**
     * Must be declared and filled after the category fields, since the static block reads their
     * operations; e.g. "view.view" resolves to CATEGORY_VIEW.VIEW.
     */
    private static HashMap mOperationMap = new HashMap();

    static {
    	mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
    	mOperationMap.put("create.createWikiPage", CATEGORY_CREATE.CREATE_WIKI_PAGE);
    }

    public Operation findOperationByName(String operationName) throws NoSuchOperationException
    {
        Operation operation = (Operation) mOperationMap.get(operationName);
        if(operation == null)
        {
            throw new NoSuchOperationException(operationName,this.getType());
        }
        return operation;
    }
    
    public ObjectType getContainedType()
    {
    	return(WikiPageType.getType());
    }
    
    public AbstractFields getFields()
    {
        try {
			// A missing fields class yields null, so callers must check for null; the other
			// reflection failures become SfSystemException.
			return (AbstractFields) Class.forName("com.jalvinex.sf.server.fields.wiki.WikiAppFolderFields").newInstance();
		} catch (InstantiationException e) {
			throw new SfSystemException(e);
		} catch (IllegalAccessException e) {
			throw new SfSystemException(e);
		} catch (ClassNotFoundException e) {
	        return null;
	    }
	}

}
